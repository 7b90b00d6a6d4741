/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.bean.ctrl;

import com.fs.bean.ExecuteData;
import com.fs.bean.gener.BeanField;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.ExecuteStatement;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.ResultSetAdapter;
import com.fs.bean.misc.Trace;
import com.fs.interfaces.RelatableInterface;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the table row beans. The bean declares its table, typed fields and key fields; the
 * createQueryForX methods build the SQL with ?field placeholders (table name lower-cased) and bind
 * the bean's current values. A field names the table column of that name, or else the column with
 * the s_/v_ prefix (field "rpreftype", column s_rpreftype). Fields declared with
 * addSchema(.., true) are not table columns and stay out of the SQL. Update, delete and retrieve
 * use the key fields, or the table's primary key when none is declared; collect filters on the key
 * fields that hold a value.
 */
public class BeanTable extends ExecuteData implements BeanSchemaInterface, RelatableInterface {
  private static final Map<String, Set<String>> TABLE_COLUMNS = new ConcurrentHashMap<>();
  // No initializers: initialize() runs from the superclass constructor and fills these.
  private String table;
  private List<String> keys;
  private Set<String> transients;

  public void setTable(String table) { this.table = table; }

  public void addSchema(String column, int sqlType, boolean notColumn) {
    addSchema(column, sqlType);
    if (notColumn) {
      if (transients == null) transients = new HashSet<>();
      transients.add(column.toLowerCase());
    }
  }

  public void setKeyField(String column) {
    if (keys == null) keys = new ArrayList<>();
    if (column != null && !keys.contains(column.toLowerCase())) keys.add(column.toLowerCase());
  }

  public void removeKeyFields() {
    if (keys != null) keys.clear();
  }

  private String tableName() { return table.toLowerCase(); }

  /** The stored column names (lower case) of a table of the connection's database; empty when absent. */
  private static Set<String> tableColumns(Connection conn, String table) throws SQLException {
    String key = conn.getCatalog() + "." + table;
    Set<String> cols = TABLE_COLUMNS.get(key);
    if (cols == null) {
      cols = new HashSet<>();
      try (ResultSet rs = conn.getMetaData().getColumns(conn.getCatalog(), null, table, "%")) {
        while (rs.next()) if (!"YES".equals(rs.getString("IS_GENERATEDCOLUMN"))) cols.add(rs.getString("COLUMN_NAME").toLowerCase());
      }
      if (!cols.isEmpty()) TABLE_COLUMNS.put(key, cols);
    }
    return cols;
  }

  /** The table column of a field: the field name, or it with the s_/v_ prefix the table uses. */
  private static String column(Set<String> cols, String field) {
    String c = ResultSetAdapter.column(cols, field);
    return c == null ? field : c;
  }

  private List<String> columns() {
    List<String> cols = new ArrayList<>();
    for (String c : schema().keySet()) if (transients == null || !transients.contains(c)) cols.add(c);
    return cols;
  }

  /** The declared key fields, else the fields that make up the primary key of the table. */
  private List<String> keysFor(Connection conn) throws SQLException {
    if (keys != null && !keys.isEmpty()) return keys;
    Set<String> cols = tableColumns(conn, tableName());
    List<String> pk = new ArrayList<>();
    try (ResultSet rs = conn.getMetaData().getPrimaryKeys(conn.getCatalog(), null, tableName())) {
      while (rs.next()) {
        String pc = rs.getString("COLUMN_NAME").toLowerCase();
        String field = null;
        for (String f : columns()) if (column(cols, f).equals(pc)) field = f;
        if (field == null) throw new SQLException("No field for key column " + pc + " of table " + tableName());
        pk.add(field);
      }
    }
    if (pk.isEmpty()) throw new SQLException("No key field for table " + tableName());
    return pk;
  }

  private KnSQL statement(Connection conn, String text, List<String> where) throws SQLException {
    Set<String> cols = tableColumns(conn, tableName());
    KnSQL sql = new KnSQL(this);
    sql.append(text);
    for (int i = 0; i < where.size(); i++) sql.append((i == 0 ? " where " : " and ") + column(cols, where.get(i)) + "=?" + where.get(i));
    bind(sql);
    return sql;
  }

  private void bind(ExecuteStatement sql) {
    for (String c : schema().keySet()) sql.setParameter(c, members().get(c));
  }

  /** Inserts the fields that hold a value (a null one takes the column default). */
  protected ExecuteStatement createQueryForInsert(Connection conn) throws SQLException {
    Set<String> cols = tableColumns(conn, tableName());
    List<String> names = new ArrayList<>(), values = new ArrayList<>();
    for (String c : columns()) {
      if (members().get(c) == null || names.contains(column(cols, c))) continue;
      names.add(column(cols, c));
      values.add("?" + c);
    }
    return statement(conn, "insert into " + tableName() + "(" + String.join(",", names) + ") values(" + String.join(",", values) + ")", new ArrayList<>());
  }

  protected ExecuteStatement createQueryForUpdate(Connection conn) throws SQLException {
    return createQueryForUpdate(conn, false);
  }

  /** With onlyValued, columns holding null are left out of the set list. */
  protected ExecuteStatement createQueryForUpdate(Connection conn, boolean onlyValued) throws SQLException {
    List<String> where = keysFor(conn);
    Set<String> cols = tableColumns(conn, tableName());
    List<String> set = new ArrayList<>(), named = new ArrayList<>();
    for (String c : columns()) {
      if (!where.contains(c) && (!onlyValued || members().get(c) != null) && !named.contains(column(cols, c))) {
        named.add(column(cols, c));
        set.add(column(cols, c) + "=?" + c);
      }
    }
    return statement(conn, "update " + tableName() + " set " + String.join(",", set), where);
  }

