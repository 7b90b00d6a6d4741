/*
 * Maps one row of table JRM onto a bean whose values live in the inherited BeanTable member store,
 * keyed by column name. initialize registers the table and every column with its SQL type. The
 * typed accessors read and write those keys. fetchResult copies a ResultSet row in,
 * assignParameters binds each value into an ExecuteStatement, and insert chains statement
 * creation, binding and execution. Each column name is repeated in initialize, in its getter and
 * setter, in fetchResult and in assignParameters, so renaming or adding a column means editing all
 * of those places with the same string.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;
import com.fs.bean.util.BeanFormat;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Types;

/**
 * Holds three reference triples of type, date and number: the st-prefixed one, the cd-prefixed one
 * and the plain ref one. Each of the st and cd triples, and the plain one, also has its own
 * sequence number. Only the cd and plain triples have a string builder here (getCDRefer,
 * getRefer).
 */
public class JRMContent extends BeanTable {

	/**
	 * Per-instance formatter, used only by getCDRefer and getRefer to render a reference date with
	 * the pattern yyyyMMdd.
	 */
	private BeanFormat format = new BeanFormat();
	
	@Override
	protected void initialize() {
		// The superclass setup runs first, so that the table name and columns below are applied on
		// top of it rather than being reset by it.
		super.initialize();
		setTable("JRM"); //$NON-NLS-1$
		addSchema("s_streftype", Types.VARCHAR); //$NON-NLS-1$
		addSchema("s_strefdate", Types.DATE); //$NON-NLS-1$
		addSchema("s_strefno", Types.VARCHAR); //$NON-NLS-1$
		addSchema("s_stseqno", Types.SMALLINT); //$NON-NLS-1$
		addSchema("s_tradedate", Types.DATE); //$NON-NLS-1$
		// The only CHAR column. SQL CHAR is fixed-width and blank-padded, so a value read back
		// through getSharecode may carry trailing spaces that a VARCHAR would not.
		addSchema("s_sharecode", Types.CHAR); //$NON-NLS-1$
		addSchema("s_custacct", Types.VARCHAR); //$NON-NLS-1$
		addSchema("s_custcode", Types.VARCHAR); //$NON-NLS-1$
		addSchema("s_account", Types.VARCHAR); //$NON-NLS-1$
		addSchema("s_custodianid", Types.VARCHAR); //$NON-NLS-1$
		addSchema("s_cdreftype", Types.VARCHAR); //$NON-NLS-1$
		addSchema("s_cdrefdate", Types.DATE); //$NON-NLS-1$
		addSchema("s_cdrefno", Types.VARCHAR); //$NON-NLS-1$
		addSchema("s_reftype", Types.VARCHAR); //$NON-NLS-1$
		addSchema("s_refdate", Types.DATE); //$NON-NLS-1$
		addSchema("s_refno", Types.VARCHAR); //$NON-NLS-1$
		addSchema("s_seqno", Types.SMALLINT); //$NON-NLS-1$
		addSchema("s_unit", Types.DECIMAL); //$NON-NLS-1$
		addSchema("s_price", Types.DECIMAL); //$NON-NLS-1$
		addSchema("s_amt", Types.DECIMAL); //$NON-NLS-1$
		addSchema("s_duedate", Types.DATE); //$NON-NLS-1$
		addSchema("s_stunit", Types.DECIMAL); //$NON-NLS-1$
		addSchema("s_stamt", Types.DECIMAL); //$NON-NLS-1$
		addSchema("s_confirmdate", Types.DATE); //$NON-NLS-1$
		addSchema("s_senddate", Types.DATE); //$NON-NLS-1$
		addSchema("s_canceldate", Types.DATE); //$NON-NLS-1$
		addSchema("s_lateday", Types.SMALLINT); //$NON-NLS-1$
		addSchema("s_lateflag", Types.VARCHAR); //$NON-NLS-1$
		addSchema("s_lateamt", Types.DECIMAL); //$NON-NLS-1$
		addSchema("s_reasonlate", Types.VARCHAR); //$NON-NLS-1$
		addSchema("s_postdate", Types.DATE); //$NON-NLS-1$
		addSchema("s_sdcconfirmdate", Types.DATE); //$NON-NLS-1$
		addSchema("s_userid", Types.VARCHAR); //$NON-NLS-1$
		addSchema("s_userbranch", Types.VARCHAR); //$NON-NLS-1$
		addSchema("s_editdate", Types.DATE); //$NON-NLS-1$
		// The only TIME column. It pairs with s_editdate, which holds the date part separately.
		addSchema("s_edittime", Types.TIME); //$NON-NLS-1$
		addSchema("s_delflag", Types.VARCHAR); //$NON-NLS-1$
		addSchema("s_userteamid", Types.VARCHAR); //$NON-NLS-1$
		addSchema("s_trxmktid", Types.VARCHAR); //$NON-NLS-1$
		addSchema("s_trxbranch", Types.VARCHAR); //$NON-NLS-1$
		addSchema("s_trxsettleid", Types.VARCHAR); //$NON-NLS-1$
		addSchema("s_trxteamid", Types.VARCHAR); //$NON-NLS-1$
		addSchema("s_cdseqno", Types.SMALLINT); //$NON-NLS-1$
		addSchema("s_custodianname", Types.VARCHAR); //$NON-NLS-1$
		// Kept after the last addSchema call. A column registered below this line would be added
		// only after this call has already run.
		applyDefault();
	}

