/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.bean.gener;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * One named value of a bean with conversions. Text is read as a number with commas removed, as a
 * date "dd/MM/yyyy" or "yyyy-MM-dd", a time "HH:mm:ss" and a timestamp "dd/MM/yyyy HH:mm:ss" or
 * "yyyy-MM-dd HH:mm:ss". Blank or unreadable text gives null (0 for the primitive forms).
 */
public class BeanField implements Serializable {
  private final String name;
  private final Object value;

  public BeanField(String name, Object value) {
    this.name = name;
    this.value = value;
  }

  public String asString() {
    if (value == null) return null;
    return value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : value.toString();
  }

  public BigDecimal asBigDecimal() {
    if (value == null || value instanceof BigDecimal) return (BigDecimal) value;
    if (value instanceof Double || value instanceof Float) return BigDecimal.valueOf(((Number) value).doubleValue());
    String s = value.toString().replace(",", "").trim();
    try {
      return s.isEmpty() ? null : new BigDecimal(s);
    } catch (NumberFormatException ex) {
      return null;
    }
  }

  public int asInt() {
    BigDecimal b = asBigDecimal();
    return b == null ? 0 : b.intValue();
  }

  public short asShort() { return (short) asInt(); }

  public double asDouble() {
    BigDecimal b = asBigDecimal();
    return b == null ? 0 : b.doubleValue();
  }

  public Date asDate() {
    if (value == null || value instanceof Date) return (Date) value;
    if (value instanceof java.util.Date) return new Date(((java.util.Date) value).getTime());
    if (value instanceof java.time.LocalDate) return Date.valueOf((java.time.LocalDate) value);
    java.util.Date d = parse("dd/MM/yyyy", "yyyy-MM-dd");
    return d == null ? null : new Date(d.getTime());
  }

  public Time asTime() {
    if (value == null || value instanceof Time) return (Time) value;
    if (value instanceof java.util.Date) return new Time(((java.util.Date) value).getTime());
    if (value instanceof java.time.LocalTime) return Time.valueOf((java.time.LocalTime) value);
    java.util.Date d = parse("HH:mm:ss");
    return d == null ? null : new Time(d.getTime());
  }

  public Timestamp asTimestamp() {
    if (value == null || value instanceof Timestamp) return (Timestamp) value;
    if (value instanceof java.util.Date) return new Timestamp(((java.util.Date) value).getTime());
    if (value instanceof java.time.LocalDateTime) return Timestamp.valueOf((java.time.LocalDateTime) value);
    java.util.Date d = parse("dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
    return d == null ? null : new Timestamp(d.getTime());
  }

  private java.util.Date parse(String... patterns) {
    String s = value.toString().trim();
    for (String p : patterns) {
      SimpleDateFormat f = new SimpleDateFormat(p);
      f.setLenient(false);
      try {
        return f.parse(s);
      } catch (ParseException ex) {
        // try the next pattern
      }
    }
    return null;
  }

  public String toString() { return name + "=" + value; }
}
