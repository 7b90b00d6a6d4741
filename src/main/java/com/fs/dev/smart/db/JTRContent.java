/*
 * Maps one row of the jtr table to a bean and writes it back. initialize names the table and
 * declares 44 columns with their JDBC types. Typed getters and setters read and write bean members
 * keyed by those same column names. fetchResult copies one ResultSet row into the members through
 * the setters. assignParameters binds every member to a same-named statement parameter, and insert
 * creates an insert statement, binds the members and executes it. Because every lookup is by name
 * string, a column has to be spelled identically in all four places or it will not round-trip.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Types;

/**
 * Relies on BeanTable for member storage, schema registration, decimal conversion and statement
 * creation, and adds only the jtr column list and the code that maps those columns in and out.
 */
public class JTRContent extends BeanTable {
	public JTRContent() {
	}

	/**
	 * Calls super first so the base setup runs before any column is declared.
	 */
	protected void initialize() {
		super.initialize();

		// The table name given here and the column names below are what the inherited statement
		// code works with, so they must match the database table.
		setTable("jtr");

		// The JDBC type declared here need not equal the accessor's Java type; for example,
		// s_orderseqno is SMALLINT below but is read and set as int.
		addSchema("s_userid", Types.CHAR);
		addSchema("s_userteamid", Types.CHAR);
		addSchema("s_userbranch", Types.CHAR);
		addSchema("s_reftype", Types.CHAR);
		addSchema("s_refdate", Types.DATE);
		addSchema("s_refno", Types.CHAR);
		addSchema("s_purpose", Types.CHAR);
		addSchema("s_xchgmkt", Types.CHAR);
		addSchema("s_orderno", Types.INTEGER);
		addSchema("s_orderseqno", Types.SMALLINT);
		addSchema("s_brokerno", Types.CHAR);
		addSchema("s_brokerorderno", Types.INTEGER);
		addSchema("s_custacct", Types.CHAR);
		addSchema("s_custcode", Types.CHAR);
		addSchema("s_account", Types.CHAR);
		addSchema("s_sharecode", Types.CHAR);
		// Quantities, prices, fees and amounts are declared DECIMAL and exposed as BigDecimal,
		// which keeps exact decimal values instead of binary floating point.
		addSchema("s_openunit", Types.DECIMAL);
		addSchema("s_unit", Types.DECIMAL);
		addSchema("s_price", Types.DECIMAL);
		addSchema("s_commbroker", Types.DECIMAL);
		addSchema("s_commsub", Types.DECIMAL);
		addSchema("s_vatbroker", Types.DECIMAL);
		addSchema("s_vatsub", Types.DECIMAL);
		addSchema("s_dutycust", Types.DECIMAL);
		addSchema("s_dutybroker", Types.DECIMAL);
		addSchema("s_amt", Types.DECIMAL);
		// s_ordertime is TIME, so only the time of day is kept, through java.sql.Time.
		addSchema("s_ordertime", Types.TIME);
		addSchema("s_contrabroker", Types.CHAR);
		addSchema("s_brokerport", Types.CHAR);
		addSchema("s_directmatch", Types.CHAR);
		addSchema("s_buysellsorter", Types.CHAR);
		addSchema("s_remainmethod", Types.CHAR);
		addSchema("s_refgrpflag", Types.CHAR);
		addSchema("s_groupno", Types.DECIMAL);
		addSchema("s_commrate", Types.DECIMAL);
		addSchema("s_trxbranch", Types.CHAR);
		addSchema("s_trxmktid", Types.CHAR);
		addSchema("s_trxteamid", Types.CHAR);
		addSchema("s_realprice", Types.DECIMAL);
		addSchema("s_servicetype", Types.CHAR);
		addSchema("s_multiplier", Types.DECIMAL);
		addSchema("s_packagetype", Types.CHAR);
		addSchema("s_dueday", Types.INTEGER);
		addSchema("s_duedate", Types.DATE);

		// Called only after every addSchema call, so whatever it applies can see all 44 declared
		// columns.
		applyDefault();
	}

