/*
 * Computes the charges on securities trades: commission, VAT, stamp duty and related rates. The
 * figures come from rate tables read with KnSQL queries, or from the stored procedures
 * p_get_cmethod and p_calcomm. The methods take the caller's open Connection and check their
 * inputs before touching the database. They report problems through a zero, blank or failed
 * ResultObject, and they catch the exceptions raised by their database work. Dated lookups use the
 * newest row whose effective date is on or before the given date. getCommission is the main path:
 * it reads settings through DBLibrary, calls getCommissionRate, which chains the share, customer
 * and broker commission-type lookups into a rate query, then calls getVatRate and applies the
 * minimum, VAT and duty rules.
 */
package com.fs.dev.smart.lib;

import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanUtility;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.HashMap;

public class FsRepostLibrary 
{
	  /**
	   * Used only by getTaxRate, to test whether a person code is in a configured set.
	   */
	  private BeanUtility butil;
	  /**
	   * Reads configuration strings by key, module and date through getTCC2String; getTaxRate uses
	   * it for the tax person codes and getCommission for its two commission settings.
	   */
	  private DBLibrary dblib;
	  
	  /**
	   * Shared constants. hundred turns percentage rates into fractions. Dividing by one with
	   * scale 2 and rounding mode 4 (half up) rescales an amount to two decimals, so 12.345
	   * becomes 12.35.
	   */
	  private final static BigDecimal zero = new BigDecimal(0);
	  private final static BigDecimal one = new BigDecimal(1);
	  private final static BigDecimal hundred = new BigDecimal(100);

	  /**
	   * Put in place of a blank service type by getCommissionMethod and getNewCommissionAmount; a
	   * null service type is rejected instead.
	   */
	  public static final String DEFAULTSERVICETYPE = "X";

	  /**
	   * Holds no connection: each query method receives one from its caller and does not close it.
	   */
	  public FsRepostLibrary()
	  {
	    this.butil = new BeanUtility();
	    this.dblib = new DBLibrary();
	  }

	  /**
	   * Returns the s_gaprate of the newest ttfg row for sharecode, effective on or before
	   * tradedate, and falls back to the '000SET' rows. It returns zero when an argument is
	   * missing, when neither query matches or when a query throws. A matching row whose s_gaprate
	   * is null yields null.
	   */
	  public BigDecimal getTTFRate(Connection conn, Date tradedate, String sharecode)
	  {
	    BigDecimal result = new BigDecimal(0);
	    if (conn == null)
	      return result;
	    if (tradedate == null)
	      return result;
	    if ((sharecode == null) || (sharecode.trim().equals("")))
	      return result;
	    try
	    {
	      boolean found = false;

	      StringBuffer SQL = new StringBuffer(500);
	      SQL.append("select * from ttfg ");
	      SQL.append("where s_sharecode = ?sharecode ");
	      SQL.append("and s_effdate <= ?tradedate ");
	      SQL.append("order by s_effdate desc ");

	      KnSQL pSQL = new KnSQL(SQL.toString());
	      pSQL.setParameter("sharecode", sharecode);
	      pSQL.setParameter("tradedate", tradedate);

	      ResultSet rs = pSQL.executeQuery(conn);
	      // Only the first row is read, and because of the descending order it is the latest
	      // effective rate: with rows effective on days 1 and 15 and a trade on day 20, the day-15
	      // rate is used.
	      while (rs.next())
	      {
	        found = true;

	        result = rs.getBigDecimal("s_gaprate");
	        break;
	      }

	      rs.close();

	      // no rate for the share itself: fall back to the market-wide rate
	      if (!found)
	      {
	        SQL = new StringBuffer(500);
	        SQL.append("select * from ttfg ");
	        SQL.append("where s_sharecode = '000SET' ");
	        SQL.append("and s_effdate <= ?tradedate ");
	        SQL.append("order by s_effdate desc ");

	        // The same KnSQL object is reused for the fallback query; only tradedate is bound,
	        // because the share code is written into the text.
	        pSQL.clear();
	        pSQL.append(SQL.toString());
	        pSQL.setParameter("tradedate", tradedate);

	        rs = pSQL.executeQuery(conn);
	        while (rs.next())
	        {
	          found = true;

	          result = rs.getBigDecimal("s_gaprate");
	          break;
	        }

	        rs.close();
	      }
	    }
	    catch (Exception ex)
	    {
	      Trace.error(this, ex);
	    }
	    return result;
	  }

	  /**
	   * Returns the newest tvr rate effective on or before effdate under the key "vatrate"; result
	   * is true only when such a row exists. The failure message set first stays on the object
	   * after a success, so callers should test the result flag. On an exception the message gains
	   * the exception text.
	   */
	  public ResultObject getVatRate(Connection conn, Date effdate)
	  {
	    ResultObject result = new ResultObject(false);
	    result.setMsg("#U003,VAT Rate Error");
	    if (conn == null)
	      return result;
	    if (effdate == null)
	      return result;
	    try
	    {
	      StringBuffer SQL = new StringBuffer(500);
	      SQL.append("select s_effdate,s_vatrate from tvr ");
	      SQL.append("where tvr.s_effdate <= ?effdate ");
	      SQL.append("order by tvr.s_effdate desc ");

	      KnSQL pSQL = new KnSQL(SQL.toString());
	      pSQL.setParameter("effdate", effdate);

	      ResultSet rs = pSQL.executeQuery(conn);
	      while (rs.next())
	      {
	        BigDecimal vatrate = rs.getBigDecimal("s_vatrate");

	        result.set("vatrate", vatrate);
	        result.setResult(true);

	        break;
	      }

	      rs.close();
	    }
	    catch (Exception ex)
	    {
	      result.setMsg(new StringBuilder().append("#U003,VAT Rate Error,").append(ex.toString()).toString());

	      Trace.error(this, ex);
	    }
	    return result;
	  }

