/*
 * Drives the login, keep-session and logout actions through the base case's login and execute
 * helpers, then checks the forward or redirect target, the error message and what the action left
 * in the HTTP session. Tests that need a signed-in user call login first. The keep-session test
 * probes before logging in. The module-group test builds a group, module, permission and role
 * through the management actions, feeding each generated id into the next request, then logs in as
 * a user holding two groups and two roles.
 */
package cn.brisarex.security.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.brisarex.security.SecurityTestCase;
import cn.brisarex.security.service.AuthService;
import cn.brisarex.security.service.ModuGroupService;
import cn.brisarex.security.service.ModuService;
import cn.brisarex.security.service.RoleService;
import cn.brisarex.security.vo.AuthFilter;
import cn.brisarex.security.vo.Menu;
import cn.brisarex.security.vo.ModuFilter;
import cn.brisarex.security.vo.ModuGroup;
import cn.brisarex.security.vo.ModuGroupFilter;
import cn.brisarex.security.vo.RoleFilter;
import cn.brisarex.security.vo.User;

import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * 登录、保持会话、注销
 */
public class LoginActionTest extends SecurityTestCase {

	@Test
	@SuppressWarnings("unchecked")
	public void loginPutsUserRolesAndMenuTreeInSession() throws Exception {
		// The id is captured before login so the assertion below can prove that login issued a new
		// session instead of keeping the old one.
		String sessionId = request.getSession().getId();
		User user = login("admin", "admin");
		assertNotEquals(sessionId, request.getSession().getId());
		assertEquals("/WEB-INF/jsp/main.jsp", response.getForwardedUrl());
		assertEquals("admin", user.getLoginid());
		List<Menu> menuList = (List<Menu>) request.getSession().getAttribute("menuList");
		assertEquals("系统管理", menuList.get(0).getName());
		// Nine child menus and two roles are what admin's seeded grants produce, so changing the
		// seed data changes these counts.
		assertEquals(9, menuList.get(0).getSubMenuList().size());
		assertEquals(2, ((List<?>) request.getSession().getAttribute("roleList")).size());
		assertEquals("127.0.0.1", userService().loadByUserName("admin").getLatestAccessIp());
	}

	@Test
	public void wrongPasswordLockedExpiredAndForeignIpAreRefused() throws Exception {
		login("admin", "wrong");
		assertEquals("/WEB-INF/jsp/exception.jsp", response.getForwardedUrl());
		assertEquals("用户名或密码错误！", errorMessage());

		// Passing 2 instead of 1 as the second createUser argument gives a user whom login refuses
		// as locked. login then returns null.
		createUser("login_locked", 2, 2);
		assertNull(login("login_locked", "pass"));
		assertEquals("用户锁定", errorMessage());

		User expired = createUser("login_expired", 1, 2);
		expired.setExpireLimitFlag("y");
		// The date is set 86 400 000 ms (one day) in the past. The date alone does not refuse a
		// login; the expire-limit flag must also be "y", as ServiceTest shows.
		expired.setExpireDate(new Date(System.currentTimeMillis() - 86400000L));
		userService().updateUser(expired);
		assertNull(login("login_expired", "pass"));
		// Only the prefix is compared because the message continues after "时间已过期".
		assertTrue(((String) errorMessage()).startsWith("时间已过期"));

		User foreign = createUser("login_ip", 1, 2);
		foreign.setIpLimitFlag("y");
		foreign.setIpEnable("10.0.0.1,10.0.0.2");
		userService().updateUser(foreign);
		assertNull(login("login_ip", "pass"));
		assertEquals("非法Ip:127.0.0.1", errorMessage());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void moduGroupPrivilegeGivesOneMenuTreePerGroup() throws Exception {
		// 新模块组的模块里只有菜单 9 的权限，归新角色；默认角色的权限 9（菜单 10）在模块组 1
		login("admin", "admin");
		// After each save the entity is found again by its unique test name to get its generated
		// id, which the next request needs as a parameter.
		execute("/sec/moduGroupMgtAction!save.jspx", "moduGroupName", "登录测试组", "viewSeq", "9");
		ModuGroupFilter groupFilter = new ModuGroupFilter();
		groupFilter.setName("登录测试组");
		String groupId = ((ModuGroupService) applicationContext.getBean("moduGroupService")).searchAll(groupFilter).get(0)
				.getModuGroupId().toString();
		execute("/sec/moduMgtAction!save.jspx", "name", "登录测试模块", "moduGroupId", groupId);
		ModuFilter moduFilter = new ModuFilter();
		moduFilter.setName("登录测试模块");
		String moduId = ((ModuService) applicationContext.getBean("moduService")).searchAll(moduFilter).get(0).getModuId().toString();
		// This permission places menu 9 under the new module, and so under the new group.
		execute("/sec/authMgtAction!save.jspx", "authName", "登录测试权限", "moduId", moduId, "menuId", "9", "url", "/sec/l.jspx");
		AuthFilter authFilter = new AuthFilter();
		authFilter.setName("登录测试权限");
		String authId = ((AuthService) applicationContext.getBean("authService")).searchAll(authFilter).get(0).getAuthId().toString();
		execute("/sec/roleMgtAction!save.jspx", "name", "登录测试角色");
		RoleFilter roleFilter = new RoleFilter();
		roleFilter.setName("登录测试角色");
		String roleId = ((RoleService) applicationContext.getBean("roleService")).searchAll(roleFilter).get(0).getRoleId().toString();
		execute("/sec/roleMgtAction!saveRoleAuth.jspx", "id", roleId, "auths", authId);

		createUser("login_group", 1, 2);
		// Object privileges on module group 1 and on the new group decide which groups the login
		// builds menu trees for.
		grant("login_group", "user_assign_modugroup", "1");
		grant("login_group", "user_assign_modugroup", groupId);
		User user = userService().loadByUserName("login_group");
		// Role 2 brings permission 9 (menu 10) in group 1. The new role brings the menu-9
		// permission in the new group.
		userService().saveUserRole(user, new String[] { "2", roleId });

		login("login_group", "pass");
		List<ModuGroup> moduGroupList = (List<ModuGroup>) request.getSession().getAttribute("moduGroupList");
		// Each of the two groups must get its own tree whose first menu has exactly one child, the
		// one menu its permission reaches.
		assertEquals(2, moduGroupList.size());
		for (ModuGroup moduGroup : moduGroupList) {
			List<Menu> subMenus = moduGroup.getMenuList().get(0).getSubMenuList();
			assertEquals(1, subMenus.size());
			assertEquals(moduGroup.getModuGroupName().equals("系统管理组") ? "修改密码" : "查看服务器文件", subMenus.get(0).getName());
		}
	}

	@Test
	public void keepSessionAnswersByLogin() throws Exception {
		// Without a login both AJAX probes answer "error"; after login both answer "success".
		assertEquals("error", execute("/sec/keepSessionAction!keepSession.jspx"));
		assertEquals("error", execute("/sec/loginAction!ajaxVist.jspx"));
		login("admin", "admin");
		assertEquals("success", execute("/sec/keepSessionAction!keepSession.jspx"));
		assertEquals("success", execute("/sec/loginAction!ajaxVist.jspx"));
	}

	@Test
	public void logOutClearsSession() throws Exception {
		login("admin", "admin");
		execute("/sec/logOutAction!logOut.jspx");
		// Logout redirects to the login page and removes loginUser from the session.
		assertEquals("/login.jsp", response.getRedirectedUrl());
		assertNull(request.getSession().getAttribute("loginUser"));
	}
}
