/*
 * Extends LibraryUnity with static helpers that open database connections configured through
 * GlobalVariable. A connection either comes pooled from DBConnection, or is built directly through
 * JDBC from section-prefixed settings and wrapped in a ConnectionAdapter.
 */
package com.fs.dev.smart.arap;

import com.fs.bean.misc.ConnectionAdapter;
import com.fs.bean.misc.DBConnection;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.GlobalVariable;
import com.fs.dev.smart.lib.LibraryUnity;
import com.fs.interfaces.RelatableInterface;

import java.sql.DriverManager;
import java.sql.SQLException;

public class ArapUnity extends LibraryUnity {

	public ArapUnity() { }
	public ArapUnity(RelatableInterface parent) {
		super(parent);
	}
	
    public String fetchVersion() {
        return super.fetchVersion() + ArapUnity.class+"=$Revision$\n";
    }

	/**
	 * Defaults to a direct, non-pooled connection for the section.
	 */
	public static java.sql.Connection getNewConnection(String section) throws Exception {
		return getNewConnection(section, false);
	}
	public static java.sql.Connection getNewConnection(String section, boolean pool) throws Exception  {	
		if(pool) return DBConnection.getConnection(section);
		// Keys are the section plus an underscore before USER, PASSWORD, URL and DRIVER. For
		// example, section ACC reads ACC_USER, while a null or empty section reads plain USER.
		String user = (String) GlobalVariable.getVariable(((section != null && section.length() > 0) ? section + "_" : "") +"USER");
		String password = (String) GlobalVariable.getVariable(((section != null && section.length() > 0) ? section + "_" : "") +"PASSWORD");
		String url = (String) GlobalVariable.getVariable(((section != null && section.length() > 0) ? section + "_" : "") + "URL");
		String driver = (String) GlobalVariable.getVariable(((section != null && section.length() > 0) ? section + "_" : "") + "DRIVER");

		// Checked in the order driver, user, password, URL; the first missing one raises an
		// SQLException naming the section.
		if(driver == null) throw new SQLException("Driver name is not specified ("+section+")");
		if(user == null) throw new SQLException("User is not specified ("+section+")");
		if(password == null) throw new SQLException("Password is not defined ("+section+")");
		if(url == null) throw new SQLException("URL is not specified ("+section+")");
		
		Class.forName(driver);
		// The password is left out of these properties, which Trace.info logs below.
		java.util.Properties props = new java.util.Properties();
		props.put("driver", driver);
		props.put("user", user);
		props.put("url", url);
		
		Trace.info(props);
		ConnectionAdapter adapter = new ConnectionAdapter(DriverManager.getConnection(url, user, password), section, props);
		// Applied only on the direct path; pooled connections are returned as DBConnection
		// supplies them.
		adapter.setRelease(false);
		return adapter ;
	}
}
