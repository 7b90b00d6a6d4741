/*
 * Maps one row of the jmxe table to a bean whose values are held under column names in the
 * inherited BeanTable store. initialize registers 38 columns with their JDBC types, and the typed
 * getters and setters read and write those named members. fetchResult fills the members from a
 * result set row, and assignParameters binds them to a statement by the same names. insert binds
 * every column, while update, delete and retrieve first mark five key columns (share code, xdate,
 * account, purpose, confirm flag) and then build their statements through inherited query
 * builders. Each operation uses a caller-supplied connection and returns a count.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

/**
 * Each column name appears in four places: the schema, its accessor pair, fetchResult and
 * assignParameters. Adding or renaming a column means changing all four with the same string.
 */
public class JMXEContent extends BeanTable {
	/**
	 * Sets the table name and then registers each column with a JDBC type: DECIMAL for every
	 * amount and unit value, and separate DATE and TIME columns for the edit and confirm moments.
	 */
	protected void initialize() {
		super.initialize();
		// insert, update, delete and retrieve build their SQL only through inherited methods, and
		// this call is the one place in the class where the table is named.
		setTable("jmxe");
		addSchema("s_sharecode", java.sql.Types.VARCHAR);
		addSchema("s_xdate", java.sql.Types.DATE);
		addSchema("s_closedate", java.sql.Types.DATE);
		addSchema("s_locationflag", java.sql.Types.VARCHAR);
		addSchema("s_custtype", java.sql.Types.VARCHAR);
		addSchema("s_custacct", java.sql.Types.VARCHAR);
		addSchema("s_custcode", java.sql.Types.VARCHAR);
		addSchema("s_account", java.sql.Types.VARCHAR);
		addSchema("s_purpose", java.sql.Types.VARCHAR);
		addSchema("s_custunitbfxe", java.sql.Types.DECIMAL);
		addSchema("s_custunitdep", java.sql.Types.DECIMAL);
		addSchema("s_custunitwd", java.sql.Types.DECIMAL);
		addSchema("s_custduty", java.sql.Types.DECIMAL);
		addSchema("s_custfee", java.sql.Types.DECIMAL);
		addSchema("s_custamt", java.sql.Types.DECIMAL);
		addSchema("s_compunitbfxe", java.sql.Types.DECIMAL);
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
		addSchema("s_edittime", java.sql.Types.TIME);
		addSchema("s_trxbranch", java.sql.Types.VARCHAR);
		addSchema("s_trxmktid", java.sql.Types.VARCHAR);
		addSchema("s_trxsettleid", java.sql.Types.VARCHAR);
		addSchema("s_trxteamid", java.sql.Types.VARCHAR);
		// s_action and s_confirmflag are declared CHAR, yet their accessors take and return String
		// like the VARCHAR columns.
		addSchema("s_action", java.sql.Types.CHAR);
		addSchema("s_referid", java.sql.Types.VARCHAR);
		// s_confirmflag is one of the five key columns, so update, delete and retrieve tell apart
		// rows that share code, date, account and purpose only by this flag.
		addSchema("s_confirmflag", java.sql.Types.CHAR);
		addSchema("s_confirmdate", java.sql.Types.DATE);
		addSchema("s_confirmtime", java.sql.Types.TIME);
		addSchema("s_confirmuser", java.sql.Types.VARCHAR);
		addSchema("s_confirmuserbranch", java.sql.Types.VARCHAR);
		// Stays after the last addSchema call so it is applied with the full column list.
		applyDefault();
	}

	/**
	 * The accessors below only read or write the member under the matching column name, with no
	 * checks or conversion. Whatever a setter stores is what assignParameters later binds for
	 * insert and update.
	 */
	public java.lang.String getSharecode() {
		return getString("s_sharecode");
	}

	public void setSharecode(java.lang.String newSharecode) {
		setMember("s_sharecode", newSharecode);
	}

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

	public java.lang.String getLocationflag() {
		return getString("s_locationflag");
	}

	public void setLocationflag(java.lang.String newLocationflag) {
		setMember("s_locationflag", newLocationflag);
	}

	public java.lang.String getCusttype() {
		return getString("s_custtype");
	}

	public void setCusttype(java.lang.String newCusttype) {
		setMember("s_custtype", newCusttype);
	}

	public java.lang.String getCustacct() {
		return getString("s_custacct");
	}

	public void setCustacct(java.lang.String newCustacct) {
		setMember("s_custacct", newCustacct);
	}

	public java.lang.String getCustcode() {
		return getString("s_custcode");
	}

	public void setCustcode(java.lang.String newCustcode) {
		setMember("s_custcode", newCustcode);
	}

	public java.lang.String getAccount() {
		return getString("s_account");
	}

	public void setAccount(java.lang.String newAccount) {
		setMember("s_account", newAccount);
	}

	public java.lang.String getPurpose() {
		return getString("s_purpose");
	}

	public void setPurpose(java.lang.String newPurpose) {
		setMember("s_purpose", newPurpose);
	}

