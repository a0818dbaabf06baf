package com.ixletro.http.debug.http.functions;

/**
 * 실제 Http통신후 처리결과에 대해 사용자가 처리해야할 로직을 가지게 된다.<br>
 * 
 * 
 * @param <T>
 * @param <K>
 */
public interface RequestCallback<T, K> {
	/**
	 * 사용자가 처리결과에 대한 로직 처리
	 * @param request
	 * @param response
	 * @param exception
	 */
	void accept(T request, K response, Exception exception);
}
