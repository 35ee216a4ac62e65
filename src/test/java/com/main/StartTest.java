/*
 * Checks how Start.getTable maps a serial number to its "user_N" table name.
 */
package com.main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest {

	/** 2^20 serials per table. */
	@Test
	public void tableOfASerial() {
		// 1048575 = 2^20 − 1 is the last serial of table 0. 3145728 = 3 × 2^20 is the first serial
		// of table 3.
		assertEquals("user_0", Start.getTable(1048575));
		assertEquals("user_3", Start.getTable(3145728));
	}
}
