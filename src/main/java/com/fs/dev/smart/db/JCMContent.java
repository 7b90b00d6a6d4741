/*
 * Maps a row of the JCM table that ties one cd reference (type, date, number, sequence) to another
 * reference with its own sequence number, plus a pay amount and an xchgmkt value. initialize
 * declares the ten columns, and the getters and setters keep values in the inherited member store
 * under their column names. fetchResult loads the members from a row, and insert binds all of them
 * through assignParameters and executes the insert.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class JCMContent extends BeanTable  {


	/**
	 * Declares each column with a java.sql.Types code before applyDefault runs. Both sequence
	 * numbers are SMALLINT columns that are read and written as int.
	 */
	protected void initialize() {
		super.initialize();
		setTable("JCM");
		addSchema("s_cdreftype", Types.VARCHAR);
		addSchema("s_cdrefdate", Types.DATE);
		addSchema("s_cdrefno", Types.VARCHAR);
		addSchema("s_cdseqno", Types.SMALLINT);
		addSchema("s_reftype", Types.VARCHAR);
		addSchema("s_refdate", Types.DATE);
		addSchema("s_refno", Types.VARCHAR);
		addSchema("s_seqno", Types.SMALLINT);
		addSchema("s_payamt", Types.DECIMAL);
		addSchema("s_xchgmkt", Types.VARCHAR);
		
		applyDefault();
		
		
	}


	public String getCdreftype(){
		return getString("s_cdreftype");
	}


	public void setCdreftype(String newCdreftype){
		setMember("s_cdreftype", newCdreftype);
	}


	public Date getCdrefdate(){
		return getDate("s_cdrefdate");
	}


	public void setCdrefdate(Date newCdrefdate){
		setMember("s_cdrefdate", newCdrefdate);
	}


	public String getCdrefno(){
		return getString("s_cdrefno");
	}


	public void setCdrefno(String newCdrefno){
		setMember("s_cdrefno", newCdrefno);
	}


	public int getCdseqno(){
		return getInt("s_cdseqno");
	}


	public void setCdseqno(int newCdseqno){
		setMember("s_cdseqno", newCdseqno);
	}


	public String getReftype(){
		return getString("s_reftype");
	}


	public void setReftype(String newReftype){
		setMember("s_reftype", newReftype);
	}


	public Date getRefdate(){
		return getDate("s_refdate");
	}


	public void setRefdate(Date newRefdate){
		setMember("s_refdate", newRefdate);
	}


	public String getRefno(){
		return getString("s_refno");
	}


	public void setRefno(String newRefno){
		setMember("s_refno", newRefno);
	}


	public int getSeqno(){
		return getInt("s_seqno");
	}


	public void setSeqno(int newSeqno){
		setMember("s_seqno", newSeqno);
	}


	public BigDecimal getPayamt(){
		return getBigDecimal("s_payamt");
	}


	public void setPayamt(BigDecimal newPayamt){
		setMember("s_payamt", newPayamt);
	}


	public String getXchgmkt(){
		return getString("s_xchgmkt");
	}


	public void setXchgmkt(String newXchgmkt){
		setMember("s_xchgmkt", newXchgmkt);
	}


	/**
	 * The parent reads its part of the row first. getInt turns a NULL sequence number into 0, and
	 * the pay amount is converted from its text form by stringToBigDecimal instead of read with
	 * getBigDecimal.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		setCdreftype(rs.getString("s_cdreftype"));
		setCdrefdate(rs.getDate("s_cdrefdate"));
		setCdrefno(rs.getString("s_cdrefno"));
		setCdseqno(rs.getInt("s_cdseqno"));
		setReftype(rs.getString("s_reftype"));
		setRefdate(rs.getDate("s_refdate"));
		setRefno(rs.getString("s_refno"));
		setSeqno(rs.getInt("s_seqno"));
		setPayamt(stringToBigDecimal(rs.getString("s_payamt")));
		setXchgmkt(rs.getString("s_xchgmkt"));
	}


	/**
	 * Binds all ten members by their column names. With no statement it returns without binding
	 * anything.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null) return;
		sql.setParameter("s_cdreftype", getCdreftype());
		sql.setParameter("s_cdrefdate", getCdrefdate());
		sql.setParameter("s_cdrefno", getCdrefno());
		sql.setParameter("s_cdseqno", getCdseqno());
		sql.setParameter("s_reftype", getReftype());
		sql.setParameter("s_refdate", getRefdate());
		sql.setParameter("s_refno", getRefno());
		sql.setParameter("s_seqno", getSeqno());
		sql.setParameter("s_payamt", getPayamt());
		sql.setParameter("s_xchgmkt", getXchgmkt());
	}


	/**
	 * Builds the insert statement, binds every member, and returns the count that executeUpdate
	 * reports.
	 */
	public int insert(Connection connection) throws Exception {
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}
}
