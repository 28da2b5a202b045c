/*
 * Immutable holder for one page of results plus its paging figures. The constructor sets all five
 * fields, and only getters are exposed.
 */
package com.yn.bbc.server.oauth.api.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 一页结果及其总数
 */
public class BasePageResponseDTO<T> implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer currentPage;

	private Integer pageSize;

	/**
	 * Page count: for 6 rows at 4 per page, the listing test expects 2, which is the total divided
	 * by the page size, rounded up.
	 */
	private Integer pages;

	/**
	 * Count of all matching rows, not just those in values.
	 */
	private Long total;

	private List<T> values;

	public BasePageResponseDTO(Integer currentPage, Integer pageSize, Integer pages, Long total, List<T> values) {
		this.currentPage = currentPage;
		this.pageSize = pageSize;
		this.pages = pages;
		this.total = total;
		this.values = values;
	}

	public Integer getCurrentPage() {
		return currentPage;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public Integer getPages() {
		return pages;
	}

	public Long getTotal() {
		return total;
	}

	public List<T> getValues() {
		return values;
	}
}
