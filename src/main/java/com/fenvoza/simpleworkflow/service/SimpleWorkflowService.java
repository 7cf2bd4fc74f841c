/*
 * Extension registry of ISimpleWorkflow implementations, looked up by instance type through the
 * shared instance from getInstance.
 */
package com.fenvoza.simpleworkflow.service;

import com.fenvoza.framework.extend.AbstractExtendService;
import com.fenvoza.simpleworkflow.ISimpleWorkflow;

/**
 * 简单工作流的ExtendService
 */
public class SimpleWorkflowService extends AbstractExtendService<ISimpleWorkflow> {

	public static SimpleWorkflowService getInstance() {
		return findInstance(SimpleWorkflowService.class);
	}

}
