/*
 * Maps a row of the jxsd table onto a BeanTable record of twenty-four columns, carrying every
 * date-like column as java.sql.Timestamp and every amount as BigDecimal. initialize declares names
 * and SQL types, and the accessors read and write members by those names. fetchResult loads a
 * ResultSet row, and assignParameters binds all members to a statement by name. insert writes the
 * full record and returns the update count. retrieve marks s_sharecode and s_xdate as keys, binds
 * them and loads at most one row, returning 1 if one was found and 0 otherwise.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class JXSDContent extends BeanTable {

	/**
	 * Registers the table name and each column with its java.sql.Types code after
	 * super.initialize. The names must match those used by the accessors, by fetchResult and by
	 * assignParameters.
	 */
	protected void initialize() {

		super.initialize();
		setTable("jxsd");
		addSchema("s_sharecode", Types.VARCHAR);
		addSchema("s_xdate", Types.TIMESTAMP);
		// s_seqno is declared SMALLINT but is handled as a Java int through getInt and setMember.
		addSchema("s_seqno", Types.SMALLINT);
		addSchema("s_old", Types.DECIMAL);
		addSchema("s_new", Types.DECIMAL);
		addSchema("s_price", Types.DECIMAL);
		addSchema("s_roundup", Types.DECIMAL);
		addSchema("s_roundupflag", Types.VARCHAR);
		addSchema("s_xtradedate", Types.TIMESTAMP);
		addSchema("s_setfromdate", Types.TIMESTAMP);
		addSchema("s_settodate", Types.TIMESTAMP);
		addSchema("s_paydate", Types.TIMESTAMP);
		addSchema("s_setpaydate", Types.TIMESTAMP);
		addSchema("s_confirmdate", Types.TIMESTAMP);
		addSchema("s_newsharecode", Types.VARCHAR);
		addSchema("s_sxreftype", Types.VARCHAR);
		addSchema("s_sxrefdate", Types.TIMESTAMP);
		addSchema("s_sxrefno", Types.VARCHAR);
		addSchema("s_reftype", Types.VARCHAR);
		addSchema("s_refdate", Types.TIMESTAMP);
		addSchema("s_refno", Types.VARCHAR);
		addSchema("s_tradecertnofrom", Types.VARCHAR);
		addSchema("s_tradecertnoto", Types.VARCHAR);
		addSchema("s_tradeunit", Types.DECIMAL);
	}

	public String getSharecode() {

		return getString("s_sharecode");
	}

	public void setSharecode(String newSharecode) {

		setMember("s_sharecode", newSharecode);
	}

	public java.sql.Timestamp getXdate() {

		return getTimestamp("s_xdate");
	}

	public void setXdate(java.sql.Timestamp newXdate) {

		setMember("s_xdate", newXdate);
	}

	/**
	 * Returns a primitive int, so there is no null state. fetchResult stores 0 here when the
	 * column is SQL NULL, because ResultSet.getInt returns 0 for NULL.
	 */
	public int getSeqno() {

		return getInt("s_seqno");
	}

	public void setSeqno(int newSeqno) {

		setMember("s_seqno", newSeqno);
	}

	/**
	 * The decimal accessors hold BigDecimal objects, which fetchResult fills by converting the
	 * column's string form with stringToBigDecimal.
	 */
	public java.math.BigDecimal getOld() {

		return getBigDecimal("s_old");
	}

	public void setOld(java.math.BigDecimal newOld) {

		setMember("s_old", newOld);
	}

	public java.math.BigDecimal getNew() {

		return getBigDecimal("s_new");
	}

	public void setNew(java.math.BigDecimal newNew) {

		setMember("s_new", newNew);
	}

	public java.math.BigDecimal getPrice() {

		return getBigDecimal("s_price");
	}

	public void setPrice(java.math.BigDecimal newPrice) {

		setMember("s_price", newPrice);
	}

	public java.math.BigDecimal getRoundup() {

		return getBigDecimal("s_roundup");
	}

	public void setRoundup(java.math.BigDecimal newRoundup) {

		setMember("s_roundup", newRoundup);
	}

	public String getRoundupflag() {

		return getString("s_roundupflag");
	}

	public void setRoundupflag(String newRoundupflag) {

		setMember("s_roundupflag", newRoundupflag);
	}

	public java.sql.Timestamp getXtradedate() {

		return getTimestamp("s_xtradedate");
	}

	public void setXtradedate(java.sql.Timestamp newXtradedate) {

		setMember("s_xtradedate", newXtradedate);
	}

	public java.sql.Timestamp getSetfromdate() {

		return getTimestamp("s_setfromdate");
	}

	public void setSetfromdate(java.sql.Timestamp newSetfromdate) {

		setMember("s_setfromdate", newSetfromdate);
	}

	public java.sql.Timestamp getSettodate() {

		return getTimestamp("s_settodate");
	}

	public void setSettodate(java.sql.Timestamp newSettodate) {

		setMember("s_settodate", newSettodate);
	}

	public java.sql.Timestamp getPaydate() {

		return getTimestamp("s_paydate");
	}

	public void setPaydate(java.sql.Timestamp newPaydate) {

		setMember("s_paydate", newPaydate);
	}

	public java.sql.Timestamp getSetpaydate() {

		return getTimestamp("s_setpaydate");
	}

	public void setSetpaydate(java.sql.Timestamp newSetpaydate) {

		setMember("s_setpaydate", newSetpaydate);
	}

	public java.sql.Timestamp getConfirmdate() {

		return getTimestamp("s_confirmdate");
	}

	public void setConfirmdate(java.sql.Timestamp newConfirmdate) {

		setMember("s_confirmdate", newConfirmdate);
	}

	public String getNewsharecode() {

		return getString("s_newsharecode");
	}

	public void setNewsharecode(String newNewsharecode) {

		setMember("s_newsharecode", newNewsharecode);
	}

	public String getSxreftype() {

		return getString("s_sxreftype");
	}

	public void setSxreftype(String newSxreftype) {

		setMember("s_sxreftype", newSxreftype);
	}

	public java.sql.Timestamp getSxrefdate() {

		return getTimestamp("s_sxrefdate");
	}

	public void setSxrefdate(java.sql.Timestamp newSxrefdate) {

		setMember("s_sxrefdate", newSxrefdate);
	}

	public String getSxrefno() {

		return getString("s_sxrefno");
	}

	public void setSxrefno(String newSxrefno) {

		setMember("s_sxrefno", newSxrefno);
	}

	public String getReftype() {

		return getString("s_reftype");
	}

	public void setReftype(String newReftype) {

		setMember("s_reftype", newReftype);
	}

	public java.sql.Timestamp getRefdate() {

		return getTimestamp("s_refdate");
	}

	public void setRefdate(java.sql.Timestamp newRefdate) {

		setMember("s_refdate", newRefdate);
	}

	public String getRefno() {

		return getString("s_refno");
	}

	public void setRefno(String newRefno) {

		setMember("s_refno", newRefno);
	}

	public String getTradecertnofrom() {

		return getString("s_tradecertnofrom");
	}

	public void setTradecertnofrom(String newTradecertnofrom) {

		setMember("s_tradecertnofrom", newTradecertnofrom);
	}

	public String getTradecertnoto() {

		return getString("s_tradecertnoto");
	}

	public void setTradecertnoto(String newTradecertnoto) {

		setMember("s_tradecertnoto", newTradecertnoto);
	}

	public java.math.BigDecimal getTradeunit() {

		return getBigDecimal("s_tradeunit");
	}

	public void setTradeunit(java.math.BigDecimal newTradeunit) {

		setMember("s_tradeunit", newTradeunit);
	}

	/**
	 * Runs the base class fetch first, then sets each column. Timestamp and string columns become
	 * null on SQL NULL. The four amounts and s_tradeunit are read with getString and passed
	 * through stringToBigDecimal instead of being read with getBigDecimal.
	 */
	public void fetchResult(ResultSet result) throws SQLException {

		super.fetchResult(result);
		setSharecode(result.getString("s_sharecode"));
		setXdate(result.getTimestamp("s_xdate"));
		// getInt yields 0 for a NULL sequence number, so a stored NULL and a stored 0 look the
		// same once loaded.
		setSeqno(result.getInt("s_seqno"));
		setOld(stringToBigDecimal(result.getString("s_old")));
		setNew(stringToBigDecimal(result.getString("s_new")));
		setPrice(stringToBigDecimal(result.getString("s_price")));
		setRoundup(stringToBigDecimal(result.getString("s_roundup")));
		setRoundupflag(result.getString("s_roundupflag"));
		setXtradedate(result.getTimestamp("s_xtradedate"));
		setSetfromdate(result.getTimestamp("s_setfromdate"));
		setSettodate(result.getTimestamp("s_settodate"));
		setPaydate(result.getTimestamp("s_paydate"));
		setSetpaydate(result.getTimestamp("s_setpaydate"));
		setConfirmdate(result.getTimestamp("s_confirmdate"));
		setNewsharecode(result.getString("s_newsharecode"));
		setSxreftype(result.getString("s_sxreftype"));
		setSxrefdate(result.getTimestamp("s_sxrefdate"));
		setSxrefno(result.getString("s_sxrefno"));
		setReftype(result.getString("s_reftype"));
		setRefdate(result.getTimestamp("s_refdate"));
		setRefno(result.getString("s_refno"));
		setTradecertnofrom(result.getString("s_tradecertnofrom"));
		setTradecertnoto(result.getString("s_tradecertnoto"));
		setTradeunit(stringToBigDecimal(result.getString("s_tradeunit")));
	}

	/**
	 * Binds all twenty-four members by column name, and a null statement is skipped. s_seqno is
	 * bound from a primitive int, so it never passes null.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {

		if (sql == null) {
			return;
		}
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_seqno", getSeqno());
		sql.setParameter("s_old", getOld());
		sql.setParameter("s_new", getNew());
		sql.setParameter("s_price", getPrice());
		sql.setParameter("s_roundup", getRoundup());
		sql.setParameter("s_roundupflag", getRoundupflag());
		sql.setParameter("s_xtradedate", getXtradedate());
		sql.setParameter("s_setfromdate", getSetfromdate());
		sql.setParameter("s_settodate", getSettodate());
		sql.setParameter("s_paydate", getPaydate());
		sql.setParameter("s_setpaydate", getSetpaydate());
		sql.setParameter("s_confirmdate", getConfirmdate());
		sql.setParameter("s_newsharecode", getNewsharecode());
		sql.setParameter("s_sxreftype", getSxreftype());
		sql.setParameter("s_sxrefdate", getSxrefdate());
		sql.setParameter("s_sxrefno", getSxrefno());
		sql.setParameter("s_reftype", getReftype());
		sql.setParameter("s_refdate", getRefdate());
		sql.setParameter("s_refno", getRefno());
		sql.setParameter("s_tradecertnofrom", getTradecertnofrom());
		sql.setParameter("s_tradecertnoto", getTradecertnoto());
		sql.setParameter("s_tradeunit", getTradeunit());
	}

	/**
	 * Builds the insert statement, binds every column through assignParameters and returns the row
	 * count from executeUpdate.
	 */
	public int insert(Connection connection) throws Exception {

		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}

	/**
	 * s_sharecode and s_xdate are marked as keys before the query is built. Because s_xdate is a
	 * Timestamp in this mapping, the time part held in the bean is bound along with the date.
	 */
	public int retrieve(Connection connection) throws Exception {

		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		ExecuteStatement sql = createQueryForRetrieve(connection);
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		int result = 0;
		// Reads only the first returned row. result is 1 when that row was loaded into this bean
		// and 0 when the query returned none.
		ResultSet data = sql.executeQuery(connection);
		if (data.next()) {
			result++;
			fetchResult(data);
		}
		// Closed once the optional row has been copied, so fetchResult must finish reading before
		// this call.
		close(data);
		return result;
	}
}
