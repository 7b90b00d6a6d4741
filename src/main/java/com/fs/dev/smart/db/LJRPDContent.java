/*
 * Maps rows of table ljrpd onto a bean whose column values live in the inherited member store,
 * keyed by column name. initialize registers the 24 columns with their SQL types. Each typed
 * getter and setter reads or writes one of those keys. fetchResult fills the members from the
 * current row of a ResultSet, and insert binds every member as a named parameter on the insert
 * statement and executes it. The same column name string appears in initialize, in one accessor
 * pair, in fetchResult and in assignParameters, so adding, renaming or dropping a column means
 * changing all four places together.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;

/**
* Handles the content of table ljrpd.
*/

@SuppressWarnings("serial")
public class LJRPDContent extends BeanTable {
    /**
     * Declares the table and its columns. super.initialize runs before setTable and the addSchema
     * calls, and applyDefault runs only after all 24 columns are registered.
     */
    @Override
    protected void initialize() {
        super.initialize();
        setTable("ljrpd");
        // The eight log-prefixed columns registered here are declared with the same names and
        // types in LJRPMContent.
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
        // s_rpseqno and s_seqno are declared SMALLINT but are read and written as int by their
        // accessors and by fetchResult, so the Java side accepts a wider range than the column
        // type declares.
        addSchema("s_rpseqno", java.sql.Types.SMALLINT);
        addSchema("s_reftype", java.sql.Types.CHAR);
        addSchema("s_refdate", java.sql.Types.DATE);
        addSchema("s_refno", java.sql.Types.CHAR);
        addSchema("s_seqno", java.sql.Types.SMALLINT);
        // The three amount columns are DECIMAL and carried as BigDecimal, so values stay exact
        // decimals rather than floating point.
        addSchema("s_payamt", java.sql.Types.DECIMAL);
        addSchema("s_paidamt", java.sql.Types.DECIMAL);
        addSchema("s_returnamt", java.sql.Types.DECIMAL);
        addSchema("s_xchgmkt", java.sql.Types.CHAR);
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
     * Returns a primitive int, so callers never receive null for this column.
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

    public int getRpseqno() {
        return getInt("s_rpseqno");
    }

    public void setRpseqno(int newRpseqno) {
        setMember("s_rpseqno", newRpseqno);
    }

    public String getReftype() {
        return getString("s_reftype");
    }

    public void setReftype(String newReftype) {
        setMember("s_reftype", newReftype);
    }

    public java.sql.Date getRefdate() {
        return getDate("s_refdate");
    }

    public void setRefdate(java.sql.Date newRefdate) {
        setMember("s_refdate", newRefdate);
    }

    public String getRefno() {
        return getString("s_refno");
    }

    public void setRefno(String newRefno) {
        setMember("s_refno", newRefno);
    }

    public int getSeqno() {
        return getInt("s_seqno");
    }

    public void setSeqno(int newSeqno) {
        setMember("s_seqno", newSeqno);
    }

    public BigDecimal getPayamt() {
        return getBigDecimal("s_payamt");
    }

    public void setPayamt(BigDecimal newPayamt) {
        setMember("s_payamt", newPayamt);
    }

    public BigDecimal getPaidamt() {
        return getBigDecimal("s_paidamt");
    }

    public void setPaidamt(BigDecimal newPaidamt) {
        setMember("s_paidamt", newPaidamt);
    }

    public BigDecimal getReturnamt() {
        return getBigDecimal("s_returnamt");
    }

    public void setReturnamt(BigDecimal newReturnamt) {
        setMember("s_returnamt", newReturnamt);
    }

    public String getXchgmkt() {
        return getString("s_xchgmkt");
    }

    public void setXchgmkt(String newXchgmkt) {
        setMember("s_xchgmkt", newXchgmkt);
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
     * Copies the current row of rs into the members, one column at a time by name, after
     * super.fetchResult has run. rs must already be positioned on a row. Every one of the 24
     * labels must exist in the result, since a JDBC getter throws SQLException for an unknown
     * label.
     */
    @Override
    public void fetchResult(ResultSet rs) throws java.sql.SQLException {
        super.fetchResult(rs);
        // Values go through the public setters rather than setMember directly, so an overriding
        // setter in a subclass also applies to loaded rows.
        setLoguserid(rs.getString("loguserid"));
        setLoguserbranch(rs.getString("loguserbranch"));
        // getTimestamp and getDate return null for SQL NULL, so these date members can be null
        // after a load.
        setLogsysdate(rs.getTimestamp("logsysdate"));
        setLogprogname(rs.getString("logprogname"));
        setLogeditdate(rs.getDate("logeditdate"));
        setLogaction(rs.getString("logaction"));
        // rs.getInt returns 0 for SQL NULL, so a NULL logseqno, s_rpseqno or s_seqno is stored as
        // 0 and cannot be told apart from a stored 0.
        setLogseqno(rs.getInt("logseqno"));
        setLogoldflag(rs.getString("logoldflag"));
        setRpreftype(rs.getString("s_rpreftype"));
        setRprefdate(rs.getDate("s_rprefdate"));
        setRprefno(rs.getString("s_rprefno"));
        setRpseqno(rs.getInt("s_rpseqno"));
        setReftype(rs.getString("s_reftype"));
        setRefdate(rs.getDate("s_refdate"));
        setRefno(rs.getString("s_refno"));
        setSeqno(rs.getInt("s_seqno"));
        // The amounts are fetched as text and converted with the inherited stringToBigDecimal
        // instead of rs.getBigDecimal.
        setPayamt(stringToBigDecimal(rs.getString("s_payamt")));
        setPaidamt(stringToBigDecimal(rs.getString("s_paidamt")));
        setReturnamt(stringToBigDecimal(rs.getString("s_returnamt")));
        setXchgmkt(rs.getString("s_xchgmkt"));
        setTrxbranch(rs.getString("s_trxbranch"));
        setTrxmktid(rs.getString("s_trxmktid"));
        setTrxsettleid(rs.getString("s_trxsettleid"));
        setTrxteamid(rs.getString("s_trxteamid"));
    }

    /**
     * Binds every member as a named parameter whose name is the column name registered in
     * initialize. The values come from the getters, so the three int columns are bound as
     * primitives.
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception {
        // With no statement there is nothing to bind, and the method returns without touching any
        // member.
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
        sql.setParameter("s_rpseqno", getRpseqno());
        sql.setParameter("s_reftype", getReftype());
        sql.setParameter("s_refdate", getRefdate());
        sql.setParameter("s_refno", getRefno());
        sql.setParameter("s_seqno", getSeqno());
        sql.setParameter("s_payamt", getPayamt());
        sql.setParameter("s_paidamt", getPaidamt());
        sql.setParameter("s_returnamt", getReturnamt());
        sql.setParameter("s_xchgmkt", getXchgmkt());
        sql.setParameter("s_trxbranch", getTrxbranch());
        sql.setParameter("s_trxmktid", getTrxmktid());
        sql.setParameter("s_trxsettleid", getTrxsettleid());
        sql.setParameter("s_trxteamid", getTrxteamid());
    }

    /**
     * Inserts the bean's current values as one row and returns the count from executeUpdate. The
     * members must be filled first, by the setters or by fetchResult, because insert binds
     * whatever they hold at this moment.
     */
    @Override
    public int insert(Connection connection) throws Exception {
        ExecuteStatement sql = createQueryForInsert(connection);
        // Binding sits between creating the statement and executing it; moving it after
        // executeUpdate would run the statement before any value is bound.
        assignParameters(sql);
        return sql.executeUpdate(connection);
    }
}
// End of ljrpd
