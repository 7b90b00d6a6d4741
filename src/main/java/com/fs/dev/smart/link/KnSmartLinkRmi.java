/*
 * Links back-office cash, loan, credit-line and share postings to FIS. It checks scope and
 * approval settings, computes signed amounts, builds small smartlink XML requests, sends them
 * through IMSender and logs each request and response as an llink row. The posting flows run their
 * steps in order (scope check, delete-mode approval, amount, account mapping, message, request
 * log, send, response log) and stop at the first failure. Each VC or MC prepare also stores a
 * compensating message in the public G_ fields, which kb_reverseFIS and kb_repairFIS replay later.
 * All steps share one JDBC connection, commit after log inserts, and report through Hashtables of
 * string flags.
 */
package com.fs.dev.smart.link;

import com.fs.bean.EntityData;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanFormat;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalBean;
import com.fs.bean.util.GlobalVariable;
import com.fs.dev.smart.SmartLinkInterface;
import com.fs.dev.smart.lib.DBLibrary;
import com.fs.dev.smart.lib.LibraryUnity;
import com.fs.dev.smart.lib.SBALibrary;
import com.fs.dev.smart.lib.SmartLibrary;
import com.fs.dev.smart.utils.FsUtility;
import com.fs.dev.smart.utils.FsXmlUtility;
import com.fs.dom.DOMReader;
import com.fs.smarte.im.IMSender;

import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * One stateful helper per caller. The constructor captures user, branch, program, mode and two
 * reference settings. Later calls read and overwrite instance fields (amount, cashbalance,
 * fisaccount, the G_ reverse fields, counter_id) without synchronisation, so one instance serves
 * one posting flow at a time.
 */
