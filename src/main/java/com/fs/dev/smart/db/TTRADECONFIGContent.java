/*
 * Maps the ttradeconfig table to a bean whose 15 columns are all CHAR (code 1), so each is held
 * and accessed as String. Accessor names drop the s_ prefix but read and write members under the
 * full column key. fetchResult copies the current ResultSet row in, assignParameters binds each
 * member as a named parameter under the same key, and insert builds, binds and runs the insert on
 * the one connection given. Adding a column means adding it in initialize, in a getter/setter
 * pair, in fetchResult and in assignParameters, with the same key in each.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class TTRADECONFIGContent extends BeanTable
{
  /**
   * super.initialize() runs before setTable and addSchema, so the base setup is done before this
   * table's schema is registered.
   */
  protected void initialize()
  {
    super.initialize();
    setTable("ttradeconfig");
    // column types are java.sql.Types codes
    addSchema("s_custtype", 1);
    addSchema("s_custodianflag", 1);
    addSchema("s_custacct", 1);
    addSchema("s_xchgmkt", 1);
    addSchema("s_clienttype", 1);
    addSchema("s_personcode", 1);
    addSchema("s_account", 1);
    addSchema("s_sharenetflag", 1);
    addSchema("s_acctnetflag", 1);
    addSchema("s_shortsell", 1);
    addSchema("s_sameday", 1);
    addSchema("s_yesterday", 1);
    addSchema("s_twodaybef", 1);
    addSchema("s_threedaybef", 1);
    addSchema("s_sharematchflag", 1);
  }

  /**
   * Each getter and setter here is a thin wrapper over getString or setMember under one column
   * key; this class does no conversion or checking of the text, null included.
   */
  public String getCusttype()
  {
    return getString("s_custtype");
  }

  public void setCusttype(String newCusttype)
  {
    setMember("s_custtype", newCusttype);
  }

  public String getCustodianflag()
  {
    return getString("s_custodianflag");
  }

  public void setCustodianflag(String newCustodianflag)
  {
    setMember("s_custodianflag", newCustodianflag);
  }

  public String getCustacct()
  {
    return getString("s_custacct");
  }

  public void setCustacct(String newCustacct)
  {
    setMember("s_custacct", newCustacct);
  }

  public String getXchgmkt()
  {
    return getString("s_xchgmkt");
  }

  public void setXchgmkt(String newXchgmkt)
  {
    setMember("s_xchgmkt", newXchgmkt);
  }

  public String getClienttype()
  {
    return getString("s_clienttype");
  }

  public void setClienttype(String newClienttype)
  {
    setMember("s_clienttype", newClienttype);
  }

  public String getPersoncode()
  {
    return getString("s_personcode");
  }

  public void setPersoncode(String newPersoncode)
  {
    setMember("s_personcode", newPersoncode);
  }

  public String getAccount()
  {
    return getString("s_account");
  }

  public void setAccount(String newAccount)
  {
    setMember("s_account", newAccount);
  }

  public String getSharenetflag()
  {
    return getString("s_sharenetflag");
  }

  public void setSharenetflag(String newSharenetflag)
  {
    setMember("s_sharenetflag", newSharenetflag);
  }

  public String getAcctnetflag()
  {
    return getString("s_acctnetflag");
  }

  public void setAcctnetflag(String newAcctnetflag)
  {
    setMember("s_acctnetflag", newAcctnetflag);
  }

  public String getShortsell()
  {
    return getString("s_shortsell");
  }

  public void setShortsell(String newShortsell)
  {
    setMember("s_shortsell", newShortsell);
  }

  public String getSameday()
  {
    return getString("s_sameday");
  }

  public void setSameday(String newSameday)
  {
    setMember("s_sameday", newSameday);
  }

  public String getYesterday()
  {
    return getString("s_yesterday");
  }

  public void setYesterday(String newYesterday)
  {
    setMember("s_yesterday", newYesterday);
  }

  public String getTwodaybef()
  {
    return getString("s_twodaybef");
  }

  public void setTwodaybef(String newTwodaybef)
  {
    setMember("s_twodaybef", newTwodaybef);
  }

  public String getThreedaybef()
  {
    return getString("s_threedaybef");
  }

  public void setThreedaybef(String newThreedaybef)
  {
    setMember("s_threedaybef", newThreedaybef);
  }

  public String getSharematchflag()
  {
    return getString("s_sharematchflag");
  }

  public void setSharematchflag(String newSharematchflag)
  {
    setMember("s_sharematchflag", newSharematchflag);
  }

  /**
   * Reads each column from the row the caller has already positioned with next(), after
   * super.fetchResult; getString returns null for SQL NULL, so a NULL flag reaches the bean as
   * null.
   */
  public void fetchResult(ResultSet rs)
    throws SQLException
  {
    super.fetchResult(rs);
    setCusttype(rs.getString("s_custtype"));
    setCustodianflag(rs.getString("s_custodianflag"));
    setCustacct(rs.getString("s_custacct"));
    setXchgmkt(rs.getString("s_xchgmkt"));
    setClienttype(rs.getString("s_clienttype"));
    setPersoncode(rs.getString("s_personcode"));
    setAccount(rs.getString("s_account"));
    setSharenetflag(rs.getString("s_sharenetflag"));
    setAcctnetflag(rs.getString("s_acctnetflag"));
    setShortsell(rs.getString("s_shortsell"));
    setSameday(rs.getString("s_sameday"));
    setYesterday(rs.getString("s_yesterday"));
    setTwodaybef(rs.getString("s_twodaybef"));
    setThreedaybef(rs.getString("s_threedaybef"));
    setSharematchflag(rs.getString("s_sharematchflag"));
  }

  /**
   * Binds the 15 members under their column names, which the statement from createQueryForInsert
   * must use. A null statement returns without binding.
   */
  protected void assignParameters(ExecuteStatement sql)
    throws Exception
  {
    if (sql == null) {
      return;
    }
    sql.setParameter("s_custtype", getCusttype());
    sql.setParameter("s_custodianflag", getCustodianflag());
    sql.setParameter("s_custacct", getCustacct());
    sql.setParameter("s_xchgmkt", getXchgmkt());
    sql.setParameter("s_clienttype", getClienttype());
    sql.setParameter("s_personcode", getPersoncode());
    sql.setParameter("s_account", getAccount());
    sql.setParameter("s_sharenetflag", getSharenetflag());
    sql.setParameter("s_acctnetflag", getAcctnetflag());
    sql.setParameter("s_shortsell", getShortsell());
    sql.setParameter("s_sameday", getSameday());
    sql.setParameter("s_yesterday", getYesterday());
    sql.setParameter("s_twodaybef", getTwodaybef());
    sql.setParameter("s_threedaybef", getThreedaybef());
    sql.setParameter("s_sharematchflag", getSharematchflag());
  }

  /**
   * Builds the insert on connection, binds via assignParameters, then runs it on the same
   * connection and returns executeUpdate's result.
   */
  public int insert(Connection connection)
    throws Exception
  {
    ExecuteStatement sql = createQueryForInsert(connection);
    assignParameters(sql);
    return sql.executeUpdate(connection);
  }
}
