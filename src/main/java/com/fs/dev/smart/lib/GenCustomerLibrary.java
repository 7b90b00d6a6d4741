/*
 * Builds customer codes, customer numbers, account numbers, passwords and check digits, and hands
 * out run numbers kept in database tables. Format strings such as "BBNNNNNN" are split into runs
 * of one repeated letter. Each run is filled by a letter rule (B branch, C customer type, N run
 * number, Y and M date parts, R run type, "-" and A kept as written), then zero-padded or cut to
 * the run's length. G_charHash keeps the value found for each letter during genCustomerCode, and
 * generateAccount reads those values later, so it should follow genCustomerCode on the same
 * instance. A second, channel-based path reuses released numbers from tcustgapno before it
 * advances the counter in tcustrunno.
 */
package com.fs.dev.smart.lib;

import com.fs.bean.misc.DBConnection;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanFormat;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Every query runs on G_refconn except in chkDupAccount, which takes its own connection.
 */
public class GenCustomerLibrary extends LibraryUnity implements Serializable {

	/**
	 * Reference connection set by the constructor; getValueField also passes it to getRunno.
	 */
	private Connection G_refconn=null;
	private BeanUtility butil = new BeanUtility();
	private BeanFormat bformat = new BeanFormat();
	/**
	 * Chooses the case in generatePassword; the constructor's "4" returns the customer code
	 * unchanged.
	 */
	private String GenPasswordMethod;
	/**
	 * Chooses the case in generateCheckdgt; "0" matches no case, so the result stays "0".
	 */
	private String GenCheckDigit;
	/**
	 * "false" or "NO" (any case) keeps one run-number counter for all branches; any other value
	 * counts per branch.
	 */
	private String GgenRunNoByBranch;
	/**
	 * Format strings are split by splitFormatField: "NNNNNN" is one six-character N run,
	 * "BBNNNNNN" gives ["BB","NNNNNN"] and "NNNNNN-A" gives ["NNNNNN","-","A"].
	 */
	private String GformatCustcode;
	private String GformatCustomer;
	private String GformatAccount;
	/**
	 * Maps a format letter to its resolved value; genCustomerCode clears it and refills it, and
	 * generateAccount reads it.
	 */
	private Hashtable<String,String> G_charHash = new Hashtable<String,String>();
	
	public GenCustomerLibrary(Connection refConn,GlobalBean global) throws Exception{
		super(global);
		setGlobalBean(global);
		GenPasswordMethod = "4" ;
		GenCheckDigit = "0";
		GgenRunNoByBranch  = "false";
		GformatCustcode  = "NNNNNN";
		GformatCustomer  = "BBNNNNNN";
		GformatAccount  = "NNNNNN-A";
		G_refconn=refConn;
	}

	/**
	 * Appends a revision line to the text built by the parent class.
	 */
	public String fetchVersion() {
			return super.fetchVersion()
					+ CustomerLibrary.class + "=$Revision$\n";
	}
	
