/*
 * Maps rows of the lmxrd table onto a BeanData record. initialize registers each column with a
 * java.sql.Types code, and a typed getter and setter pair reads and writes each column through
 * inherited calls keyed by the column name. Values arrive from another BeanSchemaInterface through
 * obtain, from the current ResultSet row through fetchResult, or one by one through the setters.
 * assignParameters copies every value into an ExecuteStatement under the same names, and both
 * insert overloads call it before executeUpdate. collect runs the collect query and passes one new
 * LMXRDContent per returned row to add.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanData;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Map;

/**
 * Each of the 57 column names registered in initialize also appears as a literal string in a
 * getter, a setter, obtain, fetchResult and assignParameters, so adding, renaming or dropping a
 * column means editing all six places the same way.
 */
public class LMXRDContent extends BeanData {
	
	/**
	 * super.initialize runs first, then the table name is set and the column list is built on top
	 * of whatever the parent sets up.
	 */
	protected void initialize() {
		super.initialize();
		// The table name given here is the one the inherited createQueryForInsert and
		// createQueryForCollect calls in this class work against.
		setTable("lmxrd");
		// The log-prefixed columns keep their full names as property names, for example
		// getLoguserid reads loguserid.
		addSchema("loguserid",Types.VARCHAR);
		addSchema("loguserbranch",Types.VARCHAR);
		addSchema("logsysdate",Types.TIMESTAMP);
		addSchema("logprogname",Types.VARCHAR);
		addSchema("logeditdate",Types.DATE);
		addSchema("logaction",Types.VARCHAR);
		addSchema("logseqno",Types.INTEGER);
		addSchema("logoldflag",Types.VARCHAR);
		addSchema("logremark",Types.VARCHAR);
		// s_sharecode is the only CHAR column; it is still read and written as a plain String
		// everywhere in this class.
		addSchema("s_sharecode",Types.CHAR);
		addSchema("s_xdate",Types.DATE);
		addSchema("s_closedate",Types.DATE);
		addSchema("s_locationflag",Types.VARCHAR);
		addSchema("s_custtype",Types.VARCHAR);
		addSchema("s_custacct",Types.VARCHAR);
		addSchema("s_custcode",Types.VARCHAR);
		addSchema("s_account",Types.VARCHAR);
		addSchema("s_purpose",Types.VARCHAR);
		// s_seqno is declared SMALLINT but every accessor, fetchResult and assignParameters handle
		// it as a Java int.
		addSchema("s_seqno",Types.SMALLINT);
		// DECIMAL columns are exposed as BigDecimal by their getters and setters, while
		// fetchResult reads them as strings first.
		addSchema("s_custunitconfirm",Types.DECIMAL);
		addSchema("s_custunitnew",Types.DECIMAL);
		addSchema("s_compunitconfirm",Types.DECIMAL);
		addSchema("s_compunitnew",Types.DECIMAL);
		addSchema("s_custconfirmflag",Types.VARCHAR);
		addSchema("s_cdreftype",Types.VARCHAR);
		addSchema("s_cdrefdate",Types.DATE);
		addSchema("s_cdrefno",Types.VARCHAR);
		addSchema("s_postdate",Types.DATE);
		addSchema("s_xrreftype",Types.VARCHAR);
		addSchema("s_xrrefdate",Types.DATE);
		addSchema("s_xrrefno",Types.VARCHAR);
		addSchema("s_rxreftype",Types.VARCHAR);
		addSchema("s_rxrefdate",Types.DATE);
		addSchema("s_rxrefno",Types.VARCHAR);
		// The odd-prefixed group repeats the unit, tax, duty, fee, amount, reference and post-date
		// columns above as a second set with its own names.
		addSchema("s_oddcustunitnew",Types.DECIMAL);
		addSchema("s_oddcustunitconfirm",Types.DECIMAL);
		addSchema("s_oddcompunitnew",Types.DECIMAL);
		addSchema("s_oddcompunitconfirm",Types.DECIMAL);
		addSchema("s_oddcomptax",Types.DECIMAL);
		addSchema("s_oddcompduty",Types.DECIMAL);
		addSchema("s_oddcompfee",Types.DECIMAL);
		addSchema("s_oddcompamt",Types.DECIMAL);
		addSchema("s_oddcusttax",Types.DECIMAL);
		addSchema("s_oddcustduty",Types.DECIMAL);
		addSchema("s_oddcustfee",Types.DECIMAL);
		addSchema("s_oddcustamt",Types.DECIMAL);
		addSchema("s_oddcdreftype",Types.VARCHAR);
		addSchema("s_oddcdrefdate",Types.DATE);
		addSchema("s_oddcdrefno",Types.VARCHAR);
		addSchema("s_oddtaxreftype",Types.VARCHAR);
		addSchema("s_oddtaxrefdate",Types.DATE);
		addSchema("s_oddtaxrefno",Types.VARCHAR);
		addSchema("s_oddpostdate",Types.DATE);
		addSchema("s_taxreftype",Types.VARCHAR);
		addSchema("s_taxrefdate",Types.DATE);
		addSchema("s_taxrefno",Types.VARCHAR);
		// s_orgaccount is the last registered column and also the last one handled in obtain,
		// fetchResult and assignParameters.
		addSchema("s_orgaccount",Types.VARCHAR);
	}
	