	/**
	 * The st triple is s_streftype, s_strefdate and s_strefno, with s_stseqno alongside. Unlike
	 * the cd and plain triples, nothing in this class formats it into a single string.
	 */
	public String getStreftype() {
		return getString("s_streftype"); //$NON-NLS-1$
	}

	public void setStreftype(String newStreftype) {
		setMember("s_streftype", newStreftype); //$NON-NLS-1$
	}
	
	public Date getStrefdate() {
		return getDate("s_strefdate"); //$NON-NLS-1$
	}

	public void setStrefdate(Date newStrefdate) {
		setMember("s_strefdate", newStrefdate); //$NON-NLS-1$
	}
	
	public String getStrefno() {
		return getString("s_strefno"); //$NON-NLS-1$
	}

	public void setStrefno(String newStrefno) {
		setMember("s_strefno", newStrefno); //$NON-NLS-1$
	}

	/**
	 * Backed by a SMALLINT column, so only values from -32768 to 32767 fit when written. The int
	 * is autoboxed when it is passed to setMember.
	 */
	public int getStseqno() {
		return getInt("s_stseqno"); //$NON-NLS-1$
	}

	public void setStseqno(int newStseqno) {
		setMember("s_stseqno", newStseqno); //$NON-NLS-1$
	}

	public Date getTradedate() {
		return getDate("s_tradedate"); //$NON-NLS-1$
	}

	public void setTradedate(Date newTradedate) {
		setMember("s_tradedate", newTradedate); //$NON-NLS-1$
	}

	public String getSharecode() {
		return getString("s_sharecode"); //$NON-NLS-1$
	}

	public void setSharecode(String newSharecode) {
		setMember("s_sharecode", newSharecode); //$NON-NLS-1$
	}

	public String getCustacct() {
		return getString("s_custacct"); //$NON-NLS-1$
	}

	public void setCustacct(String newCustacct) {
		setMember("s_custacct", newCustacct); //$NON-NLS-1$
	}

	public String getCustcode() {
		return getString("s_custcode"); //$NON-NLS-1$
	}

	public void setCustcode(String newCustcode) {
		setMember("s_custcode", newCustcode); //$NON-NLS-1$
	}

	public String getAccount() {
		return getString("s_account"); //$NON-NLS-1$
	}

	public void setAccount(String newAccount) {
		setMember("s_account", newAccount); //$NON-NLS-1$
	}
	
	public String getCustodianid() {
		return getString("s_custodianid"); //$NON-NLS-1$
	}

