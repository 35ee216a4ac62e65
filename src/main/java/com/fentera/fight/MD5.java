package com.fentera.fight;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a string, used to sign the battle end request.
 */
public class MD5 {

	/** Lower-case hex MD5 digest (32 chars) of the UTF-8 bytes of s. */
	public static String getMD5Code(String s) {
		String digest = "";
		try {
			byte[] md = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			digest = String.format("%032x", new BigInteger(1, md));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return digest;
	}
}
