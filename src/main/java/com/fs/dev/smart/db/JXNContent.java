/*
 * Maps one row of the jxn table onto a BeanTable bean. initialize registers twenty-eight columns
 * with their JDBC types, and the typed getters and setters read and write those columns by name
 * through getString, getInt, getDate, getTime and setMember. fetchResult copies a ResultSet row
 * into the bean, and assignParameters binds every column to a statement under the same names.
 * insert binds all columns and returns the update count. retrieve marks share code, effective date
 * and confirm flag as key fields, binds the bean's current values, runs the query and loads at
 * most the first row.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

public class JXNContent extends BeanTable {
	/**
	 * Calls super.initialize first, then sets the table name and registers the schema;
	 * applyDefault is called only after all twenty-eight columns have been added.
	 */
	protected void initialize() {
		super.initialize();
		setTable("jxn");

		// Each entry pairs a column name with a java.sql.Types code. The same name string is used
		// in the accessors, fetchResult and assignParameters, so renaming a column means changing
		// it in all four places.
		addSchema("s_reftype", java.sql.Types.VARCHAR);
		addSchema("s_refdate", java.sql.Types.DATE);
		addSchema("s_refno", java.sql.Types.VARCHAR);
		// s_seqno is the only numeric column; it is registered as SMALLINT but handled as a Java
		// int in its getter, setter, fetchResult and assignParameters.
		addSchema("s_seqno", java.sql.Types.SMALLINT);
		addSchema("s_sharecode", java.sql.Types.VARCHAR);
		addSchema("s_effdate", java.sql.Types.DATE);
		addSchema("s_purpose", java.sql.Types.VARCHAR);
		addSchema("s_xchgmkt", java.sql.Types.VARCHAR);
		// These s_new columns sit beside their counterparts without the prefix (share code,
		// purpose, exchange market) and are fetched and bound as separate values.
		addSchema("s_newsharecode", java.sql.Types.VARCHAR);
		addSchema("s_newpurpose", java.sql.Types.VARCHAR);
		addSchema("s_newsharetype", java.sql.Types.VARCHAR);
		addSchema("s_newxchgmkt", java.sql.Types.VARCHAR);
		addSchema("s_postdate", java.sql.Types.DATE);
		addSchema("s_userid", java.sql.Types.VARCHAR);
		addSchema("s_userbranch", java.sql.Types.VARCHAR);
		addSchema("s_editdate", java.sql.Types.DATE);
		addSchema("s_edittime", java.sql.Types.TIME);
		addSchema("s_remark", java.sql.Types.VARCHAR);
		addSchema("s_lnewsharename", java.sql.Types.VARCHAR);
		addSchema("s_enewsharename", java.sql.Types.VARCHAR);
		addSchema("s_loldsharename", java.sql.Types.VARCHAR);
		addSchema("s_eoldsharename", java.sql.Types.VARCHAR);
		addSchema("s_referid", java.sql.Types.VARCHAR);
		// s_action and s_confirmflag are registered as CHAR but exposed through String accessors.
		addSchema("s_action", java.sql.Types.CHAR);
		addSchema("s_confirmflag", java.sql.Types.CHAR);
		addSchema("s_confirmdate", java.sql.Types.DATE);
		addSchema("s_confirmtime", java.sql.Types.TIME);
		addSchema("s_confirmuser", java.sql.Types.VARCHAR);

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

	/**
	 * Returns a primitive int from getInt, unlike the other getters, which return objects.
	 */
	public int getSeqno() {
		return getInt("s_seqno");
	}

	public void setSeqno(int newSeqno) {
		setMember("s_seqno", newSeqno);
	}

	public String getSharecode() {
		return getString("s_sharecode");
	}

	public void setSharecode(String newSharecode) {
		setMember("s_sharecode", newSharecode);
	}

	public java.sql.Date getEffdate() {
		return getDate("s_effdate");
	}

	public void setEffdate(java.sql.Date newEffdate) {
		setMember("s_effdate", newEffdate);
	}

	public String getPurpose() {
		return getString("s_purpose");
	}

	public void setPurpose(String newPurpose) {
		setMember("s_purpose", newPurpose);
	}

	public String getXchgmkt() {
		return getString("s_xchgmkt");
	}

	public void setXchgmkt(String newXchgmkt) {
		setMember("s_xchgmkt", newXchgmkt);
	}

	public String getNewsharecode() {
		return getString("s_newsharecode");
	}

	public void setNewsharecode(String newNewsharecode) {
		setMember("s_newsharecode", newNewsharecode);
	}

	public String getNewpurpose() {
		return getString("s_newpurpose");
	}

	public void setNewpurpose(String newNewpurpose) {
		setMember("s_newpurpose", newNewpurpose);
	}

	public String getNewsharetype() {
		return getString("s_newsharetype");
	}

	public void setNewsharetype(String newNewsharetype) {
		setMember("s_newsharetype", newNewsharetype);
	}

	public String getNewxchgmkt() {
		return getString("s_newxchgmkt");
	}

	public void setNewxchgmkt(String newNewxchgmkt) {
		setMember("s_newxchgmkt", newNewxchgmkt);
	}

	public java.sql.Date getPostdate() {
		return getDate("s_postdate");
	}

	public void setPostdate(java.sql.Date newPostdate) {
		setMember("s_postdate", newPostdate);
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

	public String getRemark() {
		return getString("s_remark");
	}

	public void setRemark(String newRemark) {
		setMember("s_remark", newRemark);
	}

	public String getLnewsharename() {
		return getString("s_lnewsharename");
	}

	public void setLnewsharename(String newLnewsharename) {
		setMember("s_lnewsharename", newLnewsharename);
	}

	public String getEnewsharename() {
		return getString("s_enewsharename");
	}

	public void setEnewsharename(String newEnewsharename) {
		setMember("s_enewsharename", newEnewsharename);
	}

	public String getLoldsharename() {
		return getString("s_loldsharename");
	}

	public void setLoldsharename(String newLoldsharename) {
		setMember("s_loldsharename", newLoldsharename);
	}

	public String getEoldsharename() {
		return getString("s_eoldsharename");
	}

	public void setEoldsharename(String newEoldsharename) {
		setMember("s_eoldsharename", newEoldsharename);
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

	/**
	 * Calls the superclass version first, then overwrites every column from the current row of rs
	 * by name, so rs must already be positioned on a row. getString, getDate and getTime return
	 * null for SQL NULL.
	 */
	public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {
		super.fetchResult(rs);

		setReftype(rs.getString("s_reftype"));
		setRefdate(rs.getDate("s_refdate"));
		setRefno(rs.getString("s_refno"));
		// JDBC getInt returns 0 when the column is SQL NULL, so a row whose s_seqno is NULL is
		// loaded as 0, not null.
		setSeqno(rs.getInt("s_seqno"));
		setSharecode(rs.getString("s_sharecode"));
		setEffdate(rs.getDate("s_effdate"));
		setPurpose(rs.getString("s_purpose"));
		setXchgmkt(rs.getString("s_xchgmkt"));
		setNewsharecode(rs.getString("s_newsharecode"));
		setNewpurpose(rs.getString("s_newpurpose"));
		setNewsharetype(rs.getString("s_newsharetype"));
		setNewxchgmkt(rs.getString("s_newxchgmkt"));
		setPostdate(rs.getDate("s_postdate"));
		setUserid(rs.getString("s_userid"));
		setUserbranch(rs.getString("s_userbranch"));
		setEditdate(rs.getDate("s_editdate"));
		setEdittime(rs.getTime("s_edittime"));
		setRemark(rs.getString("s_remark"));
		setLnewsharename(rs.getString("s_lnewsharename"));
		setEnewsharename(rs.getString("s_enewsharename"));
		setLoldsharename(rs.getString("s_loldsharename"));
		setEoldsharename(rs.getString("s_eoldsharename"));
		setReferid(rs.getString("s_referid"));
		setAction(rs.getString("s_action"));
		setConfirmflag(rs.getString("s_confirmflag"));
		setConfirmdate(rs.getDate("s_confirmdate"));
		setConfirmtime(rs.getTime("s_confirmtime"));
		setConfirmuser(rs.getString("s_confirmuser"));
	}

	/**
	 * Binds all twenty-eight columns to parameters named after them, in the same order as the
	 * schema. If sql is null, it returns without binding anything.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null)
			return;

		sql.setParameter("s_reftype", getReftype());
		sql.setParameter("s_refdate", getRefdate());
		sql.setParameter("s_refno", getRefno());
		// getSeqno yields an int, so this parameter is bound as a number. A row that was read with
		// a NULL s_seqno is therefore bound as 0.
		sql.setParameter("s_seqno", getSeqno());
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_effdate", getEffdate());
		sql.setParameter("s_purpose", getPurpose());
		sql.setParameter("s_xchgmkt", getXchgmkt());
		sql.setParameter("s_newsharecode", getNewsharecode());
		sql.setParameter("s_newpurpose", getNewpurpose());
		sql.setParameter("s_newsharetype", getNewsharetype());
		sql.setParameter("s_newxchgmkt", getNewxchgmkt());
		sql.setParameter("s_postdate", getPostdate());
		sql.setParameter("s_userid", getUserid());
		sql.setParameter("s_userbranch", getUserbranch());
		sql.setParameter("s_editdate", getEditdate());
		sql.setParameter("s_edittime", getEdittime());
		sql.setParameter("s_remark", getRemark());
		sql.setParameter("s_lnewsharename", getLnewsharename());
		sql.setParameter("s_enewsharename", getEnewsharename());
		sql.setParameter("s_loldsharename", getLoldsharename());
		sql.setParameter("s_eoldsharename", getEoldsharename());
		sql.setParameter("s_referid", getReferid());
		sql.setParameter("s_action", getAction());
		sql.setParameter("s_confirmflag", getConfirmflag());
		sql.setParameter("s_confirmdate", getConfirmdate());
		sql.setParameter("s_confirmtime", getConfirmtime());
		sql.setParameter("s_confirmuser", getConfirmuser());

	}

	/**
	 * Builds the insert statement, binds every column value from this bean through
	 * assignParameters, and returns the count from executeUpdate.
	 */
	public int insert(java.sql.Connection connection) throws Exception {
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}


	/**
	 * The key fields set here are share code, effective date and confirm flag. They are set on
	 * each call before the retrieve query is built.
	 */
	public int retrieve(java.sql.Connection connection) throws Exception {
		setKeyField("s_sharecode");
		setKeyField("s_effdate");
		setKeyField("s_confirmflag");

		ExecuteStatement sql = createQueryForRetrieve(connection);
		// Binds this bean's current values, including the three key columns, to the retrieve
		// statement before it runs. The key values therefore have to be set on the bean before
		// calling retrieve.
		assignParameters(sql);
		int result = 0;
		java.sql.ResultSet rs = sql.executeQuery(connection);
		// Only the first row is read. result goes from 0 to 1 when a row exists and fetchResult
		// loads it into this bean, so the method returns 0 or 1 even if several rows match.
		if (rs.next()) {
			result++;
			fetchResult(rs);
		}
		// The result set is closed after the single read, whether or not a row was found.
		close(rs);

		return result;
	}
}
