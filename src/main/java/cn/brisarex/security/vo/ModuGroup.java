package cn.brisarex.security.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * <b>该类用于表示组</b>
 * 
 * 
 */
public class ModuGroup implements Serializable
{

	/**
	 * Fixed so serialized copies stay readable after compatible field changes. Change it only when
	 * the stored form becomes incompatible.
	 */
	private static final long serialVersionUID = 1L;

	/*
	 * 组id
	 */
	private Integer moduGroupId;

	/*
	 * 组名称
	 */
	private String moduGroupName;

	/*
	 * 组编码
	 */
	private String moduGroupCode;
	/*
	 * 组的描述
	 */
	private String moduGroupDesc;
	/**
	 * 录入时间
	 */
	private Date inputTime;

	/**
	 * 视图顺序
	 */
	private java.lang.Integer viewSeq;

	/* 菜单列表 */
	private List<Menu> menuList;

	/**
	 * @return Returns the menuList.
	 */
	public List<Menu> getMenuList()
	{
		// Null until setMenuList runs. The list is shared, not copied, and its Menu elements are
		// serialized with the group.
		return menuList;
	}

	/**
	 * @param menuList
	 *            The menuList to set.
	 */
	public void setMenuList(List<Menu> menuList)
	{
		this.menuList = menuList;
	}

	/**
	 * @return Returns the moduGroupId.
	 */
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
	 * @return Returns the moduGroupName.
	 */
	public String getModuGroupName()
	{
		return moduGroupName;
	}

	/**
	 * @param moduGroupName
	 *            The moduGroupName to set.
	 */
	public void setModuGroupName(String moduGroupName)
	{
		this.moduGroupName = moduGroupName;
	}

	/**
	 * @return 返回 moduGroupCode。
	 */
	public String getModuGroupCode()
	{
		return moduGroupCode;
	}

	/**
	 * @param moduGroupCode
	 *            要设置的 moduGroupCode。
	 */
	public void setModuGroupCode(String moduGroupCode)
	{
		this.moduGroupCode = moduGroupCode;
	}

	/**
	 * @return 返回 moduGroupDesc。
	 */
	public String getModuGroupDesc()
	{
		return moduGroupDesc;
	}

	/**
	 * @param moduGroupDesc
	 *            要设置的 moduGroupDesc。
	 */
	public void setModuGroupDesc(String moduGroupDesc)
	{
		this.moduGroupDesc = moduGroupDesc;
	}

	/**
	 * Date is mutable and kept by reference, so editing the returned value changes this group.
	 */
	public Date getInputTime()
	{
		return inputTime;
	}

	public void setInputTime(Date inputTime)
	{
		this.inputTime = inputTime;
	}

	/**
	 * @return 返回 viewSeq。
	 */
	public java.lang.Integer getViewSeq()
	{
		// May be null, and unboxing it for sorting or arithmetic then throws NullPointerException.
		return viewSeq;
	}

	/**
	 * @param viewSeq
	 *            要设置的 viewSeq。
	 */
	public void setViewSeq(java.lang.Integer viewSeq)
	{
		this.viewSeq = viewSeq;
	}

}