	  /**
	   * Resolves an account's commission method through the stored procedure p_get_cmethod. The
	   * inputs are account, service type and trade date, and the answer comes back in parameter 4.
	   * custcode is only checked for presence. result is true only for a non-blank answer; after a
	   * successful call "commmethod" holds the answer, with null turned into "".
	   */
	  public ResultObject getCommissionMethod(Connection conn, String account, String custcode, Date tradedate, String servicetype)
	  {
	    Trace.info("=== getCommissionMethod ===");
	    Trace.info(new StringBuilder().append("account = ").append(account).toString());
	    Trace.info(new StringBuilder().append("custcode = ").append(custcode).toString());
	    Trace.info(new StringBuilder().append("tradedate = ").append(tradedate).toString());
	    Trace.info(new StringBuilder().append("servicetype = ").append(servicetype).toString());

	    ResultObject result = new ResultObject(false);
	    result.setMsg("#U006,Find Commission Method Error,in table TACR");

	    if (conn == null)
	      return result;
	    if ((account == null) || (account.trim().equals("")))
	    {
	      result.setMsg("#U006,Find Commission Method Error,Account is null");
	      return result;
	    }

	    if ((custcode == null) || (custcode.trim().equals("")))
	    {
	      result.setMsg("#U006,Find Commission Method Error,Customer code is null");

	      return result;
	    }

	    if (tradedate == null)
	    {
	      result.setMsg("#U006,Find Commission Method Error,Trade date is null");
	      return result;
	    }

	    if (servicetype == null)
	    {
	      result.setMsg("#U006,Find Commission Method Error,Service type is null");
	      return result;
	    }

	    if (servicetype.trim().equals(""))
	      servicetype = DEFAULTSERVICETYPE;

	    Trace.info("=== prepareto call p_get_cmethod ===");

	    String SQL = null;

	    try
	    {
	      SQL = "{ call p_get_cmethod(?,?,?,?) }";

	      CallableStatement cstmt = conn.prepareCall(SQL);
	      
	      cstmt.setString(1, account);
	      cstmt.setString(2, servicetype);
	      cstmt.setDate(3, tradedate);
	      // Type code 12 is java.sql.Types.VARCHAR, so the output is read as a string.
	      cstmt.registerOutParameter(4, 12);
	      cstmt.execute();
	      String avalue = cstmt.getString(4);

	      Trace.info("=== Call p_get_cmethod ===");
	      Trace.info(new StringBuilder().append(" :account = ").append(account).toString());
	      Trace.info(new StringBuilder().append(" :servicetype = ").append(servicetype).toString());
	      Trace.info(new StringBuilder().append(" :tradedate = ").append(tradedate).toString());
	      Trace.info(new StringBuilder().append(" :return avalue = ").append(avalue).toString());

	      // A null or blank answer leaves result false; the empty branch keeps a blank answer as a
	      // failure.
	      if (avalue == null)
	      {
	        avalue = "";
	      }
	      else
	      {
	        if (avalue.trim().equals(""))
	          ;
	        else
	          result.setResult(true);
	      }

	      result.set("commmethod", avalue);
	    }
	    catch (Exception ex)
	    {
	      result.setMsg(ex.toString());
	      Trace.error(this, ex);
	    }

	    // Any failure, including an exception whose text was just stored, ends with this message,
	    // which replaces the earlier one.
	    if (!result.getResult())
	    {
	      result.setMsg("#0008,Validate Commission Type,in table TACR");
	    }
	    return result;
	  }

	  /**
	   * Runs getShareInformation and puts the share-commission error code in front of its message,
	   * adding ",<message>" when a message was present. The result flag and the share fields pass
	   * through unchanged. The prefix is added on success too, so callers must test the flag
	   * rather than the message.
	   */
	  public ResultObject getShareCommType(Connection conn, String sharecode)
	  {
	    ResultObject result = getShareInformation(conn, sharecode);
	    if (result != null)
	    {
	      result.setMsg(new StringBuilder().append("#U001,Share Commission Type Error").append(result.getMsg() != null ? new StringBuilder().append(",").append(result.getMsg()).toString() : "").toString());
	    }
	    return result;
	  }

	  /**
	   * Joins tst to tmst on s_shareid for the share code and copies commission type, exchange
	   * market, board, duty flag and par from the first row. Null strings become "", but par can
	   * stay null. result is true only when a row is found; a missing connection or blank code
	   * returns false without a message from this method.
	   */
	  public ResultObject getShareInformation(Connection conn, String sharecode)
	  {
	    ResultObject result = new ResultObject(false);
	    if (conn == null)
	      return result;
	    if ((sharecode == null) || (sharecode.trim().equals("")))
	      return result;
	    try
	    {
	      KnSQL SQL = new KnSQL();
	      SQL.append("select * from tst,tmst ");
	      SQL.append("where tst.s_sharecode = ?sharecode ");
	      SQL.append("and tst.s_shareid = tmst.s_shareid ");

	      SQL.setParameter("sharecode", sharecode);

	      ResultSet rs = SQL.executeQuery(conn);
	      while (rs.next())
	      {
	        String sharecommtype = rs.getString("s_commissiontype");
	        String xchgmkt = rs.getString("s_xchgmkt");
	        String board = rs.getString("s_board");
	        String dutyflag = rs.getString("s_dutyflag");
	        BigDecimal par = rs.getBigDecimal("s_par");

	        if (sharecommtype == null)
	          sharecommtype = "";
	        if (xchgmkt == null)
	          xchgmkt = "";
	        if (board == null)
	          board = "";
	        if (dutyflag == null)
	          dutyflag = "";

	        result.set("commissiontype", sharecommtype);
	        result.set("xchgmkt", xchgmkt);
	        result.set("board", board);
	        result.set("dutyflag", dutyflag);
	        result.set("par", par);
	        result.setResult(true);

	        break;
	      }

	      rs.close();
	    }
	    catch (Exception ex)
	    {
	      result.setMsg(ex.toString());
	      Trace.error(this, ex);
	    }
	    return result;
	  }

