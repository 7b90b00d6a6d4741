/*
 * Maps one row of the ljadvw table onto a bean so it can be read from a query result and written
 * back with an insert. initialize registers every column name with its JDBC type. The typed
 * getters and setters read and write those same names through the inherited
 * getString/getInt/getBigDecimal and setMember calls. fetchResult copies a ResultSet row into the
 * bean through the setters, and insert builds a statement, binds every column through
 * assignParameters and executes it. The column name string is the only key shared by all four
 * places, so a column added or renamed in one place must be changed identically in initialize, its
 * accessor pair, fetchResult and assignParameters.
 */
package com.fs.dev.smart.db;

import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Types;

/**
 * The columns fall into two groups: the log-prefixed ones (user, branch, timestamp, program, edit
 * date, action, sequence number and old flag) and the s_-prefixed ones. All of them are stored as
 * named members of the inherited table bean, so this class holds no fields of its own.
 */
public class LJADVWContent extends com.fs.bean.ctrl.BeanTable {
    /**
     * Calls the parent setup first and then names the table, registers the columns and applies
     * defaults, in that order. applyDefault comes last so that every column is already registered
     * when it runs.
     */
    protected void initialize() {
        super.initialize();
        // The table name set here is the only place this class names the table; insert relies on
        // createQueryForInsert to build the statement from it and from the registered columns.
        setTable("ljadvw");

        // Define column informations below..
        addSchema("loguserid", Types.CHAR);
        addSchema("loguserbranch", Types.CHAR);
        // logsysdate is the only TIMESTAMP column, so it keeps both date and time of day, while
        // logeditdate below is a plain DATE.
        addSchema("logsysdate", Types.TIMESTAMP);
        addSchema("logprogname", Types.CHAR);
        addSchema("logeditdate", Types.DATE);
        addSchema("logaction", Types.CHAR);
        // logseqno is registered as INTEGER and surfaced as a primitive int by its getter, setter
        // and the ResultSet read, so it cannot hold null on the Java side.
        addSchema("logseqno", Types.INTEGER);
        addSchema("logoldflag", Types.CHAR);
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
        // The money and rate columns are registered as DECIMAL and handled as BigDecimal
        // throughout, which keeps exact decimal digits instead of binary floating point.
        addSchema("s_amt", Types.DECIMAL);
        addSchema("s_wdamt", Types.DECIMAL);
        addSchema("s_feerate", Types.DECIMAL);
        // s_feeday is a SMALLINT column but its accessors use a Java int, so the setter accepts
        // values well beyond the SMALLINT range and the database decides what happens to them on
        // insert.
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
        // The edit, confirm and unconfirm moments are split into a DATE column and separate TIME
        // columns (s_editdate with s_edittime, s_confirmdate with s_confirmtime), and each half is
        // set on its own.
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
        addSchema("s_serialid", Types.VARCHAR);
        addSchema("s_sellvalue", Types.DECIMAL);
        addSchema("s_pledgevalue", Types.DECIMAL);
        addSchema("s_sellamt", Types.DECIMAL);
        addSchema("s_pledgeamt", Types.DECIMAL);
        addSchema("s_loanamt", Types.DECIMAL);
        addSchema("s_remark", Types.VARCHAR);
        addSchema("s_referid", Types.VARCHAR);

        // Runs once the full column list above is registered.
        applyDefault();
    }

