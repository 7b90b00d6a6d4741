/*
 * Maps rows of the tcust table onto a BeanTable record. initialize names the table and registers
 * each column with a java.sql.Types code. The typed getters and setters read and write those
 * columns by name through the inherited getString, getDate, getBigDecimal, getShort and setMember
 * calls. fetchResult copies one ResultSet row into the record through the same setters. A column
 * name can appear as a FIELD_ constant in one place and as an inline literal in another, so the
 * schema, the accessor and the fetch line for a column must be kept in step by hand.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Holds the customer's own profile, company details and financial amounts, plus a parallel run of
 * s_sp- and s_lsp-prefixed columns that repeat title, name, company, income and card fields. All
 * of them sit as one flat set of members keyed by column name.
 */
public class CustomerFullContent extends BeanTable {

	/**
	 * Table name handed to setTable in initialize; every column registered below is taken from
	 * this one table.
	 */
	private static final String TABLE = "tcust";

	/**
	 * Accessor names follow the column text, not the constant name (getCustcode for s_custcode),
	 * so trace a field by its column string rather than by the constant.
	 */
	private static final String FIELD_CUST_CODE = "s_custcode"; // Customer Code
	private static final String FIELD_CUST_NAME = "s_customer"; // Customer Name
	private static final String FIELD_SUBTYPE = "s_subtype"; // Subtype
	private static final String FIELD_CODE_GROUP = "s_custgrp"; // Group code
	private static final String FIELD_CUSTODIAN_FLAG = "s_custodianflag"; // Custodian Flag
	private static final String FIELD_CUSTODIAN_ID = "s_custodianid"; // Custodian ID
	private static final String FIELD_GENDER = "s_sex"; // Gender
	private static final String FIELD_NATIONALITY = "s_nationcode"; // Nationality code
	private static final String FIELD_BIRTHDAY = "s_birthday"; // Birthday
	private static final String FIELD_TAX_ID = "s_taxid"; // Tax ID
	private static final String FIELD_CARD_ID_TYPE = "s_cardidtype"; // Card ID Type
	private static final String FIELD_ISSUE_DATE = "s_cardissue"; // Card Issue Date
	private static final String FIELD_EXPIRE_DATE = "s_cardexpire"; // Card Expire Date
	private static final String FIELD_OCCUPATION_CODE = "s_occpcode"; // Occupation Code
	private static final String FIELD_STAFF_FLAG = "s_staffflag"; // Staff Flag
	/**
	 * The constant's name differs from its column; code reaches this column through getDepartment
	 * and setDepartment.
	 */
	private static final String FIELD_EMPLOYER = "s_department"; // Department
	private static final String FIELD_CREDIT_LINE = "s_appcreditline"; // Credit Line
	private static final String FIELD_INSTITUTION_TYPE = "s_institutetype"; // Institution Type
	/**
	 * Exposed as getPersoncode and setPersoncode, after the column text rather than the constant
	 * name.
	 */
	private static final String FIELD_REFERENCE_CODE = "s_personcode"; // Reference Code
	/**
	 * Names the same column that initialize registers with the literal "s_refperson"; changing
	 * only one of the two would register one name and access another.
	 */
	private static final String FIELD_REFERENCE_NAME = "s_refperson"; // Reference Person
	private static final String FIELD_CLIENT_TYPE = "s_clienttype"; // Client Type
	/**
	 * Has no trailing label; its accessors are getDiscloseomni and setDiscloseomni.
	 */
	private static final String FIELD_DISCLOSE_OMNI = "s_discloseomni";
	/**
	 * Despite the constant's CODE suffix, the accessor pair for this column is getEcompname and
	 * setEcompname.
	 */
	private static final String FIELD_COMP_CODE = "s_ecompname"; // Company English Name
	private static final String FIELD_COMP_NAME = "s_lcompname"; // Company Local Name
	private static final String FIELD_COMP_TITLE_CODE = "s_comptitlecode"; // Company Title Code
	private static final String FIELD_COMP_TITLE = "s_comptitle"; // Company Title
	private static final String FIELD_COMP_POSITION = "s_compposition"; // Company Position
	private static final String FIELD_INCOME = "s_income"; // Income
	private static final String FIELD_OTHER_INCOME = "s_otherincome"; // Other Income
	private static final String FIELD_EXPENSE = "s_expense"; // Expense
	private static final String FIELD_E_TITLE_CODE = "s_sptitlecode"; // English Title Code
	private static final String FIELD_E_TITLE = "s_spetitle"; // English Title
	private static final String FIELD_E_NAME = "s_espname"; // English Name
	private static final String FIELD_E_NAME2 = "s_espsurname"; // English Surname
	/**
	 * Despite the _CODE suffix, this constant maps the s_spltitle column, used by getSpltitle and
	 * setSpltitle.
	 */
	private static final String FIELD_L_TITLE_CODE = "s_spltitle"; // Local Title
	private static final String FIELD_L_NAME = "s_lspname"; // Local Name
	private static final String FIELD_L_NAME2 = "s_lspsurname"; // Local Surname
	private static final String FIELD_OCCUPATION_CODE_PERSON = "s_spoccpcode";
	/**
	 * This constant and the two below name the columns that initialize registers by the literals
	 * "s_spincome", "s_spotherincome" and "s_spexpense", so each column string lives in two
	 * places.
	 */
	private static final String FIELD_INCOME_PERSION = "s_spincome";
	private static final String FIELD_OTHER_INCOME_PERSON = "s_spotherincome";
	private static final String FIELD_EXPENSE_PERSION = "s_spexpense";
	private static final String FIELD_EDUCATION = "s_education";
	private static final String FIELD_INSTITUTION_NAME = "s_institutename";
	private static final String FIELD_MARITAL = "s_marital";
	private static final String FIELD_NO_OF_CHILDREN = "s_noofchildren";

