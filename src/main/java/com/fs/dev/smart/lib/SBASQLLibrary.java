package com.fs.dev.smart.lib;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanFormat;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalBean;
import com.fs.dev.library.TheLibrary;
import com.fs.dev.smart.link.KnSmartLinkRmi;
import com.fs.dev.smart.stock.STOCKLibrary;
import com.fs.dev.smart.store.ProcedureUnity;
import com.fs.dev.smart.utils.FsUtility;
import com.fs.generate.GenerateRefer;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Each public method taking (Vector, Connection) reads its arguments by position from the Vector.
 * It logs any exception and returns whatever result map it had built by then. Callers therefore
 * see an empty or partly filled map, never an exception.
 */
public class SBASQLLibrary extends LibraryUnity
{
  private FsUtility fsutil = new FsUtility();
  private BeanUtility butil = new BeanUtility();
  private SBLLibrary sbllib = new SBLLibrary();
  private DBLibrary dblib = new DBLibrary();
  private TheLibrary tlib = new TheLibrary();
  private BeanFormat bformat;
  private AccountLibrary accountlib;
  private KnSmartLinkRmi smartlinkrmi;
  private BigDecimal G_zero = new BigDecimal(0);
  private BigDecimal hundred = new BigDecimal(100);
  private ReceiveLibrary rlib = new ReceiveLibrary();
  public GlobalBean G_GlobalBean;
  private ProcedureUnity punity = new ProcedureUnity();
  
  private STOCKLibrary stocklib;
  private GenerateRefer grefer;
  
  public SBASQLLibrary()
  {
    bformat = new BeanFormat();
    stocklib = new STOCKLibrary();
    grefer = GenerateRefer.getInstance();
  }
  
