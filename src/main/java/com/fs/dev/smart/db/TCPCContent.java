/*
 * Maps rows of the tcpc table onto a BeanTable record; each row links an account, a customer code
 * and a customer account to a package type, with an effective date and a post date. The same
 * column names serve as keys for the accessors, for fetchResult when loading a row, and for
 * assignParameters when insert binds the values before executing on the given connection.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;

import java.sql.Connection;
import java.sql.Types;

public class TCPCContent extends BeanTable {
protected void initialize() {
	super.initialize() ;
	this.setTable("tcpc") ;
	this.addSchema("s_account",Types.VARCHAR) ;
	this.addSchema("s_custcode",Types.VARCHAR) ;
	this.addSchema("s_custacct",Types.VARCHAR) ;
	// Both dates are declared DATE and held as java.sql.Date, so unlike the timestamps in the tcmr
	// mapping they carry no time of day.
	this.addSchema("s_effdate",Types.DATE) ;
	this.addSchema("s_packagetype",Types.VARCHAR) ;
	this.addSchema("s_postdate",Types.DATE) ;
}

public java.lang.String getAccount() {
	return getString("s_account") ;
}
public void setAccount(java.lang.String newAccount) {
	setMember("s_account",newAccount) ;
}
public java.lang.String getCustcode() {
	return getString("s_custcode") ;
}
public void setCustcode(java.lang.String newCustcode) {
	setMember("s_custcode",newCustcode) ;
}
public java.lang.String getCustacct() {
	return getString("s_custacct") ;
}
public void setCustacct(java.lang.String newCustacct) {
	setMember("s_custacct",newCustacct) ;
}
public java.sql.Date getEffdate() {
	return getDate("s_effdate") ;
}
public void setEffdate(java.sql.Date newEffdate) {
	setMember("s_effdate",newEffdate) ;
}
public java.lang.String getPackagetype() {
	return getString("s_packagetype") ;
}
public void setPackagetype(java.lang.String newPackagetype) {
	setMember("s_packagetype",newPackagetype) ;
}
public java.sql.Date getPostdate() {
	return getDate("s_postdate") ;
}
public void setPostdate(java.sql.Date newPostdate) {
	setMember("s_postdate",newPostdate) ;
}
public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {
	// The superclass reads first, then every column is read by label, so the query must select all
	// six columns under these names.
	super.fetchResult(rs) ;
	setAccount(rs.getString("s_account")) ;
	setCustcode(rs.getString("s_custcode")) ;
	setCustacct(rs.getString("s_custacct")) ;
	setEffdate(rs.getDate("s_effdate")) ;
	setPackagetype(rs.getString("s_packagetype")) ;
	setPostdate(rs.getDate("s_postdate")) ;
}
protected void assignParameters(com.fs.bean.misc.ExecuteStatement sql) throws Exception {
	// Without a statement there is nothing to bind, so the method returns without error.
	if (sql == null) return ;
	sql.setParameter("s_account",this.getAccount()) ;
	sql.setParameter("s_custcode",this.getCustcode()) ;
	sql.setParameter("s_custacct",this.getCustacct()) ;
	sql.setParameter("s_effdate",this.getEffdate()) ;
	sql.setParameter("s_packagetype",this.getPackagetype()) ;
	sql.setParameter("s_postdate",this.getPostdate()) ;
}
public int insert(Connection connection) throws Exception {
	// Builds, binds and runs the insert on the one connection passed in, and returns what
	// executeUpdate reports.
	com.fs.bean.misc.ExecuteStatement sql = this.createQueryForInsert(connection) ;
	this.assignParameters(sql) ;
	return sql.executeUpdate(connection) ;
}
}//end class
