/*
 * Maps rows of the jxrd table to a bean and back, and lets a caller insert one row, read one row,
 * or collect every matching row. initialize registers each column name with its SQL type on the
 * BeanTable base, and the getters and setters read and write values under those same names.
 * fetchResult copies a ResultSet row into those values, and assignParameters binds them as named
 * statement parameters. insert, retrieve and collect build statements through base-class factories
 * and tie these steps together. collect takes its filter values from this bean and adds one new
 * JXRDContent per matching row through the inherited add.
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
 * Each instance holds one row's values keyed by column name. The same instance also supplies the
 * filter values for collect and holds the rows that collect finds.
 */
public class JXRDContent extends BeanTable {

	@Override
	protected void initialize() {
		// The base is initialised before the table name and schema are set on it, so its own setup
		// cannot overwrite them.
		super.initialize();
		setTable("jxrd");
		// Forty-five columns are declared here. fetchResult and assignParameters address the same
		// values by identical string keys, so renaming or adding a column means changing all three
		// places together.
		addSchema("s_sharecode", Types.VARCHAR);
		addSchema("s_xdate", Types.DATE);
		// s_seqno and s_odddecimal are declared SMALLINT but are exposed as int through getInt and
		// setMember.
		addSchema("s_seqno", Types.SMALLINT);
		addSchema("s_old", Types.DECIMAL);
		addSchema("s_new", Types.DECIMAL);
		addSchema("s_price", Types.DECIMAL);
		addSchema("s_roundup", Types.DECIMAL);
		addSchema("s_roundupflag", Types.VARCHAR);
		addSchema("s_xtradedate", Types.DATE);
		addSchema("s_setfromdate", Types.DATE);
		addSchema("s_settodate", Types.DATE);
		addSchema("s_paydate", Types.DATE);
		addSchema("s_setpaydate", Types.DATE);
		addSchema("s_postconfirmdate", Types.DATE);
		addSchema("s_newsharecode", Types.VARCHAR);
		addSchema("s_rxreftype", Types.VARCHAR);
		addSchema("s_rxrefdate", Types.DATE);
		addSchema("s_rxrefno", Types.VARCHAR);
		addSchema("s_reftype", Types.VARCHAR);
		addSchema("s_refdate", Types.DATE);
		addSchema("s_refno", Types.VARCHAR);
		addSchema("s_tradecertnofrom", Types.VARCHAR);
		addSchema("s_tradecertnoto", Types.VARCHAR);
		addSchema("s_tradeunit", Types.DECIMAL);
		addSchema("s_xtype", Types.VARCHAR);
		addSchema("s_stocktype", Types.VARCHAR);
		addSchema("s_oddunit", Types.DECIMAL);
		addSchema("s_odddecimal", Types.SMALLINT);
		addSchema("s_oddpayrate", Types.DECIMAL);
		addSchema("s_oddpaydate", Types.DATE);
		addSchema("s_oddsetpaydate", Types.DATE);
		addSchema("s_oddreftype", Types.VARCHAR);
		addSchema("s_oddrefdate", Types.DATE);
		addSchema("s_oddrefno", Types.VARCHAR);
		addSchema("s_xtradepurpose", Types.VARCHAR);
		addSchema("s_transferfromdate", Types.DATE);
		addSchema("s_transfertodate", Types.DATE);
		addSchema("s_rounduptype", Types.VARCHAR);
		addSchema("s_referid", Types.VARCHAR);
		// s_action and s_confirmflag are declared CHAR but are read and written as String, so
		// their width is not checked in this class.
		addSchema("s_action", Types.CHAR);
		addSchema("s_confirmflag", Types.CHAR);
		addSchema("s_confirmdate", Types.DATE);
		// s_confirmtime is the only TIME column, and it is the only one fetchResult reads with
		// rs.getTime.
		addSchema("s_confirmtime", Types.TIME);
		addSchema("s_confirmuser", Types.VARCHAR);
		addSchema("s_confirmuserbranch", Types.VARCHAR);
		// applyDefault is called only after the last addSchema, so it runs once every column is
		// registered.
		applyDefault();
	}

	/**
	 * Each accessor below reads or writes the base-class member named by the column string. No
	 * accessor keeps a field of its own, so the schema names are the single source of these
	 * values.
	 */
	public String getSharecode() {
		return getString("s_sharecode");
	}

	public void setSharecode(String newSharecode) {
		setMember("s_sharecode", newSharecode);
	}

	public Date getXdate() {
		return getDate("s_xdate");
	}

	public void setXdate(Date newXdate) {
		setMember("s_xdate", newXdate);
	}

	/**
	 * The int return means a caller cannot tell a stored null from a number through this getter.
	 */
	public int getSeqno() {
		return getInt("s_seqno");
	}

