package com.fs.dev.smart.store;

import com.fs.bean.misc.ConnectionAdapter;
import com.fs.bean.misc.DBConnection;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.GlobalVariable;
import com.fs.dev.smart.lib.LibraryUnity;
import com.fs.interfaces.RelatableInterface;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * This is core store utility unity. The utility will be implements by any module
 * need provide more inherit.
 *
 * @version $Revision$
 */
public class StoreUnity extends LibraryUnity {

    /** create new instance  */
    public StoreUnity() {
    }

    /** create new instance with parent object  */
    public StoreUnity(RelatableInterface aObject) {
        super(aObject);
    }

    /** Version */
    @Override
    public String fetchVersion() {
        return super.fetchVersion()
            + StoreUnity.class + "=$Revision$\n";
    }

    /** 
     * Get new connection with section name<br>
     * - use to fetch DB data<br>
     * - without connection pool
     *
     * @param aSectionName
     * @return database connection depend on specific section
     * @throws SQLException
     */
    public static Connection getNewConnection(String aSectionName) throws Exception {
        // Defaults to a direct connection that does not come from the pool.
        return getNewConnection(aSectionName, false);
    }

    /**
     * Get new connection with section name
     * - use to fetch DB data
     * - without connection pool
     *
     * @param aSectionName the section name of connection
     * @param aPooling database connection will taken from the connection pool , recommned for high connection call
     * @return database connection depend on specific section
     * @throws SQLException
     */
    public static Connection getNewConnection(String aSectionName, boolean aPooling) throws Exception {
        // standard pooling
        if (aPooling) {
            return DBConnection.getConnection(aSectionName);
        }

        // common / standard non-pooling

        String tUser = (String) GlobalVariable.getVariable(
            ((aSectionName != null && aSectionName.length() > 0) ? aSectionName + "_" : "")
            + "USER");
        String tPassword = (String) GlobalVariable.getVariable(
            ((aSectionName != null && aSectionName.length() > 0) ? aSectionName + "_" : "")
            + "PASSWORD");
        String tURL = (String) GlobalVariable.getVariable(
            ((aSectionName != null && aSectionName.length() > 0) ? aSectionName + "_" : "")
            + "URL");
        String tDriver = (String) GlobalVariable.getVariable(
            ((aSectionName != null && aSectionName.length() > 0) ? aSectionName + "_" : "")
            + "DRIVER");

        // Settings are checked in the order driver, user, password, URL. The first missing one
        // throws, naming the section.
        if (tDriver == null) {
            throw new SQLException("Driver name is not specified ("+aSectionName+")");
        }
        if (tUser == null) {
            throw new SQLException("User is not specified ("+aSectionName+")");
        }
        if (tPassword == null) {
            throw new SQLException("Password is not defined ("+aSectionName+")");
        }
        if (tURL == null) {
            throw new SQLException("URL is not specified ("+aSectionName+")");
        }

        // Loads the driver class before DriverManager is asked for the connection.
        Class.forName(tDriver);
        // The logged properties leave out the password.
        Properties p = new Properties();
        p.put("driver", tDriver);
        p.put("user", tUser);
        p.put("url", tURL);
        Trace.info(p);

        ConnectionAdapter c = new ConnectionAdapter(
            DriverManager.getConnection(tURL, tUser, tPassword), aSectionName,p);
        c.setRelease(false);

        return c;
    }
	
}
