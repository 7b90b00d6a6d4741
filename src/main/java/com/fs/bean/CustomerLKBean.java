/*
 * Describes a customer record as a set of named, string-valued columns and provides get/set pairs
 * for them. The initialize override first runs the parent's setup and then registers each column
 * name with the SQL VARCHAR type through the inherited addSchema. Each accessor passes the same
 * literal name to the inherited getMember or setMember, so this class stores nothing itself and
 * depends on those names matching the registered ones. fetchVersion adds this class's line to the
 * version text built by the parent.
 */
package com.fs.bean;

import java.sql.Types;

import com.fs.bean.gener.BeanSchema;

/**
 * Declares no fields of its own, so every value is reached by column name through inherited
 * methods. Adding a column takes one addSchema call in initialize and a get/set pair that uses the
 * identical key string.
 */
public class CustomerLKBean extends BeanSchema
{
	/*
	 * @see com.fs.bean.gener.BeanSchema#initialize()
	 */
	@Override
	protected void initialize()
	{
		// Runs the parent's initialize before any entry below, so whatever the parent registers
		// comes ahead of these columns. Removing this call would skip the parent's setup entirely.
		super.initialize();

		// Every column is declared as java.sql.Types.VARCHAR, including date-like keys such as
		// birthday, opendate and closedate, and amount-like keys such as income, fixamt and
		// landamt. That is why each accessor takes and returns String and no type conversion
		// happens in this class. The keys are plain lowercase strings and must match the literals
		// in the getters and setters character for character.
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
		// effdate and enddate are registered as text like every other column, so this class checks
		// neither their format nor whether one precedes the other.
		addSchema("effdate", Types.VARCHAR);
		addSchema("efullname", Types.VARCHAR);
		addSchema("ename", Types.VARCHAR);
		addSchema("enddate", Types.VARCHAR);
		addSchema("esurname", Types.VARCHAR);
		addSchema("etitle", Types.VARCHAR);
		addSchema("expense", Types.VARCHAR);
		// The amount columns, fixamt here and landamt, lhamt, motoramt and otherassetamt further
		// down, are kept as strings. Callers who need arithmetic must parse them first.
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
		// lineeffective and lineexpire are independent text columns; nothing in this class relates
		// them to each other or to appcreditline and sellcreditline.
		addSchema("lineeffective", Types.VARCHAR);
		addSchema("lineexpire", Types.VARCHAR);
		addSchema("lname", Types.VARCHAR);
		addSchema("lsurname", Types.VARCHAR);
		addSchema("ltitle", Types.VARCHAR);
		addSchema("marital", Types.VARCHAR);
		addSchema("mktid", Types.VARCHAR);
		addSchema("motoramt", Types.VARCHAR);
		addSchema("nationcode", Types.VARCHAR);
		// noofchildren is a count but is registered as VARCHAR, so the number reaches callers as
		// text, such as "2", rather than as an int.
		addSchema("noofchildren", Types.VARCHAR);
		addSchema("occpcode", Types.VARCHAR);
		addSchema("opendate", Types.VARCHAR);
		addSchema("otherassetamt", Types.VARCHAR);
		addSchema("otherincome", Types.VARCHAR);
		addSchema("passwordexpiredate", Types.VARCHAR);
		addSchema("personcode", Types.VARCHAR);
		addSchema("refperson", Types.VARCHAR);
		addSchema("remark", Types.VARCHAR);
		// remark, remark1 and remark2 are three separate keys, and writing one does not touch the
		// others.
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
	}

	/*
	 * @see com.fs.bean.gener.BeanSchema#fetchVersion()
	 */
	@Override
	public String fetchVersion()
	{
		// Appends to the parent's text the Class object's string form, which Java renders as
		// "class com.fs.bean.CustomerLKBean", followed by the literal "=$Revision$" and a newline.
		// If the parent returned "A\n", the result is "A\nclass
		// com.fs.bean.CustomerLKBean=$Revision$\n". Because the literal is appended as written, a
		// subclass overriding this the same way adds one line per level of the hierarchy.
		return super.fetchVersion() + CustomerLKBean.class + "=$Revision$" + "\n";
	}

