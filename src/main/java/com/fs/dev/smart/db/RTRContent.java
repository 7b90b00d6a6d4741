/*
 * Maps one row of the rtr table onto a BeanTable record. initialize registers 49 named columns
 * with type codes, and the typed getters and setters read and write each value by that name
 * through the inherited setMember and typed get calls. fetchResult copies a ResultSet row into the
 * record, and insert builds an insert statement, binds all 49 columns by name and executes it. The
 * column name string is the shared key in four places: the schema registration, the accessor pair,
 * the read in fetchResult and the binding in assignParameters. A column added or renamed must
 * change in all four with the same spelling.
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

/**
 * Holds one rtr row as named members rather than Java fields, so every value lives in the parent's
 * member storage keyed by its s_ column name.
 */
public class RTRContent extends BeanTable {

	/**
	 * Sets the table name and registers all columns in order. Nothing else here touches the
	 * schema, so every column this class reads or binds must be listed below.
	 */
	@Override
	protected void initialize() {
		// The parent's initialization runs first, and the table name and columns below are then
		// layered on top of it.
		super.initialize();
		setTable( "rtr" );
		// The second argument is a type code, and it lines up with how each column is handled in
		// this class. Columns given 3 use BigDecimal, 1 and 12 use String, 91 uses Date, 92 uses
		// Time, and 4 and 5 use int, both in the accessors and in fetchResult.
		addSchema( "s_seqno", 3 );
		addSchema( "s_repostst", 1 );
		addSchema( "s_reposttype", 1 );
		addSchema( "s_repostdate", 91 );
		addSchema( "s_repostno", 1 );
		addSchema( "s_userid", 1 );
		addSchema( "s_teamid", 1 );
		addSchema( "s_userbranch", 1 );
		addSchema( "s_reftype", 1 );
		addSchema( "s_refdate", 91 );
		addSchema( "s_refno", 1 );
		addSchema( "s_purpose", 1 );
		addSchema( "s_dd", 1 );
		addSchema( "s_xchgmkt", 1 );
		// s_orderno, s_brokerorderno and s_confirmno use code 4 and s_orderseqno uses code 5. All
		// four are still held as int by their accessors and read with rs.getInt.
		addSchema( "s_orderno", 4 );
		addSchema( "s_orderseqno", 5 );
		addSchema( "s_brokerno", 1 );
		addSchema( "s_brokerorderno", 4 );
		addSchema( "s_custtype", 1 );
		addSchema( "s_custacct", 1 );
		addSchema( "s_custcode", 1 );
		addSchema( "s_account", 1 );
		addSchema( "s_sharecode", 1 );
		addSchema( "s_openunit", 3 );
		addSchema( "s_unit", 3 );
		addSchema( "s_price", 3 );
		addSchema( "s_commbroker", 3 );
		addSchema( "s_commsub", 3 );
		addSchema( "s_vatbroker", 3 );
		addSchema( "s_vatsub", 3 );
		addSchema( "s_dutycust", 3 );
		addSchema( "s_dutybroker", 3 );
		addSchema( "s_amt", 3 );
		addSchema( "s_ordertime", 92 );
		addSchema( "s_confirmno", 4 );
		addSchema( "s_confirmtime", 92 );
		addSchema( "s_contrabroker", 1 );
		addSchema( "s_brokerport", 1 );
		addSchema( "s_directmatch", 1 );
		addSchema( "s_buysellsorter", 1 );
		addSchema( "s_remainmethod", 1 );
		addSchema( "s_refgrpflag", 1 );
		addSchema( "s_repostnoteno", 1 );
		addSchema( "s_realprice", 3 );
		addSchema( "s_averageflag", 1 );
		addSchema( "s_authorizeuser", 1 );
		// s_remark is the only column registered with code 12, and it is still handled as a plain
		// String like the code-1 columns.
		addSchema( "s_remark", 12 );
		addSchema( "s_servicetype", 1 );
		addSchema( "s_multiplier", 3 );
		// Placed after the last addSchema, so all 49 columns are already registered when it runs.
		applyDefault();
	}

