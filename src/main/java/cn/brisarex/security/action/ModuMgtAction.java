/*
 * Maintains modules and the module group each belongs to. preSave loads the module to edit, or an
 * empty Modu, and lists module groups for selection. onSave trims the name, rejects a blank or
 * duplicate name, sets the group, name and remark, then updates or creates. onRemove deletes the
 * checked ids. The protected hooks report their view through setRETURNVIEW.
 */
package cn.brisarex.security.action;

import cn.bc.common.exception.BusinessException;
import cn.bc.common.webapp.base.BaseAction;
import cn.brisarex.security.service.ModuGroupService;
import cn.brisarex.security.service.ModuService;
import cn.brisarex.security.vo.Modu;
import cn.brisarex.security.vo.ModuFilter;
import cn.brisarex.security.vo.ModuGroup;
import cn.brisarex.security.vo.ModuGroupFilter;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

/**
 * 模块管理Action
 * 
 * 
 */
public class ModuMgtAction extends BaseAction {

	private static final long serialVersionUID = 7499455972924826080L;

	private ModuService moduService;

	private ModuGroupService moduGroupService;

	/**
	 * 执行保存前需要加载的相关数据
	 */
	public String preSave() throws Exception {
		HttpServletRequest request = (HttpServletRequest) super
				.getContextParam("com.opensymphony.xwork2.dispatcher.HttpServletRequest");

		Integer moduId = null;

		// A blank moduId means a new module, and the form gets an empty Modu.
		if (StringUtils.isNotBlank(request.getParameter("moduId"))) {
			moduId = Integer.parseInt(request.getParameter("moduId"));
		}

		Modu modu = new Modu();

		if (moduId != null) {
			modu = moduService.loadModuByModuId(moduId);
		}

		// Only the first 100 module groups on page 1 are offered as choices.
		ModuGroupFilter filter = new ModuGroupFilter();

		filter.setPageNo(1);

		filter.setPageSize(100);

		List<ModuGroup> list = moduGroupService.searchAll(filter);

		request.setAttribute("modu", modu);

		request.setAttribute("moduGroupList", list);

		return "modupresave";
	}

	/**
	 * 执行保存操作
	 */
	protected void onSave(HttpServletRequest request,
			HttpServletResponse response, boolean isnew) throws Exception {

		String moduIdStr = null;

		Integer moduId = null;

		String moduNameTemp = null;

		String moduName = null;

		String remark = null;

		String moduGroupIdStr = null;

		Modu modu = new Modu();

		moduIdStr = request.getParameter("moduId");

		moduNameTemp = request.getParameter("name");

		// The trimmed name is used for both the checks and the save, so surrounding spaces never
		// reach the stored name.
		moduName = moduNameTemp.trim();
		remark = request.getParameter("remark");

		moduGroupIdStr = request.getParameter("moduGroupId");

		if (StringUtils.isNotBlank(moduIdStr)) {

			// 修改
			moduId = Integer.parseInt(moduIdStr);
			modu = moduService.loadModuByModuId(moduId);

			if (StringUtils.isBlank(moduName)) {
				throw new BusinessException("模块名称不能为空");
			}

			// The uniqueness search is skipped when the name is unchanged; otherwise the module
			// would match itself and could not be saved.
			if (!modu.getName().equals(moduName)) {
				// 对名称进行唯一性验证
				ModuFilter filter = new ModuFilter();

				filter.setName(moduName);

				// This search sets only the name and no paging, and any match rejects the save.
				List<Modu> list = moduService.searchAll(filter);
				if (list != null && list.size() > 0) {
					throw new BusinessException("模块名称已经存在");
				}
			}

		} else {
			// 新增
			if (StringUtils.isBlank(moduName)) {
				throw new BusinessException("模块名称不能为空");
			}

			// 对名称进行唯一性验证
			ModuFilter filter = new ModuFilter();

			filter.setName(moduName);

			List<Modu> list = moduService.searchAll(filter);

			if (list != null && list.size() > 0) {
				throw new BusinessException("模块名称已经存在");
			}

		}

		// A blank moduGroupId leaves the group untouched, keeping the stored one when editing.
		if (StringUtils.isNotBlank(moduGroupIdStr)) {
			int moduGroupId = Integer.parseInt(moduGroupIdStr);
			modu.setModuGroupId(moduGroupId);
		}

		modu.setName(moduName);

		modu.setRemark(remark);

		// The choice between update and create follows whether moduId was parsed, not the isnew
		// argument.
		if (moduId != null) {
			// 更新
			moduService.updateModu(modu);
		} else {
			// 创建
			moduService.saveModu(modu);
		}

		super.setRETURNVIEW("modusave");

	}

	/**
	 * 执行删除操作
	 */
	protected void onRemove(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String[] moduIdStrs = null;
		Integer moduId = null;
		moduIdStrs = request.getParameterValues("chkIds");

		// Without chkIds nothing is deleted; a non-numeric id throws after the earlier ids were
		// already deleted.
		if (moduIdStrs != null) {
			for (String tempStr : moduIdStrs) {
				moduId = Integer.parseInt(tempStr);
				moduService.deleteModuByModuId(moduId);
			}
		}
		super.setRETURNVIEW("moduonremove");
	}

	public void setModuService(ModuService moduService) {
		this.moduService = moduService;
	}

	public void setModuGroupService(ModuGroupService moduGroupService) {
		this.moduGroupService = moduGroupService;
	}

}
