/*
 * Checks the defaults of a NetCallBack that overrides nothing: its version is NetConfig's, isDanji
 * is false and getLoginUrl gives null. It also checks that channel id and server id follow
 * NetConfig.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class NetCallBackTest {

	@Test
	public void defaultsFollowNetConfig() {
		NetCallBack c = new NetCallBack() {
		};
		assertEquals("0.01.1.2.0800270094C1.iphone31", NetConfig.getVersion());
		assertEquals(NetConfig.getVersion(), c.getVersion());
		assertFalse(c.isDanji());
		assertNull(c.getLoginUrl("proxy"));
		// These statics are set after the callback already exists, so passing shows that the
		// getters read NetConfig at call time.
		NetConfig.channelId = "ch";
		NetConfig.serverId = 4;
		assertEquals("ch", c.getChannelId());
		assertEquals(4, c.getServerId());
	}
}
