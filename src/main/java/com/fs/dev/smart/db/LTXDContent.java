/*
 * Maps rows of the ltxd table to a bean object. initialize names the table and registers each
 * column with a java.sql.Types code. The typed getter and setter pairs then read and write those
 * columns by the same string keys through the BeanTable member store. fetchResult loads one
 * ResultSet row into the members, and assignParameters copies the members into named parameters of
 * an ExecuteStatement. insert ties these together: it builds the statement on the given
 * connection, binds the current member values and executes it.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Each instance holds one row's values. A column's string key must be spelled identically in
 * addSchema, its accessors, fetchResult and assignParameters; a key spelled differently in one
 * place would read or bind a different member than the other places use.
 */
public class LTXDContent extends BeanTable {
	
	/**
	 * super.initialize runs first so the base setup exists before the table name and columns are
	 * added. Keep applyDefault as the last call, after every addSchema, when adding a column.
	 */
	protected void initialize() {
		super.initialize();
		
		setTable("ltxd");

		// Each type code must agree with the accessor used for the column, for example TIMESTAMP
		// with getTimestamp, DATE with getDate, CHAR with getString and INTEGER with getInt.
		addSchema("loguserid", java.sql.Types.CHAR);
		addSchema("loguserbranch", java.sql.Types.CHAR);
		addSchema("logsysdate", java.sql.Types.TIMESTAMP);
		addSchema("logprogname", java.sql.Types.CHAR);
		addSchema("logeditdate", java.sql.Types.DATE);
		addSchema("logaction", java.sql.Types.CHAR);
		addSchema("logseqno", java.sql.Types.INTEGER);
		addSchema("logoldflag", java.sql.Types.CHAR);
		addSchema("s_sharecode", java.sql.Types.CHAR);
		addSchema("s_xdate", java.sql.Types.DATE);
		addSchema("s_closedate", java.sql.Types.DATE);
		addSchema("s_xdonxr", java.sql.Types.CHAR);
		addSchema("s_setpaydate", java.sql.Types.DATE);
		addSchema("s_paydate", java.sql.Types.DATE);
		// s_payrate and s_boi are the two DECIMAL columns in this table. Their accessors use
		// BigDecimal, so Java adds no floating-point rounding to them.
		addSchema("s_payrate", java.sql.Types.DECIMAL);
		addSchema("s_boi", java.sql.Types.DECIMAL);
		addSchema("s_setfromdate", java.sql.Types.DATE);
		addSchema("s_settodate", java.sql.Types.DATE);
		// s_dayinperiod and s_dayinyear are registered as SMALLINT, but their accessors use int,
		// which covers the full SMALLINT range.
		addSchema("s_dayinperiod", java.sql.Types.SMALLINT);
		addSchema("s_dayinyear", java.sql.Types.SMALLINT);
		addSchema("s_reftype", java.sql.Types.CHAR);
		addSchema("s_refdate", java.sql.Types.DATE);
		addSchema("s_refno", java.sql.Types.CHAR);
		addSchema("s_userid", java.sql.Types.CHAR);
		addSchema("s_userbranch", java.sql.Types.CHAR);
		addSchema("s_editdate", java.sql.Types.DATE);
		addSchema("s_edittime", java.sql.Types.TIME);
		addSchema("s_remark", java.sql.Types.CHAR);
		addSchema("s_announcedate", java.sql.Types.DATE);
		addSchema("s_lastxi", java.sql.Types.CHAR);
		// s_par is DOUBLE and is held as a primitive double, so it cannot be null on the Java
		// side.
		addSchema("s_par", java.sql.Types.DOUBLE);
		addSchema("s_taxtype", java.sql.Types.CHAR);
		addSchema("s_postcnfdate", java.sql.Types.DATE);
		addSchema("s_referid", java.sql.Types.CHAR);

		applyDefault();
	}

	//////////
	// loguserid
	public String getLoguserid() { return getString("loguserid"); }
	public void setLoguserid(String newLoguserid) { setMember("loguserid", newLoguserid); }

	//////////
	// loguserbranch
	public String getLoguserbranch() { return getString("loguserbranch"); }
	public void setLoguserbranch(String newLoguserbranch) { setMember("loguserbranch", newLoguserbranch); }

