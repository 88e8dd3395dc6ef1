/*
 * Stand-in for the app's backend server (replacement; the real one can't be had): an HTTP server
 * on a localhost port that answers the form posts the app sends to pref "url_api", by their
 * "method" field, with {return_code, return_message, data}. It works on in-memory state seeded
 * from data.json beside it ("{base}" in that file stands for this server's own address).
 */
package com.ih.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
	/** One API method: the request's form fields in, the "data" of the answer out. */
	public interface Method {
		Object answer(Map<String, String> form) throws Exception;
	}

	/** An answer with a return_code other than "0". */
	public static class ApiError extends Exception {
		final String code;

		public ApiError(String code, String message) {
			super(message);
			this.code = code;
		}
	}

	public final JSONObject data;
	private final HttpServer http;
	private final Map<String, Method> methods = new HashMap<>();
	private final String base;
	/** sessionid to usercode, of the users logged in */
	private final Map<String, String> sessions = new HashMap<>();

	public static StubServer start() throws IOException {
		return new StubServer();
	}

	private StubServer() throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		base = "http://127.0.0.1:" + http.getAddress().getPort();
		try (InputStream in = StubServer.class.getResourceAsStream("/data.json")) {
			data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base));
		} catch (Exception e) {
			throw new IOException("data.json", e);
		}
		http.createContext("/platform/api", this::api);
		http.createContext("/files/", this::file);
		http.start();
		SysMethods.register(this);
		HomeMethods.register(this);
		AccountMethods.register(this);
		MerchantMethods.register(this);
		OrderingMethods.register(this);
		OrderMethods.register(this);
		MemberMethods.register(this);
		WalletMethods.register(this);
		MallMethods.register(this);
	}

	/** The value the app's "url_api" setting takes. */
	public String apiUrl() {
		return base + "/platform/api";
	}

	public void stop() {
		http.stop(0);
	}

	/** The user of the form's "sessionid", or the session-timeout error the app handles. */
	public JSONObject user(Map<String, String> form) throws Exception {
		String usercode = sessions.get(form.get("sessionid"));
		if (usercode == null) {
			throw new ApiError("-112004", "会话超时，请重新登录");
		}
		return findUser("usercode", usercode);
	}

	/** The seeded or registered user whose key has the value, or null. */
	public JSONObject findUser(String key, String value) throws Exception {
		JSONArray users = data.getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			if (users.getJSONObject(i).optString(key).equals(value)) {
				return users.getJSONObject(i);
			}
		}
		return null;
	}

	/** Logs the user in: a new session id. */
	public String openSession(JSONObject user) throws Exception {
		String sessionId = java.util.UUID.randomUUID().toString();
		sessions.put(sessionId, user.getString("usercode"));
		return sessionId;
	}

	public void closeSession(String sessionId) {
		sessions.remove(sessionId);
	}

	public void on(String method, Method answer) {
		methods.put(method, answer);
	}

	/** Answers another path of this server (an outside service the app posts to, e.g. an upload form). */
	void onPath(String path, com.sun.net.httpserver.HttpHandler handler) {
		http.createContext(path, handler);
	}

	private void api(HttpExchange exchange) throws IOException {
		Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		Method method = methods.get(form.get("method"));
		String code = "0", message = "";
		Object answer = "";
		try {
			if (method == null) {
				throw new ApiError("-100001", "unknown method " + form.get("method"));
			}
			answer = method.answer(form);
		} catch (ApiError e) {
			code = e.code;
			message = e.getMessage();
		} catch (Exception e) {
			code = "-1";
			message = String.valueOf(e);
		}
		send(exchange, 200, reply(code, message, answer).getBytes(StandardCharsets.UTF_8));
	}

	private static String reply(String code, String message, Object data) {
		try {
			return new JSONObject().put("return_code", code).put("return_message", message).put("data", data).toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Serves data.files: name to text content. */
	private void file(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring("/files/".length());
		JSONObject files = data.optJSONObject("files");
		if (files == null || !files.has(name)) {
			send(exchange, 404, new byte[0]);
		} else {
			send(exchange, 200, files.optString(name).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	static Map<String, String> parseForm(String body) {
		Map<String, String> form = new HashMap<>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	/** A six-digit code, as an SMS would carry it. */
	static String smsCode() {
		return String.valueOf(100000 + new java.util.Random().nextInt(900000));
	}

	static String need(Map<String, String> form, String key) throws ApiError {
		String value = form.get(key);
		if (value == null || value.isEmpty()) {
			throw new ApiError("-100002", "missing " + key);
		}
		return value;
	}

	static JSONArray array(JSONObject from, String key) throws Exception {
		JSONArray array = from.optJSONArray(key);
		if (array == null) {
			array = new JSONArray();
			from.put(key, array);
		}
		return array;
	}

	/** The object under key, made when absent. */
	static JSONObject map(JSONObject from, String key) throws Exception {
		if (!from.has(key)) {
			from.put(key, new JSONObject());
		}
		return from.getJSONObject(key);
	}

	/** The items of one page (from 1) of the list, size to a page. */
	static <T> List<T> onePage(List<T> all, int page, int size) {
		return all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
	}

	/** The number of pages of count items, size to a page: at least one. */
	static int pageTotal(int count, int size) {
		return Math.max(1, (count + size - 1) / size);
	}
}
