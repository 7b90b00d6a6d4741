/*
 * Maps a jxd row to a single bean that registers 32 columns with their JDBC types, applies
 * defaults, and exposes typed getters and setters keyed by those column names. fetchResult copies
 * one ResultSet row into the bean, and assignParameters binds every column into a statement.
 * insert builds and runs an insert from the bean's current values. retrieve marks three key
 * fields, runs a retrieve query and loads at most the first matching row into this same instance.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;

/**
 * Unlike JTXINContent.collect, nothing here creates new beans: fetchResult and retrieve overwrite
 * the fields of this instance.
 */
public class JXDContent extends BeanTable {

	/**
	 * Columns are registered in the order listed, and applyDefault is called only after the last
	 * addSchema. A new column therefore belongs above that call.
	 */
	protected void initialize() {
		super.initialize();
		setTable("jxd");
		addSchema("s_sharecode", java.sql.Types.VARCHAR);
		addSchema("s_xdate", java.sql.Types.DATE);
		addSchema("s_closedate", java.sql.Types.DATE);
		addSchema("s_xdonxr", java.sql.Types.VARCHAR);
		addSchema("s_setpaydate", java.sql.Types.DATE);
		addSchema("s_paydate", java.sql.Types.DATE);
		addSchema("s_payrate", java.sql.Types.DECIMAL);
		addSchema("s_boi", java.sql.Types.DECIMAL);
		addSchema("s_setfromdate", java.sql.Types.DATE);
		addSchema("s_settodate", java.sql.Types.DATE);
		// Both SMALLINT day counts are exposed and bound as primitive int.
		addSchema("s_dayinperiod", java.sql.Types.SMALLINT);
		addSchema("s_dayinyear", java.sql.Types.SMALLINT);
		addSchema("s_reftype", java.sql.Types.VARCHAR);
		addSchema("s_refdate", java.sql.Types.DATE);
		addSchema("s_refno", java.sql.Types.VARCHAR);
		addSchema("s_userid", java.sql.Types.VARCHAR);
		addSchema("s_userbranch", java.sql.Types.VARCHAR);
		addSchema("s_editdate", java.sql.Types.DATE);
		addSchema("s_edittime", java.sql.Types.TIME);
		addSchema("s_remark", java.sql.Types.VARCHAR);
		addSchema("s_announcedate", java.sql.Types.DATE);
		addSchema("s_lastxi", java.sql.Types.VARCHAR);
		// s_par is DOUBLE and is handled as a primitive double, so unlike the DECIMAL columns it
		// is subject to binary floating-point rounding.
		addSchema("s_par", java.sql.Types.DOUBLE);
		addSchema("s_taxtype", java.sql.Types.VARCHAR);
		addSchema("s_postcnfdate", java.sql.Types.DATE);
		// s_action, s_confirmflag and s_confirmuser are CHAR columns handled as String. Standard
		// SQL pads CHAR values with spaces to their declared length, so string comparisons on them
		// may need to allow for padding.
		addSchema("s_action", java.sql.Types.CHAR);
		addSchema("s_referid", java.sql.Types.VARCHAR);
		addSchema("s_confirmflag", java.sql.Types.CHAR);
		addSchema("s_confirmdate", java.sql.Types.DATE);
		addSchema("s_confirmtime", java.sql.Types.TIME);
		addSchema("s_confirmuser", java.sql.Types.CHAR);
		addSchema("s_confirmuserbranch", java.sql.Types.VARCHAR);
		applyDefault();
	}

	public java.lang.String getSharecode() {
		return getString("s_sharecode");
	}

	public void setSharecode(java.lang.String newSharecode) {
		setMember("s_sharecode", newSharecode);
	}

	public java.sql.Date getXdate() {
		return getDate("s_xdate");
	}

	public void setXdate(java.sql.Date newXdate) {
		setMember("s_xdate", newXdate);
	}

