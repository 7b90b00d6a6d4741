package com.fs.dev.smart.utils;

import com.fs.bean.util.BeanUtility;

import java.io.Serializable;
import java.sql.Date;
import java.util.Hashtable;

/**
 * Cells are stored under the key "row,col", for example row 2, col 3 becomes "2,3", next to
 * ordinary keys in the same table. rowCount starts at 1, not 0.
 */
public class KnBuffer2D extends Hashtable implements Serializable {
	protected int rowCount = 1;
	protected int colCount = 0;
	private FsUtility fsutil = new FsUtility();
	private String Version = "$Revision: 1.0 $";
  public KnBuffer2D() {
		super();
	}

  /**
	 * KnBuffer2D constructor
	 *
	 * @param initialCapacity - the initial capacity of the hashtable
	 */
	public KnBuffer2D(int initialCapacity) {
		super(initialCapacity);
	}
	
	/**
	 * KnBuffer2D constructor
	 * 
	 * @param initialCapacity the initial capacity of the hashtable
	 * @param loadFactor the load factor
	 */
	public KnBuffer2D(int initialCapacity, float loadFactor) {
		super(initialCapacity, loadFactor);
	}

  /**
	 * Clears this hashtable so that it contains no keys, and resets the
	 * row and column counts.
	 */
	@Override
	public void clear() {
		// Counts go back to their start values of 1 row and 0 columns, the same as a new buffer.
		super.clear();
		rowCount = 1;
		colCount = 0;
	};

	/**
	 * Tests if the specified key is in this hashtable and is not mapped to an
	 * empty string.
	 *
	 * @param obj the key to search for in this Hashtable
	 * @return true if the key is present and its value is not an empty
	 * string, false otherwise
	 */
	public boolean containKey(Object obj) {
		if (containsKey(obj)) {
			Object readobj = super.get(obj);
			// An empty string counts as absent, unlike containsKey; whitespace-only values still
			// count as present.
			if (readobj instanceof String && readobj.equals("")) {
				return false;
			}
			return true;
		}
		return false;
	}
 
 
  /**
	 * Returns the version definition of this object.
	 * 
	 * @return version description
	 */
	public String fetchVersion() {
		return getClass().getName() + "=" + Version;
	}  


  /**
	 * Returns the value to which the specified key is mapped in this hashtable.
	 * String values are returned trimmed.
	 *
	 * @param key a key as Object in the hashtable
	 * @return Object the value to which the key is mapped in this hashtable;
	 * null if the key is not mapped to any value in this hashtable.
	 */
	@Override
	public Object get(Object key) {
		Object result = super.get(key);
		if (result != null && result instanceof String) {
			// Trimmed on every read, so getCell, getInt and getSQLStr all see the trimmed value,
			// while the stored value stays untrimmed.
			result = ((String) result).trim();
		}
		return result;
	}

  /**
	 * Returns the value stored at the specified row and col number.
	 *
	 * @param iRow the row number
	 * @param iCol the col number
	 * @return Object value stored at the specified row and col number
	 */
	public Object getCell(int iRow, int iCol) throws java.lang.Throwable {
		return get(String.valueOf(iRow) + "," + iCol);
	}

  /**
	 * Obtains this buffer column's count.
	 *
	 * @return colCount The column count of this buffer.
	 */
	public int getColCount() {
		return colCount;
	}

  /**
	 * Returns a string representation of a decimal number with the grouping
	 * commas removed.
	 *
	 * @param key the key for database value
	 * @return strDecimal the value without commas
	 */
	public String getDecimalStr(Object key) {
		if (get(key) != null && get(key) instanceof String) {
			return BeanUtility.replace((String) get(key), ",", "");
		}
		// Throws NullPointerException when the key is missing.
		return get(key).toString();
	}

  /**
	 * Returns an integer int value of the object.
	 *
	 * @param key the key for database unique join key
	 * @return int an integer int value of the object
	 */
	public int getInt(Object key) {
		Object obj = get(key);
		if (obj == null) {
			return 0;
		}
		if (obj instanceof Integer) {
			return ((Integer) obj).intValue();
		} else if (obj instanceof String) {
			int result = 0;
			try {
				// A non-numeric string, or one with grouping commas such as "1,000", yields 0.
				// Types other than Integer and String also yield 0.
				result = (Integer.parseInt((String) obj));
			} catch (Throwable e) {
				result = 0;
			}
			return result;
		}
		return 0;
	}

