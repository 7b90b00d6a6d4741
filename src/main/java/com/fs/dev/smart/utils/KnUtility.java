package com.fs.dev.smart.utils;

import com.fs.bean.util.BeanFormat;
import com.fs.bean.util.BeanUtility;
import com.fs.dev.version.VersionAdapter;
import com.fs.interfaces.RelatableInterface;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * 用來提供系統一些基本的操作方法
 */
public class KnUtility 
	extends VersionAdapter
	implements Serializable {
	private String	version		= "$Revision$";	
	// 一天的millisecond
	private final long MilliSecPerDay=60*60*24*1000;
	public final int DECIMALS = 6;
	/**
	 * Both helpers are transient and are created by field initialisers, and again by readObject
	 * when an instance is deserialized.
	 */
	private transient BeanFormat			bformat	= new BeanFormat();
	private	transient BeanUtility			butil	= new BeanUtility();

private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
	in.defaultReadObject();
	bformat = new BeanFormat();
	butil = new BeanUtility();
}

public KnUtility() {
	super();
	initializeUtility();
}

public KnUtility(RelatableInterface parent)
{
	super(parent);
	initializeUtility();
}

/**
 * 取絕對值
 * @param	value
 * @return	BigDecimal
 */
public BigDecimal abs(BigDecimal value) {
	if (value == null) {
		return null;
	}
	return value.abs();
}

/**
 * @param	x
 * @param	y
 * @return	BigDecimal
 */
public BigDecimal add(BigDecimal x, BigDecimal y) {
	if ((x == null) || (y == null)) {
		return null;
	}
	return x.add(y);
}
/**
 * 加天数
 * @param	date
 * @param	days
 * @return	Date
 */
public Date add(Date date, int days) {
	Date resultDate = null;
	if(date!=null) {
		// days*MilliSecPerDay is evaluated as long because MilliSecPerDay is long, so large day
		// counts do not overflow int. One day is treated as exactly 86,400,000 ms, so crossing a
		// daylight-saving change moves the time of day.
		resultDate	= new Date(date.getTime()+(days*MilliSecPerDay));
	}
	return resultDate;
}

/**
 * 加天数
 * @param	date
 * @param	days
 * @return	Date
 */
public java.util.Date add(java.util.Date date, int days) {
	java.util.Date resultDate = null;
	if(date!=null) {
		resultDate	= new java.util.Date(date.getTime()+(days*MilliSecPerDay));
	}
	return resultDate;
}

/**
 * 轉換日期格式
 * @param	fromFormat:原來日期格式, toFormat:新日期格式, dateStr:欲轉換日期
 * @return
 */	
public String chDateFormat(String fromFormat, String toFormat, String dateStr)
	{
		String str2="";
		// The == test compares references, so an empty string built at run time passes through.
		// The formatter then fails on the null parse result, and the catch returns "".
		if(dateStr ==null || dateStr =="")
			return "";
		try{
		    Calendar calendar = BeanUtility.getCalendar();
			SimpleDateFormat formatter1 = new SimpleDateFormat (fromFormat);
			formatter1.setTimeZone(calendar.getTimeZone());
			formatter1.setCalendar(calendar);
			ParsePosition pos1 = new ParsePosition(0);
			java.util.Date tDate1 = formatter1.parse(dateStr, pos1);
			
			SimpleDateFormat formatter2 = new SimpleDateFormat (toFormat);
		    formatter2.setTimeZone(calendar.getTimeZone());
		    formatter2.setCalendar(calendar);
			 str2 = formatter2.format(tDate1);
			return str2;
		}catch(Exception exp){
		}
		return "";
		
	}

/**
 * Convert date type to String type based on the required picture.
 * @param	value
 * @param	pic
 * @return	String
 */
public String dateToStr(Date value, String pic) {
	return bformat.formatDate(value,pic);
}

/**
 * Convert date type to String type based on the required picture.
 * @param	value
 * @param	pic
 * @return	String
 */
public String dateToStr(java.util.Date value, String pic) {
	return bformat.formatDate(value,pic);
}

/**
 * @param	x
 * @param	y
 * @return	BigDecimal
 */
public BigDecimal divide(BigDecimal x, BigDecimal y) {
	if ((x == null) || (y == null)) {
		return null;
	}
	// When neither operand has a fractional part the scale falls back to 20, so divide(1, 3) gives
	// 0.33333333333333333333. Otherwise the scale is the sum of the two scales: 1.0 / 3.00 gives
	// scale 3, 0.333.
	int scale = x.scale() + y.scale();
	if (scale <= 0) {
		scale = 20;
	}
	return divide(x, y, scale, BigDecimal.ROUND_HALF_UP);
}

/**
 * @param	x
 * @param	y
 * @param	scale
 * @return	BigDecimal
 */
public BigDecimal divide(BigDecimal x, BigDecimal y, int scale) {
	if ((x == null) || (y == null)) {
		return null;
	}
	return divide(x, y, scale, BigDecimal.ROUND_HALF_UP);
}

/**
 * @param	x
 * @param	y
 * @param	scale
 * @param	roundingMode
 * @return	BigDecimal
 */
