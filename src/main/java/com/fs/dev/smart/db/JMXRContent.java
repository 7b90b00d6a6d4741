/*
 * Maps one row of the "jmxr" table onto a bean whose values live in the inherited BeanTable member
 * store under their "s_" column names. initialize registers each column with its JDBC type; the
 * typed getters and setters read and write those entries; fetchResult copies a ResultSet row in;
 * and assignParameters binds every entry to the statement parameter of the same name. insert binds
 * all columns. update, delete and retrieve first pass five columns (share code, xdate, account,
 * purpose, confirm flag) to setKeyField, and delete and retrieve bind only those five values.
 * Because the same column name strings appear in initialize, the accessors, fetchResult and the
 * binding code, renaming a column means changing it in every one of those places.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Bean for the jmxr table. Each property is stored by column name in the superclass rather than in
 * a Java field, so this class holds no state of its own.
 */
public class JMXRContent extends BeanTable {

	/**
	 * super.initialize() runs first so the base setup is done before the table name and columns
	 * are registered. applyDefault is called only after all 38 addSchema calls, so it runs with
	 * the full column list in place.
	 */
	protected void initialize() {
		super.initialize();
		setTable("jmxr");
		addSchema("s_sharecode", java.sql.Types.VARCHAR);
		addSchema("s_xdate", java.sql.Types.DATE);
		addSchema("s_closedate", java.sql.Types.DATE);
		addSchema("s_locationflag", java.sql.Types.VARCHAR);
		addSchema("s_custtype", java.sql.Types.VARCHAR);
		addSchema("s_custacct", java.sql.Types.VARCHAR);
		addSchema("s_custcode", java.sql.Types.VARCHAR);
		addSchema("s_account", java.sql.Types.VARCHAR);
		addSchema("s_purpose", java.sql.Types.VARCHAR);
		// The monetary and unit columns are declared DECIMAL and exposed as BigDecimal.
		// fetchResult still reads them as text and converts them with stringToBigDecimal.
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
		// Edit and confirm stamps are split into a DATE column and a separate TIME column, held as
		// java.sql.Date and java.sql.Time respectively.
		addSchema("s_editdate", java.sql.Types.DATE);
		addSchema("s_edittime", java.sql.Types.TIME);
		addSchema("s_trxbranch", java.sql.Types.VARCHAR);
		addSchema("s_trxmktid", java.sql.Types.VARCHAR);
		addSchema("s_trxsettleid", java.sql.Types.VARCHAR);
		addSchema("s_trxteamid", java.sql.Types.VARCHAR);
		addSchema("s_referid", java.sql.Types.VARCHAR);
		// s_action and s_confirmflag are CHAR columns but are read and written as String through
		// getString and setMember.
		addSchema("s_action", java.sql.Types.CHAR);
		addSchema("s_confirmflag", java.sql.Types.CHAR);
		addSchema("s_confirmdate", java.sql.Types.DATE);
		addSchema("s_confirmtime", java.sql.Types.TIME);
		addSchema("s_confirmuser", java.sql.Types.VARCHAR);
		addSchema("s_confirmuserbranch", java.sql.Types.VARCHAR);
		applyDefault();
	}

	/**
	 * Share code is one of the five values that update, delete and retrieve register with
	 * setKeyField, so its current value decides which row those calls bind to.
	 */
	public String getSharecode() {
		return getString("s_sharecode");
	}

	public void setSharecode(String newSharecode) {
		setMember("s_sharecode", newSharecode);
	}

	/**
	 * xdate is a key value like share code; retrieve and delete bind whatever date is held here at
	 * call time.
	 */
	public java.sql.Date getXdate() {
		return getDate("s_xdate");
	}

	public void setXdate(java.sql.Date newXdate) {
		setMember("s_xdate", newXdate);
	}

	public java.sql.Date getClosedate() {
		return getDate("s_closedate");
	}

	public void setClosedate(java.sql.Date newClosedate) {
		setMember("s_closedate", newClosedate);
	}

	public String getLocationflag() {
		return getString("s_locationflag");
	}