	@Override
	protected void initialize() {
		// Parent initialization runs first, before this class sets its own table and columns.
		super.initialize();
		
		setTable(TABLE);
		
		// The registration order here is the same order in which fetchResult reads the columns,
		// which makes the two lists easy to compare line by line when a column is added.
		addSchema(FIELD_CUST_CODE, Types.VARCHAR);
		addSchema(FIELD_CUST_NAME, Types.VARCHAR);
		addSchema(FIELD_SUBTYPE, Types.VARCHAR);
		addSchema(FIELD_CODE_GROUP, Types.VARCHAR);
		addSchema(FIELD_CUSTODIAN_FLAG, Types.VARCHAR);
		addSchema(FIELD_CUSTODIAN_ID, Types.VARCHAR);
		addSchema(FIELD_GENDER, Types.VARCHAR);
		addSchema(FIELD_BIRTHDAY, Types.DATE);
		addSchema(FIELD_TAX_ID, Types.VARCHAR);
		addSchema(FIELD_CARD_ID_TYPE, Types.VARCHAR);
		addSchema(FIELD_ISSUE_DATE, Types.DATE);
		addSchema(FIELD_EXPIRE_DATE, Types.DATE);
		addSchema(FIELD_OCCUPATION_CODE, Types.VARCHAR);
		addSchema(FIELD_NATIONALITY, Types.VARCHAR);
		addSchema(FIELD_REFERENCE_CODE, Types.VARCHAR);
		addSchema(FIELD_STAFF_FLAG, Types.VARCHAR);
		addSchema(FIELD_EMPLOYER, Types.VARCHAR);
		// First DECIMAL column; every DECIMAL registered here is filled in fetchResult by reading
		// text and passing it through stringToBigDecimal.
		addSchema(FIELD_CREDIT_LINE, Types.DECIMAL);
		addSchema(FIELD_INSTITUTION_TYPE, Types.VARCHAR);
		addSchema(FIELD_CLIENT_TYPE, Types.VARCHAR);
		addSchema(FIELD_DISCLOSE_OMNI, Types.VARCHAR);
		// Columns without a FIELD_ constant are registered by literal, and their accessors and the
		// fetchResult line repeat the same literal, so renaming one means editing all three.
		addSchema("s_settleid", Types.VARCHAR);
		addSchema("s_groupname", Types.VARCHAR);
		addSchema("s_resource", Types.VARCHAR);
		addSchema(FIELD_COMP_TITLE_CODE, Types.VARCHAR);
		addSchema(FIELD_COMP_TITLE, Types.VARCHAR);
		addSchema(FIELD_COMP_CODE, Types.VARCHAR);
		addSchema(FIELD_COMP_NAME, Types.VARCHAR);
		addSchema(FIELD_COMP_POSITION, Types.VARCHAR);
		addSchema(FIELD_E_TITLE_CODE, Types.VARCHAR);
		addSchema(FIELD_E_TITLE, Types.VARCHAR);
		addSchema(FIELD_E_NAME, Types.VARCHAR);
		addSchema(FIELD_E_NAME2, Types.VARCHAR);
		addSchema(FIELD_L_TITLE_CODE, Types.VARCHAR);
		addSchema(FIELD_L_NAME, Types.VARCHAR);
		addSchema(FIELD_L_NAME2, Types.VARCHAR);
		addSchema(FIELD_OCCUPATION_CODE_PERSON, Types.VARCHAR);
		addSchema(FIELD_INCOME, Types.DECIMAL);
		// Same string as FIELD_REFERENCE_NAME, which getRefperson and setRefperson use.
		addSchema("s_refperson", Types.VARCHAR);
		addSchema("s_specialflag", Types.VARCHAR);
		addSchema("s_vipflag", Types.VARCHAR);
		addSchema("s_groupflag", Types.VARCHAR);
		addSchema("s_category", Types.VARCHAR);
		addSchema(FIELD_OTHER_INCOME, Types.DECIMAL);
		addSchema("s_srcotherincome", Types.VARCHAR);
		addSchema(FIELD_EXPENSE, Types.DECIMAL);
		addSchema(FIELD_EDUCATION, Types.VARCHAR);
		addSchema(FIELD_INSTITUTION_NAME, Types.VARCHAR);
		addSchema(FIELD_MARITAL, Types.VARCHAR);
		// The only INTEGER column; its accessors carry the value as a Short, described at
		// getNoofchildren and setNoofchildren.
		addSchema(FIELD_NO_OF_CHILDREN, Types.INTEGER);
		addSchema("s_spcomptitlecode", Types.VARCHAR);
		addSchema("s_spcomptitle", Types.VARCHAR);
		addSchema("s_spcompename", Types.VARCHAR);
		addSchema("s_lspcompname", Types.VARCHAR);
		addSchema("s_spposition", Types.VARCHAR);
		// These three DECIMAL registrations use literals for the columns named by
		// FIELD_INCOME_PERSION, FIELD_OTHER_INCOME_PERSON and FIELD_EXPENSE_PERSION.
		addSchema("s_spincome", Types.DECIMAL);
		addSchema("s_spotherincome", Types.DECIMAL);
		addSchema("s_spsrcotherincome", Types.VARCHAR);
		addSchema("s_spexpense", Types.DECIMAL);
		// Asset amount columns are DECIMAL and, like the other money columns, reach the record
		// through stringToBigDecimal in fetchResult.
		addSchema("s_landamt", Types.DECIMAL);
		addSchema("s_lhamt", Types.DECIMAL);
		addSchema("s_motoramt", Types.DECIMAL);
		addSchema("s_fixamt", Types.DECIMAL);
		addSchema("s_otherassetamt", Types.DECIMAL);
		addSchema("s_remark1", Types.VARCHAR);
		addSchema("s_remark2", Types.VARCHAR);
		addSchema("s_spcardidtype", Types.VARCHAR);
		addSchema("s_spcardid", Types.VARCHAR);
		// Card expiry is registered before card issue, and fetchResult reads them in that same
		// order.
		addSchema("s_spcardexpire", Types.DATE);
		addSchema("s_spcardissue", Types.DATE);
		
	}