	//////////
	// logsysdate
	public Timestamp getLogsysdate() { return getTimestamp("logsysdate"); }
	public void setLogsysdate(Timestamp newLogsysdate) { setMember("logsysdate", newLogsysdate); }

	//////////
	// logprogname
	public String getLogprogname() { return getString("logprogname"); }
	public void setLogprogname(String newLogprogname) { setMember("logprogname", newLogprogname); }

	//////////
	// logeditdate
	public Date getLogeditdate() { return getDate("logeditdate"); }
	public void setLogeditdate(Date newLogeditdate) { setMember("logeditdate", newLogeditdate); }

	//////////
	// logaction
	public String getLogaction() { return getString("logaction"); }
	public void setLogaction(String newLogaction) { setMember("logaction", newLogaction); }

	//////////
	// logseqno
	public int getLogseqno() { return getInt("logseqno"); }
	/**
	 * logseqno is a primitive int, so an absent value cannot be stored. A row whose logseqno is
	 * NULL arrives here as 0 from rs.getInt.
	 */
	public void setLogseqno(int newLogseqno) { setMember("logseqno", newLogseqno); }

	//////////
	// logoldflag
	public String getLogoldflag() { return getString("logoldflag"); }
	public void setLogoldflag(String newLogoldflag) { setMember("logoldflag", newLogoldflag); }

	//////////
	// s_sharecode
	public String getSharecode() { return getString("s_sharecode"); }
	/**
	 * Accessors for s_ columns drop the prefix from the name, so setSharecode writes the member
	 * keyed s_sharecode.
	 */
	public void setSharecode(String newSharecode) { setMember("s_sharecode", newSharecode); }

	//////////
	// s_xdate
	public Date getXdate() { return getDate("s_xdate"); }
	public void setXdate(Date newXdate) { setMember("s_xdate", newXdate); }

	//////////
	// s_closedate
	public Date getClosedate() { return getDate("s_closedate"); }
	public void setClosedate(Date newClosedate) { setMember("s_closedate", newClosedate); }

	//////////
	// s_xdonxr
	public String getXdonxr() { return getString("s_xdonxr"); }
	public void setXdonxr(String newXdonxr) { setMember("s_xdonxr", newXdonxr); }

	//////////
	// s_setpaydate
	public Date getSetpaydate() { return getDate("s_setpaydate"); }
	public void setSetpaydate(Date newSetpaydate) { setMember("s_setpaydate", newSetpaydate); }

	//////////
	// s_paydate
	public Date getPaydate() { return getDate("s_paydate"); }
	public void setPaydate(Date newPaydate) { setMember("s_paydate", newPaydate); }

	//////////
	// s_payrate
	public BigDecimal getPayrate() { return getBigDecimal("s_payrate"); }
	public void setPayrate(BigDecimal newPayrate) { setMember("s_payrate", newPayrate); }

	//////////
	// s_boi
	public BigDecimal getBoi() { return getBigDecimal("s_boi"); }
	public void setBoi(BigDecimal newBoi) { setMember("s_boi", newBoi); }

	//////////
	// s_setfromdate
	public Date getSetfromdate() { return getDate("s_setfromdate"); }
	public void setSetfromdate(Date newSetfromdate) { setMember("s_setfromdate", newSetfromdate); }

	//////////
	// s_settodate
	public Date getSettodate() { return getDate("s_settodate"); }
	public void setSettodate(Date newSettodate) { setMember("s_settodate", newSettodate); }

	//////////
	// s_dayinperiod
	public int getDayinperiod() { return getInt("s_dayinperiod"); }
	public void setDayinperiod(int newDayinperiod) { setMember("s_dayinperiod", newDayinperiod); }

	//////////
	// s_dayinyear
	public int getDayinyear() { return getInt("s_dayinyear"); }
	public void setDayinyear(int newDayinyear) { setMember("s_dayinyear", newDayinyear); }

	//////////
	// s_reftype
	public String getReftype() { return getString("s_reftype"); }
	public void setReftype(String newReftype) { setMember("s_reftype", newReftype); }

