/*
 * Maps rows of the jmxm table onto a bean. initialize registers each column with its SQL type, and
 * typed getters and setters read and write those members by column name. Reads flow from a
 * ResultSet through fetchResult into the setters. Writes flow from the getters, through
 * assignParameters or direct setParameter calls, into an ExecuteStatement built by the inherited
 * query builders. update, delete and retrieve first mark the same five columns (s_sharecode,
 * s_xdate, s_account, s_purpose, s_confirmflag) as key fields, and delete and retrieve bind only
 * those five values.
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
import java.sql.Types;

/**
 * Each column name appears as a string literal in initialize, its accessor pair, fetchResult and
 * assignParameters, so renaming or adding a column means editing all of those places together.
 */
public class JMXMContent  extends BeanTable {


	/**
	 * Calls super.initialize() first, then sets the table name and registers 33 columns with their
	 * java.sql.Types codes.
	 */
	protected void initialize() {
		super.initialize();
		setTable("jmxm");
		addSchema("s_sharecode", Types.VARCHAR);
		addSchema("s_xdate", Types.DATE);
		addSchema("s_closedate", Types.DATE);
		addSchema("s_locationflag", Types.VARCHAR);
		addSchema("s_custtype", Types.VARCHAR);
		addSchema("s_custacct", Types.VARCHAR);
		addSchema("s_custcode", Types.VARCHAR);
		addSchema("s_account", Types.VARCHAR);
		addSchema("s_purpose", Types.VARCHAR);
		addSchema("s_custunitbfxm", Types.DECIMAL);
		addSchema("s_custunitdep", Types.DECIMAL);
		addSchema("s_custunitwd", Types.DECIMAL);
		addSchema("s_custunitconfirm", Types.DECIMAL);
		addSchema("s_compunitbfxm", Types.DECIMAL);
		addSchema("s_compunitdep", Types.DECIMAL);
		addSchema("s_compunitwd", Types.DECIMAL);
		addSchema("s_compunitconfirm", Types.DECIMAL);
		addSchema("s_postdate", Types.DATE);
		addSchema("s_userid", Types.VARCHAR);
		addSchema("s_userbranch", Types.VARCHAR);
		addSchema("s_editdate", Types.DATE);
		addSchema("s_edittime", Types.TIME);
		addSchema("s_trxbranch", Types.VARCHAR);
		addSchema("s_trxmktid", Types.VARCHAR);
		addSchema("s_trxsettleid", Types.VARCHAR);
		addSchema("s_trxteamid", Types.VARCHAR);
		addSchema("s_action", Types.CHAR);
		addSchema("s_referid", Types.VARCHAR);
		addSchema("s_confirmflag", Types.CHAR);
		addSchema("s_confirmdate", Types.DATE);
		addSchema("s_confirmtime", Types.TIME);
		addSchema("s_confirmuser", Types.VARCHAR);
		addSchema("s_confirmuserbranch", Types.VARCHAR);
		
		// Runs only after every addSchema call, so it sees the full set of 33 registered columns.
		applyDefault();
	}

	public String getSharecode(){
		return getString("s_sharecode");
	}

	public void setSharecode(String newSharecode) {
		setMember("s_sharecode", newSharecode);
	}

	public Date getXdate(){
		return getDate("s_xdate");
	}

	public void setXdate(Date newXdate) {
		setMember("s_xdate", newXdate);
	}

	public Date getClosedate(){
		return getDate("s_closedate");
	}

	public void setClosedate(Date newClosedate) {
		setMember("s_closedate", newClosedate);
	}

	public String getLocationflag(){
		return getString("s_locationflag");
	}

	public void setLocationflag(String newLocationflag) {
		setMember("s_locationflag", newLocationflag);
	}

	public String getCusttype(){
		return getString("s_custtype");
	}

	public void setCusttype(String newCusttype) {
		setMember("s_custtype", newCusttype);
	}

	public String getCustacct(){
		return getString("s_custacct");
	}

