/*
 * Maps one row of the hmcbl table, keyed by account, exchange market and post date, onto a
 * schema-backed bean whose named members all go through the s_-prefixed schema entries declared in
 * initialize. The standard operations (insert, update, delete, retrieve, collect) build their
 * statements from that schema and bind values through assignParameters; the key-using ones first
 * mark the three key fields. Rows come back through fetchResult, which both retrieve and collect
 * use. The remaining helpers run their own SQL on the given connection against related tables
 * (jmi, jpi, pst_jpi, mus, mcbl), so several tables can be handled from one bean instance.
 */
package com.fs.bean;

import com.fs.bean.ctrl.BeanData;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.ExecuteStatement;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanUtility;
import com.fs.dev.smart.db.HMCBLContent;
import com.fs.dev.smart.db.MCBLContent;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

/**
 * Record for Table hmcbl
 */
public class SBRE041_HMCBLData extends BeanData
{
  /**
   * Shared parser used only by getSumMUS and getSumJPI to turn the string form of a SQL SUM into a
   * BigDecimal.
   */
  private BeanUtility butil = new BeanUtility();

  /**
   * Initialize this class
   */
  protected void initialize()
  {
    // The superclass is initialized before the table name and schema are set, so these entries add
    // to whatever the base class prepared; the s_ names here are the keys every getter, setter,
    // mapper lookup and result-set read below depends on, so renaming one means changing all of
    // them.
    super.initialize();
    setTable("hmcbl");
    addSchema("s_postdate", Types.DATE);
    addSchema("s_custacct", Types.CHAR);
    addSchema("s_custcode", Types.CHAR);
    addSchema("s_account", Types.CHAR);
    addSchema("s_xchgmkt", Types.CHAR);
    addSchema("s_imgbalance", Types.DECIMAL);
    addSchema("s_advbalance", Types.DECIMAL);
    addSchema("s_cashbalance", Types.DECIMAL);
    addSchema("s_availbalance", Types.DECIMAL);
    addSchema("s_margbalance", Types.DECIMAL);
    addSchema("s_availmargbalance", Types.DECIMAL);
  }

  /**
   * @return version of this class file
   */
  public String fetchVersion()
  {
    // Appends this class's entry to the superclass string, so the result holds one line per level
    // of the hierarchy.
    return super.fetchVersion()
      + SBRE041_HMCBLData.class + "=$Revision$\n";
  }


  /**
   * @return Date
   */
  public java.sql.Date getPostdate()
  {
    // Each accessor reads or writes the schema member by its s_ name rather than a Java field, so
    // values set here are exactly what assignParameters later binds.
    return getDate("s_postdate");
  }

  /**
   * @param newPostdate
   */
  public void setPostdate(java.sql.Date newPostdate)
  {
    setMember("s_postdate", newPostdate);
  }

  /**
   * @return String
   */
  public String getCustacct()
  {
    return getString("s_custacct");
  }

  /**
   * @param newCustacct
   */
  public void setCustacct(String newCustacct)
  {
    setMember("s_custacct", newCustacct);
  }

  /**
   * @return String
   */
  public String getCustcode()
  {
    return getString("s_custcode");
  }

  /**
   * @param newCustcode
   */
  public void setCustcode(String newCustcode)
  {
    setMember("s_custcode", newCustcode);
  }

  /**
   * @return String
   */
  public String getAccount()
  {
    return getString("s_account");
  }

  /**
   * @param newAccount
   */
  public void setAccount(String newAccount)
  {
    setMember("s_account", newAccount);
  }

  /**
   * @return String
   */
  public String getXchgmkt()
  {
    return getString("s_xchgmkt");
  }

  /**
   * @param newXchgmkt
   */
  public void setXchgmkt(String newXchgmkt)
  {
    setMember("s_xchgmkt", newXchgmkt);
  }

  /**
   * @return BigDecimal
   */
  public BigDecimal getImgbalance()
  {
    return getBigDecimal("s_imgbalance");
  }

  /**
   * @param newImgbalance
   */
  public void setImgbalance(BigDecimal newImgbalance)
  {
    setMember("s_imgbalance", newImgbalance);
  }

  /**
   * @return BigDecimal
   */
  public BigDecimal getAdvbalance()
  {
    return getBigDecimal("s_advbalance");
  }

  /**
   * @param newAdvbalance
   */
  public void setAdvbalance(BigDecimal newAdvbalance)
  {
    setMember("s_advbalance", newAdvbalance);
  }

