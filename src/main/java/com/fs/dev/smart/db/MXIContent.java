/*
 * Maps one row of the "mxi" table onto a BeanTable bean. initialize registers every column name
 * with its JDBC type, and the typed getters and setters read and write the inherited member store
 * under those same names. fetchResult fills the store from a ResultSet row. insert builds a
 * statement through the inherited createQueryForInsert, binds every member with assignParameters
 * and executes it. The column-name strings are the only link between schema, accessors, row
 * loading and parameter binding, so a column added or renamed in one place must be changed in all
 * four.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Holds one "mxi" row as named members on the base class rather than as Java fields. Each accessor
 * pair is a thin wrapper that converts between the member store and a typed value.
 */
public class MXIContent extends BeanTable {
	@Override
	protected void initialize() {
		// The base setup runs before the table name and column list are registered, so the
		// registrations below are layered on top of whatever the base initialize prepares.
		super.initialize();
		setTable("mxi");
		// Columns come in groups: identifying strings and two timestamps, then a customer block
		// and a company block of eight DECIMAL columns each (unitbfxd, unitdep, unitwd,
		// unitconfirm, tax, duty, fee, amt), then cd and tax reference triples of type, date and
		// number, then pgd, posting, user, edit and trx fields.
		addSchema("s_sharecode", Types.VARCHAR);
		addSchema("s_xdate", Types.TIMESTAMP);
		addSchema("s_closedate", Types.TIMESTAMP);
		addSchema("s_custtype", Types.VARCHAR);
		addSchema("s_custacct", Types.VARCHAR);
		addSchema("s_custcode", Types.VARCHAR);
		addSchema("s_account", Types.VARCHAR);
		addSchema("s_purpose", Types.VARCHAR);
		// Although these are declared DECIMAL, fetchResult reads them with rs.getString and
		// converts them through stringToBigDecimal instead of using rs.getBigDecimal.
		addSchema("s_custunitbfxd", Types.DECIMAL);
		addSchema("s_custunitdep", Types.DECIMAL);
		addSchema("s_custunitwd", Types.DECIMAL);
		addSchema("s_custunitconfirm", Types.DECIMAL);
		addSchema("s_custtax", Types.DECIMAL);
		addSchema("s_custduty", Types.DECIMAL);
		addSchema("s_custfee", Types.DECIMAL);
		addSchema("s_custamt", Types.DECIMAL);
		// The company block mirrors the customer block column for column, so each cust field has a
		// comp counterpart with the same suffix.
		addSchema("s_compunitbfxd", Types.DECIMAL);
		addSchema("s_compunitdep", Types.DECIMAL);
		addSchema("s_compunitwd", Types.DECIMAL);
		addSchema("s_compunitconfirm", Types.DECIMAL);
		addSchema("s_comptax", Types.DECIMAL);
		addSchema("s_compduty", Types.DECIMAL);
		addSchema("s_compfee", Types.DECIMAL);
		addSchema("s_compamt", Types.DECIMAL);
		addSchema("s_cdreftype", Types.VARCHAR);
		addSchema("s_cdrefdate", Types.TIMESTAMP);
		addSchema("s_cdrefno", Types.VARCHAR);
		addSchema("s_taxreftype", Types.VARCHAR);
		addSchema("s_taxrefdate", Types.TIMESTAMP);
		addSchema("s_taxrefno", Types.VARCHAR);
		addSchema("s_pgdtype", Types.VARCHAR);
		// The SMALLINT sequence number is exposed as a primitive int by its getter and setter, not
		// as a boxed or decimal value.
		addSchema("s_pgdseqno", Types.SMALLINT);
		// s_postdate is a plain DATE, while the edit moment is split into a TIMESTAMP (s_editdate)
		// and a separate TIME (s_edittime), each with its own accessor type.
		addSchema("s_postdate", Types.DATE);
		addSchema("s_userid", Types.VARCHAR);
		addSchema("s_userbranch", Types.VARCHAR);
		addSchema("s_editdate", Types.TIMESTAMP);
		addSchema("s_edittime", Types.TIME);
		addSchema("s_trxbranch", Types.VARCHAR);
		addSchema("s_trxmktid", Types.VARCHAR);
		addSchema("s_trxsettleid", Types.VARCHAR);
		addSchema("s_trxteamid", Types.VARCHAR);

	}