	public void setSeqno(int newSeqno) {
		setMember("s_seqno", newSeqno);
	}

	public BigDecimal getOld() {
		return getBigDecimal("s_old");
	}

	public void setOld(BigDecimal newOld) {
		setMember("s_old", newOld);
	}

	public BigDecimal getNew() {
		return getBigDecimal("s_new");
	}

	public void setNew(BigDecimal newNew) {
		setMember("s_new", newNew);
	}

	public BigDecimal getPrice() {
		return getBigDecimal("s_price");
	}

	public void setPrice(BigDecimal newPrice) {
		setMember("s_price", newPrice);
	}

	public BigDecimal getRoundup() {
		return getBigDecimal("s_roundup");
	}

	public void setRoundup(BigDecimal newRoundup) {
		setMember("s_roundup", newRoundup);
	}

	public String getRoundupflag() {
		return getString("s_roundupflag");
	}

	public void setRoundupflag(String newRoundupflag) {
		setMember("s_roundupflag", newRoundupflag);
	}

	public Date getXtradedate() {
		return getDate("s_xtradedate");
	}

	public void setXtradedate(Date newXtradedate) {
		setMember("s_xtradedate", newXtradedate);
	}

	public Date getSetfromdate() {
		return getDate("s_setfromdate");
	}

	public void setSetfromdate(Date newSetfromdate) {
		setMember("s_setfromdate", newSetfromdate);
	}

	public Date getSettodate() {
		return getDate("s_settodate");
	}

	public void setSettodate(Date newSettodate) {
		setMember("s_settodate", newSettodate);
	}

	public Date getPaydate() {
		return getDate("s_paydate");
	}

	public void setPaydate(Date newPaydate) {
		setMember("s_paydate", newPaydate);
	}

	public Date getSetpaydate() {
		return getDate("s_setpaydate");
	}

	public void setSetpaydate(Date newSetpaydate) {
		setMember("s_setpaydate", newSetpaydate);
	}

	public Date getPostconfirmdate() {
		return getDate("s_postconfirmdate");
	}

	public void setPostconfirmdate(Date newPostconfirmdate) {
		setMember("s_postconfirmdate", newPostconfirmdate);
	}

	public String getNewsharecode() {
		return getString("s_newsharecode");
	}

	public void setNewsharecode(String newNewsharecode) {
		setMember("s_newsharecode", newNewsharecode);
	}

	public String getRxreftype() {
		return getString("s_rxreftype");
	}

	public void setRxreftype(String newRxreftype) {
		setMember("s_rxreftype", newRxreftype);
	}

	public Date getRxrefdate() {
		return getDate("s_rxrefdate");
	}

	public void setRxrefdate(Date newRxrefdate) {
		setMember("s_rxrefdate", newRxrefdate);
	}

	public String getRxrefno() {
		return getString("s_rxrefno");
	}

