/*
 * Stand-in for the payment-side servers: server time, monthly gift, 360 user info and the order server: paths of StandInServer.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

public class PayPaths {

	public static void register(HttpServer server) {
	}
}