@SuppressWarnings("unchecked")
public class KnSmartLinkRmi extends LibraryUnity implements Serializable 
{
    /**
     * Login user taken from the GlobalBean. It is bound as the user column of every llink row and
     * as the userid of jauth rows, and it is the fallback authorising user.
     */
    private String fsUser="";
    /**
     * Calling program id. Several branches compare it with SBFE048, SBFE175, SBFE028 and SBFE050
     * to choose an amount or account-lookup path, and it prefixes every llink remark.
     */
    private String fsProgname ="";
    /**
     * Operation mode, never null after construction. Only the value delete, in any case, triggers
     * the approval checks that can end a posting before anything is sent.
     */
    private String fsMode ="";
    private String fsUserbranch ="";
    /**
     * Authorising user for jauth rows; a blank value means the login user is recorded instead.
     */
    private String fsAuthuserid =""; 
    /* cash */
    private String amount="0.00";
    private String cashbalance="0.00";
    private String buycredit="0.00";
    private String creditlimit="0.00";
    /**
     * FIS-side account for the current posting, set from ks_mapAcctToFISVN and read by the remark
     * builders through this.fisaccount. kb_requestCreditToFIS uses a local variable of the same
     * name instead.
     */
    private String fisaccount ="";
    /**
     * sellcredit and collateral keep their 0.00 start values in this class, so VC messages carry
     * them as zero fields; msgid is sent as msg_id.
     */
    private String sellcredit="0.00";
    private String collateral="0.00";
    private String msgid = "00";
    /* stock */
    private String stocktype ="";
    /**
     * FIS share code for the current share posting, taken from ks_mapShareToFIS; the AUP remark
     * reads it through this.fisshare.
     */
    private String fisshare ="";
    /* */
    private String lineeffective = "";
    /**
     * lineeffective and lineexpire are captured by kb_checkSendCash only for programs SBFE048 and
     * SBFE175, from effdate and availrule.
     */
    private String lineexpire="";
    /**
     * Exchange market and customer account class from the last scope check; kb_checkSendCash and
     * kb_checkSendShare overwrite them.
     */
    private String custacct ="";
    private String xchgmkt="";
    /**
     * Customer key that ks_getSDCAccount queries by when the program is SBFE028 or SBFE050.
     */
    private String customer="";
    FsUtility futil = null;
    SBALibrary sbalib = null;
    private BeanFormat bformat = new BeanFormat();
    private SmartLibrary smartlib = null;
    private BeanUtility butil = new BeanUtility();
    private DBLibrary dblib = null;
    /**
     * System date from the GlobalBean, parsed as dd/MM/yyyy and passed as the effective date to
     * dated setting lookups.
     */
    private java.sql.Date KNDATE = null;
    /**
     * The same system date as yyyyMMdd, so plain string comparison orders dates; kb_checkSendCash
     * relies on this for its RV and AV rules.
     */
    private String sysdate = null ; /* YYYYMMDD */
    /**
     * Set only through setIM. While it is null, the mcbl cash-balance guards in the update methods
     * and the amount cap in kb_requestCreditToFIS are skipped.
     */
    private SmartLinkInterface im = null;
    /**
     * REFERENCE.KEEPTHDVAL, read once in the constructor. A value of 1 means amounts go to and
     * come from FIS unscaled. Any other value means a factor of 1000 is removed on send and
     * restored on receive.
     */
    private String KEEPTHDVAL="";
    /**
     * REFERENCE.SDCACC2IFIS, read once. A value of 1 makes ks_mapAcctToFISVN look up a fund
     * account number instead of sending the back-office account.
     */
    private String SDCACC2IFIS = "";
    /* re-verse iFIS */
    public String G_msgcontentrev = "";
    /**
     * Reverse state written by every ks_prepareMsgMC or ks_prepareMsgVC call: the compensating
     * XML, its seq number, the remark, and the request and response types. kb_reverseFIS and
     * kb_repairFIS read these fields, so they always reflect the most recent prepare. Both prepare
     * methods reset the *1 variants to null.
     */
    public String G_msgcontentrev1 = "";
    public String G_remarkrev ="";
    public String G_msgtype ="";
    public String G_msgtyperes ="";
    public String G_ridrev = "";
    public String G_ridrev1 = "";
    /**
     * Cycles 0 to 9 as the last digit of ids from genRid, so up to ten ids made by this instance
     * in the same millisecond still differ.
     */
    private int counter_id = 0;
    /**
     * Shared connection for every query and insert. Several methods call commit on it, which also
     * commits any uncommitted work the caller left on the same connection.
     */
    private Connection conn = null;
    /**
     * Both static paths come from the global PATH variable when the class loads; the static
     * readers append an xml folder to xml_path.
     */
    private static String xml_path = (String) GlobalVariable.getVariable("PATH");
    private static String global_path =(String)GlobalVariable.getVariable("PATH");
    /**
     * Per-instance copy of the same xml directory, with a trailing separator.
     */
    private String XMLDIR = global_path+File.separator+"xml"+File.separator;

/**
 * Delegates to the full constructor with a null message code.
 */
public KnSmartLinkRmi(Connection conn,GlobalBean fsGlobal, String mode, String authuserid)
{
	this(conn, fsGlobal, null, mode, authuserid);
}

/**
 * Reads user, branch and program from the GlobalBean, builds the helper libraries on it, and turns
 * a null mode or authorising user into blank. The two reference settings are read last. A failure
 * there is only printed and leaves them blank, which later code treats the same as any value other
 * than 1.
 */
public KnSmartLinkRmi(Connection conn,GlobalBean fsGlobal, String msgcode, String mode, String authuserid)
{
	super();
    setGlobalBean(fsGlobal);
    this.conn = conn;
    fsUser = getGlobal().getFsUser();
    fsUserbranch = getGlobal().getFsBranch();
    fsProgname = getGlobal().getFsProg();
    if (mode==null) mode="";
    fsMode = mode;
    futil = new FsUtility(getGlobal());
    dblib = new DBLibrary(getGlobal());
    smartlib = new SmartLibrary(getGlobal());
	sbalib = new SBALibrary();
     
    KNDATE = FsUtility.strToDate(getGlobal().getFsSystemdate(),"dd/MM/yyyy");
    sysdate = futil.dateToStr(KNDATE , "yyyyMMdd");
    fsAuthuserid = authuserid;
    if (fsAuthuserid == null) fsAuthuserid = "";
    try
    {
	    /* get KEEPTHDVAL */
	    KEEPTHDVAL = dblib.getTCC2String(this.conn, "KEEPTHDVAL", "REFERENCE");
	    SDCACC2IFIS =  dblib.getTCC2String(this.conn, "SDCACC2IFIS", "REFERENCE");
    }
    catch(Exception e){e.printStackTrace();}
}


/*
 * purpose : เพื่อติดต่อไปยัง FIS ว่า acct นี้มีวงเงินที่จะเบิกได้เท่าไร
 */
public Hashtable kb_requestCreditToFIS(String sba_account , String sba_custacct)
{
	// Asks FIS for the account's current credit with a GUC message. Returns fisresponse, err_msg,
	// fldname, amount, cashbalance and buycredit. Out-of-scope accounts return fisresponse true
	// with a blank amount. No llink rows are written on this path: the request goes out directly,
	// and the reply figures are rescaled, chosen by credit type and optionally capped by the mcbl
	// cash balance.
	Hashtable hat_result = new Hashtable();
	try
	{
		/* initial */
		Trace.info("==================== KnSmartLinkRmi ===================== ");
		Trace.debug(this,"***************************************************");
		Trace.debug(this,"kb_requestCreditToFIS");
		Trace.debug(this,"sba_account "+sba_account);
		Trace.debug(this,"sba_custacct "+sba_custacct);
		String result= "";
		String err_msg = "";
		boolean fisresponse = false;		
		String fisaccount ="";
		String custtype = "";
		String institue_flag = "0";
		// Set of credit types treated as cash-only, taken from the blank key of the
		// cashcreditflagnocash constant.
		String avalue = dblib.getTconstantData(conn, "cashcreditflagnocash").getString("blank");
		Trace.debug(this,"CashCreditFlagforCash : " + avalue );		
		/* get credittype */
		String credittype = getCreditType(conn,sba_account,"1");
		// The credit type is read for market 1, the same market the scope check and the mcbl query
		// use below. Membership in the cash-only set gives institue_flag 1, which makes the cash
		// balance the governing figure; otherwise buy credit governs.
		Trace.debug(this,"credittype ============= " + credittype );
		/* check blank and cash */
		if (butil.isInset(credittype, avalue.trim()))
		{
			/* credit type is in the no-cash set */
			institue_flag = "1";
		}else {
			institue_flag = "0";
		}
		/* check condition 	
		   if XCHGMKT In [XCHGMKTSCOPE]
		   and CUSTACCT in [CUSTACCTSCOPE]
			  requestCreditToFIS(sba_account)
		*/
		Trace.debug(this,"++Check SCOPE++");
		/* check condition */
		String custacct_set = dblib.getTCC2String(conn, "CUSTACCTSCOPE", "SMARTLINK");
		// A blank scope setting only records a message. The isInset checks still run and decide
		// whether anything is sent.
		if (custacct_set==null || custacct_set.equals("")){
			err_msg = "TCC2.SMARTLINK.CUSTACCTSCOPE is null or blank."; 
		}
		String xchgmkt_set = dblib.getTCC2String(conn, "XCHGMKTSCOPE", "SMARTLINK");
		String xchgmkt = "1"; /* SET is 1 */
		boolean in_xchgmkt = butil.isInset(xchgmkt, xchgmkt_set, ",");
		boolean in_custacct = butil.isInset(sba_custacct,custacct_set, ",");
		Trace.debug(this,"check SCOPE : XCHGMKTSCOPE["+in_xchgmkt+"] , CUSTACCTSCOPE["+in_custacct+"] ");
		// Both the market and the customer account class must be in their configured comma lists;
		// otherwise the out-of-scope branch returns at once.
		if (in_custacct && in_xchgmkt)
		{
			/* map FIS account */
			Trace.debug(this,"===== 1."+"ks_mapAcctToFIS"+" ===== ");		
			hat_result = ks_mapAcctToFISVN(sba_account);
			result = (String)hat_result.get("result");
			// A failed account mapping returns fisresponse false, together with the mapping's own
			// result and fis_account keys.
			if (!result.equalsIgnoreCase("true"))
			{
				err_msg = (String)hat_result.get("err_msg");
				Trace.debug(this,"=== False : "+err_msg);
				hat_result.put("fisresponse",new Boolean(fisresponse).toString());
				hat_result.put("err_msg",err_msg);
				return hat_result;
			}
			fisaccount = (String)hat_result.get("fis_account");
			Trace.debug(this,"=== True fisaccount["+fisaccount+"]");
			
			/* method: prepare xml message */
			Trace.debug(this,"===== 2."+"ks_prepareMsgMC"+" ===== ");
			String msgcontent = "";
			// The GUC request uses seq_no 0 and an empty flag. As a side effect, ks_prepareMsgMC
			// also overwrites the G_ reverse fields.
			result = ks_prepareMsgMC("GUC" , "0" , fisaccount , "" );
			if (result == null || result.equalsIgnoreCase("")){
				err_msg = "[Error] ks_prepareMsgMC is blank.";
				Trace.debug(this,"=== False : "+err_msg);
				// Blank message content is reported with fisresponse true and an error text.
				hat_result.put("fisresponse",new Boolean(true).toString());
				hat_result.put("err_msg",err_msg);
				return hat_result;
			}
			msgcontent = result;
			
			/* method: send to iFIS */
			Trace.debug(this,"===== 3."+"ks_sendXMLtoIM"+" ===== ");
			/* cash */
			String cash_balance = "";
			String buy_credit = "";
			String sell_credit	 = "";
			String withdraw = "";
			boolean im_result = false;
			// hat_result is replaced by the send result here, so later keys are added to the IM
			// reply map. cash_balance, buy_credit and sell_credit are null when the send failed
			// before a reply was parsed. withdraw is present only when FIS sent it.
			hat_result = ks_sendXMLtoIM(msgcontent);
			result = (String)hat_result.get("result");
			String response = (String)hat_result.get("response");
			String reason = (String)hat_result.get("reason");
			cash_balance = (String)hat_result.get("cash_balance");
			buy_credit = (String)hat_result.get("buy_credit");
			sell_credit = (String)hat_result.get("sell_credit");
			withdraw =  (String)hat_result.get("withdraw");
			BigDecimal guc_amt = new BigDecimal(0);
			
			/* check result GUC */
			im_result = false;
			result = (String)hat_result.get("result");
			err_msg = (String)hat_result.get("err_msg");
			// A reply is accepted when FIS answered Y, or when it carried a non-blank cash_balance
			// whatever its result code.
			if (result.equalsIgnoreCase("true") || cash_balance != null && !cash_balance.equals(""))
			{
				Trace.debug(this,"=== True ");
				String colval = "" ;
				// Re-reads KEEPTHDVAL here instead of using the cached field. A missing value
				// counts as not 1, meaning the FIS figures are in thousands and must be multiplied
				// back.
				colval = dblib.getTCC2String(conn, "KEEPTHDVAL",  "REFERENCE");
				if (colval == null) colval = "";
				Trace.debug(this,"TCC2.KEEPTHDVAL : "+colval);
				fisresponse = true;
				hat_result.put("fisresponse",new Boolean(fisresponse).toString());
			    
				Trace.debug(this, "institue_flag = " + institue_flag);
				if (institue_flag.equals("1"))
				{
				    
					if (!colval.equals("1"))
					{
						// Example with KEEPTHDVAL not 1: a FIS cash_balance of 12.5 becomes
						// 12500.00 here. Blank values become 0.00 before scaling.
						if (cash_balance==null || cash_balance.equals(""))
							cash_balance = "0.00";
						BigDecimal cash_amt = new BigDecimal(cash_balance); 
						cash_amt = cash_amt.multiply(new BigDecimal(1000));
						cash_balance = bformat.formatDecimal(cash_amt ,"###########0.00");
						
						// An empty buy_credit from FIS is taken as 0.00.
						if (buy_credit==null || buy_credit.equals(""))
							buy_credit = "0.00";
						BigDecimal buy_amt = new BigDecimal(buy_credit); 
						buy_amt 	= buy_amt.multiply(new BigDecimal(1000));
						buy_credit 	= bformat.formatDecimal(buy_amt ,"###########0.00");
						
						if (withdraw==null || withdraw.equals(""))
							withdraw = "0.00";
						BigDecimal w_amt = new BigDecimal(withdraw); 
						w_amt = w_amt.multiply(new BigDecimal(1000));
						withdraw = bformat.formatDecimal(w_amt ,"###########0.00");						
					}
					
					// For cash-only credit types the scaled cash balance is the figure to compare.
					// fldname tells the caller which figure was refreshed, while amount carries
					// the withdraw value.
					guc_amt = butil.parseBigDecimal(cash_balance);
					/* update only cash */
					hat_result.put("fldname","Cash Balance");	
					hat_result.put("amount" ,withdraw);
					hat_result.put("cashbalance" , cash_balance);
					hat_result.put("buycredit" , buy_credit);
				}
				else
				{
					// Credit accounts, where buy credit governs. Blank buy_credit and withdraw
					// become 0.00; cash_balance is scaled as received.
					if (!colval.equals("1"))
					{
						if (buy_credit==null || buy_credit.equals(""))
							buy_credit = "0.00";
						BigDecimal buy_amt = new BigDecimal(buy_credit); 
						buy_amt 	= buy_amt.multiply(new BigDecimal(1000));
						buy_credit = bformat.formatDecimal(buy_amt ,"###########0.00");
						
						BigDecimal cash_amt = new BigDecimal(cash_balance); 
						cash_amt 	= cash_amt.multiply(new BigDecimal(1000));
						cash_balance = bformat.formatDecimal(cash_amt ,"###########0.00");
						
						if (withdraw==null || withdraw.equals(""))
							withdraw = "0.00";
						BigDecimal w_amt = new BigDecimal(withdraw); 
						w_amt = w_amt.multiply(new BigDecimal(1000));
						withdraw = bformat.formatDecimal(w_amt ,"###########0.00");			
					}
					
					// guc_amt is parsed from the already scaled string, so it is in the same units
					// as the mcbl balance queried below.
					guc_amt = butil.parseBigDecimal(buy_credit);
					/* update only buycredit*/
					hat_result.put("fldname","Buy Credit");
					hat_result.put("amount" ,withdraw);
					hat_result.put("buycredit" , buy_credit);
					hat_result.put("cashbalance" , cash_balance);
				}
				
				im_result = true;
			}
			else
			{
				// false means FIS answered N, and its reason becomes the message. Any other code,
				// such as error or ok, keeps the send error text.
				if (result.equalsIgnoreCase("false"))
				{
					err_msg = reason;
					Trace.debug(this,"=== False : "+err_msg);
					hat_result.put("fisresponse",new Boolean(fisresponse).toString());
					hat_result.put("err_msg",err_msg);
				}else {
					Trace.debug(this,"=== Error : "+err_msg);
					hat_result.put("fisresponse",new Boolean(fisresponse).toString());
					hat_result.put("err_msg",err_msg);
				}
			}		
			
			/* return Hashtable */
			hat_result.put("fisresponse",new Boolean(fisresponse).toString());
			// Together with the fisresponse put above, this overwrites what the branches set, so
			// fisresponse ends true only when the reply was accepted.
			hat_result.put("err_msg",err_msg);
			
			/* limit the amount by the cash balance in mcbl */
			if (im!=null)
			{
				// Runs only after setIM supplied a non-null im. If the FIS figure exceeds the mcbl
				// cash balance for market 1, amount is replaced by that balance. Example: guc_amt
				// 15000.00 against an mcbl balance of 12000.00 gives amount 12000.00. A missing
				// mcbl row counts as a zero balance.
				KnSQL mcbl_sql  = new KnSQL();
				mcbl_sql.append("select cashbalance ");
				mcbl_sql.append("from mcbl ");
				mcbl_sql.append("where account = ?account ");
				mcbl_sql.append("and xchgmkt = ?xchgmkt ");
				mcbl_sql.setParameter("account", sba_account);
				mcbl_sql.setParameter("xchgmkt", "1");
				mcbl_sql.printSQL();
				mcbl_sql.printParameter();
				try{
					BigDecimal real_cash = new BigDecimal(0);
					ResultSet mcbl_rs = mcbl_sql.executeQuery(conn);
					if (mcbl_rs!=null && mcbl_rs.next())
					{
						real_cash = butil.parseBigDecimal(mcbl_rs.getString("cashbalance"));
					}
					if (futil.gt(guc_amt , real_cash))
					{
			            hat_result.put("amount",bformat.formatDecimal(real_cash, "###########0.00"));
					}				
				}catch(Exception e ){
					e.printStackTrace();
					// A query failure marks the whole request as failed, even though FIS has
					// already answered.
					hat_result.put("fisresponse",new Boolean(false).toString());
					hat_result.put("err_msg", "Cannot select mcbl : "+e.getMessage());	
				}			
			}
		}// end[check scope]
		else
		{
			/* out of scope */
			hat_result.put("fisresponse","true");
			// Out of scope is not an error: fisresponse true with blank fields lets the caller go
			// on without FIS.
			hat_result.put("err_msg","");
			hat_result.put("fldname","");
			hat_result.put("amount","");
			return hat_result;
		}
	}catch(Exception e){
		e.printStackTrace();
		// Any unexpected exception yields fisresponse false and the exception message, or the
		// exception's own text when the message is null.
		hat_result.put("fisresponse",new Boolean(false).toString());
		hat_result.put("err_msg",e.getMessage() != null ? e.getMessage() : e.toString());
	}
	
	Trace.debug(this,"..... Exit kb_requestCreditToFIS "+hat_result);
	return hat_result;
}


/* 
 * <MODULE> SBALibrary
 * <DESC> send msg to fis
 * <Return> hashtable 
 *  */
public Hashtable kb_updateCashToFIS(String account,String reftype,String refdate,String refno,
                                    String amt,String xchgmkt,String availrule,String effdate,
                                    int multiflag,String custacct,String wdamt) 
 {
    // Posts a cash movement to FIS as a VC message and returns result, sendfis and err_msg.
    // sendfis false with result true means the posting was out of scope or needed no send. Each
    // step returns as soon as it fails, so nothing is logged or sent until the balance, scope,
    // approval and amount checks pass.
    Hashtable hat_result = new Hashtable();
    // A local flag despite the G_ prefix; it only reports whether the posting qualified for FIS.
    boolean G_sendfis = false;
    try
    {
        /* initial value */
        Trace.debug(this, "******* kb_updateCashToFIS *******");
        Trace.debug(this,"account "+account);
        Trace.debug(this,"amt "+amt);
        Trace.debug(this,"availrule "+availrule);
        Trace.debug(this,"effdate "+effdate);
			
        // refdate must not be null, since its length is read. A 10-character form such as
        // yyyy-MM-dd loses its dashes to become yyyyMMdd, the format the mcbl setting lookup
        // parses.
        if (reftype==null) reftype = ""; /* to send none trx to kb_checkSendCash */
        if (refdate.length()==10) 
        	refdate = butil.removeString(refdate, "-");
        if (refno == null) refno = "";
        String result= "";
        String err_msg = "";
        
        /* withdrawal: check the cash balance in mcbl */
        if (im!=null && (availrule.charAt(1)=='-'&&multiflag==1 || availrule.charAt(1)=='+'&&multiflag==-1))
        {
        	// The guard applies when im is set and the signed effect is a withdrawal. That holds
        	// when availrule's second character is minus with multiflag 1, or plus with multiflag
        	// -1. availrule therefore needs at least two characters.
        	String mcbl_flag = dblib.getTCC2String(conn, "CG142NOMCBL",  "CGSYSTEM", FsUtility.strToDate(refdate, "yyyyMMdd"));
        	if (mcbl_flag == null) mcbl_flag = "0";
        	Trace.debug(this, "CG142NOMCBL : " + mcbl_flag);
        	// CGSYSTEM.CG142NOMCBL, effective on the posting date, switches the balance check off
        	// when it holds anything but 0. A missing value counts as 0, so the check runs.
        	if (mcbl_flag.equals("0"))
        	{
	        	/* check security cash */
	        	KnSQL mcbl_sql  = new KnSQL();
				mcbl_sql.append("select cashbalance ");
				mcbl_sql.append("from mcbl ");
				mcbl_sql.append("where account = ?account ");
				mcbl_sql.append("and xchgmkt = ?xchgmkt ");
				mcbl_sql.setParameter("account", account);
				mcbl_sql.setParameter("xchgmkt", xchgmkt);
				mcbl_sql.printSQL();
				mcbl_sql.printParameter();
        		try{
        			BigDecimal real_cash = new BigDecimal(0);
        			ResultSet mcbl_rs = mcbl_sql.executeQuery(conn);
        			if (mcbl_rs!=null && mcbl_rs.next())
        			{
        				real_cash = butil.parseBigDecimal(mcbl_rs.getString("cashbalance"));
        			}
        			// Example: amt 5000.00 against an mcbl balance of 3000.00 returns result false
        			// before anything is logged or sent. A missing row counts as zero, so any
        			// positive withdrawal is then refused.
        			if (futil.gt(butil.parseBigDecimal(amt)  , real_cash))
        			{
	        			hat_result.put("result",new Boolean(false).toString());
	        			hat_result.put("sendfis",new Boolean(G_sendfis).toString());
	        			hat_result.put("err_msg", "Not enough money for withdraw cash");
	        			return hat_result;	        			        			
        			}
        		}catch(Exception e ){
    				e.printStackTrace();
        			hat_result.put("result",new Boolean(false).toString());
        			hat_result.put("sendfis",new Boolean(G_sendfis).toString());
        			hat_result.put("err_msg", "Cannot select mcbl : "+e.getMessage());
        			return hat_result;
        		}
        	}
        }
        
        /*[Step 1] Check amt =0 or  DC/DH and [xchgmkt][custacct][availrule] in SCOPE */
        Trace.debug(this,"===== 1."+"kb_checkSendCash"+" ===== ");
        // The scope check also records xchgmkt and custacct on the instance, and for SBFE048 and
        // SBFE175 the line dates.
        hat_result = kb_checkSendCash(  xchgmkt, availrule  ,effdate,custacct,reftype);
        result = (String)hat_result.get("result");
        if (!result.equalsIgnoreCase("true"))
        {
        	/* not succ */
        	err_msg = (String)hat_result.get("err_msg");
        	hat_result.put("result",new Boolean(false).toString());
        	hat_result.put("sendfis",new Boolean(G_sendfis).toString());
        	hat_result.put("err_msg", err_msg);
        	return hat_result;
        }
		// Out of scope ends here with result true and sendfis false.
		String sendf = (String)hat_result.get("sendfis");
		if (sendf.equalsIgnoreCase("false")) {
			G_sendfis = false;
        	hat_result.put("result",new Boolean(true).toString());
        	hat_result.put("sendfis",new Boolean(G_sendfis).toString());
        	hat_result.put("err_msg", err_msg);
        	return hat_result;
		}else G_sendfis = true;
		
        /* [Step 2] check condition aprove if delete DE/DH/WD/WH */
		Trace.debug(this,"===== 2."+"kb_checkAutoCash"+" ===== ");
		// In delete mode, an approval setting of 2 for this reftype ends the posting successfully
		// without sending; modes 0 and 1 continue.
		if (fsMode.equalsIgnoreCase("delete"))
		{
			hat_result = kb_checkAutoCash(reftype);
			String needAuth = (String)hat_result.get("needAuth");
			if (needAuth.equalsIgnoreCase("2"))
			{
	        	hat_result.put("result",new Boolean(true).toString());
	        	hat_result.put("sendfis",new Boolean(G_sendfis).toString());
	        	return hat_result;
			}
		}
		
        /* [Step 3] get amount and type */
		Trace.debug(this,"===== 3."+"kb_getCashAmt"+" ===== ");
		// The six-argument kb_getCashAmt also receives the gross withdrawal wdamt, which it uses
		// when the account's tcas2 remark flag is 1. Its figures are then copied into the instance
		// fields that feed the message and the remarks.
		hat_result = kb_getCashAmt( account,amt,xchgmkt,availrule,multiflag,wdamt);
        result = (String) hat_result.get("result");
        if (!result.equalsIgnoreCase("true"))
        {
        	/* not succ */ 
        	hat_result.put("result",new Boolean(false).toString());
        	hat_result.put("sendfis",new Boolean(G_sendfis).toString());
        	// hat_result is the failed amount map, so the error text it already holds is kept.
        	hat_result.put("err_msg" , (String) hat_result.get("err_msg"));
        	return hat_result;
        }
		cashbalance	= (String) hat_result.get("cashbalance");
		buycredit	= (String) hat_result.get("buycredit");
		creditlimit = (String) hat_result.get("creditlimit");		
		amount		= (String) hat_result.get("amount");
		
		/* [Step 4] map FIS account */
		Trace.debug(this,"===== 4."+"ks_mapAcctToFISVN"+" ===== ");		
		hat_result = ks_mapAcctToFISVN(account);
		result = (String)hat_result.get("result");
		if (!result.equalsIgnoreCase("true"))
		{
			err_msg = (String)hat_result.get("err_msg");
			
        	hat_result.put("result",new Boolean(false).toString());
        	hat_result.put("sendfis",new Boolean(G_sendfis).toString());
        	hat_result.put("err_msg", err_msg);
			return hat_result;
		}
		fisaccount = (String)hat_result.get("fis_account");
		
		/* [Step 5] prepare xml message */
		Trace.debug(this,"===== 5."+"ks_prepareMsgVC"+" ===== ");
		// maxno becomes the VC seq_no, the request's llink rid, and later the remark of the RVC
		// response row, which links request and response.
		String maxno = genRid();
		String msgcontent = "";
		// Builds the VC message and, as a side effect, stores the UC reverse message with negated
		// amounts in the G_ fields.
		result = ks_prepareMsgVC("VC" ,maxno,fisaccount,creditlimit,buycredit,sellcredit,
								 cashbalance,collateral,reftype,refdate,refno,fsUser,msgid);
		if (result == null || result.equalsIgnoreCase("")){
			err_msg = "[Error] ks_prepareMsgVC is blank.";
        	hat_result.put("result",new Boolean(false).toString());
        	hat_result.put("sendfis",new Boolean(G_sendfis).toString());
        	hat_result.put("err_msg", err_msg);
			return hat_result;
		}
		msgcontent = result;
		
        /* [Step 6] insert to LLINK */
		Trace.debug(this,"===== 6."+"ks_insertLLINK"+" ===== ");
		// Remark layout: program, then reftype+refdate+refno, then Acct=<fis account>
		// Amt=<amount>. The reverse remark carries the negated amount, so 250000.00 becomes
		// -250000.00.
		StringBuffer remark = new StringBuffer(this.fsProgname);
		remark.append(" "+reftype+refdate+refno);
		remark.append(" Acct="+this.fisaccount+" Amt="+this.amount);
		/* reverse */
		StringBuffer rmREV = new StringBuffer(this.fsProgname);
		rmREV.append(" "+reftype+refdate+refno);
		rmREV.append(" Acct="+this.fisaccount+" Amt="+ks_reverseValue(this.amount));
		G_remarkrev = rmREV.toString();
		// The request row is committed before the network call, so the log stays even if the send
		// fails. The insert's own result is not read.
		hat_result = ks_insertLLINK("S" ,"VC" , msgcontent , remark.toString() ,this.fsUser,maxno);
		conn.commit();
		
		 /* [Step 7] send to iFIS */
		Trace.debug(this,"===== 7."+"ks_sendXMLtoIM"+" ===== ");
		// IM results map to true (Y), false (N), ok (O) or error; anything other than true counts
		// as a failure below.
		hat_result = ks_sendXMLtoIM(msgcontent);
		result = (String)hat_result.get("result");
		String response = (String)hat_result.get("response");
		String reason = (String)hat_result.get("reason");
		
		/* check result VC */
		boolean im_result = false;
		// im_response stays true when FIS answered N. It turns false only for errors such as a
		// connection failure, a timeout or an unreadable reply, so a refusal and a missing answer
		// are reported differently.
		boolean im_response = true;
		result = (String)hat_result.get("result");
		err_msg = (String)hat_result.get("err_msg");
		if (result.equalsIgnoreCase("true"))
		{
			im_result = true;
		}
		else{
			if (result.equalsIgnoreCase("false"))
			{
				err_msg = reason;
				Trace.debug(this,"=== IM result False : "+err_msg);
			}else {
				im_response = false;
				Trace.debug(this,"=== IM result Error : "+err_msg);
			}
		}
		
		/* [Step 8] insert to LLINK */
		Trace.debug(this,"===== 8."+"ks_insertLLINK"+" ===== ");
		Trace.debug("before insert LLink result = "+result);
		G_msgtyperes = "RVC";
		// The response row gets msgtype RVC, the VC rid as remark, a fresh rid, and the result
		// code plus error text as reason. G_msgtyperes is set just before, so kb_reverseFIS logs
		// its own response as RUC.
		hat_result = ks_insertLLINK("R" ,"RVC" , response , maxno ,this.fsUser, genRid(),result+" "+err_msg);
		conn.commit();
		hat_result.put("im_response",new Boolean(im_response).toString());
		result = (String)hat_result.get("result");
		Trace.debug("after insertLLink result = "+result);
		// A failed FIS result becomes result false only when the response row was stored. When
		// storing it failed, a trace is written and the method goes on to the success puts.
		if (result.equalsIgnoreCase("true"))
		{
			/* check send to im */
			if (!im_result)
			{
				/* not succ */
				hat_result.put("result",new Boolean(false).toString());
				hat_result.put("sendfis",new Boolean(G_sendfis).toString());
				hat_result.put("err_msg", err_msg);
				return hat_result;
			}
		}
		else
		{
			/* log:Cannot insert LLINK.
			 * continue process */
			Trace.debug(this,"=== Cannot Insert LLLINK(RVC) for ["+maxno+"]: "+(String)hat_result.get("err_msg"));
		}
		
        /* success */
		hat_result.put("result",new Boolean(true).toString());
		hat_result.put("sendfis" , new Boolean(G_sendfis).toString());
		hat_result.put("err_msg", err_msg);
		
    }catch(Exception e){ e.printStackTrace(); 
    	hat_result.put("result",new Boolean(false).toString());
    	hat_result.put("sendfis",new Boolean(G_sendfis).toString());
    	hat_result.put("err_msg", e.getMessage() != null ? e.getMessage() : e.toString());
    }
	Trace.debug(this,"..... Exit kb_updateCashToFIS "+hat_result);
	return hat_result;	
}


/* 
 * <MODULE> SBALibrary
 * <DESC> send msg to fis
 * <Return> hashtable 
 *  */
public Hashtable ks_insertLLINK(String rstype,String msgtype,String msgcontent,String remark,String userid,String rid)
{
    // Writes one llink log row and returns result, err_msg and maxno (the rid). The s_userid
    // column is bound from fsUser.
    boolean result = false;
    StringBuffer err_msg = new StringBuffer("");
    Hashtable ht = new Hashtable();
    try
    {
    	// The timestamp returned here is discarded; the row uses the current date for its log,
    	// create and send/receive columns.
    	BeanUtility.getCurrentTimestamp();
        Date curdate = BeanUtility.getCurrentDate();
        String seqno = "";
		
		/* insert data llink */
		KnSQL SQL = new KnSQL(" insert into llink ");
		SQL.append("(s_logdate,s_rstype,s_msgtype,s_msgcontent,s_remark,s_createdate,"
				+ "s_sendrecedate,s_userid,s_rid)");
		SQL.append(" values ");
		SQL.append("(?logdate,?rstype,?msgtype,?msgcontent,?remark,?createdate,"
				+ "?sendrecedate,?user,?rid)");
		Trace.debug(this,SQL.toString());
		SQL.setParameter("logdate" , curdate);
		SQL.setParameter("rstype" , rstype);
		SQL.setParameter("msgtype" , msgtype);
		SQL.setParameter("msgcontent" , msgcontent);
		SQL.setParameter("remark" , remark);
		SQL.setParameter("createdate" , curdate);
		SQL.setParameter("sendrecedate" , curdate );
		SQL.setParameter("user" , fsUser);
		SQL.setParameter("rid" , rid);

		// Up to three attempts: the loop ends at the first update that reports rows, and each
		// exception is printed and followed by a one-second pause. Three failures leave rs at 0,
		// result false and an empty err_msg, since those exceptions never reach the outer catch.
		int rs = 0 ;
		/* loop for sure */
		for (int i = 0 ; i< 3 && rs == 0 ; i++)
		{
			try
			{
				rs = SQL.executeUpdate(conn);
			}
			catch(Exception e){e.printStackTrace();Thread.sleep(1000);}
		}
		if (rs > 0 )
		{
			result = true;
			Trace.debug(this,"llink.remark : " + remark);
		}
        // maxno is put only when the block completes. An interrupted sleep or a failure while
        // building the statement skips it and fills err_msg instead.
        ht.put("maxno" , rid);
    }
    catch(Exception e)
    {
        result = false;
        err_msg.append("[Error] Cannot insert LLINK. for rstype["+rstype+"] msgtype["+msgtype+"]");
        if (e instanceof SQLException)
        {
            SQLException se = (SQLException)e;
            Trace.debug(this,"[ErrorCode] "+ se.getErrorCode());
        }
        e.printStackTrace();
    }
    ht.put("result",new Boolean(result).toString());
    ht.put("err_msg",err_msg.toString());

    return ht;
}


/* 
 * <MODULE> KnSmartLinkRmi	
 * <DESC> send msg to fis
 * <Return> hashtable 
 *  */
public Hashtable ks_insertLLINK(String rstype,String msgtype,String msgcontent,String remark,String userid,String rid,String reason)
{
    // The same retried insert as the six-argument form, plus s_reason; the update flows pass the
    // IM result code and error text there.
    boolean result = false;
    StringBuffer err_msg = new StringBuffer("");
    Hashtable ht = new Hashtable();
    try
    {
    	Timestamp stamp = BeanUtility.getCurrentTimestamp();
        Date curdate = BeanUtility.getCurrentDate();
        Trace.debug(new StringBuilder(": ks_insertLLINK   getCurrentTimestamp = ")
        				  .append(stamp).toString());
        String seqno = "";
		
		/* insert data llink */
		KnSQL SQL = new KnSQL(" insert into llink ");
		SQL.append("(s_logdate,s_rstype,s_msgtype,s_msgcontent,"
				+   "s_remark,s_createdate,s_sendrecedate,s_userid,"
				+   "s_rid,s_reason)");
		SQL.append(" values ");
		SQL.append("(?logdate,?rstype,?msgtype,?msgcontent,"
				+   "?remark,?createdate,?sendrecedate,?user,"
				+   "?rid,?reason)");
		Trace.debug(this,SQL.toString());
		SQL.setParameter("logdate" , curdate);
		SQL.setParameter("rstype" , rstype);
		SQL.setParameter("msgtype" , msgtype);
		SQL.setParameter("msgcontent" , msgcontent);
		SQL.setParameter("remark" , remark);
		SQL.setParameter("createdate" , curdate);
		SQL.setParameter("sendrecedate" , curdate );
		SQL.setParameter("user" , fsUser);
		SQL.setParameter("rid" , rid);
		SQL.setParameter("reason" , reason);
		SQL.printSQL();
		int rs = 0 ;
		/* loop for sure */
		for (int i = 0 ; i< 3 && rs == 0 ; i++)
		{
			try
			{
				rs = SQL.executeUpdate(conn);
			}
			catch(Exception e){e.printStackTrace();Thread.sleep(1000);}
		}
		if (rs > 0 )
		{
			result = true;
			Trace.debug(this,"llink.remark : " + remark);
		}
        ht.put("maxno" , rid);
    }
    catch(Exception e)
    {
    	e.printStackTrace();
        result = false;
        err_msg.append("[Error] Cannot insert LLINK. for rstype["+rstype+"] msgtype["+msgtype+"]");
        if (e instanceof SQLException)
        {
            SQLException se = (SQLException)e;
            Trace.debug(this,"[ErrorCode] "+ se.getErrorCode());
        }
        e.printStackTrace();
    }
    ht.put("result",new Boolean(result).toString());
    ht.put("err_msg",err_msg.toString());

    return ht;
}


/* 
 * <MODULE> SBALibrary
 * <DESC> send msg to fis
 * <Return> result , err_msg
 *  */
public Hashtable kb_checkSendCash( String xchgmkt,String availrule , String effdate , String custacct , String reftype)
{
    // Decides whether a cash posting goes to FIS. result turns false only on an exception. sendfis
    // turns true only when the date rule passes and both the exchange market and the customer
    // account class are in the SMARTLINK scope settings.
    boolean result = true;
    boolean sendfis = false;
    StringBuffer err_msg = new StringBuffer("");
    Hashtable ht = new Hashtable();
    ht.put("result",new Boolean(result).toString());
    try
    {
        ResultSet rs = null;
        Trace.debug(this,"effdate " + effdate );
        Trace.debug(this,"logdate " + sysdate );
        
        // Date rules, comparing yyyyMMdd strings. RV sends when effdate is today or earlier. AV
        // sends when effdate <= today <= availrule, where availrule holds an end date. Any other
        // reftype sends when availrule is non-blank. effdate must not be null for RV or AV.
        if (reftype == null) reftype= "";
        if (    ((!reftype.equals("RV") && !reftype.equals("AV")) && availrule != null && !availrule.equals(""))
        		 || (reftype.equals("RV") && effdate.compareTo(sysdate) <= 0)
        		 || (reftype.equals("AV") && effdate.compareTo(sysdate) <= 0 && sysdate.compareTo(availrule) <= 0))
        {
        	Trace.debug("******if********");
        	/* check condition */
        	String xchgmkt_set = dblib.getTCC2String(conn, "XCHGMKTSCOPE", "SMARTLINK");
        	String custacct_set = dblib.getTCC2String(conn, "CUSTACCTSCOPE", "SMARTLINK");
            Trace.debug(new StringBuilder("[custacct_set : ").append(custacct_set).append("]")
            				  .append(" [xchgmkt_set : ").append(xchgmkt_set).append("]").toString());
        	if (xchgmkt_set==null || xchgmkt_set.equals("")){
        		err_msg.append("TCC2.SMARTLINK.XCHGMKTSCOPE is null or blank."); 
        		Trace.debug("TCC2.SMARTLINK.XCHGMKTSCOPE is null or blank.");
        	}
            	
        	if (custacct_set==null || custacct_set.equals("")){
        		err_msg.append("TCC2.SMARTLINK.CUSTACCTSCOPE is null or blank."); 
        	}

        	// custacct and the scope setting are trimmed before comparing. A null CUSTACCTSCOPE
        	// makes trim throw, which the catch turns into result false.
        	boolean in_xchgmkt = butil.isInset(xchgmkt, xchgmkt_set);
        	boolean in_custacct = butil.isInset(custacct.trim(), custacct_set.trim());
            Trace.debug(new StringBuilder("[in_xchgmkt : ").append(in_xchgmkt).append("]")
            				  .append(" [in_custacct : ").append(in_custacct).append("]").toString());
            if (in_xchgmkt && in_custacct)
            {
            	/* true */
            	sendfis = true;
            }
        }
        // For SBFE048 and SBFE175, effdate and availrule are kept as the line effective and expiry
        // dates, whether or not the posting is in scope.
        if (fsProgname.equalsIgnoreCase("SBFE048") || fsProgname.equalsIgnoreCase("SBFE175"))
        {
        	lineeffective = effdate;
        	lineexpire = availrule;
        }
        /* send value*/
        this.xchgmkt = xchgmkt;
        // Recorded even when out of scope, so the instance always holds the last checked values.
        this.custacct = custacct;
        
    } catch(Exception ex){ ex.printStackTrace();
    	result = false;
    	err_msg.append(ex.getMessage());
    } 
    ht.put("result",new Boolean(result).toString());
    ht.put("sendfis",new Boolean(sendfis).toString());
    ht.put("err_msg",err_msg.toString());
    ht.put("im_response",new Boolean(true).toString());
    
    return ht;
}


/* 
 * <MODULE> SBALibrary
 * <DESC> check sendfis
 * <Return> result , err_msg
 *  */
public Hashtable kb_checkAutoCash(String reftype)
{
	// Maps a cash reftype to its SMARTLINK approval setting and reports needAuth 0, 1 or 2 from
	// that setting's first character. Defaults are put first, so every key is present even after
	// an early failure.
	StringBuffer err_msg = new StringBuffer("");
	boolean result = false;
	int needAuth = 0 ;
	String flag = "";
	String colname = "";
	String fldname = "";
    Hashtable ht = new Hashtable();
    ht.put("result",new Boolean(result).toString());
    ht.put("fldname",new StringBuffer().append(fldname).toString());
    ht.put("needAuth",new StringBuffer().append(needAuth).toString());
    ht.put("err_msg",err_msg.toString());
    
    /*DC/DH/EC/EH/WD/WH/FC/FH/RV */
    if (reftype.equals("DC") || reftype.equals("DH"))
    {
    	colname =  "APPROVEDHCASH" ;
    	fldname = "APPROVEDHCASH";
    }
    else
    if (reftype.equals("WH") || reftype.equals("WC"))
    {
    	colname = "APPROVEWDCASH";
    	fldname = "APPROVEWDCASH";
    }
    else
    if (reftype.equals("FH") || reftype.equals("FC") || reftype.equals("EH") || reftype.equals("EC"))
    {
    	colname = "APPROVEERCASH";
    	fldname = "APPROVEERCASH";
    }
    else
    if (reftype.equals("RV"))
    {
    	colname = "APPROVERECEIVE";
    	fldname = "APPROVERECEIVE";
    }
    else
    if (reftype.equals("AV"))
    {
    	colname = "APPROVEADVCREDIT";
    	fldname = "APPROVEADVCREDIT";
    }    	    		
    else
    {
    	err_msg.append("[Error] 'reftype' out of scope.");
    }
    // By this point colname is set from reftype. DC/DH map to APPROVEDHCASH, WH/WC to
    // APPROVEWDCASH, FH/FC/EH/EC to APPROVEERCASH, RV to APPROVERECEIVE and AV to
    // APPROVEADVCREDIT. An unknown reftype records an error but still looks up the blank name, and
    // the switch then sets the result.
    ht.put("fldname",fldname);
    
    try 
    {
    	String colval = dblib.getTCC2String(conn, colname, "SMARTLINK" , KNDATE);
    	Trace.debug(this,"SMARTLINK."+colname+" colval : " + colval);
    	// CB.CBAUTOCONFIRMPOST matters only for mode 2; a missing or blank value counts as 0.
    	String cbflag = dblib.getTCC2String(conn, "CBAUTOCONFIRMPOST", "CB" , KNDATE);
    	Trace.debug(this,"CB.CBAUTOCONFIRMPOST colval : " + colval);
    	if (cbflag == null || cbflag.equals("")) cbflag = "0";
        // A missing or blank setting leaves the char at zero, which falls to the default case:
        // needAuth 0 and result true.
        char index = (char)0; /* zero */
        if (colval !=null && !colval.equals("")) index = colval.charAt(0);
    	Trace.debug(this,"case : "+index);
    	switch (index)
    	{
    		case '0':{
    			flag  ="0";
    			needAuth = 0 ;
    			result = true;
    			break;
    		}
    		case '1':{
    			flag  ="1";
    			needAuth = 1 ;
    			result = true;
    			break;
    		}
    		// Mode 2 always reports needAuth 2, but result is true only when CBAUTOCONFIRMPOST is
    		// 0; otherwise the message asks for that value.
    		case '2':{
    			flag  ="2";
    			if (cbflag.equals("0"))
    			{
	    			needAuth = 2 ;
	    			result = true;	    			
    			}
    			else{
    				result = false;
    				needAuth = 2 ;
    				err_msg.append("[Error] TCC2.CB.CBAUTOCONFIRMPOST must be = '0' ");
    			}
    			break;
    		}
    		default:{
    			flag  ="0";
    			needAuth = 0 ;
    			result = true;
    			break;
    		}
    	}
    }
    catch(Exception e){
		// A lookup failure yields result false, with needAuth still at its last value, normally 0.
		err_msg.append("[Error] Cannot find TCC2.SMARTLINK."+colname+".colval ");
        result = false;
        e.printStackTrace();
    }
    ht.put("result",new Boolean(result).toString());
	ht.put("flag",new StringBuffer().append(flag).toString());
	ht.put("fldname",new StringBuffer().append(fldname).toString());    
	ht.put("needAuth",new StringBuffer().append(needAuth).toString());
    ht.put("err_msg",err_msg.toString());
    return ht;
}


/* 
 * <MODULE> SBALibrary
 * <DESC> get credittype of account to determine cash or credit
 * <Return> 
 *  */
public Hashtable kb_getCashAmt(String sba_account,String in_amt,
                               String xchgmkt,String availrule,int multiflag)throws Exception
{
	// Computes the cash, buy-credit and credit-limit figures for a posting. result stays false
	// with err_msg when the account is blank or its credit type cannot be read. The constant
	// cashcreditflag2fis, or addadvcredit2fis on the advance-credit path, can name which keys
	// receive the amount, and the others are zeroed.
	boolean result = false;
	StringBuffer err_msg = new StringBuffer("");
	String custtype = "";
	String cashbalance="0.00";
	String buycredit="0.00";
	String creditlimit="0.00";
	Hashtable ht = new Hashtable();
	ht.put("result",new Boolean(result).toString());
	ht.put("err_msg",err_msg.toString());
	ht.put("cashbalance",cashbalance);
	ht.put("buycredit",buycredit);
	ht.put("creditlimit",creditlimit);
	if (sba_account != null && !sba_account.equals(""))
	{
		String institue_flag = "0";
		// Reads the cash-only credit type set with getTs_constantString; the six-argument overload
		// uses getTconstantString for the same key.
		String avalue = dblib.getTs_constantString(conn, "cashcreditflagnocash", "blank");
		Trace.debug(this,"CashCreditFlagforCash : " + avalue );
		String credittype = "";
		try{
			// The credit type is read for the given market; a blank result is reported the same
			// way as a failure.
			credittype = getCreditType(conn,sba_account,xchgmkt);
		}catch(Exception ex)
		{
			ex.printStackTrace();
			ht.put("err_msg","Can not find vtaccstatus.v_credittype.");	
			return ht;
		}
		if (credittype != null && !credittype.equals(""))
		{
			/* check blank and cash */
			if (butil.isInset(credittype, avalue))
			{
				/* credit type is in the no-cash set */
				institue_flag = "1";
			}
			Trace.debug(this,"sba_account : "+sba_account);			
			Trace.debug(this,"xchgmkt : "+xchgmkt);
			Trace.debug(this,"avalue : "+avalue);
			Trace.debug(this,"institue_flag : "+institue_flag);
			
			Hashtable tmp_ht = null;
			
			// Ordinary programs: amount = calculateAmount(availrule, in_amt, multiflag). Cash-only
			// types put it in cashbalance only; other types put it in both buycredit and
			// cashbalance. Example: availrule F+1, in_amt 1000.00 and multiflag -1 give -1000.00.
			if (!fsProgname.equalsIgnoreCase("SBFE048") 
					&& !fsProgname.equalsIgnoreCase("SBFE175"))
			{				
				/* calculate return format  + or - in 1 or 2*/
				tmp_ht = calculateAmount(availrule,in_amt,multiflag);
				String amount = (String)tmp_ht.get("amount");
				Trace.debug(this,"custtype ="+custtype);
				/* check cash and credittype*/
				if (institue_flag.equals("1"))
				{
					/* only cash */
					
					creditlimit = "0.00";
					buycredit = "0.00";
					cashbalance = amount;
				}
				else
				{
					/* credit*/
					creditlimit = "0.00";
					buycredit = amount;
					cashbalance = amount;
				}
				
				result = true;
				ht.put("amount",amount);
				ht.put("result",new Boolean(result).toString());
				ht.put("err_msg",err_msg.toString());
				ht.put("cashbalance",cashbalance);
				ht.put("buycredit",buycredit);
				ht.put("creditlimit",creditlimit);
				
				// Override by credit type: the constant value is a comma list of keys. Example:
				// buycredit sets buycredit = amount and the other two to 0.00. Names other than
				// these three keys are added as extra entries and leave the three figures at zero.
				String field_array = dblib.getTconstantString(conn, "cashcreditflag2fis", credittype);
				if (field_array == null) field_array = "";
				Trace.debug(this, "CashCreditFlag2FIS : "+field_array);				
				if (!field_array.equals(""))
				{
					// The override zeroes all three figures before writing the listed ones, so an
					// entry replaces the choice made above rather than adding to it.
					Vector field_name = futil.strToken(field_array , ",");
					Trace.debug(this, " Vector CashCreditFlag2FIS : "+field_name);
					ht.put("cashbalance","0.00");
					ht.put("buycredit","0.00");
					ht.put("creditlimit","0.00");
			
					for (int i = 0 ; i < field_name.size() ; i++)
					{
						ht.put((String)field_name.elementAt(i),amount);
					}
					
				}			
			}
			else
			{
				/* AddAdvCredit */
				String appcreditline = "0";
				// SBFE048 and SBFE175 treat the posting as a credit-line change, sent only as
				// creditlimit. This F+1 result is replaced below, so only the difference
				// computation counts.
				tmp_ht = calculateAmount("F+1",in_amt,1);
				String amount = (String)tmp_ht.get("amount");
				
				if (fsProgname.equalsIgnoreCase("SBFE048"))
				{
					// SBFE048 subtracts the account's current approved credit line from tcas. A
					// missing row or blank value counts as 0.00. A query failure adds a message
					// but still continues with 0.
					KnSQL sql = new KnSQL("select s_appcreditline from tcas ");
					sql.append(" where s_account = ?account and s_xchgmkt = ?xchgmkt ");
					Trace.debug(this, sql.toString());
					try{
						sql.setParameter("account",sba_account);
						sql.setParameter("xchgmkt",xchgmkt);
						ResultSet rs = sql.executeQuery(conn);
						if (rs.next())
						{
							appcreditline = rs.getString("s_appcreditline");
						}
					}catch(Exception e)
					{
						e.printStackTrace();
						err_msg.append("Cannot get appcreditline.");
					}
					if (appcreditline==null || appcreditline.equals(""))
						appcreditline = "0.00";
				}
				
				double tmp = 0.00D;
				// Example: in_amt 500000, appcreditline 200000 and multiflag 1 give 300000.00. For
				// SBFE175 appcreditline stays 0, so the amount is in_amt times multiflag. in_amt
				// must parse as a number, or the exception propagates to the caller.
				tmp = multiflag*(new BigDecimal(in_amt).doubleValue() - new BigDecimal(appcreditline).doubleValue());
				amount = bformat.formatDecimal(tmp, "###########0.00");
				Trace.debug(this,"amount["+amount+"] - appcreditline["+appcreditline+"]");
				
				// Both credit type classes put the difference into creditlimit only.
				if (institue_flag.equals("1"))
				{
					creditlimit = amount;
					buycredit = "0.00";
					cashbalance = "0.00";
				}
				else
				{
					creditlimit = amount;
					buycredit = "0.00";
					cashbalance = "0.00";
				}
				
				result = true;
				ht.put("amount",amount);
				ht.put("result",new Boolean(result).toString());
				ht.put("err_msg",err_msg.toString());
				ht.put("cashbalance",cashbalance);
				ht.put("buycredit",buycredit);
				ht.put("creditlimit",creditlimit);
				
				/* check section [AddAdvCredit2FIS] */
				EntityData check_section = dblib.getTconstantData(conn, "addadvcredit2fis");
				Trace.debug(this,"check section [AddAdvCredit2FIS] : "+ check_section);
				String field_array = dblib.getTconstantString(conn, "addadvcredit2fis", credittype);
				if (field_array == null) field_array = "";
				Trace.debug(this, "AddAdvCredit2FIS : "+field_array);				
				if (!field_array.equals(""))
				{
					Vector field_name = futil.strToken(field_array , ",");
					Trace.debug(this, " Vector AddAdvCredit2FIS : "+field_name);
					ht.put("cashbalance","0.00");
					ht.put("buycredit","0.00");
					ht.put("creditlimit","0.00");
					for (int i = 0 ; i < field_name.size() ; i++)
					{
						ht.put((String)field_name.elementAt(i),amount);
					}
				}			
				if (field_array.equals("") && check_section != null)
				{
					Trace.debug(this, "found [AddAdvCredit2FIS]");				
					ht.put("cashbalance","0.00");
					ht.put("buycredit","0.00");
					ht.put("creditlimit","0.00");
				}
			}
		}else{
			ht.put("err_msg","Can not find vtaccstatus.v_credittype.");	
			return ht;
		}
	}
	else{
		err_msg.append("@sba_account is null.");
		ht.put("err_msg",err_msg.toString());	
		return ht;
	}
	return ht;
}

/* 
 * <MODULE> KnSmartLinkRmi
 * <DESC> get credittype of account to determine cash or credit
 * <Return> 
 *  */
public Hashtable kb_getCashAmt(String sba_account,String netwdamt,
                               String xchgmkt,String availrule,int multiflag,String wdamt)throws Exception
{
	// Variant used by the update flows. A tcas2 remark flag of 1 for the account and market splits
	// a withdrawal: cashbalance comes from netwdamt, and buycredit from the difference netwdamt -
	// wdamt, both signed by calculateAmount. Otherwise it follows the ordinary credit-type path of
	// the five-argument form, with netwdamt as the amount.
	boolean result = false;
	StringBuffer err_msg = new StringBuffer("");
	String custtype = "";
	String cashbalance="0.00";
	String buycredit="0.00";
	String creditlimit="0.00";
	Hashtable ht = new Hashtable();
	ht.put("result",new Boolean(result).toString());
	ht.put("err_msg",err_msg.toString());
	ht.put("cashbalance",cashbalance);
	ht.put("buycredit",buycredit);
	ht.put("creditlimit",creditlimit);
	
	if (sba_account != null && !sba_account.equals(""))
	{
		String remark_flag = "";
		KnSQL SQL = new KnSQL("select s_remark1 from tcas2 ");
        SQL.append(" where s_account = ?account ");
        SQL.append(" and s_xchgmkt = ?xchgmkt ");
        SQL.setParameter("account",sba_account);
        SQL.setParameter("xchgmkt",xchgmkt);
        Trace.debug(this,SQL.toString());
        ResultSet rs = null;
        try
        {
       	 // A query SQLException is only printed; the flag stays blank and the ordinary path is
       	 // taken.
       	 rs=SQL.executeQuery(conn);
       	 if (rs.next())
       	 {
       		 remark_flag = rs.getString("s_remark1");
       		 if (remark_flag==null) remark_flag="";
       	 }
        }
        catch(SQLException e){e.printStackTrace();}
        
        // Example with availrule F+1 and multiflag 1: wdamt 1000.00 and netwdamt 800.00 give
        // cashbalance 800.00 and buycredit -200.00, while creditlimit stays 0.00. This branch puts
        // no amount key, so callers reading amount get null. Both netwdamt and wdamt must parse as
        // numbers.
        if (remark_flag.equals("1"))
        {
        	Hashtable tmp_ht = calculateAmount(availrule,netwdamt,multiflag);
        	cashbalance = (String)tmp_ht.get("amount");
        	
        	BigDecimal jadvw_netwdamt = new BigDecimal(netwdamt);
        	BigDecimal jadvw_wdamt = new BigDecimal(wdamt);
        	
        	/* buycredit from the difference of wdamt and netwdamt */
			BigDecimal amt = futil.minus(jadvw_wdamt,jadvw_netwdamt);
			amt = futil.multiply(new BigDecimal(-1),amt);
			Hashtable tmp_ht1 = calculateAmount(availrule,amt.toString(),multiflag); 
        	buycredit = (String)tmp_ht1.get("amount");
        	result = true;
        	ht.put("result",new Boolean(result).toString());
        	ht.put("err_msg",err_msg.toString());
        	ht.put("cashbalance",cashbalance);
        	ht.put("buycredit",buycredit);
        	ht.put("creditlimit",creditlimit);
        }
        else
        {
			String institue_flag = "0";
			String avalue = dblib.getTconstantString(conn, "cashcreditflagnocash", "blank");
			Trace.debug(this,"CashCreditFlagforCash : " + avalue );
			String credittype = "";
			try{
				credittype = getCreditType(conn,sba_account,xchgmkt);
			}catch(Exception ex)
			{
				ex.printStackTrace();
				ht.put("err_msg","Can not find vtaccstatus.v_credittype.");	
				return ht;
			}
			// Unlike the five-argument form, a blank credit type returns here, before any amount
			// is computed.
			if (credittype == null || credittype.equals("")) {
				ht.put("err_msg","Can not find vtaccstatus.v_credittype.");	
				return ht;
			}
		
			/* check blank and cash */
			if (butil.isInset(credittype, avalue))
			{
				/* credit type is in the no-cash set */
				institue_flag = "1";
			}
			Trace.debug(this,"sba_account : "+sba_account);			
			Trace.debug(this,"xchgmkt : "+xchgmkt);
			Trace.debug(this,"avalue : "+avalue);
			Trace.debug(this,"institue_flag : "+institue_flag);
			
			Hashtable tmp_ht = null;
			
			/* calculate return format  + or - in 1 or 2*/
			tmp_ht = calculateAmount(availrule,netwdamt,multiflag);
			String amount = (String)tmp_ht.get("amount");
	
			Trace.debug(this,"custtype ="+custtype);
			/* check cash and credittype*/
			if (institue_flag.equals("1"))
			{
				/* only cash */
				
				creditlimit = "0.00";
				buycredit = "0.00";
				cashbalance = amount;
			}
			else
			{
				/* credit*/
				creditlimit = "0.00";
				buycredit = amount;
				cashbalance = amount;
			}
			
			result = true;
			ht.put("amount",amount);
			ht.put("result",new Boolean(result).toString());
			ht.put("err_msg",err_msg.toString());
			ht.put("cashbalance",cashbalance);
			ht.put("buycredit",buycredit);
			ht.put("creditlimit",creditlimit);
			
			// The same cashcreditflag2fis override as in the five-argument form.
			String field_array = dblib.getTconstantString(conn, "cashcreditflag2fis", credittype);
			if (field_array == null) field_array = "";
			Trace.debug(this, "CashCreditFlag2FIS : "+field_array);				
			if (!field_array.equals(""))
			{
				Vector field_name = futil.strToken(field_array , ",");
				Trace.debug(this, " Vector CashCreditFlag2FIS : "+field_name);
				ht.put("cashbalance","0.00");
				ht.put("buycredit","0.00");
				ht.put("creditlimit","0.00");
		
				for (int i = 0 ; i < field_name.size() ; i++)
				{
					ht.put((String)field_name.elementAt(i),amount);
				}
				
			}						
        }
	}//end !=  null
	else
	{
		err_msg.append("@sba_account is null.");
		ht.put("err_msg",err_msg.toString());	
		return ht;
	}
	return ht;
}


/** 
 * <MODULE> SBALibrary
 * <DESC> calculate amount
 * <Return> Hashtable {result,err_msg,amount} 
 * */
public Hashtable calculateAmount(String availrule,String in_amt,int multiflag)
{
	// Signs and scales an amount using characters 2 and 3 of availrule. With a plus sign, only the
	// digit after it is the factor; otherwise the two characters are parsed as a signed integer.
	// Examples: F+1, 250.00 and multiflag -1 give -250.00; F-1, 250.00 and multiflag 1 give
	// -250.00. A rule shorter than three characters or a non-numeric part leaves amount at 0.00
	// with result false.
	boolean result = false;
	StringBuffer err_msg = new StringBuffer("");
	Hashtable ht = new Hashtable();
	String amount = "0.00";
	try
	{
		String tmp = availrule.substring(1,3);
		double tmp2 = 0.00D;
		if (tmp.charAt(0) == '+')
		{
			/* because in_amt may have negative in nature */
			tmp2 = (Integer.parseInt("" +tmp.charAt(1)) * new BigDecimal(in_amt).doubleValue())* multiflag;
		}
		else{
			/* because in_amt may have negative in nature */			
			tmp2 = (Integer.parseInt(tmp) * new BigDecimal(in_amt).doubleValue())* multiflag;
		}
		// Formatted with the two-decimal pattern shared by the other amount helpers.
		amount = bformat.formatDecimal(tmp2 , "###########0.00");
		result = true;
		Trace.debug(this," amount = "+amount);
	} 
	catch(Exception e){ err_msg.append("[Error] Cannot cal amount.");
		result = false;
		e.printStackTrace();
	}
	ht.put("result",new Boolean(result).toString());
	ht.put("err_msg",err_msg.toString());
	ht.put("amount",new StringBuffer().append(amount).toString());
	return ht;
}


/** 
 * <MODULE> SBALibrary
 * <DESC> get credittype
 * <Return> 
 *  */
private String getCreditType(Connection conn, String account, String xchgmkt)throws Exception
{
	// Returns the trimmed v_credittype from vtaccstatus for the account and market, or blank when
	// there is no row or the value is null. Query errors propagate to the caller.
	KnSQL sql = new KnSQL();
	sql.append("select v_credittype ");
	sql.append("from vtaccstatus ");
	sql.append("where v_account = ?account ");
	sql.append("and v_xchgmkt = ?xchgmkt ");
	sql.setParameter("account",account);
	sql.setParameter("xchgmkt",xchgmkt);
	sql.printSQL();
	sql.printParameter();
	ResultSet rs = sql.executeQuery(conn);
	if (rs != null && rs.next())
	{
		String credittype = rs.getString("v_credittype");
		if (credittype == null) credittype = "";				
		return  credittype.trim();
	}
	return "";
}

private String genRid()
{
	// Builds an id from the last year digit plus the three-digit day of year, then the
	// milliseconds since local midnight, then counter_id. Example: day 45 of a year ending in 4,
	// at 01:00:00.005 with counter 0, gives 4045 + 3600005 + 0 = 404536000050. The millisecond
	// part is not padded, so id length varies through the day.
	long time = System.currentTimeMillis();
	Timestamp ts = new Timestamp(time);
	String sysdate = futil.timestampToStr(ts, "yyyyMMdd HHmmss SSS");
	java.util.Date today = new java.util.Date(time);
	Calendar calendar = Calendar.getInstance();
	SimpleDateFormat dformat2;
	SimpleDateFormat dformat1 = new SimpleDateFormat("yyyyDDD");
	dformat2 = new SimpleDateFormat("SSS");
	dformat1.setTimeZone(calendar.getTimeZone());
	dformat2.setTimeZone(calendar.getTimeZone());
	String yday = dformat1.format(today).substring(3);
	String mil = dformat2.format(today);
	long all = (today.getHours()*60*60*1000) + (today.getMinutes()*60*1000) + (today.getSeconds()*1000) + Long.parseLong(mil);
	// The reset happens before use, so the appended counter values run from 0 to 9.
	if(counter_id>9){counter_id=0;}
	String nid = ""+yday+all+counter_id;
	counter_id = counter_id + 1;
	Trace.debug(this,"genRid["+fsUser+"]["+System.identityHashCode(this)+"]");
	return nid;
}


/** 
 * <MODULE> SBALibrary
 * <DESC> map account to fis
 * <Condition> not null  and not ~ 
 * <Return> 
 *  */
public Hashtable ks_mapAcctToFISVN(String sba_account)
{
    // Returns result, fis_account and err_msg. With SDCACC2IFIS 1 the fund account number is
    // looked up; otherwise the back-office account is sent unchanged with result true. Exceptions
    // are only traced, and whatever map was built is returned.
    StringBuffer err_msg = new StringBuffer("");
    String fundaccno = "";
    Hashtable ht = new Hashtable();
    ht.put("result","false");
    ht.put("fis_account",fundaccno);
    ht.put("err_msg",err_msg.toString());
    try
    {
        /*  get custcode
            .get fundaccno in tct 
            .send acct to fis
        */
    	if (this.SDCACC2IFIS == null) this.SDCACC2IFIS = "";
    	if (this.SDCACC2IFIS.equals("1"))
    	{
    		ht = ks_getSDCAccount(sba_account);
    	}
    	else
    	{
            ht.put("result", "true");
            ht.put("fis_account", sba_account);
    	}
    }
    catch(Exception e)
    {
        Trace.debug(this,"Error !! mapAcctToFISVN : " +e.getMessage());
    }
    return ht;
}

/* 
 * <MODULE> KnSmartLinkRmi
 * <DESC> get sdc acct
 * <Return> 
 *  */
public Hashtable ks_getSDCAccount(String sba_account)
{
    // Looks up the fund account number. Normally it goes through tca joined to tct by customer
    // code; for SBFE028 and SBFE050 it reads tct directly by the customer field. A missing or
    // blank number is a failure, and blank input returns result false at once.
    boolean result = false;
    StringBuffer err_msg = new StringBuffer("");
    String fundaccno = "";
    Hashtable ht = new Hashtable();
    ht.put("result",new Boolean(result).toString());
    ht.put("fis_account",fundaccno);	
    ht.put("err_msg",err_msg.toString());
    if (sba_account != null && !sba_account.equals(""))
    {
	    try
	    {
	    	KnSQL sql = new KnSQL();
	    	/* join tct using custcode */
	        if (!fsProgname.equalsIgnoreCase("SBFE028") && !fsProgname.equalsIgnoreCase("SBFE050"))
	        {
		    	sql.append("select tct.s_fundaccno from tct,tca ");
		    	sql.append("where tca.s_account = ?account ");
		    	sql.append("and tca.s_custcode = tct.s_custcode ");
		    	sql.setParameter("account" , sba_account);
	    	}
	    	else{
		    	sql.append("select s_fundaccno from tct ");
		    	sql.append("where s_customer = ?customer ");
		    	sql.setParameter("customer" , customer);
	       }
	       ResultSet rs = sql.executeQuery(conn);
	       if (rs!=null &&  rs.next())
	       {
	       	fundaccno = rs.getString("s_fundaccno");
	       }
	       if (fundaccno != null && !fundaccno.equals(""))
	       {
	           result = true;
	       }
	       else 
	       {
	           result = false;
	           fundaccno = "";
	           err_msg.append("[Error] Cannot find account for FIS.");
	       }
	   } 
	   catch(Exception e)
	   { 
	   	result = false;
	    err_msg.append("[Error] Cannot find account for FIS. "+e.getMessage());
	    ht.put("err_msg", err_msg.toString());	
	    e.printStackTrace(); 
	   } 
   	   ht.put("result",new Boolean(result).toString());
       ht.put("err_msg",err_msg.toString());
       ht.put("fis_account",fundaccno);
	   Trace.debug(this,"ACC "+ht);		
	   return ht;
    }
    else{
	err_msg.append("@sba_account is null.");
	ht.put("err_msg",err_msg.toString());	
	return ht;
    }    	    	
}


/**const
 * <MODULE> SBALibrary
 * <DESC> prepare 
 * <Return> 
 *  */
public String ks_prepareMsgMC(String type,String seqno,String fisacct,String flag)
{
	// Builds a short smartlink request with seq_no, msg_type, cust_id and flag. It also stores a
	// reverse copy with a new rid and the flag flipped: Y becomes N, and any other value,
	// including the blank used for GUC, becomes Y. The reverse keeps the same msg_type.
	StringBuffer sb = new StringBuffer();
	sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
	sb.append("<smartlink>");
	sb.append("<seq_no>"+seqno+"</seq_no>");
	sb.append("<msg_type>"+type+"</msg_type>");
	sb.append("<cust_id>"+fisacct+"</cust_id>");
	sb.append("<flag>"+flag+"</flag>");
	sb.append("</smartlink>");
	
	/* re-verse message with the flag flipped */
	G_ridrev = genRid();
	// Clearing the second reverse slot keeps kb_reverseFIS and kb_repairFIS from replaying a
	// message left over from an earlier posting.
	G_ridrev1 = null;
	StringBuffer rev = new StringBuffer();
	rev.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
	rev.append("<smartlink>");
	rev.append("<seq_no>"+G_ridrev+"</seq_no>");
	rev.append("<msg_type>"+type+"</msg_type>");
	rev.append("<cust_id>"+fisacct+"</cust_id>");
	if (flag.equalsIgnoreCase("Y"))
		rev.append("<flag>N</flag>");
	else rev.append("<flag>Y</flag>");
	rev.append("</smartlink>");
	Trace.debug(this,"\n"+rev.toString()+"\n");
	G_msgcontentrev = rev.toString();
	G_msgtype = type;
    G_msgcontentrev1 = null;

	return sb.toString();
}


/**const
 * <MODULE> SBALibrary
 * <DESC> prepare 
 * <Return> 
 *  */
public String ks_prepareMsgVC(String type,String seqno,String custId,String creditLimit,String buyCredit,
		String sellCredit,String cashBalance,String collateral,
		String reftype,String refdate,String refno,String maintainer,
        String msgId)
{
	// Negated copies for the reverse message. A blank or unparseable input becomes blank, which
	// ks_mapFISAmt cannot parse, so every amount passed in must be a number.
	String revCreditLimit = ks_reverseValue(creditLimit);
	String revBuyCredit = ks_reverseValue(buyCredit);
	String revSellCredit = ks_reverseValue(sellCredit);
	String revCashBalance = ks_reverseValue(cashBalance);
	String revCollateral = ks_reverseValue(collateral);

	StringBuffer sb = new StringBuffer();
	sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
	sb.append("<smartlink>");
	sb.append("<seq_no>"+seqno+"</seq_no>");
	sb.append("<msg_type>"+type+"</msg_type>");
	sb.append("<cust_id>"+custId+"</cust_id>");
	// Each amount goes through ks_mapFISAmt, so 250000.00 is sent as 250.00 unless KEEPTHDVAL is
	// 1.
	sb.append("<credit_limit>"+ks_mapFISAmt(creditLimit)+"</credit_limit>");
	sb.append("<buy_credit>"+ks_mapFISAmt(buyCredit)+"</buy_credit>");
	sb.append("<sell_credit>"+ks_mapFISAmt(sellCredit)+"</sell_credit>");
	sb.append("<cash_balance>"+ks_mapFISAmt(cashBalance)+"</cash_balance>");
	sb.append("<collateral>"+ks_mapFISAmt(collateral)+"</collateral>");
	// ref_no joins reftype, refdate and refno without separators.
	sb.append("<ref_no>"+reftype+refdate+refno+"</ref_no>");
	sb.append("<maintainer>"+maintainer+"</maintainer>");
	sb.append("<msg_id>"+msgId+"</msg_id>");
	sb.append("</smartlink>");	
	Trace.debug(this,"\n"+sb.toString()+"\n");
	Trace.debug(this,"*** reverse creditlimit ========"+revCreditLimit);

	/* re-verse */
	G_ridrev = genRid();
	G_ridrev1 = null;
	StringBuffer rev = new StringBuffer();
	rev.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
	rev.append("<smartlink>");
	rev.append("<seq_no>"+G_ridrev+"</seq_no>");
	// The reverse is always typed UC. It carries the same ref_no, maintainer and msg_id with
	// negated amounts, under a fresh seq_no from genRid.
	rev.append("<msg_type>"+"UC"+"</msg_type>");
	rev.append("<cust_id>"+custId+"</cust_id>");
	rev.append("<credit_limit>"+ks_mapFISAmt(revCreditLimit)+"</credit_limit>");
	rev.append("<buy_credit>"+ks_mapFISAmt(revBuyCredit)+"</buy_credit>");
	rev.append("<sell_credit>"+ks_mapFISAmt(revSellCredit)+"</sell_credit>");
	rev.append("<cash_balance>"+ks_mapFISAmt(revCashBalance)+"</cash_balance>");
	rev.append("<collateral>"+ks_mapFISAmt(revCollateral)+"</collateral>");
	rev.append("<ref_no>"+reftype+refdate+refno+"</ref_no>");
	rev.append("<maintainer>"+maintainer+"</maintainer>");
	rev.append("<msg_id>"+msgId+"</msg_id>");
	rev.append("</smartlink>");
	Trace.debug(this,"\n"+rev.toString()+"\n");
	G_msgcontentrev = rev.toString();
	// G_msgtype records the request type, VC; kb_reverseFIS later maps it to UC for its log row.
	G_msgtype = type;
    G_msgcontentrev1 = null;
	return sb.toString();
}

/** 
 * <MODULE> SBALibrary
 * <DESC> map amount in system to fis
 * <Return> 
 *  */
public String ks_mapFISAmt(String amount)
{
	// Parsed before the try block, so a null or non-numeric amount throws to the caller instead of
	// being traced.
	BigDecimal amt = new BigDecimal(amount);
	String fis_amt = "";
	BigDecimal result = new BigDecimal(0);
	try
	{
	    if (this.KEEPTHDVAL == null) this.KEEPTHDVAL = "";
		// KEEPTHDVAL 1 sends the amount unchanged.
		if (this.KEEPTHDVAL.equals("1"))
		{
			result = new BigDecimal(amount);
		}
		else
		{
			// For SBFE048 the input's scale is kept, and this divide overload takes a rounding
			// mode: ROUND_DOWN (1) for negatives and ROUND_FLOOR (3) otherwise, so both cut toward
			// zero. Example: -1234567.89 gives -1234.56. Other programs divide by 1000 through
			// futil.divide.
			if (this.fsProgname.equalsIgnoreCase("SBFE048"))
			{
				 if (futil.lt(amt, result))
				 {
					 result = amt.divide(new BigDecimal(1000),1);
				 }
				 else
				 {
					 result = amt.divide(new BigDecimal(1000),3);  
				 }			 
			}
			else
					result = futil.divide(amt , new BigDecimal(1000));
		}
	}catch(Exception e){Trace.debug(this,"Error ! map FIS Amount : "+e.getMessage());}
	// A failure inside the try is traced and leaves result at zero, so 0.00 is returned.
	fis_amt = bformat.formatDecimal(result ,"###########0.00");
    return fis_amt;
}


/**const
 * <MODULE> SBALibrary
 * <DESC> send XML msg to IM
 * <Return> 
 *  */
public Hashtable ks_sendXMLtoIM(String msg)
{
	// Sends one XML request through IMSender on the smartlink channel. Returns result (true,
	// false, ok or error), reason, err_msg, response and, when present, cash_balance, buy_credit,
	// sell_credit and withdraw. response always holds XML for logging: either the decoded reply or
	// a synthetic <smartlink><result>E</result> carrying the error as reason.
	Trace.debug("========================== ks_sendXMLtoIM ================================\n");
	
	StringBuffer err_msg = new StringBuffer("");
	String result = "true";
	String reason = "";
	String response = "";
	String cash_balance = "";
	String buy_credit = "";
	String sell_credit = "";
	Hashtable ht = new Hashtable();
	ht.put("response",response);
	ht.put("result",result);
	ht.put("reason",reason);

	String msgresponse = "";
	try{
	    long t1 = System.currentTimeMillis();
	    Trace.debug(this,"[Debug] prepare to send msg."+msg);
        Trace.debug(new StringBuilder(">>debug 1   user=").append(fsUser).toString());
	    IMSender obj = new IMSender("smartlink");
	    Trace.debug(">>debug 2");
	    // The IM user is the program id, plus the login user, plus the minutes, seconds and
	    // milliseconds of the current time.
	    obj.setUser(new StringBuilder(String.valueOf(fsProgname)).append(fsUser).toString()+
	    			butil.formatDateTime(BeanUtility.getCurrentTimestamp(),"mmssSSS"));
	    Trace.debug(">>debug 3");
	    msgresponse = obj.requestOneStep(msg);
    	long t2 = System.currentTimeMillis();
    	Trace.debug(this,"[Debug] send usage "+(t2-t1)+" msecs.");
	}catch(Exception e){
        // A connection or send exception returns result error at once, without any cash fields.
        e.printStackTrace();
        err_msg = new StringBuffer("");
	    err_msg.append("Cannot connect to IM Server.["+e.getMessage()+"]");
	    result = "error";
	    ht.put("result",result);
        ht.put("err_msg",err_msg.toString());
	    
		response = "<smartlink><result>E</result>";
        response += "<reason>"+err_msg.toString()+"</reason></smartlink> ";
        ht.put("response",response);
	    return ht;
	}
	
	Trace.debug(new StringBuilder("======== msgresponse===[").append(msgresponse).append("]").toString());
	
	// A null or empty reply is reported as a timeout.
	if (msgresponse != null && !msgresponse.equals("") )
	{
		/* read  result*/
		response = parseXML(msgresponse);
		// The logged response is the entity-decoded text, while the DOM below parses the raw
		// reply.
		try{
			DOMReader dom = new DOMReader();
			Hashtable ret_ht = null;
			dom.loadXML(msgresponse);
			dom.getRootAttributes();
			Vector ret_vec = dom.getElementsByTagName("smartlink");	
			if (ret_vec!=null)
			{
				// Only the first smartlink element is read; absent children keep their blank
				// defaults.
				ret_ht = (Hashtable)ret_vec.elementAt(0);
				/* get result status */
				if (ret_ht.get("result")!=null) result = (String)ret_ht.get("result");
				if (ret_ht.get("reason")!=null) reason = (String)ret_ht.get("reason");
				if (ret_ht.get("cash_balance")!=null) cash_balance = (String)ret_ht.get("cash_balance");
				if (ret_ht.get("buy_credit")!=null) buy_credit = (String)ret_ht.get("buy_credit");
				if (ret_ht.get("sell_credit")!=null) sell_credit = (String)ret_ht.get("sell_credit");
				if (ret_ht.get("withdraw")!=null) ht.put("withdraw" , (String)ret_ht.get("withdraw"));
				// Y, O and N map to true, ok and false. E keeps the FIS reason as the error. Any
				// other or missing code becomes error with No result and replaces the logged
				// response.
				if (result.equalsIgnoreCase("Y")) result = "true";
				else
					 if (result.equalsIgnoreCase("O")) result = "ok";
					 else if (result.equalsIgnoreCase("N")) result = "false";			
					 else if (result.equalsIgnoreCase("E")){
						result = "error";
						err_msg.append(reason);
					}
					else{
						result = "error";
						err_msg.append("No result");
						response = "<smartlink><result>E</result>";
				        response += "<reason>"+err_msg.toString()+"</reason></smartlink> ";
					}
			}
			else{
				err_msg.append("Cannot read message 'smartlink' from FIS.");
				result = "error";
				response = "<smartlink><result>E</result>";
		        response += "<reason>"+err_msg.toString()+"</reason></smartlink> ";
			}
		}catch(Exception e)
		{
			e.printStackTrace();
			err_msg.append("Cannot read message from FIS."+e.getMessage());
			result = "error";
			response = "<smartlink><result>E</result>";
	        response += "<reason>"+err_msg.toString()+"</reason></smartlink> ";
		}//end catch
		
		ht.put("err_msg",err_msg.toString());
		ht.put("response",response);
		ht.put("result",result);
		ht.put("reason",reason);
		ht.put("cash_balance",cash_balance);
		ht.put("buy_credit",buy_credit);
		ht.put("sell_credit",sell_credit);
		Trace.debug(this,"**Exit ks_sendXMLtoIM ht= "+ht);
		
		return ht;
	}
	else{
		err_msg.append("Cannot connect to FIS.[Time Out]");
		ht.put("result","error");
		ht.put("err_msg",err_msg.toString());
		response = "<smartlink><result>E</result>";
        response += "<reason>"+err_msg.toString()+"</reason></smartlink> ";
		ht.put("response",response);
		return ht;
	}
}


/**const
 * <MODULE> SBALibrary
 * <DESC> parse xml msg in &#039; format
 * <Return> 
 * */
public String parseXML(String str)
{
	// StringTokenizer treats its second argument as a set of single delimiter characters. With
	// returnDelims true, each delimiter is returned as its own token. Every token is compared with
	// the five entity names and appended unchanged when none matches, so the text is rebuilt in
	// order.
	StringBuffer buf = new StringBuffer();
	/* parsing */
	StringTokenizer token = new StringTokenizer(str,"&apos;&quot;&gt;&lt;&amp;",true);
	while(token.hasMoreTokens())
	{
		String key = token.nextToken();
		if (key.equals("&apos;"))
			buf.append("'");
		else
			if (key.equals("&quot;"))
				buf.append("\"");
			else
				if (key.equals("&gt;"))
					buf.append(">");
				else
					if (key.equals("&lt;"))
						buf.append("<");
					else
						if (key.equals("&amp;"))
							buf.append("&");
						else
							buf.append(key);
	}// end loop while
	
	// An empty input gives an empty string.
	if (!buf.toString().equals(""))
		return buf.toString();
	return "";
}


/** 
 * <MODULE> KnSmartLinkRmi
 * <DESC> 
 * <Return> 
 *  */
public String ks_reverseValue(String invalue)
{
	//Value 1000000.00
	//Conver to -1000000.00 
	//Use BigDecimal
    String outvalue = "";
    // Negates a decimal string: 1000000.00 gives -1000000.00 and -250.00 gives 250.00. Null or
    // blank input and parse failures give blank.
    if (invalue != null && !invalue.equals(""))
    {
    	int bflag = -1;
    	double tmp = 0.00D;
    	try{
    		tmp = (new BigDecimal(invalue).doubleValue()) * (bflag);
    		outvalue = bformat.formatDecimal(tmp, "###########0.00");
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    		outvalue= "";
    	}
    }
    return outvalue;
}


/* 
 * <MODULE> SBALibrary
 * <DESC> send msg to fis
 * <Return> hashtable 
 *  */
public Hashtable kb_updateLoanToFIS(String account,String reftype,String refdate,String refno,
                                    String amt,String xchgmkt,String availrule,String effdate,
                                    int multiflag,String custacct) 
 {
    // Loan counterpart of the cash update, with the same guard, scope, approval, mapping, log,
    // send and log steps. The amount comes from kb_getLoanAmt and is sent only as buy credit. Its
    // trace text names kb_updateCashToFIS.
    Hashtable hat_result = new Hashtable();
    boolean G_sendfis = false;
    try
    {
        /* initial value */
        Trace.debug(this, "***** kb_updateCashToFIS *******");
        Trace.debug(this,"account "+account);
        Trace.debug(this,"amt "+amt);
        Trace.debug(this,"availrule "+availrule);
        Trace.debug(this,"effdate "+effdate);
			
        if (reftype==null) reftype = ""; /* to send none trx to kb_checkSendCash */
        if (refdate.length()==10) 
        	refdate = butil.removeString(refdate, "-");
        if (refno == null) refno = "";
        String result= "";
        String err_msg = "";
        
        /* withdrawal: check the cash balance in mcbl */
        if (im!=null && (availrule.charAt(1)=='-'&&multiflag==1 || availrule.charAt(1)=='+'&&multiflag==-1))
        {
        	String mcbl_flag = dblib.getTCC2String(conn, "CG142NOMCBL",  "CGSYSTEM", FsUtility.strToDate(refdate, "yyyyMMdd"));
        	if (mcbl_flag == null) mcbl_flag = "0";
        	Trace.debug(this, "CG142NOMCBL : " + mcbl_flag);
        	if (mcbl_flag.equals("0"))
        	{
	        	/* check security cash */
	        	KnSQL mcbl_sql  = new KnSQL();
				mcbl_sql.append("select cashbalance ");
				mcbl_sql.append("from mcbl ");
				mcbl_sql.append("where account = ?account ");
				mcbl_sql.append("and xchgmkt = ?xchgmkt ");
				mcbl_sql.setParameter("account", account);
				mcbl_sql.setParameter("xchgmkt", xchgmkt);
				mcbl_sql.printSQL();
				mcbl_sql.printParameter();
        		try{
        			BigDecimal real_cash = new BigDecimal(0);
        			ResultSet mcbl_rs = mcbl_sql.executeQuery(conn);
        			if (mcbl_rs!=null && mcbl_rs.next())
        			{
        				// This variant parses with futil.toBigDecimal rather than
        				// butil.parseBigDecimal.
        				real_cash = futil.toBigDecimal(mcbl_rs.getString("cashbalance"));
        			}
        			if (futil.gt(futil.toBigDecimal(amt)  , real_cash))
        			{
	        			hat_result.put("result",new Boolean(false).toString());
	        			hat_result.put("sendfis",new Boolean(G_sendfis).toString());
	        			hat_result.put("err_msg", "Not enough money for withdraw cash");
	        			return hat_result;	        			        			
        			}
        		}catch(Exception e ){
    				e.printStackTrace();
        			hat_result.put("result",new Boolean(false).toString());
        			hat_result.put("sendfis",new Boolean(G_sendfis).toString());
        			hat_result.put("err_msg", "Cannot select mcbl : "+e.getMessage());
        			return hat_result;
        		}
        	}
        }
        
        /*[Step 1] Check amt =0 or  DC/DH and [xchgmkt][custacct][availrule] in SCOPE */
        Trace.debug(this,"===== 1."+"kb_checkSendCash"+" ===== ");
        hat_result = kb_checkSendCash(  xchgmkt, availrule  ,effdate,custacct,reftype);
        Trace.debug("After call kb_checkSendCash :"+hat_result);
        result = (String)hat_result.get("result");
        if (!result.equalsIgnoreCase("true"))
        {
        	/* not succ */
        	err_msg = (String)hat_result.get("err_msg");
        	hat_result.put("result",new Boolean(false).toString());
        	hat_result.put("sendfis",new Boolean(G_sendfis).toString());
        	hat_result.put("err_msg", err_msg);
        	return hat_result;
        }
		String sendf = (String)hat_result.get("sendfis");
		if (sendf.equalsIgnoreCase("false")) {
			G_sendfis = false;
        	hat_result.put("result",new Boolean(true).toString());
        	hat_result.put("sendfis",new Boolean(G_sendfis).toString());
        	hat_result.put("err_msg", err_msg);
        	return hat_result;
		}else G_sendfis = true;
		
        /* [Step 2] check condition aprove if delete DE/DH/WD/WH */
		Trace.debug(this,"===== 2."+"kb_checkAutoCash"+" ===== ");
		if (fsMode.equalsIgnoreCase("delete"))
		{
			hat_result = kb_checkAutoCash(reftype);
			String needAuth = (String)hat_result.get("needAuth");
			if (needAuth.equalsIgnoreCase("2"))
			{
	        	hat_result.put("result",new Boolean(true).toString());
	        	hat_result.put("sendfis",new Boolean(G_sendfis).toString());
	        	return hat_result;
			}
		}
		
        /* [Step 3] get amount and type */
		Trace.debug(this,"===== 3."+"kb_getCashAmt"+" ===== ");
		// Step 3 uses kb_getLoanAmt, so cashbalance and creditlimit are 0.00 and buycredit carries
		// the signed amount.
		hat_result = kb_getLoanAmt( account,amt,xchgmkt,availrule,multiflag);
        result = (String) hat_result.get("result");
        if (!result.equalsIgnoreCase("true"))
        {
        	/* not succ */ 
        	hat_result.put("result",new Boolean(false).toString());
        	hat_result.put("sendfis",new Boolean(G_sendfis).toString());
        	hat_result.put("err_msg" , (String) hat_result.get("err_msg"));
        	return hat_result;
        }
		cashbalance	= (String) hat_result.get("cashbalance");
		buycredit	= (String) hat_result.get("buycredit");
		creditlimit = (String) hat_result.get("creditlimit");		
		amount		= (String) hat_result.get("amount");
		
		/* [Step 4] map FIS account */
		Trace.debug(this,"===== 4."+"ks_mapAcctToFISVN"+" ===== ");		
		hat_result = ks_mapAcctToFISVN(account);
		result = (String)hat_result.get("result");
		if (!result.equalsIgnoreCase("true"))
		{
			err_msg = (String)hat_result.get("err_msg");
			
        	hat_result.put("result",new Boolean(false).toString());
        	hat_result.put("sendfis",new Boolean(G_sendfis).toString());
        	hat_result.put("err_msg", err_msg);
			return hat_result;
		}
		fisaccount = (String)hat_result.get("fis_account");
		
		/* [Step 5] prepare xml message */
		Trace.debug(this,"===== 5."+"ks_prepareMsgVC"+" ===== ");
		String maxno = genRid();
		String msgcontent = "";
		result = ks_prepareMsgVC("VC" ,maxno,fisaccount,creditlimit,buycredit,sellcredit,
								 cashbalance,collateral,reftype,refdate,refno,fsUser,msgid);
		if (result == null || result.equalsIgnoreCase("")){
			err_msg = "[Error] ks_prepareMsgVC is blank.";
        	hat_result.put("result",new Boolean(false).toString());
        	hat_result.put("sendfis",new Boolean(G_sendfis).toString());
        	hat_result.put("err_msg", err_msg);
			return hat_result;
		}
		msgcontent = result;
		
        /* [Step 6] insert to LLINK */
		Trace.debug(this,"===== 6."+"ks_insertLLINK"+" ===== ");
		StringBuffer remark = new StringBuffer(this.fsProgname);
		remark.append(" "+reftype+refdate+refno);
		remark.append(" Acct="+this.fisaccount+" Amt="+this.amount);
		/* reverse */
		StringBuffer rmREV = new StringBuffer(this.fsProgname);
		rmREV.append(" "+reftype+refdate+refno);
		rmREV.append(" Acct="+this.fisaccount+" Amt="+ks_reverseValue(this.amount));
		G_remarkrev = rmREV.toString();
		// The request row is committed before the send, so the log stays even when IM fails.
		hat_result = ks_insertLLINK("S" ,"VC" , msgcontent , remark.toString() ,this.fsUser,maxno);
		conn.commit();
		
		 /* [Step 7] send to iFIS */
		Trace.debug(this,"===== 7."+"ks_sendXMLtoIM"+" ===== ");
		hat_result = ks_sendXMLtoIM(msgcontent);
		result = (String)hat_result.get("result");
		String response = (String)hat_result.get("response");
		String reason = (String)hat_result.get("reason");
		
		/* check result VC */
		boolean im_result = false;
		boolean im_response = true;
		result = (String)hat_result.get("result");
		err_msg = (String)hat_result.get("err_msg");
		if (result.equalsIgnoreCase("true"))
		{
			im_result = true;
		}
		else{
			if (result.equalsIgnoreCase("false"))
			{
				err_msg = reason;
				Trace.debug(this,"=== IM result False : "+err_msg);
			}else {
				im_response = false;
				Trace.debug(this,"=== IM result Error : "+err_msg);
			}
		}
		
		/* [Step 8] insert to LLINK */
		Trace.debug(this,"===== 8."+"ks_insertLLINK"+" ===== ");
		G_msgtyperes = "RVC";
		// Logged as RVC with the request rid as remark, so a later kb_reverseFIS logs its response
		// as RUC.
		hat_result = ks_insertLLINK("R" ,"RVC" , response , maxno ,this.fsUser, genRid(),result+" "+err_msg);
		conn.commit();
		hat_result.put("im_response",new Boolean(im_response).toString());
		result = (String)hat_result.get("result");
		if (result.equalsIgnoreCase("true"))
		{
			/* check send to im */
			if (!im_result)
			{
				/* not succ */
				hat_result.put("result",new Boolean(false).toString());
				hat_result.put("sendfis",new Boolean(G_sendfis).toString());
				hat_result.put("err_msg", err_msg);
				return hat_result;
			}
		}
		else
		{
			/* log:Cannot insert LLINK.
			 * continue process */
			Trace.debug(this,"=== Cannot Insert LLLINK(RVC) for ["+maxno+"]: "+(String)hat_result.get("err_msg"));
		}
		
        /* success */
		hat_result.put("result",new Boolean(true).toString());
		hat_result.put("sendfis" , new Boolean(G_sendfis).toString());
		hat_result.put("err_msg", err_msg);
		
    }catch(Exception e){ e.printStackTrace(); 
    	hat_result.put("result",new Boolean(false).toString());
    	hat_result.put("sendfis",new Boolean(G_sendfis).toString());
    	hat_result.put("err_msg", e.getMessage() != null ? e.getMessage() : e.toString());
    }
	Trace.debug(this,"..... Exit kb_updateCashToFIS "+hat_result);
	return hat_result;	
}


/* 
 * <MODULE> SBALibrary
 * <DESC> get loan amount as buy credit
 * <Return> 
 *  */
public Hashtable kb_getLoanAmt(String sba_account,String in_amt,
        					   String xchgmkt,String availrule,int multiflag)
{
	// Returns the signed amount from calculateAmount as both buycredit and amount, with
	// cashbalance and creditlimit at 0.00. No credit type is read, and a blank account returns
	// result false.
	boolean result = false;
	StringBuffer err_msg = new StringBuffer("");
	String custtype = "";
	String cashbalance="0.00";
	String buycredit="0.00";
	String creditlimit="0.00";
	Hashtable ht = new Hashtable();
	ht.put("result",new Boolean(result).toString());
	ht.put("err_msg",err_msg.toString());
	ht.put("cashbalance",cashbalance);
	ht.put("buycredit",buycredit);
	ht.put("creditlimit",creditlimit);
	if (sba_account != null && !sba_account.equals(""))
	{
		/* calculate return format  + or - in 1 or 2*/
		Hashtable tmp_ht = calculateAmount(availrule,in_amt,multiflag);
		String amount = (String)tmp_ht.get("amount");
		Trace.debug(this,"custtype ="+custtype);
		creditlimit = "0.00";
		buycredit = amount;
		cashbalance = "0.00";
		
		result = true;
		ht.put("amount",amount);
		ht.put("result",new Boolean(result).toString());
		ht.put("err_msg",err_msg.toString());
		ht.put("cashbalance",cashbalance);
		ht.put("buycredit",buycredit);
		ht.put("creditlimit",creditlimit);
	}
	else{
		err_msg.append("@sba_account is null.");
		ht.put("err_msg",err_msg.toString());	
		return ht;
	}
	return ht;
}


/* 
 * <MODULE> SBALibrary
 * <DESC> insert jauth
 * <Return>  */
public void ks_insertJAUTH(String custacct,String custcode,
        				   String account,String xchgmkt,
        				   String reftype,String refdate,
        				   String refno,String lineeffective,
        				   String lineexpire,String action)
{	
	// Writes an approval row to jauth for the posting, with the action in a_action and the time
	// value in logsysdate. Failures are only printed; the method returns nothing, so callers get
	// no outcome.
	Trace.debug(this, "ks_insertJAUTH ");
    boolean result = false;
	StringBuffer err_msg = new StringBuffer("");
	Hashtable ht = new Hashtable();
    try
    {
    	Date authdate = BeanUtility.getCurrentDate();
    	Time authtime = BeanUtility.getCurrentTime();
		// logsysdate receives the current time value from getCurrentTime, cast to Time.
		Time tstamp = (Time)BeanUtility.getCurrentTime();
        String seqno = "";
		/* insert data jauth */
		KnSQL SQL = new KnSQL(" insert into jauth ");
		SQL.append("(s_custacct,s_custcode,s_account,s_xchgmkt,"
				+   "s_programid,s_reftype,s_refdate,s_refno,"
				+   "s_lineeffective,s_lineexpire,s_userid,s_userbranch,"
				+   "s_authuserid,s_authdate,s_authtime,a_action,logsysdate)");
		SQL.append(" values ");
		SQL.append("(?custacct,?custcode,?account,?xchgmkt,"
				+   "?programid,?reftype,?refdate,?refno,"
				+   "?lineeffective,?lineexpire,?userid,?userbranch,"
				+   "?authuserid,?authdate,?authtime,?action,?logsysdate)");
		Trace.debug(this,SQL.toString());
		SQL.setParameter("custacct" , custacct);
		SQL.setParameter("custcode" , custcode);
		SQL.setParameter("account" , account);
		SQL.setParameter("xchgmkt" , xchgmkt);
		SQL.setParameter("programid" , this.fsProgname);
		SQL.setParameter("reftype" , reftype);		
		SQL.setParameter("refdate" , refdate);
		SQL.setParameter("refno" , refno);
		SQL.setParameter("lineeffective" , lineeffective);
		SQL.setParameter("lineexpire" , lineexpire);
		SQL.setParameter("userid" , this.fsUser);
		SQL.setParameter("userbranch" , this.fsUserbranch);

		/* Group Auth */
		if ( this.fsAuthuserid!=null && !this.fsAuthuserid.equals("") ) 
		{
			// Group authorisation: the separate authorising user is recorded when one was given;
			// otherwise the login user authorises their own posting.
			SQL.setParameter("authuserid" , this.fsAuthuserid);
		}
		else
		{
			SQL.setParameter("authuserid" , this.fsUser);
		}
		
		SQL.setParameter("authdate" , authdate);
		SQL.setParameter("authtime" , authtime);
		SQL.setParameter("logsysdate",tstamp);
		SQL.setParameter("action" , action);
		SQL.printSQL();
		SQL.printParameter();
		
		int rs = SQL.executeUpdate(conn);
		if (rs > 0 )
		{
			result = true;
		}
		Trace.debug(this,"[Debug] insert jauth = "+rs+" record.");
	}
    catch(Exception e){
    	result = false;
    	err_msg.append("[Error] Cannot insert JAUTH.");
    	e.printStackTrace();
    	return;
    }
	finally{
        ht.put("result",new Boolean(result).toString());
        ht.put("err_msg",err_msg.toString());
    }
}


/* 
 * <MODULE> SBALibrary
 * <DESC> insert jauth
 * <Return>  */
public void ks_insertJAUTH(String custacct,String custcode,
        				   String account,String xchgmkt,
        				   String reftype,String refdate,
        				   String refno,String lineeffective,
        				   String lineexpire,String action,
        				   String sendfis)
{
	// The same approval insert, but with the s_action and s_logsysdate column names and an extra
	// s_sendfis value supplied by the caller.
	Trace.debug(this, "ks_insertJAUTH ");
    boolean result = false;
	StringBuffer err_msg = new StringBuffer("");
	Hashtable ht = new Hashtable();
    try
    {
    	Trace.debug(this,"userid : "+this.fsUser);
    	Trace.debug(this,"authenuser : "+this.fsAuthuserid);

    	Date authdate = BeanUtility.getCurrentDate();
    	Time authtime = BeanUtility.getCurrentTime();
		Time tstamp = (Time)BeanUtility.getCurrentTime();
        String seqno = "";
		/* insert data jauth */
		KnSQL SQL = new KnSQL(" insert into jauth ");
		SQL.append("(s_custacct,s_custcode,s_account,s_xchgmkt,"
				+   "s_programid,s_reftype,s_refdate,s_refno,"
				+   "s_lineeffective,s_lineexpire,s_userid,s_userbranch,"
				+   "s_authuserid,s_authdate,s_authtime,"
				+   "s_action,s_logsysdate,s_sendfis)");
		SQL.append(" values ");
		SQL.append("(?custacct,?custcode,?account,?xchgmkt,"
				+   "?programid,?reftype,?refdate,?refno,"
				+   "?lineeffective,?lineexpire,?userid,?userbranch,"
				+   "?authuserid,?authdate,?authtime,?action,?logsysdate,"
				+   "?sendfis)");
		Trace.debug(this,SQL.toString());
		SQL.setParameter("custacct" , custacct);
		SQL.setParameter("custcode" , custcode);
		SQL.setParameter("account" , account);
		SQL.setParameter("xchgmkt" , xchgmkt);
		SQL.setParameter("programid" , this.fsProgname);
		SQL.setParameter("reftype" , reftype);		
		SQL.setParameter("refdate" , refdate);
		SQL.setParameter("refno" , refno);
		SQL.setParameter("lineeffective" , lineeffective);
		SQL.setParameter("lineexpire" , lineexpire);
		SQL.setParameter("userid" , this.fsUser);
		SQL.setParameter("userbranch" , this.fsUserbranch);
		/* Group Auth */
		if ( this.fsAuthuserid!=null && !this.fsAuthuserid.equals("") ) 
		{
			SQL.setParameter("authuserid" , this.fsAuthuserid);
		}
		else
		{
			SQL.setParameter("authuserid" , this.fsUser);
		}
		SQL.setParameter("authdate" , authdate);
		SQL.setParameter("authtime" , authtime);
		SQL.setParameter("logsysdate",tstamp);
		SQL.setParameter("action" , action);
		SQL.setParameter("sendfis",sendfis);
		SQL.printSQL();
		SQL.printParameter();
		
		int rs = SQL.executeUpdate(conn);
		if (rs > 0 )
		{
			result = true;
		}
		Trace.debug(this,"[Debug] insert jauth = "+rs+" record.");
	}
    catch(Exception e){
    	result = false;
    	err_msg.append("[Error] Cannot insert JAUTH.");
    	e.printStackTrace();
    	return;
    }
    finally{
        ht.put("result",new Boolean(result).toString());
        ht.put("err_msg",err_msg.toString());
    }
}


/* 
 * <MODULE> SBALibrary
 * <DESC> send msg to fis
 * <Return> hashtable 
 *  */
public Hashtable kb_reverseFIS() 
 {  
	// Undoes the last prepared posting. It logs the stored reverse message, and the second one
	// when set, sends only the first to FIS, then logs the response. It relies on the G_ fields
	// from the latest ks_prepareMsgVC or ks_prepareMsgMC call on this instance.
	Hashtable hat_result = new Hashtable();
	String result= "";
	String err_msg = "";
	Trace.debug(this,"******* ks_reverseFIS *******");
	try
    {
        /* [Step 1] insert llink*/
		Trace.debug(this,"===== 1."+"ks_insertLLINK"+" ===== ");
		/* check vc or up */
		if (G_msgtype.equals("VC")) G_msgtype = "UC";
		else if (G_msgtype.equals("VP")) G_msgtype = "UP";
		// G_msgtype has just been mapped in place, VC to UC and VP to UP; other types, such as a
		// flag request, keep their type.
		if ( G_msgcontentrev != null && !G_msgcontentrev.equals("") )
		{
			// The reverse request row uses rid G_ridrev, which is also the seq_no inside the
			// reverse XML, and a remark prefixed REVERSE iFIS. Its failure is only traced.
			hat_result = ks_insertLLINK("S" ,G_msgtype , G_msgcontentrev , "REVERSE iFIS "+G_remarkrev.toString() , fsUser,G_ridrev);
			conn.commit();
			result = (String)hat_result.get("result");
			err_msg = (String)hat_result.get("err_msg");
			if (!result.equalsIgnoreCase("true"))
			{
				Trace.debug(this,"=== False : "+err_msg);
			}
		}
		if ( G_msgcontentrev1 != null && !G_msgcontentrev1.equals("") )
		{
			hat_result = ks_insertLLINK("S" ,G_msgtype ,
					G_msgcontentrev1 , "REVERSE iFIS "+G_remarkrev.toString() , fsUser,G_ridrev1);
			conn.commit();
			result = (String)hat_result.get("result");
			err_msg = (String)hat_result.get("err_msg");
			if (!result.equalsIgnoreCase("true"))
			{
				Trace.debug(this,"=== False : "+err_msg);
			}
		}
		
		/* [Step 2]  send fis */
		Trace.debug(this,"===== 2."+"ks_sendXMLtoIM"+" ===== ");
		// Only G_msgcontentrev is sent; the second stored message is logged but not sent.
		hat_result = ks_sendXMLtoIM(G_msgcontentrev);
		result = (String)hat_result.get("result");
		String response = (String)hat_result.get("response");
		String reason = (String)hat_result.get("reason");
		
		/* check result */
		boolean im_result = false;
		result = (String)hat_result.get("result");
		err_msg = (String)hat_result.get("err_msg");
		if (result.equalsIgnoreCase("true"))
		{
			im_result = true;
		}
		else{
			if (result.equalsIgnoreCase("false"))
			{
				err_msg = reason;
				Trace.debug(this,"=== IM result False : "+err_msg);
			}else {
				Trace.debug(this,"=== IM result Error : "+err_msg);
			}
		}
		
		/* [Step 3] insert response to llink */
		Trace.debug(this,"===== 3."+"ks_insertLLINK"+" ===== ");
		// RVC becomes RUC and RVP becomes RUP, matching the request mapping above.
		if (G_msgtyperes.equals("RVC")) G_msgtyperes = "RUC";
		else if (G_msgtyperes.equals("RVP")) G_msgtyperes = "RUP";
		hat_result = ks_insertLLINK("R" ,G_msgtyperes , response , G_ridrev ,this.fsUser, genRid() , result +" "+ err_msg);
		conn.commit();
		result = (String)hat_result.get("result");
		// When the response row is stored, a failed FIS result returns result false. Otherwise the
		// insert's map is returned as it is.
		if (!result.equalsIgnoreCase("true"))
		{
			/* log:Cannot insert LLINK.
			 * continue process */
			Trace.debug(this,"=== Cannot Insert LLLINK("+G_msgtyperes+") for ["+G_ridrev+"]: "+(String)hat_result.get("err_msg"));
		}
		else
		{
			/* check send to im */
			if (!im_result)
			{
				/* not succ */
				hat_result.put("result",new Boolean(false).toString());
				hat_result.put("err_msg", err_msg);
				return hat_result;
			}
		}
    }catch(Exception e){ e.printStackTrace();
    	// On an exception, result holds the value of the last completed step, which may still be
    	// blank.
    	hat_result.put("result",result);
    	hat_result.put("err_msg",e.getMessage() != null ? e.getMessage() : e.toString());
    }
	Trace.debug(this,"\n..... Exit ks_reverseFIS "+hat_result);
	return hat_result;	
}


/* 
 * <MODULE> SBALibrary
 * <DESC> resend or not if fail
 * <Return> hashtable 
 *  */
public Hashtable kb_repairFIS() 
{  
	// Re-logs the stored reverse message with a REPAIR iFIS remark without sending it. The second
	// stored message is logged only when the first insert succeeded. G_msgtype is used as stored,
	// so after kb_reverseFIS it is already UC or UP.
	Hashtable hat_result = new Hashtable();
	String result= "true";
	String err_msg = "";
	Trace.debug(this,"******* kb_repairFIS *******");
	try
    {
        /* [Step 1] insert llink*/
		Trace.debug(this,"===== 1."+"ks_insertLLINK"+" ===== ");
		if ( G_msgcontentrev != null && !G_msgcontentrev.equals("") )
		{
			hat_result = ks_insertLLINK("S" ,G_msgtype , G_msgcontentrev , "REPAIR iFIS "+G_remarkrev.toString() , fsUser,G_ridrev);
			conn.commit();
			result = (String)hat_result.get("result");
			err_msg = (String)hat_result.get("err_msg");
		}
		if ( result != null && result.equalsIgnoreCase("true") && G_msgcontentrev1 != null && !G_msgcontentrev1.equals("") )
		{
			hat_result = ks_insertLLINK("S" ,G_msgtype , G_msgcontentrev1 , "REPAIR iFIS "+G_remarkrev.toString() , fsUser,G_ridrev1);
			conn.commit();
			result = (String)hat_result.get("result");
			err_msg = (String)hat_result.get("err_msg");
		}
    }catch(Exception e){ e.printStackTrace(); 
    	hat_result.put("result",result);
    	hat_result.put("err_msg",e.getMessage() != null ? e.getMessage() : e.toString());
    }
	Trace.debug(this,"\n..... Exit kb_repairFIS "+hat_result);
	return hat_result;	
}


/* 
 * <MODULE> SBALibrary
 * <DESC> check whether smartlink is used
 * <Return> boolean 
 *  */
public boolean kb_checkUseSMLink(String colname,String category)throws Exception
{
	// True only when the dated setting category.colname equals 1 exactly. A missing value gives
	// false, and lookup errors propagate.
	boolean result = false;
	String colval = dblib.getTCC2String(conn, colname, category , KNDATE); /* SMARTLINK */
	Trace.debug(this,"colval="+colval);
	if (colval != null && colval.equals("1")) return true; 
	return false;
}

/**
 * Returns the ADVWD PCTBCNORST value whose effective date is the latest one not after logondate,
 * as a BigDecimal. A blank value or no row gives 0.
 */
private BigDecimal getXPercent(Connection conn ,  Date logondate)throws Exception
{
	KnSQL sql = new KnSQL();
	sql.append("select s_colval  Xvalue from jcc2 ");
	sql.append("where s_category = 'ADVWD' ");
	sql.append("and s_colname = 'PCTBCNORST' ");
	/** s_effdate max in jcc2 */
	sql.append("and s_effdate =  (select max(s_effdate) from jcc2 ");
	sql.append("where  s_category = 'ADVWD' ");
	sql.append("and s_colname = 'PCTBCNORST' ");
	sql.append("and  s_effdate <= ?logondate); ");
	sql.setParameter("logondate", logondate);
	ResultSet rs = sql.executeQuery(conn);
	if (rs != null  && rs.next())
	{
			String colval = rs.getString("Xvalue");
			if (colval ==null || colval.equals("")) colval = "0";
			return new BigDecimal(colval);
	}
	return new BigDecimal(0);
}

/**
 * Reads the Yvalue alias from jcc2 for category ADVWD, keeping the row whose effective date equals
 * the one the subquery picks as the latest not after logondate. A blank value or no row gives 0.
 */
private BigDecimal getYPercent(Connection conn  , Date logondate)throws Exception
{
	KnSQL sql = new KnSQL();
	sql.append("select s_colval Yvalue from jcc2 ");
	sql.append("where s_category = 'ADVWD' ");
	sql.append("and s_colname = 'PCTBCNORST' ");
	/** s_effdate max in jcc2 */
	sql.append("and s_effdate =  (select max(s_effdate) from jcc2 ");
	sql.append("where  s_category = 'ADVWD' ");
	sql.append("and s_colname = 'PCTBCPLST' ");
	sql.append("and  s_effdate <= ?logondate) ");
	sql.setParameter("logondate", logondate);
	ResultSet rs = sql.executeQuery(conn);
	if (rs != null  && rs.next())
	{
			String colval = rs.getString("Yvalue");
			if (colval ==null || colval.equals("")) colval = "0";
			return new BigDecimal(colval);
	}
	return new BigDecimal(0);
}

/**
 * Ten-argument cash update. It follows the eleven-argument flow but has no mcbl withdrawal guard
 * and uses the five-argument kb_getCashAmt, so the wdamt split never applies.
 */
public Hashtable kb_updateCashToFIS(String account, String reftype,String refdate,String refno,
        							String amt,String xchgmkt,String availrule,String effdate,
        							int multiflag,String custacct)
{
    Hashtable hat_result = new Hashtable();
    boolean G_sendfis = false;
    try
    {
        /* initial value */
        Trace.debug(this, "******* kb_updateCashToFIS *******");
        Trace.debug(this,"account "+account);
        Trace.debug(this,"amt "+amt);
        Trace.debug(this,"availrule "+availrule);
        Trace.debug(this,"effdate "+effdate);
			
        if (reftype==null) reftype = ""; /* to send none trx to kb_checkSendCash */
        if (refdate.length()==10) 
        	refdate = butil.removeString(refdate, "-");
        if (refno == null) refno = "";
        String result= "";
        String err_msg = "";
        
        /*[Step 1] Check amt =0 or  DC/DH and [xchgmkt][custacct][availrule] in SCOPE */
        Trace.debug(this,"===== 1."+"kb_checkSendCash"+" ===== ");
        hat_result = kb_checkSendCash(  xchgmkt, availrule  ,effdate,custacct,reftype);
        result = (String)hat_result.get("result");
        if (!result.equalsIgnoreCase("true"))
        {
        	/* not succ */
        	err_msg = (String)hat_result.get("err_msg");
        	hat_result.put("result",new Boolean(false).toString());
        	hat_result.put("sendfis",new Boolean(G_sendfis).toString());
        	hat_result.put("err_msg", err_msg);
        	return hat_result;
        }
		String sendf = (String)hat_result.get("sendfis");
		if (sendf.equalsIgnoreCase("false")) {
			G_sendfis = false;
        	hat_result.put("result",new Boolean(true).toString());
        	hat_result.put("sendfis",new Boolean(G_sendfis).toString());
        	hat_result.put("err_msg", err_msg);
        	return hat_result;
		}else G_sendfis = true;
		
        /* [Step 2] check condition aprove if delete DE/DH/WD/WH */
		Trace.debug(this,"===== 2."+"kb_checkAutoCash"+" ===== ");
		if (fsMode.equalsIgnoreCase("delete"))
		{
			hat_result = kb_checkAutoCash(reftype);
			String needAuth = (String)hat_result.get("needAuth");
			if (needAuth.equalsIgnoreCase("2"))
			{
	        	hat_result.put("result",new Boolean(true).toString());
	        	hat_result.put("sendfis",new Boolean(G_sendfis).toString());
	        	return hat_result;
			}
		}
		
        /* [Step 3] get amount and type */
		Trace.debug(this,"===== 3."+"kb_getCashAmt"+" ===== ");
		// The five-argument amount path also covers the SBFE048 and SBFE175 credit-line case,
		// where only creditlimit is sent.
		hat_result = kb_getCashAmt( account,amt,xchgmkt,availrule,multiflag);
        result = (String) hat_result.get("result");
        if (!result.equalsIgnoreCase("true"))
        {
        	/* not succ */ 
        	hat_result.put("result",new Boolean(false).toString());
        	hat_result.put("sendfis",new Boolean(G_sendfis).toString());
        	hat_result.put("err_msg" , (String) hat_result.get("err_msg"));
        	return hat_result;
        }
		cashbalance	= (String) hat_result.get("cashbalance");
		buycredit	= (String) hat_result.get("buycredit");
		creditlimit = (String) hat_result.get("creditlimit");		
		amount		= (String) hat_result.get("amount");
		
		/* [Step 4] map FIS account */
		Trace.debug(this,"===== 4."+"ks_mapAcctToFISVN"+" ===== ");		
		hat_result = ks_mapAcctToFISVN(account);
		result = (String)hat_result.get("result");
		if (!result.equalsIgnoreCase("true"))
		{
			err_msg = (String)hat_result.get("err_msg");
			
        	hat_result.put("result",new Boolean(false).toString());
        	hat_result.put("sendfis",new Boolean(G_sendfis).toString());
        	hat_result.put("err_msg", err_msg);
			return hat_result;
		}
		fisaccount = (String)hat_result.get("fis_account");
		
		/* [Step 5] prepare xml message */
		Trace.debug(this,"===== 5."+"ks_prepareMsgVC"+" ===== ");
		String maxno = genRid();
		String msgcontent = "";
		result = ks_prepareMsgVC("VC" ,maxno,fisaccount,creditlimit,buycredit,sellcredit,
								 cashbalance,collateral,reftype,refdate,refno,fsUser,msgid);
		if (result == null || result.equalsIgnoreCase("")){
			err_msg = "[Error] ks_prepareMsgVC is blank.";
        	hat_result.put("result",new Boolean(false).toString());
        	hat_result.put("sendfis",new Boolean(G_sendfis).toString());
        	hat_result.put("err_msg", err_msg);
			return hat_result;
		}
		msgcontent = result;
		
        /* [Step 6] insert to LLINK */
		Trace.debug(this,"===== 6."+"ks_insertLLINK"+" ===== ");
		StringBuffer remark = new StringBuffer(this.fsProgname);
		remark.append(" "+reftype+refdate+refno);
		remark.append(" Acct="+this.fisaccount+" Amt="+this.amount);
		/* reverse */
		StringBuffer rmREV = new StringBuffer(this.fsProgname);
		rmREV.append(" "+reftype+refdate+refno);
		rmREV.append(" Acct="+this.fisaccount+" Amt="+ks_reverseValue(this.amount));
		G_remarkrev = rmREV.toString();
		// As in the other flows, the request log is committed before sending, and its insert
		// result is not read.
		hat_result = ks_insertLLINK("S" ,"VC" , msgcontent , remark.toString() ,this.fsUser,maxno);
		conn.commit();
		
		 /* [Step 7] send to iFIS */
		Trace.debug(this,"===== 7."+"ks_sendXMLtoIM"+" ===== ");
		hat_result = ks_sendXMLtoIM(msgcontent);
		result = (String)hat_result.get("result");
		String response = (String)hat_result.get("response");
		String reason = (String)hat_result.get("reason");
		
		/* check result VC */
		boolean im_result = false;
		boolean im_response = true;
		result = (String)hat_result.get("result");
		err_msg = (String)hat_result.get("err_msg");
		if (result.equalsIgnoreCase("true"))
		{
			im_result = true;
		}
		else{
			if (result.equalsIgnoreCase("false"))
			{
				err_msg = reason;
				Trace.debug(this,"=== IM result False : "+err_msg);
			}else {
				im_response = false;
				Trace.debug(this,"=== IM result Error : "+err_msg);
			}
		}
		
		/* [Step 8] insert to LLINK */
		Trace.debug(this,"===== 8."+"ks_insertLLINK"+" ===== ");
		G_msgtyperes = "RVC";
		hat_result = ks_insertLLINK("R" ,"RVC" , response , maxno ,this.fsUser, genRid(),result+" "+err_msg);
		conn.commit();
		hat_result.put("im_response",new Boolean(im_response).toString());
		result = (String)hat_result.get("result");
		if (result.equalsIgnoreCase("true"))
		{
			/* check send to im */
			if (!im_result)
			{
				/* not succ */
				hat_result.put("result",new Boolean(false).toString());
				hat_result.put("sendfis",new Boolean(G_sendfis).toString());
				hat_result.put("err_msg", err_msg);
				return hat_result;
			}
		}
		else
		{
			/* log:Cannot insert LLINK.
			 * continue process */
			Trace.debug(this,"=== Cannot Insert LLLINK(RVC) for ["+maxno+"]: "+(String)hat_result.get("err_msg"));
		}
		
        /* success */
		hat_result.put("result",new Boolean(true).toString());
		hat_result.put("sendfis" , new Boolean(G_sendfis).toString());
		hat_result.put("err_msg", err_msg);
		
    }catch(Exception e){ e.printStackTrace(); 
    	hat_result.put("result",new Boolean(false).toString());
    	hat_result.put("sendfis",new Boolean(G_sendfis).toString());
    	hat_result.put("err_msg", e.getMessage() != null ? e.getMessage() : e.toString());
    }
	Trace.debug(this,"..... Exit kb_updateCashToFIS "+hat_result);
	return hat_result;	
}


/* for local use */
public static String readString(String filename , String section , String id) throws Exception
{
	// Reads one value at /config/<section>/<id> from the named file under the PATH xml folder.
	Trace.debug(new StringBuffer().append("xml_path = ").append(KnSmartLinkRmi.xml_path).toString());
	FsXmlUtility sbaxml = new FsXmlUtility(xml_path+File.separator+"xml"+File.separator,filename);
	String xmlpath = "/config/CashCreditFlagNoCash/";
	String val = sbaxml.getSingleXMLProperties("/config/"+section+"/"+id);
	return val;
}


/* for local use */
public static Vector readSections(String filename ,String section ) throws Exception
{
	// Loads the named file under the PATH xml folder and returns every element with the given tag,
	// as DOMReader returns them.
	FileInputStream file = new FileInputStream(xml_path+File.separator+"xml"+File.separator+filename);
	DOMReader dom = new DOMReader();
	Trace.debug(new StringBuffer().append(".... file = ").append(file.toString()).toString());
	new DOMReader();
	Vector vec = dom.loadXML(file);
	Trace.debug(new StringBuffer().append("vec = ").append(vec).toString());
	vec = dom.getElementsByTagName(section);
	Trace.debug(new StringBuffer().append("tag = ").append(vec).toString());
	return vec;
}


/* for local use */
public static Hashtable readSection(String filename ,String section ) throws Exception
{
	// Like readSections but returns only the first matching element's map; at least one match is
	// needed, since element 0 is read without a check.
	Trace.debug("**** readSections *****");
	Hashtable hash = new Hashtable();
	FileInputStream file = new FileInputStream(xml_path+File.separator+"xml"+File.separator+filename);
	DOMReader dom = new DOMReader();
	Trace.debug(new StringBuffer().append(".... file = ").append(file.toString()).toString());
	new DOMReader();
	Vector vec = dom.loadXML(file);
	vec = dom.getElementsByTagName(section);
	Trace.debug(new StringBuffer().append("elementByTagName[").append(section).append("] = ").append(vec.get(0)).toString());
	hash = (Hashtable)vec.get(0);
	Trace.debug(new StringBuffer().append("debug 1 ").append(hash).toString());
	String val = (String)hash.get("BLANK");
	Trace.debug(new StringBuffer().append("debug 2 ").append(val).toString());
	return hash;
}

/** 
 * <MODULE> SBALibrary
 * <DESC> set IM
 * <Return> result
 *  */
public void setIM(SmartLinkInterface im)
{
	// A non-null im switches on the mcbl balance checks; the shown code only tests it for null.
	this.im = im;
}


/** 
 * <MODULE> KnSmartLinkRmi
 * <DESC> step 
 * <Return> Hashtable
 *  */
public Hashtable kb_requestEnableFlagToFIS(String account,String xchgmkt,String custacct,String msgtype,String action)
{
	// Sends a flag request for an in-scope account, with the message type chosen by the caller and
	// action as the flag, and logs request and response in llink. Returns fisresponse, sendfis and
	// err_msg. Out of scope gives true and false. A mapping, log or send failure, or a FIS
	// refusal, gives both false. Success gives both true.
	Hashtable hat_result = new Hashtable();
	String err_msg = "";
	try
	{
		Trace.debug(this,"***************************************************");
		Trace.debug(this,"kb_requestEnableFlagToFIS  ");
		Trace.debug(this,"account "+account);
		Trace.debug(this,"msgtype "+msgtype);
		Trace.debug(this,"action "+action);
		String result= "";
		boolean fisresponse = false;
		boolean sendfis = false;
		String fisaccount ="";
		/*[Step 1] check scope
		  -data-in-scope 	:
		-data-out-of-scope	:return
		 */
		String xchgmkt_set = dblib.getTCC2String(conn, "XCHGMKTSCOPE", "SMARTLINK");
		String custacct_set = dblib.getTCC2String(conn, "CUSTACCTSCOPE", "SMARTLINK");
		if (xchgmkt_set==null || xchgmkt_set.equals("")){
			err_msg = "TCC2.SMARTLINK.XCHGMKTSCOPE is null or blank."; 
		}
		// When both scope settings are blank, this message overwrites the market one; either way,
		// the isInset tests decide.
		if (custacct_set==null || custacct_set.equals("")){
			err_msg = "TCC2.SMARTLINK.CUSTACCTSCOPE is null or blank."; 
		}
		boolean in_xchgmkt = butil.isInset(xchgmkt, xchgmkt_set, ",");
		boolean in_custacct = butil.isInset(custacct, custacct_set, ",");
		if ( ( in_xchgmkt == false ) || ( in_custacct == false ) )
		{
			/* out of scope */
			sendfis = false;
			hat_result.put("fisresponse",  new Boolean(true).toString() );
			hat_result.put("sendfis",new Boolean(sendfis).toString());
			hat_result.put("err_msg",err_msg);
			return hat_result;
		}
		sendfis = true;
		
		/*[Step 2]  map FIS account*/
		Trace.debug(this,"===== 1."+"ks_mapAcctToFIS"+" ===== ");		
		hat_result = ks_mapAcctToFISVN(account);
		result = (String)hat_result.get("result");
		if (!result.equalsIgnoreCase("true"))
		{
			/* not succ */
			hat_result.put("fisresponse",new Boolean(false).toString());
			hat_result.put("sendfis",new Boolean(false).toString());
			err_msg = (String)hat_result.get("err_msg");
			Trace.debug(this,"=== False : "+err_msg);
			hat_result.put("err_msg",err_msg);
			return hat_result;
		}
		fisaccount = (String)hat_result.get("fis_account");
		Trace.debug(this,"=== True fisaccount["+fisaccount+"]");
		// The same rid becomes the seq_no, the request's llink rid and the remark of the response
		// row.
		String maxno = genRid();
		
		/*[Step 3] prepare xml message*/
		Trace.debug(this,"===== 2."+"ks_prepareMsgMC"+" ===== ");
		String msgcontent = "";
		// ks_prepareMsgMC also stores a reverse with the flag flipped, so kb_reverseFIS can undo
		// this request.
		result = ks_prepareMsgMC(msgtype,maxno,fisaccount,action);
		if (result == null || result.equalsIgnoreCase("")){
			/* not succ */
			err_msg = "[Error] prepareMsgMC is blank.";
			Trace.debug(this,"=== False : "+err_msg);
			hat_result.put("fisresponse",new Boolean(false).toString());
			hat_result.put("sendfis",new Boolean(false).toString());
			hat_result.put("err_msg",err_msg);
			return hat_result;
		}
		msgcontent = result;
		
		/*[Step 4] insert to LLINK*/
		Trace.debug(this,"===== 3."+"ks_insertLLINK"+" ===== ");
		String remark = new String(this.fsProgname+" Acct="+this.fisaccount+" Action="+action);
		hat_result = ks_insertLLINK("S", msgtype, msgcontent, remark ,this.fsUser , maxno);
		conn.commit();
		// Unlike the posting flows, a failed request log stops here, before anything is sent.
		result = (String)hat_result.get("result");
		if (!result.equalsIgnoreCase("true"))
		{
			/* not succ */
			err_msg = (String)hat_result.get("err_msg");
			Trace.debug(this,"=== False : "+err_msg);
			hat_result.put("fisresponse",new Boolean(false).toString());
			hat_result.put("sendfis",new Boolean(false).toString());
			hat_result.put("err_msg",err_msg);
			return hat_result;
		}
		Trace.debug(this,"=== True maxno["+maxno+"]");
		
		/*[Step 5] send to FIS*/
		Trace.debug(this,"===== 5."+"ks_sendXMLtoIM"+" ===== ");
		hat_result = ks_sendXMLtoIM(msgcontent);
		result = (String)hat_result.get("result");
		String response = (String)hat_result.get("response");
		String reason = (String)hat_result.get("reason");
		
		/* check result MC */
		boolean im_result = false;
		result = (String)hat_result.get("result");
		err_msg = (String)hat_result.get("err_msg");
		if (result.equalsIgnoreCase("true"))
		{
			Trace.debug(this,"=== True ");
			im_result = true;
		}
		else{
			if (result.equalsIgnoreCase("false"))
			{
				err_msg = reason;
				Trace.debug(this,"=== False : "+err_msg);
				hat_result.put("fisresponse",new Boolean(false).toString());
				hat_result.put("sendfis",new Boolean(false).toString());
				hat_result.put("err_msg",err_msg);
			}else {
				Trace.debug(this,"=== Error : "+err_msg);
				hat_result.put("fisresponse",new Boolean(false).toString());
				hat_result.put("sendfis",new Boolean(false).toString());
				hat_result.put("err_msg",err_msg);
			}
		}
		
		/*[Step 6] insert to LLINK
		 */
		Trace.debug(this,"===== 6."+"ks_insertLLINK"+" ===== ");
		// The result of this response log is not checked. The next test uses the FIS result, so a
		// N or E answer returns with fisresponse and sendfis "false".
		ks_insertLLINK("R" ,"R"+msgtype , response  , maxno ,this.fsUser, genRid());
		// The response is logged with R prefixed to the request type and is committed before the
		// outcome is checked.
		conn.commit();
		if (!result.equalsIgnoreCase("true"))
		{
			/* not succ */
			err_msg = (String)hat_result.get("err_msg");
			Trace.debug(this,"=== False : "+err_msg);
			hat_result.put("fisresponse",new Boolean(false).toString());
			hat_result.put("sendfis",new Boolean(false).toString());
			hat_result.put("err_msg",err_msg);
			return hat_result;
		}
		Trace.debug(this,"=== True");
		
		/* check resullt */
        if (!im_result)
        {
        	Trace.debug(this," IM result {False,Error}");
        	hat_result.put("fisresponse",new Boolean(false).toString());
        	hat_result.put("sendfis",new Boolean(false).toString());
        	hat_result.put("err_msg",err_msg);
        	return hat_result;
        }
        
        
        /*[Step 7] success
	    */
	    hat_result.put("fisresponse",new Boolean(true).toString());
	    hat_result.put("sendfis",new Boolean(true).toString());
	    hat_result.put("err_msg",err_msg);
	    
	}catch(Exception e){
		e.printStackTrace();
		hat_result.put("fisresponse",new Boolean(false).toString());
		hat_result.put("sendfis",new Boolean(false).toString());
		hat_result.put("err_msg",e.getMessage() != null ? e.getMessage() : e.toString());
	}
	Trace.debug(this,"..... Exit kb_requestEnableFlagToFIS "+hat_result);
	return hat_result;
}


/* 
 * <MODULE> SBALibrary
 * <DESC> get msg to fis send adjust account to fis
 * <Return> hashtable 
 *  */
public Hashtable kb_requestShareToFIS(String purpose, String account, String sharecode,
                                      String volume,String cost/*unuse*/,String reftype,
                                      String refdate,String refno)
 {
	// Posts a share volume change to FIS as an AUP message. The flow is kb_checkSendShare, an
	// approval check in delete mode, account and share mapping, the message, the request log, the
	// send, and the response log as RUP. Returns fisresponse, sendfis and err_msg. No reverse
	// message is stored for AUP.
	Hashtable hat_result = new Hashtable();
	try
    {
        /* initial value */
        Trace.debug(this,"refdate="+refdate);
        if (reftype==null) reftype = "";
        if (refno==null) refno = "";
        // refdate must not be null; a 10-character form loses its dashes.
        if (refdate.length()==10) refdate = butil.removeString(refdate, "-"); 
		Trace.debug(this,"***************************************************");
        Trace.debug(this,"kb_requestShareToFIS");
		Trace.debug(this,"account "+account);
		Trace.debug(this,"sharecode "+sharecode);
		Trace.debug(this,"volume "+volume);
		
		String result= "";
		String err_msg = "";
		boolean fisresponse = false;
		boolean sendfis = false;
		
		/* [Step 3] check condition DE,WD,TC,TI,TO,RT,RX */
		Trace.debug(this,"===== 3."+"kb_checkSendShare"+" ===== ");
		hat_result = kb_checkSendShare(purpose , account,sharecode);
		result = (String)hat_result.get("result");
		if (!result.equalsIgnoreCase("true"))
		{
			/* not succ */
			hat_result.put("fisresponse",new Boolean(false).toString());
			hat_result.put("sendfis",new Boolean(false).toString());
			err_msg = (String)hat_result.get("err_msg");
			Trace.debug(this,"=== False : "+err_msg);
			return hat_result;
		}
		stocktype = (String)hat_result.get("stocktype");
		Trace.debug(this,"=== True stocktype["+stocktype+"]");
		
		/* check sendfis */
		String sendf = (String)hat_result.get("sendfis");
		// Out of scope or no stock type: fisresponse true and sendfis false, with nothing sent.
		if (sendf.equalsIgnoreCase("false")){
			/* not succ */
			hat_result.put("fisresponse",new Boolean(true).toString());
			hat_result.put("sendfis",new Boolean(false).toString());
			err_msg = (String)hat_result.get("err_msg");
			Trace.debug(this,"=== False : "+hat_result);
			return hat_result;
		}
		
		/*[Step 4] check condition aprove if delete DE/DH/WD/WH */
		Trace.debug(this,"===== 3-5."+"kb_checkAutoStock"+" ===== ");
		// Approval mode 2 returns fisresponse and sendfis true without sending.
		if (fsMode.equalsIgnoreCase("delete"))
		{
			hat_result = kb_checkAutoStock(reftype);
			String needAuth = (String)hat_result.get("needAuth");
			if (needAuth.equalsIgnoreCase("2"))
			{
	        	hat_result.put("fisresponse",new Boolean(true).toString());
	        	hat_result.put("sendfis",new Boolean(true).toString());
	        	return hat_result;
			}
		}

		
		/* [Step 5] map FIS account*/
		Trace.debug(this,"===== 4."+"ks_mapAcctToFIS"+" ===== ");		
		hat_result = ks_mapAcctToFISVN(account);
		result = (String)hat_result.get("result");
		if (!result.equalsIgnoreCase("true"))
		{
			/* not succ */
			hat_result.put("fisresponse",new Boolean(false).toString());
			hat_result.put("sendfis",new Boolean(false).toString());
			err_msg = (String)hat_result.get("err_msg");
			Trace.debug(this,"=== False : "+err_msg);
			return hat_result;
		}
		fisaccount = (String)hat_result.get("fis_account");
		Trace.debug(this,"=== True fisaccount["+fisaccount+"]");
		String maxno = genRid();
		
		/*[Step 6] map FIS sharecode*/
		Trace.debug(this,"===== 5."+"ks_mapShareToFIS"+" ===== ");
		// ks_mapShareToFIS returns the code unchanged, and a blank result falls back to the
		// original code.
		fisshare = ks_mapShareToFIS(sharecode);
		if (fisshare == null || fisshare.equals("")) fisshare = sharecode;
		
		/*[Step 7] prepare xml message*/
		Trace.debug(this,"===== 6."+"ks_prepareMsgAUP"+" ===== ");
		String msgcontent = "";
		result = ks_prepareMsgAUP("AUP",maxno,fisaccount,fisshare,stocktype,volume);
		if (result == null || result.equalsIgnoreCase("")){
			/* not succ */
			err_msg = "[Error] prepareMsgAUC is blank.";
			Trace.debug(this,"=== False : "+err_msg);
			hat_result.put("fisresponse",new Boolean(true).toString());
			hat_result.put("sendfis",new Boolean(false).toString());
			hat_result.put("err_msg",err_msg);
			return hat_result;
		}
		msgcontent = result;
		
		/*[Step 8] insert to LLINK*/
		Trace.debug(this,"===== 7."+"ks_insertLLINK"+" ===== ");
		String remark = new String(this.fsProgname+" "+reftype+refdate+refno+" Acct="+this.fisaccount+" Sharecode="+this.fisshare+" Volume="+volume);
		// The AUP remark records the program, ref key, FIS account, share code and volume.
		hat_result = ks_insertLLINK("S", "AUP", msgcontent, remark ,this.fsUser , maxno);
		conn.commit();
		result = (String)hat_result.get("result");
		if (!result.equalsIgnoreCase("true"))
		{
			/* not succ */
			err_msg = (String)hat_result.get("err_msg");
			Trace.debug(this,"=== False : "+err_msg);
			hat_result.put("fisresponse",new Boolean(false).toString());
			hat_result.put("sendfis",new Boolean(false).toString());
			hat_result.put("err_msg",err_msg);
			return hat_result;
		}
		Trace.debug(this,"=== True maxno["+maxno+"]");
		/* 9.send to fis*/
		Trace.debug(this,"===== 9."+"ks_sendXMLtoIM"+" ===== ");
		hat_result = ks_sendXMLtoIM(msgcontent);
		result = (String)hat_result.get("result");
		String response = (String)hat_result.get("response");
		String reason = (String)hat_result.get("reason");
		
		/* check result AUP */
		boolean im_result = false;
		result = (String)hat_result.get("result");
		err_msg = (String)hat_result.get("err_msg");
		if (result.equalsIgnoreCase("true"))
		{
			Trace.debug(this,"=== True ");
			im_result = true;
		}
		else{
			if (result.equalsIgnoreCase("false"))
			{
				err_msg = reason;
				Trace.debug(this,"=== False : "+err_msg);
				hat_result.put("fisresponse",new Boolean(false).toString());
				hat_result.put("sendfis",new Boolean(false).toString());
				hat_result.put("err_msg",err_msg);
			}else {
				Trace.debug(this,"=== Error : "+err_msg);
				hat_result.put("fisresponse",new Boolean(false).toString());
				hat_result.put("sendfis",new Boolean(false).toString());
				hat_result.put("err_msg",err_msg);
			}
		}
		
		/*[Step 10] insert to LLINK
		 */
		Trace.debug(this,"===== 10."+"ks_insertLLINK"+" ===== ");
		hat_result = ks_insertLLINK("R" ,"RUP" , response  , maxno ,this.fsUser, genRid() ,result+" "+err_msg);
		conn.commit();
		result = (String)hat_result.get("result");
		// A failed response log returns fisresponse and sendfis true, before the FIS result is
		// looked at.
		if (!result.equalsIgnoreCase("true"))
		{
			/* not succ */
			err_msg = (String)hat_result.get("err_msg");
			Trace.debug(this,"=== False : "+err_msg);
			hat_result.put("fisresponse",new Boolean(true).toString());
			hat_result.put("sendfis",new Boolean(true).toString());
			hat_result.put("err_msg",err_msg);
			return hat_result;
		}
		Trace.debug(this,"=== True");
		
		/* check resullt */
        if (!im_result)
        {
        	Trace.debug(this," IM result {False,Error}");
        	hat_result.put("fisresponse",new Boolean(false).toString());
        	hat_result.put("sendfis",new Boolean(false).toString());
        	hat_result.put("err_msg",err_msg);
        	return hat_result;
        }
        
        
        /*[Step 11] success
	    */
	    hat_result.put("fisresponse",new Boolean(true).toString());
	    hat_result.put("sendfis",new Boolean(true).toString());
	    hat_result.put("err_msg",err_msg);
	    
	}catch(Exception e){
		e.printStackTrace();
		hat_result.put("fisresponse",new Boolean(false).toString());
		hat_result.put("sendfis",new Boolean(false).toString());
		hat_result.put("err_msg",e.getMessage() != null ? e.getMessage() : e.toString());
	}
	Trace.debug(this,"..... Exit kb_requestShareToFIS "+hat_result);
	return hat_result;
}


/** 
 * <MODULE> KnSmartLinkRmi
 * <DESC> get unit of share from fis
 * <Return> hashtable 
 *  */
public Hashtable kb_requestUnitToFIS(String sba_account,String sharecode,String purpose )
{		
	// Asks FIS for the account's holding of a share with a GUP message and returns fisresponse,
	// unit and err_msg. Out of scope returns fisresponse true and unit 0. Nothing is logged to
	// llink on this path.
	Trace.debug(this,"***************************************************");
    Trace.debug(this,"kb_requestUnitToFIS");
	Trace.debug(this,"sba_account "+sba_account);
	Trace.debug(this,"sharecode "+sharecode);
	Trace.debug(this,"purpose "+purpose);
	String err_msg = "";
	String G_unit = "";
	boolean G_fisresponse = false;
	String result = "";
	Hashtable hat_result = new Hashtable();
	try{
		/* [Step 1] check condition DE,WD,TC,TI,TO,RT,RX */
		Trace.debug(this,"===== 1."+"kb_checkSendShare"+" ===== ");
		hat_result = kb_checkSendShare(purpose,sba_account,sharecode);
		result = (String)hat_result.get("result");
		if (!result.equalsIgnoreCase("true")){
			/* not succ */
			hat_result.put("fisresponse",new Boolean(false).toString());
			return hat_result;
		}
		String sendf = (String)hat_result.get("sendfis");
		stocktype = (String)hat_result.get("stocktype");
		if (sendf.equalsIgnoreCase("false")){
			/* not sent to fis */
			hat_result.put("fisresponse",new Boolean(true).toString());
			hat_result.put("unit","0");
			return hat_result;
		}
	
		/* [Step 2] map FIS account*/
		Trace.debug(this,"===== 2."+"ks_mapAcctToFIS"+" ===== ");		
		hat_result = ks_mapAcctToFISVN(sba_account);
		result = (String)hat_result.get("result");
		if (!result.equalsIgnoreCase("true")){
			/* not succ */
			hat_result.put("fisresponse",new Boolean(false).toString());
			return hat_result;
		}
		fisaccount = (String)hat_result.get("fis_account");
		
		/*[Step 3] map FIS sharecode*/
		Trace.debug(this,"===== 3."+"ks_mapShareToFIS"+" ===== ");
		fisshare = ks_mapShareToFIS(sharecode);
		if (fisshare == null || fisshare.equals("")) fisshare = sharecode;
		
		/*[Step 4] prepare xml message*/
		Trace.debug(this,"===== 4."+"ks_prepareMsgGUP"+" ===== ");
		String msgcontent = "";
		// The GUP seq_no is a fresh rid used only in this message.
		result = ks_prepareMsgGUP("GUP",genRid(),fisaccount,fisshare,stocktype);
		if (result != null && !result.equalsIgnoreCase("")){
			msgcontent = result;
		}
		/** 5.send to iFIS */
		Trace.debug(this,"===== 5."+"ks_sendXMLtoIM"+" ===== ");
		hat_result = ks_sendXMLtoIM(msgcontent);
		result = (String)hat_result.get("result");
		/* check result*/
		Hashtable response_ht = parseResponse((String)hat_result.get("response"));
		hat_result = response_ht;
		result = (String)hat_result.get("result");
		if (result.equalsIgnoreCase("Y"))
		{
			G_fisresponse = true;
			G_unit = (String)hat_result.get("volume");
			err_msg = "";
		}
		else
		{
			G_fisresponse = false;
			G_unit = "";
			err_msg = (String)hat_result.get("err_msg");
		}
		hat_result.put("fisresponse",new Boolean(G_fisresponse).toString());
		hat_result.put("unit",new StringBuffer().append(G_unit).toString());
		// err_msg is blanked on every normal return, including when FIS refused.
		hat_result.put("err_msg","");
		}catch (Exception e){
			e.printStackTrace();
			hat_result.put("fisresponse",new Boolean(G_fisresponse).toString());
			hat_result.put("unit",new StringBuffer().append(G_unit).toString());
			hat_result.put("err_msg",e.getMessage() != null ? e.getMessage() : e.toString());
		}
		Trace.debug(this,"\n..... Exit kb_requestUnitToFIS "+hat_result);
		return hat_result;
}


/** 
 * <MODULE> KnSmartLinkRmi
 * <DESC> map share code to fis
 * <Return> share code 
 *  */
public String ks_mapShareToFIS(String sba_share)
{		
	// Identity mapping: the back-office share code is used as the FIS code.
	return sba_share;
}


/** 
 * <MODULE> KnSmartLinkRmi
 * <DESC> parse response message from fis
 * <Return> hashtable 
 *  */
public Hashtable parseResponse(String _response)
{	
	// Copies every child of the first smartlink element into a fresh map of string keys and
	// values, then adds err_msg. A parse failure leaves the map without result and puts the error
	// text in err_msg.
	Hashtable rp_ht = new Hashtable();
	String err_msg = "";
	String result = "";
	try
	{
		DOMReader xml_reader = new DOMReader();
		xml_reader.loadXML(_response);
		Vector ret_vec = xml_reader.getElementsByTagName("smartlink");
		if (ret_vec!=null)
		{
			Hashtable ret_ht = (Hashtable)ret_vec.elementAt(0);
			Enumeration e_key = ret_ht.keys();
			while (e_key.hasMoreElements())
			{
				String akey = (String)e_key.nextElement();
				String avalue = (String)ret_ht.get(akey);
				rp_ht.put(new StringBuffer().append(akey).toString(),new StringBuffer().append(avalue).toString());
            }
        }//end ifret_vec != null
    }catch(Exception e){
    	e.printStackTrace();
   		err_msg = new StringBuffer("Cannot read message from FIS.").append(e.getMessage()).toString();
    	result = "error";
    }
	if (rp_ht.get("reason")!=null && ((String)rp_ht.get("reason")).equals(""))
	{
		err_msg = (String)rp_ht.get("reason");
	}
	rp_ht.put("err_msg",err_msg);
	Trace.debug(this,"Exit parseResponse ht= "+rp_ht);
	return rp_ht;		
}


/** 
 * <MODULE> KnSmartLinkRmi	
 * <DESC> check send to fis
 * <Return> result , err_msg
 *  */
public Hashtable kb_checkSendShare(String _purpose, String _account, String _sharecode)
{
    // Decides whether a share movement goes to FIS and returns result, sendfis, stocktype and
    // err_msg. A blank PurposeToFIS entry for the purpose ends the check with sendfis false.
    // Otherwise the share's market (tmst through tst) and the account's customer class (tca) must
    // be in scope, the share code must fit SCOPEOFSHARE, and kb_checkDelistShare must pass.
    boolean result = true;
    boolean sendfis = false;
    StringBuffer err_msg = new StringBuffer("");
    Hashtable ht = new Hashtable();
    // xx is only a start value; the constant lookup replaces it, possibly with null.
    String Stocktype = "xx";
    String xchgmkt = "";
    String custacct = "";
    String p_set[] = null; /* key value of map */
    String p_val[] = null; /* value of map */
    ht.put("result",new Boolean(result).toString());
    ht.put("sendfis",new Boolean(sendfis).toString());
    ht.put("stocktype",Stocktype);
    try
    {
    	ResultSet rs_2 = null;
        /*[Step 1] stock type of the purpose
        */
        Stocktype = dblib.getTconstantString(conn, "PurposeToFIS", _purpose);
        if (Stocktype!= null && Stocktype.trim().length()>0)
        {
            /*[Step 2] xchgmkt of the share
            */
        	KnSQL sql_2 = new KnSQL();
        	sql_2.append("select tmst.xchgmkt from tmst , tst ");
        	sql_2.append("where tmst.shareid = tst.shareid ");
        	sql_2.append("and tst.sharecode = ?sharecode ");
        	try{
	        	sql_2.setParameter("sharecode" , _sharecode);
	        	rs_2 = sql_2.executeQuery(conn);
	        	if (rs_2!=null && rs_2.next())
	        	{
	        		xchgmkt = rs_2.getString("xchgmkt");
	        	}
	        	else{
	        		// A missing share or account row leaves the value blank and adds a message;
	        		// the scope test then decides, and result stays true.
	        		err_msg.append("[Error] Cannot find xchgmkt for "+_sharecode);
	        	}
        	}catch(java.sql.SQLException e){e.printStackTrace();}
        	
            /*[Step 3] custacct of the account
            */
        	ResultSet rs_3 = null;
        	KnSQL sql_3 = new KnSQL();
        	sql_3.append("select custacct from tca ");
        	sql_3.append("where account = ?account ");
        	try{
	        	sql_3.setParameter("account" , _account);
	        	rs_3 = sql_3.executeQuery(conn);
	        	if (rs_3!=null && rs_3.next())
	        	{
	        		custacct = rs_3.getString("custacct");
	        	}
	        	else{
	        		err_msg.append("[Error] Cannot find custacct "+_account);
	        	}
	        }catch(java.sql.SQLException e){e.printStackTrace();}
	        
            /*[Step 4] check scope
            */    	
        	String xchgmkt_set = dblib.getTCC2String(conn, "XCHGMKTSCOPE", "SMARTLINK");
        	String custacct_set = dblib.getTCC2String(conn, "CUSTACCTSCOPE", "SMARTLINK");
        	if (xchgmkt_set==null || xchgmkt_set.equals("")){
        		err_msg.append("TCC2.SMARTLINK.XCHGMKTSCOPE is null or blank.");
        	}
        	if (custacct_set==null || custacct_set.equals("")){
        		err_msg.append("TCC2.SMARTLINK.CUSTACCTSCOPE is null or blank."); 
        	}
        	boolean in_xchgmkt = butil.isInset(xchgmkt, xchgmkt_set, ",");
        	boolean in_custacct = butil.isInset(custacct, custacct_set, ",");
        	if (in_xchgmkt)
        	{
	        	if (in_custacct)
	        	{
	        		// The length and delist checks run only after both scope tests pass; each
	        		// refusal is traced with the rule that failed.
	        		if (kb_checkScopeOfShare(_sharecode))
	        		{
		        		if (kb_checkDelistShare(_sharecode))
		        		{
		        			sendfis = true;
		        		}
		        		else
		        		{
		        			Trace.debug(this,  "'Sharecode Delist' Out of Scope.");
		        		}
	        		}
	        		else
	        		{
	        			Trace.debug(this,  "'Sharecode's length' Out of Scope.");
	        		}
	        	}else
	        	{
	        		Trace.debug(this,  "'custacct' Out of Scope.");
	        	}
	        }
	        else
	        {
	        	Trace.debug(this,  "'xchgmkt' Out of Scope.");
	        }
        	/* send value*/
        	this.xchgmkt = xchgmkt;
            // Recorded only when a stock type was found.
            this.custacct = custacct;
        }//end if stocktype is blank => not to fis
    } catch(Exception ex){ 
    	result = false;
        ex.printStackTrace();
        err_msg.append("[Error] "+ex.getMessage());
    }
    ht.put("result",new Boolean(result).toString());
    ht.put("sendfis",new Boolean(sendfis).toString());
    ht.put("err_msg",err_msg.toString());
    ht.put("stocktype",Stocktype);
    ht.put("im_response",new Boolean(true).toString());
    Trace.debug(this,""+ht);
    return ht;
}


/**const
 * <MODULE> SBALibrary
 * <DESC> prepare message to fis
 * <Return> xml message 
 *  */
public String ks_prepareMsgGUP(String type,String seqno,String fisacct,String stock,String stock_type)
{
	// GUP request with seq_no, msg_type, cust_id, stock and stock_type; no reverse copy is stored.
	StringBuffer sb = new StringBuffer();
	sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
	sb.append("<smartlink>");
	sb.append("<seq_no>"+seqno+"</seq_no>");
	sb.append("<msg_type>"+type+"</msg_type>");
	sb.append("<cust_id>"+fisacct+"</cust_id>");
	sb.append("<stock>"+stock+"</stock>");
	sb.append("<stock_type>"+stock_type+"</stock_type>");
	sb.append("</smartlink>");	
	return sb.toString();
}


/**const
 * <MODULE> SBALibrary
 * <DESC> prepare message to fis
 * <Return> xml message 
 *  */
public String ks_prepareMsgAMC(String type,String seqno,String fisacct)
{
	// Minimal request with seq_no, msg_type and cust_id only; it stores no reverse state.
	StringBuffer sb = new StringBuffer();
	sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
	sb.append("<smartlink>");
	sb.append("<seq_no>"+seqno+"</seq_no>");
	sb.append("<msg_type>"+type+"</msg_type>");
	sb.append("<cust_id>"+fisacct+"</cust_id>");
	sb.append("</smartlink>");	
	return sb.toString();
}


/** 
 * <MODULE> SBALibrary
 * <DESC> check share-code in scope
 * <Return> result , err_msg
 *  */
public boolean kb_checkScopeOfShare(String _sharecode)
{
	// True unless the trimmed share code is longer than SMARTLINK.SCOPEOFSHARE, which defaults to
	// 8 when blank. With the default, a 9-character code is out of scope. A non-numeric setting or
	// a lookup failure is traced and leaves the code in scope.
	boolean result = true;
	int len = 0;
	_sharecode = _sharecode.trim();
	try {
		String colval = dblib.getTCC2String(conn, "SCOPEOFSHARE", "SMARTLINK" , KNDATE);
		Trace.debug(this,"colval="+colval);
		if (colval != null && !colval.trim().equals(""))
		{
			len = Integer.parseInt(colval);
		} else len = 8;
		if (_sharecode.length() > len)
		{
			result = false;
		}
	}catch(NumberFormatException nex)
	{
		Trace.debug(this,"ScopeOfShare : "+nex.getMessage());
	}
	catch(Exception ex)
	{
		Trace.debug(this,"ScopeOfShare : "+ex.getMessage());
	}
	return result;
}



/**const
 * <MODULE> KnSmartLinkRmi
 * <DESC> prepare message to fis
 * <Return> 
 *  */
public String ks_prepareMsgAUP(String type,String seqno,String custId,String stock,String stockType,String volume)
{
	// AUP request with seq_no, msg_type, cust_id, stock, stock_type and volume. volume is sent as
	// given, without the scaling applied to cash amounts.
	StringBuffer sb = new StringBuffer();
	sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
	sb.append("<smartlink>");
	sb.append("<seq_no>"+seqno+"</seq_no>");
	sb.append("<msg_type>"+type+"</msg_type>");
	sb.append("<cust_id>"+custId+"</cust_id>");
	sb.append("<stock>"+stock+"</stock>");
	sb.append("<stock_type>"+stockType+"</stock_type>");
	sb.append("<volume>"+volume+"</volume>");
	sb.append("</smartlink>");	
	return sb.toString();
}



/* 
 * <MODULE> KnSmartLinkRmi
 * <DESC> check condition to send fis
 * <Return> result , err_msg
 */
public Hashtable kb_checkAutoStock(String reftype)
{
	// Maps a share reftype to its SMARTLINK approval setting: DE, WD, TC, TI, TO and GC map to
	// APPROVE<reftype>STOCK. Modes 0 and 1 need TCC.CONFIRMPOSTSHARE 0, and mode 2 needs 1.
	// Otherwise result is false with a message, though needAuth still reports the mode.
	StringBuffer err_msg = new StringBuffer("");
	boolean result = false;
	int needAuth = 0 ;
	String flag = "";
	String colname = "";
	String fldname = "";
    Hashtable ht = new Hashtable();
    ht.put("result",new Boolean(result).toString());
    ht.put("fldname",new StringBuffer().append(fldname).toString());
    ht.put("needAuth",new StringBuffer().append(needAuth).toString());
    ht.put("err_msg",err_msg.toString());
    /* tcc2
    approvedestock | 0,1,2*/
    if (reftype.equals("DE")){
    	colname  = "APPROVEDESTOCK";
    	fldname = "APPROVEDESTOCK";
    }
    else
    if (reftype.equals("WD")){
    	colname  = "APPROVEWDSTOCK";
    	fldname = "APPROVEWDSTOCK";
    }
    else
    if (reftype.equals("TC")){
    	colname  = "APPROVETCSTOCK";
    	fldname = "APPROVETCSTOCK";
    }
    else
    if (reftype.equals("TI")){
    	colname  = "APPROVETISTOCK";
    	fldname = "APPROVETISTOCK";
    }
    else
    if (reftype.equals("TO")){
    	colname  = "APPROVETOSTOCK";
    	fldname = "APPROVETOSTOCK";
    }
    else
    if (reftype.equals("GC")){
    	colname  = "APPROVEGCSTOCK";
    	fldname = "APPROVEGCSTOCK";
    }
    else{
    	err_msg.append("[Error] 'reftype' out of scope.");
    }
    ht.put("fldname",fldname);
    try 
    {
    	String colval = dblib.getTCC2String(conn, colname, "SMARTLINK" , KNDATE); /* SMARTLINK */
    	Trace.debug(this,"SMARTLINK."+colname+" colval : " + colval);
    	String confirmflag = "";
    	KnSQL sql = new KnSQL();
    	// Reads CONFIRMPOSTSHARE from the first tcc row returned. With no row it stays blank,
    	// which fails modes 0 to 2.
    	sql.append("select CONFIRMPOSTSHARE from tcc ");
    	ResultSet rs = sql.executeQuery(conn);
    	if (rs!=null && rs.next())
    	{
    		confirmflag = rs.getString("CONFIRMPOSTSHARE");
    	}
    	char index = (char)0; /* zero */
    	if (colval !=null && !colval.equals("")) index = colval.charAt(0);
    	Trace.debug(this,"case : "+index);
    	switch (index)
    	{
    		case '0':{
    			flag  ="0";
    			if (confirmflag!=null &&  confirmflag.equals("0"))
    			{
	    			needAuth = 0 ;
	    			result = true;
    			}
    			else{
	    			err_msg.append("[Error] TCC.CONFIRMPOSTSHARE must be = '0' ");
	    			needAuth = 0 ;
	    			result = false;
    			}
    			break;
    		}
    		case '1':{
    			flag  ="1";
    			if (confirmflag!=null && confirmflag.equals("0"))
    			{
	    			needAuth = 1 ;
	    			result = true;
    			}
    			else{
	    			err_msg.append("[Error] TCC.CONFIRMPOSTSHARE must be = '0' ");
	    			needAuth = 1 ;
	    			result = false;
    			}
    			break;
    		}
    		case '2':{
    			flag  ="2";
    			if (confirmflag!=null && confirmflag.equals("1"))
    			{
    				needAuth = 2 ;
	    			result = true;
    			}
    			else{
    				err_msg.append("[Error] TCC.CONFIRMPOSTSHARE must be = '1' ");
    				needAuth = 2 ;
	    			result = false;
    			}
    			break;
    		}
    		// A missing or unexpected setting defaults to mode 0 with result true, without
    		// checking CONFIRMPOSTSHARE.
    		default:{
    			flag  ="0";
    			needAuth = 0 ;
    			result = true;
    			break;
    		}
    	}
    }
    catch(Exception e){
		err_msg.append("[Error] Cannot find TCC2.SMARTLINK."+colname+".colval ");
        result = false;
        e.printStackTrace();
    }
    ht.put("result",new Boolean(result).toString());
	ht.put("flag",new StringBuffer().append(flag).toString());
	ht.put("fldname",new StringBuffer().append(fldname).toString());    
	ht.put("needAuth",new StringBuffer().append(needAuth).toString());
    ht.put("err_msg",err_msg.toString());
    return ht;
}

/** 
 * <MODULE> SBALibrary
 * <DESC> check share-code delist
 * <Return> result , err_msg
 *  */
public boolean kb_checkDelistShare(String _sharecode)
{
	// True unless SMARTLINK.CHKDELIST is 1 and no tmst2 row for the share has an expdate on or
	// after tcc.systemdate. Query or lookup errors are traced and leave the share allowed.
	boolean result = true;

	_sharecode = _sharecode.trim();
	try {
		String colval = dblib.getTCC2String(conn, "CHKDELIST", "SMARTLINK" , KNDATE);
		Trace.debug(this,"colval="+colval);
		if (colval != null && !colval.trim().equals("") && colval.trim().equals("1"))
		{
			KnSQL sql = new KnSQL();
			sql.append(" select  * from tst a, tmst2 b ,tcc c ");
			sql.append(" where sharecode = ?sharecode ");
			sql.append(" and a.shareid = b.shareid ");
			sql.append(" and b.expdate >= c.systemdate ");
			sql.setParameter("sharecode", _sharecode);
			ResultSet rs = sql.executeQuery(conn);
			if (rs!= null && rs.next()){
				result = true;
			}
			else{
				result = false;
			}
		}
	}
	catch(SQLException ex)
	{
		Trace.debug(this,"CHKDELIST : "+ex.getErrorCode()+" "+ex.getMessage());
	}
	catch(Exception ex)
	{
		Trace.debug(this,"CHKDELIST : "+ex.getMessage());
	}
	return result;
}
}