	  /**
	   * Returns the s_taxrate of the newest ttr row with tax type '3' for the person and nation
	   * codes, effective on or before effdate. The lookup runs only when personcode is in the
	   * CALTAXPERSONCODE setting of module TRADE for that date. Otherwise, or on missing input or
	   * an exception, the result is zero.
	   */
	  public BigDecimal getTaxRate(Connection conn, String personcode, String nationcode, Date effdate)
	  {
	    BigDecimal result = new BigDecimal(0);
	    if (conn == null)
	      return result;
	    if (effdate == null)
	      return result;
	    if (personcode == null)
	      return result;
	    if (nationcode == null)
	      return result;
	    try
	    {
	      // A null setting is passed to isInset as an empty string rather than null.
	      String personset = this.dblib.getTCC2String(conn, "CALTAXPERSONCODE", "TRADE", effdate);
	      if (personset == null)
	        personset = "";

	      if (this.butil.isInset(personcode, personset))
	      {
	        StringBuffer SQL = new StringBuffer(1000);
	        SQL.append("select s_effdate,s_taxrate from ttr ");
	        SQL.append("where s_effdate <= ?effdate ");
	        SQL.append("and s_personcode = ?personcode ");
	        SQL.append("and s_nationcode = ?nationcode ");
	        SQL.append("and s_taxtype = '3' ");
	        SQL.append("order by s_effdate desc ");

	        KnSQL pSQL = new KnSQL(SQL.toString());
	        pSQL.setParameter("effdate", effdate);
	        pSQL.setParameter("personcode", personcode);
	        pSQL.setParameter("nationcode", nationcode);

	        ResultSet rs = pSQL.executeQuery(conn);
	        while (rs.next())
	        {
	          result = rs.getBigDecimal("s_taxrate");
	          break;
	        }

	        rs.close();
	      }
	    }
	    catch (Exception ex)
	    {
	      Trace.error(this, ex);
	    }
	    return result;
	  }

	  /**
	   * Calculates commission on the database side through p_calcomm. All twelve inputs come from
	   * param by key and must be non-null. The customer, account, share and order values must also
	   * be non-blank, while refno and servicetype may be blank; a blank servicetype becomes
	   * DEFAULTSERVICETYPE. Each key must hold the type cast here (String, BigDecimal or
	   * java.sql.Date), or the cast throws before the try block.
	   */
	  public ResultObject getNewCommissionAmount(Connection conn, HashMap param)
	  {
	    ResultObject result = new ResultObject(false);
	    result.setMsg("#U007,Calculate Commission Error");

	    if (conn == null)
	      return result;
	    if (param == null)
	      return result;

	    String custtype = (String)param.get("custtype");
	    String custacct = (String)param.get("custacct");
	    String custcode = (String)param.get("custcode");
	    String account = (String)param.get("account");
	    String sharecode = (String)param.get("sharecode");
	    String orderno = (String)param.get("orderno");
	    String orderseqno = (String)param.get("orderseqno");
	    String refno = (String)param.get("refno");
	    String servicetype = (String)param.get("servicetype");

	    BigDecimal unit = (BigDecimal)param.get("unit");
	    BigDecimal price = (BigDecimal)param.get("price");

	    Date tradedate = (Date)param.get("tradedate");

	    if ((custtype == null) || (custtype.trim().equals("")))
	    {
	      result.setMsg("#U007,Calculate Commission Error,Customer type is null");

	      return result;
	    }

	    if ((custacct == null) || (custacct.trim().equals("")))
	    {
	      result.setMsg("#U007,Calculate Commission Error,Account type is null");

	      return result;
	    }

	    if ((custcode == null) || (custcode.trim().equals("")))
	    {
	      result.setMsg("#U007,Calculate Commission Error,Customer code is null");

	      return result;
	    }

	    if ((account == null) || (account.trim().equals("")))
	    {
	      result.setMsg("#U007,Calculate Commission Error,Account is null");

	      return result;
	    }

	    if ((sharecode == null) || (sharecode.trim().equals("")))
	    {
	      result.setMsg("#U007,Calculate Commission Error,Share code is null");

	      return result;
	    }

	    if ((orderno == null) || (orderno.trim().equals("")))
	    {
	      result.setMsg("#U007,Calculate Commission Error,Order NO. is null");

	      return result;
	    }

	    if ((orderseqno == null) || (orderseqno.trim().equals("")))
	    {
	      result.setMsg("#U007,Calculate Commission Error,Order Sequence NO. is null");

	      return result;
	    }

	    if (refno == null)
	    {
	      result.setMsg("#U007,Calculate Commission Error,Reference NO. is null");
	      return result;
	    }

	    if (servicetype == null)
	    {
	      result.setMsg("#U007,Calculate Commission Error,Service type is null");
	      return result;
	    }

	    if (unit == null)
	    {
	      result.setMsg("#U007,Calculate Commission Error,Unit is null");
	      return result;
	    }

	    if (price == null)
	    {
	      result.setMsg("#U007,Calculate Commission Error,Price is null");
	      return result;
	    }

	    if (tradedate == null)
	    {
	      result.setMsg("#U007,Calculate Commission Error,Trade date is null");
	      return result;
	    }

	    if (servicetype.trim().equals(""))
	      servicetype = DEFAULTSERVICETYPE;
	    try
	    {
	      // 12 input parameters followed by the commission amount as output
	      CallableStatement cstmt = conn.prepareCall("{ call p_calcomm(?,?,?,?,?,?,?,?,?,?,?,?,?) }");

	      cstmt.setString(1, custtype);
	      cstmt.setString(2, custacct);
	      cstmt.setString(3, custcode);
	      cstmt.setString(4, account);
	      cstmt.setString(5, sharecode);
	      cstmt.setString(6, orderno);
	      cstmt.setString(7, orderseqno);
	      cstmt.setString(8, refno);
	      cstmt.setBigDecimal(9, unit);
	      cstmt.setBigDecimal(10, price);
	      cstmt.setString(11, servicetype);
	      cstmt.setDate(12, tradedate);

	      // Type code 3 is java.sql.Types.DECIMAL, yet the value is read back with getString.
	      cstmt.registerOutParameter(13, 3);

	      cstmt.execute();
	      String avalue = cstmt.getString(13);

	      Trace.info(new StringBuilder().append(" :avalue = ").append(avalue).toString());

	      // "commmamt" below is stored as the String text of the output, not as a BigDecimal. It
	      // is null when the procedure gave none, and in that case result is false.
	      if (avalue == null)
	      {
	        result.setResult(false);
	      }
	      else
	      {
	        result.setResult(true);
	      }

	      result.set("commamt", avalue);
	    }
	    catch (Exception ex)
	    {
	      result.setMsg(ex.toString());
	      Trace.error(this, ex);
	    }
	    return result;
	  }

