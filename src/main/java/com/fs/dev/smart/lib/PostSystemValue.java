/*
 * Holds posting configuration as public fields in one shared instance created by getInstance. On
 * the first call, getInstance stores the two connections and runs prepareSystemConfig. That run
 * reads the head-office branch from tlc and copies the first tcc row into the flag fields. It then
 * sets alreadyPrepared so later calls skip the reload. chkset and get_repostpaytype apply a
 * "+"/"-" set rule from tcc to map a pay type, and getErrorOption reads option error-port accounts
 * using the stored connection and KNDATE.
 */
package com.fs.dev.smart.lib;

import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalBean;
import com.fs.dev.smart.db.ErrorAccount;
import com.fs.dev.smart.db.TCCContent;
import com.fs.dev.smart.utils.FsUtility;
import com.fs.dev.version.VersionAdapter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;

public class PostSystemValue extends VersionAdapter implements Serializable
{
	//system variable
	private static PostSystemValue postSystemValue = null;
	/**
	 * Becomes true only on the last line of prepareSystemConfig(Connection, Connection), so a run
	 * that returns early or throws leaves it false and the next getInstance retries.
	 */
	private boolean alreadyPrepared = false;
	
	public String Version = "$Revision: 1.0 $" ;
	/**
	 * System date from the tcc row; getErrorOption and the USEFMACCTYPE lookup use it as their
	 * effective date, so it must be loaded before either runs.
	 */
	public Date    KNDATE     ;
	public String  Company_Id ;
	//repost header
	public BigDecimal KN_REPOST = new BigDecimal("0") ;
	public String     REPOST_TYPE = null          ;
	public Date       REPOST_DATE = null;
	public String     REPOST_NO = null ;
	/**
	 * Two characters taken from positions 4 and 5 of the head-office location code by getHO.
	 */
	public String     HEAD_OFFICE = null   ;
	public int POSTCS = 1;
	public String FMCASH_ACCTYPE = "F,M"  ;
	public  int  NORMAL_DUEDAYS = 3 ;
	public  int  SHORT_DUEDAYS = 3  ;
	public  int  SAMEDAY_DUEDAYS = 4 ;
	public  int  RIGHT_DUEDAYS = 0  ;
	public  int  REDEEM_DUEDAYS = 0  ;
	public  int  INTEREST_DUEDAYS = 0  ;
	public  String CASH_ACCTYPE = "1,7,9,A,B,C,D,E,H,I,O,5,J,F,G,S,T,U,V" ;
	public  String MARGIN_ACCTYPE = "2,3,4,6" ;
	public  String PMARGIN_ACCTYPE = "2"     ;
	public  String CMARGIN_ACCTYPE = "3"     ;
	public  String SMARGIN_ACCTYPE = "4"     ;
	public  String OPMARGIN_ACCTYPE = "9"     ;
	public  String APMARGIN_ACCTYPE = "2"     ;
	public  String CBMARGIN_ACCTYPE = "6"     ;
	public  String OPTION_ACCTYPE = "O"      ;
	public  String OPTION_SHARETYPE = "O,F"  ;
	public  String FUTURES_ACCTYPE = "F,G"   ;
	public  String FUTURES_XCHGMKT = "7"     ;
	public  String FUTURES_SHARENET = "0"     ;	
	public  String FUTURES_LOCTYPE = "6"     ;
	public  String BDC_DUEDAYS = "C"         ;
	public  String BORROW_ACCTYPE = "T"         ;
	public  String XM_CUSTACCT = "R,S,U,V"   ;
	public  String NetYesterDay = null      ;	
	public  String NetBSDCwithSET = null ;
	public  String DetectMarginShort = "0";
	public  String DetectAcctStatus = "0";
	public  String PriceSortFlag = "0";
	public  String AvgCommRoundUp = "0";
	
	public  String BASE_CUSTOMER = "00000000" ;
	public  String BASE_CUSTCODE = "00000000" ;
	public String  ConfirmPostShare = null;
	public String  DateMatchFlag = "0";

	public String PayChqForNetOff = null;
	
	public String HoldShortSell = null;	
	public String HoldSameDay = null;	
	public String HoldYesterday = null;	
	public String HoldTwoDayBefore = null;	
	public String MoveAllConfirm = null;	
	public String KeepConfirm = null;	
	public String DetectMarginDS = null;
	public String USEFMACCTYPE  = null;
	
	public String KEEPTHDVAL = null;
	public String PaidamtMethod = null;	
	
