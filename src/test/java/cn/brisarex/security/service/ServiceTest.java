/*
 * Calls the security services directly, as other modules do: URL permission checks, IP and expiry
 * checks, user lookups and role assignment, object privileges with options, role permissions and
 * the menu tree. Refusing checks throw BusinessException, which the tests catch to compare the
 * message. Passing checks just return, so a bare call is itself the assertion. Fixtures use
 * distinct svc_ names so lookups by grantee or name find only them.
 */
package cn.brisarex.security.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.bc.common.exception.BusinessException;
import cn.brisarex.security.SecurityTestCase;
import cn.brisarex.security.po.Menus;
import cn.brisarex.security.vo.Auth;
import cn.brisarex.security.vo.Menu;
import cn.brisarex.security.vo.ObjectPrivilege;
import cn.brisarex.security.vo.ObjectPrivilegeFilter;
import cn.brisarex.security.vo.Role;
import cn.brisarex.security.vo.RoleFilter;
import cn.brisarex.security.vo.User;
import cn.brisarex.security.vo.UserFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * 其他模块调用的服务
 */
public class ServiceTest extends SecurityTestCase {

	@Test
	public void validateUserAuthByRoleUrls() throws Exception {
		UserAuthService userAuthService = (UserAuthService) applicationContext.getBean("userAuthService");
		User admin = userService().loadByUserName("admin");
		// Admin may open the user list, an unknown URL is denied, and a user without roles is
		// denied everything.
		assertTrue(userAuthService.validateUserAuth(admin, "/sec/listUserAction!list.jspx"));
		assertFalse(userAuthService.validateUserAuth(admin, "/sec/unknown.jspx"));
		assertFalse(userAuthService.validateUserAuth(createUser("svc_norole", 1, 2), "/sec/listUserAction!list.jspx"));
	}

	@Test
	public void ipAndExpiryChecks() throws Exception {
		User user = new User();
		// Without the IP-limit flag any address passes.
		userService().isEnableIp(user, "10.0.0.1");
		user.setIpLimitFlag("Y");
		// With the flag set ("Y" here) but no allowed list, the address still passes.
		userService().isEnableIp(user, "10.0.0.1");
		user.setIpEnable("10.0.0.1;192.168.1.10");
		userService().isEnableIp(user, "192.168.1.10");
		assertRefused(user, "192.168.1.1", "非法Ip:192.168.1.1");
		assertRefused(user, "0.0.0.1", "非法Ip:0.0.0.1");

		user.setExpireDate(new Date(System.currentTimeMillis() - 1000));
		// A past date alone passes; only with the flag "y" does it throw.
		userService().isExpDate(user);
		user.setExpireLimitFlag("y");
		try {
			userService().isExpDate(user);
			fail();
		} catch (BusinessException e) {
			assertTrue(e.getMessage().startsWith("时间已过期"));
		}
		// With the date moved one day ahead, the flagged check passes.
		user.setExpireDate(new Date(System.currentTimeMillis() + 86400000L));
		userService().isExpDate(user);
	}

	@Test
	public void userLookupsAndRoles() throws Exception {
		UserService service = userService();
		User admin = service.loadByUserName("admin");
		User user = createUser("svc_user", 1, 2);
		assertTrue(service.isRootAdmin(admin));
		assertFalse(service.isRootAdmin(user));
		// An unknown loginid yields a User with a null id, not null.
		assertNull(service.loadByUserName("svc_nobody").getUserId());

		UserFilter filter = new UserFilter();
		filter.setLoginid("svc_us");
		// searchAllLikeId finds svc_user from its start "svc_us".
		assertEquals("svc_user", service.searchAllLikeId(filter).get(0).getLoginid());

		service.saveUserRole(user, new String[] { "1", "2" });
		// The second call replaces the first set, leaving only role 1, so the role-2 lookup no
		// longer lists the user.
		service.saveUserRole(user, new String[] { "1" });
		assertEquals(1, service.searchUserRole(user).size());
		assertTrue(contains(service.searchUsersByRoleId(1), "svc_user"));
		assertFalse(contains(service.searchUsersByRoleId(2), "svc_user"));

		service.deleteUserByUserId(user.getUserId());
		assertNull(service.loadUserByUserId(user.getUserId()));
		// Deleting the user also drops its role rows.
		assertTrue(service.searchUserRole(user).isEmpty());
	}

