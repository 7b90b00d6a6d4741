/*
 * Maps one row of the txd table onto a bean. initialize declares 25 columns that mix dates, one
 * time, two decimals, two small integers, one double and strings. fetchResult fills the bean from
 * a result-set row, using a type-specific JDBC getter for each column. assignParameters binds the
 * stored values by the same "s_" names, and insert chains statement creation, binding and
 * execution. Because the column name is the shared key across schema, accessors, fetch and bind,
 * one column's name must match in all of them.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

/**
 * All storage is in the BeanTable parent. This class only declares the table, its columns and
 * typed accessors over the parent's getString, getDate, getTime, getBigDecimal, getInt and
 * getDouble.
 */
public class TXDContent extends BeanTable {

    /**
     * The parent initialises first, the columns are declared next, and applyDefault runs last,
     * after every column has been registered.
     */
    protected void initialize() {

        super.initialize();

		setTable("txd");
		addSchema("s_sharecode", java.sql.Types.CHAR);
		addSchema("s_xdate", java.sql.Types.DATE);
		addSchema("s_closedate", java.sql.Types.DATE);
		addSchema("s_xdonxr", java.sql.Types.VARCHAR);
		addSchema("s_setpaydate", java.sql.Types.DATE);
		addSchema("s_paydate", java.sql.Types.DATE);
		// The DECIMAL columns s_payrate and s_boi use java.math.BigDecimal accessors, so their
		// values are held as exact decimals rather than binary floating point.
		addSchema("s_payrate", java.sql.Types.DECIMAL);
		addSchema("s_boi", java.sql.Types.DECIMAL);
		addSchema("s_setfromdate", java.sql.Types.DATE);
		addSchema("s_settodate", java.sql.Types.DATE);
		// The SMALLINT columns s_dayinperiod and s_dayinyear are exposed as primitive int, so
		// neither their getters nor their setters can represent null.
		addSchema("s_dayinperiod", java.sql.Types.SMALLINT);
		addSchema("s_dayinyear", java.sql.Types.SMALLINT);
		addSchema("s_reftype", java.sql.Types.VARCHAR);
		addSchema("s_refdate", java.sql.Types.DATE);
		addSchema("s_refno", java.sql.Types.VARCHAR);
		addSchema("s_userid", java.sql.Types.VARCHAR);
		addSchema("s_userbranch", java.sql.Types.VARCHAR);
		addSchema("s_editdate", java.sql.Types.DATE);
		// s_edittime is the only TIME column. It uses java.sql.Time and is kept apart from the
		// DATE column s_editdate.
		addSchema("s_edittime", java.sql.Types.TIME);
		addSchema("s_remark", java.sql.Types.VARCHAR);
		addSchema("s_announcedate", java.sql.Types.DATE);
		addSchema("s_lastxi", java.sql.Types.VARCHAR);
		// s_par is a DOUBLE column exposed as primitive double. Unlike the DECIMAL columns, its
		// values go through binary floating point.
		addSchema("s_par", java.sql.Types.DOUBLE);
		addSchema("s_taxtype", java.sql.Types.VARCHAR);
		addSchema("s_postcnfdate", java.sql.Types.DATE);

        applyDefault();
    }
	
	public String getSharecode() { return getString("s_sharecode"); }
	public void setSharecode(String newSharecode) { setMember("s_sharecode", newSharecode); }
	
	public java.sql.Date getXdate() { return getDate("s_xdate"); }
	public void setXdate(java.sql.Date newXdate) { setMember("s_xdate", newXdate); }
	
	public java.sql.Date getClosedate() { return getDate("s_closedate"); }
	public void setClosedate(java.sql.Date newClosedate) { setMember("s_closedate", newClosedate); }
	
	public String getXdonxr() { return getString("s_xdonxr"); }
	public void setXdonxr(String newXdonxr) { setMember("s_xdonxr", newXdonxr); }
	
	public java.sql.Date getSetpaydate() { return getDate("s_setpaydate"); }
	public void setSetpaydate(java.sql.Date newSetpaydate) { setMember("s_setpaydate", newSetpaydate); }
	
	public java.sql.Date getPaydate() { return getDate("s_paydate"); }
	public void setPaydate(java.sql.Date newPaydate) { setMember("s_paydate", newPaydate); }
	
	public java.math.BigDecimal getPayrate() { return getBigDecimal("s_payrate"); }
	public void setPayrate(java.math.BigDecimal newPayrate) { setMember("s_payrate", newPayrate); }
	
	public java.math.BigDecimal getBoi() { return getBigDecimal("s_boi"); }
	public void setBoi(java.math.BigDecimal newBoi) { setMember("s_boi", newBoi); }
	
	public java.sql.Date getSetfromdate() { return getDate("s_setfromdate"); }
	public void setSetfromdate(java.sql.Date newSetfromdate) { setMember("s_setfromdate", newSetfromdate); }
	
	public java.sql.Date getSettodate() { return getDate("s_settodate"); }
	public void setSettodate(java.sql.Date newSettodate) { setMember("s_settodate", newSettodate); }
	
	/**
	 * This getter returns a primitive int, so it always yields a number; what it returns for a
	 * column never set depends on the parent's getInt.
	 */
	public int getDayinperiod() { return getInt("s_dayinperiod"); }
	public void setDayinperiod(int newDayinperiod) { setMember("s_dayinperiod", newDayinperiod); }
	
	public int getDayinyear() { return getInt("s_dayinyear"); }
	public void setDayinyear(int newDayinyear) { setMember("s_dayinyear", newDayinyear); }
	
