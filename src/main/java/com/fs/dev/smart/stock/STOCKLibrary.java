/*
 * Validates share deposit and withdrawal entries against the certificate, holding and
 * pending-journal tables, and posts unit changes to the mus holding table. Each method works on
 * the Connection it is given and builds its SQL through KnSQL. Most checks report back in a
 * HashMap whose "result" is the text "true" or "false" (askRegisterXOnBoard can also give
 * "confirm"), with an "error" code beside it. Certificate checks expand a start number and sheet
 * count with calEndCert, then look for overlaps in mps and jps. Unit checks use ExcessLibrary for
 * credit-balance accounts and mus paid/unpaid totals otherwise, and posting reverses an earlier
 * jsh unit before adding the new one.
 */
package com.fs.dev.smart.stock;

import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanFormat;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalVariable;
import com.fs.dev.smart.lib.DBLibrary;
import com.fs.dev.smart.lib.ExcessLibrary;
import com.fs.dev.smart.lib.ResultObject;
import com.fs.dev.smart.lib.SBASQLLibrary;
import com.fs.dev.smart.utils.FsUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Vector;

/**
 * Methods share only the three helper objects below. All database work runs on the Connection each
 * caller passes in, and no method here commits or rolls back, so transaction control stays with
 * the caller.
 */
public class STOCKLibrary
{
	/**
	 * Used for the constant lookups getTconstantString and getTCC2String, which drive the
	 * auto-confirm and PP04CALCEE decisions.
	 */
	private DBLibrary dblib = new DBLibrary();
	/**
	 * Supplies the eq, gt, lt, le, add and divide comparisons on BigDecimal and String, plus
	 * dateToStr for the yyyyMMdd text dates bound into jsh and jps queries.
	 */
	private FsUtility fsutil = new FsUtility();
	/**
	 * Supplies parseBigDecimal for the text values in grid rows and isInset for testing whether a
	 * purpose or reftype is listed in a stored set.
	 */
	private BeanUtility butil = new BeanUtility();

	/**
	 * Values of the incflag argument: PLUS puts the unit on the deposit side (s_depunit) and MINUS
	 * puts it on the withdrawal side (s_wdunit); any other value makes the mus update methods
	 * return "false" without touching the table.
	 */
	public static final int PLUS = 1;
	public static final int MINUS = 0;

/**
 * Decides whether a share entry for this account needs a confirmation step and works out the
 * xcloseflag. The result map always has "result", "error" and "xcloseflag". An unknown share gives
 * "false" and ESBA0002 with xcloseflag "2".
 */
public HashMap askRegisterXOnBoard(Connection conn,String account,String sharecode,String purpose,Date pdate) throws Exception{
	Trace.debug("# askRegisterXOnBoard #");
	String res = "false";
	String error = "ESBA0002";
	String xcloseflag = "2";
	// A zero count from tst means the share code is unknown, so the else branch below returns
	// false with ESBA0002.
	if (getTSTSharecode(conn,sharecode)>0){
		String xtype = "";	//XR,XD,XM,XE,XS,XO,XZ
		// The tables are tried in a fixed order and the first one whose window contains pdate and
		// whose txx1 row lists this purpose wins. If none match, xtype stays empty and is still
		// passed to setXcloseflag.
		if (getXType(conn,sharecode,purpose,"jxr","XR",pdate)) xtype = "XR";
		else if (getXType(conn,sharecode,purpose,"jxd","XD",pdate)) xtype = "XD";
		else if (getXType(conn,sharecode,purpose,"jxm","XM",pdate)) xtype = "XM";
		else if (getXType(conn,sharecode,purpose,"jxe","XE",pdate)) xtype = "XE";
		else if (getXType(conn,sharecode,purpose,"jxs","XS",pdate)) xtype = "XS";
		else if (getXType(conn,sharecode,purpose,"jxo","XO",pdate)) xtype = "XO";
		else if (getXType(conn,sharecode,purpose,"jxz","XZ",pdate)) xtype = "XZ";
		Trace.debug("xtype is ["+xtype+"]");

		// A SQLException while reading the flag is logged and swallowed, so xcloseflag keeps its
		// default of "2". Other exception types still propagate to the caller.
		try {
			xcloseflag = setXcloseflag(conn,account,sharecode,xtype);
			Trace.debug("set X Close Flag pass......");
		} catch (SQLException se){
			se.printStackTrace();
			Trace.debug("set X Close Flag Not pass.."+":"+se.getMessage());
		}

		// A missing constant is treated as empty text, so any value other than "yes" (in any
		// letter case) lets the entry go through with "true" and no error.
		String tmpstr = dblib.getTconstantString(conn,"AutoConfirmX","AutoConfirmX");
		if (tmpstr == null) tmpstr = "";
		Trace.debug("getTconstantString [AutoConfirmX][AutoConfirmX] = "+tmpstr);
		if (!"yes".equalsIgnoreCase(tmpstr)) {
			res = "true";
			error = "";
		} else {
			// With AutoConfirmX set to "yes", the caller gets "confirm" and QSBA0011 instead of a
			// plain pass.
			res = "confirm";
			error = "QSBA0011";
		}
	} else {
		res = "false";
		error = "ESBA0002";
	}
	HashMap result = new HashMap();
	result.put("result",res);
	result.put("error",error);
	result.put("xcloseflag",xcloseflag);
	return result;
}

/**
 * Returns true when jss holds at least one row for this account and share whose s_matrefdate is
 * still null. Whether there is one such row or many, the answer is the same.
 */
public boolean askShortsell(Connection conn,String account,String stock) throws Exception{
	Trace.debug("# askShortsell #");
	boolean result = false;
	KnSQL knsql = new KnSQL();
	knsql.append(" select * from jss ");
	knsql.append(" where s_account =?account ");
	knsql.append(" and s_sharecode = ?stock ");
	knsql.append(" and s_matrefdate is null ");
	knsql.setParameter("account",account);
	knsql.setParameter("stock",stock);
	ResultSet rs = knsql.executeQuery(conn);
	if (rs != null && rs.next()) result = true;
	close(rs);
	Trace.debug("Result : "+result);
	return result;
}

/**
 * Works out the last certificate number of a run of sheetnum sheets that starts at begincertno,
 * keeping the letter prefix and the zero-padded width. Example: "A0098" with "5" gives digits
 * 0098, then 98+5-1=102, padded to "0102", then prefixed to "A0102".
 */
public String calEndCert(String begincertno,String sheetnum) throws Throwable{
	Trace.debug(getClass().getName() + ".calEndCert("+begincertno+","+sheetnum+")");
	String result = begincertno;
	BigDecimal start = new BigDecimal(0);
	BigDecimal range = new BigDecimal(0);
	// A null or empty start number is returned unchanged, so callers can pass blank grid cells
	// through.
	if (result == null || fsutil.eq(result,"")) return result;
	String begincertno1 = getCertDigit(begincertno);
	// If either the digit part or sheetnum is not a number, the start number comes back unchanged
	// rather than an exception being raised.
	try {
		start = new BigDecimal(begincertno1);
		range = new BigDecimal(sheetnum);
	} catch (NumberFormatException nfe){	//send same certno
		System.out.println("return same certno["+begincertno+","+sheetnum+"]");
		return result;
	}
	// The end number is start + sheets - 1, because the first sheet is the start number itself; a
	// sheet count of 1 gives back the same number.
	start = start.add(range).subtract(new BigDecimal(1));
	result = start.toString();
	Trace.debug("result,begincertno1 "+result+","+begincertno1);
	// BigDecimal drops leading zeros, so zeros are added back until the end number is as wide as
	// the start's digit part. A result that is already wider, such as 0999 plus 2 giving 1000, is
	// left unpadded.
	if (begincertno1.length() > result.length()) {
		String running = "";
		for (int i=result.length();i<begincertno1.length();i++)
			running = running.concat("0");
		running = running.concat(start.toString());
		result=running;
	}
	// The prefix is everything up to and including the last non-digit of the original number, so
	// "AB-0098" keeps "AB-".
	result = getCertGroup(begincertno)+result;
	Trace.debug("result "+result);
	return result;
}

	/**
	 * Checks a withdrawal unit against the mus paid and unpaid balances for accounts that are not
	 * credit balance. Example in update mode: paid 100, unpaid 150 and old jsh unit 20 become 120
	 * and 170, and a unit of 130 fails with ESBA0103 and WSBA0024.
	 */
	protected HashMap chkAvailable_Unit(Connection conn,String account,String sharecode,String purpose,String modeflag,
		BigDecimal oldunit,BigDecimal unit,String reftype,Date refdate,String refno) throws SQLException{
		Trace.debug("# chkAvailable_Unit #");
		String UPDATE_STATE="U";
		String res = "false";
		String error = "";
		String addon = "";
		String warning = "";
		
		BigDecimal punit = new BigDecimal(0);
		BigDecimal unpunit = new BigDecimal(0);

		// getPaidUnpaid_Unit sets "result" to "true" on every path shown, so the early return
		// below only runs if that map says "false".
		HashMap result = getPaidUnpaid_Unit(conn,account,sharecode,purpose);
		System.out.println("["+result.get("punit")+","+result.get("unpunit")+"]");

		if ("false".equals(result.get("result"))){
			res = "false";
			error = "WSBA0020";
			result = new HashMap();
			result.put("result",res);
			result.put("error",error);
			result.put("addon",addon);
			result.put("warning","");
			result.put("punit",punit);
			result.put("unpunit",unpunit);
			return result;
		}
		res = "false";
		BigDecimal num0 = new BigDecimal(0);
		// When editing ("U"), the unit already booked by this document is added back to both
		// balances, so that the entry is not counted against itself. getOldJshUnit returns that
		// unit only when the jsh row belongs to the same account, share and purpose.
		if (fsutil.eq(modeflag,UPDATE_STATE))	{
			num0 = getOldJshUnit(conn,account,sharecode,purpose,reftype,refdate,refno,oldunit);
		}
		// A null balance from a row with a null column counts as zero before the old unit is
		// added.
		punit = ((result.get("punit")==null)?BigDecimal.ZERO:(BigDecimal) result.get("punit")).add(num0);
		unpunit = (((BigDecimal) result.get("unpunit")==null)?BigDecimal.ZERO:(BigDecimal) result.get("unpunit")).add(num0);
		Trace.debug("punit unpuni unit0 "+punit+","+unpunit+","+num0);
		// The two failing branches together mean the entry passes only when unit is no larger than
		// both punit and unpunit. Example: punit 100, unpunit 80 and unit 90 fails through the
		// second branch.
		if (fsutil.gt(unit,punit) && fsutil.le(unit,unpunit)) {
			res = "false";
			error = "ESBA0103";
			warning = "WSBA0024";
		}
		else if (fsutil.gt(unit,unpunit)){
			res = "false";
			error = "ESBA0103";
			warning = "WSBA0024";
		}
		else res = "true";

		result = new HashMap();
		result.put("result",res);
		result.put("error",error);
		result.put("addon",addon);
		result.put("warning",warning);
		result.put("punit",punit);
		result.put("unpunit",unpunit);
		Trace.debug("chkAvailable_Unit return : "+result);
		return result;
	}

	/**
	 * Withdrawal check used by validateUnitAtFIS: the unit a caller may take is fis_unit minus the
	 * brought-forward paid unit in mus. On failure, remainunit and availunit explain the
	 * shortfall. On success, both stay zero.
	 */
	protected HashMap chkAvailable_Unit(Connection conn,String account,String sharecode,String purpose,String modeflag,
		BigDecimal oldunit,BigDecimal unit,String reftype,Date refdate,String refno,BigDecimal fis_unit) throws SQLException{
		Trace.debug("# chkAvailable_Unit at iFIS #");
		String res = "false";
		String error = "";
		String addon = "";
		String warning = "";
		
		BigDecimal bfunit = new BigDecimal(0);
		BigDecimal remainunit = new BigDecimal(0);
		BigDecimal availunit = new BigDecimal(0);

		// getBFpaidUnit always reads the mus row with purpose '42', whatever purpose is passed in
		// here.
		HashMap result = getBFpaidUnit(conn,account,sharecode,purpose);
		System.out.println("["+result.get("bfpaidunit"));

		if ("false".equals(result.get("result"))){
			res = "false";
			error = "WSBA0020";
			result = new HashMap();
			result.put("result",res);
			result.put("error",error);
			result.put("addon",addon);
			result.put("warning","");
			// On this early path nothing has been read yet, so remainunit is the whole fis_unit
			// and availunit is zero.
			result.put("remainunit",fis_unit.subtract(bfunit));
			result.put("availunit",bfunit);
			return result;
		}
		res = "false";
		// A null column counts as zero; adding BigDecimal.ZERO leaves the value unchanged.
		bfunit = (((BigDecimal) result.get("bfpaidunit")==null)?BigDecimal.ZERO:(BigDecimal) result.get("bfpaidunit")).add(BigDecimal.ZERO);
		Trace.debug("bfunit "+bfunit);
		// Example: fis_unit 500 and bfunit 300 give canwd 200.
		BigDecimal canwd = fis_unit.subtract(bfunit);
		Trace.debug("canwd "+canwd);
		// When mus already holds more than fis_unit (for example 300 against 200), canwd is -100.
		// The result is false with remainunit -100 and availunit 300.
		if (fsutil.lt(canwd,BigDecimal.ZERO)) {
			res = "false";
			error = "ESBA0103";
			warning = "WSBA0024";
			remainunit = canwd;
			availunit = bfunit;
		}
		else if (fsutil.gt(unit,canwd)){
			res = "false";
			error = "ESBA0103";
			warning = "WSBA0024";
			remainunit = unit;
			availunit = canwd;
		}
		else res = "true";

		result = new HashMap();
		result.put("result",res);
		result.put("error",error);
		result.put("addon",addon);
		result.put("warning",warning);
		result.put("remainunit",remainunit);
		result.put("availunit",availunit);
		Trace.debug("chkAvailable_Unit at iFIS return : "+result);
		return result;
	}

