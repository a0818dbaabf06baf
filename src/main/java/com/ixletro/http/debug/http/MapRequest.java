/*
 * Posts a string-keyed map to the configured base URL and passes the decoded reply map to a
 * callback, reusing the inherited job runner for synchronous or threaded execution. When no app
 * name is given, it comes from the map entry keyed "getAppName". Empty names are rejected with
 * IllegalArgumentException before any callback runs.
 */
package com.ixletro.http.debug.http;

import com.ixletro.http.debug.http.functions.RequestCallback;
import com.ixletro.http.debug.util.ObjectUtil;
import com.ixletro.http.debug.util.ValueUtil;

import java.util.Map;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Class Name : MapRequest
 */
public class MapRequest extends HttpRequest<Map<String, Object>> {

	private static final Logger LOGGER = LoggerFactory.getLogger(BizRequest.class);

	/**
	 * A missing key makes get return null; the resulting exception is logged and the empty string
	 * is kept, which the later check rejects.
	 */
	private String getAppName(Map<String, Object> map) {
		String appName = "";
		try {
			appName = map.get("getAppName").toString();
		} catch (Exception e) {
			LOGGER.error(ValueUtil.toString(e));
		}
		return appName;
	}

	/**
	 * @param methodName
	 * @param item
	 * @param callback
	 * @param isAsynch
	 * @throws Exception
	 */
	public void requestAsynch(String methodName, Map<String, Object> item,
			RequestCallback<Map<String, Object>, Map<String, Object>> callback, boolean isAsynch) throws Exception {

		String appName = getAppName(item);
		requestAsynch(appName, methodName, item, callback, isAsynch);
	}

	/**
	 * Asynch 타입의 호출 메서드.
	 * 
	 * @param appName
	 * @param methodName
	 * @param item
	 * @param callback
	 * @param isAsynch
	 * @throws Exception
	 */
	public void requestAsynch(String appName, String methodName, Map<String, Object> item,
			RequestCallback<Map<String, Object>, Map<String, Object>> callback, boolean isAsynch) throws Exception {
		// Unlike BizRequest, the callback is not told about these failures; only the caller sees
		// the exception.
		if (ObjectUtil.isEmpty(appName)) {
			throw new IllegalArgumentException("appName is empty.");
		}

		if (ObjectUtil.isEmpty(methodName)) {
			throw new IllegalArgumentException("methodName is empty.");
		}

		final String uri = DefaultUrlHandler.baseUrl();

		LOGGER.debug(String.format("Request URL : %s ", uri));

		Callable<Map<String, Object>> service = new Callable<Map<String, Object>>() {
			@Override
			public Map<String, Object> call() throws Exception {
				return HttpClientManager.doPost(uri, item, item.getClass());
			}
		};

		doJob(item, service, callback, isAsynch);
	}
}
