/*
 * Maps one row of the LJEWO table to a bean. initialize registers the table name and each column
 * with its JDBC type. The typed getters and setters read and write values by column name through
 * the inherited getString, getInt and setMember calls. fetchResult fills those values from the
 * current ResultSet row, and insert binds each value to a named parameter and runs the insert
 * statement. Column names act as shared keys across all of these steps. For columns beginning with
 * s_, the accessor names drop that prefix and any underscore, so s_appr_userid is reached through
 * getAppruserid.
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
 * <p>Table description: LJEWO table</p>
 */

public class LJEWOContent extends BeanTable {

	protected void initialize() {
		// The parent initialize runs first, so the table name and columns below are added on top
		// of whatever the parent sets up.
		super.initialize();
		setTable("LJEWO");
		// Each addSchema pairs a column name with a java.sql.Types constant. The same name string
		// is repeated in that column's getter and setter, in fetchResult and in assignParameters.
		// Renaming or adding a column therefore means changing all of those places together.
		addSchema("loguserid",Types.VARCHAR );
		addSchema("loguserbranch",Types.VARCHAR );
		addSchema("logsysdate",Types.TIMESTAMP );
		addSchema("logprogname",Types.VARCHAR );
		addSchema("logeditdate",Types.TIMESTAMP );
		addSchema("logaction",Types.VARCHAR );
		addSchema("logseqno",Types.INTEGER );
		addSchema("logoldflag",Types.VARCHAR );
		addSchema("logremark",Types.VARCHAR );
		addSchema("logdelflag",Types.VARCHAR );
		addSchema("s_userid",Types.VARCHAR );
		addSchema("s_userteamid",Types.VARCHAR );
		addSchema("s_userbranch",Types.VARCHAR );
		// INTEGER columns such as s_orderno, s_brokerorderno, s_dueday and logseqno use primitive
		// int accessors, so they have no separate null value in this class.
		addSchema("s_orderno",Types.INTEGER );
		// s_orderseqno is declared SMALLINT, yet its getter, setter and fetchResult line all use
		// int, so values pass through as int on the Java side.
		addSchema("s_orderseqno",Types.SMALLINT );
		addSchema("s_settleflag",Types.VARCHAR );
		addSchema("s_brokerno",Types.VARCHAR );
		addSchema("s_brokerorderno",Types.INTEGER );
		addSchema("s_custacct",Types.VARCHAR );
		addSchema("s_custcode",Types.VARCHAR );
		addSchema("s_account",Types.VARCHAR );
		// s_sharecode is the only CHAR column; it is still read and written through String
		// accessors like the VARCHAR columns.
		addSchema("s_sharecode",Types.CHAR );
		// The DECIMAL columns (s_price, s_openunit, s_confirmunit, s_exerciseunit, s_refprice,
		// s_multiplier) are exposed as BigDecimal. fetchResult reads them as strings first.
		addSchema("s_price",Types.DECIMAL );
		addSchema("s_openunit",Types.DECIMAL );
		addSchema("s_confirmunit",Types.DECIMAL );
		addSchema("s_exerciseunit",Types.DECIMAL );
		// The order date and time are kept in separate DATE and TIME columns with java.sql.Date
		// and java.sql.Time accessors. s_confirmtime, by contrast, is one TIMESTAMP.
		addSchema("s_orderdate",Types.DATE );
		addSchema("s_ordertime",Types.TIME );
		addSchema("s_brokerport",Types.VARCHAR );
		addSchema("s_orderstatus",Types.VARCHAR );
		addSchema("s_life",Types.VARCHAR );
		addSchema("s_condition",Types.VARCHAR );
		addSchema("s_updflag",Types.VARCHAR );
		addSchema("s_delflag",Types.VARCHAR );
		addSchema("s_entrytrader",Types.VARCHAR );
		addSchema("s_appr_userid",Types.VARCHAR );
		addSchema("s_chg_userid",Types.VARCHAR );
		addSchema("s_xchgmkt",Types.VARCHAR );
		addSchema("s_putthrough",Types.VARCHAR );
		addSchema("s_confirmtime",Types.TIMESTAMP );
		addSchema("s_contrabrokerno",Types.VARCHAR );
		addSchema("s_pcflag",Types.VARCHAR );
		addSchema("s_contrapcflag",Types.VARCHAR );
		addSchema("s_refprice",Types.DECIMAL );
		addSchema("s_multiplier",Types.DECIMAL );
		addSchema("s_trxbranch",Types.VARCHAR );
		addSchema("s_trxmktid",Types.VARCHAR );
		addSchema("s_trxteamid",Types.VARCHAR );
		// s_editdate is a TIMESTAMP while s_edittime is a separate TIME column, so the edit moment
		// is spread over two fields with different types.
		addSchema("s_editdate",Types.TIMESTAMP );
		addSchema("s_edittime",Types.TIME );
		addSchema("s_servicetype",Types.VARCHAR );
		addSchema("s_dueday",Types.INTEGER );
		// applyDefault is called only after the last addSchema, so it runs with the full column
		// list already registered.
		applyDefault();

	}
	
