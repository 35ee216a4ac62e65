/*
 * Stand-in for the login and account servers: the login request in the Request byte format, by HTTP and by socket: paths of StandInServer.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

public class LoginPaths {

	public static void register(HttpServer server) {
	}
}
