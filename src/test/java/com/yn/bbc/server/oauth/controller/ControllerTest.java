package com.yn.bbc.server.oauth.controller;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import com.sun.net.httpserver.HttpServer;
import com.yn.bbc.server.oauth.api.UserService;
import com.yn.bbc.server.oauth.api.dto.BasePageRequestDTO;
import com.yn.bbc.server.oauth.api.dto.BasePageResponseDTO;
import com.yn.bbc.server.oauth.api.entity.User;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StreamUtils;

/**
 * Each test starts from empty tables in a transaction that is rolled back; an HTTP
 * server inside the test stands in for the client application.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
@Transactional
public class ControllerTest {

	/**
	 * Started once and shared by all tests; its port becomes each saved codeUrl.
	 */
	static HttpServer client;

	/**
	 * Volatile because the server's handler thread writes it and the test thread reads it.
	 */
	static volatile String received;

	/**
	 * The reply the client sends back; a test sets it before authorizing to make the code hand-off
	 * succeed or fail.
	 */
	static String answer;

	@Autowired
	MockMvc mvc;

	@Autowired
	UserService userService;

	@Autowired
	JdbcTemplate jdbc;

	@BeforeClass
	public static void startClient() throws Exception {
		// Port 0 picks a free port; backlog 0 means the system default.
		client = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		client.createContext("/admin/setCode.do", exchange -> {
			// substring(5) strips the code= prefix, leaving the value as sent.
			received = StreamUtils.copyToString(exchange.getRequestBody(), StandardCharsets.UTF_8).substring(5);
			// The length passed equals the byte count only because both replies used, success and
			// fail, are ASCII.
			exchange.sendResponseHeaders(200, answer.length());
			exchange.getResponseBody().write(answer.getBytes(StandardCharsets.UTF_8));
			exchange.close();
		});
		client.start();
	}

	@Before
	public void emptyTables() {
		// Domain rows go first because they reference users.
		jdbc.execute("DELETE FROM domain");
		jdbc.execute("DELETE FROM user");
		received = null;
		answer = "success";
	}

	void save(String appid) throws Exception {
		// After saving, the controller renders the form view again.
		mvc.perform(post("/user/save").param("appid", appid).param("secret", "s")
				.param("codeUrl", "http://localhost:" + client.getAddress().getPort())
				.param("domain", "http://localhost:8092")).andExpect(view().name("oauth/user/save"));
	}

	ResultActions authorize(String secret, String redirectUrl) throws Exception {
		// Always asks for appid a, the client that save registers.
		return mvc.perform(get("/oauth/authorize.do").param("appid", "a").param("secret", secret)
				.param("redirect_url", redirectUrl));
	}

	@Test
	public void saveStoresClientAndDomain() throws Exception {
		save("a");
		User user = userService.findByAppid("a");
		assertEquals("http://localhost:" + client.getAddress().getPort(), user.getCodeUrl());
		assertEquals("http://localhost:8092", user.getDomains().iterator().next().getName());
	}

	@Test
	public void updateKeepsIdAndCreateTime() throws Exception {
		save("a");
		User saved = userService.findByAppid("a");
		mvc.perform(post("/user/update").param("appid", "a").param("secret", "t").param("codeUrl", "http://e"))
				.andExpect(view().name("oauth/user/save"));
		User updated = userService.findById(saved.getId());
		assertEquals("t", updated.getSecret());
		assertEquals("http://e", updated.getCodeUrl());
		assertEquals(saved.getCreateTime(), updated.getCreateTime());
		assertNotNull(updated.getModifyTime());
	}

	@Test
	public void listShowsFirstPageAndServicePagesOnRequest() throws Exception {
		for (int i = 0; i < 6; i++) {
			save("a" + i);
		}
		// Without paging parameters, the list shows only the first five users, in the order they
		// were saved.
		mvc.perform(get("/user/list")).andExpect(jsonPath("$.length()").value(5))
				.andExpect(jsonPath("$[4].appid").value("a4"));
		BasePageRequestDTO request = new BasePageRequestDTO();
		assertEquals(6, userService.listUserPage(request).getResult().getValues().size());
		request.setPageSize(4);
		// Page 2 of size 4 over six rows holds a4 and a5: 2 values, total 6, and 6/4 rounded up
		// gives 2 pages.
		request.setCurrentPage(2);
		BasePageResponseDTO<User> page = userService.listUserPage(request).getResult();
		assertEquals("a5", page.getValues().get(1).getAppid());
		assertEquals(2, page.getValues().size());
		assertEquals(Long.valueOf(6), page.getTotal());
		assertEquals(Integer.valueOf(2), page.getPages());
	}

	@Test
	public void deleteRemovesClientAndDomains() throws Exception {
		save("a");
		userService.delete(userService.findByAppid("a").getId());
		assertNull(userService.findByAppid("a"));
		// No domain rows remain, so deleting a user also removes its domains.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT COUNT(*) FROM domain", Integer.class));
	}

	@Test
	public void authorizeSendsCodeAndRedirects() throws Exception {
		save("a");
		String url = authorize("s", "http://localhost:8092/cb").andExpect(status().isFound()).andReturn()
				.getResponse().getRedirectedUrl();
		assertEquals(16, received.length());
		assertEquals("http://localhost:8092/cb?appid=a&code=" + received, url);
	}

	@Test
	public void authorizeRefuses() throws Exception {
		save("a");
		// A wrong secret, or a redirect to a host outside the registered domain, renders the
		// authorize page without contacting the client.
		authorize("wrong", "http://localhost:8092/cb").andExpect(view().name("oauth/oauth/authorize"));
		authorize("s", "http://other:8092/cb").andExpect(view().name("oauth/oauth/authorize"));
		assertNull(received);
		// When the client replies with anything other than success, the code is still posted, but
		// the authorize page is shown instead of a redirect.
		answer = "fail";
		authorize("s", "http://localhost:8092/cb").andExpect(view().name("oauth/oauth/authorize"));
		assertEquals(16, received.length());
	}
}
