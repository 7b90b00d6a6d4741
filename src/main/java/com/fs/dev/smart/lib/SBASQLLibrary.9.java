package com.fs.dev.smart.lib;

import com.fs.bean.EntityData;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalBean;
import com.fs.dev.library.TheLibrary;
import com.fs.dev.smart.db.CustomerFullContent;
import com.fs.dev.smart.utils.FsUtility;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.HashMap;

public class SBASQLLibrary extends LibraryUnity{
	private FsUtility fsutil = new FsUtility();
	private BeanUtility butil = new BeanUtility();
	private DBLibrary dblib = new DBLibrary();
	private TheLibrary tlib = new TheLibrary();
	private BigDecimal hundred = new BigDecimal(100);
	public GlobalBean G_GlobalBean;
	
     /**
      * Gathers commission, VAT, duty and the tax, VAT and TTF rates for one trade into a map. A
      * newfcomm of "0" forces the conventional calculation. Other values first require a
      * commission method for the customer. Errors are caught, printed and end with found set to
      * false.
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
           
            calByFlag = Order_Day_Flag(sbaconn,account,servicetype,sharecode);
            Trace.debug(this,"** calByFlag "+found+" "+calByFlag);
            if ((calByFlag == null)||(calByFlag.equals("")))
                calByFlag = "";        
            Trace.info("newfcomm ====== "+newfcomm);
            // Only non-"0" values need a commission method record. If none is found, found stays
            // false and every later step is skipped.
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
            // The share must have a commission type. Its board and market then replace the default
            // market "1" set above.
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
                // The conventional path runs when newfcomm is "0" or the stored method is still
                // the default "C".
                if ((newfcomm.equals("0"))||(comconmethod.equals("C")))
                {
                	Trace.debug("cal conventional commission");
                	// With an empty order number no commission lookup is made. found stays true,
                	// and the result then carries only the rates gathered above.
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
                			// A null order status from hbo is treated as "0", the same as the
                			// default used when no hbo row matches.
                			if (orderstatus == null)
                				orderstatus = "0";
                			hashcomcon.put("orderstatus",orderstatus);                            
                		}
                		rs.close();
                        
                		found = false;
                		HashMap param = new HashMap();
                		ResultObject aobj;
                		param.put("account",account);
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
                		// The traded value is units times price. For example, 1000 * 12.50 =
                		// 12500.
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
                            // For the per-day method "D", the conventional commission is replaced
                            // by a day-based amount computed on the full trade value.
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
                    // Blank order numbers are sent as "0".
                    param.put("orderno",orderno.equals("")?"0":orderno);
                    param.put("orderseqno",orderseqno.equals("")?"0":orderseqno);
                    param.put("refno",refno);
                    param.put("servicetype",servicetype);
                    param.put("unit",unit);
                    param.put("price",price);
                    param.put("tradedate",tradedate);
                                 
                    // Only method "O" fetches a new commission amount. Any other method goes
                    // straight to the VAT step with whatever "comm" already holds.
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
                        // The VAT step returns both the commission and the VAT, and both values
                        // replace the current entries.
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
                                calCommByDay(sbaconn,account,sharecode,servicetype,tradedate,fsutil.multiply(unit,price));
                            }
                    }
                }
            }
     
              // From here on the "orderstatus" entry holds the customer's VATFLAG, not the hbo
              // order status. getVat reads this value as its flag: "1" means VAT is added on top
              // of the commission, and any other non-null value means VAT is already inside it.
              hashcomcon.put("orderstatus",vatflag);
              Trace.debug(hashcomcon);
              if (found) {
                  hashobj.put("comcon",hashcomcon);
                  hashobj.put("foreign",foreign);
                  hashobj.put("tfstrate",getTFSTRate(sbaconn,custcode,sysdate,sharecode));
                  hashobj.put("selltax",selltax);
              }
      }catch(Exception ex){
		found = false;
		ex.printStackTrace();
     }       
     if (found)
         hashobj.put("result",true); 
     else hashobj.put("result",false);
     return hashcomcon;
    }
    
    /**
     * Computes a commission for the whole trade amount using either a flat rate ("F") or a
     * regressive procedure ("R"). The regressive method is used only when the TRADE/REGRESSIVECOMM
     * setting is "1" and the account's package has calmethod "R". The result is raised to the
     * per-day minimum returned by p_cmethod_m.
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
        
        // getCalMethod returns null when its query throws, so that case falls back to the
        // flat-rate method "F".
        if (calmethod==null)
            calmethod = "F";
        // Parameter 6 returns the commission code and parameter 7 returns the minimum commission
        // per day. Both are read before the rate procedures run.
        CallableStatement cstmt = conn.prepareCall("{ call p_cmethod_m(?,?,?,?,?,?,?) }");
        cstmt.setString(1,account);
        cstmt.setString(2,servicetype);
        cstmt.setString(3,sharecode);
        cstmt.setDate(4,orderdate);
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
            // The procedure returns a percentage, so it is scaled to a fraction here. For example,
            // 0.25 becomes 0.0025, and a trade amount of 100000 then gives a commission of 250.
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
        // The per-day minimum applies only when it is positive and larger than the computed
        // commission. For example, minpday 50 against comm 25 returns 50, while minpday 0 always
        // returns comm.
        if ((fsutil.gt(minpday,new BigDecimal(0)))&&(fsutil.gt(minpday,comm))){
            Trace.debug("**return minpday  "+minpday);
            return minpday;
        }
        Trace.debug("**return comm"+comm);
        return comm;
    }
    
    /**
     * Returns "R" only when the account's package row has calmethod "R". No row, a null column, or
     * any other value gives "F". An exception gives null.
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
     * Regressive commission is switched on only by the exact value "1". A null value, an empty
     * value, any other value, or a lookup error all count as off.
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
     * Returns the share commission group's volume method for the service type. The caller treats
     * "D" as per-day and "O" as the new per-order amount. Null means no matching row. The subquery
     * must match at most one share row.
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
    
    public String getCustomerFlagString(Connection sbaconn,String product,String configname,
             String custcode)throws Exception{
        Trace.info("=== getCustomerFlagString ===");        
        CustomerLibrary custlib = new CustomerLibrary(G_GlobalBean,custcode);
        String val = custlib.getCustomerFlagString(sbaconn,product,configname,null);
        Trace.info("value === "+val);
        return val;
    }
      /**
       * Checks for any jadvw row for the account on the reference date. When a row exists, flag
       * "1" gives success with warning WSBA0018 and flag "2" gives failure with ESBA0096. Any
       * other flag returns an empty map. When no row exists, the result is success with an empty
       * message.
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
     * Copies only the person code, nationality, subtype and customer group from the full customer
     * record.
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
     * Builds the rate part of a commission map without computing any commission. "orderstatus"
     * carries the VATFLAG, as it does in Commission.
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
     * Computes the net settlement amount. A buy ("BU") adds commission and VAT, and every other
     * type subtracts them. Duty is subtracted in both cases. For example, with amount 10000,
     * commission 25, VAT 1.75 and duty 0, a buy gives 10026.75 and a sell gives 9973.25.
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
        // When calvat is set, VAT is computed from the commission using the content rate and flag,
        // and it replaces the passed value. Otherwise the vatrate argument is used as the VAT
        // amount.
        if (calvat){
            BigDecimal vsub = getVat(content_orderstatus,content_vatrate,csub);
            vatrate = noFraction(vsub,nofraction);
            hashresult.put("vatrate",vatrate);            
        }
        // The vatrate and taxrate arguments hold amounts at this point, not percentages.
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
     * Reads VAT from a commission amount. With flag "1", a rate of 7 becomes 0.07, so a commission
     * of 100 gives 7.00 VAT. With any other non-null flag, VAT is taken out of an inclusive
     * amount: 107 * 7 / (100 + 7) = 7.00. A null flag gives zero.
     */
    private BigDecimal getVat(String vatflag,BigDecimal vatrate,BigDecimal commamt){
        BigDecimal result = new BigDecimal(0);
        if (vatflag != null) {
            if (vatflag.equals("1")) {
            	// Dividing the rate by 100 first rounds it to two places. A rate such as 6.5
            	// therefore becomes 0.07 (half-up) before it is multiplied.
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
      * Checks a value against the allowed set stored for the module and field. The error message
      * is chosen from the program-specific or generic message codes in that record.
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
      // The result is true only when the given value is in the stored s_validate set.
      boolean result = butil.isInset(_validvalue,s_validate);
      String err_msg = getTVALIDATELOOKUPMSG(_program,s_program,s_progmsgcode,s_msgcode);      
      hash.put("result",result);
      hash.put("err_msg",err_msg);
      return hash;
     }
 }
