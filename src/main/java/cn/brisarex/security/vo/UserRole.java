/*
 * View-side bean linking a user to a role by their IDs, plus the link's own ID. It has no logic,
 * and no equals override.
 */
package cn.brisarex.security.vo;

import java.io.Serializable;

/**
 * &nbsp;用户角色
 */
public class UserRole implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 用户角色ID */
	private Integer userRoleId;

	/** 用户ID */
	private Integer userId;

	/** 角色ID */
	private Integer roleId;

	public Integer getUserRoleId() {
		return userRoleId;
	}

	public void setUserRoleId(Integer userRoleId) {
		this.userRoleId = userRoleId;
	}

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
