/*
 * Maps one row of the "jmi" table onto a bean: initialize registers 25 columns with their SQL
 * types, the typed accessors read and write each column through the inherited member store,
 * fetchResult copies a ResultSet row into the bean, and insert builds an insert statement, binds
 * every member and executes it. Each column name is the one key shared by the schema, the
 * accessors, fetchResult and assignParameters, so a column added or renamed must change in all
 * four places identically.
 */
package com.fs.dev.smart.db;

import com.fs.bean.misc.ExecuteStatement;

public class JMIContent extends com.fs.bean.ctrl.BeanTable {

	/**
	 * Sets the table name, then registers each column with its java.sql.Types code before any
	 * value is read or written; applyDefault is called last, after every addSchema, so it runs
	 * with the full column list in place.
	 */
	protected void initialize() {
		super.initialize();
		setTable("jmi");
		addSchema("s_reftype", java.sql.Types.CHAR);
		addSchema("s_refdate", java.sql.Types.DATE);
		addSchema("s_refno", java.sql.Types.CHAR);
		// SMALLINT columns are carried as int through getInt and setMember, so the bean works with
		// plain ints rather than short.
		addSchema("s_seqno", java.sql.Types.SMALLINT);
		addSchema("s_matreftype", java.sql.Types.CHAR);
		addSchema("s_matrefdate", java.sql.Types.DATE);
		addSchema("s_matrefno", java.sql.Types.CHAR);
		addSchema("s_matseqno", java.sql.Types.SMALLINT);
		addSchema("s_custacct", java.sql.Types.CHAR);
		addSchema("s_custcode", java.sql.Types.CHAR);
		addSchema("s_account", java.sql.Types.CHAR);
		addSchema("s_sharecode", java.sql.Types.CHAR);
		// The money and rate columns are DECIMAL and carried as BigDecimal, which keeps exact
		// scale, so an amount such as 1250.75 is not rounded through double on its way in or out.
		addSchema("s_unit", java.sql.Types.DECIMAL);
		addSchema("s_price", java.sql.Types.DECIMAL);
		addSchema("s_amt", java.sql.Types.DECIMAL);
		addSchema("s_paidamt", java.sql.Types.DECIMAL);
		addSchema("s_intamt", java.sql.Types.DECIMAL);
		// The interest period is kept as two DATE bounds plus a separate INTEGER day count;
		// nothing here derives s_intday from the two dates, so callers must keep them consistent
		// themselves.
		addSchema("s_intfromdate", java.sql.Types.DATE);
		addSchema("s_inttodate", java.sql.Types.DATE);
		addSchema("s_intday", java.sql.Types.INTEGER);
		addSchema("s_xchgmkt", java.sql.Types.CHAR);
		addSchema("s_intrate", java.sql.Types.DECIMAL);
		addSchema("s_trxbranch", java.sql.Types.CHAR);
		addSchema("s_trxmktid", java.sql.Types.CHAR);
		addSchema("s_trxteamid", java.sql.Types.CHAR);

		applyDefault();
	}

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

	public java.math.BigDecimal getPaidamt() {
	return getBigDecimal("s_paidamt");
	}

	public void setPaidamt(java.math.BigDecimal newPaidamt) {
		setMember("s_paidamt", newPaidamt);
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

	public String getXchgmkt() {
	return getString("s_xchgmkt");
	}

	public void setXchgmkt(String newXchgmkt) {
		setMember("s_xchgmkt", newXchgmkt);
	}

	public java.math.BigDecimal getIntrate() {
	return getBigDecimal("s_intrate");
	}

	public void setIntrate(java.math.BigDecimal newIntrate) {
		setMember("s_intrate", newIntrate);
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

	/**
	 * super.fetchResult runs first, then each column is read by its name and stored through its
	 * setter, so the ResultSet must contain every listed column or the JDBC getter throws
	 * SQLException.
	 */
	public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {
		super.fetchResult(rs);
		// For SQL NULL, rs.getString and rs.getDate return null, so character and date members
		// become null.
		setReftype(rs.getString("s_reftype"));
		setRefdate(rs.getDate("s_refdate"));
		setRefno(rs.getString("s_refno"));
		// rs.getInt returns 0 for SQL NULL, so a null sequence number is stored as 0 and cannot be
		// told apart from a real 0; s_matseqno and s_intday behave the same.
		setSeqno(rs.getInt("s_seqno"));
		setMatreftype(rs.getString("s_matreftype"));
		setMatrefdate(rs.getDate("s_matrefdate"));
		setMatrefno(rs.getString("s_matrefno"));
		setMatseqno(rs.getInt("s_matseqno"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setSharecode(rs.getString("s_sharecode"));
		// Decimal columns are read as text and turned into BigDecimal by the inherited
		// stringToBigDecimal, so how a null or malformed value is handled depends on that helper.
		setUnit(this.stringToBigDecimal(rs.getString("s_unit")));
		setPrice(this.stringToBigDecimal(rs.getString("s_price")));
		setAmt(this.stringToBigDecimal(rs.getString("s_amt")));
		setPaidamt(this.stringToBigDecimal(rs.getString("s_paidamt")));
		setIntamt(this.stringToBigDecimal(rs.getString("s_intamt")));
		setIntfromdate(rs.getDate("s_intfromdate"));
		setInttodate(rs.getDate("s_inttodate"));
		setIntday(rs.getInt("s_intday"));
		setXchgmkt(rs.getString("s_xchgmkt"));
		setIntrate(this.stringToBigDecimal(rs.getString("s_intrate")));
		setTrxbranch(rs.getString("s_trxbranch"));
		setTrxmktid(rs.getString("s_trxmktid"));
		setTrxteamid(rs.getString("s_trxteamid"));
	}

	/**
	 * Binds each member to the statement parameter of the same column name; a null statement
	 * returns at once with nothing bound.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null)
			return;
		sql.setParameter("s_reftype", getReftype());
		sql.setParameter("s_refdate", getRefdate());
		sql.setParameter("s_refno", getRefno());
		// These parameters come from int getters, so they are always bound as a number and never
		// as null.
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
		sql.setParameter("s_paidamt", getPaidamt());
		sql.setParameter("s_intamt", getIntamt());
		sql.setParameter("s_intfromdate", getIntfromdate());
		sql.setParameter("s_inttodate", getInttodate());
		sql.setParameter("s_intday", getIntday());
		sql.setParameter("s_xchgmkt", getXchgmkt());
		sql.setParameter("s_intrate", getIntrate());
		sql.setParameter("s_trxbranch", getTrxbranch());
		sql.setParameter("s_trxmktid", getTrxmktid());
		sql.setParameter("s_trxteamid", getTrxteamid());
	}

	/**
	 * Builds the insert statement, binds all 25 members and returns the count from executeUpdate;
	 * binding comes before execution so the row is written with this bean's current values, for
	 * example a bean filled by fetchResult copies that row unchanged.
	 */
	public int insert(java.sql.Connection con) throws Exception {
		ExecuteStatement sql = createQueryForInsert(con);
		assignParameters(sql);
		return sql.executeUpdate(con);
	}

}
