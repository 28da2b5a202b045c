/*
 * Entity for a registered client application. Authorization checks its appid and secret, codeUrl
 * is where issued codes are posted, and domains lists the origins that redirects may target.
 */
package com.yn.bbc.server.oauth.api.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

/**
 * 接入的客户端应用
 */
public class User implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;

	private String appid;

	private String secret;

	/**
	 * Base address of the client; in the tests it points at a server that answers
	 * /admin/setCode.do and receives each code.
	 */
	private String codeUrl;

	/**
	 * An update keeps this value unchanged while setting modifyTime, as the update test checks.
	 */
	private Date createTime;

	private Date modifyTime;

	/**
	 * Deleting the user removes these domain rows as well, as the delete test checks.
	 */
	private Set<Domain> domains;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getSecret() {
		return secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	public String getCodeUrl() {
		return codeUrl;
	}

	public void setCodeUrl(String codeUrl) {
		this.codeUrl = codeUrl;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	public Set<Domain> getDomains() {
		return domains;
	}

	public void setDomains(Set<Domain> domains) {
		this.domains = domains;
	}
}
