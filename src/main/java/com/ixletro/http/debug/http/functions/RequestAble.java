package com.ixletro.http.debug.http.functions;

import java.util.concurrent.Callable;

/**
 * 실제 HTTP요청에 대한 정의
 *
 *
 */
public interface RequestAble<T> {

	/**
	 * 
	 * @param t
	 * @param callable
	 * @param callback
	 * @param isAsynch
	 * @throws Exception
	 */
	void requestAsynch(T t, Callable<T> callable, RequestCallback<T, T> callback, boolean isAsynch) throws Exception;

}
