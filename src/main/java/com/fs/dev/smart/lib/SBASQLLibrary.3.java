package com.fs.dev.smart.lib;

import com.fs.bean.EntityData;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanUtility;
import com.fs.dev.smart.db.TMGContent;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;

public class SBASQLLibrary extends LibraryUnity  
{
  private BeanUtility        butil      = new BeanUtility       ();
  private DBLibrary          dblib      = new DBLibrary         ();
  private BigDecimal G_zero = new BigDecimal(0);


  /**
   * Builds a map of share codes that share an s_shareid with _sharecode and have a row in _xtable
   * on _xdate. _sharecode itself is left out, and the rest come back in share-code order under the
   * keys "0", "1", "2" and so on.
   */
  public HashMap getEffsharecodeUpdate(Connection connection,String _sharecode,String _xdate,String _progname,String _xtable)
  {
          Trace.info("=== getEffsharecodeUpdate === ");
          HashMap sharecodes = new HashMap();
          String sharecode = null;
          String board = null;

          KnSQL sql = new KnSQL("select a.s_sharecode eff_sharecode,b.s_board ");
          // _xtable is written into the SQL text as a table name, not bound, so it must be a plain
          // table name.
          sql.append(new StringBuilder("from ").append(_xtable).append(" a inner join tst b ").toString());
          sql.append("on a.s_sharecode=b.s_sharecode ");
          sql.append("where a.s_xdate = ?xdate ");
          sql.append("and b.s_shareid in (select s_shareid from tst ");
          sql.append("where s_sharecode = ?sharecode) ");
          sql.append("order by a.s_sharecode ");
          sql.setParameter("xdate",_xdate);
          sql.setParameter("sharecode",_sharecode);
          try
          {
                  ResultSet rs = sql.executeQuery(connection);
                  if(rs!=null){
                                int i = 0;
                                // UPDATE_CHECKED under _progname holds a set of boards. When it is
                                // null or empty, no board filter applies and every other share
                                // code is kept.
                                String boradcheck = dblib.getTconstantData(connection,_progname).getString("UPDATE_CHECKED");
                                while(rs.next()){
                                        sharecode = rs.getString("eff_sharecode");
                                        if(boradcheck != null && !boradcheck.equals("")){
                                                        board = rs.getString("s_board");			  	
                                                        // A row is kept only if it is not the input share
                                                        // code and its board is in the UPDATE_CHECKED set.
                                                        if(!sharecode.equals(_sharecode) && butil.isInset(board,boradcheck))
                                                        {
                                                                // The counter i only grows when a code is stored, so
                                                                // the keys stay contiguous from "0" with no gaps for
                                                                // skipped rows.
                                                                sharecodes.put(i+"",sharecode);
                                                                i++;
                                                        }
                                        }else if(!sharecode.equals(_sharecode)){
                                                        sharecodes.put(i+"",sharecode);
                                                        i++;
                                        }
                                  }
                  }
          }
          catch(Exception ex)
          {
            // Any failure is only logged. The caller gets whatever was collected so far, which may
            // be an empty map.
            Trace.info("ERROR : getEffsharecodeUpdate "+ex.toString());
          }

          return sharecodes;
  }


  //=== Select TMG Table ===
  public HashMap getTMG(Connection connection,String _account)
  {
          Trace.info("=== getTMG === ");
          TMGContent tmgcontent = new TMGContent ();
          HashMap tmghash = new HashMap();

          try{
                  // vtcomp supplies the system date, so only TMG rows posted on that date match.
                  // Only the warrant line is returned, and the map is empty when no row matches.
                  KnSQL sql = new KnSQL("select tmg.*,vtcomp.v_systemdate from tmg ,vtcomp ");
                  sql.append("where s_account = ?account ");
                  sql.append("and s_postdate = vtcomp.v_systemdate  ");
                  sql.setParameter("account",_account);
                  ResultSet rs = sql.executeQuery(connection);
                    if(rs!=null && rs.next())
                    {
                                  tmgcontent.fetchResult(rs);

                                  BigDecimal warrantlineavail = tmgcontent.getWarrantlineavail();

                                  tmghash.put("s_warrantlineavail",warrantlineavail);
                    }
          }
          catch(Exception ex){
            Trace.info("ERROR : getTMG "+ex.toString());
          }

          return tmghash;

  }


