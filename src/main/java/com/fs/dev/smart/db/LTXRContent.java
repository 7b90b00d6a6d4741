/*
 * Maps one row of the ltxr table onto a bean and writes it back, built like LTXOContent but with
 * twenty-one columns, including the s_xtreftype, s_xtrefdate and s_xtrefno group. initialize
 * registers the table and columns, the accessors address each member by its column string, and
 * fetchResult fills the members from a ResultSet row through the setters. insert creates the
 * statement, binds every member via assignParameters and executes it. Every character column here
 * is declared CHAR, where the other two classes declare several of them VARCHAR; the accessors
 * return String either way.
 */
package com.fs.dev.smart.db;

import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.Time;
import java.sql.Timestamp;

public class LTXRContent extends com.fs.bean.ctrl.BeanTable
{
    /**
     * super.initialize is called first and applyDefault last, after all twenty-one columns are
     * registered.
     */
    protected void initialize() {
        
        super.initialize();
        setTable("ltxr");
    // Eight log-prefixed columns are followed by thirteen s_ columns. s_announcedate is registered
    // last here, and it is also read and bound last.
    this.addSchema("loguserid",java.sql.Types.CHAR);
        this.addSchema("loguserbranch",java.sql.Types.CHAR);
        this.addSchema("logsysdate",java.sql.Types.TIMESTAMP);
        this.addSchema("logprogname",java.sql.Types.CHAR);
        this.addSchema("logeditdate",java.sql.Types.DATE);
        this.addSchema("logaction",java.sql.Types.CHAR);
        this.addSchema("logseqno",java.sql.Types.INTEGER);
        this.addSchema("logoldflag",java.sql.Types.CHAR);
        this.addSchema("s_sharecode",java.sql.Types.CHAR);
        this.addSchema("s_xdate",java.sql.Types.DATE);
        this.addSchema("s_closedate",java.sql.Types.DATE);
        this.addSchema("s_xronxr",java.sql.Types.CHAR);
        this.addSchema("s_xtreftype",java.sql.Types.CHAR);
        this.addSchema("s_xtrefdate",java.sql.Types.DATE);
        this.addSchema("s_xtrefno",java.sql.Types.CHAR);
        this.addSchema("s_userid",java.sql.Types.CHAR);
        this.addSchema("s_userbranch",java.sql.Types.CHAR);
        this.addSchema("s_editdate",java.sql.Types.DATE);
        this.addSchema("s_edittime",java.sql.Types.TIME);
        this.addSchema("s_remark",java.sql.Types.CHAR);
        this.addSchema("s_announcedate",java.sql.Types.DATE);
        this.applyDefault();
    }
    /**
     * Each accessor uses its literal column string. Since fetchResult and assignParameters call
     * these accessors, a key changed here must also change in initialize to stay matched to the
     * schema.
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
     * Primitive int return, so logseqno never comes back as null.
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
     * The s_ prefix is dropped in accessor names: getSharecode for s_sharecode, getXronxr for
     * s_xronxr.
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


    public  String getXronxr() {
        return this.getString("s_xronxr");
    }

    public void setXronxr(String newXronxr) {
        this.setMember("s_xronxr",newXronxr);
    }


    /**
     * s_xtreftype, s_xtrefdate and s_xtrefno are separate members with no logic linking them in
     * this class; each is read and bound on its own.
     */
    public  String getXtreftype() {
        return this.getString("s_xtreftype");
    }

    public void setXtreftype(String newXtreftype) {
        this.setMember("s_xtreftype",newXtreftype);
    }


    public  java.sql.Date getXtrefdate() {
        return this.getDate("s_xtrefdate");
    }

    public void setXtrefdate(java.sql.Date newXtrefdate) {
        this.setMember("s_xtrefdate",newXtrefdate);
    }


    public  String getXtrefno() {
        return this.getString("s_xtrefno");
    }

    public void setXtrefno(String newXtrefno) {
        this.setMember("s_xtrefno",newXtrefno);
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


    /**
     * s_edittime is held as java.sql.Time, apart from the s_editdate date member.
     */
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



    /**
     * Runs super.fetchResult, then reads every registered column by label, so the query must
     * return all twenty-one or JDBC throws SQLException. These reads come after the superclass
     * call and are the last writes to these members. rs.getInt gives 0 for a NULL logseqno, while
     * the other getters give null.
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
        this.setXronxr(rs.getString("s_xronxr"));
        this.setXtreftype(rs.getString("s_xtreftype"));
        this.setXtrefdate(rs.getDate("s_xtrefdate"));
        this.setXtrefno(rs.getString("s_xtrefno"));
        this.setUserid(rs.getString("s_userid"));
        this.setUserbranch(rs.getString("s_userbranch"));
        this.setEditdate(rs.getDate("s_editdate"));
        this.setEdittime(rs.getTime("s_edittime"));
        this.setRemark(rs.getString("s_remark"));
        this.setAnnouncedate(rs.getDate("s_announcedate"));
    }

    /**
     * Returns without binding if sql is null. Otherwise every member is bound under its registered
     * column string, read through the getters in the same order as initialize.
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
        sql.setParameter("s_xronxr",this.getXronxr());
        sql.setParameter("s_xtreftype",this.getXtreftype());
        sql.setParameter("s_xtrefdate",this.getXtrefdate());
        sql.setParameter("s_xtrefno",this.getXtrefno());
        sql.setParameter("s_userid",this.getUserid());
        sql.setParameter("s_userbranch",this.getUserbranch());
        sql.setParameter("s_editdate",this.getEditdate());
        sql.setParameter("s_edittime",this.getEdittime());
        sql.setParameter("s_remark",this.getRemark());
        sql.setParameter("s_announcedate",this.getAnnouncedate());
    }

    /**
     * Creates the insert statement for ltxr from the connection, binds the twenty-one members
     * through assignParameters, executes on that connection and returns the int from
     * executeUpdate; any exception from these calls reaches the caller.
     */
    @Override
    public int insert(Connection connection) throws Exception {
        ExecuteStatement sql = this.createQueryForInsert(connection);
        this.assignParameters(sql);
        return sql.executeUpdate(connection);
    }
}
