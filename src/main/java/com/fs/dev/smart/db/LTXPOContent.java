/*
 * Maps one row of the ltxpo table onto a bean and writes it back, in the same shape as LTXOContent
 * but with twenty-three columns. initialize registers the table name and columns, getter/setter
 * pairs address each member by its column string, and fetchResult loads a ResultSet row through
 * the setters. insert builds the statement, binds every member through assignParameters and
 * executes it. The two DECIMAL columns, s_tradeunit and s_price, are the only ones held as
 * BigDecimal, and fetchResult reads them as text and converts them rather than asking JDBC for a
 * number.
 */
package com.fs.dev.smart.db;

import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Time;
import java.sql.Timestamp;

public class LTXPOContent extends com.fs.bean.ctrl.BeanTable
{
    /**
     * super.initialize comes first of all, and applyDefault is called after every addSchema, so
     * all twenty-three columns are registered before it runs.
     */
    protected void initialize() {
        
        super.initialize();
        setTable("ltxpo");
    // Eight log-prefixed columns come first, then fifteen s_ columns. s_announcedate sits second
    // among the s_ columns here, and fetchResult and assignParameters keep that same position.
    this.addSchema("loguserid",java.sql.Types.VARCHAR);
        this.addSchema("loguserbranch",java.sql.Types.CHAR);
        this.addSchema("logsysdate",java.sql.Types.TIMESTAMP);
        this.addSchema("logprogname",java.sql.Types.VARCHAR);
        this.addSchema("logeditdate",java.sql.Types.DATE);
        this.addSchema("logaction",java.sql.Types.CHAR);
        this.addSchema("logseqno",java.sql.Types.INTEGER);
        this.addSchema("logoldflag",java.sql.Types.CHAR);
        this.addSchema("s_sharecode",java.sql.Types.VARCHAR);
        this.addSchema("s_announcedate",java.sql.Types.DATE);
        this.addSchema("s_potype",java.sql.Types.VARCHAR);
        this.addSchema("s_tradecertnofrom",java.sql.Types.VARCHAR);
        this.addSchema("s_tradecertnoto",java.sql.Types.VARCHAR);
        // Both DECIMAL columns map to BigDecimal accessors, which keep the exact decimal value
        // instead of a floating-point approximation.
        this.addSchema("s_tradeunit",java.sql.Types.DECIMAL);
        this.addSchema("s_price",java.sql.Types.DECIMAL);
        this.addSchema("s_setfromdate",java.sql.Types.DATE);
        this.addSchema("s_settodate",java.sql.Types.DATE);
        this.addSchema("s_tradedate",java.sql.Types.DATE);
        this.addSchema("s_userid",java.sql.Types.VARCHAR);
        this.addSchema("s_userbranch",java.sql.Types.VARCHAR);
        this.addSchema("s_editdate",java.sql.Types.DATE);
        this.addSchema("s_edittime",java.sql.Types.TIME);
        this.addSchema("s_remark",java.sql.Types.VARCHAR);
        this.applyDefault();
    }
    /**
     * Each accessor reads or writes the member under its literal column string. Getters and
     * setters for the s_ columns drop the prefix, so getPotype addresses s_potype.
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
     * Primitive int return: callers never see null for logseqno.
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


    public  String getSharecode() {
        return this.getString("s_sharecode");
    }

    public void setSharecode(String newSharecode) {
        this.setMember("s_sharecode",newSharecode);
    }


    public  java.sql.Date getAnnouncedate() {
        return this.getDate("s_announcedate");
    }

    public void setAnnouncedate(java.sql.Date newAnnouncedate) {
        this.setMember("s_announcedate",newAnnouncedate);
    }


    public  String getPotype() {
        return this.getString("s_potype");
    }

    public void setPotype(String newPotype) {
        this.setMember("s_potype",newPotype);
    }


    public  String getTradecertnofrom() {
        return this.getString("s_tradecertnofrom");
    }

    public void setTradecertnofrom(String newTradecertnofrom) {
        this.setMember("s_tradecertnofrom",newTradecertnofrom);
    }


    public  String getTradecertnoto() {
        return this.getString("s_tradecertnoto");
    }

    public void setTradecertnoto(String newTradecertnoto) {
        this.setMember("s_tradecertnoto",newTradecertnoto);
    }


    /**
     * Returns the BigDecimal stored for s_tradeunit, which fetchResult fills from
     * stringToBigDecimal rather than from rs.getBigDecimal.
     */
    public BigDecimal getTradeunit() {
        return this.getBigDecimal("s_tradeunit");
    }