	//////////
	// s_refdate
	public Date getRefdate() { return getDate("s_refdate"); }
	public void setRefdate(Date newRefdate) { setMember("s_refdate", newRefdate); }

	//////////
	// s_refno
	public String getRefno() { return getString("s_refno"); }
	public void setRefno(String newRefno) { setMember("s_refno", newRefno); }

	//////////
	// s_userid
	public String getUserid() { return getString("s_userid"); }
	public void setUserid(String newUserid) { setMember("s_userid", newUserid); }

	//////////
	// s_userbranch
	public String getUserbranch() { return getString("s_userbranch"); }
	public void setUserbranch(String newUserbranch) { setMember("s_userbranch", newUserbranch); }

	//////////
	// s_editdate
	public Date getEditdate() { return getDate("s_editdate"); }
	public void setEditdate(Date newEditdate) { setMember("s_editdate", newEditdate); }

	//////////
	// s_edittime
	public Time getEdittime() { return getTime("s_edittime"); }
	/**
	 * s_edittime is a separate TIME column from the DATE column s_editdate. A full edit moment
	 * needs both values.
	 */
	public void setEdittime(Time newEdittime) { setMember("s_edittime", newEdittime); }

	//////////
	// s_remark
	public String getRemark() { return getString("s_remark"); }
	public void setRemark(String newRemark) { setMember("s_remark", newRemark); }

	//////////
	// s_announcedate
	public Date getAnnouncedate() { return getDate("s_announcedate"); }
	public void setAnnouncedate(Date newAnnouncedate) { setMember("s_announcedate", newAnnouncedate); }

	//////////
	// s_lastxi
	public String getLastxi() { return getString("s_lastxi"); }
	public void setLastxi(String newLastxi) { setMember("s_lastxi", newLastxi); }

	//////////
	// s_par
	public double getPar() { return getDouble("s_par"); }
	public void setPar(double newPar) { setMember("s_par", newPar); }

	//////////
	// s_taxtype
	public String getTaxtype() { return getString("s_taxtype"); }
	public void setTaxtype(String newTaxtype) { setMember("s_taxtype", newTaxtype); }

	//////////
	// s_postcnfdate
	public Date getPostcnfdate() { return getDate("s_postcnfdate"); }
	public void setPostcnfdate(Date newPostcnfdate) { setMember("s_postcnfdate", newPostcnfdate); }

	//////////
	// s_referid
	public String getReferid() { return getString("s_referid"); }
	public void setReferid(String newReferid) { setMember("s_referid", newReferid); }

