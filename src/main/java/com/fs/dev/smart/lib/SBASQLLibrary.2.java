package com.fs.dev.smart.lib;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanFormat;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalBean;
import com.fs.bean.util.XMLUtility;
import com.fs.dev.smart.db.TRXContent;
import com.fs.dev.smart.link.KnSmartLinkApp;
import com.fs.dev.smart.link.KnSmartLinkRmi;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Entry points take a positional Vector of strings from the servlet side and convert them to typed
 * values before calling the matching overload. Each one swallows and logs every exception and
 * returns an empty map, so an empty result means either bad input or a failed call.
 */
public class SBASQLLibrary extends LibraryUnity {

    private BeanUtility butil = new BeanUtility() ;
    private SBLLibrary sbllib = new SBLLibrary() ;
    private DBLibrary dblib = new DBLibrary() ;
    private BeanFormat bformat = new BeanFormat();
    
    private AccountLibrary accountlib;
    
    public GlobalBean G_GlobalBean     ;
    
    public HashMap validDuplicated(Vector pList, Connection connection){
		Trace.info("==== validDuplicated [Servlet] param : "+ pList + "=====");		
		HashMap hashresult  = new HashMap();
		
		// An empty list returns an empty map without a call. A list that is too short throws
		// inside the try and also returns an empty map.
		if(pList.size() > 0){			
			try{
				String pReftype = (String)pList.elementAt(0);
				String pRefdate = (String)pList.elementAt(1);
				String pRefno = (String)pList.elementAt(2);
				String pValidrepostst = (String)pList.elementAt(3);
				
				Date refdate = (Date)butil.parseSQLDate(pRefdate);
				// Only the exact lowercase string "true" turns the flag on; anything else,
				// including "TRUE", means false.
				boolean validrepostst = pValidrepostst.equals("true");
				
				hashresult = validDuplicated(connection, pReftype, refdate, pRefno, validrepostst);	
				
			} catch(Exception ex){				
				Trace.info("validDuplicated Error : " + ex.toString());
			} 
		}
		
		return hashresult;
	}
    
    public HashMap getTrxInfo(Vector pList, Connection connection) {
		Trace.info("==== getTrxInfo [Servlet] param : " + pList + " ===== ");
		HashMap hm_result = new HashMap();
		
		try{
			if(pList.size() > 0){
				String pAccount = (String)pList.elementAt(0);
				String pXchgmkt = (String)pList.elementAt(1);
				
				// A fresh AccountLibrary is built on every call from the current G_GlobalBean, so
				// it must be set before this runs.
				accountlib = new AccountLibrary(G_GlobalBean);
				
				TRXContent trxcontent = accountlib.getTrxInfo(connection, pAccount, pXchgmkt);
				
				String trxteamid = trxcontent.getTrxteamid();
				String trxbranch = trxcontent.getTrxbranch();
				
				// A present map can still carry null values if the account has no trx team or
				// branch.
				hm_result.put("trxteamid", trxteamid);
				hm_result.put("trxbranch", trxbranch);				
			}
			
		} catch(Exception ex){
			Trace.info("getTrxInfo Error : " + ex.toString());
		}
		
		return hm_result;
	}
    
    public Map validXR(Vector pList, Connection connection) {
		Trace.info("==== validXR [Servlet] param : "+ pList + "=====");		
		HashMap hashresult  = new HashMap();
		
		if(pList.size() > 0){			
			try{
				String pSharecode = (String)pList.elementAt(0);
				String pAccount = (String)pList.elementAt(1);
				String pRefdate = (String)pList.elementAt(2);
				
				// These checks take a java.util.Date via parseDate, while most other entry points
				// use SQL dates via parseSQLDate.
				java.util.Date refdate = (java.util.Date)butil.parseDate(pRefdate);
				
				hashresult = validXR(connection, pSharecode, pAccount, refdate);	
				
			} catch(Exception ex){				
				Trace.info("validXR Error : " + ex.toString());
			} 
		}
		
		return hashresult;
	}
    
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
     * The list must hold all 14 values in this exact order; a shorter list fails on the cast and
     * yields an empty map.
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
     * The list must hold 22 positional values. Refdate stays a string here, while the trade date
     * is parsed.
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
                