	public void setRxrefno(String newRxrefno) {
		setMember("s_rxrefno", newRxrefno);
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

	public BigDecimal getTradeunit() {
		return getBigDecimal("s_tradeunit");
	}

	public void setTradeunit(BigDecimal newTradeunit) {
		setMember("s_tradeunit", newTradeunit);
	}

	public String getXtype() {
		return getString("s_xtype");
	}

	public void setXtype(String newXtype) {
		setMember("s_xtype", newXtype);
	}

	public String getStocktype() {
		return getString("s_stocktype");
	}

	public void setStocktype(String newStocktype) {
		setMember("s_stocktype", newStocktype);
	}

	public BigDecimal getOddunit() {
		return getBigDecimal("s_oddunit");
	}

	public void setOddunit(BigDecimal newOddunit) {
		setMember("s_oddunit", newOddunit);
	}

	public int getOdddecimal() {
		return getInt("s_odddecimal");
	}

	public void setOdddecimal(int newOdddecimal) {
		setMember("s_odddecimal", newOdddecimal);
	}

	public BigDecimal getOddpayrate() {
		return getBigDecimal("s_oddpayrate");
	}

	public void setOddpayrate(BigDecimal newOddpayrate) {
		setMember("s_oddpayrate", newOddpayrate);
	}

	public Date getOddpaydate() {
		return getDate("s_oddpaydate");
	}

	public void setOddpaydate(Date newOddpaydate) {
		setMember("s_oddpaydate", newOddpaydate);
	}

	public Date getOddsetpaydate() {
		return getDate("s_oddsetpaydate");
	}

	public void setOddsetpaydate(Date newOddsetpaydate) {
		setMember("s_oddsetpaydate", newOddsetpaydate);
	}

	public String getOddreftype() {
		return getString("s_oddreftype");
	}

	public void setOddreftype(String newOddreftype) {
		setMember("s_oddreftype", newOddreftype);
	}

	public Date getOddrefdate() {
		return getDate("s_oddrefdate");
	}

	public void setOddrefdate(Date newOddrefdate) {
		setMember("s_oddrefdate", newOddrefdate);
	}

	public String getOddrefno() {
		return getString("s_oddrefno");
	}

	public void setOddrefno(String newOddrefno) {
		setMember("s_oddrefno", newOddrefno);
	}

	public String getXtradepurpose() {
		return getString("s_xtradepurpose");
	}

	public void setXtradepurpose(String newXtradepurpose) {
		setMember("s_xtradepurpose", newXtradepurpose);
	}

	public Date getTransferfromdate() {
		return getDate("s_transferfromdate");
	}

	public void setTransferfromdate(Date newTransferfromdate) {
		setMember("s_transferfromdate", newTransferfromdate);
	}

	public Date getTransfertodate() {
		return getDate("s_transfertodate");
	}

	public void setTransfertodate(Date newTransfertodate) {
		setMember("s_transfertodate", newTransfertodate);
	}

	public String getRounduptype() {
		return getString("s_rounduptype");
	}

	public void setRounduptype(String newRounduptype) {
		setMember("s_rounduptype", newRounduptype);
	}

	public String getReferid() {
		return getString("s_referid");
	}

	public void setReferid(String newReferid) {
		setMember("s_referid", newReferid);
	}

	public String getAction() {
		return getString("s_action");
	}

	public void setAction(String newAction) {
		setMember("s_action", newAction);
	}

	public String getConfirmflag() {
		return getString("s_confirmflag");
	}

	public void setConfirmflag(String newConfirmflag) {
		setMember("s_confirmflag", newConfirmflag);
	}

	public Date getConfirmdate() {
		return getDate("s_confirmdate");
	}

	public void setConfirmdate(Date newConfirmdate) {
		setMember("s_confirmdate", newConfirmdate);
	}

	public Time getConfirmtime() {
		return getTime("s_confirmtime");
	}

	public void setConfirmtime(Time newConfirmtime) {
		setMember("s_confirmtime", newConfirmtime);
	}

	public String getConfirmuser() {
		return getString("s_confirmuser");
	}

	public void setConfirmuser(String newConfirmuser) {
		setMember("s_confirmuser", newConfirmuser);
	}

	public String getConfirmuserbranch() {
		return getString("s_confirmuserbranch");
	}

	public void setConfirmuserbranch(String newConfirmuserbranch) {
		setMember("s_confirmuserbranch", newConfirmuserbranch);
	}

	/**
	 * Lets the base read its own part of the row first, then reads every declared column by name.
	 * A column missing from the result set makes the JDBC getter throw SQLException, so any query
	 * fed to this method must select all forty-five columns, as select * does in collect.
	 */
	@Override
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		setSharecode(rs.getString("s_sharecode"));
		setXdate(rs.getDate("s_xdate"));
		// rs.getInt returns 0 for SQL NULL, so a null sequence number arrives here as 0.
		setSeqno(rs.getInt("s_seqno"));
		// Decimal columns are read as text and converted by stringToBigDecimal rather than fetched
		// with rs.getBigDecimal. Any formatting or null handling therefore comes from that helper.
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
		setRxrefdate(rs.getDate("s_rxrefdate"));
		setRxrefno(rs.getString("s_rxrefno"));
		setReftype(rs.getString("s_reftype"));
		setRefdate(rs.getDate("s_refdate"));
		setRefno(rs.getString("s_refno"));
		setTradecertnofrom(rs.getString("s_tradecertnofrom"));
		setTradecertnoto(rs.getString("s_tradecertnoto"));
		setTradeunit(stringToBigDecimal(rs.getString("s_tradeunit")));
		setXtype(rs.getString("s_xtype"));
		setStocktype(rs.getString("s_stocktype"));
		setOddunit(stringToBigDecimal(rs.getString("s_oddunit")));
		// As with s_seqno, a null s_odddecimal becomes 0 through rs.getInt.
		setOdddecimal(rs.getInt("s_odddecimal"));
		setOddpayrate(stringToBigDecimal(rs.getString("s_oddpayrate")));
		setOddpaydate(rs.getDate("s_oddpaydate"));
		setOddsetpaydate(rs.getDate("s_oddsetpaydate"));
		setOddreftype(rs.getString("s_oddreftype"));
		setOddrefdate(rs.getDate("s_oddrefdate"));
		setOddrefno(rs.getString("s_oddrefno"));
		setXtradepurpose(rs.getString("s_xtradepurpose"));
		setTransferfromdate(rs.getDate("s_transferfromdate"));
		setTransfertodate(rs.getDate("s_transfertodate"));
		setRounduptype(rs.getString("s_rounduptype"));
		setReferid(rs.getString("s_referid"));
		setAction(rs.getString("s_action"));
		setConfirmflag(rs.getString("s_confirmflag"));
		setConfirmdate(rs.getDate("s_confirmdate"));
		// rs.getTime keeps only the time of day. A null column yields null per JDBC.
		setConfirmtime(rs.getTime("s_confirmtime"));
		setConfirmuser(rs.getString("s_confirmuser"));
		setConfirmuserbranch(rs.getString("s_confirmuserbranch"));
	}

