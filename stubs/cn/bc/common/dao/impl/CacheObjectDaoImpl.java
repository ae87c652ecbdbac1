/*
 * 替身：外部公共框架 cn.bc.common 无法获得，本文件只提供本工程调用到的成员。
 */
package cn.bc.common.dao.impl;

import cn.bc.common.dao.CacheObjectDao;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 内存中的对象缓存
 */
public class CacheObjectDaoImpl implements CacheObjectDao {

	private final Map<String, Object> cache = new ConcurrentHashMap<String, Object>();

	public Object get(String key) {
		return cache.get(key);
	}

	public void add(String key, Object value) {
		cache.put(key, value);
	}

	public void clearCache() {
		cache.clear();
	}
}
