/*
 * Declares persistence for object privileges, records linking a grantee to an object of a given
 * object type and id, with a grantor as loadByGrant shows. Records can be created singly or in
 * bulk and removed by id, by creator, by grantee with or without object type, or by grantor, type
 * and id. They are read by id, by filter as a Page, or by grantee and type combinations.
 */
package cn.brisarex.security.dao;

import cn.bc.common.support.page.Page;
import cn.brisarex.security.po.SecObjectPrivileges;
import cn.brisarex.security.vo.ObjectPrivilegeFilter;

import java.util.List;

/**
 * Title:对象权限Dao层<br>
 * 
 */
public interface ObjectPrivilegeDao {
	
	public void createSecObjectPrivilege(SecObjectPrivileges objectPrivilege)
			throws Exception;

	public void createSecObjectPrivileges(List objectPrivileges)
			throws Exception;

	public void removeSecObjectPrivilegeById(Integer objectPrivilegeId)
			throws Exception;

	public void removeSecObjectPrivilegesByCreateBy(String createBy)
			throws Exception;

	public void removeObjectPrivileges(String grantee, String objectType)
			throws Exception;

	/**
	 * Removes entries of every object type. The two-argument overload narrows the removal to one
	 * object type.
	 */
	public void removeObjectPrivileges(String grantee)
			throws Exception;

	public SecObjectPrivileges loadSecObjectPrivilegeById(
			Integer objectPrivilegeId) throws Exception;

	public Page search(ObjectPrivilegeFilter filter)
			throws Exception;

	public List load(String grantee, String objectType)
			throws Exception;

	public List loadByObjectType(String objectType)
			throws Exception;

	public List loadByGrantee(String grantee)
			throws Exception;

	public List loadByGrant(String grantor,
			String grantee, String objectType,
			String objectId) throws Exception;

	/**
	 * Unlike the grantee-based overloads, this removal keys on grantor, object type and object id.
	 */
	public void removeObjectPrivileges(String grantor, String objectType,
			String objectId) throws Exception;
}
