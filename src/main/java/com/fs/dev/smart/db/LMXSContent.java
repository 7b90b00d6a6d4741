/*
 * Maps one row of the lmxs table to named, typed columns so it can be read from a query result and
 * written back by an insert. The initialize method registers each column name with its JDBC type,
 * and each typed accessor reads or writes the member stored under that same name. fetchResult
 * copies a ResultSet row into those members, and insert builds an insert statement and binds every
 * member to the parameter of the same name through assignParameters. A column name has to be
 * spelled the same way in initialize, its accessor pair, fetchResult and assignParameters, or that
 * column will not carry its value from one step to the next.
 */
package com.fs.dev.smart.db;

import com.fs.bean.misc.ExecuteStatement;

import java.sql.Types;

/**
 * Row bean for lmxs with 39 columns: eight log columns followed by 31 columns with the s_ prefix.
 */
public class LMXSContent extends com.fs.bean.ctrl.BeanTable {

	/**
	 * Builds the column schema once; the accessors and the binding code below look members up by
	 * the names registered here.
	 */
	@Override
	protected void initialize() {
		// The parent setup runs first, so the table name and the schema below are applied on top
		// of it.
		super.initialize();
		// Sets the table name on the bean; createQueryForInsert is called on the same instance in
		// insert.
		setTable("lmxs");

		// The log columns come first and use the column name unchanged in their accessor names,
		// such as loguserid and getLoguserid.
		addSchema("loguserid", Types.CHAR);
		addSchema("loguserbranch", Types.CHAR);
		addSchema("logsysdate", Types.DATE);
		addSchema("logprogname", Types.CHAR);
		addSchema("logeditdate", Types.DATE);
		addSchema("logaction", Types.CHAR);
		addSchema("logseqno", Types.INTEGER);
		addSchema("logoldflag", Types.CHAR);
		// The s_ columns drop the prefix in their accessor names, so s_sharecode is read through
		// getSharecode and set through setSharecode.
		addSchema("s_sharecode", Types.VARCHAR);
		addSchema("s_xdate", Types.DATE);
		addSchema("s_closedate", Types.DATE);
		addSchema("s_locationflag", Types.CHAR);
		addSchema("s_custtype", Types.VARCHAR);
		addSchema("s_custacct", Types.VARCHAR);
		addSchema("s_custcode", Types.VARCHAR);
		addSchema("s_account", Types.VARCHAR);
		addSchema("s_purpose", Types.VARCHAR);
		// Every quantity, duty, fee and amount column is DECIMAL, and its accessors use
		// java.math.BigDecimal.
		addSchema("s_custunitbfxs", Types.DECIMAL);
		addSchema("s_custunitdep", Types.DECIMAL);
		addSchema("s_custunitwd", Types.DECIMAL);
		addSchema("s_custduty", Types.DECIMAL);
		addSchema("s_custfee", Types.DECIMAL);
		addSchema("s_custamt", Types.DECIMAL);
		addSchema("s_compunitbfxs", Types.DECIMAL);
		addSchema("s_compunitdep", Types.DECIMAL);
		addSchema("s_compunitwd", Types.DECIMAL);
		addSchema("s_compduty", Types.DECIMAL);
		addSchema("s_compfee", Types.DECIMAL);
		addSchema("s_compamtconfirm", Types.DECIMAL);
		addSchema("s_compamtnew", Types.DECIMAL);
		addSchema("s_custconfirmflag", Types.VARCHAR);
		addSchema("s_userid", Types.VARCHAR);
		addSchema("s_userbranch", Types.VARCHAR);
		addSchema("s_editdate", Types.DATE);
		addSchema("s_edittime", Types.TIME);
		addSchema("s_trxbranch", Types.VARCHAR);
		addSchema("s_trxmktid", Types.VARCHAR);
		addSchema("s_trxsettleid", Types.VARCHAR);
		addSchema("s_trxteamid", Types.VARCHAR);

		// Called after the last addSchema, so it runs with the full column list in place.
		applyDefault();
	}

	/**
	 * Each getter reads the member by its column name through the typed parent getter, and each
	 * setter stores it with setMember under the same name.
	 */
	public String getLoguserid() {
		return getString("loguserid");
	}

	public void setLoguserid(String newLoguserid) {
		setMember("loguserid", newLoguserid);
	}
	
	public String getLoguserbranch() {
		return getString("loguserbranch");
	}

	public void setLoguserbranch(String newLoguserbranch) {
		setMember("loguserbranch", newLoguserbranch);
	}
	
	public java.sql.Date getLogsysdate() {
		return getDate("logsysdate");
	}

	public void setLogsysdate(java.sql.Date newLogsysdate) {
		setMember("logsysdate", newLogsysdate);
	}
	
