// Stand-in for the workflow engine: an instance being moved, its transaction and variables.
package com.fenvoza.workflow.core;

import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.data.Transaction;
import com.fenvoza.schema.ZWInstance;

public class Context {
	private Transaction tran;
	private ZWInstance instance;
	private Mapx<String, Object> variables = new Mapx<>();

	Context(Transaction tran, ZWInstance instance) {
		this.tran = tran;
		this.instance = instance;
		variables.putAll(WorkflowUtil.getType(instance.getWorkflowID()).getAdapter().getVariables(this));
	}

	public ZWInstance getInstance() {
		return instance;
	}

	public Transaction getTransaction() {
		return tran;
	}

	public void setValue(String name, Object value) {
		variables.put(name, value);
	}
}