	/**
	 * Returns whatever BigDecimal is stored under s_seqno. fetchResult fills it by converting the
	 * column's text form, not by reading a JDBC decimal.
	 */
	public BigDecimal getSeqno() {
		return getBigDecimal( "s_seqno" );
	}
	
	public void setSeqno( BigDecimal newSeqno ) {
		setMember( "s_seqno", newSeqno );
	}
	
	public String getRepostst() {
		return getString( "s_repostst" );
	}
	
	public void setRepostst( String newRepostst ) {
		setMember( "s_repostst", newRepostst );
	}
	
	public String getReposttype() {
		return getString( "s_reposttype" );
	}
	
	public void setReposttype( String newReposttype ) {
		setMember( "s_reposttype", newReposttype );
	}
	
	/**
	 * rs.getDate returns null for a SQL NULL date, so after fetchResult this getter can return
	 * null for an empty s_repostdate.
	 */
	public Date getRepostdate() {
		return getDate( "s_repostdate" );
	}
	
	public void setRepostdate( Date newRepostdate ) {
		setMember( "s_repostdate", newRepostdate );
	}
	
	public String getRepostno() {
		return getString( "s_repostno" );
	}
	
	public void setRepostno( String newRepostno ) {
		setMember( "s_repostno", newRepostno );
	}
	
	public String getUserid() {
		return getString( "s_userid" );
	}
	
	public void setUserid( String newUserid ) {
		setMember( "s_userid", newUserid );
	}
	
	public String getTeamid() {
		return getString( "s_teamid" );
	}
	
	public void setTeamid( String newTeamid ) {
		setMember( "s_teamid", newTeamid );
	}
	
	public String getUserbranch() {
		return getString( "s_userbranch" );
	}
	
	public void setUserbranch( String newUserbranch ) {
		setMember( "s_userbranch", newUserbranch );
	}
	
	public String getReftype() {
		return getString( "s_reftype" );
	}
	
	public void setReftype( String newReftype ) {
		setMember( "s_reftype", newReftype );
	}
	
	public Date getRefdate() {
		return getDate( "s_refdate" );
	}
	
	public void setRefdate( Date newRefdate ) {
		setMember( "s_refdate", newRefdate );
	}
	
	public String getRefno() {
		return getString( "s_refno" );
	}
	
	public void setRefno( String newRefno ) {
		setMember( "s_refno", newRefno );
	}
	
	public String getPurpose() {
		return getString( "s_purpose" );
	}
	
	public void setPurpose( String newPurpose ) {
		setMember( "s_purpose", newPurpose );
	}
	
	public String getDd() {
		return getString( "s_dd" );
	}
	
	public void setDd( String newDd ) {
		setMember( "s_dd", newDd );
	}
	
	public String getXchgmkt() {
		return getString( "s_xchgmkt" );
	}
	
	public void setXchgmkt( String newXchgmkt ) {
		setMember( "s_xchgmkt", newXchgmkt );
	}
	
	/**
	 * The value is a primitive int, so it cannot represent SQL NULL. rs.getInt turns a NULL
	 * s_orderno into 0, and that 0 is then bound back on insert.
	 */
	public int getOrderno() {
		return getInt( "s_orderno" );
	}
	
	public void setOrderno( int newOrderno ) {
		setMember( "s_orderno", newOrderno );
	}
	
	/**
	 * Same int handling as s_orderno: a NULL s_orderseqno reads as 0.
	 */
	public int getOrderseqno() {
		return getInt( "s_orderseqno" );
	}
	
	public void setOrderseqno( int newOrderseqno ) {
		setMember( "s_orderseqno", newOrderseqno );
	}
	
	public String getBrokerno() {
		return getString( "s_brokerno" );
	}
	
	public void setBrokerno( String newBrokerno ) {
		setMember( "s_brokerno", newBrokerno );
	}
	
	public int getBrokerorderno() {
		return getInt( "s_brokerorderno" );
	}
	
