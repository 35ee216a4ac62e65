package com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.NetConfig;
import com.fentera.data.GameNetData;
import com.net.Http;
import com.protocol.request.UserLoginReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import standin.LoginPaths;
import standin.StandInServer;

/**
 * The command-line login client against the stand-in login server.
 */
public class LoginTest {
	StandInServer server;
	ByteArrayOutputStream printed = new ByteArrayOutputStream();
	PrintStream out = System.out;

	@Before
	public void setUp() throws Exception {
		server = new StandInServer(0);
		GameNetData.my_id = 0;
		System.setOut(new PrintStream(printed, true, "UTF-8"));
	}

	@After
	public void tearDown() {
		System.setOut(out);
		Start.closeHttp();
		server.stop();
	}

	/** What was printed once the reply is in. */
	String printedReply() throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!printed.toString("UTF-8").contains("登录") && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		return printed.toString("UTF-8");
	}

	/** Start.main over HTTP: the request log, the accepted reply, the user id kept, the connection closed. */
	@Test
	public void mainIsAccepted() throws Exception {
		NetConfig.LOGIN_URL = server.getUrl() + LoginPaths.PATH;
		NetConfig.ver = "2.5";
		Start.main(new String[0]);
		String log = printedReply();
		assertTrue(log, log.contains("[UTF]2.5.1.2.0800270094C1.iphone31"));
		assertTrue(log, log.contains("发送协议[MSG][1]Write:[UTF]test_user[UTF]PASSWORD_PLACEHOLDER"));
		assertTrue(log, log.contains("登录成功 uid=10001"));
		assertEquals(10001, GameNetData.my_id);
		Thread.sleep(300);
		assertTrue(Start.http.isClosed);
	}

	/** Over the socket (Request.writeTo's frames): a bad security hash is refused. */
	@Test
	public void badHashIsRefused() throws Exception {
		Http http = Start.getHttp("127.0.0.1", LoginPaths.socketPort, new ResponseHandler(), Start.callBack);
		UserLoginReq.request(http, "test_user", "PASSWORD_PLACEHOLDER", "n", 1000,
				MD5Util.getMD5Code("test_userPASSWORD_PLACEHOLDER1001LOGIN_SALT_PLACEHOLDER"), (byte) 0, "v", true);
		String log = printedReply();
		assertTrue(log, log.contains("登录失败: security check failed"));
		assertEquals(0, GameNetData.my_id);
	}
}
