/*
 * Maps rows of the "htrc" table to a bean object and back. initialize registers each column name
 * with its SQL type, and the typed getters and setters read and write those members by the same
 * name. fetchResult copies one result-set row into the members, and assignParameters binds them as
 * named parameters so insert can run the insert statement built by the base class. All of these
 * paths repeat the same "s_" column strings, so adding or renaming a column means changing
 * initialize, its accessor pair, fetchResult and assignParameters together.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Date;
import java.sql.Types;

/**
 * Bean for one row of "htrc": every column is held as a named member of the BeanTable base class
 * rather than as a Java field, and each accessor looks its member up by the column string.
 */
public class HTRCContent extends BeanTable
{
	/**
	 * Builds the schema: the base setup runs first, then the table name and all columns are
	 * registered, and applyDefault runs only after the last addSchema, so it is called once the
	 * full column list is in place.
	 */
	protected void initialize()
	{
		super.initialize();
		setTable("htrc");
		// Column types used here are CHAR, DATE, INTEGER, SMALLINT, DECIMAL and TIME, and each
		// type decides which getter family (getString, getDate, getInt, getBigDecimal, getTime)
		// its accessor uses below.
		addSchema("s_userid", Types.CHAR);
		addSchema("s_userteamid", Types.CHAR);
		addSchema("s_userbranch", Types.CHAR);
		addSchema("s_reftype", Types.CHAR);
		addSchema("s_refdate", Types.DATE);
		addSchema("s_refno", Types.CHAR);
		addSchema("s_purpose", Types.CHAR);
		addSchema("s_xchgmkt", Types.CHAR);
		addSchema("s_orderno", Types.INTEGER);
		// s_orderseqno is declared SMALLINT but its accessors use int, which covers the whole
		// SMALLINT range, so no value read from the column can overflow.
		addSchema("s_orderseqno", Types.SMALLINT);
		addSchema("s_brokerno", Types.CHAR);
		addSchema("s_brokerorderno", Types.INTEGER);
		addSchema("s_custacct", Types.CHAR);
		addSchema("s_custcode", Types.CHAR);
		addSchema("s_account", Types.CHAR);
		addSchema("s_sharecode", Types.CHAR);
		// Quantities, prices, commissions, VAT, duties and amounts are all DECIMAL, so they travel
		// as BigDecimal and keep exact scale instead of being rounded through double.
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
		addSchema("s_ordertime", Types.TIME);
		// s_confirmno is DECIMAL rather than INTEGER, so its accessors use BigDecimal even though
		// the name reads like a counter.
		addSchema("s_confirmno", Types.DECIMAL);
		addSchema("s_confirmtime", Types.TIME);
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
		// s_dueday (INTEGER) and s_duedate (DATE) are stored independently; nothing in this class
		// derives one from the other.
		addSchema("s_dueday", Types.INTEGER);
		addSchema("s_duedate", Types.DATE);
		applyDefault();
	}

	/**
	 * Each getter reads the member registered under its column string, so the string must match
	 * the addSchema name exactly or the lookup targets a different member.
	 */
	public String getUserid()
	{
		return getString("s_userid");
	}

	public void setUserid(String newUserid)
	{
		setMember("s_userid", newUserid);
	}

	public String getUserteamid()
	{
		return getString("s_userteamid");
	}

	public void setUserteamid(String newUserteamid)
	{
		setMember("s_userteamid", newUserteamid);
	}

	public String getUserbranch()
	{
		return getString("s_userbranch");
	}

	public void setUserbranch(String newUserbranch)
	{
		setMember("s_userbranch", newUserbranch);
	}

	public String getReftype()
	{
		return getString("s_reftype");
	}

	public void setReftype(String newReftype)
	{
		setMember("s_reftype", newReftype);
	}

	public Date getRefdate()
	{
		return getDate("s_refdate");
	}

	public void setRefdate(Date newRefdate)
	{
		setMember("s_refdate", newRefdate);
	}

	public String getRefno()
	{
		return getString("s_refno");
	}

	public void setRefno(String newRefno)
	{
		setMember("s_refno", newRefno);
	}

	public String getPurpose()
	{
		return getString("s_purpose");
	}

	public void setPurpose(String newPurpose)
	{
		setMember("s_purpose", newPurpose);
	}