	public void setBrokerorderno( int newBrokerorderno ) {
		setMember( "s_brokerorderno", newBrokerorderno );
	}
	
	public String getCusttype() {
		return getString( "s_custtype" );
	}
	
	public void setCusttype( String newCusttype ) {
		setMember( "s_custtype", newCusttype );
	}
	
	public String getCustacct() {
		return getString( "s_custacct" );
	}
	
	public void setCustacct( String newCustacct ) {
		setMember( "s_custacct", newCustacct );
	}
	
	public String getCustcode() {
		return getString( "s_custcode" );
	}
	
	public void setCustcode( String newCustcode ) {
		setMember( "s_custcode", newCustcode );
	}
	
	public String getAccount() {
		return getString( "s_account" );
	}
	
	public void setAccount( String newAccount ) {
		setMember( "s_account", newAccount );
	}
	
	public String getSharecode() {
		return getString( "s_sharecode" );
	}
	
	public void setSharecode( String newSharecode ) {
		setMember( "s_sharecode", newSharecode );
	}
	
	public BigDecimal getOpenunit() {
		return getBigDecimal( "s_openunit" );
	}
	
	public void setOpenunit( BigDecimal newOpenunit ) {
		setMember( "s_openunit", newOpenunit );
	}
	
	public BigDecimal getUnit() {
		return getBigDecimal( "s_unit" );
	}
	
	public void setUnit( BigDecimal newUnit ) {
		setMember( "s_unit", newUnit );
	}
	
	public BigDecimal getPrice() {
		return getBigDecimal( "s_price" );
	}
	
	public void setPrice( BigDecimal newPrice ) {
		setMember( "s_price", newPrice );
	}
	
	public BigDecimal getCommbroker() {
		return getBigDecimal( "s_commbroker" );
	}
	
	public void setCommbroker( BigDecimal newCommbroker ) {
		setMember( "s_commbroker", newCommbroker );
	}
	
	public BigDecimal getCommsub() {
		return getBigDecimal( "s_commsub" );
	}
	
	public void setCommsub( BigDecimal newCommsub ) {
		setMember( "s_commsub", newCommsub );
	}
	
	public BigDecimal getVatbroker() {
		return getBigDecimal( "s_vatbroker" );
	}
	
	public void setVatbroker( BigDecimal newVatbroker ) {
		setMember( "s_vatbroker", newVatbroker );
	}
	
	public BigDecimal getVatsub() {
		return getBigDecimal( "s_vatsub" );
	}
	
	public void setVatsub( BigDecimal newVatsub ) {
		setMember( "s_vatsub", newVatsub );
	}
	
	public BigDecimal getDutycust() {
		return getBigDecimal( "s_dutycust" );
	}
	
	public void setDutycust( BigDecimal newDutycust ) {
		setMember( "s_dutycust", newDutycust );
	}
	
	public BigDecimal getDutybroker() {
		return getBigDecimal( "s_dutybroker" );
	}
	
	public void setDutybroker( BigDecimal newDutybroker ) {
		setMember( "s_dutybroker", newDutybroker );
	}
	
	public BigDecimal getAmt() {
		return getBigDecimal( "s_amt" );
	}
	
	public void setAmt( BigDecimal newAmt ) {
		setMember( "s_amt", newAmt );
	}
	
	/**
	 * Returns the stored Time for s_ordertime, which can be null when the row's column is NULL,
	 * because rs.getTime yields null in that case.
	 */
	public Time getOrdertime() {
		return getTime( "s_ordertime" );
	}
	
	public void setOrdertime( Time newOrdertime ) {
		setMember( "s_ordertime", newOrdertime );
	}
	
	/**
	 * Like the other int columns, a NULL s_confirmno comes back as 0 rather than null.
	 */
	public int getConfirmno() {
		return getInt( "s_confirmno" );
	}
	
	public void setConfirmno( int newConfirmno ) {
		setMember( "s_confirmno", newConfirmno );
	}
	
