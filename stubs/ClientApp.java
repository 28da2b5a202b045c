/*
 * Stand-in for the client application that receives authorization codes from
 * the OAuth server: serves POST /admin/setCode.do, prints the code it received
 * and answers "success" when a code came. Run: java stubs/ClientApp.java PORT
 */
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class ClientApp {

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
		server.createContext("/admin/setCode.do", exchange -> {
			String code = "";
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			for (String pair : body.split("&")) {
				if (pair.startsWith("code=")) {
					code = URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
				}
			}
			System.out.println("code " + code);
			String answer = code.isEmpty() ? "no code" : "success";
			exchange.sendResponseHeaders(200, answer.length());
			exchange.getResponseBody().write(answer.getBytes(StandardCharsets.UTF_8));
			exchange.close();
		});
		server.start();
	}
}