	public String generatePassword(
							String custcode
							,String custtype
							,String checkdgt
							,String ename
							) throws Exception{
		String password = "";
		int char2,char3,char4,char5,pass1=0,pass2,pass3,i;
        Trace.info("generatePassword  >>>>>  " + GenPasswordMethod); 
		// A method number with no matching case leaves the password as "".
		int method = Integer.parseInt(GenPasswordMethod);
		switch (method) {
		case 1: 
			//GenPasswordMethod Method 1
			char5 = Integer.parseInt(""+custcode.charAt(4));	// 4th digits on account number
			char3 = Integer.parseInt(""+custcode.charAt(2));	// 2nd digits on account number
			char4 = Integer.parseInt(""+custcode.charAt(3));	// 3rd digits on account number
			char2 = Integer.parseInt(""+custcode.charAt(1));	// 1st digits on account number
			
			// (( (4th digits) x 3  + (2nd digits) x 5) + (3rd digits) x 4 + (1st digits) x 7) / 11
			BigDecimal passTotal = new BigDecimal( (char5 * 3) + (char3  * 5) + (char4 * 4) + (char2 * 7));
			BigDecimal passDev = new BigDecimal(11);
			
			// Trace for "123456": 5*3+3*5+4*4+2*7 = 60, and 60/11 at scale 10 gives
			// "5.4545454545"; the character two places after the point is '5', so pass1 =
			// (5+1)*4107 = 24642.
			passTotal = passTotal.divide(passDev, 10 , RoundingMode.HALF_UP);
			password = passTotal.toString();
			//in case of decimal number 0.90909...  (2nd digit after " . " ) + 1
			pass1 = Integer.parseInt( ""+password.charAt( password.indexOf(".")+2 ) );	
			// 4107 to multiply to Pass 1
			pass1 = ( pass1 + 1 ) * 4107;
			// Pass 2 = 4th digits x 2510
			pass2 = Integer.parseInt(""+custcode.charAt(4)) * 2510;
			// Pass1 + Pass2 + 3 digits account number then convert to String
			pass3 = Integer.parseInt(custcode.substring(2,5))+pass1+pass2;
			// string all of Pass1 and Pass2 and 3 digits account number
			password = ""+pass3;
			// pass string has length < 5 , fill the number "0" before password 
			if( password.length() < 5 )
				for( i = 1 ; i <= ( 5 - password.length() ) ; i++ )
					password = "0" + password;
			break;
		// Joins type, code and check digit with no separator.
		case 2: password = custtype + custcode + checkdgt;
			break;
		// Takes characters 1 to 3 of ename, so ename needs at least four characters.
		case 3: password = ename.substring(1,4);
			break;	
		case 4: 
			password = custcode;
			break;
		case 5://GenPasswordMethod Method 5
			char5 = Integer.parseInt(""+custcode.charAt(4));	// 4th digits on account number
			char3 = Integer.parseInt(""+custcode.charAt(2));	// 2nd digits on account number
			char4 = Integer.parseInt(""+custcode.charAt(3));	// 3rd digits on account number
			char2 = Integer.parseInt(""+custcode.charAt(1));	// 1st digits on account number
			
			// (( (4th digits) x 3  + (2nd digits) x 5) + (3rd digits) x 4 + (1st digits) x 7) / 11
			passTotal = new BigDecimal( (char5 * 3) + (char3  * 5) + (char4 * 4) + (char2 * 7));
			passDev = new BigDecimal(11);
			
			passTotal = passTotal.divide(passDev, 10 , RoundingMode.HALF_UP);
			password = passTotal.toString();
			//in case of decimal number 0.90909...  (2nd digit after " . " ) + 1
			pass1 = Integer.parseInt( ""+password.charAt( password.indexOf(".")+2 ) );	
			// 4107 to multiply to Pass 1
			pass1 = ( pass1 + 1 ) * 4107;
			// Pass 2 = 4th digits x 2510
			pass2 = Integer.parseInt(""+custcode.charAt(4)) * 2510;
			// Pass1 + Pass2 + 1st and 4th digits then convert to String
			pass3 = Integer.parseInt(""+custcode.charAt(1))+Integer.parseInt(""+custcode.charAt(4))+pass1+pass2;
			password = ""+pass3;
			// pass string has length < 5 , fill the number "0" after password 
			if( password.length() < 5 )
				for( i = 1 ; i <= ( 5 - password.length() ) ; i++ )
					password = password + "0";
			break;	
		}
		return password;
	}
	