	public void setCustodianid(String newCustodianid) {
		setMember("s_custodianid", newCustodianid); //$NON-NLS-1$
	}
	
	/**
	 * The cd triple (s_cdreftype, s_cdrefdate, s_cdrefno) is the one getCDRefer joins. Changing
	 * any of these three changes that string.
	 */
	public String getCdreftype() {
		return getString("s_cdreftype"); //$NON-NLS-1$
	}

	public void setCdreftype(String newCdreftype) {
		setMember("s_cdreftype", newCdreftype); //$NON-NLS-1$
	}

	public Date getCdrefdate() {
		return getDate("s_cdrefdate"); //$NON-NLS-1$
	}

	public void setCdrefdate(Date newCdrefdate) {
		setMember("s_cdrefdate", newCdrefdate); //$NON-NLS-1$
	}

	public String getCdrefno() {
		return getString("s_cdrefno"); //$NON-NLS-1$
	}

	public void setCdrefno(String newCdrefno) {
		setMember("s_cdrefno", newCdrefno); //$NON-NLS-1$
	}

	/**
	 * The plain triple (s_reftype, s_refdate, s_refno) is the one getRefer joins.
	 */
	public String getReftype() {
		return getString("s_reftype"); //$NON-NLS-1$
	}

	public void setReftype(String newReftype) {
		setMember("s_reftype", newReftype); //$NON-NLS-1$
	}

	public Date getRefdate() {
		return getDate("s_refdate"); //$NON-NLS-1$
	}

	public void setRefdate(Date newRefdate) {
		setMember("s_refdate", newRefdate); //$NON-NLS-1$
	}

	public String getRefno() {
		return getString("s_refno"); //$NON-NLS-1$
	}

	public void setRefno(String newRefno) {
		setMember("s_refno", newRefno); //$NON-NLS-1$
	}

	public int getSeqno() {
		return getInt("s_seqno"); //$NON-NLS-1$
	}

	public void setSeqno(int newSeqno) {
		setMember("s_seqno", newSeqno); //$NON-NLS-1$
	}

	/**
	 * The DECIMAL values unit, price, amt, stunit, stamt and lateamt are carried as BigDecimal end
	 * to end. A value read from the database keeps whatever scale stringToBigDecimal produced from
	 * the driver's text.
	 */
	public BigDecimal getUnit() {
		return getBigDecimal("s_unit"); //$NON-NLS-1$
	}

	public void setUnit(BigDecimal newUnit) {
		setMember("s_unit", newUnit); //$NON-NLS-1$
	}

	public BigDecimal getPrice() {
		return getBigDecimal("s_price"); //$NON-NLS-1$
	}

	public void setPrice(BigDecimal newPrice) {
		setMember("s_price", newPrice); //$NON-NLS-1$
	}

	public BigDecimal getAmt() {
		return getBigDecimal("s_amt"); //$NON-NLS-1$
	}

	public void setAmt(BigDecimal newAmt) {
		setMember("s_amt", newAmt); //$NON-NLS-1$
	}

	public Date getDuedate() {
		return getDate("s_duedate"); //$NON-NLS-1$
	}

	public void setDuedate(Date newDuedate) {
		setMember("s_duedate", newDuedate); //$NON-NLS-1$
	}

	public BigDecimal getStunit() {
		return getBigDecimal("s_stunit"); //$NON-NLS-1$
	}

	public void setStunit(BigDecimal newStunit) {
		setMember("s_stunit", newStunit); //$NON-NLS-1$
	}

	public BigDecimal getStamt() {
		return getBigDecimal("s_stamt"); //$NON-NLS-1$
	}

	public void setStamt(BigDecimal newStamt) {
		setMember("s_stamt", newStamt); //$NON-NLS-1$
	}

	public Date getConfirmdate() {
		return getDate("s_confirmdate"); //$NON-NLS-1$
	}

	public void setConfirmdate(Date newConfirmdate) {
		setMember("s_confirmdate", newConfirmdate); //$NON-NLS-1$
	}

