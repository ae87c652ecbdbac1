package cn.brisarex.security.service;

import cn.bc.common.support.page.Page;
import cn.brisarex.security.vo.Modu;
import cn.brisarex.security.vo.ModuFilter;

import java.util.List;

/**
 * &nbsp;模块服务接口。
 * <p>
 * 模块服务实现了针对Modu的增删改查等操作接口。
 *
 */
public interface ModuService {

	/**
	 * 保存模块
	 *
	 * @param modu
	 * @throws Exception
	 */
	public void saveModu(Modu modu) throws Exception;

	/**
	 * 修改模块
	 *
	 * @param modu
	 * @throws Exception
	 */
	public int updateModu(Modu modu) throws Exception;

	/**
	 * 删除模块
	 *
	 * @param modu
	 * @throws Exception
	 */
	public int deleteModu(Modu modu) throws Exception;

	/**
	 * 删除模块
	 *
	 * @param moduId
	 * @throws Exception
	 */
	public int deleteModuByModuId(Integer moduId) throws Exception;

	/**
	 * 通过moduId查找模块
	 *
	 * @param moduId
	 * @throws Exception
	 */
	public Modu loadModuByModuId(Integer moduId) throws Exception;

	/**
	 * 查找模块列表
	 *
	 * @param filter
	 * @return
	 * @throws Exception
	 */
	public Page search(ModuFilter filter) throws Exception;

	/**
	 * 查找模块列表
	 *
	 * @param filter
	 * @return
	 * @throws Exception
	 */
	public List<Modu> searchAll(ModuFilter filter) throws Exception;
}
