/*
 * Answers client requests for an account, securities and cash back-office system. Each public
 * method that takes (Vector pList, Connection) reads positional string arguments and converts
 * dates and decimals through BeanUtility. It then runs a KnSQL query or hands off to a helper
 * library, a stored procedure or the KnSmartLinkRmi link, and packs the answer into a HashMap or
 * Hashtable. Keys are position strings such as "0" or field names. Most entry points log any
 * exception through Trace and return the map built so far, so callers see an empty or partial map
 * rather than an error. Overloads that take the Connection first do the work; several methods read
 * the shared G_GlobalBean or replace the accountlib and smartlinkrmi fields on every call.
 */
package com.fs.dev.smart.lib;
import com.fs.bean.EntityData;
import com.fs.bean.SBRE041_HMCBLData;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanFormat;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalBean;
import com.fs.bean.util.XMLUtility;
import com.fs.dev.library.TheLibrary;
import com.fs.dev.smart.db.AccountContent;
import com.fs.dev.smart.db.CustomerFullContent;
import com.fs.dev.smart.db.HMCBLContent;
import com.fs.dev.smart.db.MCBLContent;
import com.fs.dev.smart.db.TMGContent;
import com.fs.dev.smart.db.TRXContent;
import com.fs.dev.smart.link.KnSmartLinkApp;
import com.fs.dev.smart.link.KnSmartLinkRmi;
import com.fs.dev.smart.stock.STOCKLibrary;
import com.fs.dev.smart.store.ProcedureUnity;
import com.fs.dev.smart.utils.FsUtility;
import com.fs.generate.GenerateRefer;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Types;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Extends LibraryUnity and holds one instance of each helper it calls. None of the fields is
 * guarded against concurrent use, and accountlib and smartlinkrmi are reassigned per call, so they
 * only ever hold the helper of the most recent request.
 */
public class SBASQLLibrary extends LibraryUnity
{
  // Helpers and libraries the entry points use.
  private FsUtility fsutil = new FsUtility();
  private BeanUtility butil = new BeanUtility();
  private SBLLibrary sbllib = new SBLLibrary();
  private DBLibrary dblib = new DBLibrary();
  private TheLibrary tlib = new TheLibrary();
  /**
   * Created in the no-argument constructor; the GlobalBean constructor gets it too, because it
   * calls this() first.
   */
  private BeanFormat bformat;
  /**
   * Not built up front. getPaymentInfo, getReceiveInfo, isAccountClosed, getTrxInfo,
   * getGlobalUserTeamId, setFillingXchgmkt and getDirectMatch each replace it with a new
   * AccountLibrary bound to G_GlobalBean before use, so it is always bound to the current session
   * bean.
   */
  private AccountLibrary accountlib;
  /**
   * Replaced by a fresh KnSmartLinkRmi in requestCreditToFIS, kb_requestUnitToFIS and
   * kb_checkSendShare; checkAccAtFis builds a local instance instead and leaves this field alone.
   */
  private KnSmartLinkRmi smartlinkrmi;
  /**
   * Zero bound for the sign tests in validateAmount.
   */
  private BigDecimal G_zero = new BigDecimal(0);
  /**
   * Divisor that turns a percentage into a fraction in putCommissionContent and getVat, e.g. a
   * rate of 7 becomes 0.07.
   */
  private BigDecimal hundred = new BigDecimal(100);
  private ReceiveLibrary rlib = new ReceiveLibrary();
  /**
   * Session context. It stays null when the no-argument constructor is used. Methods that
   * dereference it, such as getPaymentInfo, checkAccAtFis and the private Commission, then raise a
   * NullPointerException that their own catch blocks only log.
   */
  public GlobalBean G_GlobalBean;
  /**
   * Entry point for procedure-backed lookups: isCustacct, getCBInterest and getAcctTrxid are
   * called through it.
   */
  private ProcedureUnity punity = new ProcedureUnity();
  
  /**
   * Stock checks delegated from askShortsell, getPaidUnpaid_Unit, checkConfirm, validateUnitAtFIS,
   * validateUnitWithdraw, certificateOverlapOrDuplicate and askRegisterXOnBoard.
   */
  private STOCKLibrary stocklib;
  /**
   * Shared generator taken from GenerateRefer.getInstance(); setFillingXchgmkt draws its NI and PI
   * reference numbers from it.
   */
  private GenerateRefer grefer;
  
  /**
   * Builds the helpers that the field initialisers leave out; G_GlobalBean is left null here.
   */
  public SBASQLLibrary()
  {
    bformat = new BeanFormat();
    stocklib = new STOCKLibrary();
    grefer = GenerateRefer.getInstance();
  }
  
  /**
   * Calls the no-argument constructor first, so bformat, stocklib and grefer exist before the
   * session bean is attached.
   */
  public SBASQLLibrary(GlobalBean global)
  {
    this();
    G_GlobalBean = global;
  }
  /**
   * Expects pList as [sharecode, xdate, mode, progname, table]. Mode "U" lists the related share
   * codes for an insert and "E" those for an update against the named table. Any other mode, an
   * empty list or an exception leaves the result null rather than an empty map, so callers must
   * check for null. The IllegalArgumentException that getEffsharecodeUpdate throws for a bad table
   * name is caught here as well.
   */
  @SuppressWarnings("unchecked")
  public HashMap getEffsharecode(Vector pList,Connection connection)
  {
    Trace.info("==== getEffsharecodeInsert [Servlet] param : "+pList+"=====");
    HashMap hm_result = null;
    String pMode;
    if(pList.size()>0)
    {
      try
      {
        String pSharecode = (String)pList.elementAt(0);
        String pXdate = (String)pList.elementAt(1);
        pMode = (String)pList.elementAt(2);
        String pProgname = (String)pList.elementAt(3);
        String pXtable = (String)pList.elementAt(4);
        // Case-sensitive: "u" or "e" match neither branch and the method returns null.
        if(pMode.equals("U"))
        { hm_result = getEffsharecodeInsert(connection,pSharecode,pProgname);}
        else if(pMode.equals("E"))
        { hm_result = getEffsharecodeUpdate(connection,pSharecode,pXdate,pProgname,pXtable); }
      }catch(Exception ex)
      { 
          Trace.info(ex.toString()); 
      }
    }
    return hm_result;
  }

  /**
   * Appends this class name and the revision keyword to the parent's version text, ending with a
   * newline so each class's entry stays on its own line.
   */
  @Override
  public String fetchVersion(){	
    
    return super.fetchVersion()+SBASQLLibrary.class+"="+"$Revision$"+'\n';
  }
  
  /**
   * Expects [account, userid, wdamount] and passes them in a Hashtable to SBLLibrary.chkSBLWd.
   * Only the result, wdamount and err_msg entries are copied back, and a key missing from the
   * reply shows up with a null value because HashMap accepts nulls. An empty list or a failure
   * returns an empty map.
   */
  @SuppressWarnings("unchecked")
  public HashMap chkSBLWd(Vector pList,Connection connection)
  {
    Trace.info("==== chkSBLWd [Servlet] param : "+pList+"===== ");
    HashMap hm_result = new HashMap();
    if(pList.size()>0)
    {
      try
      {
          String pAccount = (String)pList.elementAt(0);
          String pUserid = (String)pList.elementAt(1);
          String pWdamount = (String)pList.elementAt(2);
          
          // Hashtable rejects null values, so a null element in pList makes put throw a
          // NullPointerException, which the catch only logs.
          Hashtable param = new Hashtable();
          param.put("account",pAccount);
          param.put("userid",pUserid);
          param.put("wdamount",pWdamount);
          
          Hashtable sbawithdraw = sbllib.chkSBLWd(param);          
          
          hm_result.put("result", sbawithdraw.get("result"));
          hm_result.put("wdamount", sbawithdraw.get("wdamount"));
          hm_result.put("err_msg", sbawithdraw.get("err_msg"));
      }
      catch(Exception ex)
      {
        Trace.info("chkSBLWd Error : "+ex.toString());    
      }
    }
    return hm_result;
  }
  
  /**
   * Expects [custcode, account branch, depositflag]. Only the exact string "true" selects the
   * deposit table; anything else, including "TRUE", selects the withdrawal table. The clearing
   * bank code is returned under key "0".
   */
  @SuppressWarnings("unchecked")
  public HashMap getDefaultClring(Vector pList,Connection connection)
  {
    Trace.info("==== getDefaultClring [Servlet] param : "+pList+"===== ");
    HashMap hm_result = new HashMap();
    boolean depositflag;
    if(pList.size()>0)
    {
        try
        {
            String pCustCode = (String)pList.elementAt(0);
            String pAccountBranch = (String)pList.elementAt(1);
            String pDepositflag = (String)pList.elementAt(2);
            
            depositflag = false;
            if(pDepositflag.equals("true"))
            {
                depositflag = true;
            }
            // The four-step lookup lives in the Connection overload further down; a null result
            // from it is stored as a null value under "0".
            String defaultclring = getDefaultClring(connection,pCustCode,pAccountBranch,depositflag);
            hm_result.put("0", defaultclring);
        }
        catch(Exception ex)
        {
            Trace.info("getDefaultClring Error : "+ex.toString());    
        }
    }
    return hm_result;
  }
  
  
  /**
   * Expects [account, optional transtype]; transtype defaults to "". It loads the account's
   * receive/payment settings through a new AccountLibrary and copies eight fields of the payment
   * entry for that transtype into named keys. The try covers the whole body, including
   * elementAt(0), so an empty pList gives an empty map after a logged index exception.
   */
  @SuppressWarnings("unchecked")
  public HashMap getPaymentInfo(Vector pList,Connection connection)
  {
    Trace.info("==== getPaymentInfo [Servlet] param : "+pList+"=====*** ");
    HashMap hm_result = new HashMap();
    String pTranstype="";
    try
    {
      String pAccount = (String)pList.elementAt(0);
        if (pList.size()>1)
        {
          pTranstype = (String)pList.elementAt(1);
        }
        String rptype,bankaccno,bankbranchcode,
        bankcode,crosstype,paytype,cheqpname,bankcheqcode;
        String fsdate = G_GlobalBean.getFsDate();
        Trace.debug("fsdate : "+fsdate);
        Date logondate = null;
        // When the session carries no FS date, an fsDate entry is written into G_GlobalBean before
        // the AccountLibrary is built from it.
        if (fsdate == null || fsdate.length() == 0)
        {
            G_GlobalBean.setFsVar("fsDate",butil.formatDateTime(logondate,"dd/MM/yyyy"));
        }
        Trace.debug("G_GlobalBean ::: "+G_GlobalBean);
        accountlib  = new AccountLibrary(G_GlobalBean);
        // Loads the account's receive and payment settings; every getPaymentInfo call below comes
        // after it, and each getter repeats the lookup with the same transtype.
        accountlib.loadRecPayInfo(connection,pAccount);
        Trace.debug("...debug");
        rptype = accountlib.getPaymentInfo(pTranstype).getRptype();
        bankaccno = accountlib.getPaymentInfo(pTranstype).getBankaccno();
        bankbranchcode = accountlib.getPaymentInfo(pTranstype).getBankbranchcode();
        bankcode = accountlib.getPaymentInfo(pTranstype).getBankcode();
        crosstype = accountlib.getPaymentInfo(pTranstype).getCrosstype();
        paytype = accountlib.getPaymentInfo(pTranstype).getPaytype();
        // The payee name is the bank account name of the payment entry.
        cheqpname = accountlib.getPaymentInfo(pTranstype).getBankaccname();
        bankcheqcode = accountlib.getPaymentInfo(pTranstype).getClearbankcode();
        Trace.debug("payeename : "+cheqpname);
        hm_result.put("transtype", pTranstype);
        hm_result.put("rptype" ,rptype);
        hm_result.put("cheqpname" ,cheqpname);
        hm_result.put("bankaccno" ,bankaccno);
        hm_result.put("bankbranchcode" ,bankbranchcode);
        hm_result.put("bankcode" ,bankcode);
        hm_result.put("bankcheqcode" ,bankcheqcode);
        hm_result.put("crosstype" ,crosstype);
        hm_result.put("paytype" ,paytype);
        }
        catch(Exception ex)
        {
            Trace.info("getPaymentInfo Error : "+ex.toString());    
        }
        return hm_result;
    }
  
  /**
   * Same flow and keys as getPaymentInfo, but every field is read from
   * AccountLibrary.getReceiveInfo for the transtype, giving the receive-side bank details.
   */
  @SuppressWarnings("unchecked")
  public HashMap getReceiveInfo(Vector pList,Connection connection)
  {
    Trace.info("==== getReceiveInfo [Servlet] param : "+pList+"=====*** ");
    HashMap hm_result = new HashMap();
    String pTranstype="";
    try
    {
      String pAccount = (String)pList.elementAt(0);
        if (pList.size()>1)
        {
          pTranstype = (String)pList.elementAt(1);
        }
        String rptype,bankaccno,bankbranchcode,
        bankcode,crosstype,paytype,cheqpname,bankcheqcode;
        String fsdate = G_GlobalBean.getFsDate();
        Trace.debug("fsdate : "+fsdate);
        Date logondate = null;
        if (fsdate == null || fsdate.length() == 0)
        {
            G_GlobalBean.setFsVar("fsDate",butil.formatDateTime(logondate,"dd/MM/yyyy"));
        }
        Trace.debug("G_GlobalBean ::: "+G_GlobalBean);
        accountlib  = new AccountLibrary(G_GlobalBean);
        accountlib.loadRecPayInfo(connection,pAccount);
        Trace.debug("...debug");
        rptype = accountlib.getReceiveInfo(pTranstype).getRptype();
        bankaccno = accountlib.getReceiveInfo(pTranstype).getBankaccno();
        bankbranchcode = accountlib.getReceiveInfo(pTranstype).getBankbranchcode();
        bankcode = accountlib.getReceiveInfo(pTranstype).getBankcode();
        crosstype = accountlib.getReceiveInfo(pTranstype).getCrosstype();
        paytype = accountlib.getReceiveInfo(pTranstype).getPaytype();
        // As in getPaymentInfo, the payee name is the bank account name, here of the receive
        // entry.
        cheqpname = accountlib.getReceiveInfo(pTranstype).getBankaccname();
        bankcheqcode = accountlib.getReceiveInfo(pTranstype).getClearbankcode();
        Trace.debug("payeename : "+cheqpname);
        hm_result.put("transtype", pTranstype);
        hm_result.put("rptype" ,rptype);
        hm_result.put("cheqpname" ,cheqpname);
        hm_result.put("bankaccno" ,bankaccno);
        hm_result.put("bankbranchcode" ,bankbranchcode);
        hm_result.put("bankcode" ,bankcode);
        hm_result.put("bankcheqcode" ,bankcheqcode);
        hm_result.put("crosstype" ,crosstype);
        hm_result.put("paytype" ,paytype);
        }
        catch(Exception ex)
        {
            Trace.info("getPaymentInfo Error : "+ex.toString());    
        }
        return hm_result;
    }
  
  /**
   * Expects [account, custacct]. A new KnSmartLinkRmi is built on this connection and session, and
   * the Hashtable from its kb_requestCreditToFIS is returned unchanged. An empty list or a failure
   * returns the empty Hashtable created here.
   */
  @SuppressWarnings("unchecked")
  public Map requestCreditToFIS(Vector pList,Connection connection)
  {
    Trace.info("==== requestCreditToFIS [Servlet] param : "+pList+"=====");
    Hashtable hresult= new Hashtable();
    if(pList.size()>0)
    {
          try
          {
              String pAccount = (String)pList.elementAt(0);
              String pCustacct = (String)pList.elementAt(1);
              // The two trailing nulls are the remaining constructor arguments; every
              // KnSmartLinkRmi in this class is built the same way.
              smartlinkrmi = new KnSmartLinkRmi(connection,G_GlobalBean,null,null);
              hresult = smartlinkrmi.kb_requestCreditToFIS(pAccount,pCustacct);
              Trace.info ( "hresult ============== " +hresult );
          }catch(Exception ex)
          {
              Trace.info("requestCreditToFIS Error : "+ex.toString()); 
              ex.printStackTrace();
          }
    }
    return hresult;
  } 
  /**
   * Expects [date string]. The Boolean from BeanUtility.isHoliday is stored under "holidaydate".
   * An empty list or a parse failure returns a map without that key, so callers must test for its
   * presence before reading it.
   */
  @SuppressWarnings("unchecked")
  public HashMap isHoliday(Vector pList,Connection connection)
  {
    Trace.info("==== isHoliday [Servlet] param : "+pList+"=====");
    HashMap hash =  new HashMap();
    if(pList.size()>0)
    {
        try
        {
            String pDate = (String)pList.elementAt(0);               
            boolean checkholiday = butil.isHoliday(pDate);
            hash.put("holidaydate", checkholiday);
        }catch(Exception ex)
        {
            Trace.info("isHoliday Error : "+ex.toString());  
        }
    }
    return hash;
  }
  
  /**
   * Expects [fromdate, todate, checkholiday]; only "true" turns the holiday check on. The count
   * from BeanUtility.getBankDay, plus one, is stored as an Integer under "0".
   */
  @SuppressWarnings("unchecked")
  public HashMap getBankDay(Vector pList,Connection connection)
  {
    Trace.info("==== getBankDay [Servlet] param : "+pList+"=====");
     HashMap hm_result = new HashMap();
    if(pList.size()>0)
    {
        try
        {      
            String pFromdate = (String)pList.elementAt(0);
            String pTodate = (String)pList.elementAt(1);
            String pCheckholiday = (String)pList.elementAt(2);
            
            boolean checkholiday = false;           
            if(pCheckholiday.equals("true"))
            {
                checkholiday = true;       
            }
             
            // One is added to whatever getBankDay returns, e.g. 4 becomes 5.
            int bankday = butil.getBankDay(pFromdate,pTodate,checkholiday)+1;
            hm_result.put("0",bankday);
            Trace.info("==== Result == "+bankday);
        }catch(Exception ex)
        { 
            Trace.info("Get BankDay Error : "+ex.toString());
        }
    }
    return hm_result;
  }
  
  /**
   * Expects [date, skip]. The parsed date and the integer skip go to BeanUtility.getBankDate, and
   * the answer is returned under "0" in day/month/year form. A non-numeric skip makes
   * Integer.parseInt throw and leaves the map empty.
   */
  @SuppressWarnings("unchecked")
  public HashMap getBankDate(Vector pList,Connection connection)
  {
      Trace.info("==== getBankDate [Servlet] param : "+pList+"=====");
        HashMap hm_result = new HashMap();
        if(pList.size()>0)
        {  
            try
            {
                String pXdate = (String)pList.elementAt(0);
                String pSkip = (String)pList.elementAt(1);
                Date currDate = butil.parseSQLDate(pXdate);
                int skipDate =Integer.parseInt(pSkip);
                
                // Cast to java.util.Date so BeanFormat.formatDate can apply the dd/MM/yyyy
                // pattern.
                String aval = String.valueOf(bformat.formatDate((java.util.Date)butil.getBankDate(currDate,skipDate),"dd/MM/yyyy"));
    
                hm_result.put("0",aval);
                Trace.info("==== Result Date:  == "+aval);
            } catch(Exception ex)
            { 
                Trace.info(ex.toString()); 
            }
        }
    return hm_result;
  }  
  
  /**
   * Expects [sharecode]. It finds the codes that share the given code's s_shareid in tst and
   * returns only the first row: board under "0" and sharecode under "1". Both start as empty
   * strings, so an unknown code or a failed query still yields the two keys.
   */
  @SuppressWarnings("unchecked")
  public HashMap getSharecodeByBoard(Vector pList,Connection connection)
  {
      Trace.info("==== getSharecodeByBoard [Servlet] param : "+pList+"=====");
      HashMap hm_result = new HashMap();
      String sharecode = "",board="";
      if(pList.size()>0)
      {
          String _sharecode = (String)pList.elementAt(0);
          try
          {
            // The subquery maps the code to its share id(s) and the outer query lists every code
            // with that id, the given one included. There is no ORDER BY, so which row comes first
            // is up to the database.
            KnSQL sql = new KnSQL("select s_sharecode,s_board from tst ");
            sql.append("where s_shareid in (select s_shareid from tst ");
            sql.append("where s_sharecode = ?sharecode) ");
            sql.setParameter("sharecode", _sharecode);
      
            ResultSet rs = sql.executeQuery(connection);
            if (rs != null && rs.next())
            {
                sharecode = rs.getString("s_sharecode");
                board = rs.getString("s_board");
                Trace.info("board = "+board+" sharecode = "+ sharecode);
            }
          }catch (Exception ex)
          { 
              Trace.info("ERROR : getSharecodeByBoard "+ex.toString()); 
          } 
      }
      hm_result.put("0", board);
      hm_result.put("1", sharecode);
      
      return hm_result;
  }
  
  /**
   * Same lookup as getSharecodeByBoard, but every row is returned as one JSON-style string under
   * "0", e.g. {"result":[{"board":"A","sharecode":"X"},{"board":"B","sharecode":"Y"}]}.
   */
  @SuppressWarnings("unchecked")
  public HashMap getSharecodeByBoard2(Vector pList,Connection connection)
  {
      Trace.info("==== getSharecodeByBoard2 [Servlet] param : "+pList+"=====");
      HashMap hm_result = new HashMap();
      String sharecode = "",board="";
      StringBuffer result = new StringBuffer("{\"result\":[");
      if(pList.size()>0)
      {
          String _sharecode = (String)pList.elementAt(0);
          try
          {
            KnSQL sql = new KnSQL("select s_sharecode,s_board from tst ");
            // Uses = on the subquery, so the given code must map to a single share id; in SQL a
            // scalar subquery that yields several rows is an error, which the catch logs.
            sql.append("where s_shareid = (select s_shareid from tst ");
            sql.append("where s_sharecode = ?sharecode) ");
            sql.setParameter("sharecode", _sharecode);
  
            ResultSet rs = sql.executeQuery(connection);
            int i=0;
            if (rs != null)
            {
                while(rs.next())
                {
                  // i counts written elements; a comma goes before every element except the first.
                  if (i>0)
                  {
                    result.append(",");
                  }
                  sharecode = rs.getString("s_sharecode");
                  board = rs.getString("s_board");
                  result.append("{\"board\":\""+board+"\",\"sharecode\":\""+sharecode+"\"}");
                  Trace.info("board = "+board+" sharecode = "+ sharecode);
                  i++;
                }
            }
          }catch (Exception ex)
          { 
              Trace.info("ERROR : getSharecodeByBoard "+ex.toString()); 
          } 
      }
      // The closing brackets are appended even after an exception, so the wrapper is always
      // closed; with no rows it reads {"result":[]}.
      result.append("]}");
      hm_result.put("0", result.toString());
      return hm_result;
  }
  /**
   * Expects [colname, category, optional effdate]. It reads one configuration value through
   * DBLibrary.getTCC2String and returns it under the string key "0". Without a third element the
   * effective date passed is null. There is no size guard, so an empty list throws inside the try
   * and an empty map comes back.
   */
  @SuppressWarnings("unchecked")
  public HashMap getTCC2String (Vector pList,Connection connection)
  {
      HashMap hash = new HashMap();
      try
      {
          String pColname = (String)pList.elementAt(0);
          String pCategory = (String)pList.elementAt(1);
          Date effdate = null;
          if (pList.size()>2)
          {
              String pEffdate = (String)pList.elementAt(2);
              effdate = butil.parseSQLDate(pEffdate);
          } 
          String colval = dblib.getTCC2String(connection,pColname,pCategory,effdate); 
          // Writes to standard output, not through Trace.
          System.out.println(" Colval = "+colval);
            hash.put("0",colval);
      }catch (Exception ex)
      { Trace.info(ex.toString()); }
      return hash;
  }
  
  
  
  /**
   * Expects [account, exchange market, wdcashflag] and returns the map built by the Connection
   * overload, which holds sumremainamt when the sum query returns a row.
   */
  @SuppressWarnings("unchecked")
  public HashMap getSumRemainAmount(Vector pList,Connection connection)
  {
    HashMap hash = new HashMap();
    if(pList.size()>0)
    {
        try
        {
            String pAccount = (String)pList.elementAt(0);
            String pExchgmkt = (String)pList.elementAt(1);
            String pWdcashflag = (String)pList.elementAt(2); 
            hash = getSumRemainAmount (connection,pAccount,pExchgmkt,pWdcashflag);
        }catch (Exception ex)
        { 
            Trace.info("getSumRemainAmount Error : "+ex.toString());
        }
    }
    return hash;
  }
  
  /**
   * Expects [account] and returns the overload's map, holding s_warrantlineavail when tmg has a
   * row for the account on the current system date.
   */
  @SuppressWarnings("unchecked")
  public HashMap getTMG(Vector pList,Connection connection)
  {
    Trace.info("==== getTMG [Servlet] param : "+pList+"=====");
    HashMap hash = new HashMap();
    Trace.info("pList.size() = "+pList.size());
    if(pList.size()>0)
    {
        try
        {
            String pAccount = (String)pList.elementAt(0);
            hash = getTMG(connection,pAccount);
        }catch (Exception ex)
        { 
            Trace.info("getTMG Error : "+ex.toString()); 
        }
    }
    return hash;
  }
  
  /**
   * Expects [account, exchange market] and returns s_cashbalance and s_availbalance from mcbl
   * through the overload, or an empty map when there is no row.
   */
  @SuppressWarnings("unchecked")
  public HashMap getMCBL(Vector pList,Connection connection)
  {
    HashMap hash = new HashMap();
    if(pList.size()>0)
    {
        try
        {
            String pAccount = (String)pList.elementAt(0);
            String pXchgmkt = (String)pList.elementAt(1);
            hash = getMCBL(connection,pAccount,pXchgmkt);
        }catch (Exception ex)
        { 
            Trace.info("getMCBL Error : "+ex.toString()); 
        }
    }
    return hash;
  }
  
  /**
   * Expects [account, exchange market]; same keys as getMCBL but read from mccbl.
   */
  @SuppressWarnings("unchecked")
  public HashMap getMCCBL(Vector pList,Connection connection)
  {
    HashMap hash = new HashMap();
    if(pList.size()>0)
    {
        try
        {
            String pAccount = (String)pList.elementAt(0);
            String pXchgmkt = (String)pList.elementAt(1);
            hash = getMCCBL(connection,pAccount,pXchgmkt);
        }catch (Exception ex)
        { 
            Trace.info("getMCCBL Error : "+ex.toString()); 
        }
    }
    return hash;
  }
  
  /**
   * Expects [account, exchange market, postdate]. The postdate string is bound as given, without
   * parsing it into a date.
   */
  @SuppressWarnings("unchecked")
  public HashMap getTMGSBL(Vector pList,Connection connection)
  {
    Trace.info("==== getTMGSBL [Servlet] param : "+pList+"=====");
    HashMap hash = new HashMap();
    if(pList.size()>0)
    {
        try
        {
            String pAccount = (String)pList.elementAt(0);
            String pXchgmkt = (String)pList.elementAt(1);
            String pPostdate = (String)pList.elementAt(2);
            hash = getTMGSBL(connection,pAccount,pXchgmkt,pPostdate);
        }catch (Exception ex)
        { 
            Trace.info("getTMGSBL Error : "+ex.toString()); 
        }
    }
    return hash;
  }
  
  /**
   * Expects seven elements: bank code, branch code, cheque number, receive reference type, date
   * and number, and the cheque amount as text. Only the amount is parsed, to BigDecimal, before
   * the overload is called.
   */
  @SuppressWarnings("unchecked")
  public HashMap validateCheqAmt(Vector pList,Connection connection)
  {
    Trace.info("==== validateCheqAmt [Servlet] param : "+pList+"=====");
    HashMap hash = new HashMap();
    if(pList.size()>0)
    {
        try
        {
            String pBankcode = (String)pList.elementAt(0);
            String pBranchcode = (String)pList.elementAt(1);
            String pCheqno = (String)pList.elementAt(2);
            String pRpreftype = (String)pList.elementAt(3);
            String pRprefdate = (String)pList.elementAt(4);
            String pRprefno = (String)pList.elementAt(5);
            BigDecimal pCheqamt = butil.parseBigDecimal((String)pList.elementAt(6));
            hash = validateCheqAmt(connection,pBankcode,pBranchcode,pCheqno,pRpreftype,pRprefdate,pRprefno,pCheqamt);
        }catch (Exception ex)
        { 
            Trace.info("validateCheqAmt Error : "+ex.toString()); 
        }
    }
    return hash;
  }
  
  /**
   * Expects [paytype, amount]. It returns result, err_msg, validamount and valid_msg from the
   * overload; any exception, including a parse or lookup failure, ends in an empty map.
   */
  @SuppressWarnings("unchecked")
  public HashMap validateAmount(Vector pList,Connection connection)
  {
    Trace.info("==== validateAmount [Servlet] param : "+pList+"=====");
    HashMap hash = new HashMap();
    if(pList.size()>0)
    {
        try
        {
            String pPaytype = (String)pList.elementAt(0);
            BigDecimal pAmount = butil.parseBigDecimal((String)pList.elementAt(1));
            hash = validateAmount(connection,pPaytype,pAmount);
        }catch (Exception ex)
        { 
            Trace.info("validateAmount Error : "+ex.toString()); 
        }
    }
    return hash;
  }
    
  /**
   * Expects [custacct, servicetype, servicenotallow]. FsRepostUtility decides whether the service
   * is authorised, and the Boolean is stored under "result".
   */
  @SuppressWarnings("unchecked")
  public HashMap validAuthorizeService(Vector pList,Connection connection)
  {
    Trace.info("==== validAuthorizeService [Servlet] param : "+pList+"===== ");
    HashMap hm_result = new HashMap();
    if(pList.size()>0)
    {
        try
        {
            FsRepostUtility rutil = new FsRepostUtility();
            String pCustacct = (String)pList.elementAt(0);
            String pServicetype = (String)pList.elementAt(1);
            String pServicenotallow = (String)pList.elementAt(2);
            
            boolean valid = rutil.validAuthorizeService(connection,pCustacct,pServicetype,pServicenotallow);
                          
            hm_result.put("result", valid);
        }
        catch(Exception ex)
        {
            Trace.info("validAuthorizeService Error : "+ex.toString());    
        }
    }
    return hm_result;
  }
  
  /**
   * Expects [account, date]. It parses the date and asks a new AccountLibrary whether the account
   * is closed as of that date; the Boolean goes under "result".
   */
  @SuppressWarnings("unchecked")
  public HashMap isAccountClosed(Vector pList,Connection connection)
  {
    Trace.info("==== isAccountClosed [Servlet] param : "+pList+"===== ");
    HashMap hm_result = new HashMap();
    if(pList.size()>0)
    {
        try
        {
            String pAccount = (String)pList.elementAt(0);
            String pDate = (String)pList.elementAt(1);
            
            Date logondate = butil.parseSQLDate(pDate);
            Trace.info("Logondate ==== "+logondate);
            
            accountlib  = new AccountLibrary(G_GlobalBean);                          
            boolean isclose = accountlib.isAccountClosed(connection,pAccount,logondate);
                          
            hm_result.put("result", isclose);
        }
        catch(Exception ex)
        {
            Trace.info("isAccountClosed Error : "+ex.toString());    
        }
    }
    return hm_result;
  }
  
  

    /**
     * Expects [reftype, refdate, refno, validrepostst]. Only the exact string "true" adds the
     * repost-status filter. The private overload starts from result=true and sets it false when a
     * matching rtr row exists.
     */
    public HashMap validDuplicated(Vector pList, Connection connection){
		Trace.info("==== validDuplicated [Servlet] param : "+ pList + "=====");		
		HashMap hashresult  = new HashMap();
		
		if(pList.size() > 0){			
			try{
				String pReftype = (String)pList.elementAt(0);
				String pRefdate = (String)pList.elementAt(1);
				String pRefno = (String)pList.elementAt(2);
				String pValidrepostst = (String)pList.elementAt(3);
				
				Date refdate = (Date)butil.parseSQLDate(pRefdate);
				boolean validrepostst = pValidrepostst.equals("true");
				
				hashresult = validDuplicated(connection, pReftype, refdate, pRefno, validrepostst);	
				
			} catch(Exception ex){				
				Trace.info("validDuplicated Error : " + ex.toString());
			} 
		}
		
		return hashresult;
	}
    
    /**
     * Expects [account, exchange market] and returns the team id and branch from
     * AccountLibrary.getTrxInfo. If getTrxInfo returned null, the first getter would throw and the
     * map would stay empty.
     */
    public HashMap getTrxInfo(Vector pList, Connection connection) {
		Trace.info("==== getTrxInfo [Servlet] param : " + pList + " ===== ");
		HashMap hm_result = new HashMap();
		
		try{
			if(pList.size() > 0){
				String pAccount = (String)pList.elementAt(0);
				String pXchgmkt = (String)pList.elementAt(1);
				
				accountlib = new AccountLibrary(G_GlobalBean);
				
				TRXContent trxcontent = accountlib.getTrxInfo(connection, pAccount, pXchgmkt);
				
				String trxteamid = trxcontent.getTrxteamid();
				String trxbranch = trxcontent.getTrxbranch();
				
				hm_result.put("trxteamid", trxteamid);
				hm_result.put("trxbranch", trxbranch);				
			}
			
		} catch(Exception ex){
			Trace.info("getTrxInfo Error : " + ex.toString());
		}
		
		return hm_result;
	}
    