	/**
	 * Each getter and setter pair is a thin wrapper. The getter reads the member by column name
	 * through a typed inherited reader, and the setter stores the value with setMember under the
	 * same name, with no validation or conversion in this class.
	 */
	public String getCustcode() {
		return getString(FIELD_CUST_CODE);
	}

	public void setCustcode(String newCustcode) {
		setMember(FIELD_CUST_CODE, newCustcode);
	}

	public String getCustomer() {
		return getString(FIELD_CUST_NAME);
	}

	public void setCustomer(String newCustomer) {
		setMember(FIELD_CUST_NAME, newCustomer);
	}

	public String getSubtype() {
		return getString(FIELD_SUBTYPE);
	}

	public void setSubtype(String newSubtype) {
		setMember(FIELD_SUBTYPE, newSubtype);
	}

	public String getCustgrp() {
		return getString(FIELD_CODE_GROUP);
	}

	public void setCustgrp(String newCustgrp) {
		setMember(FIELD_CODE_GROUP, newCustgrp);
	}

	public String getCustodianflag() {
		return getString(FIELD_CUSTODIAN_FLAG);
	}

	public void setCustodianflag(String newCustodianflag) {
		setMember(FIELD_CUSTODIAN_FLAG, newCustodianflag);
	}

	public String getCustodianid() {
		return getString(FIELD_CUSTODIAN_ID);
	}

