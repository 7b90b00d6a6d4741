/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.bean.util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

/**
 * An XML configuration file read with dom4j and queried by XPath. The encoding given is used only
 * when the file does not declare one itself.
 */
public class XMLProperties {
	private static final Map<String, XMLProperties> instances = new HashMap<>();
	private final Document document;

	public XMLProperties(InputStream in) throws Exception {
		this(in, null);
	}

	public XMLProperties(String file) throws Exception {
		this(file, null);
	}

	public XMLProperties(String file, String encoding) throws Exception {
		this(open(file), encoding);
	}

	private XMLProperties(InputStream in, String encoding) throws Exception {
		try (InputStream input = in) {
			byte[] bytes = input.readAllBytes();
			String head = new String(bytes, 0, Math.min(bytes.length, 100), StandardCharsets.ISO_8859_1);
			SAXReader reader = new SAXReader();
			int at = head.indexOf("encoding");
			boolean declared = head.startsWith("<?xml") && at > 0 && at < head.indexOf("?>");
			if (encoding != null && !declared) reader.setEncoding(encoding);
			document = reader.read(new ByteArrayInputStream(bytes));
		}
	}

	/** A file read once and kept: by its path, else under PATH/xml/, else from the classpath. */
	public static XMLProperties getInstance(String file) throws Exception {
		return getInstance(file, null);
	}

	public static synchronized XMLProperties getInstance(String file, String encoding) throws Exception {
		XMLProperties result = instances.get(file);
		if (result == null) {
			result = new XMLProperties(file, encoding);
			instances.put(file, result);
		}
		return result;
	}

	public List selectNodes(String xpath) {
		return document.selectNodes(xpath);
	}

	public Node selectSingleNode(String xpath) {
		return document.selectSingleNode(xpath);
	}

	/** The child elements of an element: name -> text (trimmed when trim is true); empty for null. */
	public Map getMapElements(Element element, boolean trim) {
		Map<String, String> result = new TreeMap<>();
		if (element != null) {
			for (Element child : element.elements()) {
				result.put(child.getName(), trim ? child.getTextTrim() : child.getText());
			}
		}
		return result;
	}

	private static InputStream open(String file) throws Exception {
		if (new File(file).isFile()) return new FileInputStream(file);
		Object path = GlobalVariable.getVariable("PATH");
		File inPath = new File(new File(String.valueOf(path), "xml"), file);
		if (path != null && inPath.isFile()) return new FileInputStream(inPath);
		InputStream in = XMLProperties.class.getClassLoader().getResourceAsStream("xml/" + file);
		if (in == null) throw new java.io.FileNotFoundException(file);
		return in;
	}
}
