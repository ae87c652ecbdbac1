/*
 * Service for modules. It converts between Modu value objects and Modus records and delegates
 * create, read, update, delete and search to ModuDao, which setModuDao must supply first.
 */
package cn.brisarex.security.service.impl;

import cn.bc.common.support.page.Page;
import cn.bc.common.util.MyBeanUtils;
import cn.brisarex.security.dao.ModuDao;
import cn.brisarex.security.po.Modus;
import cn.brisarex.security.service.ModuService;
import cn.brisarex.security.vo.Modu;
import cn.brisarex.security.vo.ModuFilter;

import java.util.ArrayList;
import java.util.List;

public class ModuServiceImpl implements ModuService {
	private ModuDao moduDao;
	/**
	 * Deletes using the record built from the value object and returns the DAO's result count.
	 */
	public int deleteModu(Modu modu) throws Exception {
		Modus modus = new Modus();
		MyBeanUtils.copyProperties(modus, modu);
		return moduDao.deleteModu(modus);
	}

	public int deleteModuByModuId(Integer moduId) throws Exception {
		return moduDao.deleteModuByModuId(moduId);
	}

	public Modu loadModuByModuId(Integer moduId) throws Exception {
		Modu  modu =new Modu();
		MyBeanUtils.copyProperties( modu, moduDao.loadModuByModuId(moduId));
		return modu;
	}

	public void saveModu(Modu modu) throws Exception {
		Modus modus = new Modus();
		MyBeanUtils.copyProperties(modus, modu);
		moduDao.saveModu( modus );
	}

	/**
	 * Converts the rows of the DAO's page to Modu and stores them back on the same page object.
	 */
	public Page search(ModuFilter filter) throws Exception {
		Page page = moduDao.search( filter );
		List<Modus> list = (List<Modus>)page.getResult();
		list = MyBeanUtils.copyList( list, Modu.class);
		page.setData(list);
		return page;
	}

	/**
	 * Returns the DAO's update result after mapping the value object to a record.
	 */
	public int updateModu(Modu modu) throws Exception {
		Modus modus = new Modus();
		MyBeanUtils.copyProperties( modus, modu );
		return moduDao.updateModu( modus );
	}

	public ModuDao getModuDao() {
		return moduDao;
	}

	public void setModuDao(ModuDao moduDao) {
		this.moduDao = moduDao;
	}

	/**
	 * Returns the whole filtered list without paging, converted to Modu.
	 */
	public List<Modu> searchAll(ModuFilter filter) throws Exception {
		List<Modus> modusList=new ArrayList<Modus>();
		List<Modu> moduList=new ArrayList<Modu>();
		modusList=moduDao.searchAll(filter);
		moduList= MyBeanUtils.copyList(modusList, Modu.class);
		return moduList;
	}
}