	/**
	 * Maps the exchange market code "B" to "3" and returns any other code unchanged. xchgmkt must
	 * not be null, because equals is called on it.
	 */
	public String convertBDCXchgmkt(String xchgmkt){
		String result = xchgmkt;
		if (xchgmkt.equals("B")) result = "3";
		return result;
	}

	/**
	 * Returns the non-numeric prefix of a certificate number, the counterpart of getCertDigit.
	 * Examples: "AB123" gives "AB", "123" gives "", and null or empty is treated as "0", which
	 * gives "".
	 */
	public String getCertGroup(String certno){
		String result = certno;
		if (result == null || fsutil.eq(result,"")) certno = "0";
		int i = 0;
		for (i=certno.length()-1; i>=0; i--)
		{
			int ch = certno.charAt(i);
			// Scanning runs right to left and stops at the first character outside '0' to '9', so
			// only the trailing digits count as the number. "A1B23" therefore has prefix "A1B".
			if (!(ch >= 48 && ch <= 57)) break; //0123456789
		}
		// When every character is a digit, i ends at -1 and substring(0,0) gives the empty prefix.
		result = certno.substring(0,i+1);
		if (result == null) result = "";
		return result;
	}

/**
 * Decides whether a share may be pledged for this entry. Only custacct "6" gets the tcmst
 * s_candeposit check here; every other custacct, and some "6" cases, are decided by
 * stockCanGuarantee. purpose must have at least two characters, because its second character is
 * read.
 */
public HashMap checkStockCanGuarantee(Connection conn,String account,String custacct,String stock,
	String purpose,String reftype,Date refdate) throws Exception{
	Trace.debug("# stockCanGuarantee #"
	+"[account : "+account+",custacct : "+custacct+",stock : "+stock+",purpose : "+purpose+",reftype : "+reftype+",refdate : "+refdate+"]");
	HashMap result = null;
	String res = "false";
	String error = "";

	if ("6".equals(custacct)){
		String pp = purpose.substring(1,2);
		Trace.debug("PP :"+pp);

		KnSQL knsql = new KnSQL();
		knsql.append(" select s_candeposit ");
		knsql.append(" from tcmst ");
		// readTCMSTType turns the reftype into a tcmst s_type through the TypeMC and TypeMS
		// constants. An unmatched reftype gives '' and so usually matches no row.
		knsql.append(" where s_type = '"+readTCMSTType(conn,"R",reftype)+"' ");
		knsql.append(" and s_sharecode = ?stock ");
		knsql.append(" and s_effdate <= ?refdate ");
		knsql.append(" and s_enddate >= ?refdate ");
		knsql.setParameter("stock",stock);
		knsql.setParameter("refdate",refdate);
		ResultSet rs = knsql.executeQuery(conn);

		if ("1".equals(pp)){
			// For purposes whose second character is "1", a missing tcmst row means no rule is
			// set, so the decision goes to stockCanGuarantee.
			if (rs != null && rs.next()){
				String candep = rs.getString("s_candeposit");
				if ("1".equals(candep)){
					String PP04CALCEE = "0";
					// A missing PP04CALCEE value counts as "0". With "1", the share is refused
					// with ESBA0107 even though s_candeposit allows it.
					String avalue = dblib.getTCC2String(conn,"PP04CALCEE","CB");
					if (avalue != null) PP04CALCEE = avalue;
					Trace.debug("PP04CALCEE :"+PP04CALCEE);
					if (!"1".equals(PP04CALCEE)) return stockCanGuarantee(conn,purpose,stock,custacct,account,refdate);
					else {
						error = "ESBA0107";
						res = "false";
					}
				} else {
					error = "ESBA0106";
					res = "false";
				}
			} else return stockCanGuarantee(conn,purpose,stock,custacct,account,refdate);
		} else {
			// For other purposes, a missing row or an s_candeposit other than "1" both give
			// ESBA0106.
			if (rs != null && rs.next()){
				String candep = rs.getString("s_candeposit");
				if ("1".equals(candep)){
					res = "true";
				} else {
					error = "ESBA0106";
					res = "false";
				}
			} else {
				error = "ESBA0106";
				res = "false";
			}
		}

		result = new HashMap();
		result.put("result",res);
		result.put("error",error);
	} else return stockCanGuarantee(conn,purpose,stock,custacct,account,refdate);
	return result;
}// public HashMap checkStockCanGuarantee

/**
 * Returns the trailing digits of a certificate number, or "0" when there are none, so the result
 * always parses as a BigDecimal. Example: "AB0123" gives "0123", and "ABC" gives "0".
 */
public String getCertDigit(String certno){
	String result = certno;
	if (result == null || fsutil.eq(result,"")) certno = "0";
	int i = 0;
	for (i=certno.length()-1; i>=0; i--)
	{
		int ch = certno.charAt(i);
		if (!(ch >= 48 && ch <= 57)) break; //0123456789
	}
	result = certno.substring(i+1);
	if (result == null || fsutil.eq(result,"")) result = "0";
	return result;
}

	/**
	 * Builds, but does not run, the mps query used by validDepCertItem. With one sheet, it groups
	 * undrawn rows for the range by s_unit and sums s_useunit. With more sheets, it counts the
	 * undrawn certificates in the range.
	 */
	public KnSQL getCertificateFromMps(int sheetnum,String sharecode,String certno,String endcertno,
		String methodname) throws SQLException{
		Trace.debug("getCertificateFromMps(int,String,...)");
		KnSQL sqlstmt = new KnSQL();
		if (sheetnum == 1) sqlstmt.append("select s_unit,sum(s_useunit) sum_useunit from mps ");
		else sqlstmt.append("select count(*) no from mps");
		sqlstmt.append(" where s_sharecode = ?sharecode ");
		sqlstmt.append(" and s_wddate is null and s_certno between ?certno ");
		sqlstmt.append(" and ?endcertno ");
		if (sheetnum == 1) sqlstmt.append(" group by s_unit");
		sqlstmt.setParameter("sharecode",sharecode);
		sqlstmt.setParameter("certno",certno);
		sqlstmt.setParameter("endcertno",endcertno);
		return sqlstmt;
	}

	/**
	 * Looks up undrawn mps certificates at the user's branch for a withdrawal. It returns null
	 * when sharecode is null, so callers must check for that; otherwise it returns a ResultObject
	 * with unit, useunit, par and holdername on success.
	 */
	protected ResultObject getCertificateFromMps(Connection conn,String sharecode,int sheetnum,String certno,
		String endcertno,String userbranch) throws SQLException{
		if (sharecode == null) return null;
		ResultObject result = new ResultObject(false);

		KnSQL SQL = new KnSQL(500);
		// A single sheet is matched by exact certificate number; a run uses the certno to
		// endcertno range.
		if (sheetnum == 1){
			SQL.append("select s_unit,s_par,s_holdername,sum(s_useunit) useunit from mps");
			SQL.append(" where s_sharecode = ?sharecode ");
			SQL.append("  and s_wddate is null and s_certno = ?certno and s_branch = ?userbranch ");
			SQL.append(" group by s_unit,s_par,s_holdername");
			SQL.setParameter("sharecode",sharecode);
			SQL.setParameter("certno",certno);
			SQL.setParameter("userbranch",userbranch);
		}
		else {
			SQL.append("select count(*) no,sum(s_unit) unit from mps");
			SQL.append(" where s_sharecode  = ?sharecode ");
			SQL.append(" and s_wddate is null and s_certno");
			SQL.append(" between ?certno  and ?endcertno ");
			SQL.append(" and s_branch = ?userbranch ");
			SQL.setParameter("sharecode",sharecode);
			SQL.setParameter("certno",certno);
			SQL.setParameter("endcertno",endcertno);
			SQL.setParameter("userbranch",userbranch);
		}
		SQL.printSQL(getClass().getName()+".getCertificateFromMps("+sheetnum+")");
		ResultSet rs = SQL.executeQuery(conn);
		if (sheetnum == 1){
			boolean inloop = false;
			BigDecimal par = new BigDecimal(0);
			BigDecimal unit = new BigDecimal(0);
			BigDecimal sunit = new BigDecimal(0);
			String holdername = "";
			// Rows are grouped by unit, par and holder, so s_useunit is summed across every group
			// while par, unit and holdername come from the last group read.
			while (rs.next()){
				par = rs.getBigDecimal("s_par");
				unit = rs.getBigDecimal("s_unit");
				holdername = rs.getString("s_holdername");
				inloop = true;
				sunit = sunit.add(rs.getBigDecimal("useunit"));
			};
			if (inloop){
				result.set("unit",unit);
				result.set("useunit",sunit);
				result.set("par",par);
				result.set("holdername",holdername);
				result.setResult(true);
			} else {
				result.setMsg("ESBA0002");
				result.setResult(false);
			}
		}
		else if (rs.next() && rs.getInt("no") != sheetnum) {
			Trace.debug("compare sheetnum "+sheetnum+" and "+rs.getInt("no"));
			result.setMsg("ESBA0112");
			result.setResult(false);
		}
		else {
			int count_rec = rs.getInt("no");
			BigDecimal sunit = rs.getBigDecimal(1);
			// The first certificate of the run supplies par and holder. Its unit times the sheet
			// count gives the total, for example 100 times 5 gives 500.
			SQL.clear();
			SQL.append("select * from mps");
			SQL.append(" where s_sharecode = ?sharecode ");
			SQL.append("  and s_wddate is null ");
			SQL.append("and s_certno = ?certno and s_branch = ?userbranch ");
			SQL.setParameter("sharecode",sharecode);
			SQL.setParameter("certno",certno);
			SQL.setParameter("userbranch",userbranch);
			SQL.printSQL();
			rs = SQL.executeQuery(conn);
			if (!rs.next()){
				result.setMsg("ESBA0002");
				result.setResult(false);
			} else {
				BigDecimal aunit = rs.getBigDecimal("s_unit");
				aunit = aunit.multiply(new BigDecimal(count_rec));
				result.set("unit",aunit);
				result.set("useunit",sunit);
				result.set("par",rs.getBigDecimal("s_par"));
				result.set("holdername",rs.getString("s_holdername"));
				result.setResult(true);
			}
		}
		close(rs);
		Trace.debug("return "+result.getResult()+" "+result.getMsg()+" "+result.get("par")+","+result.get("unit")+","+result.get("useunit")+","+result.get("holdername"));
		return result;
	}

	/**
	 * Builds, but does not run, the jps query for pending deposit-side entries (reftype DE or WL,
	 * s_postdate null) whose certificate ranges overlap certno to endcertno. Here refdate is
	 * already yyyyMMdd text.
	 */
	public KnSQL getCertificateFromJps(int sheetnum,String sharecode,String certno,String endcertno,
		String modeflag,String reftype,String refdate,String refno) throws SQLException{
		Trace.debug("getCertificateFromJps(int, String ,...");
		String ADD_STATE = "A";
		KnSQL sqlstmt = new KnSQL();
		if (sheetnum == 1) {
			sqlstmt.append("select s_certno,s_sheetnum,s_unit,sum(s_useunit) sum_useunit from jps");
		} else sqlstmt.append("select count(*) no from jps");
		sqlstmt.append(" where s_reftype in ('DE','WL')");
		// Outside add mode ("A"), rows of the document being edited are left out, so an edited
		// entry does not clash with its own earlier rows.
		if (!fsutil.eq(modeflag,ADD_STATE)) {
			sqlstmt.append(" and (s_reftype <> ?reftype ");
			sqlstmt.append("  or s_refdate <> ?refdate ");
			sqlstmt.append("  or s_refno <> ?refno )");
			sqlstmt.setParameter("reftype",reftype);
			sqlstmt.setParameter("refdate",refdate);
			sqlstmt.setParameter("refno",refno);
		}
		sqlstmt.append(" and s_sharecode = ?sharecode ");
		// Two ranges overlap when the new start lies inside an existing range, when the new end
		// does, or when an existing range lies strictly inside the new one. Example: new A0010 to
		// A0014 meets an existing A0012 to A0020 through the end test.
		sqlstmt.append(" and ((?certno between s_certno and s_endcertno)");
		sqlstmt.append(" or (?endcertno  between s_certno and s_endcertno)");
		sqlstmt.append(" or (s_certno > ?certno  and s_endcertno < ?endcertno ))");
		sqlstmt.append(" and s_postdate is null");
		if (sheetnum == 1) sqlstmt.append(" group by s_certno,s_sheetnum,s_unit");
		sqlstmt.setParameter("sharecode",sharecode);
		sqlstmt.setParameter("certno",certno);
		sqlstmt.setParameter("endcertno",endcertno);
		return sqlstmt;
	}

