/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.bean.util;

import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Date, string and number helpers. Dates given as text are read by their shape: "dd/MM/yyyy"
 * (the default), "yyyy-MM-dd", "dd-MM-yyyy" or "yyyyMMdd"; a time part after a space is ignored.
 * Bank days: the project keeps no holiday table (dim_time, read by DBLibrary.getDimTime, only
 * carries ready-made past/due dates), so a holiday here is a Saturday or a Sunday.
 */
public class BeanUtility {

	public static Calendar getCalendar() {
		return Calendar.getInstance();
	}

	public static java.sql.Date getCurrentDate() {
		return new java.sql.Date(truncate(new java.util.Date()).getTime());
	}

	public static java.sql.Time getCurrentTime() {
		return new java.sql.Time(System.currentTimeMillis());
	}

	public static java.sql.Timestamp getCurrentTimestamp() {
		return new java.sql.Timestamp(System.currentTimeMillis());
	}

	/** The "no end" date, 31/12/9999. */
	public static java.sql.Date getHighDate() {
		return java.sql.Date.valueOf("9999-12-31");
	}

	public static int getDateFromDMY(String date) {
		Calendar c = new BeanUtility().getCalendar(date);
		return c == null ? 0 : c.get(Calendar.DAY_OF_MONTH);
	}

	public static int getMonthFromDMY(String date) {
		Calendar c = new BeanUtility().getCalendar(date);
		return c == null ? 0 : c.get(Calendar.MONTH) + 1;
	}

	/** "a, b,c" -> "'a','b','c'" for a SQL in-list; quotes inside an item are doubled. */
	public static String getFilterQoute(String csv) {
		if (csv == null || csv.trim().length() == 0) return "''";
		StringBuilder buf = new StringBuilder();
		for (String item : split(csv, ",")) {
			if (buf.length() > 0) buf.append(",");
			buf.append("'").append(item.trim().replace("'", "''")).append("'");
		}
		return buf.toString();
	}

