/*
 * Checks the exact bytes a Request writes in socket frames and in HTTP bodies, how it registers
 * itself in Http.blocks under its start value, and how its timeout flag behaves.
 */
package com.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public class RequestTest {

	/**
	 * A null session picks the HTTP form. Any other value, including "", picks the socket frame
	 * with that session.
	 */
	static byte[] sent(Request r, int bodyStart, String session) throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		if (session == null) {
			r.writeToHttp(new DataOutputStream(b), bodyStart);
		} else {
			r.writeTo(new DataOutputStream(b), bodyStart, session);
		}
		return b.toByteArray();
	}

	/** int start, short length, byte session length, the session in UTF-16, the body; then the body is gone. */
	@Test
	public void socketFrame() throws Exception {
		Request r = Request.newRequest(7).writeInt(258).writeUTF("ab");
		// Start 9, then length 14 = 1 (session length) + 2 (session) + 11 (body). The body is the
		// id byte 7, then 258 as 0,0,1,2, then "ab" as a count of 2 and two UTF-16 chars.
		assertArrayEquals(new byte[] { 0, 0, 0, 9, 0, 14, 1, 0, 's', 7, 0, 0, 1, 2, 0, 2, 0, 'a', 0, 'b' }, sent(r, 9, "s"));
		assertSame(r, Http.blocks.get("9"));
		// The second socket send carries an empty session and no body, with length 1. The first
		// send used the body up.
		assertArrayEquals(new byte[] { 0, 0, 0, 9, 0, 1, 0 }, sent(r, 9, ""));
	}

	@Test
	public void httpBodyStaysForAResend() throws Exception {
		Request r = Request.newRequest(300).writeByte(200).writeShort(70000).writeBoolean(true).writeLong(1);
		// The id 300 is written as its low byte, 44. The short 70000 = 0x11170 keeps its low 16
		// bits, 0x1170. The long 1 takes eight bytes.
		byte[] body = { 44, (byte) 200, 0x11, 0x70, 1, 0, 0, 0, 0, 0, 0, 0, 1 };
		assertArrayEquals(body, sent(r, 5, null));
		// The same bytes come out a second time, so an HTTP send leaves the body in place for a
		// resend.
		assertArrayEquals(body, sent(r, 5, null));
		assertSame(r, Http.blocks.get("5"));
		// The log marks 200 and 70000 as [OverFlow], because they fall outside the signed byte and
		// short ranges.
		assertTrue(r.sb.toString().contains("[Byte][OverFlow]200[Short][OverFlow]70000[Boolean]true"));
	}

	@Test
	public void timeOutIsReportedOnceUntilTimedAgain() {
		Request r = new Request();
		// A new Request reports a timeout on the first check only.
		assertTrue(r.checkTimeOut());
		assertFalse(r.checkTimeOut());
		r.initTimeOut();
		// Just after initTimeOut, the request is not timed out.
		assertFalse(r.checkTimeOut());
	}
}
