/*
 * Maps one row of the table "mxdd" onto a BeanTable subclass. initialize registers each column
 * name with its JDBC type, and the typed getters and setters read and write values under those
 * same names through the inherited getString, getDate, getBigDecimal and setMember calls.
 * fetchResult copies the current ResultSet row into that store. insert asks the base class for an
 * insert statement, binds every column value by name through assignParameters and executes it. The
 * column name strings are the shared keys across initialize, the accessors, fetchResult and
 * assignParameters, so renaming a column means changing its string in all four places.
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
 * Holds no fields of its own: every value lives in the base class's member store, keyed by the
 * column names registered in initialize.
 */
public class MXDDContent extends BeanTable {

	/**
	 * Calls super.initialize before setting the table and columns, so that the base setup happens
	 * first and this class's table name and schema entries are applied on top of it.
	 */
	@Override
	protected void initialize() {
		super.initialize();
		// The table name given here is the one the base class is handed for this bean; the column
		// list below describes that table's columns.
		setTable("mxdd");
		// Each addSchema call pairs a column name with a java.sql.Types code. VARCHAR columns get
		// String accessors, DATE columns get java.sql.Date accessors, DECIMAL columns get
		// BigDecimal accessors, SMALLINT columns get int accessors and TIME gets java.sql.Time.
		addSchema("s_sharecode", Types.VARCHAR);
		addSchema("s_xdate", Types.DATE);
		addSchema("s_closedate", Types.DATE);
		addSchema("s_custtype", Types.VARCHAR);
		addSchema("s_custacct", Types.VARCHAR);
		addSchema("s_custcode", Types.VARCHAR);
		addSchema("s_account", Types.VARCHAR);
		addSchema("s_purpose", Types.VARCHAR);
		// A SMALLINT column, but its accessors use int, which holds every SMALLINT value without
		// loss.
		addSchema("s_seqno", Types.SMALLINT);
		// The sixteen DECIMAL columns from here to s_compamt come as two parallel groups of eight,
		// cust and comp, with matching suffixes (unitbfxd, unitdep, unitwd, unitconfirm, tax,
		// duty, fee, amt).
		addSchema("s_custunitbfxd", Types.DECIMAL);
		addSchema("s_custunitdep", Types.DECIMAL);
		addSchema("s_custunitwd", Types.DECIMAL);
		addSchema("s_custunitconfirm", Types.DECIMAL);
		addSchema("s_custtax", Types.DECIMAL);
		addSchema("s_custduty", Types.DECIMAL);
		addSchema("s_custfee", Types.DECIMAL);
		addSchema("s_custamt", Types.DECIMAL);
		addSchema("s_compunitbfxd", Types.DECIMAL);
		addSchema("s_compunitdep", Types.DECIMAL);
		addSchema("s_compunitwd", Types.DECIMAL);
		addSchema("s_compunitconfirm", Types.DECIMAL);
		addSchema("s_comptax", Types.DECIMAL);
		addSchema("s_compduty", Types.DECIMAL);
		addSchema("s_compfee", Types.DECIMAL);
		addSchema("s_compamt", Types.DECIMAL);
		addSchema("s_cdreftype", Types.VARCHAR);
		addSchema("s_cdrefdate", Types.DATE);
		addSchema("s_cdrefno", Types.VARCHAR);
		addSchema("s_taxreftype", Types.VARCHAR);
		addSchema("s_taxrefdate", Types.DATE);
		addSchema("s_taxrefno", Types.VARCHAR);
		addSchema("s_pgdtype", Types.VARCHAR);
		addSchema("s_pgdseqno", Types.SMALLINT);
		addSchema("s_postdate", Types.DATE);
		addSchema("s_userid", Types.VARCHAR);
		addSchema("s_userbranch", Types.VARCHAR);
		addSchema("s_editdate", Types.DATE);
		// Editing is recorded as two columns, a DATE in s_editdate and a separate TIME in
		// s_edittime, so both must be set to keep the edit moment complete.
		addSchema("s_edittime", Types.TIME);
		addSchema("s_trxbranch", Types.VARCHAR);
		addSchema("s_trxmktid", Types.VARCHAR);
		addSchema("s_trxsettleid", Types.VARCHAR);
		addSchema("s_trxteamid", Types.VARCHAR);
		
	}
	
