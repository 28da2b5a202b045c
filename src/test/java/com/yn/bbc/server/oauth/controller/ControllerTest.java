package com.yn.bbc.server.oauth.controller;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import com.yn.bbc.server.oauth.api.UserService;
import com.yn.bbc.server.oauth.api.dto.BasePageRequestDTO;
import com.yn.bbc.server.oauth.api.dto.BasePageResponseDTO;
import com.yn.bbc.server.oauth.api.entity.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.transaction.annotation.Transactional;

/**
 * Each test starts from empty tables in a transaction that is rolled back.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
@Transactional
public class ControllerTest {

	@Autowired
	MockMvc mvc;

	@Autowired
	UserService userService;

	@Autowired
	JdbcTemplate jdbc;

	@Before
	public void emptyTables() {
		jdbc.execute("DELETE FROM domain");
		jdbc.execute("DELETE FROM user");
	}

	void save(String appid) throws Exception {
		mvc.perform(post("/user/save").param("appid", appid).param("secret", "s")
				.param("codeUrl", "http://c")
				.param("domain", "http://localhost:8092")).andExpect(view().name("oauth/user/save"));
	}

	@Test
	public void saveStoresClientAndDomain() throws Exception {
		save("a");
		User user = userService.findByAppid("a");
		assertEquals("http://c", user.getCodeUrl());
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
		mvc.perform(get("/user/list")).andExpect(jsonPath("$.length()").value(5))
				.andExpect(jsonPath("$[4].appid").value("a4"));
		BasePageRequestDTO request = new BasePageRequestDTO();
		assertEquals(6, userService.listUserPage(request).getResult().getValues().size());
		request.setPageSize(4);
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
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT COUNT(*) FROM domain", Integer.class));
	}
}
