/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.bean.util;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Map;
import java.util.Vector;

/**
 * Writes rows as XML: &lt;root&gt;&lt;row&gt;value&lt;/row&gt;...&lt;/root&gt;. A map value gives one
 * element per entry, named by its key (or &lt;item name="key"&gt; when the key is no XML name); a
 * collection gives one &lt;item&gt; per element; dates are written as in JSONUtility.
 */
public class XMLUtility {

	public static String parseXML(String root, String row, Vector rows) {
		StringBuilder buf = new StringBuilder("<").append(root).append(">");
		if (rows != null) {
			for (Object value : rows) {
				buf.append("<").append(row).append(">");
				write(buf, value);
				buf.append("</").append(row).append(">");
			}
		}
		return buf.append("</").append(root).append(">").toString();
	}

	private static void write(StringBuilder buf, Object value) {
		if (value instanceof Map) {
			for (Object o : ((Map) value).entrySet()) {
				Map.Entry e = (Map.Entry) o;
				String key = String.valueOf(e.getKey());
				boolean named = key.matches("[A-Za-z_][A-Za-z0-9_.-]*");
				String tag = named ? key : "item";
				buf.append("<").append(tag);
				if (!named) buf.append(" name=\"").append(BeanUtility.parseXML(key)).append("\"");
				buf.append(">");
				write(buf, e.getValue());
				buf.append("</").append(tag).append(">");
			}
		} else if (value instanceof Collection || value instanceof Object[]) {
			Collection items = value instanceof Collection ? (Collection) value : java.util.Arrays.asList((Object[]) value);
			for (Object item : items) {
				buf.append("<item>");
				write(buf, item);
				buf.append("</item>");
			}
		} else if (value != null) {
			buf.append(BeanUtility.parseXML(text(value)));
		}
	}

	/** The text of a plain value; dates "dd/MM/yyyy", times "HH:mm:ss", timestamps both, BigDecimal plain. */
	static String text(Object value) {
		if (value instanceof java.sql.Timestamp) return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(value);
		if (value instanceof java.sql.Time) return new SimpleDateFormat("HH:mm:ss").format(value);
		if (value instanceof java.util.Date) return new SimpleDateFormat("dd/MM/yyyy").format(value);
		if (value instanceof java.math.BigDecimal) return ((java.math.BigDecimal) value).toPlainString();
		return String.valueOf(value);
	}
}
