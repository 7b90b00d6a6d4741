/*
 * Maps one row of table jdi onto named members: reference and matching-reference keys, customer
 * and share codes, quantities, prices, amounts and interest terms, plus trading branch codes.
 * initialize registers 24 columns with their SQL types and then calls applyDefault. fetchResult
 * fills the members from a JDBC row, and assignParameters binds them back by the same names for
 * the insert that insert builds and runs. The column names are written out in each of these
 * places, so any change to the schema has to be made everywhere they appear.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Unlike the jcvb record, this extends BeanTable, and its only database operation here is the
 * single-connection insert override.
 */
public class JDIContent extends BeanTable {
	public JDIContent() {
		super();
	}

	@Override
	protected void initialize() {
		super.initialize();
		// The table name must be set before the insert statement is built, because
		// createQueryForInsert relies on it.
		setTable("jdi");

		// A record is identified by reftype, refdate, refno and seqno; the mat columns repeat the
		// same four-part shape for the record it is matched against.
		addSchema("s_reftype", java.sql.Types.CHAR);
		addSchema("s_refdate", java.sql.Types.DATE);
		addSchema("s_refno", java.sql.Types.CHAR);
		// SMALLINT columns are read and written through int accessors.
		addSchema("s_seqno", java.sql.Types.SMALLINT);
		addSchema("s_matreftype", java.sql.Types.CHAR);
		addSchema("s_matrefdate", java.sql.Types.DATE);
		addSchema("s_matrefno", java.sql.Types.CHAR);
		addSchema("s_matseqno", java.sql.Types.SMALLINT);
		addSchema("s_custacct", java.sql.Types.CHAR);
		addSchema("s_custcode", java.sql.Types.CHAR);
		addSchema("s_account", java.sql.Types.CHAR);
		addSchema("s_sharecode", java.sql.Types.CHAR);
		// Quantities, money, interest amount and rate are DECIMAL and use BigDecimal accessors, so
		// no binary floating-point rounding enters these values.
		addSchema("s_unit", java.sql.Types.DECIMAL);
		addSchema("s_price", java.sql.Types.DECIMAL);
		addSchema("s_amt", java.sql.Types.DECIMAL);
		addSchema("s_intamt", java.sql.Types.DECIMAL);
		addSchema("s_intfromdate", java.sql.Types.DATE);
		addSchema("s_inttodate", java.sql.Types.DATE);
		addSchema("s_intday", java.sql.Types.INTEGER);
		addSchema("s_intrate", java.sql.Types.DECIMAL);
		addSchema("s_xchgmkt", java.sql.Types.CHAR);
		addSchema("s_trxbranch", java.sql.Types.CHAR);
		addSchema("s_trxmktid", java.sql.Types.CHAR);
		addSchema("s_trxteamid", java.sql.Types.CHAR);
		// applyDefault runs only after every column is registered, so any column added later must
		// go above this call.
		applyDefault();
	}

	// getters and setters
	public String getReftype() {
		return getString("s_reftype");
	}

	public void setReftype(String newReftype) {
		setMember("s_reftype", newReftype);
	}

	public java.sql.Date getRefdate() {
		return getDate("s_refdate");
	}

	public void setRefdate(java.sql.Date newRefdate) {
		setMember("s_refdate", newRefdate);
	}

	public String getRefno() {
		return getString("s_refno");
	}

	public void setRefno(String newRefno) {
		setMember("s_refno", newRefno);
	}

	public int getSeqno() {
		// getSeqno, getMatseqno and getIntday return a primitive int, so these accessors cannot
		// report a missing value as null.
		return getInt("s_seqno");
	}

	public void setSeqno(int newSeqno) {
		setMember("s_seqno", newSeqno);
	}

	public String getMatreftype() {
		return getString("s_matreftype");
	}

	public void setMatreftype(String newMatreftype) {
		setMember("s_matreftype", newMatreftype);
	}

	public java.sql.Date getMatrefdate() {
		return getDate("s_matrefdate");
	}

	public void setMatrefdate(java.sql.Date newMatrefdate) {
		setMember("s_matrefdate", newMatrefdate);
	}

	public String getMatrefno() {
		return getString("s_matrefno");
	}

	public void setMatrefno(String newMatrefno) {
		setMember("s_matrefno", newMatrefno);
	}

	public int getMatseqno() {
		return getInt("s_matseqno");
	}

