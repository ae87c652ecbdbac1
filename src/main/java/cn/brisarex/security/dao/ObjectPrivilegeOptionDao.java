/*
 * Declares storage for options attached to one object privilege: bulk creation, removal and
 * loading by privilege id.
 */
package cn.brisarex.security.dao;

import java.util.List;

public interface ObjectPrivilegeOptionDao {
			
	@SuppressWarnings("unchecked")
	public void createSecObjectPrivilegeOptions(List optionList)
			throws Exception;

	public void removeSecObjectPrivilegeOptionsByPrivilegeId(Integer privilegeId)
			throws Exception;

	public List load(Integer privilegeId) throws Exception;
	
}