	/**
	 * Every getter passes its column name as the member key, so the string must match the
	 * addSchema spelling exactly or the lookup targets a different member.
	 */
	public String getSharecode() {
		return (String)getString("s_sharecode");
	}

	/**
	 * Setters store the value under the column key as given; no checking or trimming is done here.
	 */
	public void setSharecode(String newSharecode) {
		setMember("s_sharecode", newSharecode);
	}

	public java.sql.Timestamp getXdate() {
		return (java.sql.Timestamp)getTimestamp("s_xdate");
	}

	public void setXdate(java.sql.Timestamp newXdate) {
		setMember("s_xdate", newXdate);
	}

	public java.sql.Timestamp getClosedate() {
		return (java.sql.Timestamp)getTimestamp("s_closedate");
	}

	public void setClosedate(java.sql.Timestamp newClosedate) {
		setMember("s_closedate", newClosedate);
	}

	public String getCusttype() {
		return (String)getString("s_custtype");
	}

	public void setCusttype(String newCusttype) {
		setMember("s_custtype", newCusttype);
	}

	public String getCustacct() {
		return (String)getString("s_custacct");
	}

	public void setCustacct(String newCustacct) {
		setMember("s_custacct", newCustacct);
	}

	public String getCustcode() {
		return (String)getString("s_custcode");
	}

	public void setCustcode(String newCustcode) {
		setMember("s_custcode", newCustcode);
	}

	public String getAccount() {
		return (String)getString("s_account");
	}

	public void setAccount(String newAccount) {
		setMember("s_account", newAccount);
	}

	public String getPurpose() {
		return (String)getString("s_purpose");
	}

	public void setPurpose(String newPurpose) {
		setMember("s_purpose", newPurpose);
	}

	/**
	 * Decimal getters return whatever BigDecimal the member holds. After fetchResult, that is the
	 * result of stringToBigDecimal on the column text.
	 */
	public BigDecimal getCustunitbfxd() {
		return (BigDecimal)getBigDecimal("s_custunitbfxd");
	}

	public void setCustunitbfxd(BigDecimal newCustunitbfxd) {
		setMember("s_custunitbfxd", newCustunitbfxd);
	}

	public BigDecimal getCustunitdep() {
		return (BigDecimal)getBigDecimal("s_custunitdep");
	}

	public void setCustunitdep(BigDecimal newCustunitdep) {
		setMember("s_custunitdep", newCustunitdep);
	}

	public BigDecimal getCustunitwd() {
		return (BigDecimal)getBigDecimal("s_custunitwd");
	}

	public void setCustunitwd(BigDecimal newCustunitwd) {
		setMember("s_custunitwd", newCustunitwd);
	}

	public BigDecimal getCustunitconfirm() {
		return (BigDecimal)getBigDecimal("s_custunitconfirm");
	}

	public void setCustunitconfirm(BigDecimal newCustunitconfirm) {
		setMember("s_custunitconfirm", newCustunitconfirm);
	}

	public BigDecimal getCusttax() {
		return (BigDecimal)getBigDecimal("s_custtax");
	}

	public void setCusttax(BigDecimal newCusttax) {
		setMember("s_custtax", newCusttax);
	}

	public BigDecimal getCustduty() {
		return (BigDecimal)getBigDecimal("s_custduty");
	}

	public void setCustduty(BigDecimal newCustduty) {
		setMember("s_custduty", newCustduty);
	}

	public BigDecimal getCustfee() {
		return (BigDecimal)getBigDecimal("s_custfee");
	}

	public void setCustfee(BigDecimal newCustfee) {
		setMember("s_custfee", newCustfee);
	}

	public BigDecimal getCustamt() {
		return (BigDecimal)getBigDecimal("s_custamt");
	}

	public void setCustamt(BigDecimal newCustamt) {
		setMember("s_custamt", newCustamt);
	}

