/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.bean;

import com.fs.bean.misc.KnSQL;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * A request for rows sent through TheTransportor: a table and the columns to read. The rows come
 * back as EntityBean elements, each holding column label to value.
 */
public class EntityBean implements Serializable {
  private String table;
  private final List<String> schema = new ArrayList<>();
  private final Map<String, Object> datas = new LinkedHashMap<>();
  private final Vector<EntityBean> rows = new Vector<>();

  public void setTable(String table) { this.table = table; }
  public void addSchema(String column, int sqlType) { schema.add(column); }

  public String getString(String name) {
    Object v = datas.get(name);
    return v == null ? null : v.toString();
  }

  public Map datas() { return datas; }
  public Enumeration elements() { return rows.elements(); }

  /** Reads the declared columns of the table (all when none is declared) into the elements. */
  public int collect(Connection conn) throws Exception {
    KnSQL sql = new KnSQL();
    sql.append("select " + (schema.isEmpty() ? "*" : String.join(",", schema)) + " from " + table.toLowerCase());
    return collect(conn, sql);
  }

  protected int collect(Connection conn, KnSQL sql) throws Exception {
    rows.clear();
    try (ResultSet rs = sql.executeQuery(conn)) {
      ResultSetMetaData md = rs.getMetaData();
      while (rs.next()) {
        EntityBean row = new EntityBean();
        for (int i = 1; i <= md.getColumnCount(); i++) row.datas.put(md.getColumnLabel(i).toLowerCase(), rs.getObject(i));
        rows.add(row);
      }
    }
    return rows.size();
  }

  public String toString() { return datas.isEmpty() ? getClass().getName() + " rows=" + rows.size() : datas.toString(); }
}
