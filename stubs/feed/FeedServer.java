// Stand-in for the news feed server that the News tab URLs name, which cannot be reached here.
// It serves the app's tab JSON (GET /app/tabs/android/{tab}.json[?page=N]) from its own small
// data file, feed.json next to this file: one JSON object whose keys are the tab numbers, each
// holding an array of articles written one article per line ("1-recommend" holds tab 1's banner
// entries; {host} stands for this server, whose image paths answer 404). Pages of PAGE_SIZE
// articles are assembled by joining those lines; every page carries a next link to the
// following page on this server, and pages past the end have no articles.
// JDK only. Run from the repository root: java stubs/feed/FeedServer.java [port]
// (default 8089, 0 = any free port). Prints "listening on http://127.0.0.1:PORT" once bound.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedServer {
	static final int PAGE_SIZE = 4;
	static final Pattern TAB_PATH = Pattern.compile("/app/tabs/android/(\\d+)\\.json");
	static final Pattern GROUP_START = Pattern.compile("\\s*\"([^\"]+)\"\\s*:\\s*\\[\\s*");
	static final Pattern PAGE_PARAM = Pattern.compile("(?:^|&)page=(\\d{1,6})(?:&|$)");

	static Map<String, List<String>> feed;
	static int port;

	public static void main(String[] args) throws IOException {
		feed = load(dataFile());
		HttpServer server = HttpServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), args.length > 0 ? Integer.parseInt(args[0]) : 8089), 0);
		server.createContext("/", FeedServer::handle);
		server.start();
		port = server.getAddress().getPort();
		System.out.println("listening on http://127.0.0.1:" + port);
		System.out.flush();
	}

	static Path dataFile() {
		Path path = Path.of("stubs", "feed", "feed.json");
		return Files.exists(path) ? path : Path.of("feed.json");
	}

	// Groups the article lines of the data file under their key, in file order.
	static Map<String, List<String>> load(Path path) throws IOException {
		Map<String, List<String>> groups = new LinkedHashMap<>();
		List<String> current = null;
		for (String line : Files.readAllLines(path, StandardCharsets.UTF_8)) {
			String text = line.trim();
			Matcher start = GROUP_START.matcher(text);
			if (start.matches()) {
				current = new ArrayList<>();
				groups.put(start.group(1), current);
			} else if (text.startsWith("]")) {
				current = null;
			} else if (current != null && text.startsWith("{")) {
				current.add(text.endsWith(",") ? text.substring(0, text.length() - 1) : text);
			}
		}
		return groups;
	}

	static void handle(HttpExchange exchange) throws IOException {
		try (exchange) {
			Matcher path = TAB_PATH.matcher(exchange.getRequestURI().getPath());
			String tab = path.matches() ? path.group(1) : null;
			if (tab == null || !feed.containsKey(tab)) {
				send(exchange, 404, "{\"error\":\"not found\"}");
				return;
			}
			String query = exchange.getRequestURI().getRawQuery();
			Matcher param = PAGE_PARAM.matcher(query == null ? "" : query);
			int page = param.find() ? Math.max(1, Integer.parseInt(param.group(1))) : 1;
			List<String> articles = feed.get(tab);
			int from = Math.min((page - 1) * PAGE_SIZE, articles.size());
			int to = Math.min(from + PAGE_SIZE, articles.size());
			StringBuilder body = new StringBuilder("{\"articles\":[")
					.append(String.join(",", articles.subList(from, to))).append("]");
			List<String> recommends = feed.get(tab + "-recommend");
			if (recommends != null) {
				body.append(",\"recommend\":[").append(String.join(",", recommends)).append("]");
			}
			body.append(",\"next\":\"{host}/app/tabs/android/")
					.append(tab).append(".json?page=").append(page + 1).append("\"}");
			send(exchange, 200, body.toString().replace("{host}", "http://127.0.0.1:" + port));
		}
	}

	static void send(HttpExchange exchange, int status, String json) throws IOException {
		byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
