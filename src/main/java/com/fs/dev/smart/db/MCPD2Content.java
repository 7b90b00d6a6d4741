/*
 * Maps rows of the mcpd2 table onto a bean whose values the BeanTable base class holds under their
 * column names, with a typed getter and setter for each column. initialize registers every column
 * with its SQL type. fetchResult copies one ResultSet row in through the setters. insert asks the
 * base class for an insert statement, binds every column from the getters through
 * assignParameters, and runs it. The column name string is the one key shared by all of these
 * paths. Each column therefore appears in the schema list, in its accessor pair, in fetchResult
 * and in assignParameters, and all four must change together when a column is added, renamed or
 * dropped.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;

/**
 * The class declares no Java fields of its own, so every value of a row lives in the base class
 * under its column name. The accessors below are the only typed view of those values.
 */
public class MCPD2Content extends BeanTable {

	/**
	 * Base setup runs first, then the table is named and the 72 columns are registered in the same
	 * order that fetchResult and assignParameters later follow.
	 */
	protected void initialize() {

		super.initialize();
		setTable("mcpd2");
		// Each name registered here is reused verbatim as the ResultSet column label in
		// fetchResult and as the parameter name in assignParameters, so a spelling change has to
		// be made in all three places and in the matching accessor pair.
		addSchema("s_custacct", java.sql.Types.CHAR);
		addSchema("s_custcode", java.sql.Types.CHAR);
		addSchema("s_account", java.sql.Types.CHAR);
		addSchema("s_sharecode", java.sql.Types.CHAR);
		addSchema("s_intype", java.sql.Types.CHAR);
		// DATE columns pair with java.sql.Date accessors here and with rs.getDate in fetchResult.
		addSchema("s_indate", java.sql.Types.DATE);
		addSchema("s_inno", java.sql.Types.CHAR);
		// SMALLINT columns are exposed as a Java int, whose range is far wider than SMALLINT's
		// range of -32768 to 32767. A value such as 40000 passes through the setter and only meets
		// the column type at the database on insert.
		addSchema("s_inseqno", java.sql.Types.SMALLINT);
		addSchema("s_inpurpose", java.sql.Types.CHAR);
		addSchema("s_incut", java.sql.Types.CHAR);
		addSchema("s_inrealdate", java.sql.Types.DATE);
		// DECIMAL columns map to BigDecimal accessors. fetchResult reads them as strings and
		// converts them with stringToBigDecimal, rather than calling rs.getBigDecimal.
		addSchema("s_inunit", java.sql.Types.DECIMAL);
		addSchema("s_inamt", java.sql.Types.DECIMAL);
		addSchema("s_inamtmake", java.sql.Types.DECIMAL);
		addSchema("s_incost", java.sql.Types.DECIMAL);
		addSchema("s_incommbroker", java.sql.Types.DECIMAL);
		addSchema("s_incommsub", java.sql.Types.DECIMAL);
		addSchema("s_invatbroker", java.sql.Types.DECIMAL);
		addSchema("s_invatsub", java.sql.Types.DECIMAL);
		addSchema("s_induty", java.sql.Types.DECIMAL);
		// The s_out block mirrors the s_in block above type for type: CHAR, DATE, CHAR, SMALLINT,
		// two CHARs, DATE, then nine DECIMALs ending with the duty column.
		addSchema("s_outtype", java.sql.Types.CHAR);
		addSchema("s_outdate", java.sql.Types.DATE);
		addSchema("s_outno", java.sql.Types.CHAR);
		addSchema("s_outseqno", java.sql.Types.SMALLINT);
		addSchema("s_outpurpose", java.sql.Types.CHAR);
		addSchema("s_outcut", java.sql.Types.CHAR);
		addSchema("s_outrealdate", java.sql.Types.DATE);
		addSchema("s_outunit", java.sql.Types.DECIMAL);
		addSchema("s_outamt", java.sql.Types.DECIMAL);
		addSchema("s_outamtmake", java.sql.Types.DECIMAL);
		addSchema("s_outcost", java.sql.Types.DECIMAL);
		addSchema("s_outcommbroker", java.sql.Types.DECIMAL);
		addSchema("s_outcommsub", java.sql.Types.DECIMAL);
		addSchema("s_outvatbroker", java.sql.Types.DECIMAL);
		addSchema("s_outvatsub", java.sql.Types.DECIMAL);
		addSchema("s_outduty", java.sql.Types.DECIMAL);
		addSchema("s_duedate", java.sql.Types.DATE);
		addSchema("s_paidamt", java.sql.Types.DECIMAL);
		addSchema("s_margrate", java.sql.Types.DECIMAL);
		addSchema("s_intfromdate", java.sql.Types.DATE);
		addSchema("s_inttodate", java.sql.Types.DATE);
		addSchema("s_intday", java.sql.Types.SMALLINT);
		addSchema("s_accumint", java.sql.Types.DECIMAL);
		addSchema("s_xrdate", java.sql.Types.DATE);
		addSchema("s_avgdate", java.sql.Types.DATE);
		// The columns ending in old share their SQL type with s_inamt, s_paidamt, s_intday and
		// s_margrate, so a value can be copied between such a pair through the accessors without
		// any type conversion.
		addSchema("s_inamtold", java.sql.Types.DECIMAL);
		addSchema("s_paidamtold", java.sql.Types.DECIMAL);
		addSchema("s_intdayold", java.sql.Types.SMALLINT);
		addSchema("s_intold", java.sql.Types.DECIMAL);
		addSchema("s_margrateold", java.sql.Types.DECIMAL);
		addSchema("s_matamtold", java.sql.Types.DECIMAL);
		addSchema("s_matpaidamtold", java.sql.Types.DECIMAL);
		addSchema("s_matdate", java.sql.Types.DATE);
		addSchema("s_matunit", java.sql.Types.DECIMAL);
		addSchema("s_matcost", java.sql.Types.DECIMAL);
		addSchema("s_matpaidamt", java.sql.Types.DECIMAL);
		addSchema("s_mataccumint", java.sql.Types.DECIMAL);
		// The s_matin and s_matout columns repeat the amt, amtmake, commbroker, commsub,
		// vatbroker, vatsub and duty suffixes of the in and out blocks, all as DECIMAL.
		addSchema("s_matinamt", java.sql.Types.DECIMAL);
		addSchema("s_matinamtmake", java.sql.Types.DECIMAL);
		addSchema("s_matincommbroker", java.sql.Types.DECIMAL);
		addSchema("s_matincommsub", java.sql.Types.DECIMAL);
		addSchema("s_matinvatbroker", java.sql.Types.DECIMAL);
		addSchema("s_matinvatsub", java.sql.Types.DECIMAL);
		addSchema("s_matinduty", java.sql.Types.DECIMAL);
		addSchema("s_matoutamt", java.sql.Types.DECIMAL);
		addSchema("s_matoutamtmake", java.sql.Types.DECIMAL);
		addSchema("s_matoutcommbroker", java.sql.Types.DECIMAL);
		addSchema("s_matoutcommsub", java.sql.Types.DECIMAL);
		addSchema("s_matoutvatbroker", java.sql.Types.DECIMAL);
		addSchema("s_matoutvatsub", java.sql.Types.DECIMAL);
		addSchema("s_matoutduty", java.sql.Types.DECIMAL);
		// s_direct is the last column here, and fetchResult and assignParameters also end with it.
		// Keeping the three lists in one order makes a missing column easy to spot.
		addSchema("s_direct", java.sql.Types.CHAR);
		// applyDefault is called after the last addSchema. A column registered below this line
		// would only be added after that call has already run.
		applyDefault();
	}

