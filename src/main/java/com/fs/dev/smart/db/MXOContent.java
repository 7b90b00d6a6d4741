/*
 * Maps one row of table mxo to a bean built on BeanTable, in the same way MXMContent maps mxm. Two
 * of its columns differ: s_custunitbfxo and s_compunitbfxo take the place of the bfxm pair.
 * initialize registers the table and its 25 typed columns. Accessors store values by column name
 * in the inherited member store. fetchResult loads a result row into those members, and
 * assignParameters binds them to a statement. retrieve, update and delete key on s_sharecode,
 * s_xdate, s_account and s_purpose before building and running the inherited query, while insert
 * and delete call logging first.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class MXOContent extends BeanTable
{
	/**
	 * Calls the inherited initialize before naming table mxo and registering columns. Every column
	 * name here must match the strings used later by the accessors, fetchResult and
	 * assignParameters.
	 */
	protected void initialize()
	{
		super.initialize();
		// name of the table
		setTable("mxo");
		// table schema (name, type)
		addSchema("s_sharecode", Types.VARCHAR);
		// s_xdate, together with s_sharecode, s_account and s_purpose, forms the four-column key
		// set in retrieve, update and delete.
		addSchema("s_xdate", Types.DATE);
		addSchema("s_closedate", Types.DATE);
		addSchema("s_custtype", Types.VARCHAR);
		addSchema("s_custacct", Types.VARCHAR);
		addSchema("s_custcode", Types.VARCHAR);
		addSchema("s_account", Types.VARCHAR);
		addSchema("s_purpose", Types.VARCHAR);
		// s_custunitbfxo and s_compunitbfxo are where this table differs from mxm. The other six
		// DECIMAL columns keep the same names in both tables.
		addSchema("s_custunitbfxo", Types.DECIMAL);
		addSchema("s_custunitdep", Types.DECIMAL);
		addSchema("s_custunitwd", Types.DECIMAL);
		addSchema("s_custunitconfirm", Types.DECIMAL);
		addSchema("s_compunitbfxo", Types.DECIMAL);
		addSchema("s_compunitdep", Types.DECIMAL);
		addSchema("s_compunitwd", Types.DECIMAL);
		addSchema("s_compunitconfirm", Types.DECIMAL);
		addSchema("s_postdate", Types.DATE);
		addSchema("s_userid", Types.VARCHAR);
		addSchema("s_userbranch", Types.VARCHAR);
		addSchema("s_editdate", Types.DATE);
		// s_edittime is registered as TIME, separate from the DATE column s_editdate.
		addSchema("s_edittime", Types.TIME);
		addSchema("s_trxbranch", Types.VARCHAR);
		addSchema("s_trxmktid", Types.VARCHAR);
		addSchema("s_trxsettleid", Types.VARCHAR);
		addSchema("s_trxteamid", Types.VARCHAR);
	}

	/**
	 * @return s_sharecode
	 */
	public java.lang.String getSharecode()
	{
		// Reads the member stored under s_sharecode and casts it to String, the type that matches
		// the VARCHAR registered in initialize.
		return (java.lang.String)getString("s_sharecode");
	}

	/**
	 * Set s_sharecode
	 */
	public void setSharecode(java.lang.String newSharecode)
	{
		// Passes the value unchecked to setMember; null is not rejected here.
		setMember("s_sharecode", newSharecode);
	}

	/**
	 * @return s_xdate
	 */
	public java.sql.Date getXdate()
	{
		return (java.sql.Date)getDate("s_xdate");
	}

	/**
	 * Set s_xdate
	 */
	public void setXdate(java.sql.Date newXdate)
	{
		setMember("s_xdate", newXdate);
	}

	/**
	 * @return s_closedate
	 */
	public java.sql.Date getClosedate()
	{
		return (java.sql.Date)getDate("s_closedate");
	}

	/**
	 * Set s_closedate
	 */
	public void setClosedate(java.sql.Date newClosedate)
	{
		setMember("s_closedate", newClosedate);
	}

	/**
	 * @return s_custtype
	 */
	public java.lang.String getCusttype()
	{
		return (java.lang.String)getString("s_custtype");
	}

	/**
	 * Set s_custtype
	 */
	public void setCusttype(java.lang.String newCusttype)
	{
		setMember("s_custtype", newCusttype);
	}

	/**
	 * @return s_custacct
	 */
	public java.lang.String getCustacct()
	{
		return (java.lang.String)getString("s_custacct");
	}

	/**
	 * Set s_custacct
	 */
	public void setCustacct(java.lang.String newCustacct)
	{
		setMember("s_custacct", newCustacct);
	}

	/**
	 * @return s_custcode
	 */
	public java.lang.String getCustcode()
	{
		return (java.lang.String)getString("s_custcode");
	}

	/**
	 * Set s_custcode
	 */
	public void setCustcode(java.lang.String newCustcode)
	{
		setMember("s_custcode", newCustcode);
	}

	/**
	 * @return s_account
	 */
	public java.lang.String getAccount()
	{
		return (java.lang.String)getString("s_account");
	}

	/**
	 * Set s_account
	 */
	public void setAccount(java.lang.String newAccount)
	{
		setMember("s_account", newAccount);
	}

	/**
	 * @return s_purpose
	 */
	public java.lang.String getPurpose()
	{
		return (java.lang.String)getString("s_purpose");
	}

	/**
	 * Set s_purpose
	 */
	public void setPurpose(java.lang.String newPurpose)
	{
		setMember("s_purpose", newPurpose);
	}

	/**
	 * @return s_custunitbfxo
	 */
	public java.math.BigDecimal getCustunitbfxo()
	{
		// Returns the BigDecimal stored under s_custunitbfxo, set either directly or by
		// fetchResult from the column's string form.
		return (java.math.BigDecimal)getBigDecimal("s_custunitbfxo");
	}

	/**
	 * Set s_custunitbfxo
	 */
	public void setCustunitbfxo(java.math.BigDecimal newCustunitbfxo)
	{
		setMember("s_custunitbfxo", newCustunitbfxo);
	}

	/**
	 * @return s_custunitdep
	 */
	public java.math.BigDecimal getCustunitdep()
	{
		return (java.math.BigDecimal)getBigDecimal("s_custunitdep");
	}

	/**
	 * Set s_custunitdep
	 */
	public void setCustunitdep(java.math.BigDecimal newCustunitdep)
	{
		setMember("s_custunitdep", newCustunitdep);
	}

	/**
	 * @return s_custunitwd
	 */
	public java.math.BigDecimal getCustunitwd()
	{
		return (java.math.BigDecimal)getBigDecimal("s_custunitwd");
	}

	/**
	 * Set s_custunitwd
	 */
	public void setCustunitwd(java.math.BigDecimal newCustunitwd)
	{
		setMember("s_custunitwd", newCustunitwd);
	}

	/**
	 * @return s_custunitconfirm
	 */
	public java.math.BigDecimal getCustunitconfirm()
	{
		return (java.math.BigDecimal)getBigDecimal("s_custunitconfirm");
	}

	/**
	 * Set s_custunitconfirm
	 */
	public void setCustunitconfirm(java.math.BigDecimal newCustunitconfirm)
	{
		setMember("s_custunitconfirm", newCustunitconfirm);
	}

	/**
	 * @return s_compunitbfxo
	 */
	public java.math.BigDecimal getCompunitbfxo()
	{
		// Same pattern as the s_custunitbfxo getter, for the s_compunitbfxo column.
		return (java.math.BigDecimal)getBigDecimal("s_compunitbfxo");
	}

	/**
	 * Set s_compunitbfxo
	 */
	public void setCompunitbfxo(java.math.BigDecimal newCompunitbfxo)
	{
		setMember("s_compunitbfxo", newCompunitbfxo);
	}

	/**
	 * @return s_compunitdep
	 */
	public java.math.BigDecimal getCompunitdep()
	{
		return (java.math.BigDecimal)getBigDecimal("s_compunitdep");
	}

	/**
	 * Set s_compunitdep
	 */
	public void setCompunitdep(java.math.BigDecimal newCompunitdep)
	{
		setMember("s_compunitdep", newCompunitdep);
	}

	/**
	 * @return s_compunitwd
	 */
	public java.math.BigDecimal getCompunitwd()
	{
		return (java.math.BigDecimal)getBigDecimal("s_compunitwd");
	}

	/**
	 * Set s_compunitwd
	 */
	public void setCompunitwd(java.math.BigDecimal newCompunitwd)
	{
		setMember("s_compunitwd", newCompunitwd);
	}

	/**
	 * @return s_compunitconfirm
	 */
	public java.math.BigDecimal getCompunitconfirm()
	{
		return (java.math.BigDecimal)getBigDecimal("s_compunitconfirm");
	}

	/**
	 * Set s_compunitconfirm
	 */
	public void setCompunitconfirm(java.math.BigDecimal newCompunitconfirm)
	{
		setMember("s_compunitconfirm", newCompunitconfirm);
	}

	/**
	 * @return s_postdate
	 */
	public java.sql.Date getPostdate()
	{
		return (java.sql.Date)getDate("s_postdate");
	}

	/**
	 * Set s_postdate
	 */
	public void setPostdate(java.sql.Date newPostdate)
	{
		setMember("s_postdate", newPostdate);
	}

	/**
	 * @return s_userid
	 */
	public java.lang.String getUserid()
	{
		return (java.lang.String)getString("s_userid");
	}

	/**
	 * Set s_userid
	 */
	public void setUserid(java.lang.String newUserid)
	{
		setMember("s_userid", newUserid);
	}

	/**
	 * @return s_userbranch
	 */
	public java.lang.String getUserbranch()
	{
		return (java.lang.String)getString("s_userbranch");
	}

	/**
	 * Set s_userbranch
	 */
	public void setUserbranch(java.lang.String newUserbranch)
	{
		setMember("s_userbranch", newUserbranch);
	}

	/**
	 * @return s_editdate
	 */
	public java.sql.Date getEditdate()
	{
		return (java.sql.Date)getDate("s_editdate");
	}

	/**
	 * Set s_editdate
	 */
	public void setEditdate(java.sql.Date newEditdate)
	{
		setMember("s_editdate", newEditdate);
	}

	/**
	 * @return s_edittime
	 */
	public java.sql.Time getEdittime()
	{
		// The member holds java.sql.Time, so only a time of day is kept; the date part is held in
		// s_editdate.
		return (java.sql.Time)getTime("s_edittime");
	}

	/**
	 * Set s_edittime
	 */
	public void setEdittime(java.sql.Time newEdittime)
	{
		setMember("s_edittime", newEdittime);
	}

	/**
	 * @return s_trxbranch
	 */
	public java.lang.String getTrxbranch()
	{
		return (java.lang.String)getString("s_trxbranch");
	}

	/**
	 * Set s_trxbranch
	 */
	public void setTrxbranch(java.lang.String newTrxbranch)
	{
		setMember("s_trxbranch", newTrxbranch);
	}

	/**
	 * @return s_trxmktid
	 */
	public java.lang.String getTrxmktid()
	{
		return (java.lang.String)getString("s_trxmktid");
	}

	/**
	 * Set s_trxmktid
	 */
	public void setTrxmktid(java.lang.String newTrxmktid)
	{
		setMember("s_trxmktid", newTrxmktid);
	}

	/**
	 * @return s_trxsettleid
	 */
	public java.lang.String getTrxsettleid()
	{
		return (java.lang.String)getString("s_trxsettleid");
	}

	/**
	 * Set s_trxsettleid
	 */
	public void setTrxsettleid(java.lang.String newTrxsettleid)
	{
		setMember("s_trxsettleid", newTrxsettleid);
	}

	/**
	 * @return s_trxteamid
	 */
	public java.lang.String getTrxteamid()
	{
		return (java.lang.String)getString("s_trxteamid");
	}

	/**
	 * Set s_trxteamid
	 */
	public void setTrxteamid(java.lang.String newTrxteamid)
	{
		setMember("s_trxteamid", newTrxteamid);
	}

	/**
	 * Copies the row rs currently points at into all 25 members, after the inherited fetchResult.
	 * The caller must have advanced rs onto a row first. A missing column label makes JDBC throw
	 * SQLException, which ends the copy partway.
	 */
	public void fetchResult(ResultSet rs) throws SQLException
	{
		super.fetchResult(rs);
		setSharecode(rs.getString("s_sharecode"));
		setXdate(rs.getDate("s_xdate"));
		setClosedate(rs.getDate("s_closedate"));
		setCusttype(rs.getString("s_custtype"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setPurpose(rs.getString("s_purpose"));
		// Decimal columns are fetched as strings and converted by the inherited
		// stringToBigDecimal. For a SQL NULL, getString returns null and that null is what gets
		// converted.
		setCustunitbfxo(stringToBigDecimal(rs.getString("s_custunitbfxo")));
		setCustunitdep(stringToBigDecimal(rs.getString("s_custunitdep")));
		setCustunitwd(stringToBigDecimal(rs.getString("s_custunitwd")));
		setCustunitconfirm(stringToBigDecimal(rs.getString("s_custunitconfirm")));
		setCompunitbfxo(stringToBigDecimal(rs.getString("s_compunitbfxo")));
		setCompunitdep(stringToBigDecimal(rs.getString("s_compunitdep")));
		setCompunitwd(stringToBigDecimal(rs.getString("s_compunitwd")));
		setCompunitconfirm(stringToBigDecimal(rs.getString("s_compunitconfirm")));
		setPostdate(rs.getDate("s_postdate"));
		setUserid(rs.getString("s_userid"));
		setUserbranch(rs.getString("s_userbranch"));
		setEditdate(rs.getDate("s_editdate"));
		setEdittime(rs.getTime("s_edittime"));
		setTrxbranch(rs.getString("s_trxbranch"));
		setTrxmktid(rs.getString("s_trxmktid"));
		setTrxsettleid(rs.getString("s_trxsettleid"));
		setTrxteamid(rs.getString("s_trxteamid"));
	}
	/**
	 * Sets a named parameter for each of the 25 members from its getter, so the bound values are
	 * whatever the bean holds at call time. Returns without binding when sql is null.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception
	{
		if(sql == null)
			return;
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_closedate", getClosedate());
		sql.setParameter("s_custtype", getCusttype());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_purpose", getPurpose());
		sql.setParameter("s_custunitbfxo", getCustunitbfxo());
		sql.setParameter("s_custunitdep", getCustunitdep());
		sql.setParameter("s_custunitwd", getCustunitwd());
		sql.setParameter("s_custunitconfirm", getCustunitconfirm());
		sql.setParameter("s_compunitbfxo", getCompunitbfxo());
		sql.setParameter("s_compunitdep", getCompunitdep());
		sql.setParameter("s_compunitwd", getCompunitwd());
		sql.setParameter("s_compunitconfirm", getCompunitconfirm());
		sql.setParameter("s_postdate", getPostdate());
		sql.setParameter("s_userid", getUserid());
		sql.setParameter("s_userbranch", getUserbranch());
		sql.setParameter("s_editdate", getEditdate());
		sql.setParameter("s_edittime", getEdittime());
		sql.setParameter("s_trxbranch", getTrxbranch());
		sql.setParameter("s_trxmktid", getTrxmktid());
		sql.setParameter("s_trxsettleid", getTrxsettleid());
		sql.setParameter("s_trxteamid", getTrxteamid());
	}
	/**
	 * Reads the row whose four key columns equal the bean's current key members. Returns 1 after
	 * copying that row into the bean, or 0 if no row matched, leaving the members unchanged.
	 */
	public int retrieve(Connection connection) throws Exception
	{
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");
		ExecuteStatement sql = createQueryForRetrieve(connection);
		assignParameters(sql);
		int r = 0;
		ResultSet rs = sql.executeQuery(connection);
		// Reads only one row. Two matching rows still give r = 1, and the second is never fetched.
		if(rs.next())
		{
			++r;
			fetchResult(rs);
		}
		// Closes rs whether or not a row was found, before r is returned.
		close(rs);
		return r;
	}
	/**
	 * Adds a new row built from every member, without marking key fields. logging is called with
	 * "A" ahead of executeUpdate, whose count is returned.
	 */
	public int insert(Connection connection) throws Exception
	{
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		logging(connection, "A");
		return sql.executeUpdate(connection);
	}
	/**
	 * Overwrites the row whose four key columns match the bean's key members with the current
	 * member values. Returns the count executeUpdate reports.
	 */
	public int update(Connection connection) throws Exception
	{
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");
		ExecuteStatement sql = createQueryForUpdate(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}
	/**
	 * Deletes by the four-column key. logging is called with "D" before the delete runs, while the
	 * bean still holds the row's values.
	 */
	public int delete(Connection connection) throws Exception
	{
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");
		ExecuteStatement sql = createQueryForDelete(connection);
		assignParameters(sql);
		logging(connection, "D");
		return sql.executeUpdate(connection);
	}
}