	public java.sql.Date getClosedate() {
		return getDate("s_closedate");
	}

	public void setClosedate(java.sql.Date newClosedate) {
		setMember("s_closedate", newClosedate);
	}

	public java.lang.String getXdonxr() {
		return getString("s_xdonxr");
	}

	public void setXdonxr(java.lang.String newXdonxr) {
		setMember("s_xdonxr", newXdonxr);
	}

	public java.sql.Date getSetpaydate() {
		return getDate("s_setpaydate");
	}

	public void setSetpaydate(java.sql.Date newSetpaydate) {
		setMember("s_setpaydate", newSetpaydate);
	}

	public java.sql.Date getPaydate() {
		return getDate("s_paydate");
	}

	public void setPaydate(java.sql.Date newPaydate) {
		setMember("s_paydate", newPaydate);
	}

	public java.math.BigDecimal getPayrate() {
		return getBigDecimal("s_payrate");
	}

	public void setPayrate(java.math.BigDecimal newPayrate) {
		setMember("s_payrate", newPayrate);
	}

	public java.math.BigDecimal getBoi() {
		return getBigDecimal("s_boi");
	}

	public void setBoi(java.math.BigDecimal newBoi) {
		setMember("s_boi", newBoi);
	}

	public java.sql.Date getSetfromdate() {
		return getDate("s_setfromdate");
	}

	public void setSetfromdate(java.sql.Date newSetfromdate) {
		setMember("s_setfromdate", newSetfromdate);
	}

	public java.sql.Date getSettodate() {
		return getDate("s_settodate");
	}

	public void setSettodate(java.sql.Date newSettodate) {
		setMember("s_settodate", newSettodate);
	}

	public int getDayinperiod() {
		return getInt("s_dayinperiod");
	}

	public void setDayinperiod(int newDayinperiod) {
		setMember("s_dayinperiod", newDayinperiod);
	}

	public int getDayinyear() {
		return getInt("s_dayinyear");
	}

	public void setDayinyear(int newDayinyear) {
		setMember("s_dayinyear", newDayinyear);
	}

	public java.lang.String getReftype() {
		return getString("s_reftype");
	}

	public void setReftype(java.lang.String newReftype) {
		setMember("s_reftype", newReftype);
	}

	public java.sql.Date getRefdate() {
		return getDate("s_refdate");
	}

	public void setRefdate(java.sql.Date newRefdate) {
		setMember("s_refdate", newRefdate);
	}

	public java.lang.String getRefno() {
		return getString("s_refno");
	}

	public void setRefno(java.lang.String newRefno) {
		setMember("s_refno", newRefno);
	}

	public java.lang.String getUserid() {
		return getString("s_userid");
	}

	public void setUserid(java.lang.String newUserid) {
		setMember("s_userid", newUserid);
	}

	public java.lang.String getUserbranch() {
		return getString("s_userbranch");
	}

	public void setUserbranch(java.lang.String newUserbranch) {
		setMember("s_userbranch", newUserbranch);
	}

	public java.sql.Date getEditdate() {
		return getDate("s_editdate");
	}

	public void setEditdate(java.sql.Date newEditdate) {
		setMember("s_editdate", newEditdate);
	}

	/**
	 * The edit time is a separate TIME column from s_editdate, so one moment of editing is stored
	 * as a date and a time in two fields.
	 */
	public java.sql.Time getEdittime() {
		return getTime("s_edittime");
	}

	public void setEdittime(java.sql.Time newEdittime) {
		setMember("s_edittime", newEdittime);
	}

	public java.lang.String getRemark() {
		return getString("s_remark");
	}

	public void setRemark(java.lang.String newRemark) {
		setMember("s_remark", newRemark);
	}

	public java.sql.Date getAnnouncedate() {
		return getDate("s_announcedate");
	}

	public void setAnnouncedate(java.sql.Date newAnnouncedate) {
		setMember("s_announcedate", newAnnouncedate);
	}

