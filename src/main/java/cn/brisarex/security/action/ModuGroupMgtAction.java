/*
 * Maintains module groups through ModuGroupService. preSave loads the group named by moduGroupId
 * for the edit form. onSave checks that the name is non-blank and not already in use, sets the
 * code, description, view order and a current input time, and then updates or creates the group.
 * onRemove deletes each checked id in turn. The protected hooks choose their view with
 * setRETURNVIEW.
 */
package cn.brisarex.security.action;

import cn.bc.common.exception.BusinessException;
import cn.bc.common.util.DateUtils;
import cn.bc.common.webapp.base.BaseAction;
import cn.brisarex.security.service.ModuGroupService;
import cn.brisarex.security.vo.ModuGroup;
import cn.brisarex.security.vo.ModuGroupFilter;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

/**
 * 模块组管理action
 * 
 * 
 */
public class ModuGroupMgtAction extends BaseAction {

	private ModuGroupService moduGroupService;

	/**
	 * 前往保存页面
	 */
	public String preSave() throws Exception {
		HttpServletRequest request = (HttpServletRequest) super
				.getContextParam("com.opensymphony.xwork2.dispatcher.HttpServletRequest");

		String moduGroupIdStr = "";
		// Without an id the form receives a null moduGroup, unlike the other actions that pass an
		// empty object.
		ModuGroup moduGroup = null;
		try {
			moduGroupIdStr = request.getParameter("moduGroupId");
			if (StringUtils.isNotBlank(moduGroupIdStr)) {
				int moduGroupId = Integer.parseInt(moduGroupIdStr);
				moduGroup = moduGroupService.loadModuGroup(moduGroupId);
			}
			request.setAttribute("moduGroup", moduGroup);
		} catch (Exception e) {
			// The stack trace is printed and the same exception rethrown, so Struts error handling
			// still applies.
			e.printStackTrace();
			throw e;
		}
		return "moduGrouppresave";
	}

	/**
	 * 保存或修改
	 */
	protected void onSave(HttpServletRequest request,
			HttpServletResponse response, boolean flag) throws Exception {
		String moduGroupIdStr = null;
		String moduGroupName = null;
		String moduGroupCode = null;
		String moduGroupDesc = null;
		String inputTimeStr = null;
		String viewSeqStr = null;

		moduGroupIdStr = request.getParameter("moduGroupId");
		moduGroupName = request.getParameter("moduGroupName");
		moduGroupCode = request.getParameter("moduGroupCode");
		moduGroupDesc = request.getParameter("moduGroupDesc");
		inputTimeStr = request.getParameter("inputTime");
		viewSeqStr = request.getParameter("viewSeq");

		Integer moduGroupId = null;
		// 定义用来做保存的实体
		ModuGroup moduGroup = new ModuGroup();
		if (StringUtils.isNotBlank(moduGroupIdStr)) {

			// 修改
			moduGroupId = Integer.parseInt(moduGroupIdStr);
			// Editing starts from the stored group, so its id and fields not set below survive the
			// update.
			moduGroup = moduGroupService.loadModuGroup(moduGroupId);

			if (StringUtils.isBlank(moduGroupName)) {
				throw new BusinessException("模块组名称不能为空");
			}

			// The name is not trimmed here; the uniqueness search runs only when it differs from
			// the stored name, so saving an unchanged name does not collide with itself.
			if (!moduGroup.getModuGroupName().equals(moduGroupName)) {
				// 对名称进行唯一性验证

				ModuGroupFilter filter = new ModuGroupFilter();

				filter.setName(moduGroupName);
				filter.setPageNo(1);
				filter.setPageSize(100);
				// Any group returned for the name rejects the save; only page 1 with up to 100
				// results is requested.
				List<ModuGroup> list = moduGroupService.searchAll(filter);
				if (list != null && list.size() > 0) {
					throw new BusinessException("模块组名称已存在");
				}

			}

		} else {
			if (StringUtils.isBlank(moduGroupName)) {
				throw new BusinessException("模块组名称不能为空");
			}
			ModuGroupFilter filter = new ModuGroupFilter();

			filter.setName(moduGroupName);
			filter.setPageNo(1);
			filter.setPageSize(100);
			List<ModuGroup> list = moduGroupService.searchAll(filter);
			if (list != null && list.size() > 0) {
				throw new BusinessException("模块组名称已存在");
			}

		}

		// 转型
		Integer viewSeq = null;
		// A blank viewSeq leaves the order null; a non-numeric value makes parseInt throw before
		// anything is saved.
		if (StringUtils.isNotBlank(viewSeqStr)) {
			viewSeq = Integer.parseInt(viewSeqStr);
		}

		// The input time is the current time at save, so it is refreshed on every update as well
		// as on create.
		Date inputTime = DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");

		// 效验通过,进行保存或者修改
		// 组装数据
		moduGroup.setInputTime(inputTime);
		moduGroup.setModuGroupCode(moduGroupCode);
		moduGroup.setModuGroupDesc(moduGroupDesc);
		moduGroup.setModuGroupName(moduGroupName);
		moduGroup.setViewSeq(viewSeq);

		// A parsed id selects update; without one a new group is created.
		if (moduGroupId != null) {

			// 更新
			moduGroupService.updateModuGroup(moduGroup);
		} else {
			// 创建
			moduGroupService.createModuGroup(moduGroup);
		}

		super.setRETURNVIEW("moduGroupsave");

	}

	/**
	 * 执行删除操作
	 */
	protected void onRemove(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String[] moduGroupIdStrs = null;
		Integer moduGroupId = null;
		moduGroupIdStrs = request.getParameterValues("chkIds");

		// A missing chkIds parameter deletes nothing, and the remove view is still set.
		if (moduGroupIdStrs != null) {
			for (String tempStr : moduGroupIdStrs) {
				moduGroupId = Integer.parseInt(tempStr);
				moduGroupService.removeModuGroup(moduGroupId);
			}
		}
		super.setRETURNVIEW("moduGrouponremove");

	}

	public ModuGroupService getModuGroupService() {
		return moduGroupService;
	}

	public void setModuGroupService(ModuGroupService moduGroupService) {
		this.moduGroupService = moduGroupService;
	}
}
