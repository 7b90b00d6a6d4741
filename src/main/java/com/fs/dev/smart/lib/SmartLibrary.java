/*
 * Generates counters against the trn, ttrn and tmax tables, looks up account, customer, team and
 * market rows, reads the database server's clock, compares team codes, and does small string jobs
 * for account display. Each counter method follows the same order: a no-op update touches the
 * counter row, a select reads the stored value, then an update writes the next value, or an insert
 * creates the row when the first update touched nothing. The caller owns the Connection and its
 * transaction, since none of these methods commits. Lookup methods build ExecuteData or EntityData
 * set up from this object's global bean, with this object as the relatable parent.
 */
package com.fs.dev.smart.lib;

import com.fs.bean.EntityData;
import com.fs.bean.ExecuteData;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalBean;
import com.fs.bean.util.GlobalConfig;
import com.fs.bean.util.GlobalVariable;
import com.fs.dev.smart.utils.FsUtility;
import com.fs.dev.smart.utils.SmartUtilities;
import com.fs.interfaces.RelatableInterface;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

public class SmartLibrary extends LibraryUnity implements Serializable
{	
	/**
	 * Used for the isInset membership checks in readTCMSTType and showBranch.
	 */
	private BeanUtility butil = new BeanUtility();
	/**
	 * Supplies strToken, which splits strings into token vectors for filterChar, readTCMSTType and
	 * splitByVerticalBar.
	 */
	private FsUtility futil = new FsUtility();
	
	public SmartLibrary()
	{
		
	}
	
	public SmartLibrary(GlobalBean global)
	{
		setGlobalBean(global);
	}
	
	public SmartLibrary(RelatableInterface parent)
	{
		super(parent);
	}
	
	public String compareBranch(String frombranch,String tobranch)
	{
		// Equality is tested with compareTo, so a null argument throws NullPointerException
		// instead of returning the empty string.
		if(frombranch.compareTo(tobranch)==0)
		{
			return frombranch;
		}
		else
		{
			return "";
		}
	}
	
	@Override
	public String fetchVersion()
	{
		// Adds this class's revision entry after whatever the parent reports, ending with a
		// newline so each entry sits on its own line.
		return String.valueOf(super.fetchVersion())
		.concat(SmartLibrary.class+"="+"$Revision: TSO-20110614-142424 $")
		.concat("\n");
	}	
	
	public String filterChar(String src, String filter) {
		if (src == null) {
			return null;
		}

		// A null or blank filter returns src unchanged, so no tokenizing happens.
		if (filter == null || filter.trim().compareTo("") == 0) {
			return src;
		}

		String result = null;

		Vector vt = futil.strToken(src, filter);

		// The result is the tokens that futil.strToken gives for src and filter, joined with
		// nothing between them.
		src = "";
		for (int i = 0; i < vt.size(); i++) {
			src = src.concat((String) vt.elementAt(i));
		}

		result = src;

		return result;
	}
	
	public String genRunning(Connection connection,String runtype, String branch, Date kndate) throws Exception
	{
		// A skip of 1 makes the stored counter equal to the returned number.
		return genRunning(connection,runtype, branch, kndate, 1);
	}
	
