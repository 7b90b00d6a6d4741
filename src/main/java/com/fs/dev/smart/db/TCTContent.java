/*
 * Maps rows of the tct table to a bean whose values live in the inherited BeanData member store
 * under 126 field names, registered with a type code each in initialize. Typed getters and setters
 * wrap getString, getDate, getBigDecimal and setMember. Values arrive through obtain, which copies
 * them from another schema bean, or fetchResult, which reads a JDBC row. They leave through
 * assignParameters, which binds them as named statement parameters. insert builds a statement,
 * binds this bean's values and runs it, while collect runs a query and adds one new child bean per
 * returned row, so a field name has to be spelled the same in every one of these methods.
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
import java.util.Map;

/**
 * Holds no Java fields of its own; every value sits in the inherited member store keyed by its
 * lower-case name. Adding a column therefore means editing initialize, adding an accessor pair,
 * and adding matching lines to obtain, fetchResult and assignParameters, all with the same string;
 * a name missing from one of them makes that path silently skip the field or fail on lookup.
 */
public class TCTContent extends BeanData {
	/**
	 * super.initialize runs first so inherited setup is in place before this class names its table
	 * and registers its fields; the order of the addSchema calls is the same order used by obtain,
	 * fetchResult and assignParameters below, which makes side-by-side checking of the lists
	 * practical.
	 */
	protected void initialize() {
		super.initialize();
		setTable("tct");
		// Three type codes appear: 1 for most fields, 91 for the seven fields whose accessors use
		// java.sql.Date, and 3 for appcreditline, the only BigDecimal field. When a field's code
		// changes, its accessor types, its asX call in obtain and its rs.getX call in fetchResult
		// have to change with it.
		addSchema("branch",1);
		addSchema("custtype",1);
		addSchema("custcode",1);
		addSchema("checkdgt",1);
		addSchema("customer",1);
		addSchema("subtype",1);
		addSchema("biscusttype",1);
		addSchema("blcheck",1);
		addSchema("blflag",1);
		addSchema("custpassword",1);
		// First of the seven fields coded 91; the others are birthday, cardexpire, cardissue,
		// apprdate, lineeffective and lineexpire, and each of them has Date accessors and is read
		// with asDate and rs.getDate.
		addSchema("genpassworddate",91);
		addSchema("fundaccno",1);
		addSchema("lendaccno",1);
		addSchema("oldaccno",1);
		addSchema("centralaccno",1);
		addSchema("custgrp",1);
		addSchema("custodianflag",1);
		addSchema("titlecode",1);
		addSchema("sex",1);
		addSchema("etitle",1);
		addSchema("ename",1);
		addSchema("esurname",1);
		addSchema("ttitle",1);
		addSchema("tname",1);
		addSchema("tsurname",1);
		addSchema("birthday",91);
		addSchema("taxid",1);
		addSchema("cardidtype",1);
		addSchema("cardid",1);
		addSchema("occpcode",1);
		addSchema("nationcode",1);
		addSchema("personcode",1);
		addSchema("staffflag",1);
		addSchema("bankcheqcode",1);
		addSchema("cheqpname",1);
		addSchema("crosstype",1);
		addSchema("bankcode",1);
		addSchema("bankbranchcode",1);
		addSchema("bankacctype",1);
		addSchema("bankaccno",1);
		// The first, second and third address blocks each register the same nine suffixes in the
		// same order (addr1 to addr3, zipcode, ctycode, telno1, telno2, faxno1, faxno2), giving 27
		// fields that repeat in that order in every transfer method.
		addSchema("firstaddr1",1);
		addSchema("firstaddr2",1);
		addSchema("firstaddr3",1);
		addSchema("firstzipcode",1);
		addSchema("firstctycode",1);
		addSchema("firsttelno1",1);
		addSchema("firsttelno2",1);
		addSchema("firstfaxno1",1);
		addSchema("firstfaxno2",1);
		addSchema("secondaddr1",1);
		addSchema("secondaddr2",1);
		addSchema("secondaddr3",1);
		addSchema("secondzipcode",1);
		addSchema("secondctycode",1);
		addSchema("secondtelno1",1);
		addSchema("secondtelno2",1);
		addSchema("secondfaxno1",1);
		addSchema("secondfaxno2",1);
		addSchema("thirdaddr1",1);
		addSchema("thirdaddr2",1);
		addSchema("thirdaddr3",1);
		addSchema("thirdzipcode",1);
		addSchema("thirdctycode",1);
		addSchema("thirdtelno1",1);
		addSchema("thirdtelno2",1);
		addSchema("thirdfaxno1",1);
		addSchema("thirdfaxno2",1);
		addSchema("commissiontype",1);
		addSchema("contractmethod",1);
		addSchema("mesgerid",1);
		addSchema("mktid",1);
		addSchema("mktfinid",1);
		addSchema("mktlenid",1);
		addSchema("settleid",1);
		addSchema("custodianid",1);
		addSchema("subbrokerid",1);
		addSchema("vatflag",1);
		addSchema("dutyflag",1);
		addSchema("sharenetflag",1);
		addSchema("accnetflag",1);
		addSchema("autogencndn",1);
		addSchema("gendepforshort",1);
		addSchema("shortsell",1);
		addSchema("sameday",1);
		addSchema("yesterday",1);
		addSchema("twodaybef",1);
		addSchema("lockunpaidshare",1);
		addSchema("overdue",1);
		addSchema("settleflag",1);
		addSchema("historylevel",1);
		// The only field coded 3; its accessors use BigDecimal, obtain reads it with asBigDecimal,
		// and fetchResult converts the column text with stringToBigDecimal instead of reading a
		// decimal directly.
		addSchema("appcreditline",3);
		addSchema("subledger",1);
		addSchema("bankcheqcodeextra",1);
		addSchema("cnprintbankname",1);
		addSchema("shortname",1);
		addSchema("frontcusttype",1);
		addSchema("cardexpire",91);
		addSchema("xcheqpname",1);
		addSchema("mktgrade",1);
		addSchema("opergrade",1);
		addSchema("threedaybef",1);
		addSchema("netoffpn",1);
		addSchema("stopaccumint",1);
		addSchema("calcheqret",1);
		addSchema("cardissue",91);
		addSchema("department",1);
		addSchema("contactperson",1);
		addSchema("language",1);
		addSchema("xbankcheqcode",1);
		// These suffix-2 fields repeat the five bank fields registered earlier (bankcheqcode,
		// bankcode, bankbranchcode, bankacctype, bankaccno) as a second set stored in separate
		// columns; nothing in this class copies or falls back from one set to the other.
		addSchema("bankcheqcode2",1);
		addSchema("bankcode2",1);
		addSchema("bankbranchcode2",1);
		addSchema("bankacctype2",1);
		addSchema("bankaccno2",1);
		addSchema("currency",1);
		addSchema("apprdate",91);
		addSchema("lineeffective",91);
		addSchema("lineexpire",91);
		addSchema("custfirstname",1);
		addSchema("locinvprint",1);
		addSchema("cashcreditlevel",1);
		addSchema("settleroute",1);
		addSchema("xcrosstype",1);
		addSchema("intbankcheqcode",1);
		addSchema("intcheqpname",1);
		// Last registration; the transfer methods also end with intcrosstype, so a new field added
		// after it should be appended at the end of each list to keep them aligned.
		addSchema("intcrosstype",1);
	}

	/**
	 * Builds on the superclass string so each class in the hierarchy adds its own line;
	 * concatenating TCTContent.class uses Class.toString, which yields the word class followed by
	 * the fully qualified name, then the revision keyword and a newline.
	 */
	public String fetchVersion() {
		return(super.fetchVersion()+TCTContent.class+"=$Revision$\n");
	}

	/**
	 * Getters return whatever the member store holds under the name, so before any setter, obtain
	 * or fetchResult call the result is whatever BeanData gives for an unset member, since this
	 * class sets no defaults.
	 */
	public String getBranch() {
		return(getString("branch"));
	}
	/**
	 * Setters pass the value straight to setMember with no checks in this class, so null, empty or
	 * over-long strings are stored as given; any length or format limit is up to setMember or the
	 * database when insert runs.
	 */
	public void setBranch(String newBranch) {
		setMember("branch",newBranch);
	}

