package cn.brisarex.security.dao;

import cn.bc.common.support.page.Page;
import cn.brisarex.security.po.Users;
import cn.brisarex.security.vo.User;
import cn.brisarex.security.vo.UserFilter;

import java.util.List;

/**
 * Title:用户管理Dao层<br>
 * 
 */
public interface UserDao {
	/**
	 * 新建用户管理
	 * @param user
	 */
	public void saveUser(Users user) throws Exception;

	/**
	 * 更新用户管理(更新所有字段)
	 * @param user
	 * @return 1:更新成功 0:未更新操作
	 */
	public int updateUser(Users user) throws Exception;

	/**
	 * 删除用户管理(只支持按整个persiste)
	 * @param user
	 * @return 1:删除成功 0:未删除操作
	 */
	public int deleteUser(Users user) throws Exception;

	/**
	 * 删除用户管理(按ID删除)
	 * @param userId
	 * @return 1:删除成功 0:未删除操作
	 */
	public int deleteUserByUserId(Integer userId) throws Exception;

	/**
	 * 按ID加载用户管理
	 * 
	 * @param userId :用户管理的ID
	 * @return 用户管理
	 */
	public Users loadUserByUserId(Integer userId) throws Exception;

	/**
	 * 查询用户管理
	 * 
	 * @param filter :用户管理的查询条件.
	 * @return 查询到的用户管理 
	 */
	public Page search(UserFilter filter) throws Exception;

	/**
	 * 查询用户管理
	 * 
	 * @param userId :用户管理的登录ID.
	 * @param password :密码
	 * @return 查询到的用户管理 
	 */
	public Users searchUser(String userId, String password) throws Exception;

	/**
	 * 查询所有用户管理列表
	 * 
	 * @param filter :用户管理的查询条件.
	 * @return 查询到的用户管理 
	 */
	public List<Users> searchAll(UserFilter filter) throws Exception;

	/**
	 * 激活/停用指定用户
	 * @param userId :用户Id
	 * @param isActive:要设置的操作，true：激活 false：停用
	 * @return 1:操作成功 0:未进行操作
	 */
	public int activateUser(Integer userId, boolean isActive) throws Exception;

	/**
	 * 按用户姓名加载用户
	 * 
	 * @param username :用户姓名
	 * @return 用户
	 */
	public Users loadByUserName(String username) throws Exception;

	/**
	 * This is the only query here that returns the view type User instead of the persistent Users.
	 * It uses the same UserFilter as search and searchAll.
	 */
	@SuppressWarnings("unchecked")
	public List<User> searchAllLikeId(UserFilter filter) throws Exception;
}