  /**
   * @return BigDecimal
   */
  public BigDecimal getCashbalance()
  {
    return getBigDecimal("s_cashbalance");
  }

  /**
   * @param newCashbalance
   */
  public void setCashbalance(BigDecimal newCashbalance)
  {
    setMember("s_cashbalance", newCashbalance);
  }

  /**
   * @return BigDecimal
   */
  public BigDecimal getAvailbalance()
  {
    return getBigDecimal("s_availbalance");
  }

  /**
   * @param newAvailbalance
   */
  public void setAvailbalance(BigDecimal newAvailbalance)
  {
    setMember("s_availbalance", newAvailbalance);
  }

  /**
   * @return BigDecimal
   */
  public BigDecimal getMargbalance()
  {
    return getBigDecimal("s_margbalance");
  }

  /**
   * @param newMargbalance
   */
  public void setMargbalance(BigDecimal newMargbalance)
  {
    setMember("s_margbalance", newMargbalance);
  }

  /**
   * @return BigDecimal
   */
  public BigDecimal getAvailmargbalance()
  {
    return getBigDecimal("s_availmargbalance");
  }

  /**
   * @param newAvailmargbalance
   */
  public void setAvailmargbalance(BigDecimal newAvailmargbalance)
  {
    setMember("s_availmargbalance", newAvailmargbalance);
  }


  /**
   * Obtain map value from this class
   *
   * @exception Exception
   */
  public boolean obtain(BeanSchemaInterface bean) throws Exception
  {
    if (bean == null)
    {
      // With no source bean there is nothing to copy, so the superclass decides the result
      // unchanged.
      return super.obtain(bean);
    }

    // Each value is looked up under the name mapper returns for the schema key, so the source bean
    // may use different field names than this one.
    setPostdate(bean.getFieldByName(mapper("s_postdate")).asDate());
    setCustacct(bean.getFieldByName(mapper("s_custacct")).asString());
    setCustcode(bean.getFieldByName(mapper("s_custcode")).asString());
    setAccount(bean.getFieldByName(mapper("s_account")).asString());
    setXchgmkt(bean.getFieldByName(mapper("s_xchgmkt")).asString());
    setImgbalance(bean.getFieldByName(mapper("s_imgbalance")).asBigDecimal());
    setAdvbalance(bean.getFieldByName(mapper("s_advbalance")).asBigDecimal());
    setCashbalance(bean.getFieldByName(mapper("s_cashbalance")).asBigDecimal());
    setAvailbalance(bean.getFieldByName(mapper("s_availbalance")).asBigDecimal());
    setMargbalance(bean.getFieldByName(mapper("s_margbalance")).asBigDecimal());
    setAvailmargbalance(bean.getFieldByName(mapper("s_availmargbalance")).asBigDecimal());

    // The superclass result is returned after the copy, so any extra handling it does sees the
    // values already set.
    return super.obtain(bean);
  }

  /**
   * Fetch data from database
   *
   * @exception SQLException
   */
  public void fetchResult(ResultSet rs) throws SQLException
  {
    // The superclass reads its own columns first; the columns below are then read by the same
    // names as the schema.
    super.fetchResult(rs);
    
    setPostdate(rs.getDate("s_postdate"));
    setCustacct(rs.getString("s_custacct"));
    setCustcode(rs.getString("s_custcode"));
    setAccount(rs.getString("s_account"));
    setXchgmkt(rs.getString("s_xchgmkt"));
    // Decimal columns are read as strings and converted with stringToBigDecimal instead of
    // rs.getBigDecimal.
    setImgbalance(stringToBigDecimal(rs.getString("s_imgbalance")));
    setAdvbalance(stringToBigDecimal(rs.getString("s_advbalance")));
    setCashbalance(stringToBigDecimal(rs.getString("s_cashbalance")));
    setAvailbalance(stringToBigDecimal(rs.getString("s_availbalance")));
    setMargbalance(stringToBigDecimal(rs.getString("s_margbalance")));
    setAvailmargbalance(stringToBigDecimal(rs.getString("s_availmargbalance")));
  }


