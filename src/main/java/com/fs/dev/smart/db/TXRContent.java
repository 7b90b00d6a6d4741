/*
 * Maps one row of the txr table onto a bean whose column values are held by name in the BeanTable
 * parent and reached through typed getters and setters. initialize registers thirteen columns with
 * their SQL types. fetchResult copies a result row into those members, and assignParameters binds
 * the same members to a statement by column name. retrieve, update and delete first name
 * s_sharecode and s_xdate as key fields, then build a statement, bind every member and run it.
 * insert does the same without key fields, and insert and delete also call logging just before
 * running their statement.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Types;

public class TXRContent extends BeanTable {

    /**
     * The parent's setup runs first, then each column is registered with its java.sql.Types code;
     * applyDefault is called only once all thirteen columns are registered.
     */
    protected void initialize() {
        super.initialize();
        setTable("txr");
        addSchema("s_sharecode", Types.VARCHAR);
        addSchema("s_xdate", Types.DATE);
        addSchema("s_closedate", Types.DATE);
        addSchema("s_xronxr", Types.VARCHAR);
        addSchema("s_xtreftype", Types.VARCHAR);
        addSchema("s_xtrefdate", Types.DATE);
        addSchema("s_xtrefno", Types.VARCHAR);
        addSchema("s_userid", Types.VARCHAR);
        addSchema("s_userbranch", Types.VARCHAR);
        addSchema("s_editdate", Types.DATE);
        // s_edittime is kept as a separate TIME column next to the DATE column s_editdate, so its
        // getter and setter use java.sql.Time rather than Date.
        addSchema("s_edittime", Types.TIME);
        addSchema("s_remark", Types.VARCHAR);
        addSchema("s_announcedate", Types.DATE);
        applyDefault();
    }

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

    public String getXronxr() {
        return getString("s_xronxr");
    }

    public void setXronxr(String newXronxr) {
        setMember("s_xronxr", newXronxr);
    }

    public String getXtreftype() {
        return getString("s_xtreftype");
    }

    public void setXtreftype(String newXtreftype) {
        setMember("s_xtreftype", newXtreftype);
    }

    public Date getXtrefdate() {
        return getDate("s_xtrefdate");
    }

    public void setXtrefdate(Date newXtrefdate) {
        setMember("s_xtrefdate", newXtrefdate);
    }

    public String getXtrefno() {
        return getString("s_xtrefno");
    }

    public void setXtrefno(String newXtrefno) {
        setMember("s_xtrefno", newXtrefno);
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

    public Time getEdittime() {
        return getTime("s_edittime");
    }

    public void setEdittime(Time newEdittime) {
        setMember("s_edittime", newEdittime);
    }

    public String getRemark() {
        return getString("s_remark");
    }

    public void setRemark(String newRemark) {
        setMember("s_remark", newRemark);
    }

    public Date getAnnouncedate() {
        return getDate("s_announcedate");
    }

    public void setAnnouncedate(Date newAnnouncedate) {
        setMember("s_announcedate", newAnnouncedate);
    }

    /**
     * The parent's fetch runs first, then each column is read by name and stored through its
     * setter, so these values replace anything the parent set under the same names. JDBC returns
     * null for a SQL NULL string, date or time, so such a column is stored as null.
     */
    public void fetchResult(ResultSet rs) throws SQLException {
        super.fetchResult(rs);
        setSharecode(rs.getString("s_sharecode"));
        setXdate(rs.getDate("s_xdate"));
        setClosedate(rs.getDate("s_closedate"));
        setXronxr(rs.getString("s_xronxr"));
        setXtreftype(rs.getString("s_xtreftype"));
        setXtrefdate(rs.getDate("s_xtrefdate"));
        setXtrefno(rs.getString("s_xtrefno"));
        setUserid(rs.getString("s_userid"));
        setUserbranch(rs.getString("s_userbranch"));
        setEditdate(rs.getDate("s_editdate"));
        setEdittime(rs.getTime("s_edittime"));
        setRemark(rs.getString("s_remark"));
        setAnnouncedate(rs.getDate("s_announcedate"));
    }

    /**
     * Every member is bound as a named parameter, key columns included, whichever statement is
     * being filled; a null statement binds nothing and the method returns quietly.
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception {
        if (sql == null)
            return;
        sql.setParameter("s_sharecode", getSharecode());
        sql.setParameter("s_xdate", getXdate());
        sql.setParameter("s_closedate", getClosedate());
        sql.setParameter("s_xronxr", getXronxr());
        sql.setParameter("s_xtreftype", getXtreftype());
        sql.setParameter("s_xtrefdate", getXtrefdate());
        sql.setParameter("s_xtrefno", getXtrefno());
        sql.setParameter("s_userid", getUserid());
        sql.setParameter("s_userbranch", getUserbranch());
        sql.setParameter("s_editdate", getEditdate());
        sql.setParameter("s_edittime", getEdittime());
        sql.setParameter("s_remark", getRemark());
        sql.setParameter("s_announcedate", getAnnouncedate());
    }

    /**
     * At most one row is read. If the query yields a row, its columns are copied into this bean
     * and 1 is returned; if it yields none, the members keep their current values and 0 is
     * returned.
     */
    public int retrieve(Connection connection) throws Exception {
        // The key fields are named before the statement is created, so they are in place when
        // createQueryForRetrieve builds it.
        setKeyField("s_sharecode");
        setKeyField("s_xdate");
        ExecuteStatement sql = createQueryForRetrieve(connection);
        assignParameters(sql);
        int result = 0;
        ResultSet rs = sql.executeQuery(connection);
        if (rs.next()) {
            result++;
            fetchResult(rs);
        }
        // The result set is closed after the first row; any further rows are never examined.
        close(rs);
        return result;
    }

    /**
     * No key fields are named here, so all bound members form the new row. logging is called with
     * "A" before executeUpdate, so it has already run even if the update then throws.
     */
    public int insert(Connection connection) throws Exception {
        ExecuteStatement sql = createQueryForInsert(connection);
        assignParameters(sql);
        logging(connection, "A");
        return sql.executeUpdate(connection);
    }

    /**
     * Unlike insert and delete, no logging call is made; the count returned is the number of rows
     * the statement changed.
     */
    public int update(Connection connection) throws Exception {
        setKeyField("s_sharecode");
        setKeyField("s_xdate");
        ExecuteStatement sql = createQueryForUpdate(connection);
        assignParameters(sql);
        return sql.executeUpdate(connection);
    }

    /**
     * logging is called with "D" before executeUpdate, while the row has not yet been deleted.
     */
    public int delete(Connection connection) throws Exception {
        setKeyField("s_sharecode");
        setKeyField("s_xdate");
        ExecuteStatement sql = createQueryForDelete(connection);
        assignParameters(sql);
        logging(connection, "D");
        return sql.executeUpdate(connection);
    }

}
