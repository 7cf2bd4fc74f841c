// Stand-in for the workflow engine: runs when an instance enters a node that names its ID.
package com.fenvoza.workflow.methods;

import com.fenvoza.workflow.core.Context;

public abstract class NodeMethod {
	public abstract void execute(Context context) throws Exception;

	public abstract String getID();

	public abstract String getName();
}