  /**
   * Assigned parameter to Query
   *
   * @exception Exception
   */
  protected void assignParameters(ExecuteStatement sql) throws Exception
  {
    if (sql == null)
    {
      return;
    }

    // Every schema member is bound by name, so one method serves insert, update and updateMCBL; a
    // statement that does not use a name simply has an extra value set.
    sql.setParameter("s_postdate", getPostdate());
    sql.setParameter("s_custacct", getCustacct());
    sql.setParameter("s_custcode", getCustcode());
    sql.setParameter("s_account", getAccount());
    sql.setParameter("s_xchgmkt", getXchgmkt());
    sql.setParameter("s_imgbalance", getImgbalance());
    sql.setParameter("s_advbalance", getAdvbalance());
    sql.setParameter("s_cashbalance", getCashbalance());
    sql.setParameter("s_availbalance", getAvailbalance());
    sql.setParameter("s_margbalance", getMargbalance());
    sql.setParameter("s_availmargbalance", getAvailmargbalance());
  }

  /**
   * Insert this record to database
   *
   * @exception Exception
   */
  public int insert(Connection c1, Connection c2, Connection c3, Map transientVar) throws Exception
  {
    Trace.debug("--------------------------------insert SBRE041_HMCBLData-------------------------------");
    Trace.debug(this);
    Trace.debug("---------------------------------------------------------------------------------------");
    // Only c1 is used; c2, c3 and transientVar are accepted to match the shared signature, here
    // and in the other operations.
    ExecuteStatement sql = createQueryForInsert(c1);

    assignParameters(sql);
    return sql.executeUpdate(c1);
  }

  /**
   * Remove this record from database
   *
   * @exception Exception
   */
  public int delete(Connection c1, Connection c2, Connection c3, Map transientVar) throws Exception
  {
    // Account, exchange market and post date together form the key for delete, update and
    // retrieve, and must be marked before the statement is created so it is built with them in the
    // where clause.
    setKeyField("s_account");
    setKeyField("s_xchgmkt");
    setKeyField("s_postdate");
    ExecuteStatement sql = createQueryForDelete(c1);

    // Only the three key values are bound, since a delete needs nothing else.
    sql.setParameter("s_account", getAccount());
    sql.setParameter("s_xchgmkt", getXchgmkt());
    sql.setParameter("s_postdate", getPostdate());
    return sql.executeUpdate(c1);
  }

  /**
   * Update record to database
   *
   * @exception Exception
   */
  public int update(Connection c1, Connection c2, Connection c3, Map transientVar) throws Exception
  {
    setKeyField("s_account");
    setKeyField("s_xchgmkt");
    setKeyField("s_postdate");
    Trace.debug("==========================update HMCBL===============================");
    Trace.debug(this);
    Trace.debug("=====================================================================");
    ExecuteStatement sql = createQueryForUpdate(c1);

    // All members are bound, so non-key columns are overwritten with whatever this bean holds,
    // including null.
    assignParameters(sql);
    return sql.executeUpdate(c1);
  }

  /**
   * Retrieve a record from database
   *
   * @exception Exception Thrown by SuperClass
   */
  public int retrieve(Connection c1, Connection c2, Connection c3, Map transientVar) throws Exception
  {
    setKeyField("s_account");
    setKeyField("s_xchgmkt");
    setKeyField("s_postdate");

    ExecuteStatement sql = createQueryForRetrieve(c1);
    int result = 0;
    // At most one row is read, so result is 0 when nothing matches and 1 otherwise, even if the
    // key matched several rows.
    ResultSet rs = sql.executeQuery(c1);

    if (rs.next())
    {
      result = result + 1;
      fetchResult(rs);
    }
    // The result set is closed before returning; an exception thrown by fetchResult would leave
    // this line unreached.
    close(rs);
    return result;
  }


  /**
   * Validate insert condition and data
   *
   * @exception Exception
   */
  public boolean validateInsert(Connection c1, Connection c2, Connection c3, Map transientVar) throws Exception
  {
    // A value made only of spaces is rejected the same way as null, because it is trimmed before
    // the empty check; the post date, though part of the key, is not checked.
    if ((getAccount() == null) || (getAccount().trim().equals("")))
    {
      // The three-argument SQLException carries the field name as its SQLState and -2008 as the
      // vendor code, so a caller can tell which field was missing.
      throw new SQLException("Account is unspecified", "s_account" , -2008);
    }
    if ((getXchgmkt() == null) || (getXchgmkt().trim().equals("")))
    {
      throw new SQLException("Xchgmkt is unspecified", "s_xchgmkt" , -2008);
    }
    return true;
  }

