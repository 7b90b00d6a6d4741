/*
 * Maps one row of the tcustaddr table. Its eighteen columns cover customer codes, an address type,
 * address parts, phone and fax numbers, contact fields and email, each kept in the inherited keyed
 * member store under its s_ name. initialize sets the table name and column types, and fetchResult
 * copies a row into the bean. insert builds an insert statement, binds the same eighteen names
 * through assignParameters and runs it. No defaults are set, because there is no initValues
 * override here.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class CustomerAddrContent extends BeanTable {
	protected void initialize() {
		super.initialize();

		setTable("tcustaddr");

		addSchema("s_custcode", Types.CHAR);

		addSchema("s_customer", Types.CHAR);

		// The only numeric column; it is read and written as an int through getAddrtype and
		// setAddrtype.
		addSchema("s_addrtype", Types.TINYINT);

		addSchema("s_addr", Types.VARCHAR);

		addSchema("s_street", Types.VARCHAR);

		addSchema("s_subdistcode", Types.CHAR);

		addSchema("s_districtcode", Types.CHAR);

		addSchema("s_zipcode", Types.CHAR);

		addSchema("s_citycode", Types.CHAR);

		addSchema("s_statecode", Types.CHAR);

		addSchema("s_countrycode", Types.CHAR);

		addSchema("s_telno1", Types.VARCHAR);

		addSchema("s_telno2", Types.VARCHAR);

		addSchema("s_faxno1", Types.VARCHAR);

		addSchema("s_faxno2", Types.VARCHAR);

		addSchema("s_contractmethod", Types.VARCHAR);

		addSchema("s_contactperson", Types.VARCHAR);

		addSchema("s_email", Types.VARCHAR);

	}

	public String getCustcode() {
		return getString("s_custcode");
	}

	public void setCustcode(String newCustcode) {
		setMember("s_custcode", newCustcode);
	}

	public String getCustomer() {
		return getString("s_customer");
	}

	public void setCustomer(String newCustomer) {
		setMember("s_customer", newCustomer);
	}

	/**
	 * Returns the TINYINT address type as an int through getInt.
	 */
	public int getAddrtype() {
		return getInt("s_addrtype");
	}

	public void setAddrtype(int newAddrtype) {
		setMember("s_addrtype", newAddrtype);
	}

	public String getAddr() {
		return getString("s_addr");
	}

	public void setAddr(String newAddr) {
		setMember("s_addr", newAddr);
	}

	public String getStreet() {
		return getString("s_street");
	}

	public void setStreet(String newStreet) {
		setMember("s_street", newStreet);
	}

	public String getSubdistcode() {
		return getString("s_subdistcode");
	}

	public void setSubdistcode(String newSubdistcode) {
		setMember("s_subdistcode", newSubdistcode);
	}

	public String getDistrictcode() {
		return getString("s_districtcode");
	}

	public void setDistrictcode(String newDistrictcode) {
		setMember("s_districtcode", newDistrictcode);
	}

	public String getZipcode() {
		return getString("s_zipcode");
	}

	public void setZipcode(String newZipcode) {
		setMember("s_zipcode", newZipcode);
	}

	public String getCitycode() {
		return getString("s_citycode");
	}

	public void setCitycode(String newCitycode) {
		setMember("s_citycode", newCitycode);
	}

	public String getStatecode() {
		return getString("s_statecode");
	}

	public void setStatecode(String newStatecode) {
		setMember("s_statecode", newStatecode);
	}

	public String getCountrycode() {
		return getString("s_countrycode");
	}

	public void setCountrycode(String newCountrycode) {
		setMember("s_countrycode", newCountrycode);
	}

	public String getTelno1() {
		return getString("s_telno1");
	}

	public void setTelno1(String newTelno1) {
		setMember("s_telno1", newTelno1);
	}

	public String getTelno2() {
		return getString("s_telno2");
	}

	public void setTelno2(String newTelno2) {
		setMember("s_telno2", newTelno2);
	}

	public String getFaxno1() {
		return getString("s_faxno1");
	}

	public void setFaxno1(String newFaxno1) {
		setMember("s_faxno1", newFaxno1);
	}

	public String getFaxno2() {
		return getString("s_faxno2");
	}

	public void setFaxno2(String newFaxno2) {
		setMember("s_faxno2", newFaxno2);
	}

	public String getContractmethod() {
		return getString("s_contractmethod");
	}

	public void setContractmethod(String newContractmethod) {
		setMember("s_contractmethod", newContractmethod);
	}

	public String getContactperson() {
		return getString("s_contactperson");
	}

	public void setContactperson(String newContactperson) {
		setMember("s_contactperson", newContactperson);
	}

	public String getEmail() {
		return getString("s_email");
	}

	public void setEmail(String newEmail) {
		setMember("s_email", newEmail);
	}

	/**
	 * Reads the eighteen columns by name after the parent's fetch. ResultSet throws SQLException
	 * for any label the row does not contain.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);

		setCustcode(rs.getString("s_custcode"));

		setCustomer(rs.getString("s_customer"));

		// ResultSet.getInt returns 0 for SQL NULL, so a null address type is stored as 0 and
		// cannot be told apart from a real 0.
		setAddrtype(rs.getInt("s_addrtype"));

		setAddr(rs.getString("s_addr"));

		setStreet(rs.getString("s_street"));

		setSubdistcode(rs.getString("s_subdistcode"));

		setDistrictcode(rs.getString("s_districtcode"));

		setZipcode(rs.getString("s_zipcode"));

		setCitycode(rs.getString("s_citycode"));

		setStatecode(rs.getString("s_statecode"));

		setCountrycode(rs.getString("s_countrycode"));

		setTelno1(rs.getString("s_telno1"));

		setTelno2(rs.getString("s_telno2"));

		setFaxno1(rs.getString("s_faxno1"));

		setFaxno2(rs.getString("s_faxno2"));

		setContractmethod(rs.getString("s_contractmethod"));

		setContactperson(rs.getString("s_contactperson"));

		setEmail(rs.getString("s_email"));

	}

	/**
	 * Binds only this class's eighteen columns, in schema order, and adds no parent parameters. A
	 * null statement returns without binding anything.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null) {
			return;
		}

		sql.setParameter("s_custcode", getCustcode());

		sql.setParameter("s_customer", getCustomer());

		// getAddrtype yields a primitive int, so this parameter is never null.
		sql.setParameter("s_addrtype", getAddrtype());

		sql.setParameter("s_addr", getAddr());

		sql.setParameter("s_street", getStreet());

		sql.setParameter("s_subdistcode", getSubdistcode());

		sql.setParameter("s_districtcode", getDistrictcode());

		sql.setParameter("s_zipcode", getZipcode());

		sql.setParameter("s_citycode", getCitycode());

		sql.setParameter("s_statecode", getStatecode());

		sql.setParameter("s_countrycode", getCountrycode());

		sql.setParameter("s_telno1", getTelno1());

		sql.setParameter("s_telno2", getTelno2());

		sql.setParameter("s_faxno1", getFaxno1());

		sql.setParameter("s_faxno2", getFaxno2());

		sql.setParameter("s_contractmethod", getContractmethod());

		sql.setParameter("s_contactperson", getContactperson());

		sql.setParameter("s_email", getEmail());

	}

	/**
	 * Builds the insert statement from the connection, fills all eighteen parameters from the
	 * current values and returns the count that executeUpdate reports. Values must be set
	 * beforehand, through the setters or fetchResult, because this class sets no defaults.
	 */
	public int insert(Connection connection) throws Exception {
		ExecuteStatement sql = createQueryForInsert(connection);

		assignParameters(sql);

		return sql.executeUpdate(connection);
	}
}
