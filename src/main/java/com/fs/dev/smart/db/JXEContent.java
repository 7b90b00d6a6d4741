/*
 * Maps one row of the jxe table onto a BeanTable record. initialize names the table and declares
 * each column with a type code, and each getter/setter pair reads or writes one column by name
 * through the base class's typed getters and setMember. Rows come in through fetchResult, which
 * copies a ResultSet row into those columns, and go out through assignParameters, which binds the
 * same columns as named statement parameters. insert binds every column into the base class's
 * insert statement. retrieve marks s_sharecode, s_xdate and s_confirmflag as keys and loads at
 * most one row.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;

/**
 * The class declares no fields of its own; all row state lives in the base class's column members,
 * keyed by the names declared in initialize.
 */
public class JXEContent extends BeanTable { 

	protected void initialize() {
		// Base setup runs first, and the table name and columns are then declared on top of it.
		super.initialize();

		setTable("jxe");
		// The second argument is a type code that lines up with the java.sql.Types values: 12
		// VARCHAR, 91 DATE, 92 TIME and 1 CHAR. The accessors follow it, so a 91 column is read
		// with getDate and a 92 column with getTime.
		addSchema("s_sharecode",                12);
		addSchema("s_xdate",                    91);     
		addSchema("s_closedate",                91);     
		addSchema("s_exercisedate",             91);     
		addSchema("s_lastexerciseflag",         12);
		addSchema("s_xtreftype",                12);
		addSchema("s_xtrefdate",                91);
		addSchema("s_xtrefno",                  12);
		addSchema("s_userid",                   12); 
		addSchema("s_userbranch",               12); 
		addSchema("s_editdate",                 91); 
		addSchema("s_edittime",                 92); 
		addSchema("s_remark",                   12); 
		addSchema("s_announcedate",             91); 
		// 01 is a Java octal literal equal to 1, the same CHAR code that JXEDContent writes as 1.
		addSchema("s_action",                   01);									  
		addSchema("s_referid",                  12);									                                                   
		addSchema("s_confirmflag",              01);									                                                   
		addSchema("s_confirmdate",              91);									                                                   
		addSchema("s_confirmtime",              92);									                                                   
		addSchema("s_confirmuser",              12);									                                                   
		addSchema("s_confirmuserbranch",        12);									                                                   
		// Called once, after every column has been declared.
		applyDefault();
	}

	// Methods to get or set column values.
	
	public String getSharecode() {
		return getString("s_sharecode");
	}
	
	public void setSharecode(String newSharecode) {
		setMember("s_sharecode", newSharecode);
	}
		
	public Date getXdate() {
		// s_xdate is one of the three key columns that retrieve marks, together with s_sharecode
		// and s_confirmflag.
		return getDate("s_xdate");
	}
	
	public void setXdate(Date newXdate) {
		setMember("s_xdate", newXdate);
	}
		
	public Date getClosedate() {
		return getDate("s_closedate");
	}
	
	public void setClosedate(Date newClosedate) {
		setMember("s_closedate", newClosedate);
	}
		
	public Date getExercisedate() {
		return getDate("s_exercisedate");
	}
	
	public void setExercisedate(Date newExercisedate) {
		setMember("s_exercisedate", newExercisedate);
	}
		
	public String getLastexerciseflag() {
		return getString("s_lastexerciseflag");
	}
	
	public void setLastexerciseflag(String newLastexerciseflag) {
		setMember("s_lastexerciseflag", newLastexerciseflag);
	}
		
	public String getXtreftype() {
		return getString("s_xtreftype");
	}
	
	public void setXtreftype(String newXtreftype) {
		setMember("s_xtreftype", newXtreftype);
	}
		
	public Date getXtrefdate() {
		return getDate("s_xtrefdate");
	}
	
	public void setXtrefdate(Date newXtrefdate) {
		setMember("s_xtrefdate", newXtrefdate);
	}
		
	public String getXtrefno() {
		return getString("s_xtrefno");
	}
	
	public void setXtrefno(String newXtrefno) {
		setMember("s_xtrefno", newXtrefno);
	}
		
	public String getUserid() {
		return getString("s_userid");
	}
	
	public void setUserid(String newUserid) {
		setMember("s_userid", newUserid);
	}
		
	public String getUserbranch() {
		return getString("s_userbranch");
	}
	
	public void setUserbranch(String newUserbranch) {
		setMember("s_userbranch", newUserbranch);
	}
		
	public Date getEditdate() {
		return getDate("s_editdate");
	}
	
	public void setEditdate(Date newEditdate) {
		setMember("s_editdate", newEditdate);
	}
		
	public Time getEdittime() {
		// Both time-of-day columns, s_edittime and s_confirmtime, use code 92 and are typed
		// java.sql.Time, while the date columns use java.sql.Date.
		return getTime("s_edittime");
	}
	
	public void setEdittime(Time newEdittime) {
		setMember("s_edittime", newEdittime);
	}
		
	public String getRemark() {
		return getString("s_remark");
	}
	
	public void setRemark(String newRemark) {
		setMember("s_remark", newRemark);
	}
		
	public Date getAnnouncedate() {
		return getDate("s_announcedate");
	}
	
	public void setAnnouncedate(Date newAnnouncedate) {
		setMember("s_announcedate", newAnnouncedate);
	}
		
