package cn.brisarex.security.service;

import cn.bc.common.support.page.Page;
import cn.brisarex.security.po.UserRoles;
import cn.brisarex.security.vo.User;
import cn.brisarex.security.vo.UserFilter;

import java.util.List;

/**
 * 用户的三层接口类
 * 
 */
public interface UserService {

	/**
	 * 判断用户是否存在
	 * 
	 * @param loginName
	 * @param loginKey
	 * @return
	 * @throws Exception
	 */
	public User queryUser(String loginName, String loginKey) throws Exception;

	/**
	 * 保存用户
	 * 
	 * @param user
	 * @throws Exception
	 */
	public void saveUser(User user) throws Exception;

	/**
	 * 更新用户
	 * 
	 * @param user
	 * @return
	 * @throws Exception
	 */
	public int updateUser(User user) throws Exception;

	/**
	 * 删除用户
	 * 
	 * @param user
	 * @return
	 * @throws Exception
	 */
	public int deleteUser(User user) throws Exception;

	/**
	 * 删除用户
	 * 
	 * @param userId
	 * @return
	 * @throws Exception
	 */
	public int deleteUserByUserId(Integer userId) throws Exception;

	/**
	 * 查询用户
	 * 
	 * @param userId
	 * @return
	 * @throws Exception
	 */
	public User loadUserByUserId(Integer userId) throws Exception;

	/**
	 * 查询用户
	 * 
	 * @param filter
	 * @return
	 * @throws Exception
	 */
	public Page search(UserFilter filter) throws Exception;

	/**
	 * 查询所有用户
	 * 
	 * @param filter
	 * @return
	 * @throws Exception
	 */
	public List<User> searchAll(UserFilter filter) throws Exception;

	/**
	 * 验证用户的状态
	 * 
	 * @param user
	 * @throws Exception
	 *             用户状态无效时抛出
	 */
	@SuppressWarnings("unchecked")
	public void validateUserStatus(User user) throws Exception;

	/**
	 * 判断是否为系统管理员
	 * 
	 * @param user
	 * @return
	 * @throws Exception
	 */
	public boolean isRootAdmin(User user) throws Exception;

	/**
	 * 保存用户角色
	 * 
	 * @param user
	 * @param roleIds
	 * @throws Exception
	 */
	public void saveUserRole(User user, String[] roleIds) throws Exception;

	/**
	 * 查找用户的角色
	 * 
	 * @param user
	 * @return
	 * @throws Exception
	 */
	public List<UserRoles> searchUserRole(User user) throws Exception;

	/**
	 * 激活或禁用用户
	 * 
	 * @param userId
	 * @param activation
	 * @return
	 * @throws Exception
	 */
	public int activateUser(Integer userId, boolean activation)
			throws Exception;

	/**
	 * 通过loginName查找User详细资料
	 * 
	 * @param loginName
	 * @return
	 * @throws Exception
	 */
	public User loadByUserName(String loginName) throws Exception;

	/*
	 * 判断IP是否有效
	 * 
	 * @param user ,ip
	 * 
	 * @throws Exception
	 */
	public void isEnableIp(User user, String ip) throws Exception;

	/*
	 * 判断用户是否过期
	 * 
	 * @param user
	 * 
	 * @throws Exception
	 */
	public void isExpDate(User user) throws Exception;

	/**
	 * 获取用户名或姓名中包含指定内容的用户资料
	 * 
	 * @param filter
	 * @return
	 * @throws Exception
	 */
	public List<User> searchAllLikeId(UserFilter filter) throws Exception;

	/**
	 * 查找某个角色的用户
	 * 
	 * @param roleId
	 * @return
	 * @throws Exception
	 */
	public List<User> searchUsersByRoleId(Integer roleId) throws Exception;

}