  /**
   * Use this constructor for any method that reads G_GlobalBean: payment and receive info,
   * requestCreditToFIS and isAccountClosed. The no-argument constructor leaves G_GlobalBean null.
   */
  public SBASQLLibrary(GlobalBean global)
  {
    this();
    G_GlobalBean = global;
  }
  /**
   * Expects five elements: share code, date, mode, program name and table. All five are read
   * before the mode is checked, even though mode "U" uses only the first and fourth. Returns null,
   * not an empty map, when the list is empty, the mode is neither "U" nor "E", or any step throws.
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

  @Override
  public String fetchVersion(){	
    
    // Appends this class's line to the version text built by the superclass, one line per class.
    return super.fetchVersion()+SBASQLLibrary.class+"="+"$Revision$"+'\n';
  }
  
  /**
   * Needs account, user id and withdraw amount in that order. The map keeps the keys result,
   * wdamount and err_msg even when the library leaves them null. It stays empty if the call
   * throws.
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
        // fsDate is written into the global bean only when it is null or empty. An existing
        // session date is kept as it is.
        if (fsdate == null || fsdate.length() == 0)
        {
            G_GlobalBean.setFsVar("fsDate",butil.formatDateTime(logondate,"dd/MM/yyyy"));
        }
        Trace.debug("G_GlobalBean ::: "+G_GlobalBean);
        // accountlib is replaced on every call, so payment details always come from a fresh
        // AccountLibrary loaded for this account. Nothing carries over from an earlier call on the
        // same instance.
        accountlib  = new AccountLibrary(G_GlobalBean);
        accountlib.loadRecPayInfo(connection,pAccount);
        Trace.debug("...debug");
        // getPaymentInfo(pTranstype) is called again for every field. If it yields nothing usable,
        // the first call throws before any put, so the map stays empty.
        rptype = accountlib.getPaymentInfo(pTranstype).getRptype();
        bankaccno = accountlib.getPaymentInfo(pTranstype).getBankaccno();
        bankbranchcode = accountlib.getPaymentInfo(pTranstype).getBankbranchcode();
        bankcode = accountlib.getPaymentInfo(pTranstype).getBankcode();
        crosstype = accountlib.getPaymentInfo(pTranstype).getCrosstype();
        paytype = accountlib.getPaymentInfo(pTranstype).getPaytype();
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
   * Same flow as getPaymentInfo, but the bank and cheque fields come from the receive side of the
   * loaded account.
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
        // If the receive entry is unusable, the first getter throws before any put and the map
        // comes back empty.
        rptype = accountlib.getReceiveInfo(pTranstype).getRptype();
        bankaccno = accountlib.getReceiveInfo(pTranstype).getBankaccno();
        bankbranchcode = accountlib.getReceiveInfo(pTranstype).getBankbranchcode();
        bankcode = accountlib.getReceiveInfo(pTranstype).getBankcode();
        crosstype = accountlib.getReceiveInfo(pTranstype).getCrosstype();
        paytype = accountlib.getReceiveInfo(pTranstype).getPaytype();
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
              // A new link object is built on every call with this connection and global bean.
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
            // The value is a Boolean under "holidaydate", true when butil treats the date as a
            // holiday.
            hash.put("holidaydate", checkholiday);
        }catch(Exception ex)
        {
            Trace.info("isHoliday Error : "+ex.toString());  
        }
    }
    return hash;
  }
  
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
            // As with the deposit flag, only the exact string "true" turns holiday checking on.
            if(pCheckholiday.equals("true"))
            {
                checkholiday = true;       
            }
             
            // The count put under "0" is one more than butil.getBankDay returns, so a result of 4
            // from the utility is sent back as 5. Callers read the adjusted figure, so removing
            // the +1 shifts every answer down by one.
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
  
  @SuppressWarnings("unchecked")
  public HashMap getBankDate(Vector pList,Connection connection)
  {
      Trace.info("==== getBankDate [Servlet] param : "+pList+"=====");
        HashMap hm_result = new HashMap();
        if(pList.size()>0)
        {  
            try
            {
                // The date string at index 0 is parsed as an SQL date. The skip count at index 1
                // must be an integer, or the exception leaves the map empty.
                String pXdate = (String)pList.elementAt(0);
                String pSkip = (String)pList.elementAt(1);
                Date currDate = butil.parseSQLDate(pXdate);
                int skipDate =Integer.parseInt(pSkip);
                
                BeanFormat bfromat = new BeanFormat();
                // The bank date is returned as text in dd/MM/yyyy form under key "0".
                String aval = String.valueOf(bfromat.formatDate((java.util.Date)butil.getBankDate(currDate,skipDate),"dd/MM/yyyy"));
    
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
   * The subquery may match several share ids because of "in". Only the first row is used, and
   * which row that is depends on the database order. With no match, both "0" (board) and "1"
   * (share code) hold "".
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
   * Returns every share code that shares the share id of the given code, as one JSON-like string
   * under "0". For two rows the result is
   * {"result":[{"board":"A","sharecode":"X"},{"board":"B","sharecode":"Y"}]}.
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
            // "=" needs the subquery to return at most one share id. If it returns more, the query
            // throws, the error is logged, and the result is {"result":[]}.
            sql.append("where s_shareid = (select s_shareid from tst ");
            sql.append("where s_sharecode = ?sharecode) ");
            sql.setParameter("sharecode", _sharecode);
  
            ResultSet rs = sql.executeQuery(connection);
            int i=0;
            if (rs != null)
            {
                while(rs.next())
                {
                  // A comma goes before every entry except the first, so the array stays well
                  // formed for any number of rows.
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
      // The closing brackets are always appended, so the string is complete even when the list is
      // empty or the query failed.
      result.append("]}");
      hm_result.put("0", result.toString());
      return hm_result;
  }
  /**
   * No size check. Fewer than two elements throws, and an empty map is returned. With exactly two
   * elements effdate stays null and is passed on as null.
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
          System.out.println(" Colval = "+colval);
            hash.put("0",colval);
      }catch (Exception ex)
      { Trace.info(ex.toString()); }
      return hash;
  }
  
  
  
  /**
   * The map built by the four-argument overload is returned as it is. The empty map is kept only
   * when the list is empty or the call throws.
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
   * The posting date at index 2 is passed as the raw string, without parsing here.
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
   * Needs seven elements. The cheque amount at index 6 is parsed to BigDecimal before the check,
   * so an unparseable amount leaves the map empty.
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
            // The amount is parsed from the string at index 1, and a parse failure leaves the map
            // empty.
            BigDecimal pAmount = butil.parseBigDecimal((String)pList.elementAt(1));
            hash = validateAmount(connection,pPaytype,pAmount);
        }catch (Exception ex)
        { 
            Trace.info("validateAmount Error : "+ex.toString()); 
        }
    }
    return hash;
  }
    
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
            
            // The service code and the not-allowed value are passed on unchanged, and the Boolean
            // result is stored under "result".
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
            
            // The date at index 1 is parsed as an SQL date, and the account's closed state is
            // checked as of that date.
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
  
  
}
