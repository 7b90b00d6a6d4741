/*
 * Maps one row of the ltxrd table onto a BeanTable-backed bean. initialize registers the table
 * name and a typed column schema, and the getter/setter pairs read and write those columns by name
 * in the inherited member store. fetchResult copies a JDBC row into the bean, and insert builds a
 * statement, binds every column through assignParameters and executes it. The same column-name
 * strings tie all four stages together, so adding or renaming a column means changing initialize,
 * its accessor pair, fetchResult and assignParameters together.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Declares no Java fields of its own; every value lives in the inherited member store, keyed by
 * the column names registered in initialize.
 */
public class LTXRDContent extends BeanTable {

	/*
	 * Bean 欄位內容
	 */
	protected void initialize() {
		// The parent setup runs first, so whatever the parent prepares is in place before this
		// class sets the table name and adds its own columns.
		super.initialize();
		setTable("ltxrd"); 
		// The second argument of each addSchema call lines up with a java.sql.Types code, and with
		// the Java type of the matching accessor: 1 CHAR as String, 3 DECIMAL as BigDecimal, 4
		// INTEGER and 5 SMALLINT as int, 91 DATE as java.sql.Date, 93 TIMESTAMP as Timestamp.
		addSchema("loguserid", 1);
		addSchema("loguserbranch", 1);
		// logsysdate is code 93 and handled as a Timestamp, while logeditdate is code 91 and
		// handled as a java.sql.Date; the getters, fetchResult and assignParameters all keep this
		// split.
		addSchema("logsysdate", 93);
		addSchema("logprogname", 1);
		addSchema("logeditdate", 91);
		addSchema("logaction", 1);
		addSchema("logseqno", 4);
		addSchema("logoldflag", 1);
		addSchema("s_sharecode", 1);
		addSchema("s_xdate", 91);
		// s_seqno is code 5, yet like the code-4 logseqno it is exposed as a plain int;
		// s_odddecimal below follows the same pattern.
		addSchema("s_seqno", 5);
		// Code-3 columns (s_old, s_new, s_price, s_roundup, s_tradeunit, s_oddunit, s_oddpayrate)
		// are handled as BigDecimal throughout the class.
		addSchema("s_old", 3);
		addSchema("s_new", 3);
		addSchema("s_price", 3);
		addSchema("s_roundup", 3);
		addSchema("s_roundupflag", 1);
		addSchema("s_xtradedate", 91);
		addSchema("s_setfromdate", 91);
		addSchema("s_settodate", 91);
		// s_paydate and the other plain s_ dates use code 91, while s_oddpaydate, s_oddsetpaydate,
		// s_transferfromdate, s_transfertodate and the ref dates use 93. Each accessor must use
		// the type that matches its column's code.
		addSchema("s_paydate", 91);
		addSchema("s_setpaydate", 91);
		addSchema("s_postconfirmdate", 91);
		addSchema("s_newsharecode", 1);
		addSchema("s_rxreftype", 1);
		addSchema("s_rxrefdate", 93);
		addSchema("s_rxrefno", 1);
		addSchema("s_reftype", 1);
		addSchema("s_refdate", 93);
		addSchema("s_refno", 1);
		addSchema("s_tradecertnofrom", 1);
		addSchema("s_tradecertnoto", 1);
		addSchema("s_tradeunit", 3);
		addSchema("s_xtype", 1);
		addSchema("s_stocktype", 1);
		addSchema("s_oddunit", 3);
		addSchema("s_odddecimal", 5);
		addSchema("s_oddpayrate", 3);
		addSchema("s_oddpaydate", 93);
		addSchema("s_oddsetpaydate", 93);
		addSchema("s_oddreftype", 1);
		addSchema("s_oddrefdate", 93);
		addSchema("s_oddrefno", 1);
		addSchema("s_xtradepurpose", 1);
		addSchema("s_transferfromdate", 93);
		addSchema("s_transfertodate", 93);
		addSchema("s_rounduptype", 1);
		// Called only after all 46 columns are added, so applyDefault sees the complete schema.
		applyDefault();
	}
	/**
	 * Each accessor pair follows one pattern: the getter calls the typed reader for a column name,
	 * and the setter stores the value with setMember under that same name. The Java names drop the
	 * s_ prefix, so getSharecode reads s_sharecode. A misspelled name string would read or write a
	 * different member than the one fetchResult and assignParameters use.
	 */
	public String getLoguserid() { return getString("loguserid"); }
	public void setLoguserid(String newLoguserid) { setMember("loguserid", newLoguserid); }
	public String getLoguserbranch() { return getString("loguserbranch"); }
	public void setLoguserbranch(String newLoguserbranch) { setMember("loguserbranch", newLoguserbranch); }
	public Timestamp getLogsysdate() { return getTimestamp("logsysdate"); }
	public void setLogsysdate(Timestamp newLogsysdate) { setMember("logsysdate", newLogsysdate); }
	public String getLogprogname() { return getString("logprogname"); }
	public void setLogprogname(String newLogprogname) { setMember("logprogname", newLogprogname); }
	public java.sql.Date getLogeditdate() { return getDate("logeditdate"); }
	public void setLogeditdate(java.sql.Date newLogeditdate) { setMember("logeditdate", newLogeditdate); }
	public String getLogaction() { return getString("logaction"); }
	public void setLogaction(String newLogaction) { setMember("logaction", newLogaction); }
	/**
	 * int getters return a primitive, so these columns can never hand back null to callers.
	 */
	public int getLogseqno() { return getInt("logseqno"); }
	public void setLogseqno(int newLogseqno) { setMember("logseqno", newLogseqno); }
	public String getLogoldflag() { return getString("logoldflag"); }
	public void setLogoldflag(String newLogoldflag) { setMember("logoldflag", newLogoldflag); }
	/**
	 * From here on, the accessors cover the s_ columns, in the same order as initialize.
	 */
	public String getSharecode() { return getString("s_sharecode"); }
	public void setSharecode(String newSharecode) { setMember("s_sharecode", newSharecode); }
	public java.sql.Date getXdate() { return getDate("s_xdate"); }
	public void setXdate(java.sql.Date newXdate) { setMember("s_xdate", newXdate); }
	public int getSeqno() { return getInt("s_seqno"); }
	public void setSeqno(int newSeqno) { setMember("s_seqno", newSeqno); }
	public BigDecimal getOld() { return getBigDecimal("s_old"); }
	public void setOld(BigDecimal newOld) { setMember("s_old", newOld); }
	public BigDecimal getNew() { return getBigDecimal("s_new"); }
	public void setNew(BigDecimal newNew) { setMember("s_new", newNew); }
	public BigDecimal getPrice() { return getBigDecimal("s_price"); }
	public void setPrice(BigDecimal newPrice) { setMember("s_price", newPrice); }
	public BigDecimal getRoundup() { return getBigDecimal("s_roundup"); }
	public void setRoundup(BigDecimal newRoundup) { setMember("s_roundup", newRoundup); }
	public String getRoundupflag() { return getString("s_roundupflag"); }
	public void setRoundupflag(String newRoundupflag) { setMember("s_roundupflag", newRoundupflag); }
	public java.sql.Date getXtradedate() { return getDate("s_xtradedate"); }
	public void setXtradedate(java.sql.Date newXtradedate) { setMember("s_xtradedate", newXtradedate); }
	public java.sql.Date getSetfromdate() { return getDate("s_setfromdate"); }
	public void setSetfromdate(java.sql.Date newSetfromdate) { setMember("s_setfromdate", newSetfromdate); }
	public java.sql.Date getSettodate() { return getDate("s_settodate"); }
	public void setSettodate(java.sql.Date newSettodate) { setMember("s_settodate", newSettodate); }
	public java.sql.Date getPaydate() { return getDate("s_paydate"); }
	public void setPaydate(java.sql.Date newPaydate) { setMember("s_paydate", newPaydate); }
	public java.sql.Date getSetpaydate() { return getDate("s_setpaydate"); }
	public void setSetpaydate(java.sql.Date newSetpaydate) { setMember("s_setpaydate", newSetpaydate); }
	public java.sql.Date getPostconfirmdate() { return getDate("s_postconfirmdate"); }
	public void setPostconfirmdate(java.sql.Date newPostconfirmdate) { setMember("s_postconfirmdate", newPostconfirmdate); }
	public String getNewsharecode() { return getString("s_newsharecode"); }
	public void setNewsharecode(String newNewsharecode) { setMember("s_newsharecode", newNewsharecode); }
	public String getRxreftype() { return getString("s_rxreftype"); }
	public void setRxreftype(String newRxreftype) { setMember("s_rxreftype", newRxreftype); }
	/**
	 * The ref dates are Timestamp accessors, matching their code-93 schema entries, unlike the
	 * java.sql.Date accessors just above.
	 */
	public Timestamp getRxrefdate() { return getTimestamp("s_rxrefdate"); }
	public void setRxrefdate(Timestamp newRxrefdate) { setMember("s_rxrefdate", newRxrefdate); }
	public String getRxrefno() { return getString("s_rxrefno"); }
	public void setRxrefno(String newRxrefno) { setMember("s_rxrefno", newRxrefno); }
	public String getReftype() { return getString("s_reftype"); }
	public void setReftype(String newReftype) { setMember("s_reftype", newReftype); }
	public Timestamp getRefdate() { return getTimestamp("s_refdate"); }
	public void setRefdate(Timestamp newRefdate) { setMember("s_refdate", newRefdate); }
	public String getRefno() { return getString("s_refno"); }
	public void setRefno(String newRefno) { setMember("s_refno", newRefno); }
	public String getTradecertnofrom() { return getString("s_tradecertnofrom"); }
	public void setTradecertnofrom(String newTradecertnofrom) { setMember("s_tradecertnofrom", newTradecertnofrom); }
	public String getTradecertnoto() { return getString("s_tradecertnoto"); }
	public void setTradecertnoto(String newTradecertnoto) { setMember("s_tradecertnoto", newTradecertnoto); }
	public BigDecimal getTradeunit() { return getBigDecimal("s_tradeunit"); }
	public void setTradeunit(BigDecimal newTradeunit) { setMember("s_tradeunit", newTradeunit); }
	public String getXtype() { return getString("s_xtype"); }
	public void setXtype(String newXtype) { setMember("s_xtype", newXtype); }
	public String getStocktype() { return getString("s_stocktype"); }
	public void setStocktype(String newStocktype) { setMember("s_stocktype", newStocktype); }
	public BigDecimal getOddunit() { return getBigDecimal("s_oddunit"); }
	public void setOddunit(BigDecimal newOddunit) { setMember("s_oddunit", newOddunit); }
	/**
	 * s_odddecimal is the only int among the odd* columns; the other odd* accessors here use
	 * BigDecimal, Timestamp or String.
	 */
	public int getOdddecimal() { return getInt("s_odddecimal"); }
	public void setOdddecimal(int newOdddecimal) { setMember("s_odddecimal", newOdddecimal); }
	public BigDecimal getOddpayrate() { return getBigDecimal("s_oddpayrate"); }
	public void setOddpayrate(BigDecimal newOddpayrate) { setMember("s_oddpayrate", newOddpayrate); }
	public Timestamp getOddpaydate() { return getTimestamp("s_oddpaydate"); }
	public void setOddpaydate(Timestamp newOddpaydate) { setMember("s_oddpaydate", newOddpaydate); }
	public Timestamp getOddsetpaydate() { return getTimestamp("s_oddsetpaydate"); }
	public void setOddsetpaydate(Timestamp newOddsetpaydate) { setMember("s_oddsetpaydate", newOddsetpaydate); }
	public String getOddreftype() { return getString("s_oddreftype"); }
	public void setOddreftype(String newOddreftype) { setMember("s_oddreftype", newOddreftype); }
	public Timestamp getOddrefdate() { return getTimestamp("s_oddrefdate"); }
	public void setOddrefdate(Timestamp newOddrefdate) { setMember("s_oddrefdate", newOddrefdate); }
	public String getOddrefno() { return getString("s_oddrefno"); }
	public void setOddrefno(String newOddrefno) { setMember("s_oddrefno", newOddrefno); }
	public String getXtradepurpose() { return getString("s_xtradepurpose"); }
	public void setXtradepurpose(String newXtradepurpose) { setMember("s_xtradepurpose", newXtradepurpose); }
	public Timestamp getTransferfromdate() { return getTimestamp("s_transferfromdate"); }
	public void setTransferfromdate(Timestamp newTransferfromdate) { setMember("s_transferfromdate", newTransferfromdate); }
	public Timestamp getTransfertodate() { return getTimestamp("s_transfertodate"); }
	public void setTransfertodate(Timestamp newTransfertodate) { setMember("s_transfertodate", newTransfertodate); }
	public String getRounduptype() { return getString("s_rounduptype"); }
	public void setRounduptype(String newRounduptype) { setMember("s_rounduptype", newRounduptype); }
	
