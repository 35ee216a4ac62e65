/*
 * Stand-in for the login and account servers: the login request in the Request byte format, by HTTP and by socket: paths of StandInServer.
 * The accounts come from the system property standin.accounts ("account:password,..."; by default
 * test_user with the password Start sends). The security hash is checked as Start builds it.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.UUID;

public class LoginPaths {
	public static final String PATH = "/vegsocial_single/Start";
	/** The login request's protocol ID (UserLoginReq.ID). */
	static final int LOGIN = 1;
	/** The salt of the security hash, as Start has it. */
	static final String SALT = "LOGIN_SALT_PLACEHOLDER";

	/** The port of the socket listener. */
	public static int socketPort;

	public static void register(HttpServer server) {
		server.createContext(PATH, new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(StandInServer.readBody(exchange)));
				ByteArrayOutputStream reply = new ByteArrayOutputStream();
				DataOutputStream out = new DataOutputStream(reply);
				out.writeInt(in.readInt());
				out.write(answer(in));
				StandInServer.reply(exchange, 200, reply.toByteArray());
			}
		});
		try {
			listen(new ServerSocket(0, 50, InetAddress.getLoopbackAddress()));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** Frames as Request.writeTo writes them; each reply is an int key, a short length and the body. */
	private static void listen(final ServerSocket serverSocket) {
		socketPort = serverSocket.getLocalPort();
		Thread accept = new Thread(new Runnable() {
			@Override
			public void run() {
				while (true) {
					try {
						serve(serverSocket.accept());
					} catch (IOException e) {
						return;
					}
				}
			}
		});
		accept.setDaemon(true);
		accept.start();
	}

	private static void serve(final Socket socket) {
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					DataInputStream in = new DataInputStream(socket.getInputStream());
					DataOutputStream out = new DataOutputStream(socket.getOutputStream());
					while (true) {
						int key = in.readInt();
						int len = in.readShort();
						int sessionLen = in.readByte();
						byte[] body = new byte[len - 1 - sessionLen * 2];
						in.skipBytes(sessionLen * 2);
						in.readFully(body);
						byte[] reply = answer(new DataInputStream(new ByteArrayInputStream(body)));
						out.writeInt(key);
						out.writeShort(reply.length);
						out.write(reply);
						out.flush();
					}
				} catch (IOException e) {
					// the client went away
				}
			}
		});
		t.setDaemon(true);
		t.start();
	}

	/**
	 * The login ack: protocol ID, result (1 accepted), user id, session and a message.
	 */
	static byte[] answer(DataInputStream in) throws IOException {
		if (in.readUnsignedByte() != LOGIN) {
			throw new IOException("not a login request");
		}
		String account = readUTF(in);
		String pass = readUTF(in);
		readUTF(in);
		int rand = in.readInt();
		String security = readUTF(in);
		String[] accounts = System.getProperty("standin.accounts", "test_user:PASSWORD_PLACEHOLDER").split(",");
		long uid = 0;
		String msg;
		if (!md5(account + pass + rand + SALT).equals(security)) {
			msg = "security check failed";
		} else {
			msg = "wrong account or password";
			for (int i = 0; i < accounts.length; i++) {
				if (accounts[i].equals(account + ":" + pass)) {
					uid = 10001 + i;
					msg = "ok";
				}
			}
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(LOGIN);
		out.writeByte(uid > 0 ? 1 : 0);
		out.writeLong(uid);
		writeUTF(out, uid > 0 ? UUID.randomUUID().toString() : "");
		writeUTF(out, msg);
		return bytes.toByteArray();
	}

	private static String readUTF(DataInputStream in) throws IOException {
		char[] chars = new char[in.readShort()];
		for (int i = 0; i < chars.length; i++) {
			chars[i] = in.readChar();
		}
		return new String(chars);
	}

	private static void writeUTF(DataOutputStream out, String s) throws IOException {
		out.writeShort(s.length());
		out.writeChars(s);
	}

	private static String md5(String s) throws IOException {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IOException(e);
		}
	}
}