	/**
	 * Binds every column as a named parameter whose name matches the ?name placeholders, such as
	 * ?s_sharecode in collect. All forty-five are bound even when the statement uses only a few.
	 * It returns at once on a null statement and binds nothing.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null) return;
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		// The int is autoboxed, so a row fetched with a null s_seqno is written back as 0, not as
		// null.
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
		sql.setParameter("s_postconfirmdate", getPostconfirmdate());
		sql.setParameter("s_newsharecode", getNewsharecode());
		sql.setParameter("s_rxreftype", getRxreftype());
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
		sql.setParameter("s_odddecimal", getOdddecimal());
		sql.setParameter("s_oddpayrate", getOddpayrate());
		sql.setParameter("s_oddpaydate", getOddpaydate());
		sql.setParameter("s_oddsetpaydate", getOddsetpaydate());
		sql.setParameter("s_oddreftype", getOddreftype());
		sql.setParameter("s_oddrefdate", getOddrefdate());
		sql.setParameter("s_oddrefno", getOddrefno());
		sql.setParameter("s_xtradepurpose", getXtradepurpose());
		sql.setParameter("s_transferfromdate", getTransferfromdate());
		sql.setParameter("s_transfertodate", getTransfertodate());
		sql.setParameter("s_rounduptype", getRounduptype());
		sql.setParameter("s_referid", getReferid());
		sql.setParameter("s_action", getAction());
		sql.setParameter("s_confirmflag", getConfirmflag());
		sql.setParameter("s_confirmdate", getConfirmdate());
		sql.setParameter("s_confirmtime", getConfirmtime());
		sql.setParameter("s_confirmuser", getConfirmuser());
		sql.setParameter("s_confirmuserbranch", getConfirmuserbranch());
	}

	/**
	 * Builds the base's insert statement, binds every column from this bean, and returns the
	 * update count from executeUpdate.
	 */
	@Override
	public int insert(Connection connection) throws Exception {
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}

	/**
	 * Returns 1 when a matching row is found and loaded into this bean, or 0 otherwise. If several
	 * rows match, only the first is read. On 0 the bean keeps whatever values it held before the
	 * call.
	 */
	public int retrieve(Connection connection) throws Exception {
		// The three key fields are marked before createQueryForRetrieve is called. They are the
		// same three columns that collect filters on.
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_confirmflag");
		ExecuteStatement sql = createQueryForRetrieve(connection);
		int result = 0;
		ResultSet rs = sql.executeQuery(connection);
		// An if rather than a loop: at most one row is copied, because a second fetchResult would
		// overwrite this same instance.
		if (rs.next()) {
			result++;
			fetchResult(rs);
		}
		// The result set is closed only on the normal path, after the single fetch.
		close(rs);
		return result;
	}

	/**
	 * Returns the number of rows whose s_sharecode, s_xdate and s_confirmflag equal this bean's
	 * current values. The caller must set those three members first. For example, if three rows
	 * match, three new beans are added and 3 is returned. If none match, 0 is returned and nothing
	 * is added.
	 */
	public int collect(Connection connection) throws Exception {
		// removeAlls runs before the query, so repeated calls start from an emptied collection
		// rather than appending to earlier results.
		removeAlls();
		ExecuteStatement sql = createQueryForCollect(connection);
		// Clears whatever the collect factory put in the statement, so only the select text built
		// below is executed.
		sql.clear();
		// select * makes every column that fetchResult reads available to it.
		sql.append("select * from jxrd ");
		sql.append("where s_sharecode = ?s_sharecode ");
		sql.append("and s_xdate = ?s_xdate ");
		sql.append("and s_confirmflag = ?s_confirmflag ");
		// All columns are bound although only three placeholders appear. Only the sharecode, xdate
		// and confirmflag values of this bean decide which rows match.
		assignParameters(sql);
		int result = 0;
		ResultSet rs = sql.executeQuery(connection);
		while (rs.next()) {
			result++;
			// Each row goes into a fresh instance. If this bean were reused, every row would
			// overwrite the previous one, and the filter values held by this bean would be
			// replaced.
			JXRDContent jxrdContent = new JXRDContent();
			jxrdContent.fetchResult(rs);
			add(jxrdContent);
		}
		// Closed after the loop, once every row has been copied into its own bean.
		close(rs);
		return result;
	}
}
