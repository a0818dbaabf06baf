/*
 * Checks that getValues splits a property value on the separator and trims each part, and that it
 * gives an empty list for a missing key.
 */
package com.ixletro.http.debug.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Test;

public class HttpResourcePropertiesTest {

	@Test
	public void getValuesSplitsAndTrims() throws Exception {
		HttpResourceProperties properties = HttpResourceProperties.getInstance();
		Path file = Path.of(properties.getFileName());
		// The file's bytes are kept and written back in finally, so the test key does not stay
		// behind.
		byte[] saved = Files.readAllBytes(file);
		try {
			properties.put("test.values", " a, b ,c");
			assertEquals(List.of("a", "b", "c"), properties.getValues("test.values", ","));
			assertTrue(properties.getValues("test.missing", ",").isEmpty());
		} finally {
			Files.write(file, saved);
		}
	}
}
