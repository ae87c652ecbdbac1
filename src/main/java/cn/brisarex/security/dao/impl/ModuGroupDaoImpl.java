/*
 * Data access for ModuGroups. Create, load, update and remove go straight to BaseHibernateDao,
 * while search and searchAll query by filter, ordered by viewSeq descending. search can combine a
 * group name, group id and group code, each bound positionally. searchAll reads only the name.
 */
package cn.brisarex.security.dao.impl;

import cn.bc.common.dao.impl.BaseHibernateDao;
import cn.bc.common.support.page.Page;
import cn.brisarex.security.dao.ModuGroupDao;
import cn.brisarex.security.po.ModuGroups;
import cn.brisarex.security.vo.ModuGroupFilter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ModuGroupDaoImpl extends BaseHibernateDao<ModuGroups> implements ModuGroupDao {

	@Override
	public void createModuGroup(ModuGroups moduGroup) throws Exception {
		super.save(moduGroup);
	}

	@Override
	public ModuGroups loadModuGroup(Integer moduGroupId) throws Exception {
		return (ModuGroups)super.get(moduGroupId);
	}

	@Override
	public void removeModuGroup(Integer moduGroupId) throws Exception {
		super.removeById(moduGroupId);
	}

	@Override
	public Page search(ModuGroupFilter filter) throws Exception {
		// "where 1=1" lets each optional condition be appended with a leading " and".
		final StringBuffer queryCondition = new StringBuffer(
		"from ModuGroups a where 1=1");
		List<Object> params = new ArrayList<Object>();
		String name = filter.getName();
		Integer moduGroupId = filter.getModuGroupId();
		String moduGroupCode = filter.getModuGroupCode();
		// Conditions and params are appended in matching order; e.g. name "A" and code "C" with no
		// id give "... a.moduGroupName = ? and a.moduGroupCode = ?" with ["A", "C"].
		if (StringUtils.isNotBlank(name)) {
			queryCondition.append(" and a.moduGroupName = ?");
			params.add(name);
		}
		
		// A null id adds no condition; any non-null id, including zero, is matched exactly.
		if(moduGroupId!=null){
			queryCondition.append(" and a.moduGroupId = ?");
			params.add(moduGroupId);
		}
		if(StringUtils.isNotBlank(moduGroupCode)){
			queryCondition.append(" and a.moduGroupCode = ?");
			params.add(moduGroupCode);
		}
		
		// Highest viewSeq first.
		String orderby = " order by a.viewSeq desc";
		String hql = queryCondition.toString() + orderby;

		return super.pagedQuery(hql, filter.getPageNo(),
				filter.getPageSize(), params.toArray());
		
		
	}

	@Override
	public List<ModuGroups> searchAll(ModuGroupFilter filter) throws Exception {
		// Only the name is read here, so moduGroupId and moduGroupCode in the filter do not affect
		// this list.
		final StringBuffer queryCondition = new StringBuffer("from ModuGroups a where 1=1");
		List<Object> params = new ArrayList<Object>();
		String name = filter.getName();
		if (StringUtils.isNotBlank(name)) {
			queryCondition.append(" and a.moduGroupName = ?");
			params.add(name);
		}
		String orderby = " order by a.viewSeq desc";
		
		
		String hql = queryCondition.toString() + orderby;

		// Unpaged, so it returns every matching group.
		return super.find(hql, params.toArray());
	}

	@Override
	public void updateModuGroup(ModuGroups moduGroup) throws Exception {
		super.update(moduGroup);
	}

}
