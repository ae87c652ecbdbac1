/*
 * Lets a logged-in user view and save the application profile options. preSave and save both
 * require a "loginUser" session attribute. save rebuilds AppProfileOption objects from request
 * parameters and hands them to the service. Both methods end in view, which loads the current
 * options into the "appProfileOptionList" request attribute. Any failure puts the exception
 * message into the "message" attribute and returns the "exception" result.
 */
package cn.brisarex.security.action;

import cn.bc.common.webapp.base.BaseAction;
import cn.brisarex.security.service.AppProfileOptionService;
import cn.brisarex.security.vo.AppProfileOption;
import cn.brisarex.security.vo.User;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@SuppressWarnings("serial")
public class AppProfileOptionMgmtAction extends BaseAction {
	/**
	 * Injected by setter; every action method goes through it, so it must be set before a request
	 * is handled.
	 */
	private AppProfileOptionService appProfileOptionService;

	public AppProfileOptionService getAppProfileOptionService() {
		return appProfileOptionService;
	}

	public void setAppProfileOptionService(AppProfileOptionService appProfileOptionService) {
		this.appProfileOptionService = appProfileOptionService;
	}

	public String preSave() {
		HttpServletRequest request = (HttpServletRequest) super
				.getContextParam("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
		HttpServletResponse response = (HttpServletResponse) super
				.getContextParam("com.opensymphony.xwork2.dispatcher.HttpServletResponse");

		try {
			User loginUser = (User) request.getSession().getAttribute("loginUser");
			if (loginUser == null) {
				// This text is not shown as it stands: it becomes the "message" request attribute
				// in the catch block below.
				throw new Exception("sec.exception.unlogin");
			}
			
			List appProfileOptionList = this.appProfileOptionService.load();
			
			// view loads the list again and sets this same attribute before the page renders.
			request.setAttribute("appProfileOptionList",appProfileOptionList);
		} catch (Exception ex) {
			ex.printStackTrace();
			request.setAttribute("message", ex.getMessage());
			return "exception";
		}
		return this.view(request, response);
	}
	
	public String save() {
		HttpServletRequest request = (HttpServletRequest) super
				.getContextParam("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
		HttpServletResponse response = (HttpServletResponse) super
				.getContextParam("com.opensymphony.xwork2.dispatcher.HttpServletResponse");

		try {
			User loginUser = (User) request.getSession().getAttribute("loginUser");
			if (loginUser == null) {
				throw new Exception("sec.exception.unlogin");
			}
			
			List appProfileOptionList = null;
			
			// The list is built only from request parameters; nothing already stored is merged
			// into it.
			appProfileOptionList = this.getAppProfileOptionsFromRequest(request);
			
			this.appProfileOptionService.saveAppProfileOptions(appProfileOptionList);
			
			// view reloads and sets this attribute again, so the page shows the options as read
			// after the save.
			request.setAttribute("appProfileOptionList",this.appProfileOptionService.load());
			
			// A fixed success message, set only when the save did not throw.
			request.setAttribute("message", "保存成功");
		} catch (Exception ex) {
			ex.printStackTrace();
			request.setAttribute("message", ex.getMessage());
			return "exception";
		}
		return this.view(request, response);
	}
	
	/**
	 * Returns "success" after loading the options, or "exception" with the message attribute set
	 * when loading fails.
	 */
	private String view(HttpServletRequest request, HttpServletResponse response){
		String target = "failed";
		
		try{
			List appProfileOptionList = this.appProfileOptionService.load();
			
			request.setAttribute("appProfileOptionList",appProfileOptionList);
			
			target = "success";
		}catch(Exception ex ){
			ex.printStackTrace();
			target = "exception";
			request.setAttribute("message", ex.getMessage());
		}
		
		return target;
	}
	
	/**
	 * Builds one option for each name listed in "appProfileOptionNames", split on semicolons, and
	 * takes each default value from the request parameter of the same name. Empty names from
	 * doubled or trailing separators are skipped. For example, "a;;b" gives two options, named a
	 * and b, with defaults read from parameters "a" and "b".
	 */
	private List getAppProfileOptionsFromRequest(HttpServletRequest request) throws Exception{
		List retList = new ArrayList();
		
		String appProfileOptionNames = request.getParameter("appProfileOptionNames");
		String[] appProfileOptionNameArray = appProfileOptionNames.split(";");
		
		for(int i = 0 ; appProfileOptionNameArray != null && i < appProfileOptionNameArray.length ; i++){
			String appProfileOptionName = appProfileOptionNameArray[i];
			if( appProfileOptionName != null && appProfileOptionName.length() > 0 ){
				AppProfileOption appProfileOption = new AppProfileOption();
				appProfileOption.setOptionName(appProfileOptionName);
				appProfileOption.setOptionDefaultValue(request.getParameter(appProfileOptionName));
				retList.add(appProfileOption);
			}
		}
		
		return retList;
	}
}
