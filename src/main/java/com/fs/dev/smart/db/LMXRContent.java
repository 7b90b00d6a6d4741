/*
 * Maps one row of the lmxr table onto a bean. initialize names the table and registers each column
 * with its JDBC type. Typed getters and setters read and write those columns by name, fetchResult
 * copies a JDBC result row into the bean, and insert builds an insert statement, binds every
 * column value by name and executes it. The column name string is the single key shared by the
 * schema, the accessors, fetchResult and assignParameters, so adding or renaming a column means
 * changing it in all four places. Values live in storage inherited from BeanTable, and this class
 * declares no fields of its own.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Holds no state itself: every accessor reads or writes through the inherited getString, getDate,
 * getTime, getInt, getBigDecimal and setMember calls, keyed by column name.
 */
public class LMXRContent extends BeanTable
{
	/**
	 * super.initialize runs first, so inherited setup happens before this table's name and columns
	 * are registered.
	 */
	protected void initialize()
	{
		super.initialize();
		// The table name set here is the only place lmxr appears, so the statement built in insert
		// depends on it being set before any call to insert.
		setTable("lmxr");
		
		// The eight log-prefixed columns are registered first, followed by 31 columns prefixed
		// with s_, for 39 in all; each name registered here must match the key used by its getter,
		// setter, fetchResult line and assignParameters line exactly, or those calls address a
		// different key.
		addSchema("loguserid", java.sql.Types.CHAR);
		addSchema("loguserbranch", java.sql.Types.CHAR);
		addSchema("logsysdate", java.sql.Types.DATE);
		addSchema("logprogname", java.sql.Types.CHAR);
		addSchema("logeditdate", java.sql.Types.DATE);
		addSchema("logaction", java.sql.Types.CHAR);
		// logseqno is the only INTEGER column, and its accessors use a primitive int rather than a
		// wrapper type.
		addSchema("logseqno", java.sql.Types.INTEGER);
		addSchema("logoldflag", java.sql.Types.CHAR);
		addSchema("s_sharecode", java.sql.Types.VARCHAR);
		addSchema("s_xdate", java.sql.Types.DATE);
		addSchema("s_closedate", java.sql.Types.DATE);
		addSchema("s_locationflag", java.sql.Types.CHAR);
		addSchema("s_custtype", java.sql.Types.VARCHAR);
		addSchema("s_custacct", java.sql.Types.VARCHAR);
		addSchema("s_custcode", java.sql.Types.VARCHAR);
		addSchema("s_account", java.sql.Types.VARCHAR);
		addSchema("s_purpose", java.sql.Types.VARCHAR);
		// The columns from s_custunitbfxr through s_compamtnew are all DECIMAL, and each has
		// BigDecimal accessors and is converted from a string in fetchResult.
		addSchema("s_custunitbfxr", java.sql.Types.DECIMAL);
		addSchema("s_custunitdep", java.sql.Types.DECIMAL);
		addSchema("s_custunitwd", java.sql.Types.DECIMAL);
		addSchema("s_custduty", java.sql.Types.DECIMAL);
		addSchema("s_custfee", java.sql.Types.DECIMAL);
		addSchema("s_custamt", java.sql.Types.DECIMAL);
		addSchema("s_compunitbfxr", java.sql.Types.DECIMAL);
		addSchema("s_compunitdep", java.sql.Types.DECIMAL);
		addSchema("s_compunitwd", java.sql.Types.DECIMAL);
		addSchema("s_compduty", java.sql.Types.DECIMAL);
		addSchema("s_compfee", java.sql.Types.DECIMAL);
		addSchema("s_compamtconfirm", java.sql.Types.DECIMAL);
		addSchema("s_compamtnew", java.sql.Types.DECIMAL);
		addSchema("s_custconfirmflag", java.sql.Types.VARCHAR);
		addSchema("s_userid", java.sql.Types.VARCHAR);
		addSchema("s_userbranch", java.sql.Types.VARCHAR);
		addSchema("s_editdate", java.sql.Types.DATE);
		// s_edittime is the only TIME column; the time is kept apart from the DATE value in
		// s_editdate, so a full edit timestamp needs both.
		addSchema("s_edittime", java.sql.Types.TIME);
		addSchema("s_trxbranch", java.sql.Types.VARCHAR);
		addSchema("s_trxmktid", java.sql.Types.VARCHAR);
		addSchema("s_trxsettleid", java.sql.Types.VARCHAR);
		addSchema("s_trxteamid", java.sql.Types.VARCHAR);
		// applyDefault is called after the final addSchema, so a new column belongs above this
		// line to be registered before it runs.
		applyDefault();
	}
	
