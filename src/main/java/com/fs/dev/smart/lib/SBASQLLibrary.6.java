package com.fs.dev.smart.lib;

import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanFormat;
import com.fs.bean.util.BeanUtility;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;

// Query methods that look up margin, sharecode, position and payment data for a given account or customer.
public class SBASQLLibrary extends LibraryUnity{
  
	private BeanUtility butil = new BeanUtility();
	private BeanFormat bformat = new BeanFormat();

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
		// An empty pList skips the query and goes straight to the "false" status below.
		if (pList.size() > 0) {
			try {
				String sharecode = (String) pList.elementAt(0);
				String paramDate = (String) pList.elementAt(1);
				java.sql.Date pdate = null;
				// A null paramDate leaves pdate null; the range comparison then matches no rows
				// and status "false" is returned.
				if(paramDate != null){
					pdate = butil.parseSQLDate(paramDate);
				}				
				Trace.debug("sharecode==========================" + sharecode);
				Trace.debug("paramDate==========================" + paramDate);
				Trace.debug("pdate==========================" + pdate);
				
				KnSQL sql = new KnSQL("select s_margrate,s_effdate,s_enddate from tcmst ");
				sql.append("where s_sharecode = ?sharecode ");
				// The same paramdate value is bound twice, so one date is checked against both
				// ends of the effective range.
				sql.append("and s_effdate <= ?paramdate ");
				sql.append("and s_enddate >= ?paramdate  ");				
				sql.setParameter("sharecode", sharecode);
				sql.setParameter("paramdate", pdate);
				ResultSet rs = sql.executeQuery(connection);
				// Only the first matching tcmst row is used; when rate periods overlap, which one
				// wins depends on the database's row order.
				if (rs != null && rs.next()) {
					String margrate = rs.getString("s_margrate");
					java.sql.Date effdate = butil.parseSQLDate(rs.getString("s_effdate"),"yyyy-MM-dd");
					java.sql.Date enddate = butil.parseSQLDate(rs.getString("s_enddate"),"yyyy-MM-dd");
					hm_result.put("0", "true");
					hm_result.put("1", margrate);
					hm_result.put("2", effdate);
					hm_result.put("3", enddate);
				} else {
					hm_result.put("0", "false");
				}
				// rs is closed without a null check, so a null result set throws here and ends in
				// the catch, with status "false".
				rs.close();
				Trace.debug("result :: " + hm_result);
				// Returning here skips line 67, so a found row keeps status "true"; only an empty
				// pList or an exception falls through to "false".
				return hm_result;

			} catch (Exception ex) {
				Trace.info("ERROR : getFactorInformation " + ex.toString());
			}
		}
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
				sql.append("and dbo.fn_is_custacct('ALLMARGIN',v_custacct)=1 ");
				
				sql.setParameter("v_custcode", custcode);

				ResultSet rs = sql.executeQuery(connection);
				// Finding any margin custacct for the customer is enough; the selected columns
				// themselves are never read.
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
		// Unlike ValidSharecode, this never adds a default "false", so an empty pList also returns
		// an empty map.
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
				if (rs != null && rs.next()) {
					hm_result.put("0", "true");
				} else {
					hm_result.put("0", "false");
				}
				rs.close();
				// The early return keeps a "true" status from being overwritten at line 136.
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
					// Key "0" holds the positive-unit sum and key "1" the negative-unit sum; if
					// the result set is empty, neither key is set and the map comes back empty.
					hm_result.put("0", butil.parseBigDecimal(rs.getString("sump")));
					hm_result.put("1", butil.parseBigDecimal(rs.getString("sumn")));
					// sump and sumn are tested only after both keys were filled from
					// parseBigDecimal, so a null or empty SUM (no matching mcsm rows) ends up as
					// zero instead of whatever parseBigDecimal gives for null. The == "" test
					// compares references, so it only matches an interned empty string.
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

