/*
 * Maps rows of the jmxrd table onto a BeanTable bean. initialize registers 55 typed columns, and
 * each column has a getter and setter that store its value by column name through the base getters
 * and setMember. Reading goes from a ResultSet through fetchResult into those members, and writing
 * goes the other way, with assignParameters copying every member into an ExecuteStatement by
 * parameter name. insert, update and delete bind and run a statement and return its update count,
 * and update and delete first mark five key columns. retrieve loads at most one row into this bean
 * using six key columns, while collect runs its own select on five columns and adds one new bean
 * per matching row to this one. Column names are repeated as strings in initialize, the accessors,
 * fetchResult and assignParameters, so they must match in every place.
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

public class JMXRDContent extends BeanTable {
	protected void initialize() {
		// super.initialize() runs first, then the table name and the 55 column schemas are
		// registered in the same order that fetchResult and assignParameters use.
		super.initialize();
		// collect also writes this table name literally in its own select, so renaming the table
		// means changing both places.
		setTable("jmxrd");
		addSchema("s_sharecode", Types.VARCHAR);
		addSchema("s_xdate", Types.DATE);
		addSchema("s_closedate", Types.DATE);
		addSchema("s_locationflag", Types.VARCHAR);
		addSchema("s_custtype", Types.VARCHAR);
		addSchema("s_custacct", Types.VARCHAR);
		addSchema("s_custcode", Types.VARCHAR);
		addSchema("s_account", Types.VARCHAR);
		addSchema("s_purpose", Types.VARCHAR);
		// Declared SMALLINT but carried as a Java int by its getter, its setter and fetchResult.
		addSchema("s_seqno", Types.SMALLINT);
		// DECIMAL columns are exposed as BigDecimal, and fetchResult reads them through their text
		// form rather than with getBigDecimal.
		addSchema("s_custunitconfirm", Types.DECIMAL);
		addSchema("s_custunitnew", Types.DECIMAL);
		addSchema("s_compunitconfirm", Types.DECIMAL);
		addSchema("s_compunitnew", Types.DECIMAL);
		// CHAR columns, such as this one, s_action and s_confirmflag, are handled as String in
		// Java.
		addSchema("s_custconfirmflag", Types.CHAR);
		addSchema("s_cdreftype", Types.VARCHAR);
		addSchema("s_cdrefdate", Types.DATE);
		addSchema("s_cdrefno", Types.VARCHAR);
		addSchema("s_postdate", Types.DATE);
		addSchema("s_xrreftype", Types.VARCHAR);
		addSchema("s_xrrefdate", Types.DATE);
		addSchema("s_xrrefno", Types.VARCHAR);
		addSchema("s_rxreftype", Types.VARCHAR);
		addSchema("s_rxrefdate", Types.DATE);
		addSchema("s_rxrefno", Types.VARCHAR);
		// The s_odd columns repeat the unit, reference and post-date columns above, and add tax,
		// duty, fee and amount figures for both the cust and comp sides.
		addSchema("s_oddcustunitnew", Types.DECIMAL);
		addSchema("s_oddcustunitconfirm", Types.DECIMAL);
		addSchema("s_oddcompunitnew", Types.DECIMAL);
		addSchema("s_oddcompunitconfirm", Types.DECIMAL);
		addSchema("s_oddcomptax", Types.DECIMAL);
		addSchema("s_oddcompduty", Types.DECIMAL);
		addSchema("s_oddcompfee", Types.DECIMAL);
		addSchema("s_oddcompamt", Types.DECIMAL);
		addSchema("s_oddcusttax", Types.DECIMAL);
		addSchema("s_oddcustduty", Types.DECIMAL);
		addSchema("s_oddcustfee", Types.DECIMAL);
		addSchema("s_oddcustamt", Types.DECIMAL);
		addSchema("s_oddcdreftype", Types.VARCHAR);
		addSchema("s_oddcdrefdate", Types.DATE);
		addSchema("s_oddcdrefno", Types.VARCHAR);
		addSchema("s_oddtaxreftype", Types.VARCHAR);
		addSchema("s_oddtaxrefdate", Types.DATE);
		addSchema("s_oddtaxrefno", Types.VARCHAR);
		addSchema("s_oddpostdate", Types.DATE);
		addSchema("s_taxreftype", Types.VARCHAR);
		addSchema("s_taxrefdate", Types.DATE);
		addSchema("s_taxrefno", Types.VARCHAR);
		addSchema("s_orgaccount", Types.VARCHAR);
		addSchema("s_referid", Types.VARCHAR);
		addSchema("s_action", Types.CHAR);
		addSchema("s_confirmflag", Types.CHAR);
		addSchema("s_confirmdate", Types.DATE);
		// The only TIME column; it pairs with s_confirmdate and is read with getTime, both on the
		// bean and on the ResultSet.
		addSchema("s_confirmtime", Types.TIME);
		addSchema("s_confirmuser", Types.VARCHAR);
		addSchema("s_confirmuserbranch", Types.VARCHAR);
		// applyDefault comes last, after all 55 columns are registered.
		applyDefault();
	}
	
	/**
	 * Each accessor pair below reads with the typed base getter for its column and writes with
	 * setMember, so the getter and the setter must use the identical column string.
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
	
	public Date getClosedate() {
		return getDate("s_closedate");
	}
	
	public void setClosedate(Date newClosedate) {
		setMember("s_closedate", newClosedate);
	}
	
	public String getLocationflag() {
		return getString("s_locationflag");
	}
	
	public void setLocationflag(String newLocationflag) {
		setMember("s_locationflag", newLocationflag);
	}
	
	public String getCusttype() {
		return getString("s_custtype");
	}
	
	public void setCusttype(String newCusttype) {
		setMember("s_custtype", newCusttype);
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
	
	public String getPurpose() {
		return getString("s_purpose");
	}
	
	public void setPurpose(String newPurpose) {
		setMember("s_purpose", newPurpose);
	}
	
	/**
	 * Returns a primitive int through getInt, although the schema type is SMALLINT.
	 */
	public int getSeqno() {
		return getInt("s_seqno");
	}
	
	public void setSeqno(int newSeqno) {
		setMember("s_seqno", newSeqno);
	}
	
	/**
	 * Returns the BigDecimal held under the column name; fetchResult fills it from the converted
	 * text value.
	 */
	public BigDecimal getCustunitconfirm() {
		return getBigDecimal("s_custunitconfirm");
	}
	
	public void setCustunitconfirm(BigDecimal newCustunitconfirm) {
		setMember("s_custunitconfirm", newCustunitconfirm);
	}
	
	public BigDecimal getCustunitnew() {
		return getBigDecimal("s_custunitnew");
	}
	
	public void setCustunitnew(BigDecimal newCustunitnew) {
		setMember("s_custunitnew", newCustunitnew);
	}
	
	public BigDecimal getCompunitconfirm() {
		return getBigDecimal("s_compunitconfirm");
	}
	
	public void setCompunitconfirm(BigDecimal newCompunitconfirm) {
		setMember("s_compunitconfirm", newCompunitconfirm);
	}
	
	public BigDecimal getCompunitnew() {
		return getBigDecimal("s_compunitnew");
	}
	
	public void setCompunitnew(BigDecimal newCompunitnew) {
		setMember("s_compunitnew", newCompunitnew);
	}
	
	public String getCustconfirmflag() {
		return getString("s_custconfirmflag");
	}
	
	public void setCustconfirmflag(String newCustconfirmflag) {
		setMember("s_custconfirmflag", newCustconfirmflag);
	}
	
	public String getCdreftype() {
		return getString("s_cdreftype");
	}
	
	public void setCdreftype(String newCdreftype) {
		setMember("s_cdreftype", newCdreftype);
	}
	
	public Date getCdrefdate() {
		return getDate("s_cdrefdate");
	}
	
	public void setCdrefdate(Date newCdrefdate) {
		setMember("s_cdrefdate", newCdrefdate);
	}
	
	public String getCdrefno() {
		return getString("s_cdrefno");
	}
	
	public void setCdrefno(String newCdrefno) {
		setMember("s_cdrefno", newCdrefno);
	}
	
	public Date getPostdate() {
		return getDate("s_postdate");
	}
	
	public void setPostdate(Date newPostdate) {
		setMember("s_postdate", newPostdate);
	}
	
	public String getXrreftype() {
		return getString("s_xrreftype");
	}
	
	public void setXrreftype(String newXrreftype) {
		setMember("s_xrreftype", newXrreftype);
	}
	
	public Date getXrrefdate() {
		return getDate("s_xrrefdate");
	}
	
	public void setXrrefdate(Date newXrrefdate) {
		setMember("s_xrrefdate", newXrrefdate);
	}
	
	public String getXrrefno() {
		return getString("s_xrrefno");
	}
	
	public void setXrrefno(String newXrrefno) {
		setMember("s_xrrefno", newXrrefno);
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
	
	public BigDecimal getOddcustunitnew() {
		return getBigDecimal("s_oddcustunitnew");
	}
	
	public void setOddcustunitnew(BigDecimal newOddcustunitnew) {
		setMember("s_oddcustunitnew", newOddcustunitnew);
	}
	
	public BigDecimal getOddcustunitconfirm() {
		return getBigDecimal("s_oddcustunitconfirm");
	}
	
	public void setOddcustunitconfirm(BigDecimal newOddcustunitconfirm) {
		setMember("s_oddcustunitconfirm", newOddcustunitconfirm);
	}
	
	public BigDecimal getOddcompunitnew() {
		return getBigDecimal("s_oddcompunitnew");
	}
	
	public void setOddcompunitnew(BigDecimal newOddcompunitnew) {
		setMember("s_oddcompunitnew", newOddcompunitnew);
	}
	
	public BigDecimal getOddcompunitconfirm() {
		return getBigDecimal("s_oddcompunitconfirm");
	}
	
	public void setOddcompunitconfirm(BigDecimal newOddcompunitconfirm) {
		setMember("s_oddcompunitconfirm", newOddcompunitconfirm);
	}
	
	public BigDecimal getOddcomptax() {
		return getBigDecimal("s_oddcomptax");
	}
	
	public void setOddcomptax(BigDecimal newOddcomptax) {
		setMember("s_oddcomptax", newOddcomptax);
	}
	
	public BigDecimal getOddcompduty() {
		return getBigDecimal("s_oddcompduty");
	}
	
	public void setOddcompduty(BigDecimal newOddcompduty) {
		setMember("s_oddcompduty", newOddcompduty);
	}
	
	public BigDecimal getOddcompfee() {
		return getBigDecimal("s_oddcompfee");
	}
	
	public void setOddcompfee(BigDecimal newOddcompfee) {
		setMember("s_oddcompfee", newOddcompfee);
	}
	
	public BigDecimal getOddcompamt() {
		return getBigDecimal("s_oddcompamt");
	}
	
	public void setOddcompamt(BigDecimal newOddcompamt) {
		setMember("s_oddcompamt", newOddcompamt);
	}
	
	public BigDecimal getOddcusttax() {
		return getBigDecimal("s_oddcusttax");
	}
	
	public void setOddcusttax(BigDecimal newOddcusttax) {
		setMember("s_oddcusttax", newOddcusttax);
	}
	
	public BigDecimal getOddcustduty() {
		return getBigDecimal("s_oddcustduty");
	}
	
	public void setOddcustduty(BigDecimal newOddcustduty) {
		setMember("s_oddcustduty", newOddcustduty);
	}
	
	public BigDecimal getOddcustfee() {
		return getBigDecimal("s_oddcustfee");
	}
	
	public void setOddcustfee(BigDecimal newOddcustfee) {
		setMember("s_oddcustfee", newOddcustfee);
	}
	
	public BigDecimal getOddcustamt() {
		return getBigDecimal("s_oddcustamt");
	}
	
	public void setOddcustamt(BigDecimal newOddcustamt) {
		setMember("s_oddcustamt", newOddcustamt);
	}
	
	public String getOddcdreftype() {
		return getString("s_oddcdreftype");
	}
	
	public void setOddcdreftype(String newOddcdreftype) {
		setMember("s_oddcdreftype", newOddcdreftype);
	}
	
	public Date getOddcdrefdate() {
		return getDate("s_oddcdrefdate");
	}
	
	public void setOddcdrefdate(Date newOddcdrefdate) {
		setMember("s_oddcdrefdate", newOddcdrefdate);
	}
	
	public String getOddcdrefno() {
		return getString("s_oddcdrefno");
	}
	
	public void setOddcdrefno(String newOddcdrefno) {
		setMember("s_oddcdrefno", newOddcdrefno);
	}
	
	public String getOddtaxreftype() {
		return getString("s_oddtaxreftype");
	}
	
	public void setOddtaxreftype(String newOddtaxreftype) {
		setMember("s_oddtaxreftype", newOddtaxreftype);
	}
	
	public Date getOddtaxrefdate() {
		return getDate("s_oddtaxrefdate");
	}
	
	public void setOddtaxrefdate(Date newOddtaxrefdate) {
		setMember("s_oddtaxrefdate", newOddtaxrefdate);
	}
	
	public String getOddtaxrefno() {
		return getString("s_oddtaxrefno");
	}
	
	public void setOddtaxrefno(String newOddtaxrefno) {
		setMember("s_oddtaxrefno", newOddtaxrefno);
	}
	
	public Date getOddpostdate() {
		return getDate("s_oddpostdate");
	}
	
	public void setOddpostdate(Date newOddpostdate) {
		setMember("s_oddpostdate", newOddpostdate);
	}
	
	public String getTaxreftype() {
		return getString("s_taxreftype");
	}
	
	public void setTaxreftype(String newTaxreftype) {
		setMember("s_taxreftype", newTaxreftype);
	}
	
	public Date getTaxrefdate() {
		return getDate("s_taxrefdate");
	}
	
	public void setTaxrefdate(Date newTaxrefdate) {
		setMember("s_taxrefdate", newTaxrefdate);
	}
	
	public String getTaxrefno() {
		return getString("s_taxrefno");
	}
	
	public void setTaxrefno(String newTaxrefno) {
		setMember("s_taxrefno", newTaxrefno);
	}
	
	public String getOrgaccount() {
		return getString("s_orgaccount");
	}
	
	public void setOrgaccount(String newOrgaccount) {
		setMember("s_orgaccount", newOrgaccount);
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
	
	/**
	 * Returns java.sql.Time to match the TIME schema entry, while every date column here uses
	 * java.sql.Date instead.
	 */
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
	 * super.fetchResult runs first, then each of the 55 columns is copied from the current row of
	 * rs through its setter, so any value the base stored under these names is replaced. The
	 * caller must already have positioned rs on a row, because this method never calls next.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		setSharecode(rs.getString("s_sharecode"));
		// ResultSet.getDate and getString return null for SQL NULL, and that null is stored in the
		// member unchanged.
		setXdate(rs.getDate("s_xdate"));
		setClosedate(rs.getDate("s_closedate"));
		setLocationflag(rs.getString("s_locationflag"));
		setCusttype(rs.getString("s_custtype"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setPurpose(rs.getString("s_purpose"));
		// ResultSet.getInt returns 0 for SQL NULL, so a null s_seqno is read back as 0, not as
		// null.
		setSeqno(rs.getInt("s_seqno"));
		// Decimal columns are fetched as strings and converted by the inherited
		// stringToBigDecimal. For example, a stored value of 1250.50 reaches the setter only after
		// being read as text and converted.
		setCustunitconfirm(stringToBigDecimal(rs.getString("s_custunitconfirm")));
		setCustunitnew(stringToBigDecimal(rs.getString("s_custunitnew")));
		setCompunitconfirm(stringToBigDecimal(rs.getString("s_compunitconfirm")));
		setCompunitnew(stringToBigDecimal(rs.getString("s_compunitnew")));
		setCustconfirmflag(rs.getString("s_custconfirmflag"));
		setCdreftype(rs.getString("s_cdreftype"));
		setCdrefdate(rs.getDate("s_cdrefdate"));
		setCdrefno(rs.getString("s_cdrefno"));
		setPostdate(rs.getDate("s_postdate"));
		setXrreftype(rs.getString("s_xrreftype"));
		setXrrefdate(rs.getDate("s_xrrefdate"));
		setXrrefno(rs.getString("s_xrrefno"));
		setRxreftype(rs.getString("s_rxreftype"));
		setRxrefdate(rs.getDate("s_rxrefdate"));
		setRxrefno(rs.getString("s_rxrefno"));
		setOddcustunitnew(stringToBigDecimal(rs.getString("s_oddcustunitnew")));
		setOddcustunitconfirm(stringToBigDecimal(rs.getString("s_oddcustunitconfirm")));
		setOddcompunitnew(stringToBigDecimal(rs.getString("s_oddcompunitnew")));
		setOddcompunitconfirm(stringToBigDecimal(rs.getString("s_oddcompunitconfirm")));
		setOddcomptax(stringToBigDecimal(rs.getString("s_oddcomptax")));
		setOddcompduty(stringToBigDecimal(rs.getString("s_oddcompduty")));
		setOddcompfee(stringToBigDecimal(rs.getString("s_oddcompfee")));
		setOddcompamt(stringToBigDecimal(rs.getString("s_oddcompamt")));
		setOddcusttax(stringToBigDecimal(rs.getString("s_oddcusttax")));
		setOddcustduty(stringToBigDecimal(rs.getString("s_oddcustduty")));
		setOddcustfee(stringToBigDecimal(rs.getString("s_oddcustfee")));
		setOddcustamt(stringToBigDecimal(rs.getString("s_oddcustamt")));
		setOddcdreftype(rs.getString("s_oddcdreftype"));
		setOddcdrefdate(rs.getDate("s_oddcdrefdate"));
		setOddcdrefno(rs.getString("s_oddcdrefno"));
		setOddtaxreftype(rs.getString("s_oddtaxreftype"));
		setOddtaxrefdate(rs.getDate("s_oddtaxrefdate"));
		setOddtaxrefno(rs.getString("s_oddtaxrefno"));
		setOddpostdate(rs.getDate("s_oddpostdate"));
		setTaxreftype(rs.getString("s_taxreftype"));
		setTaxrefdate(rs.getDate("s_taxrefdate"));
		setTaxrefno(rs.getString("s_taxrefno"));
		setOrgaccount(rs.getString("s_orgaccount"));
		setReferid(rs.getString("s_referid"));
		setAction(rs.getString("s_action"));
		setConfirmflag(rs.getString("s_confirmflag"));
		setConfirmdate(rs.getDate("s_confirmdate"));
		// getTime keeps only the time of day for s_confirmtime; the matching date is held
		// separately in s_confirmdate.
		setConfirmtime(rs.getTime("s_confirmtime"));
		setConfirmuser(rs.getString("s_confirmuser"));
		setConfirmuserbranch(rs.getString("s_confirmuserbranch"));
	}
	
	/**
	 * Binds each of the 55 members to the parameter with the same name. insert, update and collect
	 * all reuse this method, so a new column needs a line here as well as in initialize and
	 * fetchResult.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// A null statement leaves nothing bound and returns without error.
		if (sql == null) {
			return;
		}
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_closedate", getClosedate());
		sql.setParameter("s_locationflag", getLocationflag());
		sql.setParameter("s_custtype", getCusttype());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_purpose", getPurpose());
		// getSeqno returns a primitive int, so this parameter is never bound as null; a sequence
		// number read from SQL NULL is bound as 0.
		sql.setParameter("s_seqno", getSeqno());
		sql.setParameter("s_custunitconfirm", getCustunitconfirm());
		sql.setParameter("s_custunitnew", getCustunitnew());
		sql.setParameter("s_compunitconfirm", getCompunitconfirm());
		sql.setParameter("s_compunitnew", getCompunitnew());
		sql.setParameter("s_custconfirmflag", getCustconfirmflag());
		sql.setParameter("s_cdreftype", getCdreftype());
		sql.setParameter("s_cdrefdate", getCdrefdate());
		sql.setParameter("s_cdrefno", getCdrefno());
		sql.setParameter("s_postdate", getPostdate());
		sql.setParameter("s_xrreftype", getXrreftype());
		sql.setParameter("s_xrrefdate", getXrrefdate());
		sql.setParameter("s_xrrefno", getXrrefno());
		sql.setParameter("s_rxreftype", getRxreftype());
		sql.setParameter("s_rxrefdate", getRxrefdate());
		sql.setParameter("s_rxrefno", getRxrefno());
		sql.setParameter("s_oddcustunitnew", getOddcustunitnew());
		sql.setParameter("s_oddcustunitconfirm", getOddcustunitconfirm());
		sql.setParameter("s_oddcompunitnew", getOddcompunitnew());
		sql.setParameter("s_oddcompunitconfirm", getOddcompunitconfirm());
		sql.setParameter("s_oddcomptax", getOddcomptax());
		sql.setParameter("s_oddcompduty", getOddcompduty());
		sql.setParameter("s_oddcompfee", getOddcompfee());
		sql.setParameter("s_oddcompamt", getOddcompamt());
		sql.setParameter("s_oddcusttax", getOddcusttax());
		sql.setParameter("s_oddcustduty", getOddcustduty());
		sql.setParameter("s_oddcustfee", getOddcustfee());
		sql.setParameter("s_oddcustamt", getOddcustamt());
		sql.setParameter("s_oddcdreftype", getOddcdreftype());
		sql.setParameter("s_oddcdrefdate", getOddcdrefdate());
		sql.setParameter("s_oddcdrefno", getOddcdrefno());
		sql.setParameter("s_oddtaxreftype", getOddtaxreftype());
		sql.setParameter("s_oddtaxrefdate", getOddtaxrefdate());
		sql.setParameter("s_oddtaxrefno", getOddtaxrefno());
		sql.setParameter("s_oddpostdate", getOddpostdate());
		sql.setParameter("s_taxreftype", getTaxreftype());
		sql.setParameter("s_taxrefdate", getTaxrefdate());
		sql.setParameter("s_taxrefno", getTaxrefno());
		sql.setParameter("s_orgaccount", getOrgaccount());
		sql.setParameter("s_referid", getReferid());
		sql.setParameter("s_action", getAction());
		sql.setParameter("s_confirmflag", getConfirmflag());
		sql.setParameter("s_confirmdate", getConfirmdate());
		sql.setParameter("s_confirmtime", getConfirmtime());
		sql.setParameter("s_confirmuser", getConfirmuser());
		sql.setParameter("s_confirmuserbranch", getConfirmuserbranch());
	}	
	
	/**
	 * Builds the insert statement from the base, binds every column through assignParameters, and
	 * returns the count from executeUpdate. No key columns are marked for an insert.
	 */
	public int insert(Connection connection) throws Exception {
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}
	
	public int update(Connection connection) throws Exception {
		// The five key columns are marked before createQueryForUpdate is called, so the keys are
		// already set when the statement is built.
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");
		setKeyField("s_confirmflag");
		// assignParameters then binds all 55 members, the key columns included, so the key values
		// come from the bean's current members.
		ExecuteStatement sql = createQueryForUpdate(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}

	/**
	 * Marks the same five keys as update and does not mark s_seqno.
	 */
	public int delete(Connection connection) throws Exception {
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");
		setKeyField("s_confirmflag");
		ExecuteStatement sql = createQueryForDelete(connection);
		// Only the five key values are bound, instead of calling assignParameters, because nothing
		// else is needed to choose the rows to delete.
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_purpose", getPurpose());
		sql.setParameter("s_confirmflag", getConfirmflag());
		return sql.executeUpdate(connection);
	}	
	
	/**
	 * Returns 1 when a row was found and loaded into this bean and 0 otherwise. On 0, the members
	 * keep the values that were used as keys.
	 */
	public int retrieve(Connection connection) throws Exception {
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");
		setKeyField("s_confirmflag");
		// s_seqno is marked as a key here, unlike update and delete, and is bound below together
		// with the other five key values.
		setKeyField("s_seqno");
		ExecuteStatement sql = createQueryForRetrieve(connection);
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_purpose", getPurpose());
		sql.setParameter("s_confirmflag", getConfirmflag());
		sql.setParameter("s_seqno", getSeqno());
		int result = 0;
		ResultSet rs = sql.executeQuery(connection);
		// Only the first row is read. If several rows share the six bound columns, which one is
		// returned depends on the database's order.
		if (rs.next()) {
			result++;
			fetchResult(rs);
		}
		// The result set is closed on both the found and the not-found paths before the count is
		// returned.
		close(rs);
		return result;					
	}
	
	/**
	 * Loads every row that matches five key columns into new child beans added to this one, and
	 * returns how many were added. s_seqno is not in the condition, so two rows with seqno 1 and 2
	 * under the same keys both come back and the result is 2.
	 */
	public int collect(Connection connection) throws Exception {
		// removeAlls is called before the query runs, so it comes ahead of any add made by this
		// call.
		removeAlls();
		ExecuteStatement sql = createQueryForCollect(connection);
		// clear discards whatever text the base prepared, so the select appended below forms the
		// whole statement.
		sql.clear();
		sql.append("select * from jmxrd ");
		// Markers such as ?s_sharecode are named parameters, filled by setParameter calls that use
		// the matching name.
		sql.append("where s_sharecode = ?s_sharecode ");
		sql.append("and s_xdate = ?s_xdate ");
		sql.append("and s_account = ?s_account ");
		sql.append("and s_purpose = ?s_purpose ");
		// Under SQL's = comparison, a key bound as SQL NULL matches no row, so a null in any of
		// these five members makes the result 0.
		sql.append("and s_confirmflag = ?s_confirmflag ");
		// All 55 members are bound here, even though only five parameter names appear in the
		// statement text.
		assignParameters(sql);
		int result = 0;
		ResultSet rs =  sql.executeQuery(connection);
		while (rs.next()) {
			result++;
			// Each row gets its own new bean, so the children do not share members, and this bean
			// keeps the key values it was queried with.
			JMXRDContent jmxrdContent = new JMXRDContent();
			jmxrdContent.fetchResult(rs);
			// result is incremented once for each row added here, so it equals the number of
			// children this call attaches.
			add(jmxrdContent);
		}
		// The result set is closed here, as in retrieve.
		close(rs);
		return result;
	}
}
