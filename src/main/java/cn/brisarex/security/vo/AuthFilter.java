/*
 * Query criteria for permission searches: page number and size, plus optional menu, module and
 * name filters, all nullable. The tests set only the name when calling searchAll, and add page 1
 * with size 10 when calling the paged search.
 */
package cn.brisarex.security.vo;

import java.io.Serializable;

/**
 * &nbsp;功能权限的查询条件
 */
public class AuthFilter implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 页号 */
	private Integer pageNo;

	/** 每页记录数 */
	private Integer pageSize;

	/** 菜单ID */
	private Integer menuId;

	/** 模块ID */
	private Integer moduId;

	/** 权限名称 */
	private String name;

	public Integer getPageNo() {
		return pageNo;
	}

	public void setPageNo(Integer pageNo) {
		this.pageNo = pageNo;
	}

	/**
	 * A nullable Integer; code that unboxes it for paging throws if it was never set.
	 */
	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public Integer getMenuId() {
		return menuId;
	}

	public void setMenuId(Integer menuId) {
		this.menuId = menuId;
	}

	public Integer getModuId() {
		return moduId;
	}

	public void setModuId(Integer moduId) {
		this.moduId = moduId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
