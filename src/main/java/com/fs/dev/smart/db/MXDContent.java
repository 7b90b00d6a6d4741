/*
 * Maps rows of the "mxd" table onto a bean built on BeanTable. initialize registers every column
 * name with its JDBC type. The typed getters and setters read and write members under those same
 * names. fetchResult copies one ResultSet row into the members, and assignParameters binds the
 * members back onto a statement that the base class builds. retrieve, update and delete name four
 * key columns before asking the base class for a statement, while insert names none. insert and
 * delete call logging before they execute, and update does not.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;

import java.math.BigDecimal;

/**
 * Each column appears as a string literal in up to five places: initialize, one getter, one
 * setter, fetchResult and assignParameters. Renaming or adding a column means editing every one of
 * them, or the names will no longer match.
 */
public class MXDContent extends BeanTable {
	
	/**
	 * super.initialize() runs first so the base class has set up its own state before this class
	 * adds the table name and the 42 column definitions.
	 */
	protected void initialize() {
		super.initialize();
		// Names the table whose statements the base class builds in createQueryForRetrieve,
		// createQueryForInsert, createQueryForUpdate and createQueryForDelete.
		this.setTable("mxd");
		this.addSchema("s_sharecode", java.sql.Types.VARCHAR);
		this.addSchema("s_xdate", java.sql.Types.DATE);
		this.addSchema("s_closedate", java.sql.Types.DATE);
		this.addSchema("s_custtype", java.sql.Types.VARCHAR);
		this.addSchema("s_custacct", java.sql.Types.VARCHAR);
		this.addSchema("s_custcode", java.sql.Types.VARCHAR);
		this.addSchema("s_account", java.sql.Types.VARCHAR);
		this.addSchema("s_purpose", java.sql.Types.VARCHAR);
		// The DECIMAL columns from here through s_compamt are the ones exposed as BigDecimal by
		// their accessors and converted with stringToBigDecimal in fetchResult.
		this.addSchema("s_custunitbfxd", java.sql.Types.DECIMAL);
		this.addSchema("s_custunitdep", java.sql.Types.DECIMAL);
		this.addSchema("s_custunitwd", java.sql.Types.DECIMAL);
		this.addSchema("s_custunitconfirm", java.sql.Types.DECIMAL);
		this.addSchema("s_custtax", java.sql.Types.DECIMAL);
		this.addSchema("s_custduty", java.sql.Types.DECIMAL);
		this.addSchema("s_custfee", java.sql.Types.DECIMAL);
		this.addSchema("s_custamt", java.sql.Types.DECIMAL);
		this.addSchema("s_compunitbfxd", java.sql.Types.DECIMAL);
		this.addSchema("s_compunitdep", java.sql.Types.DECIMAL);
		this.addSchema("s_compunitwd", java.sql.Types.DECIMAL);
		this.addSchema("s_compunitconfirm", java.sql.Types.DECIMAL);
		this.addSchema("s_comptax", java.sql.Types.DECIMAL);
		this.addSchema("s_compduty", java.sql.Types.DECIMAL);
		this.addSchema("s_compfee", java.sql.Types.DECIMAL);
		this.addSchema("s_compamt", java.sql.Types.DECIMAL);
		this.addSchema("s_cdreftype", java.sql.Types.VARCHAR);
		this.addSchema("s_cdrefdate", java.sql.Types.DATE);
		this.addSchema("s_cdrefno", java.sql.Types.VARCHAR);
		this.addSchema("s_taxreftype", java.sql.Types.VARCHAR);
		this.addSchema("s_taxrefdate", java.sql.Types.DATE);
		this.addSchema("s_taxrefno", java.sql.Types.VARCHAR);
		this.addSchema("s_pgdtype", java.sql.Types.VARCHAR);
		// s_pgdseqno is the only INTEGER column, and its accessors use a primitive int rather than
		// an object type.
		this.addSchema("s_pgdseqno", java.sql.Types.INTEGER);
		this.addSchema("s_postdate", java.sql.Types.DATE);
		this.addSchema("s_userid", java.sql.Types.VARCHAR);
		this.addSchema("s_userbranch", java.sql.Types.VARCHAR);
		this.addSchema("s_editdate", java.sql.Types.DATE);
		// s_edittime is the only TIME column, read with getTime and rs.getTime, while every other
		// date-like column is DATE.
		this.addSchema("s_edittime", java.sql.Types.TIME);
		this.addSchema("s_trxbranch", java.sql.Types.VARCHAR);
		this.addSchema("s_trxmktid", java.sql.Types.VARCHAR);
		this.addSchema("s_trxsettleid", java.sql.Types.VARCHAR);
		this.addSchema("s_trxteamid", java.sql.Types.VARCHAR);
		this.addSchema("s_orgaccount", java.sql.Types.VARCHAR);
	}

