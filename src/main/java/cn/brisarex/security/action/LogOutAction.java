/*
 * Logs the user out by clearing every attribute from the session map. It then returns the result
 * name given by "gotoPage", or "success" when that parameter is blank.
 */
package cn.brisarex.security.action;

import cn.bc.common.webapp.base.BaseAction;

import com.opensymphony.xwork2.ActionContext;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;

/**
 * 注销Action
 */
public class LogOutAction extends BaseAction {
	
	public String logOut()
	{
		HttpServletRequest request = (HttpServletRequest) super.getContextParam("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
		String key = request.getParameter("gotoPage");
		if(StringUtils.isBlank(key))
			key = "success";
		ActionContext actionContext=ActionContext.getContext();
		Map session=actionContext.getSession();
		session.clear();
		
		return key;
	}
}
