/*
 * Checks that CloseUtil.close, given an output stream and an input stream, closes both.
 */
package com.ixletro.http.debug.util;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

public class CloseUtilTest {

	@Test
	public void closesBothStreams() throws Exception {
		File file = File.createTempFile("close", ".tmp");
		file.deleteOnExit();
		FileOutputStream out = new FileOutputStream(file);
		AtomicBoolean inClosed = new AtomicBoolean();
		// The subclass records its close call, since closing a ByteArrayInputStream otherwise has
		// no visible effect.
		CloseUtil.close(out, new ByteArrayInputStream(new byte[0]) {
			@Override
			public void close() {
				inClosed.set(true);
			}
		});
		assertTrue(inClosed.get());
		try {
			// Writing to a closed FileOutputStream throws IOException, which proves the stream was
			// closed.
			out.write(1);
			throw new AssertionError("output stream still open");
		} catch (IOException closed) {
		}
	}
}