	/**
	 * Every getter passes its column name to an inherited typed reader, and every setter passes
	 * the same name to setMember; the string literal is the only link between an accessor and its
	 * column.
	 */
	public String getSharecode() {
		return getString("s_sharecode");
	}
	
	public void setSharecode(String newSharecode) {
		setMember("s_sharecode", newSharecode);
	}

	public Date getXdate() {
		return (getDate("s_xdate"));
	}
	
	public void setXdate(Date newXdate) {
		setMember("s_xdate", newXdate);
	}

	public Date getClosedate() {
		return (getDate("s_closedate"));
	}
	
	public void setClosedate(Date newClosedate) {
		setMember("s_closedate", newClosedate);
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
	 * Read through getInt and returned as a primitive, so a caller cannot receive null from this
	 * getter.
	 */
	public int getSeqno() {
		return (getInt("s_seqno"));
	}
	
	public void setSeqno(int newSeqno) {
		setMember("s_seqno", newSeqno);
	}

	/**
	 * Decimal values are handed out as BigDecimal, which keeps exact decimal digits for these
	 * amount and unit columns.
	 */
	public BigDecimal getCustunitbfxd() {
		return (getBigDecimal("s_custunitbfxd"));
	}
	
	public void setCustunitbfxd(BigDecimal newCustunitbfxd) {
		setMember("s_custunitbfxd", newCustunitbfxd);
	}

	public BigDecimal getCustunitdep() {
		return (getBigDecimal("s_custunitdep"));
	}
	
	public void setCustunitdep(BigDecimal newCustunitdep) {
		setMember("s_custunitdep", newCustunitdep);
	}

	public BigDecimal getCustunitwd() {
		return (getBigDecimal("s_custunitwd"));
	}
	
	public void setCustunitwd(BigDecimal newCustunitwd) {
		setMember("s_custunitwd", newCustunitwd);
	}

	public BigDecimal getCustunitconfirm() {
		return (getBigDecimal("s_custunitconfirm"));
	}
	
	public void setCustunitconfirm(BigDecimal newCustunitconfirm) {
		setMember("s_custunitconfirm", newCustunitconfirm);
	}

	public BigDecimal getCusttax() {
		return (getBigDecimal("s_custtax"));
	}
	
	public void setCusttax(BigDecimal newCusttax) {
		setMember("s_custtax", newCusttax);
	}

	public BigDecimal getCustduty() {
		return (getBigDecimal("s_custduty"));
	}
	
	public void setCustduty(BigDecimal newCustduty) {
		setMember("s_custduty", newCustduty);
	}

	public BigDecimal getCustfee() {
		return (getBigDecimal("s_custfee"));
	}
	
	public void setCustfee(BigDecimal newCustfee) {
		setMember("s_custfee", newCustfee);
	}

	public BigDecimal getCustamt() {
		return (getBigDecimal("s_custamt"));
	}
	
	public void setCustamt(BigDecimal newCustamt) {
		setMember("s_custamt", newCustamt);
	}

	public BigDecimal getCompunitbfxd() {
		return (getBigDecimal("s_compunitbfxd"));
	}
	
	public void setCompunitbfxd(BigDecimal newCompunitbfxd) {
		setMember("s_compunitbfxd", newCompunitbfxd);
	}

	public BigDecimal getCompunitdep() {
		return (getBigDecimal("s_compunitdep"));
	}
	
	public void setCompunitdep(BigDecimal newCompunitdep) {
		setMember("s_compunitdep", newCompunitdep);
	}

	public BigDecimal getCompunitwd() {
		return (getBigDecimal("s_compunitwd"));
	}
	
	public void setCompunitwd(BigDecimal newCompunitwd) {
		setMember("s_compunitwd", newCompunitwd);
	}

	public BigDecimal getCompunitconfirm() {
		return (getBigDecimal("s_compunitconfirm"));
	}
	
	public void setCompunitconfirm(BigDecimal newCompunitconfirm) {
		setMember("s_compunitconfirm", newCompunitconfirm);
	}

	public BigDecimal getComptax() {
		return (getBigDecimal("s_comptax"));
	}
	
	public void setComptax(BigDecimal newComptax) {
		setMember("s_comptax", newComptax);
	}

	public BigDecimal getCompduty() {
		return (getBigDecimal("s_compduty"));
	}
	
	public void setCompduty(BigDecimal newCompduty) {
		setMember("s_compduty", newCompduty);
	}

	public BigDecimal getCompfee() {
		return (getBigDecimal("s_compfee"));
	}
	
	public void setCompfee(BigDecimal newCompfee) {
		setMember("s_compfee", newCompfee);
	}

	public BigDecimal getCompamt() {
		return (getBigDecimal("s_compamt"));
	}
	
	public void setCompamt(BigDecimal newCompamt) {
		setMember("s_compamt", newCompamt);
	}

	public String getCdreftype() {
		return getString("s_cdreftype");
	}
	
	public void setCdreftype(String newCdreftype) {
		setMember("s_cdreftype",newCdreftype);
	}

	public Date getCdrefdate() {
		return (getDate("s_cdrefdate"));
	}
	
	public void setCdrefdate(Date newCdrefdate) {
		setMember("s_cdrefdate",newCdrefdate);
	}

	public String getCdrefno() {
		return getString("s_cdrefno");
	}
	
	public void setCdrefno(String newCdrefno) {
		setMember("s_cdrefno", newCdrefno);
	}

	public String getTaxreftype() {
		return getString("s_taxreftype");
	}
	
	public void setTaxreftype(String newTaxreftype) {
		setMember("s_taxreftype", newTaxreftype);
	}

	public Date getTaxrefdate() {
		return (getDate("s_taxrefdate"));
	}
	
	public void setTaxrefdate(Date newTaxrefdate) {
		setMember("s_taxrefdate", newTaxrefdate);
	}

	public String getTaxrefno() {
		return getString("s_taxrefno");
	}
	
	public void setTaxrefno(String newTaxrefno) {
		setMember("s_taxrefno", newTaxrefno);
	}

	public String getPgdtype() {
		return getString("s_pgdtype");
	}
	
	public void setPgdtype(String newPgdtype) {
		setMember("s_pgdtype", newPgdtype);
	}
	
	/**
	 * Like s_seqno, this SMALLINT column is exposed as a primitive int.
	 */
	public int getPgdseqno() {
		return getInt("s_pgdseqno");
	}
	
	public void setPgdseqno(int newPgdseqno) {
		setMember("s_pgdseqno", newPgdseqno);
	}
	
	public Date getPostdate() {
		return (getDate("s_postdate"));
	}
	
	public void setPostdate(Date newPostdate) {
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

	public Date getEditdate() {
		return (getDate("s_editdate"));
	}
	
	public void setEditdate(Date newEditdate) {
		setMember("s_editdate", newEditdate);
	}
	
	/**
	 * The only TIME column; it is read with getTime and stored as java.sql.Time.
	 */
	public Time getEdittime() {
		return (getTime("s_edittime"));
	}
	
	public void setEdittime(Time newEdittime) {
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
	 * Runs super.fetchResult first and then reads each column by name from the row the cursor is
	 * currently on, so the caller must already have moved the ResultSet to a valid row. Each value
	 * goes through the matching setter, which stores it under the same key that assignParameters
	 * later reads.
	 */
	@Override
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
		// ResultSet.getInt returns 0 for SQL NULL, so a NULL s_seqno is stored as 0 and cannot be
		// told apart from a real 0 afterwards.
		setSeqno(rs.getInt("s_seqno"));
		// The decimal columns are fetched as text with rs.getString and converted by the inherited
		// stringToBigDecimal rather than read with rs.getBigDecimal, so how the text becomes a
		// number, NULL included, is decided by that helper.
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
		// ResultSet.getDate and getTime return null for SQL NULL, so the date and time members
		// keep null rather than a default value.
		setCdrefdate(rs.getDate("s_cdrefdate"));
		setCdrefno(rs.getString("s_cdrefno"));
		setTaxreftype(rs.getString("s_taxreftype"));
		setTaxrefdate(rs.getDate("s_taxrefdate"));
		setTaxrefno(rs.getString("s_taxrefno"));
		setPgdtype(rs.getString("s_pgdtype"));
		// Same as s_seqno: a NULL s_pgdseqno arrives as 0 through getInt.
		setPgdseqno(rs.getInt("s_pgdseqno"));
		setPostdate(rs.getDate("s_postdate"));
		setUserid(rs.getString("s_userid"));
		setUserbranch(rs.getString("s_userbranch"));
		setEditdate(rs.getDate("s_editdate"));
		// Read with getTime to match the TIME type registered for s_edittime in initialize.
		setEdittime(rs.getTime("s_edittime"));
		setTrxbranch(rs.getString("s_trxbranch"));
		setTrxmktid(rs.getString("s_trxmktid"));
		setTrxsettleid(rs.getString("s_trxsettleid"));
		setTrxteamid(rs.getString("s_trxteamid"));
	}

	/**
	 * Binds every column value to a statement parameter of the same name, in the same order as
	 * initialize lists the columns. The statement built for this bean must use these exact names
	 * as its parameter names, or the values will not reach their columns.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// With no statement there is nothing to bind, so the method returns quietly instead of
		// throwing.
		if (sql == null) return;
		sql.setParameter("s_sharecode",getSharecode());
		sql.setParameter("s_xdate",getXdate());
		sql.setParameter("s_closedate",getClosedate());
		sql.setParameter("s_custtype",getCusttype());
		sql.setParameter("s_custacct",getCustacct());
		sql.setParameter("s_custcode",getCustcode());
		sql.setParameter("s_account",getAccount());
		sql.setParameter("s_purpose",getPurpose());
		// The int getters bind a primitive value here, so these two columns are always bound as a
		// number, 0 included, and never as NULL.
		sql.setParameter("s_seqno",getSeqno());
		// The BigDecimal, Date and Time values are passed through unchanged, so a null member is
		// handed to setParameter as null.
		sql.setParameter("s_custunitbfxd",getCustunitbfxd());
		sql.setParameter("s_custunitdep",getCustunitdep());
		sql.setParameter("s_custunitwd",getCustunitwd());
		sql.setParameter("s_custunitconfirm",getCustunitconfirm());
		sql.setParameter("s_custtax",getCusttax());
		sql.setParameter("s_custduty",getCustduty());
		sql.setParameter("s_custfee",getCustfee());
		sql.setParameter("s_custamt",getCustamt());
		sql.setParameter("s_compunitbfxd",getCompunitbfxd());
		sql.setParameter("s_compunitdep",getCompunitdep());
		sql.setParameter("s_compunitwd",getCompunitwd());
		sql.setParameter("s_compunitconfirm",getCompunitconfirm());
		sql.setParameter("s_comptax",getComptax());
		sql.setParameter("s_compduty",getCompduty());
		sql.setParameter("s_compfee",getCompfee());
		sql.setParameter("s_compamt",getCompamt());
		sql.setParameter("s_cdreftype",getCdreftype());
		sql.setParameter("s_cdrefdate",getCdrefdate());
		sql.setParameter("s_cdrefno",getCdrefno());
		sql.setParameter("s_taxreftype",getTaxreftype());
		sql.setParameter("s_taxrefdate",getTaxrefdate());
		sql.setParameter("s_taxrefno",getTaxrefno());
		sql.setParameter("s_pgdtype",getPgdtype());
		sql.setParameter("s_pgdseqno",getPgdseqno());
		sql.setParameter("s_postdate",getPostdate());
		sql.setParameter("s_userid",getUserid());
		sql.setParameter("s_userbranch",getUserbranch());
		sql.setParameter("s_editdate",getEditdate());
		sql.setParameter("s_edittime",getEdittime());
		sql.setParameter("s_trxbranch",getTrxbranch());
		sql.setParameter("s_trxmktid",getTrxmktid());
		sql.setParameter("s_trxsettleid",getTrxsettleid());
		sql.setParameter("s_trxteamid",getTrxteamid());
	}
	
	/**
	 * Builds the statement through the inherited createQueryForInsert, fills it from the current
	 * member values, and returns whatever executeUpdate reports. Binding has to happen between
	 * creation and execution, or the statement would run without values for its parameters.
	 */
	@Override
	public int insert(Connection conn) throws Exception {
		// The statement text and its parameter names come from the base class; this method only
		// supplies the values for them.
		ExecuteStatement sql = createQueryForInsert(conn);
		assignParameters(sql);
		return(sql.executeUpdate(conn));
	}
}
