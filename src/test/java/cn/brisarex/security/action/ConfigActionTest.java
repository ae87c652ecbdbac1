/*
 * Integration tests that drive the menu, module, module-group and permission management URLs
 * through the full stack. Each test creates rows under its own names, checks them through service
 * beans or request attributes, then removes them. Removal matters because the database is shared
 * between tests. The tests rely on seeded data: a first parent menu named 系统管理, module 1, module
 * group 1, existing names such as 用户管理, 系统配置 and 系统管理组, role 2, permission 9, and exactly nine
 * menus offered by the permission form. The last test walks a table of invalid saves and checks
 * each exception message.
 */
package cn.brisarex.security.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.bc.common.support.page.Page;
import cn.brisarex.security.SecurityTestCase;
import cn.brisarex.security.service.AuthService;
import cn.brisarex.security.service.MenuService;
import cn.brisarex.security.service.ModuService;
import cn.brisarex.security.vo.Auth;
import cn.brisarex.security.vo.AuthFilter;
import cn.brisarex.security.vo.Menu;
import cn.brisarex.security.vo.MenuFilter;
import cn.brisarex.security.vo.Modu;
import cn.brisarex.security.vo.ModuFilter;
import cn.brisarex.security.vo.ModuGroup;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * 菜单、模块、模块组与功能权限的维护
 */
public class ConfigActionTest extends SecurityTestCase {

	/**
	 * Creates a menu under parent 1, renames it and moves it to top level, then removes it.
	 */
	@Test
	@SuppressWarnings("unchecked")
	public void saveEditAndRemoveMenu() throws Exception {
		execute("/sec/menuMgtAction!preSave.jspx");
		// Checks the first parent candidate offered, so the order of seeded menus matters.
		assertEquals("系统管理", ((List<Menu>) request.getAttribute("menuParentList")).get(0).getName());
		execute("/sec/menuMgtAction!save.jspx", "name", "测试菜单", "url", "/sec/x.jspx", "parentId", "1", "seq", "10");
		// A successful save forwards to the done page with op=save and a back link to the form.
		assertEquals("/WEB-INF/jsp/done.jsp?op=save&back=menuMgtAction!preSave.jspx", response.getForwardedUrl());
		Menu menu = menu("测试菜单");
		// The "1" parameter is bound to a Long, so it is compared with Long.valueOf(1), not
		// Integer.
		assertEquals(Long.valueOf(1), menu.getParentId());

		String menuId = menu.getMenuId().toString();
		// Passing menuId turns the save into an update of the same row.
		execute("/sec/menuMgtAction!save.jspx", "menuId", menuId, "name", "测试菜单二", "parentId", "-1");
		assertEquals(Long.valueOf(-1), menu("测试菜单二").getParentId());
		execute("/sec/menuMgtAction!remove.jspx", "chkIds", menuId);
		// The paged name search returning nothing shows the row was removed.
		assertTrue(menus("测试菜单二").isEmpty());
	}

	/**
	 * Creates a module in group 1, edits its name and remark, then removes it.
	 */
	@Test
	public void saveEditAndRemoveModu() throws Exception {
		execute("/sec/moduMgtAction!preSave.jspx");
		assertEquals("/WEB-INF/jsp/moduForm.jsp", response.getForwardedUrl());
		execute("/sec/moduMgtAction!save.jspx", "name", "测试模块", "moduGroupId", "1");
		Modu modu = modu("测试模块");
		assertEquals(Integer.valueOf(1), modu.getModuGroupId());
		ModuFilter filter = moduFilter("测试模块");
		// The paged search needs page number and size; searchAll through moduFilter sets only the
		// name.
		filter.setPageNo(1);
		filter.setPageSize(10);
		assertEquals(modu.getModuId(), ((Modu) moduService().search(filter).getResult().get(0)).getModuId());

		String moduId = modu.getModuId().toString();
		// preSave with an ID puts the existing module into the modu request attribute for editing.
		execute("/sec/moduMgtAction!preSave.jspx", "moduId", moduId);
		assertEquals("测试模块", ((Modu) request.getAttribute("modu")).getName());
		// The update renames the module and sets remark "r", which is then read back under the new
		// name.
		execute("/sec/moduMgtAction!save.jspx", "moduId", moduId, "name", "测试模块二", "remark", "r");
		assertEquals("r", modu("测试模块二").getRemark());
		execute("/sec/moduMgtAction!remove.jspx", "chkIds", moduId);
		assertTrue(moduService().searchAll(moduFilter("测试模块二")).isEmpty());
	}

