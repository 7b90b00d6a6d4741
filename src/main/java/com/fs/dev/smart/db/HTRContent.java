/*
 * Maps rows of the htr table to a bean whose values are held in the inherited BeanTable member
 * store, keyed by the column names. initialize registers every column with its SQL type before
 * applying defaults. The typed getters and setters read and write that store. fetchResult copies
 * one ResultSet row into it. insert builds a statement, binds every member as a named parameter
 * through assignParameters, and executes it. The same column-name strings link the schema, the
 * accessors, the ResultSet reads and the parameters, so a new column has to be added in all four
 * places with identical spelling.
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
 * Holds no fields of its own; every value lives in the parent's member store under its column key,
 * so this class is only a typed view over that store plus the column list.
 */
public class HTRContent extends BeanTable {

	@Override
	protected void initialize() {
		// Runs first so the table name and columns below are added after the parent's own setup.
		super.initialize();

		setTable("htr");

		// <editor-fold defaultstate="collapsed" desc="Predefined Schema">
		addSchema("s_userid", Types.CHAR);
		// Each name registered here is the key later passed to getString/getInt/setMember, read
		// from the ResultSet and bound as a parameter, so a typo in any one place splits a column
		// into two unrelated keys.
		addSchema("s_userteamid", Types.CHAR);
		addSchema("s_userbranch", Types.CHAR);
		addSchema("s_reftype", Types.CHAR);
		addSchema("s_refdate", Types.DATE);
		addSchema("s_refno", Types.CHAR);
		addSchema("s_purpose", Types.CHAR);
		addSchema("s_xchgmkt", Types.CHAR);
		// INTEGER columns surface as Java int through getInt/setMember; s_orderseqno below is
		// SMALLINT but uses the same int accessors.
		addSchema("s_orderno", Types.INTEGER);
		addSchema("s_orderseqno", Types.SMALLINT);
		addSchema("s_brokerno", Types.CHAR);
		addSchema("s_brokerorderno", Types.INTEGER);
		addSchema("s_custacct", Types.CHAR);
		addSchema("s_custcode", Types.CHAR);
		addSchema("s_account", Types.CHAR);
		addSchema("s_sharecode", Types.CHAR);
		// DECIMAL columns are carried as BigDecimal, which keeps quantities, prices and charges in
		// exact decimal form instead of binary floating point.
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
		// The only TIME column; it maps to java.sql.Time in both directions.
		addSchema("s_ordertime", Types.TIME);
		addSchema("s_contrabroker", Types.CHAR);
		addSchema("s_brokerport", Types.CHAR);
		addSchema("s_directmatch", Types.CHAR);
		addSchema("s_buysellsorter", Types.CHAR);
		addSchema("s_remainmethod", Types.CHAR);
		addSchema("s_refgrpflag", Types.CHAR);
		// Declared DECIMAL, so the group number is handled as a BigDecimal even though it reads
		// like an identifier.
		addSchema("s_groupno", Types.DECIMAL);
		addSchema("s_commrate", Types.DECIMAL);
		addSchema("s_trxbranch", Types.CHAR);
		addSchema("s_trxmktid", Types.CHAR);
		addSchema("s_trxteamid", Types.CHAR);
		addSchema("s_realprice", Types.DECIMAL);
		addSchema("s_servicetype", Types.CHAR);
		addSchema("s_multiplier", Types.DECIMAL);
		addSchema("s_packagetype", Types.CHAR);
		// s_dueday and s_duedate are stored independently; nothing in this class derives one from
		// the other.
		addSchema("s_dueday", Types.INTEGER);
		addSchema("s_duedate", Types.DATE);
		// </editor-fold>

		// Apply the default values to initialize member according to the schemas. //
		applyDefault();
	}

	// <editor-fold defaultstate="collapsed" desc="Getter n Setter">
	public String getUserid() {
		// Each getter reads the member store by column key, so it returns whatever was last set,
		// fetched or defaulted for that column.
		return getString("s_userid");
	}

