/*
 * Shows and replaces the set of object privileges held by one user. preSave and onSave both take a
 * numeric userId request parameter and finish in loadObjectPrivileges. That method puts the
 * grantee and the grantee's stored privileges into the request for the view. onSave parses the
 * submitted objectType:objectId pairs and stamps each one with the grantee's login id, grantee
 * type "u" and the logged-in user as creator. It then deletes everything the grantee held and
 * inserts the new list.
 */
package cn.brisarex.security.action;

import cn.bc.common.webapp.base.BaseAction;
import cn.brisarex.security.service.ObjectPrivilegeService;
import cn.brisarex.security.service.UserService;
import cn.brisarex.security.vo.ObjectPrivilege;
import cn.brisarex.security.vo.User;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 设置资源权限模块
 */
public class ObjectPrivilegeMgmtAction extends BaseAction {
	
	private ObjectPrivilegeService objectPrivilegeService;
	private UserService userService;
	/**
	 * Optional; when it is left null, the privilege list reaches the view unchanged.
	 */
	private ObjectPrivilegeDiplayPreProcessor objectPrivilegeDiplayPreProcessor;
	
	public void setObjectPrivilegeDiplayPreProcessor(
			ObjectPrivilegeDiplayPreProcessor objectPrivilegeDiplayPreProcessor) {
		this.objectPrivilegeDiplayPreProcessor = objectPrivilegeDiplayPreProcessor;
	}
	public void setObjectPrivilegeService(
			ObjectPrivilegeService objectPrivilegeService) {
		this.objectPrivilegeService = objectPrivilegeService;
	}
	
	public void setUserService(UserService userService) {
		this.userService = userService;
	}
	
	//保存
	public String preSave() throws Exception {
		try {
			HttpServletRequest request = (HttpServletRequest) super
					.getContextParam("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
			// A missing or non-numeric userId fails here with NumberFormatException before any
			// lookup; the exception is printed and rethrown.
			Integer userId = new Integer(request.getParameter("userId"));
			ObjectPrivilege objectPrivilege = new ObjectPrivilege();
			loadObjectPrivileges(request,userId);
			request.setAttribute("objectPrivilege", objectPrivilege);
			return "preSaveSuccess";

		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
	}

	@Override
	protected void onSave(HttpServletRequest request,
			HttpServletResponse response, boolean isNew) throws Exception {
		//当前登陆用户
		User loginUser = (User) request.getSession().getAttribute("loginUser");
		//被设置权限的用户
		try {
			Integer userId = new Integer(request.getParameter("userId"));
			String objectPrivileges = request.getParameter("objectPrivileges");
			User grantee = userService.loadUserByUserId(userId);
			// The grantee must exist because its login id, not the numeric userId, is the key that
			// privileges are stored and deleted under.
			if(grantee==null){throw new Exception("grantee is null");}
			List objectPrivilegeList = null;
			objectPrivilegeList = getObjectPrivilegeList(objectPrivileges);

			for (int i = 0; objectPrivilegeList !=null && i < objectPrivilegeList.size(); i++) {
				ObjectPrivilege objectPrivilege = (ObjectPrivilege)objectPrivilegeList.get(i);
				objectPrivilege.setGrantee(grantee.getLoginid());
				objectPrivilege.setGranteeType("u");
				objectPrivilege.setCreateBy(loginUser.getLoginid());
			}
			//反正是全量传过来的，所以，直接删除以前的，再增加新的objectPrivilege
			objectPrivilegeService.removeObjectPrivilege(grantee.getLoginid());
			// This runs after the delete, so a submission with no valid pairs leaves the grantee
			// with no privileges at all.
			objectPrivilegeService.createObjectPrivileges(objectPrivilegeList);
			
			// Reloading from the service puts what was stored, not what was submitted, into the
			// request for the result page.
			loadObjectPrivileges(request, grantee.getUserId());
			request.setAttribute("message", "设置成功");

		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
	}
	
	/**
	 * 将从页面传来的字符串（此字符串是全量传过来的）解析，格式为objectType:objectId;objectType2:objectId2...
	 * @param objectPrivileges
	 * @return
	 * @throws Exception
	 */
	private List getObjectPrivilegeList(String objectPrivileges) throws Exception{
		
		// Never returns null; null or empty input gives an empty list.
		List objectPrivilegeList = new ArrayList();
		if(objectPrivileges!=null && objectPrivileges.length()>0){
			String [] objectPrivilegeStrArray=objectPrivileges.split(";");
			for(int i=0;objectPrivilegeStrArray!=null && i<objectPrivilegeStrArray.length;i++){
				String objectPrivilegeStr = objectPrivilegeStrArray[i];
				String [] objectPrivilegeAttrArray = objectPrivilegeStr.split(":");
				// Pieces without exactly one colon are dropped without error. "doc:12;folder:7"
				// yields two privileges, while "doc" or "doc:12:3" yields none. "doc:" is dropped
				// too, because split discards the trailing empty part.
				if(objectPrivilegeAttrArray.length==2){
					ObjectPrivilege objectPrivilege = new ObjectPrivilege();
					objectPrivilege.setObjectType(objectPrivilegeAttrArray[0]);
					objectPrivilege.setObjectId(objectPrivilegeAttrArray[1]);
					objectPrivilegeList.add(objectPrivilege);
				}
			}
		}
		
		return objectPrivilegeList;
	}
	
	private void loadObjectPrivileges(HttpServletRequest request,Integer userId) throws Exception  {
		
		User grantee = null;
		// A null, zero or negative id skips the lookup, so grantee stays null and the exception
		// below is thrown.
		if (userId != null && userId.intValue() > 0) {
			grantee = userService.loadUserByUserId(userId);
		}
		if(grantee==null){throw new Exception("grantee is null");}
		List objectPrivilegeList = objectPrivilegeService.loadByGrantee(grantee.getLoginid());
		request.setAttribute("objectPrivilegeList", objectPrivilegeList);
		request.setAttribute("grantee", grantee);
		if (objectPrivilegeDiplayPreProcessor != null) {
			objectPrivilegeDiplayPreProcessor.process(request,objectPrivilegeList);
		}
	}
}
