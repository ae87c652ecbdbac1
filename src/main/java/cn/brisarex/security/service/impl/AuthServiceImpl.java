/*
 * Manages authorization entries by mapping Auth value objects to Auths records for the AuthDao,
 * and keeps the role-to-auth links in RoleAuthDao in step. Every write clears the RoleAuthDao
 * cache before touching data, and deletes also remove the links that point at the deleted auth.
 * Both DAOs are injected through setters and must be set before the service methods run.
 */
package cn.brisarex.security.service.impl;

import cn.bc.common.support.page.Page;
import cn.bc.common.util.MyBeanUtils;
import cn.brisarex.security.dao.AuthDao;
import cn.brisarex.security.dao.RoleAuthDao;
import cn.brisarex.security.po.Auths;
import cn.brisarex.security.po.RoleAuths;
import cn.brisarex.security.service.AuthService;
import cn.brisarex.security.vo.Auth;
import cn.brisarex.security.vo.AuthFilter;
import cn.brisarex.security.vo.RoleAuthFilter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AuthServiceImpl implements AuthService {
	private AuthDao authDao;
	private RoleAuthDao roleAuthDao;

	/**
	 * Clears the cache, deletes the auth, then drops its role links by the same id. The returned
	 * count covers only the auth delete, not the removed links.
	 */
	public int deleteAuth(Auth auth) throws Exception {
		int iRet =0;
		roleAuthDao.clearCache();
		Auths  auths= new Auths();
		MyBeanUtils.copyProperties(auths,  auth );
		iRet = authDao.deleteAuth( auths );
		roleAuthDao.deleteRoleAuthByAuthId(auth.getAuthId());
		return iRet;
	}

	public int deleteAuthByAuthId(Integer authId) throws Exception {
		int iRet =0;
		roleAuthDao.clearCache();
		iRet = authDao.deleteAuthByAuthId(authId);
		roleAuthDao.deleteRoleAuthByAuthId(authId);
		return iRet ;
	}

	public Auth loadAuthByAuthId(Integer authId) throws Exception {
		Auths  auths= new Auths();
		Auth auth = new Auth();
		auths = authDao.loadAuthByAuthId( authId );
		MyBeanUtils.copyProperties( auth, auths );
		return auth;
	}

	public void saveAuth(Auth auth) throws Exception {
		roleAuthDao.clearCache();
		Auths  auths= new Auths();
		MyBeanUtils.copyProperties( auths, auth );
		authDao.saveAuth( auths );
	}

	public Page search(AuthFilter filter) throws Exception {
		Page page = authDao.search( filter );
		List<Auths> list = (List<Auths>)page.getResult();
		list = MyBeanUtils.copyList( list, Auth.class);
		page.setData(list);
		return page;
	}

	/**
	 * Collects the auths granted to any of the given roles, with one DAO lookup per role link, so
	 * roleIdList must not be null. The result keeps first-seen order without duplicates. For
	 * example, roles 1 -> [5,3] and 2 -> [3,7] give [5,3,7], and the object for auth 3 is the one
	 * loaded last, because a later put replaces the map value.
	 */
	public List<Auth> searchAll(List<Integer> roleIdList) throws Exception {
		RoleAuthFilter filter = new RoleAuthFilter();
		List<RoleAuths> roleAuthList = new ArrayList<RoleAuths>();
		Map<Integer, Auth> authMap =  new LinkedHashMap<Integer, Auth>(); //存放按组装顺序排序的权限
		List<Auth> authList = new ArrayList<Auth>();
		List<Integer> authIdList = new ArrayList<Integer>();//存放按顺序的权限id
		for(Integer roleId : roleIdList){
			// One filter is reused, so only the role id changes between queries.
			filter.setRoleId( roleId );
			roleAuthList = roleAuthDao.search( filter );
			for(RoleAuths roleAuth : roleAuthList){
				Auth auth = new Auth();
				MyBeanUtils.copyProperties( auth, authDao.loadAuthByAuthId(roleAuth.getAuthId()) );
				authMap.put(auth.getAuthId(), auth);
				if(!authIdList.contains(auth.getAuthId())){
					authIdList.add(auth.getAuthId());
				}
			}
		}
		for(Integer id : authIdList){
			authList.add(authMap.get(id));
		}
		return authList;
	}

	public int updateAuth(Auth auth) throws Exception {
		roleAuthDao.clearCache();
		Auths  auths= new Auths();
		MyBeanUtils.copyProperties( auths, auth );
		return authDao.updateAuth( auths );
	}

	public AuthDao getAuthDao() {
		return authDao;
	}

	public void setAuthDao(AuthDao authDao) {
		this.authDao = authDao;
	}

	public RoleAuthDao getRoleAuthDao() {
		return roleAuthDao;
	}

	public void setRoleAuthDao(RoleAuthDao roleAuthDao) {
		this.roleAuthDao = roleAuthDao;
	}
public List<Auth> searchAll(AuthFilter filter) throws Exception {
		List<Auth> authList=new ArrayList<Auth>();
		List<Auths> authsList=authDao.searchAll(filter);
		authList=MyBeanUtils.copyList(authsList,Auth.class);
		return authList;
}
}
