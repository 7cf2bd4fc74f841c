// Stand-in for the platform: a failure of an extension.
package com.fenvoza.framework.extend;

public class ExtendException extends Exception {
}
