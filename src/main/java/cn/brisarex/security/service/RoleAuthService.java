package cn.brisarex.security.service;

import cn.brisarex.security.vo.RoleAuth;
import cn.brisarex.security.vo.RoleAuthFilter;

import java.util.List;

/**
 * &nbsp;角色权限的三层接口
 * 
 */
public interface RoleAuthService {

    /**
     * 通过RoleId和AuthId查找记录
     * 
     * @param filter
     * @return
     * @throws Exception
     */
    public List search(RoleAuthFilter filter) throws Exception;

    /**
     * 删除指定RoleId的角色权限记录
     * 
     * @param roleId
     * @return
     * @throws Exception
     */
    public int deleteRoleAuthByRoleId(Integer roleId) throws Exception;

    /**
     * 保存赋权管理的角色权限列表中间表
     * 
     * @param roleAuthList
     * @throws Exception
     */
    public void saveRoleAuths(List<RoleAuth> roleAuthList) throws Exception;
}
