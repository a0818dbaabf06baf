package com.ixletro.http.debug.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ValueUtil {

	/**
	 * 예외의 전체 StackTrace를 문자열로 반환
	 */
	public static String toString(Throwable e) {
		StringWriter writer = new StringWriter();
		e.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}

	/**
	 * null 이거나 공백을 제거한 문자열이 비어있으면 true
	 */
	public static boolean isEmpty(Object obj) {
		// Any other type, even an empty collection or array, is never empty.
		return obj == null || obj instanceof String && ((String) obj).trim().isEmpty();
	}

	/**
	 * 하나라도 비어있으면 true
	 */
	public static boolean isEmpty(Object... objs) {
		// With no arguments the loop never runs and the result is false.
		for (Object obj : objs) {
			if (isEmpty(obj)) {
				return true;
			}
		}
		return false;
	}
}
