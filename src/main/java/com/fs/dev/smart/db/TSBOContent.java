/*
 * Maps one row of the tsbo table onto a bean: initialize registers seventeen columns with their
 * SQL types, the paired accessors read and write those columns through the BeanTable member store,
 * fetchResult fills the members from a JDBC row, and assignParameters binds them into an
 * ExecuteStatement. insert runs createQueryForInsert, assignParameters and executeUpdate in that
 * order on one connection, so all seventeen members are bound whether or not they were set. Each
 * column string appears in the schema, its accessors, fetchResult and assignParameters, so
 * renaming a column means changing it in all four places.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;

public class TSBOContent extends BeanTable {

	/**
	 * super.initialize runs before setTable and the schema, and applyDefault is called only after
	 * the last addSchema, so it runs with the full column list registered.
	 */
	protected void initialize() {
		super.initialize();
		setTable("tsbo");

		addSchema("s_custcode", java.sql.Types.VARCHAR);

		addSchema("s_custacct", java.sql.Types.VARCHAR);

		addSchema("s_account", java.sql.Types.VARCHAR);

		addSchema("s_sharecode", java.sql.Types.CHAR);

		addSchema("s_sharetype", java.sql.Types.VARCHAR);

		addSchema("s_custodyrate", java.sql.Types.DECIMAL);

		addSchema("s_nooflot", java.sql.Types.SMALLINT);

		addSchema("s_custodyfee", java.sql.Types.DECIMAL);

		addSchema("s_totaldate", java.sql.Types.SMALLINT);

		addSchema("s_unitdate", java.sql.Types.DATE);

		addSchema("s_unit", java.sql.Types.DECIMAL);

		addSchema("s_reftype", java.sql.Types.VARCHAR);

		addSchema("s_refdate", java.sql.Types.DATE);

		addSchema("s_refno", java.sql.Types.VARCHAR);

		addSchema("s_cdreftype", java.sql.Types.VARCHAR);

		addSchema("s_cdrefdate", java.sql.Types.DATE);

		addSchema("s_cdrefno", java.sql.Types.VARCHAR);

		applyDefault();
	}

	public String getCustcode() {
		return getString("s_custcode");
	}

	public void setCustcode(String newCustcode) {
		setMember("s_custcode", newCustcode);
	}

	public String getCustacct() {
		return getString("s_custacct");
	}

	public void setCustacct(String newCustacct) {
		setMember("s_custacct", newCustacct);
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

	public String getSharetype() {
		return getString("s_sharetype");
	}

	public void setSharetype(String newSharetype) {
		setMember("s_sharetype", newSharetype);
	}

	public BigDecimal getCustodyrate() {
		return getBigDecimal("s_custodyrate");
	}

	public void setCustodyrate(BigDecimal newCustodyrate) {
		setMember("s_custodyrate", newCustodyrate);
	}

	/**
	 * Returns a primitive int, so this getter cannot report a missing value as null; a column that
	 * was NULL when read comes back as 0.
	 */
	public int getNooflot() {
		return getInt("s_nooflot");
	}

	public void setNooflot(int newNooflot) {
		setMember("s_nooflot", newNooflot);
	}

	public BigDecimal getCustodyfee() {
		return getBigDecimal("s_custodyfee");
	}

	public void setCustodyfee(BigDecimal newCustodyfee) {
		setMember("s_custodyfee", newCustodyfee);
	}

	public int getTotaldate() {
		return getInt("s_totaldate");
	}

	public void setTotaldate(int newTotaldate) {
		setMember("s_totaldate", newTotaldate);
	}

	public Date getUnitdate() {
		return getDate("s_unitdate");
	}

	public void setUnitdate(Date newUnitdate) {
		setMember("s_unitdate", newUnitdate);
	}

	public BigDecimal getUnit() {
		return getBigDecimal("s_unit");
	}

	public void setUnit(BigDecimal newUnit) {
		setMember("s_unit", newUnit);
	}

	public String getReftype() {
		return getString("s_reftype");
	}

	public void setReftype(String newReftype) {
		setMember("s_reftype", newReftype);
	}

	public Date getRefdate() {
		return getDate("s_refdate");
	}

	public void setRefdate(Date newRefdate) {
		setMember("s_refdate", newRefdate);
	}

	public String getRefno() {
		return getString("s_refno");
	}

	public void setRefno(String newRefno) {
		setMember("s_refno", newRefno);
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

	/**
	 * super.fetchResult runs first, then each member is overwritten from the current row by column
	 * name; the cursor must already be positioned on a row.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);

		setCustcode(rs.getString("s_custcode"));

		setCustacct(rs.getString("s_custacct"));

		setAccount(rs.getString("s_account"));

		setSharecode(rs.getString("s_sharecode"));

		setSharetype(rs.getString("s_sharetype"));

		// DECIMAL columns are read as text and converted with stringToBigDecimal rather than
		// rs.getBigDecimal; s_custodyrate, s_custodyfee and s_unit all take this path.
		setCustodyrate(stringToBigDecimal(rs.getString("s_custodyrate")));

		// rs.getInt returns 0 for SQL NULL, so a NULL s_nooflot or s_totaldate is stored as 0 and
		// cannot be told apart from a real 0.
		setNooflot(rs.getInt("s_nooflot"));

		setCustodyfee(stringToBigDecimal(rs.getString("s_custodyfee")));

		setTotaldate(rs.getInt("s_totaldate"));

		// rs.getDate yields null for a NULL column, and that null is passed to the setter
		// unchanged, as it is for the two reference dates below.
		setUnitdate(rs.getDate("s_unitdate"));

		setUnit(stringToBigDecimal(rs.getString("s_unit")));

		setReftype(rs.getString("s_reftype"));

		setRefdate(rs.getDate("s_refdate"));

		setRefno(rs.getString("s_refno"));

		setCdreftype(rs.getString("s_cdreftype"));

		setCdrefdate(rs.getDate("s_cdrefdate"));

		setCdrefno(rs.getString("s_cdrefno"));
	}

	/**
	 * A null statement returns without binding anything; otherwise every column is bound under the
	 * same name used in initialize, including members that were never set.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null)
			return;

		sql.setParameter("s_custcode", getCustcode());

		sql.setParameter("s_custacct", getCustacct());

		sql.setParameter("s_account", getAccount());

		sql.setParameter("s_sharecode", getSharecode());

		sql.setParameter("s_sharetype", getSharetype());

		sql.setParameter("s_custodyrate", getCustodyrate());

		// getNooflot and getTotaldate return int, so these two parameters are bound as numbers, 0
		// where the column was NULL when read.
		sql.setParameter("s_nooflot", getNooflot());

		sql.setParameter("s_custodyfee", getCustodyfee());

		sql.setParameter("s_totaldate", getTotaldate());

		sql.setParameter("s_unitdate", getUnitdate());

		sql.setParameter("s_unit", getUnit());

		sql.setParameter("s_reftype", getReftype());

		sql.setParameter("s_refdate", getRefdate());

		sql.setParameter("s_refno", getRefno());

		sql.setParameter("s_cdreftype", getCdreftype());

		sql.setParameter("s_cdrefdate", getCdrefdate());

		sql.setParameter("s_cdrefno", getCdrefno());
	}

	/**
	 * Builds the insert from the registered schema, binds all members, and returns whatever
	 * executeUpdate reports for the same connection.
	 */
	public int insert(Connection con) throws Exception {
		ExecuteStatement sql = createQueryForInsert(con);
		assignParameters(sql);
		return sql.executeUpdate(con);
	}

}
