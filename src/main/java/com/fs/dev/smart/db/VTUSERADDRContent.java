/*
 * Maps one row of the vtuseraddr table, a user's postal address plus telephone, fax and e-mail
 * fields, to a bean of fifteen columns. initialize registers the table and each column's JDBC
 * type; typed getters and setters reach the values by column name; fetchResult fills them from a
 * ResultSet row, and assignParameters binds them as named parameters for insert. v_addrtype is the
 * only numeric column and travels as a Java int, while every other column is a String.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class VTUSERADDRContent extends BeanTable {

	/**
	 * Parent setup runs before the table name and columns are registered; the order of the
	 * addSchema calls is repeated by fetchResult and assignParameters, so keep the three lists
	 * aligned when adding a column.
	 */
	protected void initialize() {
		super.initialize();
		setTable("vtuseraddr");
		addSchema("v_userid", Types.CHAR);
		// Declared TINYINT in the schema but handled as a Java int by getAddrtype, setAddrtype and
		// rs.getInt, so the bean itself places no narrower bound on the value.
		addSchema("v_addrtype", Types.TINYINT);
		addSchema("v_addr", Types.VARCHAR);
		addSchema("v_street", Types.VARCHAR);
		addSchema("v_subdistcode", Types.CHAR);
		addSchema("v_districtcode", Types.CHAR);
		addSchema("v_zipcode", Types.CHAR);
		addSchema("v_citycode", Types.CHAR);
		addSchema("v_statecode", Types.CHAR);
		addSchema("v_countrycode", Types.CHAR);
		addSchema("v_telno1", Types.VARCHAR);
		addSchema("v_telno2", Types.VARCHAR);
		addSchema("v_faxno1", Types.VARCHAR);
		addSchema("v_faxno2", Types.VARCHAR);
		addSchema("v_email", Types.VARCHAR);
	}

	public String getUserid() {
		return getString("v_userid");
	}

	public void setUserid(String newUserid) {
		setMember("v_userid", newUserid);
	}

	public int getAddrtype() {
		return getInt("v_addrtype");
	}

	public void setAddrtype(int newAddrtype) {
		setMember("v_addrtype", newAddrtype);
	}

	public String getAddr() {
		return getString("v_addr");
	}

	public void setAddr(String newAddr) {
		setMember("v_addr", newAddr);
	}

	public String getStreet() {
		return getString("v_street");
	}

	public void setStreet(String newStreet) {
		setMember("v_street", newStreet);
	}

	public String getSubdistcode() {
		return getString("v_subdistcode");
	}

	public void setSubdistcode(String newSubdistcode) {
		setMember("v_subdistcode", newSubdistcode);
	}

	public String getDistrictcode() {
		return getString("v_districtcode");
	}

	public void setDistrictcode(String newDistrictcode) {
		setMember("v_districtcode", newDistrictcode);
	}

	public String getZipcode() {
		return getString("v_zipcode");
	}

	public void setZipcode(String newZipcode) {
		setMember("v_zipcode", newZipcode);
	}

	public String getCitycode() {
		return getString("v_citycode");
	}

	public void setCitycode(String newCitycode) {
		setMember("v_citycode", newCitycode);
	}

	public String getStatecode() {
		return getString("v_statecode");
	}

	public void setStatecode(String newStatecode) {
		setMember("v_statecode", newStatecode);
	}

	public String getCountrycode() {
		return getString("v_countrycode");
	}

	public void setCountrycode(String newCountrycode) {
		setMember("v_countrycode", newCountrycode);
	}

	public String getTelno1() {
		return getString("v_telno1");
	}

	public void setTelno1(String newTelno1) {
		setMember("v_telno1", newTelno1);
	}

	public String getTelno2() {
		return getString("v_telno2");
	}

	public void setTelno2(String newTelno2) {
		setMember("v_telno2", newTelno2);
	}

	public String getFaxno1() {
		return getString("v_faxno1");
	}

	public void setFaxno1(String newFaxno1) {
		setMember("v_faxno1", newFaxno1);
	}

	public String getFaxno2() {
		return getString("v_faxno2");
	}

	public void setFaxno2(String newFaxno2) {
		setMember("v_faxno2", newFaxno2);
	}

	public String getEmail() {
		return getString("v_email");
	}

	public void setEmail(String newEmail) {
		setMember("v_email", newEmail);
	}

	/**
	 * Calls the parent's fetchResult and then copies each column of the current row through its
	 * setter. rs.getInt returns 0 for a SQL NULL, so a row with no v_addrtype yields address type
	 * 0, whereas the String columns keep null.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		setUserid(rs.getString("v_userid"));
		setAddrtype(rs.getInt("v_addrtype"));
		setAddr(rs.getString("v_addr"));
		setStreet(rs.getString("v_street"));
		setSubdistcode(rs.getString("v_subdistcode"));
		setDistrictcode(rs.getString("v_districtcode"));
		setZipcode(rs.getString("v_zipcode"));
		setCitycode(rs.getString("v_citycode"));
		setStatecode(rs.getString("v_statecode"));
		setCountrycode(rs.getString("v_countrycode"));
		setTelno1(rs.getString("v_telno1"));
		setTelno2(rs.getString("v_telno2"));
		setFaxno1(rs.getString("v_faxno1"));
		setFaxno2(rs.getString("v_faxno2"));
		setEmail(rs.getString("v_email"));
	}

	/**
	 * Returns without binding when the statement is null; otherwise binds all fifteen members by
	 * name, with v_addrtype passed as the int from getAddrtype.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null)
			return;
		sql.setParameter("v_userid", getUserid());
		sql.setParameter("v_addrtype", getAddrtype());
		sql.setParameter("v_addr", getAddr());
		sql.setParameter("v_street", getStreet());
		sql.setParameter("v_subdistcode", getSubdistcode());
		sql.setParameter("v_districtcode", getDistrictcode());
		sql.setParameter("v_zipcode", getZipcode());
		sql.setParameter("v_citycode", getCitycode());
		sql.setParameter("v_statecode", getStatecode());
		sql.setParameter("v_countrycode", getCountrycode());
		sql.setParameter("v_telno1", getTelno1());
		sql.setParameter("v_telno2", getTelno2());
		sql.setParameter("v_faxno1", getFaxno1());
		sql.setParameter("v_faxno2", getFaxno2());
		sql.setParameter("v_email", getEmail());
	}

	/**
	 * Builds the insert statement from the connection, binds the members and returns the int from
	 * executeUpdate; assignParameters must run before executeUpdate so the values are attached.
	 */
	public int insert(Connection connection) throws Exception {
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}

}
