// Stand-in for the platform: a stored workflow instance.
package com.fenvoza.schema;

import com.fenvoza.framework.orm.DAO;

public class ZWInstance extends DAO<ZWInstance> {
	public long getID() {
		return values.getLong("ID");
	}

	public long getWorkflowID() {
		return values.getLong("WorkflowID");
	}

	public String getDataID() {
		return values.getString("DataID");
	}

	public String getInstanceType() {
		return values.getString("InstanceType");
	}

	public int getNodeID() {
		return values.getInt("NodeID");
	}

	public boolean isApplied() {
		return values.get("Applied") != null;
	}
}
