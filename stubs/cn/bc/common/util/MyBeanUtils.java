/*
 * 替身：外部公共框架 cn.bc.common 无法获得，本文件只提供本工程调用到的成员。
 */
package cn.bc.common.util;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * 对象属性拷贝工具，交给 commons-beanutils 完成；同名同类型的属性原样拷贝，空值仍为空
 */
public class MyBeanUtils {

	/**
	 * 把 orig 的属性拷贝到 dest
	 */
	public static void copyProperties(Object dest, Object orig) throws Exception {
		PropertyUtils.copyProperties(dest, orig);
	}

	/**
	 * 把列表中的每个对象拷贝为 clazz 的新对象
	 * 
	 * @return 新对象列表，list 为空时返回 null
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static List copyList(List list, Class clazz) throws Exception {
		if (list == null) {
			return null;
		}
		List retList = new ArrayList();
		for (Object orig : list) {
			Object dest = clazz.newInstance();
			copyProperties(dest, orig);
			retList.add(dest);
		}
		return retList;
	}
}