	public String getAction() {
		return getString("s_action");
	}
	
	public void setAction(String newAction) {
		setMember("s_action", newAction);
	}
			
	public String getReferid() {
		return getString("s_referid");
	}
	
	public void setReferid(String newReferid) {
		setMember("s_referid", newReferid);
	}
				
	public String getConfirmflag() {
		return getString("s_confirmflag");
	}
	
	public void setConfirmflag(String newConfirmflag) {
		setMember("s_confirmflag", newConfirmflag);
	}
				
	public Date getConfirmdate() {
		return getDate("s_confirmdate");
	}
	
	public void setConfirmdate(Date newConfirmdate) {
		setMember("s_confirmdate", newConfirmdate);
	}
				
	public Time getConfirmtime() {
		return getTime("s_confirmtime");
	}
	
	public void setConfirmtime(Time newConfirmtime) {
		setMember("s_confirmtime", newConfirmtime);
	}
				
	public String getConfirmuser() {
		return getString("s_confirmuser");
	}
	
	public void setConfirmuser(String newConfirmuser) {
		setMember("s_confirmuser", newConfirmuser);
	}
				
	public String getConfirmuserbranch() {
		return getString("s_confirmuserbranch");
	}
	
	public void setConfirmuserbranch(String newConfirmuserbranch) {
		setMember("s_confirmuserbranch", newConfirmuserbranch);
	}

	public void fetchResult(ResultSet rs) throws SQLException {
		// The base fetchResult runs first, and then each declared column is overwritten from the
		// row by name. For a SQL NULL, getString, getDate and getTime return null, so that member
		// becomes null rather than keeping its earlier value.
		super.fetchResult(rs);
	    setSharecode(rs.getString("s_sharecode"));
        setXdate(rs.getDate("s_xdate"));
	    setClosedate(rs.getDate("s_closedate"));
	    setExercisedate(rs.getDate("s_exercisedate"));
	    setLastexerciseflag(rs.getString("s_lastexerciseflag"));
	    setXtreftype(rs.getString("s_xtreftype"));
	    setXtrefdate(rs.getDate("s_xtrefdate"));
	    setXtrefno(rs.getString("s_xtrefno"));
	    setUserid(rs.getString("s_userid"));
	    setUserbranch(rs.getString("s_userbranch"));
	    setEditdate(rs.getDate("s_editdate"));
	    setEdittime(rs.getTime("s_edittime"));
	    setRemark(rs.getString("s_remark"));
	    setAnnouncedate(rs.getDate("s_announcedate"));
	    setAction(rs.getString("s_action"));
	    setReferid(rs.getString("s_referid"));
	    setConfirmflag(rs.getString("s_confirmflag"));
	    setConfirmdate(rs.getDate("s_confirmdate"));
	    setConfirmtime(rs.getTime("s_confirmtime"));
	    setConfirmuser(rs.getString("s_confirmuser"));
	    setConfirmuserbranch(rs.getString("s_confirmuserbranch"));
	}

	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// A null statement makes this method a no-op, and nothing is bound.
		if(sql == null) {
			return;
		}
		// Parameter names are the column names from initialize, and each one is bound from its
		// current member value, including null values.
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_closedate", getClosedate());
		sql.setParameter("s_exercisedate", getExercisedate());
		sql.setParameter("s_lastexerciseflag", getLastexerciseflag());
		sql.setParameter("s_xtreftype", getXtreftype());
		sql.setParameter("s_xtrefdate", getXtrefdate());
		sql.setParameter("s_xtrefno", getXtrefno());
		sql.setParameter("s_userid", getUserid());
		sql.setParameter("s_userbranch", getUserbranch());
		sql.setParameter("s_editdate", getEditdate());
		sql.setParameter("s_edittime", getEdittime());
		sql.setParameter("s_remark", getRemark());
		sql.setParameter("s_announcedate", getAnnouncedate());
		sql.setParameter("s_action", getAction());		
		sql.setParameter("s_referid", getReferid());		
		sql.setParameter("s_confirmflag", getConfirmflag());		
		sql.setParameter("s_confirmdate", getConfirmdate());		
		sql.setParameter("s_confirmtime", getConfirmtime());		
		sql.setParameter("s_confirmuser", getConfirmuser());		
		sql.setParameter("s_confirmuserbranch", getConfirmuserbranch());		
	}

    /*
     * (non-Javadoc)
     * @see com.fs.bean.ctrl.BeanTable#insert(Connection)
     */
	public int insert(Connection connection) throws Exception {
		// The base class builds the insert statement, and every column must be bound before
		// executeUpdate runs; its affected-row count is returned.
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}
	
	public int retrieve(Connection connection) throws Exception {

		// The three keys are marked on every call, before the retrieve query is built from the
		// base class.
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_confirmflag");

		ExecuteStatement sql = createQueryForRetrieve(connection);
		int result = 0;
		ResultSet rs = sql.executeQuery(connection);
		// Only the first row is read. If no row matches, the result is 0. If three rows match,
		// just the first is loaded into this object and the result is still 1.
		if(rs.next()) {
			result++;
			fetchResult(rs);
		}
		// The ResultSet is closed before returning, on both the found and the not-found path.
		close(rs);
		return result;
	}
}
