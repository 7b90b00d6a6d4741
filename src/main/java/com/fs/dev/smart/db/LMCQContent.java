/*
 * Maps one row of the lmcq table onto a bean whose values are kept as named members keyed by
 * column name. initialize registers each column with a JDBC type code, and the typed getters and
 * setters read and write those members through getString, getDate, getTimestamp, getBigDecimal,
 * getInt and setMember. Data comes in from another bean through obtain or from a query row through
 * fetchResult. It goes out through assignParameters, which binds each member to a parameter of the
 * same name for the insert methods. collect runs the collect query and fills this bean with one
 * child LMCQContent per returned row.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanData;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Map;

/**
 * An instance acts either as one lmcq record or, after collect, as a holder of such records. The
 * column name strings are repeated in initialize, in each accessor, in fetchResult and in
 * assignParameters, and every step looks members up by that string, so renaming a column means
 * changing every one of those places together.
 */
public class LMCQContent extends BeanData {

	/**
	 * Runs the superclass setup first, then names the table and pairs each column name with its
	 * java.sql.Types code.
	 */
	protected void initialize() {
        super.initialize();
        setTable("lmcq");
        // The eight log-prefixed columns are registered first, then the s_-prefixed ones; the
        // accessor method names drop the s_ prefix, but the member keys keep it.
        addSchema("loguserid",Types.CHAR);
        addSchema("loguserbranch",Types.CHAR);
        // logsysdate is registered as TIMESTAMP, so time of day is kept, while logeditdate just
        // below is a DATE and is carried as java.sql.Date.
        addSchema("logsysdate",Types.TIMESTAMP);
        addSchema("logprogname",Types.CHAR);
        addSchema("logeditdate",Types.DATE);
        addSchema("logaction",Types.CHAR);
        addSchema("logseqno",Types.INTEGER);
        addSchema("logoldflag",Types.CHAR);
        addSchema("s_rpreftype",Types.CHAR);
        addSchema("s_rprefdate",Types.DATE);
        addSchema("s_rprefno",Types.CHAR);
        addSchema("s_cdreftype",Types.CHAR);
        addSchema("s_cdrefdate",Types.DATE);
        addSchema("s_cdrefno",Types.CHAR);
        // s_cdseqno is registered as SMALLINT, yet getCdseqno, setCdseqno, obtain and fetchResult
        // all handle it as a Java int.
        addSchema("s_cdseqno",Types.SMALLINT);
        addSchema("s_transtype1",Types.CHAR);
        addSchema("s_transtype2",Types.CHAR);
        addSchema("s_account",Types.CHAR);
        addSchema("s_custtype",Types.CHAR);
        addSchema("s_custacct",Types.CHAR);
        addSchema("s_custcode",Types.CHAR);
        addSchema("s_bankaccname",Types.VARCHAR);
        addSchema("s_paytype",Types.CHAR);
        addSchema("s_oldpaytype",Types.CHAR);
        addSchema("s_transactionno",Types.CHAR);
        addSchema("s_settledate",Types.DATE);
        addSchema("s_crosstype",Types.CHAR);
        // s_amt, s_adjamt and s_currencyratio are the DECIMAL columns; they are carried as
        // BigDecimal throughout, and fetchResult reads them as text before converting.
        addSchema("s_amt",Types.DECIMAL);
        addSchema("s_adjamt",Types.DECIMAL);
        addSchema("s_status",Types.CHAR);
        addSchema("s_postdate",Types.DATE);
        addSchema("s_printdate",Types.DATE);
        addSchema("s_holdflag",Types.CHAR);
        addSchema("s_receivedate",Types.DATE);
        addSchema("s_clearbankcode",Types.CHAR);
        addSchema("s_bbankcode",Types.CHAR);
        addSchema("s_bbankbranchcode",Types.CHAR);
        addSchema("s_bbankaccno",Types.CHAR);
        addSchema("s_cbankcode",Types.CHAR);
        addSchema("s_cbankbranchcode",Types.CHAR);
        addSchema("s_cbankaccno",Types.CHAR);
        addSchema("s_trxbranch",Types.CHAR);
        addSchema("s_trxmktid",Types.CHAR);
        addSchema("s_trxsettleid",Types.CHAR);
        addSchema("s_trxteamid",Types.CHAR);
        addSchema("s_canceldate",Types.DATE);
        addSchema("s_remark",Types.VARCHAR);
        addSchema("s_currencytype",Types.CHAR);
        addSchema("s_currencyratio",Types.DECIMAL);
	}

