/*
 * Maps one row of the lmxz table onto a BeanTable bean that holds its values by column name.
 * initialize registers each column with its JDBC type, and the typed getters and setters read and
 * write members under those same names. fetchResult fills the members from a ResultSet row, and
 * assignParameters copies them into an ExecuteStatement's named parameters, which insert then
 * executes. The column name strings are the only link between these four places, so a column
 * renamed, added or removed in one must be changed identically in all of them.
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
 * Column names fall into two groups, those starting with log and those starting with s_. Accessors
 * for the s_ group drop the prefix, so getSharecode reads the member s_sharecode while
 * getLoguserid reads the member loguserid.
 */
public class LMXZContent extends BeanTable {

    /**
     * Registers the table name and the full column list with the base class. super.initialize()
     * runs first, so these registrations are added after whatever setup the base class performs.
     */
    protected void initialize() {
        super.initialize();
        this.setTable("lmxz");
        this.addSchema("loguserid", Types.CHAR);
        this.addSchema("loguserbranch", Types.CHAR);
        // Declared as DATE here, so getLogsysdate, setLogsysdate and fetchResult all use
        // java.sql.Date. LTACRContent declares the same column name as TIMESTAMP, so values cannot
        // be passed between the two beans' accessors without converting the type.
        this.addSchema("logsysdate", Types.DATE);
        this.addSchema("logprogname", Types.CHAR);
        this.addSchema("logeditdate", Types.DATE);
        this.addSchema("logaction", Types.CHAR);
        // This is the only INTEGER column. Its accessors use a primitive int, so the member is
        // never read back as null.
        this.addSchema("logseqno", Types.INTEGER);
        this.addSchema("logoldflag", Types.CHAR);
        this.addSchema("s_sharecode", Types.VARCHAR);
        this.addSchema("s_xdate", Types.DATE);
        this.addSchema("s_closedate", Types.DATE);
        this.addSchema("s_locationflag", Types.CHAR);
        this.addSchema("s_custtype", Types.VARCHAR);
        this.addSchema("s_custacct", Types.VARCHAR);
        this.addSchema("s_custcode", Types.VARCHAR);
        this.addSchema("s_account", Types.VARCHAR);
        this.addSchema("s_purpose", Types.VARCHAR);
        // The thirteen DECIMAL columns from here through s_compamtnew are exposed as BigDecimal.
        // The cust-prefixed and comp-prefixed groups share the suffixes unitbfxz, unitdep, unitwd,
        // duty and fee, while each group has its own amount columns.
        this.addSchema("s_custunitbfxz", Types.DECIMAL);
        this.addSchema("s_custunitdep", Types.DECIMAL);
        this.addSchema("s_custunitwd", Types.DECIMAL);
        this.addSchema("s_custduty", Types.DECIMAL);
        this.addSchema("s_custfee", Types.DECIMAL);
        this.addSchema("s_custamt", Types.DECIMAL);
        this.addSchema("s_compunitbfxz", Types.DECIMAL);
        this.addSchema("s_compunitdep", Types.DECIMAL);
        this.addSchema("s_compunitwd", Types.DECIMAL);
        this.addSchema("s_compduty", Types.DECIMAL);
        this.addSchema("s_compfee", Types.DECIMAL);
        this.addSchema("s_compamtconfirm", Types.DECIMAL);
        this.addSchema("s_compamtnew", Types.DECIMAL);
        this.addSchema("s_custconfirmflag", Types.VARCHAR);
        // s_userid and s_userbranch are separate members from loguserid and loguserbranch, each
        // with its own column and accessors, so setting one pair leaves the other unchanged.
        this.addSchema("s_userid", Types.VARCHAR);
        this.addSchema("s_userbranch", Types.VARCHAR);
        // The edit moment is split across two columns: s_editdate is a DATE read as java.sql.Date,
        // and s_edittime is a TIME read as java.sql.Time.
        this.addSchema("s_editdate", Types.DATE);
        this.addSchema("s_edittime", Types.TIME);
        this.addSchema("s_trxbranch", Types.VARCHAR);
        this.addSchema("s_trxmktid", Types.VARCHAR);
        this.addSchema("s_trxsettleid", Types.VARCHAR);
        this.addSchema("s_trxteamid", Types.VARCHAR);

        // Runs only after the last addSchema call, so it sees the complete column list registered
        // above.
        this.applyDefault();
    }