	public BigDecimal getCompunitbfxd() {
		return (BigDecimal)getBigDecimal("s_compunitbfxd");
	}

	public void setCompunitbfxd(BigDecimal newCompunitbfxd) {
		setMember("s_compunitbfxd", newCompunitbfxd);
	}

	public BigDecimal getCompunitdep() {
		return (BigDecimal)getBigDecimal("s_compunitdep");
	}

	public void setCompunitdep(BigDecimal newCompunitdep) {
		setMember("s_compunitdep", newCompunitdep);
	}

	public BigDecimal getCompunitwd() {
		return (BigDecimal)getBigDecimal("s_compunitwd");
	}

	public void setCompunitwd(BigDecimal newCompunitwd) {
		setMember("s_compunitwd", newCompunitwd);
	}

	public BigDecimal getCompunitconfirm() {
		return (BigDecimal)getBigDecimal("s_compunitconfirm");
	}

	public void setCompunitconfirm(BigDecimal newCompunitconfirm) {
		setMember("s_compunitconfirm", newCompunitconfirm);
	}

	public BigDecimal getComptax() {
		return (BigDecimal)getBigDecimal("s_comptax");
	}

	public void setComptax(BigDecimal newComptax) {
		setMember("s_comptax", newComptax);
	}

	public BigDecimal getCompduty() {
		return (BigDecimal)getBigDecimal("s_compduty");
	}

	public void setCompduty(BigDecimal newCompduty) {
		setMember("s_compduty", newCompduty);
	}

	public BigDecimal getCompfee() {
		return (BigDecimal)getBigDecimal("s_compfee");
	}

	public void setCompfee(BigDecimal newCompfee) {
		setMember("s_compfee", newCompfee);
	}

	public BigDecimal getCompamt() {
		return (BigDecimal)getBigDecimal("s_compamt");
	}

	public void setCompamt(BigDecimal newCompamt) {
		setMember("s_compamt", newCompamt);
	}

	public String getCdreftype() {
		return (String)getString("s_cdreftype");
	}

	public void setCdreftype(String newCdreftype) {
		setMember("s_cdreftype", newCdreftype);
	}

	/**
	 * The cd reference date is stored as a Timestamp, matching its TIMESTAMP schema entry and the
	 * rs.getTimestamp call in fetchResult.
	 */
	public java.sql.Timestamp getCdrefdate() {
		return (java.sql.Timestamp)getTimestamp("s_cdrefdate");
	}

	public void setCdrefdate(java.sql.Timestamp newCdrefdate) {
		setMember("s_cdrefdate", newCdrefdate);
	}

	public String getCdrefno() {
		return (String)getString("s_cdrefno");
	}

	public void setCdrefno(String newCdrefno) {
		setMember("s_cdrefno", newCdrefno);
	}

	public String getTaxreftype() {
		return (String)getString("s_taxreftype");
	}

	public void setTaxreftype(String newTaxreftype) {
		setMember("s_taxreftype", newTaxreftype);
	}

	public java.sql.Timestamp getTaxrefdate() {
		return (java.sql.Timestamp)getTimestamp("s_taxrefdate");
	}

	public void setTaxrefdate(java.sql.Timestamp newTaxrefdate) {
		setMember("s_taxrefdate", newTaxrefdate);
	}

	public String getTaxrefno() {
		return (String)getString("s_taxrefno");
	}

	public void setTaxrefno(String newTaxrefno) {
		setMember("s_taxrefno", newTaxrefno);
	}

	public String getPgdtype() {
		return (String)getString("s_pgdtype");
	}

	public void setPgdtype(String newPgdtype) {
		setMember("s_pgdtype", newPgdtype);
	}

	/**
	 * Returns a primitive through getInt, so callers always receive a number, never null.
	 */
	public int getPgdseqno() {
		return (int)getInt("s_pgdseqno");
	}

	public void setPgdseqno(int newPgdseqno) {
		setMember("s_pgdseqno", newPgdseqno);
	}

	/**
	 * Uses java.sql.Date to match the DATE schema type and rs.getDate, unlike the timestamp-typed
	 * date columns above.
	 */
	public java.sql.Date getPostdate() {
		return (java.sql.Date)getDate("s_postdate");
	}

