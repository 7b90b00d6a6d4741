/*
 * Maps one row of the jmxs table onto a BeanTable bean, storing each column value in the parent's
 * member store under its column name. initialize registers the 38 columns and their SQL types, and
 * each typed getter or setter reads or writes one of them by that name. Values come in from a
 * ResultSet through fetchResult and go out as named statement parameters through assignParameters
 * or the explicit binds in delete and retrieve. insert, update, delete and retrieve each get a
 * statement from the parent's createQueryFor methods and run it on the caller's Connection.
 * update, delete and retrieve first call setKeyField on the same five columns: sharecode, xdate,
 * account, purpose and confirmflag.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Object mapping for the jmxs table.
 */
public class JMXSContent extends BeanTable {

    /**
     * Calls super.initialize first so the parent's own setup happens before the table name and
     * columns are registered here. applyDefault runs only after the last addSchema call, so all 38
     * columns are already registered when it runs.
     */
    protected void initialize() {
        super.initialize();
        // The table name and every column name below are plain strings that must match the
        // database, because fetchResult reads result columns by these labels and the binding code
        // uses them as parameter names.
        this.setTable("jmxs");
        this.addSchema("s_sharecode", Types.VARCHAR);
        this.addSchema("s_xdate", Types.DATE);
        this.addSchema("s_closedate", Types.DATE);
        this.addSchema("s_locationflag", Types.VARCHAR);
        this.addSchema("s_custtype", Types.VARCHAR);
        this.addSchema("s_custacct", Types.VARCHAR);
        this.addSchema("s_custcode", Types.VARCHAR);
        this.addSchema("s_account", Types.VARCHAR);
        this.addSchema("s_purpose", Types.VARCHAR);
        // Columns registered as DECIMAL are exposed as java.math.BigDecimal through getBigDecimal
        // and are filled from strings in fetchResult.
        this.addSchema("s_custunitbfxs", Types.DECIMAL);
        this.addSchema("s_custunitdep", Types.DECIMAL);
        this.addSchema("s_custunitwd", Types.DECIMAL);
        this.addSchema("s_custduty", Types.DECIMAL);
        this.addSchema("s_custfee", Types.DECIMAL);
        this.addSchema("s_custamt", Types.DECIMAL);
        this.addSchema("s_compunitbfxs", Types.DECIMAL);
        this.addSchema("s_compunitdep", Types.DECIMAL);
        this.addSchema("s_compunitwd", Types.DECIMAL);
        this.addSchema("s_compduty", Types.DECIMAL);
        this.addSchema("s_compfee", Types.DECIMAL);
        this.addSchema("s_compamtconfirm", Types.DECIMAL);
        this.addSchema("s_compamtnew", Types.DECIMAL);
        this.addSchema("s_custconfirmflag", Types.VARCHAR);
        this.addSchema("s_userid", Types.VARCHAR);
        this.addSchema("s_userbranch", Types.VARCHAR);
        // The edit timestamp is split into a DATE column and a separate TIME column, read with
        // getDate and getTime respectively.
        this.addSchema("s_editdate", Types.DATE);
        this.addSchema("s_edittime", Types.TIME);
        this.addSchema("s_trxbranch", Types.VARCHAR);
        this.addSchema("s_trxmktid", Types.VARCHAR);
        this.addSchema("s_trxsettleid", Types.VARCHAR);
        this.addSchema("s_trxteamid", Types.VARCHAR);
        // s_action and s_confirmflag are registered as CHAR while the other text columns are
        // VARCHAR, yet their accessors still use String like the rest.
        this.addSchema("s_action", Types.CHAR);
        this.addSchema("s_referid", Types.VARCHAR);
        this.addSchema("s_confirmflag", Types.CHAR);
        this.addSchema("s_confirmdate", Types.DATE);
        this.addSchema("s_confirmtime", Types.TIME);
        this.addSchema("s_confirmuser", Types.VARCHAR);
        this.addSchema("s_confirmuserbranch", Types.VARCHAR);
        this.applyDefault();
    }

    /**
     * Each getter returns whatever is stored under its column name. The key string in a getter and
     * its setter must match the name given to addSchema in initialize.
     */
    public java.lang.String getSharecode() {
        return this.getString("s_sharecode");
    }

    /**
     * Setters store the value as given, with no conversion or checks, so a null here is later
     * bound as the parameter value.
     */
    public void setSharecode(java.lang.String newSharecode) {
        this.setMember("s_sharecode", newSharecode);
    }

    public java.sql.Date getXdate() {
        return this.getDate("s_xdate");
    }

