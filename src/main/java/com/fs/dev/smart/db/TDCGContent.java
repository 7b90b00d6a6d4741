/*
 * Maps rows of the tdcg table onto a BeanTable record. The columns are a status flag, a program
 * id, a file name, transaction and reference codes with a reference date and number, a user id,
 * edit and send moments each split into a date column and a time column, and a remark. initialize
 * declares the fifteen columns, and their names are then the shared keys for the typed accessors,
 * for fetchResult when loading a ResultSet row, and for assignParameters when insert binds values.
 * insert builds the insert statement for the given connection, binds all fifteen values and
 * executes it.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;

import java.sql.Connection;
import java.sql.Types;

public class TDCGContent extends BeanTable {
protected void initialize() {
	super.initialize() ;
	this.setTable("tdcg") ;
	// CHAR columns are fixed width in SQL, so values read back may carry trailing spaces that
	// string comparisons need to allow for.
	this.addSchema("s_cgstatusflag",Types.CHAR) ;
	this.addSchema("s_programid",Types.CHAR) ;
	this.addSchema("s_filename",Types.CHAR) ;
	this.addSchema("s_transtype1",Types.CHAR) ;
	this.addSchema("s_transtype2",Types.CHAR) ;
	this.addSchema("s_reftype",Types.CHAR) ;
	this.addSchema("s_refdate",Types.DATE) ;
	this.addSchema("s_refno",Types.CHAR) ;
	this.addSchema("s_cdreftype",Types.CHAR) ;
	this.addSchema("s_userid",Types.CHAR) ;
	// The edit and send moments are each stored as a DATE plus a separate TIME. Setting the date
	// never touches its time column, so both setters are needed to record a complete moment.
	this.addSchema("s_editdate",Types.DATE) ;
	this.addSchema("s_edittime",Types.TIME) ;
	this.addSchema("s_senddate",Types.DATE) ;
	this.addSchema("s_sendtime",Types.TIME) ;
	this.addSchema("s_remark",Types.CHAR) ;
}
public java.lang.String getCgstatusflag() {
	return getString("s_cgstatusflag") ;
}
public void setCgstatusflag(java.lang.String newCgstatusflag) {
	setMember("s_cgstatusflag",newCgstatusflag) ;
}
public java.lang.String getProgramid() {
	return getString("s_programid") ;
}
public void setProgramid(java.lang.String newProgramid) {
	setMember("s_programid",newProgramid) ;
}
public java.lang.String getFilename() {
	return getString("s_filename") ;
}
public void setFilename(java.lang.String newFilename) {
	setMember("s_filename",newFilename) ;
}
public java.lang.String getTranstype1() {
	return getString("s_transtype1") ;
}
public void setTranstype1(java.lang.String newTranstype1) {
	setMember("s_transtype1",newTranstype1) ;
}
public java.lang.String getTranstype2() {
	return getString("s_transtype2") ;
}
public void setTranstype2(java.lang.String newTranstype2) {
	setMember("s_transtype2",newTranstype2) ;
}
public java.lang.String getReftype() {
	return getString("s_reftype") ;
}
public void setReftype(java.lang.String newReftype) {
	setMember("s_reftype",newReftype) ;
}
public java.sql.Date getRefdate() {
	return getDate("s_refdate") ;
}
public void setRefdate(java.sql.Date newRefdate) {
	setMember("s_refdate",newRefdate) ;
}
public java.lang.String getRefno() {
	return getString("s_refno") ;
}
public void setRefno(java.lang.String newRefno) {
	setMember("s_refno",newRefno) ;
}
public java.lang.String getCdreftype() {
	return getString("s_cdreftype") ;
}
public void setCdreftype(java.lang.String newCdreftype) {
	setMember("s_cdreftype",newCdreftype) ;
}
public java.lang.String getUserid() {
	return getString("s_userid") ;
}
public void setUserid(java.lang.String newUserid) {
	setMember("s_userid",newUserid) ;
}
public java.sql.Date getEditdate() {
	return getDate("s_editdate") ;
}
public void setEditdate(java.sql.Date newEditdate) {
	setMember("s_editdate",newEditdate) ;
}
/**
 * Returns a java.sql.Time that holds only the time of day; pair it with getEditdate to get the
 * whole edit moment.
 */
