/*
 * Maps one row of the JEWO table to a bean whose values live in the inherited member dictionary,
 * keyed by column name rather than held in Java fields. initialize declares the table and its 42
 * typed columns, and the typed getters and setters read and write that dictionary through
 * getString, getInt, getBigDecimal, getDate, getTime and setMember. Reads flow from a JDBC
 * ResultSet through fetchResult into the setters. Writes flow out through the getters into
 * assignParameters, which insert uses to bind a statement from the inherited createQueryForInsert.
 * Each column name appears as a literal in the schema, in its accessor pair, in fetchResult and in
 * assignParameters, so all four must agree.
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
 * Declares no Java fields of its own; every column value sits in the BeanTable dictionary under
 * its column name, and this class adds the schema, typed access and row mapping on top.
 */
@SuppressWarnings("serial")
public class JEWOContent extends BeanTable {

	/**
	 * Adds nothing beyond the parent constructor; the column layout comes from the initialize
	 * override.
	 */
	public JEWOContent() {
		super();
	}

	/**
	 * @see com.fs.bean.ctrl.BeanTable#initialize()
	 */
	@Override
	protected void initialize() {
		/**
		 * In this method, the table, and its fields, are declared.
		 */
		super.initialize();
		// Names the table the schema belongs to; super.initialize has already run, so the parent's
		// setup precedes these declarations.
		setTable("JEWO");
		// Each column is declared with a java.sql.Types code that matches the getter used for it,
		// e.g. s_price is DECIMAL and read back with getBigDecimal, s_orderdate is DATE and read
		// with getDate.
		addSchema("s_userid", Types.CHAR);
		addSchema("s_userteamid", Types.CHAR);
		addSchema("s_userbranch", Types.CHAR);
		addSchema("s_orderno", Types.INTEGER);
		// SMALLINT column, yet its accessors, fetchResult and assignParameters all handle it as a
		// Java int.
		addSchema("s_orderseqno", Types.SMALLINT);
		addSchema("s_settleflag", Types.CHAR);
		addSchema("s_brokerno", Types.CHAR);
		addSchema("s_brokerorderno", Types.INTEGER);
		addSchema("s_custacct", Types.CHAR);
		addSchema("s_custcode", Types.CHAR);
		addSchema("s_account", Types.CHAR);
		addSchema("s_sharecode", Types.CHAR);
		addSchema("s_price", Types.DECIMAL);
		addSchema("s_openunit", Types.DECIMAL);
		addSchema("s_confirmunit", Types.DECIMAL);
		addSchema("s_exerciseunit", Types.DECIMAL);
		addSchema("s_orderdate", Types.DATE);
		addSchema("s_ordertime", Types.TIME);
		addSchema("s_brokerport", Types.CHAR);
		addSchema("s_orderstatus", Types.CHAR);
		addSchema("s_life", Types.CHAR);
		addSchema("s_condition", Types.CHAR);
		addSchema("s_updflag", Types.CHAR);
		addSchema("s_delflag", Types.CHAR);
		addSchema("s_entrytrader", Types.CHAR);
		// Column names with an inner underscore, such as s_appr_userid and s_chg_userid, keep it
		// here, while their accessors drop it (getAppruserid, getChguserid).
		addSchema("s_appr_userid", Types.CHAR);
		addSchema("s_chg_userid", Types.CHAR);
		addSchema("s_xchgmkt", Types.CHAR);
		addSchema("s_putthrough", Types.CHAR);
		addSchema("s_confirmtime", Types.TIME);
		addSchema("s_contrabrokerno", Types.CHAR);
		addSchema("s_pcflag", Types.CHAR);
		addSchema("s_contrapcflag", Types.CHAR);
		addSchema("s_refprice", Types.DECIMAL);
		addSchema("s_multiplier", Types.DECIMAL);
		addSchema("s_trxbranch", Types.CHAR);
		addSchema("s_trxmktid", Types.CHAR);
		addSchema("s_trxteamid", Types.CHAR);
		addSchema("s_editdate", Types.DATE);
		addSchema("s_edittime", Types.TIME);
		addSchema("s_servicetype", Types.CHAR);
		// Last declared column; any column added after it must also be read in fetchResult and
		// bound in assignParameters, or it is neither loaded from rows nor passed to the insert.
		addSchema("s_dueday", Types.INTEGER);

		// this moves the fields and keys from the temporary
		// dictionary to this class' permanent dictionary.
		applyDefault();
	}

	/**
	 * The accessors below are thin wrappers over the inherited dictionary; the string key in each
	 * must match the addSchema name exactly.
	 */
	public String getUserid() {
		return getString("s_userid");
	}

	public void setUserid(String newUserid) {
		setMember("s_userid", newUserid);
	}

	public String getUserteamid() {
		return getString("s_userteamid");
	}