	public String getLoguserid()
	{
		return getString("loguserid");
	}
	
	public void setLoguserid(String newLoguserid)
	{
		setMember("loguserid", newLoguserid);
	}
	
	public String getLoguserbranch()
	{
		return getString("loguserbranch");
	}
	
	public void setLoguserbranch(String newLoguserbranch)
	{
		setMember("loguserbranch", newLoguserbranch);
	}
	
	public java.sql.Date getLogsysdate()
	{
		return getDate("logsysdate");
	}
	
	public void setLogsysdate(java.sql.Date newLogsysdate)
	{
		setMember("logsysdate", newLogsysdate);
	}
	
	public String getLogprogname()
	{
		return getString("logprogname");
	}
	
	public void setLogprogname(String newLogprogname)
	{
		setMember("logprogname", newLogprogname);
	}
	
	public java.sql.Date getLogeditdate()
	{
		return getDate("logeditdate");
	}
	
	public void setLogeditdate(java.sql.Date newLogeditdate)
	{
		setMember("logeditdate", newLogeditdate);
	}
	
	public String getLogaction()
	{
		return getString("logaction");
	}
	
	public void setLogaction(String newLogaction)
	{
		setMember("logaction", newLogaction);
	}
	
	/**
	 * The value comes back as a primitive int, so callers cannot see a missing value as null
	 * through this getter.
	 */
	public int getLogseqno()
	{
		return getInt("logseqno");
	}
	
	/**
	 * The primitive int is handed to setMember under the same logseqno key that the getter and
	 * assignParameters read.
	 */
	public void setLogseqno(int newLogseqno)
	{
		setMember("logseqno", newLogseqno);
	}
	
	public String getLogoldflag()
	{
		return getString("logoldflag");
	}
	
	public void setLogoldflag(String newLogoldflag)
	{
		setMember("logoldflag", newLogoldflag);
	}
	
	public String getSharecode()
	{
		return getString("s_sharecode");
	}
	
	public void setSharecode(String newSharecode)
	{
		setMember("s_sharecode", newSharecode);
	}
	
	public java.sql.Date getXdate()
	{
		return getDate("s_xdate");
	}
	
	public void setXdate(java.sql.Date newXdate)
	{
		setMember("s_xdate", newXdate);
	}
	
	public java.sql.Date getClosedate()
	{
		return getDate("s_closedate");
	}
	
	public void setClosedate(java.sql.Date newClosedate)
	{
		setMember("s_closedate", newClosedate);
	}
	
	public String getLocationflag()
	{
		return getString("s_locationflag");
	}
	
	public void setLocationflag(String newLocationflag)
	{
		setMember("s_locationflag", newLocationflag);
	}
	
	public String getCusttype()
	{
		return getString("s_custtype");
	}
	
	public void setCusttype(String newCusttype)
	{
		setMember("s_custtype", newCusttype);
	}
	
	public String getCustacct()
	{
		return getString("s_custacct");
	}
	
	public void setCustacct(String newCustacct)
	{
		setMember("s_custacct", newCustacct);
	}
	
	public String getCustcode()
	{
		return getString("s_custcode");
	}
	
	public void setCustcode(String newCustcode)
	{
		setMember("s_custcode", newCustcode);
	}
	
	public String getAccount()
	{
		return getString("s_account");
	}
	
	public void setAccount(String newAccount)
	{
		setMember("s_account", newAccount);
	}
	
