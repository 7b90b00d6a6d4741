/*
 * Maps rows of the jtxin table to beans that register 24 columns by name and JDBC type, with typed
 * getters and setters that read through getString, getDate, getInt or getBigDecimal and write
 * through setMember under those same column names. Values reach a bean in one of three ways:
 * obtain copies them from another schema bean, fetchResult copies them from the current row of a
 * JDBC ResultSet, or the setters set them directly. assignParameters copies every column into a
 * statement, and insert uses it to build and run an insert. collect clears this bean's entries,
 * runs a collect query and adds one new JTXINContent per returned row.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanData;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.Types;

/**
 * The column name strings must match exactly across initialize, the accessors, obtain, fetchResult
 * and assignParameters, because a column left out of one of those lists is not read or written by
 * that method.
 */
public class JTXINContent extends BeanData {

	/**
	 * super.initialize runs first, before the table name and columns are set. The JDBC type given
	 * here is the declared column type, while the accessors fix the Java type; for example,
	 * s_payseqno is INTEGER and comes back as a primitive int.
	 */
	protected void initialize() {
		super.initialize();
		setTable("jtxin");
		addSchema("s_cdreftype", Types.VARCHAR);
		addSchema("s_cdrefdate", Types.DATE);
		addSchema("s_cdrefno", Types.VARCHAR);
		addSchema("s_payseqno", Types.INTEGER);
		addSchema("s_rpreftype", Types.VARCHAR);
		addSchema("s_rprefdate", Types.DATE);
		addSchema("s_rprefno", Types.VARCHAR);
		addSchema("s_taxreftype", Types.VARCHAR);
		addSchema("s_taxrefdate", Types.DATE);
		addSchema("s_taxrefno", Types.VARCHAR);
		addSchema("s_amt", Types.DECIMAL);
		addSchema("s_payamt", Types.DECIMAL);
		addSchema("s_comm", Types.DECIMAL);
		addSchema("s_vat", Types.DECIMAL);
		addSchema("s_delflag", Types.VARCHAR);
		addSchema("s_printflag", Types.VARCHAR);
		addSchema("s_rrreftype", Types.VARCHAR);
		addSchema("s_rrrefdate", Types.DATE);
		addSchema("s_rrrefno", Types.VARCHAR);
		addSchema("s_paytype", Types.VARCHAR);
		addSchema("s_bankcode", Types.VARCHAR);
		addSchema("s_bankbranchcode", Types.VARCHAR);
		addSchema("s_cheqno", Types.VARCHAR);
		addSchema("s_effdate", Types.DATE);
	}

	/**
	 * Appends this class's entry to the parent's version text. Class.toString gives "class
	 * com.fs.dev.smart.db.JTXINContent", so the added line reads "class
	 * com.fs.dev.smart.db.JTXINContent=$Revision$" followed by a newline.
	 */
	public String fetchVersion() {
		return super.fetchVersion() + JTXINContent.class + "=$Revision$\n";
	}

	public java.lang.String getCdreftype() {
		return getString("s_cdreftype");
	}

	public void setCdreftype(java.lang.String newCdreftype) {
		setMember("s_cdreftype", newCdreftype);
	}

	public java.sql.Date getCdrefdate() {
		return getDate("s_cdrefdate");
	}

	public void setCdrefdate(java.sql.Date newCdrefdate) {
		setMember("s_cdrefdate", newCdrefdate);
	}

	public java.lang.String getCdrefno() {
		return getString("s_cdrefno");
	}

	public void setCdrefno(java.lang.String newCdrefno) {
		setMember("s_cdrefno", newCdrefno);
	}

	/**
	 * The return type is a primitive int, so callers cannot tell a stored zero from a column that
	 * held no value.
	 */
	public int getPayseqno() {
		return getInt("s_payseqno");
	}

	public void setPayseqno(int newPayseqno) {
		setMember("s_payseqno", newPayseqno);
	}

	public java.lang.String getRpreftype() {
		return getString("s_rpreftype");
	}

