/*
 * Maps one row of the "mxe" table onto a BeanTable record. initialize registers each column name
 * with its SQL type, and the typed getters and setters read and write values under those same
 * names. fetchResult copies one result-set row into the record, and assignParameters copies the
 * record into a statement's named parameters. retrieve, update and delete first mark s_sharecode,
 * s_xdate, s_account and s_purpose as key fields and then build their statement through the
 * inherited createQueryFor methods, while insert sets no key fields. insert and delete call
 * logging with "A" and "D" before running the statement, update makes no logging call, and
 * retrieve copies in at most one row.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Types;

/**
 * The class declares no fields of its own: every value lives in a BeanTable member keyed by column
 * name. That is why the name strings in initialize, the accessors, fetchResult and
 * assignParameters must all stay identical.
 */
public class MXEContent extends BeanTable {

	/**
	 * super.initialize runs before setTable and the addSchema calls, so the base setup is in place
	 * before this table's name and columns are added.
	 */
	protected void initialize() {
		super.initialize();
		setTable("mxe");

		// Each column is registered with a java.sql.Types code. The cust and comp amount columns
		// are DECIMAL and go through BigDecimal accessors, s_xdate, s_closedate and s_editdate are
		// DATE, s_edittime is TIME, and the rest are VARCHAR.
		addSchema("s_sharecode", Types.VARCHAR);
		addSchema("s_xdate", Types.DATE);
		addSchema("s_closedate", Types.DATE);
		addSchema("s_custtype", Types.VARCHAR);
		addSchema("s_custacct", Types.VARCHAR);
		addSchema("s_custcode", Types.VARCHAR);
		addSchema("s_account", Types.VARCHAR);
		addSchema("s_purpose", Types.VARCHAR);
		addSchema("s_custunitbfxe", Types.DECIMAL);
		addSchema("s_custunitdep", Types.DECIMAL);
		addSchema("s_custunitwd", Types.DECIMAL);
		addSchema("s_custduty", Types.DECIMAL);
		addSchema("s_custfee", Types.DECIMAL);
		addSchema("s_custamt", Types.DECIMAL);
		addSchema("s_compunitbfxe", Types.DECIMAL);
		addSchema("s_compunitdep", Types.DECIMAL);
		addSchema("s_compunitwd", Types.DECIMAL);
		addSchema("s_compduty", Types.DECIMAL);
		addSchema("s_compfee", Types.DECIMAL);
		addSchema("s_compamtconfirm", Types.DECIMAL);
		addSchema("s_compamtnew", Types.DECIMAL);
		addSchema("s_custconfirmflag", Types.VARCHAR);
		addSchema("s_userid", Types.VARCHAR);
		addSchema("s_userbranch", Types.VARCHAR);
		// The edit moment is split into a DATE column and a TIME column, so it is read and written
		// as two separate values, through getEditdate/setEditdate and getEdittime/setEdittime.
		addSchema("s_editdate", Types.DATE);
		addSchema("s_edittime", Types.TIME);
		addSchema("s_trxbranch", Types.VARCHAR);
		addSchema("s_trxmktid", Types.VARCHAR);
		addSchema("s_trxsettleid", Types.VARCHAR);
		addSchema("s_trxteamid", Types.VARCHAR);
	}
	/**
	 * Each getter reads the member stored under its column name with the typed get method, and
	 * each setter stores its argument under that name with setMember. A setter does no checking,
	 * so null is passed straight to setMember.
	 */
	public String getSharecode() {
		return getString("s_sharecode");
	}
	public void setSharecode(String newSharecode) {
		setMember("s_sharecode",  newSharecode);
	}
	public Date getXdate() {
		return getDate("s_xdate");
	}
	public void setXdate(Date newXdate) {
		setMember("s_xdate",  newXdate);
	}
	public Date getClosedate() {
		return getDate("s_closedate");
	}
	public void setClosedate(Date newClosedate) {
		setMember("s_closedate",  newClosedate);
	}
	public String getCusttype() {
		return getString("s_custtype");
	}
	public void setCusttype(String newCusttype) {
		setMember("s_custtype",  newCusttype);
	}
	public String getCustacct() {
		return getString("s_custacct");
	}
	public void setCustacct(String newCustacct) {
		setMember("s_custacct",  newCustacct);
	}
	public String getCustcode() {
		return getString("s_custcode");
	}
	public void setCustcode(String newCustcode) {
		setMember("s_custcode",  newCustcode);
	}
	public String getAccount() {
		return getString("s_account");
	}
	public void setAccount(String newAccount) {
		setMember("s_account",  newAccount);
	}
	public String getPurpose() {
		return getString("s_purpose");
	}
	public void setPurpose(String newPurpose) {
		setMember("s_purpose",  newPurpose);
	}
	/**
	 * The decimal getters return whatever getBigDecimal yields for the member, and fetchResult
	 * fills these members through stringToBigDecimal rather than through a decimal read from the
	 * result set.
	 */
	public BigDecimal getCustunitbfxe() {
		return getBigDecimal("s_custunitbfxe");
	}
	public void setCustunitbfxe(BigDecimal newCustunitbfxe) {
		setMember("s_custunitbfxe",  newCustunitbfxe);
	}
	public BigDecimal getCustunitdep() {
		return getBigDecimal("s_custunitdep");
	}
	public void setCustunitdep(BigDecimal newCustunitdep) {
		setMember("s_custunitdep",  newCustunitdep);
	}
	public BigDecimal getCustunitwd() {
		return getBigDecimal("s_custunitwd");
	}
	public void setCustunitwd(BigDecimal newCustunitwd) {
		setMember("s_custunitwd",  newCustunitwd);
	}
	public BigDecimal getCustduty() {
		return getBigDecimal("s_custduty");
	}
	public void setCustduty(BigDecimal newCustduty) {
		setMember("s_custduty",  newCustduty);
	}
	public BigDecimal getCustfee() {
		return getBigDecimal("s_custfee");
	}
	public void setCustfee(BigDecimal newCustfee) {
		setMember("s_custfee",  newCustfee);
	}
	public BigDecimal getCustamt() {
		return getBigDecimal("s_custamt");
	}
	public void setCustamt(BigDecimal newCustamt) {
		setMember("s_custamt",  newCustamt);
	}
	public BigDecimal getCompunitbfxe() {
		return getBigDecimal("s_compunitbfxe");
	}
	public void setCompunitbfxe(BigDecimal newCompunitbfxe) {
		setMember("s_compunitbfxe",  newCompunitbfxe);
	}
	public BigDecimal getCompunitdep() {
		return getBigDecimal("s_compunitdep");
	}
	public void setCompunitdep(BigDecimal newCompunitdep) {
		setMember("s_compunitdep",  newCompunitdep);
	}
	public BigDecimal getCompunitwd() {
		return getBigDecimal("s_compunitwd");
	}
	public void setCompunitwd(BigDecimal newCompunitwd) {
		setMember("s_compunitwd",  newCompunitwd);
	}
	public BigDecimal getCompduty() {
		return getBigDecimal("s_compduty");
	}
	public void setCompduty(BigDecimal newCompduty) {
		setMember("s_compduty",  newCompduty);
	}
	public BigDecimal getCompfee() {
		return getBigDecimal("s_compfee");
	}
	public void setCompfee(BigDecimal newCompfee) {
		setMember("s_compfee",  newCompfee);
	}
	public BigDecimal getCompamtconfirm() {
		return getBigDecimal("s_compamtconfirm");
	}
	public void setCompamtconfirm(BigDecimal newCompamtconfirm) {
		setMember("s_compamtconfirm",  newCompamtconfirm);
	}
	public BigDecimal getCompamtnew() {
		return getBigDecimal("s_compamtnew");
	}
	public void setCompamtnew(BigDecimal newCompamtnew) {
		setMember("s_compamtnew",  newCompamtnew);
	}
	public String getCustconfirmflag() {
		return getString("s_custconfirmflag");
	}
	public void setCustconfirmflag(String newCustconfirmflag) {
		setMember("s_custconfirmflag",  newCustconfirmflag);
	}
	public String getUserid() {
		return getString("s_userid");
	}
	public void setUserid(String newUserid) {
		setMember("s_userid",  newUserid);
	}
	public String getUserbranch() {
		return getString("s_userbranch");
	}
	public void setUserbranch(String newUserbranch) {
		setMember("s_userbranch",  newUserbranch);
	}
	public Date getEditdate() {
		return getDate("s_editdate");
	}
	public void setEditdate(Date newEditdate) {
		setMember("s_editdate",  newEditdate);
	}
	/**
	 * This is the only TIME column in the record, so it is the only accessor pair that uses
	 * getTime and java.sql.Time.
	 */
	public Time getEdittime() {
		return getTime("s_edittime");
	}
	public void setEdittime(Time newEdittime) {
		setMember("s_edittime",  newEdittime);
	}
	public String getTrxbranch() {
		return getString("s_trxbranch");
	}
	public void setTrxbranch(String newTrxbranch) {
		setMember("s_trxbranch",  newTrxbranch);
	}
	public String getTrxmktid() {
		return getString("s_trxmktid");
	}
	public void setTrxmktid(String newTrxmktid) {
		setMember("s_trxmktid",  newTrxmktid);
	}
	public String getTrxsettleid() {
		return getString("s_trxsettleid");
	}
	public void setTrxsettleid(String newTrxsettleid) {
		setMember("s_trxsettleid",  newTrxsettleid);
	}
	public String getTrxteamid() {
		return getString("s_trxteamid");
	}
	public void setTrxteamid(String newTrxteamid) {
		setMember("s_trxteamid",  newTrxteamid);
	}

