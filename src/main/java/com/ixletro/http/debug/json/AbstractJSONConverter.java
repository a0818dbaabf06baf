/*
 * Declares the contract for converting between Java objects, JSON text and org.json JSONObject
 * values, which JSONFactory hands out.
 */
package com.ixletro.http.debug.json;

import org.json.JSONObject;

public abstract class AbstractJSONConverter{
	
	public abstract String objectToString(Object obj);
	
	public abstract JSONObject objectToJSON(Object obj);
	
	public abstract <T> T JSONToObject(JSONObject json, Class<T> returnType) throws Exception;
	
	public abstract <T> T JSONToObject(String json, Class<T> returnType) throws Exception;
}