	public String getPurpose()
	{
		return getString("s_purpose");
	}
	
	public void setPurpose(String newPurpose)
	{
		setMember("s_purpose", newPurpose);
	}
	
	/**
	 * The BigDecimal returned is whatever was last stored under s_custunitbfxr, whether set by a
	 * caller or converted from a string by fetchResult.
	 */
	public BigDecimal getCustunitbfxr()
	{
		return getBigDecimal("s_custunitbfxr");
	}
	
	public void setCustunitbfxr(BigDecimal newCustunitbfxr)
	{
		setMember("s_custunitbfxr", newCustunitbfxr);
	}
	
	public BigDecimal getCustunitdep()
	{
		return getBigDecimal("s_custunitdep");
	}
	
	public void setCustunitdep(BigDecimal newCustunitdep)
	{
		setMember("s_custunitdep", newCustunitdep);
	}
	
	public BigDecimal getCustunitwd()
	{
		return getBigDecimal("s_custunitwd");
	}
	
	public void setCustunitwd(BigDecimal newCustunitwd)
	{
		setMember("s_custunitwd", newCustunitwd);
	}
	
	public BigDecimal getCustduty()
	{
		return getBigDecimal("s_custduty");
	}
	
	public void setCustduty(BigDecimal newCustduty)
	{
		setMember("s_custduty", newCustduty);
	}
	
	public BigDecimal getCustfee()
	{
		return getBigDecimal("s_custfee");
	}
	
	public void setCustfee(BigDecimal newCustfee)
	{
		setMember("s_custfee", newCustfee);
	}
	
	public BigDecimal getCustamt()
	{
		return getBigDecimal("s_custamt");
	}
	
	public void setCustamt(BigDecimal newCustamt)
	{
		setMember("s_custamt", newCustamt);
	}
	
	public BigDecimal getCompunitbfxr()
	{
		return getBigDecimal("s_compunitbfxr");
	}
	
	public void setCompunitbfxr(BigDecimal newCompunitbfxr)
	{
		setMember("s_compunitbfxr", newCompunitbfxr);
	}
	
	public BigDecimal getCompunitdep()
	{
		return getBigDecimal("s_compunitdep");
	}
	
	public void setCompunitdep(BigDecimal newCompunitdep)
	{
		setMember("s_compunitdep", newCompunitdep);
	}
	
	public BigDecimal getCompunitwd()
	{
		return getBigDecimal("s_compunitwd");
	}
	
	public void setCompunitwd(BigDecimal newCompunitwd)
	{
		setMember("s_compunitwd", newCompunitwd);
	}
	
	public BigDecimal getCompduty()
	{
		return getBigDecimal("s_compduty");
	}
	
	public void setCompduty(BigDecimal newCompduty)
	{
		setMember("s_compduty", newCompduty);
	}
	
	public BigDecimal getCompfee()
	{
		return getBigDecimal("s_compfee");
	}
	
	public void setCompfee(BigDecimal newCompfee)
	{
		setMember("s_compfee", newCompfee);
	}
	
	public BigDecimal getCompamtconfirm()
	{
		return getBigDecimal("s_compamtconfirm");
	}
	
	public void setCompamtconfirm(BigDecimal newCompamtconfirm)
	{
		setMember("s_compamtconfirm", newCompamtconfirm);
	}
	
	public BigDecimal getCompamtnew()
	{
		return getBigDecimal("s_compamtnew");
	}
	
	public void setCompamtnew(BigDecimal newCompamtnew)
	{
		setMember("s_compamtnew", newCompamtnew);
	}
	
	public String getCustconfirmflag()
	{
		return getString("s_custconfirmflag");
	}
	
	public void setCustconfirmflag(String newCustconfirmflag)
	{
		setMember("s_custconfirmflag", newCustconfirmflag);
	}
	
	public String getUserid()
	{
		return getString("s_userid");
	}
	
	public void setUserid(String newUserid)
	{
		setMember("s_userid", newUserid);
	}
	
	public String getUserbranch()
	{
		return getString("s_userbranch");
	}
	