	/**
	 * Appends a line for this class to the parent's version text; the Class object turns into its
	 * toString form, so the appended text is "class com.fs.dev.smart.db.LMXRDContent=$Revision$"
	 * followed by a newline.
	 */
	public String fetchVersion() {
        return super.fetchVersion() +
            LMXRDContent.class + "=$Revision$\n";
	}
	
	//==========================================================================
	// Getter
	//==========================================================================
	public String getLoguserid() {
		// Each getter reads the stored value by its exact column name; a typo here would not match
		// the name registered in initialize.
		return getString("loguserid");
	}
	
	public String getLoguserbranch() {
		return getString("loguserbranch");
	}
	
	public Timestamp getLogsysdate() {
		return getTimestamp("logsysdate");
	}
	
	public String getLogprogname() {
		return getString("logprogname");
	}
	
	public Date getLogeditdate() {
		return getDate("logeditdate");
	}
	
	public String getLogaction() {
		return getString("logaction");
	}
	
	public int getLogseqno() {
		// logseqno is INTEGER and is returned as a primitive int, so the getter cannot hand back a
		// null.
		return getInt("logseqno");
	}
	
	public String getLogoldflag() {
		return getString("logoldflag");
	}
	
	public String getLogremark() {
		return getString("logremark");
	}
	
	public String getSharecode() {
		// Getters for s_-prefixed columns drop the prefix in their names, so getSharecode reads
		// s_sharecode.
		return getString("s_sharecode");
	}
	
	public Date getXdate() {
		return getDate("s_xdate");
	}
	
	public Date getClosedate() {
		return getDate("s_closedate");
	}
	
	public String getLocationflag() {
		return getString("s_locationflag");
	}
	
	public String getCusttype() {
		return getString("s_custtype");
	}
	
	public String getCustacct() {
		return getString("s_custacct");
	}
	
	public String getCustcode() {
		return getString("s_custcode");
	}
	
	public String getAccount() {
		return getString("s_account");
	}
	
	public String getPurpose() {
		return getString("s_purpose");
	}
	
	public int getSeqno() {
		// Returns the SMALLINT s_seqno widened to int.
		return getInt("s_seqno");
	}
	
	public BigDecimal getCustunitconfirm() {
		// Decimal getters return BigDecimal so amounts and units keep their exact scale instead of
		// passing through double.
		return getBigDecimal("s_custunitconfirm");
	}
	
	public BigDecimal getCustunitnew() {
		return getBigDecimal("s_custunitnew");
	}
	
	public BigDecimal getCompunitconfirm() {
		return getBigDecimal("s_compunitconfirm");
	}
	
	public BigDecimal getCompunitnew() {
		return getBigDecimal("s_compunitnew");
	}
	
	public String getCustconfirmflag() {
		return getString("s_custconfirmflag");
	}
	
	public String getCdreftype() {
		return getString("s_cdreftype");
	}
	
	public Date getCdrefdate() {
		return getDate("s_cdrefdate");
	}
	
	public String getCdrefno() {
		return getString("s_cdrefno");
	}
	
	public Date getPostdate() {
		return getDate("s_postdate");
	}
	
	public String getXrreftype() {
		return getString("s_xrreftype");
	}
	
	public Date getXrrefdate() {
		return getDate("s_xrrefdate");
	}
	
	public String getXrrefno() {
		return getString("s_xrrefno");
	}
	
	public String getRxreftype() {
		return getString("s_rxreftype");
	}
	
	public Date getRxrefdate() {
		return getDate("s_rxrefdate");
	}
	