	public String genRunning(Connection connection,String runtype, String branch, Date kndate, int skip) throws Exception
	{
		PreparedStatement ps1 =null;
		PreparedStatement ps2 =null;
		PreparedStatement ps3 =null;
		ResultSet rs = null;		
		int execrow = 0;
		StringBuffer sql = null;		
		String running = "";
		// Counter rows in trn are keyed by runtype, kndate and this head-office code, so every
		// call with the same runtype and date shares one sequence.
		String headoffice = CompanyLibrary.getHeadOffice(connection);				
		
			sql = new StringBuffer("update trn set s_runno=s_runno ");
			sql.append(" where s_runtype = ? ");
			sql.append("   and s_effdate = ? ");
			sql.append("   and s_branch = ? ");
			ps1 = connection.prepareStatement(sql.toString());			
			
			ps1.setString(1,runtype);
			ps1.setDate(2,kndate);
			ps1.setString(3,headoffice);
			// The update changes no data; its row count tells whether the counter row exists, and
			// it touches that row before it is read.
			execrow = ps1.executeUpdate();			
			ps1.close();

			if(execrow > 0) {				
				
				sql = new StringBuffer("select s_runno from trn ");
				sql.append(" where s_runtype = ? ");
				sql.append(" and s_effdate = ? ");
				sql.append(" and s_branch = ? ");
				ps2 = connection.prepareStatement(sql.toString());
				
				ps2.setString(1,runtype);
				ps2.setDate(2,kndate);
				ps2.setString(3,headoffice);
				rs = ps2.executeQuery();
			
				if(rs.next()) {					
					int runno = rs.getInt("s_runno");
					runno = runno + 1;	
					
					// The check keeps the returned number within five digits.
					if(runno > 99999) {
                        throw new Exception("Running number is overflow");
                    }					

					// Left-pads to five digits, e.g. runno 42 has length 2, so three zeros are
					// added, giving "00042".
					int index = Integer.toString(runno).length();

					for (int i = index; i < 5; i++) {
						running = running.concat("0");
					}

					running = running.concat(Integer.toString(runno));
					
				} else {
					// A row that was touched but not found by the select restarts the sequence at
					// 00001.
					running = running.concat("00001");
				}							
				
				close(rs);
				ps2.close();
				sql = new StringBuffer("update trn set s_runno=? ");
				sql.append(" where s_runtype = ? ");
				sql.append(" and s_effdate = ? ");
				sql.append(" and s_branch = ? ");
				ps3 = connection.prepareStatement(sql.toString());				
				
				// Stores the last number of the reserved block: stored "00041" with skip 3 returns
				// "00042" and stores "00044", so the next call returns "00045".
				ps3.setString(1,incRunno(running,skip-1));
				ps3.setString(2,runtype);
				ps3.setDate(3,kndate);
				ps3.setString(4,headoffice);
				execrow = ps3.executeUpdate();	
				ps3.close();
				
			} else {
			    // A missing row starts at 00001 and is stored as incRunno("00001", skip-1), so
			    // skip 1 stores "00001".
			    running = running.concat("00001");

				sql = new StringBuffer("insert into trn ");
				sql.append("(s_runtype,s_effdate,s_branch,s_runno) ");
				sql.append("values ");
				sql.append("(?,?,?,?)");
				ps3 = connection.prepareStatement(sql.toString());				
				
				ps3.setString(1,runtype);
				ps3.setDate(2,kndate);
				ps3.setString(3,headoffice);
				ps3.setString(4,incRunno(running,skip-1));
				execrow = ps3.executeUpdate();
				ps3.close();
			}				
		return running;		
	}
	
	public String genTaxRunning(Connection connection,String runtype, String branch, Date kndate) throws Exception
	{
		return genTaxRunning(connection,runtype, branch, kndate, false);
	}
	
