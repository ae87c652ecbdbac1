/*
 * Reads, deletes and bulk-creates the operation rows (SecObjectPrivilegeOptions) that belong to a
 * privilege id, through the inherited Hibernate base DAO. It holds a CacheObjectDao but never
 * reads or clears it. Its writes therefore leave the privilege cache that ObjectPrivilegeDaoImpl
 * fills untouched.
 */
package cn.brisarex.security.dao.impl;

import cn.bc.common.dao.CacheObjectDao;
import cn.bc.common.dao.impl.BaseHibernateDao;
import cn.brisarex.security.dao.ObjectPrivilegeOptionDao;
import cn.brisarex.security.po.SecObjectPrivilegeOptions;

import java.util.List;

/**
 * 
 * 功能操作权限DAO接口实现
 */
public class ObjectPrivilegeOptionDaoImpl extends BaseHibernateDao<SecObjectPrivilegeOptions>
		implements ObjectPrivilegeOptionDao {

	/**
	 * 获取数据库的缓存Dao接口
	 */
	private CacheObjectDao cacheObjectDao;

	public CacheObjectDao getCacheObjectDao() {
		return cacheObjectDao;
	}

	public void setCacheObjectDao(CacheObjectDao cacheObjectDao) {
		this.cacheObjectDao = cacheObjectDao;
	}

	/*
	 * @see
	 * cn.brisarex.security.dao.ObjectPrivilegeOptionDao#load(java.lang.Integer)
	 */
	public List load(Integer privilegeId) throws Exception {
		String hql = "";
		// The id is written straight into the HQL, so 12 gives "where a.objectPrivilegeId=12".
		// Rows come back in no stated order.
		hql = "select a from SecObjectPrivilegeOptions a where a.objectPrivilegeId=" + privilegeId;
		return find(hql);
	}

	/*
	 * @see
	 * cn.brisarex.security.dao.ObjectPrivilegeOptionDao#removeSecObjectPrivilegeOptionsByPrivilegeId
	 * (java.lang.Integer)
	 */
	public void removeSecObjectPrivilegeOptionsByPrivilegeId(Integer privilegeId) throws Exception {
		String hql = "";
		hql = "delete from SecObjectPrivilegeOptions where objectPrivilegeId=" + privilegeId;
		// Removes every option of the privilege in one bulk statement and does not touch the
		// cache.
		execute(hql);
	}

	/*
	 * @see
	 * cn.brisarex.security.dao.ObjectPrivilegeOptionDao#createSecObjectPrivilegeOptions(java.util.List
	 * )
	 */
	public void createSecObjectPrivilegeOptions(List list) throws Exception {
		// Saves the list as given and does not touch the cache.
		saveList(list);
	}
}
