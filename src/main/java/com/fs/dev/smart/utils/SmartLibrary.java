/*
 * Provides helper routines for other code: sequence generators backed by the counter tables TRN,
 * TTRN and TMAX; lookups against TCA, TCT, TCC2/JCC2, TUS, TLC and the share tables; a server-time
 * query chosen by database type; and string and team-code utilities. genRunning and getRefno key
 * their counters on the head-office code from getHeadOffice, and genTaxRunning encodes branch
 * numbers through intTo5Str. getTrxsInformation chains getTCC2Information, direct queries and
 * getAOTeam, while isSameTeam builds on getLevelTeam. Each ExecuteData or EntityData it creates is
 * tied to this object and initialised with its global bean. Every counter method runs an update,
 * then a select, then a write-back on the caller's connection.
 */
package com.fs.dev.smart.utils;

import com.fs.bean.EntityData;
import com.fs.bean.ExecuteData;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.util.BeanFormat;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalBean;
import com.fs.bean.util.GlobalConfig;
import com.fs.bean.util.GlobalVariable;
import com.fs.interfaces.RelatableInterface;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

public class SmartLibrary extends LibraryUnity implements Serializable {
	/**
	 * Formats dates as yyyyMMdd so getTrxsInformation can compare two dates by calendar day only.
	 */
	private BeanFormat 	formater = new BeanFormat();
	/**
	 * Computes the month boundaries used by getFirstDateOfMonth and getLastDateOfMonth.
	 */
	private BeanUtility butil = new BeanUtility();
	/**
	 * Supplies the tokenizing (strToken) and set-membership checks (isInset, isInsetIgnoreCase)
	 * that the string and config helpers rely on.
	 */
	private KnUtility knutil = new KnUtility();	

	public SmartLibrary() {
	}
	
	/**
	 * Runs the default setup, then stores the given global bean through setGlobalBean.
	 */
	public SmartLibrary(GlobalBean global) {
		this();
		setGlobalBean(global);
	}
	
	public SmartLibrary(RelatableInterface parent) {
		super(parent);
	}

	/**
	* return frombranch if both branches are the same,
	* otherwise return an empty string
	*/
	public String compareBranch(String frombranch, String tobranch) {
		// Both arguments must be non-null, and compareTo is an exact, case-sensitive match, so
		// "01" and "1" count as different branches.
		if(frombranch.compareTo(tobranch) == 0) {
			return frombranch;
		}
		return "";
	}
	
	/**
	 * return the current version
 	 */
	@Override
	public String fetchVersion() {
		// Appends a line naming this class and its revision marker to whatever the base class
		// reports, so the result lists each layer.
		return new StringBuilder(String.valueOf(super.fetchVersion()))
		.append(SmartLibrary.class).append("=$Revision: TSO-20110614-142424 $\n")
		.toString();
	}
	
	public String filterChar(String src, String filter) {
		// A null source passes through as null, and a null or blank filter leaves the source
		// unchanged.
		if(src == null) return null;
		if(filter == null || filter.trim().compareTo("") == 0 ) {
			return src;
		}
		// The pieces that strToken yields for the filter are joined back with nothing between
		// them, so the filter's delimiters do not reappear.
		Vector vt = knutil.strToken(src, filter);
		src = "";
		for(int i=0; i<vt.size(); i++) {
			src = src.concat((String)vt.elementAt(i));
		}
		return src;
	}

	/**
	 * Delegates with a skip of 1, which makes a first-time insert store "00001".
	 */
	public String genRunning(Connection connection, String runtype, String branch, Date kndate) throws Exception {
		return genRunning(connection, runtype, branch, kndate, 1);
	}
	