	/**
	 * Like every String field here, the value is kept as text; no code list or translation is
	 * applied, so callers compare the stored codes themselves.
	 */
	public String getCusttype() {
		return(getString("custtype"));
	}
	public void setCusttype(String newCusttype) {
		setMember("custtype",newCusttype);
	}

	/**
	 * Nothing in this class treats custcode or any other field as a key; which fields identify a
	 * row is left to the inherited statement builders used by insert and collect.
	 */
	public String getCustcode() {
		return(getString("custcode"));
	}
	public void setCustcode(String newCustcode) {
		setMember("custcode",newCustcode);
	}

	/**
	 * Only stored and returned; this class neither computes checkdgt nor verifies it against
	 * custcode, so callers that change one must keep the other consistent.
	 */
	public String getCheckdgt() {
		return(getString("checkdgt"));
	}
	public void setCheckdgt(String newCheckdgt) {
		setMember("checkdgt",newCheckdgt);
	}

	/**
	 * Read and written under the same name customer in obtain, fetchResult and assignParameters;
	 * renaming the accessor alone would leave those strings unchanged and the data still flowing
	 * under the old name.
	 */
	public String getCustomer() {
		return(getString("customer"));
	}
	public void setCustomer(String newCustomer) {
		setMember("customer",newCustomer);
	}

	public String getSubtype() {
		return(getString("subtype"));
	}
	public void setSubtype(String newSubtype) {
		setMember("subtype",newSubtype);
	}

	public String getBiscusttype() {
		return(getString("biscusttype"));
	}
	public void setBiscusttype(String newBiscusttype) {
		setMember("biscusttype",newBiscusttype);
	}

	public String getBlcheck() {
		return(getString("blcheck"));
	}
	public void setBlcheck(String newBlcheck) {
		setMember("blcheck",newBlcheck);
	}

	public String getBlflag() {
		return(getString("blflag"));
	}
	public void setBlflag(String newBlflag) {
		setMember("blflag",newBlflag);
	}

	/**
	 * Held as a plain String like any other member; obtain, fetchResult and assignParameters move
	 * this value in exactly the same way as they move the name and address fields.
	 */
	public String getCustpassword() {
		return(getString("custpassword"));
	}
	public void setCustpassword(String newCustpassword) {
		setMember("custpassword",newCustpassword);
	}

	/**
	 * Uses getDate to match the 91 code from initialize; the setter accepts only java.sql.Date,
	 * and both load paths supply that type, asDate in obtain and rs.getDate in fetchResult.
	 */
	public Date getGenpassworddate() {
		return(getDate("genpassworddate"));
	}
	public void setGenpassworddate(Date newGenpassworddate) {
		setMember("genpassworddate",newGenpassworddate);
	}

	/**
	 * fundaccno, lendaccno, oldaccno and centralaccno are four independent string members; no code
	 * here links them or derives one from another.
	 */
	public String getFundaccno() {
		return(getString("fundaccno"));
	}
	public void setFundaccno(String newFundaccno) {
		setMember("fundaccno",newFundaccno);
	}

	public String getLendaccno() {
		return(getString("lendaccno"));
	}
	public void setLendaccno(String newLendaccno) {
		setMember("lendaccno",newLendaccno);
	}

	public String getOldaccno() {
		return(getString("oldaccno"));
	}
	public void setOldaccno(String newOldaccno) {
		setMember("oldaccno",newOldaccno);
	}

	public String getCentralaccno() {
		return(getString("centralaccno"));
	}
	public void setCentralaccno(String newCentralaccno) {
		setMember("centralaccno",newCentralaccno);
	}

	public String getCustgrp() {
		return(getString("custgrp"));
	}
	public void setCustgrp(String newCustgrp) {
		setMember("custgrp",newCustgrp);
	}

	/**
	 * Flag fields such as this one stay strings; this class never turns them into booleans, so
	 * callers decide which text counts as set.
	 */
	public String getCustodianflag() {
		return(getString("custodianflag"));
	}
	public void setCustodianflag(String newCustodianflag) {
		setMember("custodianflag",newCustodianflag);
	}

	public String getTitlecode() {
		return(getString("titlecode"));
	}
	public void setTitlecode(String newTitlecode) {
		setMember("titlecode",newTitlecode);
	}

	/**
	 * Any string is accepted and stored; no list of allowed values is checked in this class.
	 */
	public String getSex() {
		return(getString("sex"));
	}
	public void setSex(String newSex) {
		setMember("sex",newSex);
	}

	public String getEtitle() {
		return(getString("etitle"));
	}
	public void setEtitle(String newEtitle) {
		setMember("etitle",newEtitle);
	}

	public String getEname() {
		return(getString("ename"));
	}
	public void setEname(String newEname) {
		setMember("ename",newEname);
	}

	public String getEsurname() {
		return(getString("esurname"));
	}
	public void setEsurname(String newEsurname) {
		setMember("esurname",newEsurname);
	}

	public String getTtitle() {
		return(getString("ttitle"));
	}
	public void setTtitle(String newTtitle) {
		setMember("ttitle",newTtitle);
	}

	public String getTname() {
		return(getString("tname"));
	}
	public void setTname(String newTname) {
		setMember("tname",newTname);
	}

	public String getTsurname() {
		return(getString("tsurname"));
	}
	public void setTsurname(String newTsurname) {
		setMember("tsurname",newTsurname);
	}

	/**
	 * Date field read through getDate; a row with SQL NULL in birthday leaves null here because
	 * fetchResult passes rs.getDate's null straight to the setter.
	 */
	public Date getBirthday() {
		return(getDate("birthday"));
	}
	public void setBirthday(Date newBirthday) {
		setMember("birthday",newBirthday);
	}

	public String getTaxid() {
		return(getString("taxid"));
	}
	public void setTaxid(String newTaxid) {
		setMember("taxid",newTaxid);
	}

	/**
	 * cardidtype and cardid are stored separately and never cross-checked here, so a caller
	 * changing one must update the other itself.
	 */
	public String getCardidtype() {
		return(getString("cardidtype"));
	}
	public void setCardidtype(String newCardidtype) {
		setMember("cardidtype",newCardidtype);
	}

	public String getCardid() {
		return(getString("cardid"));
	}
	public void setCardid(String newCardid) {
		setMember("cardid",newCardid);
	}

	public String getOccpcode() {
		return(getString("occpcode"));
	}
	public void setOccpcode(String newOccpcode) {
		setMember("occpcode",newOccpcode);
	}

	public String getNationcode() {
		return(getString("nationcode"));
	}
	public void setNationcode(String newNationcode) {
		setMember("nationcode",newNationcode);
	}

	public String getPersoncode() {
		return(getString("personcode"));
	}
	public void setPersoncode(String newPersoncode) {
		setMember("personcode",newPersoncode);
	}

	/**
	 * Another text flag; as with the other flags, the stored value is exactly what was set or
	 * loaded, with no normalisation such as trimming or upper-casing.
	 */
	public String getStaffflag() {
		return(getString("staffflag"));
	}
	public void setStaffflag(String newStaffflag) {
		setMember("staffflag",newStaffflag);
	}

	/**
	 * First of the first set of bank fields; bankcheqcodeextra, xbankcheqcode and intbankcheqcode
	 * further down are separate members, not views of this one.
	 */
	public String getBankcheqcode() {
		return(getString("bankcheqcode"));
	}
	public void setBankcheqcode(String newBankcheqcode) {
		setMember("bankcheqcode",newBankcheqcode);
	}

	public String getCheqpname() {
		return(getString("cheqpname"));
	}
	public void setCheqpname(String newCheqpname) {
		setMember("cheqpname",newCheqpname);
	}

	public String getCrosstype() {
		return(getString("crosstype"));
	}
	public void setCrosstype(String newCrosstype) {
		setMember("crosstype",newCrosstype);
	}