  /**
   * Validate update condition and data
   *
   * @exception Exception
   */
  public boolean validateUpdate(Connection c1, Connection c2, Connection c3, Map transientVar) throws Exception
  {
    // Update and delete add no checks of their own and always allow the operation.
    return true;
  }


  /**
   * Validate delete condition and data
   *
   * @exception Exception
   */
  public boolean validateDelete(Connection c1, Connection c2, Connection c3, Map transientVar) throws Exception
  {
    return true;
  }

  /**
   * For records searching
   *
   * @exception SQLException
   */
  public int collect(Connection c1, Connection c2, Connection c3, Map transientVar) throws Exception
  {
    // Earlier results are cleared first, so calling collect twice does not pile up rows.
    removeAlls();

    ExecuteStatement sql = createQueryForCollect(c1);
    int result = 0;
    SBRE041_HMCBLData aSBRE041_HMCBLData;
    ResultSet rs = sql.executeQuery(c1);
    while (rs.next())
    {
      result = result + 1;

      // Each row gets its own new instance, filled by fetchResult and added to this bean's list;
      // this bean's own members are left as they were.
      aSBRE041_HMCBLData = new SBRE041_HMCBLData();
      aSBRE041_HMCBLData.fetchResult(rs);
      add(aSBRE041_HMCBLData);
    }
    close(rs);
    return result;
  }
  /**
   * 刪除jmi中屬於 NI 的交易
   *
   * @param c1        a connection to Database
   * @param account   客戶帳號
   * @return status     刪除的筆數
   * @exception SQLException
   */
  public int deleteJMI(Connection c1, String account) throws Exception
  {
    Trace.debug("========================deleteJMI========================");
    Trace.debug("account============================" + account);

    KnSQL sql = new KnSQL();
    // Only rows with a reference date, a non-empty reference number (s_refno > '') and reference
    // type NI are removed, for the one account given.
    sql.append("delete from jmi where s_refdate is not null and s_refno>'' ");
    sql.append("and s_reftype='NI' and s_account=?s_account ");
    sql.setParameter("s_account", account);

    return sql.executeUpdate(c1);
  }
  /**
   * 刪除交割流水帳中屬於 PI 的交易
   *
   * @param c1          a connection to Database
   * @param account     客戶帳號
   * @return status     刪除的筆數
   * @exception SQLException
   */
  public int deleteJPI(Connection c1, String account) throws Exception
  {
    Trace.debug("========================deleteJPI========================");
    Trace.debug("account============================" + account);

    KnSQL sql = new KnSQL();
    // Same filter as deleteJMI, but for reference type PI in jpi; the count of deleted rows is
    // returned.
    sql.append("delete from jpi where s_refdate is not null and s_refno>'' ");
    sql.append("and s_reftype='PI' and s_account=?s_account ");
    sql.setParameter("s_account", account);

    return sql.executeUpdate(c1);
  }

  /**
   * 刪除臨時交割流水帳中屬於 PI 的交易(僅在pst_jpi存在時)
   *
   * @param c1          a connection to Database
   * @param account     客戶帳號
   * @return status     刪除的筆數
   * @exception SQLException
   */
  public int deletePST_JPI(Connection c1, String account) throws Exception
  {
    Trace.debug("========================deletePSI_JPI========================");
    Trace.debug("account============================" + account);

    KnSQL sql = new KnSQL();
    // A row named pst_jpi in the sysobjects catalog is looked up first, so the delete runs only
    // when that table exists; otherwise the method returns 0 without touching anything.
    sql.append("select * from sysobjects where name='pst_jpi' ");
    int result = 0;
    ResultSet rs = sql.executeQuery(c1);
    if(rs.next())
    {
      // The same KnSQL object is reused, so clear() is needed to drop the lookup text before the
      // delete is appended.
      sql.clear();
      sql.append("delete from pst_jpi where s_refdate is not null and s_refno>'' ");
      sql.append("and s_reftype='PI' and s_account=?s_account ");
      sql.setParameter("s_account", account);

      result = result + sql.executeUpdate(c1);
    }
    close(rs);
    return result;
  }

