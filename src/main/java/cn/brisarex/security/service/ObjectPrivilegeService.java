package cn.brisarex.security.service;

import cn.bc.common.support.page.Page;
import cn.brisarex.security.vo.ObjectPrivilege;
import cn.brisarex.security.vo.ObjectPrivilegeFilter;

import java.util.List;

/**
 * &nbsp;实现操作数据权限的接口
 * 
 */
public interface ObjectPrivilegeService {
    /**
     * 创建对象权限
     * 
     * @param objectPrivilege
     * @throws Exception
     */
    public void createObjectPrivilege(ObjectPrivilege objectPrivilege) throws Exception;

    /**
     * 创建对象权限
     * 
     * @param objectPrivileges
     *            ObjectPrivilege的list列表
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    public void createObjectPrivileges(List objectPrivileges) throws Exception;

    /**
     * 通过Id删除对象权限
     * 
     * @param objectPrivilegeId
     * @throws Exception
     */
    public void removeObjectPrivilegeById(Integer objectPrivilegeId)
            throws Exception;

    /**
     * 删除对象权限
     * 
     * @param grantee
     * @param objectType
     * @throws Exception
     */
    public void removeObjectPrivilege(String grantee, String objectType)
            throws Exception;

    /**
     * 删除对象权限
     * 
     * @param grantee
     * @throws Exception
     */
    public void removeObjectPrivilege(String grantee) throws Exception;

    /**
     * 根据创建者id删除对象权限
     * 
     * @param createBy
     * @throws Exception
     */
    public void removeObjectPrivilegeByCreateBy(String createBy)
            throws Exception;

    /**
     * 查找所有对象权限
     * 
     * @param filter
     * @return
     * @throws Exception
     */
    public Page search(ObjectPrivilegeFilter filter) throws Exception;

    /**
     * 通过granteeId查询对象权限
     * 
     * @param granteeId
     * @return
     */
    public List loadByGrantee(String granteeId) throws Exception;

    /**
     * 通过granteeId,objectType查询对象权限
     * 
     * @param granteeId
     * @param objectType
     * @return
     */
    public List load(String granteeId, String objectType) throws Exception;

    /**
     * 通过objectType查询对象权限
     * 
     * @param objectType
     * @return
     */
    public List loadByObjectType(String objectType) throws Exception;

    /**
     * 通过objectPrivilegeId查询详细对象权限
     * 
     * @param objectPrivilegeId
     * @return
     */
    public ObjectPrivilege loadById(Integer objectPrivilegeId) throws Exception;

    /**
     * 通过grantor,grantee,objectType,objectId查询对象权限
     * 
     * @param grantor
     * @param grantee
     * @param objectType
     * @param objectId
     * @return
     */
    public List loadByGrant(String grantor, String grantee, String objectType,
            String objectId) throws Exception;

    /**
     * 通过grantor,objectType,objectId删除对象权限列表
     * 
     * @param grantor
     * @param objectType
     * @param objectId
     * @throws Exception
     */
    public void removeObjectPrivilege(String grantor, String objectType,
            String objectId) throws Exception;
}
