/*
 * Filters a list of ObjectPrivilege objects, keeping in input order those whose object type equals
 * the given string.
 */
package cn.brisarex.security.util;

import cn.brisarex.security.vo.ObjectPrivilege;

import java.util.ArrayList;
import java.util.List;

/**
 * 对象特权工具类
 * 
 * 
 */
public class ObjectPrivilegeUtil
{
	/**
	 * <I> 按照资源对象类型获得对象特权
	 * 
	 * @param objectPrivilegeList
	 * @param objectType
	 * @return 对象类型匹配的对象特权列表
	 * @throws Exception
	 */
	public static List getObjectPrivilegesByObjectType(List objectPrivilegeList, String objectType) throws Exception
	{
		List retList = new ArrayList();

		// A null input list gives an empty result instead of an exception.
		for (int i = 0; objectPrivilegeList != null && i < objectPrivilegeList.size(); i++)
		{
			ObjectPrivilege objectPrivilege = (ObjectPrivilege) objectPrivilegeList.get(i);
			// Null types are skipped, so a null objectType argument matches nothing.
			if (objectPrivilege.getObjectType() != null && objectPrivilege.getObjectType().equals(objectType))
			{
				retList.add(objectPrivilege);
			}
		}

		return retList;
	}
}
