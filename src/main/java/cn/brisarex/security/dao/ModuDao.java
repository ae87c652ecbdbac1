package cn.brisarex.security.dao;

import cn.bc.common.support.page.Page;
import cn.brisarex.security.po.Modus;
import cn.brisarex.security.vo.ModuFilter;

import java.util.List;

/**
 * Title:模块配置Dao层<br>
 * 
 */
public interface ModuDao {
	/**
	 * 新建模块配置
	 * @param modu
	 */
	public void saveModu(Modus modu) throws Exception;

	/**
	 * 更新模块配置(更新所有字段)
	 * @param modu
	 * @return 1:更新成功 0:未更新操作
	 */
	public int updateModu(Modus modu) throws Exception;

	/**
	 * 删除模块配置(只支持按整个persiste)
	 * @param modu
	 * @return 1:删除成功 0:未删除操作
	 */
	public int deleteModu(Modus modu) throws Exception;

	/**
	 * 删除模块配置(按ID删除)
	 * @param moduId
	 * @return 1:删除成功 0:未删除操作
	 */
	public int deleteModuByModuId(Integer moduId) throws Exception;

	/**
	 * 按ID加载模块配置
	 * 
	 * @param moduId :模块配置的ID
	 * @return 模块配置
	 */
	public Modus loadModuByModuId(Integer moduId) throws Exception;

	/**
	 * 查询模块配置
	 * 
	 * @param filter :模块配置的查询条件.
	 * @return 查询到的模块配置 
	 */
	public Page search(ModuFilter filter) throws Exception;

	/**
	 * 查询所有模块配置列表
	 * 
	 * @param filter :模块配置的查询条件.
	 * @return 查询到的模块配置 
	 */
	public List<Modus> searchAll(ModuFilter filter) throws Exception;
}
