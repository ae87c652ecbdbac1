/*
 * Holds one data privilege: who receives it (grantee, granteeType), which object it covers
 * (objectType, objectId), who granted and created it, and two flags. All fields are plain values
 * set through setters with no checks, and without equals or hashCode instances compare by
 * identity.
 */
package cn.brisarex.security.po;

import java.io.Serializable;

/**
 * &nbsp;数据权限
 *
 */

@SuppressWarnings("serial")
public abstract class AbstractSecObjectPrivileges implements Serializable {
    /** 数据权限ID */
    private Integer objectPrivilegeId;

    /** 接受权限者的ID */
    private String grantee;

    /** 接收对象的类型 */
    private String granteeType;

    /** 针对对象的类型 */
    private String objectType;

    /** 针对对象的ID */
    private String objectId;

    /** 创建者ID */
    private String createBy;

    /** 是否可转让权限 */
    private String grantableFlag;

    /** 授予者ID */
    private String grantor;

    /** 是否递归授权 */
    private String recursiveFlag;

    public String getGranteeType() {
        return granteeType;
    }

    public void setGranteeType(String granteeType) {
        this.granteeType = granteeType;
    }

    /**
     * Only objectPrivilegeId is numeric; grantee, grantor, createBy and objectId are held as
     * String, so numeric ids from elsewhere must be passed as text.
     */
    public Integer getObjectPrivilegeId() {
        return objectPrivilegeId;
    }

    public void setObjectPrivilegeId(Integer objectPrivilegeId) {
        this.objectPrivilegeId = objectPrivilegeId;
    }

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

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getGrantableFlag() {
        return grantableFlag;
    }

    /**
     * Flags are stored as whatever String is given; this class defines no allowed values, so
     * callers must agree on them.
     */
    public void setGrantableFlag(String grantableFlag) {
        this.grantableFlag = grantableFlag;
    }

    public String getGrantor() {
        return grantor;
    }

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