	/**
	 * Each getter reads the member stored under its column name and each setter stores under the
	 * same name; none of them validates, trims or rejects null.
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

	public String getReftype() {
		return getString("s_reftype");
	}

	public void setReftype(String newReftype) {
		setMember("s_reftype", newReftype);
	}

	public java.sql.Date getRefdate() {
		return getDate("s_refdate");
	}

	public void setRefdate(java.sql.Date newRefdate) {
		setMember("s_refdate", newRefdate);
	}

	public String getRefno() {
		return getString("s_refno");
	}

	public void setRefno(String newRefno) {
		setMember("s_refno", newRefno);
	}

	public String getPurpose() {
		return getString("s_purpose");
	}

	public void setPurpose(String newPurpose) {
		setMember("s_purpose", newPurpose);
	}

	public String getXchgmkt() {
		return getString("s_xchgmkt");
	}

	public void setXchgmkt(String newXchgmkt) {
		setMember("s_xchgmkt", newXchgmkt);
	}

	/**
	 * Primitive int accessors cannot carry null, so this pair has no way to express a missing
	 * order number; the same holds for s_orderseqno, s_brokerorderno and s_dueday.
	 */
	public int getOrderno() {
		return getInt("s_orderno");
	}

	public void setOrderno(int newOrderno) {
		setMember("s_orderno", newOrderno);
	}

	/**
	 * Column is SMALLINT, and getInt widens it to int; a value set above the SMALLINT range is not
	 * checked here.
	 */
	public int getOrderseqno() {
		return getInt("s_orderseqno");
	}