	public String getBankcode() {
		return(getString("bankcode"));
	}
	public void setBankcode(String newBankcode) {
		setMember("bankcode",newBankcode);
	}

	public String getBankbranchcode() {
		return(getString("bankbranchcode"));
	}
	public void setBankbranchcode(String newBankbranchcode) {
		setMember("bankbranchcode",newBankbranchcode);
	}

	public String getBankacctype() {
		return(getString("bankacctype"));
	}
	public void setBankacctype(String newBankacctype) {
		setMember("bankacctype",newBankacctype);
	}

	public String getBankaccno() {
		return(getString("bankaccno"));
	}
	public void setBankaccno(String newBankaccno) {
		setMember("bankaccno",newBankaccno);
	}

	/**
	 * The first address block's fields are independent members; nothing here requires addr2 or
	 * addr3 to be filled when addr1 is, or the reverse.
	 */
	public String getFirstaddr1() {
		return(getString("firstaddr1"));
	}
	public void setFirstaddr1(String newFirstaddr1) {
		setMember("firstaddr1",newFirstaddr1);
	}

	public String getFirstaddr2() {
		return(getString("firstaddr2"));
	}
	public void setFirstaddr2(String newFirstaddr2) {
		setMember("firstaddr2",newFirstaddr2);
	}

	public String getFirstaddr3() {
		return(getString("firstaddr3"));
	}
	public void setFirstaddr3(String newFirstaddr3) {
		setMember("firstaddr3",newFirstaddr3);
	}

	public String getFirstzipcode() {
		return(getString("firstzipcode"));
	}
	public void setFirstzipcode(String newFirstzipcode) {
		setMember("firstzipcode",newFirstzipcode);
	}

	/**
	 * ctycode fields exist once per address block and are plain strings with no lookup against any
	 * code table in this class.
	 */
	public String getFirstctycode() {
		return(getString("firstctycode"));
	}
	public void setFirstctycode(String newFirstctycode) {
		setMember("firstctycode",newFirstctycode);
	}

	public String getFirsttelno1() {
		return(getString("firsttelno1"));
	}
	public void setFirsttelno1(String newFirsttelno1) {
		setMember("firsttelno1",newFirsttelno1);
	}

	public String getFirsttelno2() {
		return(getString("firsttelno2"));
	}
	public void setFirsttelno2(String newFirsttelno2) {
		setMember("firsttelno2",newFirsttelno2);
	}

	public String getFirstfaxno1() {
		return(getString("firstfaxno1"));
	}
	public void setFirstfaxno1(String newFirstfaxno1) {
		setMember("firstfaxno1",newFirstfaxno1);
	}

	public String getFirstfaxno2() {
		return(getString("firstfaxno2"));
	}
	public void setFirstfaxno2(String newFirstfaxno2) {
		setMember("firstfaxno2",newFirstfaxno2);
	}

	/**
	 * The second address block repeats the first block's nine suffixes; a change to one block's
	 * field set should normally be mirrored in the other two and in all three transfer methods.
	 */
	public String getSecondaddr1() {
		return(getString("secondaddr1"));
	}
	public void setSecondaddr1(String newSecondaddr1) {
		setMember("secondaddr1",newSecondaddr1);
	}

	public String getSecondaddr2() {
		return(getString("secondaddr2"));
	}
	public void setSecondaddr2(String newSecondaddr2) {
		setMember("secondaddr2",newSecondaddr2);
	}

	public String getSecondaddr3() {
		return(getString("secondaddr3"));
	}
	public void setSecondaddr3(String newSecondaddr3) {
		setMember("secondaddr3",newSecondaddr3);
	}

	public String getSecondzipcode() {
		return(getString("secondzipcode"));
	}
	public void setSecondzipcode(String newSecondzipcode) {
		setMember("secondzipcode",newSecondzipcode);
	}

	public String getSecondctycode() {
		return(getString("secondctycode"));
	}
	public void setSecondctycode(String newSecondctycode) {
		setMember("secondctycode",newSecondctycode);

	}

	public String getSecondtelno1() {
		return(getString("secondtelno1"));
	}
	public void setSecondtelno1(String newSecondtelno1) {
		setMember("secondtelno1",newSecondtelno1);
	}

	public String getSecondtelno2() {
		return(getString("secondtelno2"));
	}
	public void setSecondtelno2(String newSecondtelno2) {
		setMember("secondtelno2",newSecondtelno2);
	}

	public String getSecondfaxno1() {
		return(getString("secondfaxno1"));
	}
	public void setSecondfaxno1(String newSecondfaxno1) {
		setMember("secondfaxno1",newSecondfaxno1);
	}

	public String getSecondfaxno2() {
		return(getString("secondfaxno2"));
	}
	public void setSecondfaxno2(String newSecondfaxno2) {
		setMember("secondfaxno2",newSecondfaxno2);
	}

	/**
	 * Third and last address block, same nine suffixes as the first two.
	 */
	public String getThirdaddr1() {
		return(getString("thirdaddr1"));
	}
	public void setThirdaddr1(String newThirdaddr1) {
		setMember("thirdaddr1",newThirdaddr1);
	}

	public String getThirdaddr2() {
		return(getString("thirdaddr2"));
	}
	public void setThirdaddr2(String newThirdaddr2) {
		setMember("thirdaddr2",newThirdaddr2);
	}

	public String getThirdaddr3() {
		return(getString("thirdaddr3"));
	}
	public void setThirdaddr3(String newThirdaddr3) {
		setMember("thirdaddr3",newThirdaddr3);
	}

	public String getThirdzipcode() {
		return(getString("thirdzipcode"));
	}
	public void setThirdzipcode(String newThirdzipcode) {
		setMember("thirdzipcode",newThirdzipcode);
	}

	public String getThirdctycode() {
		return(getString("thirdctycode"));
	}
	public void setThirdctycode(String newThirdctycode) {
		setMember("thirdctycode",newThirdctycode);
	}

	public String getThirdtelno1() {
		return(getString("thirdtelno1"));
	}
	public void setThirdtelno1(String newThirdtelno1) {
		setMember("thirdtelno1",newThirdtelno1);
	}

	public String getThirdtelno2() {
		return(getString("thirdtelno2"));
	}
	public void setThirdtelno2(String newThirdtelno2) {
		setMember("thirdtelno2",newThirdtelno2);
	}

	public String getThirdfaxno1() {
		return(getString("thirdfaxno1"));
	}
	public void setThirdfaxno1(String newThirdfaxno1) {
		setMember("thirdfaxno1",newThirdfaxno1);
	}

	public String getThirdfaxno2() {
		return(getString("thirdfaxno2"));
	}
	public void setThirdfaxno2(String newThirdfaxno2) {
		setMember("thirdfaxno2",newThirdfaxno2);
	}

	/**
	 * commissiontype and contractmethod are stored as text codes; this class applies no commission
	 * or contract logic to them.
	 */
	public String getCommissiontype() {
		return(getString("commissiontype"));
	}
	public void setCommissiontype(String newCommissiontype) {
		setMember("commissiontype",newCommissiontype);
	}

	public String getContractmethod() {
		return(getString("contractmethod"));
	}
	public void setContractmethod(String newContractmethod) {
		setMember("contractmethod",newContractmethod);
	}

	public String getMesgerid() {
		return(getString("mesgerid"));
	}
	public void setMesgerid(String newMesgerid) {
		setMember("mesgerid",newMesgerid);
	}

	/**
	 * The mkt, settle, custodian and subbroker id fields are plain strings; nothing here checks
	 * that they refer to existing records.
	 */
	public String getMktid() {
		return(getString("mktid"));
	}
	public void setMktid(String newMktid) {
		setMember("mktid",newMktid);
	}

	public String getMktfinid() {
		return(getString("mktfinid"));
	}
	public void setMktfinid(String newMktfinid) {
		setMember("mktfinid",newMktfinid);
	}

	public String getMktlenid() {
		return(getString("mktlenid"));
	}
	public void setMktlenid(String newMktlenid) {
		setMember("mktlenid",newMktlenid);
	}

