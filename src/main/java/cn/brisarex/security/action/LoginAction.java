/*
 * Signs a user in and builds the menus that the user's session will show. login reads the userId
 * and password parameters and has UserService run its checks. It then gathers the user's role ids.
 * If object privileges of type "user_assign_modugroup" assign module groups to the login id, it
 * builds one menu tree per group; otherwise it builds a single tree from all of the roles'
 * authorizations. The menus, roles and user go into the session, and the last access IP and time
 * are saved. ajaxVist lets a logged-in page extend its session timeout.
 */
package cn.brisarex.security.action;

import cn.bc.common.webapp.base.BaseAction;
import cn.brisarex.security.po.UserRoles;
import cn.brisarex.security.service.AuthService;
import cn.brisarex.security.service.MenuService;
import cn.brisarex.security.service.ModuGroupService;
import cn.brisarex.security.service.ObjectPrivilegeService;
import cn.brisarex.security.service.RoleAuthService;
import cn.brisarex.security.service.RoleService;
import cn.brisarex.security.service.UserService;
import cn.brisarex.security.util.ObjectPrivilegeUtil;
import cn.brisarex.security.vo.Menu;
import cn.brisarex.security.vo.ModuGroup;
import cn.brisarex.security.vo.ObjectPrivilege;
import cn.brisarex.security.vo.Role;
import cn.brisarex.security.vo.RoleAuth;
import cn.brisarex.security.vo.RoleAuthFilter;
import cn.brisarex.security.vo.RoleFilter;
import cn.brisarex.security.vo.User;

import com.opensymphony.xwork2.ActionContext;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.interceptor.SessionAware;
import org.apache.struts2.util.ServletContextAware;

/**
 * 登录action
 * 
 */
