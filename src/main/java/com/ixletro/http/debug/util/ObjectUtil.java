/*
 * Forwards to ValueUtil.isEmpty, so null or a blank string counts as empty.
 */
package com.ixletro.http.debug.util;

public class ObjectUtil {

	public static boolean isEmpty(Object obj) {
		return ValueUtil.isEmpty(obj);
	}
}