	/**
	 * Every getter reads the member stored under a string literal, and every setter writes under
	 * the same literal. That literal must match the name passed to addSchema, or the accessor will
	 * work on a different member from the one that fetchResult fills.
	 */
	public String getCustacct() {

		return getString("s_custacct");
	}

	/**
	 * A null argument is passed on to setMember as it is; this setter does no trimming or padding
	 * for the CHAR column.
	 */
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

	public String getSharecode() {

		return getString("s_sharecode");
	}

	public void setSharecode(String newSharecode) {

		setMember("s_sharecode", newSharecode);
	}

	public String getIntype() {

		return getString("s_intype");
	}

	public void setIntype(String newIntype) {

		setMember("s_intype", newIntype);
	}

	/**
	 * fetchResult passes rs.getDate into the matching setter, and JDBC returns null for a SQL NULL
	 * date. Callers should therefore be ready for null after a row with an empty date has been
	 * read.
	 */
	public java.sql.Date getIndate() {

		return getDate("s_indate");
	}

	/**
	 * A java.sql.Date is stored as given; no time part is cleared here.
	 */
	public void setIndate(java.sql.Date newIndate) {

		setMember("s_indate", newIndate);
	}

	public String getInno() {

		return getString("s_inno");
	}

	public void setInno(String newInno) {

		setMember("s_inno", newInno);
	}

