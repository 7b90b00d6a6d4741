/*
 * Static lookups against company and branch reference tables. Each lookup builds a query on a
 * fresh ExecuteData, retrieves it on the caller's connection and, if any row comes back, reads one
 * column from the result. When nothing matches, the lookup returns "000000" instead of null. The
 * constructors only pass a global bean or parent on to LibraryUnity, and main runs the lookups
 * against a "REFERENCE" connection.
 */
package com.fs.dev.smart.lib;

import com.fs.bean.ExecuteData;
import com.fs.bean.misc.DBConnection;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.util.GlobalBean;
import com.fs.interfaces.RelatableInterface;

import java.io.Serializable;
import java.sql.Connection;

public class CompanyLibrary extends LibraryUnity implements Serializable {
	
	// Constructors 
	public CompanyLibrary() {
	   super();
	}

	public CompanyLibrary(GlobalBean global) {
		super();
	    setGlobalBean(global);
    }

    public CompanyLibrary(RelatableInterface parent) {
    	super(parent);
    }	
    
	@Override
	public String fetchVersion() { 
		// Appending a Class object uses its toString, so this line reads "class
		// com.fs.dev.smart.lib.CompanyLibrary=$Revision$" followed by a newline, added after the
		// parent's text.
		return super.fetchVersion() + CompanyLibrary.class + "=" + "$Revision$" + "\n";
	}    

	public static String getBrokerFlag(Connection refConn) throws Exception {
		// "000000" is what callers get when tcomp returns no rows.
		String result = "000000";
		
    	ExecuteData edata = new ExecuteData();

		KnSQL knsql = edata.getKnSQL();		
		knsql.append(" select s_brokflag from tcomp ");
		int rows = edata.retrieve(refConn);
		if (rows > 0) {			 
			result = edata.getString("s_brokflag");
			
		}
		return result;
	}
	
	public static String getHeadOffice(Connection refConn) throws Exception {
		// Stays "000000" when no branch has s_headflag '1'.
		String result = "000000";
		
    	ExecuteData edata = new ExecuteData();

		KnSQL knsql = edata.getKnSQL();		
		knsql.append(" select s_branch from tbranch where s_headflag = '1'");
		int rows = edata.retrieve(refConn);
		if (rows > 0) {			 
			result = edata.getString("s_branch");
		}
		return result;
	}

	public static String getBranchInfo(Connection refConn,String branchcode) throws Exception {
		// Omitting the language means the English name column.
		return getBranchInfo(refConn,branchcode,"E") ;
	}	
	
	public static String getBranchInfo(Connection refConn,String branchcode,String lang) throws Exception {
		String result = "000000";
		
    	ExecuteData edata = new ExecuteData();

		KnSQL knsql = edata.getKnSQL();		
		// ?branchcode is a named placeholder filled by the setParameter call below.
		knsql.append(" select s_ebranchname,s_lbranchname from tbranch where s_branch = ?branchcode");
		knsql.setParameter("branchcode", branchcode) ;
		int rows = edata.retrieve(refConn);
		if (rows > 0) {			 
			// With lang "L" the local name s_lbranchname is read; "E", any other code or null
			// reads s_ebranchname, since "E".equals(null) is simply false.
			if("E".equals(lang)){			
				result = edata.getString("s_ebranchname");
			}else if("L".equals(lang)){
					result = edata.getString("s_lbranchname");				
			}else{
				result = edata.getString("s_ebranchname");
			}	
		}

		return result;
	}	

	public static void main(String[] args) {
		try {
			// Each lookup is given a connection obtained by name from DBConnection.
			String headoffice = getHeadOffice(DBConnection.getConnection("REFERENCE"));
			System.out.println(" headoffice="+headoffice) ;
			

			String be00 = getBranchInfo(DBConnection.getConnection("REFERENCE"), "00");
			System.out.println(" bE 00="+be00) ;			

			String bl00 = getBranchInfo(DBConnection.getConnection("REFERENCE"), "00","L");
			System.out.println(" bL 00="+bl00) ;	
			
			
			String be01 = getBranchInfo(DBConnection.getConnection("REFERENCE"), "01");
			System.out.println(" bE 01="+be01) ;			

			String bl01 = getBranchInfo(DBConnection.getConnection("REFERENCE"), "01","L");
			System.out.println(" bL 01="+bl01) ;			
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}	
	
}
