// Stand-in for the workflow engine: joins a workflow type to its business data.
package com.fenvoza.workflow;

import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.data.Transaction;
import com.fenvoza.workflow.core.Context;

public abstract class WorkflowAdapter {
	public abstract void onWorkflowDelete(Transaction tran, long workflowID);

	public abstract Mapx<String, Object> getVariables(Context context);

	public abstract boolean saveVariables(Context context);
}
