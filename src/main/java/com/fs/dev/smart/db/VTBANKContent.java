package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * VTBANKContent.java
 * Database Table Model.
 */
public class VTBANKContent extends BeanTable
{
	/**
	 * Model Initialization.
	 */
	protected void initialize()
	{
        // The base class is set up first, so the table name and columns below are added on top of
        // its state.
        super.initialize();

		// The column names below double as result-set labels and parameter names further down.
		// Keep all three places aligned.
		setTable ("vtbank");
		// All four columns are CHAR, so values read back may be padded to the column width.
		addSchema ("v_bankcode", Types.CHAR);
		addSchema ("v_ebankname", Types.CHAR);
		addSchema ("v_lbankname", Types.CHAR);
		addSchema ("v_bankshortname", Types.CHAR);
	}

	/**
	 * Set member property.
	 */
	public void setBankcode (String newBankcode)
	{
		setMember ("v_bankcode", newBankcode);
	}

	/**
	 * Get member property.
	 */
	public String getBankcode ()
	{
		return getString ("v_bankcode");
	}

	/**
	 * Set member property.
	 */
	public void setEbankname (String newEbankname)
	{
		setMember ("v_ebankname", newEbankname);
	}

	/**
	 * Get member property.
	 */
	public String getEbankname ()
	{
		return getString ("v_ebankname");
	}

	/**
	 * Set member property.
	 */
	public void setLbankname (String newLbankname)
	{
		setMember ("v_lbankname", newLbankname);
	}

	/**
	 * Get member property.
	 */
	public String getLbankname ()
	{
		return getString ("v_lbankname");
	}

	/**
	 * Set member property.
	 */
	public void setBankshortname (String newBankshortname)
	{
		setMember ("v_bankshortname", newBankshortname);
	}

	/**
	 * Get member property.
	 */
	public String getBankshortname ()
	{
		return getString ("v_bankshortname");
	}

	/**
	 * Fetch the result from the ResultSet.
	 * 
	 * @param rs                the result set from which you want to fetch the values.
	 * 
	 * @exception   SQLException
	 */
	public void fetchResult (ResultSet rs) throws SQLException
	{
		// The base fetch runs first, and the assignments below overwrite what it stored for the
		// same columns.
		super.fetchResult (rs);
		// SQL NULL values arrive as null from getString and are stored unchanged.
		setBankcode (rs.getString ("v_bankcode"));
		setEbankname (rs.getString ("v_ebankname"));
		setLbankname (rs.getString ("v_lbankname"));
		setBankshortname (rs.getString ("v_bankshortname"));
	}

	/**
	 * Assign the parameters to ExecuteStatement.
	 * 
	 * @param sql               ExecuteStatement object.
	 * 
	 * @exception   Exception
	 */
	protected void assignParameters (ExecuteStatement sql) throws Exception
	{
		// With no statement there is nothing to bind, so this returns without setting any
		// parameter.
		if (sql == null)
		{
			return;
		}
		// The parameter names must match the placeholder names in the statement built for this
		// table.
		sql.setParameter ("v_bankcode", getBankcode ());
		sql.setParameter ("v_ebankname", getEbankname ());
		sql.setParameter ("v_lbankname", getLbankname ());
		sql.setParameter ("v_bankshortname", getBankshortname ());
	}



	/**
	 * Execute insert statement.
	 * 
	 * @param db			the connection.
	 */
	public int insert (Connection db) throws Exception
	{
		// The statement is built from the declared schema and filled from the current member
		// values.
		ExecuteStatement sql = createQueryForInsert (db);
		assignParameters (sql);
		// This returns the value reported by executeUpdate.
		return (sql.executeUpdate (db));
	}
}
