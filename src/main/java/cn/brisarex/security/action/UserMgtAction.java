/*
 * Manages user accounts from a servlet request: it loads a user for editing, creates or updates
 * users, deletes them, toggles activation, checks whether a login name is free, and shows and
 * replaces a user's role assignments. Every handler pulls the HttpServletRequest and
 * HttpServletResponse out of the action context and hands persistence to the injected user, role,
 * user-role and object-privilege services. Those services, and defaultRoleId, must be injected
 * through the setters before any handler runs. defaultRoleId is shared state: onSave gives it to
 * every new user and saveUserRole always restores it.
 */
package cn.brisarex.security.action;

import cn.bc.common.exception.BusinessException;
import cn.bc.common.util.DateUtils;
import cn.bc.common.util.MD5;
import cn.bc.common.webapp.base.BaseAction;
import cn.brisarex.security.service.ObjectPrivilegeService;
import cn.brisarex.security.service.RoleService;
import cn.brisarex.security.service.UserRoleService;
import cn.brisarex.security.service.UserService;
import cn.brisarex.security.vo.ObjectPrivilege;
import cn.brisarex.security.vo.Role;
import cn.brisarex.security.vo.RoleFilter;
import cn.brisarex.security.vo.User;
import cn.brisarex.security.vo.UserFilter;
import cn.brisarex.security.vo.UserRole;
import cn.brisarex.security.vo.UserRoleFilter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

/**
 * 人员的Action类
 */
public class UserMgtAction extends BaseAction {
	private static final long serialVersionUID = 1L;
	/**
	 * Injected through its setter; it stays null until the container sets it, and every handler
	 * dereferences it.
	 */
	private UserService userService;
	private RoleService roleService;
	private UserRoleService userRoleService;
	private String url;
	
	//新增用户默认赋予到此角色下
	private Integer defaultRoleId;
	/**
	 * 对象权限的service
	 */
	private ObjectPrivilegeService objectPrivilegeService;