	  /**
	   * Returns the customer's s_vatflag from tct, or "" when the code is blank, no row exists,
	   * the column is null or the query throws. getVatAmount uses this flag; getCommission takes
	   * its VAT flag from the caller's param instead.
	   */
	  public String getVatFlag(Connection conn, String custcode)
	  {
	    String result = "";
	    if (conn == null)
	      return result;
	    if ((custcode == null) || (custcode.trim().equals("")))
	      return result;
	    try
	    {
	      KnSQL SQL = new KnSQL();
	      SQL.append("select s_vatflag from tct ");
	      SQL.append("where s_custcode = ?custcode ");

	      SQL.setParameter("custcode", custcode);

	      ResultSet rs = SQL.executeQuery(conn);
	      while (rs.next())
	      {
	        result = rs.getString("s_vatflag");
	        if (result == null)
	        {
	          result = "";
	        }

	        break;
	      }
	      rs.close();
	    }
	    catch (Exception ex)
	    {
	      Trace.error(this, ex);
	    }
	    return result;
	  }

	  /**
	   * Adds VAT to a commission amount or splits VAT out of it. param supplies custcode and
	   * tradedate, both required, and commamt and vatamt, which default to zero when absent.
	   * result is true only when getVatRate finds a rate. The returned amounts are the inputs
	   * unchanged when no rate is found, or when the customer's flag is neither "1" nor "0".
	   */
	  public ResultObject getVatAmount(Connection conn, HashMap param)
	  {
	    ResultObject result = new ResultObject(false);
	    result.setMsg("#GEN001,Get Vat Amount Error");

	    if (conn == null)
	      return result;
	    if (param == null)
	    {
	      return result;
	    }

	    String custcode = (String)param.get("custcode");
	    Date tradedate = (Date)param.get("tradedate");
	    BigDecimal commamt = (BigDecimal)param.get("commamt");
	    BigDecimal vatamt = (BigDecimal)param.get("vatamt");

	    if ((custcode == null) || (custcode.trim().equals("")))
	    {
	      result.setMsg("#GEN001,Get Vat Amount Error,Customer code is null");
	      return result;
	    }

	    if (tradedate == null)
	    {
	      result.setMsg("#GEN001,Get Vat Amount Error,Trade date is null");
	      return result;
	    }

	    if (commamt == null)
	      commamt = new BigDecimal(0);
	    if (vatamt == null)
	    {
	      vatamt = new BigDecimal(0);
	    }

	    // The customer's VAT flag is read only after a rate has been found.
	    ResultObject res1 = getVatRate(conn, tradedate);
	    if (res1.getResult())
	    {
	      result.setResult(true);

	      BigDecimal vatrate = (BigDecimal)res1.get("vatrate");
	      if (vatrate == null)
	        vatrate = new BigDecimal(0);

	      String vatflag = getVatFlag(conn, custcode);

	      if (vatflag != null)
	      {
	        // Flag "1" treats commamt as excluding VAT and adds VAT on top: rate 7 gives the
	        // fraction 0.07, so commamt 100 gives vatamt 7.00 and commamt stays 100. The fraction
	        // is itself rounded to two places, so a rate of 7.5 becomes 0.08.
	        if (vatflag.equals("1"))
	        {
	          BigDecimal avalue = vatrate.divide(hundred, 2, 4);

	          vatamt = commamt.multiply(avalue);
	        }
	        else if (vatflag.equals("0"))
	        {
	          // Flag "0" treats commamt as including VAT and extracts it: commamt 107 at rate 7
	          // gives vatamt 107*7/107 = 7.00, which leaves commamt at 100.00.
	          BigDecimal avalue = commamt.multiply(vatrate);

	          vatamt = avalue.divide(hundred.add(vatrate), 2, 4);

	          commamt = commamt.subtract(vatamt);
	        }

	      }

	    }

	    result.set("commamt", commamt);
	    result.set("vatamt", vatamt);

	    return result;
	  }

