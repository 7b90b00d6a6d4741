/*
 * Maps one row of table ysx_set300 onto a BeanTable. initialize registers 15 columns, four of
 * which are a second set with a 2 suffix that repeat the types of s_date, s_ratio, s_ca_code and
 * s_isin_code. Each accessor reads or writes an inherited member keyed by its column name.
 * fetchResult fills those members from a ResultSet row, and insert pushes them into an
 * ExecuteStatement through assignParameters. Adding or renaming a column means changing the same
 * name string in initialize, the accessors, fetchResult and assignParameters.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;

public class YSX_SET300Content extends BeanTable {

	/**
	 * The base initialize runs first, then the table name and columns are registered. applyDefault
	 * comes after the last addSchema, so it runs with the full column list.
	 */
	@Override
	protected void initialize() {
		super.initialize();
		
		/*****************************************************************************
	 	注册连接资料表及所有 Members
	 	*****************************************************************************/
		this.setTable("ysx_set300");
		this.addSchema("s_ca_code", java.sql.Types.CHAR);
		this.addSchema("s_ca_type", java.sql.Types.CHAR);
		this.addSchema("s_isin_code", java.sql.Types.CHAR);
		this.addSchema("s_prod_type", java.sql.Types.CHAR);
		this.addSchema("s_note", java.sql.Types.CHAR);
		this.addSchema("s_date", java.sql.Types.DATE);
		// s_ratio, s_price and s_unit are DECIMAL, like s_ratio2 below. All four are read as
		// strings in fetchResult and parsed with stringToBigDecimal.
		this.addSchema("s_ratio", java.sql.Types.DECIMAL);
		this.addSchema("s_price", java.sql.Types.DECIMAL);
		this.addSchema("s_unit", java.sql.Types.DECIMAL);
		// s_date2 repeats the DATE type of s_date and gets its own accessor pair, getDate2 and
		// setDate2.
		this.addSchema("s_date2", java.sql.Types.DATE);
		this.addSchema("s_ratio2", java.sql.Types.DECIMAL);
		this.addSchema("s_ca_code2", java.sql.Types.CHAR);
		this.addSchema("s_isin_code2", java.sql.Types.CHAR);
		this.addSchema("s_userid", java.sql.Types.CHAR);
		this.addSchema("s_editdatetime", java.sql.Types.TIMESTAMP);

		//套用栏位预设值
		this.applyDefault();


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
	
	// {s_isin_code}
	public java.lang.String getIsincode() {
		return (java.lang.String) this.getString("s_isin_code");
	}
	
	public void setIsincode(java.lang.String newIsincode) {
		this.setMember("s_isin_code", newIsincode);
	}
	
	// {s_prod_type}
	public java.lang.String getProdtype() {
		return (java.lang.String) this.getString("s_prod_type");
	}
	
	public void setProdtype(java.lang.String newProdtype) {
		this.setMember("s_prod_type", newProdtype);
	}
	
	// {s_note}
	public java.lang.String getNote() {
		return (java.lang.String) this.getString("s_note");
	}
	
	public void setNote(java.lang.String newNote) {
		this.setMember("s_note", newNote);
	}
	
	// {s_date}
	public java.sql.Date getDate() {
		// This no-argument getDate calls the inherited getDate that takes a column name, so
		// overload resolution picks the String version and there is no recursion. Renaming either
		// one needs care to keep the two apart.
		return (java.sql.Date) this.getDate("s_date");
	}
	
	public void setDate(java.sql.Date newDate) {
		this.setMember("s_date", newDate);
	}

	// {s_ratio}
	public java.math.BigDecimal getRatio() {
		return (java.math.BigDecimal) this.getBigDecimal("s_ratio");
	}
	
	public void setRatio(java.math.BigDecimal newRatio) {
		this.setMember("s_ratio", newRatio);
	}
	
	// {s_price}
	public java.math.BigDecimal getPrice() {
		return (java.math.BigDecimal) this.getBigDecimal("s_price");
	}
	
	public void setPrice(java.math.BigDecimal newPrice) {
		this.setMember("s_price", newPrice);
	}
	
	// {s_unit}
	public java.math.BigDecimal getUnit() {
		return (java.math.BigDecimal) this.getBigDecimal("s_unit");
	}
	
	public void setUnit(java.math.BigDecimal newUnit) {
		this.setMember("s_unit", newUnit);
	}
	
	// {s_date2}
	public java.sql.Date getDate2() {
		// Also uses the column-name overload of getDate, here with the key s_date2.
		return (java.sql.Date) this.getDate("s_date2");
	}	

	public void setDate2(java.sql.Date newDate2) {
		this.setMember("s_date2", newDate2);
	}
	
	// {s_ratio2}
	public java.math.BigDecimal getRatio2() {
		return (java.math.BigDecimal) this.getBigDecimal("s_ratio2");
	}
	
	public void setRatio2(java.math.BigDecimal newRatio2) {
		this.setMember("s_ratio2", newRatio2);
	}
	
	// {s_ca_code2}
	public java.lang.String getCacode2() {
		return (java.lang.String) this.getString("s_ca_code2");
	}
	
	public void setCacode2(java.lang.String newCacode2) {
		this.setMember("s_ca_code2", newCacode2);
	}
	
	// {s_isin_code2}
	public java.lang.String getIsincode2() {
		return (java.lang.String) this.getString("s_isin_code2");
	}
	
	public void setIsincode2(java.lang.String newIsincode2) {
		this.setMember("s_isin_code2", newIsincode2);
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
		// The base class handles the row first, then all 15 columns are copied through their
		// setters in registration order. For SQL NULL, ResultSet.getString, getDate and
		// getTimestamp return null, and that null is passed to the setter unchanged.
		super.fetchResult(rs);
		
		this.setCacode(rs.getString("s_ca_code"));
		this.setCatype(rs.getString("s_ca_type"));
		this.setIsincode(rs.getString("s_isin_code"));
		this.setProdtype(rs.getString("s_prod_type"));
		this.setNote(rs.getString("s_note"));
		this.setDate(rs.getDate("s_date"));
		// The decimal columns go through stringToBigDecimal on the column's text, not through
		// ResultSet.getBigDecimal. The same applies to s_price, s_unit and s_ratio2.
		this.setRatio(stringToBigDecimal(rs.getString("s_ratio")));
		this.setPrice(stringToBigDecimal(rs.getString("s_price")));
		this.setUnit(stringToBigDecimal(rs.getString("s_unit")));
		this.setDate2(rs.getDate("s_date2"));
		this.setRatio2(stringToBigDecimal(rs.getString("s_ratio2")));
		this.setCacode2(rs.getString("s_ca_code2"));
		this.setIsincode2(rs.getString("s_isin_code2"));
		this.setUserid(rs.getString("s_userid"));
		this.setEditdatetime(rs.getTimestamp("s_editdatetime"));

	}
	
	/*****************************************************************************
	将本类别成员的值传给ExecuteStatement
	*****************************************************************************/
	protected void assignParameters(com.fs.bean.misc.ExecuteStatement sql) throws Exception {
		// Returns early when no statement is given. Otherwise it binds each of the 15 members by
		// column name from the getters, so the values bound are the current member values,
		// including any set after fetchResult.
		if (sql==null) return;
		
		sql.setParameter("s_ca_code", this.getCacode());
		sql.setParameter("s_ca_type", this.getCatype());
		sql.setParameter("s_isin_code", this.getIsincode());
		sql.setParameter("s_prod_type", this.getProdtype());
		sql.setParameter("s_note", this.getNote());
		sql.setParameter("s_date", this.getDate());
		sql.setParameter("s_ratio", this.getRatio());
		sql.setParameter("s_price", this.getPrice());
		sql.setParameter("s_unit", this.getUnit());
		sql.setParameter("s_date2", this.getDate2());
		sql.setParameter("s_ratio2", this.getRatio2());
		sql.setParameter("s_ca_code2", this.getCacode2());
		sql.setParameter("s_isin_code2", this.getIsincode2());
		sql.setParameter("s_userid", this.getUserid());
		sql.setParameter("s_editdatetime", this.getEditdatetime());
		
	}
	
	/**
	 * Creates the insert statement, binds the members, then executes and returns the int from
	 * executeUpdate. Binding must come before execution.
	 */
	@Override
	public int insert(java.sql.Connection connection) throws Exception {
		com.fs.bean.misc.ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}

}
