/*
 * Reads and maintains per-account credit balance rows in mcbl and its variants mcbls and mcblt,
 * and looks up cash balance rules in tcbr, settings in tcbs, account flags in tca, and results of
 * several stored procedures. Each lookup builds a parameterised statement with KnSQL, reads only
 * the first row, and signals "not found" or failure by returning null, zero, false, or a
 * ResultObject whose result flag stays false; exceptions are printed instead of thrown, except in
 * closeMCBL and updateTAX. updateMCBL applies a CBRule to six balance columns, splitting an amount
 * between cash and margin and returning the matched parts. returnMCBL applies the same rule digits
 * with the sign flipped to matched parts passed in under those same names. References are strings
 * laid out as reftype-yyyyMMdd-refno: getCBInterest builds them, and getOldRule and the
 * match-amount methods cut them apart by fixed character positions.
 */
package com.fs.dev.smart.utils;

import com.fs.bean.EntityData;
import com.fs.bean.ctrl.BeanDataControl;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.util.BeanFormat;
import com.fs.bean.util.GlobalBean;
import com.fs.bean.util.GlobalVariable;
import com.fs.dev.smart.db.CBContent;
import com.fs.dev.smart.db.CBRule;
import com.fs.dev.smart.db.MCBContent;
import com.fs.dev.smart.db.MCBLContent;
import com.fs.dev.smart.db.TCBRContent;
import com.fs.dev.smart.store.ProcedureUnity;
import com.fs.interfaces.RelatableInterface;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;

/**
 * Every method takes the JDBC connection from its caller and never commits or closes it. Except in
 * updateTAX, each KnSQL is created with this instance as its argument. Result sets are released
 * through the inherited close method.
 */
public class CreditBalanceLibrary extends LibraryUnity implements Serializable {
  /**
   * Revision tag that fetchVersion appends after the class name.
   */
  private String version="$Revision$";
  /**
   * Formatter shared by the methods: it turns doubles read from procedures into decimal strings
   * for BigDecimal, dates into yyyyMMdd, and sequence numbers into zero-padded strings. Every
   * constructor creates it, so all methods can use it whichever constructor built the instance.
   */
  private BeanFormat bformat;

  /**
   * Comma-separated customer account types. isCashBalanceAccount tests custacct against this set
   * through KnUtility.isInset, and only after the account's cash balance flag is "1".
   */
  public final static String CASHSET="1,I,H,O";

  /** Creates a new instance of CreditBalanceLibrary */
  public CreditBalanceLibrary() {
    super();
    bformat = new BeanFormat();
  }

  /**
   * The implicit no-argument superclass constructor runs first, then the given global bean is
   * stored through setGlobalBean.
   */
  public CreditBalanceLibrary(GlobalBean global) {
    setGlobalBean(global);
    bformat = new BeanFormat();
  }

  public CreditBalanceLibrary(RelatableInterface parent) {
    super(parent);
    bformat = new BeanFormat();
  }

  /**
   * Reset all balances of an account in mcbl
   * @param account , account code
   * @param xchgmkt , exchange market, if empty all markets are reset
   * @return true when the update was executed
   * Connection connection, Database Connection
   */
  public boolean closeMCBL(Connection connection,String account,
                           String xchgmkt) throws Exception {
    // Resets the default balance table mcbl.
    return closeMCBL(connection, "mcbl", account, xchgmkt);
  }

  /**
   * Sets all six balance columns to zero for the account, or only for one market when xchgmkt is
   * given. It returns false only when tablename or account is null. Any SQL error propagates to
   * the caller, because this method declares Exception.
   */
  public boolean closeMCBL(Connection connection, String tablename,
                           String account,String xchgmkt) throws Exception {
    boolean result=false;
    if(tablename==null) return result;
    if(account==null) return result;
    KnSQL knsql=new KnSQL(this);
    knsql.append("update ");
    // The table name is appended as SQL text rather than bound as a parameter, so it must be a
    // plain table name.
    knsql.append(tablename);
    knsql.append(" set s_imgbalance = 0, ");
    knsql.append("s_advbalance = 0, ");
    knsql.append("s_cashbalance = 0, ");
    knsql.append("s_margbalance = 0, ");
    knsql.append("s_availbalance = 0, ");
    knsql.append("s_availmargbalance = 0 ");
    knsql.append("where s_account = ?account ");
    knsql.setParameter("account",account);
    // A null, empty or whitespace-only market leaves out the market filter. For example, " "
    // resets the account's rows in every market.
    if(xchgmkt!=null && xchgmkt.trim().length()>0) {
       knsql.append("and s_xchgmkt = ?xchgmkt ");
       knsql.setParameter("xchgmkt",xchgmkt);
    }
    knsql.executeUpdate(connection);
    // Returns true once the statement has run, even if no row matched the account.
    return true;     
  }

  public boolean closeMCBLS(Connection connection,String account,
                           String xchgmkt) throws Exception {
    // Same reset against the mcbls table.
    return closeMCBL(connection, "mcbls", account, xchgmkt);
  }
 
  public String fetchVersion() {
    // Extends the superclass version text with one line. StringBuilder.append of a Class writes
    // "class " plus the full class name, so the line reads like "class
    // com.fs.dev.smart.utils.CreditBalanceLibrary=$Revision$".
    return new StringBuilder().append(super.fetchVersion())
                              .append(CreditBalanceLibrary.class)
                              .append("=")
                              .append(version)
                              .append("\n")
                              .toString();
  }


  public MCBContent getAccountBalance(Connection connection, String account,
                                      String xchgmkt) {
    // Reads from the default table mcbl.
    return getAccountBalance(connection, "mcbl", account, xchgmkt);
  }

  /**
   * Get Account's credit balance
   * @param account , account code
   * @return credit balance record, if null means not found
   * Connection connection, Database Connection
   */
  public MCBContent getAccountBalance(Connection connection, String tablename,
                                      String account, String xchgmkt) {
    // A null table, account or market returns null without querying. A caught exception also
    // returns null, so null means either no row or a failed query.
    MCBContent result=null;
    if(tablename==null) return result;
    if(account==null) return result;
    if(xchgmkt==null) return result;
    try {
      KnSQL knsql=new KnSQL(this);
      knsql.append("select * from ");
      knsql.append(tablename);
      knsql.append(" where s_account = ?account ");
      knsql.append("and s_xchgmkt = ?xchgmkt ");
      knsql.setParameter("account",account);
      knsql.setParameter("xchgmkt",xchgmkt);
      ResultSet rs=knsql.executeQuery(connection);
      // If several rows match the account and market, only the first is loaded into the
      // MCBContent.
      if(rs.next()) {
        result=new MCBContent();
        result.fetchResult(rs);
      }
      close(rs);
    }catch(Exception ex) {
      ex.printStackTrace();
    }
    return result;
  }

  /**
   * Get Account's AR condition
   * @param account , account code
   * @return ResultObject , result = true, means found
   * Connection connection, Database Connection
   */
  public ResultObject getARCash(Connection connection, java.sql.Date logondate,
                                String account, String xchgmkt) {
    // Starts with result false. The flag turns true only when a tmg row exists for the market,
    // account and post date. A caught exception's message is stored on the result.
    ResultObject result=new ResultObject(false);
    if(logondate==null) return result;
    if(account==null) return result;
    if(xchgmkt==null) return result;
    try {
      KnSQL knsql=new KnSQL(this);
      knsql.append("select s_ar_trade,s_ar_overdue from tmg ");
      knsql.append("where s_xchgmkt = ?xchgmkt ");
      knsql.append("and s_account = ?account ");
      knsql.append("and s_postdate = ?postdate ");
      knsql.setParameter("xchgmkt",xchgmkt);
      knsql.setParameter("account",account);
      knsql.setParameter("postdate",logondate);
      ResultSet rs=knsql.executeQuery(connection);

      if(rs.next()) {
        result.setResult(true);
        // Both amounts are read as strings and converted with BeanDataControl.stringToBigDecimal
        // before being stored under their column names.
        result.set("s_ar_trade",
                BeanDataControl.stringToBigDecimal(rs.getString("s_ar_trade")));
        result.set("s_ar_overdue",
                BeanDataControl.stringToBigDecimal(rs.getString("s_ar_overdue")));
      }
      close(rs);
    }catch(Exception ex) {
      result.setMsg(ex.getMessage());
      ex.printStackTrace();
    }
    return result;
  }

