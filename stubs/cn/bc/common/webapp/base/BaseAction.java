/*
 * 替身：外部公共框架 cn.bc.common 无法获得，本文件只提供本工程调用到的成员。
 */
package cn.bc.common.webapp.base;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts2.ServletActionContext;

/**
 * Action 基类：URL 调用 index、list、preSave、save、remove，它们调用子类覆盖的 onXxx 方法，
 * 返回 setRETURNVIEW 指定的视图，未指定时返回各自的默认视图名
 */
public class BaseAction extends ActionSupport {

	private static final long serialVersionUID = 1L;

	protected Logger logger = Logger.getLogger(getClass());

	/** onXxx 方法选定的视图 */
	private String returnView;

	/** 取 ActionContext 中的对象，例如 HttpServletRequest */
	protected Object getContextParam(String key) {
		return ActionContext.getContext().get(key);
	}

	protected void setRETURNVIEW(String view) {
		this.returnView = view;
	}

	public String index() throws Exception {
		onIndex(ServletActionContext.getRequest(), ServletActionContext.getResponse());
		return view("index");
	}

	public String list() throws Exception {
		onList(ServletActionContext.getRequest(), ServletActionContext.getResponse());
		return view("list");
	}

	public String preSave() throws Exception {
		return view("preSave");
	}

	public String save() throws Exception {
		// 本工程的 onSave 都不读取 isNew
		onSave(ServletActionContext.getRequest(), ServletActionContext.getResponse(), false);
		return view("save");
	}

	public String remove() throws Exception {
		onRemove(ServletActionContext.getRequest(), ServletActionContext.getResponse());
		return view("remove");
	}

	protected void onIndex(HttpServletRequest request, HttpServletResponse response) throws Exception {
	}

	protected void onList(HttpServletRequest request, HttpServletResponse response) throws Exception {
	}

	protected void onSave(HttpServletRequest request, HttpServletResponse response, boolean isNew) throws Exception {
	}

	protected void onRemove(HttpServletRequest request, HttpServletResponse response) throws Exception {
	}

	protected void renderText(HttpServletResponse response, String text) throws IOException {
		render(response, text, "text/plain;charset=UTF-8");
	}

	protected void renderHtml(HttpServletResponse response, String text) throws IOException {
		render(response, text, "text/html;charset=UTF-8");
	}

	protected void renderJson(HttpServletResponse response, String text) throws IOException {
		render(response, text, "application/json;charset=UTF-8");
	}

	private void render(HttpServletResponse response, String text, String contentType) throws IOException {
		response.setContentType(contentType);
		response.getWriter().write(text);
		response.getWriter().flush();
	}

	private String view(String defaultView) {
		return returnView != null ? returnView : defaultView;
	}
}
