/*
 * Carries the criteria for a module-group query: two paging values plus optional group name, id,
 * code, description, input time and view order. Each getter returns exactly what its setter
 * stored, with no validation, defaults or links between fields. Every field is a reference type,
 * so a criterion that was never set reads as null.
 */
package cn.brisarex.security.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * <b>该类用于表示组的查询条件</b>
 * 
 * 
 */
public class ModuGroupFilter implements Serializable
{

    /**
     * A fixed serial version keeps serialized instances readable as long as the field set stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    
    /*
     * 分页时需要的起始记录数
     */
    private Integer pageNo;

    /*
     * 分页时每页的记录数
     */
    private Integer pageSize;
    
    /*
     * 组名称
     */
    private String name;
    
    /*
     * 组id
     */
    private Integer moduGroupId;

    /*
     * 组编码
     */
    private String  moduGroupCode;
    /*
     *  组的描述
     */
    private String  moduGroupDesc;
    /**
     *  录入时间
     */
    private Date    inputTime;
    
    /**
     *  视图顺序
     */
    private java.lang.Integer viewSeq;
    
    public Integer getModuGroupId()
    {
        return moduGroupId;
    }

    public String getModuGroupCode()
    {
        return moduGroupCode;
    }

    public String getModuGroupDesc()
    {
        return moduGroupDesc;
    }

    public Date getInputTime()
    {
        return inputTime;
    }

    public Integer getViewSeq()
    {
        return viewSeq;
    }

    public void setModuGroupId(Integer moduGroupId)
    {
        this.moduGroupId = moduGroupId;
    }

    public void setModuGroupCode(String moduGroupCode)
    {
        this.moduGroupCode = moduGroupCode;
    }

    public void setModuGroupDesc(String moduGroupDesc)
    {
        this.moduGroupDesc = moduGroupDesc;
    }

    public void setInputTime(Date inputTime)
    {
        this.inputTime = inputTime;
    }

    public void setViewSeq(Integer viewSeq)
    {
        this.viewSeq = viewSeq;
    }

    /**
     * @return Returns the name.
     */
    public String getName()
    {
        // Returns the group-name criterion, kept in a field called name rather than moduGroupName
        // as in ModuGroup.
        return name;
    }

    /**
     * @param name The name to set.
     */
    public void setName(String name)
    {
        this.name = name;
    }
    /**
     * No range check is applied here: null, zero or negative paging values pass through unchanged
     * to whatever reads them.
     */
    public Integer getPageNo()
    {
        return pageNo;
    }

    public Integer getPageSize()
    {
        return pageSize;
    }

    public void setPageNo(Integer pageNo)
    {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize)
    {
        this.pageSize = pageSize;
    }
}
