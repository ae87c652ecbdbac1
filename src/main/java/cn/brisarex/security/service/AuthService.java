package cn.brisarex.security.service;

import cn.bc.common.support.page.Page;
import cn.brisarex.security.vo.Auth;
import cn.brisarex.security.vo.AuthFilter;

import java.util.List;

/**
 * 授权服务接口
 * 
 */
public interface AuthService {

    /**
     * 保存授权
     * 
     * @param auth
     * @throws Exception
     */
    public void saveAuth(Auth auth) throws Exception;

    /**
     * 修改授权
     * 
     * @param auth
     * @throws Exception
     */
    public int updateAuth(Auth auth) throws Exception;

    /**
     * 删除授权
     * 
     * @param auth
     * @throws Exception
     */
    public int deleteAuth(Auth auth) throws Exception;

    /**
     * 删除授权
     * 
     * @param authId
     * @throws Exception
     */
    public int deleteAuthByAuthId(Integer authId) throws Exception;

    /**
     * 通过授权ID查找授权
     * 
     * @param authId
     * @throws Exception
     */
    public Auth loadAuthByAuthId(Integer authId) throws Exception;

    /**
     * 查找授权列表
     * 
     * @param filter
     * @return
     * @throws Exception
     */
    public Page search(AuthFilter filter) throws Exception;

    /**
     * 查找所有权限信息
     * 
     * @param filter
     * @return
     * @throws Exception
     */
    public List<Auth> searchAll(AuthFilter filter) throws Exception;

    /**
     * 通过集合RoleID，查询这些角色的详细授权列表
     * 
     * @param roleIds
     * @return
     * @throws Exception
     */

    public List<Auth> searchAll(List<Integer> roleIds) throws Exception;

}
