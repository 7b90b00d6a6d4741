/*
 * Checks whether an entered date period collides with stored periods, throwing a coded
 * BeanException or returning true when a row collides. The connection-based overloads each obtain
 * a ResultSet, either from a caller's KnSQL or from a query over one account's rows. Each passes
 * it to the ResultSet overload with every flag set to true. That overload walks the rows in order
 * and stops at the first collision, so these callers only ever get false or an exception.
 */
package com.fs.dev.smart.lib;

import com.fs.bean.BeanException;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanUtility;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Statement;

public class SBALibrary {
	/**
	 * Runs the caller's query unchanged. Its rows must expose columns named effdate and enddate,
	 * because those are the names the ResultSet overload reads; that overload also closes the
	 * result set.
	 */
	public boolean isOverlap(Connection conn,KnSQL sql,Date effdate,Date enddate
			,String action)throws Exception{
		Trace.debug("=================isOverlap:1====================");
		Trace.debug("connection======================="+conn);
		Trace.debug("sql=============================="+sql);
		Trace.debug("effdate=========================="+effdate);
		Trace.debug("enddate=========================="+enddate);
		Trace.debug("action==========================="+action);
		
		ResultSet rs = sql.executeQuery(conn);
		return isOverlap(rs, effdate, enddate, "effdate", "enddate", action,
				true, true, true, true);
	}
	
	/**
	 * Selects s_effdate and s_enddate from the given table for this account's rows that meet any
	 * of the four date conditions, so the row loop only sees those rows.
	 */
	public boolean isOverlap(Connection conn,String tableName,Date effdate,Date enddate
			,String account, String action)throws Exception{
		Trace.debug("=================isOverlap:2====================");
		Trace.debug("connection======================="+conn);
		Trace.debug("tableName========================"+tableName);
		Trace.debug("effdate=========================="+effdate);
		Trace.debug("enddate=========================="+enddate);
		Trace.debug("account=========================="+account);
		Trace.debug("action==========================="+action);
		
		KnSQL sql = new KnSQL();
		sql.clear();
		sql.setSQL("select s_effdate,s_enddate from " + tableName + " where s_account=?s_account");
		
		sql.append(" and ((s_effdate <= ?s_effdate and s_enddate >= ?s_effdate)");
		
		sql.append(" or (s_effdate >= ?s_effdate and s_enddate <= ?s_enddate)");
		
		sql.append(" or (s_effdate <= ?s_enddate and s_enddate >= ?s_enddate)");
		
		sql.append(" or (s_effdate <= ?s_effdate and s_enddate >= ?s_enddate))");
		
		sql.setParameter("s_enddate", effdate);
		sql.setParameter("s_account", account);
		sql.setParameter("s_effdate", enddate);
		
		ResultSet rs = sql.executeQuery(conn);
		return isOverlap(rs, effdate, enddate, "s_effdate",
				"s_enddate", action, true, true, true, true);
		
	}
	
	/**
	 * Same check as the table-name overload, fixed to the portal_tpa table.
	 */
	public boolean isOverlap(Connection conn,Date effdate,Date enddate
			,String account,String action)throws Exception{
		Trace.debug("=================isOverlap:3=====================");
		Trace.debug("connection======================="+conn);
		Trace.debug("effdate=========================="+effdate);
		Trace.debug("enddate=========================="+enddate);
		Trace.debug("account=========================="+account);
		Trace.debug("action==========================="+action);
		
	  return isOverlap(conn,"portal_tpa",effdate,enddate,account,action);
	} 
	