    public void setTradeunit(BigDecimal newTradeunit) {
        this.setMember("s_tradeunit",newTradeunit);
    }


    public BigDecimal getPrice() {
        return this.getBigDecimal("s_price");
    }

    public void setPrice(BigDecimal newPrice) {
        this.setMember("s_price",newPrice);
    }


    public  java.sql.Date getSetfromdate() {
        return this.getDate("s_setfromdate");
    }

    public void setSetfromdate(java.sql.Date newSetfromdate) {
        this.setMember("s_setfromdate",newSetfromdate);
    }


    public  java.sql.Date getSettodate() {
        return this.getDate("s_settodate");
    }

    public void setSettodate(java.sql.Date newSettodate) {
        this.setMember("s_settodate",newSettodate);
    }


    public  java.sql.Date getTradedate() {
        return this.getDate("s_tradedate");
    }

    public void setTradedate(java.sql.Date newTradedate) {
        this.setMember("s_tradedate",newTradedate);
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

    /**
     * s_edittime holds a java.sql.Time; the matching date is kept in the separate s_editdate
     * member.
     */
    public void setEdittime(Time newEdittime) {
        this.setMember("s_edittime",newEdittime);
    }


    public  String getRemark() {
        return this.getString("s_remark");
    }

    public void setRemark(String newRemark) {
        this.setMember("s_remark",newRemark);
    }



    /**
     * super.fetchResult runs first; the column reads below follow it and are the last writes to
     * these members. Reads go by column label, so the query must supply all twenty-three columns
     * or JDBC throws SQLException. rs.getInt returns 0 for a NULL logseqno, and the object getters
     * return null for SQL NULL.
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
        this.setAnnouncedate(rs.getDate("s_announcedate"));
        this.setPotype(rs.getString("s_potype"));
        this.setTradecertnofrom(rs.getString("s_tradecertnofrom"));
        this.setTradecertnoto(rs.getString("s_tradecertnoto"));
        // s_tradeunit and s_price are fetched with rs.getString and handed to stringToBigDecimal.
        // A SQL NULL therefore reaches that helper as a null string, and the BigDecimal stored is
        // whatever it returns for the text the driver produces.
        this.setTradeunit(this.stringToBigDecimal(rs.getString("s_tradeunit")));
        this.setPrice(this.stringToBigDecimal(rs.getString("s_price")));
        this.setSetfromdate(rs.getDate("s_setfromdate"));
        this.setSettodate(rs.getDate("s_settodate"));
        this.setTradedate(rs.getDate("s_tradedate"));
        this.setUserid(rs.getString("s_userid"));
        this.setUserbranch(rs.getString("s_userbranch"));
        this.setEditdate(rs.getDate("s_editdate"));
        this.setEdittime(rs.getTime("s_edittime"));
        this.setRemark(rs.getString("s_remark"));
    }

    /**
     * Returns without binding if sql is null. Otherwise each member is bound under the same name
     * it was registered with, reading through the getters, so the two DECIMAL columns go out as
     * BigDecimal and logseqno as int.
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
        sql.setParameter("s_announcedate",this.getAnnouncedate());
        sql.setParameter("s_potype",this.getPotype());
        sql.setParameter("s_tradecertnofrom",this.getTradecertnofrom());
        sql.setParameter("s_tradecertnoto",this.getTradecertnoto());
        sql.setParameter("s_tradeunit",this.getTradeunit());
        sql.setParameter("s_price",this.getPrice());
        sql.setParameter("s_setfromdate",this.getSetfromdate());
        sql.setParameter("s_settodate",this.getSettodate());
        sql.setParameter("s_tradedate",this.getTradedate());
        sql.setParameter("s_userid",this.getUserid());
        sql.setParameter("s_userbranch",this.getUserbranch());
        sql.setParameter("s_editdate",this.getEditdate());
        sql.setParameter("s_edittime",this.getEdittime());
        sql.setParameter("s_remark",this.getRemark());
    }

    /**
     * Creates the insert statement for ltxpo from the connection, binds all twenty-three members,
     * executes on the same connection and returns the int that executeUpdate reports; exceptions
     * from any step propagate.
     */
    @Override
    public int insert(Connection connection) throws Exception {
        ExecuteStatement sql = this.createQueryForInsert(connection);
        this.assignParameters(sql);
        return sql.executeUpdate(connection);
    }
}