    // Getter and setter methods below..
    public String getLoguserid() { return getString("loguserid"); }
    public void setLoguserid(String newLoguserid) {
        setMember("loguserid", newLoguserid);
    }
    public String getLoguserbranch() { return getString("loguserbranch"); }
    public void setLoguserbranch(String newLoguserbranch) {
        setMember("loguserbranch", newLoguserbranch);
    }
    public java.sql.Timestamp getLogsysdate() { return getTimestamp("logsysdate"); }
    public void setLogsysdate(java.sql.Timestamp newLogsysdate) {
        setMember("logsysdate", newLogsysdate);
    }
    public String getLogprogname() { return getString("logprogname"); }
    public void setLogprogname(String newLogprogname) {
        setMember("logprogname", newLogprogname);
    }
    public java.sql.Date getLogeditdate() { return getDate("logeditdate"); }
    public void setLogeditdate(java.sql.Date newLogeditdate) {
        setMember("logeditdate", newLogeditdate);
    }
    public String getLogaction() { return getString("logaction"); }
    public void setLogaction(String newLogaction) {
        setMember("logaction", newLogaction);
    }
    /**
     * Returns a primitive int read through getInt, unlike the String, date and BigDecimal getters,
     * which return object values.
     */
    public int getLogseqno() { return getInt("logseqno"); }
    public void setLogseqno(int newLogseqno) {
        setMember("logseqno", newLogseqno);
    }
    public String getLogoldflag() { return getString("logoldflag"); }
    public void setLogoldflag(String newLogoldflag) {
        setMember("logoldflag", newLogoldflag);
    }
    /**
     * Accessors for the s_-prefixed columns drop the prefix in their Java names, so getReftype
     * reads the member stored under s_reftype; the string key, not the method name, is what must
     * match the schema.
     */
    public String getReftype() { return getString("s_reftype"); }
    public void setReftype(String newReftype) {
        setMember("s_reftype", newReftype);
    }
    public java.sql.Date getRefdate() { return getDate("s_refdate"); }
    public void setRefdate(java.sql.Date newRefdate) {
        setMember("s_refdate", newRefdate);
    }
    public String getRefno() { return getString("s_refno"); }
    public void setRefno(String newRefno) {
        setMember("s_refno", newRefno);
    }
    public String getCustacct() { return getString("s_custacct"); }
    public void setCustacct(String newCustacct) {
        setMember("s_custacct", newCustacct);
    }
    public String getCustcode() { return getString("s_custcode"); }
    public void setCustcode(String newCustcode) {
        setMember("s_custcode", newCustcode);
    }
    public String getAccount() { return getString("s_account"); }
    public void setAccount(String newAccount) {
        setMember("s_account", newAccount);
    }
    public String getXchgmkt() { return getString("s_xchgmkt"); }
    public void setXchgmkt(String newXchgmkt) {
        setMember("s_xchgmkt", newXchgmkt);
    }
    public String getTxtype() { return getString("s_txtype"); }
    public void setTxtype(String newTxtype) {
        setMember("s_txtype", newTxtype);
    }
    public java.sql.Date getOrderdate() { return getDate("s_orderdate"); }
    public void setOrderdate(java.sql.Date newOrderdate) {
        setMember("s_orderdate", newOrderdate);
    }
    public java.sql.Date getDuedate() { return getDate("s_duedate"); }
    public void setDuedate(java.sql.Date newDuedate) {
        setMember("s_duedate", newDuedate);
    }
    /**
     * Each BigDecimal getter returns the value last stored under its column key, whether it came
     * from setAmt or from fetchResult.
     */
    public BigDecimal getAmt() { return getBigDecimal("s_amt"); }
    public void setAmt(BigDecimal newAmt) {
        setMember("s_amt", newAmt);
    }
    public BigDecimal getWdamt() { return getBigDecimal("s_wdamt"); }
    public void setWdamt(BigDecimal newWdamt) {
        setMember("s_wdamt", newWdamt);
    }
    public BigDecimal getFeerate() { return getBigDecimal("s_feerate"); }
    public void setFeerate(BigDecimal newFeerate) {
        setMember("s_feerate", newFeerate);
    }
    /**
     * Feeday is exposed as int, so a database NULL read in fetchResult reaches this member as 0
     * rather than as an absent value.
     */
    public int getFeeday() { return getInt("s_feeday"); }
    public void setFeeday(int newFeeday) {
        setMember("s_feeday", newFeeday);
    }
    public BigDecimal getFeeamt() { return getBigDecimal("s_feeamt"); }
    public void setFeeamt(BigDecimal newFeeamt) {
        setMember("s_feeamt", newFeeamt);
    }
    public BigDecimal getVatamt() { return getBigDecimal("s_vatamt"); }
    public void setVatamt(BigDecimal newVatamt) {
        setMember("s_vatamt", newVatamt);
    }
    public BigDecimal getNetwdamt() { return getBigDecimal("s_netwdamt"); }
    public void setNetwdamt(BigDecimal newNetwdamt) {
        setMember("s_netwdamt", newNetwdamt);
    }
    public String getConfirmflag() { return getString("s_confirmflag"); }
    public void setConfirmflag(String newConfirmflag) {
        setMember("s_confirmflag", newConfirmflag);
    }
    public java.sql.Date getConfirmdate() { return getDate("s_confirmdate"); }
    public void setConfirmdate(java.sql.Date newConfirmdate) {
        setMember("s_confirmdate", newConfirmdate);
    }
    public java.sql.Date getPostdate() { return getDate("s_postdate"); }
    public void setPostdate(java.sql.Date newPostdate) {
        setMember("s_postdate", newPostdate);
    }
    public String getUserid() { return getString("s_userid"); }
    public void setUserid(String newUserid) {
        setMember("s_userid", newUserid);
    }
    public String getUserbranch() { return getString("s_userbranch"); }
    public void setUserbranch(String newUserbranch) {
        setMember("s_userbranch", newUserbranch);
    }
    public java.sql.Date getEditdate() { return getDate("s_editdate"); }
    public void setEditdate(java.sql.Date newEditdate) {
        setMember("s_editdate", newEditdate);
    }
    /**
     * The TIME half of the edit stamp; set it together with setEditdate when recording an edit,
     * since neither setter touches the other column.
     */
    public java.sql.Time getEdittime() { return getTime("s_edittime"); }
    public void setEdittime(java.sql.Time newEdittime) {
        setMember("s_edittime", newEdittime);
    }
    public BigDecimal getTradeamt() { return getBigDecimal("s_tradeamt"); }
    public void setTradeamt(BigDecimal newTradeamt) {
        setMember("s_tradeamt", newTradeamt);
    }
    public BigDecimal getTradecommamt() { return getBigDecimal("s_tradecommamt"); }
    public void setTradecommamt(BigDecimal newTradecommamt) {
        setMember("s_tradecommamt", newTradecommamt);
    }
    public BigDecimal getTradevatamt() { return getBigDecimal("s_tradevatamt"); }
    public void setTradevatamt(BigDecimal newTradevatamt) {
        setMember("s_tradevatamt", newTradevatamt);
    }
    public BigDecimal getTradetaxamt() { return getBigDecimal("s_tradetaxamt"); }
    public void setTradetaxamt(BigDecimal newTradetaxamt) {
        setMember("s_tradetaxamt", newTradetaxamt);
    }
    public String getConfirmuser() { return getString("s_confirmuser"); }
    public void setConfirmuser(String newConfirmuser) {
        setMember("s_confirmuser", newConfirmuser);
    }
    public java.sql.Time getConfirmtime() { return getTime("s_confirmtime"); }
    public void setConfirmtime(java.sql.Time newConfirmtime) {
        setMember("s_confirmtime", newConfirmtime);
    }
    public java.sql.Time getUnconfirmtime() { return getTime("s_unconfirmtime"); }
    public void setUnconfirmtime(java.sql.Time newUnconfirmtime) {
        setMember("s_unconfirmtime", newUnconfirmtime);
    }
    public String getUnconfirmuser() { return getString("s_unconfirmuser"); }
    public void setUnconfirmuser(String newUnconfirmuser) {
        setMember("s_unconfirmuser", newUnconfirmuser);
    }
    public String getUnconfirmremark() { return getString("s_unconfirmremark"); }
    public void setUnconfirmremark(String newUnconfirmremark) {
        setMember("s_unconfirmremark", newUnconfirmremark);
    }
    public String getSerialid() { return getString("s_serialid"); }
    public void setSerialid(String newSerialid) {
        setMember("s_serialid", newSerialid);
    }
    public BigDecimal getSellvalue() { return getBigDecimal("s_sellvalue"); }
    public void setSellvalue(BigDecimal newSellvalue) {
        setMember("s_sellvalue", newSellvalue);
    }
    public BigDecimal getPledgevalue() { return getBigDecimal("s_pledgevalue"); }
    public void setPledgevalue(BigDecimal newPledgevalue) {
        setMember("s_pledgevalue", newPledgevalue);
    }
    public BigDecimal getSellamt() { return getBigDecimal("s_sellamt"); }
    public void setSellamt(BigDecimal newSellamt) {
        setMember("s_sellamt", newSellamt);
    }
    public BigDecimal getPledgeamt() { return getBigDecimal("s_pledgeamt"); }
    public void setPledgeamt(BigDecimal newPledgeamt) {
        setMember("s_pledgeamt", newPledgeamt);
    }
    public BigDecimal getLoanamt() { return getBigDecimal("s_loanamt"); }
    public void setLoanamt(BigDecimal newLoanamt) {
        setMember("s_loanamt", newLoanamt);
    }
    public String getRemark() { return getString("s_remark"); }
    public void setRemark(String newRemark) {
        setMember("s_remark", newRemark);
    }
    public String getReferid() { return getString("s_referid"); }
    public void setReferid(String newReferid) {
        setMember("s_referid", newReferid);
    }