	public String SplitMargBuy = null;
	public int    MonthIntCNDue = 0;
	public String GenPortTaxInvoice = null;
	public String TaxPeriodFlag = null;
	public String GenSDCTaxInvoice = null;
	public String GenBrokTaxInvoice = null;
	public String GenShortContract = null;
	public int  OPTION_DUEDAYS = 1;
	public int  CMARGIN_DUEDAYS = 1;
	public String USEINDEXFUTURES = "0";
	
	/**
	 * ERRAccount is filled from the tcc error columns during preparation, while ERROption is
	 * filled only when getErrorOption is called.
	 */
	public ErrorAccount   ERRAccount = new ErrorAccount() ;
	public ErrorAccount   ERROption = new ErrorAccount() ;
	
	//Instance helper object
	private Connection privateConnection  = null;
	/**
	 * Both connections are stored by initialize and reused by the no-argument prepareSystemConfig
	 * and by getErrorOption.
	 */
	private Connection centerConnection  = null;
	
	private FsUtility   fsutil = new FsUtility();
	private BeanUtility butil  = new BeanUtility();
	private DBLibrary    dblib  = new DBLibrary();

	public String  MktPriceFlag = null;
	
	public String  ARonChqpass = null;
	public String  MarginIntRateFlag = null;
	public String  DayInYear = null;
	public int  DayCalInt = 0;
	public String  OverMonthInt = null;
	public String  CalIntEveryDay = null;
	
	public String  XAvgPriceFlag = null;
	
	public String  IntDueStatus = null;
	public String  NetoffPN = null;
	public String  XShareDateFlag = null;
	public String RXRealToday = null;
	public String FUND_SHARE = "U,T";
	public BigDecimal  UnderAllow = null;
	public BigDecimal  OverAllow = null;
	
	public String ClearRedeemFlag = null;
	
	private PostSystemValue()
	{
	}

	/**
	 * Class Constructor
	 */
	private PostSystemValue(GlobalBean fsGlobal, BeanUtility _butil, DBLibrary _dblib)
	{
		// Any null argument is replaced by a new helper, and FsUtility takes the global bean only
		// when one is given.
		if(fsGlobal==null) fsutil = new FsUtility();
		else               fsutil = new FsUtility(fsGlobal);
		
		if(_butil==null)     butil  = new BeanUtility();
		else                 butil  = _butil;
		
		if(_dblib==null)     dblib = new DBLibrary(fsGlobal);
		else                 dblib  = _dblib;
	}
   
	/**
	 * The helpers passed on the first call are kept for the life of the instance. Once preparation
	 * has succeeded, connections passed on later calls are neither stored nor used.
	 */
	public static PostSystemValue getInstance(GlobalBean fsGlobal, BeanUtility _butil, DBLibrary _dblib, Connection privateConn, Connection centerConn)
	{
		if(postSystemValue == null){
			postSystemValue = new PostSystemValue(fsGlobal, _butil, _dblib);
		}
		
		// The global bean is replaced on every call, so the helpers follow the caller's latest
		// bean even on the shared instance.
		postSystemValue.fsutil.setGlobalBean(fsGlobal);
		postSystemValue.dblib.setGlobalBean(fsGlobal);

		// initialize must run before prepareSystemConfig so that the stored connections exist for
		// later no-argument calls.
		if(!postSystemValue.isAlreadyPrepared()){
			try{
				postSystemValue.initialize(privateConn, centerConn);
				postSystemValue.prepareSystemConfig(privateConn, centerConn);
			}catch(Exception ex){
				// Errors are printed and not rethrown, so the caller may get an instance whose
				// fields still hold their declared defaults.
				ex.printStackTrace();
			}
		}

		return postSystemValue;
	}
	
	protected void finalize() throws Exception
	{
	}
	
	protected boolean isAlreadyPrepared(){
		return this.alreadyPrepared;
	}
	
	/**
	 * Depends on initialize having stored the connections; with a null private connection the
	 * two-argument version returns at once.
	 */
	protected void prepareSystemConfig() throws Exception
	{
		prepareSystemConfig(privateConnection, centerConnection);
	}
	
	/**
	 * The first character selects the mode and the second "*" means every member. "+*" always
	 * gives true and "-*" always gives false. Otherwise the rest after the sign is tested with
	 * isInset: "+" gives true on a match and "-" gives true on no match. Any other first character
	 * gives false, and the set needs at least two characters or substring throws.
	 */
	public boolean chkset(String _set, String _chkmember)
	{
		boolean _result = false;
		int     _length = _set.length();
		String  _s1 = _set.substring(0, 1);
		String  _s2 = _set.substring(1, 2);
                
            if (_s1.equals("+") ){
            	if (_s2.equals("*"))
            	{
            		_result = true;
            	}
            	else
            	{
            		if ( butil.isInset( _chkmember , _set.substring(1, _length) ) )
            		{
            			_result = true;
            		}
            	}
            }
            else
            	if (_s1.equals("-") ){
            		if (_s2.equals("*"))
            		{
            			_result = false;
		   }
            		else
            		{
            			if ( !butil.isInset( _chkmember , _set.substring(1, _length)  ))
            			{
            				_result = true;
            			}
            		}
	   }

            return  (_result) ;
	}
	