	public java.lang.String getLastxi() {
		return getString("s_lastxi");
	}

	public void setLastxi(java.lang.String newLastxi) {
		setMember("s_lastxi", newLastxi);
	}

	/**
	 * The return type is a primitive double, so a stored 0.0 cannot be told apart from a missing
	 * value.
	 */
	public double getPar() {
		return getDouble("s_par");
	}

	public void setPar(double newPar) {
		setMember("s_par", newPar);
	}

	public java.lang.String getTaxtype() {
		return getString("s_taxtype");
	}

	public void setTaxtype(java.lang.String newTaxtype) {
		setMember("s_taxtype", newTaxtype);
	}

	public java.sql.Date getPostcnfdate() {
		return getDate("s_postcnfdate");
	}

	public void setPostcnfdate(java.sql.Date newPostcnfdate) {
		setMember("s_postcnfdate", newPostcnfdate);
	}

	public java.lang.String getAction() {
		return getString("s_action");
	}

	public void setAction(java.lang.String newAction) {
		setMember("s_action", newAction);
	}

	public java.lang.String getReferid() {
		return getString("s_referid");
	}

	public void setReferid(java.lang.String newReferid) {
		setMember("s_referid", newReferid);
	}

	public java.lang.String getConfirmflag() {
		return getString("s_confirmflag");
	}

	public void setConfirmflag(java.lang.String newConfirmflag) {
		setMember("s_confirmflag", newConfirmflag);
	}

	public java.sql.Date getConfirmdate() {
		return getDate("s_confirmdate");
	}

	public void setConfirmdate(java.sql.Date newConfirmdate) {
		setMember("s_confirmdate", newConfirmdate);
	}

	public java.sql.Time getConfirmtime() {
		return getTime("s_confirmtime");
	}

	public void setConfirmtime(java.sql.Time newConfirmtime) {
		setMember("s_confirmtime", newConfirmtime);
	}

	public java.lang.String getConfirmuser() {
		return getString("s_confirmuser");
	}

	public void setConfirmuser(java.lang.String newConfirmuser) {
		setMember("s_confirmuser", newConfirmuser);
	}

	public java.lang.String getConfirmuserbranch() {
		return getString("s_confirmuserbranch");
	}

	public void setConfirmuserbranch(java.lang.String newConfirmuserbranch) {
		setMember("s_confirmuserbranch", newConfirmuserbranch);
	}

	/**
	 * super.fetchResult runs first, then every column is read by label from the ResultSet's
	 * current row. The caller must already have positioned the cursor with next().
	 */
	public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {
		super.fetchResult(rs);
		setSharecode(rs.getString("s_sharecode"));
		setXdate(rs.getDate("s_xdate"));
		setClosedate(rs.getDate("s_closedate"));
		setXdonxr(rs.getString("s_xdonxr"));
		setSetpaydate(rs.getDate("s_setpaydate"));
		setPaydate(rs.getDate("s_paydate"));
		// s_payrate and s_boi are read as text and converted by stringToBigDecimal rather than by
		// the driver's getBigDecimal.
		setPayrate(stringToBigDecimal(rs.getString("s_payrate")));
		setBoi(stringToBigDecimal(rs.getString("s_boi")));
		setSetfromdate(rs.getDate("s_setfromdate"));
		setSettodate(rs.getDate("s_settodate"));
		// Under JDBC, getInt returns 0 for SQL NULL, so an empty day count is stored as 0.
		setDayinperiod(rs.getInt("s_dayinperiod"));
		setDayinyear(rs.getInt("s_dayinyear"));
		setReftype(rs.getString("s_reftype"));
		setRefdate(rs.getDate("s_refdate"));
		setRefno(rs.getString("s_refno"));
		setUserid(rs.getString("s_userid"));
		setUserbranch(rs.getString("s_userbranch"));
		setEditdate(rs.getDate("s_editdate"));
		setEdittime(rs.getTime("s_edittime"));
		setRemark(rs.getString("s_remark"));
		setAnnouncedate(rs.getDate("s_announcedate"));
		setLastxi(rs.getString("s_lastxi"));
		// getDouble likewise returns 0.0 for SQL NULL.
		setPar(rs.getDouble("s_par"));
		setTaxtype(rs.getString("s_taxtype"));
		setPostcnfdate(rs.getDate("s_postcnfdate"));
		setAction(rs.getString("s_action"));
		setReferid(rs.getString("s_referid"));
		setConfirmflag(rs.getString("s_confirmflag"));
		setConfirmdate(rs.getDate("s_confirmdate"));
		setConfirmtime(rs.getTime("s_confirmtime"));
		setConfirmuser(rs.getString("s_confirmuser"));
		setConfirmuserbranch(rs.getString("s_confirmuserbranch"));
	}

