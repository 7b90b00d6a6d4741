// Stands in for the maker's framework (com.fs.smarte): small helpers of the IM programs.
package com.fs.smarte;

import com.fs.bean.misc.Trace;

public class SmarteUtil {

	public static final String ERROR = "ERROR";
	public static final String INFO = "INFO";
	public static final String WARN = "WARN";

	public static void isDelay(int millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public static String isNullToBlank(String text) {
		return text == null ? "" : text;
	}

	/** Logs the text at the level and returns it. */
	public static String showLog(String text, String level) {
		if (ERROR.equals(level)) Trace.error(text);
		else if ("DEBUG".equals(level)) Trace.debug(text);
		else Trace.info(text);
		return text;
	}

	public static String showLog(Throwable ex, String level) {
		return showLog(ex.toString(), level);
	}
}
