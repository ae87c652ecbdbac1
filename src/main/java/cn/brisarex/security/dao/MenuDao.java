package cn.brisarex.security.dao;

import cn.bc.common.support.page.Page;
import cn.brisarex.security.po.Menus;
import cn.brisarex.security.vo.MenuFilter;

import java.util.List;
import java.util.Set;

/**
 * Title:菜单Dao层<br>
 * 
 */
public interface MenuDao {
	/**
	 * 新建菜单
	 * @param menu
	 */
	public void saveMenu(Menus menu) throws Exception;

	/**
	 * 更新菜单(更新所有字段)
	 * @param menu
	 * @return 1:更新成功 0:未更新操作
	 */
	public int updateMenu(Menus menu) throws Exception;

	/**
	 * 删除菜单(只支持按整个persiste)
	 * @param menu
	 * @return 1:删除成功 0:未删除操作
	 */
	public int deleteMenu(Menus menu) throws Exception;

	/**
	 * 删除菜单(按ID删除)
	 * @param menuId
	 * @return 1:删除成功 0:未删除操作
	 */
	public int deleteMenuByMenuId(Integer menuId) throws Exception;

	/**
	 * 按ID加载菜单
	 * 
	 * @param menuId :菜单的ID
	 * @return 菜单
	 */
	public Menus loadMenuByMenuId(Integer menuId) throws Exception;

	/**
	 * 查询菜单
	 * 
	 * @param filter :菜单的查询条件.
	 * @return 查询到的菜单 
	 */
	public Page search(MenuFilter filter) throws Exception;

	/**
	 * 查询所有菜单列表
	 * 
	 * @param filter :菜单的查询条件.
	 * @return 查询到的菜单 
	 */
	public List<Menus> searchMenuList(MenuFilter filter) throws Exception;

	/**
	 * Takes Long ids, while the other menu methods use Integer, so callers must convert. As a Set,
	 * duplicate ids are looked up only once.
	 */
	public List<Menus> findByMenuId(final Set<Long> menuIds) throws Exception;
}