				KnSQL sql = new KnSQL("select SUM(s_chqpassremainamt) sumc from jcdm ");
				sql.append("where s_cdrefdate is not null and s_cdrefno>'' and s_cdreftype>'' ");
				sql.append("and s_account=?s_account and s_xchgmkt=?s_xchgmkt ");
				
				sql.setParameter("s_account", account);
				sql.setParameter("s_xchgmkt", xchgmkt);

				ResultSet rs = sql.executeQuery(connection);
				if (rs != null && rs.next()) {
					String sumc = rs.getString("sumc");
					hm_result.put("0", butil.parseBigDecimal(rs.getString("sumc")));
					// SUM over no matching jcdm rows gives null, so key "0" is replaced with zero
					// here; callers then get a number whenever a row was read.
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
				// Both elements are read before the query, so a pList of size 1 throws here and
				// returns an empty map.
				java.sql.Date logondate = butil.parseSQLDate((String) pList.elementAt(1));
				Trace.debug("rptype=============================" + rptype);
				Trace.debug("logondate=========================" + logondate);

				KnSQL sql = new KnSQL("select v_effdate from vtaccpayment ");
				// True when a vtaccpayment row of this rptype takes effect on or after the logon
				// date.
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

				KnSQL sql = new KnSQL("select distinct s_sharecode,s_xdate from mxd ");
				sql.append("where s_sharecode>'' and s_xdate is not null and s_account=?s_account ");
				// Only rows with a positive combined cust and comp amount that are already posted
				// count.
				sql.append("and s_purpose in('00','99') and (s_custamt+s_compamt)>0 and s_postdate is not null ");
				
				sql.setParameter("s_account", account);	

				ResultSet rs = sql.executeQuery(connection);
				// Only the first distinct sharecode/xdate pair is returned, and with no ORDER BY
				// which pair that is can vary.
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

				// The first branch of the union finds mxrd rows not yet posted (or with an
				// unposted odd amount) that join to a jxrd entry of type 1 or 2 priced at zero.
				KnSQL sql = new KnSQL("select distinct a.s_sharecode,a.s_xdate from mxrd a,jxrd b ");
				sql.append("where a.s_account=?s_account and a.s_purpose in('00','99') ");
				sql.append("and ((a.s_postdate is null and a.s_custunitconfirm+a.s_compunitconfirm>0) ");
				sql.append("or (a.s_oddpostdate is null and a.s_oddcompamt>0)) and a.s_sharecode=b.s_sharecode ");
				sql.append("and a.s_xdate=b.s_xdate and a.s_seqno=b.s_seqno and b.s_xtype in('1','2') and b.s_price=0 ");
				sql.append("union ");
				// The second branch finds confirmed mxrd rows under purpose 00/99 whose sharecode,
				// date and seqno also appear under another purpose that still lacks an rx
				// reference.
				sql.append("select distinct s_sharecode,s_xdate from mxrd where s_account=?s_account ");
				sql.append("and s_custconfirmflag='1' and (s_compunitconfirm + s_custunitconfirm)>0 ");
				// Rows are matched on sharecode + xdate as yyyymmdd (style 112) + seqno joined
				// into one string, e.g. a sharecode, "20240115" and a seqno run together.
				sql.append("and s_purpose in('00','99') and s_sharecode+(select CONVERT(VARCHAR(8),s_xdate, 112) ");
				sql.append("as ['YYYYMMDD'])+s_seqno in (select s_sharecode+(select CONVERT(VARCHAR(8),s_xdate, 112) ");
				sql.append("as ['YYYYMMDD'])+s_seqno from mxrd where s_account=?s_account ");
				sql.append("and (s_compunitconfirm + s_custunitconfirm>0) and (s_rxreftype is null ");
				sql.append("or s_rxrefdate is null or s_rxrefno is null) and s_purpose not in('00','99')) ");
				
				sql.setParameter("s_account", account);
				
				ResultSet rs = sql.executeQuery(connection);
				// Only the first row returned is reported; with several pending share/date pairs,
				// which one comes first depends on the database's order, since there is no ORDER
				// BY.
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

	
}