	public String generateCheckdgt(String custcode) throws Exception{
		String checkdgt = "0";
		// All six characters are parsed before the switch, so custcode needs at least six digits
		// even when no case matches.
		int method = Integer.parseInt(GenCheckDigit);
		int char1,char2,char3,char4,char5,char6;
	    char6 =Integer.parseInt(""+custcode.charAt(5));
		char5 =Integer.parseInt(""+custcode.charAt(4));
		char4 =Integer.parseInt(""+custcode.charAt(3));
		char3 =Integer.parseInt(""+custcode.charAt(2));
		char2 =Integer.parseInt(""+custcode.charAt(1));
		char1 =Integer.parseInt(""+custcode.charAt(0));
		
		BigDecimal total;
//		GenCheckDigit  Method    
		switch (method) {
		case 1: 
			// The code becomes non-zero only when this difference is negative. Its fractional
			// digits are then shifted twice and formatted with no decimals.
			total = new BigDecimal(11).subtract( (new BigDecimal( (char5 * 3) + (char3  * 5) + (char4 * 4) + (char2 * 7))).divide(new BigDecimal(11)) );
				if(total.compareTo(new BigDecimal(0) )<0 ){
					total = total.multiply(new BigDecimal(-1));	
					total = total.subtract(new BigDecimal(total.intValue())).multiply(new BigDecimal(10));
					total = total.subtract(new BigDecimal(total.intValue())).multiply(new BigDecimal(10));
					checkdgt = bformat.formatDecimal(total, 0);
				}
			break;
		case 2: 
			// Sums the first five digits modulo 11 and maps a remainder of 10 to "1". For
			// "123456": 15 mod 11 = 4.
			total = (new BigDecimal(char1 + char2 + char3 + char4 + char5)).remainder(new BigDecimal(11));
				if(total.compareTo(new BigDecimal(10))==0){
					checkdgt = "1";
				}else{	 
					checkdgt = total.toString();
				}
			break;	
		case 3: 
			// Weights the first five digits 3,4,5,6,7 from left to right and keeps the last digit.
			// For "123456": 85 mod 10 = 5.
			total = new BigDecimal(char5 * 7 + char4 * 6 + char3 * 5 + char2 * 4 + char1 * 3);	
			total = total.remainder(new BigDecimal(10));
			checkdgt = total.toString();
			break;				
		case 4: 
			// For "123456": 6+10+12+12+10+6 = 56, remainder 6, result 10-6 = 4. A remainder of 0
			// gives "0".
			total = new BigDecimal(char1 * 6 + char2 * 5 + char3 * 4 + char4 * 3
					+ char5 * 2 + char6 * 1);
			total = total.remainder(new BigDecimal(10));
			if(total.compareTo(new BigDecimal(0)) ==0){
				checkdgt = "0";
			}else{
				total = new BigDecimal(10).subtract(total);
				checkdgt = total.toString();
			}
			break;
		case 5:
			// For "123456": 50 mod 10 = 0, 10-0 = 10, and the second remainder turns 10 into "0",
			// so the result is always a single digit.
			total = new BigDecimal(char1*6+char2*5+char3*4+char4*3+char5*2);
			total = total.remainder(new BigDecimal(10));
			total = new BigDecimal(10).subtract(total);
			total = total.remainder(new BigDecimal(10));
			checkdgt = total.toString();
			break;
		case 6:
			// For "123456": 7+12+15+16+15+12 = 77, and 77 mod 11 = 0, so the result is "0".
			// Remainders 2 to 10 give 11-r, which is 1 to 9.
			total = new BigDecimal(char1*7+char2*6+char3*5+char4*4+char5*3+char6*2);
			total = total.remainder(new BigDecimal(11));
			if(total.compareTo(new BigDecimal(1))>0){
				checkdgt = (new BigDecimal(11).subtract(total)).toString();
			}else{
				checkdgt = "0";
			}
			break;
		}
		return checkdgt;
	}