	/**
	 * Returns whatever getMember yields for the key. This class adds no default, trimming or null
	 * handling, so the caller gets the parent's value unchanged. The other getters below follow
	 * the same pattern with their own keys.
	 */
	public String getAppcreditline()
	{
		return getMember("appcreditline");
	}

	/**
	 * Hands the argument to setMember under the same key the getter reads, with no validation or
	 * format check in this class. The other setters below follow the same pattern.
	 */
	public void setAppcreditline(String newAppcreditline)
	{
		setMember("appcreditline", newAppcreditline);
	}

	public String getBirthday()
	{
		return getMember("birthday");
	}

	public void setBirthday(String newBirthday)
	{
		setMember("birthday", newBirthday);
	}

	public String getBranch()
	{
		return getMember("branch");
	}

	public void setBranch(String newBranch)
	{
		setMember("branch", newBranch);
	}

	public String getCardexpire()
	{
		return getMember("cardexpire");
	}

	public void setCardexpire(String newCardexpire)
	{
		setMember("cardexpire", newCardexpire);
	}

	/**
	 * cardid and cardidtype are stored under separate keys, so setting one never updates the
	 * other, and callers must keep them consistent themselves.
	 */
	public String getCardid()
	{
		return getMember("cardid");
	}

	public void setCardid(String newCardid)
	{
		setMember("cardid", newCardid);
	}

	public String getCardidtype()
	{
		return getMember("cardidtype");
	}

	public void setCardidtype(String newCardidtype)
	{
		setMember("cardidtype", newCardidtype);
	}

	public String getCardissue()
	{
		return getMember("cardissue");
	}

	public void setCardissue(String newCardissue)
	{
		setMember("cardissue", newCardissue);
	}

	public String getCashcreditflag()
	{
		return getMember("cashcreditflag");
	}

	public void setCashcreditflag(String newCashcreditflag)
	{
		setMember("cashcreditflag", newCashcreditflag);
	}

	public String getCategory()
	{
		return getMember("category");
	}

	public void setCategory(String newCategory)
	{
		setMember("category", newCategory);
	}

	public String getCheckdgt()
	{
		return getMember("checkdgt");
	}

	public void setCheckdgt(String newCheckdgt)
	{
		setMember("checkdgt", newCheckdgt);
	}

	public String getClienttype()
	{
		return getMember("clienttype");
	}

	public void setClienttype(String newClienttype)
	{
		setMember("clienttype", newClienttype);
	}

	/**
	 * Dates come back as strings, so comparing two of them with String.compareTo is lexical. "9/1"
	 * sorts after "10/1" because '9' > '1', so callers should parse dates before ordering them.
	 */
	public String getClosedate()
	{
		return getMember("closedate");
	}

	public void setClosedate(String newClosedate)
	{
		setMember("closedate", newClosedate);
	}

	public String getCompposition()
	{
		return getMember("compposition");
	}

	public void setCompposition(String newCompposition)
	{
		setMember("compposition", newCompposition);
	}

	public String getComptitle()
	{
		return getMember("comptitle");
	}

	public void setComptitle(String newComptitle)
	{
		setMember("comptitle", newComptitle);
	}

	public String getComptitlecode()
	{
		return getMember("comptitlecode");
	}

	public void setComptitlecode(String newComptitlecode)
	{
		setMember("comptitlecode", newComptitlecode);
	}

	public String getCredittype()
	{
		return getMember("credittype");
	}

	public void setCredittype(String newCredittype)
	{
		setMember("credittype", newCredittype);
	}

	public String getCustacct()
	{
		return getMember("custacct");
	}

	public void setCustacct(String newCustacct)
	{
		setMember("custacct", newCustacct);
	}

	public String getCustchannel()
	{
		return getMember("custchannel");
	}

	public void setCustchannel(String newCustchannel)
	{
		setMember("custchannel", newCustchannel);
	}

	/**
	 * custcode, custacct and customer are three distinct keys. Reading one never falls back to
	 * another when it is empty.
	 */
	public String getCustcode()
	{
		return getMember("custcode");
	}

	public void setCustcode(String newCustcode)
	{
		setMember("custcode", newCustcode);
	}

	public String getCustgrp()
	{
		return getMember("custgrp");
	}

	public void setCustgrp(String newCustgrp)
	{
		setMember("custgrp", newCustgrp);
	}

	public String getCustodianflag()
	{
		return getMember("custodianflag");
	}

