// Stand-in for the platform: work run after a transaction commits.
package com.fenvoza.framework.collection;

public abstract class Executor {
	public Object[] params;

	public Executor(Object[] params) {
		this.params = params;
	}

	public abstract boolean execute();
}
