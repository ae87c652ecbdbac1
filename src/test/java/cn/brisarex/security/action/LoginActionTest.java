package cn.brisarex.security.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import cn.brisarex.security.vo.Menu;
import cn.brisarex.security.vo.User;

import java.util.List;

import org.apache.struts2.StrutsSpringJUnit4TestCase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * 登录：经 struts.xml、Spring 上下文与数据库
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class LoginActionTest extends StrutsSpringJUnit4TestCase<LoginAction> {

	@Test
	@SuppressWarnings("unchecked")
	public void loginPutsUserAndMenuTreeInSession() throws Exception {
		request.setParameter("userId", "admin");
		request.setParameter("password", "admin");
		executeAction("/sec/loginAction!login.jspx");
		assertEquals("/WEB-INF/jsp/main.jsp", response.getForwardedUrl());
		User user = (User) request.getSession().getAttribute("loginUser");
		assertEquals("admin", user.getLoginid());
		List<Menu> menuList = (List<Menu>) request.getSession().getAttribute("menuList");
		assertEquals(1, menuList.size());
		assertEquals(9, menuList.get(0).getSubMenuList().size());
		assertNotNull(request.getSession().getAttribute("roleList"));
	}

	@Test
	public void wrongPasswordShowsMessage() throws Exception {
		request.setParameter("userId", "admin");
		request.setParameter("password", "wrong");
		executeAction("/sec/loginAction!login.jspx");
		assertEquals("/WEB-INF/jsp/exception.jsp", response.getForwardedUrl());
		assertEquals("用户名或密码错误！", findValueAfterExecute("exception.message"));
	}
}