	public String getLoguserid() {
		return getString("loguserid");
	}
	
	public void setLoguserid(String newLoguserid) {
		setMember("loguserid",newLoguserid);
	}
	
	public String getLoguserbranch() {
		return getString("loguserbranch");
	}
	
	public void setLoguserbranch(String newLoguserbranch) {
		setMember("loguserbranch",newLoguserbranch);
	}
	
	/**
	 * logsysdate and logeditdate are TIMESTAMP columns and are returned as java.sql.Timestamp,
	 * keeping both date and time of day.
	 */
	public Timestamp getLogsysdate() {
		return getTimestamp("logsysdate");
	}
	
	public void setLogsysdate(Timestamp newLogsysdate) {
		setMember("logsysdate",newLogsysdate);
	}
	
	public String getLogprogname() {
		return getString("logprogname");
	}
	
	public void setLogprogname(String newLogprogname) {
		setMember("logprogname",newLogprogname);
	}
	
	public Timestamp getLogeditdate() {
		return getTimestamp("logeditdate");
	}
	
	public void setLogeditdate(Timestamp newLogeditdate) {
		setMember("logeditdate",newLogeditdate);
	}
	
	public String getLogaction() {
		return getString("logaction");
	}
	
	public void setLogaction(String newLogaction) {
		setMember("logaction",newLogaction);
	}
	
	/**
	 * The value comes from getInt on the inherited store, so the caller always gets a primitive
	 * int and never a null.
	 */
	public int getLogseqno() {
		return getInt("logseqno");
	}
	
	/**
	 * An int argument goes to setMember, so a sequence number stored through this setter can only
	 * be a whole number in int range.
	 */
	public void setLogseqno(int newLogseqno) {
		setMember("logseqno",newLogseqno);
	}
	
	public String getLogoldflag() {
		return getString("logoldflag");
	}
	
	public void setLogoldflag(String newLogoldflag) {
		setMember("logoldflag",newLogoldflag);
	}
	
	public String getLogremark() {
		return getString("logremark");
	}
	
	public void setLogremark(String newLogremark) {
		setMember("logremark",newLogremark);
	}
	
	public String getLogdelflag() {
		return getString("logdelflag");
	}
	
	public void setLogdelflag(String newLogdelflag) {
		setMember("logdelflag",newLogdelflag);
	}
	
	/**
	 * The getter drops the s_ prefix of its column: getUserid reads s_userid, not the logging
	 * column loguserid.
	 */
	public String getUserid() {
		return getString("s_userid");
	}
	
	public void setUserid(String newUserid) {
		setMember("s_userid",newUserid);
	}
	
	public String getUserteamid() {
		return getString("s_userteamid");
	}
	
	public void setUserteamid(String newUserteamid) {
		setMember("s_userteamid",newUserteamid);
	}
	
	public String getUserbranch() {
		return getString("s_userbranch");
	}
	
	public void setUserbranch(String newUserbranch) {
		setMember("s_userbranch",newUserbranch);
	}
	
	public int getOrderno() {
		return getInt("s_orderno");
	}
	
	public void setOrderno(int newOrderno) {
		setMember("s_orderno",newOrderno);
	}
	
