/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.bean;

import com.fs.bean.gener.BeanField;
import com.fs.bean.misc.ResultSetAdapter;
import com.fs.bean.util.GlobalBean;
import com.fs.interfaces.RelatableInterface;
import com.fs.interfaces.VersionInterface;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * A record of named values (names are case-insensitive) with an optional schema (name to
 * java.sql.Types) and a list of child records. isEmpty() is true until a value is set or a row is
 * loaded after construction.
 */
public class EntityData implements VersionInterface, Serializable {
  private final Map<String, Object> fields = new LinkedHashMap<>();
  private final Map<String, Integer> schema = new LinkedHashMap<>();
  private final Vector<EntityData> rows = new Vector<>();
  protected GlobalBean global;
  private transient RelatableInterface relatable;
  private boolean empty;

  public EntityData() {
    initialize();
    empty = true;
  }

  /** Hook where subclasses declare their schema. */
  protected void initialize() {
  }

  public void addSchema(String name, int sqlType) {
    schema.put(name.toLowerCase(), sqlType);
  }

  protected Map<String, Integer> schema() { return schema; }
  protected Map<String, Object> members() { return fields; }

  public void init(GlobalBean global) { this.global = global; }
  public GlobalBean getGlobal() { return global; }
  public void setRelatable(RelatableInterface relatable) { this.relatable = relatable; }

  public boolean isEmpty() { return empty; }

  public void setMember(String name, Object value) {
    fields.put(name.toLowerCase(), value);
    empty = false;
  }
  public void setString(String name, String value) { setMember(name, value); }
  public void setBigDecimal(String name, BigDecimal value) { setMember(name, value); }

  private BeanField field(String name) { return new BeanField(name, fields.get(name.toLowerCase())); }
  public String getString(String name) { return field(name).asString(); }
  public BigDecimal getBigDecimal(String name) { return field(name).asBigDecimal(); }
  public int getInt(String name) { return field(name).asInt(); }
  public short getShort(String name) { return field(name).asShort(); }
  public double getDouble(String name) { return field(name).asDouble(); }
  public java.sql.Date getDate(String name) { return field(name).asDate(); }
  public Time getTime(String name) { return field(name).asTime(); }
  public Timestamp getTimestamp(String name) { return field(name).asTimestamp(); }

  /** Null-safe parse: null, blank or unreadable text gives null. */
  public BigDecimal stringToBigDecimal(String s) { return new BeanField(null, s).asBigDecimal(); }

  public Enumeration childs() { return rows.elements(); }
  public Iterator childIterator() { return rows.iterator(); }
  public void add(EntityData child) { rows.add(child); }
  public void removeAlls() { rows.clear(); }

  /**
   * Copies the current row: the schema fields found in the row (read by their declared type; field
   * "x" also reads column s_x or v_x), or every column by its label when there is no schema.
   */
  public void fetchResult(ResultSet rs) throws SQLException {
    ResultSetMetaData md = rs.getMetaData();
    Map<String, Integer> labels = new HashMap<>();
    for (int i = md.getColumnCount(); i >= 1; i--) labels.put(md.getColumnLabel(i).toLowerCase(), i);
    if (schema.isEmpty()) {
      for (int i = 1; i <= md.getColumnCount(); i++) fields.put(md.getColumnLabel(i).toLowerCase(), rs.getObject(i));
    } else {
      for (Map.Entry<String, Integer> e : schema.entrySet()) {
        String label = ResultSetAdapter.column(labels.keySet(), e.getKey());
        if (label != null) fields.put(e.getKey(), read(rs, labels.get(label), e.getValue()));
      }
    }
    empty = false;
  }

  private static Object read(ResultSet rs, int i, int type) throws SQLException {
    switch (type) {
      case Types.CHAR: case Types.VARCHAR: case Types.LONGVARCHAR: case Types.NCHAR: case Types.NVARCHAR:
        return rs.getString(i);
      case Types.DECIMAL: case Types.NUMERIC: case Types.DOUBLE: case Types.FLOAT: case Types.REAL: case Types.BIGINT:
        return rs.getBigDecimal(i);
      case Types.INTEGER: case Types.SMALLINT: case Types.TINYINT:
        int v = rs.getInt(i);
        return rs.wasNull() ? null : v;
      case Types.DATE:
        return rs.getDate(i);
      case Types.TIME:
        return rs.getTime(i);
      case Types.TIMESTAMP:
        return rs.getTimestamp(i);
      default:
        return rs.getObject(i);
    }
  }

  public String fetchVersion() {
    return EntityData.class + "=$Revision$\n";
  }

  public String toString() {
    return getClass().getName() + fields + (rows.isEmpty() ? "" : " rows=" + rows.size());
  }
}
