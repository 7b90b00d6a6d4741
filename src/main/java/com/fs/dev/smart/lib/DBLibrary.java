/*
 * Database lookup helpers for one program: they check whether a table or column exists, read
 * session-keyed settings from the ts_constant, tsbaacct and tsbacust tables, read tcc2 values
 * (falling back to jcc2), and find the tvr VAT rate, the next log sequence number and the branch
 * range. dim_time offsets are also resolved here. Most instance methods build a KnSQL through an
 * ExecuteData that is bound to this object and initialised from getGlobal(), so the global bean
 * must be set through a constructor before they run. Two per-instance maps cache rows between
 * calls: dim_time rows by date, and tcc2 rows by category.
 */
package com.fs.dev.smart.lib;

import com.fs.bean.EntityData;
import com.fs.bean.ExecuteData;
import com.fs.bean.ctrl.SchemaTable;
import com.fs.bean.misc.DBConnection;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalBean;
import com.fs.bean.util.GlobalConfig;
import com.fs.dev.smart.db.DIMTIMEContent;
import com.fs.dev.smart.utils.FsUtility;
import com.fs.interfaces.RelatableInterface;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class DBLibrary extends LibraryUnity implements Serializable{
   
	/**
	 * Static, so one instance is shared by every DBLibrary for date parsing and bank-date
	 * arithmetic.
	 */
	private static BeanUtility butil = new BeanUtility();
	
	public DBLibrary() {
	}

	/**
	 * Caches dim_time rows for this instance, keyed by the date's string form; only dates that
	 * returned a row are stored.
	 */
	private Hashtable htDimTime = new Hashtable();

	public DBLibrary(GlobalBean fsGlBean) {
		setGlobalBean(fsGlBean);
	}

	public DBLibrary(RelatableInterface iface) {
		super(iface);
	}

	/**
	 * True when the table's schema metadata has an entry for the column; any failure in reading
	 * the schema is thrown to the caller.
	 */
	public static boolean isColTableExists(Connection connection, String tablename, String column)throws Exception {
		boolean result = false;
		SchemaTable schema = new SchemaTable();
		schema.read(connection,tablename);
		result = schema.getMeta(column)!=null;
		return result;
	}

	/**
	 * Builds a catalogue query for the data source reported for the connection; any error is
	 * logged and the method answers false.
	 */
	public static boolean isTableExists(Connection connection, String tablename) {
		boolean result = false;
		try{
			String ds = GlobalConfig.getDataSource(connection);
			StringBuffer sql = new StringBuffer();
			if(GlobalConfig.SQLSERVER.equals(ds)){
				sql.append("SELECT * FROM INFORMATION_SCHEMA.TABLES  ");
				sql.append("WHERE TABLE_NAME = '" + tablename + "' ");
			}
			else
			if(GlobalConfig.INFORMIX.equals(ds)){
				sql.append("select * from systables where tabname='"+ tablename +"' ");
			}
			else
			if(GlobalConfig.MYSQL.equals(ds)){
				sql.append("show tables like '"+ tablename +"' ");
			}
			else
			if(GlobalConfig.ORACLE.equals(ds)){
				sql.append("SELECT * FROM dba_tables where table_name = '"+tablename+"'");
			}
			else 
			if(GlobalConfig.DB2.equals(ds)){
				// A table of any schema, as the SQL Server, Informix and Oracle branches match any owner.
				sql.append("select * from sysibm.systables where type = 'T' and name ='"+tablename+"' ");
			}

			// A data source other than the five handled leaves the buffer empty, so no query runs
			// and the answer is false.
			if(sql.length()> 0){
				Trace.info(sql);
				Statement stm = connection.createStatement();
				ResultSet rs = stm.executeQuery(sql.toString());
				if(rs!=null&&rs.next()){
					result = true;
				}
			}
		}
		catch(Exception ex){
			Trace.error(ex);
		}
		Trace.debug("isTableExists["+tablename+"]="+result);
		return result;
	}
 
	/**
	 * Test runner: it sets the system date to 26/01/2012 and prints dim_time results for today at
	 * offsets ±1 to ±5 and ±10. The ±10 offsets have no switch case, so they exercise the
	 * bank-date fallback.
	 */
	public static void main(String args[]) {
		try {
			GlobalBean fsGlobalBean = new GlobalBean();
			fsGlobalBean.setFsSection("LOGON");
			fsGlobalBean.setFsProg("qry001");
			fsGlobalBean.setFsVar("fsUser", "testuser");
			fsGlobalBean.setFsVar("fsSystemDate", "23/11/2011");

			Connection refconn = DBConnection.getConnection("REFERENCE");
			ExecuteData edata = new ExecuteData();
			edata.init(fsGlobalBean);
			
			fsGlobalBean.setFsSystemdate("26/01/2012");
			FsUtility futil = new FsUtility(fsGlobalBean);
			DBLibrary dblib = new DBLibrary(fsGlobalBean);
			java.sql.Date today = futil.getCurrentDate();
			java.sql.Date first = futil.getFirstDateOfMonth(today);
			java.sql.Date last = futil.getLastDateOfMonth(today);

			System.out.println(" first=" + first);
			System.out.println(" last=" + last);
			System.out.println(" today=" + today);

			System.out.println(">>>>> -5 " + dblib.getDimTime(refconn, today, -5));
			System.out.println(">>>>> -4 " + dblib.getDimTime(refconn, today, -4));
			System.out.println(">>>>> -3  " + dblib.getDimTime(refconn, today, -3));
			System.out.println(">>>>> -2  " + dblib.getDimTime(refconn, today, -2));
			System.out.println(">>>>> -1  " + dblib.getDimTime(refconn, today, -1));

			System.out.println(">>>>> 1  " + dblib.getDimTime(refconn, today, 1));
			System.out.println(">>>>> 2  " + dblib.getDimTime(refconn, today, 2));
			System.out.println(">>>>> 3  " + dblib.getDimTime(refconn, today, 3));
			System.out.println(">>>>> 4  " + dblib.getDimTime(refconn, today, 4));
			System.out.println(">>>>> 5  " + dblib.getDimTime(refconn, today, 5));

			System.out.println(">>>>> 10  " + dblib.getDimTime(refconn, today, 10));
			System.out.println(">>>>> -10  " + dblib.getDimTime(refconn, today, -10));

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * Flattens every row of the session into one entity, using each row's s_const as the key and
	 * its value column as the value, for lookup by constant name.
	 */
	private EntityData getStandardConfigData(Connection connection, String tabname, String session)throws Exception {
	    Trace.debug("##--------getStandardConfigData");
	    Trace.debug("connection :"+connection);
		EntityData rs_entity = new EntityData();	
		
		ExecuteData edata = new ExecuteData();
		edata.setRelatable(this);
		edata.init(getGlobal());
		KnSQL knsql = edata.getKnSQL();
		knsql.append("select * from " + tabname + " where session=?session ");
		knsql.setParameter("session", session);
		edata.setKnSQL(knsql);
		edata.collect(connection);

		ExecuteData arow = null;

		if (edata != null) {
		    Trace.debug("edata != null");
			java.util.Enumeration it = edata.childs();
			while (it != null && it.hasMoreElements()) {
				arow = (ExecuteData) it.nextElement();
				Trace.debug("arow :"+arow);
				rs_entity.setString(arow.getString("s_const"),arow.getString("value"));
				Trace.debug("s_const : "+arow.getString("s_const"));
			}
		}

		return rs_entity;
	}
	/**
	 * Returns "" when the query succeeds but no row matches s_const, and null only when
	 * getStandardInfo returns null; otherwise it returns the value of the first matching row.
	 */
	private String getStandardConfigString(Connection connection, String tabname, String session, String s_const)throws Exception {
		EntityData tsbaacct = getStandardInfo(connection, tabname, session,s_const);
		ExecuteData arow = null;
		String rsvalue = "";
		if (tsbaacct != null) {
			java.util.Enumeration it = tsbaacct.childs();
			while (it != null && it.hasMoreElements()) {
				arow = (ExecuteData) it.nextElement();
				if (arow.getString("s_const").equals(s_const)) {
					rsvalue = arow.getString("value");
					return rsvalue;
				}
			}
		} else {
			rsvalue = null;
		}
		return rsvalue;
	}

	/**
	 * Appends this class's revision marker to the chain built by the superclass.
	 */
	public String fetchVersion(){
		return super.fetchVersion() + DBLibrary.class +"=$Revision$\n";
	}
	
	/**
	 * Returns the date skipday days away from paramdate, taken from the
	 * dim_time table when a row exists, otherwise computed as a bank date.
	 */
	public Date getDimTime(Connection refConn, java.sql.Date paramdate, int skipday) throws Exception{
	    
		DIMTIMEContent dimtime = new DIMTIMEContent();
		dimtime.init(getGlobal());

		java.util.Date udate = (java.util.Date)paramdate;
		
		// A cache hit skips the query, so later changes to dim_time rows for that date go unseen
		// by this instance.
		if (htDimTime != null && htDimTime.get(paramdate + "") != null) {
			dimtime = (DIMTIMEContent) htDimTime.get(paramdate + "");
		} else {
			ExecuteData edata = new ExecuteData();
			
			edata.setRelatable(this);
			edata.init(getGlobal());
			KnSQL knsql = edata.getKnSQL();
			knsql.append("select * from dim_time where transdate=?paramdate ");
			knsql.setParameter("paramdate", paramdate);
			
			edata.setKnSQL(knsql);
			int rows = edata.retrieve(refConn);
			// The row is retained into dimtime and cached only when found; a missing date leaves
			// dimtime empty, and the next call queries again.
			if (rows > 0) {
				dimtime.retain(edata,false);
				htDimTime.put(paramdate + "", dimtime);
			}
			edata = null;
		}
		
		// With no dim_time row, every skipday, including 0, is computed by getBankDate from the
		// passed date.
		if (dimtime.isEmpty()) {
			Trace.debug(" udate = "+udate+" skipdate "+skipday);
			udate = butil.getBankDate(udate, skipday);
		} else {
			// Only the offsets -5 to -1 and 1 to 5 map to stored columns; for example, -3 reads
			// pastdate3 and 2 reads duedate2.
			switch (skipday) {
			case -5:
				udate = dimtime.getPastdate5();
				break;
			case -4:
				udate = dimtime.getPastdate4();
				break;
			case -3:
				udate = dimtime.getPastdate3();
				break;
			case -2:
				udate = dimtime.getPastdate2();
				break;
			case -1:
				udate = dimtime.getPastdate1();
				break;

			case 1:
				udate = dimtime.getDuedate1();
				break;

			case 2:
				udate = dimtime.getDuedate2();
				break;

			case 3:
				udate = dimtime.getDuedate3();
				break;

			case 4:
				udate = dimtime.getDuedate4();
				break;

			case 5:
				udate = dimtime.getDuedate5();
				break;
			// Offsets outside the stored columns, such as 0 or 10, fall back to getBankDate even
			// when a row exists.
			default:
				udate = butil.getBankDate(udate, skipday);
				break;
			}
		}
		// The stored or computed date is converted back to java.sql.Date.
		java.sql.Date rdate = new java.sql.Date(udate.getTime());
		System.out.println(" getDimTime result ="+rdate);
		dimtime = null;
		return rdate;		
	}

	/**
	 * <pre>
	 * 	Returns the next log sequence number of the given table for the
	 * 	current system date (maximum logseqno plus one).
	 * </pre>
	 * 
	 * @throws Exception
	 */
	public int getMaxLogseqno(Connection conn, String _table) throws Exception {
		int _seqno = 0;

		/**** get max seq# of (_table) *****/
		KnSQL knsql = new KnSQL();
		knsql.append("select max(logseqno) maxseqno \n");
		knsql.append("  from " + _table + " \n");
		knsql.append(" where logeditdate = ?logeditdate \n");

		java.sql.Date kndate = null;
		// The system date is parsed as dd/MM/yyyy; without a global bean the date parameter stays
		// null.
		if (getGlobal() != null) {
			kndate = butil.parseSQLDate(getGlobal().getFsSystemdate(), "dd/MM/yyyy");
		}

		knsql.setParameter("logeditdate", kndate);
		ResultSet rs = knsql.executeQuery(conn);
		// MAX over no rows yields SQL NULL, which getInt reads as 0, so the first sequence of the
		// day is 1; if the max is 7, the result is 8.
		if (rs != null && rs.next()) {
			_seqno = rs.getInt("maxseqno");
		}
		_seqno++;

		return _seqno;
	}

	/**
	 * Element 0 holds the lowest branch code and element 1 the highest; both stay null when
	 * tbranch gives no row or null values.
	 */
	public String[] getMinMaxBranch(Connection refConn) throws Exception {

		ExecuteData edata = new ExecuteData();
		edata.setRelatable(this);
		edata.init(getGlobal());
		KnSQL knsql = edata.getKnSQL();
		knsql.append("  select min(branch) minbranch,max(branch) maxbranch from tbranch  ");
		edata.setKnSQL(knsql);
		int rows = edata.retrieve(refConn);

		String[] branchArr = new String[2];
		if (rows > 0) {
			if (edata.getString("minbranch") != null)
				branchArr[0] = edata.getString("minbranch");
			if (edata.getString("maxbranch") != null)
				branchArr[1] = edata.getString("maxbranch");
		}

		return branchArr;
	}
	
	
	/**
	 * Returns every row of the session, narrowed to one s_const when a non-empty one is given; the
	 * table name is put into the SQL text as passed.
	 */
	public EntityData  getStandardInfo(Connection connection, String tabname,String session, String s_const)throws Exception{
	    ExecuteData edata = new ExecuteData();
		edata.setRelatable(this);
		edata.init(getGlobal());
		KnSQL knsql = edata.getKnSQL();
		knsql.append(" select * from "+ tabname +" where session=?session ");
		knsql.setParameter("session", session);
		// A null or empty s_const adds no filter, so all constants of the session are returned.
		if (s_const != null && s_const.length() > 0) {
			knsql.append(" and s_const=?s_const ");
			knsql.setParameter("s_const", s_const);
		}
		edata.setKnSQL(knsql);
		edata.collect(connection);
		return edata;
	}

	/**
	 * With category "A" and a date, the query becomes "select * from tcc2 where category=?category
	 * and (effdate <= ?effdate or effdate is null)". A null or blank category and a null date give
	 * the bare "select * from tcc2".
	 */
	public EntityData getTCC2Category(Connection connection,String category,java.sql.Date kndate)throws Exception {
		// filter switches from "where" to "and" after the first condition, so either condition can
		// come first.
		String filter = "where";
	    
		ExecuteData edata = new ExecuteData();
		edata.setRelatable(this);
		edata.init(getGlobal());
		KnSQL knsql = edata.getKnSQL();
		knsql.append("select * from tcc2 ");
		if(category!=null && category.trim().length()>0){
			knsql.append(filter +" category=?category ");
			knsql.setParameter("category", category);
			filter = "and";
		}
		if(kndate!=null){
			knsql.append(filter + " (effdate <= ?effdate or effdate is null) ");
			knsql.setParameter("effdate", kndate);
			filter = "and";
		}
		
		int rows = 0;
		rows = edata.collect(connection);
		// When tcc2 has no row, the same filter is built against jcc2, and that result is returned
		// instead.
		if(rows==0){
			filter = "where";
			edata = new ExecuteData();
			edata.setRelatable(this);
			knsql = edata.getKnSQL();
			knsql.append("select * from jcc2 ");
			if(category!=null && category.trim().length()>0){
				knsql.append(filter +" category=?category ");
				knsql.setParameter("category", category);
				filter = "and";
			}
			if(kndate!=null){
				knsql.append(filter + " (effdate <= ?effdate or effdate is null) ");
				knsql.setParameter("effdate", kndate);
				filter = "and";
			}
			edata.collect(connection);
		}
		return edata;
	}
	
    public EntityData   getTCC2Info(Connection connection,String colname,String category, java.sql.Date kndate)throws Exception{
		return getTCC2Information(connection, colname, category, kndate);
	}

	public EntityData   getTCC2Information(Connection connection,String colname,String category)throws Exception{
	    return getTCC2Information(connection, colname, category, null);
	}
	
    /**
     * Caches each category's rows for this instance, keyed by category alone.
     */
    private Map<String,EntityData> catmap = new HashMap<String,EntityData>();
    
	/**
	 * Finds the row whose colname equals the given name within the category's rows. The cache key
	 * ignores kndate, so a category is read once, with the date of its first request.
	 */
	public EntityData   getTCC2Information(Connection connection,String colname,String category, java.sql.Date kndate)throws Exception{
		EntityData tcc2 = null;
		EntityData data = catmap.get(category);
		if(data == null){
			data = getTCC2Category(connection,category,kndate);
			// The category rows are cached whenever getTCC2Category returns them, even when they
			// hold no rows.
			if(data!=null)catmap.put(category,data);
		}
		
		if(data!=null){
		    EntityData bean = null;
		    Iterator it = data.childIterator();
		    if (it!=null){
		    	while(it.hasNext()){
		    		bean = (EntityData)it.next();
		    		if(colname.equals(bean.getString("colname"))){
		    			return bean;
		    		}
		    	}
		    }			
		}
		// Null when no row has the column name; colname must not be null, since equals is called
		// on it.
		return tcc2;
	}
	/**
	 * Reads colval for the column without a date filter; errors are printed and give null.
	 */
	public String getTCC2String(Connection connection,String colname,String category){
		try{
			EntityData tcc2 = getTCC2Information(connection, colname, category, null);
			if(tcc2==null)return null;
			return tcc2.getString("colval");
		}
		catch (Exception ex){
			ex.printStackTrace();
		}
		return null;
	}
	public String getTCC2String(Connection connection,String colname,String category, java.sql.Date kndate){
		try{
			EntityData tcc2 = getTCC2Information(connection, colname, category, kndate);
			if(tcc2==null)return null;
			return tcc2.getString("colval");
		}
		catch (Exception ex){
			ex.printStackTrace();
		}
		return null;
	}

	public EntityData   getTconstantData(Connection connection, String session)throws Exception{
	    return getTs_constantData(connection, session);
	}
	
	public String getTconstantString(Connection connection, String session,String s_const)throws Exception{
	    return getTs_constantString(connection,session,s_const);
	}
	
	public EntityData getTs_constantData(Connection connection, String session)throws Exception{
	    return getStandardConfigData(connection,"ts_constant",session);
	}

	public EntityData getTs_constantInfo(Connection connection, String session)throws Exception{
		return getStandardInfo(connection,"ts_constant",session,null);
	}
	
	public String getTs_constantString(Connection connection, String session,String s_const)throws Exception{
	    return getStandardConfigString(connection,"ts_constant",session,s_const);
	}

	
	public EntityData getTsbaacctData(Connection connection, String session)throws Exception{
	    return getStandardConfigData(connection,"tsbaacct",session);
	}

	public EntityData getTsbaacctInfo(Connection connection, String session)throws Exception{
		return getStandardInfo(connection,"tsbaacct",session,null);
	}
	
	public String getTsbaacctString(Connection connection, String session,String s_const)throws Exception{
	    return getStandardConfigString(connection,"tsbaacct",session,s_const);
	}

	public EntityData getTsbacustData(Connection connection, String session)throws Exception{
	    return getStandardConfigData(connection,"tsbacust",session);
	}

	public EntityData getTsbacustInfo(Connection connection, String session)throws Exception{
		return getStandardInfo(connection,"tsbacust",session,null);
	}
	
	public String getTsbacustString(Connection connection, String session,String s_const)throws Exception{
	    return getStandardConfigString(connection,"tsbacust",session,s_const);
	}

	/**
	 * Filters by module, and also by fieldname when one is given; only the last collected row is
	 * returned.
	 */
	public EntityData getTvalidatelookupData(Connection connection, String module, String fieldname)throws Exception{
	    ExecuteData edata = new ExecuteData();
		edata.setRelatable(this);
		edata.init(getGlobal());
		KnSQL knsql = edata.getKnSQL();
		knsql.append("select * from tvalidatelookup where module=?module ");
		knsql.setParameter("module", module);
		if(fieldname!=null && !fieldname.trim().equals("")){
			knsql.append(" and fieldname=?fieldname ");
			knsql.setParameter("fieldname", fieldname);
		}
		edata.setKnSQL(knsql);
		edata.collect(connection);

		ExecuteData arow = null;
		if (edata != null) {
			java.util.Enumeration it = edata.childs();
			while (it != null && it.hasMoreElements()) {
				arow = (ExecuteData) it.nextElement();
			}
		}
		// Null when the query returns no rows.
		return arow;
	}

    /**
     * The rows are ordered newest first, so the first row is the latest rate whose effdate is on
     * or before _pdate. The method returns zero when no such row exists or its vatrate is null.
     */
    public BigDecimal getVatRate(Connection conn,java.sql.Date _pdate)throws Exception{
		BigDecimal value = new BigDecimal(BigInteger.ZERO);
		
		ExecuteData edata = new ExecuteData();
		edata.setRelatable(this);
		edata.init(getGlobal());
		
		KnSQL knsql = edata.getKnSQL();
		knsql.append("select effdate, vatrate \n");
		knsql.append("  from tvr \n");
		knsql.append(" where effdate <= ?effdate \n");
		knsql.append(" order by effdate desc \n");
		knsql.setParameter("effdate", _pdate);

		edata.setKnSQL(knsql);
		int rows = edata.retrieve(conn);
		if(rows > 0 && edata.getString("vatrate")!=null){
			value = edata.getBigDecimal("vatrate");
		}
		return value;
    }
}