	public void setCustodianflag(String newCustodianflag)
	{
		setMember("custodianflag", newCustodianflag);
	}

	public String getCustodianid()
	{
		return getMember("custodianid");
	}

	public void setCustodianid(String newCustodianid)
	{
		setMember("custodianid", newCustodianid);
	}

	public String getCustomer()
	{
		return getMember("customer");
	}

	public void setCustomer(String newCustomer)
	{
		setMember("customer", newCustomer);
	}

	public String getCustpassword()
	{
		return getMember("custpassword");
	}

	public void setCustpassword(String newCustpassword)
	{
		setMember("custpassword", newCustpassword);
	}

	public String getCuststatus()
	{
		return getMember("custstatus");
	}

	public void setCuststatus(String newCuststatus)
	{
		setMember("custstatus", newCuststatus);
	}

	public String getCusttype()
	{
		return getMember("custtype");
	}

	public void setCusttype(String newCusttype)
	{
		setMember("custtype", newCusttype);
	}

	public String getDepartment()
	{
		return getMember("department");
	}

	public void setDepartment(String newDepartment)
	{
		setMember("department", newDepartment);
	}

	public String getDiscloseomni()
	{
		return getMember("discloseomni");
	}

	public void setDiscloseomni(String newDiscloseomni)
	{
		setMember("discloseomni", newDiscloseomni);
	}

	public String getEcompname()
	{
		return getMember("ecompname");
	}

	public void setEcompname(String newEcompname)
	{
		setMember("ecompname", newEcompname);
	}

	public String getEducation()
	{
		return getMember("education");
	}

	public void setEducation(String newEducation)
	{
		setMember("education", newEducation);
	}

	/**
	 * effdate is returned exactly as it was set, since no date conversion happens between the
	 * setter and this getter.
	 */
	public String getEffdate()
	{
		return getMember("effdate");
	}

	public void setEffdate(String newEffdate)
	{
		setMember("effdate", newEffdate);
	}

	public String getEfullname()
	{
		return getMember("efullname");
	}

	public void setEfullname(String newEfullname)
	{
		setMember("efullname", newEfullname);
	}

	public String getEname()
	{
		return getMember("ename");
	}

	public void setEname(String newEname)
	{
		setMember("ename", newEname);
	}

	public String getEnddate()
	{
		return getMember("enddate");
	}

	public void setEnddate(String newEnddate)
	{
		setMember("enddate", newEnddate);
	}

	public String getEsurname()
	{
		return getMember("esurname");
	}

	public void setEsurname(String newEsurname)
	{
		setMember("esurname", newEsurname);
	}

	public String getEtitle()
	{
		return getMember("etitle");
	}

	public void setEtitle(String newEtitle)
	{
		setMember("etitle", newEtitle);
	}

	public String getExpense()
	{
		return getMember("expense");
	}

	public void setExpense(String newExpense)
	{
		setMember("expense", newExpense);
	}

	/**
	 * The amount comes back as text, so adding two amounts with + concatenates them: "100" + "20"
	 * gives "10020", not 120. Parse each value, for example with new java.math.BigDecimal, before
	 * doing arithmetic.
	 */
	public String getFixamt()
	{
		return getMember("fixamt");
	}

	public void setFixamt(String newFixamt)
	{
		setMember("fixamt", newFixamt);
	}

	public String getFrontaccount()
	{
		return getMember("frontaccount");
	}

	public void setFrontaccount(String newFrontaccount)
	{
		setMember("frontaccount", newFrontaccount);
	}

	public String getFrontcusttype()
	{
		return getMember("frontcusttype");
	}

	public void setFrontcusttype(String newFrontcusttype)
	{
		setMember("frontcusttype", newFrontcusttype);
	}

	public String getGroupflag()
	{
		return getMember("groupflag");
	}

	public void setGroupflag(String newGroupflag)
	{
		setMember("groupflag", newGroupflag);
	}

	public String getGroupname()
	{
		return getMember("groupname");
	}

	public void setGroupname(String newGroupname)
	{
		setMember("groupname", newGroupname);
	}

	public String getIncome()
	{
		return getMember("income");
	}

	public void setIncome(String newIncome)
	{
		setMember("income", newIncome);
	}

