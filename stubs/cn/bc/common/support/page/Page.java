/*
 * 替身：外部公共框架 cn.bc.common 无法获得，本文件只提供本工程调用到的成员。
 */
package cn.bc.common.support.page;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分页结果：当前页的记录、总记录数、页号与每页条数
 */
@SuppressWarnings("rawtypes")
public class Page implements Serializable {

	private static final long serialVersionUID = 1L;

	private List data = new ArrayList();

	private long totalCount;

	private int pageNo = 1;

	private int pageSize;

	public Page() {
	}

	public Page(int pageNo, int pageSize, long totalCount, List data) {
		this.pageNo = pageNo;
		this.pageSize = pageSize;
		this.totalCount = totalCount;
		this.data = data;
	}

	/** 当前页的记录 */
	public List getResult() {
		return data;
	}

	public void setData(List data) {
		this.data = data;
	}

	public long getTotalCount() {
		return totalCount;
	}

	public int getPageNo() {
		return pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}
}