	public String genTaxRunning(Connection connection,String runtype, String branch, Date kndate, boolean genbybranch) throws Exception
	{
		int execrow = 0;
		PreparedStatement ps1 =null;
		PreparedStatement ps2 =null;
		PreparedStatement ps3 =null;
		ResultSet rs = null;		
		StringBuffer sql = null;		
		String running = "";
		String tmp = "";
		
		// In branch mode the row key is the branch argument, so this default is not used for the
		// key.
		String headoffice = "00";		
		if( !genbybranch ) {
			headoffice = CompanyLibrary.getHeadOffice(connection);
		}
		
		sql = new StringBuffer("update ttrn set s_runno=s_runno ");
		sql.append(" where s_runtype = ? ");
		sql.append(" and s_effdate = ? ");
		sql.append(" and s_branch = ? ");
			
		ps1 = connection.prepareStatement(sql.toString());
		
		ps1.setString(1,runtype);
		ps1.setDate(2,kndate);
		ps1.setString(3,genbybranch ? branch : headoffice);
		execrow = ps1.executeUpdate();
		ps1.close();
		
		if(execrow > 0) {
			
			sql = new StringBuffer("select s_runno from ttrn ");
			sql.append(" where s_runtype = ? ");
			sql.append(" and s_effdate = ? ");
			sql.append("and s_branch = ? ");
			ps2 = connection.prepareStatement(sql.toString());
			
			ps2.setString(1,runtype);
			ps2.setDate(2,kndate);
			ps2.setString(3,genbybranch ? branch : headoffice);
			rs = ps2.executeQuery();
			
			// Head-office mode gives an eight-digit counter; branch mode gives the two-character
			// branch followed by a six-character code from intTo5Str.
			if(rs.next()) {		
				if( !genbybranch ) {
					int runno = rs.getInt("s_runno");
					runno = runno + 1;
					
					// Pads to eight digits, e.g. stored 1234 becomes "00001235".
					int index = Integer.toString(runno).length();
					
					for (int i = index; i < 8; i++) {
						running = running.concat("0");
					}
					
					running = running.concat(Integer.toString(runno));					
				} else {
					String dbrunno = rs.getString("s_runno");
					int runno = 1;					
					// The character after the branch is a digit or a letter; a letter minus 55
					// gives its hundred-thousands count, e.g. "01A00012" gives 10*100000 + 12 + 1
					// = 1000013, while "01000012" gives 13.
					if( dbrunno.charAt(2) >= 'A' ) {
						runno = ( (dbrunno.substring(2)).charAt(0) - 55 ) * 100000;
						
						runno += (Integer.parseInt(dbrunno.substring(3)) + 1);
					} else {
						runno = Integer.parseInt(dbrunno.substring(2)) + 1;
					}
					
					// intTo5Str(1000013) gives "A00013" and intTo5Str(13) gives "000013", so the
					// new value is "01A00013" or "01000013".
					if((tmp = intTo5Str(runno)) != null) {
						
						running = running.concat(branch).concat(tmp);
					
					} else {
						// When intTo5Str returns null, this eight-character value is both returned
						// and written back to the row.
						running = "EEEEEEEE";
					}
				}
			} else {
				if( genbybranch ) {					
					// The first number for a branch is the branch code followed by "000001".
					running = running.concat(branch).concat("000001");
				} else {
					running = running.concat("00000001");
				}
			}			
			
			close(rs);
			ps2.close();
			sql = new StringBuffer("update ttrn set s_runno=? ");
			sql.append(" where s_runtype = ? ");
			sql.append(" and s_effdate = ? ");
			sql.append(" and s_branch = ? ");
			ps3 = connection.prepareStatement(sql.toString());			
			
			// Unlike genRunning, the stored value is the returned value itself, with no skip.
			ps3.setString(1,running);
			ps3.setString(2,runtype);
			ps3.setDate(3,kndate);
			ps3.setString(4,genbybranch ? branch : headoffice);
			execrow = ps3.executeUpdate();
			ps3.close();
			
		}else{
			
			if( genbybranch ) {
				running = running.concat(branch).concat("000001");
			} else {
				running = running.concat("00000001");
			}
			
			sql = new StringBuffer("insert into ttrn ");
			sql.append("(s_runtype,s_effdate,s_branch,s_runno) ");
			sql.append("values ");
			sql.append("(?,?,?,?)");
			ps3 = connection.prepareStatement(sql.toString());			
			
			ps3.setString(1,runtype);
			ps3.setDate(2,kndate);
			ps3.setString(3,genbybranch ? branch : headoffice);
			ps3.setString(4,running);
			execrow = ps3.executeUpdate();
			ps3.close();
		}
		return running;		
	}
	
	public String genTMAX(Connection connection,Date date,String runtype,String branch, int defrunno) throws Exception
	{
		return genTMAX(connection,date,runtype,branch, defrunno, 1);
	}
	