	/**
	 * Sums pending withdrawal-side jps entries (WD or DL, not yet posted) that overlap the range,
	 * per sheet. It returns null unless sheetnum is 1 and sharecode is set. Otherwise the result
	 * is always true, carrying unit and useunit (zero when nothing overlaps).
	 */
	protected ResultObject getCertificateFromJps(Connection conn,String modeflag,String sharecode,int sheetnum,
		String certno,String endcertno,String reftype,Date refdate,String refno) throws SQLException{
		String ADD_STATE = "A";
		if (sheetnum != 1 || sharecode == null) return null;
		ResultObject result = new ResultObject(false);
		KnSQL SQL = new KnSQL(500);
		SQL.append(" select s_certno,s_sheetnum,s_unit,sum(s_useunit) useunit from jps");
		SQL.append(" where s_reftype in ('WD','DL')");
		SQL.append("  and s_sharecode = ?sharecode ");
		SQL.setParameter("sharecode",sharecode);
		if (!fsutil.eq(modeflag,ADD_STATE)) {
			SQL.append(" and (s_reftype <> ?reftype ");
			SQL.append("  or s_refdate <> ?refdate ");
			SQL.append("  or s_refno <> ?refno )");
			SQL.setParameter("reftype",reftype);
			// jps holds s_refdate as yyyyMMdd text here, so the Date is converted before it is
			// bound.
			SQL.setParameter("refdate",fsutil.dateToStr(refdate,"yyyyMMdd"));
			SQL.setParameter("refno",refno);
		}
		SQL.append(" and ((?certno ");
		SQL.append("  between s_certno and s_endcertno)");
		SQL.append(" or (?endcertno  between s_certno and s_endcertno)");
		SQL.append(" or (s_certno > ?certno and s_endcertno < ?endcertno ))");
		SQL.append(" and s_postdate is null");
		SQL.append(" group by s_certno,s_sheetnum,s_unit");
		SQL.setParameter("certno",certno);
		SQL.setParameter("endcertno",endcertno);
		SQL.printSQL(getClass().getName()+".getCertificateFromJps");
		ResultSet rs = SQL.executeQuery(conn);
		// Only the first overlapping group is read. Its totals are divided by that row's sheet
		// count to six decimals, for example s_unit 500 on a 5-sheet row gives 100.000000.
		if (rs.next()){
			BigDecimal shnum = new BigDecimal(rs.getInt("s_sheetnum"));
			result.set("unit",rs.getBigDecimal("s_unit").divide(shnum,6,BigDecimal.ROUND_HALF_UP));
			result.set("useunit",rs.getBigDecimal("useunit").divide(shnum,6,BigDecimal.ROUND_HALF_UP));
		}
		else {
			result.set("unit",new BigDecimal(0));
			result.set("useunit",new BigDecimal(0));
		}
		close(rs);
		result.setResult(true);
		Trace.debug(getClass().getName()+".getCertificateFromJps return "+result.getResult()+" "+result.getMsg());
		return result;
	}

	/**
	 * Returns the unit that the document reftype/refdate/refno already booked against this
	 * account, share and purpose. The document's jsh row is consulted only for the six reftypes
	 * listed; other reftypes keep oldunit.
	 */
	private BigDecimal getOldJshUnit(Connection conn,String account,String sharecode,String purpose,String reftype,
		Date refdate,String refno,BigDecimal oldunit) throws SQLException{
		BigDecimal result = oldunit;
		Trace.debug("# getOldJshUnit #");
		String site = null;
		// Withdrawal-like reftypes (WD, TC, TO, GC) compare the "out" side of jsh, and BC and EC
		// compare the "in" side.
		if (fsutil.eq(reftype,"WD")) site = "out";
		else if (fsutil.eq(reftype,"TC")) site = "out";
		else if (fsutil.eq(reftype,"TO")) site = "out";
		else if (fsutil.eq(reftype,"GC")) site = "out";
		else if (fsutil.eq(reftype,"BC")) site = "in";
		else if (fsutil.eq(reftype,"EC")) site = "in";
		Trace.debug(getClass().getName()+".getOldJshUnit["+reftype+","+refdate+","+refno+"] is "+site);
		if (site == null) return result;
		// Column names are built from the side, for example s_outaccount or s_inpurpose, so the
		// query reads only the side that this reftype debits or credits.
		KnSQL sqlstmt = new KnSQL("select s_unit,s_"+site+"account,s_"+site+"sharecode,");
		sqlstmt.append("s_"+site+"purpose from jsh where s_reftype='"+reftype+"'");
		sqlstmt.append(" and s_refdate = '"+fsutil.dateToStr(refdate,"yyyyMMdd")+"'");
		sqlstmt.append(" and s_refno = '"+refno+"'");
		sqlstmt.printSQL();
		ResultSet rs = null;
		rs = sqlstmt.executeQuery(conn);
		// A jsh row for another account, share or purpose gives zero, so nothing is added back. No
		// jsh row at all leaves oldunit as passed in.
		if (rs!= null && rs.next()){
			Trace.debug("compare["+account+","+rs.getString("s_"+site+"account")+"]");
			Trace.debug("compare["+sharecode+","+rs.getString("s_"+site+"sharecode")+"]");
			Trace.debug("compare["+purpose+","+rs.getString("s_"+site+"purpose")+"]");
			if (fsutil.eq(account,rs.getString("s_"+site+"account"))
				&& fsutil.eq(sharecode,rs.getString("s_"+site+"sharecode"))
				&& fsutil.eq(purpose,rs.getString("s_"+site+"purpose"))){
					result = rs.getBigDecimal("s_unit");
				}
			else result =  new BigDecimal(0);
		}
		close(rs);
		Trace.debug(" return oldjshunit is "+result);
		return result;
	}

	/**
	 * Reads two balances from the mus row: punit = s_bfpaidunit + s_depunit - s_wdunit and unpunit
	 * = s_bfunit + s_depunit - s_wdunit. Example: bfpaid 80, bf 120, dep 30 and wd 10 give 100 and
	 * 140. With no row, both are zero and "result" is still "true".
	 */
	public HashMap getPaidUnpaid_Unit(Connection conn,String account,String sharecode,String purpose) throws SQLException{
		Trace.debug("# getPaidUnpaid_Unit #");
		HashMap result = new HashMap();
		String res = "false";

		BigDecimal punit = new BigDecimal(0);
		BigDecimal unpunit = new BigDecimal(0);

		KnSQL sqlstmt = new KnSQL("select (s_bfpaidunit+s_depunit - s_wdunit) punit,(s_bfunit+s_depunit-s_wdunit) unpunit from mus");
		sqlstmt.append(" where s_account = ?account and s_sharecode = ?sharecode and s_purpose = ?purpose ");
		sqlstmt.setParameter("account",account);
		sqlstmt.setParameter("sharecode",sharecode);
		sqlstmt.setParameter("purpose",purpose);
		ResultSet rs = null;
		rs = sqlstmt.executeQuery(conn);
		if (rs!= null && rs.next()){
			punit = rs.getBigDecimal("punit");
			unpunit = rs.getBigDecimal("unpunit");
		}
		close(rs);
		res = "true";

		result.put("result",res);
		result.put("punit",punit);
		result.put("unpunit",unpunit);
		return result;
	}

	/**
	 * Reads s_bfpaidunit from the mus row for the account and share with purpose fixed at '42'.
	 * The purpose argument is not bound. With no row, the value is zero and "result" is "true".
	 */
	public HashMap getBFpaidUnit(Connection conn,String account,String sharecode,String purpose) throws SQLException{
		Trace.debug("# getBFpaidUnit #");
		HashMap result = new HashMap();
		String res = "false";

		BigDecimal bfunit = new BigDecimal(0);

		KnSQL sqlstmt = new KnSQL("select s_bfpaidunit from mus");
		sqlstmt.append(" where s_account = ?account and s_sharecode = ?sharecode and s_purpose = '42'");
		sqlstmt.setParameter("account",account);
		sqlstmt.setParameter("sharecode",sharecode);
		ResultSet rs = null;
		rs = sqlstmt.executeQuery(conn);
		if (rs!= null && rs.next()){
			bfunit = rs.getBigDecimal("s_bfpaidunit");
		}
		close(rs);
		res = "true";

		result.put("result",res);
		result.put("bfpaidunit",bfunit);
		return result;
	}

	/**
	 * Returns how many tst rows carry this share code, so zero means the share is unknown.
	 */
	protected int getTSTSharecode(Connection conn,String stock) throws SQLException{
		Trace.debug("# getTSTSharecode #");
		int result = 0;
		KnSQL sqlstmt = new KnSQL("select count(*) rec ");
		sqlstmt.append("from tst ");
		sqlstmt.append("where s_sharecode = ?stock ");
		sqlstmt.setParameter("stock",stock);
		ResultSet rs = sqlstmt.executeQuery(conn);
		if (rs.next()) result = rs.getInt("rec");
		Trace.debug("return "+result);
		return result;
	}

	/**
	 * True when logondate falls inside an s_xdate to s_closedate window of xtable for the share,
	 * and the enabled txx1 row for xtype (s_ok '1') lists this purpose in s_purpose.
	 */
	protected boolean getXType(Connection conn,String sharecode,String purpose,String xtable,String xtype,Date logondate) throws SQLException{
		boolean result = false;
		// The table name is joined into the SQL text, so callers pass one of the fixed names used
		// by askRegisterXOnBoard.
		KnSQL sqlstmt = new KnSQL("select s_xdate,s_closedate from "+xtable);
		sqlstmt.append(" where s_sharecode = ?sharecode ");
		// The window check is inclusive at both ends, and rows without an s_xdate are skipped.
		sqlstmt.append(" and (?refdate between s_xdate and s_closedate) ");
		sqlstmt.append(" and s_xdate is not null ");
		sqlstmt.setParameter("sharecode",sharecode);
		sqlstmt.setParameter("refdate",logondate);

		ResultSet rs = sqlstmt.executeQuery(conn);
		Trace.debug("rs.....>"+rs);
		if (rs != null && rs.next()){
			Trace.debug("rs closedate.....>"+rs.getDate("s_closedate"));
			sqlstmt = new KnSQL("select s_purpose from txx1");
			sqlstmt.append(" where s_xtype ='"+xtype+"' and s_ok='1'");
			rs = sqlstmt.executeQuery(conn);
			if (rs != null && rs.next())
				result = butil.isInset(purpose,rs.getString("s_purpose"));
		}
		Trace.debug("result:"+result);
		close(rs);
		return result;
	}

/**
 * Posts one deposit-side entry to mus in three steps, each run only if the one before returned
 * "true": an excess-equity calculation for credit-balance accounts, the unit update, then the
 * credit-balance margin columns. rec must hold "unit" as text and refdate, editdate and logondate
 * as java.sql.Date.
 */
public HashMap insertMUS(Connection conn,HashMap rec,int incflag) throws SQLException,Throwable{
	HashMap result = new HashMap();
	Trace.debug("# Start insertMUS #");
	Trace.debug("Rec :"+rec);

	// inflag "1" with a before-unit of zero and the entered unit feeds calculateExcessEquity. For
	// accounts that are not credit balance, this returns "true" with iscbflag "false" and no
	// margin values.
	result = readCBMus(conn,"1",(String)rec.get("account"),(String)rec.get("custacct"),(String)rec.get("custcode"),
		(String)rec.get("sharecode"),(String)rec.get("purpose"),(String)rec.get("reftype"),
		(String)rec.get("refno"),(Date)rec.get("refdate"),(Date)rec.get("editdate"),(Date)rec.get("logondate"),
		new BigDecimal(0),butil.parseBigDecimal((String)rec.get("unit")));
	Trace.debug(" Result readCBMus :"+result.get("result")+"|| iscbflag :"+result.get("iscbflag"));
	boolean iscbflag = false;
	// The copy means the margin values added below do not change the caller's rec map, which is
	// passed on as is to updateRecMus.
	HashMap cbrec = new HashMap(rec);
	if ("true".equalsIgnoreCase((String)result.get("result")))
		iscbflag = "true".equalsIgnoreCase((String)result.get("iscbflag"));
	if (iscbflag) {
		cbrec.put("depmargrate",result.get("depmargrate"));
		cbrec.put("wdmargrate",result.get("wdmargrate"));
		cbrec.put("depmktval",result.get("depmktval"));
		cbrec.put("wdmktval",result.get("wdmktval"));
		cbrec.put("margrate",result.get("margrate"));
	}

	// A "false" from readCBMus is returned directly with its error text, and mus is not touched.
	if ("true".equalsIgnoreCase((String)result.get("result"))){
		result = updateRecMus(conn,incflag,(String)rec.get("account"),(String)rec.get("custacct"),(String)rec.get("custcode"),
			(String)rec.get("sharecode"),(String)rec.get("purpose"),(Date)rec.get("refdate"),(Date)rec.get("editdate"),
			butil.parseBigDecimal((String)rec.get("unit")),rec);
	}
	// The margin update runs only after the unit update succeeds. For accounts that are not credit
	// balance, updateCBMus returns "true" at once.
	if ("true".equalsIgnoreCase((String)result.get("result"))){
		result = updateCBMus(conn,(String)rec.get("custacct"),(String)rec.get("custcode"),(String)rec.get("sharecode"),
			(String)rec.get("purpose"),iscbflag,cbrec);
	}
	Trace.debug("end insertMUS result :"+result);
	return result;
}

	/**
	 * Writes the excess-equity market values and margin rates into mus for a credit-balance
	 * account. When iscbflag is false, it does nothing and returns "true".
	 */
	public HashMap updateCBMus(Connection conn,String custacct,String custcode,String sharecode,String purpose,
		boolean iscbflag,HashMap rec) throws SQLException{
		HashMap result = new HashMap();
		Trace.debug("# updateCBMus #");
		String error = "";
		if (!iscbflag)
		{
			result.put("result","true");
			result.put("error","");
			return result;
		}

		HashMap parameter = new HashMap();
		parameter.put("custacct",custacct);				parameter.put("custcode",custcode);
		parameter.put("sharecode",sharecode);			parameter.put("purpose",purpose);
		parameter.put("xchgmkt",rec.get("xchgmkt"));	parameter.put("depmktval",rec.get("depmktval"));
		parameter.put("wdmktval",rec.get("wdmktval"));	parameter.put("depmargrate",rec.get("depmargrate"));
		parameter.put("wdmargrate",rec.get("wdmargrate"));
		parameter.put("margrate",rec.get("margrate"));
		Trace.debug(parameter);
		// setUpdateCBRecordMus returns true or throws, so in practice the error stays empty here,
		// and a SQL failure reaches the caller as an exception.
		if (!setUpdateCBRecordMus(conn,parameter)) error = "Error when Update CB Record Mus";
		result.put("result","".equals(error) ? "true" : "false");
		result.put("error",error);
		return result;
	}	//public HashMap updateCBMus

