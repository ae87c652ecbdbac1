package cn.brisarex.security.service;

import cn.brisarex.security.vo.UserRole;
import cn.brisarex.security.vo.UserRoleFilter;

import java.util.List;

/**
 * &nbsp;三层用户角色中间表
 * 
 */
public interface UserRoleService {
    /**
     * 保存一个用户角色对象
     * 
     * @param userRole
     * @throws Exception
     */
    public void saveUserRole(UserRole userRole) throws Exception;

    /**
     * 保存用户角色对象列表
     * 
     * @param userRoleList
     * @throws Exception
     */
    public void saveUserRole(List<UserRole> userRoleList) throws Exception;

    /**
     * 通过userId删除用户角色
     * 
     * @param userId
     * @throws Exception
     */
    public int deleteUserRoleByUserId(Integer userId) throws Exception;

    /**
     * 通过roleId删除用户角色
     * 
     * @param roleId
     * @throws Exception
     */
    public int deleteUserRoleByRoleId(Integer roleId) throws Exception;

    /**
     * 查找符合过滤条件的用户角色的对象列表
     * 
     * @param filter
     * @return List
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    public List search(UserRoleFilter filter) throws Exception;
}