    /**
     * Appends this class's line to the superclass version text; Class.toString gives "class
     * com.fs.dev.smart.db.LMCQContent", so the added line reads "class
     * com.fs.dev.smart.db.LMCQContent=$Revision$" followed by a newline.
     */
    public String fetchVersion() {
        return super.fetchVersion() + LMCQContent.class + "=$Revision$\n";
    }

    /**
     * This getter and every one below return what is stored under their column key, and each
     * matching setter stores its argument under the same key, so a getter and its setter must name
     * the same string.
     */
    public String getLoguserid() {
        return getString("loguserid");
    }

    public void setLoguserid(String newLoguserid) {
        setMember("loguserid",newLoguserid);
    }

    public String getLoguserbranch() {
        return getString("loguserbranch");
    }

    public void setLoguserbranch(String newLoguserbranch) {
        setMember("loguserbranch",newLoguserbranch);
    }

    /**
     * Returns the member as a Timestamp, matching the TIMESTAMP type registered for logsysdate.
     */
    public Timestamp getLogsysdate() {
        return getTimestamp("logsysdate");
    }

    public void setLogsysdate(Timestamp newLogsysdate) {
        setMember("logsysdate",newLogsysdate);
    }

    public String getLogprogname() {
        return getString("logprogname");
    }

    public void setLogprogname(String newLogprogname) {
        setMember("logprogname",newLogprogname);
    }

    public Date getLogeditdate() {
        return getDate("logeditdate");
    }

    public void setLogeditdate(Date newLogeditdate) {
        setMember("logeditdate",newLogeditdate);
    }

    public String getLogaction() {
        return getString("logaction");
    }

    public void setLogaction(String newLogaction) {
        setMember("logaction",newLogaction);
    }

    /**
     * Returns a primitive int, the same type that obtain, fetchResult and assignParameters use for
     * logseqno.
     */
    public int getLogseqno() {
        return getInt("logseqno");
    }

    public void setLogseqno(int newLogseqno) {
        setMember("logseqno", newLogseqno);
    }

    public String getLogoldflag() {
        return getString("logoldflag");
    }

    public void setLogoldflag(String newLogoldflag) {
        setMember("logoldflag",newLogoldflag);
    }

    /**
     * From here on the accessor names omit the s_ prefix: getRpreftype reads the member
     * s_rpreftype.
     */
    public String getRpreftype() {
        return getString("s_rpreftype");
    }

    public void setRpreftype(String newRpreftype) {
        setMember("s_rpreftype",newRpreftype);
    }

    public Date getRprefdate() {
        return getDate("s_rprefdate");
    }

    public void setRprefdate(Date newRprefdate) {
        setMember("s_rprefdate",newRprefdate);
    }

    public String getRprefno() {
        return getString("s_rprefno");
    }

    public void setRprefno(String newRprefno) {
        setMember("s_rprefno",newRprefno);
    }

    public String getCdreftype() {
        return getString("s_cdreftype");
    }

    public void setCdreftype(String newCdreftype) {
        setMember("s_cdreftype",newCdreftype);
    }

    public Date getCdrefdate() {
        return getDate("s_cdrefdate");
    }

    public void setCdrefdate(Date newCdrefdate) {
        setMember("s_cdrefdate",newCdrefdate);
    }

    public String getCdrefno() {
        return getString("s_cdrefno");
    }

    public void setCdrefno(String newCdrefno) {
        setMember("s_cdrefno",newCdrefno);
    }

    /**
     * Read through getInt, matching the int that setCdseqno stores, even though the column is
     * registered as SMALLINT.
     */
    public int getCdseqno() {
        return getInt("s_cdseqno");
    }

    public void setCdseqno(int newCdseqno) {
        setMember("s_cdseqno", newCdseqno);
    }

    public String getTranstype1() {
        return getString("s_transtype1");
    }

    public void setTranstype1(String newTranstype1) {
        setMember("s_transtype1",newTranstype1);
    }

