/*
 * Maps one row of table mxz onto a BeanTable record. initialize registers each column with a type
 * code. The typed getters and setters read and write the value held under each column name.
 * fetchResult copies a result row into those values, and assignParameters binds every one of them
 * by name to a statement. retrieve, update and delete first mark s_sharecode, s_xdate, s_account
 * and s_purpose as key fields, then build their statement, bind the parameters and run it. insert
 * and delete also call logging with a one-letter code before their statement executes.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;

public class MXZContent extends BeanTable {

	@Override
	protected void initialize() {
		// The base initialize runs first, so the base setup is in place before the table name and
		// schema entries are added.
		super.initialize();
		// This table name is what the inherited createQueryFor... helpers build their statements
		// against.
		setTable("mxz");
		// The second argument matches the java.sql.Types code for the accessor each column uses:
		// 12 is VARCHAR (getString), 91 is DATE (getDate), 3 is DECIMAL (getBigDecimal) and 92 is
		// TIME (getTime). Column names here must match those used in fetchResult and
		// assignParameters exactly.
		addSchema("s_sharecode", 12);
		addSchema("s_xdate", 91);
		addSchema("s_closedate", 91);
		addSchema("s_custtype", 12);
		addSchema("s_custacct", 12);
		addSchema("s_custcode", 12);
		addSchema("s_account", 12);
		addSchema("s_purpose", 12);
		// The DECIMAL columns from here through s_compamtnew are all exposed as BigDecimal, so
		// values keep exact decimal digits with no floating-point rounding.
		addSchema("s_custunitbfxz", 3);
		addSchema("s_custunitdep", 3);
		addSchema("s_custunitwd", 3);
		addSchema("s_custduty", 3);
		addSchema("s_custfee", 3);
		addSchema("s_custamt", 3);
		addSchema("s_compunitbfxz", 3);
		addSchema("s_compunitdep", 3);
		addSchema("s_compunitwd", 3);
		addSchema("s_compduty", 3);
		addSchema("s_compfee", 3);
		addSchema("s_compamtconfirm", 3);
		addSchema("s_compamtnew", 3);
		addSchema("s_custconfirmflag", 12);
		addSchema("s_userid", 12);
		addSchema("s_userbranch", 12);
		// Edit date and edit time are separate DATE and TIME columns, so a full edit moment needs
		// both.
		addSchema("s_editdate", 91);
		addSchema("s_edittime", 92);
		addSchema("s_trxbranch", 12);
		addSchema("s_trxmktid", 12);
		addSchema("s_trxsettleid", 12);
		addSchema("s_trxteamid", 12);
	}

	/**
	 * Each getter returns whatever the last setter or fetchResult stored under its column name.
	 */
	public String getSharecode() {
		return getString("s_sharecode");
	}

	public void setSharecode(String newSharecode) {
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

	public String getPurpose() {
		return getString("s_purpose");
	}

	public void setPurpose(String newPurpose) {
		setMember("s_purpose", newPurpose);
	}

	/**
	 * Holds an exact decimal value; these accessors store and return it without rounding or
	 * rescaling.
	 */
	public java.math.BigDecimal getCustunitbfxz() {
		return getBigDecimal("s_custunitbfxz");
	}

	public void setCustunitbfxz(java.math.BigDecimal newCustunitbfxz) {
		setMember("s_custunitbfxz", newCustunitbfxz);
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

	public java.math.BigDecimal getCompunitbfxz() {
		return getBigDecimal("s_compunitbfxz");
	}

	public void setCompunitbfxz(java.math.BigDecimal newCompunitbfxz) {
		setMember("s_compunitbfxz", newCompunitbfxz);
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

	/**
	 * A plain string column; no check limits it to particular flag values.
	 */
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

	/**
	 * Uses java.sql.Time to match the TIME code registered for this column.
	 */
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

	@Override
	public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {
		// The base fetchResult runs first. Then every column is copied from the current row
		// through its setter, so the bean ends up holding that row's values.
		super.fetchResult(rs);
		// ResultSet getString, getDate and getTime return null for SQL NULL, so null columns
		// become null members.
		setSharecode(rs.getString("s_sharecode"));
		setXdate(rs.getDate("s_xdate"));
		setClosedate(rs.getDate("s_closedate"));
		setCusttype(rs.getString("s_custtype"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setPurpose(rs.getString("s_purpose"));
		// Decimal columns are read as text and converted with stringToBigDecimal rather than read
		// with getBigDecimal. For example, a stored 1250.50 arrives as "1250.50" and is parsed
		// into the member.
		setCustunitbfxz(stringToBigDecimal(rs.getString("s_custunitbfxz")));
		setCustunitdep(stringToBigDecimal(rs.getString("s_custunitdep")));
		setCustunitwd(stringToBigDecimal(rs.getString("s_custunitwd")));
		setCustduty(stringToBigDecimal(rs.getString("s_custduty")));
		setCustfee(stringToBigDecimal(rs.getString("s_custfee")));
		setCustamt(stringToBigDecimal(rs.getString("s_custamt")));
		setCompunitbfxz(stringToBigDecimal(rs.getString("s_compunitbfxz")));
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
	}

	/**
	 * Fill all SQL prepared statement parameters.
	 */
	protected void
	assignParameters(com.fs.bean.misc.ExecuteStatement sql) throws Exception {
		// With no statement, nothing is bound and the method returns quietly.
		if (sql == null)
			return ;
		// Every column is bound by name, key or not. The same binding therefore serves retrieve,
		// insert, update and delete, whichever names the generated statement actually uses.
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_closedate", getClosedate());
		sql.setParameter("s_custtype", getCusttype());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_purpose", getPurpose());
		sql.setParameter("s_custunitbfxz", getCustunitbfxz());
		sql.setParameter("s_custunitdep", getCustunitdep());
		sql.setParameter("s_custunitwd", getCustunitwd());
		sql.setParameter("s_custduty", getCustduty());
		sql.setParameter("s_custfee", getCustfee());
		sql.setParameter("s_custamt", getCustamt());
		sql.setParameter("s_compunitbfxz", getCompunitbfxz());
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
	}

	/**
	 * Method to retrieve record from database.
	 *
	 */
	public int retrieve(java.sql.Connection db) throws Exception {
		// Key fields are marked before createQueryForRetrieve is called, so the generated query
		// can use them. The four keys together pick out the mxz row to read.
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");
		com.fs.bean.misc.ExecuteStatement sql = createQueryForRetrieve(db);
		assignParameters(sql);
		int rowsAffected = 0;
		// Only the first returned row is read. The result is 1 when a row was found and copied
		// into this bean. Otherwise it is 0 and the bean keeps its earlier values.
		java.sql.ResultSet rs = sql.executeQuery(db);
		if (rs.next()) {
			++rowsAffected;
			fetchResult(rs);
		}
		// The result set is closed only after the row has been copied out.
		close(rs);
		return rowsAffected;
	}

	/**
	 * Method to insert record to database.
	 *
	 */
	@Override
	public int insert(java.sql.Connection db) throws Exception {
		// insert sets no key fields and binds every column, so all members should be set before
		// the call.
		com.fs.bean.misc.ExecuteStatement sql = createQueryForInsert(db);
		assignParameters(sql);
		// logging is called with code "A" on the same connection before the insert statement
		// executes.
		logging(db, "A");
		// Returns the row count reported by executeUpdate.
		return sql.executeUpdate(db);
	}

	/**
	 * Method to update record to database.
	 *
	 */
	@Override
	public int update(java.sql.Connection db) throws Exception {
		// Uses the same four keys as retrieve, so update targets the row that retrieve would read.
		// Unlike insert and delete, it makes no logging call.
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");
		com.fs.bean.misc.ExecuteStatement sql = createQueryForUpdate(db);
		assignParameters(sql);
		// The result is the number of rows updated; 0 means no row matched the key values.
		return sql.executeUpdate(db);
	}
	/**
	 * Method to delete record from database.
	 *
	 */
	public int delete(java.sql.Connection db) throws Exception {
		// The key fields are marked before createQueryForDelete builds the statement.
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");
		com.fs.bean.misc.ExecuteStatement sql = createQueryForDelete(db);
		assignParameters(sql);
		// logging is called with code "D" on the same connection before the delete statement
		// executes.
		logging(db, "D");
		return sql.executeUpdate(db);
	}
}
