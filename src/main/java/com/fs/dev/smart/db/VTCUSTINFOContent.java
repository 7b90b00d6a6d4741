/*
 * Maps one row of the vtcustinfo table to a bean holding twenty-three customer columns: twenty
 * registered as CHAR and three as DATE. initialize registers the table name and each column with
 * its JDBC type, and the typed getters and setters read and write those values by column name
 * through the BeanTable member store. fetchResult copies a ResultSet row into the members, and
 * assignParameters pushes the same members out as named statement parameters, which insert uses to
 * write a new row. Each column name is spelled out in four places, so a rename or a new column has
 * to be applied to the schema, the accessor pair, fetchResult and assignParameters together.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Each accessor below, fetchResult and assignParameters address the bean's members by the same v_
 * column names that initialize registers, so a name misspelled in one place would refer to a
 * member the schema does not declare.
 */
public class VTCUSTINFOContent extends BeanTable {

	/**
	 * Runs the parent initialization before setTable and addSchema, then registers the columns in
	 * the same order that fetchResult and assignParameters later walk them; the Types constant
	 * given here is the column's only stated SQL type and agrees with the getString or getDate
	 * call used for it below.
	 */
	protected void initialize() {
		super.initialize();
		setTable("vtcustinfo");
		addSchema("v_custcode", Types.CHAR);
		addSchema("v_customer", Types.CHAR);
		addSchema("v_subtype", Types.CHAR);
		addSchema("v_custgrp", Types.CHAR);
		addSchema("v_custodianflag", Types.CHAR);
		addSchema("v_custodianid", Types.CHAR);
		addSchema("v_sex", Types.CHAR);
		// v_birthday, v_cardissue and v_cardexpire are the only DATE columns in this table; their
		// getters and setters carry java.sql.Date, and fetchResult reads them with getDate instead
		// of getString.
		addSchema("v_birthday", Types.DATE);
		addSchema("v_taxid", Types.CHAR);
		addSchema("v_cardidtype", Types.CHAR);
		addSchema("v_cardissue", Types.DATE);
		addSchema("v_cardexpire", Types.DATE);
		addSchema("v_occpcode", Types.CHAR);
		addSchema("v_nationcode", Types.CHAR);
		addSchema("v_personcode", Types.CHAR);
		addSchema("v_staffflag", Types.CHAR);
		addSchema("v_department", Types.CHAR);
		addSchema("v_appcreditline", Types.CHAR);
		addSchema("v_institutetype", Types.CHAR);
		addSchema("v_clienttype", Types.CHAR);
		addSchema("v_discloseomni", Types.CHAR);
		addSchema("v_settleid", Types.CHAR);
		addSchema("v_groupname",Types.CHAR);
	}

	public String getCustcode() {
		return getString("v_custcode");
	}

	public void setCustcode(String newCustcode) {
		setMember("v_custcode", newCustcode);
	}

	public String getCustomer() {
		return getString("v_customer");
	}

	public void setCustomer(String newCustomer) {
		setMember("v_customer", newCustomer);
	}

	public String getSubtype() {
		return getString("v_subtype");
	}

	public void setSubtype(String newSubtype) {
		setMember("v_subtype", newSubtype);
	}

	public String getCustgrp() {
		return getString("v_custgrp");
	}

	public void setCustgrp(String newCustgrp) {
		setMember("v_custgrp", newCustgrp);
	}

	public String getCustodianflag() {
		return getString("v_custodianflag");
	}

	public void setCustodianflag(String newCustodianflag) {
		setMember("v_custodianflag", newCustodianflag);
	}

	public String getCustodianid() {
		return getString("v_custodianid");
	}

	public void setCustodianid(String newCustodianid) {
		setMember("v_custodianid", newCustodianid);
	}

	public String getSex() {
		return getString("v_sex");
	}

	public void setSex(String newSex) {
		setMember("v_sex", newSex);
	}

	public Date getBirthday() {
		return getDate("v_birthday");
	}

	public void setBirthday(Date newBirthday) {
		setMember("v_birthday", newBirthday);
	}

	public String getTaxid() {
		return getString("v_taxid");
	}

	public void setTaxid(String newTaxid) {
		setMember("v_taxid", newTaxid);
	}

	public String getCardidtype() {
		return getString("v_cardidtype");
	}

	public void setCardidtype(String newCardidtype) {
		setMember("v_cardidtype", newCardidtype);
	}

	public Date getCardissue() {
		return getDate("v_cardissue");
	}

	public void setCardissue(Date newCardissue) {
		setMember("v_cardissue", newCardissue);
	}

	public Date getCardexpire() {
		return getDate("v_cardexpire");
	}

	public void setCardexpire(Date newCardexpire) {
		setMember("v_cardexpire", newCardexpire);
	}

	public String getOccpcode() {
		return getString("v_occpcode");
	}

	public void setOccpcode(String newOccpcode) {
		setMember("v_occpcode", newOccpcode);
	}

	public String getNationcode() {
		return getString("v_nationcode");
	}

	public void setNationcode(String newNationcode) {
		setMember("v_nationcode", newNationcode);
	}

