/*
 * View-side bean linking a role to a function permission. Like the stored form, it carries copies
 * of the permission's URL and menu ID next to the two IDs. It overrides neither equals nor
 * hashCode, so instances compare by reference.
 */
package cn.brisarex.security.vo;

import java.io.Serializable;

/**
 * &nbsp;角色功能权限
 */
public class RoleAuth implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 角色权限ID */
	private Integer roleAuthId;

	/** 角色ID */
	private Integer roleId;

	/** 功能权限ID */
	private Integer authId;

	/** 功能权限的URL，取自其功能权限 */
	private String authUrl;

	/** 功能权限对应的菜单ID，取自其功能权限 */
	private Integer menuId;

	public Integer getRoleAuthId() {
		return roleAuthId;
	}

	public void setRoleAuthId(Integer roleAuthId) {
		this.roleAuthId = roleAuthId;
	}

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	public Integer getAuthId() {
		return authId;
	}

	public void setAuthId(Integer authId) {
		this.authId = authId;
	}

	/**
	 * A copy kept on this object; it does not follow later edits to the permission.
	 */
	public String getAuthUrl() {
		return authUrl;
	}

	public void setAuthUrl(String authUrl) {
		this.authUrl = authUrl;
	}

	public Integer getMenuId() {
		return menuId;
	}

	public void setMenuId(Integer menuId) {
		this.menuId = menuId;
	}
}