	public String getSettleid() {
		return(getString("settleid"));
	}
	public void setSettleid(String newSettleid) {
		setMember("settleid",newSettleid);
	}

	public String getCustodianid() {
		return(getString("custodianid"));
	}
	public void setCustodianid(String newCustodianid) {
		setMember("custodianid",newCustodianid);
	}

	public String getSubbrokerid() {
		return(getString("subbrokerid"));
	}
	public void setSubbrokerid(String newSubbrokerid) {
		setMember("subbrokerid",newSubbrokerid);
	}

	/**
	 * vatflag and dutyflag are stored flags only; this class performs no tax calculation with
	 * them.
	 */
	public String getVatflag() {
		return(getString("vatflag"));
	}
	public void setVatflag(String newVatflag) {
		setMember("vatflag",newVatflag);
	}

	public String getDutyflag() {
		return(getString("dutyflag"));
	}
	public void setDutyflag(String newDutyflag) {
		setMember("dutyflag",newDutyflag);
	}

	public String getSharenetflag() {
		return(getString("sharenetflag"));
	}
	public void setSharenetflag(String newSharenetflag) {
		setMember("sharenetflag",newSharenetflag);
	}

	public String getAccnetflag() {
		return(getString("accnetflag"));
	}
	public void setAccnetflag(String newAccnetflag) {
		setMember("accnetflag",newAccnetflag);
	}

	public String getAutogencndn() {
		return(getString("autogencndn"));
	}
	public void setAutogencndn(String newAutogencndn) {
		setMember("autogencndn",newAutogencndn);
	}

	public String getGendepforshort() {
		return(getString("gendepforshort"));
	}
	public void setGendepforshort(String newGendepforshort) {
		setMember("gendepforshort",newGendepforshort);
	}

	public String getShortsell() {
		return(getString("shortsell"));
	}
	public void setShortsell(String newShortsell) {
		setMember("shortsell",newShortsell);
	}

	/**
	 * sameday, yesterday, twodaybef and threedaybef are ordinary text members despite their
	 * day-like names; none of them is a Date and none is coded 91.
	 */
	public String getSameday() {
		return(getString("sameday"));
	}
	public void setSameday(String newSameday) {
		setMember("sameday",newSameday);
	}

	public String getYesterday() {
		return(getString("yesterday"));
	}
	public void setYesterday(String newYesterday) {
		setMember("yesterday",newYesterday);
	}

	public String getTwodaybef() {
		return(getString("twodaybef"));
	}
	public void setTwodaybef(String newTwodaybef) {
		setMember("twodaybef",newTwodaybef);
	}

	public String getLockunpaidshare() {
		return(getString("lockunpaidshare"));
	}
	public void setLockunpaidshare(String newLockunpaidshare) {
		setMember("lockunpaidshare",newLockunpaidshare);
	}

	public String getOverdue() {
		return(getString("overdue"));
	}
	public void setOverdue(String newOverdue) {
		setMember("overdue",newOverdue);
	}

	public String getSettleflag() {
		return(getString("settleflag"));
	}
	public void setSettleflag(String newSettleflag) {
		setMember("settleflag",newSettleflag);
	}

	public String getHistorylevel() {
		return(getString("historylevel"));
	}
	public void setHistorylevel(String newHistorylevel) {
		setMember("historylevel",newHistorylevel);
	}

	/**
	 * Returns the stored BigDecimal; fetchResult fills it via stringToBigDecimal of the column
	 * text and obtain via asBigDecimal, so both load paths leave the same type here.
	 */
	public BigDecimal getAppcreditline() {
		return(getBigDecimal("appcreditline"));
	}
	/**
	 * Accepts any BigDecimal including null; scale and range are not checked in this class, so
	 * over-large values only meet limits where the statement is executed.
	 */
	public void setAppcreditline(BigDecimal newAppcreditline) {
		setMember("appcreditline",newAppcreditline);
	}

	public String getSubledger() {
		return(getString("subledger"));
	}
	public void setSubledger(String newSubledger) {
		setMember("subledger",newSubledger);
	}

	public String getBankcheqcodeextra() {
		return(getString("bankcheqcodeextra"));
	}
	public void setBankcheqcodeextra(String newBankcheqcodeextra) {
		setMember("bankcheqcodeextra",newBankcheqcodeextra);
	}

	public String getCnprintbankname() {
		return(getString("cnprintbankname"));
	}
	public void setCnprintbankname(String newCnprintbankname) {
		setMember("cnprintbankname",newCnprintbankname);
	}

	public String getShortname() {
		return(getString("shortname"));
	}
	public void setShortname(String newShortname) {
		setMember("shortname",newShortname);
	}

	public String getFrontcusttype() {
		return(getString("frontcusttype"));
	}
	public void setFrontcusttype(String newFrontcusttype) {
		setMember("frontcusttype",newFrontcusttype);
	}

	/**
	 * One of the 91-coded Date fields; cardissue and cardexpire are not compared with each other
	 * here, so an expiry before the issue date is stored as given.
	 */
	public Date getCardexpire() {
		return(getDate("cardexpire"));
	}
	public void setCardexpire(Date newCardexpire) {
		setMember("cardexpire",newCardexpire);
	}

	public String getXcheqpname() {
		return(getString("xcheqpname"));
	}
	public void setXcheqpname(String newXcheqpname) {
		setMember("xcheqpname",newXcheqpname);
	}

	public String getMktgrade() {
		return(getString("mktgrade"));
	}
	public void setMktgrade(String newMktgrade) {
		setMember("mktgrade",newMktgrade);
	}

	public String getOpergrade() {
		return(getString("opergrade"));
	}
	public void setOpergrade(String newOpergrade) {
		setMember("opergrade",newOpergrade);
	}

	public String getThreedaybef() {
		return(getString("threedaybef"));
	}
	public void setThreedaybef(String newThreedaybef) {
		setMember("threedaybef",newThreedaybef);
	}

	public String getNetoffpn() {
		return(getString("netoffpn"));
	}
	public void setNetoffpn(String newNetoffpn) {
		setMember("netoffpn",newNetoffpn);
	}

	public String getStopaccumint() {
		return(getString("stopaccumint"));
	}
	public void setStopaccumint(String newStopaccumint) {
		setMember("stopaccumint",newStopaccumint);
	}

	public String getCalcheqret() {
		return(getString("calcheqret"));
	}
	public void setCalcheqret(String newCalcheqret) {
		setMember("calcheqret",newCalcheqret);
	}

	public Date getCardissue() {
		return(getDate("cardissue"));
	}
	public void setCardissue(Date newCardissue) {
		setMember("cardissue",newCardissue);
	}

	public String getDepartment() {
		return(getString("department"));
	}
	public void setDepartment(String newDepartment) {
		setMember("department",newDepartment);
	}

	public String getContactperson() {
		return(getString("contactperson"));
	}
	public void setContactperson(String newContactperson) {
		setMember("contactperson",newContactperson);
	}

	/**
	 * language is free text here; no locale parsing or validation takes place in this class.
	 */
	public String getLanguage() {
		return(getString("language"));
	}
	public void setLanguage(String newLanguage) {
		setMember("language",newLanguage);
	}

	public String getXbankcheqcode() {
		return(getString("xbankcheqcode"));
	}
	public void setXbankcheqcode(String newXbankcheqcode) {
		setMember("xbankcheqcode",newXbankcheqcode);
	}

	/**
	 * First of the second set of bank fields; its setter and getter are independent of
	 * bankcheqcode, and obtain and fetchResult fill both sets separately.
	 */
	public String getBankcheqcode2() {
		return(getString("bankcheqcode2"));
	}
	public void setBankcheqcode2(String newBankcheqcode2) {
		setMember("bankcheqcode2",newBankcheqcode2);
	}

	public String getBankcode2() {
		return(getString("bankcode2"));
	}
	public void setBankcode2(String newBankcode2) {
		setMember("bankcode2",newBankcode2);
	}

	public String getBankbranchcode2() {
		return(getString("bankbranchcode2"));
	}
	public void setBankbranchcode2(String newBankbranchcode2) {
		setMember("bankbranchcode2",newBankbranchcode2);
	}

