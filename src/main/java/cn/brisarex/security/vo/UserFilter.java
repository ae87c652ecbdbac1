/*
 * Criteria for user searches: page number and size, status code, creator ID, login name and person
 * ID. Each is a nullable wrapper or String, so a field left unset stays null.
 */
package cn.brisarex.security.vo;

import java.io.Serializable;

/**
 * &nbsp;用户的查询条件
 */
public class UserFilter implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 页号 */
	private Integer pageNo;

	/** 每页记录数 */
	private Integer pageSize;

	/** 状态 */
	private Integer status;

	/** 创建人ID */
	private Integer createBy;

	/** 登录名 */
	private String loginid;

	/** 人员ID */
	private String personId;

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
	 * Uses the same codes as the user's status field; a null here is distinct from any code.
	 */
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getCreateBy() {
		return createBy;
	}

	public void setCreateBy(Integer createBy) {
		this.createBy = createBy;
	}

	public String getLoginid() {
		return loginid;
	}

	public void setLoginid(String loginid) {
		this.loginid = loginid;
	}

	public String getPersonId() {
		return personId;
	}

	public void setPersonId(String personId) {
		this.personId = personId;
	}
}
