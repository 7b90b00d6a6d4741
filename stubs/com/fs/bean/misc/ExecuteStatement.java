/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.bean.misc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/** An SQL statement with ?name placeholders, as built by the table beans (see KnSQL). */
public interface ExecuteStatement {
  void append(String text);
  void clear();
  /** Binds a value to every ?name of that name (null binds SQL NULL). */
  void setParameter(String name, Object value);
  /** Binds a value to the index-th bare ? (1-based). */
  void setParameter(int index, Object value);
  ResultSet executeQuery(Connection conn) throws SQLException;
  int executeUpdate(Connection conn) throws SQLException;
}