public BigDecimal divide(BigDecimal x, BigDecimal y, int scale, int roundingMode) {
	if ((x == null) || (y == null)) {
		return null;
	}
	return x.divide(y, scale, roundingMode);
}

/**
 * string比較
 * @param	val1
 * @param	val2
 * @return	boolean
 */
public boolean eq(String val1, String val2) {

	if(val1==null && val2==null) {
		return true;
	}
	if(val1==null || val2==null) {
		return false;
	}
	
	if (val1.compareTo(val2) == 0)
		return true;
	return false;
}

/**
 * string與bigDecimal的數值比較
 * @param	val1
 * @param	val2
 * @return	boolean
 */
public boolean eq(String val1, BigDecimal val2) {

	if(val1==null && val2==null) {
		return true;
	}
	if(val1==null || val2==null) {
		return false;
	}
	
	return eq(toBigDecimal(val1), val2);
}

/**
 * BigDecimal與int的比較
 * @param	val1
 * @param	val2
 * @return	boolean
 */
public boolean eq(BigDecimal val1, int val2) {

	// The int is built from its decimal string, and compareTo ignores scale, so 5.00 equals 5.
	if (val1 == null)
		return false;
	if (val1.compareTo(new BigDecimal("" + val2)) == 0)
		return true;
	return false;
}

/**
 * BigDecimal與string的比較
 * @param	val1
 * @param	val2
 * @return	boolean
 */
public boolean eq(BigDecimal val1, String val2) {

	if(val1==null && val2==null)
		return true;
	if(val1==null || val2==null)
		return false;
	
	return eq(val1, toBigDecimal(val2));
}

/**
 * @param	val1
 * @param	val2
 * @return	boolean
 */
public boolean eq(BigDecimal val1, BigDecimal val2) {

	if(val1==null && val2==null)
		return true;
	if(val1==null || val2==null)
		return false;
	
	if (val1.compareTo(val2) == 0)
		return true;
	return false;
}

/**
 * @param	val1
 * @param	val2
 * @return	boolean
 */
public boolean eq(Date val1, Date val2) {

	if(val1==null && val2==null) {
		return true;
	}
	// Null on both sides counts as equal; null on one side only counts as unequal. The comparison
	// then looks only at the calendar day through "yyyyMMdd", so times within one day are equal.
	if(val1==null && val2!=null) {
		return false;
	}
	if(val1!=null && val2==null) {
		return false;
	}
	if (val1 == null)
		return false;
	if (val2 == null)
		return false;
	
	String adate = bformat.formatDate(val1,"yyyyMMdd");
	String bdate = bformat.formatDate(val2,"yyyyMMdd");
	
	if(adate.compareTo(bdate)==0)
		return true;
	return false;
}

/**
 * @param	val1
 * @param	val2
 * @return	boolean
 */
public boolean eq(Date val1, java.util.Date val2) {

	if(val1==null && val2==null) {
		return true;
	}
	if(val1==null && val2!=null) {
		return false;
	}
	if(val1!=null && val2==null) {
		return false;
	}
	if (val1 == null)
		return false;
	if (val2 == null)
		return false;
	
	String adate = bformat.formatDate(val1,"yyyyMMdd");
	String bdate = bformat.formatDate(val2,"yyyyMMdd");
	
	if(adate.compareTo(bdate)==0)
		return true;
	return false;
}

/**
 * @param	val1
 * @param	val2
 * @return	boolean
 */
public boolean eq(java.util.Date val1, Date val2) {

	if(val1==null && val2==null) {
		return true;
	}
	if(val1==null && val2!=null) {
		return false;
	}
	if(val1!=null && val2==null) {
		return false;
	}
	if (val1 == null)
		return false;
	if (val2 == null)
		return false;
	
	String adate = bformat.formatDate(val1,"yyyyMMdd");
	String bdate = bformat.formatDate(val2,"yyyyMMdd");
	
	if(adate.compareTo(bdate)==0)
		return true;
	return false;
}

/**
 * @param	val1
 * @param	val2
 * @return	boolean
 */
public boolean eq(java.util.Date val1, java.util.Date val2) {

	if(val1==null && val2==null) {
		return true;
	}
	if(val1==null && val2!=null) {
		return false;
	}
	if(val1!=null && val2==null) {
		return false;
	}
	if (val1 == null)
		return false;
	if (val2 == null)
		return false;
	
	String adate = bformat.formatDate(val1,"yyyyMMdd");
	String bdate = bformat.formatDate(val2,"yyyyMMdd");
	
	if(adate.compareTo(bdate)==0)
		return true;
	return false;
}

/**
 * @return	String
 */
@Override
public String fetchVersion() {
	return (new StringBuilder(String.valueOf((super.fetchVersion())))).append(KnUtility.class).append("=").append(version).append("\n").toString();
}

/**
 * @param	str
 * @param	ch
 * @param	flag
 * @param	len
 * @return	String
 */
public String fillStr(String str, char ch, int flag, int len) {
	String result = str == null ? "" : str;
	if (result.length() >= len)
		return result.substring(0, len);
	// flag 1 pads on the right and any other value pads on the left. A longer input is cut to len
	// characters from the left.
	for (; result.length() < len; result = flag == 1 ? (new StringBuilder(String.valueOf((result)))).append(ch).toString() : (new StringBuilder(String.valueOf((ch)))).append(result).toString())
		;
	return result;
}