	public Date getSenddate() {
		return getDate("s_senddate"); //$NON-NLS-1$
	}

	public void setSenddate(Date newSenddate) {
		setMember("s_senddate", newSenddate); //$NON-NLS-1$
	}

	public Date getCanceldate() {
		return getDate("s_canceldate"); //$NON-NLS-1$
	}

	public void setCanceldate(Date newCanceldate) {
		setMember("s_canceldate", newCanceldate); //$NON-NLS-1$
	}

	/**
	 * Stored as int from a SMALLINT column, like the sequence numbers. A row with NULL here comes
	 * back as 0 after fetchResult.
	 */
	public int getLateday() {
		return getInt("s_lateday"); //$NON-NLS-1$
	}

	public void setLateday(int newLateday) {
		setMember("s_lateday", newLateday); //$NON-NLS-1$
	}

	public String getLateflag() {
		return getString("s_lateflag"); //$NON-NLS-1$
	}

	public void setLateflag(String newLateflag) {
		setMember("s_lateflag", newLateflag); //$NON-NLS-1$
	}

	public BigDecimal getLateamt() {
		return getBigDecimal("s_lateamt"); //$NON-NLS-1$
	}

	public void setLateamt(BigDecimal newLateamt) {
		setMember("s_lateamt", newLateamt); //$NON-NLS-1$
	}

	public String getReasonlate() {
		return getString("s_reasonlate"); //$NON-NLS-1$
	}

	public void setReasonlate(String newReasonlate) {
		setMember("s_reasonlate", newReasonlate); //$NON-NLS-1$
	}

	public Date getPostdate() {
		return getDate("s_postdate"); //$NON-NLS-1$
	}

	public void setPostdate(Date newPostdate) {
		setMember("s_postdate", newPostdate); //$NON-NLS-1$
	}

	public Date getSdcconfirmdate() {
		return getDate("s_sdcconfirmdate"); //$NON-NLS-1$
	}

	public void setSdcconfirmdate(Date newSdcconfirmdate) {
		setMember("s_sdcconfirmdate", newSdcconfirmdate); //$NON-NLS-1$
	}

	public String getUserid() {
		return getString("s_userid"); //$NON-NLS-1$
	}

	public void setUserid(String newUserid) {
		setMember("s_userid", newUserid); //$NON-NLS-1$
	}

	public String getUserbranch() {
		return getString("s_userbranch"); //$NON-NLS-1$
	}

	public void setUserbranch(String newUserbranch) {
		setMember("s_userbranch", newUserbranch); //$NON-NLS-1$
	}

	public Date getEditdate() {
		return getDate("s_editdate"); //$NON-NLS-1$
	}

	public void setEditdate(Date newEditdate) {
		setMember("s_editdate", newEditdate); //$NON-NLS-1$
	}

	public Time getEdittime() {
		return getTime("s_edittime"); //$NON-NLS-1$
	}

	public void setEdittime(Time newEdittime) {
		setMember("s_edittime", newEdittime); //$NON-NLS-1$
	}

	public String getDelflag() {
		return getString("s_delflag"); //$NON-NLS-1$
	}

	public void setDelflag(String newDelflag) {
		setMember("s_delflag", newDelflag); //$NON-NLS-1$
	}

	public String getUserteamid() {
		return getString("s_userteamid"); //$NON-NLS-1$
	}

	public void setUserteamid(String newUserteamid) {
		setMember("s_userteamid", newUserteamid); //$NON-NLS-1$
	}

	public String getTrxmktid() {
		return getString("s_trxmktid"); //$NON-NLS-1$
	}

	public void setTrxmktid(String newTrxmktid) {
		setMember("s_trxmktid", newTrxmktid); //$NON-NLS-1$
	}

	public String getTrxbranch() {
		return getString("s_trxbranch"); //$NON-NLS-1$
	}

	public void setTrxbranch(String newTrxbranch) {
		setMember("s_trxbranch", newTrxbranch); //$NON-NLS-1$
	}

