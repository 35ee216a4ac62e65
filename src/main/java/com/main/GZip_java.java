/*
 * Compresses byte arrays to GZIP and back entirely in memory. Both directions catch any exception,
 * print it and return null instead of throwing, so callers must check for null.
 */
package com.main;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GZip_java {

	public static final byte[] zip(byte[] b) {
		return zip(b, 0, b.length);
	}

	public static final byte[] zip(byte[] b, int offset, int length) {
		byte[] zipBytes = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			GZIPOutputStream zos = new GZIPOutputStream(bos);
			zos.write(b, offset, length);
			// Closing writes the GZIP trailer; reading bos before this would give an incomplete
			// stream.
			zos.close();
			zipBytes = bos.toByteArray();
		} catch (Exception e) {
			System.out.println("zip压缩出错" + e);
		}
		return zipBytes;
	}

	public static final byte[] unzip(byte[] zipBytes) {
		byte[] b = null;
		try {

			ByteArrayInputStream bis = new ByteArrayInputStream(zipBytes);
			GZIPInputStream zis = new GZIPInputStream(bis);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			int k = 0;
			// Reads one byte at a time until the stream reports end with -1.
			while ((k = zis.read()) != -1) {
				bos.write(k);
			}
			zis.close();
			b = bos.toByteArray();

		} catch (Exception e) {
			System.out.println("zip解压缩出错" + e);
		}
		return b;
	}

}
