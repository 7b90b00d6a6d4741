/*
 * Generates customer codes, customer numbers, account numbers, passwords and check digits, and
 * manages a per-channel pool of reserved customer codes in the database. Code, customer and
 * account numbers are built from letter-run formats: splitFormatField cuts a format into runs,
 * evalueateValue and getValueField resolve each run's letter into a value cached in G_charHash,
 * and refillChar pads or trims each value to its run length. Running numbers come from the trn
 * counter table through getRunno, and genCustomerCode repeats until chkDupCustcode finds the code
 * free. Channel codes follow a reserve-then-confirm-or-cancel cycle: autoFindNextCustcode marks a
 * tcustgapno row as used, confirmCustGapNo deletes it and cancelCustGapNo frees it for reuse.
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

public class KGenCustomerLibrary extends LibraryUnity implements Serializable {

	/**
	 * Connection used by every query here; getRunno and chkDupAccount take a connection argument
	 * instead, and getValueField passes this one to getRunno.
	 */
	private Connection G_refconn = null;
	private BeanUtility butil = new BeanUtility();
	private BeanFormat bformat = new BeanFormat();
	private String GenPasswordMethod;
	private String GenCheckDigit;
	private String GgenRunNoByBranch;
	private String GformatCustcode;
	private String GformatCustomer;
	private String GformatAccount;
	/**
	 * Maps a format letter (N, B, C, -, A, Y, M, R) to the value resolved for it, so repeated runs
	 * of the same letter reuse one value; genCustomerCode clears it first, and generateAccount
	 * reads whatever is left in it.
	 */
	private Hashtable<String, String> G_charHash = new Hashtable<String, String>();

	/**
	 * Creates a new instance of KGenCustomerLibrary
	 *
	 * @exception Exception
	 */
	public KGenCustomerLibrary(Connection refConn, GlobalBean global)
			throws Exception {
		super(global);
		setGlobalBean(global);
		{
			// Fixed settings: password method 4 returns the custcode unchanged, check digit method
			// 0 matches no case so generateCheckdgt returns "0", and "false" keeps one
			// running-number counter for all branches. Formats are runs of letters, for example
			// BBNNNNNN is a two-character branch followed by a six-digit running number.
			GenPasswordMethod = "4";
			GenCheckDigit = "0";
			GgenRunNoByBranch = "false";
			GformatCustcode = "NNNNNN";
			GformatCustomer = "BBNNNNNN";
			GformatAccount = "NNNNNN-A";
			G_refconn = refConn;
		}
	}

	/**
	 * Fetches a version control string for this class.
	 * 
	 * @return the version string
	 */
	@Override
	public String fetchVersion() {
		return super.fetchVersion()
				+ (CustomerLibrary.class + "=$Revision$\n");
	}

	/**
	 * generate password customer
	 * 
	 * @return password
	 */
	public String generatePassword(String custcode, String custtype,
			String checkdgt, String ename) throws Exception {

		String password = "";
		Trace.info("generatePassword  >>>>>  " + GenPasswordMethod);

		int int_custcode = 0;
		// The method number picks one of five formulas; any other value leaves the password empty.
		int method = Integer.parseInt(GenPasswordMethod);
		switch (method) {
		case 1:
			// Weights digits 4, 2, 3 and 1 of the custcode by 3, 5, 4 and 7, so the code needs at
			// least five digit characters or parseInt or charAt throws.
			int_custcode = Integer
					.parseInt((new StringBuilder()).append(custcode.charAt(4))
							.toString())
					* 3;
			int_custcode += Integer.parseInt((new StringBuilder()).append(
					custcode.charAt(2)).toString())
					* 5;
			int_custcode += Integer.parseInt((new StringBuilder()).append(
					custcode.charAt(3)).toString())
					* 4;
			int_custcode += Integer.parseInt((new StringBuilder()).append(
					custcode.charAt(1)).toString())
					* 7;

			BigDecimal total = new BigDecimal(int_custcode);
			// Dividing to ten decimal places keeps a decimal point in the string so the digit two
			// places after the point can be read. Example for custcode 012345: 4*3+2*5+3*4+1*7 =
			// 41, 41/11 = 3.7272727273, the chosen digit is 2.
			total = total.divide(new BigDecimal(11), 10, RoundingMode.HALF_UP);

			password = total.toString();
			int pass1 = Integer.parseInt((new StringBuilder()).append(
					password.charAt(password.indexOf(".") + 2)).toString());
			// Continuing the example: pass1 = (2+1)*4107 = 12321, pass2 = 4*2510 = 10040, pass3 =
			// 234 from characters 2 to 4, total 22595, so the password is "22595".
			pass1 = (pass1 + 1) * 4107;
			int pass2 = Integer
					.parseInt(((new StringBuilder()).append(custcode.charAt(4))
							.toString()))
					* 2510;
			int pass3 = Integer.parseInt(custcode.substring(2, 5));

			pass3 = pass3 + pass1 + pass2;
			password = (new StringBuilder()).append(pass3).toString();
			// Results shorter than five digits get zeros put in front.
			if (password.length() < 5) {
				for (int i = 1; i <= 5 - password.length(); i++)
					password = (new StringBuilder("0")).append(password)
							.toString();

			}
			break;
		case 2:
			// Joins customer type, custcode and check digit in that order.
			password = new StringBuilder().append(custtype).append(custcode)
					.append(checkdgt).toString();
			break;
		case 3:
			// Takes characters 1 to 3 of the English name, so the name needs at least four
			// characters.
			password = ename.substring(1, 4);
			break;
		case 4:
			password = custcode;
			break;
		case 5:
			int_custcode = Integer
					.parseInt((new StringBuilder()).append(custcode.charAt(4))
							.toString())
					* 3;
			int_custcode += Integer.parseInt((new StringBuilder()).append(
					custcode.charAt(2)).toString())
					* 5;
			int_custcode += Integer.parseInt((new StringBuilder()).append(
					custcode.charAt(3)).toString())
					* 4;
			int_custcode += Integer.parseInt((new StringBuilder()).append(
					custcode.charAt(1)).toString())
					* 7;

			total = new BigDecimal(int_custcode);
			// Same weighting as method 1, but pass3 adds digits 1 and 4 instead of the three-digit
			// slice, and short results get zeros appended on the right rather than the left.
			total = total.divide(new BigDecimal(11));

			password = (new StringBuilder()).append(total).toString();
			pass1 = Integer.parseInt((new StringBuilder()).append(
					password.charAt(password.indexOf(".") + 2)).toString());
			pass1 = (pass1 + 1) * 4107;
			pass2 = Integer.parseInt(((new StringBuilder()).append(
					custcode.charAt(4)).toString()))
					* 2510;
			pass3 = Integer.parseInt(((new StringBuilder()).append(
					custcode.charAt(1)).toString()))
					+ Integer.parseInt(((new StringBuilder()).append(
							custcode.charAt(4)).toString()));

			pass3 = pass3 + pass1 + pass2;
			password = (new StringBuilder()).append(pass3).toString();
			if (password.length() < 5) {
				for (int i = 1; i <= 5 - password.length(); i++)
					password = new StringBuilder(String.valueOf(password))
							.append("0").toString();

			}
		}
		return password;
	}

	/**
	 * generate CheckDigit of customer
	 * 
	 * @return CheckDigit
	 */
	public String generateCheckdgt(String custcode) throws Exception {
		String checkdgt = "0";
		int method = Integer.parseInt(GenCheckDigit);
		// All six leading digits are parsed before the method is chosen, so every method needs a
		// custcode of at least six digit characters.
		int custcode5 = Integer.parseInt((new StringBuilder()).append(
				custcode.charAt(5)).toString());
		int custcode4 = Integer.parseInt((new StringBuilder()).append(
				custcode.charAt(4)).toString());
		int custcode3 = Integer.parseInt((new StringBuilder()).append(
				custcode.charAt(3)).toString());
		int custcode2 = Integer.parseInt((new StringBuilder()).append(
				custcode.charAt(2)).toString());
		int custcode1 = Integer.parseInt((new StringBuilder()).append(
				custcode.charAt(1)).toString());
		int custcode0 = Integer.parseInt((new StringBuilder()).append(
				custcode.charAt(0)).toString());
		BigDecimal total;
		switch (method) {
		case 1:
			total = new BigDecimal(11);
			total = total
					.subtract((new BigDecimal(custcode4 * 3 + custcode2 * 5
							+ custcode3 * 4 + custcode1 * 7))
							.divide(new BigDecimal(11)));
			// Only a negative result is turned into a digit here; otherwise the default "0" is
			// returned.
			if (total.compareTo(new BigDecimal(0)) < 0) {
				total = total.multiply(new BigDecimal(-1));
				total = total.subtract(new BigDecimal(total.intValue()))
						.multiply(new BigDecimal(10));
				total = total.subtract(new BigDecimal(total.intValue()))
						.multiply(new BigDecimal(10));
				checkdgt = bformat.formatDecimal(total, 0);
			}
			break;

		case 2:
			// Sums the first five digits modulo 11 and maps a remainder of 10 to "1". Example:
			// 123456 gives 15 mod 11 = 4, digit "4".
			total = new BigDecimal(custcode0 + custcode1 + custcode2
					+ custcode3 + custcode4);
			total = total.remainder(new BigDecimal(11));
			if (total.compareTo(new BigDecimal(10)) == 0)
				checkdgt = "1";
			else
				checkdgt = total.toString();
			break;

		case 3:
			// Weighted sum 7,6,5,4,3 over digits 4 down to 0, modulo 10. Example: 123456 gives
			// 5*7+4*6+3*5+2*4+1*3 = 85, digit "5".
			total = new BigDecimal(custcode4 * 7 + custcode3 * 6 + custcode2
					* 5 + custcode1 * 4 + custcode0 * 3);
			total = total.remainder(new BigDecimal(10));
			checkdgt = total.toString();
			break;

		case 4:
			// Weights 6 down to 1 over six digits; the digit is 10 minus the remainder, or 0 when
			// the remainder is 0. Example: 123456 gives 56, remainder 6, digit "4".
			total = new BigDecimal(custcode0 * 6 + custcode1 * 5 + custcode2
					* 4 + custcode3 * 3 + custcode4 * 2 + custcode5 * 1);
			total = total.remainder(new BigDecimal(10));
			if (total.compareTo(new BigDecimal(0)) == 0)
				checkdgt = "0";
			else
				checkdgt = (new BigDecimal(10)).subtract(total).toString();
			break;

		case 5:
			// The second remainder turns a result of 10 into 0. Example: 123456 gives 50,
			// remainder 0, 10 - 0 = 10, then 10 mod 11... mod 10 = 0, digit "0".
			total = new BigDecimal(custcode0 * 6 + custcode1 * 5 + custcode2
					* 4 + custcode3 * 3 + custcode4 * 2);
			total = total.remainder(new BigDecimal(10));
			total = (new BigDecimal(10)).subtract(total);
			total = total.remainder(new BigDecimal(10));
			checkdgt = total.toString();
			break;

		case 6:
			total = new BigDecimal(custcode0 * 7 + custcode1 * 6 + custcode2
					* 5 + custcode3 * 4 + custcode4 * 3 + custcode5 * 2);
			// Modulo 11 check: remainders 0 and 1 give "0", any other remainder r gives 11 - r.
			// Example: 123456 gives 77, remainder 0, digit "0".
			total = total.remainder(new BigDecimal(11));
			if (total.compareTo(new BigDecimal(1)) > 0)
				checkdgt = (new BigDecimal(11)).subtract(total).toString();
			else
				checkdgt = "0";
			break;
		}
		return checkdgt;
	}

	/**
	 * Builds a new custcode and customer number and returns them under the keys custcode and
	 * customer. A requested code is taken as it is without a duplicate check; otherwise running
	 * numbers are drawn until one is not already in vtcust.
	 */
	Hashtable genCustomerCode(String branch, String custtype, String ReqCustcode)
			throws Exception {
		Trace.info(" \n\n\n genCustomerCode");
		Hashtable hResult = new Hashtable();
		String newCustcode = "";
		String newCustomer = "";
		String runno = "";
		boolean dup = true; // Check duplicate
		Vector<String> v_format_custcode = splitFormatField(GformatCustcode); // NNNNNN
		Vector<String> v_format_customer = splitFormatField(GformatCustomer); // BBNNNNNN
		Vector<String> v_custvalue = new Vector<String>();
		// Clearing drops values cached by an earlier call, so each branch and running number is
		// resolved again.
		G_charHash.clear();
		// Evaluate format custcode
		for (int i = 0; i < v_format_custcode.size(); i++) {
			String strvec = "" + v_format_custcode.get(i).charAt(0);
			if (G_charHash.containsKey(strvec)) {
				v_custvalue.add(i, G_charHash.get(strvec));
			} else {
				// evaluate and put to hashtable
				String avalue = evalueateValue(strvec, branch, custtype, "CT");
				// A letter that evalueateValue does not know resolves to "", and the run's own
				// text is used as a literal instead.
				if (avalue.equals(""))
					avalue = v_format_custcode.get(i);
				v_custvalue.add(i, avalue);
			}
		}
		// Position of the running-number run: evalueateValue stores "N" for it, so this finds the
		// first value equal to "N". The custcode format must contain such a run, or the set call
		// below fails.
		int idx_runno = v_custvalue.indexOf("N");
		boolean isReqCustID = false;
		// Each pass draws a fresh number from getRunno, which has already advanced the trn
		// counter, so numbers found as duplicates are skipped for good.
		while (dup) {
			newCustcode = "";
			if (ReqCustcode != null && !ReqCustcode.equals("")) {
				runno = ReqCustcode;
				// Storing the requested code under N makes the customer format below use it as its
				// running-number part.
				G_charHash.put("N", runno);
				isReqCustID = true;
			} else {
				runno = getValueField(G_refconn, "N", branch, custtype, "CT");
			}
			if (isReqCustID) {

				newCustcode = ReqCustcode;
				dup = false;
			} else {
				// Example: runno 42 in format NNNNNN gives refillChar("42", "0", 6) = "000042".
				v_custvalue.set(idx_runno, runno); // replace "NNNNNN" with
													// runno
				for (int j = 0; j < v_format_custcode.size(); j++) {
					// fill character to custcode format
					newCustcode += refillChar(v_custvalue.get(j), "0",
							v_format_custcode.get(j).length());
				}
				// check duplicate custcode
				String iRunno = (new StringBuilder()).append(runno).toString();
				String sRunno = "";
				for (int j = 0; j < v_format_custcode.size(); j++)
					sRunno += refillChar(iRunno, "0",
							v_format_custcode.get(j).length());

				if (chkDupCustcode(newCustcode, sRunno) == false)
					dup = false;
			}
		}
		// custcode is ok.
		// Generate customer format
		v_custvalue = new Vector<String>();
		for (int i = 0; i < v_format_customer.size(); i++) {
			String strvec = "" + v_format_customer.get(i).charAt(0);
			if (G_charHash.containsKey(strvec)) {
				v_custvalue.add(i, G_charHash.get(strvec));
			} else {
				// evaluate and put to hashtable
				String avalue = evalueateValue(strvec, branch, custtype, "CT");
				if (avalue.equals(""))
					avalue = v_format_customer.get(i);
				v_custvalue.add(i, avalue);
			}
		}
		// Generate customer
		for (int j = 0; j < v_format_customer.size(); j++) {
			newCustomer += refillChar(v_custvalue.get(j), "0",
					v_format_customer.get(j).length());
		}
		hResult.put("custcode", newCustcode);
		hResult.put("customer", newCustomer);
		Trace.info(" \n\n\n genCustomerCode hResult=" + hResult);
		return hResult;
	}

	/**
	 * generateAccount is generate auto account of customer
	 */
	String generateAccount(String custcode, String product, String custacct,
			String formatAcctype) throws Exception {
		String newAccount = "";
		Vector<String> v_format_account = splitFormatField(GformatAccount); // NNNNNN-A
		Vector<String> v_acctvalue = new Vector<String>();
		// Evaluate format account
		for (int i = 0; i < v_format_account.size(); i++) {
			String strvec = "" + v_format_account.get(i).charAt(0);
			// The N run always takes the given custcode instead of a cached running number.
			if (strvec.equals("N")) {
				v_acctvalue.add(i, custcode);
			} else if (G_charHash.containsKey(strvec)) {
				v_acctvalue.add(i, G_charHash.get(strvec));
			} else {
				// evaluate and put to hashtable
				String avalue = evalueateValue(strvec, "", "", "");
				if (avalue.equals(""))
					avalue = v_format_account.get(i);
				v_acctvalue.add(i, avalue);
			}
		}
		Trace.info("\n\n\n========" + "v_acctvalue= " + v_acctvalue);
		for (int j = 0; j < v_format_account.size(); j++) {
			// The A run is dropped from the result, so NNNNNN-A with custcode 000042 gives
			// "000042-".
			if (!v_acctvalue.get(j).equals("A")) {
				newAccount += refillChar(v_acctvalue.get(j), "0",
						v_format_account.get(j).length());
			}
		}
		Trace.info("\n\n\n========" + "newAccount= " + newAccount);
		return newAccount;
	}

	/**
	 * Draws the next running number only when the letter is N, otherwise returns "". With
	 * by-branch numbering switched off, an empty branch is passed so a single trn row serves all
	 * branches.
	 */
	private String getValueField(Connection connection, String charformat,
			String branch, String custtype, String runtype) throws Exception {
		String result = "";

		if ((charformat.indexOf("N") > -1)) {
			String runno = "";
			String CurDate = BeanUtility.getCurrentDate().toString();
			if (GgenRunNoByBranch.equalsIgnoreCase("NO")
					|| GgenRunNoByBranch.equalsIgnoreCase("false")) {
				runno = getRunno(connection, runtype, CurDate, "");
			} else {
				runno = getRunno(connection, runtype, CurDate, branch);
			}
			result = runno;
			// Caching under N lets later runs of the customer format reuse this same number.
			G_charHash.put("N", result);
		}

		return result;

	}

	private String evalueateValue(String charformat, String branch,
			String custtype, String runtype) throws Exception {
		String result = "";

		// The first letter found decides the value; A returns the letter itself and N returns the
		// marker "N" that genCustomerCode later replaces with a running number.
		if (charformat.indexOf("-") > -1) {
			result = "-";
			G_charHash.put("-", result);
		} else if (charformat.indexOf("B") > -1) {
			result = branch;
			G_charHash.put("B", result);
		} else if (charformat.indexOf("C") > -1) {
			result = custtype;
			G_charHash.put("C", result);
		} else if (charformat.indexOf("A") > -1) {
			result = charformat;
			G_charHash.put("A", result);
		} else if (charformat.indexOf("N") > -1) {
			result = "N";
			G_charHash.put("N", result);
		} else if ((charformat.indexOf("Y") > -1)) {
			String CurDate = BeanUtility.getCurrentDate().toString();
			// Y and M come from the current date via BeanUtility's DMY helpers.
			result = Integer.toString(BeanUtility.getDateFromDMY(CurDate));
			G_charHash.put("Y", result); // date
		} else if ((charformat.indexOf("M") > -1)) {
			String CurDate = BeanUtility.getCurrentDate().toString();
			result = Integer.toString(BeanUtility.getMonthFromDMY(CurDate));
			G_charHash.put("M", result); // Month
		} else if (charformat.indexOf("R") > -1) {
			result = runtype;
			G_charHash.put("R", result); // RunType
		}

		return result;
	}

	/**
	 * Cuts a format into runs of identical characters by comparing each character with the next
	 * one. Example: NNNNNN-A gives NNNNNN, - and A; an empty format gives an empty vector.
	 */
	private Vector splitFormatField(String format) {
		Vector formatVec = new Vector();

		String s1 = "";
		String s2 = "";
		String s3 = "";
		for (int i = 0; i < format.length(); i++) {
			s1 = format.substring(i, i + 1);
			if (i + 2 <= format.length())
				s2 = format.substring(i + 1, i + 2);
			else
				s2 = "";
			s3 += s1;
			if (!s1.equals(s2)) {
				formatVec.add(s3);
				s3 = "";
			}
		}
		return formatVec;
	}

	/**
	 * This method will get runno from table trn<br>
	 * 
	 * 
	 * @exception Exception
	 */
	private String getRunno(Connection _conn, String runtype,
			String rundateSTR, String branch) throws Exception {
		// Reads the counter row for the run type (and branch when one is given), then either
		// writes back the value plus one or creates the row at 1, returning the value written.
		// Example: a stored 41 returns "42", no row returns "1".
		BigInteger runno = new BigInteger("0");
		try {
			KnSQL sql = new KnSQL();
			KnSQL sql2 = new KnSQL();
			Date rundate = butil.parseSQLDate(rundateSTR);
			sql.append(" SELECT s_runno FROM trn WHERE s_runtype=?Runtype ");
			if (!branch.equals("") && branch != null) {
				sql.append(" and  s_branch=?Branch ");
				sql.setParameter("Branch", branch);

			}
			sql.setParameter("Runtype", runtype);

			ResultSet rs = sql.executeQuery(_conn);
			int result = 0;
			if (rs != null && rs.next()) { // if have run no
				sql2.clear();
				runno = new BigInteger(rs.getString("s_runno"));
				runno = runno.add(new BigInteger("1"));
				sql2.append(" UPDATE trn ");
				sql2.append("SET s_runno =?RUNNO ");

				// For CT the update also records the run date; for AP the date instead restricts
				// which row is updated.
				if (runtype.equals("CT")) {
					if ((rundate != null) && (!rundate.equals(""))) {
						sql2.append(", s_rundate = ?RUNDATE ");
						sql2.setParameter("RUNDATE", rundate);
					}
				}
				sql2.append(" WHERE s_runtype =?RUNTYPE ");

				if (runtype.equals("AP")) {
					if ((rundate != null) && (!rundate.equals(""))) {
						sql2.append("and s_rundate = ?RUNDATE ");
						sql2.setParameter("RUNDATE", rundate);
					}
				}

				// append branch
				if (branch != null && (!branch.equals(""))) {
					sql2.append(" AND s_branch=?BRANCH ");
					sql2.setParameter("BRANCH", branch);
				}
				sql2.setParameter("RUNNO", runno);
				sql2.setParameter("RUNTYPE", runtype);
				result = sql2.executeUpdate(_conn);
				System.out.print(" update TRN = " + result + "  ");
			} else { // if don't have the run no , we must add the new runtype
						// , init is 1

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
			// Errors are logged and rethrown, so callers still see the failure.
			throw ex;
		}
		System.out.print(": runno = " + runno);
		return runno.toString();
	}

	/**
	 * Pads astr on the left with achar up to size, or keeps only its last
	 * size characters when it is longer.
	 */
	public String refillChar(String astr, String achar, int size) {
		// Examples: ("42", "0", 6) gives "000042"; ("1234567", "0", 6) keeps the last six,
		// "234567".
		if (astr.length() > size) {
			astr = astr.substring((astr.length() - size));
		} else {
			while (astr.length() < size) {
				astr = achar + astr;
			}
		}
		return astr;
	}

	/**
	 * check duplicate customer code
	 * 
	 * @return flag true / false
	 */
	private boolean chkDupCustcode(String gencustcode, String runno)
			throws Exception {
		// Returns true when vtcust already has a row with this custcode.
		boolean result = false;
		try {
			KnSQL sql = new KnSQL();
			sql.append(" SELECT v_custcode FROM vtcust WHERE v_custcode = ?gencustcode ");
			sql.setParameter("runno", runno);
			sql.setParameter("gencustcode", gencustcode);

			ResultSet rs = sql.executeQuery(G_refconn);

			if (rs != null && rs.next()) {
				result = true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
		return result;
	}

	/**
	 * check duplicate account
	 * 
	 * @return flag true / false
	 */
	boolean chkDupAccount(Connection _unconnection, String custcode,
			String account) throws Exception {
		// Returns true when vtaccstatus already holds this account for this customer, using the
		// caller's connection.
		boolean result = false;
		try {
			Trace.info("chkDupAccount custcode=" + custcode + " account="
					+ account);
			KnSQL sql = new KnSQL();
			sql.append(" SELECT v_account FROM vtaccstatus ");
			sql.append(" WHERE v_custcode=?custcode and v_account = ?account ");
			sql.setParameter("custcode", custcode);
			sql.setParameter("account", account);

			ResultSet rs = sql.executeQuery(_unconnection);

			if (rs != null && rs.next()) {
				result = true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
		return result;
	}

	/**
	 * Returns the first tcustgapno number of the channel whose use flag is '0', or "" when there
	 * is none.
	 */
	private String findGapUnuseCustcode(String channel) throws Exception {
		Trace.info("\n\n ** findGapUnuseCustcode");
		String custcode = "";
		KnSQL sql = new KnSQL();
		sql.append(" select s_custgapno from tcustgapno ");
		sql.append(" where s_custchannelid=?channel ");
		sql.append(" and s_useflag='0' ");
		sql.append(" order by s_useflag ");
		sql.setParameter("channel", channel);

		ResultSet rs = sql.executeQuery(G_refconn);
		if (rs != null && rs.next()) {
			custcode = rs.getString(1);
		}
		Trace.info("\n\n ** findGapUnuseCustcode=" + custcode);
		return custcode;
	}

	/**
	 * Setting the flag to '1' reserves the gap number so findGapUnuseCustcode no longer returns
	 * it.
	 */
	private int updateGapCustcodeAsUse(String nextCustcode) throws Exception {
		Trace.info("\n\n ** updateGapCustcodeAsUse " + nextCustcode);
		int result = 0;
		KnSQL sql = new KnSQL();
		sql.append(" update tcustgapno set s_useflag='1' ");
		sql.append(" where s_custgapno=?custcode ");
		sql.setParameter("custcode", nextCustcode);

		result = sql.executeUpdate(G_refconn);
		Trace.info("\n\n ** updateGapCustcodeAsUse=" + result);
		return result;
	}

	/**
	 * Advances the channel's running number in tcustrunno and returns it zero-padded to the length
	 * of the channel's s_fromcustcode. Example: stored 000041 with a six-character range start
	 * gives "000042".
	 */
	private String findNextCustcode(String channel) throws Exception {
		Trace.info("\n\n ** findNextCustcode=" + channel);

		String custcode = "";
		int custrunno = 0;
		int result = 0;
		KnSQL sql = new KnSQL();
		sql.append(" select s_custrunno from tcustrunno ");
		sql.append(" where s_custchannelid=?channel ");
		sql.setParameter("channel", channel);

		String newCustRunno = "";
		ResultSet rs = sql.executeQuery(G_refconn);
		if (rs != null && rs.next()) {
			custcode = rs.getString(1);
			// parseInt drops leading zeros, which is why the number is padded again below.
			custrunno = Integer.parseInt(custcode);

			custrunno++;
			newCustRunno = (new StringBuilder()).append(custrunno).toString();
			rs.close();
		}

		// Fill 0 for character
		while (newCustRunno.length() < getCustCodeLength(channel)) {
			newCustRunno = "0" + newCustRunno;
		}

		// Update to tcustrunno
		sql.clear();
		sql.append(" update tcustrunno set s_custrunno=?custrunno ");
		sql.append(" where s_custchannelid=?channel ");
		sql.setParameter("custrunno", newCustRunno);
		sql.setParameter("channel", channel);
		result = sql.executeUpdate(G_refconn);
		Trace.info("\n\n ** findNextCustcode=" + result);
		Trace.info("\n\n ** findNextCustcode=" + newCustRunno);
		return newCustRunno;
	}

	private int insertNewGapForUse(String channel, String nextCustcode)
			throws Exception {
		Trace.info("\n\n ** insertNewGapForUse " + nextCustcode);
		int result = 0;
		KnSQL sql = new KnSQL();
		sql.append(" insert into tcustgapno(s_custgapno,s_custchannelid,s_useflag)values(?custgapno,?channel,'1')");
		sql.setParameter("custgapno", nextCustcode);
		sql.setParameter("channel", channel);
		result = sql.executeUpdate(G_refconn);
		Trace.info("\n\n ** insertNewGapForUse=" + result);
		return result;
	}

	/**
	 * Finds the next customer code for the channel and reserves it. An unused
	 * gap number is taken first, otherwise a new running number is generated
	 * and recorded as in use.
	 */
	public String autoFindNextCustcode(String channel) throws Exception {
		Trace.info("\n\n ** autoFindNextCustcode channel=" + channel);
		String result = "";
		// find gap un-use custcode first
		String gapCustcode = findGapUnuseCustcode(channel);
		if (gapCustcode != null && gapCustcode.trim().length() > 0) {
			updateGapCustcodeAsUse(gapCustcode); // reserve it to use
			result = gapCustcode;
		} else {
			String nextRunno = findNextCustcode(channel); // find new next
															// custcode to use
			insertNewGapForUse(channel, nextRunno);
			result = nextRunno;
		}
		Trace.info("\n\n ** autoFindNextCustcode");
		return result;
	}

	/**
	 * Confirms a reserved code by deleting its gap row for the channel; returns the number of rows
	 * deleted.
	 */
	public int confirmCustGapNo(String custcode, String channel)
			throws Exception {
		Trace.info("\n\n ** confirmCustGapNo " + custcode);
		int result = 0;
		KnSQL sql = new KnSQL();
		sql.append(" delete from tcustgapno where s_custgapno=?custgapno and s_custchannelid=?custchannelid ");
		sql.setParameter("custgapno", custcode);
		sql.setParameter("custchannelid", channel);
		result = sql.executeUpdate(G_refconn);
		Trace.info("\n\n ** confirmCustGapNo=" + result);
		return result;
	}

	/**
	 * Cancels a reservation by setting the flag back to '0', so the next autoFindNextCustcode call
	 * can hand the same code out again.
	 */
	public int cancelCustGapNo(String custcode, String channel)
			throws Exception {
		Trace.info("\n\n ** cancelCustGapNo " + custcode);
		int result = 0;
		KnSQL sql = new KnSQL();
		sql.append(" update tcustgapno set s_useflag='0' where s_custgapno=?custgapno and s_custchannelid=?custchannelid ");
		sql.setParameter("custgapno", custcode);
		sql.setParameter("custchannelid", channel);
		result = sql.executeUpdate(G_refconn);
		Trace.info("\n\n ** cancelCustGapNo=" + result);
		return result;
	}

	/**
	 * Returns the length of the channel's s_fromcustcode, or 0 when the channel has no row, in
	 * which case findNextCustcode adds no padding.
	 */
	public int getCustCodeLength(String channel) throws Exception {
		Trace.info("\n\n ** getCustCodeLength");
		String s_fromcustcode = "";
		KnSQL sql = new KnSQL();
		sql.append(" select * from tcustchannel where s_custchannelid=?channel ");
		sql.setParameter("channel", channel);
		ResultSet rs = sql.executeQuery(G_refconn);
		if (rs != null && rs.next()) {

			s_fromcustcode = rs.getString("s_fromcustcode");
			rs.close();
		}
		return s_fromcustcode.length();
	}

	/**
	 * True when the channel row's from and to codes enclose the custcode; the same value is bound
	 * to both bounds.
	 */
	public boolean validateCustcodeInRange(String custcode, String channel)
			throws Exception {
		Trace.info("\n\n ** validateCustcodeInRange");
		boolean inrange = false;
		KnSQL sql = new KnSQL();
		sql.append(" select * from tcustchannel ");
		sql.append(" where s_fromcustcode <= ?fromcode ");
		sql.append(" and s_tocustcode >= ?tocode ");
		sql.append(" and s_custchannelid=?channel ");
		sql.setParameter("fromcode", custcode);
		sql.setParameter("tocode", custcode);
		sql.setParameter("channel", channel);
		ResultSet rs = sql.executeQuery(G_refconn);

		if (rs != null && rs.next()) {
			inrange = true;
			rs.close();
		} else {
			inrange = false;
		}

		Trace.info("\n\n ** validateCustcodeInRange [" + custcode + "]="
				+ inrange);
		return inrange;
	}

	/**
	 * A code cannot be reserved when it already exists in tcustcode or is held by a gap row
	 * flagged '1'; the gap lookup does not filter by channel, so the channel argument does not
	 * affect the result.
	 */
	public boolean validateCanReserve(String custcode, String channel)
			throws Exception {
		Trace.info("\n\n ** validateCanReserve");
		boolean canUse = false;
		KnSQL sql = new KnSQL();
		sql.clear();
		sql.append(" select s_custcode from tcustcode  ");
		sql.append(" where s_custcode=?custcode ");
		sql.append(" union ");
		sql.append(" select s_custgapno from tcustgapno  ");
		sql.append(" where s_custgapno=?gapno and s_useflag='1' ");
		sql.setParameter("custcode", custcode);
		sql.setParameter("gapno", custcode);
		ResultSet rs = sql.executeQuery(G_refconn);

		if (rs != null && rs.next()) {
			// can not be reserve
			canUse = false;
		} else {
			// can reserve
			canUse = true;
		}
		Trace.info("\n\n ** validateCanReserve [" + custcode + "]=" + canUse);
		return canUse;
	}

	/**
	 * Manual run against the REFERENCE connection: reserves the next code for channel 001 and logs
	 * it; the validate, confirm and cancel calls run only when testing is set to true.
	 */
	public static void main(String[] args) {
		Connection refconn;
		try {

			boolean testing = false;
			GlobalBean fsGlobalBean = new GlobalBean();
			fsGlobalBean.setFsSection("LOGON");
			fsGlobalBean.setFsProg("qry001");
			fsGlobalBean.setFsVar("fsUser", "testuser");
			fsGlobalBean.setFsVar("fsSystemDate", "23/11/2011");

			refconn = DBConnection.getConnection("REFERENCE");
			KGenCustomerLibrary genLib = new KGenCustomerLibrary(refconn,
					fsGlobalBean);

			String channelid = "001";
			String autoCustcode = genLib.autoFindNextCustcode(channelid);
			Trace.info(" Result=[" + autoCustcode + "]");

			if (testing) {
				// test validate custcode in range.
				boolean canReserve = false;
				channelid = "002";
				canReserve = genLib.validateCustcodeInRange("100012", channelid);
				if (canReserve) {
					// check custcode is dup or not
					canReserve = genLib
							.validateCanReserve("100012", "002");
				}
				genLib.confirmCustGapNo(autoCustcode, channelid);
				genLib.cancelCustGapNo("000007", channelid);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// SQL failures also print the driver's vendor error code.
			if (ex instanceof SQLException) {
				System.out.println("ERROR CODE = "
						+ ((SQLException) ex).getErrorCode());
			}
		}
	}

}