public java.sql.Time getEdittime() {
	return getTime("s_edittime") ;
}
public void setEdittime(java.sql.Time newEdittime) {
	setMember("s_edittime",newEdittime) ;
}
public java.sql.Date getSenddate() {
	return getDate("s_senddate") ;
}
public void setSenddate(java.sql.Date newSenddate) {
	setMember("s_senddate",newSenddate) ;
}
public java.sql.Time getSendtime() {
	return getTime("s_sendtime") ;
}
public void setSendtime(java.sql.Time newSendtime) {
	setMember("s_sendtime",newSendtime) ;
}
public java.lang.String getRemark() {
	return getString("s_remark") ;
}
public void setRemark(java.lang.String newRemark) {
	setMember("s_remark",newRemark) ;
}
public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {
	// Superclass state is read first, then each column by its exact label, so the query must
	// select all fifteen under these names. The DATE and TIME columns go through getDate and
	// getTime to keep their types.
	super.fetchResult(rs) ;
	setCgstatusflag(rs.getString("s_cgstatusflag")) ;
	setProgramid(rs.getString("s_programid")) ;
	setFilename(rs.getString("s_filename")) ;
	setTranstype1(rs.getString("s_transtype1")) ;
	setTranstype2(rs.getString("s_transtype2")) ;
	setReftype(rs.getString("s_reftype")) ;
	setRefdate(rs.getDate("s_refdate")) ;
	setRefno(rs.getString("s_refno")) ;
	setCdreftype(rs.getString("s_cdreftype")) ;
	setUserid(rs.getString("s_userid")) ;
	setEditdate(rs.getDate("s_editdate")) ;
	setEdittime(rs.getTime("s_edittime")) ;
	setSenddate(rs.getDate("s_senddate")) ;
	setSendtime(rs.getTime("s_sendtime")) ;
	setRemark(rs.getString("s_remark")) ;
}
protected void assignParameters(com.fs.bean.misc.ExecuteStatement sql) throws Exception {
	// Returns without binding anything when no statement is supplied.
	if (sql == null) return ;
	sql.setParameter("s_cgstatusflag",this.getCgstatusflag()) ;
	sql.setParameter("s_programid",this.getProgramid()) ;
	sql.setParameter("s_filename",this.getFilename()) ;
	sql.setParameter("s_transtype1",this.getTranstype1()) ;
	sql.setParameter("s_transtype2",this.getTranstype2()) ;
	sql.setParameter("s_reftype",this.getReftype()) ;
	sql.setParameter("s_refdate",this.getRefdate()) ;
	sql.setParameter("s_refno",this.getRefno()) ;
	sql.setParameter("s_cdreftype",this.getCdreftype()) ;
	sql.setParameter("s_userid",this.getUserid()) ;
	// Each date and its time are bound as separate parameters, matching their separate columns.
	sql.setParameter("s_editdate",this.getEditdate()) ;
	sql.setParameter("s_edittime",this.getEdittime()) ;
	sql.setParameter("s_senddate",this.getSenddate()) ;
	sql.setParameter("s_sendtime",this.getSendtime()) ;
	sql.setParameter("s_remark",this.getRemark()) ;
}
public int insert(Connection connection) throws Exception {
	// The statement is built for, bound on and executed on the same connection, and the result is
	// whatever executeUpdate returns.
	com.fs.bean.misc.ExecuteStatement sql = this.createQueryForInsert(connection) ;
	this.assignParameters(sql) ;
	return sql.executeUpdate(connection) ;
}
}//end class
