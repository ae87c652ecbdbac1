/*
 * Serves the role list page and the dialog that assigns roles to a user. onList pages through all
 * roles. preMSelectList splits the roles into those the user already holds and those still
 * available, then returns the "preMSelectList" view.
 */
package cn.brisarex.security.action;

import cn.bc.common.support.page.Page;
import cn.bc.common.webapp.base.BaseAction;
import cn.brisarex.security.service.RoleService;
import cn.brisarex.security.service.UserRoleService;
import cn.brisarex.security.vo.Role;
import cn.brisarex.security.vo.RoleFilter;
import cn.brisarex.security.vo.UserRole;
import cn.brisarex.security.vo.UserRoleFilter;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;

/**
 * 角色列表Action
 */
public class ListRoleAction extends BaseAction {

	private static final long serialVersionUID = -5429423677924325179L;

	private RoleService roleService;
	
	private UserRoleService userRoleService;
	

	protected void onList(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String pageNoStr = request.getParameter("pageNo");
		String pageSizeStr = request.getParameter("pageSize");
		// Blank parameters give page 1 with 30 rows; non-numeric ones throw NumberFormatException.
		int pageNo = 1;
		int pageSize = 30;
		if (StringUtils.isNotBlank(pageNoStr))
			pageNo = new Integer(pageNoStr);
		if (StringUtils.isNotBlank(pageSizeStr))
			pageSize = new Integer(pageSizeStr);

		RoleFilter filter = new RoleFilter();
		filter.setPageNo(pageNo);
		filter.setPageSize(pageSize);
		Page page = roleService.search(filter);

		request.setAttribute("page", page);
	}

	
	// URL 调用的入口
	public String preMSelectList() throws Exception {
		return preMSelectList(ServletActionContext.getRequest(), ServletActionContext.getResponse());
	}

	public String preMSelectList(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		Integer userId = null;
		// "userId" is required; a missing or non-numeric value makes parseInt throw.
		userId = Integer.parseInt(request.getParameter("userId"));		
		UserRoleFilter filter = new UserRoleFilter();
		
		filter.setUserId(userId);
		List<UserRole> userRoleList = userRoleService.search(filter);
		
		RoleFilter roleFilter = new RoleFilter();
		// This search must run before setRoleIds below. The same filter object is reused
		// afterwards to fetch only the user's roles.
		List<Role> roleSysList = roleService.searchAll(roleFilter);
		List<Integer> roleIds = new ArrayList<Integer>();
		for(UserRole userRole : userRoleList){			
			roleIds.add(userRole.getRoleId());				
		}
		roleFilter.setRoleIds(roleIds);
		List<Role> roleUserList = new ArrayList<Role>();
		roleUserList = roleService.searchAll(roleFilter);
		// removeAll drops every role the user holds from the full list, so roleSysList keeps only
		// unassigned roles. With roles 1, 2 and 3 and the user holding 2, roleUserList is [2] and
		// roleSysList is [1, 3]. This relies on Role equality matching the objects returned by the
		// two searches.
		if(roleUserList != null)
			roleSysList.removeAll(roleUserList);
		
		
		request.setAttribute("roleUserList", roleUserList);
		request.setAttribute("roleSysList", roleSysList);
		
		return "preMSelectList";
	}
	
	
	public RoleService getRoleService() {
		return roleService;
	}

	public void setRoleService(RoleService roleService) {
		this.roleService = roleService;
	}

	public void setUserRoleService(UserRoleService userRoleService) {
		this.userRoleService = userRoleService;
	}

}
