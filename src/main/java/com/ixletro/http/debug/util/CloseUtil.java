/*
 * Closes streams, logging and then rethrowing any failure from close.
 */
package com.ixletro.http.debug.util;

import java.io.FileOutputStream;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CloseUtil {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(CloseUtil.class);

	/**
	 * Either argument may be null; the output stream is closed before the input stream.
	 */
	public static void close(FileOutputStream outputStream, InputStream inputStream) throws Exception{
		
		try{
			
			if(outputStream !=null){
				outputStream.close();
			}
			
			if(inputStream !=null){
				inputStream.close();
			}
		}catch(Exception e){
			LOGGER.error(e.toString());
			throw e;
		}
	}

	public static void close(InputStream inputStream) throws Exception{
		// Passes a null output stream, which the two-stream form skips.
		close(null, inputStream);
	}
}
