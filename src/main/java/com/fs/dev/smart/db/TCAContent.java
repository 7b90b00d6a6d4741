/*
 * Maps one row of the tca table onto a bean whose values are held as named members rather than
 * Java fields. initialize registers each column name with its JDBC type, and the typed getters and
 * setters read and write members under those same names. Values come in along two paths, obtain
 * from another schema bean and fetchResult from the current ResultSet row, and go out through
 * assignParameters, which binds them to a statement as named parameters. insert chains statement
 * creation, parameter binding and execution, while collect reads the collect query and adds one
 * new TCAContent per row to this object's items. The column list is spelled out separately in
 * initialize, the accessors, obtain, fetchResult and assignParameters, so adding or renaming a
 * column means editing every one of those lists by hand.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanData;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.ExecuteStatement;
import com.fs.bean.util.PermissionBean;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Map;

/**
 * Each instance either holds one tca row in its members or, after collect, acts as the holder of a
 * list of row instances of the same class.
 */
public class TCAContent extends BeanData {
protected void initialize(){
	// The inherited setup runs first, and only after it does this subclass set its table name and
	// add its own columns on top.
	super.initialize();
	
	// The table name and every column name registered below are the exact strings reused as member
	// keys by the accessors, as ResultSet column labels in fetchResult, and as parameter names in
	// assignParameters.
	setTable("tca");
	// Most columns are registered as CHAR and are read and written as String, whatever their
	// content looks like.
	addSchema("branch",Types.CHAR);
	addSchema("custtype",Types.CHAR);
	addSchema("custacct",Types.CHAR);
	addSchema("custcode",Types.CHAR);
	addSchema("checkdgt",Types.CHAR);
	addSchema("account",Types.CHAR);
	// The three DATE columns are the only ones exposed as java.sql.Date, through getDate and
	// setMember.
	addSchema("opendate",Types.DATE);
	addSchema("effdate",Types.DATE);
	addSchema("closedate",Types.DATE);
	addSchema("sharematch",Types.CHAR);
	addSchema("receivetype",Types.CHAR);
	addSchema("paymenttype",Types.CHAR);
	addSchema("holdpayment",Types.CHAR);
	addSchema("xreceivetype",Types.CHAR);
	addSchema("xpaymenttype",Types.CHAR);
	addSchema("xholdpayment",Types.CHAR);
	addSchema("xbankcheqcode",Types.CHAR);
	addSchema("cheqpname",Types.CHAR);
	addSchema("bankcheqcode",Types.CHAR);
	addSchema("bankcheqcodeextra",Types.CHAR);
	addSchema("bankcode",Types.CHAR);
	addSchema("bankbranchcode",Types.CHAR);
	addSchema("bankacctype",Types.CHAR);
	addSchema("grandaccount",Types.CHAR);
	addSchema("cashlineavail",Types.CHAR);
	addSchema("intreceivetype",Types.CHAR);
	addSchema("intpaymenttype",Types.CHAR);
	addSchema("intholdpayment",Types.CHAR);
	addSchema("intbankcheqcode",Types.CHAR);
	addSchema("xcheqpname",Types.CHAR);
	addSchema("intcheqpname",Types.CHAR);
	addSchema("crosstype",Types.CHAR);
	addSchema("xcrosstype",Types.CHAR);
	addSchema("intcrosstype",Types.CHAR);
	addSchema("bankaccno",Types.CHAR);
	addSchema("bankcheqcode2",Types.CHAR);
	addSchema("bankcode2",Types.CHAR);
	addSchema("bankbranchcode2",Types.CHAR);
	addSchema("bankacctype2",Types.CHAR);
	addSchema("bankaccno2",Types.CHAR);
	// The two DECIMAL fee columns are the only numeric ones and are exposed as BigDecimal.
	addSchema("receivebankfee",Types.DECIMAL);
	addSchema("paymentbankfee",Types.DECIMAL);
	addSchema("clearbankcode",Types.CHAR);
	addSchema("xclearbankcode",Types.CHAR);
	addSchema("intclearbankcode",Types.CHAR);
	// The 46 columns registered here, from branch through cashbalanceflag, are exactly the set
	// that obtain, fetchResult and assignParameters handle.
	addSchema("cashbalanceflag",Types.CHAR);
}

public String fetchVersion(){
	// Adds one line to the parent's version text: Class.toString gives "class
	// com.fs.dev.smart.db.TCAContent", so a parent result of "P\n" becomes "P\nclass
	// com.fs.dev.smart.db.TCAContent=$Revision$\n".
	return super.fetchVersion()+TCAContent.class+"=$Revision$\n";
}




/** Begin : Field Methods **/

/**
 * Field branch
 */
public String getBranch(){
	// Reads the member stored under the key registered in initialize, so a typo in the key string
	// would not match that column.
	return getString("branch");
}

/**
 * Field branch
 */
public void setBranch(String newBranch){
	// Stores the value under the column key; the value is passed as given, null included.
	setMember("branch", newBranch);
}

/**
 * Field custtype
 */
public String getCusttype(){
	return getString("custtype");
}

/**
 * Field custtype
 */
public void setCusttype(String newCusttype){
	setMember("custtype", newCusttype);
}

/**
 * Field custacct
 */
public String getCustacct(){
	return getString("custacct");
}

/**
 * Field custacct
 */
public void setCustacct(String newCustacct){
	setMember("custacct", newCustacct);
}

/**
 * Field custcode
 */
public String getCustcode(){
	return getString("custcode");
}

/**
 * Field custcode
 */
public void setCustcode(String newCustcode){
	setMember("custcode", newCustcode);
}

/**
 * Field checkdgt
 */
public String getCheckdgt(){
	return getString("checkdgt");
}

/**
 * Field checkdgt
 */
public void setCheckdgt(String newCheckdgt){
	setMember("checkdgt", newCheckdgt);
}

/**
 * Field account
 */
public String getAccount(){
	return getString("account");
}

/**
 * Field account
 */
public void setAccount(String newAccount){
	setMember("account", newAccount);
}

/**
 * Field opendate
 */
public Date getOpendate(){
	// Date members are read with getDate rather than getString, matching the DATE type registered
	// for this column.
	return getDate("opendate");
}

/**
 * Field opendate
 */
public void setOpendate(Date newOpendate){
	// A null date is passed straight through, which is what fetchResult supplies for an SQL NULL
	// column.
	setMember("opendate", newOpendate);
}

/**
 * Field effdate
 */
public Date getEffdate(){
	return getDate("effdate");
}

/**
 * Field effdate
 */
public void setEffdate(Date newEffdate){
	setMember("effdate", newEffdate);
}

/**
 * Field closedate
 */
public Date getClosedate(){
	return getDate("closedate");
}

/**
 * Field closedate
 */
public void setClosedate(Date newClosedate){
	setMember("closedate", newClosedate);
}

/**
 * Field sharematch
 */
public String getSharematch(){
	return getString("sharematch");
}

/**
 * Field sharematch
 */
public void setSharematch(String newSharematch){
	setMember("sharematch", newSharematch);
}

/**
 * Field receivetype
 */
public String getReceivetype(){
	return getString("receivetype");
}

/**
 * Field receivetype
 */
public void setReceivetype(String newReceivetype){
	setMember("receivetype", newReceivetype);
}

/**
 * Field paymenttype
 */
public String getPaymenttype(){
	return getString("paymenttype");
}

/**
 * Field paymenttype
 */
public void setPaymenttype(String newPaymenttype){
	setMember("paymenttype", newPaymenttype);
}

/**
 * Field holdpayment
 */
public String getHoldpayment(){
	return getString("holdpayment");
}

/**
 * Field holdpayment
 */
public void setHoldpayment(String newHoldpayment){
	setMember("holdpayment", newHoldpayment);
}

/**
 * Field xreceivetype
 */
public String getXreceivetype(){
	return getString("xreceivetype");
}

/**
 * Field xreceivetype
 */
public void setXreceivetype(String newXreceivetype){
	setMember("xreceivetype", newXreceivetype);
}

/**
 * Field xpaymenttype
 */
public String getXpaymenttype(){
	return getString("xpaymenttype");
}

/**
 * Field xpaymenttype
 */
public void setXpaymenttype(String newXpaymenttype){
	setMember("xpaymenttype", newXpaymenttype);
}

/**
 * Field xholdpayment
 */
public String getXholdpayment(){
	return getString("xholdpayment");
}

/**
 * Field xholdpayment
 */
public void setXholdpayment(String newXholdpayment){
	setMember("xholdpayment", newXholdpayment);
}

/**
 * Field xbankcheqcode
 */
public String getXbankcheqcode(){
	return getString("xbankcheqcode");
}

/**
 * Field xbankcheqcode
 */
public void setXbankcheqcode(String newXbankcheqcode){
	setMember("xbankcheqcode", newXbankcheqcode);
}

/**
 * Field cheqpname
 */
public String getCheqpname(){
	return getString("cheqpname");
}

/**
 * Field cheqpname
 */
public void setCheqpname(String newCheqpname){
	setMember("cheqpname", newCheqpname);
}

/**
 * Field bankcheqcode
 */
public String getBankcheqcode(){
	return getString("bankcheqcode");
}

/**
 * Field bankcheqcode
 */
public void setBankcheqcode(String newBankcheqcode){
	setMember("bankcheqcode", newBankcheqcode);
}

/**
 * Field bankcheqcodeextra
 */
public String getBankcheqcodeextra(){
	return getString("bankcheqcodeextra");
}

/**
 * Field bankcheqcodeextra
 */
public void setBankcheqcodeextra(String newBankcheqcodeextra){
	setMember("bankcheqcodeextra", newBankcheqcodeextra);
}

/**
 * Field bankcode
 */
public String getBankcode(){
	return getString("bankcode");
}

/**
 * Field bankcode
 */
public void setBankcode(String newBankcode){
	setMember("bankcode", newBankcode);
}

/**
 * Field bankbranchcode
 */
public String getBankbranchcode(){
	return getString("bankbranchcode");
}

/**
 * Field bankbranchcode
 */
public void setBankbranchcode(String newBankbranchcode){
	setMember("bankbranchcode", newBankbranchcode);
}

/**
 * Field bankacctype
 */
public String getBankacctype(){
	return getString("bankacctype");
}

/**
 * Field bankacctype
 */
public void setBankacctype(String newBankacctype){
	setMember("bankacctype", newBankacctype);
}

/**
 * Field grandaccount
 */
public String getGrandaccount(){
	return getString("grandaccount");
}

/**
 * Field grandaccount
 */
public void setGrandaccount(String newGrandaccount){
	setMember("grandaccount", newGrandaccount);
}

/**
 * Field cashlineavail
 */
public String getCashlineavail(){
	return getString("cashlineavail");
}

/**
 * Field cashlineavail
 */
public void setCashlineavail(String newCashlineavail){
	setMember("cashlineavail", newCashlineavail);
}

/**
 * Field intreceivetype
 */
public String getIntreceivetype(){
	return getString("intreceivetype");
}

/**
 * Field intreceivetype
 */
public void setIntreceivetype(String newIntreceivetype){
	setMember("intreceivetype", newIntreceivetype);
}

/**
 * Field intpaymenttype
 */
public String getIntpaymenttype(){
	return getString("intpaymenttype");
}

/**
 * Field intpaymenttype
 */
public void setIntpaymenttype(String newIntpaymenttype){
	setMember("intpaymenttype", newIntpaymenttype);
}

/**
 * Field intholdpayment
 */
public String getIntholdpayment(){
	return getString("intholdpayment");
}

/**
 * Field intholdpayment
 */
public void setIntholdpayment(String newIntholdpayment){
	setMember("intholdpayment", newIntholdpayment);
}

/**
 * Field intbankcheqcode
 */
public String getIntbankcheqcode(){
	return getString("intbankcheqcode");
}

/**
 * Field intbankcheqcode
 */
public void setIntbankcheqcode(String newIntbankcheqcode){
	setMember("intbankcheqcode", newIntbankcheqcode);
}

/**
 * Field xcheqpname
 */
public String getXcheqpname(){
	return getString("xcheqpname");
}

/**
 * Field xcheqpname
 */
public void setXcheqpname(String newXcheqpname){
	setMember("xcheqpname", newXcheqpname);
}

/**
 * Field intcheqpname
 */
public String getIntcheqpname(){
	return getString("intcheqpname");
}

/**
 * Field intcheqpname
 */
public void setIntcheqpname(String newIntcheqpname){
	setMember("intcheqpname", newIntcheqpname);
}

/**
 * Field crosstype
 */
public String getCrosstype(){
	return getString("crosstype");
}

/**
 * Field crosstype
 */
public void setCrosstype(String newCrosstype){
	setMember("crosstype", newCrosstype);
}

/**
 * Field xcrosstype
 */
public String getXcrosstype(){
	return getString("xcrosstype");
}

/**
 * Field xcrosstype
 */
public void setXcrosstype(String newXcrosstype){
	setMember("xcrosstype", newXcrosstype);
}

/**
 * Field intcrosstype
 */
public String getIntcrosstype(){
	return getString("intcrosstype");
}

/**
 * Field intcrosstype
 */
public void setIntcrosstype(String newIntcrosstype){
	setMember("intcrosstype", newIntcrosstype);
}

/**
 * Field bankaccno
 */
public String getBankaccno(){
	return getString("bankaccno");
}

/**
 * Field bankaccno
 */
public void setBankaccno(String newBankaccno){
	setMember("bankaccno", newBankaccno);
}

/**
 * Field bankcheqcode2
 */
public String getBankcheqcode2(){
	return getString("bankcheqcode2");
}

/**
 * Field bankcheqcode2
 */
public void setBankcheqcode2(String newBankcheqcode2){
	setMember("bankcheqcode2", newBankcheqcode2);
}

/**
 * Field bankcode2
 */
public String getBankcode2(){
	return getString("bankcode2");
}

/**
 * Field bankcode2
 */
public void setBankcode2(String newBankcode2){
	setMember("bankcode2", newBankcode2);
}

/**
 * Field bankbranchcode2
 */
public String getBankbranchcode2(){
	return getString("bankbranchcode2");
}

/**
 * Field bankbranchcode2
 */
public void setBankbranchcode2(String newBankbranchcode2){
	setMember("bankbranchcode2", newBankbranchcode2);
}

/**
 * Field bankacctype2
 */
public String getBankacctype2(){
	return getString("bankacctype2");
}

/**
 * Field bankacctype2
 */
public void setBankacctype2(String newBankacctype2){
	setMember("bankacctype2", newBankacctype2);
}

/**
 * Field bankaccno2
 */
public String getBankaccno2(){
	return getString("bankaccno2");
}

/**
 * Field bankaccno2
 */
public void setBankaccno2(String newBankaccno2){
	setMember("bankaccno2", newBankaccno2);
}

/**
 * Field receivebankfee
 */
public BigDecimal getReceivebankfee(){
	// Fee members are read with getBigDecimal, matching the DECIMAL type registered in initialize.
	return getBigDecimal("receivebankfee");
}

/**
 * Field receivebankfee
 */
public void setReceivebankfee(BigDecimal newReceivebankfee){
	// Accepts whatever BigDecimal obtain or fetchResult produced, including null.
	setMember("receivebankfee", newReceivebankfee);
}

/**
 * Field paymentbankfee
 */
public BigDecimal getPaymentbankfee(){
	return getBigDecimal("paymentbankfee");
}

/**
 * Field paymentbankfee
 */
public void setPaymentbankfee(BigDecimal newPaymentbankfee){
	setMember("paymentbankfee", newPaymentbankfee);
}

/**
 * Field clearbankcode
 */
public String getClearbankcode(){
	return getString("clearbankcode");
}

/**
 * Field clearbankcode
 */
public void setClearbankcode(String newClearbankcode){
	setMember("clearbankcode", newClearbankcode);
}

/**
 * Field xclearbankcode
 */
public String getXclearbankcode(){
	return getString("xclearbankcode");
}

/**
 * Field xclearbankcode
 */
public void setXclearbankcode(String newXclearbankcode){
	setMember("xclearbankcode", newXclearbankcode);
}

/**
 * Field intclearbankcode
 */
public String getIntclearbankcode(){
	return getString("intclearbankcode");
}

/**
 * Field intclearbankcode
 */
public void setIntclearbankcode(String newIntclearbankcode){
	setMember("intclearbankcode", newIntclearbankcode);
}

/**
 * Field cashbalanceflag
 */
public String getCashbalanceflag(){
	return getString("cashbalanceflag");
}

/**
 * Field cashbalanceflag
 */
public void setCashbalanceflag(String newCashbalanceflag){
	setMember("cashbalanceflag", newCashbalanceflag);
}

/** End : Field Methods **/



/***********************
 * BeanSchemaInterface Implementation
 ***********************/

public boolean obtain(BeanSchemaInterface bean) throws Exception {
	// With no source bean, nothing is copied; the call goes straight to the parent, and the
	// members keep their current values.
	if(bean==null){
		return super.obtain(bean);
	}
	
	// Every column name passes through mapper before the lookup, so the field read from bean is
	// the name mapper returns for that column and not necessarily the column name itself.
	setBranch(bean.getFieldByName(mapper("branch")).asString());
	setCusttype(bean.getFieldByName(mapper("custtype")).asString());
	setCustacct(bean.getFieldByName(mapper("custacct")).asString());
	setCustcode(bean.getFieldByName(mapper("custcode")).asString());
	setCheckdgt(bean.getFieldByName(mapper("checkdgt")).asString());
	setAccount(bean.getFieldByName(mapper("account")).asString());
	// The three date columns are converted with asDate so the values match the java.sql.Date
	// setters.
	setOpendate(bean.getFieldByName(mapper("opendate")).asDate());
	setEffdate(bean.getFieldByName(mapper("effdate")).asDate());
	setClosedate(bean.getFieldByName(mapper("closedate")).asDate());
	setSharematch(bean.getFieldByName(mapper("sharematch")).asString());
	setReceivetype(bean.getFieldByName(mapper("receivetype")).asString());
	setPaymenttype(bean.getFieldByName(mapper("paymenttype")).asString());
	setHoldpayment(bean.getFieldByName(mapper("holdpayment")).asString());
	setXreceivetype(bean.getFieldByName(mapper("xreceivetype")).asString());
	setXpaymenttype(bean.getFieldByName(mapper("xpaymenttype")).asString());
	setXholdpayment(bean.getFieldByName(mapper("xholdpayment")).asString());
	setXbankcheqcode(bean.getFieldByName(mapper("xbankcheqcode")).asString());
	setCheqpname(bean.getFieldByName(mapper("cheqpname")).asString());
	setBankcheqcode(bean.getFieldByName(mapper("bankcheqcode")).asString());
	setBankcheqcodeextra(bean.getFieldByName(mapper("bankcheqcodeextra")).asString());
	setBankcode(bean.getFieldByName(mapper("bankcode")).asString());
	setBankbranchcode(bean.getFieldByName(mapper("bankbranchcode")).asString());
	setBankacctype(bean.getFieldByName(mapper("bankacctype")).asString());
	setGrandaccount(bean.getFieldByName(mapper("grandaccount")).asString());
	setCashlineavail(bean.getFieldByName(mapper("cashlineavail")).asString());
	setIntreceivetype(bean.getFieldByName(mapper("intreceivetype")).asString());
	setIntpaymenttype(bean.getFieldByName(mapper("intpaymenttype")).asString());
	setIntholdpayment(bean.getFieldByName(mapper("intholdpayment")).asString());
	setIntbankcheqcode(bean.getFieldByName(mapper("intbankcheqcode")).asString());
	setXcheqpname(bean.getFieldByName(mapper("xcheqpname")).asString());
	setIntcheqpname(bean.getFieldByName(mapper("intcheqpname")).asString());
	setCrosstype(bean.getFieldByName(mapper("crosstype")).asString());
	setXcrosstype(bean.getFieldByName(mapper("xcrosstype")).asString());
	setIntcrosstype(bean.getFieldByName(mapper("intcrosstype")).asString());
	setBankaccno(bean.getFieldByName(mapper("bankaccno")).asString());
	setBankcheqcode2(bean.getFieldByName(mapper("bankcheqcode2")).asString());
	setBankcode2(bean.getFieldByName(mapper("bankcode2")).asString());
	setBankbranchcode2(bean.getFieldByName(mapper("bankbranchcode2")).asString());
	setBankacctype2(bean.getFieldByName(mapper("bankacctype2")).asString());
	setBankaccno2(bean.getFieldByName(mapper("bankaccno2")).asString());
	// The two fee columns are converted with asBigDecimal; all other columns use asString.
	setReceivebankfee(bean.getFieldByName(mapper("receivebankfee")).asBigDecimal());
	setPaymentbankfee(bean.getFieldByName(mapper("paymentbankfee")).asBigDecimal());
	setClearbankcode(bean.getFieldByName(mapper("clearbankcode")).asString());
	setXclearbankcode(bean.getFieldByName(mapper("xclearbankcode")).asString());
	setIntclearbankcode(bean.getFieldByName(mapper("intclearbankcode")).asString());
	setCashbalanceflag(bean.getFieldByName(mapper("cashbalanceflag")).asString());
	
	// The parent's obtain runs only after all 46 members have been copied, and its boolean becomes
	// this method's result.
	return super.obtain(bean);
}

public void fetchResult(ResultSet rs) throws SQLException {
	// The parent reads its share of the row first; the caller must already have placed the cursor
	// on a row, as collect does with rs.next().
	super.fetchResult(rs);
	
	// Columns are looked up by label, so the query must return every one of these names; under
	// JDBC a label missing from the result set raises SQLException.
	setBranch(rs.getString("branch"));
	setCusttype(rs.getString("custtype"));
	setCustacct(rs.getString("custacct"));
	setCustcode(rs.getString("custcode"));
	setCheckdgt(rs.getString("checkdgt"));
	setAccount(rs.getString("account"));
	// Under JDBC, getDate returns null for an SQL NULL, so an empty date column leaves the member
	// null.
	setOpendate(rs.getDate("opendate"));
	setEffdate(rs.getDate("effdate"));
	setClosedate(rs.getDate("closedate"));
	setSharematch(rs.getString("sharematch"));
	setReceivetype(rs.getString("receivetype"));
	setPaymenttype(rs.getString("paymenttype"));
	setHoldpayment(rs.getString("holdpayment"));
	setXreceivetype(rs.getString("xreceivetype"));
	setXpaymenttype(rs.getString("xpaymenttype"));
	setXholdpayment(rs.getString("xholdpayment"));
	setXbankcheqcode(rs.getString("xbankcheqcode"));
	setCheqpname(rs.getString("cheqpname"));
	setBankcheqcode(rs.getString("bankcheqcode"));
	setBankcheqcodeextra(rs.getString("bankcheqcodeextra"));
	setBankcode(rs.getString("bankcode"));
	setBankbranchcode(rs.getString("bankbranchcode"));
	setBankacctype(rs.getString("bankacctype"));
	setGrandaccount(rs.getString("grandaccount"));
	setCashlineavail(rs.getString("cashlineavail"));
	setIntreceivetype(rs.getString("intreceivetype"));
	setIntpaymenttype(rs.getString("intpaymenttype"));
	setIntholdpayment(rs.getString("intholdpayment"));
	setIntbankcheqcode(rs.getString("intbankcheqcode"));
	setXcheqpname(rs.getString("xcheqpname"));
	setIntcheqpname(rs.getString("intcheqpname"));
	setCrosstype(rs.getString("crosstype"));
	setXcrosstype(rs.getString("xcrosstype"));
	setIntcrosstype(rs.getString("intcrosstype"));
	setBankaccno(rs.getString("bankaccno"));
	setBankcheqcode2(rs.getString("bankcheqcode2"));
	setBankcode2(rs.getString("bankcode2"));
	setBankbranchcode2(rs.getString("bankbranchcode2"));
	setBankacctype2(rs.getString("bankacctype2"));
	setBankaccno2(rs.getString("bankaccno2"));
	// The fee columns are fetched as text and converted by stringToBigDecimal instead of being
	// read with rs.getBigDecimal.
	setReceivebankfee(stringToBigDecimal(rs.getString("receivebankfee")));
	setPaymentbankfee(stringToBigDecimal(rs.getString("paymentbankfee")));
	setClearbankcode(rs.getString("clearbankcode"));
	setXclearbankcode(rs.getString("xclearbankcode"));
	setIntclearbankcode(rs.getString("intclearbankcode"));
	setCashbalanceflag(rs.getString("cashbalanceflag"));
}


/************************
 * Statements
 ************************/

protected void assignParameters(ExecuteStatement sql) throws Exception{
	// A null statement is returned from at once, with no parameters set.
	if(sql==null){
		return ;
	}
	
	// Each parameter is named after its column and takes the current member value from the getter,
	// so a member never set or set to null is bound as that value.
	sql.setParameter("branch",getBranch());
	sql.setParameter("custtype",getCusttype());
	sql.setParameter("custacct",getCustacct());
	sql.setParameter("custcode",getCustcode());
	sql.setParameter("checkdgt",getCheckdgt());
	sql.setParameter("account",getAccount());
	// Dates are bound as java.sql.Date objects, as the getters return them.
	sql.setParameter("opendate",getOpendate());
	sql.setParameter("effdate",getEffdate());
	sql.setParameter("closedate",getClosedate());
	sql.setParameter("sharematch",getSharematch());
	sql.setParameter("receivetype",getReceivetype());
	sql.setParameter("paymenttype",getPaymenttype());
	sql.setParameter("holdpayment",getHoldpayment());
	sql.setParameter("xreceivetype",getXreceivetype());
	sql.setParameter("xpaymenttype",getXpaymenttype());
	sql.setParameter("xholdpayment",getXholdpayment());
	sql.setParameter("xbankcheqcode",getXbankcheqcode());
	sql.setParameter("cheqpname",getCheqpname());
	sql.setParameter("bankcheqcode",getBankcheqcode());
	sql.setParameter("bankcheqcodeextra",getBankcheqcodeextra());
	sql.setParameter("bankcode",getBankcode());
	sql.setParameter("bankbranchcode",getBankbranchcode());
	sql.setParameter("bankacctype",getBankacctype());
	sql.setParameter("grandaccount",getGrandaccount());
	sql.setParameter("cashlineavail",getCashlineavail());
	sql.setParameter("intreceivetype",getIntreceivetype());
	sql.setParameter("intpaymenttype",getIntpaymenttype());
	sql.setParameter("intholdpayment",getIntholdpayment());
	sql.setParameter("intbankcheqcode",getIntbankcheqcode());
	sql.setParameter("xcheqpname",getXcheqpname());
	sql.setParameter("intcheqpname",getIntcheqpname());
	sql.setParameter("crosstype",getCrosstype());
	sql.setParameter("xcrosstype",getXcrosstype());
	sql.setParameter("intcrosstype",getIntcrosstype());
	sql.setParameter("bankaccno",getBankaccno());
	sql.setParameter("bankcheqcode2",getBankcheqcode2());
	sql.setParameter("bankcode2",getBankcode2());
	sql.setParameter("bankbranchcode2",getBankbranchcode2());
	sql.setParameter("bankacctype2",getBankacctype2());
	sql.setParameter("bankaccno2",getBankaccno2());
	// The fees are bound as BigDecimal, keeping the DECIMAL typing from initialize.
	sql.setParameter("receivebankfee",getReceivebankfee());
	sql.setParameter("paymentbankfee",getPaymentbankfee());
	sql.setParameter("clearbankcode",getClearbankcode());
	sql.setParameter("xclearbankcode",getXclearbankcode());
	sql.setParameter("intclearbankcode",getIntclearbankcode());
	// After this line all 46 registered columns have a parameter; a column added to initialize but
	// not here would not be bound.
	sql.setParameter("cashbalanceflag",getCashbalanceflag());
}

/**
 * Writes this object's current members as a new row and returns the update count reported by
 * executeUpdate, which for a single-row insert is normally 1.
 */
public int insert(Connection connection, Connection centerConnection, Connection globalConnection, Map transientVar) throws Exception {
	ExecuteStatement sql;
	
	// The statement has to exist before parameters can be bound to it, and binding has to finish
	// before executeUpdate, so these three steps cannot be reordered.
	sql=createQueryForInsert(connection);
	assignParameters(sql);
	// Only the first connection is used to build and run the insert.
	return sql.executeUpdate(connection);
}

/**
 * Replaces the collected items with one TCAContent per row of the collect query
 * and returns the number of rows read.
 */
public int collect(Connection connection, Connection centerConnection, Connection globalConnection, Map transientVar) throws Exception {
	TCAContent data;
	PermissionBean permission;
	ExecuteStatement sql;
	int result;
	ResultSet rs;
	
	// Earlier items are dropped first, so calling collect twice leaves only the second call's rows
	// rather than both sets.
	removeAlls();
	
	permission=(global==null)?null:global.getPermission();
	
	// The collect query is built for, and run on, the same connection.
	sql=createQueryForCollect(connection);
	
	// The counter starts at zero, so a query with no rows returns 0 and leaves the item list
	// empty.
	result=0;
	rs=sql.executeQuery(connection);
	// Each rs.next() moves to the next row and bumps the count by one, so the result matches the
	// number of items added by this loop.
	while(rs.next()){
		result++;
		
		// A new TCAContent is made for every row so that each added item holds its own copy of
		// that row's values.
		data = new TCAContent();
		// fetchResult reads every column from the row the cursor is on right now, which is why it
		// is called inside the loop after rs.next() succeeds.
		data.fetchResult(rs);
		
		add(data);
	}
	// The result set is closed once the last row has been read and before the count is returned.
	close(rs);
	
	// For example, a query that yields three rows returns 3, and this object then holds three
	// TCAContent items, one per row in result-set order.
	return result;
}

}
