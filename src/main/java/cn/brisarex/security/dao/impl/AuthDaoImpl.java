/*
 * Data access for Auths records. Single-record operations hand straight to BaseHibernateDao, and
 * two search methods build HQL from an AuthFilter. search returns a Page ordered by module then
 * menu descending. searchAll returns the full matching list ordered by authId descending. The
 * delete and update methods return 1 whenever the base call returns without throwing.
 */
package cn.brisarex.security.dao.impl;

import cn.bc.common.dao.impl.BaseHibernateDao;
import cn.bc.common.support.page.Page;
import cn.brisarex.security.dao.AuthDao;
import cn.brisarex.security.po.Auths;
import cn.brisarex.security.vo.AuthFilter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class AuthDaoImpl extends BaseHibernateDao<Auths> implements
		AuthDao {

	@Override
	public int deleteAuth(Auths auths) throws Exception {
		super.remove(auths);
		return 1;
	}

	@Override
	public int deleteAuthByAuthId(Integer authId) throws Exception {
		super.removeById(authId);
		return 1;
	}

	@Override
	public Auths loadAuthByAuthId(Integer authId) throws Exception {

		Auths auths = (Auths)super.get(authId);
		
		return auths;
	}

	@Override
	public void saveAuth(Auths auths) throws Exception {
		super.save(auths);
	}

	@Override
	public Page search(AuthFilter filter) throws Exception {
		// "where 1=1" lets every optional condition begin with " and", whichever filters are set.
		final StringBuffer queryCondition = new StringBuffer(
				"from Auths a where 1=1");
		String orderby = " order by a.moduId desc,a.menuId desc";

		Integer menuId = null;
		Integer moduId = null;
		String name = null;

		menuId = filter.getMenuId();
		moduId = filter.getModuId();
		name = filter.getName();

		// Parameters are collected in the same order as their ? placeholders are appended; e.g.
		// menuId 5 and name "x" give "... and a.menuId = ? and a.authName = ?" with [5, "x"].
		List list = new ArrayList();
		if (menuId != null) {
			queryCondition.append(" and a.menuId = ?");
			list.add(menuId);
		}
		if (moduId != null) {
			queryCondition.append(" and a.moduId = ?");
			list.add(moduId);
		}
		// Null, empty or whitespace-only names add no name condition.
		if (StringUtils.isNotBlank(name)) {
			queryCondition.append(" and a.authName = ?");
			list.add(name);
		}

		// Copies the parameter list into an array in placeholder order for pagedQuery.
		Object[] obj = new Object[list.size()];
		for (int i = 0; i < list.size(); i++) {
			obj[i] = list.get(i);
		}
		String hql = queryCondition.toString() + orderby;

		// Page number and size come straight from the filter.
		return super.pagedQuery(hql, filter.getPageNo(), filter.getPageSize(),
				obj);
	}

	@Override
	public int updateAuth(Auths auths) throws Exception {
		super.update(auths);
		return 1;
	}

	@Override
	public List<Auths> searchAll(AuthFilter filter) throws Exception {
		final StringBuffer queryCondition = new StringBuffer(
				"from Auths a where 1=1");
		// Unpaged, and ordered by authId rather than by the module and menu order used in search.
		String orderby = " order by a.authId desc";

		Integer menuId = null;
		Integer moduId = null;
		String name = null;

		menuId = filter.getMenuId();
		moduId = filter.getModuId();
		name = filter.getName();

		List list = new ArrayList();
		// Here menuId and moduId are written into the HQL as literal values, and only the name is
		// bound through a ? placeholder, so the parameter array holds at most the name.
		if (menuId != null) {
			queryCondition.append(" and a.menuId = ");
			queryCondition.append(menuId);
		}
		if (moduId != null) {
			queryCondition.append(" and a.moduId = ");
			queryCondition.append(moduId);
		}
		if (StringUtils.isNotBlank(name)) {
			queryCondition.append(" and a.authName = ?");
			list.add(name);
		}

		String hql = queryCondition.toString() + orderby;

		return super.find(hql, list.toArray());
	}
}
