/*
 * Maps one row of the ljcdx table onto a bean whose values are stored by column name. initialize
 * registers the table name and 24 columns with their SQL types, and each typed getter and setter
 * reads or writes one of those columns. fetchResult copies a ResultSet row into the bean through
 * the setters. insert builds an insert statement, binds every column value as a named parameter
 * through the getters, and executes it. A column name appears as a string in initialize, in its
 * accessors, in fetchResult and in assignParameters, so adding or renaming a column means changing
 * all four places in step.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

public class LJCDXContent extends BeanTable {
	@Override
	protected void initialize() {
		super.initialize();
		setTable("ljcdx");
		addSchema("loguserid", Types.CHAR);

		addSchema("loguserbranch", Types.CHAR);

		addSchema("logsysdate", Types.TIMESTAMP);

		addSchema("logprogname", Types.CHAR);

		addSchema("logeditdate", Types.DATE);

		addSchema("logaction", Types.CHAR);

		addSchema("logseqno", Types.INTEGER);

		addSchema("logoldflag", Types.CHAR);

		addSchema("s_cdreftype", Types.CHAR);

		addSchema("s_cdrefdate", Types.DATE);

		addSchema("s_cdrefno", Types.CHAR);

		addSchema("s_custtype", Types.CHAR);

		addSchema("s_custacct", Types.CHAR);

		addSchema("s_custcode", Types.CHAR);

		addSchema("s_account", Types.CHAR);

		addSchema("s_taxreftype", Types.CHAR);

		addSchema("s_taxrefdate", Types.DATE);

		addSchema("s_taxrefno", Types.CHAR);

		addSchema("s_taxtype", Types.CHAR);

		// The tax rate is the one fractional column kept as a floating-point double, while the two
		// amount columns below are DECIMAL and carried as BigDecimal.
		addSchema("s_taxrate", Types.DOUBLE);

		addSchema("s_taxamt", Types.DECIMAL);

		addSchema("s_amt", Types.DECIMAL);

		addSchema("s_pgdtype", Types.CHAR);

		addSchema("s_pgdno", Types.INTEGER);

		applyDefault();
	}

	public LJCDXContent() {
	}

	public String getLoguserid() {
		return getString("loguserid");
	}

	public void setLoguserid(String newLoguserid) {
		setMember("loguserid", newLoguserid);
	}

	public String getLoguserbranch() {
		return getString("loguserbranch");
	}

	public void setLoguserbranch(String newLoguserbranch) {
		setMember("loguserbranch", newLoguserbranch);
	}

	public Timestamp getLogsysdate() {
		return getTimestamp("logsysdate");
	}

	public void setLogsysdate(Timestamp newLogsysdate) {
		setMember("logsysdate", newLogsysdate);
	}

	public String getLogprogname() {
		return getString("logprogname");
	}

	public void setLogprogname(String newLogprogname) {
		setMember("logprogname", newLogprogname);
	}

	public Date getLogeditdate() {
		return getDate("logeditdate");
	}

	public void setLogeditdate(Date newLogeditdate) {
		setMember("logeditdate", newLogeditdate);
	}

	public String getLogaction() {
		return getString("logaction");
	}

	public void setLogaction(String newLogaction) {
		setMember("logaction", newLogaction);
	}

	/**
	 * Returns a primitive int, so callers cannot tell an unset or NULL sequence number from zero.
	 */
	public int getLogseqno() {
		return getInt("logseqno");
	}

	public void setLogseqno(int newLogseqno) {
		setMember("logseqno", newLogseqno);
	}

	public String getLogoldflag() {
		return getString("logoldflag");
	}

	public void setLogoldflag(String newLogoldflag) {
		setMember("logoldflag", newLogoldflag);
	}

	public String getCdreftype() {
		return getString("s_cdreftype");
	}

	public void setCdreftype(String newCdreftype) {
		setMember("s_cdreftype", newCdreftype);
	}

	public Date getCdrefdate() {
		return getDate("s_cdrefdate");
	}

	public void setCdrefdate(Date newCdrefdate) {
		setMember("s_cdrefdate", newCdrefdate);
	}

	public String getCdrefno() {
		return getString("s_cdrefno");
	}

	public void setCdrefno(String newCdrefno) {
		setMember("s_cdrefno", newCdrefno);
	}

	public String getCusttype() {
		return getString("s_custtype");
	}

	public void setCusttype(String newCusttype) {
		setMember("s_custtype", newCusttype);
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

	public String getTaxreftype() {
		return getString("s_taxreftype");
	}

	public void setTaxreftype(String newTaxreftype) {
		setMember("s_taxreftype", newTaxreftype);
	}

	public Date getTaxrefdate() {
		return getDate("s_taxrefdate");
	}

	public void setTaxrefdate(Date newTaxrefdate) {
		setMember("s_taxrefdate", newTaxrefdate);
	}

	public String getTaxrefno() {
		return getString("s_taxrefno");
	}

	public void setTaxrefno(String newTaxrefno) {
		setMember("s_taxrefno", newTaxrefno);
	}

	public String getTaxtype() {
		return getString("s_taxtype");
	}

	public void setTaxtype(String newTaxtype) {
		setMember("s_taxtype", newTaxtype);
	}

	/**
	 * Also a primitive, so a missing rate is indistinguishable from a 0.0 rate.
	 */
	public double getTaxrate() {
		return getDouble("s_taxrate");
	}

	public void setTaxrate(double newTaxrate) {
		setMember("s_taxrate", newTaxrate);
	}

	/**
	 * The two amount accessors keep exact decimal values; the setters accept null.
	 */
	public BigDecimal getTaxamt() {
		return getBigDecimal("s_taxamt");
	}

	public void setTaxamt(BigDecimal newTaxamt) {
		setMember("s_taxamt", newTaxamt);
	}

	public BigDecimal getAmt() {
		return getBigDecimal("s_amt");
	}

	public void setAmt(BigDecimal newAmt) {
		setMember("s_amt", newAmt);
	}

	public String getPgdtype() {
		return getString("s_pgdtype");
	}

	public void setPgdtype(String newPgdtype) {
		setMember("s_pgdtype", newPgdtype);
	}

	public int getPgdno() {
		return getInt("s_pgdno");
	}

	public void setPgdno(int newPgdno) {
		setMember("s_pgdno", newPgdno);
	}

	/**
	 * The superclass fetch runs first, and the column values are then written through the public
	 * setters, so the bean holds exactly the values of the current row.
	 */
	@Override
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		setLoguserid(rs.getString("loguserid"));

		setLoguserbranch(rs.getString("loguserbranch"));

		setLogsysdate(rs.getTimestamp("logsysdate"));

		setLogprogname(rs.getString("logprogname"));

		setLogeditdate(rs.getDate("logeditdate"));

		setLogaction(rs.getString("logaction"));

		// JDBC getInt returns 0 for SQL NULL, so a NULL logseqno is stored as 0.
		setLogseqno(rs.getInt("logseqno"));

		setLogoldflag(rs.getString("logoldflag"));

		setCdreftype(rs.getString("s_cdreftype"));

		setCdrefdate(rs.getDate("s_cdrefdate"));

		setCdrefno(rs.getString("s_cdrefno"));

		setCusttype(rs.getString("s_custtype"));

		setCustacct(rs.getString("s_custacct"));

		setCustcode(rs.getString("s_custcode"));

		setAccount(rs.getString("s_account"));

		setTaxreftype(rs.getString("s_taxreftype"));

		setTaxrefdate(rs.getDate("s_taxrefdate"));

		setTaxrefno(rs.getString("s_taxrefno"));

		setTaxtype(rs.getString("s_taxtype"));

		// JDBC getDouble likewise returns 0 for SQL NULL, so a NULL s_taxrate becomes 0.0.
		setTaxrate(rs.getDouble("s_taxrate"));

		// Both amounts are read as strings and converted by stringToBigDecimal rather than through
		// getBigDecimal, so their conversion and null handling follow that helper.
		setTaxamt(stringToBigDecimal(rs.getString("s_taxamt")));

		setAmt(stringToBigDecimal(rs.getString("s_amt")));

		setPgdtype(rs.getString("s_pgdtype"));

		setPgdno(rs.getInt("s_pgdno"));

	}

	/**
	 * Binds each column value to the named parameter with the same name, taking it from the
	 * getters so that values set on the bean are what gets written; a null statement makes the
	 * method do nothing.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null)
			return;
		sql.setParameter("loguserid", getLoguserid());

		sql.setParameter("loguserbranch", getLoguserbranch());

		sql.setParameter("logsysdate", getLogsysdate());

		sql.setParameter("logprogname", getLogprogname());

		sql.setParameter("logeditdate", getLogeditdate());

		sql.setParameter("logaction", getLogaction());

		// The int getter autoboxes here, so the statement always receives a number for logseqno,
		// never null; s_taxrate and s_pgdno behave the same way.
		sql.setParameter("logseqno", getLogseqno());

		sql.setParameter("logoldflag", getLogoldflag());

		sql.setParameter("s_cdreftype", getCdreftype());

		sql.setParameter("s_cdrefdate", getCdrefdate());

		sql.setParameter("s_cdrefno", getCdrefno());

		sql.setParameter("s_custtype", getCusttype());

		sql.setParameter("s_custacct", getCustacct());

		sql.setParameter("s_custcode", getCustcode());

		sql.setParameter("s_account", getAccount());

		sql.setParameter("s_taxreftype", getTaxreftype());

		sql.setParameter("s_taxrefdate", getTaxrefdate());

		sql.setParameter("s_taxrefno", getTaxrefno());

		sql.setParameter("s_taxtype", getTaxtype());

		sql.setParameter("s_taxrate", getTaxrate());

		// Unlike the primitive columns, these two can pass null through when no amount has been
		// set.
		sql.setParameter("s_taxamt", getTaxamt());

		sql.setParameter("s_amt", getAmt());

		sql.setParameter("s_pgdtype", getPgdtype());

		sql.setParameter("s_pgdno", getPgdno());

	}

	/**
	 * The steps must run in this order: create the insert statement for the connection, bind all
	 * column parameters, then execute. The returned value is the count from executeUpdate on the
	 * same connection.
	 */
	@Override
	public int insert(Connection conn) throws Exception {
		ExecuteStatement sql = createQueryForInsert(conn);
		assignParameters(sql);
		return sql.executeUpdate(conn);
	}
}
