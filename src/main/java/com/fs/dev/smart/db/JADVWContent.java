/*
 * Maps rows of the jadvw table onto a BeanTable bean. initialize registers 41 columns, each with a
 * java.sql.Types code, and every column has a typed getter and setter keyed by that same name.
 * fetchResult copies one ResultSet row into the members through the setters. assignParameters
 * copies the members back out as named parameters of an ExecuteStatement. insert runs the write
 * side: it builds the insert statement for the connection, binds every member, then executes it.
 * The column name string is the only link between these four places, so each must spell it
 * identically.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Types;

/**
 * One instance holds one jadvw row: members are filled either by the setters or by fetchResult,
 * and written out by insert.
 */
public class JADVWContent extends BeanTable {
    @Override
    protected void initialize() {
        // The parent's initialize runs before this bean declares its table and columns, so the
        // jadvw setup is added on top of whatever the base class prepares.
        super.initialize();
        setTable("jadvw");
        // The type codes group the columns. CHAR is used for codes and identifiers, DATE and TIME
        // for the date and clock columns, and DECIMAL for the amount, rate and value columns.
        // SMALLINT is used only for s_feeday, and VARCHAR for remark and id text.
        addSchema("s_reftype", Types.CHAR);
        addSchema("s_refdate", Types.DATE);
        addSchema("s_refno", Types.CHAR);
        addSchema("s_custacct", Types.CHAR);
        addSchema("s_custcode", Types.CHAR);
        addSchema("s_account", Types.CHAR);
        addSchema("s_xchgmkt", Types.CHAR);
        addSchema("s_txtype", Types.CHAR);
        addSchema("s_orderdate", Types.DATE);
        addSchema("s_duedate", Types.DATE);
        addSchema("s_amt", Types.DECIMAL);
        addSchema("s_wdamt", Types.DECIMAL);
        addSchema("s_feerate", Types.DECIMAL);
        // s_feeday is declared SMALLINT but is carried as a Java int everywhere else: getFeeday,
        // setFeeday and ResultSet.getInt in fetchResult.
        addSchema("s_feeday", Types.SMALLINT);
        addSchema("s_feeamt", Types.DECIMAL);
        addSchema("s_vatamt", Types.DECIMAL);
        addSchema("s_netwdamt", Types.DECIMAL);
        addSchema("s_confirmflag", Types.CHAR);
        addSchema("s_confirmdate", Types.DATE);
        addSchema("s_postdate", Types.DATE);
        addSchema("s_userid", Types.CHAR);
        addSchema("s_userbranch", Types.CHAR);
        addSchema("s_editdate", Types.DATE);
        // Edit, confirm and unconfirm moments are split across separate columns: s_editdate is
        // DATE with s_edittime as TIME, while s_confirmdate pairs with s_confirmtime. These are
        // read with getDate and getTime respectively.
        addSchema("s_edittime", Types.TIME);
        addSchema("s_tradeamt", Types.DECIMAL);
        addSchema("s_tradecommamt", Types.DECIMAL);
        addSchema("s_tradevatamt", Types.DECIMAL);
        addSchema("s_tradetaxamt", Types.DECIMAL);
        addSchema("s_confirmuser", Types.CHAR);
        addSchema("s_confirmtime", Types.TIME);
        addSchema("s_unconfirmtime", Types.TIME);
        addSchema("s_unconfirmuser", Types.CHAR);
        addSchema("s_unconfirmremark", Types.VARCHAR);
        // s_serialid and s_referid are VARCHAR, unlike the CHAR identifier columns above, so their
        // values are declared as variable-length text.
        addSchema("s_serialid", Types.VARCHAR);
        addSchema("s_sellvalue", Types.DECIMAL);
        addSchema("s_pledgevalue", Types.DECIMAL);
        addSchema("s_sellamt", Types.DECIMAL);
        addSchema("s_pledgeamt", Types.DECIMAL);
        addSchema("s_loanamt", Types.DECIMAL);
        addSchema("s_remark", Types.VARCHAR);
        addSchema("s_referid", Types.VARCHAR);

        // applyDefault is the last step, reached only after all 41 addSchema calls, so any column
        // added later must be registered above this line.
        applyDefault();
    }

    /**
     * Each accessor pair reads or writes the member through the same key string passed to
     * addSchema. That key must also match the one used in fetchResult and assignParameters, or the
     * four places would refer to different names.
     */
    public String getReftype() {
        return getString("s_reftype");
    }

    public void setReftype(String newReftype) {
        setMember("s_reftype", newReftype);
    }

