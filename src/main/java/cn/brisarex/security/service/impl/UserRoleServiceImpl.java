/*
 * Wraps UserRoleDao, copying UserRole view objects into UserRoles records for saves and copying
 * search results back with MyBeanUtils. The delete methods pass ids straight through and return
 * the DAO's count. The DAO is set only through setUserRoleDao and must be injected before use.
 */
package cn.brisarex.security.service.impl;

import cn.bc.common.util.MyBeanUtils;
import cn.brisarex.security.dao.UserRoleDao;
import cn.brisarex.security.po.UserRoles;
import cn.brisarex.security.service.UserRoleService;
import cn.brisarex.security.vo.UserRole;
import cn.brisarex.security.vo.UserRoleFilter;

import java.util.ArrayList;
import java.util.List;

public class UserRoleServiceImpl implements UserRoleService {
	
	private UserRoleDao userRoleDao;

	//删除该角色下所有用户
	@Override
	public int deleteUserRoleByRoleId(Integer roleId) throws Exception {
		return userRoleDao.deleteUserRoleByRoleId(roleId);
	}

	
	//删除用户所有角色
	@Override
	public int deleteUserRoleByUserId(Integer userId) throws Exception {
		return userRoleDao.deleteUserRoleByUserId(userId);
	}
	
	
	//保存用户角色
	@Override
	public void saveUserRole(UserRole userRole) throws Exception {
		UserRoles userRoles = new UserRoles();
		MyBeanUtils.copyProperties(userRoles, userRole);//将值拷贝给userRoles
		
		userRoleDao.saveUserRole(userRoles);
	}
	
	
	//保存用户角色
	@Override
	public void saveUserRole(List<UserRole> userRoleList) throws Exception {
		List<UserRoles> listUserRoles = new ArrayList<UserRoles>();
		
		// The empty list built above is thrown away; copyList builds the UserRoles list, which is
		// handed to saveUserRoles in a single call.
		listUserRoles = MyBeanUtils.copyList(userRoleList, UserRoles.class);
		
		userRoleDao.saveUserRoles(listUserRoles);
	}
	
	
	//查看查询结果集
	@Override
	public List search(UserRoleFilter filter) throws Exception {
		List<UserRoles> userRolesList = userRoleDao.search(filter);
		
		List<UserRole> userRoleList = new ArrayList<UserRole>();
		// Returns UserRole copies of the DAO rows, whereas UserServiceImpl.searchUserRole returns
		// the raw UserRoles records from the same kind of query.
		userRoleList = MyBeanUtils.copyList(userRolesList, UserRole.class);
		
		return userRoleList;
	}

	
	//Dao对象
	public void setUserRoleDao(UserRoleDao userRoleDao) {
		this.userRoleDao = userRoleDao;
	}
	

}
