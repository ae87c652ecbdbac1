/*
 * Holds one application profile option as a mutable bean: id, owning application id, name, default
 * value, level, sequence and product name, each read and written through a plain accessor with no
 * checks.
 */
package cn.brisarex.security.vo;

public class AppProfileOption
{
	/**
	 * Starts at 0; nothing in this class derives it from the other fields or uses it in equals or
	 * hashCode.
	 */
	private int hashValue = 0;
	/**
	 * These wrapper-typed fields stay null until set.
	 */
	private Integer optionId;
	private Integer appId;
	private String optionName;
	private String optionDefaultValue;
	private Long optionLevel;
	private Long sequence;
	private String productName;

	public Integer getAppId()
	{
		return appId;
	}

	public void setAppId(Integer appId)
	{
		this.appId = appId;
	}

	public int getHashValue()
	{
		return hashValue;
	}

	public void setHashValue(int hashValue)
	{
		this.hashValue = hashValue;
	}

	public String getOptionDefaultValue()
	{
		return optionDefaultValue;
	}

	public void setOptionDefaultValue(String optionDefaultValue)
	{
		this.optionDefaultValue = optionDefaultValue;
	}

	public Integer getOptionId()
	{
		return optionId;
	}

	public void setOptionId(Integer optionId)
	{
		this.optionId = optionId;
	}

	public Long getOptionLevel()
	{
		return optionLevel;
	}

	public void setOptionLevel(Long optionLevel)
	{
		this.optionLevel = optionLevel;
	}

	public String getOptionName()
	{
		return optionName;
	}

	public void setOptionName(String optionName)
	{
		this.optionName = optionName;
	}

	public Long getSequence()
	{
		return sequence;
	}

	public void setSequence(Long sequence)
	{
		this.sequence = sequence;
	}

	public String getProductName()
	{
		return productName;
	}

	public void setProductName(String productName)
	{
		this.productName = productName;
	}

}