  //===== Select MCBL Table =====
  public HashMap getMCBL(Connection connection,String _account,String _xchgmkt)
  {
          Trace.info("=== getMCBL === ");
          HashMap mcblhash = new HashMap();

          try{
                  KnSQL sql = new KnSQL("select s_cashbalance,s_availbalance ");
                  sql.append("from mcbl ");
                  sql.append("where s_account = ?account ");
                  sql.append("and s_xchgmkt = ?xchgmkt ");
                  sql.setParameter("account",_account);
                  sql.setParameter("xchgmkt",_xchgmkt);
                  ResultSet rs = sql.executeQuery(connection);
                  if(rs!=null && rs.next())
                  {
                              BigDecimal cashbalance = butil.parseBigDecimal(rs.getString("s_cashbalance"));
                              BigDecimal availbalance = butil.parseBigDecimal(rs.getString("s_availbalance"));

                              mcblhash.put("s_cashbalance",cashbalance);
                              mcblhash.put("s_availbalance",availbalance);
                  }
          }
          catch(Exception ex){
            Trace.info("ERROR : getMCBL "+ex.toString());
          }

          return mcblhash;

  }


  //===== Select MCCBL Table =====
  public HashMap getMCCBL(Connection connection,String _account,String _xchgmkt)
  {
          Trace.info("=== getMCCBL === ");
          HashMap mccblhash = new HashMap();

          try{
                  KnSQL sql = new KnSQL("select s_cashbalance,s_availbalance ");
                  sql.append("from mccbl ");
                  sql.append("where s_account = ?account ");
                  sql.append("and s_xchgmkt = ?xchgmkt ");
                  sql.setParameter("account",_account);
                  sql.setParameter("xchgmkt",_xchgmkt);
                  ResultSet rs = sql.executeQuery(connection);
                  if(rs!=null && rs.next())
                  {
                              BigDecimal cashbalance = butil.parseBigDecimal(rs.getString("s_cashbalance"));
                              BigDecimal availbalance = butil.parseBigDecimal(rs.getString("s_availbalance"));

                              mccblhash.put("s_cashbalance",cashbalance);
                              mccblhash.put("s_availbalance",availbalance);

                  }
          }
          catch(Exception ex){
            Trace.info("ERROR : getMCCBL "+ex.toString());
          }

          return mccblhash;

  }


  //=== Select TMGSBL Table ===
  public HashMap getTMGSBL(Connection connection,String _account,String _xchgmkt,String _postdate)
  {
          Trace.info("=== getTMGSBL === ");
          HashMap tmgsblhash = new HashMap();

          try{
                  KnSQL sql = new KnSQL("select s_postdate,s_account,s_xchgmkt,s_imamt,s_mmamt,s_ar_trade ");
                  sql.append("from tmgsbl ");
                  sql.append("where s_account = ?account ");
                  sql.append("and s_xchgmkt = ?xchgmkt ");
                  sql.append("and s_postdate = ?postdate ");
                  sql.setParameter("account",_account);
                  sql.setParameter("xchgmkt",_xchgmkt);
                  sql.setParameter("postdate",_postdate);
                  ResultSet rs = sql.executeQuery(connection);
                  if(rs!=null && rs.next())
                  {
                              BigDecimal imamt = butil.parseBigDecimal(rs.getString("s_imamt"));
                              BigDecimal mmamt = butil.parseBigDecimal(rs.getString("s_mmamt"));
                              BigDecimal ar_trade = butil.parseBigDecimal(rs.getString("s_ar_trade"));

                              tmgsblhash.put("s_imamt",imamt);
                              tmgsblhash.put("s_mmamt",mmamt);
                              tmgsblhash.put("s_ar_trade",ar_trade);
                  }
          }
          catch(Exception ex){
            Trace.info("ERROR : getTMGSBL "+ex.toString());
          }

          return tmgsblhash;

  }

