package cn.brisarex.security.service;

import cn.brisarex.security.vo.AppProfileOption;

import java.util.List;

/**
 * 查询配置参数值的接口
 * 
 */
public interface AppProfileOptionService {

	/**
	 * 根据参数名查找
	 * 
	 * @param optionName
	 *            参数名
	 * @return 参数值
	 * @throws Exception
	 *             异常信息
	 */
	public String loadValueByName(String optionName) throws Exception;

	/**
	 * 根据参数名查找
	 * 
	 * @param optionName
	 *            参数名
	 * @return 参数配置对象
	 * @throws Exception
	 *             异常信息
	 */
	public AppProfileOption loadByName(String optionName) throws Exception;

	/**
	 * 查找所有参数
	 * 
	 * @throws Exception
	 *             异常信息
	 */
	public List load() throws Exception;

	/**
	 * 保存参数
	 * 
	 * @throws Exception
	 *             异常信息
	 */
	@SuppressWarnings("unchecked")
	public void saveAppProfileOptions(List appProfileOptions) throws Exception;
}