	public void setCustacct(String newCustacct) {
		setMember("s_custacct", newCustacct);
	}

	public String getCustcode(){
		return getString("s_custcode");
	}

	public void setCustcode(String newCustcode) {
		setMember("s_custcode", newCustcode);
	}

	public String getAccount(){
		return getString("s_account");
	}

	public void setAccount(String newAccount) {
		setMember("s_account", newAccount);
	}

	public String getPurpose(){
		return getString("s_purpose");
	}

	public void setPurpose(String newPurpose) {
		setMember("s_purpose", newPurpose);
	}

	/**
	 * The eight unit columns are registered as DECIMAL, and their accessors take and return
	 * BigDecimal to match.
	 */
	public BigDecimal getCustunitbfxm(){
		return getBigDecimal("s_custunitbfxm");
	}

	public void setCustunitbfxm(BigDecimal newCustunitbfxm) {
		setMember("s_custunitbfxm", newCustunitbfxm);
	}

	public BigDecimal getCustunitdep(){
		return getBigDecimal("s_custunitdep");
	}

	public void setCustunitdep(BigDecimal newCustunitdep) {
		setMember("s_custunitdep", newCustunitdep);
	}

	public BigDecimal getCustunitwd(){
		return getBigDecimal("s_custunitwd");
	}

	public void setCustunitwd(BigDecimal newCustunitwd) {
		setMember("s_custunitwd", newCustunitwd);
	}

	public BigDecimal getCustunitconfirm(){
		return getBigDecimal("s_custunitconfirm");
	}

	public void setCustunitconfirm(BigDecimal newCustunitconfirm) {
		setMember("s_custunitconfirm", newCustunitconfirm);
	}

	public BigDecimal getCompunitbfxm(){
		return getBigDecimal("s_compunitbfxm");
	}

	public void setCompunitbfxm(BigDecimal newCompunitbfxm) {
		setMember("s_compunitbfxm", newCompunitbfxm);
	}

	public BigDecimal getCompunitdep(){
		return getBigDecimal("s_compunitdep");
	}

	public void setCompunitdep(BigDecimal newCompunitdep) {
		setMember("s_compunitdep", newCompunitdep);
	}

	public BigDecimal getCompunitwd(){
		return getBigDecimal("s_compunitwd");
	}

	public void setCompunitwd(BigDecimal newCompunitwd) {
		setMember("s_compunitwd", newCompunitwd);
	}

	public BigDecimal getCompunitconfirm(){
		return getBigDecimal("s_compunitconfirm");
	}

	public void setCompunitconfirm(BigDecimal newCompunitconfirm) {
		setMember("s_compunitconfirm", newCompunitconfirm);
	}

	public Date getPostdate(){
		return getDate("s_postdate");
	}

	public void setPostdate(Date newPostdate) {
		setMember("s_postdate", newPostdate);
	}

	public String getUserid(){
		return getString("s_userid");
	}

	public void setUserid(String newUserid) {
		setMember("s_userid", newUserid);
	}

	public String getUserbranch(){
		return getString("s_userbranch");
	}

	public void setUserbranch(String newUserbranch) {
		setMember("s_userbranch", newUserbranch);
	}

	public Date getEditdate(){
		return getDate("s_editdate");
	}

	public void setEditdate(Date newEditdate) {
		setMember("s_editdate", newEditdate);
	}

	/**
	 * The edit and confirm times are kept separately from their dates as java.sql.Time, so a full
	 * timestamp needs both members of each pair.
	 */
	public Time getEdittime(){
		return getTime("s_edittime");
	}

	public void setEdittime(Time newEdittime) {
		setMember("s_edittime", newEdittime);
	}

	public String getTrxbranch(){
		return getString("s_trxbranch");
	}

	public void setTrxbranch(String newTrxbranch) {
		setMember("s_trxbranch", newTrxbranch);
	}

	public String getTrxmktid(){
		return getString("s_trxmktid");
	}

	public void setTrxmktid(String newTrxmktid) {
		setMember("s_trxmktid", newTrxmktid);
	}