public boolean ge(String val1, String val2) {

	if(val1==null || val2==null)
		return false;
	
	if (val1.compareTo(val2) >= 0)
		return true;
	return false;
}

public boolean ge(String val1, BigDecimal val2) {

	if(val1==null || val2==null)
		return false;
	
	if (new BigDecimal(val1).compareTo(val2) >= 0)
		return true;
	return false;
}

public boolean ge(BigDecimal val1, int val2) {

	if (val1 == null)
		return false;
	if (val1.compareTo(new BigDecimal("" + val2)) >= 0)
		return true;
	return false;
}

public boolean ge(BigDecimal val1, String val2) {

	if(val1==null || val2==null)
		return false;
	
	if (val1.compareTo(new BigDecimal(val2)) >= 0)
		return true;
	return false;
}

public boolean ge(BigDecimal val1, BigDecimal val2) {

	if(val1==null || val2==null)
		return false;
	
	if (val1.compareTo(val2) >= 0)
		return true;
	return false;
}

public boolean ge(Date val1, Date val2) {
	if (gt(val1, val2) || eq(val1, val2))
		return true;
	return false;
}

public boolean ge(Date val1, java.util.Date val2) {
	if (gt(val1, val2) || eq(val1, val2))
		return true;
	return false;
}

public boolean ge(java.util.Date val1, Date val2) {
	if (gt(val1, val2) || eq(val1, val2))
		return true;
	return false;
}

public boolean ge(java.util.Date val1, java.util.Date val2) {
	if (gt(val1, val2) || eq(val1, val2))
		return true;
	return false;
}

/**
 * 取得目前的時間
 * @return	Timestamp
 */
public Timestamp getCurrent() {
	return new Timestamp(today().getTime());
}

/**
 * @param	skipMonth
 * @return	Date
 */
public Date getLastDateInMonth(int skipMonth) {
	Calendar calendar = BeanUtility.getCalendar();

	// 今年
	int year = calendar.get(Calendar.YEAR);
	int month = calendar.get(Calendar.MONTH) + 1;
	// 最後日期
	int date = 30;
	// A skipMonth that leaves tmonth at zero or below rolls back through earlier years. With the
	// current month 1 and a skip of -2, tmonth becomes 13: year drops by 1 and month becomes
	// 11.
	int tmonth = month + skipMonth;
	if (tmonth <= 0) {
		// 轉正數
		tmonth *= -1;
		// 加上一年
		tmonth += 12;
		// 多過的年份
		int overyear = tmonth / 12;
		year -= overyear;
		// 不滿一年的幾個月
		int overmonth = tmonth % 12;
		// 從當年12月扣過來
		month = 12 - overmonth;
	} else {
		year += (tmonth - 1) / 12;
		month = (tmonth - 1) % 12 + 1;
	}

	// month here is the target month, counting from 1 to 12.
	switch (month) {
	case 1 : // 01
	case 3 : // 03
	case 5 : // 05
	case 7 : // 07
	case 8 : // 08
	case 10 : // 10
	case 12 : // 12
		date = 31;
		break;
	case 2 : // 02
		// 2月份
		// 取得是否閏年
		if (isLeapYear(year)) {
			date = 29;
		} else {
			date = 28;
		}
		break;
	case 4 : // 04
	case 6 : // 06
	case 9 : // 09
	case 11 : // 11
		date = 30;
		break;

	}
	
	// 設定日期
	calendar.set(Calendar.YEAR, year);
	calendar.set(Calendar.MONTH, month - 1);
	calendar.set(Calendar.DATE, date);

	// 回復成sql的date
	Date rdate = new Date(calendar.getTime().getTime());
	return rdate;
}

/**
 * @param	value
 * @return	int
 */
public int getScale(BigDecimal value) {
	if (value == null) {
		return 0;
	}
	return value.scale();
}

/**
 * @param	date
 * @return	Date
 */
public Date getSQLDate(String date) {
	Calendar calendar = butil.getCalendar(date);
	if (calendar == null) {
		return null;
	}
	return new Date(calendar.getTime().getTime());
}

/**
 * @return	Time
 */
public Time getTime() {
	return new Time(today().getTime());
}

/**
 * @param	date
 * @return	Timestamp
 */
public Timestamp getTimestamp(Date date) {
	if (date == null) {
		return null;
	}
	return new Timestamp(date.getTime());
}

/**
 * @param	calendar
 * @return	Timestamp
 */
public Timestamp getTimestamp(Calendar calendar) {
		// calendar must not be null.
		return new Timestamp(calendar.getTime().getTime());
}

/**
 * @return	Date
 */
public Date getToday() {
	return new Date(today().getTime());
}

/**
 * @param	pic
 * @return	String
 */
public String getToday(String pic) {
	return bformat.formatDate(today(), pic);
}

/**
 * @return	Timestamp
 */
public Timestamp getTodayTimestamp() {
	return getCurrent();
}

/**
 * @param	date
 * @return	java.util.Date
 */