	public String fetchVersion()
    {
    	return( this.getClass().getName() + "=" + Version + "\n" );
    }

	/**
	 * The tcc value for REPOSTPAYTYPE in group REPOST at the pay date holds a two-character
	 * replacement followed by a chkset rule. For example, "XY+*" maps any pay type to "XY". When
	 * the value is blank or the rule does not match, the pay type is returned unchanged.
	 */
	public String get_repostpaytype(  Connection conn , String _paytype , Date _paydate )
	{
		boolean _ans = false;
		String _result = "";
          
                String _set = dblib.getTCC2String( conn , "REPOSTPAYTYPE" , "REPOST",_paydate );
                int _length  = _set.trim().length();
                if ( _length > 0 ){
                	_ans = chkset(_set.substring(2, _length) , _paytype );
                }
                if (!_ans  ){
                	_result = _paytype  ;
                }
                else{
                	if (_ans ){
                		_result = _set.substring(0, 2);
                	}
                	else{
                		_result = _paytype ;
                	}
                }
        
        return( _result );
	}
 
	/**
	 * Uses the stored private connection and KNDATE, so call it only after preparation has run.
	 */
	public void getErrorOption() throws Exception
	{
    	ERROption.Custacct = dblib.getTCC2String(privateConnection, "ERRORPORTCUSTACCT", "TRADEOPTIONS", KNDATE);
    	ERROption.Custcode = dblib.getTCC2String(privateConnection, "ERRORPORTCUSTCODE", "TRADEOPTIONS", KNDATE);
    	ERROption.Account = dblib.getTCC2String(privateConnection, "ERRORPORTACCOUNT", "TRADEOPTIONS", KNDATE);
	}
	
	/**
	 * Only keeps references; it neither opens nor checks the connections.
	 */
	public void initialize(Connection privateConn, Connection centerConn) throws SQLException
	{
		privateConnection  =  privateConn;
		centerConnection = centerConn;
	}

