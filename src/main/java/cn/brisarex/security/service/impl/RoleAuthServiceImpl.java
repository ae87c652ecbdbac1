/*
 * Thin service over RoleAuthDao for the links between roles and auths. It converts RoleAuths
 * records to RoleAuth value objects and back, and the DAO must be injected through setRoleAuthDao
 * first.
 */
package cn.brisarex.security.service.impl;

import cn.bc.common.util.MyBeanUtils;
import cn.brisarex.security.dao.RoleAuthDao;
import cn.brisarex.security.po.RoleAuths;
import cn.brisarex.security.service.RoleAuthService;
import cn.brisarex.security.vo.RoleAuth;
import cn.brisarex.security.vo.RoleAuthFilter;

import java.util.ArrayList;
import java.util.List;

public class RoleAuthServiceImpl implements RoleAuthService {
	
	private RoleAuthDao roleAuthDao;

	/**
	 * 设置dao
	 * @param roleAuthDao
	 */
	public void setRoleAuthDao(RoleAuthDao roleAuthDao) {
		this.roleAuthDao = roleAuthDao;
	}

	public List search(RoleAuthFilter filter) throws Exception {
		List<RoleAuths> roleAuthsList = new ArrayList<RoleAuths>();
		roleAuthsList = roleAuthDao.search( filter );
		return MyBeanUtils.copyList( roleAuthsList,RoleAuth.class);
	}

	/**
	 * Returns the DAO's result for deleting the links of the given role.
	 */
	public int deleteRoleAuthByRoleId(Integer roleId) throws Exception {
		return roleAuthDao.deleteRoleAuthByRoleId( roleId );
	}

	/**
	 * Converts the whole list to records and saves it in one DAO call.
	 */
	public void saveRoleAuths(List<RoleAuth> authRoleList) throws Exception {
		List<RoleAuths> roleAuthsList = new ArrayList<RoleAuths>();
		roleAuthsList = MyBeanUtils.copyList(authRoleList,RoleAuths.class);
		roleAuthDao.saveRoleAuths(roleAuthsList);
	}
}