	/**
	 * Returns the object.
	 *
	 * @return object the object
	 */
	public Object getObject() {
		return null;
	}

  /**
	 * Obtains this buffer row's count.
	 *
	 * @return rowCount The row count of this buffer.
	 */
	public int getRowCount() {
		return rowCount;
	}

  /**
	 * Returns a string of the value in the 'SQL' format: "null" for a missing
	 * or empty value, a quoted string for strings and dates, otherwise the
	 * value's string form.
	 *
	 * @param key the key for database value
	 * @return strSQL the value formatted for SQL
	 */
	public String getSQLStr(Object key) {
		if (get(key) == null) {
			return "null";
		}
		if (get(key) instanceof String) {
			// Single quotes inside the string are doubled before the string is quoted.
			if (((String) get(key)).equals("")) {
				return "null";
			} else {
				return "'" + ((String) get(key)).replace("'", "''") + "'";
			}
		} else if (get(key) instanceof Date) {
			// A java.sql.Date becomes '20240115'-style text in the yyyyMMdd format.
			return "'" + fsutil.dateToStr((Date) get(key), "yyyyMMdd") + "'";
		} else {
			return get(key).toString();
		}
	}

  /**
	 * Maps the specified <code>key</code> to the specifified <code>value</code>
	 * in this hashtable. A <code>null</code> key is ignored.
	 * The value can be retrieved by calling the <code>get</code> method with
	 * a key that is equal (as determined by <code>equals()</code>) to the
	 * original key.
	 *
	 * @param key hashtable key attrival code
	 * @param value hashtable value attrival code (data value)
	 * @return old value from the key once mapped; null if the key is null.
	 */
	public Object put(Object key, int value) {
		Object result = null;
		if (key != null) {
			Integer Ivalue = new Integer(value);
			result = put(key, Ivalue);
		}
		return result;
	}

	/**
	 * Maps the specified <code>key</code> to the specifified <code>value</code>
	 * in this hashtable. A <code>null</code> key is ignored and a
	 * <code>null</code> value removes the key.
	 * The value can be retrieved by calling the <code>get</code> method with
	 * a key that is equal (as determined by <code>equals()</code>) to the
	 * original key.
	 *
	 * @param key hashtable key attrival code
	 * @param value hasktable value attrival code (data value)
	 * @return old value from the key once mapped if neither key nor value are
	 * null; null if either key or value are null.
	 */
	@Override
	public Object put(Object key, Object value) {
		Object result = null;
		if (key != null) {
			if (value != null) {
				result = super.put(key, value);
			} else {
				// Storing null deletes the key, since Hashtable rejects null values.
				remove(key);
			}
		}
		return result;
	}


	/**
	 * Sets row and col with the specified type of data, growing the row and
	 * column counts as needed. A null content is not stored.
	 *
	 * @param iRow the row number
	 * @param iCol the col number
	 * @param iContent the value which to set to the buffer
	 * @return value old value from the key once mapped
	 */
	public Object setCell(int iRow, int iCol, Object iContent)
		throws java.lang.Throwable {
		// Counts only grow, to the highest index plus 1: setting cell (4,2) makes rowCount at
		// least 5 and colCount at least 3. A null content still grows them.
		if (iRow >= getRowCount()) {
			setRowCount(iRow + 1);
		}
		if (iCol >= getColCount()) {
			setColCount(iCol + 1);
		}
		if (iContent == null) {
			return iContent;
		}
		// This bypasses the null-checking put override; that is safe because null content has
		// already returned above.
		return super.put(String.valueOf(iRow) + "," + iCol, iContent);
	}

	/**
	 * Sets the specified column number for the buffer
	 *
	 * @param newColCount the column count
	 */
	protected void setColCount(int newColCount) {
		colCount = newColCount;
	}

	/**
	 * Sets object for the buffer.
	 *
	 * @param obj object that will be set for the buffer
	 */
	public void setObject(Object obj) {
	}

	/**
	 * Sets the specified row number for the buffer
	 *
	 * @param newRowCount the row count
	 */
	protected void setRowCount(int newRowCount) {
		rowCount = newRowCount;
	}  
}// end KnBuffer2D
