/*
 * Sends a request object by POST to the configured base URL and hands the reply to a callback,
 * either synchronously or on a worker thread. Unless they are passed in, the app and method names
 * are read reflectively from the object's getAppName and getMethodName methods, and both must be
 * non-empty before anything is sent. The reply is decoded as the request object's own runtime
 * class, and the shared HttpRequest runs the task and calls the callback.
 */
package com.ixletro.http.debug.http;

import com.ixletro.http.debug.http.functions.RequestCallback;
import com.ixletro.http.debug.util.ObjectUtil;
import com.ixletro.http.debug.util.ValueUtil;

import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * http 기반 http 요청을 처리한다.
 * 
 * @Class Name : BizRequest
 */
public class BizRequest<T> {

	private static final Logger LOGGER = LoggerFactory.getLogger(BizRequest.class);
	private HttpRequest<T> httpRequest = new HttpRequest<>();

	/**
	 * Any failure, such as a missing method or a null return, is logged and leaves an empty
	 * string, which the check in the five-argument overload then rejects.
	 */
	private String getAppName(T abstractSVO) {
		String appName = "";
		try {
			appName = abstractSVO.getClass().getMethod("getAppName").invoke(abstractSVO).toString();
		} catch (Exception e) {
			LOGGER.error(ValueUtil.toString(e));
		}
		return appName;
	}

	private String getMethodName(T abstractSVO) {
		String methodName = "";
		try {
			methodName = abstractSVO.getClass().getMethod("getMethodName").invoke(abstractSVO).toString();
		} catch (Exception e) {
			LOGGER.error(ValueUtil.toString(e));
		}
		return methodName;
	}

	/**
	 * Asynch 타입의 호출 메서드.
	 * 
	 * @param item
	 * @param callback
	 * @param isAsynch
	 * @throws Exception
	 */
	public void requestAsynch(T item, RequestCallback<T, T> callback, boolean isAsynch) throws Exception {

		String appName = getAppName(item);
		String methodName = getMethodName(item);
		
		requestAsynch(appName, methodName, item, callback, isAsynch);
	}

	/**
	 * @param methodName
	 * @param item
	 * @param callback
	 * @param isAsynch
	 * @throws Exception
	 */
	public void requestAsynch(String methodName, T item, RequestCallback<T, T> callback, boolean isAsynch)
			throws Exception {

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
	public void requestAsynch(String appName, String methodName, T item, RequestCallback<T, T> callback,
			boolean isAsynch) throws Exception {
		// An empty name is reported to the callback with a null result and is also thrown, so the
		// caller sees the same exception both ways.
		if (ObjectUtil.isEmpty(appName)) {
			NullPointerException ex = new NullPointerException("appName is empty.");
			callback.accept(item, null, ex);
			throw ex;
		}

		if (ObjectUtil.isEmpty(methodName)) {
			NullPointerException ex = new NullPointerException("methodName is empty.");
			callback.accept(item, null, ex);
			throw ex;
		}

		// The URL is read once per call, before the task is built, so the task captures that
		// value.
		final String uri = DefaultUrlHandler.baseUrl();

		LOGGER.debug(String.format("Request URL : %s ", uri));

		Callable<T> service = new Callable<T>() {
			@Override
			public T call() throws Exception {
				@SuppressWarnings("unchecked")
				Class<? extends T> cls = (Class<? extends T>) (item.getClass());
				return HttpClientManager.doPost(uri, item, cls);
			}
		};

		httpRequest.doJob(item, service, callback, isAsynch);
	}
}
