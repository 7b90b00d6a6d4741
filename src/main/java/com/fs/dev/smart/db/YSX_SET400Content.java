/*
 * Maps one row of table ysx_set400 onto a BeanTable with eight columns: five CHAR, one DECIMAL,
 * one DATE and one TIMESTAMP. Accessors read and write inherited members keyed by column name.
 * fetchResult fills them from a ResultSet, and insert binds them to an ExecuteStatement through
 * assignParameters. The column-name string has to match in all four places.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;

public class YSX_SET400Content extends BeanTable {

	/**
	 * Base initialization first, then the table and its eight columns. applyDefault runs after the
	 * last addSchema.
	 */
	@Override
	protected void initialize() {
		super.initialize();
		
		/*****************************************************************************
	 	注册连接资料表及所有 Members
	 	*****************************************************************************/
		this.setTable("ysx_set400");
		this.addSchema("s_agent_id", java.sql.Types.CHAR);
		this.addSchema("s_sett_acct_no", java.sql.Types.CHAR);
		this.addSchema("s_sett_acct_div", java.sql.Types.CHAR);
		this.addSchema("s_isin_code", java.sql.Types.CHAR);
		// s_qty is the only DECIMAL column here, so it is the only one fetchResult parses with
		// stringToBigDecimal.
		this.addSchema("s_qty", java.sql.Types.DECIMAL);
		this.addSchema("s_base_date", java.sql.Types.DATE);
		this.addSchema("s_userid", java.sql.Types.CHAR);
		this.addSchema("s_editdatetime", java.sql.Types.TIMESTAMP);

		//套用栏位预设值
		this.applyDefault();


	}

	// {s_agent_id}
	public java.lang.String getAgentid() {
		return (java.lang.String) this.getString("s_agent_id");
	}
	
	public void setAgentid(java.lang.String newAgentid) {
		this.setMember("s_agent_id", newAgentid);
	}
	
	// {s_sett_acct_no}
	public java.lang.String getSettacctno() {
		return (java.lang.String) this.getString("s_sett_acct_no");
	}
	
	public void setSettacctno(java.lang.String newSettacctno) {
		this.setMember("s_sett_acct_no", newSettacctno);
	}
	
	// {s_sett_acct_div}
	public java.lang.String getSettacctdiv() {
		return (java.lang.String) this.getString("s_sett_acct_div");
	}
	
	public void setSettacctdiv(java.lang.String newSettacctdiv) {
		this.setMember("s_sett_acct_div", newSettacctdiv);
	}
	
	// {s_isin_code}
	public java.lang.String getIsincode() {
		return (java.lang.String) this.getString("s_isin_code");
	}
	
	public void setIsincode(java.lang.String newIsincode) {
		this.setMember("s_isin_code", newIsincode);
	}
	
	// {s_qty}
	public java.math.BigDecimal getQty() {
		return (java.math.BigDecimal) this.getBigDecimal("s_qty");
	}
	
	public void setQty(java.math.BigDecimal newQty) {
		this.setMember("s_qty", newQty);
	}
	
	// {s_base_date}
	public java.sql.Date getBasedate() {
		return (java.sql.Date) this.getDate("s_base_date");
	}
	
	public void setBasedate(java.sql.Date newBasedate) {
		this.setMember("s_base_date", newBasedate);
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
		// The base class processes the row first, then each of the eight columns goes through its
		// setter. Columns that are SQL NULL come back as null from ResultSet.getString, getDate
		// and getTimestamp and are stored as null.
		super.fetchResult(rs);
		
		this.setAgentid(rs.getString("s_agent_id"));
		this.setSettacctno(rs.getString("s_sett_acct_no"));
		this.setSettacctdiv(rs.getString("s_sett_acct_div"));
		this.setIsincode(rs.getString("s_isin_code"));
		// The quantity is read as text and converted, rather than read with
		// ResultSet.getBigDecimal.
		this.setQty(stringToBigDecimal(rs.getString("s_qty")));
		this.setBasedate(rs.getDate("s_base_date"));
		this.setUserid(rs.getString("s_userid"));
		this.setEditdatetime(rs.getTimestamp("s_editdatetime"));

	}
	
	/*****************************************************************************
	将本类别成员的值传给ExecuteStatement
	*****************************************************************************/
	protected void assignParameters(com.fs.bean.misc.ExecuteStatement sql) throws Exception {
		// Returns early for a null statement. Otherwise it binds all eight members by column name
		// from the getters.
		if (sql==null) return;
		
		sql.setParameter("s_agent_id", this.getAgentid());
		sql.setParameter("s_sett_acct_no", this.getSettacctno());
		sql.setParameter("s_sett_acct_div", this.getSettacctdiv());
		sql.setParameter("s_isin_code", this.getIsincode());
		sql.setParameter("s_qty", this.getQty());
		sql.setParameter("s_base_date", this.getBasedate());
		sql.setParameter("s_userid", this.getUserid());
		sql.setParameter("s_editdatetime", this.getEditdatetime());
		
	}
	
	/**
	 * Builds the insert statement, binds the member values, executes it and returns
	 * executeUpdate's int result. The parameters must be assigned before execution.
	 */
	@Override
	public int insert(java.sql.Connection connection) throws Exception {
		com.fs.bean.misc.ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}


}