	public void setObjectPrivilegeService(ObjectPrivilegeService objectPrivilegeService) {
		this.objectPrivilegeService = objectPrivilegeService;
	}
	/* (non-Javadoc)
	 * @see cn.bc.common.webapp.base.BaseAction#preSave()
	 */
	@Override
	public String preSave() throws Exception {
		// The request and response come from the action context under their dispatcher keys, not
		// as method arguments.
		HttpServletRequest request = (HttpServletRequest) super.getContextParam("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
		HttpServletResponse response = (HttpServletResponse) super.getContextParam("com.opensymphony.xwork2.dispatcher.HttpServletResponse");
		String param = request.getParameter("param");
		User user = new User();
		// The "param" parameter must be present; "update" loads the existing user and selects the
		// edit view, and any other value selects the blank creation view.
		if(param.equals("update")){
			String userId = request.getParameter("userId");
			// userId must parse as an integer; the loaded user is exposed as the "user" request
			// attribute for the edit form.
			user=userService.loadUserByUserId(Integer.parseInt(userId));
			request.setAttribute("user",user);
			return "editSave";
		}else{
			return "preSave";
		}
	}
	
	/* (non-Javadoc)
	 * @see cn.bc.common.webapp.base.BaseAction#onSave(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse, boolean)
	 */
	@Override
	protected void onSave(HttpServletRequest request,HttpServletResponse response, boolean isNew) throws Exception {
		// A non-blank userId means an update of an existing record; a blank or missing one creates
		// a new user.
		try{
			String userId=request.getParameter("userId");//用户id
			User loginUser = (User) request.getSession().getAttribute("loginUser");//当前用户
			if(StringUtils.isNotBlank(userId)){//修改用户
				User user = userService.loadUserByUserId(Integer.parseInt(userId));
				String name = request.getParameter("name");//用户名
				// name is required here, because trim() is called on it without a null check.
				name = name.trim();
				String email = request.getParameter("email");//邮箱
				String remark = request.getParameter("remark");//描述
				String mobile = request.getParameter("mobile");//手机
				user.setName(name);
				user.setEmail(email);
				user.setRemark(remark);		
				//过期标志
				user.setExpireLimitFlag(request.getParameter("expireLimitFlag"));
				//过期日期
				if("y".equalsIgnoreCase(user.getExpireLimitFlag())){
					// The date is parsed only when the flag equals "y" ignoring case, so "Y" keeps
					// a date; any other value, including a missing flag, clears the stored expiry.
					user.setExpireDate(DateUtils.strToSysDate(request.getParameter("expireDate"), "yyyy-MM-dd"));
				}else{
					user.setExpireDate(null);
				}
				//登录ip限制标志
				user.setIpLimitFlag(request.getParameter("ipLimitFlag"));
				//登录ip限制
				if("y".equalsIgnoreCase(user.getIpLimitFlag())){
					// The IP restriction follows the same rule as the expiry: it is kept only for
					// a "y" flag and is cleared otherwise.
					user.setIpEnable(request.getParameter("ipEnable"));
				}else{
					user.setIpEnable(null);
				}
				user.setMobile(mobile);
				// An update never changes loginid, password, status or user type; only the fields
				// set above are replaced.
				userService.updateUser(user);
			}else{
				User user=null;
				user=new User();
				String loginId=request.getParameter("loginid");//登录用户名
				String passWord=request.getParameter("password");//密码
				String name = request.getParameter("name");//用户名
				name = name.trim();
				String email = request.getParameter("email");//邮箱
				String remark = request.getParameter("remark");//描述
				String mobile = request.getParameter("mobile");//手机
				
				user.setLoginid(loginId);
				// Only the MD5.md5 result of the submitted password is stored on the user.
				user.setPassword(MD5.md5(passWord));
				user.setName(name);
				user.setEmail(email);
				// New users always get status 2 and user type 2.
				user.setStatus(2);
				user.setRemark(remark);
				user.setMobile(mobile);
				user.setUserType(2);
				// A logged-in user must be in the session under "loginUser", because its id is
				// recorded as the creator.
				user.setCreateBy(loginUser.getUserId());
				user.setCreateDate(new Date());	
				
				//过期标志
				user.setExpireLimitFlag(request.getParameter("expireLimitFlag"));
				//过期日期
				if("y".equalsIgnoreCase(user.getExpireLimitFlag())){
					user.setExpireDate(DateUtils.strToSysDate(request.getParameter("expireDate"), "yyyy-MM-dd"));
				}else{
					user.setExpireDate(null);
				}
				//登录ip限制标志
				user.setIpLimitFlag(request.getParameter("ipLimitFlag"));
				//登录ip限制
				if("y".equalsIgnoreCase(user.getIpLimitFlag())){
					user.setIpEnable(request.getParameter("ipEnable"));
				}else{
					user.setIpEnable(null);
				}
				
				// The login name is checked for an existing user before saving; a match throws
				// BusinessException, so nothing is stored.
				UserFilter filter=new UserFilter();
				filter.setLoginid(loginId);
				List<User> list=userService.searchAll(filter);//根据登录名查询用户信息
				if(list!=null&&list.size()>0){//如果存在抛出异常
					throw new BusinessException("用户登录名不允许存在相同,请重新输入!");
				}
				userService.saveUser(user);//保存用户信息
				//新增一个用户,默认赋予默认角色
				filter.setLoginid(loginId);
				// The same login-name filter is run again to fetch the saved row, because the
				// generated userId is needed for the default role assignment.
				List<User> userList=userService.searchAll(filter);//根据登录名查询用户信息
				if(userList!=null&&userList.size()>0){
					User user1=userList.get(0);
 					// defaultRoleId must name an existing role, since getRoleId() is called on the
 					// loaded role without a null check.
 					Role role=roleService.loadRoleByRoleId(defaultRoleId);
					UserRole userRole=new UserRole();
					userRole.setRoleId(role.getRoleId());
					userRole.setUserId(user1.getUserId());
					userRoleService.saveUserRole(userRole);
				}
			}
		}catch(Exception e){
			// The stack trace is printed and the same exception is rethrown, so the caller still
			// sees the failure.
			e.printStackTrace();
			throw e;
		}
	}
	
	/* (non-Javadoc)
	 * @see cn.bc.common.webapp.base.BaseAction#onRemove(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void onRemove(HttpServletRequest request,HttpServletResponse response) throws Exception {

		// 获取要删除的信息IDs
		String[] ids = request.getParameterValues("chkIds");

		// When no chkIds are submitted, nothing is deleted.
		if (ids == null)
			return;

		// 执行删除操作
		int success = 0;
		// Each id is loaded and then deleted in turn. The first failure stops the loop with a
		// message naming that id, and the ids before it have already been passed to deleteUser.
		for (String id : ids) {
			try {
				User user = userService.loadUserByUserId(Integer.parseInt(id));
				userService.deleteUser(user);
				success++;
			} catch (Exception e) {
				throw new Exception("删除数据标识〈" + id + "〉失败!失败原因:"
						+ e.getMessage());
			}
		}
	}
	/**
	 * 预备保存人员角色
	 * @return 转向
	 * @throws Exception
	 */
	public String preSaveUserRole() throws Exception{
		HttpServletRequest request=(HttpServletRequest) super.getContextParam("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
		Integer userId=null;
		// userId is required and must be numeric.
		userId = Integer.parseInt(request.getParameter("userId"));
		User loginUser = (User) request.getSession().getAttribute("loginUser");
		User user = userService.loadUserByUserId(userId);//用户对象
		List<UserRole> userRoleList=new ArrayList<UserRole>();		
		UserRoleFilter filter=new UserRoleFilter();		
		
		List<Role> roleUserList=new ArrayList<Role>();		//用户角色
		List<Role> roleSysList=new ArrayList<Role>();		//系统角色
		filter.setUserId(userId);
		userRoleList=userRoleService.search(filter);//根据userId查询角色id
		// The map is used as a set of the role ids the user already holds, so held roles can be
		// left out of the offered list.
		Map map=new HashMap();
		for(UserRole userRole:userRoleList){
			Role role=roleService.loadRoleByRoleId(userRole.getRoleId());
			roleUserList.add(role);//用户已有角色
			map.put(role.getRoleId(), role.getRoleId());
		}
		
		//用户类型为0时可选所有角色,否则按登陆人被授权的角色查找
		List<Role> roleList=null;
		// A logged-in user of type 0 may assign any role. Anyone else may assign only the roles in
		// their "user_role" object privileges, each objectId being parsed as a role id.
		if(loginUser.getUserType()!=null&&loginUser.getUserType().intValue()==0){
			roleList=new ArrayList<Role>();
			//查找所有角色
			roleList.addAll(roleService.searchAll(new RoleFilter()));
			
		}else{
			List<ObjectPrivilege> granteePrivilegeRoleListEx=objectPrivilegeService.load(loginUser.getLoginid(),"user_role");
			if(granteePrivilegeRoleListEx!=null&&granteePrivilegeRoleListEx.size()>0){
				roleList=new ArrayList<Role>();
				for(ObjectPrivilege objectPrivilege:granteePrivilegeRoleListEx){
					roleList.add(roleService.loadRoleByRoleId(new Integer(objectPrivilege.getObjectId())));
				}
			}
		}
		
		// When the logged-in user has no privileges, roleList stays null and no roles are offered.
		if(roleList!=null){
			for(Role role:roleList){//所有角色
				// Example: if the user holds roles 3 and 5 and the logged-in user may grant 3, 4
				// and 5, roleSysList ends up as [4].
				if(map.get(role.getRoleId())== null){
					roleSysList.add(role);					
				}			
			}
		}

		// These attributes feed the assignment view: held roles, assignable roles, and the user.
		request.setAttribute("roleUserList", roleUserList);
		request.setAttribute("roleSysList", roleSysList);
		request.setAttribute("user", user);//用户对象
	    return "presaveuserrole";
	}
	/**
	 * 保存用户角色
	 * @return 转向
	 * @throws Exception
	 */
	public String saveUserRole() throws Exception{
		HttpServletRequest request=(HttpServletRequest) super.getContextParam("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
		HttpServletResponse response=(HttpServletResponse) super.getContextParam("com.opensymphony.xwork2.dispatcher.HttpServletResponse");
		// The user is loaded first so its stored id is the one used for the delete and the inserts
		// that follow.
		Integer id = Integer.parseInt(request.getParameter("userId"));
		User user = userService.loadUserByUserId(id);
		Integer  userId = user.getUserId();//用户id
		String[] selectElement=request.getParameterValues("selectElement");//角色id
		// The HashSet removes duplicates only as far as Role's own equality allows, which is why
		// the role-id map below removes them again.
		Set<Role> hs=new HashSet<Role>(); 
		if(selectElement!=null){
			for(int i=0;i<selectElement.length;i++){
				System.out.println("aa="+selectElement[i]);
				Role role=roleService.loadRoleByRoleId(Integer.parseInt(selectElement[i]));
				hs.add(role);	
			}
		}
		//先删再添加
		userRoleService.deleteUserRoleByUserId(userId);
		//始终保留默认角色
		hs.add(roleService.loadRoleByRoleId(defaultRoleId));//默认角色
		// All existing assignments were deleted and the default role was added to the set, so the
		// default role survives even when it is not selected.
		List<UserRole> userRoleList=new ArrayList<UserRole>();
		// Keyed by role id, so two Role objects with the same id are inserted only once, for
		// example when the default role was also selected.
		Map map=new HashMap();//存放元素不能相同
		for(Role role:hs){
			UserRole userRole=new UserRole();
			Integer roleId=(Integer) map.get(role.getRoleId());//角色id
			if(roleId==null){
				userRole.setRoleId(role.getRoleId());
				userRole.setUserId(user.getUserId());
				userRoleList.add(userRole);
				map.put(role.getRoleId(), role.getRoleId());
			}
		}
		// The list always holds at least the default role, so the batch save runs on every call.
		if(userRoleList!=null && userRoleList.size()>0){
			userRoleService.saveUserRole(userRoleList);
		}
		return "saveUserRole";
	}
	
	/**
	 * 验证登入名唯一性的方法
	 */
	public void ajaxValidateLoignid(){
		HttpServletRequest request = (HttpServletRequest) super.getContextParam("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
		HttpServletResponse response = (HttpServletResponse) super.getContextParam("com.opensymphony.xwork2.dispatcher.HttpServletResponse");
		String loginId = request.getParameter("loginid");
		try {
			// The reply is "2" for an empty or missing login name, "1" if the name is taken, and
			// "0" if it is free; each is written through a different render method.
			if("".equals(loginId)||loginId==null){
				super.renderText(response, "2");
				return;
			}
			UserFilter filter=new UserFilter();
			filter.setLoginid(loginId);
			List<User> list=null;
			list=userService.searchAll(filter);
			if(list!=null&&list.size()>0){
				renderHtml(response, "1");
			}else{
				renderJson(response, "0");
			}
		} catch (NumberFormatException e) {
			// Exceptions are only printed, so after a failure the response gets nothing further
			// from this method.
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 激活或禁用的操作
	 * @return
	 * @throws Exception
	 */
	public String forbid() throws Exception {
		HttpServletRequest request = (HttpServletRequest) super.getContextParam("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
		HttpServletResponse response = (HttpServletResponse) super.getContextParam("com.opensymphony.xwork2.dispatcher.HttpServletResponse");
		String action = request.getParameter("action");
		// 获取要禁用的信息ids
		String[] ids = request.getParameterValues("chkIds");
		if (ids == null){
			return "success";
		}
		// Only the exact value "true" deactivates the users through activateUser(id, false); any
		// other or missing action activates them.
		if(StringUtils.isNotBlank(action)&&StringUtils.equals(action,"true")){//如果是true则禁用
			// 执行禁用操作
			int success = 0;
			for (String id : ids) {
				try {
					// The first failing id throws BusinessException, and the ids before it have
					// already been processed.
					success += userService.activateUser(Integer.parseInt(id), false);
				} catch (Exception e) {
					e.printStackTrace();
					throw new BusinessException("用户标识〈"+id+"〉，操作失败");
				}
			}
		}else{//否则激活
			int success = 0;
			for (String id : ids) {
				try {
					success += userService.activateUser(Integer.parseInt(id), true);
				} catch (Exception e) {
					e.printStackTrace();
					throw new BusinessException("用户标识〈"+id+"〉，操作失败");
				}
			}
		}
		return "success";
	}
	public UserService getUserService() {
		return userService;
	}
	public void setUserService(UserService userService) {
		this.userService = userService;
	}
	public RoleService getRoleService() {
		return roleService;
	}
	public void setRoleService(RoleService roleService) {
		this.roleService = roleService;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	/**
	 * @param userRoleService the userRoleService to set
	 */
	public void setUserRoleService(UserRoleService userRoleService) {
		this.userRoleService = userRoleService;
	}
	/**
	 * @param defaultRoleId the defaultRoleId to set
	 */
	public void setDefaultRoleId(Integer defaultRoleId) {
		// This role is given to every user created by onSave and is always restored by
		// saveUserRole, so it must be set before either runs.
		this.defaultRoleId = defaultRoleId;
	}
}
