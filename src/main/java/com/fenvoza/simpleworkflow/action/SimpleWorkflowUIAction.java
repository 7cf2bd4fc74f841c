/*
 * Zhtml extension action that always reports itself usable and, when run, includes the shared
 * simple-workflow script page into the current output.
 */
package com.fenvoza.simpleworkflow.action;

import com.fenvoza.framework.extend.ExtendException;
import com.fenvoza.framework.extend.action.ZhtmlContext;
import com.fenvoza.framework.extend.action.ZhtmlExtendAction;

public class SimpleWorkflowUIAction extends ZhtmlExtendAction {

	public void execute(ZhtmlContext context) throws ExtendException {
		context.include("simpleworkflow/simpleWorkflowCommonrScript.zhtml");
	}

	public boolean isUsable() {
		return true;
	}

}
