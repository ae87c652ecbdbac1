package cn.brisarex.security.service;

import cn.bc.common.support.page.Page;
import cn.brisarex.security.vo.Role;
import cn.brisarex.security.vo.RoleFilter;

import java.util.List;

/**
 * 角色服务接口。
 * <p>
 * 角色服务实现了针对Role的增删改查等操作接口。
 * 
 */
public interface RoleService {

	/**
	 * 保存角色
	 * 
	 * @param role
	 * @throws Exception
	 */
	public void saveRole(Role role) throws Exception;

	/**
	 * 修改角色
	 * 
	 * @param role
	 * @throws Exception
	 */
	public int updateRole(Role role) throws Exception;

	/**
	 * 删除角色
	 * 
	 * @param role
	 * @throws Exception
	 */
	public int deleteRole(Role role) throws Exception;

	/**
	 * 删除角色
	 * 
	 * @param roleId
	 * @throws Exception
	 */
	public int deleteRoleByRoleId(Integer roleId) throws Exception;

	/**
	 * 通过roleId查找角色
	 * 
	 * @param roleId
	 * @throws Exception
	 */
	public Role loadRoleByRoleId(Integer roleId) throws Exception;

	/**
	 * 查找角色列表
	 * 
	 * @param filter
	 * @return
	 * @throws Exception
	 */
	public Page search(RoleFilter filter) throws Exception;

	/**
	 * 查找角色列表
	 * 
	 * @param filter
	 * @return
	 * @throws Exception
	 */
	public List<Role> searchAll(RoleFilter filter) throws Exception;

	/**
	 * 保存角色授权信息
	 * 
	 * @param role
	 * @param ids
	 */
	public void saveRoleAuth(Role role, String[] ids) throws Exception;

}
