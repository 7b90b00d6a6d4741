package com.fs.dev.smart.utils;

import com.fs.interfaces.VersionInterface;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Hashtable;

/*!
 * parameter data for process
 */
public class KnParameter implements Serializable,VersionInterface {
	private String version = "$Revision$";
	/**
	 * Created lazily by the first add; every getter treats a null table as empty and returns its
	 * default.
	 */
	private Hashtable params = null;

	/**
	 * initial class
	 */
	public KnParameter() {
	}

	/**
	 * adds a parameter with a double value
	 *
	 * \param varname the variable name
	 * \param value the variable value
	 */
	public void add(String varname, double value) {
		if (params == null) {
			params = new Hashtable();
		}

		// Keys are upper-cased, so lookups ignore case. A null varname throws
		// NullPointerException.
		params.put(varname.toUpperCase(), "" + value);
	}

	/**
	 * adds a parameter with an int value
	 *
	 * \param varname the variable name
	 * \param value the variable value
	 */
	public void add(String varname, int value) {
		if (params == null) {
			params = new Hashtable();
		}

		params.put(varname.toUpperCase(), "" + value);
	}

	/**
	 * adds a parameter with a long value
	 *
	 * \param varname the variable name
	 * \param value the variable value
	 */
	public void add(String varname, long value) {
		if (params == null) {
			params = new Hashtable();
		}

		params.put(varname.toUpperCase(), "" + value);
	}

	/**
	 * adds a parameter with a object
	 *
	 * \param varname the variable name
	 * \param value the variable value
	 */
	public void add(String varname, Object value) {
		if (params == null) {
			params = new Hashtable();
		}

		// Hashtable rejects null, so a null value throws here.
		params.put(varname.toUpperCase(), value);
	}

	/**
	 * adds a parameter with a string
	 *
	 * \param varname the variable name
	 * \param value the variable value
	 */
	public void add(String varname, String value) {
		if (params == null) {
			params = new Hashtable();
		}

		params.put(varname.toUpperCase(), value);
	}

	/**
	 * adds a parameter with a boolean value
	 *
	 * \param varname the variable name
	 * \param value the variable value
	 */
	public void add(String varname, boolean value) {
		if (params == null) {
			params = new Hashtable();
		}

		params.put(varname.toUpperCase(), "" + value);
	}

	/**
	 * clears all the parameters
	 */
	public void clear() {
		if (params != null) {
			params.clear();
		}
	}

	public String fetchVersion() {
		return getClass().getName() + "=" + version;
	}

	/**
	 * obtains a parameter with a BigDecimal value
	 *
	 * \param varname the variable name
	 *
	 * \return The BigDecimal value of this parameter.
	 */
	public BigDecimal getBigDecimal(String varname) {
		BigDecimal result = new java.math.BigDecimal(0);

		if (params == null) {
			return result;
		}

		// A numeric string wins over a stored BigDecimal. An unparsable string falls through and
		// yields 0.
		if (params.get(varname.toUpperCase()) instanceof String) {
			String value = (String) params.get(varname.toUpperCase());

			if (value != null) {
				try {
					result = new java.math.BigDecimal(value);

					return result;
				} catch (Exception e) {
				}
			}
		}

		if (params.get(varname.toUpperCase()) instanceof BigDecimal) {
			return (BigDecimal) params.get(varname.toUpperCase());
		}

		return result;
	}

	/**
	 * obtains a parameter with a BigInteger value
	 *
	 * \param varname the variable name
	 *
	 * \return The big integer value of this parameter.
	 */
	public BigInteger getBigInteger(String varname) {
		BigInteger result = new java.math.BigInteger("0");

		if (params == null) {
			return result;
		}

		if (params.get(varname.toUpperCase()) instanceof String) {
			String value = (String) params.get(varname.toUpperCase());

			if (value != null) {
				try {
					// Decimal text such as "1.5" fails here and yields 0.
					result = new java.math.BigInteger(value);

					return result;
				} catch (Exception e) {
				}
			}
		}

		if (params.get(varname.toUpperCase()) instanceof BigInteger) {
			return (BigInteger) params.get(varname.toUpperCase());
		}

		return result;
	}