	/**
	 * Reads the row at the ResultSet's current position, so the caller must already have moved the
	 * cursor onto a row, for example with rs.next(). Every column is looked up by label, so the
	 * query must select all of them; JDBC throws SQLException for a label it does not have.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		// The base fetch runs first, and the setters below then write the members they name. For
		// these columns, the values taken from rs are the ones the bean ends up holding.
		super.fetchResult(rs);

		this.setLoguserid(rs.getString("loguserid"));
 		this.setLoguserbranch(rs.getString("loguserbranch"));
 		this.setLogsysdate(rs.getTimestamp("logsysdate"));
		this.setLogprogname(rs.getString("logprogname"));
 		this.setLogeditdate(rs.getDate("logeditdate"));
 		this.setLogaction(rs.getString("logaction"));
 		// getInt returns 0 for SQL NULL. A NULL logseqno is therefore stored as 0, and
 		// assignParameters later binds it as 0 rather than NULL.
 		this.setLogseqno(rs.getInt("logseqno"));
 		this.setLogoldflag(rs.getString("logoldflag"));
 		this.setSharecode(rs.getString("s_sharecode"));
 		this.setXdate(rs.getDate("s_xdate"));
 		this.setClosedate(rs.getDate("s_closedate"));
		this.setXdonxr(rs.getString("s_xdonxr"));
 		this.setSetpaydate(rs.getDate("s_setpaydate"));
 		this.setPaydate(rs.getDate("s_paydate"));
 		// The DECIMAL columns are read as strings and converted by stringToBigDecimal instead of
 		// rs.getBigDecimal. The result then goes through the setter like every other column.
 		this.setPayrate(stringToBigDecimal(rs.getString("s_payrate")));
 		this.setBoi(stringToBigDecimal(rs.getString("s_boi")));
 		this.setSetfromdate(rs.getDate("s_setfromdate"));
 		this.setSettodate(rs.getDate("s_settodate"));
 		// Both SMALLINT columns go through getInt, so a NULL s_dayinperiod or s_dayinyear becomes
 		// 0 in the bean.
 		this.setDayinperiod(rs.getInt("s_dayinperiod"));
 		this.setDayinyear(rs.getInt("s_dayinyear"));
		this.setReftype(rs.getString("s_reftype"));
 		this.setRefdate(rs.getDate("s_refdate"));
		this.setRefno(rs.getString("s_refno"));
		this.setUserid(rs.getString("s_userid"));
		this.setUserbranch(rs.getString("s_userbranch"));
 		this.setEditdate(rs.getDate("s_editdate"));
 		this.setEdittime(rs.getTime("s_edittime"));
		this.setRemark(rs.getString("s_remark"));
 		this.setAnnouncedate(rs.getDate("s_announcedate"));
		this.setLastxi(rs.getString("s_lastxi"));
 		// getDouble returns 0.0 for SQL NULL, so a NULL s_par is held, and later bound, as 0.0.
 		this.setPar(rs.getDouble("s_par"));
		this.setTaxtype(rs.getString("s_taxtype"));
 		this.setPostcnfdate(rs.getDate("s_postcnfdate"));
		this.setReferid(rs.getString("s_referid"));
	}
	
	/**
	 * Binds each registered column as a named parameter. The names are the same keys used in
	 * initialize, and the values are read through the getters at call time. If sql is null, the
	 * method returns without binding anything.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if(sql == null) return;
		
		sql.setParameter("loguserid", getLoguserid());
		sql.setParameter("loguserbranch", getLoguserbranch());
		sql.setParameter("logsysdate", getLogsysdate());
		sql.setParameter("logprogname", getLogprogname());
		sql.setParameter("logeditdate", getLogeditdate());
		sql.setParameter("logaction", getLogaction());
		// The primitive getters bind a number even when the column was NULL on read. For example,
		// a logseqno fetched as NULL binds 0 here, and s_par binds 0.0.
		sql.setParameter("logseqno", getLogseqno());
		sql.setParameter("logoldflag", getLogoldflag());
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_closedate", getClosedate());
		sql.setParameter("s_xdonxr", getXdonxr());
		sql.setParameter("s_setpaydate", getSetpaydate());
		sql.setParameter("s_paydate", getPaydate());
		sql.setParameter("s_payrate", getPayrate());
		sql.setParameter("s_boi", getBoi());
		sql.setParameter("s_setfromdate", getSetfromdate());
		sql.setParameter("s_settodate", getSettodate());
		sql.setParameter("s_dayinperiod", getDayinperiod());
		sql.setParameter("s_dayinyear", getDayinyear());
		sql.setParameter("s_reftype", getReftype());
		sql.setParameter("s_refdate", getRefdate());
		sql.setParameter("s_refno", getRefno());
		sql.setParameter("s_userid", getUserid());
		sql.setParameter("s_userbranch", getUserbranch());
		sql.setParameter("s_editdate", getEditdate());
		sql.setParameter("s_edittime", getEdittime());
		sql.setParameter("s_remark", getRemark());
		sql.setParameter("s_announcedate", getAnnouncedate());
		sql.setParameter("s_lastxi", getLastxi());
		sql.setParameter("s_par", getPar());
		sql.setParameter("s_taxtype", getTaxtype());
		sql.setParameter("s_postcnfdate", getPostcnfdate());
		sql.setParameter("s_referid", getReferid());
	}

	/**
	 * The steps must run in this order: the statement is built on the connection, then the current
	 * members are bound, then it is executed on that same connection. Set every member before
	 * calling. The method returns whatever executeUpdate returns, and an exception from any step
	 * reaches the caller.
	 */
	public int insert(Connection connection) throws Exception {
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}
}
