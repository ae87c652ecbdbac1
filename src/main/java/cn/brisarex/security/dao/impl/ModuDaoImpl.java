/*
 * Data access for Modus. Create, load, update and delete go straight to BaseHibernateDao, and
 * delete and update return 1 whenever no exception is thrown. search and searchAll build the same
 * HQL: an optional exact name match bound as a parameter, ordered by moduId descending. They
 * differ only in that search pages the result using the filter's page number and size.
 */
package cn.brisarex.security.dao.impl;

import cn.bc.common.dao.impl.BaseHibernateDao;
import cn.bc.common.support.page.Page;
import cn.brisarex.security.dao.ModuDao;
import cn.brisarex.security.po.Modus;
import cn.brisarex.security.vo.ModuFilter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ModuDaoImpl extends BaseHibernateDao<Modus> implements ModuDao {

	@Override
	public int deleteModu(Modus modus) throws Exception {
		super.remove(modus);
		return 1;
	}

	@Override
	public int deleteModuByModuId(Integer moduId) throws Exception {
		super.removeById(moduId);
		return 1;
	}

	@Override
	public Modus loadModuByModuId(Integer moduId) throws Exception {
		Modus modus = (Modus) super.get(moduId);
		return modus;
	}

	@Override
	public void saveModu(Modus modus) throws Exception {
		super.save(modus);
	}

	@Override
	public Page search(ModuFilter filter) throws Exception {
		final StringBuffer queryCondition = new StringBuffer("from Modus a where 1=1");
		List<Object> params = new ArrayList<Object>();
		String name = filter.getName();
		// Null, empty or whitespace-only names add no condition, so every module matches.
		if (StringUtils.isNotBlank(name)) {
			queryCondition.append(" and a.name = ?");
			params.add(name);
		}
		String orderby = " order by a.moduId desc";
		
		String hql = queryCondition.toString() + orderby;

		// Page number and size come straight from the filter; params holds the name or nothing.
		return super.pagedQuery(hql, filter.getPageNo(), filter.getPageSize(),
				params.toArray());
	}

	@Override
	public int updateModu(Modus modus) throws Exception {
		super.update(modus);
		return 1;
	}

	@Override
	public List<Modus> searchAll(ModuFilter filter) throws Exception {
		final StringBuffer queryCondition = new StringBuffer("from Modus a where 1=1");
		List<Object> params = new ArrayList<Object>();
		String name = filter.getName();
		// Same name rule as in search: a blank name lists every module.
		if (StringUtils.isNotBlank(name)) {
			queryCondition.append(" and a.name = ?");
			params.add(name);
		}
		String orderby = " order by a.moduId desc";
		
		String hql = queryCondition.toString() + orderby;

		// Unpaged, so it returns every matching row.
		return super.find(hql, params.toArray());
	}

}