public java.util.Date getUtilDate(String date) {
	Calendar calendar = butil.getCalendar(date);
	if (calendar == null) {
		return null;
	}
	return calendar.getTime();
}

/**
 * @param	val1
 * @param	val2
 * @return	boolean
 */
public boolean gt(String val1, String val2) {

	if(val1==null || val2==null)
		return false;
	
	if (val1.compareTo(val2) > 0)
		return true;
	return false;
}

/**
 * @param	val1
 * @param	val2
 * @return	boolean
 */
public boolean gt(String val1, BigDecimal val2) {
	return gt(toBigDecimal(val1), val2);
}

/**
 * @param	val1
 * @param	val2
 * @return	boolean
 */
public boolean gt(BigDecimal val1, int val2) {
	return gt(val1, new BigDecimal(String.valueOf(val2)));
}

/**
 * @param	val1
 * @param	val2
 * @return	boolean
 */
public boolean gt(BigDecimal val1, String val2) {
	return gt(val1, toBigDecimal(val2));
}

/**
 * @param	val1
 * @param	val2
 * @return	boolean
 */
public boolean gt(BigDecimal val1, BigDecimal val2) {
	if(val1==null || val2==null)
		return false;
	
	if (val1.compareTo(val2) > 0)
		return true;
	return false;
}

/**
 * @param	val1
 * @param	val2
 * @return	boolean
 */
public boolean gt(Date val1, Date val2) {
	if (butil.compareDate(val1, val2) > 0)
		return true;
	return false;
}

/**
 * @param	val1
 * @param	val2
 * @return	boolean
 */
public boolean gt(Date val1, java.util.Date val2) {
	if (butil.compareDate(val1, val2) > 0)
		return true;
	return false;
}

/**
 * @param	val1
 * @param	val2
 * @return	boolean
 */
public boolean gt(java.util.Date val1, Date val2) {
	if (butil.compareDate(val1, val2) > 0)
		return true;
	return false;
}

/**
 * @param	val1
 * @param	val2
 * @return	boolean
 */
public boolean gt(java.util.Date val1, java.util.Date val2) {
	if (butil.compareDate(val1, val2) > 0)
		return true;
	return false;
}

private void initializeUtility() {
}

/**
 * @param	str
 * @return	boolean
 */
