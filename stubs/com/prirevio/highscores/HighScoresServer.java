/* Stand-in for the game's high-score server (highscores.php): keeps each player's best score in memory. */
package com.prirevio.highscores;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HighScoresServer {
	/* uuid -> {name, best score1}; insertion order is the order each best was reached */
	private static final Map<String, String[]> BEST = new LinkedHashMap<String, String[]>();

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", HighScoresServer::handle);
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/highscores.php");
	}

	private static void handle(HttpExchange ex) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		byte[] out = answer(form).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		ex.sendResponseHeaders(200, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	private static synchronized String answer(Map<String, String> form) {
		String uuid = form.get("uuid");
		if ("submit".equals(form.get("cmd"))) {
			int score = Integer.parseInt(form.get("score1"));
			String[] entry = BEST.get(uuid);
			if (entry == null || score > Integer.parseInt(entry[1])) {
				BEST.remove(uuid);
				BEST.put(uuid, new String[] { form.get("name"), String.valueOf(score) });
			} else {
				entry[0] = form.get("name");
			}
		}
		List<Map.Entry<String, String[]>> sorted = new ArrayList<Map.Entry<String, String[]>>(BEST.entrySet());
		sorted.sort((a, b) -> Integer.compare(Integer.parseInt(b.getValue()[1]), Integer.parseInt(a.getValue()[1])));
		int pageSize = Integer.parseInt(form.get("page_size"));
		int from = Integer.parseInt(form.get("page")) * pageSize;
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><highscores><score_list>");
		for (int i = from; i < from + pageSize && i < sorted.size(); i++) {
			Map.Entry<String, String[]> e = sorted.get(i);
			sb.append("<score uuid=\"").append(escape(e.getKey())).append("\" name=\"").append(escape(e.getValue()[0]))
					.append("\" score1=\"").append(e.getValue()[1]).append("\"/>");
		}
		int rank = -1;
		for (int i = 0; i < sorted.size(); i++) {
			if (sorted.get(i).getKey().equals(uuid)) {
				rank = i;
			}
		}
		String[] own = BEST.get(uuid);
		sb.append("</score_list><rank value=\"").append(rank).append("\"/><max_score value=\"")
				.append(own == null ? "0" : own[1]).append("\"/></highscores>");
		return sb.toString();
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
