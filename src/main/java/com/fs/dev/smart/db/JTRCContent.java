/*
 * Maps one row of the table named jtrc to a bean whose values are kept by column name in the
 * BeanTable base class. initialize declares each column with its SQL type. The typed getters and
 * setters read and write those same names through getString, getInt, getBigDecimal, getDate,
 * getTime and setMember. fetchResult copies a JDBC row into the bean, and assignParameters binds
 * the bean's values to a statement under the same names. insert builds an insert statement, binds
 * it, runs it and returns the result, so every column name must stay spelled the same in all four
 * places.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Time;

public class JTRCContent extends BeanTable
{
	/**
	 * Sets up the bean's column layout: it runs the base setup first, names the table jtrc, then
	 * registers 46 columns, each with its java.sql.Types code. applyDefault is called only after
	 * the last addSchema. A new column must be added here and also to the accessors, fetchResult
	 * and assignParameters, or it will not be read or written.
	 */
	protected void initialize() {
		super.initialize();
		setTable("jtrc");
		// The three user columns and the other code or flag columns are declared CHAR and are read
		// back as String.
		addSchema("s_userid", 			                		java.sql.Types.CHAR);
		addSchema("s_userteamid", 			               		java.sql.Types.CHAR);
		addSchema("s_userbranch", 			                	java.sql.Types.CHAR);	
		addSchema("s_reftype", 			                		java.sql.Types.CHAR);
		addSchema("s_refdate", 			                		java.sql.Types.DATE);
		addSchema("s_refno", 			                		java.sql.Types.CHAR);
		addSchema("s_purpose", 			                		java.sql.Types.CHAR);
		addSchema("s_xchgmkt", 			                		java.sql.Types.CHAR);
		// s_orderno is INTEGER, while s_orderseqno on the next line is SMALLINT, yet both are
		// handled through int accessors and bound from int getters.
		addSchema("s_orderno", 			                		java.sql.Types.INTEGER);
		addSchema("s_orderseqno", 		                		java.sql.Types.SMALLINT);
		addSchema("s_brokerno", 		                		java.sql.Types.CHAR);
		addSchema("s_brokerorderno", 			            	java.sql.Types.INTEGER);
		addSchema("s_custacct", 			                	java.sql.Types.CHAR);
		addSchema("s_custcode", 			                	java.sql.Types.CHAR);
		addSchema("s_account",	                				java.sql.Types.CHAR);
		addSchema("s_sharecode", 			                	java.sql.Types.CHAR);
		// From here through s_amt, every money or quantity column is DECIMAL and is handled as
		// BigDecimal, not double.
		addSchema("s_openunit",	                				java.sql.Types.DECIMAL);
		addSchema("s_unit", 			                		java.sql.Types.DECIMAL);
		addSchema("s_price", 			                    	java.sql.Types.DECIMAL);	
		addSchema("s_commbroker", 			                	java.sql.Types.DECIMAL);
		addSchema("s_commsub", 			                		java.sql.Types.DECIMAL);
		addSchema("s_vatbroker", 			                	java.sql.Types.DECIMAL);
		addSchema("s_vatsub", 			                		java.sql.Types.DECIMAL);
		addSchema("s_dutycust", 			                	java.sql.Types.DECIMAL);
		addSchema("s_dutybroker", 			                	java.sql.Types.DECIMAL);
		addSchema("s_amt", 			                			java.sql.Types.DECIMAL);
		// s_ordertime and s_confirmtime are TIME columns and map to java.sql.Time; s_confirmno
		// between them is DECIMAL even though its name reads like a number.
		addSchema("s_ordertime", 			                	java.sql.Types.TIME);	
		addSchema("s_confirmno", 			                	java.sql.Types.DECIMAL);
		addSchema("s_confirmtime", 			                	java.sql.Types.TIME);
		addSchema("s_contrabroker", 			            	java.sql.Types.CHAR);
		addSchema("s_brokerport", 			                	java.sql.Types.CHAR);
		addSchema("s_directmatch", 			                	java.sql.Types.CHAR);
		addSchema("s_buysellsorter", 		                	java.sql.Types.CHAR);
		addSchema("s_remainmethod", 		                	java.sql.Types.CHAR);
		addSchema("s_refgrpflag", 			                	java.sql.Types.CHAR);
		addSchema("s_groupno", 			                		java.sql.Types.DECIMAL);
		addSchema("s_commrate", 			                	java.sql.Types.DECIMAL);
		addSchema("s_trxbranch", 			                	java.sql.Types.CHAR);
		addSchema("s_trxmktid", 			                	java.sql.Types.CHAR);
		addSchema("s_trxteamid", 			                	java.sql.Types.CHAR);
		addSchema("s_realprice", 			                	java.sql.Types.DECIMAL);
		addSchema("s_servicetype", 			                	java.sql.Types.CHAR);
		addSchema("s_multiplier", 			                	java.sql.Types.DECIMAL);
		addSchema("s_packagetype", 			                	java.sql.Types.CHAR);
		// s_dueday is an INTEGER count kept apart from s_duedate, a DATE, and nothing in this
		// class derives one from the other.
		addSchema("s_dueday", 		                			java.sql.Types.INTEGER);
		addSchema("s_duedate", 			                		java.sql.Types.DATE);
		
		
		applyDefault();
	}

	/**
	 * Each getter reads by the same column name its setter writes and that initialize registered,
	 * so a typo in any one of them makes that accessor use a name with no declared column.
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

	public String getReftype() {
		return getString("s_reftype");
	}
	public void setReftype(String newReftype) {
		setMember("s_reftype", newReftype);
	}

	public java.sql.Date getRefdate() {
		return getDate("s_refdate");
	}
	public void setRefdate(java.sql.Date newRefdate) {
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

	/**
	 * Returns the order number as a primitive int, so the result can never be null.
	 */
	public int getOrderno() {
		return getInt("s_orderno");
	}
	public void setOrderno(int newOrderno) {
		setMember("s_orderno", newOrderno);
	}

	/**
	 * s_orderseqno is declared SMALLINT, but this getter returns int, so the int setter below can
	 * store a value wider than the column type.
	 */
	public int getOrderseqno() {
		return getInt("s_orderseqno");
	}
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
	 * Decimal getters return whatever BigDecimal was last stored by the matching setter or by
	 * fetchResult.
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
	 * The ordertime accessors use java.sql.Time, which matches the TIME type that initialize
	 * declares for s_ordertime.
	 */
	public Time getOrdertime() {
		return getTime("s_ordertime");
	}
	public void setOrdertime(java.sql.Time newOrdertime) {
		setMember("s_ordertime", newOrdertime);
	}

	/**
	 * The confirm number is handled as BigDecimal to match its DECIMAL declaration, not as int
	 * like the order numbers.
	 */
	public BigDecimal getConfirmno() {
		return getBigDecimal("s_confirmno");
	}
	public void setConfirmno(BigDecimal newConfirmno) {
		setMember("s_confirmno", newConfirmno);
	}

	public java.sql.Time getConfirmtime() {
		return getTime("s_confirmtime");
	}
	public void setConfirmtime(java.sql.Time newConfirmtime) {
		setMember("s_confirmtime", newConfirmtime);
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

	/**
	 * The group number is handled as BigDecimal to match its DECIMAL declaration.
	 */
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
	 * Returns the due-day count as a primitive int; a row with a NULL s_dueday reaches here as 0
	 * via fetchResult.
	 */
	public int getDueday() {
		return getInt("s_dueday");
	}
	public void setDueday(int newDueday) {
		setMember("s_dueday", newDueday);
	}

	public java.sql.Date getDuedate() {
		return getDate("s_duedate");
	}
	public void setDuedate(java.sql.Date newDuedate) {
		setMember("s_duedate", newDuedate);
	}
	
	/**
	 * Fills the bean from the current row of rs, so the caller must have moved the cursor onto a
	 * row first. super.fetchResult runs before the explicit setters, so whatever it stores for
	 * these names is then replaced by the values set below. Every column is looked up by label, so
	 * the query must select each of these 46 names or the driver throws SQLException.
	 */
	public void fetchResult(java.sql.ResultSet rs) throws SQLException {
		super.fetchResult(rs);
	    // CHAR columns come through getString, which per JDBC gives null for SQL NULL; fixed-width
	    // CHAR values may keep trailing blanks from the database.
	    setUserid(rs.getString("s_userid"));
	    setUserteamid(rs.getString("s_userteamid"));
	    setUserbranch(rs.getString("s_userbranch"));
	    setReftype(rs.getString("s_reftype"));
	    // getDate and getTime return null for SQL NULL, so date and time members can be null after
	    // a fetch.
	    setRefdate(rs.getDate("s_refdate"));
	    setRefno(rs.getString("s_refno"));
	    setPurpose(rs.getString("s_purpose"));
	    setXchgmkt(rs.getString("s_xchgmkt"));
	    // JDBC getInt returns 0 for SQL NULL, so a NULL s_orderno, s_orderseqno, s_brokerorderno
	    // or s_dueday is stored as 0 and cannot be told apart from a real zero afterwards.
	    setOrderno(rs.getInt("s_orderno"));
	    setOrderseqno(rs.getInt("s_orderseqno"));
	    setBrokerno(rs.getString("s_brokerno"));
	    setBrokerorderno(rs.getInt("s_brokerorderno"));
	    setCustacct(rs.getString("s_custacct"));
	    setCustcode(rs.getString("s_custcode"));
	    setAccount(rs.getString("s_account"));
	    setSharecode(rs.getString("s_sharecode"));
	    // DECIMAL columns are read as text and converted with stringToBigDecimal rather than
	    // fetched with rs.getBigDecimal. For example, a price stored as 12.50 is read as the
	    // string "12.50" and then passed to that helper.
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
	    setOrdertime(rs.getTime("s_ordertime"));
	    // s_confirmno goes through the same text-to-BigDecimal path as the other DECIMAL columns,
	    // matching its BigDecimal setter.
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
	    // s_dueday and s_duedate are read separately; a NULL due day becomes 0 while a NULL due
	    // date stays null.
	    setDueday(rs.getInt("s_dueday"));
	    setDuedate(rs.getDate("s_duedate"));

	}
	
	/**
	 * Binds every member to sql by column name, reading each value back through its getter. The
	 * names passed to setParameter must match the placeholders in the statement that
	 * createQueryForInsert builds for insert.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception
	{
		// With a null statement the method returns without binding anything and without throwing.
		if(sql == null) return;
		
		sql.setParameter("s_userid", 			                getUserid());  
		sql.setParameter("s_userteamid", 			            getUserteamid());  
		sql.setParameter("s_userbranch", 			            getUserbranch());         
		sql.setParameter("s_reftype", 			                getReftype());  
		sql.setParameter("s_refdate", 			                getRefdate());  
		sql.setParameter("s_refno", 			                getRefno());  
		sql.setParameter("s_purpose", 			                getPurpose());  
		sql.setParameter("s_xchgmkt", 			                getXchgmkt());  
		// The int columns are bound from primitive getters, so a member that came from a NULL row
		// is bound as 0, not as SQL NULL.
		sql.setParameter("s_orderno", 			                getOrderno());  
		sql.setParameter("s_orderseqno", 		                getOrderseqno());  
		sql.setParameter("s_brokerno", 		                    getBrokerno());  
		sql.setParameter("s_brokerorderno", 			        getBrokerorderno());  
		sql.setParameter("s_custacct", 			                getCustacct());  
		sql.setParameter("s_custcode", 			                getCustcode());  
		sql.setParameter("s_account",	                		getAccount());  
		sql.setParameter("s_sharecode", 	            		getSharecode());  
		// Decimal, date and time getters may return null, for instance after a fetch of NULL
		// columns, and that null is handed to setParameter as-is.
		sql.setParameter("s_openunit",	                		getOpenunit());  
		sql.setParameter("s_unit", 			                    getUnit());  
		sql.setParameter("s_price", 			                getPrice());  
		sql.setParameter("s_commbroker", 			            getCommbroker());  
		sql.setParameter("s_commsub", 			                getCommsub());  
		sql.setParameter("s_vatbroker", 			            getVatbroker());
		sql.setParameter("s_vatsub", 			                getVatsub());  
		sql.setParameter("s_dutycust", 			                getDutycust());  
		sql.setParameter("s_dutybroker", 			        	getDutybroker());  
		sql.setParameter("s_amt", 			                	getAmt());
		sql.setParameter("s_ordertime", 			        	getOrdertime());  
		sql.setParameter("s_confirmno", 			            getConfirmno());  
		sql.setParameter("s_confirmtime", 			        	getConfirmtime());  
		sql.setParameter("s_contrabroker", 			        	getContrabroker());
		sql.setParameter("s_brokerport", 			            getBrokerport());  
		sql.setParameter("s_directmatch", 			            getDirectmatch());  
		sql.setParameter("s_buysellsorter", 		        	getBuysellsorter());  
		sql.setParameter("s_remainmethod", 		            	getRemainmethod());
		sql.setParameter("s_refgrpflag", 			            getRefgrpflag());  
		sql.setParameter("s_groupno", 			                getGroupno());  
		sql.setParameter("s_commrate", 			                getCommrate());  
		sql.setParameter("s_trxbranch", 			            getTrxbranch());
		sql.setParameter("s_trxmktid", 			                getTrxmktid());  
		sql.setParameter("s_trxteamid", 			            getTrxteamid());  
		sql.setParameter("s_realprice", 			            getRealprice());  
		sql.setParameter("s_servicetype", 	          			getServicetype());
		sql.setParameter("s_multiplier", 			            getMultiplier());  
		sql.setParameter("s_packagetype", 			            getPackagetype());  
		// The last two bindings cover the due day and due date; adding a column needs a new
		// setParameter line here as well.
		sql.setParameter("s_dueday", 		                	getDueday());  
		sql.setParameter("s_duedate", 			                getDuedate());  
		
	}
	
	/**
	 * Runs an insert of the current member values on the given connection. The statement is built
	 * first, then assignParameters binds every column, and only then is it executed. The return
	 * value is whatever sql.executeUpdate reports for the statement. Exceptions from any of these
	 * steps go to the caller, and this method neither commits nor closes the connection.
	 */
	public int insert(Connection connection) throws Exception
	{
		ExecuteStatement sql = createQueryForInsert(connection);
		// Binding must happen before executeUpdate; if the statement ran before this call, its
		// placeholders would have no values.
		assignParameters(sql);
		
		return sql.executeUpdate(connection);
	}
}
