/*
 * Declares storage for named application profile options: reading a value or whole record by
 * option name, saving a name/value pair, and listing all options, with overloads that add a
 * refreshCache flag.
 */
package cn.brisarex.security.dao;

import cn.brisarex.security.po.SecAppProfileOptions;

import java.util.List;

public interface AppProfileOptionDao {
	
	public String loadValueByName(String optionName)
			throws Exception;

	public String loadValueByName(String optionName, boolean refreshCache)
			throws Exception;

	public void saveAppProfileOption(String optionName, String optionValue)
			throws Exception;

	/**
	 * 特殊情况下不采用缓存
	 */
	public SecAppProfileOptions loadByOptionName(String optionName, boolean refreshCache)
			throws Exception;

	public SecAppProfileOptions loadByOptionName(String optionName)
			throws Exception;

	public List load()
			throws Exception;
}