	/*
	 * result Set給bean
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		// The parent's fetchResult runs before this class copies every column by name, so each
		// value is stored through its own setter and its own schema name.
		super.fetchResult(rs);
		// rs.getString, rs.getDate and rs.getTimestamp return null for an SQL NULL, so those
		// members end up null.
		setLoguserid(rs.getString("loguserid"));
		setLoguserbranch(rs.getString("loguserbranch"));
		setLogsysdate(rs.getTimestamp("logsysdate"));
		setLogprogname(rs.getString("logprogname"));
		setLogeditdate(rs.getDate("logeditdate"));
		setLogaction(rs.getString("logaction"));
		// rs.getInt returns 0 for an SQL NULL, so a missing logseqno, s_seqno or s_odddecimal
		// becomes 0, which looks the same as a stored 0.
		setLogseqno(rs.getInt("logseqno"));
		setLogoldflag(rs.getString("logoldflag"));
		setSharecode(rs.getString("s_sharecode"));
		setXdate(rs.getDate("s_xdate"));
		setSeqno(rs.getInt("s_seqno"));
		// Decimal columns are read as text and converted with stringToBigDecimal rather than
		// rs.getBigDecimal, so what a NULL column becomes depends on that helper.
		setOld(stringToBigDecimal(rs.getString("s_old")));
		setNew(stringToBigDecimal(rs.getString("s_new")));
		setPrice(stringToBigDecimal(rs.getString("s_price")));
		setRoundup(stringToBigDecimal(rs.getString("s_roundup")));
		setRoundupflag(rs.getString("s_roundupflag"));
		setXtradedate(rs.getDate("s_xtradedate"));
		setSetfromdate(rs.getDate("s_setfromdate"));
		setSettodate(rs.getDate("s_settodate"));
		setPaydate(rs.getDate("s_paydate"));
		setSetpaydate(rs.getDate("s_setpaydate"));
		setPostconfirmdate(rs.getDate("s_postconfirmdate"));
		setNewsharecode(rs.getString("s_newsharecode"));
		setRxreftype(rs.getString("s_rxreftype"));
		setRxrefdate(rs.getTimestamp("s_rxrefdate"));
		setRxrefno(rs.getString("s_rxrefno"));
		setReftype(rs.getString("s_reftype"));
		setRefdate(rs.getTimestamp("s_refdate"));
		setRefno(rs.getString("s_refno"));
		setTradecertnofrom(rs.getString("s_tradecertnofrom"));
		setTradecertnoto(rs.getString("s_tradecertnoto"));
		setTradeunit(stringToBigDecimal(rs.getString("s_tradeunit")));
		setXtype(rs.getString("s_xtype"));
		setStocktype(rs.getString("s_stocktype"));
		setOddunit(stringToBigDecimal(rs.getString("s_oddunit")));
		// s_odddecimal is read with getInt like the other integer columns, so it is subject to the
		// same NULL-to-0 rule.
		setOdddecimal(rs.getInt("s_odddecimal"));
		setOddpayrate(stringToBigDecimal(rs.getString("s_oddpayrate")));
		// These odd* and transfer dates are read with getTimestamp, matching their code-93 schema
		// entries; the s_ dates above use getDate.
		setOddpaydate(rs.getTimestamp("s_oddpaydate"));
		setOddsetpaydate(rs.getTimestamp("s_oddsetpaydate"));
		setOddreftype(rs.getString("s_oddreftype"));
		setOddrefdate(rs.getTimestamp("s_oddrefdate"));
		setOddrefno(rs.getString("s_oddrefno"));
		setXtradepurpose(rs.getString("s_xtradepurpose"));
		setTransferfromdate(rs.getTimestamp("s_transferfromdate"));
		setTransfertodate(rs.getTimestamp("s_transfertodate"));
		setRounduptype(rs.getString("s_rounduptype"));
	}
	
	/**
	 * set statement
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// With a null statement the method returns quietly, binds nothing and raises no exception.
		if (sql == null)
			return;

		// Each parameter is bound by the schema's column name, so these strings must match the
		// names the statement expects. The values come from this bean's getters, so they carry
		// exactly what fetchResult or the setters last stored.
		sql.setParameter("loguserid", getLoguserid());
		sql.setParameter("loguserbranch", getLoguserbranch());
		sql.setParameter("logsysdate", getLogsysdate());
		sql.setParameter("logprogname", getLogprogname());
		sql.setParameter("logeditdate", getLogeditdate());
		sql.setParameter("logaction", getLogaction());
		// logseqno, s_seqno and s_odddecimal are bound as int values, so a bean that never had
		// them set still binds whatever getInt returns, not an SQL NULL.
		sql.setParameter("logseqno", getLogseqno());
		sql.setParameter("logoldflag", getLogoldflag());
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_seqno", getSeqno());
		// The BigDecimal columns are bound as the objects the getters return; scale and rounding
		// are whatever the stored value already has.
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
		sql.setParameter("s_postconfirmdate", getPostconfirmdate());
		sql.setParameter("s_newsharecode", getNewsharecode());
		sql.setParameter("s_rxreftype", getRxreftype());
		// The ref dates are bound as Timestamp values, so their time of day travels with them,
		// unlike the java.sql.Date columns bound above.
		sql.setParameter("s_rxrefdate", getRxrefdate());
		sql.setParameter("s_rxrefno", getRxrefno());
		sql.setParameter("s_reftype", getReftype());
		sql.setParameter("s_refdate", getRefdate());
		sql.setParameter("s_refno", getRefno());
		sql.setParameter("s_tradecertnofrom", getTradecertnofrom());
		sql.setParameter("s_tradecertnoto", getTradecertnoto());
		sql.setParameter("s_tradeunit", getTradeunit());
		sql.setParameter("s_xtype", getXtype());
		sql.setParameter("s_stocktype", getStocktype());
		sql.setParameter("s_oddunit", getOddunit());
		// s_odddecimal is bound from the int getter, so it follows the same rule as the other int
		// columns.
		sql.setParameter("s_odddecimal", getOdddecimal());
		sql.setParameter("s_oddpayrate", getOddpayrate());
		sql.setParameter("s_oddpaydate", getOddpaydate());
		sql.setParameter("s_oddsetpaydate", getOddsetpaydate());
		sql.setParameter("s_oddreftype", getOddreftype());
		sql.setParameter("s_oddrefdate", getOddrefdate());
		sql.setParameter("s_oddrefno", getOddrefno());
		sql.setParameter("s_xtradepurpose", getXtradepurpose());
		// The transfer dates are bound as Timestamp values, so their time of day travels with
		// them.
		sql.setParameter("s_transferfromdate", getTransferfromdate());
		sql.setParameter("s_transfertodate", getTransfertodate());
		sql.setParameter("s_rounduptype", getRounduptype());
	}
	/**
	 * insert to db
	 */
	public int insert(Connection connection) throws Exception {
		// Inserting takes three steps in order: build the insert statement for this connection,
		// bind every column from the bean's current values, then execute. Binding has to happen
		// before execution, or the statement would run without this bean's values.
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		// The connection is passed again here, and the method returns the int that executeUpdate
		// produces.
		return sql.executeUpdate(connection);
	}
	
}
