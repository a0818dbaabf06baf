/*
 * Sends any object as a JSON POST body and maps the reply's JSON back to the requested type. One
 * HttpClient, made once, serves every call.
 */
package com.ixletro.http.debug.http;

import com.ixletro.http.debug.BizConst;
import com.ixletro.http.debug.json.JSONFactory;
import com.ixletro.http.debug.util.JSONUtil;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * 요청 객체를 JSON으로 서버에 POST 하고 응답을 지정한 타입으로 변환한다.
 */
public class HttpClientManager {

	private static final HttpClient CLIENT = HttpClient.newHttpClient();

	public static <T> T doPost(String uri, Object item, Class<T> type) throws Exception {
		// The user id header comes from the system property of that key, or from BizConst's
		// default when the property is unset.
		HttpRequest request = HttpRequest.newBuilder(URI.create(uri))
				.header("Content-Type", "application/json")
				.header(BizConst.KEY_USER_ID, System.getProperty(BizConst.KEY_USER_ID, BizConst.DEFAULT_USER_ID))
				.POST(HttpRequest.BodyPublishers.ofString(JSONUtil.ObjectToString(item))).build();
		HttpResponse<String> response = CLIENT.send(request, HttpResponse.BodyHandlers.ofString());
		// Only status 200 passes; any other code, even 201, throws with the status and body, e.g.
		// "HTTP 500 : ...".
		if (response.statusCode() != 200) {
			throw new IOException(String.format("HTTP %d : %s", response.statusCode(), response.body()));
		}
		return JSONFactory.JSONToObject(response.body(), type);
	}
}