	/**
	 * Applies an edited entry to mus: first the unit of the document's earlier jsh row is
	 * reversed, then the new unit is added. Example: a deposit edited from 100 to 120 puts -100 on
	 * s_depunit and then +120, a net change of +20.
	 */
	public HashMap updateMus(Connection conn,int incflag,String account,String custacct,String custcode,String sharecode,
		String purpose,Date refdate,Date editdate,BigDecimal unit,HashMap rec) throws SQLException{
		Trace.debug("# updateMus #");
		String res = "false";
		String error = "";
		BigDecimal DepUnit = new BigDecimal(0);
		BigDecimal WdUnit = new BigDecimal(0);
		Date logondate = (Date)rec.get("logondate");
		Trace.debug("updateMus refdate is "+refdate+" editdate is "+editdate+"["+unit+"] logondate is "+logondate);
		// An incflag other than PLUS or MINUS returns "false" with an empty error and changes
		// nothing.
		if (incflag == PLUS) DepUnit = unit;
		else if (incflag == MINUS) WdUnit = unit;
		else {
			HashMap result = new HashMap();
			result.put("result",res);
			result.put("error",error);
			return result;
		}

		String xchgmkt = "";
		// The share's exchange market is needed because scUpdateMus stores it on any row it
		// inserts. A share missing from tmst/tst gives the "Error in reading xchangemarket"
		// result.
		ResultSet rsx = readXChangeMktAndBoard(conn,sharecode);
		HashMap result;
		if (rsx != null && rsx.next()) {
			xchgmkt = rsx.getString("s_xchgmkt");
			//Reverse
			result = reverseMus(conn,rec,xchgmkt,incflag);
			res = (String)result.get("result");
			// reverseMus returns "false" when the jsh row for the document is missing, and then
			// the new unit is not applied either.
			if (res.equals("true")) result = scUpdateMus(conn,account,custacct,custcode,sharecode,xchgmkt,purpose,DepUnit,WdUnit);
			Trace.debug("Result :"+result);
			return result;
		}
		res = "false";
		error = "Error in reading xchangemarket in share ("+sharecode+")";
		result = new HashMap();
		result.put("result",res);
		result.put("error",error);
		return result;
	}//public HashMap updateMus

	/**
	 * Same flow as updateMus without the reversal step, so the unit is added on top of the current
	 * totals. It is used for new entries, where no earlier jsh unit exists.
	 */
	public HashMap updateRecMus(Connection conn,int incflag,String account,String custacct,String custcode,String sharecode,
		String purpose,Date refdate,Date editdate,BigDecimal unit,HashMap rec) throws SQLException{
		Trace.debug("# updateRecMus #");
		String res = "false";
		String error = "";
		HashMap result = new HashMap();
		BigDecimal DepUnit = new BigDecimal(0);
		BigDecimal WdUnit = new BigDecimal(0);
		Date logondate = (Date)rec.get("logondate");
		Trace.debug("updateRecMus refdate is "+refdate+" editdate is "+editdate+"["+unit+"] logondate is "+logondate);
		if (incflag == PLUS) DepUnit = unit;
		else if (incflag == MINUS) WdUnit = unit;
		else {
			result = new HashMap();
			result.put("result",res);
			result.put("error",error);
			return result;
		}

		String xchgmkt = "";
		ResultSet rsx = readXChangeMktAndBoard(conn,sharecode);
		if (rsx != null && rsx.next()) {
			xchgmkt = rsx.getString("s_xchgmkt");
			result = scUpdateMus(conn,account,custacct,custcode,sharecode,xchgmkt,purpose,DepUnit,WdUnit);
			Trace.debug("Result :"+result);
			return result;
		}
		res = "false";
		error = "Error in reading xchangemarket in share ("+sharecode+")";
		result = new HashMap();
		result.put("result",res);
		result.put("error",error);
		return result;
	}//public HashMap updateRecMus

	/**
	 * Removes a document's effect on mus by reversing its jsh unit only. The unit argument is only
	 * logged, and the amount reversed comes from jsh.
	 */
	public HashMap deleteMus(Connection conn,int incflag,String account,String custacct,String custcode,String sharecode,
		String purpose,Date refdate,Date editdate,BigDecimal unit,HashMap rec) throws SQLException{
		Trace.debug("# deleteMus #");
		String res = "false";
		String error = "";
		Date logondate = (Date)rec.get("logondate");
		Trace.debug("deleteMus refdate is "+refdate+" editdate is "+editdate+"["+unit+"] logondate is "+logondate);
		if (incflag != PLUS && incflag != MINUS){
			HashMap result = new HashMap();
			result.put("result",res);
			result.put("error",error);
			return result;
		}

		String xchgmkt = "";
		ResultSet rsx = readXChangeMktAndBoard(conn,sharecode);
		HashMap result;
		if (rsx != null && rsx.next()) {
			xchgmkt = rsx.getString("s_xchgmkt");
			//Reverse
			result = reverseMus(conn,rec,xchgmkt,incflag);
			Trace.debug("Result :"+result);
			return result;
		}
		res = "false";
		error = "Error in reading xchangemarket in share ("+sharecode+")";
		result = new HashMap();
		result.put("result",res);
		result.put("error",error);
		return result;
	}//public HashMap deleteMus

	/**
	 * Adds incunit to the deposit total and decunit to the withdrawal total of one mus holding. If
	 * the holding row does not exist yet, it inserts one with zero brought-forward units. The
	 * returned map has "result" and "error" in the same form as the other methods.
	 */
	protected HashMap scUpdateMus(Connection conn,String account,String custacct,String custcode,String sharecode,
		String xchgmkt,String purpose,BigDecimal incunit,BigDecimal decunit) throws SQLException{
		String res = "false";
		String error = "Error when UpdateMus";
		HashMap result = new HashMap();
		Trace.debug("scUpdateMus "+incunit+" "+decunit);
		KnSQL sqlstmt = new KnSQL("select * from mus");
		sqlstmt.append("  where s_custacct = ?custacct ");
		sqlstmt.append("  and s_custcode = ?custcode ");
		sqlstmt.append("  and s_sharecode  = ?sharecode ");
		sqlstmt.append("  and s_purpose = ?purpose ");
		sqlstmt.setParameter("custacct",custacct);
		sqlstmt.setParameter("custcode",custcode);
		sqlstmt.setParameter("sharecode",sharecode);
		sqlstmt.setParameter("purpose",purpose);
		ResultSet rs = null;
		rs = sqlstmt.executeQuery(conn);
		HashMap parameter = new HashMap();
		parameter.put("account",account);
		parameter.put("custacct",custacct);
		parameter.put("custcode",custcode);
		parameter.put("sharecode",sharecode);
		parameter.put("purpose",purpose);
		parameter.put("xchgmkt",xchgmkt);

		// For an existing row, the new totals are the current totals plus the increments.
		// setUpdateRecordMus then writes them as absolute values.
		if (rs.next()){
			parameter.put("depunit",incunit.add(rs.getBigDecimal("depunit")));
			parameter.put("wdunit",decunit.add(rs.getBigDecimal("wdunit")));
			if (setUpdateRecordMus(conn,parameter)) res = "true";
			else error = "Error when Update Record Mus";
		}
		else {	// New Record
			// A new holding starts with zero brought-forward and brought-forward-paid units, so
			// its balance is just this entry's unit.
			parameter.put("bfunit","0.000000");
			parameter.put("bfpaidunit","0.000000");
			parameter.put("depunit",incunit);
			parameter.put("wdunit",decunit);
			if (setInsertRecordMus(conn,parameter)) res = "true";
			else error = "Error when Insert Record Mus";
		}

		result.put("result",res);
		result.put("error",error);
		Trace.debug(" return "+result);
		return result;
	}	// protected HashMap scUpdateMus

	/**
	 * Undoes a document's earlier unit in mus by adding its jsh s_unit back as a negative amount.
	 * With no matching jsh row, it returns "false" with "Error when UpdateMus" and writes nothing.
	 */
	protected HashMap reverseMus(Connection conn,HashMap rec,String xchgmkt,int incflag) throws SQLException{
		String res = "false";
		String error = "Error when UpdateMus";
		Trace.debug("# reverseMus #");
		HashMap result = new HashMap();
		Trace.debug("refer "+(String)rec.get("reftype")+(Date)rec.get("refdate")+(String)rec.get("refno"));

		KnSQL sqlstmt = new KnSQL("select s_inaccount,s_incustacct,s_incustcode,s_inpurpose,s_unit from jsh");
		sqlstmt.append("  where s_refdate = ?refdate ");
		sqlstmt.append("  and s_refno = ?refno ");
		sqlstmt.append("  and s_reftype = ?reftype ");
		sqlstmt.setParameter("refdate",(Date)rec.get("refdate"));
		sqlstmt.setParameter("refno",(String)rec.get("refno"));
		sqlstmt.setParameter("reftype",(String)rec.get("reftype"));
		ResultSet rs = null;
		rs = sqlstmt.executeQuery(conn);
		if (rs.next()){
			HashMap parameter = new HashMap();
			parameter.put("sharecode",(String)rec.get("sharecode"));
			Trace.debug("oldunit : "+rs.getBigDecimal("s_unit"));
			// For TC and GC documents with PLUS, the receiving side recorded in jsh (s_inaccount
			// and related columns) is reversed. MINUS, and every other reftype, reverse the keys
			// given in rec.
			if (((String)rec.get("reftype")).equals("TC") || ((String)rec.get("reftype")).equals("GC")){
				if (incflag == PLUS) {
					Trace.debug("oldinaccount : "+rs.getString("s_inaccount"));
					Trace.debug("oldincustacct : "+rs.getString("s_incustacct"));
					Trace.debug("oldincustcode : "+rs.getString("s_incustcode"));
					Trace.debug("oldinpurpose : "+rs.getString("s_inpurpose"));
					parameter.put("account",rs.getString("s_inaccount"));
					parameter.put("custacct",rs.getString("s_incustacct"));
					parameter.put("custcode",rs.getString("s_incustcode"));
					parameter.put("purpose",rs.getString("s_inpurpose"));
				} else {
					parameter.put("account",(String)rec.get("account"));
					parameter.put("custacct",(String)rec.get("custacct"));
					parameter.put("custcode",(String)rec.get("custcode"));
					parameter.put("purpose",(String)rec.get("purpose"));
				}
			} else {
				parameter.put("account",(String)rec.get("account"));
				parameter.put("custacct",(String)rec.get("custacct"));
				parameter.put("custcode",(String)rec.get("custcode"));
				parameter.put("purpose",(String)rec.get("purpose"));
			}
			parameter.put("xchgmkt",xchgmkt);
			// Example: s_unit 100 with PLUS gives depunit -100 and wdunit 0, which
			// setReverseRecordMus applies as s_depunit+-100.
			if (incflag == PLUS) {
				parameter.put("depunit",rs.getBigDecimal("s_unit").multiply(new BigDecimal(-1)));
				parameter.put("wdunit",new BigDecimal("0"));
			} else {
				parameter.put("depunit",new BigDecimal("0"));
				parameter.put("wdunit",rs.getBigDecimal("s_unit").multiply(new BigDecimal(-1)));
			}
			if (setReverseRecordMus(conn,parameter)) res = "true";
			else error = "Error when Update Record Mus";
		}
		result.put("result",res);
		result.put("error",error);
		Trace.debug(" return "+result);
		return result;
	}	// protected HashMap reverseMus

	/** Binds the key values of a mus row: ?custacct, ?custcode, ?account, ?sharecode and ?purpose. */
	private static void setMusKey(KnSQL SQL,HashMap parameter){
		for (String key : new String[] {"custacct","custcode","account","sharecode","purpose"})
			SQL.setParameter(key,parameter.get(key));
	}

	/**
	 * Inserts one mus row. The numeric values are joined into the SQL as text, so bfunit,
	 * bfpaidunit, depunit and wdunit must print as valid numbers. The key columns are bound by
	 * setMusKey. It returns true or throws.
	 */
	public boolean setInsertRecordMus(Connection conn,HashMap parameter) throws SQLException{
		KnSQL SQL = new KnSQL("insert into mus");
		SQL.append(" (s_custacct,s_custcode,s_account,s_sharecode,s_purpose,");
		SQL.append(" s_bfunit,s_bfpaidunit,s_depunit,s_wdunit,s_xchgmkt,");
		SQL.append(" s_negativeunit,s_depdebt,s_wddebt,s_deppnused,s_wdpnused,s_depmktval,s_wdmktval)");
		SQL.append("values(?custacct,?custcode,");
		SQL.append("?account,?sharecode,?purpose,");
		SQL.append(parameter.get("bfunit")+","+parameter.get("bfpaidunit")+","+parameter.get("depunit")+",");
		SQL.append(parameter.get("wdunit")+",'"+parameter.get("xchgmkt")+"',0.00,0.00,0.00,0.00,");
		SQL.append("0.00,0.00,0.00) ");
		setMusKey(SQL,parameter);
		SQL.printSQL("setInsertRecord");
		SQL.executeUpdate(conn);
		return true;
	}

