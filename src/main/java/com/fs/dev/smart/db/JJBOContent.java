/*
 * Maps one row of the jjbo table onto a bean whose values are stored by column name through the
 * inherited getString, getInt, getBigDecimal, getDate, getTimestamp and setMember calls.
 * initialize registers each column name with its SQL type, and the typed getters and setters read
 * and write those same names. fetchResult copies a ResultSet row into the bean through the
 * setters, and assignParameters copies the bean back out as named statement parameters. insert
 * joins these steps: it builds an insert statement from the connection, binds every column and
 * runs it, so all values must be set before insert is called.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * The column name strings are the shared key across initialize, the accessors, fetchResult and
 * assignParameters, so renaming or adding a column means changing the same string in all four
 * places.
 */
public class JJBOContent extends BeanTable {
	/**
	 * Declares the bean's shape: the table name, then one schema entry per column, with the
	 * java.sql.Types constant giving each column's SQL type.
	 */
	protected void initialize() {
		// Runs the parent setup first, so the table name and columns below are applied on top of
		// it rather than being overwritten by it.
		super.initialize();
		setTable("jjbo");		
		// CHAR columns are read and written as String, INTEGER and SMALLINT as int, DECIMAL as
		// BigDecimal, DATE as java.sql.Date and TIMESTAMP as java.sql.Timestamp, matching the
		// accessor types further down.
		addSchema("s_userid",           Types.CHAR);
		addSchema("s_userteamid",       Types.CHAR);
		addSchema("s_userbranch",       Types.CHAR);				
		addSchema("s_suborderno",       Types.INTEGER);
		// Declared as SMALLINT, yet its accessors, fetchResult and assignParameters all carry it
		// as an int.
		addSchema("s_orderseqno",       Types.SMALLINT);
		addSchema("s_side",             Types.CHAR);
		addSchema("s_brokerno",         Types.CHAR);
		addSchema("s_brokerorderno",    Types.INTEGER);
		addSchema("s_custacct",         Types.CHAR);
		addSchema("s_custcode",         Types.CHAR);		
		addSchema("s_account",          Types.CHAR);
		addSchema("s_sharecode",        Types.CHAR);
		// Price and both unit columns are DECIMAL so they keep exact decimal values instead of
		// binary floating point.
		addSchema("s_price",            Types.DECIMAL);
		addSchema("s_openunit",         Types.DECIMAL);
		addSchema("s_confirmunit",      Types.DECIMAL);
		// Order, edit and confirm moments are each held as a DATE column plus a separate TIMESTAMP
		// column, and the two are set independently.
		addSchema("s_orderdate",        Types.DATE);
		addSchema("s_ordertime",        Types.TIMESTAMP);		
		addSchema("s_orderstatus",      Types.CHAR);
		addSchema("s_life",             Types.CHAR);
		addSchema("s_condition",        Types.CHAR);
		addSchema("s_brokerport",       Types.CHAR);
		addSchema("s_updflag",          Types.CHAR);
		addSchema("s_entrytrader",      Types.CHAR);
		// These two names contain an extra underscore, so their accessors are named getAppruserid
		// and getChguserid while the column strings stay s_appr_userid and s_chg_userid.
		addSchema("s_appr_userid",      Types.CHAR);
		addSchema("s_chg_userid",       Types.CHAR);
		addSchema("s_xchgmkt",          Types.CHAR);
		addSchema("s_putthrough",       Types.CHAR);
		addSchema("s_trxbranch",        Types.CHAR);
		addSchema("s_trxmktid",         Types.CHAR);
		addSchema("s_trxteamid",        Types.CHAR);		
		addSchema("s_shortsale",        Types.CHAR);
		addSchema("s_servicetype",      Types.CHAR);
		addSchema("s_dueday",           Types.INTEGER);
		addSchema("s_editdate",         Types.DATE);
		addSchema("s_edittime",         Types.TIMESTAMP);		
		addSchema("s_action",           Types.CHAR);
		addSchema("s_referid",          Types.CHAR);		
		addSchema("s_confirmdate",      Types.DATE);
		addSchema("s_confirmtime",      Types.TIMESTAMP);
		addSchema("s_confirmflag",      Types.CHAR);
		addSchema("s_confirmuser",      Types.CHAR);
		addSchema("s_confirmuserbranch",Types.CHAR);
		// Called only after every addSchema call, so whatever it applies reaches all registered
		// columns.
		applyDefault();		
	}

	public String getUserid() {
		return getString("s_userid");
	}
	
	public void setUserid(String newUserid) {
		setMember("s_userid", newUserid);
	}
	