	public String getRxrefno() {
		return getString("s_rxrefno");
	}
	
	public BigDecimal getOddcustunitnew() {
		// The odd-prefixed getters read their own columns and never fall back to the matching
		// non-odd columns.
		return getBigDecimal("s_oddcustunitnew");
	}
	
	public BigDecimal getOddcustunitconfirm() {
		return getBigDecimal("s_oddcustunitconfirm");
	}
	
	public BigDecimal getOddcompunitnew() {
		return getBigDecimal("s_oddcompunitnew");
	}
	
	public BigDecimal getOddcompunitconfirm() {
		return getBigDecimal("s_oddcompunitconfirm");
	}
	
	public BigDecimal getOddcomptax() {
		return getBigDecimal("s_oddcomptax");
	}
	
	public BigDecimal getOddcompduty() {
		return getBigDecimal("s_oddcompduty");
	}
	
	public BigDecimal getOddcompfee() {
		return getBigDecimal("s_oddcompfee");
	}
	
	public BigDecimal getOddcompamt() {
		return getBigDecimal("s_oddcompamt");
	}
	
	public BigDecimal getOddcusttax() {
		return getBigDecimal("s_oddcusttax");
	}
	
	public BigDecimal getOddcustduty() {
		return getBigDecimal("s_oddcustduty");
	}
	
	public BigDecimal getOddcustfee() {
		return getBigDecimal("s_oddcustfee");
	}
	
	public BigDecimal getOddcustamt() {
		return getBigDecimal("s_oddcustamt");
	}
	
	public String getOddcdreftype() {
		return getString("s_oddcdreftype");
	}
	
	public Date getOddcdrefdate() {
		return getDate("s_oddcdrefdate");
	}
	
	public String getOddcdrefno() {
		return getString("s_oddcdrefno");
	}
	
	public String getOddtaxreftype() {
		return getString("s_oddtaxreftype");
	}
	
	public Date getOddtaxrefdate() {
		return getDate("s_oddtaxrefdate");
	}
	
	public String getOddtaxrefno() {
		return getString("s_oddtaxrefno");
	}
	
	public Date getOddpostdate() {
		return getDate("s_oddpostdate");
	}
	
	public String getTaxreftype() {
		return getString("s_taxreftype");
	}
	
	public Date getTaxrefdate() {
		return getDate("s_taxrefdate");
	}
	
	public String getTaxrefno() {
		return getString("s_taxrefno");
	}
	
	public String getOrgaccount() {
		// Last getter; its column name must match the one registered last in initialize.
		return getString("s_orgaccount");
	}
	
	//==========================================================================
	// Setter
	//==========================================================================
	public void setLoguserid(String newLoguserid) {
		// Each setter stores the value under the literal column name via setMember, the same key
		// the matching getter reads.
		setMember("loguserid",newLoguserid);
	}
	
	public void setLoguserbranch(String newLoguserbranch) {
		setMember("loguserbranch",newLoguserbranch);
	}
	
	public void setLogsysdate(Timestamp newLogsysdate) {
		setMember("logsysdate",newLogsysdate);
	}
	
	public void setLogprogname(String newLogprogname) {
		setMember("logprogname",newLogprogname);
	}
	
	public void setLogeditdate(Date newLogeditdate) {
		setMember("logeditdate",newLogeditdate);
	}
	
	public void setLogaction(String newLogaction) {
		setMember("logaction",newLogaction);
	}
	
	public void setLogseqno(int newLogseqno) {
		// Takes a primitive int, so logseqno cannot be set to null through this setter.
		setMember("logseqno",newLogseqno);
	}
	
	public void setLogoldflag(String newLogoldflag) {
		setMember("logoldflag",newLogoldflag);
	}
	
	public void setLogremark(String newLogremark) {
		setMember("logremark",newLogremark);
	}
	
	public void setSharecode(String newSharecode) {
		// Stores the share code as given; nothing here pads or trims it to the CHAR column width.
		setMember("s_sharecode",newSharecode);
	}
	
	public void setXdate(Date newXdate) {
		setMember("s_xdate",newXdate);
	}
	
	public void setClosedate(Date newClosedate) {
		setMember("s_closedate",newClosedate);
	}
	
	public void setLocationflag(String newLocationflag) {
		setMember("s_locationflag",newLocationflag);
	}
	
	public void setCusttype(String newCusttype) {
		setMember("s_custtype",newCusttype);
	}
	
