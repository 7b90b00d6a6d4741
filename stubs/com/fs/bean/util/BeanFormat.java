/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.bean.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Date and number formatting. A null value gives "". Decimals come without grouping unless the pattern asks for it. */
public class BeanFormat {

	/** "dd/MM/yyyy". */
	public String formatDate(java.util.Date date) {
		return formatDate(date, "dd/MM/yyyy");
	}

	public String formatDate(java.util.Date date, String pattern) {
		return date == null ? "" : new SimpleDateFormat(pattern).format(date);
	}

	public String formatDate(Calendar date, String pattern) {
		return date == null ? "" : formatDate(date.getTime(), pattern);
	}

	public String formatTime(java.util.Date time, String pattern) {
		return formatDate(time, pattern);
	}

	/** Plain digits, no grouping, as many decimals as the value needs (for new BigDecimal(...)). */
	public String formatDecimal(double value) {
		return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
	}

	/** Plain digits, no grouping, at the value's own scale. */
	public String formatDecimal(BigDecimal value) {
		return value == null ? "" : value.toPlainString();
	}

	/** Plain digits with the given number of decimals, rounded half up. */
	public String formatDecimal(double value, int scale) {
		return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
	}

	public String formatDecimal(BigDecimal value, int scale) {
		return value == null ? "" : value.setScale(scale, RoundingMode.HALF_UP).toPlainString();
	}

	/** A java.text.DecimalFormat pattern such as "###########0.00" or "0000", rounded half up. */
	public String formatDecimal(double value, String pattern) {
		return formatDecimal(BigDecimal.valueOf(value), pattern);
	}

	public String formatDecimal(int value, String pattern) {
		return formatDecimal(BigDecimal.valueOf(value), pattern);
	}

	public String formatDecimal(BigDecimal value, String pattern) {
		if (value == null) return "";
		DecimalFormat format = new DecimalFormat(pattern);
		format.setRoundingMode(RoundingMode.HALF_UP);
		return format.format(value);
	}
}
