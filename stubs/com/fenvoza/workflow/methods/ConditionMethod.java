// Stand-in for the workflow engine: a condition on a workflow's way.
package com.fenvoza.workflow.methods;

public abstract class ConditionMethod {
}
