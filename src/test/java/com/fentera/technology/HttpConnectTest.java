/*
 * Drives HttpConnect.connect against a local StandInServer and checks the text its callback gets
 * for each outcome: success, the body sent back, server errors, an unreachable host, and no active
 * network. The ask helper turns each asynchronous answer into one "ok text" string by polling
 * until the callback has fired.
 */
package com.fentera.technology;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.fentera.GameHost;
import com.fentera.veggies4_360.MainActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HttpConnectTest {
	private StandInServer server;
	private MainActivity activity;

	@After
	public void tearDown() throws Exception {
		GameHost.close();
		server.stop();
	}

	/** Posts data to url; the answer as "ok text". */
	private String ask(String url, String data) throws Exception {
		// A copy-on-write list, because the callback may run on a thread other than the test's.
		final List<String> got = new CopyOnWriteArrayList<String>();
		new HttpConnect().connect(activity, url, data, (ok, text) -> got.add(ok + " " + text));
		// With ui false this only polls; the main looper is not idled while waiting.
		PayHost.until(false, () -> !got.isEmpty());
		return got.get(0);
	}

	@Test
	public void answersByStatusAndNetwork() throws Exception {
		server = new StandInServer(0);
		// answers with the status the body names
		server.getServer().createContext("/status", exchange -> StandInServer.reply(exchange,
				Integer.parseInt(new String(StandInServer.readBody(exchange))), "a\nb".getBytes()));
		// answers with the body it got, read as UTF-8 and URL-encoded
		server.getServer().createContext("/echo", exchange -> StandInServer.reply(exchange, 200,
				URLEncoder.encode(new String(StandInServer.readBody(exchange), "UTF-8"), "UTF-8").getBytes()));
		activity = GameHost.launch();
		String url = server.getUrl() + "/status";
		// The body "a\nb" comes back as "ab", so the response lines are joined without their
		// breaks.
		assertEquals("true ab", ask(url, "200"));
		// The echoed reply shows the data was sent as UTF-8: the one CJK character arrives as
		// three percent-encoded bytes.
		assertEquals("true nick%3D%E8%8F%9C", ask(server.getUrl() + "/echo", "nick=菜"));
		assertEquals("false 服务器正在维护，请稍候再试", ask(url, "503"));
		assertEquals("false 网络连接失败，请检查网络: response: 404", ask(url, "404"));
		// A .invalid host never resolves, so a failed connection gives the same text as a 503.
		assertEquals("false 服务器正在维护，请稍候再试", ask("http://nohost.invalid/", "200"));
		// With no active network, connect answers without reaching the server at all.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertEquals("false 请检查网络是否打开", ask(url, "200"));
	}
}
