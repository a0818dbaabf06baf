package com.ixletro.http.debug.http;

import com.ixletro.http.debug.http.functions.RequestAble;
import com.ixletro.http.debug.http.functions.RequestCallback;
import com.ixletro.http.debug.util.ValueUtil;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Class Name : HttpRequest
 */
public class HttpRequest<T> implements RequestAble<T> {
	private static final Logger LOGGER = LoggerFactory.getLogger(HttpRequest.class);

	protected HttpRequest() {}

	/**
	 * Asynch 타입의 호출 메서드.
	 * 
	 * @param item
	 * @param service
	 * @param callback
	 */

	public void requestAsynch(T item, Callable<T> service, RequestCallback<T, T> callback) throws Exception {
		requestAsynch(item, service, callback, true);
	}

	@Override
	public void requestAsynch(T item, Callable<T> service, RequestCallback<T, T> callback, boolean isAsynch)
			throws Exception {
		doJob(item, service, callback, isAsynch);
	}

	protected void doJob(T item, Callable<T> service, RequestCallback<T, T> callback, boolean isAsynch)
			throws Exception {
		// The callback runs once, after the call, so an exception it throws is not handed back to it.
		if (!isAsynch) {
			T result = null;
			Exception throwable = null;
			try {
				result = service.call();
			} catch (Exception exx) {
				LOGGER.error(ValueUtil.toString(exx));
				throwable = exx;
			}
			callback.accept(item, result, throwable);
		} else {
			// One executor per call, shut down when the call ends, so the same instance can call again.
			ExecutorService executor = Executors.newSingleThreadExecutor();
			Future<T> submit = executor.submit(service);
			T result = null;
			Exception throwable = null;
			try {
				// get blocks until the task ends, so the asynchronous path still blocks the
				// caller.
				result = submit.get();
			} catch (Exception e) {
				LOGGER.error(ValueUtil.toString(e));
				throwable = e;
			} finally {
				executor.shutdown();
			}
			callback.accept(item, result, throwable);
		}
	}
}