	/**
	 * 
	 * @param branch -> branch code
	 * @param custtype -> customer type code
	 * @param ReqCustcode -> requested customer code, used as is when not empty
	 * @return result -> Hashtable with "custcode" and "customer"
	 * @throws Exception
	 */
	Hashtable genCustomerCode(String branch, String custtype , String ReqCustcode) throws Exception {
		// Builds the code from GformatCustcode, repeating with a new run number while vtcust
		// already holds the code, then builds the customer number from GformatCustomer.
		Trace.info(" \n\n\n genCustomerCode");
		Hashtable hResult= new Hashtable();
		String newCustcode= "";		
		String newCustomer= "";		
		String runno= "";
		boolean dup= true;
		Vector<String> v_format_custcode = splitFormatField(GformatCustcode);
		Vector<String> v_format_customer = splitFormatField(GformatCustomer);
		Vector<String> v_custvalue= new Vector();
		String strvec="";
		String avalue ="";
		int idx_runno= 0;
		boolean isReqCustID = false;
		// Clears the values left from any earlier call so letters are resolved again for this
		// branch and type.
		G_charHash.clear();
		
		// Resolves each format run once per letter. A letter with no rule keeps its run text as a
		// literal value.
		for (int i = 0; i < v_format_custcode.size(); i++) {
			strvec = v_format_custcode.get(i).charAt(0) + "";
			if (G_charHash.containsKey(strvec)) {
				v_custvalue.add(i,G_charHash.get(strvec));
			} else {
				avalue = evalueateValue(strvec, branch, custtype,"CT");
				if (avalue.equals("")){
					avalue = v_format_custcode.get(i);
				}
				v_custvalue.add(i, avalue);
			}
		}
		
		idx_runno = v_custvalue.indexOf("N");		
		
		while (dup) {
			newCustcode= "";
			
			// A requested code ends the loop after one pass. It skips the duplicate check and gets
			// no run number, but it is stored under "N" for the customer number.
			if (ReqCustcode != null && !ReqCustcode.equals("")) {
				runno = ReqCustcode;
				G_charHash.put("N", runno);
				isReqCustID = true;
			} else {
				// Each pass takes and stores a new run number, so a duplicate consumes a number
				// before the retry.
				runno = getValueField(G_refconn, "N", branch, custtype,"CT");
			}
			

			if (isReqCustID) {
				newCustcode=ReqCustcode;
				dup= false;
			} else {

				v_custvalue.set(idx_runno, runno);

				// For "NNNNNN" and run number "42" this gives "000042".
				for (int j = 0; j < v_format_custcode.size(); j++) {
					newCustcode = newCustcode
							+ refillChar(v_custvalue.get(j), "0",
									v_format_custcode.get(j).length());
				}

				String iRunno = runno + "";
				String sRunno = "";

				// Pads the bare run number to each run's length in the same way; the result is
				// passed to chkDupCustcode with the code.
				for (int j = 0; j < v_format_custcode.size(); j++) {
					sRunno = sRunno
							+ refillChar(iRunno, "0",
									v_format_custcode.get(j).length());
				}

					if (!chkDupCustcode(newCustcode,sRunno))
						dup = false;
			}
		}
		
		// build the customer number from GformatCustomer
		v_custvalue= new Vector();
		
		// By now "N" holds the real run number (or the requested code) in place of the marker, so
		// with branch "01" and run "42", "BBNNNNNN" gives "01000042".
		for (int i = 0; i < v_format_customer.size(); i++) {
			strvec=v_format_customer.get(i).charAt(0) + "";
			if (G_charHash.containsKey(strvec))
				v_custvalue.add(i, G_charHash.get(strvec));
			else {
				avalue = evalueateValue(strvec, branch, custtype,"CT");
				if (avalue.equals("")){
					avalue = v_format_customer.get(i);
				}
				v_custvalue.add(i, avalue );
			}	
		}

			// refillChar keeps the rightmost characters, so a requested code longer than six keeps
			// only its last six in the customer number.
			for (int j = 0; j < v_format_customer.size(); j++)
				newCustomer = newCustomer
						+ refillChar(v_custvalue.get(j), "0",
								v_format_customer.get(j).length());
		hResult.put("custcode", newCustcode);
		hResult.put("customer", newCustomer);
		Trace.info(" \n\n\n genCustomerCode hResult="+hResult);
		return hResult;
	}


	
	/**
	 * Builds the account from GformatAccount. N runs take the given custcode, other letters reuse
	 * G_charHash from the last genCustomerCode call, and the rest are resolved with blank branch,
	 * type and run type.
	 */
	String generateAccount(String custcode, String product,String custacct,String formatAcctype)
			throws Exception {
		String newAccount= "",
		avalue= "";
		Vector<String> v_format_account = splitFormatField(GformatAccount);
		Vector<String> v_acctvalue= new Vector();
		String strvec="";
		for (int i = 0; i < v_format_account.size(); i++) {
			strvec=v_format_account.get(i).charAt(0) + "";
			// N is checked before the cache, so the account always carries the custcode argument,
			// not the cached run number.
			if (strvec.equals("N")) {
				v_acctvalue.add(i, custcode);
			} else if (G_charHash.containsKey(strvec)) {
				v_acctvalue.add(i, G_charHash.get(strvec));
			} else {
				avalue = evalueateValue(strvec, "","","");
				if (avalue.equals("")){
					avalue = v_format_account.get(i);
				}
				v_acctvalue.add(i, avalue);
			}
		}

		Trace.info("\n\n\n========v_acctvalue= " + v_acctvalue);
		// Any value equal to "A" is left out. For "NNNNNN-A" with custcode "000042" the result is
		// "000042-".
		for (int j = 0; j < v_format_account.size(); j++) {
			if (!v_acctvalue.get(j).equals("A"))
				newAccount = newAccount
						+ refillChar(v_acctvalue.get(j), "0",
								v_format_account.get(j).length());
		}
		Trace.info("\n\n\n========newAccount= " + newAccount);

		return newAccount;
	}
	
	
	
	private String getValueField(Connection connection, String charformat,
			String branch, String custtype, String runtype)
			throws Exception {
		String result = "";
		// Only N formats produce a value; any other letter returns "".
		if (charformat.indexOf("N") > -1) {
			String runno = "";
			// The current date is passed on as text, and getRunno parses it back into an SQL date.
			String CurDate= butil.getCurrentDate().toString();
			if (GgenRunNoByBranch.equalsIgnoreCase("NO") || GgenRunNoByBranch.equalsIgnoreCase("false"))
				runno = this.getRunno(connection,runtype,CurDate, "");
			else
				runno = this.getRunno(connection,runtype,CurDate, branch);
			result = runno;
			// Replaces the "N" marker cached by evalueateValue with the real number, which later
			// format loops read.
			G_charHash.put("N", result);
		}
		return result;
	}

