/*
 * Holds one configuration option of an application system and gives it identity by optionId alone.
 * equals accepts only SecAppProfileOptions instances and compares their ids, while hashCode
 * derives from the same id and caches it in hashValue, which setOptionId resets.
 */
package cn.brisarex.security.po;

import java.io.Serializable;

/**
 * &nbsp;应用系统配置参数表
 *
 */
@SuppressWarnings("serial")
public abstract class AbstractSecAppProfileOptions implements Serializable {
	/** 选项ID */
	private Integer optionId;

	/** 系统ID */
	private Integer appId;

	/** 选项名 */
	private String optionName;

	/** 默认值 */
	private String optionDefaultValue;

	/** 选项级别 */
	private Long optionLevel;

	/** 配置项的显示顺序 */
	private Long sequence;

	/** 配置项所属模块 */
	private String productName;

	@Override
	public boolean equals(Object rhs) {
		if (rhs == null) {
			return false;
		}
		// Any other type, including another subclass of this base, is never equal; when either
		// optionId is null the result is false, so unsaved options never match.
		if (!(rhs instanceof SecAppProfileOptions)) {
			return false;
		}
		SecAppProfileOptions that = (SecAppProfileOptions) rhs;
		if (this.getOptionId() != null && that.getOptionId() != null) {
			return this.getOptionId().equals(that.getOptionId());
		}
		return false;
	}

	/**
	 * Cached hash, with 0 meaning not yet computed; setOptionId resets it so a changed id is not
	 * hashed with its old value.
	 */
	private int hashValue = 0;

	public AbstractSecAppProfileOptions() {
	}

	public AbstractSecAppProfileOptions(Integer optionId) {
		this.setOptionId(optionId);
	}

	public Integer getOptionId() {
		return this.optionId;
	}

	public void setOptionId(Integer optionId) {
		this.hashValue = 0;
		this.optionId = optionId;
	}

	public Integer getAppId() {
		return this.appId;
	}

	public void setAppId(Integer appId) {
		this.appId = appId;
	}

	public String getOptionName() {
		return this.optionName;
	}

	public void setOptionName(String optionName) {
		this.optionName = optionName;
	}

	public String getOptionDefaultValue() {
		return this.optionDefaultValue;
	}

	public void setOptionDefaultValue(String optionDefaultValue) {
		this.optionDefaultValue = optionDefaultValue;
	}

	public Long getOptionLevel() {
		return this.optionLevel;
	}

	public void setOptionLevel(Long optionLevel) {
		this.optionLevel = optionLevel;
	}

	public Long getSequence() {
		return this.sequence;
	}

	public void setSequence(Long sequence) {
		this.sequence = sequence;
	}

	@Override
	public int hashCode() {
		// Worked numbers: optionId 3 gives 17*37+3 = 632, and a null id gives 629.
		if (this.hashValue == 0) {
			int result = 17;
			int optionIdValue = this.getOptionId() == null ? 0 : this
					.getOptionId().hashCode();
			result = result * 37 + optionIdValue;
			this.hashValue = result;
		}
		return this.hashValue;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}
}
