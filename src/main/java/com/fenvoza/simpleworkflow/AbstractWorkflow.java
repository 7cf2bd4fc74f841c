/*
 * Builds the button table a simple-workflow page shows, with columns ID, Event, Icon and Name,
 * where Event is a client script call carrying the workflow, instance and action IDs. With the
 * restart flag it offers only a restart button; otherwise it turns the engine's available actions
 * into apply-step, temp-save or commit buttons.
 */
package com.fenvoza.simpleworkflow;

import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.i18n.Lang;
import com.fenvoza.framework.utility.LogUtil;
import com.fenvoza.workflow.core.WorkflowAction;
import com.fenvoza.workflow.core.WorkflowUtil;

/**
 * 简单工作流的抽象实现
 */
public abstract class AbstractWorkflow implements ISimpleWorkflow {

	public DataTable getButtons(long workflowID, long instanceID, boolean restartFlag) {
		DataTable dt = new DataTable();// 将获取按钮的逻辑在此进行实现了
		dt.insertColumn("ID");
		dt.insertColumn("Event");
		dt.insertColumn("Icon");
		dt.insertColumn("Name");
		// An ID that no longer resolves to a workflow is treated as 0, so no buttons are produced.
		if (workflowID != 0 && WorkflowUtil.findWorkflow(workflowID) == null)
			workflowID = 0;
		if (restartFlag) {
			if (workflowID != 0)
				dt.insertRow(new Object[] { "Restart", "workflow_restart(" + workflowID + "," + instanceID + ")",
						"icons/icon003a16.png", Lang.get("Simpleworkflow.ApplicationForEdit") });
		} else {
			if (workflowID != 0) {
				WorkflowAction[] actions = null;
				try {
					// Instance 0 means nothing has started yet, so the workflow's initial actions
					// are listed.
					if (instanceID != 0)
						actions = WorkflowUtil.findAvaiableActions(instanceID);
					else
						actions = WorkflowUtil.findInitActions(workflowID);
				} catch (Exception e) {
					LogUtil.warn("SimpleWorkflow.init:" + e.getMessage());
					return null;
				}
				for (int i = 0; actions != null && i < actions.length; i++) {
					WorkflowAction action = actions[i];
					// -3：申请步骤
					if (action.getID() == -3) {
						dt.insertRow(new Object[] {
								"ApplyStep",
								"workflowApplyStep(" + workflowID + "," + instanceID + ","
										+ action.getData().getInt("NodeID") + ")", "icons/icon003a16.png",
								action.getName() });
					} else if (action.getID() == -1) {// -1：临时保存
						// Temp save is offered only before an instance exists.
						if (instanceID == 0)
							dt.insertRow(new Object[] {
									"TempSave",
									"workflowTempSave(" + workflowID + "," + instanceID + "," + action.getID() + ")",
									"icons/icon003a16.png", action.getName() });
					} else {
						// Example: workflow 5, instance 0, action 7 with AllowSelectUser "1" gives
						// the row CommitAction7 with event workflowCommitAction(5,0,7,true).
						boolean allowSelectUser = "1".equals(action.getData().get("AllowSelectUser"));
						dt.insertRow(new Object[] {
								"CommitAction" + action.getID(),
								"workflowCommitAction(" + workflowID + "," + instanceID + "," + action.getID() + ","
										+ allowSelectUser + ")", "icons/icon003a16.png", action.getName() });
					}
				}
			}
		}
		return dt;
	}

}
