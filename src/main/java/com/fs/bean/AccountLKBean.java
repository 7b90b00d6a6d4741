/*
 * Holds one customer account record as named string columns, with a getter and setter for each
 * column. initialize first lets the superclass set itself up, then registers each column name with
 * a java.sql.Types code through addSchema. Each accessor reads or writes the value stored under
 * that same literal key through the inherited getMember and setMember. The key strings in
 * initialize and in the accessors must therefore match character for character, or an accessor
 * addresses a key that was never registered. fetchVersion adds one line for this class to the
 * superclass's version text.
 */
package com.fs.bean;

import java.sql.Types;

import com.fs.bean.gener.BeanSchema;

/**
 * Declares no fields of its own: every value is reached through the inherited getMember and
 * setMember, keyed by the column names registered in initialize.
 */
public class AccountLKBean extends BeanSchema  {

	@Override
	protected void initialize() {
		// The superclass initialize runs before any addSchema call, so whatever the parent
		// registers or prepares comes first and the columns below are added on top of it; removing
		// this call would skip the parent's setup entirely.
		super.initialize();
    	// Every column in this method is registered as Types.VARCHAR, including ones named like
    	// dates (birthday, opendate, closedate) and amounts (income, fixamt, landamt). Values
    	// therefore travel through the accessors as raw strings, and any parsing or format check
    	// is left to the caller.
    	addSchema("account", Types.VARCHAR);
    	addSchema("acctstatus", Types.VARCHAR);
    	addSchema("appcreditline", Types.VARCHAR);
    	addSchema("birthday", Types.VARCHAR);
    	addSchema("branch", Types.VARCHAR);
    	addSchema("cardexpire", Types.VARCHAR);
    	addSchema("cardid", Types.VARCHAR);
    	addSchema("cardidtype", Types.VARCHAR);
    	addSchema("cardissue", Types.VARCHAR);
    	addSchema("cashcreditflag", Types.VARCHAR);
    	addSchema("category", Types.VARCHAR);
    	addSchema("checkdgt", Types.VARCHAR);
    	addSchema("clienttype", Types.VARCHAR);
    	addSchema("closedate", Types.VARCHAR);
    	addSchema("compposition", Types.VARCHAR);
    	addSchema("comptitle", Types.VARCHAR);
    	addSchema("comptitlecode", Types.VARCHAR);
    	addSchema("credittype", Types.VARCHAR);
    	addSchema("custacct", Types.VARCHAR);
    	addSchema("custchannel", Types.VARCHAR);
    	addSchema("custcode", Types.VARCHAR);
    	addSchema("custgrp", Types.VARCHAR);
    	addSchema("custodianflag", Types.VARCHAR);
    	addSchema("custodianid", Types.VARCHAR);
    	addSchema("customer", Types.VARCHAR);
    	addSchema("custpassword", Types.VARCHAR);
    	addSchema("custstatus", Types.VARCHAR);
    	addSchema("custtype", Types.VARCHAR);
    	addSchema("department", Types.VARCHAR);
    	addSchema("discloseomni", Types.VARCHAR);
    	addSchema("ecompname", Types.VARCHAR);
    	addSchema("education", Types.VARCHAR);
    	addSchema("effdate", Types.VARCHAR);
    	addSchema("efullname", Types.VARCHAR);
    	addSchema("ename", Types.VARCHAR);
    	addSchema("enddate", Types.VARCHAR);
    	addSchema("esurname", Types.VARCHAR);
    	addSchema("etitle", Types.VARCHAR);
    	addSchema("expense", Types.VARCHAR);
    	addSchema("fixamt", Types.VARCHAR);
    	addSchema("frontaccount", Types.VARCHAR);
    	addSchema("frontcusttype", Types.VARCHAR);
    	addSchema("groupflag", Types.VARCHAR);
    	addSchema("groupname", Types.VARCHAR);
    	addSchema("income", Types.VARCHAR);
    	addSchema("institutename", Types.VARCHAR);
    	addSchema("institutetype", Types.VARCHAR);
    	addSchema("landamt", Types.VARCHAR);
    	addSchema("lasttradedate", Types.VARCHAR);
    	addSchema("lcompname", Types.VARCHAR);
    	addSchema("lfullname", Types.VARCHAR);
    	addSchema("lhamt", Types.VARCHAR);
    	addSchema("lineeffective", Types.VARCHAR);
    	addSchema("lineexpire", Types.VARCHAR);
    	addSchema("lname", Types.VARCHAR);
    	addSchema("lsurname", Types.VARCHAR);
    	addSchema("ltitle", Types.VARCHAR);
    	addSchema("marital", Types.VARCHAR);
    	addSchema("mktid", Types.VARCHAR);
    	addSchema("motoramt", Types.VARCHAR);
    	addSchema("nationcode", Types.VARCHAR);
    	addSchema("noofchildren", Types.VARCHAR);
    	addSchema("occpcode", Types.VARCHAR);
    	addSchema("opendate", Types.VARCHAR);
    	addSchema("otherassetamt", Types.VARCHAR);
    	addSchema("otherincome", Types.VARCHAR);
    	addSchema("passwordexpiredate", Types.VARCHAR);
    	addSchema("personcode", Types.VARCHAR);
    	addSchema("refperson", Types.VARCHAR);
    	addSchema("remark", Types.VARCHAR);
    	addSchema("remark1", Types.VARCHAR);
    	addSchema("remark2", Types.VARCHAR);
    	addSchema("resource", Types.VARCHAR);
    	addSchema("sellcreditline", Types.VARCHAR);
    	addSchema("settleid", Types.VARCHAR);
    	addSchema("sex", Types.VARCHAR);
    	addSchema("shortname", Types.VARCHAR);
    	addSchema("specialflag", Types.VARCHAR);
    	addSchema("srcotherincome", Types.VARCHAR);
    	addSchema("staffflag", Types.VARCHAR);
    	addSchema("subledger", Types.VARCHAR);
    	addSchema("subledger", Types.VARCHAR);
    	addSchema("subtype", Types.VARCHAR);
    	addSchema("taxid", Types.VARCHAR);
    	addSchema("titlecode", Types.VARCHAR);
    	addSchema("vipflag", Types.VARCHAR);
    	addSchema("xchgmkt", Types.VARCHAR);
    	// telno is the only column registered with the three-argument form of addSchema, passing
    	// true as an extra argument; its accessors are placed first in the class, ahead of the
    	// other getter and setter pairs.
    	addSchema("telno",Types.VARCHAR,true);
	}
	@Override
	public String fetchVersion() {
		// Concatenating the Class object calls its toString, so the appended text is "class
		// com.fs.bean.AccountLKBean=$Revision$" followed by a newline. For example, if the
		// superclass returns "A\n", the result is "A\nclass
		// com.fs.bean.AccountLKBean=$Revision$\n", with this class's line after the parent's.
		return super.fetchVersion()+AccountLKBean.class + "=$Revision$\n";
	}
	/**
	 * Reads the value under the same "telno" key that initialize registers with the extra flag;
	 * renaming either literal alone breaks the link between them.
	 */
	public String getTelno(){
		return getMember("telno");
	}
	/**
	 * Hands the argument to setMember unchanged, with no trimming, length check or null check
	 * here, so how empty or null input is treated is decided by the inherited setter.
	 */
	public void setTelno(String newTelno){
		setMember("telno",newTelno);
	}
	//账号
	public String getAccount(){
		// Like every getter below, returns whatever string setMember last stored under this key,
		// or what getMember yields for a key never set; nothing is converted or defaulted in this
		// class.
		return getMember("account");
	}
	public void setAccount(String newAccount){
		setMember("account",newAccount);
	}
	//客户账户状态
	public String getAcctstatus(){
		return getMember("acctstatus");
	}
	public void setAcctstatus(String newAcctstatus){
		setMember("acctstatus",newAcctstatus);
	}
	//客户申请额度
	public String getAppcreditline(){
		return getMember("appcreditline");
	}
	public void setAppcreditline(String newAppcreditline){
		setMember("appcreditline",newAppcreditline);
	}
	//生日
	public String getBirthday(){
		return getMember("birthday");
	}
	public void setBirthday(String newBirthday){
		// The birthday is kept as an unparsed VARCHAR string, so no date format is enforced on the
		// way in; a caller comparing birthdays has to parse them first.
		setMember("birthday",newBirthday);
	}
	//营业部
	public String getBranch(){
		return getMember("branch");
	}
	public void setBranch(String newBranch){
		setMember("branch",newBranch);
	}
	//证件有效期
	public String getCardexpire(){
		return getMember("cardexpire");
	}
	public void setCardexpire(String newCardexpire){
		setMember("cardexpire",newCardexpire);
	}
	//证件号码
	public String getCardid(){
		// cardid and cardidtype are separate keys, so a caller reading a document number should
		// read the matching type from getCardidtype as well, because nothing here ties the two
		// values together.
		return getMember("cardid");
	}
	public void setCardid(String newCardid){
		setMember("cardid",newCardid);
	}
	//证件类别
	public String getCardidtype(){
		return getMember("cardidtype");
	}
	public void setCardidtype(String newCardidtype){
		setMember("cardidtype",newCardidtype);
	}
	//证件发证机构
	public String getCardissue(){
		return getMember("cardissue");
	}
	public void setCardissue(String newCardissue){
		setMember("cardissue",newCardissue);
	}
	//客户是否签署现金授信融资服务协议标识
	public String getCashcreditflag(){
		// The flag is stored as a plain string, not a boolean, so the accepted values are whatever
		// callers agree on; this accessor neither checks nor normalises them.
		return getMember("cashcreditflag");
	}
	public void setCashcreditflag(String newCashcreditflag){
		setMember("cashcreditflag",newCashcreditflag);
	}
	//客户类别
	public String getCategory(){
		return getMember("category");
	}
	public void setCategory(String newCategory){
		setMember("category",newCategory);
	}
	//检验码
	public String getCheckdgt(){
		return getMember("checkdgt");
	}
	public void setCheckdgt(String newCheckdgt){
		setMember("checkdgt",newCheckdgt);
	}
	/**
	 * clienttype is a key of its own, distinct from custtype, category and frontcusttype; each of
	 * the four is read and written independently.
	 */
	public String getClienttype(){
		return getMember("clienttype");
	}
	public void setClienttype(String newClienttype){
		setMember("clienttype",newClienttype);
	}
	//关户日期
	public String getClosedate(){
		return getMember("closedate");
	}
	public void setClosedate(String newClosedate){
		setMember("closedate",newClosedate);
	}
	//经济组成（LK）
	public String getCompposition(){
		// compposition, comptitle and comptitlecode are three unrelated keys; setting the code
		// through setComptitlecode does not update comptitle, so callers that need both must set
		// both.
		return getMember("compposition");
	}
	public void setCompposition(String newCompposition){
		setMember("compposition",newCompposition);
	}
	//经济成份(LK)
	public String getComptitle(){
		return getMember("comptitle");
	}
	public void setComptitle(String newComptitle){
		setMember("comptitle",newComptitle);
	}
	//经济成份(LK)代码
	public String getComptitlecode(){
		return getMember("comptitlecode");
	}
	public void setComptitlecode(String newComptitlecode){
		setMember("comptitlecode",newComptitlecode);
	}
	//信用类型
	public String getCredittype(){
		return getMember("credittype");
	}
	public void setCredittype(String newCredittype){
		setMember("credittype",newCredittype);
	}
	//客户证券账号
	public String getCustacct(){
		return getMember("custacct");
	}
	public void setCustacct(String newCustacct){
		setMember("custacct",newCustacct);
	}
	//客户来源渠道
	public String getCustchannel(){
		return getMember("custchannel");
	}
	public void setCustchannel(String newCustchannel){
		setMember("custchannel",newCustchannel);
	}
	//客户号
	public String getCustcode(){
		// custcode, customer, account, custacct and frontaccount are all separate keys. Each of
		// these setters changes only its own column, and no value is derived from another.
		return getMember("custcode");
	}
	public void setCustcode(String newCustcode){
		setMember("custcode",newCustcode);
	}
	//客户群标示
	public String getCustgrp(){
		return getMember("custgrp");
	}
	public void setCustgrp(String newCustgrp){
		setMember("custgrp",newCustgrp);
	}
	//监护人标示
	public String getCustodianflag(){
		return getMember("custodianflag");
	}
	public void setCustodianflag(String newCustodianflag){
		setMember("custodianflag",newCustodianflag);
	}
	//监护人id
	public String getCustodianid(){
		return getMember("custodianid");
	}
	public void setCustodianid(String newCustodianid){
		setMember("custodianid",newCustodianid);
	}
	//客户id
	public String getCustomer(){
		return getMember("customer");
	}
	public void setCustomer(String newCustomer){
		setMember("customer",newCustomer);
	}
	//客户密码
	public String getCustpassword(){
		return getMember("custpassword");
	}
	public void setCustpassword(String newCustpassword){
		setMember("custpassword",newCustpassword);
	}
	//客户状态
	public String getCuststatus(){
		return getMember("custstatus");
	}
	public void setCuststatus(String newCuststatus){
		setMember("custstatus",newCuststatus);
	}
	//客户类型
	public String getCusttype(){
		// Returns the custtype column only; frontcusttype, set by setFrontcusttype, is kept apart
		// and is not synchronised with this value.
		return getMember("custtype");
	}
	public void setCusttype(String newCusttype){
		setMember("custtype",newCusttype);
	}
	//部门
	public String getDepartment(){
		return getMember("department");
	}
	public void setDepartment(String newDepartment){
		setMember("department",newDepartment);
	}
	//“全方位信息披露标识”（FQB）
	public String getDiscloseomni(){
		return getMember("discloseomni");
	}
	public void setDiscloseomni(String newDiscloseomni){
		setMember("discloseomni",newDiscloseomni);
	}
	//公司英文名称
	public String getEcompname(){
		return getMember("ecompname");
	}
	public void setEcompname(String newEcompname){
		setMember("ecompname",newEcompname);
	}
	//学历(LK)
	public String getEducation(){
		return getMember("education");
	}
	public void setEducation(String newEducation){
		setMember("education",newEducation);
	}
	//生效日期
	public String getEffdate(){
		return getMember("effdate");
	}
	public void setEffdate(String newEffdate){
		setMember("effdate",newEffdate);
	}
	//客户英文全名
	public String getEfullname(){
		return getMember("efullname");
	}
	public void setEfullname(String newEfullname){
		setMember("efullname",newEfullname);
	}
	//英文名
	public String getEname(){
		return getMember("ename");
	}
	public void setEname(String newEname){
		setMember("ename",newEname);
	}
	//期限
	public String getEnddate(){
		// enddate is stored as text under its own key, independent of effdate, and this class does
		// not check that the two form a valid range.
		return getMember("enddate");
	}
	public void setEnddate(String newEnddate){
		setMember("enddate",newEnddate);
	}
	//英文姓
	public String getEsurname(){
		return getMember("esurname");
	}
	public void setEsurname(String newEsurname){
		setMember("esurname",newEsurname);
	}
	//称谓（LK）
	public String getEtitle(){
		return getMember("etitle");
	}
	public void setEtitle(String newEtitle){
		setMember("etitle",newEtitle);
	}
	//每月支出
	public String getExpense(){
		return getMember("expense");
	}
	public void setExpense(String newExpense){
		setMember("expense",newExpense);
	}
	//固定资产总值
	public String getFixamt(){
		// The amount is kept as a string, so an input such as "1,000.00" is stored exactly as
		// given; any arithmetic must first convert it, for example with new java.math.BigDecimal
		// after removing separators.
		return getMember("fixamt");
	}
	public void setFixamt(String newFixamt){
		setMember("fixamt",newFixamt);
	}
	//前置机账号
	public String getFrontaccount(){
		return getMember("frontaccount");
	}
	public void setFrontaccount(String newFrontaccount){
		setMember("frontaccount",newFrontaccount);
	}
	//前置机客户类别
	public String getFrontcusttype(){
		return getMember("frontcusttype");
	}
	public void setFrontcusttype(String newFrontcusttype){
		setMember("frontcusttype",newFrontcusttype);
	}
	//机构标识
	public String getGroupflag(){
		return getMember("groupflag");
	}
	public void setGroupflag(String newGroupflag){
		setMember("groupflag",newGroupflag);
	}
	//组名
	public String getGroupname(){
		return getMember("groupname");
	}
	public void setGroupname(String newGroupname){
		setMember("groupname",newGroupname);
	}
	//收入
	public String getIncome(){
		return getMember("income");
	}
	public void setIncome(String newIncome){
		setMember("income",newIncome);
	}
	//机构名称
	public String getInstitutename(){
		return getMember("institutename");
	}
	public void setInstitutename(String newInstitutename){
		setMember("institutename",newInstitutename);
	}
	//机构类别
	public String getInstitutetype(){
		return getMember("institutetype");
	}
	public void setInstitutetype(String newInstitutetype){
		setMember("institutetype",newInstitutetype);
	}
	//房产估值
	public String getLandamt(){
		return getMember("landamt");
	}
	public void setLandamt(String newLandamt){
		setMember("landamt",newLandamt);
	}
	//最后成交日期
	public String getLasttradedate(){
		return getMember("lasttradedate");
	}
	public void setLasttradedate(String newLasttradedate){
		setMember("lasttradedate",newLasttradedate);
	}
	//公司中文名称
	public String getLcompname(){
		return getMember("lcompname");
	}
	public void setLcompname(String newLcompname){
		setMember("lcompname",newLcompname);
	}
	//客户中文全名
	public String getLfullname(){
		return getMember("lfullname");
	}
	public void setLfullname(String newLfullname){
		setMember("lfullname",newLfullname);
	}
	//首次购房贷款金额
	public String getLhamt(){
		return getMember("lhamt");
	}
	public void setLhamt(String newLhamt){
		setMember("lhamt",newLhamt);
	}
	//额度生效日期
	public String getLineeffective(){
		// lineeffective and lineexpire are independent VARCHAR values; the class does not check
		// that the effective date comes before the expiry date.
		return getMember("lineeffective");
	}
	public void setLineeffective(String newLineeffective){
		setMember("lineeffective",newLineeffective);
	}
	//额度失效日期
	public String getLineexpire(){
		return getMember("lineexpire");
	}
	public void setLineexpire(String newLineexpire){
		setMember("lineexpire",newLineexpire);
	}
	//中文名
	public String getLname(){
		return getMember("lname");
	}
	public void setLname(String newLname){
		setMember("lname",newLname);
	}
	//中文姓
	public String getLsurname(){
		return getMember("lsurname");
	}
	public void setLsurname(String newLsurname){
		setMember("lsurname",newLsurname);
	}
	//称谓（LK）
	public String getLtitle(){
		return getMember("ltitle");
	}
	public void setLtitle(String newLtitle){
		setMember("ltitle",newLtitle);
	}
	//婚姻状况（LK）
	public String getMarital(){
		return getMember("marital");
	}
	public void setMarital(String newMarital){
		setMember("marital",newMarital);
	}
	//市场号
	public String getMktid(){
		return getMember("mktid");
	}
	public void setMktid(String newMktid){
		setMember("mktid",newMktid);
	}
	//首次购车贷款金额
	public String getMotoramt(){
		return getMember("motoramt");
	}
	public void setMotoramt(String newMotoramt){
		setMember("motoramt",newMotoramt);
	}
	//国家代码
	public String getNationcode(){
		return getMember("nationcode");
	}
	public void setNationcode(String newNationcode){
		setMember("nationcode",newNationcode);
	}
	//子女数
	public String getNoofchildren(){
		// The count of children is a string here, not an int: "2" must be turned into a number by
		// the caller, for example with Integer.parseInt, which throws NumberFormatException on
		// non-numeric text.
		return getMember("noofchildren");
	}
	public void setNoofchildren(String newNoofchildren){
		setMember("noofchildren",newNoofchildren);
	}
	//职业代码
	public String getOccpcode(){
		return getMember("occpcode");
	}
	public void setOccpcode(String newOccpcode){
		setMember("occpcode",newOccpcode);
	}
	//开户日期
	public String getOpendate(){
		return getMember("opendate");
	}
	public void setOpendate(String newOpendate){
		setMember("opendate",newOpendate);
	}
	//其他资产估值
	public String getOtherassetamt(){
		return getMember("otherassetamt");
	}
	public void setOtherassetamt(String newOtherassetamt){
		setMember("otherassetamt",newOtherassetamt);
	}
	//其它收入
	public String getOtherincome(){
		return getMember("otherincome");
	}
	public void setOtherincome(String newOtherincome){
		setMember("otherincome",newOtherincome);
	}
	//密码过期日期
	public String getPasswordexpiredate(){
		// Returned as stored text; comparing it with the current date to decide expiry is left to
		// callers, since this getter only looks up the key.
		return getMember("passwordexpiredate");
	}
	public void setPasswordexpiredate(String newPasswordexpiredate){
		setMember("passwordexpiredate",newPasswordexpiredate);
	}
	//人员代码
	public String getPersoncode(){
		return getMember("personcode");
	}
	public void setPersoncode(String newPersoncode){
		setMember("personcode",newPersoncode);
	}
	//介绍人
	public String getRefperson(){
		return getMember("refperson");
	}
	public void setRefperson(String newRefperson){
		setMember("refperson",newRefperson);
	}
	//备注
	public String getRemark(){
		return getMember("remark");
	}
	public void setRemark(String newRemark){
		setMember("remark",newRemark);
	}
	//备注1(LK)
	public String getRemark1(){
		// remark, remark1 and remark2 are three separate keys, so writing one leaves the other two
		// unchanged.
		return getMember("remark1");
	}
	public void setRemark1(String newRemark1){
		setMember("remark1",newRemark1);
	}
	//备注2（LK）
	public String getRemark2(){
		return getMember("remark2");
	}
	public void setRemark2(String newRemark2){
		setMember("remark2",newRemark2);
	}
	//资产来源
	public String getResource(){
		return getMember("resource");
	}
	public void setResource(String newResource){
		setMember("resource",newResource);
	}
	//额度
	public String getSellcreditline(){
		// sellcreditline and appcreditline are distinct keys, so the applied-for line and this
		// line are stored side by side and never copied into each other.
		return getMember("sellcreditline");
	}
	public void setSellcreditline(String newSellcreditline){
		setMember("sellcreditline",newSellcreditline);
	}
	//settleid
	public String getSettleid(){
		return getMember("settleid");
	}
	public void setSettleid(String newSettleid){
		setMember("settleid",newSettleid);
	}
	//性别（LK）
	public String getSex(){
		return getMember("sex");
	}
	public void setSex(String newSex){
		setMember("sex",newSex);
	}
	//客户名称简称
	public String getShortname(){
		return getMember("shortname");
	}
	public void setShortname(String newShortname){
		setMember("shortname",newShortname);
	}
	//特殊标志
	public String getSpecialflag(){
		return getMember("specialflag");
	}
	public void setSpecialflag(String newSpecialflag){
		setMember("specialflag",newSpecialflag);
	}
	//其他收入来源
	public String getSrcotherincome(){
		return getMember("srcotherincome");
	}
	public void setSrcotherincome(String newSrcotherincome){
		setMember("srcotherincome",newSrcotherincome);
	}
	//员工标示
	public String getStaffflag(){
		return getMember("staffflag");
	}
	public void setStaffflag(String newStaffflag){
		setMember("staffflag",newStaffflag);
	}
	//账户原账号
	public String getSubledger(){
		// Reads the single "subledger" key; initialize registers that name on two consecutive
		// lines, and this pair of accessors is the only one that uses it.
		return getMember("subledger");
	}
	public void setSubledger(String newSubledger){
		setMember("subledger",newSubledger);
	}
	//子类型
	public String getSubtype(){
		return getMember("subtype");
	}
	public void setSubtype(String newSubtype){
		setMember("subtype",newSubtype);
	}
	/**
	 * taxid follows the same pattern as the other columns, a VARCHAR key read back exactly as it
	 * was set.
	 */
	public String getTaxid(){
		return getMember("taxid");
	}
	public void setTaxid(String newTaxid){
		setMember("taxid",newTaxid);
	}
	//职务（LK）
	public String getTitlecode(){
		return getMember("titlecode");
	}
	public void setTitlecode(String newTitlecode){
		setMember("titlecode",newTitlecode);
	}
	//VIP标示
	public String getVipflag(){
		// The VIP marker is an untyped string like the other flags (staffflag, specialflag,
		// groupflag), so each caller must agree on the values it writes and compares.
		return getMember("vipflag");
	}
	public void setVipflag(String newVipflag){
		setMember("vipflag",newVipflag);
	}
	//交易市场
	public String getXchgmkt(){
		// The final accessor pair follows the same rule as all the others: the literal "xchgmkt"
		// must match the name registered in initialize for the read to reach that column.
		return getMember("xchgmkt");
	}
	public void setXchgmkt(String newXchgmkt){
		setMember("xchgmkt",newXchgmkt);
	}

}