  /**
  * Get Account's cash balance flag
  * @param account , account code
  * @return flag from tca, null if not found
  */
  public String getCashBalanceFlag(Connection connection, String account) {
    // Returns null for a null account, a missing tca row, a SQL NULL column, or a caught
    // exception, so callers cannot tell these cases apart.
    if(account==null) return null;
    String result=null;
    try {
      KnSQL knsql=new KnSQL(this);
      knsql.append("select s_cashbalanceflag from tca ");
      knsql.append("where s_account=?account ");
      knsql.setParameter("account",account);
      ResultSet rs=knsql.executeQuery(connection);
      // isCashBalanceAccount compares this value to "1" exactly, with no trimming.
      if(rs.next()) result=rs.getString("s_cashbalanceflag");
      close(rs);
    }catch(Exception ex) {
      ex.printStackTrace();
    }
    return result;
  }

  /**
   * Calls procedure cbinterest.
   *
   * @param account   - account
   * @param xchgmkt   - exchange market
   * @param logondate - date passed to the procedure
   * @param flag      - flag passed to the procedure
   *
   * @return ResultObject with reftype1, refdate1, refno1, iinterest,
   *         reftype2, refdate2, refno2, jinterest, jtax, irefer, jrefer
   */
  public ResultObject getCBInterest(Connection connection,
                                    String account, String xchgmkt,
                                    java.sql.Date logondate, String flag) {
    // All four arguments are required; if any is null, a false result is returned without calling
    // the procedure.
    ResultObject result=new ResultObject(false);
    if(account==null) return result;
    if(xchgmkt==null) return result;
    if(logondate==null) return result;
    if(flag==null) return result;
    try {
      KnSQL knsql=new KnSQL(this);
      // The four ? markers are bound by position, 1 to 4, in the order account, market, date,
      // flag.
      knsql.append("execute procedure cbinterest(?,?,");
      knsql.append("?,?) ");
      knsql.setParameter(1,account);
      knsql.setParameter(2,xchgmkt);
      knsql.setParameter(3,logondate);
      knsql.setParameter(4,flag);
      ResultSet rs=knsql.executeQuery(connection);
      if(rs.next()) {
        result.setResult(true);
        String reftype1=rs.getString(1);
        // Missing reference parts fall back to "NI", the logon date and "00000". This guarantees
        // that irefer always has three dash-separated parts in the layout the match-amount and
        // getOldRule methods parse.
        if(reftype1==null) reftype1="NI";
        java.sql.Date refdate1=rs.getDate(2);
        if(refdate1==null) refdate1=logondate;
        String refno1=rs.getString(3);
        if(refno1==null) refno1="00000";
        // getDouble returns 0.0 for SQL NULL, so a null interest becomes zero. The double goes
        // through bformat.formatDecimal before BigDecimal parses it.
        BigDecimal iinterest=new BigDecimal(bformat.formatDecimal(rs.getDouble(4)));
        String reftype2=rs.getString(5);
        if(reftype2==null) reftype2="PI";
        java.sql.Date refdate2=rs.getDate(6);
        if(refdate2==null) refdate2=logondate;
        String refno2=rs.getString(7);
        if(refno2==null) refno2="00000";
        BigDecimal jinterest=new BigDecimal(bformat.formatDecimal(rs.getDouble(8)));
        BigDecimal jtax=new BigDecimal(bformat.formatDecimal(rs.getDouble(9)));
        // The date is written as yyyyMMdd, so each reference is 17 characters long when the type
        // has 2 characters and the number has 5. With every column null, the result is "NI-"
        // followed by the logon date and "-00000".
        String irefer=new StringBuilder().append(reftype1).append("-")
                                         .append(bformat.formatDate(refdate1,"yyyyMMdd"))
                                         .append("-")
                                         .append(refno1).toString();
        // The second reference follows the same layout with its own defaults. When all its columns
        // are null it becomes "PI-", then the logon date, then "-00000".
        String jrefer=new StringBuilder().append(reftype2).append("-")
                                         .append(bformat.formatDate(refdate2,"yyyyMMdd"))
                                         .append("-")
                                         .append(refno2).toString();
        result.set("reftype1",reftype1);
        result.set("refdate1",refdate1);
        result.set("refno1",refno1);
        result.set("iinterest",iinterest);
        result.set("reftype2",reftype2);
        result.set("refdate2",refdate2);
        result.set("refno2",refno2);
        result.set("jinterest",jinterest);
        result.set("jtax",jtax);
        result.set("irefer",irefer);
        result.set("jrefer",jrefer);
      }
      close(rs);
    }catch(Exception ex) {
      result.setMsg(ex.getMessage());
      ex.printStackTrace();
    }
    return result;
  }


  /**
  * Get CB reference type of the specific cash balance rule (not reversed)
  * @param transtype1
  * @param transtype2
  * @param subtype
  * @return cb reference type, null mean not found
  * Connection connection, Database Connection
  */
  public String getCBReftype(Connection connection,
                             String transtype1,
                             String transtype2, String subtype) {
    // Asks for the non-reversed rule by passing reverseflag "0". Returns null when no rule is
    // found or the lookup fails.
    TCBRContent tcbr=getTCBRContent(connection,transtype1,transtype2,
                                   subtype,"0");
    if(tcbr!=null) return tcbr.getCbreftype();
    return null;
  }

  /**
   * Get Rule for the specific cash balance rule
   * @param transtype1
   * @param transtype2
   * @param subtype
   * @param reverseflag
   * @return CB Rule
   * Connection connection, Database Connection
   */
  public TCBRContent getCBRule(Connection connection,
                               String transtype1, String transtype2,
                               String subtype, String reverseflag) {
    // Thin alias of getTCBRContent with the same arguments and null behaviour.
    return getTCBRContent(connection,transtype1,transtype2,subtype,reverseflag);
  }

  /**
   * Get Rule for the specific error cash balance reference type
   * @param errtype - Error CB Reference Type
   * @param transtype2
   * @param reverseflag
   * @return TCBRContent
   * Connection connection, Database Connection
   */
  public TCBRContent getErrorCBRule(Connection connection,
                                    String errtype, String transtype2,
                                    String reverseflag) {
    // Finds the rule by its own reference type (s_cbreftype) instead of by transaction types and
    // subtype. This is how a rule is found for an error type returned by getErrorType.
    TCBRContent result=null;
    if(errtype==null) return result;
    if(transtype2==null) return result;
    if(reverseflag==null) return result;
    try {
      KnSQL knsql=new KnSQL(this);
      knsql.append("select * from tcbr ");
      knsql.append("where s_cbreftype = ?cbreftype ");
      knsql.append("and s_transtype2 = ?transtype2 ");
      knsql.append("and s_reverseflag = ?reverseflag ");
      knsql.setParameter("cbreftype",errtype);
      knsql.setParameter("transtype2",transtype2);
      knsql.setParameter("reverseflag",reverseflag);
      ResultSet rs=knsql.executeQuery(connection);
      if(rs.next()) {
        result= new TCBRContent();
        result.fetchResult(rs);
      }
      close(rs);
    }catch(Exception ex) {
      ex.printStackTrace();
    }
    return result;
  }

  /**
  * Get Error Reference Type for the specific cash balance rule
  * @param reverseflag
  * @param transtype1
  * @param transtype2
  * @param subtype
  * @return String - Error type, null when not found or no rule exists for it
  * Connection connection, Database Connection
  */
  public String getErrorType(Connection connection, String reverseflag,
                             String transtype1, String transtype2,
                             String subtype) {
    // Runs two queries: first it reads the error type of the matching rule, then it checks that
    // some rule with that reference type and reverse flag exists.
    if(reverseflag==null) return null;
    if(transtype1==null) return null;
    if(transtype2==null) return null;
    if(subtype==null) return null;

    String result=null;
    try {
      KnSQL knsql=new KnSQL(this);
      knsql.append("select s_errcbreftype from tcbr ");
      knsql.append("where s_transtype1 = ?transtype1 ");
      knsql.append("and s_transtype2 = ?transtype2 ");
      knsql.append("and s_subtype = ?subtype ");
      knsql.append("and s_reverseflag = ?reverseflag ");
      knsql.setParameter("transtype1",transtype1);
      knsql.setParameter("transtype2",transtype2);
      knsql.setParameter("subtype",subtype);
      knsql.setParameter("reverseflag",reverseflag);
      ResultSet rs=knsql.executeQuery(connection);

      if(rs.next()) {
        result=rs.getString("s_errcbreftype");
      }
      close(rs);
      // When there is no matching rule, or the rule's s_errcbreftype is NULL, null is returned and
      // the second query is skipped.
      if(result==null) return result;
      // the error type is only valid when a rule exists for it
      knsql.clear();
      // The count is aliased as "no" so that it can be read by that name below.
      knsql.append("select count(*) no from tcbr ");
      knsql.append("where s_cbreftype=?cbreftype ");
      knsql.append("and s_reverseflag = ?reverseflag ");
      knsql.setParameter("cbreftype",result);
      knsql.setParameter("reverseflag",reverseflag);
      rs=knsql.executeQuery(connection);
      // The error type is kept when its count is positive, and also when the count query returns
      // no row. Only a count of 0 gives null. For example, if no tcbr row has s_cbreftype equal to
      // the error type under this reverse flag, the method returns null.
      if(!rs.next() || rs.getInt("no")>0) {
        close(rs);
        return result;
      }
      close(rs);
      return null;
    }catch(Exception ex) {
      ex.printStackTrace();
    }
    // On an exception, the method returns whatever result held at that point. If the first query
    // succeeded and the count query failed, that is the unchecked error type.
    return result;
  }