	/**
	 * The cust group here and the comp group (from s_compunitbfxe) have matching unit, duty and
	 * fee members. The company side holds two amounts, confirm and new, where the customer side
	 * holds a single amount.
	 */
	public java.math.BigDecimal getCustunitbfxe() {
		return getBigDecimal("s_custunitbfxe");
	}

	public void setCustunitbfxe(java.math.BigDecimal newCustunitbfxe) {
		setMember("s_custunitbfxe", newCustunitbfxe);
	}

	public java.math.BigDecimal getCustunitdep() {
		return getBigDecimal("s_custunitdep");
	}

	public void setCustunitdep(java.math.BigDecimal newCustunitdep) {
		setMember("s_custunitdep", newCustunitdep);
	}

	public java.math.BigDecimal getCustunitwd() {
		return getBigDecimal("s_custunitwd");
	}

	public void setCustunitwd(java.math.BigDecimal newCustunitwd) {
		setMember("s_custunitwd", newCustunitwd);
	}

	public java.math.BigDecimal getCustduty() {
		return getBigDecimal("s_custduty");
	}

	public void setCustduty(java.math.BigDecimal newCustduty) {
		setMember("s_custduty", newCustduty);
	}

	public java.math.BigDecimal getCustfee() {
		return getBigDecimal("s_custfee");
	}

	public void setCustfee(java.math.BigDecimal newCustfee) {
		setMember("s_custfee", newCustfee);
	}

	public java.math.BigDecimal getCustamt() {
		return getBigDecimal("s_custamt");
	}

	public void setCustamt(java.math.BigDecimal newCustamt) {
		setMember("s_custamt", newCustamt);
	}

	public java.math.BigDecimal getCompunitbfxe() {
		return getBigDecimal("s_compunitbfxe");
	}

	public void setCompunitbfxe(java.math.BigDecimal newCompunitbfxe) {
		setMember("s_compunitbfxe", newCompunitbfxe);
	}

	public java.math.BigDecimal getCompunitdep() {
		return getBigDecimal("s_compunitdep");
	}

	public void setCompunitdep(java.math.BigDecimal newCompunitdep) {
		setMember("s_compunitdep", newCompunitdep);
	}

	public java.math.BigDecimal getCompunitwd() {
		return getBigDecimal("s_compunitwd");
	}

	public void setCompunitwd(java.math.BigDecimal newCompunitwd) {
		setMember("s_compunitwd", newCompunitwd);
	}

	public java.math.BigDecimal getCompduty() {
		return getBigDecimal("s_compduty");
	}

	public void setCompduty(java.math.BigDecimal newCompduty) {
		setMember("s_compduty", newCompduty);
	}

	public java.math.BigDecimal getCompfee() {
		return getBigDecimal("s_compfee");
	}

	public void setCompfee(java.math.BigDecimal newCompfee) {
		setMember("s_compfee", newCompfee);
	}

	public java.math.BigDecimal getCompamtconfirm() {
		return getBigDecimal("s_compamtconfirm");
	}

	public void setCompamtconfirm(java.math.BigDecimal newCompamtconfirm) {
		setMember("s_compamtconfirm", newCompamtconfirm);
	}

	public java.math.BigDecimal getCompamtnew() {
		return getBigDecimal("s_compamtnew");
	}

	public void setCompamtnew(java.math.BigDecimal newCompamtnew) {
		setMember("s_compamtnew", newCompamtnew);
	}

	public java.lang.String getCustconfirmflag() {
		return getString("s_custconfirmflag");
	}

	public void setCustconfirmflag(java.lang.String newCustconfirmflag) {
		setMember("s_custconfirmflag", newCustconfirmflag);
	}

	public java.lang.String getUserid() {
		return getString("s_userid");
	}

	public void setUserid(java.lang.String newUserid) {
		setMember("s_userid", newUserid);
	}

	public java.lang.String getUserbranch() {
		return getString("s_userbranch");
	}

	public void setUserbranch(java.lang.String newUserbranch) {
		setMember("s_userbranch", newUserbranch);
	}

	public java.sql.Date getEditdate() {
		return getDate("s_editdate");
	}

	public void setEditdate(java.sql.Date newEditdate) {
		setMember("s_editdate", newEditdate);
	}

	/**
	 * Edit and confirm moments are kept as separate java.sql.Date and java.sql.Time members, which
	 * fetchResult reads with getDate and getTime.
	 */
	public java.sql.Time getEdittime() {
		return getTime("s_edittime");
	}

	public void setEdittime(java.sql.Time newEdittime) {
		setMember("s_edittime", newEdittime);
	}

	public java.lang.String getTrxbranch() {
		return getString("s_trxbranch");
	}

	public void setTrxbranch(java.lang.String newTrxbranch) {
		setMember("s_trxbranch", newTrxbranch);
	}

	public java.lang.String getTrxmktid() {
		return getString("s_trxmktid");
	}

	public void setTrxmktid(java.lang.String newTrxmktid) {
		setMember("s_trxmktid", newTrxmktid);
	}

	public java.lang.String getTrxsettleid() {
		return getString("s_trxsettleid");
	}