  /**
   * Sums s_remainamt of DN debit notes for the account and market. _wdcashflag must not be null
   * because it is tested outside the try, and values other than 2, 3 or 4 add no extra filter.
   */
  public HashMap getSumRemainAmount(Connection connection,String _account,String _xchgmkt,String _wdcashflag)
  {
          Trace.info("=== getSumRemainAmount === ");
          HashMap remainamount = new HashMap();

          KnSQL sql = new KnSQL("select sum(s_remainamt) remainamt from jcdm ");
          sql.append("where s_cdrefdate is not null ");
          sql.append("and s_cdrefno > '' ");
          sql.append("and s_cdreftype = 'DN' ");
          sql.append("and s_account = ?account ");
          sql.append("and s_xchgmkt = ?xchgmkt ");
          // Flags 2 and 3 count only rows with a due or cheque-passed remainder left.
          if(_wdcashflag.equals("2") || _wdcashflag.equals("3"))
          {
                  sql.append("and (s_transtype1 <= '5' or (s_transtype1 = '9' and s_subtype = '1')) ");
                  sql.append("and (s_dueremainamt > 0 or s_chqpassremainamt > 0) ");
          }
          else if(_wdcashflag.equals("4"))
          {
                  sql.append("and s_remainamt > 0 ");
                  sql.append("and ((s_transtype1 = '1' and s_transtype2 <= '5')  or s_transtype1 = '9' ) ");
          }

          sql.setParameter("account",_account);
          sql.setParameter("xchgmkt",_xchgmkt);

          try{
                ResultSet rs = sql.executeQuery(connection);
                if(rs!=null && rs.next())
                {
                              BigDecimal sumremainamt = butil.parseBigDecimal(rs.getString("remainamt"));

                              remainamount.put("sumremainamt",sumremainamt);
                }
          }
          catch(Exception ex){
            Trace.info("ERROR : getSumRemainAmount "+ex.toString());
          }

          return remainamount;

  }