	public String getUserteamid() {
		return getString("s_userteamid");
	}
	
	public void setUserteamid(String newUserteamid) {
		setMember("s_userteamid", newUserteamid);
	}
	
	public String getUserbranch() {
		return getString("s_userbranch");
	}
	
	public void setUserbranch(String newUserbranch) {
		setMember("s_userbranch", newUserbranch);
	}	
	
	/**
	 * Returns a primitive int, so the caller cannot tell a stored zero from a column that held no
	 * value.
	 */
	public int getSuborderno() {
		return getInt("s_suborderno");
	}
	
	public void setSuborderno(int newSuborderno) {
		setMember("s_suborderno", newSuborderno);
	}
	
	public int getOrderseqno() {
		return getInt("s_orderseqno");
	}
	
	/**
	 * Takes an int although the column is SMALLINT, so a value beyond the SMALLINT range is
	 * accepted here and only meets the column's limits when the statement runs.
	 */
	public void setOrderseqno(int newOrderseqno) {
		setMember("s_orderseqno", newOrderseqno);
	}
	
	public String getSide() {
		return getString("s_side");
	}
	
	public void setSide(String newSide) {
		setMember("s_side", newSide);
	}
	
	public String getBrokerno() {
		return getString("s_brokerno");
	}
	
	public void setBrokerno(String newBrokerno) {
		setMember("s_brokerno", newBrokerno);
	}
	
	public int getBrokerorderno() {
		return getInt("s_brokerorderno");
	}
	