	public void setCustacct(String newCustacct) {
		setMember("s_custacct",newCustacct);
	}
	
	public void setCustcode(String newCustcode) {
		setMember("s_custcode",newCustcode);
	}
	
	public void setAccount(String newAccount) {
		setMember("s_account",newAccount);
	}
	
	public void setPurpose(String newPurpose) {
		setMember("s_purpose",newPurpose);
	}
	
	public void setSeqno(int newSeqno) {
		// s_seqno is a SMALLINT column, so values passed here should stay within -32768 to 32767
		// before they reach the database.
		setMember("s_seqno",newSeqno);
	}
	
	public void setCustunitconfirm(BigDecimal newCustunitconfirm) {
		// Decimal setters pass the BigDecimal through unchanged to setMember.
		setMember("s_custunitconfirm",newCustunitconfirm);
	}
	
	public void setCustunitnew(BigDecimal newCustunitnew) {
		setMember("s_custunitnew",newCustunitnew);
	}
	
	public void setCompunitconfirm(BigDecimal newCompunitconfirm) {
		setMember("s_compunitconfirm",newCompunitconfirm);
	}
	
	public void setCompunitnew(BigDecimal newCompunitnew) {
		setMember("s_compunitnew",newCompunitnew);
	}
	
	public void setCustconfirmflag(String newCustconfirmflag) {
		setMember("s_custconfirmflag",newCustconfirmflag);
	}
	
	public void setCdreftype(String newCdreftype) {
		setMember("s_cdreftype",newCdreftype);
	}
	
	public void setCdrefdate(Date newCdrefdate) {
		setMember("s_cdrefdate",newCdrefdate);
	}
	
	public void setCdrefno(String newCdrefno) {
		setMember("s_cdrefno",newCdrefno);
	}
	
	public void setPostdate(Date newPostdate) {
		setMember("s_postdate",newPostdate);
	}
	
	public void setXrreftype(String newXrreftype) {
		setMember("s_xrreftype",newXrreftype);
	}
	
	public void setXrrefdate(Date newXrrefdate) {
		setMember("s_xrrefdate",newXrrefdate);
	}
	
	public void setXrrefno(String newXrrefno) {
		setMember("s_xrrefno",newXrrefno);
	}
	
	public void setRxreftype(String newRxreftype) {
		setMember("s_rxreftype",newRxreftype);
	}
	
	public void setRxrefdate(Date newRxrefdate) {
		setMember("s_rxrefdate",newRxrefdate);
	}
	
	public void setRxrefno(String newRxrefno) {
		setMember("s_rxrefno",newRxrefno);
	}
	
	public void setOddcustunitnew(BigDecimal newOddcustunitnew) {
		// Odd-prefixed setters write only their own columns and leave the matching non-odd columns
		// untouched.
		setMember("s_oddcustunitnew",newOddcustunitnew);
	}
	
	public void setOddcustunitconfirm(BigDecimal newOddcustunitconfirm) {
		setMember("s_oddcustunitconfirm",newOddcustunitconfirm);
	}
	
	public void setOddcompunitnew(BigDecimal newOddcompunitnew) {
		setMember("s_oddcompunitnew",newOddcompunitnew);
	}
	
	public void setOddcompunitconfirm(BigDecimal newOddcompunitconfirm) {
		setMember("s_oddcompunitconfirm",newOddcompunitconfirm);
	}
	
	public void setOddcomptax(BigDecimal newOddcomptax) {
		setMember("s_oddcomptax",newOddcomptax);
	}
	
	public void setOddcompduty(BigDecimal newOddcompduty) {
		setMember("s_oddcompduty",newOddcompduty);
	}
	
	public void setOddcompfee(BigDecimal newOddcompfee) {
		setMember("s_oddcompfee",newOddcompfee);
	}
	
	public void setOddcompamt(BigDecimal newOddcompamt) {
		setMember("s_oddcompamt",newOddcompamt);
	}
	
	public void setOddcusttax(BigDecimal newOddcusttax) {
		setMember("s_oddcusttax",newOddcusttax);
	}
	
	public void setOddcustduty(BigDecimal newOddcustduty) {
		setMember("s_oddcustduty",newOddcustduty);
	}
	
	public void setOddcustfee(BigDecimal newOddcustfee) {
		setMember("s_oddcustfee",newOddcustfee);
	}
	
	public void setOddcustamt(BigDecimal newOddcustamt) {
		setMember("s_oddcustamt",newOddcustamt);
	}
	
