/*
 * Reads and maintains per-account balance rows in the mcbl family of tables (mcbl, plus mcbls and
 * mcblt passed as table names), using the rule tables tcbr and tcbs to decide how each balance
 * moves. Most lookups run one parameterised KnSQL query or stored procedure on a caller-supplied
 * Connection, close the ResultSet and print any exception, returning null, 0, false or a failed
 * ResultObject instead of throwing. updateMCBL applies a CBRule to an amount, splits it into cash,
 * margin, avail and avail-margin parts, writes the row and returns those parts; returnMCBL takes
 * the same four parts and applies the rule factors with the opposite sign. getMatchAmount gets
 * those parts from the database instead, through ProcedureUnity or a stored procedure chosen by a
 * global switch. Reference strings in the reftype-yyyyMMdd-refno layout built by getCBInterest are
 * split apart again by the match-amount and old-rule lookups.
 */
package com.fs.dev.smart.lib;

import com.fs.bean.EntityData;
import com.fs.bean.ctrl.BeanDataControl;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.util.BeanFormat;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalBean;
import com.fs.bean.util.GlobalVariable;
import com.fs.dev.smart.db.CBContent;
import com.fs.dev.smart.db.CBRule;
import com.fs.dev.smart.db.MCBContent;
import com.fs.dev.smart.db.MCBLContent;
import com.fs.dev.smart.db.TCBRContent;
import com.fs.dev.smart.store.ProcedureUnity;
import com.fs.dev.smart.utils.FsUtility;
import com.fs.interfaces.RelatableInterface;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;

/**
 * 資金帳共用 Library
 */