	/**
	 * generate the running number from table TRN
	 * of the head office branch
	 */
	public String genRunning(Connection connection, String runtype, String branch, Date kndate, int skip) throws Exception {
		String running = "";
		// The counter row is keyed by the head-office code rather than the branch argument, so all
		// branches draw from one sequence per runtype and date.
		String headoffice = getHeadOffice(connection);
		// This update leaves the value unchanged and serves as a probe: its affected-row count
		// shows whether the counter exists. On databases that lock updated rows, it also holds the
		// row until the transaction ends.
		StringBuffer sql = new StringBuffer("update trn set s_runno=s_runno ");
		sql.append(" where s_runtype = ? ");
		sql.append("   and s_effdate = ? ");
		sql.append("   and s_branch = ? ");
		PreparedStatement ps1 = connection.prepareStatement(sql.toString());
		ps1.setString(1, runtype);
		ps1.setDate(2, kndate);
		ps1.setString(3, headoffice);
		// A count above zero means a counter row already exists for this runtype, date and head
		// office.
		int execrow = ps1.executeUpdate();
		//success
		if(execrow > 0) {
			//retrieve the running
			sql = new StringBuffer("select s_runno from trn ");
			sql.append(" where s_runtype = ? ");
			sql.append(" and s_effdate = ? ");
			sql.append(" and s_branch = ? ");
			PreparedStatement ps2 = connection.prepareStatement(sql.toString());
			ps2.setString(1, runtype);
			ps2.setDate(2, kndate);
			ps2.setString(3, headoffice);
			ResultSet rs = ps2.executeQuery();
			if(rs.next()) {
				// Example: a stored s_runno of "00041" is read as 41, which gives 42 and the
				// result "00042". Values past 99999 would need six digits, so they are rejected.
				int runno = rs.getInt("s_runno")+1;
				if(runno > 99999) {
					throw new Exception("Running number is overflow");
				}
				// Left-pads to five digits by adding one zero for each missing digit.
				int index = Integer.toString(runno).length();
				for(int i=index; i<5; i++) {
					running = running.concat("0");
				}
				running = running.concat(Integer.toString(runno));
			} else {
				// Falls back to the first number when the select returns no row.
				running = running.concat("00001");
			}
			//update the running number
			sql = new StringBuffer("update trn set s_runno=? ");
			sql.append(" where s_runtype = ? ");
			sql.append(" and s_effdate = ? ");
			sql.append(" and s_branch = ? ");
			PreparedStatement ps3 = connection.prepareStatement(sql.toString());
			// Stores the padded string just produced so the next call continues from it; skip has
			// no effect on this path.
			ps3.setString(1, running);
			ps3.setString(2, runtype);
			ps3.setDate(3,kndate);
			ps3.setString(4, headoffice);
			execrow = ps3.executeUpdate();
		} else {
			//no running yet, insert the first one
			running = running.concat("00001");
			sql = new StringBuffer("insert into trn (s_runtype,s_effdate,s_branch,s_runno) ");
			sql.append("values (?,?,?,?)");
			PreparedStatement ps3 = connection.prepareStatement(sql.toString());
			ps3.setString(1, runtype);
			ps3.setDate(2, kndate);
			ps3.setString(3, headoffice);
			ps3.setString(4, incRunno(running, (skip-1)));
			execrow = ps3.executeUpdate();
		}
		return running;
	}
	
	public String genTaxRunning(Connection connection, String runtype, String branch, Date kndate) throws Exception {
		return genTaxRunning(connection, runtype, branch, kndate, false);
	}
	
	/**
	 * generate the tax running number from table TTRN
	 * by branch or by head office
	 */
	public String genTaxRunning(Connection connection, String runtype, String branch, Date kndate, boolean genbybranch) throws Exception {
		String running = "";
		String headoffice = "00";
		if(!genbybranch)
			headoffice = getHeadOffice(connection);
		// With genbybranch the head office is never looked up and the counter is keyed by the
		// caller's branch; otherwise it is keyed by the head-office code, as in genRunning.
		String runbranch = genbybranch ? branch : headoffice;
		// Uses the same existence probe as genRunning, here against TTRN.
		StringBuffer sql = new StringBuffer("update ttrn set s_runno=s_runno ");
		sql.append(" where s_runtype = ? ");
		sql.append(" and s_effdate = ? ");
		sql.append(" and s_branch = ? ");
		
		PreparedStatement ps1 = connection.prepareStatement(sql.toString());
		ps1.setString(1, runtype);
		ps1.setDate(2, kndate);
		ps1.setString(3, runbranch);
		int execrow = ps1.executeUpdate();
		//success
		if(execrow > 0) {
			sql = new StringBuffer("select s_runno from ttrn ");
			sql.append(" where s_runtype = ? ");
			sql.append(" and s_effdate = ? ");
			sql.append("and s_branch = ? ");
			PreparedStatement ps2 = connection.prepareStatement(sql.toString());
			ps2.setString(1, runtype);
			ps2.setDate(2, kndate);
			ps2.setString(3, runbranch);
			ResultSet rs = ps2.executeQuery();
			if(rs.next()) {
				if(!genbybranch) {
					//Running NOT generate by branch
					int runno = rs.getInt("s_runno")+1;
					// Head-office numbers are eight digits with no overflow check; for example,
					// "00000041" becomes "00000042".
					int index = Integer.toString(runno).length();
					for(int i=index; i<8; i++) {
						running = running.concat("0");
					}
					running = running.concat(Integer.toString(runno));
				} else {
					//Running generate by branch
					String dbrunno = rs.getString("s_runno");
					int runno;
					// Branch-keyed values are the two-character branch followed by six characters,
					// and the first of those six may be an uppercase letter. A character code of
					// 65 or more marks a letter. Example: "01A00001" gives ('A' 65 - 55) = 10, and
					// 10*100000 + 1 + 1 = 1000002.
					if(dbrunno.charAt(2) >= 65) { //A++ running
						runno = ((((int)dbrunno.substring(2).charAt(0))-55)*100000) + (Integer.parseInt(dbrunno.substring(3))+1);
					} else {
						// Digit-led values parse directly; for example, "01000009" gives 9 + 1 =
						// 10.
						runno = Integer.parseInt(dbrunno.substring(2))+1;
					}
					String tmp;
					// intTo5Str turns the count back into six characters. Counts of 3,600,000 or
					// more return null, and the fixed value EEEEEEEE is then returned and written
					// back by the update below.
					if((tmp=intTo5Str(runno)) != null)
						running = running.concat(branch).concat(tmp);
					else
						running = "EEEEEEEE";//error
				}
			} else {
				// When the select finds no row, the result is the first number in the matching
				// format.
				if(genbybranch) {
					running = running.concat(branch).concat("000001");
				} else {
					running = running.concat("00000001");
				}
			}
			//update the running number
			sql = new StringBuffer("update ttrn set s_runno=? ");
			sql.append(" where s_runtype = ? ");
			sql.append(" and s_effdate = ? ");
			sql.append(" and s_branch = ? ");
			PreparedStatement ps3 = connection.prepareStatement(sql.toString());
			ps3.setString(1, running);
			ps3.setString(2, runtype);
			ps3.setDate(3,kndate);
			ps3.setString(4, runbranch);
			execrow = ps3.executeUpdate();
		} else {
			//NOT Yet running
			if(genbybranch) {
				// A new counter starts at the branch plus "000001", or at eight digits "00000001".
				// Unlike genRunning, the stored value equals the returned one.
				running = running.concat(branch).concat("000001");
			} else {
				running = running.concat("00000001");
			}
			sql = new StringBuffer("insert into ttrn (s_runtype,s_effdate,s_branch,s_runno) ");
			sql.append("values (?,?,?,?)");
			
			PreparedStatement ps3 = connection.prepareStatement(sql.toString());
			ps3.setString(1, runtype);
			ps3.setDate(2, kndate);
			ps3.setString(3, runbranch);
			ps3.setString(4, running);
			execrow = ps3.executeUpdate();
		}
		return running;
	}
	