	@Test
	public void objectPrivilegesWithOptions() throws Exception {
		ObjectPrivilegeService service = (ObjectPrivilegeService) applicationContext.getBean("objectPrivilegeService");
		ObjectPrivilege privilege = privilege("svc_grantee", "svc_type", "7");
		// The option is stored with the privilege and comes back on loads both by id and by
		// grantee and type.
		privilege.addOption("canEdit", "y");
		service.createObjectPrivilege(privilege);
		service.createObjectPrivileges(Arrays.asList(privilege("svc_grantee", "svc_other", "8")));

		ObjectPrivilege loaded = service.loadById(privilege.getObjectPrivilegeId());
		assertEquals("7", loaded.getObjectId());
		assertEquals("y", loaded.getOptionValue("canEdit"));
		assertEquals("y", ((ObjectPrivilege) service.load("svc_grantee", "svc_type").get(0)).getOptionValue("canEdit"));
		assertEquals(2, service.loadByGrantee("svc_grantee").size());
		assertEquals(1, service.loadByObjectType("svc_other").size());
		// loadByGrant must match grantor, grantee, type and id together, so the wrong grantor
		// finds nothing.
		assertEquals(1, service.loadByGrant("svc_grantor", "svc_grantee", "svc_type", "7").size());
		ObjectPrivilege other = privilege("svc_grantee2", "svc_type", "7");
		other.setGrantor("svc_grantor2");
		service.createObjectPrivilege(other);
		assertEquals(0, service.loadByGrant("svc_grantor", "svc_grantee2", "svc_type", "7").size());
		assertEquals(1, service.loadByGrant("svc_grantor2", "svc_grantee2", "svc_type", "7").size());
		ObjectPrivilegeFilter filter = new ObjectPrivilegeFilter();
		filter.setGrantee("svc_grantee");
		filter.setPageNo(1);
		filter.setPageSize(1);
		// With a page size of 1 the total count still reports both matching privileges.
		assertEquals(2, service.search(filter).getTotalCount());
		assertTrue(service.search(filter).getResult().get(0) instanceof ObjectPrivilege);

		service.removeObjectPrivilege("svc_grantor", "svc_type", "7");
		assertNull(service.loadById(privilege.getObjectPrivilegeId()));
		service.removeObjectPrivilege("svc_grantee", "svc_other");
		// When nothing is left, loadByGrantee returns null rather than an empty list.
		assertNull(service.loadByGrantee("svc_grantee"));

		service.createObjectPrivilege(privilege("svc_grantee", "svc_type", "9"));
		// Matches the svc_creator that the privilege helper sets on every fixture.
		service.removeObjectPrivilegeByCreateBy("svc_creator");
		assertNull(service.loadByGrantee("svc_grantee"));
		service.createObjectPrivilege(privilege("svc_grantee", "svc_type", "9"));
		service.removeObjectPrivilege("svc_grantee");
		assertNull(service.loadByGrantee("svc_grantee"));
		// The earlier object is created again. Its id is then current, so removing by that id
		// leaves the grantee with nothing.
		service.createObjectPrivilege(privilege);
		service.removeObjectPrivilegeById(privilege.getObjectPrivilegeId());
		assertNull(service.loadByGrantee("svc_grantee"));
	}

	@Test
	public void roleAuthsAndMenuTree() throws Exception {
		RoleService roleService = (RoleService) applicationContext.getBean("roleService");
		Role role = new Role();
		role.setName("svc_role");
		roleService.saveRole(role);
		RoleFilter filter = new RoleFilter();
		filter.setName("svc_role");
		role = roleService.searchAll(filter).get(0);
		// Permissions are saved in the order 9 then 1.
		roleService.saveRoleAuth(role, new String[] { "9", "1" });

		AuthService authService = (AuthService) applicationContext.getBean("authService");
		// Role 2 also holds permission 9, yet only two come back, so results are deduplicated and
		// ordered by id as 1, 9.
		List<Auth> auths = authService.searchAll(Arrays.asList(role.getRoleId(), 2));
		assertEquals(2, auths.size());
		assertEquals(Arrays.asList(1, 9), Arrays.asList(auths.get(0).getAuthId(), auths.get(1).getAuthId()));

		MenuService menuService = (MenuService) applicationContext.getBean("menuService");
		// The repeated 10 collapses, and menus 10 and 2 end up as two children under one top menu,
		// with 用户管理 first.
		List<Menu> tree = menuService.searchMenuTree(Arrays.asList(10, 2, 10));
		assertEquals(1, tree.size());
		assertEquals(2, tree.get(0).getSubMenuList().size());
		assertEquals("用户管理", tree.get(0).getSubMenuList().get(0).getName());
		// A bare child with parentId 1 resolves to its parent 系统管理, while null input gives an
		// empty list.
		List<Menus> subMenus = new ArrayList<Menus>();
		Menus menus = new Menus();
		menus.setParentId(1L);
		subMenus.add(menus);
		assertEquals("系统管理", menuService.searchParentList(subMenus).get(0).getName());
		assertTrue(menuService.searchParentList(null).isEmpty());
	}

	/**
	 * Passes only when isEnableIp throws with exactly this message. fail(ip) names an address that
	 * wrongly passed.
	 */
	private void assertRefused(User user, String ip, String message) throws Exception {
		try {
			userService().isEnableIp(user, ip);
			fail(ip);
		} catch (BusinessException e) {
			assertEquals(message, e.getMessage());
		}
	}

	private static boolean contains(List<User> users, String loginid) {
		for (User user : users) {
			if (loginid.equals(user.getLoginid())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Builds an unsaved privilege with fixed grantor svc_grantor and creator svc_creator, which
	 * the lookups and removals in objectPrivilegesWithOptions depend on.
	 */
	private static ObjectPrivilege privilege(String grantee, String objectType, String objectId) {
		ObjectPrivilege privilege = new ObjectPrivilege();
		privilege.setGrantee(grantee);
		privilege.setGranteeType("u");
		privilege.setObjectType(objectType);
		privilege.setObjectId(objectId);
		privilege.setGrantor("svc_grantor");
		privilege.setCreateBy("svc_creator");
		return privilege;
	}
}
