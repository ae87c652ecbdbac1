package cn.brisarex.security.service;

import cn.bc.common.support.page.Page;
import cn.brisarex.security.vo.ModuGroup;
import cn.brisarex.security.vo.ModuGroupFilter;

import java.util.List;

/**
 * &nbsp;模块分组三层接口
 * 
 */
public interface ModuGroupService {
    /**
     * 创建保存模块分组
     * 
     * @param moduGroup
     * @throws Exception
     */
    public void createModuGroup(ModuGroup moduGroup) throws Exception;

    /**
     * 更新保存模块分组
     * 
     * @param moduGroup
     * @throws Exception
     */
    public void updateModuGroup(ModuGroup moduGroup) throws Exception;

    /**
     * 通过ModuGroupId删除模块分组
     * 
     * @param moduGroupId
     * @throws Exception
     */
    public void removeModuGroup(Integer moduGroupId) throws Exception;

    /**
     * 通过ModuGroupId加载模块分组
     * 
     * @param moduGroupId
     * @return
     * @throws Exception
     */
    public ModuGroup loadModuGroup(Integer moduGroupId) throws Exception;

    /**
     * 分页查询模块分组
     * 
     * @param filter
     * @return
     * @throws Exception
     */
    public Page search(ModuGroupFilter filter) throws Exception;

    /**
     * 非分页查询模块分组
     * 
     * @param filter
     * @return
     * @throws Exception
     */
    public List<ModuGroup> searchAll(ModuGroupFilter filter) throws Exception;
}