	/**
	 * Binds all 32 columns by name from the current getter values. A null statement returns
	 * without binding anything.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null) {
			return;
		}
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_closedate", getClosedate());
		sql.setParameter("s_xdonxr", getXdonxr());
		sql.setParameter("s_setpaydate", getSetpaydate());
		sql.setParameter("s_paydate", getPaydate());
		sql.setParameter("s_payrate", getPayrate());
		sql.setParameter("s_boi", getBoi());
		sql.setParameter("s_setfromdate", getSetfromdate());
		sql.setParameter("s_settodate", getSettodate());
		sql.setParameter("s_dayinperiod", getDayinperiod());
		sql.setParameter("s_dayinyear", getDayinyear());
		sql.setParameter("s_reftype", getReftype());
		sql.setParameter("s_refdate", getRefdate());
		sql.setParameter("s_refno", getRefno());
		sql.setParameter("s_userid", getUserid());
		sql.setParameter("s_userbranch", getUserbranch());
		sql.setParameter("s_editdate", getEditdate());
		sql.setParameter("s_edittime", getEdittime());
		sql.setParameter("s_remark", getRemark());
		sql.setParameter("s_announcedate", getAnnouncedate());
		sql.setParameter("s_lastxi", getLastxi());
		sql.setParameter("s_par", getPar());
		sql.setParameter("s_taxtype", getTaxtype());
		sql.setParameter("s_postcnfdate", getPostcnfdate());
		sql.setParameter("s_action", getAction());
		sql.setParameter("s_referid", getReferid());
		sql.setParameter("s_confirmflag", getConfirmflag());
		sql.setParameter("s_confirmdate", getConfirmdate());
		sql.setParameter("s_confirmtime", getConfirmtime());
		sql.setParameter("s_confirmuser", getConfirmuser());
		sql.setParameter("s_confirmuserbranch", getConfirmuserbranch());
	}

	/**
	 * Builds an insert on connection, binds every column through assignParameters and returns the
	 * executeUpdate count, so every value needed in the row must be set first.
	 */
	public int insert(final Connection connection) throws Exception {
		ExecuteStatement qstmt = createQueryForInsert(connection);
		assignParameters(qstmt);
		return qstmt.executeUpdate(connection);
	}

	/**
	 * Returns 1 when a row was found and loaded into this bean, and 0 otherwise. When nothing
	 * matches, the bean keeps the values it already had.
	 */
	public int retrieve(final Connection connection) throws Exception {
		int result = 0;
		// s_sharecode, s_xdate and s_confirmflag are the fields marked as keys before the retrieve
		// query is built, so set those three values on the bean before calling.
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_confirmflag");
		ExecuteStatement qstmt = createQueryForRetrieve(connection);
		java.sql.ResultSet rs = qstmt.executeQuery(connection);
		// The loop stops after its first pass. If, say, three rows match, only the first one
		// returned is loaded and result is still 1.
		while (rs.next()) {
			++result;
			fetchResult(rs);
			break;
		}
		close(rs);
		return result;
	}

}
