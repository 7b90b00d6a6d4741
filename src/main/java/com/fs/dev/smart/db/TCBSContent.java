/*
 * Maps rows of the TCBS table onto a BeanTable record with nine columns: the source type codes
 * cbreftype, transtype1, transtype2 and subtype, the matching target codes that carry the to
 * prefix, and the smallint genday. The column names declared in initialize serve as the keys
 * throughout. The typed accessors use them, obtain uses them when copying from another bean,
 * fetchResult uses them when reading a ResultSet row, and assignParameters uses them when binding
 * values. collect runs the collect query and fills this object with one new instance per returned
 * row, and insert writes this object's current values as one row.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.util.PermissionBean;

import java.sql.Connection;
import java.sql.Types;
import java.util.Map;

public class TCBSContent extends BeanTable {
/**
 * Registers the table name and each column with its SQL type. Every accessor, obtain, fetchResult
 * and assignParameters use these same literal names, so renaming a column means changing it in all
 * of them together.
 */
protected void initialize() {
	super.initialize() ;
	this.setTable("TCBS") ;

	this.addSchema("cbreftype",Types.CHAR) ;
	this.addSchema("transtype1",Types.CHAR) ;
	this.addSchema("transtype2",Types.CHAR) ;
	this.addSchema("subtype",Types.CHAR) ;
	this.addSchema("tocbreftype",Types.CHAR) ;
	this.addSchema("totranstype1",Types.CHAR) ;
	this.addSchema("totranstype2",Types.CHAR) ;
	this.addSchema("tosubtype",Types.CHAR) ;
	this.addSchema("genday",Types.SMALLINT) ;
}
/**
 * *ALWAYS* 記錄class資訊及版本 **
*/
public String fetchVersion() {
	// Appends this class's entry after the superclass's text. Concatenating TCBSContent.class
	// gives its toString form, the word class followed by the fully qualified name, and the
	// trailing newline keeps each entry on its own line.
	return super.fetchVersion() + TCBSContent.class + "=$Revision$\n" ;
}
// begin record info
public String getCbreftype() {
	return getString("cbreftype") ;
}
public void setCbreftype(String newCbreftype) {
	setMember("cbreftype",newCbreftype) ;
}
public String getTranstype1() {
	return getString("transtype1") ;
}
public void setTranstype1(String newTranstype1) {
	setMember("transtype1",newTranstype1) ;
}
public String getTranstype2() {
	return getString("transtype2") ;
}
public void setTranstype2(String newTranstype2) {
	setMember("transtype2",newTranstype2) ;
}
public String getSubtype() {
	return getString("subtype") ;
}
public void setSubtype(String newSubtype) {
	setMember("subtype",newSubtype) ;
}
public String getTocbreftype() {
	return getString("tocbreftype") ;
}
public void setTocbreftype(String newTocbreftype) {
	setMember("tocbreftype",newTocbreftype) ;
}
public String getTotranstype1() {
	return getString("totranstype1") ;
}
public void setTotranstype1(String newTotranstype1) {
	setMember("totranstype1",newTotranstype1) ;
}
public String getTotranstype2() {
	return getString("totranstype2") ;
}
public void setTotranstype2(String newTotranstype2) {
	setMember("totranstype2",newTotranstype2) ;
}
public String getTosubtype() {
	return getString("tosubtype") ;
}
public void setTosubtype(String newTosubtype) {
	setMember("tosubtype",newTosubtype) ;
}
/**
 * genday is declared SMALLINT but is stored and returned as an int, and nothing here checks that a
 * value fits the smallint range.
 */
