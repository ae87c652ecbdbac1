/*
 * Plain serializable bean for one stored module row: name, remark and the module group it belongs
 * to, held by ID. It has no logic, and every field is nullable.
 */
package cn.brisarex.security.po;

import java.io.Serializable;

/**
 * &nbsp;模块实体类
 */
public class Modus implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 模块ID */
	private Integer moduId;

	/** 模块名称 */
	private String name;

	/** 备注 */
	private String remark;

	/** 所属模块组ID */
	private Integer moduGroupId;

	public Integer getModuId() {
		return moduId;
	}

	public void setModuId(Integer moduId) {
		this.moduId = moduId;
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
	 * Only the group's ID is kept; null means no group was set.
	 */
	public Integer getModuGroupId() {
		return moduGroupId;
	}

	public void setModuGroupId(Integer moduGroupId) {
		this.moduGroupId = moduGroupId;
	}
}
