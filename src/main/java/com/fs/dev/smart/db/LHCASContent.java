/*
 * Maps rows of the LHCAS table, whose columns pair a log user, times, an action and a sequence
 * number with account and credit-line data, onto a bean that keeps its values in the parent's
 * named member store. initialize declares the columns and types, and the accessors read and write
 * the store by column name. Values enter from a result set through fetchResult or from another
 * schema bean through obtain, and leave through assignParameters for insert. collect runs a query
 * and turns each returned row into a new instance added to this object, so one instance serves
 * both as a single row and as a holder of rows.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

public class LHCASContent extends BeanTable {

	/**
	 * Registers the LHCAS table and its columns after the parent's own setup; each name given here
	 * is the key that the accessors, obtain, fetchResult and assignParameters use, so they must
	 * match letter for letter.
	 */
	protected void initialize() {
		super.initialize();

		setTable("LHCAS");

		// column types are java.sql.Types codes
		addSchema("loguserid",1);
		addSchema("loguserbranch",1);
		// 93 (TIMESTAMP) keeps the time of day for logsysdate, read through getTimestamp, while
		// the 91 (DATE) columns go through getDate; 1 is CHAR for the text columns, 4 INTEGER for
		// logseqno and 3 DECIMAL for the two credit lines.
		addSchema("logsysdate",93);
		addSchema("logprogname",1);
		addSchema("logeditdate",91);
		addSchema("logaction",1);
		addSchema("logseqno",4);
		addSchema("logoldflag",1);
		addSchema("custacct",1);
		addSchema("custcode",1);
		addSchema("account",1);
		addSchema("xchgmkt",1);
		addSchema("appcreditline",3);
		addSchema("sellcreditline",3);
		addSchema("lineeffective",91);
		addSchema("lineexpire",91);
		addSchema("apprdate",91);
		addSchema("remark",1);

	}

	/**
	 * Returns the parent's version text followed by a line naming this class and its revision
	 * keyword.
	 */
	public java.lang.String fetchVersion() {
		return (new StringBuilder(String.valueOf(super.fetchVersion()))).append(com.fs.dev.smart.db.LHCASContent.class).append("=$Revision$\n").toString();
	}

	public String getLoguserid(){
		return getString("loguserid");
	}

	public void setLoguserid(String newLoguserid){
		setMember("loguserid",newLoguserid);
	}

	public String getLoguserbranch(){
		return getString("loguserbranch");
	}

	public void setLoguserbranch(String newLoguserbranch){
		setMember("loguserbranch",newLoguserbranch);
	}

	public java.sql.Timestamp getLogsysdate(){
		return getTimestamp("logsysdate");
	}

	public void setLogsysdate(java.sql.Timestamp newLogsysdate){
		setMember("logsysdate",newLogsysdate);
	}

	public String getLogprogname(){
		return getString("logprogname");
	}

	public void setLogprogname(String newLogprogname){
		setMember("logprogname",newLogprogname);
	}

	public java.sql.Date getLogeditdate(){
		return getDate("logeditdate");
	}

	public void setLogeditdate(java.sql.Date newLogeditdate){
		setMember("logeditdate",newLogeditdate);
	}

	public String getLogaction(){
		return getString("logaction");
	}

	public void setLogaction(String newLogaction){
		setMember("logaction",newLogaction);
	}

	/**
	 * Returns a primitive int, so there is no null here; fetchResult fills it with rs.getInt,
	 * which under JDBC yields 0 for SQL NULL, so a NULL sequence number reads the same as 0.
	 */
	public int getLogseqno(){
		return getInt("logseqno");
	}

	public void setLogseqno(int newLogseqno){
		setMember("logseqno",newLogseqno);
	}

	public String getLogoldflag(){
		return getString("logoldflag");
	}

	public void setLogoldflag(String newLogoldflag){
		setMember("logoldflag",newLogoldflag);
	}

	public String getCustacct(){
		return getString("custacct");
	}

	public void setCustacct(String newCustacct){
		setMember("custacct",newCustacct);
	}

	public String getCustcode(){
		return getString("custcode");
	}

	public void setCustcode(String newCustcode){
		setMember("custcode",newCustcode);
	}

	public String getAccount(){
		return getString("account");
	}

	public void setAccount(String newAccount){
		setMember("account",newAccount);
	}

	public String getXchgmkt(){
		return getString("xchgmkt");
	}

	public void setXchgmkt(String newXchgmkt){
		setMember("xchgmkt",newXchgmkt);
	}

	public java.math.BigDecimal getAppcreditline(){
		return getBigDecimal("appcreditline");
	}

	public void setAppcreditline(java.math.BigDecimal newAppcreditline){
		setMember("appcreditline",newAppcreditline);
	}

	public java.math.BigDecimal getSellcreditline(){
		return getBigDecimal("sellcreditline");
	}

	public void setSellcreditline(java.math.BigDecimal newSellcreditline){
		setMember("sellcreditline",newSellcreditline);
	}

	public java.sql.Date getLineeffective(){
		return getDate("lineeffective");
	}

	public void setLineeffective(java.sql.Date newLineeffective){
		setMember("lineeffective",newLineeffective);
	}

	public java.sql.Date getLineexpire(){
		return getDate("lineexpire");
	}

	public void setLineexpire(java.sql.Date newLineexpire){
		setMember("lineexpire",newLineexpire);
	}

	public java.sql.Date getApprdate(){
		return getDate("apprdate");
	}

	public void setApprdate(java.sql.Date newApprdate){
		setMember("apprdate",newApprdate);
	}

	public String getRemark(){
		return getString("remark");
	}

	public void setRemark(String newRemark){
		setMember("remark",newRemark);
	}

	/**
	 * A null bean goes straight to the parent. Otherwise each column is looked up in the source
	 * bean under the name mapper returns for it, converted with the matching as... call and
	 * stored; the parent's obtain runs last and its result is what is returned.
	 */
	public boolean obtain(BeanSchemaInterface bean) throws Exception {
		if(bean==null)
			return super.obtain(bean);

		setLoguserid(bean.getFieldByName(mapper("loguserid")).asString());
		setLoguserbranch(bean.getFieldByName(mapper("loguserbranch")).asString());
		setLogsysdate(bean.getFieldByName(mapper("logsysdate")).asTimestamp());
		setLogprogname(bean.getFieldByName(mapper("logprogname")).asString());
		setLogeditdate(bean.getFieldByName(mapper("logeditdate")).asDate());
		setLogaction(bean.getFieldByName(mapper("logaction")).asString());
		setLogseqno(bean.getFieldByName(mapper("logseqno")).asInt());
		setLogoldflag(bean.getFieldByName(mapper("logoldflag")).asString());
		setCustacct(bean.getFieldByName(mapper("custacct")).asString());
		setCustcode(bean.getFieldByName(mapper("custcode")).asString());
		setAccount(bean.getFieldByName(mapper("account")).asString());
		setXchgmkt(bean.getFieldByName(mapper("xchgmkt")).asString());
		setAppcreditline(bean.getFieldByName(mapper("appcreditline")).asBigDecimal());
		setSellcreditline(bean.getFieldByName(mapper("sellcreditline")).asBigDecimal());
		setLineeffective(bean.getFieldByName(mapper("lineeffective")).asDate());
		setLineexpire(bean.getFieldByName(mapper("lineexpire")).asDate());
		setApprdate(bean.getFieldByName(mapper("apprdate")).asDate());
		setRemark(bean.getFieldByName(mapper("remark")).asString());

		return super.obtain(bean);
	}

	/**
	 * Parent first, then each column by name from the current row; the credit lines are read as
	 * text and passed through stringToBigDecimal, while the dates and the timestamp use the typed
	 * JDBC getters, which give null for SQL NULL.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);

		setLoguserid(rs.getString("loguserid"));
		setLoguserbranch(rs.getString("loguserbranch"));
		setLogsysdate(rs.getTimestamp("logsysdate"));
		setLogprogname(rs.getString("logprogname"));
		setLogeditdate(rs.getDate("logeditdate"));
		setLogaction(rs.getString("logaction"));
		setLogseqno(rs.getInt("logseqno"));
		setLogoldflag(rs.getString("logoldflag"));
		setCustacct(rs.getString("custacct"));
		setCustcode(rs.getString("custcode"));
		setAccount(rs.getString("account"));
		setXchgmkt(rs.getString("xchgmkt"));
		setAppcreditline(stringToBigDecimal(rs.getString("appcreditline")));
		setSellcreditline(stringToBigDecimal(rs.getString("sellcreditline")));
		setLineeffective(rs.getDate("lineeffective"));
		setLineexpire(rs.getDate("lineexpire"));
		setApprdate(rs.getDate("apprdate"));
		setRemark(rs.getString("remark"));
	}

	/**
	 * Binds each member to the like-named parameter; a null statement returns at once.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if(sql==null){
			return;
		}

		sql.setParameter("loguserid",getLoguserid());
		sql.setParameter("loguserbranch",getLoguserbranch());
		sql.setParameter("logsysdate",getLogsysdate());
		sql.setParameter("logprogname",getLogprogname());
		sql.setParameter("logeditdate",getLogeditdate());
		sql.setParameter("logaction",getLogaction());
		sql.setParameter("logseqno",getLogseqno());
		sql.setParameter("logoldflag",getLogoldflag());
		sql.setParameter("custacct",getCustacct());
		sql.setParameter("custcode",getCustcode());
		sql.setParameter("account",getAccount());
		sql.setParameter("xchgmkt",getXchgmkt());
		sql.setParameter("appcreditline",getAppcreditline());
		sql.setParameter("sellcreditline",getSellcreditline());
		sql.setParameter("lineeffective",getLineeffective());
		sql.setParameter("lineexpire",getLineexpire());
		sql.setParameter("apprdate",getApprdate());
		sql.setParameter("remark",getRemark());
	}

	/**
	 * Builds and runs the insert on connection, binding the current members in between, and
	 * returns executeUpdate's result.
	 */
	public int insert(Connection connection, Connection connCenter, Connection connGlobal, Map options) throws Exception{
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}

	/**
	 * Clears the current contents, runs the collect query on connection and returns the number of
	 * rows read, e.g. three matching rows give 3 and three added entries, while no rows give 0 and
	 * an empty holder.
	 */
	public int collect(Connection connection, Connection connCenter, Connection connGlobal, Map options) throws Exception{
		removeAlls();
		com.fs.bean.util.PermissionBean fsPermission= (global==null?null:global.getPermission());
		ExecuteStatement sql = createQueryForCollect(connection);

		int result = 0;
		ResultSet rs = sql.executeQuery(connection);
		while(rs.next()){
			result++;
			// A new instance per row is needed because fetchResult overwrites the members of the
			// bean it is called on; reusing one object would add the same object each time,
			// leaving every entry with the last row's values.
			LHCASContent content = new LHCASContent();
			content.fetchResult(rs);
			add(content);
		}
		// The result set is closed once the loop has consumed every row.
		close(rs);
		return result;
	}

}
