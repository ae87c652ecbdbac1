/*
 * Handles the add, edit and delete screens for permission records (Auth). preSave loads an
 * existing record when "authId" is given, or an empty one otherwise, plus the menu and module
 * lists the form picks from. onSave and onRemove are hooks that BaseAction calls, and they choose
 * the next view through setRETURNVIEW. Whether a save adds or updates depends only on whether
 * "authId" is blank.
 */
package cn.brisarex.security.action;

import cn.bc.common.exception.BusinessException;
import cn.bc.common.support.page.Page;
import cn.bc.common.webapp.base.BaseAction;
import cn.brisarex.security.service.AuthService;
import cn.brisarex.security.service.MenuService;
import cn.brisarex.security.service.ModuService;
import cn.brisarex.security.vo.Auth;
import cn.brisarex.security.vo.AuthFilter;
import cn.brisarex.security.vo.MenuFilter;
import cn.brisarex.security.vo.ModuFilter;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

/**
 * 模块、功能权限BAction
 */
public class AuthMgtAction extends BaseAction {

	private static final long serialVersionUID = 5646009731281120066L;

	private AuthService authService;

	private MenuService menuService;
	private ModuService moduService;

	public void setModuService(ModuService moduService) {
		this.moduService = moduService;
	}

	public void setMenuService(MenuService menuService) {
		this.menuService = menuService;
	}

	/**
	 * 转到保存权限页面
	 */
	@Override
	public String preSave() throws Exception {
		HttpServletRequest request = (HttpServletRequest) super
				.getContextParam("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
		Integer authId = null;
		String authIdStr = null;
		Auth auth = new Auth();
		authIdStr = request.getParameter("authId");		
		//源Id为空，为添加
		if (StringUtils.isNotBlank(authIdStr)) { 
			// A non-numeric id makes parseInt throw NumberFormatException before anything is
			// loaded.
			authId = Integer.parseInt(authIdStr);
			auth = authService.loadAuthByAuthId(authId);			
		}

		// Only the first page of up to 2000 menus is offered, leaving out menus whose parent id is
		// -1.
		MenuFilter filter = new MenuFilter();
		filter.setPageNo(1);
		filter.setPageSize(2000);		
		List<Integer> parentIds = new ArrayList<Integer>();
		parentIds.add(-1);
		filter.setExcludeParentIds(parentIds);
		Page page = menuService.search(filter);
		request.setAttribute("menuList", page.getResult());

		// The module list is searched with a filter set to page 1 and size 1000.
		ModuFilter moduFilter = new ModuFilter();
		moduFilter.setPageNo(1);
		moduFilter.setPageSize(1000);
		request.setAttribute("moduList", moduService.searchAll(moduFilter));

		request.setAttribute("auth", auth);
		return "authpresave";
	}

	/**
	 * 保存数据
	 */

	@Override
	protected void onSave(HttpServletRequest request,
			HttpServletResponse response, boolean addNewAfterSave)
			throws Exception {
		String authIdStr = null;
		Integer authId = null;
		String authNameTemp = null;
		String authName = null;
		String objectName = null;
		String methodName = null;
		String remark = null;
		
		Integer moduId = null;
		String moduIdStr = null;
		Integer menuId = null;
		String menuIdStr = null;
		String url = null;
		Auth auth = new Auth();

		authIdStr = request.getParameter("authId");
		authNameTemp = request.getParameter("authName");
		// The name is trimmed before every check, so leading or trailing spaces never make a name
		// count as new.
		authName = authNameTemp.trim();
		
		objectName = request.getParameter("objectName");
		methodName = request.getParameter("methodName");
		remark = request.getParameter("remark");
		moduIdStr = request.getParameter("moduId");
		menuIdStr = request.getParameter("menuId");
		url = request.getParameter("url");

		try {
			//源Id不为空，为修改
			if (StringUtils.isNotBlank(authIdStr)) { 
				authId = Integer.parseInt(authIdStr);
				auth = authService.loadAuthByAuthId(authId);
				// Both branches check for a blank name after trimming, so a name made only of
				// spaces is rejected.
				if (StringUtils.isBlank(authName))
					throw new BusinessException("权限名称不能为空");
				// On edit, the duplicate search runs only when the name has changed. A search on
				// an unchanged name would find the record itself and reject the save.
				if (!auth.getAuthName().equals(authName)) {
					AuthFilter filter = new AuthFilter();
					filter.setName(authName);
					List<Auth> list = authService.searchAll(filter);
					if (list != null && list.size() > 0)
						throw new BusinessException("权限名称已经存在");
				}
			} else {
				if (StringUtils.isBlank(authName))
					throw new BusinessException("权限名称不能为空");
				AuthFilter filter = new AuthFilter();
				filter.setName(authName);
				List<Auth> list = authService.searchAll(filter);
				if (list != null && list.size() > 0)
					throw new BusinessException("权限名称已经存在");	
			}

			// Blank menu or module ids stay null and are stored on the record as null.
			if (StringUtils.isNotBlank(menuIdStr)) {
				menuId = Integer.parseInt(menuIdStr);
			}
			if (StringUtils.isNotBlank(moduIdStr)) {
				moduId = Integer.parseInt(moduIdStr);
			}

			auth.setAuthName(authName);
			auth.setObjectName(objectName);
			auth.setMethodName(methodName);
			auth.setRemark(remark);
			auth.setModuId(moduId);
			auth.setMenuId(menuId);
			auth.setUrl(url);

			// authId is set only in the edit branch, so it is what selects update over save.
			if (authId != null) {
				authService.updateAuth(auth);
			} else {
				authService.saveAuth(auth);
			}
			// Reached only after a successful save. Errors are logged and rethrown to the caller,
			// and the view is left unset.
			super.setRETURNVIEW("authsave");
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * 处理删除请求
	 */
	@Override
	protected void onRemove(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String[] authIdStrs = null;
		try {
			// Ids are parsed and deleted one at a time. A non-numeric id throws after the earlier
			// ids have already been passed to deleteAuthByAuthId. With no "chkIds", nothing is
			// deleted, but the view is still set.
			authIdStrs = request.getParameterValues("chkIds");
			if (authIdStrs != null) {
				for (String tempStr : authIdStrs) {
					Integer authId = Integer.parseInt(tempStr);
					authService.deleteAuthByAuthId(authId);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		super.setRETURNVIEW("authonremove");
	}

	public AuthService getAuthService() {
		return authService;
	}

	public void setAuthService(AuthService authService) {
		this.authService = authService;
	}

}