	public Time getConfirmtime() {
		return getTime( "s_confirmtime" );
	}
	
	public void setConfirmtime( Time newConfirmtime ) {
		setMember( "s_confirmtime", newConfirmtime );
	}
	
	public String getContrabroker() {
		return getString( "s_contrabroker" );
	}
	
	public void setContrabroker( String newContrabroker ) {
		setMember( "s_contrabroker", newContrabroker );
	}
	
	public String getBrokerport() {
		return getString( "s_brokerport" );
	}
	
	public void setBrokerport( String newBrokerport ) {
		setMember( "s_brokerport", newBrokerport );
	}
	
	public String getDirectmatch() {
		return getString( "s_directmatch" );
	}
	
	public void setDirectmatch( String newDirectmatch ) {
		setMember( "s_directmatch", newDirectmatch );
	}
	
	public String getBuysellsorter() {
		return getString( "s_buysellsorter" );
	}
	
	public void setBuysellsorter( String newBuysellsorter ) {
		setMember( "s_buysellsorter", newBuysellsorter );
	}
	
	public String getRemainmethod() {
		return getString( "s_remainmethod" );
	}
	
	public void setRemainmethod( String newRemainmethod ) {
		setMember( "s_remainmethod", newRemainmethod );
	}
	
	public String getRefgrpflag() {
		return getString( "s_refgrpflag" );
	}
	
	public void setRefgrpflag( String newRefgrpflag ) {
		setMember( "s_refgrpflag", newRefgrpflag );
	}
	
	public String getRepostnoteno() {
		return getString( "s_repostnoteno" );
	}
	
	public void setRepostnoteno( String newRepostnoteno ) {
		setMember( "s_repostnoteno", newRepostnoteno );
	}
	
	/**
	 * A decimal like s_price. fetchResult fills it through stringToBigDecimal on the column's
	 * text.
	 */
	public BigDecimal getRealprice() {
		return getBigDecimal( "s_realprice" );
	}
	
	public void setRealprice( BigDecimal newRealprice ) {
		setMember( "s_realprice", newRealprice );
	}
	
	public String getAverageflag() {
		return getString( "s_averageflag" );
	}
	
	public void setAverageflag( String newAverageflag ) {
		setMember( "s_averageflag", newAverageflag );
	}
	
	public String getAuthorizeuser() {
		return getString( "s_authorizeuser" );
	}
	
	public void setAuthorizeuser( String newAuthorizeuser ) {
		setMember( "s_authorizeuser", newAuthorizeuser );
	}
	
	public String getRemark() {
		return getString( "s_remark" );
	}
	
	public void setRemark( String newRemark ) {
		setMember( "s_remark", newRemark );
	}
	
	public String getServicetype() {
		return getString( "s_servicetype" );
	}
	
	public void setServicetype( String newServicetype ) {
		setMember( "s_servicetype", newServicetype );
	}
	
	/**
	 * s_multiplier is the last registered column, and it is also the last one read in fetchResult
	 * and bound in assignParameters.
	 */
	public BigDecimal getMultiplier() {
		return getBigDecimal( "s_multiplier" );
	}
	
	public void setMultiplier( BigDecimal newMultiplier ) {
		setMember( "s_multiplier", newMultiplier );
	}
	