	public String getPersoncode() {
		return getString("v_personcode");
	}

	public void setPersoncode(String newPersoncode) {
		setMember("v_personcode", newPersoncode);
	}

	public String getStaffflag() {
		return getString("v_staffflag");
	}

	public void setStaffflag(String newStaffflag) {
		setMember("v_staffflag", newStaffflag);
	}

	public String getDepartment() {
		return getString("v_department");
	}

	public void setDepartment(String newDepartment) {
		setMember("v_department", newDepartment);
	}

	public String getAppcreditline() {
		return getString("v_appcreditline");
	}

	public void setAppcreditline(String newAppcreditline) {
		setMember("v_appcreditline", newAppcreditline);
	}

	public String getInstitutetype() {
		return getString("v_institutetype");
	}

	public void setInstitutetype(String newInstitutetype) {
		setMember("v_institutetype", newInstitutetype);
	}

	public String getClienttype() {
		return getString("v_clienttype");
	}

	public void setClienttype(String newClienttype) {
		setMember("v_clienttype", newClienttype);
	}

	public String getDiscloseomni() {
		return getString("v_discloseomni");
	}

	public void setDiscloseomni(String newDiscloseomni) {
		setMember("v_discloseomni", newDiscloseomni);
	}

	public String getSettleid() {
		return getString("v_settleid");
	}

	public void setSettleid(String newSettleid) {
		setMember("v_settleid", newSettleid);
	}
	/**
	 * group name 
	 */
	public String getGroupname() {
		return getString("v_groupname");
	}

	public void setGroupname(String newGroupname) {
		setMember("v_groupname", newGroupname);
	}

	/**
	 * Calls the parent's fetchResult first, then copies each listed column of the current row into
	 * its member through the setters. The ResultSet must already be positioned on a row that has
	 * every one of these labels, otherwise getString or getDate throws SQLException; per JDBC a
	 * SQL NULL comes back as null, so an empty column leaves a null member.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		setCustcode(rs.getString("v_custcode"));
		setCustomer(rs.getString("v_customer"));
		setSubtype(rs.getString("v_subtype"));
		setCustgrp(rs.getString("v_custgrp"));
		setCustodianflag(rs.getString("v_custodianflag"));
		setCustodianid(rs.getString("v_custodianid"));
		setSex(rs.getString("v_sex"));
		setBirthday(rs.getDate("v_birthday"));
		setTaxid(rs.getString("v_taxid"));
		setCardidtype(rs.getString("v_cardidtype"));
		setCardissue(rs.getDate("v_cardissue"));
		setCardexpire(rs.getDate("v_cardexpire"));
		setOccpcode(rs.getString("v_occpcode"));
		setNationcode(rs.getString("v_nationcode"));
		setPersoncode(rs.getString("v_personcode"));
		setStaffflag(rs.getString("v_staffflag"));
		setDepartment(rs.getString("v_department"));
		setAppcreditline(rs.getString("v_appcreditline"));
		setInstitutetype(rs.getString("v_institutetype"));
		setClienttype(rs.getString("v_clienttype"));
		setDiscloseomni(rs.getString("v_discloseomni"));
		setSettleid(rs.getString("v_settleid"));
		setGroupname(rs.getString("v_groupname"));
	}

	/**
	 * Binds each member, read back through its getter, to the statement parameter of the same
	 * name; when the statement is null the method returns at once and binds nothing. A column
	 * added to initialize needs a line here as well, or it is not passed to the statement.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null)
			return;
		sql.setParameter("v_custcode", getCustcode());
		sql.setParameter("v_customer", getCustomer());
		sql.setParameter("v_subtype", getSubtype());
		sql.setParameter("v_custgrp", getCustgrp());
		sql.setParameter("v_custodianflag", getCustodianflag());
		sql.setParameter("v_custodianid", getCustodianid());
		sql.setParameter("v_sex", getSex());
		sql.setParameter("v_birthday", getBirthday());
		sql.setParameter("v_taxid", getTaxid());
		sql.setParameter("v_cardidtype", getCardidtype());
		sql.setParameter("v_cardissue", getCardissue());
		sql.setParameter("v_cardexpire", getCardexpire());
		sql.setParameter("v_occpcode", getOccpcode());
		sql.setParameter("v_nationcode", getNationcode());
		sql.setParameter("v_personcode", getPersoncode());
		sql.setParameter("v_staffflag", getStaffflag());
		sql.setParameter("v_department", getDepartment());
		sql.setParameter("v_appcreditline", getAppcreditline());
		sql.setParameter("v_institutetype", getInstitutetype());
		sql.setParameter("v_clienttype", getClienttype());
		sql.setParameter("v_discloseomni", getDiscloseomni());
		sql.setParameter("v_settleid", getSettleid());
		sql.setParameter("v_groupname", getGroupname());
	}

	/**
	 * Creates the insert statement from the connection, binds all twenty-three members with
	 * assignParameters and returns the int produced by executeUpdate. The binding step has to sit
	 * between creating and executing the statement, since executing first would send it without
	 * these parameter values.
	 */
	public int insert(Connection connection) throws Exception {
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}

}
