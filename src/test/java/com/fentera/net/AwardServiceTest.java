package com.fentera.net;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.MathUtils;

import org.junit.After;
import org.junit.Test;

import java.util.Random;

public class AwardServiceTest {
	final Random dice = MathUtils.random;

	@After
	public void tearDown() {
		MathUtils.random = dice;
	}

	/** The drops of exp for a roll of 1 to 1000, as id*type*num. */
	static String drops(String exp, final int roll) {
		MathUtils.random = new Random() {
			@Override
			public int nextInt(int bound) {
				return roll - 1;
			}
		};
		StringBuilder s = new StringBuilder();
		for (DropDto d : AwardService.getInstance().dropsNoPacket(exp)) {
			s.append(d.getId() + "*" + d.getType() + "*" + d.getNum() + " ");
		}
		return s.toString().trim();
	}

	/** Every entry whose range holds the roll, both ends included, drops; the others don't. */
	@Test
	public void eachEntryWhoseRangeHoldsTheRollDrops() {
		String exp = "1-500*1*2*10|501-1000*2*1*5|1-1000*3*11*1";
		assertEquals("1*2*10 3*11*1", drops(exp, 1));
		assertEquals("1*2*10 3*11*1", drops(exp, 500));
		assertEquals("2*1*5 3*11*1", drops(exp, 1000));
	}
}
