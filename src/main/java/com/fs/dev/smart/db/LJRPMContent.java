/*
 * Maps rows of table ljrpm onto a bean in the same way as LJRPDContent. initialize registers 35
 * columns and their SQL types, and each accessor pair reads or writes one column's member by name.
 * fetchResult loads a ResultSet row through the setters, and insert binds every member by name and
 * executes the insert statement built from the connection. initialize, fetchResult and
 * assignParameters list the 35 columns in the same order, so comparing the three lists side by
 * side shows any column added to one but not the others. The log columns, s_rpreftype,
 * s_rprefdate, s_rprefno, s_payamt, s_xchgmkt and the four s_trx columns share names and types
 * with LJRPDContent.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;

/**
* Handles the content of table ljrpm.
*/

@SuppressWarnings("serial")
public class LJRPMContent extends BeanTable {
    /**
     * Registers table ljrpm and its 35 columns. super.initialize comes first, and applyDefault
     * comes last, after the final column s_trxteamid is added.
     */
    @Override
    protected void initialize() {
        super.initialize();
        setTable("ljrpm");
        addSchema("loguserid", java.sql.Types.CHAR);
        addSchema("loguserbranch", java.sql.Types.CHAR);
        addSchema("logsysdate", java.sql.Types.TIMESTAMP);
        addSchema("logprogname", java.sql.Types.CHAR);
        addSchema("logeditdate", java.sql.Types.DATE);
        addSchema("logaction", java.sql.Types.CHAR);
        addSchema("logseqno", java.sql.Types.INTEGER);
        addSchema("logoldflag", java.sql.Types.CHAR);
        addSchema("s_rpreftype", java.sql.Types.CHAR);
        addSchema("s_rprefdate", java.sql.Types.DATE);
        addSchema("s_rprefno", java.sql.Types.CHAR);
        // The s_cdref columns repeat the type, date and number pattern of the s_rpref columns
        // above, with CHAR, DATE and CHAR types in the same order.
        addSchema("s_cdreftype", java.sql.Types.CHAR);
        addSchema("s_cdrefdate", java.sql.Types.DATE);
        addSchema("s_cdrefno", java.sql.Types.CHAR);
        addSchema("s_transtype1", java.sql.Types.CHAR);
        addSchema("s_transtype2", java.sql.Types.CHAR);
        addSchema("s_custtype", java.sql.Types.CHAR);
        addSchema("s_custacct", java.sql.Types.CHAR);
        addSchema("s_custcode", java.sql.Types.CHAR);
        addSchema("s_account", java.sql.Types.CHAR);
        // s_duepostflag and s_duepostdate are separate members, and nothing in this class keeps
        // the flag and the date consistent with each other.
        addSchema("s_duepostflag", java.sql.Types.CHAR);
        addSchema("s_duepostdate", java.sql.Types.DATE);
        // s_payamt is the only DECIMAL column in this table and is held as BigDecimal, so amounts
        // keep exact decimal digits.
        addSchema("s_payamt", java.sql.Types.DECIMAL);
        addSchema("s_userid", java.sql.Types.CHAR);
        addSchema("s_userbranch", java.sql.Types.CHAR);
        // The edit date and edit time are split into a DATE and a TIME column, unlike logsysdate,
        // which holds both in one TIMESTAMP.
        addSchema("s_editdate", java.sql.Types.DATE);
        addSchema("s_edittime", java.sql.Types.TIME);
        addSchema("s_printflag", java.sql.Types.CHAR);
        // s_remark is the only VARCHAR column; every other text column here is CHAR.
        addSchema("s_remark", java.sql.Types.VARCHAR);
        addSchema("s_xchgmkt", java.sql.Types.CHAR);
        addSchema("s_effdate", java.sql.Types.DATE);
        addSchema("s_trxbranch", java.sql.Types.CHAR);
        addSchema("s_trxmktid", java.sql.Types.CHAR);
        addSchema("s_trxsettleid", java.sql.Types.CHAR);
        addSchema("s_trxteamid", java.sql.Types.CHAR);
        applyDefault();
    }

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

