/*
 * Helper base class built on VersionAdapter that gives its subclasses database connections,
 * logging, a prepared GlobalBean and a SmartUtilities set up for the xml directory. A connection
 * comes either from the DBConnection pool or straight from DriverManager, using settings read from
 * GlobalVariable under section-prefixed keys. The only instance state is an optional GlobalBean
 * passed to setGlobalBean. getGlobal wraps that bean into each new bean it builds, and getBranch
 * and getUser read from it.
 */
package com.fs.dev.smart.utils;

import com.fs.bean.AbandonException;
import com.fs.bean.misc.ConnectionAdapter;
import com.fs.bean.misc.DBConnection;
import com.fs.bean.util.GlobalBean;
import com.fs.bean.util.GlobalVariable;
import com.fs.dev.version.VersionAdapter;
import com.fs.interfaces.RelatableInterface;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Centralized several useful library but for this project only.
 * Not for general purpose use!
 */
public class LibraryUnity extends VersionAdapter {
    public final static int THAI = 1;
    public final static int ENGLISH = 2;

    /**
     * Bean supplied through setGlobalBean. It stays null until then, and while it is null
     * getBranch and getUser return null and getGlobal wraps nothing.
     */
    private GlobalBean global = null;

    public LibraryUnity() {
      super();
    }

    public LibraryUnity(RelatableInterface relatable) {
      super(relatable);
    }

    /**
     * Use to get a logger.
     */
    protected static Logger getLogger(String name) {
      return LoggerFactory.getLogger(name);
    }

    /**
     * Return currently user's name
     */
    public static String getCurrentUser() {
       return System.getProperty("user.name");
    }

    public static Connection getNewConnection(String section) throws Exception {
        return getNewConnection(section, false);
    }

    /**
     * With poolconn true the connection comes from DBConnection for the section. Otherwise it is
     * opened through DriverManager from settings held in GlobalVariable.
     */
    public static Connection getNewConnection(String section, boolean poolconn)
            throws Exception {

        if (poolconn) {
            return DBConnection.getConnection(section);
        } else {

            // The section and an underscore are prefixed only when the section is non-empty:
            // section "ORA" gives "ORA_USER", while null or "" gives plain "USER".
            final String userkey = (((section != null && section.length() > 0)? (section + "_"): "") + "USER");
            final String pwkey = (((section != null && section.length() > 0)? (section + "_"): "") + "PASSWORD");
            final String urlkey = (((section != null && section.length() > 0)? (section + "_"): "") + "URL");
            final String driverkey = (((section != null && section.length() > 0)? (section + "_"): "") + "DRIVER");

            String user = (String) GlobalVariable.getVariable(userkey);
            String password = (String) GlobalVariable.getVariable(pwkey);
            String url = (String) GlobalVariable.getVariable(urlkey);
            String driver = (String) GlobalVariable.getVariable(driverkey);

            // Settings are checked in the order driver, user, password, URL, and the first missing
            // one raises an SQLException naming the section.
            if (driver == null) {
               throw new SQLException("Driver name is not specified (" + section + ")");
            }

            if (user == null) {
               throw new SQLException("User is not specified (" + section + ")");
            }

            if (password == null) {
               throw new SQLException("Password is not defined (" + section + ")");
            }

            if (url == null) {
               throw new SQLException("URL is not specified (" + section + ")");
            }

            // Loads the driver class by name so DriverManager can use it; an unknown name throws
            // ClassNotFoundException out of this method.
            Class.forName(driver);

            // The password is not among these descriptive properties, and a null section is stored
            // as an empty string.
            Properties p = new Properties();

            p.put("driver", driver);
            p.put("user", user);
            p.put("url", url);
            p.put("section", (section == null) ? "": section);

            ConnectionAdapter adapter = new ConnectionAdapter( DriverManager.getConnection(url, user, password), section, p);
            adapter.setRelease(false);

            return adapter;
        }
    }

    /**
     * Use to show message. In current version, it use println to print a message
     */
    public static void showMessage(String msg) {
        System.out.println(msg);
    }