	public String genTMAX(Connection connection, Date date, String runtype, String branch, int defrunno) throws Exception {
		return genTMAX(connection, date, runtype, branch, defrunno, 1);
	}
	
	public String genTMAX(Connection connection, Date date, String runtype, String branch, int defrunno, int skip) throws Exception {
		// Skip must be positive, because it is the step added to the stored counter.
		if(skip <= 0) throw new Exception("Skip value can not less or equal zero!!");
		String runno = null;
		StringBuffer sql = new StringBuffer("update tmax set s_runno=s_runno ");
		sql.append(" where s_runtype = ? ");
		sql.append(" and s_branch = ? ");
		sql.append(" and s_effdate = ?");
		PreparedStatement ps1 = connection.prepareStatement(sql.toString());
		ps1.setString(1, runtype);
		ps1.setString(2, branch);
		ps1.setDate(3,date);
		// Touches the row first, as the other generators do; the affected count is ignored because
		// the following select decides the path.
		ps1.executeUpdate();
		sql = new StringBuffer("select s_runno from tmax ");
		sql.append(" where s_runtype = ? ");
		sql.append(" and s_branch = ? ");
		sql.append(" and s_effdate = ?");
		PreparedStatement ps2 = connection.prepareStatement(sql.toString());
		ps2.setString(1, runtype);
		ps2.setString(2, branch);
		ps2.setDate(3,date);
		ResultSet rs = ps2.executeQuery();
		if(rs.next()) {
			// Returns the value as stored before incrementing: a stored 41 with skip 1 returns
			// "41" and leaves 42 in the table.
			runno = rs.getString(1);
			//update
			sql = new StringBuffer("update tmax set s_runno = ");
			// The incremented number is written into the SQL text as a literal. A non-numeric
			// stored value throws NumberFormatException here, before any update runs.
			sql.append(new StringBuilder().append(Integer.parseInt(runno)+skip).toString());
			sql.append(" where s_runtype = ? ");
			sql.append(" and s_branch = ? ");
			sql.append(" and s_effdate = ?");
			PreparedStatement ps3 = connection.prepareStatement(sql.toString());
			ps3.setString(1, runtype);
			ps3.setString(2, branch);
			ps3.setDate(3,date);
			ps3.executeUpdate();	
		} else {
			//by default runno
			runno = Integer.toString(defrunno);
			//insert
			sql = new StringBuffer("insert into tmax (s_runtype,s_effdate,s_branch,s_runno) ");
			sql.append("values ");
			sql.append("(?,?,?,");
			// A missing row returns defrunno itself and inserts defrunno+skip, so defrunno 100
			// with skip 1 returns "100" and stores 101.
			sql.append(new StringBuilder().append(defrunno+skip).toString());
			sql.append(")");
			PreparedStatement ps3 = connection.prepareStatement(sql.toString());
			ps3.setString(1, runtype);
			ps3.setDate(2,date);
			ps3.setString(3, branch);
			ps3.executeUpdate();	
		}
		return runno;
	}
	
	/**
	 * @return TCA information about this acctno
	 */
	public EntityData getAccountInformation(Connection connection, 
											String account, 
											String market, 
										    Date kndate) throws Exception {
		// The ExecuteData is tied to this library and initialised with its global bean, and
		// retrieve then fills it with the matching rows.
		ExecuteData e = new ExecuteData();
		e.setRelatable(this);
		e.init(getGlobal());
		//prepare SQL
		KnSQL knsql = e.getKnSQL();
		knsql.append("select * from tca ");
		knsql.append("where s_account=?account ");
		knsql.setParameter("account", account);
		// Without a date, every TCA row for the account is returned; with one, only rows effective
		// on or after that date are returned.
		if(kndate != null) {
				knsql.append("and s_effdate >= ?effdate ");
				knsql.setParameter("effdate", kndate);
		}
		e.retrieve(connection);
		return e;
	}
	
