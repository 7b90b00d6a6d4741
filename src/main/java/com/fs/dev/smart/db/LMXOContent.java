/*
 * Maps rows of the lmxo table onto a bean whose members are keyed by column name, so a row can be
 * read from a JDBC ResultSet and written back by an insert. initialize registers each column with
 * its JDBC type, and the typed getters and setters read and write those members under the same
 * name strings. fetchResult fills the members from the current row. insert asks the base class for
 * an insert statement, binds every member as a named parameter through assignParameters and
 * executes it. The column name strings in initialize, the accessors, fetchResult and
 * assignParameters must stay identical, since each step finds values only by those names.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Holds one lmxo row. The first eight columns carry a log prefix and the rest an s_ prefix, which
 * the accessor names drop, so getSharecode reads s_sharecode.
 */
public class LMXOContent extends BeanTable {

	/**
	 * Runs super.initialize before registering anything, then sets the table name and the 34
	 * columns, and calls applyDefault only after every column is registered.
	 */
	protected void initialize() {
		super.initialize();
		setTable("lmxo");
		// The eight log columns use CHAR, DATE and INTEGER types, while the s_ columns below use
		// VARCHAR, DATE, DECIMAL and TIME.
		addSchema("loguserid", Types.CHAR);
		addSchema("loguserbranch", Types.CHAR);
		addSchema("logsysdate", Types.DATE);
		addSchema("logprogname", Types.CHAR);
		addSchema("logeditdate", Types.DATE);
		addSchema("logaction", Types.CHAR);
		// logseqno is the only INTEGER column, and its accessors use a primitive int, so this bean
		// cannot pass a null for it through them.
		addSchema("logseqno", Types.INTEGER);
		addSchema("logoldflag", Types.CHAR);
		addSchema("s_sharecode", Types.VARCHAR);
		addSchema("s_xdate", Types.DATE);
		addSchema("s_closedate", Types.DATE);
		addSchema("s_locationflag", Types.VARCHAR);
		addSchema("s_custtype", Types.VARCHAR);
		addSchema("s_custacct", Types.VARCHAR);
		addSchema("s_custcode", Types.VARCHAR);
		addSchema("s_account", Types.VARCHAR);
		addSchema("s_purpose", Types.VARCHAR);
		// The eight unit columns are DECIMAL and are carried as BigDecimal, in a customer set and
		// a company set, each with bfxo, dep, wd and confirm.
		addSchema("s_custunitbfxo", Types.DECIMAL);
		addSchema("s_custunitdep", Types.DECIMAL);
		addSchema("s_custunitwd", Types.DECIMAL);
		addSchema("s_custunitconfirm", Types.DECIMAL);
		addSchema("s_compunitbfxo", Types.DECIMAL);
		addSchema("s_compunitdep", Types.DECIMAL);
		addSchema("s_compunitwd", Types.DECIMAL);
		addSchema("s_compunitconfirm", Types.DECIMAL);
		addSchema("s_postdate", Types.DATE);
		addSchema("s_userid", Types.VARCHAR);
		addSchema("s_userbranch", Types.VARCHAR);
		addSchema("s_editdate", Types.DATE);
		// s_edittime is the only TIME column, and s_editdate holds the date separately as a DATE.
		addSchema("s_edittime", Types.TIME);
		addSchema("s_trxbranch", Types.VARCHAR);
		addSchema("s_trxmktid", Types.VARCHAR);
		addSchema("s_trxsettleid", Types.VARCHAR);
		addSchema("s_trxteamid", Types.VARCHAR);
		applyDefault();
	}

	/**
	 * Every accessor follows one pattern: the getter reads the member through the typed base-class
	 * reader, and the setter stores it with setMember under the same column name.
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

	/**
	 * The s_ columns start here. Their setters store the value as given, with no trimming or
	 * checks in this class.
	 */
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
	 * BigDecimal values go to setMember unchanged, and this class applies no scale or rounding to
	 * them.
	 */
	public java.math.BigDecimal getCustunitbfxo() {
		return getBigDecimal("s_custunitbfxo");
	}

