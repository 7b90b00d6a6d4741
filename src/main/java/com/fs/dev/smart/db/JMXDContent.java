/*
 * Maps one row of the jmxd table onto a BeanTable subclass with fifty named columns, each kept in
 * the base class's member store and reached through a typed getter and setter pair that works by
 * column name. Rows come in through retrieve, which binds five key columns, runs a query and
 * copies the first row into this object through fetchResult. Rows go out through insert and
 * update, which both bind every column through assignParameters, and through delete, which binds
 * only the key columns. Share code, xdate, account, purpose and confirm flag are marked as key
 * fields before each keyed statement is built, and these five form the key that update, delete and
 * retrieve use.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;

public class JMXDContent extends BeanTable {

	/**
	 * Calls the base initialize first, then names the table and registers each column with its
	 * java.sql.Types code; the column name strings given here are the same strings every getter,
	 * setter, fetchResult and assignParameters call uses, so renaming a column means changing it
	 * in each of those places.
	 */
	protected void initialize(){
		super.initialize();
		setTable("jmxd");
		// Columns are added in the order the numbered comments below index them, from 0 for
		// s_sharecode up to 49 for s_confirmuserbranch.
		addSchema("s_sharecode", java.sql.Types.VARCHAR);
		addSchema("s_xdate", java.sql.Types.DATE);
		addSchema("s_closedate", java.sql.Types.DATE);
		addSchema("s_locationflag", java.sql.Types.VARCHAR);
		addSchema("s_custtype", java.sql.Types.VARCHAR);
		addSchema("s_custacct", java.sql.Types.VARCHAR);	
		addSchema("s_custcode", java.sql.Types.VARCHAR);
		addSchema("s_account", java.sql.Types.VARCHAR);
		addSchema("s_purpose", java.sql.Types.VARCHAR);
		// The sixteen DECIMAL columns split into eight customer-side s_cust columns and eight
		// company-side s_comp columns with matching suffixes: unitbfxd, unitdep, unitwd,
		// unitconfirm, tax, duty, fee and amt.
		addSchema("s_custunitbfxd", java.sql.Types.DECIMAL);
		addSchema("s_custunitdep", java.sql.Types.DECIMAL);
		addSchema("s_custunitwd", java.sql.Types.DECIMAL);
		addSchema("s_custunitconfirm", java.sql.Types.DECIMAL);
		addSchema("s_custtax", java.sql.Types.DECIMAL);
		addSchema("s_custduty", java.sql.Types.DECIMAL);
		addSchema("s_custfee", java.sql.Types.DECIMAL);
		addSchema("s_custamt", java.sql.Types.DECIMAL);
		addSchema("s_compunitbfxd", java.sql.Types.DECIMAL);
		addSchema("s_compunitdep", java.sql.Types.DECIMAL);
		addSchema("s_compunitwd", java.sql.Types.DECIMAL);
		addSchema("s_compunitconfirm", java.sql.Types.DECIMAL);
		addSchema("s_comptax", java.sql.Types.DECIMAL);
		addSchema("s_compduty", java.sql.Types.DECIMAL);
		addSchema("s_compfee", java.sql.Types.DECIMAL);
		addSchema("s_compamt", java.sql.Types.DECIMAL);
		addSchema("s_cdreftype", java.sql.Types.VARCHAR);
		// The cd and tax references are each held as a type, date and number triple, with the
		// dates as DATE columns and the rest as VARCHAR.
		addSchema("s_cdrefdate", java.sql.Types.DATE);
		addSchema("s_cdrefno", java.sql.Types.VARCHAR);
		addSchema("s_taxreftype", java.sql.Types.VARCHAR);
		addSchema("s_taxrefdate", java.sql.Types.DATE);
		addSchema("s_taxrefno", java.sql.Types.VARCHAR);
		addSchema("s_pgdtype", java.sql.Types.VARCHAR);
		// s_pgdseqno is the only INTEGER column, and it is exposed through a primitive int
		// accessor, so the bean's accessors can't hand back a null for it.
		addSchema("s_pgdseqno", java.sql.Types.INTEGER);
		addSchema("s_postdate", java.sql.Types.DATE);
		addSchema("s_userid", java.sql.Types.VARCHAR);
		addSchema("s_userbranch", java.sql.Types.VARCHAR);
		addSchema("s_editdate", java.sql.Types.DATE);
		// Edit and confirm moments are stored as a DATE column plus a separate TIME column, so a
		// full point in time needs both s_editdate and s_edittime, or both s_confirmdate and
		// s_confirmtime.
		addSchema("s_edittime", java.sql.Types.TIME);
		addSchema("s_trxbranch", java.sql.Types.VARCHAR);
		addSchema("s_trxmktid", java.sql.Types.VARCHAR);
		addSchema("s_trxsettleid", java.sql.Types.VARCHAR);
		addSchema("s_trxteamid", java.sql.Types.VARCHAR);
		addSchema("s_orgaccount", java.sql.Types.VARCHAR);
		// s_action and s_confirmflag are declared CHAR here but are read and written as String
		// through their accessors.
		addSchema("s_action", java.sql.Types.CHAR);
		addSchema("s_referid", java.sql.Types.VARCHAR);
		addSchema("s_confirmflag", java.sql.Types.CHAR);
		addSchema("s_confirmdate", java.sql.Types.DATE);
		addSchema("s_confirmtime", java.sql.Types.TIME);
		addSchema("s_confirmuser", java.sql.Types.VARCHAR);
		addSchema("s_confirmuserbranch", java.sql.Types.VARCHAR);
		
		// Keep any new addSchema calls above this line, so this call runs with the complete column
		// set already registered.
		applyDefault();
	}			

	
	/* 0, s_sharecode, java.sql.Types.VARCHAR, varchar */
	public java.lang.String getSharecode(){
		// Every getter reads by column name through the typed reader that matches the type the
		// column was registered with (getString, getDate, getTime, getBigDecimal or getInt). A
		// misspelled column name here is not caught at compile time. s_sharecode is also one of
		// the five key columns.
		return getString("s_sharecode");
	}

	public void setSharecode(java.lang.String newSharecode){
		// Every setter hands its argument straight to setMember under the same column name, and
		// this class does no validation, so nulls and values of any length are passed on as given.
		setMember("s_sharecode", newSharecode);
	}

	

	
	/* 1, s_xdate, java.sql.Types.DATE, date */
	public java.sql.Date getXdate(){
		// s_xdate is a key column, so changing it before update, delete or retrieve changes which
		// row those statements bind to.
		return getDate("s_xdate");
	}

	public void setXdate(java.sql.Date newXdate){
		setMember("s_xdate", newXdate);
	}


	
	/* 2, s_closedate, java.sql.Types.DATE, date */
	public java.sql.Date getClosedate(){
		return getDate("s_closedate");
	}

	public void setClosedate(java.sql.Date newClosedate){
		setMember("s_closedate", newClosedate);
	}

	
	/* 3, s_locationflag, java.sql.Types.VARCHAR, varchar */
	public java.lang.String getLocationflag(){
		return getString("s_locationflag");
	}

	public void setLocationflag(java.lang.String newLocationflag){
		setMember("s_locationflag", newLocationflag);
	}

	
	/* 4, s_custtype, java.sql.Types.VARCHAR, varchar */
	public java.lang.String getCusttype(){
		return getString("s_custtype");
	}

	public void setCusttype(java.lang.String newCusttype){
		setMember("s_custtype", newCusttype);
	}


	/* 5, s_custacct, java.sql.Types.VARCHAR, varchar */
	public java.lang.String getCustacct(){
		return getString("s_custacct");
	}

	public void setCustacct(java.lang.String newCustacct){
		setMember("s_custacct", newCustacct);
	}


	/* 6, s_custcode, java.sql.Types.VARCHAR, varchar */
	public java.lang.String getCustcode(){
		return getString("s_custcode");
	}

	public void setCustcode(java.lang.String newCustcode){
		setMember("s_custcode", newCustcode);
	}


	/* 7, s_account, java.sql.Types.VARCHAR, varchar */
	public java.lang.String getAccount(){
		// s_account is a key column together with s_sharecode, s_xdate, s_purpose and
		// s_confirmflag.
		return getString("s_account");
	}

	public void setAccount(java.lang.String newAccount){
		setMember("s_account", newAccount);
	}


	/* 8, s_purpose, java.sql.Types.VARCHAR, varchar */
	public java.lang.String getPurpose(){
		return getString("s_purpose");
	}

	public void setPurpose(java.lang.String newPurpose){
		setMember("s_purpose", newPurpose);
	}

	
	/* 9, s_custunitbfxd, java.sql.Types.DECIMAL, decimal */
	public java.math.BigDecimal getCustunitbfxd(){
		// Decimal getters return BigDecimal, so arithmetic on these amounts can keep exact scale.
		// fetchResult fills them from text through stringToBigDecimal rather than through the
		// result set's getBigDecimal.
		return getBigDecimal("s_custunitbfxd");
	}

	public void setCustunitbfxd(java.math.BigDecimal newCustunitbfxd){
		setMember("s_custunitbfxd", newCustunitbfxd);
	}


	/* 10, s_custunitdep, java.sql.Types.DECIMAL, decimal */
	public java.math.BigDecimal getCustunitdep(){
		return getBigDecimal("s_custunitdep");
	}

	public void setCustunitdep(java.math.BigDecimal newCustunitdep){
		setMember("s_custunitdep", newCustunitdep);
	}


	/* 11, s_custunitwd, java.sql.Types.DECIMAL, decimal */
	public java.math.BigDecimal getCustunitwd(){
		return getBigDecimal("s_custunitwd");
	}

	public void setCustunitwd(java.math.BigDecimal newCustunitwd){
		setMember("s_custunitwd", newCustunitwd);
	}


	/* 12, s_custunitconfirm, java.sql.Types.DECIMAL, decimal */
	public java.math.BigDecimal getCustunitconfirm(){
		return getBigDecimal("s_custunitconfirm");
	}

	public void setCustunitconfirm(java.math.BigDecimal newCustunitconfirm){
		setMember("s_custunitconfirm", newCustunitconfirm);
	}


	/* 13, s_custtax, java.sql.Types.DECIMAL, decimal */
	public java.math.BigDecimal getCusttax(){
		return getBigDecimal("s_custtax");
	}

	public void setCusttax(java.math.BigDecimal newCusttax){
		setMember("s_custtax", newCusttax);
	}


	/* 14, s_custduty, java.sql.Types.DECIMAL, decimal */
	public java.math.BigDecimal getCustduty(){
		return getBigDecimal("s_custduty");
	}

	public void setCustduty(java.math.BigDecimal newCustduty){
		setMember("s_custduty", newCustduty);
	}


	/* 15, s_custfee, java.sql.Types.DECIMAL, decimal */
	public java.math.BigDecimal getCustfee(){
		return getBigDecimal("s_custfee");
	}

	public void setCustfee(java.math.BigDecimal newCustfee){
		setMember("s_custfee", newCustfee);
	}


	/* 16, s_custamt, java.sql.Types.DECIMAL, decimal */
	public java.math.BigDecimal getCustamt(){
		return getBigDecimal("s_custamt");
	}

	public void setCustamt(java.math.BigDecimal newCustamt){
		setMember("s_custamt", newCustamt);
	}


	/* 17, s_compunitbfxd, java.sql.Types.DECIMAL, decimal */
	public java.math.BigDecimal getCompunitbfxd(){
		// The company-side columns at indices 17 to 24 line up one to one with the customer-side
		// columns at 9 to 16.
		return getBigDecimal("s_compunitbfxd");
	}

	public void setCompunitbfxd(java.math.BigDecimal newCompunitbfxd){
		setMember("s_compunitbfxd", newCompunitbfxd);
	}


	/* 18, s_compunitdep, java.sql.Types.DECIMAL, decimal */
	public java.math.BigDecimal getCompunitdep(){
		return getBigDecimal("s_compunitdep");
	}

	public void setCompunitdep(java.math.BigDecimal newCompunitdep){
		setMember("s_compunitdep", newCompunitdep);
	}


	/* 19, s_compunitwd, java.sql.Types.DECIMAL, decimal */
	public java.math.BigDecimal getCompunitwd(){
		return getBigDecimal("s_compunitwd");
	}

	public void setCompunitwd(java.math.BigDecimal newCompunitwd){
		setMember("s_compunitwd", newCompunitwd);
	}


	/* 20, s_compunitconfirm, java.sql.Types.DECIMAL, decimal */
	public java.math.BigDecimal getCompunitconfirm(){
		return getBigDecimal("s_compunitconfirm");
	}

	public void setCompunitconfirm(java.math.BigDecimal newCompunitconfirm){
		setMember("s_compunitconfirm", newCompunitconfirm);
	}


	/* 21, s_comptax, java.sql.Types.DECIMAL, decimal */
	public java.math.BigDecimal getComptax(){
		return getBigDecimal("s_comptax");
	}

	public void setComptax(java.math.BigDecimal newComptax){
		setMember("s_comptax", newComptax);
	}


	/* 22, s_compduty, java.sql.Types.DECIMAL, decimal */
	public java.math.BigDecimal getCompduty(){
		return getBigDecimal("s_compduty");
	}

	public void setCompduty(java.math.BigDecimal newCompduty){
		setMember("s_compduty", newCompduty);
	}


	/* 23, s_compfee, java.sql.Types.DECIMAL, decimal */
	public java.math.BigDecimal getCompfee(){
		return getBigDecimal("s_compfee");
	}

	public void setCompfee(java.math.BigDecimal newCompfee){
		setMember("s_compfee", newCompfee);
	}


	/* 24, s_compamt, java.sql.Types.DECIMAL, decimal */
	public java.math.BigDecimal getCompamt(){
		return getBigDecimal("s_compamt");
	}

	public void setCompamt(java.math.BigDecimal newCompamt){
		setMember("s_compamt", newCompamt);
	}


	/* 25, s_cdreftype, java.sql.Types.VARCHAR, varchar */
	public java.lang.String getCdreftype(){
		return getString("s_cdreftype");
	}

	public void setCdreftype(java.lang.String newCdreftype){
		setMember("s_cdreftype", newCdreftype);
	}

	
	/* 26, s_cdrefdate, java.sql.Types.DATE, date */
	public java.sql.Date getCdrefdate(){
		return getDate("s_cdrefdate");
	}

	public void setCdrefdate(java.sql.Date newCdrefdate){
		setMember("s_cdrefdate", newCdrefdate);
	}

	
	/* 27, s_cdrefno, java.sql.Types.VARCHAR, varchar */
	public java.lang.String getCdrefno(){
		return getString("s_cdrefno");
	}

	public void setCdrefno(java.lang.String newCdrefno){
		setMember("s_cdrefno", newCdrefno);
	}

	
	/* 28, s_taxreftype, java.sql.Types.VARCHAR, varchar */
	public java.lang.String getTaxreftype(){
		return getString("s_taxreftype");
	}

	public void setTaxreftype(java.lang.String newTaxreftype){
		setMember("s_taxreftype", newTaxreftype);
	}

	
	/* 29, s_taxrefdate, java.sql.Types.DATE, date */
	public java.sql.Date getTaxrefdate(){
		return getDate("s_taxrefdate");
	}

	public void setTaxrefdate(java.sql.Date newTaxrefdate){
		setMember("s_taxrefdate", newTaxrefdate);
	}

	
	/* 30, s_taxrefno, java.sql.Types.VARCHAR, varchar */
	public java.lang.String getTaxrefno(){
		return getString("s_taxrefno");
	}

	public void setTaxrefno(java.lang.String newTaxrefno){
		setMember("s_taxrefno", newTaxrefno);
	}

	
	/* 31, s_pgdtype, java.sql.Types.VARCHAR, varchar */
	public java.lang.String getPgdtype(){
		return getString("s_pgdtype");
	}

	public void setPgdtype(java.lang.String newPgdtype){
		setMember("s_pgdtype", newPgdtype);
	}


	/* 32, s_pgdseqno, java.sql.Types.INTEGER, int */
	public int getPgdseqno(){
		// Returns a primitive, so a row whose s_pgdseqno is SQL NULL arrives from fetchResult as
		// 0, because ResultSet.getInt maps NULL to 0; callers can't tell a stored 0 from a missing
		// value.
		return getInt("s_pgdseqno");
	}

	public void setPgdseqno(int newPgdseqno){
		setMember("s_pgdseqno", newPgdseqno);
	}


	/* 33, s_postdate, java.sql.Types.DATE, date */
	public java.sql.Date getPostdate(){
		return getDate("s_postdate");
	}

	public void setPostdate(java.sql.Date newPostdate){
		setMember("s_postdate", newPostdate);
	}


	/* 34, s_userid, java.sql.Types.VARCHAR, varchar */
	public java.lang.String getUserid(){
		return getString("s_userid");
	}

	public void setUserid(java.lang.String newUserid){
		setMember("s_userid", newUserid);
	}


	/* 35, s_userbranch, java.sql.Types.VARCHAR, varchar */
	public java.lang.String getUserbranch(){
		return getString("s_userbranch");
	}

	public void setUserbranch(java.lang.String newUserbranch){
		setMember("s_userbranch", newUserbranch);
	}


	/* 36, s_editdate, java.sql.Types.DATE, date */
	public java.sql.Date getEditdate(){
		return getDate("s_editdate");
	}

	public void setEditdate(java.sql.Date newEditdate){
		setMember("s_editdate", newEditdate);
	}


	/* 37, s_edittime, java.sql.Types.TIME, time */
	public java.sql.Time getEdittime(){
		// java.sql.Time carries only the time of day, and the matching date is read separately
		// through getEditdate.
		return getTime("s_edittime");
	}

	public void setEdittime(java.sql.Time newEdittime){
		setMember("s_edittime", newEdittime);
	}


	/* 38, s_trxbranch, java.sql.Types.VARCHAR, varchar */
	public java.lang.String getTrxbranch(){
		return getString("s_trxbranch");
	}

	public void setTrxbranch(java.lang.String newTrxbranch){
		setMember("s_trxbranch", newTrxbranch);
	}


	/* 39, s_trxmktid, java.sql.Types.VARCHAR, varchar */
	public java.lang.String getTrxmktid(){
		return getString("s_trxmktid");
	}

	public void setTrxmktid(java.lang.String newTrxmktid){
		setMember("s_trxmktid", newTrxmktid);
	}


	/* 40, s_trxsettleid, java.sql.Types.VARCHAR, varchar */
	public java.lang.String getTrxsettleid(){
		return getString("s_trxsettleid");
	}

	public void setTrxsettleid(java.lang.String newTrxsettleid){
		setMember("s_trxsettleid", newTrxsettleid);
	}


	/* 41, s_trxteamid, java.sql.Types.VARCHAR, varchar */
	public java.lang.String getTrxteamid(){
		return getString("s_trxteamid");
	}

	public void setTrxteamid(java.lang.String newTrxteamid){
		setMember("s_trxteamid", newTrxteamid);
	}


	/* 42, s_orgaccount, java.sql.Types.VARCHAR, varchar */
	public java.lang.String getOrgaccount(){
		return getString("s_orgaccount");
	}

	public void setOrgaccount(java.lang.String newOrgaccount){
		setMember("s_orgaccount", newOrgaccount);
	}

	
	
	/* 43, s_action, java.sql.Types.CHAR, char */
	public java.lang.String getAction(){
		return getString("s_action");
	}

	public void setAction(java.lang.String newAction){
		setMember("s_action", newAction);
	}


	/* 44, s_referid, java.sql.Types.VARCHAR, varchar */
	public java.lang.String getReferid(){
		return getString("s_referid");
	}

	public void setReferid(java.lang.String newReferid){
		setMember("s_referid", newReferid);
	}


	/* 45, s_confirmflag, java.sql.Types.CHAR, char */
	public java.lang.String getConfirmflag(){
		// Because the confirm flag is part of the key, rows with the same share code, xdate,
		// account and purpose count as distinct rows for these statements when their flags differ.
		return getString("s_confirmflag");
	}

	public void setConfirmflag(java.lang.String newConfirmflag){
		setMember("s_confirmflag", newConfirmflag);
	}

	
	/* 46, s_confirmdate, java.sql.Types.DATE, date */
	public java.sql.Date getConfirmdate(){
		return getDate("s_confirmdate");
	}

	public void setConfirmdate(java.sql.Date newConfirmdate){
		setMember("s_confirmdate", newConfirmdate);
	}


	/* 47, s_confirmtime, java.sql.Types.TIME, time */
	public java.sql.Time getConfirmtime(){
		return getTime("s_confirmtime");
	}

	public void setConfirmtime(java.sql.Time newConfirmtime){
		setMember("s_confirmtime", newConfirmtime);
	}


	/* 48, s_confirmuser, java.sql.Types.VARCHAR, varchar */
	public java.lang.String getConfirmuser(){
		return getString("s_confirmuser");
	}

	public void setConfirmuser(java.lang.String newConfirmuser){
		setMember("s_confirmuser", newConfirmuser);
	}


	/* 49, s_confirmuserbranch, java.sql.Types.VARCHAR, varchar */
	public java.lang.String getConfirmuserbranch(){
		return getString("s_confirmuserbranch");
	}

	public void setConfirmuserbranch(java.lang.String newConfirmuserbranch){
		setMember("s_confirmuserbranch", newConfirmuserbranch);
	}


	/**
	 * Calls the base fetchResult first and then overwrites every column from the current row by
	 * label, so the cursor must already sit on a row, as retrieve ensures with rs.next(). If a
	 * label is missing from the result set, the JDBC getter throws SQLException and the copy stops
	 * partway, and the columns copied before it keep their new values.
	 */
	public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException{
		super.fetchResult(rs);
		setSharecode(rs.getString("s_sharecode"));
		
		
		setXdate(rs.getDate("s_xdate"));
		setClosedate(rs.getDate("s_closedate"));
		setLocationflag(rs.getString("s_locationflag"));
		
		
		setCusttype(rs.getString("s_custtype"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setPurpose(rs.getString("s_purpose"));
		
		
		// Decimal columns are read as strings and converted with stringToBigDecimal, while dates
		// and times use the typed JDBC getters; a NULL column makes rs.getString return null, and
		// that null is what the helper receives.
		setCustunitbfxd(stringToBigDecimal(rs.getString("s_custunitbfxd")));
		setCustunitdep(stringToBigDecimal(rs.getString("s_custunitdep")));
		setCustunitwd(stringToBigDecimal(rs.getString("s_custunitwd")));
		setCustunitconfirm(stringToBigDecimal(rs.getString("s_custunitconfirm")));
		setCusttax(stringToBigDecimal(rs.getString("s_custtax")));
		setCustduty(stringToBigDecimal(rs.getString("s_custduty")));
		setCustfee(stringToBigDecimal(rs.getString("s_custfee")));
		setCustamt(stringToBigDecimal(rs.getString("s_custamt")));
		setCompunitbfxd(stringToBigDecimal(rs.getString("s_compunitbfxd")));
		setCompunitdep(stringToBigDecimal(rs.getString("s_compunitdep")));
		setCompunitwd(stringToBigDecimal(rs.getString("s_compunitwd")));
		setCompunitconfirm(stringToBigDecimal(rs.getString("s_compunitconfirm")));
		setComptax(stringToBigDecimal(rs.getString("s_comptax")));
		setCompduty(stringToBigDecimal(rs.getString("s_compduty")));
		setCompfee(stringToBigDecimal(rs.getString("s_compfee")));
		setCompamt(stringToBigDecimal(rs.getString("s_compamt")));
		
		setCdreftype(rs.getString("s_cdreftype"));
		setCdrefdate(rs.getDate("s_cdrefdate"));
		setCdrefno(rs.getString("s_cdrefno"));
		setTaxreftype(rs.getString("s_taxreftype"));
		setTaxrefdate(rs.getDate("s_taxrefdate"));
		setTaxrefno(rs.getString("s_taxrefno"));
		setPgdtype(rs.getString("s_pgdtype"));
		// ResultSet.getInt returns 0 for SQL NULL, so a null sequence number is stored in the bean
		// as 0.
		setPgdseqno(rs.getInt("s_pgdseqno"));
		setPostdate(rs.getDate("s_postdate"));
		setUserid(rs.getString("s_userid"));
		setUserbranch(rs.getString("s_userbranch"));
		setEditdate(rs.getDate("s_editdate"));
		setEdittime(rs.getTime("s_edittime"));
		setTrxbranch(rs.getString("s_trxbranch"));
		setTrxmktid(rs.getString("s_trxmktid"));
		setTrxsettleid(rs.getString("s_trxsettleid"));
		setTrxteamid(rs.getString("s_trxteamid"));
		setOrgaccount(rs.getString("s_orgaccount"));
		setAction(rs.getString("s_action"));
		setReferid(rs.getString("s_referid"));
		setConfirmflag(rs.getString("s_confirmflag"));
		setConfirmdate(rs.getDate("s_confirmdate"));
		setConfirmtime(rs.getTime("s_confirmtime"));
		setConfirmuser(rs.getString("s_confirmuser"));
		setConfirmuserbranch(rs.getString("s_confirmuserbranch"));
		
	}

	/**
	 * Binds all fifty columns by name from the current accessor values, so insert and update send
	 * every column, including whatever the getters return for columns that were never set. A null
	 * statement makes this return without binding anything.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception{
		if(sql == null){
			return;
		}
		
		sql.setParameter("s_sharecode", this.getSharecode());
		sql.setParameter("s_xdate", this.getXdate());
		sql.setParameter("s_closedate", this.getClosedate());
		sql.setParameter("s_locationflag", this.getLocationflag());
		sql.setParameter("s_custtype", this.getCusttype());
		sql.setParameter("s_custacct", this.getCustacct());
		sql.setParameter("s_custcode", this.getCustcode());
		sql.setParameter("s_account", this.getAccount());
		sql.setParameter("s_purpose", this.getPurpose());
		sql.setParameter("s_custunitbfxd", this.getCustunitbfxd());
		sql.setParameter("s_custunitdep", this.getCustunitdep());
		sql.setParameter("s_custunitwd", this.getCustunitwd());
		sql.setParameter("s_custunitconfirm", this.getCustunitconfirm());
		sql.setParameter("s_custtax", this.getCusttax());
		sql.setParameter("s_custduty", this.getCustduty());
		sql.setParameter("s_custfee", this.getCustfee());
		sql.setParameter("s_custamt", this.getCustamt());
		sql.setParameter("s_compunitbfxd", this.getCompunitbfxd());
		sql.setParameter("s_compunitdep", this.getCompunitdep());
		sql.setParameter("s_compunitwd", this.getCompunitwd());
		sql.setParameter("s_compunitconfirm", this.getCompunitconfirm());
		sql.setParameter("s_comptax", this.getComptax());
		sql.setParameter("s_compduty", this.getCompduty());
		sql.setParameter("s_compfee", this.getCompfee());
		sql.setParameter("s_compamt", this.getCompamt());
		sql.setParameter("s_cdreftype", this.getCdreftype());
		sql.setParameter("s_cdrefdate", this.getCdrefdate());
		sql.setParameter("s_cdrefno", this.getCdrefno());
		sql.setParameter("s_taxreftype", this.getTaxreftype());
		sql.setParameter("s_taxrefdate", this.getTaxrefdate());
		sql.setParameter("s_taxrefno", this.getTaxrefno());
		sql.setParameter("s_pgdtype", this.getPgdtype());
		// Bound from a primitive int, so a sequence number that fetchResult read as NULL goes back
		// out as 0.
		sql.setParameter("s_pgdseqno", this.getPgdseqno());
		sql.setParameter("s_postdate", this.getPostdate());
		sql.setParameter("s_userid", this.getUserid());
		sql.setParameter("s_userbranch", this.getUserbranch());
		sql.setParameter("s_editdate", this.getEditdate());
		sql.setParameter("s_edittime", this.getEdittime());
		sql.setParameter("s_trxbranch", this.getTrxbranch());
		sql.setParameter("s_trxmktid", this.getTrxmktid());
		sql.setParameter("s_trxsettleid", this.getTrxsettleid());
		sql.setParameter("s_trxteamid", this.getTrxteamid());
		sql.setParameter("s_orgaccount", this.getOrgaccount());
		sql.setParameter("s_action", this.getAction());
		sql.setParameter("s_referid", this.getReferid());
		sql.setParameter("s_confirmflag", this.getConfirmflag());
		sql.setParameter("s_confirmdate", this.getConfirmdate());
		sql.setParameter("s_confirmtime", this.getConfirmtime());
		sql.setParameter("s_confirmuser", this.getConfirmuser());
		sql.setParameter("s_confirmuserbranch", this.getConfirmuserbranch());
		
	}

	/**
	 * Builds the insert statement, binds every column and returns the count from executeUpdate.
	 * Unlike update, delete and retrieve, it marks no key fields first.
	 */
	public int insert(java.sql.Connection connection) throws Exception{

		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		// Nothing here commits or rolls back, so transaction handling rests with whoever owns the
		// connection passed in.
		int executeResult = sql.executeUpdate(connection);		
		return executeResult;
	}


	/**
	 * Marks the five key fields, then calls createQueryForUpdate, then binds the whole row, key
	 * columns included, through assignParameters. The returned number comes straight from
	 * sql.executeUpdate.
	 */
	public int update(java.sql.Connection connection) throws Exception{

		//add key fields
		setKeyField("s_sharecode");
		// The same five key columns, in the same order, are marked in update, delete and retrieve,
		// so adding or dropping a key column means changing all three methods, plus the key
		// bindings in delete and retrieve.
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");
		setKeyField("s_confirmflag");

		ExecuteStatement sql = createQueryForUpdate(connection);
		assignParameters(sql);
		int executeResult = sql.executeUpdate(connection);		
		return executeResult;
	}


	public int delete(Connection connection) throws Exception {

		//add key fields
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");
		setKeyField("s_confirmflag");

		// Only the five key columns are bound here, not the full row, so the values in the bean's
		// other columns play no part in the delete.
		ExecuteStatement sql = createQueryForDelete(connection);
		// Each name bound here matches one of the key fields marked above, and each value is read
		// from the matching getter.
		sql.setParameter("s_sharecode", this.getSharecode());
		sql.setParameter("s_xdate", this.getXdate());
		sql.setParameter("s_account", this.getAccount());
		sql.setParameter("s_purpose", this.getPurpose());
		sql.setParameter("s_confirmflag", this.getConfirmflag());
		
		int executeResult = sql.executeUpdate(connection);		
		return executeResult;
	}


	/**
	 * Fill the five key columns through their setters before calling this. The method then queries
	 * by those keys and copies at most one matching row into this bean.
	 */
	public int retrieve(Connection connection) throws Exception {

		//add key fields
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");
		setKeyField("s_confirmflag");
	

		ExecuteStatement sql = createQueryForRetrieve(connection);
		sql.setParameter("s_sharecode", this.getSharecode());
		sql.setParameter("s_xdate", this.getXdate());
		sql.setParameter("s_account", this.getAccount());
		sql.setParameter("s_purpose", this.getPurpose());
		sql.setParameter("s_confirmflag", this.getConfirmflag());
		

		// resultCount can only end as 0 or 1, since at most one row is read even if several match
		// the key. When no row matches, the bean's columns keep the values they had before the
		// call.
		int resultCount = 0;
		ResultSet rs = sql.executeQuery(connection);
		try{
			if(rs.next()){
				resultCount++;
				fetchResult(rs);
			}
		}finally{
			// close runs in the finally block, so the result set is released even when fetchResult
			// throws partway through copying a row.
			close(rs);
		}
		// For example, a key with no matching row returns 0 and leaves the bean unchanged, while a
		// found row returns 1 with every column overwritten.
		return resultCount;
	}

}
