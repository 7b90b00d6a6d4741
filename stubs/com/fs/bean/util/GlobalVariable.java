/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.bean.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * The settings: a JVM system property of the same name wins, else the key of sba.properties
 * (read from the classpath, or from the file or resource that the system property sba.settings names).
 */
public class GlobalVariable {
	private static Properties settings;

	public static Object getVariable(String key) {
		if (key == null) return null;
		String value = System.getProperty(key);
		return value != null ? value : getSettings().getProperty(key);
	}

	/** The encoding the servlets declare in their XML answers (key ENCODING, UTF-8 when unset). */
	public static String getEncoding() {
		Object value = getVariable("ENCODING");
		return value == null ? "UTF-8" : value.toString();
	}

	private static synchronized Properties getSettings() {
		if (settings == null) {
			Properties p = new Properties();
			String name = System.getProperty("sba.settings", "sba.properties");
			try (InputStream in = new File(name).isFile() ? new FileInputStream(name)
					: GlobalVariable.class.getClassLoader().getResourceAsStream(name)) {
				if (in != null) p.load(in);
			} catch (Exception ex) {
				System.err.println("GlobalVariable: cannot read " + name + ": " + ex);
			}
			settings = p;
		}
		return settings;
	}
}
