package com.fs.dev.smart.utils;

import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalVariable;
import com.fs.dom.DOMReader;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Read row data from XML configuration files. Parsed files are cached
 * by file name and depth.
 */
public class ReadXMLConfig {
  /**
   * These are read once when the class loads, so a PATH set later is not seen unless setXMLPath is
   * called; a missing PATH gives "null/xml/".
   */
  static String path = (String)GlobalVariable.getVariable("PATH");
  static String separator =  System.getProperty("file.separator");
  private static String xmlpath        = path+separator+"xml"+separator;
  private static String xmlfile        = "SFConst.xml";
  /**
   * Parsed results are cached by file name joined with depth; a file is parsed once and later
   * edits to it are not seen.
   */
  private static HashMap hmap = new HashMap();
  public ReadXMLConfig() {
  }

  public ReadXMLConfig(String newXmlfile) {
    // Assigns the shared static file name, so creating any instance with a name changes the
    // default for every caller.
    xmlfile = newXmlfile;
  }

  /** Get a Hashtable row data from the default XML file.
   * @param rowname name of Element to be fetched
   * @return Hashtable row data of Element
   */
  public static Hashtable getElementByRow(String rowname) {
      return getElementByRow(getXMLFilename(), rowname, 1);
  }

  /** Get a Hashtable row data from a XML file.
   * @param filename name of XML file
   * @param rowname name of Element to be fetched
   * @return Hashtable row data of Element
   */
  public static Hashtable getElementByRow(String filename, String rowname) {
      return getElementByRow(filename, rowname, 1);
  }

  /** Get a Hashtable row data from a XML file.
   * @param filename name of XML file
   * @param rowname name of Element to be fetched
   * @param depth the level of nesting Element to be fetched (1=TOP)
   * @return Hashtable row data of Element
   */
  public static Hashtable getElementByRow(String filename, String rowname, int depth) {
      Hashtable hash     = new Hashtable();
      Vector    vect     = new Vector();
       // The key is a plain join, so file "a1" at depth 2 and file "a" at depth 12 both map to
       // "a12".
       if( hmap != null && hmap.containsKey( filename + depth)){
          vect =  (Vector)hmap.get( filename + depth );
       }else{
          vect = openFile(filename, depth);
          // An empty vector from a failed parse is cached too, so a bad or missing file is not
          // retried.
          hmap.put( filename + depth , vect );
       }
       if (vect != null && vect.size() > 0) {
          for (int i = 0; i < vect.size(); i++) {
             if (((Hashtable) vect.elementAt(i)).get("name") != null) {
                 String attname = ((Hashtable) (vect.elementAt(i))).get("name").toString();
                 // The first row whose "name" matches case-insensitively wins; with no match an
                 // empty table is returned, never null.
                 if (rowname.equalsIgnoreCase(attname)) {
                     hash = (Hashtable) (vect.elementAt(i));
                     break;
                 }
             }
          }
       }
       return hash;
   }
  /** Get Tag Description by the default XML file.
   * @param rowname name of Element to be fetched
   * @param tagname name of Element Tag to be fetched
   * @return named Tag description of Element
   */

  public static String getElementByTag(String rowname, String tagname) {
    return getElementByTag(getXMLFilename(), rowname, tagname);
  }

  /** Get Tag Description by a XML file.
   * @param filename name of XML file
   * @param rowname name of Element to be fetched
   * @param tagname name of Element Tag to be fetched
   * @return value of named Tag in Element
   */
  public static String getElementByTag(String filename, String rowname, String tagname) {
      String desc="";
      Hashtable row=getElementByRow(filename,rowname);
      // A missing tag gives null to nativeToUnicode, so the result for an absent tag depends on
      // that call.
      desc = BeanUtility.nativeToUnicode((String)row.get(tagname));
      return desc;
  }

  public static String getElementByTag(
      String filename, String rowname, String nodename, String tagname) {

      // Depth 2 is read so the row holds its child nodes as a vector under "node"; the first node
      // whose "type" equals nodename is used.
      Hashtable h_row = getElementByRow(filename, rowname, 2);
      Vector vect = (Vector) h_row.get("node");

      for (int i = 0; vect != null && i < vect.size(); i++){

        Hashtable h_node = (Hashtable) vect.elementAt(i);

        if (h_node.get("type").equals(nodename)){
           return (String) h_node.get(tagname);
        }

      }

      return null;
  }

  public static Hashtable getGroupElementByTag(
          String filename, String rowname, String nodename) {
      Hashtable h_row = getElementByRow(filename, rowname, 2);
      Trace.debug(h_row);
      Vector vect = (Vector) h_row.get("node");

      for (int i = 0; vect != null && i < vect.size(); i++) {

        Hashtable h_node = (Hashtable) vect.elementAt(i);

        if (h_node.get("type").equals(nodename)) {
           return h_node;
        }
      }

      return null;
  }

