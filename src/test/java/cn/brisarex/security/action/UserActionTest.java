/*
 * Tests password change, user lists limited by creator, creating and editing users, loginid
 * validation, deletion, enabling and disabling, and role assignment. Fixture users come from
 * createUser, and the actions are driven through execute after a login. roleIds reads a user's
 * role ids back through userRoleService so the tests can compare them.
 */
package cn.brisarex.security.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.bc.common.support.page.Page;
import cn.brisarex.security.SecurityTestCase;
import cn.brisarex.security.service.UserRoleService;
import cn.brisarex.security.vo.Role;
import cn.brisarex.security.vo.User;
import cn.brisarex.security.vo.UserRole;
import cn.brisarex.security.vo.UserRoleFilter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/**
 * 修改密码与用户管理
 */
public class UserActionTest extends SecurityTestCase {

	@Test
	public void changePassword() throws Exception {
		User user = createUser("pwd_user", 1, 2);
		login("pwd_user", "pass");
		execute("/sec/passWordMgtAction!preSave.jspx");
		// preSave puts the logged-in user's own id in the request.
		assertEquals(user.getUserId(), request.getAttribute("userId"));

		String userId = user.getUserId().toString();
		// A wrong old password and a mismatched confirmation both fail with the same message. Only
		// the right old password with matching newPass and newPass1 succeeds, after which the new
		// password logs in.
		execute("/sec/passWordMgtAction!save.jspx", "userId", userId, "password", "bad", "newPass", "n1", "newPass1", "n1");
		assertEquals("修改失败", errorMessage());
		execute("/sec/passWordMgtAction!save.jspx", "userId", userId, "password", "pass", "newPass", "n1", "newPass1", "n2");
		assertEquals("修改失败", errorMessage());
		execute("/sec/passWordMgtAction!save.jspx", "userId", userId, "password", "pass", "newPass", "n1", "newPass1", "n1");
		assertEquals("修改成功", request.getAttribute("message"));
		assertNotNull(login("pwd_user", "n1"));
	}

	@Test
	public void rootSeesAllUsersOthersOnlyTheirOwn() throws Exception {
		User creator = createUser("list_creator", 1, 2);
		login("list_creator", "pass");
		// A non-root user creates another user. The list then shows just that one user, and
		// createBy holds the creator's id.
		execute("/sec/userMgtAction!save.jspx", "loginid", "list_created", "password", "p", "name", "被创建者");
		execute("/sec/listUserAction!list.jspx");
		List<?> rows = ((Page) request.getAttribute("page")).getResult();
		assertEquals(1, rows.size());
		assertEquals(creator.getUserId(), userService().loadByUserName("list_created").getCreateBy());

		login("admin", "admin");
		// Admin sees every user. A page size of 1000 makes sure the created user falls on the
		// first page.
		execute("/sec/listUserAction!list.jspx", "pageNo", "1", "pageSize", "1000");
		assertEquals("/WEB-INF/jsp/userList.jsp", response.getForwardedUrl());
		Set<String> loginids = new HashSet<String>();
		for (Object row : ((Page) request.getAttribute("page")).getResult()) {
			loginids.add(((User) row).getLoginid());
		}
		assertTrue(loginids.contains("list_created"));
	}

	@Test
	public void addAndEditUser() throws Exception {
		login("admin", "admin");
		execute("/sec/userMgtAction!preSave.jspx", "param", "add");
		assertEquals("/WEB-INF/jsp/userForm.jsp", response.getForwardedUrl());
		// The name is trimmed. A user created by this action has status 2, and its first role id
		// is 2.
		execute("/sec/userMgtAction!save.jspx", "loginid", "add_user", "password", "p", "name", " 新用户 ", "email", "a@b.cn",
				"expireLimitFlag", "y", "expireDate", "2030-01-31");
		assertEquals("/sec/listUserAction!list.jspx", response.getRedirectedUrl());
		User user = userService().loadByUserName("add_user");
		assertEquals("新用户", user.getName());
		assertEquals(Integer.valueOf(2), user.getStatus());
		assertEquals("y", user.getExpireLimitFlag());
		assertEquals(Integer.valueOf(2), roleIds(user).iterator().next());

		execute("/sec/userMgtAction!save.jspx", "loginid", "add_user", "password", "p", "name", "重复");
		assertEquals("用户登录名不允许存在相同,请重新输入!", errorMessage());

		String userId = user.getUserId().toString();
		execute("/sec/userMgtAction!preSave.jspx", "param", "update", "userId", userId);
		assertEquals("add_user", ((User) request.getAttribute("user")).getLoginid());
		// expireDate was not sent and comes back null, so the update clears it. loginid was not
		// sent either but is kept, since the lookup by it still works.
		execute("/sec/userMgtAction!save.jspx", "userId", userId, "name", "改名", "ipLimitFlag", "y", "ipEnable", "127.0.0.1");
		user = userService().loadByUserName("add_user");
		assertEquals("改名", user.getName());
		assertNull(user.getExpireDate());
		assertEquals("127.0.0.1", user.getIpEnable());
	}