    public String getLoguserid() {
        return this.getString("loguserid");
    }

    public void setLoguserid(String newLoguserid) {
        this.setMember("loguserid", newLoguserid);
    }

    public String getLoguserbranch() {
        return this.getString("loguserbranch");
    }

    public void setLoguserbranch(String newLoguserbranch) {
        this.setMember("loguserbranch", newLoguserbranch);
    }

    public Date getLogsysdate() {
        return this.getDate("logsysdate");
    }

    public void setLogsysdate(Date newLogsysdate) {
        this.setMember("logsysdate", newLogsysdate);
    }

    public String getLogprogname() {
        return this.getString("logprogname");
    }

    public void setLogprogname(String newLogprogname) {
        this.setMember("logprogname", newLogprogname);
    }

    public Date getLogeditdate() {
        return this.getDate("logeditdate");
    }

    public void setLogeditdate(Date newLogeditdate) {
        this.setMember("logeditdate", newLogeditdate);
    }

    public String getLogaction() {
        return this.getString("logaction");
    }

    public void setLogaction(String newLogaction) {
        this.setMember("logaction", newLogaction);
    }

    /**
     * Returns a primitive int. After fetchResult, a value of 0 here can come either from a stored
     * 0 or from an SQL NULL.
     */
    public int getLogseqno() {
        return this.getInt("logseqno");
    }

    public void setLogseqno(int newLogseqno) {
        this.setMember("logseqno", newLogseqno);
    }

    public String getLogoldflag() {
        return this.getString("logoldflag");
    }

    public void setLogoldflag(String newLogoldflag) {
        this.setMember("logoldflag", newLogoldflag);
    }

    /**
     * The first of the s_ accessors. From here on, each getter and setter pair works on the member
     * whose name is "s_" plus the accessor's suffix in lower case.
     */
    public String getSharecode() {
        return this.getString("s_sharecode");
    }

    public void setSharecode(String newSharecode) {
        this.setMember("s_sharecode", newSharecode);
    }

    public Date getXdate() {
        return this.getDate("s_xdate");
    }

    public void setXdate(Date newXdate) {
        this.setMember("s_xdate", newXdate);
    }

    public Date getClosedate() {
        return this.getDate("s_closedate");
    }

    public void setClosedate(Date newClosedate) {
        this.setMember("s_closedate", newClosedate);
    }

    public String getLocationflag() {
        return this.getString("s_locationflag");
    }

    public void setLocationflag(String newLocationflag) {
        this.setMember("s_locationflag", newLocationflag);
    }

    public String getCusttype() {
        return this.getString("s_custtype");
    }

    public void setCusttype(String newCusttype) {
        this.setMember("s_custtype", newCusttype);
    }

    public String getCustacct() {
        return this.getString("s_custacct");
    }

    public void setCustacct(String newCustacct) {
        this.setMember("s_custacct", newCustacct);
    }

    public String getCustcode() {
        return this.getString("s_custcode");
    }

    public void setCustcode(String newCustcode) {
        this.setMember("s_custcode", newCustcode);
    }

    public String getAccount() {
        return this.getString("s_account");
    }

    public void setAccount(String newAccount) {
        this.setMember("s_account", newAccount);
    }

    public String getPurpose() {
        return this.getString("s_purpose");
    }

    public void setPurpose(String newPurpose) {
        this.setMember("s_purpose", newPurpose);
    }

    public BigDecimal getCustunitbfxz() {
        return this.getBigDecimal("s_custunitbfxz");
    }

    public void setCustunitbfxz(BigDecimal newCustunitbfxz) {
        this.setMember("s_custunitbfxz", newCustunitbfxz);
    }