	public void setOddcdreftype(String newOddcdreftype) {
		setMember("s_oddcdreftype",newOddcdreftype);
	}
	
	public void setOddcdrefdate(Date newOddcdrefdate) {
		setMember("s_oddcdrefdate",newOddcdrefdate);
	}
	
	public void setOddcdrefno(String newOddcdrefno) {
		setMember("s_oddcdrefno",newOddcdrefno);
	}
	
	public void setOddtaxreftype(String newOddtaxreftype) {
		setMember("s_oddtaxreftype",newOddtaxreftype);
	}
	
	public void setOddtaxrefdate(Date newOddtaxrefdate) {
		setMember("s_oddtaxrefdate",newOddtaxrefdate);
	}
	
	public void setOddtaxrefno(String newOddtaxrefno) {
		setMember("s_oddtaxrefno",newOddtaxrefno);
	}
	
	public void setOddpostdate(Date newOddpostdate) {
		setMember("s_oddpostdate",newOddpostdate);
	}
	
	public void setTaxreftype(String newTaxreftype) {
		setMember("s_taxreftype",newTaxreftype);
	}
	
	public void setTaxrefdate(Date newTaxrefdate) {
		setMember("s_taxrefdate",newTaxrefdate);
	}
	
	public void setTaxrefno(String newTaxrefno) {
		setMember("s_taxrefno",newTaxrefno);
	}
	
	public void setOrgaccount(String newOrgaccount) {
		// Last setter; it pairs with getOrgaccount through the s_orgaccount name.
		setMember("s_orgaccount",newOrgaccount);
	}
	
	//==========================================================================
	// method
	//==========================================================================
	