	/**
	 * Copies one row of the current ResultSet position into this record, column by column through
	 * the public setters. The caller must have positioned rs on a row, and the row must expose
	 * every s_ column by name, or the matching rs getter throws SQLException.
	 */
	@Override
	public void fetchResult ( ResultSet rs ) throws SQLException {
		// The parent's fetch runs before the column copies, so the values set below are the ones
		// left in the record.
		super.fetchResult( rs );
		// Decimal columns are fetched as strings and converted by stringToBigDecimal. A SQL NULL
		// reaches it as a null string from rs.getString.
		setSeqno( stringToBigDecimal( rs.getString( "s_seqno" ) ) );
		setRepostst( rs.getString( "s_repostst" ) );
		setReposttype( rs.getString( "s_reposttype" ) );
		// JDBC date and time columns use rs.getDate and rs.getTime directly, so a NULL arrives as
		// null.
		setRepostdate( rs.getDate( "s_repostdate" ) );
		setRepostno( rs.getString( "s_repostno" ) );
		setUserid( rs.getString( "s_userid" ) );
		setTeamid( rs.getString( "s_teamid" ) );
		setUserbranch( rs.getString( "s_userbranch" ) );
		setReftype( rs.getString( "s_reftype" ) );
		setRefdate( rs.getDate( "s_refdate" ) );
		setRefno( rs.getString( "s_refno" ) );
		setPurpose( rs.getString( "s_purpose" ) );
		setDd( rs.getString( "s_dd" ) );
		setXchgmkt( rs.getString( "s_xchgmkt" ) );
		// rs.getInt yields 0 for SQL NULL, so a missing order number is indistinguishable from a
		// real 0 after this copy.
		setOrderno( rs.getInt( "s_orderno" ) );
		setOrderseqno( rs.getInt( "s_orderseqno" ) );
		setBrokerno( rs.getString( "s_brokerno" ) );
		setBrokerorderno( rs.getInt( "s_brokerorderno" ) );
		setCusttype( rs.getString( "s_custtype" ) );
		setCustacct( rs.getString( "s_custacct" ) );
		setCustcode( rs.getString( "s_custcode" ) );
		setAccount( rs.getString( "s_account" ) );
		setSharecode( rs.getString( "s_sharecode" ) );
		setOpenunit( stringToBigDecimal( rs.getString( "s_openunit" ) ) );
		setUnit( stringToBigDecimal( rs.getString( "s_unit" ) ) );
		setPrice( stringToBigDecimal( rs.getString( "s_price" ) ) );
		setCommbroker( stringToBigDecimal( rs.getString( "s_commbroker" ) ) );
		setCommsub( stringToBigDecimal( rs.getString( "s_commsub" ) ) );
		setVatbroker( stringToBigDecimal( rs.getString( "s_vatbroker" ) ) );
		setVatsub( stringToBigDecimal( rs.getString( "s_vatsub" ) ) );
		setDutycust( stringToBigDecimal( rs.getString( "s_dutycust" ) ) );
		setDutybroker( stringToBigDecimal( rs.getString( "s_dutybroker" ) ) );
		setAmt( stringToBigDecimal( rs.getString( "s_amt" ) ) );
		setOrdertime( rs.getTime( "s_ordertime" ) );
		setConfirmno( rs.getInt( "s_confirmno" ) );
		setConfirmtime( rs.getTime( "s_confirmtime" ) );
		setContrabroker( rs.getString( "s_contrabroker" ) );
		setBrokerport( rs.getString( "s_brokerport" ) );
		setDirectmatch( rs.getString( "s_directmatch" ) );
		setBuysellsorter( rs.getString( "s_buysellsorter" ) );
		setRemainmethod( rs.getString( "s_remainmethod" ) );
		setRefgrpflag( rs.getString( "s_refgrpflag" ) );
		setRepostnoteno( rs.getString( "s_repostnoteno" ) );
		setRealprice( stringToBigDecimal( rs.getString( "s_realprice" ) ) );
		setAverageflag( rs.getString( "s_averageflag" ) );
		setAuthorizeuser( rs.getString( "s_authorizeuser" ) );
		setRemark( rs.getString( "s_remark" ) );
		setServicetype( rs.getString( "s_servicetype" ) );
		// The order of these copies follows the schema order but does not matter, because each
		// setter writes an independent named member.
		setMultiplier( stringToBigDecimal( rs.getString( "s_multiplier" ) ) );
	}
	
