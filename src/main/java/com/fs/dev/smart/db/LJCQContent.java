/*
 * Maps one row of the "ljcq" table onto a bean. The initialize method registers every column name
 * with its JDBC type, and typed getters and setters read and write members under those same names.
 * fetchResult copies a ResultSet row into the members through the setters. insert builds a
 * statement from the inherited createQueryForInsert, binds every member as a named parameter in
 * assignParameters, then executes it. Each column name string serves as the shared key across
 * schema, accessors, fetch and binding, so a rename or a new column has to be made in all four
 * places.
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
import java.sql.Types;

/**
 * Bean for the "ljcq" table. It holds no Java fields of its own; every value lives in the
 * inherited member store, keyed by column name.
 */
public class LJCQContent extends BeanTable {

	/**
	 * Calls super.initialize first, then names the table, then registers 53 columns in a fixed
	 * order. fetchResult and assignParameters walk the columns in that same order.
	 */
	protected void initialize() {
		super.initialize();
		// The table name is set before any addSchema call, so the table is known when the columns
		// below are added.
		setTable("ljcq");

		// The first eight columns carry the "log" prefix and have accessors named after the full
		// column. Every later column carries "s_", which its accessor name drops.
		addSchema("loguserid", Types.CHAR);
		addSchema("loguserbranch", Types.CHAR);
		// logsysdate is registered as TIMESTAMP, so it keeps the time of day, while logeditdate is
		// DATE only. The getters and the fetch calls use getTimestamp and getDate to match.
		addSchema("logsysdate", Types.TIMESTAMP);
		addSchema("logprogname", Types.CHAR);
		addSchema("logeditdate", Types.DATE);
		addSchema("logaction", Types.CHAR);
		addSchema("logseqno", Types.INTEGER);
		addSchema("logoldflag", Types.CHAR);
		addSchema("s_rpreftype", Types.CHAR);
		addSchema("s_rprefdate", Types.DATE);
		addSchema("s_rprefno", Types.CHAR);
		addSchema("s_payinreftype", Types.CHAR);
		addSchema("s_payinrefdate", Types.DATE);
		addSchema("s_payinrefno", Types.CHAR);
		addSchema("s_rrreftype", Types.CHAR);
		addSchema("s_rrrefdate", Types.DATE);
		addSchema("s_rrrefno", Types.CHAR);
		addSchema("s_paytype", Types.CHAR);
		addSchema("s_transactionno", Types.CHAR);
		addSchema("s_custtype", Types.CHAR);
		addSchema("s_custacct", Types.CHAR);
		addSchema("s_custcode", Types.CHAR);
		addSchema("s_account", Types.CHAR);
		addSchema("s_settledate", Types.DATE);
		addSchema("s_effdate", Types.DATE);
		addSchema("s_clearingdate", Types.DATE);
		addSchema("s_returndate", Types.DATE);
		// Registered as SMALLINT but exposed as int by getRetrycur and setRetrycur, and read with
		// rs.getInt in fetchResult.
		addSchema("s_retrycur", Types.SMALLINT);
		// The two DECIMAL amount columns are the only ones exposed as BigDecimal. They are also
		// the only ones fetched through a string conversion.
		addSchema("s_totalamt", Types.DECIMAL);
		addSchema("s_useamt", Types.DECIMAL);
		addSchema("s_postflag", Types.CHAR);
		addSchema("s_postdate", Types.DATE);
		addSchema("s_failcond", Types.CHAR);
		addSchema("s_xconfirmdate", Types.DATE);
		addSchema("s_sxrdate", Types.DATE);
		addSchema("s_sxrsharecode", Types.CHAR);
		addSchema("s_cdreftype", Types.CHAR);
		addSchema("s_cdrefdate", Types.DATE);
		addSchema("s_cdrefno", Types.CHAR);
		addSchema("s_bbankcode", Types.CHAR);
		addSchema("s_bbankbranchcode", Types.CHAR);
		addSchema("s_bbankaccno", Types.CHAR);
		addSchema("s_cbankcode", Types.CHAR);
		addSchema("s_cbankbranchcode", Types.CHAR);
		addSchema("s_cbankaccno", Types.CHAR);
		addSchema("s_userid", Types.CHAR);
		addSchema("s_userbranch", Types.CHAR);
		addSchema("s_editdate", Types.DATE);
		// The edit timestamp is split over two columns: s_editdate as DATE and s_edittime as TIME,
		// each with its own accessor type.
		addSchema("s_edittime", Types.TIME);
		addSchema("s_trxbranch", Types.CHAR);
		addSchema("s_trxmktid", Types.CHAR);
		addSchema("s_trxsettleid", Types.CHAR);
		addSchema("s_trxteamid", Types.CHAR);

		// Called last, so it runs after the complete column list above has been registered.
		applyDefault();
	}

