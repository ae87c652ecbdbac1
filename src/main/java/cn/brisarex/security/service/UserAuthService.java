package cn.brisarex.security.service;

import cn.brisarex.security.vo.User;

/**
 * &nbsp;验证用户权限（服务）接口类
 * 
 */
public interface UserAuthService {
    /**
     * 验证用户是否拥有权限
     * 
     * @param user
     * @param content
     * @return
     * @throws Exception
     */
    public boolean validateUserAuth(User user, String content)
            throws Exception;
}