  /**
   * Checks the same cheque (bank, branch, cheque number) against open RV receipts. Every receipt
   * other than the one given by _rpreftype/_rprefdate/_rprefno must have an s_useamt equal to
   * _cheqamt.
   */
  public HashMap validateCheqAmt(Connection connection,String _bankcode,String _branchcode,String _cheqno,String _rpreftype,String _rprefdate,String _rprefno,BigDecimal _cheqamt)
  {
          Trace.info("=== validateCheqAmt === ");
          HashMap validcheqamt = new HashMap();

          boolean result = true;
          String err_msg = "";

          KnSQL sql = new KnSQL("select s_rpreftype,s_rprefdate,s_rprefno,s_useamt,s_clearbankcode,s_effdate,s_totalamt ");
          sql.append("from jcq ");
          sql.append("where s_rprefdate is not null ");
          sql.append("and s_rpreftype='RV' ");
          sql.append("and s_rprefno > '' ");
          // Receipts that already have an s_rrrefdate are left out of the check.
          sql.append("and s_rrrefdate is null ");
          sql.append("and s_cbankcode = ?bankcode ");
          sql.append("and s_cbankbranchcode  = ?branchcode ");
          sql.append("and s_transactionno = ?cheqno ");

          sql.setParameter("bankcode",_bankcode);
          sql.setParameter("branchcode",_branchcode);
          sql.setParameter("cheqno",_cheqno);

          try
          {
                    ResultSet rs = sql.executeQuery(connection);
                    if(rs!=null)
                    {
                            while(rs.next())
                            {
                                        // Null columns become "" so the equals checks below can
                                        // still run. A null column then matches only an empty
                                        // input reference.
                                        String s_rpreftype = (rs.getString("s_rpreftype") != null)?rs.getString("s_rpreftype"):"";
                                        String s_rprefdate = (rs.getString("s_rprefdate") != null)?rs.getString("s_rprefdate"):"";
                                        String s_rprefno = (rs.getString("s_rprefno") != null)?rs.getString("s_rprefno"):"";
                                        Trace.info("s_rpreftype = "+s_rpreftype);
                                        Trace.info("s_rprefdate = "+s_rprefdate);
                                        Trace.info("s_rprefno = "+s_rprefno);

                                        // The row for the caller's own reference is skipped. Only
                                        // other receipts for this cheque take part in the amount
                                        // check.
                                        if(!_rpreftype.equals(s_rpreftype) ||
                                           !_rprefdate.equals(s_rprefdate) ||
                                           !_rprefno.equals(s_rprefno)       )
                                        {
                                                  BigDecimal s_useamt = butil.parseBigDecimal(rs.getString("s_useamt"));
                                                  Trace.info("_cheqamt = "+_cheqamt);
                                                  Trace.info("s_useamt = "+s_useamt);

                                                  // compareTo ignores scale, so 100.0 and 100.00 count
                                                  // as equal.
                                                  if(_cheqamt.compareTo(s_useamt) != 0)
                                                  {
                                                    // result is never set back to true, so one
                                                    // mismatching row is enough to fail. With no rows at
                                                    // all, the result is true.
                                                    result = false;
                                                    err_msg = "ESBA0045";
                                                  }
                                        }
                                  }
                      }
            }
            catch(Exception ex)
            {
                      // Errors, including a null _rpreftype, _rprefdate, _rprefno or _cheqamt,
                      // come back as result false with the exception text in err_msg instead of
                      // being thrown.
                      result = false;
                      err_msg = ex.toString();
                      Trace.info("ERROR : validateCheqAmt "+ex.toString());
            }

            validcheqamt.put("result",result);
            validcheqamt.put("err_msg",err_msg);

            return validcheqamt;
  }


