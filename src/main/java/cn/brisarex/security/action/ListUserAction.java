/*
 * Lists users page by page. Unless the logged-in user's type is 0, the list holds only users that
 * user created.
 */
package cn.brisarex.security.action;

import cn.bc.common.support.page.Page;
import cn.bc.common.webapp.base.BaseAction;
import cn.brisarex.security.service.UserService;
import cn.brisarex.security.vo.User;
import cn.brisarex.security.vo.UserFilter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class ListUserAction extends BaseAction {
	
	private static final long serialVersionUID = 1L;
	
	private UserService userService;

	protected void onList(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		try {
			String pageNoStr = request.getParameter("pageNo");
			String pageSizeStr = request.getParameter("pageSize");
			// The session must hold "loginUser", because it is used below without a null check.
			User loginUser = (User) request.getSession().getAttribute("loginUser");
			int pageNo = 1;
			int pageSize = 30;
			Integer createBy = null;
			// Blank parameters give page 1 with 30 rows.
			if (StringUtils.isNotBlank(pageNoStr))
				pageNo = new Integer(pageNoStr);
			if (StringUtils.isNotBlank(pageSizeStr))
				pageSize = new Integer(pageSizeStr);

			UserFilter filter = new UserFilter();
			if(loginUser.getUserType() != null && loginUser.getUserType() == 0){	//用户类型为0时不按创建人过滤
				createBy = null;
			} else {
				// A null type is also restricted. For example, a user with id 7 and type 1 sees
				// only users whose creator is 7.
				createBy = loginUser.getUserId();
			}
			filter.setPageNo(pageNo);
			filter.setPageSize(pageSize);
			filter.setCreateBy(createBy);
			Page page = userService.search(filter);
			request.setAttribute("page", page);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}
	public UserService getUserService() {
		return userService;
	}
	public void setUserService(UserService userService) {
		this.userService = userService;
	}
}
