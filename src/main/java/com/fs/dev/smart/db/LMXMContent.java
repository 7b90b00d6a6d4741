package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Types;

/**
 * Record bean for table "lmxm". Each column is registered once in initialize() under its exact
 * column name. The same name is then used by the getter and setter, by fetchResult and by
 * assignParameters. Renaming a column means changing all four places together, or reads and writes
 * will target different keys. The columns fall into two groups. The "log" columns are declared
 * first, as CHAR/DATE/INTEGER. The "s_" columns follow, and their accessors drop the "s_" prefix
 * from the Java name (for example, "s_sharecode" is reached through getSharecode/setSharecode).
 */
public class LMXMContent extends BeanTable {
  @Override
  protected void initialize() {
    // The base class is initialized before any table or schema is set, so its own setup cannot
    // overwrite the table name or columns registered below.
    super.initialize();
    // The table name must be set before createQueryForInsert is used, because insert builds its
    // statement from this name and the schema list.
    setTable("lmxm");
    addSchema("loguserid", Types.CHAR);
    addSchema("loguserbranch", Types.CHAR);
    addSchema("logsysdate", Types.DATE);
    addSchema("logprogname", Types.CHAR);
    addSchema("logeditdate", Types.DATE);
    addSchema("logaction", Types.CHAR);
    // logseqno is the only integer column. Its accessors use a primitive int, so the bean cannot
    // hold an absent value for it through this API.
    addSchema("logseqno", Types.INTEGER);
    addSchema("logoldflag", Types.CHAR);
    addSchema("s_sharecode", Types.VARCHAR);
    addSchema("s_xdate", Types.DATE);
    addSchema("s_closedate", Types.DATE);
    addSchema("s_locationflag", Types.VARCHAR);
    addSchema("s_custtype", Types.VARCHAR);
    addSchema("s_custacct", Types.VARCHAR);
    addSchema("s_custcode", Types.VARCHAR);
    addSchema("s_account", Types.VARCHAR);
    addSchema("s_purpose", Types.VARCHAR);
    // The eight unit columns from here to s_compunitconfirm are DECIMAL. They are carried as
    // BigDecimal so amounts keep their exact scale, which a double would not.
    addSchema("s_custunitbfxm", Types.DECIMAL);
    addSchema("s_custunitdep", Types.DECIMAL);
    addSchema("s_custunitwd", Types.DECIMAL);
    addSchema("s_custunitconfirm", Types.DECIMAL);
    addSchema("s_compunitbfxm", Types.DECIMAL);
    addSchema("s_compunitdep", Types.DECIMAL);
    addSchema("s_compunitwd", Types.DECIMAL);
    addSchema("s_compunitconfirm", Types.DECIMAL);
    addSchema("s_postdate", Types.DATE);
    addSchema("s_userid", Types.VARCHAR);
    addSchema("s_userbranch", Types.VARCHAR);
    addSchema("s_editdate", Types.DATE);
    // s_edittime is the only TIME column. It pairs with the DATE column s_editdate above to give a
    // full edit timestamp split across two columns.
    addSchema("s_edittime", Types.TIME);
    addSchema("s_trxbranch", Types.VARCHAR);
    addSchema("s_trxmktid", Types.VARCHAR);
    addSchema("s_trxsettleid", Types.VARCHAR);
    addSchema("s_trxteamid", Types.VARCHAR);
    // Defaults are applied only after every column has been registered, so each one, including the
    // last, receives its default. Adding a column after this call would leave it without one.
    applyDefault();
  }

  /**
   * @return The current value of the field "loguserid" of the record.
   */
  public String getLoguserid() {
    return getString("loguserid");
  }

  /**
   * Sets a new value to the field "loguserid" of the record.
   * @param newLoguserid The new value that will be set to the field.
   */
  public void setLoguserid(String newLoguserid) {
    setMember("loguserid", newLoguserid);
  }

  /**
   * @return The current value of the field "loguserbranch" of the record.
   */
  public String getLoguserbranch() {
    return getString("loguserbranch");
  }

  /**
   * Sets a new value to the field "loguserbranch" of the record.
   * @param newLoguserbranch The new value that will be set to the field.
   */
  public void setLoguserbranch(String newLoguserbranch) {
    setMember("loguserbranch", newLoguserbranch);
  }

  /**
   * @return The current value of the field "logsysdate" of the record.
   */
  public java.sql.Date getLogsysdate() {
    return getDate("logsysdate");
  }

  /**
   * Sets a new value to the field "logsysdate" of the record.
   * @param newLogsysdate The new value that will be set to the field.
   */
  public void setLogsysdate(java.sql.Date newLogsysdate) {
    setMember("logsysdate", newLogsysdate);
  }

