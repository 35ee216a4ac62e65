/*
 * Stand-in for the CDN (a static file folder), the public-IP service and the image server: paths of StandInServer.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

public class CdnPaths {

	public static void register(HttpServer server) {
	}
}
