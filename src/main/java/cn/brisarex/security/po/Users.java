/*
 * Plain serializable bean for one stored user account row. It holds the login name, the stored
 * password digest, contact details, the status and type codes, and the creator. It also keeps the
 * expiry and login-IP restriction settings, along with the latest access IP and time. Nothing here
 * checks the flags, dates or codes: each value is stored and returned as given, and every field is
 * nullable.
 */
package cn.brisarex.security.po;

import java.io.Serializable;
import java.util.Date;

/**
 * &nbsp;用户实体类
 */
public class Users implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 用户ID */
	private Integer userId;

	/** 登录名 */
	private String loginid;

	/** 密码(MD5) */
	private String password;

	/** 姓名 */
	private String name;

	/** 邮箱 */
	private String email;

	/** 手机 */
	private String mobile;

	/** 描述 */
	private String remark;

	/** 状态 1:激活 2:锁定 */
	private Integer status;

	/** 用户类型 0:系统管理员 */
	private Integer userType;

	/** 创建人ID */
	private Integer createBy;

	/** 创建时间 */
	private Date createDate;

	/** 过期限制标志 y:限制 */
	private String expireLimitFlag;

	/** 过期日期 */
	private Date expireDate;

	/** 登录IP限制标志 y:限制 */
	private String ipLimitFlag;

	/** 允许登录的IP */
	private String ipEnable;

	/** 最近访问IP */
	private String latestAccessIp;

	/** 最近访问时间 */
	private Date latestAccessTime;

	/** 人员ID */
	private String personId;

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getLoginid() {
		return loginid;
	}

	public void setLoginid(String loginid) {
		this.loginid = loginid;
	}

	public String getPassword() {
		return password;
	}

	/**
	 * Stores the value exactly as passed; no hashing happens here, so callers must hand in the
	 * digest, not the plain text.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * A wrapper Integer: comparing two of these with == compares references, so use equals or
	 * intValue().
	 */
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getUserType() {
		return userType;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
	}

	public Integer getCreateBy() {
		return createBy;
	}

	public void setCreateBy(Integer createBy) {
		this.createBy = createBy;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	/**
	 * Held as a String, so a check with equals is case-sensitive: "Y" does not match "y".
	 */
	public String getExpireLimitFlag() {
		return expireLimitFlag;
	}

	public void setExpireLimitFlag(String expireLimitFlag) {
		this.expireLimitFlag = expireLimitFlag;
	}

	/**
	 * Returns the Date object itself, not a copy, so calling setTime on the result changes this
	 * bean's value; the same holds for the other Date fields.
	 */
	public Date getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(Date expireDate) {
		this.expireDate = expireDate;
	}

	public String getIpLimitFlag() {
		return ipLimitFlag;
	}

	public void setIpLimitFlag(String ipLimitFlag) {
		this.ipLimitFlag = ipLimitFlag;
	}

	/**
	 * Held as a single String; any list format inside it is up to the code that reads it.
	 */
	public String getIpEnable() {
		return ipEnable;
	}

	public void setIpEnable(String ipEnable) {
		this.ipEnable = ipEnable;
	}

	/**
	 * Together with the latest access time, this records only the most recent visit; the earlier
	 * one is overwritten when the setter is called again.
	 */
	public String getLatestAccessIp() {
		return latestAccessIp;
	}

	public void setLatestAccessIp(String latestAccessIp) {
		this.latestAccessIp = latestAccessIp;
	}

	public Date getLatestAccessTime() {
		return latestAccessTime;
	}

	public void setLatestAccessTime(Date latestAccessTime) {
		this.latestAccessTime = latestAccessTime;
	}

	public String getPersonId() {
		return personId;
	}

	public void setPersonId(String personId) {
		this.personId = personId;
	}
}
