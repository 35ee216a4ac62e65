/*
 * Stand-in for the servers the game talks to (login, account, order, monthly gift, 360 user info,
 * server time, CDN, public IP): one small HTTP server on a loopback port. Each area registers its own
 * paths (LoginPaths, PayPaths, CdnPaths); tests and the README start it and point the code's URL
 * fields at it.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class StandInServer {
	private final HttpServer server;

	/** Starts on the given loopback port; 0 takes a free one. */
	public StandInServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		LoginPaths.register(server);
		PayPaths.register(server);
		CdnPaths.register(server);
		server.start();
	}

	public HttpServer getServer() {
		return server;
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** http://127.0.0.1:port */
	public String getUrl() {
		return "http://127.0.0.1:" + getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static byte[] readBody(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	public static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	public static void main(String[] args) throws Exception {
		StandInServer s = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("stand-in server at " + s.getUrl());
	}
}
