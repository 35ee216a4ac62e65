/*
 * Feeds reply strings to TradeInfo.ParseInfo and reads back what it keeps. Known tags are stored
 * and unknown ones skipped, and money is kept both raw and as a decimal with two places.
 */
package com.fentera.technology;

import static org.junit.Assert.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TradeInfoTest {

	@Test
	public void readsKnownTagsAndPutsThePointInTheMoney() {
		TradeInfo info = new TradeInfo();
		// With two money tags, the later one, 1250, is kept: format 1 puts the point before the
		// last two digits to give 12.50, and format 2 returns it raw.
		info.ParseInfo("<trade><tradeno>T1</tradeno><trade_type>1</trade_type><other>x</other><name>gems</name>"
				+ "<qihu_userid>9</qihu_userid><money>1234</money><money>1250</money></trade>");
		assertEquals("T1 1 gems 9", info.getTrader_no() + " " + info.getTrader_type() + " " + info.getName() + " "
				+ info.getQihu_userid());
		assertEquals("12.50", info.getMoney(1));
		assertEquals("1250", info.getMoney(2));
		// Tags missing from a later reply keep their earlier values; money 50 gives 0.50.
		info.ParseInfo("<t><money>50</money></t>");
		assertEquals("0.50", info.getMoney(1));
		// a broken reply keeps what was read before the fault
		info.ParseInfo("<t><money>5</money></x><name>n</name></t>");
		assertEquals("0.05 gems", info.getMoney(1) + " " + info.getName());
	}
}