	/**
	 * Returns int for the SMALLINT column s_orderseqno. Any int value can be set, while the
	 * column's own range is narrower.
	 */
	public int getOrderseqno() {
		return getInt("s_orderseqno");
	}
	
	public void setOrderseqno(int newOrderseqno) {
		setMember("s_orderseqno",newOrderseqno);
	}
	
	public String getSettleflag() {
		return getString("s_settleflag");
	}
	
	public void setSettleflag(String newSettleflag) {
		setMember("s_settleflag",newSettleflag);
	}
	
	public String getBrokerno() {
		return getString("s_brokerno");
	}
	
	public void setBrokerno(String newBrokerno) {
		setMember("s_brokerno",newBrokerno);
	}
	
	public int getBrokerorderno() {
		return getInt("s_brokerorderno");
	}
	
	public void setBrokerorderno(int newBrokerorderno) {
		setMember("s_brokerorderno",newBrokerorderno);
	}
	
	public String getCustacct() {
		return getString("s_custacct");
	}
	
	public void setCustacct(String newCustacct) {
		setMember("s_custacct",newCustacct);
	}
	
	public String getCustcode() {
		return getString("s_custcode");
	}
	
	public void setCustcode(String newCustcode) {
		setMember("s_custcode",newCustcode);
	}
	
	public String getAccount() {
		return getString("s_account");
	}
	
	public void setAccount(String newAccount) {
		setMember("s_account",newAccount);
	}
	
	public String getSharecode() {
		return getString("s_sharecode");
	}
	
	public void setSharecode(String newSharecode) {
		setMember("s_sharecode",newSharecode);
	}
	
	/**
	 * Returns whatever BigDecimal is stored under s_price; scale and precision are as set or as
	 * produced in fetchResult.
	 */
	public BigDecimal getPrice() {
		return getBigDecimal("s_price");
	}
	
	public void setPrice(BigDecimal newPrice) {
		setMember("s_price",newPrice);
	}
	
	public BigDecimal getOpenunit() {
		return getBigDecimal("s_openunit");
	}
	
	public void setOpenunit(BigDecimal newOpenunit) {
		setMember("s_openunit",newOpenunit);
	}
	
	public BigDecimal getConfirmunit() {
		return getBigDecimal("s_confirmunit");
	}
	
	public void setConfirmunit(BigDecimal newConfirmunit) {
		setMember("s_confirmunit",newConfirmunit);
	}
	
	public BigDecimal getExerciseunit() {
		return getBigDecimal("s_exerciseunit");
	}
	
	public void setExerciseunit(BigDecimal newExerciseunit) {
		setMember("s_exerciseunit",newExerciseunit);
	}
	
	/**
	 * Returns the java.sql.Date stored under s_orderdate; the matching time of day is held
	 * separately under s_ordertime.
	 */
	public Date getOrderdate() {
		return getDate("s_orderdate");
	}
	
	public void setOrderdate(Date newOrderdate) {
		setMember("s_orderdate",newOrderdate);
	}
	
	public Time getOrdertime() {
		return getTime("s_ordertime");
	}
	
	public void setOrdertime(Time newOrdertime) {
		setMember("s_ordertime",newOrdertime);
	}
	
	public String getBrokerport() {
		return getString("s_brokerport");
	}
	
	public void setBrokerport(String newBrokerport) {
		setMember("s_brokerport",newBrokerport);
	}
	
	public String getOrderstatus() {
		return getString("s_orderstatus");
	}
	
	public void setOrderstatus(String newOrderstatus) {
		setMember("s_orderstatus",newOrderstatus);
	}
	
	public String getLife() {
		return getString("s_life");
	}
	
	public void setLife(String newLife) {
		setMember("s_life",newLife);
	}
	
	public String getCondition() {
		return getString("s_condition");
	}
	
	public void setCondition(String newCondition) {
		setMember("s_condition",newCondition);
	}
	
	public String getUpdflag() {
		return getString("s_updflag");
	}
	
	public void setUpdflag(String newUpdflag) {
		setMember("s_updflag",newUpdflag);
	}
	
	public String getDelflag() {
		return getString("s_delflag");
	}
	
	public void setDelflag(String newDelflag) {
		setMember("s_delflag",newDelflag);
	}
	
