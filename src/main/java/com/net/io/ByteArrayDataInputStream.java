package com.net.io;

import java.io.ByteArrayInputStream;

/**
 * An InputStream over a byte[].
 */
public class ByteArrayDataInputStream extends ByteArrayInputStream {

	public ByteArrayDataInputStream(byte[] buf) {
		super(buf);
	}
}
