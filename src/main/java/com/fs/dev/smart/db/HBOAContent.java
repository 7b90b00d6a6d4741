/*
 * Maps one row of the HBOA table onto a bean. initialize registers each column with a type code,
 * the typed getters and setters read and write the member stored under that column name,
 * fetchResult fills the members from a query row, and insert binds them as named parameters to the
 * inherited insert statement and runs it. The same column strings link the schema, the ResultSet
 * reads and the statement parameters, so a renamed column must change in all three places.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;

public class HBOAContent extends BeanTable {
	protected void initialize() {
		super.initialize();
		setTable("HBOA");
		// The type codes match the accessors below: code 4 columns are read with getInt, code 91
		// with getDate, and code 1 with getString.
		addSchema("s_suborderno", 4);
		addSchema("s_orderdate", 91);
		addSchema("s_oddlot", 1);
		addSchema("s_mktorderno", 1);
		addSchema("s_dueday", 4);
		addSchema("s_originalaccno", 1);
		applyDefault();
	}

	public int getSuborderno() {
		return getInt("s_suborderno");
	}
	public void setSuborderno(int newSuborderno) {
		setMember("s_suborderno", newSuborderno);
	}
	public java.sql.Date getOrderdate() {
		return getDate("s_orderdate");
	}
	public void setOrderdate(java.sql.Date newOrderdate) {
		setMember("s_orderdate", newOrderdate);
	}
	public String getOddlot() {
		return getString("s_oddlot");
	}
	public void setOddlot(String newOddlot) {
		setMember("s_oddlot", newOddlot);
	}
	public String getMktorderno() {
		return getString("s_mktorderno");
	}
	public void setMktorderno(String newMktorderno) {
		setMember("s_mktorderno", newMktorderno);
	}
	public int getDueday() {
		return getInt("s_dueday");
	}
	public void setDueday(int newDueday) {
		setMember("s_dueday", newDueday);
	}
	public String getOriginalaccno() {
		return getString("s_originalaccno");
	}
	public void setOriginalaccno(String newOriginalaccno) {
		setMember("s_originalaccno", newOriginalaccno);
	}

	public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {
		// The superclass reads its part of the row first. By the JDBC getInt contract, a SQL NULL
		// in s_suborderno or s_dueday arrives here as 0, not as null.
		super.fetchResult(rs);
		setSuborderno(rs.getInt("s_suborderno"));
		setOrderdate(rs.getDate("s_orderdate"));
		setOddlot(rs.getString("s_oddlot"));
		setMktorderno(rs.getString("s_mktorderno"));
		setDueday(rs.getInt("s_dueday"));
		setOriginalaccno(rs.getString("s_originalaccno"));
	}

	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null)
			return;
		sql.setParameter("s_suborderno", getSuborderno());
		sql.setParameter("s_orderdate", getOrderdate());
		sql.setParameter("s_oddlot", getOddlot());
		sql.setParameter("s_mktorderno", getMktorderno());
		sql.setParameter("s_dueday", getDueday());
		sql.setParameter("s_originalaccno", getOriginalaccno());
	}

	public int insert(Connection connection) throws Exception {
		// Builds the statement, binds every member through assignParameters, then executes it on
		// the same connection and returns the int from executeUpdate.
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}

}
