/*
 * Service for module groups. Each method converts between ModuGroup value objects and ModuGroups
 * records and hands the work to ModuGroupDao, which setModuGroupDao must inject before use. No
 * state is kept beyond that DAO reference.
 */
package cn.brisarex.security.service.impl;

import cn.bc.common.support.page.Page;
import cn.bc.common.util.MyBeanUtils;
import cn.brisarex.security.dao.ModuGroupDao;
import cn.brisarex.security.po.ModuGroups;
import cn.brisarex.security.service.ModuGroupService;
import cn.brisarex.security.vo.ModuGroup;
import cn.brisarex.security.vo.ModuGroupFilter;

import java.util.List;

public class ModuGroupServiceImpl implements ModuGroupService {
	private ModuGroupDao moduGroupDao;

	/**
	 * The caller's value object is copied into a fresh record, and that record is what the DAO
	 * stores.
	 */
	public void createModuGroup(ModuGroup moduGroup) throws Exception {
		ModuGroups moduGroups = new ModuGroups();
		MyBeanUtils.copyProperties(moduGroups,moduGroup);
		moduGroupDao.createModuGroup(moduGroups);
	}

	public ModuGroup loadModuGroup(Integer moduGroupId) throws Exception {
		ModuGroups moduGroups = moduGroupDao.loadModuGroup(moduGroupId);
		ModuGroup moduGroup = new ModuGroup();
		MyBeanUtils.copyProperties(moduGroup, moduGroups);
		return moduGroup;
	}

	public void removeModuGroup(Integer moduGroupId) throws Exception {
		moduGroupDao.removeModuGroup(moduGroupId);
	}

	/**
	 * The DAO pages the query. Its result rows are converted to ModuGroup and set back as the page
	 * data, so callers get value objects with the DAO's paging kept.
	 */
	public Page search(ModuGroupFilter filter) throws Exception {
		Page page = moduGroupDao.search(filter);
		List<ModuGroups> list = (List<ModuGroups>)page.getResult();
		list = MyBeanUtils.copyList(list, ModuGroup.class);
		page.setData(list);
		return page;
	}

	/**
	 * Unpaged variant of search that returns the converted list directly.
	 */
	public List<ModuGroup> searchAll(ModuGroupFilter filter) throws Exception {
		List<ModuGroups> moduGroupsList = null;//返回的库实体List
		List<ModuGroup> moduGroupList = null;//返回的ModuGroup列表
		moduGroupsList = moduGroupDao.searchAll(filter);
		moduGroupList = MyBeanUtils.copyList(moduGroupsList,ModuGroup.class);
		return moduGroupList;
	}

	public void updateModuGroup(ModuGroup moduGroup) throws Exception {
		ModuGroups moduGroups = new ModuGroups();
		MyBeanUtils.copyProperties(moduGroups, moduGroup);
		moduGroupDao.updateModuGroup(moduGroups);
	}

	public ModuGroupDao getModuGroupDao() {
		return moduGroupDao;
	}

	public void setModuGroupDao(ModuGroupDao moduGroupDao) {
		this.moduGroupDao = moduGroupDao;
	}
}
