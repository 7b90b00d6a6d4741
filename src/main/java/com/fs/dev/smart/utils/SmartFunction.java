/*
 * Turns the child rows of an EntityBean into lists and maps, optionally keeping only rows whose
 * group field matches a group id. It also reads key/value settings from an XML configuration
 * through XMLProperties, plus small helpers for version strings, AND/OR list checks and short
 * random codes. The instance fields xmlStream, directory, configfile and encoding decide where
 * getXMLProperties reads from. Those setters must be called before getMapProperties or
 * getProperties, which open the XML again on every call.
 */
package com.fs.dev.smart.utils;

import com.fs.bean.EntityBean;
import com.fs.bean.ctrl.TheTransportor;
import com.fs.bean.util.AccessorBean;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalBean;
import com.fs.bean.util.XMLProperties;
import com.fs.dev.version.VersionAdapter;
import com.fs.interfaces.RelatableInterface;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import org.dom4j.Element;
import org.dom4j.Node;

public class SmartFunction extends VersionAdapter implements Serializable {

	/**
	 * Not final, so changing it affects only instances created afterwards, because configfile
	 * copies it when the instance is initialised.
	 */
	public static String SMART_CONFIG_FILE = "securities_config.xml";

	private static final java.util.Random random = new java.util.Random();

