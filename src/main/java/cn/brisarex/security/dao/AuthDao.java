package cn.brisarex.security.dao;

import cn.bc.common.support.page.Page;
import cn.brisarex.security.po.Auths;
import cn.brisarex.security.vo.AuthFilter;

import java.util.List;

/**
 * Title:功能权限Dao层<br>
 * 
 */
public interface AuthDao {
	/**
	 * 新建功能权限
	 * @param auth
	 */
	public void saveAuth(Auths auth) throws Exception;

	/**
	 * 更新功能权限(更新所有字段)
	 * @param auth
	 * @return 1:更新成功 0:未更新操作
	 */
	public int updateAuth(Auths auth) throws Exception;

	/**
	 * 删除功能权限(只支持按整个persiste)
	 * @param auth
	 * @return 1:删除成功 0:未删除操作
	 */
	public int deleteAuth(Auths auth) throws Exception;

	/**
	 * 删除功能权限(按ID删除)
	 * @param authId
	 * @return 1:删除成功 0:未删除操作
	 */
	public int deleteAuthByAuthId(Integer authId) throws Exception;

	/**
	 * 按ID加载功能权限
	 * 
	 * @param authId :功能权限的ID
	 * @return 功能权限
	 */
	public Auths loadAuthByAuthId(Integer authId) throws Exception;

	/**
	 * 查询功能权限
	 * 
	 * @param filter :功能权限的查询条件.
	 * @return 查询到的功能权限 
	 */
	public Page search(AuthFilter filter) throws Exception;

	/**
	 * 查询功能权限
	 * 
	 * @param filter :功能权限的查询条件.
	 * @return 查询到的功能权限 
	 */
	public List<Auths> searchAll(AuthFilter filter) throws Exception;
}
