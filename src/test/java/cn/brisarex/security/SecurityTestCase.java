/*
 * Base class for integration tests that run URLs through the real Struts and Spring setup against
 * one shared database. Each execute call clears the request's parameters and attributes and makes
 * a fresh response, but keeps the session. That way a login made early in a test still holds for
 * later calls in the same test. Helpers log in, read the exception message left on the value
 * stack, create users with a fixed password digest, grant object privileges, and fetch services
 * from the Spring context.
 */
package cn.brisarex.security;

import cn.bc.common.util.MD5;
import cn.brisarex.security.service.ObjectPrivilegeService;
import cn.brisarex.security.service.UserService;
import cn.brisarex.security.vo.ObjectPrivilege;
import cn.brisarex.security.vo.User;

import org.apache.struts2.StrutsSpringJUnit4TestCase;
import org.apache.struts2.dispatcher.Dispatcher;
import org.junit.runner.RunWith;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * 测试基类：经真实的 struts.xml、Spring 上下文、服务、DAO 与 H2 数据库执行 URL；
 * 各测试共用一个数据库，自建的数据用各自的名称
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public abstract class SecurityTestCase extends StrutsSpringJUnit4TestCase<Object> {

	/**
	 * 以新的请求参数(名, 值, 名, 值...)执行 URL，同一测试中保留会话
	 * 
	 * @return 直接输出的文本
	 */
	protected String execute(String uri, String... params) throws Exception {
		// Clearing these stops parameters and attributes from the previous call in the same test
		// from leaking into this one, while the session stays in place.
		request.removeAllParameters();
		request.clearAttributes();
		request.setRequestURI(uri);
		// A new response each time, so forwarded URL, redirected URL and body reflect only this
		// request.
		response = new MockHttpServletResponse();
		// Parameters alternate name and value: execute(uri, "name", "x") adds name=x, and a
		// repeated name such as "auths", "9", "auths", "12" adds two values. An odd count throws
		// ArrayIndexOutOfBoundsException on the last name.
		for (int i = 0; i < params.length; i += 2) {
			request.addParameter(params[i], params[i + 1]);
		}
		// Dispatches through the action mapping derived from the URI set above.
		Dispatcher.getInstance().serviceAction(request, response, getActionMapping(request));
		return response.getContentAsString();
	}

	/** 登录，返回会话中的用户 */
	protected User login(String loginid, String password) throws Exception {
		// The login form field is named userId, but it carries the login name.
		execute("/sec/loginAction!login.jspx", "userId", loginid, "password", password);
		// Read from the session kept across execute calls; null if nothing was stored under
		// loginUser.
		return (User) request.getSession().getAttribute("loginUser");
	}

	/** 执行后值栈中异常的消息，即异常页显示的内容 */
	protected Object errorMessage() {
		// Reads the value stack left by the most recent execute, so call it right after the
		// request whose error is being checked.
		return findValueAfterExecute("exception.message");
	}

	/** 保存一个密码为 pass 的用户并返回 */
	protected User createUser(String loginid, int status, int userType) throws Exception {
		User user = new User();
		user.setLoginid(loginid);
		// Stores the digest of "pass", not the plain text, since the setter does no hashing.
		user.setPassword(MD5.md5("pass"));
		user.setName(loginid);
		user.setStatus(status);
		user.setUserType(userType);
		userService().saveUser(user);
		// Reloaded by login name so the returned user reflects the stored row, including its ID.
		return userService().loadByUserName(loginid);
	}

	/** 把一项对象权限授予用户 */
	protected void grant(String grantee, String objectType, String objectId) throws Exception {
		ObjectPrivilege privilege = new ObjectPrivilege();
		privilege.setGrantee(grantee);
		privilege.setObjectType(objectType);
		privilege.setObjectId(objectId);
		((ObjectPrivilegeService) applicationContext.getBean("objectPrivilegeService")).createObjectPrivilege(privilege);
	}

	/**
	 * The bean is looked up on every call rather than cached.
	 */
	protected UserService userService() {
		return (UserService) applicationContext.getBean("userService");
	}
}