	/**
	 * Demo: builds three rows in memory and prints them keyed by symbol, sorted by the TreeMap as
	 * {BBL=100, SCB=300, TMB=200}.
	 */
	public static void main(String[] args) {
		try {
			StringBuilder builder = new StringBuilder();
			builder.append("<root>");
			builder.append("<row><symbol>BBL</symbol><desc>100</desc></row>");
			builder.append("<row><symbol>TMB</symbol><desc>200</desc></row>");
			builder.append("<row><symbol>SCB</symbol><desc>300</desc></row>");
			builder.append("</root>");

			SmartFunction fn = new SmartFunction();
			fn.setXMLStream(builder.toString());
			Map map = fn.getMapProperties("/root/row" //
			, "symbol", "desc", true);

			System.out.println(map);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copied into the GlobalBean that getEntities builds when the caller passes none.
	 */
	private String section = "SBA";

	protected GlobalBean global = null;

	private String configfile = SMART_CONFIG_FILE;

	private String directory = null;

	/**
	 * Passed to XMLProperties only when reading from a directory or through getInstance; an
	 * in-memory stream ignores it.
	 */
	private String encoding = "TIS-620";

	/**
	 * When non-null, this takes priority over directory and configfile in getXMLProperties.
	 */
	private InputStream xmlStream = null;

	public SmartFunction() {
		super();
	}

	public SmartFunction(GlobalBean global) {
		super();
		this.global = global;
	}

	/**
	 * The parent goes to VersionAdapter; global stays null and section keeps its default.
	 */
	public SmartFunction(RelatableInterface parent) {
		super(parent);
	}

	public SmartFunction(String section) {
		super();
		this.section = section;
	}

	protected InputStream getXMLStream() {
		return xmlStream;
	}

	public List createEntitiesAsList(EntityBean entity, String groupId, String groupName) //
			throws Exception {
		return createEntitiesAsList(entity, groupId, groupName, null);
	}

	/**
	 * Filtering runs only when both groupId and groupName are given; a row passes if its groupName
	 * value equals groupId. Each passing row adds a Vector of its field values in the order of
	 * fields, or, with fields null, the values collection of the row's datas map. Null child rows
	 * are skipped, and a null entity gives an empty list.
	 */
	public List createEntitiesAsList(EntityBean entity, String groupId, String groupName, String fields[]) //
			throws Exception {

		List result = new Vector();

		if (entity == null) return result;

		Enumeration ens = entity.elements();
		EntityBean e = null;
		if (ens != null) {
			while (ens.hasMoreElements()) {
				e = (EntityBean) ens.nextElement();
				if (e == null) continue;

				boolean valid = true;

				if (groupId != null && groupName != null) {
					String type = e.getString(groupName);
					valid = groupId.equals(type);
				}

				if (valid) {
					if (fields != null) {
						List list = new Vector();
						for (int i = 0; i < fields.length; i++) {
							list.add(e.getString(fields[i]));
						}
						result.add(list);
					} else {
						Map dat = e.datas();
						if (dat != null) {
							result.add(dat.values());
						}
					}
				}
			}

		} // end of non-null objects

		return result;
	}

	public List createListEntities(EntityBean entity, String groupId, String groupName) throws Exception {
		return createListEntities(entity, groupId, groupName, null);
	}

	/**
	 * Same filtering as createEntitiesAsList, but each passing row is added as a field-to-value
	 * HashMap, or as the row itself when fields is null.
	 */
	public List createListEntities(EntityBean entity, String groupId, String groupName, String[] fields) throws Exception {

		List result = new Vector();

		if (entity == null) return result;

		Enumeration ens = entity.elements();
		EntityBean e = null;
		if (ens != null) {
			while (ens.hasMoreElements()) {
				e = (EntityBean) ens.nextElement();
				if (e == null) continue;

				boolean valid = true;

				if (groupId != null && groupName != null) {
					String type = e.getString(groupName);
					valid = groupId.equals(type);
				}

				if (valid) {
					if (fields != null) {
						Map map = new HashMap();
						for (int i = 0; i < fields.length; i++) {
							map.put(fields[i], e.getString(fields[i]));
						}
						result.add(map);
					} else {
						result.add(e);
					}
				}
			}

		} // end of non-null objects

		return result;
	}

	public Map createMapAsLists(EntityBean entity, String keyName, String[] fields) throws Exception {
		return createMapAsLists(entity, null, null, keyName, fields);
	}

	public Map createMapAsLists(EntityBean entity, String groupId, String[] groupNames, String keyName) throws Exception {
		return createMapAsLists(entity, groupId, groupNames, keyName, null);
	}

	public Map createMapAsLists(EntityBean entity, String groupId, String[] groupNames, String keyName, String fields[]) //
			throws Exception {
		return createMapAsLists(entity, groupId, groupNames, keyName, fields, null);
	}

	/**
	 * Result keys are each row's keyName value, and rows with a null key are dropped. A repeated
	 * key replaces the earlier list but keeps its first position in the LinkedHashMap.
	 */
	public Map createMapAsLists(EntityBean entity, String groupId, String[] groupNames, String keyName, String fields[], String delimiter) //
			throws Exception {

		Map result = new LinkedHashMap();

		if (entity == null) return result;

		Enumeration ens = entity.elements();
		EntityBean e = null;
		if (ens != null) {
			while (ens.hasMoreElements()) {
				e = (EntityBean) ens.nextElement();
				if (e == null) continue;

				boolean valid = true;

				// The group key joins the values of all non-null group names with no separator, so
				// groupNames {"mkt","type"} with values "SET" and "S" gives "SETS". A missing
				// value is appended as the text "null".
				if (groupNames != null) {
					StringBuffer type = new StringBuffer();
					for (String groupName : groupNames) {
						if (groupName != null) {
							type.append(e.getString(groupName));
						}
					}
					if (groupId != null) {
						valid = groupId.equals(type.toString());
					}
				}

				if (valid) {
					if (fields != null) {
						List list = new ArrayList();
						// With a delimiter, the list holds one joined string: fields {a,b} with
						// values 1 and 2 and delimiter "|" give ["1|2"]. Without one, it holds one
						// element per field.
						if (delimiter != null) {
							StringBuilder sb = new StringBuilder();
							for (int i = 0; i < fields.length; i++) {
								if (sb.length() > 0) sb.append(delimiter);
								sb.append(e.getString(fields[i]));
							}
							list.add(sb.toString());
						} else {
							for (int i = 0; i < fields.length; i++) {
								list.add(e.getString(fields[i]));
							}
						}
						String key = e.getString(keyName);
						if (key != null) {
							result.put(key, list);
						}
					} else {
						// With no field names, the list takes every value of the row's datas map
						// in that map's iteration order.
						List list = new ArrayList();
						Map dat = e.datas();
						if (dat != null) {
							if (delimiter != null) {
								StringBuilder sb = new StringBuilder();
								for (Iterator it = dat.values().iterator(); it.hasNext();) {
									if (sb.length() > 0) sb.append(delimiter);
									sb.append(it.next());
								}
								list.add(sb.toString());
							} else {
								for (Iterator it = dat.values().iterator(); it.hasNext();) {
									list.add(it.next());
								}
							}
						}
						String key = e.getString(keyName);
						if (key != null) {
							result.put(key, list);
						}
					}
				}
			}

		} // end of non-null objects

		return result;
	}

	public Map createMapEntities(EntityBean entity, String keyName, String valueName) throws Exception {
		return createMapEntities(entity, null, null, keyName, valueName);
	}

	/**
	 * Yields a flat TreeMap sorted by key; for a repeated key the last row wins. Group filtering
	 * works as in createEntitiesAsList.
	 */
	public Map createMapEntities(EntityBean entity, String groupId, String groupName, String keyName, String valueName) //
			throws Exception {

		Map result = new TreeMap();

		if (entity == null) return result;

		Enumeration ens = entity.elements();
		EntityBean e = null;
		if (ens != null) {
			while (ens.hasMoreElements()) {
				e = (EntityBean) ens.nextElement();
				if (e == null) continue;

				boolean valid = true;

				if (groupId != null && groupName != null) {
					String type = e.getString(groupName);
					valid = groupId.equals(type);
				}

				if (valid) {
					String key = e.getString(keyName);
					String value = e.getString(valueName);

					// Rows whose key or value is null are left out.
					if ((key != null) & (value != null)) {
						result.put(key, value);
					}
				}
			}

		} // end of non-null objects

		return result;
	}

	public Map createMapEntries(EntityBean entity, String groupName, String keyName, String valueName) //
			throws Exception {
		return createMapEntries(entity, null, groupName, keyName, valueName);
	}

	public Map createMapEntries(EntityBean entity, String groupId, String groupName, String keyName, String valueName) //
			throws Exception {

		return createMapEntries(entity, groupId, new String[] { groupName }, keyName, valueName);
	}

	/**
	 * Yields a TreeMap of group key to an inner TreeMap of key to value. The group key is built as
	 * in createMapAsLists, and a null groupId accepts every group.
	 */
	public Map createMapEntries(EntityBean entity, String groupId, String[] groupNames, String keyName, String valueName) //
			throws Exception {

		Map result = new TreeMap();

		if (entity == null) return result;

		Enumeration ens = entity.elements();
		EntityBean e = null;
		if (ens != null) {
			while (ens.hasMoreElements()) {
				e = (EntityBean) ens.nextElement();
				if (e == null) continue;

				boolean valid = true;

				if (groupNames != null) {
					StringBuffer type = new StringBuffer();
					for (String groupName : groupNames) {
						if (groupName != null) {
							type.append(e.getString(groupName));
						}
					}
					if (groupId != null) {
						valid = groupId.equals(type.toString());
					}
					// An inner map is created the first time a group key passes, so a group can be
					// present but empty when all its rows lack a key or value.
					if (valid) {
						Map entries = (Map) result.get(type.toString());
						if (entries == null) {
							entries = new TreeMap();
							result.put(type.toString(), entries);
						}
						String key = e.getString(keyName);
						String value = e.getString(valueName);

						if ((key != null) & (value != null)) {
							entries.put(key, value);
						}
					}
				}
			}

		} // end of non-null objects

		return result;
	}

	public Map createMapLists(EntityBean entity, String groupName, String keyName, String valueName) //
			throws Exception {
		return createMapLists(entity, null, groupName, keyName, valueName);
	}

	public Map createMapLists(EntityBean entity, String groupId, String groupName, String keyName, String valueName) //
			throws Exception {

		return createMapLists(entity, groupId, new String[] { groupName }, keyName, valueName);
	}

	/**
	 * Same nesting as createMapEntries, but both levels are LinkedHashMaps, so groups and entries
	 * keep the order the rows arrive in.
	 */
	public Map createMapLists(EntityBean entity, String groupId, String[] groupNames, String keyName, String valueName) //
			throws Exception {

		Map result = new LinkedHashMap();

		if (entity == null) return result;

		Enumeration ens = entity.elements();
		EntityBean e = null;
		if (ens != null) {
			while (ens.hasMoreElements()) {
				e = (EntityBean) ens.nextElement();
				if (e == null) continue;

				boolean valid = true;

				if (groupNames != null) {
					StringBuffer type = new StringBuffer();
					for (String groupName : groupNames) {
						if (groupName != null) {
							type.append(e.getString(groupName));
						}
					}
					if (groupId != null) {
						valid = groupId.equals(type.toString());
					}
					if (valid) {
						Map entries = (Map) result.get(type.toString());
						if (entries == null) {
							entries = new LinkedHashMap();
							result.put(type.toString(), entries);
						}
						String key = e.getString(keyName);
						String value = e.getString(valueName);

						if ((key != null) & (value != null)) {
							entries.put(key, value);
						}
					}
				}
			}

		} // end of non-null objects

		return result;
	}

	@Override
	public String fetchVersion() {
		// Adds this class's toString form and its revision tag to the text built by
		// VersionAdapter.
		return super.fetchVersion() + SmartFunction.class + "=$Revision: TSO-20111019-104959 $\n";
	}

	public String getConfigfile() {
		return configfile;
	}

	/**
	 * Splits source on commas; for example, source "a,b" with contents {a=1, b=2} gives "1,2".
	 */
	public String getContentsFrom(Map contents, String source) {
		return getContentsFrom(contents, BeanUtility.split(source, ","));
	}

	/**
	 * The same separator is used to split source and to join the result.
	 */
	public String getContentsFrom(Map contents, String source, String separator) {
		return getContentsFrom(contents, BeanUtility.split(source, separator), separator);
	}

	public String getContentsFrom(Map contents, String source[]) {
		return getContentsFrom(contents, source, ",");
	}

	/**
	 * A null contents map gives an empty string, and so does a null source.
	 */
	public String getContentsFrom(Map contents, String source[], String separator) {
		if (contents == null) return "";

		StringBuffer buf = new StringBuffer();
		if (source != null) {
			for (int i = 0; i < source.length; i++) {
				Object value = contents.get(source[i]);
				if (i > 0) buf.append(separator);
				// A name that is absent from contents is appended as the text "null", so the
				// position of every name is kept.
				buf.append(value);
			}
		}
		return buf.toString();
	}

	public String getDirectory() {
		return directory;
	}

	public String getEncoding() {
		return encoding;
	}

	// //////////////////////////////////////////////////
	// The utility methods
	// //////////////////////////////////////////////////
	public EntityBean getEntities(EntityBean entity, AccessorBean accessor, GlobalBean global) //
			throws Exception {
		// The global parameter, not the global field, is used. When it is null, a fresh GlobalBean
		// is built with this instance's section and the action "collect". The same entity instance
		// is returned after TheTransportor.transport.
		if (entity == null) return null;
		if (global == null) {
			global = new GlobalBean();
			global.setFsSection(getSection());
			global.setFsAction("collect");
		}
		if (accessor != null) {
			global.obtain(accessor);
		}

		TheTransportor.transport(global, entity);

		return entity;
	}

	/**
	 * Each node matched by the XPath nodeName gives one entry, with keyNode and valueNode read
	 * relative to that node. The TreeMap sorts keys, and a repeated key keeps the last value. On
	 * any exception the stack trace is printed and whatever was collected so far is returned.
	 */
	public Map getMapProperties(String nodeName, String keyNode, String valueNode, boolean excludeEmptyKey) {

		Map result = new TreeMap();
		try {

			XMLProperties xml = getXMLProperties();

			List nodelist = xml.selectNodes(nodeName);
			if (nodelist != null) {
				int isz = nodelist.size();
				for (int i = 0; i < isz; i++) {
					Node node = (Node) nodelist.get(i);
					if (node != null) {
						String id = node.valueOf(keyNode);
						String value = node.valueOf(valueNode);
						if (value != null) {
							if (id != null) {
								// An empty key is kept only when excludeEmptyKey is false; all
								// such rows then share the "" key, so only the last one remains.
								if (!"".equals(id)) {
									result.put(id, value);
								} else {
									if (!excludeEmptyKey) {
										result.put(id, value);
									}
								}
							} else {
								if (!excludeEmptyKey) {
									result.put("", value);
								}
							}
						}
					}
				}
				return result;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	// //////////////////////////////////////////////////
	// common utility methods
	// //////////////////////////////////////////////////

	public Map getProperties(String nodeName) {
		try {

			XMLProperties xml = getXMLProperties();
			// Returns the child elements of the single node at nodeName as a map through
			// XMLProperties.getMapElements. Any failure, including a missing node, is printed and
			// turns into an empty TreeMap.
			return xml.getMapElements((Element) xml.selectSingleNode(nodeName), true);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return new TreeMap(); // empty map
	}

	/**
	 * Builds a five-character upper-case hex code: the last two hex digits of a random long
	 * followed by the last three of the current time in milliseconds.
	 */
	public String getRunning(String reftype, java.util.Date refdate) {
		String time = Long.toHexString(System.currentTimeMillis()).toUpperCase();// time-stamp
		time = time.substring(time.length() - 3);

		// random part
		String code = Long.toHexString(Math.abs(random.nextLong())).toUpperCase();
		code = code.substring(code.length() - 2);

		return code + time;
	}

	public String getSection() {
		return section;
	}

	public XMLProperties getXMLProperties() throws Exception {
		// A stream set with setXMLStream wins over the directory and file settings. The stream
		// is held in memory and rewound on each call, so it can be read again on the next call.
		if (getXMLStream() != null) {
			if (!(xmlStream instanceof java.io.ByteArrayInputStream)) {
				xmlStream = new java.io.ByteArrayInputStream(xmlStream.readAllBytes());
			}
			xmlStream.reset();
			return new XMLProperties(xmlStream);
		}
		XMLProperties result = null;

		// A directory gets a trailing separator if needed, so "/app/conf" with the default file
		// becomes "/app/conf/securities_config.xml". With no directory, XMLProperties.getInstance
		// looks up configfile by name.
		String path = getDirectory();
		if (path != null && path.length() > 0) {
			if (path.charAt(path.length() - 1) != File.separatorChar) {
				path += File.separator;
			}
			result = new XMLProperties(path + getConfigfile(), getEncoding());
		} else {
			result = XMLProperties.getInstance(getConfigfile(), getEncoding());
		}

		return result;
	}

	/**
	 * Treats the text before the first dot as the major number and the text after it as a
	 * two-digit minor number. "1.5" gives "1.06", and "1.99" rolls over to "2.00". Text with no
	 * dot, or with a dot first, gets ".01" appended, so "3" gives "3.01". Non-numeric parts throw
	 * NumberFormatException.
	 */
	public String increaseVersion(String version) throws Exception {
		if (version == null) return version;
		{
			int idx = version.indexOf(".");
			if (idx > 0) {
				String suffix = version.substring(idx + 1);
				String prefix = version.substring(0, idx);
				int is = Integer.parseInt(suffix);
				int ip = Integer.parseInt(prefix);
				is++;
				if (is > 99) {
					is = 0;
					ip++;
				}
				String istr = is + "";
				if (istr.length() < 2) istr = "0" + istr;
				return ip + "." + istr;
			}
		}
		return version + ".01";
	}

	/**
	 * A null condition, or an unknown one, always passes.
	 */
	public boolean isValidCondition(String condition, List source, List comparator) {
		if (condition != null) {
			// check for side of relation
			if (source == null || source.size() <= 0) {
				if (source == null && comparator != null && comparator.size() > 0) {
					return false;
				} else
					return true;
			} else if (comparator == null || comparator.size() <= 0) {
				return true;
			}

			Vector svector = new Vector();
			svector.addAll(source);
			Vector tvector = new Vector();
			tvector.addAll(comparator);
			// AND needs every comparator item in source. OR needs at least one shared item. For
			// example, source [A,B] and comparator [B,C] fail AND but pass OR. Copies into Vectors
			// keep retainAll from changing the caller's lists.
			if ("AND".equalsIgnoreCase(condition)) {
				return svector.containsAll(tvector);
			} else if ("OR".equalsIgnoreCase(condition)) {
				svector.retainAll(tvector);
				if (svector.size() > 0) return true;
				else return false;
			}
		}
		return true;
	}

	/**
	 * Both strings are split with BeanUtility.split and checked as lists. A null source with a
	 * non-null comparator fails, and any other null combination passes.
	 */
	public boolean isValidCondition(String condition, String source, String comparator) {
		if (condition != null) {
			if (source != null && comparator != null) {
				return isValidCondition(condition, BeanUtility.split(source), BeanUtility.split(comparator));
			} else if (source == null && comparator != null) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Same null rules as the String overload, and the arrays are wrapped as lists for the list
	 * check.
	 */
	public boolean isValidCondition(String condition, String source[], String comparator[]) {
		if (condition != null) {
			if (source != null && comparator != null) {
				return isValidCondition(condition, Arrays.asList(source), Arrays.asList(comparator));
			} else if (source == null && comparator != null) {
				return false;
			}
		}
		return true;
	}

	public void setConfigfile(String filename) {
		configfile = filename;
	}

	public void setDirectory(String directory) {
		this.directory = directory;
	}

	/**
	 * Points directory at WEB-INF/classes under the web application's real root path.
	 */
	public void setDirectoryFrom(javax.servlet.http.HttpServletRequest request) {
		if (request == null) return;
		setDirectoryFromFolder(request, File.separator + "WEB-INF" + File.separator + "classes" + File.separator);
	}

	public void setDirectoryFromFolder(javax.servlet.http.HttpServletRequest request, String folder) {
		if (request == null) return;
		String realpath = request.getSession().getServletContext().getRealPath("");
		realpath += folder;
		setDirectory(realpath);
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public void setGlobal(GlobalBean global) {
		this.global = global;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public void setXMLStream(InputStream stream) {
		this.xmlStream = stream;
	}

	/**
	 * The string is turned into bytes with the platform default charset. A null or empty string
	 * clears the stream, so getXMLProperties falls back to the directory or configfile settings.
	 */
	public void setXMLStream(String stream) {
		if (stream != null && stream.length() > 0) {
			this.xmlStream = new java.io.ByteArrayInputStream(stream.getBytes());
		} else {
			this.xmlStream = null;
		}
	}

}