    public BigDecimal getCustunitdep() {
        return this.getBigDecimal("s_custunitdep");
    }

    public void setCustunitdep(BigDecimal newCustunitdep) {
        this.setMember("s_custunitdep", newCustunitdep);
    }

    public BigDecimal getCustunitwd() {
        return this.getBigDecimal("s_custunitwd");
    }

    public void setCustunitwd(BigDecimal newCustunitwd) {
        this.setMember("s_custunitwd", newCustunitwd);
    }

    public BigDecimal getCustduty() {
        return this.getBigDecimal("s_custduty");
    }

    public void setCustduty(BigDecimal newCustduty) {
        this.setMember("s_custduty", newCustduty);
    }

    public BigDecimal getCustfee() {
        return this.getBigDecimal("s_custfee");
    }

    public void setCustfee(BigDecimal newCustfee) {
        this.setMember("s_custfee", newCustfee);
    }

    public BigDecimal getCustamt() {
        return this.getBigDecimal("s_custamt");
    }

    public void setCustamt(BigDecimal newCustamt) {
        this.setMember("s_custamt", newCustamt);
    }

    public BigDecimal getCompunitbfxz() {
        return this.getBigDecimal("s_compunitbfxz");
    }

    public void setCompunitbfxz(BigDecimal newCompunitbfxz) {
        this.setMember("s_compunitbfxz", newCompunitbfxz);
    }

    public BigDecimal getCompunitdep() {
        return this.getBigDecimal("s_compunitdep");
    }

    public void setCompunitdep(BigDecimal newCompunitdep) {
        this.setMember("s_compunitdep", newCompunitdep);
    }

    public BigDecimal getCompunitwd() {
        return this.getBigDecimal("s_compunitwd");
    }

    public void setCompunitwd(BigDecimal newCompunitwd) {
        this.setMember("s_compunitwd", newCompunitwd);
    }

    public BigDecimal getCompduty() {
        return this.getBigDecimal("s_compduty");
    }

    public void setCompduty(BigDecimal newCompduty) {
        this.setMember("s_compduty", newCompduty);
    }

    public BigDecimal getCompfee() {
        return this.getBigDecimal("s_compfee");
    }

    public void setCompfee(BigDecimal newCompfee) {
        this.setMember("s_compfee", newCompfee);
    }

    public BigDecimal getCompamtconfirm() {
        return this.getBigDecimal("s_compamtconfirm");
    }

    public void setCompamtconfirm(BigDecimal newCompamtconfirm) {
        this.setMember("s_compamtconfirm", newCompamtconfirm);
    }

    public BigDecimal getCompamtnew() {
        return this.getBigDecimal("s_compamtnew");
    }

    public void setCompamtnew(BigDecimal newCompamtnew) {
        this.setMember("s_compamtnew", newCompamtnew);
    }

    public String getCustconfirmflag() {
        return this.getString("s_custconfirmflag");
    }

    public void setCustconfirmflag(String newCustconfirmflag) {
        this.setMember("s_custconfirmflag", newCustconfirmflag);
    }

    public String getUserid() {
        return this.getString("s_userid");
    }

    public void setUserid(String newUserid) {
        this.setMember("s_userid", newUserid);
    }

    public String getUserbranch() {
        return this.getString("s_userbranch");
    }

    public void setUserbranch(String newUserbranch) {
        this.setMember("s_userbranch", newUserbranch);
    }

    public Date getEditdate() {
        return this.getDate("s_editdate");
    }

    public void setEditdate(Date newEditdate) {
        this.setMember("s_editdate", newEditdate);
    }

    /**
     * This is the only accessor pair of type java.sql.Time; the matching calendar date is held
     * separately in s_editdate.
     */
    public Time getEdittime() {
        return this.getTime("s_edittime");
    }

    public void setEdittime(Time newEdittime) {
        this.setMember("s_edittime", newEdittime);
    }

    public String getTrxbranch() {
        return this.getString("s_trxbranch");
    }