	/**
	 * Overwrites s_depunit and s_wdunit with the totals already worked out by the caller. The
	 * margin columns are added only when depmargrate is present; the map built by scUpdateMus has
	 * no such key, so that path sets units only.
	 */
	public boolean setUpdateRecordMus(Connection conn,HashMap parameter) throws SQLException{
		KnSQL SQL = new KnSQL("update mus");
		SQL.append(" set s_depunit="+parameter.get("depunit"));
		SQL.append(", s_wdunit="+parameter.get("wdunit"));
		if (parameter.get("depmargrate") != null){
			SQL.append(" , s_depmargrate="+parameter.get("depmargrate"));
			SQL.append(", s_wdmargrate='"+parameter.get("wdmargrate"));
			SQL.append(" ,  s_margrate="+parameter.get("margrate"));
			SQL.append(", s_xchgmkt=''"+parameter.get("xchgmkt")+"'");
		}
		SQL.append(" where s_custacct=?custacct and s_custcode =?custcode ");
		SQL.append(" and s_account=?account and s_sharecode=?sharecode ");
		SQL.append(" and s_purpose=?purpose ");
		setMusKey(SQL,parameter);
		SQL.printSQL(".setUpdateRecord");
		SQL.executeUpdate(conn);
		return true;
	}

	/**
	 * Same shape as setUpdateRecordMus, but adds the given amounts to the stored totals instead of
	 * replacing them. Negative amounts from reverseMus therefore subtract.
	 */
	public boolean setReverseRecordMus(Connection conn,HashMap parameter) throws SQLException{
		KnSQL SQL = new KnSQL("update mus");
		SQL.append(" set s_depunit= s_depunit+"+parameter.get("depunit"));
		SQL.append(", s_wdunit=s_wdunit+"+parameter.get("wdunit"));
		if (parameter.get("depmargrate") != null){
			SQL.append(" , s_depmargrate="+parameter.get("depmargrate"));
			SQL.append(", s_wdmargrate='"+parameter.get("wdmargrate"));
			SQL.append(" ,  s_margrate="+parameter.get("margrate"));
			SQL.append(", s_xchgmkt=''"+parameter.get("xchgmkt")+"'");
		}
		SQL.append(" where s_custacct=?custacct and s_custcode =?custcode ");
		SQL.append(" and s_account=?account and s_sharecode=?sharecode ");
		SQL.append(" and s_purpose=?purpose ");
		setMusKey(SQL,parameter);
		SQL.printSQL(".setUpdateRecord");
		SQL.executeUpdate(conn);
		return true;
	}

	/**
	 * Keyed by custacct, custcode, share and purpose without the account, so every mus row with
	 * those four values gets the same market values and margin rates.
	 */
	public boolean setUpdateCBRecordMus(Connection conn,HashMap parameter) throws SQLException{
		KnSQL SQL = new KnSQL("update mus");
		SQL.append(" set s_depmktval="+parameter.get("depmktval")+", s_wdmktval="+parameter.get("wdmktval"));
		SQL.append(" , s_depmargrate="+parameter.get("depmargrate")+", s_wdmargrate="+parameter.get("wdmargrate"));
		SQL.append(" ,  s_margrate="+parameter.get("margrate")+", s_xchgmkt=?xchgmkt ");
		SQL.append(" where s_custacct=?custacct and s_custcode =?custcode ");
		SQL.append("  and s_sharecode=?sharecode and s_purpose=?purpose ");
		SQL.setParameter("xchgmkt",parameter.get("xchgmkt"));
		SQL.setParameter("custacct",parameter.get("custacct"));
		SQL.setParameter("custcode",parameter.get("custcode"));
		SQL.setParameter("sharecode",parameter.get("sharecode"));
		SQL.setParameter("purpose",parameter.get("purpose"));
		SQL.printSQL(".setUpdateCBRecord");
		SQL.executeUpdate(conn);
		return true;
	}

	/**
	 * An account counts as credit balance when its vtacc row has v_custacct "6". The same code
	 * triggers the tcmst check in checkStockCanGuarantee. An account with no vtacc row gives
	 * false.
	 */
	public boolean kb_IsCreditBalance(Connection conn,String account) throws SQLException{
		boolean result = false;
		KnSQL sqlstmt = new KnSQL("select v_custtype,v_custacct,v_custcode from vtacc ");
		sqlstmt.append(" where v_account = ?account ");
		sqlstmt.setParameter("account",account);
		ResultSet rs = null;
		rs = sqlstmt.executeQuery(conn);
		if (rs!=null && rs.next() && rs.getString("v_custacct").equals("6")) result = true;
		close(rs);
		return result;
	}

	/**
	 * Runs the excess-equity calculation for a credit-balance account and returns its margin
	 * rates, market values and units under shorter keys. For other accounts, it returns "true"
	 * with iscbflag "false" and calculates nothing.
	 */
	public HashMap readCBMus(Connection conn,String inflag,String account,String custacct,String custcode,String sharecode,
		String purpose,String reftype,String refno,Date refdate,Date editdate,Date logondate,BigDecimal beforeunit,BigDecimal shareunit) throws SQLException{
		Trace.debug("# readCBMus #");
		String res = "false";
		String error = "";
		ExcessLibrary knexcess = new ExcessLibrary();
		if (!kb_IsCreditBalance(conn,account)) {
			Trace.debug("..Not Credit balance Account");
			HashMap result = new HashMap();
			res = "true";
			result.put("result",res);
			result.put("iscbflag","false");
			return result;
		}
		Trace.debug("..Credit balance Account");
		HashMap result = new HashMap();
		result.put("iscbflag","true");
		// This map and the other failure maps below are built fresh, so they hold no iscbflag.
		// insertMUS then treats the account as not credit balance and returns the error.
		if (refdate == null) {
			res = "false";
			error = "Error in parameter refdate";
			result = new HashMap();
			result.put("result",res);
			result.put("error",error);
			return result;
		}
		String xchgmkt = "";
		ResultSet rsx = readXChangeMktAndBoard(conn,sharecode);
		if (rsx != null && rsx.next()) {
			xchgmkt = rsx.getString("s_xchgmkt");
			// The ExcessLibrary calls run in this order on one instance: prepare the account,
			// prepare the share data, find the close price and rate, find the mus holding, then
			// calculate.
			knexcess.prepareForAccount(conn,logondate,custacct,custcode);
			ResultObject rs = knexcess.prepareDataForCalculate(conn,logondate,custacct,custcode,
				xchgmkt,sharecode,reftype,refdate,refno);
			if (!rs.getResult()){
				res = "false";
				error = "Error in function PrepareData_ForCal(....)";
				result = new HashMap();
				result.put("result",res);
				result.put("error",error);
				return result;
			}
			Trace.debug("...findClosepriceIMRate");
			knexcess.findClosepriceIMRate(conn,sharecode,purpose,reftype,logondate);
			Trace.debug("...findShareInMUS");
			knexcess.findShareInMUS(conn,sharecode,purpose,custacct,custcode,xchgmkt);
			Trace.debug("...calculateExcessEquity");
			// inflag, the before-unit and the entered share unit drive the calculation, and the
			// remaining three amounts are passed as zero.
			rs = knexcess.calculateExcessEquity(inflag,beforeunit,shareunit,new BigDecimal(0),new BigDecimal(0),new BigDecimal(0));
			if (!rs.getResult()){
				res = "false";
				error = "Error in function Cal_ExcessEquity(....)";
				result = new HashMap();
				result.put("result",res);
				result.put("error",error);
				return result;
			}
			Trace.debug(" get is "+rs.get("depositmarginrate")+","+rs.get("withdrawmarginrate")+","
				+rs.get("depositmarketvalue")+","+rs.get("withdrawmarketvalue")+","+rs.get("depositunit")+","+rs.get("withdrawunit"));
			result.put("depmargrate",rs.get("depositmarginrate"));
			result.put("wdmargrate",rs.get("withdrawmarginrate"));
			result.put("depmktval",rs.get("depositmarketvalue"));
			result.put("wdmktval",rs.get("withdrawmarketvalue"));
			result.put("depunit",rs.get("depositunit"));
			result.put("wdunit",rs.get("withdrawunit"));
			result.put("margrate",rs.get("marginrate"));
			res = "true";
			error = "";
			result.put("result",res);
			result.put("error",error);
			Trace.debug("result "+result);
			return result;
		}
		res = "false";
		error = "Error in reading xchangemarket in share ("+sharecode+")";
		result = new HashMap();
		result.put("result",res);
		result.put("error",error);
		return result;		
	}	//public HashMap readCBMus


	/**
	 * Maps a value to the tcmst type code whose constant lists it. For atype "R", it tries the
	 * RefType constants of TypeMC and then TypeMS and returns "MC" or "MS" for the first match.
	 * Any other atype, no match, or a lookup failure gives "".
	 */
	public String readTCMSTType(Connection conn,String atype,String val){
		String src = "MC,MS";
		Vector vt = fsutil.strToken(src,",");
		String ident = null;
		if (atype.compareTo("R") == 0) {
			ident = "RefType";
			try {
				int i = 0;
				while (i<vt.size())
				{
					String readval = dblib.getTconstantString(conn,"Type"+(String)vt.elementAt(i),ident);
					if (butil.isInset(val,readval)) return (String)vt.elementAt(i);
					i++;
				}
				return "";
			} catch (Exception ex){
				ex.printStackTrace();
			}
		} else return "";
		return "";
	}

	/**
	 * Returns the open result set of the tmst/tst join, positioned before the first row. The
	 * caller reads s_xchgmkt and s_board from it and is the one who must close it.
	 */
	public ResultSet readXChangeMktAndBoard(Connection conn,String sharecode) throws SQLException{
		KnSQL sqlstmt = new KnSQL("select s_xchgmkt,s_board from tmst M,tst T");
		sqlstmt.append(" where T.s_sharecode = ?sharecode and M.s_shareid = T.s_shareid ");
		sqlstmt.setParameter("sharecode",sharecode);
		ResultSet rs = null;
		rs = sqlstmt.executeQuery(conn);
		return rs;
	}

/**
 * Decides from tpsv value factors whether a share may be pledged. It gives "true" when the share's
 * factor is non-zero and "false" with ESBA0107 when the factor is zero or no rule applies.
 * Purposes whose second character is not "1" pass at once, and a share missing from tmst/tst gives
 * ESBA0003.
 */
public HashMap stockCanGuarantee(Connection conn,String purpose,String stock,String custacct,String account,Date refdate) throws Exception{
	Trace.debug("# stockCanGuarantee #");
	String xchgmkt = "";
	String board = "";
	HashMap result = new HashMap();

	if (!"1".equals(purpose.substring(1,2))){
		result.put("result","true");
		result.put("error","");
		return result;
	}

	//Read  xchgmkt board from TST
	KnSQL knsql = new KnSQL();
	knsql.append(" select s_xchgmkt,s_board ");
	knsql.append(" from tmst m, tst t ");
	knsql.append(" where t.s_sharecode = ?stock ");
	knsql.append(" and m.s_shareid = t.s_shareid ");
	knsql.setParameter("stock",stock);
	ResultSet rs = knsql.executeQuery(conn);
	if (rs != null && rs.next()){
		xchgmkt = rs.getString("s_xchgmkt");
		board = rs.getString("s_board");
		close(rs);
		Trace.debug("xchgmkt["+xchgmkt+"] ,s_board["+board+"] ");

		String stockBuff = "";
		// Market "1" selects the share-wide rule key "000SET" and any other market selects
		// "000OTHER", so a rule may be set for the exact share or for all shares of its market.
		if ("1".equals(xchgmkt)) stockBuff = "000SET";
		else stockBuff = "000OTHER";
		Trace.debug("StockBuff["+stockBuff+"] ");

		//Read Percent To Stock
		knsql.clear();
		knsql = new KnSQL();
		knsql.append(" select s_effdate,s_account,s_sharecode,s_custacct,s_custcode,s_valuefactor ");
		knsql.append(" from tpsv ");
		// A rule row applies if it names this share or the market key, and either this account or
		// the wildcard custcode '00000000'.
		knsql.append(" where (s_sharecode = ?stock or s_sharecode = '"+stockBuff+"')  ");
		knsql.append(" and (s_account = ?account or s_custcode = '00000000') ");
		knsql.append(" and s_effdate <= ?refdate ");
		knsql.append(" and s_enddate >= ?refdate ");
		// The latest effective date comes first, so with several rules the newest one that matches
		// a case below decides.
		knsql.append(" order by s_effdate desc ");
		knsql.setParameter("stock",stock);
		knsql.setParameter("account",account);
		knsql.setParameter("refdate",refdate);
		rs = knsql.executeQuery(conn);
		int valuefactor = 0;
		String raccount = "";
		String rsharecode = "";
		if (rs!= null && rs.next())		//Has Record
		{
			raccount  = rs.getString("s_account");
			rsharecode = rs.getString("s_sharecode");
			valuefactor  = rs.getInt("s_valuefactor");
			Trace.debug("account sharecode valuefactor "+raccount+","+rsharecode+","+valuefactor);

			// When there is more than one rule, the query is run again so the walk starts from the
			// first, newest row.
			if (rs.next())	//Not Only one Record
			{
				Trace.debug("- Not Only one Record");
				ResultSet rs1 = knsql.executeQuery(conn);
				while (rs1.next()){
					Trace.debug("Record : "+rs1.getRow());
					// Any row for this account decides at once, whether it names the share or the
					// market key; account rules therefore win over wildcard rules of the same date
					// or older.
					if (account.equals(rs1.getString("s_account")) && stock.equals(rs1.getString("s_sharecode"))){
						Trace.debug("case : 1");
						if (rs1.getInt("s_valuefactor") == 0){
							result.put("result","false");
							result.put("error","ESBA0107");
						}
						else {
							result.put("result","true");
							result.put("error","");
						}
						return result;
					}
					if (account.equals(rs1.getString("s_account")) && !stock.equals(rs1.getString("s_sharecode"))){	//2.1
						if (rs1.getInt("s_valuefactor") == 0){
							Trace.debug("case : 2");
							result.put("result","false");
							result.put("error","ESBA0107");
						}
						else {
							result.put("result","true");
							result.put("error","");
						}
						return result;
					}
					// A wildcard rule for the caller's custacct decides next, then a wildcard rule
					// with custacct "0". Each case passes on a non-zero value factor.
					if (rs1.getString("s_custcode").equals("00000000") && rs1.getString("s_custacct").equals(custacct)){
						if (stock.equals(rs1.getString("s_sharecode")))		//1.1
						{
							Trace.debug("case : 3");
							if (rs1.getInt("s_valuefactor") == 0){
								result.put("result","false");
								result.put("error","ESBA0107");
							}
							else {
								result.put("result","true");
								result.put("error","");
							}
							return result;
						}
						else if (!stock.equals(rs1.getString("s_sharecode"))){	//case 4
						Trace.debug("case : 4");
							if (rs1.getInt("s_valuefactor") == 0){
								result.put("result","false");
								result.put("error","ESBA0107");
							}
							else {
								result.put("result","true");
								result.put("error","");
							}
							return result;
					}
					}
					if (rs1.getString("s_custcode").equals("00000000") && rs1.getString("s_custacct").equals("0") ){
						if (stock.equals(rs1.getString("s_sharecode")))		//1.1
						{
							Trace.debug("case : 5");
							if (rs1.getInt("s_valuefactor") == 0){
								result.put("result","false");
								result.put("error","ESBA0107");
							}
							else {
								result.put("result","true");
								result.put("error","");
							}
							return result;
						}
						else if (!stock.equals(rs1.getString("s_sharecode"))){	//case 6
							Trace.debug("case : 6");
							if (rs1.getInt("s_valuefactor") == 0){
								result.put("result","false");
								result.put("error","ESBA0107");
							}
							else {
								result.put("result","true");
								result.put("error","");
							}
							return result;
						}
					}
				}
				// Rules exist, but none is for this account or an applicable wildcard, so the
				// share is refused with ESBA0107.
				Trace.debug(" End Method");
				result.put("result","false");
				result.put("error","ESBA0107");
				close(rs);
				close(rs1);
				return result;
			} else {		//1.2 Only one Record
				Trace.debug("- Only one Record");
				// A single rule is used as is, without checking whose it is: a zero factor refuses
				// and any other value passes.
				if (valuefactor == 0) {
					result.put("result","false");
					result.put("error","ESBA0107");
					return result;
				}
				result.put("result","true");
				result.put("error","");
				return result;
			}
		}// if rs
		// No effective rule for the share or its market key means it cannot be pledged.
		result.put("result","false");
		result.put("error","ESBA0107");
		return result;
	}
	result.put("result","false");
	result.put("error","ESBA0003");
	return result;
}

/**
 * If the customer has an mbnw entry whose expiry date is after systemdate, it records a BLACKLIST
 * authorization message with the given remark. It returns nothing and does not stop the caller's
 * flow.
 */
public void validateAccountBlacklist(Connection connection, String custcode, Date systemdate, String progname,
		String referid, String remark) throws Exception {
	Trace.debug("#validateAccountBlacklist");
	KnSQL sql = new KnSQL();
	sql.append(" select s_remark from mbnw");
	sql.append(" where s_custcode= ?custcode");
	sql.append(" and s_expiredate > ?systemdate");
	sql.setParameter("custcode",custcode);
	sql.setParameter("systemdate",systemdate);
	ResultSet rs = sql.executeQuery(connection);
	if (rs != null && rs.next())
	{
		Trace.debug("This account is blacklist!!");
		SBASQLLibrary sbasqllib = new SBASQLLibrary();
		sbasqllib.insertTauthmessage(connection,progname,referid,"BLACKLIST",remark);
	}
	close(rs);
}