	public void setUserbranch(String newUserbranch)
	{
		setMember("s_userbranch", newUserbranch);
	}
	
	public java.sql.Date getEditdate()
	{
		return getDate("s_editdate");
	}
	
	public void setEditdate(java.sql.Date newEditdate)
	{
		setMember("s_editdate", newEditdate);
	}
	
	/**
	 * Read with getTime to match the TIME type registered for s_edittime in initialize.
	 */
	public java.sql.Time getEdittime()
	{
		return getTime("s_edittime");
	}
	
	public void setEdittime(java.sql.Time newEdittime)
	{
		setMember("s_edittime", newEdittime);
	}
	
	public String getTrxbranch()
	{
		return getString("s_trxbranch");
	}
	
	public void setTrxbranch(String newTrxbranch)
	{
		setMember("s_trxbranch", newTrxbranch);
	}
	
	public String getTrxmktid()
	{
		return getString("s_trxmktid");
	}
	
	public void setTrxmktid(String newTrxmktid)
	{
		setMember("s_trxmktid", newTrxmktid);
	}
	
	public String getTrxsettleid()
	{
		return getString("s_trxsettleid");
	}
	
	public void setTrxsettleid(String newTrxsettleid)
	{
		setMember("s_trxsettleid", newTrxsettleid);
	}
	
	public String getTrxteamid()
	{
		return getString("s_trxteamid");
	}
	
	public void setTrxteamid(String newTrxteamid)
	{
		setMember("s_trxteamid", newTrxteamid);
	}
	
