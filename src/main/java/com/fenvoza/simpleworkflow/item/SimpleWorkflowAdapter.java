/*
 * Workflow adapter that links engine events to the registered ISimpleWorkflow implementations. A
 * workflow deletion is passed to every implementation, and the variables of an instance are the
 * fields of its business record, read through the implementation that matches the instance type.
 */
package com.fenvoza.simpleworkflow.item;

import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.data.Transaction;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.simpleworkflow.ISimpleWorkflow;
import com.fenvoza.simpleworkflow.service.SimpleWorkflowService;
import com.fenvoza.workflow.WorkflowAdapter;
import com.fenvoza.workflow.core.Context;

import java.util.List;

/**
 * 在该适配器中对节点的数据实现相关的逻辑
 * 
 */
public class SimpleWorkflowAdapter extends WorkflowAdapter {
	public void onWorkflowDelete(Transaction tran, long workflowID) {
		List<ISimpleWorkflow> list = SimpleWorkflowService.getInstance().getAll();
		for (ISimpleWorkflow simpleWorkflow : list) {
			simpleWorkflow.onWorkflowDelete(workflowID);
		}
	}

	public Mapx<String, Object> getVariables(Context context) {
		String instanceType = context.getInstance().getInstanceType();
		ISimpleWorkflow simpleWorkflow = SimpleWorkflowService.getInstance().get(instanceType);
		Mapx<String, Object> map = new Mapx<String, Object>();
		String dataID = context.getInstance().getDataID();
		// With no implementation for the type or an empty data ID, an empty map is returned.
		if (simpleWorkflow != null && StringUtil.isNotEmpty(dataID)) {
			map.putAll(simpleWorkflow.getDAO(dataID).toMapx());
		}
		return map;
	}

	/**
	 * Variables are never written back here; the method just reports true.
	 */
	public boolean saveVariables(Context context) {
		return true;
	}

}
