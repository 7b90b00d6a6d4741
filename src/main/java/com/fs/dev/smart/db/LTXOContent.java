/*
 * Maps one row of the ltxo table onto a bean and writes it back. initialize registers the table
 * name and nineteen columns with their java.sql.Types codes, and each column then has a
 * getter/setter pair keyed by that same column string. fetchResult pulls a ResultSet row in
 * through the setters, assignParameters pushes the members out as named parameters through the
 * getters, and insert chains statement creation, binding and execution. The literal column names
 * are the only link between these four places, so adding or renaming a column means editing all of
 * them together.
 */
package com.fs.dev.smart.db;

import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.Time;
import java.sql.Timestamp;

public class LTXOContent extends com.fs.bean.ctrl.BeanTable
{
    /**
     * super.initialize runs first, then the table name and the column registrations; applyDefault
     * is called only after the last addSchema, so every column below is already registered when it
     * runs.
     */
    protected void initialize() {
        
        super.initialize();
        setTable("ltxo");
    // Eight columns prefixed log are followed by eleven prefixed s_. Each accessor uses the Java
    // type that matches the declared SQL type: TIMESTAMP as Timestamp, DATE as java.sql.Date, TIME
    // as Time, INTEGER as int, and CHAR or VARCHAR as String.
    this.addSchema("loguserid",java.sql.Types.VARCHAR);
        this.addSchema("loguserbranch",java.sql.Types.CHAR);
        this.addSchema("logsysdate",java.sql.Types.TIMESTAMP);
        this.addSchema("logprogname",java.sql.Types.VARCHAR);
        this.addSchema("logeditdate",java.sql.Types.DATE);
        this.addSchema("logaction",java.sql.Types.CHAR);
        this.addSchema("logseqno",java.sql.Types.INTEGER);
        this.addSchema("logoldflag",java.sql.Types.CHAR);
        this.addSchema("s_sharecode",java.sql.Types.VARCHAR);
        this.addSchema("s_xdate",java.sql.Types.DATE);
        this.addSchema("s_closedate",java.sql.Types.DATE);
        this.addSchema("s_xoonxr",java.sql.Types.VARCHAR);
        this.addSchema("s_userid",java.sql.Types.VARCHAR);
        this.addSchema("s_userbranch",java.sql.Types.VARCHAR);
        this.addSchema("s_editdate",java.sql.Types.DATE);
        this.addSchema("s_edittime",java.sql.Types.TIME);
        this.addSchema("s_remark",java.sql.Types.VARCHAR);
        this.addSchema("s_announcedate",java.sql.Types.DATE);
        this.addSchema("s_referid",java.sql.Types.VARCHAR);
        this.applyDefault();
    }
    /**
     * Each accessor names its column string directly. fetchResult and assignParameters go through
     * these methods, so a key mistyped here would be followed by both while no longer matching the
     * schema entry registered in initialize.
     */
    public  String getLoguserid() {
        return this.getString("loguserid");
    }

    public void setLoguserid(String newLoguserid) {
        this.setMember("loguserid",newLoguserid);
    }


    public  String getLoguserbranch() {
        return this.getString("loguserbranch");
    }

    public void setLoguserbranch(String newLoguserbranch) {
        this.setMember("loguserbranch",newLoguserbranch);
    }


    public  Timestamp getLogsysdate() {
        return this.getTimestamp("logsysdate");
    }

    public void setLogsysdate(Timestamp newLogsysdate) {
        this.setMember("logsysdate",newLogsysdate);
    }


    public  String getLogprogname() {
        return this.getString("logprogname");
    }

    public void setLogprogname(String newLogprogname) {
        this.setMember("logprogname",newLogprogname);
    }


    public  java.sql.Date getLogeditdate() {
        return this.getDate("logeditdate");
    }

    public void setLogeditdate(java.sql.Date newLogeditdate) {
        this.setMember("logeditdate",newLogeditdate);
    }


    public  String getLogaction() {
        return this.getString("logaction");
    }

    public void setLogaction(String newLogaction) {
        this.setMember("logaction",newLogaction);
    }


    /**
     * Returns a primitive int, so unlike the object-typed accessors a caller never gets null for
     * logseqno.
     */
    public  int getLogseqno() {
        return this.getInt("logseqno");
    }

    public void setLogseqno(int newLogseqno) {
        this.setMember("logseqno",newLogseqno);
    }


    public  String getLogoldflag() {
        return this.getString("logoldflag");
    }

    public void setLogoldflag(String newLogoldflag) {
        this.setMember("logoldflag",newLogoldflag);
    }


    /**
     * From here on the accessor names drop the s_ prefix: getSharecode reads s_sharecode, getXdate
     * reads s_xdate, and the rest follow the same pattern.
     */
    public  String getSharecode() {
        return this.getString("s_sharecode");
    }

    public void setSharecode(String newSharecode) {
        this.setMember("s_sharecode",newSharecode);
    }


    public  java.sql.Date getXdate() {
        return this.getDate("s_xdate");
    }

    public void setXdate(java.sql.Date newXdate) {
        this.setMember("s_xdate",newXdate);
    }


