/*
 * Criteria for role searches: page number and size, a name, and a list of role IDs. All fields are
 * nullable.
 */
package cn.brisarex.security.vo;

import java.io.Serializable;
import java.util.List;

/**
 * &nbsp;角色的查询条件
 */
public class RoleFilter implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 页号 */
	private Integer pageNo;

	/** 每页记录数 */
	private Integer pageSize;

	/** 角色名称 */
	private String name;

	/** 角色ID列表 */
	private List<Integer> roleIds;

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

	/**
	 * The list is stored by reference, not copied; edits made to it after setting are seen here.
	 */
	public List<Integer> getRoleIds() {
		return roleIds;
	}

	public void setRoleIds(List<Integer> roleIds) {
		this.roleIds = roleIds;
	}
}