    public void setXdate(java.sql.Date newXdate) {
        this.setMember("s_xdate", newXdate);
    }

    public java.sql.Date getClosedate() {
        return this.getDate("s_closedate");
    }

    public void setClosedate(java.sql.Date newClosedate) {
        this.setMember("s_closedate", newClosedate);
    }

    public java.lang.String getLocationflag() {
        return this.getString("s_locationflag");
    }

    public void setLocationflag(java.lang.String newLocationflag) {
        this.setMember("s_locationflag", newLocationflag);
    }

    public java.lang.String getCusttype() {
        return this.getString("s_custtype");
    }

    public void setCusttype(java.lang.String newCusttype) {
        this.setMember("s_custtype", newCusttype);
    }

    public java.lang.String getCustacct() {
        return this.getString("s_custacct");
    }

    public void setCustacct(java.lang.String newCustacct) {
        this.setMember("s_custacct", newCustacct);
    }

    public java.lang.String getCustcode() {
        return this.getString("s_custcode");
    }

    public void setCustcode(java.lang.String newCustcode) {
        this.setMember("s_custcode", newCustcode);
    }

    public java.lang.String getAccount() {
        return this.getString("s_account");
    }

    public void setAccount(java.lang.String newAccount) {
        this.setMember("s_account", newAccount);
    }

    public java.lang.String getPurpose() {
        return this.getString("s_purpose");
    }

    public void setPurpose(java.lang.String newPurpose) {
        this.setMember("s_purpose", newPurpose);
    }

    /**
     * Numeric getters return the BigDecimal held for the column; fetchResult fills it from
     * stringToBigDecimal rather than from rs.getBigDecimal.
     */
    public java.math.BigDecimal getCustunitbfxs() {
        return this.getBigDecimal("s_custunitbfxs");
    }

    public void setCustunitbfxs(java.math.BigDecimal newCustunitbfxs) {
        this.setMember("s_custunitbfxs", newCustunitbfxs);
    }

    public java.math.BigDecimal getCustunitdep() {
        return this.getBigDecimal("s_custunitdep");
    }

    public void setCustunitdep(java.math.BigDecimal newCustunitdep) {
        this.setMember("s_custunitdep", newCustunitdep);
    }

    public java.math.BigDecimal getCustunitwd() {
        return this.getBigDecimal("s_custunitwd");
    }

    public void setCustunitwd(java.math.BigDecimal newCustunitwd) {
        this.setMember("s_custunitwd", newCustunitwd);
    }

    public java.math.BigDecimal getCustduty() {
        return this.getBigDecimal("s_custduty");
    }

    public void setCustduty(java.math.BigDecimal newCustduty) {
        this.setMember("s_custduty", newCustduty);
    }

    public java.math.BigDecimal getCustfee() {
        return this.getBigDecimal("s_custfee");
    }

    public void setCustfee(java.math.BigDecimal newCustfee) {
        this.setMember("s_custfee", newCustfee);
    }

    public java.math.BigDecimal getCustamt() {
        return this.getBigDecimal("s_custamt");
    }

    public void setCustamt(java.math.BigDecimal newCustamt) {
        this.setMember("s_custamt", newCustamt);
    }

    public java.math.BigDecimal getCompunitbfxs() {
        return this.getBigDecimal("s_compunitbfxs");
    }

    public void setCompunitbfxs(java.math.BigDecimal newCompunitbfxs) {
        this.setMember("s_compunitbfxs", newCompunitbfxs);
    }

    public java.math.BigDecimal getCompunitdep() {
        return this.getBigDecimal("s_compunitdep");
    }

    public void setCompunitdep(java.math.BigDecimal newCompunitdep) {
        this.setMember("s_compunitdep", newCompunitdep);
    }

    public java.math.BigDecimal getCompunitwd() {
        return this.getBigDecimal("s_compunitwd");
    }

    public void setCompunitwd(java.math.BigDecimal newCompunitwd) {
        this.setMember("s_compunitwd", newCompunitwd);
    }

    public java.math.BigDecimal getCompduty() {
        return this.getBigDecimal("s_compduty");
    }

    public void setCompduty(java.math.BigDecimal newCompduty) {
        this.setMember("s_compduty", newCompduty);
    }

    public java.math.BigDecimal getCompfee() {
        return this.getBigDecimal("s_compfee");
    }

    public void setCompfee(java.math.BigDecimal newCompfee) {
        this.setMember("s_compfee", newCompfee);
    }

    public java.math.BigDecimal getCompamtconfirm() {
        return this.getBigDecimal("s_compamtconfirm");
    }

