/*
 * Stand-in for the app's PHP backend, which can't be had here: a small HTTP server on
 * 127.0.0.1:8085, and an HTTPS one on 127.0.0.1:8443 for the login (the key and self-signed
 * certificate for backend.example in stubs/backend/backend.p12), that serve the data folder
 * (stubs/backend/data, or the folder given as the argument). Start it by hand, from the
 * project's folder, with: java stubs/backend/BackendServer.java [data folder]
 *
 *   GET  /Branches.php, /Providers.php, /Banners.php  branches.json, providers.json, banners.json
 *   GET  /img/NAME                                    the image NAME of the folder's img/
 *   POST /UserAuthentication.php (username, password) {"success":true,"id_usuario":..,"nombre":..}
 *        (HTTPS only)                                 for a user of users.json, else {"success":false}
 *   POST /History.php (id_usuario)                    history/ID.json, or []
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {

	public static final int PORT = 8085;

	public static final int TLS_PORT = 8443;

	private static final String KEYSTORE = "stubs/backend/backend.p12";

	private static final char[] KEYSTORE_PASSWORD = "dordeza-stand-in".toCharArray();

	private static final Pattern USER = Pattern.compile("\\{[^{}]*\\}");

	public static HttpServer start(final File data) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		server.createContext("/Branches.php", file(data, "branches.json"));
		server.createContext("/Providers.php", file(data, "providers.json"));
		server.createContext("/Banners.php", file(data, "banners.json"));
		server.createContext("/img/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				String name = new File(exchange.getRequestURI().getPath()).getName();
				send(exchange, new File(new File(data, "img"), name), "image/png");
			}
		});
		HttpsServer tls = HttpsServer.create(new InetSocketAddress("127.0.0.1", TLS_PORT), 0);
		tls.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
		tls.createContext("/UserAuthentication.php", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> form = form(exchange);
				String users = read(new File(data, "users.json"));
				String answer = "{\"success\":false}";
				Matcher user = USER.matcher(users);
				while (user.find()) {
					String entry = user.group();
					if (form.get("username") != null && form.get("username").equals(field(entry, "username"))
							&& form.get("password") != null && form.get("password").equals(field(entry, "password"))) {
						answer = "{\"success\":true,\"id_usuario\":\"" + field(entry, "id_usuario")
								+ "\",\"nombre\":\"" + field(entry, "nombre") + "\"}";
					}
				}
				send(exchange, answer.getBytes(StandardCharsets.UTF_8), "application/json");
			}
		});
		server.createContext("/History.php", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				String id = form(exchange).get("id_usuario");
				File orders = new File(new File(data, "history"), id + ".json");
				if (orders.isFile())
					send(exchange, orders, "application/json");
				else
					send(exchange, "[]".getBytes(StandardCharsets.UTF_8), "application/json");
			}
		});
		server.start();
		tls.start();
		return server;
	}

	private static SSLContext sslContext() throws IOException {
		try {
			KeyStore store = KeyStore.getInstance(new File(KEYSTORE), KEYSTORE_PASSWORD);
			KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			keys.init(store, KEYSTORE_PASSWORD);
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(keys.getKeyManagers(), null, null);
			return context;
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
	}

	private static HttpHandler file(final File data, final String name) {
		return new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				send(exchange, new File(data, name), "application/json");
			}
		};
	}

	private static String field(String json, String name) {
		Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
		return m.find() ? m.group(1) : null;
	}

	private static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	private static Map<String, String> form(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return form;
	}

	private static void send(HttpExchange exchange, File file, String type) throws IOException {
		if (file.isFile())
			send(exchange, Files.readAllBytes(file.toPath()), type);
		else
			send(exchange, 404, new byte[0], type);
	}

	private static void send(HttpExchange exchange, byte[] body, String type) throws IOException {
		send(exchange, 200, body, type);
	}

	private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		File data = new File(args.length > 0 ? args[0] : "stubs/backend/data");
		start(data);
		System.out.println("Backend stand-in on http://127.0.0.1:" + PORT + "/ and https://127.0.0.1:"
				+ TLS_PORT + "/ serving " + data.getAbsolutePath());
	}
}