	public String getBankacctype2() {
		return(getString("bankacctype2"));
	}
	public void setBankacctype2(String newBankacctype2) {
		setMember("bankacctype2",newBankacctype2);
	}

	public String getBankaccno2() {
		return(getString("bankaccno2"));
	}
	public void setBankaccno2(String newBankaccno2) {
		setMember("bankaccno2",newBankaccno2);
	}

	/**
	 * currency is a plain string here; no amount in this class is converted by it, including
	 * appcreditline.
	 */
	public String getCurrency() {
		return(getString("currency"));
	}
	public void setCurrency(String newCurrency) {
		setMember("currency",newCurrency);
	}

	/**
	 * apprdate, lineeffective and lineexpire are the last three Date fields; no ordering between
	 * them, such as effective before expire, is enforced here.
	 */
	public Date getApprdate() {
		return(getDate("apprdate"));
	}
	public void setApprdate(Date newApprdate) {
		setMember("apprdate",newApprdate);
	}

	public Date getLineeffective() {
		return(getDate("lineeffective"));
	}
	public void setLineeffective(Date newLineeffective) {
		setMember("lineeffective",newLineeffective);
	}

	public Date getLineexpire() {
		return(getDate("lineexpire"));
	}
	public void setLineexpire(Date newLineexpire) {
		setMember("lineexpire",newLineexpire);
	}

	public String getCustfirstname() {
		return(getString("custfirstname"));
	}
	public void setCustfirstname(String newCustfirstname) {
		setMember("custfirstname",newCustfirstname);
	}

	public String getLocinvprint() {
		return(getString("locinvprint"));
	}
	public void setLocinvprint(String newLocinvprint) {
		setMember("locinvprint",newLocinvprint);
	}

	public String getCashcreditlevel() {
		return(getString("cashcreditlevel"));
	}
	public void setCashcreditlevel(String newCashcreditlevel) {
		setMember("cashcreditlevel",newCashcreditlevel);
	}

	/**
	 * settleroute is stored text only and does not affect how this class builds or binds its
	 * statements.
	 */
	public String getSettleroute() {
		return(getString("settleroute"));
	}
	public void setSettleroute(String newSettleroute) {
		setMember("settleroute",newSettleroute);
	}

	public String getXcrosstype() {
		return(getString("xcrosstype"));
	}
	public void setXcrosstype(String newXcrosstype) {
		setMember("xcrosstype",newXcrosstype);
	}

	public String getIntbankcheqcode() {
		return(getString("intbankcheqcode"));
	}
	public void setIntbankcheqcode(String newIntbankcheqcode) {
		setMember("intbankcheqcode",newIntbankcheqcode);
	}

	public String getIntcheqpname() {
		return(getString("intcheqpname"));
	}
	public void setIntcheqpname(String newIntcheqpname) {
		setMember("intcheqpname",newIntcheqpname);
	}

	/**
	 * Last accessor pair; it matches the final addSchema entry and the final line of each transfer
	 * method.
	 */
	public String getIntcrosstype() {
		return(getString("intcrosstype"));
	}
	public void setIntcrosstype(String newIntcrosstype) {
		setMember("intcrosstype",newIntcrosstype);
	}