	public MXDContent() {
		super();
	}
	
	/**
	 * Each getter returns the member stored under its column name through the base class's typed
	 * accessor: getString, getDate, getBigDecimal, getInt or getTime.
	 */
	public String getSharecode() {
		return this.getString("s_sharecode");
	}

	/**
	 * Each setter stores its argument with setMember under the column name and does no checking of
	 * its own. Any value, including null, is passed through as given.
	 */
	public void setSharecode(String newSharecode) {
		this.setMember("s_sharecode", newSharecode);
	}

	public java.sql.Date getXdate() {
		return this.getDate("s_xdate");
	}

	public void setXdate(java.sql.Date newXdate){
		this.setMember("s_xdate", newXdate);
	}

	public java.sql.Date getClosedate() {
		return this.getDate("s_closedate");
	}

	public void setClosedate(java.sql.Date newClosedate) {
		this.setMember("s_closedate", newClosedate);
	}

	public String getCusttype() {
		return this.getString("s_custtype");
	}

	public void setCusttype(String newCusttype) {
		this.setMember("s_custtype", newCusttype);
	}

	public String getCustacct() {
		return this.getString("s_custacct");
	}

	public void setCustacct(String newCustacct) {
		this.setMember("s_custacct", newCustacct);
	}

	public String getCustcode() {
		return this.getString("s_custcode");
	}

	public void setCustcode(String newCustcode) {
		this.setMember("s_custcode", newCustcode);
	}

	public String getAccount() {
		return this.getString("s_account");
	}

	public void setAccount(String newAccount) {
		this.setMember("s_account", newAccount);
	}

	public String getPurpose() {
		return this.getString("s_purpose");
	}

	public void setPurpose(String newPurpose) {
		this.setMember("s_purpose", newPurpose);
	}

	public BigDecimal getCustunitbfxd() {
		return this.getBigDecimal("s_custunitbfxd");
	}

	public void setCustunitbfxd(BigDecimal newCustunitbfxd) {
		this.setMember("s_custunitbfxd", newCustunitbfxd);
	}

	public BigDecimal getCustunitdep() {
		return this.getBigDecimal("s_custunitdep");
	}

	public void setCustunitdep(BigDecimal newCustunitdep) {
		this.setMember("s_custunitdep", newCustunitdep);
	}

	public BigDecimal getCustunitwd() {
		return this.getBigDecimal("s_custunitwd");
	}

	public void setCustunitwd(BigDecimal newCustunitwd) {
		this.setMember("s_custunitwd", newCustunitwd);
	}

	public BigDecimal getCustunitconfirm() {
		return this.getBigDecimal("s_custunitconfirm");
	}

	public void setCustunitconfirm(BigDecimal newCustunitconfirm) {
		this.setMember("s_custunitconfirm", newCustunitconfirm);
	}

	public BigDecimal getCusttax() {
		return this.getBigDecimal("s_custtax");
	}

	public void setCusttax(BigDecimal newCusttax) {
		this.setMember("s_custtax", newCusttax);
	}

	public BigDecimal getCustduty() {
		return this.getBigDecimal("s_custduty");
	}

	public void setCustduty(BigDecimal newCustduty) {
		this.setMember("s_custduty", newCustduty);
	}

	public BigDecimal getCustfee() {
		return this.getBigDecimal("s_custfee");
	}

	public void setCustfee(BigDecimal newCustfee) {
		this.setMember("s_custfee", newCustfee);
	}