	/**
	 * An int cannot show a missing value. fetchResult fills this member from rs.getInt, which
	 * returns 0 for SQL NULL, so a NULL s_inseqno and a stored 0 read the same here, and
	 * assignParameters then writes 0.
	 */
	public int getInseqno() {

		return getInt("s_inseqno");
	}

	/**
	 * The primitive parameter means this setter can never receive null. For example, 40000 is
	 * accepted here even though it lies outside SMALLINT's range.
	 */
	public void setInseqno(int newInseqno) {

		setMember("s_inseqno", newInseqno);
	}

	public String getInpurpose() {

		return getString("s_inpurpose");
	}

	public void setInpurpose(String newInpurpose) {

		setMember("s_inpurpose", newInpurpose);
	}

	public String getIncut() {

		return getString("s_incut");
	}

	public void setIncut(String newIncut) {

		setMember("s_incut", newIncut);
	}

	public java.sql.Date getInrealdate() {

		return getDate("s_inrealdate");
	}

	public void setInrealdate(java.sql.Date newInrealdate) {

		setMember("s_inrealdate", newInrealdate);
	}

	/**
	 * When the bean was filled by fetchResult, this value is what stringToBigDecimal produced from
	 * the column's string form.
	 */
	public BigDecimal getInunit() {

		return getBigDecimal("s_inunit");
	}

	/**
	 * The BigDecimal is handed on as it is; this method does not adjust its scale or precision
	 * before assignParameters binds it.
	 */
	public void setInunit(BigDecimal newInunit) {

		setMember("s_inunit", newInunit);
	}

	public BigDecimal getInamt() {

		return getBigDecimal("s_inamt");
	}

	public void setInamt(BigDecimal newInamt) {

		setMember("s_inamt", newInamt);
	}

	public BigDecimal getInamtmake() {

		return getBigDecimal("s_inamtmake");
	}

	public void setInamtmake(BigDecimal newInamtmake) {

		setMember("s_inamtmake", newInamtmake);
	}

	public BigDecimal getIncost() {

		return getBigDecimal("s_incost");
	}

	public void setIncost(BigDecimal newIncost) {

		setMember("s_incost", newIncost);
	}

	public BigDecimal getIncommbroker() {

		return getBigDecimal("s_incommbroker");
	}

	public void setIncommbroker(BigDecimal newIncommbroker) {

		setMember("s_incommbroker", newIncommbroker);
	}

	public BigDecimal getIncommsub() {

		return getBigDecimal("s_incommsub");
	}

	public void setIncommsub(BigDecimal newIncommsub) {

		setMember("s_incommsub", newIncommsub);
	}

	public BigDecimal getInvatbroker() {

		return getBigDecimal("s_invatbroker");
	}

	public void setInvatbroker(BigDecimal newInvatbroker) {

		setMember("s_invatbroker", newInvatbroker);
	}

	public BigDecimal getInvatsub() {

		return getBigDecimal("s_invatsub");
	}

	public void setInvatsub(BigDecimal newInvatsub) {

		setMember("s_invatsub", newInvatsub);
	}

	public BigDecimal getInduty() {

		return getBigDecimal("s_induty");
	}

	public void setInduty(BigDecimal newInduty) {

		setMember("s_induty", newInduty);
	}

	/**
	 * The s_out accessors follow the s_in pattern exactly, with Strings for CHAR columns,
	 * java.sql.Date for DATE, int for s_outseqno and BigDecimal for the amounts.
	 */
	public String getOuttype() {

		return getString("s_outtype");
	}

	public void setOuttype(String newOuttype) {

		setMember("s_outtype", newOuttype);
	}

	public java.sql.Date getOutdate() {

		return getDate("s_outdate");
	}

	public void setOutdate(java.sql.Date newOutdate) {

		setMember("s_outdate", newOutdate);
	}

	public String getOutno() {

		return getString("s_outno");
	}

	public void setOutno(String newOutno) {

		setMember("s_outno", newOutno);
	}

	public int getOutseqno() {

		return getInt("s_outseqno");
	}

	public void setOutseqno(int newOutseqno) {

		setMember("s_outseqno", newOutseqno);
	}

	public String getOutpurpose() {

		return getString("s_outpurpose");
	}

	public void setOutpurpose(String newOutpurpose) {

		setMember("s_outpurpose", newOutpurpose);
	}

	public String getOutcut() {

		return getString("s_outcut");
	}

	public void setOutcut(String newOutcut) {

		setMember("s_outcut", newOutcut);
	}

	public java.sql.Date getOutrealdate() {

		return getDate("s_outrealdate");
	}