	public String getXchgmkt()
	{
		return getString("s_xchgmkt");
	}

	public void setXchgmkt(String newXchgmkt)
	{
		setMember("s_xchgmkt", newXchgmkt);
	}

	/**
	 * The int accessors (orderno, orderseqno, brokerorderno, dueday) use a primitive type, so they
	 * cannot carry a null value through their signature.
	 */
	public int getOrderno()
	{
		return getInt("s_orderno");
	}

	public void setOrderno(int newOrderno)
	{
		setMember("s_orderno", newOrderno);
	}

	public int getOrderseqno()
	{
		return getInt("s_orderseqno");
	}

	public void setOrderseqno(int newOrderseqno)
	{
		setMember("s_orderseqno", newOrderseqno);
	}

	public String getBrokerno()
	{
		return getString("s_brokerno");
	}

	public void setBrokerno(String newBrokerno)
	{
		setMember("s_brokerno", newBrokerno);
	}

	public int getBrokerorderno()
	{
		return getInt("s_brokerorderno");
	}

	public void setBrokerorderno(int newBrokerorderno)
	{
		setMember("s_brokerorderno", newBrokerorderno);
	}

	public String getCustacct()
	{
		return getString("s_custacct");
	}

	public void setCustacct(String newCustacct)
	{
		setMember("s_custacct", newCustacct);
	}

	public String getCustcode()
	{
		return getString("s_custcode");
	}

	public void setCustcode(String newCustcode)
	{
		setMember("s_custcode", newCustcode);
	}

	public String getAccount()
	{
		return getString("s_account");
	}

	public void setAccount(String newAccount)
	{
		setMember("s_account", newAccount);
	}

	public String getSharecode()
	{
		return getString("s_sharecode");
	}

	public void setSharecode(String newSharecode)
	{
		setMember("s_sharecode", newSharecode);
	}

	/**
	 * BigDecimal accessors pass the object straight to and from the member store; a null set here
	 * stays null when it is bound in assignParameters.
	 */
	public java.math.BigDecimal getOpenunit()
	{
		return getBigDecimal("s_openunit");
	}

	public void setOpenunit(java.math.BigDecimal newOpenunit)
	{
		setMember("s_openunit", newOpenunit);
	}

	public java.math.BigDecimal getUnit()
	{
		return getBigDecimal("s_unit");
	}

	public void setUnit(java.math.BigDecimal newUnit)
	{
		setMember("s_unit", newUnit);
	}

	public java.math.BigDecimal getPrice()
	{
		return getBigDecimal("s_price");
	}

	public void setPrice(java.math.BigDecimal newPrice)
	{
		setMember("s_price", newPrice);
	}

	public java.math.BigDecimal getCommbroker()
	{
		return getBigDecimal("s_commbroker");
	}

	public void setCommbroker(java.math.BigDecimal newCommbroker)
	{
		setMember("s_commbroker", newCommbroker);
	}

	public java.math.BigDecimal getCommsub()
	{
		return getBigDecimal("s_commsub");
	}

	public void setCommsub(java.math.BigDecimal newCommsub)
	{
		setMember("s_commsub", newCommsub);
	}

	public java.math.BigDecimal getVatbroker()
	{
		return getBigDecimal("s_vatbroker");
	}

	public void setVatbroker(java.math.BigDecimal newVatbroker)
	{
		setMember("s_vatbroker", newVatbroker);
	}

	public java.math.BigDecimal getVatsub()
	{
		return getBigDecimal("s_vatsub");
	}

	public void setVatsub(java.math.BigDecimal newVatsub)
	{
		setMember("s_vatsub", newVatsub);
	}

	public java.math.BigDecimal getDutycust()
	{
		return getBigDecimal("s_dutycust");
	}

	public void setDutycust(java.math.BigDecimal newDutycust)
	{
		setMember("s_dutycust", newDutycust);
	}

	public java.math.BigDecimal getDutybroker()
	{
		return getBigDecimal("s_dutybroker");
	}

	public void setDutybroker(java.math.BigDecimal newDutybroker)
	{
		setMember("s_dutybroker", newDutybroker);
	}

	public java.math.BigDecimal getAmt()
	{
		return getBigDecimal("s_amt");
	}

	public void setAmt(java.math.BigDecimal newAmt)
	{
		setMember("s_amt", newAmt);
	}