	public void setCustodianid(String newCustodianid) {
		setMember(FIELD_CUSTODIAN_ID, newCustodianid);
	}

	public String getSex() {
		return getString(FIELD_GENDER);
	}

	public void setSex(String newSex) {
		setMember(FIELD_GENDER, newSex);
	}

	/**
	 * Dates are java.sql.Date, the type ResultSet.getDate hands over in fetchResult. A SQL NULL
	 * reaches the setter as null.
	 */
	public Date getBirthday() {
		return getDate(FIELD_BIRTHDAY);
	}

	public void setBirthday(Date newBirthday) {
		setMember(FIELD_BIRTHDAY, newBirthday);
	}

	public String getTaxid() {
		return getString(FIELD_TAX_ID);
	}

	public void setTaxid(String newTaxid) {
		setMember(FIELD_TAX_ID, newTaxid);
	}

	public String getCardidtype() {
		return getString(FIELD_CARD_ID_TYPE);
	}

	public void setCardidtype(String newCardidtype) {
		setMember(FIELD_CARD_ID_TYPE, newCardidtype);
	}

	public Date getCardissue() {
		return getDate(FIELD_ISSUE_DATE);
	}

	public void setCardissue(Date newCardissue) {
		setMember(FIELD_ISSUE_DATE, newCardissue);
	}

	public Date getCardexpire() {
		return getDate(FIELD_EXPIRE_DATE);
	}

	public void setCardexpire(Date newCardexpire) {
		setMember(FIELD_EXPIRE_DATE, newCardexpire);
	}

	public String getOccpcode() {
		return getString(FIELD_OCCUPATION_CODE);
	}

	public void setOccpcode(String newOccpcode) {
		setMember(FIELD_OCCUPATION_CODE, newOccpcode);
	}

	public String getNationcode() {
		return getString(FIELD_NATIONALITY);
	}

	public void setNationcode(String newNationcode) {
		setMember(FIELD_NATIONALITY, newNationcode);
	}

	public String getPersoncode() {
		return getString(FIELD_REFERENCE_CODE);
	}

	public void setPersoncode(String newPersoncode) {
		setMember(FIELD_REFERENCE_CODE, newPersoncode);
	}

	public String getStaffflag() {
		return getString(FIELD_STAFF_FLAG);
	}

	public void setStaffflag(String newStaffflag) {
		setMember(FIELD_STAFF_FLAG, newStaffflag);
	}

	public String getDepartment() {
		return getString(FIELD_EMPLOYER);
	}

	public void setDepartment(String newDepartment) {
		setMember(FIELD_EMPLOYER, newDepartment);
	}

	/**
	 * In fetchResult this setter receives the result of stringToBigDecimal applied to the column's
	 * text, not a value read directly as a number.
	 */
	public BigDecimal getAppcreditline() {
		return getBigDecimal(FIELD_CREDIT_LINE);
	}

	public void setAppcreditline(BigDecimal newAppcreditline) {
		setMember(FIELD_CREDIT_LINE, newAppcreditline);
	}

	public String getInstitutetype() {
		return getString(FIELD_INSTITUTION_TYPE);
	}

	public void setInstitutetype(String newInstitutetype) {
		setMember(FIELD_INSTITUTION_TYPE, newInstitutetype);
	}

	public String getClienttype() {
		return getString(FIELD_CLIENT_TYPE);
	}

	public void setClienttype(String newClienttype) {
		setMember(FIELD_CLIENT_TYPE, newClienttype);
	}

	public String getDiscloseomni() {
		return getString(FIELD_DISCLOSE_OMNI);
	}

