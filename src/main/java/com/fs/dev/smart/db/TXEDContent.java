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
* This class is defined to manipulate database table txed.
*/

public class TXEDContent extends BeanTable {

	/**
	 * Column registration happens after super.initialize() and before applyDefault(), so the
	 * defaults can cover every column listed here.
	 */
	protected void initialize() {
		super.initialize();

		// Setup table name
		setTable("txed");

		// Add fields to BeanTable
		addSchema("s_sharecode", Types.VARCHAR);
		addSchema("s_xdate", Types.DATE);
		// s_seqno is declared SMALLINT but read and bound as int. Values outside the SMALLINT
		// range only fail in the database.
		addSchema("s_seqno", Types.SMALLINT);
		// The DECIMAL columns are kept as BigDecimal, so stored amounts and prices keep their
		// exact scale with no floating-point rounding.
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
		addSchema("s_exreftype", Types.VARCHAR);
		addSchema("s_exrefdate", Types.DATE);
		addSchema("s_exrefno", Types.VARCHAR);
		addSchema("s_reftype", Types.VARCHAR);
		addSchema("s_refdate", Types.DATE);
		addSchema("s_refno", Types.VARCHAR);
		addSchema("s_tradecertnofrom", Types.VARCHAR);
		addSchema("s_tradecertnoto", Types.VARCHAR);
		addSchema("s_tradeunit", Types.DECIMAL);

		// Set up default values
		applyDefault();
	}

	/**
	* Access method for sharecode.
	*
	* @return value of sharecode
	*/
	public String getSharecode() {
		// This table shares the key columns s_sharecode and s_xdate with table txe.
		return getString("s_sharecode");
	}

	/**
	* Setting method for sharecode.
	*
	* @param newSharecode new values of Sharecode
	*/
	public void setSharecode(String newSharecode) {
		setMember("s_sharecode", newSharecode);
	}

	/**
	* Access method for xdate.
	*
	* @return value of xdate
	*/
	public Date getXdate() {
		return getDate("s_xdate");
	}

	/**
	* Setting method for xdate.
	*
	* @param newXdate new values of Xdate
	*/
	public void setXdate(Date newXdate) {
		setMember("s_xdate", newXdate);
	}

	/**
	* Access method for seqno.
	*
	* @return value of seqno
	*/
	public int getSeqno() {
		// getInt returns a primitive, so an unset or NULL seqno cannot be told apart from 0.
		return getInt("s_seqno");
	}

	/**
	* Setting method for seqno.
	*
	* @param newSeqno new values of Seqno
	*/
	public void setSeqno(int newSeqno) {
		setMember("s_seqno", newSeqno);
	}

	/**
	* Access method for old.
	*
	* @return value of old
	*/
	public BigDecimal getOld() {
		return getBigDecimal("s_old");
	}

	/**
	* Setting method for old.
	*
	* @param newOld new values of Old
	*/
	public void setOld(BigDecimal newOld) {
		setMember("s_old", newOld);
	}

	/**
	* Access method for new.
	*
	* @return value of new
	*/
	public BigDecimal getNew() {
		return getBigDecimal("s_new");
	}

	/**
	* Setting method for new.
	*
	* @param newNew new values of New
	*/
	public void setNew(BigDecimal newNew) {
		setMember("s_new", newNew);
	}

	/**
	* Access method for price.
	*
	* @return value of price
	*/
	public BigDecimal getPrice() {
		return getBigDecimal("s_price");
	}

	/**
	* Setting method for price.
	*
	* @param newPrice new values of Price
	*/
	public void setPrice(BigDecimal newPrice) {
		setMember("s_price", newPrice);
	}

	/**
	* Access method for roundup.
	*
	* @return value of roundup
	*/
	public BigDecimal getRoundup() {
		return getBigDecimal("s_roundup");
	}

	/**
	* Setting method for roundup.
	*
	* @param newRoundup new values of Roundup
	*/
	public void setRoundup(BigDecimal newRoundup) {
		setMember("s_roundup", newRoundup);
	}

	/**
	* Access method for roundupflag.
	*
	* @return value of roundupflag
	*/
	public String getRoundupflag() {
		return getString("s_roundupflag");
	}

	/**
	* Setting method for roundupflag.
	*
	* @param newRoundupflag new values of Roundupflag
	*/
	public void setRoundupflag(String newRoundupflag) {
		setMember("s_roundupflag", newRoundupflag);
	}

