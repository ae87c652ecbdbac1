/*
 * Handles creating, editing and deleting menus through MenuService. preSave loads the menu being
 * edited, or an empty one for a new menu, and offers a list of candidate parents. onSave trims and
 * checks the name, rejects a name that already exists, copies the form fields onto the menu and
 * then updates or creates it. onRemove deletes every checked id. Both protected hooks pick their
 * view with setRETURNVIEW instead of returning it, and preSave and onRemove pass pageNo and
 * pageSize back so the list page can be shown again.
 */
package cn.brisarex.security.action;

import cn.bc.common.exception.BusinessException;
import cn.bc.common.support.page.Page;
import cn.bc.common.webapp.base.BaseAction;
import cn.brisarex.security.service.MenuService;
import cn.brisarex.security.vo.Menu;
import cn.brisarex.security.vo.MenuFilter;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

/**
 * 菜单管理Action
 * 
 * 
 */
public class MenuMgtAction extends BaseAction {
	private static final long serialVersionUID = 6136424321245208489L;

	/**
	 * preSave and onRemove read paging into local variables with the same names, so these fields
	 * change only through their setters.
	 */
	private String pageNo;

	private String pageSize;

	private MenuService menuService;

	/**
	 * 执行保存前需要加载的相关数据
	 */
	public String preSave() throws Exception {
		HttpServletRequest request = (HttpServletRequest) super
				.getContextParam("com.opensymphony.xwork2.dispatcher.HttpServletRequest");

		String menuIdStr = null;

		Integer menuId = null;

		Menu menu = new Menu();

		menuIdStr = request.getParameter("menuId");

		String pageNo = request.getParameter("pageNo");

		String pageSize = request.getParameter("pageSize");

		// A blank menuId means a new menu, and the form receives an empty Menu instead of null.
		if (StringUtils.isNotBlank(menuIdStr)) {
			menuId = Integer.parseInt(menuIdStr);
			menu = menuService.loadMenuByMenuId(menuId);
		}

		request.setAttribute("menu", menu);
		//根据父节点为-1，取所有菜单
		MenuFilter menuFilter = new MenuFilter();
		// Only the first 1000 matches on page 1 are offered as parent choices.
		menuFilter.setPageNo(1);
		menuFilter.setPageSize(1000);
		menuFilter.setParentId(new Long(-1));
		request.setAttribute("menuParentList", menuService.search(menuFilter)
				.getResult());
		// The paging values are echoed unchanged so the view can go back to the list page it came
		// from.
		request.setAttribute("pageNo", pageNo);
		request.setAttribute("pageSize", pageSize);

		return "menupresave";
	}

	/**
	 * 执行保存操作
	 */
	protected void onSave(HttpServletRequest request,
			HttpServletResponse response, boolean isnew) throws Exception {
		String menuIdStr = null;
		Integer menuId = null;

		String nameTemp = null;
		String name = null;
		String remark = null;

		String url = null;
		String target = null;
		String parentIdStr = null;
		Long parentId = null;
		String imgPath = null;
		String seqStr = null;
		Double seq = null;

		menuIdStr = request.getParameter("menuId");

		nameTemp = request.getParameter("name");

		// The name is trimmed before every check, so " Home " is stored and compared as "Home".
		name = nameTemp.trim();
		remark = request.getParameter("remark");
		url = request.getParameter("url");
		target = request.getParameter("target");
		parentIdStr = request.getParameter("parentId");
		imgPath = request.getParameter("imgPath");
		seqStr = request.getParameter("seq");

		Menu menu = new Menu();

		if (StringUtils.isNotBlank(menuIdStr)) {
			menuId = Integer.parseInt(menuIdStr);
			// Editing starts from the stored menu, so its id and any fields not set below are kept
			// when it is updated.
			menu = menuService.loadMenuByMenuId(menuId);
			if (StringUtils.isBlank(name)) {
				throw new BusinessException("菜单名称不能为空");
			}
			// The duplicate check runs only when the name changed; otherwise the menu would match
			// its own name and could never be saved unchanged.
			if (!menu.getName().equals(name)) {

				MenuFilter filter = new MenuFilter();
				filter.setName(name);
				// Only page 1 with up to 100 hits is fetched, and any hit at all rejects the name.
				filter.setPageSize(100);
				filter.setPageNo(1);
				Page page = menuService.search(filter);
				List<Menu> list = (List<Menu>) page.getResult();
				if (list != null && list.size() > 0) {
					throw new BusinessException("菜单名称已经存在");
				}

			}

		} else {
			if (StringUtils.isBlank(name)) {
				throw new BusinessException("菜单名称不能为空");
			}
			MenuFilter filter = new MenuFilter();
			filter.setName(name);
			filter.setPageSize(100);
			filter.setPageNo(1);
			Page page = menuService.search(filter);
			List<Menu> list = (List<Menu>) page.getResult();
			if (list != null && list.size() > 0) {
				throw new BusinessException("菜单名称已经存在");
			}

		}

		// A blank parentId or seq becomes null; seq is parsed as a Double, so "2.5" gives 2.5 and
		// a non-numeric value throws.
		if (StringUtils.isNotBlank(parentIdStr)) {
			parentId = new Long(parentIdStr);
		}

		if (StringUtils.isNotBlank(seqStr)) {
			seq = Double.parseDouble(seqStr);
		}

		menu.setName(name);
		menu.setRemark(remark);
		menu.setUrl(url);
		menu.setTarget(target);
		menu.setParentId(parentId);
		menu.setImgPath(imgPath);
		menu.setSeq(seq);
		// Whether to update or create depends on a menuId having been parsed, not on the isnew
		// argument.
		if (menuId != null) {
			// 更新
			menuService.updateMenu(menu);
		} else {
			// 创建
			menuService.saveMenu(menu);
		}
		super.setRETURNVIEW("menusave");

	}

	/**
	 * 执行删除操作
	 */
	protected void onRemove(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String[] menuIdStrs = null;
		Integer menuId = null;
		menuIdStrs = request.getParameterValues("chkIds");

		String pageNo = request.getParameter("pageNo");

		String pageSize = request.getParameter("pageSize");

		// With no chkIds nothing is deleted, but the remove view is still chosen; ids are deleted
		// one at a time, so a bad id throws after the earlier deletions were already issued.
		if (menuIdStrs != null) {
			for (String tempStr : menuIdStrs) {
				menuId = Integer.parseInt(tempStr);
				menuService.deleteMenuByMenuId(menuId);
			}
		}
		request.setAttribute("pageNo", pageNo);
		request.setAttribute("pageSize", pageSize);
		super.setRETURNVIEW("menuonremove");
	}

	public void setMenuService(MenuService menuService) {
		this.menuService = menuService;
	}

	public MenuService getMenuService() {
		return menuService;
	}

	public String getPageNo() {
		return pageNo;
	}

	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

}
