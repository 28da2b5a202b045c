/*
 * Carries the page size and 1-based page number for a paged query; the tests show that leaving
 * both null returns every row.
 */
package com.yn.bbc.server.oauth.api.dto;

import java.io.Serializable;

/**
 * 分页请求，两项都为空时不分页
 */
public class BasePageRequestDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer pageSize;

	/**
	 * 1-based: with a page size of 4, page 2 holds the fifth and sixth rows.
	 */
	private Integer currentPage;

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public Integer getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(Integer currentPage) {
		this.currentPage = currentPage;
	}
}
