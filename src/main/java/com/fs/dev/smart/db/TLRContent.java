/*
 * Maps one row of the tlr table with four VARCHAR or DATE columns, using s_sharecode, s_xdate and
 * s_xtype as key fields and s_cheqpname as the only other column. Before building their
 * statements, retrieve, update and delete each mark those three columns as keys, then bind all
 * four values through assignParameters. insert marks no keys and calls logging with "A" before
 * executing, and delete calls logging with "D".
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class TLRContent extends BeanTable {

     protected void initialize(){
	super.initialize();
	setTable("tlr");

    addSchema("s_sharecode", Types.VARCHAR);
	addSchema("s_xdate", Types.DATE);
	addSchema("s_xtype", Types.VARCHAR);
	addSchema("s_cheqpname", Types.VARCHAR);
	
	applyDefault();
    }	 





	public String getSharecode()
	{
		return getString("s_sharecode");
	}

	public void setSharecode(String newSharecode)
	{
		setMember("s_sharecode", newSharecode);
	}

	public Date getXdate()
	{
		return getDate("s_xdate");
	}

	public void setXdate(Date newXdate)
	{
		setMember("s_xdate", newXdate);
	}

	public String getXtype()
	{
		return getString("s_xtype");
	}

	public void setXtype(String newXtype)
	{
		setMember("s_xtype", newXtype);
	}

	public String getCheqpname()
	{
		return getString("s_cheqpname");
	}

	public void setCheqpname(String newCheqpname)
	{
		setMember("s_cheqpname", newCheqpname);
	}

public void fetchResult(ResultSet rs) throws SQLException
{
super.fetchResult(rs);		
		setSharecode(rs.getString("s_sharecode"));
		setXdate(rs.getDate("s_xdate"));
		setXtype(rs.getString("s_xtype"));
		setCheqpname(rs.getString("s_cheqpname"));
	
}

protected void assignParameters(ExecuteStatement sql) throws Exception
{
	if (sql == null)
	   {
		return;
		}	

		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_xtype", getXtype());
		sql.setParameter("s_cheqpname", getCheqpname());

}

/**
 * Returns 1 when a row matches and 0 otherwise. Only the first row is read, so if several rows
 * share the key values, the rest are ignored.
 */
public int retrieve(Connection connection) throws Exception
{
	int result = 0;
	setKeyField("s_sharecode");
	setKeyField("s_xdate");
	setKeyField("s_xtype");

	ExecuteStatement sql = createQueryForRetrieve(connection);
	assignParameters(sql);
	ResultSet rs = sql.executeQuery(connection);
	if (rs.next())
		{
		result++;
		fetchResult(rs);
		}
	// Reached whether or not a row was found, so rs is closed on both the 0 and the 1 path.
	close(rs);
	return result;
}

public int insert(Connection connection) throws Exception
{
	ExecuteStatement sql = createQueryForInsert(connection);
	assignParameters(sql);
	// logging runs before executeUpdate, so it has already been called when the insert then fails
	// or affects no rows.
	logging(connection,"A");
	return sql.executeUpdate(connection);
}
public int update(Connection connection) throws Exception
{
	// The key fields are set again on every call, so update does not depend on retrieve having run
	// first.
	setKeyField("s_sharecode");
	setKeyField("s_xdate");
	setKeyField("s_xtype");

	ExecuteStatement sql = createQueryForUpdate(connection,false);
	assignParameters(sql);
	return sql.executeUpdate(connection);
}
public int delete(Connection connection) throws Exception
{
	setKeyField("s_sharecode");
	setKeyField("s_xdate");
	setKeyField("s_xtype");

	ExecuteStatement sql = createQueryForDelete(connection);
	assignParameters(sql);
	logging(connection,"D");
	return sql.executeUpdate(connection);
}
}