	/**
	 * Copies every field from another schema bean, looking each one up by the name mapper returns
	 * for this class's field name, which lets a source whose field names differ still be read if
	 * mapper translates them. Each value is converted with asString, asDate or asBigDecimal to
	 * match the setter's type, and the superclass's result is returned after all copies are done.
	 */
	public boolean obtain(BeanSchemaInterface bean) throws Exception {
		// With a null source nothing in this class is touched, and whatever super.obtain does with
		// null decides the result.
		if(bean == null) { return(super.obtain(bean)); }
		// Every line has the same shape: mapper(name), then getFieldByName, then asX, then the
		// setter; changing a field's type means changing its asX call here as well as its
		// accessors.
		setBranch(bean.getFieldByName(mapper("branch")).asString());
		setCusttype(bean.getFieldByName(mapper("custtype")).asString());
		setCustcode(bean.getFieldByName(mapper("custcode")).asString());
		setCheckdgt(bean.getFieldByName(mapper("checkdgt")).asString());
		setCustomer(bean.getFieldByName(mapper("customer")).asString());
		setSubtype(bean.getFieldByName(mapper("subtype")).asString());
		setBiscusttype(bean.getFieldByName(mapper("biscusttype")).asString());
		setBlcheck(bean.getFieldByName(mapper("blcheck")).asString());
		setBlflag(bean.getFieldByName(mapper("blflag")).asString());
		setCustpassword(bean.getFieldByName(mapper("custpassword")).asString());
		// asDate keeps the value as java.sql.Date to match setGenpassworddate's parameter; the
		// other 91-coded fields use asDate in the same way.
		setGenpassworddate(bean.getFieldByName(mapper("genpassworddate")).asDate());
		setFundaccno(bean.getFieldByName(mapper("fundaccno")).asString());
		setLendaccno(bean.getFieldByName(mapper("lendaccno")).asString());
		setOldaccno(bean.getFieldByName(mapper("oldaccno")).asString());
		setCentralaccno(bean.getFieldByName(mapper("centralaccno")).asString());
		setCustgrp(bean.getFieldByName(mapper("custgrp")).asString());
		setCustodianflag(bean.getFieldByName(mapper("custodianflag")).asString());
		setTitlecode(bean.getFieldByName(mapper("titlecode")).asString());
		setSex(bean.getFieldByName(mapper("sex")).asString());
		setEtitle(bean.getFieldByName(mapper("etitle")).asString());
		setEname(bean.getFieldByName(mapper("ename")).asString());
		setEsurname(bean.getFieldByName(mapper("esurname")).asString());
		setTtitle(bean.getFieldByName(mapper("ttitle")).asString());
		setTname(bean.getFieldByName(mapper("tname")).asString());
		setTsurname(bean.getFieldByName(mapper("tsurname")).asString());
		setBirthday(bean.getFieldByName(mapper("birthday")).asDate());
		setTaxid(bean.getFieldByName(mapper("taxid")).asString());
		setCardidtype(bean.getFieldByName(mapper("cardidtype")).asString());
		setCardid(bean.getFieldByName(mapper("cardid")).asString());
		setOccpcode(bean.getFieldByName(mapper("occpcode")).asString());
		setNationcode(bean.getFieldByName(mapper("nationcode")).asString());
		setPersoncode(bean.getFieldByName(mapper("personcode")).asString());
		setStaffflag(bean.getFieldByName(mapper("staffflag")).asString());
		setBankcheqcode(bean.getFieldByName(mapper("bankcheqcode")).asString());
		setCheqpname(bean.getFieldByName(mapper("cheqpname")).asString());
		setCrosstype(bean.getFieldByName(mapper("crosstype")).asString());
		setBankcode(bean.getFieldByName(mapper("bankcode")).asString());
		setBankbranchcode(bean.getFieldByName(mapper("bankbranchcode")).asString());
		setBankacctype(bean.getFieldByName(mapper("bankacctype")).asString());
		setBankaccno(bean.getFieldByName(mapper("bankaccno")).asString());
		setFirstaddr1(bean.getFieldByName(mapper("firstaddr1")).asString());
		setFirstaddr2(bean.getFieldByName(mapper("firstaddr2")).asString());
		setFirstaddr3(bean.getFieldByName(mapper("firstaddr3")).asString());
		setFirstzipcode(bean.getFieldByName(mapper("firstzipcode")).asString());
		setFirstctycode(bean.getFieldByName(mapper("firstctycode")).asString());
		setFirsttelno1(bean.getFieldByName(mapper("firsttelno1")).asString());
		setFirsttelno2(bean.getFieldByName(mapper("firsttelno2")).asString());
		setFirstfaxno1(bean.getFieldByName(mapper("firstfaxno1")).asString());
		setFirstfaxno2(bean.getFieldByName(mapper("firstfaxno2")).asString());
		setSecondaddr1(bean.getFieldByName(mapper("secondaddr1")).asString());
		setSecondaddr2(bean.getFieldByName(mapper("secondaddr2")).asString());
		setSecondaddr3(bean.getFieldByName(mapper("secondaddr3")).asString());
		setSecondzipcode(bean.getFieldByName(mapper("secondzipcode")).asString());
		setSecondctycode(bean.getFieldByName(mapper("secondctycode")).asString());
		setSecondtelno1(bean.getFieldByName(mapper("secondtelno1")).asString());
		setSecondtelno2(bean.getFieldByName(mapper("secondtelno2")).asString());
		setSecondfaxno1(bean.getFieldByName(mapper("secondfaxno1")).asString());
		setSecondfaxno2(bean.getFieldByName(mapper("secondfaxno2")).asString());
		setThirdaddr1(bean.getFieldByName(mapper("thirdaddr1")).asString());
		setThirdaddr2(bean.getFieldByName(mapper("thirdaddr2")).asString());
		setThirdaddr3(bean.getFieldByName(mapper("thirdaddr3")).asString());
		setThirdzipcode(bean.getFieldByName(mapper("thirdzipcode")).asString());
		setThirdctycode(bean.getFieldByName(mapper("thirdctycode")).asString());
		setThirdtelno1(bean.getFieldByName(mapper("thirdtelno1")).asString());
		setThirdtelno2(bean.getFieldByName(mapper("thirdtelno2")).asString());
		setThirdfaxno1(bean.getFieldByName(mapper("thirdfaxno1")).asString());
		setThirdfaxno2(bean.getFieldByName(mapper("thirdfaxno2")).asString());
		setCommissiontype(bean.getFieldByName(mapper("commissiontype")).asString());
		setContractmethod(bean.getFieldByName(mapper("contractmethod")).asString());
		setMesgerid(bean.getFieldByName(mapper("mesgerid")).asString());
		setMktid(bean.getFieldByName(mapper("mktid")).asString());
		setMktfinid(bean.getFieldByName(mapper("mktfinid")).asString());
		setMktlenid(bean.getFieldByName(mapper("mktlenid")).asString());
		setSettleid(bean.getFieldByName(mapper("settleid")).asString());
		setCustodianid(bean.getFieldByName(mapper("custodianid")).asString());
		setSubbrokerid(bean.getFieldByName(mapper("subbrokerid")).asString());
		setVatflag(bean.getFieldByName(mapper("vatflag")).asString());
		setDutyflag(bean.getFieldByName(mapper("dutyflag")).asString());
		setSharenetflag(bean.getFieldByName(mapper("sharenetflag")).asString());
		setAccnetflag(bean.getFieldByName(mapper("accnetflag")).asString());
		setAutogencndn(bean.getFieldByName(mapper("autogencndn")).asString());
		setGendepforshort(bean.getFieldByName(mapper("gendepforshort")).asString());
		setShortsell(bean.getFieldByName(mapper("shortsell")).asString());
		setSameday(bean.getFieldByName(mapper("sameday")).asString());
		setYesterday(bean.getFieldByName(mapper("yesterday")).asString());
		setTwodaybef(bean.getFieldByName(mapper("twodaybef")).asString());
		setLockunpaidshare(bean.getFieldByName(mapper("lockunpaidshare")).asString());
		setOverdue(bean.getFieldByName(mapper("overdue")).asString());
		setSettleflag(bean.getFieldByName(mapper("settleflag")).asString());
		setHistorylevel(bean.getFieldByName(mapper("historylevel")).asString());
		// asBigDecimal appears only here, for the single field coded 3.
		setAppcreditline(bean.getFieldByName(mapper("appcreditline")).asBigDecimal());
		setSubledger(bean.getFieldByName(mapper("subledger")).asString());
		setBankcheqcodeextra(bean.getFieldByName(mapper("bankcheqcodeextra")).asString());
		setCnprintbankname(bean.getFieldByName(mapper("cnprintbankname")).asString());
		setShortname(bean.getFieldByName(mapper("shortname")).asString());
		setFrontcusttype(bean.getFieldByName(mapper("frontcusttype")).asString());
		setCardexpire(bean.getFieldByName(mapper("cardexpire")).asDate());
		setXcheqpname(bean.getFieldByName(mapper("xcheqpname")).asString());
		setMktgrade(bean.getFieldByName(mapper("mktgrade")).asString());
		setOpergrade(bean.getFieldByName(mapper("opergrade")).asString());
		setThreedaybef(bean.getFieldByName(mapper("threedaybef")).asString());
		setNetoffpn(bean.getFieldByName(mapper("netoffpn")).asString());
		setStopaccumint(bean.getFieldByName(mapper("stopaccumint")).asString());
		setCalcheqret(bean.getFieldByName(mapper("calcheqret")).asString());
		setCardissue(bean.getFieldByName(mapper("cardissue")).asDate());
		setDepartment(bean.getFieldByName(mapper("department")).asString());
		setContactperson(bean.getFieldByName(mapper("contactperson")).asString());
		setLanguage(bean.getFieldByName(mapper("language")).asString());
		setXbankcheqcode(bean.getFieldByName(mapper("xbankcheqcode")).asString());
		setBankcheqcode2(bean.getFieldByName(mapper("bankcheqcode2")).asString());
		setBankcode2(bean.getFieldByName(mapper("bankcode2")).asString());
		setBankbranchcode2(bean.getFieldByName(mapper("bankbranchcode2")).asString());
		setBankacctype2(bean.getFieldByName(mapper("bankacctype2")).asString());
		setBankaccno2(bean.getFieldByName(mapper("bankaccno2")).asString());
		setCurrency(bean.getFieldByName(mapper("currency")).asString());
		setApprdate(bean.getFieldByName(mapper("apprdate")).asDate());
		setLineeffective(bean.getFieldByName(mapper("lineeffective")).asDate());
		setLineexpire(bean.getFieldByName(mapper("lineexpire")).asDate());
		setCustfirstname(bean.getFieldByName(mapper("custfirstname")).asString());
		setLocinvprint(bean.getFieldByName(mapper("locinvprint")).asString());
		setCashcreditlevel(bean.getFieldByName(mapper("cashcreditlevel")).asString());
		setSettleroute(bean.getFieldByName(mapper("settleroute")).asString());
		setXcrosstype(bean.getFieldByName(mapper("xcrosstype")).asString());
		setIntbankcheqcode(bean.getFieldByName(mapper("intbankcheqcode")).asString());
		setIntcheqpname(bean.getFieldByName(mapper("intcheqpname")).asString());
		setIntcrosstype(bean.getFieldByName(mapper("intcrosstype")).asString());
		// Called after every field is set, so anything super.obtain does with this bean's members
		// sees the copied values; its boolean becomes this method's result.
		return(super.obtain(bean));
	}

