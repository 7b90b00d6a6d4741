/*
 * Maps one row of the jxsp table onto a BeanTable record of thirteen columns, declared with SQL
 * types in initialize and accessed by name through typed getters and setters. fetchResult copies a
 * ResultSet row into the members, converting the par and roundup decimals from their string form.
 * assignParameters binds every member to a statement under the same names. insert is the one
 * database operation this class defines itself: it builds the statement, binds the values and
 * returns the executeUpdate count.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class JXSPContent extends BeanTable {

	/**
	 * Declares each column with its java.sql.Types code after super.initialize, then calls
	 * applyDefault once all of them are registered. The string keys here are the ones every
	 * accessor, fetchResult and assignParameters use.
	 */
	protected void initialize() {

		super.initialize();
		setTable("jxsp");
		// The share code, user and flag columns are declared CHAR but are carried as Java String
		// values.
		addSchema("s_sharecode", Types.CHAR);
		addSchema("s_effdate", Types.DATE);
		addSchema("s_oldpar", Types.DECIMAL);
		addSchema("s_newpar", Types.DECIMAL);
		addSchema("s_userid", Types.CHAR);
		addSchema("s_userbranch", Types.CHAR);
		addSchema("s_editdate", Types.DATE);
		addSchema("s_edittime", Types.TIME);
		addSchema("s_postdate", Types.DATE);
		addSchema("s_splitorreduce", Types.CHAR);
		addSchema("s_roundup", Types.DECIMAL);
		addSchema("s_hturefdate", Types.DATE);
		addSchema("s_skipflag", Types.CHAR);
		applyDefault();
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

	/**
	 * The par values and s_roundup are held as BigDecimal, which fetchResult fills from the column
	 * text via stringToBigDecimal.
	 */
	public java.math.BigDecimal getOldpar() {

		return getBigDecimal("s_oldpar");
	}

	public void setOldpar(java.math.BigDecimal newOldpar) {

		setMember("s_oldpar", newOldpar);
	}

	public java.math.BigDecimal getNewpar() {

		return getBigDecimal("s_newpar");
	}

	public void setNewpar(java.math.BigDecimal newNewpar) {

		setMember("s_newpar", newNewpar);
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

	public java.sql.Date getPostdate() {

		return getDate("s_postdate");
	}

	public void setPostdate(java.sql.Date newPostdate) {

		setMember("s_postdate", newPostdate);
	}

	public String getSplitorreduce() {

		return getString("s_splitorreduce");
	}

	public void setSplitorreduce(String newSplitorreduce) {

		setMember("s_splitorreduce", newSplitorreduce);
	}

	public java.math.BigDecimal getRoundup() {

		return getBigDecimal("s_roundup");
	}

	public void setRoundup(java.math.BigDecimal newRoundup) {

		setMember("s_roundup", newRoundup);
	}

	public java.sql.Date getHturefdate() {

		return getDate("s_hturefdate");
	}

	public void setHturefdate(java.sql.Date newHturefdate) {

		setMember("s_hturefdate", newHturefdate);
	}

	public String getSkipflag() {

		return getString("s_skipflag");
	}

	public void setSkipflag(String newSkipflag) {

		setMember("s_skipflag", newSkipflag);
	}

	/**
	 * Runs the base class fetch first, then sets each column. String, date and time columns become
	 * null on SQL NULL. s_oldpar, s_newpar and s_roundup are read as text and turned into
	 * BigDecimal by stringToBigDecimal.
	 */
	public void fetchResult(ResultSet result) throws SQLException {

		super.fetchResult(result);
		setSharecode(result.getString("s_sharecode"));
		setEffdate(result.getDate("s_effdate"));
		setOldpar(stringToBigDecimal(result.getString("s_oldpar")));
		setNewpar(stringToBigDecimal(result.getString("s_newpar")));
		setUserid(result.getString("s_userid"));
		setUserbranch(result.getString("s_userbranch"));
		setEditdate(result.getDate("s_editdate"));
		setEdittime(result.getTime("s_edittime"));
		setPostdate(result.getDate("s_postdate"));
		setSplitorreduce(result.getString("s_splitorreduce"));
		setRoundup(stringToBigDecimal(result.getString("s_roundup")));
		setHturefdate(result.getDate("s_hturefdate"));
		setSkipflag(result.getString("s_skipflag"));
	}

	/**
	 * Binds all thirteen members by column name, and a null statement is skipped. No key columns
	 * are marked on this path, unlike the retrieve and update methods of the jxs mapping.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {

		if (sql == null) {
			return;
		}
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_effdate", getEffdate());
		sql.setParameter("s_oldpar", getOldpar());
		sql.setParameter("s_newpar", getNewpar());
		sql.setParameter("s_userid", getUserid());
		sql.setParameter("s_userbranch", getUserbranch());
		sql.setParameter("s_editdate", getEditdate());
		sql.setParameter("s_edittime", getEdittime());
		sql.setParameter("s_postdate", getPostdate());
		sql.setParameter("s_splitorreduce", getSplitorreduce());
		sql.setParameter("s_roundup", getRoundup());
		sql.setParameter("s_hturefdate", getHturefdate());
		sql.setParameter("s_skipflag", getSkipflag());
	}

	/**
	 * Builds the insert from the declared schema, binds every member through assignParameters and
	 * returns the number of rows executeUpdate reports.
	 */
	public int insert(Connection connection) throws Exception {

		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}
}
