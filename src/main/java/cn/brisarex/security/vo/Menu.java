/*
 * View-side menu bean. It has the stored menu's fields plus a list of child menus, so a menu tree
 * can be represented by nesting Menu objects. Only the parent ID links a menu upward. As in the
 * stored form, parentId is a Long and menuId an Integer.
 */
package cn.brisarex.security.vo;

import java.io.Serializable;
import java.util.List;

/**
 * &nbsp;菜单
 */
public class Menu implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 菜单ID */
	private Integer menuId;

	/** 菜单名称 */
	private String name;

	/** 备注 */
	private String remark;

	/** 链接 */
	private String url;

	/** 打开窗口 */
	private String target;

	/** 父菜单ID -1:顶级菜单 */
	private Long parentId;

	/** 图标路径 */
	private String imgPath;

	/** 显示顺序 */
	private Double seq;

	/** 子菜单 */
	private List<Menu> subMenuList;

	public Integer getMenuId() {
		return menuId;
	}

	public void setMenuId(Integer menuId) {
		this.menuId = menuId;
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

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	/**
	 * A save with parentId "-1" comes back as Long.valueOf(-1), so assertions and lookups must use
	 * Long values.
	 */
	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public Double getSeq() {
		return seq;
	}

	public void setSeq(Double seq) {
		this.seq = seq;
	}

	/**
	 * Returns the list itself, not a copy, and null until set; callers that add to it change this
	 * menu's children.
	 */
	public List<Menu> getSubMenuList() {
		return subMenuList;
	}

	public void setSubMenuList(List<Menu> subMenuList) {
		this.subMenuList = subMenuList;
	}
}