	  /**
	   * Calculates customer and broker commission, VAT and stamp duty for one trade fill. After
	   * presence checks on the keys it needs, it reads the USENEWCOMM and ODDLOTCALMINCOMM
	   * settings, takes rates from getCommissionRate and the VAT rate from getVatRate, then
	   * applies the minimum-commission, VAT and duty rules. Once validation passes, all seven
	   * output keys are set, and anything not computed keeps its zero starting value. Only an
	   * exception clears aflag, so a failed rate or VAT lookup still ends with result true, zero
	   * amounts and the lookup's message.
	   */
	  public ResultObject getCommission(Connection conn, HashMap param)
	  {
	    Trace.info("=== FSREpostLibrary getCommission ===");
	    boolean aflag = true;

	    ResultObject result = new ResultObject(false);
	    result.setMsg("#GEN001");

	    if (conn == null)
	    {
	      result.setMsg("#GEN001,Calculate commission error,Database connection is null");

	      return result;
	    }

	    if (param == null)
	    {
	      result.setMsg("#GEN001,Calculate commission error,Parameters is null");
	      return result;
	    }

	    String account = (String)param.get("account");
	    String custdutyflag = (String)param.get("custdutyflag");
	    String vatflag = (String)param.get("vatflag");
	    String custgroup = (String)param.get("custgrp");
	    String broker = (String)param.get("broker");
	    String sharecode = (String)param.get("sharecode");
	    String dutyflag = (String)param.get("dutyflag");

	    BigDecimal par = (BigDecimal)param.get("par");

	    String reftype = (String)param.get("reftype");
	    Date refdate = (Date)param.get("refdate");
	    String refno = (String)param.get("refno");
	    String orderno = (String)param.get("orderno");
	    String seqno = (String)param.get("seqno");
	    Date effdate = (Date)param.get("effdate");
	    String orderstatus = (String)param.get("orderstatus");

	    BigDecimal volume = (BigDecimal)param.get("volume");
	    BigDecimal amount = (BigDecimal)param.get("amount");

	    Date logondate = (Date)param.get("logondate");
	    BigDecimal zamount = (BigDecimal)param.get("sumamount");
	    BigDecimal zcomm = (BigDecimal)param.get("sumcomm");

	    if (account == null)
	    {
	      result.setMsg("#GEN001,Calculate commission error,Account is null");
	      return result;
	    }

	    if (broker == null)
	    {
	      result.setMsg("#GEN001,Calculate commission error,Parameters is null");
	      return result;
	    }

	    if (sharecode == null)
	    {
	      result.setMsg("#GEN001,Calculate commission error,Share code is null");
	      return result;
	    }

	    if (reftype == null)
	    {
	      result.setMsg("#GEN001,Calculate commission error,Reference type is null");
	      return result;
	    }

	    if (refdate == null)
	    {
	      result.setMsg("#GEN001,Calculate commission error,Reference date is null");

	      return result;
	    }

	    if (refno == null)
	    {
	      result.setMsg("#GEN001,Calculate commission error,Reference NO. is null");
	      return result;
	    }

	    if (orderno == null)
	    {
	      result.setMsg("#GEN001,Calculate commission error,Order NO. is null");
	      return result;
	    }

	    if (seqno == null)
	    {
	      result.setMsg("#GEN001,Calculate commission error,Order Sequence NO. is null");
	      return result;
	    }

	    if (effdate == null)
	    {
	      result.setMsg("#GEN001,Calculate commission error,Effective date is null");
	      return result;
	    }

	    if (orderstatus == null)
	    {
	      result.setMsg("#GEN001,Calculate commission error,Order status is null");
	      return result;
	    }

	    if (volume == null)
	    {
	      result.setMsg("#GEN001,Calculate commission error,Value is null");
	      return result;
	    }

	    if (amount == null)
	    {
	      result.setMsg("#GEN001,Calculate commission error,Amount is null");
	      return result;
	    }

	    // A blank account or share code, or a zero amount, ends the call with result false and an
	    // empty message before any lookup; the blank message tells this case apart from real
	    // errors.
	    if ((account.trim().equals("")) || (sharecode.trim().equals("")) || (amount.compareTo(zero) == 0))
	    {
	      result.setMsg("");
	 
	      return result;
	    }

	    Trace.info("=== Ready to Process ===");

	    if (zamount == null)
	      zamount = new BigDecimal(0);
	    if (zcomm == null)
	    {
	      zcomm = new BigDecimal(0);
	    }

	    // Each output starts at zero and keeps that value for any step the flow skips.
	    BigDecimal commbrok = new BigDecimal(0);
	    BigDecimal comm = new BigDecimal(0);
	    BigDecimal vatbrok = new BigDecimal(0);
	    BigDecimal vat = new BigDecimal(0);
	    BigDecimal dutybrok = new BigDecimal(0);
	    BigDecimal duty = new BigDecimal(0);

	    BigDecimal vatrate = new BigDecimal(0);
	    try
	    {
	      // Without a logon date, the current date is used to read the two settings.
	      if (logondate == null)
	        logondate = new Date(Calendar.getInstance().getTime().getTime());

	      String newfcomm = this.dblib.getTCC2String(conn, "USENEWCOMM", "TRADE", logondate);

	      String oddlotcalmincomm = this.dblib.getTCC2String(conn, "ODDLOTCALMINCOMM", "TRADE", logondate);

	      if (newfcomm == null)
	        newfcomm = "";
	      if (oddlotcalmincomm == null)
	      {
	        oddlotcalmincomm = "";
	      }
	      // An odd lot is exempt from both the customer and the broker minimum commission below.
	      boolean isoddlot = isOddLot(volume, newfcomm, oddlotcalmincomm);

	      HashMap aparam = new HashMap();
	      aparam.put("sharecode", sharecode);
	      aparam.put("account", account);
	      aparam.put("custcode", param.get("custcode"));
	      aparam.put("broker", broker);
	      aparam.put("reftype", reftype);
	      aparam.put("effdate", effdate);
	      aparam.put("amount", amount);

	      // Only these seven keys are passed on. custcode is forwarded unchecked, and
	      // getCustCommType fails on a null or blank one, which stops the rate lookup.
	      ResultObject res1 = getCommissionRate(conn, aparam);

	      if (!res1.getResult())
	      {
	        result.setMsg(res1.getMsg());
	      }
	      else
	      {
	        BigDecimal commrate = (BigDecimal)res1.get("commrate");
	        BigDecimal mincomm = (BigDecimal)res1.get("mincomm");
	        BigDecimal brokcommrate = (BigDecimal)res1.get("brokcommrate");
	        BigDecimal brokmincomm = (BigDecimal)res1.get("brokmincomm");
	        BigDecimal bsdcamount = (BigDecimal)res1.get("sumcost");

	        if (bsdcamount == null)
	          bsdcamount = new BigDecimal(0);
	        if (commrate == null)
	          commrate = new BigDecimal(0);
	        if (mincomm == null)
	          mincomm = new BigDecimal(0);
	        if (brokcommrate == null)
	          brokcommrate = new BigDecimal(0);
	        if (brokmincomm == null)
	        {
	          brokmincomm = new BigDecimal(0);
	        }

	        Trace.info(this, new StringBuilder().append("comm rate : ").append(commrate).toString());
	        Trace.info(this, new StringBuilder().append("min comm : ").append(mincomm).toString());
	        Trace.info(this, new StringBuilder().append("brok comm rate : ").append(brokcommrate).toString());

	        Trace.info(this, new StringBuilder().append("brok min comm : ").append(brokmincomm).toString());

	        BigDecimal custcomm = new BigDecimal(0);

	        ResultObject res2 = getVatRate(conn, effdate);

	        if (!res2.getResult())
	        {
	          result.setMsg(res2.getMsg());
	        }
	        else
	        {
	          vatrate = (BigDecimal)res2.get("vatrate");

	          // With blank defaults, no duty is charged and the commission is treated as
	          // VAT-inclusive.
	          if (custdutyflag == null)
	            custdutyflag = "";
	          if (custgroup == null)
	            custgroup = "";
	          if (vatflag == null)
	          {
	            vatflag = "";
	          }
	          boolean calflag = true;
	          BigDecimal sumamountoforder = new BigDecimal(0);
	          BigDecimal sumcomm = new BigDecimal(0);

	          // With no precomputed order total from the rate lookup, the order total is the sum
	          // of unit times price over this account's unconfirmed htr rows for the same order
	          // and sequence number, with the date bound to effdate, plus this fill's amount.
	          if (bsdcamount.compareTo(zero) == 0)
	          {
	            KnSQL SQL = new KnSQL();
	            SQL.append("select sum(s_unit*s_price) sumamount from htr ");
	            SQL.append("where s_account = ?account ");
	            SQL.append("and s_refdate = ?refdate ");
	            SQL.append("and s_orderno = ?orderno ");
	            SQL.append("and s_orderseqno = ?orderseqno ");
	            SQL.append("and s_confirmno is null ");

	            SQL.setParameter("account", account);
	            SQL.setParameter("refdate", effdate);
	            SQL.setParameter("orderno", orderno);
	            SQL.setParameter("orderseqno", seqno);

	            ResultSet rs = SQL.executeQuery(conn);
	            while (rs.next())
	            {
	              BigDecimal amt = rs.getBigDecimal("sumamount");
	              // sum() is null when no unconfirmed rows exist yet
	              if (amt == null)
	                amt = zero;

	              sumamountoforder = sumamountoforder.add(amt);
	            }

	            rs.close();

	            sumamountoforder = sumamountoforder.add(amount);

	            Trace.info(this, new StringBuilder().append("order amount : ").append(sumamountoforder).toString());
	          }
	          else
	          {
	            sumamountoforder = sumamountoforder.add(bsdcamount);

	            Trace.info(this, new StringBuilder().append("bsdc amount : ").append(sumamountoforder).toString());
	          }

	          // A zero order total gives a zero commission here. Otherwise this fill's own amount
	          // is charged at commrate percent: amount 200000 at rate 0.25 gives 500.00.
	          if (sumamountoforder.compareTo(zero) == 0)
	          {
	            custcomm = sumamountoforder.multiply(commrate).divide(hundred, 2, 4);
	          }
	          else
	          {
	            custcomm = amount.multiply(commrate).divide(hundred, 2, 4);
	          }

	          // Minimum-commission handling for a fill of a larger order. When this fill's
	          // commission is below the minimum and earlier fills already carried commission
	          // (sumcomm > 0), only the remainder up to the minimum is charged, or the rate alone
	          // once the minimum is reached. For example, with mincomm 50 and 30 already charged,
	          // custcomm becomes 20. calflag is then cleared so the rate is not reapplied.
	          if ((!isoddlot) && (custcomm.compareTo(mincomm) < 0))
	          {
	            if (bsdcamount.compareTo(zero) == 0)
	            {
	              sumamountoforder = sumamountoforder.add(zamount);
	              sumcomm = sumcomm.add(zcomm);
	            }
	            if (sumcomm.compareTo(zero) > 0)
	            {
	              calflag = false;
	              if (sumcomm.compareTo(mincomm) < 0)
	                custcomm = mincomm.subtract(sumcomm);
	            }
	          }
	          // When no earlier commission was counted, the fill's commission is recomputed from
	          // its own amount and, unless the trade is an odd lot, raised to mincomm when below
	          // it. For order status "6" the minimum applies only to customer group "min" (case
	          // ignored): a commission of 30 with mincomm 50 becomes 50.00 under other statuses
	          // but stays 30 under status "6" outside that group.
	          if (calflag)
	          {
	            custcomm = amount.multiply(commrate).divide(hundred, 2, 4);

	            if ((!isoddlot) && (custcomm.compareTo(mincomm) < 0))
	            {
	              if (!orderstatus.equals("6"))
	                custcomm = mincomm.divide(one, 2, 4);
	              else if (custgroup.equalsIgnoreCase("min")) {
	                custcomm = mincomm.divide(one, 2, 4);
	              }
	            }
	          }

	          Trace.info(this, new StringBuilder().append("vat flag : ").append(vatflag).toString());
	          Trace.info(this, new StringBuilder().append("vat rate : ").append(vatrate).toString());

	          // Flag "1" adds VAT on top of the commission: custcomm 500 at rate 7 gives vat
	          // 35.00, and comm stays 500.
	          if (vatflag.equals("1"))
	          {
	            BigDecimal avalue = vatrate.divide(hundred, 2, 4);

	            vat = custcomm.multiply(avalue);
	            vat = vat.divide(one, 2, 4);

	            comm = custcomm.add(zero);

	            Trace.info(this, new StringBuilder().append("exclude vat : ").append(vat).toString());
	          }
	          else
	          {
	            // Any other flag, the blank default included, treats custcomm as VAT-inclusive:
	            // 107 at rate 7 gives vat 7.00 and comm 100.00.
	            vat = custcomm.multiply(vatrate).divide(hundred.add(vatrate), 2, 4);
	            vat = vat.divide(one, 2, 4);

	            comm = custcomm.subtract(vat);

	            Trace.info(this, new StringBuilder().append("include vat : ").append(vat).toString());
	          }

	          Trace.info(this, new StringBuilder().append("cust comm : ").append(custcomm).toString());
	          Trace.info(this, new StringBuilder().append("comm : ").append(comm).toString());

	          // Broker commission uses the broker rate and minimum under the same odd-lot and
	          // status-"6" rules, without the earlier-fill adjustment.
	          commbrok = amount.multiply(brokcommrate).divide(hundred, 2, 4);

	          if ((!isoddlot) && (commbrok.compareTo(brokmincomm) < 0))
	          {
	            if (!orderstatus.equals("6"))
	              commbrok = brokmincomm.divide(one, 2, 4);
	            else if (custgroup.equalsIgnoreCase("min")) {
	              commbrok = brokmincomm.divide(one, 2, 4);
	            }
	          }

	          // VAT on the broker commission mirrors the customer side: it is added on top for
	          // flag "1", and otherwise extracted and deducted from commbrok.
	          if (vatflag.equals("1"))
	          {
	            BigDecimal avalue = vatrate.divide(hundred, 2, 4);

	            vatbrok = commbrok.multiply(avalue);
	            vatbrok = vatbrok.divide(one, 2, 4);
	          }
	          else
	          {
	            vatbrok = commbrok.multiply(vatrate).divide(hundred.add(vatrate), 2, 4);
	            vatbrok = vatbrok.divide(one, 2, 4);

	            commbrok = commbrok.subtract(vatbrok);
	          }

	          Trace.info(this, new StringBuilder().append("vat brok : ").append(vatbrok).toString());
	          Trace.info(this, new StringBuilder().append("comm brok : ").append(commbrok).toString());

	          // Duty applies only to a dutiable share (dutyflag "1") when the customer flag is
	          // "1", or "2" on reference type SE. The base is the traded amount when the average
	          // price per unit exceeds par, otherwise volume times par, and duty is the base over
	          // 100. For example, 1000 units for 5000 at par 1 average 5.00, so duty is 50.00.
	          if ((dutyflag.equals("1")) && ((custdutyflag.equals("1")) || ((custdutyflag.equals("2")) && (reftype.equals("SE")))))
	          {
	            BigDecimal moneyforduty = new BigDecimal(0);
	            // A zero volume makes this division throw, and the catch then turns the whole call
	            // into a failed result.
	            BigDecimal avalue = amount.divide(volume, 2, 4);

	            if (avalue.compareTo(par) > 0)
	            {
	              moneyforduty = amount.add(zero);
	            }
	            else
	            {
	              moneyforduty = volume.multiply(par);
	            }
	            duty = moneyforduty.divide(hundred, 2, 4);
	          }
	        }
	      }
	    }
	    catch (Exception ex) {
	      // Only here does the result become false. Amounts computed before the exception are
	      // still returned.
	      aflag = false;
	    
	      result.setMsg(ex.toString());
	      Trace.error(this, ex);
	    }

	    result.setResult(aflag);
	    result.set("commbrok", commbrok);
	    result.set("comm", comm);
	    result.set("vatbrok", vatbrok);
	    result.set("vat", vat);
	    result.set("dutybrok", dutybrok);
	    result.set("duty", duty);
	    result.set("vatrate", vatrate);

	    return result;
	  }

