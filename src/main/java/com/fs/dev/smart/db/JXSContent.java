/*
 * Maps one row of the jxs table onto a BeanTable record with twenty typed columns, each read and
 * written by its string name through getString, getDate, getTime and setMember. initialize
 * declares the column names and SQL types. fetchResult copies a ResultSet row into those members,
 * and assignParameters binds every member to a statement under the same names. insert, update and
 * delete each build a statement from the base class, bind values and return the executeUpdate
 * count, while retrieve loads at most one matching row. update, delete and retrieve mark their key
 * columns before building their statement.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class JXSContent extends BeanTable {

	/**
	 * Calls super.initialize first, then names the table and registers each column with its
	 * java.sql.Types code. These names must match the keys used by every accessor, by fetchResult
	 * and by assignParameters, because all of them look columns up by string. applyDefault runs
	 * last, after every column is declared.
	 */
	protected void initialize() {

		super.initialize();
		setTable("jxs");
		addSchema("s_sharecode", Types.VARCHAR);
		addSchema("s_xdate", Types.DATE);
		addSchema("s_closedate", Types.DATE);
		addSchema("s_xsonxr", Types.VARCHAR);
		addSchema("s_xtreftype", Types.VARCHAR);
		addSchema("s_xtrefdate", Types.DATE);
		addSchema("s_xtrefno", Types.VARCHAR);
		addSchema("s_userid", Types.VARCHAR);
		addSchema("s_userbranch", Types.VARCHAR);
		addSchema("s_remark", Types.VARCHAR);
		addSchema("s_announcedate", Types.DATE);
		addSchema("s_editdate", Types.DATE);
		addSchema("s_edittime", Types.TIME);
		// s_action and s_confirmflag are declared CHAR but are carried as String values through
		// getString and setMember.
		addSchema("s_action", Types.CHAR);
		addSchema("s_referid", Types.VARCHAR);
		addSchema("s_confirmflag", Types.CHAR);
		addSchema("s_confirmdate", Types.DATE);
		addSchema("s_confirmtime", Types.TIME);
		addSchema("s_confirmuser", Types.VARCHAR);
		addSchema("s_confirmuserbranch", Types.VARCHAR);
		applyDefault();
	}

	/**
	 * Each getter and setter pair below reads or writes one column by the name declared in
	 * initialize, so a renamed column must be changed in both places.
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

	public String getXsonxr() {

		return getString("s_xsonxr");
	}

	public void setXsonxr(String newXsonxr) {

		setMember("s_xsonxr", newXsonxr);
	}

	public String getXtreftype() {

		return getString("s_xtreftype");
	}

	public void setXtreftype(String newXtreftype) {

		setMember("s_xtreftype", newXtreftype);
	}

	public java.sql.Date getXtrefdate() {

		return getDate("s_xtrefdate");
	}

	public void setXtrefdate(java.sql.Date newXtrefdate) {

		setMember("s_xtrefdate", newXtrefdate);
	}

	public String getXtrefno() {

		return getString("s_xtrefno");
	}

	public void setXtrefno(String newXtrefno) {

		setMember("s_xtrefno", newXtrefno);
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

	public String getAction() {

		return getString("s_action");
	}

	public void setAction(String newAction) {

		setMember("s_action", newAction);
	}

	public String getReferid() {

		return getString("s_referid");
	}

	public void setReferid(String newReferid) {

		setMember("s_referid", newReferid);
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
	 * Lets the base class read its part of the row first, then copies each jxs column through the
	 * matching setter. JDBC getString, getDate and getTime return null for SQL NULL, so such
	 * members end up null. Every column named here must be present in the result set, or the get
	 * call throws SQLException.
	 */
	public void fetchResult(ResultSet result) throws SQLException {

		super.fetchResult(result);
		setSharecode(result.getString("s_sharecode"));
		setXdate(result.getDate("s_xdate"));
		setClosedate(result.getDate("s_closedate"));
		setXsonxr(result.getString("s_xsonxr"));
		setXtreftype(result.getString("s_xtreftype"));
		setXtrefdate(result.getDate("s_xtrefdate"));
		setXtrefno(result.getString("s_xtrefno"));
		setUserid(result.getString("s_userid"));
		setUserbranch(result.getString("s_userbranch"));
		setRemark(result.getString("s_remark"));
		setAnnouncedate(result.getDate("s_announcedate"));
		setEditdate(result.getDate("s_editdate"));
		setEdittime(result.getTime("s_edittime"));
		setAction(result.getString("s_action"));
		setReferid(result.getString("s_referid"));
		setConfirmflag(result.getString("s_confirmflag"));
		setConfirmdate(result.getDate("s_confirmdate"));
		setConfirmtime(result.getTime("s_confirmtime"));
		setConfirmuser(result.getString("s_confirmuser"));
		setConfirmuserbranch(result.getString("s_confirmuserbranch"));
	}

	/**
	 * Binds every member as a named parameter, key columns included, and both insert and update
	 * rely on it. A null statement is ignored instead of being bound.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {

		if (sql == null) {
			return;
		}
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_closedate", getClosedate());
		sql.setParameter("s_xsonxr", getXsonxr());
		sql.setParameter("s_xtreftype", getXtreftype());
		sql.setParameter("s_xtrefdate", getXtrefdate());
		sql.setParameter("s_xtrefno", getXtrefno());
		sql.setParameter("s_userid", getUserid());
		sql.setParameter("s_userbranch", getUserbranch());
		sql.setParameter("s_remark", getRemark());
		sql.setParameter("s_announcedate", getAnnouncedate());
		sql.setParameter("s_editdate", getEditdate());
		sql.setParameter("s_edittime", getEdittime());
		sql.setParameter("s_action", getAction());
		sql.setParameter("s_referid", getReferid());
		sql.setParameter("s_confirmflag", getConfirmflag());
		sql.setParameter("s_confirmdate", getConfirmdate());
		sql.setParameter("s_confirmtime", getConfirmtime());
		sql.setParameter("s_confirmuser", getConfirmuser());
		sql.setParameter("s_confirmuserbranch", getConfirmuserbranch());
	}

	/**
	 * Builds the insert statement from the base class, binds all twenty columns and returns the
	 * row count reported by executeUpdate.
	 */
	public int insert(Connection connection) throws Exception {

		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}

	/**
	 * s_sharecode and s_xdate are marked as keys before createQueryForUpdate is called. All
	 * columns, keys included, are then bound by assignParameters.
	 */
	public int update(Connection connection) throws Exception {

		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		ExecuteStatement sql = createQueryForUpdate(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}

	/**
	 * Only the two key values are bound here. The other members are not passed to the delete
	 * statement.
	 */
	public int delete(Connection connection) throws Exception {

		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		ExecuteStatement sql = createQueryForDelete(connection);
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		return sql.executeUpdate(connection);
	}

	/**
	 * s_confirmflag is added as a third key and bound alongside the share code and date, so the
	 * confirm flag currently held in the bean also takes part in the lookup.
	 */
	public int retrieve(Connection connection) throws Exception {

		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_confirmflag");
		ExecuteStatement sql = createQueryForRetrieve(connection);
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_confirmflag", getConfirmflag());
		int result = 0;
		// Only the first row is read. result ends as 1 when a row was fetched into this bean and 0
		// when the query returned nothing, whatever the number of rows returned.
		ResultSet data = sql.executeQuery(connection);
		if (data.next()) {
			result++;
			fetchResult(data);
		}
		// Closed only after fetchResult has copied the row, because the setters read straight from
		// the open result set.
		close(data);
		return result;
	}
}