  /**
   * Validates a payment amount against the s_underallow/s_overallow limits from the first tcc row.
   * If tcc has no rows, the defaults are returned: result true and validamount false. SQL errors
   * and a null _paytype are thrown to the caller.
   */
  public HashMap validateAmount(Connection connection,String _paytype,BigDecimal _amount)
                throws Exception
  {
          HashMap validamt = new HashMap();

          boolean result = true;
          String err_msg = "";

          boolean validamount = false;
          String valid_msg = "";


          KnSQL sql = new KnSQL("select s_underallow,s_overallow ");
          sql.append("from tcc ");

          ResultSet rs = sql.executeQuery(connection);
          if(rs.next())
          {
                      BigDecimal s_underallowamt = rs.getBigDecimal("s_underallow");
                      BigDecimal s_overallow = rs.getBigDecimal("s_overallow");

                      String checkauthor = dblib.getTconstantData(connection,"CHECKAUTHOVERUNDER").getString("valid");
                      String lessthanzerogang = dblib.getTconstantData(connection,"CBLessThanZeroGang").getString("blank");
                      String canchangepaytype09 = dblib.getTconstantData(connection,"CBCanChangePaytype09").getString("blank");
                      String everyvaluegang = dblib.getTconstantData(connection,"CBEveryValueGang").getString("blank");

                      // Pay type 09 never fails here. It only sets validamount/valid_msg to ask
                      // the user to confirm, and only when CHECKAUTHOVERUNDER is set and not "0".
                      if(_paytype.equals("09"))
                      {
                                  if((_amount.compareTo(G_zero) > 0) && (_amount.compareTo(s_underallowamt) > 0))
                                  {
                                                if(checkauthor != null && !checkauthor.equals("0"))
                                                {
                                                              validamount = true;
                                                              valid_msg = "Over receive amount more than "+s_underallowamt+" Do you want to generate over receive transaction(09)?";
                                                }
                                  }
                                  else if((_amount.compareTo(G_zero) > 0) &&(_amount.compareTo(s_overallow ) > 0 ))
                                  {
                                            if(checkauthor != null && !checkauthor.equals("0"))
                                            {
                                                      validamount = true;
                                                      valid_msg = "";
                                            }
                                  }
                      }
                      else
                      {
                                  // Pay types listed in CBLessThanZeroGang must carry a negative
                                  // amount. Zero or a positive amount fails with ESBA0011 and
                                  // limit 0.
                                  if(butil.isInset(_paytype,lessthanzerogang))
                                  {
                                                if (_amount.compareTo(G_zero) >= 0)
                                                {
                                                        result = false;
                                                        err_msg = "ESBA0011,0";
                                                }
                                                else
                                                  if(_amount.compareTo(s_overallow) <= 0)
                                                  {
                                                                 if(!butil.isInset(_paytype,canchangepaytype09))
                                                                 {
                                                                           result = false;
                                                                           err_msg = "ESBA0019,"+s_overallow;
                                                                 }
                                                }
                                  }
                                  else
                                  {
                                              // Any other pay type may not be negative unless it
                                              // is listed in CBEveryValueGang.
                                              if(!butil.isInset(_paytype,everyvaluegang))
                                              {
                                                        if (_amount.compareTo(G_zero) < 0)
                                                        {
                                                              result = false;
                                                              err_msg = "ESBA0019,0";
                                                        }
                                              }
                                  }
                      }
            }

            // All four keys are always present in the returned map, whichever branch ran.
            validamt.put("result",result);
            validamt.put("err_msg",err_msg);
            validamt.put("validamount",validamount);
            validamt.put("valid_msg",valid_msg);

            return validamt;
  }


  /**
   * List-based entry point: element 0 is the clearing bank code. Any failure, including an empty
   * list, is logged and an empty map is returned instead.
   */
  public HashMap getTBK(java.util.Vector pList,Connection connection)
  {
          HashMap hash = new HashMap();
          try
          {
                  String _bankcheqcode = (String)pList.elementAt(0);
                  hash = getTBK(connection,_bankcheqcode);
          }
          catch(Exception ex)
          {
            Trace.info(ex.toString());
          }
          return hash;
  }


  // === TBK ===

  public HashMap getTBK(Connection connection,String _bankcheqcode)
        throws Exception
  {
          Trace.info("=== select TBK (servlet) ===");
          HashMap hashmap = new HashMap();

          String bankcheqcode  = "";
          String bankcode  = "";
          String branchcode = "";

          KnSQL sql = new KnSQL("select * from vtbankbranch ");
          sql.append("where v_clearbankcode=?s_bankcheqcode ");
          sql.setParameter("s_bankcheqcode",_bankcheqcode);


          ResultSet rs = sql.executeQuery(connection);
          if(rs!=null && rs.next())
          {
                    bankcode  = rs.getString("v_bankcode"      );
                    branchcode = rs.getString("v_bankbranchcode");
                    bankcheqcode = rs.getString("v_clearbankcode");
          }

          hashmap.put("0",bankcode);
          hashmap.put("1",branchcode);
          hashmap.put("2",bankcheqcode);

          return hashmap;
  }