	/**
	 * super.fetchResult runs before any column is copied, so whatever the base class reads from
	 * the row comes first and the typed setters below then store each of the 39 columns under its
	 * schema key.
	 */
	public void fetchResult(ResultSet rs) throws java.sql.SQLException
	{
		super.fetchResult(rs);
		setLoguserid(rs.getString("loguserid"));
		setLoguserbranch(rs.getString("loguserbranch"));
		setLogsysdate(rs.getDate("logsysdate"));
		setLogprogname(rs.getString("logprogname"));
		setLogeditdate(rs.getDate("logeditdate"));
		setLogaction(rs.getString("logaction"));
		// Under JDBC, getInt returns 0 when the column is SQL NULL, so a null logseqno and a
		// stored 0 both arrive here as 0.
		setLogseqno(rs.getInt("logseqno"));
		setLogoldflag(rs.getString("logoldflag"));
		setSharecode(rs.getString("s_sharecode"));
		setXdate(rs.getDate("s_xdate"));
		setClosedate(rs.getDate("s_closedate"));
		setLocationflag(rs.getString("s_locationflag"));
		setCusttype(rs.getString("s_custtype"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setPurpose(rs.getString("s_purpose"));
		// Each DECIMAL column is read with getString and passed through the inherited
		// stringToBigDecimal rather than read with getBigDecimal, so its conversion and its
		// handling of a null string decide what value the bean holds.
		setCustunitbfxr(stringToBigDecimal(rs.getString("s_custunitbfxr")));
		setCustunitdep(stringToBigDecimal(rs.getString("s_custunitdep")));
		setCustunitwd(stringToBigDecimal(rs.getString("s_custunitwd")));
		setCustduty(stringToBigDecimal(rs.getString("s_custduty")));
		setCustfee(stringToBigDecimal(rs.getString("s_custfee")));
		setCustamt(stringToBigDecimal(rs.getString("s_custamt")));
		setCompunitbfxr(stringToBigDecimal(rs.getString("s_compunitbfxr")));
		setCompunitdep(stringToBigDecimal(rs.getString("s_compunitdep")));
		setCompunitwd(stringToBigDecimal(rs.getString("s_compunitwd")));
		setCompduty(stringToBigDecimal(rs.getString("s_compduty")));
		setCompfee(stringToBigDecimal(rs.getString("s_compfee")));
		setCompamtconfirm(stringToBigDecimal(rs.getString("s_compamtconfirm")));
		setCompamtnew(stringToBigDecimal(rs.getString("s_compamtnew")));
		setCustconfirmflag(rs.getString("s_custconfirmflag"));
		setUserid(rs.getString("s_userid"));
		setUserbranch(rs.getString("s_userbranch"));
		// Date columns are read with getDate and s_edittime with getTime, matching the DATE and
		// TIME types registered in initialize.
		setEditdate(rs.getDate("s_editdate"));
		setEdittime(rs.getTime("s_edittime"));
		setTrxbranch(rs.getString("s_trxbranch"));
		setTrxmktid(rs.getString("s_trxmktid"));
		setTrxsettleid(rs.getString("s_trxsettleid"));
		setTrxteamid(rs.getString("s_trxteamid"));
	}
	
	/**
	 * Binds every column value to the named parameter of the same name, reading each value through
	 * its getter, so the statement must use these exact parameter names for the values to land in
	 * the right columns.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception
	{
		// A null statement returns before any parameter is set, so no binding is attempted.
		if (sql == null)return;
		sql.setParameter("loguserid", getLoguserid());
		sql.setParameter("loguserbranch", getLoguserbranch());
		sql.setParameter("logsysdate", getLogsysdate());
		sql.setParameter("logprogname", getLogprogname());
		sql.setParameter("logeditdate", getLogeditdate());
		sql.setParameter("logaction", getLogaction());
		// logseqno is bound as the primitive int from getLogseqno, so a value never set or read as
		// SQL NULL is bound as whatever getInt yields, such as 0 after fetchResult.
		sql.setParameter("logseqno", getLogseqno());
		sql.setParameter("logoldflag", getLogoldflag());
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_closedate", getClosedate());
		sql.setParameter("s_locationflag", getLocationflag());
		sql.setParameter("s_custtype", getCusttype());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_purpose", getPurpose());
		// The DECIMAL values are bound as the BigDecimal objects held in the bean, which may be
		// null if never set.
		sql.setParameter("s_custunitbfxr", getCustunitbfxr());
		sql.setParameter("s_custunitdep", getCustunitdep());
		sql.setParameter("s_custunitwd", getCustunitwd());
		sql.setParameter("s_custduty", getCustduty());
		sql.setParameter("s_custfee", getCustfee());
		sql.setParameter("s_custamt", getCustamt());
		sql.setParameter("s_compunitbfxr", getCompunitbfxr());
		sql.setParameter("s_compunitdep", getCompunitdep());
		sql.setParameter("s_compunitwd", getCompunitwd());
		sql.setParameter("s_compduty", getCompduty());
		sql.setParameter("s_compfee", getCompfee());
		sql.setParameter("s_compamtconfirm", getCompamtconfirm());
		sql.setParameter("s_compamtnew", getCompamtnew());
		sql.setParameter("s_custconfirmflag", getCustconfirmflag());
		sql.setParameter("s_userid", getUserid());
		sql.setParameter("s_userbranch", getUserbranch());
		sql.setParameter("s_editdate", getEditdate());
		// s_editdate and s_edittime are bound separately, one as a date and one as a time, as
		// stored.
		sql.setParameter("s_edittime", getEdittime());
		sql.setParameter("s_trxbranch", getTrxbranch());
		sql.setParameter("s_trxmktid", getTrxmktid());
		sql.setParameter("s_trxsettleid", getTrxsettleid());
		sql.setParameter("s_trxteamid", getTrxteamid());
	}
	
	/**
	 * Creates the insert statement for this table on the given connection, binds all 39 column
	 * values from the bean, and returns the count reported by executeUpdate.
	 */
	public int insert(Connection dbcon) throws Exception
	{
		// The statement comes from the inherited createQueryForInsert, which receives the same
		// connection that executes it below.
		ExecuteStatement sql = createQueryForInsert(dbcon);
		// Binding must follow statement creation and precede execution; executing first would run
		// without these column values.
		assignParameters(sql);
		// The connection passed in is used unchanged; this method neither commits nor closes it.
		return sql.executeUpdate(dbcon);
	}
}
