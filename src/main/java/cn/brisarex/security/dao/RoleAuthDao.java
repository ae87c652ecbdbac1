package cn.brisarex.security.dao;

import cn.brisarex.security.po.RoleAuths;
import cn.brisarex.security.vo.RoleAuthFilter;

import java.util.List;

/**
 * Title:Role功能权限Dao层<br>
 * 
 */
public interface RoleAuthDao {
	/**
	 * 新建Role功能权限
	 * @param roleAuth
	 */
	public void saveRoleAuth(RoleAuths roleAuth) throws Exception;

	/**
	 * 删除Role功能权限(只按roleId删除)
	 * @param roleId
	 * @return 1:删除成功 0:未删除操作
	 */
	public int deleteRoleAuthByRoleId(Integer roleId) throws Exception;

	/**
	 * 删除Role功能权限(只按authId删除)
	 * @param authId
	 * @return 1:删除成功 0:未删除操作
	 */
	public int deleteRoleAuthByAuthId(Integer authId) throws Exception;

	/**
	 * 查询Role功能权限
	 * @param filter:查询条件.
	 * @return 查询到的Role功能权限 
	 */
	@SuppressWarnings("unchecked")
	public List search(RoleAuthFilter filter) throws Exception;

	/**
	 * 查询所有Role功能权限
	 * @return 查询到的Role功能权限 
	 */
	public List<String> searchAll() throws Exception;

	/**
	 * 清除缓存
	 */
	public void clearCache() throws Exception;

	/**
	 * Batch form of saveRoleAuth. With no update method, replacing a role's auths means calling
	 * deleteRoleAuthByRoleId first and then this. clearCache is a separate call.
	 */
	public void saveRoleAuths(List<RoleAuths> roleAuths) throws Exception;
}
