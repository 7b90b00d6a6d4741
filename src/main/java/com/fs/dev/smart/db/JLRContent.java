/*
 * Maps rows of the jlr table onto a bean whose values the BeanTable base class holds. initialize
 * registers eleven columns with their JDBC types, and the typed getters and setters read and write
 * those values by column name. fetchResult copies one ResultSet row into them, and
 * assignParameters binds them to a statement under the same names. insert binds every member into
 * a base-built insert statement, while retrieve marks four key columns, runs the base retrieve
 * query and loads at most one row.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.SQLException;
import java.sql.Types;

public class JLRContent extends BeanTable {
	/**
	 * Calls super.initialize first so base setup comes before the table name and columns set here;
	 * keep new addSchema calls above applyDefault with the rest. Each column literal is repeated
	 * in its getter, setter, fetchResult and assignParameters, so a rename or new column must
	 * touch all five places.
	 */
	protected void initialize() {
		super.initialize();
		setTable("jlr");
		addSchema("s_sharecode", Types.VARCHAR);
		addSchema("s_xdate", Types.DATE);
		addSchema("s_xtype", Types.VARCHAR);
		addSchema("s_cheqpname", Types.VARCHAR);
		addSchema("s_referid", Types.VARCHAR);
		// s_action and s_confirmflag are CHAR but handled as String; SQL CHAR is fixed-length, so
		// values read back may carry trailing spaces depending on the database.
		addSchema("s_action", Types.CHAR);
		addSchema("s_confirmflag", Types.CHAR);
		addSchema("s_confirmdate", Types.DATE);
		addSchema("s_confirmtime", Types.TIME);
		addSchema("s_confirmuser", Types.VARCHAR);
		addSchema("s_confirmuserbranch", Types.VARCHAR);
		applyDefault();
	}

	public String getSharecode() {
		return (getString("s_sharecode"));
	}

	public void setSharecode(String newSharecode) {
		setMember("s_sharecode", newSharecode);
	}

	public java.sql.Date getXdate() {
		return (getDate("s_xdate"));
	}

	public void setXdate(java.sql.Date newXdate) {
		setMember("s_xdate", newXdate);
	}

	public String getXtype() {
		return (getString("s_xtype"));
	}

	public void setXtype(String newXtype) {
		setMember("s_xtype", newXtype);
	}

	public String getCheqpname() {
		return (getString("s_cheqpname"));
	}

	public void setCheqpname(String newCheqpname) {
		setMember("s_cheqpname", newCheqpname);
	}

	public String getReferid() {
		return (getString("s_referid"));
	}

	public void setReferid(String newReferid) {
		setMember("s_referid", newReferid);
	}

	public String getAction() {
		return (getString("s_action"));
	}

	public void setAction(String newAction) {
		setMember("s_action", newAction);
	}

	public String getConfirmflag() {
		return (getString("s_confirmflag"));
	}

	public void setConfirmflag(String newConfirmflag) {
		setMember("s_confirmflag", newConfirmflag);
	}

	public java.sql.Date getConfirmdate() {
		return (getDate("s_confirmdate"));
	}

	public void setConfirmdate(java.sql.Date newConfirmdate) {
		setMember("s_confirmdate", newConfirmdate);
	}

	public java.sql.Time getConfirmtime() {
		return (getTime("s_confirmtime"));
	}

	public void setConfirmtime(java.sql.Time newConfirmtime) {
		setMember("s_confirmtime", newConfirmtime);
	}

	public String getConfirmuser() {
		return (getString("s_confirmuser"));
	}

	public void setConfirmuser(String newConfirmuser) {
		setMember("s_confirmuser", newConfirmuser);
	}

	public String getConfirmuserbranch() {
		return (getString("s_confirmuserbranch"));
	}

	public void setConfirmuserbranch(String newConfirmuserbranch) {
		setMember("s_confirmuserbranch", newConfirmuserbranch);
	}

	/**
	 * Calls the base fetchResult first, then copies each column from the current row by name, so
	 * rs must already sit on a row; rs.getDate and rs.getTime give null for SQL NULL, and that
	 * null goes to the setter.
	 */
	public void fetchResult(java.sql.ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		setSharecode(rs.getString("s_sharecode"));
		setXdate(rs.getDate("s_xdate"));
		setXtype(rs.getString("s_xtype"));
		setCheqpname(rs.getString("s_cheqpname"));
		setReferid(rs.getString("s_referid"));
		setAction(rs.getString("s_action"));
		setConfirmflag(rs.getString("s_confirmflag"));
		setConfirmdate(rs.getDate("s_confirmdate"));
		setConfirmtime(rs.getTime("s_confirmtime"));
		setConfirmuser(rs.getString("s_confirmuser"));
		setConfirmuserbranch(rs.getString("s_confirmuserbranch"));
	}

	/**
	 * A null statement binds nothing and the method just returns.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null) {
			return;
		}
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_xtype", getXtype());
		sql.setParameter("s_cheqpname", getCheqpname());
		sql.setParameter("s_referid", getReferid());
		sql.setParameter("s_action", getAction());
		sql.setParameter("s_confirmflag", getConfirmflag());
		sql.setParameter("s_confirmdate", getConfirmdate());
		sql.setParameter("s_confirmtime", getConfirmtime());
		sql.setParameter("s_confirmuser", getConfirmuser());
		sql.setParameter("s_confirmuserbranch", getConfirmuserbranch());
	}

	/**
	 * Binds all members through assignParameters and returns the int that executeUpdate gives.
	 */
	public int insert(java.sql.Connection connection) throws Exception {
		ExecuteStatement sql = null;
		sql = createQueryForInsert(connection);
		assignParameters(sql);
		return (sql.executeUpdate(connection));
	}

	/**
	 * The four key fields are marked before createQueryForRetrieve runs, so they are in place when
	 * the query is built.
	 */
	public int retrieve(java.sql.Connection connection) throws Exception {
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_xtype");
		setKeyField("s_confirmflag");
		java.sql.ResultSet rs = null;
		int result = 0;
		ExecuteStatement sql = null;
		sql = createQueryForRetrieve(connection);
		rs = sql.executeQuery(connection);
		// Only the first row is read: with three matching rows result ends at 1 and the bean holds
		// the first row; with none it returns 0 and no setter runs.
		if (rs.next()) {
			result++;
			fetchResult(rs);
		}
		close(rs);
		return (result);
	}
}