	public void setPostdate(java.sql.Date newPostdate) {
		setMember("s_postdate", newPostdate);
	}

	public String getUserid() {
		return (String)getString("s_userid");
	}

	public void setUserid(String newUserid) {
		setMember("s_userid", newUserid);
	}

	public String getUserbranch() {
		return (String)getString("s_userbranch");
	}

	public void setUserbranch(String newUserbranch) {
		setMember("s_userbranch", newUserbranch);
	}

	public java.sql.Timestamp getEditdate() {
		return (java.sql.Timestamp)getTimestamp("s_editdate");
	}

	public void setEditdate(java.sql.Timestamp newEditdate) {
		setMember("s_editdate", newEditdate);
	}

	/**
	 * Returns java.sql.Time, which pairs with getEditdate to describe one edit moment in two
	 * columns.
	 */
	public java.sql.Time getEdittime() {
		return (java.sql.Time)getTime("s_edittime");
	}

	public void setEdittime(java.sql.Time newEdittime) {
		setMember("s_edittime", newEdittime);
	}

	/**
	 * The four trx fields at the end of the schema are plain VARCHAR strings, read and bound the
	 * same way as the identifying strings at the top.
	 */
	public String getTrxbranch() {
		return (String)getString("s_trxbranch");
	}

	public void setTrxbranch(String newTrxbranch) {
		setMember("s_trxbranch", newTrxbranch);
	}

	public String getTrxmktid() {
		return (String)getString("s_trxmktid");
	}

	public void setTrxmktid(String newTrxmktid) {
		setMember("s_trxmktid", newTrxmktid);
	}

	public String getTrxsettleid() {
		return (String)getString("s_trxsettleid");
	}

	public void setTrxsettleid(String newTrxsettleid) {
		setMember("s_trxsettleid", newTrxsettleid);
	}

	public String getTrxteamid() {
		return (String)getString("s_trxteamid");
	}

	/**
	 * Last accessor pair. Each of the forty-one schema columns has exactly one getter and one
	 * setter in this class.
	 */
	public void setTrxteamid(String newTrxteamid) {
		setMember("s_trxteamid", newTrxteamid);
	}