	public void setOutrealdate(java.sql.Date newOutrealdate) {

		setMember("s_outrealdate", newOutrealdate);
	}

	public BigDecimal getOutunit() {

		return getBigDecimal("s_outunit");
	}

	public void setOutunit(BigDecimal newOutunit) {

		setMember("s_outunit", newOutunit);
	}

	public BigDecimal getOutamt() {

		return getBigDecimal("s_outamt");
	}

	public void setOutamt(BigDecimal newOutamt) {

		setMember("s_outamt", newOutamt);
	}

	public BigDecimal getOutamtmake() {

		return getBigDecimal("s_outamtmake");
	}

	public void setOutamtmake(BigDecimal newOutamtmake) {

		setMember("s_outamtmake", newOutamtmake);
	}

	public BigDecimal getOutcost() {

		return getBigDecimal("s_outcost");
	}

	public void setOutcost(BigDecimal newOutcost) {

		setMember("s_outcost", newOutcost);
	}

	public BigDecimal getOutcommbroker() {

		return getBigDecimal("s_outcommbroker");
	}

	public void setOutcommbroker(BigDecimal newOutcommbroker) {

		setMember("s_outcommbroker", newOutcommbroker);
	}

	public BigDecimal getOutcommsub() {

		return getBigDecimal("s_outcommsub");
	}

	public void setOutcommsub(BigDecimal newOutcommsub) {

		setMember("s_outcommsub", newOutcommsub);
	}

	public BigDecimal getOutvatbroker() {

		return getBigDecimal("s_outvatbroker");
	}

	public void setOutvatbroker(BigDecimal newOutvatbroker) {

		setMember("s_outvatbroker", newOutvatbroker);
	}

	public BigDecimal getOutvatsub() {

		return getBigDecimal("s_outvatsub");
	}

	public void setOutvatsub(BigDecimal newOutvatsub) {

		setMember("s_outvatsub", newOutvatsub);
	}

	public BigDecimal getOutduty() {

		return getBigDecimal("s_outduty");
	}

	public void setOutduty(BigDecimal newOutduty) {

		setMember("s_outduty", newOutduty);
	}

	/**
	 * The accessors from s_duedate through s_avgdate sit between the out block and the old block.
	 * Each one takes its Java type from the SQL type given in initialize.
	 */
	public java.sql.Date getDuedate() {

		return getDate("s_duedate");
	}

	public void setDuedate(java.sql.Date newDuedate) {

		setMember("s_duedate", newDuedate);
	}

	public BigDecimal getPaidamt() {

		return getBigDecimal("s_paidamt");
	}

	public void setPaidamt(BigDecimal newPaidamt) {

		setMember("s_paidamt", newPaidamt);
	}

	public BigDecimal getMargrate() {

		return getBigDecimal("s_margrate");
	}

	public void setMargrate(BigDecimal newMargrate) {

		setMember("s_margrate", newMargrate);
	}

	public java.sql.Date getIntfromdate() {

		return getDate("s_intfromdate");
	}

	public void setIntfromdate(java.sql.Date newIntfromdate) {

		setMember("s_intfromdate", newIntfromdate);
	}

	public java.sql.Date getInttodate() {

		return getDate("s_inttodate");
	}

	public void setInttodate(java.sql.Date newInttodate) {

		setMember("s_inttodate", newInttodate);
	}

	/**
	 * Like the other int accessors, this one reads 0 for a NULL column after fetchResult.
	 */
	public int getIntday() {

		return getInt("s_intday");
	}

	public void setIntday(int newIntday) {

		setMember("s_intday", newIntday);
	}

	public BigDecimal getAccumint() {

		return getBigDecimal("s_accumint");
	}

	public void setAccumint(BigDecimal newAccumint) {

		setMember("s_accumint", newAccumint);
	}

	public java.sql.Date getXrdate() {

		return getDate("s_xrdate");
	}

	public void setXrdate(java.sql.Date newXrdate) {

		setMember("s_xrdate", newXrdate);
	}

	public java.sql.Date getAvgdate() {

		return getDate("s_avgdate");
	}

	public void setAvgdate(java.sql.Date newAvgdate) {

		setMember("s_avgdate", newAvgdate);
	}

	/**
	 * The old accessors are plain stores like the rest; nothing here keeps an old value in step
	 * with its current counterpart when either one is set.
	 */
	public BigDecimal getInamtold() {

		return getBigDecimal("s_inamtold");
	}

	public void setInamtold(BigDecimal newInamtold) {

		setMember("s_inamtold", newInamtold);
	}

