package cn.brisarex.security.service;

import cn.bc.common.support.page.Page;
import cn.brisarex.security.po.Menus;
import cn.brisarex.security.vo.Menu;
import cn.brisarex.security.vo.MenuFilter;

import java.util.List;

/**
 * 菜单服务接口。
 * <p>
 * 菜单服务实现了针对Menu的增删改查等操作接口。
 * 
 */
public interface MenuService {

    /**
     * 保存Menu
     * 
     * @param menu
     * @throws Exception
     */
    public void saveMenu(Menu menu) throws Exception;

    /**
     * 修改Menu
     * 
     * @param menu
     * @throws Exception
     */
    public int updateMenu(Menu menu) throws Exception;

    /**
     * 删除Menu
     * 
     * @param menu
     * @throws Exception
     */
    public int deleteMenu(Menu menu) throws Exception;

    /**
     * 删除Menu
     * 
     * @param menuId
     * @throws Exception
     */
    public int deleteMenuByMenuId(Integer menuId) throws Exception;

    /**
     * 通过menuId查找Menu
     * 
     * @param menuId
     * @throws Exception
     */
    public Menu loadMenuByMenuId(Integer menuId) throws Exception;

    /**
     * 查找Menu列表
     * 
     * @param filter
     * @return
     * @throws Exception
     */
    public Page search(MenuFilter filter) throws Exception;

    /**
     * 通过集合menuId，查询详细的菜单信息
     * 
     * @param menuIds
     * @return
     * @throws Exception
     */
    public List<Menu> searchMenuTree(List<Integer> menuIds) throws Exception;

    /**
     * 查找父MenuId(或parentMenuId)为空的根节点记录,树形结构.
     * 
     * @param menusList
     * @return
     * @throws Exception
     */
    public List<Menus> searchParentList(List<Menus> menusList) throws Exception;

}