	public BigDecimal getCustamt() {
		return this.getBigDecimal("s_custamt");
	}

	public void setCustamt(BigDecimal newCustamt) {
		this.setMember("s_custamt", newCustamt);
	}

	public BigDecimal getCompunitbfxd() {
		return this.getBigDecimal("s_compunitbfxd");
	}

	public void setCompunitbfxd(BigDecimal newCompunitbfxd) {
		this.setMember("s_compunitbfxd", newCompunitbfxd);
	}

	public BigDecimal getCompunitdep() {
		return this.getBigDecimal("s_compunitdep");
	}

	public void setCompunitdep(BigDecimal newCompunitdep) {
		this.setMember("s_compunitdep", newCompunitdep);
	}

	public BigDecimal getCompunitwd() {
		return this.getBigDecimal("s_compunitwd");
	}

	public void setCompunitwd(BigDecimal newCompunitwd) {
		this.setMember("s_compunitwd", newCompunitwd);
	}

	public BigDecimal getCompunitconfirm() {
		return this.getBigDecimal("s_compunitconfirm");
	}

	public void setCompunitconfirm(BigDecimal newCompunitconfirm) {
		this.setMember("s_compunitconfirm", newCompunitconfirm);
	}

	public BigDecimal getComptax() {
		return this.getBigDecimal("s_comptax");
	}

	public void setComptax(BigDecimal newComptax) {
		this.setMember("s_comptax", newComptax);
	}

	public BigDecimal getCompduty() {
		return this.getBigDecimal("s_compduty");
	}

	public void setCompduty(BigDecimal newCompduty) {
		this.setMember("s_compduty", newCompduty);
	}

	public BigDecimal getCompfee() {
		return this.getBigDecimal("s_compfee");
	}

	public void setCompfee(BigDecimal newCompfee) {
		this.setMember("s_compfee", newCompfee);
	}

	public BigDecimal getCompamt() {
		return this.getBigDecimal("s_compamt");
	}

	public void setCompamt(BigDecimal newCompamt) {
		this.setMember("s_compamt", newCompamt);
	}

	public String getCdreftype() {
		return this.getString("s_cdreftype");
	}

	public void setCdreftype(String newCdreftype) {
		this.setMember("s_cdreftype", newCdreftype);
	}

	public java.sql.Date getCdrefdate() {
		return this.getDate("s_cdrefdate");
	}

	public void setCdrefdate(java.sql.Date newCdrefdate) {
		this.setMember("s_cdrefdate", newCdrefdate);
	}

	public String getCdrefno() {
		return this.getString("s_cdrefno");
	}

	public void setCdrefno(String newCdrefno) {
		this.setMember("s_cdrefno", newCdrefno);
	}

	public String getTaxreftype() {
		return this.getString("s_taxreftype");
	}

	public void setTaxreftype(String newTaxreftype) {
		this.setMember("s_taxreftype", newTaxreftype);
	}

	public java.sql.Date getTaxrefdate() {
		return this.getDate("s_taxrefdate");
	}

	public void setTaxrefdate(java.sql.Date newTaxrefdate) {
		this.setMember("s_taxrefdate", newTaxrefdate);
	}

	public String getTaxrefno() {
		return this.getString("s_taxrefno");
	}

	public void setTaxrefno(String newTaxrefno) {
		this.setMember("s_taxrefno", newTaxrefno);
	}

	public String getPgdtype() {
		return this.getString("s_pgdtype");
	}

	public void setPgdtype(String newPgdtype) {
		this.setMember("s_pgdtype", newPgdtype);
	}

	/**
	 * Because the return type is int, this getter has no way to report a missing value as null.
	 */
	public int getPgdseqno() {
		return this.getInt("s_pgdseqno");
	}

	public void setPgdseqno(int newPgdseqno) {
		this.setMember("s_pgdseqno", newPgdseqno);
	}

	public java.sql.Date getPostdate() {
		return this.getDate("s_postdate");
	}

	public void setPostdate(java.sql.Date newPostdate) {
		this.setMember("s_postdate", newPostdate);
	}

	public String getUserid() {
		return this.getString("s_userid");
	}

