package com.ixletro.http.debug.security;

import com.ixletro.http.debug.memory.HttpResourceProperties;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;
import org.springframework.security.authentication.encoding.MessageDigestPasswordEncoder;
import org.springframework.security.authentication.encoding.PasswordEncoder;

public final class SecurityUtil {

	//인코딩
	private static final String charsetName = "UTF-8";
	
	//암호화 타입
	private static final String MD5 = "MD5";
	private static final String SHA256 = "SHA-256";
	
	//Salt
	private static final String salt = "seasoning";
	//security key, from security.key in http.properties
	private static final String secretKey = HttpResourceProperties.getInstance().get("security.key");

	/**
	 * One Cipher is shared by both AES methods. They are synchronized so that init and doFinal
	 * calls from different threads do not interleave.
	 */
	private static Cipher cipher;

	private static SecretKey secureKey;

	private static PasswordEncoder encoder;
	
	static {

		try {

			cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			encoder = new MessageDigestPasswordEncoder(SHA256);

		} catch (NoSuchAlgorithmException | NoSuchPaddingException e) {

		}
		
		// Key bytes come from security.key in http.properties, encoded with the platform charset.
		// AES accepts only 16, 24 or 32 bytes, otherwise init throws. A missing key fails class
		// initialization.
		secureKey = new SecretKeySpec(secretKey.getBytes(), "AES");
	}

	/**
	 * AES 방식으로 암호화 (Base64) <br>
	 * 
	 * @param str
	 *            암호화 할 문자
	 * @return 암호화된 문자
	 * @throws Exception
	 */
	public static synchronized String AES_Encode(String str) throws Exception {

		cipher.init(Cipher.ENCRYPT_MODE, secureKey);
		// Plaintext is encoded as UTF-8, and the cipher bytes are returned as Base64 text.
		return new String(Base64.encodeBase64(cipher.doFinal(str.getBytes(charsetName))));
	}

	/**
	 * AES 방식으로 복호화 (Base64)<br>
	 * 
	 * @param str
	 *            AES 암호화된 문자
	 * @return
	 * @throws Exception
	 */
	public static synchronized String AES_Decode(String str) throws Exception {
		
		cipher.init(Cipher.DECRYPT_MODE, secureKey);
		// Reverses AES_Encode: Base64-decode, decrypt, then read the bytes as UTF-8.
		return new String(cipher.doFinal(Base64.decodeBase64(str.getBytes())), charsetName);
	}

	/**
	 * 단방향 암호화 <br>
	 * 
	 * @param str
	 *            암호화 할 문자
	 * @return 암호화 된 문자
	 */
	public static String encodePassword(String str) {
		// The salt is fixed, so equal inputs always give equal output.
		return encoder.encodePassword(str, salt);
	}

	/**
	 * 단방향암호화된 str과 평문 str과 비교를한다.<br>
	 * 
	 * @param encPass
	 *            단방향 암호화 된 str
	 * @param rawPass
	 *            평문str
	 * @return boolean값
	 */
	public static boolean isPasswordValid(String encPass, String rawPass) {
		// Uses the same salt as encodePassword; otherwise the comparison could not match.
		return encoder.isPasswordValid(encPass, rawPass, salt);
	}

	/**
	 * 단순 String을 equals로 비교하는 메소드 <br>
	 * 
	 * @param tarPass
	 *            비교 대상
	 * @param orgPass
	 *            원본값 또는 기준값
	 * @return
	 */
	public static boolean comparePassword(String tarPass, String orgPass) {
		// Throws NullPointerException when tarPass is null.
		return tarPass.equals(orgPass);
	}

	/**
	 * 암호문을 MD5 형태로 생성하는 메소드 <br>
	 * 
	 * @param str
	 *            만들고자 하는 문자열
	 * @return 생성된 Hash 값
	 * @throws Exception
	 */
	public static String HASH_MD5(String str) throws Exception {
		return getHash(MD5, str);
	}

	/**
	 * 암호문을 SHA_256 형태로 생성하는 메소드 <br>
	 * 
	 * @param str
	 *            만들고자 하는 문자열
	 * @return 생성된 Hash 값
	 * @throws Exception
	 */
	public static String HASH_SHA256(String str) throws Exception {
		return getHash(SHA256, str);
	}

	private static String getHash(String type, String key) throws Exception {
		
		MessageDigest md = MessageDigest.getInstance(type);
		// Uses the platform default charset, unlike the AES methods. The result is lowercase hex:
		// 32 characters for MD5, 64 for SHA-256.
		md.update(key.getBytes());
		return Hex.encodeHexString(md.digest());
	}
}