    public boolean obtain(BeanSchemaInterface bean) throws Exception {
		// A null source skips every field copy and leaves the current values in place, deferring
		// entirely to the parent's obtain.
		if ( bean == null ) {
			return super.obtain(bean);
		}
		
		// Each field is looked up in the source bean by the name mapper returns for the column,
		// then converted with the as method matching the column type.
		setLoguserid(bean.getFieldByName(mapper("loguserid")).asString());
		setLoguserbranch(bean.getFieldByName(mapper("loguserbranch")).asString());
		
		// Timestamp and Date values are pulled into locals first and then passed to their setters;
		// the result is the same as a direct call.
		Timestamp t_logsysdate = bean.getFieldByName(mapper("logsysdate")).asTimestamp();
		setLogsysdate(t_logsysdate);
		setLogprogname(bean.getFieldByName(mapper("logprogname")).asString());
		
		Date t_logeditdate = bean.getFieldByName(mapper("logeditdate")).asDate();
		setLogeditdate(t_logeditdate);
		setLogaction(bean.getFieldByName(mapper("logaction")).asString());
		// asInt feeds the primitive-int setter, so logseqno is always set to some int here.
		setLogseqno(bean.getFieldByName(mapper("logseqno")).asInt());
		setLogoldflag(bean.getFieldByName(mapper("logoldflag")).asString());
		setLogremark(bean.getFieldByName(mapper("logremark")).asString());
		setSharecode(bean.getFieldByName(mapper("s_sharecode")).asString());
		
		Date t_s_xdate = bean.getFieldByName(mapper("s_xdate")).asDate();
		setXdate(t_s_xdate);
		
		Date t_s_closedate = bean.getFieldByName(mapper("s_closedate")).asDate();
		setClosedate(t_s_closedate);
		setLocationflag(bean.getFieldByName(mapper("s_locationflag")).asString());
		setCusttype(bean.getFieldByName(mapper("s_custtype")).asString());
		setCustacct(bean.getFieldByName(mapper("s_custacct")).asString());
		setCustcode(bean.getFieldByName(mapper("s_custcode")).asString());
		setAccount(bean.getFieldByName(mapper("s_account")).asString());
		setPurpose(bean.getFieldByName(mapper("s_purpose")).asString());
		setSeqno(bean.getFieldByName(mapper("s_seqno")).asInt());
		// Decimal fields are taken with asBigDecimal, matching the BigDecimal setters.
		setCustunitconfirm(bean.getFieldByName(mapper("s_custunitconfirm")).asBigDecimal());
		setCustunitnew(bean.getFieldByName(mapper("s_custunitnew")).asBigDecimal());
		setCompunitconfirm(bean.getFieldByName(mapper("s_compunitconfirm")).asBigDecimal());
		setCompunitnew(bean.getFieldByName(mapper("s_compunitnew")).asBigDecimal());
		setCustconfirmflag(bean.getFieldByName(mapper("s_custconfirmflag")).asString());
		setCdreftype(bean.getFieldByName(mapper("s_cdreftype")).asString());
		
		Date t_s_cdrefdate = bean.getFieldByName(mapper("s_cdrefdate")).asDate();
		setCdrefdate(t_s_cdrefdate);
		setCdrefno(bean.getFieldByName(mapper("s_cdrefno")).asString());
		
		Date t_s_postdate = bean.getFieldByName(mapper("s_postdate")).asDate();
		setPostdate(t_s_postdate);
		setXrreftype(bean.getFieldByName(mapper("s_xrreftype")).asString());
		
		Date t_s_xrrefdate = bean.getFieldByName(mapper("s_xrrefdate")).asDate();
		setXrrefdate(t_s_xrrefdate);
		setXrrefno(bean.getFieldByName(mapper("s_xrrefno")).asString());
		setRxreftype(bean.getFieldByName(mapper("s_rxreftype")).asString());
		
		Date t_s_rxrefdate = bean.getFieldByName(mapper("s_rxrefdate")).asDate();
		setRxrefdate(t_s_rxrefdate);
		setRxrefno(bean.getFieldByName(mapper("s_rxrefno")).asString());
		setOddcustunitnew(bean.getFieldByName(mapper("s_oddcustunitnew")).asBigDecimal());
		setOddcustunitconfirm(bean.getFieldByName(mapper("s_oddcustunitconfirm")).asBigDecimal());
		setOddcompunitnew(bean.getFieldByName(mapper("s_oddcompunitnew")).asBigDecimal());
		setOddcompunitconfirm(bean.getFieldByName(mapper("s_oddcompunitconfirm")).asBigDecimal());
		setOddcomptax(bean.getFieldByName(mapper("s_oddcomptax")).asBigDecimal());
		setOddcompduty(bean.getFieldByName(mapper("s_oddcompduty")).asBigDecimal());
		setOddcompfee(bean.getFieldByName(mapper("s_oddcompfee")).asBigDecimal());
		setOddcompamt(bean.getFieldByName(mapper("s_oddcompamt")).asBigDecimal());
		setOddcusttax(bean.getFieldByName(mapper("s_oddcusttax")).asBigDecimal());
		setOddcustduty(bean.getFieldByName(mapper("s_oddcustduty")).asBigDecimal());
		setOddcustfee(bean.getFieldByName(mapper("s_oddcustfee")).asBigDecimal());
		setOddcustamt(bean.getFieldByName(mapper("s_oddcustamt")).asBigDecimal());
		setOddcdreftype(bean.getFieldByName(mapper("s_oddcdreftype")).asString());
		
		Date t_s_oddcdrefdate = bean.getFieldByName(mapper("s_oddcdrefdate")).asDate();
		setOddcdrefdate(t_s_oddcdrefdate);
		setOddcdrefno(bean.getFieldByName(mapper("s_oddcdrefno")).asString());
		setOddtaxreftype(bean.getFieldByName(mapper("s_oddtaxreftype")).asString());
		
		Date t_s_oddtaxrefdate = bean.getFieldByName(mapper("s_oddtaxrefdate")).asDate();
		setOddtaxrefdate(t_s_oddtaxrefdate);
		setOddtaxrefno(bean.getFieldByName(mapper("s_oddtaxrefno")).asString());
		
		Date t_s_oddpostdate = bean.getFieldByName(mapper("s_oddpostdate")).asDate();
		setOddpostdate(t_s_oddpostdate);
		setTaxreftype(bean.getFieldByName(mapper("s_taxreftype")).asString());
		
		Date t_s_taxrefdate = bean.getFieldByName(mapper("s_taxrefdate")).asDate();
		setTaxrefdate(t_s_taxrefdate);
		setTaxrefno(bean.getFieldByName(mapper("s_taxrefno")).asString());
		setOrgaccount(bean.getFieldByName(mapper("s_orgaccount")).asString());
		// The parent's obtain runs only after every field has been copied, and its return value
		// becomes this method's result.
		return super.obtain(bean);
    }
    
