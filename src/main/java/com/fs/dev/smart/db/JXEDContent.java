/*
 * Maps one row of the jxed table, which shares s_sharecode, s_xdate, s_referid, s_action and the
 * confirm columns with jxe. It adds a sequence number, decimal amounts, date ranges and reference
 * fields. initialize declares the columns with type codes, and fetchResult copies a ResultSet row
 * into the members. assignParameters binds the members by name for insert, and retrieve keys on
 * s_sharecode, s_xdate and s_confirmflag and loads at most one row. Unlike the other columns, the
 * decimal columns are read as strings and converted with stringToBigDecimal.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * As with JXEContent, the class declares no fields, and every value lives in the base class's
 * members under the names from initialize.
 */
public class JXEDContent extends BeanTable { 

	protected void initialize() {
		super.initialize();

		setTable("jxed");
        // The codes line up with the java.sql.Types values: 12 VARCHAR, 91 DATE, 5 SMALLINT, 3
        // DECIMAL and 1 CHAR.
        addSchema("s_sharecode",                12);
        addSchema("s_xdate",                    91);
        // s_seqno, with code 5, uses int accessors. s_old, s_new, s_price, s_roundup and
        // s_tradeunit, with code 3, use BigDecimal accessors.
        addSchema("s_seqno",                     5);
        addSchema("s_old",                       3);
        addSchema("s_new",                       3);
        addSchema("s_price",                     3);
        addSchema("s_roundup",                   3);
        addSchema("s_roundupflag",              12);
        addSchema("s_xtradedate",               91);
        addSchema("s_setfromdate",              91);
        addSchema("s_settodate",                91);
        addSchema("s_paydate",                  91);
        addSchema("s_setpaydate",               91);
        addSchema("s_postconfirmdate",          91);
        addSchema("s_newsharecode",             12);
        addSchema("s_exreftype",                12);
        addSchema("s_exrefdate",                91);
        addSchema("s_exrefno",                  12);
        addSchema("s_reftype",                  12);
        addSchema("s_refdate",                  91);
        addSchema("s_refno",                    12);
        addSchema("s_tradecertnofrom",          12);
        addSchema("s_tradecertnoto",            12);
        addSchema("s_tradeunit",                 3);
        addSchema("s_referid",                  12);
        addSchema("s_action",                    1);	
        addSchema("s_confirmflag",               1);	
        addSchema("s_confirmdate",              91);                                                    
        // s_confirmtime is declared here with code 1 rather than the 92 used for jxe. Its getter,
        // setter and fetch all handle it as a String, so a java.sql.Time value cannot be passed to
        // setConfirmtime.
        addSchema("s_confirmtime",               1);                                                    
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
		return getDate("s_xdate");
	}
	
	public void setXdate(Date newXdate) {
		setMember("s_xdate", newXdate);
	}
		
	public int getSeqno() {
		// Returns a primitive int, so callers of getSeqno never receive null.
		return getInt("s_seqno");
	}
	
	public void setSeqno(int newSeqno) {
		setMember("s_seqno", newSeqno);
	}
		
	public BigDecimal getOld() {
		// The code-3 columns are returned as BigDecimal through getBigDecimal.
		return getBigDecimal("s_old");
	}
	
	public void setOld(BigDecimal newOld) {
		setMember("s_old", newOld);
	}
		
	public BigDecimal getNew() {
		return getBigDecimal("s_new");
	}
	
	public void setNew(BigDecimal newNew) {
		setMember("s_new", newNew);
	}
		
	public BigDecimal getPrice() {
		return getBigDecimal("s_price");
	}
	
	public void setPrice(BigDecimal newPrice) {
		setMember("s_price", newPrice);
	}
		
	public BigDecimal getRoundup() {
		return getBigDecimal("s_roundup");
	}
	
	public void setRoundup(BigDecimal newRoundup) {
		setMember("s_roundup", newRoundup);
	}
		
	public String getRoundupflag() {
		return getString("s_roundupflag");
	}
	
	public void setRoundupflag(String newRoundupflag) {
		setMember("s_roundupflag", newRoundupflag);
	}
		
	public Date getXtradedate() {
		return getDate("s_xtradedate");
	}
	
	public void setXtradedate(Date newXtradedate) {
		setMember("s_xtradedate", newXtradedate);
	}
		
	public Date getSetfromdate() {
		return getDate("s_setfromdate");
	}
	
