/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.bean.ctrl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/** Column metadata of one table, read from the connection's DatabaseMetaData. */
public class SchemaTable {
  private final Map<String, Map<String, Object>> meta = new HashMap<>();

  /** Loads the columns of the table (name lower-cased); a table with no columns throws. */
  public void read(Connection conn, String table) throws SQLException {
    meta.clear();
    try (ResultSet rs = conn.getMetaData().getColumns(conn.getCatalog(), null, table.toLowerCase(), "%")) {
      while (rs.next()) {
        Map<String, Object> m = new HashMap<>();
        m.put("TYPE_NAME", rs.getString("TYPE_NAME"));
        m.put("DATA_TYPE", rs.getInt("DATA_TYPE"));
        m.put("COLUMN_SIZE", rs.getInt("COLUMN_SIZE"));
        m.put("DECIMAL_DIGITS", rs.getInt("DECIMAL_DIGITS"));
        m.put("NULLABLE", rs.getInt("NULLABLE"));
        meta.put(rs.getString("COLUMN_NAME").toLowerCase(), m);
      }
    }
    if (meta.isEmpty()) throw new SQLException("Table " + table + " not found");
  }

  /** The metadata of the column (a map of TYPE_NAME, DATA_TYPE, ...), or null when absent. */
  public Object getMeta(String column) {
    return meta.get(column.toLowerCase());
  }
}
