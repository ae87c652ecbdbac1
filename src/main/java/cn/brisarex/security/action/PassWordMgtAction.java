/*
 * Lets the logged-in user change their own password. preSave passes the session user's id to the
 * form. onSave checks the submitted id against the session user, compares the MD5 of the old
 * password with the stored value and requires the two new entries to match. It then stores the MD5
 * of the new password on the session User and saves that user.
 */
package cn.brisarex.security.action;

import cn.bc.common.Constants;
import cn.bc.common.util.MD5;
import cn.bc.common.webapp.base.BaseAction;
import cn.brisarex.security.service.UserService;
import cn.brisarex.security.vo.User;

import com.opensymphony.xwork2.ActionContext;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

/**
 * 密码管理
 */

public class PassWordMgtAction extends BaseAction {

	private UserService userService;
	private static final long serialVersionUID = 1L;
	/**修改密码*/
	public String preSave() throws Exception {
		HttpServletRequest request = (HttpServletRequest) super.getContextParam("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
		ActionContext actionContext = ActionContext.getContext();
		Map session = actionContext.getSession();
		User user = (User) session.get(Constants.USER_IN_SESSION);
		request.setAttribute("userId", user.getUserId());
		return "preUpdatePassword";
	}
	
	@Override
	protected void onSave(HttpServletRequest request,
			HttpServletResponse response, boolean isNew) throws Exception {
		ActionContext actionContext=ActionContext.getContext();
		Map session = actionContext.getSession();
		User user = (User) session.get(Constants.USER_IN_SESSION);
		Integer userId = new Integer(request.getParameter("userId"));
		String oldPass = request.getParameter("password");
		String pass = request.getParameter("newPass");
		String passAgain = request.getParameter("newPass1");
		// Every failed check throws the same "修改失败" exception, so the caller cannot tell which
		// check failed; the stored hash is compared ignoring case.
		if(userId.intValue()!=user.getUserId().intValue() || !user.getPassword().equalsIgnoreCase(MD5.md5(oldPass))|| !StringUtils.equals(pass, passAgain)){	
			throw new Exception("修改失败");
		}
		// This changes the User object held in the session itself, before updateUser is called.
		user.setPassword(MD5.md5(pass));
		userService.updateUser(user);
		request.setAttribute("message", "修改成功");
		return;
	}

	public void setUserService(UserService userService) {
		this.userService = userService;
	}
}
