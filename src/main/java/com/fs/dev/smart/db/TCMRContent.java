/*
 * Maps rows of the tcmr table onto a BeanTable record. The columns are three varchar account
 * identifiers, an effective and an end timestamp, a description, and six decimal rate adjustments,
 * the last three of which repeat the first three with an extra s after the s_ prefix. The column
 * names declared in initialize are the shared keys for the typed accessors, for fetchResult when a
 * ResultSet row is loaded, and for assignParameters when values are bound. insert is the write
 * path: it builds the insert statement, binds every column and runs it on the given connection.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;

import java.sql.Connection;
import java.sql.Types;

public class TCMRContent extends BeanTable {
/**
 * Registers all twelve columns with their SQL types, and applyDefault is called only after the
 * last one. A new column added below that call would therefore be registered after applyDefault
 * has already run.
 */
protected void initialize() {
	super.initialize() ;
	this.setTable("tcmr") ;
	this.addSchema("s_custacct",Types.VARCHAR) ;
	this.addSchema("s_custcode",Types.VARCHAR) ;
	this.addSchema("s_account",Types.VARCHAR) ;
	this.addSchema("s_effdate",Types.TIMESTAMP) ;
	this.addSchema("s_enddate",Types.TIMESTAMP) ;
	this.addSchema("s_desc",Types.VARCHAR) ;
	this.addSchema("s_adjustinitialrate",Types.DECIMAL) ;
	this.addSchema("s_adjustcallrate",Types.DECIMAL) ;
	this.addSchema("s_adjforcesellrate",Types.DECIMAL) ;
	this.addSchema("s_sadjustinitialrate",Types.DECIMAL) ;
	this.addSchema("s_sadjustcallrate",Types.DECIMAL) ;
	this.addSchema("s_sadjforcesellrate",Types.DECIMAL) ;
	this.applyDefault() ;
}
public java.lang.String getCustacct() {
	return getString("s_custacct") ;
}
public void setCustacct(java.lang.String newCustacct) {
	setMember("s_custacct",newCustacct) ;
}
public java.lang.String getCustcode() {
	return getString("s_custcode") ;
}
public void setCustcode(java.lang.String newCustcode) {
	setMember("s_custcode",newCustcode) ;
}
public java.lang.String getAccount() {
	return getString("s_account") ;
}
public void setAccount(java.lang.String newAccount) {
	setMember("s_account",newAccount) ;
}
/**
 * The effective and end dates are held as java.sql.Timestamp, matching their TIMESTAMP
 * declaration, so both carry a time of day as well as a date.
 */
