package com.ixletro.http.debug.http.functions;

/**
 * 이벤트 종료후 정의
 * 
 *
 */
public interface SubmitCompletable {

	/**
	 * 
	 * @param jobId
	 *            job Name
	 * @param isError
	 *            오류여부
	 * @param message
	 *            message
	 */
	void doSubmitComplete(String jobId, boolean isError, String message);
}
