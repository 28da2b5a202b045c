/*
 * Entity for one origin that a client application may be redirected to, linked to its owning User
 * and serialized into the JSON the REST services return.
 */
package com.yn.bbc.server.oauth.api.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 客户端应用允许跳转的域名
 */
public class Domain implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;

	private String name;

	private Date createTime;

	/**
	 * When inserting through REST, the test fills in only the owner's id.
	 */
	private User user;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}
}