	  /**
	   * Finds the customer and broker commission rates and minimums for a trade by chaining
	   * lookups: the share's commission type, then the customer's, then the broker's, then the
	   * rate table. The first failing step's message is returned with result false. Once
	   * validation passes, the rate keys, "sumcost" and the share's board, market, duty flag and
	   * par are always set, zero or blank where not found.
	   */
	  public ResultObject getCommissionRate(Connection conn, HashMap param)
	  {
	    ResultObject result = new ResultObject(false);
	    result.setMsg("#GEN001,Find commission rate error");

	    if (conn == null)
	    {
	      result.setMsg("#GEN001,Find commission rate error,Connection is null");
	      return result;
	    }

	    if (param == null)
	    {
	      result.setMsg("#GEN001,Find commission rate error,Parameters is null");
	      return result;
	    }

	    String sharecode = (String)param.get("sharecode");
	    String account = (String)param.get("account");
	    String custcode = (String)param.get("custcode");
	    String broker = (String)param.get("broker");
	    String reftype = (String)param.get("reftype");
	    Date effdate = (Date)param.get("effdate");
	    BigDecimal amount = (BigDecimal)param.get("amount");

	    if (sharecode == null)
	    {
	      result.setMsg("#GEN001,Find commission rate error,Share code is null");
	      return result;
	    }

	    if (account == null)
	    {
	      result.setMsg("#GEN001,Find commission rate error,Account is null");
	      return result;
	    }

	    if (broker == null)
	    {
	      result.setMsg("#GEN001,Find commission rate error,Parameters is null");
	      return result;
	    }

	    if (reftype == null)
	    {
	      result.setMsg("#GEN001,Find commission rate error,Reference type is null");
	      return result;
	    }

	    if (effdate == null)
	    {
	      result.setMsg("#GEN001,Find commission rate error,Effective date is null");
	      return result;
	    }

	    if (amount == null)
	    {
	      result.setMsg("#GEN001,Find commission rate error,Amount is null");
	      return result;
	    }

	    BigDecimal commrate = new BigDecimal(0);
	    BigDecimal mincomm = new BigDecimal(0);
	    BigDecimal brokcommrate = new BigDecimal(0);
	    BigDecimal brokmincomm = new BigDecimal(0);
	    BigDecimal sumcost = new BigDecimal(0);

	    String board = "";
	    String xchgmkt = "";
	    String dutyflag = "";

	    BigDecimal par = new BigDecimal(0);
	    try
	    {
	      ResultObject res2 = getShareCommType(conn, sharecode);
	      if (!res2.getResult())
	      {
	        result.setMsg(res2.getMsg());
	      }
	      else
	      {
	        // The share fields are kept so they can be returned with the rates, even when a later
	        // lookup fails.
	        board = (String)res2.get("board");
	        xchgmkt = (String)res2.get("xchgmkt");
	        String sharecommtype = (String)res2.get("commissiontype");
	        dutyflag = (String)res2.get("dutyflag");
	        par = (BigDecimal)res2.get("par");

	        if (board == null)
	          board = "";
	        if (xchgmkt == null)
	          xchgmkt = "";
	        if (sharecommtype == null)
	          sharecommtype = "";
	        if (dutyflag == null)
	          dutyflag = "";
	        if (par == null)
	        {
	          par = new BigDecimal(0);
	        }
	        ResultObject res3 = getCustCommType(conn, custcode, effdate);
	        if (!res3.getResult())
	        {
	          result.setMsg(res3.getMsg());
	        }
	        else
	        {
	          String custcommtype = (String)res3.get("commissiontype");
	          if (custcommtype == null)
	            custcommtype = "";
	          Trace.info(this, new StringBuilder().append("share comm type : ").append(sharecommtype).toString());
	          Trace.info(this, new StringBuilder().append("cust comm type : ").append(custcommtype).toString());
	          ResultObject res4 = getBrokCommType(conn, broker, effdate);
	          // no broker commission type on record is not an error
	          if(res4 == null)
	          {
	        	  res4 = new ResultObject(true);
	          }
	          if (!res4.getResult())
	          {
	            result.setMsg(res4.getMsg());
	          }
	          else
	          {
	            String brokcommtype = (String)res4.get("commissiontype");
	            if (brokcommtype == null)
	              brokcommtype = "";
	            Trace.info(this, new StringBuilder().append("brok comm type : ").append(brokcommtype).toString());
	            ResultSet rs;
	            boolean issubbrok = false;
	            // From here the result stays false with this message unless a rate row is found.
	            result.setMsg("#U002,Commission Rate Error");
	            KnSQL SQL = new KnSQL(500);

	            SQL.append("select effdate,commrate,mincomm,brokercommrate,brokermincomm ");

	            // Reference type "EW" (case ignored) reads rates from tewc; every other type reads
	            // from tsc, keyed by share and customer commission types.
	            if (reftype.equalsIgnoreCase("EW"))
	            {
	              SQL.append("from tewc ");
	            }
	            else
	            {
	              SQL.append("from tsc ");
	            }
	            SQL.append("where s_sharecommtype = ?sharecommtype ");
	            if (issubbrok)
	            {
	              SQL.append("and s_brokercommtype = ?brokercommtype ");
	            }

	            SQL.append("and custcommtype = ?custcommtype ");
	            SQL.append("and effdate <= ?effdate ");
	            SQL.append("order by effdate desc ");

	            SQL.setParameter("sharecommtype", sharecommtype);
	            if (issubbrok)
	            {
	              SQL.setParameter("brokercommtype", brokcommtype);
	            }
	            SQL.setParameter("custcommtype", custcommtype);
	            SQL.setParameter("effdate", effdate);

	            SQL.printSQL();
	            SQL.printParameter();

	            rs = SQL.executeQuery(conn);
	            // The first row is the newest one effective on or before effdate; finding it sets
	            // result true and clears the message.
	            while (rs.next())
	            {
	              commrate = rs.getBigDecimal("s_commrate");
	              mincomm = rs.getBigDecimal("s_mincomm");
	              brokcommrate = rs.getBigDecimal("s_brokercommrate");
	              brokmincomm = rs.getBigDecimal("s_brokermincomm");
	              result.setResult(true);
	              result.setMsg("");

	              break;
	            }

	            rs.close();
	          }

	        }

	      }

	    }
	    catch (Exception ex)
	    {
	      
	      result.setMsg(ex.toString());
	      Trace.error(this, ex);
	    }

	    result.set("commrate", commrate);
	    result.set("mincomm", mincomm);
	    result.set("brokcommrate", brokcommrate);
	    result.set("brokmincomm", brokmincomm);
	    result.set("sumcost", sumcost);

	   
	    result.set("board", board);
	    result.set("xchgmkt", xchgmkt);
	    result.set("dutyflag", dutyflag);
	    result.set("par", par);

	    return result;
	  }

