/*
 * Maps rows of the LMAR table to a bean and writes them back with JDBC. The initialize method
 * registers each column name with a numeric type code. The typed getters and setters read and
 * write the inherited member store under those same names. fetchResult fills the bean from the
 * current row of a ResultSet. insert builds an insert statement, binds every column as a named
 * parameter and runs it. The same 46 column-name strings appear in four places (schema, accessors,
 * fetchResult and assignParameters), so a column added or renamed has to change in all four.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Each instance holds one LMAR row. Values live in BeanTable's member store, keyed by column name,
 * not in fields of this class; the accessors below are thin typed views over that store.
 */
public class LMARContent extends BeanTable {

    /**
     * Builds the column list once per bean. super.initialize() runs first so the base state exists
     * before the table name and columns are added to it.
     */
    protected void initialize() {
        super.initialize();

        // Table name the inherited insert query is built against; it must match the real LMAR
        // table.
        setTable("LMAR");
        // The first eight columns carry the log prefix, and their accessors keep it
        // (getLoguserid). The remaining columns carry an s_ prefix that the accessor names drop
        // (s_rpreftype is read by getRpreftype).
        addSchema("loguserid", 1);
        addSchema("loguserbranch", 1);
        // Each type code matches the accessor used for its column. Columns registered with 93 are
        // read as Timestamp, 91 as java.sql.Date, 4 and 5 as int, 3 as BigDecimal, and 1 and 12 as
        // String.
        addSchema("logsysdate", 93);
        addSchema("logprogname", 1);
        addSchema("logeditdate", 91);
        addSchema("logaction", 1);
        addSchema("logseqno", 4);
        addSchema("logoldflag", 1);
        addSchema("s_rpreftype", 1);
        addSchema("s_rprefdate", 91);
        addSchema("s_rprefno", 1);
        addSchema("s_cdreftype", 1);
        addSchema("s_cdrefdate", 91);
        addSchema("s_cdrefno", 1);
        // Registered with 5 rather than 4, yet it is still read and written as a Java int, like
        // logseqno.
        addSchema("s_cdseqno", 5);
        addSchema("s_transtype1", 1);
        addSchema("s_transtype2", 1);
        addSchema("s_custtype", 1);
        addSchema("s_custacct", 1);
        addSchema("s_custcode", 1);
        addSchema("s_account", 1);
        addSchema("s_bankaccname", 12);
        addSchema("s_paytype", 1);
        addSchema("s_oldpaytype", 1);
        addSchema("s_transactionno", 1);
        addSchema("s_settledate", 91);
        addSchema("s_crosstype", 1);
        // The two amount columns use code 3 and are handled as BigDecimal throughout, so their
        // decimal scale is kept rather than passed through a double.
        addSchema("s_amt", 3);
        addSchema("s_adjamt", 3);
        addSchema("s_status", 1);
        addSchema("s_postdate", 91);
        addSchema("s_printdate", 91);
        addSchema("s_holdflag", 1);
        addSchema("s_receivedate", 91);
        addSchema("s_clearbankcode", 1);
        addSchema("s_bbankcode", 1);
        addSchema("s_bbankbranchcode", 1);
        addSchema("s_bbankaccno", 1);
        addSchema("s_cbankcode", 1);
        addSchema("s_cbankbranchcode", 1);
        addSchema("s_cbankaccno", 1);
        addSchema("s_trxbranch", 1);
        addSchema("s_trxmktid", 1);
        addSchema("s_trxsettleid", 1);
        addSchema("s_trxteamid", 1);
        addSchema("s_remark", 12);
        // Called only after every column has been registered, so it runs against the complete
        // column list.
        applyDefault();
    }

    /**
     * Each getter looks up its value by the exact column-name string given to addSchema. A
     * misspelt key here would not match the registered column.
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

    /**
     * Only logsysdate keeps a time of day; every other date column uses java.sql.Date.
     */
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

    public java.sql.Date getLogeditdate() {
        return getDate("logeditdate");
    }

    public void setLogeditdate(java.sql.Date newLogeditdate) {
        setMember("logeditdate", newLogeditdate);
    }

    public String getLogaction() {
        return getString("logaction");
    }

    public void setLogaction(String newLogaction) {
        setMember("logaction", newLogaction);
    }

    /**
     * Returns a primitive int, so this column cannot carry a null through the bean. A row whose
     * logseqno is SQL NULL arrives as 0 from ResultSet.getInt. That 0 is what a later insert
     * writes back.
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
        setMember("logoldflag", newLogoldflag);
    }

    /**
     * The accessor name omits the s_ prefix, but the key passed to getString still includes it.
     */
    public String getRpreftype() {
        return getString("s_rpreftype");
    }