	public String getTrxsettleid(){
		return getString("s_trxsettleid");
	}

	public void setTrxsettleid(String newTrxsettleid) {
		setMember("s_trxsettleid", newTrxsettleid);
	}

	public String getTrxteamid(){
		return getString("s_trxteamid");
	}

	public void setTrxteamid(String newTrxteamid) {
		setMember("s_trxteamid", newTrxteamid);
	}

	/**
	 * s_action is registered as CHAR, yet it is read and written as a String, so any length limit
	 * is left to the database.
	 */
	public String getAction(){
		return getString("s_action");
	}

	public void setAction(String newAction) {
		setMember("s_action", newAction);
	}

	public String getReferid(){
		return getString("s_referid");
	}

	public void setReferid(String newReferid) {
		setMember("s_referid", newReferid);
	}

	/**
	 * s_confirmflag is one of the five key columns used by update, delete and retrieve, so
	 * changing it on a loaded bean makes those calls target a different row.
	 */
	public String getConfirmflag(){
		return getString("s_confirmflag");
	}

	public void setConfirmflag(String newConfirmflag) {
		setMember("s_confirmflag", newConfirmflag);
	}

	public Date getConfirmdate(){
		return getDate("s_confirmdate");
	}

	public void setConfirmdate(Date newConfirmdate) {
		setMember("s_confirmdate", newConfirmdate);
	}

	public Time getConfirmtime(){
		return getTime("s_confirmtime");
	}

	public void setConfirmtime(Time newConfirmtime) {
		setMember("s_confirmtime", newConfirmtime);
	}

	public String getConfirmuser(){
		return getString("s_confirmuser");
	}

	public void setConfirmuser(String newConfirmuser) {
		setMember("s_confirmuser", newConfirmuser);
	}

	public String getConfirmuserbranch(){
		return getString("s_confirmuserbranch");
	}

	public void setConfirmuserbranch(String newConfirmuserbranch) {
		setMember("s_confirmuserbranch", newConfirmuserbranch);
	}

