/*
 * Composite display preprocessor: process hands the same request and object-privilege list to each
 * configured ObjectPrivilegeDiplayPreProcessor in list order, so later processors see any request
 * attributes or list changes made by earlier ones.
 */
package cn.brisarex.security.action.impl;

import cn.brisarex.security.action.ObjectPrivilegeDiplayPreProcessor;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * Title:依次调用已配置的列表初始化特殊模块处理器<br>
 * 
 */
public class ObjectPrivilegeDiplayPreProcessorImpl implements ObjectPrivilegeDiplayPreProcessor {

	/**
	 * Elements must implement ObjectPrivilegeDiplayPreProcessor, or process fails with
	 * ClassCastException.
	 */
	private List objectPrivilegeDiplayPreProcessors;

	public void process(HttpServletRequest request, List objectPrivilegeList) throws Exception {
		// A null list is treated as empty, and an exception from one processor stops the rest.
		for (int i = 0; objectPrivilegeDiplayPreProcessors != null && i < objectPrivilegeDiplayPreProcessors.size(); i++) {
			ObjectPrivilegeDiplayPreProcessor objectPrivilegeDiplayPreProcessor = (ObjectPrivilegeDiplayPreProcessor) objectPrivilegeDiplayPreProcessors.get(i);
			objectPrivilegeDiplayPreProcessor.process(request, objectPrivilegeList);
		}
	}

	public List getObjectPrivilegeDiplayPreProcessors() {
		return objectPrivilegeDiplayPreProcessors;
	}

	public void setObjectPrivilegeDiplayPreProcessors(List objectPrivilegeDiplayPreProcessors) {
		this.objectPrivilegeDiplayPreProcessors = objectPrivilegeDiplayPreProcessors;
	}
}
