/*
 * Criteria for searching data privileges: page number and size, plus the grantee and object type
 * as strings. These are the same two strings the test base passes, with an object ID, when it
 * grants a privilege.
 */
package cn.brisarex.security.vo;

import java.io.Serializable;

/**
 * &nbsp;数据权限的查询条件
 */
public class ObjectPrivilegeFilter implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 页号 */
	private Integer pageNo;

	/** 每页记录数 */
	private Integer pageSize;

	/** 接受权限者 */
	private String grantee;

	/** 对象类型 */
	private String objectType;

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

	/**
	 * A plain String with no normalization, so matching depends on the exact text supplied.
	 */
	public String getGrantee() {
		return grantee;
	}

	public void setGrantee(String grantee) {
		this.grantee = grantee;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}
}