	/**
	 * Creates a module group, lists and selects it, renames it, then removes it.
	 */
	@Test
	@SuppressWarnings("unchecked")
	public void listSelectSaveAndRemoveModuGroup() throws Exception {
		execute("/sec/moduGroupMgtAction!save.jspx", "moduGroupName", "测试模块组", "moduGroupCode", "T", "viewSeq", "5");
		// Unlike menu and permission saves, which forward to the done page, a module-group save
		// redirects to the list, so the redirected URL is checked.
		assertEquals("/sec/listModuGroupAction!list.jspx", response.getRedirectedUrl());
		execute("/sec/listModuGroupAction!list.jspx", "moduGroupName", "测试模块组");
		List<ModuGroup> found = ((Page) request.getAttribute("page")).getResult();
		assertEquals(1, found.size());
		ModuGroup moduGroup = found.get(0);
		assertEquals(Integer.valueOf(5), moduGroup.getViewSeq());

		execute("/sec/listModuGroupAction!selectList.jspx");
		assertEquals("/WEB-INF/jsp/moduGroupSelect.jsp", response.getForwardedUrl());
		// At least two groups: the seeded 系统管理组 that the duplicate check relies on, plus the one
		// just created.
		assertTrue(((List<ModuGroup>) request.getAttribute("moduGroupList")).size() >= 2);

		String id = moduGroup.getModuGroupId().toString();
		execute("/sec/moduGroupMgtAction!preSave.jspx", "moduGroupId", id);
		assertEquals("T", ((ModuGroup) request.getAttribute("moduGroup")).getModuGroupCode());
		// The rename passes only the ID and name; the list search by the new name must then find
		// exactly one.
		execute("/sec/moduGroupMgtAction!save.jspx", "moduGroupId", id, "moduGroupName", "测试模块组二");
		execute("/sec/listModuGroupAction!list.jspx", "moduGroupName", "测试模块组二");
		assertEquals(1, ((Page) request.getAttribute("page")).getResult().size());
		execute("/sec/moduGroupMgtAction!remove.jspx", "chkIds", id);
		execute("/sec/listModuGroupAction!list.jspx", "moduGroupName", "测试模块组二");
		assertTrue(((Page) request.getAttribute("page")).getResult().isEmpty());
	}

	/**
	 * Creates a permission, gives it to role 2, edits it, removes it, and checks role 2's
	 * permissions afterward.
	 */
	@Test
	@SuppressWarnings("unchecked")
	public void saveEditAndRemoveAuth() throws Exception {
		execute("/sec/authMgtAction!preSave.jspx");
		// Exactly nine menus must be offered, so a menu left behind by another test in the shared
		// database fails this.
		assertEquals(9, ((List<?>) request.getAttribute("menuList")).size());
		assertFalse(((List<Modu>) request.getAttribute("moduList")).isEmpty());

		// The new permission is tied to module 1 and menu 2.
		execute("/sec/authMgtAction!save.jspx", "authName", "测试权限", "moduId", "1", "menuId", "2", "url", "/sec/t.jspx");
		assertEquals("/WEB-INF/jsp/done.jsp?op=save&back=authMgtAction!preSave.jspx", response.getForwardedUrl());
		Auth auth = auths("测试权限").get(0);
		AuthFilter filter = new AuthFilter();
		filter.setName("测试权限");
		filter.setPageNo(1);
		filter.setPageSize(10);
		assertEquals(auth.getAuthId(), ((Auth) authService().search(filter).getResult().get(0)).getAuthId());
		String authId = auth.getAuthId().toString();
		// The repeated auths parameter gives role 2 both permission 9 and the new permission.
		execute("/sec/roleMgtAction!saveRoleAuth.jspx", "id", "2", "auths", "9", "auths", authId);
		// The update omits menuId, and the assertion below shows the stored menu ID becomes null
		// rather than keeping 2.
		execute("/sec/authMgtAction!save.jspx", "authId", authId, "authName", "测试权限二", "moduId", "1");
		assertNull(auths("测试权限二").get(0).getMenuId());

		execute("/sec/authMgtAction!remove.jspx", "chkIds", authId);
		assertTrue(auths("测试权限二").isEmpty());
		// After removal, role 2's permissions are exactly [9], so removing a permission also drops
		// its role link. IDs are compared so that order and content are both checked.
		assertEquals(Arrays.asList(9), authIds(authService().searchAll(Arrays.asList(2))));
	}