	public String getLogprogname() {
		return getString("logprogname");
	}

	public void setLogprogname(String newLogprogname) {
		setMember("logprogname", newLogprogname);
	}
	
	public java.sql.Date getLogeditdate() {
		return getDate("logeditdate");
	}

	public void setLogeditdate(java.sql.Date newLogeditdate) {
		setMember("logeditdate", newLogeditdate);
	}
	
	public String getLogaction() {
		return getString("logaction");
	}

	public void setLogaction(String newLogaction) {
		setMember("logaction", newLogaction);
	}
	
	/**
	 * The only int column; its getter and setter use the primitive type rather than a wrapper.
	 */
	public int getLogseqno() {
		return getInt("logseqno");
	}

	public void setLogseqno(int newLogseqno) {
		setMember("logseqno", newLogseqno);
	}
	
	public String getLogoldflag() {
		return getString("logoldflag");
	}

	public void setLogoldflag(String newLogoldflag) {
		setMember("logoldflag", newLogoldflag);
	}
	
	public String getSharecode() {
		return getString("s_sharecode");
	}

	public void setSharecode(String newSharecode) {
		setMember("s_sharecode", newSharecode);
	}

	public java.sql.Date getXdate() {
		return getDate("s_xdate");
	}

	public void setXdate(java.sql.Date newXdate) {
		setMember("s_xdate", newXdate);
	}

	public java.sql.Date getClosedate() {
		return getDate("s_closedate");
	}

	public void setClosedate(java.sql.Date newClosedate) {
		setMember("s_closedate", newClosedate);
	}

	public String getLocationflag() {
		return getString("s_locationflag");
	}

	public void setLocationflag(String newLocationflag) {
		setMember("s_locationflag", newLocationflag);
	}

	public String getCusttype() {
		return getString("s_custtype");
	}

	public void setCusttype(String newCusttype) {
		setMember("s_custtype", newCusttype);
	}

	public String getCustacct() {
		return getString("s_custacct");
	}

	public void setCustacct(String newCustacct) {
		setMember("s_custacct", newCustacct);
	}

	public String getCustcode() {
		return getString("s_custcode");
	}

	public void setCustcode(String newCustcode) {
		setMember("s_custcode", newCustcode);
	}

	public String getAccount() {
		return getString("s_account");
	}

	public void setAccount(String newAccount) {
		setMember("s_account", newAccount);
	}

	public String getPurpose() {
		return getString("s_purpose");
	}

	public void setPurpose(String newPurpose) {
		setMember("s_purpose", newPurpose);
	}

	/**
	 * The decimal accessors pass BigDecimal through unchanged; fetchResult converts the database
	 * text to this type.
	 */
	public java.math.BigDecimal getCustunitbfxs() {
		return getBigDecimal("s_custunitbfxs");
	}

	public void setCustunitbfxs(java.math.BigDecimal newCustunitbfxs) {
		setMember("s_custunitbfxs", newCustunitbfxs);
	}

	public java.math.BigDecimal getCustunitdep() {
		return getBigDecimal("s_custunitdep");
	}

	public void setCustunitdep(java.math.BigDecimal newCustunitdep) {
		setMember("s_custunitdep", newCustunitdep);
	}

	public java.math.BigDecimal getCustunitwd() {
		return getBigDecimal("s_custunitwd");
	}

	public void setCustunitwd(java.math.BigDecimal newCustunitwd) {
		setMember("s_custunitwd", newCustunitwd);
	}

	public java.math.BigDecimal getCustduty() {
		return getBigDecimal("s_custduty");
	}

	public void setCustduty(java.math.BigDecimal newCustduty) {
		setMember("s_custduty", newCustduty);
	}

	public java.math.BigDecimal getCustfee() {
		return getBigDecimal("s_custfee");
	}

	public void setCustfee(java.math.BigDecimal newCustfee) {
		setMember("s_custfee", newCustfee);
	}

	public java.math.BigDecimal getCustamt() {
		return getBigDecimal("s_custamt");
	}

	public void setCustamt(java.math.BigDecimal newCustamt) {
		setMember("s_custamt", newCustamt);
	}

	public java.math.BigDecimal getCompunitbfxs() {
		return getBigDecimal("s_compunitbfxs");
	}

	public void setCompunitbfxs(java.math.BigDecimal newCompunitbfxs) {
		setMember("s_compunitbfxs", newCompunitbfxs);
	}

	public java.math.BigDecimal getCompunitdep() {
		return getBigDecimal("s_compunitdep");
	}

	public void setCompunitdep(java.math.BigDecimal newCompunitdep) {
		setMember("s_compunitdep", newCompunitdep);
	}