	@Test
	public void validateLoginid() throws Exception {
		// Answers "2" for an empty loginid, "1" for one already taken and "0" for a free one. The
		// URL keeps the action's spelling ajaxValidateLoignid.
		assertEquals("2", execute("/sec/userMgtAction!ajaxValidateLoignid.jspx", "loginid", ""));
		assertEquals("1", execute("/sec/userMgtAction!ajaxValidateLoignid.jspx", "loginid", "admin"));
		assertEquals("0", execute("/sec/userMgtAction!ajaxValidateLoignid.jspx", "loginid", "nobody_here"));
	}

	@Test
	public void removeUsersWithTheirRoles() throws Exception {
		User user = createUser("remove_user", 1, 2);
		userService().saveUserRole(user, new String[] { "2" });
		login("admin", "admin");
		execute("/sec/userMgtAction!remove.jspx", "chkIds", user.getUserId().toString());
		// Once the user is removed, loadByUserName returns a User whose id is null, not null
		// itself.
		assertNull(userService().loadByUserName("remove_user").getUserId());
		// The user's role rows are removed along with it.
		assertTrue(roleIds(user).isEmpty());
	}

	@Test
	public void disableAndEnableUsers() throws Exception {
		User user = createUser("forbid_user", 1, 2);
		login("admin", "admin");
		// action=true sets status 2, and false sets it back to 1.
		execute("/sec/userMgtAction!forbid.jspx", "action", "true", "chkIds", user.getUserId().toString());
		assertEquals(Integer.valueOf(2), userService().loadByUserName("forbid_user").getStatus());
		execute("/sec/userMgtAction!forbid.jspx", "action", "false", "chkIds", user.getUserId().toString());
		assertEquals(Integer.valueOf(1), userService().loadByUserName("forbid_user").getStatus());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void userRolesKeepTheDefaultRole() throws Exception {
		User user = createUser("role_user", 1, 2);
		login("admin", "admin");
		String userId = user.getUserId().toString();
		execute("/sec/userMgtAction!preSaveUserRole.jspx", "userId", userId);
		assertTrue(((List<Role>) request.getAttribute("roleUserList")).isEmpty());
		assertTrue(((List<Role>) request.getAttribute("roleSysList")).size() >= 2);

		// Selecting only role 1 still leaves role 2, so saving a user's roles always keeps role 2.
		execute("/sec/userMgtAction!saveUserRole.jspx", "userId", userId, "selectElement", "1");
		Set<Integer> expected = new HashSet<Integer>();
		expected.add(1);
		expected.add(2);
		assertEquals(expected, roleIds(user));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void othersAreOfferedTheRolesGrantedToThem() throws Exception {
		createUser("granted_user", 1, 2);
		// A non-root user granted a user_role privilege on role 1 is offered only that role when
		// assigning roles to others.
		grant("granted_user", "user_role", "1");
		User other = createUser("granted_other", 1, 2);
		login("granted_user", "pass");
		execute("/sec/userMgtAction!preSaveUserRole.jspx", "userId", other.getUserId().toString());
		List<Role> offered = (List<Role>) request.getAttribute("roleSysList");
		assertEquals(1, offered.size());
		assertEquals("系统管理员", offered.get(0).getName());
	}

	@SuppressWarnings("unchecked")
	private Set<Integer> roleIds(User user) throws Exception {
		UserRoleFilter filter = new UserRoleFilter();
		filter.setUserId(user.getUserId());
		Set<Integer> roleIds = new HashSet<Integer>();
		for (UserRole userRole : (List<UserRole>) ((UserRoleService) applicationContext.getBean("userRoleService")).search(filter)) {
			roleIds.add(userRole.getRoleId());
		}
		return roleIds;
	}
}