	/**
	 * Each save with a blank or already used name must fail with its own message, including
	 * updates that rename a row to another row's name.
	 */
	@Test
	public void blankAndDuplicateNamesAreRefused() throws Exception {
		// Each row holds the URL, then name and value pairs, then the expected message. For
		// example, the row with menuId 3 tries to rename menu 3 to the existing name 用户管理 and must
		// be refused. A single space counts as blank for modules and permissions.
		String[][] cases = {
				{ "/sec/menuMgtAction!save.jspx", "name", "", "菜单名称不能为空" },
				{ "/sec/menuMgtAction!save.jspx", "name", "用户管理", "菜单名称已经存在" },
				{ "/sec/menuMgtAction!save.jspx", "menuId", "3", "name", "用户管理", "菜单名称已经存在" },
				{ "/sec/moduMgtAction!save.jspx", "name", " ", "模块名称不能为空" },
				{ "/sec/moduMgtAction!save.jspx", "name", "系统配置", "模块名称已经存在" },
				{ "/sec/moduMgtAction!save.jspx", "moduId", "1", "name", "系统配置", "模块名称已经存在" },
				{ "/sec/moduGroupMgtAction!save.jspx", "moduGroupName", "", "模块组名称不能为空" },
				{ "/sec/moduGroupMgtAction!save.jspx", "moduGroupName", "系统管理组", "模块组名称已存在" },
				{ "/sec/authMgtAction!save.jspx", "authName", " ", "权限名称不能为空" },
				{ "/sec/authMgtAction!save.jspx", "authName", "用户管理", "权限名称已经存在" },
				{ "/sec/authMgtAction!save.jspx", "authId", "2", "authName", "用户管理", "权限名称已经存在" } };
		for (String[] c : cases) {
			// copyOfRange drops the URL and the message; for a four-entry row it keeps entries 1
			// and 2, for example "name" and "".
			execute(c[0], Arrays.copyOfRange(c, 1, c.length - 1));
			// The URL is the assertion message, so a failure names the row that broke.
			assertEquals(c[0], c[c.length - 1], errorMessage());
		}
	}

	private Menu menu(String name) throws Exception {
		// Takes the first match, and throws IndexOutOfBoundsException when nothing matches.
		return menus(name).get(0);
	}

	/** 菜单服务的分页结果中是 Menu */
	@SuppressWarnings("unchecked")
	private List<Menu> menus(String name) throws Exception {
		// A paged search with page 1 and size 10; with more than ten matching names, only the
		// first ten come back.
		MenuFilter filter = new MenuFilter();
		filter.setName(name);
		filter.setPageNo(1);
		filter.setPageSize(10);
		return ((MenuService) applicationContext.getBean("menuService")).search(filter).getResult();
	}

	private Modu modu(String name) throws Exception {
		// searchAll with only the name set; get(0) throws when no module matches.
		return moduService().searchAll(moduFilter(name)).get(0);
	}

	private ModuFilter moduFilter(String name) {
		ModuFilter filter = new ModuFilter();
		filter.setName(name);
		return filter;
	}

	private ModuService moduService() {
		return (ModuService) applicationContext.getBean("moduService");
	}

	private List<Auth> auths(String name) throws Exception {
		AuthFilter filter = new AuthFilter();
		filter.setName(name);
		// An unpaged search by name only; it may return several permissions that match the name.
		return authService().searchAll(filter);
	}

	private AuthService authService() {
		return (AuthService) applicationContext.getBean("authService");
	}

	/**
	 * Turns the permissions into a list of their IDs, in order, so assertEquals compares them with
	 * a plain List such as Arrays.asList(9).
	 */
	private static Object authIds(List<Auth> auths) {
		Integer[] ids = new Integer[auths.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = auths.get(i).getAuthId();
		}
		return Arrays.asList(ids);
	}
}
