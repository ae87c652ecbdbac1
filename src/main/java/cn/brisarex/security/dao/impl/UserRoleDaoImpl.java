/*
 * Stores and queries user-role link rows through the Hibernate base DAO and keeps per-user role-id
 * lists in cacheObjectDao. Each write goes to the base class and then calls
 * cacheObjectDao.clearCache(); searchRoleIds reads that cache first and refills it from search on
 * a miss. Both deletes build a UserRoleFilter and reuse search to find the rows they remove.
 */
package cn.brisarex.security.dao.impl;

import cn.bc.common.dao.CacheObjectDao;
import cn.bc.common.dao.impl.BaseHibernateDao;
import cn.brisarex.security.dao.UserRoleDao;
import cn.brisarex.security.po.UserRoles;
import cn.brisarex.security.vo.UserRoleFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * &nbsp;用户角色中间表
 * 
 */
public class UserRoleDaoImpl extends BaseHibernateDao<UserRoles> implements
        UserRoleDao {
    /**
     * Must be injected through setCacheObjectDao before use, because every write and searchRoleIds
     * dereference it.
     */
    private CacheObjectDao cacheObjectDao;

    public void setCacheObjectDao(CacheObjectDao cacheObjectDao) {
        this.cacheObjectDao = cacheObjectDao;
    }

    /**
     * 根据过滤条件中的roleId删除用户角色中间表的记录，返回所删除记录的个数
     */
    @Override
    public int deleteUserRoleByRoleId(Integer roleId) throws Exception {

        UserRoleFilter filter = new UserRoleFilter();
        filter.setRoleId(roleId);

        // 查找出所有满足条件的用户角色记录
        List<UserRoles> list = null;
        list = this.search(filter);

        // 循环从数据库中删除该条记录
        for (UserRoles userRole : list) {
            // Rows are removed one at a time, and the returned count is the number found, e.g.
            // three links to role 7 give 3.
            super.remove(userRole);
        }

        cacheObjectDao.clearCache();

        return (list != null ? list.size() : 0);
    }

    /**
     * 根据过滤条件中的userId删除用户角色中间表的记录，返回所删除记录的个数
     */
    @Override
    public int deleteUserRoleByUserId(Integer userId) throws Exception {

        UserRoleFilter filter = new UserRoleFilter();
        filter.setUserId(userId);

        List<UserRoles> list = this.search(filter);

        // 循环从数据库中删除该条记录
        for (UserRoles userRole : list) {
            super.remove(userRole);
        }

        cacheObjectDao.clearCache();

        return (list != null ? list.size() : 0);
    }

    /**
     * 保存一个用户角色对象
     */
    @Override
    public void saveUserRole(UserRoles userRoles) throws Exception {
        super.save(userRoles);
        cacheObjectDao.clearCache();
    }

    /**
     * 保存用户角色对象列表
     */
    @Override
    public void saveUserRoles(List<UserRoles> userRoleList) throws Exception {
        super.saveList(userRoleList);
        cacheObjectDao.clearCache();
    }

    /**
     * 查询符合条件的用户角色对象列表
     */
    @Override
    public List search(UserRoleFilter filter) throws Exception {

        // The always-true 1=1 lets each optional condition start with " and "; a null filter field
        // adds no condition.
        StringBuffer queryCondition = new StringBuffer(
                "from UserRoles a where 1=1");
        String orderby = " order by a.userRoleId desc";
        Integer userId = filter.getUserId();
        Integer roleId = filter.getRoleId();

        // 判断参数是否存在加入筛选
        if (userId != null) {
            queryCondition.append(" and a.userId = ");
            // E.g. userId 5 with roleId null gives "from UserRoles a where 1=1 and a.userId = 5
            // order by a.userRoleId desc".
            queryCondition.append(userId);
        }
        if (roleId != null) {
            queryCondition.append(" and a.roleId = ");
            queryCondition.append(roleId);
        }
        String hql = queryCondition.toString() + orderby;
        return super.find(hql);
    }

    /**
     * 通过用户ID查询用户角色ID，优先从缓存读取
     */
    @Override
    public List<Integer> searchRoleIds(Integer userId) throws Exception {

        // Key example: "userId:5". An empty cached list counts as a miss, so a user with no roles
        // is read from the database on every call.
        List<Integer> tempList = (List<Integer>) cacheObjectDao.get("userId:" + userId);
        if (tempList == null || tempList.size() == 0) {
            UserRoleFilter filter = new UserRoleFilter();
            filter.setUserId(userId);
            List<UserRoles> userRoles = this.search(filter);

            tempList = getRoleId(userRoles);
            if (tempList != null) {
                cacheObjectDao.add("userId:" + userId, tempList);
            }
        }
        return tempList;
    }

    /**
     * Maps rows to roleIds in query order, highest userRoleId first; a null list yields an empty
     * list rather than null.
     */
    private List<Integer> getRoleId(List<UserRoles> list) {

        List<Integer> retList = new ArrayList<Integer>();

        for (int i = 0; list != null && i < list.size(); i++) {
            UserRoles userRoles = list.get(i);

            retList.add(userRoles.getRoleId());
        }

        return retList;
    }

    @Override
    public void clearCache() throws Exception {
        cacheObjectDao.clearCache();
    }
}