  /**
   * @return The current value of the field "logprogname" of the record.
   */
  public String getLogprogname() {
    return getString("logprogname");
  }

  /**
   * Sets a new value to the field "logprogname" of the record.
   * @param newLogprogname The new value that will be set to the field.
   */
  public void setLogprogname(String newLogprogname) {
    setMember("logprogname", newLogprogname);
  }

  /**
   * @return The current value of the field "logeditdate" of the record.
   */
  public java.sql.Date getLogeditdate() {
    return getDate("logeditdate");
  }

  /**
   * Sets a new value to the field "logeditdate" of the record.
   * @param newLogeditdate The new value that will be set to the field.
   */
  public void setLogeditdate(java.sql.Date newLogeditdate) {
    setMember("logeditdate", newLogeditdate);
  }

  /**
   * @return The current value of the field "logaction" of the record.
   */
  public String getLogaction() {
    return getString("logaction");
  }

  /**
   * Sets a new value to the field "logaction" of the record.
   * @param newLogaction The new value that will be set to the field.
   */
  public void setLogaction(String newLogaction) {
    setMember("logaction", newLogaction);
  }

  /**
   * @return The current value of the field "logseqno" of the record.
   */
  public int getLogseqno() {
    return getInt("logseqno");
  }

  /**
   * Sets a new value to the field "logseqno" of the record.
   * @param newLogseqno The new value that will be set to the field.
   */
  public void setLogseqno(int newLogseqno) {
    setMember("logseqno", newLogseqno);
  }

  /**
   * @return The current value of the field "logoldflag" of the record.
   */
  public String getLogoldflag() {
    return getString("logoldflag");
  }

  /**
   * Sets a new value to the field "logoldflag" of the record.
   * @param newLogoldflag The new value that will be set to the field.
   */
  public void setLogoldflag(String newLogoldflag) {
    setMember("logoldflag", newLogoldflag);
  }

  /**
   * @return The current value of the field "s_sharecode" of the record.
   */
  public String getSharecode() {
    return getString("s_sharecode");
  }

  /**
   * Sets a new value to the field "s_sharecode" of the record.
   * @param newSharecode The new value that will be set to the field.
   */
  public void setSharecode(String newSharecode) {
    setMember("s_sharecode", newSharecode);
  }

  /**
   * @return The current value of the field "s_xdate" of the record.
   */
  public java.sql.Date getXdate() {
    return getDate("s_xdate");
  }

  /**
   * Sets a new value to the field "s_xdate" of the record.
   * @param newXdate The new value that will be set to the field.
   */
  public void setXdate(java.sql.Date newXdate) {
    setMember("s_xdate", newXdate);
  }

  /**
   * @return The current value of the field "s_closedate" of the record.
   */
  public java.sql.Date getClosedate() {
    return getDate("s_closedate");
  }

  /**
   * Sets a new value to the field "s_closedate" of the record.
   * @param newClosedate The new value that will be set to the field.
   */
  public void setClosedate(java.sql.Date newClosedate) {
    setMember("s_closedate", newClosedate);
  }

  /**
   * @return The current value of the field "s_locationflag" of the record.
   */
  public String getLocationflag() {
    return getString("s_locationflag");
  }

  /**
   * Sets a new value to the field "s_locationflag" of the record.
   * @param newLocationflag The new value that will be set to the field.
   */
  public void setLocationflag(String newLocationflag) {
    setMember("s_locationflag", newLocationflag);
  }

  /**
   * @return The current value of the field "s_custtype" of the record.
   */
  public String getCusttype() {
    return getString("s_custtype");
  }

  /**
   * Sets a new value to the field "s_custtype" of the record.
   * @param newCusttype The new value that will be set to the field.
   */
  public void setCusttype(String newCusttype) {
    setMember("s_custtype", newCusttype);
  }

  /**
   * @return The current value of the field "s_custacct" of the record.
   */
  public String getCustacct() {
    return getString("s_custacct");
  }

  /**
   * Sets a new value to the field "s_custacct" of the record.
   * @param newCustacct The new value that will be set to the field.
   */
  public void setCustacct(String newCustacct) {
    setMember("s_custacct", newCustacct);
  }

  /**
   * @return The current value of the field "s_custcode" of the record.
   */
  public String getCustcode() {
    return getString("s_custcode");
  }

  /**
   * Sets a new value to the field "s_custcode" of the record.
   * @param newCustcode The new value that will be set to the field.
   */
  public void setCustcode(String newCustcode) {
    setMember("s_custcode", newCustcode);
  }

