/*
 * Holds one module group record: an id, name, code, description, entry time and display sequence,
 * each read and written through a plain getter and setter with no checks or defaults.
 */
package cn.brisarex.security.po;

import java.io.Serializable;
import java.util.Date;

/**
 * &nbsp;模块分组实体类
 * 
 */
public class ModuGroups implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across compatible changes to
     * the class.
     */
    private static final long serialVersionUID = 1L;

    /** 模块分组ID moduGroupId */
    private Integer moduGroupId;

    /** 模块分组名称 moduGroupName */
    private String moduGroupName;

    /** 模块分组编码 moduGroupCode */
    private String moduGroupCode;

    /** 模块分组描述 moduGroupDesc */
    private String moduGroupDesc;

    /** 录入时间 inputTime */
    private Date inputTime;

    /** 视图序列 viewSeq */
    private Integer viewSeq;

    /**
     * moduGroupId Getter方法
     */
    public Integer getModuGroupId() {
        return moduGroupId;
    }

    /**
     * moduGroupId Setter方法
     */
    public void setModuGroupId(Integer moduGroupId) {
        this.moduGroupId = moduGroupId;
    }

    /**
     * moduGroupName Getter方法
     */
    public String getModuGroupName() {
        return moduGroupName;
    }

    /**
     * moduGroupName Setter方法
     */
    public void setModuGroupName(String moduGroupName) {
        this.moduGroupName = moduGroupName;
    }

    /**
     * moduGroupCode Getter方法
     */
    public String getModuGroupCode() {
        return moduGroupCode;
    }

    /**
     * moduGroupCode Setter方法
     */
    public void setModuGroupCode(String moduGroupCode) {
        this.moduGroupCode = moduGroupCode;
    }

    /**
     * moduGroupDesc Getter方法
     */
    public String getModuGroupDesc() {
        return moduGroupDesc;
    }

    /**
     * moduGroupDesc Setter方法
     */
    public void setModuGroupDesc(String moduGroupDesc) {
        this.moduGroupDesc = moduGroupDesc;
    }

    /**
     * inputTime Getter方法
     */
    public Date getInputTime() {
        // Returns the stored Date reference itself, so a caller that modifies it changes this
        // entity.
        return inputTime;
    }

    /**
     * inputTime Setter方法
     */
    public void setInputTime(Date inputTime) {
        // Stores the given Date reference without copying, so later changes to that Date object
        // show through getInputTime.
        this.inputTime = inputTime;
    }

    /**
     * viewSeq Getter方法
     */
    public Integer getViewSeq() {
        return viewSeq;
    }

    /**
     * viewSeq Setter方法
     */
    public void setViewSeq(Integer viewSeq) {
        // viewSeq is an Integer, so unlike a primitive it stays null until set.
        this.viewSeq = viewSeq;
    }

}