	public void setSetfromdate(Date newSetfromdate) {
		setMember("s_setfromdate", newSetfromdate);
	}
		
	public Date getSettodate() {
		return getDate("s_settodate");
	}
	
	public void setSettodate(Date newSettodate) {
		setMember("s_settodate", newSettodate);
	}
		
	public Date getPaydate() {
		return getDate("s_paydate");
	}
	
	public void setPaydate(Date newPaydate) {
		setMember("s_paydate", newPaydate);
	}
		
	public Date getSetpaydate() {
		return getDate("s_setpaydate");
	}
	
	public void setSetpaydate(Date newSetpaydate) {
		setMember("s_setpaydate", newSetpaydate);
	}
		
	public Date getPostconfirmdate() {
		return getDate("s_postconfirmdate");
	}
	
	public void setPostconfirmdate(Date newPostconfirmdate) {
		setMember("s_postconfirmdate", newPostconfirmdate);
	}
		
	public String getNewsharecode() {
		// s_newsharecode is a separate column from s_sharecode, and only s_sharecode takes part in
		// the retrieve key.
		return getString("s_newsharecode");
	}
	
	public void setNewsharecode(String newNewsharecode) {
		setMember("s_newsharecode", newNewsharecode);
	}
		
	public String getExreftype() {
		return getString("s_exreftype");
	}
	
	public void setExreftype(String newExreftype) {
		setMember("s_exreftype", newExreftype);
	}
		
	public Date getExrefdate() {
		return getDate("s_exrefdate");
	}
	
	public void setExrefdate(Date newExrefdate) {
		setMember("s_exrefdate", newExrefdate);
	}
		
	public String getExrefno() {
		return getString("s_exrefno");
	}
	
	public void setExrefno(String newExrefno) {
		setMember("s_exrefno", newExrefno);
	}
		
	public String getReftype() {
		return getString("s_reftype");
	}
	
	public void setReftype(String newReftype) {
		setMember("s_reftype", newReftype);
	}
		
	public Date getRefdate() {
		return getDate("s_refdate");
	}
	
	public void setRefdate(Date newRefdate) {
		setMember("s_refdate", newRefdate);
	}
		
	public String getRefno() {
		return getString("s_refno");
	}
	
	public void setRefno(String newRefno) {
		setMember("s_refno", newRefno);
	}
		
	public String getTradecertnofrom() {
		return getString("s_tradecertnofrom");
	}
	
	public void setTradecertnofrom(String newTradecertnofrom) {
		setMember("s_tradecertnofrom", newTradecertnofrom);
	}
		
	public String getTradecertnoto() {
		return getString("s_tradecertnoto");
	}
	
	public void setTradecertnoto(String newTradecertnoto) {
		setMember("s_tradecertnoto", newTradecertnoto);
	}
		
	public BigDecimal getTradeunit() {
		return getBigDecimal("s_tradeunit");
	}
	
	public void setTradeunit(BigDecimal newTradeunit) {
		setMember("s_tradeunit", newTradeunit);
	}
		
	public String getReferid() {
		return getString("s_referid");
	}
	
	public void setReferid(String newReferid) {
		setMember("s_referid", newReferid);
	}
		
	public String getAction() {
		return getString("s_action");
	}
	
