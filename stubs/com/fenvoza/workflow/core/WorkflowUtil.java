// Stand-in for the workflow engine: workflows and their instances, kept in memory.
package com.fenvoza.workflow.core;

import com.fenvoza.framework.data.Transaction;
import com.fenvoza.schema.ZWInstance;
import com.fenvoza.workflow.IWorkflowType;
import com.fenvoza.workflow.service.WorkflowService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WorkflowUtil {
	private static Map<Long, Workflow> workflows = new LinkedHashMap<>();
	private static long lastInstanceID;

	public static void addWorkflow(Workflow workflow) {
		workflows.put(workflow.ID, workflow);
	}

	public static void deleteWorkflow(long id) {
		Transaction tran = new Transaction();
		getType(id).getAdapter().onWorkflowDelete(tran, id);
		workflows.remove(id);
		tran.commit();
	}

	public static Collection<Workflow> getWorkflows() {
		return workflows.values();
	}

	public static Workflow findWorkflow(long id) {
		return workflows.get(id);
	}

	static IWorkflowType getType(long workflowID) {
		return WorkflowService.getInstance().get(findWorkflow(workflowID).TypeID);
	}

	public static WorkflowAction[] findInitActions(long workflowID) {
		List<WorkflowAction> list = new ArrayList<>();
		for (WorkflowAction action : findWorkflow(workflowID).actions)
			if (action.fromNode == 0)
				list.add(action);
		return list.toArray(new WorkflowAction[0]);
	}

	public static WorkflowAction[] findAvaiableActions(long instanceID) throws WorkflowException {
		ZWInstance instance = findInstance(instanceID);
		List<WorkflowAction> list = new ArrayList<>(), apply = new ArrayList<>();
		for (WorkflowAction action : findWorkflow(instance.getWorkflowID()).actions)
			if (action.fromNode == instance.getNodeID())
				(action.getID() == -3 ? apply : list).add(action);
		return (apply.isEmpty() || instance.isApplied() ? list : apply).toArray(new WorkflowAction[0]);
	}

	public static ZWInstance findInstance(long id) throws WorkflowException {
		ZWInstance instance = new ZWInstance();
		instance.setV("ID", id);
		if (!instance.fill())
			throw new WorkflowException("No instance " + id);
		return instance;
	}

	public static WorkflowAction findAction(long workflowID, int actionID) throws WorkflowException {
		Workflow workflow = findWorkflow(workflowID);
		if (workflow != null)
			for (WorkflowAction action : workflow.actions)
				if (action.getID() == actionID)
					return action;
		throw new WorkflowException("No action " + actionID + " in workflow " + workflowID);
	}

	public static synchronized Context createInstance(Transaction tran, long workflowID, String instanceType,
			String dataID, String node) {
		ZWInstance instance = new ZWInstance();
		instance.setV("ID", ++lastInstanceID);
		instance.setV("WorkflowID", workflowID);
		instance.setV("InstanceType", instanceType);
		instance.setV("DataID", dataID);
		instance.setV("NodeID", node);
		Context context = new Context(tran, instance);
		tran.update(instance);
		return context;
	}

	public static void restartInstance(Transaction tran, ZWInstance instance, String node) {
		instance.setV("NodeID", node);
		instance.setV("Applied", null);
		tran.update(instance);
	}

	public static void applyStep(long instanceID, int nodeID) throws WorkflowException {
		ZWInstance instance = findInstance(instanceID);
		if (instance.getNodeID() != nodeID)
			throw new WorkflowException("Instance " + instanceID + " is not at node " + nodeID);
		instance.setV("Applied", true);
		Transaction tran = new Transaction();
		tran.update(instance);
		tran.commit();
	}
}