	/**
	* Access method for xtradedate.
	*
	* @return value of xtradedate
	*/
	public Date getXtradedate() {
		return getDate("s_xtradedate");
	}

	/**
	* Setting method for xtradedate.
	*
	* @param newXtradedate new values of Xtradedate
	*/
	public void setXtradedate(Date newXtradedate) {
		setMember("s_xtradedate", newXtradedate);
	}

	/**
	* Access method for setfromdate.
	*
	* @return value of setfromdate
	*/
	public Date getSetfromdate() {
		return getDate("s_setfromdate");
	}

	/**
	* Setting method for setfromdate.
	*
	* @param newSetfromdate new values of Setfromdate
	*/
	public void setSetfromdate(Date newSetfromdate) {
		setMember("s_setfromdate", newSetfromdate);
	}

	/**
	* Access method for settodate.
	*
	* @return value of settodate
	*/
	public Date getSettodate() {
		return getDate("s_settodate");
	}

	/**
	* Setting method for settodate.
	*
	* @param newSettodate new values of Settodate
	*/
	public void setSettodate(Date newSettodate) {
		setMember("s_settodate", newSettodate);
	}

	/**
	* Access method for paydate.
	*
	* @return value of paydate
	*/
	public Date getPaydate() {
		return getDate("s_paydate");
	}

	/**
	* Setting method for paydate.
	*
	* @param newPaydate new values of Paydate
	*/
	public void setPaydate(Date newPaydate) {
		setMember("s_paydate", newPaydate);
	}

	/**
	* Access method for setpaydate.
	*
	* @return value of setpaydate
	*/
	public Date getSetpaydate() {
		return getDate("s_setpaydate");
	}

	/**
	* Setting method for setpaydate.
	*
	* @param newSetpaydate new values of Setpaydate
	*/
	public void setSetpaydate(Date newSetpaydate) {
		setMember("s_setpaydate", newSetpaydate);
	}

	/**
	* Access method for postconfirmdate.
	*
	* @return value of postconfirmdate
	*/
	public Date getPostconfirmdate() {
		return getDate("s_postconfirmdate");
	}

	/**
	* Setting method for postconfirmdate.
	*
	* @param newPostconfirmdate new values of Postconfirmdate
	*/
	public void setPostconfirmdate(Date newPostconfirmdate) {
		setMember("s_postconfirmdate", newPostconfirmdate);
	}

	/**
	* Access method for newsharecode.
	*
	* @return value of newsharecode
	*/
	public String getNewsharecode() {
		return getString("s_newsharecode");
	}

	/**
	* Setting method for newsharecode.
	*
	* @param newNewsharecode new values of Newsharecode
	*/
	public void setNewsharecode(String newNewsharecode) {
		setMember("s_newsharecode", newNewsharecode);
	}

	/**
	* Access method for exreftype.
	*
	* @return value of exreftype
	*/
	public String getExreftype() {
		return getString("s_exreftype");
	}

	/**
	* Setting method for exreftype.
	*
	* @param newExreftype new values of Exreftype
	*/
	public void setExreftype(String newExreftype) {
		setMember("s_exreftype", newExreftype);
	}

	/**
	* Access method for exrefdate.
	*
	* @return value of exrefdate
	*/
	public Date getExrefdate() {
		return getDate("s_exrefdate");
	}

	/**
	* Setting method for exrefdate.
	*
	* @param newExrefdate new values of Exrefdate
	*/
	public void setExrefdate(Date newExrefdate) {
		setMember("s_exrefdate", newExrefdate);
	}

	/**
	* Access method for exrefno.
	*
	* @return value of exrefno
	*/
	public String getExrefno() {
		return getString("s_exrefno");
	}

	/**
	* Setting method for exrefno.
	*
	* @param newExrefno new values of Exrefno
	*/
	public void setExrefno(String newExrefno) {
		setMember("s_exrefno", newExrefno);
	}

	/**
	* Access method for reftype.
	*
	* @return value of reftype
	*/
	public String getReftype() {
		return getString("s_reftype");
	}

	/**
	* Setting method for reftype.
	*
	* @param newReftype new values of Reftype
	*/
	public void setReftype(String newReftype) {
		setMember("s_reftype", newReftype);
	}

