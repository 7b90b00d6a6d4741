package com.fs.dev.smart.utils;

import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalVariable;
import com.fs.bean.util.XMLProperties;
import com.fs.dev.version.VersionAdapter;
import com.fs.dom.DOMReader;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import org.dom4j.Node;

/*
 * 	\brief	Provide useful static method of XML Utility
 */

public class FsXmlUtility extends VersionAdapter implements Serializable {
	private String version = "$Revision$";

	/**
	 * Resolved once when the class loads, so a later change to the PATH global never reaches
	 * xml_path; setXMLPath is the only way to move it.
	 */
	private static String fsep = System.getProperty("file.separator");

	private static String Gpath = (String) GlobalVariable.getVariable("PATH");
	private static String directory = null;

	/**
	 * Every file-reading method here joins this prefix with a bare file name, so it must end with
	 * a separator; setXMLPath replaces the whole prefix and adds none.
	 */
	private static String xml_path = Gpath + fsep + "xml" + fsep;

	private static String xml_file = "validate_config.xml";

	// cache of parsed files, keyed by file name plus depth
	private static HashMap hmap = new HashMap();

	public static BeanUtility butil = new BeanUtility();

	public FsXmlUtility() {
		super();
	}// end default constructor
	
	public FsXmlUtility(String path,String filename) {
		super();
		// directory and xml_file are static, so this constructor changes them for every caller and
		// every other instance, not just this object.
		this.directory = path;
		this.xml_file = filename;
	}


	/**
	 * Returns the version definition of this static object.
	 * 
	 * @return version description
	 */
	public String fetchVersion() {
		StringBuilder vers = new StringBuilder();
		vers.append(super.fetchVersion());
		vers.append(FsXmlUtility.class).append("=").append(version).append("\n");
		return vers.toString();
	}// end fetchVersion

	
	/**
	 * Only the two names tested here move directory and xml_file; any other name leaves both
	 * fields as they were.
	 */
	public void setFileDirectory(String filename) {
		if ("validate_config.xml".equals(filename)) {
			directory = Gpath + fsep + "xml"+File.separator;
			this.xml_file = filename;
		} else if ("SBAConfig.xml".equals(filename)) {
			directory = Gpath + fsep + "WEB-INF" + fsep + "classes"+File.separator;
			this.xml_file = filename;
		}
	}
	
	
	public String getDirectory() {
		return directory;
	}

	public void setDirectory(String path) {
		directory = path;
	}
	

    
    /**
     * With a directory set, the file is read from that directory and a trailing separator is added
     * if missing, so "/app/xml" becomes "/app/xml/validate_config.xml". With a null or empty
     * directory, XMLProperties.getInstance resolves the bare file name.
     */
    public XMLProperties getXMLProperties() throws Exception {
        XMLProperties result = null;
        String path = getDirectory();

        if (path != null && path.length() > 0) {
            if (path.charAt(path.length() - 1) != File.separatorChar) {
                path = path + File.separator; // add File.separatorChar
            }
            result = new XMLProperties(path + getXMLFilename());
        } else {
            result = XMLProperties.getInstance(getXMLFilename());
        }
        return result;
    }
    
