/*
 * Covers the role list and the user role picker, creating, renaming and deleting roles with their
 * validation messages, and how a role's permissions change what a user holding it may open. Roles
 * are found again by name through the private filter helpers because the tests need their
 * generated ids.
 */
package cn.brisarex.security.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.bc.common.support.page.Page;
import cn.brisarex.security.SecurityTestCase;
import cn.brisarex.security.service.RoleService;
import cn.brisarex.security.service.UserAuthService;
import cn.brisarex.security.vo.Auth;
import cn.brisarex.security.vo.Modu;
import cn.brisarex.security.vo.Role;
import cn.brisarex.security.vo.RoleFilter;
import cn.brisarex.security.vo.User;

import java.util.List;

import org.junit.Test;

/**
 * 角色列表、角色选择、角色的增删改与功能权限
 */
public class RoleActionTest extends SecurityTestCase {

	@Test
	@SuppressWarnings("unchecked")
	public void roleListAndPicker() throws Exception {
		login("admin", "admin");
		execute("/sec/listRoleAction!list.jspx");
		assertTrue(((Page) request.getAttribute("page")).getTotalCount() >= 2);
		assertTrue(((Page) request.getAttribute("page")).getResult().get(0) instanceof Role);

		// For user 1 the picker splits the roles into the two the user holds and the rest, and the
		// two lists share no role.
		execute("/sec/listRoleAction!preMSelectList.jspx", "userId", "1");
		assertEquals("/WEB-INF/jsp/userRole.jsp", response.getForwardedUrl());
		List<Role> held = (List<Role>) request.getAttribute("roleUserList");
		List<Role> others = (List<Role>) request.getAttribute("roleSysList");
		assertEquals(2, held.size());
		for (Role role : others) {
			assertFalse(held.contains(role));
		}
	}

	@Test
	public void addEditAndRemoveRole() throws Exception {
		login("admin", "admin");
		// The name is padded with spaces, yet the lookup by the bare name finds it, so save trims
		// names. A role saved this way has isDefined 0.
		execute("/sec/roleMgtAction!save.jspx", "name", " 临时角色 ", "remark", "备注");
		assertEquals("/sec/listRoleAction!list.jspx", response.getRedirectedUrl());
		Role role = role("临时角色");
		assertEquals(Integer.valueOf(0), role.getIsDefined());

		String id = role.getRoleId().toString();
		execute("/sec/roleMgtAction!preSave.jspx", "param", "update", "id", id);
		assertEquals(role, request.getAttribute("role"));
		// Sending roleId makes save update that role instead of inserting a new one.
		execute("/sec/roleMgtAction!save.jspx", "roleId", id, "name", "改名角色", "remark", "新备注");
		assertEquals("新备注", role("改名角色").getRemark());

		execute("/sec/roleMgtAction!remove.jspx", "chkIds", id);
		assertTrue(roleService().searchAll(filter("改名角色")).isEmpty());
	}

	@Test
	public void blankDuplicateAndBuiltInRolesAreRefused() throws Exception {
		login("admin", "admin");
		// A name that is blank after trimming is refused.
		execute("/sec/roleMgtAction!save.jspx", "name", "  ");
		assertEquals("角色名称不能为空！", errorMessage());
		execute("/sec/roleMgtAction!save.jspx", "name", "默认角色");
		assertEquals("角色名称已经存在！", errorMessage());
		// Renaming role 2 to another role's existing name is refused like a duplicate insert.
		execute("/sec/roleMgtAction!save.jspx", "roleId", "2", "name", "系统管理员");
		assertEquals("角色名称已经存在！", errorMessage());
		// Role 2 cannot be deleted, and its name is left unchanged.
		execute("/sec/roleMgtAction!remove.jspx", "chkIds", "2");
		assertEquals("删除数据标识〈2〉失败!失败原因:系统内置的组禁止删除!", errorMessage());
		assertEquals("默认角色", roleService().loadRoleByRoleId(2).getName());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void rolePermissionsChangeWhatTheUserMayOpen() throws Exception {
		login("admin", "admin");
		execute("/sec/roleMgtAction!save.jspx", "name", "权限角色");
		Role role = role("权限角色");
		User user = createUser("auth_user", 1, 2);
		userService().saveUserRole(user, new String[] { role.getRoleId().toString() });
		UserAuthService userAuthService = (UserAuthService) applicationContext.getBean("userAuthService");
		String url = "/sec/listRoleAction!list.jspx";
		// A new role carries no permissions, so the list URL is denied.
		assertFalse(userAuthService.validateUserAuth(user, url));

		String id = role.getRoleId().toString();
		// Permissions 2 and 9 are granted. Since dropping 2 later denies the URL again, permission
		// 2 is the one covering it.
		execute("/sec/roleMgtAction!saveRoleAuth.jspx", "id", id, "auths", "2", "auths", "9");
		assertTrue(userAuthService.validateUserAuth(user, url));

		execute("/sec/roleMgtAction!preSaveRoleAuth.jspx", "id", id);
		// Counts permissions flagged as contained across all modules; it must equal the two just
		// granted.
		int contained = 0;
		for (Modu modu : (List<Modu>) request.getAttribute("modus")) {
			for (Auth auth : (List<Auth>) modu.getAuths()) {
				contained += auth.isContained() ? 1 : 0;
			}
		}
		assertEquals(2, contained);

		// Saving only 9 drops 2, so saveRoleAuth replaces the role's whole set instead of adding
		// to it.
		execute("/sec/roleMgtAction!saveRoleAuth.jspx", "id", id, "auths", "9");
		assertFalse(userAuthService.validateUserAuth(user, url));
	}

	private Role role(String name) throws Exception {
		// Returns the first role whose name matches. An empty result makes get(0) throw
		// IndexOutOfBoundsException.
		return roleService().searchAll(filter(name)).get(0);
	}

	private RoleFilter filter(String name) {
		RoleFilter filter = new RoleFilter();
		filter.setName(name);
		return filter;
	}

	private RoleService roleService() {
		return (RoleService) applicationContext.getBean("roleService");
	}
}