	/**
	 * Unit check for credit-balance accounts, using the paid balance and the unit that
	 * ExcessLibrary allows to be withdrawn. unpunit is never filled on this path and is returned
	 * as zero.
	 */
	protected HashMap validate_CBUnit(Connection conn,String account,String sharecode,String purpose,String modeflag,
		BigDecimal oldunit,BigDecimal unit,String custacct,String custcode,String reftype,Date refdate,String refno,Date logondate) throws SQLException{
		String UPDATE_STATE = "U";
		String res = "false";
		String error = "";
		String addon = "";
		String xchgmkt = "";

		BigDecimal punit = new BigDecimal(0);
		BigDecimal unpunit = new BigDecimal(0);

		Trace.debug("validate_CBUnit("+account+","+sharecode+","+purpose+","+modeflag+","
			+oldunit+","+unit+","+custacct+","+custcode+","+reftype+","+refdate+","+refno+","+logondate+")");
		// Only the paid part of the balance is used below; the unpaid figure from this call is not
		// carried forward.
		HashMap result = getPaidUnpaid_Unit(conn,account,sharecode,purpose);

		System.out.println("["+result.get("punit")+","+result.get("unpunit")+"]");

		if ("false".equals(result.get("result"))){
			res = "false";
			error = "WSBA0020";
			result = new HashMap();
			result.put("result",res);
			result.put("error",error);
			result.put("addon",addon);
			result.put("warning","");
			result.put("punit",punit);
			result.put("unpunit",unpunit);
			return result;
		}
		res = "false";

		ResultSet rs = readXChangeMktAndBoard(conn,sharecode);
		if (rs != null && rs.next()) {
			xchgmkt = rs.getString("s_xchgmkt");
			// The exchange market code is converted (B to 3) before ExcessLibrary sees it.
			xchgmkt = convertBDCXchgmkt(xchgmkt);

			BigDecimal canwdUnit = new BigDecimal(0);
			BigDecimal num0 = new BigDecimal(0);
			// In update mode, oldunit itself is added back to the paid balance, without the jsh
			// lookup that chkAvailable_Unit does.
			if (fsutil.eq(modeflag,UPDATE_STATE))	{
				num0 = oldunit;
			}
			punit = ((result.get("punit")==null)?BigDecimal.ZERO:(BigDecimal) result.get("punit")).add(num0);
			ExcessLibrary knexcess = new ExcessLibrary();
			knexcess.prepareForAccount(conn,logondate,custacct,custcode);
			ResultObject rsObj = knexcess.prepareDataForCalculate(conn,logondate,custacct,custcode,
				xchgmkt,sharecode,reftype,refdate,refno);
			if (!rsObj.getResult()){
				res = "false";
				error = "Error in function PrepareData_ForCal(....)";
				result = new HashMap();
				result.put("result",res);
				result.put("error",error);
				result.put("addon","");
				result.put("warning","");
				result.put("punit",punit);
				result.put("unpunit",unpunit);
				return result;
			}
			result = new HashMap();
			knexcess.findClosepriceIMRate(conn,sharecode,purpose,reftype,logondate);
			knexcess.findShareInMUS(conn,sharecode,purpose,custacct,custcode,xchgmkt);
			// The allowed withdrawal is asked for the net change, unit minus oldunit. oldunit is
			// then added back so it can be compared with the full entered unit.
			canwdUnit = knexcess.getCanWithdrawUnit(unit.subtract(oldunit));

				// A warning from the data preparation step is passed through to the caller, or an
				// empty warning when there is none.
				if (rsObj.get("warning") != null && !fsutil.eq((String)rsObj.get("warning"),"")){
					result.put("warning",(String)rsObj.get("warning"));
				}
				else result.put("warning","");
			BigDecimal maxUnit;
			BigDecimal minUnit;
			// minUnit and maxUnit are the smaller and larger of the paid balance and the allowed
			// unit. Example: paid 100 and allowed 50 plus old 20 give min 70 and max 100.
			if (fsutil.gt(punit,canwdUnit.add(oldunit))) {
				maxUnit = punit.add(new BigDecimal(0));
				minUnit = canwdUnit.add(oldunit);
			}
			else  {
				minUnit = punit.add(new BigDecimal(0));
				maxUnit = canwdUnit.add(oldunit);
			}
			Trace.debug("unit, minunit, maxunit "+unit+","+minUnit+","+maxUnit);
			res = "false";
			// With min 70, a unit of 60 passes with no message.
			if (fsutil.le(unit,minUnit)){
				res = "true";
			} else {
				BeanFormat bformat = new BeanFormat();
				// The allowed unit is cut to a whole number by rounding down and printed with
				// thousands separators, for example 1234.9 prints as "1,234".
				String amsg =  "Transaction Unit Greater than\n Paid Unit = "+punit+" or EE Calculated Unit = "
					+bformat.formatDecimal(fsutil.divide((fsutil.add(canwdUnit,oldunit)),new BigDecimal(1),0,BigDecimal.ROUND_DOWN),"#,###");
				error = amsg;
				addon = "";
				// Each of these branches sets res to "true", so a unit above minUnit comes back as
				// "true" together with the message in "error".
				if (fsutil.le(unit,maxUnit)){
					if (fsutil.eq(minUnit,punit)){
						res = "true";
					} else {
						res = "true";
					}
				}
				else {
					res = "true";
				}
			} // else fsutil.le(unit,minUnit)
		result.put("result",res);
		result.put("error",error);
		result.put("addon",addon);
		result.put("punit",punit);
		result.put("unpunit",unpunit);
		Trace.debug("validate_CBUnit return "+result);
		return result;
		}	// rs
		// A share missing from tmst/tst returns "false", ESBA0003 and addon "Stock".
		res = "false";
		addon = "Stock";
		result = new HashMap();
		result.put("result",res);
		result.put("error","ESBA0003");
		result.put("addon",addon);
		result.put("warning","");
		result.put("punit",punit);
		result.put("unpunit",unpunit);
		return result;
	}	//protected HashMap validate_CBUnit

/**
 * For each grid row, counts blacklisted mbl entries (code other than '0', effective by refdate)
 * inside the row's certificate range. If any are found, it records a CERTIFICATEBLACKLIST
 * authorization message; it returns nothing.
 */
public void validateCertificateIsBlacklist(Connection conn,Vector gridVec, String stock,Date refdate,
		String referid, String progname) throws Exception, Throwable{
	Trace.debug("# validateCertificateIsBlacklist ["+gridVec.size()+" : Record(s)]#");

	for (int i=0;i<gridVec.size();i++){
		HashMap arec = new HashMap();
		arec = (HashMap) gridVec.elementAt(i);
		String certno = (String)arec.get("certno");
		String sheetnum = (String)arec.get("sheetnum");
		// The range end comes from calEndCert, so a row whose certno has no digits or whose
		// sheetnum is not a number is checked as a single certificate.
		String endcertno = calEndCert(certno,sheetnum);

		KnSQL knsql = new KnSQL();
		knsql.append(" select count(*) rec from mbl ");
		knsql.append(" where s_sharecode = ?stock ");
		knsql.append(" and s_certno between ?certno and ?endcertno ");
		knsql.append(" and s_blacklistcode <> '0' ");
		knsql.append(" and s_effdate <=  ?refdate ");
		knsql.setParameter("stock",stock);
		knsql.setParameter("certno",certno);
		knsql.setParameter("endcertno",endcertno);
		knsql.setParameter("refdate",refdate);
		ResultSet rs = knsql.executeQuery(conn);
		if (rs != null && rs.next())
		{
		Trace.debug("Found :"+rs.getInt("rec")+" Rec");
		if (rs.getInt("rec")>0){
			SBASQLLibrary sbasqllib = new SBASQLLibrary();
			sbasqllib.insertTauthmessage(conn,progname,referid,"CERTIFICATEBLACKLIST","Certificate No. is blacklist");
			}
		}
		close(rs);
	}//for i
}

/**
 * Checks each grid row's unit against the s_unit of its undrawn mps certificate. A certificate not
 * found in mps passes. The loop stops at the first mismatch with ESBA0045, and an empty grid gives
 * "true".
 */
public HashMap validateExistTotalUnit(Connection conn,Vector vecGrid,String stock) throws SQLException{
	Trace.debug("# validateExistTotalUnit ["+vecGrid.size()+" : Record(s)] #");
	HashMap result = new HashMap();
	String res = "true";
	String error = "";

	for (int i=0;i<vecGrid.size();i++){
		HashMap arec = new HashMap();
		arec = (HashMap) vecGrid.elementAt(i);
		BigDecimal sheetnum = butil.parseBigDecimal((String)arec.get("sheetnum"));
		String certno = (String)arec.get("certno");
		BigDecimal unit_grid = butil.parseBigDecimal((String)arec.get("unit"));
		Trace.debug("Row["+i+"] sheetnum["+sheetnum+"] certno["+certno+"] unit_grid["+unit_grid+"]");


		KnSQL sql = new KnSQL();
		sql.append(" select s_unit from mps ");
		sql.append(" where s_wddate is null ");
		sql.append(" and s_certno = ?certno ");
		sql.append(" and s_sharecode = ?stock ");
		sql.setParameter("certno",certno);
		sql.setParameter("stock",stock);
		ResultSet rs = sql.executeQuery(conn);
		BigDecimal unit = new BigDecimal(0);
		boolean found = false;

		if (rs != null && rs.next()){
			unit = rs.getBigDecimal("s_unit");
			found = true;
		}
		close(rs);
		Trace.debug("s_unit["+unit+"]"+fsutil.eq(unit,unit_grid)+" : "+unit+"=="+unit_grid);

		// A sheet count whose text is exactly 1 compares the grid unit directly. Any other count
		// compares the per-sheet share.
		if ("1".equals(new StringBuilder().append(sheetnum).toString())) {
			if (found){
				if (!fsutil.eq(unit,unit_grid)) {
					res = "false";
					error = "ESBA0045";
				}
			} else res = "true";
		} else {
			Trace.debug("# validateExistTotalUnit ["+unit+" : "+fsutil.divide(unit_grid,sheetnum)+" #");
			if (found){
				// Example: a grid unit of 500 over 5 sheets must equal an mps s_unit of 100.
				if (!fsutil.eq(unit,fsutil.divide(unit_grid,sheetnum))){
					res = "false";
					error = "ESBA0045";
				}
			} else res = "true";
		}
		if ("false".equalsIgnoreCase(res)) break;
	}	//for
	result = new HashMap();
	result.put("result",res);
	result.put("error",error);
	return result;
}

/**
 * Checks the certificate numbers in the grid before any database work. Rows with a blank sheet
 * count are skipped, a blank certno gives ESBA0001, and a run of more than one sheet must end in a
 * digit or ESBA0094 is returned.
 */
public HashMap validateCertificateNo(Vector vecGrid){
	Trace.debug("# validateCertificateNo ["+vecGrid.size()+" : Record(s)]#");
	for (int i=0;i<vecGrid.size();i++){
		HashMap arec = new HashMap();
		arec = (HashMap) vecGrid.elementAt(i);
		String certno = (String)arec.get("certno");
		String sheetnum = (String)arec.get("sheetnum");
		Trace.debug("Row["+i+"] certno["+certno+"] sheetnum["+sheetnum+"]");
		if (sheetnum == null || sheetnum.trim().length() <= 0) continue;
		if (certno == null || certno.trim().equals("")) {
			Trace.debug(" cert no is null ");
			HashMap result = new HashMap();
			result.put("result","false");
			result.put("error","ESBA0001");
			return result;
		}
		int sheet = Integer.parseInt(sheetnum);
		// A run needs a trailing number so that calEndCert can count forward from it; "A12" with 3
		// sheets passes, while "A12X" fails.
		if (sheet > 1){
			char last = certno.charAt(certno.length()-1);
			try
			{
				Integer.parseInt(String.valueOf(last));
			}
			catch(NumberFormatException ex)
			{
				Trace.debug("invalid CertificateNo");
				HashMap result = new HashMap();
				result.put("result","false");
				result.put("error","ESBA0094");
				return result;
			}
		}//if sheet
	}//for
	HashMap result = new HashMap();
	result.put("result","true");
	result.put("error","");
	return result;
}

/**
 * Runs validDepCertItem on each grid row that has both a sheet count and a certno, and stops at
 * the first "false". It returns that row's result, or "true" when every row passes or the grid is
 * empty.
 */
public HashMap validateDepositCertificate(Connection conn,Vector vecGrid,String modeflag,String reftype,Date refdate,String refno,String stock) throws Exception,Throwable{
	Trace.debug("# validateDepositCertificate ["+vecGrid.size()+" : Record(s)] #");

	HashMap result = new HashMap();
	result.put("result","true");
	result.put("error","");

	for (int i=0;i<vecGrid.size();i++){
		HashMap arec = new HashMap();
		arec = (HashMap) vecGrid.elementAt(i);
		String certno = (String)arec.get("certno");
		String sheetnum = (String)arec.get("sheetnum");
		BigDecimal unit = butil.parseBigDecimal((String)arec.get("unit"));
		BigDecimal useunit = butil.parseBigDecimal((String)arec.get("useunit"));

		if (sheetnum == null || sheetnum.equals("")) continue;
		if (certno == null) continue;
		String ecertno = calEndCert(certno,sheetnum);

		// sheetnum must parse as an int here; text that does not throws NumberFormatException to
		// the caller.
		result = validDepCertItem(conn,modeflag,reftype,refdate,refno,Integer.parseInt(sheetnum),stock,certno,ecertno,unit,useunit);
		if ("false".equalsIgnoreCase((String)result.get("result"))) break;
	}
	Trace.debug("validatetotaldepcertitem return "+result);
	return result;
}

/**
 * Compares the entered total with the expected total. An entry above the total fails with
 * ESBA0023. A positive entry that differs, for example 80 of 100, passes with warning WSBA0019,
 * and an entry of zero passes with no warning.
 */
public HashMap validateTotalMatchUnit(BigDecimal totEntryUnit,BigDecimal totUnit) throws Exception{
	Trace.debug("# validateTotalMatchUnit #");
	HashMap result = new HashMap();
	String res = "true";
	String error = "";
	String warning = "";
	Trace.debug("TotEntryUnit["+totEntryUnit+"] TotUnit["+totUnit+"]");
	if (fsutil.gt(totEntryUnit,totUnit)) {
		res = "false";
		error = "ESBA0023";
	}
	else if (fsutil.gt(totEntryUnit,new BigDecimal(0))
		&& !fsutil.eq(totEntryUnit,totUnit))
	{
		res = "true";
		warning = "WSBA0019";
	}
	result.put("result",res);
	result.put("error",error);
	result.put("warning",warning);
	Trace.debug("Result : "+result);
	return result;
}

/**
 * Runs validateWDCertno on each grid row with a sheet count and a certno, stops at the first
 * "false", and returns that result, or "true" for an empty grid.
 */
public HashMap validateTotalWDCertno(Connection conn,Vector gridVec,String modeflag,String reftype,Date refdate,String refno,String sharecode,String userbranch)
	throws SQLException,Throwable{
	Trace.debug("# validatetotalwdcertno ["+gridVec.size()+" : Record(s)]#");

	HashMap result = new HashMap();
	result.put("result","true");
	result.put("error","");

	for (int i=0;i<gridVec.size();i++){
		HashMap arec = new HashMap();
		arec = (HashMap) gridVec.elementAt(i);
		String certno = (String)arec.get("certno");
		String sheetnum = (String)arec.get("sheetnum");
		// The end number is worked out before the blank checks; calEndCert returns a null certno
		// unchanged, and such rows are then skipped.
		String ecertno = calEndCert(certno,sheetnum);
		if (sheetnum == null || sheetnum.equals("")) continue;
		if (certno == null) continue;

		result = validateWDCertno(conn,modeflag,sharecode,Integer.parseInt(sheetnum),certno,ecertno,userbranch,reftype,refdate,refno);
		if ("false".equalsIgnoreCase((String)result.get("result"))) break;
	}
	Trace.debug("validatetotaldepcertitem return "+result);
	return result;
}