	public void setDiscloseomni(String newDiscloseomni) {
		setMember(FIELD_DISCLOSE_OMNI, newDiscloseomni);
	}

	/**
	 * Accessors for columns without a FIELD_ constant repeat the column literal, which must match
	 * the literal in initialize character for character.
	 */
	public String getSettleid() {
		return getString("s_settleid");
	}

	public void setSettleid(String newSettleid) {
		setMember("s_settleid", newSettleid);
	}

	public String getGroupname() {
		return getString("s_groupname");
	}

	public void setGroupname(String newGroupname) {
		setMember("s_groupname", newGroupname);
	}

	public String getResource() {
		return getString("s_resource");
	}

	public void setResource(String newResource) {
		setMember("s_resource", newResource);
	}

	public String getComptitlecode() {
		return getString(FIELD_COMP_TITLE_CODE);
	}

	public void setComptitlecode(String newComptitlecode) {
		setMember(FIELD_COMP_TITLE_CODE, newComptitlecode);
	}

	public String getComptitle() {
		return getString(FIELD_COMP_TITLE);
	}

	public void setComptitle(String newComptitle) {
		setMember(FIELD_COMP_TITLE, newComptitle);
	}

	/**
	 * Reads FIELD_COMP_CODE, whose column is s_ecompname.
	 */
	public String getEcompname() {
		return getString(FIELD_COMP_CODE);
	}

	public void setEcompname(String newEcompname) {
		setMember(FIELD_COMP_CODE, newEcompname);
	}

	public String getLcompname() {
		return getString(FIELD_COMP_NAME);
	}

	public void setLcompname(String newLcompname) {
		setMember(FIELD_COMP_NAME, newLcompname);
	}

	public String getCompposition() {
		return getString(FIELD_COMP_POSITION);
	}

	public void setCompposition(String newCompposition) {
		setMember(FIELD_COMP_POSITION, newCompposition);
	}

	public String getSptitlecode() {
		return getString(FIELD_E_TITLE_CODE);
	}

	public void setSptitlecode(String newSptitlecode) {
		setMember(FIELD_E_TITLE_CODE, newSptitlecode);
	}

	public String getSpetitle() {
		return getString(FIELD_E_TITLE);
	}

	public void setSpetitle(String newSpetitle) {
		setMember(FIELD_E_TITLE, newSpetitle);
	}

	public String getEspname() {
		return getString(FIELD_E_NAME);
	}

	public void setEspname(String newEspname) {
		setMember(FIELD_E_NAME, newEspname);
	}

	public String getEspsurname() {
		return getString(FIELD_E_NAME2);
	}

	public void setEspsurname(String newEspsurname) {
		setMember(FIELD_E_NAME2, newEspsurname);
	}

	/**
	 * Reads the s_spltitle column through FIELD_L_TITLE_CODE.
	 */
	public String getSpltitle() {
		return getString(FIELD_L_TITLE_CODE);
	}

	public void setSpltitle(String newSpltitle) {
		setMember(FIELD_L_TITLE_CODE, newSpltitle);
	}

	public String getLspname() {
		return getString(FIELD_L_NAME);
	}

	public void setLspname(String newLspname) {
		setMember(FIELD_L_NAME, newLspname);
	}

	public String getLspsurname() {
		return getString(FIELD_L_NAME2);
	}

	public void setLspsurname(String newLspsurname) {
		setMember(FIELD_L_NAME2, newLspsurname);
	}

	public String getSpoccpcode() {
		return getString(FIELD_OCCUPATION_CODE_PERSON);
	}

	public void setSpoccpcode(String newSpoccpcode) {
		setMember(FIELD_OCCUPATION_CODE_PERSON, newSpoccpcode);
	}

	public BigDecimal getIncome() {
		return getBigDecimal(FIELD_INCOME);
	}

	public void setIncome(BigDecimal newIncome) {
		setMember(FIELD_INCOME, newIncome);
	}

	/**
	 * Goes through FIELD_REFERENCE_NAME, the same s_refperson column that initialize registers by
	 * literal.
	 */
	public String getRefperson() {
		return getString(FIELD_REFERENCE_NAME);
	}

	public void setRefperson(String newRefperson) {
		setMember(FIELD_REFERENCE_NAME, newRefperson);
	}

	public String getSpecialflag() {
		return getString("s_specialflag");
	}