	public BigDecimal getPaidamtold() {

		return getBigDecimal("s_paidamtold");
	}

	public void setPaidamtold(BigDecimal newPaidamtold) {

		setMember("s_paidamtold", newPaidamtold);
	}

	public int getIntdayold() {

		return getInt("s_intdayold");
	}

	public void setIntdayold(int newIntdayold) {

		setMember("s_intdayold", newIntdayold);
	}

	public BigDecimal getIntold() {

		return getBigDecimal("s_intold");
	}

	public void setIntold(BigDecimal newIntold) {

		setMember("s_intold", newIntold);
	}

	public BigDecimal getMargrateold() {

		return getBigDecimal("s_margrateold");
	}

	public void setMargrateold(BigDecimal newMargrateold) {

		setMember("s_margrateold", newMargrateold);
	}

	public BigDecimal getMatamtold() {

		return getBigDecimal("s_matamtold");
	}

	public void setMatamtold(BigDecimal newMatamtold) {

		setMember("s_matamtold", newMatamtold);
	}

	public BigDecimal getMatpaidamtold() {

		return getBigDecimal("s_matpaidamtold");
	}

	public void setMatpaidamtold(BigDecimal newMatpaidamtold) {

		setMember("s_matpaidamtold", newMatpaidamtold);
	}

	/**
	 * The mat accessors close out the numeric columns; s_matdate is the only date among them, and
	 * every other one is a BigDecimal.
	 */
	public java.sql.Date getMatdate() {

		return getDate("s_matdate");
	}

	public void setMatdate(java.sql.Date newMatdate) {

		setMember("s_matdate", newMatdate);
	}

	public BigDecimal getMatunit() {

		return getBigDecimal("s_matunit");
	}

	public void setMatunit(BigDecimal newMatunit) {

		setMember("s_matunit", newMatunit);
	}

	public BigDecimal getMatcost() {

		return getBigDecimal("s_matcost");
	}

	public void setMatcost(BigDecimal newMatcost) {

		setMember("s_matcost", newMatcost);
	}

	public BigDecimal getMatpaidamt() {

		return getBigDecimal("s_matpaidamt");
	}

	public void setMatpaidamt(BigDecimal newMatpaidamt) {

		setMember("s_matpaidamt", newMatpaidamt);
	}

	public BigDecimal getMataccumint() {

		return getBigDecimal("s_mataccumint");
	}

	public void setMataccumint(BigDecimal newMataccumint) {

		setMember("s_mataccumint", newMataccumint);
	}

	public BigDecimal getMatinamt() {

		return getBigDecimal("s_matinamt");
	}

	public void setMatinamt(BigDecimal newMatinamt) {

		setMember("s_matinamt", newMatinamt);
	}

	public BigDecimal getMatinamtmake() {

		return getBigDecimal("s_matinamtmake");
	}

	public void setMatinamtmake(BigDecimal newMatinamtmake) {

		setMember("s_matinamtmake", newMatinamtmake);
	}

	public BigDecimal getMatincommbroker() {

		return getBigDecimal("s_matincommbroker");
	}

	public void setMatincommbroker(BigDecimal newMatincommbroker) {

		setMember("s_matincommbroker", newMatincommbroker);
	}

	public BigDecimal getMatincommsub() {

		return getBigDecimal("s_matincommsub");
	}

	public void setMatincommsub(BigDecimal newMatincommsub) {

		setMember("s_matincommsub", newMatincommsub);
	}

	public BigDecimal getMatinvatbroker() {

		return getBigDecimal("s_matinvatbroker");
	}

	public void setMatinvatbroker(BigDecimal newMatinvatbroker) {

		setMember("s_matinvatbroker", newMatinvatbroker);
	}

	public BigDecimal getMatinvatsub() {

		return getBigDecimal("s_matinvatsub");
	}

	public void setMatinvatsub(BigDecimal newMatinvatsub) {

		setMember("s_matinvatsub", newMatinvatsub);
	}

	public BigDecimal getMatinduty() {

		return getBigDecimal("s_matinduty");
	}

	public void setMatinduty(BigDecimal newMatinduty) {

		setMember("s_matinduty", newMatinduty);
	}

	public BigDecimal getMatoutamt() {

		return getBigDecimal("s_matoutamt");
	}

	public void setMatoutamt(BigDecimal newMatoutamt) {

		setMember("s_matoutamt", newMatoutamt);
	}

	public BigDecimal getMatoutamtmake() {

		return getBigDecimal("s_matoutamtmake");
	}