  // Records a BLACKLIST authorisation message when the customer has an unexpired blacklist entry.
  public void checkBlacklist(Connection connection,String _custcode,Date _systemdate,String _progname,String _referid)
                 throws Exception
  {
             Trace.info("=== checkBlacklist ===");
             KnSQL sql = new KnSQL("select s_remark from mbnw ");
             sql.append("where s_custcode=?custcode ");
             sql.append("and s_expiredate > ?systemdate ");
             sql.setParameter("custcode",_custcode);
             sql.setParameter("systemdate",_systemdate);

             ResultSet rs = sql.executeQuery(connection);
             // Only the first unexpired entry is recorded, so at most one message is written per
             // call.
             if(rs!=null && rs.next())
             {
                   String remark = rs.getString("s_remark");
                   insertTauthmessage(connection,_progname,_referid,"BLACKLIST",remark);
             }
  }

  /**
   * Adds one authorisation message row. Callers pass the field name, such as BLACKLIST, that the
   * message belongs to.
   */
  public void insertTauthmessage(Connection connection,String _progname,String _referid,String _fieldname,String _authenmsg)
                throws Exception
  {
          Trace.info("=== insertTauthmessage ===");
          KnSQL sql = new KnSQL("insert into tauthmessage (s_progname,s_referid,s_fieldname,s_authenmsg) ");
          sql.append("values(?s_progname,?s_referid,?s_fieldname,?s_authenmsg) ");
          sql.setParameter("s_progname",_progname);
          sql.setParameter("s_referid",_referid);
          sql.setParameter("s_fieldname",_fieldname);
          sql.setParameter("s_authenmsg",_authenmsg);

          sql.executeUpdate(connection);
  }

  /**
   * The list must hold share code, xdate, seqno and a column name, in that order. Returns "0" =
   * "1" when a location-flag-0 mxrd row has that column set, else "0".
   */
  public HashMap checkMXRDTransaction(Vector pList, Connection connection)
  {
          Trace.info("==== checkMXRDTransaction [Servlet] param : " + pList + "=====");

          HashMap hm_result = new HashMap();
          String founddata = "0";

          if(pList.size() > 0)
          {
                  String _sharecode = (String)pList.elementAt(0);
                  String _xdate = (String)pList.elementAt(1);
                  String _seqno = (String)pList.elementAt(2);
                  String _fieldcondition = (String)pList.elementAt(3);

                  try
                  {
                          // the field name is placed into the SQL text, so only plain column names are accepted
                          if(_fieldcondition == null || !_fieldcondition.matches("[A-Za-z_][A-Za-z0-9_.]*"))
                          {
                                  throw new IllegalArgumentException("invalid field : "+_fieldcondition);
                          }

                          KnSQL sql = new KnSQL("select 1 from mxrd ");
                          sql.append("where s_sharecode = ?sharecode ");
                          sql.append("and s_xdate = ?xdate ");
                          sql.append("and s_seqno = ?seqno ");
                          sql.append("and s_locationflag = '0' ");
                          sql.append("and "+_fieldcondition+" is not null ");

                          sql.setParameter("sharecode",_sharecode);
                          sql.setParameter("xdate",_xdate);
                          sql.setParameter("seqno",_seqno);

                          ResultSet rs = sql.executeQuery(connection);
                          if(rs!=null)
                          {
                                      if(rs.next())
                                      {
                                              founddata = "1";
                                      }
                          }

                  }
                  catch(Exception ex)
                  {
                            // A rejected field name or a query error is only logged, and "0" is
                            // still returned.
                            Trace.info("ERROR : checkMXRDTransaction "+ex.toString());
                  }
          }

          hm_result.put("0",founddata);

          return hm_result;
  }