	public void setRpreftype(java.lang.String newRpreftype) {
		setMember("s_rpreftype", newRpreftype);
	}

	public java.sql.Date getRprefdate() {
		return getDate("s_rprefdate");
	}

	public void setRprefdate(java.sql.Date newRprefdate) {
		setMember("s_rprefdate", newRprefdate);
	}

	public java.lang.String getRprefno() {
		return getString("s_rprefno");
	}

	public void setRprefno(java.lang.String newRprefno) {
		setMember("s_rprefno", newRprefno);
	}

	public java.lang.String getTaxreftype() {
		return getString("s_taxreftype");
	}

	public void setTaxreftype(java.lang.String newTaxreftype) {
		setMember("s_taxreftype", newTaxreftype);
	}

	public java.sql.Date getTaxrefdate() {
		return getDate("s_taxrefdate");
	}

	public void setTaxrefdate(java.sql.Date newTaxrefdate) {
		setMember("s_taxrefdate", newTaxrefdate);
	}

	public java.lang.String getTaxrefno() {
		return getString("s_taxrefno");
	}

	public void setTaxrefno(java.lang.String newTaxrefno) {
		setMember("s_taxrefno", newTaxrefno);
	}

	/**
	 * The DECIMAL columns s_amt, s_payamt, s_comm and s_vat are held as BigDecimal, so their
	 * decimal digits are kept exactly rather than rounded to binary floating point.
	 */
	public java.math.BigDecimal getAmt() {
		return getBigDecimal("s_amt");
	}

	public void setAmt(java.math.BigDecimal newAmt) {
		setMember("s_amt", newAmt);
	}

	public java.math.BigDecimal getPayamt() {
		return getBigDecimal("s_payamt");
	}

	public void setPayamt(java.math.BigDecimal newPayamt) {
		setMember("s_payamt", newPayamt);
	}

	public java.math.BigDecimal getComm() {
		return getBigDecimal("s_comm");
	}

	public void setComm(java.math.BigDecimal newComm) {
		setMember("s_comm", newComm);
	}

	public java.math.BigDecimal getVat() {
		return getBigDecimal("s_vat");
	}

	public void setVat(java.math.BigDecimal newVat) {
		setMember("s_vat", newVat);
	}

	public java.lang.String getDelflag() {
		return getString("s_delflag");
	}

	public void setDelflag(java.lang.String newDelflag) {
		setMember("s_delflag", newDelflag);
	}

	public java.lang.String getPrintflag() {
		return getString("s_printflag");
	}

	public void setPrintflag(java.lang.String newPrintflag) {
		setMember("s_printflag", newPrintflag);
	}

	public java.lang.String getRrreftype() {
		return getString("s_rrreftype");
	}

	public void setRrreftype(java.lang.String newRrreftype) {
		setMember("s_rrreftype", newRrreftype);
	}

	public java.sql.Date getRrrefdate() {
		return getDate("s_rrrefdate");
	}

	public void setRrrefdate(java.sql.Date newRrrefdate) {
		setMember("s_rrrefdate", newRrrefdate);
	}

	public java.lang.String getRrrefno() {
		return getString("s_rrrefno");
	}

	public void setRrrefno(java.lang.String newRrrefno) {
		setMember("s_rrrefno", newRrrefno);
	}

	public java.lang.String getPaytype() {
		return getString("s_paytype");
	}

	public void setPaytype(java.lang.String newPaytype) {
		setMember("s_paytype", newPaytype);
	}

	public java.lang.String getBankcode() {
		return getString("s_bankcode");
	}

	public void setBankcode(java.lang.String newBankcode) {
		setMember("s_bankcode", newBankcode);
	}

	public java.lang.String getBankbranchcode() {
		return getString("s_bankbranchcode");
	}

	public void setBankbranchcode(java.lang.String newBankbranchcode) {
		setMember("s_bankbranchcode", newBankbranchcode);
	}

	public java.lang.String getCheqno() {
		return getString("s_cheqno");
	}