    public void setCompamtconfirm(java.math.BigDecimal newCompamtconfirm) {
        this.setMember("s_compamtconfirm", newCompamtconfirm);
    }

    public java.math.BigDecimal getCompamtnew() {
        return this.getBigDecimal("s_compamtnew");
    }

    public void setCompamtnew(java.math.BigDecimal newCompamtnew) {
        this.setMember("s_compamtnew", newCompamtnew);
    }

    public java.lang.String getCustconfirmflag() {
        return this.getString("s_custconfirmflag");
    }

    public void setCustconfirmflag(java.lang.String newCustconfirmflag) {
        this.setMember("s_custconfirmflag", newCustconfirmflag);
    }

    public java.lang.String getUserid() {
        return this.getString("s_userid");
    }

    public void setUserid(java.lang.String newUserid) {
        this.setMember("s_userid", newUserid);
    }

    public java.lang.String getUserbranch() {
        return this.getString("s_userbranch");
    }

    public void setUserbranch(java.lang.String newUserbranch) {
        this.setMember("s_userbranch", newUserbranch);
    }

    /**
     * s_editdate and s_edittime are separate members, so setting one does not change the other;
     * callers must set both to record a full edit moment.
     */
    public java.sql.Date getEditdate() {
        return this.getDate("s_editdate");
    }

    public void setEditdate(java.sql.Date newEditdate) {
        this.setMember("s_editdate", newEditdate);
    }

    public java.sql.Time getEdittime() {
        return this.getTime("s_edittime");
    }

    public void setEdittime(java.sql.Time newEdittime) {
        this.setMember("s_edittime", newEdittime);
    }

    public java.lang.String getTrxbranch() {
        return this.getString("s_trxbranch");
    }

    public void setTrxbranch(java.lang.String newTrxbranch) {
        this.setMember("s_trxbranch", newTrxbranch);
    }

    public java.lang.String getTrxmktid() {
        return this.getString("s_trxmktid");
    }

    public void setTrxmktid(java.lang.String newTrxmktid) {
        this.setMember("s_trxmktid", newTrxmktid);
    }

    public java.lang.String getTrxsettleid() {
        return this.getString("s_trxsettleid");
    }

    public void setTrxsettleid(java.lang.String newTrxsettleid) {
        this.setMember("s_trxsettleid", newTrxsettleid);
    }

    public java.lang.String getTrxteamid() {
        return this.getString("s_trxteamid");
    }

    public void setTrxteamid(java.lang.String newTrxteamid) {
        this.setMember("s_trxteamid", newTrxteamid);
    }

    public java.lang.String getAction() {
        return this.getString("s_action");
    }

    public void setAction(java.lang.String newAction) {
        this.setMember("s_action", newAction);
    }

    /**
     * s_referid is an ordinary column here and is not one of the five columns passed to
     * setKeyField.
     */
    public java.lang.String getReferid() {
        return this.getString("s_referid");
    }

    public void setReferid(java.lang.String newReferid) {
        this.setMember("s_referid", newReferid);
    }

    /**
     * s_confirmflag is one of the five columns passed to setKeyField, so its current value is
     * bound in delete and retrieve and changing it changes which row those calls target.
     */
    public java.lang.String getConfirmflag() {
        return this.getString("s_confirmflag");
    }

    public void setConfirmflag(java.lang.String newConfirmflag) {
        this.setMember("s_confirmflag", newConfirmflag);
    }

    public java.sql.Date getConfirmdate() {
        return this.getDate("s_confirmdate");
    }

    public void setConfirmdate(java.sql.Date newConfirmdate) {
        this.setMember("s_confirmdate", newConfirmdate);
    }

    public java.sql.Time getConfirmtime() {
        return this.getTime("s_confirmtime");
    }

    public void setConfirmtime(java.sql.Time newConfirmtime) {
        this.setMember("s_confirmtime", newConfirmtime);
    }

    public java.lang.String getConfirmuser() {
        return this.getString("s_confirmuser");
    }

    public void setConfirmuser(java.lang.String newConfirmuser) {
        this.setMember("s_confirmuser", newConfirmuser);
    }

    public java.lang.String getConfirmuserbranch() {
        return this.getString("s_confirmuserbranch");
    }

    public void setConfirmuserbranch(java.lang.String newConfirmuserbranch) {
        this.setMember("s_confirmuserbranch", newConfirmuserbranch);
    }