  /**
   * @return The current value of the field "s_account" of the record.
   */
  public String getAccount() {
    return getString("s_account");
  }

  /**
   * Sets a new value to the field "s_account" of the record.
   * @param newAccount The new value that will be set to the field.
   */
  public void setAccount(String newAccount) {
    setMember("s_account", newAccount);
  }

  /**
   * @return The current value of the field "s_purpose" of the record.
   */
  public String getPurpose() {
    return getString("s_purpose");
  }

  /**
   * Sets a new value to the field "s_purpose" of the record.
   * @param newPurpose The new value that will be set to the field.
   */
  public void setPurpose(String newPurpose) {
    setMember("s_purpose", newPurpose);
  }

  /**
   * @return The current value of the field "s_custunitbfxm" of the record.
   */
  public BigDecimal getCustunitbfxm() {
    return getBigDecimal("s_custunitbfxm");
  }

  /**
   * Sets a new value to the field "s_custunitbfxm" of the record.
   * @param newCustunitbfxm The new value that will be set to the field.
   */
  public void setCustunitbfxm(BigDecimal newCustunitbfxm) {
    setMember("s_custunitbfxm", newCustunitbfxm);
  }

  /**
   * @return The current value of the field "s_custunitdep" of the record.
   */
  public BigDecimal getCustunitdep() {
    return getBigDecimal("s_custunitdep");
  }

  /**
   * Sets a new value to the field "s_custunitdep" of the record.
   * @param newCustunitdep The new value that will be set to the field.
   */
  public void setCustunitdep(BigDecimal newCustunitdep) {
    setMember("s_custunitdep", newCustunitdep);
  }

  /**
   * @return The current value of the field "s_custunitwd" of the record.
   */
  public BigDecimal getCustunitwd() {
    return getBigDecimal("s_custunitwd");
  }

  /**
   * Sets a new value to the field "s_custunitwd" of the record.
   * @param newCustunitwd The new value that will be set to the field.
   */
  public void setCustunitwd(BigDecimal newCustunitwd) {
    setMember("s_custunitwd", newCustunitwd);
  }

  /**
   * @return The current value of the field "s_custunitconfirm" of the record.
   */
  public BigDecimal getCustunitconfirm() {
    return getBigDecimal("s_custunitconfirm");
  }

  /**
   * Sets a new value to the field "s_custunitconfirm" of the record.
   * @param newCustunitconfirm The new value that will be set to the field.
   */
  public void setCustunitconfirm(BigDecimal newCustunitconfirm) {
    setMember("s_custunitconfirm", newCustunitconfirm);
  }

  /**
   * @return The current value of the field "s_compunitbfxm" of the record.
   */
  public BigDecimal getCompunitbfxm() {
    return getBigDecimal("s_compunitbfxm");
  }

  /**
   * Sets a new value to the field "s_compunitbfxm" of the record.
   * @param newCompunitbfxm The new value that will be set to the field.
   */
  public void setCompunitbfxm(BigDecimal newCompunitbfxm) {
    setMember("s_compunitbfxm", newCompunitbfxm);
  }

  /**
   * @return The current value of the field "s_compunitdep" of the record.
   */
  public BigDecimal getCompunitdep() {
    return getBigDecimal("s_compunitdep");
  }

  /**
   * Sets a new value to the field "s_compunitdep" of the record.
   * @param newCompunitdep The new value that will be set to the field.
   */
  public void setCompunitdep(BigDecimal newCompunitdep) {
    setMember("s_compunitdep", newCompunitdep);
  }

  /**
   * @return The current value of the field "s_compunitwd" of the record.
   */
  public BigDecimal getCompunitwd() {
    return getBigDecimal("s_compunitwd");
  }

  /**
   * Sets a new value to the field "s_compunitwd" of the record.
   * @param newCompunitwd The new value that will be set to the field.
   */
  public void setCompunitwd(BigDecimal newCompunitwd) {
    setMember("s_compunitwd", newCompunitwd);
  }

  /**
   * @return The current value of the field "s_compunitconfirm" of the record.
   */
  public BigDecimal getCompunitconfirm() {
    return getBigDecimal("s_compunitconfirm");
  }

  /**
   * Sets a new value to the field "s_compunitconfirm" of the record.
   * @param newCompunitconfirm The new value that will be set to the field.
   */
  public void setCompunitconfirm(BigDecimal newCompunitconfirm) {
    setMember("s_compunitconfirm", newCompunitconfirm);
  }

  /**
   * @return The current value of the field "s_postdate" of the record.
   */
  public java.sql.Date getPostdate() {
    return getDate("s_postdate");
  }

