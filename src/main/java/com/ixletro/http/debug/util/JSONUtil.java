/*
 * Keeps one shared Jackson ObjectMapper for writing objects as compact JSON and for re-indenting
 * JSON text.
 */
package com.ixletro.http.debug.util;

import java.io.UncheckedIOException;
import java.util.Map;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JSONUtil {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	public static String ObjectToString(Object obj) {
		try {
			return MAPPER.writeValueAsString(obj);
		} catch (JsonProcessingException e) {
			// The checked Jackson error is rethrown unchecked, so callers need no throws clause.
			throw new UncheckedIOException(e);
		}
	}

	public static String prettyText(Map<?, ?> map) throws JsonProcessingException {
		return MAPPER.writerWithDefaultPrettyPrinter().writeValueAsString(map);
	}

	/**
	 * JSON 문자열을 읽어 들여쓰기 된 문자열로 반환. 올바른 JSON이 아니면 예외가 발생한다.
	 */
	public static String prettyText(String json) throws JsonProcessingException {
		// Only a top-level JSON object fits Map, so an array such as [1, 2] throws here too.
		return prettyText(MAPPER.readValue(json, Map.class));
	}
}
