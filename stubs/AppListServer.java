/*
 * Stand-in for the publisher's app-list server, which can't be had here. Run from the project
 * folder: java stubs/AppListServer.java. On port 8765 (unnamed.AppConfig), a POST to /more_apps,
 * /gift_apps or /exit_apps with pid=<package> answers {"success":1,"app_list":[...]}: the apps
 * that stubs/catalogue.tsv lists for that path (path, name, package, icon file), less the app pid.
 * GET /icons/<file> serves stubs/icons/<file>.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import static java.nio.charset.StandardCharsets.UTF_8;

public class AppListServer {

	public static void main(String[] args) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(8765), 0);
		server.createContext("/icons/", AppListServer::icon);
		for (String path : new String[] { "/more_apps", "/gift_apps", "/exit_apps" }) {
			server.createContext(path, exchange -> list(exchange, path));
		}
		server.start();
		System.out.println("App-list server on http://localhost:8765");
	}

	static void list(HttpExchange exchange, String path) throws IOException {
		String form = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), UTF_8), UTF_8);
		String pid = form.startsWith("pid=") ? form.substring(4) : "";
		String iconBase = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/icons/";
		StringBuilder apps = new StringBuilder();
		for (String line : Files.readAllLines(Paths.get("stubs", "catalogue.tsv"), UTF_8)) {
			String[] app = line.split("\t");
			if (app[0].equals(path) && !app[2].equals(pid)) {
				apps.append(apps.length() == 0 ? "" : ",").append("{\"app_name\":").append(quote(app[1]))
						.append(",\"package_name\":").append(quote(app[2]))
						.append(",\"infinity_icon\":").append(quote(iconBase + app[3])).append('}');
			}
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		send(exchange, 200, ("{\"success\":1,\"app_list\":[" + apps + "]}").getBytes(UTF_8));
	}

	static void icon(HttpExchange exchange) throws IOException {
		Path file = Paths.get("stubs", "icons").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
		boolean found = Files.isRegularFile(file);
		send(exchange, found ? 200 : 404, found ? Files.readAllBytes(file) : new byte[0]);
	}

	static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}