	public void setUserid(String newUserid) {
		this.setMember("s_userid", newUserid);
	}

	public String getUserbranch() {
		return this.getString("s_userbranch");
	}

	public void setUserbranch(String newUserbranch) {
		this.setMember("s_userbranch", newUserbranch);
	}

	public java.sql.Date getEditdate() {
		return this.getDate("s_editdate");
	}

	public void setEditdate(java.sql.Date newEditdate) {
		this.setMember("s_editdate", newEditdate);
	}

	public java.sql.Time getEdittime() {
		return this.getTime("s_edittime");
	}

	public void setEdittime(java.sql.Time newEdittime) {
		this.setMember("s_edittime", newEdittime);
	}

	public String getTrxbranch() {
		return this.getString("s_trxbranch");
	}

	public void setTrxbranch(String newTrxbranch) {
		this.setMember("s_trxbranch", newTrxbranch);
	}

	public String getTrxmktid() {
		return this.getString("s_trxmktid");
	}

	public void setTrxmktid(String newTrxmktid) {
		this.setMember("s_trxmktid", newTrxmktid);
	}

	public String getTrxsettleid() {
		return this.getString("s_trxsettleid");
	}

	public void setTrxsettleid(String newTrxsettleid) {
		this.setMember("s_trxsettleid", newTrxsettleid);
	}

	public String getTrxteamid() {
		return this.getString("s_trxteamid");
	}

	public void setTrxteamid(String newTrxteamid) {
		this.setMember("s_trxteamid", newTrxteamid);
	}

	public String getOrgaccount() {
		return this.getString("s_orgaccount");
	}

	public void setOrgaccount(String newOrgaccount) {
		this.setMember("s_orgaccount", newOrgaccount);
	}

	/**
	 * super.fetchResult(rs) runs before the column copies. Each column is then read by its label
	 * from the row the cursor currently points at, so the caller must already have advanced the
	 * cursor, as retrieve does with rs.next(). Under JDBC, a label that is absent from the result
	 * set raises SQLException, which ends the copy partway through.
	 */
	public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {
		super.fetchResult(rs);
		this.setSharecode(rs.getString("s_sharecode"));
		this.setXdate(rs.getDate("s_xdate"));
		this.setClosedate(rs.getDate("s_closedate"));
		this.setCusttype(rs.getString("s_custtype"));
		this.setCustacct(rs.getString("s_custacct"));
		this.setCustcode(rs.getString("s_custcode"));
		this.setAccount(rs.getString("s_account"));
		this.setPurpose(rs.getString("s_purpose"));
		// The decimal columns are read as text with rs.getString and then converted by
		// stringToBigDecimal, instead of being read with rs.getBigDecimal. All sixteen DECIMAL
		// columns take this path.
		this.setCustunitbfxd(this.stringToBigDecimal(rs.getString("s_custunitbfxd")));
		this.setCustunitdep(this.stringToBigDecimal(rs.getString("s_custunitdep")));
		this.setCustunitwd(this.stringToBigDecimal(rs.getString("s_custunitwd")));
		this.setCustunitconfirm(this.stringToBigDecimal(rs.getString("s_custunitconfirm")));
		this.setCusttax(this.stringToBigDecimal(rs.getString("s_custtax")));
		this.setCustduty(this.stringToBigDecimal(rs.getString("s_custduty")));
		this.setCustfee(this.stringToBigDecimal(rs.getString("s_custfee")));
		this.setCustamt(this.stringToBigDecimal(rs.getString("s_custamt")));
		this.setCompunitbfxd(this.stringToBigDecimal(rs.getString("s_compunitbfxd")));
		this.setCompunitdep(this.stringToBigDecimal(rs.getString("s_compunitdep")));
		this.setCompunitwd(this.stringToBigDecimal(rs.getString("s_compunitwd")));
		this.setCompunitconfirm(this.stringToBigDecimal(rs.getString("s_compunitconfirm")));
		this.setComptax(this.stringToBigDecimal(rs.getString("s_comptax")));
		this.setCompduty(this.stringToBigDecimal(rs.getString("s_compduty")));
		this.setCompfee(this.stringToBigDecimal(rs.getString("s_compfee")));
		this.setCompamt(this.stringToBigDecimal(rs.getString("s_compamt")));
		this.setCdreftype(rs.getString("s_cdreftype"));
		this.setCdrefdate(rs.getDate("s_cdrefdate"));
		this.setCdrefno(rs.getString("s_cdrefno"));
		this.setTaxreftype(rs.getString("s_taxreftype"));
		this.setTaxrefdate(rs.getDate("s_taxrefdate"));
		this.setTaxrefno(rs.getString("s_taxrefno"));
		this.setPgdtype(rs.getString("s_pgdtype"));
		// Under JDBC, rs.getInt returns 0 for SQL NULL. A null sequence number in the row is
		// therefore stored as 0 and cannot be told apart from a real 0.
		this.setPgdseqno(rs.getInt("s_pgdseqno"));
		this.setPostdate(rs.getDate("s_postdate"));
		this.setUserid(rs.getString("s_userid"));
		this.setUserbranch(rs.getString("s_userbranch"));
		this.setEditdate(rs.getDate("s_editdate"));
		// rs.getTime yields a java.sql.Time, which matches the TIME type registered for s_edittime
		// in initialize.
		this.setEdittime(rs.getTime("s_edittime"));
		this.setTrxbranch(rs.getString("s_trxbranch"));
		this.setTrxmktid(rs.getString("s_trxmktid"));
		this.setTrxsettleid(rs.getString("s_trxsettleid"));
		this.setTrxteamid(rs.getString("s_trxteamid"));
		this.setOrgaccount(rs.getString("s_orgaccount"));
	}

