/*
 * Maps rows of the tcust table onto a bean of customer codes, type, check digit, status and names
 * in local and English forms. initialize registers each column with its JDBC type. The getter and
 * setter pairs read and write the value stored under that column name. fetchResult fills every
 * member from the current row of a ResultSet by calling the setters.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;

import java.sql.Types;

public class CustomerNameContent
	extends BeanTable {

	/**
	 * super.initialize runs first so the inherited setup is in place before this class names its
	 * table and adds columns. Each addSchema key is the same string the accessors and fetchResult
	 * use, so a renamed column must change in all three places.
	 */
	protected void initialize() {
		super.initialize();

		setTable("tcust");

		addSchema("s_custcode", Types.CHAR);
		addSchema("s_customer", Types.CHAR);
		addSchema("s_custtype", Types.CHAR);
		addSchema("s_frontcusttype", Types.CHAR);
		addSchema("s_checkdgt", Types.CHAR);

		addSchema("s_titlecode", Types.CHAR);
		addSchema("s_ltitle", Types.VARCHAR);
		addSchema("s_lname", Types.VARCHAR);
		addSchema("s_lsurname", Types.VARCHAR);
		addSchema("s_etitle", Types.VARCHAR);

		addSchema("s_ename", Types.VARCHAR);
		addSchema("s_esurname", Types.VARCHAR);
		addSchema("s_shortname", Types.VARCHAR);
		addSchema("s_efullname", Types.VARCHAR);
		addSchema("s_lfullname", Types.VARCHAR);

		addSchema("s_custstatus", Types.CHAR);

	}

// s_custcode [char] Customer Account
	public String getCustcode() {
		// Returns whatever was last stored under s_custcode by setCustcode or fetchResult, so it
		// reflects the most recent row loaded or the most recent explicit set.
		return getString("s_custcode");
	}

	public void setCustcode(String newCustcode) {
		setMember("s_custcode", newCustcode);
	}

// s_customer [char] Customer Code
	public String getCustomer() {
		return getString("s_customer");
	}

	public void setCustomer(String newCustomer) {
		setMember("s_customer", newCustomer);
	}

// s_custtype [char] Cust Type
	public String getCusttype() {
		return getString("s_custtype");
	}

	public void setCusttype(String newCusttype) {
		setMember("s_custtype", newCusttype);
	}

// s_frontcusttype [char] Front CustType
	public String getFrontcusttype() {
		return getString("s_frontcusttype");
	}

	public void setFrontcusttype(String newFrontcusttype) {
		setMember("s_frontcusttype", newFrontcusttype);
	}

// s_checkdgt [char] CheckDigit
	public String getCheckdgt() {
		return getString("s_checkdgt");
	}

	public void setCheckdgt(String newCheckdgt) {
		setMember("s_checkdgt", newCheckdgt);
	}

// s_titlecode [char] Title Code
	public String getTitlecode() {
		return getString("s_titlecode");
	}

	public void setTitlecode(String newTitlecode) {
		setMember("s_titlecode", newTitlecode);
	}

// s_ltitle [varchar] Thai Title
	public String getLtitle() {
		return getString("s_ltitle");
	}

	public void setLtitle(String newLtitle) {
		setMember("s_ltitle", newLtitle);
	}

// s_lname [varchar] Thai ForeName
	public String getLname() {
		return getString("s_lname");
	}

	public void setLname(String newLname) {
		setMember("s_lname", newLname);
	}

// s_lsurname [varchar] Thai SurName
	public String getLsurname() {
		return getString("s_lsurname");
	}

	public void setLsurname(String newLsurname) {
		setMember("s_lsurname", newLsurname);
	}

// s_etitle [varchar] English Title
	public String getEtitle() {
		return getString("s_etitle");
	}

	public void setEtitle(String newEtitle) {
		setMember("s_etitle", newEtitle);
	}

// s_ename [varchar] English ForeName
	public String getEname() {
		return getString("s_ename");
	}

	public void setEname(String newEname) {
		setMember("s_ename", newEname);
	}

// s_esurname [varchar] English SurName
	public String getEsurname() {
		return getString("s_esurname");
	}

	public void setEsurname(String newEsurname) {
		setMember("s_esurname", newEsurname);
	}

// s_shortname [varchar] Customer Short Name
	public String getShortname() {
		return getString("s_shortname");
	}

	public void setShortname(String newShortname) {
		setMember("s_shortname", newShortname);
	}

// s_efullname [varchar] English Customer Full Name
	public String getEfullname() {
		return getString("s_efullname");
	}

	public void setEfullname(String newEfullname) {
		setMember("s_efullname", newEfullname);
	}

// s_lfullname [varchar] Thai Customer Full Name
	public String getLfullname() {
		return getString("s_lfullname");
	}

	public void setLfullname(String newLfullname) {
		setMember("s_lfullname", newLfullname);
	}

// s_custstatus [char] Customer Status
	public String getCuststatus() {
		return getString("s_custstatus");
	}

	public void setCuststatus(String newCuststatus) {
		setMember("s_custstatus", newCuststatus);
	}

	/**
	 * Copies the row the ResultSet cursor is on now, so the caller must already have advanced it
	 * with next(); super.fetchResult runs before the columns are copied. Each column is fetched by
	 * name, so a query whose select list lacks any of these sixteen columns makes getString throw
	 * SQLException, leaving the members set before it already changed. A SQL NULL arrives as a
	 * null String and is stored as null.
	 */
	public void fetchResult(java.sql.ResultSet rs)
		throws java.sql.SQLException {
		super.fetchResult(rs);

		setCustcode(rs.getString("s_custcode"));
		setCustomer(rs.getString("s_customer"));
		setCusttype(rs.getString("s_custtype"));
		setFrontcusttype(rs.getString("s_frontcusttype"));
		setCheckdgt(rs.getString("s_checkdgt"));
		setTitlecode(rs.getString("s_titlecode"));
		// The local and English title and name parts are copied one by one; s_lfullname and
		// s_efullname are read as stored, not assembled from the parts here.
		setLtitle(rs.getString("s_ltitle"));
		setLname(rs.getString("s_lname"));
		setLsurname(rs.getString("s_lsurname"));
		setEtitle(rs.getString("s_etitle"));
		setEname(rs.getString("s_ename"));
		setEsurname(rs.getString("s_esurname"));
		setShortname(rs.getString("s_shortname"));
		setEfullname(rs.getString("s_efullname"));
		setLfullname(rs.getString("s_lfullname"));
		setCuststatus(rs.getString("s_custstatus"));

	}

}
