package com.ixletro.http.debug.http;

import com.ixletro.http.debug.BizConst;
import com.ixletro.http.debug.http.functions.RequestCallback;
import com.ixletro.http.debug.json.SimpleJSONConverter;
import com.ixletro.http.debug.util.JSONUtil;
import com.ixletro.http.debug.view.AuthSingleInDVO;
import com.ixletro.http.debug.view.AuthSingleSVO;
import com.ixletro.http.debug.view.MeerkatDVO;

import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.junit.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Class Name : HttpClientManagerTest
 */
public class HttpClientManagerTest {

	private static final Logger LOGGER = LoggerFactory.getLogger(HttpClientManagerTest.class);

	/**
	 * @throws Exception
	 */
	@Test
	public void request() throws Exception {
		// Sets the user id as a system property before the request is built.
		System.setProperty(BizConst.KEY_USER_ID, "test.user");
		AuthSingleSVO searchDVO = new AuthSingleSVO();
		AuthSingleInDVO dvo = new AuthSingleInDVO();
		searchDVO.setAuthSingleInDVO(dvo);

		BizRequest<MeerkatDVO> concreateRequest = new BizRequest<>();
		MeerkatDVO meerkatDVO = new MeerkatDVO();
		// These names tell the server which app class, method and concrete type to use; the SVO
		// travels as a JSON string.
		meerkatDVO.setAppName("com.samsung.sds.sos.server.fx.sys.au.app.SysAuA00MApp");
		meerkatDVO.setMethodName("listRoles");
		meerkatDVO.setConcreteName("com.samsung.sds.sos.context.fx.sys.au.AuthSingleSVO");
		meerkatDVO.setAbstractSVO(JSONUtil.ObjectToString(searchDVO));

		// res can be null when the call fails, and this callback reads it without a check.
		RequestCallback<MeerkatDVO, MeerkatDVO> function = (req, res, ack) -> {
			System.out.println("result ok...");
			String abstractSVO = res.getAbstractSVO();
			try {
				Map<String, Object> JSONToObject = SimpleJSONConverter.getInstance().JSONToObject(abstractSVO,
						Map.class);
				Set<Entry<String, Object>> entrySet = JSONToObject.entrySet();
				for (Entry<String, Object> entry : entrySet) {
					System.out.println(String.format("%s : %s", entry.getKey(), entry.getValue()));
				}
				System.out.println(JSONToObject);
			} catch (Exception e) {
				e.printStackTrace();
			}
		};

		// Passing true runs the call through the executor, but doJob waits for the result, so the
		// callback has finished before this returns.
		concreateRequest.requestAsynch(meerkatDVO, function, true);
	}
}