  /**
  * Get Gen Day for the specific cash balance setting
  * @param transtype1
  * @param transtype2
  * @param subtype
  * Connection connection, Database Connection
  */
  public int getGenDayTCBS(Connection connection, String transtype1,
                           String transtype2, String subtype) {
    // Returns 0 for null arguments, no tcbs row, a SQL NULL s_genday (getInt reads it as 0) or a
    // caught exception. A caller therefore cannot tell a real 0 from a missing setting.
    int result=0;
    if(transtype1==null) return result;
    if(transtype2==null) return result;
    if(subtype==null) return result;
    try {
      KnSQL knsql=new KnSQL(this);
      knsql.append("select s_genday from tcbs ");
      knsql.append("where s_transtype1 = ?transtype1 ");
      knsql.append("and s_transtype2 = ?transtype2 ");
      knsql.append("and s_subtype = ?subtype ");
      knsql.setParameter("transtype1",transtype1);
      knsql.setParameter("transtype2",transtype2);
      knsql.setParameter("subtype",subtype);
      ResultSet rs=knsql.executeQuery(connection);
      if(rs.next()) {
        result=rs.getInt("s_genday");
      }
      close(rs);
    }catch(Exception ex) {
      ex.printStackTrace();
    }
    return result;
  }

  /**
  * Get Amount for the specific data match
  * @param proctype 2 uses the co-balance lookup, otherwise the balance lookup
  * @param custacct require, Customer account type
  * @param custcode require, Customer account
  * @param account  require, stock account
  * @param xchgmkt  require, xchgmkt
  * @param rvrefer  require, reverse reference
  * @param effdate , recent effective date 
  * @param yesterday, preceding day
  * @param havestock
  * @return ResultObject, result true, means stock has match record,false not match
  * Connection connection, Database Connection
  */
  public ResultObject getMatchAmount(Connection connection, int proctype,
                                     String custacct, String custcode,
                                     String account, String xchgmkt,
                                     String rvrefer, java.sql.Date effdate,
                                     java.sql.Date yesterday,
                                     String havestock) {
    // A global switch picks the implementation. Only a value whose text is "true", in any case,
    // selects the stored-procedure path; an absent variable or any other value selects the
    // ProcedureUnity path.
    Object usingproc=GlobalVariable.getVariable("GET_MATCHAMOUNT_BY_PROCEDURE");
    if(usingproc!=null &&
            "true".equalsIgnoreCase(usingproc.toString())) {
      return getMatchAmountByProcedure(connection, proctype, custacct,
                                 custcode, account, xchgmkt,rvrefer, effdate,
                                 yesterday,havestock);
    }
    return getMatchAmountByFunction(connection, proctype, custacct,
                               custcode, account, xchgmkt,rvrefer, effdate,
                               yesterday,havestock);
  }

  public ResultObject getMatchAmount(Connection connection,String custacct,
                                     String custcode, String account,
                                     String xchgmkt, String rvrefer,
                                     java.sql.Date effdate,
                                     java.sql.Date yesterday,
                                     String havestock) {
    // Passes proctype 1. Because only 2 selects the co-balance lookup, this overload always uses
    // the plain balance lookup.
    return getMatchAmount(connection, 1,custacct,custcode,account,xchgmkt,
                          rvrefer,effdate,yesterday,havestock);
  }

  public ResultObject getMatchAmountByFunction(Connection connection,
                                     int proctype,
                                     String custacct, String custcode,
                                     String account, String xchgmkt,
                                     String rvrefer, java.sql.Date effdate,
                                     java.sql.Date yesterday,
                                     String havestock) {
    // All eight text and date arguments are required. A null returns a false result with no
    // message.
    ResultObject result=new ResultObject(false);
    if(custacct==null) return result;
    if(custcode==null) return result;
    if(account==null) return result;
    if(xchgmkt==null) return result;
    if(rvrefer==null) return result;
    if(effdate==null) return result;
    if(yesterday==null) return result;
    if(havestock==null) return result;
    KnUtility util=new KnUtility();
    // The positions match the layout getCBInterest builds, reading subStr positions as one-based
    // and inclusive: characters 1-2 hold the type, 4-11 the yyyyMMdd date and 13-17 the
    // five-character number, with dashes at 3 and 12. For example, "NI-yyyyMMdd-00000" yields
    // "NI", the date and "00000".
    String reftype=util.subStr(rvrefer,1,2).trim();
    String refdate=util.subStr(rvrefer,4,11).trim();
    String refno=util.subStr(rvrefer,13,17).trim();
    java.sql.Date cbrefdate=util.strToDate(refdate,"yyyyMMdd");

    try {
      ProcedureUnity p=new ProcedureUnity(this);
      EntityData cb=null;
      // proctype 2 selects the co-balance finder; every other value, including 1, selects the
      // balance finder.
      if(proctype==2)
        cb=p.findMatCoBal(connection,custacct,custcode,account,xchgmkt,
                    reftype,cbrefdate,refno,effdate,yesterday,havestock);
      else
        cb=p.findMatBal(connection,custacct,custcode,account,xchgmkt,
                   reftype,cbrefdate,refno,effdate,yesterday,havestock);
      // A null or empty EntityData leaves the result false with no message, which means no match
      // was found.
      if(cb!=null && !cb.isEmpty()) {
        result.setResult(true);
        // Renames the entity's *amt columns to the short keys matcash, matmarg, matavail and
        // matavailmarg. returnMCBL takes parameters with these same names.
        result.set("matcash",cb.getBigDecimal("matcashamt"));
        result.set("matmarg",cb.getBigDecimal("matmargamt"));
        result.set("matavail",cb.getBigDecimal("matavailamt"));
        result.set("matavailmarg",cb.getBigDecimal("matavailmargamt"));
        result.set("havestock",cb.getString("havestock"));
      }
    }catch(Exception ex){
      result.setMsg(ex.getMessage());
      ex.printStackTrace();
    }
    return result;
  }

