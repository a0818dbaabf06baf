/*
 * Static entry points for JSON conversion that look up a converter on each call and delegate to
 * it; every call reaches the shared SimpleJSONConverter.
 */
package com.ixletro.http.debug.json;

import org.json.JSONObject;

public class JSONFactory {

	/**
	 * The target is not inspected, so any value, null included, gets the same converter.
	 */
	public static <T> AbstractJSONConverter getConverter(T target){
		return SimpleJSONConverter.getInstance();
	}
	
	public static String objectToString(Object obj){
		return getConverter(obj).objectToString(obj);
	}
	
	public static JSONObject objectToJSON(Object obj){
		return getConverter(obj).objectToJSON(obj);
	}
	
	public static <T> T JSONToObject(JSONObject json, Class<T> returnType) throws Exception{
		return getConverter(json).JSONToObject(json, returnType);
	}
	
	public static <T> T JSONToObject(String json, Class<T> returnType) throws Exception{
		return getConverter(json).JSONToObject(json, returnType);
	}
}