	public void setSpecialflag(String newSpecialflag) {
		setMember("s_specialflag", newSpecialflag);
	}

	public String getVipflag() {
		return getString("s_vipflag");
	}

	public void setVipflag(String newVipflag) {
		setMember("s_vipflag", newVipflag);
	}

	public String getGroupflag() {
		return getString("s_groupflag");
	}

	public void setGroupflag(String newGroupflag) {
		setMember("s_groupflag", newGroupflag);
	}

	public String getCategory() {
		return getString("s_category");
	}

	public void setCategory(String newCategory) {
		setMember("s_category", newCategory);
	}

	public BigDecimal getOtherincome() {
		return getBigDecimal(FIELD_OTHER_INCOME);
	}

	public void setOtherincome(BigDecimal newOtherincome) {
		setMember(FIELD_OTHER_INCOME, newOtherincome);
	}

	public String getSrcotherincome() {
		return getString("s_srcotherincome");
	}

	public void setSrcotherincome(String newSrcotherincome) {
		setMember("s_srcotherincome", newSrcotherincome);
	}

	public BigDecimal getExpense() {
		return getBigDecimal(FIELD_EXPENSE);
	}

	public void setExpense(BigDecimal newExpense) {
		setMember(FIELD_EXPENSE, newExpense);
	}

	public String getEducation() {
		return getString(FIELD_EDUCATION);
	}

	public void setEducation(String newEducation) {
		setMember(FIELD_EDUCATION, newEducation);
	}

	public String getInstitutename() {
		return getString(FIELD_INSTITUTION_NAME);
	}

	public void setInstitutename(String newInstitutename) {
		setMember(FIELD_INSTITUTION_NAME, newInstitutename);
	}

	public String getMarital() {
		return getString(FIELD_MARITAL);
	}

	public void setMarital(String newMarital) {
		setMember(FIELD_MARITAL, newMarital);
	}

	/**
	 * Reads the member through the inherited getShort, so callers get a Short.
	 */
	public Short getNoofchildren() {
		return getShort(FIELD_NO_OF_CHILDREN);
	}

	/**
	 * Unboxes before storing, so passing null throws NullPointerException instead of clearing the
	 * member. fetchResult never passes null, because rs.getShort yields a primitive that is
	 * autoboxed. Example: a NULL s_noofchildren column reads as 0, is boxed to Short 0, unboxed by
	 * shortValue and stored as 0.
	 */
	public void setNoofchildren(Short newNoofchildren) {
		setMember(FIELD_NO_OF_CHILDREN, newNoofchildren.shortValue());
	}

	/**
	 * Start of the s_sp company accessors, all keyed by literal column names that mirror the
	 * registrations in initialize.
	 */
	public String getSpcomptitlecode() {
		return getString("s_spcomptitlecode");
	}

	public void setSpcomptitlecode(String newSpcomptitlecode) {
		setMember("s_spcomptitlecode", newSpcomptitlecode);
	}

	public String getSpcomptitle() {
		return getString("s_spcomptitle");
	}

	public void setSpcomptitle(String newSpcomptitle) {
		setMember("s_spcomptitle", newSpcomptitle);
	}

	public String getSpcompename() {
		return getString("s_spcompename");
	}

	public void setSpcompename(String newSpcompename) {
		setMember("s_spcompename", newSpcompename);
	}

	public String getLspcompname() {
		return getString("s_lspcompname");
	}

	public void setLspcompname(String newLspcompname) {
		setMember("s_lspcompname", newLspcompname);
	}

	public String getSpposition() {
		return getString("s_spposition");
	}

	public void setSpposition(String newSpposition) {
		setMember("s_spposition", newSpposition);
	}

	/**
	 * These income and expense getters use the FIELD_ constants, while initialize registered the
	 * same columns by literal.
	 */
	public BigDecimal getSpincome() {
		return getBigDecimal(FIELD_INCOME_PERSION);
	}

	public void setSpincome(BigDecimal newSpincome) {
		setMember(FIELD_INCOME_PERSION, newSpincome);
	}

	public BigDecimal getSpotherincome() {
		return getBigDecimal(FIELD_OTHER_INCOME_PERSON);
	}