	public void setCustunitbfxo(java.math.BigDecimal newCustunitbfxo) {
		setMember("s_custunitbfxo", newCustunitbfxo);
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

	public java.math.BigDecimal getCustunitconfirm() {
		return getBigDecimal("s_custunitconfirm");
	}

	public void setCustunitconfirm(java.math.BigDecimal newCustunitconfirm) {
		setMember("s_custunitconfirm", newCustunitconfirm);
	}

	public java.math.BigDecimal getCompunitbfxo() {
		return getBigDecimal("s_compunitbfxo");
	}

	public void setCompunitbfxo(java.math.BigDecimal newCompunitbfxo) {
		setMember("s_compunitbfxo", newCompunitbfxo);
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

	public java.math.BigDecimal getCompunitconfirm() {
		return getBigDecimal("s_compunitconfirm");
	}

	public void setCompunitconfirm(java.math.BigDecimal newCompunitconfirm) {
		setMember("s_compunitconfirm", newCompunitconfirm);
	}

	public java.sql.Date getPostdate() {
		return getDate("s_postdate");
	}

	public void setPostdate(java.sql.Date newPostdate) {
		setMember("s_postdate", newPostdate);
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
	 * The edit time is read with getTime because s_edittime is declared as Types.TIME rather than
	 * DATE.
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
	 * Copies the current row of rs into the members, one column per setter. The caller must have
	 * positioned rs on a row, because each JDBC getter reads from the cursor's current row.
	 */
	public void fetchResult(ResultSet rs) throws java.sql.SQLException {
		// The base-class fetch runs first, so any member it sets under these names is replaced by
		// the values read below.
		super.fetchResult(rs);
		setLoguserid(rs.getString("loguserid"));
		setLoguserbranch(rs.getString("loguserbranch"));
		setLogsysdate(rs.getDate("logsysdate"));
		setLogprogname(rs.getString("logprogname"));
		setLogeditdate(rs.getDate("logeditdate"));
		setLogaction(rs.getString("logaction"));
		// JDBC getInt returns 0 for SQL NULL, so a null logseqno arrives in the bean as 0.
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
		// Decimal columns are read as text and converted with stringToBigDecimal, not read
		// directly with getBigDecimal.
		setCustunitbfxo(stringToBigDecimal(rs.getString("s_custunitbfxo")));
		setCustunitdep(stringToBigDecimal(rs.getString("s_custunitdep")));
		setCustunitwd(stringToBigDecimal(rs.getString("s_custunitwd")));
		setCustunitconfirm(stringToBigDecimal(rs.getString("s_custunitconfirm")));
		setCompunitbfxo(stringToBigDecimal(rs.getString("s_compunitbfxo")));
		setCompunitdep(stringToBigDecimal(rs.getString("s_compunitdep")));
		setCompunitwd(stringToBigDecimal(rs.getString("s_compunitwd")));
		setCompunitconfirm(stringToBigDecimal(rs.getString("s_compunitconfirm")));
		setPostdate(rs.getDate("s_postdate"));
		setUserid(rs.getString("s_userid"));
		setUserbranch(rs.getString("s_userbranch"));
		setEditdate(rs.getDate("s_editdate"));
		setEdittime(rs.getTime("s_edittime"));
		setTrxbranch(rs.getString("s_trxbranch"));
		setTrxmktid(rs.getString("s_trxmktid"));
		setTrxsettleid(rs.getString("s_trxsettleid"));
		// s_trxteamid is the last column. Adding a column needs a matching addSchema call, an
		// accessor pair, a line in this method and a setParameter line in assignParameters.
		setTrxteamid(rs.getString("s_trxteamid"));
	}

	/**
	 * Binds each member value to the named parameter that shares its column name, in the same
	 * order as the schema.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// A null statement is ignored, so nothing is bound and no exception is raised here.
		if (sql == null)
			return;
		sql.setParameter("loguserid", getLoguserid());
		sql.setParameter("loguserbranch", getLoguserbranch());
		sql.setParameter("logsysdate", getLogsysdate());
		sql.setParameter("logprogname", getLogprogname());
		sql.setParameter("logeditdate", getLogeditdate());
		sql.setParameter("logaction", getLogaction());
		// logseqno is bound from the primitive getter, so the parameter always gets an int and
		// never a null.
		sql.setParameter("logseqno", getLogseqno());
		sql.setParameter("logoldflag", getLogoldflag());
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_closedate", getClosedate());
		sql.setParameter("s_locationflag", getLocationflag());
		sql.setParameter("s_custtype", getCusttype());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_purpose", getPurpose());
		sql.setParameter("s_custunitbfxo", getCustunitbfxo());
		sql.setParameter("s_custunitdep", getCustunitdep());
		sql.setParameter("s_custunitwd", getCustunitwd());
		sql.setParameter("s_custunitconfirm", getCustunitconfirm());
		sql.setParameter("s_compunitbfxo", getCompunitbfxo());
		sql.setParameter("s_compunitdep", getCompunitdep());
		sql.setParameter("s_compunitwd", getCompunitwd());
		sql.setParameter("s_compunitconfirm", getCompunitconfirm());
		sql.setParameter("s_postdate", getPostdate());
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
	 * Builds an insert for this row on connection, binds all 34 members and returns whatever
	 * executeUpdate reports for that connection.
	 */
	public int insert(Connection connection) throws Exception {
		// The statement, including its column list, comes from the base class and is not built in
		// this class.
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		// The same connection that prepared the statement also executes it. Any failure in
		// preparing, binding or executing passes to the caller, since insert declares throws
		// Exception.
		return sql.executeUpdate(connection);
	}

}