	/**
	 * Binds all 42 columns by name, including the four key columns, using the current getter
	 * values. insert, update and delete all share this one routine, so the bound set is the same
	 * whatever statement the base class produced.
	 */
	protected void assignParameters(com.fs.bean.misc.ExecuteStatement sql) throws Exception {
		// When no statement is given, the method returns at once and binds nothing.
		if (sql == null) {
			return;
		}
		sql.setParameter("s_sharecode", this.getSharecode());
		sql.setParameter("s_xdate", this.getXdate());
		sql.setParameter("s_closedate", this.getClosedate());
		sql.setParameter("s_custtype", this.getCusttype());
		sql.setParameter("s_custacct", this.getCustacct());
		sql.setParameter("s_custcode", this.getCustcode());
		sql.setParameter("s_account", this.getAccount());
		sql.setParameter("s_purpose", this.getPurpose());
		sql.setParameter("s_custunitbfxd", this.getCustunitbfxd());
		sql.setParameter("s_custunitdep", this.getCustunitdep());
		sql.setParameter("s_custunitwd", this.getCustunitwd());
		sql.setParameter("s_custunitconfirm", this.getCustunitconfirm());
		sql.setParameter("s_custtax", this.getCusttax());
		sql.setParameter("s_custduty", this.getCustduty());
		sql.setParameter("s_custfee", this.getCustfee());
		sql.setParameter("s_custamt", this.getCustamt());
		sql.setParameter("s_compunitbfxd", this.getCompunitbfxd());
		sql.setParameter("s_compunitdep", this.getCompunitdep());
		sql.setParameter("s_compunitwd", this.getCompunitwd());
		sql.setParameter("s_compunitconfirm", this.getCompunitconfirm());
		sql.setParameter("s_comptax", this.getComptax());
		sql.setParameter("s_compduty", this.getCompduty());
		sql.setParameter("s_compfee", this.getCompfee());
		sql.setParameter("s_compamt", this.getCompamt());
		sql.setParameter("s_cdreftype", this.getCdreftype());
		sql.setParameter("s_cdrefdate", this.getCdrefdate());
		sql.setParameter("s_cdrefno", this.getCdrefno());
		sql.setParameter("s_taxreftype", this.getTaxreftype());
		sql.setParameter("s_taxrefdate", this.getTaxrefdate());
		sql.setParameter("s_taxrefno", this.getTaxrefno());
		sql.setParameter("s_pgdtype", this.getPgdtype());
		// The primitive int from getPgdseqno is passed here. A sequence number that was read as
		// SQL NULL is bound as 0.
		sql.setParameter("s_pgdseqno", this.getPgdseqno());
		sql.setParameter("s_postdate", this.getPostdate());
		sql.setParameter("s_userid", this.getUserid());
		sql.setParameter("s_userbranch", this.getUserbranch());
		sql.setParameter("s_editdate", this.getEditdate());
		sql.setParameter("s_edittime", this.getEdittime());
		sql.setParameter("s_trxbranch", this.getTrxbranch());
		sql.setParameter("s_trxmktid", this.getTrxmktid());
		sql.setParameter("s_trxsettleid", this.getTrxsettleid());
		sql.setParameter("s_trxteamid", this.getTrxteamid());
		sql.setParameter("s_orgaccount", this.getOrgaccount());
	}

