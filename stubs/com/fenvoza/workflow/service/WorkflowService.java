// Stand-in for the workflow engine: the registry of workflow types, and the workflows of a type.
package com.fenvoza.workflow.service;

import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.extend.AbstractExtendService;
import com.fenvoza.workflow.IWorkflowType;
import com.fenvoza.workflow.core.Workflow;
import com.fenvoza.workflow.core.WorkflowUtil;

public class WorkflowService extends AbstractExtendService<IWorkflowType> {
	public static WorkflowService getInstance() {
		return findInstance(WorkflowService.class);
	}

	public static DataTable getWorkflows(String typeID) {
		DataTable dt = new DataTable();
		dt.insertColumn("ID");
		dt.insertColumn("Name");
		for (Workflow workflow : WorkflowUtil.getWorkflows())
			if (workflow.TypeID.equals(typeID))
				dt.insertRow(new Object[] { workflow.ID, workflow.Name });
		return dt;
	}
}