public class LoginAction extends BaseAction implements ServletContextAware,
		ServletRequestAware, SessionAware, ServletResponseAware {

	private static final long serialVersionUID = 1L;

	/**
	 * Used only by ajaxVist to record each keep-alive call.
	 */
	private static final Logger _log = Logger.getLogger(LoginAction.class);

	private UserService userService;

	private MenuService menuService;

	private AuthService authService;

	private RoleAuthService roleAuthService;

	private ObjectPrivilegeService objectPrivilegeService;// 对象权限

	private ModuGroupService moduGroupService; // 模块组

	private RoleService roleService;// 角色

	/**
	 * Struts injects request, response and session through the Aware setters before an action
	 * method runs, and login depends on request and session already being set.
	 */
	protected HttpServletRequest request;

	protected HttpServletResponse response;

	protected Map session;

	// 系统登录
	public String login() throws Exception {

		String userName = null;
		String userPass = null;
		// Read before the try block and returned as the action's result name, so a caller can
		// choose where a successful login goes.
		String gotoPage = request.getParameter("gotoPage");
		User user = new User();
		List<UserRoles> userRoleList = new ArrayList<UserRoles>();
		try {
			userName = request.getParameter("userId");
			userPass = request.getParameter("password");
			// The return values of the status, expiry and IP checks are not used, so these calls
			// can stop a login only by throwing; the order puts the credential lookup before them.
			user = userService.queryUser(userName, userPass);
			userService.validateUserStatus(user);
			userService.isExpDate(user);
			userService.isEnableIp(user, request.getRemoteAddr());
			userRoleList = userService.searchUserRole(user);

			// 根据用户角色集合，循环出各角色的菜单
			List<Integer> menuIdList = new ArrayList<Integer>();

			// The flat role id list feeds every RoleAuthFilter below and the final RoleFilter, so
			// each menu and role lookup is limited to the user's own roles.
			List<Integer> roleIds = new ArrayList<Integer>();

			for (UserRoles userRole : userRoleList) {
				roleIds.add(userRole.getRoleId());
			}

			List objectPrivilegeList = null;
			List list = null;
			objectPrivilegeList = objectPrivilegeService
					.loadByGrantee(user.getLoginid());
			// Only privileges of the module-group type are kept; each objectId must parse as an
			// integer group id, or Integer.parseInt throws and the login fails.
			list = ObjectPrivilegeUtil.getObjectPrivilegesByObjectType(
					objectPrivilegeList, "user_assign_modugroup");

			List<Integer> listmoduGroupIds = new ArrayList<Integer>();

			for (int i = 0; list != null && i < list.size(); i++) {
				ObjectPrivilege objectPrivilege = (ObjectPrivilege) list.get(i);
				listmoduGroupIds.add(Integer.parseInt(objectPrivilege
						.getObjectId()));
			}

			// 等于NULL或者集合大小小于0就按角色进行菜单分配
			if (listmoduGroupIds != null && listmoduGroupIds.size() > 0) {
				List<ModuGroup> moduGroupList = new ArrayList<ModuGroup>();
				// 获取模块组,菜单与模块
				for (int i = 0; i < listmoduGroupIds.size(); i++) {
					// menuIdList is shared across loop passes, so clearing it keeps each group's
					// tree to its own menus; for example, if group A authorizes menus 1 and 2 and
					// group B authorizes menu 3, B gets [3] instead of [1, 2, 3].
					menuIdList.clear();
					Integer moduGroupId = listmoduGroupIds.get(i);
					ModuGroup moduGroup = moduGroupService
							.loadModuGroup(moduGroupId);

					RoleAuthFilter filter = new RoleAuthFilter();

					filter.setRoleIds(roleIds);

					filter.setModuGroupId(moduGroupId);

					List<RoleAuth> roleAuthList = roleAuthService.search(filter);
					if (roleAuthList != null) {
						for (RoleAuth roleAuth : roleAuthList) {
							menuIdList.add(roleAuth.getMenuId());
						}
					}

					List<Menu> menuList = new ArrayList<Menu>();

					// searchMenuTree is called only with a non-empty id list; a group with no
					// authorized menus keeps an empty list but still appears in moduGroupList.
					if (menuIdList != null && menuIdList.size() > 0) {
						menuList = menuService.searchMenuTree(menuIdList);
					}

					moduGroup.setMenuList(menuList);

					moduGroupList.add(moduGroup);
				}

				// The first assigned group, in the order the privileges were loaded, supplies the
				// default menuList; the full list lets the page switch between groups.
				session.put("menuList", moduGroupList.get(0).getMenuList());
				session.put("moduGroupList", moduGroupList);

			} else {
				RoleAuthFilter filter = new RoleAuthFilter();

				filter.setRoleIds(roleIds);
				List<RoleAuth> roleAuthList = roleAuthService.search(filter);
				if (roleAuthList != null) {
					for (RoleAuth roleAuth : roleAuthList) {
						menuIdList.add(roleAuth.getMenuId());
					}
				}

				List<Menu> menuList = new ArrayList<Menu>();

				if (menuIdList != null && menuIdList.size() > 0) {
					menuList = menuService.searchMenuTree(menuIdList);
				}

				// In the role-only path there are no groups, so the one tree is exposed both to
				// this request and to later requests through the session.
				request.setAttribute("menuList", menuList);
				session.put("menuList", menuList);
			}

			RoleFilter roleFilter = new RoleFilter();

			roleFilter.setRoleIds(roleIds);

			List<Role> roleList = roleService.searchAll(roleFilter);

			// 登录成功后更换会话ID，防止会话固定
			request.changeSessionId();
			// Attributes put before the ID change stay on the same HttpSession, because
			// changeSessionId only replaces its identifier.
			session.put("roleList", roleList);
			session.put("loginUser", user);
			// 用户最新访问IP地址
			user.setLatestAccessIpEx(user.getLatestAccessIp());
			user.setLatestAccessTimeEx(user.getLatestAccessTime());
			// The previous IP and time are copied into the Ex fields before they are overwritten,
			// so the saved user holds both the prior and the current access; the loginUser in the
			// session is this same object and sees the changes.
			user.setLatestAccessIp(request.getRemoteAddr());
			user.setLatestAccessTime(new Date());
			userService.updateUser(user);
		} catch (Exception e) {
			// Rethrowing the unchanged exception leaves Struts exception mapping in control, and
			// gotoPage is never returned for a failed login.
			e.printStackTrace();
			throw e;
		}
		if (StringUtils.isBlank(gotoPage)) {
			gotoPage = "success";
		}
		return gotoPage;

	}

	// 根据ajax访问更新到期时间
	
	public void ajaxVist() throws Exception {
		// Request and response are fetched from the ActionContext here rather than from the
		// injected fields.
		HttpServletResponse response = (HttpServletResponse) super
				.getContextParam("com.opensymphony.xwork2.dispatcher.HttpServletResponse");
		ActionContext actionContext = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ActionContext
				.getContext().get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
		HttpSession httpSession = request.getSession();
		Map session = actionContext.getSession();
		User user = (User) session
				.get("loginUser");
		// Without a loginUser in the session the caller receives the plain text "error" and the
		// timeout is left as it is.
		if (user == null) {
			super.renderText(response, "error");
		} else {
			// Each successful call resets the inactivity timeout to 30 × 60 = 1800 seconds, so
			// regular ajax calls keep a logged-in session alive.
			_log.info("用户" + user.getName() + "当前访问时间" + new Date());
			// 设置常规时间 30分钟
			httpSession.setMaxInactiveInterval(30 * 60);
			super.renderText(response, "success");
		}

	}

	public UserService getUserService() {
		return userService;
	}

	public void setUserService(UserService userService) {
		this.userService = userService;
	}

	public MenuService getMenuService() {
		return menuService;
	}

	public void setMenuService(MenuService menuService) {
		this.menuService = menuService;
	}

	public AuthService getAuthService() {
		return authService;
	}

	public void setAuthService(AuthService authService) {
		this.authService = authService;
	}

	public void setRoleAuthService(RoleAuthService roleAuthService) {
		this.roleAuthService = roleAuthService;
	}

	public void setObjectPrivilegeService(
			ObjectPrivilegeService objectPrivilegeService) {
		this.objectPrivilegeService = objectPrivilegeService;
	}

	public void setModuGroupService(ModuGroupService moduGroupService) {
		this.moduGroupService = moduGroupService;
	}

	public void setRoleService(RoleService roleService) {
		this.roleService = roleService;
	}

	/**
	 * The servlet context is accepted but not kept.
	 */
	public void setServletContext(ServletContext arg0) {

	}

	public void setServletRequest(HttpServletRequest request) {
		this.request = request;
	}

	public void setServletResponse(HttpServletResponse response) {
		this.response = response;

	}

	public void setSession(Map session) {
		this.session = session;
	}

}
