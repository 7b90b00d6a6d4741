/*
 * Maps one row of the htu table onto a BeanTable bean in the same way as HTRDContent: initialize
 * registers the table and 24 typed columns, accessor pairs read and write each column by its s_
 * key, fetchResult copies a ResultSet row into those keys, and insert binds every key as a named
 * parameter before executing. Ten columns are DECIMAL, four are DATE and ten are CHAR, and there
 * is no integer column, so every numeric value is a nullable BigDecimal. The keys s_reftype,
 * s_refdate, s_refno, s_postdate and s_account are spelled as in HTRDContent. Adding a column
 * means adding it to initialize, an accessor pair, fetchResult and assignParameters, all with the
 * same key.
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

public class HTUContent extends BeanTable {
	@Override
	protected void initialize() {
		// Inherited setup runs before the table name and schema are set, and applyDefault runs
		// after all 24 columns are registered.
		super.initialize();
		setTable("htu");
		// s_seqno is registered as DECIMAL, so it is handled as a BigDecimal and converted from
		// text like the other numeric columns, not read as an int.
		addSchema("s_seqno", Types.DECIMAL);
		addSchema("s_reftype", Types.CHAR);
		addSchema("s_refdate", Types.DATE);
		addSchema("s_refno", Types.CHAR);
		addSchema("s_purpose", Types.CHAR);
		addSchema("s_locationflag", Types.CHAR);
		addSchema("s_custtype", Types.CHAR);
		addSchema("s_custacct", Types.CHAR);
		addSchema("s_custcode", Types.CHAR);
		addSchema("s_account", Types.CHAR);
		addSchema("s_sharecode", Types.CHAR);
		addSchema("s_unit", Types.DECIMAL);
		addSchema("s_amt", Types.DECIMAL);
		addSchema("s_price", Types.DECIMAL);
		addSchema("s_inflag", Types.CHAR);
		// The s_bf and s_cf unit columns come in positive and negative pairs and are stored as
		// separate DECIMAL members, so each one is set, fetched and bound on its own.
		addSchema("s_bfpositiveunit", Types.DECIMAL);
		addSchema("s_bfnegativeunit", Types.DECIMAL);
		addSchema("s_cfpositiveunit", Types.DECIMAL);
		addSchema("s_cfnegativeunit", Types.DECIMAL);
		addSchema("s_postdate", Types.DATE);
		addSchema("s_canceldate", Types.DATE);
		addSchema("s_bfmavgamt", Types.DECIMAL);
		addSchema("s_bffifoamt", Types.DECIMAL);
		// s_repostdate is the fourth DATE column, after s_refdate, s_postdate and s_canceldate.
		addSchema("s_repostdate", Types.DATE);
		applyDefault();
	}

	/**
	 * Returns the BigDecimal stored under s_seqno, which may be null, since no primitive type is
	 * involved.
	 */
	public BigDecimal getSeqno() {
		return getBigDecimal("s_seqno");
	}
	public void setSeqno(BigDecimal	newSeqno) {
		setMember("s_seqno", newSeqno);
	}
	public String getReftype() {
		return getString("s_reftype");
	}
	public void setReftype(String	newReftype) {
		setMember("s_reftype", newReftype);
	}
	public Date getRefdate() {
		return getDate("s_refdate");
	}
	public void setRefdate(Date	newRefdate) {
		setMember("s_refdate", newRefdate);
	}
	public String getRefno() {
		return getString("s_refno");
	}
	public void setRefno(String	newRefno) {
		setMember("s_refno", newRefno);
	}
	public String getPurpose() {
		return getString("s_purpose");
	}
	public void setPurpose(String	newPurpose) {
		setMember("s_purpose", newPurpose);
	}
	public String getLocationflag() {
		return getString("s_locationflag");
	}
	public void setLocationflag(String	newLocationflag) {
		setMember("s_locationflag", newLocationflag);
	}
	public String getCusttype() {
		return getString("s_custtype");
	}
	public void setCusttype(String	newCusttype) {
		setMember("s_custtype", newCusttype);
	}
	public String getCustacct() {
		return getString("s_custacct");
	}
	public void setCustacct(String	newCustacct) {
		setMember("s_custacct", newCustacct);
	}
	public String getCustcode() {
		return getString("s_custcode");
	}
	public void setCustcode(String	newCustcode) {
		setMember("s_custcode", newCustcode);
	}
	public String getAccount() {
		return getString("s_account");
	}
	public void setAccount(String	newAccount) {
		setMember("s_account", newAccount);
	}
	public String getSharecode() {
		return getString("s_sharecode");
	}
	public void setSharecode(String	newSharecode) {
		setMember("s_sharecode", newSharecode);
	}
	public BigDecimal getUnit() {
		return getBigDecimal("s_unit");
	}
	public void setUnit(BigDecimal	newUnit) {
		setMember("s_unit", newUnit);
	}
	public BigDecimal getAmt() {
		return getBigDecimal("s_amt");
	}
	public void setAmt(BigDecimal	newAmt) {
		setMember("s_amt", newAmt);
	}
	public BigDecimal getPrice() {
		return getBigDecimal("s_price");
	}
	public void setPrice(BigDecimal	newPrice) {
		setMember("s_price", newPrice);
	}
	public String getInflag() {
		return getString("s_inflag");
	}
	public void setInflag(String	newInflag) {
		setMember("s_inflag", newInflag);
	}
	public BigDecimal getBfpositiveunit() {
		return getBigDecimal("s_bfpositiveunit");
	}
	public void setBfpositiveunit(BigDecimal	newBfpositiveunit) {
		setMember("s_bfpositiveunit", newBfpositiveunit);
	}
	public BigDecimal getBfnegativeunit() {
		return getBigDecimal("s_bfnegativeunit");
	}
	public void setBfnegativeunit(BigDecimal	newBfnegativeunit) {
		setMember("s_bfnegativeunit", newBfnegativeunit);
	}
	public BigDecimal getCfpositiveunit() {
		return getBigDecimal("s_cfpositiveunit");
	}
	public void setCfpositiveunit(BigDecimal	newCfpositiveunit) {
		setMember("s_cfpositiveunit", newCfpositiveunit);
	}
	public BigDecimal getCfnegativeunit() {
		return getBigDecimal("s_cfnegativeunit");
	}
	public void setCfnegativeunit(BigDecimal	newCfnegativeunit) {
		setMember("s_cfnegativeunit", newCfnegativeunit);
	}
	public Date getPostdate() {
		return getDate("s_postdate");
	}
	public void setPostdate(Date	newPostdate) {
		setMember("s_postdate", newPostdate);
	}
	public Date getCanceldate() {
		return getDate("s_canceldate");
	}
	public void setCanceldate(Date	newCanceldate) {
		setMember("s_canceldate", newCanceldate);
	}
	public BigDecimal getBfmavgamt() {
		return getBigDecimal("s_bfmavgamt");
	}
	public void setBfmavgamt(BigDecimal	newBfmavgamt) {
		setMember("s_bfmavgamt", newBfmavgamt);
	}
	public BigDecimal getBffifoamt() {
		return getBigDecimal("s_bffifoamt");
	}
	public void setBffifoamt(BigDecimal	newBffifoamt) {
		setMember("s_bffifoamt", newBffifoamt);
	}
	public Date getRepostdate() {
		return getDate("s_repostdate");
	}
	public void setRepostdate(Date	newRepostdate) {
		setMember("s_repostdate", newRepostdate);
	}
	@Override
	public void fetchResult(ResultSet rs) throws SQLException {
		// The inherited row handling runs first; each copy below then writes one of the 24 keys
		// from the current ResultSet row.
		super.fetchResult(rs);
		// Each DECIMAL column is read with getString and passed to stringToBigDecimal, so SQL NULL
		// arrives as a null string and the member holds whatever that conversion returns for null.
		setSeqno(stringToBigDecimal(rs.getString("s_seqno")));
		setReftype(rs.getString("s_reftype"));
		// getDate yields null for SQL NULL, so each of the four date members can be null after a
		// fetch.
		setRefdate(rs.getDate("s_refdate"));
		setRefno(rs.getString("s_refno"));
		setPurpose(rs.getString("s_purpose"));
		setLocationflag(rs.getString("s_locationflag"));
		setCusttype(rs.getString("s_custtype"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setSharecode(rs.getString("s_sharecode"));
		setUnit(stringToBigDecimal(rs.getString("s_unit")));
		setAmt(stringToBigDecimal(rs.getString("s_amt")));
		setPrice(stringToBigDecimal(rs.getString("s_price")));
		setInflag(rs.getString("s_inflag"));
		setBfpositiveunit(stringToBigDecimal(rs.getString("s_bfpositiveunit")));
		setBfnegativeunit(stringToBigDecimal(rs.getString("s_bfnegativeunit")));
		setCfpositiveunit(stringToBigDecimal(rs.getString("s_cfpositiveunit")));
		setCfnegativeunit(stringToBigDecimal(rs.getString("s_cfnegativeunit")));
		setPostdate(rs.getDate("s_postdate"));
		// s_canceldate is copied like any other date, so a NULL cancel date becomes a null member.
		setCanceldate(rs.getDate("s_canceldate"));
		setBfmavgamt(stringToBigDecimal(rs.getString("s_bfmavgamt")));
		setBffifoamt(stringToBigDecimal(rs.getString("s_bffifoamt")));
		setRepostdate(rs.getDate("s_repostdate"));
	}
	/**
	 * Binds all 24 members as named parameters under their column keys, reading through the
	 * getters so the values match what the setters or fetchResult last stored.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// With a null statement, nothing is bound and the method returns quietly.
		if (sql == null) {
			return;
		}
		// Unlike the int in HTRDContent, every numeric parameter here is a BigDecimal and may be
		// bound as null.
		sql.setParameter("s_seqno", getSeqno());
		sql.setParameter("s_reftype", getReftype());
		sql.setParameter("s_refdate", getRefdate());
		sql.setParameter("s_refno", getRefno());
		sql.setParameter("s_purpose", getPurpose());
		sql.setParameter("s_locationflag", getLocationflag());
		sql.setParameter("s_custtype", getCusttype());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_unit", getUnit());
		sql.setParameter("s_amt", getAmt());
		sql.setParameter("s_price", getPrice());
		sql.setParameter("s_inflag", getInflag());
		sql.setParameter("s_bfpositiveunit", getBfpositiveunit());
		sql.setParameter("s_bfnegativeunit", getBfnegativeunit());
		sql.setParameter("s_cfpositiveunit", getCfpositiveunit());
		sql.setParameter("s_cfnegativeunit", getCfnegativeunit());
		sql.setParameter("s_postdate", getPostdate());
		sql.setParameter("s_canceldate", getCanceldate());
		sql.setParameter("s_bfmavgamt", getBfmavgamt());
		sql.setParameter("s_bffifoamt", getBffifoamt());
		sql.setParameter("s_repostdate", getRepostdate());
	}
	@Override
	public int insert(Connection connection) throws Exception {
		// The statement comes from createQueryForInsert; assignParameters must fill it before
		// executeUpdate runs on the same connection, and the int returned is the count that
		// executeUpdate reports.
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}
}
