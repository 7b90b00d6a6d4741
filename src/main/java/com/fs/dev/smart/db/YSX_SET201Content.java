/*
 * Maps one row of table ysx_set201 onto a BeanTable. initialize registers the table name and 18
 * columns, each with a java.sql.Types code, and every accessor reads or writes an inherited member
 * keyed by the exact column-name string. Data comes in through the setters or through fetchResult,
 * which copies a ResultSet row into those members. It goes out through assignParameters, which
 * passes each member to an ExecuteStatement under the same key when insert runs. The column-name
 * string is the only link between these places, so a column must be spelled identically in
 * initialize, its accessor pair, fetchResult and assignParameters.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;

public class YSX_SET201Content extends BeanTable {

	/**
	 * super.initialize() runs before any registration so the base setup exists first. A new column
	 * needs an addSchema entry here whose SQL type matches its accessor's Java type, as the
	 * existing pairs show: CHAR with String, DATE with java.sql.Date, DECIMAL with BigDecimal,
	 * TIMESTAMP with java.sql.Timestamp.
	 */
	@Override
	protected void initialize() {
		super.initialize();
		
		/*****************************************************************************
	 	注册连接资料表及所有 Members
	 	*****************************************************************************/
		this.setTable("ysx_set201");
		this.addSchema("s_message_type", java.sql.Types.CHAR);
		this.addSchema("s_send_refno", java.sql.Types.CHAR);
		this.addSchema("s_trade_refno", java.sql.Types.CHAR);
		// s_sett_date and s_trade_date are the two DATE columns, so their accessors use
		// java.sql.Date and fetchResult reads them with ResultSet.getDate.
		this.addSchema("s_sett_date", java.sql.Types.DATE);
		this.addSchema("s_trade_date", java.sql.Types.DATE);
		this.addSchema("s_isin_code", java.sql.Types.CHAR);
		// s_sett_qty is one of two DECIMAL columns; the other is s_transfer_qty. fetchResult reads
		// both as strings and converts them with stringToBigDecimal instead of
		// ResultSet.getBigDecimal.
		this.addSchema("s_sett_qty", java.sql.Types.DECIMAL);
		this.addSchema("s_recv_sett_acct_no", java.sql.Types.CHAR);
		this.addSchema("s_send_sett_acct_no", java.sql.Types.CHAR);
		this.addSchema("s_data_source", java.sql.Types.CHAR);
		this.addSchema("s_recv_agent_id", java.sql.Types.CHAR);
		this.addSchema("s_send_agent_id", java.sql.Types.CHAR);
		this.addSchema("s_bic", java.sql.Types.CHAR);
		this.addSchema("s_cause_code", java.sql.Types.CHAR);
		this.addSchema("s_note", java.sql.Types.CHAR);
		this.addSchema("s_transfer_qty", java.sql.Types.DECIMAL);
		this.addSchema("s_userid", java.sql.Types.CHAR);
		// s_editdatetime is the only TIMESTAMP column and is registered last. The applyDefault
		// call after it therefore runs once the whole column list is in place.
		this.addSchema("s_editdatetime", java.sql.Types.TIMESTAMP);

		//套用栏位预设值
		this.applyDefault();

	}

	// {s_message_type}
	public java.lang.String getMessagetype() {
		// Looks the value up by its column name in the inherited member store, so the key must
		// match the one registered as CHAR in initialize.
		return (java.lang.String) this.getString("s_message_type");
	}
	
	/**
	 * Stores the value under s_message_type. fetchResult calls this same setter, so loading a row
	 * overwrites any value set earlier.
	 */
	public void setMessagetype(java.lang.String newMessagetype) {
		this.setMember("s_message_type", newMessagetype);
	}
	
	// {s_send_refno}
	public java.lang.String getSendrefno() {
		return (java.lang.String) this.getString("s_send_refno");
	}
	
	public void setSendrefno(java.lang.String newSendrefno) {
		this.setMember("s_send_refno", newSendrefno);
	}
	
	// {s_trade_refno}
	public java.lang.String getTraderefno() {
		return (java.lang.String) this.getString("s_trade_refno");
	}
	
	public void setTraderefno(java.lang.String newTraderefno) {
		this.setMember("s_trade_refno", newTraderefno);
	}
	
	// {s_sett_date}
	public java.sql.Date getSettdate() {
		return (java.sql.Date) this.getDate("s_sett_date");
	}
	
	public void setSettdate(java.sql.Date newSettdate) {
		this.setMember("s_sett_date", newSettdate);
	}
	
	// {s_trade_date}
	public java.sql.Date getTradedate() {
		return (java.sql.Date) this.getDate("s_trade_date");
	}
	
	public void setTradedate(java.sql.Date newTradedate) {
		this.setMember("s_trade_date", newTradedate);
	}
	
	// {s_isin_code}
	public java.lang.String getIsincode() {
		return (java.lang.String) this.getString("s_isin_code");
	}
	
	public void setIsincode(java.lang.String newIsincode) {
		this.setMember("s_isin_code", newIsincode);
	}
	
	// {s_sett_qty}
	public java.math.BigDecimal getSettqty() {
		// Returns the decimal held under s_sett_qty. After fetchResult, this is whatever
		// stringToBigDecimal produced from the column's text form.
		return (java.math.BigDecimal) this.getBigDecimal("s_sett_qty");
	}
	
	public void setSettqty(java.math.BigDecimal newSettqty) {
		this.setMember("s_sett_qty", newSettqty);
	}
	
	// {s_recv_sett_acct_no}
	public java.lang.String getRecvsettacctno() {
		return (java.lang.String) this.getString("s_recv_sett_acct_no");
	}
	
	public void setRecvsettacctno(java.lang.String newRecvsettacctno) {
		this.setMember("s_recv_sett_acct_no", newRecvsettacctno);
	}
	
	// {s_send_sett_acct_no}
	public java.lang.String getSendsettacctno() {
		return (java.lang.String) this.getString("s_send_sett_acct_no");
	}
	
	public void setSendsettacctno(java.lang.String newSendsettacctno) {
		this.setMember("s_send_sett_acct_no", newSendsettacctno);
	}
	
	// {s_data_source}
	public java.lang.String getDatasource() {
		return (java.lang.String) this.getString("s_data_source");
	}
	
	public void setDatasource(java.lang.String newDatasource) {
		this.setMember("s_data_source", newDatasource);
	}
	
	// {s_recv_agent_id}
	public java.lang.String getRecvagentid() {
		return (java.lang.String) this.getString("s_recv_agent_id");
	}
	
	public void setRecvagentid(java.lang.String newRecvagentid) {
		this.setMember("s_recv_agent_id", newRecvagentid);
	}
	
	// {s_send_agent_id}
	public java.lang.String getSendagentid() {
		return (java.lang.String) this.getString("s_send_agent_id");
	}
	
	public void setSendagentid(java.lang.String newSendagentid) {
		this.setMember("s_send_agent_id", newSendagentid);
	}
	
	// {s_bic}
	public java.lang.String getBic() {
		return (java.lang.String) this.getString("s_bic");
	}
	
	public void setBic(java.lang.String newBic) {
		this.setMember("s_bic", newBic);
	}
	
	// {s_cause_code}
	public java.lang.String getCausecode() {
		return (java.lang.String) this.getString("s_cause_code");
	}
	
	public void setCausecode(java.lang.String newCausecode) {
		this.setMember("s_cause_code", newCausecode);
	}
	
	// {s_note}
	public java.lang.String getNote() {
		return (java.lang.String) this.getString("s_note");
	}
	
	public void setNote(java.lang.String newNote) {
		this.setMember("s_note", newNote);
	}
	
	// {s_transfer_qty}
	public java.math.BigDecimal getTransferqty() {
		return (java.math.BigDecimal) this.getBigDecimal("s_transfer_qty");
	}
	
	public void setTransferqty(java.math.BigDecimal newTransferqty) {
		this.setMember("s_transfer_qty", newTransferqty);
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
		// The only accessor typed as java.sql.Timestamp in this class, paired with the TIMESTAMP
		// registration in initialize.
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
		// The base class handles the row first. Then each of the 18 columns is copied in through
		// its setter, so a change to a setter also changes how rows load. ResultSet.getString,
		// getDate and getTimestamp return null for SQL NULL, and that null goes straight to the
		// setter.
		super.fetchResult(rs);
		
		this.setMessagetype(rs.getString("s_message_type"));
		this.setSendrefno(rs.getString("s_send_refno"));
		this.setTraderefno(rs.getString("s_trade_refno"));
		this.setSettdate(rs.getDate("s_sett_date"));
		this.setTradedate(rs.getDate("s_trade_date"));
		this.setIsincode(rs.getString("s_isin_code"));
		// The quantity is fetched as text and parsed by stringToBigDecimal; s_transfer_qty below
		// follows the same path.
		this.setSettqty(stringToBigDecimal(rs.getString("s_sett_qty")));
		this.setRecvsettacctno(rs.getString("s_recv_sett_acct_no"));
		this.setSendsettacctno(rs.getString("s_send_sett_acct_no"));
		this.setDatasource(rs.getString("s_data_source"));
		this.setRecvagentid(rs.getString("s_recv_agent_id"));
		this.setSendagentid(rs.getString("s_send_agent_id"));
		this.setBic(rs.getString("s_bic"));
		this.setCausecode(rs.getString("s_cause_code"));
		this.setNote(rs.getString("s_note"));
		this.setTransferqty(stringToBigDecimal(rs.getString("s_transfer_qty")));
		this.setUserid(rs.getString("s_userid"));
		this.setEditdatetime(rs.getTimestamp("s_editdatetime"));

	}
	
	/*****************************************************************************
	将本类别成员的值传给ExecuteStatement
	*****************************************************************************/
	protected void assignParameters(com.fs.bean.misc.ExecuteStatement sql) throws Exception {
		// Does nothing when given no statement. Otherwise it binds all 18 members under the names
		// registered in initialize, reading them through the getters so the values come from the
		// same store the setters and fetchResult fill.
		if (sql==null) return;
		
		sql.setParameter("s_message_type", this.getMessagetype());
		sql.setParameter("s_send_refno", this.getSendrefno());
		sql.setParameter("s_trade_refno", this.getTraderefno());
		sql.setParameter("s_sett_date", this.getSettdate());
		sql.setParameter("s_trade_date", this.getTradedate());
		sql.setParameter("s_isin_code", this.getIsincode());
		sql.setParameter("s_sett_qty", this.getSettqty());
		sql.setParameter("s_recv_sett_acct_no", this.getRecvsettacctno());
		sql.setParameter("s_send_sett_acct_no", this.getSendsettacctno());
		sql.setParameter("s_data_source", this.getDatasource());
		sql.setParameter("s_recv_agent_id", this.getRecvagentid());
		sql.setParameter("s_send_agent_id", this.getSendagentid());
		sql.setParameter("s_bic", this.getBic());
		sql.setParameter("s_cause_code", this.getCausecode());
		sql.setParameter("s_note", this.getNote());
		sql.setParameter("s_transfer_qty", this.getTransferqty());
		sql.setParameter("s_userid", this.getUserid());
		sql.setParameter("s_editdatetime", this.getEditdatetime());

	}
	
	/**
	 * Builds an insert statement for the connection, binds the current member values, then runs it
	 * and returns the int that executeUpdate reports. Binding has to happen between creating the
	 * statement and executing it, or the statement runs without this object's values.
	 */
	@Override
	public int insert(java.sql.Connection connection) throws Exception {
		com.fs.bean.misc.ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}

}