	public java.math.BigDecimal getCompunitwd() {
		return getBigDecimal("s_compunitwd");
	}

	public void setCompunitwd(java.math.BigDecimal newCompunitwd) {
		setMember("s_compunitwd", newCompunitwd);
	}

	public java.math.BigDecimal getCompduty() {
		return getBigDecimal("s_compduty");
	}

	public void setCompduty(java.math.BigDecimal newCompduty) {
		setMember("s_compduty", newCompduty);
	}

	public java.math.BigDecimal getCompfee() {
		return getBigDecimal("s_compfee");
	}

	public void setCompfee(java.math.BigDecimal newCompfee) {
		setMember("s_compfee", newCompfee);
	}

	public java.math.BigDecimal getCompamtconfirm() {
		return getBigDecimal("s_compamtconfirm");
	}

	public void setCompamtconfirm(java.math.BigDecimal newCompamtconfirm) {
		setMember("s_compamtconfirm", newCompamtconfirm);
	}

	public java.math.BigDecimal getCompamtnew() {
		return getBigDecimal("s_compamtnew");
	}

	public void setCompamtnew(java.math.BigDecimal newCompamtnew) {
		setMember("s_compamtnew", newCompamtnew);
	}

	public String getCustconfirmflag() {
		return getString("s_custconfirmflag");
	}

	public void setCustconfirmflag(String newCustconfirmflag) {
		setMember("s_custconfirmflag", newCustconfirmflag);
	}

	public String getUserid() {
		return getString("s_userid");
	}

	public void setUserid(String newUserid) {
		setMember("s_userid", newUserid);
	}

	public String getUserbranch() {
		return getString("s_userbranch");
	}

	public void setUserbranch(String newUserbranch) {
		setMember("s_userbranch", newUserbranch);
	}

	public java.sql.Date getEditdate() {
		return getDate("s_editdate");
	}

	public void setEditdate(java.sql.Date newEditdate) {
		setMember("s_editdate", newEditdate);
	}

	/**
	 * The only TIME column; s_editdate holds the date part and this column holds the time of day.
	 */
	public java.sql.Time getEdittime() {
		return getTime("s_edittime");
	}

	public void setEdittime(java.sql.Time newEdittime) {
		setMember("s_edittime", newEdittime);
	}

	public String getTrxbranch() {
		return getString("s_trxbranch");
	}

	public void setTrxbranch(String newTrxbranch) {
		setMember("s_trxbranch", newTrxbranch);
	}

	public String getTrxmktid() {
		return getString("s_trxmktid");
	}

	public void setTrxmktid(String newTrxmktid) {
		setMember("s_trxmktid", newTrxmktid);
	}

	public String getTrxsettleid() {
		return getString("s_trxsettleid");
	}

	public void setTrxsettleid(String newTrxsettleid) {
		setMember("s_trxsettleid", newTrxsettleid);
	}

	public String getTrxteamid() {
		return getString("s_trxteamid");
	}

	public void setTrxteamid(String newTrxteamid) {
		setMember("s_trxteamid", newTrxteamid);
	}