  public static boolean inset(String val , String str){
    if( val == null ) return false;
    if( str == null ) return false;

    // Matching is exact and case-sensitive against each comma-separated item; "a, b" holds "a" and
    // " b", so "b" is not found.
    String[] set = str.split(",");
    for( int i=0; i < set.length;i++){
      if (set[i].equals(val)) {
         return true;
      }
    }
    return false;
  }

  public static String getTagByValue(String filename, String rowname, String value) {
      Hashtable row=getElementByRow(filename,rowname);
      Trace.debug("row "+row);
      // Keys and values are walked in step, which relies on both enumerations of the same table
      // visiting entries in the same order.
      Enumeration ekey = row.keys();
      Enumeration evalue = row.elements();
      while(ekey.hasMoreElements()){
         String ind = (String)ekey.nextElement();
         String dataset = (String)evalue.nextElement();
         // The "row" and "name" entries are skipped so that only data tags are tested for the
         // value.
         if (ind.equals("row") || ind.equals("name")) {}
         else {
               if( inset( value, dataset )){
                    return ind;
               }
         }
      }

      // With no tag holding the value, an empty string is returned rather than null.
      return "";
  }

  public static String getTagByValue( String rowname, String value) {
      Hashtable row=getElementByRow( getXMLFilename(), rowname);
      Trace.debug("row "+row);
      Enumeration ekey = row.keys();
      Enumeration evalue = row.elements();
      while(ekey.hasMoreElements()){
         String ind = (String)ekey.nextElement();
         String dataset = (String)evalue.nextElement();
         if (ind.equals("row") || ind.equals("name")) {}
         else {
               if( inset( value, dataset )){
                    return ind;
               }
         }
      }

      return "";
  }

  public static Hashtable getTagByValue1(String rowname, String value) {
      Hashtable row=getElementByRow( getXMLFilename(), rowname);
      Trace.debug("row "+row);
      Hashtable hash = new Hashtable();
      Enumeration ekey = row.keys();
      Enumeration evalue = row.elements();
      while(ekey.hasMoreElements()){
         String ind = (String)ekey.nextElement();
         String dataset = (String)evalue.nextElement();
         if (ind.equals("row") || ind.equals("name")) {}
         else {
               if( inset( value, dataset )){
                    hash.put(ind,ind);
               }
         }
      }

      return hash;
  }
  public static boolean getTagByValue2(String rowname, String value) {
      Hashtable row=getElementByRow( getXMLFilename(), rowname);
      Trace.debug("row "+row);
      Enumeration ekey = row.keys();
      Enumeration evalue = row.elements();
      while(ekey.hasMoreElements()){
         String ind = (String)ekey.nextElement();
         String dataset = (String)evalue.nextElement();
         if (ind.equals("row") || ind.equals("name")) {}
         else {
               if( inset( value, dataset )){
                    return true;
               }
         }
      }

      return false;
  }

  /** Return Filename of XML to be fetched
   * @return XML file name
   */
  public static String getXMLFilename() {
    return xmlfile;
  }

  /** Return Path of XML to be fetched
   * @return XML path
   */
  public static String getXMLPath() {
    return xmlpath;
  }

  public static void main(String[] args) {
    Trace.debug("user.home   "+System.getProperty("user.home"));
    Trace.debug("userDir   "+System.getProperty("user.dir"));
    new ReadXMLConfig();
    Trace.debug("----"+getElementByTag("KYCmsg.xml","msg100","tmsg"));
  }

  public static Vector openFile(String filename,int depth){
      Vector    vect = new Vector();
      long t1= System.currentTimeMillis();
      try{
        //---Fetch data into XML
        OutputStreamWriter outWriter = null;
        outWriter = new OutputStreamWriter( System.out, "UTF-8");
        DOMReader xml_Reader = new DOMReader(new PrintWriter(outWriter, true));

        // The path is prefixed directly with no separator check, so getXMLPath must end with a
        // separator.
        FileInputStream fin = new FileInputStream(getXMLPath()+filename);
        DataInputStream din = new DataInputStream(new BufferedInputStream(fin));
        xml_Reader.setDepth(depth);
        vect = xml_Reader.loadXML(din);

      } catch (Exception e) {e.printStackTrace();}
       long t2= System.currentTimeMillis();
       Trace.debug(" *OpenFile : "+filename+" "+(t2-t1)+" ms.");
       return vect;
  }


  /** Set Filename of XML to be fetched
   * @param newXmlfilename New name of XML file
   */
  public static void setXMLFilename(String newXmlfilename) {
    xmlfile = newXmlfilename;
  }

  /** Set Path of XML to be fetched
   * @param newXmlPath Path of XML file
   */
  public static void setXMLPath(String newXmlPath) {
    xmlpath = newXmlPath;
  }

}
