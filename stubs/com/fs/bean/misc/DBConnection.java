/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.bean.misc;

import com.fs.dev.smart.utils.LibraryUnity;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Connections by section name, from the GlobalVariable keys <SECTION>_DRIVER/_URL/_USER/_PASSWORD
 * (plain DRIVER/URL/USER/PASSWORD when the section is empty), opened by the project's own
 * LibraryUnity.getNewConnection. No pool: each call opens a connection and release closes it.
 */
public class DBConnection {

  public static Connection getConnection(String section) throws Exception {
    return LibraryUnity.getNewConnection(section);
  }

  public static void release(Connection conn, String section) throws SQLException {
    if (conn != null) conn.close();
  }
}
