/*
 * Criteria for module searches: a name plus page number and size. The tests set only the name for
 * searchAll and add page 1 with size 10 for the paged search.
 */
package cn.brisarex.security.vo;

import java.io.Serializable;

/**
 * &nbsp;模块的查询条件
 */
public class ModuFilter implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 页号 */
	private Integer pageNo;

	/** 每页记录数 */
	private Integer pageSize;

	/** 模块名称 */
	private String name;

	public Integer getPageNo() {
		return pageNo;
	}

	public void setPageNo(Integer pageNo) {
		this.pageNo = pageNo;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