	/**
	 * Checks that a certificate or run can be withdrawn: it must be undrawn in mps at the user's
	 * branch, must not clash with pending jps entries, and must still have a positive used unit.
	 * Errors from mps (ESBA0002 or ESBA0112) are passed through.
	 */
	protected HashMap validateWDCertno(Connection conn,String modeflag,String sharecode,int sheetnum,String certno,
		String endcertno,String userbranch,String reftype,Date refdate,String refno) throws SQLException{
		String res = "true";
		String error = "";
		Trace.debug("# validateWDCertno("+modeflag+","+sharecode+","+sheetnum+","+certno+","+endcertno+
			","+userbranch+","+reftype+","+refdate+","+refno+")");
		ResultObject resobj = getCertificateFromMps(conn,sharecode,sheetnum,certno,endcertno,userbranch);
		if (resobj.getResult()){
			BigDecimal useunit = (BigDecimal) resobj.get("useunit");
			BigDecimal unit = (BigDecimal) resobj.get("unit");
			// For a single sheet, pending withdrawals in jps are taken off the used unit;
			// getCertificateFromJps returns a true result for sheetnum 1.
			if (sheetnum == 1) {
				resobj = getCertificateFromJps(conn,modeflag,sharecode,sheetnum,certno,endcertno,reftype,refdate,refno);
				if (!resobj.getResult()){
					res = "false";
					error = resobj.getMsg();
					HashMap result = new HashMap();
					result.put("result",res);
					result.put("error",error);
					return result;
				}
				// A pending jps unit of zero means nothing is pending. Any other value must equal
				// the mps certificate unit, or ESBA0045 is returned.
				if (!fsutil.eq((BigDecimal) resobj.get("unit"),unit)
					&&  !fsutil.eq((BigDecimal) resobj.get("unit"),new BigDecimal(0))){
						Trace.debug("mps unit <> jps unit "+unit+" <> "+resobj.get("unit"));
						res = "false";
						error = "ESBA0045";
						HashMap result = new HashMap();
						result.put("result",res);
						result.put("error",error);
						return result;
					}
				// Example: mps useunit 100 with 40 pending in jps leaves 60, which passes the
				// positive check below.
				BigDecimal remainuseunit = (BigDecimal)resobj.get("useunit");
				useunit = useunit.subtract(remainuseunit);
			}
			else {
				// For a run, any overlapping pending DE or WL entry blocks the withdrawal with
				// ESBA0110.
				KnSQL CertJps = getCertificateFromJps(sheetnum,sharecode,certno,endcertno,modeflag,reftype,fsutil.dateToStr(refdate,"yyyyMMdd"),refno);
				ResultSet rs = CertJps.executeQuery(conn);
				if (rs.next() && rs.getInt("no") > 0){
					Trace.debug("certificate exist in jps ");
					res = "false";
					error = "ESBA0110";
					HashMap result = new HashMap();
					result.put("result",res);
					result.put("error",error);
					return result;
				}
			}
			if (fsutil.gt(useunit,new BigDecimal(0))) {
				res = "true";
				error = "";
			} else {
				res = "false";
				error = "ESBA0110";
			}
		} else {
			res = "false";
			error = resobj.getMsg();
		}

	HashMap result = new HashMap();
	result.put("result",res);
	result.put("error",error);
	Trace.debug("validatewdcertno return "+result);
	return result;
	}	//protected HashMap validateWDCertno