	/**
	 * Names s_sharecode, s_xdate, s_account and s_purpose as key fields, has the base class build
	 * the retrieve query, then copies at most one row into this bean. The result is 1 if a row was
	 * read and 0 otherwise. For example, if the query yields three rows, only the first is copied
	 * and the method still returns 1.
	 */
	public int retrieve(java.sql.Connection conn) throws Exception {
		// The key fields are named before createQueryForRetrieve is called, so they are in place
		// when the base class builds the statement. The same four names, in the same order, are
		// set in update and delete.
		this.setKeyField("s_sharecode");
		this.setKeyField("s_xdate");
		this.setKeyField("s_account");
		this.setKeyField("s_purpose");

		com.fs.bean.misc.ExecuteStatement sql = this
				.createQueryForRetrieve(conn);
		int result = 0;
		java.sql.ResultSet rs = sql.executeQuery(conn);
		// Only a single rs.next() is done. When it returns false, fetchResult is skipped and every
		// member keeps the value it had before the call.
		if (rs.next()) {
			result++;
			this.fetchResult(rs);
		}
		// The result set is released through the base class's close once the single row, if any,
		// has been copied.
		this.close(rs);
		return result;
	}

	/**
	 * Builds the insert statement, binds every column, logs, then runs the statement and returns
	 * the update count from executeUpdate. Unlike the other three operations, it names no key
	 * fields before building its statement.
	 */
	public int insert(java.sql.Connection conn) throws Exception {
		com.fs.bean.misc.ExecuteStatement sql = this.createQueryForInsert(conn);
		this.assignParameters(sql);
		// logging is called with "A" before executeUpdate. It therefore runs even when the insert
		// that follows throws or affects no rows.
		this.logging(conn, "A");
		return sql.executeUpdate(conn);
	}

	/**
	 * Names the same four key fields as retrieve, then builds, binds and runs the update. It
	 * returns the affected-row count from executeUpdate, which can be 0. Unlike insert and delete,
	 * it makes no logging call.
	 */
	public int update(java.sql.Connection conn) throws Exception {
		this.setKeyField("s_sharecode");
		this.setKeyField("s_xdate");
		this.setKeyField("s_account");
		this.setKeyField("s_purpose");
		// The key fields are set before createQueryForUpdate, matching the order used in retrieve
		// and delete.
		com.fs.bean.misc.ExecuteStatement sql = this.createQueryForUpdate(conn);
		this.assignParameters(sql);
		return sql.executeUpdate(conn);
	}

	/**
	 * Names the four key fields, builds the delete statement, and binds all 42 columns through
	 * assignParameters rather than only the keys. It then logs and runs the statement.
	 */
	public int delete(java.sql.Connection conn) throws Exception {
		this.setKeyField("s_sharecode");
		this.setKeyField("s_xdate");
		this.setKeyField("s_account");
		this.setKeyField("s_purpose");
		com.fs.bean.misc.ExecuteStatement sql = this.createQueryForDelete(conn);
		this.assignParameters(sql);
		// logging is called with "D" after binding but before executeUpdate. As in insert, it runs
		// whether or not the delete then succeeds or removes any rows.
		this.logging(conn, "D");
		// Returns the count from executeUpdate. A result of 0 means the statement ran but affected
		// no rows.
		return sql.executeUpdate(conn);
	}
}
