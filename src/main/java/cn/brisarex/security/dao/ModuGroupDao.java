package cn.brisarex.security.dao;

import cn.bc.common.support.page.Page;
import cn.brisarex.security.po.ModuGroups;
import cn.brisarex.security.vo.ModuGroupFilter;

import java.util.List;

/**
 * Title:模块组Dao层<br>
 * 
 */
public interface ModuGroupDao {
	/**
	 * 新建模块组
	 * @param moduGroup
	 */
	public void createModuGroup(ModuGroups moduGroup) throws Exception;

	/**
	 * 更新模块组(更新所有字段)
	 * @param moduGroup
	 */
	public void updateModuGroup(ModuGroups moduGroup) throws Exception;

	/**
	 * 删除模块组(按ID删除)
	 * @param moduGroupId
	 */
	public void removeModuGroup(Integer moduGroupId) throws Exception;

	/**
	 * 按ID加载模块组
	 * 
	 * @param moduGroupId :模块组的ID
	 * @return 模块组
	 */
	public ModuGroups loadModuGroup(Integer moduGroupId) throws Exception;

	/**
	 * 查询模块组
	 * 
	 * @param filter :模块组的查询条件.
	 * @return 查询到的模块组 
	 */
	public Page search(ModuGroupFilter filter) throws Exception;

	/**
	 * 查询所有模块组列表
	 * 
	 * @param filter :模块组的查询条件.
	 * @return 查询到的模块组 
	 */
	public List<ModuGroups> searchAll(ModuGroupFilter filter) throws Exception;
}
