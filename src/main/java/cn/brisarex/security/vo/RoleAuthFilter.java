/*
 * Criteria for role-permission lookups: by permission ID, a single role ID, a list of role IDs, or
 * a module group ID. Unlike most of the other filters, it carries no page number or size.
 */
package cn.brisarex.security.vo;

import java.io.Serializable;
import java.util.List;

/**
 * &nbsp;角色功能权限的查询条件
 */
public class RoleAuthFilter implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 功能权限ID */
	private Integer authId;

	/** 角色ID */
	private Integer roleId;

	/** 角色ID列表 */
	private List<Integer> roleIds;

	/** 模块组ID */
	private Integer moduGroupId;

	public Integer getAuthId() {
		return authId;
	}

	public void setAuthId(Integer authId) {
		this.authId = authId;
	}

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	/**
	 * The list is stored by reference, so a caller that edits it afterward changes this filter.
	 */
	public List<Integer> getRoleIds() {
		return roleIds;
	}

	public void setRoleIds(List<Integer> roleIds) {
		this.roleIds = roleIds;
	}

	public Integer getModuGroupId() {
		return moduGroupId;
	}

	public void setModuGroupId(Integer moduGroupId) {
		this.moduGroupId = moduGroupId;
	}
}
