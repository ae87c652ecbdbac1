package cn.brisarex.security.service;

import cn.brisarex.security.vo.User;

/**
 * &nbsp;验证用户的密码（服务）接口类
 * 
 */
public interface UserAuthService {
    /**
     * 验证用户的密码
     * 
     * @param user
     * @param password
     * @return
     * @throws Exception
     */
    public boolean validateUserAuth(User user, String password)
            throws Exception;
}