    /**
     * Date accessors use java.sql.Date, the same type ResultSet.getDate returns in fetchResult, so
     * the value passes through without conversion.
     */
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

    public String getXchgmkt() {
        return getString("s_xchgmkt");
    }

    public void setXchgmkt(String newXchgmkt) {
        setMember("s_xchgmkt", newXchgmkt);
    }

    public String getTxtype() {
        return getString("s_txtype");
    }

    public void setTxtype(String newTxtype) {
        setMember("s_txtype", newTxtype);
    }

    public Date getOrderdate() {
        return getDate("s_orderdate");
    }

    public void setOrderdate(Date newOrderdate) {
        setMember("s_orderdate", newOrderdate);
    }

    public Date getDuedate() {
        return getDate("s_duedate");
    }

    public void setDuedate(Date newDuedate) {
        setMember("s_duedate", newDuedate);
    }

    /**
     * BigDecimal accessors cover every DECIMAL column; fetchResult fills them from text via
     * stringToBigDecimal rather than from ResultSet.getBigDecimal.
     */
    public BigDecimal getAmt() {
        return getBigDecimal("s_amt");
    }

    public void setAmt(BigDecimal newAmt) {
        setMember("s_amt", newAmt);
    }

    public BigDecimal getWdamt() {
        return getBigDecimal("s_wdamt");
    }

    public void setWdamt(BigDecimal newWdamt) {
        setMember("s_wdamt", newWdamt);
    }

    public BigDecimal getFeerate() {
        return getBigDecimal("s_feerate");
    }

    public void setFeerate(BigDecimal newFeerate) {
        setMember("s_feerate", newFeerate);
    }

    /**
     * Returns a primitive int, so callers never see null here even when the stored column was SQL
     * NULL on read.
     */
    public int getFeeday() {
        return getInt("s_feeday");
    }

    public void setFeeday(int newFeeday) {
        setMember("s_feeday", newFeeday);
    }

    public BigDecimal getFeeamt() {
        return getBigDecimal("s_feeamt");
    }

    public void setFeeamt(BigDecimal newFeeamt) {
        setMember("s_feeamt", newFeeamt);
    }

    public BigDecimal getVatamt() {
        return getBigDecimal("s_vatamt");
    }

    public void setVatamt(BigDecimal newVatamt) {
        setMember("s_vatamt", newVatamt);
    }

    public BigDecimal getNetwdamt() {
        return getBigDecimal("s_netwdamt");
    }

