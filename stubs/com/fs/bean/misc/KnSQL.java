/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.bean.misc;

import com.fs.interfaces.RelatableInterface;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SQL text built by append, with named placeholders ?name (a name may repeat) and bare positional
 * ? placeholders. At execution every placeholder becomes a JDBC ?, values are bound in order of
 * appearance and a ? inside a quoted literal is left alone. Text starting with "{" or "call" runs
 * as a CallableStatement; other text (the Informix "execute procedure" too) is sent as it is.
 * Query results come as ResultSetAdapter (a column may be asked for without its s_/v_ prefix).
 */
public class KnSQL implements ExecuteStatement, Serializable {
  private final StringBuilder sql;
  private final Map<String, Object> named = new HashMap<>();
  private final Map<Integer, Object> indexed = new HashMap<>();
  private transient Object owner;

  public KnSQL() { this(256); }
  public KnSQL(int capacity) { sql = new StringBuilder(capacity); }
  public KnSQL(String text) { this(256); append(text); }
  public KnSQL(RelatableInterface owner) { this(256); this.owner = owner; }

  public void append(String text) { sql.append(text); }
  public void setSQL(String text) { sql.setLength(0); append(text); }
  public void clear() { sql.setLength(0); clearParameters(); }
  public void clearParameters() { named.clear(); indexed.clear(); }

  public void setParameter(String name, Object value) { named.put(name.toLowerCase(), value); }
  public void setParameter(int index, Object value) { indexed.put(index, value); }

  public ResultSet executeQuery(Connection conn) throws SQLException {
    PreparedStatement ps = prepare(conn);
    try {
      ResultSet rs = ps.executeQuery();
      ps.closeOnCompletion();
      return rs instanceof ResultSetAdapter ? rs : new ResultSetAdapter(rs);
    } catch (SQLException ex) {
      ps.close();
      throw ex;
    }
  }

  public int executeUpdate(Connection conn) throws SQLException {
    try (PreparedStatement ps = prepare(conn)) {
      return ps.executeUpdate();
    }
  }

  /** Turns the placeholders into JDBC ? and binds the values in order of appearance. */
  private PreparedStatement prepare(Connection conn) throws SQLException {
    StringBuilder out = new StringBuilder(sql.length());
    List<Object> slots = new ArrayList<>();
    int n = sql.length(), pos = 0;
    char quote = 0;
    for (int i = 0; i < n; i++) {
      char c = sql.charAt(i);
      out.append(c);
      if (quote != 0) {
        if (c == '\\' && quote != '`' && i + 1 < n) out.append(sql.charAt(++i));
        else if (c == quote) quote = 0;
      } else if (c == '\'' || c == '"' || c == '`') {
        quote = c;
      } else if (c == '?') {
        int j = i + 1;
        if (j < n && (Character.isLetter(sql.charAt(j)) || sql.charAt(j) == '_')) {
          while (j < n && (Character.isLetterOrDigit(sql.charAt(j)) || sql.charAt(j) == '_')) j++;
          slots.add(sql.substring(i + 1, j).toLowerCase());
          i = j - 1;
        } else {
          slots.add(++pos);
        }
      }
    }
    String text = out.toString().trim();
    boolean call = text.startsWith("{") || text.regionMatches(true, 0, "call ", 0, 5);
    Trace.debug(owner, "SQL: " + text);
    PreparedStatement ps = call ? conn.prepareCall(text) : conn.prepareStatement(text);
    try {
      for (int i = 0; i < slots.size(); i++) {
        Object slot = slots.get(i);
        Map<?, ?> values = slot instanceof String ? named : indexed;
        if (!values.containsKey(slot)) Trace.debug(owner, "parameter " + slot + " not set, bound as null");
        bind(ps, i + 1, values.get(slot));
      }
    } catch (SQLException ex) {
      ps.close();
      throw ex;
    }
    return ps;
  }

  private static void bind(PreparedStatement ps, int i, Object v) throws SQLException {
    if (v == null) ps.setNull(i, Types.VARCHAR);
    else if (v instanceof String) ps.setString(i, (String) v);
    else if (v instanceof BigDecimal) ps.setBigDecimal(i, (BigDecimal) v);
    else if (v instanceof BigInteger) ps.setBigDecimal(i, new BigDecimal((BigInteger) v));
    else if (v instanceof java.sql.Date) ps.setDate(i, (java.sql.Date) v);
    else if (v instanceof java.sql.Time) ps.setTime(i, (java.sql.Time) v);
    else if (v instanceof java.sql.Timestamp) ps.setTimestamp(i, (java.sql.Timestamp) v);
    else if (v instanceof java.util.Date) ps.setTimestamp(i, new java.sql.Timestamp(((java.util.Date) v).getTime()));
    else if (v instanceof byte[]) ps.setBytes(i, (byte[]) v);
    else ps.setObject(i, v);
  }

  public void printSQL() { Trace.info(owner, "SQL: " + sql); }
  public void printSQL(String title) { Trace.info(owner, title + " SQL: " + sql); }
  public void printParameter() { Trace.info(owner, "parameters: " + named + " " + indexed); }

  public String toString() { return sql.toString(); }
}