	  /**
	   * Decides whether a trade counts as an odd lot, which getCommission exempts from minimum
	   * commission. It is true only when openunit is below 100 and the two settings are not both
	   * "1". Null arguments give false, and so do the settings "1","1", which make every volume a
	   * normal lot. With settings "1" and "0", 50 units is an odd lot and 100 units is not.
	   */
	  public boolean isOddLot(BigDecimal openunit, String usenewcomm, String oddlotcalmincomm)
	  {
	    boolean result = false;
	    if (openunit == null)
	      return result;
	    if (usenewcomm == null)
	      return result;
	    if (oddlotcalmincomm == null)
	      return result;
	    if ((usenewcomm.equals("1")) && (oddlotcalmincomm.equals("1")))
	    {
	      return false;
	    }if (openunit.compareTo(hundred) < 0)
	    {
	      return true;
	    }
	    return false;
	  }

	  /**
	   * Returns the customer's newest tcct commission type, effective on or before effdate, under
	   * "commissiontype", blank when the column is null. result is false when no row exists or
	   * input is missing, and on an exception the message gains the exception text.
	   */
	  public ResultObject getCustCommType(Connection conn, String custcode, Date effdate)
	  {
	    ResultObject result = new ResultObject(false);
	    result.setMsg("#U002,Customer Commission Type Error");
	    if (conn == null)
	      return result;
	    if ((custcode == null) || (custcode.trim().equals("")))
	      return result;
	    if (effdate == null)
	      return result;
	    try
	    {
	      StringBuffer SQL = new StringBuffer(500);
	      SQL.append("select * from tcct ");
	      SQL.append("where s_custcode = ?custcode ");
	      SQL.append("and s_effdate <= ?effdate ");
	      SQL.append("order by s_effdate desc ");

	      KnSQL pSQL = new KnSQL(SQL.toString());
	      pSQL.setParameter("custcode", custcode);
	      pSQL.setParameter("effdate", effdate);

	      ResultSet rs = pSQL.executeQuery(conn);
	      while (rs.next())
	      {
	        String commtype = rs.getString("s_commissiontype");
	        if (commtype == null)
	          commtype = "";
	        result.set("commissiontype", commtype);
	        result.setResult(true);

	        break;
	      }

	      rs.close();
	    }
	    catch (Exception ex)
	    {
	      result.setMsg(new StringBuilder().append("#U002,Customer Commission Type Error,").append(ex.toString()).toString());

	      Trace.error(this, ex);
	    }
	    return result;
	  }