	public String getReftype() { return getString("s_reftype"); }
	public void setReftype(String newReftype) { setMember("s_reftype", newReftype); }
	
	public java.sql.Date getRefdate() { return getDate("s_refdate"); }
	public void setRefdate(java.sql.Date newRefdate) { setMember("s_refdate", newRefdate); }
	
	public String getRefno() { return getString("s_refno"); }
	public void setRefno(String newRefno) { setMember("s_refno", newRefno); }
	
	public String getUserid() { return getString("s_userid"); }
	public void setUserid(String newUserid) { setMember("s_userid", newUserid); }
	
	public String getUserbranch() { return getString("s_userbranch"); }
	public void setUserbranch(String newUserbranch) { setMember("s_userbranch", newUserbranch); }
	
	public java.sql.Date getEditdate() { return getDate("s_editdate"); }
	public void setEditdate(java.sql.Date newEditdate) { setMember("s_editdate", newEditdate); }
	
	public java.sql.Time getEdittime() { return getTime("s_edittime"); }
	public void setEdittime(java.sql.Time newEdittime) { setMember("s_edittime", newEdittime); }
	
	public String getRemark() { return getString("s_remark"); }
	public void setRemark(String newRemark) { setMember("s_remark", newRemark); }
	
	public java.sql.Date getAnnouncedate() { return getDate("s_announcedate"); }
	public void setAnnouncedate(java.sql.Date newAnnouncedate) { setMember("s_announcedate", newAnnouncedate); }
	
	public String getLastxi() { return getString("s_lastxi"); }
	public void setLastxi(String newLastxi) { setMember("s_lastxi", newLastxi); }
	
	public double getPar() { return getDouble("s_par"); }
	public void setPar(double newPar) { setMember("s_par", newPar); }
	
	public String getTaxtype() { return getString("s_taxtype"); }
	public void setTaxtype(String newTaxtype) { setMember("s_taxtype", newTaxtype); }
	
	public java.sql.Date getPostcnfdate() { return getDate("s_postcnfdate"); }
	public void setPostcnfdate(java.sql.Date newPostcnfdate) { setMember("s_postcnfdate", newPostcnfdate); }
	
	/**
	 * The parent's fetchResult runs first, then each column is copied by label through its setter.
	 * rs must be positioned on a row, and a label missing from the select list raises SQLException
	 * from the JDBC call.
	 */
	public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {

        super.fetchResult(rs);
		
		setSharecode(rs.getString("s_sharecode"));
		setXdate(rs.getDate("s_xdate"));
		setClosedate(rs.getDate("s_closedate"));
		setXdonxr(rs.getString("s_xdonxr"));
		setSetpaydate(rs.getDate("s_setpaydate"));
		setPaydate(rs.getDate("s_paydate"));
		// These two decimals are read as strings and converted by stringToBigDecimal rather than
		// rs.getBigDecimal, so their conversion, including for SQL NULL, is whatever that parent
		// helper does.
		setPayrate(stringToBigDecimal(rs.getString("s_payrate")));
		setBoi(stringToBigDecimal(rs.getString("s_boi")));
		setSetfromdate(rs.getDate("s_setfromdate"));
		setSettodate(rs.getDate("s_settodate"));
		// rs.getInt and rs.getDouble return 0 and 0.0 for SQL NULL, and wasNull is not checked. A
		// NULL in s_dayinperiod, s_dayinyear or s_par therefore becomes 0 in the bean,
		// indistinguishable from a stored zero.
		setDayinperiod(rs.getInt("s_dayinperiod"));
		setDayinyear(rs.getInt("s_dayinyear"));
		setReftype(rs.getString("s_reftype"));
		setRefdate(rs.getDate("s_refdate"));
		setRefno(rs.getString("s_refno"));
		setUserid(rs.getString("s_userid"));
		setUserbranch(rs.getString("s_userbranch"));
		setEditdate(rs.getDate("s_editdate"));
		// rs.getTime keeps the TIME column as java.sql.Time, matching setEdittime's parameter
		// type.
		setEdittime(rs.getTime("s_edittime"));
		setRemark(rs.getString("s_remark"));
		setAnnouncedate(rs.getDate("s_announcedate"));
		setLastxi(rs.getString("s_lastxi"));
		setPar(rs.getDouble("s_par"));
		setTaxtype(rs.getString("s_taxtype"));
		setPostcnfdate(rs.getDate("s_postcnfdate"));

    }

    /**
     * Binds each column's current value through its getter to the parameter with the same "s_"
     * name. The order here only mirrors the schema; matching is by name.
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception {

        // A null statement means there is nothing to bind, and the method returns quietly.
        if(sql == null) return;
		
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
		// The int and double columns are bound as numbers. A value that was NULL when fetched is
		// bound here as 0, because fetchResult already turned it into zero.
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

    }

	/**
	 * Inserts this bean as a new txd row and returns the int from executeUpdate unchanged.
	 */
	public int insert(java.sql.Connection connection) throws Exception {
        // The insert statement is created from the connection before binding, because
        // assignParameters needs a statement to write into.
        ExecuteStatement sql = createQueryForInsert(connection);
        // Parameters are bound before execution, so the statement runs with every column's current
        // value.
        assignParameters(sql);
        // The connection is neither committed nor closed here, so the caller keeps control of the
        // transaction and the connection's lifetime.
        return sql.executeUpdate(connection);
    }

}