	public void setMatoutamtmake(BigDecimal newMatoutamtmake) {

		setMember("s_matoutamtmake", newMatoutamtmake);
	}

	public BigDecimal getMatoutcommbroker() {

		return getBigDecimal("s_matoutcommbroker");
	}

	public void setMatoutcommbroker(BigDecimal newMatoutcommbroker) {

		setMember("s_matoutcommbroker", newMatoutcommbroker);
	}

	public BigDecimal getMatoutcommsub() {

		return getBigDecimal("s_matoutcommsub");
	}

	public void setMatoutcommsub(BigDecimal newMatoutcommsub) {

		setMember("s_matoutcommsub", newMatoutcommsub);
	}

	public BigDecimal getMatoutvatbroker() {

		return getBigDecimal("s_matoutvatbroker");
	}

	public void setMatoutvatbroker(BigDecimal newMatoutvatbroker) {

		setMember("s_matoutvatbroker", newMatoutvatbroker);
	}

	public BigDecimal getMatoutvatsub() {

		return getBigDecimal("s_matoutvatsub");
	}

	public void setMatoutvatsub(BigDecimal newMatoutvatsub) {

		setMember("s_matoutvatsub", newMatoutvatsub);
	}

	public BigDecimal getMatoutduty() {

		return getBigDecimal("s_matoutduty");
	}

	public void setMatoutduty(BigDecimal newMatoutduty) {

		setMember("s_matoutduty", newMatoutduty);
	}

	/**
	 * s_direct is the last CHAR column and is read and written as a String like the others.
	 */
	public String getDirect() {

		return getString("s_direct");
	}

	public void setDirect(String newDirect) {

		setMember("s_direct", newDirect);
	}

