/*
 * View-side permission bean. It has the stored permission's fields plus a contained flag that
 * marks whether a given role holds this permission. Identity rests on authId alone. Because equals
 * and hashCode use only the ID, a permission from one list can be found with contains, or in a
 * HashSet, within a list loaded separately, whatever its name or flag.
 */
package cn.brisarex.security.vo;

import java.io.Serializable;

/**
 * &nbsp;功能权限
 */
public class Auth implements Serializable {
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

	/** 角色是否拥有此权限 */
	private boolean contained;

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

	/**
	 * A primitive, so it reads false until it is explicitly set.
	 */
	public boolean isContained() {
		return contained;
	}

	public void setContained(boolean contained) {
		this.contained = contained;
	}

	/**
	 * 按功能权限ID判断相等，便于在分别加载的列表间比较
	 */
	@Override
	public boolean equals(Object obj) {
		// instanceof is false for null, so equals(null) returns false without a separate check.
		if (!(obj instanceof Auth)) {
			return false;
		}
		Auth that = (Auth) obj;
		// With a null authId this returns false for every argument, so unsaved instances never
		// match in contains or remove.
		return authId != null && authId.equals(that.authId);
	}

	@Override
	public int hashCode() {
		// A null ID hashes to 0, and equal IDs give equal hashes, consistent with equals.
		return authId == null ? 0 : authId.hashCode();
	}
}
