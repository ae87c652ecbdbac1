/*
 * Handles user accounts and login checks: User view objects are copied into Users records for
 * UserDao, and query results are copied back. Deleting a user also deletes its rows in the
 * user-role mapping through UserRoleDao, and saveUserRole replaces a user's roles at once. Each of
 * the checks validateUserStatus, isEnableIp and isExpDate returns normally or throws.
 * validateUserStatus and isRootAdmin reread the stored record, while the IP and expiry checks use
 * only fields on the passed User. Both DAOs are injected through setters.
 */
package cn.brisarex.security.service.impl;

import cn.bc.common.exception.BusinessException;
import cn.bc.common.support.page.Page;
import cn.bc.common.util.MyBeanUtils;
import cn.brisarex.security.dao.UserDao;
import cn.brisarex.security.dao.UserRoleDao;
import cn.brisarex.security.po.UserRoles;
import cn.brisarex.security.po.Users;
import cn.brisarex.security.service.UserService;
import cn.brisarex.security.vo.User;
import cn.brisarex.security.vo.UserFilter;
import cn.brisarex.security.vo.UserRoleFilter;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class UserServiceImpl implements UserService {
	private UserDao userDao;
	private UserRoleDao userRoleDao;
	
	//删除用户
	@Override
	public int deleteUser(User user) throws Exception{
		
		int iRet = 0;
		
		Users users = new Users();
		MyBeanUtils.copyProperties(users, user);//将值拷贝过
		
		iRet = userDao.deleteUser(users);
		
		// Role mappings are deleted after the user row, keyed by the id on the passed User.
		userRoleDao.deleteUserRoleByUserId(user.getUserId());//同时删除用户角色对应表
		
		return iRet;
	}
	
	//根据用户编号删除用户
	@Override
	public int deleteUserByUserId(Integer userId) throws Exception {
		int iRet = 0;
		
		iRet = userDao.deleteUserByUserId(userId);
		
		userRoleDao.deleteUserRoleByUserId(userId);//同时删除用户角色对应表
		
		return iRet;
	}
	
	//是否为管理员(0为管理员)
	@Override
	public boolean isRootAdmin(User user) throws Exception {
		boolean flag = false;
		
		// The stored record is reread, so userType comes from UserDao and not from the caller's
		// object; 0 gives true, and any other value gives false.
		Users users = userDao.loadUserByUserId(user.getUserId());
		
		if(users.getUserType().intValue() == 0)
			flag = true;
		
		
		return flag;
	}

	//根据用户编号查询
	@Override
	public User loadUserByUserId(Integer userId) throws Exception {
		User user = null;
		
		Users users = userDao.loadUserByUserId(userId);
		
		// Returns null when no record exists, unlike loadByUserName, which returns a blank User.
		if(users != null){
			user = new User();
			MyBeanUtils.copyProperties(user, users);
		}
		
		return user;
	}

	//根据用户名和密码查询用户
	@Override
	public User queryUser(String userName,String userPass) throws Exception{
		User user = null;
		
		// The DAO matches on both name and password; the result is null when no row matches.
		Users users = userDao.searchUser(userName,userPass);
		
		if(users != null){
			user = new User();
			MyBeanUtils.copyProperties(user, users);
		}
		
		return user;
	}
	
	
	//保存用户
	@Override
	public void saveUser(User user) throws Exception{
		Users users = new Users();
		MyBeanUtils.copyProperties(users, user);//将值拷贝过
		
		userDao.saveUser(users);
	}
	
	
	//保存用户角色对应关系
	@Override
	public void saveUserRole(User user, String[] roleIds) throws Exception {
		Integer userId = user.getUserId();
		
		// Old mappings are deleted first so the new list fully replaces them; each roleId must
		// parse as an integer, or parseInt throws after this delete has run.
		userRoleDao.deleteUserRoleByUserId(userId);//删除用户原有对应关系
		
		List<UserRoles> list = new ArrayList<UserRoles>();
		
		for(String roleId :roleIds){
			UserRoles userRoles = new UserRoles();
			userRoles.setUserId(userId);
			userRoles.setRoleId(Integer.parseInt(roleId));
			
			list.add(userRoles);
		}
		
		userRoleDao.saveUserRoles(list);//保存用户角色对应表
	}
	
	
	//获取查询结果集
	@Override
	public Page search(UserFilter filter) throws Exception {
		 Page page = userDao.search(filter);
		 // A null page from the DAO is replaced with a new Page before its result is read.
		 if(page == null) {
			 page = new Page();
		 }
		 
		 List<Users> list  =  (List<Users>)page.getResult();
		 
		 list = MyBeanUtils.copyList(list, User.class);
		 page.setData(list);
		 
		 return page;
	}


	//查找用户存在的角色对应关系
	@Override
	public List<UserRoles> searchUserRole(User user) throws Exception {
		Integer userId = user.getUserId();
		
		UserRoleFilter filter = new UserRoleFilter();//UserRole的过滤器
		filter.setUserId(userId);
		
		return userRoleDao.search(filter);//返回list
	}
	
	
	//根据用户编号更新用户
	@Override
	public int updateUser(User user) throws Exception{
		Users users = new Users();
		MyBeanUtils.copyProperties(users, user);
		return userDao.updateUser(users);
	}
	
	//验证用户状态（是否锁定）
	@Override
	public void validateUserStatus(User user) throws Exception {
		Users users = userDao.loadUserByUserId(user.getUserId());
		
		// Status 2 marks a locked account and raises a plain Exception; any other status passes.
		if(users.getStatus().intValue() == 2){
			throw new Exception("用户锁定");
		}
		
	}
	
	
	
	
	//Dao对象
	public UserDao getUserDao() {
		return userDao;
	}

	public void setUserDao(UserDao userDao) {
		this.userDao = userDao;
	}

	public UserRoleDao getUserRoleDao() {
		return userRoleDao;
	}

	public void setUserRoleDao(UserRoleDao userRoleDao) {
		this.userRoleDao = userRoleDao;
	}

	//获取所有用户
	@Override
	public List<User> searchAll(UserFilter filter) throws Exception {
		List<Users> usersList = userDao.searchAll(filter);
		List<User> userList = null;
		// A null or empty DAO result returns null rather than an empty list, so callers must check
		// for null.
		if(usersList!=null && usersList.size()>0){
			
			userList = MyBeanUtils.copyList(usersList, User.class);
		}
		return userList;
	}


	//激活用户
	@Override
	public int activateUser(Integer id, boolean action) throws Exception {
		return userDao.activateUser(id, action);
	}


	//根据用户名获取用户
	@Override
	public User loadByUserName(String userName) throws Exception {
		// The User is created up front, so an unknown name yields a blank User with unset fields
		// and never null.
		User user = new User();
		Users users = userDao.loadByUserName(userName);
		if(users!=null){
			MyBeanUtils.copyProperties(user, users);
		}
		return user;
	}


	//ip鉴定
	@Override
	public void isEnableIp(User user,String ip) throws Exception {
		// Ip对比
		if ("y".equalsIgnoreCase(user.getIpLimitFlag())) {
			// The ip is looked up only when the flag is "y" in either case and an allowed-IP
			// string is set; otherwise every ip passes.
			if (user.getIpEnable() != null && !containsIp(user.getIpEnable(), ip)) {
				throw new BusinessException("非法Ip:" + ip);
			}
		}		
	}


	private static boolean containsIp(String ipList, String ip) {
		int from = ipList.indexOf(ip);
		while (from >= 0) {
			int end = from + ip.length();
			boolean startOk = from == 0 || !(Character.digit(ipList.charAt(from - 1), 16) >= 0
					|| ipList.charAt(from - 1) == '.' || ipList.charAt(from - 1) == ':');
			boolean endOk = end == ipList.length() || !(Character.digit(ipList.charAt(end), 16) >= 0
					|| ipList.charAt(end) == '.' || ipList.charAt(end) == ':');
			if (startOk && endOk) {
				return true;
			}
			// The search resumes one position past the last hit, so overlapping occurrences are
			// checked as well.
			from = ipList.indexOf(ip, from + 1);
		}
		return false;
	}


	//是否过期
	@Override
	public void isExpDate(User user) throws Exception {
		if ("y".equalsIgnoreCase(user.getExpireLimitFlag())) {
			if (user.getExpireDate() != null) {
				// The date is compared with the current time; an expiry equal to or after now
				// passes, and a null date also passes.
				if (user.getExpireDate().before(new Date())) {
					throw new BusinessException("时间已过期:" + user.getExpireDate().toLocaleString());// 日期对比
				}
			}
		}		
	}


	@Override
	public List<User> searchAllLikeId(UserFilter filter) throws Exception {
		List usersList = userDao.searchAllLikeId(filter);
		List<User> userList = null;
		if(usersList!=null && usersList.size()>0){
			
			// Follows the same null-for-empty rule as searchAll.
			userList = MyBeanUtils.copyList(usersList, User.class);
		}
		return userList;
	}


	@Override
	public List<User> searchUsersByRoleId(Integer roleId) throws Exception {
		List<User> reList = new ArrayList<User>();
		UserRoleFilter filter = new UserRoleFilter();
		filter.setRoleId(roleId);
		List<UserRoles> list = userRoleDao.search(filter);
		Iterator<UserRoles> ite =list.iterator();
		while(ite.hasNext()){
			UserRoles userRoles = ite.next();
			// Each mapping costs one loadUserByUserId call; mappings whose user no longer loads
			// are skipped.
			User user = loadUserByUserId(userRoles.getUserId());
			if(user!=null){
				reList.add(user);
			}
		}
		return reList;
	}

}