  public ResultObject getMatchAmountByProcedure(Connection connection, int proctype,
                                     String custacct, String custcode,
                                     String account, String xchgmkt,
                                     String rvrefer, java.sql.Date effdate,
                                     java.sql.Date yesterday,
                                     String havestock) {
    // Takes the same required arguments as the function path and returns the same keys, but reads
    // them from a stored procedure's first row.
    ResultObject result=new ResultObject(false);
    if(custacct==null) return result;
    if(custcode==null) return result;
    if(account==null) return result;
    if(xchgmkt==null) return result;
    if(rvrefer==null) return result;
    if(effdate==null) return result;
    if(yesterday==null) return result;
    if(havestock==null) return result;
    KnUtility util=new KnUtility();
    // The reference is split at the same fixed positions as in getMatchAmountByFunction.
    String reftype=util.subStr(rvrefer,1,2).trim();
    String refdate=util.subStr(rvrefer,4,11).trim();
    String refno=util.subStr(rvrefer,13,17).trim();
    try {
      KnSQL knsql=new KnSQL(this);
      knsql.append("execute procedure ");
      // The procedure name is chosen with the same rule: 2 selects the co-balance procedure and
      // any other value selects the balance procedure.
      if(proctype==2) knsql.append("knd_findmatcobal");
      else knsql.append("knd_findmatbal");
      knsql.append("(?,?,?,");
      knsql.append("?,?,?,?,");
      knsql.append("?,?,?) ");
      // The ten markers are bound by position. The reference date is converted from yyyyMMdd here,
      // just before binding.
      knsql.setParameter(1,custacct);
      knsql.setParameter(2,custcode);
      knsql.setParameter(3,account);
      knsql.setParameter(4,xchgmkt);
      knsql.setParameter(5,reftype);
      knsql.setParameter(6,util.strToDate(refdate,"yyyyMMdd"));
      knsql.setParameter(7,refno);
      knsql.setParameter(8,effdate);
      knsql.setParameter(9,yesterday);
      knsql.setParameter(10,havestock);
      ResultSet rs=knsql.executeQuery(connection);
      if(rs.next()) {
        result.setResult(true);
        // Each amount is read as a double, so SQL NULL becomes 0. It is reformatted through
        // bformat before BigDecimal parses it, which keeps the result in line with the other
        // procedure reads in this class.
        result.set("matcash",new BigDecimal(bformat.formatDecimal(rs.getDouble(1))));
        result.set("matmarg",new BigDecimal(bformat.formatDecimal(rs.getDouble(2))));
        result.set("matavail",new BigDecimal(bformat.formatDecimal(rs.getDouble(3))));
        result.set("matavailmarg",new BigDecimal(bformat.formatDecimal(rs.getDouble(4))));
        result.set("havestock",rs.getString(5));
      }
      close(rs);
    }catch(Exception ex) {
      result.setMsg(ex.getMessage());
      ex.printStackTrace();
    }
    return result;
  }
  /**
  * Get Max Sequence No for the specific date
  * @param refdate - post date
  * @param addvalue - start number value, also added to maxno when not in read mode
  * @param readmode - read maxno value or with added maxno+addvalue
  * @param account  - account, can be null, if null method will not done using this value
  * @return sequence no, null mean value not found
  * Connection connection, Database Connection
  *
  * New sequence format : yyyyMMdd0000 + 4 digits of addvalue
  *
  */
  public String getMaxSeqNo(Connection connection, String tablename,
                            java.sql.Date refdate, int addvalue, boolean readmode, String account) {
    // Returns null for a null table or date, and also when a caught exception occurs.
    if(tablename==null) return null;
    if(refdate==null) return null;
    try {
      KnSQL knsql=new KnSQL(this);
      knsql.append("select max(s_seqno) no from ");
      // The table name is inserted as SQL text, with a trailing space before the where clause.
      knsql.append(tablename+" ");
      knsql.append("where s_delflag = '0' ");
      // The account filter is added only for a non-blank account. Null or blank searches every
      // non-deleted row of the table.
      if(account!=null && !account.trim().equals("")) {
         knsql.append("and s_account = ?account ");
         knsql.setParameter("account",account);
      }
      // Rows with no post date count alongside the rows posted on refdate.
      knsql.append("and (s_postdate = ?postdate or s_postdate is null) ");
      knsql.setParameter("postdate",refdate);
      ResultSet rs=knsql.executeQuery(connection);
      if(rs.next()) {
        BigDecimal zero=new BigDecimal(0);
        String maxstr=rs.getString("no");
        // The result set is closed before the branches below, because each of them returns.
        close(rs);
        // max() over no matching rows gives NULL, which is treated as 0 so that a new daily number
        // is started.
        if(maxstr==null || maxstr.trim().equals("")) maxstr="0";
        BigDecimal maxno=new BigDecimal(maxstr);
        // A positive maximum is returned as it is in read mode; otherwise addvalue is added first.
        // Both forms are zero-padded to 16 digits. For example, a maximum of 7 with addvalue 1
        // gives "0000000000000008", and in read mode "0000000000000007".
        if(maxno.compareTo(zero)>0) {
          if(!readmode) {
            BigDecimal avalue=new BigDecimal(addvalue+"");
            return bformat.formatDecimal(maxno.add(avalue),"0000000000000000");
          } else return bformat.formatDecimal(maxno,"0000000000000000");
        } else {
          // With no positive maximum, a new number is built from refdate as yyyyMMdd, then "0000",
          // then addvalue as four digits. addvalue 1 gives the date followed by "00000001". Read
          // mode gives the same value on this branch.
          StringBuffer buffer= new StringBuffer(25);
          buffer.append(bformat.formatDate(refdate,"yyyyMMdd"));
          buffer.append("0000");
          buffer.append(bformat.formatDecimal(addvalue,"0000"));
          return buffer.toString();
        }
      }
      // Not reached when a row is read, because both branches return above, so the result set
      // is closed right after the value is read. Aggregate queries always produce a row.
      close(rs);
    }catch(Exception ex) {
      ex.printStackTrace();
    }
    return null;
  }

  public String getMaxSeqNo(Connection connection,
                            java.sql.Date refdate, int addvalue, boolean readmode, String account) {
    // Uses the default table jcbl.
    return getMaxSeqNo(connection,"jcbl",refdate,addvalue,readmode,account);
  }


  /**
  * Get the cash balance record for a reference
  * Connection connection, Database Connection
  * @param cdrefer , reference as reftype-refdate-refno
  * @return CBContent  result
  */
  public CBContent getOldRule(Connection connection, String transtype1,
                              String transtype2, String cdrefer) {
    // Searches the default table jcbl.
    return getOldRule(connection, "jcbl", transtype1, transtype2, cdrefer);
  }

  /**
  * Get the cash balance record for a reference
  * Connection connection, Database Connection
  * @param cdrefer , reference as reftype-refdate-refno
  * @return CBContent  result
  */
  public CBContent getOldRule(Connection connection, String tablename,
                              String transtype1, String transtype2,
                              String cdrefer) {
    // Every argument is required. The reference is split at the same positions as in the
    // match-amount methods: type at 1-2, yyyyMMdd date at 4-11, number at 13-17.
    CBContent result=null;
    if(tablename==null) return result;
    if(transtype1==null) return result;
    if(transtype2==null) return result;
    if(cdrefer==null) return result;
    KnUtility util=new KnUtility();
    String reftype=util.subStr(cdrefer,1,2).trim();
    String refdate=util.subStr(cdrefer,4,11).trim();
    String refno=util.subStr(cdrefer,13,17).trim();
    try {
      KnSQL knsql=new KnSQL(this);
      knsql.append("select * from ");
      knsql.append(tablename);
      knsql.append(" where s_cdreftype = ?cdreftype ");
      knsql.append("and s_cdrefdate = ?cdrefdate ");
      knsql.append("and s_cdrefno = ?cdrefno ");
      // Only rows whose delete flag is '0' are considered, as in getMaxSeqNo.
      knsql.append("and s_delflag = '0' ");
      knsql.append("and s_transtype1=?transtype1 ");
      knsql.append("and s_transtype2=?transtype2 ");
      knsql.setParameter("cdreftype",reftype);
      knsql.setParameter("cdrefdate",util.strToDate(refdate,"yyyyMMdd"));
      knsql.setParameter("cdrefno",refno);
      knsql.setParameter("transtype1",transtype1);
      knsql.setParameter("transtype2",transtype2);
      ResultSet rs=knsql.executeQuery(connection);
      // Only the first matching non-deleted row is loaded.
      if(rs.next()) {
        result=new CBContent();
        result.fetchResult(rs);
      }
      close(rs);
    }catch(Exception ex) {
      ex.printStackTrace();
    }
    return result;
  }


  public CBContent getOldTRule(Connection connection, String transtype1,
                              String transtype2, String cdrefer) {
    // Same reference lookup against the jcblt table.
    return getOldRule(connection, "jcblt", transtype1, transtype2, cdrefer);
  }


  /**
  * Get Receive Type for specific account
  * @param account , account code
  * @return receive type, null if not found
  */
  public String getReceiveType(Connection connection, String account) {
    // Follows the same pattern as getCashBalanceFlag: null for a null account, a missing row, a
    // SQL NULL or a caught exception.
    if(account==null) return null;
    String result=null;
    try {
      KnSQL knsql=new KnSQL(this);
      knsql.append("select s_receivetype from tca ");
      knsql.append("where s_account=?account ");
      knsql.setParameter("account",account);
      ResultSet rs=knsql.executeQuery(connection);
      if(rs.next()) result=rs.getString("s_receivetype");
      close(rs);
    }catch(Exception ex) {
      ex.printStackTrace();
    }
    return result;
  }

  /**
   * Get return type for the specific cash balance rule
   * @param errtype   - Error CB Reference Type
   * @param subtype
   * @param reverseflag
   * @return TCBRContent
   * Connection connection, Database Connection
   */
  public TCBRContent getReturnType(Connection connection, String errtype,
                                   String subtype, String reverseflag) {
    // Finds the rule that names errtype as its error reference type. This is the reverse of
    // getErrorType, which reads the error type from a rule.
    TCBRContent result=null;
    if(errtype==null) return result;
    if(subtype==null) return result;
    if(reverseflag==null) return result;
    try {
      KnSQL knsql=new KnSQL(this);
      knsql.append("select * from tcbr ");
      knsql.append("where s_errcbreftype=?errcbreftype ");
      knsql.append("and s_subtype = ?subtype ");
      knsql.append("and s_reverseflag = ?reverseflag ");
      knsql.setParameter("errcbreftype",errtype);
      knsql.setParameter("subtype",subtype);
      knsql.setParameter("reverseflag",reverseflag);
      ResultSet rs=knsql.executeQuery(connection);
      if(rs.next()) {
        result=new TCBRContent();
        result.fetchResult(rs);
      }
      close(rs);
    }catch(Exception ex) {
      ex.printStackTrace();
    }
    return result;
  }