	public void setLocationflag(String newLocationflag) {
		setMember("s_locationflag", newLocationflag);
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

	/**
	 * Account is part of the five-column key used by update, delete and retrieve.
	 */
	public String getAccount() {
		return getString("s_account");
	}

	public void setAccount(String newAccount) {
		setMember("s_account", newAccount);
	}

	/**
	 * Purpose is part of the five-column key used by update, delete and retrieve.
	 */
	public String getPurpose() {
		return getString("s_purpose");
	}

	public void setPurpose(String newPurpose) {
		setMember("s_purpose", newPurpose);
	}

	public BigDecimal getCustunitbfxr() {
		return getBigDecimal("s_custunitbfxr");
	}

	public void setCustunitbfxr(BigDecimal newCustunitbfxr) {
		setMember("s_custunitbfxr", newCustunitbfxr);
	}

	public BigDecimal getCustunitdep() {
		return getBigDecimal("s_custunitdep");
	}

	public void setCustunitdep(BigDecimal newCustunitdep) {
		setMember("s_custunitdep", newCustunitdep);
	}

	public BigDecimal getCustunitwd() {
		return getBigDecimal("s_custunitwd");
	}

	public void setCustunitwd(BigDecimal newCustunitwd) {
		setMember("s_custunitwd", newCustunitwd);
	}

	public BigDecimal getCustduty() {
		return getBigDecimal("s_custduty");
	}

	public void setCustduty(BigDecimal newCustduty) {
		setMember("s_custduty", newCustduty);
	}

	public BigDecimal getCustfee() {
		return getBigDecimal("s_custfee");
	}

	public void setCustfee(BigDecimal newCustfee) {
		setMember("s_custfee", newCustfee);
	}

	public BigDecimal getCustamt() {
		return getBigDecimal("s_custamt");
	}

	public void setCustamt(BigDecimal newCustamt) {
		setMember("s_custamt", newCustamt);
	}

	public BigDecimal getCompunitbfxr() {
		return getBigDecimal("s_compunitbfxr");
	}

	public void setCompunitbfxr(BigDecimal newCompunitbfxr) {
		setMember("s_compunitbfxr", newCompunitbfxr);
	}

	public BigDecimal getCompunitdep() {
		return getBigDecimal("s_compunitdep");
	}

	public void setCompunitdep(BigDecimal newCompunitdep) {
		setMember("s_compunitdep", newCompunitdep);
	}

	public BigDecimal getCompunitwd() {
		return getBigDecimal("s_compunitwd");
	}

	public void setCompunitwd(BigDecimal newCompunitwd) {
		setMember("s_compunitwd", newCompunitwd);
	}

	public BigDecimal getCompduty() {
		return getBigDecimal("s_compduty");
	}

	public void setCompduty(BigDecimal newCompduty) {
		setMember("s_compduty", newCompduty);
	}

	public BigDecimal getCompfee() {
		return getBigDecimal("s_compfee");
	}

	public void setCompfee(BigDecimal newCompfee) {
		setMember("s_compfee", newCompfee);
	}

	public BigDecimal getCompamtconfirm() {
		return getBigDecimal("s_compamtconfirm");
	}

	public void setCompamtconfirm(BigDecimal newCompamtconfirm) {
		setMember("s_compamtconfirm", newCompamtconfirm);
	}

	public BigDecimal getCompamtnew() {
		return getBigDecimal("s_compamtnew");
	}

	public void setCompamtnew(BigDecimal newCompamtnew) {
		setMember("s_compamtnew", newCompamtnew);
	}

	public String getCustconfirmflag() {
		return getString("s_custconfirmflag");
	}

	public void setCustconfirmflag(String newCustconfirmflag) {
		setMember("s_custconfirmflag", newCustconfirmflag);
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

	public java.sql.Date getEditdate() {
		return getDate("s_editdate");
	}

	public void setEditdate(java.sql.Date newEditdate) {
		setMember("s_editdate", newEditdate);
	}

	public java.sql.Time getEdittime() {
		return getTime("s_edittime");
	}

	public void setEdittime(java.sql.Time newEdittime) {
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

	public String getReferid() {
		return getString("s_referid");
	}

	public void setReferid(String newReferid) {
		setMember("s_referid", newReferid);
	}

	public String getAction() {
		return getString("s_action");
	}

	public void setAction(String newAction) {
		setMember("s_action", newAction);
	}

	/**
	 * Confirm flag is part of the key, so changing it before a retrieve or delete targets a
	 * different key combination than the one that was loaded.
	 */
	public String getConfirmflag() {
		return getString("s_confirmflag");
	}

	public void setConfirmflag(String newConfirmflag) {
		setMember("s_confirmflag", newConfirmflag);
	}

	public java.sql.Date getConfirmdate() {
		return getDate("s_confirmdate");
	}

	public void setConfirmdate(java.sql.Date newConfirmdate) {
		setMember("s_confirmdate", newConfirmdate);
	}

	public java.sql.Time getConfirmtime() {
		return getTime("s_confirmtime");
	}

	public void setConfirmtime(java.sql.Time newConfirmtime) {
		setMember("s_confirmtime", newConfirmtime);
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
	 * Calls super.fetchResult first, then copies every column by name from the current row, so the
	 * query must select all 38 column names; a missing column makes the ResultSet accessor throw
	 * SQLException. SQL NULLs reach the setters as null, because getString, getDate and getTime
	 * return null for them.
	 */
	public void fetchResult(ResultSet rs) throws java.sql.SQLException {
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
		// Decimal columns are fetched as strings and passed through stringToBigDecimal instead of
		// rs.getBigDecimal, so a NULL column gives stringToBigDecimal a null argument.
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
		setEditdate(rs.getDate("s_editdate"));
		// Time columns use rs.getTime, which keeps them as java.sql.Time to match the TIME schema
		// entries and the setter types.
		setEdittime(rs.getTime("s_edittime"));
		setTrxbranch(rs.getString("s_trxbranch"));
		setTrxmktid(rs.getString("s_trxmktid"));
		setTrxsettleid(rs.getString("s_trxsettleid"));
		setTrxteamid(rs.getString("s_trxteamid"));
		setReferid(rs.getString("s_referid"));
		setAction(rs.getString("s_action"));
		setConfirmflag(rs.getString("s_confirmflag"));
		setConfirmdate(rs.getDate("s_confirmdate"));
		setConfirmtime(rs.getTime("s_confirmtime"));
		setConfirmuser(rs.getString("s_confirmuser"));
		setConfirmuserbranch(rs.getString("s_confirmuserbranch"));
	}

	/**
	 * Binds each of the 38 members to the named parameter with the same column name, in schema
	 * order. With a null statement it returns without binding anything.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null)
			return;
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_closedate", getClosedate());
		sql.setParameter("s_locationflag", getLocationflag());
		sql.setParameter("s_custtype", getCusttype());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_purpose", getPurpose());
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
		sql.setParameter("s_edittime", getEdittime());
		sql.setParameter("s_trxbranch", getTrxbranch());
		sql.setParameter("s_trxmktid", getTrxmktid());
		sql.setParameter("s_trxsettleid", getTrxsettleid());
		sql.setParameter("s_trxteamid", getTrxteamid());
		sql.setParameter("s_referid", getReferid());
		sql.setParameter("s_action", getAction());
		sql.setParameter("s_confirmflag", getConfirmflag());
		sql.setParameter("s_confirmdate", getConfirmdate());
		sql.setParameter("s_confirmtime", getConfirmtime());
		sql.setParameter("s_confirmuser", getConfirmuser());
		sql.setParameter("s_confirmuserbranch", getConfirmuserbranch());
	}

	/**
	 * Builds the insert statement, binds every column through assignParameters, and returns the
	 * count that executeUpdate reports.
	 */
	public int insert(Connection connection) throws Exception {
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}

	/**
	 * The five key fields are registered before createQueryForUpdate, so they are in place when
	 * the statement is built. assignParameters then binds all 38 columns, key values included,
	 * from the bean's current state.
	 */
	public int update(Connection connection) throws Exception {
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");
		setKeyField("s_confirmflag");
		ExecuteStatement sql = createQueryForUpdate(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}

	/**
	 * Registers the same five key fields as update. Unlike update, it binds only the five key
	 * values rather than calling assignParameters, so the other members play no part in a delete.
	 */
	public int delete(Connection connection) throws Exception {
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");
		setKeyField("s_confirmflag");
		ExecuteStatement sql = createQueryForDelete(connection);
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_purpose", getPurpose());
		sql.setParameter("s_confirmflag", getConfirmflag());
		return sql.executeUpdate(connection);
	}

	/**
	 * Registers the five key fields, binds only their current values, and loads at most one
	 * matching row into this bean. Returns 1 if a row was found and 0 otherwise.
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
		// The counter is incremented only once at most, because only the first row of the result
		// set is read.
		int result = 0;
		ResultSet rs = sql.executeQuery(connection);
		try {
			// When no row matches, fetchResult is never called and the bean keeps the values it
			// had before the call, including the key values it was queried with.
			if (rs.next()) {
				result++;
				fetchResult(rs);
			}
		} finally {
			// Closing in finally releases the result set even if fetchResult throws partway
			// through copying a row, which can leave the bean partly updated.
			close(rs);
		}
		return result;
	}
}
