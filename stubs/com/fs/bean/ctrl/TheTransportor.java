/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.bean.ctrl;

import com.fs.bean.EntityBean;
import com.fs.bean.misc.DBConnection;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.GlobalBean;

import java.sql.Connection;

/**
 * Runs an EntityBean request on the database of the global bean's section (DBConnection); the
 * action "collect" (the only one used) fills the bean's rows.
 */
public class TheTransportor {
  public static void transport(GlobalBean global, EntityBean entity) throws Exception {
    String section = global.getFsSection();
    String action = global.getFsAction();
    if (action != null && !"collect".equalsIgnoreCase(action)) throw new IllegalArgumentException("Unsupported action " + action);
    Connection conn = DBConnection.getConnection(section);
    try {
      int rows = entity.collect(conn);
      Trace.debug("transport " + section + " " + action + ": " + rows + " rows");
    } finally {
      DBConnection.release(conn, section);
    }
  }
}