	public void setUserteamid(String newUserteamid) {
		setMember("s_userteamid", newUserteamid);
	}

	public String getUserbranch() {
		return getString("s_userbranch");
	}

	public void setUserbranch(String newUserbranch) {
		setMember("s_userbranch", newUserbranch);
	}

	/**
	 * Returns a primitive int, so at this level a caller cannot tell a NULL column from a stored
	 * zero. fetchResult stores 0 for a NULL order number because ResultSet.getInt returns 0 on SQL
	 * NULL.
	 */
	public int getOrderno() {
		return getInt("s_orderno");
	}

	public void setOrderno(int newOrderno) {
		setMember("s_orderno", newOrderno);
	}

	public int getOrderseqno() {
		return getInt("s_orderseqno");
	}

	public void setOrderseqno(int newOrderseqno) {
		setMember("s_orderseqno", newOrderseqno);
	}

	public String getSettleflag() {
		return getString("s_settleflag");
	}

	public void setSettleflag(String newSettleflag) {
		setMember("s_settleflag", newSettleflag);
	}

	public String getBrokerno() {
		return getString("s_brokerno");
	}

	public void setBrokerno(String newBrokerno) {
		setMember("s_brokerno", newBrokerno);
	}

	public int getBrokerorderno() {
		return getInt("s_brokerorderno");
	}