	/**
	 * super.fetchResult runs first, and the typed reads after it then set every registered column.
	 * Any value the base call puts under one of these names is therefore replaced by the value
	 * read here.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		setSharecode(rs.getString("s_sharecode"));
		setXdate(rs.getDate("s_xdate"));
		setClosedate(rs.getDate("s_closedate"));
		setCusttype(rs.getString("s_custtype"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setPurpose(rs.getString("s_purpose"));
		// Decimal columns are read as text and converted with stringToBigDecimal. For a SQL NULL,
		// rs.getString returns null, so the stored value then depends on how stringToBigDecimal
		// treats null.
		setCustunitbfxe(stringToBigDecimal(rs.getString("s_custunitbfxe")));
		setCustunitdep(stringToBigDecimal(rs.getString("s_custunitdep")));
		setCustunitwd(stringToBigDecimal(rs.getString("s_custunitwd")));
		setCustduty(stringToBigDecimal(rs.getString("s_custduty")));
		setCustfee(stringToBigDecimal(rs.getString("s_custfee")));
		setCustamt(stringToBigDecimal(rs.getString("s_custamt")));
		setCompunitbfxe(stringToBigDecimal(rs.getString("s_compunitbfxe")));
		setCompunitdep(stringToBigDecimal(rs.getString("s_compunitdep")));
		setCompunitwd(stringToBigDecimal(rs.getString("s_compunitwd")));
		setCompduty(stringToBigDecimal(rs.getString("s_compduty")));
		setCompfee(stringToBigDecimal(rs.getString("s_compfee")));
		setCompamtconfirm(stringToBigDecimal(rs.getString("s_compamtconfirm")));
		setCompamtnew(stringToBigDecimal(rs.getString("s_compamtnew")));
		setCustconfirmflag(rs.getString("s_custconfirmflag"));
		setUserid(rs.getString("s_userid"));
		setUserbranch(rs.getString("s_userbranch"));
		// For SQL NULL, rs.getDate and rs.getTime return null, and the setters store that null
		// unchanged.
		setEditdate(rs.getDate("s_editdate"));
		setEdittime(rs.getTime("s_edittime"));
		setTrxbranch(rs.getString("s_trxbranch"));
		setTrxmktid(rs.getString("s_trxmktid"));
		setTrxsettleid(rs.getString("s_trxsettleid"));
		setTrxteamid(rs.getString("s_trxteamid"));

	}

	/**
	 * Binds every column by name from the current getter values, key and non-key alike, in the
	 * same order as the schema. A column that was never set is bound as whatever its getter
	 * returns.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {		    	  
		// A null statement is skipped without binding anything.
		if (sql == null) {
			return;
		}

		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_closedate", getClosedate());
		sql.setParameter("s_custtype", getCusttype());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_purpose", getPurpose());
		sql.setParameter("s_custunitbfxe", getCustunitbfxe());
		sql.setParameter("s_custunitdep", getCustunitdep());
		sql.setParameter("s_custunitwd", getCustunitwd());
		sql.setParameter("s_custduty", getCustduty());
		sql.setParameter("s_custfee", getCustfee());
		sql.setParameter("s_custamt", getCustamt());
		sql.setParameter("s_compunitbfxe", getCompunitbfxe());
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
	 * Marks the four key columns and builds the retrieve statement from them. If a row is found,
	 * it is copied into this record. The method returns 1 when a row was read and 0 when none
	 * matched.
	 */
	public int retrieve(Connection dbCon)	throws Exception {

		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");

		ExecuteStatement sql = createQueryForRetrieve(dbCon);

		int retCnt = 0;

		ResultSet rs = sql.executeQuery(dbCon);
		// The break makes the loop act as an if. Only the first row is fetched, so retCnt is 0 or
		// 1 even when several rows share the key.
		while (rs.next()) {
			retCnt++;
			fetchResult(rs);
			break;
		}
		// close(rs) runs only after the loop completes normally; an exception from executeQuery or
		// fetchResult leaves this line unreached.
		close(rs);
		return retCnt;
	}

	/**
	 * insert needs no key fields: it builds the insert statement, binds every column, and returns
	 * the value of executeUpdate.
	 */
	public int insert(Connection dbCon)	throws Exception {		
		ExecuteStatement sql = createQueryForInsert(dbCon);
		assignParameters(sql);
		// logging runs before executeUpdate, so the "A" call has already been made even if the
		// insert then throws.
		logging(dbCon, "A");
		return sql.executeUpdate(dbCon);
	}

	/**
	 * update uses the same four key columns as retrieve and delete, binds every column, and makes
	 * no logging call before executing.
	 */
	public int update(Connection dbCon)	throws Exception {

		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");

		ExecuteStatement sql = createQueryForUpdate(dbCon);
		assignParameters(sql);
		return sql.executeUpdate(dbCon);
	}

	public int delete(Connection dbCon)	throws Exception {

		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");

		ExecuteStatement sql = createQueryForDelete(dbCon);
		assignParameters(sql);
		// The "D" logging call comes before executeUpdate. It is therefore made even when the
		// delete then matches no row or throws.
		logging(dbCon, "D");
		return sql.executeUpdate(dbCon);
	}

}
