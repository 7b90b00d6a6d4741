/*
 * Maps one row of the mxs table onto a bean whose values live in the inherited member store, keyed
 * by column name. initialize registers the table and its column types, and each getter and setter
 * reads or writes one of those named members. fetchResult copies a JDBC row into the members, and
 * assignParameters binds every member onto a statement by the same column name. retrieve, update
 * and delete first mark s_sharecode, s_xdate, s_account and s_purpose as key fields and then
 * build, bind and run a statement, while insert and delete also call logging before the statement
 * runs.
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

// =======================================
// Table Name : mxs
// =======================================
public class MXSContent extends BeanTable 
{

  /**
   * Calls the base setup first, then sets the table name and registers its 30 columns with their
   * SQL types; every column name used by the accessors, fetchResult and assignParameters must
   * match a name registered here.
   */
  @Override
  protected void initialize()
  {
    super.initialize();
    setTable("mxs");

    // s_sharecode, s_xdate, s_account and s_purpose are the four columns that retrieve, update and
    // delete later mark as key fields.
    addSchema("s_sharecode",Types.VARCHAR);
    addSchema("s_xdate",Types.DATE);
    addSchema("s_closedate",Types.DATE);
    addSchema("s_custtype",Types.VARCHAR);
    addSchema("s_custacct",Types.VARCHAR);
    addSchema("s_custcode",Types.VARCHAR);
    addSchema("s_account",Types.VARCHAR);
    addSchema("s_purpose",Types.VARCHAR);
    // The DECIMAL columns from here to s_compamtnew are exposed as BigDecimal, and fetchResult
    // reads them as text and converts them with stringToBigDecimal.
    addSchema("s_custunitbfxs",Types.DECIMAL);
    addSchema("s_custunitdep",Types.DECIMAL);
    addSchema("s_custunitwd",Types.DECIMAL);
    addSchema("s_custduty",Types.DECIMAL);
    addSchema("s_custfee",Types.DECIMAL);
    addSchema("s_custamt",Types.DECIMAL);
    addSchema("s_compunitbfxs",Types.DECIMAL);
    addSchema("s_compunitdep",Types.DECIMAL);
    addSchema("s_compunitwd",Types.DECIMAL);
    addSchema("s_compduty",Types.DECIMAL);
    addSchema("s_compfee",Types.DECIMAL);
    addSchema("s_compamtconfirm",Types.DECIMAL);
    addSchema("s_compamtnew",Types.DECIMAL);
    addSchema("s_custconfirmflag",Types.VARCHAR);
    addSchema("s_userid",Types.VARCHAR);
    addSchema("s_userbranch",Types.VARCHAR);
    // The edit date and edit time are kept as two columns, one DATE and one TIME, read back with
    // getDate and getTime respectively.
    addSchema("s_editdate",Types.DATE);
    addSchema("s_edittime",Types.TIME);
    addSchema("s_trxbranch",Types.VARCHAR);
    addSchema("s_trxmktid",Types.VARCHAR);
    addSchema("s_trxsettleid",Types.VARCHAR);
    addSchema("s_trxteamid",Types.VARCHAR);
  }

  
  /**
   * Each accessor below is a thin wrapper that passes its column name to the inherited getString,
   * getDate, getTime, getBigDecimal or setMember, so renaming a column means changing the schema
   * entry, the accessor, fetchResult and assignParameters together.
   */
  public String getSharecode()
  {
    return getString("s_sharecode");
  }
  public void setSharecode(String newSharecode) 
  {
    setMember("s_sharecode",newSharecode);
  }

  public Date getXdate()
  {
    return getDate("s_xdate");
  }
  public void setXdate(Date newXdate) 
  {
    setMember("s_xdate",newXdate);
  }

  public Date getClosedate()
  {
    return getDate("s_closedate");
  }
  public void setClosedate(Date newClosedate) 
  {
    setMember("s_closedate",newClosedate);
  }

  public String getCusttype()
  {
    return getString("s_custtype");
  }
  public void setCusttype(String newCusttype) 
  {
    setMember("s_custtype",newCusttype);
  }

  public String getCustacct()
  {
    return getString("s_custacct");
  }
  public void setCustacct(String newCustacct) 
  {
    setMember("s_custacct",newCustacct);
  }

  public String getCustcode()
  {
    return getString("s_custcode");
  }
  public void setCustcode(String newCustcode) 
  {
    setMember("s_custcode",newCustcode);
  }

  public String getAccount()
  {
    return getString("s_account");
  }
  public void setAccount(String newAccount) 
  {
    setMember("s_account",newAccount);
  }

  public String getPurpose()
  {
    return getString("s_purpose");
  }
  public void setPurpose(String newPurpose) 
  {
    setMember("s_purpose",newPurpose);
  }

  public BigDecimal getCustunitbfxs()
  {
    return getBigDecimal("s_custunitbfxs");
  }
  public void setCustunitbfxs(BigDecimal newCustunitbfxs) 
  {
    setMember("s_custunitbfxs",newCustunitbfxs);
  }

  public BigDecimal getCustunitdep()
  {
    return getBigDecimal("s_custunitdep");
  }
  public void setCustunitdep(BigDecimal newCustunitdep) 
  {
    setMember("s_custunitdep",newCustunitdep);
  }

  public BigDecimal getCustunitwd()
  {
    return getBigDecimal("s_custunitwd");
  }
  public void setCustunitwd(BigDecimal newCustunitwd) 
  {
    setMember("s_custunitwd",newCustunitwd);
  }

  public BigDecimal getCustduty()
  {
    return getBigDecimal("s_custduty");
  }
  public void setCustduty(BigDecimal newCustduty) 
  {
    setMember("s_custduty",newCustduty);
  }

  public BigDecimal getCustfee()
  {
    return getBigDecimal("s_custfee");
  }
  public void setCustfee(BigDecimal newCustfee) 
  {
    setMember("s_custfee",newCustfee);
  }

  public BigDecimal getCustamt()
  {
    return getBigDecimal("s_custamt");
  }
  public void setCustamt(BigDecimal newCustamt) 
  {
    setMember("s_custamt",newCustamt);
  }

  public BigDecimal getCompunitbfxs()
  {
    return getBigDecimal("s_compunitbfxs");
  }
  public void setCompunitbfxs(BigDecimal newCompunitbfxs) 
  {
    setMember("s_compunitbfxs",newCompunitbfxs);
  }

  public BigDecimal getCompunitdep()
  {
    return getBigDecimal("s_compunitdep");
  }
  public void setCompunitdep(BigDecimal newCompunitdep) 
  {
    setMember("s_compunitdep",newCompunitdep);
  }

  public BigDecimal getCompunitwd()
  {
    return getBigDecimal("s_compunitwd");
  }
  public void setCompunitwd(BigDecimal newCompunitwd) 
  {
    setMember("s_compunitwd",newCompunitwd);
  }

  public BigDecimal getCompduty()
  {
    return getBigDecimal("s_compduty");
  }
  public void setCompduty(BigDecimal newCompduty) 
  {
    setMember("s_compduty",newCompduty);
  }

  public BigDecimal getCompfee()
  {
    return getBigDecimal("s_compfee");
  }
  public void setCompfee(BigDecimal newCompfee) 
  {
    setMember("s_compfee",newCompfee);
  }

  public BigDecimal getCompamtconfirm()
  {
    return getBigDecimal("s_compamtconfirm");
  }
  public void setCompamtconfirm(BigDecimal newCompamtconfirm) 
  {
    setMember("s_compamtconfirm",newCompamtconfirm);
  }

  public BigDecimal getCompamtnew()
  {
    return getBigDecimal("s_compamtnew");
  }
  public void setCompamtnew(BigDecimal newCompamtnew) 
  {
    setMember("s_compamtnew",newCompamtnew);
  }

  public String getCustconfirmflag()
  {
    return getString("s_custconfirmflag");
  }
  public void setCustconfirmflag(String newCustconfirmflag) 
  {
    setMember("s_custconfirmflag",newCustconfirmflag);
  }

  public String getUserid()
  {
    return getString("s_userid");
  }
  public void setUserid(String newUserid) 
  {
    setMember("s_userid",newUserid);
  }

  public String getUserbranch()
  {
    return getString("s_userbranch");
  }
  public void setUserbranch(String newUserbranch) 
  {
    setMember("s_userbranch",newUserbranch);
  }

  public Date getEditdate()
  {
    return getDate("s_editdate");
  }
  public void setEditdate(Date newEditdate) 
  {
    setMember("s_editdate",newEditdate);
  }

  public Time getEdittime()
  {
    return getTime("s_edittime");
  }
  public void setEdittime(Time newEdittime) 
  {
    setMember("s_edittime",newEdittime);
  }

  public String getTrxbranch()
  {
    return getString("s_trxbranch");
  }
  public void setTrxbranch(String newTrxbranch) 
  {
    setMember("s_trxbranch",newTrxbranch);
  }

  public String getTrxmktid()
  {
    return getString("s_trxmktid");
  }
  public void setTrxmktid(String newTrxmktid) 
  {
    setMember("s_trxmktid",newTrxmktid);
  }

  public String getTrxsettleid()
  {
    return getString("s_trxsettleid");
  }
  public void setTrxsettleid(String newTrxsettleid) 
  {
    setMember("s_trxsettleid",newTrxsettleid);
  }

  public String getTrxteamid()
  {
    return getString("s_trxteamid");
  }
  public void setTrxteamid(String newTrxteamid) 
  {
    setMember("s_trxteamid",newTrxteamid);
  }

