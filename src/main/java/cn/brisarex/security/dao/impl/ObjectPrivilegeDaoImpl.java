/*
 * Stores and looks up function privilege rows (SecObjectPrivileges) through the inherited
 * Hibernate base DAO, with the injected CacheObjectDao in front of every read. Each read builds a
 * string key from its arguments and tries the cache first. On a miss it runs an HQL query and
 * stores any non-null result under that key. Creates and deletes clear the whole cache once the
 * database work is done, so a cached list does not outlive a change made through this class.
 * Deletes first collect the matching ids, then remove the SecObjectPrivilegeOptions rows for those
 * ids, then the privileges themselves. setCacheObjectDao must be called before any other method,
 * because every method dereferences the field without a null check.
 */
package cn.brisarex.security.dao.impl;

import cn.bc.common.dao.CacheObjectDao;
import cn.bc.common.dao.impl.BaseHibernateDao;
import cn.bc.common.support.page.Page;
import cn.brisarex.security.dao.ObjectPrivilegeDao;
import cn.brisarex.security.po.SecObjectPrivileges;
import cn.brisarex.security.vo.ObjectPrivilegeFilter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 用户功能权限表,,角色功能权限表,,部门功能权限表
 */
public class ObjectPrivilegeDaoImpl extends BaseHibernateDao<SecObjectPrivileges> implements
		ObjectPrivilegeDao {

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

	/**
	 * 创建功能权限对象
	 * 
	 * @param SecObjectPrivileges
	 *            功能权限对象
	 */
	public void createSecObjectPrivilege(SecObjectPrivileges secObjectPrivileges)
			throws Exception {
		// The cache is cleared only after save returns, so if save throws, the cache is left as it
		// was.
		save(secObjectPrivileges);
		this.cacheObjectDao.clearCache();
	}

	/**
	 * 创建功能权限对象集合
	 * 
	 * @param SecObjectPrivileges
	 *            功能权限对象
	 * @throws Exception
	 */
	public void createSecObjectPrivileges(List secObjectPrivileges) throws Exception {
		// The whole list is saved before the single cache clear; a failure part way leaves the
		// cache untouched.
		saveList(secObjectPrivileges);
		this.cacheObjectDao.clearCache();
	}

	/**
	 * 根据权限功能ID获取功能权限对象
	 * 
	 * @param secObjectPrivilegeId
	 * @return SecObjectPrivileges 功能权限对象
	 */
	public SecObjectPrivileges loadSecObjectPrivilegeById(Integer secObjectPrivilegeId)
			throws Exception {
		// The cache key is the prefix plus the int value, so id 42 gives
		// "secObjectPrivilegeId:42". A null id throws NullPointerException at intValue before any
		// lookup.
		SecObjectPrivileges secObjectPrivileges = null;

		// 第一步，在缓存内查找

		// 建立关键字
		secObjectPrivileges = (SecObjectPrivileges) cacheObjectDao.get("secObjectPrivilegeId:"
				+ secObjectPrivilegeId.intValue());

		// 第二步，缓冲内没找到，在数据库里查找
		if (secObjectPrivileges == null) {
			// Reached only on a cache miss; get returns null when no row has this id.
			secObjectPrivileges = (SecObjectPrivileges) get(secObjectPrivilegeId);

			// 第三步，如数据库查找到对象，同步向缓存内添加最新对象
			if (secObjectPrivileges != null) {
				// The key is rebuilt from the loaded entity's own id, so a later call with the
				// same id hits the cache. A miss that also finds nothing in the database is not
				// cached, so that id is queried again on every call.
				cacheObjectDao.add("secObjectPrivilegeId:"
						+ secObjectPrivileges.getObjectPrivilegeId().intValue(),
						secObjectPrivileges);
			}
		}

		return secObjectPrivileges;
	}

	/**
	 * 删除受权给授权主体的功能权限
	 * 
	 * @param grantee
	 *            授权主体(部门,角色,用户)
	 */
	public void removeObjectPrivileges(String grantee) throws Exception {
		// Passing null as objectType drops the type condition, so every privilege of the grantee
		// is deleted. The overload already clears the cache when rows were found, so this second
		// clear only matters when nothing matched.
		removeObjectPrivileges(grantee, null);
		this.cacheObjectDao.clearCache();
	}

	/**
	 * 删除授权主体对象的功能权限
	 * 
	 * @param grantee
	 *            授权主体(部门,角色,用户)
	 * @param objectType
	 *            功能权限的类型
	 */
	public void removeObjectPrivileges(String grantee, String objectType) throws Exception {
		String hql = "";
		String selectHql = "";
		// Parameters are added in the same order as the ? placeholders are appended, which is how
		// they are bound positionally.
		List paraList = new ArrayList();

		// 拼测selectHql
		selectHql = "select a.objectPrivilegeId from SecObjectPrivileges a";
		// 必须添加受权人条件
		selectHql += " where a.grantee=?";
		paraList.add(grantee);
		// A null or empty objectType adds no condition, so all of the grantee's privileges are
		// selected.
		if (objectType != null && objectType.length() > 0) {
			selectHql += " and a.objectType=?";
			paraList.add(objectType);
		}
		// 查询出符合条件的数据ID，存入list中
		List<Integer> list = super.find(selectHql, paraList.toArray());

		// When no ids match, no delete runs and the cache is not cleared.
		if (list != null && !list.isEmpty()) {

			// 将得到的Id列表拼成字符串
			String ids = "";
			// The ids are joined with commas, so [3, 7, 9] becomes "3,7,9" and the deletes read
			// "in (3,7,9)".
			ids = StringUtils.join(list.iterator(), ",");

			// 删除权限对应的权限操作
			hql = "delete from SecObjectPrivilegeOptions where objectPrivilegeId in (" + ids + ")";
			// Option rows are deleted first so that no option is left pointing at a privilege id
			// that is about to be removed.
			execute(hql);

			// 删除对应的功能权限
			hql = "delete from SecObjectPrivileges where objectPrivilegeId in (" + ids + ")";
			execute(hql);

			// The clear runs only inside the branch, after both deletes have succeeded.
			this.cacheObjectDao.clearCache();
		}
	}

	/**
	 * 根据授权对象的类型获取所有的功能权限对象
	 * 
	 * @param objectType
	 *            功能权限的类型
	 * @return List
	 */
	public List loadByObjectType(String objectType) throws Exception {
		String selectHql = "";
		List retList = null;
		List paraList = new ArrayList();

		// Null is turned into "" so that null and empty share the key "objectType:". Both read all
		// privileges, because the empty value adds no where clause below.
		if (objectType == null) {
			objectType = "";
		}

		// 先从缓存中找
		retList = (List) cacheObjectDao.get("objectType:" + objectType);
		if (retList == null) {

			// 拼测selectHql
			selectHql = "select a from SecObjectPrivileges a";

			// 查询的条件(objectType可以为空)
			if (objectType != null && objectType.length() > 0) {
				selectHql += " where a.objectType=?";
				paraList.add(objectType);
			}
			// Ordering by id ascending keeps the cached list in a stable order.
			selectHql += " order by a.objectPrivilegeId asc";

			retList = super.find(selectHql, paraList.toArray());

			// 如果找到，添加进缓存
			if (retList != null) {
				// An empty list is cached too, so later calls with the same type return it without
				// querying until some write clears the cache.
				cacheObjectDao.add("objectType:" + objectType, retList);
			}

		}

		return retList;
	}

	/**
	 * 加载功能权限对象集合
	 * 
	 * @param grantee
	 *            授权主体(部门,角色,用户)
	 * @param objectType
	 *            功能权限的类型
	 * @return list 功能权限对象集
	 */
	public List load(String grantee, String objectType) throws Exception {
		String selectHql = "";
		List retList = null;
		List paraList = new ArrayList();

		if (objectType == null) {
			// For example, grantee "R1" with a null type gives the key "grantee:R1,objectType:".
			// This is the same entry that an empty type and loadByGrantee("R1") use.
			objectType = "";
		}

		// 先从缓存中找
		retList = (List) cacheObjectDao.get("grantee:" + grantee + ",objectType:" + objectType);
		if (retList == null) {

			// 拼测selectHql
			selectHql = "select a from SecObjectPrivileges a";
			// 必须添加受权人条件
			selectHql += " where a.grantee=?";
			// The grantee is always bound, even when null. Only objectType is optional.
			paraList.add(grantee);
			if (objectType != null && objectType.length() > 0) {
				selectHql += " and a.objectType=?";
				paraList.add(objectType);
			}
			selectHql += " order by a.objectPrivilegeId asc";

			retList = super.find(selectHql, paraList.toArray());

			// 如果找到，添加进缓存
			if (retList != null) {
				// The key here must match the one read above, or the cache would never be hit for
				// these arguments.
				cacheObjectDao.add("grantee:" + grantee + ",objectType:" + objectType, retList);
			}

		}

		return retList;
	}

	/**
	 * 查询被授权主体所有的权限
	 * 
	 * @param grantee
	 *            授权主体(部门,角色,用户)
	 * @return list 功能权限对象集
	 */
	public List loadByGrantee(String grantee) throws Exception {
		// Shares its cache entry with load(grantee, "") because of the null-to-empty step in load.
		return load(grantee, null);
	}

	/**
	 * 根据创建用户，删除功能权限信息
	 * 
	 * @param createBy
	 *            创建用户
	 */
	public void removeSecObjectPrivilegesByCreateBy(String createBy) throws Exception {
		String hql = "";
		String selectHql = "";
		List paraList = new ArrayList();

		// 拼测selectHql
		selectHql = "select a.objectPrivilegeId from SecObjectPrivileges a";
		// 添加创建用户条件
		selectHql += " where a.createBy=?";
		// createBy is the only condition, so every privilege created by that user is selected,
		// whatever its grantee or type.
		paraList.add(createBy);

		// 查询出符合条件的数据ID，存入list中
		List<Integer> list = super.find(selectHql, paraList.toArray());

		if (list != null && !list.isEmpty()) {
			// The ids are joined the same way as in the grantee variant, for example "4,8".
			String ids = StringUtils.join(list.iterator(), ",");

			// 删除权限对应的权限操作
			hql = "delete from SecObjectPrivilegeOptions where objectPrivilegeId in (" + ids + ")";

			// As above, the options go before the privileges they belong to.
			execute(hql);

			// 删除对应的功能权限
			hql = "delete from SecObjectPrivileges where objectPrivilegeId in (" + ids + ")";

			execute(hql);
		}

		// Unlike the grantee variant, the cache is cleared even when no rows matched.
		this.cacheObjectDao.clearCache();
	}

	/**
	 * 根据功能权限ID，删除功能权限信息
	 * 
	 * @param secObjectPrivilegeId
	 *            功能权限Id
	 */
	public void removeSecObjectPrivilegeById(Integer secObjectPrivilegeId) throws Exception {
		String hql = "";

		// 删除对应的权限操作
		hql = "delete from SecObjectPrivilegeOptions where objectPrivilegeId="
				+ secObjectPrivilegeId;
		// Both deletes run even if no privilege has this id; the id is written straight into the
		// HQL, so 15 gives "objectPrivilegeId=15".
		execute(hql);

		// 删除权限
		hql = "delete from SecObjectPrivileges where objectPrivilegeId=" + secObjectPrivilegeId;
		execute(hql);

		// The whole cache is cleared, not only the "secObjectPrivilegeId:" entry for this id.
		this.cacheObjectDao.clearCache();
	}

	/**
	 * 查询功能权限信息
	 * 
	 * @param ObjectPrivilegeFilter
	 *            权限过滤器对象
	 * @return Page 功能权限分页对象
	 */
	public Page search(ObjectPrivilegeFilter filter) throws Exception {
		String hql = "";// 查询HQL语句
		String countHql = "";// 统计数量HQL语句
		String orderHql = "";// 排序HQL子句
		String condStr = "";// 查询条件字符串
		List paraList = new ArrayList();
		List retList = null;// 返回列表
		// A null filter leaves condStr empty, so all privileges are queried.
		if (filter != null) {

			// 查询条件的拼测(通过判断ObjectPrivilegeFilter中的属性是否为空来进行拼测)
			if (filter.getGrantee() != null && filter.getGrantee().length() > 0) {
				// " and " is added only when an earlier condition exists. With both fields set the
				// clause is "a.grantee=? and a.objectType=?", with grantee bound first.
				if (condStr.length() > 0) {
					condStr += " and ";
				}
				condStr += "a.grantee=?";
				paraList.add(filter.getGrantee());
			}
			if (filter.getObjectType() != null && filter.getObjectType().length() > 0) {
				if (condStr.length() > 0) {
					condStr += " and ";
				}
				condStr += "a.objectType=?";
				paraList.add(filter.getObjectType());
			}

		}

		// 拼测Hql,countHql
		hql = "select a from SecObjectPrivileges a";
		countHql = "select count(*) from SecObjectPrivileges a";

		// 添加where子句
		if (condStr.length() > 0) {
			// The where clause goes in only when at least one filter field was non-empty.
			hql += " where " + condStr;
			countHql += " where " + condStr;
		}

		// 添加排序子句（按功能权限ID升序）
		orderHql = " a.objectPrivilegeId asc";
		if (orderHql != null && orderHql.length() > 0) {
			// Rows are returned in ascending privilege id order.
			hql += " order by " + orderHql;
		}

		// 得到分页对象
		Page page = filter == null ? this.pagedQuery(hql, 1, Integer.MAX_VALUE) : this.pagedQuery(hql,
				filter.getPageNo(), filter.getPageSize(), paraList.toArray());

		// With a null filter, the query runs as page 1 with Integer.MAX_VALUE as the page size and
		// no parameters, so every row falls on one page. Otherwise the filter's page number and
		// size are used with the collected parameters.
		return page;
	}

	/**
	 * 加载功能权限对象集合
	 * 
	 * @param grantee
	 *            授权主体(部门,角色,用户)
	 * @param objectType
	 *            功能权限的类型
	 * @param objectId
	 *            授权对象的ID(用户,角色,部门)
	 * @return list 授权给授权主体的功能权限集
	 */
	public List loadByGrant(String grantor, String grantee, String objectType, String objectId)
			throws Exception {
		String selectHql = "";
		List retList = null;
		List paraList = new ArrayList();

		if (objectType == null) {
			// As in load, a null type and an empty type share a cache key and select every type.
			objectType = "";
		}

		// 先从缓存中找
		retList = (List) cacheObjectDao.get("grantor:" + grantor + ",grantee:" + grantee + ",objectType:" + objectType
				+ ",objectId:" + objectId);
		// The key holds all four values, and null ones are written as "null". For example, grantor
		// null, grantee "R1", no type and objectId "5" give
		// "grantor:null,grantee:R1,objectType:,objectId:5".
		if (retList == null) {

			// 拼测selectHql
			selectHql = "select a from SecObjectPrivileges a";
			// 查询的条件(grantor和objectType可以为空，但objectId不能为空)
			selectHql += " where  a.objectId=?";
			// objectId is bound first and without a check, matching the first placeholder;
			// grantor, grantee and type follow only when non-empty.
			paraList.add(objectId);
			if (grantor != null && grantor.length() > 0) {
				selectHql += " and a.grantor=?";
				paraList.add(grantor);
			}
			if (grantee != null && grantee.length() > 0) {
				selectHql += " and a.grantee=?";
				paraList.add(grantee);
			}
			if (objectType != null && objectType.length() > 0) {
				selectHql += " and a.objectType=?";
				paraList.add(objectType);
			}
			selectHql += " order by a.objectPrivilegeId asc";

			retList = super.find(selectHql, paraList.toArray());

			// 如果找到，添加进缓存
			if (retList != null) {
				// The cache holds the result even when it is empty, like the other reads.
				cacheObjectDao.add("grantor:" + grantor + ",grantee:" + grantee + ",objectType:" + objectType + ",objectId:"
						+ objectId, retList);
			}

		}

		return retList;
	}

	/**
	 * 删除授权对象的功能
	 * 
	 * @param grantor
	 *            授权者
	 * @param objectType
	 *            功能权限的类型
	 * @param objectId
	 *            授权对象的ID(用户,角色,部门)
	 */
	public void removeObjectPrivileges(String grantor, String objectType, String objectId)
			throws Exception {
		String hql = "";
		String selectHql = "";
		List paraList = new ArrayList();

		// 拼测selectHql
		selectHql = "select a.objectPrivilegeId from SecObjectPrivileges a";
		// 必须添加授权者条件
		selectHql += " where a.grantor=?";
		paraList.add(grantor);
		// objectId is filtered only together with a non-empty objectType. With an empty type,
		// every privilege from that grantor is selected, whatever its objectId.
		if (objectType != null && objectType.length() > 0) {
			selectHql += " and a.objectType=? and a.objectId=?";
			paraList.add(objectType);
			paraList.add(objectId);
		}

		// 查询出符合条件的数据ID，存入list中
		List<Integer> list = super.find(selectHql, paraList.toArray());

		if (list != null && !list.isEmpty()) {
			// The ids are joined as a comma list for the two in clauses below.
			String ids = StringUtils.join(list.iterator(), ",");

			// 删除权限对应的权限操作
			hql = "delete from SecObjectPrivilegeOptions where objectPrivilegeId in (" + ids + ")";
			execute(hql);

			// 删除对应的功能权限
			hql = "delete from SecObjectPrivileges where objectPrivilegeId in (" + ids + ")";
			execute(hql);
		}

		// The cache is cleared whether or not anything was deleted.
		this.cacheObjectDao.clearCache();
	}
}
