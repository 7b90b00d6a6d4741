/*
 * Maps the TNVTF table, six CHAR share and trustee columns, onto a bean that stores and reads each
 * value by column name through setMember and getString. Rows come in from another bean via obtain
 * or from a query via fetchResult. They go out through assignParameters, which binds the same six
 * names into a statement built by the base class. insert binds and executes one row, while collect
 * replaces the held children with one new instance per row returned.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.ExecuteStatement;
import com.fs.bean.util.PermissionBean;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class TNVTFContent extends BeanTable
{

	public TNVTFContent()
	{
		super();
	}

	protected void initialize()
	{
		super.initialize();
		// The table name and the column names registered here are the keys that every accessor,
		// obtain, fetchResult and assignParameters use, so renaming a column means changing it in
		// all of them.
		setTable("TNVTF");
		addSchema("sharecode", Types.CHAR);
		addSchema("localshare", Types.CHAR);
		addSchema("longshare", Types.CHAR);
		addSchema("frontshare", Types.CHAR);
		addSchema("tsdshare", Types.CHAR);
		addSchema("trusteeid", Types.CHAR);
	}

	public String fetchVersion()
	{
		// Concatenating the Class object adds its toString, so the text ends with "class
		// com.fs.dev.smart.db.TNVTFContent=$Revision$" and a newline after whatever the parent
		// returned.
		return super.fetchVersion() + TNVTFContent.class + "=$Revision$\n";
	}

	public String getSharecode()
	{
		return getString("sharecode");
	}
	public void setSharecode(String newSharecode)
	{
		setMember("sharecode", newSharecode);
	}
	public String getLocalshare()
	{
		return getString("localshare");
	}
	public void setLocalshare(String newLocalshare)
	{
		setMember("localshare", newLocalshare);
	}
	public String getLongshare()
	{
		return getString("longshare");
	}
	public void setLongshare(String newLongshare)
	{
		setMember("longshare", newLongshare);
	}
	public String getFrontshare()
	{
		return getString("frontshare");
	}
	public void setFrontshare(String newFrontshare)
	{
		setMember("frontshare", newFrontshare);
	}
	public String getTsdshare()
	{
		return getString("tsdshare");
	}
	public void setTsdshare(String newTsdshare)
	{
		setMember("tsdshare", newTsdshare);
	}

	public String getTrusteeid()
	{
		return getString("trusteeid");
	}
	public void setTrusteeid(String newTrusteeid)
	{
		setMember("trusteeid", newTrusteeid);
	}

	public boolean obtain(BeanSchemaInterface bean) throws Exception
	{
		// A null bean skips the field copy and leaves the result to the parent.
		if (bean == null)
			return super.obtain(bean);

		// Each source field is looked up by the name mapper returns for the column and converted
		// with asString before it is stored.
		setSharecode(bean.getFieldByName(mapper("sharecode")).asString());
		setLocalshare(bean.getFieldByName(mapper("localshare")).asString());
		setLongshare(bean.getFieldByName(mapper("longshare")).asString());
		setFrontshare(bean.getFieldByName(mapper("frontshare")).asString());
		setTsdshare(bean.getFieldByName(mapper("tsdshare")).asString());
		setTrusteeid(bean.getFieldByName(mapper("trusteeid")).asString());

		return super.obtain(bean);
	}

	public void fetchResult(ResultSet rs) throws SQLException
	{
		super.fetchResult(rs);

		setSharecode(rs.getString("sharecode"));
		setLocalshare(rs.getString("localshare"));
		setLongshare(rs.getString("longshare"));
		setFrontshare(rs.getString("frontshare"));
		setTsdshare(rs.getString("tsdshare"));
		setTrusteeid(rs.getString("trusteeid"));
	}

	protected void assignParameters(ExecuteStatement sql) throws Exception
	{
		if (sql == null)
			return;
		sql.setParameter("sharecode", getSharecode());
		sql.setParameter("localshare", getLocalshare());
		sql.setParameter("longshare", getLongshare());
		sql.setParameter("frontshare", getFrontshare());
		sql.setParameter("tsdshare", getTsdshare());
		sql.setParameter("trusteeid", getTrusteeid());
	}

	public int insert(
		Connection connection,
		Connection gconnection,
		Connection lconnection,
		java.util.Map transient_var)
		throws Exception
	{
		// Parameters are bound after the statement exists and before executeUpdate, whose row
		// count is returned as is.
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);

		return sql.executeUpdate(connection);
	}

	public int collect(
		Connection connection,
		Connection gconnection,
		Connection lconnection,
		java.util.Map transient_var)
		throws Exception
	{
		// Clearing first means a second call replaces the held rows instead of appending to them.
		removeAlls();
		PermissionBean permission = null;
		if (global != null)
			permission = global.getPermission();

		ExecuteStatement sql = createQueryForCollect(connection);

		int result = 0;
		// Each row becomes a separate TNVTFContent added as a child, leaving this object's own
		// columns untouched; the return value counts rows, so an empty result gives 0.
		ResultSet rs = sql.executeQuery(connection);
		while (rs.next())
		{
			result++;
			TNVTFContent aTNVTFContent = new TNVTFContent();
			aTNVTFContent.fetchResult(rs);
			add(aTNVTFContent);
		}
		close(rs);

		return result;
	}

}
