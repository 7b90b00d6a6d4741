/*
 * Maps a row of the tsm table with five columns: s_type, s_sharecode, s_effdate, s_enddate and
 * s_margrate. The accessors wrap the BeanTable member store, fetchResult loads the members from a
 * JDBC row, and assignParameters binds them under the same column names. insert runs
 * createQueryForInsert, assignParameters and executeUpdate in that order on one connection.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;

public class TSMContent extends BeanTable {

	protected void initialize() {
		super.initialize();
		setTable("tsm");

		addSchema("s_type", java.sql.Types.CHAR);

		addSchema("s_sharecode", java.sql.Types.CHAR);

		addSchema("s_effdate", java.sql.Types.DATE);

		addSchema("s_enddate", java.sql.Types.DATE);

		addSchema("s_margrate", java.sql.Types.DECIMAL);
	}

	public String getType() {
		return getString("s_type");
	}

	public void setType(String newType) {
		setMember("s_type", newType);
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

	public java.sql.Date getEnddate() {
		return getDate("s_enddate");
	}

	public void setEnddate(java.sql.Date newEnddate) {
		setMember("s_enddate", newEnddate);
	}

	public BigDecimal getMargrate() {
		return getBigDecimal("s_margrate");
	}

	public void setMargrate(BigDecimal newMargrate) {
		setMember("s_margrate", newMargrate);
	}

	/**
	 * s_margrate is read as a string and parsed by stringToBigDecimal; the two dates come straight
	 * from rs.getDate, so a NULL date stays null.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);

		setType(rs.getString("s_type"));

		setSharecode(rs.getString("s_sharecode"));

		setEffdate(rs.getDate("s_effdate"));

		setEnddate(rs.getDate("s_enddate"));

		setMargrate(stringToBigDecimal(rs.getString("s_margrate")));
	}

	/**
	 * Returns early on a null statement; otherwise all five members are bound under the column
	 * names registered in initialize.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null)
			return;

		sql.setParameter("s_type", getType());

		sql.setParameter("s_sharecode", getSharecode());

		sql.setParameter("s_effdate", getEffdate());

		sql.setParameter("s_enddate", getEnddate());

		sql.setParameter("s_margrate", getMargrate());
	}

	/**
	 * Returns the value executeUpdate reports for the statement built and bound on this same
	 * connection.
	 */
	public int insert(Connection con) throws Exception {
		ExecuteStatement sql = createQueryForInsert(con);
		assignParameters(sql);
		return sql.executeUpdate(con);
	}
}
