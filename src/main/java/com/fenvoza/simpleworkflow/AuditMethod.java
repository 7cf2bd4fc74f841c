/*
 * Workflow node method that sets the Status of the instance's business record to
 * AuditStatus.AUDITED.
 */
package com.fenvoza.simpleworkflow;

import com.fenvoza.framework.collection.Executor;
import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.data.Transaction;
import com.fenvoza.framework.orm.DAO;
import com.fenvoza.simpleworkflow.code.AuditStatus;
import com.fenvoza.simpleworkflow.service.SimpleWorkflowService;
import com.fenvoza.workflow.core.Context;
import com.fenvoza.workflow.methods.NodeMethod;

/**
 * 审批通过
 */
public class AuditMethod extends NodeMethod {
	public static final String ID = "SimpleWorkflow.Audit";

	public void execute(Context context) throws Exception {
		Mapx<String, Object> params = new Mapx<String, Object>();
		params.put("ID", context.getInstance().getDataID());
		params.put("SimpleType", context.getInstance().getInstanceType());
		// The record ID and instance type are packed into params, and the work is registered as an
		// executor on the context's transaction instead of running now. The executor looks up the
		// ISimpleWorkflow for the type, loads the record through its DAO and commits the status
		// change in a separate Transaction.
		context.getTransaction().addExecutor(new Executor(new Object[] { params }) {
			@SuppressWarnings("unchecked")
			public boolean execute() {
				Mapx<String, Object> params = (Mapx<String, Object>) this.params[0];
				String type = params.getString("SimpleType");
				ISimpleWorkflow simpleWorkflow = SimpleWorkflowService.getInstance().get(type);
				DAO<?> dao = simpleWorkflow.getDAO(params.getString("ID"));
				Transaction tran = new Transaction();
				dao.setV("Status", AuditStatus.AUDITED);
				tran.update(dao);
				tran.commit();
				return true;
			}
		});
	}

	public String getID() {
		return ID;
	}

	public String getName() {
		return "@{Simpleworkflow.Audit}";
	}

}