    public String getTranstype2() {
        return getString("s_transtype2");
    }

    public void setTranstype2(String newTranstype2) {
        setMember("s_transtype2",newTranstype2);
    }

    public String getAccount() {
        return getString("s_account");
    }

    public void setAccount(String newAccount) {
        setMember("s_account",newAccount);
    }

    public String getCusttype() {
        return getString("s_custtype");
    }

    public void setCusttype(String newCusttype) {
        setMember("s_custtype",newCusttype);
    }

    public String getCustacct() {
        return getString("s_custacct");
    }

    public void setCustacct(String newCustacct) {
        setMember("s_custacct",newCustacct);
    }

    public String getCustcode() {
        return getString("s_custcode");
    }

    public void setCustcode(String newCustcode) {
        setMember("s_custcode",newCustcode);
    }

    public String getBankaccname() {
        return getString("s_bankaccname");
    }

    public void setBankaccname(String newBankaccname) {
        setMember("s_bankaccname",newBankaccname);
    }

    public String getPaytype() {
        return getString("s_paytype");
    }

    public void setPaytype(String newPaytype) {
        setMember("s_paytype",newPaytype);
    }

    public String getOldpaytype() {
        return getString("s_oldpaytype");
    }

    public void setOldpaytype(String newOldpaytype) {
        setMember("s_oldpaytype",newOldpaytype);
    }

    public String getTransactionno() {
        return getString("s_transactionno");
    }

    public void setTransactionno(String newTransactionno) {
        setMember("s_transactionno",newTransactionno);
    }

    public Date getSettledate() {
        return getDate("s_settledate");
    }

    public void setSettledate(Date newSettledate) {
        setMember("s_settledate",newSettledate);
    }

    public String getCrosstype() {
        return getString("s_crosstype");
    }

    public void setCrosstype(String newCrosstype) {
        setMember("s_crosstype",newCrosstype);
    }

    /**
     * The amount is a BigDecimal, so scale and exact decimal digits from the source are kept
     * without floating-point rounding.
     */
    public BigDecimal getAmt() {
        return getBigDecimal("s_amt");
    }

    public void setAmt(BigDecimal newAmt) {
        setMember("s_amt",newAmt);
    }

    /**
     * Holds s_adjamt under its own key, kept apart from s_amt.
     */
    public BigDecimal getAdjamt() {
        return getBigDecimal("s_adjamt");
    }

    public void setAdjamt(BigDecimal newAdjamt) {
        setMember("s_adjamt",newAdjamt);
    }

    public String getStatus() {
        return getString("s_status");
    }

    public void setStatus(String newStatus) {
        setMember("s_status",newStatus);
    }

    public Date getPostdate() {
        return getDate("s_postdate");
    }

    public void setPostdate(Date newPostdate) {
        setMember("s_postdate",newPostdate);
    }

    public Date getPrintdate() {
        return getDate("s_printdate");
    }

    public void setPrintdate(Date newPrintdate) {
        setMember("s_printdate",newPrintdate);
    }

    public String getHoldflag() {
        return getString("s_holdflag");
    }

    public void setHoldflag(String newHoldflag) {
        setMember("s_holdflag",newHoldflag);
    }

    public Date getReceivedate() {
        return getDate("s_receivedate");
    }

    public void setReceivedate(Date newReceivedate) {
        setMember("s_receivedate",newReceivedate);
    }

    public String getClearbankcode() {
        return getString("s_clearbankcode");
    }

    public void setClearbankcode(String newClearbankcode) {
        setMember("s_clearbankcode",newClearbankcode);
    }

    public String getBbankcode() {
        return getString("s_bbankcode");
    }

    public void setBbankcode(String newBbankcode) {
        setMember("s_bbankcode",newBbankcode);
    }

    public String getBbankbranchcode() {
        return getString("s_bbankbranchcode");
    }

    public void setBbankbranchcode(String newBbankbranchcode) {
        setMember("s_bbankbranchcode",newBbankbranchcode);
    }

    public String getBbankaccno() {
        return getString("s_bbankaccno");
    }

    public void setBbankaccno(String newBbankaccno) {
        setMember("s_bbankaccno",newBbankaccno);
    }