	/**
	 * Binds every column value to a named statement parameter, using the same s_ names as the
	 * schema. insert depends on it to fill the statement before execution.
	 */
	protected void assignParameters( ExecuteStatement sql ) throws Exception {
		// With no statement there is nothing to bind, so the method returns without touching any
		// parameter.
		if ( sql == null ) {
			return;                      
		}                                
		// Parameter names match the registered column names exactly, so the statement built for
		// this table must expect these names.
		sql.setParameter( "s_seqno", getSeqno() );
		sql.setParameter( "s_repostst", getRepostst() );
		sql.setParameter( "s_reposttype", getReposttype() );
		sql.setParameter( "s_repostdate", getRepostdate() );
		sql.setParameter( "s_repostno", getRepostno() );
		sql.setParameter( "s_userid", getUserid() );
		sql.setParameter( "s_teamid", getTeamid() );
		sql.setParameter( "s_userbranch", getUserbranch() );
		sql.setParameter( "s_reftype", getReftype() );
		sql.setParameter( "s_refdate", getRefdate() );
		sql.setParameter( "s_refno", getRefno() );
		sql.setParameter( "s_purpose", getPurpose() );
		sql.setParameter( "s_dd", getDd() );
		sql.setParameter( "s_xchgmkt", getXchgmkt() );
		// int getters pass primitive values, so a column that was NULL when read is bound as 0
		// here.
		sql.setParameter( "s_orderno", getOrderno() );
		sql.setParameter( "s_orderseqno", getOrderseqno() );
		sql.setParameter( "s_brokerno", getBrokerno() );
		sql.setParameter( "s_brokerorderno", getBrokerorderno() );
		sql.setParameter( "s_custtype", getCusttype() );
		sql.setParameter( "s_custacct", getCustacct() );
		sql.setParameter( "s_custcode", getCustcode() );
		sql.setParameter( "s_account", getAccount() );
		sql.setParameter( "s_sharecode", getSharecode() );
		sql.setParameter( "s_openunit", getOpenunit() );
		sql.setParameter( "s_unit", getUnit() );
		sql.setParameter( "s_price", getPrice() );
		sql.setParameter( "s_commbroker", getCommbroker() );
		sql.setParameter( "s_commsub", getCommsub() );
		sql.setParameter( "s_vatbroker", getVatbroker() );
		sql.setParameter( "s_vatsub", getVatsub() );
		sql.setParameter( "s_dutycust", getDutycust() );
		sql.setParameter( "s_dutybroker", getDutybroker() );
		sql.setParameter( "s_amt", getAmt() );
		sql.setParameter( "s_ordertime", getOrdertime() );
		sql.setParameter( "s_confirmno", getConfirmno() );
		sql.setParameter( "s_confirmtime", getConfirmtime() );
		sql.setParameter( "s_contrabroker", getContrabroker() );
		sql.setParameter( "s_brokerport", getBrokerport() );
		sql.setParameter( "s_directmatch", getDirectmatch() );
		sql.setParameter( "s_buysellsorter", getBuysellsorter() );
		sql.setParameter( "s_remainmethod", getRemainmethod() );
		sql.setParameter( "s_refgrpflag", getRefgrpflag() );
		sql.setParameter( "s_repostnoteno", getRepostnoteno() );
		sql.setParameter( "s_realprice", getRealprice() );
		sql.setParameter( "s_averageflag", getAverageflag() );
		sql.setParameter( "s_authorizeuser", getAuthorizeuser() );
		sql.setParameter( "s_remark", getRemark() );
		sql.setParameter( "s_servicetype", getServicetype() );
		// This is the 49th binding, matching the 49 registered columns one for one.
		sql.setParameter( "s_multiplier", getMultiplier() );
	}                                         
	
	/**
	 * Inserts the current record as a new rtr row and returns whatever executeUpdate reports.
	 */
	@Override
	public int insert( Connection connection ) throws Exception {
		// The insert statement is built first, because assignParameters needs an existing
		// statement to bind to.
		ExecuteStatement sql = createQueryForInsert ( connection );               
		// Every column is bound before execution, so the statement runs with all 49 current member
		// values.
		assignParameters( sql );                 
		return sql.executeUpdate( connection );    
	}                                                 
	
}
