// Stand-in for the platform: strings from the language resource lang/simpleworkflow.properties.
package com.fenvoza.framework.i18n;

import com.fenvoza.framework.utility.LogUtil;

import java.io.InputStreamReader;
import java.util.Properties;

public class Lang {
	private static Properties strings = new Properties();

	static {
		try {
			strings.load(new InputStreamReader(Lang.class.getResourceAsStream("/lang/simpleworkflow.properties"), "UTF-8"));
		} catch (Exception e) {
			LogUtil.warn("Lang: " + e);
		}
	}

	public static String get(String key) {
		return strings.getProperty(key, key);
	}
}