    /**
     * Returns null when the path matches no node or when reading fails; the failure is only
     * printed, never thrown.
     */
    public String getSingleXMLProperties(String nodePathName) {
        String result = null;
        Trace.debug("******* nodePathName = "+nodePathName);

        try {
        	XMLProperties xml = getXMLProperties();
            Node node = xml.selectSingleNode(nodePathName);
            Trace.debug("="+node);

            if (node != null) {
                Trace.debug("="+node.getStringValue());
                result = node.getStringValue();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }
    
    
    
    /*
	 * \brief 	parse an XML string into a vector of elements
	 */
	public static Vector getXMLStreamVector(String strXML , int dept) {
		// Returns null for null or empty input, but an empty vector when parsing throws, so
		// callers must check for both.
		Vector xml_Vector = null;
		
		if (strXML == null || "".equals(strXML)) {
			return null;
		}
		
		xml_Vector = new Vector();
		
		try {
			DOMReader xml_Reader = new DOMReader();
			
			xml_Reader.setDepth(dept);
			
			xml_Vector = xml_Reader.loadXML(strXML);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return xml_Vector;
	}


	/*
	 * \brief 	get element by name from an XML string
	 */
	public static Hashtable getXMLStream(String att_Name ,String strXML , int dept) {

    	// Only the first element whose "name" matches case-insensitively is returned; an empty
    	// Hashtable means no match was found.
    	Vector xml_Vector = FsXmlUtility.getXMLStreamVector(strXML,dept); 
    	
		String xml_attName = "";
		
		Hashtable att_Hash = new Hashtable();
		
		if (xml_Vector != null && xml_Vector.size() > 0) {
			for (int i = 0; i < xml_Vector.size() ; i++) {
				if (((Hashtable)xml_Vector.elementAt(i)).get("name") != null) {
					xml_attName = ((Hashtable)xml_Vector.elementAt(i)).get("name").toString();
					if (xml_attName.equalsIgnoreCase(att_Name)) {
						att_Hash = (Hashtable)xml_Vector.elementAt(i);
						break;	
					}//end if 
				}
			}// end for
		}//end if	
		
		return att_Hash;
	}

	
	/*
	 * \brief 	get Group Name
	 */
	public static String getXMLGroup(String value ,String att_Name ,String strXML) {

    	// Despite the parameter name, strXML is used as a file name under xml_path, not as XML
    	// text.
    	Hashtable hash = FsXmlUtility.getXMLTag(att_Name,strXML);
        
    	String group = "";
        String ind = "";
    	String val = "";
    	StringTokenizer st;

    	// Keys and values are walked in step; this relies on both enumerations of the same
    	// unchanged Hashtable visiting entries in the same order.
    	Enumeration ekey = hash.keys();        
		Enumeration evalue = hash.elements();
		
    	while (ekey.hasMoreElements()) {
    		ind = (String)ekey.nextElement();
    		val = (String)evalue.nextElement();
    		// "row" and "name" are element attributes, not group lists, so they are skipped.
    		if (ind.equals("row") || ind.equals("name")) {
    			continue;
    		}	
    		                
    		// The value is split on commas. No break follows a match, so if several groups list
    		// the value, the one visited last wins, and Hashtable order decides which that is.
    		st = new StringTokenizer(val);
    		while(st.hasMoreTokens()) { 
    			if ( value.equals(st.nextToken(",")) ) {	
    				group = ind;		
    		           	
    			}//end if 		
    		}//end while        
        }//end while

		return group;
	}
    	

	/*
	 * \brief 	read the elements of an XML file under the XML path
	 */
	public static Vector openFile(String filename , int depth) {

		// On any read or parse failure this returns the empty vector or what loadXML gave so far;
		// the exception is only printed. The input stream is never closed here.
		Vector vect = new Vector();

		long t1 = System.currentTimeMillis();
		
		try {
			OutputStreamWriter outWriter = new OutputStreamWriter(System.out, "UTF-8");
			PrintWriter writer = new PrintWriter(outWriter, true);
			DOMReader xml_Reader = new DOMReader(writer);
			
			Trace.debug("  xml_path="+xml_path);
			Trace.debug("  filename="+filename);

			FileInputStream fin = new FileInputStream(xml_path + filename);
			DataInputStream din = new DataInputStream(new BufferedInputStream(fin));
			xml_Reader.setDepth(depth);
			vect = xml_Reader.loadXML(din);
		} catch (Exception e) {
			e.printStackTrace();
		}	
		
		long t2 = System.currentTimeMillis();
		
		Trace.debug(" *OpenFile : " + filename + " " + (t2-t1) + " ms.");
		
		return vect;
	}
	
	/*
	 * \brief set value of XML file
	 */
	public static void setXMLFilename(String newXmlfilename) {
		xml_file = newXmlfilename;
	}

  /*
   * \brief 	get XML value by tag name and depth
   */
	public static Hashtable getXMLTag(String att_Name ,String filename) {
		// A depth of 1 reads only the top level of elements.
		return FsXmlUtility.getXMLTag(att_Name , filename , 1);
	}

	/*
	 * \brief 	get XML value by tag name
	 */
	public static Hashtable getXMLTag(String att_Name ,String filename , int dept) {

    	Vector xml_Vector = FsXmlUtility.getXMLVector(filename,dept);
    	
		String xml_attName = "";
		
		Hashtable att_Hash = new Hashtable();
		
		if (xml_Vector != null && xml_Vector.size() > 0) {
			for (int i = 0; i < xml_Vector.size() ; i++) {
				if (((Hashtable)xml_Vector.elementAt(i)).get("name") != null) {
					xml_attName = ((Hashtable)xml_Vector.elementAt(i)).get("name").toString();
					if (xml_attName.equalsIgnoreCase(att_Name)) {
						att_Hash = (Hashtable)xml_Vector.elementAt(i);
						break;	
					}//end if 
				}
			}// end for
		}//end if	
		
		return att_Hash;
	}

	
	/*
	 * \brief 	get XML value by tag name  
	 */
	public static String getXMLValue(String indent1, String att_Name) {
		return getXMLValue(indent1, att_Name, xml_file);
	} // end getXMLValue
	/*
	* \brief 	get XML value by tag name and file name 
	*/
	public static String getXMLValue(String indent1, String att_Name, String filename) {
		FileInputStream file = null;
		try{
			// Only tags named att_Name in upper case are matched, while the "name" attribute is
			// compared case-insensitively. Returns "" both when nothing matches and when reading
			// fails.
			file = new FileInputStream(xml_path + filename);
			DOMReader dom = new DOMReader(1);
			Vector vec = dom.loadXML(file);
			vec = dom.getElementsByTagName(att_Name.toUpperCase(),1);
			int cnt = vec.size();
			
			Hashtable ht;
			String str,val;	
			
			for (int i=0;i<cnt;i++){
					ht = (Hashtable) vec.elementAt(i);
					str = (String) ht.get("name");
					if (str!=null && str.toUpperCase().equals(indent1.toUpperCase())) {
						val = (String) ht.get("value");

						return val;
					}
			}
		}catch(Exception ex){
			ex.printStackTrace();
		} finally {
			if (file != null) {
				try { file.close(); } catch (Exception ex) { ex.printStackTrace(); }
			}
		}
		return "";
	} // end getXMLValue

	/*
	 * \brief 	get XML value by depth
	 */
	public static Vector getXMLVector() {
		return getXMLVector(xml_file , 1);
	}

	/*
	 * \brief 	get XML value by file name and depth
	 */
	public static Vector getXMLVector(String filename ,int dept) {

		// Returns null for a null or empty file name, unlike the read-failure path, which returns
		// an empty vector.
		if (filename == null || "".equals(filename)) {
			return null;
		}
		
		Vector xml_Vector = new Vector();
		FileInputStream fin = null;
		
		try {
			        OutputStreamWriter outWriter = new OutputStreamWriter(System.out, "UTF-8");
					
			PrintWriter writer = new PrintWriter(outWriter, true);
				
			DOMReader xml_Reader = new DOMReader(writer);
			fin = new FileInputStream(xml_path + filename);
			DataInputStream din = new DataInputStream(new BufferedInputStream(fin));
			
			xml_Reader.setDepth(dept);
			
			xml_Vector = xml_Reader.loadXML(din);
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fin != null) {
				try { fin.close(); } catch (Exception e) { e.printStackTrace(); }
			}
		}
		
		return xml_Vector;
	}


	/*
	 * \brief 	set XML Path
	 */
	public static void setXMLPath(String newXmlPath) {
		xml_path = newXmlPath;
	}	// end setXMLPath


	public static String getTagByValue(String filename, String rowname, String value) {
		Hashtable row = FsXmlUtility.getElementByRow(filename,rowname);
		Trace.debug("row "+row);
		
		String ind  = "";
    	String dataset = "";
    	Enumeration ekey = row.keys();        
		Enumeration evalue = row.elements();
		
    	while (ekey.hasMoreElements()) {
    		ind = (String)ekey.nextElement();
    		dataset = (String)evalue.nextElement();

    		if (ind.equals("row") || ind.equals("name")) {
    			continue;
    		}
    	  	// Returns the first non-"row"/"name" key whose comma set holds value, in Hashtable
    	  	// order, or "" if none does.
    	  	if ( butil.isInset(value, dataset)) {
    	  		return ind;
    	  	}	
        }//end while
	    	return "";
	}
	
	public static String getTagByValue(String rowname, String value) {
		Hashtable row = FsXmlUtility.getElementByRow(getXMLFilename(),rowname);
		Trace.debug("row "+row);
		String ind  = "";
    	String dataset = "";
    	Enumeration ekey = row.keys();        
		Enumeration evalue = row.elements();
		
    	while (ekey.hasMoreElements()) {
    		ind = (String)ekey.nextElement();
    		dataset = (String)evalue.nextElement();

    		if (ind.equals("row") || ind.equals("name")) {
    			continue;
    		}
    	  	if ( butil.isInset(value, dataset)) {
    	  		return ind;
    	  	}	
        }//end while
	    	return "";
	}


	/*
	 * \brief 	get XML value by file name and row name
	 */
	public static Hashtable getElementByRow(String rowname) {
		return getElementByRow(getXMLFilename(), rowname, 1);
	}
	
	
	/*
	 * \brief 	get XML value by file name and row name
	 */
	public static Hashtable getElementByRow(String filename, String rowname) {
		return getElementByRow(filename, rowname, 1);
	}
	/*
	 * \brief 	get XML value by file name
	 */
	public static String getXMLFilename() {
		return xml_file;
	}

	/*
	 * \brief 	get XML path
	 */
	public static String getXMLPath() {
		return xml_path;
	}	// end getXMLPath
    
    /*
     * \brief 	get the element whose name matches the row name, using the cached file
     */
    public static Hashtable getElementByRow(String filename ,String rowname, int depth) {

		Hashtable hash = new Hashtable();
		Vector vect = new Vector();

		
		// The cache key joins the file name and the depth as text, so ("a.xml", 1) becomes
		// "a.xml1". A file name that ends in digits can share a key with another name and depth.
		// Entries are never evicted or refreshed, so later edits to a file are not seen.
		if (hmap != null && hmap.containsKey(filename+depth)) {
			vect = (Vector)hmap.get(filename+depth);
		} else {
			vect = openFile(filename , depth);
			// A failed read is cached too, so the same file and depth return the empty result from
			// then on. HashMap is not synchronized, so concurrent first reads can race.
			hmap.put(filename+depth,vect);
		}

		if (vect != null && vect.size() > 0) {
			for (int i = 0; i < vect.size(); i++) {
                if (((Hashtable)vect.elementAt(i)).get("name") != null) {
                    String attname = ((Hashtable)vect.elementAt(i)).get("name").toString();
                    // rowname must not be null, or this throws as soon as an element has a name.
                    if (rowname.equalsIgnoreCase(attname)) {
                        hash =  (Hashtable)vect.elementAt(i);
                        
                        break;	
                    }//end if 
                }//end if 
            }//end for : vect
        }//end if

    	return hash;
    }// end getElementByRow	
	
	

	/*
		 * \brief 	get XML value by tag name and value
		 */
		public static Hashtable getTagByValue1(String rowname, String value) {
			Hashtable row = FsXmlUtility.getElementByRow(getXMLFilename(),rowname);
			Trace.debug("row "+row);

			String ind  = "";
			String dataset = "";
			Hashtable hash = new Hashtable();
			Enumeration ekey = row.keys();        
			Enumeration evalue = row.elements();

			while (ekey.hasMoreElements()) {
				ind = (String)ekey.nextElement();
				dataset = (String)evalue.nextElement();

				if (ind.equals("row") || ind.equals("name")) {
					continue;
				}
				// Collects every matching key as both key and value, in effect a set; an empty
				// result means no match.
				if ( butil.isInset(value, dataset)) {
					hash.put(ind , ind);
				}	
			}//end while
			return hash;
		}
		


		/*
			 * \brief 	get XML value by tag name and value
			 */
		public static boolean getTagByValue2(String rowname, String value) {
				Hashtable row = FsXmlUtility.getElementByRow(getXMLFilename(),rowname);
				Trace.debug("row "+row);
				String ind  = "";
				String dataset = "";
				Enumeration ekey = row.keys();        
				Enumeration evalue = row.elements();

				while (ekey.hasMoreElements()) {
					ind = (String)ekey.nextElement();
					dataset = (String)evalue.nextElement();

					if (ind.equals("row") || ind.equals("name")) {
						continue;
					}
					if ( butil.isInset(value, dataset)) {
						return true;
					}	
				}//end while
					return false;
		}
}// end class FsXmlUtility