	public String getTrxsettleid() {
		return getString("s_trxsettleid"); //$NON-NLS-1$
	}

	public void setTrxsettleid(String newTrxsettleid) {
		setMember("s_trxsettleid", newTrxsettleid); //$NON-NLS-1$
	}

	public String getTrxteamid() {
		return getString("s_trxteamid"); //$NON-NLS-1$
	}

	public void setTrxteamid(String newTrxteamid) {
		setMember("s_trxteamid", newTrxteamid); //$NON-NLS-1$
	}

	public int getCdseqno() {
		return getInt("s_cdseqno"); //$NON-NLS-1$
	}

	public void setCdseqno(int newCdseqno) {
		setMember("s_cdseqno", newCdseqno); //$NON-NLS-1$
	}

	public String getCustodianname() {
		return getString("s_custodianname"); //$NON-NLS-1$
	}

	public void setCustodianname(String newCustodianname) {
		setMember("s_custodianname", newCustodianname); //$NON-NLS-1$
	}

	/**
	 * Fills this bean from the ResultSet's current row by column label. The caller must have
	 * positioned the cursor first, and the result set must expose every label used below, or
	 * getString, getDate, getInt or getTime throws SQLException.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		// The inherited fetch runs before any column here is set, so the values assigned below are
		// the ones left in the bean.
		super.fetchResult(rs);
		setStreftype(rs.getString("s_streftype")); //$NON-NLS-1$
		// rs.getDate returns null for SQL NULL, and that null is stored unchanged. The date
		// getters can therefore return null.
		setStrefdate(rs.getDate("s_strefdate")); //$NON-NLS-1$
		setStrefno(rs.getString("s_strefno")); //$NON-NLS-1$
		// rs.getInt returns 0 for SQL NULL. A NULL s_stseqno is therefore stored as 0 and cannot
		// be told apart from a real 0. The same holds for s_seqno, s_lateday and s_cdseqno.
		setStseqno(rs.getInt("s_stseqno")); //$NON-NLS-1$
		setTradedate(rs.getDate("s_tradedate")); //$NON-NLS-1$
		setSharecode(rs.getString("s_sharecode")); //$NON-NLS-1$
		setCustacct(rs.getString("s_custacct")); //$NON-NLS-1$
		setCustcode(rs.getString("s_custcode")); //$NON-NLS-1$
		setAccount(rs.getString("s_account")); //$NON-NLS-1$
		setCustodianid(rs.getString("s_custodianid")); //$NON-NLS-1$
		setCdreftype(rs.getString("s_cdreftype")); //$NON-NLS-1$
		setCdrefdate(rs.getDate("s_cdrefdate")); //$NON-NLS-1$
		setCdrefno(rs.getString("s_cdrefno")); //$NON-NLS-1$
		setReftype(rs.getString("s_reftype")); //$NON-NLS-1$
		setRefdate(rs.getDate("s_refdate")); //$NON-NLS-1$
		setRefno(rs.getString("s_refno")); //$NON-NLS-1$
		setSeqno(rs.getInt("s_seqno")); //$NON-NLS-1$
		// The DECIMAL columns are fetched as text with rs.getString and converted by the inherited
		// stringToBigDecimal, rather than by rs.getBigDecimal. The value that ends up stored is
		// whatever that helper makes of the driver's string.
		setUnit(stringToBigDecimal(rs.getString("s_unit"))); //$NON-NLS-1$
		setPrice(stringToBigDecimal(rs.getString("s_price"))); //$NON-NLS-1$
		setAmt(stringToBigDecimal(rs.getString("s_amt"))); //$NON-NLS-1$
		setDuedate(rs.getDate("s_duedate")); //$NON-NLS-1$
		setStunit(stringToBigDecimal(rs.getString("s_stunit"))); //$NON-NLS-1$
		setStamt(stringToBigDecimal(rs.getString("s_stamt"))); //$NON-NLS-1$
		setConfirmdate(rs.getDate("s_confirmdate")); //$NON-NLS-1$
		setSenddate(rs.getDate("s_senddate")); //$NON-NLS-1$
		setCanceldate(rs.getDate("s_canceldate")); //$NON-NLS-1$
		setLateday(rs.getInt("s_lateday")); //$NON-NLS-1$
		setLateflag(rs.getString("s_lateflag")); //$NON-NLS-1$
		setLateamt(stringToBigDecimal(rs.getString("s_lateamt"))); //$NON-NLS-1$
		setReasonlate(rs.getString("s_reasonlate")); //$NON-NLS-1$
		setPostdate(rs.getDate("s_postdate")); //$NON-NLS-1$
		setSdcconfirmdate(rs.getDate("s_sdcconfirmdate")); //$NON-NLS-1$
		setUserid(rs.getString("s_userid")); //$NON-NLS-1$
		setUserbranch(rs.getString("s_userbranch")); //$NON-NLS-1$
		setEditdate(rs.getDate("s_editdate")); //$NON-NLS-1$
		// The only rs.getTime read. It matches the TIME type registered for s_edittime.
		setEdittime(rs.getTime("s_edittime")); //$NON-NLS-1$
		setDelflag(rs.getString("s_delflag")); //$NON-NLS-1$
		setUserteamid(rs.getString("s_userteamid")); //$NON-NLS-1$
		setTrxmktid(rs.getString("s_trxmktid")); //$NON-NLS-1$
		setTrxbranch(rs.getString("s_trxbranch")); //$NON-NLS-1$
		setTrxsettleid(rs.getString("s_trxsettleid")); //$NON-NLS-1$
		setTrxteamid(rs.getString("s_trxteamid")); //$NON-NLS-1$
		setCdseqno(rs.getInt("s_cdseqno")); //$NON-NLS-1$
		setCustodianname(rs.getString("s_custodianname")); //$NON-NLS-1$
	}

	/**
	 * Binds every registered column into sql, using the same name as its schema entry and current
	 * getter value. When sql is null, the method returns without binding anything.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null)
			return;
		sql.setParameter("s_streftype", getStreftype()); //$NON-NLS-1$
		sql.setParameter("s_strefdate", getStrefdate()); //$NON-NLS-1$
		sql.setParameter("s_strefno", getStrefno()); //$NON-NLS-1$
		// int getters always bind a number. A sequence number that was NULL in the fetched row is
		// therefore written back as 0, not NULL.
		sql.setParameter("s_stseqno", getStseqno()); //$NON-NLS-1$
		sql.setParameter("s_tradedate", getTradedate()); //$NON-NLS-1$
		sql.setParameter("s_sharecode", getSharecode()); //$NON-NLS-1$
		sql.setParameter("s_custacct", getCustacct()); //$NON-NLS-1$
		sql.setParameter("s_custcode", getCustcode()); //$NON-NLS-1$
		sql.setParameter("s_account", getAccount()); //$NON-NLS-1$
		sql.setParameter("s_custodianid", getCustodianid()); //$NON-NLS-1$
		sql.setParameter("s_cdreftype", getCdreftype()); //$NON-NLS-1$
		sql.setParameter("s_cdrefdate", getCdrefdate()); //$NON-NLS-1$
		sql.setParameter("s_cdrefno", getCdrefno()); //$NON-NLS-1$
		sql.setParameter("s_reftype", getReftype()); //$NON-NLS-1$
		sql.setParameter("s_refdate", getRefdate()); //$NON-NLS-1$
		sql.setParameter("s_refno", getRefno()); //$NON-NLS-1$
		sql.setParameter("s_seqno", getSeqno()); //$NON-NLS-1$
		// BigDecimal and Date getters are passed as returned, so a column that was NULL on fetch
		// can reach setParameter as null.
		sql.setParameter("s_unit", getUnit()); //$NON-NLS-1$
		sql.setParameter("s_price", getPrice()); //$NON-NLS-1$
		sql.setParameter("s_amt", getAmt()); //$NON-NLS-1$
		sql.setParameter("s_duedate", getDuedate()); //$NON-NLS-1$
		sql.setParameter("s_stunit", getStunit()); //$NON-NLS-1$
		sql.setParameter("s_stamt", getStamt()); //$NON-NLS-1$
		sql.setParameter("s_confirmdate", getConfirmdate()); //$NON-NLS-1$
		sql.setParameter("s_senddate", getSenddate()); //$NON-NLS-1$
		sql.setParameter("s_canceldate", getCanceldate()); //$NON-NLS-1$
		sql.setParameter("s_lateday", getLateday()); //$NON-NLS-1$
		sql.setParameter("s_lateflag", getLateflag()); //$NON-NLS-1$
		sql.setParameter("s_lateamt", getLateamt()); //$NON-NLS-1$
		sql.setParameter("s_reasonlate", getReasonlate()); //$NON-NLS-1$
		sql.setParameter("s_postdate", getPostdate()); //$NON-NLS-1$
		sql.setParameter("s_sdcconfirmdate", getSdcconfirmdate()); //$NON-NLS-1$
		sql.setParameter("s_userid", getUserid()); //$NON-NLS-1$
		sql.setParameter("s_userbranch", getUserbranch()); //$NON-NLS-1$
		sql.setParameter("s_editdate", getEditdate()); //$NON-NLS-1$
		// The Time value is bound as it is, next to s_editdate bound just above.
		sql.setParameter("s_edittime", getEdittime()); //$NON-NLS-1$
		sql.setParameter("s_delflag", getDelflag()); //$NON-NLS-1$
		sql.setParameter("s_userteamid", getUserteamid()); //$NON-NLS-1$
		sql.setParameter("s_trxmktid", getTrxmktid()); //$NON-NLS-1$
		sql.setParameter("s_trxbranch", getTrxbranch()); //$NON-NLS-1$
		sql.setParameter("s_trxsettleid", getTrxsettleid()); //$NON-NLS-1$
		sql.setParameter("s_trxteamid", getTrxteamid()); //$NON-NLS-1$
		sql.setParameter("s_cdseqno", getCdseqno()); //$NON-NLS-1$
		sql.setParameter("s_custodianname", getCustodianname()); //$NON-NLS-1$
	}

	/**
	 * The inherited createQueryForInsert builds the statement from this connection.
	 * assignParameters then fills it with the bean's current values, and only then is it run.
	 * Binding has to come between those two calls, so that the statement is complete before
	 * executeUpdate. The return value is whatever executeUpdate reports.
	 */
	public int insert(Connection connection) throws Exception {
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}
	