    public void fetchResult(ResultSet rs) throws SQLException {
    	// The parent reads the row first; the column values set below then replace anything it
    	// stored under the same names.
    	super.fetchResult(rs);
    	// Columns are read straight by their table names here, without mapper, so the result set
    	// must carry every one of these column labels or getString throws SQLException.
    	setLoguserid(rs.getString("loguserid"));
    	setLoguserbranch(rs.getString("loguserbranch"));
    	setLogsysdate(rs.getTimestamp("logsysdate"));
    	setLogprogname(rs.getString("logprogname"));
    	setLogeditdate(rs.getDate("logeditdate"));
    	setLogaction(rs.getString("logaction"));
    	// By the JDBC contract getInt returns 0 for an SQL NULL, so a NULL logseqno arrives as 0.
    	setLogseqno(rs.getInt("logseqno"));
    	setLogoldflag(rs.getString("logoldflag"));
    	setLogremark(rs.getString("logremark"));
    	setSharecode(rs.getString("s_sharecode"));
    	setXdate(rs.getDate("s_xdate"));
    	setClosedate(rs.getDate("s_closedate"));
    	setLocationflag(rs.getString("s_locationflag"));
    	setCusttype(rs.getString("s_custtype"));
    	setCustacct(rs.getString("s_custacct"));
    	setCustcode(rs.getString("s_custcode"));
    	setAccount(rs.getString("s_account"));
    	setPurpose(rs.getString("s_purpose"));
    	setSeqno(rs.getInt("s_seqno"));
    	// Decimal columns are read with getString and turned into BigDecimal by
    	// stringToBigDecimal, unlike dates and ints, which use their typed ResultSet getters.
    	setCustunitconfirm(stringToBigDecimal(rs.getString("s_custunitconfirm")));
    	setCustunitnew(stringToBigDecimal(rs.getString("s_custunitnew")));
    	setCompunitconfirm(stringToBigDecimal(rs.getString("s_compunitconfirm")));
    	setCompunitnew(stringToBigDecimal(rs.getString("s_compunitnew")));
    	setCustconfirmflag(rs.getString("s_custconfirmflag"));
    	setCdreftype(rs.getString("s_cdreftype"));
    	// getDate and getTimestamp return null for an SQL NULL, which the setters store as is.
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
    	// Last column read; the row cursor is not moved here, so the caller's loop decides which
    	// row is current.
    	setOrgaccount(rs.getString("s_orgaccount"));
    }
    
    
    protected void assignParameters(ExecuteStatement sql) throws Exception {
    // A null statement means there is nothing to bind, so the method returns without reading any
    // getter.
    if (sql == null) return;
	// Every column is bound by its name, so the statement built by the parent must use these same
	// names as parameters; one bound value per registered column.
	sql.setParameter("loguserid",getLoguserid());
	sql.setParameter("loguserbranch",getLoguserbranch());
	sql.setParameter("logsysdate",getLogsysdate());
	sql.setParameter("logprogname",getLogprogname());
	sql.setParameter("logeditdate",getLogeditdate());
	sql.setParameter("logaction",getLogaction());
	// logseqno and s_seqno are bound as ints from their primitive getters.
	sql.setParameter("logseqno",getLogseqno());
	sql.setParameter("logoldflag",getLogoldflag());
	sql.setParameter("logremark",getLogremark());
	sql.setParameter("s_sharecode",getSharecode());
	sql.setParameter("s_xdate",getXdate());
	sql.setParameter("s_closedate",getClosedate());
	sql.setParameter("s_locationflag",getLocationflag());
	sql.setParameter("s_custtype",getCusttype());
	sql.setParameter("s_custacct",getCustacct());
	sql.setParameter("s_custcode",getCustcode());
	sql.setParameter("s_account",getAccount());
	sql.setParameter("s_purpose",getPurpose());
	sql.setParameter("s_seqno",getSeqno());
	sql.setParameter("s_custunitconfirm",getCustunitconfirm());
	sql.setParameter("s_custunitnew",getCustunitnew());
	sql.setParameter("s_compunitconfirm",getCompunitconfirm());
	sql.setParameter("s_compunitnew",getCompunitnew());
	sql.setParameter("s_custconfirmflag",getCustconfirmflag());
	sql.setParameter("s_cdreftype",getCdreftype());
	sql.setParameter("s_cdrefdate",getCdrefdate());
	sql.setParameter("s_cdrefno",getCdrefno());
	sql.setParameter("s_postdate",getPostdate());
	sql.setParameter("s_xrreftype",getXrreftype());
	sql.setParameter("s_xrrefdate",getXrrefdate());
	sql.setParameter("s_xrrefno",getXrrefno());
	sql.setParameter("s_rxreftype",getRxreftype());
	sql.setParameter("s_rxrefdate",getRxrefdate());
	sql.setParameter("s_rxrefno",getRxrefno());
	sql.setParameter("s_oddcustunitnew",getOddcustunitnew());
	sql.setParameter("s_oddcustunitconfirm",getOddcustunitconfirm());
	sql.setParameter("s_oddcompunitnew",getOddcompunitnew());
	sql.setParameter("s_oddcompunitconfirm",getOddcompunitconfirm());
	sql.setParameter("s_oddcomptax",getOddcomptax());
	sql.setParameter("s_oddcompduty",getOddcompduty());
	sql.setParameter("s_oddcompfee",getOddcompfee());
	sql.setParameter("s_oddcompamt",getOddcompamt());
	sql.setParameter("s_oddcusttax",getOddcusttax());
	sql.setParameter("s_oddcustduty",getOddcustduty());
	sql.setParameter("s_oddcustfee",getOddcustfee());
	sql.setParameter("s_oddcustamt",getOddcustamt());
	sql.setParameter("s_oddcdreftype",getOddcdreftype());
	sql.setParameter("s_oddcdrefdate",getOddcdrefdate());
	sql.setParameter("s_oddcdrefno",getOddcdrefno());
	sql.setParameter("s_oddtaxreftype",getOddtaxreftype());
	sql.setParameter("s_oddtaxrefdate",getOddtaxrefdate());
	sql.setParameter("s_oddtaxrefno",getOddtaxrefno());
	sql.setParameter("s_oddpostdate",getOddpostdate());
	sql.setParameter("s_taxreftype",getTaxreftype());
	sql.setParameter("s_taxrefdate",getTaxrefdate());
	sql.setParameter("s_taxrefno",getTaxrefno());
	// Last parameter bound; after this the statement has values for every registered column.
	sql.setParameter("s_orgaccount",getOrgaccount());
    }
    
