/*
 * Data access for Menus. Create, load, update and delete go to BaseHibernateDao, while three
 * methods build HQL queries. search (paged) and searchMenuList (full list) apply the same filter
 * on parentId, exact name and a list of menu ids; only search also excludes given parent ids.
 * findByMenuId loads the menus whose menuId is in a given set. All three queries sort by parentId,
 * then seq, then menuId ascending, which keeps children of one parent together in seq order.
 */
package cn.brisarex.security.dao.impl;

import cn.bc.common.dao.impl.BaseHibernateDao;
import cn.bc.common.support.page.Page;
import cn.brisarex.security.dao.MenuDao;
import cn.brisarex.security.po.Menus;
import cn.brisarex.security.vo.MenuFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

public class MenuDaoImpl extends BaseHibernateDao<Menus> implements MenuDao {

	@Override
	public int deleteMenu(Menus menus) throws Exception {
		super.remove(menus);
		return 1;
	}

	@Override
	public int deleteMenuByMenuId(Integer menuId) throws Exception {
		// Returns 1 whenever removeById returns without throwing.
		int flag = 1;
		super.removeById(menuId);
		return flag;
	}

	@Override
	public Menus loadMenuByMenuId(Integer menuId) throws Exception {
		Menus menus = (Menus) super.get(menuId);
		return menus;
	}

	@Override
	public void saveMenu(Menus menus) throws Exception {
		super.save(menus);
	}

	@Override
	public Page search(MenuFilter filter) throws Exception {

		final StringBuffer queryCondition = new StringBuffer(
				"from Menus a where 1=1");
		String orderby = " order by a.parentId,a.seq,a.menuId asc";

		Long parentId = null;
		String name = null;
		List<Integer> menuIds = null;
		List<Object> params = new ArrayList<Object>();

		parentId = filter.getParentId();
		name = filter.getName();
		menuIds = filter.getMenuIds();
		// parentId is appended as a literal value; name is the only bound parameter, so params
		// holds at most one entry.
		if (parentId != null) {
			queryCondition.append(" and a.parentId = ");
			queryCondition.append(parentId);
		}
		// Only null and the empty string skip the name filter; a whitespace-only name is still
		// matched exactly.
		if (name != null && !name.equals("")) {
			queryCondition.append(" and a.name = ?");
			params.add(name);
		}

		// Builds "(a,b,c)" by adding a comma after each id and a closing parenthesis after the
		// last; e.g. [3, 7] gives "(3,7)" and [4] gives "(4)". A null or empty list adds no
		// condition, so all menus match.
		if (menuIds != null && menuIds.size() > 0) {
			StringBuffer idsStr = new StringBuffer("(");
			for (int i = 0; i < menuIds.size(); i++) {
				if (i == menuIds.size() - 1) {
					idsStr.append(menuIds.get(menuIds.size() - 1) + ")");
				} else {
					idsStr.append(menuIds.get(i) + ",");
				}
			}
			queryCondition.append(" and a.menuId in ");
			queryCondition.append(idsStr);
		}

		// Excluded parent ids are joined with commas; e.g. {1, 2} gives "a.parentId  not in
		// (1,2)", in the collection's iteration order.
		if (filter.getExcludeParentIds() != null && filter.getExcludeParentIds().size() > 0) {
			queryCondition.append(" and a.parentId  not in (");
			queryCondition.append(StringUtils.join(filter.getExcludeParentIds().iterator(), ","));
			queryCondition.append(")");
		}
		
		String hql = queryCondition.toString() + orderby;

		return super.pagedQuery(hql, filter.getPageNo(), filter.getPageSize(),
				params.toArray());

	}

	@Override
	public int updateMenu(Menus menus) throws Exception {
		super.update(menus);
		return 1;
	}

	@Override
	public List<Menus> searchMenuList(MenuFilter filter) throws Exception {

		final StringBuffer queryCondition = new StringBuffer(
				"from Menus a where 1=1");
		String orderby = " order by a.parentId,a.seq,a.menuId asc";

		Long parentId = null;
		String name = null;
		// The initial empty list is replaced by the filter's value two lines later, and that value
		// may be null.
		List<Integer> menuIdList = new ArrayList<Integer>();
		List<Object> params = new ArrayList<Object>();

		parentId = filter.getParentId();
		name = filter.getName();
		menuIdList = filter.getMenuIds();

		if (parentId != null) {
			queryCondition.append(" and a.parentId = ");
			queryCondition.append(parentId);
		}
		if (name != null && !name.equals("")) {
			queryCondition.append(" and a.name = ?");
			params.add(name);
		}

		// Same id-list construction as in search; excludeParentIds is not read by this method.
		if (menuIdList != null && menuIdList.size() > 0) {
			StringBuffer idsStr = new StringBuffer("(");
			for (int i = 0; i < menuIdList.size(); i++) {
				if (i == menuIdList.size() - 1) {
					idsStr.append(menuIdList.get(menuIdList.size() - 1) + ")");
				} else {
					idsStr.append(menuIdList.get(i) + ",");
				}
			}
			queryCondition.append(" and a.menuId in ");
			queryCondition.append(idsStr);
		}
		String hql = queryCondition.toString() + orderby;

		return super.find(hql, params.toArray());
	}

	@Override
	public List<Menus> findByMenuId(Set<Long> parentIdSet) {

		// The set's ids are matched against menuId. A null set throws NullPointerException here,
		// and an empty set produces "in ()".
		String parentIds = StringUtils.join(parentIdSet.iterator(), ",");

		final StringBuffer queryCondition = new StringBuffer(
				"from Menus a where 1=1");
		
		String orderby = " order by a.parentId,a.seq,a.menuId asc";

		queryCondition.append(" and a.menuId in (");
		queryCondition.append(parentIds);
		queryCondition.append(")");

		String hql = queryCondition.toString() + orderby;

		// Everything is in the HQL string, so no parameters are bound.
		return super.find(hql);

	}
}