	@Override
	public void fetchResult(java.sql.ResultSet rs) throws SQLException {
		// The base class reads its part of the row first, and then each column is copied through
		// its setter, so any setter-side handling in setMember applies to fetched values too.
		super.fetchResult(rs);
		// Columns are fetched by name, so they may appear in the ResultSet in any order, but every
		// name here must be present in the query's select list or the ResultSet lookup throws
		// SQLException.
		setSharecode(rs.getString("s_sharecode"));
		setXdate(rs.getTimestamp("s_xdate"));
		setClosedate(rs.getTimestamp("s_closedate"));
		setCusttype(rs.getString("s_custtype"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setPurpose(rs.getString("s_purpose"));
		// Decimal columns travel as text and are parsed by the inherited stringToBigDecimal; for
		// example, a stored 1500.25 arrives as "1500.25" before conversion.
		setCustunitbfxd(stringToBigDecimal(rs.getString("s_custunitbfxd")));
		setCustunitdep(stringToBigDecimal(rs.getString("s_custunitdep")));
		setCustunitwd(stringToBigDecimal(rs.getString("s_custunitwd")));
		setCustunitconfirm(stringToBigDecimal(rs.getString("s_custunitconfirm")));
		setCusttax(stringToBigDecimal(rs.getString("s_custtax")));
		setCustduty(stringToBigDecimal(rs.getString("s_custduty")));
		setCustfee(stringToBigDecimal(rs.getString("s_custfee")));
		setCustamt(stringToBigDecimal(rs.getString("s_custamt")));
		setCompunitbfxd(stringToBigDecimal(rs.getString("s_compunitbfxd")));
		setCompunitdep(stringToBigDecimal(rs.getString("s_compunitdep")));
		setCompunitwd(stringToBigDecimal(rs.getString("s_compunitwd")));
		setCompunitconfirm(stringToBigDecimal(rs.getString("s_compunitconfirm")));
		setComptax(stringToBigDecimal(rs.getString("s_comptax")));
		setCompduty(stringToBigDecimal(rs.getString("s_compduty")));
		setCompfee(stringToBigDecimal(rs.getString("s_compfee")));
		setCompamt(stringToBigDecimal(rs.getString("s_compamt")));
		setCdreftype(rs.getString("s_cdreftype"));
		setCdrefdate(rs.getTimestamp("s_cdrefdate"));
		setCdrefno(rs.getString("s_cdrefno"));
		setTaxreftype(rs.getString("s_taxreftype"));
		setTaxrefdate(rs.getTimestamp("s_taxrefdate"));
		setTaxrefno(rs.getString("s_taxrefno"));
		setPgdtype(rs.getString("s_pgdtype"));
		// ResultSet.getInt returns 0 for SQL NULL, so a NULL s_pgdseqno is loaded as 0 and cannot
		// be told apart from a stored 0.
		setPgdseqno(rs.getInt("s_pgdseqno"));
		setPostdate(rs.getDate("s_postdate"));
		setUserid(rs.getString("s_userid"));
		setUserbranch(rs.getString("s_userbranch"));
		setEditdate(rs.getTimestamp("s_editdate"));
		// rs.getTime keeps only the time-of-day part, so s_edittime is loaded separately from the
		// date held in s_editdate.
		setEdittime(rs.getTime("s_edittime"));
		setTrxbranch(rs.getString("s_trxbranch"));
		setTrxmktid(rs.getString("s_trxmktid"));
		setTrxsettleid(rs.getString("s_trxsettleid"));
		setTrxteamid(rs.getString("s_trxteamid"));
	}

	/**
	 * Binds every member to a parameter named after its column, in schema order. The statement
	 * created for insert must use these same names for the bindings to land.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// With no statement there is nothing to bind, so the method returns silently instead of
		// throwing.
		if(sql == null)
			return;
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_closedate", getClosedate());
		sql.setParameter("s_custtype", getCusttype());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_purpose", getPurpose());
		// Decimal members are bound as BigDecimal objects, not as the strings they were read from.
		sql.setParameter("s_custunitbfxd", getCustunitbfxd());
		sql.setParameter("s_custunitdep", getCustunitdep());
		sql.setParameter("s_custunitwd", getCustunitwd());
		sql.setParameter("s_custunitconfirm", getCustunitconfirm());
		sql.setParameter("s_custtax", getCusttax());
		sql.setParameter("s_custduty", getCustduty());
		sql.setParameter("s_custfee", getCustfee());
		sql.setParameter("s_custamt", getCustamt());
		sql.setParameter("s_compunitbfxd", getCompunitbfxd());
		sql.setParameter("s_compunitdep", getCompunitdep());
		sql.setParameter("s_compunitwd", getCompunitwd());
		sql.setParameter("s_compunitconfirm", getCompunitconfirm());
		sql.setParameter("s_comptax", getComptax());
		sql.setParameter("s_compduty", getCompduty());
		sql.setParameter("s_compfee", getCompfee());
		sql.setParameter("s_compamt", getCompamt());
		sql.setParameter("s_cdreftype", getCdreftype());
		sql.setParameter("s_cdrefdate", getCdrefdate());
		sql.setParameter("s_cdrefno", getCdrefno());
		sql.setParameter("s_taxreftype", getTaxreftype());
		sql.setParameter("s_taxrefdate", getTaxrefdate());
		sql.setParameter("s_taxrefno", getTaxrefno());
		sql.setParameter("s_pgdtype", getPgdtype());
		// The int is autoboxed on binding, so a sequence number that came back from a NULL column
		// is written as 0, not NULL.
		sql.setParameter("s_pgdseqno", getPgdseqno());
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

	@Override
	public int insert(Connection con) throws Exception {
		// The steps must run in this order: the statement has to exist before parameters can be
		// set on it, and binding must finish before execution. The method returns whatever count
		// sql.executeUpdate reports.
		ExecuteStatement sql = createQueryForInsert(con);
		assignParameters(sql);
		return sql.executeUpdate(con);
	}

}