  /**
   * Get Rule for the specific cash balance rule
   * @param transtype1
   * @param transtype2
   * @param subtype
   * @param reverseflag
   * @return TCBRContent
   */
  public TCBRContent getTCBRContent(Connection connection,
                                    String transtype1, String transtype2,
                                    String subtype, String reverseflag) {
    // Matches the rule on all four keys. getCBReftype and getCBRule both delegate here, so any
    // change to the null checks or the query affects them too.
    TCBRContent result=null;
    if(transtype1==null) return result;
    if(transtype2==null) return result;
    if(subtype==null) return result;
    if(reverseflag==null) return result;
    try {
      KnSQL knsql=new KnSQL(this);
      knsql.append("select * from tcbr ");
      knsql.append("where s_transtype1 = ?transtype1 ");
      knsql.append("and s_transtype2 = ?transtype2 ");
      knsql.append("and s_subtype = ?subtype ");
      knsql.append("and s_reverseflag = ?reverseflag ");
      knsql.setParameter("transtype1",transtype1);
      knsql.setParameter("transtype2",transtype2);
      knsql.setParameter("subtype",subtype);
      knsql.setParameter("reverseflag",reverseflag);
      ResultSet rs=knsql.executeQuery(connection);
      if(rs.next()) {
        result=new TCBRContent();
        result.fetchResult(rs);
      }
      close(rs);
    }catch(Exception ex) {
      ex.printStackTrace();
    }
    return result;
  }

  /**
   * Get ToMS record
   * @param date , data date
   * @param account , account code
   * @param xchgmkt , xchgmkt
   * @return ResultObject, result true means found
   * Connection connection, Database Connection
   */
  public ResultObject getTOMS(Connection connection, java.sql.Date date,
                              String account, String xchgmkt) {
    // The flag turns true only when a toms row exists for the date, account and market. The two
    // margin amounts are stored as BigDecimal values under their column names.
    ResultObject result=new ResultObject(false);
    if(date==null) return result;
    if(account==null) return result;
    if(xchgmkt==null) return result;
    try {
      KnSQL knsql=new KnSQL(this);
      knsql.append("select * from toms ");
      knsql.append("where s_datadate = ?datadate ");
      knsql.append("and s_account = ?account ");
      knsql.append("and s_xchgmkt = ?xchgmkt ");
      knsql.setParameter("datadate",date);
      knsql.setParameter("account",account);
      knsql.setParameter("xchgmkt",xchgmkt);
      ResultSet rs=knsql.executeQuery(connection);
      if(rs.next()) {
        result.setResult(true);
        result.set("s_comp_riskmargin",
                BeanDataControl.stringToBigDecimal(rs.getString("s_comp_riskmargin")));
        result.set("s_comp_premiummargin",
                BeanDataControl.stringToBigDecimal(rs.getString("s_comp_premiummargin")));
      }
      close(rs);
    }catch(Exception ex) {
      result.setMsg(ex.getMessage());
      ex.printStackTrace();
    }
    return result;
  }

  /**
   * Check whether the customer account type belongs to ALLCASH
   * @param custacct
   * @return boolean
   */
  public boolean isCashBalance(Connection connection, String custacct) {
    // The check is delegated to ProcedureUnity.isCustAcct with the group name ALLCASH.
    ProcedureUnity p=new ProcedureUnity(this);
    return p.isCustAcct("ALLCASH",custacct);
  }

  /**
   * Check whether the account has cash balance flag 1 and the
   * customer account type is in CASHSET
   * @param account
   * @param custacct
   * @return boolean
  */
  public boolean isCashBalanceAccount(Connection connection,
                           String account, String custacct) {
    // The flag must equal "1" exactly. A missing account, a NULL flag or any other value returns
    // false without testing the set. For example, flag "1" and custacct "H" tests "H" against
    // CASHSET.
    String acashflag=getCashBalanceFlag(connection,account);
    boolean result=false;
    if(acashflag!=null && acashflag.equals("1"))
      return new KnUtility().isInset(custacct,CASHSET);
    return result;
  }

  /**
   * Check through procedure is_custacct whether the customer account type belongs to ALLCASH
   * @param connection Database Connection
   * @param custacct Customer account
   * @return boolean
   */
  public boolean isCashBalancer(Connection connection, String custacct) {
    // The procedure's first column is read as an integer, and any value of 1 or more counts as
    // true. No row or a caught exception gives false.
    boolean result=false;
    try {
      KnSQL knsql=new KnSQL(this);
      knsql.append("execute procedure is_custacct('ALLCASH',?)");
      knsql.setParameter(1,custacct);
      ResultSet rs=knsql.executeQuery(connection);
      if(rs.next()) {
        int value=rs.getInt(1);
        result=value>=1;
      }
      close(rs);
    }catch(Exception ex) {
      ex.printStackTrace();
    }
    return result;
  }

  /**
   * Method to indicate remain share
   * @return boolean
   */

  public boolean isShareRemain(Connection connection,String custacct,String custcode) {
    // True when at least one mcsd row for the customer has no maturity date and has either inbound
    // purpose '02' with type 'BU' or outbound purpose '02' with type 'SH'. A caught exception
    // gives false.
    boolean result=false;
    try {
      KnSQL knsql=new KnSQL(this);
      knsql.append("select s_custacct,s_custcode from mcsd ");
      knsql.append("where s_matdate is null ");
      knsql.append("and s_custacct=?custacct ");
      knsql.append("and s_custcode=?custcode ");
      knsql.append("and ((s_inpurpose='02' and s_intype='BU') or ");
      knsql.append(" (s_outpurpose='02' and s_outtype='SH')) ");
      knsql.setParameter("custacct",custacct);
      knsql.setParameter("custcode",custcode);
      ResultSet rs=knsql.executeQuery(connection);
      result=rs.next();
      close(rs);
    }catch(Exception ex) {
      ex.printStackTrace();
    }
    return result;
  }

  /**
   * Reverse an update of Customer Account Credit Balance
   * Connection connection, Database Connection
   * @param cbrule - rule
   * @param account - account
   * @param amount - settlement amount
   */
  public ResultObject returnMCBL(Connection connection,CBRule cbrule,
                                 String account, String xchgmkt,
                                 BigDecimal amount,
                                 BigDecimal matcash, BigDecimal matmarg,
                                 BigDecimal matavail, BigDecimal matavailmarg) {
    // Reverses against the default table mcbl.
    return returnMCBL(connection,"mcbl",cbrule,account,xchgmkt,amount,
                      matcash,matmarg,matavail,matavailmarg);
  }

