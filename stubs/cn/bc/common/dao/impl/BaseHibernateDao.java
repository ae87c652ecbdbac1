/*
 * 替身：外部公共框架 cn.bc.common 无法获得，本文件只提供本工程调用到的成员。
 */
package cn.bc.common.dao.impl;

import cn.bc.common.support.page.Page;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.query.Query;

/**
 * Hibernate DAO 基类，使用 Spring 事务绑定的当前 Session；HQL 参数为从 0 起的位置参数 ?
 * 
 * @param <T> 实体类
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class BaseHibernateDao<T> {

	private SessionFactory sessionFactory;

	private final Class<T> entityClass;

	public BaseHibernateDao() {
		entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
	}

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	public Session getSession() {
		return sessionFactory.getCurrentSession();
	}

	public void save(T entity) {
		getSession().save(entity);
	}

	public void update(T entity) {
		getSession().update(entity);
	}

	public void remove(T entity) {
		getSession().delete(entity);
	}

	public void removeById(Serializable id) {
		T entity = get(id);
		if (entity != null) {
			remove(entity);
		}
	}

	public T get(Serializable id) {
		return getSession().get(entityClass, id);
	}

	public void saveList(List list) {
		for (Object entity : list) {
			getSession().save(entity);
		}
	}

	public List find(String hql, Object... params) {
		return createQuery(hql, params).list();
	}

	/**
	 * 分页查询，同时按同一条件统计总记录数
	 * 
	 * @param pageNo 从 1 起的页号
	 */
	public Page pagedQuery(String hql, int pageNo, int pageSize, Object... params) {
		String countHql = "select count(*) " + hql.substring(hql.indexOf("from "));
		int orderBy = countHql.indexOf(" order by");
		if (orderBy > 0) {
			countHql = countHql.substring(0, orderBy);
		}
		long totalCount = ((Number) createQuery(countHql, params).uniqueResult()).longValue();
		List data = createQuery(hql, params).setFirstResult((pageNo - 1) * pageSize).setMaxResults(pageSize).list();
		return new Page(pageNo, pageSize, totalCount, data);
	}

	/**
	 * 执行 HQL 批量更新或删除
	 * 
	 * @return 影响的记录数
	 */
	public int execute(String hql) {
		return getSession().createQuery(hql).executeUpdate();
	}

	private Query createQuery(String hql, Object... params) {
		Query query = getSession().createQuery(hql);
		for (int i = 0; params != null && i < params.length; i++) {
			query.setParameter(i, params[i]);
		}
		return query;
	}
}
