/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.bean;

import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.ResultSetAdapter;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.Enumeration;
import java.util.Map;

/** An EntityData that runs its own KnSQL: retrieve (first row), collect (a child per row), execute. */
public class ExecuteData extends EntityData {
  private KnSQL knsql;

  public KnSQL getKnSQL() {
    if (knsql == null) knsql = new KnSQL();
    return knsql;
  }

  public void setKnSQL(KnSQL knsql) { this.knsql = knsql; }

  /** Loads the first row into this record; returns 1, or 0 when there is no row. */
  public int retrieve(Connection conn) throws Exception {
    return retrieveRow(getKnSQL().executeQuery(conn));
  }

  /** Loads the first row of rs into this record, then closes rs; returns 1, or 0 when there is none. */
  protected int retrieveRow(ResultSet rs) throws Exception {
    try {
      if (!rs.next()) return 0;
      fetchResult(rs);
      return 1;
    } finally {
      close(rs);
    }
  }

  /** Replaces the children with one new record of this class per row; returns the row count. */
  public int collect(Connection conn) throws Exception {
    return collectRows(getKnSQL().executeQuery(conn));
  }

  /** Replaces the children with one new record of this class per row of rs, then closes rs. */
  protected int collectRows(ResultSet rs) throws Exception {
    removeAlls();
    int count = 0;
    try {
      while (rs.next()) {
        EntityData row = getClass().getDeclaredConstructor().newInstance();
        row.init(global);
        row.fetchResult(rs);
        add(row);
        count++;
      }
    } finally {
      close(rs);
    }
    return count;
  }

  /** Runs the SQL as the global action says: "retrieve", "collect", otherwise as an update. */
  public int execute(Connection conn) throws Exception {
    String action = global == null ? null : global.getFsAction();
    if ("retrieve".equalsIgnoreCase(action)) return retrieve(conn);
    if ("collect".equalsIgnoreCase(action)) return collect(conn);
    return getKnSQL().executeUpdate(conn);
  }

  /**
   * Copies the values of src into this record (and its children too when withChilds is true). A
   * schema field "x" missing in src takes src's s_x or v_x.
   */
  public void retain(ExecuteData src, boolean withChilds) {
    if (src == null) return;
    Map<String, Object> from = src.members();
    for (Map.Entry<String, Object> e : from.entrySet()) setMember(e.getKey(), e.getValue());
    for (String f : schema().keySet()) {
      String c = ResultSetAdapter.column(from.keySet(), f);
      if (c != null && !c.equals(f)) setMember(f, from.get(c));
    }
    if (withChilds) {
      for (Enumeration en = src.childs(); en.hasMoreElements(); ) add((EntityData) en.nextElement());
    }
  }

  /** Sets every schema field to its default: "" for text, null for the rest. */
  public void applyDefault() {
    for (Map.Entry<String, Integer> e : schema().entrySet()) {
      int t = e.getValue();
      boolean text = t == Types.CHAR || t == Types.VARCHAR || t == Types.LONGVARCHAR || t == Types.NCHAR || t == Types.NVARCHAR;
      setMember(e.getKey(), text ? "" : null);
    }
  }

  /** Closes the result set and its statement, quietly. */
  protected void close(ResultSet rs) {
    if (rs == null) return;
    try {
      rs.getStatement().close();
    } catch (Exception ex) {
      // already closed
    }
    try {
      rs.close();
    } catch (Exception ex) {
      // already closed
    }
  }
}