	/**
	 * Tests letters in a fixed order and stops at the first match, storing each result under its
	 * letter. An unmatched letter returns "", and callers then use the run text itself.
	 */
	private String evalueateValue(String charformat, String branch,
			String custtype, String runtype) throws Exception {
		String result = "",CurDate= "";
		if (charformat.indexOf("-") > -1) {
			result = "-";
			G_charHash.put("-"+"",result);
		} else if (charformat.indexOf("B") > -1) {
			result = branch;
			G_charHash.put("B"+"", result);
        } else if (charformat.indexOf("C") > -1) {
                result = custtype;
                G_charHash.put("C"+"", result);
        } else if (charformat.indexOf("A") > -1) {
			// Returns the run text (for example "A"), which generateAccount then leaves out of the
			// account.
			result = charformat;
			G_charHash.put("A"+"", result);
		} else if (charformat.indexOf("N") > -1) {
			result = "N";
			G_charHash.put("N"+"", result);
		} else if (charformat.indexOf("Y") > -1) {
			// The Y and M values come from BeanUtility applied to today's date string and are
			// padded later to the run's length.
			CurDate= butil.getCurrentDate().toString();
			result = butil.getDateFromDMY(CurDate)+"";
			G_charHash.put("Y"+"", result);
		} else if (charformat.indexOf("M") > -1) {
			CurDate= butil.getCurrentDate().toString();
			result = butil.getMonthFromDMY(CurDate)+"";
			G_charHash.put("M"+"", result);
		} else if (charformat.indexOf("R") > -1) {
			result = runtype;
			G_charHash.put("R"+"", result);
		}
		
		return result;
	}
	/**
	 * Ends a run wherever a character differs from the next one, so "NNNNNN-A" gives
	 * ["NNNNNN","-","A"] and "NNBNN" gives three runs. An empty format gives an empty vector.
	 */
	private Vector splitFormatField(String format){
		Vector formatVec = new Vector();
		String s1 ="" ,s2 ="",s3="";
		for(int i = 0 ; i< format.length() ; i++){
			s1 = format.substring(i,i+1);
			if(i+2<=format.length())
				s2 = format.substring(i+1,i+2);
			else
				s2 ="";
			
			s3 = s3 + s1;
			if( !s1.equals(s2) ){
				formatVec.add(s3);
				s3 = "";
			}
		}
		return formatVec;
	}
	