	/**
	 * return the EntityData that have s_teamid column value
	 */
	public EntityData getAOTeam(Connection connection, String userid) throws Exception {
		// The result always declares the single s_teamid column, even when empty. Problems are
		// reported through the global bean's message or throwable rather than thrown.
		EntityData e = new EntityData();
		e.setRelatable(this);
		e.addSchema("s_teamid", 12);
		e.init(getGlobal());
		// Null and blank user ids return the empty entity with an explanatory message, and no
		// query runs.
		if(userid == null) {
			e.getGlobal().setFsMessage("UserId is null!");
			return e;
		}
		if(userid.trim().equals("")) {
			e.getGlobal().setFsMessage("Length of userid is zero!");
			return e;
		}
		try {
			StringBuffer sql = new StringBuffer("select s_teamid from tus");
			sql.append(" where s_userid = ?");
			PreparedStatement stm = connection.prepareStatement(sql.toString());
			stm.setString(1, userid);
			ResultSet rs = stm.executeQuery();
			if(rs.next()) {
				// Only the first matching row is copied into the entity.
				e.fetchResult(rs);
				return e;
			}
			close(rs);
		} catch(Exception ex) {
			// SQL failures are recorded on the global bean and the empty entity is returned.
			e.getGlobal().setThrowable(ex);
			return e;
		}
		e.getGlobal().setFsMessage(new StringBuilder("Not Found TeamId of user[").append(userid).append("]").toString());
		return e;
	}
	
	/**
	 * get the proper of user payment
	 * return CD if sub type is 0, other return source cb reference type
	 */
	public String getCBReftype(String cashtype, String subtype, String paytype) {
		// A null subtype falls through to cashtype because equals is called on the literal;
		// paytype never affects the result.
		if("0".equals(subtype))
			return "CD";
		return cashtype;
	}
	
	/**
	 * get reftype between CN or DN from subtype
	 * if sub-type is 1 then reftype return DN otherwise always return CN
	 */
	public String getCDReftype(String cbreftype, String subtype) {
		// Any subtype other than "1", including null, gives CN.
		if("1".equals(subtype))
			return "DN";
		return "CN";
	}
	
	/**
	 * @return TCT information about these customer
	 */
	public EntityData getCustomerInformation(Connection connection, String custcode, String customer, Date kndate) throws Exception {
		// filter starts as "where" and becomes "and" once a condition is added. It therefore both
		// joins the clauses and records that at least one exists.
		String filter = "where";
		ExecuteData e = new ExecuteData();
		e.setRelatable(this);
		e.init(getGlobal());
		KnSQL knsql = e.getKnSQL();
		knsql.append("select * from tct ");
		if(custcode != null) {
			knsql.append(new StringBuilder(filter).append(" s_custcode=?custcode ").toString());
			knsql.setParameter("custcode", custcode);
			filter = "and";
		}	
		if(customer != null) {
			knsql.append(new StringBuilder(filter).append(" s_customer=?customer ").toString());
			knsql.setParameter("customer", customer);
			filter = "and";
		}	
		//has where mean do a truth sql
		if("and".equals(filter)) {
			// With both keys null no query runs, and the entity is returned unretrieved instead of
			// reading the whole table.
			e.retrieve(connection);
		}
		return e;
	}
	
	public Date getFirstDateOfMonth(Date date) {
		java.util.Date udate = butil.getFirstDateOfMonth(date);
		// Returns the input unchanged when the utility cannot compute a date.
		if(udate == null) return date;
		return new Date(udate.getTime());
	}
	
	public  String getHeadOffice(Connection connection) {
		// The default "000000" yields "00" when no head-office row exists.
		String tmpcode = "000000";
		try {
			// Looks up the location of type 4 with branch flag 1; only the first row returned is
			// used.
			StringBuffer sql = new StringBuffer("select s_loccode from tlc ");
			sql.append("where s_loctype = '4' ");
			sql.append("and s_branchflag = '1'");
			
			Statement stm = connection.createStatement();
			ResultSet rs = stm.executeQuery(sql.toString());
			if(rs.next()) {
				tmpcode = rs.getString(1);
			}
			close(rs);
		} catch (SQLException ex) {
			ex.printStackTrace();
			// The branch code is the fifth and sixth characters of the location code, so 000012
			// gives 12. After an SQL error, the value held so far is cut the same way.
			return tmpcode.substring(4,6);
		}
		return tmpcode.substring(4,6);
	}

	public Date getLastDateOfMonth(Date date) {
		java.util.Date udate = butil.getLastDateOfMonth(date);
		if(udate == null) return date;
		return new Date(udate.getTime());
	}
	
