/*
 * 替身：外部公共框架 cn.bc.common 无法获得，本文件只提供本工程调用到的成员。
 */
package cn.bc.common.dao;

/**
 * 对象缓存，各 DAO 共用一份
 */
public interface CacheObjectDao {

	/** 按键取缓存的对象，没有时返回 null */
	public Object get(String key);

	/** 放入缓存 */
	public void add(String key, Object value);

	/** 清除全部缓存 */
	public void clearCache();
}
