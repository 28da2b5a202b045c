/*
 * Boots the whole application in a background thread on a free web port, then checks it over real
 * HTTP: the pages on that port and the services exported as REST on port 8888. startApp polls
 * /user/add until the server answers, so the tests start only once it is up. call sends every
 * request as GET, adding a body when one is given, typed as JSON if it starts with a brace.
 */
package com.yn.bbc.server.oauth;

import static org.junit.Assert.*;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse.BodyHandlers;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts the program as the README does, with the services exported on 8888.
 */
public class AppTest {

	/**
	 * Base URL of the web port, set once by startApp and read by both tests.
	 */
	static String web;

	@BeforeClass
	public static void startApp() throws Exception {
		int port;
		// Binding port 0 makes the OS pick a free port, which is released at once so the app can
		// bind it.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		web = "http://localhost:" + port;
		String[] args = { "--xmlpath=dubbo-provider.xml", "--server.port=" + port };
		Thread app = new Thread(() -> App.main(args));
		// Daemon, so the JVM can exit after the tests even though main keeps serving.
		app.setDaemon(true);
		app.start();
		// Up to 240 tries, 500 ms apart, is about two minutes; if the app never answers, startApp
		// returns anyway and the tests fail on their first call.
		for (int i = 0; i < 240; i++) {
			try {
				call(web + "/user/add", null);
				return;
			} catch (IOException e) {
				Thread.sleep(500);
			}
		}
	}

	static String call(String url, String body) throws Exception {
		HttpRequest request = HttpRequest.newBuilder(URI.create(url)).header("Content-Type",
				body != null && body.startsWith("{") ? "application/json" : "text/plain")
				.method("GET", body == null ? BodyPublishers.noBody() : BodyPublishers.ofString(body)).build();
		return HttpClient.newHttpClient().send(request, BodyHandlers.ofString()).body();
	}

	@Test
	public void servesOnTheGivenPort() throws Exception {
		assertTrue(call(web + "/user/add", null).contains("action=\"/user/save\""));
	}

	@Test
	public void exportsServicesOverRest() throws Exception {
		String appid = "rest" + System.nanoTime();
		// A fresh appid on each run keeps this test from matching rows left by earlier runs
		// against the same database.
		call("http://localhost:8888/user/insert", "{\"appid\":\"" + appid + "\"}");
		ObjectMapper json = new ObjectMapper();
		// The appid is also sent as the request body, and the user comes back as JSON carrying its
		// id.
		String id = json.readTree(call("http://localhost:8888/user/findByAppid/" + appid + "/", appid)).get("id")
				.asText();
		call("http://localhost:8888/domain/insert", "{\"name\":\"http://r\",\"user\":{\"id\":" + id + "}}");
		JsonNode user = json.readTree(call("http://localhost:8888/user/findById/" + id + "/", null));
		assertEquals(appid, user.get("appid").asText());
		assertEquals("http://r", user.get("domains").get(0).get("name").asText());
		call("http://localhost:8888/user/delete/" + id + "/", id);
		// After deletion, looking the user up returns an empty body.
		assertEquals("", call("http://localhost:8888/user/findById/" + id + "/", null));
	}
}
