// Stand-in for the workflow engine: an action from one node to another.
package com.fenvoza.workflow.core;

import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.data.Transaction;
import com.fenvoza.schema.ZWInstance;
import com.fenvoza.workflow.IWorkflowType;
import com.fenvoza.workflow.methods.NodeMethod;

public class WorkflowAction {
	private long workflowID;
	private int id;
	private String name;
	final int fromNode;
	private int toNode;
	private Mapx<String, Object> data = new Mapx<>();

	WorkflowAction(long workflowID, int id, String name, int fromNode, int toNode) {
		this.workflowID = workflowID;
		this.id = id;
		this.name = name;
		this.fromNode = fromNode;
		this.toNode = toNode;
	}

	public int getID() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Mapx<String, Object> getData() {
		return data;
	}

	public void execute(Context context, String nextStepUser, String memo) throws Exception {
		ZWInstance instance = context.getInstance();
		instance.setV("NodeID", toNode);
		instance.setV("Applied", null);
		IWorkflowType type = WorkflowUtil.getType(workflowID);
		String methodID = WorkflowUtil.findWorkflow(workflowID).nodeMethods.get(toNode);
		for (NodeMethod method : type.getNodeMethods())
			if (method.getID().equals(methodID))
				method.execute(context);
		context.getTransaction().update(instance);
		type.getAdapter().saveVariables(context);
	}

	public void execute(Transaction tran, long instanceID, String nextStepUser, String memo) throws Exception {
		execute(new Context(tran, WorkflowUtil.findInstance(instanceID)), nextStepUser, memo);
	}
}