	public String getInstitutename()
	{
		return getMember("institutename");
	}

	public void setInstitutename(String newInstitutename)
	{
		setMember("institutename", newInstitutename);
	}

	public String getInstitutetype()
	{
		return getMember("institutetype");
	}

	public void setInstitutetype(String newInstitutetype)
	{
		setMember("institutetype", newInstitutetype);
	}

	public String getLandamt()
	{
		return getMember("landamt");
	}

	public void setLandamt(String newLandamt)
	{
		setMember("landamt", newLandamt);
	}

	/**
	 * lasttradedate, like the other date columns, is plain text here. An empty string and a null
	 * are both possible outcomes depending on what was last set, and this method does not tell
	 * them apart.
	 */
	public String getLasttradedate()
	{
		return getMember("lasttradedate");
	}

	public void setLasttradedate(String newLasttradedate)
	{
		setMember("lasttradedate", newLasttradedate);
	}

	public String getLcompname()
	{
		return getMember("lcompname");
	}

	public void setLcompname(String newLcompname)
	{
		setMember("lcompname", newLcompname);
	}

	public String getLfullname()
	{
		return getMember("lfullname");
	}

	public void setLfullname(String newLfullname)
	{
		setMember("lfullname", newLfullname);
	}

	public String getLhamt()
	{
		return getMember("lhamt");
	}

	public void setLhamt(String newLhamt)
	{
		setMember("lhamt", newLhamt);
	}

	public String getLineeffective()
	{
		return getMember("lineeffective");
	}

	public void setLineeffective(String newLineeffective)
	{
		setMember("lineeffective", newLineeffective);
	}

	public String getLineexpire()
	{
		return getMember("lineexpire");
	}

	public void setLineexpire(String newLineexpire)
	{
		setMember("lineexpire", newLineexpire);
	}

	public String getLname()
	{
		return getMember("lname");
	}

	public void setLname(String newLname)
	{
		setMember("lname", newLname);
	}

	public String getLsurname()
	{
		return getMember("lsurname");
	}

	public void setLsurname(String newLsurname)
	{
		setMember("lsurname", newLsurname);
	}

	public String getLtitle()
	{
		return getMember("ltitle");
	}

	public void setLtitle(String newLtitle)
	{
		setMember("ltitle", newLtitle);
	}

	public String getMarital()
	{
		return getMember("marital");
	}

	public void setMarital(String newMarital)
	{
		setMember("marital", newMarital);
	}

	public String getMktid()
	{
		return getMember("mktid");
	}

	public void setMktid(String newMktid)
	{
		setMember("mktid", newMktid);
	}

	public String getMotoramt()
	{
		return getMember("motoramt");
	}

	public void setMotoramt(String newMotoramt)
	{
		setMember("motoramt", newMotoramt);
	}

	public String getNationcode()
	{
		return getMember("nationcode");
	}

	public void setNationcode(String newNationcode)
	{
		setMember("nationcode", newNationcode);
	}

	/**
	 * Returns the child count as text. Integer.parseInt on the result throws NumberFormatException
	 * for an empty or non-numeric string and for null, so callers converting it must handle that.
	 */
	public String getNoofchildren()
	{
		return getMember("noofchildren");
	}

	/**
	 * Accepts any string, so a value such as "two" is passed to setMember without complaint and
	 * only fails later if someone parses it.
	 */
	public void setNoofchildren(String newNoofchildren)
	{
		setMember("noofchildren", newNoofchildren);
	}

	public String getOccpcode()
	{
		return getMember("occpcode");
	}

	public void setOccpcode(String newOccpcode)
	{
		setMember("occpcode", newOccpcode);
	}

	public String getOpendate()
	{
		return getMember("opendate");
	}

	public void setOpendate(String newOpendate)
	{
		setMember("opendate", newOpendate);
	}

	public String getOtherassetamt()
	{
		return getMember("otherassetamt");
	}

	public void setOtherassetamt(String newOtherassetamt)
	{
		setMember("otherassetamt", newOtherassetamt);
	}

	public String getOtherincome()
	{
		return getMember("otherincome");
	}

	public void setOtherincome(String newOtherincome)
	{
		setMember("otherincome", newOtherincome);
	}

