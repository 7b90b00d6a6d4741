/*
 * LMXDContent maps one row of the lmxd table onto a bean whose values are stored as members keyed
 * by column name. initialize registers each column with its SQL type, and the getter and setter
 * pairs read and write those members. fetchResult copies a result-set row into the members, and
 * assignParameters copies the members out to a statement's named parameters. insert chains
 * createQueryForInsert, assignParameters and executeUpdate on the caller's connection. Each column
 * name string appears in four places: the schema, an accessor pair, fetchResult and
 * assignParameters, so renaming or adding a column means editing all four.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;

/**
 * Holds no fields of its own; every value lives in the inherited member store and is reached
 * through the column-name strings passed to getString, getDate, getInt, getBigDecimal, getTime and
 * setMember.
 */
public class LMXDContent extends BeanTable {

    /**
     * super.initialize runs first, so the base setup is in place before this class binds the table
     * and registers its 51 columns.
     */
    protected void initialize() {
        super.initialize();

        // This is the only table name the bean is bound to in the code shown.
        setTable("lmxd");

        // The eight log columns have no s_ prefix and keep their full names in the accessors, for
        // example getLoguserid reads loguserid.
        addSchema("loguserid", java.sql.Types.CHAR);  // log user id
        addSchema("loguserbranch", java.sql.Types.CHAR);  // log branch id
        addSchema("logsysdate", java.sql.Types.DATE);  // log date
        addSchema("logprogname", java.sql.Types.CHAR);  // log program name
        addSchema("logeditdate", java.sql.Types.DATE);  // log edit date
        addSchema("logaction", java.sql.Types.CHAR);  // log action
        // logseqno is the first of only two INTEGER columns; both are exposed as primitive int
        // rather than a nullable wrapper.
        addSchema("logseqno", java.sql.Types.INTEGER);  // log seqno
        addSchema("logoldflag", java.sql.Types.CHAR);  // log old flag

        // The s_ columns drop the prefix in their accessor names, so s_sharecode is read by
        // getSharecode and s_xdate by getXdate.
        addSchema("s_sharecode", java.sql.Types.VARCHAR);  // share code
        addSchema("s_xdate", java.sql.Types.DATE);  // ex date
        addSchema("s_closedate", java.sql.Types.DATE);  // closing date
        addSchema("s_locationflag", java.sql.Types.VARCHAR);  // location flag
        addSchema("s_custtype", java.sql.Types.VARCHAR);  // customer type
        addSchema("s_custacct", java.sql.Types.VARCHAR);  // securities account #
        addSchema("s_custcode", java.sql.Types.VARCHAR);  // client code
        addSchema("s_account", java.sql.Types.VARCHAR);  // cash account #
        addSchema("s_purpose", java.sql.Types.VARCHAR);
        // The DECIMAL columns are exposed as java.math.BigDecimal through getBigDecimal and
        // setMember.
        addSchema("s_custunitbfxd", java.sql.Types.DECIMAL);  // unit before ex date
        addSchema("s_custunitdep", java.sql.Types.DECIMAL);  // deposit unit
        addSchema("s_custunitwd", java.sql.Types.DECIMAL);  // withdrawal unit
        addSchema("s_custunitconfirm", java.sql.Types.DECIMAL);  // confirm unit
        addSchema("s_custtax", java.sql.Types.DECIMAL);  // tax
        addSchema("s_custduty", java.sql.Types.DECIMAL);  // duty
        addSchema("s_custfee", java.sql.Types.DECIMAL);  // fee
        addSchema("s_custamt", java.sql.Types.DECIMAL);  // amt
        // The comp block repeats the same eight measures as the cust block (units before the ex
        // date, deposit, withdrawal, confirm, then tax, duty, fee and amount), and the names pair
        // up one to one.
        addSchema("s_compunitbfxd", java.sql.Types.DECIMAL);  // unit before ex date
        addSchema("s_compunitdep", java.sql.Types.DECIMAL);  // unit deposit
        addSchema("s_compunitwd", java.sql.Types.DECIMAL);  // unit withdrawal
        addSchema("s_compunitconfirm", java.sql.Types.DECIMAL);  // unit confirmation
        addSchema("s_comptax", java.sql.Types.DECIMAL);  // tax
        addSchema("s_compduty", java.sql.Types.DECIMAL);  // duty
        addSchema("s_compfee", java.sql.Types.DECIMAL);  // fee
        addSchema("s_compamt", java.sql.Types.DECIMAL);  // amt
        addSchema("s_cdreftype", java.sql.Types.VARCHAR);  // cdref type
        addSchema("s_cdrefdate", java.sql.Types.DATE);  // cdref date
        addSchema("s_cdrefno", java.sql.Types.VARCHAR);  // cdref no
        addSchema("s_taxreftype", java.sql.Types.VARCHAR);  // taxref type
        addSchema("s_taxrefdate", java.sql.Types.DATE);  // taxref date
        addSchema("s_taxrefno", java.sql.Types.VARCHAR);  // taxref no
        addSchema("s_pgdtype", java.sql.Types.VARCHAR);  // pgd type
        addSchema("s_pgdseqno", java.sql.Types.INTEGER);  // pgd seqno
        addSchema("s_postdate", java.sql.Types.DATE);  // post date
        addSchema("s_userid", java.sql.Types.VARCHAR);  // user id
        addSchema("s_userbranch", java.sql.Types.VARCHAR);  // user branch
        addSchema("s_editdate", java.sql.Types.DATE);  // edit date
        // s_edittime is the only TIME column; it is read with getTime and loaded with rs.getTime.
        addSchema("s_edittime", java.sql.Types.TIME);  // edit time
        addSchema("s_trxbranch", java.sql.Types.VARCHAR);  // trx branch
        addSchema("s_trxmktid", java.sql.Types.VARCHAR);  // trx market id
        addSchema("s_trxsettleid", java.sql.Types.VARCHAR);  // trx settle id
        addSchema("s_trxteamid", java.sql.Types.VARCHAR);  // trx team
        addSchema("s_orgaccount", java.sql.Types.VARCHAR);  // account

        // Called only after every addSchema call, so it runs against the complete 51-column
        // schema.
        applyDefault();

    }


