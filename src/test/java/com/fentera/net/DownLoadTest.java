/*
 * Drives DownLoad and DownLoadPng against a local HTTP server that each test starts. The download
 * helper starts one request and blocks on a latch until the callback hands over state, message and
 * data. The first test holds a response mid-body to read the shared downloadInfo progress text.
 * The second routes image requests through the server as an HTTP proxy and records which thread
 * creates GL textures.
 */
package com.fentera.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.fentera.GameHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DownLoadTest {
	StandInServer server;

	@After
	public void tearDown() throws Exception {
		System.clearProperty("http.proxyHost");
		GameHost.close();
		server.stop();
	}

	/**
	 * Returns {state, msg, data}; if no callback arrives within 10 seconds, await just returns and
	 * the nulls left in the array fail the later assertions.
	 */
	static Object[] download(String url) throws Exception {
		Object[] got = new Object[3];
		CountDownLatch done = new CountDownLatch(1);
		new DownLoad().start(url, "img", (state, msg, data) -> {
			got[0] = state;
			got[1] = msg;
			got[2] = data;
			done.countDown();
		});
		done.await(10, TimeUnit.SECONDS);
		return got;
	}

	@Test
	public void progressWhileReadingThenBytesOrNull() throws Exception {
		server = new StandInServer(0);
		String[] progress = new String[1];
		// half of the 2000 bytes, then the rest once the progress shows it
		server.getServer().createContext("/slow", ex -> {
			// The headers promise 2000 bytes but only 1000 are sent and flushed. The handler then
			// polls every 10 ms, at most 500 times (about 5 seconds), until the progress text ends
			// with ":1000 / 2000", so the text is caught with the download exactly half done.
			ex.sendResponseHeaders(200, 2000);
			ex.getResponseBody().write(new byte[1000]);
			ex.getResponseBody().flush();
			for (int i = 0; i < 500 && !DownLoad.downloadInfo.endsWith(":1000 / 2000"); i++) {
				LockSupport.parkNanos(10000000);
			}
			progress[0] = DownLoad.downloadInfo;
			ex.getResponseBody().write(new byte[1000]);
			ex.close();
		});
		Object[] ok = download(server.getUrl() + "/slow");
		// The name "img" given to start appears in the progress text before the byte counts.
		assertEquals("资源名： img:1000 / 2000", progress[0]);
		assertEquals(DownLoad.state_success, ok[0]);
		// On success the message is empty and the data holds all 2000 bytes as sent.
		assertEquals("", ok[1]);
		assertArrayEquals(new byte[2000], (byte[]) ok[2]);

		// A path the server has no handler for gives the error state and null data.
		Object[] bad = download(server.getUrl() + "/cdn/none");
		assertEquals(DownLoad.state_error, bad[0]);
		assertNull(bad[2]);
	}

	/**
	 * DownLoadPng's image server is reached through the stand-in as the HTTP proxy; the texture is
	 * made on the game's thread.
	 */
	@Test
	public void pngBecomesATextureRegion() throws Exception {
		// The proxy wraps the real GL20, notes the thread of each glGenTexture call and passes
		// every call through, so the last assertion can require that textures were made only on
		// the game thread.
		GameHost.launch();
		GL20 gl = Gdx.gl;
		List<Thread> textureThreads = new CopyOnWriteArrayList<Thread>();
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				(proxy, method, args) -> {
					if (method.getName().equals("glGenTexture")) {
						textureThreads.add(Thread.currentThread());
					}
					return method.invoke(gl, args);
				});
		server = new StandInServer(0);
		// With http.proxyHost and http.proxyPort set, plain HTTP connections go to the local
		// server whatever host DownLoadPng names.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getPort());
		List<Throwable> failures = new ArrayList<Throwable>();
		// Exceptions on download threads would otherwise go unseen; they are collected here and
		// must be none.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> failures.add(e));
		DownLoad.downloadInfo = "none";
		// Threads alive before getPng are noted so that each new non-daemon thread it starts can
		// be joined, up to 10 seconds each, before results are checked.
		Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		DownLoadPng.getPng();
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(t) && !t.isDaemon()) {
				t.join(10000);
			}
		}
		GameHost.frames(1);
		// downloadInfo was set to "none" above, so an empty value here shows the download reset
		// it.
		assertEquals("", DownLoad.downloadInfo);
		assertEquals(new ArrayList<Throwable>(), failures);
		assertEquals(Arrays.asList(GameHost.call(Thread::currentThread)), textureThreads);
	}
}