    public String getCbankcode() {
        return getString("s_cbankcode");
    }

    public void setCbankcode(String newCbankcode) {
        setMember("s_cbankcode",newCbankcode);
    }

    public String getCbankbranchcode() {
        return getString("s_cbankbranchcode");
    }

    public void setCbankbranchcode(String newCbankbranchcode) {
        setMember("s_cbankbranchcode",newCbankbranchcode);
    }

    public String getCbankaccno() {
        return getString("s_cbankaccno");
    }

    public void setCbankaccno(String newCbankaccno) {
        setMember("s_cbankaccno",newCbankaccno);
    }

    public String getTrxbranch() {
        return getString("s_trxbranch");
    }

    public void setTrxbranch(String newTrxbranch) {
        setMember("s_trxbranch",newTrxbranch);
    }

    public String getTrxmktid() {
        return getString("s_trxmktid");
    }

    public void setTrxmktid(String newTrxmktid) {
        setMember("s_trxmktid",newTrxmktid);
    }

    public String getTrxsettleid() {
        return getString("s_trxsettleid");
    }

    public void setTrxsettleid(String newTrxsettleid) {
        setMember("s_trxsettleid",newTrxsettleid);
    }

    public String getTrxteamid() {
        return getString("s_trxteamid");
    }

    public void setTrxteamid(String newTrxteamid) {
        setMember("s_trxteamid",newTrxteamid);
    }

    /**
     * Like the other date members, this one is a java.sql.Date with no time of day.
     */
    public Date getCanceldate() {
        return getDate("s_canceldate");
    }

    public void setCanceldate(Date newCanceldate) {
        setMember("s_canceldate",newCanceldate);
    }

    public String getRemark() {
        return getString("s_remark");
    }

    public void setRemark(String newRemark) {
        setMember("s_remark",newRemark);
    }

    public String getCurrencytype() {
        return getString("s_currencytype");
    }

    public void setCurrencytype(String newCurrencytype) {
        setMember("s_currencytype",newCurrencytype);
    }

    /**
     * The currency ratio is a BigDecimal, the last of the three DECIMAL members.
     */
    public BigDecimal getCurrencyratio() {
        return getBigDecimal("s_currencyratio");
    }

    public void setCurrencyratio(BigDecimal newCurrencyratio) {
        setMember("s_currencyratio",newCurrencyratio);
    }