	/**
	 * Loads the row at the cursor's current position, so the caller must already have moved rs
	 * with next, as collect does. super.fetchResult runs first so inherited members are loaded
	 * before this class's columns. Columns are read by label, so the query must return all 126
	 * names; under JDBC an unknown label raises SQLException, ending the load partway through.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		// For SQL NULL, getString and getDate return Java null, which the setters store as null
		// rather than as an empty string.
		setBranch(rs.getString("branch"));
		setCusttype(rs.getString("custtype"));
		setCustcode(rs.getString("custcode"));
		setCheckdgt(rs.getString("checkdgt"));
		setCustomer(rs.getString("customer"));
		setSubtype(rs.getString("subtype"));
		setBiscusttype(rs.getString("biscusttype"));
		setBlcheck(rs.getString("blcheck"));
		setBlflag(rs.getString("blflag"));
		setCustpassword(rs.getString("custpassword"));
		// Read with getDate so the value arrives as java.sql.Date, matching the 91 code and the
		// setter's parameter type.
		setGenpassworddate(rs.getDate("genpassworddate"));
		setFundaccno(rs.getString("fundaccno"));
		setLendaccno(rs.getString("lendaccno"));
		setOldaccno(rs.getString("oldaccno"));
		setCentralaccno(rs.getString("centralaccno"));
		setCustgrp(rs.getString("custgrp"));
		setCustodianflag(rs.getString("custodianflag"));
		setTitlecode(rs.getString("titlecode"));
		setSex(rs.getString("sex"));
		setEtitle(rs.getString("etitle"));
		setEname(rs.getString("ename"));
		setEsurname(rs.getString("esurname"));
		setTtitle(rs.getString("ttitle"));
		setTname(rs.getString("tname"));
		setTsurname(rs.getString("tsurname"));
		setBirthday(rs.getDate("birthday"));
		setTaxid(rs.getString("taxid"));
		setCardidtype(rs.getString("cardidtype"));
		setCardid(rs.getString("cardid"));
		setOccpcode(rs.getString("occpcode"));
		setNationcode(rs.getString("nationcode"));
		setPersoncode(rs.getString("personcode"));
		setStaffflag(rs.getString("staffflag"));
		setBankcheqcode(rs.getString("bankcheqcode"));
		setCheqpname(rs.getString("cheqpname"));
		setCrosstype(rs.getString("crosstype"));
		setBankcode(rs.getString("bankcode"));
		setBankbranchcode(rs.getString("bankbranchcode"));
		setBankacctype(rs.getString("bankacctype"));
		setBankaccno(rs.getString("bankaccno"));
		setFirstaddr1(rs.getString("firstaddr1"));
		setFirstaddr2(rs.getString("firstaddr2"));
		setFirstaddr3(rs.getString("firstaddr3"));
		setFirstzipcode(rs.getString("firstzipcode"));
		setFirstctycode(rs.getString("firstctycode"));
		setFirsttelno1(rs.getString("firsttelno1"));
		setFirsttelno2(rs.getString("firsttelno2"));
		setFirstfaxno1(rs.getString("firstfaxno1"));
		setFirstfaxno2(rs.getString("firstfaxno2"));
		setSecondaddr1(rs.getString("secondaddr1"));
		setSecondaddr2(rs.getString("secondaddr2"));
		setSecondaddr3(rs.getString("secondaddr3"));
		setSecondzipcode(rs.getString("secondzipcode"));
		setSecondctycode(rs.getString("secondctycode"));
		setSecondtelno1(rs.getString("secondtelno1"));
		setSecondtelno2(rs.getString("secondtelno2"));
		setSecondfaxno1(rs.getString("secondfaxno1"));
		setSecondfaxno2(rs.getString("secondfaxno2"));
		setThirdaddr1(rs.getString("thirdaddr1"));
		setThirdaddr2(rs.getString("thirdaddr2"));
		setThirdaddr3(rs.getString("thirdaddr3"));
		setThirdzipcode(rs.getString("thirdzipcode"));
		setThirdctycode(rs.getString("thirdctycode"));
		setThirdtelno1(rs.getString("thirdtelno1"));
		setThirdtelno2(rs.getString("thirdtelno2"));
		setThirdfaxno1(rs.getString("thirdfaxno1"));
		setThirdfaxno2(rs.getString("thirdfaxno2"));
		setCommissiontype(rs.getString("commissiontype"));
		setContractmethod(rs.getString("contractmethod"));
		setMesgerid(rs.getString("mesgerid"));
		setMktid(rs.getString("mktid"));
		setMktfinid(rs.getString("mktfinid"));
		setMktlenid(rs.getString("mktlenid"));
		setSettleid(rs.getString("settleid"));
		setCustodianid(rs.getString("custodianid"));
		setSubbrokerid(rs.getString("subbrokerid"));
		setVatflag(rs.getString("vatflag"));
		setDutyflag(rs.getString("dutyflag"));
		setSharenetflag(rs.getString("sharenetflag"));
		setAccnetflag(rs.getString("accnetflag"));
		setAutogencndn(rs.getString("autogencndn"));
		setGendepforshort(rs.getString("gendepforshort"));
		setShortsell(rs.getString("shortsell"));
		setSameday(rs.getString("sameday"));
		setYesterday(rs.getString("yesterday"));
		setTwodaybef(rs.getString("twodaybef"));
		setLockunpaidshare(rs.getString("lockunpaidshare"));
		setOverdue(rs.getString("overdue"));
		setSettleflag(rs.getString("settleflag"));
		setHistorylevel(rs.getString("historylevel"));
		// Read as text and turned into BigDecimal by the inherited stringToBigDecimal rather than
		// by rs.getBigDecimal; how null or blank column text ends up depends on that helper.
		setAppcreditline(stringToBigDecimal(rs.getString("appcreditline")));
		setSubledger(rs.getString("subledger"));
		setBankcheqcodeextra(rs.getString("bankcheqcodeextra"));
		setCnprintbankname(rs.getString("cnprintbankname"));
		setShortname(rs.getString("shortname"));
		setFrontcusttype(rs.getString("frontcusttype"));
		setCardexpire(rs.getDate("cardexpire"));
		setXcheqpname(rs.getString("xcheqpname"));
		setMktgrade(rs.getString("mktgrade"));
		setOpergrade(rs.getString("opergrade"));
		setThreedaybef(rs.getString("threedaybef"));
		setNetoffpn(rs.getString("netoffpn"));
		setStopaccumint(rs.getString("stopaccumint"));
		setCalcheqret(rs.getString("calcheqret"));
		setCardissue(rs.getDate("cardissue"));
		setDepartment(rs.getString("department"));
		setContactperson(rs.getString("contactperson"));
		setLanguage(rs.getString("language"));
		setXbankcheqcode(rs.getString("xbankcheqcode"));
		setBankcheqcode2(rs.getString("bankcheqcode2"));
		setBankcode2(rs.getString("bankcode2"));
		setBankbranchcode2(rs.getString("bankbranchcode2"));
		setBankacctype2(rs.getString("bankacctype2"));
		setBankaccno2(rs.getString("bankaccno2"));
		setCurrency(rs.getString("currency"));
		setApprdate(rs.getDate("apprdate"));
		setLineeffective(rs.getDate("lineeffective"));
		setLineexpire(rs.getDate("lineexpire"));
		setCustfirstname(rs.getString("custfirstname"));
		setLocinvprint(rs.getString("locinvprint"));
		setCashcreditlevel(rs.getString("cashcreditlevel"));
		setSettleroute(rs.getString("settleroute"));
		setXcrosstype(rs.getString("xcrosstype"));
		setIntbankcheqcode(rs.getString("intbankcheqcode"));
		setIntcheqpname(rs.getString("intcheqpname"));
		setIntcrosstype(rs.getString("intcrosstype"));
	}

	/**
	 * Binds each field under its own name, the same string used in initialize, so the statement
	 * from createQueryForInsert has to use those names as its parameter keys. A null statement
	 * makes the method return at once without binding anything.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if(sql == null) { return; }
		// Values go out through the getters, so whatever was set last by a setter, obtain or
		// fetchResult is what gets bound, nulls included.
		sql.setParameter("branch", getBranch());
		sql.setParameter("custtype", getCusttype());
		sql.setParameter("custcode", getCustcode());
		sql.setParameter("checkdgt", getCheckdgt());
		sql.setParameter("customer", getCustomer());
		sql.setParameter("subtype", getSubtype());
		sql.setParameter("biscusttype", getBiscusttype());
		sql.setParameter("blcheck", getBlcheck());
		sql.setParameter("blflag", getBlflag());
		sql.setParameter("custpassword", getCustpassword());
		// Date and BigDecimal fields are bound as those objects, not as formatted strings, so the
		// statement receives the same types the accessors hold.
		sql.setParameter("genpassworddate", getGenpassworddate());
		sql.setParameter("fundaccno", getFundaccno());
		sql.setParameter("lendaccno", getLendaccno());
		sql.setParameter("oldaccno", getOldaccno());
		sql.setParameter("centralaccno", getCentralaccno());
		sql.setParameter("custgrp", getCustgrp());
		sql.setParameter("custodianflag", getCustodianflag());
		sql.setParameter("titlecode", getTitlecode());
		sql.setParameter("sex", getSex());
		sql.setParameter("etitle", getEtitle());
		sql.setParameter("ename", getEname());
		sql.setParameter("esurname", getEsurname());
		sql.setParameter("ttitle", getTtitle());
		sql.setParameter("tname", getTname());
		sql.setParameter("tsurname", getTsurname());
		sql.setParameter("birthday", getBirthday());
		sql.setParameter("taxid", getTaxid());
		sql.setParameter("cardidtype", getCardidtype());
		sql.setParameter("cardid", getCardid());
		sql.setParameter("occpcode", getOccpcode());
		sql.setParameter("nationcode", getNationcode());
		sql.setParameter("personcode", getPersoncode());
		sql.setParameter("staffflag", getStaffflag());
		sql.setParameter("bankcheqcode", getBankcheqcode());
		sql.setParameter("cheqpname", getCheqpname());
		sql.setParameter("crosstype", getCrosstype());
		sql.setParameter("bankcode", getBankcode());
		sql.setParameter("bankbranchcode", getBankbranchcode());
		sql.setParameter("bankacctype", getBankacctype());
		sql.setParameter("bankaccno", getBankaccno());
		sql.setParameter("firstaddr1", getFirstaddr1());
		sql.setParameter("firstaddr2", getFirstaddr2());
		sql.setParameter("firstaddr3", getFirstaddr3());
		sql.setParameter("firstzipcode", getFirstzipcode());
		sql.setParameter("firstctycode", getFirstctycode());
		sql.setParameter("firsttelno1", getFirsttelno1());
		sql.setParameter("firsttelno2", getFirsttelno2());
		sql.setParameter("firstfaxno1", getFirstfaxno1());
		sql.setParameter("firstfaxno2", getFirstfaxno2());
		sql.setParameter("secondaddr1", getSecondaddr1());
		sql.setParameter("secondaddr2", getSecondaddr2());
		sql.setParameter("secondaddr3", getSecondaddr3());
		sql.setParameter("secondzipcode", getSecondzipcode());
		sql.setParameter("secondctycode", getSecondctycode());
		sql.setParameter("secondtelno1", getSecondtelno1());
		sql.setParameter("secondtelno2", getSecondtelno2());
		sql.setParameter("secondfaxno1", getSecondfaxno1());
		sql.setParameter("secondfaxno2", getSecondfaxno2());
		sql.setParameter("thirdaddr1", getThirdaddr1());
		sql.setParameter("thirdaddr2", getThirdaddr2());
		sql.setParameter("thirdaddr3", getThirdaddr3());
		sql.setParameter("thirdzipcode", getThirdzipcode());
		sql.setParameter("thirdctycode", getThirdctycode());
		sql.setParameter("thirdtelno1", getThirdtelno1());
		sql.setParameter("thirdtelno2", getThirdtelno2());
		sql.setParameter("thirdfaxno1", getThirdfaxno1());
		sql.setParameter("thirdfaxno2", getThirdfaxno2());
		sql.setParameter("commissiontype", getCommissiontype());
		sql.setParameter("contractmethod", getContractmethod());
		sql.setParameter("mesgerid", getMesgerid());
		sql.setParameter("mktid", getMktid());
		sql.setParameter("mktfinid", getMktfinid());
		sql.setParameter("mktlenid", getMktlenid());
		sql.setParameter("settleid", getSettleid());
		sql.setParameter("custodianid", getCustodianid());
		sql.setParameter("subbrokerid", getSubbrokerid());
		sql.setParameter("vatflag", getVatflag());
		sql.setParameter("dutyflag", getDutyflag());
		sql.setParameter("sharenetflag", getSharenetflag());
		sql.setParameter("accnetflag", getAccnetflag());
		sql.setParameter("autogencndn", getAutogencndn());
		sql.setParameter("gendepforshort", getGendepforshort());
		sql.setParameter("shortsell", getShortsell());
		sql.setParameter("sameday", getSameday());
		sql.setParameter("yesterday", getYesterday());
		sql.setParameter("twodaybef", getTwodaybef());
		sql.setParameter("lockunpaidshare", getLockunpaidshare());
		sql.setParameter("overdue", getOverdue());
		sql.setParameter("settleflag", getSettleflag());
		sql.setParameter("historylevel", getHistorylevel());
		sql.setParameter("appcreditline", getAppcreditline());
		sql.setParameter("subledger", getSubledger());
		sql.setParameter("bankcheqcodeextra", getBankcheqcodeextra());
		sql.setParameter("cnprintbankname", getCnprintbankname());
		sql.setParameter("shortname", getShortname());
		sql.setParameter("frontcusttype", getFrontcusttype());
		sql.setParameter("cardexpire", getCardexpire());
		sql.setParameter("xcheqpname", getXcheqpname());
		sql.setParameter("mktgrade", getMktgrade());
		sql.setParameter("opergrade", getOpergrade());
		sql.setParameter("threedaybef", getThreedaybef());
		sql.setParameter("netoffpn", getNetoffpn());
		sql.setParameter("stopaccumint", getStopaccumint());
		sql.setParameter("calcheqret", getCalcheqret());
		sql.setParameter("cardissue", getCardissue());
		sql.setParameter("department", getDepartment());
		sql.setParameter("contactperson", getContactperson());
		sql.setParameter("language", getLanguage());
		sql.setParameter("xbankcheqcode", getXbankcheqcode());
		sql.setParameter("bankcheqcode2", getBankcheqcode2());
		sql.setParameter("bankcode2", getBankcode2());
		sql.setParameter("bankbranchcode2", getBankbranchcode2());
		sql.setParameter("bankacctype2", getBankacctype2());
		sql.setParameter("bankaccno2", getBankaccno2());
		sql.setParameter("currency", getCurrency());
		sql.setParameter("apprdate", getApprdate());
		sql.setParameter("lineeffective", getLineeffective());
		sql.setParameter("lineexpire", getLineexpire());
		sql.setParameter("custfirstname", getCustfirstname());
		sql.setParameter("locinvprint", getLocinvprint());
		sql.setParameter("cashcreditlevel", getCashcreditlevel());
		sql.setParameter("settleroute", getSettleroute());
		sql.setParameter("xcrosstype", getXcrosstype());
		sql.setParameter("intbankcheqcode", getIntbankcheqcode());
		sql.setParameter("intcheqpname", getIntcheqpname());
		sql.setParameter("intcrosstype", getIntcrosstype());
	}

	/**
	 * Builds the insert statement for this bean on connection, binds every field to it, and
	 * returns the affected-row count from executeUpdate, for example 1 when a single row is
	 * written.
	 */
	public int insert(Connection connection,Connection centerConnection,Connection globalConnection,Map transientVar) throws Exception {
		// The statement must exist before assignParameters runs, because binding works on the
		// object this call returns.
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		// Runs on the same connection the statement was built for; nothing here catches
		// exceptions, so a failed insert reaches the caller as an exception instead of a count.
		return(sql.executeUpdate(connection));
	}

	/**
	 * Replaces this bean's children with one TCTContent per row of the collect query and returns
	 * how many rows were read. For example, a query returning three rows leaves three children and
	 * returns 3, while no rows leaves none and returns 0.
	 */
	public int collect(Connection connection,Connection centerConnection,Connection globalConnection,Map transientVar) throws Exception {
		// Clears children from any earlier call first, so running collect twice does not leave the
		// first result's beans in front of the second.
		removeAlls();
		PermissionBean fsPermission = (global == null)?null:global.getPermission();
		// createQueryForCollect is inherited and decides which rows are returned; this method only
		// iterates them.
		ExecuteStatement sql = createQueryForCollect(connection);
		int result = 0;
		ResultSet rs = sql.executeQuery(connection);
		// result grows once per row, so it equals the number of children added by this call.
		while(rs.next()) {
			result++;
			// Each row gets a separate new object filled by fetchResult at the current cursor
			// position, so the children do not overwrite one another.
			TCTContent aTCTContent=new TCTContent();
			aTCTContent.fetchResult(rs);
			add(aTCTContent);
		}
		// The result set is closed through the inherited close helper once the loop has read every
		// row.
		close(rs);
		return(result);
	}

}