	public void setBrokerorderno(int newBrokerorderno) {
		setMember("s_brokerorderno", newBrokerorderno);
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

	public String getSharecode() {
		return getString("s_sharecode");
	}

	public void setSharecode(String newSharecode) {
		setMember("s_sharecode", newSharecode);
	}

	/**
	 * Returned as BigDecimal, the type paired with the DECIMAL declaration, so price arithmetic
	 * done by callers stays exact instead of going through floating point.
	 */
	public BigDecimal getPrice() {
		return getBigDecimal("s_price");
	}

	public void setPrice(BigDecimal newPrice) {
		setMember("s_price", newPrice);
	}

	public BigDecimal getOpenunit() {
		return getBigDecimal("s_openunit");
	}

	public void setOpenunit(BigDecimal newOpenunit) {
		setMember("s_openunit", newOpenunit);
	}

	public BigDecimal getConfirmunit() {
		return getBigDecimal("s_confirmunit");
	}

	public void setConfirmunit(BigDecimal newConfirmunit) {
		setMember("s_confirmunit", newConfirmunit);
	}

	public BigDecimal getExerciseunit() {
		return getBigDecimal("s_exerciseunit");
	}

	public void setExerciseunit(BigDecimal newExerciseunit) {
		setMember("s_exerciseunit", newExerciseunit);
	}

	/**
	 * Uses java.sql.Date, the type ResultSet.getDate yields in fetchResult, so loaded dates are
	 * stored without conversion.
	 */
	public Date getOrderdate() {
		return getDate("s_orderdate");
	}

	public void setOrderdate(Date newOrderdate) {
		setMember("s_orderdate", newOrderdate);
	}

	public Time getOrdertime() {
		return getTime("s_ordertime");
	}

	public void setOrdertime(Time newOrdertime) {
		setMember("s_ordertime", newOrdertime);
	}

	public String getBrokerport() {
		return getString("s_brokerport");
	}

	public void setBrokerport(String newBrokerport) {
		setMember("s_brokerport", newBrokerport);
	}

	public String getOrderstatus() {
		return getString("s_orderstatus");
	}

	public void setOrderstatus(String newOrderstatus) {
		setMember("s_orderstatus", newOrderstatus);
	}

	public String getLife() {
		return getString("s_life");
	}

	public void setLife(String newLife) {
		setMember("s_life", newLife);
	}

	public String getCondition() {
		return getString("s_condition");
	}

	public void setCondition(String newCondition) {
		setMember("s_condition", newCondition);
	}

	public String getUpdflag() {
		return getString("s_updflag");
	}

	public void setUpdflag(String newUpdflag) {
		setMember("s_updflag", newUpdflag);
	}

	public String getDelflag() {
		return getString("s_delflag");
	}

	public void setDelflag(String newDelflag) {
		setMember("s_delflag", newDelflag);
	}

	public String getEntrytrader() {
		return getString("s_entrytrader");
	}

	public void setEntrytrader(String newEntrytrader) {
		setMember("s_entrytrader", newEntrytrader);
	}

	public String getAppruserid() {
		return getString("s_appr_userid");
	}

	public void setAppruserid(String newAppruserid) {
		setMember("s_appr_userid", newAppruserid);
	}

	public String getChguserid() {
		return getString("s_chg_userid");
	}

	public void setChguserid(String newChguserid) {
		setMember("s_chg_userid", newChguserid);
	}

	public String getXchgmkt() {
		return getString("s_xchgmkt");
	}

	public void setXchgmkt(String newXchgmkt) {
		setMember("s_xchgmkt", newXchgmkt);
	}

	public String getPutthrough() {
		return getString("s_putthrough");
	}

	public void setPutthrough(String newPutthrough) {
		setMember("s_putthrough", newPutthrough);
	}

	public Time getConfirmtime() {
		return getTime("s_confirmtime");
	}

	public void setConfirmtime(Time newConfirmtime) {
		setMember("s_confirmtime", newConfirmtime);
	}

	public String getContrabrokerno() {
		return getString("s_contrabrokerno");
	}

	public void setContrabrokerno(String newContrabrokerno) {
		setMember("s_contrabrokerno", newContrabrokerno);
	}

	public String getPcflag() {
		return getString("s_pcflag");
	}

	public void setPcflag(String newPcflag) {
		setMember("s_pcflag", newPcflag);
	}

	public String getContrapcflag() {
		return getString("s_contrapcflag");
	}

	public void setContrapcflag(String newContrapcflag) {
		setMember("s_contrapcflag", newContrapcflag);
	}

	public BigDecimal getRefprice() {
		return getBigDecimal("s_refprice");
	}

	public void setRefprice(BigDecimal newRefprice) {
		setMember("s_refprice", newRefprice);
	}

	public BigDecimal getMultiplier() {
		return getBigDecimal("s_multiplier");
	}

	public void setMultiplier(BigDecimal newMultiplier) {
		setMember("s_multiplier", newMultiplier);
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

	public String getTrxteamid() {
		return getString("s_trxteamid");
	}

	public void setTrxteamid(String newTrxteamid) {
		setMember("s_trxteamid", newTrxteamid);
	}

	public Date getEditdate() {
		return getDate("s_editdate");
	}

	public void setEditdate(Date newEditdate) {
		setMember("s_editdate", newEditdate);
	}

	public Time getEdittime() {
		return getTime("s_edittime");
	}

	public void setEdittime(Time newEdittime) {
		setMember("s_edittime", newEdittime);
	}

	public String getServicetype() {
		return getString("s_servicetype");
	}

	public void setServicetype(String newServicetype) {
		setMember("s_servicetype", newServicetype);
	}

	/**
	 * Like s_orderno and s_brokerorderno, this INTEGER column is exposed as a primitive int, with
	 * the same 0-for-NULL behaviour after a load.
	 */
	public int getDueday() {
		return getInt("s_dueday");
	}

	public void setDueday(int newDueday) {
		setMember("s_dueday", newDueday);
	}

	/**
	 * @see com.fs.bean.ctrl.BeanTable#fetchResult(java.sql.ResultSet)
	 */
	@Override
	public void fetchResult(ResultSet rs) throws SQLException {
		// Parent handling of the row runs first. Every declared column is then copied from the
		// current row by label, so the ResultSet must already be positioned on a row and its
		// select list must contain all 42 columns; otherwise the JDBC getters throw SQLException.
		super.fetchResult(rs);
		// Values go through the typed setters rather than setMember directly, so each stored value
		// has the Java type its getter expects.
		setUserid(rs.getString("s_userid"));
		setUserteamid(rs.getString("s_userteamid"));
		setUserbranch(rs.getString("s_userbranch"));
		// ResultSet.getInt yields 0 for SQL NULL, so a NULL order number becomes 0 here; the same
		// holds for s_orderseqno, s_brokerorderno and s_dueday.
		setOrderno(rs.getInt("s_orderno"));
		setOrderseqno(rs.getInt("s_orderseqno"));
		setSettleflag(rs.getString("s_settleflag"));
		setBrokerno(rs.getString("s_brokerno"));
		setBrokerorderno(rs.getInt("s_brokerorderno"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setSharecode(rs.getString("s_sharecode"));
		// Decimal columns are read as text and converted by stringToBigDecimal instead of
		// ResultSet.getBigDecimal; s_openunit, s_confirmunit, s_exerciseunit, s_refprice and
		// s_multiplier take the same path.
		setPrice(stringToBigDecimal(rs.getString("s_price")));
		setOpenunit(stringToBigDecimal(rs.getString("s_openunit")));
		setConfirmunit(stringToBigDecimal(rs.getString("s_confirmunit")));
		setExerciseunit(stringToBigDecimal(rs.getString("s_exerciseunit")));
		// getDate and getTime return null for SQL NULL, so date and time members stay null instead
		// of taking a default.
		setOrderdate(rs.getDate("s_orderdate"));
		setOrdertime(rs.getTime("s_ordertime"));
		setBrokerport(rs.getString("s_brokerport"));
		setOrderstatus(rs.getString("s_orderstatus"));
		setLife(rs.getString("s_life"));
		setCondition(rs.getString("s_condition"));
		setUpdflag(rs.getString("s_updflag"));
		setDelflag(rs.getString("s_delflag"));
		setEntrytrader(rs.getString("s_entrytrader"));
		setAppruserid(rs.getString("s_appr_userid"));
		setChguserid(rs.getString("s_chg_userid"));
		setXchgmkt(rs.getString("s_xchgmkt"));
		setPutthrough(rs.getString("s_putthrough"));
		setConfirmtime(rs.getTime("s_confirmtime"));
		setContrabrokerno(rs.getString("s_contrabrokerno"));
		setPcflag(rs.getString("s_pcflag"));
		setContrapcflag(rs.getString("s_contrapcflag"));
		setRefprice(stringToBigDecimal(rs.getString("s_refprice")));
		setMultiplier(stringToBigDecimal(rs.getString("s_multiplier")));
		setTrxbranch(rs.getString("s_trxbranch"));
		setTrxmktid(rs.getString("s_trxmktid"));
		setTrxteamid(rs.getString("s_trxteamid"));
		setEditdate(rs.getDate("s_editdate"));
		setEdittime(rs.getTime("s_edittime"));
		setServicetype(rs.getString("s_servicetype"));
		// Ends the column copy; each call reads its column by label, so the order of these calls
		// does not change the result.
		setDueday(rs.getInt("s_dueday"));
	}

	/**
	 * Binds every field value to the statement's named parameters.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// A null statement leaves nothing bound, and the method returns without error.
		if (sql == null) return;
		// Parameters are bound by column name, so the statement text must use these same names.
		sql.setParameter("s_userid", getUserid());
		sql.setParameter("s_userteamid", getUserteamid());
		sql.setParameter("s_userbranch", getUserbranch());
		// The primitive int getters hand over 0 for an integer column that was NULL when loaded,
		// so that value is bound as 0, not NULL.
		sql.setParameter("s_orderno", getOrderno());
		sql.setParameter("s_orderseqno", getOrderseqno());
		sql.setParameter("s_settleflag", getSettleflag());
		sql.setParameter("s_brokerno", getBrokerno());
		sql.setParameter("s_brokerorderno", getBrokerorderno());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_sharecode", getSharecode());
		// Decimal, date and time getters return objects, so a null held for one of them is passed
		// to setParameter as it is.
		sql.setParameter("s_price", getPrice());
		sql.setParameter("s_openunit", getOpenunit());
		sql.setParameter("s_confirmunit", getConfirmunit());
		sql.setParameter("s_exerciseunit", getExerciseunit());
		sql.setParameter("s_orderdate", getOrderdate());
		sql.setParameter("s_ordertime", getOrdertime());
		sql.setParameter("s_brokerport", getBrokerport());
		sql.setParameter("s_orderstatus", getOrderstatus());
		sql.setParameter("s_life", getLife());
		sql.setParameter("s_condition", getCondition());
		sql.setParameter("s_updflag", getUpdflag());
		sql.setParameter("s_delflag", getDelflag());
		sql.setParameter("s_entrytrader", getEntrytrader());
		sql.setParameter("s_appr_userid", getAppruserid());
		sql.setParameter("s_chg_userid", getChguserid());
		sql.setParameter("s_xchgmkt", getXchgmkt());
		sql.setParameter("s_putthrough", getPutthrough());
		sql.setParameter("s_confirmtime", getConfirmtime());
		sql.setParameter("s_contrabrokerno", getContrabrokerno());
		sql.setParameter("s_pcflag", getPcflag());
		sql.setParameter("s_contrapcflag", getContrapcflag());
		sql.setParameter("s_refprice", getRefprice());
		sql.setParameter("s_multiplier", getMultiplier());
		sql.setParameter("s_trxbranch", getTrxbranch());
		sql.setParameter("s_trxmktid", getTrxmktid());
		sql.setParameter("s_trxteamid", getTrxteamid());
		sql.setParameter("s_editdate", getEditdate());
		sql.setParameter("s_edittime", getEdittime());
		sql.setParameter("s_servicetype", getServicetype());
		// All 42 declared columns are bound, matching initialize one for one.
		sql.setParameter("s_dueday", getDueday());
	}

	/**
	 * Builds the insert statement for this table on the given connection, binds the current member
	 * values and returns the count reported by executeUpdate, e.g. 1 when one JEWO row is written.
	 */
	@Override
	public int insert(Connection conn) throws Exception {
		// The statement comes from the inherited createQueryForInsert, built against the same
		// connection that later executes it.
		ExecuteStatement sql = createQueryForInsert(conn);
		// Binding must happen after creation and before executeUpdate, so that every named
		// parameter holds a value when the statement runs.
		assignParameters(sql);
		// Any exception from creation, binding or execution propagates to the caller, since insert
		// declares throws Exception and catches nothing.
		return sql.executeUpdate(conn);
	}

}