	public void prepareSystemConfig(Connection privateConn,
			Connection centerConn) throws Exception
	{
		Trace.debug(this,
				"*** prepareSystemConfig *** (" + privateConn + "," + centerConn
						+ ")");

		// Returning here leaves alreadyPrepared false, so a later getInstance with a connection
		// will try again.
		if (privateConn == null)
			return;

		// The head office is resolved before the tcc row is read, and it needs only the
		// connection.
		this.HEAD_OFFICE = getHO(privateConn, 1);

		/* read tcc */
	      TCCContent lr_tcc = new TCCContent() ;
	      
	      lr_tcc.init(fsutil.getGlobal());
	      
	      KnSQL sql = new KnSQL();

	      sql.append("select * from tcc ");

	      ResultSet rs   = sql.executeQuery(privateConn);
	      // Only the first tcc row is read. With no rows, lr_tcc keeps whatever values init gave
	      // it.
	      if ((rs != null) && (rs.next())) {           
	    	  lr_tcc.fetchResult(rs);
	      }
	      rs.close();

	      KNDATE = lr_tcc.getSystemdate();
	      Trace.info(this, "KNDATE = " + KNDATE);
	      
	      Company_Id = lr_tcc.getCompid() ;

	      PayChqForNetOff = lr_tcc.getPaychqfornetoff() ;
	      
	      HoldShortSell = lr_tcc.getHoldshortsell() ;
	      HoldSameDay  = lr_tcc.getHoldsameday() ;
	      HoldYesterday = lr_tcc.getHoldyesterday() ;
	      HoldTwoDayBefore = lr_tcc.getHoldtwodaybef() ;
	      MoveAllConfirm = lr_tcc.getMoveallconfirm() ;
	      
	      DetectMarginDS = lr_tcc.getDetectmarginds() ;
	      KeepConfirm = lr_tcc.getKeepconfirmflag() ;
	      PaidamtMethod = lr_tcc.getPaidamtmethod();
	      
	      SplitMargBuy = lr_tcc.getMargsplitbuy() ;
	      NetYesterDay = lr_tcc.getNetyesterdayflag() ;
	      
	      ConfirmPostShare = lr_tcc.getConfirmpostshare();
	      
	      DateMatchFlag = lr_tcc.getDatematflag();
	      
	      NetBSDCwithSET = lr_tcc.getNetbsdcwithset() ;
	      MonthIntCNDue = lr_tcc.getMonthintcndue();
	      GenPortTaxInvoice = lr_tcc.getGenporttaxinvoice();
	      TaxPeriodFlag = lr_tcc.getTaxperiodflag();
	      GenSDCTaxInvoice = lr_tcc.getGensdctaxinvoice();
	      GenBrokTaxInvoice = lr_tcc.getGenbroktaxinvoice();
	      GenShortContract = lr_tcc.getGenshortcontract();
	      
	      MktPriceFlag = lr_tcc.getMktpriceflag();
	      ARonChqpass = lr_tcc.getAronchqpass();
	      MarginIntRateFlag = lr_tcc.getMargintrateflag();
	      DayInYear = lr_tcc.getDayinyear();
	      // DayCalInt takes the overmonth-day column, while OverMonthInt below takes the overmonth
	      // column.
	      DayCalInt = lr_tcc.getOvermonthday();
	      OverMonthInt = lr_tcc.getOvermonth();
	      CalIntEveryDay = lr_tcc.getCalinteveryday();
	      
	      XAvgPriceFlag = lr_tcc.getXavgpriceflag();
	      
	      ERRAccount.Custacct = lr_tcc.getErrcustacct();
	      ERRAccount.Custcode = lr_tcc.getErrcustcode();
	      ERRAccount.Account = lr_tcc.getErraccount();
	      
	      // This lookup depends on KNDATE having just been set from tcc above.
	      USEFMACCTYPE  = dblib.getTCC2String(privateConn, "USEFMACCTYPE", "REFERENCE", KNDATE);
	      
	      // Any value other than "1", including null, becomes "0", so callers only ever see "0" or
	      // "1".
	      if (USEFMACCTYPE == null || !fsutil.eq(USEFMACCTYPE, "1"))
	    	  USEFMACCTYPE = "0";
	      
	      // Replaces the declared default of 0 with the tcc monthly interest due value.
	      INTEREST_DUEDAYS = lr_tcc.getMonthintdue();
	      
	      IntDueStatus = lr_tcc.getIntduestatus() ;
	      
	      NetoffPN = lr_tcc.getNetoffpn();
	      
	      XShareDateFlag = lr_tcc.getXsharedateflag();
	      
	      RXRealToday = lr_tcc.getRxrealtoday() ;
	      
		  DetectMarginShort = lr_tcc.getDetectmarginshort() ;

		  DetectAcctStatus = lr_tcc.getDetectacctstatus() ;
		  PriceSortFlag = lr_tcc.getPricesortflag() ;
		  AvgCommRoundUp = lr_tcc.getAvgroundup() ;
			
		  UnderAllow = lr_tcc.getUnderallow() ;
		  OverAllow  = lr_tcc.getOverallow() ;
	      
		  ClearRedeemFlag = lr_tcc.getClearredeemflag() ;
	      // Set last so that an exception from any earlier read leaves the instance unprepared.
	      this.alreadyPrepared = true;
	}
	
	/**
	 * With _fnflag 1, it first looks for a type-4 location flagged logbranchflag and falls back to
	 * one flagged branchflag. With _fnflag 0, it goes straight to branchflag. Both queries skip
	 * loccode 999999 and take only the first row. If nothing is found, "000000" is used. The
	 * result is characters 4 and 5, so "ABCD12" gives "12".
	 */
	private String getHO(Connection conn, int _fnflag) throws Exception{

		String tmpcode   = "000000";
		String rbranch = "";
		boolean ans    = false;
	    KnSQL      sql = new KnSQL();
		ResultSet rs     = null;

		if ( _fnflag == 1 )
		{
			sql.append("select loccode from tlc ");
			sql.append(" where loctype = '4' ");
			sql.append("   and logbranchflag = '1' ");
			sql.append("   and loccode <> '999999' ");

			rs = sql.executeQuery(conn);
			if ((rs != null) && (rs.next())) {
				ans = true;
				tmpcode = rs.getString("loccode");
			}			
			rs.close();
		}

		// The fallback runs when the first query found nothing, or when it was skipped because
		// _fnflag is 0.
		if ( !ans || _fnflag == 0 )
		{
			sql.clear();
			sql.append("select loccode from tlc ");
			sql.append(" where loctype = '4' ");
			sql.append("   and branchflag = '1' ");
			sql.append("   and loccode <> '999999' ");

		    rs = sql.executeQuery(conn);		    
			if ((rs != null) && (rs.next())) {
				ans = true;
				tmpcode = rs.getString("loccode");
			}
			rs.close();
		}

		// branch part of the location code
		rbranch = tmpcode.substring(4,6);
		
		return ( rbranch ) ;
	}

}