	/**
	 * Copies every column from another bean into this one, then lets the superclass do its part
	 * and returns the superclass result.
	 */
	public boolean obtain(BeanSchemaInterface bean) throws Exception {
		// With a null source no field is read and the call goes straight to the superclass, so
		// nothing below is touched.
		if(bean == null) return super.obtain(bean);
        // mapper turns each column name into the field name to look up on the source bean, so the
        // source may use other names. Each value is converted with the as-method that matches the
        // column's registered type: asString for CHAR and VARCHAR, asDate for DATE, asTimestamp
        // for TIMESTAMP, asInt and asBigDecimal for the numeric ones.
        setLoguserid(bean.getFieldByName(mapper("loguserid")).asString());
        setLoguserbranch(bean.getFieldByName(mapper("loguserbranch")).asString());
        setLogsysdate(bean.getFieldByName(mapper("logsysdate")).asTimestamp());
        setLogprogname(bean.getFieldByName(mapper("logprogname")).asString());
        setLogeditdate(bean.getFieldByName(mapper("logeditdate")).asDate());
        setLogaction(bean.getFieldByName(mapper("logaction")).asString());
        // logseqno is read with asInt and passed straight to the int setter.
        setLogseqno(bean.getFieldByName(mapper("logseqno")).asInt());
        setLogoldflag(bean.getFieldByName(mapper("logoldflag")).asString());
        setRpreftype(bean.getFieldByName(mapper("s_rpreftype")).asString());
        setRprefdate(bean.getFieldByName(mapper("s_rprefdate")).asDate());
        setRprefno(bean.getFieldByName(mapper("s_rprefno")).asString());
        setCdreftype(bean.getFieldByName(mapper("s_cdreftype")).asString());
        setCdrefdate(bean.getFieldByName(mapper("s_cdrefdate")).asDate());
        setCdrefno(bean.getFieldByName(mapper("s_cdrefno")).asString());
        // s_cdseqno also goes through asInt, matching its int accessors rather than a short.
        setCdseqno(bean.getFieldByName(mapper("s_cdseqno")).asInt());
        setTranstype1(bean.getFieldByName(mapper("s_transtype1")).asString());
        setTranstype2(bean.getFieldByName(mapper("s_transtype2")).asString());
        setAccount(bean.getFieldByName(mapper("s_account")).asString());
        setCusttype(bean.getFieldByName(mapper("s_custtype")).asString());
        setCustacct(bean.getFieldByName(mapper("s_custacct")).asString());
        setCustcode(bean.getFieldByName(mapper("s_custcode")).asString());
        setBankaccname(bean.getFieldByName(mapper("s_bankaccname")).asString());
        setPaytype(bean.getFieldByName(mapper("s_paytype")).asString());
        setOldpaytype(bean.getFieldByName(mapper("s_oldpaytype")).asString());
        setTransactionno(bean.getFieldByName(mapper("s_transactionno")).asString());
        setSettledate(bean.getFieldByName(mapper("s_settledate")).asDate());
        setCrosstype(bean.getFieldByName(mapper("s_crosstype")).asString());
        // The DECIMAL fields use asBigDecimal here, while fetchResult converts them from text
        // instead.
        setAmt(bean.getFieldByName(mapper("s_amt")).asBigDecimal());
        setAdjamt(bean.getFieldByName(mapper("s_adjamt")).asBigDecimal());
        setStatus(bean.getFieldByName(mapper("s_status")).asString());
        setPostdate(bean.getFieldByName(mapper("s_postdate")).asDate());
        setPrintdate(bean.getFieldByName(mapper("s_printdate")).asDate());
        setHoldflag(bean.getFieldByName(mapper("s_holdflag")).asString());
        setReceivedate(bean.getFieldByName(mapper("s_receivedate")).asDate());
        setClearbankcode(bean.getFieldByName(mapper("s_clearbankcode")).asString());
        setBbankcode(bean.getFieldByName(mapper("s_bbankcode")).asString());
        setBbankbranchcode(bean.getFieldByName(mapper("s_bbankbranchcode")).asString());
        setBbankaccno(bean.getFieldByName(mapper("s_bbankaccno")).asString());
        setCbankcode(bean.getFieldByName(mapper("s_cbankcode")).asString());
        setCbankbranchcode(bean.getFieldByName(mapper("s_cbankbranchcode")).asString());
        setCbankaccno(bean.getFieldByName(mapper("s_cbankaccno")).asString());
        setTrxbranch(bean.getFieldByName(mapper("s_trxbranch")).asString());
        setTrxmktid(bean.getFieldByName(mapper("s_trxmktid")).asString());
        setTrxsettleid(bean.getFieldByName(mapper("s_trxsettleid")).asString());
        setTrxteamid(bean.getFieldByName(mapper("s_trxteamid")).asString());
        setCanceldate(bean.getFieldByName(mapper("s_canceldate")).asDate());
        setRemark(bean.getFieldByName(mapper("s_remark")).asString());
        setCurrencytype(bean.getFieldByName(mapper("s_currencytype")).asString());
        setCurrencyratio(bean.getFieldByName(mapper("s_currencyratio")).asBigDecimal());
		// Runs only after all of this bean's own fields are set, so the superclass sees the copied
		// values.
		return super.obtain(bean);
	}