	/**
	 * Returns the current stored number and stores it plus skip, e.g. stored 100 with skip 5
	 * returns "100" and stores 105; a missing row returns defrunno and stores defrunno + skip.
	 */
	public String genTMAX(Connection connection,Date date,String runtype,String branch, int defrunno, int skip) throws Exception
	{
		// A skip of zero or less would return the same number again, so it is rejected before any
		// SQL runs.
		if( skip <= 0 ) {
			throw new Exception("Skip value can not less or equal zero!!");
		}
		
		String runno = null;
		PreparedStatement ps1 = null;
		PreparedStatement ps2 = null;
		PreparedStatement ps3 = null;
		ResultSet rs    = null;
		StringBuffer sql = null;
		
		sql = new StringBuffer("update tmax set s_runno=s_runno ");
		sql.append(" where s_runtype = ? ");
		sql.append(" and s_branch = ? ");
		sql.append(" and s_effdate = ?");
		
		ps1 = connection.prepareStatement(sql.toString());
		ps1.setString(1,runtype);
		ps1.setString(2,branch);
		ps1.setDate(3,date);
		// Touches the tmax row before reading it; the row count is not used because the select
		// below decides whether the row exists.
		ps1.executeUpdate();
		ps1.close();

		sql = new StringBuffer("select s_runno from tmax ");
		sql.append(" where s_runtype = ? ");
		sql.append(" and s_branch = ? ");
		sql.append(" and s_effdate = ?");
		
		ps2 = connection.prepareStatement(sql.toString());
		ps2.setString(1,runtype);
		ps2.setString(2,branch);
		ps2.setDate(3,date);

		rs = ps2.executeQuery();
		if(rs.next()) {
			runno = rs.getString(1);
			
			sql = new StringBuffer("update tmax set s_runno = ");
			// The new value is built into the SQL text as an integer, so the stored s_runno must
			// parse as an int.
			sql.append(""+(Integer.parseInt(runno) + skip));
			sql.append(" where s_runtype = ? ");
			sql.append(" and s_branch = ? ");
			sql.append(" and s_effdate = ?");
			
			ps3 = connection.prepareStatement(sql.toString());
			ps3.setString(1,runtype);
			ps3.setString(2,branch);
			ps3.setDate(3,date);
			ps3.executeUpdate();
			
		} else {
			runno = Integer.toString(defrunno);
			
			sql = new StringBuffer("insert into tmax (s_runtype,s_effdate,s_branch,s_runno) ");
			sql.append("values ");
			sql.append("(?,?,?,");  sql.append(""+(defrunno + skip)); sql.append(")"); 
			
			ps3 = connection.prepareStatement(sql.toString());
			ps3.setString(1,runtype);
			ps3.setDate(2,date);
			ps3.setString(3,branch);
			ps3.executeUpdate();
		}
		
		close(rs);
		ps2.close();
		// ps3 is assigned in both branches, so closing it here is always reached after a
		// successful select.
		ps3.close();
		return runno;
	}
	
	/**
	 * Returns the ExecuteData holding the tca rows for the account, limited to s_effdate on or
	 * after kndate when a date is given.
	 */
	public EntityData getAccountInformationKSE(Connection connection, String account, String market, Date kndate) throws Exception {	
			
		ExecuteData e = new ExecuteData();
		e.setRelatable(this);
		e.init(getGlobal());
		KnSQL knsql = e.getKnSQL();		
		knsql.append("select * from tca ");
		knsql.append("where s_account=?account ");
		knsql.setParameter("account", account);
		if( kndate != null ) {
			knsql.append("and s_effdate >= ?effdate ");
			knsql.setParameter("effdate", kndate);
		}		
		e.retrieve(connection);		
		
		return e;
	}
	
	/**
	 * The result has one column, s_teamid; null or blank input, a missing user and SQL errors are
	 * reported through the global bean's message or throwable, not thrown.
	 */
	public EntityData getAOTeamKSE(Connection connection, String userid) throws Exception {
		
		EntityData e  = new EntityData();
		e.setRelatable(this);
		e.addSchema("s_teamid",java.sql.Types.VARCHAR);
		e.init(getGlobal());
		
		
		if(userid == null) {		
			e.getGlobal().setFsMessage("UserId is null!"); 
			return e;
		}
		if( userid.trim().equals("") ) {
			e.getGlobal().setFsMessage("Length of userid is zero!");
			return e;
		}
		
		try {			
											
			StringBuffer sql = new StringBuffer("select s_teamid from tus");
			sql.append(" where s_userid = ?");
			
			PreparedStatement stm = connection.prepareStatement(sql.toString());
			stm.setString(1, userid);
			ResultSet rs2 = stm.executeQuery();			
			// Only the first matching row is fetched into the result.
			if( rs2.next() ) {
				e.fetchResult(rs2);											
					return e;
			}
			close(rs2);
			
		} catch(Exception ex) {					
			e.getGlobal().setThrowable(ex);
			return e;
		}
		
		e.getGlobal().setFsMessage("Not Found TeamId of user["+userid+"]");
		
		return e;
	}
	
	/**
	 * Returns cashtype unless subtype is "0", which gives "CD"; the "0".equals form makes a null
	 * subtype fall through to cashtype.
	 */
	public String getCBReftype(String cashtype,String subtype, String paytype) {
		String cbreftype = cashtype;
		if("0".equals(subtype)) {
			cbreftype = "CD";
		}
		
		return cbreftype;
	}
	
