// Stands in for the maker's framework (com.fs.smarte.xml): the standard IM message
// <msg code="..." refer="..." key="..."><param name="...">value</param>...</msg>.
package com.fs.smarte.xml;

import com.fs.dom.DOMReader;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class MessageStd {

	/** Response type: the fourth and fifth characters of a response code (1BDRQCQ003 -> 1BDRPCQ003). */
	public static final String RP = "RP";

	public static String createMessageStd(String code, String refer, Hashtable params) {
		StringBuilder buf = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		buf.append("<msg code=\"").append(escape(code)).append("\" refer=\"").append(escape(refer));
		buf.append("\" key=\"").append(key(code)).append("\">");
		if (params != null) {
			for (Enumeration en = params.keys(); en.hasMoreElements();) {
				String name = en.nextElement().toString();
				buf.append("<param name=\"").append(escape(name)).append("\">");
				buf.append(escape(String.valueOf(params.get(name)))).append("</param>");
			}
		}
		return buf.append("</msg>").toString();
	}

	/** The root attributes (code, refer, key) and each param's value under its name. */
	public static Hashtable isParaToHash(DOMReader dom) throws Exception {
		Hashtable hash = new Hashtable();
		if (dom.getRootAttributes() != null) hash.putAll(dom.getRootAttributes());
		Vector vec = dom.getElementsByTagName("param");
		for (int i = 0; i < vec.size(); i++) {
			Hashtable para = (Hashtable) vec.elementAt(i);
			Object value = para.get("param");
			if (para.get("name") != null) hash.put(para.get("name"), value == null ? "" : value);
		}
		return hash;
	}

	public static String genMsgReposecode(String code, String type) {
		if (code == null || code.length() < 5) return code == null ? "" : code;
		return code.substring(0, 3) + type + code.substring(5);
	}

	private static String key(String code) {
		StringBuilder buf = new StringBuilder();
		if (code != null) for (int i = 0; i < code.length(); i++) buf.append((int) code.charAt(i));
		return buf.toString();
	}

	private static String escape(String text) {
		if (text == null) return "";
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
	}
}