    /**
     * Returns the member stored under loguserid, which is the value fetchResult loaded or a setter
     * last wrote.
     */
    public String getLoguserid() {
        return getString("loguserid");
    }


    /**
     * Stores the value under the same key the getter reads; the key must match the name registered
     * in initialize.
     */
    public void setLoguserid(String newLoguserid) {
        setMember("loguserid", newLoguserid);
    }


    public String getLoguserbranch() {
        return getString("loguserbranch");
    }


    public void setLoguserbranch(String newLoguserbranch) {
        setMember("loguserbranch", newLoguserbranch);
    }


    public java.sql.Date getLogsysdate() {
        return getDate("logsysdate");
    }


    public void setLogsysdate(java.sql.Date newLogsysdate) {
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
     * Returns a primitive int, so an absent value cannot be told apart here from a stored zero.
     */
    public int getLogseqno() {
        return getInt("logseqno");
    }


    /**
     * The int is autoboxed when passed to setMember.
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


    /**
     * Reads s_sharecode; the accessor name omits the s_ prefix, as all the s_ accessors do.
     */
    public String getSharecode() {
        return getString("s_sharecode");
    }


    public void setSharecode(String newSharecode) {
        setMember("s_sharecode", newSharecode);
    }


    public java.sql.Date getXdate() {
        return getDate("s_xdate");
    }


    public void setXdate(java.sql.Date newXdate) {
        setMember("s_xdate", newXdate);
    }


    public java.sql.Date getClosedate() {
        return getDate("s_closedate");
    }


    public void setClosedate(java.sql.Date newClosedate) {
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
     * Returns the decimal member as a BigDecimal; fetchResult fills it through stringToBigDecimal,
     * not rs.getBigDecimal.
     */
    public java.math.BigDecimal getCustunitbfxd() {
        return getBigDecimal("s_custunitbfxd");
    }


    public void setCustunitbfxd(java.math.BigDecimal newCustunitbfxd) {
        setMember("s_custunitbfxd", newCustunitbfxd);
    }


    public java.math.BigDecimal getCustunitdep() {
        return getBigDecimal("s_custunitdep");
    }


    public void setCustunitdep(java.math.BigDecimal newCustunitdep) {
        setMember("s_custunitdep", newCustunitdep);
    }


    public java.math.BigDecimal getCustunitwd() {
        return getBigDecimal("s_custunitwd");
    }


    public void setCustunitwd(java.math.BigDecimal newCustunitwd) {
        setMember("s_custunitwd", newCustunitwd);
    }


    public java.math.BigDecimal getCustunitconfirm() {
        return getBigDecimal("s_custunitconfirm");
    }


    public void setCustunitconfirm(java.math.BigDecimal newCustunitconfirm) {
        setMember("s_custunitconfirm", newCustunitconfirm);
    }


    public java.math.BigDecimal getCusttax() {
        return getBigDecimal("s_custtax");
    }


    public void setCusttax(java.math.BigDecimal newCusttax) {
        setMember("s_custtax", newCusttax);
    }


    public java.math.BigDecimal getCustduty() {
        return getBigDecimal("s_custduty");
    }


    public void setCustduty(java.math.BigDecimal newCustduty) {
        setMember("s_custduty", newCustduty);
    }


    public java.math.BigDecimal getCustfee() {
        return getBigDecimal("s_custfee");
    }


    public void setCustfee(java.math.BigDecimal newCustfee) {
        setMember("s_custfee", newCustfee);
    }


    public java.math.BigDecimal getCustamt() {
        return getBigDecimal("s_custamt");
    }


    public void setCustamt(java.math.BigDecimal newCustamt) {
        setMember("s_custamt", newCustamt);
    }


    public java.math.BigDecimal getCompunitbfxd() {
        return getBigDecimal("s_compunitbfxd");
    }


    public void setCompunitbfxd(java.math.BigDecimal newCompunitbfxd) {
        setMember("s_compunitbfxd", newCompunitbfxd);
    }


    public java.math.BigDecimal getCompunitdep() {
        return getBigDecimal("s_compunitdep");
    }


    public void setCompunitdep(java.math.BigDecimal newCompunitdep) {
        setMember("s_compunitdep", newCompunitdep);
    }


    public java.math.BigDecimal getCompunitwd() {
        return getBigDecimal("s_compunitwd");
    }


    public void setCompunitwd(java.math.BigDecimal newCompunitwd) {
        setMember("s_compunitwd", newCompunitwd);
    }


    public java.math.BigDecimal getCompunitconfirm() {
        return getBigDecimal("s_compunitconfirm");
    }


    public void setCompunitconfirm(java.math.BigDecimal newCompunitconfirm) {
        setMember("s_compunitconfirm", newCompunitconfirm);
    }


    public java.math.BigDecimal getComptax() {
        return getBigDecimal("s_comptax");
    }


    public void setComptax(java.math.BigDecimal newComptax) {
        setMember("s_comptax", newComptax);
    }


    public java.math.BigDecimal getCompduty() {
        return getBigDecimal("s_compduty");
    }


    public void setCompduty(java.math.BigDecimal newCompduty) {
        setMember("s_compduty", newCompduty);
    }


    public java.math.BigDecimal getCompfee() {
        return getBigDecimal("s_compfee");
    }


    public void setCompfee(java.math.BigDecimal newCompfee) {
        setMember("s_compfee", newCompfee);
    }


    public java.math.BigDecimal getCompamt() {
        return getBigDecimal("s_compamt");
    }


    public void setCompamt(java.math.BigDecimal newCompamt) {
        setMember("s_compamt", newCompamt);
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


    public String getTaxreftype() {
        return getString("s_taxreftype");
    }


    public void setTaxreftype(String newTaxreftype) {
        setMember("s_taxreftype", newTaxreftype);
    }


    public java.sql.Date getTaxrefdate() {
        return getDate("s_taxrefdate");
    }


    public void setTaxrefdate(java.sql.Date newTaxrefdate) {
        setMember("s_taxrefdate", newTaxrefdate);
    }


    public String getTaxrefno() {
        return getString("s_taxrefno");
    }


    public void setTaxrefno(String newTaxrefno) {
        setMember("s_taxrefno", newTaxrefno);
    }


    public String getPgdtype() {
        return getString("s_pgdtype");
    }


    public void setPgdtype(String newPgdtype) {
        setMember("s_pgdtype", newPgdtype);
    }


    /**
     * s_pgdseqno is the second int-typed column and has the same zero-versus-absent ambiguity as
     * logseqno.
     */
    public int getPgdseqno() {
        return getInt("s_pgdseqno");
    }


    public void setPgdseqno(int newPgdseqno) {
        setMember("s_pgdseqno", newPgdseqno);
    }


    public java.sql.Date getPostdate() {
        return getDate("s_postdate");
    }


    public void setPostdate(java.sql.Date newPostdate) {
        setMember("s_postdate", newPostdate);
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
     * The only accessor that returns java.sql.Time; the value keeps only the time of day, and the
     * date of the edit is held separately in s_editdate.
     */
    public java.sql.Time getEdittime() {
        return getTime("s_edittime");
    }


    public void setEdittime(java.sql.Time newEdittime) {
        setMember("s_edittime", newEdittime);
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


    public String getOrgaccount() {
        return getString("s_orgaccount");
    }


    public void setOrgaccount(String newOrgaccount) {
        setMember("s_orgaccount", newOrgaccount);
    }


    /**
     * super.fetchResult runs first, and then each column is read by label and stored through its
     * setter. Every label must exist in the result set, because JDBC throws SQLException for an
     * unknown column name, so a query that selects fewer columns fails here.
     */
    public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {
        super.fetchResult(rs);

        // String and date columns pass straight through; JDBC returns null for SQL NULL on
        // getString, getDate and getTime.
        setLoguserid(rs.getString("loguserid"));
        setLoguserbranch(rs.getString("loguserbranch"));
        setLogsysdate(rs.getDate("logsysdate"));
        setLogprogname(rs.getString("logprogname"));
        setLogeditdate(rs.getDate("logeditdate"));
        setLogaction(rs.getString("logaction"));
        // rs.getInt returns 0 for SQL NULL, so a NULL logseqno is stored as 0.
        setLogseqno(rs.getInt("logseqno"));
        setLogoldflag(rs.getString("logoldflag"));
        setSharecode(rs.getString("s_sharecode"));
        setXdate(rs.getDate("s_xdate"));
        setClosedate(rs.getDate("s_closedate"));
        setLocationflag(rs.getString("s_locationflag"));
        setCusttype(rs.getString("s_custtype"));
        setCustacct(rs.getString("s_custacct"));
        setCustcode(rs.getString("s_custcode"));
        setAccount(rs.getString("s_account"));
        setPurpose(rs.getString("s_purpose"));
        // Decimal columns are fetched as text and converted by stringToBigDecimal. For example, a
        // stored 1500.25 arrives as the string "1500.25" and is passed to that helper.
        setCustunitbfxd(stringToBigDecimal(rs.getString("s_custunitbfxd")));
        setCustunitdep(stringToBigDecimal(rs.getString("s_custunitdep")));
        setCustunitwd(stringToBigDecimal(rs.getString("s_custunitwd")));
        setCustunitconfirm(stringToBigDecimal(rs.getString("s_custunitconfirm")));
        setCusttax(stringToBigDecimal(rs.getString("s_custtax")));
        setCustduty(stringToBigDecimal(rs.getString("s_custduty")));
        setCustfee(stringToBigDecimal(rs.getString("s_custfee")));
        setCustamt(stringToBigDecimal(rs.getString("s_custamt")));
        setCompunitbfxd(stringToBigDecimal(rs.getString("s_compunitbfxd")));
        setCompunitdep(stringToBigDecimal(rs.getString("s_compunitdep")));
        setCompunitwd(stringToBigDecimal(rs.getString("s_compunitwd")));
        setCompunitconfirm(stringToBigDecimal(rs.getString("s_compunitconfirm")));
        setComptax(stringToBigDecimal(rs.getString("s_comptax")));
        setCompduty(stringToBigDecimal(rs.getString("s_compduty")));
        setCompfee(stringToBigDecimal(rs.getString("s_compfee")));
        setCompamt(stringToBigDecimal(rs.getString("s_compamt")));
        setCdreftype(rs.getString("s_cdreftype"));
        setCdrefdate(rs.getDate("s_cdrefdate"));
        setCdrefno(rs.getString("s_cdrefno"));
        setTaxreftype(rs.getString("s_taxreftype"));
        setTaxrefdate(rs.getDate("s_taxrefdate"));
        setTaxrefno(rs.getString("s_taxrefno"));
        setPgdtype(rs.getString("s_pgdtype"));
        // As with logseqno, a NULL s_pgdseqno becomes 0 through rs.getInt.
        setPgdseqno(rs.getInt("s_pgdseqno"));
        setPostdate(rs.getDate("s_postdate"));
        setUserid(rs.getString("s_userid"));
        setUserbranch(rs.getString("s_userbranch"));
        setEditdate(rs.getDate("s_editdate"));
        // rs.getTime matches the TIME type registered for s_edittime.
        setEdittime(rs.getTime("s_edittime"));
        setTrxbranch(rs.getString("s_trxbranch"));
        setTrxmktid(rs.getString("s_trxmktid"));
        setTrxsettleid(rs.getString("s_trxsettleid"));
        setTrxteamid(rs.getString("s_trxteamid"));
        setOrgaccount(rs.getString("s_orgaccount"));
    }


    /**
     * Binds every column as a named parameter whose name equals the column name, taking each value
     * from its getter, so the members current at call time are what go out.
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception {
        // With a null statement the method returns before binding anything.
        if (sql == null) return;

        sql.setParameter("loguserid", getLoguserid());
        sql.setParameter("loguserbranch", getLoguserbranch());
        sql.setParameter("logsysdate", getLogsysdate());
        sql.setParameter("logprogname", getLogprogname());
        sql.setParameter("logeditdate", getLogeditdate());
        sql.setParameter("logaction", getLogaction());
        // Both int columns go out as plain ints, so a member that was never set or was fetched as
        // NULL is sent as 0 rather than SQL NULL.
        sql.setParameter("logseqno", getLogseqno());
        sql.setParameter("logoldflag", getLogoldflag());
        // The parameter names must match the placeholders in the statement that
        // createQueryForInsert builds; the names used here are identical to the schema names.
        sql.setParameter("s_sharecode", getSharecode());
        sql.setParameter("s_xdate", getXdate());
        sql.setParameter("s_closedate", getClosedate());
        sql.setParameter("s_locationflag", getLocationflag());
        sql.setParameter("s_custtype", getCusttype());
        sql.setParameter("s_custacct", getCustacct());
        sql.setParameter("s_custcode", getCustcode());
        sql.setParameter("s_account", getAccount());
        sql.setParameter("s_purpose", getPurpose());
        // BigDecimal values are passed through unchanged, keeping whatever scale they were set or
        // fetched with.
        sql.setParameter("s_custunitbfxd", getCustunitbfxd());
        sql.setParameter("s_custunitdep", getCustunitdep());
        sql.setParameter("s_custunitwd", getCustunitwd());
        sql.setParameter("s_custunitconfirm", getCustunitconfirm());
        sql.setParameter("s_custtax", getCusttax());
        sql.setParameter("s_custduty", getCustduty());
        sql.setParameter("s_custfee", getCustfee());
        sql.setParameter("s_custamt", getCustamt());
        sql.setParameter("s_compunitbfxd", getCompunitbfxd());
        sql.setParameter("s_compunitdep", getCompunitdep());
        sql.setParameter("s_compunitwd", getCompunitwd());
        sql.setParameter("s_compunitconfirm", getCompunitconfirm());
        sql.setParameter("s_comptax", getComptax());
        sql.setParameter("s_compduty", getCompduty());
        sql.setParameter("s_compfee", getCompfee());
        sql.setParameter("s_compamt", getCompamt());
        sql.setParameter("s_cdreftype", getCdreftype());
        sql.setParameter("s_cdrefdate", getCdrefdate());
        sql.setParameter("s_cdrefno", getCdrefno());
        sql.setParameter("s_taxreftype", getTaxreftype());
        sql.setParameter("s_taxrefdate", getTaxrefdate());
        sql.setParameter("s_taxrefno", getTaxrefno());
        sql.setParameter("s_pgdtype", getPgdtype());
        sql.setParameter("s_pgdseqno", getPgdseqno());
        sql.setParameter("s_postdate", getPostdate());
        sql.setParameter("s_userid", getUserid());
        sql.setParameter("s_userbranch", getUserbranch());
        sql.setParameter("s_editdate", getEditdate());
        // The Time value for s_edittime is bound on its own, separate from the s_editdate date.
        sql.setParameter("s_edittime", getEdittime());
        sql.setParameter("s_trxbranch", getTrxbranch());
        sql.setParameter("s_trxmktid", getTrxmktid());
        sql.setParameter("s_trxsettleid", getTrxsettleid());
        sql.setParameter("s_trxteamid", getTrxteamid());
        sql.setParameter("s_orgaccount", getOrgaccount());
    }


    /**
     * Runs three steps in a fixed order on the caller's connection. The insert statement is built,
     * all 51 parameters are bound from the current members, and then it is executed. Binding must
     * come between building and executing, or the statement would run with unset parameters. The
     * connection is not closed here, so the caller keeps ownership.
     */
    public int insert(Connection connection) throws Exception {
        ExecuteStatement sql;

        // The insert statement is built by the inherited createQueryForInsert for the given
        // connection.
        sql = createQueryForInsert(connection);
        assignParameters(sql);

        // Returns the int reported by executeUpdate; no commit is issued in this method.
        return sql.executeUpdate(connection);
    }



}
