/*
 * Saves, updates, loads and deletes roles through the inherited Hibernate base DAO. The write
 * methods return a fixed 1 and do not check rows affected. search pages through all roles, newest
 * id first. searchAll filters by exact name and by a list of role ids.
 */
package cn.brisarex.security.dao.impl;

import cn.bc.common.dao.impl.BaseHibernateDao;
import cn.bc.common.support.page.Page;
import cn.brisarex.security.dao.RoleDao;
import cn.brisarex.security.po.Roles;
import cn.brisarex.security.vo.RoleFilter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 角色管理接口实现类
 * 
 */
public class RoleDaoImpl extends BaseHibernateDao<Roles> implements RoleDao {

	/**
	 * 删除角色
	 * @param roles 角色实体类
	 * @return 返回"1"
	 */
	public int deleteRole(Roles roles) throws Exception{
		super.remove(roles);
		return 1;
	}
	/**
	 * 删除某个角色
	 * @param roleId 要删除的角色id
	 * @return 返回"1"
	 */
	public int deleteRoleByRoleId(Integer roleId) throws Exception{
		// The role is removed by primary key.
		super.removeById(roleId);
		return 1;
	}
	/**
	 * 根据roleId载入对应角色
	 * @param roleId 角色id
	 * @return 返回找到的角色实体类
	 */
	public Roles loadRoleByRoleId(Integer roleId) throws Exception{
		// Returns null when no role has this id.
		return (Roles)super.get(roleId);
	}
	/**
	 * 新增角色
	 * @param roles 角色实体类
	 */
	public void saveRole(Roles roles) throws Exception{
		super.save(roles);		
	}
	/**
	 * 查询角色列表
	 * @param filter 查询条件
	 * @return 返回查询到的角色分页对象
	 */
	public Page search(RoleFilter filter) throws Exception{
		StringBuffer queryCondition =new  StringBuffer("from Roles a where 1=1");
		String orderby = " order by a.roleId desc";		
			
		// 构造查询条件
		String hql = queryCondition.toString()+orderby;
		// The filter supplies only the page number and size; it adds no conditions. A null filter
		// throws NullPointerException here.
		return super.pagedQuery(hql,filter.getPageNo(),filter.getPageSize());
	}
	/**
	 * 修改角色信息
	 * @param roles 角色实体类
	 * @return 返回"1"
	 */
	public int updateRole(Roles roles) throws Exception{
		super.update(roles);
		return 1;
	}

	@SuppressWarnings("unchecked")
	public List<Roles> searchAll(RoleFilter filter) throws Exception {
		StringBuffer queryCondition =new  StringBuffer("from Roles a where 1=1");
		String orderby = " order by a.roleId desc";
		List paraList = new ArrayList();
		// 拼出查询条件
		
		if (StringUtils.isNotBlank(filter.getName())){
			// Added only when the name is not null, empty or whitespace, and matched exactly.
			queryCondition.append(" and a.name= ?");
			paraList.add(filter.getName());
		}
		// A null or empty id list adds no condition, so all roles are returned.
		// RoleAuthDaoImpl.search instead matches nothing for an empty list.
		if(filter.getRoleIds()!=null&&filter.getRoleIds().size()>0){
			queryCondition.append(" and a.roleId in(");
			queryCondition.append(StringUtils.join(filter.getRoleIds().iterator(), ","));
			queryCondition.append(")");
		}	
			
		// 构造查询条件
		String hql = queryCondition.toString()+orderby;
		// Only the name is a bound parameter; the ids are already written into the HQL.
		return super.find(hql, paraList.toArray());
	}

}