  protected ExecuteStatement createQueryForDelete(Connection conn) throws SQLException {
    return statement(conn, "delete from " + tableName(), keysFor(conn));
  }

  protected ExecuteStatement createQueryForRetrieve(Connection conn) throws SQLException {
    return statement(conn, "select * from " + tableName(), keysFor(conn));
  }

  protected ExecuteStatement createQueryForCollect(Connection conn) throws SQLException {
    List<String> where = new ArrayList<>();
    if (keys != null) {
      for (String k : keys) {
        Object v = members().get(k);
        if (v != null && !v.toString().trim().isEmpty()) where.add(k);
      }
    }
    return statement(conn, "select * from " + tableName(), where);
  }

  /** Binds every schema field by its column name. */
  protected void assignParameters(ExecuteStatement sql) throws Exception {
    if (sql != null) bind(sql);
  }

  // The 1-argument forms run the 4-argument ones with an empty transient map.
  public int insert(Connection conn) throws Exception { return insert(conn, null, null, new HashMap()); }
  public int update(Connection conn) throws Exception { return update(conn, null, null, new HashMap()); }
  public int delete(Connection conn) throws Exception { return delete(conn, null, null, new HashMap()); }
  public int retrieve(Connection conn) throws Exception { return retrieve(conn, null, null, new HashMap()); }
  public int collect(Connection conn) throws Exception { return collect(conn, null, null, new HashMap()); }

  public int insert(Connection conn, Connection center, Connection globalConn, Map transientVar) throws Exception {
    ExecuteStatement sql = createQueryForInsert(conn);
    assignParameters(sql);
    return sql.executeUpdate(conn);
  }

  public int update(Connection conn, Connection center, Connection globalConn, Map transientVar) throws Exception {
    ExecuteStatement sql = createQueryForUpdate(conn);
    assignParameters(sql);
    return sql.executeUpdate(conn);
  }

  public int delete(Connection conn, Connection center, Connection globalConn, Map transientVar) throws Exception {
    ExecuteStatement sql = createQueryForDelete(conn);
    assignParameters(sql);
    return sql.executeUpdate(conn);
  }

  /** Loads the first row found by the key; returns 1, or 0 when there is none. */
  public int retrieve(Connection conn, Connection center, Connection globalConn, Map transientVar) throws Exception {
    ExecuteStatement sql = createQueryForRetrieve(conn);
    assignParameters(sql);
    return retrieveRow(sql.executeQuery(conn));
  }

  /** Replaces the children with one new bean of this class per row; returns the row count. */
  public int collect(Connection conn, Connection center, Connection globalConn, Map transientVar) throws Exception {
    ExecuteStatement sql = createQueryForCollect(conn);
    assignParameters(sql);
    return collectRows(sql.executeQuery(conn));
  }

  /**
   * Writes an audit row into the log table "l" + table (action "A", "U" or "D"): the log header
   * columns (user, branch, time, program, system date, action, next sequence of the day, old flag
   * "1" for a delete) and this bean's columns, as far as the log table has them. Without a log
   * table the entry only goes to the trace.
   */
  public void logging(Connection conn, String action) throws Exception {
    String log = "l" + tableName();
    Set<String> logCols = tableColumns(conn, log);
    if (logCols.isEmpty()) {
      Trace.info(this, "log " + action + " " + tableName() + " " + members());
      return;
    }
    java.sql.Date day = global == null ? null : new BeanField(null, global.getFsSystemdate()).asDate();
    if (day == null) day = new java.sql.Date(System.currentTimeMillis());
    KnSQL seq = new KnSQL(this);
    seq.append("select max(logseqno) from " + log + " where logeditdate=?logeditdate");
    seq.setParameter("logeditdate", day);
    int seqno = 1;
    ResultSet rs = seq.executeQuery(conn);
    try {
      if (rs.next()) seqno = rs.getInt(1) + 1;
    } finally {
      close(rs);
    }
    Map<String, Object> values = new LinkedHashMap<>();
    values.put("loguserid", global == null ? null : global.getFsUser());
    values.put("loguserbranch", global == null ? null : global.getFsBranch());
    values.put("logsysdate", new Timestamp(System.currentTimeMillis()));
    values.put("logprogname", global == null ? null : global.getFsProg());
    values.put("logeditdate", day);
    values.put("logaction", action);
    values.put("logseqno", seqno);
    values.put("logoldflag", "D".equals(action) ? "1" : "0");
    for (String c : columns()) values.put(c, members().get(c));
    List<String> names = new ArrayList<>(), params = new ArrayList<>();
    KnSQL sql = new KnSQL(this);
    for (Map.Entry<String, Object> e : values.entrySet()) {
      String c = ResultSetAdapter.column(logCols, e.getKey());
      if (c == null || names.contains(c)) continue;
      names.add(c);
      params.add("?" + e.getKey());
      sql.setParameter(e.getKey(), e.getValue());
    }
    sql.append("insert into " + log + "(" + String.join(",", names) + ") values(" + String.join(",", params) + ")");
    sql.executeUpdate(conn);
  }

  /** Copies nothing itself; the subclasses copy their fields and then call this. */
  public boolean obtain(BeanSchemaInterface bean) throws Exception {
    return bean != null;
  }

  /** The source field name for a field of this bean (the same name). */
  public String mapper(String field) { return field; }

  public BeanField getFieldByName(String name) {
    if (!schema().containsKey(name.toLowerCase())) throw new IllegalArgumentException("No field " + name + " in " + getClass().getName());
    return new BeanField(name, members().get(name.toLowerCase()));
  }

  public String fetchVersion() {
    return super.fetchVersion() + BeanTable.class + "=$Revision$\n";
  }
}