	public void setOrderseqno(int newOrderseqno) {
		setMember("s_orderseqno", newOrderseqno);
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
	 * BigDecimal accessors pass the object through unchanged, so a null set here is returned as
	 * null by the getter.
	 */
	public java.math.BigDecimal getOpenunit() {
		return getBigDecimal("s_openunit");
	}

	public void setOpenunit(java.math.BigDecimal newOpenunit) {
		setMember("s_openunit", newOpenunit);
	}

	public java.math.BigDecimal getUnit() {
		return getBigDecimal("s_unit");
	}

	public void setUnit(java.math.BigDecimal newUnit) {
		setMember("s_unit", newUnit);
	}

	public java.math.BigDecimal getPrice() {
		return getBigDecimal("s_price");
	}

	public void setPrice(java.math.BigDecimal newPrice) {
		setMember("s_price", newPrice);
	}

	public java.math.BigDecimal getCommbroker() {
		return getBigDecimal("s_commbroker");
	}

	public void setCommbroker(java.math.BigDecimal newCommbroker) {
		setMember("s_commbroker", newCommbroker);
	}

	public java.math.BigDecimal getCommsub() {
		return getBigDecimal("s_commsub");
	}

	public void setCommsub(java.math.BigDecimal newCommsub) {
		setMember("s_commsub", newCommsub);
	}

	public java.math.BigDecimal getVatbroker() {
		return getBigDecimal("s_vatbroker");
	}

	public void setVatbroker(java.math.BigDecimal newVatbroker) {
		setMember("s_vatbroker", newVatbroker);
	}

	public java.math.BigDecimal getVatsub() {
		return getBigDecimal("s_vatsub");
	}

	public void setVatsub(java.math.BigDecimal newVatsub) {
		setMember("s_vatsub", newVatsub);
	}

	public java.math.BigDecimal getDutycust() {
		return getBigDecimal("s_dutycust");
	}

	public void setDutycust(java.math.BigDecimal newDutycust) {
		setMember("s_dutycust", newDutycust);
	}

	public java.math.BigDecimal getDutybroker() {
		return getBigDecimal("s_dutybroker");
	}

	public void setDutybroker(java.math.BigDecimal newDutybroker) {
		setMember("s_dutybroker", newDutybroker);
	}

	public java.math.BigDecimal getAmt() {
		return getBigDecimal("s_amt");
	}

	public void setAmt(java.math.BigDecimal newAmt) {
		setMember("s_amt", newAmt);
	}

	/**
	 * Time and Date accessors hold java.sql types; setting a java.util.Date is not possible
	 * through these signatures.
	 */
	public Time getOrdertime() {
		return getTime("s_ordertime");
	}

	public void setOrdertime(Time newOrdertime) {
		setMember("s_ordertime", newOrdertime);
	}

	public String getContrabroker() {
		return getString("s_contrabroker");
	}

	public void setContrabroker(String newContrabroker) {
		setMember("s_contrabroker", newContrabroker);
	}

	public String getBrokerport() {
		return getString("s_brokerport");
	}

	public void setBrokerport(String newBrokerport) {
		setMember("s_brokerport", newBrokerport);
	}

	public String getDirectmatch() {
		return getString("s_directmatch");
	}

	public void setDirectmatch(String newDirectmatch) {
		setMember("s_directmatch", newDirectmatch);
	}

	public String getBuysellsorter() {
		return getString("s_buysellsorter");
	}

	public void setBuysellsorter(String newBuysellsorter) {
		setMember("s_buysellsorter", newBuysellsorter);
	}

	public String getRemainmethod() {
		return getString("s_remainmethod");
	}

	public void setRemainmethod(String newRemainmethod) {
		setMember("s_remainmethod", newRemainmethod);
	}

	public String getRefgrpflag() {
		return getString("s_refgrpflag");
	}

	public void setRefgrpflag(String newRefgrpflag) {
		setMember("s_refgrpflag", newRefgrpflag);
	}

	public java.math.BigDecimal getGroupno() {
		return getBigDecimal("s_groupno");
	}

	public void setGroupno(java.math.BigDecimal newGroupno) {
		setMember("s_groupno", newGroupno);
	}

	public java.math.BigDecimal getCommrate() {
		return getBigDecimal("s_commrate");
	}

	public void setCommrate(java.math.BigDecimal newCommrate) {
		setMember("s_commrate", newCommrate);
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

	public java.math.BigDecimal getRealprice() {
		return getBigDecimal("s_realprice");
	}

	public void setRealprice(java.math.BigDecimal newRealprice) {
		setMember("s_realprice", newRealprice);
	}

	public String getServicetype() {
		return getString("s_servicetype");
	}

	public void setServicetype(String newServicetype) {
		setMember("s_servicetype", newServicetype);
	}

	public java.math.BigDecimal getMultiplier() {
		return getBigDecimal("s_multiplier");
	}

	public void setMultiplier(java.math.BigDecimal newMultiplier) {
		setMember("s_multiplier", newMultiplier);
	}

	public String getPackagetype() {
		return getString("s_packagetype");
	}

	public void setPackagetype(String newPackagetype) {
		setMember("s_packagetype", newPackagetype);
	}

	/**
	 * Nothing in this class derives s_duedate from s_dueday or the reverse; each is read, stored
	 * and written independently.
	 */
	public int getDueday() {
		return getInt("s_dueday");
	}

	public void setDueday(int newDueday) {
		setMember("s_dueday", newDueday);
	}

	public java.sql.Date getDuedate() {
		return getDate("s_duedate");
	}

	public void setDuedate(java.sql.Date newDuedate) {
		setMember("s_duedate", newDuedate);
	}

	/**
	 * Calls super first, then overwrites each member through its setter. Columns are read by
	 * label, so the query must return all 44 labels; if one is missing, JDBC throws SQLException
	 * at that call and the setters after it never run, leaving the bean partly filled.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		setUserid(rs.getString("s_userid"));
		setUserteamid(rs.getString("s_userteamid"));
		setUserbranch(rs.getString("s_userbranch"));
		setReftype(rs.getString("s_reftype"));
		setRefdate(rs.getDate("s_refdate"));
		setRefno(rs.getString("s_refno"));
		setPurpose(rs.getString("s_purpose"));
		setXchgmkt(rs.getString("s_xchgmkt"));
		// ResultSet.getInt returns 0 for SQL NULL, so a NULL order number arrives as 0 and cannot
		// be told apart from a real zero.
		setOrderno(rs.getInt("s_orderno"));
		setOrderseqno(rs.getInt("s_orderseqno"));
		setBrokerno(rs.getString("s_brokerno"));
		setBrokerorderno(rs.getInt("s_brokerorderno"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setSharecode(rs.getString("s_sharecode"));
		// Decimal columns are read as text and converted by stringToBigDecimal rather than with
		// rs.getBigDecimal; for a NULL column getString yields null, and what is stored then
		// depends on stringToBigDecimal.
		setOpenunit(stringToBigDecimal(rs.getString("s_openunit")));
		setUnit(stringToBigDecimal(rs.getString("s_unit")));
		setPrice(stringToBigDecimal(rs.getString("s_price")));
		setCommbroker(stringToBigDecimal(rs.getString("s_commbroker")));
		setCommsub(stringToBigDecimal(rs.getString("s_commsub")));
		setVatbroker(stringToBigDecimal(rs.getString("s_vatbroker")));
		setVatsub(stringToBigDecimal(rs.getString("s_vatsub")));
		setDutycust(stringToBigDecimal(rs.getString("s_dutycust")));
		setDutybroker(stringToBigDecimal(rs.getString("s_dutybroker")));
		setAmt(stringToBigDecimal(rs.getString("s_amt")));
		// getTime and getDate return null for SQL NULL, so a missing time or date is stored as
		// null.
		setOrdertime(rs.getTime("s_ordertime"));
		setContrabroker(rs.getString("s_contrabroker"));
		setBrokerport(rs.getString("s_brokerport"));
		setDirectmatch(rs.getString("s_directmatch"));
		setBuysellsorter(rs.getString("s_buysellsorter"));
		setRemainmethod(rs.getString("s_remainmethod"));
		setRefgrpflag(rs.getString("s_refgrpflag"));
		setGroupno(stringToBigDecimal(rs.getString("s_groupno")));
		setCommrate(stringToBigDecimal(rs.getString("s_commrate")));
		setTrxbranch(rs.getString("s_trxbranch"));
		setTrxmktid(rs.getString("s_trxmktid"));
		setTrxteamid(rs.getString("s_trxteamid"));
		setRealprice(stringToBigDecimal(rs.getString("s_realprice")));
		setServicetype(rs.getString("s_servicetype"));
		setMultiplier(stringToBigDecimal(rs.getString("s_multiplier")));
		setPackagetype(rs.getString("s_packagetype"));
		setDueday(rs.getInt("s_dueday"));
		setDuedate(rs.getDate("s_duedate"));
	}

	/**
	 * Binds every member under its column name, in the same order as the schema; a null statement
	 * means nothing is bound and the method returns without error.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null) {
			return;
		}

		sql.setParameter("s_userid", this.getUserid());
		sql.setParameter("s_userteamid", this.getUserteamid());
		sql.setParameter("s_userbranch", this.getUserbranch());
		sql.setParameter("s_reftype", this.getReftype());
		sql.setParameter("s_refdate", this.getRefdate());
		sql.setParameter("s_refno", this.getRefno());
		sql.setParameter("s_purpose", this.getPurpose());
		sql.setParameter("s_xchgmkt", this.getXchgmkt());
		// Int getters are autoboxed to non-null values, so a row fetched with NULL s_orderno is
		// written back as 0: NULL becomes 0 in fetchResult, getOrderno returns 0, and 0 is bound
		// here.
		sql.setParameter("s_orderno", this.getOrderno());
		sql.setParameter("s_orderseqno", this.getOrderseqno());
		sql.setParameter("s_brokerno", this.getBrokerno());
		sql.setParameter("s_brokerorderno", this.getBrokerorderno());
		sql.setParameter("s_custacct", this.getCustacct());
		sql.setParameter("s_custcode", this.getCustcode());
		sql.setParameter("s_account", this.getAccount());
		sql.setParameter("s_sharecode", this.getSharecode());
		// BigDecimal values are bound as held, so a null member is passed to setParameter as null
		// rather than as zero.
		sql.setParameter("s_openunit", this.getOpenunit());
		sql.setParameter("s_unit", this.getUnit());
		sql.setParameter("s_price", this.getPrice());
		sql.setParameter("s_commbroker", this.getCommbroker());
		sql.setParameter("s_commsub", this.getCommsub());
		sql.setParameter("s_vatbroker", this.getVatbroker());
		sql.setParameter("s_vatsub", this.getVatsub());
		sql.setParameter("s_dutycust", this.getDutycust());
		sql.setParameter("s_dutybroker", this.getDutybroker());
		sql.setParameter("s_amt", this.getAmt());
		sql.setParameter("s_ordertime", this.getOrdertime());
		sql.setParameter("s_contrabroker", this.getContrabroker());
		sql.setParameter("s_brokerport", this.getBrokerport());
		sql.setParameter("s_directmatch", this.getDirectmatch());
		sql.setParameter("s_buysellsorter", this.getBuysellsorter());
		sql.setParameter("s_remainmethod", this.getRemainmethod());
		sql.setParameter("s_refgrpflag", this.getRefgrpflag());
		sql.setParameter("s_groupno", this.getGroupno());
		sql.setParameter("s_commrate", this.getCommrate());
		sql.setParameter("s_trxbranch", this.getTrxbranch());
		sql.setParameter("s_trxmktid", this.getTrxmktid());
		sql.setParameter("s_trxteamid", this.getTrxteamid());
		sql.setParameter("s_realprice", this.getRealprice());
		sql.setParameter("s_servicetype", this.getServicetype());
		sql.setParameter("s_multiplier", this.getMultiplier());
		sql.setParameter("s_packagetype", this.getPackagetype());
		sql.setParameter("s_dueday", this.getDueday());
		sql.setParameter("s_duedate", this.getDuedate());
	}

	/**
	 * Builds the insert statement for this connection, binds all 44 members, then executes and
	 * returns the update count from executeUpdate. Binding has to come before execution because
	 * the statement runs with whatever parameters are set at that moment, and any exception from
	 * the three steps propagates to the caller.
	 */
	public int insert(Connection conn) throws Exception {
		ExecuteStatement sql = createQueryForInsert(conn);
		assignParameters(sql);
		return sql.executeUpdate(conn);
	}
}
