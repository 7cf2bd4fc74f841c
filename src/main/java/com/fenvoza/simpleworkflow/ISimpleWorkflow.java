package com.fenvoza.simpleworkflow;

import com.fenvoza.framework.RequestData;
import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.data.Transaction;
import com.fenvoza.framework.extend.IExtendItem;
import com.fenvoza.framework.orm.DAO;
import com.fenvoza.simpleworkflow.ui.SimpleWorkflowUI;
import com.fenvoza.workflow.core.WorkflowAction;

/**
 * 简单工作流的接口
 */
public interface ISimpleWorkflow extends IExtendItem {

	/**
	 * SimpleWorkflowUI sends the result to the page as ButtonsDT or Data. Rows carry ID, Event,
	 * Icon and Name.
	 */
	DataTable getButtons(long workflowID, long instanceID, boolean restartFlag);

	/**
	 * 提交操作
	 * 
	 * @param action
	 *            WorkflowAction对象
	 * @param instanceID
	 *            实例ID
	 * @param dataID
	 *            业务数据ID
	 * @param request
	 *            请求对象
	 */
	void commitAction(Transaction tran, long instanceID, WorkflowAction action, String dataID, RequestData request);

	/**
	 * 实现重启任务的逻辑，注：不同类型的工作流重启的逻辑可能不一样，需要根据实际情况实现
	 * 
	 * @param tran
	 *            事务
	 * @param instanceID
	 *            实例ID
	 * @param dataID
	 *            业务数据的ID
	 * @param request
	 *            请求对象
	 */
	void restart(Transaction tran, long instanceID, String dataID, RequestData request);

	/**
	 * 是否显示重启按钮
	 */
	boolean getEnableRestart(SimpleWorkflowUI simpleWorkflowUI);

	/**
	 * Loads the business record by ID. AuditMethod sets its Status, and the adapter copies its
	 * fields into workflow variables.
	 */
	DAO<?> getDAO(String id);

	/**
	 * 当流程被删除时需要触发的事件，一般情况下，需要判断该流程的使用情况，如果正在使用，则不能允许删除，否则可以删除该流程
	 * 
	 * @param workflowID
	 *            工作流ID
	 */

	void onWorkflowDelete(long workflowID);
}