    /**
     * super.fetchResult runs first, then each of the 38 columns is copied into the bean through
     * its setter. Columns are read by label, so the query feeding this ResultSet must select every
     * one of these names; under standard JDBC a missing label makes the getter throw SQLException
     * and leaves the bean only partly filled.
     */
    public void fetchResult(ResultSet rs)
            throws SQLException {
        super.fetchResult(rs);
        // Text columns go through rs.getString, so a SQL NULL is stored as a null member.
        setSharecode(rs.getString("s_sharecode"));
        setXdate(rs.getDate("s_xdate"));
        setClosedate(rs.getDate("s_closedate"));
        setLocationflag(rs.getString("s_locationflag"));
        setCusttype(rs.getString("s_custtype"));
        setCustacct(rs.getString("s_custacct"));
        setCustcode(rs.getString("s_custcode"));
        setAccount(rs.getString("s_account"));
        setPurpose(rs.getString("s_purpose"));
        // The numeric columns are read as strings and converted by the parent's stringToBigDecimal
        // before being stored, instead of being read directly as BigDecimal.
        setCustunitbfxs(this.stringToBigDecimal(rs.getString("s_custunitbfxs")));
        setCustunitdep(this.stringToBigDecimal(rs.getString("s_custunitdep")));
        setCustunitwd(this.stringToBigDecimal(rs.getString("s_custunitwd")));
        setCustduty(this.stringToBigDecimal(rs.getString("s_custduty")));
        setCustfee(this.stringToBigDecimal(rs.getString("s_custfee")));
        setCustamt(this.stringToBigDecimal(rs.getString("s_custamt")));
        setCompunitbfxs(this.stringToBigDecimal(rs.getString("s_compunitbfxs")));
        setCompunitdep(this.stringToBigDecimal(rs.getString("s_compunitdep")));
        setCompunitwd(this.stringToBigDecimal(rs.getString("s_compunitwd")));
        setCompduty(this.stringToBigDecimal(rs.getString("s_compduty")));
        setCompfee(this.stringToBigDecimal(rs.getString("s_compfee")));
        setCompamtconfirm(this.stringToBigDecimal(rs.getString("s_compamtconfirm")));
        setCompamtnew(this.stringToBigDecimal(rs.getString("s_compamtnew")));
        setCustconfirmflag(rs.getString("s_custconfirmflag"));
        setUserid(rs.getString("s_userid"));
        setUserbranch(rs.getString("s_userbranch"));
        // Date and time columns use rs.getDate and rs.getTime, matching the java.sql.Date and
        // java.sql.Time types the setters accept.
        setEditdate(rs.getDate("s_editdate"));
        setEdittime(rs.getTime("s_edittime"));
        setTrxbranch(rs.getString("s_trxbranch"));
        setTrxmktid(rs.getString("s_trxmktid"));
        setTrxsettleid(rs.getString("s_trxsettleid"));
        setTrxteamid(rs.getString("s_trxteamid"));
        setAction(rs.getString("s_action"));
        setReferid(rs.getString("s_referid"));
        setConfirmflag(rs.getString("s_confirmflag"));
        setConfirmdate(rs.getDate("s_confirmdate"));
        setConfirmtime(rs.getTime("s_confirmtime"));
        setConfirmuser(rs.getString("s_confirmuser"));
        setConfirmuserbranch(rs.getString("s_confirmuserbranch"));
    }

    /**
     * Binds the current value of all 38 members as named parameters on the statement, in the same
     * order as the schema. It is shared by insert and update, so a column added to initialize must
     * also be added here or it will not be written.
     */
    protected void assignParameters(ExecuteStatement sql)
            throws Exception {
        // A null statement means nothing is bound; the method returns without error instead of
        // throwing.
        if (sql == null) {
            return;
        }
        sql.setParameter("s_sharecode", getSharecode());
        sql.setParameter("s_xdate", getXdate());
        sql.setParameter("s_closedate", getClosedate());
        sql.setParameter("s_locationflag", getLocationflag());
        sql.setParameter("s_custtype", getCusttype());
        sql.setParameter("s_custacct", getCustacct());
        sql.setParameter("s_custcode", getCustcode());
        sql.setParameter("s_account", getAccount());
        sql.setParameter("s_purpose", getPurpose());
        sql.setParameter("s_custunitbfxs", getCustunitbfxs());
        sql.setParameter("s_custunitdep", getCustunitdep());
        sql.setParameter("s_custunitwd", getCustunitwd());
        sql.setParameter("s_custduty", getCustduty());
        sql.setParameter("s_custfee", getCustfee());
        sql.setParameter("s_custamt", getCustamt());
        sql.setParameter("s_compunitbfxs", getCompunitbfxs());
        sql.setParameter("s_compunitdep", getCompunitdep());
        sql.setParameter("s_compunitwd", getCompunitwd());
        sql.setParameter("s_compduty", getCompduty());
        sql.setParameter("s_compfee", getCompfee());
        sql.setParameter("s_compamtconfirm", getCompamtconfirm());
        sql.setParameter("s_compamtnew", getCompamtnew());
        sql.setParameter("s_custconfirmflag", getCustconfirmflag());
        sql.setParameter("s_userid", getUserid());
        sql.setParameter("s_userbranch", getUserbranch());
        sql.setParameter("s_editdate", getEditdate());
        sql.setParameter("s_edittime", getEdittime());
        sql.setParameter("s_trxbranch", getTrxbranch());
        sql.setParameter("s_trxmktid", getTrxmktid());
        sql.setParameter("s_trxsettleid", getTrxsettleid());
        sql.setParameter("s_trxteamid", getTrxteamid());
        sql.setParameter("s_action", getAction());
        sql.setParameter("s_referid", getReferid());
        sql.setParameter("s_confirmflag", getConfirmflag());
        sql.setParameter("s_confirmdate", getConfirmdate());
        sql.setParameter("s_confirmtime", getConfirmtime());
        sql.setParameter("s_confirmuser", getConfirmuser());
        sql.setParameter("s_confirmuserbranch", getConfirmuserbranch());
    }

