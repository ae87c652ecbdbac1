package cn.brisarex.security.action;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * 对对象授权页面显示前对对象权限记录进行处理
 * 
 * 
 */
public interface ObjectPrivilegeDiplayPreProcessor {
	/**
	 * 对对象授权页面显示前对对象权限记录进行处理
	 * 
	 * @param objectPrivileges
	 */
	public void process(HttpServletRequest request,
			List objectPrivileges) throws Exception;
}
