// Stand-in for the platform: an action run while a page is rendered.
package com.fenvoza.framework.extend.action;

import com.fenvoza.framework.extend.ExtendException;

public abstract class ZhtmlExtendAction {
	public abstract void execute(ZhtmlContext context) throws ExtendException;

	public abstract boolean isUsable();
}
