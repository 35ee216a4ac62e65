/*
 * Checks that GZip_java.unzip undoes zip for a whole array and for a slice, and that it returns
 * null for bytes that are not gzip.
 */
package com.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.Arrays;

public class GZip_javaTest {

	@Test
	public void unzipGivesBackWhatZipTookAndNullForNonGzip() throws Exception {
		// Mixes a multi-byte character with ASCII. In UTF-8 the character takes three bytes, so
		// the slice below begins inside it.
		byte[] b = "菜 veg".getBytes("utf-8");
		assertArrayEquals(b, GZip_java.unzip(GZip_java.zip(b)));
		// Offset 1 with length 3 covers indices 1 to 3, the same bytes as copyOfRange(b, 1, 4).
		assertArrayEquals(Arrays.copyOfRange(b, 1, 4), GZip_java.unzip(GZip_java.zip(b, 1, 3)));
		// Plain UTF-8 bytes have no gzip header, so unzip returns null and does not throw.
		assertNull(GZip_java.unzip(b));
	}
}
