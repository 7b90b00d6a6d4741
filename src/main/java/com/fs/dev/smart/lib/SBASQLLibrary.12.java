package com.fs.dev.smart.lib;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanFormat;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalBean;
import com.fs.dev.smart.link.KnSmartLinkRmi;
import com.fs.dev.smart.stock.STOCKLibrary;
import com.fs.dev.smart.utils.FsUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

public class SBASQLLibrary  extends LibraryUnity {
	private FsUtility fsutil = new FsUtility();
	private BeanUtility butil = new BeanUtility();
	private BeanFormat bformat = new BeanFormat();
	private KnSmartLinkRmi smartlinkrmi  ;
	public GlobalBean G_GlobalBean;
	private STOCKLibrary stocklib = new STOCKLibrary();	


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
		Trace.info("=================== validateDuplicateSupervisor valid Function ===================");
		boolean result = true;
		KnSQL SQL = new KnSQL();
		SQL.append(" select s_supervisorgrp ");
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
					field = field +res.get("s_field");
					data = data+res.get("s_data");
					oldfield = oldfield+res.get("s_oldfield");
					olddata = olddata+res.get("s_olddata");
					mask = mask+res.get("mask");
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