	/**
	 * Copies the current row of rs into this bean, so the caller must already have moved the
	 * ResultSet onto a row. Every named column must be present in the result; otherwise the JDBC
	 * getter throws SQLException and the bean is left partly filled, with only the columns before
	 * the missing one set.
	 */
	public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {

		// The base class reads the row before any column here is copied, so any value it sets
		// under one of these names is overwritten by the lines below.
		super.fetchResult(rs);
		// CHAR columns go through rs.getString, which yields null for SQL NULL, and that null
		// reaches the setter unchanged.
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setSharecode(rs.getString("s_sharecode"));
		setIntype(rs.getString("s_intype"));
		// rs.getDate yields null for SQL NULL, and the null is passed straight to the setter, as
		// it is for every date column in this method.
		setIndate(rs.getDate("s_indate"));
		setInno(rs.getString("s_inno"));
		// rs.getInt returns 0 for SQL NULL. The same holds for s_outseqno, s_intday and
		// s_intdayold further down.
		setInseqno(rs.getInt("s_inseqno"));
		setInpurpose(rs.getString("s_inpurpose"));
		setIncut(rs.getString("s_incut"));
		setInrealdate(rs.getDate("s_inrealdate"));
		// Decimals are fetched in string form. For SQL NULL rs.getString returns null, and what
		// that null turns into is left to stringToBigDecimal; every DECIMAL column below takes the
		// same route.
		setInunit(stringToBigDecimal(rs.getString("s_inunit")));
		setInamt(stringToBigDecimal(rs.getString("s_inamt")));
		setInamtmake(stringToBigDecimal(rs.getString("s_inamtmake")));
		setIncost(stringToBigDecimal(rs.getString("s_incost")));
		setIncommbroker(stringToBigDecimal(rs.getString("s_incommbroker")));
		setIncommsub(stringToBigDecimal(rs.getString("s_incommsub")));
		setInvatbroker(stringToBigDecimal(rs.getString("s_invatbroker")));
		setInvatsub(stringToBigDecimal(rs.getString("s_invatsub")));
		setInduty(stringToBigDecimal(rs.getString("s_induty")));
		setOuttype(rs.getString("s_outtype"));
		setOutdate(rs.getDate("s_outdate"));
		setOutno(rs.getString("s_outno"));
		setOutseqno(rs.getInt("s_outseqno"));
		setOutpurpose(rs.getString("s_outpurpose"));
		setOutcut(rs.getString("s_outcut"));
		setOutrealdate(rs.getDate("s_outrealdate"));
		setOutunit(stringToBigDecimal(rs.getString("s_outunit")));
		setOutamt(stringToBigDecimal(rs.getString("s_outamt")));
		setOutamtmake(stringToBigDecimal(rs.getString("s_outamtmake")));
		setOutcost(stringToBigDecimal(rs.getString("s_outcost")));
		setOutcommbroker(stringToBigDecimal(rs.getString("s_outcommbroker")));
		setOutcommsub(stringToBigDecimal(rs.getString("s_outcommsub")));
		setOutvatbroker(stringToBigDecimal(rs.getString("s_outvatbroker")));
		setOutvatsub(stringToBigDecimal(rs.getString("s_outvatsub")));
		setOutduty(stringToBigDecimal(rs.getString("s_outduty")));
		// From here the lines follow the column order of initialize from s_duedate onward, so a
		// column added to the schema should be added at the same point here.
		setDuedate(rs.getDate("s_duedate"));
		setPaidamt(stringToBigDecimal(rs.getString("s_paidamt")));
		setMargrate(stringToBigDecimal(rs.getString("s_margrate")));
		setIntfromdate(rs.getDate("s_intfromdate"));
		setInttodate(rs.getDate("s_inttodate"));
		setIntday(rs.getInt("s_intday"));
		setAccumint(stringToBigDecimal(rs.getString("s_accumint")));
		setXrdate(rs.getDate("s_xrdate"));
		setAvgdate(rs.getDate("s_avgdate"));
		setInamtold(stringToBigDecimal(rs.getString("s_inamtold")));
		setPaidamtold(stringToBigDecimal(rs.getString("s_paidamtold")));
		setIntdayold(rs.getInt("s_intdayold"));
		setIntold(stringToBigDecimal(rs.getString("s_intold")));
		setMargrateold(stringToBigDecimal(rs.getString("s_margrateold")));
		setMatamtold(stringToBigDecimal(rs.getString("s_matamtold")));
		setMatpaidamtold(stringToBigDecimal(rs.getString("s_matpaidamtold")));
		setMatdate(rs.getDate("s_matdate"));
		setMatunit(stringToBigDecimal(rs.getString("s_matunit")));
		setMatcost(stringToBigDecimal(rs.getString("s_matcost")));
		setMatpaidamt(stringToBigDecimal(rs.getString("s_matpaidamt")));
		setMataccumint(stringToBigDecimal(rs.getString("s_mataccumint")));
		setMatinamt(stringToBigDecimal(rs.getString("s_matinamt")));
		setMatinamtmake(stringToBigDecimal(rs.getString("s_matinamtmake")));
		setMatincommbroker(stringToBigDecimal(rs.getString("s_matincommbroker")));
		setMatincommsub(stringToBigDecimal(rs.getString("s_matincommsub")));
		setMatinvatbroker(stringToBigDecimal(rs.getString("s_matinvatbroker")));
		setMatinvatsub(stringToBigDecimal(rs.getString("s_matinvatsub")));
		setMatinduty(stringToBigDecimal(rs.getString("s_matinduty")));
		setMatoutamt(stringToBigDecimal(rs.getString("s_matoutamt")));
		setMatoutamtmake(stringToBigDecimal(rs.getString("s_matoutamtmake")));
		setMatoutcommbroker(stringToBigDecimal(rs.getString("s_matoutcommbroker")));
		setMatoutcommsub(stringToBigDecimal(rs.getString("s_matoutcommsub")));
		setMatoutvatbroker(stringToBigDecimal(rs.getString("s_matoutvatbroker")));
		setMatoutvatsub(stringToBigDecimal(rs.getString("s_matoutvatsub")));
		setMatoutduty(stringToBigDecimal(rs.getString("s_matoutduty")));
		// s_direct is the last copy; an exception from any earlier getter means this line is never
		// reached.
		setDirect(rs.getString("s_direct"));
	}