	public String getEntrytrader() {
		return getString("s_entrytrader");
	}
	
	public void setEntrytrader(String newEntrytrader) {
		setMember("s_entrytrader",newEntrytrader);
	}
	
	/**
	 * Both the s_ prefix and the inner underscore are dropped from the column name, so
	 * s_appr_userid is reached as Appruserid. getChguserid maps s_chg_userid the same way.
	 */
	public String getAppruserid() {
		return getString("s_appr_userid");
	}
	
	public void setAppruserid(String newAppruserid) {
		setMember("s_appr_userid",newAppruserid);
	}
	
	public String getChguserid() {
		return getString("s_chg_userid");
	}
	
	public void setChguserid(String newChguserid) {
		setMember("s_chg_userid",newChguserid);
	}
	
	public String getXchgmkt() {
		return getString("s_xchgmkt");
	}
	
	public void setXchgmkt(String newXchgmkt) {
		setMember("s_xchgmkt",newXchgmkt);
	}
	
	public String getPutthrough() {
		return getString("s_putthrough");
	}
	
	public void setPutthrough(String newPutthrough) {
		setMember("s_putthrough",newPutthrough);
	}
	
	/**
	 * s_confirmtime is a full TIMESTAMP, unlike the split order date and time.
	 */
	public Timestamp getConfirmtime() {
		return getTimestamp("s_confirmtime");
	}
	
	public void setConfirmtime(Timestamp newConfirmtime) {
		setMember("s_confirmtime",newConfirmtime);
	}
	
	public String getContrabrokerno() {
		return getString("s_contrabrokerno");
	}
	
	public void setContrabrokerno(String newContrabrokerno) {
		setMember("s_contrabrokerno",newContrabrokerno);
	}
	
	public String getPcflag() {
		return getString("s_pcflag");
	}
	
	public void setPcflag(String newPcflag) {
		setMember("s_pcflag",newPcflag);
	}
	
	public String getContrapcflag() {
		return getString("s_contrapcflag");
	}
	
	public void setContrapcflag(String newContrapcflag) {
		setMember("s_contrapcflag",newContrapcflag);
	}
	
	public BigDecimal getRefprice() {
		return getBigDecimal("s_refprice");
	}
	
	public void setRefprice(BigDecimal newRefprice) {
		setMember("s_refprice",newRefprice);
	}
	
	public BigDecimal getMultiplier() {
		return getBigDecimal("s_multiplier");
	}
	
	public void setMultiplier(BigDecimal newMultiplier) {
		setMember("s_multiplier",newMultiplier);
	}
	
	public String getTrxbranch() {
		return getString("s_trxbranch");
	}
	
	public void setTrxbranch(String newTrxbranch) {
		setMember("s_trxbranch",newTrxbranch);
	}
	
	public String getTrxmktid() {
		return getString("s_trxmktid");
	}
	
	public void setTrxmktid(String newTrxmktid) {
		setMember("s_trxmktid",newTrxmktid);
	}
	
	public String getTrxteamid() {
		return getString("s_trxteamid");
	}
	
	public void setTrxteamid(String newTrxteamid) {
		setMember("s_trxteamid",newTrxteamid);
	}
	
	public Timestamp getEditdate() {
		return getTimestamp("s_editdate");
	}
	
	public void setEditdate(Timestamp newEditdate) {
		setMember("s_editdate",newEditdate);
	}
	
	/**
	 * Pairs with getEditdate: s_edittime is read as a java.sql.Time on its own, not as part of the
	 * s_editdate timestamp.
	 */
	public Time getEdittime() {
		return getTime("s_edittime");
	}
	
	public void setEdittime(Time newEdittime) {
		setMember("s_edittime",newEdittime);
	}
	
	public String getServicetype() {
		return getString("s_servicetype");
	}
	
	public void setServicetype(String newServicetype) {
		setMember("s_servicetype",newServicetype);
	}
	
	/**
	 * s_dueday is the last registered column, and its int is the last value set in fetchResult and
	 * the last bound in assignParameters.
	 */
	public int getDueday() {
		return getInt("s_dueday");
	}
	
	public void setDueday(int newDueday) {
		setMember("s_dueday",newDueday);
	}
	
