package com.ixletro.http.debug.http;

public enum ErrorType {
	/**
	 * Error source categories; SCREEN marks errors raised by the view.
	 */
	FRAMEWORK,
	/** 화면에서 발생한 에러를 구분한다 */
	SCREEN;
}