	  // returns null when the broker has no commission type on record
	  public ResultObject getBrokCommType(Connection conn, String brokerno, Date effdate)
	  {
	    // Missing input or an exception still returns a failed object rather than null, so callers
	    // must handle both forms, as getCommissionRate does.
	    ResultObject result = new ResultObject(false);
	    result.setMsg("#U003,Broker Commission Type Error");
	    if (conn == null)
	      return result;
	    if ((brokerno == null) || (brokerno.trim().equals("")))
	      return result;
	    if (effdate == null)
	      return result;
	    try
	    {
	      boolean found = false;

	      StringBuffer SQL = new StringBuffer(500);
	      SQL.append("select * from tbct ");
	      SQL.append("where s_brokerno = ?brokerno ");
	      SQL.append("and s_effdate <= ?effdate ");
	      SQL.append("order by s_effdate desc ");

	      KnSQL pSQL = new KnSQL(SQL.toString());
	      pSQL.setParameter("brokerno", brokerno);
	      pSQL.setParameter("effdate", effdate);

	      ResultSet rs = pSQL.executeQuery(conn);
	      while (rs.next())
	      {
	        found = true;
	        String commtype = rs.getString("s_commissiontype");
	        if (commtype == null)
	          commtype = "";
	        result.set("commissiontype", commtype);
	        result.setResult(true);

	        break;
	      }

	      rs.close();

	      // Only a found row returns the filled object.
	      if (found) {
	        return result;
	      }

	      return null;
	    } catch (Exception ex) {
	      result.setMsg(new StringBuilder().append("#U003,Broker Commission Type Error,").append(ex.toString()).toString());

	      Trace.error(this, ex);
	    }return result;
	  }
}
