/*
 * Lists module groups for two screens. onList puts a paged list, optionally filtered by name, into
 * the "page" attribute. selectList puts every group into "moduGroupList" and returns the
 * "selectList" view.
 */
package cn.brisarex.security.action;

import cn.bc.common.support.page.Page;
import cn.bc.common.webapp.base.BaseAction;
import cn.brisarex.security.service.ModuGroupService;
import cn.brisarex.security.vo.ModuGroup;
import cn.brisarex.security.vo.ModuGroupFilter;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;

/**
 * 模块组列表Action
 */
public class ListModuGroupAction extends BaseAction {

	private static final long serialVersionUID = 1L;
	
	private ModuGroupService moduGroupService;
	

	protected void onList(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String pageNoStr=request.getParameter("pageNo");
		String pageSizeStr=request.getParameter("pageSize");
		String name=request.getParameter("moduGroupName");
		// Missing or blank parameters fall back to page 1 with 30 rows; a non-numeric value makes
		// new Integer throw NumberFormatException.
		int pageNo = 1;
		int pageSize = 30;
		if(StringUtils.isNotBlank(pageNoStr))
			pageNo = new Integer(pageNoStr);
		if(StringUtils.isNotBlank(pageSizeStr))
			pageSize = new Integer(pageSizeStr);
		
		ModuGroupFilter filter = new ModuGroupFilter();
		filter.setPageNo(pageNo);
		filter.setPageSize(pageSize);
		// The name condition is applied only when "moduGroupName" is non-blank, so an empty search
		// box lists all groups.
		if(StringUtils.isNotBlank(name))
			filter.setName(name);
		Page page = moduGroupService.search(filter);
		
		request.setAttribute("page", page);		
	}
	
	// URL 调用的入口
	public String selectList() throws Exception {
		// The no-argument form is the one reached by URL. It fetches the current request and
		// response from ServletActionContext and delegates to the overload below.
		return selectList(ServletActionContext.getRequest(), ServletActionContext.getResponse());
	}

	public String selectList(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// An empty filter carries no conditions, so every module group is returned.
		List<ModuGroup> moduGroupList = moduGroupService.searchAll(new ModuGroupFilter());
		request.setAttribute("moduGroupList", moduGroupList);
		return "selectList";
	}
	

	public ModuGroupService getModuGroupService() {
		return moduGroupService;
	}

	public void setModuGroupService(ModuGroupService moduGroupService) {
		this.moduGroupService = moduGroupService;
	}

}
