/*
 * Maps a row of the tcax table, whose columns all carry an "s_" prefix, onto a bean. Its getters
 * and setters use the unprefixed names. Values come from a result row through fetchResult or from
 * the setters, and assignParameters binds them under the same prefixed names. insert runs the
 * statement from createQueryForInsert with those bindings and returns the update count.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class TCAXContent extends BeanTable {

	/**
	 * Every column is registered as VARCHAR, so each accessor below works with String.
	 */
	protected void initialize() {
		super.initialize();

		setTable("tcax");

		addSchema("s_custacct", Types.VARCHAR);
		addSchema("s_custcode", Types.VARCHAR);
		addSchema("s_account", Types.VARCHAR);
		addSchema("s_xchgmkt", Types.VARCHAR);
		addSchema("s_xtype", Types.VARCHAR);
		addSchema("s_xname", Types.VARCHAR);
		addSchema("s_xaddr", Types.VARCHAR);
		addSchema("s_taxexempt", Types.VARCHAR);
		addSchema("s_fundtaxexempt", Types.VARCHAR);
		addSchema("s_board", Types.VARCHAR);
	}

	/**
	 * Accessor names drop the "s_" prefix, but the stored member and the column keep it. For
	 * example, getCustacct reads "s_custacct".
	 */
	public String getCustacct() {
		return getString("s_custacct");
	}

	public void setCustacct(String newSCustacct) {
		setMember("s_custacct", newSCustacct);
	}

	public String getCustcode() {
		return getString("s_custcode");
	}

	public void setCustcode(String newSCustcode) {
		setMember("s_custcode", newSCustcode);
	}

	public String getAccount() {
		return getString("s_account");
	}

	public void setAccount(String newSAccount) {
		setMember("s_account", newSAccount);
	}

	public String getXchgmkt() {
		return getString("s_xchgmkt");
	}

	public void setXchgmkt(String newSXchgmkt) {
		setMember("s_xchgmkt", newSXchgmkt);
	}

	public String getXtype() {
		return getString("s_xtype");
	}

	public void setXtype(String newSXtype) {
		setMember("s_xtype", newSXtype);
	}

	public String getXname() {
		return getString("s_xname");
	}

	public void setXname(String newSXname) {
		setMember("s_xname", newSXname);
	}

	public String getXaddr() {
		return getString("s_xaddr");
	}

	public void setXaddr(String newSXaddr) {
		setMember("s_xaddr", newSXaddr);
	}

	public String getTaxexempt() {
		return getString("s_taxexempt");
	}

	public void setTaxexempt(String newSTaxexempt) {
		setMember("s_taxexempt", newSTaxexempt);
	}

	public String getFundtaxexempt() {
		return getString("s_fundtaxexempt");
	}

	public void setFundtaxexempt(String newSFundtaxexempt) {
		setMember("s_fundtaxexempt", newSFundtaxexempt);
	}

	public String getBoard() {
		return getString("s_board");
	}

	public void setBoard(String newSBoard) {
		setMember("s_board", newSBoard);
	}

	/**
	 * Fills this bean from the row at the cursor, after the parent has read its own columns. A SQL
	 * NULL column leaves its member null.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);

		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setXchgmkt(rs.getString("s_xchgmkt"));
		setXtype(rs.getString("s_xtype"));
		setXname(rs.getString("s_xname"));
		setXaddr(rs.getString("s_xaddr"));
		setTaxexempt(rs.getString("s_taxexempt"));
		setFundtaxexempt(rs.getString("s_fundtaxexempt"));
		setBoard(rs.getString("s_board"));
	}

	/**
	 * Binds each value under its prefixed column name, and returns without binding anything when
	 * the statement is null.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null)
			return;

		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_xchgmkt", getXchgmkt());
		sql.setParameter("s_xtype", getXtype());
		sql.setParameter("s_xname", getXname());
		sql.setParameter("s_xaddr", getXaddr());
		sql.setParameter("s_taxexempt", getTaxexempt());
		sql.setParameter("s_fundtaxexempt", getFundtaxexempt());
		sql.setParameter("s_board", getBoard());
	}

	/**
	 * Builds the insert statement on the given connection, binds the values before executing it,
	 * and returns the row count that executeUpdate reports.
	 */
	public int insert(Connection connection) throws Exception {
		int successOnes = 0;

		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		successOnes = sql.executeUpdate(connection);

		return successOnes;
	}
}