	/**
	 * Fills this bean from the current row of an open result set; the caller must have already
	 * moved the cursor onto a row, as collect does with rs.next().
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		// Lets the superclass read its part of the row first; the lmcq columns are then read by
		// name, so the query must return every one of them.
		super.fetchResult(rs);
        setLoguserid(rs.getString("loguserid"));
        setLoguserbranch(rs.getString("loguserbranch"));
        // Read with getTimestamp so that the time of day in logsysdate is not cut off.
        setLogsysdate(rs.getTimestamp("logsysdate"));
        setLogprogname(rs.getString("logprogname"));
        setLogeditdate(rs.getDate("logeditdate"));
        setLogaction(rs.getString("logaction"));
        // JDBC getInt returns 0 for SQL NULL, so a null logseqno arrives here as 0 and cannot be
        // told apart from a real zero.
        setLogseqno(rs.getInt("logseqno"));
        setLogoldflag(rs.getString("logoldflag"));
        setRpreftype(rs.getString("s_rpreftype"));
        setRprefdate(rs.getDate("s_rprefdate"));
        setRprefno(rs.getString("s_rprefno"));
        setCdreftype(rs.getString("s_cdreftype"));
        setCdrefdate(rs.getDate("s_cdrefdate"));
        setCdrefno(rs.getString("s_cdrefno"));
        // s_cdseqno goes through getInt too, with the same NULL-to-0 behavior.
        setCdseqno(rs.getInt("s_cdseqno"));
        setTranstype1(rs.getString("s_transtype1"));
        setTranstype2(rs.getString("s_transtype2"));
        setAccount(rs.getString("s_account"));
        setCusttype(rs.getString("s_custtype"));
        setCustacct(rs.getString("s_custacct"));
        setCustcode(rs.getString("s_custcode"));
        setBankaccname(rs.getString("s_bankaccname"));
        setPaytype(rs.getString("s_paytype"));
        setOldpaytype(rs.getString("s_oldpaytype"));
        setTransactionno(rs.getString("s_transactionno"));
        setSettledate(rs.getDate("s_settledate"));
        setCrosstype(rs.getString("s_crosstype"));
        // The DECIMAL columns are fetched as strings and turned into BigDecimal by
        // stringToBigDecimal instead of being read with getBigDecimal.
        setAmt(stringToBigDecimal(rs.getString("s_amt")));
        setAdjamt(stringToBigDecimal(rs.getString("s_adjamt")));
        setStatus(rs.getString("s_status"));
        setPostdate(rs.getDate("s_postdate"));
        setPrintdate(rs.getDate("s_printdate"));
        setHoldflag(rs.getString("s_holdflag"));
        setReceivedate(rs.getDate("s_receivedate"));
        setClearbankcode(rs.getString("s_clearbankcode"));
        setBbankcode(rs.getString("s_bbankcode"));
        setBbankbranchcode(rs.getString("s_bbankbranchcode"));
        setBbankaccno(rs.getString("s_bbankaccno"));
        setCbankcode(rs.getString("s_cbankcode"));
        setCbankbranchcode(rs.getString("s_cbankbranchcode"));
        setCbankaccno(rs.getString("s_cbankaccno"));
        setTrxbranch(rs.getString("s_trxbranch"));
        setTrxmktid(rs.getString("s_trxmktid"));
        setTrxsettleid(rs.getString("s_trxsettleid"));
        setTrxteamid(rs.getString("s_trxteamid"));
        setCanceldate(rs.getDate("s_canceldate"));
        setRemark(rs.getString("s_remark"));
        setCurrencytype(rs.getString("s_currencytype"));
        // The ratio takes the same string-to-BigDecimal route as s_amt and s_adjamt.
        setCurrencyratio(stringToBigDecimal(rs.getString("s_currencyratio")));
	}

	/**
	 * Binds each member's current value to a statement parameter named after its column; the names
	 * must match those in the statement that createQueryForInsert builds, or that statement finds
	 * no value under the name it expects.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// A null statement makes this a no-op, and nothing is bound.
		if(sql == null) return;
        sql.setParameter("loguserid", getLoguserid());
        sql.setParameter("loguserbranch", getLoguserbranch());
        sql.setParameter("logsysdate", getLogsysdate());
        sql.setParameter("logprogname", getLogprogname());
        sql.setParameter("logeditdate", getLogeditdate());
        sql.setParameter("logaction", getLogaction());
        // logseqno is bound from the primitive int getter, with the same value obtain or
        // fetchResult stored.
        sql.setParameter("logseqno", getLogseqno());
        sql.setParameter("logoldflag", getLogoldflag());
        sql.setParameter("s_rpreftype", getRpreftype());
        sql.setParameter("s_rprefdate", getRprefdate());
        sql.setParameter("s_rprefno", getRprefno());
        sql.setParameter("s_cdreftype", getCdreftype());
        sql.setParameter("s_cdrefdate", getCdrefdate());
        sql.setParameter("s_cdrefno", getCdrefno());
        sql.setParameter("s_cdseqno", getCdseqno());
        sql.setParameter("s_transtype1", getTranstype1());
        sql.setParameter("s_transtype2", getTranstype2());
        sql.setParameter("s_account", getAccount());
        sql.setParameter("s_custtype", getCusttype());
        sql.setParameter("s_custacct", getCustacct());
        sql.setParameter("s_custcode", getCustcode());
        sql.setParameter("s_bankaccname", getBankaccname());
        sql.setParameter("s_paytype", getPaytype());
        sql.setParameter("s_oldpaytype", getOldpaytype());
        sql.setParameter("s_transactionno", getTransactionno());
        sql.setParameter("s_settledate", getSettledate());
        sql.setParameter("s_crosstype", getCrosstype());
        // Amounts are bound as the BigDecimal objects held in the bean.
        sql.setParameter("s_amt", getAmt());
        sql.setParameter("s_adjamt", getAdjamt());
        sql.setParameter("s_status", getStatus());
        sql.setParameter("s_postdate", getPostdate());
        sql.setParameter("s_printdate", getPrintdate());
        sql.setParameter("s_holdflag", getHoldflag());
        sql.setParameter("s_receivedate", getReceivedate());
        sql.setParameter("s_clearbankcode", getClearbankcode());
        sql.setParameter("s_bbankcode", getBbankcode());
        sql.setParameter("s_bbankbranchcode", getBbankbranchcode());
        sql.setParameter("s_bbankaccno", getBbankaccno());
        sql.setParameter("s_cbankcode", getCbankcode());
        sql.setParameter("s_cbankbranchcode", getCbankbranchcode());
        sql.setParameter("s_cbankaccno", getCbankaccno());
        sql.setParameter("s_trxbranch", getTrxbranch());
        sql.setParameter("s_trxmktid", getTrxmktid());
        sql.setParameter("s_trxsettleid", getTrxsettleid());
        sql.setParameter("s_trxteamid", getTrxteamid());
        sql.setParameter("s_canceldate", getCanceldate());
        sql.setParameter("s_remark", getRemark());
        sql.setParameter("s_currencytype", getCurrencytype());
        // The last binding; once it runs, all of the registered columns have a value under their
        // own name.
        sql.setParameter("s_currencyratio", getCurrencyratio());
	}

	/**
	 * Builds the insert statement for the source connection, binds this bean's values, runs it
	 * there, and returns the update count from executeUpdate.
	 */
	public int insert(java.sql.Connection source, java.sql.Connection secondary, java.sql.Connection profile, Map transientVar) throws Exception {
		ExecuteStatement sql = createQueryForInsert(source);
		// Binding has to come after the statement is created and before it runs, or the insert
		// would execute with no values set.
		assignParameters(sql);
		return sql.executeUpdate(source);
	}