    public  java.sql.Date getClosedate() {
        return this.getDate("s_closedate");
    }

    public void setClosedate(java.sql.Date newClosedate) {
        this.setMember("s_closedate",newClosedate);
    }


    public  String getXoonxr() {
        return this.getString("s_xoonxr");
    }

    public void setXoonxr(String newXoonxr) {
        this.setMember("s_xoonxr",newXoonxr);
    }


    public  String getUserid() {
        return this.getString("s_userid");
    }

    public void setUserid(String newUserid) {
        this.setMember("s_userid",newUserid);
    }


    public  String getUserbranch() {
        return this.getString("s_userbranch");
    }

    public void setUserbranch(String newUserbranch) {
        this.setMember("s_userbranch",newUserbranch);
    }


    public  java.sql.Date getEditdate() {
        return this.getDate("s_editdate");
    }

    public void setEditdate(java.sql.Date newEditdate) {
        this.setMember("s_editdate",newEditdate);
    }


    public  Time getEdittime() {
        return this.getTime("s_edittime");
    }

    public void setEdittime(Time newEdittime) {
        this.setMember("s_edittime",newEdittime);
    }


    public  String getRemark() {
        return this.getString("s_remark");
    }

    public void setRemark(String newRemark) {
        this.setMember("s_remark",newRemark);
    }


    public  java.sql.Date getAnnouncedate() {
        return this.getDate("s_announcedate");
    }

    public void setAnnouncedate(java.sql.Date newAnnouncedate) {
        this.setMember("s_announcedate",newAnnouncedate);
    }


    public  String getReferid() {
        return this.getString("s_referid");
    }

    public void setReferid(String newReferid) {
        this.setMember("s_referid",newReferid);
    }



    /**
     * super.fetchResult runs before the per-column reads, so the assignments below are the last
     * writes to these nineteen members. Each read goes by column label, so the query must return
     * every registered column or JDBC throws SQLException. The object getters give null for SQL
     * NULL, while rs.getInt gives 0, so a NULL logseqno is stored as 0.
     */
    @Override
    public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {
        super.fetchResult(rs);
        this.setLoguserid(rs.getString("loguserid"));
        this.setLoguserbranch(rs.getString("loguserbranch"));
        this.setLogsysdate(rs.getTimestamp("logsysdate"));
        this.setLogprogname(rs.getString("logprogname"));
        this.setLogeditdate(rs.getDate("logeditdate"));
        this.setLogaction(rs.getString("logaction"));
        this.setLogseqno(rs.getInt("logseqno"));
        this.setLogoldflag(rs.getString("logoldflag"));
        this.setSharecode(rs.getString("s_sharecode"));
        this.setXdate(rs.getDate("s_xdate"));
        this.setClosedate(rs.getDate("s_closedate"));
        this.setXoonxr(rs.getString("s_xoonxr"));
        this.setUserid(rs.getString("s_userid"));
        this.setUserbranch(rs.getString("s_userbranch"));
        this.setEditdate(rs.getDate("s_editdate"));
        this.setEdittime(rs.getTime("s_edittime"));
        this.setRemark(rs.getString("s_remark"));
        this.setAnnouncedate(rs.getDate("s_announcedate"));
        this.setReferid(rs.getString("s_referid"));
    }

    /**
     * Returns at once when sql is null, binding nothing. Otherwise each member is bound under the
     * same string it was registered with in initialize. Values are read back through the getters,
     * so the statement carries whatever the bean holds at this moment, including nulls.
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception {
        if (sql==null) return;
        sql.setParameter("loguserid",this.getLoguserid());
        sql.setParameter("loguserbranch",this.getLoguserbranch());
        sql.setParameter("logsysdate",this.getLogsysdate());
        sql.setParameter("logprogname",this.getLogprogname());
        sql.setParameter("logeditdate",this.getLogeditdate());
        sql.setParameter("logaction",this.getLogaction());
        sql.setParameter("logseqno",this.getLogseqno());
        sql.setParameter("logoldflag",this.getLogoldflag());
        sql.setParameter("s_sharecode",this.getSharecode());
        sql.setParameter("s_xdate",this.getXdate());
        sql.setParameter("s_closedate",this.getClosedate());
        sql.setParameter("s_xoonxr",this.getXoonxr());
        sql.setParameter("s_userid",this.getUserid());
        sql.setParameter("s_userbranch",this.getUserbranch());
        sql.setParameter("s_editdate",this.getEditdate());
        sql.setParameter("s_edittime",this.getEdittime());
        sql.setParameter("s_remark",this.getRemark());
        sql.setParameter("s_announcedate",this.getAnnouncedate());
        sql.setParameter("s_referid",this.getReferid());
    }

    /**
     * Builds the insert statement for this table from the connection, binds all nineteen members
     * via assignParameters, and runs it on the same connection. It returns the int that
     * executeUpdate reports, and any exception from these steps propagates to the caller.
     */
    @Override
    public int insert(Connection connection) throws Exception {
        ExecuteStatement sql = this.createQueryForInsert(connection);
        this.assignParameters(sql);
        return sql.executeUpdate(connection);
    }
}
