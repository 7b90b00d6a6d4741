/*
 * Maps the tsa table onto a bean holding nineteen customer, share, reference and fee columns under
 * their names, with applyDefault run once all of them are registered. fetchResult copies one query
 * row into this instance, parsing the decimal columns from their string form. assignParameters
 * binds every column under the same names. insert builds the statement, binds the values and
 * executes it on the given connection.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class TSAContent extends BeanTable {

	protected void initialize() {
		super.initialize();
		setTable("tsa");
		addSchema("s_custcode", Types.VARCHAR);
		addSchema("s_custacct", Types.VARCHAR);
		addSchema("s_account", Types.VARCHAR);
		addSchema("s_jshreftype", Types.VARCHAR);
		addSchema("s_jshrefdate", Types.DATE);
		addSchema("s_jshrefno", Types.VARCHAR);
		addSchema("s_sharecode", Types.CHAR);
		addSchema("s_sharetype", Types.VARCHAR);
		// The three DECIMAL columns are held as BigDecimal, and s_nooflot, the only SMALLINT, is
		// held as an int.
		addSchema("s_transferringrate", Types.DECIMAL);
		addSchema("s_nooflot", Types.SMALLINT);
		addSchema("s_transferringfee", Types.DECIMAL);
		addSchema("s_unit", Types.DECIMAL);
		addSchema("s_cdreftype", Types.VARCHAR);
		addSchema("s_cdrefdate", Types.DATE);
		addSchema("s_cdrefno", Types.VARCHAR);
		addSchema("s_reftype", Types.VARCHAR);
		addSchema("s_refdate", Types.DATE);
		addSchema("s_refno", Types.VARCHAR);
		addSchema("s_dnflag", Types.CHAR);

		// This is called after the last addSchema, so it runs with the full column list in place.
		applyDefault();
	}

	public String getCustcode() {return getString("s_custcode");}
	public void setCustcode(String newCustcode) {setMember("s_custcode", newCustcode);}
	public String getCustacct() {return getString("s_custacct");}
	public void setCustacct(String newCustacct) {setMember("s_custacct", newCustacct);}
	public String getAccount() {return getString("s_account");}
	public void setAccount(String newAccount) {setMember("s_account", newAccount);}
	public String getJshreftype() {return getString("s_jshreftype");}
	public void setJshreftype(String newJshreftype) {setMember("s_jshreftype", newJshreftype);}
	public java.sql.Date getJshrefdate() {return getDate("s_jshrefdate");}
	public void setJshrefdate(java.sql.Date newJshrefdate) {setMember("s_jshrefdate", newJshrefdate);}
	public String getJshrefno() {return getString("s_jshrefno");}
	public void setJshrefno(String newJshrefno) {setMember("s_jshrefno", newJshrefno);}
	public String getSharecode() {return getString("s_sharecode");}
	public void setSharecode(String newSharecode) {setMember("s_sharecode", newSharecode);}
	public String getSharetype() {return getString("s_sharetype");}
	public void setSharetype(String newSharetype) {setMember("s_sharetype", newSharetype);}
	public java.math.BigDecimal getTransferringrate() {return getBigDecimal("s_transferringrate");}
	public void setTransferringrate(java.math.BigDecimal newTransferringrate) {setMember("s_transferringrate", newTransferringrate);}
	public int getNooflot() {return getInt("s_nooflot");}
	public void setNooflot(int newNooflot) {setMember("s_nooflot", newNooflot);}
	public java.math.BigDecimal getTransferringfee() {return getBigDecimal("s_transferringfee");}
	public void setTransferringfee(java.math.BigDecimal newTransferringfee) {setMember("s_transferringfee", newTransferringfee);}
	public java.math.BigDecimal getUnit() {return getBigDecimal("s_unit");}
	public void setUnit(java.math.BigDecimal newUnit) {setMember("s_unit", newUnit);}
	public String getCdreftype() {return getString("s_cdreftype");}
	public void setCdreftype(String newCdreftype) {setMember("s_cdreftype", newCdreftype);}
	public java.sql.Date getCdrefdate() {return getDate("s_cdrefdate");}
	public void setCdrefdate(java.sql.Date newCdrefdate) {setMember("s_cdrefdate", newCdrefdate);}
	public String getCdrefno() {return getString("s_cdrefno");}
	public void setCdrefno(String newCdrefno) {setMember("s_cdrefno", newCdrefno);}
	public String getReftype() {return getString("s_reftype");}
	public void setReftype(String newReftype) {setMember("s_reftype", newReftype);}
	public java.sql.Date getRefdate() {return getDate("s_refdate");}
	public void setRefdate(java.sql.Date newRefdate) {setMember("s_refdate", newRefdate);}
	public String getRefno() {return getString("s_refno");}
	public void setRefno(String newRefno) {setMember("s_refno", newRefno);}
	public String getDnflag() {return getString("s_dnflag");}
	public void setDnflag(String newDnflag) {setMember("s_dnflag", newDnflag);}

	public void fetchResult(ResultSet rs) throws SQLException
	{
		super.fetchResult(rs);

		setCustcode(rs.getString("s_custcode"));
		setCustacct(rs.getString("s_custacct"));
		setAccount(rs.getString("s_account"));
		setJshreftype(rs.getString("s_jshreftype"));
		setJshrefdate(rs.getDate("s_jshrefdate"));
		setJshrefno(rs.getString("s_jshrefno"));
		setSharecode(rs.getString("s_sharecode"));
		setSharetype(rs.getString("s_sharetype"));
		// The decimal columns are fetched as text and parsed by stringToBigDecimal instead of
		// being read with getBigDecimal, so the stored value depends on how that parser treats the
		// database's string form.
		setTransferringrate(stringToBigDecimal(rs.getString("s_transferringrate")));
		// JDBC getInt returns 0 for a SQL NULL, so a missing lot count is stored as 0 and cannot
		// be told apart from a real zero.
		setNooflot(rs.getInt("s_nooflot"));
		setTransferringfee(stringToBigDecimal(rs.getString("s_transferringfee")));
		setUnit(stringToBigDecimal(rs.getString("s_unit")));
		setCdreftype(rs.getString("s_cdreftype"));
		// Date columns use getDate, which yields null for a SQL NULL, and that null is stored
		// unchanged.
		setCdrefdate(rs.getDate("s_cdrefdate"));
		setCdrefno(rs.getString("s_cdrefno"));
		setReftype(rs.getString("s_reftype"));
		setRefdate(rs.getDate("s_refdate"));
		setRefno(rs.getString("s_refno"));
		setDnflag(rs.getString("s_dnflag"));
	}

	protected void assignParameters(ExecuteStatement sql) throws Exception
	{
		// With no statement there is nothing to bind, so the method returns without setting any
		// parameter.
		if (sql == null)
			return;
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_jshreftype", getJshreftype());
		sql.setParameter("s_jshrefdate", getJshrefdate());
		sql.setParameter("s_jshrefno", getJshrefno());
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_sharetype", getSharetype());
		sql.setParameter("s_transferringrate", getTransferringrate());
		// The lot count is bound as the primitive int from getNooflot, so a row fetched with a
		// NULL count is written back as 0.
		sql.setParameter("s_nooflot", getNooflot());
		sql.setParameter("s_transferringfee", getTransferringfee());
		sql.setParameter("s_unit", getUnit());
		sql.setParameter("s_cdreftype", getCdreftype());
		sql.setParameter("s_cdrefdate", getCdrefdate());
		sql.setParameter("s_cdrefno", getCdrefno());
		sql.setParameter("s_reftype", getReftype());
		sql.setParameter("s_refdate", getRefdate());
		sql.setParameter("s_refno", getRefno());
		sql.setParameter("s_dnflag", getDnflag());
	}

	public int insert(Connection connection) throws Exception {
		// createQueryForInsert builds the statement against the given connection; values are bound
		// from the current fields, and executeUpdate's row count is returned.
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);

		return sql.executeUpdate(connection);
	}

}
