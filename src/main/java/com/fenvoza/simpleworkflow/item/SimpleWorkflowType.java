/*
 * Registers the simple workflow type with the workflow engine: it supplies a new
 * SimpleWorkflowAdapter per call, no condition methods (null), and AuditMethod as the only node
 * method.
 */
package com.fenvoza.simpleworkflow.item;

import com.fenvoza.simpleworkflow.AuditMethod;
import com.fenvoza.workflow.IWorkflowType;
import com.fenvoza.workflow.WorkflowAdapter;
import com.fenvoza.workflow.methods.ConditionMethod;
import com.fenvoza.workflow.methods.NodeMethod;

import java.util.ArrayList;
import java.util.List;

public class SimpleWorkflowType implements IWorkflowType {
	public static final String ID = "SimpleWorkflow";

	public String getExtendItemID() {
		return ID;
	}

	public String getExtendItemName() {
		return "@{Simpleworkflow.Name}";
	}

	public WorkflowAdapter getAdapter() {
		return new SimpleWorkflowAdapter();
	}

	/**
	 * Returns null, not an empty list, so callers must handle null.
	 */
	public List<ConditionMethod> getConditionMethods() {
		return null;
	}

	public List<NodeMethod> getNodeMethods() {
		ArrayList<NodeMethod> list = new ArrayList<NodeMethod>();
		list.add(new AuditMethod());
		return list;
	}

}