	public void setUserid(String newUserid) {
		// Each setter writes straight into the member store under the column key; no validation or
		// trimming is applied here.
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

	public Date getRefdate() {
		return getDate("s_refdate");
	}

	public void setRefdate(Date newRefdate) {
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

	public int getOrderno() {
		return getInt("s_orderno");
	}

	/**
	 * The int argument is autoboxed when stored, so a plain int setter can never record a null
	 * order number.
	 */
	public void setOrderno(int newOrderno) {
		setMember("s_orderno", newOrderno);
	}

	public int getOrderseqno() {
		return getInt("s_orderseqno");
	}

	/**
	 * Accepts the full int range although the column is SMALLINT; a value such as 40000 is stored
	 * here unchanged and any range check is left to the database.
	 */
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
	 * All BigDecimal accessors pass the object through as given, with no rounding or scale
	 * adjustment.
	 */
	public BigDecimal getOpenunit() {
		return getBigDecimal("s_openunit");
	}

	public void setOpenunit(BigDecimal newOpenunit) {
		setMember("s_openunit", newOpenunit);
	}

	public BigDecimal getUnit() {
		return getBigDecimal("s_unit");
	}

	public void setUnit(BigDecimal newUnit) {
		setMember("s_unit", newUnit);
	}

	public BigDecimal getPrice() {
		return getBigDecimal("s_price");
	}

	public void setPrice(BigDecimal newPrice) {
		setMember("s_price", newPrice);
	}

	public BigDecimal getCommbroker() {
		return getBigDecimal("s_commbroker");
	}

	public void setCommbroker(BigDecimal newCommbroker) {
		setMember("s_commbroker", newCommbroker);
	}

	public BigDecimal getCommsub() {
		return getBigDecimal("s_commsub");
	}

	public void setCommsub(BigDecimal newCommsub) {
		setMember("s_commsub", newCommsub);
	}

	public BigDecimal getVatbroker() {
		return getBigDecimal("s_vatbroker");
	}

	public void setVatbroker(BigDecimal newVatbroker) {
		setMember("s_vatbroker", newVatbroker);
	}

	public BigDecimal getVatsub() {
		return getBigDecimal("s_vatsub");
	}

	public void setVatsub(BigDecimal newVatsub) {
		setMember("s_vatsub", newVatsub);
	}

	public BigDecimal getDutycust() {
		return getBigDecimal("s_dutycust");
	}

	public void setDutycust(BigDecimal newDutycust) {
		setMember("s_dutycust", newDutycust);
	}

	public BigDecimal getDutybroker() {
		return getBigDecimal("s_dutybroker");
	}

	public void setDutybroker(BigDecimal newDutybroker) {
		setMember("s_dutybroker", newDutybroker);
	}

	public BigDecimal getAmt() {
		return getBigDecimal("s_amt");
	}

	public void setAmt(BigDecimal newAmt) {
		setMember("s_amt", newAmt);
	}

	/**
	 * Time is set and returned as java.sql.Time, matching the TIME schema type.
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

	public BigDecimal getGroupno() {
		return getBigDecimal("s_groupno");
	}

	public void setGroupno(BigDecimal newGroupno) {
		setMember("s_groupno", newGroupno);
	}

	public BigDecimal getCommrate() {
		return getBigDecimal("s_commrate");
	}

	public void setCommrate(BigDecimal newCommrate) {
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

	public BigDecimal getRealprice() {
		return getBigDecimal("s_realprice");
	}

	public void setRealprice(BigDecimal newRealprice) {
		setMember("s_realprice", newRealprice);
	}

	public String getServicetype() {
		return getString("s_servicetype");
	}

	public void setServicetype(String newServicetype) {
		setMember("s_servicetype", newServicetype);
	}

	public BigDecimal getMultiplier() {
		return getBigDecimal("s_multiplier");
	}

	public void setMultiplier(BigDecimal newMultiplier) {
		setMember("s_multiplier", newMultiplier);
	}

	public String getPackagetype() {
		return getString("s_packagetype");
	}

	public void setPackagetype(String newPackagetype) {
		setMember("s_packagetype", newPackagetype);
	}

	/**
	 * Like the other int getters, this returns a primitive, so an absent due-day count comes back
	 * as a number rather than null.
	 */
	public int getDueday() {
		return getInt("s_dueday");
	}

	public void setDueday(int newDueday) {
		setMember("s_dueday", newDueday);
	}

	public Date getDuedate() {
		return getDate("s_duedate");
	}

	public void setDuedate(Date newDuedate) {
		setMember("s_duedate", newDuedate);
	}
	// </editor-fold>

	@Override
	public void fetchResult(ResultSet rs) throws SQLException {
		// The parent populates its own state from the row first; each column is then copied by
		// name, so the query must select every column listed here or the lookup by label throws
		// SQLException.
		super.fetchResult(rs);

		// <editor-fold defaultstate="collapsed" desc="ResultSet to Member">
		setUserid(rs.getString("s_userid"));
		setUserteamid(rs.getString("s_userteamid"));
		setUserbranch(rs.getString("s_userbranch"));
		setReftype(rs.getString("s_reftype"));
		setRefdate(rs.getDate("s_refdate"));
		setRefno(rs.getString("s_refno"));
		setPurpose(rs.getString("s_purpose"));
		setXchgmkt(rs.getString("s_xchgmkt"));
		// ResultSet.getInt returns 0 for SQL NULL, so a row with no order number is stored as 0
		// and cannot be told apart from a real zero afterwards.
		setOrderno(rs.getInt("s_orderno"));
		// The SMALLINT column is read with getInt, widening it to int for the int setter.
		setOrderseqno(rs.getInt("s_orderseqno"));
		setBrokerno(rs.getString("s_brokerno"));
		setBrokerorderno(rs.getInt("s_brokerorderno"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setSharecode(rs.getString("s_sharecode"));
		// Decimal columns are read as text and converted with the inherited stringToBigDecimal
		// rather than read with getBigDecimal; all eleven decimal columns in this block follow the
		// same path.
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
		// getTime gives null for SQL NULL, which is stored as is.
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
		// A NULL s_dueday also becomes 0 through getInt, for example a row without a due-day count
		// reads back with getDueday() == 0.
		setDueday(rs.getInt("s_dueday"));
		setDuedate(rs.getDate("s_duedate"));
		// </editor-fold>
	}

	/**
	 * Binds every member to the statement as a named parameter using the same column-name keys, so
	 * the statement's placeholders must use those names.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// A null statement is skipped silently, so nothing is bound and no exception is raised
		// here.
		if (sql == null)
			return;

		// <editor-fold defaultstate="collapsed" desc="Member to Parameter">
		sql.setParameter("s_userid", getUserid());
		sql.setParameter("s_userteamid", getUserteamid());
		sql.setParameter("s_userbranch", getUserbranch());
		sql.setParameter("s_reftype", getReftype());
		sql.setParameter("s_refdate", getRefdate());
		sql.setParameter("s_refno", getRefno());
		sql.setParameter("s_purpose", getPurpose());
		sql.setParameter("s_xchgmkt", getXchgmkt());
		// Primitive int getters mean a NULL that fetchResult turned into 0 is bound back as 0; a
		// read-then-insert round trip therefore writes 0 where the source row had NULL.
		sql.setParameter("s_orderno", getOrderno());
		sql.setParameter("s_orderseqno", getOrderseqno());
		sql.setParameter("s_brokerno", getBrokerno());
		sql.setParameter("s_brokerorderno", getBrokerorderno());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_sharecode", getSharecode());
		// BigDecimal members are bound as objects, so a null stored by a setter reaches the
		// statement as null here.
		sql.setParameter("s_openunit", getOpenunit());
		sql.setParameter("s_unit", getUnit());
		sql.setParameter("s_price", getPrice());
		sql.setParameter("s_commbroker", getCommbroker());
		sql.setParameter("s_commsub", getCommsub());
		sql.setParameter("s_vatbroker", getVatbroker());
		sql.setParameter("s_vatsub", getVatsub());
		sql.setParameter("s_dutycust", getDutycust());
		sql.setParameter("s_dutybroker", getDutybroker());
		sql.setParameter("s_amt", getAmt());
		sql.setParameter("s_ordertime", getOrdertime());
		sql.setParameter("s_contrabroker", getContrabroker());
		sql.setParameter("s_brokerport", getBrokerport());
		sql.setParameter("s_directmatch", getDirectmatch());
		sql.setParameter("s_buysellsorter", getBuysellsorter());
		sql.setParameter("s_remainmethod", getRemainmethod());
		sql.setParameter("s_refgrpflag", getRefgrpflag());
		sql.setParameter("s_groupno", getGroupno());
		sql.setParameter("s_commrate", getCommrate());
		sql.setParameter("s_trxbranch", getTrxbranch());
		sql.setParameter("s_trxmktid", getTrxmktid());
		sql.setParameter("s_trxteamid", getTrxteamid());
		sql.setParameter("s_realprice", getRealprice());
		sql.setParameter("s_servicetype", getServicetype());
		sql.setParameter("s_multiplier", getMultiplier());
		sql.setParameter("s_packagetype", getPackagetype());
		// s_dueday goes through the same int path as the order numbers, so it is never bound as
		// null from this bean.
		sql.setParameter("s_dueday", getDueday());
		sql.setParameter("s_duedate", getDuedate());
		// </editor-fold>
	}

	@Override
	public int insert(Connection connection) throws Exception {
		ExecuteStatement sql = createQueryForInsert(connection);
		// Parameters must be bound before the update runs; executing first would send the
		// statement with its named placeholders unset.
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}

}