   // Read column values from the result set
    public void fetchResult (java.sql.ResultSet rs) throws java.sql.SQLException {
        // The parent fetch runs first, and then every column is set again from the row by name. A
        // later setter here therefore wins over anything the parent stored under the same key.
        super.fetchResult (rs);
        setLoguserid (rs.getString ("loguserid"));
        setLoguserbranch (rs.getString ("loguserbranch"));
        // Timestamp, Date and Time values are read with the matching JDBC getter, so a SQL NULL
        // arrives as a Java null and is stored through the setter unchanged.
        setLogsysdate (rs.getTimestamp ("logsysdate"));
        setLogprogname (rs.getString ("logprogname"));
        setLogeditdate (rs.getDate ("logeditdate"));
        setLogaction (rs.getString ("logaction"));
        // ResultSet.getInt returns 0 for SQL NULL, so a null logseqno is stored as 0 and cannot be
        // told apart from a real 0; s_feeday below behaves the same way.
        setLogseqno (rs.getInt ("logseqno"));
        setLogoldflag (rs.getString ("logoldflag"));
        setReftype (rs.getString ("s_reftype"));
        setRefdate (rs.getDate ("s_refdate"));
        setRefno (rs.getString ("s_refno"));
        setCustacct (rs.getString ("s_custacct"));
        setCustcode (rs.getString ("s_custcode"));
        setAccount (rs.getString ("s_account"));
        setXchgmkt (rs.getString ("s_xchgmkt"));
        setTxtype (rs.getString ("s_txtype"));
        setOrderdate (rs.getDate ("s_orderdate"));
        setDuedate (rs.getDate ("s_duedate"));
        // Decimal columns are read as text and converted with stringToBigDecimal instead of
        // rs.getBigDecimal. For example, a stored amount that the driver renders as the text
        // 1250.50 is passed as that string to stringToBigDecimal, and the result goes to setAmt.
        setAmt (stringToBigDecimal(rs.getString ("s_amt")));
        setWdamt (stringToBigDecimal(rs.getString ("s_wdamt")));
        setFeerate (stringToBigDecimal(rs.getString ("s_feerate")));
        setFeeday (rs.getInt ("s_feeday"));
        setFeeamt (stringToBigDecimal(rs.getString ("s_feeamt")));
        setVatamt (stringToBigDecimal(rs.getString ("s_vatamt")));
        setNetwdamt (stringToBigDecimal(rs.getString ("s_netwdamt")));
        // Plain string columns such as the confirm flag are stored as the driver returns them; a
        // CHAR column may come back padded with trailing spaces, and nothing here trims them.
        setConfirmflag (rs.getString ("s_confirmflag"));
        setConfirmdate (rs.getDate ("s_confirmdate"));
        setPostdate (rs.getDate ("s_postdate"));
        setUserid (rs.getString ("s_userid"));
        setUserbranch (rs.getString ("s_userbranch"));
        setEditdate (rs.getDate ("s_editdate"));
        // Times use getTime, so only the time of day is kept for s_edittime, s_confirmtime and
        // s_unconfirmtime.
        setEdittime (rs.getTime ("s_edittime"));
        setTradeamt (stringToBigDecimal(rs.getString ("s_tradeamt")));
        setTradecommamt (stringToBigDecimal(rs.getString ("s_tradecommamt")));
        setTradevatamt (stringToBigDecimal(rs.getString ("s_tradevatamt")));
        setTradetaxamt (stringToBigDecimal(rs.getString ("s_tradetaxamt")));
        setConfirmuser (rs.getString ("s_confirmuser"));
        setConfirmtime (rs.getTime ("s_confirmtime"));
        setUnconfirmtime (rs.getTime ("s_unconfirmtime"));
        setUnconfirmuser (rs.getString ("s_unconfirmuser"));
        setUnconfirmremark (rs.getString ("s_unconfirmremark"));
        setSerialid (rs.getString ("s_serialid"));
        setSellvalue (stringToBigDecimal(rs.getString ("s_sellvalue")));
        setPledgevalue (stringToBigDecimal(rs.getString ("s_pledgevalue")));
        setSellamt (stringToBigDecimal(rs.getString ("s_sellamt")));
        setPledgeamt (stringToBigDecimal(rs.getString ("s_pledgeamt")));
        setLoanamt (stringToBigDecimal(rs.getString ("s_loanamt")));
        setRemark (rs.getString ("s_remark"));
        // s_referid is the last column read, matching the last schema entry, so every registered
        // column is also fetched.
        setReferid (rs.getString ("s_referid"));
    }

