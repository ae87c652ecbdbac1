/*
 * Manages object privileges and their option rows. Privileges go through ObjectPrivilegeDao and
 * options through ObjectPrivilegeOptionDao, and the two are linked by objectPrivilegeId. Creating
 * a privilege writes it first so its id can be stamped on each option, and the load methods attach
 * option lists to each privilege they return, with one option query per privilege. Results are
 * converted from SecObjectPrivileges and SecObjectPrivilegeOptions records to value objects,
 * except in loadByGrant, which hands back the DAO list unchanged.
 */
package cn.brisarex.security.service.impl;

import cn.bc.common.support.page.Page;
import cn.bc.common.util.MyBeanUtils;
import cn.brisarex.security.dao.ObjectPrivilegeDao;
import cn.brisarex.security.dao.ObjectPrivilegeOptionDao;
import cn.brisarex.security.po.SecObjectPrivilegeOptions;
import cn.brisarex.security.po.SecObjectPrivileges;
import cn.brisarex.security.service.ObjectPrivilegeService;
import cn.brisarex.security.vo.ObjectPrivilege;
import cn.brisarex.security.vo.ObjectPrivilegeFilter;
import cn.brisarex.security.vo.ObjectPrivilegeOption;

import java.util.List;

public class ObjectPrivilegeServiceImpl implements ObjectPrivilegeService {
	private ObjectPrivilegeDao objectPrivilegeDao;
	private ObjectPrivilegeOptionDao objectPrivilegeOptionDao;
	public ObjectPrivilegeDao getObjectPrivilegeDao() {
		return objectPrivilegeDao;
	}
	public void setObjectPrivilegeDao(ObjectPrivilegeDao objectPrivilegeDao) {
		this.objectPrivilegeDao = objectPrivilegeDao;
	}
	
	/**
	 * The record is copied back into the caller's object after the DAO call, so any values the DAO
	 * set on the record reach the caller. A null option list creates no option rows.
	 */
	public void createObjectPrivilege(ObjectPrivilege objectPrivilege) throws Exception{
		SecObjectPrivileges secObjectPrivileges=new SecObjectPrivileges();
		MyBeanUtils.copyProperties(secObjectPrivileges,objectPrivilege);
		objectPrivilegeDao.createSecObjectPrivilege(secObjectPrivileges);
		MyBeanUtils.copyProperties(objectPrivilege,secObjectPrivileges);
		if((objectPrivilege.getObjectPrivilegeOptionList())!=null){
			List retList=MyBeanUtils.copyList(objectPrivilege.getObjectPrivilegeOptionList(), SecObjectPrivilegeOptions.class);
			// Each copied option takes the id the privilege record holds after the create call,
			// which links the option to that privilege.
			for(int i=0;i<retList.size();i++){
				((SecObjectPrivilegeOptions)retList.get(i)).setObjectPrivilegeId(secObjectPrivileges.getObjectPrivilegeId());
			}
			objectPrivilegeOptionDao.createSecObjectPrivilegeOptions(retList);
		}
		
	}

	public void removeObjectPrivilegeByCreateBy(String createBy) throws Exception {
		objectPrivilegeDao.removeSecObjectPrivilegesByCreateBy( createBy );	
	}

	public void removeObjectPrivilegeById(Integer objectPrivilegeId) throws Exception {
		objectPrivilegeDao.removeSecObjectPrivilegeById( objectPrivilegeId );
	}

	/**
	 * Returns null when the DAO returns null. Otherwise each privilege for the grantee and object
	 * type gets its options loaded, and it keeps a null option list when the option DAO returns
	 * null.
	 */
	public List load(String grantee, String objectType) throws Exception {
		List list=null;
		List retList=null;
		list=objectPrivilegeDao.load(grantee,objectType);
		if(list!=null){
			retList=MyBeanUtils.copyList(list,ObjectPrivilege.class);
			for(int i=0;i<retList.size();i++){
				ObjectPrivilege objectPrivilege=(ObjectPrivilege)retList.get(i);
				List optionList=objectPrivilegeOptionDao.load(objectPrivilege.getObjectPrivilegeId());
				if(optionList!=null){
					objectPrivilege.setObjectPrivilegeOptionList(MyBeanUtils.copyList(optionList, ObjectPrivilegeOption.class));
				}
			}
			return retList;
		}else{
			return retList;
		}
		
	}

