/*
 * Decides whether a user may reach a piece of content by joining the user's role ids from
 * UserRoleDao with the strings from roleAuthDao.searchAll(); both DAOs are injected through
 * setters.
 */
package cn.brisarex.security.service.impl;

import cn.brisarex.security.dao.RoleAuthDao;
import cn.brisarex.security.dao.UserRoleDao;
import cn.brisarex.security.service.UserAuthService;
import cn.brisarex.security.vo.User;

import java.util.List;

public class UserAuthServiceImpl implements UserAuthService {
	private RoleAuthDao roleAuthDao;
	private UserRoleDao userRoleDao;
	
	
	public void setUserRoleDao(UserRoleDao userRoleDao) {
		this.userRoleDao = userRoleDao;
	}

	public void setRoleAuthDao(RoleAuthDao roleAuthDao) {
		this.roleAuthDao = roleAuthDao;
	}

	@Override
	public boolean  validateUserAuth(User user, String content) throws Exception {
		List<String> authList = this.roleAuthDao.searchAll();//RoleAuths表中所有的记录
		List<Integer> roleIds = this.userRoleDao.searchRoleIds(user.getUserId());//该用户对应的角色id
		for(int i=0;roleIds!=null&&i<roleIds.size();i++){
			// Each entry is matched as content, colon, role id; for content "report" and role 3
			// the lookup string is "report:3". A null or empty role list returns false.
			if(authList.contains(content+":"+roleIds.get(i))){
				//权限存在
				return true;
			}
		}
		return false;
	}



	public static void main(String[] args) {
		

		
	}


}