  /**
   * Sets a new value to the field "s_postdate" of the record.
   * @param newPostdate The new value that will be set to the field.
   */
  public void setPostdate(java.sql.Date newPostdate) {
    setMember("s_postdate", newPostdate);
  }

  /**
   * @return The current value of the field "s_userid" of the record.
   */
  public String getUserid() {
    return getString("s_userid");
  }

  /**
   * Sets a new value to the field "s_userid" of the record.
   * @param newUserid The new value that will be set to the field.
   */
  public void setUserid(String newUserid) {
    setMember("s_userid", newUserid);
  }

  /**
   * @return The current value of the field "s_userbranch" of the record.
   */
  public String getUserbranch() {
    return getString("s_userbranch");
  }

  /**
   * Sets a new value to the field "s_userbranch" of the record.
   * @param newUserbranch The new value that will be set to the field.
   */
  public void setUserbranch(String newUserbranch) {
    setMember("s_userbranch", newUserbranch);
  }

  /**
   * @return The current value of the field "s_editdate" of the record.
   */
  public java.sql.Date getEditdate() {
    return getDate("s_editdate");
  }

  /**
   * Sets a new value to the field "s_editdate" of the record.
   * @param newEditdate The new value that will be set to the field.
   */
  public void setEditdate(java.sql.Date newEditdate) {
    setMember("s_editdate", newEditdate);
  }

  /**
   * @return The current value of the field "s_edittime" of the record.
   */
  public java.sql.Time getEdittime() {
    return getTime("s_edittime");
  }

  /**
   * Sets a new value to the field "s_edittime" of the record.
   * @param newEdittime The new value that will be set to the field.
   */
  public void setEdittime(java.sql.Time newEdittime) {
    setMember("s_edittime", newEdittime);
  }

  /**
   * @return The current value of the field "s_trxbranch" of the record.
   */
  public String getTrxbranch() {
    return getString("s_trxbranch");
  }

  /**
   * Sets a new value to the field "s_trxbranch" of the record.
   * @param newTrxbranch The new value that will be set to the field.
   */
  public void setTrxbranch(String newTrxbranch) {
    setMember("s_trxbranch", newTrxbranch);
  }

  /**
   * @return The current value of the field "s_trxmktid" of the record.
   */
  public String getTrxmktid() {
    return getString("s_trxmktid");
  }

  /**
   * Sets a new value to the field "s_trxmktid" of the record.
   * @param newTrxmktid The new value that will be set to the field.
   */
  public void setTrxmktid(String newTrxmktid) {
    setMember("s_trxmktid", newTrxmktid);
  }

  /**
   * @return The current value of the field "s_trxsettleid" of the record.
   */
  public String getTrxsettleid() {
    return getString("s_trxsettleid");
  }

  /**
   * Sets a new value to the field "s_trxsettleid" of the record.
   * @param newTrxsettleid The new value that will be set to the field.
   */
  public void setTrxsettleid(String newTrxsettleid) {
    setMember("s_trxsettleid", newTrxsettleid);
  }

  /**
   * @return The current value of the field "s_trxteamid" of the record.
   */
  public String getTrxteamid() {
    return getString("s_trxteamid");
  }

  /**
   * Sets a new value to the field "s_trxteamid" of the record.
   * @param newTrxteamid The new value that will be set to the field.
   */
  public void setTrxteamid(String newTrxteamid) {
    setMember("s_trxteamid", newTrxteamid);
  }