    /**
     * Binds each registered column as a named parameter, using the same key as in initialize and
     * the value from its getter. A parameter name that is missing from the built statement, or
     * spelled differently, depends on how ExecuteStatement handles it.
     */
    protected void assignParameters (ExecuteStatement sql) throws Exception {
        // A null statement makes this method return without binding anything or throwing.
        if (sql == null) return;

        sql.setParameter ("loguserid", getLoguserid ());
        sql.setParameter ("loguserbranch", getLoguserbranch ());
        // Date and time members are passed as the java.sql objects the getters return, so a member
        // that was never set goes out as whatever null value the getter yields.
        sql.setParameter ("logsysdate", getLogsysdate ());
        sql.setParameter ("logprogname", getLogprogname ());
        sql.setParameter ("logeditdate", getLogeditdate ());
        sql.setParameter ("logaction", getLogaction ());
        // logseqno is passed as the primitive int from getLogseqno, so a row that held NULL when
        // fetched is written back as 0.
        sql.setParameter ("logseqno", getLogseqno ());
        sql.setParameter ("logoldflag", getLogoldflag ());
        sql.setParameter ("s_reftype", getReftype ());
        sql.setParameter ("s_refdate", getRefdate ());
        sql.setParameter ("s_refno", getRefno ());
        sql.setParameter ("s_custacct", getCustacct ());
        sql.setParameter ("s_custcode", getCustcode ());
        sql.setParameter ("s_account", getAccount ());
        sql.setParameter ("s_xchgmkt", getXchgmkt ());
        sql.setParameter ("s_txtype", getTxtype ());
        sql.setParameter ("s_orderdate", getOrderdate ());
        sql.setParameter ("s_duedate", getDuedate ());
        // BigDecimal amounts are bound directly as the values the getters return, without the
        // string conversion used when reading.
        sql.setParameter ("s_amt", getAmt ());
        sql.setParameter ("s_wdamt", getWdamt ());
        sql.setParameter ("s_feerate", getFeerate ());
        // As with logseqno, s_feeday is bound as an int, so an unset or NULL-fetched fee day goes
        // out as 0.
        sql.setParameter ("s_feeday", getFeeday ());
        sql.setParameter ("s_feeamt", getFeeamt ());
        sql.setParameter ("s_vatamt", getVatamt ());
        sql.setParameter ("s_netwdamt", getNetwdamt ());
        sql.setParameter ("s_confirmflag", getConfirmflag ());
        sql.setParameter ("s_confirmdate", getConfirmdate ());
        sql.setParameter ("s_postdate", getPostdate ());
        sql.setParameter ("s_userid", getUserid ());
        sql.setParameter ("s_userbranch", getUserbranch ());
        sql.setParameter ("s_editdate", getEditdate ());
        sql.setParameter ("s_edittime", getEdittime ());
        sql.setParameter ("s_tradeamt", getTradeamt ());
        sql.setParameter ("s_tradecommamt", getTradecommamt ());
        sql.setParameter ("s_tradevatamt", getTradevatamt ());
        sql.setParameter ("s_tradetaxamt", getTradetaxamt ());
        sql.setParameter ("s_confirmuser", getConfirmuser ());
        sql.setParameter ("s_confirmtime", getConfirmtime ());
        sql.setParameter ("s_unconfirmtime", getUnconfirmtime ());
        sql.setParameter ("s_unconfirmuser", getUnconfirmuser ());
        sql.setParameter ("s_unconfirmremark", getUnconfirmremark ());
        sql.setParameter ("s_serialid", getSerialid ());
        sql.setParameter ("s_sellvalue", getSellvalue ());
        sql.setParameter ("s_pledgevalue", getPledgevalue ());
        sql.setParameter ("s_sellamt", getSellamt ());
        sql.setParameter ("s_pledgeamt", getPledgeamt ());
        sql.setParameter ("s_loanamt", getLoanamt ());
        sql.setParameter ("s_remark", getRemark ());
        // The last binding matches the last schema column; keep this list in step with initialize
        // when adding columns.
        sql.setParameter ("s_referid", getReferid ());
    }

    /**
     * Inserts this bean as one row over the given connection and returns the int that
     * executeUpdate gives back. The steps must run in this order: the statement is built first,
     * then all members are bound, then it is executed.
     */
    public int insert(Connection con) throws Exception {
        // The insert statement is built by the parent from the table and columns registered in
        // initialize, so it knows which named parameters to expect.
        ExecuteStatement sql = createQueryForInsert(con);
        // Binding happens after the statement exists and before execution; skipping it would run
        // the insert with no column values bound.
        assignParameters(sql);
        // The connection passed in is used for both building and executing the statement, so the
        // caller keeps control of the connection.
        return sql.executeUpdate(con);
    }
}