// System Function
  @Override 
  public void fetchResult(ResultSet rs) throws SQLException  
  {
    // The base class reads its own state from the row first, and then each column is copied into
    // its member through the matching setter.
    super.fetchResult(rs);
    // Table Members
    setSharecode(rs.getString("s_sharecode"));
    setXdate(rs.getDate("s_xdate"));
    setClosedate(rs.getDate("s_closedate"));
    setCusttype(rs.getString("s_custtype"));
    setCustacct(rs.getString("s_custacct"));
    setCustcode(rs.getString("s_custcode"));
    setAccount(rs.getString("s_account"));
    setPurpose(rs.getString("s_purpose"));
    // Decimal columns are fetched with getString rather than getBigDecimal and turned into
    // BigDecimal by the inherited stringToBigDecimal.
    setCustunitbfxs(stringToBigDecimal(rs.getString("s_custunitbfxs")));
    setCustunitdep(stringToBigDecimal(rs.getString("s_custunitdep")));
    setCustunitwd(stringToBigDecimal(rs.getString("s_custunitwd")));
    setCustduty(stringToBigDecimal(rs.getString("s_custduty")));
    setCustfee(stringToBigDecimal(rs.getString("s_custfee")));
    setCustamt(stringToBigDecimal(rs.getString("s_custamt")));
    setCompunitbfxs(stringToBigDecimal(rs.getString("s_compunitbfxs")));
    setCompunitdep(stringToBigDecimal(rs.getString("s_compunitdep")));
    setCompunitwd(stringToBigDecimal(rs.getString("s_compunitwd")));
    setCompduty(stringToBigDecimal(rs.getString("s_compduty")));
    setCompfee(stringToBigDecimal(rs.getString("s_compfee")));
    setCompamtconfirm(stringToBigDecimal(rs.getString("s_compamtconfirm")));
    setCompamtnew(stringToBigDecimal(rs.getString("s_compamtnew")));
    setCustconfirmflag(rs.getString("s_custconfirmflag"));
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
   * Binds all 30 members onto the statement by column name whatever the operation, so the same
   * method serves retrieve, insert, update and delete.
   */
  protected void assignParameters(ExecuteStatement sql) throws Exception 
  {
    // With no statement nothing is bound and the method returns at once.
    if (sql == null) return; 
    // Members Settings
    sql.setParameter("s_sharecode",getSharecode());
    sql.setParameter("s_xdate",getXdate());
    sql.setParameter("s_closedate",getClosedate());
    sql.setParameter("s_custtype",getCusttype());
    sql.setParameter("s_custacct",getCustacct());
    sql.setParameter("s_custcode",getCustcode());
    sql.setParameter("s_account",getAccount());
    sql.setParameter("s_purpose",getPurpose());
    sql.setParameter("s_custunitbfxs",getCustunitbfxs());
    sql.setParameter("s_custunitdep",getCustunitdep());
    sql.setParameter("s_custunitwd",getCustunitwd());
    sql.setParameter("s_custduty",getCustduty());
    sql.setParameter("s_custfee",getCustfee());
    sql.setParameter("s_custamt",getCustamt());
    sql.setParameter("s_compunitbfxs",getCompunitbfxs());
    sql.setParameter("s_compunitdep",getCompunitdep());
    sql.setParameter("s_compunitwd",getCompunitwd());
    sql.setParameter("s_compduty",getCompduty());
    sql.setParameter("s_compfee",getCompfee());
    sql.setParameter("s_compamtconfirm",getCompamtconfirm());
    sql.setParameter("s_compamtnew",getCompamtnew());
    sql.setParameter("s_custconfirmflag",getCustconfirmflag());
    sql.setParameter("s_userid",getUserid());
    sql.setParameter("s_userbranch",getUserbranch());
    sql.setParameter("s_editdate",getEditdate());
    sql.setParameter("s_edittime",getEdittime());
    sql.setParameter("s_trxbranch",getTrxbranch());
    sql.setParameter("s_trxmktid",getTrxmktid());
    sql.setParameter("s_trxsettleid",getTrxsettleid());
    sql.setParameter("s_trxteamid",getTrxteamid());
  }

  /**
   * Reads at most one row matching the current key values into this bean and returns how many rows
   * it loaded, 0 or 1.
   */
  public int retrieve(Connection dbConn) throws Exception 
  {
    // The four key fields are marked before createQueryForRetrieve builds the statement.
    setKeyField("s_sharecode");
    setKeyField("s_xdate");
    setKeyField("s_account");
    setKeyField("s_purpose");
    ExecuteStatement sql = createQueryForRetrieve(dbConn);
    assignParameters(sql);
    int result = 0;
    // Only the first row of the result is used; if a second row matches it is never fetched, so
    // the return value stays 1.
    ResultSet rs = sql.executeQuery(dbConn);
    if (rs.next()) 
    {
      result ++;
      fetchResult(rs);
    }
    // The result set is closed once the first row, if any, has been copied.
    close(rs);
    
    return result;
  }
  
  /**
   * Builds and binds an insert without marking any key fields, logs it with the code "A", then
   * returns the count from executeUpdate.
   */
  @Override
  public int insert(Connection dbConn) throws Exception 
  {
    ExecuteStatement sql = createQueryForInsert(dbConn);
    assignParameters(sql);
    // logging runs before executeUpdate, so it has already been called even when the insert itself
    // then throws.
    logging(dbConn, "A");
    return sql.executeUpdate(dbConn);
  }

  /**
   * Updates the row identified by the four key fields with all bound member values and returns the
   * affected row count; unlike insert and delete it makes no logging call.
   */
  @Override 
  public int update(Connection dbConn) throws Exception 
  {
    setKeyField("s_sharecode");
    setKeyField("s_xdate");
    setKeyField("s_account");
    setKeyField("s_purpose");
    ExecuteStatement sql = createQueryForUpdate(dbConn);
    assignParameters(sql);
    return sql.executeUpdate(dbConn);
  }  
  
  /**
   * Deletes by the same four key fields used in retrieve and update, logging with the code "D"
   * before the statement runs, and returns the affected row count.
   */
  public int delete(Connection dbConn) throws Exception 
  {
    setKeyField("s_sharecode");
    setKeyField("s_xdate");
    setKeyField("s_account");
    setKeyField("s_purpose");
    ExecuteStatement sql = createQueryForDelete(dbConn);
    assignParameters(sql);
    logging(dbConn, "D");
    return sql.executeUpdate(dbConn);
  }

}
