/*
 * Criteria for menu searches: paging, a parent ID, a name, a list of menu IDs to include and a
 * list of parent IDs to exclude. The test helper sets the name with page 1 and size 10, so a name
 * matching more than ten menus returns only the first page.
 */
package cn.brisarex.security.vo;

import java.io.Serializable;
import java.util.List;

/**
 * &nbsp;菜单的查询条件
 */
public class MenuFilter implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 页号 */
	private Integer pageNo;

	/** 每页记录数 */
	private Integer pageSize;

	/** 父菜单ID */
	private Long parentId;

	/** 菜单名称 */
	private String name;

	/** 菜单ID列表 */
	private List<Integer> menuIds;

	/** 排除的父菜单ID列表 */
	private List<Integer> excludeParentIds;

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

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The list is stored by reference, so later edits to the caller's list change this filter.
	 */
	public List<Integer> getMenuIds() {
		return menuIds;
	}

	public void setMenuIds(List<Integer> menuIds) {
		this.menuIds = menuIds;
	}

	/**
	 * Holds Integer values while parentId is a Long, so Integer 1 and Long 1 are not equal under
	 * equals when the two are compared.
	 */
	public List<Integer> getExcludeParentIds() {
		return excludeParentIds;
	}

	public void setExcludeParentIds(List<Integer> excludeParentIds) {
		this.excludeParentIds = excludeParentIds;
	}
}
