package cn.brisarex.security.dao;

import java.util.List;

public abstract interface ObjectPrivilegeOptionDao {
			
	@SuppressWarnings("unchecked")
	public abstract void ceateSecObjectPrivilegeOptions(List optionList)
			throws Exception;

	public abstract void removeSecObjectPrivilegeOptionsByPrivilegeId(Integer privilegeId)
			throws Exception;

	/**
	 * Keyed by object id, unlike removal, which goes by privilege id.
	 */
	public abstract List load(Integer objectId) throws Exception;
	
}