	/**
	 * Each getter reads the member stored under its column name through the inherited typed
	 * reader. The getter's return type must match the type registered for that column in
	 * initialize.
	 */
	public String getLoguserid() {
		return getString("loguserid");
	}
	
	public void setLoguserid(String newLoguserid) {
		setMember("loguserid", newLoguserid);
	}

	public String getLoguserbranch() {
		return getString("loguserbranch");
	}
	
	public void setLoguserbranch(String newLoguserbranch) {
		setMember("loguserbranch", newLoguserbranch);
	}

	public Timestamp getLogsysdate() {
		return getTimestamp("logsysdate");
	}
	
	public void setLogsysdate(Timestamp newLogsysdate) {
		setMember("logsysdate", newLogsysdate);
	}

	public String getLogprogname() {
		return getString("logprogname");
	}
	
	public void setLogprogname(String newLogprogname) {
		setMember("logprogname", newLogprogname);
	}

	public Date getLogeditdate() {
		return getDate("logeditdate");
	}
	
	public void setLogeditdate(Date newLogeditdate) {
		setMember("logeditdate", newLogeditdate);
	}

	public String getLogaction() {
		return getString("logaction");
	}
	
	public void setLogaction(String newLogaction) {
		setMember("logaction", newLogaction);
	}

	/**
	 * Returns a primitive int, so a missing or SQL NULL sequence number cannot show up here as
	 * null.
	 */
	public int getLogseqno() {
		return getInt("logseqno");
	}
	
	/**
	 * Takes a primitive, so callers cannot clear this member to null through this setter.
	 */
	public void setLogseqno(int newLogseqno) {
		setMember("logseqno", newLogseqno);
	}

	public String getLogoldflag() {
		return getString("logoldflag");
	}
	
	public void setLogoldflag(String newLogoldflag) {
		setMember("logoldflag", newLogoldflag);
	}

	/**
	 * The accessor name drops the "s_" prefix, but the member key must keep it. A key without the
	 * prefix would not match the schema entry "s_rpreftype".
	 */
	public String getRpreftype() {
		return getString("s_rpreftype");
	}
	
	public void setRpreftype(String newRpreftype) {
		setMember("s_rpreftype", newRpreftype);
	}

	public Date getRprefdate() {
		return getDate("s_rprefdate");
	}
	
	public void setRprefdate(Date newRprefdate) {
		setMember("s_rprefdate", newRprefdate);
	}

	public String getRprefno() {
		return getString("s_rprefno");
	}
	
	public void setRprefno(String newRprefno) {
		setMember("s_rprefno", newRprefno);
	}

	public String getPayinreftype() {
		return getString("s_payinreftype");
	}
	
	public void setPayinreftype(String newPayinreftype) {
		setMember("s_payinreftype", newPayinreftype);
	}

	public Date getPayinrefdate() {
		return getDate("s_payinrefdate");
	}
	
	public void setPayinrefdate(Date newPayinrefdate) {
		setMember("s_payinrefdate", newPayinrefdate);
	}

	public String getPayinrefno() {
		return getString("s_payinrefno");
	}
	
	public void setPayinrefno(String newPayinrefno) {
		setMember("s_payinrefno", newPayinrefno);
	}

	public String getRrreftype() {
		return getString("s_rrreftype");
	}
	
