/*
 * Maps rows of the jmxed table to a bean: it declares 32 typed columns, exposes getters and
 * setters over named members, and moves those member values to and from JDBC. Rows come in through
 * fetchResult, which copies one ResultSet row into the members, and go out through
 * assignParameters, which binds the members as named statement parameters. Insert binds every
 * column. Update and delete key on share code, xdate, account, purpose and confirm flag, and
 * retrieve adds the sequence number to those keys. Callers must set the key members before calling
 * update, delete, retrieve or collect, because each binds the values it finds on this bean.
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
 * Each instance holds one jmxed row, and it can also hold the rows that collect gathers from the
 * table as child beans added to it.
 */
public class JMXEDContent extends BeanTable {

    /**
     * Registers the table name and every column with its java.sql.Types code; fetchResult,
     * assignParameters and the key-based queries all refer to the columns by these same names.
     */
    @Override
    protected void initialize() {
        // The base setup runs before the table and columns are set here, so the schema declared
        // below is added on top of it.
        super.initialize();
        setTable("jmxed");
        addSchema("s_sharecode", Types.VARCHAR);
        addSchema("s_xdate", Types.DATE);
        addSchema("s_closedate", Types.DATE);
        addSchema("s_locationflag", Types.VARCHAR);
        addSchema("s_custtype", Types.VARCHAR);
        addSchema("s_custacct", Types.VARCHAR);
        addSchema("s_custcode", Types.VARCHAR);
        addSchema("s_account", Types.VARCHAR);
        addSchema("s_purpose", Types.VARCHAR);
        // Declared as SMALLINT but read and written through int accessors, so a stored value is
        // widened to int in Java.
        addSchema("s_seqno", Types.SMALLINT);
        // The four unit columns are DECIMAL and are held as BigDecimal, which keeps their scale
        // and avoids floating-point rounding.
        addSchema("s_custunitconfirm", Types.DECIMAL);
        addSchema("s_custunitnew", Types.DECIMAL);
        addSchema("s_compunitconfirm", Types.DECIMAL);
        addSchema("s_compunitnew", Types.DECIMAL);
        addSchema("s_custconfirmflag", Types.VARCHAR);
        addSchema("s_cdreftype", Types.VARCHAR);
        addSchema("s_cdrefdate", Types.DATE);
        addSchema("s_cdrefno", Types.VARCHAR);
        addSchema("s_postdate", Types.DATE);
        addSchema("s_xereftype", Types.VARCHAR);
        addSchema("s_xerefdate", Types.DATE);
        addSchema("s_xerefno", Types.VARCHAR);
        addSchema("s_exreftype", Types.VARCHAR);
        addSchema("s_exrefdate", Types.DATE);
        addSchema("s_exrefno", Types.VARCHAR);
        // Action and both confirm flags are CHAR columns, but their accessors read and write them
        // as String.
        addSchema("s_action", Types.CHAR);
        addSchema("s_referid", Types.VARCHAR);
        addSchema("s_confirmflag", Types.CHAR);
        addSchema("s_confirmdate", Types.DATE);
        // The confirmation moment is split into a DATE column and a separate TIME column, which
        // fetchResult reads with getDate and getTime.
        addSchema("s_confirmtime", Types.TIME);
        addSchema("s_confirmuser", Types.VARCHAR);
        addSchema("s_confirmuserbranch", Types.VARCHAR);
        // Called only after all 32 columns are registered, so it runs over the complete schema.
        applyDefault();
    }

    /**
     * Every accessor pair below goes through getString, getDate, getInt, getBigDecimal or getTime
     * and setMember, using the column name as the key, so a name here must match one registered in
     * initialize.
     */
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

    public Date getClosedate() {
        return getDate("s_closedate");
    }

    public void setClosedate(Date newClosedate) {
        setMember("s_closedate", newClosedate);
    }

    public String getLocationflag() {
        return getString("s_locationflag");
    }