    public void setTrxbranch(String newTrxbranch) {
        this.setMember("s_trxbranch", newTrxbranch);
    }

    public String getTrxmktid() {
        return this.getString("s_trxmktid");
    }

    public void setTrxmktid(String newTrxmktid) {
        this.setMember("s_trxmktid", newTrxmktid);
    }

    public String getTrxsettleid() {
        return this.getString("s_trxsettleid");
    }

    public void setTrxsettleid(String newTrxsettleid) {
        this.setMember("s_trxsettleid", newTrxsettleid);
    }

    public String getTrxteamid() {
        return this.getString("s_trxteamid");
    }

    public void setTrxteamid(String newTrxteamid) {
        this.setMember("s_trxteamid", newTrxteamid);
    }

    /**
     * Copies every registered column from the current row of rs into this bean through its
     * setters. Each value is looked up by column label, so the query behind rs must select all 39
     * columns, and rs must already be positioned on a row. With standard JDBC, a label that is
     * missing from the result set makes the getter throw SQLException.
     */
    public void fetchResult(ResultSet rs) throws SQLException {
        // Runs before the copies below. For any of these column names, the value set from the row
        // is therefore the one that remains on the bean.
        super.fetchResult(rs);
        this.setLoguserid(rs.getString("loguserid"));
        this.setLoguserbranch(rs.getString("loguserbranch"));
        this.setLogsysdate(rs.getDate("logsysdate"));
        this.setLogprogname(rs.getString("logprogname"));
        this.setLogeditdate(rs.getDate("logeditdate"));
        this.setLogaction(rs.getString("logaction"));
        // ResultSet.getInt returns 0 for SQL NULL, so a NULL logseqno becomes 0 on the bean.
        this.setLogseqno(rs.getInt("logseqno"));
        this.setLogoldflag(rs.getString("logoldflag"));
        this.setSharecode(rs.getString("s_sharecode"));
        this.setXdate(rs.getDate("s_xdate"));
        this.setClosedate(rs.getDate("s_closedate"));
        this.setLocationflag(rs.getString("s_locationflag"));
        this.setCusttype(rs.getString("s_custtype"));
        this.setCustacct(rs.getString("s_custacct"));
        this.setCustcode(rs.getString("s_custcode"));
        this.setAccount(rs.getString("s_account"));
        this.setPurpose(rs.getString("s_purpose"));
        // The DECIMAL columns here and on the following lines are read as text with getString and
        // converted by the inherited stringToBigDecimal rather than read with rs.getBigDecimal.
        // The BigDecimal stored on the bean is therefore whatever that conversion produces from
        // the driver's text form.
        this.setCustunitbfxz(stringToBigDecimal(rs.getString("s_custunitbfxz")));
        this.setCustunitdep(stringToBigDecimal(rs.getString("s_custunitdep")));
        this.setCustunitwd(stringToBigDecimal(rs.getString("s_custunitwd")));
        this.setCustduty(stringToBigDecimal(rs.getString("s_custduty")));
        this.setCustfee(stringToBigDecimal(rs.getString("s_custfee")));
        this.setCustamt(stringToBigDecimal(rs.getString("s_custamt")));
        this.setCompunitbfxz(stringToBigDecimal(rs.getString("s_compunitbfxz")));
        this.setCompunitdep(stringToBigDecimal(rs.getString("s_compunitdep")));
        this.setCompunitwd(stringToBigDecimal(rs.getString("s_compunitwd")));
        this.setCompduty(stringToBigDecimal(rs.getString("s_compduty")));
        this.setCompfee(stringToBigDecimal(rs.getString("s_compfee")));
        this.setCompamtconfirm(stringToBigDecimal(rs.getString("s_compamtconfirm")));
        this.setCompamtnew(stringToBigDecimal(rs.getString("s_compamtnew")));
        this.setCustconfirmflag(rs.getString("s_custconfirmflag"));
        this.setUserid(rs.getString("s_userid"));
        this.setUserbranch(rs.getString("s_userbranch"));
        this.setEditdate(rs.getDate("s_editdate"));
        // getTime returns only the time-of-day part; the date part comes from s_editdate, read on
        // the line above.
        this.setEdittime(rs.getTime("s_edittime"));
        this.setTrxbranch(rs.getString("s_trxbranch"));
        this.setTrxmktid(rs.getString("s_trxmktid"));
        this.setTrxsettleid(rs.getString("s_trxsettleid"));
        this.setTrxteamid(rs.getString("s_trxteamid"));
    }

