/*
 * View-side role bean. It has the stored role's fields plus a selected marker, and its identity
 * rests on roleId only. Because equals and hashCode use just the ID, a role from a list of all
 * roles can be matched with contains against a user's roles loaded separately, even if names or
 * markers differ.
 */
package cn.brisarex.security.vo;

import java.io.Serializable;

/**
 * &nbsp;角色
 */
public class Role implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 角色ID */
	private Integer roleId;

	/** 角色名称 */
	private String name;

	/** 备注 */
	private String remark;

	/** 是否系统内置 1:内置 */
	private Integer isDefined;

	/** 是否已选 y:已选 */
	private String selected;

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Integer getIsDefined() {
		return isDefined;
	}

	public void setIsDefined(Integer isDefined) {
		this.isDefined = isDefined;
	}

	public String getSelected() {
		return selected;
	}

	/**
	 * Set for each list being shown, so the same role can be marked in one list and unmarked in
	 * another.
	 */
	public void setSelected(String selected) {
		this.selected = selected;
	}

	/**
	 * 按角色ID判断相等，便于在分别加载的列表间比较
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Role)) {
			return false;
		}
		Role that = (Role) obj;
		// With a null roleId this returns false for every argument, so unsaved roles never match
		// in contains or remove.
		return roleId != null && roleId.equals(that.roleId);
	}

	@Override
	public int hashCode() {
		// A null ID hashes to 0, and equal IDs give equal hashes, consistent with equals.
		return roleId == null ? 0 : roleId.hashCode();
	}
}
