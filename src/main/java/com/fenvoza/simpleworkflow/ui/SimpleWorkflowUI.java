/*
 * Server-side UI methods behind the simple-workflow buttons, reached under the alias
 * SimpleWorkflow. Each looks up the ISimpleWorkflow implementation by the request's InstanceType,
 * drives the workflow engine through WorkflowUtil inside the current transaction, commits, and
 * returns a fresh button table so the page can redraw its buttons. An instance is created on
 * demand when the requested one cannot be found, so the first commit or restart on a record starts
 * its workflow.
 */
package com.fenvoza.simpleworkflow.ui;

import com.fenvoza.framework.Current;
import com.fenvoza.framework.UIFacade;
import com.fenvoza.framework.annotation.Alias;
import com.fenvoza.framework.annotation.Priv;
import com.fenvoza.framework.annotation.Verify;
import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.data.Transaction;
import com.fenvoza.framework.i18n.Lang;
import com.fenvoza.framework.utility.Errorx;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.schema.ZWInstance;
import com.fenvoza.simpleworkflow.ISimpleWorkflow;
import com.fenvoza.simpleworkflow.code.AuditStatus;
import com.fenvoza.simpleworkflow.item.SimpleWorkflowType;
import com.fenvoza.simpleworkflow.service.SimpleWorkflowService;
import com.fenvoza.workflow.core.Context;
import com.fenvoza.workflow.core.WorkflowAction;
import com.fenvoza.workflow.core.WorkflowException;
import com.fenvoza.workflow.core.WorkflowUtil;
import com.fenvoza.workflow.service.WorkflowService;

@Alias("SimpleWorkflow")
public class SimpleWorkflowUI extends UIFacade {

	@Priv
	public DataTable getWorkflows() {
		return WorkflowService.getWorkflows(SimpleWorkflowType.ID);
	}

	@Verify(ignoreAll = true)
	@Priv
	public void loadButtons() {
		// A missing or empty InstanceID stays 0, which getButtons treats as not yet started.
		long instanceID = 0;
		String instance = Request.getString("InstanceID");
		if (StringUtil.isNotEmpty(instance))
			instanceID = Long.parseLong(instance);
		long workflowID = $L("WorkflowID");
		String instanceType = $V("InstanceType");
		ISimpleWorkflow simpleWorkflow = SimpleWorkflowService.getInstance().get(instanceType);
		// The implementation decides whether only the restart button is shown.
		boolean enableRestart = simpleWorkflow.getEnableRestart(this);
		DataTable dt = simpleWorkflow.getButtons(workflowID, instanceID, enableRestart);
		$S("ButtonsDT", dt);
	}

	@Priv
	public void restart() {
		long workflowID = $L("WorkflowID");
		String instanceType = $V("InstanceType");
		String dataID = Request.getString("SimpleID");
		long instanceID = $L("InstanceID");
		Transaction tran = Current.getTransaction();
		boolean create = false;
		ZWInstance instance = null;
		// Restarts in place when the existing instance belongs to the requested workflow;
		// otherwise a new instance is created for the record.
		try {
			instance = WorkflowUtil.findInstance(instanceID);
			if (instance.getWorkflowID() == workflowID) {
				WorkflowUtil.restartInstance(tran, instance, "0");
			} else
				create = true;
		} catch (Exception e) {
			// A non-null instance means restarting failed and the request fails; a null one means
			// the lookup threw, so a new instance is created instead.
			if (instance != null) {
				e.printStackTrace();
				fail(Lang.get("Simpleworkflow.WorkflowEditFailure") + ":" + e.getMessage());
				return;
			}
			create = true;
		}
		if (create) {
			try {
				Context context = WorkflowUtil.createInstance(tran, workflowID, instanceType, dataID, "0");
				instanceID = context.getInstance().getID();
			} catch (Exception e) {
				e.printStackTrace();
				fail(Lang.get("Simpleworkflow.WorkflowEditFailure") + ":" + e.getMessage());
				return;
			}
		}
		ISimpleWorkflow simpleWorkflow = SimpleWorkflowService.getInstance().get(instanceType);
		// The implementation applies its own restart logic in the same transaction before the
		// single commit.
		simpleWorkflow.restart(tran, instanceID, dataID, Request);
		tran.commit();
		$S("Data", simpleWorkflow.getButtons(workflowID, instanceID, false));
		success(Lang.get("Simpleworkflow.WorkflowOperationSuccess"));
	}

	@Priv
	public void commitAction() {
		long workflowID = $L("WorkflowID");
		long instanceID = $L("InstanceID");
		int actionID = Request.getInt("ActionID");
		String instanceType = $V("InstanceType");
		String dataID = $V("SimpleID");
		Transaction tran = Current.getTransaction();
		ISimpleWorkflow simpleWorkflow = SimpleWorkflowService.getInstance().get(instanceType);
		// The instance lookup doubles as an existence test: a WorkflowException with no instance
		// found leads to creating one, while a failure on an existing instance is rethrown to the
		// outer handler.
		try {
			WorkflowAction action = WorkflowUtil.findAction(workflowID, actionID);
			ZWInstance instance = null;
			try {
				instance = WorkflowUtil.findInstance(instanceID);
				action.execute(tran, instanceID, $V("NextStepUser"), $V("Memo"));
			} catch (WorkflowException e) {// 通过此种方式判断工作流实例是否存在
				if (instance != null)
					throw e;
				try {
					Context context = WorkflowUtil.createInstance(tran, workflowID, instanceType, dataID, "0");
					instanceID = context.getInstance().getID();
					// A new instance gets its ID and Status 20 (in circulation) in the context
					// before the action runs on it.
					context.setValue("InstanceID", instanceID);
					context.setValue("Status", AuditStatus.WORKFLOW);
					action.execute(context, $V("NextStepUser"), $V("Memo"));
				} catch (Exception e1) {
					e1.printStackTrace();
					fail(Lang.get("Simpleworkflow.WorkflowEditFailure") + ":" + e1.getMessage());
					return;
				}
			}
			// Hands the executed action to the implementation; the commit below runs only if
			// nothing above failed.
			simpleWorkflow.commitAction(tran, instanceID, action, dataID, Request);
		} catch (Exception e) {
			e.printStackTrace();
			fail(Lang.get("Simpleworkflow.WorkflowEditFailure") + ":" + e.getMessage());
			return;
		}
		tran.commit();
		$S("Data", simpleWorkflow.getButtons(workflowID, instanceID, false));
		success(Lang.get("Simpleworkflow.WorkflowOperationSuccess") + Errorx.getAllMessage());
	}

	@Priv
	public void applyStep() {
		long workflowID = $L("WorkflowID");
		long instanceID = $L("InstanceID");
		int nodeID = Request.getInt("NodeID");
		Transaction tran = Current.getTransaction();
		try {
			// Applies for the given node of the instance; on failure the request fails without
			// committing.
			WorkflowUtil.applyStep(instanceID, nodeID);
			success(Lang.get("Simpleworkflow.ApplicationSuccessful"));
		} catch (Exception e) {
			e.printStackTrace();
			fail(Lang.get("Simpleworkflow.ApplyFilure") + ":" + e.getMessage());
			return;
		}
		tran.commit();
		String instanceType = $V("InstanceType");
		ISimpleWorkflow simpleWorkflow = SimpleWorkflowService.getInstance().get(instanceType);
		$S("Data", simpleWorkflow.getButtons(workflowID, instanceID, false));
		success(Lang.get("Simpleworkflow.ApplySetpSuccess"));
	}
}