    /**
     * Expects [sharecode, account, refdate]. The date is parsed with parseDate into a
     * java.util.Date, which the private validXR formats as yyyyMMdd before binding it.
     */
    public Map validXR(Vector pList, Connection connection) {
		Trace.info("==== validXR [Servlet] param : "+ pList + "=====");		
		HashMap hashresult  = new HashMap();
		
		if(pList.size() > 0){			
			try{
				String pSharecode = (String)pList.elementAt(0);
				String pAccount = (String)pList.elementAt(1);
				String pRefdate = (String)pList.elementAt(2);
				
				java.util.Date refdate = (java.util.Date)butil.parseDate(pRefdate);
				
				hashresult = validXR(connection, pSharecode, pAccount, refdate);	
				
			} catch(Exception ex){				
				Trace.info("validXR Error : " + ex.toString());
			} 
		}
		
		return hashresult;
	}
    
    /**
     * Expects [sharecode, account, refdate], parsed as in validXR; the private validXD also uses
     * the server date from TheLibrary.
     */
    public Map validXD(Vector pList, Connection connection) {
		Trace.info("==== validXD [Servlet] param : "+ pList + "=====");		
		HashMap hashresult  = new HashMap();
		
		if(pList.size() > 0){			
			try{
				String pSharecode = (String)pList.elementAt(0);
				String pAccount = (String)pList.elementAt(1);
				String pRefdate = (String)pList.elementAt(2);
				
				java.util.Date refdate = (java.util.Date)butil.parseDate(pRefdate);
				
				hashresult = validXD(connection, pSharecode, pAccount, refdate);	
				
			} catch(Exception ex){				
				Trace.info("validXD Error : " + ex.toString());
			} 
		}
		
		return hashresult;
	}
    
    /**
     * Expects fourteen positional strings: reftype, custtype, custcode, subtype, sharecode, system
     * date, method, unit, price, commission, vat, tax rate, order status and the no-fraction flag.
     * The numeric ones are parsed to BigDecimal and the private overload returns amount, dutysub,
     * commsub and vatsub.
     */
    public HashMap putCommissionContent(Vector pList, Connection connection) {
		Trace.info("==== putCommissionContent [Servlet] param : "+ pList + "=====");		
		HashMap hashresult  = new HashMap();
		
		if(pList.size() > 0){			
			try{
				String pReftype = (String)pList.elementAt(0);
				String pCusttype = (String)pList.elementAt(1);
				String pCustcode = (String)pList.elementAt(2);
				String pSubtype = (String)pList.elementAt(3);
				String pSharecode = (String)pList.elementAt(4);
				String pSystemdate = (String)pList.elementAt(5);
				String pMethod = (String)pList.elementAt(6);
				String pUnit = (String)pList.elementAt(7);
				String pPrice = (String)pList.elementAt(8);
				String pComm = (String)pList.elementAt(9);
				String pVat =(String)pList.elementAt(10);
				String pTaxrate = (String)pList.elementAt(11);
				String pOrderstatus = (String)pList.elementAt(12);
				String pNofraction = (String)pList.elementAt(13);
				
				Date systemdate = (Date)butil.parseSQLDate(pSystemdate);
				BigDecimal unit  = (BigDecimal)butil.parseBigDecimal(pUnit);
				BigDecimal price  = (BigDecimal)butil.parseBigDecimal(pPrice);
				BigDecimal comm  = (BigDecimal)butil.parseBigDecimal(pComm);
				BigDecimal vat  = (BigDecimal)butil.parseBigDecimal(pVat);
				BigDecimal taxrate  = (BigDecimal)butil.parseBigDecimal(pTaxrate);

  				hashresult = putCommissionContent(connection,pReftype,pCusttype,pCustcode,pSubtype,pSharecode,systemdate,pMethod,unit,
				 					price,comm,vat,taxrate,pOrderstatus,pNofraction);
				 	
			} catch(Exception ex){				
				Trace.info("putCommissionContent Error : " + ex.toString());
			} 
		}
		
		return hashresult;
	}
    
    /**
     * Expects twenty-two positional strings, from trade date to newfcomm as read below. Trade
     * date, par, unit and price are converted; the rest pass through as text. The private
     * Commission returns its map of commission settings and amounts.
     */
    public HashMap Commission(Vector pList, Connection connection) {
		Trace.info("==== Commission [Servlet] param : "+ pList + "=====");		
		HashMap hash  = new HashMap();
		
		Trace.info("pList.size() ====================== " + pList.size());
		
		if(pList.size() > 0){			
			try{
				String pTradedate = (String)pList.elementAt(0);
				String pReftype = (String)pList.elementAt(1);
				String pRefdate = (String)pList.elementAt(2);
				String pRefno = (String)pList.elementAt(3);
				String pSharecode = (String)pList.elementAt(4);
				String pDutyflag = (String)pList.elementAt(5);
				String pPar = (String)pList.elementAt(6);
				String pAccount = (String)pList.elementAt(7);
				String pCustgrp = (String)pList.elementAt(8);
				String pCusttype = (String)pList.elementAt(9);
				String pCustacct = (String)pList.elementAt(10);
				String pCustcode = (String)pList.elementAt(11);
				String pPersoncode = (String)pList.elementAt(12);
				String pNationcode = (String)pList.elementAt(13);
				String pSubtype = (String)pList.elementAt(14);
				String pServicetype = (String)pList.elementAt(15);
				String pOrderno =(String)pList.elementAt(16);
				String pOrderseqno = (String)pList.elementAt(17);
				String pBrokerno = (String)pList.elementAt(18);
				String pUnit = (String)pList.elementAt(19);
				String pPrice = (String)pList.elementAt(20);
				String pNewfcomm = (String)pList.elementAt(21);
				
				Date tradedate = (Date)butil.parseSQLDate(pTradedate);
				BigDecimal par  = (BigDecimal)butil.parseBigDecimal(pPar);
				BigDecimal unit  = (BigDecimal)butil.parseBigDecimal(pUnit);
				BigDecimal price  = (BigDecimal)butil.parseBigDecimal(pPrice);
				
				hash = Commission(connection,tradedate, pReftype, pRefdate, pRefno, pSharecode, pDutyflag, par, 
				pAccount, pCustgrp, pCusttype, pCustacct, pCustcode, pPersoncode, pNationcode, pSubtype, 
				pServicetype, pOrderno, pOrderseqno, pBrokerno, unit, price,pNewfcomm);
				
				
				 	
			} catch(Exception ex){				
				Trace.info("Commission Error : " + ex.toString());
			} 
		}
		
		return hash;
	}
    
    /**
     * Expects [program, module, fieldname, validvalue]. The overload tests the value against the
     * configured set for the module and field and picks the message code for the program.
     */
    public HashMap validTvalidatelookup(Vector pList, Connection connection) {
		Trace.info("==== validTvalidatelookup [Servlet] param : "+ pList + "=====");		
		HashMap hash  = new HashMap();
		
		if(pList.size() > 0){			
			try{
				String Pprogram = (String)pList.elementAt(0);
				String Pmodule = (String)pList.elementAt(1);
				String Pfieldname = (String)pList.elementAt(2);
				String Pvalidvalue = (String)pList.elementAt(3);
				
				hash = validTvalidatelookup(connection,Pprogram,Pmodule,Pfieldname,Pvalidvalue);	
				
			} catch(Exception ex){				
				Trace.info("validTvalidatelookup Error : " + ex.toString());
			} 
		}
		
		return hash;
	}
    
    /**
     * Expects [refdate, account, showadvwmsg]. It returns result and message from the overload,
     * which looks for a jadvw row of the account on that order date.
     */
    public HashMap validTransactionSE(Vector pList, Connection connection) {
        Trace.info("==== validTransactionSE [Servlet] param : "+ pList + "=====");       
        HashMap hash  = new HashMap();
        
        if(pList.size() > 0){           
            try{
                String pRefdate = (String)pList.elementAt(0);
                String pAccount = (String)pList.elementAt(1);
                String pShowadvwmsg = (String)pList.elementAt(2);
                
                Date refdate = (Date)butil.parseSQLDate(pRefdate);
                
                hash = validTransactionSE(connection, refdate, pAccount, pShowadvwmsg);
                
                
            } catch(Exception ex){              
                Trace.info("validTransactionSE Error : " + ex.toString());
            } 
        }
        
        return hash;
    }
    
    /**
     * Expects [custcode] and returns personcode, nationcode, subtype and custgrp of that customer.
     */
    public HashMap getCustomerFullInfo(Vector pList, Connection connection) {
        Trace.info("==== getCustomerFullInfo [Servlet] param : "+ pList + "=====");       
        HashMap hash  = new HashMap();
        
        if(pList.size() > 0){           
            try{
                String pCustcode = (String)pList.elementAt(0);
                
                hash = getCustomerFullInfo(connection,pCustcode);
                
                
            } catch(Exception ex){              
                Trace.info("getCustomerFullInfo Error : " + ex.toString());
            } 
        }
        
        return hash;
    }
    
    /**
     * Expects nine strings from trade date to nationcode; only the trade date is parsed. The
     * overload returns the vat flag and the ttf, tax and vat rates that apply on that date.
     */
    public HashMap CalAmount(Vector pList, Connection connection) {
        Trace.info("==== CalAmount [Servlet] param : "+ pList + "=====");       
        HashMap hash  = new HashMap();
        
        if(pList.size() > 0){           
            try{
                String pTradedate = (String)pList.elementAt(0);
                String pReftype = (String)pList.elementAt(1);
                String pSharecode = (String)pList.elementAt(2);
                String pAccount = (String)pList.elementAt(3);
                String pCusttype = (String)pList.elementAt(4);
                String pCustacct = (String)pList.elementAt(5);
                String pCustcode = (String)pList.elementAt(6);
                String pPersoncode = (String)pList.elementAt(7);
                String pNationcode = (String)pList.elementAt(8);
                
                Date tradedate = (Date)butil.parseSQLDate(pTradedate);           
                
                hash = CalAmount(connection,tradedate, pReftype, pSharecode, pAccount, 
                        pCusttype, pCustacct, pCustcode, pPersoncode, pNationcode);
                
            } catch(Exception ex){              
                Trace.info("CalAmount Error : " + ex.toString());
            } 
        }
        
        return hash;
    }
    
    /**
     * Expects twelve strings. The last two are flags where only "true" counts. The overload does
     * pure arithmetic and takes no connection.
     */
    public HashMap putAmount(Vector pList, Connection connection) {
        Trace.info("==== putAmount [Servlet] param : "+ pList + "=====");       
        HashMap hash  = new HashMap();
        
        if(pList.size() > 0){           
            try{
                String pReftype = (String)pList.elementAt(0);
                String pConOrderstatus = (String)pList.elementAt(1);
                String pConVatrate = (String)pList.elementAt(2);
                String pContaxrate = (String)pList.elementAt(3);
                String pUnit = (String)pList.elementAt(4);
                String pPrice = (String)pList.elementAt(5);
                String PCommission = (String)pList.elementAt(6);
                String pVatrate = (String)pList.elementAt(7);
                String pTaxrate = (String)pList.elementAt(8);
                String pNoFraction = (String)pList.elementAt(9);
                String pCaltax = (String)pList.elementAt(10);
                String pCalvat = (String)pList.elementAt(11);
                
                boolean caltax = pCaltax.equals("true");
                boolean calvat = pCalvat.equals("true");
                
                BigDecimal content_vatrate = (BigDecimal)butil.parseBigDecimal(pConVatrate); 
                BigDecimal content_taxrate = (BigDecimal)butil.parseBigDecimal(pContaxrate);
                BigDecimal unit = (BigDecimal)butil.parseBigDecimal(pUnit);
                BigDecimal price = (BigDecimal)butil.parseBigDecimal(pPrice);
                BigDecimal commission = (BigDecimal)butil.parseBigDecimal(PCommission);
                BigDecimal vatrate = (BigDecimal)butil.parseBigDecimal(pVatrate);
                BigDecimal taxrate = (BigDecimal)butil.parseBigDecimal(pTaxrate);
                
                
                hash = putAmount(pReftype, pConOrderstatus, content_vatrate, content_taxrate,unit, price,
                        commission,vatrate,taxrate,pNoFraction,caltax,calvat);
                                
            } catch(Exception ex){              
                Trace.info("putAmount Error : " + ex.toString());
            } 
        }
        
        return hash;
    }
    
    /**
     * Expects [account, custacct, exchange market]. When the SMARTLINK cash-movement link is
     * enabled for the system date, it asks the remote side for credit and balance figures.
     * Otherwise it reports the local mcbl available balance as amount with result "true". Amounts
     * default to the text "0.00" when missing or empty.
     */
    public HashMap checkAccAtFis(Vector pList, Connection connection) {
		Trace.info("======================== checkAccAtFis ====================== ");
		HashMap hm_result = new HashMap();
		
		
		if (pList.size() > 0) {
			try {
					
				String account  = (String)pList.elementAt(0);
				String custacct  = (String)pList.elementAt(1);
				String xchgmkt  = (String)pList.elementAt(2);
				
				Trace.info("account============================== " + account);
				Trace.info("custacct============================= " + custacct);
				Trace.info("xchgmkt ============================= " + xchgmkt);
				
				// User and system date come from the session bean, not from pList; a null bean
				// ends in the catch with an empty map.
				String userid = G_GlobalBean.getFsUser();
				String logondate = G_GlobalBean.getFsSystemdate();
				Date systemdate = butil.parseSQLDate(logondate);
				Trace.info("FormatDate ======= " + bformat.formatDate(systemdate,"yyyyMMdd"));
				
				KnSmartLinkApp smlink= new KnSmartLinkApp(connection, userid, systemdate); 
				// The date is passed as yyyyMMdd text to the link check.
				boolean useSMLink = smlink.kb_checkUseSMLink("CASHMOVEMENT","SMARTLINK",bformat.formatDate(systemdate,"yyyyMMdd")) ;
				Trace.info("=== useSMLink === " + useSMLink);
				String buycredit = "0.00";
				String cashbalance = "0.00";
				String amount = "0.00";
				
				if (useSMLink) {
					KnSmartLinkRmi smlinkrmi = new KnSmartLinkRmi(connection,G_GlobalBean,null,null);
					// A second check through the RMI object. If it answers false, nothing is put
					// into the map and the caller gets an empty result.
					if (smlinkrmi.kb_checkUseSMLink("CASHMOVEMENT","SMARTLINK")) {
						Trace.info("Prepare call kb_requestCreditToFIS");
						Hashtable ht = new Hashtable();
						ht = smlinkrmi.kb_requestCreditToFIS(account,custacct);
						String res = (String)ht.get("result");
						String err_msg = (String)ht.get("err_msg");
						String sendfis = (String)ht.get("sendfis");
						
						buycredit = (String)ht.get("buycredit");  
						if(buycredit==null || buycredit.equals("")) buycredit = "0.00";
						cashbalance = (String)ht.get("cashbalance");
						if(cashbalance==null || cashbalance.equals("")) cashbalance = "0.00";
						amount = (String)ht.get("amount");
						if(amount==null || amount.equals("")) amount = "0.00";
						
						
						// When the reply's sendfis value is "false", amount is replaced by the
						// local mcbl cash balance. A missing mcbl row makes the cast-and-toString
						// chain throw before any key is put, so the map stays empty.
						if(!"".equals(sendfis) && "false".equals(sendfis)){
							HashMap mcbldata = getMCBL(connection, account, xchgmkt);
							amount = ((BigDecimal)mcbldata.get("s_cashbalance")).toString();
						}
						
						hm_result.put("result", res);
						hm_result.put("err_msg", err_msg);
						hm_result.put("buycredit", buycredit);
						hm_result.put("cashbalance", cashbalance);
						hm_result.put("amount", amount);
					}
				}else{
					// Without the link the amount is the mcbl available balance, not the cash
					// balance used above; buycredit and cashbalance stay "0.00".
					HashMap mcbldata = getMCBL(connection, account, xchgmkt);
					amount = ((BigDecimal)mcbldata.get("s_availbalance")).toString();
					hm_result.put("result", "true");
					hm_result.put("err_msg", "");
					hm_result.put("buycredit", buycredit);
					hm_result.put("cashbalance", cashbalance);
					hm_result.put("amount", amount);
				}
			} catch (Exception ex) {
				Trace.info("ERROR : checkAccAtFis " + ex.toString());
			}
		}
		
		return hm_result;
	}
    
    /**
     * Expects [account, userid, type, mode, sharecode, trustee, volume]. They go to
     * SBLLibrary.updateSBLPledge in a Hashtable, and its reply replaces the empty Hashtable
     * created here. A null element makes Hashtable.put throw, which the catch only logs.
     */
    public Map updateSBLPledge(Vector pList, Connection connection) {
		Trace.info("======================== updateSBLPledge ====================== ");
		Map hm_result = new Hashtable();
		
		if (pList.size() > 0) {
			try{
				String account  = (String)pList.elementAt(0);
				String userid  = (String)pList.elementAt(1);
				String type  = (String)pList.elementAt(2);
				String mode  = (String)pList.elementAt(3);
				String sharecode  = (String)pList.elementAt(4);
				String trustee  = (String)pList.elementAt(5);
				String volume  = (String)pList.elementAt(6);
				
				Hashtable para = new Hashtable();
				
				para.put("account", account);
				para.put("userid", userid);
				para.put("type", type);
				para.put("mode", mode);
				para.put("sharecode", sharecode);
				para.put("trustee", trustee);
				para.put("volume", volume);
				
				hm_result = sbllib.updateSBLPledge(para);
				
			} catch (Exception ex){
				Trace.info("ERROR : updateSBLPledge " + ex.toString());
			}
		}

		return hm_result;
	}
    
    /**
     * Lists tcmst share codes of type MC, optionally narrowed by [sharecode, effdate]. Each value
     * is optional, and an empty string counts as absent. Each row becomes a one-key map, and
     * XMLUtility.parseXML turns the list into a root/row document under "xml".
     */
    public HashMap mcSharecodelookup(Vector pList, Connection connection) {
		Trace.info("======================== mcSharecodelookup ====================== ");
		Trace.info("parameter ======== " + pList);
		HashMap hm_result = new HashMap();
		Vector vectordata = new Vector();
		HashMap hashdata = new HashMap();
		String pSharecode = null;
		String pEffdate = null;
		
		
		try{
			// There is no early size check: an empty list runs the query with no extra filter and
			// lists every MC code.
			if (pList.size() > 0) {
				pSharecode  = (String)pList.elementAt(0);
			}
			if (pList.size() > 1) {
				pEffdate = (String)pList.elementAt(1);
			}
			
			KnSQL sql = new KnSQL();
			sql.append("select s_sharecode from tcmst ");
			sql.append("where s_type = 'MC' ");
			
			if (pSharecode != null && !pSharecode.equals("")) {
				sql.append("and s_sharecode = ?sharecode ");
				sql.setParameter("sharecode", pSharecode);
			}
			
			if (pEffdate != null && !pEffdate.equals("")) {
				// Keeps rows whose validity range covers the given day, inclusive at both ends.
				sql.append("and ?effdate between s_effdate and s_enddate ");
				Date effdate = (Date)butil.parseSQLDate(pEffdate);
				sql.setParameter("effdate", effdate);
			}
			
			ResultSet rs = sql.executeQuery(connection);
			String sharecode = "";
			
			if (rs != null) {
				while (rs.next()) {
					hashdata = new HashMap();
					sharecode = rs.getString("s_sharecode");
					
					hashdata.put("sharecode", sharecode);
					
					vectordata.addElement(hashdata);
				}
			}
			
		} catch(Exception ex) {
			Trace.info("ERROR : mcSharecodelookup " + ex.toString());
		}
		
		// Runs even after an error, so a failed query still yields a document holding the rows
		// collected before the failure.
		String xml = XMLUtility.parseXML("root", "row", vectordata);
		Trace.info("xml ===================== " + xml);
		hm_result.put("xml", xml);
		
		return hm_result;
	}
    
    /**
     * Expects [table, supervisor, userid]. It stores under "result" whether userid is absent from
     * the supervisor chain that starts at supervisor; the table name is checked inside the private
     * overload.
     */
    public HashMap validateDuplicateSupervisor(Vector pList, Connection connection) {
		Trace.info("======================== validateDuplicateSupervisor ====================== ");
		HashMap hm_result = new HashMap();
		
		if (pList.size() > 0) {
			try {
				String table = (String)pList.elementAt(0);
				String supervisor = (String)pList.elementAt(1);
				String userid  = (String)pList.elementAt(2);
				
				
				boolean result = validateDuplicateSupervisor(connection, table, supervisor, userid);
				
				hm_result.put("result", result);
								
			} catch(Exception ex) {
				Trace.info("ERROR : validateDuplicateSupervisor " + ex.toString());
			}
		}
		
		return hm_result;
	}
    
    /**
     * Reads a configuration value without an effective date. The key is the Integer 0, not the
     * string "0" that getTCC2String uses, so callers must look it up with an int.
     */
    public HashMap getTCC2String2 (Connection connection, String colname, String category){
		String colval = "";
		HashMap hash = new HashMap();
		try{
			colval = dblib.getTCC2String(connection, colname,category);
			
			System.out.println(" Colval = " + colval);
			
			hash.put(0,colval);
			
		}catch (Exception ex){
			Trace.info(ex.toString());
		}
		return hash;
	}
    
    /**
     * Collects the other share codes that share the given code's share id, numbered "0", "1", ...
     * in sharecode order; the given code itself is skipped. When the program's INSERT_CHECKED
     * constant is non-empty, a code is kept only if BeanUtility.isInset finds its board in that
     * constant.
     */
    public HashMap getEffsharecodeInsert(Connection connection,String _sharecode, String _progname){
		Trace.info("=== getEffsharecodeInsert === ");	
		HashMap sharecodes = new HashMap();
		String sharecode = null;
		String board = null;		
		
		KnSQL sql = new KnSQL ("select s_sharecode eff_sharecode,s_board from tst ");
		sql.append("where s_shareid in (select s_shareid from tst ");
		sql.append("where s_sharecode = ?sharecode) ");
		sql.append("order by s_sharecode ");
		sql.setParameter("sharecode", _sharecode);
							
		ResultSet rs;
		try {
			rs = sql.executeQuery(connection);
			
			if(rs != null){
				int i=0;
				
				// Read once before the loop. If getTconstantData returns null, getString throws
				// and the catch returns the still-empty map.
				String boardcheck = dblib.getTconstantData(connection,_progname).getString("INSERT_CHECKED");
				
				while(rs.next()){
					sharecode = rs.getString("eff_sharecode");
					// when INSERT_CHECKED is set, only share codes on one of its boards are taken
					if (boardcheck!=null && !boardcheck.equals("")){						
						board = rs.getString("s_board");
						if (!sharecode.equals(_sharecode) && butil.isInset(board, boardcheck)){
							// Keys stay dense because i only advances when a code is kept: three
							// kept codes give "0", "1" and "2" even if rows were skipped in
							// between.
							sharecodes.put(i+"",sharecode);
							i++;		
						}	
					}else{
						if (!sharecode.equals(_sharecode)){
							sharecodes.put(i+"",sharecode);
							i++;
						}						
					}				
				}	
			}			
		} catch (Exception ex) {
			Trace.info("ERROR : getEffsharecodeInsert " + ex.toString());
		}			
		
		return sharecodes;
	}

