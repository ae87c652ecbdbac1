/*
 * Manages roles by copying Role view objects into Roles records with MyBeanUtils.copyProperties
 * and passing them to RoleDao, then copying query results back into Role objects. Every method
 * that writes roles or role authorities first calls roleAuthDao.clearCache(), before either table
 * changes. Deleting a role also deletes its rows in the role-authority mapping through
 * RoleAuthDao. saveRoleAuth replaces all of a role's authorities at once. Both DAOs are set only
 * through their setters, so they must be injected before any method runs.
 */
package cn.brisarex.security.service.impl;

import cn.bc.common.support.page.Page;
import cn.bc.common.util.MyBeanUtils;
import cn.brisarex.security.dao.RoleAuthDao;
import cn.brisarex.security.dao.RoleDao;
import cn.brisarex.security.po.RoleAuths;
import cn.brisarex.security.po.Roles;
import cn.brisarex.security.service.RoleService;
import cn.brisarex.security.vo.Role;
import cn.brisarex.security.vo.RoleFilter;

import java.util.ArrayList;
import java.util.List;

public class RoleServiceImpl implements RoleService{

	/**
	 * Holds role records; no constructor sets it, so it stays null until setRoleDao is called.
	 */
	private RoleDao roleDao;
	private RoleAuthDao roleAuthDao;
	
	//删除角色
	@Override
	public int deleteRole(Role role) throws Exception {
		int iRet = 0;
		
		roleAuthDao.clearCache();//清除缓存
		
		Roles roles = new Roles();
		MyBeanUtils.copyProperties(roles, role);//将值拷贝过
		
		iRet = roleDao.deleteRole(roles);
		
		// The mapping rows are deleted after the role row, keyed by the id on the passed Role.
		roleAuthDao.deleteRoleAuthByRoleId(role.getRoleId());//同时删除角色权限对应表
		
		return iRet;
	}

	
	//根据角色编号删除角色
	@Override
	public int deleteRoleByRoleId(Integer roleId) throws Exception {
		int iRet = 0;
		
		roleAuthDao.clearCache();//清除缓存
		
		iRet =roleDao.deleteRoleByRoleId(roleId);
		
		roleAuthDao.deleteRoleAuthByRoleId(roleId);//同时删除角色权限对应表
		
		return iRet;
	}

	
	//根据角色编号查询
	@Override
	public Role loadRoleByRoleId(Integer roleId) throws Exception {

		// A new Role is filled from whatever loadRoleByRoleId returns, so this method returns that
		// Role or throws, and never returns null.
		Role role = new Role();
		
		//将roleDao中的Roles的值赋给role
		MyBeanUtils.copyProperties(role, roleDao.loadRoleByRoleId(roleId));
		
		return role;
	}

	
	//保存角色
	@Override
	public void saveRole(Role role) throws Exception {
		roleAuthDao.clearCache();
		
		Roles roles = new Roles();
		MyBeanUtils.copyProperties(roles, role);//将值拷贝过
		
		roleDao.saveRole(roles);
		
	}

	
	//保存角色权限
	@Override
	public void saveRoleAuth(Role role, String[] authIds) throws Exception {
		
		roleAuthDao.clearCache();//清除缓存
		
		// The old mappings are deleted first, so the saved list fully replaces them; an empty
		// authIds array leaves the role with no authorities.
		roleAuthDao.deleteRoleAuthByRoleId(role.getRoleId());//删除该角色的所有权限
		
		List<RoleAuths> authRoleList = new ArrayList<RoleAuths>();
		int authId;
		for (String authIdStr : authIds) {
			RoleAuths ra = new RoleAuths();
			ra.setRoleId(role.getRoleId());//设置角色id
			// Each id must be a decimal integer string; otherwise parseInt throws
			// NumberFormatException, and by then the delete above has already run.
			authId = Integer.parseInt(authIdStr);
			ra.setAuthId(authId);
			authRoleList.add(ra);
		}
		roleAuthDao.saveRoleAuths(authRoleList);//保存该角色的权限列表
		
	}

	
	//查看查询结果集
	@Override
	public Page search(RoleFilter filter) throws Exception {
		Page page = roleDao.search(filter);
		// The DAO page holds Roles records; they are converted to Role objects and stored back
		// with setData, so callers receive view objects.
		List<Roles> list = (List<Roles>) page.getResult();//获取page中的结果集list
		list = MyBeanUtils.copyList(list,Role.class);
		page.setData(list);
		return page;
	}

	
	//根据角色编号更新角色
	@Override
	public int updateRole(Role role) throws Exception {
		
		roleAuthDao.clearCache();//清除缓存
		
		Roles roles = new Roles();
		MyBeanUtils.copyProperties(roles, role);//将值拷贝给Bean : roles
		
		return roleDao.updateRole(roles);
	}

	//Dao对象
	public RoleDao getRoleDao() {
		return roleDao;
	}
	public void setRoleDao(RoleDao roleDao) {
		this.roleDao = roleDao;
	}
	public RoleAuthDao getRoleAuthDao() {
		return roleAuthDao;
	}
	public void setRoleAuthDao(RoleAuthDao roleAuthDao) {
		this.roleAuthDao = roleAuthDao;
	}

	
	//查询所有角色
	@Override
	public List<Role> searchAll(RoleFilter filter) throws Exception {
		List<Roles> rolesList = new ArrayList<Roles>();
		List<Role> roleList = new ArrayList<Role>();
		// The two empty lists created above are replaced by the DAO result and by its copy.
		rolesList = roleDao.searchAll(filter);
		//list集合bean拷贝
		roleList = MyBeanUtils.copyList(rolesList, Role.class);
		return roleList;
	}
	

}
