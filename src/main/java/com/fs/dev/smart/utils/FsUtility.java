package com.fs.dev.smart.utils;

import com.fs.bean.util.BeanFormat;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalBean;
import com.fs.bean.util.GlobalVariable;
import com.fs.dev.smart.db.ReferContent;
import com.fs.generate.GenerateRefer;
import com.fs.interfaces.RelatableInterface;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * 
 * <p>Title: FsUtility</p>
 * <p>Description: FsUtility</p>
 * <p>Purpose:
 * To provide various utility functions.
 * </p>
 */
public class FsUtility extends com.fs.dev.smart.lib.LibraryUnity implements Serializable {

	public String version = "$Revision$";
	// milliseconds
	public final long MilliSecPerDay = 86400000;

	public final int DECIMALS = 6;

	public static BeanFormat bformat = new BeanFormat();
	public static BeanUtility butil = new BeanUtility();
	/**
	 *
	 * <p>Description: DEFAULTDATESQLFORMAT a default sql date string format .</p>
	 */
	public static final String DEFAULTDATESQLFORMAT = "yyyy-MM-dd";
	/**
	   * Use to indicate that the format is string format.
	   **/
	public final static int str_type = 0;
	/**
	   * <p>Description : formatType to keep format type.</p>
	   **/
	public static int formatType = 0;
	public static StringBuffer format1 = new StringBuffer();

	/**
	 * <p>FsUtility</p>
	 * <p>Description : default</p>
	 */

	public FsUtility() {
		this.initialize();
	}

	public FsUtility(RelatableInterface parent) {
		super(parent);
		this.initialize();
	}

	public FsUtility(GlobalBean global) {
		this.setGlobalBean(global);
	}

	public String fetchVersion() {
		return super.fetchVersion() + FsUtility.class + "=" + version + "\n";
	}

	/**
	 *
	 * <p>Description: abs return absolute value of given param</p>
	 */
	public BigDecimal abs(BigDecimal param) {
		if (param == null)
			return null;
		return param.abs();
	}

	/**
	 *
	 * <p>Description: add x and y and return </p>
	 */
	public BigDecimal add(BigDecimal x, BigDecimal y) {
		if (x == null || y == null)
			return null;
		return x.add(y);
	}

	public Date add(Date param, int days) {
		Date resultDate = null;
		if (param != null)
			resultDate = new Date(param.getTime() + ((long) days) * MilliSecPerDay);
		return resultDate;
	}

	public java.util.Date add(java.util.Date param, int days) {
		java.util.Date resultDate = null;
		if (param != null)
			resultDate = new java.util.Date(param.getTime() + ((long) days) * MilliSecPerDay);
		return resultDate;
	}