  /**
  * Reverse an update of Customer Account Credit Balance
  * Connection connection, Database Connection
  * @param cbrule - rule
  * @param account - account
  * @param amount - settlement amount
  */
  public ResultObject returnMCBL(Connection connection, String tablename,
                                 CBRule cbrule, String account,
                                 String xchgmkt, BigDecimal amount,
                                 BigDecimal matcash, BigDecimal matmarg,
                                 BigDecimal matavail, BigDecimal matavailmarg) {
    // Each null argument returns false with "Parameters invalid". Unlike updateMCBL, subtype and
    // the share settings are not used here, because reversal only flips signs.
    ResultObject result=new ResultObject(false);
    result.setMsg("Parameters invalid");
    if(tablename==null) return result;
    if(cbrule==null) return result;
    if(account==null) return result;
    if(xchgmkt==null) return result;
    if(amount==null) return result;
    if(matcash==null) return result;
    if(matmarg==null) return result;
    if(matavail==null) return result;
    if(matavailmarg==null) return result;

    // This not-found message stays in place when the account has no row. The final setMsg also
    // writes it when the update succeeds, so callers should test the result flag, not the message.
    StringBuffer msg=new StringBuffer("#GEN001,Error Not Found ");
    msg.append(tablename);
    result.setMsg(msg.toString());
    KnUtility util=new KnUtility();
    MCBLContent mcbl=null;

    try {
      KnSQL knsql=new KnSQL(this);
      knsql.append("select * from ");
      knsql.append(tablename);
      knsql.append(" where s_account = ?account ");
      knsql.append("and s_xchgmkt = ?xchgmkt ");
      knsql.setParameter("account",account);
      knsql.setParameter("xchgmkt",xchgmkt);
      ResultSet rs=knsql.executeQuery(connection);
      // When no row exists, nothing is inserted and the result stays false. Only updateMCBL
      // creates new rows.
      if(rs.next()) {
        mcbl=new MCBLContent();
        mcbl.fetchResult(rs);
      }
      close(rs);
      if(mcbl!=null) {
        // Multiplying by -1 turns each rule digit into its opposite. An amount that updateMCBL
        // added is therefore subtracted here.
        BigDecimal tdigit=new BigDecimal(-1); //-1
        BigDecimal avalue;
        BigDecimal zero=new BigDecimal(0);
        // A null rule column is treated as empty, and an empty rule leaves its balance column
        // untouched.
        String _imgrule = cbrule.getImgrule()==null?"":cbrule.getImgrule();
        String _advrule = cbrule.getAdvrule()==null?"":cbrule.getAdvrule();
        String _cashrule = cbrule.getCashrule()==null?"":cbrule.getCashrule();
        String _margrule = cbrule.getMargrule()==null?"":cbrule.getMargrule();
        String _availrule = cbrule.getAvailrule()==null?"":cbrule.getAvailrule();
        String _availmargrule = cbrule.getAvailmargrule()==null?"":cbrule.getAvailmargrule();
        if(!"".equals(_imgrule)) {
          // Characters 2-3 of the rule are trimmed and parsed as the multiplier, and blank counts
          // as 0. For example, a rule whose second and third characters are "-1", with amount 100,
          // gives -1 × 100 × -1 = +100 added to the balance.
          String astr=util.subStr(_imgrule,2,3).trim();
          if(astr.equals("")) astr="0";
          avalue=new BigDecimal(astr);
          avalue=avalue.multiply(amount);
          avalue=avalue.multiply(tdigit);
          mcbl.setImgbalance(mcbl.getImgbalance().add(avalue));
        }
        if(!"".equals(_advrule)) {
          String astr=util.subStr(_advrule,2,3).trim();
          if(astr.equals("")) astr="0";
          avalue=new BigDecimal(astr);
          avalue=avalue.multiply(amount);
          avalue=avalue.multiply(tdigit);
          mcbl.setAdvbalance(mcbl.getAdvbalance().add(avalue));
        }
        // When both cash and margin rules are set, matcash is reversed on cash and matmarg on
        // margin. A negative result on either side is then set to 0, and its magnitude is added to
        // the other side. For example, cash 30 with a reversal of -50 gives -20: cash becomes 0
        // and margin grows by 20.
        if(!"".equals(_cashrule) && !"".equals(_margrule)) {
          String astr=util.subStr(_cashrule,2,3).trim();
          if(astr.equals("")) astr="0";
          avalue=new BigDecimal(astr);
          avalue=avalue.multiply(matcash);
          avalue=avalue.multiply(tdigit);
          mcbl.setCashbalance(mcbl.getCashbalance().add(avalue));
          //margin
          astr=util.subStr(_margrule,2,3).trim();
          if(astr.equals("")) astr="0";
          avalue=new BigDecimal(astr);
          avalue=avalue.multiply(matmarg);
          avalue=avalue.multiply(tdigit);
          mcbl.setMargbalance(mcbl.getMargbalance().add(avalue));
          if(mcbl.getCashbalance().compareTo(zero)<0) {
            avalue=mcbl.getCashbalance().multiply(tdigit);
            mcbl.setMargbalance(mcbl.getMargbalance().add(avalue));
            mcbl.setCashbalance(new BigDecimal(0));
          }
          if(mcbl.getMargbalance().compareTo(zero)<0) {
            avalue=mcbl.getMargbalance().multiply(tdigit);
            mcbl.setCashbalance(mcbl.getCashbalance().add(avalue));
            mcbl.setMargbalance(new BigDecimal(0));
          }
        } else if(!"".equals(_cashrule) && "".equals(_margrule)) {
          String astr=util.subStr(_cashrule,2,3).trim();
          if(astr.equals("")) astr="0";
          avalue=new BigDecimal(astr);
          avalue=avalue.multiply(matcash);
          avalue=avalue.multiply(tdigit);
          mcbl.setCashbalance(mcbl.getCashbalance().add(avalue));
          if(mcbl.getCashbalance().compareTo(zero)<0) {
            mcbl.setCashbalance(new BigDecimal(0));
          }
        } else if("".equals(_cashrule) && !"".equals(_margrule)) {
          String astr=util.subStr(_margrule,2,3).trim();
          if(astr.equals("")) astr="0";
          avalue=new BigDecimal(astr);
          avalue=avalue.multiply(matmarg);
          avalue=avalue.multiply(tdigit);
          mcbl.setMargbalance(mcbl.getMargbalance().add(avalue));
          if(mcbl.getMargbalance().compareTo(zero)<0) {
            mcbl.setMargbalance(new BigDecimal(0));
          }
        }
        // The available and available-margin pair is handled exactly like the cash and margin
        // pair, using matavail and matavailmarg.
        if(!"".equals(_availrule) && !"".equals(_availmargrule)) {
          String astr=util.subStr(_availrule,2,3).trim();
          if(astr.equals("")) astr="0";
          avalue=new BigDecimal(astr);
          avalue=avalue.multiply(matavail);
          avalue=avalue.multiply(tdigit);
          mcbl.setAvailbalance(mcbl.getAvailbalance().add(avalue));
          //margin
          astr=util.subStr(_availmargrule,2,3).trim();
          if(astr.equals("")) astr="0";
          avalue=new BigDecimal(astr);
          avalue=avalue.multiply(matavailmarg);
          avalue=avalue.multiply(tdigit);
          mcbl.setAvailmargbalance(mcbl.getAvailmargbalance().add(avalue));
          if(mcbl.getAvailbalance().compareTo(zero)<0) {
            avalue=mcbl.getAvailbalance().multiply(tdigit);
            mcbl.setAvailmargbalance(mcbl.getAvailmargbalance().add(avalue));
            mcbl.setAvailbalance(new BigDecimal(0));
          }
          if(mcbl.getAvailmargbalance().compareTo(zero)<0) {
            avalue=mcbl.getAvailmargbalance().multiply(tdigit);
            mcbl.setAvailbalance(mcbl.getAvailbalance().add(avalue));
            mcbl.setAvailmargbalance(new BigDecimal(0));
          }
        } else if(!"".equals(_availrule) && "".equals(_availmargrule)) {
          String astr=util.subStr(_availrule,2,3).trim();
          if(astr.equals("")) astr="0";
          avalue=new BigDecimal(astr);
          avalue=avalue.multiply(matavail);
          avalue=avalue.multiply(tdigit);
          mcbl.setAvailbalance(mcbl.getAvailbalance().add(avalue));
          if(mcbl.getAvailbalance().compareTo(zero)<0) {
            mcbl.setAvailbalance(new BigDecimal(0));
          }
        } else if("".equals(_availrule) && !"".equals(_availmargrule)) {
          String astr=util.subStr(_availmargrule,2,3).trim();
          if(astr.equals("")) astr="0";
          avalue=new BigDecimal(astr);
          avalue=avalue.multiply(matavailmarg);
          avalue=avalue.multiply(tdigit);
          mcbl.setAvailmargbalance(mcbl.getAvailmargbalance().add(avalue));
          if(mcbl.getAvailmargbalance().compareTo(zero)<0) {
            mcbl.setAvailmargbalance(new BigDecimal(0));
          }
        }
        // Directs the update at the table the row was read from, so that variant tables are
        // written back to themselves.
        mcbl.setTable(tablename);
        mcbl.update(connection);
        result.setResult(true);
      }
    }catch(Exception ex) {
      // On failure the message carries the table name and the exception text. The result stays
      // false, because setResult(true) comes only after a successful update.
      msg=new StringBuffer("#GEN001,Update Return ");
      msg.append(tablename);
      msg.append(",");
      msg.append(ex.getMessage());
      ex.printStackTrace();
    }
    result.setMsg(msg.toString());
    return result;
  }


  public ResultObject returnMCBLS(Connection connection,CBRule cbrule,
                                 String account, String xchgmkt,
                                 BigDecimal amount,
                                 BigDecimal matcash, BigDecimal matmarg,
                                 BigDecimal matavail, BigDecimal matavailmarg) {
    // Reverses against the mcbls table.
    return returnMCBL(connection,"mcbls",cbrule,account,xchgmkt,amount,
                      matcash,matmarg,matavail,matavailmarg);
  }

  public ResultObject returnMCBLT(Connection connection,CBRule cbrule,
                                 String account, String xchgmkt,
                                 BigDecimal amount,
                                 BigDecimal matcash, BigDecimal matmarg,
                                 BigDecimal matavail, BigDecimal matavailmarg) {
    // Reverses against the mcblt table.
    return returnMCBL(connection,"mcblt",cbrule,account,xchgmkt,amount,
                      matcash,matmarg,matavail,matavailmarg);
  }