		/**
		 * Builds the insert statement on j_connection, binds the current values and runs it there,
		 * returning the count from executeUpdate.
		 */
		public int insert(Connection j_connection, Connection t_connection, Connection e_connection, Map e_map) throws Exception {
			//取可用的sql数据句柄
		 	ExecuteStatement sql = createQueryForInsert(j_connection);
		 	// Binding must happen after the statement is created and before executeUpdate, or the
		 	// insert would run without values.
		 	assignParameters(sql);
		 	//执行插入
		 	return sql.executeUpdate(j_connection);
		}
    		
		/**
		 * Replaces this object's children with one LMXRDContent per row returned by the collect
		 * query, and returns how many rows were read.
		 */
		public int collect(Connection j_connection, Connection t_connection, Connection e_connection, Map e_map) throws Exception {
		 
		 	// Clearing runs before the query so that rows from an earlier call are not mixed with
		 	// the new ones.
		 	removeAlls();

		 	// The collect statement gets no parameters from assignParameters, so it runs with
		 	// whatever the parent builds into it.
		 	ExecuteStatement sql = createQueryForCollect(j_connection);

		 	int result = 0;
		 	// The query runs on j_connection, the only connection this method passes on.
		 	ResultSet rs = sql.executeQuery(j_connection);
		 	while (rs.next()) {
		 	  	result++;
		 	  	// A fresh LMXRDContent is built for each row so every child holds its own values;
		 	  	// fetchResult reads the row the cursor is on.
		 	  	LMXRDContent aLMXRDContent = new LMXRDContent();
		 	  	aLMXRDContent.fetchResult(rs);
		 	  	add(aLMXRDContent);
		 	} 		 	
		 	// The result set is closed through the inherited close after the last row has been
		 	// read.
		 	close(rs);
		 	// The count equals the number of children added; for a query returning 3 rows, 3
		 	// records are added and 3 is returned.
		 	return result;
		}	 	
    		
		/**
		 * Single-connection form of insert: same steps, with the statement created and executed on
		 * the one connection given.
		 */
		public int insert(Connection j_connection) throws Exception {
			//取可用的sql数据句柄
		 	ExecuteStatement sql = createQueryForInsert(j_connection);
		 	// Values are bound from the getters at call time, so any setter calls must come before
		 	// insert.
		 	assignParameters(sql);
		 	//执行插入
		 	return sql.executeUpdate(j_connection);
		}
}
