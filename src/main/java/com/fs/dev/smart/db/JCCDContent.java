/*
 * Maps one row of the jccd table to a bean in the same way as the other table classes. initialize
 * registers the table name and 22 typed columns, and each column has a getter and setter over the
 * base's member store. fetchResult loads a JDBC row through the setters, assignParameters binds
 * the getters' values into a statement by column name, and insert creates, binds and executes. The
 * column names are the only link between these parts, so each must match across the schema,
 * accessors, fetchResult and assignParameters. Besides the DECIMAL, DATE and CHAR columns,
 * s_orderno is an INTEGER handled as a primitive int.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * The JCCD table schema.
 */
public class JCCDContent
	extends BeanTable {

	/**
	 * super.initialize runs before the table name and columns are set, and applyDefault only after
	 * all 22 columns are registered.
	 */
	protected void initialize() {
		super.initialize();
		setTable("jccd");

		addSchema("s_tradedate", Types.DATE);
		addSchema("s_xchgmkt", Types.CHAR);
		addSchema("s_account", Types.CHAR);
		addSchema("s_custacct", Types.CHAR);
		addSchema("s_custcode", Types.CHAR);
		// This is the only INTEGER column, and its accessors use primitive int, so callers never
		// see null through them.
		addSchema("s_orderno", Types.INTEGER);
		addSchema("s_packagetype", Types.CHAR);
		addSchema("s_calvolmethod", Types.CHAR);
		addSchema("s_calratemethod", Types.CHAR);
		addSchema("s_calcustmethod", Types.CHAR);
		// The eight DECIMAL columns from s_minperord through s_commamt are read and written as
		// BigDecimal.
		addSchema("s_minperord", Types.DECIMAL);
		addSchema("s_minperday", Types.DECIMAL);
		addSchema("s_commfromvol", Types.DECIMAL);
		addSchema("s_commtovol", Types.DECIMAL);
		addSchema("s_tradevolume", Types.DECIMAL);
		addSchema("s_calvolume", Types.DECIMAL);
		addSchema("s_commrate", Types.DECIMAL);
		addSchema("s_commamt", Types.DECIMAL);
		// The four s_trx* CHAR columns close the schema and are handled only as strings.
		addSchema("s_trxbranch", Types.CHAR);
		addSchema("s_trxmktid", Types.CHAR);
		addSchema("s_trxsettleid", Types.CHAR);
		addSchema("s_trxteamid", Types.CHAR);

		applyDefault();
	}

	/**
	 * Get the s_tradedate<br>
	 * Trade Date<br>
	 */
	public Date getTradedate() {
		return getDate("s_tradedate");
	}

	public void setTradedate(Date newTradedate) {
		setMember("s_tradedate", newTradedate);
	}

	/**
	 * Get the s_xchgmkt<br>
	 * Exchange Market<br>
	 */
	public String getXchgmkt() {
		return getString("s_xchgmkt");
	}

	public void setXchgmkt(String newXchgmkt) {
		setMember("s_xchgmkt", newXchgmkt);
	}

	/**
	 * Get the s_account<br>
	 * Account<br>
	 */
	public String getAccount() {
		return getString("s_account");
	}

	public void setAccount(String newAccount) {
		setMember("s_account", newAccount);
	}

	/**
	 * Get the s_custacct<br>
	 * Customer Account<br>
	 */
	public String getCustacct() {
		return getString("s_custacct");
	}

	public void setCustacct(String newCustacct) {
		setMember("s_custacct", newCustacct);
	}

	/**
	 * Get the s_custcode<br>
	 * Customer Code<br>
	 */
	public String getCustcode() {
		return getString("s_custcode");
	}

	public void setCustcode(String newCustcode) {
		setMember("s_custcode", newCustcode);
	}

	/**
	 * Get the s_orderno<br>
	 * Order No<br>
	 */
	public int getOrderno() {
		return getInt("s_orderno");
	}

	/**
	 * Takes a primitive int, so an order number cannot be cleared to null through this setter.
	 */
	public void setOrderno(int newOrderno) {
		setMember("s_orderno", newOrderno);
	}

	/**
	 * Get the s_packagetype<br>
	 * Package Type<br>
	 */
	public String getPackagetype() {
		return getString("s_packagetype");
	}

	public void setPackagetype(String newPackagetype) {
		setMember("s_packagetype", newPackagetype);
	}

	/**
	 * Get the s_calvolmethod<br>
	 * Calculate Volume Method<br>
	 */
	public String getCalvolmethod() {
		return getString("s_calvolmethod");
	}

	public void setCalvolmethod(String newCalvolmethod) {
		setMember("s_calvolmethod", newCalvolmethod);
	}

	/**
	 * Get the s_calratemethod<br>
	 * Calculate Rate Method<br>
	 */
	public String getCalratemethod() {
		return getString("s_calratemethod");
	}

	public void setCalratemethod(String newCalratemethod) {
		setMember("s_calratemethod", newCalratemethod);
	}

	/**
	 * Get the s_calcustmethod<br>
	 * Calculate Customer Method<br>
	 */
	public String getCalcustmethod() {
		return getString("s_calcustmethod");
	}

	public void setCalcustmethod(String newCalcustmethod) {
		setMember("s_calcustmethod", newCalcustmethod);
	}

	/**
	 * Get the s_minperord<br>
	 * Minimum Per Order<br>
	 */
	public BigDecimal getMinperord() {
		// As with every DECIMAL getter, the value returned is whatever fetchResult or a setter
		// last stored; nothing here checks that a minimum is non-negative.
		return getBigDecimal("s_minperord");
	}

	public void setMinperord(BigDecimal newMinperord) {
		setMember("s_minperord", newMinperord);
	}

	/**
	 * Get the s_minperday<br>
	 * Minimum Per Day<br>
	 */
	public BigDecimal getMinperday() {
		return getBigDecimal("s_minperday");
	}

	public void setMinperday(BigDecimal newMinperday) {
		setMember("s_minperday", newMinperday);
	}

	/**
	 * Get the s_commfromvol<br>
	 * Commission From Volume<br>
	 */
	public BigDecimal getCommfromvol() {
		return getBigDecimal("s_commfromvol");
	}

	public void setCommfromvol(BigDecimal newCommfromvol) {
		setMember("s_commfromvol", newCommfromvol);
	}

	/**
	 * Get the s_commtovol<br>
	 * Commission To Volume<br>
	 */
	public BigDecimal getCommtovol() {
		return getBigDecimal("s_commtovol");
	}

	public void setCommtovol(BigDecimal newCommtovol) {
		setMember("s_commtovol", newCommtovol);
	}

	/**
	 * Get the s_tradevolume<br>
	 * Trade Volume<br>
	 */
	public BigDecimal getTradevolume() {
		return getBigDecimal("s_tradevolume");
	}

	public void setTradevolume(BigDecimal newTradevolume) {
		setMember("s_tradevolume", newTradevolume);
	}

	/**
	 * Get the s_calvolume<br>
	 * Calculate Volume<br>
	 */
	public BigDecimal getCalvolume() {
		return getBigDecimal("s_calvolume");
	}

	public void setCalvolume(BigDecimal newCalvolume) {
		setMember("s_calvolume", newCalvolume);
	}

	/**
	 * Get the s_commrate<br>
	 * Commission Rate<br>
	 */
	public BigDecimal getCommrate() {
		return getBigDecimal("s_commrate");
	}

	public void setCommrate(BigDecimal newCommrate) {
		setMember("s_commrate", newCommrate);
	}

	/**
	 * Get the s_commamt<br>
	 * Commission Amount<br>
	 */
	public BigDecimal getCommamt() {
		return getBigDecimal("s_commamt");
	}

	public void setCommamt(BigDecimal newCommamt) {
		setMember("s_commamt", newCommamt);
	}

	/**
	 * Get the s_trxbranch<br>
	 * Transaction Branch<br>
	 */
	public String getTrxbranch() {
		return getString("s_trxbranch");
	}

	public void setTrxbranch(String newTrxbranch) {
		setMember("s_trxbranch", newTrxbranch);
	}

	/**
	 * Get the s_trxmktid<br>
	 * Transaction Marketer ID<br>
	 */
	public String getTrxmktid() {
		return getString("s_trxmktid");
	}

	public void setTrxmktid(String newTrxmktid) {
		setMember("s_trxmktid", newTrxmktid);
	}

	/**
	 * Get the s_trxsettleid<br>
	 * Transaction Settle ID<br>
	 */
	public String getTrxsettleid() {
		return getString("s_trxsettleid");
	}

	public void setTrxsettleid(String newTrxsettleid) {
		setMember("s_trxsettleid", newTrxsettleid);
	}

	/**
	 * Get the s_trxteamid<br>
	 * Transaction Team ID<br>
	 */
	public String getTrxteamid() {
		return getString("s_trxteamid");
	}

	/**
	 * Every setter writes straight to setMember, and fetchResult goes through these setters, so
	 * any check added to a setter also applies when rows are loaded.
	 */
	public void setTrxteamid(String newTrxteamid) {
		setMember("s_trxteamid", newTrxteamid);
	}

	/**
	 * Fetch the record from the result set
	 */
	public void fetchResult(ResultSet rs)
		throws SQLException {
		// rs must be positioned on a row. The base fills its part first, then each column is read
		// by name, and a name missing from the result set makes rs throw SQLException.
		super.fetchResult(rs);

		// rs.getDate and rs.getString return null for a SQL NULL, so those members become null.
		setTradedate(rs.getDate("s_tradedate"));
		setXchgmkt(rs.getString("s_xchgmkt"));
		setAccount(rs.getString("s_account"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		// rs.getInt returns 0 for a SQL NULL, so a NULL order number is stored as 0 and afterwards
		// looks the same as a real 0.
		setOrderno(rs.getInt("s_orderno"));
		setPackagetype(rs.getString("s_packagetype"));
		setCalvolmethod(rs.getString("s_calvolmethod"));
		setCalratemethod(rs.getString("s_calratemethod"));
		setCalcustmethod(rs.getString("s_calcustmethod"));
		// DECIMAL values are fetched as text and converted by stringToBigDecimal; a minimum stored
		// as 50.00 reaches it as the string 50.00.
		setMinperord(stringToBigDecimal(rs.getString("s_minperord")));
		setMinperday(stringToBigDecimal(rs.getString("s_minperday")));
		setCommfromvol(stringToBigDecimal(rs.getString("s_commfromvol")));
		setCommtovol(stringToBigDecimal(rs.getString("s_commtovol")));
		setTradevolume(stringToBigDecimal(rs.getString("s_tradevolume")));
		setCalvolume(stringToBigDecimal(rs.getString("s_calvolume")));
		setCommrate(stringToBigDecimal(rs.getString("s_commrate")));
		setCommamt(stringToBigDecimal(rs.getString("s_commamt")));
		setTrxbranch(rs.getString("s_trxbranch"));
		setTrxmktid(rs.getString("s_trxmktid"));
		setTrxsettleid(rs.getString("s_trxsettleid"));
		setTrxteamid(rs.getString("s_trxteamid"));
	}

	/**
	 * assign the value object into the prepared statement.
	 */
	protected void assignParameters(ExecuteStatement sql)
		throws Exception {
		// A null statement is ignored instead of raising an error.
		if (sql == null) {
			return;
		}

		sql.setParameter("s_tradedate", getTradedate());
		sql.setParameter("s_xchgmkt", getXchgmkt());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		// getOrderno yields an int, so s_orderno is bound from a number, which is 0 for a row
		// loaded with NULL.
		sql.setParameter("s_orderno", getOrderno());
		sql.setParameter("s_packagetype", getPackagetype());
		sql.setParameter("s_calvolmethod", getCalvolmethod());
		sql.setParameter("s_calratemethod", getCalratemethod());
		sql.setParameter("s_calcustmethod", getCalcustmethod());
		sql.setParameter("s_minperord", getMinperord());
		sql.setParameter("s_minperday", getMinperday());
		sql.setParameter("s_commfromvol", getCommfromvol());
		sql.setParameter("s_commtovol", getCommtovol());
		sql.setParameter("s_tradevolume", getTradevolume());
		sql.setParameter("s_calvolume", getCalvolume());
		sql.setParameter("s_commrate", getCommrate());
		sql.setParameter("s_commamt", getCommamt());
		sql.setParameter("s_trxbranch", getTrxbranch());
		sql.setParameter("s_trxmktid", getTrxmktid());
		sql.setParameter("s_trxsettleid", getTrxsettleid());
		sql.setParameter("s_trxteamid", getTrxteamid());
	}

	/**
	 * Creates the insert statement, binds all 22 columns, then runs it on the same connection and
	 * returns the count executeUpdate reports.
	 */
	public int insert(Connection connection)
		throws Exception {
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);

		return sql.executeUpdate(connection);
	}

}
