/*
 * Prepares role-selection data for a grantee's privilege view. process first collects the role ids
 * already granted ("user_role" entries in the given list) into request attribute "grantedRoles".
 * It then builds the roles the logged-in user may assign: every role when the session user's type
 * is 0, otherwise only the roles that user holds according to objectPrivilegeService. Roles
 * present in both sets get selected set to "y" before the list is stored as "roleList".
 */
package cn.brisarex.security.action.impl;

import cn.brisarex.security.action.ObjectPrivilegeDiplayPreProcessor;
import cn.brisarex.security.service.ObjectPrivilegeService;
import cn.brisarex.security.service.RoleService;
import cn.brisarex.security.service.UserService;
import cn.brisarex.security.util.ObjectPrivilegeUtil;
import cn.brisarex.security.vo.ObjectPrivilege;
import cn.brisarex.security.vo.Role;
import cn.brisarex.security.vo.RoleFilter;
import cn.brisarex.security.vo.User;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class ObjectPrivilegeDiplayPreProcessorUserRoleImpl implements ObjectPrivilegeDiplayPreProcessor {

	private ObjectPrivilegeService objectPrivilegeService;

	private UserService userService;

	private RoleService roleService;

	public void setObjectPrivilegeService(ObjectPrivilegeService objectPrivilegeService) {
		this.objectPrivilegeService = objectPrivilegeService;
	}

	public void setUserService(UserService userService) {
		this.userService = userService;
	}

	public void setRoleService(RoleService roleService) {
		this.roleService = roleService;
	}

	@SuppressWarnings("unchecked")
	public void process(HttpServletRequest request, List objectPrivilegeList) throws Exception {
		List<ObjectPrivilege> granteePrivilegeRoleList = null;
		//用户拥有的角色的记录
		granteePrivilegeRoleList = ObjectPrivilegeUtil.getObjectPrivilegesByObjectType(objectPrivilegeList, "user_role");

		//这个用户所拥有的角色Id
		Integer[] grantedRoles = null;
		if ((granteePrivilegeRoleList != null) && (granteePrivilegeRoleList.size() > 0)) {
			grantedRoles = new Integer[granteePrivilegeRoleList.size()];
			int i = 0;
			for (ObjectPrivilege objectPrivilege : granteePrivilegeRoleList) {
				// Object ids are parsed as Integer, so a non-numeric id throws
				// NumberFormatException; entries with ids "3" and "7" give grantedRoles {3, 7}.
				grantedRoles[i++] = new Integer(objectPrivilege.getObjectId());
			}
		}
		// Stays null, not an empty array, when no role entries exist.
		request.setAttribute("grantedRoles", grantedRoles);

		// A "loginUser" session attribute is required; without one the next line throws
		// NullPointerException.
		User loginUser = (User) request.getSession().getAttribute("loginUser");

		List<Role> roleList = null;

		if ((loginUser.getUserType() != null) && (loginUser.getUserType().intValue() == 0)) {
			roleList = new ArrayList<Role>();

			roleList.addAll(this.roleService.searchAll(new RoleFilter()));
		} else {
			List<ObjectPrivilege> granteePrivilegeRoleListEx = this.objectPrivilegeService.load(loginUser.getLoginid(), "user_role");
			// If the user holds no roles, roleList stays null and null is published.
			if ((granteePrivilegeRoleListEx != null) && (granteePrivilegeRoleListEx.size() > 0)) {
				roleList = new ArrayList<Role>();
				for (ObjectPrivilege objectPrivilege : granteePrivilegeRoleListEx) {
					roleList.add(this.roleService.loadRoleByRoleId(new Integer(objectPrivilege.getObjectId())));
				}
			}

		}

		if ((roleList != null) && (roleList.size() > 0) && (grantedRoles != null) && (grantedRoles.length > 0)) {
			for (Role role : roleList) {
				for (Integer roleId : grantedRoles) {
					if (role.getRoleId().intValue() == roleId.intValue()) {
						role.setSelected("y");
						break;
					}

				}

			}

		}

		request.setAttribute("roleList", roleList);
	}
}
