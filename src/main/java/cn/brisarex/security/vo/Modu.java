package cn.brisarex.security.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <b> 该类用于表示模块 </b>
 */
public class Modu implements Serializable
{
    /**
     * No serialVersionUID is declared, so the JVM derives one from the fields, and changing them
     * can stop older serialized copies from loading.
     */
    private Integer moduId;// 模块主键ID
    private String name;// 模块名称
    private String remark;// 备注

    /**
     * Starts empty, so getAuths stays non-null unless setAuths(null) is called. Serializing a Modu
     * also serializes every element here.
     */
    private List auths = new ArrayList();// 包含的功能

    /*
     * 该模块所属组ID
     */
    private Integer moduGroupId;

    public Integer getModuGroupId()
    {
        return moduGroupId;
    }

    /**
     * @param moduGroupId
     *            The moduGroupId to set.
     */
    public void setModuGroupId(Integer moduGroupId)
    {
        this.moduGroupId = moduGroupId;
    }

    /**
     * @return Returns the moduId.
     */
    public Integer getModuId()
    {
        return moduId;
    }

    /**
     * @param moduId
     *            The moduId to set.
     */
    public void setModuId(Integer moduId)
    {
        this.moduId = moduId;
    }

    /**
     * @return Returns the name.
     */
    public String getName()
    {
        return name;
    }

    /**
     * @param name
     *            The name to set.
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * @return Returns the remark.
     */
    public String getRemark()
    {
        return remark;
    }

    /**
     * @param remark
     *            The remark to set.
     */
    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    /**
     * @return Returns the auths.
     */
    public List getAuths()
    {
        return auths;
    }

    /**
     * @param auths
     *            The auths to set.
     */
    public void setAuths(List auths)
    {
        // Keeps the caller's list, not a copy, so later changes to it show here.
        this.auths = auths;
    }
}
