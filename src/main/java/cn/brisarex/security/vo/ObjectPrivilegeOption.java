/*
 * One named option belonging to a data privilege: its own ID, the owning privilege's ID, and a
 * name and value held as strings. An option links to its privilege only through objectPrivilegeId.
 * The value keeps whatever text was set, so a numeric option must be parsed by whoever reads it.
 */
package cn.brisarex.security.vo;

import java.io.Serializable;

/**
 * &nbsp;数据权限的选项
 */
public class ObjectPrivilegeOption implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 选项ID */
	private Integer objectPrivilegeOptionId;

	/** 所属数据权限ID */
	private Integer objectPrivilegeId;

	/** 选项名 */
	private String optionName;

	/** 选项值 */
	private String optionValue;

	public Integer getObjectPrivilegeOptionId() {
		return objectPrivilegeOptionId;
	}

	public void setObjectPrivilegeOptionId(Integer objectPrivilegeOptionId) {
		this.objectPrivilegeOptionId = objectPrivilegeOptionId;
	}

	public Integer getObjectPrivilegeId() {
		return objectPrivilegeId;
	}

	public void setObjectPrivilegeId(Integer objectPrivilegeId) {
		this.objectPrivilegeId = objectPrivilegeId;
	}

	public String getOptionName() {
		return optionName;
	}

	public void setOptionName(String optionName) {
		this.optionName = optionName;
	}

	/**
	 * Returned as stored text; nothing here converts or validates it.
	 */
	public String getOptionValue() {
		return optionValue;
	}

	public void setOptionValue(String optionValue) {
		this.optionValue = optionValue;
	}
}