    public void setRpreftype(String newRpreftype) {
        setMember("s_rpreftype", newRpreftype);
    }

    public java.sql.Date getRprefdate() {
        return getDate("s_rprefdate");
    }

    public void setRprefdate(java.sql.Date newRprefdate) {
        setMember("s_rprefdate", newRprefdate);
    }

    public String getRprefno() {
        return getString("s_rprefno");
    }

    public void setRprefno(String newRprefno) {
        setMember("s_rprefno", newRprefno);
    }

    public String getCdreftype() {
        return getString("s_cdreftype");
    }

    public void setCdreftype(String newCdreftype) {
        setMember("s_cdreftype", newCdreftype);
    }

    public java.sql.Date getCdrefdate() {
        return getDate("s_cdrefdate");
    }

    public void setCdrefdate(java.sql.Date newCdrefdate) {
        setMember("s_cdrefdate", newCdrefdate);
    }

    public String getCdrefno() {
        return getString("s_cdrefno");
    }

    public void setCdrefno(String newCdrefno) {
        setMember("s_cdrefno", newCdrefno);
    }

    /**
     * The same int rule as logseqno applies: a NULL s_cdseqno is read as 0.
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
        setMember("s_transtype1", newTranstype1);
    }

    public String getTranstype2() {
        return getString("s_transtype2");
    }

    public void setTranstype2(String newTranstype2) {
        setMember("s_transtype2", newTranstype2);
    }

    public String getCusttype() {
        return getString("s_custtype");
    }

    public void setCusttype(String newCusttype) {
        setMember("s_custtype", newCusttype);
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

    public String getBankaccname() {
        return getString("s_bankaccname");
    }

    public void setBankaccname(String newBankaccname) {
        setMember("s_bankaccname", newBankaccname);
    }

    public String getPaytype() {
        return getString("s_paytype");
    }

    public void setPaytype(String newPaytype) {
        setMember("s_paytype", newPaytype);
    }

    public String getOldpaytype() {
        return getString("s_oldpaytype");
    }

    public void setOldpaytype(String newOldpaytype) {
        setMember("s_oldpaytype", newOldpaytype);
    }

    public String getTransactionno() {
        return getString("s_transactionno");
    }

    public void setTransactionno(String newTransactionno) {
        setMember("s_transactionno", newTransactionno);
    }

    public java.sql.Date getSettledate() {
        return getDate("s_settledate");
    }

    public void setSettledate(java.sql.Date newSettledate) {
        setMember("s_settledate", newSettledate);
    }

    public String getCrosstype() {
        return getString("s_crosstype");
    }

    public void setCrosstype(String newCrosstype) {
        setMember("s_crosstype", newCrosstype);
    }

    /**
     * Both amount getters return BigDecimal. They are fed by the string-to-BigDecimal conversion
     * in fetchResult, not by ResultSet.getBigDecimal.
     */
    public java.math.BigDecimal getAmt() {
        return getBigDecimal("s_amt");
    }

    public void setAmt(java.math.BigDecimal newAmt) {
        setMember("s_amt", newAmt);
    }

    public java.math.BigDecimal getAdjamt() {
        return getBigDecimal("s_adjamt");
    }

    public void setAdjamt(java.math.BigDecimal newAdjamt) {
        setMember("s_adjamt", newAdjamt);
    }

    public String getStatus() {
        return getString("s_status");
    }

    public void setStatus(String newStatus) {
        setMember("s_status", newStatus);
    }

    public java.sql.Date getPostdate() {
        return getDate("s_postdate");
    }

    public void setPostdate(java.sql.Date newPostdate) {
        setMember("s_postdate", newPostdate);
    }

    public java.sql.Date getPrintdate() {
        return getDate("s_printdate");
    }

    public void setPrintdate(java.sql.Date newPrintdate) {
        setMember("s_printdate", newPrintdate);
    }

    public String getHoldflag() {
        return getString("s_holdflag");
    }

    public void setHoldflag(String newHoldflag) {
        setMember("s_holdflag", newHoldflag);
    }

    public java.sql.Date getReceivedate() {
        return getDate("s_receivedate");
    }

    public void setReceivedate(java.sql.Date newReceivedate) {
        setMember("s_receivedate", newReceivedate);
    }

    public String getClearbankcode() {
        return getString("s_clearbankcode");
    }

    public void setClearbankcode(String newClearbankcode) {
        setMember("s_clearbankcode", newClearbankcode);
    }

    public String getBbankcode() {
        return getString("s_bbankcode");
    }

    public void setBbankcode(String newBbankcode) {
        setMember("s_bbankcode", newBbankcode);
    }