	/**
	 * Joins cdreftype, the cd date as yyyyMMdd, and cdrefno with hyphens, giving TYPE-yyyyMMdd-NO.
	 * For example, with cdreftype "A" and cdrefno "15", the result is "A-", then eight date
	 * digits, then "-15".
	 */
	public String getCDRefer() {
		StringBuffer refer = new StringBuffer();
		// StringBuffer.append with a null String appends the four characters "null". With an unset
		// cdreftype, the result therefore starts with "null-".
		refer.append(getCdreftype());
		refer.append("-");
		// How a null cdrefdate is rendered depends on BeanFormat.formatDate, which receives it
		// unchanged.
		refer.append(format.formatDate(getCdrefdate(), "yyyyMMdd"));
		refer.append("-");
		refer.append(getCdrefno());
		return refer.toString();
	}
	
	/**
	 * Same TYPE-yyyyMMdd-NO layout as getCDRefer, built from the plain ref triple. The two methods
	 * should be kept in step if the separator or date pattern changes.
	 */
	public String getRefer() {
		StringBuffer refer = new StringBuffer();
		refer.append(getReftype());
		refer.append("-");
		// Uses the same yyyyMMdd pattern as getCDRefer, so the two strings sort and compare the
		// same way by date.
		refer.append(format.formatDate(getRefdate(), "yyyyMMdd"));
		refer.append("-");
		refer.append(getRefno());
		return refer.toString();
	}

}
