/*
 * Service layer for application profile options. It converts between persistence records and
 * AppProfileOption value objects and delegates all storage to the injected AppProfileOptionDao,
 * which setAppProfileOptionDao must supply before the service methods run. Reads return null
 * rather than an empty result when the DAO finds nothing.
 */
package cn.brisarex.security.service.impl;

import cn.bc.common.util.MyBeanUtils;
import cn.brisarex.security.dao.AppProfileOptionDao;
import cn.brisarex.security.po.SecAppProfileOptions;
import cn.brisarex.security.service.AppProfileOptionService;
import cn.brisarex.security.vo.AppProfileOption;

import java.util.List;

public class AppProfileOptionServiceImpl implements AppProfileOptionService {
	private AppProfileOptionDao appProfileOptionDao;
	
	/**
	 * The loop condition skips a null list. Each element must be an AppProfileOption, and only its
	 * name and default value reach the DAO, with one DAO call per option.
	 */
	public void saveAppProfileOptions(List appProfileOptions) throws Exception {
		for(int i=0;appProfileOptions!=null&&i<appProfileOptions.size();i++){
			AppProfileOption profileOption= (AppProfileOption)appProfileOptions.get(i);
			appProfileOptionDao.saveAppProfileOption(profileOption.getOptionName(),profileOption.getOptionDefaultValue());
		}
	}
	public List load() throws Exception {
		List list=null;
		List retList=null;
		list=appProfileOptionDao.load();
		// A null DAO result stays null instead of becoming an empty list.
		if(list!=null)retList=MyBeanUtils.copyList(list,AppProfileOption.class);
		return retList;
	}
	public AppProfileOption loadByName(String profileOptionName)
			throws Exception {
		AppProfileOption profileOption=null;
		SecAppProfileOptions secAppProfileOptions=null;
		secAppProfileOptions=appProfileOptionDao.loadByOptionName(profileOptionName);
		if(secAppProfileOptions!=null){
			profileOption=new AppProfileOption();
			MyBeanUtils.copyProperties(profileOption,secAppProfileOptions);
		}
		return profileOption;
	}
	public String loadValueByName(String profileOptionName) throws Exception{
		return appProfileOptionDao.loadValueByName(profileOptionName);
	}

	public AppProfileOptionDao getAppProfileOptionDao() {
		return appProfileOptionDao;
	}
	
	public void setAppProfileOptionDao(AppProfileOptionDao appProfileOptionDao) {
		this.appProfileOptionDao = appProfileOptionDao;
	}

	
}
