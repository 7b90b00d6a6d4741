/*
 * Maps one row of the "ljccd" table onto a bean whose column values live in the BeanTable member
 * store, each keyed by its column name. initialize registers every column with its SQL type. Typed
 * getters and setters read and write those members. fetchResult copies a JDBC row into them, and
 * assignParameters binds them back as named statement parameters for insert. The same column name
 * strings tie together the schema, the accessors, the row reader and the parameter binder, so a
 * column renamed in one place must be renamed in all four.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Each column is held as a named member rather than a Java field, so the accessors below are thin
 * wrappers over getString, getInt, getDate and the other typed readers, and over setMember.
 */
public class LJCCDContent extends BeanTable {

    /**
     * Runs the base setup first so the table name and columns added here build on it. applyDefault
     * is called only after the last addSchema, so it sees the complete column list.
     */
    protected void initialize() {
        super.initialize();
        setTable("ljccd");

        // The "log" columns record who changed the row, from which program, when, and with what
        // action and sequence number; they sit alongside the "s_" record columns in the same
        // table.
        addSchema("loguserid", Types.CHAR);
        addSchema("loguserbranch", Types.CHAR);
        addSchema("logsysdate", Types.TIMESTAMP);
        addSchema("logprogname", Types.CHAR);
        addSchema("logeditdate", Types.DATE);
        addSchema("logaction", Types.CHAR);
        addSchema("logseqno", Types.INTEGER);
        addSchema("logoldflag", Types.CHAR);

        // RECORD
        addSchema("s_tradedate", Types.DATE);
        addSchema("s_xchgmkt", Types.CHAR);
        addSchema("s_account", Types.CHAR);
        addSchema("s_custacct", Types.CHAR);
        addSchema("s_custcode", Types.CHAR);
        addSchema("s_orderno", Types.INTEGER);
        addSchema("s_packagetype", Types.CHAR);
        addSchema("s_calvolmethod", Types.CHAR);
        addSchema("s_calratemethod", Types.CHAR);
        addSchema("s_calcustmethod", Types.CHAR);
        // The amounts and volumes are declared DECIMAL and carried as BigDecimal, so no precision
        // is lost to floating point on their way between the result set and the statement.
        addSchema("s_minperord", Types.DECIMAL);
        addSchema("s_minperday", Types.DECIMAL);
        addSchema("s_commfromvol", Types.DECIMAL);
        addSchema("s_commtovol", Types.DECIMAL);
        addSchema("s_tradevolume", Types.DECIMAL);
        addSchema("s_calvolume", Types.DECIMAL);
        addSchema("s_commrate", Types.DECIMAL);
        addSchema("s_commamt", Types.DECIMAL);
        addSchema("s_trxbranch", Types.CHAR);
        addSchema("s_trxmktid", Types.CHAR);
        addSchema("s_trxsettleid", Types.CHAR);
        addSchema("s_trxteamid", Types.CHAR);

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

    /**
     * logsysdate is a Timestamp and keeps the time of day, while logeditdate below is a
     * java.sql.Date and carries only the day.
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

    public Date getLogeditdate() {
        return getDate("logeditdate");
    }

    public void setLogeditdate(Date newLogeditdate) {
        setMember("logeditdate", newLogeditdate);
    }

    public String getLogaction() {
        return getString("logaction");
    }

    public void setLogaction(String newLogaction) {
        setMember("logaction", newLogaction);
    }

    /**
     * The sequence number is a primitive int, so this getter can never return null. fetchResult
     * fills it through rs.getInt, which yields 0 for an SQL NULL.
     */
    public int getLogseqno() {
        return getInt("logseqno");
    }

    /**
     * The int is boxed into an Integer when it is stored as a member.
     */
    public void setLogseqno(int newLogseqno) {
        setMember("logseqno", newLogseqno);
    }

    public String getLogoldflag() {
        return getString("logoldflag");
    }

    public void setLogoldflag(String newLogoldflag) {
        setMember("logoldflag", newLogoldflag);
    }

    public Date getTradedate() {
        return getDate("s_tradedate");
    }

    public void setTradedate(Date newTradedate) {
        setMember("s_tradedate", newTradedate);
    }

    public String getXchgmkt() {
        return getString("s_xchgmkt");
    }

    public void setXchgmkt(String newXchgmkt) {
        setMember("s_xchgmkt", newXchgmkt);
    }

    public String getAccount() {
        return getString("s_account");
    }

    public void setAccount(String newAccount) {
        setMember("s_account", newAccount);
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

    /**
     * Like the log sequence number, the order number is a primitive int, so an SQL NULL read by
     * fetchResult arrives here as 0.
     */
    public int getOrderno() {
        return getInt("s_orderno");
    }

    public void setOrderno(int newOrderno) {
        setMember("s_orderno", newOrderno);
    }

    public String getPackagetype() {
        return getString("s_packagetype");
    }

    public void setPackagetype(String newPackagetype) {
        setMember("s_packagetype", newPackagetype);
    }

    public String getCalvolmethod() {
        return getString("s_calvolmethod");
    }

    public void setCalvolmethod(String newCalvolmethod) {
        setMember("s_calvolmethod", newCalvolmethod);
    }

    public String getCalratemethod() {
        return getString("s_calratemethod");
    }

    public void setCalratemethod(String newCalratemethod) {
        setMember("s_calratemethod", newCalratemethod);
    }

    public String getCalcustmethod() {
        return getString("s_calcustmethod");
    }

    public void setCalcustmethod(String newCalcustmethod) {
        setMember("s_calcustmethod", newCalcustmethod);
    }

    /**
     * Returns whatever BigDecimal the member holds. In fetchResult this is the value produced by
     * stringToBigDecimal from the column text.
     */
    public BigDecimal getMinperord() {
        return getBigDecimal("s_minperord");
    }

    public void setMinperord(BigDecimal newMinperord) {
        setMember("s_minperord", newMinperord);
    }

    public BigDecimal getMinperday() {
        return getBigDecimal("s_minperday");
    }

    public void setMinperday(BigDecimal newMinperday) {
        setMember("s_minperday", newMinperday);
    }

    public BigDecimal getCommfromvol() {
        return getBigDecimal("s_commfromvol");
    }

    public void setCommfromvol(BigDecimal newCommfromvol) {
        setMember("s_commfromvol", newCommfromvol);
    }

    public BigDecimal getCommtovol() {
        return getBigDecimal("s_commtovol");
    }

    public void setCommtovol(BigDecimal newCommtovol) {
        setMember("s_commtovol", newCommtovol);
    }

    public BigDecimal getTradevolume() {
        return getBigDecimal("s_tradevolume");
    }

    public void setTradevolume(BigDecimal newTradevolume) {
        setMember("s_tradevolume", newTradevolume);
    }

    public BigDecimal getCalvolume() {
        return getBigDecimal("s_calvolume");
    }

    public void setCalvolume(BigDecimal newCalvolume) {
        setMember("s_calvolume", newCalvolume);
    }

    public BigDecimal getCommrate() {
        return getBigDecimal("s_commrate");
    }

    public void setCommrate(BigDecimal newCommrate) {
        setMember("s_commrate", newCommrate);
    }

    public BigDecimal getCommamt() {
        return getBigDecimal("s_commamt");
    }

    public void setCommamt(BigDecimal newCommamt) {
        setMember("s_commamt", newCommamt);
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
     * Lets the base class read its own columns first, then copies each table column into its
     * member by label. If any label is missing from the result set, the JDBC getter throws
     * SQLException, so the query must select every column listed here.
     */
    public void fetchResult(ResultSet rs) throws SQLException {
        super.fetchResult(rs);

        setLoguserid(rs.getString("loguserid"));
        setLoguserbranch(rs.getString("loguserbranch"));
        // getTimestamp is used so the time portion of logsysdate survives; getDate would drop it.
        setLogsysdate(rs.getTimestamp("logsysdate"));
        setLogprogname(rs.getString("logprogname"));
        setLogeditdate(rs.getDate("logeditdate"));
        setLogaction(rs.getString("logaction"));
        // rs.getInt returns 0 for an SQL NULL, so a null sequence number cannot be told apart from
        // a real 0 after loading.
        setLogseqno(rs.getInt("logseqno"));
        setLogoldflag(rs.getString("logoldflag"));
        // getDate gives a java.sql.Date, matching the DATE type declared for s_tradedate in
        // initialize.
        setTradedate(rs.getDate("s_tradedate"));
        setXchgmkt(rs.getString("s_xchgmkt"));
        setAccount(rs.getString("s_account"));
        setCustacct(rs.getString("s_custacct"));
        setCustcode(rs.getString("s_custcode"));
        setOrderno(rs.getInt("s_orderno"));
        setPackagetype(rs.getString("s_packagetype"));
        setCalvolmethod(rs.getString("s_calvolmethod"));
        setCalratemethod(rs.getString("s_calratemethod"));
        setCalcustmethod(rs.getString("s_calcustmethod"));
        // The decimal columns are fetched as text and converted by stringToBigDecimal instead of
        // rs.getBigDecimal. How empty or null text is handled depends on that method. For example,
        // a column holding 12.50 is read as the string "12.50" and then passed to
        // stringToBigDecimal.
        setMinperord(stringToBigDecimal(rs.getString("s_minperord")));
        setMinperday(stringToBigDecimal(rs.getString("s_minperday")));
        setCommfromvol(stringToBigDecimal(rs.getString("s_commfromvol")));
        setCommtovol(stringToBigDecimal(rs.getString("s_commtovol")));
        setTradevolume(stringToBigDecimal(rs.getString("s_tradevolume")));
        setCalvolume(stringToBigDecimal(rs.getString("s_calvolume")));
        setCommrate(stringToBigDecimal(rs.getString("s_commrate")));
        setCommamt(stringToBigDecimal(rs.getString("s_commamt")));
        setTrxbranch(rs.getString("s_trxbranch"));
        setTrxmktid(rs.getString("s_trxmktid"));
        setTrxsettleid(rs.getString("s_trxsettleid"));
        setTrxteamid(rs.getString("s_trxteamid"));
    }

    /**
     * Binds every member under the same name it was registered with in initialize, so a statement
     * that refers to columns by name gets one value for each. With no statement given, it returns
     * without binding anything.
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception {
        if (sql == null) return;

        sql.setParameter("loguserid", getLoguserid());
        sql.setParameter("loguserbranch", getLoguserbranch());
        sql.setParameter("logsysdate", getLogsysdate());
        sql.setParameter("logprogname", getLogprogname());
        sql.setParameter("logeditdate", getLogeditdate());
        sql.setParameter("logaction", getLogaction());
        // getLogseqno returns an int, so the value is boxed here. A sequence number that was never
        // set is bound as its default rather than as SQL NULL.
        sql.setParameter("logseqno", getLogseqno());
        sql.setParameter("logoldflag", getLogoldflag());
        // The record columns are bound in the same order as they were declared. Binding is done by
        // name, so the order has no effect on the result.
        sql.setParameter("s_tradedate", getTradedate());
        sql.setParameter("s_xchgmkt", getXchgmkt());
        sql.setParameter("s_account", getAccount());
        sql.setParameter("s_custacct", getCustacct());
        sql.setParameter("s_custcode", getCustcode());
        sql.setParameter("s_orderno", getOrderno());
        sql.setParameter("s_packagetype", getPackagetype());
        sql.setParameter("s_calvolmethod", getCalvolmethod());
        sql.setParameter("s_calratemethod", getCalratemethod());
        sql.setParameter("s_calcustmethod", getCalcustmethod());
        // The BigDecimal values are passed as they are, keeping their scale; a null member is
        // handed to setParameter as null.
        sql.setParameter("s_minperord", getMinperord());
        sql.setParameter("s_minperday", getMinperday());
        sql.setParameter("s_commfromvol", getCommfromvol());
        sql.setParameter("s_commtovol", getCommtovol());
        sql.setParameter("s_tradevolume", getTradevolume());
        sql.setParameter("s_calvolume", getCalvolume());
        sql.setParameter("s_commrate", getCommrate());
        sql.setParameter("s_commamt", getCommamt());
        sql.setParameter("s_trxbranch", getTrxbranch());
        sql.setParameter("s_trxmktid", getTrxmktid());
        sql.setParameter("s_trxsettleid", getTrxsettleid());
        sql.setParameter("s_trxteamid", getTrxteamid());
    }

    /**
     * Builds the insert statement for this table, fills its parameters from the current members,
     * then executes it. Binding must come before executeUpdate, or the statement would run with
     * unset parameters. The return value is the update count from executeUpdate.
     */
    public int insert(Connection con) throws Exception {
        ExecuteStatement sql = createQueryForInsert(con);
        assignParameters(sql);
        // The same Connection that built the statement is used to execute it.
        return sql.executeUpdate(con);
    }

}
