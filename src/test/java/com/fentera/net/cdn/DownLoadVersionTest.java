/*
 * Checks DownLoadVersion ordering on versions of the form a.b.c-n, where each part is compared as
 * a number, so 10 beats 9 and 12 beats 3.
 */
package com.fentera.net.cdn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DownLoadVersionTest {

	/** "a.b.c-n" is compared part by part, each as a number. */
	@Test
	public void newerIsDecidedByTheFirstPartThatDiffers() {
		DownLoadVersion saved = new DownLoadVersion("1.2.10-3");
		assertTrue(saved.needUpdateFromLocal(new DownLoadVersion("1.2.10-4")));
		assertTrue(saved.needUpdateFromLocal(new DownLoadVersion("1.3.0-0")));
		assertTrue(saved.needUpdateFromNet(new DownLoadVersion("1.2.10-12")));
		// 1.2.9-99 loses on the third part before the build numbers count, and an equal version
		// needs no update.
		assertFalse(saved.needUpdateFromLocal(new DownLoadVersion("1.2.9-99")));
		assertFalse(saved.needUpdateFromNet(new DownLoadVersion("1.2.10-3")));
		// A saved 0.0.0-0 is older than 1.0.0-1.
		assertTrue(new DownLoadVersion("0.0.0-0").needUpdateFromLocal(new DownLoadVersion("1.0.0-1")));
	}
}