  /**
   * 計算mus中該帳號與交易市場的股數總和
   *
   * @param c1     database connection
   * @param account     客戶帳號
   * @param xchgmkt     交易市場
   * @return status     股數總和,若無值則為零
   *
   * @exception SQLException
   */
  public int getSumMUS(Connection c1, String account, String xchgmkt) throws Exception
  {
    Trace.debug("========================getSumMUS========================");
    Trace.debug("account============================"+account);
    Trace.debug("xchgmkt============================"+xchgmkt);

    KnSQL sql = new KnSQL();
    // Per row the net units are s_bfunit - s_negativeunit + s_depunit - s_wdunit, then summed over
    // all matching rows; for example 100 - 0 + 50 - 30 = 120 on one row plus 20 on another gives
    // 140.
    sql.append("select SUM(s_bfunit-s_negativeunit+s_depunit-s_wdunit) sumunit from mus ");
    sql.append("where s_account=?s_account and s_xchgmkt=?s_xchgmkt ");
    sql.setParameter("s_account", account);
    sql.setParameter("s_xchgmkt", xchgmkt);

    int sumunit = 0;
    ResultSet rs = sql.executeQuery(c1);
    // An aggregate with no GROUP BY returns one row even when nothing matches, and SUM then yields
    // NULL, which the check below leaves as 0.
    if(rs.next())
    {
      String mus = rs.getString("sumunit");
      if((mus != null) && (!mus.equals("")))
        sumunit = butil.parseBigDecimal(rs.getString("sumunit")).intValue();
      Trace.debug("sumunit============================="+sumunit);
    }
    close(rs);
    return sumunit;
  }

  /**
   * 讀取mcbl中該帳號與交易市場的資料
   *
   * @param c1          a connection to Database
   * @param account     客戶帳號
   * @param xchgmkt     交易市場
   * @return status     mcbl內容,若找不到資料,則回傳null
   *
   * @exception SQLException
   */
  public MCBLContent getMCBLInfo(Connection c1, String account, String xchgmkt) throws Exception
  {
    Trace.debug("========================getMCBLInfo========================");
    Trace.debug("account============================"+account);
    Trace.debug("xchgmkt============================"+xchgmkt);

    KnSQL sql = new KnSQL();
    sql.append("select * from mcbl where s_account=?s_account and s_xchgmkt=?s_xchgmkt ");
    sql.setParameter("s_account", account);
    sql.setParameter("s_xchgmkt", xchgmkt);

    MCBLContent mcbl = null;
    ResultSet rs = sql.executeQuery(c1);
    // Returns null when no mcbl row exists for the pair; if several exist only the first one read
    // is used.
    if((rs != null) && rs.next())
    {
      mcbl = new MCBLContent();
      mcbl.fetchResult(rs);
    }
    close(rs);
    return mcbl;
  }

  /**
   * 讀取hmcbl中該帳號與交易市場在指定過帳日的資料
   *
   * @param c1          a connection to Database
   * @param account     客戶帳號
   * @param xchgmkt     交易市場
   * @param closedate   過帳日期
   * @return status     hmcbl內容,若找不到資料,則回傳null
   *
   * @exception SQLException
   */
  public HMCBLContent getHMCBLInfo(Connection c1, String account, String xchgmkt,
                                   java.sql.Date closedate) throws Exception
  {
    Trace.debug("========================getHMCBLInfo========================");
    Trace.debug("account============================"+account);
    Trace.debug("xchgmkt============================"+xchgmkt);
    Trace.debug("closedate=========================="+closedate);

    KnSQL sql = new KnSQL();
    // All three of account, exchange market and post date must match, which mirrors the key used
    // by retrieve, here read into a separate HMCBLContent object.
    sql.append("select * from hmcbl where s_account=?s_account and s_xchgmkt=?s_xchgmkt ");
    sql.append("and s_postdate=?s_postdate ");
    sql.setParameter("s_account", account);
    sql.setParameter("s_xchgmkt", xchgmkt);
    sql.setParameter("s_postdate", closedate);

    HMCBLContent hmcbl = null;
    ResultSet rs = sql.executeQuery(c1);
    if((rs != null) && rs.next())
    {
      hmcbl = new HMCBLContent();
      hmcbl.fetchResult(rs);
    }
    close(rs);
    return hmcbl;
  }