public class CreditBalanceLibrary extends LibraryUnity
    implements Serializable
{
  /**
   * Revision marker text that fetchVersion appends to the version chain returned by the parent
   * class.
   */
  private String version = "" +
      "$Revision$";

  /**
   * Shared formatter for decimal and date text: sequence numbers, procedure amounts and the
   * yyyyMMdd part of reference strings.
   */
  private BeanFormat bformat=new BeanFormat();
  /**
   * Used only by isCashBalanceAccount to test custacct against CASHSET.
   */
  private BeanUtility butil=new BeanUtility();
  /**
   * Used only by updateMCBL to read the MINMARGBALANCE setting.
   */
  private DBLibrary dblib=new DBLibrary();

  //現買現賣帳戶類別
  public static final String CASHSET="1,I,H,O";

  /**
   * Creates a library with no global bean or parent attached.
   */
  public CreditBalanceLibrary() {
  }
  /**
   * Constructor
   * @param global GlobalBean
   */
  public CreditBalanceLibrary(GlobalBean global){
    setGlobalBean(global);
  }

  /**
   * 指定上層物件
   * @param parent RelatableInterface
   */
  public CreditBalanceLibrary(RelatableInterface parent) {
    super(parent);
  }

  /**
   * 集中檔關戶
   * @param connection Connection
   * @param account String
   * @param xchgmkt String
   * @throws Exception
   * @return boolean
   */
  public boolean closeMCBL(Connection connection,String account,String xchgmkt)
      throws Exception{
    // Defaults the table to mcbl; closeMCBLS does the same against mcbls.
    return closeMCBL(connection,"mcbl",account,xchgmkt);
  }

  /**
   * 集中檔關戶
   * @param connection Connection
   * @param tablename String
   * @param account String
   * @param xchgmkt String
   * @throws Exception
   * @return boolean
   */
  public boolean closeMCBL(Connection connection, String tablename,
                           String account, String xchgmkt) throws Exception{
    boolean result=false;
    // A null tablename or account returns false without touching the database. Past these checks
    // the method returns true once the update runs, even if it matched no rows, and any SQL error
    // propagates to the caller.
    if (tablename==null) {
      return result;
    }
    if (account==null) {
      return result;
    }

    // The table name becomes part of the SQL text, while account and xchgmkt are bound through
    // named ?parameters.
    KnSQL knsql = new KnSQL(this);
    knsql.append("update ");
    knsql.append(tablename);
    // All six balance columns are zeroed in one statement; other columns of the row keep their
    // values.
    knsql.append(" set s_imgbalance = 0, ");
    knsql.append("s_advbalance = 0, ");
    knsql.append("s_cashbalance = 0, ");
    knsql.append("s_margbalance = 0, ");
    knsql.append("s_availbalance = 0, ");
    knsql.append("s_availmargbalance = 0 ");
    knsql.append("where s_account = ?account ");
    knsql.setParameter("account",account);
    // A null or blank market widens the update to every market row of the account, and a non-blank
    // one limits it to that market. Example: closeMCBL(c, "A1", " ") zeroes all rows for A1.
    if (xchgmkt!=null && xchgmkt.trim().length()>0){
      knsql.append("and s_xchgmkt = ?xchgmkt ");
      knsql.setParameter("xchgmkt",xchgmkt);
    }
    // The row count from executeUpdate is discarded, so true says only that the statement ran.
    knsql.executeUpdate(connection);
    return true;

  }

  /**
   * 備份檔關戶(mcbls)
   * @param connection Connection
   * @param account String
   * @param xchgmkt String
   * @throws Exception
   * @return boolean
   */
  public boolean closeMCBLS(Connection connection,String account,String xchgmkt)
      throws Exception{
    return closeMCBL(connection,"mcbls",account,xchgmkt);
  }

  /**
   * 取得 Class version
   * @return String
   */
  @Override
  public String fetchVersion(){
    // Adds this class's line, in the form class = revision, after the text returned by the parent
    // chain.
    return super.fetchVersion() +
        CreditBalanceLibrary.class + "=" + version +"\n";
  }

  /**
   * 查詢集中檔成交部位
   * @param connection Connection
   * @param account String
   * @param xchgmkt String
   * @return MCBContent
   */
  public MCBContent getAccountBalance(Connection connection, String account,
                                      String xchgmkt) {
    // Defaults the table to mcbl.
    return getAccountBalance(connection,"mcbl",account,xchgmkt);
  }

  /**
   * 查詢集中檔成交部位
   * @param connection Connection
   * @param tablename String
   * @param account String
   * @param xchgmkt String
   * @return MCBContent
   */
  public MCBContent getAccountBalance(Connection connection, String tablename,
                                      String account, String xchgmkt) {
    ResultSet rs;
    MCBContent result=null;

    // Unlike closeMCBL, a null market is rejected here, so this lookup always targets a single
    // account-and-market row.
    if (tablename==null) {
      return result;
    }
    if (account==null) {
      return result;
    }
    if (xchgmkt==null) {
      return result;
    }

    // Only the first matching row is read. A query failure is printed and yields null, the same
    // result as no row, so callers cannot tell the two cases apart.
    try {
      KnSQL knsql = new KnSQL(this);
      knsql.append("select * from ");
      knsql.append(tablename);
      knsql.append(" where s_account = ?account ");
      knsql.append("and s_xchgmkt = ?xchgmkt ");
      knsql.setParameter("account",account);
      knsql.setParameter("xchgmkt",xchgmkt);
      rs = knsql.executeQuery(connection);
      if (rs.next()) {
        result = new MCBContent();
        result.fetchResult(rs);
      }
      close(rs);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return result;
  }

  /**
   * 取得應收交易款與逾期款(tmg)
   * @param connection Connection
   * @param logondate Date
   * @param account String
   * @param xchgmkt String
   * @return ResultObject
   */
  public ResultObject getARCash(Connection connection,Date logondate,
      String account,String xchgmkt){
    // Starts as a failed result. It turns true only when a tmg row matches the market, account and
    // post date, and then it carries s_ar_trade and s_ar_overdue as BigDecimal values. On an
    // exception the message is stored and the result stays false.
    ResultObject result = new ResultObject(false);
    if (logondate==null)
      return result;
    if (account==null)
      return result;
    if (xchgmkt==null)
      return result;
    try{
      KnSQL knsql=new KnSQL(this);
      // The logon date is compared with s_postdate, so only the row posted on exactly that date
      // counts.
      knsql.append("select s_ar_trade,s_ar_overdue from tmg ");
      knsql.append("where s_xchgmkt = ?xchgmkt ");
      knsql.append("and s_account = ?account ");
      knsql.append("and s_postdate = ?postdate ");
      knsql.setParameter("xchgmkt",xchgmkt);
      knsql.setParameter("account",account);
      knsql.setParameter("postdate",logondate);
      ResultSet rs = knsql.executeQuery(connection);
      if (rs.next()){
      result.setResult(true);
      // Both columns are read as text and converted with BeanDataControl.stringToBigDecimal
      // instead of being read as numbers.
      result.set("s_ar_trade"
                 ,BeanDataControl.stringToBigDecimal(rs.getString("s_ar_trade")));
      result.set("s_ar_overdue"
                 ,BeanDataControl.stringToBigDecimal(rs.getString("s_ar_overdue")));
      }
      close(rs);
    }
    catch (Exception ex){
      result.setMsg(ex.getMessage());
      ex.printStackTrace();
    }
    return result;

  }

  /**
   * 取得設定之帳戶現買現賣判斷依據
   * @param connection Connection
   * @param account String
   * @return String
   */
  public String getCashBalanceFlag(Connection connection,String account){
    // Returns the raw s_cashbalanceflag from the account's tca row. It is null for a null account,
    // a missing row or a query error; isCashBalanceAccount treats only "1" as set.
    String result=null;
    if (account==null)
      return result;
    try{
      KnSQL knsql=new KnSQL(this);
      knsql.append("select s_cashbalanceflag from tca ");
      knsql.append("where s_account=?account ");
      knsql.setParameter("account",account);
      ResultSet rs = knsql.executeQuery(connection);
      if (rs.next()){
        result=rs.getString("s_cashbalanceflag");
      }
      close(rs);
    }
    catch(Exception ex){
      ex.printStackTrace();
    }
    return result;
  }

  /**
   * 取得利息與稅額(cbinterest)
   * @param connection Connection
   * @param account String
   * @param xchgmkt String
   * @param logondate Date
   * @param flag String
   * @return ResultObject
   */
  public ResultObject getCBInterest(Connection connection,String account
                             ,String xchgmkt,Date logondate,String flag){
    // All four inputs are required; the first null one returns an unsuccessful result with no
    // message.
    ResultObject result=new ResultObject(false);
    if (account==null)
      return result;
    if (xchgmkt==null)
      return result;
    if (logondate==null)
      return result;
    if (flag==null)
      return result;
    try{
      KnSQL knsql=new KnSQL(this);
      // Calls the cbinterest procedure with positional parameters in the order account, market,
      // date, flag. The nine columns of the first row are then read by index.
      knsql.append("execute procedure cbinterest(?,?,");
      knsql.append("?,?) ");
      knsql.setParameter(1,account);
      knsql.setParameter(2,xchgmkt);
      knsql.setParameter(3,logondate);
      knsql.setParameter(4,flag);
      ResultSet rs=knsql.executeQuery(connection);
      if (rs.next()){
        result.setResult(true);
        // Columns 1-4 describe the first reference and its interest, and columns 5-9 the second
        // reference, its interest and its tax. Each null reference part gets a default, so the
        // joined reference strings never contain "null".
        String reftype1=rs.getString(1);
        if (reftype1==null)
          reftype1="NI";
        // A missing reference date falls back to the logon date passed in; the same happens for
        // the second reference below.
        Date refdate1=rs.getDate(2);
        if (refdate1==null)
          refdate1=logondate;
        String refno1=rs.getString(3);
        if (refno1==null)
          refno1="00000";
        // The double is turned into text by BeanFormat.formatDecimal and then into a BigDecimal,
        // so the stored scale follows the formatter's output.
        BigDecimal iinterest=new BigDecimal(bformat.formatDecimal(rs.getDouble(4)));
        String reftype2=rs.getString(5);
        if (reftype2==null)
          reftype2="PI";
        Date refdate2=rs.getDate(6);
        if (refdate2==null)
          refdate2=logondate;
        String refno2=rs.getString(7);
        if (refno2==null)
          refno2="00000";
        BigDecimal jinterest=new BigDecimal(bformat.formatDecimal(rs.getDouble(8)));
        BigDecimal jtax=new BigDecimal(bformat.formatDecimal(rs.getDouble(9)));

        // Joins the parts in the reftype-yyyyMMdd-refno layout; for example, NI-<yyyyMMdd>-00000
        // when the procedure returned nulls for the first reference. A two-character type and a
        // five-character number give 17 characters, the layout the refer parsers in this class
        // take apart.
        String irefer=reftype1+"-"+
                      bformat.formatDate(refdate1,"yyyyMMdd")+"-"+
                      refno1;
        String jrefer=reftype2+"-"+
                      bformat.formatDate(refdate2,"yyyyMMdd")+"-"+
                      refno2;

        // Both the separate parts and the joined references are stored, so callers can use either
        // form.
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

    }
    catch(Exception ex){
      result.setMsg(ex.getMessage());
      ex.printStackTrace();
    }
    return result;

  }

  /**
   * 取得CB參考類別(cbreftype)
   * @return String
   */
  public String getCBReftype(Connection connection,String transtype1,String transtype2,String subtype){
    // Looks up the tcbr rule with reverseflag "0" and returns its cbreftype. The result is null
    // when any key is null or no row matches.
    TCBRContent tcbr=getTCBRContent(connection,transtype1,transtype2,subtype,"0");
    if(tcbr!=null)
     return tcbr.getCbreftype();
     else
     return null;
  }

  /**
   * 取得CB運作規則(TCBR)
   * @param connection Connection
   * @param transtype1 String
   * @param transtype2 String
   * @param subtype String
   * @param reverseflag String
   * @return TCBRContent
   */
 public TCBRContent getCBRule(Connection connection,String transtype1,String transtype2,String subtype,String reverseflag){
   // Plain delegate to getTCBRContent with the same key order.
   return getTCBRContent( connection, transtype1, transtype2, subtype, reverseflag);
 }

  /**
   * 取得資金帳卻資料轉正/轉負或是沖銷運作規則
   * @param connection Connection
   * @param errtype String
   * @param transtype2 String
   * @param reverseflag String
   * @return TCBRContent
   */
  public TCBRContent getErrorCBRule(Connection connection,String errtype,String transtype2,String reverseflag){
    // Here errtype is matched against s_cbreftype, whereas getReturnType matches it against
    // s_errcbreftype; choose between them by the column the caller's code refers to.
    TCBRContent result=null;
    if (errtype==null)
      return result;
    if (transtype2==null)
      return result;
    if(reverseflag==null)
      return result;
    try{
      KnSQL knsql=new KnSQL(this);
      knsql.append("select * from tcbr ");
      knsql.append("where s_cbreftype = ?cbreftype ");
      knsql.append("and s_transtype2 = ?transtype2 ");
      knsql.append("and s_reverseflag = ?reverseflag ");
      knsql.setParameter("cbreftype",errtype);
      knsql.setParameter("transtype2",transtype2);
      knsql.setParameter("reverseflag",reverseflag);
      // Only the first matching tcbr row is loaded. With several matches and no ORDER BY, which
      // row comes back depends on the database.
      ResultSet rs=knsql.executeQuery(connection);
      if (rs.next()) {
        result=new TCBRContent();
        result.fetchResult(rs);
      }
      close(rs);
    }
    catch(Exception ex){
      ex.printStackTrace();
    }
    return result;
  }

  /**
   * 取得TCBR其他交易資金帳卻處理是否需要再沖銷
   * @param connection Connection
   * @param reverseflag String
   * @param transtype1 String
   * @param transtype2 String
   * @param subtype String
   * @return String
   */
  public String getErrorType(Connection connection,String reverseflag
                        ,String transtype1,String transtype2,String subtype){
    // Any null key returns null before a query runs.
    if(reverseflag==null)
      return null;
    if(transtype1==null)
      return null;
    if(transtype2==null)
      return null;
    if(subtype==null)
      return null;
    String result=null;
    try{
      KnSQL knsql=new KnSQL(this);
      // Step one reads the error reference type recorded on the rule that matches all four keys.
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
      if (rs.next()) {
        result=rs.getString("s_errcbreftype");
      }
      close(rs);
      // If no rule matches, or its s_errcbreftype is null, the lookup ends here with null.
      if (result==null)
        return result;

      // Step two reuses the same KnSQL after clear() and checks that some rule keyed by that error
      // type exists with the same reverseflag. Example: if step one yields E1 but no tcbr row has
      // s_cbreftype E1 for this flag, the count is 0 and null is returned. If this second query
      // fails, the error is printed and the step-one value is returned.
      knsql.clear();
      knsql.append("select count(*) no from tcbr ");
      knsql.append("where s_cbreftype=?cbreftype ");
      knsql.append("and s_reverseflag = ?reverseflag ");
      knsql.setParameter("cbreftype",result);
      knsql.setParameter("reverseflag",reverseflag);
      rs=knsql.executeQuery(connection);
      if (rs.next()){
        if (rs.getInt("no")<=0){
          result=null;
        }
      }
      close(rs);
    }
    catch(Exception ex){
      ex.printStackTrace();
    }
    return result;
  }

  /**
   * 取得可產生交易日數
   * @param connection Connection
   * @param transtype1 String
   * @param transtype2 String
   * @param subtype String
   * @return int
   */
  public int getGenDayTCBS(Connection connection,String transtype1
                          ,String transtype2,String subtype){
    // Returns s_genday from the tcbs row matching the three keys. The result is 0 for null keys,
    // no row, a query error, or a NULL column, because JDBC getInt returns 0 for SQL NULL.
    int result=0;
    if(transtype1==null)
     return result;
    if(transtype2==null)
     return result;
     if (subtype==null)
       return result;
    try{
      KnSQL knsql=new KnSQL(this);
      knsql.append("select s_genday from tcbs ");
      knsql.append("where s_transtype1 = ?transtype1 ");
      knsql.append("and s_transtype2 = ?transtype2 ");
      knsql.append("and s_subtype = ?subtype ");
      knsql.setParameter("transtype1",transtype1);
      knsql.setParameter("transtype2",transtype2);
      knsql.setParameter("subtype",subtype);
      ResultSet rs=knsql.executeQuery(connection);
      if (rs.next()) {
        result=rs.getInt("s_genday");
      }
      close(rs);
    }
    catch(Exception ex){
      ex.printStackTrace();
    }
    return result;
  }

  /**
   * 取得依成交日期計算成交與圈存金額
   * @param connection Connection
   * @param proctype int
   * @param custacct String
   * @param custcode String
   * @param account String
   * @param xchgmkt String
   * @param rvrefer String
   * @param effdate Date
   * @param yesterday Date
   * @param havestock String
   * @return ResultObject
   */
  public ResultObject getMatchAmount(Connection connection,int proctype
      ,String custacct,String custcode,String account,String xchgmkt
      ,String rvrefer,Date effdate,Date yesterday,String havestock){

      // A global switch picks the implementation. The value "true" in any letter case sends the
      // call to the stored-procedure version; anything else, including an unset variable, uses the
      // ProcedureUnity version. Both versions fill the same result keys.
      Object usingproc=GlobalVariable.getVariable("GET_MATCHAMOUNT_BY_PROCEDURE");
      if (usingproc!=null && "true".equalsIgnoreCase(usingproc.toString()))
        return getMatchAmountByProcedure(
            connection
            ,proctype
            ,custacct
            ,custcode
            ,account
            ,xchgmkt
            ,rvrefer
            ,effdate
            ,yesterday
            ,havestock);

    return getMatchAmountByFunction(
        connection
        ,proctype
        ,custacct
        ,custcode
        ,account
        ,xchgmkt
        ,rvrefer
        ,effdate
        ,yesterday
        ,havestock);
  }

  /**
   * 取得依成交日期計算成交與圈存金額
   * @param connection Connection
   * @param custacct String
   * @param custcode String
   * @param account String
   * @param xchgmkt String
   * @param rvrefer String
   * @param effdate Date
   * @param yesterday Date
   * @param havestock String
   * @return ResultObject
   */
  public ResultObject getMatchAmount(Connection connection,String custacct
              ,String custcode,String account,String xchgmkt,String rvrefer
              ,Date effdate,Date yesterday,String havestock){
    // Defaults proctype to 1. Only 2 selects the other variant in either implementation, so this
    // overload always takes the plain one.
    return getMatchAmount(connection,1,custacct,custcode,account,xchgmkt
                      ,rvrefer,effdate,yesterday,havestock);

  }

  /**
   * 取得依成交日期計算成交與圈存金額(以函數計算)
   * @param connection Connection
   * @param proctype int
   * @param custacct String
   * @param custcode String
   * @param account String
   * @param xchgmkt String
   * @param rvrefer String
   * @param effdate Date
   * @param yesterday Date
   * @param havestock String
   * @return ResultObject
   */
  public ResultObject getMatchAmountByFunction(Connection connection,int proctype
                               ,String custacct,String custcode,String account
                               ,String xchgmkt,String rvrefer,Date effdate
                               ,Date yesterday,String havestock){
    // Every argument must be non-null; the first null one returns an unsuccessful result without a
    // message.
    ResultObject result=new ResultObject(false);
    if (custacct==null)
      return result;
    if (custcode==null)
      return result;
    if (account==null)
      return result;
    if (xchgmkt==null)
      return result;
    if (rvrefer==null)
      return result;
    if (effdate==null)
      return result;
    if (yesterday==null)
      return result;
    if (havestock==null)
      return result;
    FsUtility util=new FsUtility();
    // Splits rvrefer at positions 1-2, 4-11 and 13-17. These line up with the
    // reftype-yyyyMMdd-refno layout built in getCBInterest, skipping the hyphens at 3 and 12. The
    // date part is parsed back into a Date with the yyyyMMdd pattern.
    String reftype=util.subStr(rvrefer,1,2).trim();
    String refdate=util.subStr(rvrefer,4,11).trim();
    String refno=util.subStr(rvrefer,13,17).trim();
    Date cbrefdate=FsUtility.strToDate(refdate,"yyyyMMdd");

    try{
      ProcedureUnity p = new ProcedureUnity(this);
      EntityData cb=null;
      // proctype 2 calls findMatCoBal and every other value calls findMatBal, both with identical
      // arguments.
      if (proctype==2)
         cb=p.findMatCoBal(
            connection
            ,custacct
            ,custcode
            ,account
            ,xchgmkt
            ,reftype
            ,cbrefdate
            ,refno
            ,effdate
            ,yesterday
            ,havestock);
      else
        cb=p.findMatBal(
             connection
             ,custacct
             ,custcode
             ,account
             ,xchgmkt
             ,reftype
             ,cbrefdate
             ,refno
             ,effdate
             ,yesterday
             ,havestock);
      // A null or empty entity leaves the result unsuccessful with no message. Otherwise the four
      // amounts and the havestock value are copied under the same keys that the procedure version
      // uses.
      if (cb!=null && !cb.isEmpty()){
        result.setResult(true);
        result.set("matcash",cb.getBigDecimal("matcashamt"));
        result.set("matmarg",cb.getBigDecimal("matmargamt"));
        result.set("matavail",cb.getBigDecimal("matavailamt"));
        result.set("matavailmarg",cb.getBigDecimal("matavailmargamt"));
        result.set("havestock",cb.getString("havestock"));
      }

    }
    catch(Exception ex){
      result.setMsg(ex.getMessage());
      ex.printStackTrace();
    }
    return result;
  }

  /**
   * 取得依成交日期計算成交與圈存金額(以預存程序計算)
   * @param connection Connection
   * @param proctype int
   * @param custacct String
   * @param custcode String
   * @param account String
   * @param xchgmkt String
   * @param rvrefer String
   * @param effdate Date
   * @param yesterday Date
   * @param havestock String
   * @return ResultObject
   */
  public ResultObject getMatchAmountByProcedure(Connection connection,int proctype
                               ,String custacct,String custcode,String account
                               ,String xchgmkt,String rvrefer,Date effdate
                               ,Date yesterday,String havestock){
    // Applies the same argument checks and rvrefer split as getMatchAmountByFunction, so both
    // paths reject the same inputs.
    ResultObject result=new ResultObject(false);
    if (custacct==null)
      return result;
    if (custcode==null)
      return result;
    if (account==null)
      return result;
    if (xchgmkt==null)
      return result;
    if (rvrefer==null)
      return result;
    if (effdate==null)
      return result;
    if (yesterday==null)
      return result;
    if (havestock==null)
      return result;
    FsUtility util=new FsUtility();
    String reftype=util.subStr(rvrefer,1,2).trim();
    String refdate=util.subStr(rvrefer,4,11).trim();
    String refno=util.subStr(rvrefer,13,17).trim();

    try{
      KnSQL knsql=new KnSQL(this);
      // The procedure name follows proctype as in the function version: 2 gives knd_findmatcobal
      // and anything else gives knd_findmatbal. Ten positional parameters follow, in the same
      // order as the ProcedureUnity arguments.
      knsql.append("execute procedure ");
      if (proctype==2)
        knsql.append("knd_findmatcobal");
      else
        knsql.append("knd_findmatbal");
      knsql.append("(?,?,?,");
      knsql.append("?,?,?,?,");
      knsql.append("?,?,?) ");
      knsql.setParameter(1,custacct);
      knsql.setParameter(2,custcode);
      knsql.setParameter(3,account);
      knsql.setParameter(4,xchgmkt);
      knsql.setParameter(5,reftype);
      // The refer date is converted from yyyyMMdd text while binding, instead of being kept in a
      // variable as the function version does.
      knsql.setParameter(6,FsUtility.strToDate(refdate,"yyyyMMdd"));
      knsql.setParameter(7,refno);
      knsql.setParameter(8,effdate);
      knsql.setParameter(9,yesterday);
      knsql.setParameter(10,havestock);
      ResultSet rs=knsql.executeQuery(connection);
      // Columns 1-4 are amounts returned as doubles and passed through formatDecimal before
      // becoming BigDecimal; column 5 is the havestock value. Only the first row is used.
      if (rs.next()){
        result.setResult(true);
        result.set("matcash",new BigDecimal(bformat.formatDecimal(rs.getDouble(1))));
        result.set("matmarg",new BigDecimal(bformat.formatDecimal(rs.getDouble(2))));
        result.set("matavail",new BigDecimal(bformat.formatDecimal(rs.getDouble(3))));
        result.set("matavailmarg",new BigDecimal(bformat.formatDecimal(rs.getDouble(4))));
        result.set("havestock",rs.getString(5));
      }
      close(rs);

    }
    catch(Exception ex){
      result.setMsg(ex.getMessage());
      ex.printStackTrace();
    }
    return result;
  }

  /**
   * 取得資金帳卻交易最大序號(jcbl)
   * @param connection Connection
   * @param tablename String
   * @param refdate Date
   * @param addvalue int
   * @param readmode boolean
   * @param account String
   * @return String
   */
  public String getMaxSeqNo(Connection connection,String tablename,Date refdate
                          ,int addvalue,boolean readmode,String account){
    // A null tablename or refdate returns null without a query.
    if (tablename==null)
      return null;
    if (refdate==null)
      return null;
    try{
      KnSQL knsql=new KnSQL(this);
      knsql.append("select max(s_seqno) no from ");
      knsql.append(tablename);
      // "where 1=1" lets the optional account condition be appended with a leading "and".
      knsql.append(" where 1=1 ");
      // A null or blank account makes the search run across all accounts for that date.
      if (account!=null && !account.trim().equals("")) {
        knsql.append("and s_account = ?account ");
        knsql.setParameter("account",account);
      }
      // Rows with a null s_postdate are counted along with the rows posted on refdate.
      knsql.append("and (s_postdate = ?postdate or s_postdate is null) ");
      knsql.setParameter("postdate",refdate);
      ResultSet rs=knsql.executeQuery(connection);
      if (rs.next()){
        BigDecimal zero=new BigDecimal(0);
        // The maximum is read as text. When there are no rows, or every seqno is null, the value
        // is null and is treated as 0.
        String maxstr=rs.getString("no");
        close(rs);
        if (maxstr==null ||
            maxstr.trim().equals(""))
          maxstr="0";
        BigDecimal maxno=new BigDecimal(maxstr);
        // A positive maximum is continued. With readmode false the result is max plus addvalue,
        // and with readmode true it is the max itself, both formatted with a sixteen-zero pattern.
        // Example: max 1234, addvalue 1 and readmode false give 1235 in that pattern.
        if (maxno.compareTo(zero)>0){
            if (!readmode){
              BigDecimal avalue=new BigDecimal(""+addvalue);
              return bformat.formatDecimal(maxno.add(avalue),"0000000000000000");
            }
            else
              return bformat.formatDecimal(maxno,"0000000000000000");
        }
        // When the maximum is 0 or absent, a fresh number is built from refdate as yyyyMMdd, then
        // "0000", then addvalue formatted to four digits. So addvalue 1 gives <yyyyMMdd>00000001,
        // which is 16 characters; readmode has no effect on this path.
        StringBuffer buffer=new StringBuffer(25);
        buffer.append(bformat.formatDate(refdate,"yyyyMMdd"));
        buffer.append("0000");
        buffer.append(bformat.formatDecimal(addvalue,"0000"));
        return buffer.toString();
      }
      // Reached only when the aggregate returns no row; the method then falls through to null, as
      // it also does after an exception.
      close(rs);
    }
    catch(Exception ex){
      ex.printStackTrace();
    }
    return null;
  }

  /**
   * 取得資金帳卻交易最大序號(jcbl)
   * @param connection Connection
   * @param refdate Date
   * @param addvalue int
   * @param readmode boolean
   * @param account String
   * @return String
   */
  public String getMaxSeqNo(Connection connection,Date refdate
                          ,int addvalue,boolean readmode,String account){
    // Defaults the table to jcbl.
    return getMaxSeqNo(connection,"jcbl",refdate,addvalue,readmode,account);
  }

  /**
   * 取得原沖銷規則(jcbl)
   * @param connection Connection
   * @param transtype1 String
   * @param transtype2 String
   * @param cdrefer String
   * @return CBContent
   */
  public CBContent getOldRule(Connection connection,String transtype1
                              ,String transtype2,String cdrefer){
    // Defaults the table to jcbl; getOldTRule uses jcblt instead.
    return getOldRule(connection,"jcbl",transtype1,transtype2,cdrefer);
  }

  /**
   * 取得原沖銷規則
   * @param connection Connection
   * @param tablename String
   * @param transtype1 String
   * @param transtype2 String
   * @param cdrefer String
   * @return CBContent
   */
  public CBContent getOldRule(Connection connection,String tablename
                          ,String transtype1,String transtype2,String cdrefer){
    CBContent result=null;
    if (tablename==null)
      return result;
    if (transtype1==null)
      return result;
    if (transtype2==null)
      return result;
    if (cdrefer==null)
      return result;
    FsUtility util=new FsUtility();
    // cdrefer is split the same way as rvrefer in the match-amount methods: type, yyyyMMdd date
    // parsed to a Date, and number. The parts are then matched against the cd reference columns.
    String reftype=util.subStr(cdrefer,1,2).trim();
    String refdate=util.subStr(cdrefer,4,11).trim();
    String refno=util.subStr(cdrefer,13,17).trim();
    try{
      KnSQL knsql=new KnSQL(this);
      knsql.append("select * from "+tablename+" ");
      knsql.append("where s_cdreftype = ?cdreftype ");
      knsql.append("and s_cdrefdate = ?cdrefdate ");
      knsql.append("and s_cdrefno = ?cdrefno ");
      // Only rows with s_delflag '0' are considered, narrowed further by the two transaction
      // types.
      knsql.append("and s_delflag = '0' ");
      knsql.append("and s_transtype1=?transtype1 ");
      knsql.append("and s_transtype2=?transtype2 ");
      // The named parameters are set in a different order than they appear in the SQL text; they
      // are matched by name.
      knsql.setParameter("cdreftype",reftype);
      knsql.setParameter("cdrefno",refno);
      knsql.setParameter("transtype1",transtype1);
      knsql.setParameter("transtype2",transtype2);
      knsql.setParameter("cdrefdate",FsUtility.strToDate(refdate,"yyyyMMdd"));
      ResultSet rs=knsql.executeQuery(connection);
      // Returns the first matching row only. The result is null when nothing matches, when any
      // argument is null, or after a printed error.
      if (rs.next()){
        result=new CBContent();
        result.fetchResult(rs);
      }
      close(rs);

    }
    catch(Exception ex){
      ex.printStackTrace();
    }
    return result;
  }

  /**
   * 取得原沖銷規則(jcblt)
   * @param connection Connection
   * @param transtype1 String
   * @param transtype2 String
   * @param cdrefer String
   * @return CBContent
   */
  public CBContent getOldTRule(Connection connection,String transtype1
                              ,String transtype2,String cdrefer){
    return getOldRule(connection,"jcblt",transtype1,transtype2,cdrefer);
  }

  /**
   * 查詢設定之帳戶收付方式判斷依據
   * @param connection Connection
   * @param account String
   * @return String
   */
  public String getReceiveTypeXX(Connection connection,String account){
    // Reads the account's s_receivetype from tca the same way getCashBalanceFlag reads
    // s_cashbalanceflag. The result is null for a null account, a missing row or an error.
    String result=null;
    if (account==null)
      return result;
    try{
      KnSQL knsql=new KnSQL(this);
      knsql.append("select s_receivetype from tca ");
      knsql.append("where s_account=?account ");
      knsql.setParameter("account",account);
      ResultSet rs = knsql.executeQuery(connection);
      if (rs.next()){
        result=rs.getString("s_receivetype");
      }
      close(rs);
    }
    catch(Exception ex){
      ex.printStackTrace();
    }
    return result;
  }

  /**
   * 取得資金帳卻資料轉正/轉負或是沖銷運作規則
   * @param connection Connection
   * @param errtype String
   * @param subtype String
   * @param reverseflag String
   * @return TCBRContent
   */
  public TCBRContent getReturnType(Connection connection,String errtype
                                  ,String subtype,String reverseflag){
    // Finds a tcbr rule by its s_errcbreftype, subtype and reverseflag. This is the reverse of
    // getErrorType, which goes from a rule to its error type.
    TCBRContent result=null;
    if (errtype==null)
      return result;
    if (subtype==null)
      return result;
    if(reverseflag==null)
      return result;
    try{
      KnSQL knsql=new KnSQL(this);
      knsql.append("select * from tcbr ");
      knsql.append("where s_errcbreftype=?errcbreftype ");
      knsql.append("and s_subtype = ?subtype ");
      knsql.append("and s_reverseflag = ?reverseflag ");
      knsql.setParameter("errcbreftype",errtype);
      knsql.setParameter("subtype",subtype);
      knsql.setParameter("reverseflag",reverseflag);
      ResultSet rs=knsql.executeQuery(connection);
      if (rs.next()) {
        result=new TCBRContent();
        result.fetchResult(rs);
      }
      close(rs);
    }
    catch(Exception ex){
      ex.printStackTrace();
    }
    return result;
  }

  /**
   * 取得CB運作規則(TCBR)
   * @param connection Connection
   * @param transtype1 String
   * @param transtype2 String
   * @param subtype String
   * @param reverseflag String
   * @return TCBRContent
   */
  public TCBRContent getTCBRContent(Connection connection,String transtype1
                              ,String transtype2,String subtype,String reverseflag){
    // Core tcbr lookup behind getCBRule and getCBReftype. All four keys must be non-null and must
    // match exactly, and the first matching row is returned as a TCBRContent.
    TCBRContent result=null;
    if (transtype1==null)
      return result;
    if (transtype2==null)
      return result;
    if (subtype==null)
      return result;
    if(reverseflag==null)
      return result;
    try{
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
      if (rs.next()) {
        result=new TCBRContent();
        result.fetchResult(rs);
      }
      close(rs);
    }
    catch(Exception ex){
      ex.printStackTrace();
    }
    return result;
  }

  /**
   * 取得TOMS風險與權利金保證金(riskmargin&premiummargin)
   * @param connection Connection
   * @param date Date
   * @param account String
   * @param xchgmkt String
   * @return ResultObject
   */
  public ResultObject getTOMS(Connection connection,Date date
                            ,String account,String xchgmkt){
     // The result stays false on null inputs, on no toms row for that data date, account and
     // market, or on an error, in which case the message is stored.
     ResultObject result=new ResultObject(false);
     if (date==null)
       return result;
     if (account==null)
       return result;
     if(xchgmkt==null)
       return result;
     try{
       KnSQL knsql = new KnSQL(this);
       knsql.append("select * from toms ");
       knsql.append("where s_datadate = ?datadate ");
       knsql.append("and s_account = ?account ");
       knsql.append("and s_xchgmkt = ?xchgmkt ");
       knsql.setParameter("account",account);
       knsql.setParameter("xchgmkt",xchgmkt);
       knsql.setParameter("datadate",date);
       ResultSet rs=knsql.executeQuery(connection);
       if (rs.next()){
         result.setResult(true);
         // The two margin columns are read as text and converted in the same way as in getARCash.
         result.set("s_comp_riskmargin"
                    ,BeanDataControl.stringToBigDecimal(rs.getString("s_comp_riskmargin")));
         result.set("s_comp_premiummargin"
                  ,BeanDataControl.stringToBigDecimal(rs.getString("s_comp_premiummargin")));
       }
       close(rs);
     }
     catch(Exception ex){
       result.setMsg(ex.getMessage());
       ex.printStackTrace();
     }
     return result;
  }

  /**
   * 判斷是否為現金預設帳戶
   * @param connection Connection
   * @param custacct String
   * @return boolean
   */
  public boolean isCashBalance(Connection connection,String custacct) {
    // Answers through ProcedureUnity.isCustAcct with the ALLCASH category; isCashBalancer asks the
    // is_custacct procedure with the same category instead.
    ProcedureUnity p = new ProcedureUnity(this);
    return p.isCustAcct("ALLCASH",custacct);
  }

  /**
   * 判斷此帳戶是否為現買現賣帳戶
   * @param connection Connection
   * @param account String
   * @param custacct String
   * @return boolean
   */
  public boolean isCashBalanceAccount(Connection connection,String account
                                      ,String custacct){
    // Two conditions must both hold: the account's tca cash-balance flag is exactly "1", and
    // custacct passes isInset against CASHSET. A null or different flag returns false without
    // checking custacct.
    String acashflag=getCashBalanceFlag(connection,account);
    if (acashflag!=null && acashflag.equals("1")){
      return butil.isInset(custacct,CASHSET);
    }
    else
      return false;
  }

  /**
   * 判斷是否為現買現賣預設帳戶
   * @param connection Connection
   * @param custacct String
   * @return boolean
   */
  public boolean isCashBalancer(Connection connection,String custacct) {
    boolean result=false;
    try{
      KnSQL knsql=new KnSQL(this);
      // ALLCASH is written into the SQL text and only custacct is bound. A first-column value of 1
      // or more means true; no row or an error leaves the result false.
      knsql.append("execute procedure is_custacct('ALLCASH',?)");
      knsql.setParameter(1,custacct);
      ResultSet rs=knsql.executeQuery(connection);
      if (rs.next()){
        int value=rs.getInt(1);
        result=(value>=1);
      }
      close(rs);

    }
    catch(Exception ex){
      ex.printStackTrace();
    }
    return result;
  }

/**
 * 判斷客戶是否仍有未到期之股票部位(mcsd)
 * @param connection Connection
 * @param custacct String
 * @param custcode String
 * @return boolean
 */
  public boolean isShareRemain(Connection connection, String custacct,
                               String custcode) {
    boolean result = false;
    try {
      KnSQL knsql = new KnSQL(this);
      // Looks for any mcsd row of this customer that has no s_matdate and whose purpose/type pair
      // matches one of the two literal pairs below; finding one row is enough.
      knsql.append("select s_custacct,s_custcode from mcsd ");
      knsql.append("where s_matdate is null ");
      knsql.append("and s_custacct=?custacct ");
      knsql.append("and s_custcode=?custcode ");
      knsql.setParameter("custacct",custacct);
      knsql.setParameter("custcode",custcode);
      // The two alternatives are wrapped in parentheses so that the "or" stays inside the account
      // and maturity conditions.
      knsql.append("and ((s_inpurpose='02' and s_intype='BU') or ");
      knsql.append(" (s_outpurpose='02' and s_outtype='SH')) ");
      ResultSet rs = knsql.executeQuery(connection);
      // True when at least one row exists; an error is printed and leaves the result false.
      result = rs.next();
      close(rs);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return result;
  }

/**
 * 資金帳卻使用主檔退回 (returnmcbl)
 * @param connection Connection
 * @param cbrule CBRule
 * @param account String
 * @param xchgmkt String
 * @param amount BigDecimal
 * @param matcash BigDecimal
 * @param matmarg BigDecimal
 * @param matavail BigDecimal
 * @param matavailmarg BigDecimal
 * @return ResultObject
 */
  public ResultObject returnMCBL(Connection connection,CBRule cbrule
                        ,String account,String xchgmkt,BigDecimal amount
                        ,BigDecimal matcash,BigDecimal matmarg
                        ,BigDecimal matavail,BigDecimal matavailmarg){
    // Defaults the table to mcbl; returnMCBLS and returnMCBLT use mcbls and mcblt.
    return returnMCBL(connection,"mcbl",cbrule,account,xchgmkt
               ,amount,matcash,matmarg,matavail,matavailmarg);

  }

  /**
   * 資金帳卻使用主檔退回
   * @param connection Connection
   * @param tablename String
   * @param cbrule CBRule
   * @param account String
   * @param xchgmkt String
   * @param amount BigDecimal
   * @param matcash BigDecimal
   * @param matmarg BigDecimal
   * @param matavail BigDecimal
   * @param matavailmarg BigDecimal
   * @return ResultObject
   */
  public ResultObject returnMCBL(Connection connection,String tablename
                        ,CBRule cbrule,String account,String xchgmkt,BigDecimal amount
                        ,BigDecimal matcash,BigDecimal matmarg
                        ,BigDecimal matavail,BigDecimal matavailmarg){
    ResultObject result=new ResultObject(false);
    // Any null argument returns false with the message "Parameters invalid".
    result.setMsg("Parameters invalid");
    if (tablename==null)
      return result;
    if (cbrule==null)
      return result;
    if (account==null)
      return result;
    if(xchgmkt==null)
      return result;
    if (amount==null)
      return result;
    if (matcash==null)
      return result;
    if (matmarg==null)
      return result;
    if (matavail==null)
      return result;
    if (matavailmarg==null)
      return result;

    // The not-found message is set before the lookup, so a missing account-and-market row ends
    // with false and this message. Unlike updateMCBL, no row is inserted on this path.
    StringBuffer msg=new StringBuffer("#GEN001,Error Not Found ");
    msg.append(tablename);
    result.setMsg(msg.toString());
    FsUtility util=new FsUtility();
    MCBLContent mcbl=null;
    try{
      KnSQL knsql=new KnSQL(this);
      knsql.append("select * from "+tablename+" ");
      knsql.append("where s_account = ?account ");
      knsql.append("and s_xchgmkt = ?xchgmkt ");
      knsql.setParameter("account",account);
      knsql.setParameter("xchgmkt",xchgmkt);
      ResultSet rs=knsql.executeQuery(connection);
      // Only an existing row can be reversed; when no row is found, nothing is changed.
      if (rs.next()){
        mcbl=new MCBLContent();
        mcbl.fetchResult(rs);
      }
      close(rs);
      if (mcbl!=null) {

        //退回時金額反向計算
        BigDecimal tdigit=new BigDecimal(-1);
        // Each rule factor is multiplied by its amount and by tdigit (-1), so a rule that added to
        // a balance in updateMCBL subtracts here. Example: factor text "1" with amount 300 changes
        // the balance by -300.
        BigDecimal zero=new BigDecimal(0);
        // A null rule becomes an empty string, and an empty rule leaves its balance untouched.
        String _imgrule=(cbrule.getImgrule()==null)?"":cbrule.getImgrule();
        String _advrule=(cbrule.getAdvrule()==null)?"":cbrule.getAdvrule();
        String _cashrule=(cbrule.getCashrule()==null)?"":cbrule.getCashrule();
        String _margrule=(cbrule.getMargrule()==null)?"":cbrule.getMargrule();
        String _availrule=(cbrule.getAvailrule()==null)?"":cbrule.getAvailrule();
        String _availmargrule=
            (cbrule.getAvailmargrule()==null)?"":cbrule.getAvailmargrule();
        if (!"".equals(_imgrule)){
          // The factor is characters 2-3 of the rule as cut by subStr, trimmed; blank text gives a
          // factor of 0. imgbalance and advbalance use the whole amount, not the matched parts.
          String astr=util.subStr(_imgrule,2,3).trim();
          if (astr.equals(""))
            astr="0";
          BigDecimal avalue=new BigDecimal(astr);
          avalue=avalue.multiply(amount);
          avalue=avalue.multiply(tdigit);
          mcbl.setImgbalance(mcbl.getImgbalance().add(avalue));
        }

        if (!"".equals(_advrule)){
          String astr=util.subStr(_advrule,2,3).trim();
          if (astr.equals(""))
            astr="0";
          BigDecimal avalue=new BigDecimal(astr);
          avalue=avalue.multiply(amount);
          avalue=avalue.multiply(tdigit);
          mcbl.setAdvbalance(mcbl.getAdvbalance().add(avalue));
        }

        // With both cash and margin rules, each balance is reversed by its matched amount, and
        // then a negative side is moved onto the other. Example: cash -100 and margin 300 become
        // cash 0 and margin 200. The margin check runs second, so a negative margin is then moved
        // into cash.
        if (!"".equals(_cashrule) && !"".equals(_margrule)){
          String astr=util.subStr(_cashrule,2,3).trim();
          if (astr.equals(""))
            astr="0";
          BigDecimal avalue=new BigDecimal(astr);
          avalue=avalue.multiply(matcash);
          avalue=avalue.multiply(tdigit);
          mcbl.setCashbalance(mcbl.getCashbalance().add(avalue));

          astr=util.subStr(_margrule,2,3).trim();
          if (astr.equals(""))
            astr="0";
          avalue=new BigDecimal(astr);
          avalue=avalue.multiply(matmarg);
          avalue=avalue.multiply(tdigit);
          mcbl.setMargbalance(mcbl.getMargbalance().add(avalue));

          if (mcbl.getCashbalance().compareTo(zero)<0){
            avalue=mcbl.getCashbalance().multiply(tdigit);
            mcbl.setMargbalance(mcbl.getMargbalance().add(avalue));
            mcbl.setCashbalance(new BigDecimal(0));
          }

          if (mcbl.getMargbalance().compareTo(zero)<0){
            avalue=mcbl.getMargbalance().multiply(tdigit);
            mcbl.setCashbalance(mcbl.getCashbalance().add(avalue));
            mcbl.setMargbalance(new BigDecimal(0));
          }
        }
        else if (!"".equals(_cashrule) && "".equals(_margrule)){
          // With only a cash rule, just cashbalance is reversed, and a negative result is clipped
          // to 0 rather than moved to margin.
          String astr=util.subStr(_cashrule,2,3).trim();
          if (astr.equals(""))
            astr="0";
          BigDecimal avalue=new BigDecimal(astr);
          avalue=avalue.multiply(matcash);
          avalue=avalue.multiply(tdigit);
          mcbl.setCashbalance(mcbl.getCashbalance().add(avalue));
          if (mcbl.getCashbalance().compareTo(zero)<0)
            mcbl.setCashbalance(new BigDecimal(0));
        }
        else if ("".equals(_cashrule) && !"".equals(_margrule)){
          // With only a margin rule, margbalance is reversed and clipped to 0 in the same way.
          String astr=util.subStr(_margrule,2,3).trim();
          if (astr.equals(""))
            astr="0";
          BigDecimal avalue=new BigDecimal(astr);
          avalue=avalue.multiply(matmarg);
          avalue=avalue.multiply(tdigit);
          mcbl.setMargbalance(mcbl.getMargbalance().add(avalue));
          if (mcbl.getMargbalance().compareTo(zero)<0)
            mcbl.setMargbalance(new BigDecimal(0));
        }

        // The avail and avail-margin pair follows the same three cases as cash and margin, using
        // matavail and matavailmarg.
        if (!"".equals(_availrule) && !"".equals(_availmargrule)){
          String astr=util.subStr(_availrule,2,3).trim();
          if (astr.equals(""))
            astr="0";
          BigDecimal avalue=new BigDecimal(astr);
          avalue=avalue.multiply(matavail);
          avalue=avalue.multiply(tdigit);
          mcbl.setAvailbalance(mcbl.getAvailbalance().add(avalue));

          astr=util.subStr(_availmargrule,2,3).trim();
          if (astr.equals(""))
            astr="0";
          avalue=new BigDecimal(astr);
          avalue=avalue.multiply(matavailmarg);
          avalue=avalue.multiply(tdigit);
          mcbl.setAvailmargbalance(mcbl.getAvailmargbalance().add(avalue));

          // Negative shifting works as for cash and margin, with avail checked first and
          // avail-margin second.
          if (mcbl.getAvailbalance().compareTo(zero)<0){
            avalue=mcbl.getAvailbalance().multiply(tdigit);
            mcbl.setAvailmargbalance(mcbl.getAvailmargbalance().add(avalue));
            mcbl.setAvailbalance(new BigDecimal(0));
          }

          if (mcbl.getAvailmargbalance().compareTo(zero)<0){
            avalue=mcbl.getAvailmargbalance().multiply(tdigit);
            mcbl.setAvailbalance(mcbl.getAvailbalance().add(avalue));
            mcbl.setAvailmargbalance(new BigDecimal(0));
          }
        }
        else if (!"".equals(_availrule) && "".equals(_availmargrule)){
          String astr=util.subStr(_availrule,2,3).trim();
          if (astr.equals(""))
            astr="0";
          BigDecimal avalue=new BigDecimal(astr);
          avalue=avalue.multiply(matavail);
          avalue=avalue.multiply(tdigit);
          mcbl.setAvailbalance(mcbl.getAvailbalance().add(avalue));
          if (mcbl.getAvailbalance().compareTo(zero)<0)
            mcbl.setAvailbalance(new BigDecimal(0));
        }
        else if ("".equals(_availrule) && !"".equals(_availmargrule)){
          String astr=util.subStr(_availmargrule,2,3).trim();
          if (astr.equals(""))
            astr="0";
          BigDecimal avalue=new BigDecimal(astr);
          avalue=avalue.multiply(matavailmarg);
          avalue=avalue.multiply(tdigit);
          mcbl.setAvailmargbalance(mcbl.getAvailmargbalance().add(avalue));
          if (mcbl.getAvailmargbalance().compareTo(zero)<0)
            mcbl.setAvailmargbalance(new BigDecimal(0));
        }

        // The row is written back to the table it was read from. An update error lands in the
        // catch below and leaves the result false.
        mcbl.setTable(tablename);
        mcbl.update(connection);
        result.setResult(true);
      }
    }
    catch(Exception ex){
      // On failure the message is replaced with the "Update Return" text plus the exception
      // message.
      msg=new StringBuffer("#GEN001,Update Return ");
      msg.append(tablename);
      msg.append(",");
      msg.append(ex.getMessage());
      ex.printStackTrace();
    }
    // The message is set on every exit past the argument checks, including a successful one.
    result.setMsg(msg.toString());
    return result;
  }

  /**
   * 資金帳卻使用備份檔退回(returnmcbl)
   * @param connection Connection
   * @param cbrule CBRule
   * @param account String
   * @param xchgmkt String
   * @param amount BigDecimal
   * @param matcash BigDecimal
   * @param matmarg BigDecimal
   * @param matavail BigDecimal
   * @param matavailmarg BigDecimal
   * @return ResultObject
   */
   public ResultObject returnMCBLS(Connection connection,CBRule cbrule
                         ,String account,String xchgmkt,BigDecimal amount
                         ,BigDecimal matcash,BigDecimal matmarg
                         ,BigDecimal matavail,BigDecimal matavailmarg){

      return returnMCBL(connection,"mcbls",cbrule,account,xchgmkt,amount
                        ,matcash,matmarg,matavail,matavailmarg);

   }

  /**
   * 資金帳卻使用暫存檔退回(returnmcbl)
   * @param connection Connection
   * @param cbrule CBRule
   * @param account String
   * @param xchgmkt String
   * @param amount BigDecimal
   * @param matcash BigDecimal
   * @param matmarg BigDecimal
   * @param matavail BigDecimal
   * @param matavailmarg BigDecimal
   * @return ResultObject
   */
  public ResultObject returnMCBLT(Connection connection,CBRule cbrule
                        ,String account,String xchgmkt,BigDecimal amount
                        ,BigDecimal matcash,BigDecimal matmarg
                        ,BigDecimal matavail,BigDecimal matavailmarg){
     return returnMCBL(connection,"mcblt",cbrule,account,xchgmkt,amount
                       ,matcash,matmarg,matavail,matavailmarg);

  }

/**
 * 資金帳卻使用(updatemcbl)
 * @param connection Connection
 * @param cbrule CBRule
 * @param subtype String
 * @param account String
 * @param xchgmkt String
 * @param cashflag String
 * @param custacct String
 * @param custcode String
 * @param amount BigDecimal
 * @param shareremain boolean
 * @return ResultObject
 */
  public ResultObject updateMCBL(Connection connection,CBRule cbrule
                ,String subtype,String account,String xchgmkt,String cashflag
                ,String custacct,String custcode,BigDecimal amount
                ,boolean shareremain){
    // Defaults to mcbl with the share-position check turned on (validshare true).
    return updateMCBL(connection,"mcbl",cbrule,subtype,account
               ,xchgmkt,cashflag,custacct,custcode,amount,shareremain,true);
  }

  /**
   * 資金帳卻使用(updatemcbl)
   * @param connection Connection
   * @param tablename String
   * @param cbrule CBRule
   * @param subtype String
   * @param account String
   * @param xchgmkt String
   * @param cashflag String
   * @param custacct String
   * @param custcode String
   * @param amount BigDecimal
   * @param shareremain boolean
   * @param validshare boolean 是否檢核股票部位保留
   * @return ResultObject
   */
  public ResultObject updateMCBL(Connection connection,String tablename,CBRule cbrule
                        ,String subtype,String account,String xchgmkt,String cashflag
                        ,String custacct,String custcode,BigDecimal amount
                        ,boolean shareremain,boolean validshare){

    ResultObject result=new ResultObject(false);
    // Any null argument returns false with "Parameters invalid" before any database work.
    result.setMsg("Parameters invalid");
    if (tablename==null)
      return result;
    if (cbrule==null)
      return result;
    if (subtype==null)
      return result;
    if (account==null)
      return result;
    if(xchgmkt==null)
      return result;
    if (cashflag==null)
      return result;
    if (custacct==null)
      return result;
    if (custcode==null)
      return result;
    if (amount==null)
      return result;

    StringBuffer msg=new StringBuffer("#GEN001,Update ");
    msg.append(tablename);
    msg.append(" Error");
    result.setMsg(msg.toString());
    FsUtility util=new FsUtility();
    // existflag records whether the row was found, which decides between update and insert at the
    // end.
    boolean existflag=false;
    // minmargbal stays 0 unless the share-position check loads MINMARGBALANCE. The four mat
    // amounts start at 0 and stay 0 for any rule pair that is left empty.
    BigDecimal minmargbal=new BigDecimal(0);
    BigDecimal matcash=new BigDecimal(0);
    BigDecimal matmarg=new BigDecimal(0);
    BigDecimal matavail=new BigDecimal(0);
    BigDecimal matavailmarg=new BigDecimal(0);
    // With validshare, custacct "1" together with cashflag "1" turns shareremain off; any other
    // combination reads the floor from the tcc2 setting MINMARGBALANCE. There, blank text counts
    // as 0, and a null value or a failed lookup leaves the floor at 0. Without validshare, as in
    // updateMCBLT, shareremain is forced off.
    if (validshare) {
      if (custacct.equals("1") && cashflag.equals("1")) {
        shareremain=false;
      }
      else {
        String minmargstr = "0";
        try {
          EntityData tcc2 = dblib.getTCC2Information(connection,
              "MINMARGBALANCE", null);
          if (!tcc2.isEmpty()) {
            minmargstr = tcc2.getString("s_colval");
          }
        }
        catch (Exception ex) {
          ex.printStackTrace();
        }
        if (minmargstr != null) {
          if (minmargstr.trim().equals("")) {
            minmargstr = "0";
          }
          minmargbal = new BigDecimal(minmargstr.trim());
        }

      }
    }
    else
      shareremain=false;
    // The key fields are set before the lookup. When no row exists, this same object is inserted
    // with these keys and whatever balances a new MCBLContent holds; when a row is found,
    // fetchResult overwrites them.
    MCBLContent mcbl=new MCBLContent();
    mcbl.setAccount(account);
    mcbl.setXchgmkt(xchgmkt);
    mcbl.setCustacct(custacct);
    mcbl.setCustcode(custcode);
    try{
      KnSQL knsql=new KnSQL(this);
      knsql.append("select * from "+tablename+" ");
      knsql.append("where s_account = ?account ");
      knsql.append("and s_xchgmkt = ?xchgmkt ");
      knsql.setParameter("account",account);
      knsql.setParameter("xchgmkt",xchgmkt);
      ResultSet rs=knsql.executeQuery(connection);
      if (rs.next()){
        existflag=true;
        mcbl.fetchResult(rs);
      }
      close(rs);
      if (mcbl!=null) {
        BigDecimal zero=new BigDecimal(0);
        String _imgrule=(cbrule.getImgrule()==null)?"":cbrule.getImgrule();
        String _advrule=(cbrule.getAdvrule()==null)?"":cbrule.getAdvrule();
        String _cashrule=(cbrule.getCashrule()==null)?"":cbrule.getCashrule();
        String _margrule=(cbrule.getMargrule()==null)?"":cbrule.getMargrule();
        String _availrule=(cbrule.getAvailrule()==null)?"":cbrule.getAvailrule();
        String _availmargrule=(cbrule.getAvailmargrule()==null)?"":
                              cbrule.getAvailmargrule();

        // imgbalance and advbalance change by the factor times the full amount, with no floor or
        // cap.
        if (!"".equals(_imgrule)){
          String astr=util.subStr(_imgrule,2,3).trim();
          if (astr.equals(""))
            astr="0";
          BigDecimal avalue=new BigDecimal(astr);
          avalue=avalue.multiply(amount);
          mcbl.setImgbalance(mcbl.getImgbalance().add(avalue));
        }

        if (!"".equals(_advrule)){
          String astr=util.subStr(_advrule,2,3).trim();
          if (astr.equals(""))
            astr="0";
          BigDecimal avalue=new BigDecimal(astr);
          avalue=avalue.multiply(amount);
          mcbl.setAdvbalance(mcbl.getAdvbalance().add(avalue));
        }

        // With both cash and margin rules, the first character of the cash rule decides which side
        // is taken first: 'F' takes cash first, anything else takes margin first. The rest of the
        // amount goes to the other side.
        if (!"".equals(_cashrule) && !"".equals(_margrule)){

          // Cash first starts from the full amount. For subtype "1" with shares remaining,
          // minmargbal is held back when the amount reaches it, and the result is then capped by
          // the current cash balance. Example: amount 1000, floor 200 and cash 500 give 800,
          // capped to 500, so matmarg is 500.
          if (_cashrule.charAt(0)=='F'){
            matcash=amount.add(zero);
            if(subtype.equals("1") && shareremain){
              if (amount.compareTo(minmargbal)<0)
                matcash=amount.add(zero);
              else
                matcash=amount.subtract(minmargbal);
            }

            if (matcash.compareTo(mcbl.getCashbalance())>0)
              matcash=mcbl.getCashbalance().add(zero);

            String astr=util.subStr(_cashrule,2,3).trim();
            if (astr.equals(""))
              astr="0";
            BigDecimal avalue=new BigDecimal(astr);
            avalue=avalue.multiply(matcash);
            mcbl.setCashbalance(mcbl.getCashbalance().add(avalue));
            // Whatever cash could not cover is charged to margin through the margin factor, with
            // no cap or floor applied.
            matmarg=amount.subtract(matcash);

            astr=util.subStr(_margrule,2,3).trim();
            if (astr.equals(""))
              astr="0";
            avalue=new BigDecimal(astr);
            avalue=avalue.multiply(matmarg);
            mcbl.setMargbalance(mcbl.getMargbalance().add(avalue));
          }
          else {
            //先計算非現金
            if (shareremain){
              // In margin first, only the margin above minmargbal is usable when shares remain;
              // otherwise the whole margin balance is usable. The result is capped at the amount
              // and cash covers the rest. Example: margin 700, floor 200 and amount 300 give
              // matmarg 300 and matcash 0; amount 800 gives 500 and 300.
              if (mcbl.getMargbalance().compareTo(minmargbal)>0)
                matmarg=mcbl.getMargbalance().subtract(minmargbal);
              else
                matmarg=new BigDecimal(0);
            }
            else
              matmarg=mcbl.getMargbalance().add(zero);

            // The cap keeps matmarg at or below the amount, so matcash below is not negative while
            // the margin balance itself is not negative.
            if (matmarg.compareTo(amount)>0)
              matmarg=amount.add(zero);

            String astr=util.subStr(_margrule,2,3).trim();
            if (astr.equals(""))
              astr="0";
            BigDecimal avalue=new BigDecimal(astr);
            avalue=avalue.multiply(matmarg);
            mcbl.setMargbalance(mcbl.getMargbalance().add(avalue));
            matcash=amount.subtract(matmarg);

            astr=util.subStr(_cashrule,2,3).trim();
            if (astr.equals(""))
              astr="0";
            avalue=new BigDecimal(astr);
            avalue=avalue.multiply(matcash);
            mcbl.setCashbalance(mcbl.getCashbalance().add(avalue));
          }
        }
        else if (!"".equals(_cashrule) && "".equals(_margrule)){
          // With only a cash rule, the same floor adjustment for subtype "1" applies, but there is
          // no cap by the cash balance. A negative result is clipped to 0, and matmarg stays 0.
          matcash=amount.add(zero);
          if(subtype.equals("1") && shareremain){
            if (amount.compareTo(minmargbal)<0)
              matcash=amount.add(zero);
            else
              matcash=amount.subtract(minmargbal);
          }

          String astr=util.subStr(_cashrule,2,3).trim();
          if (astr.equals(""))
            astr="0";
          BigDecimal avalue=new BigDecimal(astr);
          avalue=avalue.multiply(matcash);
          mcbl.setCashbalance(mcbl.getCashbalance().add(avalue));
          if (mcbl.getCashbalance().compareTo(zero)<0)
            mcbl.setCashbalance(new BigDecimal(0));
        }
        else if ("".equals(_cashrule) && !"".equals(_margrule)){
            // With only a margin rule, matmarg is the usable margin balance itself (above the
            // floor when shares remain), and the amount does not limit it. A negative result is
            // clipped to 0.
            if (shareremain){
              if (mcbl.getMargbalance().compareTo(minmargbal)>0)
                matmarg=mcbl.getMargbalance().subtract(minmargbal);
              else
                matmarg=new BigDecimal(0);
            }
            else
              matmarg=mcbl.getMargbalance().add(zero);

          String astr=util.subStr(_margrule,2,3).trim();
          if (astr.equals(""))
            astr="0";
          BigDecimal avalue=new BigDecimal(astr);
          avalue=avalue.multiply(matmarg);
          mcbl.setMargbalance(mcbl.getMargbalance().add(avalue));
          if (mcbl.getMargbalance().compareTo(zero)<0)
            mcbl.setMargbalance(new BigDecimal(0));
        }

        // Avail and avail-margin repeat the cash/margin logic on their own balances; here the 'F'
        // test looks at the first character of the avail rule.
        if (!"".equals(_availrule) && !"".equals(_availmargrule)){

          if(_availrule.charAt(0)=='F'){
            matavail=amount.add(zero);
            if(subtype.equals("1") && shareremain){
              if (amount.compareTo(minmargbal)<0)
                matavail=amount.add(zero);
              else
                matavail=amount.subtract(minmargbal);
            }

            // After this cap, matavail is no larger than the avail balance held before this
            // update.
            if (matavail.compareTo(mcbl.getAvailbalance())>0)
              matavail=mcbl.getAvailbalance().add(zero);

            String astr=util.subStr(_availrule,2,3).trim();
            if (astr.equals(""))
              astr="0";
            BigDecimal avalue=new BigDecimal(astr);
            avalue=avalue.multiply(matavail);
            mcbl.setAvailbalance(mcbl.getAvailbalance().add(avalue));

            matavailmarg=amount.subtract(matavail);

            astr=util.subStr(_availmargrule,2,3).trim();
            if (astr.equals(""))
              astr="0";
            avalue=new BigDecimal(astr);
            avalue=avalue.multiply(matavailmarg);
            mcbl.setAvailmargbalance(mcbl.getAvailmargbalance().add(avalue));
          }
          else {
            // Avail-margin first mirrors the margin-first branch above, with the same floor and
            // the same cap at the amount.
            if (shareremain){
              if (mcbl.getAvailmargbalance().compareTo(minmargbal)>0)
                matavailmarg=mcbl.getAvailmargbalance().subtract(minmargbal);
              else
                matavailmarg=new BigDecimal(0);
            }
            else
              matavailmarg=mcbl.getAvailmargbalance().add(zero);

            if (matavailmarg.compareTo(amount)>0)
              matavailmarg=amount.add(zero);

            String astr=util.subStr(_availmargrule,2,3).trim();
            if (astr.equals(""))
              astr="0";
            BigDecimal avalue=new BigDecimal(astr);
            avalue=avalue.multiply(matavailmarg);
            mcbl.setAvailmargbalance(mcbl.getAvailmargbalance().add(avalue));

            matavail=amount.subtract(matavailmarg);

            astr=util.subStr(_availrule,2,3).trim();
            if (astr.equals(""))
              astr="0";
            avalue=new BigDecimal(astr);
            avalue=avalue.multiply(matavail);
            mcbl.setAvailbalance(mcbl.getAvailbalance().add(avalue));

          }
        }
        else if (!"".equals(_availrule) && "".equals(_availmargrule)){
            // With only an avail rule, the floor adjustment applies without a cap, and a negative
            // result is clipped to 0.
            matavail=amount.add(zero);
            if(subtype.equals("1") && shareremain){
              if (amount.compareTo(minmargbal)<0)
                matavail=amount.add(zero);
              else
                matavail=amount.subtract(minmargbal);
            }

            String astr=util.subStr(_availrule,2,3).trim();
            if (astr.equals(""))
              astr="0";
            BigDecimal avalue=new BigDecimal(astr);
            avalue=avalue.multiply(matavail);
            mcbl.setAvailbalance(mcbl.getAvailbalance().add(avalue));
            if (mcbl.getAvailbalance().compareTo(zero)<0)
              mcbl.setAvailbalance(new BigDecimal(0));

        }
        else if ("".equals(_availrule) && !"".equals(_availmargrule)){
          // With only an avail-margin rule, the usable avail-margin balance is used regardless of
          // the amount, and a negative result is clipped to 0.
          if (shareremain){
            if (mcbl.getAvailmargbalance().compareTo(minmargbal)>0)
              matavailmarg=mcbl.getAvailmargbalance().subtract(minmargbal);
            else
              matavailmarg=new BigDecimal(0);
          }
          else
            matavailmarg=mcbl.getAvailmargbalance().add(zero);

          String astr=util.subStr(_availmargrule,2,3).trim();
          if (astr.equals(""))
            astr="0";
          BigDecimal avalue=new BigDecimal(astr);
          avalue=avalue.multiply(matavailmarg);
          mcbl.setAvailmargbalance(mcbl.getAvailmargbalance().add(avalue));
          if (mcbl.getAvailmargbalance().compareTo(zero)<0)
            mcbl.setAvailmargbalance(new BigDecimal(0));
        }

        // Writes to the table named by the caller, updating an existing row or inserting a missing
        // one.
        mcbl.setTable(tablename);
        if (existflag)
          mcbl.update(connection);
        else
          mcbl.insert(connection);
        // The four parts are returned under the names that getMatchAmount uses as result keys and
        // that returnMCBL takes as parameters.
        result.setResult(true);
        result.set("matcash",matcash);
        result.set("matmarg",matmarg);
        result.set("matavail",matavail);
        result.set("matavailmarg",matavailmarg);


      }
    }
    catch(Exception ex){
      // On failure the message gains the exception text, and the result stays false.
      msg=new StringBuffer("#GEN001,Update ");
      msg.append(tablename);
      msg.append(" Error,");
      msg.append(ex.getMessage());
      ex.printStackTrace();
    }
    result.setMsg(msg.toString());
    return result;
  }

/**
 * 資金帳卻使用備份檔(updatemcbl)
 * @param connection Connection
 * @param cbrule CBRule
 * @param subtype String
 * @param account String
 * @param xchgmkt String
 * @param cashflag String
 * @param custacct String
 * @param custcode String
 * @param amount BigDecimal
 * @param shareremain boolean
 * @return ResultObject
 */
  public ResultObject updateMCBLS(Connection connection,CBRule cbrule
               ,String subtype,String account,String xchgmkt,String cashflag
               ,String custacct,String custcode,BigDecimal amount
               ,boolean shareremain){

      // Uses mcbls with the share-position check turned on.
      return updateMCBL(connection,"mcbls",cbrule,subtype
               ,account,xchgmkt,cashflag,custacct,custcode
               ,amount,shareremain,true);

  }

/**
 * 資金帳卻使用暫存檔(updatemcbl),不檢核股票部位保留
 * @param connection Connection
 * @param cbrule CBRule
 * @param subtype String
 * @param account String
 * @param xchgmkt String
 * @param cashflag String
 * @param custacct String
 * @param custcode String
 * @param amount BigDecimal
 * @param shareremain boolean
 * @return ResultObject
 */
  public ResultObject updateMCBLT(Connection connection,CBRule cbrule
                ,String subtype,String account,String xchgmkt,String cashflag
                ,String custacct,String custcode,BigDecimal amount
                ,boolean shareremain){

    // Uses mcblt with validshare false, so the shareremain argument is overridden and no floor is
    // applied.
    return updateMCBL(connection,"mcblt",cbrule,subtype,account
              ,xchgmkt,cashflag,custacct,custcode,amount,shareremain,false);
  }

  /**
   * 執行 cbaccountpgd 更新
   * @param connection Connection
   * @param account String
   * @param transtype1 String
   * @param transtype2 String
   * @param logondate Date
   * @return int
   * @throws Exception
   */
  public int updateTAX(Connection connection,String account,String transtype1
                       ,String transtype2,Date logondate) throws Exception{
    // Null inputs return 0 without a call; past these checks, any SQL error propagates to the
    // caller.
    int result=0;
    if (account==null)
      return result;
    if (transtype1==null)
      return result;
    if (transtype2==null)
      return result;
    if (logondate==null)
      return result;

    KnSQL knsql=new KnSQL();
    // Calls cbaccountpgd with account, logon date and the two transaction types, in that
    // positional order.
    knsql.append("execute procedure cbaccountpgd(?,");
    knsql.append("?,?,?) ");
    knsql.setParameter(1,account);
    knsql.setParameter(2,logondate);
    knsql.setParameter(3,transtype1);
    knsql.setParameter(4,transtype2);
    ResultSet rs=knsql.executeQuery(connection);
    // The first column of the first row is returned as an int; no row gives 0.
    if (rs.next()){
      result=rs.getInt(1);
    }
    close(rs);
    return result;

  }


}
