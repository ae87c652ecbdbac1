package cn.brisarex.security.dao;

import cn.bc.common.support.page.Page;
import cn.brisarex.security.po.SecObjectPrivileges;
import cn.brisarex.security.vo.ObjectPrivilegeFilter;

import java.util.List;

/**
 * Title:对象权限Dao层<br>
 * 
 */
public abstract interface ObjectPrivilegeDao {
	
	public abstract void createSecObjectPrivilege(SecObjectPrivileges objectPrivilege)
			throws Exception;

	/**
	 * Batch form of createSecObjectPrivilege. It takes a raw list.
	 */
	public abstract void createSecObjectPrivileges(List objectPrivileges)
			throws Exception;

	public abstract void removeSecObjectPrivilegeById(Integer objectPrivilegeId)
			throws Exception;

	public abstract void removeSecObjectPrivilegesByCreateBy(String createBy)
			throws Exception;

	public abstract void removeObjectPrivileges(String grantee, String objectType)
			throws Exception;

	/**
	 * Removes entries of every object type. The two-argument overload narrows the removal to one
	 * object type.
	 */
	public abstract void removeObjectPrivileges(String grantee)
			throws Exception;

	public abstract SecObjectPrivileges loadSecObjectPrivilegeById(
			Integer objectPrivilegeId) throws Exception;

	public abstract Page search(ObjectPrivilegeFilter filter)
			throws Exception;

	public abstract List load(String grantee, String objectType)
			throws Exception;

	public abstract List loadByObjectType(String objectType)
			throws Exception;

	public abstract List loadByGrantee(String grantee)
			throws Exception;

	public abstract List loadByGrant(String grantor,
			String grantee, String objectType,
			String objectId) throws Exception;

	public abstract void removeObjectPrivileges(String grantor, String objectType,
			String objectId) throws Exception;
}
