/*
 * Finds a withholding tax rate in the twht table for an account and person code, taking the latest
 * row whose effective date is on or before the given date. When the account has no such row, the
 * same lookup runs against the base customer code. The rate goes into a ResultObject; a database
 * error marks the result false and keeps the message.
 */
package com.fs.dev.smart.lib;

import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.Trace;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;

public class FsTradeLibrary{
	
	/**
	 * Customer code whose twht rows act as the default when the account has none.
	 */
	private String KN_BASE_CUSTCODE = "00000000"; 

	public ResultObject getTaxRate(Connection conn,
									Date effdate,
									String account,
									String personcode){
		// A null for any argument gives null, not a failed ResultObject.
		if(conn==null){
			return null;
		}
		
		if(effdate==null){
			return null;
		}
		
		if(account==null){
			return null;
		}
		
		if(personcode==null){
			return null;
		}

		ResultObject result = new ResultObject(true);
		BigDecimal rate = new BigDecimal(0);
		
		try{
			KnSQL SQL = new KnSQL();
			
			SQL.append("select s_effdate,s_taxrate from twht ");
			SQL.append("where s_effdate <= ?postdate ");
			SQL.append("and s_personcode = ?personcode ");
			SQL.append("and s_account = ?account ");
			SQL.append("order by s_effdate desc ");
			
			SQL.setParameter("postdate", effdate);
			SQL.setParameter("personcode", personcode);
			SQL.setParameter("account", account);
			
			ResultSet rs = SQL.executeQuery(conn);
			
			boolean found = false;
			// Only the first row is read, which, given the descending order, is the latest
			// applicable rate.
			if(rs.next()){
				found = true;
				rate = rs.getBigDecimal("s_taxrate");
			}
			rs.close();
			
			// The fallback swaps the account filter for s_custcode set to the base code, keeping
			// the date and person code filters.
			if(!found){
				SQL.clear();
				SQL.append("select s_effdate,s_taxrate from twht ");
				SQL.append("where s_effdate <= ?postdate ");
				SQL.append("and s_personcode = ?personcode ");
				SQL.append("and s_custcode =  ?custcode ");
				SQL.append("order by s_effdate desc ");
				
				SQL.setParameter("postdate", effdate);
				SQL.setParameter("personcode", personcode);
				SQL.setParameter("custcode",KN_BASE_CUSTCODE);
				
				rs = SQL.executeQuery(conn);
				if(rs.next()){
					rate = rs.getBigDecimal("s_taxrate");
				}
				rs.close();
			}
			
			
		}catch(Exception ex){
			// The rate is still added after an error; it stays zero unless a row was read before
			// the failure.
			result.setResult(false);
			result.setMsg(ex.getMessage());
			
			Trace.error(this,ex);
		}
		
		// The rate is zero when neither lookup finds a row.
		result.add("rate",rate);
		
		return result;
	}
}