    /**
     * Use to close a ResultSet
     */
    protected void close(ResultSet rs) {
      // Closes the owning Statement first, then the ResultSet in finally so it is closed even when
      // fetching or closing the statement fails; every error is swallowed.
      if (rs != null) {
          try {
              final Statement stm = rs.getStatement();
              if (stm != null) stm.close();
          } catch (Throwable e) {
          } finally {
              try { rs.close(); } catch (Throwable e) {}
          }
      }
    }

    /**
     * Return a name of class without package
     */
    protected String getClassName() {
        String filename = getClass().getName();
        int idx = filename.lastIndexOf(".");
        // The test idx > 0 strips the package: "com.fs.Foo" gives "Foo". A class with no dot in
        // its name is returned unchanged.
        if (idx > 0) {
            filename = filename.substring(idx + 1);
        }
        return filename;
    }

    /**
     * Return a GlobalBean with section, program (current class name) and
     * current user set. If a bean was given by setGlobalBean, it is wrapped.
     */
    protected GlobalBean getGlobal() {
        // A new bean is built on every call, so changes made to it are not kept. Its section is
        // always "SBA" and its user comes from the user.name system property.
        final GlobalBean fsGlobalBean = new GlobalBean(this);

        fsGlobalBean.setFsSection("SBA");
        fsGlobalBean.setFsProg(getClassName());
        fsGlobalBean.setFsVar("fsUser", getCurrentUser());

        if (global != null) fsGlobalBean.wrap(global);

        return fsGlobalBean;
    }

    /**
     * The logger is named after the relatable object when one is set, else after getName(), else
     * after the fully qualified class name.
     */
    protected Logger getLogger() {
        return getLogger(
                getRelatable() == null
                ? (getName() == null? ((Object)this).getClass().getName(): getName())
                : getRelatable());
    }

    protected SmartUtilities getSmartUtilities() {
        final SmartUtilities smutil = new SmartUtilities();
        smutil.setConfigfile("cashconfig.xml");

        // A separator is added only when PATH lacks a trailing one, so "/app" and "/app/" both
        // give "/app/xml". Without PATH no directory is set.
        String path = (String) GlobalVariable.getVariable("PATH");
        if (path != null) {
            if(path.charAt(path.length()-1)!=File.separatorChar){
               path += File.separator;
            }
            smutil.setDirectory(path+"xml");
        }

        return smutil;
    }

    /**
     * Always throws, carrying the short class name and code -8000, so a call never returns
     * normally.
     */
    public void abort() throws AbandonException {
      throw new AbandonException(getClassName() + " abort", -8000);
    }

    public void dumpLog(boolean logging, String msg) {
        dumpLog(logging, "", msg);
    }

    /** Dump log
     *
     * @param logging 	true to record log
     * @param type 	info , warning , debug , error
     * @param msg 	Message text
     */
    public void dumpLog(boolean logging, String type, String msg) {
        // The type is matched case-insensitively, and an empty or unknown type logs at info. With
        // logging false nothing is written, whatever the type.
        if ("error".equalsIgnoreCase(type)) {
            if (logging) {
                getLogger().error(msg);
            }
        } else if ("warning".equalsIgnoreCase(type)) {
            if (logging) {
                getLogger().warn(msg);
            }
        } else if ("debug".equalsIgnoreCase(type)) {
            if (logging) {
                getLogger().debug(msg);
            }
        } else {
            if (logging) {
                getLogger().info(msg);
            }
        }
    }

    /**
     * Logs msg at info level with logging enabled.
     */
    public void dumpLog(String msg) {
        dumpLog("", msg);
    }

    public void dumpLog(String type, String msg) {
        dumpLog(true, type, msg);
    }

    /**
     * Appends this class's revision line after the superclass's version text.
     */
    public String fetchVersion() {
        String s = "";
        s += super.fetchVersion();
        s += LibraryUnity.class + "=$Revision$\n";

        return s;
    }

    public String getBranch() {
      return global == null ? null : global.getFsBranch();
    }

    public String getUser() {
      return global == null ? null : global.getFsUser();
    }

    public void setGlobalBean(GlobalBean bean) {
      this.global = bean;
    }
}