	/**
	 * TIME columns use java.sql.Time, which holds only a time of day with no date part.
	 */
	public java.sql.Time getOrdertime()
	{
		return getTime("s_ordertime");
	}

	public void setOrdertime(java.sql.Time newOrdertime)
	{
		setMember("s_ordertime", newOrdertime);
	}

	public java.math.BigDecimal getConfirmno()
	{
		return getBigDecimal("s_confirmno");
	}

	public void setConfirmno(java.math.BigDecimal newConfirmno)
	{
		setMember("s_confirmno", newConfirmno);
	}

	public java.sql.Time getConfirmtime()
	{
		return getTime("s_confirmtime");
	}

	public void setConfirmtime(java.sql.Time newConfirmtime)
	{
		setMember("s_confirmtime", newConfirmtime);
	}

	public String getContrabroker()
	{
		return getString("s_contrabroker");
	}

	public void setContrabroker(String newContrabroker)
	{
		setMember("s_contrabroker", newContrabroker);
	}

	public String getBrokerport()
	{
		return getString("s_brokerport");
	}

	public void setBrokerport(String newBrokerport)
	{
		setMember("s_brokerport", newBrokerport);
	}

	public String getDirectmatch()
	{
		return getString("s_directmatch");
	}

	public void setDirectmatch(String newDirectmatch)
	{
		setMember("s_directmatch", newDirectmatch);
	}

	public String getBuysellsorter()
	{
		return getString("s_buysellsorter");
	}

	public void setBuysellsorter(String newBuysellsorter)
	{
		setMember("s_buysellsorter", newBuysellsorter);
	}

	public String getRemainmethod()
	{
		return getString("s_remainmethod");
	}

	public void setRemainmethod(String newRemainmethod)
	{
		setMember("s_remainmethod", newRemainmethod);
	}

	public String getRefgrpflag()
	{
		return getString("s_refgrpflag");
	}

	public void setRefgrpflag(String newRefgrpflag)
	{
		setMember("s_refgrpflag", newRefgrpflag);
	}

	public java.math.BigDecimal getGroupno()
	{
		return getBigDecimal("s_groupno");
	}

	public void setGroupno(java.math.BigDecimal newGroupno)
	{
		setMember("s_groupno", newGroupno);
	}

	public java.math.BigDecimal getCommrate()
	{
		return getBigDecimal("s_commrate");
	}

	public void setCommrate(java.math.BigDecimal newCommrate)
	{
		setMember("s_commrate", newCommrate);
	}

	public String getTrxbranch()
	{
		return getString("s_trxbranch");
	}

	public void setTrxbranch(String newTrxbranch)
	{
		setMember("s_trxbranch", newTrxbranch);
	}

	public String getTrxmktid()
	{
		return getString("s_trxmktid");
	}

	public void setTrxmktid(String newTrxmktid)
	{
		setMember("s_trxmktid", newTrxmktid);
	}

	public String getTrxteamid()
	{
		return getString("s_trxteamid");
	}

	public void setTrxteamid(String newTrxteamid)
	{
		setMember("s_trxteamid", newTrxteamid);
	}

	public java.math.BigDecimal getRealprice()
	{
		return getBigDecimal("s_realprice");
	}

	public void setRealprice(java.math.BigDecimal newRealprice)
	{
		setMember("s_realprice", newRealprice);
	}

	public String getServicetype()
	{
		return getString("s_servicetype");
	}

	public void setServicetype(String newServicetype)
	{
		setMember("s_servicetype", newServicetype);
	}

	public java.math.BigDecimal getMultiplier()
	{
		return getBigDecimal("s_multiplier");
	}

	public void setMultiplier(java.math.BigDecimal newMultiplier)
	{
		setMember("s_multiplier", newMultiplier);
	}

	public String getPackagetype()
	{
		return getString("s_packagetype");
	}

	public void setPackagetype(String newPackagetype)
	{
		setMember("s_packagetype", newPackagetype);
	}

	/**
	 * Returns the due-day count as a primitive int; see getDuedate for the separate date column.
	 */
	public int getDueday()
	{
		return getInt("s_dueday");
	}

	public void setDueday(int newDueday)
	{
		setMember("s_dueday", newDueday);
	}

