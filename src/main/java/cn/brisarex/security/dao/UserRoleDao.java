package cn.brisarex.security.dao;

import cn.brisarex.security.po.UserRoles;
import cn.brisarex.security.vo.UserRoleFilter;

import java.util.List;

/**
 * Title:用户角色Dao层<br>
 * 
 */
public interface UserRoleDao {
	/**
	 * 新建用户角色
	 * @param userRole
	 */
	public void saveUserRole(UserRoles userRole) throws Exception;

	/**
	 * 删除用户角色(按UserId删除)
	 * @param userId
	 * @return 1:删除成功 0:未删除操作
	 */
	public int deleteUserRoleByUserId(Integer userId) throws Exception;

	/**
	 * 删除用户角色(按RolId删除)
	 * @param roleId
	 * @return 1:删除成功 0:未删除操作
	 */
	public int deleteUserRoleByRoleId(Integer roleId) throws Exception;

	/**
	 * 查询用户角色
	 * @param filter:查询条件.
	 * @return 查询到的用户角色 
	 */
	@SuppressWarnings("unchecked")
	public List search(UserRoleFilter filter) throws Exception;

	/**
	 * 按用户Id查询所有用户角色Id列表
	 * @param userId:用户Id.
	 * @return 某用户的用户角色Id 
	 */
	public List<Integer> searchRoleIds(Integer userId) throws Exception;

	/**
	 * 清除缓存
	 */
	public void clearCache() throws Exception;

	/**
	 * Batch form of saveUserRole. Removal goes only by user or role id, so replacing one user's
	 * roles means calling deleteUserRoleByUserId first and then this.
	 */
	public void saveUserRoles(List<UserRoles> userRoles) throws Exception;
}
