/*
 * Runs BizRequest against a local echo server that is started once per class on the port of the
 * configured base URL. One test sends a filled request object and checks that the echoed reply
 * matches it field by field, comparing the JSON payload as parsed maps. The other test checks that
 * an empty app name reaches the callback and is also thrown as the same exception.
 */
package com.ixletro.http.debug.http;

import com.ixletro.http.debug.BizConst;
import com.ixletro.http.debug.http.functions.RequestCallback;
import com.ixletro.http.debug.json.SimpleJSONConverter;
import com.ixletro.http.debug.util.JSONUtil;
import com.ixletro.http.debug.view.AuthSingleInDVO;
import com.ixletro.http.debug.view.AuthSingleSVO;
import com.ixletro.http.debug.view.MeerkatDVO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.net.URI;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.EchoServer;

/**
 * @Class Name : HttpClientManagerTest
 */
public class HttpClientManagerTest {

	private static HttpServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// The port is parsed from the base URL, so the stub listens where BizRequest will post.
		server = EchoServer.start(URI.create(DefaultUrlHandler.baseUrl()).getPort());
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	/**
	 * @throws Exception
	 */
	@Test
	public void request() throws Exception {
		System.setProperty(BizConst.KEY_USER_ID, "test.user");
		AuthSingleSVO searchDVO = new AuthSingleSVO();
		AuthSingleInDVO dvo = new AuthSingleInDVO();
		searchDVO.setAuthSingleInDVO(dvo);

		BizRequest<MeerkatDVO> concreateRequest = new BizRequest<>();
		MeerkatDVO meerkatDVO = new MeerkatDVO();
		meerkatDVO.setAppName("com.samsung.sds.sos.server.fx.sys.au.app.SysAuA00MApp");
		meerkatDVO.setMethodName("listRoles");
		meerkatDVO.setConcreteName("com.samsung.sds.sos.context.fx.sys.au.AuthSingleSVO");
		meerkatDVO.setAbstractSVO(JSONUtil.ObjectToString(searchDVO));

		// The callback keeps the reply so the test can check what came back.
		AtomicReference<MeerkatDVO> reply = new AtomicReference<>();
		RequestCallback<MeerkatDVO, MeerkatDVO> function = (req, res, ack) -> reply.set(res);

		// Even with true, the shared runner waits on the future before calling back, so reply is
		// already set when this returns.
		concreateRequest.requestAsynch(meerkatDVO, function, true);

		MeerkatDVO res = reply.get();
		assertEquals(meerkatDVO.getAppName(), res.getAppName());
		assertEquals("listRoles", res.getMethodName());
		assertEquals(meerkatDVO.getConcreteName(), res.getConcreteName());
		// Parsing both payloads into maps makes the check independent of key order and spacing in
		// the JSON text.
		Map<String, Object> sent = SimpleJSONConverter.getInstance().JSONToObject(meerkatDVO.getAbstractSVO(), Map.class);
		assertEquals(sent, SimpleJSONConverter.getInstance().JSONToObject(res.getAbstractSVO(), Map.class));
	}

	@Test
	public void emptyAppNameReachesCallbackAndIsThrown() throws Exception {
		AtomicReference<Exception> error = new AtomicReference<>();
		// Starting non-null proves that the callback really ran and stored a null result.
		AtomicReference<MeerkatDVO> reply = new AtomicReference<>(new MeerkatDVO());
		MeerkatDVO meerkatDVO = new MeerkatDVO();
		meerkatDVO.setMethodName("listRoles");
		try {
			new BizRequest<MeerkatDVO>().requestAsynch(meerkatDVO, (req, res, ex) -> {
				reply.set(res);
				error.set(ex);
			}, false);
			fail("empty app name must be thrown");
		} catch (NullPointerException e) {
			// assertSame shows that the thrown exception is the very object given to the callback.
			assertSame(e, error.get());
			assertNull(reply.get());
		}
	}
}
