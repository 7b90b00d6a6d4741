package com.fs.dev.smart.link;

import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanFormat;
import com.fs.bean.util.BeanUtility;
import com.fs.dev.smart.lib.DBLibrary;
import com.fs.dev.smart.lib.SBALibrary;
import com.fs.dev.smart.utils.FsUtility;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.util.Hashtable;

public class KnSmartLinkApp { 
	BeanFormat formatter = new BeanFormat();
	BeanUtility butil = new BeanUtility();
	FsUtility futil = new FsUtility();
	SBALibrary sbalib = new SBALibrary();
	
	private Date logdate = null;
	private String user = "";
	private String mode = "";

	private Connection conn = null;
	private DBLibrary dblib = new DBLibrary();

	/** Construction */
	public KnSmartLinkApp() {}

	/**
	 * Construction
	 * @param connection
	 * @param user
	 */
	public KnSmartLinkApp(Connection connection,String user) {
		this.user = user;
		try{
			this.conn = connection;	
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * Construction
	 * @param connection
	 * @param user
	 * @param logdate
	 */
	public KnSmartLinkApp(Connection connection,String user,Date logdate) {
		this.user = user;
		try{
			this.logdate = logdate;
			this.conn = connection;
		}
		catch ( Exception e ){
			e.printStackTrace();
		}
	}

	/**
	 * Construction
	 * @param connection
	 * @param user
	 * @param logdate
	 * @param mode
	 */
	public KnSmartLinkApp(Connection connection,String user,Date logdate,String mode) {
		this.user = user;
		this.mode = mode;
		try{
			this.logdate = logdate;
			this.conn = connection;
		}
		catch ( Exception e ){
			e.printStackTrace();
		}
	}
	
	/**
	 * PreRequestCash2FIS
	 * @param conn
	 * @param xchgmkt
	 * @param availrule
	 * @param effdate
	 * @param custacct
	 * @param reftype
	 * @return
	 */
	public Hashtable kb_PreRequestCashToFIS( Connection conn,String xchgmkt,Date availrule, 
											 Date effdate,String custacct,String reftype){
		Hashtable hat_result = new Hashtable(); // return message
		Hashtable output = new Hashtable();
		boolean result_flag = true;
		
		try{
			Trace.debug("__________ kb_PreRequestCashToFIS ___________");
			String result = "";
			String err_msg = "";
		
			// 1. Check configulation for send data to SMARTLINK.
			Trace.debug("===== 1.kb_checkSendCashApp ===== ");
			hat_result = kb_checkSendCashApp(conn,xchgmkt,availrule,
												effdate,custacct,reftype);
			result = (String) hat_result.get("result");
			if( result.equalsIgnoreCase("true") ){
				Trace.debug("=== True ");
				String sendf = (String) hat_result.get("sendfis");
				if( !sendf.equalsIgnoreCase("true") ){
					output.put("result","true");
					output.put("needAuth", "0");
					output.put("fldname", "");
					output.put("err_msg",(String) hat_result.get("err_msg") );
					return output;
				}
			}else{
				result_flag = false;
				output.put("result","false");
				output.put("needAuth", "0");
				output.put("fldname", "");
				output.put("err_msg",(String) hat_result.get("err_msg") );
				Trace.debug("=== False : ");
			}
			
			if( result_flag ){
				// 2. Check auto or manual cash post and type of needAuth for approve
				System.out.println("===== 2.kb_checkAutoCash ===== ");
				hat_result = kb_checkAutoCash(conn,reftype);
				result = (String) hat_result.get("result");
				String needAuth = (String) hat_result.get("needAuth");
				
				if( result.equalsIgnoreCase("true") ){
					output.put("result","true");
					output.put("needAuth", needAuth);
					output.put("fldname", (String) hat_result.get("fldname"));
					System.out.println("=== True  ");
				}else{
					output.put("result","false");
					output.put("needAuth", needAuth);
					output.put("fldname", "");
					output.put("err_msg",(String) hat_result.get("err_msg") );
					System.out.println("=== False : ");
				}
			}
		}
		catch (Exception e){
			e.printStackTrace();
			e.printStackTrace();
			output.put("result","false");
			output.put("needAuth", "0");
			output.put("fldname", "");
			output.put("err_msg",e.getMessage() != null ? e.getMessage() : e.toString() );
		}
		Trace.debug("..... Exit kb_PreRequestCashToFIS " + output);
		return output;
	}
	
	
	/**
	 * Check condition from parameter for send data to FIS.
	 * @param conn
	 * @param xchgmkt
	 * @param availrule
	 * @param effdate
	 * @param custacct
	 * @param reftype
	 * @return Hashtable
	 */
	public Hashtable kb_checkSendCashApp( Connection conn,String xchgmkt,Date availrule,Date effdate,String custacct, String reftype ){
		boolean result = true;
		boolean sendfis = false;
		StringBuffer err_msg = new StringBuffer("");
		Hashtable ht = new Hashtable();
		ht.put("result", new StringBuilder().append(result).toString());
		ResultSet rs = null;

		System.out.println(new StringBuilder().append("effdate ").append(effdate).toString());
		String effdateStr = formatter.formatDate(effdate,"yyyyMMdd");
		Trace.debug(new StringBuilder().append("effdate ").append(effdateStr).toString());
		Trace.debug(new StringBuilder().append("logdate ").append(logdate).toString());
		
		if( reftype == null ) 
			reftype = ""; 
		
		Trace.debug(new StringBuilder().append("reftype : ").append(reftype).toString());
		
		try {
			if( ((reftype.equals("RV") == false && reftype.equals("AV") == false) && 
			                   (availrule != null && availrule.equals("") == false)) || 
			    (reftype.equals("RV") && effdate.compareTo(this.logdate) <= 0) ||
			    (reftype.equals("AV") && effdate.compareTo(this.logdate) <= 0 && 
			    		                        logdate.compareTo(availrule) <= 0 ) ) {	
				
				String xchgmkt_set = dblib.getTCC2String(conn,"XCHGMKTSCOPE","SMARTLINK", FsUtility.strToDate(effdateStr, "yyyyMMdd"));
				Trace.debug(new StringBuilder().append("xchgmkt_set : ").append(xchgmkt_set).toString());
				String custacct_set = dblib.getTCC2String(conn,"CUSTACCTSCOPE", "SMARTLINK",FsUtility.strToDate(effdateStr, "yyyyMMdd"));
				Trace.debug(new StringBuilder().append("custacct_set : ").append(custacct_set).toString());
	
				if( xchgmkt_set == null || xchgmkt_set.equals("") ){
					err_msg.append("TCC2.SMARTLINK.XCHGMKTSCOPE is null or blank.");
					result = false;
				}
				
				if( result ){
					if( custacct_set == null || custacct_set.equals("") ){
						err_msg.append("TCC2.SMARTLINK.CUSTACCTSCOPE is null or blank.");
						result = false;
					}
				}
	
				boolean in_xchgmkt = butil.isInset(xchgmkt,xchgmkt_set);
				boolean in_custacct = butil.isInset( custacct,custacct_set);
				
				if( in_xchgmkt && in_custacct ){
					sendfis = true;
				}
				
				Trace.debug(new StringBuilder().append("xchgmkt : ").append(in_xchgmkt).append(" custacct : ").append(in_custacct).toString());
			}
		}
		catch (Exception e ){
			result = false;
			e.printStackTrace();
			err_msg.append(e.getMessage());
		}
		
		ht.put("result", new StringBuilder().append(result).toString());
		ht.put("sendfis", new StringBuilder().append(sendfis).toString());
		ht.put("err_msg", err_msg.toString());
		Trace.debug(new StringBuilder().append("... Exit kb_checkSendCash : ").append(ht).toString());
		return ht;
	}
	
	
	/**
	 * Check mode type about flag for auto(0) or pending(1) for post data to FIS.
	 * @param conn
	 * @param reftype
	 * @return Hashtable
	 */
	public Hashtable kb_checkAutoCash(Connection conn,String reftype){
		
		//reftype : 
		//1. Deposit Cash	=(DH,DC)
		//2. Withdraw Cash  =(WH,WC)
		//3. FX				=(FH,FC,EH,EC)
		//4. Receive		=(RV)
		//5. Advance		=(AV)
		
		StringBuffer err_msg = new StringBuffer("");
		boolean result = false;
		
		int needAuth = 0;
		String flag = "";
		String colname = "";
		String fldname = "";
		
		Hashtable ht = new Hashtable();
		ht.put("result",new StringBuilder().append(result).toString());
		ht.put("fldname",new StringBuilder().append(fldname).toString());
		ht.put("needAuth", new StringBuilder().append(needAuth).toString() );
		ht.put("err_msg", err_msg.toString() );
		
		if( reftype.equals("DC") || reftype.equals("DH") ){
			colname = "APPROVEDHCASH";
			fldname = "APPROVEDHCASH";
		}else if( reftype.equals("WH") || reftype.equals("WC") ){
			colname = "APPROVEWDCASH";
			fldname = "APPROVEWDCASH";
		}else if( reftype.equals("FH") || reftype.equals("FC") ||
				  reftype.equals("EH") || reftype.equals("EC") ){
			colname = "APPROVEERCASH";
			fldname = "APPROVEERCASH";
		}else if( reftype.equals("RV") ){
			colname = "APPROVERECEIVE";
			fldname = "APPROVERECEIVE";
		}else if( reftype.equals("AV") ){
			colname = "APPROVEADVCREDIT";
			fldname = "APPROVEADVCREDIT";
		}else{
			err_msg.append("[Error] 'reftype' out of scope.");
		}
		
		ht.put("fldname",fldname);
		
		try{
			String colval = dblib.getTCC2String(conn,colname,"SMARTLINK");
			Trace.debug(new StringBuilder().append("SMARTLINK.").append(colname).append(" colval : ").append(colval).toString());
			String cbflag = dblib.getTCC2String(conn,"CBAUTOCONFIRMPOST","CB");
			Trace.debug(new StringBuilder().append("CB.CBAUTOCONFIRMPOST colval : ").append(cbflag).toString());
			
			if( cbflag == null || cbflag.equals("") ){
				cbflag = "0";
			}
			
			char index = '\u0000';
			if( colval != null && colval.equals("") == false ) {
				index = colval.charAt(0);
			}
			
			Trace.debug(new StringBuilder().append("case : ").append(index).toString());
			switch( index ){
			case '0' :
				flag = "0";
				needAuth = 0;
				result = true;
				break;
			case '1' :
				flag = "1";
				needAuth = 1;
				result = true;
				break;
			case '2' :
				flag = "2";
				if( cbflag.equals("0") ){
					needAuth = 2;
					result = true;
				}else{
					result = false;
					needAuth= 2;
					err_msg.append("[Error] TCC2.CB.CBAUTOCONFIRMPOST must be = '0' ");
				}
				break;
			default:
				flag = "0";
				needAuth = 0;
				result = false;
				err_msg.append(new StringBuilder().append("[Error] Cannot find TCC2.SMARTLINK.").append(colname).append(".colval ").toString());
			}
			
		}catch (Exception e){
			err_msg.append(new StringBuilder().append("[Error] Cannot find TCC2.SMARTLINK.").append(colname).append(".colval ").toString());
			result = false;
			e.printStackTrace();
		}
		
		ht.put("result",new StringBuilder().append(result).toString());
		ht.put("flag",new StringBuilder().append(flag).toString());
		ht.put("fldname",new StringBuilder().append(fldname).toString());
		ht.put("needAuth", new StringBuilder().append(needAuth).toString() );
		ht.put("err_msg", err_msg.toString() );
		return ht;
	}

	
	/**
	 * Check tcc2 factotr for use SmartLink.
	 * @param category
	 * @param colname
	 * @param effdate
	 * @return boolean
	 */
	public boolean kb_checkUseSMLink(String colname,String category,String effdate){
		boolean result = false;
		SBALibrary sbalib = new SBALibrary();
		Trace.debug("...kb_checkUseSMLink...");
		String colval = dblib.getTCC2String(conn,colname,category,FsUtility.strToDate(effdate, "yyyyMMdd"));
		Trace.debug(new StringBuilder().append("colval = ").append(colval).toString());
		
		if( colval != null && colval.equals("1") ){
			result = true;
		}else{
			result = false;
		}
		
		return result;
	}
}