	/**
	 * Fills this bean from the row the ResultSet currently points at, reading each column by name
	 * and storing it through its setter. The caller must have already moved the cursor to a row.
	 * The parent fetchResult runs first, so the values set here are the last ones written under
	 * these column names.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		setLoguserid( rs.getString("loguserid") );
		setLoguserbranch( rs.getString("loguserbranch") );
		setLogsysdate( rs.getTimestamp("logsysdate") );
		setLogprogname( rs.getString("logprogname") );
		setLogeditdate( rs.getTimestamp("logeditdate") );
		setLogaction( rs.getString("logaction") );
		// JDBC getInt returns 0 for SQL NULL, so a null logseqno arrives as 0. It cannot be told
		// apart from a stored zero, and the same holds for s_orderno, s_orderseqno,
		// s_brokerorderno and s_dueday.
		setLogseqno( rs.getInt("logseqno") );
		setLogoldflag( rs.getString("logoldflag") );
		setLogremark( rs.getString("logremark") );
		setLogdelflag( rs.getString("logdelflag") );
		// JDBC getString, getTimestamp, getDate and getTime return null for SQL NULL, and that
		// null is passed straight to the setter.
		setUserid( rs.getString("s_userid") );
		setUserteamid( rs.getString("s_userteamid") );
		setUserbranch( rs.getString("s_userbranch") );
		setOrderno( rs.getInt("s_orderno") );
		setOrderseqno( rs.getInt("s_orderseqno") );
		setSettleflag( rs.getString("s_settleflag") );
		setBrokerno( rs.getString("s_brokerno") );
		setBrokerorderno( rs.getInt("s_brokerorderno") );
		setCustacct( rs.getString("s_custacct") );
		setCustcode( rs.getString("s_custcode") );
		setAccount( rs.getString("s_account") );
		setSharecode( rs.getString("s_sharecode") );
		// Decimal columns are fetched with getString and converted by stringToBigDecimal, not read
		// with getBigDecimal, so the BigDecimal is built from the column's text form.
		setPrice( stringToBigDecimal(rs.getString("s_price")) );
		setOpenunit( stringToBigDecimal(rs.getString("s_openunit")) );
		setConfirmunit( stringToBigDecimal(rs.getString("s_confirmunit")) );
		setExerciseunit( stringToBigDecimal(rs.getString("s_exerciseunit")) );
		// getDate and getTime give separate java.sql values for s_orderdate and s_ordertime,
		// matching the DATE and TIME types registered in initialize.
		setOrderdate( rs.getDate("s_orderdate") );
		setOrdertime( rs.getTime("s_ordertime") );
		setBrokerport( rs.getString("s_brokerport") );
		setOrderstatus( rs.getString("s_orderstatus") );
		setLife( rs.getString("s_life") );
		setCondition( rs.getString("s_condition") );
		setUpdflag( rs.getString("s_updflag") );
		setDelflag( rs.getString("s_delflag") );
		setEntrytrader( rs.getString("s_entrytrader") );
		setAppruserid( rs.getString("s_appr_userid") );
		setChguserid( rs.getString("s_chg_userid") );
		setXchgmkt( rs.getString("s_xchgmkt") );
		setPutthrough( rs.getString("s_putthrough") );
		setConfirmtime( rs.getTimestamp("s_confirmtime") );
		setContrabrokerno( rs.getString("s_contrabrokerno") );
		setPcflag( rs.getString("s_pcflag") );
		setContrapcflag( rs.getString("s_contrapcflag") );
		setRefprice( stringToBigDecimal(rs.getString("s_refprice")) );
		setMultiplier( stringToBigDecimal(rs.getString("s_multiplier")) );
		setTrxbranch( rs.getString("s_trxbranch") );
		setTrxmktid( rs.getString("s_trxmktid") );
		setTrxteamid( rs.getString("s_trxteamid") );
		setEditdate( rs.getTimestamp("s_editdate") );
		setEdittime( rs.getTime("s_edittime") );
		setServicetype( rs.getString("s_servicetype") );
		setDueday( rs.getInt("s_dueday") );
	}

	/**
	 * Binds each column's current value to a parameter with the same name. Every registered column
	 * is bound, in the same order as initialize, so the statement can use any of them.
	 */
	protected void assignParameters ( ExecuteStatement sql ) throws Exception {
		// A null statement binds nothing and returns without an error.
		if (sql==null) return;
		sql.setParameter("loguserid",getLoguserid());
		sql.setParameter("loguserbranch",getLoguserbranch());
		sql.setParameter("logsysdate",getLogsysdate());
		sql.setParameter("logprogname",getLogprogname());
		sql.setParameter("logeditdate",getLogeditdate());
		sql.setParameter("logaction",getLogaction());
		// The int getters bind primitive values, so an integer column that came in as NULL and was
		// read as 0 is written back as 0.
		sql.setParameter("logseqno",getLogseqno());
		sql.setParameter("logoldflag",getLogoldflag());
		sql.setParameter("logremark",getLogremark());
		sql.setParameter("logdelflag",getLogdelflag());
		sql.setParameter("s_userid",getUserid());
		sql.setParameter("s_userteamid",getUserteamid());
		sql.setParameter("s_userbranch",getUserbranch());
		sql.setParameter("s_orderno",getOrderno());
		sql.setParameter("s_orderseqno",getOrderseqno());
		sql.setParameter("s_settleflag",getSettleflag());
		sql.setParameter("s_brokerno",getBrokerno());
		sql.setParameter("s_brokerorderno",getBrokerorderno());
		sql.setParameter("s_custacct",getCustacct());
		sql.setParameter("s_custcode",getCustcode());
		sql.setParameter("s_account",getAccount());
		sql.setParameter("s_sharecode",getSharecode());
		// BigDecimal values are bound as stored, so a null price set through setPrice is passed to
		// the statement as null.
		sql.setParameter("s_price",getPrice());
		sql.setParameter("s_openunit",getOpenunit());
		sql.setParameter("s_confirmunit",getConfirmunit());
		sql.setParameter("s_exerciseunit",getExerciseunit());
		sql.setParameter("s_orderdate",getOrderdate());
		sql.setParameter("s_ordertime",getOrdertime());
		sql.setParameter("s_brokerport",getBrokerport());
		sql.setParameter("s_orderstatus",getOrderstatus());
		sql.setParameter("s_life",getLife());
		sql.setParameter("s_condition",getCondition());
		sql.setParameter("s_updflag",getUpdflag());
		sql.setParameter("s_delflag",getDelflag());
		sql.setParameter("s_entrytrader",getEntrytrader());
		sql.setParameter("s_appr_userid",getAppruserid());
		sql.setParameter("s_chg_userid",getChguserid());
		sql.setParameter("s_xchgmkt",getXchgmkt());
		sql.setParameter("s_putthrough",getPutthrough());
		sql.setParameter("s_confirmtime",getConfirmtime());
		sql.setParameter("s_contrabrokerno",getContrabrokerno());
		sql.setParameter("s_pcflag",getPcflag());
		sql.setParameter("s_contrapcflag",getContrapcflag());
		sql.setParameter("s_refprice",getRefprice());
		sql.setParameter("s_multiplier",getMultiplier());
		sql.setParameter("s_trxbranch",getTrxbranch());
		sql.setParameter("s_trxmktid",getTrxmktid());
		sql.setParameter("s_trxteamid",getTrxteamid());
		sql.setParameter("s_editdate",getEditdate());
		sql.setParameter("s_edittime",getEdittime());
		sql.setParameter("s_servicetype",getServicetype());
		// s_dueday is bound last, closing the list of every column registered in initialize.
		sql.setParameter("s_dueday",getDueday());
	}

	/**
	 * Builds the insert statement for this table, binds every column value, then executes it and
	 * returns the count that executeUpdate reports.
	 */
	public int insert ( Connection con ) throws Exception {
		// The statement comes from the inherited createQueryForInsert using the same connection
		// that will run it.
		ExecuteStatement sql = createQueryForInsert ( con );
		// Parameters must be bound before executeUpdate; otherwise the statement would run without
		// this bean's values.
		assignParameters ( sql );
		// The same Connection is passed to executeUpdate, so the insert runs under that
		// connection's transaction and commit settings.
		return sql.executeUpdate(con);
	}

}
