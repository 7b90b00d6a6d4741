/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.bean.misc;

import com.fs.bean.util.GlobalVariable;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Connections by section name, from the GlobalVariable keys <SECTION>_DRIVER/_URL/_USER/_PASSWORD
 * (plain DRIVER/URL/USER/PASSWORD when the section is empty). No pool: each call opens a
 * connection and release closes it.
 */
public class DBConnection {

  public static Connection getConnection(String section) throws Exception {
    String prefix = (section != null && section.length() > 0) ? section + "_" : "";
    String driver = (String) GlobalVariable.getVariable(prefix + "DRIVER");
    String user = (String) GlobalVariable.getVariable(prefix + "USER");
    String password = (String) GlobalVariable.getVariable(prefix + "PASSWORD");
    String url = (String) GlobalVariable.getVariable(prefix + "URL");
    if (driver == null) throw new SQLException("Driver name is not specified (" + section + ")");
    if (user == null) throw new SQLException("User is not specified (" + section + ")");
    if (password == null) throw new SQLException("Password is not defined (" + section + ")");
    if (url == null) throw new SQLException("URL is not specified (" + section + ")");
    Class.forName(driver);
    Properties p = new Properties();
    p.put("driver", driver);
    p.put("user", user);
    p.put("url", url);
    p.put("section", (section == null) ? "" : section);
    return new ConnectionAdapter(DriverManager.getConnection(url, user, password), section, p);
  }

  public static void release(Connection conn, String section) throws SQLException {
    if (conn != null) conn.close();
  }
}