	/**
	 * Copies the current row of rs into this bean, one column at a time through the setters; the
	 * caller must already have positioned the cursor on a row.
	 */
	@Override
	public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {
		// The parent reads the row first, and the explicit setters below then write each column,
		// so the values set here are the ones kept.
		super.fetchResult(rs);
		
		// ResultSet.getString and getDate return null for SQL NULL, so a null column becomes a
		// null member.
		setLoguserid(rs.getString("loguserid"));
		setLoguserbranch(rs.getString("loguserbranch"));
		setLogsysdate(rs.getDate("logsysdate"));
		setLogprogname(rs.getString("logprogname"));
		setLogeditdate(rs.getDate("logeditdate"));
		setLogaction(rs.getString("logaction"));
		// ResultSet.getInt returns 0 for SQL NULL, so a missing sequence number and a real 0 look
		// the same after the read.
		setLogseqno(rs.getInt("logseqno"));
		setLogoldflag(rs.getString("logoldflag"));
		
		setSharecode(rs.getString("s_sharecode"));
		setXdate(rs.getDate("s_xdate"));
		setClosedate(rs.getDate("s_closedate"));
		setLocationflag(rs.getString("s_locationflag"));
		setCusttype(rs.getString("s_custtype"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setPurpose(rs.getString("s_purpose"));
		// Decimal columns are read as text and converted by stringToBigDecimal rather than with
		// rs.getBigDecimal, so a column the driver returns as text is still accepted here.
		setCustunitbfxs(stringToBigDecimal(rs.getString("s_custunitbfxs")));
		setCustunitdep(stringToBigDecimal(rs.getString("s_custunitdep")));
		setCustunitwd(stringToBigDecimal(rs.getString("s_custunitwd")));
		setCustduty(stringToBigDecimal(rs.getString("s_custduty")));
		setCustfee(stringToBigDecimal(rs.getString("s_custfee")));
		setCustamt(stringToBigDecimal(rs.getString("s_custamt")));
		setCompunitbfxs(stringToBigDecimal(rs.getString("s_compunitbfxs")));
		setCompunitdep(stringToBigDecimal(rs.getString("s_compunitdep")));
		setCompunitwd(stringToBigDecimal(rs.getString("s_compunitwd")));
		setCompduty(stringToBigDecimal(rs.getString("s_compduty")));
		setCompfee(stringToBigDecimal(rs.getString("s_compfee")));
		setCompamtconfirm(stringToBigDecimal(rs.getString("s_compamtconfirm")));
		setCompamtnew(stringToBigDecimal(rs.getString("s_compamtnew")));
		setCustconfirmflag(rs.getString("s_custconfirmflag"));
		setUserid(rs.getString("s_userid"));
		setUserbranch(rs.getString("s_userbranch"));
		setEditdate(rs.getDate("s_editdate"));
		// The column is read with getTime, matching its TIME type in the schema.
		setEdittime(rs.getTime("s_edittime"));
		setTrxbranch(rs.getString("s_trxbranch"));
		setTrxmktid(rs.getString("s_trxmktid"));
		setTrxsettleid(rs.getString("s_trxsettleid"));
		setTrxteamid(rs.getString("s_trxteamid"));
	}

	/**
	 * Binds every column to the statement parameter of the same name, reading each value back
	 * through its getter; insert calls it between building and running the statement.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// A null statement leaves this method without binding anything and without throwing.
		if (sql == null)
			return;
		
		// Parameters are bound by name, so the order of these calls does not matter, but each name
		// has to match the placeholder created for the column.
		sql.setParameter("loguserid", getLoguserid());
		sql.setParameter("loguserbranch", getLoguserbranch());
		sql.setParameter("logsysdate", getLogsysdate());
		sql.setParameter("logprogname", getLogprogname());
		sql.setParameter("logeditdate", getLogeditdate());
		sql.setParameter("logaction", getLogaction());
		// The primitive int is boxed when passed, so this parameter is never null, even when the
		// row was read with a NULL sequence number.
		sql.setParameter("logseqno", getLogseqno());
		sql.setParameter("logoldflag", getLogoldflag());
		
		// The s_ names here are the full column names, not the shortened accessor names.
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_closedate", getClosedate());
		sql.setParameter("s_locationflag", getLocationflag());
		sql.setParameter("s_custtype", getCusttype());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_purpose", getPurpose());
		sql.setParameter("s_custunitbfxs", getCustunitbfxs());
		sql.setParameter("s_custunitdep", getCustunitdep());
		sql.setParameter("s_custunitwd", getCustunitwd());
		sql.setParameter("s_custduty", getCustduty());
		sql.setParameter("s_custfee", getCustfee());
		sql.setParameter("s_custamt", getCustamt());
		sql.setParameter("s_compunitbfxs", getCompunitbfxs());
		sql.setParameter("s_compunitdep", getCompunitdep());
		sql.setParameter("s_compunitwd", getCompunitwd());
		sql.setParameter("s_compduty", getCompduty());
		sql.setParameter("s_compfee", getCompfee());
		sql.setParameter("s_compamtconfirm", getCompamtconfirm());
		sql.setParameter("s_compamtnew", getCompamtnew());
		sql.setParameter("s_custconfirmflag", getCustconfirmflag());
		sql.setParameter("s_userid", getUserid());
		sql.setParameter("s_userbranch", getUserbranch());
		sql.setParameter("s_editdate", getEditdate());
		sql.setParameter("s_edittime", getEdittime());
		sql.setParameter("s_trxbranch", getTrxbranch());
		sql.setParameter("s_trxmktid", getTrxmktid());
		sql.setParameter("s_trxsettleid", getTrxsettleid());
		sql.setParameter("s_trxteamid", getTrxteamid());
	}

	/**
	 * Inserts this bean as one row using the connection passed in and returns the count that
	 * executeUpdate reports.
	 */
	@Override
	public int insert(java.sql.Connection conn) throws Exception {
		// The statement is created for this bean's table and schema on the given connection.
		ExecuteStatement sql = createQueryForInsert(conn);
		
		// Every column value must be set on the bean before this call, because binding only reads
		// the current members.
		assignParameters(sql);
		// Runs the bound insert on the same connection, which is passed again here, and returns
		// its update count directly.
		return sql.executeUpdate(conn);
	}

}
