package cn.brisarex.security.dao;

import java.util.List;

public abstract interface ObjectPrivilegeOptionDao {
			
	@SuppressWarnings("unchecked")
	public abstract void createSecObjectPrivilegeOptions(List optionList)
			throws Exception;

	public abstract void removeSecObjectPrivilegeOptionsByPrivilegeId(Integer privilegeId)
			throws Exception;

	public abstract List load(Integer privilegeId) throws Exception;
	
}
