/*
 * Maps one row of the ljjbo table onto a BeanTable bean, with a group of log columns followed by
 * order columns prefixed s_. initialize registers each column name with its JDBC type, and the
 * typed getters and setters read and write those columns in the base class's member store by that
 * same name. fetchResult copies a ResultSet row into the bean through the setters. insert builds a
 * statement through the base class, binds every column from the getters in assignParameters, and
 * executes it. A column name string therefore appears in four places, and adding or renaming a
 * column means changing all four together.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Holds no fields of its own; every value lives in the base class's member store under its column
 * name, so a getter and setter pair only works if its name string matches an addSchema entry
 * exactly.
 */
public class LJJBOContent extends BeanTable {

	@Override
	protected void initialize() {
        // Runs the base class's own setup first, so the table name and columns added below are set
        // up on top of it.
        super.initialize();

        // Names the table this bean maps to; the base-class statement built in insert through
        // createQueryForInsert is made for this bean.
        setTable("ljjbo");
        
        // Registration follows the table's column order: CHAR for text codes, DATE for day-only
        // values, TIMESTAMP for times, INTEGER and SMALLINT for counters, and DECIMAL for price
        // and unit amounts.
        addSchema("loguserid", Types.CHAR);
        addSchema("loguserbranch", Types.CHAR);
        addSchema("logsysdate", Types.TIMESTAMP);
        addSchema("logprogname", Types.CHAR);
        addSchema("logeditdate", Types.DATE);
        addSchema("logaction", Types.CHAR);
        // logseqno is an INTEGER column, and its getter and setter move it as a primitive int.
        addSchema("logseqno", Types.INTEGER);
        addSchema("logoldflag", Types.CHAR);
        addSchema("s_userid", Types.CHAR);
        addSchema("s_userteamid", Types.CHAR);
        addSchema("s_userbranch", Types.CHAR);
        addSchema("s_suborderno", Types.INTEGER);
        // s_orderseqno is registered as SMALLINT, while its getter, setter and fetchResult all
        // handle it as an int.
        addSchema("s_orderseqno", Types.SMALLINT);
        addSchema("s_side", Types.CHAR);
        addSchema("s_brokerno", Types.CHAR);
        addSchema("s_brokerorderno", Types.INTEGER);
        addSchema("s_custacct", Types.CHAR);
        addSchema("s_custcode", Types.CHAR);
        addSchema("s_account", Types.CHAR);
        addSchema("s_sharecode", Types.CHAR);
        // The three DECIMAL columns, s_price, s_openunit and s_confirmunit, are carried as
        // BigDecimal, so an amount such as 12.50 keeps its exact decimal digits instead of
        // becoming a binary floating-point approximation.
        addSchema("s_price", Types.DECIMAL);
        addSchema("s_openunit", Types.DECIMAL);
        addSchema("s_confirmunit", Types.DECIMAL);
        addSchema("s_orderdate", Types.DATE);
        addSchema("s_ordertime", Types.TIMESTAMP);
        addSchema("s_orderstatus", Types.CHAR);
        addSchema("s_life", Types.CHAR);
        addSchema("s_condition", Types.CHAR);
        addSchema("s_brokerport", Types.CHAR);
        addSchema("s_updflag", Types.CHAR);
        addSchema("s_entrytrader", Types.CHAR);
        addSchema("s_appr_userid", Types.CHAR);
        addSchema("s_chg_userid", Types.CHAR);
        addSchema("s_xchgmkt", Types.CHAR);
        addSchema("s_putthrough", Types.CHAR);
        addSchema("s_trxbranch", Types.CHAR);
        addSchema("s_trxmktid", Types.CHAR);
        addSchema("s_trxteamid", Types.CHAR);
        addSchema("s_shortsale", Types.CHAR);
        addSchema("s_servicetype", Types.CHAR);
        addSchema("s_dueday", Types.INTEGER);
        addSchema("s_editdate", Types.DATE);
        addSchema("s_edittime", Types.TIMESTAMP);
        addSchema("s_action", Types.CHAR);
        addSchema("s_referid", Types.CHAR);
        addSchema("s_confirmdate", Types.DATE);
        addSchema("s_confirmtime", Types.TIMESTAMP);
        addSchema("s_confirmflag", Types.CHAR);
        addSchema("s_confirmuser", Types.CHAR);
        addSchema("s_confirmuserbranch", Types.CHAR);

        // Called last, after every addSchema call, so it runs with the complete list of registered
        // columns.
        applyDefault();
    }

