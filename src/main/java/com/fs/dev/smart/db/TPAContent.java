/*
 * Maps the tpa table, a set of customer, account, password and date columns, onto a bean that
 * keeps each value under its column name. fetchResult loads one query row into this instance, and
 * assignParameters binds the same eight names into a statement. insert creates that statement,
 * fills it and executes it on a single connection.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class TPAContent extends BeanTable
{

	/**
	 * Two columns are DATE and the rest CHAR; the typed accessors follow this split, using
	 * java.sql.Date only for s_genpassworddate and s_expiredate.
	 */
	protected void initialize()
	{
		super.initialize();
		setTable("tpa");
		addSchema("s_custacct", Types.CHAR);
		addSchema("s_custcode", Types.CHAR);
		addSchema("s_account", Types.CHAR);
		addSchema("s_password", Types.CHAR);
		addSchema("s_pinpassword", Types.CHAR);
		addSchema("s_genpassworddate", Types.DATE);
		addSchema("s_expiredate", Types.DATE);
		addSchema("s_updpasswd", Types.CHAR);
	}

	public String getCustacct() {return getString("s_custacct");}
	public void setCustacct(String newCustacct) {setMember("s_custacct", newCustacct);}
	public String getCustcode() {return getString("s_custcode");}
	public void setCustcode(String newCustcode) {setMember("s_custcode", newCustcode);}
	public String getAccount() {return getString("s_account");}
	public void setAccount(String newAccount) {setMember("s_account", newAccount);}
	public String getPassword() {return getString("s_password");}
	public void setPassword(String newPassword) {setMember("s_password", newPassword);}
	public String getPinpassword() {return getString("s_pinpassword");}
	public void setPinpassword(String newPinpassword) {setMember("s_pinpassword", newPinpassword);}
	public java.sql.Date getGenpassworddate() {return getDate("s_genpassworddate");}
	public void setGenpassworddate(java.sql.Date newGenpassworddate) {setMember("s_genpassworddate", newGenpassworddate);}
	public java.sql.Date getExpiredate() {return getDate("s_expiredate");}
	public void setExpiredate(java.sql.Date newExpiredate) {setMember("s_expiredate", newExpiredate);}
	public String getUpdpasswd() {return getString("s_updpasswd");}
	public void setUpdpasswd(String newUpdpasswd) {setMember("s_updpasswd", newUpdpasswd);}

	/**
	 * Columns are read by name, and a SQL NULL comes back from JDBC as null, which is stored
	 * unchanged.
	 */
	public void fetchResult(ResultSet rs) throws SQLException
	{
		super.fetchResult(rs);

		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setPassword(rs.getString("s_password"));
		setPinpassword(rs.getString("s_pinpassword"));
		setGenpassworddate(rs.getDate("s_genpassworddate"));
		setExpiredate(rs.getDate("s_expiredate"));
		setUpdpasswd(rs.getString("s_updpasswd"));
	}

	protected void assignParameters(ExecuteStatement sql) throws Exception
	{
		// A null statement is tolerated by binding nothing.
		if (sql == null)
			return;
		// Parameter names match the column names registered in initialize, so the insert binds
		// every column, null ones included.
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_password", getPassword());
		sql.setParameter("s_pinpassword", getPinpassword());
		sql.setParameter("s_genpassworddate", getGenpassworddate());
		sql.setParameter("s_expiredate", getExpiredate());
		sql.setParameter("s_updpasswd", getUpdpasswd());
	}

	public int insert(Connection connection) throws Exception
	{
		// The statement is built from the registered schema, filled from the current values and
		// executed on the same connection; the count of rows written is returned.
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);

		return sql.executeUpdate(connection);
	}

	
}