	/**
	 * obtains a parameter with a boolean value
	 *
	 * \param varname the variable name
	 */
	public boolean getBoolean(String varname) {
		if (params == null) {
			return false;
		}

		// A non-String value, such as one added through add(String, Object), makes this cast throw
		// ClassCastException. The same applies to getDouble, getInt and getLong.
		String value = (String) params.get(varname.toUpperCase());

		if (value != null) {
			// Case-sensitive: only exactly "true" counts, so "TRUE" yields false.
			return value.equals("true");
		} else {
			return false;
		}
	}

	/**
	 * obtains a parameter with a double value
	 *
	 * \param varname the variable name
	 *
	 * \return The double value of this parameter.
	 */
	public double getDouble(String varname) {
		double result = 0.0;

		if (params == null) {
			return result;
		}

		String value = (String) params.get(varname.toUpperCase());

		if (value != null) {
			try {
				BigDecimal bd = new BigDecimal(value);
				return bd.doubleValue();
			} catch (Exception e) {

			}
		}

		return result;
	}

	/**
	 * obtains a parameter with an int value
	 *
	 * \param varname the variable name
	 *
	 * \return The int value of this parameter.
	 */
	public int getInt(String varname) {
		int result = 0;

		if (params == null) {
			return result;
		}

		String value = (String) params.get(varname.toUpperCase());

		if (value != null) {
			try {
				BigDecimal bd = new BigDecimal(value);
				// Parsed as BigDecimal, so "3.9" gives 3 by truncation. An out-of-range value
				// keeps only its low-order bits rather than being clamped.
				return bd.intValue();
			} catch (Exception e) {

			}
		}

		return result;
	}

	/**
	 * obtains a parameter with a long value
	 *
	 * \param varname the variable name
	 *
	 * \return The long value of this parameter.
	 */
	public long getLong(String varname) {
		long result = 0L;

		if (params == null) {
			return result;
		}

		String value = (String) params.get(varname.toUpperCase());

		if (value != null) {
			try {
				BigDecimal bd = new BigDecimal(value);
				return bd.longValue();
			} catch (Exception e) {

			}
		}

		return result;
	}

	/**
	 * obtains a parameter with a Object value
	 *
	 * \param varname the variable name
	 *
	 * \return The Object value of this parameter.
	 */
	public Object getObject(String varname) {
		if (params == null) {
			return null;
		}

		return params.get(varname.toUpperCase());
	}

	/**
	 * obtains aparameter with a String value
	 *
	 * \param varname the variable name
	 *
	 * \return The String value of this parameter.
	 */
	public String getString(String varname) {
		if (params == null) {
			return null;
		}

		if (params.get(varname.toUpperCase()) instanceof String) {
			// Values stored as other types return null here, not their text.
			return (String) params.get(varname.toUpperCase());
		}

		return null;
	}

	/**
	 * removes this variable from the parameter set
	 *
	 * \param varname the variable name
	 */
	public void remove(String varname) {
		if (params != null) {
			params.remove(varname.toUpperCase());
		}
	}

	/**
	 * sets this variable value with an double value
	 *
	 * \param varname the variable name
	 * \param value the variable value
	 */
	public void setValue(String varname, double value) {
		// add already replaces any value under the same key, so this removal is redundant but
		// harmless.
		remove(varname);
		add(varname, value);
	}

	/**
	 * sets this variable value with an int value
	 *
	 * \param varname the variable name
	 * \param value the variable value
	 */
	public void setValue(String varname, int value) {
		remove(varname);
		add(varname, value);
	}

	/**
	 * sets this variable value with an long value
	 *
	 * \param varname the variable name
	 * \param value the variable value
	 */
	public void setValue(String varname, long value) {
		remove(varname);
		add(varname, value);
	}

	/**
	 * sets this variable value with an Object value
	 *
	 * \param varname the variable name
	 * \param value the variable value
	 */
	public void setValue(String varname, Object value) {
		remove(varname);
		add(varname, value);
	}

	/**
	 * sets this variable value with an String value
	 *
	 * \param varname the variable name
	 * \param value the variable value
	 */
	public void setValue(String varname, String value) {
		remove(varname);
		add(varname, value);
	}

	/**
	 * sets this variable value with an boolean value
	 *
	 * \param varname the variable name
	 * \param value the variable value
	 */
	public void setValue(String varname, boolean value) {
		remove(varname);
		add(varname, value);
	}
}