    /**
     * Replaces the contents of this bean with one child LMCQContent per row returned by the
     * collect query, and returns how many rows were read.
     */
    public int collect(Connection source, Connection secondary, Connection profile, Map transientVar) throws Exception {
        // Clears any children from an earlier call first, so calling collect twice does not pile
        // up rows from both runs.
        removeAlls();
        ExecuteStatement sql = createQueryForCollect(source);
        int result = 0;
        ResultSet rs = sql.executeQuery(source);
        // For example, with three rows the loop runs three times, adds three children, and the
        // method returns 3; with no rows it returns 0 and the bean is left empty.
        while (rs.next()) {
            result ++;
            // Each row gets a new instance, so the children hold separate values rather than
            // sharing one bean.
            LMCQContent aLMCQContent = new LMCQContent();
            aLMCQContent.fetchResult(rs);
            add(aLMCQContent);
        }
        // Closes the result set through the superclass helper once the loop has read the last row.
        close(rs);
        return result;
    }

	/**
	 * Does the same as the four-argument insert: build the insert statement for the connection,
	 * bind the values, and return the number of rows updated.
	 */
	public int insert(java.sql.Connection source) throws Exception {
		ExecuteStatement sql = createQueryForInsert(source);
		assignParameters(sql);
		return sql.executeUpdate(source);
	}

} // End of LMCQContent