	public void setBrokerorderno(int newBrokerorderno) {
		setMember("s_brokerorderno", newBrokerorderno);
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
	
	public String getSharecode() {
		return getString("s_sharecode");
	}
	
	public void setSharecode(String newSharecode) {
		setMember("s_sharecode", newSharecode);
	}	
	
	/**
	 * Returns the same BigDecimal that setPrice or fetchResult stored under s_price.
	 */
	public BigDecimal getPrice() {
		return getBigDecimal("s_price");
	}
	
	public void setPrice(BigDecimal newPrice) {
		setMember("s_price", newPrice);
	}
	
	public BigDecimal getOpenunit() {
		return getBigDecimal("s_openunit");
	}
	
	public void setOpenunit(BigDecimal newOpenunit) {
		setMember("s_openunit", newOpenunit);
	}
	
	public BigDecimal getConfirmunit() {
		return getBigDecimal("s_confirmunit");
	}
	
	public void setConfirmunit(BigDecimal newConfirmunit) {
		setMember("s_confirmunit", newConfirmunit);
	}
	
	public Date getOrderdate() {
		return getDate("s_orderdate");
	}
	
	public void setOrderdate(Date newOrderdate) {
		setMember("s_orderdate", newOrderdate);
	}
	
	public Timestamp getOrdertime() {
		return getTimestamp("s_ordertime");
	}
	
	public void setOrdertime(Timestamp newOrdertime) {
		setMember("s_ordertime", newOrdertime);
	}
	
	public String getOrderstatus() {
		return getString("s_orderstatus");
	}
	
	public void setOrderstatus(String newOrderstatus) {
		setMember("s_orderstatus", newOrderstatus);
	}
	
	public String getLife() {
		return getString("s_life");
	}
	
	public void setLife(String newLife) {
		setMember("s_life", newLife);
	}
	
	public String getCondition() {
		return getString("s_condition");
	}
	
	public void setCondition(String newCondition) {
		setMember("s_condition", newCondition);
	}
	
	public String getBrokerport() {
		return getString("s_brokerport");
	}
	
	public void setBrokerport(String newBrokerport) {
		setMember("s_brokerport", newBrokerport);
	}
	
	public String getUpdflag() {
		return getString("s_updflag");
	}
	
	public void setUpdflag(String newUpdflag) {
		setMember("s_updflag", newUpdflag);
	}	
	
	public String getEntrytrader() {
		return getString("s_entrytrader");
	}
	
	public void setEntrytrader(String newEntrytrader) {
		setMember("s_entrytrader", newEntrytrader);
	}
	
	/**
	 * Reads the column s_appr_userid, whose name has an underscore that the method name drops.
	 */
	public String getAppruserid() {
		return getString("s_appr_userid");
	}
	
	public void setAppruserid(String newAppruserid) {
		setMember("s_appr_userid", newAppruserid);
	}
	
	public String getChguserid() {
		return getString("s_chg_userid");
	}
	
	public void setChguserid(String newChguserid) {
		setMember("s_chg_userid", newChguserid);
	}	
	
	public String getXchgmkt() {
		return getString("s_xchgmkt");
	}
	
	public void setXchgmkt(String newXchgmkt) {
		setMember("s_xchgmkt", newXchgmkt);
	}
	
	public String getPutthrough() {
		return getString("s_putthrough");
	}
	
	public void setPutthrough(String newPutthrough) {
		setMember("s_putthrough", newPutthrough);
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
	
	public String getTrxteamid() {
		return getString("s_trxteamid");
	}
	
	public void setTrxteamid(String newTrxteamid) {
		setMember("s_trxteamid", newTrxteamid);
	}	
	
	public String getShortsale() {
		return getString("s_shortsale");
	}
	
	public void setShortsale(String newShortsale) {
		setMember("s_shortsale", newShortsale);
	}
	
	public String getServicetype() {
		return getString("s_servicetype");
	}
	
	public void setServicetype(String newServicetype) {
		setMember("s_servicetype", newServicetype);
	}
	
	public int getDueday() {
		return getInt("s_dueday");
	}
	
	public void setDueday(int newDueday) {
		setMember("s_dueday", newDueday);
	}
	
	public Date getEditdate() {
		return getDate("s_editdate");
	}
	
	public void setEditdate(Date newEditdate) {
		setMember("s_editdate", newEditdate);
	}
	
	public Timestamp getEdittime() {
		return getTimestamp("s_edittime");
	}
	
	public void setEdittime(Timestamp newEdittime) {
		setMember("s_edittime", newEdittime);
	}	
	
	public String getAction() {
		return getString("s_action");
	}
	
	public void setAction(String newAction) {
		setMember("s_action", newAction);
	}
	
	public String getReferid() {
		return getString("s_referid");
	}
	
	public void setReferid(String newReferid) {
		setMember("s_referid", newReferid);
	}
	
	public Date getConfirmdate() {
		return getDate("s_confirmdate");
	}
	
	public void setConfirmdate(Date newConfirmdate) {
		setMember("s_confirmdate", newConfirmdate);
	}
	
	public Timestamp getConfirmtime() {
		return getTimestamp("s_confirmtime");
	}
	
	public void setConfirmtime(Timestamp newConfirmtime) {
		setMember("s_confirmtime", newConfirmtime);
	}	
	
	public String getConfirmflag() {
		return getString("s_confirmflag");
	}
	
	public void setConfirmflag(String newConfirmflag) {
		setMember("s_confirmflag", newConfirmflag);
	}
	
	public String getConfirmuser() {
		return getString("s_confirmuser");
	}
	
	public void setConfirmuser(String newConfirmuser) {
		setMember("s_confirmuser", newConfirmuser);
	}
	
	public String getConfirmuserbranch() {
		return getString("s_confirmuserbranch");
	}
	
	public void setConfirmuserbranch(String newConfirmuserbranch) {
		setMember("s_confirmuserbranch", newConfirmuserbranch);
	}	
	
	/**
	 * Fills the bean from the current row of rs; the caller must already have positioned the
	 * cursor on a row, and each column label must exist in the result or the JDBC driver throws
	 * SQLException.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		// The parent reads its own part of the row first; every column below is then set
		// explicitly through its setter.
		super.fetchResult(rs);
		setUserid(rs.getString("s_userid"));
		setUserteamid(rs.getString("s_userteamid"));
		setUserbranch(rs.getString("s_userbranch"));
		// ResultSet.getInt returns 0 for SQL NULL, so a null suborder number arrives here as 0,
		// and the same applies to the other int columns.
		setSuborderno(rs.getInt("s_suborderno"));
		setOrderseqno(rs.getInt("s_orderseqno"));
		setSide(rs.getString("s_side"));
		setBrokerno(rs.getString("s_brokerno"));
		setBrokerorderno(rs.getInt("s_brokerorderno"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setSharecode(rs.getString("s_sharecode"));
		// The three DECIMAL columns are fetched as text and converted by stringToBigDecimal rather
		// than read with getBigDecimal.
		setPrice(stringToBigDecimal(rs.getString("s_price")));
		setOpenunit(stringToBigDecimal(rs.getString("s_openunit")));
		setConfirmunit(stringToBigDecimal(rs.getString("s_confirmunit")));
		// getDate and getTimestamp return null for SQL NULL, so these date and time members can be
		// null, unlike the int members.
		setOrderdate(rs.getDate("s_orderdate"));
		setOrdertime(rs.getTimestamp("s_ordertime"));
		setOrderstatus(rs.getString("s_orderstatus"));
		setLife(rs.getString("s_life"));
		setCondition(rs.getString("s_condition"));
		setBrokerport(rs.getString("s_brokerport"));
		setUpdflag(rs.getString("s_updflag"));
		setEntrytrader(rs.getString("s_entrytrader"));
		setAppruserid(rs.getString("s_appr_userid"));
		setChguserid(rs.getString("s_chg_userid"));
		setXchgmkt(rs.getString("s_xchgmkt"));
		setPutthrough(rs.getString("s_putthrough"));
		setTrxbranch(rs.getString("s_trxbranch"));
		setTrxmktid(rs.getString("s_trxmktid"));
		setTrxteamid(rs.getString("s_trxteamid"));
		setShortsale(rs.getString("s_shortsale"));
		setServicetype(rs.getString("s_servicetype"));
		setDueday(rs.getInt("s_dueday"));
		setEditdate(rs.getDate("s_editdate"));
		setEdittime(rs.getTimestamp("s_edittime"));
		setAction(rs.getString("s_action"));
		setReferid(rs.getString("s_referid"));
		setConfirmdate(rs.getDate("s_confirmdate"));
		setConfirmtime(rs.getTimestamp("s_confirmtime"));
		setConfirmflag(rs.getString("s_confirmflag"));
		setConfirmuser(rs.getString("s_confirmuser"));
		setConfirmuserbranch(rs.getString("s_confirmuserbranch"));
	}
	
	/**
	 * Binds every member to the statement parameter of the same name, so the statement built for
	 * this bean must use these exact parameter names.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// With no statement there is nothing to bind, so the method returns quietly instead of
		// throwing.
		if (sql == null) return;
		sql.setParameter("s_userid", getUserid());
		sql.setParameter("s_userteamid", getUserteamid());
		sql.setParameter("s_userbranch", getUserbranch());
		// The int getters pass primitive values, so these columns are always bound as numbers and
		// never as SQL NULL.
		sql.setParameter("s_suborderno",getSuborderno());
		sql.setParameter("s_orderseqno",getOrderseqno());		
		sql.setParameter("s_side", getSide());
		sql.setParameter("s_brokerno",getBrokerno());		
		sql.setParameter("s_brokerorderno",getBrokerorderno());
		sql.setParameter("s_custacct",getCustacct());
		sql.setParameter("s_custcode",getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_sharecode", getSharecode());
		// BigDecimal, Date and Timestamp members go through as objects and may be null when they
		// were never set or were fetched from NULL columns.
		sql.setParameter("s_price",getPrice());
		sql.setParameter("s_openunit",getOpenunit());
		sql.setParameter("s_confirmunit",getConfirmunit());		
		sql.setParameter("s_orderdate",getOrderdate());		
		sql.setParameter("s_ordertime", getOrdertime());		
		sql.setParameter("s_orderstatus", getOrderstatus());
		sql.setParameter("s_life", getLife());
		sql.setParameter("s_condition",getCondition());
		sql.setParameter("s_brokerport",getBrokerport());
		sql.setParameter("s_updflag",getUpdflag());		
		sql.setParameter("s_entrytrader", getEntrytrader());
		sql.setParameter("s_appr_userid", getAppruserid());		
		sql.setParameter("s_chg_userid",getChguserid());
		sql.setParameter("s_xchgmkt",getXchgmkt());
		sql.setParameter("s_putthrough",getPutthrough());
		sql.setParameter("s_trxbranch", getTrxbranch());		
		sql.setParameter("s_trxmktid", getTrxmktid());
		sql.setParameter("s_trxteamid", getTrxteamid());
		sql.setParameter("s_shortsale",getShortsale());
		sql.setParameter("s_servicetype",getServicetype());
		sql.setParameter("s_dueday",getDueday());		
		sql.setParameter("s_editdate", getEditdate());
		sql.setParameter("s_edittime",getEdittime());		
		sql.setParameter("s_action",getAction());
		sql.setParameter("s_referid",getReferid());
		sql.setParameter("s_confirmdate", getConfirmdate());
		sql.setParameter("s_confirmtime", getConfirmtime());
		sql.setParameter("s_confirmflag", getConfirmflag());
		sql.setParameter("s_confirmuser", getConfirmuser());
		sql.setParameter("s_confirmuserbranch",getConfirmuserbranch());
	}
	
	/**
	 * Sends the whole bean as one new row: the statement comes from createQueryForInsert, every
	 * member is bound, then it is executed on the same connection.
	 */
	public int insert(Connection connection) throws Exception {
		ExecuteStatement sql = createQueryForInsert(connection);
		// Binding must come before execution; skipping it would run the insert without the member
		// values attached.
		assignParameters(sql);		
		// Returns the int that executeUpdate reports for this connection, passed back unchanged to
		// the caller.
		return sql.executeUpdate(connection);
	}		
}