	/**
	 * Each getter reads the member stored under its column name, so the result is whatever the
	 * last setter or fetchResult put there.
	 */
	public String getLoguserid() {
	    return getString("loguserid");
	}
	public void setLoguserid(String newLoguserid) {
	    setMember("loguserid", newLoguserid);
	}
	public String getLoguserbranch() {
	    return getString("loguserbranch");
	}
	public void setLoguserbranch(String newLoguserbranch) {
	    setMember("loguserbranch", newLoguserbranch);
	}
	public Timestamp getLogsysdate() {
	    return getTimestamp("logsysdate");
	}
	public void setLogsysdate(Timestamp newLogsysdate) {
	    setMember("logsysdate", newLogsysdate);
	}
	public String getLogprogname() {
	    return getString("logprogname");
	}
	public void setLogprogname(String newLogprogname) {
	    setMember("logprogname", newLogprogname);
	}
	public Date getLogeditdate() {
	    return getDate("logeditdate");
	}
	public void setLogeditdate(Date newLogeditdate) {
	    setMember("logeditdate", newLogeditdate);
	}
	public String getLogaction() {
	    return getString("logaction");
	}
	public void setLogaction(String newLogaction) {
	    setMember("logaction", newLogaction);
	}
	/**
	 * Returns a primitive int, so through this signature an absent value cannot show up as null.
	 */
	public int getLogseqno() {
	    return getInt("logseqno");
	}
	/**
	 * The int is boxed when passed to setMember; the int setters all behave this way.
	 */
	public void setLogseqno(int newLogseqno) {
	    setMember("logseqno", newLogseqno);
	}
	public String getLogoldflag() {
	    return getString("logoldflag");
	}
	public void setLogoldflag(String newLogoldflag) {
	    setMember("logoldflag", newLogoldflag);
	}
	/**
	 * From here on, accessor names drop the s_ prefix that the column names carry, so search by
	 * the column string rather than the method name when tracing a column.
	 */
	public String getUserid() {
	    return getString("s_userid");
	}
	public void setUserid(String newUserid) {
	    setMember("s_userid", newUserid);
	}
	public String getUserteamid() {
	    return getString("s_userteamid");
	}
	public void setUserteamid(String newUserteamid) {
	    setMember("s_userteamid", newUserteamid);
	}
	public String getUserbranch() {
	    return getString("s_userbranch");
	}
	public void setUserbranch(String newUserbranch) {
	    setMember("s_userbranch", newUserbranch);
	}
	public int getSuborderno() {
	    return getInt("s_suborderno");
	}
	public void setSuborderno(int newSuborderno) {
	    setMember("s_suborderno", newSuborderno);
	}
	public int getOrderseqno() {
	    return getInt("s_orderseqno");
	}
	public void setOrderseqno(int newOrderseqno) {
	    setMember("s_orderseqno", newOrderseqno);
	}
	public String getSide() {
	    return getString("s_side");
	}
	public void setSide(String newSide) {
	    setMember("s_side", newSide);
	}
	public String getBrokerno() {
	    return getString("s_brokerno");
	}
	public void setBrokerno(String newBrokerno) {
	    setMember("s_brokerno", newBrokerno);
	}
	public int getBrokerorderno() {
	    return getInt("s_brokerorderno");
	}
	public void setBrokerorderno(int newBrokerorderno) {
	    setMember("s_brokerorderno", newBrokerorderno);
	}
	public String getCustacct() {
	    return getString("s_custacct");
	}
	public void setCustacct(String newCustacct) {
	    setMember("s_custacct", newCustacct);
	}
	public String getCustcode() {
	    return getString("s_custcode");
	}
	public void setCustcode(String newCustcode) {
	    setMember("s_custcode", newCustcode);
	}
	public String getAccount() {
	    return getString("s_account");
	}
	public void setAccount(String newAccount) {
	    setMember("s_account", newAccount);
	}
	public String getSharecode() {
	    return getString("s_sharecode");
	}
	public void setSharecode(String newSharecode) {
	    setMember("s_sharecode", newSharecode);
	}
	/**
	 * Returns the BigDecimal held for s_price; in fetchResult that value comes from
	 * stringToBigDecimal, not from a JDBC decimal getter.
	 */
	public BigDecimal getPrice() {
	    return getBigDecimal("s_price");
	}
	public void setPrice(BigDecimal newPrice) {
	    setMember("s_price", newPrice);
	}
	public BigDecimal getOpenunit() {
	    return getBigDecimal("s_openunit");
	}
	public void setOpenunit(BigDecimal newOpenunit) {
	    setMember("s_openunit", newOpenunit);
	}
	public BigDecimal getConfirmunit() {
	    return getBigDecimal("s_confirmunit");
	}
	public void setConfirmunit(BigDecimal newConfirmunit) {
	    setMember("s_confirmunit", newConfirmunit);
	}
	public Date getOrderdate() {
	    return getDate("s_orderdate");
	}
	public void setOrderdate(Date newOrderdate) {
	    setMember("s_orderdate", newOrderdate);
	}
	public Timestamp getOrdertime() {
	    return getTimestamp("s_ordertime");
	}
	public void setOrdertime(Timestamp newOrdertime) {
	    setMember("s_ordertime", newOrdertime);
	}
	public String getOrderstatus() {
	    return getString("s_orderstatus");
	}
	public void setOrderstatus(String newOrderstatus) {
	    setMember("s_orderstatus", newOrderstatus);
	}
	public String getLife() {
	    return getString("s_life");
	}
	public void setLife(String newLife) {
	    setMember("s_life", newLife);
	}
	public String getCondition() {
	    return getString("s_condition");
	}
	public void setCondition(String newCondition) {
	    setMember("s_condition", newCondition);
	}
	public String getBrokerport() {
	    return getString("s_brokerport");
	}
	public void setBrokerport(String newBrokerport) {
	    setMember("s_brokerport", newBrokerport);
	}
	public String getUpdflag() {
	    return getString("s_updflag");
	}
	public void setUpdflag(String newUpdflag) {
	    setMember("s_updflag", newUpdflag);
	}
	public String getEntrytrader() {
	    return getString("s_entrytrader");
	}
	public void setEntrytrader(String newEntrytrader) {
	    setMember("s_entrytrader", newEntrytrader);
	}
	/**
	 * The accessor name also drops the inner underscore of s_appr_userid, and getChguserid below
	 * does the same for s_chg_userid.
	 */
	public String getAppruserid() {
	    return getString("s_appr_userid");
	}
	public void setAppruserid(String newAppruserid) {
	    setMember("s_appr_userid", newAppruserid);
	}
	public String getChguserid() {
	    return getString("s_chg_userid");
	}
	public void setChguserid(String newChguserid) {
	    setMember("s_chg_userid", newChguserid);
	}
	public String getXchgmkt() {
	    return getString("s_xchgmkt");
	}
	public void setXchgmkt(String newXchgmkt) {
	    setMember("s_xchgmkt", newXchgmkt);
	}
	public String getPutthrough() {
	    return getString("s_putthrough");
	}
	public void setPutthrough(String newPutthrough) {
	    setMember("s_putthrough", newPutthrough);
	}
	public String getTrxbranch() {
	    return getString("s_trxbranch");
	}
	public void setTrxbranch(String newTrxbranch) {
	    setMember("s_trxbranch", newTrxbranch);
	}
	public String getTrxmktid() {
	    return getString("s_trxmktid");
	}
	public void setTrxmktid(String newTrxmktid) {
	    setMember("s_trxmktid", newTrxmktid);
	}
	public String getTrxteamid() {
	    return getString("s_trxteamid");
	}
	public void setTrxteamid(String newTrxteamid) {
	    setMember("s_trxteamid", newTrxteamid);
	}
	public String getShortsale() {
	    return getString("s_shortsale");
	}
	public void setShortsale(String newShortsale) {
	    setMember("s_shortsale", newShortsale);
	}
	public String getServicetype() {
	    return getString("s_servicetype");
	}
	public void setServicetype(String newServicetype) {
	    setMember("s_servicetype", newServicetype);
	}
	/**
	 * s_dueday is an INTEGER column handled as a primitive int, like the other counters.
	 */
	public int getDueday() {
	    return getInt("s_dueday");
	}
	public void setDueday(int newDueday) {
	    setMember("s_dueday", newDueday);
	}
	public Date getEditdate() {
	    return getDate("s_editdate");
	}
	public void setEditdate(Date newEditdate) {
	    setMember("s_editdate", newEditdate);
	}
	public Timestamp getEdittime() {
	    return getTimestamp("s_edittime");
	}
	public void setEdittime(Timestamp newEdittime) {
	    setMember("s_edittime", newEdittime);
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
	public Date getConfirmdate() {
	    return getDate("s_confirmdate");
	}
	public void setConfirmdate(Date newConfirmdate) {
	    setMember("s_confirmdate", newConfirmdate);
	}
	public Timestamp getConfirmtime() {
	    return getTimestamp("s_confirmtime");
	}
	public void setConfirmtime(Timestamp newConfirmtime) {
	    setMember("s_confirmtime", newConfirmtime);
	}
	public String getConfirmflag() {
	    return getString("s_confirmflag");
	}
	public void setConfirmflag(String newConfirmflag) {
	    setMember("s_confirmflag", newConfirmflag);
	}
	public String getConfirmuser() {
	    return getString("s_confirmuser");
	}
	public void setConfirmuser(String newConfirmuser) {
	    setMember("s_confirmuser", newConfirmuser);
	}
	/**
	 * s_confirmuserbranch is the last registered column, and it is also the last one read in
	 * fetchResult and bound in assignParameters.
	 */
	public String getConfirmuserbranch() {
	    return getString("s_confirmuserbranch");
	}
	public void setConfirmuserbranch(String newConfirmuserbranch) {
	    setMember("s_confirmuserbranch", newConfirmuserbranch);
	}
	
	@Override
	public void fetchResult(ResultSet rs) throws SQLException {
		// The base class reads the row first, then every column below is set again through this
		// class's setters, so a value set by the base for the same name ends up replaced by the
		// one read here.
		super.fetchResult(rs);

        setLoguserid(rs.getString("loguserid"));
        setLoguserbranch(rs.getString("loguserbranch"));
        setLogsysdate(rs.getTimestamp("logsysdate"));
        setLogprogname(rs.getString("logprogname"));
        setLogeditdate(rs.getDate("logeditdate"));
        setLogaction(rs.getString("logaction"));
        // JDBC getInt returns 0 for SQL NULL, so a null logseqno is held in the bean as 0;
        // s_suborderno, s_orderseqno, s_brokerorderno and s_dueday behave the same way.
        setLogseqno(rs.getInt("logseqno"));
        setLogoldflag(rs.getString("logoldflag"));
        setUserid(rs.getString("s_userid"));
        setUserteamid(rs.getString("s_userteamid"));
        setUserbranch(rs.getString("s_userbranch"));
        setSuborderno(rs.getInt("s_suborderno"));
        setOrderseqno(rs.getInt("s_orderseqno"));
        setSide(rs.getString("s_side"));
        setBrokerno(rs.getString("s_brokerno"));
        setBrokerorderno(rs.getInt("s_brokerorderno"));
        setCustacct(rs.getString("s_custacct"));
        setCustcode(rs.getString("s_custcode"));
        setAccount(rs.getString("s_account"));
        setSharecode(rs.getString("s_sharecode"));
        // The decimal columns are fetched as text and converted by the base helper, so a stored
        // price of 12.50 arrives as the string 12.50 and is passed to stringToBigDecimal before
        // setPrice stores it.
        setPrice(stringToBigDecimal(rs.getString("s_price")));
        setOpenunit(stringToBigDecimal(rs.getString("s_openunit")));
        setConfirmunit(stringToBigDecimal(rs.getString("s_confirmunit")));
        // JDBC getDate and getTimestamp return null for SQL NULL, so an empty date or time column
        // reaches the setter as null rather than as a default value.
        setOrderdate(rs.getDate("s_orderdate"));
        setOrdertime(rs.getTimestamp("s_ordertime"));
        setOrderstatus(rs.getString("s_orderstatus"));
        setLife(rs.getString("s_life"));
        setCondition(rs.getString("s_condition"));
        setBrokerport(rs.getString("s_brokerport"));
        setUpdflag(rs.getString("s_updflag"));
        setEntrytrader(rs.getString("s_entrytrader"));
        setAppruserid(rs.getString("s_appr_userid"));
        setChguserid(rs.getString("s_chg_userid"));
        setXchgmkt(rs.getString("s_xchgmkt"));
        setPutthrough(rs.getString("s_putthrough"));
        setTrxbranch(rs.getString("s_trxbranch"));
        setTrxmktid(rs.getString("s_trxmktid"));
        setTrxteamid(rs.getString("s_trxteamid"));
        setShortsale(rs.getString("s_shortsale"));
        setServicetype(rs.getString("s_servicetype"));
        setDueday(rs.getInt("s_dueday"));
        setEditdate(rs.getDate("s_editdate"));
        setEdittime(rs.getTimestamp("s_edittime"));
        setAction(rs.getString("s_action"));
        setReferid(rs.getString("s_referid"));
        setConfirmdate(rs.getDate("s_confirmdate"));
        setConfirmtime(rs.getTimestamp("s_confirmtime"));
        setConfirmflag(rs.getString("s_confirmflag"));
        setConfirmuser(rs.getString("s_confirmuser"));
        setConfirmuserbranch(rs.getString("s_confirmuserbranch"));
	}
	
	/**
	 * Copies every column value from the bean onto the statement, using the column name as the
	 * parameter name, so the bound values come from the getters at the moment of the call.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// Returns without binding anything when no statement is given.
		if (sql == null)
			return;

        sql.setParameter("loguserid", getLoguserid());
        sql.setParameter("loguserbranch", getLoguserbranch());
        sql.setParameter("logsysdate", getLogsysdate());
        sql.setParameter("logprogname", getLogprogname());
        sql.setParameter("logeditdate", getLogeditdate());
        sql.setParameter("logaction", getLogaction());
        // The int getters bind a primitive, so a logseqno that fetchResult read from SQL NULL goes
        // back as 0, not as NULL.
        sql.setParameter("logseqno", getLogseqno());
        sql.setParameter("logoldflag", getLogoldflag());
        sql.setParameter("s_userid", getUserid());
        sql.setParameter("s_userteamid", getUserteamid());
        sql.setParameter("s_userbranch", getUserbranch());
        sql.setParameter("s_suborderno", getSuborderno());
        sql.setParameter("s_orderseqno", getOrderseqno());
        sql.setParameter("s_side", getSide());
        sql.setParameter("s_brokerno", getBrokerno());
        sql.setParameter("s_brokerorderno", getBrokerorderno());
        sql.setParameter("s_custacct", getCustacct());
        sql.setParameter("s_custcode", getCustcode());
        sql.setParameter("s_account", getAccount());
        sql.setParameter("s_sharecode", getSharecode());
        // The decimal values are bound as the BigDecimal objects the getters return, so the exact
        // digits set on the bean are passed to the statement.
        sql.setParameter("s_price", getPrice());
        sql.setParameter("s_openunit", getOpenunit());
        sql.setParameter("s_confirmunit", getConfirmunit());
        // Dates and timestamps are bound as java.sql Date and Timestamp objects, matching the DATE
        // and TIMESTAMP types registered in initialize.
        sql.setParameter("s_orderdate", getOrderdate());
        sql.setParameter("s_ordertime", getOrdertime());
        sql.setParameter("s_orderstatus", getOrderstatus());
        sql.setParameter("s_life", getLife());
        sql.setParameter("s_condition", getCondition());
        sql.setParameter("s_brokerport", getBrokerport());
        sql.setParameter("s_updflag", getUpdflag());
        sql.setParameter("s_entrytrader", getEntrytrader());
        sql.setParameter("s_appr_userid", getAppruserid());
        sql.setParameter("s_chg_userid", getChguserid());
        sql.setParameter("s_xchgmkt", getXchgmkt());
        sql.setParameter("s_putthrough", getPutthrough());
        sql.setParameter("s_trxbranch", getTrxbranch());
        sql.setParameter("s_trxmktid", getTrxmktid());
        sql.setParameter("s_trxteamid", getTrxteamid());
        sql.setParameter("s_shortsale", getShortsale());
        sql.setParameter("s_servicetype", getServicetype());
        sql.setParameter("s_dueday", getDueday());
        sql.setParameter("s_editdate", getEditdate());
        sql.setParameter("s_edittime", getEdittime());
        sql.setParameter("s_action", getAction());
        sql.setParameter("s_referid", getReferid());
        sql.setParameter("s_confirmdate", getConfirmdate());
        sql.setParameter("s_confirmtime", getConfirmtime());
        sql.setParameter("s_confirmflag", getConfirmflag());
        sql.setParameter("s_confirmuser", getConfirmuser());
        sql.setParameter("s_confirmuserbranch", getConfirmuserbranch());
	}
	
	@Override
	public int insert(Connection conn) throws Exception {
		// The insert statement comes from the base class for this bean's table; it has to be bound
		// before execution, which is why assignParameters runs between creation and executeUpdate.
		ExecuteStatement sql = createQueryForInsert(conn);
		assignParameters(sql);
		
		// Returns whatever the statement's executeUpdate reports for this insert.
		return sql.executeUpdate(conn);
	}
}