                // As elsewhere, only the exact string "true" sets caltax or calvat.
                boolean caltax = pCaltax.equals("true");
                boolean calvat = pCalvat.equals("true");
                
                BigDecimal content_vatrate = (BigDecimal)butil.parseBigDecimal(pConVatrate); 
                BigDecimal content_taxrate = (BigDecimal)butil.parseBigDecimal(pContaxrate);
                BigDecimal unit = (BigDecimal)butil.parseBigDecimal(pUnit);
                BigDecimal price = (BigDecimal)butil.parseBigDecimal(pPrice);
                BigDecimal commission = (BigDecimal)butil.parseBigDecimal(PCommission);
                BigDecimal vatrate = (BigDecimal)butil.parseBigDecimal(pVatrate);
                BigDecimal taxrate = (BigDecimal)butil.parseBigDecimal(pTaxrate);
                
                
                // This overload does no database work; the connection is never passed on.
                hash = putAmount(pReftype, pConOrderstatus, content_vatrate, content_taxrate,unit, price,
                        commission,vatrate,taxrate,pNoFraction,caltax,calvat);
                                
            } catch(Exception ex){              
                Trace.info("putAmount Error : " + ex.toString());
            } 
        }
        
        return hash;
    }
    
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
				
				// G_GlobalBean must be set beforehand; the user and logon date come from it, not
				// from the list.
				String userid = G_GlobalBean.getFsUser();
				String logondate = G_GlobalBean.getFsSystemdate();
				Date systemdate = butil.parseSQLDate(logondate);
				// The link check is keyed on the logon system date as yyyyMMdd, for example
				// 20240131, not on the wall clock.
				Trace.info("FormatDate ======= " + bformat.formatDate(systemdate,"yyyyMMdd"));
				
				KnSmartLinkApp smlink= new KnSmartLinkApp(connection, userid, systemdate); 
				boolean useSMLink = smlink.kb_checkUseSMLink("CASHMOVEMENT","SMARTLINK",bformat.formatDate(systemdate,"yyyyMMdd")) ;
				Trace.info("=== useSMLink === " + useSMLink);
				String buycredit = "0.00";
				String cashbalance = "0.00";
				String amount = "0.00";
				
				// Two gates must both pass before FIS is asked: the local link check for the logon
				// date, then the same check through the RMI link. If the first passes and the
				// second fails, nothing is put in the result and the caller gets an empty map.
				if (useSMLink) {
					KnSmartLinkRmi smlinkrmi = new KnSmartLinkRmi(connection,G_GlobalBean,null,null);
					if (smlinkrmi.kb_checkUseSMLink("CASHMOVEMENT","SMARTLINK")) {
						Trace.info("Prepare call kb_requestCreditToFIS");
						Hashtable ht = new Hashtable();
						ht = smlinkrmi.kb_requestCreditToFIS(account,custacct);
						String res = (String)ht.get("result");
						String err_msg = (String)ht.get("err_msg");
						String sendfis = (String)ht.get("sendfis");
						
						// Each figure falls back to "0.00" when the reply lacks it or holds an
						// empty string, so callers always get a numeric string for these three
						// keys.
						buycredit = (String)ht.get("buycredit");  
						if(buycredit==null || buycredit.equals("")) buycredit = "0.00";
						cashbalance = (String)ht.get("cashbalance");
						if(cashbalance==null || cashbalance.equals("")) cashbalance = "0.00";
						amount = (String)ht.get("amount");
						if(amount==null || amount.equals("")) amount = "0.00";
						
						
						// When the FIS reply carries sendfis "false", the amount taken from FIS is
						// replaced by the locally held s_cashbalance, while buycredit and
						// cashbalance still come from the reply. A missing sendfis never matches,
						// so the FIS amount is kept.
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
    
    public Map updateSBLPledge(Vector pList, Connection connection) {
		Trace.info("======================== updateSBLPledge ====================== ");
		// A Hashtable is used, which takes no null keys or values, so a null result from sbllib
		// would replace it with null.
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
				
				// The same Hashtable rejects nulls, so a null list element throws here and an
				// empty result is returned.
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
     * Lists MC share codes as XML rows, each holding a single "sharecode" field.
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
			// Both parameters are optional, so the size is checked per element rather than once,
			// unlike the other entry points.
			if (pList.size() > 0) {
				pSharecode  = (String)pList.elementAt(0);
			}
			if (pList.size() > 1) {
				pEffdate = (String)pList.elementAt(1);
			}
			
			KnSQL sql = new KnSQL();
			sql.append("select s_sharecode from tcmst ");
			sql.append("where s_type = 'MC' ");
			
			// Each filter is added only when its value is non-empty. With neither value, every MC
			// row in tcmst is returned.
			if (pSharecode != null && !pSharecode.equals("")) {
				sql.append("and s_sharecode = ?sharecode ");
				sql.setParameter("sharecode", pSharecode);
			}
			
			// With an effective date, only rows whose s_effdate to s_enddate range covers that
			// date are kept; the bounds are inclusive, as with SQL between.
			if (pEffdate != null && !pEffdate.equals("")) {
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
		
		// The XML is built even after an error, so the caller always gets an "xml" key, holding an
		// empty root when no rows were read.
		String xml = XMLUtility.parseXML("root", "row", vectordata);
		Trace.info("xml ===================== " + xml);
		hm_result.put("xml", xml);
		
		return hm_result;
	}
    
    public HashMap validateDuplicateSupervisor(Vector pList, Connection connection) {
		Trace.info("======================== validateDuplicateSupervisor ====================== ");
		HashMap hm_result = new HashMap();
		
		if (pList.size() > 0) {
			try {
				String table = (String)pList.elementAt(0);
				String supervisor = (String)pList.elementAt(1);
				String userid  = (String)pList.elementAt(2);
				
				
				boolean result = validateDuplicateSupervisor(connection, table, supervisor, userid);
				
				// The boolean is put in the map as a Boolean object, not as a string.
				hm_result.put("result", result);
								
			} catch(Exception ex) {
				Trace.info("ERROR : validateDuplicateSupervisor " + ex.toString());
			}
		}
		
		return hm_result;
	}
    
    /**
     * Wraps the TCC2 column lookup in a map. On failure the map comes back empty instead of
     * holding an empty string.
     */
    public HashMap getTCC2String2 (Connection connection, String colname, String category){
		String colval = "";
		HashMap hash = new HashMap();
		try{
			colval = dblib.getTCC2String(connection, colname,category);
			
			System.out.println(" Colval = " + colval);
			
			// The value is stored under the Integer key 0, not the string "0".
			hash.put(0,colval);
			
		}catch (Exception ex){
			Trace.info(ex.toString());
		}
		return hash;
	}
    
    /**
     * Looks up every share code carrying the same s_shareid as _sharecode. On a query or lookup
     * failure the error is logged and whatever was gathered so far is returned.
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
				
				// INSERT_CHECKED is read once per call, before the loop, so every row is judged
				// against the same board list.
				String boradcheck = (String)dblib.getTconstantData(connection,_progname).getString("INSERT_CHECKED");
				
				while(rs.next()){
					sharecode = (String)rs.getString("eff_sharecode");
					// when INSERT_CHECKED is set, only share codes on one of its boards are taken
					if (boradcheck!=null && !boradcheck.equals("")){						
						board = rs.getString("s_board");
						// The requested share code itself is always left out; the result holds
						// only the other codes that share its s_shareid.
						if (!sharecode.equals(_sharecode) && butil.isInset(board, boradcheck)){
							// Keys are running string counters "0", "1", ... in s_sharecode order.
							// They are bumped only on a kept row, so they stay gapless even when
							// rows are skipped.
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
    
}