    /**
     * Gets the insert statement from the parent, binds every member through assignParameters, and
     * returns the row count reported by executeUpdate.
     */
    public int insert(Connection connection)
            throws Exception {
        ExecuteStatement sql = createQueryForInsert(connection);
        assignParameters(sql);
        return sql.executeUpdate(connection);
    }

    /**
     * The five setKeyField calls come before createQueryForUpdate, so the key columns are already
     * set when the statement is built. assignParameters then binds all 38 values, including the
     * five key values, and the result is the executeUpdate row count.
     */
    public int update(Connection connection)
            throws Exception {
        this.setKeyField("s_sharecode");
        this.setKeyField("s_xdate");
        this.setKeyField("s_account");
        this.setKeyField("s_purpose");
        this.setKeyField("s_confirmflag");
        ExecuteStatement sql = createQueryForUpdate(connection);
        assignParameters(sql);
        return sql.executeUpdate(connection);
    }

    /**
     * Registers the same five columns as update and retrieve, then binds only those five values;
     * no other member is bound, so only the key values held in the bean affect this call.
     */
    public int delete(Connection connection)
            throws Exception {
        this.setKeyField("s_sharecode");
        this.setKeyField("s_xdate");
        this.setKeyField("s_account");
        this.setKeyField("s_purpose");
        this.setKeyField("s_confirmflag");
        ExecuteStatement sql = createQueryForDelete(connection);
        // The bound values come straight from the getters, so the caller must set sharecode,
        // xdate, account, purpose and confirmflag before calling delete.
        sql.setParameter("s_sharecode", getSharecode());
        sql.setParameter("s_xdate", getXdate());
        sql.setParameter("s_account", getAccount());
        sql.setParameter("s_purpose", getPurpose());
        sql.setParameter("s_confirmflag", getConfirmflag());
        return sql.executeUpdate(connection);
    }

    /**
     * Loads at most one row whose five key values match the bean's current values. It returns 1
     * when a row is found and 0 otherwise. For example, if two rows match, the result is still 1
     * and the bean holds the first row the driver returns. If none match, fetchResult is never
     * called and every member keeps its earlier value.
     */
    public int retrieve(Connection connection)
            throws Exception {
        this.setKeyField("s_sharecode");
        this.setKeyField("s_xdate");
        this.setKeyField("s_account");
        this.setKeyField("s_purpose");
        this.setKeyField("s_confirmflag");
        // The statement is created after the key columns are set, and the same five getters supply
        // the values, so the bean must already hold the key it is looking for.
        ExecuteStatement sql = createQueryForRetrieve(connection);
        sql.setParameter("s_sharecode", getSharecode());
        sql.setParameter("s_xdate", getXdate());
        sql.setParameter("s_account", getAccount());
        sql.setParameter("s_purpose", getPurpose());
        sql.setParameter("s_confirmflag", getConfirmflag());
        int result = 0;
        ResultSet rs = sql.executeQuery(connection);
        try {
            // Only the first row is read: if stops after one next() call, so any further matching
            // rows are ignored.
            if (rs.next()) {
                result++;
                fetchResult(rs);
            }
        } finally {
            // close runs in the finally block, so the ResultSet is released even when fetchResult
            // throws partway through the row.
            close(rs);
        }
        // The count is 1 only when next() found a row and fetchResult finished without throwing.
        return result;
    }
}
