package com.fs.dev.smart.lib;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalBean;
import com.fs.dev.smart.db.TRXContent;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Time;
import java.util.HashMap;
import java.util.Vector;

public class SBASQLLibrary extends LibraryUnity {
	private BeanUtility butil = new BeanUtility();
	private DBLibrary dblib = new DBLibrary();
	private AccountLibrary accountlib = null;
	
	/**
	 * Must be set before getGlobalUserTeamId is called, because it is handed to the AccountLibrary
	 * built there.
	 */
	public GlobalBean G_GlobalBean;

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

		// An empty list returns an empty map. A list shorter than two raises an index error, which
		// is caught and also yields an empty map.
		if (pList.size() > 0) {
			try {
				// -- Get data from Vector
				// --//
				int x = 0;
				account = (String) pList.elementAt(x++);
				xchgmkt = (String) pList.elementAt(x++);

				Trace.debug("account======================" + account);
				Trace.debug("xchgmkt======================" + xchgmkt);

				// A new AccountLibrary is built on every call and kept in the field, so concurrent
				// calls on one instance overwrite each other's reference.
				accountlib = new AccountLibrary(G_GlobalBean);
				accountlib.setsbaConnection(connection);
				// A null or failed lookup is caught below, and the map is returned empty rather
				// than with partial keys.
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

		// Any exception, including a short list or an unparsable date, is only logged, and the map
		// returns without key "0". Callers must treat a missing key as failure, not as "false".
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
		// If an exception occurs after the flags are stored, the map still holds all five flags,
		// because they are put before the account lookup.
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
				
				// The account lookup result is only traced. The returned map holds only the five
				// check flags, so a failed lookup does not change the result.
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
		
			// Only the first row is read, even though the four-table join can return several rows
			// per account. When no row matches, the map comes back empty, and callers must treat
			// missing keys as "account not found".
			if (rs != null && rs.next()) {
				hm_result.put("s_account", rs.getString("s_account"));
				hm_result.put("s_custacct", rs.getString("s_custacct"));
				hm_result.put("s_custcode", rs.getString("s_custcode"));
				hm_result.put("s_custtype", rs.getString("s_custtype"));
				hm_result.put("s_branch", rs.getString("s_branch"));
				hm_result.put("s_closedate", rs.getDate("s_closedate"));
				// Each name part is joined with a single space; a null part appears as the text
				// "null" in the full name.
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

		// On a parse or SQL error the map is empty and lacks "result", which differs from the
		// "false" returned when no row matches.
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
				// Both bounds are inclusive, so a row is in force on both its effective date and
				// its end date. A null end date never matches here, unlike in SearchnoticeShare.
				sql.append("and s_effdate<=?logondate and s_enddate>=?logondate order by s_sharecode ");
				
				sql.setParameter("s_sharecode", sharecode);
				sql.setParameter("s_type", type);
				sql.setParameter("logondate", kndate);

				rs = sql.executeQuery(connection);
				// Only the first tcmst row valid on the logon date is used. s_canbuy and s_cansell
				// are converted to BigDecimal, while the other values stay strings or dates.
				if (rs != null && rs.next()) {
					
					hm_result.put("result", "true");
					hm_result.put("s_type", rs.getString("s_type"));
					hm_result.put("s_sharecode", rs.getString("s_sharecode"));
					hm_result.put("s_effdate", rs.getDate("s_effdate"));
					hm_result.put("s_enddate", rs.getDate("s_enddate"));
					hm_result.put("s_margrate", rs.getString("s_margrate"));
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

				// An open end date (null) counts as still in force on the logon date.
				sql = new KnSQL("select * from tnt where s_sharecode=?s_sharecode ");
				sql.append("and s_noticetype=?s_noticetype and ((s_effdate<=?logondate) ");
				sql.append("and (s_enddate>=?logondate or s_enddate is null)) ");
				// When a logon time is given, the match narrows to notices whose effective or end
				// date is the logon date itself, and the time window must then contain the logon
				// time. An open end time counts as still running.
				if(logontime!=null){
					sql.append("and ((s_effdate=?logondate or s_enddate=?logondate) ");
					sql.append("and ((s_efftime<=?logontime) and (s_endtime>=?logontime ");
					sql.append("or s_endtime is null))) ");
				}
				sql.append(" order by s_noticetype");
				
				sql.setParameter("s_sharecode", sharecode);
				sql.setParameter("s_noticetype", noticetype);
				sql.setParameter("logondate", logondate);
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
				// Both date bounds are inclusive, and a null end date makes the row not match.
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
			    
				// Read before the query because the branch below depends on it. If the parameter
				// is missing or the lookup fails, the exception handler leaves the map empty.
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
				sql.append("from jbo a,jbd b where a.s_suborderno=b.s_suborderno and a.s_orderseqno=b.s_orderseqno ");
				// Matches on customer code through vtacc, so orders placed from other accounts of
				// the same customer are included.
				sql.append("and a.s_custcode in (select v_custcode from vtacc where v_account=?v_account) ");
				sql.append("and a.s_sharecode=?s_sharecode and a.s_side<>?s_side ");
				
				sql.setParameter("v_account", account);
				sql.setParameter("s_sharecode", sharecode);
				sql.setParameter("s_side", side);
				
				rs = sql.executeQuery(connection);
				if (rs != null && rs.next()) {
					Trace.debug("--------------------rs!=null && rs.next----------------");
					// With CHKBSSAMEDAY "1", key "0" is always "true" when an opposite-side order
					// exists, and a disallowed customer type only adds key "1" = "error". With any
					// other setting, the disallowed type turns key "0" into "false".
					if(CHKBSSAMEDAY.equals("1")){
						// result stays "true"; a disallowed customer type is only flagged
						if(!checkCusttype(connection, sharecode, custtype, logondate)){
							hm_result.put("0", "true");
							hm_result.put("1", "error");
						}else{
							hm_result.put("0", "true");
						}				
					}else{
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
	 * Returns false only when an STC flag row exists and the customer type is not in the allowed
	 * list for that flag; every other case returns true. SQL errors propagate to the caller.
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
		// When no tmst2 row covers the logon date for the share, no restriction applies and the
		// method returns true.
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
			
			// A null or "0" parameter value means no customer type is allowed, so the check fails
			// for every type. This also applies when the STC flag is outside 1 to 4, because
			// custtype_list then stays "" and is not "0", so such flags pass.
			if((custtype_list==null) || custtype_list.equals("0")){
				return false;
			}else{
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
			
				// orderno is bound to s_suborderno, so callers pass the sub-order number here.
				sql = new KnSQL("select s_life from jbo where s_suborderno=?s_suborderno ");
				sql.append("and s_orderseqno=?s_orderseqno and s_xchgmkt=?s_xchgmkt ");
				
				sql.setParameter("s_xchgmkt", xchgmkt);
				sql.setParameter("s_suborderno", orderno);
				sql.setParameter("s_orderseqno", seqno);
				
				rs = sql.executeQuery(connection);
				if (rs != null && rs.next()) {
					String life = rs.getString("s_life");
					// Life "P" maps to purpose "47" and every other life value maps to "02". No
					// matching order gives "", so callers can tell a missing order from a found
					// one.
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
			
				// Net holding is the sum of positive minus negative units across all matching
				// rows. Example: rows (100, 30) and (50, 0) give 120.
				sql = new KnSQL("select SUM(s_positiveunit - s_negativeunit) sumunit from mcsm ");
				sql.append("where s_account=?s_account and s_sharecode=?s_sharecode and s_purpose=?s_purpose ");
				
				sql.setParameter("s_account", account);
				sql.setParameter("s_sharecode", sharecode);
				sql.setParameter("s_purpose", purpose);
				
				rs = sql.executeQuery(connection);
				if (rs != null && rs.next()) {
					String sumunit = rs.getString("sumunit");
					// SUM over no rows gives null, so an account with no movements for the share
					// and purpose reports zero, not an empty map.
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
	
}