	/**
	 * passwordexpiredate is text like the other dates. Any expiry check must parse it first,
	 * because this class does not interpret it.
	 */
	public String getPasswordexpiredate()
	{
		return getMember("passwordexpiredate");
	}

	public void setPasswordexpiredate(String newPasswordexpiredate)
	{
		setMember("passwordexpiredate", newPasswordexpiredate);
	}

	public String getPersoncode()
	{
		return getMember("personcode");
	}

	public void setPersoncode(String newPersoncode)
	{
		setMember("personcode", newPersoncode);
	}

	public String getRefperson()
	{
		return getMember("refperson");
	}

	public void setRefperson(String newRefperson)
	{
		setMember("refperson", newRefperson);
	}

	public String getRemark()
	{
		return getMember("remark");
	}

	public void setRemark(String newRemark)
	{
		setMember("remark", newRemark);
	}

	public String getRemark1()
	{
		return getMember("remark1");
	}

	public void setRemark1(String newRemark1)
	{
		setMember("remark1", newRemark1);
	}

	public String getRemark2()
	{
		return getMember("remark2");
	}

	public void setRemark2(String newRemark2)
	{
		setMember("remark2", newRemark2);
	}

	public String getResource()
	{
		return getMember("resource");
	}

	public void setResource(String newResource)
	{
		setMember("resource", newResource);
	}

	/**
	 * sellcreditline is text, just like appcreditline. A caller comparing the two as limits must
	 * convert both to numbers, because string comparison would rank "900" above "1000".
	 */
	public String getSellcreditline()
	{
		return getMember("sellcreditline");
	}

	public void setSellcreditline(String newSellcreditline)
	{
		setMember("sellcreditline", newSellcreditline);
	}

	public String getSettleid()
	{
		return getMember("settleid");
	}

	public void setSettleid(String newSettleid)
	{
		setMember("settleid", newSettleid);
	}

	/**
	 * Returns whatever code was stored under sex, with no mapping or restriction to a fixed set of
	 * values in this class.
	 */
	public String getSex()
	{
		return getMember("sex");
	}

	public void setSex(String newSex)
	{
		setMember("sex", newSex);
	}

	public String getShortname()
	{
		return getMember("shortname");
	}

	public void setShortname(String newShortname)
	{
		setMember("shortname", newShortname);
	}

	public String getSpecialflag()
	{
		return getMember("specialflag");
	}

	public void setSpecialflag(String newSpecialflag)
	{
		setMember("specialflag", newSpecialflag);
	}

	public String getSrcotherincome()
	{
		return getMember("srcotherincome");
	}

	public void setSrcotherincome(String newSrcotherincome)
	{
		setMember("srcotherincome", newSrcotherincome);
	}

	public String getStaffflag()
	{
		return getMember("staffflag");
	}

	public void setStaffflag(String newStaffflag)
	{
		setMember("staffflag", newStaffflag);
	}

	public String getSubledger()
	{
		return getMember("subledger");
	}

	public void setSubledger(String newSubledger)
	{
		setMember("subledger", newSubledger);
	}

	/**
	 * subtype is a key separate from custtype and clienttype, and none of the three is derived
	 * from another here.
	 */
	public String getSubtype()
	{
		return getMember("subtype");
	}

	public void setSubtype(String newSubtype)
	{
		setMember("subtype", newSubtype);
	}

	public String getTaxid()
	{
		return getMember("taxid");
	}

	public void setTaxid(String newTaxid)
	{
		setMember("taxid", newTaxid);
	}

	public String getTitlecode()
	{
		return getMember("titlecode");
	}

	public void setTitlecode(String newTitlecode)
	{
		setMember("titlecode", newTitlecode);
	}

	public String getVipflag()
	{
		return getMember("vipflag");
	}

	public void setVipflag(String newVipflag)
	{
		setMember("vipflag", newVipflag);
	}

	/**
	 * xchgmkt is the last registered column, and this get/set pair closes the list.
	 */
	public String getXchgmkt()
	{
		return getMember("xchgmkt");
	}

	/**
	 * Like every setter here, this keys on the literal registered in initialize. Renaming a column
	 * means changing the addSchema entry, the getter and the setter together; otherwise the
	 * accessor would address a name that was never registered.
	 */
	public void setXchgmkt(String newXchgmkt)
	{
		setMember("xchgmkt", newXchgmkt);
	}
}