	public void setCheqno(java.lang.String newCheqno) {
		setMember("s_cheqno", newCheqno);
	}

	public java.sql.Date getEffdate() {
		return getDate("s_effdate");
	}

	public void setEffdate(java.sql.Date newEffdate) {
		setMember("s_effdate", newEffdate);
	}

	/**
	 * With a null source, no fields are copied and control goes straight to super.obtain. Its
	 * boolean result is returned in both branches.
	 */
	public boolean obtain(BeanSchemaInterface bean) throws Exception {
		if (bean == null) {
			return super.obtain(bean);
		}

		// Each name passes through mapper before the lookup, so the source bean may use different
		// field names. The value is then converted by asString, asDate, asInt or asBigDecimal to
		// match the setter's parameter type.
		setCdreftype(bean.getFieldByName(mapper("s_cdreftype")).asString());
		setCdrefdate(bean.getFieldByName(mapper("s_cdrefdate")).asDate());
		setCdrefno(bean.getFieldByName(mapper("s_cdrefno")).asString());
		setPayseqno(bean.getFieldByName(mapper("s_payseqno")).asInt());
		setRpreftype(bean.getFieldByName(mapper("s_rpreftype")).asString());
		setRprefdate(bean.getFieldByName(mapper("s_rprefdate")).asDate());
		setRprefno(bean.getFieldByName(mapper("s_rprefno")).asString());
		setTaxreftype(bean.getFieldByName(mapper("s_taxreftype")).asString());
		setTaxrefdate(bean.getFieldByName(mapper("s_taxrefdate")).asDate());
		setTaxrefno(bean.getFieldByName(mapper("s_taxrefno")).asString());
		setAmt(bean.getFieldByName(mapper("s_amt")).asBigDecimal());
		setPayamt(bean.getFieldByName(mapper("s_payamt")).asBigDecimal());
		setComm(bean.getFieldByName(mapper("s_comm")).asBigDecimal());
		setVat(bean.getFieldByName(mapper("s_vat")).asBigDecimal());
		setDelflag(bean.getFieldByName(mapper("s_delflag")).asString());
		setPrintflag(bean.getFieldByName(mapper("s_printflag")).asString());
		setRrreftype(bean.getFieldByName(mapper("s_rrreftype")).asString());
		setRrrefdate(bean.getFieldByName(mapper("s_rrrefdate")).asDate());
		setRrrefno(bean.getFieldByName(mapper("s_rrrefno")).asString());
		setPaytype(bean.getFieldByName(mapper("s_paytype")).asString());
		setBankcode(bean.getFieldByName(mapper("s_bankcode")).asString());
		setBankbranchcode(bean.getFieldByName(mapper("s_bankbranchcode")).asString());
		setCheqno(bean.getFieldByName(mapper("s_cheqno")).asString());
		setEffdate(bean.getFieldByName(mapper("s_effdate")).asDate());
		// super.obtain runs only after all 24 columns have been copied, and its result becomes
		// this method's result.
		return super.obtain(bean);
	}

