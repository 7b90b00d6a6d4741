/*
 * Maps one row of the htrd table onto a BeanTable bean. initialize registers the table name and 23
 * columns with their JDBC types, and each typed accessor pair reads or writes one column by its s_
 * key through the inherited getters and setMember. Values come in through the setters or through
 * fetchResult, which copies a ResultSet row into the same keys. They go out through insert, which
 * binds every column by name in assignParameters before running the statement. The keys are plain
 * strings repeated in initialize, the accessors, fetchResult and assignParameters, so a column
 * must be spelled identically in all four, s_registeration included.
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

public class HTRDContent extends BeanTable {
	@Override
	protected void initialize() {
		// Runs the inherited setup first, then names the table and registers the columns;
		// applyDefault comes last, so whatever it applies covers all 23 registered columns.
		super.initialize();
		setTable("htrd");
		addSchema("s_reftype", Types.CHAR);
		addSchema("s_refdate", Types.DATE);
		addSchema("s_refno", Types.CHAR);
		// s_linkorderno is the only INTEGER column here, and its accessors use a primitive int, so
		// this member is never handed out or bound as null.
		addSchema("s_linkorderno", Types.INTEGER);
		// s_dirtyprice, s_accumint and s_yield are the DECIMAL columns; they use BigDecimal
		// accessors and are read in fetchResult as text through stringToBigDecimal.
		addSchema("s_dirtyprice", Types.DECIMAL);
		addSchema("s_accumint", Types.DECIMAL);
		addSchema("s_yield", Types.DECIMAL);
		// The three DATE columns (s_refdate, s_duedate, s_postdate) use java.sql.Date accessors.
		addSchema("s_duedate", Types.DATE);
		addSchema("s_trxauthuserid", Types.CHAR);
		addSchema("s_dayauthuserid", Types.CHAR);
		addSchema("s_acctauthuserid", Types.CHAR);
		addSchema("s_postdate", Types.DATE);
		addSchema("s_traderuserid", Types.CHAR);
		addSchema("s_checkappcr", Types.CHAR);
		addSchema("s_checkshort", Types.CHAR);
		addSchema("s_entrytrader", Types.CHAR);
		addSchema("s_contraentrytrader", Types.CHAR);
		addSchema("s_bondcurrency", Types.CHAR);
		addSchema("s_registeration", Types.CHAR);
		addSchema("s_deposit", Types.CHAR);
		addSchema("s_advertiseno", Types.CHAR);
		addSchema("s_purposecode", Types.CHAR);
		addSchema("s_account", Types.CHAR);
		applyDefault();
	}

	public String getReftype() {
		return getString("s_reftype");
	}
	public void setReftype(String	newReftype) {
		setMember("s_reftype", newReftype);
	}
	public Date getRefdate() {
		return getDate("s_refdate");
	}
	public void setRefdate(Date	newRefdate) {
		setMember("s_refdate", newRefdate);
	}
	public String getRefno() {
		return getString("s_refno");
	}
	public void setRefno(String	newRefno) {
		setMember("s_refno", newRefno);
	}
	/**
	 * Returns a primitive int through getInt, unlike the nullable String, Date and BigDecimal
	 * getters.
	 */
	public int getLinkorderno() {
		return getInt("s_linkorderno");
	}
	public void setLinkorderno(int	newLinkorderno) {
		setMember("s_linkorderno", newLinkorderno);
	}
	public BigDecimal getDirtyprice() {
		return getBigDecimal("s_dirtyprice");
	}
	public void setDirtyprice(BigDecimal	newDirtyprice) {
		setMember("s_dirtyprice", newDirtyprice);
	}
	public BigDecimal getAccumint() {
		return getBigDecimal("s_accumint");
	}
	public void setAccumint(BigDecimal	newAccumint) {
		setMember("s_accumint", newAccumint);
	}
	public BigDecimal getYield() {
		return getBigDecimal("s_yield");
	}
	public void setYield(BigDecimal	newYield) {
		setMember("s_yield", newYield);
	}
	public Date getDuedate() {
		return getDate("s_duedate");
	}
	public void setDuedate(Date	newDuedate) {
		setMember("s_duedate", newDuedate);
	}
	public String getTrxauthuserid() {
		return getString("s_trxauthuserid");
	}
	public void setTrxauthuserid(String	newTrxauthuserid) {
		setMember("s_trxauthuserid", newTrxauthuserid);
	}
	public String getDayauthuserid() {
		return getString("s_dayauthuserid");
	}
	public void setDayauthuserid(String	newDayauthuserid) {
		setMember("s_dayauthuserid", newDayauthuserid);
	}
	public String getAcctauthuserid() {
		return getString("s_acctauthuserid");
	}
	public void setAcctauthuserid(String	newAcctauthuserid) {
		setMember("s_acctauthuserid", newAcctauthuserid);
	}
	public Date getPostdate() {
		return getDate("s_postdate");
	}
	public void setPostdate(Date	newPostdate) {
		setMember("s_postdate", newPostdate);
	}
	public String getTraderuserid() {
		return getString("s_traderuserid");
	}
	public void setTraderuserid(String	newTraderuserid) {
		setMember("s_traderuserid", newTraderuserid);
	}
	public String getCheckappcr() {
		return getString("s_checkappcr");
	}
	public void setCheckappcr(String	newCheckappcr) {
		setMember("s_checkappcr", newCheckappcr);
	}
	public String getCheckshort() {
		return getString("s_checkshort");
	}
	public void setCheckshort(String	newCheckshort) {
		setMember("s_checkshort", newCheckshort);
	}
	public String getEntrytrader() {
		return getString("s_entrytrader");
	}
	public void setEntrytrader(String	newEntrytrader) {
		setMember("s_entrytrader", newEntrytrader);
	}
	public String getContraentrytrader() {
		return getString("s_contraentrytrader");
	}
	public void setContraentrytrader(String	newContraentrytrader) {
		setMember("s_contraentrytrader", newContraentrytrader);
	}
	public String getBondcurrency() {
		return getString("s_bondcurrency");
	}
	public void setBondcurrency(String	newBondcurrency) {
		setMember("s_bondcurrency", newBondcurrency);
	}
	public String getRegisteration() {
		return getString("s_registeration");
	}
	public void setRegisteration(String	newRegisteration) {
		setMember("s_registeration", newRegisteration);
	}
	public String getDeposit() {
		return getString("s_deposit");
	}
	public void setDeposit(String	newDeposit) {
		setMember("s_deposit", newDeposit);
	}
	public String getAdvertiseno() {
		return getString("s_advertiseno");
	}
	public void setAdvertiseno(String	newAdvertiseno) {
		setMember("s_advertiseno", newAdvertiseno);
	}
	public String getPurposecode() {
		return getString("s_purposecode");
	}
	public void setPurposecode(String	newPurposecode) {
		setMember("s_purposecode", newPurposecode);
	}
	public String getAccount() {
		return getString("s_account");
	}
	public void setAccount(String	newAccount) {
		setMember("s_account", newAccount);
	}
	@Override
	public void fetchResult(ResultSet rs) throws SQLException {
		// Lets the inherited row handling run first, so the explicit copies below are the last
		// writes to these 23 keys.
		super.fetchResult(rs);
		setReftype(rs.getString("s_reftype"));
		// JDBC getDate returns null for an SQL NULL, so an empty date column reaches the member as
		// null.
		setRefdate(rs.getDate("s_refdate"));
		setRefno(rs.getString("s_refno"));
		// JDBC getInt returns 0 for an SQL NULL, so a missing link order number is stored as 0 and
		// cannot be told apart from a real 0.
		setLinkorderno(rs.getInt("s_linkorderno"));
		// Decimals are fetched as strings, not with getBigDecimal; a NULL column yields a null
		// string, and what the member then holds is whatever stringToBigDecimal returns for null.
		setDirtyprice(stringToBigDecimal(rs.getString("s_dirtyprice")));
		setAccumint(stringToBigDecimal(rs.getString("s_accumint")));
		setYield(stringToBigDecimal(rs.getString("s_yield")));
		setDuedate(rs.getDate("s_duedate"));
		setTrxauthuserid(rs.getString("s_trxauthuserid"));
		setDayauthuserid(rs.getString("s_dayauthuserid"));
		setAcctauthuserid(rs.getString("s_acctauthuserid"));
		setPostdate(rs.getDate("s_postdate"));
		setTraderuserid(rs.getString("s_traderuserid"));
		setCheckappcr(rs.getString("s_checkappcr"));
		setCheckshort(rs.getString("s_checkshort"));
		setEntrytrader(rs.getString("s_entrytrader"));
		setContraentrytrader(rs.getString("s_contraentrytrader"));
		setBondcurrency(rs.getString("s_bondcurrency"));
		setRegisteration(rs.getString("s_registeration"));
		setDeposit(rs.getString("s_deposit"));
		setAdvertiseno(rs.getString("s_advertiseno"));
		setPurposecode(rs.getString("s_purposecode"));
		setAccount(rs.getString("s_account"));
	}
	/**
	 * Binds each of the 23 members to the named parameter with the same key as its column, reading
	 * through the getters, so the bound values are whatever the setters or fetchResult last
	 * stored.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// A null statement makes the method return without binding anything instead of throwing.
		if (sql == null) {
			return;
		}
		sql.setParameter("s_reftype", getReftype());
		sql.setParameter("s_refdate", getRefdate());
		sql.setParameter("s_refno", getRefno());
		// Bound as an int, so this parameter always carries a number, 0 in the NULL case traced in
		// fetchResult.
		sql.setParameter("s_linkorderno", getLinkorderno());
		sql.setParameter("s_dirtyprice", getDirtyprice());
		sql.setParameter("s_accumint", getAccumint());
		sql.setParameter("s_yield", getYield());
		sql.setParameter("s_duedate", getDuedate());
		sql.setParameter("s_trxauthuserid", getTrxauthuserid());
		sql.setParameter("s_dayauthuserid", getDayauthuserid());
		sql.setParameter("s_acctauthuserid", getAcctauthuserid());
		sql.setParameter("s_postdate", getPostdate());
		sql.setParameter("s_traderuserid", getTraderuserid());
		sql.setParameter("s_checkappcr", getCheckappcr());
		sql.setParameter("s_checkshort", getCheckshort());
		sql.setParameter("s_entrytrader", getEntrytrader());
		sql.setParameter("s_contraentrytrader", getContraentrytrader());
		sql.setParameter("s_bondcurrency", getBondcurrency());
		sql.setParameter("s_registeration", getRegisteration());
		sql.setParameter("s_deposit", getDeposit());
		sql.setParameter("s_advertiseno", getAdvertiseno());
		sql.setParameter("s_purposecode", getPurposecode());
		sql.setParameter("s_account", getAccount());
	}
	@Override
	public int insert(Connection connection) throws Exception {
		// The statement comes from the inherited createQueryForInsert; the parameters must be
		// bound before executeUpdate runs, and the int returned is the count that executeUpdate
		// reports.
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}
}