	public void setAction(String newAction) {
		setMember("s_action", newAction);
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
	
	public String getConfirmtime() {
		// Read with getString, which follows the code-1 declaration of s_confirmtime.
		return getString("s_confirmtime");
	}
		
	public void setConfirmtime(String newConfirmtime) {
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
		// row by name.
		super.fetchResult(rs);
		setSharecode(rs.getString("s_sharecode"));
        setXdate(rs.getDate("s_xdate"));
        // rs.getInt returns 0 for a SQL NULL, so a null s_seqno arrives as 0 and cannot be told
        // apart from a stored 0.
        setSeqno(rs.getInt("s_seqno"));
        // The decimal columns are fetched as text and converted by stringToBigDecimal; for
        // example, a column holding 12.50 arrives as the string "12.50" and is then set as a
        // BigDecimal member. What happens for a null string depends on that helper.
        setOld(stringToBigDecimal(rs.getString("s_old")));
        setNew(stringToBigDecimal(rs.getString("s_new")));
        setPrice(stringToBigDecimal(rs.getString("s_price")));
        setRoundup(stringToBigDecimal(rs.getString("s_roundup")));
        setRoundupflag(rs.getString("s_roundupflag"));
        setXtradedate(rs.getDate("s_xtradedate"));
        setSetfromdate(rs.getDate("s_setfromdate"));
        setSettodate(rs.getDate("s_settodate"));
        setPaydate(rs.getDate("s_paydate"));
        setSetpaydate(rs.getDate("s_setpaydate"));
        setPostconfirmdate(rs.getDate("s_postconfirmdate"));
        setNewsharecode(rs.getString("s_newsharecode"));
        setExreftype(rs.getString("s_exreftype"));
        setExrefdate(rs.getDate("s_exrefdate"));
        setExrefno(rs.getString("s_exrefno"));
        setReftype(rs.getString("s_reftype"));
        setRefdate(rs.getDate("s_refdate"));
        setRefno(rs.getString("s_refno"));
        setTradecertnofrom(rs.getString("s_tradecertnofrom"));
        setTradecertnoto(rs.getString("s_tradecertnoto"));
        // s_tradeunit is the fifth decimal column, and it is converted the same way as s_old,
        // s_new, s_price and s_roundup.
        setTradeunit(stringToBigDecimal(rs.getString("s_tradeunit")));
        setReferid(rs.getString("s_referid"));
        setAction(rs.getString("s_action"));
        setConfirmflag(rs.getString("s_confirmflag"));                                                   
        setConfirmdate(rs.getDate("s_confirmdate"));                                                   
        // s_confirmtime is read with getString to match its String setter, whereas s_confirmdate
        // on the line above is read with getDate.
        setConfirmtime(rs.getString("s_confirmtime"));                                                   
        setConfirmuser(rs.getString("s_confirmuser"));                                                   
        setConfirmuserbranch(rs.getString("s_confirmuserbranch"));                                                   
	}

	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// A null statement makes this method a no-op, and nothing is bound.
		if(sql == null) {
			return;
		}
		// Parameter names mirror the column names from initialize, so a column added there also
		// needs a line here and in fetchResult.
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		// getSeqno returns an int, so s_seqno is never bound as null.
		sql.setParameter("s_seqno", getSeqno());
		sql.setParameter("s_old", getOld());
		sql.setParameter("s_new", getNew());
		sql.setParameter("s_price", getPrice());
		sql.setParameter("s_roundup", getRoundup());
		sql.setParameter("s_roundupflag", getRoundupflag());
		sql.setParameter("s_xtradedate", getXtradedate());
		sql.setParameter("s_setfromdate", getSetfromdate());
		sql.setParameter("s_settodate", getSettodate());
		sql.setParameter("s_paydate", getPaydate());
		sql.setParameter("s_setpaydate", getSetpaydate());
		sql.setParameter("s_postconfirmdate", getPostconfirmdate());
		sql.setParameter("s_newsharecode", getNewsharecode());
		sql.setParameter("s_exreftype", getExreftype());
		sql.setParameter("s_exrefdate", getExrefdate());
		sql.setParameter("s_exrefno", getExrefno());
		sql.setParameter("s_reftype", getReftype());
		sql.setParameter("s_refdate", getRefdate());
		sql.setParameter("s_refno", getRefno());
		sql.setParameter("s_tradecertnofrom", getTradecertnofrom());
		sql.setParameter("s_tradecertnoto", getTradecertnoto());
		sql.setParameter("s_tradeunit", getTradeunit());
		sql.setParameter("s_referid", getReferid());
		sql.setParameter("s_action", getAction());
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
		// The base class builds the insert statement, and all columns are bound before
		// executeUpdate; its affected-row count is returned.
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}
	
	public int retrieve(Connection connection) throws Exception {

		// s_seqno is not marked as a key, so the key is s_sharecode, s_xdate and s_confirmflag
		// only.
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_confirmflag");

		ExecuteStatement sql = createQueryForRetrieve(connection);
		int result = 0;
		ResultSet rs = sql.executeQuery(connection);
		// Only the first row is read. If rows with s_seqno 1, 2 and 3 share the same three key
		// values, one of them is loaded and the result is 1. With no match, the result is 0.
		if(rs.next()) {
			result++;
			fetchResult(rs);
		}
		// The ResultSet is closed before returning, on both the found and the not-found path.
		close(rs);
		return result;
	}
}