	public Date getDuedate()
	{
		return getDate("s_duedate");
	}

	public void setDuedate(Date newDuedate)
	{
		setMember("s_duedate", newDuedate);
	}

	/**
	 * Copies one row into this bean: the base class reads its own part first, then every column
	 * below is fetched by label, so the query feeding this result set must select all of these
	 * columns or the JDBC driver throws SQLException.
	 */
	public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException
	{
		super.fetchResult(rs);
		setUserid(rs.getString("s_userid"));
		setUserteamid(rs.getString("s_userteamid"));
		setUserbranch(rs.getString("s_userbranch"));
		setReftype(rs.getString("s_reftype"));
		setRefdate(rs.getDate("s_refdate"));
		setRefno(rs.getString("s_refno"));
		setPurpose(rs.getString("s_purpose"));
		setXchgmkt(rs.getString("s_xchgmkt"));
		// ResultSet.getInt returns 0 for SQL NULL, so a missing order number arrives here as 0 and
		// cannot be told apart from a stored 0.
		setOrderno(rs.getInt("s_orderno"));
		// The SMALLINT column is read with getInt to match the int accessor.
		setOrderseqno(rs.getInt("s_orderseqno"));
		setBrokerno(rs.getString("s_brokerno"));
		setBrokerorderno(rs.getInt("s_brokerorderno"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setSharecode(rs.getString("s_sharecode"));
		// DECIMAL columns are read as text and converted with stringToBigDecimal instead of
		// getBigDecimal, so the resulting value, including for NULL or blank text, depends on that
		// helper's parsing.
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
		// getTime and getDate return null for SQL NULL, so time and date members can end up null
		// after a fetch.
		setOrdertime(rs.getTime("s_ordertime"));
		// s_confirmno goes through the same string-to-BigDecimal route as the other DECIMAL
		// columns.
		setConfirmno(stringToBigDecimal(rs.getString("s_confirmno")));
		setConfirmtime(rs.getTime("s_confirmtime"));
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
		// As with the other int columns, a NULL due day is read as 0.
		setDueday(rs.getInt("s_dueday"));
		// The due date is read as a java.sql.Date, which keeps only the date part.
		setDuedate(rs.getDate("s_duedate"));
	}

	/**
	 * Binds every member as a named parameter on the statement built by the base class; a null
	 * statement makes this a no-op with nothing bound and no exception.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception
	{
		if (sql == null)
			return;
		// Parameter names are the column strings themselves, so the statement text must use these
		// exact names for each value to reach its column.
		sql.setParameter("s_userid", getUserid());
		sql.setParameter("s_userteamid", getUserteamid());
		sql.setParameter("s_userbranch", getUserbranch());
		sql.setParameter("s_reftype", getReftype());
		sql.setParameter("s_refdate", getRefdate());
		sql.setParameter("s_refno", getRefno());
		sql.setParameter("s_purpose", getPurpose());
		sql.setParameter("s_xchgmkt", getXchgmkt());
		// The int getters hand over primitive values, so orderno, orderseqno, brokerorderno and
		// dueday are never bound as SQL NULL through this method.
		sql.setParameter("s_orderno", getOrderno());
		sql.setParameter("s_orderseqno", getOrderseqno());
		sql.setParameter("s_brokerno", getBrokerno());
		sql.setParameter("s_brokerorderno", getBrokerorderno());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_sharecode", getSharecode());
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
		sql.setParameter("s_confirmno", getConfirmno());
		sql.setParameter("s_confirmtime", getConfirmtime());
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
		sql.setParameter("s_dueday", getDueday());
		sql.setParameter("s_duedate", getDuedate());
	}

	/**
	 * Inserts this bean as one row: the base class builds the statement, the members are bound,
	 * then it runs on the given connection, and the method returns whatever executeUpdate reports.
	 */
	public int insert(java.sql.Connection connection) throws Exception
	{
		// The statement is built against the caller's connection, and the same connection is
		// passed to executeUpdate below.
		ExecuteStatement sql = createQueryForInsert(connection);
		// Binding has to happen before executeUpdate, or the statement would run without this
		// bean's values.
		assignParameters(sql);
		// Any exception from the update is passed to the caller unchanged; nothing here commits or
		// rolls back, so the connection owner decides that.
		return sql.executeUpdate(connection);
	}
}
