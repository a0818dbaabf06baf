package com.ixletro.http.debug.http;

import com.ixletro.http.debug.memory.HttpResourceProperties;

/**
 * http의 주소관 관련된 기능이 정의된 클래스
 * 
 * @Class Name : DefaultUrlHandler
 */
public class DefaultUrlHandler {

	private DefaultUrlHandler() {
	}

	public static String baseUrl() {
		// Returns whatever base.url holds in HttpResourceProperties; nothing here checks it for
		// null.
		return HttpResourceProperties.getInstance().get(HttpResourceProperties.BASE_URL);
	}
}