public java.sql.Timestamp getEffdate() {
	return getTimestamp("s_effdate") ;
}
public void setEffdate(java.sql.Timestamp newEffdate) {
	setMember("s_effdate",newEffdate) ;
}
public java.sql.Timestamp getEnddate() {
	return getTimestamp("s_enddate") ;
}
public void setEnddate(java.sql.Timestamp newEnddate) {
	setMember("s_enddate",newEnddate) ;
}
public java.lang.String getDesc() {
	return getString("s_desc") ;
}
public void setDesc(java.lang.String newDesc) {
	setMember("s_desc",newDesc) ;
}
public java.math.BigDecimal getAdjustinitialrate() {
	return getBigDecimal("s_adjustinitialrate") ;
}
public void setAdjustinitialrate(java.math.BigDecimal newAdjustinitialrate) {
	setMember("s_adjustinitialrate",newAdjustinitialrate) ;
}
public java.math.BigDecimal getAdjustcallrate() {
	return getBigDecimal("s_adjustcallrate") ;
}
public void setAdjustcallrate(java.math.BigDecimal newAdjustcallrate) {
	setMember("s_adjustcallrate",newAdjustcallrate) ;
}
public java.math.BigDecimal getAdjforcesellrate() {
	return getBigDecimal("s_adjforcesellrate") ;
}
public void setAdjforcesellrate(java.math.BigDecimal newAdjforcesellrate) {
	setMember("s_adjforcesellrate",newAdjforcesellrate) ;
}
public java.math.BigDecimal getSadjustinitialrate() {
	return getBigDecimal("s_sadjustinitialrate") ;
}
public void setSadjustinitialrate(java.math.BigDecimal newSadjustinitialrate) {
	setMember("s_sadjustinitialrate",newSadjustinitialrate) ;
}
public java.math.BigDecimal getSadjustcallrate() {
	return getBigDecimal("s_sadjustcallrate") ;
}
public void setSadjustcallrate(java.math.BigDecimal newSadjustcallrate) {
	setMember("s_sadjustcallrate",newSadjustcallrate) ;
}
public java.math.BigDecimal getSadjforcesellrate() {
	return getBigDecimal("s_sadjforcesellrate") ;
}
public void setSadjforcesellrate(java.math.BigDecimal newSadjforcesellrate) {
	setMember("s_sadjforcesellrate",newSadjforcesellrate) ;
}
public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {
	// Superclass state is read first, then each column by its exact label, so the query must
	// return all twelve columns under these names.
	super.fetchResult(rs) ;
	setCustacct(rs.getString("s_custacct")) ;
	setCustcode(rs.getString("s_custcode")) ;
	setAccount(rs.getString("s_account")) ;
	setEffdate(rs.getTimestamp("s_effdate")) ;
	setEnddate(rs.getTimestamp("s_enddate")) ;
	setDesc(rs.getString("s_desc")) ;
	// The decimal columns are read as text and passed through stringToBigDecimal instead of
	// ResultSet.getBigDecimal. That helper therefore decides the conversion, including what a SQL
	// NULL becomes.
	setAdjustinitialrate(stringToBigDecimal(rs.getString("s_adjustinitialrate"))) ;
	setAdjustcallrate(stringToBigDecimal(rs.getString("s_adjustcallrate"))) ;
	setAdjforcesellrate(stringToBigDecimal(rs.getString("s_adjforcesellrate"))) ;
	setSadjustinitialrate(stringToBigDecimal(rs.getString("s_sadjustinitialrate"))) ;
	setSadjustcallrate(stringToBigDecimal(rs.getString("s_sadjustcallrate"))) ;
	setSadjforcesellrate(stringToBigDecimal(rs.getString("s_sadjforcesellrate"))) ;
}
protected void assignParameters(com.fs.bean.misc.ExecuteStatement sql) throws Exception {
	// A null statement means there is nothing to bind, so the method returns quietly.
	if (sql == null) return ;
	sql.setParameter("s_custacct",this.getCustacct()) ;
	sql.setParameter("s_custcode",this.getCustcode()) ;
	sql.setParameter("s_account",this.getAccount()) ;
	sql.setParameter("s_effdate",this.getEffdate()) ;
	sql.setParameter("s_enddate",this.getEnddate()) ;
	sql.setParameter("s_desc",this.getDesc()) ;
	// The rates are bound as the BigDecimal values currently held by the bean, under the same
	// names that initialize declared.
	sql.setParameter("s_adjustinitialrate",this.getAdjustinitialrate()) ;
	sql.setParameter("s_adjustcallrate",this.getAdjustcallrate()) ;
	sql.setParameter("s_adjforcesellrate",this.getAdjforcesellrate()) ;
	sql.setParameter("s_sadjustinitialrate",this.getSadjustinitialrate()) ;
	sql.setParameter("s_sadjustcallrate",this.getSadjustcallrate()) ;
	sql.setParameter("s_sadjforcesellrate",this.getSadjforcesellrate()) ;
}
public int insert(Connection connection) throws Exception {
	// Builds the insert statement for this connection, binds the current values and returns what
	// executeUpdate reports. A column never set beforehand is bound as whatever its getter
	// returns.
	com.fs.bean.misc.ExecuteStatement sql = this.createQueryForInsert(connection) ;
	this.assignParameters(sql) ;
	return sql.executeUpdate(connection) ;
}
}//end class
