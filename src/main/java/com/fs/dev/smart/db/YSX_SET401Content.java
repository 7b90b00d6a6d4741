/*
 * Maps one row of table ysx_set401 onto a BeanTable with nine columns: six CHAR, two DATE and one
 * TIMESTAMP. There are no DECIMAL columns, so every value is read with a typed ResultSet getter
 * and none goes through stringToBigDecimal. Accessors use inherited members keyed by column name.
 * fetchResult fills them from a row, and insert binds them to an ExecuteStatement through
 * assignParameters, so each name must match across those places.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;

public class YSX_SET401Content extends BeanTable {

	/**
	 * The base initialize runs before the table and its nine columns are registered, and
	 * applyDefault comes after the last of them.
	 */
	@Override
	protected void initialize() {
		super.initialize();
		
		/*****************************************************************************
	 	注册连接资料表及所有 Members
	 	*****************************************************************************/
		this.setTable("ysx_set401");
		this.addSchema("s_isin_code", java.sql.Types.CHAR);
		this.addSchema("s_notice_cause", java.sql.Types.CHAR);
		// s_base_date and s_report_date are the two DATE columns, read with ResultSet.getDate and
		// exposed as java.sql.Date.
		this.addSchema("s_base_date", java.sql.Types.DATE);
		this.addSchema("s_report_date", java.sql.Types.DATE);
		this.addSchema("s_req_no", java.sql.Types.CHAR);
		this.addSchema("s_ca_code", java.sql.Types.CHAR);
		this.addSchema("s_ca_type", java.sql.Types.CHAR);
		this.addSchema("s_userid", java.sql.Types.CHAR);
		this.addSchema("s_editdatetime", java.sql.Types.TIMESTAMP);

		//套用栏位预设值
		this.applyDefault();


	}

	// {s_isin_code}
	public java.lang.String getIsincode() {
		return (java.lang.String) this.getString("s_isin_code");
	}
	
	public void setIsincode(java.lang.String newIsincode) {
		this.setMember("s_isin_code", newIsincode);
	}
	
	// {s_notice_cause}
	public java.lang.String getNoticecause() {
		return (java.lang.String) this.getString("s_notice_cause");
	}
	
	public void setNoticecause(java.lang.String newNoticecause) {
		this.setMember("s_notice_cause", newNoticecause);
	}
	
	// {s_base_date}
	public java.sql.Date getBasedate() {
		return (java.sql.Date) this.getDate("s_base_date");
	}
	
	public void setBasedate(java.sql.Date newBasedate) {
		this.setMember("s_base_date", newBasedate);
	}
	
	// {s_report_date}
	public java.sql.Date getReportdate() {
		return (java.sql.Date) this.getDate("s_report_date");
	}
	
	public void setReportdate(java.sql.Date newReportdate) {
		this.setMember("s_report_date", newReportdate);
	}
	
	// {s_req_no}
	public java.lang.String getReqno() {
		return (java.lang.String) this.getString("s_req_no");
	}
	
	public void setReqno(java.lang.String newReqno) {
		this.setMember("s_req_no", newReqno);
	}
	
	// {s_ca_code}
	public java.lang.String getCacode() {
		return (java.lang.String) this.getString("s_ca_code");
	}
	
	public void setCacode(java.lang.String newCacode) {
		this.setMember("s_ca_code", newCacode);
	}
	
	// {s_ca_type}
	public java.lang.String getCatype() {
		return (java.lang.String) this.getString("s_ca_type");
	}
	
	public void setCatype(java.lang.String newCatype) {
		this.setMember("s_ca_type", newCatype);
	}
	
	// {s_userid}
	public java.lang.String getUserid() {
		return (java.lang.String) this.getString("s_userid");
	}
	
	public void setUserid(java.lang.String newUserid) {
		this.setMember("s_userid", newUserid);
	}
	
	// {s_editdatetime}
	public java.sql.Timestamp getEditdatetime() {
		return (java.sql.Timestamp) this.getTimestamp("s_editdatetime");
	}
	
	public void setEditdatetime(java.sql.Timestamp newEditdatetime) {
		this.setMember("s_editdatetime", newEditdatetime);
	}
	
	/*****************************************************************************
	在接收 SQL queries 后, 把栏位存值塞入这个物件
	*****************************************************************************/
	@Override
	public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {
		// The base class handles the row first, then all nine columns are copied through their
		// setters. SQL NULL values come back as null from the ResultSet getters and are stored as
		// null.
		super.fetchResult(rs);
		
		this.setIsincode(rs.getString("s_isin_code"));
		this.setNoticecause(rs.getString("s_notice_cause"));
		this.setBasedate(rs.getDate("s_base_date"));
		this.setReportdate(rs.getDate("s_report_date"));
		this.setReqno(rs.getString("s_req_no"));
		this.setCacode(rs.getString("s_ca_code"));
		this.setCatype(rs.getString("s_ca_type"));
		this.setUserid(rs.getString("s_userid"));
		this.setEditdatetime(rs.getTimestamp("s_editdatetime"));

	}
	
	/*****************************************************************************
	将本类别成员的值传给ExecuteStatement
	*****************************************************************************/
	protected void assignParameters(com.fs.bean.misc.ExecuteStatement sql) throws Exception {
		// Returns early for a null statement. Otherwise it binds each of the nine members under
		// its registered column name, using the getters so the current member values are sent.
		if (sql==null) return;
		
		sql.setParameter("s_isin_code", this.getIsincode());
		sql.setParameter("s_notice_cause", this.getNoticecause());
		sql.setParameter("s_base_date", this.getBasedate());
		sql.setParameter("s_report_date", this.getReportdate());
		sql.setParameter("s_req_no", this.getReqno());
		sql.setParameter("s_ca_code", this.getCacode());
		sql.setParameter("s_ca_type", this.getCatype());
		sql.setParameter("s_userid", this.getUserid());
		sql.setParameter("s_editdatetime", this.getEditdatetime());
		
	}
	
	/**
	 * Creates the insert statement, binds the members, executes it and returns the int from
	 * executeUpdate. Binding has to precede execution, or the statement runs without this object's
	 * values.
	 */
	@Override
	public int insert(java.sql.Connection connection) throws Exception {
		com.fs.bean.misc.ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}

	
}
