// Stand-in for the platform: a page being rendered; Output is what was written to it.
package com.fenvoza.framework.extend.action;

import java.util.Scanner;

public class ZhtmlContext {
	public StringBuilder Output = new StringBuilder();

	public void include(String path) {
		Output.append(new Scanner(getClass().getResourceAsStream("/" + path), "UTF-8").useDelimiter("\\A").next());
	}
}