    public void setNetwdamt(BigDecimal newNetwdamt) {
        setMember("s_netwdamt", newNetwdamt);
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

    public Date getPostdate() {
        return getDate("s_postdate");
    }

    public void setPostdate(Date newPostdate) {
        setMember("s_postdate", newPostdate);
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

    /**
     * Time accessors use java.sql.Time, matching ResultSet.getTime in fetchResult.
     */
    public Time getEdittime() {
        return getTime("s_edittime");
    }

    public void setEdittime(Time newEdittime) {
        setMember("s_edittime", newEdittime);
    }

    public BigDecimal getTradeamt() {
        return getBigDecimal("s_tradeamt");
    }

    public void setTradeamt(BigDecimal newTradeamt) {
        setMember("s_tradeamt", newTradeamt);
    }

    public BigDecimal getTradecommamt() {
        return getBigDecimal("s_tradecommamt");
    }

    public void setTradecommamt(BigDecimal newTradecommamt) {
        setMember("s_tradecommamt", newTradecommamt);
    }

    public BigDecimal getTradevatamt() {
        return getBigDecimal("s_tradevatamt");
    }

    public void setTradevatamt(BigDecimal newTradevatamt) {
        setMember("s_tradevatamt", newTradevatamt);
    }

    public BigDecimal getTradetaxamt() {
        return getBigDecimal("s_tradetaxamt");
    }

    public void setTradetaxamt(BigDecimal newTradetaxamt) {
        setMember("s_tradetaxamt", newTradetaxamt);
    }

    public String getConfirmuser() {
        return getString("s_confirmuser");
    }

    public void setConfirmuser(String newConfirmuser) {
        setMember("s_confirmuser", newConfirmuser);
    }

    public Time getConfirmtime() {
        return getTime("s_confirmtime");
    }

    public void setConfirmtime(Time newConfirmtime) {
        setMember("s_confirmtime", newConfirmtime);
    }

    public Time getUnconfirmtime() {
        return getTime("s_unconfirmtime");
    }

    public void setUnconfirmtime(Time newUnconfirmtime) {
        setMember("s_unconfirmtime", newUnconfirmtime);
    }

    public String getUnconfirmuser() {
        return getString("s_unconfirmuser");
    }

    public void setUnconfirmuser(String newUnconfirmuser) {
        setMember("s_unconfirmuser", newUnconfirmuser);
    }

    public String getUnconfirmremark() {
        return getString("s_unconfirmremark");
    }

    public void setUnconfirmremark(String newUnconfirmremark) {
        setMember("s_unconfirmremark", newUnconfirmremark);
    }

    public String getSerialid() {
        return getString("s_serialid");
    }

    public void setSerialid(String newSerialid) {
        setMember("s_serialid", newSerialid);
    }

    public BigDecimal getSellvalue() {
        return getBigDecimal("s_sellvalue");
    }

    public void setSellvalue(BigDecimal newSellvalue) {
        setMember("s_sellvalue", newSellvalue);
    }

    public BigDecimal getPledgevalue() {
        return getBigDecimal("s_pledgevalue");
    }

    public void setPledgevalue(BigDecimal newPledgevalue) {
        setMember("s_pledgevalue", newPledgevalue);
    }

    public BigDecimal getSellamt() {
        return getBigDecimal("s_sellamt");
    }

    public void setSellamt(BigDecimal newSellamt) {
        setMember("s_sellamt", newSellamt);
    }

    public BigDecimal getPledgeamt() {
        return getBigDecimal("s_pledgeamt");
    }

    public void setPledgeamt(BigDecimal newPledgeamt) {
        setMember("s_pledgeamt", newPledgeamt);
    }

    public BigDecimal getLoanamt() {
        return getBigDecimal("s_loanamt");
    }

    public void setLoanamt(BigDecimal newLoanamt) {
        setMember("s_loanamt", newLoanamt);
    }

    public String getRemark() {
        return getString("s_remark");
    }

    public void setRemark(String newRemark) {
        setMember("s_remark", newRemark);
    }

    public String getReferid() {
        return getString("s_referid");
    }

    public void setReferid(String newReferid) {
        setMember("s_referid", newReferid);
    }

    @Override
    public void fetchResult(ResultSet rs) throws SQLException {
        // The parent's fetchResult runs first, then every one of the 41 columns is overwritten
        // from the current row. No rs.next() is called here, so the caller must already have
        // positioned the cursor on a row.
        super.fetchResult(rs);
        // ResultSet.getString returns null for SQL NULL, and that null is stored in the member as
        // is.
        setReftype(rs.getString("s_reftype"));
        setRefdate(rs.getDate("s_refdate"));
        setRefno(rs.getString("s_refno"));
        setCustacct(rs.getString("s_custacct"));
        setCustcode(rs.getString("s_custcode"));
        setAccount(rs.getString("s_account"));
        setXchgmkt(rs.getString("s_xchgmkt"));
        setTxtype(rs.getString("s_txtype"));
        setOrderdate(rs.getDate("s_orderdate"));
        setDuedate(rs.getDate("s_duedate"));
        // Decimal columns are read as strings and converted by stringToBigDecimal, so every
        // amount, rate and value in this method passes through that single conversion.
        setAmt(stringToBigDecimal(rs.getString("s_amt")));
        setWdamt(stringToBigDecimal(rs.getString("s_wdamt")));
        setFeerate(stringToBigDecimal(rs.getString("s_feerate")));
        // ResultSet.getInt yields 0 for SQL NULL. A row whose fee day is NULL therefore loads as
        // 0, and a later insert from this bean writes 0 rather than NULL.
        setFeeday(rs.getInt("s_feeday"));
        setFeeamt(stringToBigDecimal(rs.getString("s_feeamt")));
        setVatamt(stringToBigDecimal(rs.getString("s_vatamt")));
        setNetwdamt(stringToBigDecimal(rs.getString("s_netwdamt")));
        setConfirmflag(rs.getString("s_confirmflag"));
        setConfirmdate(rs.getDate("s_confirmdate"));
        setPostdate(rs.getDate("s_postdate"));
        setUserid(rs.getString("s_userid"));
        setUserbranch(rs.getString("s_userbranch"));
        setEditdate(rs.getDate("s_editdate"));
        // Time columns come back as java.sql.Time through getTime, separate from their paired DATE
        // columns read with getDate.
        setEdittime(rs.getTime("s_edittime"));
        setTradeamt(stringToBigDecimal(rs.getString("s_tradeamt")));
        setTradecommamt(stringToBigDecimal(rs.getString("s_tradecommamt")));
        setTradevatamt(stringToBigDecimal(rs.getString("s_tradevatamt")));
        setTradetaxamt(stringToBigDecimal(rs.getString("s_tradetaxamt")));
        setConfirmuser(rs.getString("s_confirmuser"));
        setConfirmtime(rs.getTime("s_confirmtime"));
        setUnconfirmtime(rs.getTime("s_unconfirmtime"));
        setUnconfirmuser(rs.getString("s_unconfirmuser"));
        setUnconfirmremark(rs.getString("s_unconfirmremark"));
        setSerialid(rs.getString("s_serialid"));
        setSellvalue(stringToBigDecimal(rs.getString("s_sellvalue")));
        setPledgevalue(stringToBigDecimal(rs.getString("s_pledgevalue")));
        setSellamt(stringToBigDecimal(rs.getString("s_sellamt")));
        setPledgeamt(stringToBigDecimal(rs.getString("s_pledgeamt")));
        setLoanamt(stringToBigDecimal(rs.getString("s_loanamt")));
        setRemark(rs.getString("s_remark"));
        setReferid(rs.getString("s_referid"));
    }

    /**
     * Binds each member under its column name, reading values through the getters, so whatever the
     * bean currently holds is what gets bound. A null statement returns at once with nothing
     * bound.
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception {
        if (sql == null) return;

        sql.setParameter("s_reftype", getReftype());
        sql.setParameter("s_refdate", getRefdate());
        sql.setParameter("s_refno", getRefno());
        sql.setParameter("s_custacct", getCustacct());
        sql.setParameter("s_custcode", getCustcode());
        sql.setParameter("s_account", getAccount());
        sql.setParameter("s_xchgmkt", getXchgmkt());
        sql.setParameter("s_txtype", getTxtype());
        sql.setParameter("s_orderdate", getOrderdate());
        sql.setParameter("s_duedate", getDuedate());
        sql.setParameter("s_amt", getAmt());
        sql.setParameter("s_wdamt", getWdamt());
        sql.setParameter("s_feerate", getFeerate());
        // getFeeday is a primitive int, so this path can only bind a number for s_feeday, never
        // SQL NULL.
        sql.setParameter("s_feeday", getFeeday());
        sql.setParameter("s_feeamt", getFeeamt());
        sql.setParameter("s_vatamt", getVatamt());
        sql.setParameter("s_netwdamt", getNetwdamt());
        sql.setParameter("s_confirmflag", getConfirmflag());
        sql.setParameter("s_confirmdate", getConfirmdate());
        sql.setParameter("s_postdate", getPostdate());
        sql.setParameter("s_userid", getUserid());
        sql.setParameter("s_userbranch", getUserbranch());
        sql.setParameter("s_editdate", getEditdate());
        // Time values are bound as java.sql.Time objects from the getters, mirroring how
        // fetchResult read them.
        sql.setParameter("s_edittime", getEdittime());
        sql.setParameter("s_tradeamt", getTradeamt());
        sql.setParameter("s_tradecommamt", getTradecommamt());
        sql.setParameter("s_tradevatamt", getTradevatamt());
        sql.setParameter("s_tradetaxamt", getTradetaxamt());
        sql.setParameter("s_confirmuser", getConfirmuser());
        sql.setParameter("s_confirmtime", getConfirmtime());
        sql.setParameter("s_unconfirmtime", getUnconfirmtime());
        sql.setParameter("s_unconfirmuser", getUnconfirmuser());
        sql.setParameter("s_unconfirmremark", getUnconfirmremark());
        sql.setParameter("s_serialid", getSerialid());
        sql.setParameter("s_sellvalue", getSellvalue());
        sql.setParameter("s_pledgevalue", getPledgevalue());
        sql.setParameter("s_sellamt", getSellamt());
        sql.setParameter("s_pledgeamt", getPledgeamt());
        sql.setParameter("s_loanamt", getLoanamt());
        sql.setParameter("s_remark", getRemark());
        sql.setParameter("s_referid", getReferid());
    }

    /**
     * The steps must run in this order. The statement has to exist before parameters are bound,
     * and all 41 are bound before executeUpdate runs. The returned int is whatever executeUpdate
     * reports for this single statement.
     */
    public int insert(Connection connection) throws Exception {
        ExecuteStatement sql = createQueryForInsert(connection);
        assignParameters(sql);
        return sql.executeUpdate(connection);
    }
}