	/**
	* Access method for refdate.
	*
	* @return value of refdate
	*/
	public Date getRefdate() {
		return getDate("s_refdate");
	}

	/**
	* Setting method for refdate.
	*
	* @param newRefdate new values of Refdate
	*/
	public void setRefdate(Date newRefdate) {
		setMember("s_refdate", newRefdate);
	}

	/**
	* Access method for refno.
	*
	* @return value of refno
	*/
	public String getRefno() {
		return getString("s_refno");
	}

	/**
	* Setting method for refno.
	*
	* @param newRefno new values of Refno
	*/
	public void setRefno(String newRefno) {
		setMember("s_refno", newRefno);
	}

	/**
	* Access method for tradecertnofrom.
	*
	* @return value of tradecertnofrom
	*/
	public String getTradecertnofrom() {
		return getString("s_tradecertnofrom");
	}

	/**
	* Setting method for tradecertnofrom.
	*
	* @param newTradecertnofrom new values of Tradecertnofrom
	*/
	public void setTradecertnofrom(String newTradecertnofrom) {
		setMember("s_tradecertnofrom", newTradecertnofrom);
	}

	/**
	* Access method for tradecertnoto.
	*
	* @return value of tradecertnoto
	*/
	public String getTradecertnoto() {
		return getString("s_tradecertnoto");
	}

	/**
	* Setting method for tradecertnoto.
	*
	* @param newTradecertnoto new values of Tradecertnoto
	*/
	public void setTradecertnoto(String newTradecertnoto) {
		setMember("s_tradecertnoto", newTradecertnoto);
	}

	/**
	* Access method for tradeunit.
	*
	* @return value of tradeunit
	*/
	public BigDecimal getTradeunit() {
		return getBigDecimal("s_tradeunit");
	}

	/**
	* Setting method for tradeunit.
	*
	* @param newTradeunit new values of Tradeunit
	*/
	public void setTradeunit(BigDecimal newTradeunit) {
		setMember("s_tradeunit", newTradeunit);
	}
	/**
	* Fetch data from result, all members will be initialized.
	*
	* @param rs result what fetch from database
	*/
	public void fetchResult(ResultSet rs) throws SQLException {
		// The superclass reads the row first, and the typed setters below then overwrite each
		// member.
		super.fetchResult(rs);

		setSharecode(rs.getString("s_sharecode"));	// fetch sharecode
		setXdate(rs.getDate("s_xdate"));	// fetch xdate
		// JDBC getInt returns 0 for a SQL NULL, so a NULL seqno is stored as 0.
		setSeqno(rs.getInt("s_seqno"));	// fetch seqno
		// Decimal columns are read as text and converted with stringToBigDecimal, rather than
		// through getBigDecimal, so the conversion rules come from the superclass. For example, a
		// stored 12.50 arrives as "12.50" before conversion.
		setOld(stringToBigDecimal(rs.getString("s_old")));	// fetch old
		setNew(stringToBigDecimal(rs.getString("s_new")));	// fetch new
		setPrice(stringToBigDecimal(rs.getString("s_price")));	// fetch price
		setRoundup(stringToBigDecimal(rs.getString("s_roundup")));	// fetch roundup
		setRoundupflag(rs.getString("s_roundupflag"));	// fetch roundupflag
		setXtradedate(rs.getDate("s_xtradedate"));	// fetch xtradedate
		setSetfromdate(rs.getDate("s_setfromdate"));	// fetch setfromdate
		setSettodate(rs.getDate("s_settodate"));	// fetch settodate
		setPaydate(rs.getDate("s_paydate"));	// fetch paydate
		setSetpaydate(rs.getDate("s_setpaydate"));	// fetch setpaydate
		setPostconfirmdate(rs.getDate("s_postconfirmdate"));	// fetch postconfirmdate
		setNewsharecode(rs.getString("s_newsharecode"));	// fetch newsharecode
		setExreftype(rs.getString("s_exreftype"));	// fetch exreftype
		setExrefdate(rs.getDate("s_exrefdate"));	// fetch exrefdate
		setExrefno(rs.getString("s_exrefno"));	// fetch exrefno
		setReftype(rs.getString("s_reftype"));	// fetch reftype
		setRefdate(rs.getDate("s_refdate"));	// fetch refdate
		setRefno(rs.getString("s_refno"));	// fetch refno
		setTradecertnofrom(rs.getString("s_tradecertnofrom"));	// fetch tradecertnofrom
		setTradecertnoto(rs.getString("s_tradecertnoto"));	// fetch tradecertnoto
		// tradeunit follows the same text-then-convert path as the other DECIMAL columns.
		setTradeunit(stringToBigDecimal(rs.getString("s_tradeunit")));	// fetch tradeunit
	}