	public void setMatseqno(int newMatseqno) {
		setMember("s_matseqno", newMatseqno);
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

	public java.math.BigDecimal getUnit() {
		return getBigDecimal("s_unit");
	}

	public void setUnit(java.math.BigDecimal newUnit) {
		setMember("s_unit", newUnit);
	}

	public java.math.BigDecimal getPrice() {
		return getBigDecimal("s_price");
	}

	public void setPrice(java.math.BigDecimal newPrice) {
		setMember("s_price", newPrice);
	}

	public java.math.BigDecimal getAmt() {
		return getBigDecimal("s_amt");
	}

	public void setAmt(java.math.BigDecimal newAmt) {
		setMember("s_amt", newAmt);
	}

	public java.math.BigDecimal getIntamt() {
		return getBigDecimal("s_intamt");
	}

	public void setIntamt(java.math.BigDecimal newIntamt) {
		setMember("s_intamt", newIntamt);
	}

	public java.sql.Date getIntfromdate() {
		return getDate("s_intfromdate");
	}

	public void setIntfromdate(java.sql.Date newIntfromdate) {
		setMember("s_intfromdate", newIntfromdate);
	}

	public java.sql.Date getInttodate() {
		return getDate("s_inttodate");
	}

	public void setInttodate(java.sql.Date newInttodate) {
		setMember("s_inttodate", newInttodate);
	}

	public int getIntday() {
		return getInt("s_intday");
	}

	public void setIntday(int newIntday) {
		setMember("s_intday", newIntday);
	}

	public java.math.BigDecimal getIntrate() {
		return getBigDecimal("s_intrate");
	}

	public void setIntrate(java.math.BigDecimal newIntrate) {
		setMember("s_intrate", newIntrate);
	}

	public String getXchgmkt() {
		return getString("s_xchgmkt");
	}

	public void setXchgmkt(String newXchgmkt) {
		setMember("s_xchgmkt", newXchgmkt);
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

	@Override
	public void fetchResult(ResultSet rs) throws SQLException {
		// The parent's columns are read first, then each jdi column by name, so the query must
		// return all 24 names.
		super.fetchResult(rs);

		setReftype(rs.getString("s_reftype"));
		setRefdate(rs.getDate("s_refdate"));
		setRefno(rs.getString("s_refno"));
		// getInt returns 0 for SQL NULL, so a NULL seqno, matseqno or intday becomes 0 here and
		// cannot be told apart from a stored 0.
		setSeqno(rs.getInt("s_seqno"));
		setMatreftype(rs.getString("s_matreftype"));
		setMatrefdate(rs.getDate("s_matrefdate"));
		setMatrefno(rs.getString("s_matrefno"));
		setMatseqno(rs.getInt("s_matseqno"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setSharecode(rs.getString("s_sharecode"));
		// DECIMAL columns are read as text and turned into BigDecimal through stringToBigDecimal,
		// not through getBigDecimal.
		setUnit(stringToBigDecimal(rs.getString("s_unit")));
		setPrice(stringToBigDecimal(rs.getString("s_price")));
		setAmt(stringToBigDecimal(rs.getString("s_amt")));
		setIntamt(stringToBigDecimal(rs.getString("s_intamt")));
		setIntfromdate(rs.getDate("s_intfromdate"));
		setInttodate(rs.getDate("s_inttodate"));
		setIntday(rs.getInt("s_intday"));
		setIntrate(stringToBigDecimal(rs.getString("s_intrate")));
		setXchgmkt(rs.getString("s_xchgmkt"));
		setTrxbranch(rs.getString("s_trxbranch"));
		setTrxmktid(rs.getString("s_trxmktid"));
		setTrxteamid(rs.getString("s_trxteamid"));
	}

	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// A null statement is ignored, so insert does not fail in this method when there is no
		// statement.
		if (sql == null)
			return;

		sql.setParameter("s_reftype", getReftype());
		sql.setParameter("s_refdate", getRefdate());
		sql.setParameter("s_refno", getRefno());
		// The int fields are bound as their int values, so a record loaded from NULL columns
		// writes 0 back.
		sql.setParameter("s_seqno", getSeqno());
		sql.setParameter("s_matreftype", getMatreftype());
		sql.setParameter("s_matrefdate", getMatrefdate());
		sql.setParameter("s_matrefno", getMatrefno());
		sql.setParameter("s_matseqno", getMatseqno());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_unit", getUnit());
		sql.setParameter("s_price", getPrice());
		sql.setParameter("s_amt", getAmt());
		sql.setParameter("s_intamt", getIntamt());
		sql.setParameter("s_intfromdate", getIntfromdate());
		sql.setParameter("s_inttodate", getInttodate());
		sql.setParameter("s_intday", getIntday());
		sql.setParameter("s_intrate", getIntrate());
		sql.setParameter("s_xchgmkt", getXchgmkt());
		sql.setParameter("s_trxbranch", getTrxbranch());
		sql.setParameter("s_trxmktid", getTrxmktid());
		sql.setParameter("s_trxteamid", getTrxteamid());
	}

	// insertion methods
	@Override
	public int insert(Connection connection) throws Exception {
		// Overrides the parent's insert for a single connection: build the statement, bind all 24
		// values, then execute.
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		// Returns whatever executeUpdate reports for the insert on this connection.
		return sql.executeUpdate(connection);
	}
}
