package cn.brisarex.security.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <b>资源对象特权</b><br>
 * 
 * 
 */
public class ObjectPrivilege implements Serializable {
	/**
	 * No serialVersionUID is declared, so the JVM derives one from the fields. Every stored option
	 * is serialized with the privilege.
	 */
	private Integer objectPrivilegeId;
	private String grantee;
	private String granteeType;
	private String objectType;
	private String objectId;
	private String objectName;

	private String createBy;

	private String grantor;
	private String grantableFlag;

	private String recursiveFlag;

	/**
	 * Stays null until addOption or the setter runs, so its getter can return null.
	 */
	private List objectPrivilegeOptionList = null;

	/**
	 * Creates the list on first use and never checks names, so adding a name twice keeps both
	 * entries and lookups return the first.
	 */
	public void addOption(String optionName, String optionValue) {
		if (objectPrivilegeOptionList == null) {
			objectPrivilegeOptionList = new ArrayList();
		}
		ObjectPrivilegeOption objectPrivilegeOption = new ObjectPrivilegeOption();
		objectPrivilegeOption.setOptionName(optionName);
		objectPrivilegeOption.setOptionValue(optionValue);
		objectPrivilegeOptionList.add(objectPrivilegeOption);
	}

	/**
	 * 获得某一选项的值
	 * 
	 * @param optionName
	 * @return 选项的值，未找到时为 null
	 */
	public String getOptionValue(String optionName) {
		// Returns null when the list is null or empty, when no name matches, or when the match
		// holds a null value, and these cases look the same.
		String retStr = null;
		for (int i = 0; (objectPrivilegeOptionList != null) && (i < objectPrivilegeOptionList.size()); i++) {
			ObjectPrivilegeOption objectPrivilegeOption = (ObjectPrivilegeOption) objectPrivilegeOptionList
					.get(i);
			// Each stored option needs a non-null name, since equals is called on it. A null
			// argument matches nothing.
			if (objectPrivilegeOption.getOptionName().equals(optionName)) {
				retStr = objectPrivilegeOption.getOptionValue();
				break;
			}
		}
		return retStr;
	}

	/**
	 * @return Returns the objectPrivilegeOptionList.
	 */
	public List getObjectPrivilegeOptionList() {
		return objectPrivilegeOptionList;
	}

	/**
	 * @param objectPrivilegeOptionList
	 *            The objectPrivilegeOptionList to set.
	 */
	public void setObjectPrivilegeOptionList(List objectPrivilegeOptionList) {
		// Keeps the caller's list, and addOption then appends to it. Any element that is not an
		// ObjectPrivilegeOption makes getOptionValue throw ClassCastException.
		this.objectPrivilegeOptionList = objectPrivilegeOptionList;
	}

	/**
	 * @return Returns the createBy.
	 */
	public String getCreateBy() {
		return createBy;
	}

	/**
	 * @param createBy
	 *            The createBy to set.
	 */
	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	/**
	 * @return Returns the grantee.
	 */
	public String getGrantee() {
		return grantee;
	}

	/**
	 * @param grantee
	 *            The grantee to set.
	 */
	public void setGrantee(String grantee) {
		this.grantee = grantee;
	}

	/**
	 * @return Returns the objectId.
	 */
	public String getObjectId() {
		return objectId;
	}

	/**
	 * @param objectId
	 *            The objectId to set.
	 */
	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	/**
	 * @return Returns the objectPrivilegeId.
	 */
	public Integer getObjectPrivilegeId() {
		return objectPrivilegeId;
	}

	/**
	 * @param objectPrivilegeId
	 *            The objectPrivilegeId to set.
	 */
	public void setObjectPrivilegeId(Integer objectPrivilegeId) {
		this.objectPrivilegeId = objectPrivilegeId;
	}

	/**
	 * @return Returns the objectType.
	 */
	public String getObjectType() {
		return objectType;
	}

	/**
	 * @param objectType
	 *            The objectType to set.
	 */
	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	/**
	 * @return Returns the granteeType.
	 */
	public String getGranteeType() {
		return granteeType;
	}

	/**
	 * @param granteeType
	 *            The granteeType to set.
	 */
	public void setGranteeType(String granteeType) {
		this.granteeType = granteeType;
	}

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	/**
	 * @return Returns the grantableFlag.
	 */
	public String getGrantableFlag() {
		return grantableFlag;
	}

	/**
	 * @param grantableFlag
	 *            The grantableFlag to set.
	 */
	public void setGrantableFlag(String grantableFlag) {
		this.grantableFlag = grantableFlag;
	}

	/**
	 * @return Returns the grantor.
	 */
	public String getGrantor() {
		return grantor;
	}

	/**
	 * @param grantor
	 *            The grantor to set.
	 */
	public void setGrantor(String grantor) {
		this.grantor = grantor;
	}

	public String getRecursiveFlag() {
		return recursiveFlag;
	}

	public void setRecursiveFlag(String recursiveFlag) {
		this.recursiveFlag = recursiveFlag;
	}
}
