/*
 * Maps one row of the jcblt table to a bean. initialize registers the table name and 34 typed
 * columns on the BeanTable base, and each column gets a getter and setter that read and write the
 * base's member store under the column name. fetchResult copies a JDBC row into those members
 * through the setters. assignParameters copies the members, through the getters, into a
 * statement's named parameters, and insert chains statement creation, parameter binding and
 * executeUpdate. The same column-name strings tie all four parts together, so adding or renaming a
 * column means changing the schema, its accessors, fetchResult and assignParameters alike.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * The JCBLT table schema.
 */
public class JCBLTContent
	extends BeanTable {

	/**
	 * super.initialize runs first so the base is set up before the table name and columns are
	 * added to it; applyDefault is called only after all 34 columns are registered.
	 */
	protected void initialize() {
		super.initialize();
		setTable("jcblt");

		// Columns are registered with java.sql.Types codes, and the accessors below follow them:
		// DECIMAL columns go through getBigDecimal, DATE through getDate and CHAR through
		// getString, so a type changed here must be changed in the matching accessor, fetchResult
		// line and parameter as well.
		addSchema("s_seqno", Types.DECIMAL);
		addSchema("s_custacct", Types.CHAR);
		addSchema("s_custcode", Types.CHAR);
		addSchema("s_account", Types.CHAR);
		// Three column triples share one shape, a CHAR type, a DATE and a CHAR number: s_cbref*,
		// the plain s_ref* and s_cdref*; the s_repost* columns further down use the same pattern.
		addSchema("s_cbreftype", Types.CHAR);
		addSchema("s_cbrefdate", Types.DATE);
		addSchema("s_cbrefno", Types.CHAR);
		addSchema("s_reftype", Types.CHAR);
		addSchema("s_refdate", Types.DATE);
		addSchema("s_refno", Types.CHAR);
		addSchema("s_cdreftype", Types.CHAR);
		addSchema("s_cdrefdate", Types.DATE);
		addSchema("s_cdrefno", Types.CHAR);
		addSchema("s_transtype1", Types.CHAR);
		addSchema("s_transtype2", Types.CHAR);
		addSchema("s_subtype", Types.CHAR);
		addSchema("s_duedate", Types.DATE);
		addSchema("s_gendate", Types.DATE);
		// The three amount columns are DECIMAL and surface as BigDecimal, so values keep exact
		// decimal digits rather than passing through floating point.
		addSchema("s_amt", Types.DECIMAL);
		addSchema("s_matcashamt", Types.DECIMAL);
		addSchema("s_matmargamt", Types.DECIMAL);
		addSchema("s_postdate", Types.DATE);
		addSchema("s_genpostdate", Types.DATE);
		addSchema("s_xchgmkt", Types.CHAR);
		addSchema("s_reposttype", Types.CHAR);
		addSchema("s_repostdate", Types.DATE);
		addSchema("s_repostno", Types.CHAR);
		// The seven *rule columns and s_havestock are CHAR and are only stored and returned as
		// strings; nothing in this class interprets their values.
		addSchema("s_imgrule", Types.CHAR);
		addSchema("s_advrule", Types.CHAR);
		addSchema("s_cashrule", Types.CHAR);
		addSchema("s_availrule", Types.CHAR);
		addSchema("s_margrule", Types.CHAR);
		addSchema("s_availmargrule", Types.CHAR);
		addSchema("s_havestock", Types.CHAR);

		applyDefault();
	}

	/**
	 * Get the s_seqno<br>
	 * Sequence No<br>
	 */
	public BigDecimal getSeqno() {
		// Reads the member under the same key string used in initialize, fetchResult and
		// assignParameters; a typo in any one of the four copies breaks the link for that column.
		return getBigDecimal("s_seqno");
	}

	/**
	 * Passes the value straight to setMember with no validation, rounding or scaling.
	 */
	public void setSeqno(BigDecimal newSeqno) {
		setMember("s_seqno", newSeqno);
	}

	/**
	 * Get the s_custacct<br>
	 * Customer account<br>
	 */
	public String getCustacct() {
		return getString("s_custacct");
	}

	public void setCustacct(String newCustacct) {
		setMember("s_custacct", newCustacct);
	}

	/**
	 * Get the s_custcode<br>
	 * Customer code<br>
	 */
	public String getCustcode() {
		return getString("s_custcode");
	}

	public void setCustcode(String newCustcode) {
		setMember("s_custcode", newCustcode);
	}

	/**
	 * Get the s_account<br>
	 * Trading account<br>
	 */
	public String getAccount() {
		return getString("s_account");
	}

	public void setAccount(String newAccount) {
		setMember("s_account", newAccount);
	}

	/**
	 * Get the s_cbreftype<br>
	 * Clear Balance Reference Type<br>
	 */
	public String getCbreftype() {
		return getString("s_cbreftype");
	}

	public void setCbreftype(String newCbreftype) {
		setMember("s_cbreftype", newCbreftype);
	}

	/**
	 * Get the s_cbrefdate<br>
	 * Clear Balance Reference Date<br>
	 */
	public Date getCbrefdate() {
		// Date here is java.sql.Date, as imported, not java.util.Date, so callers get the
		// date-only SQL type.
		return getDate("s_cbrefdate");
	}

	public void setCbrefdate(Date newCbrefdate) {
		setMember("s_cbrefdate", newCbrefdate);
	}

	/**
	 * Get the s_cbrefno<br>
	 * Clear Balance Reference Number<br>
	 */
	public String getCbrefno() {
		return getString("s_cbrefno");
	}

	public void setCbrefno(String newCbrefno) {
		setMember("s_cbrefno", newCbrefno);
	}

	/**
	 * Get the s_reftype<br>
	 * Reference Type<br>
	 */
	public String getReftype() {
		return getString("s_reftype");
	}

	public void setReftype(String newReftype) {
		setMember("s_reftype", newReftype);
	}

	/**
	 * Get the s_refdate<br>
	 * Reference Date<br>
	 */
	public Date getRefdate() {
		return getDate("s_refdate");
	}

	public void setRefdate(Date newRefdate) {
		setMember("s_refdate", newRefdate);
	}

	/**
	 * Get the s_refno<br>
	 * Reference No<br>
	 */
	public String getRefno() {
		return getString("s_refno");
	}

	public void setRefno(String newRefno) {
		setMember("s_refno", newRefno);
	}

	/**
	 * Get the s_cdreftype<br>
	 * Contract Difference Reference Type<br>
	 */
	public String getCdreftype() {
		return getString("s_cdreftype");
	}

	public void setCdreftype(String newCdreftype) {
		setMember("s_cdreftype", newCdreftype);
	}

	/**
	 * Get the s_cdrefdate<br>
	 * Contract Difference Reference Date<br>
	 */
	public Date getCdrefdate() {
		return getDate("s_cdrefdate");
	}

	public void setCdrefdate(Date newCdrefdate) {
		setMember("s_cdrefdate", newCdrefdate);
	}

	/**
	 * Get the s_cdrefno<br>
	 * Contract Difference Reference Number<br>
	 */
	public String getCdrefno() {
		return getString("s_cdrefno");
	}

	public void setCdrefno(String newCdrefno) {
		setMember("s_cdrefno", newCdrefno);
	}

	/**
	 * Get the s_transtype1<br>
	 * Transaction Type 1<br>
	 */
	public String getTranstype1() {
		return getString("s_transtype1");
	}

	public void setTranstype1(String newTranstype1) {
		setMember("s_transtype1", newTranstype1);
	}

	/**
	 * Get the s_transtype2<br>
	 * Transaction Type 2<br>
	 */
	public String getTranstype2() {
		return getString("s_transtype2");
	}

	public void setTranstype2(String newTranstype2) {
		setMember("s_transtype2", newTranstype2);
	}

	/**
	 * Get the s_subtype<br>
	 * Sub Type<br>
	 */
	public String getSubtype() {
		return getString("s_subtype");
	}

	public void setSubtype(String newSubtype) {
		setMember("s_subtype", newSubtype);
	}

	/**
	 * Get the s_duedate<br>
	 * Settlement Due Date<br>
	 */
	public Date getDuedate() {
		return getDate("s_duedate");
	}

	public void setDuedate(Date newDuedate) {
		setMember("s_duedate", newDuedate);
	}

	/**
	 * Get the s_gendate<br>
	 * Generation Date<br>
	 */
	public Date getGendate() {
		return getDate("s_gendate");
	}

	public void setGendate(Date newGendate) {
		setMember("s_gendate", newGendate);
	}

	/**
	 * Get the s_amt<br>
	 * Amount<br>
	 */
	public BigDecimal getAmt() {
		return getBigDecimal("s_amt");
	}

	public void setAmt(BigDecimal newAmt) {
		setMember("s_amt", newAmt);
	}

	/**
	 * Get the s_matcashamt<br>
	 * Matching Cash Amount<br>
	 */
	public BigDecimal getMatcashamt() {
		return getBigDecimal("s_matcashamt");
	}

	public void setMatcashamt(BigDecimal newMatcashamt) {
		setMember("s_matcashamt", newMatcashamt);
	}

	/**
	 * Get the s_matmargamt<br>
	 * Matching Margin Amount<br>
	 */
	public BigDecimal getMatmargamt() {
		return getBigDecimal("s_matmargamt");
	}

	public void setMatmargamt(BigDecimal newMatmargamt) {
		setMember("s_matmargamt", newMatmargamt);
	}

	/**
	 * Get the s_postdate<br>
	 * Posting Date<br>
	 */
	public Date getPostdate() {
		return getDate("s_postdate");
	}

	public void setPostdate(Date newPostdate) {
		setMember("s_postdate", newPostdate);
	}

	/**
	 * Get the s_genpostdate<br>
	 * Generation Posting Date<br>
	 */
	public Date getGenpostdate() {
		return getDate("s_genpostdate");
	}

	public void setGenpostdate(Date newGenpostdate) {
		setMember("s_genpostdate", newGenpostdate);
	}

	/**
	 * Get the s_xchgmkt<br>
	 * Exchange Market<br>
	 */
	public String getXchgmkt() {
		return getString("s_xchgmkt");
	}

	public void setXchgmkt(String newXchgmkt) {
		setMember("s_xchgmkt", newXchgmkt);
	}

	/**
	 * Get the s_reposttype<br>
	 * Repost Type<br>
	 */
	public String getReposttype() {
		return getString("s_reposttype");
	}

	public void setReposttype(String newReposttype) {
		setMember("s_reposttype", newReposttype);
	}

	/**
	 * Get the s_repostdate<br>
	 * Repost Date<br>
	 */
	public Date getRepostdate() {
		return getDate("s_repostdate");
	}

	public void setRepostdate(Date newRepostdate) {
		setMember("s_repostdate", newRepostdate);
	}

	/**
	 * Get the s_repostno<br>
	 * Repost No<br>
	 */
	public String getRepostno() {
		// Like the other repost accessors, this is an independent member; nothing here keeps the
		// repost type, date and number consistent with each other.
		return getString("s_repostno");
	}

	public void setRepostno(String newRepostno) {
		setMember("s_repostno", newRepostno);
	}

	/**
	 * Get the s_imgrule<br>
	 * IMG Rule<br>
	 */
	public String getImgrule() {
		return getString("s_imgrule");
	}

	public void setImgrule(String newImgrule) {
		setMember("s_imgrule", newImgrule);
	}

	/**
	 * Get the s_advrule<br>
	 * ADV Rule<br>
	 */
	public String getAdvrule() {
		return getString("s_advrule");
	}

	public void setAdvrule(String newAdvrule) {
		setMember("s_advrule", newAdvrule);
	}

	/**
	 * Get the s_cashrule<br>
	 * Cash Rule<br>
	 */
	public String getCashrule() {
		return getString("s_cashrule");
	}

	public void setCashrule(String newCashrule) {
		setMember("s_cashrule", newCashrule);
	}

	/**
	 * Get the s_availrule<br>
	 * Availability Rule<br>
	 */
	public String getAvailrule() {
		return getString("s_availrule");
	}

	public void setAvailrule(String newAvailrule) {
		setMember("s_availrule", newAvailrule);
	}

	/**
	 * Get the s_margrule<br>
	 * Margin Rule<br>
	 */
	public String getMargrule() {
		return getString("s_margrule");
	}

	public void setMargrule(String newMargrule) {
		setMember("s_margrule", newMargrule);
	}

	/**
	 * Get the s_availmargrule<br>
	 * Availability Margin Rule<br>
	 */
	public String getAvailmargrule() {
		return getString("s_availmargrule");
	}

	public void setAvailmargrule(String newAvailmargrule) {
		setMember("s_availmargrule", newAvailmargrule);
	}

	/**
	 * Get the s_havestock<br>
	 * Have Stock<br>
	 */
	public String getHavestock() {
		return getString("s_havestock");
	}

	/**
	 * fetchResult loads through these setters and assignParameters binds through the getters, so
	 * any conversion or check added to an accessor also applies to loading and binding.
	 */
	public void setHavestock(String newHavestock) {
		setMember("s_havestock", newHavestock);
	}

	/**
	 * Fetch the record from the result set
	 */
	public void fetchResult(ResultSet rs)
		throws SQLException {
		// rs must already be positioned on a row. The base class reads its part first, then each
		// column is fetched by name, so the query's column order does not matter, but any of the
		// 34 names missing from the result set makes rs throw SQLException.
		super.fetchResult(rs);

		// DECIMAL columns are read as text with rs.getString and converted by stringToBigDecimal
		// rather than read with rs.getBigDecimal; a stored sequence number is handed over as its
		// string form, for example 1500, before conversion.
		setSeqno(stringToBigDecimal(rs.getString("s_seqno")));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setCbreftype(rs.getString("s_cbreftype"));
		// rs.getDate and rs.getString return null for a SQL NULL, so an empty date or CHAR column
		// leaves the matching member null.
		setCbrefdate(rs.getDate("s_cbrefdate"));
		setCbrefno(rs.getString("s_cbrefno"));
		setReftype(rs.getString("s_reftype"));
		setRefdate(rs.getDate("s_refdate"));
		setRefno(rs.getString("s_refno"));
		setCdreftype(rs.getString("s_cdreftype"));
		setCdrefdate(rs.getDate("s_cdrefdate"));
		setCdrefno(rs.getString("s_cdrefno"));
		setTranstype1(rs.getString("s_transtype1"));
		setTranstype2(rs.getString("s_transtype2"));
		setSubtype(rs.getString("s_subtype"));
		setDuedate(rs.getDate("s_duedate"));
		setGendate(rs.getDate("s_gendate"));
		setAmt(stringToBigDecimal(rs.getString("s_amt")));
		setMatcashamt(stringToBigDecimal(rs.getString("s_matcashamt")));
		setMatmargamt(stringToBigDecimal(rs.getString("s_matmargamt")));
		setPostdate(rs.getDate("s_postdate"));
		setGenpostdate(rs.getDate("s_genpostdate"));
		setXchgmkt(rs.getString("s_xchgmkt"));
		setReposttype(rs.getString("s_reposttype"));
		setRepostdate(rs.getDate("s_repostdate"));
		setRepostno(rs.getString("s_repostno"));
		setImgrule(rs.getString("s_imgrule"));
		setAdvrule(rs.getString("s_advrule"));
		setCashrule(rs.getString("s_cashrule"));
		setAvailrule(rs.getString("s_availrule"));
		setMargrule(rs.getString("s_margrule"));
		setAvailmargrule(rs.getString("s_availmargrule"));
		setHavestock(rs.getString("s_havestock"));
	}

	/**
	 * assign the value object into the prepared statement.
	 */
	protected void assignParameters(ExecuteStatement sql)
		throws Exception {
		// A null statement makes binding a no-op instead of an exception.
		if (sql == null) {
			return;
		}

		// Each value is bound under its column name through the getters, so the statement built
		// for insert has to use these same 34 names as its parameters.
		sql.setParameter("s_seqno", getSeqno());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_cbreftype", getCbreftype());
		sql.setParameter("s_cbrefdate", getCbrefdate());
		sql.setParameter("s_cbrefno", getCbrefno());
		sql.setParameter("s_reftype", getReftype());
		sql.setParameter("s_refdate", getRefdate());
		sql.setParameter("s_refno", getRefno());
		sql.setParameter("s_cdreftype", getCdreftype());
		sql.setParameter("s_cdrefdate", getCdrefdate());
		sql.setParameter("s_cdrefno", getCdrefno());
		sql.setParameter("s_transtype1", getTranstype1());
		sql.setParameter("s_transtype2", getTranstype2());
		sql.setParameter("s_subtype", getSubtype());
		sql.setParameter("s_duedate", getDuedate());
		sql.setParameter("s_gendate", getGendate());
		sql.setParameter("s_amt", getAmt());
		sql.setParameter("s_matcashamt", getMatcashamt());
		sql.setParameter("s_matmargamt", getMatmargamt());
		sql.setParameter("s_postdate", getPostdate());
		sql.setParameter("s_genpostdate", getGenpostdate());
		sql.setParameter("s_xchgmkt", getXchgmkt());
		sql.setParameter("s_reposttype", getReposttype());
		sql.setParameter("s_repostdate", getRepostdate());
		sql.setParameter("s_repostno", getRepostno());
		sql.setParameter("s_imgrule", getImgrule());
		sql.setParameter("s_advrule", getAdvrule());
		sql.setParameter("s_cashrule", getCashrule());
		sql.setParameter("s_availrule", getAvailrule());
		sql.setParameter("s_margrule", getMargrule());
		sql.setParameter("s_availmargrule", getAvailmargrule());
		sql.setParameter("s_havestock", getHavestock());
	}

	/**
	 * Creates the insert statement from the base class, binds every column, then runs it on the
	 * same connection and returns the count executeUpdate reports; binding has to happen between
	 * creation and execution.
	 */
	public int insert(Connection connection)
		throws Exception {
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);

		return sql.executeUpdate(connection);
	}

}