	/**
	* Assign parameters to ExecuteStatement.
	*/
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// A null statement is ignored without error, and the statement built afterwards runs with
		// no parameters bound.
		if ( sql == null ) return;
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		// seqno is bound as an int, so an unset seqno is written as 0 rather than NULL.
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
		sql.setParameter("s_exreftype", getExreftype());
		sql.setParameter("s_exrefdate", getExrefdate());
		sql.setParameter("s_exrefno", getExrefno());
		sql.setParameter("s_reftype", getReftype());
		sql.setParameter("s_refdate", getRefdate());
		sql.setParameter("s_refno", getRefno());
		sql.setParameter("s_tradecertnofrom", getTradecertnofrom());
		sql.setParameter("s_tradecertnoto", getTradecertnoto());
		sql.setParameter("s_tradeunit", getTradeunit());
	}

	/**
	* Retrieve data from database using primary key (sharecode, xdate).
	*
	* @param con database connection
	* @return number of matched records
	*/
	public int retrieve( Connection con ) throws Exception {

		// Set primary keys into RDBMS encode.
		setKeyField("s_sharecode");
		// Only sharecode and xdate are set as key fields, not seqno. Several detail rows can
		// therefore match the same key.
		setKeyField("s_xdate");
		
		// Create SQL statement and bind with connection
		ExecuteStatement sql = createQueryForRetrieve(con);

		// Execute SQL to retrieve result
		int result = 0;
		// Only the first matching row is read. Further detail rows with the same sharecode and
		// xdate are not fetched, and the result is at most 1.
		ResultSet rs = sql.executeQuery(con);
		if ( rs.next() ) {
			result++;
			// Fetching overwrites every member of this object with the stored row, including any
			// seqno set before the call.
			fetchResult(rs);	//fetch data
		}
		// The result set is closed before returning. No try/finally surrounds this, so if
		// executeQuery, next or fetchResult throws, this line is skipped.
		close(rs);
		return result;
	}

	/**
	* Insert this object record into database.
	*
	* @param con database connection
	* @return number of insert records
	*/
	public int insert( Connection con ) throws Exception {

		// Create insert SQL by table, database connection, and optional method
		ExecuteStatement sql = createQueryForInsert(con);

		// Assign parameters to insert SQL
		assignParameters(sql);

		// The "A" log entry is written before the insert runs, so it is recorded even if
		// executeUpdate then fails.
		logging(con, "A");
		// Execute insert SQL
		return sql.executeUpdate(con);
	}

	/**
	* Update this object record to database.
	*
	* @param con database connection
	* @return number of modified records
	*/
	public int update( Connection con ) throws Exception {
		// Set primary keys into RDBMS encode.
		setKeyField("s_sharecode");
		// Update matches on sharecode, xdate and seqno, so only this detail row of the pair
		// receives the bound values.
		setKeyField("s_xdate");
		setKeyField("s_seqno");
		// Create update SQL by table, database connection, and optional method
		ExecuteStatement sql = createQueryForUpdate(con);

		// Assign parameters to update SQL
		assignParameters(sql);

		// Execute update SQL
		return sql.executeUpdate(con);
	}	

/**
* Delete this object record from database.
*
* @param con database connection
* @return number of deleted records
*/
    public int delete( Connection con ) throws Exception {
        // Set primary keys into RDBMS encode.
		setKeyField("s_sharecode");
		// Delete matches on sharecode and xdate only, so it removes every detail row for that
		// pair, whatever their seqno.
		setKeyField("s_xdate");
		// Create delete SQL by table, database connection, and optional method
		ExecuteStatement sql = createQueryForDelete(con);

		// Assign parameters to SQL statement
		assignParameters(sql);

		// The "D" log entry is written before the delete runs, so it exists even when the delete
		// removes 0 rows or throws.
		logging(con, "D");
		// Execute SQL
		return sql.executeUpdate(con);
    }

}
