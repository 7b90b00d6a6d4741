/*
 * Maps one row of the "jms" table onto a bean: initialize registers 14 columns, typed accessors
 * read and write them through the inherited member store, fetchResult loads a ResultSet row and
 * insert binds every member into a generated insert statement and executes it. The same column
 * names are repeated in the schema, the accessors, fetchResult and assignParameters, so they must
 * stay in step.
 */
package com.fs.dev.smart.db;

import com.fs.bean.misc.ExecuteStatement;

public class JMSContent extends com.fs.bean.ctrl.BeanTable {

	/**
	 * Registers the table and its columns before any accessor is used; applyDefault follows the
	 * last addSchema. Reference dates here are TIMESTAMP, so their accessors use
	 * java.sql.Timestamp and keep the time of day.
	 */
	protected void initialize() {
		super.initialize();
		setTable("jms");
		addSchema("s_reftype", java.sql.Types.VARCHAR);
		addSchema("s_refdate", java.sql.Types.TIMESTAMP);
		addSchema("s_refno", java.sql.Types.VARCHAR);
		// s_seqno is the only numeric column in this table.
		addSchema("s_seqno", java.sql.Types.SMALLINT);
		addSchema("s_matreftype", java.sql.Types.VARCHAR);
		addSchema("s_matrefdate", java.sql.Types.TIMESTAMP);
		addSchema("s_matrefno", java.sql.Types.VARCHAR);
		addSchema("s_custacct", java.sql.Types.VARCHAR);
		addSchema("s_custcode", java.sql.Types.VARCHAR);
		addSchema("s_account", java.sql.Types.VARCHAR);
		addSchema("s_sharetype", java.sql.Types.VARCHAR);
		addSchema("s_sharecode", java.sql.Types.VARCHAR);
		addSchema("s_shareno", java.sql.Types.VARCHAR);
		addSchema("s_delflag", java.sql.Types.VARCHAR);

		applyDefault();
	}

	public String getReftype() {
	return getString("s_reftype");
	}

	public void setReftype(String newReftype) {
		setMember("s_reftype", newReftype);
	}

	public java.sql.Timestamp getRefdate() {
	return getTimestamp("s_refdate");
	}

	public void setRefdate(java.sql.Timestamp newRefdate) {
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

	public java.sql.Timestamp getMatrefdate() {
	return getTimestamp("s_matrefdate");
	}

	public void setMatrefdate(java.sql.Timestamp newMatrefdate) {
		setMember("s_matrefdate", newMatrefdate);
	}

	public String getMatrefno() {
	return getString("s_matrefno");
	}

	public void setMatrefno(String newMatrefno) {
		setMember("s_matrefno", newMatrefno);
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

	public String getSharetype() {
	return getString("s_sharetype");
	}

	public void setSharetype(String newSharetype) {
		setMember("s_sharetype", newSharetype);
	}

	public String getSharecode() {
	return getString("s_sharecode");
	}

	public void setSharecode(String newSharecode) {
		setMember("s_sharecode", newSharecode);
	}

	public String getShareno() {
	return getString("s_shareno");
	}

	public void setShareno(String newShareno) {
		setMember("s_shareno", newShareno);
	}

	public String getDelflag() {
	return getString("s_delflag");
	}

	public void setDelflag(String newDelflag) {
		setMember("s_delflag", newDelflag);
	}

	/**
	 * super.fetchResult runs first, then every column is read by name, so a ResultSet missing any
	 * of them makes the read throw SQLException.
	 */
	public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {
		super.fetchResult(rs);
		setReftype(rs.getString("s_reftype"));
		setRefdate(rs.getTimestamp("s_refdate"));
		setRefno(rs.getString("s_refno"));
		// rs.getInt returns 0 for SQL NULL, so a missing sequence number is stored as 0.
		setSeqno(rs.getInt("s_seqno"));
		setMatreftype(rs.getString("s_matreftype"));
		setMatrefdate(rs.getTimestamp("s_matrefdate"));
		setMatrefno(rs.getString("s_matrefno"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setSharetype(rs.getString("s_sharetype"));
		setSharecode(rs.getString("s_sharecode"));
		setShareno(rs.getString("s_shareno"));
		setDelflag(rs.getString("s_delflag"));
	}

	/**
	 * Binds each member under its own column name; with a null statement nothing is bound and the
	 * method returns at once.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null)
			return;
		sql.setParameter("s_reftype", getReftype());
		sql.setParameter("s_refdate", getRefdate());
		sql.setParameter("s_refno", getRefno());
		sql.setParameter("s_seqno", getSeqno());
		sql.setParameter("s_matreftype", getMatreftype());
		sql.setParameter("s_matrefdate", getMatrefdate());
		sql.setParameter("s_matrefno", getMatrefno());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_sharetype", getSharetype());
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_shareno", getShareno());
		sql.setParameter("s_delflag", getDelflag());
	}

	/**
	 * Creates the insert statement, binds all 14 members and returns the count from executeUpdate,
	 * so the row written reflects whatever was set on the bean beforehand.
	 */
	public int insert(java.sql.Connection con) throws Exception {
		ExecuteStatement sql = createQueryForInsert(con);
		assignParameters(sql);
		return sql.executeUpdate(con);
	}

}