	/**
	 * Returns "DN" when subtype is "1", otherwise "CN", including for a null subtype.
	 */
	public String getCDReftype(String cbreftype,String subtype) {
		String cdreftype = "CN";
		
		if("1".equals(subtype)) {
			cdreftype = "DN";
		}
		
		return cdreftype;
	}
	
	public EntityData getCustomerInformationKSE(Connection connection, String custcode, String customer, Date kndate) throws Exception {	
		
		// Switches from "where" to "and" once a condition is added, so the second condition joins
		// the first correctly.
		String filter = "where";		
		ExecuteData e = new ExecuteData();
		e.setRelatable(this);		
		e.init(getGlobal());
		KnSQL knsql = e.getKnSQL();
		knsql.append("select * from tct ");
		if(custcode != null) {
			knsql.append(filter+" s_custcode=?custcode ");
			knsql.setParameter("custcode", custcode);
			filter = "and";
		}
		if(customer != null) {
			knsql.append(filter+" s_customer=?customer ");
			knsql.setParameter("customer", customer);
			filter = "and";
		}
		// With both custcode and customer null no query runs and the ExecuteData is returned
		// empty.
		if("and".equals(filter)) {
			e.retrieve(connection);
		}		
		return e;
	}
	
	/**
	 * Splits a team code of at least ten characters into five two-character levels and returns the
	 * 1-based position of the rightmost pair that is not "00" or blank, e.g. "0102000000" gives 2;
	 * all-blank gives 1 and a shorter code gives -1.
	 */
	public int getLevelTeam(String teamid) {
		String aStr;
		int i = 8;
		int j = 5;
		
		if(teamid.length() < 10) {
			return -1;
		}else{
			while(i >= 0) {
				// Pairs are read from the right, starting at positions 8-9; a null teamid throws
				// NullPointerException at the length check.
				aStr = teamid.substring(i, i+2);
				
				if(aStr.compareTo("00") == 0 ||
				   aStr.compareTo("  ") == 0 ||
				   aStr.compareTo("") == 0) {
					i = i-2;
					j = j-1;
				}else{
					return j;
				}
			}
			
			return 1;
		}
	}
	
	/**
	 * For loctype "4" the branch is characters 4 and 5 of loccode, which must be at least six
	 * characters long; otherwise frombranch is returned.
	 */
	public String getLocBranchKSE(String loctype, String loccode,String frombranch) {
		String branch = "";
		if(loctype.trim().compareTo("4")==0) {
			branch = loccode.substring(4, 6);
		}else{
			branch = frombranch;
		}
		return branch;
	}
	
	public String getRefno(Connection connection,String cbreftype, Date cbrefdate) throws Exception {
		// Falls back to "00" when there is no global bean or its branch is null or empty.
		String branch = "00";
		if(getGlobal()!= null ){
			branch = getGlobal().getFsBranch();
			if(branch ==null || branch.length()<=0){
				branch = "00";
			}
		}
		return genRunning(connection,cbreftype, branch, cbrefdate);
	}	
	
	/**
	 * Returns null when the server query gives no row; otherwise a Locale.US calendar set to the
	 * server timestamp.
	 */
	public Calendar getServerCalendar(Connection connection) throws Exception {
		Calendar result = null;
		
		Timestamp timestamp = getServerTimestamp(connection);		
		
		if(timestamp!= null){
			result = Calendar.getInstance(Locale.US);
			result.setTime(timestamp);
			return result;
		}
		
		return result;
	}
	
	public Date getServerDate(Connection connection) throws Exception {
		Calendar calendar = getServerCalendar(connection);
		if(calendar != null){
			// Date and Time both carry the same millisecond instant; they differ only in which
			// part JDBC uses.
			return new Date(calendar.getTime().getTime());
		}
		return null;
	}
	
	public Time getServerTime(Connection connection) throws Exception {
		Calendar calendar = getServerCalendar(connection);
		if(calendar != null){
			return new Time(calendar.getTime().getTime());
		}
		return null;
	}
	
