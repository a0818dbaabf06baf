/*
 * Checks SecurityUtil: the AES encoding round trip, password encoding and checking, and hex MD5
 * and SHA-256 digests of one input against fixed strings.
 */
package com.ixletro.http.debug.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SecurityUtilTest {

	@Test
	public void aesRoundTrip() throws Exception {
		// The text mixes Korean and ASCII, so the round trip must keep non-ASCII characters
		// intact.
		String encoded = SecurityUtil.AES_Encode("비밀 text");
		assertNotEquals("비밀 text", encoded);
		assertEquals("비밀 text", SecurityUtil.AES_Decode(encoded));
	}

	@Test
	public void passwordCheck() {
		String encoded = SecurityUtil.encodePassword("secret");
		assertTrue(SecurityUtil.isPasswordValid(encoded, "secret"));
		assertFalse(SecurityUtil.isPasswordValid(encoded, "other"));
	}

	@Test
	public void publishedDigests() throws Exception {
		// Digests are lowercase hex: 32 characters for MD5 and 64 for SHA-256.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", SecurityUtil.HASH_MD5("abc"));
		assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", SecurityUtil.HASH_SHA256("abc"));
	}
}
