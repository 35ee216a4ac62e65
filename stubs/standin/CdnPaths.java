/*
 * Stand-in for the CDN (a static file folder), the public-IP service and the image server: paths of StandInServer.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

public class CdnPaths {
	/** The folder /cdn/ serves. */
	public static File root = new File("cdn");

	public static void register(HttpServer server) {
		server.createContext("/cdn/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				File f = new File(root, ex.getRequestURI().getPath().substring("/cdn/".length()));
				if (f.isFile()) {
					StandInServer.reply(ex, 200, Files.readAllBytes(f.toPath()));
				} else {
					StandInServer.reply(ex, 404, new byte[0]);
				}
			}
		});
		server.createContext("/socialaccount/ip.jsp", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				String ip = "ip=" + ex.getRemoteAddress().getAddress().getHostAddress() + "\n";
				StandInServer.reply(ex, 200, ip.getBytes("utf-8"));
			}
		});
		// the image server's path; a client reaches it through this server as its HTTP proxy
		server.createContext("/group1/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				ByteArrayOutputStream png = new ByteArrayOutputStream();
				ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB), "png", png);
				StandInServer.reply(ex, 200, png.toByteArray());
			}
		});
	}
}