	/**
	 * Returns false when rs is null, when no row collides, or when action is neither "enter" nor
	 * "edit", since such rows fall through every branch. On the first colliding row it throws
	 * ESBA0018 (9002) when throwException is set, or for the "enter" warning case WSBA0002 (9001)
	 * when throwWorning is set; otherwise it returns true. A null effdate lets every row pass.
	 */
	public boolean isOverlap(ResultSet rs, Date effdate, Date enddate, String effdateFieldName,
			String enddateFieldName, String action, boolean highlyDate, boolean throwException,
			boolean closeResultSet, boolean throwWorning)throws Exception{ 
		Trace.debug("=================isOverlap:4=====================");
		Trace.debug("ResultSet========================"+rs);
		Trace.debug("effdate=========================="+effdate);
		Trace.debug("enddate=========================="+enddate);
		Trace.debug("effdateFieldName================="+effdateFieldName);
		Trace.debug("enddateFieldName================="+enddateFieldName);
		Trace.debug("action==========================="+action);
		Trace.debug("highlyDate======================="+highlyDate);
		Trace.debug("throwException==================="+throwException);
		Trace.debug("closeResultSet==================="+closeResultSet);
		Trace.debug("throwWorning====================="+throwWorning);
		int check_highdate = -1;
		Date fs_effdate,fs_enddate;
		int checkeffdate,checkenddate,checkeffdate1,checkenddate1;
		
		// Returning here, before the try, means the finally block never runs for a null rs.
		if (rs == null) {
			return false;
		}
		try {
			BeanUtility beanUtil = new BeanUtility(); 
			Date highdate = BeanUtility.getHighDate();
			while(rs.next()){
				fs_effdate = rs.getDate(effdateFieldName);
				fs_enddate = rs.getDate(enddateFieldName);
				Trace.debug("==============================================");
				Trace.debug("Effdate(db): "+fs_effdate);
				Trace.debug("Enddate(db): "+fs_enddate);
				Trace.debug("Effdate:"+effdate);
				Trace.debug("Enddate:"+enddate);
				Trace.debug("Highdate: "+highdate);
				Trace.debug("==============================================");
				// Reset for each row. When highlyDate is false it stays -1, so every "enter" row
				// takes the ELSE branch and no warning can be raised.
				check_highdate = -1;
				if(highlyDate){
					check_highdate = beanUtil.compareDate(fs_enddate, highdate);
				}
				Trace.debug("check_highdate ========================================== "+check_highdate);
				if(action.equals("enter")){
					// Only a stored end date that compareDate finds equal to the high date comes
					// here. A row starting after the entered effdate is an error, one ending
					// before it is skipped, and any other row gets the warning WSBA0002 instead of
					// the error.
					if(check_highdate == 0){
						Trace.debug("=================================IF=================================");
						if(effdate != null){
							checkeffdate = beanUtil.compareDate(fs_effdate, effdate);
							checkenddate = beanUtil.compareDate(fs_enddate, effdate);
							Trace.debug("check_effdate=================================================="+checkeffdate);
							Trace.debug("check_enddate=================================================="+checkenddate);
							if(checkeffdate > 0){
								if(throwException){
									throw new BeanException("","ESBA0018",9002);
								}else{
									return true;
								}
							} else if (checkenddate < 0) {
								// stored period ends before the entered effdate, check the next row
								continue;
							}else{
								if(throwWorning){
									throw new BeanException("","WSBA0002",9001); 
								}else{
									return true;
								}
							}
						}
					}else{
						Trace.debug("=================================ELSE=================================");
						if(effdate != null){
							// a stored period starting on the entered enddate is rejected as well
							checkeffdate = beanUtil.compareDate(fs_effdate, effdate);
							checkenddate = beanUtil.compareDate(fs_enddate, effdate);
							checkeffdate1 = beanUtil.compareDate(fs_effdate, enddate);
							Trace.debug("checkeffdate==================================================="+checkeffdate);
							Trace.debug("checkenddate==================================================="+checkenddate);
							Trace.debug("checkeffdate1=================================================="+checkeffdate1);
							// The start-on-enddate test runs first, so such a row is an error
							// whatever else holds. A row passes only when it ends before the
							// entered effdate, because the last branch rejects every remaining row
							// with ESBA0018.
							if(checkeffdate1 == 0){
								if(throwException){
									throw new BeanException("","ESBA0018",9002);
								}else{
									return true;
								}
							}else if (checkeffdate > 0) {
								if(throwException){
									throw new BeanException("","ESBA0018",9002);
								}else{
									return true;
								}
							}else if(checkenddate < 0){
								// stored period ends before the entered effdate, check the next row
								continue;
							}else{
								if(throwException){
									throw new BeanException("","ESBA0018",9002);
								}else{
									return true;
								}
							}
						}
					}
				}else if(action.equals("edit")){
					if(effdate != null){
						// overlap when the stored period starts after the entered effdate
						// and not later than the entered enddate
						checkeffdate = beanUtil.compareDate(fs_effdate, enddate);
						checkeffdate1 = beanUtil.compareDate(fs_effdate, effdate);
						checkenddate1 = beanUtil.compareDate(fs_enddate, effdate);
						Trace.debug("checkeffdate==================================================="+checkeffdate);
						Trace.debug("checkeffdate1=================================================="+checkeffdate1);
						Trace.debug("checkenddate1=================================================="+checkenddate1);
						// Example with entered days 10 to 20: a stored row from day 15 to 30
						// collides. A row from day 5 to 30 does not, because its start must lie
						// after effdate, and a row starting on day 21 does not, because it starts
						// after enddate.
						if(checkeffdate<=0 && checkeffdate1 > 0 && checkenddate1 > 0){
							if(throwException){
								throw new BeanException("","ESBA0018",9002);
							}else{
								return true;
							}
						}
					}						
				}
			}
		} finally {
			// Closes the statement, ignoring any failure, and then the result set. Being in
			// finally, this also runs when a BeanException leaves the loop; JDBC treats closing an
			// already closed ResultSet as a no-op.
			if (closeResultSet) {
				try {
					Statement stm = rs.getStatement();
					if (stm != null) {
						stm.close();
					}
				} catch (Throwable e) {
				}
				rs.close();
			}
		}
		return false;
	} 
	
	public static String readString(String filename, String section, String id) throws Exception{
	   String value = "";
	   return value;
	}
}