    /**
     * Binds each member to the parameter of the same name in sql, following the same column order
     * as initialize. If sql is null, nothing is bound and the method returns quietly.
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception {
        if (sql == null) return;

        sql.setParameter("loguserid", this.getLoguserid());
        sql.setParameter("loguserbranch", this.getLoguserbranch());
        sql.setParameter("logsysdate", this.getLogsysdate());
        sql.setParameter("logprogname", this.getLogprogname());
        sql.setParameter("logeditdate", this.getLogeditdate());
        sql.setParameter("logaction", this.getLogaction());
        // Passes the primitive int from getLogseqno, so a bean whose logseqno came from an SQL
        // NULL is written back as 0, not NULL.
        sql.setParameter("logseqno", this.getLogseqno());
        sql.setParameter("logoldflag", this.getLogoldflag());
        sql.setParameter("s_sharecode", this.getSharecode());
        sql.setParameter("s_xdate", this.getXdate());
        sql.setParameter("s_closedate", this.getClosedate());
        sql.setParameter("s_locationflag", this.getLocationflag());
        sql.setParameter("s_custtype", this.getCusttype());
        sql.setParameter("s_custacct", this.getCustacct());
        sql.setParameter("s_custcode", this.getCustcode());
        sql.setParameter("s_account", this.getAccount());
        sql.setParameter("s_purpose", this.getPurpose());
        // Each BigDecimal is passed exactly as the getter returns it, so the bound value is
        // whatever stringToBigDecimal produced in fetchResult or whatever a caller last set.
        sql.setParameter("s_custunitbfxz", this.getCustunitbfxz());
        sql.setParameter("s_custunitdep", this.getCustunitdep());
        sql.setParameter("s_custunitwd", this.getCustunitwd());
        sql.setParameter("s_custduty", this.getCustduty());
        sql.setParameter("s_custfee", this.getCustfee());
        sql.setParameter("s_custamt", this.getCustamt());
        sql.setParameter("s_compunitbfxz", this.getCompunitbfxz());
        sql.setParameter("s_compunitdep", this.getCompunitdep());
        sql.setParameter("s_compunitwd", this.getCompunitwd());
        sql.setParameter("s_compduty", this.getCompduty());
        sql.setParameter("s_compfee", this.getCompfee());
        sql.setParameter("s_compamtconfirm", this.getCompamtconfirm());
        sql.setParameter("s_compamtnew", this.getCompamtnew());
        sql.setParameter("s_custconfirmflag", this.getCustconfirmflag());
        sql.setParameter("s_userid", this.getUserid());
        sql.setParameter("s_userbranch", this.getUserbranch());
        sql.setParameter("s_editdate", this.getEditdate());
        sql.setParameter("s_edittime", this.getEdittime());
        sql.setParameter("s_trxbranch", this.getTrxbranch());
        sql.setParameter("s_trxmktid", this.getTrxmktid());
        sql.setParameter("s_trxsettleid", this.getTrxsettleid());
        sql.setParameter("s_trxteamid", this.getTrxteamid());
    }

    /**
     * Writes this bean as a new lmxz row. It builds the base class's insert statement for
     * connection, binds every member onto it, and returns the value that executeUpdate returns.
     * The statement must be created before parameters can be bound to it, which fixes the order of
     * these three steps.
     */
    public int insert(Connection connection) throws Exception {
        ExecuteStatement sql = createQueryForInsert(connection);
        assignParameters(sql);
        return sql.executeUpdate(connection);
    }
}