	public void setSpotherincome(BigDecimal newSpotherincome) {
		setMember(FIELD_OTHER_INCOME_PERSON, newSpotherincome);
	}

	/**
	 * Text companion to the person-level other-income amount; it is read with getString, not
	 * converted.
	 */
	public String getSpsrcotherincome() {
		return getString("s_spsrcotherincome");
	}

	public void setSpsrcotherincome(String newSpsrcotherincome) {
		setMember("s_spsrcotherincome", newSpsrcotherincome);
	}

	public BigDecimal getSpexpense() {
		return getBigDecimal(FIELD_EXPENSE_PERSION);
	}

	public void setSpexpense(BigDecimal newSpexpense) {
		setMember(FIELD_EXPENSE_PERSION, newSpexpense);
	}

	/**
	 * Asset amount accessors, all BigDecimal and keyed by literal column names; none of them
	 * derive a value from another field.
	 */
	public BigDecimal getLandamt() {
		return getBigDecimal("s_landamt");
	}

	public void setLandamt(BigDecimal newLandamt) {
		setMember("s_landamt", newLandamt);
	}

	public BigDecimal getLhamt() {
		return getBigDecimal("s_lhamt");
	}

	public void setLhamt(BigDecimal newLhamt) {
		setMember("s_lhamt", newLhamt);
	}

	public BigDecimal getMotoramt() {
		return getBigDecimal("s_motoramt");
	}

	public void setMotoramt(BigDecimal newMotoramt) {
		setMember("s_motoramt", newMotoramt);
	}

	public BigDecimal getFixamt() {
		return getBigDecimal("s_fixamt");
	}

	public void setFixamt(BigDecimal newFixamt) {
		setMember("s_fixamt", newFixamt);
	}

	public BigDecimal getOtherassetamt() {
		return getBigDecimal("s_otherassetamt");
	}

	public void setOtherassetamt(BigDecimal newOtherassetamt) {
		setMember("s_otherassetamt", newOtherassetamt);
	}

	/**
	 * Free-text remark columns, read and stored as plain strings.
	 */
	public String getRemark1() {
		return getString("s_remark1");
	}

	public void setRemark1(String newRemark1) {
		setMember("s_remark1", newRemark1);
	}

	public String getRemark2() {
		return getString("s_remark2");
	}

	public void setRemark2(String newRemark2) {
		setMember("s_remark2", newRemark2);
	}

	/**
	 * Card fields for the s_sp set: type and number are text, expiry and issue are java.sql.Date.
	 */
	public String getSpcardidtype() {
		return getString("s_spcardidtype");
	}

	public void setSpcardidtype(String newSpcardidtype) {
		setMember("s_spcardidtype", newSpcardidtype);
	}

	public String getSpcardid() {
		return getString("s_spcardid");
	}

	public void setSpcardid(String newSpcardid) {
		setMember("s_spcardid", newSpcardid);
	}

	public Date getSpcardexpire() {
		return getDate("s_spcardexpire");
	}

	public void setSpcardexpire(Date newSpcardexpire) {
		setMember("s_spcardexpire", newSpcardexpire);
	}

	public Date getSpcardissue() {
		return getDate("s_spcardissue");
	}

	public void setSpcardissue(Date newSpcardissue) {
		setMember("s_spcardissue", newSpcardissue);
	}

