package com.ixletro.http.debug.view;

/**
 * 에러 발생 타입. <code>FRAMEWORK</code> 에러는 시스템적 에러를 의미하고, <code>SCREEN</code> 에러는 화면상에서 처리를 해도 될 에러를 의미한다.
 */
public enum ErrorType {

	/**
	 * Callers decide between handling in the screen and framework handling by checking this value.
	 */
	FRAMEWORK, SCREEN
}