	/**
	 * Binds every column by name from the bean's current values, in schema order. insert calls it
	 * after creating the statement and before executing it. A null statement makes it return
	 * without binding anything.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {

		if (sql == null)
			return;
		// The parameter names are the same literals used in initialize, so they have to match the
		// names the insert statement expects.
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_intype", getIntype());
		sql.setParameter("s_indate", getIndate());
		sql.setParameter("s_inno", getInno());
		// getInseqno returns a primitive, so an int rather than null is always passed for this
		// column. A bean that read a NULL s_inseqno binds 0, and s_outseqno, s_intday and
		// s_intdayold behave the same way.
		sql.setParameter("s_inseqno", getInseqno());
		sql.setParameter("s_inpurpose", getInpurpose());
		sql.setParameter("s_incut", getIncut());
		sql.setParameter("s_inrealdate", getInrealdate());
		// BigDecimal values go in exactly as the getters return them, null included.
		sql.setParameter("s_inunit", getInunit());
		sql.setParameter("s_inamt", getInamt());
		sql.setParameter("s_inamtmake", getInamtmake());
		sql.setParameter("s_incost", getIncost());
		sql.setParameter("s_incommbroker", getIncommbroker());
		sql.setParameter("s_incommsub", getIncommsub());
		sql.setParameter("s_invatbroker", getInvatbroker());
		sql.setParameter("s_invatsub", getInvatsub());
		sql.setParameter("s_induty", getInduty());
		sql.setParameter("s_outtype", getOuttype());
		sql.setParameter("s_outdate", getOutdate());
		sql.setParameter("s_outno", getOutno());
		sql.setParameter("s_outseqno", getOutseqno());
		sql.setParameter("s_outpurpose", getOutpurpose());
		sql.setParameter("s_outcut", getOutcut());
		sql.setParameter("s_outrealdate", getOutrealdate());
		sql.setParameter("s_outunit", getOutunit());
		sql.setParameter("s_outamt", getOutamt());
		sql.setParameter("s_outamtmake", getOutamtmake());
		sql.setParameter("s_outcost", getOutcost());
		sql.setParameter("s_outcommbroker", getOutcommbroker());
		sql.setParameter("s_outcommsub", getOutcommsub());
		sql.setParameter("s_outvatbroker", getOutvatbroker());
		sql.setParameter("s_outvatsub", getOutvatsub());
		sql.setParameter("s_outduty", getOutduty());
		// The date and decimal columns below are bound like those above, with nulls passed through
		// unchanged.
		sql.setParameter("s_duedate", getDuedate());
		sql.setParameter("s_paidamt", getPaidamt());
		sql.setParameter("s_margrate", getMargrate());
		sql.setParameter("s_intfromdate", getIntfromdate());
		sql.setParameter("s_inttodate", getInttodate());
		sql.setParameter("s_intday", getIntday());
		sql.setParameter("s_accumint", getAccumint());
		sql.setParameter("s_xrdate", getXrdate());
		sql.setParameter("s_avgdate", getAvgdate());
		sql.setParameter("s_inamtold", getInamtold());
		sql.setParameter("s_paidamtold", getPaidamtold());
		sql.setParameter("s_intdayold", getIntdayold());
		sql.setParameter("s_intold", getIntold());
		sql.setParameter("s_margrateold", getMargrateold());
		sql.setParameter("s_matamtold", getMatamtold());
		sql.setParameter("s_matpaidamtold", getMatpaidamtold());
		sql.setParameter("s_matdate", getMatdate());
		sql.setParameter("s_matunit", getMatunit());
		sql.setParameter("s_matcost", getMatcost());
		sql.setParameter("s_matpaidamt", getMatpaidamt());
		sql.setParameter("s_mataccumint", getMataccumint());
		sql.setParameter("s_matinamt", getMatinamt());
		sql.setParameter("s_matinamtmake", getMatinamtmake());
		sql.setParameter("s_matincommbroker", getMatincommbroker());
		sql.setParameter("s_matincommsub", getMatincommsub());
		sql.setParameter("s_matinvatbroker", getMatinvatbroker());
		sql.setParameter("s_matinvatsub", getMatinvatsub());
		sql.setParameter("s_matinduty", getMatinduty());
		sql.setParameter("s_matoutamt", getMatoutamt());
		sql.setParameter("s_matoutamtmake", getMatoutamtmake());
		sql.setParameter("s_matoutcommbroker", getMatoutcommbroker());
		sql.setParameter("s_matoutcommsub", getMatoutcommsub());
		sql.setParameter("s_matoutvatbroker", getMatoutvatbroker());
		sql.setParameter("s_matoutvatsub", getMatoutvatsub());
		sql.setParameter("s_matoutduty", getMatoutduty());
		// The last binding matches the last schema entry. A new column needs its own setParameter
		// line here, or the insert leaves it unbound.
		sql.setParameter("s_direct", getDirect());
	}

	/**
	 * Builds the insert statement on the given connection, binds every column and returns the int
	 * that executeUpdate reports. The connection is used for both creating and executing the
	 * statement and is not closed here.
	 */
	public int insert(Connection cnn) throws Exception {

		ExecuteStatement sql = createQueryForInsert(cnn);
		// Binding has to happen after the statement exists and before it runs; if it were moved
		// after executeUpdate, the statement would execute without these values.
		assignParameters(sql);
		// Any exception from creating, binding or executing the statement propagates to the
		// caller, since this method has no handler, rollback or retry.
		return sql.executeUpdate(cnn);
	}
}