	/**
	 * super.fetchResult runs first. Each column is then read by label from the row the ResultSet
	 * is currently on, so the caller must already have advanced it with next().
	 */
	public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {
		super.fetchResult(rs);
		setCdreftype(rs.getString("s_cdreftype"));
		setCdrefdate(rs.getDate("s_cdrefdate"));
		setCdrefno(rs.getString("s_cdrefno"));
		// Under JDBC, ResultSet.getInt returns 0 for SQL NULL, so a null s_payseqno is stored in
		// the bean as 0.
		setPayseqno(rs.getInt("s_payseqno"));
		setRpreftype(rs.getString("s_rpreftype"));
		setRprefdate(rs.getDate("s_rprefdate"));
		setRprefno(rs.getString("s_rprefno"));
		setTaxreftype(rs.getString("s_taxreftype"));
		setTaxrefdate(rs.getDate("s_taxrefdate"));
		setTaxrefno(rs.getString("s_taxrefno"));
		// Decimal columns are read as text and converted by stringToBigDecimal, so their values go
		// through that helper's parsing rather than the driver's getBigDecimal.
		setAmt(stringToBigDecimal(rs.getString("s_amt")));
		setPayamt(stringToBigDecimal(rs.getString("s_payamt")));
		setComm(stringToBigDecimal(rs.getString("s_comm")));
		setVat(stringToBigDecimal(rs.getString("s_vat")));
		setDelflag(rs.getString("s_delflag"));
		setPrintflag(rs.getString("s_printflag"));
		setRrreftype(rs.getString("s_rrreftype"));
		setRrrefdate(rs.getDate("s_rrrefdate"));
		setRrrefno(rs.getString("s_rrrefno"));
		setPaytype(rs.getString("s_paytype"));
		setBankcode(rs.getString("s_bankcode"));
		setBankbranchcode(rs.getString("s_bankbranchcode"));
		setCheqno(rs.getString("s_cheqno"));
		setEffdate(rs.getDate("s_effdate"));
	}

	/**
	 * Binds each column by name to the bean's current getter value. A null statement returns at
	 * once and nothing is bound.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null) {
			return;
		}

		sql.setParameter("s_cdreftype", getCdreftype());
		sql.setParameter("s_cdrefdate", getCdrefdate());
		sql.setParameter("s_cdrefno", getCdrefno());
		// The int getter is bound here, so a sequence number that was NULL when fetched is written
		// back as 0.
		sql.setParameter("s_payseqno", getPayseqno());
		sql.setParameter("s_rpreftype", getRpreftype());
		sql.setParameter("s_rprefdate", getRprefdate());
		sql.setParameter("s_rprefno", getRprefno());
		sql.setParameter("s_taxreftype", getTaxreftype());
		sql.setParameter("s_taxrefdate", getTaxrefdate());
		sql.setParameter("s_taxrefno", getTaxrefno());
		sql.setParameter("s_amt", getAmt());
		sql.setParameter("s_payamt", getPayamt());
		sql.setParameter("s_comm", getComm());
		sql.setParameter("s_vat", getVat());
		sql.setParameter("s_delflag", getDelflag());
		sql.setParameter("s_printflag", getPrintflag());
		sql.setParameter("s_rrreftype", getRrreftype());
		sql.setParameter("s_rrrefdate", getRrrefdate());
		sql.setParameter("s_rrrefno", getRrrefno());
		sql.setParameter("s_paytype", getPaytype());
		sql.setParameter("s_bankcode", getBankcode());
		sql.setParameter("s_bankbranchcode", getBankbranchcode());
		sql.setParameter("s_cheqno", getCheqno());
		sql.setParameter("s_effdate", getEffdate());
	}

	/**
	 * Builds the insert statement on connection, fills it from this bean's current values through
	 * assignParameters and returns the executeUpdate count. Every column needed in the row must be
	 * set before the call.
	 */
	public int insert(final Connection connection, Connection dcc, Connection gcc, java.util.Map parameter) throws Exception {
		ExecuteStatement qstmt = createQueryForInsert(connection);
		assignParameters(qstmt);
		return qstmt.executeUpdate(connection);
	}

	/**
	 * Returns the number of rows read, which equals the number of beans added during this call.
	 */
	public int collect(final Connection connection, Connection dcc, Connection gcc, java.util.Map parameter) throws Exception {
		int result = 0;
		// removeAlls runs before any row is read, so it clears older entries and never the beans
		// the loop below adds.
		removeAlls();
		ExecuteStatement qstmt = createQueryForCollect(connection);
		java.sql.ResultSet rs = qstmt.executeQuery(connection);
		while (rs.next()) {
			++result;
			// Each row gets its own JTXINContent, because fetchResult overwrites every column of
			// the bean it runs on.
			final JTXINContent jtxincontent = new JTXINContent();
			jtxincontent.fetchResult(rs);
			add(jtxincontent);
		}
		close(rs);
		return result;
	}

}
