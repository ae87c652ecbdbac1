/*
 * Answers a keep-alive call with plain text. It writes "error" when the session holds no
 * "loginUser". Otherwise it logs the user and access time, resets the session timeout and writes
 * "success".
 */
package cn.brisarex.security.action;

import cn.bc.common.webapp.base.BaseAction;
import cn.brisarex.security.vo.User;

import com.opensymphony.xwork2.ActionContext;

import java.util.Date;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * 保持会话Action
 */
public class KeepSessionAction extends BaseAction {

	public void keepSession() throws Exception {
		HttpServletResponse response = (HttpServletResponse) super.getContextParam("com.opensymphony.xwork2.dispatcher.HttpServletResponse");
		HttpServletRequest request = (HttpServletRequest) super.getContextParam("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
		ActionContext actionContext = ActionContext.getContext();
		logger.info(" receiver request ");
		// getSession() creates a session if none exists, so the loginUser check below, not this
		// call, is what detects a missing login.
		HttpSession httpSession = request.getSession();
		Map session = actionContext.getSession();
		User user=(User)session.get("loginUser");
		if( user == null ){
			this.renderText(response, "error");
		}else{
			logger.info("用户"+user.getName()+"当前访问时间"+new Date());
			//设置session过期时间
			httpSession.setMaxInactiveInterval(30 * 60);
			this.renderText(response, "success");
		}
		
	}
}