	public void setRrreftype(String newRrreftype) {
		setMember("s_rrreftype", newRrreftype);
	}

	public Date getRrrefdate() {
		return getDate("s_rrrefdate");
	}
	
	public void setRrrefdate(Date newRrrefdate) {
		setMember("s_rrrefdate", newRrrefdate);
	}

	public String getRrrefno() {
		return getString("s_rrrefno");
	}
	
	public void setRrrefno(String newRrrefno) {
		setMember("s_rrrefno", newRrrefno);
	}

	public String getPaytype() {
		return getString("s_paytype");
	}
	
	public void setPaytype(String newPaytype) {
		setMember("s_paytype", newPaytype);
	}

	public String getTransactionno() {
		return getString("s_transactionno");
	}
	
	public void setTransactionno(String newTransactionno) {
		setMember("s_transactionno", newTransactionno);
	}

	public String getCusttype() {
		return getString("s_custtype");
	}
	
	public void setCusttype(String newCusttype) {
		setMember("s_custtype", newCusttype);
	}

	public String getCustacct() {
		return getString("s_custacct");
	}
	
	public void setCustacct(String newCustacct) {
		setMember("s_custacct", newCustacct);
	}

	public String getCustcode() {
		return getString("s_custcode");
	}
	
	public void setCustcode(String newCustcode) {
		setMember("s_custcode", newCustcode);
	}

	public String getAccount() {
		return getString("s_account");
	}
	
	public void setAccount(String newAccount) {
		setMember("s_account", newAccount);
	}

	public Date getSettledate() {
		return getDate("s_settledate");
	}
	
	public void setSettledate(Date newSettledate) {
		setMember("s_settledate", newSettledate);
	}

	public Date getEffdate() {
		return getDate("s_effdate");
	}
	
	public void setEffdate(Date newEffdate) {
		setMember("s_effdate", newEffdate);
	}

	public Date getClearingdate() {
		return getDate("s_clearingdate");
	}
	
	public void setClearingdate(Date newClearingdate) {
		setMember("s_clearingdate", newClearingdate);
	}

	public Date getReturndate() {
		return getDate("s_returndate");
	}
	
	public void setReturndate(Date newReturndate) {
		setMember("s_returndate", newReturndate);
	}

	/**
	 * Primitive int over a SMALLINT column. A value set here beyond the SMALLINT range is stored
	 * as given and left for the database to accept or reject on insert.
	 */
	public int getRetrycur() {
		return getInt("s_retrycur");
	}
	
	public void setRetrycur(int newRetrycur) {
		setMember("s_retrycur", newRetrycur);
	}

	/**
	 * BigDecimal keeps the exact decimal amount with no floating-point rounding, both here and
	 * when bound in assignParameters.
	 */
	public BigDecimal getTotalamt() {
		return getBigDecimal("s_totalamt");
	}
	
	public void setTotalamt(BigDecimal newTotalamt) {
		setMember("s_totalamt", newTotalamt);
	}

	public BigDecimal getUseamt() {
		return getBigDecimal("s_useamt");
	}
	
	public void setUseamt(BigDecimal newUseamt) {
		setMember("s_useamt", newUseamt);
	}

	public String getPostflag() {
		return getString("s_postflag");
	}
	
	public void setPostflag(String newPostflag) {
		setMember("s_postflag", newPostflag);
	}

	public Date getPostdate() {
		return getDate("s_postdate");
	}
	
	public void setPostdate(Date newPostdate) {
		setMember("s_postdate", newPostdate);
	}

	public String getFailcond() {
		return getString("s_failcond");
	}
	
	public void setFailcond(String newFailcond) {
		setMember("s_failcond", newFailcond);
	}

	public Date getXconfirmdate() {
		return getDate("s_xconfirmdate");
	}
	
	public void setXconfirmdate(Date newXconfirmdate) {
		setMember("s_xconfirmdate", newXconfirmdate);
	}

	public Date getSxrdate() {
		return getDate("s_sxrdate");
	}
	
	public void setSxrdate(Date newSxrdate) {
		setMember("s_sxrdate", newSxrdate);
	}