    public void setLocationflag(String newLocationflag) {
        setMember("s_locationflag", newLocationflag);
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

    public String getPurpose() {
        return getString("s_purpose");
    }

    public void setPurpose(String newPurpose) {
        setMember("s_purpose", newPurpose);
    }

    /**
     * Returns a primitive, so it cannot report a missing value the way the object-typed getters
     * can.
     */
    public int getSeqno() {
        return getInt("s_seqno");
    }

    public void setSeqno(int newSeqno) {
        setMember("s_seqno", newSeqno);
    }

    public BigDecimal getCustunitconfirm() {
        return getBigDecimal("s_custunitconfirm");
    }

    public void setCustunitconfirm(BigDecimal newCustunitconfirm) {
        setMember("s_custunitconfirm", newCustunitconfirm);
    }

    public BigDecimal getCustunitnew() {
        return getBigDecimal("s_custunitnew");
    }

    public void setCustunitnew(BigDecimal newCustunitnew) {
        setMember("s_custunitnew", newCustunitnew);
    }

    public BigDecimal getCompunitconfirm() {
        return getBigDecimal("s_compunitconfirm");
    }

    public void setCompunitconfirm(BigDecimal newCompunitconfirm) {
        setMember("s_compunitconfirm", newCompunitconfirm);
    }

    public BigDecimal getCompunitnew() {
        return getBigDecimal("s_compunitnew");
    }

    public void setCompunitnew(BigDecimal newCompunitnew) {
        setMember("s_compunitnew", newCompunitnew);
    }

    public String getCustconfirmflag() {
        return getString("s_custconfirmflag");
    }

    public void setCustconfirmflag(String newCustconfirmflag) {
        setMember("s_custconfirmflag", newCustconfirmflag);
    }

    public String getCdreftype() {
        return getString("s_cdreftype");
    }

    public void setCdreftype(String newCdreftype) {
        setMember("s_cdreftype", newCdreftype);
    }

    public Date getCdrefdate() {
        return getDate("s_cdrefdate");
    }

    public void setCdrefdate(Date newCdrefdate) {
        setMember("s_cdrefdate", newCdrefdate);
    }

    public String getCdrefno() {
        return getString("s_cdrefno");
    }

    public void setCdrefno(String newCdrefno) {
        setMember("s_cdrefno", newCdrefno);
    }

    public Date getPostdate() {
        return getDate("s_postdate");
    }

    public void setPostdate(Date newPostdate) {
        setMember("s_postdate", newPostdate);
    }

    public String getXereftype() {
        return getString("s_xereftype");
    }

    public void setXereftype(String newXereftype) {
        setMember("s_xereftype", newXereftype);
    }

    public Date getXerefdate() {
        return getDate("s_xerefdate");
    }

    public void setXerefdate(Date newXerefdate) {
        setMember("s_xerefdate", newXerefdate);
    }

    public String getXerefno() {
        return getString("s_xerefno");
    }

    public void setXerefno(String newXerefno) {
        setMember("s_xerefno", newXerefno);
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

    /**
     * Copies one row positioned by the caller into this bean's members, column by column, after
     * the base class has read its part of the row.
     */
    @Override
    public void fetchResult(ResultSet rs) throws SQLException {
        super.fetchResult(rs);
        setSharecode(rs.getString("s_sharecode"));
        setXdate(rs.getDate("s_xdate"));
        setClosedate(rs.getDate("s_closedate"));
        setLocationflag(rs.getString("s_locationflag"));
        setCusttype(rs.getString("s_custtype"));
        setCustacct(rs.getString("s_custacct"));
        setCustcode(rs.getString("s_custcode"));
        setAccount(rs.getString("s_account"));
        setPurpose(rs.getString("s_purpose"));
        // JDBC getInt returns 0 for SQL NULL, so a null sequence number arrives as 0.
        setSeqno(rs.getInt("s_seqno"));
        // The decimal columns are read as text and converted with stringToBigDecimal rather than
        // with rs.getBigDecimal, so the result depends on how that helper handles a null or a
        // badly formed string.
        setCustunitconfirm(stringToBigDecimal(rs.getString("s_custunitconfirm")));
        setCustunitnew(stringToBigDecimal(rs.getString("s_custunitnew")));
        setCompunitconfirm(stringToBigDecimal(rs.getString("s_compunitconfirm")));
        setCompunitnew(stringToBigDecimal(rs.getString("s_compunitnew")));
        setCustconfirmflag(rs.getString("s_custconfirmflag"));
        setCdreftype(rs.getString("s_cdreftype"));
        setCdrefdate(rs.getDate("s_cdrefdate"));
        setCdrefno(rs.getString("s_cdrefno"));
        setPostdate(rs.getDate("s_postdate"));
        setXereftype(rs.getString("s_xereftype"));
        setXerefdate(rs.getDate("s_xerefdate"));
        setXerefno(rs.getString("s_xerefno"));
        setExreftype(rs.getString("s_exreftype"));
        setExrefdate(rs.getDate("s_exrefdate"));
        setExrefno(rs.getString("s_exrefno"));
        setAction(rs.getString("s_action"));
        setReferid(rs.getString("s_referid"));
        setConfirmflag(rs.getString("s_confirmflag"));
        setConfirmdate(rs.getDate("s_confirmdate"));
        // getDate and getTime return null for SQL NULL, and the setters store that null as the
        // member value.
        setConfirmtime(rs.getTime("s_confirmtime"));
        setConfirmuser(rs.getString("s_confirmuser"));
        setConfirmuserbranch(rs.getString("s_confirmuserbranch"));
    }

    /**
     * Binds every column's current member value to the parameter of the same name. Insert and
     * update rely on this to supply all values, and collect relies on it for its five where-clause
     * values.
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception {
        // A null statement returns with nothing bound.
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
        // The sequence number is always bound as an int, so an unset value goes in as 0 rather
        // than as NULL.
        sql.setParameter("s_seqno", getSeqno());
        sql.setParameter("s_custunitconfirm", getCustunitconfirm());
        sql.setParameter("s_custunitnew", getCustunitnew());
        sql.setParameter("s_compunitconfirm", getCompunitconfirm());
        sql.setParameter("s_compunitnew", getCompunitnew());
        sql.setParameter("s_custconfirmflag", getCustconfirmflag());
        sql.setParameter("s_cdreftype", getCdreftype());
        sql.setParameter("s_cdrefdate", getCdrefdate());
        sql.setParameter("s_cdrefno", getCdrefno());
        sql.setParameter("s_postdate", getPostdate());
        sql.setParameter("s_xereftype", getXereftype());
        sql.setParameter("s_xerefdate", getXerefdate());
        sql.setParameter("s_xerefno", getXerefno());
        sql.setParameter("s_exreftype", getExreftype());
        sql.setParameter("s_exrefdate", getExrefdate());
        sql.setParameter("s_exrefno", getExrefno());
        sql.setParameter("s_action", getAction());
        sql.setParameter("s_referid", getReferid());
        sql.setParameter("s_confirmflag", getConfirmflag());
        sql.setParameter("s_confirmdate", getConfirmdate());
        sql.setParameter("s_confirmtime", getConfirmtime());
        sql.setParameter("s_confirmuser", getConfirmuser());
        sql.setParameter("s_confirmuserbranch", getConfirmuserbranch());
    }

    /**
     * Builds the insert from the registered schema, binds all 32 current values and returns the
     * affected-row count from executeUpdate.
     */
    @Override
    public int insert(Connection connection) throws Exception {
        ExecuteStatement sql = createQueryForInsert(connection);
        assignParameters(sql);
        return sql.executeUpdate(connection);
    }

    /**
     * Matches on five columns, not including the sequence number, so any row sharing those five
     * values is changed. The sequence number is bound as new data rather than used for matching.
     */
    @Override
    public int update(Connection connection) throws Exception {
        // The key fields are set on every call, right before the statement is built, so the
        // generated where clause matches on these columns.
        setKeyField("s_sharecode");
        setKeyField("s_xdate");
        setKeyField("s_account");
        setKeyField("s_purpose");
        setKeyField("s_confirmflag");
        ExecuteStatement sql = createQueryForUpdate(connection);
        assignParameters(sql);
        return sql.executeUpdate(connection);
    }

    /**
     * Removes the rows matching the five key values on this bean. The sequence number is not a key
     * here, so every sequence number under those keys goes.
     */
    public int delete(Connection connection) throws Exception {
        setKeyField("s_sharecode");
        setKeyField("s_xdate");
        setKeyField("s_account");
        setKeyField("s_purpose");
        setKeyField("s_confirmflag");
        setKeyField("s_confirmflag");
        // Only the key values are bound, because the delete statement uses nothing else.
        ExecuteStatement sql = createQueryForDelete(connection);
        sql.setParameter("s_sharecode", getSharecode());
        sql.setParameter("s_xdate", getXdate());
        sql.setParameter("s_account", getAccount());
        sql.setParameter("s_purpose", getPurpose());
        sql.setParameter("s_confirmflag", getConfirmflag());
        return sql.executeUpdate(connection);
    }

    /**
     * Loads a single row into this bean by the five shared keys plus the sequence number. Returns
     * 1 when a row is found and 0 when none is.
     */
    public int retrieve(Connection connection) throws Exception {
        setKeyField("s_sharecode");
        setKeyField("s_xdate");
        setKeyField("s_account");
        setKeyField("s_purpose");
        setKeyField("s_confirmflag");
        setKeyField("s_seqno");
        // The sequence number is bound below along with the five shared key values, so the match
        // uses this bean's sequence number.
        ExecuteStatement sql = createQueryForRetrieve(connection);
        sql.setParameter("s_sharecode", getSharecode());
        sql.setParameter("s_xdate", getXdate());
        sql.setParameter("s_account", getAccount());
        sql.setParameter("s_purpose", getPurpose());
        sql.setParameter("s_confirmflag", getConfirmflag());
        sql.setParameter("s_seqno", getSeqno());
        // Only the first row is read. Even if several rows matched, result would still be 1 and
        // only that first row would be loaded.
        int result = 0;
        ResultSet rs = sql.executeQuery(connection);
        if (rs.next()) {
            result++;
            fetchResult(rs);
        }
        // The result set is closed only after fetchResult has copied the values it needs.
        close(rs);
        return result;
    }

    /**
     * Gathers every row that shares this bean's five key values into new child beans and returns
     * how many there were. For example, three rows with the same share code, xdate, account,
     * purpose and confirm flag give a return of 3 and three added children.
     */
    public int collect(Connection connection) throws Exception {
        // Runs before the query, so it acts on the children held from before this call and does
        // not touch the rows added below.
        removeAlls();
        ExecuteStatement sql = createQueryForCollect(connection);
        // The statement from createQueryForCollect is emptied and replaced with this hand-written
        // select. The ?name placeholders line up with the names that setParameter binds.
        sql.clear();
        sql.append("select * from jmxed ");
        sql.append("where s_sharecode = ?s_sharecode ");
        sql.append("and s_xdate = ?s_xdate ");
        sql.append("and s_account = ?s_account ");
        sql.append("and s_purpose = ?s_purpose ");
        sql.append("and s_confirmflag = ?s_confirmflag ");
        // All 32 values are bound even though the where clause names only five.
        assignParameters(sql);
        int result = 0;
        ResultSet rs = sql.executeQuery(connection);
        while (rs.next()) {
            result++;
            // Each row goes into a fresh bean, so this bean's own members keep the key values used
            // for the query.
            JMXEDContent jmxedContent = new JMXEDContent();
            jmxedContent.fetchResult(rs);
            add(jmxedContent);
        }
        close(rs);
        // The count covers the rows read in this call only.
        return result;
    }
}
