// Stand-in for the workflow engine: a type of workflow, with its adapter and methods.
package com.fenvoza.workflow;

import com.fenvoza.framework.extend.IExtendItem;
import com.fenvoza.workflow.methods.ConditionMethod;
import com.fenvoza.workflow.methods.NodeMethod;

import java.util.List;

public interface IWorkflowType extends IExtendItem {
	WorkflowAdapter getAdapter();

	List<ConditionMethod> getConditionMethods();

	List<NodeMethod> getNodeMethods();
}
