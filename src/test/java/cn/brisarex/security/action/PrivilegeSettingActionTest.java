/*
 * Exercises three admin actions: granting a user object privileges on roles and module groups,
 * editing application profile options, and reading the tail of a server file. Results are read
 * from request attributes and the forward target. The privilege test checks both the granted ids
 * and the selection flag on every role offered.
 */
package cn.brisarex.security.action;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.brisarex.security.SecurityTestCase;
import cn.brisarex.security.service.AppProfileOptionService;
import cn.brisarex.security.vo.ObjectPrivilege;
import cn.brisarex.security.vo.Role;
import cn.brisarex.security.vo.User;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

/**
 * 用户的对象权限、系统参数、查看服务器文件
 */
public class PrivilegeSettingActionTest extends SecurityTestCase {

	@Test
	@SuppressWarnings("unchecked")
	public void grantRolesAndModuGroupsToUser() throws Exception {
		User grantee = createUser("op_grantee", 1, 2);
		login("admin", "admin");
		String userId = grantee.getUserId().toString();
		execute("/sec/objectPrivilegeMgmtAction!preSave.jspx", "userId", userId);
		assertEquals("/WEB-INF/jsp/objectPrivilege.jsp", response.getForwardedUrl());
		// Before any save the user has no granted roles, and the attribute is not set at all.
		assertNull(request.getAttribute("grantedRoles"));

		// objectPrivileges is a semicolon-separated list of type:id pairs; here that is role 2 and
		// module group 1.
		execute("/sec/objectPrivilegeMgmtAction!save.jspx", "userId", userId, "objectPrivileges", "user_role:2;user_assign_modugroup:1");
		assertEquals("设置成功", request.getAttribute("message"));
		assertArrayEquals(new Integer[] { 2 }, (Integer[]) request.getAttribute("grantedRoles"));
		List<Role> roleList = (List<Role>) request.getAttribute("roleList");
		assertTrue(roleList.size() >= 2);
		for (Role role : roleList) {
			// Only role 2 is flagged "y"; every other role keeps a null flag.
			assertEquals(role.getRoleId() == 2 ? "y" : null, role.getSelected());
		}
		List<ObjectPrivilege> groups = (List<ObjectPrivilege>) request.getAttribute("moduGroupList");
		assertEquals("系统管理组", groups.get(0).getObjectName());
		// The creator recorded on the grant is the logged-in admin.
		assertEquals("admin", groups.get(0).getCreateBy());

		// An empty list revokes every grant, so the group list comes back empty.
		execute("/sec/objectPrivilegeMgmtAction!save.jspx", "userId", userId, "objectPrivileges", "");
		assertEquals(0, ((List<?>) request.getAttribute("moduGroupList")).size());
	}

	@Test
	public void editSettings() throws Exception {
		// Without a login the action forwards to the exception page and puts no options in the
		// request.
		execute("/sec/appProfileOptionMgmtAction!preSave.jspx");
		assertEquals("/WEB-INF/jsp/exception.jsp", response.getForwardedUrl());
		assertNull(request.getAttribute("appProfileOptionList"));
		login("admin", "admin");
		execute("/sec/appProfileOptionMgmtAction!preSave.jspx");
		assertEquals("/WEB-INF/jsp/appProfileOption.jsp", response.getForwardedUrl());
		assertEquals(2, ((List<?>) request.getAttribute("appProfileOptionList")).size());

		// Each name in appProfileOptionNames ends with ";" and is also sent as its own parameter
		// carrying the value.
		execute("/sec/appProfileOptionMgmtAction!save.jspx", "appProfileOptionNames", "testOption;", "testOption", "v1");
		assertEquals("保存成功", request.getAttribute("message"));
		// A second save overwrites the value instead of adding a row. The new value is read back
		// both by name and as the option's default value.
		execute("/sec/appProfileOptionMgmtAction!save.jspx", "appProfileOptionNames", "testOption;", "testOption", "v2");
		AppProfileOptionService service = (AppProfileOptionService) applicationContext.getBean("appProfileOptionService");
		assertEquals("v2", service.loadValueByName("testOption"));
		assertEquals("v2", service.loadByName("testOption").getOptionDefaultValue());
		// A save with no parameters is refused through the exception page.
		execute("/sec/appProfileOptionMgmtAction!save.jspx");
		assertEquals("/WEB-INF/jsp/exception.jsp", response.getForwardedUrl());
	}

	@Test
	public void tailServerFile() throws Exception {
		File file = File.createTempFile("tail", ".log");
		file.deleteOnExit();
		// In UTF-8, 第一行 is 9 bytes, plus 1 for the newline and 9 for "last line", which makes 19
		// bytes. A tail of 9 bytes is therefore exactly "last line".
		Files.write(file.toPath(), "第一行\nlast line".getBytes(StandardCharsets.UTF_8));
		execute("/sec/tailFileAction!index.jspx", "lastTailFilePath", file.getPath(), "lastTailFileLen", "9");
		assertEquals("/WEB-INF/jsp/tailFile.jsp", response.getForwardedUrl());
		assertEquals("last line", new String((byte[]) request.getAttribute("tailByteArray"), StandardCharsets.UTF_8));
		// fileLen is set as a String, so the expected length is turned into one.
		assertEquals("" + file.length(), request.getAttribute("fileLen"));

		// A request with no parameters gets back the previous path and length, so the action keeps
		// them between requests.
		execute("/sec/tailFileAction!index.jspx");
		assertEquals(file.getPath(), request.getAttribute("lastTailFilePath"));
		assertEquals("9", request.getAttribute("lastTailFileLen"));

		// The tail length is capped at 40000 bytes, and one byte more is refused.
		execute("/sec/tailFileAction!index.jspx", "lastTailFileLen", "40001");
		assertEquals("/WEB-INF/jsp/exception.jsp", response.getForwardedUrl());
		assertEquals("tail len is greater than 40000", request.getAttribute("message"));
	}
}
