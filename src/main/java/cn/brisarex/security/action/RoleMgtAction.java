/*
 * Manages roles and their permission sets. preSave and onSave handle create and edit: a role name
 * must be non-blank after trimming and not used by another role, and new roles get isDefined 0.
 * onRemove deletes the checked roles except those with isDefined 1. preSaveRoleAuth builds the
 * permission page, giving every module its deduplicated permission list and marking the
 * permissions the role already holds as contained. saveRoleAuth replaces the role's role-auth rows
 * with the submitted permission ids.
 */
package cn.brisarex.security.action;

import cn.bc.common.exception.BusinessException;
import cn.bc.common.webapp.base.BaseAction;
import cn.brisarex.security.service.AuthService;
import cn.brisarex.security.service.ModuGroupService;
import cn.brisarex.security.service.ModuService;
import cn.brisarex.security.service.RoleAuthService;
import cn.brisarex.security.service.RoleService;
import cn.brisarex.security.vo.Auth;
import cn.brisarex.security.vo.AuthFilter;
import cn.brisarex.security.vo.Modu;
import cn.brisarex.security.vo.ModuFilter;
import cn.brisarex.security.vo.ModuGroup;
import cn.brisarex.security.vo.ModuGroupFilter;
import cn.brisarex.security.vo.Role;
import cn.brisarex.security.vo.RoleAuth;
import cn.brisarex.security.vo.RoleFilter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class RoleMgtAction extends BaseAction {
	// 服务类.
	private RoleService roleService;
	private RoleAuthService roleAuthService;
	private AuthService authService;
	private ModuService moduService;

	private ModuGroupService moduGroupService;

	public String preSave() throws Exception {
		// 获取Request对象
		HttpServletRequest request = (HttpServletRequest) super.getContextParam("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
		final String param = request.getParameter("param");
		Role role = new Role();
		// Only the "update" mode loads a role; any other value returns the form without a role
		// attribute, which is the create case.
		if (param.equals("update")) {
			String roleId = request.getParameter("id");
			role = this.roleService.loadRoleByRoleId(Integer.parseInt(roleId));
			request.setAttribute("role", role);
		}
		return "preSave";
	}

	@Override
	protected void onSave(HttpServletRequest request, HttpServletResponse response, boolean isNew) throws Exception {
		String roleId = request.getParameter("roleId");
		//更新
		if (StringUtils.isNotBlank(roleId)) {
			Role role = this.roleService.loadRoleByRoleId(Integer.parseInt(roleId));

			String name = request.getParameter("name");
			name = name.trim();
			String remark = request.getParameter("remark");
			RoleFilter filter = new RoleFilter();
			// 一定是保证新的name是不存在的
			if (StringUtils.isBlank(name)) {
				throw new BusinessException("角色名称不能为空！");
			}
			// 如果角色名字发生了变化
			if (!role.getName().equals(name)) {
				filter.setName(name);
				final List<Role> list = this.roleService.searchAll(filter);
				if (list != null && list.size() > 0) {
					throw new BusinessException("角色名称已经存在！");
				}
			}
			role.setName(name);
			role.setRemark(remark);
			this.roleService.updateRole(role);
		} else {
			// 新建
			String name = request.getParameter("name");
			name = name.trim();
			String remark = request.getParameter("remark");
			RoleFilter filter = new RoleFilter();
			if (StringUtils.isBlank(name)) {
				throw new BusinessException("角色名称不能为空！");
			}
			filter.setName(name);
			List<Role> list = this.roleService.searchAll(filter);
			if (list != null && list.size() > 0) {
				throw new BusinessException("角色名称已经存在！");
			}
			Role role = new Role();

			role.setName(name);
			role.setRemark(remark);
			// isDefined 0 marks a role created here; onRemove refuses roles whose isDefined is 1.
			role.setIsDefined(0);
			this.roleService.saveRole(role);
		}
	}

	protected void onRemove(HttpServletRequest request, HttpServletResponse response) throws Exception {
		final String[] ids = request.getParameterValues("chkIds");
		Role role;
		int success = 0;
		if (ids != null) {
			for (final String id : ids) {
				// Any failure for an id is rethrown wrapped with that id. Deletion therefore stops
				// at the first bad id, and the ids after it are not attempted.
				try {
					role = this.roleService.loadRoleByRoleId(Integer.parseInt(id));
					if (role.getIsDefined() == 1) {
						throw new RuntimeException("系统内置的组禁止删除!");
					}
					this.roleService.deleteRole(role);
					success++;
				} catch (final Exception e) {
					throw new Exception("删除数据标识〈" + id + "〉失败!" + "失败原因:" + e.getMessage());
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	public String preSaveRoleAuth() throws Exception {
		// 获取Request对象
		HttpServletRequest request = (HttpServletRequest) super.getContextParam("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
		Integer roleId = Integer.parseInt(request.getParameter("id"));

		final Role role = this.roleService.loadRoleByRoleId(roleId);
		// 从role_auth表中找到该组下的权限
		List roleIdList = new ArrayList();
		roleIdList.add(roleId);
		// These are the role's current permissions, used below to mark which module permissions
		// are already granted.
		final List<Auth> authList = this.authService.searchAll(roleIdList);

		// 取所有的模块
		ModuFilter filter = new ModuFilter();
		List modus = this.moduService.searchAll(filter);
		// 为每个模块找到所有的权限
		List<Auth> listAuth = new ArrayList<Auth>();
		// One permission query runs per module, so the cost grows with the number of modules.
		for (int i = 0; i < modus.size(); i++) {
			Modu modu = (Modu) modus.get(i);
			AuthFilter authFilter = new AuthFilter();
			authFilter.setModuId(modu.getModuId());
			listAuth = this.authService.searchAll(authFilter);
			List<Auth> listTemp = new ArrayList<Auth>();
			{
				Iterator<Auth> iterator = listAuth.iterator();
				while (iterator.hasNext()) {
					Auth authTemp = iterator.next();
					if (listTemp.contains(authTemp)) {
						continue;
					}
					listTemp.add(authTemp);
				}
			}
			listAuth.clear();
			listAuth = listTemp;
			modu.setAuths(listAuth);
			Iterator<Auth> authsIterator = listAuth.iterator();
			while (authsIterator.hasNext()) {
				final Auth authsItem = authsIterator.next();
				// contains uses Auth equality, so permissions match by that rule, not by object
				// identity.
				if (authList.contains(authsItem)) {
					authsItem.setContained(true);
				}

			}

		}

		ModuGroupFilter moduGroupFilter = new ModuGroupFilter();
		// The module group list is requested as page 1 with a page size of 20.
		moduGroupFilter.setPageNo(1);
		moduGroupFilter.setPageSize(20);
		List<ModuGroup> moduGroupList = this.moduGroupService.searchAll(moduGroupFilter);
		request.setAttribute("moduGroupList", moduGroupList);
		request.setAttribute("modus", modus);
		request.setAttribute("roleId", roleId);
		request.setAttribute("role", role);
		return "preSaveRoleAuth";
	}

	public String saveRoleAuth() throws Exception {
		// 获取Request对象
		HttpServletRequest request = (HttpServletRequest) super.getContextParam("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
		Integer roleId = Integer.parseInt(request.getParameter("id"));
		final String[] auths = request.getParameterValues("auths");
		Auth authItem;
		// A set, so an auth id submitted twice gives one RoleAuth row. A non-numeric id fails with
		// NumberFormatException in the loop below, before anything is deleted.
		final Set<Auth> result = new HashSet<Auth>();
		if ((auths != null) && (auths.length > 0)) {
			for (final String item : auths) {
				authItem = this.authService.loadAuthByAuthId(Integer.parseInt(item));
				result.add(authItem);
			}
		}
		// Existing rows are deleted first. With no auths submitted the role ends with no
		// permissions, since saveRoleAuths is skipped for an empty list.
		this.roleAuthService.deleteRoleAuthByRoleId(roleId);
		RoleAuth roleAuth;
		final List<RoleAuth> roleAuthList = new ArrayList<RoleAuth>();
		for (final Auth auth : result) {
			roleAuth = new RoleAuth();
			roleAuth.setAuthId(auth.getAuthId());
			roleAuth.setRoleId(roleId);
			roleAuthList.add(roleAuth);
		}
		if (roleAuthList.size() > 0) {
			this.roleAuthService.saveRoleAuths(roleAuthList);
		}

		return "saveRoleAuth";
	}

	public void setRoleService(RoleService roleService) {
		this.roleService = roleService;
	}

	public void setRoleAuthService(RoleAuthService roleAuthService) {
		this.roleAuthService = roleAuthService;
	}

	public void setAuthService(AuthService authService) {
		this.authService = authService;
	}

	public void setModuService(ModuService moduService) {
		this.moduService = moduService;
	}

	public void setModuGroupService(ModuGroupService moduGroupService) {
		this.moduGroupService = moduGroupService;
	}

}
