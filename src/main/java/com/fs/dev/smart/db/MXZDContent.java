/*
 * Maps one row of table mxzd onto a BeanTable record, in the same pattern as mxz: schema
 * registration, typed accessors, row copying in fetchResult and name-based binding in
 * assignParameters. It shares the first eight columns with mxz and adds an integer s_seqno plus
 * unit, flag, reference and posting columns. retrieve and delete key on s_sharecode, s_xdate,
 * s_account and s_purpose, while update adds s_seqno to those keys. insert and delete call logging
 * before executing.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;

public class MXZDContent extends BeanTable {

	@Override
	protected void initialize() {
		super.initialize();
		// Table name used by the inherited createQueryFor... helpers.
		setTable("mxzd");
		// The first eight columns repeat the mxz columns with the same names and type codes.
		addSchema("s_sharecode", 12);
		addSchema("s_xdate", 91);
		addSchema("s_closedate", 91);
		addSchema("s_custtype", 12);
		addSchema("s_custacct", 12);
		addSchema("s_custcode", 12);
		addSchema("s_account", 12);
		addSchema("s_purpose", 12);
		// Code 5 is the java.sql.Types value for SMALLINT. This column is read and written as a
		// Java int.
		addSchema("s_seqno", 5);
		addSchema("s_custunitconfirm", 3);
		addSchema("s_custunitnew", 3);
		addSchema("s_compunitconfirm", 3);
		addSchema("s_compunitnew", 3);
		addSchema("s_confirmflag", 12);
		addSchema("s_cdreftype", 12);
		addSchema("s_cdrefdate", 91);
		addSchema("s_cdrefno", 12);
		addSchema("s_postdate", 91);
	}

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
	 * Returns a primitive int, so no null can come back from this getter.
	 */
	public int getSeqno() {
		return getInt("s_seqno");
	}

	/**
	 * The int is boxed when stored by setMember.
	 */
	public void setSeqno(int newSeqno) {
		setMember("s_seqno", newSeqno);
	}

	public java.math.BigDecimal getCustunitconfirm() {
		return getBigDecimal("s_custunitconfirm");
	}

	public void setCustunitconfirm(java.math.BigDecimal newCustunitconfirm) {
		setMember("s_custunitconfirm", newCustunitconfirm);
	}

	public java.math.BigDecimal getCustunitnew() {
		return getBigDecimal("s_custunitnew");
	}

	public void setCustunitnew(java.math.BigDecimal newCustunitnew) {
		setMember("s_custunitnew", newCustunitnew);
	}

	public java.math.BigDecimal getCompunitconfirm() {
		return getBigDecimal("s_compunitconfirm");
	}

	public void setCompunitconfirm(java.math.BigDecimal newCompunitconfirm) {
		setMember("s_compunitconfirm", newCompunitconfirm);
	}

	public java.math.BigDecimal getCompunitnew() {
		return getBigDecimal("s_compunitnew");
	}

	public void setCompunitnew(java.math.BigDecimal newCompunitnew) {
		setMember("s_compunitnew", newCompunitnew);
	}

	public String getConfirmflag() {
		return getString("s_confirmflag");
	}

	public void setConfirmflag(String newConfirmflag) {
		setMember("s_confirmflag", newConfirmflag);
	}

	public String getCdreftype() {
		return getString("s_cdreftype");
	}

	public void setCdreftype(String newCdreftype) {
		setMember("s_cdreftype", newCdreftype);
	}

	public java.sql.Date getCdrefdate() {
		return getDate("s_cdrefdate");
	}

	public void setCdrefdate(java.sql.Date newCdrefdate) {
		setMember("s_cdrefdate", newCdrefdate);
	}

	public String getCdrefno() {
		return getString("s_cdrefno");
	}

	public void setCdrefno(String newCdrefno) {
		setMember("s_cdrefno", newCdrefno);
	}

	public java.sql.Date getPostdate() {
		return getDate("s_postdate");
	}

	public void setPostdate(java.sql.Date newPostdate) {
		setMember("s_postdate", newPostdate);
	}

	@Override
	public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {
		// The base fetchResult runs first, then each column is copied from the current row through
		// its setter.
		super.fetchResult(rs);
		setSharecode(rs.getString("s_sharecode"));
		setXdate(rs.getDate("s_xdate"));
		setClosedate(rs.getDate("s_closedate"));
		setCusttype(rs.getString("s_custtype"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setPurpose(rs.getString("s_purpose"));
		// ResultSet.getInt returns 0 for SQL NULL, so a null s_seqno is stored as 0 and cannot be
		// told apart from a real 0.
		setSeqno(rs.getInt("s_seqno"));
		// The four unit columns are read as text and parsed with stringToBigDecimal. For example,
		// "10.0000" becomes a BigDecimal with four decimal places.
		setCustunitconfirm(stringToBigDecimal(rs.getString("s_custunitconfirm")));
		setCustunitnew(stringToBigDecimal(rs.getString("s_custunitnew")));
		setCompunitconfirm(stringToBigDecimal(rs.getString("s_compunitconfirm")));
		setCompunitnew(stringToBigDecimal(rs.getString("s_compunitnew")));
		setConfirmflag(rs.getString("s_confirmflag"));
		setCdreftype(rs.getString("s_cdreftype"));
		setCdrefdate(rs.getDate("s_cdrefdate"));
		setCdrefno(rs.getString("s_cdrefno"));
		setPostdate(rs.getDate("s_postdate"));
	}

	/**
	 * Fill all SQL prepared statement parameters.
	 */
	protected void
	assignParameters(com.fs.bean.misc.ExecuteStatement sql) throws Exception {
		// With no statement, nothing is bound and the method returns quietly.
		if (sql == null)
			return ;
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_closedate", getClosedate());
		sql.setParameter("s_custtype", getCusttype());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_purpose", getPurpose());
		// s_seqno is bound as an int value, alongside every other column, key or not.
		sql.setParameter("s_seqno", getSeqno());
		sql.setParameter("s_custunitconfirm", getCustunitconfirm());
		sql.setParameter("s_custunitnew", getCustunitnew());
		sql.setParameter("s_compunitconfirm", getCompunitconfirm());
		sql.setParameter("s_compunitnew", getCompunitnew());
		sql.setParameter("s_confirmflag", getConfirmflag());
		sql.setParameter("s_cdreftype", getCdreftype());
		sql.setParameter("s_cdrefdate", getCdrefdate());
		sql.setParameter("s_cdrefno", getCdrefno());
		sql.setParameter("s_postdate", getPostdate());
	}

	/**
	 * Method to retrieve record from database.
	 *
	 */
	public int retrieve(java.sql.Connection db) throws Exception {
		// Retrieval keys on four fields without s_seqno, and only the first returned row is copied
		// into the bean. The method returns 1 if a row was found, else 0.
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");
		com.fs.bean.misc.ExecuteStatement sql = createQueryForRetrieve(db);
		assignParameters(sql);
		int rowsAffected = 0;
		java.sql.ResultSet rs = sql.executeQuery(db);
		if (rs.next()) {
			++rowsAffected;
			fetchResult(rs);
		}
		// The result set is closed after the first row has been copied.
		close(rs);
		return rowsAffected;
	}

	/**
	 * Method to insert record to database.
	 *
	 */
	@Override
	public int insert(java.sql.Connection db) throws Exception {
		// insert sets no key fields and binds all eighteen columns, so s_seqno and the other
		// members should be set before the call.
		com.fs.bean.misc.ExecuteStatement sql = createQueryForInsert(db);
		assignParameters(sql);
		// logging is called with code "A" on the same connection before the insert executes.
		logging(db, "A");
		return sql.executeUpdate(db);
	}

	/**
	 * Method to update record to database.
	 *
	 */
	@Override
	public int update(java.sql.Connection db) throws Exception {
		// update adds s_seqno to the four keys used by retrieve and delete, so its key values
		// select a single sequence number within those four.
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");
		setKeyField("s_seqno");
		com.fs.bean.misc.ExecuteStatement sql = createQueryForUpdate(db);
		assignParameters(sql);
		return sql.executeUpdate(db);
	}
	/**
	 * Method to delete record from database.
	 *
	 */
	public int delete(java.sql.Connection db) throws Exception {
		// delete marks the same four key fields as retrieve, without s_seqno.
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");
		com.fs.bean.misc.ExecuteStatement sql = createQueryForDelete(db);
		assignParameters(sql);
		// logging is called with code "D" before the delete statement executes; the result is the
		// executeUpdate row count.
		logging(db, "D");
		return sql.executeUpdate(db);
	}
}
