// Stand-in for the platform: a failure to start or stop a plug-in.
package com.fenvoza.framework.extend.plugin;

public class PluginException extends Exception {
}
