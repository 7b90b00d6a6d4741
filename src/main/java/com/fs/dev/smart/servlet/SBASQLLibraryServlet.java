package com.fs.dev.smart.servlet;

import com.fs.bean.misc.DBConnection;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.GlobalBean;
import com.fs.bean.util.JSONUtility;
import com.fs.bean.util.XMLUtility;
import com.fs.interfaces.VersionInterface;

import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This is servlet will called from javascript ( jsonp / json / xml ).<br>
 * The servlet will direclty call class in SBASQLLibrary.<br>
 * -- param: methodname = call method in  SBASQLLibrary<br>
 *			 param = param that will using in method<br>
 * -- result: datatype = type of result (jsonp / json / xml) 
 * 	
 * @version $Revision: 1.0 $ 
 **/
public class SBASQLLibraryServlet extends HttpServlet implements VersionInterface {
	/** Version */
	public String version = "$Revision: 1.0 $";
	
	/**
	 * get Version
	 * 
	 * @return version 
	 */
	@Override
	public String fetchVersion() {
		return version;
	}
	
	private static Connection getConnectionForQuery(String dbsection) throws Exception {
		return DBConnection.getConnection(dbsection);
	}
	
	/**
	 * Release connection
	 * 
	 * @param conn database connection the connection will released
	 */
	private static void releaseConnection(Connection conn, String dbsection) {
		try {
			DBConnection.release(conn,dbsection);
		} catch(Exception ex) {
			Trace.info("ERROR : releaseConnection " + ex.toString());
		}
	}
	
    @Override
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		String datatype = request.getParameter("datatype"); // result format : json / jsonp / xml
		// Null when no method name is given or the library call failed.
		Map resultMap = getResultFromSBASQLLibrary(request);
		Trace.debug("\n\n+++++ resultMap = " + resultMap);
		
		response.setCharacterEncoding("UTF-8"); // before getWriter: the answers declare UTF-8
		PrintWriter out = response.getWriter();
		if("jsonp".equalsIgnoreCase(datatype)) {
			response.setContentType("application/x-javascript; charset=utf-8");
			out.println(JSONUtility.parseJSON(resultMap, "objresult", true));
		} else if("xml".equalsIgnoreCase(datatype)) {
			out.println("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
			Vector vec = new Vector();
			// Maps keyed "0", "1", ... are read as one row per key, in index order up to size().
			// The keys must therefore run from 0 without gaps, or the missing indexes add null
			// rows.
			if(resultMap != null && resultMap.containsKey("0")) {
				for(int i = 0; i < resultMap.size(); i++) {
					vec.addElement(resultMap.get(String.valueOf(i)));
				}
			} else if(resultMap != null) {
				vec.addElement(resultMap); // named keys ("result", "s_cashbalance", ...) make one row
			}
			out.println(XMLUtility.parseXML("root", "row", vec));
			return;
		} else {
			response.setContentType("application/json; charset=UTF-8");
			out.println(JSONUtility.parseJSON(resultMap, "objresult", true));
		}
	}
	
	@Override
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException	{
		// POST takes the same path as GET, so the parameters may come from either the query string
		// or the form body.
		doGet(request, response);
	}

	/** 
	 * Invoke the requested SBASQLLibrary method with the comma separated
	 * params and a connection of the requested db section; a method taking
	 * (Vector, Connection, Connection) gets a second (centre) connection of
	 * section REFERENCE, as CompareDataLibrary reads the centre (flag 1) there.
	 * 
	 * @return result of the method, or null when no method is given or the call fails
	 */
	public Map getResultFromSBASQLLibrary(HttpServletRequest request) {
		Trace.info("=== getResultFromSBASQLLibrary ===");
		
		Map resultMap = null;
		Connection centerConnection = null;
		Connection connection = null;
		
		String methodname = (request.getParameter("methodname")!=null ? request.getParameter("methodname") : "");
		// When no section is given, the main connection is taken from section SBAV.
		String DBsection = (request.getParameter("dbsection")!=null ? request.getParameter("dbsection") : "SBAV");
		
		Trace.debug("call : methodname = " + methodname);
		Trace.debug("use  : dbsection  = " + DBsection);
		
		// No connection is taken when there is no method name.
		if (methodname.equals("")) {
			return resultMap;
		}
		
		String param = request.getParameter("param");
		Vector varg = new Vector();
		// An empty param still passes one argument, an empty Vector. Otherwise each comma token
		// becomes a String argument, so "a,b" gives ["a","b"]; String.split drops trailing empty
		// tokens, so "a,," gives ["a"].
		if(param == null || param.trim().equals("")) {
			varg.addElement(new Vector());
		} else {
			String[] token = param.split(",");
			for(int i = 0 ; i < token.length ; i++) {	    
			    varg.addElement(token[i]);
			}
		}

		Class[] paramtype = new Class[]{Vector.class, Connection.class};
			
		try {
			// The connection is taken inside the try so the finally block releases it even when
			// the class or method lookup fails.
			connection = getConnectionForQuery(DBsection);
			Class sbasqllib = Class.forName("com.fs.dev.smart.lib.SBASQLLibrary");
			Object obj = sbasqllib.getConstructor(GlobalBean.class).newInstance(new GlobalBean());
			
			try {
				Method met = obj.getClass().getMethod(methodname ,paramtype);
				resultMap = (Map) met.invoke(obj, varg, connection );	
			} catch (NoSuchMethodException nex) {
				// Fallback used only when no (Vector, Connection) method exists. The REFERENCE
				// connection is opened only for this three-argument form.
				Method met = obj.getClass().getMethod(methodname, Vector.class, Connection.class, Connection.class);
				centerConnection = getConnectionForQuery("REFERENCE");
				resultMap = (Map) met.invoke(obj, varg, connection, centerConnection);
			}
		} 
		catch (Exception ex) {
			ex.printStackTrace();
			Trace.info("getResultFromSBASQLLibrary ERROR : " + ex.toString());
		}
		finally {
			// Both releases run even when a connection is still null. releaseConnection logs its
			// own errors, so a failure in the first does not skip the second.
			releaseConnection(connection,DBsection);
			releaseConnection(centerConnection,"REFERENCE");
		}
		return resultMap;
	}
    

}