  /**
   * 以本筆資料更新mcbl中的各項餘額
   *
   * @param c1     database connection
   * @return status     更新的筆數
   *
   * @exception SQLException
   */
  public int updateMCBL(Connection c1) throws Exception
  {
    Trace.debug("=====================updateMCBL=====================");
    Trace.debug(this);
    Trace.debug("====================================================");
    // The statement from createQueryForUpdate is kept only as an object and its text is replaced,
    // so the schema-generated hmcbl update is not run.
    ExecuteStatement sql = createQueryForUpdate(c1);
    sql.clear();
    sql.append("update mcbl set s_advbalance=?s_advbalance, s_imgbalance=?s_imgbalance, ");
    sql.append("s_availbalance=?s_availbalance, s_cashbalance=?s_cashbalance, ");
    sql.append("s_margbalance=?s_margbalance, s_availmargbalance=?s_availmargbalance ");
    // The where clause uses only account and exchange market, so the post date held by this bean
    // does not limit which mcbl row is changed; this bean's balances overwrite the current ones
    // there.
    sql.append("where s_account=?s_account and s_xchgmkt=?s_xchgmkt ");

    assignParameters(sql);

    return sql.executeUpdate(c1);
  }
  /**
   * 呼叫預存程序p_is_custacct判斷客戶帳號
   *
   * @param c1        a connection to Database
   * @param keyword   關鍵字
   * @param custacct  客戶帳號
   * @return status   預存程序的回傳值,發生錯誤時為0
   * @exception Exception
   */
  public int isCustacct(Connection c1, String keyword, String custacct) throws Exception
  {
    Trace.debug("=====================isCustacct=====================");
    Trace.debug("keyword===========================" + keyword);
    Trace.debug("custacct==========================" + custacct);

    int result = 0;

    CallableStatement cstmt = null;
    try
    {
      // The callable statement is closed in the finally block.
      cstmt = c1.prepareCall("{ call p_is_custacct(?,?,?) }");
      // Parameters 1 and 2 are inputs and 3 is an integer output that must be registered before
      // execute so it can be read back.
      cstmt.setString(1, keyword);
      cstmt.setString(2, custacct);
      cstmt.registerOutParameter(3, Types.INTEGER);
      cstmt.execute();

      result = cstmt.getInt(3);
      Trace.debug("result=========================" + result);

    }
    catch (Exception e)
    {
      // Any failure is printed and swallowed, so the caller gets 0 and cannot tell an error from a
      // procedure that returned 0.
      e.printStackTrace();
    }
    finally
    {
      if (cstmt != null)
      {
        try
        {
          // Closing in finally releases the statement whether or not the call succeeded; a failure
          // to close is only printed.
          cstmt.close();
        }
        catch (SQLException e)
        {
          e.printStackTrace();
        }
      }
    }

    return result;
  }

  /**
   * 加總jpi中屬於 IP 的利息與利息稅,若無值則視為零
   *
   * @param c1        a connection to Database
   * @param account   客戶帳號
   * @return status   回傳intamt(key 0)與inttax(key 1)的sum值
   *
   * @exception SQLException
   */
  public HashMap getSumJPI(Connection c1, String account) throws Exception
  {
    Trace.debug("========================getSumJPI========================");
    Trace.debug("account============================"+account);

    KnSQL sql = new KnSQL();
    // Only jpi rows with a reference date, a non-empty reference number, reference type IP and a
    // non-null s_pntype for the account are summed.
    sql.append("select SUM(s_intamt) sum_intamt,SUM(s_inttax) sum_inttax from jpi ");
    sql.append("where s_refdate is not null and s_refno>'' and s_reftype='IP' ");
    sql.append("and s_account=?s_account and s_pntype is not null ");
    sql.setParameter("s_account", account);

    // Keys are the boxed Integers 0 (interest total) and 1 (tax total), so callers must look them
    // up with Integer keys.
    HashMap hm_result = new HashMap();
    ResultSet rs = sql.executeQuery(c1);
    if(rs.next())
    {
      String intamt = rs.getString("sum_intamt");
      String inttax = rs.getString("sum_inttax");
      Trace.debug("intamt======================"+intamt);
      Trace.debug("inttax======================"+inttax);
      // A NULL sum, which is what an aggregate over no matching rows gives, is stored as zero, so
      // both keys are present whenever a row is read.
      if((intamt != null) && (!intamt.equals("")))
        hm_result.put(0, butil.parseBigDecimal(rs.getString("sum_intamt")));
      else
        hm_result.put(0, butil.parseBigDecimal("0"));
      if((inttax != null) && (!inttax.equals("")))
        hm_result.put(1, butil.parseBigDecimal(rs.getString("sum_inttax")));
      else
        hm_result.put(1, butil.parseBigDecimal("0"));
    }
    close(rs);
    return hm_result;
  }
}