  /**
   * Like getEffsharecodeInsert, but codes are read from the caller-named table joined to tst on
   * sharecode, limited to the given xdate and filtered by the UPDATE_CHECKED constant. The table
   * name is placed into the SQL text, so it is checked against an identifier pattern first. A
   * rejected name throws IllegalArgumentException before the try, so it leaves this method; the
   * getEffsharecode wrapper catches it and returns null.
   */
  public HashMap getEffsharecodeUpdate(Connection connection,String _sharecode,String _xdate,String _progname,String _xtable)
  {
          Trace.info("=== getEffsharecodeUpdate === ");
          HashMap sharecodes = new HashMap();
          String sharecode = null;
          String board = null;

          KnSQL sql = new KnSQL("select a.s_sharecode eff_sharecode,b.s_board ");
          // The pattern needs a leading letter or underscore followed by letters, digits,
          // underscores or dots: "schema.tbl" passes, "tbl a" and "1tbl" fail.
          if(_xtable == null || !_xtable.matches("[A-Za-z_][A-Za-z0-9_.]*"))
          {
                  throw new IllegalArgumentException("invalid table : "+_xtable);
          }
          sql.append(new StringBuilder("from ").append(_xtable).append(" a inner join tst b ").toString());
          sql.append("on a.s_sharecode=b.s_sharecode ");
          sql.append("where a.s_xdate = ?xdate ");
          sql.append("and b.s_shareid in (select s_shareid from tst ");
          sql.append("where s_sharecode = ?sharecode) ");
          sql.append("order by a.s_sharecode ");
          // xdate is bound as the caller's string, not parsed into a date.
          sql.setParameter("xdate",_xdate);
          sql.setParameter("sharecode",_sharecode);
          try
          {
                  ResultSet rs = sql.executeQuery(connection);
                  if(rs!=null){
                                int i = 0;
                                String boardcheck = dblib.getTconstantData(connection,_progname).getString("UPDATE_CHECKED");
                                while(rs.next()){
                                        sharecode = rs.getString("eff_sharecode");
                                        if(boardcheck != null && !boardcheck.equals("")){
                                                        board = rs.getString("s_board");			  	
                                                        if(!sharecode.equals(_sharecode) && butil.isInset(board,boardcheck))
                                                        {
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
            Trace.info("ERROR : getEffsharecodeUpdate "+ex.toString());
          }

          return sharecodes;
  }


  //=== Select TMG Table ===
  public HashMap getTMG(Connection connection,String _account)
  {
          // Joins tmg with vtcomp so that only the row posted on the current system date is read;
          // with no such row the map stays empty.
          Trace.info("=== getTMG === ");
          TMGContent tmgcontent = new TMGContent ();
          HashMap tmghash = new HashMap();

          try{
                  KnSQL sql = new KnSQL("select tmg.*,vtcomp.v_systemdate from tmg ,vtcomp ");
                  sql.append("where s_account = ?account ");
                  sql.append("and s_postdate = vtcomp.v_systemdate  ");
                  sql.setParameter("account",_account);
                  ResultSet rs = sql.executeQuery(connection);
                    if(rs!=null && rs.next())
                    {
                                  // fetchResult copies the whole row into TMGContent, but only the
                                  // available warrant line is exposed.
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
          // Reads the cash and available balance of one account in one market from mcbl, parsing
          // each from its text form with BeanUtility.parseBigDecimal. checkAccAtFis casts these
          // entries to BigDecimal, so they must stay BigDecimal values.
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
          // Same query shape and key names as getMCBL, but against mccbl, so the keys alone do not
          // show which table answered.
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
          // Reads the s_imamt, s_mmamt and s_ar_trade amounts for account, market and postdate;
          // only the first row is used.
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

  public HashMap getSumRemainAmount(Connection connection,String _account,String _xchgmkt,String _wdcashflag)
  {
          // Sums s_remainamt over DN rows in jcdm that carry a reference date and number.
          // wdcashflag "2" or "3" keeps transaction types up to '5', or type '9' with subtype '1',
          // that still have a due or cheque-passed remainder. "4" keeps positive remainders of
          // type '1' with second type up to '5', or type '9'. Any other value adds no filter.
          Trace.info("=== getSumRemainAmount === ");
          HashMap remainamount = new HashMap();

          KnSQL sql = new KnSQL("select sum(s_remainamt) remainamt from jcdm ");
          sql.append("where s_cdrefdate is not null ");
          sql.append("and s_cdrefno > '' ");
          sql.append("and s_cdreftype = 'DN' ");
          sql.append("and s_account = ?account ");
          sql.append("and s_xchgmkt = ?xchgmkt ");
          // _wdcashflag must not be null: equals on null throws before the try, so the exception
          // reaches the caller, where the wrapper logs it.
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
                // An aggregate query returns one row even when nothing matches; the sum is then
                // NULL and sumremainamt holds whatever parseBigDecimal makes of null.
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


  public HashMap validateCheqAmt(Connection connection,String _bankcode,String _branchcode,String _cheqno,String _rpreftype,String _rprefdate,String _rprefno,BigDecimal _cheqamt)
  {
          // Looks up open RV receipts (receive date still null) that used the same cheque: bank,
          // branch and cheque number. Rows belonging to the caller's own reference are skipped.
          // Every other row's s_useamt must equal the cheque amount, otherwise result=false with
          // message code ESBA0045. An exception sets result=false and puts the exception text in
          // err_msg.
          Trace.info("=== validateCheqAmt === ");
          HashMap validcheqamt = new HashMap();

          boolean result = true;
          String err_msg = "";

          KnSQL sql = new KnSQL("select s_rpreftype,s_rprefdate,s_rprefno,s_useamt,s_clearbankcode,s_effdate,s_totalamt ");
          sql.append("from jcq ");
          sql.append("where s_rprefdate is not null ");
          sql.append("and s_rpreftype='RV' ");
          sql.append("and s_rprefno > '' ");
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
                                        String s_rpreftype = (rs.getString("s_rpreftype") != null)?rs.getString("s_rpreftype"):"";
                                        String s_rprefdate = (rs.getString("s_rprefdate") != null)?rs.getString("s_rprefdate"):"";
                                        String s_rprefno = (rs.getString("s_rprefno") != null)?rs.getString("s_rprefno"):"";
                                        Trace.info("s_rpreftype = "+s_rpreftype);
                                        Trace.info("s_rprefdate = "+s_rprefdate);
                                        Trace.info("s_rprefno = "+s_rprefno);

                                        // The comparison is on getString text: _rprefdate must be
                                        // in the same text form the driver gives for the date
                                        // column, or the caller's own row is not recognised.
                                        if(!_rpreftype.equals(s_rpreftype) ||
                                           !_rprefdate.equals(s_rprefdate) ||
                                           !_rprefno.equals(s_rprefno)       )
                                        {
                                                  BigDecimal s_useamt = butil.parseBigDecimal(rs.getString("s_useamt"));
                                                  Trace.info("_cheqamt = "+_cheqamt);
                                                  Trace.info("s_useamt = "+s_useamt);

                                                  // compareTo ignores scale, so 100.0 equals 100.00;
                                                  // once result is false it stays false for the
                                                  // remaining rows.
                                                  if(_cheqamt.compareTo(s_useamt) != 0)
                                                  {
                                                    result = false;
                                                    err_msg = "ESBA0045";
                                                  }
                                        }
                                  }
                      }
            }
            catch(Exception ex)
            {
                      result = false;
                      err_msg = ex.toString();
                      Trace.info("ERROR : validateCheqAmt "+ex.toString());
            }

            validcheqamt.put("result",result);
            validcheqamt.put("err_msg",err_msg);

            return validcheqamt;
  }


  /**
   * Checks an amount against the first tcc row's allowances and four configuration lists. For
   * paytype "09", a positive amount above s_underallow, or otherwise above s_overallow, sets
   * validamount=true when CHECKAUTHOVERUNDER is set and not "0"; only the first case also fills
   * valid_msg. Other paytypes in CBLessThanZeroGang must be negative, and a negative amount at or
   * below s_overallow also needs the paytype in CBCanChangePaytype09. Paytypes outside
   * CBEveryValueGang may not be negative.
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

          // There is no WHERE and no ordering, so only the first row tcc returns is used; an empty
          // table skips every check and returns result=true and validamount=false. A query failure
          // propagates, since this overload has no catch.
          ResultSet rs = sql.executeQuery(connection);
          if(rs.next())
          {
                      BigDecimal s_underallowamt = rs.getBigDecimal("s_underallow");
                      BigDecimal s_overallow = rs.getBigDecimal("s_overallow");

                      String checkauthor = dblib.getTconstantData(connection,"CHECKAUTHOVERUNDER").getString("valid");
                      String lessthanzerogang = dblib.getTconstantData(connection,"CBLessThanZeroGang").getString("blank");
                      String canchangepaytype09 = dblib.getTconstantData(connection,"CBCanChangePaytype09").getString("blank");
                      String everyvaluegang = dblib.getTconstantData(connection,"CBEveryValueGang").getString("blank");

                      if(_paytype.equals("09"))
                      {
                                  // Example: underallow 50 and amount 80 take this branch; amount
                                  // 30 with overallow 20 takes the next one.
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
                                  // Paytypes in CBLessThanZeroGang accept only negative amounts: 0
                                  // or 10 fail with ESBA0011,0.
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
                                                                           // err_msg packs a message code and its argument
                                                                           // separated by a comma, e.g. ESBA0019,-500 when
                                                                           // s_overallow is -500.
                                                                           err_msg = "ESBA0019,"+s_overallow;
                                                                 }
                                                }
                                  }
                                  else
                                  {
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

            validamt.put("result",result);
            validamt.put("err_msg",err_msg);
            validamt.put("validamount",validamount);
            validamt.put("valid_msg",valid_msg);

            return validamt;
  }


  /**
   * Expects [bankcheqcode]. There is no size guard, so an empty list ends in the catch with an
   * empty map.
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
          // Resolves a clearing bank code to bank and branch codes through vtbankbranch. All three
          // keys are always present; they hold empty strings when no row matches, and "2" echoes
          // the clearing code read from the row, not the input.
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
             // The expiry test is strict (>), so an entry that expires on the system date itself
             // no longer counts. Only the first matching remark is recorded.
             Trace.info("=== checkBlacklist ===");
             KnSQL sql = new KnSQL("select s_remark from mbnw ");
             sql.append("where s_custcode=?custcode ");
             sql.append("and s_expiredate > ?systemdate ");
             sql.setParameter("custcode",_custcode);
             sql.setParameter("systemdate",_systemdate);

             ResultSet rs = sql.executeQuery(connection);
             if(rs!=null && rs.next())
             {
                   String remark = rs.getString("s_remark");
                   insertTauthmessage(connection,_progname,_referid,"BLACKLIST",remark);
             }
  }

  public void insertTauthmessage(Connection connection,String _progname,String _referid,String _fieldname,String _authenmsg)
                throws Exception
  {
          // Inserts one authorisation message row; no commit is issued here, so the row follows
          // the connection's transaction handling.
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
   * Expects [sharecode, xdate, seqno, fieldname]. It puts "1" under "0" when an mxrd row with
   * location flag '0' has a non-null value in the named column, otherwise "0". The key is always
   * present because it is set after the try.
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

                          // Only existence matters, so a constant is selected.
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

          // The customer's person code and customer type are each read from the first matching
          // row; a missing row leaves the value null, and that null becomes part of the keys built
          // below.
          String v_personcode = null;

          KnSQL sql = new KnSQL("select v_personcode from vtcustinfo ");
          sql.append("where v_custcode = ?custcode ");
          sql.setParameter("custcode",custcode);

          ResultSet rs = sql.executeQuery(conn);
          if (rs != null)
          {
            if (rs.next())
            {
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

          // Both tconstant entities are read up front; _cashDeposit decides at every step whether
          // the deposit category ("CBClearing Bank") or the withdrawal category ("Clearing Bank")
          // is consulted.
          EntityData clearingDeposit = dblib.getTconstantData(conn,"CBClearing Bank");
          EntityData clearingWithdraw = dblib.getTconstantData(conn,"Clearing Bank");

          // Worked example: branch 001, custtype 2 and personcode 1 try "001-2-1", then "001-X-1",
          // then "001-2-X", and finally "Default".
          s_const = account_branch + "-" + v_custtype + "-" + v_personcode;

          if (_cashDeposit)
          {
            s_value = clearingDeposit.getString(s_const);
          }
          else
          {
            s_value = clearingWithdraw.getString(s_const);
          }

          // A null, empty or whitespace-only value counts as not configured and moves on to the
          // next, broader key.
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

          // The Default value is returned even when it is null or blank.
          return s_value;
 }

  /**
   * Expects [account, orderdate]. It puts "true" under "0" when jadvw has a row for that account
   * and order date whose s_unconfirmtime is null, otherwise "false". A parse or query failure
   * leaves the key out.
   */
  public HashMap checkJADVWAccount(Vector pList, Connection connection)
  {
          Trace.info("======================== checkJADVWAccount ====================== ");

          HashMap hm_result = new HashMap();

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

	/** getGlobalUserTeamId
	 * @param pList contains 2;
	 * 		  1.account
	 * 		  2.xchgmkt
	 * </UL>
	 * @return HashMap contains 4;
	 * 		   0.branch
	 * 		   1.team id
	 * 		   2.market id
	 * 		   3.settle id
	 * 
	 */
				
	public HashMap getGlobalUserTeamId(Vector pList, Connection connection) {
		Trace.debug("======================= getGlobalUserTeamId ====================== ");
		Trace.debug("pList.size()================" + pList.size() + ", pList=============" + pList);
		HashMap hm_result = new HashMap();
		// -- Declaration of variable --//
		String account = "";
		String xchgmkt = "";
		TRXContent edata = null;

		if (pList.size() > 0) {
			try {
				// -- Get data from Vector
				// --//
				int x = 0;
				account = (String) pList.elementAt(x++);
				xchgmkt = (String) pList.elementAt(x++);

				Trace.debug("account======================" + account);
				Trace.debug("xchgmkt======================" + xchgmkt);

				accountlib = new AccountLibrary(G_GlobalBean);
				// The connection is attached to the library as well as passed to getTrxInfo.
				accountlib.setsbaConnection(connection);
				edata = accountlib.getTrxInfo(connection, account, xchgmkt);

				Trace.debug("getTrxbranch============= " + edata.getTrxbranch());
				Trace.debug("getTrxteamid============= " + edata.getTrxteamid());
				Trace.debug("getTrxmktid============== " + edata.getTrxmktid());
				Trace.debug("getTrxsettleid=========== " + edata.getTrxsettleid());

				hm_result.put("0", edata.getTrxbranch());
				hm_result.put("1", edata.getTrxteamid());
				hm_result.put("2", edata.getTrxmktid());
				hm_result.put("3", edata.getTrxsettleid());
				
			} catch (Exception ex) {
				Trace.info("ERROR : getGlobalUserTeamId " + ex.toString());
			}
		}
		return hm_result;
	}

	/** select jbo's Log Seq
	 * @param pList contains 4;
	 * 		  1.suborderno
	 * 		  2.order date
	 * 		  3.s_xchgmkt
	 * 		  4.log program name
	 * </UL>
	 * @return HashMap contains 1;
	 * 		  1.true/false
	 * 
	 */
				
	public HashMap selectJBOLogSeq(Vector pList, Connection connection) {
		Trace.info("======================== selectJBOLogSeq ====================== ");
		HashMap hm_result = new HashMap();
		KnSQL sql = null;
		// -- Declaration of variable --//
		String suborderno = "";
		String adate = "";
		String xchgmkt = "";
		String progname= "";
		Date logondate = null;
		ResultSet rs = null;

		if (pList.size() > 0) {
			try {
				// -- Get data from Vector
				// --//
				int x = 0;
				suborderno = (String) pList.elementAt(x++);
				adate = (String) pList.elementAt(x++);
				xchgmkt = (String) pList.elementAt(x++);
				progname = (String) pList.elementAt(x++);
				logondate = butil.parseSQLDate(adate);

				Trace.debug("suborderno==============================" + suborderno);
				Trace.debug("adate==================================" + adate);
				Trace.debug("logondate============================" + logondate);
				Trace.debug("xchgmkt===============================" + xchgmkt);
				Trace.debug("progname=============================" + progname);

				// log rows with action 'D' are not counted
				sql = new KnSQL("select * from ljbo where s_suborderno=?s_suborderno ");
				sql.append("and s_orderdate=?s_orderdate and s_xchgmkt=?s_xchgmkt and logaction!='D' ");
				// The ordering only decides which row comes first; the method only checks that
				// some row exists.
				sql.append("and logprogname=?logprogname order by logseqno desc ");
				
				sql.setParameter("s_suborderno", suborderno);
				sql.setParameter("s_orderdate", logondate);
				sql.setParameter("s_xchgmkt", xchgmkt);
				sql.setParameter("logprogname", progname);

				rs = sql.executeQuery(connection);
				if (rs != null && rs.next()) {
					hm_result.put("0", "true");
				}else{
					hm_result.put("0", "false");
				}
			} catch (Exception ex) {
				Trace.info("ERROR : selectJBOLogSeq " + ex.toString());
			}
		}
		return hm_result;
	}

	/** validateAccount
	 * @param pList contains 5;
	 * 		  1.account
	 * 		  2.userbranch
	 * 		  3.xchgmkt
	 * 		  4.logondate
	 * 		  5.checkstring
	 * </UL>
	 * @return HashMap contains 5;
	 * 		  0-4.N1,N2,N3,N4,N5 (characters of checkstring)
	 *  
	 */
				
	public HashMap validateAccount(Vector pList, Connection connection){
		Trace.info("======================== validateAccount ====================== ");
		Trace.debug("pList.size()================" + pList.size() + ", pList=============" + pList);
		HashMap hm_result = new HashMap();
		// -- Declaration of variable --//
		String account = "";
		String userbranch = "";
		String xchgmkt = "";
		String adate = "";
		String checkstring ="";
		Date kndate = null;
		String N1="";
		String N2="";
		String N3="";
		String N4="";
		String N5="";
		int numofParams = 5;
		if (pList.size() > 0) {
			try {
				// -- Get data from Vector
				// --//
				int x = 0;
				account = (String) pList.elementAt(x++);
				userbranch = (String) pList.elementAt(x++);
				xchgmkt = (String) pList.elementAt(x++);
				adate = (String) pList.elementAt(x++);
				checkstring = (String) pList.elementAt(x++);
				kndate = butil.parseSQLDate(adate);

				Trace.debug("account==============================" + account);
				Trace.debug("userbranch============================" + userbranch);
				Trace.debug("xchgmkt==============================" + xchgmkt);
				Trace.debug("adate===============================" + adate);
				Trace.debug("kndate===============================" + kndate);
				Trace.debug("checkstring=============================" + checkstring);
				// pad missing flags with "1"
				int lenstr = checkstring.length();
				while (lenstr<numofParams){
					checkstring=checkstring+"1";
					lenstr++;
				}	
				// Example: checkstring "10" is padded to "10111", giving N1="1", N2="0" and N3 to
				// N5 "1". Characters past the fifth are ignored.
				N1 = checkstring.substring(0, 1);
				N2 = checkstring.substring(1, 2);
				N3 = checkstring.substring(2, 3);
				N4 = checkstring.substring(3, 4);
				N5 = checkstring.substring(4, 5);
	        			
				Trace.debug("N1="+N1+", N2="+N2+", N3="+N3+", N4="+N4+", N5="+N5 );
				
				hm_result.put("0", N1);
				hm_result.put("1", N2);
				hm_result.put("2", N3);
				hm_result.put("3", N4);
				hm_result.put("4", N5);
				
				// The account row is fetched and traced; nothing from it enters the returned map.
				HashMap hat = getAccSQL(connection,account);
		    	
			    Trace.debug("account======================" + (String) hat.get("s_account"));
				Trace.debug("custacct=====================" + (String) hat.get("s_custacct"));
				Trace.debug("custcode======================" + (String) hat.get("s_custcode"));
				Trace.debug("custtype=====================" + (String) hat.get("s_custtype"));
			        		
				Trace.debug("hat=============================" + hat);

			} catch (Exception ex) {
				Trace.info("ERROR : validateAccount " + ex.toString());
			}
		}
		return hm_result;
	}
	
	
	/**
	 * Joins tacc, tcust, tcustinfo and taccstatus on custcode for one account and returns the
	 * first row's fields. The full names join title, name and surname with spaces, so a null part
	 * appears as the text "null". Without a row the map stays empty.
	 */
	public HashMap getAccSQL(Connection connection, String account) {
		Trace.info("======================== getAccSQL ====================== ");
		HashMap hm_result = new HashMap();
		ResultSet rs = null;
		KnSQL sql = null;
		try {
			
			sql = new KnSQL("select distinct a.s_account,a.s_custacct,a.s_custcode,a.s_custtype,a.s_branch,");
			sql.append("a.s_closedate,b.s_ltitle,b.s_lname,b.s_lsurname,b.s_etitle,b.s_ename,b.s_esurname,");
			sql.append("b.s_customer,c.s_subtype,c.s_custodianid,c.s_custodianflag,d.s_mktid,d.s_settleid ");
			sql.append("from tacc a,tcust b,tcustinfo c,taccstatus d ");
			sql.append("where a.s_account=?s_account and a.s_custcode=b.s_custcode ");
			sql.append("and a.s_custcode= c.s_custcode and a.s_custcode=d.s_custcode ");
		
			sql.setParameter("s_account", account);
		
			rs = sql.executeQuery(connection);
		
			if (rs != null && rs.next()) {
				hm_result.put("s_account", rs.getString("s_account"));
				hm_result.put("s_custacct", rs.getString("s_custacct"));
				hm_result.put("s_custcode", rs.getString("s_custcode"));
				hm_result.put("s_custtype", rs.getString("s_custtype"));
				hm_result.put("s_branch", rs.getString("s_branch"));
				hm_result.put("s_closedate", rs.getDate("s_closedate"));
				hm_result.put("lfullname", rs.getString("s_ltitle") + " " +rs.getString("s_lname") + " " + rs.getString("s_lsurname"));
				hm_result.put("efullname", rs.getString("s_etitle") + " " +rs.getString("s_ename") + " " + rs.getString("s_esurname"));
				hm_result.put("s_customer", rs.getString("s_customer"));
				hm_result.put("s_subtype", rs.getString("s_subtype"));
				hm_result.put("s_custodianid", rs.getString("s_custodianid"));
				hm_result.put("s_custodianflag", rs.getString("s_custodianflag"));
				hm_result.put("s_mktid", rs.getString("s_mktid"));
				hm_result.put("s_settleid", rs.getString("s_settleid"));
			}
			rs.close();

		} catch (Exception ex) {
			Trace.info("ERROR : getAccSQL " + ex.toString());
		}
		return hm_result;
	}

	
	/** getTCMSTSQL
	 * @param pList contains 3;
	 * 		  1.sharecode
	 * 		  2.type
	 * 		  3.logondate
	 * </UL>
	 * @return HashMap contains;
	 * 		  1.result
	 * 		  2.s_type
	 * 		  3.s_sharecode
	 * 		  4.s_effdate
	 * 		  5.s_enddate
	 * 		  6.s_margrate
	 * 		  7.s_canbuy
	 * 		  8.s_cansell
	 * 		  9.s_candeposit
	 * 
	 */
	
				
	public HashMap getTCMSTSQL(Vector pList, Connection connection) {
		Trace.info("======================== getTCMSTSQL ====================== ");
		HashMap hm_result = new HashMap();
		KnSQL sql = null;
		// -- Declaration of variable --//
		String sharecode = "";
		String type = "";
		String adate = "";
		Date kndate = null;

		ResultSet rs = null;

		if (pList.size() > 0) {
			try {
				// -- Get data from Vector
				// --//
				int x = 0;
				sharecode = (String) pList.elementAt(x++);
				type = (String) pList.elementAt(x++);
				adate = (String) pList.elementAt(x++);
				kndate = butil.parseSQLDate(adate);

				Trace.debug("sharecode=============================" + sharecode);
				Trace.debug("type==================================" + type);
				Trace.debug("adate=================================" + adate);
				Trace.debug("kndate================================" + kndate);

				sql = new KnSQL("select * from tcmst where s_sharecode=?s_sharecode and s_type=?s_type ");
				// The logon date must fall within the effective range, inclusive at both ends.
				sql.append("and s_effdate<=?logondate and s_enddate>=?logondate order by s_sharecode ");
				
				sql.setParameter("s_sharecode", sharecode);
				sql.setParameter("s_type", type);
				sql.setParameter("logondate", kndate);

				rs = sql.executeQuery(connection);
				if (rs != null && rs.next()) {
					
					hm_result.put("result", "true");
					hm_result.put("s_type", rs.getString("s_type"));
					hm_result.put("s_sharecode", rs.getString("s_sharecode"));
					hm_result.put("s_effdate", rs.getDate("s_effdate"));
					hm_result.put("s_enddate", rs.getDate("s_enddate"));
					hm_result.put("s_margrate", rs.getString("s_margrate"));
					// s_canbuy and s_cansell are returned as BigDecimal, while s_margrate and
					// s_candeposit stay strings.
					hm_result.put("s_canbuy", butil.parseBigDecimal(rs.getString("s_canbuy")));
					hm_result.put("s_cansell", butil.parseBigDecimal(rs.getString("s_cansell")));
					hm_result.put("s_candeposit", rs.getString("s_candeposit"));
				}else{
					hm_result.put("result", "false");
				}
				rs.close();
			} catch (Exception ex) {
				Trace.info("ERROR : getTCMSTSQL " + ex.toString());
			}
		}
		return hm_result;
	}



	/** SearchnoticeShare
	 * @param pList contains 4;
	 * 		  1.s_noticetype
	 * 		  2.sharecode
	 * 		  3.logondate
	 * 		  4.logontime
	 * </UL>
	 * @return HashMap contains 1;
	 * 		  1.true/false
	 * 
	 */
				
	public HashMap SearchnoticeShare(Vector pList, Connection connection) {
		Trace.info("======================== SearchnoticeShare ====================== ");
		HashMap hm_result = new HashMap();
		KnSQL sql = null;
		// -- Declaration of variable --//
		String noticetype = "";
		String sharecode = "";
		String adate = "";
		String atime = "";
		Date logondate = null;
		Time logontime =null;
		
		ResultSet rs = null;

		if (pList.size() > 0) {
			try {
				// -- Get data from Vector
				// --//
				int x = 0;
				noticetype = (String) pList.elementAt(x++);
				sharecode = (String) pList.elementAt(x++);
				adate = (String) pList.elementAt(x++);
				atime = (String) pList.elementAt(x++);
				logondate = butil.parseSQLDate(adate);
				logontime = butil.parseTime(atime);
			

				Trace.debug("noticetype=========================" + noticetype);
				Trace.debug("sharecode=========================" + sharecode);
				Trace.debug("adate=============================" + adate);
				Trace.debug("atime=============================" + atime);
				Trace.debug("logondate=========================" + logondate);
				Trace.debug("logontime==========================" + logontime);

				sql = new KnSQL("select * from tnt where s_sharecode=?s_sharecode ");
				sql.append("and s_noticetype=?s_noticetype and ((s_effdate<=?logondate) ");
				sql.append("and (s_enddate>=?logondate or s_enddate is null)) ");
				// With a time, the query additionally requires that the logon date equal the
				// effective or end date and that the time fall within the effective/end time
				// window. A notice that spans the logon date only in its middle then does not
				// match.
				if(logontime!=null){
					sql.append("and ((s_effdate=?logondate or s_enddate=?logondate) ");
					sql.append("and ((s_efftime<=?logontime) and (s_endtime>=?logontime ");
					sql.append("or s_endtime is null))) ");
				}
				sql.append(" order by s_noticetype");
				
				sql.setParameter("s_sharecode", sharecode);
				sql.setParameter("s_noticetype", noticetype);
				sql.setParameter("logondate", logondate);
				// logontime is bound even when null; the placeholder exists only when the time
				// clause was appended.
				sql.setParameter("logontime", logontime);

				rs = sql.executeQuery(connection);
				if (rs != null && rs.next()) {
					Trace.debug("-----------------yes---------------------");
					hm_result.put("0", "true");
				}else{
					Trace.debug("-----------------no---------------------");
					hm_result.put("0", "false");
				}
				rs.close();	
			} catch (Exception ex) {
				Trace.info("ERROR : SearchnoticeShare " + ex.toString());
			}
		}
		return hm_result;
	}

	

	/** validTACR
	 * @param pList contains 3;
	 * 		  1.account
	 * 		  2.servicetype
	 * 		  3.logondate
	 * </UL>
	 * @return HashMap contains 1;
	 * 		   1.true/false
	 * 
	 */
				
	public HashMap validTACR(Vector pList, Connection connection) {
		Trace.info("======================== validTACR ====================== ");
		HashMap hm_result = new HashMap();
		KnSQL sql = null;
		// -- Declaration of variable --//
		String account = "";
		String servicetype = "";
		String adate = "";
		Date logondate = null;
		
		
		ResultSet rs = null;

		if (pList.size() > 0) {
			try {
				// -- Get data from Vector
				// --//
				int x = 0;
				account = (String) pList.elementAt(x++);
				servicetype = (String) pList.elementAt(x++);
				adate = (String) pList.elementAt(x++);
				logondate = butil.parseSQLDate(adate);
			

				Trace.debug("account=========================" + account);
				Trace.debug("servicetype=========================" + servicetype);
				Trace.debug("adate=============================" + adate);
				Trace.debug("logondate=========================" + logondate);
			
				sql = new KnSQL("select * from tacr where s_account=?s_account ");
				// The validity range is inclusive at both ends; a row with a null end date never
				// matches, because comparing with NULL is not true in SQL.
				sql.append("and s_servicetype=?s_servicetype and s_effdate<=?logondate and s_enddate>=?logondate ");
				
				sql.setParameter("s_account", account);
				sql.setParameter("s_servicetype", servicetype);
				sql.setParameter("logondate", logondate);
				

				rs = sql.executeQuery(connection);
			if (rs != null && rs.next()) {
					hm_result.put("0", "true");
				}else{
					hm_result.put("0", "false");
				}
			rs.close();	
			} catch (Exception ex) {
				Trace.info("ERROR : validTACR " + ex.toString());
			}
		}
		return hm_result;
	}


	
	/** validBSDate
	 * @param pList contains 5;
	 * 		  1.account
	 * 		  2.sharecode
	 * 		  3.side
	 * 		  4.custtype
	 * 		  5.logondate
	 * </UL>
	 * @return HashMap contains 2;
	 * 		   1.true/false
	 * 		   2.error
	 * 
	 */
				
	public HashMap validBSDate(Vector pList, Connection connection) {
		Trace.info("======================== validBSDate ====================== ");
		HashMap hm_result = new HashMap();
		KnSQL sql = null;
		// -- Declaration of variable --//
		String account = "";
		String sharecode = "";
		String side = "";
		String custtype = "";
		String adate = "";
		String CHKBSSAMEDAY = "";
		
		Date logondate = null;
		
		ResultSet rs = null;

		if (pList.size() > 0) {
			try {
				// -- Get data from Vector
				// --//
				int x = 0;
				account = (String) pList.elementAt(x++);
				sharecode = (String) pList.elementAt(x++);
				side = (String) pList.elementAt(x++);
				custtype = (String) pList.elementAt(x++);
				adate = (String) pList.elementAt(x++);
				logondate = butil.parseSQLDate(adate);
			    
				// Read from the TRADE category and compared with "1" below; a null here makes
				// equals throw, which ends in the catch.
				CHKBSSAMEDAY = dblib.getTCC2String(connection, "CHKBSSAMEDAY", "TRADE");
				Trace.debug("account=========================" + account);
				Trace.debug("sharecode=========================" + sharecode);
				Trace.debug("side=============================" + side);
				Trace.debug("custtype=========================" + custtype);
				Trace.debug("adate=============================" + adate);
				Trace.debug("logondate=========================" + logondate);
			    Trace.debug("CHKBSSAMEDAY=====================" + CHKBSSAMEDAY);
				// look for orders of the same customer on the same share with the opposite side
				sql = new KnSQL("select distinct a.s_account,a.s_sharecode,a.s_confirmunit,a.s_side ");
				// jbo is joined to jbd on sub-order and sequence, so only orders with detail rows
				// count; the side test keeps orders on the opposite side.
				sql.append("from jbo a,jbd b where a.s_suborderno=b.s_suborderno and a.s_orderseqno=b.s_orderseqno ");
				sql.append("and a.s_custcode in (select v_custcode from vtacc where v_account=?v_account) ");
				sql.append("and a.s_sharecode=?s_sharecode and a.s_side<>?s_side ");
				
				sql.setParameter("v_account", account);
				sql.setParameter("s_sharecode", sharecode);
				sql.setParameter("s_side", side);
				
				rs = sql.executeQuery(connection);
				if (rs != null && rs.next()) {
					Trace.debug("--------------------rs!=null && rs.next----------------");
					if(CHKBSSAMEDAY.equals("1")){
						// result stays "true"; a disallowed customer type is only flagged
						if(!checkCusttype(connection, sharecode, custtype, logondate)){
							hm_result.put("0", "true");
							hm_result.put("1", "error");
						}else{
							hm_result.put("0", "true");
						}				
					}else{
						// Without same-day tolerance, an opposite-side order plus a disallowed
						// customer type gives "false" with the error flag; an allowed type still
						// gives "true".
						if(!checkCusttype(connection, sharecode, custtype, logondate)){
							hm_result.put("0", "false");
							hm_result.put("1", "error");
						}else{
							hm_result.put("0", "true");
						}		
					}
				}else{
					Trace.debug("--------------------rs==null--------------------");
					hm_result.put("0", "true");
				}
			rs.close();	
			} catch (Exception ex) {
				Trace.info("ERROR : validBSDate " + ex.toString());
			}
		}
		return hm_result;
	}

	/**
	 * Decides whether custtype may trade the share on the date. It reads the share's s_stc flag
	 * from the tmst2 row valid on that date and, for flags 1 to 4, loads an allowed-type list from
	 * a TRADE setting. A null or "0" list denies every type. No tmst2 row, or a flag outside 1 to
	 * 4, allows the trade.
	 */
	private boolean checkCusttype(Connection connection, String sharecode, String custtype, Date logondate) throws Exception {
		Trace.debug("=======================checkCusttype=========================");
		Trace.debug("sharecode=============================" + sharecode);
		Trace.debug("custtype==============================" + custtype);
		Trace.debug("logondate=============================" + logondate);

		KnSQL sql = new KnSQL("select a.s_stc from tmst2 a,tst b where a.s_shareid=b.s_shareid ");
		sql.append("and b.s_sharecode=?s_sharecode and a.s_effdate<=?logondate and a.s_expdate>=?logondate ");
		sql.setParameter("s_sharecode", sharecode);
		sql.setParameter("logondate", logondate);

		ResultSet rs = null;
		String custtype_list = "";
		rs = sql.executeQuery(connection);
		if (rs != null && rs.next()) {
		
			String stcFlag = "";
			stcFlag = rs.getString("s_stc");
			Trace.debug("stcFlag===============================" + stcFlag);
			// allowed customer types depend on the share's STC flag
			if(stcFlag.equals("1")){
				custtype_list = dblib.getTCC2String(connection, "ALLOWBSHO", "TRADE");
			}else if(stcFlag.equals("2")){
				custtype_list = dblib.getTCC2String(connection, "ALLOWBSHA", "TRADE");
			}else if(stcFlag.equals("3")){
				custtype_list = dblib.getTCC2String(connection, "ALLOWBSOTCHA", "TRADE");
			}else if(stcFlag.equals("4")){
				custtype_list = dblib.getTCC2String(connection, "ALLOWBSOTCHO", "TRADE");
			}
				
			Trace.debug("custtype_list==========================" + custtype_list);
			
			if((custtype_list==null) || custtype_list.equals("0")){
				return false;
			}else{
				// A flag outside 1 to 4 leaves the list at "", which is neither null nor "0", so
				// this second test is what lets such a share return true.
				if(butil.isInset(stcFlag, "1,2,3,4")){
					if(!butil.isInset(custtype, custtype_list)){
						Trace.debug("--------------------return false----------------------");
						return false;
					}
				}
			}
		}
		
		return true;
	}

	/** findPurpose
	 * @param pList contains 3;
	 * 		  1.xchgmkt
	 * 		  2.orderno
	 * 		  3.orderseqno
	 * </UL>
	 * @return HashMap contains 1;
	 * 		  0:purpose ("47", "02" or "")
	 * 
	 */
				
	public HashMap findPurpose(Vector pList, Connection connection) {
		Trace.info("======================== findPurpose ====================== ");
		HashMap hm_result = new HashMap();
		KnSQL sql = null;
		// -- Declaration of variable --//
		String xchgmkt = "";
		String orderno = "";
		String seqno = "";
		
		ResultSet rs = null;

		if (pList.size() > 0) {
			try {
				// -- Get data from Vector
				// --//
				int x = 0;
				xchgmkt = (String) pList.elementAt(x++);
				orderno = (String) pList.elementAt(x++);
				seqno = (String) pList.elementAt(x++);
			
				Trace.debug("xchgmkt=========================" + xchgmkt);
				Trace.debug("orderno=========================" + orderno);
				Trace.debug("seqno=============================" + seqno);
			
				sql = new KnSQL("select s_life from jbo where s_suborderno=?s_suborderno ");
				sql.append("and s_orderseqno=?s_orderseqno and s_xchgmkt=?s_xchgmkt ");
				
				sql.setParameter("s_xchgmkt", xchgmkt);
				sql.setParameter("s_suborderno", orderno);
				sql.setParameter("s_orderseqno", seqno);
				
				rs = sql.executeQuery(connection);
				if (rs != null && rs.next()) {
					String life = rs.getString("s_life");
					// Only life "P" maps to purpose 47; any other value maps to 02. sellUnit uses
					// the same pairing in reverse.
					if(life.equals("P")){
						hm_result.put("0", "47");
					}else{
						hm_result.put("0", "02");
					}
				}else{
					hm_result.put("0", "");
				}
			rs.close();	
			} catch (Exception ex) {
				Trace.info("ERROR : findPurpose " + ex.toString());
			}
		}
		return hm_result;
	}

	

	/** shareUnit
	 * @param pList contains 3;
	 * 		  1.account
	 * 		  2.sharecode
	 * 		  3.purpose
	 * </UL>
	 * @return HashMap contains 1;
	 * 		  0:sum units
	 * 
	 */
				
	public HashMap shareUnit(Vector pList, Connection connection) {
		Trace.info("======================== shareUnit ====================== ");
		HashMap hm_result = new HashMap();
		KnSQL sql = null;
		// -- Declaration of variable --//
		String account = "";
		String sharecode = "";
		String purpose = "";
		
		ResultSet rs = null;

		if (pList.size() > 0) {
			try {
				// -- Get data from Vector
				// --//
				int x = 0;
				account = (String) pList.elementAt(x++);
				sharecode = (String) pList.elementAt(x++);
				purpose = (String) pList.elementAt(x++);
			
				Trace.debug("account=========================" + account);
				Trace.debug("sharecode=========================" + sharecode);
				Trace.debug("purpose=============================" + purpose);
			
				// Net position is the sum of positive minus negative units; in SQL arithmetic a
				// null in either column drops that row from the sum.
				sql = new KnSQL("select SUM(s_positiveunit - s_negativeunit) sumunit from mcsm ");
				sql.append("where s_account=?s_account and s_sharecode=?s_sharecode and s_purpose=?s_purpose ");
				
				sql.setParameter("s_account", account);
				sql.setParameter("s_sharecode", sharecode);
				sql.setParameter("s_purpose", purpose);
				
				rs = sql.executeQuery(connection);
				if (rs != null && rs.next()) {
					String sumunit = rs.getString("sumunit");
					// SUM over no rows is NULL, so the empty case is stored as 0 instead of a
					// parse of null.
					if(sumunit != null && !sumunit.equals("")){
						hm_result.put("0", butil.parseBigDecimal(rs.getString("sumunit")));
					}else{
						hm_result.put("0", butil.parseBigDecimal("0"));
					}
				}
			rs.close();	
			} catch (Exception ex) {
				Trace.info("ERROR : shareUnit " + ex.toString());
			}
		}
		return hm_result;
	}

    /**
     * Expects [account, sharecode, suborderno, purpose] and sums the detail units of sell orders
     * in that sub-order. Purpose "47", in any case, restricts to life 'P' orders and anything else
     * to life 'D', the inverse of findPurpose's mapping. A null sum is reported as 0.
     */
    public HashMap sellUnit(Vector pList,Connection connection) {
        Trace.info("======================== sellUnit ====================== ");
        HashMap hm_result = new HashMap<>();

        if(pList.size() > 0) {
            try {
                String account      = (String)pList.elementAt(0);
                String sharecode    = (String)pList.elementAt(1);
                String orderno      = (String)pList.elementAt(2);
                String   purpose      = (String)pList.elementAt(3);
                Trace.debug("account========================="+account);
                Trace.debug("sharecode========================="+sharecode);
                Trace.debug("orderno============================"+orderno);
                Trace.debug("purpose============================="+purpose);
                KnSQL sql = new KnSQL("select SUM(b.s_unit) sumunit from jbo a,jbd b ");
                sql.append("where a.s_suborderno=b.s_suborderno and a.s_orderseqno=b.s_orderseqno ");
                sql.append("and a.s_account=?s_account and a.s_sharecode=?s_sharecode ");
                sql.append("and a.s_suborderno=?s_suborderno and a.s_side='S' ");
                if(purpose.equalsIgnoreCase("47"))
                    sql.append("and a.s_life='P' ");
                else
                    sql.append("and a.s_life='D' ");
                sql.setParameter("s_account", account);
                sql.setParameter("s_sharecode", sharecode);
                sql.setParameter("s_suborderno", orderno);
                ResultSet rs = sql.executeQuery(connection);

                if (rs != null && rs.next()) {
                    String sumunit = rs.getString("sumunit");
                    if(sumunit == null || sumunit.equals(""))
                        hm_result.put("0",butil.parseBigDecimal("0"));
                    else
                        hm_result.put("0",butil.parseBigDecimal(rs.getString("sumunit")));
                }
                rs.close();
            } catch (Exception ex) {
                Trace.info("ERROR : sellUnit "+ex.toString());
            }
        }
        return hm_result;
    }
    /**
     * True only when the account has a payment row with bank and rptype set that is effective on
     * the logon date, and the CGSYSTEM setting BANKCODE plus that bank code is "2" or "3". Only
     * the first row's bank code is used; no row, a null setting or any other value gives false.
     */
    public boolean useCGGateway(Connection connection,String _account, Date _logondate)
            throws Exception {
        String 	bankcode = null;
        String  colval 	 = null;

        Trace.info("=== check CGGateway ===");

        //-- 1. check account มาจาก gateway
        KnSQL sql = new KnSQL("select v_bankcode ");
        sql.append("from vtaccpayment ");
        sql.append("where v_bankcode > '' ");
        sql.append("and v_rptype > '' ");
        sql.append("and v_account = ?account ");

        sql.append("and v_effdate <= ?logondate ");
        sql.append("and (v_enddate is null or v_enddate >= ?logondate) ");
        sql.setParameter("account",_account);
        sql.setParameter("logondate", _logondate);

        ResultSet rs = sql.executeQuery(connection);
        // The if has no braces, so it governs only the while that follows; a null rs leaves
        // bankcode null and the method returns false.
        if (rs != null)

        while(rs.next()) {
            bankcode = rs.getString("v_bankcode");
            break;
        }

        if (bankcode != null) {
            //-- 2. check config รหัสธนาคาร มาจาก gateway
            //-- 2.1 check ระบบ
            colval = dblib.getTCC2String(connection,"BANKCODE"+bankcode, "CGSYSTEM");
            if (colval == null)
                return false;
            else {
                if (colval.equals("2") || colval.equals("3"))
                    return true;
            }
        }
        return false;
    }
    /**
     * Expects [account, sharecode, side, suborderno, mode]. It puts "true" under "0" when the
     * customer behind the account has a jbo order on the same share with a different side. Mode
     * "E" excludes the given sub-order. Unlike validBSDate, the join matches sub-order only, not
     * sequence number.
     */
    public HashMap checkSideIsSameday(Vector pList,Connection connection) {
        Trace.info("======================== checkSideIsSameday ====================== ");
        HashMap hm_result = new HashMap<>();

        if(pList.size() > 0) {
            try {
                String account      = (String)pList.elementAt(0);
                String sharecode    = (String)pList.elementAt(1);
                String side         = (String)pList.elementAt(2);
                String suborderno   = (String)pList.elementAt(3);
                String mode         = (String)pList.elementAt(4);   //-- E: exclude the order itself
                Trace.debug("account========================="+account);
                Trace.debug("sharecode========================="+sharecode);
                Trace.debug("side============================"+side);
                Trace.debug("suborderno========================"+suborderno);
                Trace.debug("mode============================="+mode);
                KnSQL sql = new KnSQL("select distinct a.s_account,a.s_sharecode,a.s_confirmunit,a.s_side ");
                sql.append("from jbo a,jbd b where a.s_suborderno=b.s_suborderno and a.s_sharecode=?s_sharecode ");
                sql.append("and a.s_custcode in (select v_custcode from vtacc where v_account=?v_account) ");
                sql.append("and a.s_side<>?s_side ");
                if(mode.equals("E")) {
                    sql.append("and a.s_suborderno<>?s_suborderno ");
                    // The sub-order is bound only when its placeholder was appended.
                    sql.setParameter("s_suborderno", suborderno);
                }
                sql.setParameter("v_account", account);
                sql.setParameter("s_sharecode", sharecode);
                sql.setParameter("s_side", side);
                ResultSet rs = sql.executeQuery(connection);

                if (rs != null && rs.next()) {
                    hm_result.put("0","true");
                } else {
                    hm_result.put("0","false");
                }
                rs.close();
            } catch (Exception ex) {
                Trace.info("ERROR : checkSideIsSameday "+ex.toString());
            }
        }
        return hm_result;
    }
    /**
     * Expects [sharecode, custtype, date] and exposes the private checkCusttype as "true" or
     * "false" under "0".
     */
    public HashMap checkCusttype(Vector pList,Connection connection) {
        Trace.info("======================== checkCusttype ====================== ");
        HashMap hm_result = new HashMap<>();

        if(pList.size() > 0) {
            try {
                String sharecode = (String)pList.elementAt(0);
                String custtype  = (String)pList.elementAt(1);
                String adate     = (String)pList.elementAt(2);
                Date logondate 	 = butil.parseSQLDate(adate);
                if(!checkCusttype(connection,sharecode,custtype,logondate))
                    hm_result.put("0","false");
                else
                    hm_result.put("0","true");
            } catch (Exception ex) {
                Trace.info("ERROR : checkCusttype "+ex.toString());
            }
        }
        return hm_result;
    }
    /**
     * Ignores pList. It returns the database server date under "0", formatted by BeanFormat's
     * default pattern, and the Time object under "1". Failures are logged at debug level only.
     */
    public HashMap getServerDateTime(Vector pList,Connection connection) {
        Trace.info("======================== getServerDateTime ====================== ");
        HashMap hm_result = new HashMap<>();
        try {
            Date serverdate = tlib.getServerDate(connection);
            Time servertime = tlib.getServerTime(connection);
            Trace.debug("serverdate======================="+bformat.formatDate(serverdate));
            Trace.debug("servertime======================="+servertime);
            hm_result.put("0",bformat.formatDate(serverdate));
            hm_result.put("1",servertime);
        } catch (Exception ex) {
            Trace.debug("ERROR : getServerDateTime "+ex.toString());
        }
        return hm_result;
    }

    /**
     * Ignores pList and copies the first two entries of DBLibrary.getMinMaxBranch to "0" and "1";
     * a shorter array throws and leaves the map empty.
     */
    public HashMap getMinMaxBranch(Vector pList,Connection connection) {
        Trace.info("======================== getMinMaxBranch ====================== ");
        HashMap hm_result = new HashMap<>();
        try {
            String[] minmaxObj = dblib.getMinMaxBranch(connection);
            String minbranch = minmaxObj[0];
            String maxbranch = minmaxObj[1];
            Trace.debug("minmaxObj============================="+minmaxObj.length);
            Trace.debug("minbranch============================="+minbranch);
            Trace.debug("maxbranch============================="+maxbranch);
            hm_result.put("0",minbranch);
            hm_result.put("1",maxbranch);
        } catch (Exception ex) {
            Trace.debug("ERROR : getMinMaxBranch "+ex.toString());
        }
        return hm_result;
    }

    /**
     * Expands a certificate range into every number in between, e.g. "AB0098" to "AB0102" gives
     * five entries. Both values need the same length, the same non-digit prefix and a numeric
     * tail, and the start may not exceed the end. "0" holds "true" or "false", "1" the error text,
     * and "2" the Vector of numbers on success.
     */
    public HashMap calcertno(Vector param,Connection connection){
        Trace.info("==== calcertno [Servlet] param : "+param+"=====");
        HashMap hm_result = new HashMap();
        Vector certlist = new Vector();
        String errmsg = "";
        String result = "true";
        String ACert,AEndCert;

        if(param.size() > 0){
            try{
                ACert		= (String)param.elementAt(0);
                AEndCert	= (String)param.elementAt(1);
                BigDecimal FCert		= new BigDecimal("0");
                BigDecimal FEndCert		= new BigDecimal("0");
                BigDecimal Sheetno		= new BigDecimal("0");
                int    lenCert		= 0;
                int    lenEndCert	= 0;
                int    p1,p2, p3, p4;
                p1 = p2 = p3 = p4 = 0;
                StringBuffer numcert	     = new StringBuffer("");
                StringBuffer numendcert	= new StringBuffer("");
                StringBuffer Tcert		   = new StringBuffer("");
                StringBuffer Tendcert	  = new StringBuffer("");
                StringBuffer Tcertnum  	= new StringBuffer("");
                StringBuffer EndCert	  = new StringBuffer("");

                lenCert 	 = ACert.length();
                lenEndCert = AEndCert.length();

                // The width must match exactly: "A99" to "A100" is refused here.
                if(lenCert != lenEndCert){
                    errmsg = "Certificate No is not number.";
                    result = "false";
                    hm_result.put("0",result);
                    hm_result.put("1",errmsg);
                    return hm_result;
                }

                p1	= lenCert;			//-- p1,p2  index start numcert ,end numcert
                p2	= -1;
                p3	= lenCert;			//-- p3,p4  index start numendcert,end numendcert
                p4	= -1;
                char c[]	= ACert.toCharArray();
                char c1[] = AEndCert.toCharArray();

                // Scans ACert from the right. p1 becomes the index of the last character if it is
                // a digit, numcert collects the trailing digit run, and p2 marks the first
                // non-digit to its left: "AB0098" gives numcert "0098" and p2 1.
                for(int i=lenCert-1; i>=0; i--){
                    if(p1 == lenCert) {
                        if(c[i] <'0' || c[i] >'9')
                            break; //--not number
                        else {
                            p1 = i;
                            numcert.insert(0,c[i]);
                        }
                    } else {
                        if(c[i]<'0' || c[i]>'9'){
                            p2 = i;
                            break;
                        } else
                            numcert.insert(0,c[i]);
                    }
                }
                // Same scan over AEndCert, keeping only positions: p3 marks a trailing digit and
                // p4 the non-digit before the run, so "AB0102" gives p4 1.
                for(int i=lenEndCert-1; i>=0; i--){
                    if(p3 == lenCert) {
                        if(c1[i] <'0' || c1[i] >'9') break; //--not number
                        p3 = i;
                    } else {
                        if(c1[i]<'0' || c1[i]>'9') {
                            p4 = i;
                            break;
                        }
                    }
                }
                // A value ending in a non-digit leaves p1 or p3 at lenCert and is refused.
                if(p1 == lenCert || p3 == lenCert) {
                    errmsg = "Certificate No is not number.";
                    result = "false";
                    hm_result.put("0",result);
                    hm_result.put("1",errmsg);
                    return hm_result;
                }
                // With a prefix, both prefixes must match: "AB0098" and "AC0102" fail.
                if(p2 != -1) {
                    Tcert.append(ACert.substring(0,p2+1));
                    Tendcert.append(AEndCert.substring(0,p4+1));
                    if(!Tcert.toString().equals(Tendcert.toString())){
                        errmsg = "Sequence of Certificate No.is not Correct,Can't Split.";
                        result = "false";
                        hm_result.put("0",result);
                        hm_result.put("1",errmsg);
                        return hm_result;
                    }
                }
                // The end's numeric tail, "0102" in the example.
                if(p4 < AEndCert.length() -1)
                    numendcert.append(AEndCert.substring(p4+1,AEndCert.length()));
                else
                    numendcert.append(ACert.toString());

                // Leading zeros vanish in BigDecimal, so "0098" and "0102" become 98 and 102.
                BigDecimal LFCert 	  = new BigDecimal(numcert.toString());
                BigDecimal LFEndCert  = new BigDecimal(numendcert.toString());
                FCert = LFCert;
                FEndCert = LFEndCert;
                if(fsutil.gt(FCert,FEndCert)){	////-- FCert>FEndCcert
                    errmsg = "From Certificate No. Must Less than or Equal to the To Certificate No.";
                    result = "false";
                    hm_result.put("0",result);
                    hm_result.put("1",errmsg);
                    return hm_result;
                }
                // Sheetno counts the numbers after the first: 4 in the example, so five
                // certificates in all.
                Sheetno = fsutil.minus(FEndCert,FCert);
                EndCert.append(fsutil.add(FCert,Sheetno).toString());
                // Rebuilds the end value as a check. 98 + 4 = 102 has three digits against
                // numcert's four, so one character of the start value after the prefix ("0") is
                // put back in front, giving "AB0102".
                if(numcert.length() > EndCert.length()) {
                    Tcertnum.append(Tcert);
                    Tcertnum.append(ACert.substring(p4+1,(p4+numcert.length()-EndCert.length()+1)));
                } else
                    Tcertnum.append(Tcert);
                EndCert.insert(0,Tcertnum.toString());
                // The rebuilt end must equal AEndCert character for character, or the range is
                // refused.
                if(fsutil.ne(EndCert.toString(),AEndCert.toString())){
                    errmsg = "Sequence of Certificate No.is not Correct,Can't Split.";
                    result = "false";
                    hm_result.put("0",result);
                    hm_result.put("1",errmsg);
                    return hm_result;
                }
                if(!certlist.isEmpty())
                    certlist.removeAllElements();
                // The start certificate is always the first entry.
                certlist.addElement(String.valueOf(new String(ACert)));

                // Each further number is padded the same way as the check above: 99 becomes
                // "AB0099" and 100 becomes "AB0100".
                for(int j =1;j<=Sheetno.longValue();j++){
                    FEndCert = fsutil.add(FCert, new BigDecimal(j));
                    EndCert = new StringBuffer(FEndCert.toString());
                    if(numcert.length() > EndCert.length()) {
                        Tcertnum = new StringBuffer(Tcert.toString());
                        Tcertnum.append(ACert.substring(p4+1,(p4+numcert.length()-EndCert.length()+1)));
                    } else
                        Tcertnum = new StringBuffer(Tcert.toString());
                    EndCert.insert(0,Tcertnum.toString());
                    // A generated value longer than 15 characters stops the expansion and clears
                    // the list.
                    if(EndCert.length() > 15) {
                        certlist.clear();
                        errmsg = "End Certificate No. out of range.";
                        result = "false";
                        hm_result.put("0",result);
                        hm_result.put("1",errmsg);
                        return hm_result;
                    }
                    certlist.addElement(String.valueOf(new String(EndCert.toString())));
                }

                result = "true";
                hm_result.put("0",result);
                hm_result.put("1",errmsg);
                hm_result.put("2",certlist);
                Trace.info("==== certlist == " + certlist);
                Trace.info("==== Result == " + hm_result);
                return hm_result;

            } catch (Exception ex) {
                // On any exception, "0" is "false", "1" holds the exception text and "2" an empty
                // string instead of a Vector.
                Trace.info("calcertno Error : " + ex.toString());
                ex.printStackTrace();

                result = "false";
                hm_result.put("0",result);
                hm_result.put("1",ex.toString());
                hm_result.put("2","");
                return hm_result;
            }
        }

        // Reached only when param is empty; the map is then empty.
        return hm_result;
    }

    /**
     * Expects [effdate, exchange market, custacct] and takes the latest tml row effective on or
     * before the date, returning its date and the two initial rates. The loop reads only the first
     * row. An empty result leaves no result key; "false" is written only if executeQuery itself
     * returns null.
     */
    public HashMap getTML(Vector param,Connection connection){

        Trace.info("==== getTML [Servlet] param : "+param+"=====");
        HashMap hm_result = new HashMap();
        String effdate_str;
        String xchgmkt;
        String custacct;
        Date effdate;

        if(param.size() > 0){
            effdate_str = (String)param.elementAt(0);
            xchgmkt = (String)param.elementAt(1);
            custacct = (String)param.elementAt(2);
            effdate = butil.parseSQLDate(effdate_str);

            try {
                KnSQL sql = new KnSQL("select * from tml ");
                // Descending order makes the first row the latest effective one.
                sql.append("where s_effdate<=?effdate");
                sql.append(" and s_xchgmkt=?xchgmkt");
                sql.append(" and s_custacct=?custacct");
                sql.append(" order by s_effdate desc");
                sql.setParameter("effdate",effdate);
                sql.setParameter("xchgmkt",xchgmkt);
                sql.setParameter("custacct",custacct);
                ResultSet rs = sql.executeQuery(connection);

                if (rs != null) {
                    while (rs.next()) {
                        hm_result.put("result","true");
                        hm_result.put("s_effdate",rs.getDate("s_effdate"));
                        hm_result.put("s_comp_initialrate",butil.parseBigDecimal(rs.getString("s_comp_initialrate")));
                        hm_result.put("s_comp_sinitialrate",butil.parseBigDecimal(rs.getString("s_comp_sinitialrate")));
                        Trace.info("s_comp_initialrate = "+rs.getString("s_comp_initialrate")+" s_comp_sinitialrate = "+rs.getString("s_comp_sinitialrate")+" effdate="+rs.getDate("s_effdate"));
                        break;
                    }
                }
                else{
                    hm_result.put("result","false");
                }
            } catch (Exception ex) {
                Trace.info("ERROR : getTML "+ex.toString());
            }
        }
        return hm_result;
    }

    /**
     * Expects [sharecode, effdate, enddate] and returns the first tpsv row effective on or before
     * effdate and ending on or after enddate, with its value factor. Result keys behave as in
     * getTML.
     */
    public HashMap getTPSV(Vector param,Connection connection){

        Trace.info("==== getTPSV [Servlet] param : "+param+"=====");
        HashMap hm_result = new HashMap();
        String effdate_str;
        String enddate_str;
        String sharecode;
        Date effdate;
        Date enddate;

        if(param.size() > 0){
            sharecode = (String)param.elementAt(0);
            effdate_str = (String)param.elementAt(1);
            enddate_str = (String)param.elementAt(2);
            effdate = butil.parseSQLDate(effdate_str);
            enddate = butil.parseSQLDate(enddate_str);
            try {
                KnSQL sql = new KnSQL("select * from tpsv ");
                sql.append(" where s_sharecode=?sharecode");
                sql.append(" and s_effdate<=?effdate");
                sql.append(" and s_enddate>=?enddate");
                sql.setParameter("effdate",effdate);
                sql.setParameter("enddate",enddate);
                sql.setParameter("sharecode",sharecode);
                ResultSet rs = sql.executeQuery(connection);

                if (rs != null) {
                    while (rs.next()) {
                        hm_result.put("result","true");
                        hm_result.put("s_effdate",rs.getDate("s_effdate"));
                        hm_result.put("s_enddate",rs.getDate("s_enddate"));
                        hm_result.put("s_valuefactor",butil.parseBigDecimal(rs.getString("s_valuefactor")));
                        Trace.info("s_valuefactor = "+rs.getString("s_valuefactor"));
                        break;
                    }
                }
                else{
                    hm_result.put("result","false");
                }
            } catch (Exception ex) {
                Trace.info("ERROR : getTML "+ex.toString());
            }
        }
        return hm_result;
    }
    /**
     * Expects [exchange market, type, effdate, marginrate]. It looks up the highest s_margrate in
     * tsm for the market's reference code, over periods ending on or after the date, and answers
     * "false" when the given rate is below it. Market "1" uses the 000SET code and any other
     * market 000BSDC.
     */
    public HashMap validMargRate(Vector pList,Connection connection) {
        Trace.info("======================== validMargRate ====================== ");
        HashMap hm_result = new HashMap<>();
        if(pList.size() > 0) {
            try {
                String xchgmkt     = (String)pList.elementAt(0);
                String type        = (String)pList.elementAt(1);
                Date   effdate     = butil.parseSQLDate((String)pList.elementAt(2));
                int  marginrate    = Integer.parseInt((String)pList.elementAt(3));
                String ShareSET    = "000SET";
                String ShareBSDC   = "000BSDC";
                Trace.debug("xchgmkt=========================="+xchgmkt);
                Trace.debug("type============================="+type);
                Trace.debug("effdate=========================="+effdate);
                Trace.debug("marginrate======================="+marginrate);
                //-- select max parameter
                KnSQL sql = new KnSQL("select max(s_margrate) maxmarg,s_effdate from tsm ");
                sql.append("where s_sharecode=?s_sharecode and s_type=?s_type and s_enddate>=?s_effdate ");
                // Grouped by s_effdate, so there is one maximum per effective date and only the
                // first group returned is compared.
                sql.append("group by s_effdate ");
                if(xchgmkt.equals("1"))
                    sql.setParameter("s_sharecode", ShareSET);
                else
                    sql.setParameter("s_sharecode", ShareBSDC);
                sql.setParameter("s_type", type);
                sql.setParameter("s_effdate", effdate);
                ResultSet rs = sql.executeQuery(connection);
                if (rs != null && rs.next()) {
                    BigDecimal maxmarg   = butil.parseBigDecimal(rs.getString("maxmarg"));
                    Trace.debug("magmarg==========================="+maxmarg);
                    if(maxmarg == null || maxmarg.equals(""))
                        hm_result.put("0","true");
                    else {  //-- calculation
                        // intValue truncates: a maximum of 50.75 is compared as 50, so a requested
                        // 50 passes.
                        int v_margrate = maxmarg.intValue();
                        Trace.debug("v_margrate======================="+v_margrate);
                        if(marginrate < v_margrate)
                            hm_result.put("0","false");
                        else
                            hm_result.put("0","true");
                    }
                } else {
                    // No matching row counts as valid.
                    hm_result.put("0","true");
                }
                rs.close();
            } catch (Exception ex) {
                Trace.info("ERROR : validMargRate "+ex.toString());
            }
        }
        return hm_result;
    }

    /**
     * Expects [account, inttype, effdate, column suffix] and reads column s_ plus the suffix from
     * the tir row covering the date, latest effective first. Found: "true" and the rate text. Not
     * found: "false" and a message. After an exception, or with an empty list, it falls through to
     * "true" with rate "0".
     */
    public HashMap getIntrate(Vector pList,Connection connection) {
        Trace.info("======================== getIntrate ====================== ");
        HashMap hm_result = new HashMap<>();
        if(pList.size() > 0) {
            try {
                String account     = (String)pList.elementAt(0);
                String inttype     = (String)pList.elementAt(1);
                String effdate     = (String)pList.elementAt(2);
                String intr        = (String)pList.elementAt(3);
                Trace.debug("account=========================="+account);
                Trace.debug("inttype============================="+inttype);
                Trace.debug("effdate=========================="+effdate);
                Trace.debug("intr==========================="+intr);
                //-- the column suffix is put into the statement text, so only word characters are taken
                if(!intr.matches("\\w+"))
                    throw new IllegalArgumentException("invalid rate column : "+intr);
                KnSQL sql = new KnSQL("select s_"+intr+" ,s_effdate from tir ");
                sql.append("where s_account = ?account ");
                sql.append("and s_inttype = ?inttype ");
                sql.append("and ?effdate ");
                sql.append("between s_effdate and s_enddate order by s_effdate desc  ");
                sql.setParameter("account", account);
                sql.setParameter("inttype", inttype);
                // effdate is bound as the caller's string.
                sql.setParameter("effdate", effdate);
                ResultSet rs = sql.executeQuery(connection);
                if (rs != null && rs.next()) {
                    String intrate   = rs.getString("s_"+intr);
                    hm_result.put("0","true");
                    hm_result.put("1",intrate);
                } else {
                    hm_result.put("0","false");
                    hm_result.put("1","Not Found Base Rate.");
                }
                rs.close();
                return hm_result;
            } catch (Exception ex) {
                Trace.info("ERROR : getIntrate "+ex.toString());
            }
        }
        hm_result.put("0","true");
        hm_result.put("1","0");
        return hm_result;
    }

// Query methods that look up margin, sharecode, position and payment data for a given account or customer.
	/**
	 * getFactorInformation
	 *
	 * @param pList [ String sharecode,String paramDate]
	 * @param connection
	 * @return HashMap of : 0.status , 1.margin rate , 2.effdate , 3.enddate
	 */
	public HashMap getFactorInformation(Vector pList, Connection connection) {
		Trace.info("======================== getFactorInformation ====================== ");
		HashMap hm_result = new HashMap();
		if (pList.size() > 0) {
			try {
				String sharecode = (String) pList.elementAt(0);
				String paramDate = (String) pList.elementAt(1);
				java.sql.Date pdate = null;
				// A null date is bound as null, which matches no row in SQL, so "0" becomes
				// "false".
				if(paramDate != null){
					pdate = butil.parseSQLDate(paramDate);
				}				
				Trace.debug("sharecode==========================" + sharecode);
				Trace.debug("paramDate==========================" + paramDate);
				Trace.debug("pdate==========================" + pdate);
				
				KnSQL sql = new KnSQL("select s_margrate,s_effdate,s_enddate from tcmst ");
				sql.append("where s_sharecode = ?sharecode ");
				sql.append("and s_effdate <= ?paramdate ");
				sql.append("and s_enddate >= ?paramdate  ");				
				sql.setParameter("sharecode", sharecode);
				sql.setParameter("paramdate", pdate);
				ResultSet rs = sql.executeQuery(connection);
				if (rs != null && rs.next()) {
					String margrate = rs.getString("s_margrate");
					// The dates are re-parsed from their text with yyyy-MM-dd, so they rely on the
					// driver rendering date columns in that form.
					java.sql.Date effdate = butil.parseSQLDate(rs.getString("s_effdate"),"yyyy-MM-dd");
					java.sql.Date enddate = butil.parseSQLDate(rs.getString("s_enddate"),"yyyy-MM-dd");
					hm_result.put("0", "true");
					hm_result.put("1", margrate);
					hm_result.put("2", effdate);
					hm_result.put("3", enddate);
				} else {
					hm_result.put("0", "false");
				}
				rs.close();
				Trace.debug("result :: " + hm_result);
				return hm_result;

			} catch (Exception ex) {
				Trace.info("ERROR : getFactorInformation " + ex.toString());
			}
		}
		// Reached after an exception or with an empty list; a partly filled map keeps its keys,
		// with "0" set to "false".
		hm_result.put("0", "false");
		return hm_result;
	}

	/**
	 * validCustacctMargin checks whether the customer has a margin custacct
	 *
	 * @param pList String custcode
	 * @return HashMap of : 0.status
	 */
	public HashMap validCustacctMargin(Vector pList, Connection connection) {
		Trace.info("======================== validCustacctMargin ====================== ");
		HashMap hm_result = new HashMap();
		if (pList.size() > 0) {
			try {
				String custcode = (String) pList.elementAt(0);
				Trace.debug("custcode=========================" + custcode);

				KnSQL sql = new KnSQL("select v_custacct,v_closedate,v_account from vtacc ");
				sql.append("where v_custcode=?v_custcode and v_custacct>'' ");
				// Classification is left to the database function fn_is_custacct with the
				// ALLMARGIN group; one qualifying account of the customer is enough.
				sql.append("and dbo.fn_is_custacct('ALLMARGIN',v_custacct)=1 ");
				
				sql.setParameter("v_custcode", custcode);

				ResultSet rs = sql.executeQuery(connection);
				if (rs != null && rs.next()) {
					hm_result.put("0", "true");
				} else {
					hm_result.put("0", "false");
				}
				rs.close();

			} catch (Exception ex) {
				Trace.info("ERROR : validCustacctMargin " + ex.toString());
			}
		}
		return hm_result;
	}

	/**
	 * ValidSharecode
	 *
	 * @param pList String sharecode
	 * @return HashMap of : 0.status
	 */
	public HashMap ValidSharecode(Vector pList, Connection connection) {
		Trace.info("======================== ValidSharecode ====================== ");
		HashMap hm_result = new HashMap();
		if (pList.size() > 0) {
			try {
				String sharecode = (String) pList.elementAt(0);
				Trace.debug("sharecode==========================" + sharecode);

				KnSQL sql = new KnSQL("select s_sharecode from tst ");
				sql.append("where s_sharecode = ?sharecode ");
				sql.setParameter("sharecode", sharecode);
				ResultSet rs = sql.executeQuery(connection);
				// Exact match on s_sharecode; the try returns directly, so the trailing "false" is
				// only reached after an exception or an empty list.
				if (rs != null && rs.next()) {
					hm_result.put("0", "true");
				} else {
					hm_result.put("0", "false");
				}
				rs.close();
				return hm_result;

			} catch (Exception ex) {
				Trace.info("ERROR : ValidSharecode " + ex.toString());
			}
		}
		hm_result.put("0", "false");
		return hm_result;
	}

	/**
	 * getSumPositiveNegative
	 *
	 * @param pList String custcode,String custacct,String account		 
	 * @return HashMap of : 0.sum of positive units , 1.sum of negative units	 
	 */
	public HashMap getSumPositiveNegative(Vector pList, Connection connection) {
		Trace.info("======================== getSumPositiveNegative ====================== ");
		HashMap hm_result = new HashMap();
		if (pList.size() > 0) {
			try {
				String custcode = (String) pList.elementAt(0);
				String custacct = (String) pList.elementAt(1);
				String account = (String) pList.elementAt(2);
				Trace.debug("custcode=========================" + custcode);
				Trace.debug("custacct=========================" + custacct);
				Trace.debug("account==========================" + account);

				// Sums positive and negative units separately over rows with both a sharecode and
				// a purpose for the customer, custacct and account.
				KnSQL sql = new KnSQL("select SUM(s_positiveunit) sump,SUM(s_negativeunit) sumn from mcsm ");
				sql.append("where s_custcode=?s_custcode and s_custacct=?s_custacct and s_sharecode>'' ");
				sql.append("and s_purpose>'' and s_account=?s_account ");
				
				sql.setParameter("s_custcode", custcode);
				sql.setParameter("s_custacct", custacct);
				sql.setParameter("s_account", account);

				ResultSet rs = sql.executeQuery(connection);
				if (rs != null && rs.next()) {
					String sump = rs.getString("sump");
					String sumn = rs.getString("sumn");
					hm_result.put("0", butil.parseBigDecimal(rs.getString("sump")));
					hm_result.put("1", butil.parseBigDecimal(rs.getString("sumn")));
					// These checks run after the parse and replace whatever parseBigDecimal
					// produced for a null sum with 0.
					if (sump == null || sump == "") {
						hm_result.put("0", butil.parseBigDecimal("0"));
					}
					if (sumn == null || sumn == "") {
						hm_result.put("1", butil.parseBigDecimal("0"));
					}					
				}
				rs.close();

			} catch (Exception ex) {
				Trace.info("ERROR : getSumPositiveNegative " + ex.toString());
			}
		}
		return hm_result;
	}

	/**
	 * getSumChqpassremainamt
	 *
	 * @param pList String account,String xchgmkt		 
	 * @return HashMap of : 0.sum of chqpassremainamt
	 */
	public HashMap getSumChqpassremainamt(Vector pList, Connection connection) {
		Trace.info("======================== getSumChqpassremainamt ====================== ");
		HashMap hm_result = new HashMap();
		if (pList.size() > 0) {
			try {
				String account = (String) pList.elementAt(0);
				String xchgmkt = (String) pList.elementAt(1);
				Trace.debug("account==========================" + account);
				Trace.debug("xchgmkt==========================" + xchgmkt);

				// Sums cheque-passed remainders of jcdm rows that carry a full reference for the
				// account and market; with no rows the SUM is null and the entry is reset to 0.
				KnSQL sql = new KnSQL("select SUM(s_chqpassremainamt) sumc from jcdm ");
				sql.append("where s_cdrefdate is not null and s_cdrefno>'' and s_cdreftype>'' ");
				sql.append("and s_account=?s_account and s_xchgmkt=?s_xchgmkt ");
				
				sql.setParameter("s_account", account);
				sql.setParameter("s_xchgmkt", xchgmkt);

				ResultSet rs = sql.executeQuery(connection);
				if (rs != null && rs.next()) {
					String sumc = rs.getString("sumc");
					hm_result.put("0", butil.parseBigDecimal(rs.getString("sumc")));
					if (sumc == null || sumc == "") {
						hm_result.put("0", butil.parseBigDecimal("0"));
					}					
				}
				rs.close();

			} catch (Exception ex) {
				Trace.info("ERROR : getSumChqpassremainamt " + ex.toString());
			}
		}
		return hm_result;
	}

	/**
	 * checkPaymentType
	 *
	 * @param pList String rptype,String logondate		 
	 * @return HashMap of : 0.status	 
	 */
	public HashMap checkPaymentType(Vector pList, Connection connection) {
		Trace.info("======================== checkPaymentType ====================== ");
		HashMap hm_result = new HashMap();
		if (pList.size() > 0) {
			try {
				String rptype = (String) pList.elementAt(0);
				java.sql.Date logondate = butil.parseSQLDate((String) pList.elementAt(1));
				Trace.debug("rptype=============================" + rptype);
				Trace.debug("logondate=========================" + logondate);

				KnSQL sql = new KnSQL("select v_effdate from vtaccpayment ");
				// Matches any payment row with that rptype whose effective date is the logon date
				// or later.
				sql.append("where v_rptype=?rptype and v_effdate>=?logondate ");
				
				sql.setParameter("rptype", rptype);
				sql.setParameter("logondate", logondate);

				ResultSet rs = sql.executeQuery(connection);
				if (rs != null && rs.next()) {
					hm_result.put("0", "true");
				} else {
					hm_result.put("0", "false");
				}
				rs.close();

			} catch (Exception ex) {
				Trace.info("ERROR : checkPaymentType " + ex.toString());
			}
		}
		return hm_result;
	}
	/**
	 * checkMXDData
	 *
	 * @param pList String account		 
	 * @return HashMap of : 0.status,1.sharecode,2.date
	 */
	public HashMap checkMXDData(Vector pList, Connection connection) {
		Trace.info("======================== checkMXDData ====================== ");
		HashMap hm_result = new HashMap();
		if (pList.size() > 0) {
			try {
				String account = (String) pList.elementAt(0);
				Trace.debug("account=========================" + account);

				// Takes the first share and xdate in mxd where the account has a positive customer
				// plus company amount, purpose 00 or 99 and a postdate; the date is formatted by
				// BeanFormat's default pattern.
				KnSQL sql = new KnSQL("select distinct s_sharecode,s_xdate from mxd ");
				sql.append("where s_sharecode>'' and s_xdate is not null and s_account=?s_account ");
				sql.append("and s_purpose in('00','99') and (s_custamt+s_compamt)>0 and s_postdate is not null ");
				
				sql.setParameter("s_account", account);	

				ResultSet rs = sql.executeQuery(connection);
				if (rs != null && rs.next()) {
					hm_result.put("0", "true");
					hm_result.put("1", rs.getString("s_sharecode"));
					hm_result.put("2", bformat.formatDate(rs.getDate("s_xdate")));					
				} else {
					hm_result.put("0", "false");
				}
				rs.close();

			} catch (Exception ex) {
				Trace.info("ERROR : checkMXDData " + ex.toString());
			}
		}
		return hm_result;
	}
	/**
	 * checkMXRDJXRDData
	 *
	 * @param pList String account		 
	 * @return HashMap of : 0.status,1.sharecode,2.date
	 */
	public HashMap checkMXRDJXRDData(Vector pList, Connection connection) {
		Trace.info("======================== checkMXRDJXRDData ====================== ");
		HashMap hm_result = new HashMap();
		if (pList.size() > 0) {
			try {
				String account = (String) pList.elementAt(0);
				Trace.debug("account=========================" + account);

				// The first part finds mxrd rows of the account with purpose 00 or 99 that still
				// await posting, either of confirmed units or of the odd company amount, and whose
				// jxrd event has type 1 or 2 at price 0.
				KnSQL sql = new KnSQL("select distinct a.s_sharecode,a.s_xdate from mxrd a,jxrd b ");
				sql.append("where a.s_account=?s_account and a.s_purpose in('00','99') ");
				sql.append("and ((a.s_postdate is null and a.s_custunitconfirm+a.s_compunitconfirm>0) ");
				sql.append("or (a.s_oddpostdate is null and a.s_oddcompamt>0)) and a.s_sharecode=b.s_sharecode ");
				sql.append("and a.s_xdate=b.s_xdate and a.s_seqno=b.s_seqno and b.s_xtype in('1','2') and b.s_price=0 ");
				// The second part finds confirmed purpose 00/99 rows whose share, xdate and seqno
				// key also occurs in a row of another purpose that lacks a full rx reference.
				sql.append("union ");
				sql.append("select distinct s_sharecode,s_xdate from mxrd where s_account=?s_account ");
				sql.append("and s_custconfirmflag='1' and (s_compunitconfirm + s_custunitconfirm)>0 ");
				// The composite key joins sharecode, the xdate rendered as yyyymmdd through
				// CONVERT style 112, and seqno into one string.
				sql.append("and s_purpose in('00','99') and s_sharecode+(select CONVERT(VARCHAR(8),s_xdate, 112) ");
				sql.append("as ['YYYYMMDD'])+s_seqno in (select s_sharecode+(select CONVERT(VARCHAR(8),s_xdate, 112) ");
				sql.append("as ['YYYYMMDD'])+s_seqno from mxrd where s_account=?s_account ");
				sql.append("and (s_compunitconfirm + s_custunitconfirm>0) and (s_rxreftype is null ");
				sql.append("or s_rxrefdate is null or s_rxrefno is null) and s_purpose not in('00','99')) ");
				
				sql.setParameter("s_account", account);
				
				ResultSet rs = sql.executeQuery(connection);
				if (rs != null && rs.next()) {
					hm_result.put("0", "true");
					hm_result.put("1", rs.getString("s_sharecode"));
					hm_result.put("2", bformat.formatDate(rs.getDate("s_xdate")));					
				} else {
					hm_result.put("0", "false");
				}
				rs.close();

			} catch (Exception ex) {
				Trace.info("ERROR : checkMXRDJXRDData " + ex.toString());
			}
		}
		return hm_result;
	}

    /**
     * Builds the filling result for an exchange-market closing: clears old
     * records, recalculates balances, works out interest and the cash/payment
     * reference entries, and returns them in a map.
     */
    public HashMap setFillingXchgmkt(Vector pList, Connection connection) {
        Trace.info((new StringBuilder()).append("======================== setFillingXchgmkt ").append("====================== ").toString());
        HashMap hm_result = new HashMap();
        if(pList.size() > 0)
            try {
                // Expects [account, custacct, custcode, closedate, exchange market, branch].
                String account = (String)pList.elementAt(0), custacct = (String)pList.elementAt(1), custcode = (String)pList.elementAt(2);
                Date closedate = butil.parseSQLDate((String)pList.elementAt(3));
                String xchgmkt = (String)pList.elementAt(4), branch = (String)pList.elementAt(5);
                Trace.debug((new StringBuilder()).append("account=========================").append(account).toString());
                Trace.debug((new StringBuilder()).append("custacct========================").append(custacct).toString());
                Trace.debug((new StringBuilder()).append("custcode========================").append(custcode).toString());
                Trace.debug((new StringBuilder()).append("closedate=======================").append(closedate).toString());
                Trace.debug((new StringBuilder()).append("xchgmkt=========================").append(xchgmkt).toString());
                Trace.debug((new StringBuilder()).append("branch==========================").append(branch).toString());
                // The SBRE041_HMCBLData bean carries the posting date and account keys for every
                // call that follows; init gives it the session bean.
                SBRE041_HMCBLData sbre041 = new SBRE041_HMCBLData();
                sbre041.init(G_GlobalBean);
                sbre041.setPostdate(closedate);
                sbre041.setCustacct(custacct);
                sbre041.setCustcode(custcode);
                sbre041.setAccount(account);
                sbre041.setXchgmkt(xchgmkt);
                // The account's interest work rows are cleared before the balances are examined;
                // the same three deletes run again after interest is computed.
                sbre041.deleteJMI(connection, account);
                sbre041.deleteJPI(connection, account);
                sbre041.deletePST_JPI(connection, account);
                // Balances are reset only when the account holds no units in the market; otherwise
                // RPAmt stays 0 and only the interest steps run.
                int sumunit = sbre041.getSumMUS(connection, account, xchgmkt);
                Trace.debug((new StringBuilder()).append("sumunit=========================").append(sumunit).toString());
                BigDecimal KeepCashBal = new BigDecimal(0);
                BigDecimal KeepMargBal = new BigDecimal(0);
                BigDecimal RPAmt = new BigDecimal(0);
                // Seeded with empty strings so the three keys exist even when no warning or
                // information is produced.
                hm_result.put("warning1", "");
                hm_result.put("warning2", "");
                hm_result.put("information", "");
                if(sumunit == 0)
                {
                    MCBLContent mcbl = sbre041.getMCBLInfo(connection, account, xchgmkt);
                    Trace.debug((new StringBuilder()).append("mcbl========================").append(mcbl).toString());
                    if(mcbl != null)
                    {
                        KeepCashBal = mcbl.getCashbalance();
                        KeepMargBal = mcbl.getMargbalance();
                        Trace.debug((new StringBuilder()).append("KeepCashBal===================").append(KeepCashBal).toString());
                        Trace.debug((new StringBuilder()).append("KeepMargBal===================").append(KeepMargBal).toString());
                        BigDecimal cashbalance = mcbl.getCashbalance();
                        BigDecimal margbalance = mcbl.getMargbalance();
                        BigDecimal availbalance = mcbl.getAvailbalance();
                        BigDecimal availmargbalance = mcbl.getAvailmargbalance();
                        Trace.debug((new StringBuilder()).append("cashbalance====================").append(cashbalance).toString());
                        Trace.debug((new StringBuilder()).append("margbalance====================").append(margbalance).toString());
                        Trace.debug((new StringBuilder()).append("availbalance===================").append(availbalance).toString());
                        Trace.debug((new StringBuilder()).append("availmargbalance===============").append(availmargbalance).toString());
                        if(cashbalance == null)
                            cashbalance = BigDecimal.ZERO;
                        if(margbalance == null)
                            margbalance = BigDecimal.ZERO;
                        if(availbalance == null)
                            availbalance = BigDecimal.ZERO;
                        if(availmargbalance == null)
                            availmargbalance = BigDecimal.ZERO;
                        Trace.debug((new StringBuilder()).append("convert cashbalance====================").append(cashbalance).toString());
                        Trace.debug((new StringBuilder()).append("convert margbalance====================").append(margbalance).toString());
                        Trace.debug((new StringBuilder()).append("convert availbalance===================").append(availbalance).toString());
                        Trace.debug((new StringBuilder()).append("convert availmargbalance===============").append(availmargbalance).toString());
                        // mincash and minavail start at the cash and available balances and switch
                        // to the margin counterparts when those are larger, compared as whole
                        // units. Subtracting them zeroes the larger member of each pair: cash 300
                        // and margin 500 give mincash 500, new cash -200 and new margin 0.
                        BigDecimal mincash = cashbalance;
                        BigDecimal minavail = availbalance;
                        Trace.debug((new StringBuilder()).append("mincash=======================").append(mincash).toString());
                        Trace.debug((new StringBuilder()).append("minavail======================").append(minavail).toString());
                        if(cashbalance.intValue() < margbalance.intValue()) {
                            Trace.debug("==================cashbalance < margbalance===============");
                            mincash = margbalance;
                        }
                        if(availbalance.intValue() < availmargbalance.intValue()) {
                            Trace.debug("==================availbalance < availmargbalance================");
                            minavail = availmargbalance;
                        }
                        Trace.debug((new StringBuilder()).append("convert mincash=======================").append(mincash).toString());
                        Trace.debug((new StringBuilder()).append("convert minavail======================").append(minavail).toString());
                        sbre041.setImgbalance(mcbl.getImgbalance());
                        sbre041.setAdvbalance(mcbl.getAdvbalance());
                        sbre041.setCashbalance(cashbalance.subtract(mincash));
                        sbre041.setMargbalance(margbalance.subtract(mincash));
                        sbre041.setAvailbalance(availbalance.subtract(minavail));
                        sbre041.setAvailmargbalance(availmargbalance.subtract(minavail));
                        sbre041.updateMCBL(connection);
                    }
                    // The history row for the close date gets the same reduction; when it is
                    // missing, a zero-balance row is inserted instead.
                    HMCBLContent hmcbl = sbre041.getHMCBLInfo(connection, account, xchgmkt, closedate);
                    Trace.debug((new StringBuilder()).append("hmcbl========================").append(hmcbl).toString());
                    if(hmcbl != null)
                    {
                        BigDecimal cashbalance = hmcbl.getCashbalance();
                        BigDecimal margbalance = hmcbl.getMargbalance();
                        BigDecimal availbalance = hmcbl.getAvailbalance();
                        BigDecimal availmargbalance = hmcbl.getAvailmargbalance();
                        Trace.debug((new StringBuilder()).append("cashbalance====================").append(cashbalance).toString());
                        Trace.debug((new StringBuilder()).append("margbalance====================").append(margbalance).toString());
                        Trace.debug((new StringBuilder()).append("availbalance===================").append(availbalance).toString());
                        Trace.debug((new StringBuilder()).append("availmargbalance===============").append(availmargbalance).toString());
                        if(cashbalance == null)
                            cashbalance = BigDecimal.ZERO;
                        if(margbalance == null)
                            margbalance = BigDecimal.ZERO;
                        if(availbalance == null)
                            availbalance = BigDecimal.ZERO;
                        if(availmargbalance == null)
                            availmargbalance = BigDecimal.ZERO;
                        Trace.debug((new StringBuilder()).append("convert cashbalance====================").append(cashbalance).toString());
                        Trace.debug((new StringBuilder()).append("convert margbalance====================").append(margbalance).toString());
                        Trace.debug((new StringBuilder()).append("convert availbalance===================").append(availbalance).toString());
                        Trace.debug((new StringBuilder()).append("convert availmargbalance===============").append(availmargbalance).toString());
                        BigDecimal mincash = cashbalance;
                        BigDecimal minavail = availbalance;
                        Trace.debug((new StringBuilder()).append("mincash=======================").append(mincash).toString());
                        Trace.debug((new StringBuilder()).append("minavail======================").append(minavail).toString());
                        if(cashbalance.intValue() < margbalance.intValue()) {
                            Trace.debug("==================cashbalance < margbalance===============");
                            mincash = margbalance;
                        }
                        if(availbalance.intValue() < availmargbalance.intValue()) {
                            Trace.debug("==================availbalance < availmargbalance================");
                            minavail = availmargbalance;
                        }
                        Trace.debug((new StringBuilder()).append("convert mincash=======================").append(mincash).toString());
                        Trace.debug((new StringBuilder()).append("convert minavail======================").append(minavail).toString());
                        sbre041.setImgbalance(hmcbl.getImgbalance());
                        sbre041.setAdvbalance(hmcbl.getAdvbalance());
                        sbre041.setCashbalance(cashbalance.subtract(mincash));
                        sbre041.setMargbalance(margbalance.subtract(mincash));
                        sbre041.setAvailbalance(availbalance.subtract(minavail));
                        sbre041.setAvailmargbalance(availmargbalance.subtract(minavail));
                        sbre041.update(connection, null, null, null);
                    } else
                    {
                        sbre041.setImgbalance(BigDecimal.ZERO);
                        sbre041.setAdvbalance(BigDecimal.ZERO);
                        sbre041.setCashbalance(BigDecimal.ZERO);
                        sbre041.setMargbalance(BigDecimal.ZERO);
                        sbre041.setAvailbalance(BigDecimal.ZERO);
                        sbre041.setAvailmargbalance(BigDecimal.ZERO);
                        sbre041.insert(connection, null, null, null);
                    }
                    // mcbl is read again after the update. The else-if chain reports only the
                    // first matching combination of positive imagine, advance and available
                    // balances, and RPAmt is set only when none of the three is positive.
                    MCBLContent mcbl2 = sbre041.getMCBLInfo(connection, account, xchgmkt);
                    Trace.debug((new StringBuilder()).append("mcbl2========================").append(mcbl2).toString());
                    if(mcbl2 != null)
                    {
                        BigDecimal imgbalance = mcbl2.getImgbalance();
                        BigDecimal advbalance = mcbl2.getAdvbalance();
                        BigDecimal cashbalance = mcbl2.getCashbalance();
                        BigDecimal margbalance = mcbl2.getMargbalance();
                        BigDecimal availbalance = mcbl2.getAvailbalance();
                        BigDecimal availmargbalance = mcbl2.getAvailmargbalance();
                        Trace.debug((new StringBuilder()).append("imgbalance=====================").append(imgbalance).toString());
                        Trace.debug((new StringBuilder()).append("advbalance=====================").append(advbalance).toString());
                        Trace.debug((new StringBuilder()).append("cashbalance====================").append(cashbalance).toString());
                        Trace.debug((new StringBuilder()).append("margbalance====================").append(margbalance).toString());
                        Trace.debug((new StringBuilder()).append("availbalance===================").append(availbalance).toString());
                        Trace.debug((new StringBuilder()).append("availmargbalance===============").append(availmargbalance).toString());
                        if(imgbalance == null)
                            imgbalance = BigDecimal.ZERO;
                        if(advbalance == null)
                            advbalance = BigDecimal.ZERO;
                        if(cashbalance == null)
                            cashbalance = BigDecimal.ZERO;
                        if(margbalance == null)
                            margbalance = BigDecimal.ZERO;
                        if(availbalance == null)
                            availbalance = BigDecimal.ZERO;
                        if(availmargbalance == null)
                            availmargbalance = BigDecimal.ZERO;
                        Trace.debug((new StringBuilder()).append("convert imgbalance=====================").append(imgbalance).toString());
                        Trace.debug((new StringBuilder()).append("convert advbalance=====================").append(advbalance).toString());
                        Trace.debug((new StringBuilder()).append("convert cashbalance====================").append(cashbalance).toString());
                        Trace.debug((new StringBuilder()).append("convert margbalance====================").append(margbalance).toString());
                        Trace.debug((new StringBuilder()).append("convert availbalance===================").append(availbalance).toString());
                        Trace.debug((new StringBuilder()).append("convert availmargbalance===============").append(availmargbalance).toString());
                        if(imgbalance.intValue() > 0 && advbalance.intValue() > 0 && availbalance.intValue() > 0) {
                            hm_result.put("warning1", "Imagine,advance and available balance");
                            hm_result.put("warning2", (new StringBuilder()).append(imgbalance).append(",").append(advbalance).append(",").append(availbalance).toString());
                        } else
                        if(imgbalance.intValue() > 0 && advbalance.intValue() > 0) {
                            hm_result.put("warning1", "Imagine and advance balance");
                            hm_result.put("warning2", (new StringBuilder()).append(imgbalance).append(",").append(advbalance).toString());
                        } else
                        if(imgbalance.intValue() > 0 && availbalance.intValue() > 0) {
                            hm_result.put("warning1", "Imaging and available balance");
                            hm_result.put("warning2", (new StringBuilder()).append(imgbalance).append(",").append(availbalance).toString());
                        } else
                        if(advbalance.intValue() > 0 && availbalance.intValue() > 0) {
                            hm_result.put("warning1", "Advance and available balance");
                            hm_result.put("warning2", (new StringBuilder()).append(advbalance).append(",").append(availbalance).toString());
                        } else
                        if(advbalance.intValue() > 0) {
                            hm_result.put("warning1", "Advance balance");
                            hm_result.put("warning2", advbalance);
                        } else
                        if(imgbalance.intValue() > 0) {
                            hm_result.put("warning1", "Imagine balance");
                            hm_result.put("warning2", imgbalance);
                        } else
                        if(cashbalance.subtract(margbalance).intValue() > 0)
                            RPAmt = cashbalance.subtract(margbalance);
                        else
                        if(cashbalance.subtract(margbalance).intValue() < 0)
                            RPAmt = cashbalance.subtract(margbalance);
                    }
                }
                Trace.debug((new StringBuilder()).append("RPAmt=============================").append(RPAmt).toString());
                // Each group flag is compared with 1 below to decide which monthly interest
                // setting applies.
                int iscash = punity.isCustacct(connection, "CASH", custacct);
                int iscashbalance = punity.isCustacct(connection, "CASHBALANCE", custacct);
                int isinternet = punity.isCustacct(connection, "INTERNET", custacct);
                Trace.debug((new StringBuilder()).append("iscash===========================").append(iscash).toString());
                Trace.debug((new StringBuilder()).append("iscashbalance====================").append(iscashbalance).toString());
                Trace.debug((new StringBuilder()).append("isinternet=======================").append(isinternet).toString());
                String cash_str = dblib.getTCC2String(connection, "CASHMONTHINTGENCN", "INTEREST");
                String cb_str = dblib.getTCC2String(connection, "CBMONTHINTGENCN", "INTEREST");
                String inet_str = dblib.getTCC2String(connection, "INETMONTHINTGENCN", "INTEREST");
                int cashmonthintgencn = 0;
                int cbmonthintgencn = 0;
                int inetmonthintgencn = 0;
                // A missing or empty setting counts as 0; a non-numeric one throws
                // NumberFormatException and sends the whole method into the catch.
                if(cash_str != null && !cash_str.equals(""))
                    cashmonthintgencn = Integer.parseInt(cash_str);
                if(cb_str != null && !cb_str.equals(""))
                    cbmonthintgencn = Integer.parseInt(cb_str);
                if(inet_str != null && !inet_str.equals(""))
                    inetmonthintgencn = Integer.parseInt(inet_str);
                Trace.debug((new StringBuilder()).append("cashmonthintgencn====================").append(cashmonthintgencn).toString());
                Trace.debug((new StringBuilder()).append("cbmonthintgencn======================").append(cbmonthintgencn).toString());
                Trace.debug((new StringBuilder()).append("inetmonthintgencn====================").append(inetmonthintgencn).toString());
                BigDecimal sum_intamt = new BigDecimal(0);
                BigDecimal sum_inttax = new BigDecimal(0);
                // Accumulated JPI interest is added only when an applicable monthly setting is
                // above 1; getSumJPI's map is keyed by Integer 0 (amount) and 1 (tax).
                if((iscash == 1 && cashmonthintgencn > 1) || (iscashbalance == 1 && cbmonthintgencn > 1) || (isinternet == 1 && inetmonthintgencn > 1))
                {
                    HashMap hat = sbre041.getSumJPI(connection, account);
                    sum_intamt = (BigDecimal)hat.get(Integer.valueOf(0));
                    sum_inttax = (BigDecimal)hat.get(Integer.valueOf(1));
                }
                Trace.debug((new StringBuilder()).append("sum_intamt=======================").append(sum_intamt).toString());
                Trace.debug((new StringBuilder()).append("sum_inttax=======================").append(sum_inttax).toString());
                // Date.toString gives yyyy-mm-dd, so the text from index 8 is the day of month,
                // e.g. "01".
                String split_closedate = closedate.toString().substring(8);
                Trace.debug((new StringBuilder()).append("split_closedate==================").append(split_closedate).toString());
                boolean genNIPIFlag = true;
                boolean interestFlag = true;
                BigDecimal INAmt = new BigDecimal(0);
                BigDecimal SumPI = new BigDecimal(0);
                // Both reference numbers are drawn up front. NIRefer and PIRefer take the form NI-
                // or PI- plus yyyyMMdd plus the number, and the procedure call below may replace
                // them with its own values.
                String niRefno = grefer.generateRefNo("#####", "NI", closedate.toString());
                String piRefno = grefer.generateRefNo("#####", "PI", closedate.toString());
                String dateformat = bformat.formatDate(closedate, "yyyyMMdd");
                String NIRefer = (new StringBuilder()).append("NI-").append(dateformat).append("-").append(niRefno).toString();
                String PIRefer = (new StringBuilder()).append("PI-").append(dateformat).append("-").append(piRefno).toString();
                Trace.debug("------------------call getCBInterest---------------------");
                Trace.debug((new StringBuilder()).append("niRefno=========================").append(niRefno).toString());
                Trace.debug((new StringBuilder()).append("piRefno=========================").append(piRefno).toString());
                Trace.debug((new StringBuilder()).append("dateformat======================").append(dateformat).toString());
                Trace.debug((new StringBuilder()).append("NIRefer=========================").append(NIRefer).toString());
                Trace.debug((new StringBuilder()).append("PIRefer=========================").append(PIRefer).toString());
                BigDecimal NIAmount = BigDecimal.ZERO;
                BigDecimal PIAmount = BigDecimal.ZERO;
                BigDecimal PITax = BigDecimal.ZERO;
                if(split_closedate.equals("01") && iscash == 1 && cashmonthintgencn == 1 || iscashbalance == 1 && cbmonthintgencn == 1 || isinternet == 1 && inetmonthintgencn == 1)
                    genNIPIFlag = false;
                String skipbranch = dblib.getTCC2String(connection, "SKIPBRANCH", "INTEREST");
                Trace.debug((new StringBuilder()).append("skipbranch=====================").append(skipbranch).toString());
                // Branches listed in the SKIPBRANCH setting get no procedure interest, so the NI
                // and PI amounts stay zero.
                if(!butil.isInset(branch, skipbranch))
                {
                    Trace.debug("===================call store getCBInterest==================");
                    // Interest is computed up to the day before the close date; the date
                    // round-trips through text to become a java.sql.Date.
                    java.util.Date adate = butil.minusDate(closedate, 1);
                    Date minusdate = butil.parseSQLDate(bformat.formatDate(adate, "yyyy-MM-dd"));
                    Trace.debug((new StringBuilder()).append("adate=========================").append(adate).toString());
                    Trace.debug((new StringBuilder()).append("minusdate=====================").append(minusdate).toString());
                    EntityData edata = punity.getCBInterest(connection, account, xchgmkt, minusdate, "1", piRefno, niRefno);
                    NIRefer = edata.getString("NIRefer");
                    PIRefer = edata.getString("PIRefer");
                    NIAmount = edata.getBigDecimal("NIAmount");
                    PIAmount = edata.getBigDecimal("PIAmount");
                    PITax = edata.getBigDecimal("PITax");
                }
                PIAmount = PIAmount.add(sum_intamt);
                PITax = PITax.add(sum_inttax);
                // Net interest is NI minus PI, e.g. NI 10 and PI 25 give INAmt -15; SumPI adds the
                // tax to PI.
                INAmt = NIAmount.subtract(PIAmount);
                SumPI = PIAmount.add(PITax);
                Trace.debug((new StringBuilder()).append("genNIPIFlag=======================").append(genNIPIFlag).toString());
                Trace.debug((new StringBuilder()).append("PIAmount==========================").append(PIAmount).toString());
                Trace.debug((new StringBuilder()).append("PITax=============================").append(PITax).toString());
                Trace.debug((new StringBuilder()).append("INAmt=============================").append(INAmt).toString());
                Trace.debug((new StringBuilder()).append("SumPI=============================").append(SumPI).toString());
                int isallcash = punity.isCustacct(connection, "ALLCASH", custacct);
                String maxcash_str = dblib.getTCC2String(connection, "CASHBALANCE", "MAXINTNOTGENCN");
                int maxcashbalance = 0;
                if(maxcash_str != null && !maxcash_str.equals(""))
                    maxcashbalance = Integer.parseInt(maxcash_str);
                Trace.debug((new StringBuilder()).append("isallcash========================").append(isallcash).toString());
                Trace.debug((new StringBuilder()).append("maxcash_str======================").append(maxcash_str).toString());
                Trace.debug((new StringBuilder()).append("maxcashbalance===================").append(maxcashbalance).toString());
                // For ALLCASH accounts whose PI plus tax, in whole units, stays under the
                // MAXINTNOTGENCN threshold, interest is flagged off and the tax zeroed.
                if(isallcash == 1 && SumPI.intValue() < maxcashbalance)
                {
                    interestFlag = false;
                    PITax = BigDecimal.ZERO;
                }
                Trace.debug((new StringBuilder()).append("interestFlag======================").append(interestFlag).toString());
                Trace.debug((new StringBuilder()).append("PITax=============================").append(PITax).toString());
                sbre041.deleteJMI(connection, account);
                sbre041.deleteJPI(connection, account);
                sbre041.deletePST_JPI(connection, account);
                BigDecimal Amount = new BigDecimal(0);
                // amt = RPAmt - INAmt decides the direction: zero or negative gives an RV entry,
                // positive a CN entry. Example: RPAmt -200 and INAmt -15 give amt -185, an RV for
                // 185.
                BigDecimal amt = RPAmt.subtract(INAmt);
                Trace.debug((new StringBuilder()).append("amt===============================").append(amt).toString());
                // The sign is taken from intValue, so an amt strictly between -1 and 1 counts as
                // zero and the account is reported under "information".
                int rpinInt = amt.intValue();
                if(rpinInt == 0)
                {
                    hm_result.put("information", account);
                    Amount = amt;
                } else
                if(rpinInt < 0)
                    Amount = amt.multiply(new BigDecimal(-1));
                Trace.debug((new StringBuilder()).append("Amount=================================").append(Amount).toString());
                if(rpinInt <= 0)
                {
                    String refertype = "RV";
                    Trace.debug((new StringBuilder()).append("rerfertype========================").append(refertype).toString());
                    String cbdepList = dblib.getTconstantString(connection, "CBDepTransactionType", "BLANK");
                    Trace.debug((new StringBuilder()).append("cbdepList=========================").append(cbdepList).toString());
                    // Only the first item of each comma list is used: the transaction type from
                    // CBDepTransactionType, then the paytype from CBDEPTYPE- plus that type.
                    String cbdepObj[] = cbdepList.split(",");
                    Trace.debug((new StringBuilder()).append("cbdepObj length===================").append(cbdepObj.length).toString());
                    String cbdeptranstype = cbdepObj[0];
                    Trace.debug((new StringBuilder()).append("cbdeptranstype====================").append(cbdeptranstype).toString());
                    BigDecimal cashdectamt = RPAmt;
                    Trace.debug((new StringBuilder()).append("cashdectamt=======================").append(cashdectamt).toString());
                    BigDecimal interestamt = INAmt.multiply(new BigDecimal(-1));
                    Trace.debug((new StringBuilder()).append("interestamt=======================").append(interestamt).toString());
                    String paytypeList = dblib.getTconstantString(connection, (new StringBuilder()).append("CBDEPTYPE-").append(cbdeptranstype).toString(), "blank");
                    Trace.debug((new StringBuilder()).append("paytypeList=======================").append(paytypeList).toString());
                    String paytypeObj[] = paytypeList.split(",");
                    Trace.debug((new StringBuilder()).append("paytypeObj length=================").append(paytypeObj.length).toString());
                    String paytype = paytypeObj[0];
                    Trace.debug((new StringBuilder()).append("patype============================").append(paytype).toString());
                    String cheqdate = bformat.formatDate(closedate);
                    Trace.debug((new StringBuilder()).append("cheqdate========================").append(cheqdate).toString());
                    // Cheque amount and used amount are the positive form of amt, 185 in the
                    // example, while "3" keeps RPAmt with its sign.
                    BigDecimal cheqamt = amt.multiply(new BigDecimal(-1));
                    Trace.debug((new StringBuilder()).append("cheqamt=========================").append(cheqamt).toString());
                    BigDecimal chequseamt = amt.multiply(new BigDecimal(-1));
                    Trace.debug((new StringBuilder()).append("chequseamt======================").append(chequseamt).toString());
                    hm_result.put("0", refertype);
                    hm_result.put("1", cbdeptranstype);
                    hm_result.put("2", Amount);
                    hm_result.put("3", cashdectamt);
                    hm_result.put("4", interestamt);
                    hm_result.put("5", paytype);
                    hm_result.put("6", cheqdate);
                    hm_result.put("7", cheqamt);
                    hm_result.put("8", chequseamt);
                } else
                if(rpinInt > 0)
                {
                    String refertype = "CN";
                    Trace.debug((new StringBuilder()).append("refertype========================").append(refertype).toString());
                    String cbwdList = dblib.getTconstantString(connection, "CBWdTransactionType", "BLANK");
                    Trace.debug((new StringBuilder()).append("cbwdList=========================").append(cbwdList).toString());
                    String cbwdObj[] = cbwdList.split(",");
                    Trace.debug((new StringBuilder()).append("cbwdObj length===================").append(cbwdObj.length).toString());
                    String cbwdtranstype = cbwdObj[0];
                    Trace.debug((new StringBuilder()).append("cbwdtranstype====================").append(cbwdtranstype).toString());
                    // With interest flagged off, the CN amount ignores interest; otherwise it is
                    // RPAmt - INAmt, e.g. 300 - (-15) = 315.
                    if(!interestFlag)
                        Amount = RPAmt;
                    else
                        Amount = RPAmt.subtract(INAmt);
                    BigDecimal cashdectamt = RPAmt;
                    Trace.debug((new StringBuilder()).append("cashdectamt======================").append(cashdectamt).toString());
                    BigDecimal interestamt = INAmt.multiply(new BigDecimal(-1));
                    Trace.debug((new StringBuilder()).append("interestamt======================").append(interestamt).toString());
                    String paytypeList = dblib.getTconstantString(connection, (new StringBuilder()).append("CBWDTYPE-").append(cbwdtranstype).toString(), "blank");
                    Trace.debug((new StringBuilder()).append("paytypeList======================").append(paytypeList).toString());
                    String paytypeObj[] = paytypeList.split(",");
                    Trace.debug((new StringBuilder()).append("paytypeObj length================").append(paytypeObj.length).toString());
                    String paytype = paytypeObj[0];
                    Trace.debug((new StringBuilder()).append("paytype==========================").append(paytype).toString());
                    BigDecimal cheqamt = Amount;
                    Trace.debug((new StringBuilder()).append("cheqamt==========================").append(cheqamt).toString());
                    Trace.debug((new StringBuilder()).append("global==========================").append(G_GlobalBean).toString());
                    // The TRADE payment entry of the account supplies clearing bank, cross type
                    // and bank account name for keys 9 to 11, which only the CN branch fills.
                    accountlib = new AccountLibrary(G_GlobalBean);
                    accountlib.loadRecPayInfo(connection, account);
                    Trace.debug((new StringBuilder()).append("accountlib======================").append(accountlib).toString());
                    String clearbankcode = accountlib.getPaymentInfo("TRADE").getClearbankcode();
                    Trace.debug((new StringBuilder()).append("clearbankcode=====================").append(clearbankcode).toString());
                    String crosstype = accountlib.getPaymentInfo("TRADE").getCrosstype();
                    Trace.debug((new StringBuilder()).append("crosstype========================").append(crosstype).toString());
                    String bankaccname = accountlib.getPaymentInfo("TRADE").getBankaccname();
                    Trace.debug((new StringBuilder()).append("bankaccname========================").append(bankaccname).toString());
                    hm_result.put("0", refertype);
                    hm_result.put("1", cbwdtranstype);
                    hm_result.put("2", Amount);
                    hm_result.put("3", cashdectamt);
                    hm_result.put("4", interestamt);
                    hm_result.put("5", paytype);
                    hm_result.put("6", "");
                    hm_result.put("7", cheqamt);
                    hm_result.put("8", "");
                    hm_result.put("9", clearbankcode);
                    hm_result.put("10", crosstype);
                    hm_result.put("11", bankaccname);
                }
                // Keys 12 to 21 are written for both directions: the pre-reset balances, the two
                // flags, the references, the interest amounts and RPAmt.
                hm_result.put("12", KeepCashBal);
                hm_result.put("13", KeepMargBal);
                hm_result.put("14", genNIPIFlag);
                hm_result.put("15", interestFlag);
                hm_result.put("16", NIRefer);
                hm_result.put("17", PIRefer);
                hm_result.put("18", NIAmount);
                hm_result.put("19", PIAmount);
                hm_result.put("20", PITax);
                hm_result.put("21", RPAmt);
            }
            catch(Exception ex) {
                // An exception leaves whatever keys were added before the failure.
                Trace.info((new StringBuilder()).append("ERROR : setFillingXchgmkt ").append(ex.toString()).toString());
            }
        return hm_result;
    }

    /**
     * Expects [account, referno]; the amount from ReceiveLibrary.findSuspenseAmount is stored
     * under "0", null included.
     */
    public HashMap findSuspenseAmount(Vector pList, Connection connection)
    {
        Trace.info("======================== findSuspenseAmount ====================== ");
        HashMap hm_result = new HashMap();

        if (pList.size() > 0)
        {
            try
            {
                String account = (String) pList.elementAt(0);
                String referno = (String) pList.elementAt(1);

                Trace.debug("account=============================" + account);
                Trace.debug("referno=============================" + referno);

                BigDecimal suspenseamt = rlib.findSuspenseAmount(connection, account, referno);
                Trace.debug("suspenseamt=========================" + suspenseamt);

                hm_result.put("0", suspenseamt);
            }
            catch (Exception ex)
            {
                Trace.info("ERROR : findSuspenseAmount " + ex.toString());
            }

        }

        return hm_result;
    }

    /**
     * With flag "1", rounds to whole units half-up: 12.50 becomes 13 and 12.49 becomes 12. Any
     * other flag, or a null value, passes the value through. A null flag throws
     * NullPointerException.
     */
    public BigDecimal noFraction(BigDecimal value, String G_nofraction)
    {
        if (G_nofraction.equals("1") && value != null)
        {
            //---- LESS FRACTION TO 0  ----//
            value = value.divide(new BigDecimal(1), 0, BigDecimal.ROUND_HALF_UP);
        }
        return value;
    }

    /**
     * Turns the five predefined XML entities back into characters; it is the inverse of
     * getXMLCode.
     */
    public String getXMLString(String codexml)
    {
        if (codexml != null)
        {
            codexml = codexml.replace("&apos;", "'");
            codexml = codexml.replace("&quot;", "\"");
            codexml = codexml.replace("&gt;", ">");
            codexml = codexml.replace("&lt;", "<");
            // "&amp;" is decoded last so that "&amp;lt;" turns into the text "&lt;" and not into
            // "<".
            codexml = codexml.replace("&amp;", "&");
        }
        return codexml;
    }

    /**
     * Escapes the five XML special characters. & is replaced first so the ampersands added by the
     * later replacements are not escaped again: "<" becomes "&lt;", not "&amp;lt;".
     */
    public String getXMLCode(String stringxml)
    {
        if (stringxml != null)
        {
            stringxml = stringxml.replace("&", "&amp;");
            stringxml = stringxml.replace("'", "&apos;");
            stringxml = stringxml.replace("\"", "&quot;");
            stringxml = stringxml.replace(">", "&gt;");
            stringxml = stringxml.replace("<", "&lt;");
        }
        return stringxml;
    }


    /**
     * Looks for an rtr row with the same reference type, date and number; with validrepostst only
     * rows whose s_repostst is '>' count. No commit or close is done here.
     */
    private HashMap validDuplicated(Connection connection, String reftype, Date refdate, String refno, boolean validrepostst) throws Exception
    {
        Trace.info("=== validDuplicated ===");
        HashMap result = new HashMap();
        result.put("result", true);

        KnSQL sql = new KnSQL("select * from rtr ");
        sql.append("where s_reftype = ?reftype ");
        sql.append("and s_refdate = ?refdate ");
        sql.append("and s_refno = ?refno ");
        if (validrepostst)
        {
            sql.append("and s_repostst = '>' ");
        }
        sql.setParameter("reftype", reftype);
        sql.setParameter("refdate", refdate);
        sql.setParameter("refno", refno);

        ResultSet rs = sql.executeQuery(connection);

        if (rs.next())
        {
            Trace.info("=== Duplicated DATA ===");
            result.put("result", false);
        }

        return result;
    }

    /**
     * Sets result=true with message code QSBA0008 when mxrd has a row for the account and share
     * whose close date is on or after the reference date, bound as yyyyMMdd text; otherwise false
     * with an empty code.
     */
    private HashMap validXR(Connection conn, String sharecode, String account, java.util.Date refdate) throws Exception
    {
        Trace.info("=== validXR ===");

        String duedate = fsutil.dateToStr(refdate, "yyyyMMdd");

        System.out.println("duedate XR = " + duedate + "  account = " + account + " sharecode= " + sharecode);

        HashMap validxr = new HashMap();

        KnSQL SQL = new KnSQL();
        SQL.append("select distinct s_xdate,s_sharecode ,s_closedate ");
        SQL.append(" from mxrd ");
        SQL.append(" where s_account = ?account");
        SQL.append(" and s_sharecode = ?sharecode");
        SQL.append(" and s_closedate >= ?refdate");
        SQL.setParameter("account", account);
        SQL.setParameter("sharecode", sharecode);
        SQL.setParameter("refdate", duedate);
        ResultSet rs = SQL.executeQuery(conn);

        if (rs.next())
        {
            validxr.put("result", true);
            validxr.put("msgcode", "QSBA0008");
        }
        else
        {
            validxr.put("result", false);
            validxr.put("msgcode", "");
        }

        return validxr;
    }

    /**
     * Joins jxd and mxd on xdate and sharecode. A match needs the event's close date on or before
     * the reference date, its xdate on or before the server date, the account's mxd close date on
     * or after the server date, and a non-null postdate. Found gives QSBA0009.
     */
    private HashMap validXD(Connection conn, String sharecode, String account, java.util.Date refdate) throws Exception
    {
        Trace.info("=== validXD ===");

        String duedate = fsutil.dateToStr(refdate, "yyyyMMdd");

        System.out.println("duedate XD = " + duedate + "  account = " + account + " sharecode= " + sharecode);

        HashMap validxd = new HashMap();

        KnSQL SQL = new KnSQL();
        SQL.append("select distinct a.s_xdate,a.s_sharecode,a.s_closedate from jxd a, mxd b ");
        SQL.append(" where a.s_xdate = b.s_xdate ");
        SQL.append(" and a.s_sharecode = b.s_sharecode ");
        SQL.append(" and a.s_sharecode = ?sharecode ");
        SQL.append(" and a.s_closedate <= ?refdate ");
        SQL.append(" and a.s_xdate <= ?logondate ");
        SQL.append(" and b.s_closedate >= ?logondate ");
        SQL.append(" and b.s_account = ?account ");
        SQL.append(" and s_postdate is not null ");
        SQL.setParameter("sharecode", sharecode);
        SQL.setParameter("refdate", duedate);
        SQL.setParameter("logondate", tlib.getServerDate(conn));
        SQL.setParameter("account", account);

        ResultSet rs = SQL.executeQuery(conn);

        if (rs.next())
        {
            validxd.put("result", true);
            validxd.put("msgcode", "QSBA0009");
        }
        else
        {
            validxd.put("result", false);
            validxd.put("msgcode", "");
        }

        return validxd;
    }

    /**
     * For a method other than "C": gross = unit × price; order status "O" takes the vat out of the
     * commission; duty = commission × taxrate/100, plus a transfer tax on the gross for foreign
     * sellers when the share's selltax is "1". The amount is gross plus commission and vat minus
     * duty for "BU", gross minus all three otherwise. Method "C" returns the gross amount.
     */
    private HashMap putCommissionContent(Connection conn, String reftype, String custtype, String custcode, String subtype, String sharecode,
                                         Date sysdate, String method, BigDecimal unit, BigDecimal price, BigDecimal comm, BigDecimal vat, BigDecimal taxrate, String orderstatus, String G_nofraction) throws Exception
    {
        Trace.info("=== putCommissionContent ===");
        Trace.info("reftype = " + reftype);
        Trace.info("custtype = " + custtype);
        Trace.info("custcode = " + custcode);
        Trace.info("subtype = " + subtype);
        Trace.info("sharecode = " + sharecode);
        Trace.info("sysdate = " + sysdate);
        Trace.info("method = " + method);
        Trace.info("unit = " + unit);
        Trace.info("price = " + price);
        Trace.info("comm = " + comm);
        Trace.info("vat = " + vat);
        Trace.info("taxrate = " + taxrate);
        Trace.info("orderstatus = " + orderstatus);
        Trace.info("G_nofraction = " + G_nofraction);

        HashMap hresult = new HashMap();
        boolean foreign;
        String selltax;
        BigDecimal TFSTRate;
        BigDecimal amount = new BigDecimal(0);
        BigDecimal dutysub = new BigDecimal(0);
        BigDecimal commsub = new BigDecimal(0);
        BigDecimal vatsub = new BigDecimal(0);

        foreign = isForeign(conn, custtype, subtype);
        selltax = getSelltax(conn, sharecode);
        TFSTRate = getTFSTRate(conn, custcode, sysdate, sharecode);

        if (method.equals("C") == false)
        {
            amount = fsutil.multiply(unit, price);

            BigDecimal acomm = comm; //for common
            BigDecimal avat = vat; //for common
            BigDecimal avalue;
            BigDecimal taxsub;

            if (orderstatus.equals("O"))
            {
                acomm = acomm.subtract(avat);
            }

            // The rate is rounded to two decimals before use, so a taxrate of 0.1 becomes 0.00.
            avalue = taxrate.divide(hundred, 2, BigDecimal.ROUND_HALF_UP);

            taxsub = acomm.multiply(avalue);

            if ((selltax.equals("1") && foreign) && reftype.equals("SE"))
            {
                // The extra term is gross × TFSTRate / 100, e.g. gross 100000 at rate 0.1 adds
                // 100.
                taxsub = fsutil.add(taxsub, fsutil.divide(amount.multiply(TFSTRate), hundred, 2));
            }
            // Only the reported parts are rounded; the amount below uses the unrounded taxsub.
            dutysub = noFraction(taxsub, G_nofraction);


            if (reftype.equals("BU"))
            {
                avalue = amount.add(acomm);
                avalue = avalue.add(avat);
                // Buy example: gross 10000, commission 25, vat 1.75 and duty 0 give 10026.75; the
                // same figures on a sale give 9973.25.
                avalue = avalue.subtract(taxsub);

                amount = avalue;
            }
            else
            {
                avalue = amount.subtract(acomm);
                avalue = avalue.subtract(avat);
                avalue = avalue.subtract(taxsub);
                amount = avalue;
            }

            commsub = noFraction(acomm, G_nofraction);
            vatsub = noFraction(avat, G_nofraction);

        }
        else
        {
            BigDecimal acomm = comm; //for common
            BigDecimal avat = vat; //for common
            amount = fsutil.multiply(unit, price);

            BigDecimal avalue = taxrate.divide(hundred, 2, BigDecimal.ROUND_HALF_UP);
            BigDecimal taxsub = comm;
            taxsub = taxsub.multiply(avalue);

            if ((selltax.equals("1") && foreign) && reftype.equals("SE"))
            {
                taxsub = fsutil.add(taxsub, fsutil.divide(amount.multiply(TFSTRate), hundred, 2));
            }

            dutysub = noFraction(taxsub, G_nofraction);

            commsub = noFraction(comm, G_nofraction);
            vatsub = noFraction(vat, G_nofraction);

            // the net value is computed but the amount stays gross here
            if (reftype.equals("BU"))
            {
                avalue = amount.add(acomm);
                avalue = avalue.add(avat);
                avalue = avalue.subtract(taxsub);
            }

        }

        hresult.put("amount", amount);
        hresult.put("dutysub", dutysub);
        hresult.put("commsub", commsub);
        hresult.put("vatsub", vatsub);

        return hresult;
    }

    /**
     * Custtypes "1" to "5" each read their own FOREIGNSUBTYPE setting (CUSTTYPE1 to CUSTTYPE5) and
     * are foreign when the subtype is in it; any other custtype is not foreign.
     */
    private boolean isForeign(Connection conn, String custtype, String subtype)
    {
        boolean result = false;

        if (custtype.equals("1"))
        {
            String foreignsubtype = dblib.getTCC2String(conn, "CUSTTYPE1", "FOREIGNSUBTYPE");

            if (butil.isInset(subtype, foreignsubtype))
                result = true;

        }
        else if (custtype.equals("2"))
        {
            String foreignsubtype = dblib.getTCC2String(conn, "CUSTTYPE2", "FOREIGNSUBTYPE");

            if (butil.isInset(subtype, foreignsubtype))
                result = true;

        }
        else if (custtype.equals("3"))
        {
            String foreignsubtype = dblib.getTCC2String(conn, "CUSTTYPE3", "FOREIGNSUBTYPE");

            if (butil.isInset(subtype, foreignsubtype))
                result = true;

        }
        else if (custtype.equals("4"))
        {
            String foreignsubtype = dblib.getTCC2String(conn, "CUSTTYPE4", "FOREIGNSUBTYPE");

            if (butil.isInset(subtype, foreignsubtype))
                result = true;
        }
        else if (custtype.equals("5"))
        {
            String foreignsubtype = dblib.getTCC2String(conn, "CUSTTYPE5", "FOREIGNSUBTYPE");

            if (butil.isInset(subtype, foreignsubtype))
                result = true;

        }

        return result;
    }

    /**
     * Returns the first s_selltax found for the share, or "" when there is none; callers compare
     * it with "1".
     */
    private String getSelltax(Connection conn, String sharecode) throws Exception
    {
        Trace.info("=== getSelltax ===");

        String result = "";

        KnSQL SQL = new KnSQL("select a.s_selltax from tmst2 a, tst b ");
        SQL.append("where a.s_shareid = b.s_shareid ");
        SQL.append("and b.s_sharecode = ?sharecode");
        SQL.setParameter("sharecode", sharecode);

        ResultSet rs = SQL.executeQuery(conn);

        if (rs.next())
        {
            result = rs.getString("s_selltax");
        }

        return result;
    }

    private BigDecimal getTFSTRate(Connection conn, String custcode, Date sysdate, String sharecode) throws Exception
    {
        Trace.info("==== getTFSTRate ====");

        BigDecimal result = new BigDecimal(0);


        // trim comes first, so a whitespace-only code also takes the 000SET fallback; the
        // commission code output is only logged.
        if (sharecode.trim().length() <= 0)
        {
            sharecode = "000SET";
        }

        // out parameters: 5 = tax rate, 6 = commission code
        CallableStatement cstmt = conn.prepareCall("{ call p_cust_taxrate(?,?,?,?,?,?) }");
        cstmt.setString(1, "5");
        cstmt.setString(2, custcode);
        cstmt.setDate(3, sysdate);
        cstmt.setString(4, sharecode);
        cstmt.registerOutParameter(5, Types.DECIMAL);
        cstmt.registerOutParameter(6, Types.VARCHAR);

        cstmt.execute();
        result = cstmt.getBigDecimal(5);
        String commcode = cstmt.getString(6);

        Trace.info(" :taxrate = " + result);
        Trace.info(" :commcode = " + commcode);

        return result;
    }

     /**
      * Gathers commission settings into hashcomcon: the VATFLAG customer flag and volume method,
      * then the share's board and market and the TTF, tax and vat rates. The conventional path
      * reads the order status from hbo and calls FsRepostLibrary.getCommission; the other path
      * computes an "O" commission and vat through getVatAmount. Volume method "D" replaces the
      * commission with calCommByDay. The method returns hashcomcon, whose orderstatus entry ends
      * up holding the vat flag.
      */
     private HashMap Commission(Connection sbaconn,Date tradedate,String reftype,String refdate
    		,String refno,String sharecode,String dutyflag,BigDecimal par,String account,String custgrp
    		,String custtype,String custacct,String custcode,String personcode,String nationcode
    		,String subtype,String servicetype,String orderno,String orderseqno,String brokerno
    		,BigDecimal unit,BigDecimal price,String newfcomm)
    {
        Trace.info("=== Commission ===");    
        Trace.info("tradedate = "+tradedate);
        Trace.info("reftype = "+reftype);
        Trace.info("refdate = "+refdate);
        Trace.info("refno = "+refno);
        Trace.info("sharecode = "+sharecode);
        Trace.info("dutyflag = "+dutyflag);
        Trace.info("par = "+par);
        Trace.info("account = "+account);
        Trace.info("custgrp = "+custgrp);
        Trace.info("custtype = "+custtype);
        Trace.info("custacct = "+custacct);
        Trace.info("custcode = "+custcode);
        Trace.info("personcode = "+personcode);
        Trace.info("nationcode = "+nationcode);
        Trace.info("subtype = "+subtype);
        Trace.info("servicetype = "+servicetype);
        Trace.info("orderno = "+orderno);
        Trace.info("orderseqno = "+orderseqno);
        Trace.info("brokerno = "+brokerno);
        Trace.info("unit = "+unit);
        Trace.info("price = "+price);
        Trace.info("newfcomm = "+newfcomm);
        HashMap hashobj = new HashMap();    
        HashMap hashcomcon = new HashMap();    
        boolean found = true;   
        
        try{      
            Date arefdate = butil.parseSQLDate(refdate);     
            Date sysdate = butil.parseSQLDate(G_GlobalBean.getFsSystemdate());     
            
            hashcomcon.put("xchgmkt","1");
            hashcomcon.put("orderstatus","0");
            hashcomcon.put("method","C");
            
            String vatflag = getCustomerFlagString(sbaconn,"EQUITYTRADE","VATFLAG",custcode);
            boolean foreign = false;
            String selltax = "";
           
            String calByFlag = null;
            
            if (vatflag==null) vatflag = "";
          
            FsRepostLibrary plib = new FsRepostLibrary();
            FsTradeLibrary tlib = new FsTradeLibrary();
           
            // Normalised to "" so the equalsIgnoreCase tests below never see null.
            calByFlag = Order_Day_Flag(sbaconn,account,servicetype,sharecode);
            Trace.debug(this,"** calByFlag "+found+" "+calByFlag);
            if ((calByFlag == null)||(calByFlag.equals("")))
                calByFlag = "";        
            Trace.info("newfcomm ====== "+newfcomm);
            // A non-"0" newfcomm requires getCommissionMethod to succeed before anything else
            // runs.
            if(!(newfcomm.equals("0")))
            {
        		ResultObject aobj;
                found = false;
                aobj = plib.getCommissionMethod(sbaconn,account,custcode,tradedate,servicetype);
                Trace.info("aobj =============== "+aobj);
                if (aobj != null && aobj.getResult()) {
                    found = true;
                    String method = (String)aobj.get("commmethod");
                    Trace.info("method ============ "+method);
                    if (method==null || method.equals(""))
                        method = "C";//Conventional               
                }
            }
            Trace.info("found ===================== "+found);
            if (found){
                ResultObject aobj;
                found = false;
                aobj = plib.getShareCommType(sbaconn,sharecode);
                if (aobj != null && aobj.getResult()){
                    found = true;
                    String board = (String)aobj.get("board");
                    String xchgmkt = (String)aobj.get("xchgmkt");
                    hashcomcon.put("board",board);
                    hashcomcon.put("xchgmkt",xchgmkt);
                } 
                // Each rate goes into hashcomcon only when its lookup returns a successful
                // ResultObject.
                if (found){   
                    BigDecimal ttfrate = plib.getTTFRate(sbaconn,tradedate,sharecode);
                    hashcomcon.put("ttfrate",ttfrate);
                    ResultObject tobj;
                    tobj = tlib.getTaxRate(sbaconn,tradedate,account,personcode);
                    if(tobj!=null && tobj.getResult()){
                        BigDecimal taxrate = (BigDecimal)tobj.get("rate");
                        hashcomcon.put("taxrate",taxrate);
                    }
                    tobj = plib.getVatRate(sbaconn,tradedate);
                    if(tobj!=null && tobj.getResult()){
                        BigDecimal vatrate = (BigDecimal)tobj.get("vatrate");
                        hashcomcon.put("vatrate",vatrate);                        
                    }
                    foreign = isForeign(sbaconn,custtype,subtype);                    
                    selltax = getSelltax(sbaconn,sharecode);
                }
            }
            if (found){
                String comconmethod = (String)hashcomcon.get("method");
                if ((newfcomm.equals("0"))||(comconmethod.equals("C")))
                {
                	Trace.debug("cal conventional commission");
                	// An empty order number skips the order-status and commission lookup, and
                	// found stays true.
                	if (!orderno.equals("")){
                		KnSQL SQL = new KnSQL(500);
                		SQL.clear();
                		SQL.append("select s_orderstatus from hbo where s_orderdate = ?orderdate ");
                		SQL.append("and s_suborderno = ?orderno ");
                		SQL.setParameter("orderdate",tradedate);
                		SQL.setParameter("orderno",orderno);
                		SQL.printSQL();
                		SQL.printParameter();
                		ResultSet rs = SQL.executeQuery(sbaconn);
                		if (rs.next()){
                			String orderstatus = rs.getString("s_orderstatus");
                			if (orderstatus == null)
                				orderstatus = "0";
                			hashcomcon.put("orderstatus",orderstatus);                            
                		}
                		rs.close();
                        
                		// found is reset here and becomes true again on a successful
                		// getCommission, or on a failed one that carries no message.
                		found = false;
                		HashMap param = new HashMap();
                		ResultObject aobj;
                		param.put("account",account);
                		param.put("custcode",custcode);
                		param.put("custgrp",custgrp);
                		param.put("broker",brokerno);
                		param.put("sharecode",sharecode);
                		param.put("dutyflag",dutyflag);
                		param.put("par",par);
                		param.put("reftype",reftype);
                		param.put("refdate",arefdate);
                		param.put("refno",refno);
                		param.put("orderno",orderno);
                		param.put("seqno",orderseqno);
                		param.put("effdate",tradedate);
                		param.put("orderstatus",hashcomcon.get("orderstatus"));
                		param.put("volume",unit);
                		param.put("amount",unit.multiply(price));
                		param.put("logondate",sysdate);
                		aobj = plib.getCommission(sbaconn,param);
                		if (aobj != null) {
                			if (aobj.getResult()) {
                            	Trace.info("=== in if ===");        
                                found = true;
                                BigDecimal comm = (BigDecimal)aobj.get("comm");
                                BigDecimal vat = (BigDecimal)aobj.get("vat");
                                BigDecimal duty = (BigDecimal)aobj.get("duty");
                                BigDecimal vatrate = (BigDecimal)aobj.get("vatrate");
                                Trace.info("Data : = "+comm+","+vat+","+duty+","+vatrate);
                                hashcomcon.put("comm",comm); 
                                hashcomcon.put("vat",vat); 
                                hashcomcon.put("duty",duty); 
                                hashcomcon.put("vatrate",vatrate); 
                            }else if (aobj.getMsg()==null || aobj.getMsg().equals(""))
                                found = true;  
                        }
                        if (found){
                            // Per-day volume method: the commission is recomputed on unit × price
                            // by calCommByDay.
                            if (calByFlag.equalsIgnoreCase("D")){               	
                                BigDecimal comm = calCommByDay(sbaconn,account,sharecode,servicetype,tradedate,fsutil.multiply(unit,price));
                                hashcomcon.put("comm",comm);
                            }                        
                        }
                    }
                }
                else{
                	//call new commission             	
                    Trace.debug("cal new commission");
                    found = false;
                    ResultObject aobj;                                
                    HashMap param = new HashMap();                            
                    param.put("custtype",custtype);
                    param.put("custacct",custacct);
                    param.put("custcode",custcode);
                    param.put("account",account);
                    param.put("sharecode",sharecode);
                    // Empty order numbers are sent as "0".
                    param.put("orderno",orderno.equals("")?"0":orderno);
                    param.put("orderseqno",orderseqno.equals("")?"0":orderseqno);
                    param.put("refno",refno);
                    param.put("servicetype",servicetype);
                    param.put("unit",unit);
                    param.put("price",price);
                    param.put("tradedate",tradedate);
                                 
                    if (calByFlag.equalsIgnoreCase("O")){
                        aobj = plib.getNewCommissionAmount(sbaconn,param);
                        if (aobj != null && aobj.getResult()) {
                            found = true;
                            BigDecimal comm = (BigDecimal)aobj.get("commamt");
                            hashcomcon.put("comm",comm);                       
                        }
                    }
                   else                   
                        found = true;   
                   if (found){
                        found = false;
                        param = new HashMap();  
                        param.put("custcode",custcode);
                        param.put("tradedate",tradedate);
                        param.put("commamt",hashcomcon.get("comm"));
                        aobj = plib.getVatAmount(sbaconn,param);
                        if (aobj != null && aobj.getResult()) {
                            found = true;
                            BigDecimal comm = (BigDecimal)aobj.get("commamt");
                            BigDecimal vat = (BigDecimal)aobj.get("vatamt");
                            hashcomcon.put("comm",comm); 
                            hashcomcon.put("vat",vat);                
                        }
                        if (found)
                            if (calByFlag.equalsIgnoreCase("D")){
                                hashcomcon.put("comm",calCommByDay(sbaconn,account,sharecode,servicetype,tradedate,fsutil.multiply(unit,price)));
                            }
                    }
                }
            }
     
              // orderstatus is overwritten with the customer's vat flag; a null flag was turned
              // into "" earlier.
              hashcomcon.put("orderstatus",vatflag);
              Trace.debug(hashcomcon);
              if (found) {
                  hashobj.put("comcon",hashcomcon);
                  hashobj.put("foreign",foreign);
                  hashobj.put("tfstrate",getTFSTRate(sbaconn,custcode,sysdate,sharecode));
                  hashobj.put("selltax",selltax);
              }
      }catch(Exception ex){
		// Any failure is printed, and the partly filled hashcomcon is still returned.
		found = false;
		ex.printStackTrace();
     }       
     if (found)
         hashobj.put("result",true); 
     else hashobj.put("result",false);
     return hashcomcon;
    }
    
    /**
     * Per-day commission for a trade amount. p_cmethod_m supplies a daily minimum. The method is
     * "F" unless regressive commission is on and the account's package says "R". "F" applies
     * p_precomm_mrate's percentage; "R" takes p_mcalcomm_r's amount as is. A positive minimum
     * larger than the result wins.
     */
    private BigDecimal calCommByDay(Connection conn,String account,String sharecode,String servicetype,
                        Date orderdate,BigDecimal tradeamt) throws Exception{
        Trace.info("=== calCommByDay ===");
        double commrate = 0;
        BigDecimal comm = new BigDecimal(0);
        BigDecimal minpday = new BigDecimal(0);
        String commcode = null;
        String calmethod = "F";
        
        if(checkCalCommRegressive(conn)){
            calmethod = getCalMethod(conn,account);                 
        }
        
        if (calmethod==null)
            calmethod = "F";
        CallableStatement cstmt = conn.prepareCall("{ call p_cmethod_m(?,?,?,?,?,?,?) }");
        cstmt.setString(1,account);
        cstmt.setString(2,servicetype);
        cstmt.setString(3,sharecode);
        cstmt.setDate(4,orderdate);
        // sharecode is passed as both the third and the fifth argument.
        cstmt.setString(5,sharecode);
        cstmt.registerOutParameter(6,Types.VARCHAR);
        cstmt.registerOutParameter(7,Types.DECIMAL); 
        cstmt.execute();

        commcode = cstmt.getString(6);
        minpday = cstmt.getBigDecimal(7);
        Trace.debug("minpday ======== "+minpday);
        Trace.debug("commcode ========="+commcode);

        Trace.debug(this,"**calmethod "+calmethod);
        Trace.debug(this,"**tradeamt "+tradeamt);
        if (calmethod.equals("F")){
            cstmt = conn.prepareCall("{ call p_precomm_mrate(?,?,?,?,?,?) }");
            cstmt.setString(1,account);
            cstmt.setDate(2,orderdate);
            cstmt.setString(3,sharecode);
            cstmt.setString(4,servicetype);
            cstmt.setBigDecimal(5,tradeamt);
            cstmt.registerOutParameter(6,Types.DECIMAL); 
            cstmt.execute();
            commrate = (cstmt.getBigDecimal(6)).doubleValue();
            Trace.debug("commrate ====== "+commrate);
            // Example: rate 0.25 on 100000 gives 250; with a daily minimum of 300, 300 is
            // returned.
            commrate = commrate/100;
            comm = fsutil.multiply(tradeamt,new BigDecimal(commrate));  
            Trace.debug("**comm  "+comm);
        }
        else if (calmethod.equals("R")){
            cstmt = conn.prepareCall("{ call p_mcalcomm_r(?,?,?,?,?,?) }");
            cstmt.setString(1,account);
            cstmt.setDate(2,orderdate);
            cstmt.setString(3,sharecode);
            cstmt.setString(4,servicetype);
            cstmt.setBigDecimal(5,tradeamt);
            cstmt.registerOutParameter(6,Types.DECIMAL); 
            cstmt.execute();
            comm = cstmt.getBigDecimal(6); 
            Trace.debug("**comm"+comm);
        }
        if ((fsutil.gt(minpday,new BigDecimal(0)))&&(fsutil.gt(minpday,comm))){
            Trace.debug("**return minpday  "+minpday);
            return minpday;
        }
        Trace.debug("**return comm"+comm);
        return comm;
    }
    
    /**
     * Returns "R" only when regressive commission is on and the account's package in tcpm, found
     * through tcas2 class2 for market 1, reads "R"; otherwise "F". An exception returns null,
     * which calCommByDay maps back to "F".
     */
    private String getCalMethod(Connection conn,String account){
        try{
            boolean chkflag = checkCalCommRegressive(conn);
            if (!chkflag)
                return "F";        
            KnSQL SQL = new KnSQL(1000);
            SQL.append("select s_calmethod from tcpm ");
            SQL.append("where s_packagetype=(select s_class2 from tcas2 ");
            SQL.append("where s_account = ?account ");
            SQL.append("and s_xchgmkt = '1')");
            SQL.setParameter("account",account);
            SQL.printSQL();
            ResultSet rs = SQL.executeQuery(conn);
            if (rs!=null && rs.next()){
                if (rs.getString("calmethod")==null)
                    return "F";            
                if (!rs.getString("calmethod").equals("R"))
                    return "F";
                return "R";
            }
            return "F";
        }catch(Exception e){
         Trace.debug(this,"Error in getCalMethod"+e);
         return null;
        }
    }
    
    /**
     * True only when the REGRESSIVECOMM setting of TRADE is exactly "1"; a missing value or any
     * error counts as false.
     */
    private boolean checkCalCommRegressive(Connection conn){
        try{
            String colval = dblib.getTCC2String(conn,"REGRESSIVECOMM","TRADE");
            if (colval==null || colval.length()==0)
                return false;
            if (colval.equals("1")){
                Trace.debug(this,"**colval "+colval);
                return true;       
            }        
            Trace.debug(this,"**colval "+colval);
            return false;
        }catch(Exception e){
            return false;
        }
    }
    
    /**
     * Reads s_calvolmethod of the tcpm row for the service type and the share's commission group;
     * returns null when there is none.
     */
    private String Order_Day_Flag(Connection conn,String account,String servicetype,String sharecode)throws Exception{
        KnSQL sql = new KnSQL();
        sql.append("select s_calvolmethod from tcpm ");
        sql.append("where s_servicetype = ?servicetype ");
        sql.append("and s_sharecommgrp = (select tst.s_sharecommgroup from tmst,tst ");
        sql.append("where tmst.s_shareid = tst.s_shareid ");
        sql.append("and tst.s_sharecode = ?sharecode) ");
        sql.setParameter("account",account);
        sql.setParameter("servicetype",servicetype);
        sql.setParameter("sharecode",sharecode);
        sql.printSQL();
        sql.printParameter();
        Trace.debug(this,"**in Order_Day_Flag");
        ResultSet rs = sql.executeQuery(conn);
        if (rs!=null && rs.next()){
            Trace.debug(this,"**calvolmethod "+rs.getString("s_calvolmethod"));
            return rs.getString("s_calvolmethod");
        }
        Trace.debug(this,"**in Order_Day_Flag1");
        return null;
    }
    
    /**
     * Builds a CustomerLibrary for custcode with the session bean and returns the named product
     * flag, passing null as the last argument.
     */
    public String getCustomerFlagString(Connection sbaconn,String product,String configname,
             String custcode)throws Exception{
        Trace.info("=== getCustomerFlagString ===");        
        CustomerLibrary custlib = new CustomerLibrary(G_GlobalBean,custcode);
        String val = custlib.getCustomerFlagString(sbaconn,product,configname,null);
        Trace.info("value === "+val);
        return val;
    }
      /**
       * Checks jadvw for a row of the account on the order date. With a row, showadvwmsg "1" gives
       * result true with warning code WSBA0018 and "2" gives false with ESBA0096; any other value
       * leaves the map empty. Without a row the result is true with no message.
       */
      public HashMap validTransactionSE(Connection conn,Date _refdate,String _account,String _showadvwmsg)throws Exception{
         Trace.info("=== validTransactionSE ===");
         HashMap hash = new HashMap();
         KnSQL sql = new KnSQL("select s_refno from jadvw ");
         sql.append("where s_orderdate = ?refdate ");
         sql.append("and s_account = ?account ");
         
        sql.setParameter("refdate",_refdate);
        sql.setParameter("account",_account);
        ResultSet rs = sql.executeQuery(conn);
         if (rs.next()){ 
                if (_showadvwmsg.equals("1")){
                    hash.put("result",true);
                    hash.put("message","WSBA0018");
                }
                else if (_showadvwmsg.equals("2")){
                    hash.put("result",false);
                    hash.put("message","ESBA0096");
                }                    
        }
        else{
            hash.put("result",true);
            hash.put("message","");
        }
        return hash;    
     }
    /**
     * Copies four fields from CustomerLibrary.getCustomerFullInfo; a null content throws, which
     * the wrapper logs.
     */
    private HashMap getCustomerFullInfo(Connection refcon,String custcode)throws Exception{
        Trace.info("=== getCustomerFullInfo ===");        
         HashMap hm_result = new HashMap();         
         CustomerLibrary clib = new CustomerLibrary(G_GlobalBean);
         CustomerFullContent cust_data = clib.getCustomerFullInfo(refcon,custcode);         
         String personcode = cust_data.getPersoncode();
         String nationcode = cust_data.getNationcode();
         String subtype = cust_data.getSubtype();
         String custgrp = cust_data.getCustgrp(); 
         
         hm_result.put("personcode",personcode);
         hm_result.put("nationcode",nationcode);
         hm_result.put("subtype",subtype);
         hm_result.put("custgrp",custgrp);
        return hm_result;
    }
    /**
     * For the trade date, collects the customer's VATFLAG under orderstatus, the share's TTF rate,
     * the account's tax rate for personcode and the vat rate; method stays "C". Each rate is added
     * only when its lookup succeeds.
     */
    private HashMap CalAmount(Connection sbaconn,Date tradedate,String reftype,String sharecode,
             String account,String custtype,String custacct,String custcode,String personcode,String nationcode)throws Exception{
       Trace.info("=== CalAmount ===");        
        HashMap hashcomcon = new HashMap();   
        hashcomcon.put("orderstatus","0");
        hashcomcon.put("method","C");
        FsRepostLibrary plib = new FsRepostLibrary();
		FsTradeLibrary tlib = new FsTradeLibrary();    
		String vatflag = getCustomerFlagString(sbaconn,"EQUITYTRADE","VATFLAG",custcode);
		 if (vatflag==null) vatflag = "";
		 hashcomcon.put("orderstatus",vatflag);
		 BigDecimal ttfrate = plib.getTTFRate(sbaconn,tradedate,sharecode);
		 hashcomcon.put("ttfrate",ttfrate);
		 ResultObject tobj;
		 tobj = tlib.getTaxRate(sbaconn,tradedate,account,personcode);
		 if(tobj!=null && tobj.getResult()){
			 BigDecimal taxrate = (BigDecimal)tobj.get("rate");
			 hashcomcon.put("taxrate",taxrate);
		 }
		 tobj = plib.getVatRate(sbaconn,tradedate);
		 if(tobj!=null && tobj.getResult()){
			 BigDecimal vatrate = (BigDecimal)tobj.get("vatrate");
			 hashcomcon.put("vatrate",vatrate);
			}
		return  hashcomcon;
    }
    
    /**
     * Net amount from unit × price, the commission and the given vat and tax figures. With calvat,
     * vat is recomputed from the commission by getVat, rounded by noFraction and also returned as
     * "vatrate"; otherwise the vatrate argument is used as the vat amount. Buys add commission and
     * vat and subtract duty; other reftypes subtract all three.
     */
    private HashMap putAmount(String reftype,String content_orderstatus,
             BigDecimal content_vatrate,BigDecimal content_taxrate,BigDecimal unit
                    ,BigDecimal price,BigDecimal commission,BigDecimal vatrate,
                    BigDecimal taxrate,String nofraction,boolean caltax,boolean calvat){
       Trace.info("=== putAmount ===");        
        HashMap hashresult = new HashMap();
        BigDecimal avalue;
        BigDecimal amount = unit.multiply(price);
        BigDecimal comm,vat,duty;
        BigDecimal csub = commission;
        comm = csub;
        if (calvat){
            BigDecimal vsub = getVat(content_orderstatus,content_vatrate,csub);
            vatrate = noFraction(vsub,nofraction);
            hashresult.put("vatrate",vatrate);            
        }
        vat = vatrate;
        duty = taxrate;
        if (caltax){
            duty = taxrate;
        } 
        if(reftype.equals("BU")){
            avalue = amount.add(comm);
            avalue = avalue.add(vat);
            avalue = avalue.subtract(duty);
            hashresult.put("amount",avalue);            
        }
        else{
            avalue = amount.subtract(comm);
            avalue = avalue.subtract(vat);
            avalue = avalue.subtract(duty);
            hashresult.put("amount",avalue);            
        }
        return hashresult;
    }
    
    /**
     * Flag "1": vat = commission × rate/100, with the fraction rounded to two decimals, so 7 on
     * 100 gives 7.00. Any other non-null flag treats the commission as vat-inclusive: commission ×
     * rate / (100 + rate), so 107 at 7 gives 7.00. A null flag gives 0.
     */
    private BigDecimal getVat(String vatflag,BigDecimal vatrate,BigDecimal commamt){
        BigDecimal result = new BigDecimal(0);
        if (vatflag != null) {
            if (vatflag.equals("1")) {
            	BigDecimal avalue = vatrate.divide(hundred,2,BigDecimal.ROUND_HALF_UP);
                result = commamt.multiply(avalue);
            }else{
            	BigDecimal avalue = commamt.multiply(vatrate);
                result = avalue.divide(hundred.add(vatrate),2,BigDecimal.ROUND_HALF_UP);
            }
        }
        return result;
    }
     
     /**
      * Reads the lookup settings for module and field. result says whether the value is in
      * s_validate; err_msg is the program-specific message code, or s_msgcode by default, and is
      * filled whether or not the value is valid.
      */
     public HashMap validTvalidatelookup(Connection connection
                                             ,String _program
                                             ,String _module
                                             ,String _fieldname
                                             ,String _validvalue)throws Exception{
      HashMap hash = new HashMap();
      EntityData entity = dblib.getTvalidatelookupData(connection,_module,_fieldname);
      String s_validate = entity.getString("s_validate");
      String s_program = entity.getString("s_program");
      String s_msgcode = entity.getString("s_msgcode");
      String s_progmsgcode = entity.getString("s_progmsgcode");
      boolean result = butil.isInset(_validvalue,s_validate);
      String err_msg = getTVALIDATELOOKUPMSG(_program,s_program,s_progmsgcode,s_msgcode);      
      hash.put("result",result);
      hash.put("err_msg",err_msg);
      return hash;
     }

 /**
		 * 驗證訊息內容
		 *
		 * @param targetprogram
		 *            目前程式
		 * @param program
		 *            以逗號分隔的程式名
		 * @param msgcode
		 *            以逗號分隔的訊息內容
		 * @param defaultmsg
		 *            default value
		 * @return String
		 */
 public String getTVALIDATELOOKUPMSG(String targetprogram, String program, String msgcode, String defaultmsg) {
  // The lists are positional: programs "P1,P2" with codes "M1,M2" give M2 for P2. If the program
  // appears twice, the last position wins. A blank code, or a code list too short to reach the
  // index (caught), falls back to the default.
  String[] allprogram = program.split(",");

  String[] allmsgcode = msgcode.split(",");

  int indexprogram = -1;

  for (int i = 0; i < allprogram.length; i++) {
   // 找出目前程式在程式清單中的位置
   if (allprogram[i].equals(targetprogram)) {
    indexprogram = i;
   }
  }

  if (indexprogram == -1) {
   return defaultmsg;
  }

  try {
   if (allmsgcode[indexprogram].trim().equals("")) {
    return defaultmsg;
   } else {
    return allmsgcode[indexprogram];
   }
  } catch (Exception ex) {
   Trace.info("getTVALIDATELOOKUPMSG error " + ex.toString());
   return defaultmsg;
  }
 }

 /**
		 * 主要服務 : getDirectMatch 查詢尚未配對之庫存明細及其可配對單位數, 以 XML 回傳 (key: resultxml)
		 *
		 * @param pList
		 *            Vector
		 * @param connection
		 *            Connection
		 * @return Hashtable
		 */
 public Hashtable getDirectMatch(Vector pList, Connection connection) throws Exception {
  Trace.info("==== getDirectMatch [Servlet] param : " + pList + "=====");
  StringBuffer result = new StringBuffer();
  if (pList.size() <= 0) {
   return null;
  }
  String pRefer = (String) pList.elementAt(0);

  // BeanUtility splits pRefer into reftype, date and number.
  String pReftype = BeanUtility.getReftype(pRefer);
  Date pRefdate = BeanUtility.getRefdate(pRefer, 1);
  // 與查詢結果的日期字串比對用
  String pRefdateStr = pRefdate == null ? null : fsutil.dateToStr(pRefdate, "yyyyMMdd");
  String pRefno = BeanUtility.getRefno(pRefer);

  String pAccountno = (String) pList.elementAt(1);
  String pStock = (String) pList.elementAt(2);
  String pOptionSelect = (String) pList.elementAt(3);
  String pPurpose = (String) pList.elementAt(4);
  String xchgmkt = (String) (pList.elementAt(5) == null ? "1" : pList.elementAt(5));
  // 進出別旗標, "1" 時以轉出欄位 (s_out*) 配對
  String in_out = (String) pList.elementAt(6);

  String match_set = "", sharenetflag = "";

// 配對關係標記
  String inflag = "0";

// DE、TI, 或 in_out 為 "1" 的 TC、GC 時 inflag 為 "1"
  if (("DE".equals(pOptionSelect.trim()) || "TI".equals(pOptionSelect.trim())
   || "TC".equals(pOptionSelect.trim()) && "1".equals(in_out)
   || "GC".equals(pOptionSelect.trim()) && "1".equals(in_out))) {
   inflag = "1";
  }

// 取帳戶資料以得 sharenetflag
  accountlib = new AccountLibrary(G_GlobalBean);

  accountlib.setsbaConnection(connection);

  Trace.debug("=========G_GlobalBean=======[" + G_GlobalBean + "]");

  // The account's sharenetflag selects the matching tmt configuration row.
  AccountContent acctcont = accountlib.getAccountData(connection, pAccountno, xchgmkt, pRefdate, true);

  sharenetflag = acctcont.getSharenetflag();

  // 取撮合科目設定 (s_match_set)
  KnSQL sql1 = new KnSQL();

  Trace.debug("=========sharenetflag=======[" + sharenetflag + "]");

  ResultSet rs = null;
  sql1.clear();
  sql1.append(" select s_match_set from tmt ");
  sql1.append(" where s_tableclass ='C' ");
  sql1.append(" and s_reftype=?reftype ");
  sql1.append(" and s_purpose =?purpose ");
  sql1.append(" and s_loctype ='9' ");
  sql1.append(" and s_inflag =?inflag ");
  sql1.append(" and s_sharenetflag =?sharenetflag ");
  sql1.setParameter("reftype", pReftype);
  sql1.setParameter("inflag", inflag);
  sql1.setParameter("purpose", pPurpose);
  sql1.setParameter("sharenetflag", sharenetflag);

  // Only the first s_match_set is used; with none it stays "", so no lot's type-plus-purpose key
  // passes the indexOf test and every row reports zero units.
  rs = sql1.executeQuery(connection);

  if (rs.next()) {
   match_set = rs.getString("s_match_set");
  }

  // 已配對但尚未過帳之單位數查詢

  KnSQL sql2 = new KnSQL();

  // sql2 sums matched units of unposted matches (no s_lpostdate, contraflag '0') per transaction
  // and per matched lot. For DE, TI, TC and GC the lot is matched on its out side; for WD and TO
  // on its in side.
  if (("DE".equals(pOptionSelect.trim()) || "TI".equals(pOptionSelect.trim())
   || "TC".equals(pOptionSelect.trim()) || "GC".equals(pOptionSelect.trim()))) {
   sql2.clear();
   sql2.append(" select h.s_reftype,h.s_refdate, ");
   sql2.append(" h.s_refno,m.s_matreftype, ");
   sql2.append(" m.s_matrefdate,m.s_matrefno, ");
   sql2.append(" sum(m.s_matunit) smatunit ");
   sql2.append(" from jsm m, jsh h, mcsd ");
   sql2.append(" where mcsd.s_matdate is null ");

   // Real nulls and the text "null" both count as absent. The parameters are bound below even when
   // their placeholder was not appended.
   if (pAccountno != null && !pAccountno.equals("null")) {
    sql2.append(" and mcsd.s_account =?account ");
   }
   if (pStock != null && !pStock.equals("null")) {
    sql2.append(" and mcsd.s_sharecode =?stock ");
   }
   if (pPurpose != null && !pPurpose.equals("null")) {
    sql2.append(" and mcsd.s_outpurpose =?purpose ");
   }

   sql2.append(" and m.s_contraflag ='0' ");
   sql2.append(" and h.s_lpostdate is null ");
   sql2.append(" and h.s_reftype = m.s_reftype ");
   sql2.append(" and h.s_refdate = m.s_refdate ");
   sql2.append(" and h.s_refno = m.s_refno ");
   sql2.append(" and m.s_matreftype = mcsd.s_outtype ");
   sql2.append(" and m.s_matrefdate = mcsd.s_outdate ");
   sql2.append(" and m.s_matrefno = mcsd.s_outno ");
   sql2.append(" and h.s_inaccount = mcsd.s_account ");
   sql2.append(" and h.s_insharecode =  mcsd.s_sharecode ");
   sql2.append(" group by h.s_reftype,h.s_refdate,h.s_refno, ");
   sql2.append(" m.s_matreftype,m.s_matrefdate, ");
   sql2.append(" m.s_matrefno ");
  } else if ("WD".equals(pOptionSelect.trim()) || "TO".equals(pOptionSelect.trim())) {
   sql2.append(" select h.s_reftype,h.s_refdate, ");
   sql2.append(" h.s_refno,m.s_matreftype, ");
   sql2.append(" m.s_matrefdate,m.s_matrefno, ");
   sql2.append(" sum(m.s_matunit) smatunit ");
   sql2.append(" from jsm m, jsh h, mcsd ");
   sql2.append(" where mcsd.s_matdate is null ");

   if (pAccountno != null && !pAccountno.equals("null")) {
    sql2.append(" and mcsd.s_account =?account ");
   }
   if (pStock != null && !pStock.equals("null")) {
    sql2.append(" and mcsd.s_sharecode =?stock ");
   }
   if (pPurpose != null && !pPurpose.equals("null")) {
    sql2.append(" and mcsd.s_inpurpose =?purpose ");
   }
   sql2.append(" and m.s_contraflag ='0' ");
   sql2.append(" and h.s_lpostdate is null ");
   sql2.append(" and h.s_reftype = m.s_reftype ");
   sql2.append(" and h.s_refdate = m.s_refdate ");
   sql2.append(" and h.s_refno = m.s_refno ");
   sql2.append(" and m.s_matreftype = mcsd.s_intype ");
   sql2.append(" and m.s_matrefdate = mcsd.s_indate ");
   sql2.append(" and m.s_matrefno = mcsd.s_inno ");
   sql2.append(" and h.s_outaccount = mcsd.s_account ");
   sql2.append(" and h.s_outsharecode =  mcsd.s_sharecode ");
   sql2.append(" group by h.s_reftype,h.s_refdate, ");
   sql2.append(" h.s_refno,m.s_matreftype, ");
   sql2.append(" m.s_matrefdate,m.s_matrefno ");
  }

  sql2.setParameter("account", pAccountno);
  sql2.setParameter("stock", pStock);
  sql2.setParameter("purpose", pPurpose);

  KnSQL sql = new KnSQL();
  sql.clear();
  sql.clearParameters();
  sql.append(" select s_outtype,s_outdate,s_outno, ");
  sql.append(" s_outunit,s_outamt,s_outpurpose,   ");
  sql.append(" s_intype,s_indate,s_inno,s_inunit, ");
  sql.append(" s_inamt,s_inpurpose  ");
  sql.append(" from mcsd  ");
  sql.append(" where s_matdate is null ");

  // sql lists the account's unmatched stock lots (no s_matdate) for the share.
  if (pAccountno != null && !pAccountno.equals("null")) {
   sql.append(" and s_account =?account ");
  }
  if (pStock != null && !pStock.equals("null")) {
   sql.append(" and s_sharecode=?stock ");
  }

  // in_out 為 "1" 時以轉出欄位篩選及排序, 否則以轉入欄位
  if ("DE".equals(pOptionSelect.trim()) || "TI".equals(pOptionSelect.trim())
   || "TC".equals(pOptionSelect.trim()) || "GC".equals(pOptionSelect.trim())) {
   if ("1".equals(in_out)) {
    if (pPurpose != null && !pPurpose.equals("null")) {
     sql.append(" and s_outpurpose =?purpose ");
    }
    sql.append(" order by s_outdate , s_outno ");
   } else {
    if (pPurpose != null && !pPurpose.equals("null")) {
     sql.append(" and s_inpurpose =?purpose ");
    }
    sql.append(" order by s_indate , s_inno ");
   }
  } else if ("WD".equals(pOptionSelect.trim()) || "TO".equals(pOptionSelect.trim())) {
   if (pPurpose != null && !pPurpose.equals("null")) {
    sql.append(" and s_inpurpose =?purpose ");
   }
   sql.append(" order by s_indate, s_inno ");
  }

  sql.setParameter("account", pAccountno);
  sql.setParameter("stock", pStock);
  sql.setParameter("purpose", pPurpose);

  // For option values outside both groups, each lot still produces an empty <row> element.
  rs = sql.executeQuery(connection);

  result.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?><root>");
  int grid_id = 0;

  // Rows are emitted only when every key input is present; otherwise the document is just
  // <root></root>.
  if (((pRefer != null) && (!"null".equals(pRefer)))// 異動明細流水號
   && ((pAccountno != null) && (!"null".equals(pAccountno)))// 帳號
   && ((pStock != null) && (!"null".equals(pStock)))// 股票
   && ((pPurpose != null) && (!"null".equals(pPurpose)))// 交易目的
   && ((xchgmkt != null) && (!"null".equals(xchgmkt)))) // 交易所別 市場別
  {

   while (rs.next()) {
    String tmp = "";

    grid_id++;
    result.append("<row id=\"" + grid_id + "\">");

    if (("DE".equals(pOptionSelect.trim()) || "TI".equals(pOptionSelect.trim())
     || "TC".equals(pOptionSelect.trim()) || "GC".equals(pOptionSelect.trim()))) {
     // 該筆庫存已配對但未過帳之單位數
     BigDecimal sum_TotalNonPostUnit = new BigDecimal(0);
     // 其中屬於目前異動單據之單位數
     BigDecimal sum_TotalCurrentUnit = new BigDecimal(0);
     BigDecimal totalMatchUnit = new BigDecimal(0);
     BigDecimal price = new BigDecimal(0);
     BigDecimal oldMatchUnit = new BigDecimal(0);
     BigDecimal currentMatchUnit = new BigDecimal(0);
     String matchtype = "", matchdate = "", matchno = "";

     Trace.debug("=========in_out flag=======[" + ("1".equals(in_out) ? "in" : "out") + "]");

     // in_out "1" reads the lot's out columns, anything else its in columns.
     if ("1".equals(in_out)) {
      tmp = rs.getString("s_outtype") + rs.getString("s_outpurpose");
      matchtype = rs.getString("s_outtype");
      matchdate = fsutil.dateToStr(rs.getDate("s_outdate"), "yyyyMMdd");
      matchno = rs.getString("s_outno");
      Trace.debug("=========s_outtype+s_outpurpose=======[" + tmp + "]");
     } else {
      tmp = rs.getString("s_intype") + rs.getString("s_inpurpose");
      matchtype = rs.getString("s_intype");
      matchdate = fsutil.dateToStr(rs.getDate("s_indate"), "yyyyMMdd");
      matchno = rs.getString("s_inno");
      Trace.debug("=========s_intype+s_inpurpose=======[" + tmp + "]");
     }

     Trace.debug("=========matchtype=======[" + matchtype + "]");
     Trace.debug("=========matchdate=======[" + matchdate + "]");
     Trace.debug("=========matchno=======[" + matchno + "]");
     Trace.debug("=========match_set.indexOf(tmp)=======[" + match_set.indexOf(tmp) + "]");

     result.append("<matchreferid>");
     result.append(matchtype + "-" + matchdate + "-" + matchno);
     result.append("</matchreferid>");

     // A lot counts only when its type-plus-purpose key occurs in the configured match set.
     if (((match_set != null)
      && (matchtype != null) && (matchdate != null) && (matchno != null)
      && (match_set.indexOf(tmp) >= 0))) {

      // sql2 is run again for each qualifying lot, and its rows are filtered here in Java against
      // the lot and the current transaction.
      ResultSet rs2 = sql2.executeQuery(connection);

      while (rs2.next()) {
       String matchtype2 = rs2.getString("s_matreftype");
       String matchdate2 = fsutil.dateToStr(rs2.getDate("s_matrefdate"), "yyyyMMdd");
       String matchno2 = rs2.getString("s_matrefno");
       String reftype = rs2.getString("s_reftype");
       String refdate = fsutil.dateToStr(rs2.getDate("s_refdate"), "yyyyMMdd");
       String refno = rs2.getString("s_refno");

       if (((matchtype != null) && (matchdate != null) && (matchno != null) && (matchtype2 != null)
        && (matchdate2 != null) && (matchno2 != null) && (matchtype.equals(matchtype2))
        && (matchdate.equals(matchdate2)) && (matchno.equals(matchno2)))) {
        // The first sum collects every unposted match against this lot; the second only those
        // belonging to the transaction being edited.
        sum_TotalNonPostUnit = sum_TotalNonPostUnit.add(rs2.getBigDecimal("smatunit"));
       }
       if (((matchtype != null) && (matchdate != null) && (matchno != null) && (matchtype2 != null)
        && (matchdate2 != null) && (matchno2 != null) && (reftype != null) && (refdate != null) && (refno != null)
        && (matchtype.equals(matchtype2)) && (matchdate.equals(matchdate2)) && (matchno.equals(matchno2))
        && (reftype.equals(pReftype)) && (refdate.equals(pRefdateStr)) && (refno.equals(pRefno)))) {
        sum_TotalCurrentUnit = sum_TotalCurrentUnit.add(rs2.getBigDecimal("smatunit"));
       }
      }
      try {
       if (rs2 != null) {
        Statement stm = rs2.getStatement();

        if (stm != null) {
         stm.close();
        }
       }
      } catch (Throwable ignore) {
      }
      try {
       if (rs2 != null) {
        rs2.close();
       }
      } catch (Throwable ignore) {
      }

      if ("1".equals(in_out)) {
       BigDecimal inunit = (rs.getBigDecimal("s_outunit") == null) ? BigDecimal.ZERO
        : rs.getBigDecimal("s_outunit");
       BigDecimal inamt = (rs.getBigDecimal("s_outamt") == null) ? BigDecimal.ZERO
        : rs.getBigDecimal("s_outamt");

       // Available units = lot units - all unposted matches + this transaction's own matches, e.g.
       // 1000 - 300 + 100 = 800, so editing a transaction does not count its own matches against
       // it.
       totalMatchUnit = inunit.subtract(sum_TotalNonPostUnit).add(sum_TotalCurrentUnit);
       if (inunit.compareTo(BigDecimal.ZERO) != 0) {
        // Unit price = amount / units to two decimals, half-up; zero units give price 0.
        price = inamt.divide(inunit, 2, BigDecimal.ROUND_HALF_UP);
       } else {
        price = BigDecimal.ZERO;
       }

      } else {
       BigDecimal inunit = (rs.getBigDecimal("s_inunit") == null) ? BigDecimal.ZERO
        : rs.getBigDecimal("s_inunit");
       BigDecimal inamt = (rs.getBigDecimal("s_inamt") == null) ? BigDecimal.ZERO
        : rs.getBigDecimal("s_inamt");

       totalMatchUnit = inunit.subtract(sum_TotalNonPostUnit).add(sum_TotalCurrentUnit);
       if (inunit.compareTo(BigDecimal.ZERO) != 0) {
        price = inamt.divide(inunit, 2, BigDecimal.ROUND_HALF_UP);
       } else {
        price = BigDecimal.ZERO;
       }
      }
      // Old and current match units both start as the units this transaction has already matched.
      oldMatchUnit = sum_TotalCurrentUnit;
      currentMatchUnit = sum_TotalCurrentUnit;
     }
     // Lots outside the match set still get all four elements, with zero values.
     result.append("<totalmatchunit>");
     result.append(bformat.formatDecimal(totalMatchUnit));
     result.append("</totalmatchunit>");
     result.append("<price>");
     result.append(bformat.formatDecimal(price));
     result.append("</price>");
     result.append("<oldmatchunit>");
     result.append(bformat.formatDecimal(oldMatchUnit));
     result.append("</oldmatchunit>");
     result.append("<currentmatchunit>");
     result.append(bformat.formatDecimal(currentMatchUnit));
     result.append("</currentmatchunit>");
    } else if (("WD".equals(pOptionSelect.trim()) || "TO".equals(pOptionSelect.trim()))) {
     // 該筆庫存已配對但未過帳之單位數
     BigDecimal sum_TotalNonPostUnit = new BigDecimal(0);
     // 其中屬於目前異動單據之單位數
     BigDecimal sum_TotalCurrentUnit = new BigDecimal(0);
     BigDecimal totalMatchUnit = new BigDecimal(0);
     BigDecimal price = new BigDecimal(0);
     BigDecimal oldMatchUnit = new BigDecimal(0);
     BigDecimal currentMatchUnit = new BigDecimal(0);

     // WD and TO always read the lot's in columns, whatever in_out says.
     tmp = rs.getString("s_intype") + rs.getString("s_inpurpose");
     String matchtype = rs.getString("s_intype");
     String matchdate = fsutil.dateToStr(rs.getDate("s_indate"), "yyyyMMdd");
     String matchno = rs.getString("s_inno");
     result.append("<matchreferid>");
     result.append(matchtype + "-" + matchdate + "-" + matchno);
     result.append("</matchreferid>");

     Trace.debug("=========s_intype+s_inpurpose=======[" + tmp + "]");
     Trace.debug("=========matchtype=======[" + matchtype + "]");
     Trace.debug("=========matchdate=======[" + matchdate + "]");
     Trace.debug("=========matchno=======[" + matchno + "]");
     Trace.debug("=========match_set.indexOf(tmp)=======[" + match_set.indexOf(tmp) + "]");

     if (((match_set != null)
      && (matchtype != null) && (matchdate != null) && (matchno != null)
      && (match_set.indexOf(tmp) >= 0))) {
      ResultSet rs2 = sql2.executeQuery(connection);

      while (rs2.next()) {
       String matchtype2 = rs2.getString("s_matreftype");
       String matchdate2 = fsutil.dateToStr(rs2.getDate("s_matrefdate"), "yyyyMMdd");
       String matchno2 = rs2.getString("s_matrefno");
       String reftype = rs2.getString("s_reftype");
       String refdate = fsutil.dateToStr(rs2.getDate("s_refdate"), "yyyyMMdd");
       String refno = rs2.getString("s_refno");

       if (((matchtype != null) && (matchdate != null) && (matchno != null) && (matchtype2 != null)
        && (matchdate2 != null) && (matchno2 != null) && (matchtype.equals(matchtype2))
        && (matchdate.equals(matchdate2)) && (matchno.equals(matchno2)))) {
        sum_TotalNonPostUnit = sum_TotalNonPostUnit.add(rs2.getBigDecimal("smatunit"));
       }
       if (((matchtype != null) && (matchdate != null) && (matchno != null) && (matchtype2 != null)
        && (matchdate2 != null) && (matchno2 != null) && (reftype != null) && (refdate != null) && (refno != null)
        && (matchtype.equals(matchtype2)) && (matchdate.equals(matchdate2)) && (matchno.equals(matchno2))
        && (reftype.equals(pReftype)) && (refdate.equals(pRefdateStr)) && (refno.equals(pRefno)))) {
        sum_TotalCurrentUnit = sum_TotalCurrentUnit.add(rs2.getBigDecimal("smatunit"));
       }
      }
      try {
       if (rs2 != null) {
        Statement stm = rs2.getStatement();

        if (stm != null) {
         stm.close();
        }
       }
      } catch (Throwable ignore) {
      }
      try {
       if (rs2 != null) {
        rs2.close();
       }
      } catch (Throwable ignore) {
      }

      // Units and amount come from the lot's in columns, the side sql2 joined on for these
      // options.
      BigDecimal outunit = (rs.getBigDecimal("s_inunit") == null) ? BigDecimal.ZERO
       : rs.getBigDecimal("s_inunit");
      BigDecimal outamt = (rs.getBigDecimal("s_inamt") == null) ? BigDecimal.ZERO
       : rs.getBigDecimal("s_inamt");

      totalMatchUnit = outunit.subtract(sum_TotalNonPostUnit)
       .add(sum_TotalCurrentUnit);
      if (outunit.compareTo(BigDecimal.ZERO) != 0) {
       price = outamt.divide(outunit, 2, BigDecimal.ROUND_HALF_UP);
      } else {
       price = BigDecimal.ZERO;
      }
      oldMatchUnit = sum_TotalCurrentUnit;
      currentMatchUnit = sum_TotalCurrentUnit;
     }
     result.append("<totalmatchunit>");
     result.append(bformat.formatDecimal(totalMatchUnit));
     result.append("</totalmatchunit>");
     result.append("<price>");
     result.append(bformat.formatDecimal(price));
     result.append("</price>");
     result.append("<oldmatchunit>");
     result.append(bformat.formatDecimal(oldMatchUnit));
     result.append("</oldmatchunit>");
     result.append("<currentmatchunit>");
     result.append(bformat.formatDecimal(currentMatchUnit));
     result.append("</currentmatchunit>");
    }

    result.append("</row>");
   }
  }

  // The statement behind rs is closed before the result set; errors while closing are ignored.
  try {
   if (rs != null) {
    Statement stm = rs.getStatement();

    if (stm != null) {
     stm.close();
    }
   }
  } catch (Throwable ignore) {
  }
  try {
   if (rs != null) {
    rs.close();
   }
  } catch (Throwable ignore) {
  }

  // The XML document is returned under resultxml as a String.
  Hashtable hash = new Hashtable();

  result.append("</root>");
  hash.put("resultxml", result.toString());

  return hash;

 }

    //servlet
    public Hashtable getCertificate(Vector pList, Connection connection) throws Exception{
        // Expects [sharecode, branch, account] and lists the unwithdrawn certificates in mps,
        // grouped by number, par, unit and holder, as XML rows. An empty list returns null. Unlike
        // getDirectMatch, resultxml holds the StringBuffer itself, not a String.
        Trace.info("==== getCertificate [Servlet] param : " + pList + "=====");
        Hashtable hashresult = new Hashtable();
        StringBuffer resultxml = new StringBuffer();
        int grid_id = 0;

        if (pList.size() <= 0) return null;
        String pStock = (String)pList.elementAt(0);
        String pUserbranch = (String)pList.elementAt(1);
        String pAccount = (String)pList.elementAt(2);

        KnSQL sql = new KnSQL();
        sql.append(" select s_certno,sum(s_useunit)  ");
        sql.append(" useunit,s_par,s_unit,s_holdername  ");
        sql.append(" from mps ");
        sql.append(" where s_wddate is null  ");
        sql.append(" and s_sharecode =?stock ");
        sql.append(" and s_branch =?userbranch ");
        sql.append(" and s_account=?account");
        sql.append(" group by s_certno,s_par,s_unit, ");
        sql.append(" s_holdername order by s_certno ");
        sql.setParameter("stock", pStock);
        sql.setParameter("userbranch", pUserbranch);
        sql.setParameter("account", pAccount);

        ResultSet rs = sql.executeQuery(connection);
        resultxml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?><root>");
        Trace.info("==== getCertificate Row : " + rs.getRow() + "=====");
        while(rs.next()){
            grid_id++;
            resultxml.append("<row id=\""+grid_id+"\">");
            resultxml.append("<certno>");
            resultxml.append(rs.getString("s_certno"));
            resultxml.append("</certno>");

            // The scale settings are read again for every row; an unset one defaults to 2.
            String par_scaleConfig = dblib.getTconstantString(connection, "ParDecimal", "Decimal");
            int par_scale = Integer.parseInt((par_scaleConfig == null) ? "2" : par_scaleConfig);
            resultxml.append("<par>");
            // setScale without a rounding mode throws ArithmeticException when the stored value
            // has more decimals than the setting, and this method has no catch.
            resultxml.append(rs.getBigDecimal("s_par").setScale(par_scale));
            resultxml.append("</par>");

            String scaleConfig = dblib.getTconstantString(connection, "StockUnitDecimal", "Decimal");
            int scale = Integer.parseInt((scaleConfig == null) ? "2" : scaleConfig);
            resultxml.append("<unit>");
            resultxml.append(rs.getBigDecimal("s_unit").setScale(scale));
            resultxml.append("</unit>");
            resultxml.append("<remainunit>");
            resultxml.append(rs.getBigDecimal("useunit").setScale(scale));
            resultxml.append("</remainunit>");
            resultxml.append("<useunit>");
            // useunit is always written as 0; remainunit carries the summed s_useunit.
            resultxml.append(0);
            resultxml.append("</useunit>");
            resultxml.append("<holdername>");
            resultxml.append(rs.getString("s_holdername"));
            resultxml.append("</holdername>");

            resultxml.append("</row>");
        }
        resultxml.append("</root>");
        hashresult.put("resultxml", resultxml);

        return hashresult;
    }

    //servlet
    public Hashtable askShortsell(Vector pList, Connection connection) throws Exception{
        // Expects [account, sharecode]; the STOCKLibrary answer is stored under "result". An empty
        // list returns null, and errors propagate because there is no catch.
        Trace.info("==== askShortsell [Servlet] param : " + pList + "=====");
        if (pList.size() <= 0) return null;
        String account = (String)pList.elementAt(0);
        String stock = (String)pList.elementAt(1);
        Hashtable hash = new Hashtable();
        hash.put("result", stocklib.askShortsell(connection, account, stock));
        return hash;
    }

    /**
     * Expects [custchannelid, custcode] and answers "true" when the code lies within one of the
     * channel's inclusive from/to ranges. The comparison is on strings, so "10" sorts before "9".
     */
    public HashMap checkCustomerChannel(Vector pList, Connection connection){
        Trace.info("======================== checkCustomerChannel ====================== ");
        HashMap hm_result = new HashMap();


        if(pList.size() >0){
            try {
                // get param
                String custchannelid = (String)pList.elementAt(0);
                String requesttext = (String)pList.elementAt(1);
                Trace.debug("custchannelid=========================" + custchannelid);
                Trace.debug("requesttext==============================" + requesttext);
                KnSQL sql = new KnSQL("select * from vtcustchannel where v_custchannelid=?v_custchannelid ");
                sql.append("and v_fromcustcode<=?requesttext and v_tocustcode>=?requesttext ");
                sql.setParameter("v_custchannelid", custchannelid);
                sql.setParameter("requesttext", requesttext);
                ResultSet rs = sql.executeQuery(connection);

                if(rs !=null && rs.next())
                {
                    hm_result.put("0", "true");
                }
                else
                {
                    hm_result.put("0", "false");
                }
                rs.close();

            }catch (Exception ex) {
                Trace.info("ERROR : checkCustomerChannel " + ex.toString());
            }
        }
        return hm_result;
    }

    /**
     * Expects [custacct, custcode, exchange market, date] and copies trxbranch, trxmktid and
     * trxteamid from ProcedureUnity.getAcctTrxid. The three keys are always present, as empty
     * strings when the call returns null or fails.
     */
    public HashMap getAcctTrxid(Vector pList, Connection connection){
        Trace.info("======================== getAcctTrxid ====================== ");
        EntityData res = new EntityData ();
        HashMap hm_result = new HashMap();
        String trxbranch ="";
        String trxmktid ="";
        String trxteamid ="";
        if(pList.size() >0){
            try {
                // get param
                String custacct = (String)pList.elementAt(0);
                String custcode = (String)pList.elementAt(1);
                String xchgmkt = (String)pList.elementAt(2);
                Date pdate = butil.parseSQLDate((String)pList.elementAt(3));
                Trace.debug("custacct=========================" + custacct);
                Trace.debug("custcode=========================" + custcode);
                Trace.debug("xchgmkt=========================" + xchgmkt);
                Trace.debug("pdate=========================" + pdate);

                res = punity.getAcctTrxid(connection, custacct,custcode ,xchgmkt , pdate);
                if(res !=null)
                {
                    trxbranch = res.getString("trxbranch");
                    trxmktid  = res.getString("trxmktid");
                    trxteamid = res.getString("trxteamid");
                }

            }catch (Exception ex) {
                Trace.info("ERROR : checkMXRDJXRDData " + ex.toString());
            }
        }
        hm_result.put("trxbranch", trxbranch);
        hm_result.put("trxmktid", trxmktid);
        hm_result.put("trxteamid", trxteamid);
        return hm_result;
    }


    /**
     * Expects [sharecode, branch]. It is like getCertificate without the account filter, but
     * returns only the first certificate by number in keys "0" to "6", with "0"="false" when there
     * is none.
     */
    public HashMap retrieveCertificate(Vector pList, Connection connection){
        Trace.info("==== Retrieve Certificate [Servlet] param : " + pList + "=====");
        HashMap hm_result = new HashMap();
        String result = "false";
        String certno="";
        String par="";
        String unit="";
        String remainunit="";
        String useunit="";
        String holdername="";

        if(pList.size() >0){
            String stock = (String)pList.elementAt(0);
            String userbranch = (String)pList.elementAt(1);
            try{
                KnSQL sql = new KnSQL("select s_certno,sum(s_useunit) useunit,s_par,s_unit,s_holdername ");
                sql.append("from mps ");
                sql.append("where s_wddate is null ");
                sql.append("and s_sharecode = ?stock ");
                sql.append("and s_branch = ?userbranch ");
                sql.append("group by s_certno,s_par,s_unit, ");
                sql.append("s_holdername order by s_certno ");
                sql.setParameter("stock", stock);
                sql.setParameter("userbranch", userbranch);

                ResultSet rs = sql.executeQuery(connection);
                if(rs !=null && rs.next())
                {
                    result ="true";
                    certno = rs.getString("s_certno");
                    par = rs.getString("s_par");
                    unit = rs.getString("s_unit");
                    remainunit = rs.getString("useunit");
                    useunit = "0";
                    holdername = rs.getString("s_holdername");
                }

            }catch (Exception ex) {
                Trace.info("ERROR : retrieveCertificate " + ex.toString());
                result = "false";
            }
        }
        hm_result.put("0", result);
        hm_result.put("1", certno);
        hm_result.put("2", par);
        hm_result.put("3", unit);
        hm_result.put("4", remainunit);
        hm_result.put("5", useunit);
        hm_result.put("6", holdername);
        Trace.info("Return : "
                + "result["+result+"] "
                + "certno["+certno+"] "
                + "par["+par+"] "
                + "unit["+unit+"]"
                + " remainunit["+remainunit+"] "
                + "useunit["+useunit+"] "
                + "holdername["+holdername+"] ");

        return hm_result;
    }

    public HashMap getCreditLineAllDay(Vector pList, Connection connection){
        Trace.info("==== getCreditLineAllDay [Servlet] param : " + pList + "=====");
        HashMap hm_result = new HashMap();
        BigDecimal amt = new BigDecimal(0);

        if(pList.size() >0){
            String account = (String)pList.elementAt(0);
            String effdate = (String)pList.elementAt(1);
            String xchgmkt = (String)pList.elementAt(2);
            Date effecdate = butil.parseSQLDate(effdate);
            try{
                // type '1' sums increases, type '2' sums decreases
                KnSQL sql = new KnSQL(" select '1' type,sum(s_tempcreditline) amt ");
                sql.append(" from tpac ");
                sql.append(" where s_account = ?account ");
                sql.append(" and s_templinedate = ?effdate ");
                sql.append(" and s_xchgmkt = ?xchgmkt ");
                sql.append(" and s_typeflag = 'I' ");
                sql.append(" union ");
                sql.append(" select '2' type,sum(s_tempcreditline) amt ");
                sql.append(" from tpac ");
                sql.append(" where s_account = ?account ");
                sql.append(" and s_templinedate = ?effdate ");
                sql.append(" and s_xchgmkt = ?xchgmkt ");
                sql.append(" and s_typeflag = 'D' ");
                sql.setParameter("account", account);
                sql.setParameter("effdate", effecdate);
                sql.setParameter("xchgmkt", xchgmkt);

                ResultSet rs = sql.executeQuery(connection);
                if(rs !=null)
                {
                    while(rs.next())
                    {
                        if("1".equals(rs.getString("type"))){
                            amt =  fsutil.add(amt, rs.getBigDecimal("amt"));
                        }
                        else if("2".equals(rs.getString("type"))){
                            amt = fsutil.minus(amt, rs.getBigDecimal("amt"));
                        }

                    }
                }

            }catch (Exception ex) {
                Trace.info("ERROR : retrieveCertificate " + ex.toString());
            }
        }
        hm_result.put("0", amt.toString());
        Trace.info("Return : "
                + "amt["+amt+"] ");
        return hm_result;
    }

    /**
     * Expects [account, sharecode, purpose] and returns STOCKLibrary's map unchanged.
     */
    public HashMap getPaidUnpaid_Unit(Vector pList, Connection connection)
    {
        HashMap hm_result = new HashMap();

        if(pList.size() >0){
            String account = (String)pList.elementAt(0);
            String sharecode = (String)pList.elementAt(1);
            String purpose = (String)pList.elementAt(2);
            try
            {
                hm_result = stocklib.getPaidUnpaid_Unit(connection, account,sharecode ,purpose);
            }catch (Exception ex) {
                Trace.info("ERROR : getPaidUnpaid_Unit " + ex.toString());
            }
        }
        return hm_result;
    }


    public HashMap checkConfirm(Vector pList, Connection connection)
    {
        HashMap hm_result = new HashMap();

        if(pList.size() >0){
            // value is "reftype-refdate-refno"
            String value = (String)pList.elementAt(0);
            // The split runs outside the try: the value needs at least three hyphen-separated
            // parts, or the index exception leaves this method. A reference number that itself
            // contains "-" is cut at the first hyphen.
            String[] pAry =  value.split("-");
            String reftype  = pAry[0];
            Date  pRefdate  = butil.parseSQLDate(pAry[1]);
            String refno    = pAry[2];
            try
            {
                hm_result = stocklib.checkConfirm(connection, reftype,pRefdate ,refno );
            }catch (Exception ex) {
                Trace.info("ERROR : getPaidUnpaid_Unit " + ex.toString());
            }
        }
        return hm_result;
    }

    /**
     * Expects [account, sharecode, purpose] and returns the remote Hashtable from a fresh
     * KnSmartLinkRmi, or an empty one on failure.
     */
    public Hashtable kb_requestUnitToFIS(Vector pList, Connection connection)
    {
        Hashtable hm_result = new Hashtable();
        if(pList.size() >0){
            String sba_account = (String)pList.elementAt(0);
            String sharecode = (String)pList.elementAt(1);
            String purpose = (String)pList.elementAt(2);
            try
            {
                smartlinkrmi = new KnSmartLinkRmi(connection, G_GlobalBean, null, null);
                hm_result = smartlinkrmi.kb_requestUnitToFIS(sba_account, sharecode , purpose );
            }catch (Exception ex) {
                Trace.info("ERROR : kb_requestUnitToFIS " + ex.toString());
            }
        }
        return hm_result;
    }

    /**
     * Expects [custchannelid] and returns GenCustomerLibrary's next customer code under
     * "custcode".
     */
    public HashMap autoFindNextCustcode(Vector pList, Connection connection){
        Trace.info("======================== autoFindNextCustcode ====================== ");
        HashMap hm_result = new HashMap ();
        if(pList.size() >0){
            try {
                // get param
                String custchannelid = (String)pList.elementAt(0);
                Trace.debug("custchannelid=========================" + custchannelid);

                GenCustomerLibrary gencustlib = new GenCustomerLibrary(connection, G_GlobalBean);
                String autoCustcode = gencustlib.autoFindNextCustcode(custchannelid);
                Trace.debug("autoCustcode============================" + autoCustcode);
                hm_result.put("custcode", autoCustcode);
            }catch (Exception ex) {
                Trace.info("ERROR : autoFindNextCustcode " + ex.toString());
            }
        }

        return hm_result;

    }

    /**
     * Expects [custcode, custchannelid]; GenCustomerLibrary's in-range Boolean goes under "0".
     */
    public HashMap validateCustcodeInRange(Vector pList, Connection connection){
        Trace.info("======================== validateCustcodeInRange ====================== ");
        HashMap hm_result = new HashMap ();

        if(pList.size() >0){
            try {
                // get param
                String custcode = (String)pList.elementAt(0);
                String custchannelid = (String)pList.elementAt(1);
                Trace.debug("custcode==============================" + custcode);
                Trace.debug("custchannelid=========================" + custchannelid);

                GenCustomerLibrary gencustlib = new GenCustomerLibrary(connection, G_GlobalBean);
                boolean custcodeinrange = gencustlib.validateCustcodeInRange(custcode, custchannelid);
                Trace.debug("custcodeinrange============================" + custcodeinrange);
                hm_result.put("0",custcodeinrange);
            }catch (Exception ex) {
                Trace.info("ERROR : validateCustcodeInRange " + ex.toString());
            }
        }
        return hm_result;
    }

    /**
     * Expects [custcode, custchannelid]; GenCustomerLibrary's reservation Boolean goes under "0".
     */
    public HashMap validateCanReserve(Vector pList, Connection connection){
        Trace.info("======================== validateCanReserve ====================== ");
        HashMap hm_result = new HashMap ();

        if(pList.size() >0){
            try {
                // get param
                String custcode = (String)pList.elementAt(0);
                String custchannelid = (String)pList.elementAt(1);
                Trace.debug("custcode==============================" + custcode);
                Trace.debug("custchannelid=========================" + custchannelid);

                GenCustomerLibrary gencustlib = new GenCustomerLibrary(connection, G_GlobalBean);
                boolean canreserve = gencustlib.validateCanReserve(custcode, custchannelid);
                Trace.debug("canreserve============================" + canreserve);
                hm_result.put("0", canreserve);
            }catch (Exception ex) {
                Trace.info("ERROR : validateCanReserve " + ex.toString());
            }
        }
        return hm_result;
    }

    /**
     * Expects [custcode, custchannelid]; the int from GenCustomerLibrary.confirmCustGapNo goes
     * under "0".
     */
    public HashMap confirmCustGapNo(Vector pList, Connection connection){
        Trace.info("======================== confirmCustGapNo ====================== ");
        HashMap hm_result = new HashMap ();

        if(pList.size() >0){
            try {
                // get param
                String custcode = (String)pList.elementAt(0);
                String custchannelid = (String)pList.elementAt(1);
                Trace.debug("custcode==============================" + custcode);
                Trace.debug("custchannelid=========================" + custchannelid);

                GenCustomerLibrary gencustlib = new GenCustomerLibrary(connection, G_GlobalBean);
                int doConfirm = gencustlib.confirmCustGapNo(custcode, custchannelid);
                Trace.debug("doConfirm============================" + doConfirm);
                hm_result.put("0", doConfirm);
            }catch (Exception ex) {
                Trace.info("ERROR : confirmCustGapNo " + ex.toString());
            }
        }
        return hm_result;
    }

    /**
     * Expects [custcode, custchannelid]; the int from GenCustomerLibrary.cancelCustGapNo goes
     * under "0".
     */
    public HashMap cancelCustGapNo(Vector pList, Connection connection){
        Trace.info("======================== cancelCustGapNo ====================== ");
        HashMap hm_result = new HashMap ();

        if(pList.size() >0){
            try {
                // get param
                String custcode = (String)pList.elementAt(0);
                String custchannelid = (String)pList.elementAt(1);
                Trace.debug("custcode==============================" + custcode);
                Trace.debug("custchannelid=========================" + custchannelid);

                GenCustomerLibrary gencustlib = new GenCustomerLibrary(connection, G_GlobalBean);
                int doCancel = gencustlib.cancelCustGapNo(custcode, custchannelid);
                Trace.debug("doCancel============================" + doCancel);
                hm_result.put("0", doCancel);
            }catch (Exception ex) {
                Trace.info("ERROR : cancelCustGapNo " + ex.toString());
            }
        }
        return hm_result;
    }

    /**
     * Expects [expiredate, months] and returns, in BeanFormat's default format, the day before
     * expiredate plus the months: a date on the 15th plus 12 months gives the 14th of that month a
     * year on.
     */
    public HashMap getPlusMonth(Vector pList, Connection connection){
        Trace.info("======================== getPlusMonth ====================== ");
        HashMap hm_result = new HashMap ();

        if(pList.size() >0){
            try {
                // get param
                String _expiredate = (String)pList.elementAt(0);
                Date expiredate = butil.parseSQLDate(_expiredate);
                int extendmonth = Integer.parseInt((String)pList.elementAt(1));
                Trace.debug("_expiredate=============================="+_expiredate);
                Trace.debug("expiredate=============================="+expiredate);
                Trace.debug("extendmonth==============================="+extendmonth);

                // add the months, then step back one day
                java.util.Date adate = butil.plusMonth(expiredate, extendmonth);
                java.util.Date bdate = butil.minusDate(adate, 1);
                java.sql.Date plusmonth = new java.sql.Date(bdate.getTime());
                Trace.debug("adate========================================"+adate);
                Trace.debug("bdate========================================"+bdate);
                Trace.debug("plusmonth======================================"+plusmonth);

                hm_result.put("0", bformat.formatDate(plusmonth).toString());

            }catch (Exception ex) {
                Trace.info("ERROR : getPlusMonth " + ex.toString());
            }
        }
        return hm_result;
    }

    /**
     * Expects [account, logondate] and answers "true" when jadvw has a WA entry of the account
     * dated that day with confirm flag '0'.
     */
    public HashMap checkAccountConfirmflag(Vector pList, Connection connection){
        Trace.info("======================== checkAccountConfirmflag ====================== ");
        HashMap hm_result = new HashMap ();

        if(pList.size() >0){
            try {
                // get param
                String account = (String)pList.elementAt(0);
                String logondatestr = (String)pList.elementAt(1);

                Date logondate = butil.parseSQLDate(logondatestr);
                Trace.debug("account=========="+account);
                Trace.debug("logondate====="+logondatestr);

                KnSQL sql = new KnSQL("select s_account from jadvw ");
                sql.append("where s_refdate = ?logondate ");
                sql.append("and s_refno > '' ");
                sql.append("and s_reftype = 'WA' ");
                sql.append("and s_confirmflag = '0' ");
                sql.append("and s_account = ?account ");
                sql.setParameter("account", account);
                sql.setParameter("logondate", logondate);
                ResultSet rs = sql.executeQuery(connection);

                if(rs !=null && rs.next())
                {
                    hm_result.put("0", "true");
                }
                else
                {
                    hm_result.put("0", "false");
                }

                rs.close();
            }catch (Exception ex) {
                Trace.info("ERROR : checkAccountConfirmflag " + ex.toString());
            }
        }
        return hm_result;
    }

    /**
     * Reads the certificate number from element 0 and the sharecode from element 2. It returns the
     * first mps row's unit text, or "0.00" with result "false".
     */
    public HashMap getUnitMPS(Vector pList, Connection connection){
        Trace.info("======================== getUnitMPS ====================== ");
        HashMap hm_result = new HashMap ();

        if(pList.size() >0){
            try {
                // get param
                String certno = (String)pList.elementAt(0);
                String sharecode = (String)pList.elementAt(2);

                Trace.debug("certno=========="+certno);

                KnSQL sql = new KnSQL("select s_unit from mps ");
                sql.append("where s_certno = ?certno ");
                sql.append("and s_sharecode = ?sharecode ");
                sql.setParameter("certno", certno);
                sql.setParameter("sharecode", sharecode);

                ResultSet rs = sql.executeQuery(connection);
                if(rs !=null && rs.next()){
                    hm_result.put("result", "true");
                    hm_result.put("unit", rs.getString("s_unit"));
                }
                else{
                    hm_result.put("result", "false");
                    hm_result.put("unit", "0.00");
                }
                rs.close();
            }catch (Exception ex) {
                Trace.info("ERROR : getUnitMPS " + ex.toString());
            }
        }
        return hm_result;
    }

	/**
	 * Expects [certno1, sheets1, certno2, sheets2]; the sheet counts must parse as int.
	 * STOCKLibrary receives each range as sheets then certno.
	 */
	public HashMap certificateOverlapOrDuplicate(Vector pList, Connection connection) {
		HashMap hm_result = new HashMap();
		Trace.info("============ certificateOverlapOrDuplicate =========== ");
		
		if (pList.size() > 0) {
			try {
				String certno1 = (String) pList.elementAt(0);
				int sheetnum1 = Integer.parseInt((String) pList.elementAt(1));
				String certno2 = (String) pList.elementAt(2);
				int sheetnum2 = Integer.parseInt((String) pList.elementAt(3));
				hm_result = stocklib.certificateOverlapOrDuplicate(sheetnum1, certno1, sheetnum2, certno2);
			} catch (Exception ex) {
				Trace.info("ERROR : certificateOverlapOrDuplicate " + ex.toString());
			}
		}
		return hm_result;
	}

	/**
	 * Expects [custcode, cardid] and answers "true" when vtcustcode holds that pair.
	 */
	public HashMap validTcustcodeCardID(Vector pList, Connection connection) {
		Trace.info("======================== validTcustcodeCardID ====================== ");
		HashMap hm_result = new HashMap();
		if (pList.size() > 0) {
			try {
				String custcode    = (String) pList.elementAt(0);
				String cardid      = (String) pList.elementAt(1);

				Trace.debug("custcode=========================" + custcode);
				Trace.debug("cardid=========================" + cardid);

				KnSQL sql = new KnSQL("select v_custcode,v_cardid from vtcustcode ");
				sql.append("where v_custcode=?v_custcode and v_cardid=?v_cardid ");
				sql.setParameter("v_custcode",custcode);
				sql.setParameter("v_cardid",cardid);

				ResultSet rs = sql.executeQuery(connection);
				if (rs != null && rs.next()) 
					hm_result.put("0","true");
				else 
					hm_result.put("0" ,"false");
				rs.close();
			}
			catch (Exception ex) {
				Trace.info("ERROR : validTcustcodeCardID " + ex.toString());
			}	
		}
		return hm_result;
	}


	/**
	 * Expects [cardtype, cardid] and returns the first matching customer code, or "", under "0".
	 */
	public HashMap getCustcodePSN(Vector pList, Connection connection) {
		Trace.info("======================== getCustcodePSN ====================== ");
		HashMap hm_result = new HashMap();
		if (pList.size() > 0) {
			try {
				String cardtype      = (String) pList.elementAt(0);
				String cardid      		 = (String) pList.elementAt(1);

				Trace.debug("cardtype=========================" + cardtype);
				Trace.debug("cardid=========================" + cardid);

				KnSQL sql = new KnSQL("select v_custcode,v_cardtype,v_cardid from vtcustcode ");
				sql.append("where v_cardtype=?v_cardtype and v_cardid=?v_cardid ");
				sql.setParameter("v_cardtype",cardtype);
				sql.setParameter("v_cardid",cardid);

				ResultSet rs = sql.executeQuery(connection);
				if (rs != null && rs.next()) 
					hm_result.put("0",rs.getString("v_custcode"));
				else 
					hm_result.put("0" ,"");
				rs.close();
			}
			catch (Exception ex) {
				Trace.info("ERROR : getCustcodePSN " + ex.toString());
			}	
		}
		return hm_result;
	}





	/**
	 * Expects [account, sharecode, purpose]; the RMI call receives them reordered as purpose,
	 * account, sharecode.
	 */
	public Hashtable kb_checkSendShare(Vector pList, Connection connection) {
		Hashtable hm_result = new Hashtable();
		if (pList.size() > 0) {
			String sba_account = (String) pList.elementAt(0);
			String sharecode = (String) pList.elementAt(1);
			String purpose = (String) pList.elementAt(2);
			try {
				smartlinkrmi = new KnSmartLinkRmi(connection, G_GlobalBean, null,null);
				hm_result =  smartlinkrmi.kb_checkSendShare (purpose,sba_account,sharecode);
			}catch (Exception ex) {
				Trace.info("ERROR : kb_checkSendShare " + ex.toString());
			}
		}
		return hm_result;
	}

	/**
	 * Expects thirteen elements. Units at 9, 10 and 12 are parsed to BigDecimal and dates at 7 and
	 * 11 to SQL dates, outside the try, so an index or parse failure there is not caught by this
	 * method.
	 */
	public HashMap validateUnitAtFIS(Vector pList, Connection connection) {
		HashMap hm_result = new HashMap();
		if (pList.size() > 0) {
			String account = (String) pList.elementAt(0);
			String sharecode = (String) pList.elementAt(1);
			String purpose = (String) pList.elementAt(2);
			String modeflag = (String) pList.elementAt(3);
			String custacct = (String) pList.elementAt(4);
			String custcode = (String) pList.elementAt(5);
			String reftype = (String) pList.elementAt(6);
			String pRefdate = (String) pList.elementAt(7);
			String refno = (String) pList.elementAt(8);
			BigDecimal oldunit = butil.parseBigDecimal((String) pList.elementAt(9));
			BigDecimal unit = butil.parseBigDecimal((String) pList.elementAt(10));
			String pLogondate = (String) pList.elementAt(11);
			BigDecimal fis_unit = butil.parseBigDecimal((String) pList.elementAt(12));
			Date refdate = butil.parseSQLDate(pRefdate);
			Date logondate = butil.parseSQLDate(pLogondate);
			try {
				hm_result = stocklib.validateUnitAtFIS(connection, account, sharecode, purpose, modeflag, custacct, custcode, reftype,
				refdate, refno, oldunit, unit, logondate, fis_unit);
			} catch (Exception ex) {
				Trace.info("ERROR : getPaidUnpaid_Unit " + ex.toString());
			}
		}
		return hm_result;
	}	
	
	/**
	 * Expects twelve elements, as in validateUnitAtFIS but with the total unit at index 11 and no
	 * FIS unit; the reading again happens outside the try.
	 */
	public HashMap validateUnitWithdraw(Vector pList, Connection connection) {
		HashMap hm_result = new HashMap();
		if (pList.size() > 0) {
			String account = (String) pList.elementAt(0);
			String sharecode = (String) pList.elementAt(1);
			String purpose = (String) pList.elementAt(2);
			String modeflag = (String) pList.elementAt(3);
			String custacct = (String) pList.elementAt(4);
			String custcode = (String) pList.elementAt(5);
			String reftype = (String) pList.elementAt(6);
			String pRefdate = (String) pList.elementAt(7);
			String refno = (String) pList.elementAt(8);
			BigDecimal oldunit = butil.parseBigDecimal((String) pList.elementAt(9));
			String pLogondate = (String) pList.elementAt(10);
			BigDecimal totalunit = butil.parseBigDecimal((String) pList.elementAt(11));			
			Date refdate = butil.parseSQLDate(pRefdate);
			Date logondate = butil.parseSQLDate(pLogondate);
			try {
				hm_result = stocklib.validateUnitWithdraw(connection, account, sharecode, purpose, modeflag, custacct, custcode, reftype,
				refdate, refno, oldunit, totalunit, logondate);
			} catch (Exception ex) {
				Trace.info("ERROR : validateUnitWithdraw " + ex.toString());
			}
		}
		return hm_result;
	}		
	// walks up the supervisor chain; false when userid is found in it
	private boolean validateDuplicateSupervisor(Connection connection, String table, String supervisor, String userid) throws Exception {
		// Reads the supervisor's own group in the named table. If that group equals userid, the
		// chain contains the user and false is returned; otherwise it recurses on the group until
		// "0000" or a supervisor without a row. Example: chain A then B then "0000", checked for
		// userid B, gives false.
		Trace.info("=================== validateDuplicateSupervisor valid Function ===================");
		boolean result = true;
		KnSQL SQL = new KnSQL();
		SQL.append(" select s_supervisorgrp ");
		// The table name goes into the SQL text, so it must match the identifier pattern or
		// IllegalArgumentException is thrown.
		if (table == null || !table.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
			throw new IllegalArgumentException("invalid table : " + table);
		}
		SQL.append(" from " + table);
		SQL.append(" where s_traderid = ?supervisor ");
		SQL.setParameter("supervisor", supervisor);
		String supervisorgrp = null;
		ResultSet rs = SQL.executeQuery(connection);
		if (rs != null) {
			if (rs.next()) {
				supervisorgrp = rs.getString("s_supervisorgrp");
				if (fsutil.eq(userid, supervisorgrp)) result = false;
				else {
					if (!fsutil.eq(supervisorgrp, "0000")) 
						result = validateDuplicateSupervisor(connection, table, supervisorgrp, userid);
				}
			}
		}
		return result;
	}
	
	/**
	 * Expects [account, sharecode, purpose, logondate] and returns STOCKLibrary's answer; the date
	 * is parsed before the try.
	 */
	public HashMap askRegisterXOnBoard(Vector pList, Connection connection){
		HashMap hm_result = new HashMap();
		if (pList.size() > 0) {
			String account = (String) pList.elementAt(0);
			String sharecode = (String) pList.elementAt(1);
			String purpose = (String) pList.elementAt(2);
			String pLogondate = (String) pList.elementAt(3);
			Date logondate = butil.parseSQLDate(pLogondate);
			try {
				hm_result = stocklib.askRegisterXOnBoard(connection, account, sharecode, purpose, logondate);
			} catch (Exception ex) {
				Trace.info("ERROR : askRegisterXOnBoard " + ex.toString());
			}
		}
		return hm_result;
	}


	/**
	 * Expects [date, days]; BeanUtility.plusDate moves the date and the result, in BeanFormat's
	 * default format, goes under "0".
	 */
	public HashMap plusDate(Vector pList, Connection connection) {
		Trace.info("======================== plusDate ====================== ");
		HashMap hm_result = new HashMap();
		if (pList.size() > 0) {
			try {
				String param   = (String) pList.elementAt(0);
				Date  olddate = butil.parseSQLDate(param);
				int days   	  = Integer.parseInt((String) pList.elementAt(1));

				Trace.debug("param==============================" + param);
				Trace.debug("olddate==============================" + olddate);
				Trace.debug("days===============================" + days);

				java.util.Date adate 	= butil.plusDate(olddate,days);
				Date plusdate 			= new Date(adate.getTime());

				Trace.debug("adate========================================" + adate);
				Trace.debug("plusdate======================================" + plusdate);

				hm_result.put("0" ,bformat.formatDate(plusdate).toString());
			}
			catch (Exception ex) {
				Trace.info("ERROR : plusDate " + ex.toString());
			}	
		}
		return hm_result;
	}

	// date minus days
	public HashMap minusDate(Vector pList, Connection connection) {
		// Same as plusDate, but through BeanUtility.minusDate.
		Trace.info("======================== minusDate ====================== ");
		HashMap hm_result = new HashMap();
		if (pList.size() > 0) {
			try {
				String param   = (String) pList.elementAt(0);
				Date  olddate = butil.parseSQLDate(param);
				int days   	  = Integer.parseInt((String) pList.elementAt(1));

				Trace.debug("param==============================" + param);
				Trace.debug("olddate==============================" + olddate);
				Trace.debug("days===============================" + days);

				java.util.Date adate 	= butil.minusDate(olddate,days);
				Date minusdate 			= new Date(adate.getTime());

				Trace.debug("adate========================================" + adate);
				Trace.debug("minusdate======================================" + minusdate);

				hm_result.put("0" ,bformat.formatDate(minusdate).toString());
			}
			catch (Exception ex) {
				Trace.info("ERROR : minusDate " + ex.toString());
			}	
		}
		return hm_result;
	}

	// read the cash/credit flag of an account
	public HashMap getCashcredtflag(Vector pList, Connection conn) throws Exception {
		Trace.debug("=====getCashcredtflag=====");
		HashMap hm_result 		= new HashMap();
		String account 			= "";
		String xchgmkt 			= "";
		String cashcreditflag	= null;
		
		// An empty list still runs the query with empty account and market. "0" says whether a row
		// was found and "1" holds the flag, null when none; errors propagate because there is no
		// catch.
		if(pList.size() > 0) {
			account = (String) pList.elementAt(0);
			xchgmkt = (String) pList.elementAt(1);
		}
		
		Trace.debug("account=========================" + account);
		Trace.debug("xchgmkt========================" + xchgmkt);
		
		KnSQL sql = new KnSQL();
		sql.append("select v_cashcreditflag from vtaccstatus");
		sql.append(" where v_account=?account");
		sql.append(" and v_xchgmkt=?xchgmkt");		
		sql.setParameter("account",	account);
		sql.setParameter("xchgmkt", xchgmkt);
		sql.printSQL();
		sql.printParameter();
		
		ResultSet rs = sql.executeQuery(conn);
		if(rs != null && rs.next())	{
			Trace.debug(this,"**v_cashcreditflag " + rs.getString("v_cashcreditflag"));
			cashcreditflag = rs.getString("v_cashcreditflag");
			hm_result.put("0","true");
		} else {
			hm_result.put("0","false");
		}
		
		hm_result.put("1",cashcreditflag);
		Trace.debug("...result "+hm_result);
		
		return hm_result;
	}
	
	/**
	 * Passes pList unchanged to CompareDataLibrary.getDiffentDataForDetail with both connections
	 * and copies five entries. If the call fails, res is the empty Hashtable and all five keys
	 * hold null.
	 */
	public HashMap compareDifferentData(Vector pList, Connection connection,Connection centerConnection) {
		Trace.info("==== compareDifferentData [Servlet] param : "+pList +"=====");
		HashMap hm_result = new HashMap();
		Hashtable res = new Hashtable();
		
		if (pList.size() > 0) {
			try {
				CompareDataLibrary testData = new CompareDataLibrary();
				res = testData.getDiffentDataForDetail(connection,centerConnection,pList);
			}catch (Exception ex) {
				Trace.info("ERROR : compareDifferentData " + ex.toString());
			}	
		}
		
		Trace.info("==== compareDifferentData [res] : "+res);
		hm_result.put("s_field",res.get("s_field"));
		hm_result.put("s_data",res.get("s_data"));
		hm_result.put("s_oldfield",res.get("s_oldfield"));
		hm_result.put("s_olddata",res.get("s_olddata"));
		hm_result.put("mask",res.get("mask"));
		
		return hm_result;
		
	}
	// parameters are "@@"-separated lists, compared item by item and concatenated
	public HashMap compareDifferentList(Vector pList, Connection connection,Connection centerConnection) {
		Trace.info("==== compareDifferentData [Servlet] param : "+pList +"=====");
		HashMap hm_result = new HashMap();
		Hashtable res = new Hashtable();
		String field = "";
		String data = "";
		String oldfield = "";
		String olddata = "";
		String mask = "";
		String _progname = "";
		if (pList.size() > 0) {
			String _table = (String) pList.elementAt(0);
			String _tableMaster = (String) pList.elementAt(1);
			String _keyfield = (String) pList.elementAt(2);
			String _valueofkey = (String) pList.elementAt(3);
			String _flag = (String) pList.elementAt(4);
			if(pList.size() > 5){
				_progname = (String) pList.elementAt(5);
			}
			// Every other list must have at least as many items as the table list. A shorter one
			// throws an index exception for that item, which is caught, so the item is skipped and
			// the loop goes on.
			String[] table = _table.split("@@");
			
			for (int i = 0; i < table.length; i++) {
				Trace.debug("table "+i+"["+table[i]+"]");
			}
			
			String[] tableMaster = _tableMaster.split("@@");
			
			String[] keyfield = _keyfield.split("@@");
			
			String[] valueofkey = _valueofkey.split("@@");
			
			String[] flag = _flag.split("@@");
			for (int i = 0; i < table.length; i++) {
				try {
					Vector param = new Vector();
					param.add (table[i]);
					param.add(tableMaster[i]);
					param.add(keyfield[i]);
					param.add(valueofkey[i]);
					param.add(flag[i]);
					if(pList.size() > 5) {
						param.add (_progname);
						Trace.info("_progname ==========="+param.elementAt(5));
					}
					Trace.info("table ==========="+param.elementAt(0));
					Trace.info("_tableMaster ==========="+param.elementAt(1));
					Trace.info("_keyfield ==========="+param.elementAt(2));
					Trace.info("_valueofkey ==========="+param.elementAt(3));
					Trace.info("_flag ==========="+param.elementAt(4));
					Trace.info("================================================================");
					CompareDataLibrary testData = new CompareDataLibrary();
					res = testData.getDiffentDataForDetail(connection,centerConnection,param);
					// Results are concatenated without separators, and a null entry adds the text
					// "null".
					field = field +res.get("s_field");
					data = data+res.get("s_data");
					oldfield = oldfield+res.get("s_oldfield");
					olddata = olddata+res.get("s_olddata");
					mask = mask+res.get("mask");
					// progname "view", in any case, rewrites every v_ to s_ across everything
					// accumulated so far, not just this item.
					if(_progname.equalsIgnoreCase("view")) {
						field = field.replace("v_","s_");
						data = data.replace("v_","s_");
						oldfield = oldfield.replace("v_","s_");
						olddata = olddata.replace("v_","s_");
						mask = mask.replace("v_","s_");
					}
				}catch (Exception ex) {
					Trace.info("ERROR : compareDifferentData " + ex.toString());
				}	
			}
		}
		hm_result.put("s_field",field);
		hm_result.put("s_data",data);
		hm_result.put("s_oldfield",oldfield);
		hm_result.put("s_olddata",olddata);
		hm_result.put("mask",mask);
		Trace.info("==== compareDifferentData [hm_result] : "+hm_result);
		return hm_result;
		
	}
}