	public String getSxrsharecode() {
		return getString("s_sxrsharecode");
	}
	
	public void setSxrsharecode(String newSxrsharecode) {
		setMember("s_sxrsharecode", newSxrsharecode);
	}

	public String getCdreftype() {
		return getString("s_cdreftype");
	}
	
	public void setCdreftype(String newCdreftype) {
		setMember("s_cdreftype", newCdreftype);
	}

	public Date getCdrefdate() {
		return getDate("s_cdrefdate");
	}
	
	public void setCdrefdate(Date newCdrefdate) {
		setMember("s_cdrefdate", newCdrefdate);
	}

	public String getCdrefno() {
		return getString("s_cdrefno");
	}
	
	public void setCdrefno(String newCdrefno) {
		setMember("s_cdrefno", newCdrefno);
	}

	public String getBbankcode() {
		return getString("s_bbankcode");
	}
	
	public void setBbankcode(String newBbankcode) {
		setMember("s_bbankcode", newBbankcode);
	}

	public String getBbankbranchcode() {
		return getString("s_bbankbranchcode");
	}
	
	public void setBbankbranchcode(String newBbankbranchcode) {
		setMember("s_bbankbranchcode", newBbankbranchcode);
	}

	public String getBbankaccno() {
		return getString("s_bbankaccno");
	}
	
	public void setBbankaccno(String newBbankaccno) {
		setMember("s_bbankaccno", newBbankaccno);
	}

	public String getCbankcode() {
		return getString("s_cbankcode");
	}
	
	public void setCbankcode(String newCbankcode) {
		setMember("s_cbankcode", newCbankcode);
	}

	public String getCbankbranchcode() {
		return getString("s_cbankbranchcode");
	}
	
	public void setCbankbranchcode(String newCbankbranchcode) {
		setMember("s_cbankbranchcode", newCbankbranchcode);
	}

	public String getCbankaccno() {
		return getString("s_cbankaccno");
	}
	
	public void setCbankaccno(String newCbankaccno) {
		setMember("s_cbankaccno", newCbankaccno);
	}

	public String getUserid() {
		return getString("s_userid");
	}
	
	public void setUserid(String newUserid) {
		setMember("s_userid", newUserid);
	}

	public String getUserbranch() {
		return getString("s_userbranch");
	}
	
	public void setUserbranch(String newUserbranch) {
		setMember("s_userbranch", newUserbranch);
	}

	public Date getEditdate() {
		return getDate("s_editdate");
	}
	
	public void setEditdate(Date newEditdate) {
		setMember("s_editdate", newEditdate);
	}

	/**
	 * Pairs with getEditdate: the date part comes from s_editdate and the time part from this TIME
	 * column.
	 */
	public Time getEdittime() {
		return getTime("s_edittime");
	}
	
	public void setEdittime(Time newEdittime) {
		setMember("s_edittime", newEdittime);
	}

	public String getTrxbranch() {
		return getString("s_trxbranch");
	}
	
	public void setTrxbranch(String newTrxbranch) {
		setMember("s_trxbranch", newTrxbranch);
	}

	public String getTrxmktid() {
		return getString("s_trxmktid");
	}
	
	public void setTrxmktid(String newTrxmktid) {
		setMember("s_trxmktid", newTrxmktid);
	}

	public String getTrxsettleid() {
		return getString("s_trxsettleid");
	}
	
	public void setTrxsettleid(String newTrxsettleid) {
		setMember("s_trxsettleid", newTrxsettleid);
	}

	public String getTrxteamid() {
		return getString("s_trxteamid");
	}
	
	public void setTrxteamid(String newTrxteamid) {
		setMember("s_trxteamid", newTrxteamid);
	}