  // Looks up the clearing bank by branch-custtype-personcode, then with X wildcards, then "Default".
  public String getDefaultClring(Connection conn,String custcode,String account_branch,boolean _cashDeposit)
                throws Exception
  {

          String v_personcode = null;

          KnSQL sql = new KnSQL("select v_personcode from vtcustinfo ");
          sql.append("where v_custcode = ?custcode ");
          sql.setParameter("custcode",custcode);

          ResultSet rs = sql.executeQuery(conn);
          if (rs != null)
          {
            if (rs.next())
            {
              // If the customer is missing from either view, the value stays null and appears as
              // the text "null" in the keys below.
              v_personcode = rs.getString("v_personcode");
            }
          }

          String v_custtype = null;

          sql.clear();
          sql.append("select v_custtype from vtcust ");
          sql.append("where v_custcode = ?custcode ");
          sql.setParameter("custcode",custcode);

          rs = sql.executeQuery(conn);
          if(rs != null)
          {
                    if(rs.next())
                    {
                              v_custtype = rs.getString("v_custtype");
                    }
          }

          String s_value = null;
          String s_const = null;

          // The deposit and withdraw sides read different constant groups but use the same key
          // scheme.
          EntityData clearingDeposit = dblib.getTconstantData(conn,"CBClearing Bank");
          EntityData clearingWithdraw = dblib.getTconstantData(conn,"Clearing Bank");

          // For example, branch 01, custtype A and personcode P give the keys tried in turn:
          // 01-A-P, 01-X-P, 01-A-X, then Default.
          s_const = account_branch + "-" + v_custtype + "-" + v_personcode;

          if (_cashDeposit)
          {
            s_value = clearingDeposit.getString(s_const);
          }
          else
          {
            s_value = clearingWithdraw.getString(s_const);
          }

          // A blank or whitespace-only value counts as unset, so the lookup moves on to the next
          // key.
          if (s_value != null && s_value.trim().length() != 0)
            return s_value;


          s_const = account_branch + "-" + "X" + "-" + v_personcode;

          if (_cashDeposit)
          {
            s_value = clearingDeposit.getString(s_const);
          }
          else
          {
            s_value = clearingWithdraw.getString(s_const);
          }

          if (s_value != null && s_value.trim().length() != 0)
            return s_value;


          s_const = account_branch + "-" + v_custtype + "-" + "X";
          if (_cashDeposit)
          {

            s_value = clearingDeposit.getString(s_const);
          }
          else
          {
            s_value = clearingWithdraw.getString(s_const);
          }

          if (s_value != null && s_value.trim().length() != 0)
            return s_value;


          s_const = "Default";

          if (_cashDeposit)
          {
            s_value = clearingDeposit.getString(s_const);
          }
          else
          {
            s_value = clearingWithdraw.getString(s_const);
          }

          return s_value;
 }

  /**
   * The list must hold the account and the order date as text. Returns "0" = "true" when an
   * unconfirmed jadvw row exists for that account and date, else "false".
   */
  public HashMap checkJADVWAccount(Vector pList, Connection connection)
  {
          Trace.info("======================== checkJADVWAccount ====================== ");

          HashMap hm_result = new HashMap();

          // An empty list or a failure leaves the map without key "0", so callers cannot tell that
          // apart from an unset result by the value alone.
          if(pList.size() > 0)
          {
                  try
                  {
                              String _account = (String)pList.elementAt(0);
                              String _orderdate = (String)pList.elementAt(1);
                              Date orderdate = butil.parseSQLDate(_orderdate);

                              Trace.debug("_account==============================" + _account);
                              Trace.debug("_orderdate===========================" + _orderdate);
                              Trace.debug("orderdate============================" + orderdate);

                              KnSQL sql = new KnSQL("select * from jadvw where s_unconfirmtime is null ");
                              sql.append("and s_account = ?account and s_orderdate = ?orderdate ");
                              sql.setParameter("account",_account);
                              sql.setParameter("orderdate",orderdate);

                              ResultSet rs = sql.executeQuery(connection);
                              if(rs!=null && rs.next())
                              {
                                        hm_result.put("0","true");
                              }
                              else
                              {
                                        hm_result.put("0","false");
                              }
                  }
                  catch(Exception ex)
                  {
                            Trace.info("ERROR : checkJADVWAccount "+ex.toString());
                  }
          }

          return hm_result;
  }


}
