/*
 * Fills in display names for module-group privileges and publishes them for the view: process
 * filters the incoming list to entries of object type "user_assign_modugroup", loads each group by
 * its numeric object id through moduGroupService, and stores the filtered list as request
 * attribute "moduGroupList".
 */
package cn.brisarex.security.action.impl;

import cn.brisarex.security.action.ObjectPrivilegeDiplayPreProcessor;
import cn.brisarex.security.service.ModuGroupService;
import cn.brisarex.security.util.ObjectPrivilegeUtil;
import cn.brisarex.security.vo.ModuGroup;
import cn.brisarex.security.vo.ObjectPrivilege;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * Title:为已分配的模块组对象权限填充模块组名称<br>
 * 
 */
public class ObjectPrivilegeDiplayPreProcessorModuGroupImpl implements ObjectPrivilegeDiplayPreProcessor {
	private ModuGroupService moduGroupService;

	public ModuGroupService getModuGroupService() {
		return moduGroupService;
	}

	public void setModuGroupService(ModuGroupService moduGroupService) {
		this.moduGroupService = moduGroupService;
	}

	public void process(HttpServletRequest request, List objectPrivilegeList) throws Exception {
		List list = null;
		list = ObjectPrivilegeUtil.getObjectPrivilegesByObjectType(objectPrivilegeList, "user_assign_modugroup");
		for (int i = 0; list != null && i < list.size(); i++) {
			ObjectPrivilege objectPrivilege = (ObjectPrivilege) list.get(i);
			// The object id must be a decimal integer string; otherwise parseInt throws
			// NumberFormatException and processing aborts.
			ModuGroup moduGroup = moduGroupService.loadModuGroup(Integer.parseInt(objectPrivilege.getObjectId()));
			// Entries whose group does not load keep their current name.
			if (moduGroup != null) {
				objectPrivilege.setObjectName(moduGroup.getModuGroupName());
			}
		}
		request.setAttribute("moduGroupList", list);
	}
}
