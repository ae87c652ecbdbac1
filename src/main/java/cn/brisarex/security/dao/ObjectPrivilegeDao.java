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

	public abstract void removeSecObjectPrivilegeById(Integer objectId)
			throws Exception;

	public abstract void removeSecObjectPrivilegesByCreateBy(String createBy)
			throws Exception;

	public abstract void removeObjectPrivileges(String objectType, String granteeType)
			throws Exception;

	/**
	 * Removes entries for every grantee type. The two-argument overload narrows the removal to one
	 * grantee type.
	 */
	public abstract void removeObjectPrivileges(String objectType)
			throws Exception;

	public abstract SecObjectPrivileges loadSecObjectPrivilegeById(
			Integer objectId) throws Exception;

	public abstract Page search(ObjectPrivilegeFilter filter)
			throws Exception;

	/**
	 * The second argument is a grant type, while removeObjectPrivileges(String, String) takes a
	 * grantee type. The two are not interchangeable.
	 */
	public abstract List load(String objectType, String grantType)
			throws Exception;

	public abstract List loadByObjectType(String objectType)
			throws Exception;

	public abstract List loadByGrantee(String grantee)
			throws Exception;

	public abstract List loadByGrantx(String grantor,
			String grantType, String granteeType,
			String objectId) throws Exception;

	public abstract void removeObjectPrivileges(String objectType, String grantType,
			String objectOwnerId) throws Exception;
}