	@Override
	public void fetchResult(ResultSet rs) throws SQLException {
		// The parent's fetch runs before the column copies, so for any member both touch, the
		// value set below is the one that remains.
		super.fetchResult(rs);
		// Text columns are read with getString, so a SQL NULL arrives at the setter as null.
		setCustcode(rs.getString("s_custcode"));
		setCustomer(rs.getString("s_customer"));
		setSubtype(rs.getString("s_subtype"));
		setCustgrp(rs.getString("s_custgrp"));
		setCustodianflag(rs.getString("s_custodianflag"));
		setCustodianid(rs.getString("s_custodianid"));
		setSex(rs.getString("s_sex"));
		// getDate yields a java.sql.Date, or null for SQL NULL, matching the setter's parameter
		// type.
		setBirthday(rs.getDate("s_birthday"));
		setTaxid(rs.getString("s_taxid"));
		setCardidtype(rs.getString("s_cardidtype"));
		setCardissue(rs.getDate("s_cardissue"));
		setCardexpire(rs.getDate("s_cardexpire"));
		setOccpcode(rs.getString("s_occpcode"));
		setNationcode(rs.getString("s_nationcode"));
		setPersoncode(rs.getString("s_personcode"));
		setStaffflag(rs.getString("s_staffflag"));
		setDepartment(rs.getString("s_department"));
		// The decimal column is read as text and converted by the inherited stringToBigDecimal;
		// how null or non-numeric text comes out is decided by that converter.
		setAppcreditline(stringToBigDecimal(rs.getString("s_appcreditline")));
		setInstitutetype(rs.getString("s_institutetype"));
		setClienttype(rs.getString("s_clienttype"));
		setDiscloseomni(rs.getString("s_discloseomni"));
		setSettleid(rs.getString("s_settleid"));
		setGroupname(rs.getString("s_groupname"));
		setResource(rs.getString("s_resource"));
		setComptitlecode(rs.getString("s_comptitlecode"));
		setComptitle(rs.getString("s_comptitle"));
		setEcompname(rs.getString("s_ecompname"));
		setLcompname(rs.getString("s_lcompname"));
		setCompposition(rs.getString("s_compposition"));
		setSptitlecode(rs.getString("s_sptitlecode"));
		setSpetitle(rs.getString("s_spetitle"));
		setEspname(rs.getString("s_espname"));
		setEspsurname(rs.getString("s_espsurname"));
		setSpltitle(rs.getString("s_spltitle"));
		setLspname(rs.getString("s_lspname"));
		setLspsurname(rs.getString("s_lspsurname"));
		setSpoccpcode(rs.getString("s_spoccpcode"));
		// Same text-then-convert path as the credit line.
		setIncome(stringToBigDecimal(rs.getString("s_income")));
		setRefperson(rs.getString("s_refperson"));
		setSpecialflag(rs.getString("s_specialflag"));
		setVipflag(rs.getString("s_vipflag"));
		setGroupflag(rs.getString("s_groupflag"));
		setCategory(rs.getString("s_category"));
		setOtherincome(stringToBigDecimal(rs.getString("s_otherincome")));
		setSrcotherincome(rs.getString("s_srcotherincome"));
		setExpense(stringToBigDecimal(rs.getString("s_expense")));
		setEducation(rs.getString("s_education"));
		setInstitutename(rs.getString("s_institutename"));
		setMarital(rs.getString("s_marital"));
		// getShort returns 0 for SQL NULL, so a missing child count is stored as 0, not null. The
		// primitive is autoboxed to the Short that setNoofchildren takes.
		setNoofchildren(rs.getShort("s_noofchildren"));
		setSpcomptitlecode(rs.getString("s_spcomptitlecode"));
		setSpcomptitle(rs.getString("s_spcomptitle"));
		setSpcompename(rs.getString("s_spcompename"));
		setLspcompname(rs.getString("s_lspcompname"));
		setSpposition(rs.getString("s_spposition"));
		// Person-level money columns follow the same text-then-convert path.
		setSpincome(stringToBigDecimal(rs.getString("s_spincome")));
		setSpotherincome(stringToBigDecimal(rs.getString("s_spotherincome")));
		setSpsrcotherincome(rs.getString("s_spsrcotherincome"));
		setSpexpense(stringToBigDecimal(rs.getString("s_spexpense")));
		// Asset amounts are converted the same way, one column per setter.
		setLandamt(stringToBigDecimal(rs.getString("s_landamt")));
		setLhamt(stringToBigDecimal(rs.getString("s_lhamt")));
		setMotoramt(stringToBigDecimal(rs.getString("s_motoramt")));
		setFixamt(stringToBigDecimal(rs.getString("s_fixamt")));
		setOtherassetamt(stringToBigDecimal(rs.getString("s_otherassetamt")));
		setRemark1(rs.getString("s_remark1"));
		setRemark2(rs.getString("s_remark2"));
		setSpcardidtype(rs.getString("s_spcardidtype"));
		setSpcardid(rs.getString("s_spcardid"));
		// Each setter writes a distinct column, so reading expiry before issue does not change the
		// stored values; it only mirrors the order used in initialize.
		setSpcardexpire(rs.getDate("s_spcardexpire"));
		setSpcardissue(rs.getDate("s_spcardissue"));
	}

}