	public int getLevelTeam(String teamid) {
		if(teamid.length() < 10) return -1;
		// Walks the five two-character pairs from the right (positions 8, 6, 4, 2 and 0 for levels
		// 5 down to 1). It returns the level of the rightmost pair that is neither "00" nor blank.
		// Example: "0102030000" finds "03" at position 4 and returns 3, while an all-"00" id
		// returns 1. Ids shorter than ten characters return -1 above.
		int i = 8, j = 5;//length 10
		while(i >= 0) {
			String src = teamid.substring(i,i+2);
			if(src.compareTo("00") != 0 &&
			   src.compareTo("  ") != 0 &&
			   src.compareTo("")   != 0) {
				   return j;
			}
			i-=2;j--;
		}
		return 1;
	}

	/**
	 * return officrebranch or mservice branch by locationtype
	 */
	public String getLocBranch(String loctype, String loccode, String frombranch) {
		String branch;
		//frombranch is user branch
		if(loctype.trim().compareTo("4") == 0) {
			branch = loccode.substring(4,6); //return the second from loccode location type = [4]
		} else {
			branch = frombranch;
		}
		return branch;
	}
	
	public String getRefno(Connection connection, String cbreftype, Date cbrefdate) throws Exception {
		// The branch defaults to "00" when there is no global bean or no branch set. Exceptions
		// from genRunning propagate to the caller.
		String branch = "00";
		if(getGlobal() != null) {
			branch = getGlobal().getFsBranch();
			if(branch == null || branch.length() <= 0) {
				branch = "00";
			}
		}//let exception from genRunning
		return genRunning(connection, cbreftype, branch, cbrefdate);
	}
	
	public Calendar getServerCalendar(Connection connection) throws Exception {
		Calendar result = null;
		Timestamp timestamp = getServerTimestamp(connection);
		if(timestamp != null) {
			// Builds the calendar in the US locale from the database timestamp; the result is null
			// when the server returned no row.
			result = Calendar.getInstance(Locale.US);
			result.setTime(timestamp);
			return result;
		}
		return result;
	}

	public Date getServerDate(Connection connection) throws Exception {
		Calendar calendar = getServerCalendar(connection);
		if(calendar != null) {
			return new Date(calendar.getTime().getTime());
		}
		return null;
	}

	public Time getServerTime(Connection connection) throws Exception {
		Calendar calendar = getServerCalendar(connection);
		if(calendar != null) {
			return new Time(calendar.getTime().getTime());
		}
		return  null;
	}    

