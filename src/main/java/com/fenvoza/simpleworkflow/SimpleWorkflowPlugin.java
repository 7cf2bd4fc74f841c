/*
 * Plugin entry for the simple workflow module; start and stop do nothing, and ID holds the plugin
 * identifier.
 */
package com.fenvoza.simpleworkflow;

import com.fenvoza.framework.extend.plugin.AbstractPlugin;
import com.fenvoza.framework.extend.plugin.PluginException;

public class SimpleWorkflowPlugin extends AbstractPlugin {
	public static String ID = "com.fenvoza.simpleworkflow";

	public void start() throws PluginException {
	}

	public void stop() throws PluginException {
	}
}
