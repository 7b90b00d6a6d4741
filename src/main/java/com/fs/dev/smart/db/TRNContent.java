/*
 * Maps the trn table onto a bean that stores run type, run date, branch and run number under their
 * column names. insert, update, delete and retrieve each build a statement through the base class,
 * bind values and execute it on the first connection only; the other two connections and the map
 * go unused. validateInsert rejects a blank run number. collect clears the held children and adds
 * one new instance per row of the collect query.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanData;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class TRNContent extends BeanData {

	public TRNContent() {
		super();
	}

	protected void initialize() {
		super.initialize();
		setTable("trn");
		addSchema("s_runtype", Types.VARCHAR);
		addSchema("s_rundate", Types.DATE);
		addSchema("s_branch", Types.VARCHAR);
		addSchema("s_runno", Types.VARCHAR);
	}

	public String fetchVersion() {
		return super.fetchVersion() + TRNContent.class + "=$Revision$\n";
	}

	public String getRuntype() {
		return getString("s_runtype");
	}

	public void setRuntype(String newRuntype) {
		setMember("s_runtype", newRuntype);
	}

	public java.sql.Date getRundate() {
		return getDate("s_rundate");
	}

	public void setRundate(java.sql.Date newRundate) {
		setMember("s_rundate", newRundate);
	}

	public String getBranch() {
		return getString("s_branch");
	}

	public void setBranch(String newBranch) {
		setMember("s_branch", newBranch);
	}

	public String getRunno() {
		return getString("s_runno");
	}

	public void setRunno(String newRunno) {
		setMember("s_runno", newRunno);
	}

	public boolean obtain(BeanSchemaInterface bean) throws Exception {
		if (bean == null)
			return super.obtain(bean);

		setRuntype(bean.getFieldByName(mapper("s_runtype")).asString());
		// s_rundate alone is converted with asDate; the other three fields use asString.
		setRundate(bean.getFieldByName(mapper("s_rundate")).asDate());
		setBranch(bean.getFieldByName(mapper("s_branch")).asString());
		setRunno(bean.getFieldByName(mapper("s_runno")).asString());

		return super.obtain(bean);
	}

	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);

		setRuntype(rs.getString("s_runtype"));
		setRundate(rs.getDate("s_rundate"));
		setBranch(rs.getString("s_branch"));
		setRunno(rs.getString("s_runno"));
	}

	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null)
			return;
		sql.setParameter("s_runtype", getRuntype());
		sql.setParameter("s_rundate", getRundate());
		sql.setParameter("s_branch", getBranch());
		sql.setParameter("s_runno", getRunno());
	}

	public int insert(Connection connection, Connection gconnection, Connection lconnection, java.util.Map transient_var)
			throws Exception {
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);

		return sql.executeUpdate(connection);
	}

	public int delete(Connection connection, Connection gconnection, Connection lconnection, java.util.Map transient_var)
			throws Exception {
		// The key field is set before the delete statement is created, and only s_runno is bound
		// afterwards.
		setKeyField("s_runno");
		ExecuteStatement sql = createQueryForDelete(connection);
		sql.setParameter("s_runno", getRunno());

		return sql.executeUpdate(connection);
	}

	public int update(Connection connection, Connection gconnection, Connection lconnection, java.util.Map transient_var)
			throws Exception {
		setKeyField("s_runno");
		// Unlike delete, update binds all four columns, s_runno included, after marking s_runno as
		// the key.
		ExecuteStatement sql = createQueryForUpdate(connection);
		assignParameters(sql);

		return sql.executeUpdate(connection);
	}

	public int retrieve(Connection connection, Connection gconnection, Connection lconnection, java.util.Map transient_var)
			throws Exception {
		setKeyField("s_runno");
		ExecuteStatement sql = createQueryForRetrieve(connection);
		sql.setParameter("s_runno", getRunno());

		int result = 0;
		ResultSet rs = sql.executeQuery(connection);
		// Only the first row is read into this object, so the result is 1 when a match exists and
		// 0 otherwise; any further rows are ignored.
		if (rs.next()) {
			result++;
			fetchResult(rs);
		}
		close(rs);

		return result;
	}

	public boolean validateInsert(Connection connection, Connection gconnection, Connection lconnection,
			java.util.Map transient_var) throws Exception {
		// Null, empty and whitespace-only run numbers all fail; for example "  " trims to "" and
		// throws an SQLException with SQLState "s_runno" and vendor code -2008.
		if (getRunno() == null || getRunno().trim().equals("")) {
			throw new SQLException("Runno is unspecified", "s_runno", -2008);
		}
		return true;
	}

	public boolean validateUpdate(Connection connection, Connection gconnection, Connection lconnection,
			java.util.Map transient_var) throws Exception {
		// No check is made before an update or delete; every state passes.
		return true;
	}

	public boolean validateDelete(Connection connection, Connection gconnection, Connection lconnection,
			java.util.Map transient_var) throws Exception {
		return true;
	}

	public int collect(Connection connection, Connection gconnection, Connection lconnection, java.util.Map transient_var)
			throws Exception {
		// Clearing first makes repeated calls replace the held rows rather than extend them; the
		// return value is the number of rows added.
		removeAlls();

		ExecuteStatement sql = createQueryForCollect(connection);

		int result = 0;
		ResultSet rs = sql.executeQuery(connection);
		while (rs.next()) {
			result++;
			TRNContent aTRNContent = new TRNContent();
			aTRNContent.fetchResult(rs);
			add(aTRNContent);
		}
		close(rs);

		return result;
	}

}
