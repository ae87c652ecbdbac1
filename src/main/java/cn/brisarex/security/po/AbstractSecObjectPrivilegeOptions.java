/*
 * Holds one named option value attached to a data privilege through objectPrivilegeId. No equals
 * or hashCode is defined, so instances compare by identity.
 */
package cn.brisarex.security.po;

import java.io.Serializable;

/**
 * &nbsp;数据权限的选项表
 */
@SuppressWarnings("serial")
public abstract class AbstractSecObjectPrivilegeOptions implements Serializable {
    /**
     * Own id of the option row; the three-argument constructor leaves it null, so only
     * setObjectPrivilegeOptionId fills it.
     */
    private Integer objectPrivilegeOptionId;
    /** 外键，引用数据权限 */
    private Integer objectPrivilegeId;

    /** 选项名 */
    private String optionName;

    /** 选项值 */
    private String optionValue;

    public AbstractSecObjectPrivilegeOptions() {
    }

    /**
     * Sets the privilege link, name and value in one step, e.g. (12, name, value) for an option
     * belonging to privilege 12.
     */
    public AbstractSecObjectPrivilegeOptions(Integer objectPrivilegeId,
            String optionName, String optionValue) {
        this.objectPrivilegeId = objectPrivilegeId;
        this.optionName = optionName;
        this.optionValue = optionValue;
    }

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

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

}