	/**
	 * Fills every member from the current row of rs; the caller must have already advanced rs, as
	 * retrieve does with rs.next().
	 */
	public void fetchResult(ResultSet rs) throws SQLException {	
		// The superclass runs first, so the column values set below take precedence over anything
		// it assigns to the same names.
		super.fetchResult(rs);
		setSharecode(rs.getString("s_sharecode"));
		setXdate(rs.getDate("s_xdate"));
		setClosedate(rs.getDate("s_closedate"));
		setLocationflag(rs.getString("s_locationflag"));
		setCusttype(rs.getString("s_custtype"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setPurpose(rs.getString("s_purpose"));
		// The decimal columns are read as text and converted by stringToBigDecimal instead of
		// rs.getBigDecimal, so whatever the driver formats is parsed here.
		setCustunitbfxm(stringToBigDecimal(rs.getString("s_custunitbfxm")));
		setCustunitdep(stringToBigDecimal(rs.getString("s_custunitdep")));
		setCustunitwd(stringToBigDecimal(rs.getString("s_custunitwd")));
		setCustunitconfirm(stringToBigDecimal(rs.getString("s_custunitconfirm")));
		setCompunitbfxm(stringToBigDecimal(rs.getString("s_compunitbfxm")));
		setCompunitdep(stringToBigDecimal(rs.getString("s_compunitdep")));
		setCompunitwd(stringToBigDecimal(rs.getString("s_compunitwd")));
		setCompunitconfirm(stringToBigDecimal(rs.getString("s_compunitconfirm")));
		// Each label passed to rs must be present in the query's select list, because JDBC throws
		// SQLException for an unknown column label.
		setPostdate(rs.getDate("s_postdate"));
		setUserid(rs.getString("s_userid"));
		setUserbranch(rs.getString("s_userbranch"));
		setEditdate(rs.getDate("s_editdate"));
		setEdittime(rs.getTime("s_edittime"));
		setTrxbranch(rs.getString("s_trxbranch"));
		setTrxmktid(rs.getString("s_trxmktid"));
		setTrxsettleid(rs.getString("s_trxsettleid"));
		setTrxteamid(rs.getString("s_trxteamid"));
		setAction(rs.getString("s_action"));
		setReferid(rs.getString("s_referid"));
		setConfirmflag(rs.getString("s_confirmflag"));
		setConfirmdate(rs.getDate("s_confirmdate"));
		setConfirmtime(rs.getTime("s_confirmtime"));
		setConfirmuser(rs.getString("s_confirmuser"));
		setConfirmuserbranch(rs.getString("s_confirmuserbranch"));
	}

	/**
	 * Binds all 33 members by column name, so insert and update send every column, including
	 * members that were never set.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// With a null statement nothing is bound and the method returns quietly.
		if(sql == null) return;
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_closedate", getClosedate());
		sql.setParameter("s_locationflag", getLocationflag());
		sql.setParameter("s_custtype", getCusttype());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_purpose", getPurpose());
		sql.setParameter("s_custunitbfxm", getCustunitbfxm());
		sql.setParameter("s_custunitdep", getCustunitdep());
		sql.setParameter("s_custunitwd", getCustunitwd());
		sql.setParameter("s_custunitconfirm", getCustunitconfirm());
		sql.setParameter("s_compunitbfxm", getCompunitbfxm());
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
		sql.setParameter("s_action", getAction());
		sql.setParameter("s_referid", getReferid());
		sql.setParameter("s_confirmflag", getConfirmflag());
		sql.setParameter("s_confirmdate", getConfirmdate());
		sql.setParameter("s_confirmtime", getConfirmtime());
		sql.setParameter("s_confirmuser", getConfirmuser());
		sql.setParameter("s_confirmuserbranch", getConfirmuserbranch());
	}

	/**
	 * Builds the insert from the registered schema, binds every member, and returns the row count
	 * reported by executeUpdate, for example 1 for a single new row.
	 */
	public int insert(Connection connection) throws Exception {
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);		
	}

	/**
	 * Marks the five key columns before the statement is built, so createQueryForUpdate already
	 * knows which of them identify the row.
	 */
	public int update(Connection connection) throws Exception {
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");
		setKeyField("s_confirmflag");
		ExecuteStatement sql = createQueryForUpdate(connection);
		// Every column is bound here, key columns included, and the statement picks the parameters
		// it needs by name.
		assignParameters(sql);
		// Returns the number of rows changed: 0 when no row matches the five key values.
		return sql.executeUpdate(connection);		
	}

	/**
	 * Uses the same five key columns as update and retrieve, so a bean loaded by retrieve can be
	 * deleted without setting anything else.
	 */
	public int delete(Connection connection) throws Exception {
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");
		setKeyField("s_confirmflag");
		ExecuteStatement sql = createQueryForDelete(connection);		
		// Only the key values are bound; the other members have no effect on which row is deleted.
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_purpose", getPurpose());
		sql.setParameter("s_confirmflag", getConfirmflag());
		return sql.executeUpdate(connection);		
	}

	/**
	 * Loads at most one row into this bean and returns 1 if a row was found, 0 if not.
	 */
	public int retrieve(Connection connection) throws Exception {
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");
		setKeyField("s_confirmflag");
		ExecuteStatement sql = createQueryForRetrieve(connection);
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_purpose", getPurpose());
		sql.setParameter("s_confirmflag", getConfirmflag());
		// Stays 0 unless a row is read, so a caller can test the return value to tell a match from
		// a miss.
		int result = 0;
		ResultSet rs = sql.executeQuery(connection);
		try {
			// Only the first matching row is read; if the key values match two rows, the second
			// one is ignored.
			if(rs.next()) {
				result++;
				fetchResult(rs);
			}
		} finally {
			// Runs in finally so the result set is closed even when fetchResult throws
			// SQLException part way through the row.
			close(rs);
		}
		// With no match this returns 0 and the bean keeps the values it had before the call.
		return result;
	}

}
