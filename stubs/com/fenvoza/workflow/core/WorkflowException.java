// Stand-in for the workflow engine: a failed workflow look-up or step.
package com.fenvoza.workflow.core;

public class WorkflowException extends Exception {
	public WorkflowException(String message) {
		super(message);
	}
}
