/*
 * Plain serializable bean for one stored role row: name, remark and the built-in flag, held as a
 * nullable Integer.
 */
package cn.brisarex.security.po;

import java.io.Serializable;

/**
 * &nbsp;角色实体类
 */
public class Roles implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 角色ID */
	private Integer roleId;

	/** 角色名称 */
	private String name;

	/** 备注 */
	private String remark;

	/** 是否系统内置 1:内置 */
	private Integer isDefined;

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

	/**
	 * Returns a wrapper that may be null; unboxing it to int without a null check throws
	 * NullPointerException.
	 */
	public Integer getIsDefined() {
		return isDefined;
	}

	public void setIsDefined(Integer isDefined) {
		this.isDefined = isDefined;
	}
}
