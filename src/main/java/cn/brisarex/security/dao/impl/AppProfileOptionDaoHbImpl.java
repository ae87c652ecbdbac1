/*
 * Stores named application profile options and reads them through a cache keyed by option name.
 * loadByOptionName checks cacheObjectDao first and, on a miss, queries the database by optionName,
 * caching the first row found. loadValueByName and both two-argument overloads build on that
 * lookup. saveAppProfileOption uses the same lookup to choose between insert and update, then
 * clears the whole cache so later lookups reread from the database. cacheObjectDao must be set
 * before any lookup or save.
 */
package cn.brisarex.security.dao.impl;

import cn.bc.common.dao.CacheObjectDao;
import cn.bc.common.dao.impl.BaseHibernateDao;
import cn.brisarex.security.dao.AppProfileOptionDao;
import cn.brisarex.security.po.SecAppProfileOptions;

import java.util.List;

public class AppProfileOptionDaoHbImpl extends
		BaseHibernateDao<SecAppProfileOptions> implements
		AppProfileOptionDao {

	/**
	 * Cache shared by the lookup and save paths; it is injected through the setter, and lookups
	 * and saves use it without a null check.
	 */
	private CacheObjectDao cacheObjectDao;

	public CacheObjectDao getCacheObjectDao() {
		return cacheObjectDao;
	}

	public void setCacheObjectDao(CacheObjectDao cacheObjectDao) {
		this.cacheObjectDao = cacheObjectDao;
	}

	@Override
	public void saveAppProfileOption(String profileOptionName,
			String profileOptionValue) throws Exception {
		SecAppProfileOptions secAppProfileOptions = null;

		secAppProfileOptions = this.loadByOptionName(profileOptionName);
		// When no option has this name, a new one is inserted with the value as its default value;
		// otherwise the found object gets the new value and is updated.
		if (secAppProfileOptions == null) {
			secAppProfileOptions = new SecAppProfileOptions();
			secAppProfileOptions.setOptionName(profileOptionName);
			secAppProfileOptions.setOptionDefaultValue(profileOptionValue);
			this.save(secAppProfileOptions);
		} else {
			secAppProfileOptions.setOptionName(profileOptionName);
			secAppProfileOptions.setOptionDefaultValue(profileOptionValue);
			this.update(secAppProfileOptions);
		}
		
		//清除缓存
		cacheObjectDao.clearCache();
	}

	@Override
	public String loadValueByName(String profileOptionName) throws Exception {
		// Returns the stored default value, or null when no option of that name exists; a stored
		// null value also gives null, so callers cannot tell the two cases apart.
		SecAppProfileOptions secAppProfileOptions = this
				.loadByOptionName(profileOptionName);
		if (secAppProfileOptions != null)
			return secAppProfileOptions.getOptionDefaultValue();
		else
			return null;
	}

	@Override
	public List load() throws Exception {
		String hql = "";

		// Returns every option ordered by sequence ascending; the cache is not consulted.
		hql = "select a from SecAppProfileOptions a order by a.sequence asc";

		List<SecAppProfileOptions> list = (List<SecAppProfileOptions>) this
				.find(hql);

		return list;
	}

	@Override
	public SecAppProfileOptions loadByOptionName(String profileOptionName)
			throws Exception {
		// Only found rows are added to the cache, so a name with no row misses the cache and is
		// queried again on every call.
		SecAppProfileOptions secAppProfileOptions = null;

		//通过缓存拿数据
		secAppProfileOptions = (SecAppProfileOptions) cacheObjectDao.get(profileOptionName);

		// 缓存中没有数据，从数据库拿
		if (secAppProfileOptions == null) {
			String hql = "";
			List list = null;

			hql = "select a from SecAppProfileOptions a where a.optionName=?";
			list = this.find(hql, new Object[] { profileOptionName });

			// If several rows share the name, only the first returned is kept and cached; nothing
			// is cached for an empty result.
			if (list != null && list.size() > 0) {
				secAppProfileOptions = (SecAppProfileOptions) list.get(0);
				cacheObjectDao.add(profileOptionName, secAppProfileOptions);
			}
		}

		return secAppProfileOptions;
	}

	@Override
	public SecAppProfileOptions loadByOptionName(String profileOptionName,
			boolean cacheEnable) throws Exception {
		// Delegates to the one-argument lookup, so the cache is consulted whatever cacheEnable is.
		return this.loadByOptionName(profileOptionName);
	}

	@Override
	public String loadValueByName(String profileOptionName, boolean cacheEnable)
			throws Exception {
		// Delegates to the one-argument form, which reads through the cached lookup regardless of
		// cacheEnable.
		return this.loadValueByName(profileOptionName);
	}

}