public boolean isDate(String str) {
	String delimiter = "";
	// The first of '/', '-' or '.' found after position 0 is the delimiter. A string without one,
	// or starting with one, is not a date; a null str throws NullPointerException.
	if (str.trim().indexOf("/") > 0)
		delimiter = "/";
	else if (str.trim().indexOf("-") > 0)
		delimiter = "-";
	else if (str.trim().indexOf(".") > 0)
		delimiter = ".";
	
	if (!delimiter.equals("")) {
		
		String dd = "";
		String mm = "";
		String yy = "";

		// Fields are read as day, month, year in that order. A missing field stays "" and fails
		// parseInt, so the result is false.
		StringTokenizer tok = new StringTokenizer(str, delimiter);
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
			int day = Integer.parseInt(dd);
			int month = Integer.parseInt(mm);
			int year = Integer.parseInt(yy);
		
			if (month <= 0 || month > 12) {
				return false;
			}
			
			// Years before 1900 are rejected even when the day and month are valid.
			if (year < 1900) {
				return false;
			}
			 int date = 0;
			switch (month) {
				
				case 1: // 01
				case 3: // 03
				case 5: // 05
				case 7: // 07
				case 8: // 08
				case 10: // 10
				case 12: // 12
					date = 31;
					break;
				case 2 : // 02
					// 2月份
					// 取得是否閏年
					if (year % 400 == 0) {
						date = 29;
					} else if (year % 100 == 0) {
						date = 28;
					} else if (year % 4 == 0) {
						date = 29;
					} else {
						date = 28;
					}
					break;
				case 4 : // 04
				case 6 : // 06
				case 9 : // 09
				case 11 : // 11
					date = 30;
					break;

			}
			if (day <= 0 || day > date) {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	return false;
}

/**
 * 判定某一字串是否存在某一字串集合中(字串之間用:","隔開), 如:"aaa,bbb,ccc"
 * @param	str
 * @param	set
 * @return	boolean
 */
public boolean isInset(String str, String set) {
	return isInset(str, set, ",");
}

/**
 * 判定某一字串是否存在某一字串集合中(字串之間用delim隔開)
 * @param	str
 * @param	set
 * @param	delim
 * @return	boolean
 */
public boolean isInset(String str, String set, String delim) {
	
	// Set members are trimmed by strToken, so "b" matches "a, b".
	if(str==null || set==null) {
		return false;
	}
	
	boolean result = false;
	Vector vec = new Vector();
	vec.removeAllElements();

	vec = strToken(set, delim);

	// 找看看是否存在
	for (int i = 0; i < vec.size(); i++) {
		// 存在
		if (eq(str, (String) vec.elementAt(i))) {
			result = true;
			break;
		}
	}
	// 不存在傳回false
	return result;
}

/**
 * 判定某一字串是否存在某一字串集合中(字串之間用:","隔開), and ignore caseing.
 * @param	str
 * @param	set
 * @return	boolean
 */
public boolean isInsetIgnoreCase(String str, String set) {
	// Both arguments must be non-null; toLowerCase runs before isInset's null check.
	str = str.toLowerCase();
	set = set.toLowerCase();
	return isInset(str, set, ",");
}

/**
 * @param	year
 * @return	boolean
 */
public boolean isLeapYear(int year) {
	if (year % 400 == 0) {
		// 是閏年
		return true;
	}
	if (year % 100 == 0) {
		// 不是閏年
		return false;
	}
	if (year % 4 == 0) {
		// 是閏年
		return true;
	}

	return false;
}

/**
 * @param	pdate
 * @param	minute
 * @return	boolean
 */
public boolean isTimeOver(Date pdate, int minute) {
	boolean result = false;
	Date now = getToday();
	// pdate must not be null. A negative minute makes any date that is not too far in the future
	// count as over.
	long diff_time = now.getTime() - pdate.getTime();
	result = (diff_time >= (minute * 60 * 1000));
	return result;
}

/**
 * 判定是為零
 * @param	value
 * @return	boolean
 */
public boolean isZero(BigDecimal value) {
	if (value == null) {
		return false;
	}
	if (value.compareTo(new BigDecimal("0")) == 0) {
		return true;
	}
	return false;
}

public boolean le(String val1, String val2) {

	if(val1==null || val2==null)
		return false;
	
	if (val1.compareTo(val2) <= 0)
		return true;
	return false;
}

public boolean le(String val1, BigDecimal val2) {

	if(val1==null || val2==null)
		return false;
	
	if (new BigDecimal(val1).compareTo(val2) <= 0)
		return true;
	return false;
}

public boolean le(BigDecimal val1, int val2) {

	if (val1 == null)
		return false;
	if (val1.compareTo(new BigDecimal("" + val2)) <= 0)
		return true;
	return false;
}

public boolean le(BigDecimal val1, String val2) {

	if(val1==null || val2==null)
		return false;
	
	if (val1.compareTo(new BigDecimal(val2)) <= 0)
		return true;
	return false;
}

public boolean le(BigDecimal val1, BigDecimal val2) {

	if(val1==null || val2==null)
		return false;
	
	if (val1.compareTo(val2) <= 0)
		return true;
	return false;
}

public boolean le(Date val1, Date val2) {
	if (lt(val1, val2) || eq(val1, val2))
		return true;
	return false;
}

public boolean le(Date val1, java.util.Date val2) {
	if (lt(val1, val2) || eq(val1, val2))
		return true;
	return false;
}

public boolean le(java.util.Date val1, Date val2) {
	if (lt(val1, val2) || eq(val1, val2))
		return true;
	return false;
}

public boolean le(java.util.Date val1, java.util.Date val2) {
	if (lt(val1, val2) || eq(val1, val2))
		return true;
	return false;
}

/**
 * @param	value
 * @return	int
 */
public int length(String value) {
	if (value == null) {
		return 0;
	}
	return value.length();
}

/**
 * @param	value
 * @return	String
 */
public String lowerCase(String value) {
	if (value == null) {
		return null;
	}
	return value.toLowerCase();
}

/**
 * @param	val1
 * @param	val2
 * @return	boolean
 */
public boolean lt(String val1, String val2) {

	if(val1==null || val2==null)
		return false;
	
	if (val1.compareTo(val2) < 0)
		return true;
	return false;
}

/**
 * @param	val1
 * @param	val2
 * @return	boolean
 */
public boolean lt(String val1, BigDecimal val2) {
	return lt(toBigDecimal(val1), val2);
}

/**
 * @param	val1
 * @param	val2
 * @return	boolean
 */
public boolean lt(BigDecimal val1, int val2) {
	return lt(val1, new BigDecimal(String.valueOf(val2)));
}

/**
 * @param	val1
 * @param	val2
 * @return	boolean
 */
public boolean lt(BigDecimal val1, String val2) {
	return lt(val1, toBigDecimal(val2));
}

/**
 * @param	val1
 * @param	val2
 * @return	boolean
 */
public boolean lt(BigDecimal val1, BigDecimal val2) {

	if(val1==null || val2==null)
		return false;
	
	if (val1.compareTo(val2) < 0)
		return true;
	return false;
}

/**
 * @param	val1
 * @param	val2
 * @return	boolean
 */
public boolean lt(Date val1, Date val2) {
	if (butil.compareDate(val1, val2) < 0)
		return true;
	return false;
}

/**
 * @param	val1
 * @param	val2
 * @return	boolean
 */
public boolean lt(Date val1, java.util.Date val2) {
	if (butil.compareDate(val1, val2) < 0)
		return true;
	return false;
}

/**
 * @param	val1
 * @param	val2
 * @return	boolean
 */
public boolean lt(java.util.Date val1, Date val2) {
	if (butil.compareDate(val1, val2) < 0)
		return true;
	return false;
}

/**
 * @param	val1
 * @param	val2
 * @return	boolean
 */
public boolean lt(java.util.Date val1, java.util.Date val2) {
	if (butil.compareDate(val1, val2) < 0)
		return true;
	return false;
}

public static void main(String[] args) {

	try {

		KnUtility util = new KnUtility();
		System.out.println(util.today());
		
	} catch (Exception ex) {
		ex.printStackTrace();
	}

}

/**
 * @param	x
 * @param	y
 * @return	BigDecimal
 */
public BigDecimal minus(BigDecimal x, BigDecimal y) {
	if ((x == null) || (y == null)) {
		return null;
	}
	return x.subtract(y);
}

public Date minus(Date date, int days) {
	Date resultDate = null;
	if(date!=null) {
		resultDate	= new Date(date.getTime()-(days*MilliSecPerDay));
	}
	return resultDate;
}


/**
 * 減天數
 * @param	_pdate1
 * @param	_pdate2
 * @return	int
 */
public int minus(Date _pdate1, Date _pdate2) {
	//delete the time of the date.
	String strDate = dateToStr(_pdate1, "HHmmssSSS");
	long ltime = 0;
	ltime = Long.parseLong(strDate.substring(0, 2)) * (60 * 60 * 1000);
	ltime = ltime + Long.parseLong(strDate.substring(2, 4)) * (60 * 1000);
	ltime = ltime + Long.parseLong(strDate.substring(4, 6)) * (1000);
	ltime = ltime + Long.parseLong(strDate.substring(6, 9));
	_pdate1 = new Date(_pdate1.getTime() - ltime);

	strDate = dateToStr(_pdate2, "HHmmssSSS");
	ltime = 0;
	ltime = Long.parseLong(strDate.substring(0, 2)) * (60 * 60 * 1000);
	ltime = ltime + Long.parseLong(strDate.substring(2, 4)) * (60 * 1000);
	ltime = ltime + Long.parseLong(strDate.substring(4, 6)) * (1000);
	ltime = ltime + Long.parseLong(strDate.substring(6, 9));
	_pdate2 = new Date(_pdate2.getTime() - ltime);

	ltime = _pdate1.getTime() - _pdate2.getTime();
	// Integer division truncates toward zero, so a day whose length is not 24 hours can shift a
	// negative result by one.
	ltime = ltime / MilliSecPerDay;
	return (int) ltime;
}

/**
 * 減天數
 * @param	date
 * @param	days
 * @return	Date
 */
public java.util.Date minus(java.util.Date date, int days) {
	java.util.Date resultDate = null;
	if(date!=null) {
		resultDate	= new java.util.Date(date.getTime()-(days*MilliSecPerDay));
	}
	return resultDate;
}
/**
 * 減天數
 * @param	_pdate1
 * @param	_pdate2
 * @return	int
 */
public int minus(java.util.Date _pdate1, java.util.Date _pdate2) {
	// Neither argument may be null; both are dereferenced at once.
	return minus(new Date(_pdate1.getTime()), new Date(_pdate2.getTime()));
}
/**
 * @param	x
 * @param	y
 * @return	BigDecimal
 */
public BigDecimal mod(BigDecimal x, BigDecimal y) {
	if ((x == null) || (y == null)) {
		return null;
	}
	// The quotient is truncated toward zero, so the result has the sign of x: mod(-7, 3) is -1 and
	// mod(7, -3) is 1. A zero y throws ArithmeticException.
	BigDecimal temp = x.divide(y, 0, BigDecimal.ROUND_DOWN);
	temp = temp.multiply(y);
	return x.subtract(temp);
}
public BigDecimal multiply(BigDecimal x, BigDecimal y) {
	if ((x == null) || (y == null)) {
		return null;
	}
	return x.multiply(y);
}
public boolean ne(String val1, String val2) {
	// A null on either side gives false, as in the other comparisons, so ne is not the negation of
	// eq when nulls are involved.
	if ((val1 == null) || (val2 == null)) {
		return false;
	}
	
	return (val1.compareTo(val2) == 0) ? false : true;
}
public boolean ne(String val1, BigDecimal val2) {
	return ne(toBigDecimal(val1), val2);
}
public boolean ne(BigDecimal val1, String val2) {
	return ne(val1, toBigDecimal(val2));
}
public boolean ne(BigDecimal val1, BigDecimal val2) {
	if ((val1 == null) || (val2 == null)) {
		return false;
	}	
	return (val1.compareTo(val2) == 0) ? false : true;
}
public boolean ne(Date val1, Date val2) {
	if ((val1 == null) || (val2 == null)) {
		return false;
	}
	// Unlike eq(Date, Date), this uses equals and so compares exact milliseconds. Two times on the
	// same day count as not equal. Either side null gives false.
	return val1.equals(val2) ? false : true;
}

/**
 * Replace the original string to a new one.
 * @param	str
 * @param	desc
 * @param	change
 * @return	String
 */
public String replaceStr(String str, String desc, String change) {
	String result = str;
	int str_length;
	int change_length;
	int i;
	int index = 0;
	if (result != null) {
		// desc and change must not be null whenever str is not null; only str is checked.
		str_length = desc.length();
		change_length = change.length();
		// The search restarts after the inserted text, so a replacement that contains desc is not
		// rescanned.
		while ((i = result.indexOf(desc, index)) != -1) {
			result =
				result.substring(0, i)
					+ change
					+ result.substring(i+str_length);
			index = i + change_length;
		}

		// A second pass is needed because the first pass skips past each replacement; in strToken
		// ",,," turns into ", ,," and only this pass splits the last pair.
		index = change.indexOf(desc) < 0 ? 0 : result.length();
		while ((i = result.indexOf(desc, index)) != -1) {
			result =
				result.substring(0, i)
					+ change
					+ result.substring(i+str_length);
			index = i + change_length;
		}
	}
	return result;
}
/**
 * @param	value
 * @param	scale
 * @return	BigDecimal
 */
public BigDecimal setScale(BigDecimal value, int scale) {
	return setScale(value, scale, BigDecimal.ROUND_HALF_UP);
}

/**
 * @param	value
 * @param	scale
 * @param	roundingMode
 * @return	BigDecimal
 */
public BigDecimal setScale(
		BigDecimal		value,
		int				scale,
		int				roundingMode)
{
	if(value==null) {
		return null;
	}
	return value.setScale(scale, roundingMode);
}

/**
 * 排序方法
 * @param	oldVec
 * @return	Vector
 */
public Vector sortVector(Vector oldVec) {

	// A null or empty input gives null, not an empty Vector.
	if((oldVec == null) || (oldVec.size() == 0))
		return null;
	Vector vt = new Vector(oldVec.size());
	int num = oldVec.size();
	for (int i = 0; i < num; i++) {
		Object obj = oldVec.elementAt(i);
		if(obj==null)
			continue;
		
		String ins;
		// Non-String elements are compared and stored through toString(), so the returned Vector
		// holds only Strings and no null elements.
		if(obj instanceof String)
			ins = (String) obj;
		else
			ins = obj.toString();
		boolean isInsert = false;

		// 開始比對欲插入vect內的資料
		for (int j = 0; j < vt.size(); j++) {
			// Each item is inserted before the first element that is strictly greater. Equal
			// strings therefore keep their input order, and the sort costs O(n²).
			if (ins.compareTo((String) vt.elementAt(j)) < 0) {
				isInsert = true;
				vt.insertElementAt(ins, j);
				break;
			}
		}

		// 如果是沒有插入任何資料時
		if (!isInsert)
			// 添加到vector邊尾
			vt.addElement(ins);
	}
	return vt;

}
public String[] splitByVerticalBar(String src) {

	if(src==null)
		return null;
	
	// A blank source, or one with no '|', is returned whole as the first element with null as the
	// second.
	if(src.trim().length()==0 || src.indexOf("|") < 0) {
		String[] result = { src, null };
		return result;
	}

	KnUtility util = new KnUtility();
	Vector vt = util.strToken(src, "|");
	
	String first = (String)vt.elementAt(0);
	
	// Reached for "a|" or "|a", because StringTokenizer drops empty tokens at either end.
	if(vt.size()==1) {
		String[] result = {first, null};
		return result;
	}
	
	String second = "";
	// All tokens after the first are joined with no separator, so "a|b|c" gives {"a", "bc"}; since
	// strToken trims, "a|b c |d" gives {"a", "b cd"}.
	for (int i=1; i<vt.size(); i++) {
		second = second.concat((String)vt.elementAt(i));
	}
	String[] result = {first, second};
	return result;
}

/**
 * @param	strDate
 * @param	strFormat
 * @return	Date
 */
public Date strToDate(String strDate, String strFormat)	{
	java.util.Date	pdate	= null;
	try	{
		pdate	= butil.parseDate(strDate, strFormat);
	} catch(Exception e)	{
	}
	// This runs only when butil.parseDate fails or gives null. An unparseable string then gives
	// null from SimpleDateFormat, and the next line throws NullPointerException.
	if (pdate == null) {
	    Calendar calendar = BeanUtility.getCalendar();
		SimpleDateFormat	dformat	= new SimpleDateFormat(strFormat);
		dformat.setTimeZone(calendar.getTimeZone());
		dformat.setCalendar(calendar);
		pdate = dformat.parse(strDate, new ParsePosition(0));
	}
	Date	result	= new Date(pdate.getTime());
	return result;
}

/**
 * Delim can only be one char.
 * @param	str
 * @param	delim
 * @return	Vector
 */
public Vector strToken(String str, String delim) {
	Vector vec = new Vector();
	vec.removeAllElements();
	String result = str;
	if(result!=null) {
		
		// 先將兩個連綴起來的字串中間加一空格
		result	= replaceStr(
				result,
				(new StringBuilder(String.valueOf((delim)))).append(delim).toString(),
                (new StringBuilder(String.valueOf((delim)))).append(" ").append(delim).toString());
		
		// Every token is trimmed, so the spaces inserted above become empty strings.
		for (StringTokenizer st = new StringTokenizer(result, delim); st.hasMoreTokens(); vec.addElement(st.nextToken().trim()));
	}
	return vec;
}

/**
 * @param	strTime
 * @param	strFormat
 * @return	Time
 */
public Time strToTime(String strTime, String strFormat)	{
	Time result	= null;
	try	{
		// The JDBC "hh:mm:ss" form is tried first, and strFormat is used only when that throws.
		result	= Time.valueOf(strTime);
	} catch (Exception e)	{
		SimpleDateFormat	dformat	= new SimpleDateFormat(strFormat);
		Calendar calendar = BeanUtility.getCalendar();
		dformat.setTimeZone(calendar.getTimeZone());
		dformat.setCalendar(calendar);
		java.util.Date	pdate	= dformat.parse(strTime, new ParsePosition(0));
		result	= new Time(pdate.getTime());
	}
	return result;
}

/**
 * @param	str
 * @param	first
 * @param	last
 * @return	String
 */
public String subStr(String str, int first, int last) {
	// first counts from 1 and last is inclusive. A short str is padded with spaces on the right up
	// to last, and a longer one is cut at last, so subStr("ab", 2, 4) gives "b  ".
	String result = fillStr(str, ' ', 1, last);
	return result.substring(first - 1, last);
}

/**
 * @param	datetime
 * @param	pic
 * @return	String
 */
public String timestampToStr(Timestamp datetime, String pic) {
	return bformat.formatTime(datetime, pic);
}

/**
 * @param	value
 * @param	pic
 * @return	String
 */
public String timeToStr(Time value, String pic) {
	// pic is not used; a non-null value is always formatted as "hh:mm:ss".
	if (value == null) {
		return "";
	}
	return value.toString();
}

/**
 * @param	val
 * @return	BigDecimal
 */
public BigDecimal toBigDecimal(String val) {
	if(val==null)
		return null;

	return new BigDecimal(val);
}

private java.util.Date today() {
	return new java.util.Date();
}

/**
 * @param	value
 * @return	String
 */
public String trim(String value) {
	if (value == null) {
		return null;
	}
	return value.trim();
}

/**
 * @param	value
 * @return	String
 */
public String upperCase(String value) {
	if (value == null) {
		return null;
	}
	return value.toUpperCase();
}

/**
 * @param	value
 * @param	pic : ????,???.??
 * @return	String
 */
public String using(BigDecimal value, String pic) {
	String result = "";
	if (value == null)
		value = new BigDecimal("0");
	int point_index = pic.lastIndexOf(".");
	// Scale equals the count of picture characters after the last '.'; "#,###.##" gives 2 and a
	// picture with no point gives 0.
	int scale = point_index == -1 ? 0 : pic.length() - point_index - 1;
	value = value.setScale(scale, BigDecimal.ROUND_HALF_UP);

	result = value.toString();
	// The comma flag is read from the fourth character left of the decimal point, or the fourth
	// from the end when there is none; "#,###.##" has ',' there, "####.##" does not. A picture
	// shorter than four characters, or with its point in the first four, has no comma.
	int point_comma = point_index == -1 ? pic.length() - 4 : point_index - 4;
	boolean comma = point_comma >= 0 && pic.charAt(point_comma) == ',';
	if (comma) {
		int index = result.indexOf(".");
		if (index == -1)
			index = result.length();
		index = index - 3;
		// Commas go in every three digits walking left from the point; a '-' directly before an
		// insert position gets no comma, so -123456 becomes -123,456 and not -,123,456.
		while (index > 0) {
			if (result.charAt(index-1) != '-')
				result = result.substring(0, index) + "," + result.substring(index);
			index = index - 3;
		}
	}
	// Output wider than the picture is replaced by one '*' per picture character, so an overflow
	// never prints a truncated number.
	if (result.length() > pic.length()) {
		result = "";
		for (int i=0; i<pic.length(); i++)
			result = result + "*";
		return result;
	}
	return result;
}
/**
 * 將可能含有逗號及正負號的數值字串轉為 BigDecimal 物件, 無法轉換時傳回 0
 * @param	value
 * @return	BigDecimal
 */
@Override
public BigDecimal getBigDecimal(String value)
{
    BigDecimal result	= new BigDecimal(0);
	String		text	= getNoCommaText(value);
    // A null, empty or all-comma string gives 0. Any string that still fails to parse after the
    // sign is removed also gives 0, because the exception is swallowed.
    if ((text == null) || (text.trim().equals(""))) return result;
    try
    {
    	BigDecimal signature	= new BigDecimal(1);
    	// + 或 - 符號的判斷與取得
        int			pos		= text.indexOf("+");
        // Everything up to and including the first '+' is dropped, and '-' is only looked for when
        // there is no '+'. So "1,234-" becomes -0 -> 0? No: "1234-" cuts to "" and then yields 0
        // from the failed parse.
        if (pos >= 0)	text	= text.substring(pos + 1);
        if (pos < 0)
        {
            pos		= text.indexOf("-");
            if (pos >= 0)
            {
            	text	= text.substring(pos + 1);
                signature	= new BigDecimal(-1);
            }
        }
        result	= new BigDecimal(text.trim());
        result	= result.multiply(signature);
    }
    catch (Exception e) { }
    return result;
}
public String getNoCommaText(String text)
{
    if (text == null) return null;
    if (text.trim().equals("")) return text;
    // StringTokenizer drops empty tokens, so every comma is removed, including a leading or
    // doubled one.
    java.util.StringTokenizer token	= new java.util.StringTokenizer(text, ",");
    StringBuffer result	= new StringBuffer("");
    while (token.hasMoreTokens())
    	result.append(token.nextToken());
    return result.toString();
}

}