	/**
	 * Lets the base class handle the row first, then copies all 53 columns by label through the
	 * public setters. By JDBC rules, any label missing from the result set throws SQLException, so
	 * the query feeding this method must select every registered column.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		
		// String, Date, Timestamp and Time readers return null for SQL NULL under JDBC, so those
		// members end up null for empty columns.
		setLoguserid(rs.getString("loguserid"));
		setLoguserbranch(rs.getString("loguserbranch"));
		setLogsysdate(rs.getTimestamp("logsysdate"));
		setLogprogname(rs.getString("logprogname"));
		setLogeditdate(rs.getDate("logeditdate"));
		setLogaction(rs.getString("logaction"));
		// rs.getInt returns 0 for SQL NULL. Example: a NULL logseqno is stored as 0 here and later
		// bound as 0 by assignParameters, so a NULL and a real 0 look the same after a read and
		// re-insert.
		setLogseqno(rs.getInt("logseqno"));
		setLogoldflag(rs.getString("logoldflag"));
		setRpreftype(rs.getString("s_rpreftype"));
		setRprefdate(rs.getDate("s_rprefdate"));
		setRprefno(rs.getString("s_rprefno"));
		setPayinreftype(rs.getString("s_payinreftype"));
		setPayinrefdate(rs.getDate("s_payinrefdate"));
		setPayinrefno(rs.getString("s_payinrefno"));
		setRrreftype(rs.getString("s_rrreftype"));
		setRrrefdate(rs.getDate("s_rrrefdate"));
		setRrrefno(rs.getString("s_rrrefno"));
		setPaytype(rs.getString("s_paytype"));
		setTransactionno(rs.getString("s_transactionno"));
		setCusttype(rs.getString("s_custtype"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setSettledate(rs.getDate("s_settledate"));
		setEffdate(rs.getDate("s_effdate"));
		setClearingdate(rs.getDate("s_clearingdate"));
		setReturndate(rs.getDate("s_returndate"));
		// Same NULL-to-0 behaviour as logseqno: a NULL retry count becomes 0.
		setRetrycur(rs.getInt("s_retrycur"));
		// The two amounts are read as text and converted by the inherited stringToBigDecimal.
		// Every other column uses the matching typed ResultSet getter.
		setTotalamt(stringToBigDecimal(rs.getString("s_totalamt")));
		setUseamt(stringToBigDecimal(rs.getString("s_useamt")));
		setPostflag(rs.getString("s_postflag"));
		setPostdate(rs.getDate("s_postdate"));
		setFailcond(rs.getString("s_failcond"));
		setXconfirmdate(rs.getDate("s_xconfirmdate"));
		setSxrdate(rs.getDate("s_sxrdate"));
		setSxrsharecode(rs.getString("s_sxrsharecode"));
		setCdreftype(rs.getString("s_cdreftype"));
		setCdrefdate(rs.getDate("s_cdrefdate"));
		setCdrefno(rs.getString("s_cdrefno"));
		setBbankcode(rs.getString("s_bbankcode"));
		setBbankbranchcode(rs.getString("s_bbankbranchcode"));
		setBbankaccno(rs.getString("s_bbankaccno"));
		setCbankcode(rs.getString("s_cbankcode"));
		setCbankbranchcode(rs.getString("s_cbankbranchcode"));
		setCbankaccno(rs.getString("s_cbankaccno"));
		setUserid(rs.getString("s_userid"));
		setUserbranch(rs.getString("s_userbranch"));
		setEditdate(rs.getDate("s_editdate"));
		// rs.getTime keeps only the time of day, matching the TIME registration of s_edittime.
		setEdittime(rs.getTime("s_edittime"));
		setTrxbranch(rs.getString("s_trxbranch"));
		setTrxmktid(rs.getString("s_trxmktid"));
		setTrxsettleid(rs.getString("s_trxsettleid"));
		setTrxteamid(rs.getString("s_trxteamid"));
	}

	/**
	 * Binds each member to the statement parameter of the same name as its column, using the typed
	 * getters. The parameter names in the statement built for insert must use those exact column
	 * names.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// A null statement is skipped without error, so nothing is bound.
		if (sql == null) {
			return;
		}
		
		// The bind order follows the schema order from initialize. Because parameters are bound by
		// name, the order matters only for reading the code side by side with the schema.
		sql.setParameter("loguserid", getLoguserid());
		sql.setParameter("loguserbranch", getLoguserbranch());
		sql.setParameter("logsysdate", getLogsysdate());
		sql.setParameter("logprogname", getLogprogname());
		sql.setParameter("logeditdate", getLogeditdate());
		sql.setParameter("logaction", getLogaction());
		// getLogseqno returns a primitive, so this parameter is always a number, never null: a
		// member that was never set or was read as NULL goes in as whatever getInt returns.
		sql.setParameter("logseqno", getLogseqno());
		sql.setParameter("logoldflag", getLogoldflag());
		sql.setParameter("s_rpreftype", getRpreftype());
		sql.setParameter("s_rprefdate", getRprefdate());
		sql.setParameter("s_rprefno", getRprefno());
		sql.setParameter("s_payinreftype", getPayinreftype());
		sql.setParameter("s_payinrefdate", getPayinrefdate());
		sql.setParameter("s_payinrefno", getPayinrefno());
		sql.setParameter("s_rrreftype", getRrreftype());
		sql.setParameter("s_rrrefdate", getRrrefdate());
		sql.setParameter("s_rrrefno", getRrrefno());
		sql.setParameter("s_paytype", getPaytype());
		sql.setParameter("s_transactionno", getTransactionno());
		sql.setParameter("s_custtype", getCusttype());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_settledate", getSettledate());
		sql.setParameter("s_effdate", getEffdate());
		sql.setParameter("s_clearingdate", getClearingdate());
		sql.setParameter("s_returndate", getReturndate());
		// Bound as int even though the column is SMALLINT, so the database converts the value on
		// write.
		sql.setParameter("s_retrycur", getRetrycur());
		// The BigDecimal is passed through unchanged, keeping its scale, for example 1250.50 stays
		// at two decimal places.
		sql.setParameter("s_totalamt", getTotalamt());
		sql.setParameter("s_useamt", getUseamt());
		sql.setParameter("s_postflag", getPostflag());
		sql.setParameter("s_postdate", getPostdate());
		sql.setParameter("s_failcond", getFailcond());
		sql.setParameter("s_xconfirmdate", getXconfirmdate());
		sql.setParameter("s_sxrdate", getSxrdate());
		sql.setParameter("s_sxrsharecode", getSxrsharecode());
		sql.setParameter("s_cdreftype", getCdreftype());
		sql.setParameter("s_cdrefdate", getCdrefdate());
		sql.setParameter("s_cdrefno", getCdrefno());
		sql.setParameter("s_bbankcode", getBbankcode());
		sql.setParameter("s_bbankbranchcode", getBbankbranchcode());
		sql.setParameter("s_bbankaccno", getBbankaccno());
		sql.setParameter("s_cbankcode", getCbankcode());
		sql.setParameter("s_cbankbranchcode", getCbankbranchcode());
		sql.setParameter("s_cbankaccno", getCbankaccno());
		sql.setParameter("s_userid", getUserid());
		sql.setParameter("s_userbranch", getUserbranch());
		sql.setParameter("s_editdate", getEditdate());
		// Bound as a java.sql.Time, matching the TIME column.
		sql.setParameter("s_edittime", getEdittime());
		sql.setParameter("s_trxbranch", getTrxbranch());
		sql.setParameter("s_trxmktid", getTrxmktid());
		sql.setParameter("s_trxsettleid", getTrxsettleid());
		sql.setParameter("s_trxteamid", getTrxteamid());
	}

	/**
	 * Overrides the base insert with three steps: build the insert statement for the connection,
	 * bind every column value, then execute. It returns the value of executeUpdate unchanged.
	 */
	@Override
	public int insert(Connection con) throws Exception {
		ExecuteStatement sql;
		
		// The statement comes from the inherited createQueryForInsert, which also receives the
		// connection.
		sql = createQueryForInsert(con);
		// Parameters must be bound before execution. Skipping this call would send the insert with
		// none of the 53 values set.
		assignParameters(sql);
		
		// Runs on the same connection the statement was built for. Any failure from binding or
		// execution leaves through the method's throws Exception, with no local handling.
		return sql.executeUpdate(con);
	}

}