	public Timestamp getServerTimestamp(Connection connection) throws Exception {
		Timestamp result = null;
		
		// This systables query stays as the default for any data source not matched below.
		StringBuffer sql = new StringBuffer("select current as now from systables");
 
		// The data source comes from GlobalConfig, then the db.source system property, then the
		// SQL_GET_TIMESTAMP global variable.
		String dbs = GlobalConfig.getDataSource(connection);
		
		if(dbs == null)
		{
			dbs = System.getProperty("db.source");
		}
		
		if(dbs == null)
		{
			dbs = (String)GlobalVariable.getVariable("SQL_GET_TIMESTAMP");
		}
		
		if(GlobalConfig.MYSQL.equals(dbs) || GlobalConfig.SQLSERVER.equals(dbs)){
			sql = new StringBuffer("select current_timestamp as now");
		} else if(GlobalConfig.DB2.equals(dbs)){
			sql = new StringBuffer("select current_timestamp as now from sysibm.sysdummy1");			
		} else if(GlobalConfig.ORACLE.equals(dbs)){
			sql = new StringBuffer("select current_timestamp as now from dual");
		}
		Statement stm = connection.createStatement();
		ResultSet rs = stm.executeQuery(sql.toString());
		if(rs.next()) {
			result = rs.getTimestamp(1);
		}
		close(rs);
		return result;
	}	
	
	/**
	 * Adds plus to the number in base and left-pads it to at least five digits, e.g. "41" and 1
	 * give "42", then "00042"; a NumberFormatException from a non-numeric base reaches the caller.
	 */
	public String incRefno(String base,int plus) {
		int num = 0 ;
		String result = null;
		
		try{
			num = Integer.parseInt(base);
			num +=plus;
			result = Integer.toString(num);
			for(int i=result.length(); i <= 4; i++) {
				result = "0"+result;
			}
			return result;
		}catch(ArithmeticException ex){
			return base;
		}
	}

	/**
	 * Adds skip and left-pads to five digits, e.g. "00001" with skip 2 gives "00003"; longer
	 * results are not cut down.
	 */
	private String incRunno(String runno, int skip) {		
		int no = Integer.parseInt(runno) + skip;
		int len = Integer.toString(no).length();
		String result = "";
		
		for(int i=len; i <5; i++) {
			result = result.concat("0");
		}
		
		result = result.concat(Integer.toString(no));
		
		return result;
	}

	// Encodes the number as six characters; the hundred-thousands part becomes a digit or a letter.
	private String intTo5Str(int num)	{
		int i;
		char c;
		int x = 0;
		String aStr = null;
		String tmp = "9999";
		String tmp1 = "100000";
		
		// The hundred-thousands count 0-9 becomes '0'-'9' by adding 48, and 10-35 becomes 'A'-'Z'
		// by adding 55; above 35 there is no character, so null is returned.
		i = num / 100000;
		
		if( i > 35 ) {
			return null;
		}else if(i > 9) {
			i = i+55;
			num = num % 100000;
		}else{
			i = i+48;
			num = num % 100000;
		}

		aStr = String.valueOf((char)i);
		
		// For each j, a is 10^(j+1) and b is 10^j - 1, so a digit of num is taken in order only
		// once num reaches 10^j, else '0' is added; e.g. 13 gives "0", "0", "0", "1", then the
		// final digit 3.
		for(int j = 4; j > 0; j--) {
			int a = Integer.parseInt(tmp1.substring(0, j+2));
			int b = Integer.parseInt(tmp.substring(0, j));
			if(num%a > b) {
				c = Integer.toString(num).charAt(x);
				aStr = aStr.concat(String.valueOf(c));
				x++;
			}else{
				aStr = aStr.concat("0");
				if(x > 0) {
					x++;
				}
			}
		}
		
		aStr = aStr.concat(Integer.toString(num%10));
		
		return aStr;
	}

	/**
	 * Returns 1 when aoteam is at the same level as dteam or deeper and matches it over dteam's
	 * levels, 0 when it is shallower or differs, and -1 when either code is under ten characters,
	 * e.g. "0102030000" against "0102000000" gives 1 and the reverse gives 0.
	 */
	public int isSameTeam(String aoteam,String dteam) {
		int aolen = getLevelTeam(aoteam);
		int deallen = getLevelTeam(dteam);
		String aStr = "";
		String bStr = "";
		int alen,blen;

		if(aolen > 0 && deallen > 0) {
			alen = 2 * aolen;
			blen = 2 * deallen;

			if(aolen == deallen) {
				if(alen > 0) {
					aStr = aoteam.substring(0,alen);
				}
				if(blen > 0) {
					bStr = dteam.substring(0,blen);
				}

				if(aStr.compareTo(bStr) == 0) {
					return 1;
				}else{
					return 0;
				}
			}else if(aolen < deallen) {
				return 0;
			}else{
				if(blen > 0) {
					aStr = aoteam.substring(0,blen);
					bStr = dteam.substring(0,blen);
				}

				if(aStr.compareTo(bStr) == 0) {
					return 1;
				}else{
					return 0;
				}
			}
		}

		return -1;
	}	
	
