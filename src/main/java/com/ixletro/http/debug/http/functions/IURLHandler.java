package com.ixletro.http.debug.http.functions;

/**
 * 조회할 URL정보를 반환하기 위한 Interface
 * 
 *
 */
@FunctionalInterface
public interface IURLHandler<T> {

	/**
	 * Shared key names for implementations; convert itself never reads them.
	 */
	String KEY_SERVICE_CLASS_NAME = "serviceClassName";
	String KEY_SERVICE_METHOD_NAME = "serviceMethodName";

	/**
	 * URL 에 대한 데이터를 조회해서 반환하기 위한 메소드
	 * 
	 * @param param1
	 * @return
	 */
	String convert(T param1);
}
