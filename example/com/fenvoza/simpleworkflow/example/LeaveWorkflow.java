// Example business type: leave requests put through a simple workflow.
package com.fenvoza.simpleworkflow.example;

import com.fenvoza.framework.RequestData;
import com.fenvoza.framework.data.Transaction;
import com.fenvoza.framework.utility.Errorx;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.simpleworkflow.AbstractWorkflow;
import com.fenvoza.simpleworkflow.code.AuditStatus;
import com.fenvoza.simpleworkflow.ui.SimpleWorkflowUI;
import com.fenvoza.workflow.core.WorkflowAction;

/**
 * Its ID "Leave" is the InstanceType the requests send, and each record is found by the data ID
 * passed in.
 */
public class LeaveWorkflow extends AbstractWorkflow {
	public String getExtendItemID() {
		return "Leave";
	}

	public String getExtendItemName() {
		return "Leave request";
	}

	/**
	 * The result of fill is not checked, so an unknown ID gives a record holding only that ID.
	 */
	public Leave getDAO(String id) {
		Leave leave = new Leave();
		leave.setV("ID", id);
		leave.fill();
		return leave;
	}

	/**
	 * The record changes reach the store only when the caller commits tran. A NextStepUser is
	 * added to the collected messages, which the test finds after the success message.
	 */
	public void commitAction(Transaction tran, long instanceID, WorkflowAction action, String dataID, RequestData request) {
		Leave leave = getDAO(dataID);
		leave.setV("Status", AuditStatus.WORKFLOW);
		leave.setV("InstanceID", instanceID);
		tran.update(leave);
		if (StringUtil.isNotEmpty(request.getString("NextStepUser")))
			Errorx.addMessage("Next step: " + request.getString("NextStepUser"));
	}

	/**
	 * Only the status changes; InstanceID keeps its value.
	 */
	public void restart(Transaction tran, long instanceID, String dataID, RequestData request) {
		Leave leave = getDAO(dataID);
		leave.setV("Status", AuditStatus.DRAFT);
		tran.update(leave);
	}

	/**
	 * True only for audited records; a missing status reads as 0.
	 */
	public boolean getEnableRestart(SimpleWorkflowUI ui) {
		return getDAO(ui.$V("SimpleID")).toMapx().getInt("Status") == AuditStatus.AUDITED;
	}

	public void onWorkflowDelete(long workflowID) {
		System.out.println("Workflow " + workflowID + " deleted");
	}
}
