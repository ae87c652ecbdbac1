/*
 * Reads and writes menu records through MenuDao, converting between Menus records and Menu value
 * objects. It also builds a two-level menu tree: the parents of a set of menus, each holding its
 * loaded children. searchMenuTree relies on searchParentList to find those parents.
 */
package cn.brisarex.security.service.impl;

import cn.bc.common.support.page.Page;
import cn.bc.common.util.MyBeanUtils;
import cn.brisarex.security.dao.MenuDao;
import cn.brisarex.security.po.Menus;
import cn.brisarex.security.service.MenuService;
import cn.brisarex.security.vo.Menu;
import cn.brisarex.security.vo.MenuFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MenuServiceImpl implements MenuService {
	private MenuDao menuDao;

	public int deleteMenu(Menu menu) throws Exception {
		Menus menus = new Menus();
		MyBeanUtils.copyProperties( menus, menu );
		return menuDao.deleteMenu( menus );
	}

	public int deleteMenuByMenuId(Integer menuId) throws Exception {
		return menuDao.deleteMenuByMenuId( menuId );
	}

	public Menu loadMenuByMenuId(Integer menuId) throws Exception {
		Menu  menu = new Menu();
		MyBeanUtils.copyProperties( menu, menuDao.loadMenuByMenuId( menuId ));
		return menu;
	}

	public void saveMenu(Menu menu) throws Exception {
		Menus menus = new Menus();
		MyBeanUtils.copyProperties( menus, menu );
		menuDao.saveMenu( menus );
	}

	public Page search(MenuFilter filter) throws Exception {
		Page page = menuDao.search( filter );
		List<Menus> list = (List<Menus>)page.getResult();
		list = MyBeanUtils.copyList( list, Menu.class);
		page.setData(list);
		return page;
	}

	/**
	 * Deduplicates the ids, loads those menus, loads their parents, and attaches each menu to its
	 * parent's subMenuList. For example, ids [4,4,9], where menus 4 and 9 both have parent 1,
	 * return one menu 1 whose subMenuList holds menus 4 and 9 in DAO order. Only parents found by
	 * searchParentList appear in the result.
	 */
	public List<Menu> searchMenuTree(List<Integer> menuIdList) throws Exception {
		Map<String, List<Menu>> menuMap =  new HashMap<String, List<Menu>>();
		Set<Integer> menuIdSet =  new HashSet<Integer>();//用来去重复的set
		List<Menus> allMenu = new ArrayList<Menus>();//需要查询的总菜单列表
		List<Integer> menuIds = new ArrayList<Integer>();
		MenuFilter menuFilter = new MenuFilter();
		//使树形结构的菜单去重复
		for(int i=0;i <menuIdList.size(); i++){
			menuIdSet.add(menuIdList.get(i));
		}
		for(Integer id :menuIdSet){
			menuIds.add(id);
		}
		menuFilter.setMenuIds(menuIds);
		allMenu = menuDao.searchMenuList(menuFilter);
		//加载父菜单列表
		List<Menus> parentMenusList = searchParentList(allMenu);
		List<Menu> parentMenuList = MyBeanUtils.copyList( parentMenusList, Menu.class);
		//创建树形结构的菜单表
		for(int i=0 ;i < parentMenuList.size(); i++){
			List<Menu> tempMenuList = new ArrayList<Menu>(); //用来存放子菜单列表
			// Map keys are the id as text, so a parent id and a menu id match by value, e.g. both
			// give "12", whatever boxed number type each uses.
			menuMap.put(""+parentMenuList.get(i).getMenuId(), tempMenuList);
		}
		for(Menus menus :allMenu){
			Menu menu = new Menu();
			MyBeanUtils.copyProperties(menu, menus);
			// Menus with no parent or with parent -1 are left out of every child list.
			if(menu.getParentId()!=null&&(menu.getParentId().intValue()!=-1)){
				List<Menu> subMenuList = menuMap.get(""+menu.getParentId());
				if(subMenuList==null){//判断从数据库取出的父菜单是否存在，不存在就新建列表
					subMenuList = new ArrayList<Menu>();
				}
				subMenuList.add(menu);
				menuMap.put(""+menu.getParentId(), subMenuList);
			}
		}
		// Each parent receives its list; a parent with no loaded children keeps the empty list
		// created above.
		for(Menu menu :parentMenuList){
			List<Menu> tempMenuList = menuMap.get(""+menu.getMenuId());
	menu.setSubMenuList(tempMenuList);
		}
		return parentMenuList;
	}

	public int updateMenu(Menu menu) throws Exception {
		Menus menus = new Menus();
		MyBeanUtils.copyProperties(menus,  menu );
		return menuDao.updateMenu(menus);
	}

	public MenuDao getMenuDao() {
		return menuDao;
	}

	public void setMenuDao(MenuDao menuDao) {
		this.menuDao = menuDao;
	}
	
	/**
	 * Gathers the distinct parent ids of the given menus and loads them in one DAO call. A null or
	 * empty list returns an empty list without querying.
	 */
	public List<Menus> searchParentList(List<Menus> menuList) throws Exception {
		List<Menus> parentList = new ArrayList<Menus>();
		if(menuList!=null&&menuList.size()>0){
			Set<Long> parentIdSet = new HashSet<Long>();
			for(int i=0; i < menuList.size(); i++){
				parentIdSet.add(menuList.get(i).getParentId());
			}
			parentList = menuDao.findByMenuId(parentIdSet);
			return parentList;
		}
		return parentList;
	}
}