	/**
	 * Only type "R" is handled; it returns the first of MC and MS whose /config/Type properties
	 * list val under RefType, or the empty string when none does or loading fails.
	 */
	public String readTCMSTType(String atype, String val) {
		String result = "";
		String src,ident,readval;
		Map map = null;
		
		src = "MC,MS"; 
		Vector vt = futil.strToken(src,",");
		
		ident = "";
		if(atype.compareTo("R")==0) {
			ident = "RefType";
			int i=0;

			SmartUtilities smutil = getSmartUtilities();
			try {
				while(i<vt.size()) {
					map = smutil.getProperties("/config/Type"+(String)vt.elementAt(i));
				    readval = (String)map.get(ident);	
				    if(butil.isInset(val, readval)) {
				    	result = (String)vt.elementAt(i);
				    	return result;
				    }
				    
					i++;
				}
			} catch (Exception ex) {
				
				ex.printStackTrace();
			} 
		}	
		
		return result;
	}
	
	public EntityData readXChangeMktAndBoard(Connection connection, String sharecode) throws Exception {
		
		ExecuteData e = new ExecuteData();		
		e.setRelatable(this);
		e.init(getGlobal());
		
		KnSQL knsql = e.getKnSQL();
		// Joins tmst and tst on s_shareid and filters by the tst share code.
		knsql.append("Select s_xchgmkt,s_board from tmst M,tst T");
		knsql.append(" where T.s_sharecode = ?sharecode "+"and M.s_shareid = T.s_shareid");
		knsql.setParameter("sharecode", sharecode);
	
		e.retrieve(connection);
				
		return e;
	}
	
	/**
	 * Removes everything up to three characters past the first space, e.g. "Branch 01 12345" gives
	 * "12345"; with no space the first three characters are dropped.
	 */
	public String removeBranch(String account) {
		int index = account.indexOf(" "); 
		return account.substring(index+4, account.length());
	}	
	
	public String showBranch(int language, String site, String branch, String account) {
		try {

			SmartUtilities smutil = getSmartUtilities();
			Map map = smutil.getProperties("/config/AccountLookup");
			String showbranch = (String) map.get("ShowBranch");

			// The branch label is added only when the ShowBranch property is in the yes/true/1
			// set; language 1 uses a different label, and any failure returns the account alone.
			if (butil.isInset(showbranch, "yes,true,1", true)) {
				if (language == 1) {
					return "\u0e4f\u0e1f\u0e1d\u0e32\u0e02\u0e4f\u0e1f\u0e1d "
							.concat(String.valueOf(branch)).concat(" ").concat(String.valueOf(account));
				} else {
					return "Branch ".concat(String.valueOf(branch)).concat(" ").concat(
							String.valueOf(account));
				}
			} else {
				return account;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return account;
		}
	}
	
	public String[] splitByVerticalBar(String src) {
		// u:abc|p:xyz
		if (src == null) {
			// Every other path returns a two-element array; blank input or input without a bar
			// gives src with a null second element.
			return null;
		}

		if (src.trim().length() == 0) {
			String[] ss = new String[2];
			ss[0] = src;
			return ss;
		}

		if (src.indexOf("|") < 0) {
			String[] ss = new String[2];
			ss[0] = src;
			return ss;
		}

		String[] result = null;

		Vector vt = futil.strToken(src, "|");

		String first = (String) vt.elementAt(0);
		String second = "";

		if (vt.size() == 1) {
			result = new String[2];
			result[0] = first;

			return result;
		}

		// The tokens after the first are joined without bars into the second element, so
		// "u:abc|p:x|y" gives "u:abc" and "p:xy" when strToken splits on each bar.
		for (int i = 1; i < vt.size(); i++) {
			second = second.concat((String) vt.elementAt(i));
		}

		result = new String[2];
		result[0] = first;
		result[1] = second;

		return result;
	}

}
