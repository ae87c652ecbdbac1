/*
 * Criteria for user-role lookups by user ID, role ID or both. Neither field is required, and there
 * is no paging.
 */
package cn.brisarex.security.vo;

import java.io.Serializable;

/**
 * &nbsp;用户角色的查询条件
 */
public class UserRoleFilter implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 用户ID */
	private Integer userId;

	/** 角色ID */
	private Integer roleId;

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}
}
