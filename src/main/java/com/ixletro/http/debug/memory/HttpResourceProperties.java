/*
 * Holds key/value settings read from http.properties in the working directory and writes every
 * change straight back to that file. getInstance creates the single instance on first call. Reads
 * go through get, getValues and getEntry, while put updates the shared Properties and then
 * rewrites the file. Load and save errors are only logged, so a missing or unreadable file leaves
 * the settings empty and get returns null.
 */
package com.ixletro.http.debug.memory;

import com.ixletro.http.debug.util.ValueUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.log4j.Logger;

/**
 * 프로젝트마다 다르게 설정이되는 Properties 정보를 정의 <br>
 */
public class HttpResourceProperties {

	private static Logger LOGGER = Logger.getLogger(HttpResourceProperties.class);
	// 기본적으로 접근Serv
	public static final String BASE_URL = "base.url";
	// json전송시 기본 형식이 되는 Template
	public static final String BASE_TEMPLATE = "base.json.template";

	/**
	 * Static and replaced with a fresh object on each initialize, so earlier loaded values are
	 * dropped.
	 */
	private static Properties properties;
	private static final String FILE_NAME = "http.properties";

	private static HttpResourceProperties loader;

	/**
	 * 싱글톤방식으로 구현
	 * 
	 * @return
	 */
	public static HttpResourceProperties getInstance() {
		if (loader == null) {
			loader = new HttpResourceProperties();
			loader.initialize();
		}
		return loader;
	}

	private HttpResourceProperties() {
		initialize();
	}

	private void initialize() {

		properties = new Properties();

		try (FileInputStream in = new FileInputStream(new File(FILE_NAME))) {
			properties.load(in);
		} catch (IOException e) {
			LOGGER.error(ValueUtil.toString(e));
		}
	}

	public String get(String key) {
		return properties.getProperty(key);
	}

	public void put(String key, String value) {
		properties.put(key, value);
		store();
	}

	private void store() {

		FileOutputStream out = null;

		try {
			out = new FileOutputStream(FILE_NAME);
			// Writes the full in-memory set, not just the changed key.
			properties.store(out, "http prop.");
		} catch (Exception e) {
			LOGGER.error(ValueUtil.toString(e));
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				LOGGER.error(ValueUtil.toString(e));
			}
		}

	}

	public List<String> getValues(String key, String delimiter) {
		Object object = properties.get(key);

		if (object != null) {
			// split treats delimiter as a regex; for example "a, b ,c" with "," gives [a, b, c].
			return Stream.of(object.toString().split(delimiter)).map(str -> str.trim()).collect(Collectors.toList());
		} else {

			// A missing key yields an empty immutable list rather than null.
			return Collections.emptyList();
		}
	}

	public String getFileName() {
		return FILE_NAME;
	}

	public Set<Map.Entry<Object, Object>> getEntry() {
		// The view is live: edits through it change the settings in memory but reach the file only
		// when put calls store.
		return properties.entrySet();
	}
}
