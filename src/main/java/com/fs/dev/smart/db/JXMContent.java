/*
 * Maps one row of the jxm table onto a BeanTable bean. initialize registers eighteen columns with
 * their JDBC types, and the typed getters and setters read and write those columns by name through
 * getString, getDate, getTime and setMember. fetchResult copies a ResultSet row into the bean, and
 * assignParameters binds the bean's values to a statement under the same names. insert builds a
 * statement, binds every column and returns the update count. retrieve marks share code, X date
 * and confirm flag as key fields, runs the retrieve query and loads at most the first row.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

public class JXMContent extends BeanTable {
	/**
	 * Calls super.initialize before anything else, then names the table and registers the column
	 * schema; applyDefault is called only after all eighteen columns are registered.
	 */
	protected void initialize() {
		super.initialize();
		setTable("jxm");

		// Each entry pairs a column name with a java.sql.Types code, and the accessors below use a
		// matching getter: DATE columns go through getDate and TIME columns through getTime. The
		// name strings here must match those in the accessors, fetchResult and assignParameters,
		// because every layer looks values up by name.
		addSchema("s_sharecode", java.sql.Types.VARCHAR);
		addSchema("s_xdate", java.sql.Types.DATE);
		addSchema("s_closedate", java.sql.Types.DATE);
		addSchema("s_xmonxr", java.sql.Types.VARCHAR);
		addSchema("s_userid", java.sql.Types.VARCHAR);
		addSchema("s_userbranch", java.sql.Types.VARCHAR);
		addSchema("s_editdate", java.sql.Types.DATE);
		addSchema("s_edittime", java.sql.Types.TIME);
		addSchema("s_meetingdate", java.sql.Types.DATE);
		addSchema("s_remark", java.sql.Types.VARCHAR);
		addSchema("s_announcedate", java.sql.Types.DATE);
		addSchema("s_referid", java.sql.Types.VARCHAR);
		// s_action and s_confirmflag are registered as CHAR but exposed through String getters and
		// setters.
		addSchema("s_action", java.sql.Types.CHAR);
		addSchema("s_confirmflag", java.sql.Types.CHAR);
		addSchema("s_confirmdate", java.sql.Types.DATE);
		addSchema("s_confirmtime", java.sql.Types.TIME);
		addSchema("s_confirmuser", java.sql.Types.VARCHAR);
		addSchema("s_confirmuserbranch", java.sql.Types.VARCHAR);

		applyDefault();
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

	public String getXmonxr() {
		return getString("s_xmonxr");
	}

	public void setXmonxr(String newXmonxr) {
		setMember("s_xmonxr", newXmonxr);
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

	public java.sql.Date getMeetingdate() {
		return getDate("s_meetingdate");
	}

	public void setMeetingdate(java.sql.Date newMeetingdate) {
		setMember("s_meetingdate", newMeetingdate);
	}

	public String getRemark() {
		return getString("s_remark");
	}

	public void setRemark(String newRemark) {
		setMember("s_remark", newRemark);
	}

	public java.sql.Date getAnnouncedate() {
		return getDate("s_announcedate");
	}

	public void setAnnouncedate(java.sql.Date newAnnouncedate) {
		setMember("s_announcedate", newAnnouncedate);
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

	public String getConfirmuserbranch() {
		return getString("s_confirmuserbranch");
	}

	public void setConfirmuserbranch(String newConfirmuserbranch) {
		setMember("s_confirmuserbranch", newConfirmuserbranch);
	}

	/**
	 * Calls the superclass version first, then overwrites each column from the current row of rs,
	 * read by column name, so the caller must already have moved rs onto a row. JDBC getString,
	 * getDate and getTime return null for SQL NULL, so a NULL column is stored as null.
	 */
	public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {
		super.fetchResult(rs);

		setSharecode(rs.getString("s_sharecode"));
		setXdate(rs.getDate("s_xdate"));
		setClosedate(rs.getDate("s_closedate"));
		setXmonxr(rs.getString("s_xmonxr"));
		setUserid(rs.getString("s_userid"));
		setUserbranch(rs.getString("s_userbranch"));
		setEditdate(rs.getDate("s_editdate"));
		setEdittime(rs.getTime("s_edittime"));
		setMeetingdate(rs.getDate("s_meetingdate"));
		setRemark(rs.getString("s_remark"));
		setAnnouncedate(rs.getDate("s_announcedate"));
		setReferid(rs.getString("s_referid"));
		setAction(rs.getString("s_action"));
		setConfirmflag(rs.getString("s_confirmflag"));
		setConfirmdate(rs.getDate("s_confirmdate"));
		setConfirmtime(rs.getTime("s_confirmtime"));
		setConfirmuser(rs.getString("s_confirmuser"));
		setConfirmuserbranch(rs.getString("s_confirmuserbranch"));
	}

	/**
	 * Binds every column, key columns included, to a parameter named after that column. If sql is
	 * null, the method returns without binding anything.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null)
			return;

		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_closedate", getClosedate());
		sql.setParameter("s_xmonxr", getXmonxr());
		sql.setParameter("s_userid", getUserid());
		sql.setParameter("s_userbranch", getUserbranch());
		sql.setParameter("s_editdate", getEditdate());
		sql.setParameter("s_edittime", getEdittime());
		sql.setParameter("s_meetingdate", getMeetingdate());
		sql.setParameter("s_remark", getRemark());
		sql.setParameter("s_announcedate", getAnnouncedate());
		sql.setParameter("s_referid", getReferid());
		sql.setParameter("s_action", getAction());
		sql.setParameter("s_confirmflag", getConfirmflag());
		sql.setParameter("s_confirmdate", getConfirmdate());
		sql.setParameter("s_confirmtime", getConfirmtime());
		sql.setParameter("s_confirmuser", getConfirmuser());
		sql.setParameter("s_confirmuserbranch", getConfirmuserbranch());

	}

	/**
	 * Builds the insert statement, binds all eighteen column values from this bean through
	 * assignParameters, and returns the count from executeUpdate.
	 */
	public int insert(java.sql.Connection connection) throws Exception {
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}


	/**
	 * Returns 0 or 1. result starts at 0 and becomes 1 only when rs.next() finds a row, whose
	 * values fetchResult then copies into this bean. Later rows are never read, so with two
	 * matching rows the method still returns 1 and holds the first row's values.
	 */
	public int retrieve(java.sql.Connection connection) throws Exception {
		// The key fields are set on every call, before the retrieve query is built from them.
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_confirmflag");

		ExecuteStatement sql = createQueryForRetrieve(connection);
		int result = 0;
		java.sql.ResultSet rs = sql.executeQuery(connection);
		if (rs.next()) {
			result++;
			fetchResult(rs);
		}
		// The result set is closed after the single read, whether or not a row was found.
		close(rs);

		return result;
	}
}
