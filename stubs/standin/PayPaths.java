/*
 * Stand-in for the payment-side servers: server time, monthly gift, 360 user info and the order server:
 * paths of StandInServer. Bodies are forms (a=1&b=2), as HttpConnect posts them.
 */
package standin;

import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PayPaths {
	/** Answers the server's time in ms. */
	public static final String SERVER_TIME = "/servertime";
	/** Monthly gift: records that userId took the gift of date (year-month). */
	public static final String GIFT_ADD = "/monthlygift/check_monthlyGift_add.jsp";
	/**
	 * Monthly gift query for userId and date: "unknown" when the add path never recorded the user,
	 * "false" when it recorded that date, "true" when it recorded other months only.
	 */
	public static final String GIFT = "/monthlygift/check_monthlyGift.jsp";
	/** 360 user info of an access_token: {"id", "name"}; 401 for a token the sign-in did not give. */
	public static final String USER_ME = "/user/me.json";
	/** Order server: a new order id. */
	public static final String ORDER_ID = "/socialaccount/veg2_produce_orderId.jsp";
	/** Order server: the state of orderId, from orders, or "unknown". */
	public static final String ORDER_QUERY = "/socialaccount/veg2_query_order.jsp";

	public static final String USER_ID = "360001";
	public static final String USER_NAME = "standin";
	/** The server's time; 0 is now. */
	public static long time;
	/** Months whose gift each user took. */
	public static final Map<String, Set<String>> gifts = new ConcurrentHashMap<String, Set<String>>();
	/** Each order the order server made: "unpaid"; a test alone sets "paid". */
	public static final Map<String, String> orders = new ConcurrentHashMap<String, String>();

	public static void register(HttpServer server) {
		HttpHandler handler = new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> form = new HashMap<String, String>();
				for (String pair : new String(StandInServer.readBody(exchange), "UTF-8").split("&")) {
					int eq = pair.indexOf('=');
					if (eq > 0) {
						form.put(pair.substring(0, eq), pair.substring(eq + 1));
					}
				}
				String path = exchange.getHttpContext().getPath();
				String answer;
				if (path.equals(SERVER_TIME)) {
					answer = String.valueOf(time == 0 ? System.currentTimeMillis() : time);
				} else if (path.equals(GIFT_ADD)) {
					gifts.computeIfAbsent(form.get("userId"), k -> ConcurrentHashMap.newKeySet()).add(form.get("date"));
					answer = "ok";
				} else if (path.equals(GIFT)) {
					Set<String> months = gifts.get(form.get("userId"));
					answer = months == null ? "unknown" : String.valueOf(!months.contains(form.get("date")));
				} else if (path.equals(USER_ME)) {
					if (!Matrix.TOKEN.equals(form.get("access_token"))) {
						StandInServer.reply(exchange, 401, new byte[0]);
						return;
					}
					answer = "{\"id\":\"" + USER_ID + "\",\"name\":\"" + USER_NAME + "\"}";
				} else if (path.equals(ORDER_ID)) {
					synchronized (orders) {
						answer = "SO" + (orders.size() + 1);
						orders.put(answer, "unpaid");
					}
				} else {
					String state = orders.get(String.valueOf(form.get("orderId")));
					answer = state == null ? "unknown" : state;
				}
				StandInServer.reply(exchange, 200, answer.getBytes("UTF-8"));
			}
		};
		for (String path : new String[] { SERVER_TIME, GIFT_ADD, GIFT, USER_ME, ORDER_ID, ORDER_QUERY }) {
			server.createContext(path, handler);
		}
	}
}