	/**
	 * Follows the same steps as load, filtered only by object type.
	 */
	public List loadByObjectType(String objectType) throws Exception {
		List list=null;
		List retList=null;
		list=objectPrivilegeDao.loadByObjectType(objectType);
		if(list!=null){
			retList=MyBeanUtils.copyList(list,ObjectPrivilege.class);
			for(int i=0;i<retList.size();i++){
				ObjectPrivilege objectPrivilege=(ObjectPrivilege)retList.get(i);
				List optionList=objectPrivilegeOptionDao.load(objectPrivilege.getObjectPrivilegeId());
				if(optionList!=null){
					objectPrivilege.setObjectPrivilegeOptionList(MyBeanUtils.copyList(optionList, ObjectPrivilegeOption.class));
				}
			}
			return retList;
		}else{
			return retList;
		}
		
	}

	/**
	 * Batch create without options; a null list does nothing.
	 */
	public void createObjectPrivileges(List objectPrivileges) throws Exception {
		List list=null;
		if(objectPrivileges!=null){
			list=MyBeanUtils.copyList(objectPrivileges,SecObjectPrivileges.class);
			objectPrivilegeDao.createSecObjectPrivileges(list);
		}
	}

	/**
	 * Unlike load, this returns null for an empty result as well, and it does not attach options.
	 */
	public List loadByGrantee(String grantee) throws Exception {
		List list=null;
		List retList=null;
		list=objectPrivilegeDao.loadByGrantee(grantee);
		if(list!=null&&list.size()>0){
			retList=MyBeanUtils.copyList(list,ObjectPrivilege.class);
		}
		return retList;
	}

	public void removeObjectPrivilege(String grantee) throws Exception {
		objectPrivilegeDao.removeObjectPrivileges(grantee);
		
	}

	/**
	 * Returns null when no record has the id; otherwise returns the privilege with its options
	 * attached.
	 */
	public ObjectPrivilege loadById(Integer objectPrivilegeId)
			throws Exception {
		ObjectPrivilege objectPrivilege=null;
		SecObjectPrivileges secObjectPrivileges=null;
		secObjectPrivileges=objectPrivilegeDao.loadSecObjectPrivilegeById(objectPrivilegeId);
		if(secObjectPrivileges!=null){
			objectPrivilege=new ObjectPrivilege();
			MyBeanUtils.copyProperties(objectPrivilege,secObjectPrivileges);
			List optionList=objectPrivilegeOptionDao.load(objectPrivilege.getObjectPrivilegeId());
			if(optionList!=null){
				objectPrivilege.setObjectPrivilegeOptionList(MyBeanUtils.copyList(optionList, ObjectPrivilegeOption.class));
			}
		}
		return objectPrivilege;
	}
	/**
	 * Replaces the page rows with ObjectPrivilege objects and keeps the DAO's paging.
	 */
	public Page search(ObjectPrivilegeFilter filter) throws Exception {
		Page page = objectPrivilegeDao.search( filter );
		List<SecObjectPrivileges> list = (List<SecObjectPrivileges>)page.getResult();
		page.setData(MyBeanUtils.copyList(list, ObjectPrivilege.class));
		return page;
	}
	public void removeObjectPrivilege(String grantee, String objectType)throws Exception {
		objectPrivilegeDao.removeObjectPrivileges(grantee,objectType);
	}
	public ObjectPrivilegeOptionDao getObjectPrivilegeOptionDao() {
		return objectPrivilegeOptionDao;
	}
	public void setObjectPrivilegeOptionDao(
			ObjectPrivilegeOptionDao objectPrivilegeOptionDao) {
		this.objectPrivilegeOptionDao = objectPrivilegeOptionDao;
	}
	/**
	 * Passes the DAO's list through unconverted, so its elements are whatever the DAO returns.
	 */
	public List loadByGrant(String grantor, String grantee, String objectType,
			String objectId) throws Exception {
		return objectPrivilegeDao.loadByGrant(grantor,grantee,objectType,objectId);
	}
	/**
	 * Removes by grantor, object type and object id. The other overloads remove by grantee alone,
	 * or by grantee and object type.
	 */
	public void removeObjectPrivilege(String grantor, String objectType,
			String objectId) throws Exception {
		objectPrivilegeDao.removeObjectPrivileges(grantor,objectType,objectId);
	}
}
