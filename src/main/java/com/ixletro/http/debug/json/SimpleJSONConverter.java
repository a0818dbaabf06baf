/*
 * Converts objects to JSON with org.json and reads JSON back into typed objects with Jackson.
 * JSONObject input is first turned into text so both reading paths share the Jackson step.
 */
package com.ixletro.http.debug.json;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.json.JSONObject;

public class SimpleJSONConverter extends AbstractJSONConverter{
	
	/**
	 * Created by getInstance on first use and then reused.
	 */
	private static AbstractJSONConverter converter;
	
	public static AbstractJSONConverter getInstance(){
		if(converter == null){
			converter = new SimpleJSONConverter();
		}
		return converter;
	}
	
	@Override
	public String objectToString(Object obj) {
		// The org.json bean constructor fills the object from the public getters.
		return new JSONObject(obj).toString();
	}

	@Override
	public JSONObject objectToJSON(Object obj) {
		return new JSONObject(obj);
	}

	@Override
	public <T> T JSONToObject(JSONObject json, Class<T> returnType) throws Exception{
		return JSONToObject(json.toString(), returnType);
	}


	@Override
	public <T> T JSONToObject(String json, Class<T> returnType) throws Exception{
		// Jackson maps the text onto returnType and throws on malformed JSON or unknown fields.
		return new ObjectMapper().readValue(json, returnType);
	}

}
