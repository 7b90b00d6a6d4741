/*
 * Maps one row of the HBO table onto a bean with a wide set of columns. These are text
 * identifiers, int order numbers, BigDecimal price and unit amounts, and a separate order date and
 * time. initialize registers every column under its s_-prefixed name, and the accessor pairs store
 * and read the members by that name. fetchResult copies a ResultSet row into the members in schema
 * order, and assignParameters binds them back by name for insert. Adding a column means adding it
 * to initialize, an accessor pair, fetchResult and assignParameters with the same string each
 * time; otherwise it is silently skipped on read or write.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;

public class HBOContent extends BeanTable {
	protected void initialize() {
		super.initialize();
		setTable("HBO");
		addSchema("s_userid", 1);
		addSchema("s_userteamid", 1);
		addSchema("s_userbranch", 1);
		addSchema("s_suborderno", 4);
		// s_orderseqno is the only column registered with code 5, yet its accessors, fetch and
		// bind all treat it as an int, the same as the code 4 columns.
		addSchema("s_orderseqno", 5);
		addSchema("s_side", 1);
		addSchema("s_brokerno", 1);
		addSchema("s_brokerorderno", 4);
		addSchema("s_custacct", 1);
		addSchema("s_custcode", 1);
		addSchema("s_account", 1);
		addSchema("s_sharecode", 1);
		// The three code 3 columns become the BigDecimal members below. fetchResult reads them as
		// text and converts them.
		addSchema("s_price", 3);
		addSchema("s_openunit", 3);
		addSchema("s_confirmunit", 3);
		// Order date and order time are separate columns, so the date and the time of an order are
		// read and bound independently.
		addSchema("s_orderdate", 91);
		addSchema("s_ordertime", 92);
		addSchema("s_orderstatus", 1);
		addSchema("s_life", 1);
		addSchema("s_condition", 1);
		addSchema("s_brokerport", 1);
		addSchema("s_updflag", 1);
		addSchema("s_entrytrader", 1);
		addSchema("s_appr_userid", 1);
		addSchema("s_chg_userid", 1);
		addSchema("s_xchgmkt", 1);
		addSchema("s_putthrough", 1);
		addSchema("s_trxbranch", 1);
		addSchema("s_trxmktid", 1);
		addSchema("s_trxteamid", 1);
		addSchema("s_shortsale", 1);
		addSchema("s_servicetype", 1);
		addSchema("s_dueday", 4);
		applyDefault();
	}

	/**
	 * Each accessor passes its column string to the inherited typed getter or to setMember. That
	 * string must stay identical to the one given to addSchema, fetchResult and assignParameters.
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
	 * s_suborderno and s_dueday also exist in HBOAContent with the same int accessors, so values
	 * can be copied between the two beans without conversion.
	 */
	public int getSuborderno() {
		return getInt("s_suborderno");
	}
	public void setSuborderno(int newSuborderno) {
		setMember("s_suborderno", newSuborderno);
	}
	/**
	 * The int getters return a primitive, so a caller cannot tell an absent value from the number
	 * getInt yields for it.
	 */
	public int getOrderseqno() {
		return getInt("s_orderseqno");
	}
	public void setOrderseqno(int newOrderseqno) {
		setMember("s_orderseqno", newOrderseqno);
	}
	public String getSide() {
		return getString("s_side");
	}
	public void setSide(String newSide) {
		setMember("s_side", newSide);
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
	 * Price and the two unit amounts are held as BigDecimal, which keeps their decimal scale exact
	 * when they are bound to the insert statement.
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
	public java.sql.Date getOrderdate() {
		return getDate("s_orderdate");
	}
	public void setOrderdate(java.sql.Date newOrderdate) {
		setMember("s_orderdate", newOrderdate);
	}
	/**
	 * The order time is kept as java.sql.Time, apart from the date in s_orderdate.
	 */
	public java.sql.Time getOrdertime() {
		return getTime("s_ordertime");
	}
	public void setOrdertime(java.sql.Time newOrdertime) {
		setMember("s_ordertime", newOrdertime);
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
	public String getBrokerport() {
		return getString("s_brokerport");
	}
	public void setBrokerport(String newBrokerport) {
		setMember("s_brokerport", newBrokerport);
	}
	public String getUpdflag() {
		return getString("s_updflag");
	}
	public void setUpdflag(String newUpdflag) {
		setMember("s_updflag", newUpdflag);
	}
	public String getEntrytrader() {
		return getString("s_entrytrader");
	}
	public void setEntrytrader(String newEntrytrader) {
		setMember("s_entrytrader", newEntrytrader);
	}
	/**
	 * The column s_appr_userid surfaces as getAppruserid, and s_chg_userid as getChguserid.
	 * Schema, ResultSet and statement all use the underscored column string, not the property
	 * name.
	 */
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
	public String getShortsale() {
		return getString("s_shortsale");
	}
	public void setShortsale(String newShortsale) {
		setMember("s_shortsale", newShortsale);
	}
	public String getServicetype() {
		return getString("s_servicetype");
	}
	public void setServicetype(String newServicetype) {
		setMember("s_servicetype", newServicetype);
	}
	public int getDueday() {
		return getInt("s_dueday");
	}
	public void setDueday(int newDueday) {
		setMember("s_dueday", newDueday);
	}

	public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {
		// Superclass state is read first; then each column is copied through its setter in schema
		// order.
		super.fetchResult(rs);
		setUserid(rs.getString("s_userid"));
		setUserteamid(rs.getString("s_userteamid"));
		setUserbranch(rs.getString("s_userbranch"));
		// By the JDBC getInt contract, a SQL NULL in any of these int columns arrives as 0.
		setSuborderno(rs.getInt("s_suborderno"));
		setOrderseqno(rs.getInt("s_orderseqno"));
		setSide(rs.getString("s_side"));
		setBrokerno(rs.getString("s_brokerno"));
		setBrokerorderno(rs.getInt("s_brokerorderno"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setSharecode(rs.getString("s_sharecode"));
		// Decimal columns are fetched with getString and converted by the inherited
		// stringToBigDecimal instead of ResultSet.getBigDecimal.
		setPrice(stringToBigDecimal(rs.getString("s_price")));
		setOpenunit(stringToBigDecimal(rs.getString("s_openunit")));
		setConfirmunit(stringToBigDecimal(rs.getString("s_confirmunit")));
		setOrderdate(rs.getDate("s_orderdate"));
		// ResultSet.getTime returns null for a SQL NULL, so a missing order time stays null in the
		// bean.
		setOrdertime(rs.getTime("s_ordertime"));
		setOrderstatus(rs.getString("s_orderstatus"));
		setLife(rs.getString("s_life"));
		setCondition(rs.getString("s_condition"));
		setBrokerport(rs.getString("s_brokerport"));
		setUpdflag(rs.getString("s_updflag"));
		setEntrytrader(rs.getString("s_entrytrader"));
		setAppruserid(rs.getString("s_appr_userid"));
		setChguserid(rs.getString("s_chg_userid"));
		setXchgmkt(rs.getString("s_xchgmkt"));
		setPutthrough(rs.getString("s_putthrough"));
		setTrxbranch(rs.getString("s_trxbranch"));
		setTrxmktid(rs.getString("s_trxmktid"));
		setTrxteamid(rs.getString("s_trxteamid"));
		setShortsale(rs.getString("s_shortsale"));
		setServicetype(rs.getString("s_servicetype"));
		setDueday(rs.getInt("s_dueday"));
	}

	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// With no statement there is nothing to bind, so the method returns before any getter
		// runs.
		if (sql == null)
			return;
		// Each member is bound under the same column string it was registered with in initialize.
		sql.setParameter("s_userid", getUserid());
		sql.setParameter("s_userteamid", getUserteamid());
		sql.setParameter("s_userbranch", getUserbranch());
		sql.setParameter("s_suborderno", getSuborderno());
		sql.setParameter("s_orderseqno", getOrderseqno());
		sql.setParameter("s_side", getSide());
		sql.setParameter("s_brokerno", getBrokerno());
		sql.setParameter("s_brokerorderno", getBrokerorderno());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_sharecode", getSharecode());
		// The BigDecimal members are bound as they are; unlike fetchResult, no string conversion
		// happens on the way out.
		sql.setParameter("s_price", getPrice());
		sql.setParameter("s_openunit", getOpenunit());
		sql.setParameter("s_confirmunit", getConfirmunit());
		sql.setParameter("s_orderdate", getOrderdate());
		sql.setParameter("s_ordertime", getOrdertime());
		sql.setParameter("s_orderstatus", getOrderstatus());
		sql.setParameter("s_life", getLife());
		sql.setParameter("s_condition", getCondition());
		sql.setParameter("s_brokerport", getBrokerport());
		sql.setParameter("s_updflag", getUpdflag());
		sql.setParameter("s_entrytrader", getEntrytrader());
		sql.setParameter("s_appr_userid", getAppruserid());
		sql.setParameter("s_chg_userid", getChguserid());
		sql.setParameter("s_xchgmkt", getXchgmkt());
		sql.setParameter("s_putthrough", getPutthrough());
		sql.setParameter("s_trxbranch", getTrxbranch());
		sql.setParameter("s_trxmktid", getTrxmktid());
		sql.setParameter("s_trxteamid", getTrxteamid());
		sql.setParameter("s_shortsale", getShortsale());
		sql.setParameter("s_servicetype", getServicetype());
		sql.setParameter("s_dueday", getDueday());
	}

	public int insert(Connection connection) throws Exception {
		// Builds the insert for the given connection, binds all members through assignParameters,
		// executes it and returns the int from executeUpdate.
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}

}