	/**
	 * Checks one deposit row in two stages, first against mps and then against pending jps
	 * entries, and returns at the end of the first stage that fails. For a single sheet, the
	 * entered useunit must fit in the certificate unit left after earlier use. For a run, any
	 * overlap with mps or jps gives ESBA0110.
	 */
	public HashMap validDepCertItem(Connection conn,String modeflag,String reftype,Date refdate,String refno,int sheetnum,
		String sharecode,String certno,String ecertno,BigDecimal unit,BigDecimal useunit) throws SQLException{
		HashMap result = new HashMap();
		Trace.debug("begin work at validDepCertItem() ");
		String res = "false";
		String error = "";
		ResultSet rs = getCertificateFromMps(sheetnum,sharecode,certno,ecertno,"validDepCertItem sql ").executeQuery(conn);
		BigDecimal suseunit = new BigDecimal(0);
		BigDecimal aunit = new BigDecimal(0);
		BigDecimal big0 = new BigDecimal(0);
		Trace.debug(" rs from getCertificateFromMps == "+rs);

		if (sheetnum == 1) {
			Trace.debug("sheetnum == 1 *** ");
			if (rs.next()){
				suseunit = rs.getBigDecimal("sum_useunit");
				aunit = rs.getBigDecimal("s_unit");
				Trace.debug("sum_useunit["+suseunit+"] s_unit["+aunit+"] @unit["+unit+"] @useunit["+useunit+"]");
				// An entered unit of zero skips the unit match; otherwise it must equal the mps
				// unit, or ESBA0045 is returned.
				if (!fsutil.eq(aunit,unit) && !fsutil.eq(unit,big0)) {
					res = "false";
					error = "ESBA0045";
				}
				else if (fsutil.gt(useunit,(aunit.subtract(suseunit)))) {
					// When nothing is left (unit minus used is zero or less), the result is
					// ESBA0110; when something is left but too little, it is ESBA0023.
					if(fsutil.le(aunit.subtract(suseunit),big0)) {
						res = "false";
						error = "ESBA0110";
					}
					else  {
						res = "false";
						error = "ESBA0023";
					}
				}
				else res = "true";
			}
			else res = "true";
		}
		else if(rs.next()){
			// For a run, any undrawn mps certificate inside the range means the certificates are
			// already held.
			if (fsutil.gt(rs.getBigDecimal("no"),big0)) {
				res = "false";
				error = "ESBA0110";
			}
			else res = "true";
		}
		if ("false".equals(res)){
			close(rs);
			result.put("result",res);
			result.put("error",error);
			return result;
		}
		res = "false";

		// check the certificate range against jps
		if (sheetnum >= 1){
			Trace.debug("sheetnum >= 1 *** ");
			// suseunit still holds the mps usage, so the jps usage is added on top of it.
			rs = getCertificateFromJps(sheetnum,sharecode,certno,ecertno,modeflag,reftype,fsutil.dateToStr(refdate,"yyyyMMdd"),refno).executeQuery(conn);
			if (sheetnum == 1){
				boolean inloop = false;
				while (rs.next()){
					Trace.debug(" rs has value ");
					inloop = true;
					// A single sheet may only meet pending rows for that same certificate,
					// compared without regard to case. A multi-sheet row or a different number
					// that overlaps gives ESBA0110 and stops the loop.
					if(rs.getInt("s_sheetnum") > 1  || !fsutil.eq(rs.getString("s_certno").toLowerCase(),certno.toLowerCase())){
						res = "false";
						error = "ESBA0110";
						break;
					}
					// Example: unit 1000, mps used 600 and jps pending 300 leave 100, so an
					// entered useunit of 150 gives ESBA0023. Each row resets res, so the last row
					// read decides unless a break comes first.
					suseunit = suseunit.add(rs.getBigDecimal("sum_useunit"));
					aunit = rs.getBigDecimal("s_unit");
					Trace.debug("sum useunit "+aunit+" unit "+unit);
					if (!fsutil.eq(aunit,unit) && !fsutil.eq(unit,big0)) {
						res = "false";
						error = "ESBA0045";
					}
					else if (fsutil.gt(useunit,aunit.subtract(suseunit))){
						if(fsutil.le(aunit.subtract(suseunit),new BigDecimal(0))) {
							res = "false";
							error = "ESBA0110";
						}
						else {
							res = "false";
							error = "ESBA0023";
						}
					}
					else res = "true";
				} //while (rs.next())

				// No pending overlap at all passes this stage.
				if (!inloop) {
					Trace.debug(" rs don't has value ");
					res = "true";
				}
			} //if sheetnum	== 1
			else if (rs.next() && rs.getInt(1) > 0){
				res = "false";
				error = "ESBA0110";
			}
			else res = "true";
		}
	close(rs);
	result.put("result",res);
	result.put("error",error);
	Trace.debug("validDepCertItem return "+result);
	return result;
	}//public HashMap validDepCertItem

/**
 * Checks the grid against the entered total unit. When the share has a non-zero par, the sum of
 * useunit times par across rows must equal par times totunit, or ESBA0109 is returned. With par
 * zero, the plain sum of useunit must equal totunit, or ESBA0003 is returned.
 */
public HashMap validSumOfCertificate(Connection conn,Vector vecGrid,String stock,BigDecimal totunit) throws Exception{
	Trace.debug("# validSumOfCertificate ["+vecGrid.size()+" : Record(s)] #");
	HashMap result = new HashMap();
	String res = "true";
	String error = "";
	String addon = "";
	BigDecimal sum_useunit = new BigDecimal(0);
	BigDecimal sum_certunit = new BigDecimal(0);
	BigDecimal useunit = new BigDecimal(0);
	BigDecimal par = new BigDecimal(0);
	BigDecimal buff = new BigDecimal(0);

	for (int i=0;i<vecGrid.size();i++){
		HashMap arec = new HashMap();
		arec = (HashMap) vecGrid.elementAt(i);
		Trace.debug("# arec ["+arec+"]");

		useunit = new BigDecimal(0);
		par = new BigDecimal(0);
		useunit = butil.parseBigDecimal((String)arec.get("useunit"));
		par = butil.parseBigDecimal((String)arec.get("par"));
		// Example: rows of 30 and 70 units at par 10 give 1000, which matches a totunit of 100 at
		// par 10.
		buff = useunit.multiply(par);
		sum_useunit = sum_useunit.add(buff);
		sum_certunit = sum_certunit.add(useunit);
	}//for Certificate
	Trace.debug("sum_useunit["+sum_useunit+"] sum_certunit["+sum_certunit+"]");
	// The grid's own par values are used only in the sum above; the share's par from tmst is used
	// for the expected value.
	par  = selectPar(conn,stock);
	Trace.debug("unit par useunit "+totunit+" "+par+" "+sum_useunit);

	if (fsutil.eq(par,new BigDecimal(0))){
		if (!fsutil.eq(totunit,sum_certunit)) {
			res = "false";
			error = "ESBA0003";
		}
	} else {
		Trace.debug("####"+sum_useunit+" "+par.multiply(totunit));
		if (!fsutil.eq((sum_useunit),par.multiply(totunit))) {
			res = "false";
			error = "ESBA0109";
		}
	}

	Trace.debug("validatetotalsumcert return "+res+" error["+error+"] addon["+addon+"]");
	result = new HashMap();
	result.put("result",res);
	result.put("error",error);
	return result;
}	//public HashMap validSumOfCertificate

/**
 * Returns the share's s_par from tmst/tst, or zero when the share is not found, which makes
 * validSumOfCertificate compare plain units.
 */
public BigDecimal selectPar(Connection conn,String sharecode) throws SQLException{
	BigDecimal result = new BigDecimal(0);
	KnSQL sqlstmt = new KnSQL(selectParSql(sharecode).toString());
	ResultSet rs = sqlstmt.executeQuery(conn);
	if (rs.next()) result = rs.getBigDecimal("s_par");
	Trace.debug(" return "+result);
	return result;
}

/**
 * Builds the par query with the share code joined into the text rather than bound, for use by
 * selectPar.
 */
public StringBuffer selectParSql(String sharecode){
	StringBuffer result  = new StringBuffer("select s_par from tmst,tst");
	result.append(" where tmst.s_shareid = tst.s_shareid and tst.s_sharecode = '"+sharecode+"'");
	return result;
}

/**
 * Looks up the s_xname setting of tcax for the account's custacct and custcode, market, board and
 * xtype, and turns it into a flag. "0" or no setting gives "2", and any other value gives "1". A
 * share missing from tmst/tst returns "".
 */
public String setXcloseflag(Connection conn,String account,String sharecode,String xtype) throws SQLException{
	String xcloseflag = "";
	ResultSet rs = readXChangeMktAndBoard(conn,sharecode);
	if (rs != null && rs.next()) {
		String xchgmkt = rs.getString("s_xchgmkt");
		String board = rs.getString("s_board");
		Trace.debug("xchgmkt is "+xchgmkt+" board "+board);
		// tcax is matched on the converted market code, so market B is looked up as 3.
		xchgmkt = convertBDCXchgmkt(xchgmkt);

		StringBuffer sqlstmt  = new StringBuffer("select s_xname from tcax x, vtacc a ");
		sqlstmt.append(" where x.s_custacct=a.v_custacct ");
		sqlstmt.append(" and x.s_custcode=a.v_custcode ");
		sqlstmt.append(" and  s_xchgmkt= ?xchgmkt ");
		sqlstmt.append(" and s_board= ?board ");
		sqlstmt.append(" and s_xtype= ?xtype ");
		sqlstmt.append(" and a.v_account= ?account ");

		Trace.debug("setXcloseflag sql "+sqlstmt);
		close(rs);

		KnSQL SQL = new KnSQL();
		SQL.append(sqlstmt.toString());
		SQL.setParameter("xchgmkt",xchgmkt);
		SQL.setParameter("board",board);
		SQL.setParameter("xtype",xtype);
		SQL.setParameter("account",account);
		ResultSet rs1 = SQL.executeQuery(conn);
		String read = null;
		// With no match through vtacc and the board, the lookup is retried through vtaccstatus
		// without the board condition.
		if (!rs1.next()) {
			sqlstmt = new StringBuffer("select s_xname from tcax x, vtaccstatus a");
			sqlstmt.append(" where x.s_custacct=a.v_custacct ");
			sqlstmt.append(" and x.s_custcode=a.v_custcode  ");
			sqlstmt.append(" and s_xchgmkt = ?xchgmkt ");
			sqlstmt.append(" and s_xtype = ?xtype ");
			sqlstmt.append(" and a.v_account= ?account ");
			SQL.clear();
			SQL.append(sqlstmt.toString());
			SQL.setParameter("xchgmkt",xchgmkt);
			SQL.setParameter("xtype",xtype);
			SQL.setParameter("account",account);
			rs1 = SQL.executeQuery(conn);
			if (rs1.next()) read = rs1.getString("s_xname");
		} else read = rs1.getString("s_xname");

		Trace.debug("....read ==>"+read);
		if (read != null){
			if ("0".equalsIgnoreCase(read)) xcloseflag = "2";
			else xcloseflag = "1";
		} else xcloseflag = "2";
	}
	Trace.debug("....xcloseflag ==>"+xcloseflag);
	return xcloseflag;
}

/**
 * Picks the unit check by account type: credit-balance accounts use the excess-equity check, and
 * all others use the mus paid/unpaid check. Both return result, error, addon, warning (left out by
 * validate_CBUnit on its success path), punit and unpunit.
 */
public HashMap validateUnit3(Connection conn,String account,String sharecode,String purpose,String modeflag,
	String custacct,String custcode,String reftype,Date refdate,String refno,
	BigDecimal oldunit,BigDecimal unit,Date logondate) throws SQLException{
	Trace.debug("# validateUnit3 #");

	if (kb_IsCreditBalance(conn,account)){
		return validate_CBUnit(conn,account,sharecode,purpose,modeflag,oldunit,unit,custacct,custcode,reftype,
		refdate,refno,logondate);
	} else return chkAvailable_Unit(conn,account,sharecode,purpose,modeflag,oldunit,unit,reftype,refdate,refno);
}

/**
 * Always uses the mus paid/unpaid check, whatever the account type; custacct, custcode and
 * logondate are not passed on.
 */
public HashMap validateUnitWithdraw(Connection conn,String account,String sharecode,String purpose,String modeflag,
	String custacct,String custcode,String reftype,Date refdate,String refno,
	BigDecimal oldunit,BigDecimal unit,Date logondate) throws SQLException{
	Trace.debug("# validateUnitWithdraw #");
	return chkAvailable_Unit(conn,account,sharecode,purpose,modeflag,oldunit,unit,reftype,refdate,refno);
}

/**
 * Always uses the fis_unit overload, whose result carries remainunit and availunit instead of
 * punit and unpunit.
 */
public HashMap validateUnitAtFIS(Connection conn,String account,String sharecode,String purpose,String modeflag,
	String custacct,String custcode,String reftype,Date refdate,String refno,
	BigDecimal oldunit,BigDecimal unit,Date logondate,BigDecimal fis_unit) throws SQLException{
	Trace.debug("# validateUnitAtFIS #");
	return chkAvailable_Unit(conn,account,sharecode,purpose,modeflag,oldunit,unit,reftype,refdate,refno,fis_unit);
}

	/**
	 * Looks up the jsh row of a document. It returns "true" with its s_pconfirm and s_lconfirmflag
	 * values, or "false" with ESBA0111 when the document is not found.
	 */
	public HashMap checkConfirm(Connection conn,String reftype,Date refdate,String refno) throws Exception{
		HashMap hash = new HashMap();
		KnSQL sql = new KnSQL();
		sql.append(" select s_pconfirm,s_lconfirmflag from jsh ");
		sql.append(" where s_refdate=?refdate ");
		sql.append(" and s_reftype=?reftype ");
		sql.append(" and s_refno=?refno ");
		sql.setParameter("reftype",reftype);
		sql.setParameter("refdate",refdate);
		sql.setParameter("refno",refno);
		hash.put("result","false");
		hash.put("error","ESBA0111");
		ResultSet rs = sql.executeQuery(conn);
		if(rs.next())
		{
			hash.put("result","true");
			hash.put("error","");
			hash.put("s_pconfirm",rs.getString("s_pconfirm"));
			hash.put("s_lconfirmflag",rs.getString("s_lconfirmflag"));
		}
		close(rs);
		return hash;
	}

		
/**
 * Reports "true" with ESBA0110 when two certificate runs with the same prefix overlap. Example:
 * A0010 for 3 sheets (10 to 12) and A0011 for 5 sheets (11 to 15) overlap because 12 lies inside
 * 11 to 15. Both certificate numbers must be non-null.
 */
public HashMap certificateOverlapOrDuplicate(int sheetnum1,String certno1,int sheetnum2,String certno2)	{
	HashMap result = new HashMap();
		
	String cGroup = getCertGroup(certno1);
	String bGroup = getCertGroup(certno2);
		
	BigDecimal curbcertno = new BigDecimal(getCertDigit(certno1));
	BigDecimal curecertno = curbcertno.add(new BigDecimal(sheetnum1)).subtract(new BigDecimal(1));
	BigDecimal bcert = new BigDecimal(getCertDigit(certno2));
	BigDecimal ecert = bcert.add(new BigDecimal(sheetnum2)).subtract(new BigDecimal(1));
	Trace.debug(certno1+","+certno2+","+bcert+","+curbcertno+","+ecert+","+curecertno+","+cGroup+","+bGroup);
		
	result.put("result","false");
	result.put("error","");
		
	// The first test asks whether the first run's start lies inside the second run, and applies
	// only when both digit parts are the same width. The second test asks whether the first run's
	// end lies inside the second run, whatever the widths. Both tests also need equal prefixes.
	if (((getCertDigit(certno1).length() == getCertDigit(certno2).length() 
			&& bcert.compareTo(curbcertno) <= 0 && curbcertno.compareTo(ecert) <= 0) 
		|| (bcert.compareTo(curecertno) <= 0 && curecertno.compareTo(ecert) <= 0)) 
		&& cGroup.compareTo(bGroup) == 0)
	{
		result.put("result","true");
		result.put("error","ESBA0110");
	}
	return result;
}

 	
/**
 * Closes a result set and its statement, ignoring null and swallowing every error. Closing the
 * statement first also closes the result set under JDBC, and the later rs.close on an already
 * closed set does nothing.
 */
public static void close(ResultSet rs){
	if (rs != null) {
		try {
			Statement stm = rs.getStatement();
			if (stm != null) {
				stm.close();
			}
		} catch (Throwable t) {
			// If getting or closing the statement fails, the result set is still closed on its own
			// before returning.
			try {
				rs.close();
			} catch (Throwable t2) {
			}
			return;
		}
		try {
			rs.close();
		} catch (Throwable t) {
		}
	}
}

/**
 * Opens a connection from the driver, URL, user and password held in GlobalVariable, registering
 * the driver class first. A missing driver class is logged, while a connection failure is thrown
 * as SQLException.
 */
public static void main(String args[]) throws SQLException{
	Connection conn = null;
	try {
		String driver = (String)GlobalVariable.getVariable("SBAV_DRIVER");
		String url = (String)GlobalVariable.getVariable("SBAV_URL");
		String user = (String)GlobalVariable.getVariable("SBAV_USER");
		String pwd = (String)GlobalVariable.getVariable("SBAV_PASSWORD");
		Class.forName (driver);
		conn = DriverManager.getConnection(url, user, pwd);
		// Read-uncommitted isolation lets this connection's queries see rows that other
		// transactions have not yet committed.
		conn.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
	} catch (ClassNotFoundException ex){
		Trace.error(ex);
	}
}

}
