// Stand-in for the workflow engine: a workflow: numbered nodes (0 the start), actions between them, node methods.
package com.fenvoza.workflow.core;

import com.fenvoza.framework.collection.Mapx;

import java.util.ArrayList;
import java.util.List;

public class Workflow {
	public final long ID;
	public final String Name;
	public final String TypeID;
	List<WorkflowAction> actions = new ArrayList<>();
	Mapx<Integer, String> nodeMethods = new Mapx<>();

	public Workflow(long id, String name, String typeID) {
		ID = id;
		Name = name;
		TypeID = typeID;
	}

	public WorkflowAction addAction(int id, String name, int fromNode, int toNode) {
		WorkflowAction action = new WorkflowAction(ID, id, name, fromNode, toNode);
		actions.add(action);
		return action;
	}

	public void setNodeMethod(int node, String methodID) {
		nodeMethods.put(node, methodID);
	}
}