	/**
	 *
	 * <p>Description: divide x by y and return result in BigDecimal</p>
	 */
	public BigDecimal divide(BigDecimal x, BigDecimal y) {
		//reject when x or y is null
		if (x == null || y == null)
			return null;
		// The default scale is the sum of the operands' scales, or 20 when that sum is 0 or less.
		// For example, 1.5 / 0.25 uses scale 3, giving 6.000. Dividing by zero throws
		// ArithmeticException.
		int scale = x.scale() + y.scale();

		if (scale <= 0)
			scale = 20; // default scale
		// round half up by default
		return this.divide(x, y, scale, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 *
	 * <p>Description: divide x by y and return result in BigDecimal with
	 * specify scale</p>
	 */
	public BigDecimal divide(BigDecimal x, BigDecimal y, int scale) {
		//reject when x or y is null
		if (x == null || y == null)
			return null;
		return this.divide(x, y, scale, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 *
	 * <p>Description: divide x by y and return result in BigDecimal with
	 * specify scale and roundMode </p>
	 */
	public BigDecimal divide(BigDecimal x, BigDecimal y, int scale, int roundingMode) {
		//reject when x or y is null
		if (x == null || y == null)
			return null;

		return x.divide(y, scale, roundingMode);
	}

	/**
	 *
	 * <p>Description: eq compare two strings, two nulls are equal.</p>
	 */
	public boolean eq(String val1, String val2) {
		// both are null
		if (val1 == null && val2 == null)
			return true;
		// one of them are null
		if (val1 == null || val2 == null)
			return false;
		if (val1.compareTo(val2) == 0)
			return true;
		return false;
	}

	/**
	 * <p>eq</p>
	 * <p>Description : method to compare between 2 paramter items.
	 * : </p>
	 */
	public boolean eq(String val1, BigDecimal val2) {
		// both are null
		if (val1 == null && val2 == null)
			return true;
		// one of them are null
		if (val1 == null || val2 == null)
			return false;

		return eq(toBigDecimal(val1), val2);

	}

	public boolean eq(BigDecimal val1, int val2) {
		// val1 is null
		if (val1 == null)
			return false;

		// The int goes through its decimal string so the comparison is exact. compareTo ignores
		// scale, so 5.00 equals 5.
		if (val1.compareTo(new BigDecimal(String.valueOf(val2))) == 0)
			return true;
		return false;
	}

	public boolean eq(BigDecimal val1, String val2) {
		// both are null
		if (val1 == null && val2 == null)
			return true;
		// one of them are null
		if (val1 == null || val2 == null)
			return false;
		return eq(val1, toBigDecimal(val2));
	}

	public boolean eq(BigDecimal val1, BigDecimal val2) {
		// both are null
		if (val1 == null && val2 == null)
			return true;
		// one of them are null
		if (val1 == null || val2 == null)
			return false;
		// compareTo is used rather than equals so that values differing only in scale, such as 2.0
		// and 2.00, count as equal.
		if (val1.compareTo(val2) == 0)
			return true;
		return false;
	}

	/**
	 * 
	 * <p>eq</p>
	 * <p>Description : eq compare values between two dates.</p>
	 */
	public boolean eq(Date val1, Date val2) {
		if (val1 == null && val2 == null)
			return true;

		if (val1 == null && val2 != null)
			return false;

		if (val1 != null && val2 == null)
			return false;
		if (val1 == null)
			return false;
		if (val2 == null)
			return false;
		// compare dates
		String adate = bformat.formatDate(val1, "yyyyMMdd");
		String bdate = bformat.formatDate(val2, "yyyyMMdd");

		if (adate.compareTo(bdate) == 0)
			return true;
		else
			return false;
	}

	/**
	 * 
	 * <p>eq</p>
	 * <p>Description : eq compare values between java.sql.Date and java.util.Date.</p>
	 */
	public boolean eq(Date val1, java.util.Date val2) {
		if (val1 == null && val2 == null)
			return true;

		if (val1 == null && val2 != null)
			return false;

		if (val1 != null && val2 == null)
			return false;
		if (val1 == null)
			return false;
		if (val2 == null)
			return false;
		// compare dates
		String adate = bformat.formatDate(val1, "yyyyMMdd");
		String bdate = bformat.formatDate(val2, "yyyyMMdd");

		if (adate.compareTo(bdate) == 0)
			return true;
		else
			return false;
	}

	/**
	 * 
	 * <p>eq</p>
	 * <p>Description : eq compare values between java.util.Date and java.sql.Date .</p>
	 */
	public boolean eq(java.util.Date val1, Date val2) {
		if (val1 == null && val2 == null)
			return true;

		if (val1 == null && val2 != null)
			return false;

		if (val1 != null && val2 == null)
			return false;
		if (val1 == null)
			return false;
		if (val2 == null)
			return false;
		// compare dates
		String adate = bformat.formatDate(val1, "yyyyMMdd");
		String bdate = bformat.formatDate(val2, "yyyyMMdd");

		if (adate.compareTo(bdate) == 0)
			return true;
		else
			return false;
	}

	/**
	 * 
	 * <p>eq</p>
	 * <p>Description : eq compare values between two java.util.Date.</p>
	 */
	public boolean eq(java.util.Date val1, java.util.Date val2) {
		if (val1 == null && val2 == null)
			return true;

		if (val1 == null && val2 != null)
			return false;

		if (val1 != null && val2 == null)
			return false;
		if (val1 == null)
			return false;
		if (val2 == null)
			return false;
		// compare dates
		String adate = bformat.formatDate(val1, "yyyyMMdd");
		String bdate = bformat.formatDate(val2, "yyyyMMdd");

		if (adate.compareTo(bdate) == 0)
			return true;
		else
			return false;
	}

	public String fillStr(String str, char ch, int flag, int len) {
		String result = (str == null) ? "" : str;

		// A string that is already long enough is cut to len characters. Otherwise it is padded
		// with ch: to the right when flag is 1, and to the left for any other flag.
		if (result.length() >= len)
			return result.substring(0, len);
		while (result.length() < len) {
			result = (flag == 1) ? (result + ch) : ch + result;
		}
		return result;
	}

	/**
	 *
	 * <p>Description: ge compare if value in val1 greater than or equal to value in val2
	 * return true else return false</p>
	 */
	public boolean ge(String val1, String val2) {
		// one of them are null
		if (val1 == null || val2 == null)
			return false;
		if (val1.compareTo(val2) >= 0)
			return true;
		return false;
	}

	public boolean ge(String val1, BigDecimal val2) {
		// one of them are null
		if (val1 == null || val2 == null)
			return false;
		// A string that is not a number throws NumberFormatException here; it is not treated as
		// false.
		if ((new BigDecimal(val1)).compareTo(val2) >= 0)
			return true;
		return false;
	}

	public boolean ge(BigDecimal val1, int val2) {
		// val1 is null
		if (val1 == null)
			return false;

		if (val1.compareTo(new BigDecimal(String.valueOf(val2))) >= 0)
			return true;
		return false;
	}

	public boolean ge(BigDecimal val1, String val2) {
		// one of them are null
		if (val1 == null || val2 == null)
			return false;
		if (val1.compareTo(new BigDecimal(val2)) >= 0)
			return true;
		return false;
	}

	public boolean ge(BigDecimal val1, BigDecimal val2) {
		// one of them are null
		if (val1 == null || val2 == null)
			return false;
		if (val1.compareTo(val2) >= 0)
			return true;
		return false;
	}

	/**
	 * <p>ge</p>
	 * <p>Description : ge compare if date in val1 greater than or equal to date in val2
	 *  return true else return false</p>
	 */
	public boolean ge(java.sql.Date val1, java.sql.Date val2) {
		// Both gt and eq compare only the calendar day. Two nulls give true through eq.
		if (gt(val1, val2) || eq(val1, val2))
			return true;
		return false;
	}

	/**
	 * <p>ge</p>
	 * <p>Description : ge compare if date in val1 greater than or equal to date in val2
	 *  return true else return false</p>
	 */
	public boolean ge(java.sql.Date val1, java.util.Date val2) {
		if (gt(val1, val2) || eq(val1, val2))
			return true;
		return false;
	}

	/**
	 * <p>ge</p>
	 * <p>Description : ge compare if date in val1 greater than or equal to date in val2
	 *  return true else return false</p>
	 */
	public boolean ge(java.util.Date val1, java.sql.Date val2) {
		if (gt(val1, val2) || eq(val1, val2))
			return true;
		return false;
	}

	/**
	 * <p>ge</p>
	 * <p>Description : ge compare if date in val1 greater than or equal to date in val2
	 *  return true else return false</p>
	 */
	public boolean ge(java.util.Date val1, java.util.Date val2) {
		if (gt(val1, val2) || eq(val1, val2))
			return true;
		return false;
	}

	/**
	 * <p>getLastDateInMonth</p>
	 * <p>Description :  getLastDateInMonth returns the current date with the day
	 * set to the last day of the month found by skipping skipMonth months
	 * from the current month.
	 * </p>
	 */
	public java.sql.Date getLastDateInMonth(int skipMonth) {
		java.util.Calendar calendar = BeanUtility.getCalendar();
		int year = calendar.get(java.util.Calendar.YEAR);
		int month = calendar.get(java.util.Calendar.MONTH) + 1;
		int date = 1;
		// find -month only
		int tmonth = month + skipMonth;
		// For a non-positive sum, the count of whole years is taken off the year. For example,
		// tmonth -3 becomes 15, the year goes down by 1, and the month becomes 12 - 3 = 9. A sum
		// above 12 is not wrapped, so the switch gives no case and the day stays 1.
		if (tmonth <= 0) {
			tmonth = tmonth * -1;
			tmonth = tmonth + 12;
			//find year
			int overyear = tmonth / 12;
			year = year - overyear;
			// find month
			int overmonth = tmonth % 12;
			month = 12 - overmonth;
		} else {
			month = month + skipMonth;
		}
		//find
		switch (month) {
			case 1 :
			case 3 :
			case 5 :
			case 7 :
			case 8 :
			case 10 :
			case 12 :
				date = 31;
				break;
				// Feb
			case 2 :
				if (this.isLeapYear(year))
					date = 29;
				else
					date = 28;
				break;
				// 30 days in month
			case 4 :
			case 6 :
			case 9 :
			case 11 :
				date = 30;
				break;
		}
		// set date into calendar
		calendar.set(Calendar.DATE, date);
		// convert into SQL date
		Date rdate = new java.sql.Date(calendar.getTime().getTime());
		return rdate;
	}

	public int getScale(BigDecimal param) {
		if (param == null)
			return 0;
		return param.scale();
	}

	public java.sql.Date getSQLDate(String date) {
		java.util.Calendar calendar = butil.getCalendar(date);
		if (calendar == null)
			return null;
		else
			return new java.sql.Date(calendar.getTime().getTime());
	}

	/**
	 * getTimestamp(Date date)
	 * Convert java.sql.Date to java.sql.Timestamp
	 */
	public Timestamp getTimestamp(java.sql.Date date) {
		if (date == null)
			return null;
		return new java.sql.Timestamp(date.getTime());
	}

	/**
	 * getTimestamp(Calendar calendar)
	 * Convert java.util.Calendar to java.sql.Timestamp
	 */
	public Timestamp getTimestamp(java.util.Calendar calendar) {
		return new java.sql.Timestamp(calendar.getTime().getTime());
	}

	public java.util.Date getUtilDate(String date) {
		java.util.Calendar calendar = butil.getCalendar(date);
		if (calendar == null)
			return null;
		else
			return calendar.getTime();
	}

	/**
	 *
	 * <p>Description: gt compare if value in val1 greater than value in val2
	 * return true else return false</p>
	 */
	public boolean gt(String val1, String val2) {
		// one of them are null
		if (val1 == null || val2 == null)
			return false;
		if (val1.compareTo(val2) > 0)
			return true;
		return false;
	}

	public boolean gt(String val1, BigDecimal val2) {
		return this.gt(this.toBigDecimal(val1), val2);
	}

	public boolean gt(BigDecimal val1, String val2) {
		return this.gt(val1, this.toBigDecimal(val2));
	}

	public boolean gt(BigDecimal val1, BigDecimal val2) {
		// one of them are null
		if (val1 == null || val2 == null)
			return false;
		if (val1.compareTo(val2) > 0)
			return true;
		return false;
	}

	/**
	 * <p>gt</p>
	 * <p>Description : gt compares the dates through compareDate().</p>
	 */
	public boolean gt(Date val1, Date val2) {
		if (butil.compareDate(val1, val2) > 0)
			return true;
		else
			return false;
	}

	/**
	 * <p>gt</p>
	 * <p>Description : gt compares the dates through compareDate().</p>
	 */
	public boolean gt(Date val1, java.util.Date val2) {
		if (butil.compareDate(val1, val2) > 0)
			return true;
		else
			return false;
	}

	/**
	 * <p>gt</p>
	 * <p>Description : gt compares the dates through compareDate().</p>
	 */
	public boolean gt(java.util.Date val1, Date val2) {
		if (butil.compareDate(val1, val2) > 0)
			return true;
		else
			return false;
	}

	/**
	 * <p>gt</p>
	 * <p>Description : gt compares the dates through compareDate().</p>
	 */
	public boolean gt(java.util.Date val1, java.util.Date val2) {
		if (butil.compareDate(val1, val2) > 0)
			return true;
		else
			return false;
	}

	public void initialize() {
		//	 added code here to initialize instance variable
	}

	/**
	 *
	 * <p>Description:check date format</p>
	 */
	public boolean isDate(String str) {
		String delimiter = "";
		// The delimiter must appear after position 0. The first of '/', '-' and '.' found decides
		// it, and the order read is day, month, year. Years before 1900 are rejected.
		if (str.trim().indexOf("/") > 0)
			delimiter = "/";
		else if (str.trim().indexOf("-") > 0)
			delimiter = "-";
		else if (str.trim().indexOf(".") > 0)
			delimiter = ".";
		if (!delimiter.equals("")) {
			String dd = "", mm = "", yy = "";
			java.util.StringTokenizer tok = new java.util.StringTokenizer(str, delimiter);
			int day, month, year;
			if (tok.hasMoreTokens()) {
				dd = tok.nextToken();
			}
			if (tok.hasMoreTokens()) {
				mm = tok.nextToken();
			}
			if (tok.hasMoreTokens()) {
				yy = tok.nextToken();
			}

			try {
				day = Integer.parseInt(dd);
				month = Integer.parseInt(mm);
				year = Integer.parseInt(yy);
				//check month error
				if (month <= 0 || month > 12)
					return false;
				//check year must
				if (year < 1900)
					return false;
				int date = 0;
				switch (month) {
					case 1 :
					case 3 :
					case 5 :
					case 7 :
					case 8 :
					case 10 :
					case 12 :
						date = 31;
						break;
						// Feb
					case 2 :
						// The leap-year rule is the same as in isLeapYear.
						if ((year % 400) == 0)
							date = 29;
						else if ((year % 100) == 0)
							date = 28;
						else if ((year % 4) == 0)
							date = 29;
						else
							date = 28;
						break;
						// 30 days in month
					case 4 :
					case 6 :
					case 9 :
					case 11 :
						date = 30;
						break;

				}
				//check day error
				if (day <= 0 || day > date)
					return false;
			} catch (Exception e) {
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * <p>isLeapYear</p>
	 * <p>Description : method to check the input year whether it is a leap year or non-leap year</p>
	 */
	public boolean isLeapYear(int year) {

		if ((year % 400) == 0)
			return true;
		else if ((year % 100) == 0)
			return false;
		else if ((year % 4) == 0)
			return true;
		return false;
	}

	public boolean isTimeOver(Date pdate, int minute) {
		boolean result = false;
		Date now = new Date(System.currentTimeMillis());
		long diff_time = now.getTime() - pdate.getTime(); // in milisecond
		// minute * 60000 is int arithmetic, so it overflows for minute values above about 35791. A
		// null pdate throws.
		result = (diff_time >= (minute * 60000));
		return result;
	}

	public boolean isZero(BigDecimal param) {
		if (param == null)
			return false;
		if (param.compareTo(new BigDecimal("0")) == 0)
			return true;
		return false;
	}

	/**
	 *
	 * <p>Description: le compare if value in val1 less than or equal to value in val2
	 * return true else return false</p>
	 */
	public boolean le(String val1, String val2) {
		// one of them are null
		if (val1 == null || val2 == null)
			return false;
		if (val1.compareTo(val2) <= 0)
			return true;
		return false;
	}

	public boolean le(String val1, BigDecimal val2) {
		// one of them are null
		if (val1 == null || val2 == null)
			return false;
		if ((new BigDecimal(val1)).compareTo(val2) <= 0)
			return true;
		return false;
	}

	public boolean le(BigDecimal val1, int val2) {
		// val1 is null
		if (val1 == null)
			return false;

		if (val1.compareTo(new BigDecimal(String.valueOf(val2))) <= 0)
			return true;
		return false;
	}

	public boolean le(BigDecimal val1, String val2) {
		// one of them are null
		if (val1 == null || val2 == null)
			return false;
		if (val1.compareTo(new BigDecimal(val2)) <= 0)
			return true;
		return false;
	}

	public boolean le(BigDecimal val1, BigDecimal val2) {
		// one of them are null
		if (val1 == null || val2 == null)
			return false;
		if (val1.compareTo(val2) <= 0)
			return true;
		return false;
	}

	/**
	 * <p>le</p>
	 * <p>Description : le compare if date in val1 less than or equal to date in val2
	 *  return true else return false</p>
	 */
	public boolean le(java.sql.Date val1, java.sql.Date val2) {
		if (lt(val1, val2) || eq(val1, val2))
			return true;
		return false;
	}

	/**
	 * <p>le</p>
	 * <p>Description : le compare if date in val1 less than or equal to date in val2
	 *  return true else return false</p>
	 */
	public boolean le(java.sql.Date val1, java.util.Date val2) {
		if (lt(val1, val2) || eq(val1, val2))
			return true;
		return false;
	}

	/**
	 * <p>le</p>
	 * <p>Description : le compare if date in val1 less than or equal to date in val2
	 *  return true else return false</p>
	 */
	public boolean le(java.util.Date val1, java.sql.Date val2) {
		if (lt(val1, val2) || eq(val1, val2))
			return true;
		return false;
	}

	/**
	 * <p>le</p>
	 * <p>Description : le compare if date in val1 less than or equal to date in val2
	 *  return true else return false</p>
	 */
	public boolean le(java.util.Date val1, java.util.Date val2) {
		if (lt(val1, val2) || eq(val1, val2))
			return true;
		return false;
	}

	/**
	 *
	 * <p>Description: change param to lowercase and return </p>
	 */
	public String lowerCase(String param) {
		if (param == null)
			return null;

		return param.toLowerCase();
	}

	/**
	 *
	 * <p>Description: lt compare if value in val1 less than value in val2
	 * return true else return false</p>
	 */
	public boolean lt(String val1, String val2) {
		// one of them are null
		if (val1 == null || val2 == null)
			return false;
		if (val1.compareTo(val2) < 0)
			return true;
		return false;
	}

	public boolean lt(String val1, BigDecimal val2) {
		return this.lt(this.toBigDecimal(val1), val2);
	}

	public boolean lt(BigDecimal val1, int val2) {
		return this.lt(val1, new BigDecimal(String.valueOf(val2)));
	}

	public boolean lt(BigDecimal val1, String val2) {
		return this.lt(val1, this.toBigDecimal(val2));
	}

	public boolean lt(BigDecimal val1, BigDecimal val2) {
		// one of them are null
		if (val1 == null || val2 == null)
			return false;
		if (val1.compareTo(val2) < 0)
			return true;
		return false;
	}

	/**
	 * <p>lt</p>
	 * <p>Description : lt compares the dates through compareDate().</p>
	 */ 
	public boolean lt(Date val1, Date val2) {
	    if (butil.compareDate(val1, val2) < 0)
	       return true;
	    else
	       return false;
	}

	/**
	 * <p>lt</p>
	 * <p>Description : lt compares the dates through compareDate().</p>
	 */
	public boolean lt(Date val1, java.util.Date val2) {
	    if (butil.compareDate(val1, val2) < 0)
	       return true;
	    else
	       return false;
	}

	/**
	 * <p>lt</p>
	 * <p>Description : lt compares the dates through compareDate().</p>
	 */
	public boolean lt(java.util.Date val1, Date val2) {
	    if (butil.compareDate(val1, val2) < 0)
	       return true;
	    else
	       return false;
	}

	/**
	 * <p>lt</p>
	 * <p>Description : lt compares the dates through compareDate().</p>
	 */
	public boolean lt(java.util.Date val1, java.util.Date val2) {
	    if (butil.compareDate(val1, val2) < 0)
	       return true;
	    else
	       return false;
	}

	/**
	 *
	 * <p>Description: minus x and y and return </p>
	 */
	public BigDecimal minus(BigDecimal x, BigDecimal y) {
		// reject when x or y are null
		if (x == null || y == null)
			return null;

		return x.subtract(y);
	}

	/**
	 * minus
	 */
	public Date minus(Date param, int days) {
		Date resultDate = null;
		if (param != null)
			resultDate = new Date(param.getTime() - ((long) days) * MilliSecPerDay);
		return resultDate;
	}

	/**
	 * minus, the number of days between two dates ignoring the time of day
	 */
	public int minus(Date _pdate1, Date _pdate2) {
		String strDate = dateToStr(_pdate1, "HHmmssSSS");
		long ltime = 0;
		// The time of day in milliseconds is read from the "HHmmssSSS" text and subtracted, so
		// both dates fall on midnight in the formatter's time zone. For 13:05:07.250 that is
		// 13*3600000 + 5*60000 + 7*1000 + 250 = 47107250.
		ltime =
			(
				Long.parseLong(strDate.substring(0, 2)) * 60 * 60 * 1000
					+ Long.parseLong(strDate.substring(2, 4)) * 60 * 1000
					+ Long.parseLong(strDate.substring(4, 6)) * 1000
					+ Long.parseLong(strDate.substring(6, 9)));
		_pdate1 = new Date(_pdate1.getTime() - ltime);

		strDate = dateToStr(_pdate2, "HHmmssSSS");
		ltime =
			(
				Long.parseLong(strDate.substring(0, 2)) * 60 * 60 * 1000
					+ Long.parseLong(strDate.substring(2, 4)) * 60 * 1000
					+ Long.parseLong(strDate.substring(4, 6)) * 1000
					+ Long.parseLong(strDate.substring(6, 9)));
		_pdate2 = new Date(_pdate2.getTime() - ltime);

		ltime = (_pdate1.getTime() - _pdate2.getTime());
		// The difference is divided by 86400000 and truncated toward zero. A day of 23 hours, when
		// that zone shifts its clock, would therefore count as 0 days. The result is positive when
		// the first date is later.
		ltime = ltime / (60 * 60 * 1000 * 24);
		return (int) ltime;
	}

	/**
	 * minus java.util.Date
	 */
	public java.util.Date minus(java.util.Date param, int days) {
		java.util.Date resultDate = null;
		if (param != null)
			resultDate = new java.util.Date(param.getTime() - ((long) days) * MilliSecPerDay);
		return resultDate;
	}

	/**
	 * minus java.util.Date
	 */
	public int minus(java.util.Date _pdate1, java.util.Date _pdate2) {
		// The java.util.Date arguments are converted and passed on; a null argument throws here.
		return minus(new Date(_pdate1.getTime()), new Date(_pdate2.getTime()));
	}

	/**
	 *
	 * <p>Description: mod x by y and return result</p>
	 */
	public BigDecimal mod(BigDecimal x, BigDecimal y) {
		//reject when x or y is null
		if (x == null || y == null)
			return null;
		// we intend left_value / right_value produce integer vale ( no remain)
		BigDecimal temp = x.divide(y, 0, BigDecimal.ROUND_DOWN);
		temp = temp.multiply(y);
		return x.subtract(temp);
	}

	/**
	 *
	 * <p>Description: multiply x and y and return </p>
	 */
	public BigDecimal multiply(BigDecimal x, BigDecimal y) {
		if (x == null || y == null)
			return null;
		return x.multiply(y);
	}

	/**
	 *
	 * <p>Description:ne compare if value in left_value not equal to value in
	 * right value. return true else return false</p>
	 */
	public boolean ne(String val1, String val2) {
		// one of them are null
		if (val1 == null || val2 == null)
			return false;
		return (val1.compareTo(val2) != 0);
	}

	public boolean ne(String val1, BigDecimal val2) {
		// A null string becomes null here, so ne gives false rather than true.
		return ne(toBigDecimal(val1), val2);
	}

	public boolean ne(BigDecimal val1, String val2) {
		return ne(val1, toBigDecimal(val2));
	}

	public boolean ne(BigDecimal val1, BigDecimal val2) {
		// one of them are null
		if (val1 == null || val2 == null)
			return false;
		return (val1.compareTo(val2) != 0);
	}

	public boolean ne(java.sql.Date val1, java.sql.Date val2) {
		// one of them are null
		if (val1 == null || val2 == null)
			return false;
		// Unlike eq, this compares full millisecond values, so two dates on the same day with
		// different times count as not equal. Null gives false.
		return !val1.equals(val2);
	} //ne

	/**
	 * replaceStr replaces every occurrence of desc in str with change
	 */
	public String replaceStr(String str, String desc, String change) {
		int index = 0;
		String result = str;

		int i;
		if (result != null) {
			int str_length = desc.length();
			int change_length = change.length();
			// Each search restarts after the inserted text, so a replacement that itself contains
			// desc is not replaced again in the same pass.
			while ((i = result.indexOf(desc, index)) != -1) {
				result = result.substring(0, i) + change + result.substring(i + str_length);
				index = i + change_length;
			}
			// second pass over the changed string
			index = 0;
			while (change.indexOf(desc) == -1 && (i = result.indexOf(desc, index)) != -1) {
				result = result.substring(0, i) + change + result.substring(i + str_length);
				index = i + change_length;
			}
			return result;
		}
		return result;

	}

	/**
	 *
	 * <p>Description: set scale for param and return </p>
	 */
	public BigDecimal setScale(BigDecimal param, int scale) {

		return this.setScale(param, scale, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 *
	 * <p>Description: set Scale for param in specify roundType and return </p>
	 */
	public BigDecimal setScale(BigDecimal param, int scale, int roundingMode) {

		if (param == null)
			return null;

		return param.setScale(scale, roundingMode);
	}

	/**
	 * <p>sortVector</p>
	 * <p>Description : เป็นการ sort string Vector ให้เป็น ascending</p>
	 */
	public Vector sortVector(Vector oldVec) {
		if (oldVec == null || oldVec.size() == 0)
			return null;

		Vector vt = new Vector(oldVec.size());
		int num = oldVec.size();
		for (int i = 0; i < num; i++) {
			String ins;
			Object obj = oldVec.elementAt(i);
			if (obj == null)
				continue;
			if (obj instanceof String) {
				ins = (String) obj;
			} else {
				ins = obj.toString();
			}

			boolean isInsert = false;
			for (int j = 0; j < vt.size(); j++) {
				// This is an insertion sort on the string forms: each item goes before the first
				// larger element, so equal strings keep their input order. Null elements are
				// dropped. An empty or null input returns null, not an empty Vector.
				if (ins.compareTo((String) vt.elementAt(j)) < 0) { // น้อยกว่า
					isInsert = true;
					vt.insertElementAt(ins, j); // ยัด
					break;
				}
			}
			if (!isInsert)
				vt.addElement(ins);
		}
		return vt;
	}

	/**
	 *
	 * <p>ฟังก์ชั่นนี้ใช้สำหรับเอาไว้เปลี่ยน date format โดยให้รับ date format เดิม และ dateformat ที่ใหม้ ซึ่ง format จะเป็น 
	 * code และ dateStr จะเป็น format ของ dateStrที่ให้เข้าไป format จะต้อง math กัน 
	 * ตัวอย่างการใช้งาน changeDateFormat("ddMMyy","ddMMyyyy","010671") จะไ่ด้ค่าเป็น 01061971</p>
	 */
	public String changeDateFormat(String fromFormat, String toFormat, String dateStr) {
		// The == check catches only the interned empty literal; other empty strings reach the
		// parser.
		if (dateStr == null || dateStr == "")
			return "";
		try {
			java.util.Calendar calendar = BeanUtility.getCalendar();
			java.text.SimpleDateFormat formatter1 = new java.text.SimpleDateFormat(fromFormat);
			formatter1.setTimeZone(calendar.getTimeZone());
			formatter1.setCalendar(calendar);
			java.text.ParsePosition pos1 = new java.text.ParsePosition(0);
			java.util.Date tDate1 = formatter1.parse(dateStr, pos1);
			java.text.SimpleDateFormat formatter2 = new java.text.SimpleDateFormat(toFormat);
			formatter2.setTimeZone(calendar.getTimeZone());
			formatter2.setCalendar(calendar);
			// If parsing fails, tDate1 is null, format throws, and the catch returns "".
			String str2 = formatter2.format(tDate1);
			return str2;
		} catch (Exception exp) {
			return "";
		}
	}

	/**
	 * dateToStr
	 */
	public String dateToStr(Date param, String pic) {
		return bformat.formatDate(param, pic);
	}

	/**
	 * dateToStr
	 */
	public String dateToStr(java.util.Date param, String pic) {
		return bformat.formatDate(param, pic);
	}

	/**
	 *
	 * <p>Description: split string into 2 parts by character '|'</p>
	 */

	public String[] splitByVerticalBar(String src) { // use "|" to split String, result array should have 2 elements
		// validate string
		if (src == null)
			return null;
		// A blank string, or one with no '|', comes back unchanged as the first part with null as
		// the second.
		if ((src.trim().length() == 0) || (src.indexOf("|") < 0))
			return new String[] { src, null };
		FsUtility util = new FsUtility();
		Vector vt = util.strToken(src, "|");
		// Only the first token stays as the first part. All later tokens are joined with no '|'
		// between them, so "a|b|c" gives {"a", "bc"}. Tokens are trimmed by strToken.
		String first = (String) vt.elementAt(0);
		if (vt.size() == 1)
			return new String[] { first, null };
		// concat to result String
		String second = "";
		for (int i = 1; i < vt.size(); i++) {
			// concat the second part
			second = second.concat((String) vt.elementAt(i));
		}
		String[] result = new String[] { first, second };
		return result;
	}

	/**
	 *
	 * <p>Description: strToDate</p>
	 */
	public static Date strToDate(String strDate, String strFormat) {

		//reject for null date
		if (strDate == null)
			return null;

		java.util.Date pdate = null;
		try {
			pdate = butil.parseDate(strDate, strFormat);
		} catch (Exception e) {
		}

		// in case parse string but error
		if (pdate == null) {
			java.util.Calendar calendar = BeanUtility.getCalendar();
			java.text.SimpleDateFormat dformat = new java.text.SimpleDateFormat(strFormat);
			dformat.setTimeZone(calendar.getTimeZone());
			dformat.setCalendar(calendar);
			pdate = dformat.parse(strDate, new ParsePosition(0));
		}
		// When both parse attempts fail, pdate is still null and this throws a
		// NullPointerException rather than returning null.
		Date result = new Date(pdate.getTime());
		return result;
	}

	/**
	 *
	 * <p>Description: This method is for splitting string by delim
	 *               if there are delim next to each other it will assume value as " "</p>
	 *
	 */
	public Vector strToken(String str, String delim) {

		Vector vec = new Vector();
		vec.removeAllElements();
		String result = str;

		if (result != null) {

			// put a space between adjacent delimiters
			String des = delim + delim;
			String cha = (delim + " ") + delim;

			// call this.replaceStr(str,des,cha)
			result = this.replaceStr(result, des, cha);

			StringTokenizer st = new StringTokenizer(result, delim);

			while (st.hasMoreTokens()) {
				String tk = st.nextToken().trim();
				vec.addElement(tk);
			}

			return vec;
		}

		return vec;
	}

	public Time strToTime(String strTime, String strFormat) {

		Time result = null;

		try {
			// The JDBC "HH:mm:ss" form is tried first. The given strFormat is used only when that
			// fails, and if both fail pdate is null and this throws.
			result = java.sql.Time.valueOf(strTime);
		} catch (Exception e) {

			java.text.SimpleDateFormat dformat = new java.text.SimpleDateFormat(strFormat);
			java.util.Calendar calendar = BeanUtility.getCalendar();
			dformat.setTimeZone(calendar.getTimeZone());
			dformat.setCalendar(calendar);
			java.util.Date pdate = dformat.parse(strTime, new ParsePosition(0));
			result = new Time(pdate.getTime());
		}
		return result;
	}

	/**
	 * This method is a substr in the PL/1 manner: first and last are
	 * 1-based positions and both are included. The string is padded
	 * with spaces up to length last first.
	 */
	public String subStr(String str, int first, int last) {

		// fill string of space first
		String result = this.fillStr(str, ' ', 1, last);

		// apply substr
		return result.substring(first - 1, last);
	}

	public String timestampToStr(Timestamp datetime, String pic) {
		return bformat.formatTime(datetime, pic);
	}

	/**
	 * timeToStr
	 */
	public String timeToStr(Time param, String pic) {
		if (param == null)
			return "";
		return param.toString();
	}

	public BigDecimal toBigDecimal(String val) {
		if (val == null)
			return null;
		return new BigDecimal(val);
	}

	/**
	 * trim
	 */
	public String trim(String param) {
		if (param == null)
			return null;
		return param.trim();
	}

	/**
	 * using
	 */
	public String using(BigDecimal param, String pic) {
		String result = "";
		if (param == null)
			param = new BigDecimal("0");

		// find scale
		int point_index = pic.lastIndexOf(".");
		// The scale is the number of picture characters after the last '.'. For "#,##0.00" the
		// scale is 2, and 1234.5 becomes "1234.50" before any commas are added.
		int scale = (point_index == -1) ? 0 : (pic.length() - point_index - 1);
		param = param.setScale(scale, BigDecimal.ROUND_HALF_UP);

		result = param.toString();

		// check if comma exist
		int point_comma = (point_index == -1) ? pic.length() - 4 : point_index - 4;
		boolean comma = (point_comma >= 0 && pic.charAt(point_comma) == ',');
		if (comma) {
			int index = result.indexOf(".");
			if (index == -1)
				index = result.length();
			index = index - 3;
			while (index > 0) {
				if (result.charAt(index - 1) != '-')
					result = result.substring(0, index) + "," + result.substring(index);
				index = index - 3;
			}
		}
		// When the formatted text is longer than the picture, the whole field is filled with '*'
		// of the picture's length. For example, 12345 with picture "###" gives "***".
		if (result.length() > pic.length()) {
			result = "";
			for (int i = 0; i < pic.length(); i++) {
				result = result + "*";
			}
			return result;

		}
		return result;
	}

	/**
	 * <p>findFirstChar</p>
	 * <p>Description : returns the first Thai consonant in Str</p>
	 */
	public static String findFirstChar(String Str) {
		if (Str.equals("")) {
			return "";
		}
		int len = Str.length();
		for (int i = 0; i < len; i++) {
			// The range U+0E01..U+0E2E covers the Thai consonants. The first one found is
			// returned, and "" is returned when there is none. A null Str throws.
			if (Str.charAt(i) >= 0x0E01 && Str.charAt(i) <= 0x0E2E) {
				return Str.charAt(i) + "";
			}
		}
		return "";
	}

	public static String getAllTrim(String src) {
		StringBuffer rs = new StringBuffer("");
		int len = src.length();
		for (int i = 0; i < len; i++) {
			// Only ASCII spaces (0x20) are removed; tabs and other whitespace are kept.
			if (src.charAt(i) != 0x20) {
				rs.append(src.charAt(i));
			}
		}
		return rs.toString();
	}

	/**
	 * <p>convertQuoteToNull</p>
	 * <p>Description : replaces '' in the statement by null, and "= ''" after
	 * a where by "is null"</p>
	 */

	public String convertQuoteToNull(String sqlStmt) {
		String str2 = "";
		// Re-tokenizing on whitespace collapses runs of spaces to one, and only "select" and
		// "where" are lowercased. That lets lastIndexOf("where") and lastIndexOf("select") below
		// find them whatever their case was.
		StringTokenizer st = new StringTokenizer(sqlStmt);
		while (st.hasMoreTokens()) {
			String splited = st.nextToken();
			if (splited.equalsIgnoreCase("select") || splited.equalsIgnoreCase("where")) {
				str2 = str2.trim().concat(" " + splited.toLowerCase());
			} else {
				str2 = str2.trim().concat(" " + splited);
			}
		}
		int a;
		sqlStmt = "";
		// The loop only finds a "''" at position 1 or later, so a pair at index 0 is left as it
		// is. Each found pair becomes " null". When the text before it ends in '=' and the last
		// "where" comes after the last "select", the '=' is first rewritten to " is".
		while ((a = str2.indexOf("''")) > 0) {
			sqlStmt = sqlStmt.trim().concat(" " + str2.substring(0, a));
			sqlStmt = sqlStmt.trim();
			if (sqlStmt.charAt(sqlStmt.length() - 1) == '=') {
				int wherePos = sqlStmt.lastIndexOf("where");
				int selectPos = sqlStmt.lastIndexOf("select");
				if (wherePos > selectPos) {
					sqlStmt = sqlStmt.substring(0, sqlStmt.length() - 1);
					// Only the trailing '=' is replaced. The "null" appended below completes the
					// "is null".
					sqlStmt = sqlStmt.trim().concat(" is");
				}
			}
			str2 = str2.substring(a + 2).trim();
			sqlStmt = sqlStmt.trim().concat(" null");
		}
		sqlStmt = sqlStmt.trim().concat(" " + str2);
		return sqlStmt;
	}

	/**
	 * <p>Lower</p>
	 * <p>Description : Lower</p>
	 */
	public static String Lower(String _value) {
		//All Char to Lower
		String tresult = "";
		_value = _value.trim();
		char[] dchar = _value.toCharArray();
		for (int i = 0; i < dchar.length; i++) {
			int ascii_data = dchar[i];
			// Only ASCII 'A'..'Z' are changed; the input is trimmed first, and a null input
			// throws.
			if (ascii_data >= 65 && ascii_data <= 90) {
				dchar[i] = Character.toLowerCase(dchar[i]);
			}
			tresult = tresult + "" + dchar[i];
		}
		return tresult;
	}

	/**
	 * <p>Upper</p>
	 * <p>Description : Upper</p>
	 */
	public static String Upper(String _value) {
		//All Char to Upper case
		String tresult = "";
		_value = _value.trim();
		char[] dchar = _value.toCharArray();
		for (int i = 0; i < dchar.length; i++) {
			int ascii_data = dchar[i];
			// Only ASCII 'a'..'z' are changed; the input is trimmed first, and a null input
			// throws.
			if (ascii_data >= 97 && ascii_data <= 122) {
				dchar[i] = Character.toUpperCase(dchar[i]);
			}
			tresult = tresult + "" + dchar[i];
		}
		return tresult;
	}

	/**
	 * <p>prepareDateForExpire</p>
	 * <p>Description : prepareDateForExpire เป็น method ที่ใช้เตรียม expire date
	 *  - บวกปี 1 ปี โดยไม่คำนึงถึงว่า มีวัน แลบป แล้วลบ 1 วัน
	 </p>
	 */
	public Date prepareDateForExpire(java.util.Date date) {
		// application year

		String applyDate = dateToStr(date, "yyyy-MM-dd");
		// year
		String yearOfApply = applyDate.substring(0, 4);

		// DAY MO
		String dayMoApp = applyDate.substring(8, 10) + "/" + applyDate.substring(5, 7) + "/";

		// add year
		int year = Integer.parseInt(yearOfApply) + 1;

		String expireDate = dayMoApp + String.valueOf(year);

		// Rebuilding the date as day/month/(year+1) and parsing it depends on the parser's
		// leniency for 29 February. Whatever date comes back, one day is taken off it.
		Date eDate = this.strToDate(expireDate, "dd/MM/yyyy");

		// minus 1 day
		eDate = this.minus(eDate, 1);

		return eDate;

	}
	/**
	 * <p>prepareDateForExpire</p>
	 * <p>Description : prepareDateForExpire adding yearAdd years</p>
	 */
	public Date prepareDateForExpire(java.util.Date date,int yearAdd) {
		// application year

		String applyDate = dateToStr(date, "yyyy-MM-dd");
		// year
		String yearOfApply = applyDate.substring(0, 4);

		// DAY MO
		String dayMoApp = applyDate.substring(8, 10) + "/" + applyDate.substring(5, 7) + "/";

		// add year
		int year = Integer.parseInt(yearOfApply) + yearAdd;

		String expireDate = dayMoApp + String.valueOf(year);

		Date eDate = this.strToDate(expireDate, "dd/MM/yyyy");

		// minus 1 day
		eDate = this.minus(eDate, 1);

		return eDate;

	}

	/**
	 *
	 * <p>getDomainDB return String format '[domain].dbo.' </p>
	 * <p>The connection string is read from the global variable '[domain]_URL',
	 * the database name is the part after the first '='.
	 * </p>
	 */

	public static String getDomainDB(String strSite) {

		if (strSite == null || strSite.equals(""))
			return "";

		String url = (String) GlobalVariable.getVariable(strSite + "_URL");
		// The database name is everything after the first '=' in the stored URL. If the variable
		// is missing the url is null and this throws. If the URL has no '=', indexOf gives -1 and
		// the whole URL is used.
		String dbname = url.substring(url.indexOf("=") + 1);
		return dbname + ".dbo.";

	}

	/**
	 * <p>compareDate</p>
	 * <p>Description : method for compare a date of sql,date </p>
	 */
	public int compareDate(java.sql.Date aDate, java.sql.Date bDate) {
		//----------0	,		-1	,		1,		 -99//----------
		//----------equal	,		a less than b	,		a great than b,		 incase error -99//----------
		// in case a,b both are null
		if (aDate == null && bDate == null)
			return 0;
		if (aDate == null && bDate != null)
			return -1;
		if (aDate != null && bDate == null)
			return 1;
		if (aDate == null)
			return -99;
		if (bDate == null)
			return -99;

		BeanFormat formatter = new BeanFormat();

		String adate = formatter.formatDate(aDate, "yyyyMMdd");
		String bdate = formatter.formatDate(bDate, "yyyyMMdd");

		// The "yyyyMMdd" strings sort in date order, so String.compareTo gives the day ordering.
		// The result is the character difference, not just -1 or 1.
		return adate.compareTo(bdate);
	}

	/**
	 * <p>compareDate</p>
	 * <p>Description : method for compare a date of Calendar,Calendar </p>
	 */
	public int compareDate(java.util.Calendar aCalendar, java.util.Calendar bCalendar) {
		//----------0	,		-1	,		1,		 -99//----------
		//----------equal	,		a less than b	,		a great than b,		 incase error -99//----------
		// in case a,b both are null
		if (aCalendar == null && bCalendar == null)
			return 0;
		if (aCalendar == null && bCalendar != null)
			return -1;
		if (aCalendar != null && bCalendar == null)
			return 1;
		if (aCalendar == null)
			return -99;
		if (bCalendar == null)
			return -99;

		BeanFormat formatter = new BeanFormat();

		String adate = formatter.formatDate(aCalendar, "yyyyMMdd");
		String bdate = formatter.formatDate(bCalendar, "yyyyMMdd");

		return adate.compareTo(bdate);
	}

	/**
	 *
	 * <p>compareDate</p>
	 * <p>Description : method for compare a date</p>
	 * <p>
	 *        return 0 when date1 and date2 are the same day
	 *        a positive value when date1 is after date2
	 *        a negative value when date1 is before date2
	 * </p>
	 */
	public int compareDate(java.util.Date aDate, java.util.Date bDate) {
		//----------0	,		-1	,		1,		 -99//----------
		//----------equal	,		a less than b	,		a great than b,		 incase error -99//----------
		// in case a,b both are null
		if (aDate == null && bDate == null)
			return 0;
		if (aDate == null && bDate != null)
			return -1;
		if (aDate != null && bDate == null)
			return 1;
		if (aDate == null)
			return -99;
		if (bDate == null)
			return -99;

		BeanFormat formatter = new BeanFormat();

		String adate = formatter.formatDate(aDate, "yyyyMMdd");
		String bdate = formatter.formatDate(bDate, "yyyyMMdd");

		return adate.compareTo(bdate);
	}

	/**
	 * <p>formatDateTime</p>
	 * <p>Description : FsUtility.formatDateTime(date,picture)
	 * {ใช้ formatDate Time รับ object date และ picture ให้ return เป็น date and time }</p>
	 */
	public static String formatDateTime(Object pdate, String pic) {
		if (pdate == null)
			return "";
		if (!(pdate instanceof java.util.Date
			|| pdate instanceof java.sql.Date
			|| pdate instanceof java.sql.Time
			|| pdate instanceof java.sql.Timestamp))
			return "";

		java.text.SimpleDateFormat dformat = new java.text.SimpleDateFormat(pic);
		java.util.Calendar calendar = java.util.Calendar.getInstance();
		dformat.setTimeZone(calendar.getTimeZone());
		return dformat.format(pdate);
	}

	/**
	 *
	 * <p>roundDecimal</p>
	 * <p>Description : FsUtility.roundDecimal
	 * - ใช้สำหรับ round digit ทศนิยม จำนวณ อะไร ก็ได้
	 * - รับค่า ข้อมูลเป็น BigDecimal
	 * - แบบที่ 1 (U,D) ส่ง type round up down เพื่อ round
	 * - แบบที่ 2 (other) round half up
	 * </p>
	 */
	public BigDecimal roundDecimal(BigDecimal avalue, String round, int digit) {

		// "U" rounds away from zero, "D" truncates toward zero, and any other value, including
		// null, rounds half up. A null avalue throws.
		if ("U".equals(round))
			avalue = avalue.setScale(digit, BigDecimal.ROUND_UP);
		else if ("D".equals(round))
			avalue = avalue.setScale(digit, BigDecimal.ROUND_DOWN);
		else
			avalue = avalue.setScale(digit, BigDecimal.ROUND_HALF_UP);
		return avalue;
	}

	/**
	 * <p>setType</p>
	 * <p>Description  : keeps the format type</p>
	 */
	private static void setType(int type) {
		formatType = type;
	}
	/**
	 * <p>setFormat</p>
	 * <p>Description  : keeps the format, null is kept as empty</p>
	 */
	public static void setFormat(String format) {
		// The format is kept in static fields, so every instance and thread shares the last value
		// set.
		setType(str_type);
		if (format == null)
			format = "";
		format1 = new StringBuffer(format);
	}

	public static String getFormat() {
		return format1.toString();
	}

	public static String Show_Color(String value) {
		BigDecimal val = new BigDecimal(value);
		// A string that is not a number throws. Zero is shown as "green".
		if (val.doubleValue() < 0) {
			return "red";
		} else {
			return "green";
		}
	}

	/**
	   * <p>removeString</p>
	   * <p>Description : Remove the delimiter characters from the input string.</p>
	   */
	public String removeString(String text, String delim) {
		if (text == null)
			return null;
		StringTokenizer token = new StringTokenizer(text, delim);
		StringBuffer buf = new StringBuffer("");
		while (token.hasMoreTokens())
			buf.append(token.nextToken());
		return buf.toString();
	}

	public java.sql.Timestamp getCurrentTimestamp() {
		Timestamp timestamp = new Timestamp(getCurrentDate().getTime());
		return timestamp;
	}

	public Time getCurrentTime() {
		Time time = new Time(getCurrentDate().getTime());
		return time;
	}

	public Date getCurrentDate() {
		// The current date comes from the global bean's system date text in "dd/MM/yyyy", not from
		// the clock. The current time and timestamp methods built on it therefore fall at that
		// day's start.
		Date KNDATE = strToDate(getGlobal().getFsSystemdate(), "dd/MM/yyyy");

		return KNDATE;
	}

	//FsUtility.getKNDate()
	public Date getKNDate() {
		return getCurrentDate();
	}

	public String getCurrentDate(String pic) {
		return bformat.formatDate(getCurrentDate(), pic);
	}

	/**
	 * getToday
	 */
	public Date getToday() {
		return new Date(this.getCurrentDate().getTime());
	}

	/**
	 *
	 * <p>Description: getFirstDateOfMonth</p>
	 */
	public Date getFirstDateOfMonth(Date date) {
		java.util.Date udate = butil.getFirstDateOfMonth(date);
		// When the helper returns null, the input date is returned unchanged.
		if (udate == null)
			return date;
		return new Date(udate.getTime());
	}

	/**
	 *
	 * <p>Description: getLastDateOfMonth</p>
	 */
	public Date getLastDateOfMonth(Date date) {
		java.util.Date udate = butil.getLastDateOfMonth(date);
		if (udate == null)
			return date;
		return new Date(udate.getTime());
	}

	/**
	 *
	 * <p>Description: genReferID is a static method for generate serial
	 * reference key with param as GlobalBean. The key pattern is:
	 * [programid]_[ccyymmdd][HHmmss]_[userid][ms_3_digits]</p>
	 */
	public static String genReferID(GlobalBean global) {
		return genReferID(
			global.getFsProg(),
			global.getFsUser(),
			strToDate(global.getFsSystemdate(), "dd/MM/yyyy"));
	}

	/**
	 *
	 * <p>Description: genReferID with param programid and userid </p>
	 */
	public static String genReferID(String programid, String userid) {
		return genReferID(programid, userid, null);
	}

	/**
	 *
	 * <p>Description: genReferID with param programid , userid
	 * and date </p>
	 */
	public static String genReferID(String programid, String userid, Date pdate) {
		BeanFormat bformat = new BeanFormat();
		String referid = "";
		if (pdate == null) {
			pdate = new Date(System.currentTimeMillis());
		}
		// generat reference pattern like [programid]_[ccyymmdd][HHmmss]_[userid][ms000]
		String sdate = FsUtility.formatDateTime(pdate, "yyyyMMdd"); // generate date
		// generate timestamp
		Timestamp tstamp = new Timestamp(System.currentTimeMillis());
		// Only the date part comes from pdate. The time is always the current wall-clock time,
		// even when pdate is given.
		String stime = bformat.formatDate (tstamp, "HHmmss");
		// set userid pattern into 10 chars fix, fill 0 to userid
		while (userid.length() < 10) {
			userid = "0" + userid;
		}
		// 3 digits from the current milliseconds
		int hcode = (int) (System.currentTimeMillis() % 1000);
		if (hcode < 100) {
			hcode += 100;
		}
		String srandom = hcode + "";

		referid = programid + "_" + sdate + stime + "_" + userid + srandom;
		return referid;
	}

	/**
	 *
	 * <p>Description: min</p>
	 */
	public double min(double value1, double value2) {
		return Math.min(value1, value2);
	}

	/**
	 *
	 * <p>Description: min</p>
	 */
	public float min(float value1, float value2) {
		return Math.min(value1, value2);
	}

	/**
	 *
	 * <p>Description: min</p>
	 */
	public int min(int value1, int value2) {
		return Math.min(value1, value2);
	}

	/**
	 *
	 * <p>Description: min</p>
	 */
	public long min(long value1, long value2) {
		return Math.min(value1, value2);
	}

	/**
	 *
	 * <p>Description: min</p>
	 */
	public BigDecimal min(BigDecimal value1, BigDecimal value2) {
		// When one value is null, lt is false and value2 is returned, whichever argument is null.
		// On a tie, value2 is returned.
		if (this.lt(value1, value2))
			return value1;
		else
			return value2;
	}

	/**
	 *
	 * <p>Description: max</p>
	 */
	public double max(double value1, double value2) {
		return Math.max(value1, value2);
	}

	/**
	 *
	 * <p>Description: max</p>
	 */
	public float max(float value1, float value2) {
		return Math.max(value1, value2);
	}

	/**
	 *
	 * <p>Description: max</p>
	 */
	public int max(int value1, int value2) {
		return Math.max(value1, value2);
	}

	/**
	 *
	 * <p>Description: max</p>
	 */
	public long max(long value1, long value2) {
		return Math.max(value1, value2);
	}

	/**
	 *
	 * <p>Description: max</p>
	 */
	public BigDecimal max(BigDecimal value1, BigDecimal value2) {
		// When one value is null, gt is false and value2 is returned. On a tie, value2 is
		// returned.
		if (this.gt(value1, value2))
			return value1;
		else
			return value2;
	}

	/**
	 * <p>Description:สำหรับทำ refer ให้ return class ReferContent
	 *	- type ที่บอก ว่าเป็น refer ของอะไร
	 *	- เลข refer
	 *	- date ของ refer
	 * </p>
	 */
	public ReferContent generateRefer(String rpreftype) throws Exception {

		ReferContent refcontent = new ReferContent();
		GenerateRefer grefer = GenerateRefer.getInstance();
		// The reference number is generated against the global system date with a "#####" mask.
		// Any failure from the generator is passed on to the caller.
		String rprefno = grefer.generateRefNo("#####", rpreftype, this.getGlobal().getFsSystemdate());

		refcontent.setReftype(rpreftype);
		refcontent.setRefdate(FsUtility.strToDate(this.getGlobal().getFsSystemdate(), "dd/MM/yyyy"));
		refcontent.setRefno(rprefno);

		return refcontent;

	}

	/**
	 * <p>makeDate</p>
	 * <p>Description : create date refer yyyy,mm,dd specify</p>
	 */
	public Date makeDate(int yyyy, int mm, int dd) {
		Date mdate = null;
		mdate =
			butil.parseSQLDate(
				bformat.formatDecimal(yyyy, "0000")
					+ bformat.formatDecimal(mm, "00")
					+ bformat.formatDecimal(dd, "00"));
		return mdate;
	}

	/**
	 *  - ฟังก์ชั่นนี้ใช้สำหรับเอาไว้เปลี่ยน date format โดยให้รับ date format เดิม และ dateformat ที่ใหม้ ซึ่ง format จะเป็น code และ  dateStr จะเป็น format ของ dateStrที่ให้เข้าไป format จะต้อง math กัน ตัวอย่างการใช้งาน    changeDateFormat("ddMMyy","ddMMyyyy","010671") จะไ่ด้ค่าเป็น 01061971
	 */
	public String chgDateFormat(String fromFormat, String toFormat, String dateStr) {
		if (dateStr == null || dateStr == "")
			return "";

		try {
			java.util.Calendar calendar = java.util.Calendar.getInstance();
			java.text.SimpleDateFormat formatter1 = new java.text.SimpleDateFormat(fromFormat);
			formatter1.setTimeZone(calendar.getTimeZone());
			java.text.ParsePosition pos1 = new java.text.ParsePosition(0);
			java.util.Date tDate1 = formatter1.parse(dateStr, pos1);
			java.text.SimpleDateFormat formatter2 = new java.text.SimpleDateFormat(toFormat);
			formatter2.setTimeZone(calendar.getTimeZone());
			String str2 = formatter2.format(tDate1);
			return str2;
		} catch (Exception exp) {
			return "";
		}

	}

	public static void main(String[] args) {
		try {

			GlobalBean fsGlobalBean = null;
			fsGlobalBean = new GlobalBean();
			fsGlobalBean.setFsSection("LOGON");
			fsGlobalBean.setFsProg("qry001");

			fsGlobalBean.setFsVar("fsUser", "demo");
			fsGlobalBean.setFsVar("fsSystemDate", "23/11/2011");
			FsUtility futil = new FsUtility(fsGlobalBean);

			String refer = genReferID(fsGlobalBean);
			System.out.println("\n\n 1 have global bean (DB date)>>>>>>>> " + refer);

			refer = genReferID("SBRE031", "tester");
			System.out.println("\n\n 2 pass param (Web Server Date)>>>>>>>> " + refer);

			refer = genReferID(fsGlobalBean);
			System.out.println("\n\n 3 static >>>>>>>> " + refer);

			refer = genReferID("SBRE034", "sample");
			System.out.println("\n\n 4 static >>>>>>>> " + refer);
			refer = genReferID("SBRE034", "sample");
			System.out.println("\n\n 4 static >>>>>>>> " + refer);
			refer = genReferID("SBRE034", "sample");
			System.out.println("\n\n 4 static >>>>>>>> " + refer);
			refer = genReferID("SBRE034", "sample");
			System.out.println("\n\n 4 static >>>>>>>> " + refer);
			refer = genReferID("SBRE034", "sample");
			System.out.println("\n\n 4 static >>>>>>>> " + refer);

			BigDecimal bvalue = futil.min(BigDecimal.ZERO, BigDecimal.ZERO);
			System.out.println("BigDecimal value " + bvalue);

			int ivalue = futil.min(5, 6);
			System.out.println("int value " + ivalue);

			long lvalue = futil.min(9L, 5000L);
			System.out.println("long value " + lvalue);

			float fvalue = futil.min(5.55F, 5.56F);
			System.out.println(" value " + fvalue);

			// Test function for find table name 
			String tbname = FsUtility.getDomainDB("SBAV");
			System.out.println(" --" + tbname + "--");

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * <p>formatDecimal</p>
	 * <p>Description : Format number with string style.</p>
	 */
	public static String formatDecimal(double value, String picture) {
		if (picture == null)
			return "";

		int index = picture.indexOf(".");
		int scale = 1;
		// The scale is 1 when the picture has no '.' after position 0. Otherwise it is the number
		// of characters after the '.'.
		if (index > 0)
			scale = picture.substring(index + 1).length();

		// new BigDecimal(double) keeps the exact binary value, so a value such as 2.675 is rounded
		// from slightly below its decimal form.
		BigDecimal a = new BigDecimal(value);
		BigDecimal b = a.divide(BigDecimal.ONE, scale, java.math.BigDecimal.ROUND_HALF_UP);
		DecimalFormat form = new DecimalFormat(picture);

		// The result is also kept in the shared static buffer.
		String text = form.format(b.doubleValue());
		FsUtility.setFormat(text);
		return text;
	}

	/**
	 * <p>formatDecimal</p>
	 * <p>Description : Format number with string style.</p>
	 */
	public static String formatDecimal(BigDecimal value, String picture) {
		return formatDecimal(value.doubleValue(), picture);
	}

	/**
	  * Description: formats the number with bformat.formatDecimal,
	  * a negative number is shown in parentheses.
	  */
	public static String numberFormat(BigDecimal number, String pattern) {
		if (number == null) {
			number = new BigDecimal(0);
		}
		// A negative number is formatted as its absolute value in parentheses, so -1234.5 becomes
		// "(" plus the formatted 1234.5 plus ")". Null is formatted as 0.
		if (number.doubleValue() < 0) {
			return ("(" + bformat.formatDecimal(number.multiply(new BigDecimal(-1)), pattern) + ")");
		} else {
			return bformat.formatDecimal(number, pattern);
		}
	}

	/**
		 * Description: formats the number with bformat.formatDecimal,
		 * a negative number is shown in parentheses.
		 */
	public static String numberFormat(BigDecimal number, int decimal) {
		if (number == null) {
			number = new BigDecimal(0);
		}
		if (number.doubleValue() < 0) {
			return ("(" + bformat.formatDecimal(number.multiply(new BigDecimal(-1)), decimal) + ")");
		} else {
			return bformat.formatDecimal(number, decimal);
		}
	}
	
	/**
		 *	แปลง java.util.Date เป็น java.sql.Date
		 */
	public static Date utilDateToSQLDate(java.util.Date udate) {
			return utilDateToSQLDate(udate,DEFAULTDATESQLFORMAT);
		}
	
	/**
	 *	แปลง java.util.Date เป็น java.sql.Date, dateformat is not used
	 */
	public static Date utilDateToSQLDate(java.util.Date udate,String dateformat) {
		// dateformat is ignored, and a null udate throws.
		Date rusultSqlDate = new java.sql.Date(udate.getTime());
		return rusultSqlDate;

	}
	
	/**
	 * SQLDateToutilDate
	 *
	 *  แปลง SQL Date มา เป็น utildate 
	  */
	public java.util.Date SQLDateToutilDate(java.sql.Date sqldate) {
		BeanUtility butil = new BeanUtility();
		// The date goes through its "yyyy-MM-dd" text, which drops the time of day.
		java.util.Date resultUtilDate = butil.parseDate(dateToStr(sqldate,DEFAULTDATESQLFORMAT));
		return resultUtilDate;
	}
	public java.util.Date SQLDateToutilDate(java.sql.Date sqldate,String dateformat) {
	BeanUtility butil = new BeanUtility();
		java.util.Date resultUtilDate = butil.parseDate(dateToStr(sqldate,dateformat));
		
		return resultUtilDate;

	}

	/**
	 * plusDate adds days to the date
	 */ 
	public Date plusDate(java.sql.Date _date, int days) {
	java.util.Date udate = butil.plusDate(_date, days);
	return new Date(udate.getTime());
	}
}
