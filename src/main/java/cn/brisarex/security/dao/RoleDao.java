package cn.brisarex.security.dao;

import cn.bc.common.support.page.Page;
import cn.brisarex.security.po.Roles;
import cn.brisarex.security.vo.RoleFilter;

import java.util.List;

/**
 * Title:角色Dao层<br>
 * 
 */
public interface RoleDao {
	/**
	 * 新建角色
	 * @param role
	 */
	public void saveRole(Roles role) throws Exception;

	/**
	 * 更新角色(更新所有字段)
	 * @param role
	 * @return 1:更新成功 0:未更新操作
	 */
	public int updateRole(Roles role) throws Exception;

	/**
	 * 删除角色(只支持按整个persiste)
	 * @param role
	 * @return 1:删除成功 0:未删除操作
	 */
	public int deleteRole(Roles role) throws Exception;

	/**
	 * 删除角色(按ID删除)
	 * @param roleId
	 * @return 1:删除成功 0:未删除操作
	 */
	public int deleteRoleByRoleId(Integer roleId) throws Exception;

	/**
	 * 按ID加载角色
	 * 
	 * @param roleId :角色的ID
	 * @return 角色
	 */
	public Roles loadRoleByRoleId(Integer roleId) throws Exception;

	/**
	 * 查询角色
	 * 
	 * @param filter :角色的查询条件.
	 * @return 查询到的角色 
	 */
	public Page search(RoleFilter filter) throws Exception;

	/**
	 * 查询所有角色列表
	 * 
	 * @param filter :角色的查询条件.
	 * @return 查询到的角色 
	 */
	public List<Roles> searchAll(RoleFilter filter) throws Exception;
}