public int getGenday() {
	return getInt("genday") ;
}
public void setGenday(int newGenday) {
	setMember("genday",newGenday) ;
}
// end record info
public boolean obtain(BeanSchemaInterface bean) throws Exception {
	// With no source bean there is nothing to copy, so control goes straight to the superclass.
	// Otherwise each column is looked up in the source under the name mapper returns for it,
	// converted with asString or asInt, and set here, and the superclass call runs last.
	if (bean == null) return super.obtain(bean) ;
	this.setCbreftype(bean.getFieldByName(mapper("cbreftype")).asString()) ;
	this.setTranstype1(bean.getFieldByName(mapper("transtype1")).asString()) ;
	this.setTranstype2(bean.getFieldByName(mapper("transtype2")).asString()) ;
	this.setSubtype(bean.getFieldByName(mapper("subtype")).asString()) ;
	this.setTocbreftype(bean.getFieldByName(mapper("tocbreftype")).asString()) ;
	this.setTotranstype1(bean.getFieldByName(mapper("totranstype1")).asString()) ;
	this.setTotranstype2(bean.getFieldByName(mapper("totranstype2")).asString()) ;
	this.setTosubtype(bean.getFieldByName(mapper("tosubtype")).asString()) ;
	this.setGenday(bean.getFieldByName(mapper("genday")).asInt()) ;
	return super.obtain(bean) ;
}
public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {
	// The superclass reads its part of the row first. The nine columns are then read by label, so
	// the query must select each of them under exactly these names.
	super.fetchResult(rs) ;
	setCbreftype(rs.getString("cbreftype")) ;
	setTranstype1(rs.getString("transtype1")) ;
	setTranstype2(rs.getString("transtype2")) ;
	setSubtype(rs.getString("subtype")) ;
	setTocbreftype(rs.getString("tocbreftype")) ;
	setTotranstype1(rs.getString("totranstype1")) ;
	setTotranstype2(rs.getString("totranstype2")) ;
	setTosubtype(rs.getString("tosubtype")) ;
	// JDBC getInt returns 0 for a SQL NULL, so a NULL genday comes back as 0 rather than as a
	// missing value.
	setGenday(rs.getInt("genday")) ;
}
protected void assignParameters(com.fs.bean.misc.ExecuteStatement sql) throws Exception {
	// A null statement leaves nothing to bind, so the method returns without error.
	if (sql == null) return ;
	sql.setParameter("cbreftype",this.getCbreftype()) ;
	sql.setParameter("transtype1",this.getTranstype1()) ;
	sql.setParameter("transtype2",this.getTranstype2()) ;
	sql.setParameter("subtype",this.getSubtype()) ;
	sql.setParameter("tocbreftype",this.getTocbreftype()) ;
	sql.setParameter("totranstype1",this.getTotranstype1()) ;
	sql.setParameter("totranstype2",this.getTotranstype2()) ;
	sql.setParameter("tosubtype",this.getTosubtype()) ;
	sql.setParameter("genday",this.getGenday()) ;
}
public int insert(Connection connection,Connection centerConnection,Connection globalConnection,Map transientVar) throws Exception {
	// Only the first connection is used: the insert statement is built for it, bound with this
	// object's values and executed on it. The result is whatever executeUpdate returns.
	com.fs.bean.misc.ExecuteStatement sql = this.createQueryForInsert(connection) ;
	this.assignParameters(sql) ;
	return sql.executeUpdate(connection) ;
}
public int collect(Connection connection,Connection centerConnection,Connection globalConnection,Map transientVar) throws Exception {
	int result = 0 ;
	// Clears rows left from an earlier collect so that repeated calls do not pile up. result
	// counts the rows read, so an empty result set returns 0.
	this.removeAlls() ;
	PermissionBean fsPermission = this.global == null ? null : this.global.getPermission() ;
	com.fs.bean.misc.ExecuteStatement sql = this.createQueryForCollect(connection) ;
	java.sql.ResultSet rs = sql.executeQuery(connection) ;
	while (rs.next()) {
		result++ ;
		// Each row gets a fresh instance, because reusing one object would overwrite the values of
		// rows already added.
		TCBSContent aTCBSContent = new TCBSContent() ;
		aTCBSContent.fetchResult(rs) ;
		this.add(aTCBSContent);
	}
	// The result set is closed only after the loop has read every row.
	this.close(rs) ;
	return result ;
}
}//end class
