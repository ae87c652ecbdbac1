/*
 * Manages the links between roles and functions (RoleAuths). search builds HQL from an optional
 * authId, roleId, role id list and module group id. The two delete methods run search, remove each
 * match one at a time and return how many were removed. Every change clears the whole shared
 * cache. searchAll turns all links into "authUrl:roleId" strings and caches them under
 * "authStrList", rebuilding the list from a full search whenever the cached one is missing or
 * empty. setCacheObjectDao must be called before use.
 */
package cn.brisarex.security.dao.impl;

import cn.bc.common.dao.CacheObjectDao;
import cn.bc.common.dao.impl.BaseHibernateDao;
import cn.brisarex.security.dao.RoleAuthDao;
import cn.brisarex.security.po.RoleAuths;
import cn.brisarex.security.vo.RoleAuthFilter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 角色功能权限管理实现类
 */
public class RoleAuthDaoImpl extends BaseHibernateDao<RoleAuths> implements RoleAuthDao {

	/**
	 * 获取数据库的缓存Dao接口
	 */
	private CacheObjectDao cacheObjectDao;

	/**
	 * 根据功能ID删除角色功能权限
	 * 
	 * @param authId
	 *            功能ID
	 * @return 返回删除的角色功能权限条数
	 */
	public int deleteRoleAuthByAuthId(Integer authId) throws Exception {
		// The count goes up once per entity removed, so three matching links return 3, and no
		// match returns 0.
		int flag = 0;// 删除功能权限条数

		RoleAuthFilter filter = new RoleAuthFilter();
		filter.setAuthId(authId);

		List<RoleAuths> list = new ArrayList<RoleAuths>();
		// The filter carries only authId, so links of every role are matched.
		list = this.search(filter);

		for (RoleAuths roleAuth : list) {
			// Removing entities one by one, rather than with a bulk delete, makes the returned
			// count the number of entities actually passed to remove.
			super.remove(roleAuth);
			flag++;
		}

		// Cleared even when nothing was removed, which also drops the cached "authStrList".
		this.cacheObjectDao.clearCache();

		return flag;
	}

	/**
	 * 根据角色ID删除角色功能权限
	 * 
	 * @param roleId
	 *            角色ID
	 * @return 返回删除的角色功能权限条数
	 */
	public int deleteRoleAuthByRoleId(Integer roleId) throws Exception {
		int flag = 0;// 删除功能权限条数

		RoleAuthFilter filter = new RoleAuthFilter();
		filter.setRoleId(roleId);

		List<RoleAuths> list = new ArrayList<RoleAuths>();
		// The filter carries only roleId, so all of that role's function links are matched.
		list = this.search(filter);

		for (RoleAuths roleAuth : list) {
			super.remove(roleAuth);
			flag++;
		}

		this.cacheObjectDao.clearCache();

		return flag;
	}

	/**
	 * 添加角色功能权限
	 * 
	 * @param roleAuths
	 *            角色功能权限实体类
	 */
	public void saveRoleAuth(RoleAuths roleAuths) throws Exception {
		super.save(roleAuths);

		// Clearing after the save makes the next searchAll rebuild its list with the new link.
		this.cacheObjectDao.clearCache();
	}

	/**
	 * 批量添加角色功能权限
	 * 
	 * @param authRoleList
	 *            角色功能权限列表
	 */
	public void saveRoleAuths(List<RoleAuths> authRoleList) throws Exception {
		super.saveList(authRoleList);

		this.cacheObjectDao.clearCache();

	}

	/**
	 * 查询角色功能权限
	 * 
	 * @param filter
	 *            查询条件
	 * @return 返回查询到的角色功能权限列表
	 */
	@SuppressWarnings("unchecked")
	public List<RoleAuths> search(RoleAuthFilter filter) throws Exception {
		// "where 1=1" lets every optional condition below start with " and ".
		StringBuffer queryCondition = new StringBuffer("from RoleAuths a where 1=1");
		String orderby = " order by a.roleAuthId desc";

		Integer authId = filter.getAuthId();
		Integer roleId = filter.getRoleId();
		Integer moduGroupId = filter.getModuGroupId();

		// 构造查询条件
		if (authId != null) {
			queryCondition.append(" and a.authId = ");
			// The ids are appended as numbers, so authId 7 gives "a.authId = 7".
			queryCondition.append(authId);
		}
		if (roleId != null) {
			queryCondition.append(" and a.roleId = ");
			queryCondition.append(roleId);

		}
		// Any non-null list adds the clause; [2, 5] gives "a.roleId in (2,5)".
		if (filter.getRoleIds() != null) {
			queryCondition.append(" and a.roleId in (");
			// 角色列表为空时不匹配任何记录
			queryCondition.append(filter.getRoleIds().isEmpty() ? "null" : StringUtils.join(filter.getRoleIds().iterator(), ","));
			queryCondition.append(")");
		}

		if (moduGroupId != null) {
			// Keeps only functions whose module belongs to the given module group, through two
			// nested subqueries on Auths and Modus.
			queryCondition.append(" and a.authId in "
					+ "(select b.authId from Auths b where b.moduId in( select m.moduId from Modus m where m.moduGroupId ="
					+ moduGroupId + "  ))");
		}
		String hql = queryCondition.toString() + orderby;
		// Results come newest link id first, because of the descending order clause.
		return super.find(hql);
	}

	/**
	 * 列出所有角色与功能的对应关系
	 * 
	 * @return 角色与功能对应关系，格式权限操作URL＋":"＋角色Id,例如用户维护信息：/sec/userAction!userlist.jspx:2
	 */
	public List<String> searchAll() throws Exception {

		// 尝试从缓存中获取
		List<String> tempList = (List<String>) this.cacheObjectDao.get("authStrList");

		// 缓存中没有时从数据库查询
		if (tempList == null || tempList.size() == 0) {

			// 第一步：查询所有角色功能权限
			List<RoleAuths> list = this.search(new RoleAuthFilter());

			// 第二步：组装成URL与角色的对应关系
			tempList = getAuthCombAuthUrl(list);

			// 第三步：放入缓存
			this.cacheObjectDao.add("authStrList", tempList);
		}

		// An empty cached list counts as a miss, so when no links exist every call queries again
		// and caches the empty list again.
		return tempList;
	}

	// 为缓存组装url和auth数据
	private List<String> getAuthCombAuthUrl(List<RoleAuths> list) {
		List<String> retList = new ArrayList<String>();
		// A null list gives an empty result. Each link becomes the URL, a colon and the role id,
		// for example "/a/b.jspx:3".
		for (int i = 0; list != null && i < list.size(); i++) {
			RoleAuths roleAuths = list.get(i);
			retList.add(roleAuths.getAuthUrl() + ":" + roleAuths.getRoleId());
		}
		return retList;
	}

	public void setCacheObjectDao(CacheObjectDao cacheObjectDao) {
		this.cacheObjectDao = cacheObjectDao;
	}

	/**
	 * 清除缓存
	 */
	public void clearCache() throws Exception {
		// Clears the whole shared cache, not just the "authStrList" entry.
		this.cacheObjectDao.clearCache();
	}
}