  /**
   * Update Customer Account Credit Balance
   * Connection connection, Database Connection
   * @param cbrule - rule
   * @param account - account
   * @param xchgmkt - xchgmkt
   * @param amount - settlement amount
   * Special
   * @param shareremain - true, checking for remain share
   */
  public ResultObject updateMCBL(Connection connection, CBRule cbrule, String subtype,
                                 String account, String xchgmkt, String cashflag,
                                 String custacct, String custcode,
                                 BigDecimal amount, boolean shareremain) {
    // Uses the default table mcbl, with the remaining-share check enabled.
    return updateMCBL(connection,"mcbl",cbrule,subtype,account,xchgmkt,cashflag,
                      custacct,custcode,amount,shareremain,true);
  }

  /**
  * Update Customer Account Credit Balance
  * Connection connection, Database Connection
  * @param cbrule - rule
  * @param account - account
  * @param xchgmkt - xchgmkt
  * @param amount - settlement amount
  * Special
  * @param shareremain - true, checking for remain share
  * @param validshare - false, remain share is not checked
  * @return ResultObject with matcash, matmarg, matavail, matavailmarg
  */
  public ResultObject updateMCBL(Connection connection,
                                 String tablename, CBRule cbrule, String subtype,
                                 String account,String xchgmkt, String cashflag,
                                 String custacct, String custcode,
                                 BigDecimal amount, boolean shareremain, boolean validshare) {
    // Every argument is required; a null returns false with "Parameters invalid". The returned
    // matched amounts show how much of the amount went to each side of the cash/margin and
    // available/margin pairs.
    ResultObject result=new ResultObject(false);
    result.setMsg("Parameters invalid");
    if(tablename==null) return result;
    if(cbrule==null) return result;
    if(subtype==null) return result;
    if(account==null) return result;
    if(xchgmkt==null) return result;
    if(cashflag==null) return result;
    if(custacct==null) return result;
    if(custcode==null) return result;
    if(amount==null) return result;

    // The default message is also left on a successful result. The result flag is what reports
    // success.
    StringBuffer msg=new StringBuffer("#GEN001,Update ");
    msg.append(tablename);
    msg.append(" Error");
    result.setMsg(msg.toString());
    KnUtility util=new KnUtility();
    SmartLibrary lib=new SmartLibrary();
    boolean existflag=false;
    // Minimum margin balance to keep when shares remain. It stays 0 unless the MINMARGBALANCE
    // setting is read below.
    BigDecimal minmargbal=new BigDecimal(0);
    BigDecimal matcash=new BigDecimal(0);
    BigDecimal matmarg=new BigDecimal(0);
    BigDecimal matavail=new BigDecimal(0);
    BigDecimal matavailmarg=new BigDecimal(0);
    // With validshare, custacct "1" together with cashflag "1" turns the share check off.
    // Otherwise the caller's shareremain is kept, and the minimum comes from the MINMARGBALANCE
    // setting's s_colval: a blank value becomes 0, and a failed read keeps "0". Without
    // validshare, shareremain is forced off.
    if(validshare)  {
      if(custacct.equals("1") && cashflag.equals("1")) shareremain=false;
      else {
        String minmargstr="0";
        try {
          EntityData tcc2=lib.getTCC2Information(connection,"MINMARGBALANCE",null);
          if(!tcc2.isEmpty()) minmargstr=tcc2.getString("s_colval");
        }catch(Exception ex) {ex.printStackTrace();}
        if(minmargstr!=null) {
          if(minmargstr.trim().equals("")) minmargstr="0";
          minmargbal=new BigDecimal(minmargstr.trim());
        }
      }
    } else {
      shareremain=false;
    }
    // The key fields are set up front so that a new row can be inserted when the account has none.
    // When a row exists, fetchResult loads its values.
    MCBLContent mcbl=new MCBLContent();
    mcbl.setAccount(account);
    mcbl.setXchgmkt(xchgmkt);
    mcbl.setCustacct(custacct);
    mcbl.setCustcode(custcode);
    try {

      KnSQL knsql=new KnSQL(this);
      knsql.append("select * from ");
      knsql.append(tablename);
      knsql.append(" where s_account = ?account ");
      knsql.append("and s_xchgmkt = ?xchgmkt ");
      knsql.setParameter("account",account);
      knsql.setParameter("xchgmkt",xchgmkt);
      ResultSet rs=knsql.executeQuery(connection);
      BigDecimal avalue;
      if(rs.next()) {
        existflag=true;
        mcbl.fetchResult(rs);
      }
      close(rs);
      if(mcbl !=null) {
        BigDecimal zero =new BigDecimal(0);
        String _imgrule = cbrule.getImgrule()==null?"":cbrule.getImgrule();
        String _advrule = cbrule.getAdvrule()==null?"":cbrule.getAdvrule();
        String _cashrule = cbrule.getCashrule()==null?"":cbrule.getCashrule();
        String _margrule = cbrule.getMargrule()==null?"":cbrule.getMargrule();
        String _availrule = cbrule.getAvailrule()==null?"":cbrule.getAvailrule();
        String _availmargrule = cbrule.getAvailmargrule()==null?"":cbrule.getAvailmargrule();
        // The image and advance balances each receive rule digit × the full amount. There is no
        // sign flip, split or clamp.
        if(!"".equals(_imgrule)) {
          String astr=util.subStr(_imgrule,2,3).trim();
          if(astr.equals("")) astr="0";
          avalue=new BigDecimal(astr);
          avalue=avalue.multiply(amount);
          mcbl.setImgbalance(mcbl.getImgbalance().add(avalue));
        }
        if(!"".equals(_advrule)) {
          String astr=util.subStr(_advrule,2,3).trim();
          if(astr.equals("")) astr="0";
          avalue=new BigDecimal(astr);
          avalue=avalue.multiply(amount);
          mcbl.setAdvbalance(mcbl.getAdvbalance().add(avalue));
        }


        // When both cash and margin rules are set, the amount is split. A first rule character 'F'
        // takes from cash first; any other character takes from margin first. The parts taken are
        // reported as matcash and matmarg.
        if(!"".equals(_cashrule) && !"".equals(_margrule)) {
          if (_cashrule.charAt(0)=='F') {
            matcash=amount.add(zero);
            // For subtype "1" with shares remaining, the minimum margin is held back when the
            // amount reaches it. With a minimum of 10, amount 100 gives matcash 90, and amount 5
            // stays 5.
            if(subtype.equals("1") && shareremain) {
              if(amount.compareTo(minmargbal)<0)
                matcash=amount.add(zero);
              else matcash=amount.subtract(minmargbal);
            }
            // The cash part is capped at the current cash balance, and the rest goes to margin.
            // For example, amount 100 with cash 60 gives matcash 60 and matmarg 40.
            if (matcash.compareTo(mcbl.getCashbalance())>0)
              matcash=mcbl.getCashbalance().add(zero);
            String astr=util.subStr(_cashrule,2,3).trim();
            if(astr.equals("")) astr="0";
            avalue=new BigDecimal(astr);
            avalue=avalue.multiply(matcash);
            mcbl.setCashbalance(mcbl.getCashbalance().add(avalue));
            //Margin
            matmarg=amount.subtract(matcash);
            astr=util.subStr(_margrule,2,3).trim();
            if(astr.equals("")) astr="0";
            avalue=new BigDecimal(astr);
            avalue=avalue.multiply(matmarg);
            mcbl.setMargbalance(mcbl.getMargbalance().add(avalue));
          }
          else {
            // With shares remaining, only the margin balance above the minimum is available; below
            // the minimum nothing is. The part is then capped at the amount. For example, margin
            // 70, minimum 20 and amount 100 give matmarg 50 and matcash 50.
            if(shareremain) {
              if (mcbl.getMargbalance().compareTo(minmargbal)>0)
                matmarg=mcbl.getMargbalance().subtract(minmargbal);
              else matmarg=new BigDecimal(0);
            }
            else matmarg=mcbl.getMargbalance().add(zero);// no change;
            if(matmarg.compareTo(amount)>0) matmarg=amount.add(zero);
            String astr=util.subStr(_margrule,2,3).trim();
            if(astr.equals("")) astr="0";
            avalue=new BigDecimal(astr);
            avalue=avalue.multiply(matmarg);
            mcbl.setMargbalance(mcbl.getMargbalance().add(avalue));

            matcash=amount.subtract(matmarg);
            //Cash
            astr=util.subStr(_cashrule,2,3).trim();
            if(astr.equals("")) astr="0";
            avalue=new BigDecimal(astr);
            avalue=avalue.multiply(matcash);
            mcbl.setCashbalance(mcbl.getCashbalance().add(avalue));
          }
        } else if(!"".equals(_cashrule) && "".equals(_margrule)) {
          // With only a cash rule, the whole amount is the cash part, less the minimum for subtype
          // "1" with shares remaining. It is not capped at the balance, but a negative balance
          // afterwards is raised to 0.
          matcash=amount.add(zero);
          if(subtype.equals("1") && shareremain) {
            if(amount.compareTo(minmargbal)<0)
              matcash=amount.add(zero);
            else matcash=amount.subtract(minmargbal);
          }

          String astr=util.subStr(_cashrule,2,3).trim();
          if(astr.equals("")) astr="0";
          avalue=new BigDecimal(astr);
          avalue=avalue.multiply(matcash);
          mcbl.setCashbalance(mcbl.getCashbalance().add(avalue));
          if(mcbl.getCashbalance().compareTo(zero)<0) {
            mcbl.setCashbalance(new BigDecimal(0));
          }
        } else if("".equals(_cashrule) && !"".equals(_margrule)) {
          // With only a margin rule, the part comes from the current margin balance (above the
          // minimum when shares remain), not from the amount. For example, margin 70 with a digit
          // of -1 and no shares remaining gives matmarg 70 and a margin balance of 0.
          if(shareremain) {
            if (mcbl.getMargbalance().compareTo(minmargbal)>0)
              matmarg=mcbl.getMargbalance().subtract(minmargbal);
            else matmarg=new BigDecimal(0);
          }
          else matmarg=mcbl.getMargbalance().add(zero);// no change;
          String astr=util.subStr(_margrule,2,3).trim();
          if(astr.equals("")) astr="0";
          avalue=new BigDecimal(astr);
          avalue=avalue.multiply(matmarg);
          mcbl.setMargbalance(mcbl.getMargbalance().add(avalue));
          if(mcbl.getMargbalance().compareTo(zero)<0) {
            mcbl.setMargbalance(new BigDecimal(0));
          }
        }
        // The available and available-margin pair follows the same split rules as cash and margin.
        // The first character of the available rule chooses which side is taken first.
        if(!"".equals(_availrule) && !"".equals(_availmargrule)) {
          if (_availrule.charAt(0)=='F') {
            matavail=amount.add(zero);
            if(subtype.equals("1") && shareremain) {
              if(amount.compareTo(minmargbal)<0)
                matavail=amount.add(zero);
              else matavail=amount.subtract(minmargbal);
            }
            if(matavail.compareTo(mcbl.getAvailbalance())>0)
              matavail=mcbl.getAvailbalance().add(zero);
            String astr=util.subStr(_availrule,2,3).trim();
            if(astr.equals("")) astr="0";
            avalue=new BigDecimal(astr);
            avalue=avalue.multiply(matavail);
            mcbl.setAvailbalance(mcbl.getAvailbalance().add(avalue));
            //Margin
            matavailmarg=amount.subtract(matavail);
            astr=util.subStr(_availmargrule,2,3).trim();
            if(astr.equals("")) astr="0";
            avalue=new BigDecimal(astr);
            avalue=avalue.multiply(matavailmarg);
            mcbl.setAvailmargbalance(mcbl.getAvailmargbalance().add(avalue));
          }
          else {
            if(shareremain) {
              if(mcbl.getAvailmargbalance().compareTo(minmargbal)>0)
                matavailmarg=mcbl.getAvailmargbalance().subtract(minmargbal);
              else matavailmarg=new BigDecimal(0);
            }
            else matavailmarg=mcbl.getAvailmargbalance().add(zero);// no change;
            if (matavailmarg.compareTo(amount)>0)
              matavailmarg=amount.add(zero);
            String astr=util.subStr(_availmargrule,2,3).trim();
            if(astr.equals("")) astr="0";
            avalue=new BigDecimal(astr);
            avalue=avalue.multiply(matavailmarg);
            mcbl.setAvailmargbalance(mcbl.getAvailmargbalance().add(avalue));

            matavail=amount.subtract(matavailmarg);
            //Cash
            astr=util.subStr(_availrule,2,3).trim();
            if(astr.equals("")) astr="0";
            avalue=new BigDecimal(astr);
            avalue=avalue.multiply(matavail);
            mcbl.setAvailbalance(mcbl.getAvailbalance().add(avalue));
          }
        } else if(!"".equals(_availrule) && "".equals(_availmargrule)) {
          // With only an available rule, the split mirrors the cash-only case: the whole amount,
          // less the minimum where it applies, and a negative balance raised to 0.
          matavail=amount.add(zero);
          if(subtype.equals("1") && shareremain) {
            if(amount.compareTo(minmargbal)<0)
              matavail=amount.add(zero);
            else matavail=amount.subtract(minmargbal);
          }
          String astr=util.subStr(_availrule,2,3).trim();
          if(astr.equals("")) astr="0";
          avalue=new BigDecimal(astr);
          avalue=avalue.multiply(matavail);
          mcbl.setAvailbalance(mcbl.getAvailbalance().add(avalue));
          if(mcbl.getAvailbalance().compareTo(zero)<0) {
            mcbl.setAvailbalance(new BigDecimal(0));
          }
        } else if("".equals(_availrule) && !"".equals(_availmargrule)) {
          // With only an available-margin rule, the part is taken from the current balance,
          // mirroring the margin-only case.
          if(shareremain) {
            if(mcbl.getAvailmargbalance().compareTo(minmargbal)>0)
              matavailmarg=mcbl.getAvailmargbalance().subtract(minmargbal);
            else matavailmarg=new BigDecimal(0);
          }
          else matavailmarg=mcbl.getAvailmargbalance().add(zero);// no change;
          String astr=util.subStr(_availmargrule,2,3).trim();
          if(astr.equals("")) astr="0";
          avalue=new BigDecimal(astr);
          avalue=avalue.multiply(matavailmarg);
          mcbl.setAvailmargbalance(mcbl.getAvailmargbalance().add(avalue));
          if(mcbl.getAvailmargbalance().compareTo(zero)<0) {
            mcbl.setAvailmargbalance(new BigDecimal(0));
          }
        }
        // existflag records whether the select found a row, which decides between update and
        // insert.
        mcbl.setTable(tablename);
        if(existflag) mcbl.update(connection);
        else mcbl.insert(connection);
        // Parts not touched by the applied rules stay 0. A caller can pass all four values to
        // returnMCBL to undo this update.
        result.setResult(true);
        result.set("matcash",matcash);
        result.set("matmarg",matmarg);
        result.set("matavail",matavail);
        result.set("matavailmarg",matavailmarg);
      }
    }catch(Exception ex) {
      // On failure the message carries the table name and the exception text, and the result stays
      // false.
      msg=new StringBuffer("#GEN001,Update ");
      msg.append(tablename);
      msg.append(" Error,");
      msg.append(ex.getMessage());
      ex.printStackTrace();
    }
    result.setMsg(msg.toString());
    return result;
  }

