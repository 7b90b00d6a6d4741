/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.bean.util;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Writes JSON: maps as objects (keys as text), collections and arrays as arrays, numbers and
 * booleans bare, dates as "dd/MM/yyyy" (time "HH:mm:ss", timestamp "dd/MM/yyyy HH:mm:ss"), the
 * rest as strings.
 */
public class JSONUtility {

	/** With wrap the value goes under rootName: {"rootName":{...}}; a null map gives null there. */
	public static String parseJSON(Map map, String rootName, boolean wrap) {
		StringBuilder buf = new StringBuilder();
		if (wrap) buf.append("{").append(quote(rootName)).append(":");
		write(buf, map);
		if (wrap) buf.append("}");
		return buf.toString();
	}

	private static void write(StringBuilder buf, Object value) {
		if (value == null) {
			buf.append("null");
		} else if (value instanceof Map) {
			buf.append("{");
			for (Iterator it = ((Map) value).entrySet().iterator(); it.hasNext();) {
				Map.Entry e = (Map.Entry) it.next();
				buf.append(quote(String.valueOf(e.getKey()))).append(":");
				write(buf, e.getValue());
				if (it.hasNext()) buf.append(",");
			}
			buf.append("}");
		} else if (value instanceof Collection || value instanceof Object[]) {
			Collection items = value instanceof Collection ? (Collection) value : java.util.Arrays.asList((Object[]) value);
			buf.append("[");
			for (Iterator it = items.iterator(); it.hasNext();) {
				write(buf, it.next());
				if (it.hasNext()) buf.append(",");
			}
			buf.append("]");
		} else if (value instanceof BigDecimal) {
			buf.append(((BigDecimal) value).toPlainString());
		} else if (value instanceof Number || value instanceof Boolean) {
			buf.append(value);
		} else {
			buf.append(quote(XMLUtility.text(value)));
		}
	}

	private static String quote(String text) {
		StringBuilder buf = new StringBuilder("\"");
		for (char c : text.toCharArray()) {
			switch (c) {
			case '"': buf.append("\\\""); break;
			case '\\': buf.append("\\\\"); break;
			case '\n': buf.append("\\n"); break;
			case '\r': buf.append("\\r"); break;
			case '\t': buf.append("\\t"); break;
			default:
				if (c < 0x20 || c == '\u2028' || c == '\u2029') buf.append(String.format("\\u%04x", (int) c));
				else buf.append(c);
			}
		}
		return buf.append("\"").toString();
	}
}
