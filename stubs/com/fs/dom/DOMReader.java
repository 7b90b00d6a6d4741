/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.dom;

import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads XML into rows. A row is a Hashtable of one element: its attributes, its own text under its
 * own tag name (when not blank), and each child element's trimmed text under the child's tag.
 * The depth says how many levels a row holds: at depth 1 every child is text; at depth 2 a child
 * that has attributes or child elements becomes a row itself, gathered with its like-named
 * siblings in a Vector under their tag; and so on. loadXML returns the rows of the root's
 * children; getElementsByTagName the rows of every element of that name (root included).
 */
public class DOMReader {
	private int depth = 1;
	private PrintWriter log;
	private Document document;

	public DOMReader() {
	}

	public DOMReader(int depth) {
		this.depth = depth;
	}

	public DOMReader(PrintWriter log) {
		this.log = log;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	public Vector loadXML(String xml) throws Exception {
		return load(new InputSource(new StringReader(xml)));
	}

	public Vector loadXML(InputStream in) throws Exception {
		return load(new InputSource(in));
	}

	private Vector load(InputSource source) throws Exception {
		try {
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(source);
		} catch (Exception ex) {
			if (log != null) log.println("DOMReader: " + ex);
			throw ex;
		}
		Vector rows = new Vector();
		for (Node n = document.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) rows.addElement(row((Element) n, depth));
		}
		return rows;
	}

	public Vector getElementsByTagName(String tag) {
		return getElementsByTagName(tag, depth);
	}

	public Vector getElementsByTagName(String tag, int depth) {
		Vector rows = new Vector();
		if (document == null) return rows;
		NodeList list = document.getElementsByTagName(tag);
		for (int i = 0; i < list.getLength(); i++) rows.addElement(row((Element) list.item(i), depth));
		return rows;
	}

	/** The attributes of the root element. */
	public Hashtable getRootAttributes() {
		Hashtable result = new Hashtable();
		if (document != null) putAttributes(result, document.getDocumentElement());
		return result;
	}

	private static Hashtable row(Element element, int depth) {
		Hashtable row = new Hashtable();
		putAttributes(row, element);
		StringBuilder own = new StringBuilder();
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
				own.append(n.getNodeValue());
			} else if (n instanceof Element) {
				Element child = (Element) n;
				if (depth > 1 && (child.hasAttributes() || hasElements(child))) {
					Object list = row.get(child.getTagName());
					if (!(list instanceof Vector)) row.put(child.getTagName(), list = new Vector());
					((Vector) list).addElement(row(child, depth - 1));
				} else {
					row.put(child.getTagName(), child.getTextContent().trim());
				}
			}
		}
		if (own.toString().trim().length() > 0) row.put(element.getTagName(), own.toString().trim());
		return row;
	}

	private static boolean hasElements(Element element) {
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) return true;
		}
		return false;
	}

	private static void putAttributes(Hashtable row, Element element) {
		NamedNodeMap attrs = element.getAttributes();
		for (int i = 0; i < attrs.getLength(); i++) row.put(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
	}
}