	/** Turns \\uXXXX escapes into their characters; null gives "". */
	public static String nativeToUnicode(String text) {
		if (text == null) return "";
		StringBuilder buf = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\\' && i + 5 < text.length() && text.charAt(i + 1) == 'u') {
				try {
					buf.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
					i += 5;
					continue;
				} catch (NumberFormatException ex) {
					// not an escape: keep the backslash
				}
			}
			buf.append(c);
		}
		return buf.toString();
	}

	/** Escapes text for an XML element or attribute. */
	public static String parseXML(String text) {
		if (text == null) return "";
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	public static String replace(String src, String from, String to) {
		if (src == null || from == null || from.length() == 0) return src;
		return src.replace(from, to == null ? "" : to);
	}

	public static String[] split(String src) {
		return split(src, ",");
	}

	/** Splits on the separator taken literally; empty items are kept. */
	public static String[] split(String src, String separator) {
		if (src == null) return null;
		List<String> items = new ArrayList<>();
		int from = 0, idx;
		while ((idx = src.indexOf(separator, from)) >= 0 && separator.length() > 0) {
			items.add(src.substring(from, idx));
			from = idx + separator.length();
		}
		items.add(src.substring(from));
		return items.toArray(new String[0]);
	}

	/** Reference "TYPE-yyyyMMdd-NO": the type. */
	public static String getReftype(String refer) {
		String[] part = split(refer, "-");
		return part == null ? null : part[0];
	}

	/** Reference "TYPE-yyyyMMdd-NO": the date at the given part (1 for that layout). */
	public static java.sql.Date getRefdate(String refer, int index) {
		String[] part = split(refer, "-");
		if (part == null || part.length <= index) return null;
		return new BeanUtility().parseSQLDate(part[index], "yyyyMMdd");
	}

	/** Reference "TYPE-yyyyMMdd-NO": the number. */
	public static String getRefno(String refer) {
		String[] part = split(refer, "-");
		return part == null || part.length < 3 ? null : part[part.length - 1];
	}

	/** Compares the date parts only: <0, 0 or >0; null sorts first. */
	public int compareDate(java.util.Date a, java.util.Date b) {
		if (a == null || b == null) return (a == null ? 0 : 1) - (b == null ? 0 : 1);
		return truncate(a).compareTo(truncate(b));
	}

	public String formatDateTime(java.util.Date date, String pattern) {
		return date == null ? "" : new SimpleDateFormat(pattern).format(date);
	}

	/** The date some bank days away (back when negative); with 0, the date itself or the bank day before it. */
	public java.util.Date getBankDate(java.util.Date date, int days) {
		if (date == null) return null;
		Calendar c = Calendar.getInstance();
		c.setTime(truncate(date));
		int step = days < 0 ? -1 : 1;
		if (days == 0) {
			while (isHoliday(c)) c.add(Calendar.DATE, -1);
		}
		for (int n = Math.abs(days); n > 0;) {
			c.add(Calendar.DATE, step);
			if (!isHoliday(c)) n--;
		}
		return c.getTime();
	}

	/** Days after "from" up to "to" (negative when "to" is earlier); with checkHoliday only bank days count. */
	public int getBankDay(String from, String to, boolean checkHoliday) {
		Calendar c = getCalendar(from), end = getCalendar(to);
		if (c == null || end == null) throw new IllegalArgumentException("date " + from + " / " + to);
		int step = c.before(end) ? 1 : -1, count = 0;
		while (compareDate(c.getTime(), end.getTime()) != 0) {
			c.add(Calendar.DATE, step);
			if (!checkHoliday || !isHoliday(c)) count += step;
		}
		return count;
	}

	public boolean isHoliday(String date) {
		Calendar c = getCalendar(date);
		if (c == null) throw new IllegalArgumentException("date " + date);
		return isHoliday(c);
	}

	private static boolean isHoliday(Calendar c) {
		int day = c.get(Calendar.DAY_OF_WEEK);
		return day == Calendar.SATURDAY || day == Calendar.SUNDAY;
	}

	/** The calendar of a date text, null when it does not parse. */
	public Calendar getCalendar(String date) {
		java.util.Date d = parseDate(date);
		if (d == null) return null;
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		return c;
	}

	public java.util.Date getFirstDateOfMonth(java.util.Date date) {
		if (date == null) return null;
		Calendar c = Calendar.getInstance();
		c.setTime(truncate(date));
		c.set(Calendar.DAY_OF_MONTH, 1);
		return c.getTime();
	}

	public java.util.Date getLastDateOfMonth(java.util.Date date) {
		if (date == null) return null;
		Calendar c = Calendar.getInstance();
		c.setTime(truncate(date));
		c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
		return c.getTime();
	}

	public java.util.Date plusDate(java.util.Date date, int days) {
		return add(date, Calendar.DATE, days);
	}

	public java.util.Date minusDate(java.util.Date date, int days) {
		return add(date, Calendar.DATE, -days);
	}

	public java.util.Date plusMonth(java.util.Date date, int months) {
		return add(date, Calendar.MONTH, months);
	}

	public boolean isInset(String value, String set) {
		return isInset(value, set, ",");
	}

	public boolean isInset(String value, String set, boolean ignoreCase) {
		if (value == null || set == null) return false;
		for (String item : split(set, ",")) {
			if (ignoreCase ? item.trim().equalsIgnoreCase(value.trim()) : item.trim().equals(value.trim())) return true;
		}
		return false;
	}

	/** Whether the value is one of the items of a list; items and value are trimmed. */
	public boolean isInset(String value, String set, String separator) {
		if (value == null || set == null) return false;
		for (String item : split(set, separator)) {
			if (item.trim().equals(value.trim())) return true;
		}
		return false;
	}

	/** A number text (commas allowed); null or blank gives 0. */
	public BigDecimal parseBigDecimal(String text) {
		if (text == null || text.trim().length() == 0) return BigDecimal.ZERO;
		return new BigDecimal(text.trim().replace(",", ""));
	}

	/** A date text of any of the shapes above, null when it does not parse. */
	public java.util.Date parseDate(String text) {
		if (text == null) return null;
		String s = text.trim();
		if (s.indexOf(' ') > 0) s = s.substring(0, s.indexOf(' '));
		String pattern = "dd/MM/yyyy";
		if (s.indexOf('-') == 4) pattern = "yyyy-MM-dd";
		else if (s.indexOf('-') > 0) pattern = "dd-MM-yyyy";
		else if (s.length() == 8 && s.indexOf('/') < 0) pattern = "yyyyMMdd";
		return parseDate(s, pattern);
	}

	public java.util.Date parseDate(String text, String pattern) {
		if (text == null || text.trim().length() == 0) return null;
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setLenient(false);
		return format.parse(text.trim(), new ParsePosition(0));
	}

	public java.sql.Date parseSQLDate(String text) {
		return toSQLDate(parseDate(text));
	}

	public java.sql.Date parseSQLDate(String text, String pattern) {
		return toSQLDate(parseDate(text, pattern));
	}

	/** "HH:mm:ss" or "HH:mm", null when it does not parse. */
	public java.sql.Time parseTime(String text) {
		java.util.Date d = parseDate(text, "HH:mm:ss");
		if (d == null) d = parseDate(text, "HH:mm");
		return d == null ? null : new java.sql.Time(d.getTime());
	}

	public String removeString(String src, String remove) {
		return replace(src, remove, "");
	}

	private static java.sql.Date toSQLDate(java.util.Date d) {
		return d == null ? null : new java.sql.Date(d.getTime());
	}

	private static java.util.Date add(java.util.Date date, int field, int amount) {
		if (date == null) return null;
		Calendar c = Calendar.getInstance();
		c.setTime(truncate(date));
		c.add(field, amount);
		return c.getTime();
	}

	private static java.util.Date truncate(java.util.Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}
}