    public java.sql.Timestamp getLogsysdate() {
        return getTimestamp("logsysdate");
    }

    public void setLogsysdate(java.sql.Timestamp newLogsysdate) {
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
     * logseqno is the only column exposed as int in this class, so its getter can never return
     * null.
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

    public String getDuepostflag() {
        return getString("s_duepostflag");
    }

    public void setDuepostflag(String newDuepostflag) {
        setMember("s_duepostflag", newDuepostflag);
    }

    public java.sql.Date getDuepostdate() {
        return getDate("s_duepostdate");
    }

    public void setDuepostdate(java.sql.Date newDuepostdate) {
        setMember("s_duepostdate", newDuepostdate);
    }

    public BigDecimal getPayamt() {
        return getBigDecimal("s_payamt");
    }

    public void setPayamt(BigDecimal newPayamt) {
        setMember("s_payamt", newPayamt);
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

    public java.sql.Date getEditdate() {
        return getDate("s_editdate");
    }

    public void setEditdate(java.sql.Date newEditdate) {
        setMember("s_editdate", newEditdate);
    }

    /**
     * A java.sql.Time carries only the time of day; pair it with getEditdate when a full point in
     * time is needed.
     */
    public java.sql.Time getEdittime() {
        return getTime("s_edittime");
    }

    public void setEdittime(java.sql.Time newEdittime) {
        setMember("s_edittime", newEdittime);
    }

    public String getPrintflag() {
        return getString("s_printflag");
    }

    public void setPrintflag(String newPrintflag) {
        setMember("s_printflag", newPrintflag);
    }

    public String getRemark() {
        return getString("s_remark");
    }

    public void setRemark(String newRemark) {
        setMember("s_remark", newRemark);
    }

    public String getXchgmkt() {
        return getString("s_xchgmkt");
    }

    public void setXchgmkt(String newXchgmkt) {
        setMember("s_xchgmkt", newXchgmkt);
    }

    public java.sql.Date getEffdate() {
        return getDate("s_effdate");
    }

    public void setEffdate(java.sql.Date newEffdate) {
        setMember("s_effdate", newEffdate);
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

    /**
     * Loads the positioned row of rs into the 35 members through the setters, after
     * super.fetchResult. If a label is absent, the rs getter throws SQLException partway through.
     * Members set before that point already hold the new row, while later ones keep their previous
     * values.
     */
    @Override
    public void fetchResult(ResultSet rs) throws java.sql.SQLException {
        super.fetchResult(rs);
        setLoguserid(rs.getString("loguserid"));
        setLoguserbranch(rs.getString("loguserbranch"));
        setLogsysdate(rs.getTimestamp("logsysdate"));
        setLogprogname(rs.getString("logprogname"));
        setLogeditdate(rs.getDate("logeditdate"));
        setLogaction(rs.getString("logaction"));
        // rs.getInt turns SQL NULL into 0, so a missing logseqno arrives as 0.
        setLogseqno(rs.getInt("logseqno"));
        setLogoldflag(rs.getString("logoldflag"));
        setRpreftype(rs.getString("s_rpreftype"));
        setRprefdate(rs.getDate("s_rprefdate"));
        setRprefno(rs.getString("s_rprefno"));
        setCdreftype(rs.getString("s_cdreftype"));
        setCdrefdate(rs.getDate("s_cdrefdate"));
        setCdrefno(rs.getString("s_cdrefno"));
        setTranstype1(rs.getString("s_transtype1"));
        setTranstype2(rs.getString("s_transtype2"));
        setCusttype(rs.getString("s_custtype"));
        setCustacct(rs.getString("s_custacct"));
        setCustcode(rs.getString("s_custcode"));
        setAccount(rs.getString("s_account"));
        setDuepostflag(rs.getString("s_duepostflag"));
        setDuepostdate(rs.getDate("s_duepostdate"));
        // The amount is read as a string and converted with stringToBigDecimal rather than read
        // with rs.getBigDecimal.
        setPayamt(stringToBigDecimal(rs.getString("s_payamt")));
        setUserid(rs.getString("s_userid"));
        setUserbranch(rs.getString("s_userbranch"));
        setEditdate(rs.getDate("s_editdate"));
        // rs.getTime, like the getDate calls, returns null for SQL NULL, so these members can be
        // null after a load.
        setEdittime(rs.getTime("s_edittime"));
        setPrintflag(rs.getString("s_printflag"));
        setRemark(rs.getString("s_remark"));
        setXchgmkt(rs.getString("s_xchgmkt"));
        setEffdate(rs.getDate("s_effdate"));
        setTrxbranch(rs.getString("s_trxbranch"));
        setTrxmktid(rs.getString("s_trxmktid"));
        setTrxsettleid(rs.getString("s_trxsettleid"));
        setTrxteamid(rs.getString("s_trxteamid"));
    }

    /**
     * Binds the 35 members as named parameters, using the same column names given to addSchema.
     * Each value comes from its getter, so the bound value is exactly what a caller reading the
     * bean would see.
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception {
        // With no statement there is nothing to bind, so the method returns without doing
        // anything.
        if (sql == null) {
            return;
        }
        sql.setParameter("loguserid", getLoguserid());
        sql.setParameter("loguserbranch", getLoguserbranch());
        sql.setParameter("logsysdate", getLogsysdate());
        sql.setParameter("logprogname", getLogprogname());
        sql.setParameter("logeditdate", getLogeditdate());
        sql.setParameter("logaction", getLogaction());
        sql.setParameter("logseqno", getLogseqno());
        sql.setParameter("logoldflag", getLogoldflag());
        sql.setParameter("s_rpreftype", getRpreftype());
        sql.setParameter("s_rprefdate", getRprefdate());
        sql.setParameter("s_rprefno", getRprefno());
        sql.setParameter("s_cdreftype", getCdreftype());
        sql.setParameter("s_cdrefdate", getCdrefdate());
        sql.setParameter("s_cdrefno", getCdrefno());
        sql.setParameter("s_transtype1", getTranstype1());
        sql.setParameter("s_transtype2", getTranstype2());
        sql.setParameter("s_custtype", getCusttype());
        sql.setParameter("s_custacct", getCustacct());
        sql.setParameter("s_custcode", getCustcode());
        sql.setParameter("s_account", getAccount());
        sql.setParameter("s_duepostflag", getDuepostflag());
        sql.setParameter("s_duepostdate", getDuepostdate());
        // The amount is bound as the BigDecimal held in the member, not as text.
        sql.setParameter("s_payamt", getPayamt());
        sql.setParameter("s_userid", getUserid());
        sql.setParameter("s_userbranch", getUserbranch());
        sql.setParameter("s_editdate", getEditdate());
        // Date and time values are bound as java.sql types, matching the DATE and TIME types
        // declared in initialize.
        sql.setParameter("s_edittime", getEdittime());
        sql.setParameter("s_printflag", getPrintflag());
        sql.setParameter("s_remark", getRemark());
        sql.setParameter("s_xchgmkt", getXchgmkt());
        sql.setParameter("s_effdate", getEffdate());
        sql.setParameter("s_trxbranch", getTrxbranch());
        sql.setParameter("s_trxmktid", getTrxmktid());
        sql.setParameter("s_trxsettleid", getTrxsettleid());
        sql.setParameter("s_trxteamid", getTrxteamid());
    }

    /**
     * Writes the current members as one new ljrpm row and returns the result of executeUpdate.
     * Fill the members through the setters or fetchResult beforehand, since insert binds whatever
     * the member store holds at the time of the call.
     */
    @Override
    public int insert(Connection connection) throws Exception {
        ExecuteStatement sql = createQueryForInsert(connection);
        // Parameters are bound after the statement is created and before it runs; this order must
        // be kept for the values to reach the insert.
        assignParameters(sql);
        return sql.executeUpdate(connection);
    }
}
// End of ljrpm
