/*
 * Loads, saves, updates and deletes user rows through the inherited Hibernate base DAO. It also
 * offers paged and list searches, a login lookup and a status switch. searchUser compares the
 * stored password with MD5.md5 of the given one and throws BusinessException when no row matches.
 * activateUser changes status with a bulk HQL update on the current session and returns the number
 * of rows changed.
 */
package cn.brisarex.security.dao.impl;

import cn.bc.common.dao.impl.BaseHibernateDao;
import cn.bc.common.exception.BusinessException;
import cn.bc.common.support.page.Page;
import cn.bc.common.util.MD5;
import cn.brisarex.security.dao.UserDao;
import cn.brisarex.security.po.Users;
import cn.brisarex.security.vo.User;
import cn.brisarex.security.vo.UserFilter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Query;

public class UserDaoImpl extends BaseHibernateDao<Users> implements UserDao {

	/**
	 * 删除Users
	 * 
	 * @param Users
	 * @return 返回"1"
	 * @throws java.lang.Exception
	 */
	public int deleteUser(Users users) throws Exception {
		super.remove(users);
		return 1;
	}

	/**
	 * 根据用户id删除某一个用户
	 * 
	 * @param userId
	 * @return 返回"1"
	 * @throws java.lang.Exception
	 */
	public int deleteUserByUserId(Integer userId) throws Exception {
		// The user is removed by primary key.
		super.removeById(userId);
		return 1;
	}

	/**
	 * 根据userId载入对应用户信息
	 * 
	 * @param userId
	 * @return Users 用户实体类
	 * @throws java.lang.Exception
	 */
	public Users loadUserByUserId(Integer userId) throws Exception {
		// Returns null when no user has this id.
		return (Users) super.get(userId);
	}

	/**
	 * 新增用户
	 * 
	 * @param Users
	 * @throws java.lang.Exception
	 */
	public void saveUser(Users users) throws Exception {
		super.save(users);
	}

	/**
	 * 按状态和创建人分页查询用户
	 * 
	 * @param UserFilter
	 *            过滤条件
	 * @return Page 返回符合条件的用户分页对象
	 * @throws java.lang.Exception
	 */
	public Page search(UserFilter filter) throws Exception {
		StringBuffer queryCondition = new StringBuffer("from Users a where 1=1");
		String orderby = " order by a.userId desc";
		// 获取查询参数
		Integer status = null;

		// 拼出查询条件
		status = filter.getStatus();
		if (status != null && !status.equals(""))
		{
			queryCondition.append(" and a.status = ");
			// The status is written as a number, so 1 gives "and a.status = 1".
			queryCondition.append(status);
		}
		// Added only for a positive creator id; null, 0 and negative values return users from
		// every creator.
		if (filter.getCreateBy() != null && filter.getCreateBy() > 0)
		{
			queryCondition.append(" and a.createBy = '");
			queryCondition.append(filter.getCreateBy());
			queryCondition.append("'");
		}

		// 构造查询条件
		String hql = queryCondition.toString() + orderby;
		// Pages run newest user id first.
		return super.pagedQuery(hql, filter.getPageNo(), filter.getPageSize());
	}

	/**
	 * 修改用户信息
	 * 
	 * @param Users
	 * @return 返回"1"
	 * @throws java.lang.Exception
	 */
	public int updateUser(Users users) throws Exception {
		super.update(users);
		return 1;
	}

	public Users searchUser(String userName, String userPass) throws Exception {
		String hql = "from Users a where a.loginid = ? and a.password = ?";
		// The login id is bound as given; only the password is hashed before comparison.
		List<Users> list = super.find(hql,userName, MD5.md5(userPass));
		if (list == null || list.size() <= 0) {
			throw new BusinessException("用户名或密码错误！");
		}
		// If several rows share the login id and hash, the first one returned is used.
		Users users = list.get(0);
		return users;
	}

	@SuppressWarnings("unchecked")
	public List<Users> searchAll(UserFilter filter) throws Exception {
		StringBuffer queryCondition = new StringBuffer("from Users a where 1=1");
		String orderby = " order by a.userId desc";
		String loginid = filter.getLoginid();
		List paraList = new ArrayList();

		// 拼出查询条件
		if (StringUtils.isNotBlank(loginid)) {
			queryCondition.append(" and a.loginid = ?");
			paraList.add(loginid);

		}
		if (StringUtils.isNotBlank(filter.getPersonId())) {
			queryCondition.append(" and a.personId = ?");
			paraList.add(filter.getPersonId());

		}
		// 构造查询条件
		String hql = queryCondition.toString() + orderby;
		return super.find(hql, paraList.toArray());
	}

	public int activateUser(Integer id, boolean action) throws Exception {
		// true sets status 1 and false sets status 2.
		int status = 1;
		if (!action) {
			status = 2;
		}
		// Only rows with status at least 0 and userType other than 10 are changed. The method
		// returns 0 when the id does not exist or the row is excluded.
		String hql = "update Users user set user.status=? where user.status >=0 and user.userType !=10 and user.id=?";
		Query query = this.getSession().createQuery(hql);
		// Positional parameters are 0-based here: index 0 is the status and index 1 is the id.
		query.setInteger(0, status);
		query.setInteger(1, id);
		return query.executeUpdate();
	}

	public Users loadByUserName(String userName) throws Exception {
		String hql = "from Users a where a.loginid = ? ";
		@SuppressWarnings("unchecked")
		List<Users> list = super.find(hql,userName);
		// Returns the first match, or null when no user has this login id.
		if (list != null && list.size()>0) {
			return list.get(0);
		}

		return null;
	}
	
	/**
	 * 根据条件模糊查询所有用户
	 * 
	 * @param filter 过滤条件
	 * @return List 返回符合条件的用户信息
	 * @throws java.lang.Exception
	 */
	@SuppressWarnings("unchecked")
	public List<User> searchAllLikeId(UserFilter filter) throws Exception{
		StringBuffer queryCondition = new StringBuffer("from Users a where 1=1");
		String orderby = " order by a.userId desc";
		String loginid = filter.getLoginid();
		List paraList = new ArrayList();
		
		// 拼出查询条件
		if (StringUtils.isNotBlank(loginid)){
			// This is a prefix match: "adm" is bound as "adm%". Any % or _ inside the input also
			// act as wildcards.
			queryCondition.append(" and a.loginid like ?");
			paraList.add(loginid + "%");
			
		}
		
		// 构造查询条件
		String hql = queryCondition.toString()+orderby;
		// A blank login id adds no condition, so every user is returned, newest first.
		return super.find(hql, paraList.toArray());
	}
}
