/*
 * Plain serializable bean for one stored function-permission row. It holds the permission's name,
 * the object and method it covers, its URL and remark, and the module and menu it belongs to by ID
 * only. It has no logic: every field is a nullable wrapper or String set and read through its
 * accessor pair, so an unset ID stays null rather than zero.
 */
package cn.brisarex.security.po;

import java.io.Serializable;

/**
 * &nbsp;功能权限实体类
 */
public class Auths implements Serializable {
	/**
	 * Kept fixed so serialized instances still deserialize after compatible field edits; changing
	 * it makes copies serialized before the change unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/** 功能权限ID */
	private Integer authId;

	/** 权限名称 */
	private String authName;

	/** 对象名 */
	private String objectName;

	/** 方法名 */
	private String methodName;

	/** 备注 */
	private String remark;

	/** 所属模块ID */
	private Integer moduId;

	/** 对应菜单ID */
	private Integer menuId;

	/** 权限操作URL */
	private String url;

	public Integer getAuthId() {
		return authId;
	}

	public void setAuthId(Integer authId) {
		this.authId = authId;
	}

	public String getAuthName() {
		return authName;
	}

	public void setAuthName(String authName) {
		this.authName = authName;
	}

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Integer getModuId() {
		return moduId;
	}

	public void setModuId(Integer moduId) {
		this.moduId = moduId;
	}

	public Integer getMenuId() {
		return menuId;
	}

	public void setMenuId(Integer menuId) {
		this.menuId = menuId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