	/**
	 * Reads the counter row for the run type (and branch when one is given), writes back the value
	 * plus one and returns it. With no row it inserts 1. The number is returned unpadded, and
	 * callers pad it.
	 */
	private String getRunno(Connection _conn, String runtype, String rundateSTR, String branch) throws Exception {
		int result= 0;
		BigInteger runno= new BigInteger("0");
		
		try {
			KnSQL sql= new KnSQL(),
				  sql2 = new KnSQL();
			Date rundate = butil.parseSQLDate(rundateSTR);
			
			sql.append(" SELECT s_runno FROM trn WHERE s_runtype=?Runtype ");
			// A blank branch leaves out the branch filter, which the shared counter uses.
			if(branch != null && !branch.equals(""))
			{
				sql.append(" and  s_branch=?Branch ");
				sql.setParameter("Branch", branch);
			}
			sql.setParameter("Runtype", runtype);
			
			ResultSet rs= sql.executeQuery(_conn);
			
			if (rs != null && rs.next()){
				sql2.clear();
				runno= new BigInteger(rs.getString("s_runno"));
				runno=runno.add(new BigInteger("1"));
				
				sql2.append(" UPDATE trn SET s_runno =?RUNNO ");
				// CT rows also store today's date on update, while AP updates only the row whose
				// s_rundate equals today.
				if((runtype.equals("CT")) && (rundate != null && !rundate.equals("")))
				{
					sql2.append(", s_rundate = ?RUNDATE ");
					sql2.setParameter("RUNDATE",rundate);
				}
				
				sql2.append(" WHERE s_runtype =?RUNTYPE ");

				if((runtype.equals("AP")) && (rundate != null && !rundate.equals("")))
				{
					sql2.append("and s_rundate = ?RUNDATE ");
					sql2.setParameter("RUNDATE",rundate);
				}
				
				if(branch != null && !branch.equals(""))
				{
					sql2.append(" AND s_branch=?BRANCH ");
					sql2.setParameter("BRANCH", branch);
				}
				
				sql2.setParameter("RUNNO", runno);
				sql2.setParameter("RUNTYPE", runtype);
				
				result = sql2.executeUpdate(_conn);
				System.out.print(" update TRN = " + result + "  ");
				
			} else {
				// The new row stores the branch as given, which is "" for the shared counter.
				runno = new BigInteger("1");
				sql2.clear();
				sql2.append(" INSERT INTO trn(s_branch,s_runtype,s_rundate,s_runno) ");
				sql2.append(" VALUES(?branch,?runtype,?rundate,?runno) ");
				sql2.setParameter("branch", branch);
				sql2.setParameter("runtype", runtype);
				sql2.setParameter("rundate", rundate);
				sql2.setParameter("runno", runno);
				result = sql2.executeUpdate(_conn);
				System.out.print(" insert TRN = " + result + "  ");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			Trace.info(ex.getMessage());
			throw ex;
		}
		System.out.print(": runno = " + runno);
		return (runno.toString());
	}
	/**
	 * Left-fills with achar up to size or keeps the rightmost size characters: ("42","0",6) gives
	 * "000042" and ("1234567","0",6) gives "234567".
	 */
	public String refillChar(String astr, String achar, int size) {

		if (astr.length() > size) {
			return astr.substring(astr.length() - size);
		} else {
			while (astr.length() < size)
				astr = achar + astr;
			return astr;
		}
	}

	/**
	 * Returns true when vtcust already has this code. The query matches on the code alone.
	 */
	private	boolean chkDupCustcode(String gencustcode,String runno) throws Exception {
		boolean result= false;
		
		try {
			KnSQL sql= new KnSQL();
			
			sql.append(" SELECT v_custcode FROM vtcust WHERE v_custcode = ?gencustcode ");
			sql.setParameter("runno", runno);
			sql.setParameter("gencustcode", gencustcode);
			
			ResultSet rs = sql.executeQuery(G_refconn);
			
			if (rs != null && rs.next()){
				result = true;
				rs.close();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
		
		return result;
	}
	
	/**
	 * Returns true when vtaccstatus has this account under this customer code, using the caller's
	 * connection.
	 */
	boolean chkDupAccount(Connection _unconnection, String custcode, String account) throws Exception {
		boolean result= false;
		
		try {
			Trace.info("chkDupAccount custcode="+custcode+" account="+account);
			KnSQL sql= new KnSQL();
			
			sql.append(" SELECT v_account FROM vtaccstatus ");
			sql.append(" WHERE v_custcode=?custcode and v_account = ?account ");
			sql.setParameter("custcode", custcode);
			sql.setParameter("account",account);

			ResultSet rs = sql.executeQuery(_unconnection);
			
			if (rs != null && rs.next()){
				result = true;
				rs.close();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
		
		return result;
	}
	
	/**
	 * Returns one gap number for the channel whose flag is '0', or "" when there is none.
	 */
	private String findGapUnuseCustcode(String channel)throws Exception{
		Trace.info("\n\n ** findGapUnuseCustcode");
		String custcode = "";
		KnSQL sql = new KnSQL();
		
		sql.append(" select s_custgapno from tcustgapno ");
		sql.append(" where s_custchannelid=?channel ");
		sql.append(" and s_useflag='0' ");
		sql.append(" order by s_useflag ");
		sql.setParameter("channel", channel);
		
		ResultSet rs = sql.executeQuery(G_refconn);
		if(rs!=null && rs.next()){
			custcode = rs.getString(1);
			rs.close();
		}
		Trace.info("\n\n ** findGapUnuseCustcode="+custcode);
		
		return custcode;
	}
	
	/**
	 * Flags the number as in use, matching it by number only, whatever its channel.
	 */
	private int updateGapCustcodeAsUse(String nextCustcode)throws Exception{
		Trace.info("\n\n ** updateGapCustcodeAsUse "+nextCustcode);
		
		int result = 0;	
		KnSQL sql = new KnSQL();
		
		sql.append(" update tcustgapno set s_useflag='1' ");
		sql.append(" where s_custgapno=?custcode ");
		sql.setParameter("custcode", nextCustcode);
		
		result = sql.executeUpdate(G_refconn);
		Trace.info("\n\n ** updateGapCustcodeAsUse="+result);

		return result;
	}
	
	/**
	 * Adds one to the channel counter, left-pads it with zeros to the channel's code length, and
	 * saves the padded text back. "000041" with length 6 gives "000042".
	 */
	private String findNextCustcode(String channel)throws Exception{
		Trace.info("\n\n ** findNextCustcode="+channel);
		
		String custcode = "";
		int custrunno = 0;
		int result= 0;
		KnSQL sql = new KnSQL();
		
		sql.append(" select s_custrunno from tcustrunno ");
		sql.append(" where s_custchannelid=?channel ");
		sql.setParameter("channel", channel);
		
		String newCustRunno = "";
		
		ResultSet rs = sql.executeQuery(G_refconn);
		if(rs!=null && rs.next()){
			custcode = rs.getString(1);
			// The stored counter must parse as an int.
			custrunno = Integer.parseInt(custcode);
			custrunno++;
			newCustRunno = custrunno +""; 
			rs.close();
		}
		
		// With no counter row, newCustRunno is still "", so this loop gives all zeros, and the
		// update that follows changes no row.
		while(newCustRunno.length()<this.getCustCodeLength(channel)){
			newCustRunno = "0"+newCustRunno;
		}
		
		sql.clear();
		sql.append(" update tcustrunno set s_custrunno=?custrunno");
		sql.append(" where s_custchannelid=?channel ");
		sql.setParameter("custrunno", newCustRunno);
		sql.setParameter("channel", channel);
		
		result = sql.executeUpdate(G_refconn);
		Trace.info("\n\n ** findNextCustcode="+result);
		Trace.info("\n\n ** findNextCustcode="+newCustRunno);
		
		return newCustRunno;		
	}
	
	/**
	 * Adds the new number as a gap row already flagged '1', so confirmCustGapNo and
	 * cancelCustGapNo treat it like a reused gap.
	 */
	private int insertNewGapForUse(String channel,String nextCustcode)throws Exception{
		Trace.info("\n\n ** insertNewGapForUse "+nextCustcode);
		
		int result = 0;	
		KnSQL sql = new KnSQL();
		
		sql.append(" insert into tcustgapno(s_custgapno,s_custchannelid,s_useflag)");
		sql.append( "values(?custgapno,?channel,'1')");
		sql.setParameter("custgapno", nextCustcode);
		sql.setParameter("channel", channel);
		
		result = sql.executeUpdate(G_refconn);
		Trace.info("\n\n ** insertNewGapForUse="+result);
		
		
		return result;
	}
	
	/**
	 * Reserves a code for the channel: a released gap number first, otherwise the next counter
	 * value. Either way its tcustgapno row is left flagged '1' until confirmCustGapNo deletes it
	 * or cancelCustGapNo frees it.
	 */
	public String autoFindNextCustcode(String channel)throws Exception{
		Trace.info("\n\n ** autoFindNextCustcode channel="+channel);
		
		String result = "";
		String gapCustcode = findGapUnuseCustcode(channel);
		if(gapCustcode!=null && gapCustcode.trim().length()>0){
			updateGapCustcodeAsUse(gapCustcode);
			result = gapCustcode;
		}else{
			String nextRunno = findNextCustcode(channel);
			insertNewGapForUse(channel,nextRunno);
			result = nextRunno;
		}
		Trace.info("\n\n ** autoFindNextCustcode");
		
		return result;
	}
	
	/**
	 * Deletes the gap row, so the number can no longer be handed out again from tcustgapno.
	 */
	public int confirmCustGapNo(String custcode, String channel)throws Exception{
		Trace.info("\n\n ** confirmCustGapNo "+custcode);
		
		int result = 0;	
		KnSQL sql = new KnSQL();
		
		sql.append( " delete from tcustgapno where s_custgapno=?custgapno ");
		sql.append( " and s_custchannelid=?custchannelid ");
		
		sql.setParameter("custgapno", custcode);
		sql.setParameter("custchannelid", channel);
		
		result = sql.executeUpdate(G_refconn);
		Trace.info("\n\n ** confirmCustGapNo="+result);
		
		return result;
	}
	
	/**
	 * Sets the flag back to '0', so findGapUnuseCustcode can hand out the number again.
	 */
	public int cancelCustGapNo(String custcode, String channel)throws Exception{
		Trace.info("\n\n ** cancelCustGapNo "+custcode);
		
		int result = 0;	
		KnSQL sql = new KnSQL();
		
		sql.append( " update tcustgapno set s_useflag='0' ");
		sql.append( " where s_custgapno=?custgapno ");
		sql.append( " and s_custchannelid=?custchannelid ");
		sql.setParameter("custgapno", custcode);
		sql.setParameter("custchannelid", channel);
		
		result = sql.executeUpdate(G_refconn);
		Trace.info("\n\n ** cancelCustGapNo="+result);
		
		return result;
	}
	
	/**
	 * The code length is the length of the channel's s_fromcustcode. It is 0 when the channel has
	 * no row, and then findNextCustcode adds no padding.
	 */
	public int getCustCodeLength(String channel)throws Exception{
		Trace.info("\n\n ** getCustCodeLength");
		
		String s_fromcustcode = "";
		
		KnSQL sql = new KnSQL();
		sql.append( " select * from tcustchannel where s_custchannelid=?channel ");
		sql.setParameter("channel", channel);
		ResultSet rs = sql.executeQuery(G_refconn);
		if(rs!=null && rs.next()){
			s_fromcustcode = rs.getString("s_fromcustcode");
			rs.close();
		}
		
		return s_fromcustcode.length();
	}
	
	/**
	 * True when a row for the channel has s_fromcustcode <= custcode <= s_tocustcode. The same
	 * value is bound to both placeholders.
	 */
	public boolean validateCustcodeInRange(String custcode, String channel)throws Exception{
		Trace.info("\n\n ** validateCustcodeInRange");
		
		boolean inrange = false; 
		KnSQL sql = new KnSQL();
		
		sql.append( " select * from tcustchannel ");
		sql.append( " where s_fromcustcode <= ?fromcustcode ");
		sql.append( " and s_tocustcode >= ?tocustcode " );
		sql.append( " and s_custchannelid=?channel ");
		sql.setParameter("fromcustcode", custcode);
		sql.setParameter("tocustcode", custcode);
		sql.setParameter("channel", channel);
		
		ResultSet rs = sql.executeQuery(G_refconn);
		if(rs!=null && rs.next()){
			inrange = true;
			rs.close();
		}else{
			inrange = false;
		}
		
		Trace.info("\n\n ** validateCustcodeInRange ["+custcode+"]="+inrange);
		
		return inrange;
	}
	
	public boolean validateCanReserve(String custcode, String channel)throws Exception{
		Trace.info("\n\n ** validateCanReserve");
		
		boolean canUse = false;
		KnSQL sql = new KnSQL();
		
		// The code cannot be reserved if tcustcode already holds it or if a gap row flags it '1'.
		// A gap row flagged '0' does not block it.
		sql.clear();
		sql.append( " select s_custcode from tcustcode  ");
		sql.append( " where s_custcode=?custcode ");
		sql.append( " union ");
		sql.append( " select s_custgapno from tcustgapno  ");
		sql.append( " where s_custgapno=?custgapno and s_useflag='1' ");
		sql.setParameter("custcode", custcode);
		sql.setParameter("custgapno", custcode);
		
		ResultSet rs = sql.executeQuery(G_refconn);
		if(rs!=null && rs.next()){
			canUse = false;
			rs.close();
		}else{
			canUse = true;
		}
		Trace.info("\n\n ** validateCanReserve ["+custcode+"]="+canUse);
		
		return canUse;
	}
	
	/**
	 * Manual run against the "REFERENCE" connection. With testing false, only autoFindNextCustcode
	 * runs, and it changes the gap and counter tables.
	 */
	public static void main(String args[]){
		try {
			boolean testing = false;
			GlobalBean fsGlobalBean = new GlobalBean();
			fsGlobalBean.setFsSection("LOGON");
			fsGlobalBean.setFsProg("qry001");
			fsGlobalBean.setFsVar("fsUser", "testuser"); 
			fsGlobalBean.setFsVar("fsSystemDate", "23/11/2011"); 
			Connection conn = DBConnection.getConnection("REFERENCE");
			GenCustomerLibrary genLib = new GenCustomerLibrary(conn,fsGlobalBean);
			
			String channelid = "001";
			String autoCustcode = genLib.autoFindNextCustcode(channelid);
			Trace.info(" Result=["+autoCustcode+"]");

			if(testing){
				boolean canReserve = false;
				channelid = "002";
				canReserve  = genLib.validateCustcodeInRange("100012", channelid);
				if(canReserve){
					canReserve  = genLib.validateCanReserve("100012", "002");
				}
				genLib.confirmCustGapNo(autoCustcode, channelid);
				genLib.cancelCustGapNo("000007", channelid);
			}
				
		}catch (Exception ex) {
			ex.printStackTrace();
			// For SQL failures it also prints the driver's error code.
			if (ex instanceof SQLException)
				System.out.println("ERROR CODE : "
						+ ((SQLException) ex).getErrorCode());
		}
		
	}
}