	/**
	 * Returns a Timestamp object from the database
	 */
	public Timestamp getServerTimestamp(Connection connection) throws Exception {
		Timestamp result = null;
		StringBuffer sql = new StringBuffer("select current as now from systables");//default is Informix
		// Resolves the data source in order: the connection's configured source, then the
		// db.source system property, then the SQL_GET_TIMESTAMP global variable. Any value
		// matching none of the listed types keeps the Informix query.
		String dbs = GlobalConfig.getDataSource(connection);
		if(dbs == null) {
			dbs = System.getProperty("db.source");
		}
		if(dbs == null) {
			dbs = (String) GlobalVariable.getVariable("SQL_GET_TIMESTAMP");
		}
		if(GlobalConfig.MYSQL.equals(dbs) || GlobalConfig.SQLSERVER.equals(dbs)) {
			sql = new StringBuffer("select current_timestamp as now");
		} else if(GlobalConfig.DB2.equals(dbs)) {
			sql = new StringBuffer("select current_timestamp as now from sysibm.sysdummy1");
		} else if(GlobalConfig.ORACLE.equals(dbs)) {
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
	
	public EntityData getTCC2Information(Connection connection, String colname, String category) throws Exception {
		return getTCC2Information(connection, colname, category, null);
	}
	/**
	 * @return TCC2 information about these column of category codetype
	 */
	public EntityData getTCC2Information(Connection connection, String colname, String category, Date kndate) throws Exception {
		// Uses the same where/and scheme as getCustomerInformation. A blank category is ignored,
		// while colname only needs to be non-null. When a date is given, rows with no effective
		// date still qualify.
		String filter = "where";
		ExecuteData e = new ExecuteData();
		e.setRelatable(this);
		e.init(getGlobal());
		KnSQL knsql = e.getKnSQL();
		knsql.append("select * from tcc2 ");
		if(category != null && category.trim().length() > 0) {
			knsql.append(new StringBuilder(filter).append(" s_category=?category ").toString());
			knsql.setParameter("category", category);
			filter = "and";
		}	
		if(colname != null) {
			knsql.append(new StringBuilder(filter).append(" s_colname=?colname ").toString());
			knsql.setParameter("colname", colname);
			filter = "and";
		}
		if(kndate != null) {
			knsql.append(new StringBuilder(filter).append(" (s_effdate <= ?effdate or s_effdate is null) ").toString());
			knsql.setParameter("effdate", kndate);
			filter = "and";
		}
		//has where mean do a truth sql
		int rows = 0;
		// A query runs only when at least one condition was added. Zero rows from tcc2 trigger the
		// same conditions against the mirror table jcc2, reusing this ExecuteData after clearing
		// its SQL.
		if("and".equals(filter)) {
			rows = e.retrieve(connection);
			if(rows <= 0) {
				//try search mirror table
				filter = "where";
				knsql.clear();
				knsql.append("select * from jcc2 ");
				if(category != null && category.trim().length() > 0) {
					knsql.append(new StringBuilder(filter).append(" s_category=?category ").toString());
					knsql.setParameter("category", category);
					filter = "and";
				}	
				if(colname != null) {
					knsql.append(new StringBuilder(filter).append(" s_colname=?colname ").toString());
					knsql.setParameter("colname", colname);
					filter = "and";
				}
				if(kndate != null) {
					knsql.append(new StringBuilder(filter).append(" (s_effdate <= ?effdate or s_effdate is null) ").toString());
					knsql.setParameter("effdate", kndate);
					filter = "and";
				}
				rows = e.retrieve(connection);
			}
		}
		return e;
	}
	
	public String getTCC2String(Connection connection, String colname, String category) throws Exception {
		EntityData tcc2 = getTCC2Information(connection, colname, category, null);
		if(tcc2 != null) {
			// Reads s_colval from the entity that getTCC2Information filled from tcc2 or jcc2.
			return tcc2.getString("s_colval");
		}
		return null;
	}
	
	public String getTCC2String(Connection connection, String colname, String category, Date kndate) throws Exception {
		EntityData tcc2 = getTCC2Information(connection, colname, category, kndate);
		if(tcc2 != null) {
			return tcc2.getString("s_colval");
		}
		return null;
	}
	
	public EntityData getTrxsInformation(Connection connection, 
										 String custcode, 
										 String custacct,
										 String xchgmkt,
										 String account, 
										 Date kndate, 
										 Date logondate) throws Exception {
		// found records whether a jcvb row supplied the values; while it is false, the current
		// values are read from tcas, tct and tus instead.
		boolean found = false;
		// On any path each buffer is appended at most once, so it holds a single value or stays
		// empty.
		StringBuffer trxbranch = new StringBuffer(""); 
		StringBuffer trxmktid = new StringBuffer("");
		StringBuffer trxsettleid = new StringBuffer("");
		StringBuffer trxteamid = new StringBuffer("");
		ExecuteData e = new ExecuteData();
		e.setRelatable(this);
		e.addSchema("s_trxbranch", 12);
		e.addSchema("s_trxmktid", 12);
		e.addSchema("s_trxsettleid", 12);
		e.addSchema("s_trxteamid", 12);
		e.init(getGlobal());
		// This TCC2 setting selects the lookup mode: an s_colval of "1" means the market id is
		// keyed by customer account and exchange market.
		EntityData tcc2 = getTCC2Information(connection, "FINDTCASMKTID", "AOBYMKT", kndate);
		String colval = null;
		if(tcc2 != null && !tcc2.isEmpty()) {
			colval = tcc2.getString("s_colval");
		}
		StringBuffer SQL = new StringBuffer("");
		// History is consulted only when kndate and logondate fall on different calendar days,
		// compared as yyyyMMdd strings.
		if(kndate != null && logondate != null) {
			String date1 = formater.formatDate(kndate,"yyyyMMdd");
			String date2 = formater.formatDate(logondate,"yyyyMMdd");
			if(!date1.equals(date2)) {
				boolean bymarket = colval != null && colval.equals("1");
				// Picks the earliest posted jcvb row effective after kndate and takes its
				// s_userbranch, s_oldmktid, s_oldsettleid and s_oldteamid columns.
				SQL.append("select * from jcvb where s_custcode = ? ");
				if(bymarket) {
					SQL.append(" and s_account = ? ");
					SQL.append(" and s_xchgmkt = ? ");
				}
				SQL.append(" and s_effdate > ? ");
				SQL.append(" and s_postdate is not null ");
				SQL.append(" order by s_effdate ");
				System.out.println(SQL);
				PreparedStatement pSQL1 = connection.prepareStatement(SQL.toString());
				int index = 1;
				pSQL1.setString(index++, custcode);
				if(bymarket) {
					// In market mode, account and xchgmkt must be non-null because both are
					// trimmed.
					pSQL1.setString(index++, account.trim());
					pSQL1.setString(index++, xchgmkt.trim());
				}
				// index now points at the last placeholder, whether or not the market conditions
				// were added.
				pSQL1.setDate(index, kndate);
				ResultSet rs = pSQL1.executeQuery();
				if(rs.next()) {
					found = true;
					String value = rs.getString("s_userbranch");
					if(value == null) value = "";
					trxbranch.append(value);
					value = rs.getString("s_oldmktid");
					if(value == null) value = "";
					trxmktid.append(value);
					value = rs.getString("s_oldsettleid");
					if(value == null) value = "";
					trxsettleid.append(value);
					value = rs.getString("s_oldteamid");
					if(value == null) value = "";
					trxteamid.append(value);
				}
				pSQL1.close();
				close(rs);
			}
		}
		if(!found) {
			if(colval != null && colval.equals("1")) {
				// Market mode reads the market id from tcas for this customer, account and
				// exchange market.
				SQL =  new StringBuffer("select s_mktid from tcas ");
				SQL.append(" where s_custcode = ? ");
				SQL.append(" and s_custacct = ? ");
				SQL.append(" and s_xchgmkt = ? ");
				System.out.println(SQL);
				PreparedStatement stm = connection.prepareStatement(SQL.toString());
				stm.setString(1, custcode);
				stm.setString(2, custacct);
				stm.setString(3, xchgmkt);
				ResultSet rs = stm.executeQuery();
				if(rs.next()) {
					String value = rs.getString("s_mktid");
					if(value == null) value = "";
					trxmktid.append(value);
				}
				close(rs);
			}
			//static get on tct
			SQL = new StringBuffer("select s_branch,s_mktid,s_settleid from tct ");
			SQL.append(" where s_custcode = ? ");
			System.out.println(SQL);
			PreparedStatement stm = connection.prepareStatement(SQL.toString());
			stm.setString(1, custcode);
			ResultSet rs = stm.executeQuery();
			if(rs.next()) {
				// When colval is null, neither tcas nor tct sets the market id, so it stays empty.
				if(colval != null && !colval.equals("1")) {
					String value = rs.getString("s_mktid");
					if(value == null) value = "";
					trxmktid.append(value);
				}
				String value = rs.getString("s_branch");
				if(value == null) value = "";
				trxbranch.append(value);
				value = rs.getString("s_settleid");
				if(value == null) value = "";
				trxsettleid.append(value);
			}
			close(rs);
			//get AO team by mktid
			EntityData ao = getAOTeam(connection, trxmktid.toString());
			// The market id was passed to getAOTeam as a user id to find its team. An empty id
			// makes getAOTeam return an empty entity, which leaves the team id empty.
			if(ao != null && !ao.isEmpty()) {
				String value = ao.getString("s_teamid");
				if(value == null) value = "";
				trxteamid.append(value);
			}
		}
		// Missing values are stored as empty strings, never null.
		e.setString("s_trxbranch", trxbranch.toString());
		e.setString("s_trxmktid", trxmktid.toString());
		e.setString("s_trxsettleid", trxsettleid.toString());
		e.setString("s_trxteamid", trxteamid.toString());
		return e;
	}
	
	public String incRefno(String base, int plus) {
		String result = null;
		try {
			// Adds plus and left-pads with zeros to at least five digits, so "41" plus 1 gives
			// "00042". A non-numeric base throws NumberFormatException to the caller.
			int num = Integer.parseInt(base);
			num = num+plus;
			result = Integer.toString(num);
			for(int i=result.length(); i<=4; i++) {
				result = new StringBuilder("0").append(result).toString();
			}
		} catch (ArithmeticException ex) {
			return base;//roll back
		}
		return result;
	}
	
	/**
	 * increase the running number by the given amount
	 * and pad it with zeros to 5 digits
	 */
	private String incRunno(String runno, int plus) {
		// Example from genRunning's first insert: "00001" plus 2 gives 3, padded to "00003".
		// Results longer than five digits are kept whole.
		int no = Integer.parseInt(runno)+plus;
		int len = Integer.toString(no).length();
		String result = "";
		for(int i=len; i<5; i++) {
			result = result.concat("0");
		}
		result = result.concat(Integer.toString(no));	
		return result;
	}
	
	/**
	 * convert integer to 5 char string
	 * for reference number branch code
	 */
	private String intTo5Str(int num) {
		// i is the hundred-thousands count. Capping it at 35 lets it become one character: '0' to
		// '9' via +48, or 'A' to 'Z' via +55.
		int i = num/100000;
		int j;
		if(i > 35) return null;
		else if(i > 9) {
			i+=55;
			// For counts 10 to 35 the number has seven digits, so dropping the first two leaves
			// the lower five; for example, 1000001 becomes 1.
			num = Integer.parseInt(Integer.toString(num).substring(2));
		} else {
			i+=48;
			// A digit likewise replaces the hundred-thousands part, which is dropped from num.
			num = num % 100000;
		}
		String aStr = String.valueOf((char)i);
		int x = 0;
		String tmp =  "9999";
		String tmp1 = "100000";
		// Emits the ten-thousands, thousands, hundreds and tens digits, and the units digit is
		// appended after the loop. When num modulo a power of ten exceeds the matching run of
		// nines, the digit is read from num's string at x; otherwise a zero is written, and x
		// steps past it only after a digit has been read. Example: 120345 gives '1', then 20345
		// yields "20345", for "120345"; 1 gives "000001".
		for(j=4; j>0; j--) {
			int a = Integer.parseInt(tmp1.substring(0,j+2));
			int b = Integer.parseInt(tmp.substring(0,j));
			if(num % a > b) {
				char c = Integer.toString(num).charAt(x);
				aStr = aStr.concat(String.valueOf(c));
				x++;
			}  else {
				aStr = aStr.concat("0");
				if(x > 0) x++;
			}
		}
		aStr = aStr.concat(Integer.toString(num % 10));
		return aStr;
	}
	
	/**
	 * return  1 if ao team have same dealer code
	 * return  0 if not
	 * return -1 if error
	 */
	public int isSameTeam(String aoteam, String dteam) {
		// A level is the count of significant two-character pairs, so prefixes of 2*level
		// characters are compared. Equal levels compare whole prefixes, and an AO team at a lower
		// level than the dealer returns 0. Otherwise the AO team is cut to the dealer's prefix: AO
		// "0102030000" (level 3) and dealer "0102000000" (level 2) share "0102" and return 1.
		int aolen = getLevelTeam(aoteam);
		int deallen = getLevelTeam(dteam);
		if(aolen > 0 && deallen > 0) {
			int alen = 0, blen = 0;
			String aStr = "", bStr = "";
			alen = aolen*2;
			blen = deallen*2;
			if(aolen == deallen) {
				if(alen > 0) {
					aStr = aoteam.substring(0, alen);
				}
				if(blen > 0) {
					bStr = dteam.substring(0,blen);
				}
				if(aStr.compareTo(bStr) == 0) {
					return 1;
				}
				return 0;
			}//same level not same dealer
			
			if(aolen < deallen) {
				return 0;
			}
			if(blen > 0) {
				aStr = aoteam.substring(0, blen);
				bStr = dteam.substring(0,blen);
			}
			if(aStr.compareTo(bStr) == 0) {
				return 1;//same dealer
			}
			return 0;
		}//errors 
		return -1;
	}
	
	public String readTCMSTType(String atype, String val) {
		// Checks the candidate types MC and MS in that order. For each, the RefType entry of
		// /config/TypeMC or /config/TypeMS is read as a set, and the first type whose set contains
		// val is returned.
		String src = "MC,MS";//resource(define type of security)
		Vector vt = knutil.strToken(src, ",");
		String ident = "";
		// Only type "R" is handled; any other non-null atype returns "" without reading config.
		if(atype.compareTo("R") == 0) ident = "RefType";//reference type
		else return "";//able to extend
		//call properties
		int i = 0;
		SmartUtilities smutil = getSmartUtilities();
		try {
			while(i < vt.size()) {
				Map map = smutil.getProperties(new StringBuilder("/config/Type").append((String)vt.elementAt(i)).toString());
				String readval = (String)map.get(ident);//refresh from config file
				if(knutil.isInset(val, readval)) {
					return (String)vt.elementAt(i);
				}
				i++;
			}
		} catch (Exception ex) {
			// Any failure while reading properties returns "".
			ex.printStackTrace();
			return "";
		}
		return "";
	}
	
	public EntityData readXChangeMktAndBoard(Connection connection, String sharecode) throws Exception {
		ExecuteData e = new ExecuteData();
		e.setRelatable(this);
		e.init(getGlobal());
		KnSQL knsql = e.getKnSQL();
		// Joins tmst and tst on s_shareid to get the exchange market and board for the share code.
		knsql.append("Select s_xchgmkt,s_board from tmst M,tst T");
		knsql.append(" where T.s_sharecode = ?sharecode and M.s_shareid = T.s_shareid");
		knsql.setParameter("sharecode", sharecode);
		e.retrieve(connection);
		return e;
	}
	
	//remove the branch prefix from the account
	public String removeBranch(String account) {
		// Drops everything up to three characters past the first space. "Branch 01 12345" has its
		// space at 6, so the result starts at 10 and is "12345", matching showBranch output for a
		// two-character branch. An account with no space is cut from index 3.
		return account.substring(account.indexOf(" ")+4, account.length());
	}
		
	public String showBranch(int language, String site, String branch, String account) {
		try {
			SmartUtilities smutil = getSmartUtilities();
			// The branch prefix is added only when the ShowBranch entry of /config/AccountLookup
			// is yes, true or 1 in any case. Otherwise, or on any error, the account is returned
			// as is, and site never affects the result.
			Map map = smutil.getProperties("/config/AccountLookup");
			String showbranch = (String)map.get("ShowBranch");
			if(!knutil.isInsetIgnoreCase(showbranch, "yes,true,1")) {
				return account;
			}
			// Language 1 uses a localised label; every other value uses the English one.
			if(language == 1) return new StringBuilder("สาขา ").append(branch).append(" ").append(account).toString();
			return new StringBuilder("Branch ").append(branch).append(" ").append(account).toString();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return account;
	}

	public String[] splitByVerticalBar(String src) {
		if(src == null) return null;
		// Blank input, or input without a bar, returns the source with a null second element.
		if(src.trim().length() == 0 || src.indexOf("|") < 0) {
			String result[] = {src, null};
			return result;
		}
		Vector vt = knutil.strToken(src, "|");
		String first = (String)vt.elementAt(0);
		if(vt.size() == 1) {
			String result[] = {first, null};
			return result;
		}
		String second = "";
		// Tokens after the first are joined with no separator, so the second element drops the
		// bars between them.
		for(int i=1; i<vt.size(); i++) {
			second = second.concat((String)vt.elementAt(i));
		}
		String result[] = {first, second};
		return result;
	}
}