	public void setTrxsettleid(java.lang.String newTrxsettleid) {
		setMember("s_trxsettleid", newTrxsettleid);
	}

	public java.lang.String getTrxteamid() {
		return getString("s_trxteamid");
	}

	public void setTrxteamid(java.lang.String newTrxteamid) {
		setMember("s_trxteamid", newTrxteamid);
	}

	public java.lang.String getAction() {
		return getString("s_action");
	}

	public void setAction(java.lang.String newAction) {
		setMember("s_action", newAction);
	}

	public java.lang.String getReferid() {
		return getString("s_referid");
	}

	public void setReferid(java.lang.String newReferid) {
		setMember("s_referid", newReferid);
	}

	public java.lang.String getConfirmflag() {
		return getString("s_confirmflag");
	}

	public void setConfirmflag(java.lang.String newConfirmflag) {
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

	public java.lang.String getConfirmuser() {
		return getString("s_confirmuser");
	}

	public void setConfirmuser(java.lang.String newConfirmuser) {
		setMember("s_confirmuser", newConfirmuser);
	}

	public java.lang.String getConfirmuserbranch() {
		return getString("s_confirmuserbranch");
	}

	public void setConfirmuserbranch(java.lang.String newConfirmuserbranch) {
		setMember("s_confirmuserbranch", newConfirmuserbranch);
	}

	/**
	 * Overwrites every member from the current row of rs, so the caller must first place the
	 * cursor on a row, as retrieve does with rs.next(). The column labels must match the names
	 * used in initialize, or the JDBC getters throw SQLException for a missing column.
	 */
	public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {
		// The inherited handling runs first, so the 38 setters below win for any member it also
		// sets.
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
		// All 13 decimal columns are read as text and converted with stringToBigDecimal rather
		// than rs.getBigDecimal, so each amount and unit value goes through the same conversion.
		setCustunitbfxe(stringToBigDecimal(rs.getString("s_custunitbfxe")));
		setCustunitdep(stringToBigDecimal(rs.getString("s_custunitdep")));
		setCustunitwd(stringToBigDecimal(rs.getString("s_custunitwd")));
		setCustduty(stringToBigDecimal(rs.getString("s_custduty")));
		setCustfee(stringToBigDecimal(rs.getString("s_custfee")));
		setCustamt(stringToBigDecimal(rs.getString("s_custamt")));
		setCompunitbfxe(stringToBigDecimal(rs.getString("s_compunitbfxe")));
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
	 * Binds every column by name to the statement and is shared by insert and update. A new column
	 * must be bound here for either of them to write it.
	 */
	protected void assignParameters(ExecuteStatement sql)
			throws java.lang.Exception {
		// With no statement there is nothing to bind, so this returns without error.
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
		sql.setParameter("s_custunitbfxe", getCustunitbfxe());
		sql.setParameter("s_custunitdep", getCustunitdep());
		sql.setParameter("s_custunitwd", getCustunitwd());
		sql.setParameter("s_custduty", getCustduty());
		sql.setParameter("s_custfee", getCustfee());
		sql.setParameter("s_custamt", getCustamt());
		sql.setParameter("s_compunitbfxe", getCompunitbfxe());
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
		sql.setParameter("s_action", getAction());
		sql.setParameter("s_referid", getReferid());
		sql.setParameter("s_confirmflag", getConfirmflag());
		sql.setParameter("s_confirmdate", getConfirmdate());
		sql.setParameter("s_confirmtime", getConfirmtime());
		sql.setParameter("s_confirmuser", getConfirmuser());
		sql.setParameter("s_confirmuserbranch", getConfirmuserbranch());
	}

	/**
	 * Builds the insert without marking any key columns, binds all 38 values and returns the count
	 * that executeUpdate reports.
	 */
	public int insert(java.sql.Connection connection) throws java.lang.Exception {
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}

	/**
	 * Marks the five key columns before building the statement, then binds all 38 values, keys
	 * included, and returns the count that executeUpdate reports.
	 */
	public int update(java.sql.Connection connection) throws java.lang.Exception {
		// setKeyField is called again on every update, delete and retrieve rather than once in
		// initialize. Each of these methods therefore marks its own keys before calling its query
		// builder.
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
	 * Only the five key values are bound, so no other member needs to be set before deleting. For
	 * example, a bean holding just share code, xdate, account, purpose and confirm flag is enough
	 * to build and run the delete.
	 */
	public int delete(java.sql.Connection connection) throws java.lang.Exception {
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
	 * Looks up a row by the five key values and, on a hit, loads it into this bean through
	 * fetchResult.
	 */
	public int retrieve(java.sql.Connection connection)
			throws java.lang.Exception {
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
		// Holds 0 or 1. If the key matches several rows, only the first is read, so three matching
		// rows still give 1 and load the first row.
		int result = 0;
		java.sql.ResultSet rs = sql.executeQuery(connection);
		// With no row, the members keep their prior values, including the keys just used, and 0 is
		// returned.
		if (rs.next()) {
			result++;
			fetchResult(rs);
		}
		return result;
	}
}