  public ResultObject updateMCBLS(Connection connection, CBRule cbrule, String subtype,
                                 String account, String xchgmkt, String cashflag,
                                 String custacct, String custcode,
                                 BigDecimal amount, boolean shareremain) {
    // Updates the mcbls table, with the remaining-share check enabled.
    return updateMCBL(connection,"mcbls",cbrule,subtype,account,xchgmkt,cashflag,
                      custacct,custcode,amount,shareremain,true);
  }

  public ResultObject updateMCBLT(Connection connection, CBRule cbrule, String subtype,
                                 String account, String xchgmkt, String cashflag,
                                 String custacct, String custcode,
                                 BigDecimal amount, boolean shareremain) {
    // Updates mcblt with validshare false. The caller's shareremain is therefore ignored, and the
    // minimum margin stays 0.
    return updateMCBL(connection,"mcblt",cbrule,subtype,account,xchgmkt,cashflag,
                      custacct,custcode,amount,shareremain,false);
  }

  /**
   * Update customer tax value through procedure cbaccountpgd
   * @return int  procedure result, 0 when no row is returned
   */
  public int updateTAX(Connection connection, String account,
                       String transtype1, String transtype2,
                       java.sql.Date logondate) throws Exception {
    // A null argument returns 0 without calling the procedure. SQL errors propagate to the caller.
    // The procedure's first integer column is returned, or 0 when it returns no row.
    int result=0;
    if(account==null) return result;
    if(transtype1==null) return result;
    if(transtype2==null) return result;
    if(logondate==null) return result;
    KnSQL knsql=new KnSQL();
    knsql.append("execute procedure cbaccountpgd(?,");
    knsql.append("?,?,?) ");
    // The order of binding differs from the method signature: account, then logon date, then the
    // two transaction types.
    knsql.setParameter(1,account);
    knsql.setParameter(2,logondate);
    knsql.setParameter(3,transtype1);
    knsql.setParameter(4,transtype2);
    ResultSet rs=knsql.executeQuery(connection);
    if(rs.next()) result=rs.getInt(1);
    close(rs);
    return result;
  }
}