    public String getBbankbranchcode() {
        return getString("s_bbankbranchcode");
    }

    public void setBbankbranchcode(String newBbankbranchcode) {
        setMember("s_bbankbranchcode", newBbankbranchcode);
    }

    public String getBbankaccno() {
        return getString("s_bbankaccno");
    }

    public void setBbankaccno(String newBbankaccno) {
        setMember("s_bbankaccno", newBbankaccno);
    }

    public String getCbankcode() {
        return getString("s_cbankcode");
    }

    public void setCbankcode(String newCbankcode) {
        setMember("s_cbankcode", newCbankcode);
    }

    public String getCbankbranchcode() {
        return getString("s_cbankbranchcode");
    }

    public void setCbankbranchcode(String newCbankbranchcode) {
        setMember("s_cbankbranchcode", newCbankbranchcode);
    }

    public String getCbankaccno() {
        return getString("s_cbankaccno");
    }

    public void setCbankaccno(String newCbankaccno) {
        setMember("s_cbankaccno", newCbankaccno);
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

    public String getTrxsettleid() {
        return getString("s_trxsettleid");
    }

    public void setTrxsettleid(String newTrxsettleid) {
        setMember("s_trxsettleid", newTrxsettleid);
    }

    public String getTrxteamid() {
        return getString("s_trxteamid");
    }

    public void setTrxteamid(String newTrxteamid) {
        setMember("s_trxteamid", newTrxteamid);
    }

    public String getRemark() {
        return getString("s_remark");
    }

    public void setRemark(String newRemark) {
        setMember("s_remark", newRemark);
    }

    /**
     * Copies one row from the ResultSet's current cursor position. The caller must have moved the
     * cursor onto a row first, for example with next(). Each column is read by label, so the query
     * must select every one of the 46 columns under these names, or the lookup throws
     * SQLException.
     */
    public void fetchResult(ResultSet set) throws SQLException {
        // The base class processes the row before the column-by-column copy below, so values set
        // here are the ones left in the bean.
        super.fetchResult(set);
        setLoguserid(set.getString("loguserid"));
        setLoguserbranch(set.getString("loguserbranch"));
        setLogsysdate(set.getTimestamp("logsysdate"));
        setLogprogname(set.getString("logprogname"));
        // Dates and the timestamp come through the matching JDBC getters, so SQL NULL reaches the
        // bean as null for these columns.
        setLogeditdate(set.getDate("logeditdate"));
        setLogaction(set.getString("logaction"));
        // JDBC getInt returns 0 for SQL NULL. A stored 0 and a missing value look the same once
        // read.
        setLogseqno(set.getInt("logseqno"));
        setLogoldflag(set.getString("logoldflag"));
        setRpreftype(set.getString("s_rpreftype"));
        setRprefdate(set.getDate("s_rprefdate"));
        setRprefno(set.getString("s_rprefno"));
        setCdreftype(set.getString("s_cdreftype"));
        setCdrefdate(set.getDate("s_cdrefdate"));
        setCdrefno(set.getString("s_cdrefno"));
        setCdseqno(set.getInt("s_cdseqno"));
        setTranstype1(set.getString("s_transtype1"));
        setTranstype2(set.getString("s_transtype2"));
        setCusttype(set.getString("s_custtype"));
        setCustacct(set.getString("s_custacct"));
        setCustcode(set.getString("s_custcode"));
        setAccount(set.getString("s_account"));
        setBankaccname(set.getString("s_bankaccname"));
        setPaytype(set.getString("s_paytype"));
        setOldpaytype(set.getString("s_oldpaytype"));
        setTransactionno(set.getString("s_transactionno"));
        setSettledate(set.getDate("s_settledate"));
        setCrosstype(set.getString("s_crosstype"));
        // Amounts are read as text and converted with stringToBigDecimal. Null or empty column
        // text goes through that conversion as well, rather than through getBigDecimal.
        setAmt(stringToBigDecimal(set.getString("s_amt")));
        setAdjamt(stringToBigDecimal(set.getString("s_adjamt")));
        setStatus(set.getString("s_status"));
        setPostdate(set.getDate("s_postdate"));
        setPrintdate(set.getDate("s_printdate"));
        setHoldflag(set.getString("s_holdflag"));
        setReceivedate(set.getDate("s_receivedate"));
        setClearbankcode(set.getString("s_clearbankcode"));
        setBbankcode(set.getString("s_bbankcode"));
        setBbankbranchcode(set.getString("s_bbankbranchcode"));
        setBbankaccno(set.getString("s_bbankaccno"));
        setCbankcode(set.getString("s_cbankcode"));
        setCbankbranchcode(set.getString("s_cbankbranchcode"));
        setCbankaccno(set.getString("s_cbankaccno"));
        setTrxbranch(set.getString("s_trxbranch"));
        setTrxmktid(set.getString("s_trxmktid"));
        setTrxsettleid(set.getString("s_trxsettleid"));
        setTrxteamid(set.getString("s_trxteamid"));
        setRemark(set.getString("s_remark"));
    }

    /**
     * Binds every column value, by the same name used in the schema, onto the statement that
     * insert runs. Values come from the getters, so whatever is currently in the member store is
     * what gets written.
     */
    protected void assignParameters(ExecuteStatement stExecute) throws Exception {
        // With no statement there is nothing to bind, and the method returns before reading any
        // member.
        if (stExecute == null) {
            return;
        }
        stExecute.setParameter("loguserid", getLoguserid());
        stExecute.setParameter("loguserbranch", getLoguserbranch());
        stExecute.setParameter("logsysdate", getLogsysdate());
        stExecute.setParameter("logprogname", getLogprogname());
        stExecute.setParameter("logeditdate", getLogeditdate());
        stExecute.setParameter("logaction", getLogaction());
        // This is passed as a primitive int. A bean never given a value, or read from a NULL,
        // binds whatever getInt returns for it, such as 0 after fetchResult.
        stExecute.setParameter("logseqno", getLogseqno());
        stExecute.setParameter("logoldflag", getLogoldflag());
        stExecute.setParameter("s_rpreftype", getRpreftype());
        stExecute.setParameter("s_rprefdate", getRprefdate());
        stExecute.setParameter("s_rprefno", getRprefno());
        stExecute.setParameter("s_cdreftype", getCdreftype());
        stExecute.setParameter("s_cdrefdate", getCdrefdate());
        stExecute.setParameter("s_cdrefno", getCdrefno());
        stExecute.setParameter("s_cdseqno", getCdseqno());
        stExecute.setParameter("s_transtype1", getTranstype1());
        stExecute.setParameter("s_transtype2", getTranstype2());
        stExecute.setParameter("s_custtype", getCusttype());
        stExecute.setParameter("s_custacct", getCustacct());
        stExecute.setParameter("s_custcode", getCustcode());
        stExecute.setParameter("s_account", getAccount());
        stExecute.setParameter("s_bankaccname", getBankaccname());
        stExecute.setParameter("s_paytype", getPaytype());
        stExecute.setParameter("s_oldpaytype", getOldpaytype());
        stExecute.setParameter("s_transactionno", getTransactionno());
        stExecute.setParameter("s_settledate", getSettledate());
        stExecute.setParameter("s_crosstype", getCrosstype());
        // The BigDecimal amounts are bound as they are, so the scale produced by
        // stringToBigDecimal reaches the statement unchanged.
        stExecute.setParameter("s_amt", getAmt());
        stExecute.setParameter("s_adjamt", getAdjamt());
        stExecute.setParameter("s_status", getStatus());
        stExecute.setParameter("s_postdate", getPostdate());
        stExecute.setParameter("s_printdate", getPrintdate());
        stExecute.setParameter("s_holdflag", getHoldflag());
        stExecute.setParameter("s_receivedate", getReceivedate());
        stExecute.setParameter("s_clearbankcode", getClearbankcode());
        stExecute.setParameter("s_bbankcode", getBbankcode());
        stExecute.setParameter("s_bbankbranchcode", getBbankbranchcode());
        stExecute.setParameter("s_bbankaccno", getBbankaccno());
        stExecute.setParameter("s_cbankcode", getCbankcode());
        stExecute.setParameter("s_cbankbranchcode", getCbankbranchcode());
        stExecute.setParameter("s_cbankaccno", getCbankaccno());
        stExecute.setParameter("s_trxbranch", getTrxbranch());
        stExecute.setParameter("s_trxmktid", getTrxmktid());
        stExecute.setParameter("s_trxsettleid", getTrxsettleid());
        stExecute.setParameter("s_trxteamid", getTrxteamid());
        stExecute.setParameter("s_remark", getRemark());
    }

    /**
     * Inserts the bean's current values as one new row on the given connection. It returns the
     * update count reported by executeUpdate, normally 1 when the row is written. Commit handling
     * follows the connection's own settings.
     */
    public int insert(Connection con) throws Exception {
        ExecuteStatement stExecute = createQueryForInsert(con);
        // Parameters are bound only after the statement exists. Executing before this call would
        // run the insert with its parameters unset.
        assignParameters(stExecute);
        // The same connection given to createQueryForInsert is passed again here for execution.
        return stExecute.executeUpdate(con);
    }
}