  /**
   * Copies one result-set row into the bean after the base class has done its own fetch. Every
   * column listed in the schema must be present in the query's select list, or the named getter on
   * the ResultSet throws SQLException.
   */
  @Override
  public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {
    // The base fetch runs first. The explicit setters below then overwrite whatever it stored for
    // these columns, so the values read here are the ones that remain.
    super.fetchResult(rs);
    setLoguserid(rs.getString("loguserid"));
    setLoguserbranch(rs.getString("loguserbranch"));
    setLogsysdate(rs.getDate("logsysdate"));
    setLogprogname(rs.getString("logprogname"));
    setLogeditdate(rs.getDate("logeditdate"));
    setLogaction(rs.getString("logaction"));
    // ResultSet.getInt returns 0 for an SQL NULL. A missing sequence number therefore arrives in
    // the bean as 0, not as an absent value.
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
    // The decimal columns are read as text and converted with stringToBigDecimal rather than read
    // through getBigDecimal. How a NULL or an empty string comes out therefore depends on that
    // helper, not on the driver.
    setCustunitbfxm(stringToBigDecimal(rs.getString("s_custunitbfxm")));
    setCustunitdep(stringToBigDecimal(rs.getString("s_custunitdep")));
    setCustunitwd(stringToBigDecimal(rs.getString("s_custunitwd")));
    setCustunitconfirm(stringToBigDecimal(rs.getString("s_custunitconfirm")));
    setCompunitbfxm(stringToBigDecimal(rs.getString("s_compunitbfxm")));
    setCompunitdep(stringToBigDecimal(rs.getString("s_compunitdep")));
    setCompunitwd(stringToBigDecimal(rs.getString("s_compunitwd")));
    setCompunitconfirm(stringToBigDecimal(rs.getString("s_compunitconfirm")));
    // Dates and the time column come back from JDBC as java.sql types. A SQL NULL gives null here,
    // and that null is stored in the bean unchanged.
    setPostdate(rs.getDate("s_postdate"));
    setUserid(rs.getString("s_userid"));
    setUserbranch(rs.getString("s_userbranch"));
    setEditdate(rs.getDate("s_editdate"));
    setEdittime(rs.getTime("s_edittime"));
    setTrxbranch(rs.getString("s_trxbranch"));
    setTrxmktid(rs.getString("s_trxmktid"));
    setTrxsettleid(rs.getString("s_trxsettleid"));
    setTrxteamid(rs.getString("s_trxteamid"));
  }

  /**
   * Binds every column value from the bean to the statement by column name. The names must match
   * the placeholders created by createQueryForInsert. A null statement is returned from silently,
   * with nothing bound.
   */
  protected void assignParameters(ExecuteStatement sql) throws Exception {
    if (sql == null) return;
        sql.setParameter("loguserid", getLoguserid());
        sql.setParameter("loguserbranch", getLoguserbranch());
        sql.setParameter("logsysdate", getLogsysdate());
        sql.setParameter("logprogname", getLogprogname());
        sql.setParameter("logeditdate", getLogeditdate());
        sql.setParameter("logaction", getLogaction());
        // The primitive int from getLogseqno is bound here, so a sequence number that was never
        // set is written as 0 rather than NULL.
        sql.setParameter("logseqno", getLogseqno());
        sql.setParameter("logoldflag", getLogoldflag());
        sql.setParameter("s_sharecode", getSharecode());
        sql.setParameter("s_xdate", getXdate());
        sql.setParameter("s_closedate", getClosedate());
        sql.setParameter("s_locationflag", getLocationflag());
        sql.setParameter("s_custtype", getCusttype());
        sql.setParameter("s_custacct", getCustacct());
        sql.setParameter("s_custcode", getCustcode());
        sql.setParameter("s_account", getAccount());
        sql.setParameter("s_purpose", getPurpose());
        // BigDecimal values are passed to the statement as they are held, so a null amount in the
        // bean is handed to setParameter as null.
        sql.setParameter("s_custunitbfxm", getCustunitbfxm());
        sql.setParameter("s_custunitdep", getCustunitdep());
        sql.setParameter("s_custunitwd", getCustunitwd());
        sql.setParameter("s_custunitconfirm", getCustunitconfirm());
        sql.setParameter("s_compunitbfxm", getCompunitbfxm());
        sql.setParameter("s_compunitdep", getCompunitdep());
        sql.setParameter("s_compunitwd", getCompunitwd());
        sql.setParameter("s_compunitconfirm", getCompunitconfirm());
        sql.setParameter("s_postdate", getPostdate());
        sql.setParameter("s_userid", getUserid());
        sql.setParameter("s_userbranch", getUserbranch());
        sql.setParameter("s_editdate", getEditdate());
        // Date and time are bound as separate parameters, matching the separate s_editdate and
        // s_edittime columns.
        sql.setParameter("s_edittime", getEdittime());
        sql.setParameter("s_trxbranch", getTrxbranch());
        sql.setParameter("s_trxmktid", getTrxmktid());
        sql.setParameter("s_trxsettleid", getTrxsettleid());
        sql.setParameter("s_trxteamid", getTrxteamid());
  }

  /**
   * Inserts the current bean as a single row. The order matters: build the statement for this
   * connection, bind all values, then execute. Executing before binding would run the statement
   * with unbound parameters.
   */
  @Override
  public int insert(java.sql.Connection connection) throws Exception {
    // The statement is built from the table name and the schema registered in initialize(), so its
    // parameter names are the column names used in assignParameters.
    ExecuteStatement sql = createQueryForInsert(connection);
    assignParameters(sql);
    // Returns the update count reported by executeUpdate, which is normally 1 for a single-row
    // insert.
    return sql.executeUpdate(connection);
  }
}
