package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * VTBANKBRANCHContent.java
 * Database Table Model.
 */
public class VTBANKBRANCHContent extends BeanTable
{
	/**
	 * Model Initialization.
	 */
	protected void initialize()
	{
        // The base class is set up first, so the table name and columns below are added on top of
        // its state.
        super.initialize();

		// Each column name is reused as a result-set label in fetchResult and as a parameter name
		// in assignParameters. Renames must stay in step across all three places.
		setTable ("vtbankbranch");
		addSchema ("v_bankcode", Types.CHAR);
		addSchema ("v_bankbranchcode", Types.CHAR);
		// All eight columns, the names included, are CHAR, so values read back may carry padding
		// to the column width.
		addSchema ("v_ebankbranchname", Types.CHAR);
		addSchema ("v_lbankbranchname", Types.CHAR);
		addSchema ("v_branchshortname", Types.CHAR);
		addSchema ("v_bankcheqcode", Types.CHAR);
		addSchema ("v_compaccno", Types.CHAR);
		addSchema ("v_regionflag", Types.CHAR);
		// applyDefault runs after the last column is declared, so all eight columns are covered.
		applyDefault();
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
	public void setBankbranchcode (String newBankbranchcode)
	{
		setMember ("v_bankbranchcode", newBankbranchcode);
	}

	/**
	 * Get member property.
	 */
	public String getBankbranchcode ()
	{
		return getString ("v_bankbranchcode");
	}

	/**
	 * Set member property.
	 */
	public void setEbankbranchname (String newEbankbranchname)
	{
		setMember ("v_ebankbranchname", newEbankbranchname);
	}

	/**
	 * Get member property.
	 */
	public String getEbankbranchname ()
	{
		return getString ("v_ebankbranchname");
	}

	/**
	 * Set member property.
	 */
	public void setLbankbranchname (String newLbankbranchname)
	{
		setMember ("v_lbankbranchname", newLbankbranchname);
	}

	/**
	 * Get member property.
	 */
	public String getLbankbranchname ()
	{
		return getString ("v_lbankbranchname");
	}

	/**
	 * Set member property.
	 */
	public void setBranchshortname (String newBranchshortname)
	{
		setMember ("v_branchshortname", newBranchshortname);
	}

	/**
	 * Get member property.
	 */
	public String getBranchshortname ()
	{
		return getString ("v_branchshortname");
	}

	/**
	 * Set member property.
	 */
	public void setBankcheqcode (String newBankcheqcode)
	{
		setMember ("v_bankcheqcode", newBankcheqcode);
	}

	/**
	 * Get member property.
	 */
	public String getBankcheqcode ()
	{
		return getString ("v_bankcheqcode");
	}

	/**
	 * Set member property.
	 */
	public void setCompaccno (String newCompaccno)
	{
		setMember ("v_compaccno", newCompaccno);
	}

	/**
	 * Get member property.
	 */
	public String getCompaccno ()
	{
		return getString ("v_compaccno");
	}

	/**
	 * Set member property.
	 */
	public void setRegionflag (String newRegionflag)
	{
		setMember ("v_regionflag", newRegionflag);
	}

	/**
	 * Get member property.
	 */
	public String getRegionflag ()
	{
		return getString ("v_regionflag");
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
		// The base fetch runs first. The assignments below then overwrite what it stored for the
		// same columns.
		super.fetchResult (rs);
		// A SQL NULL is read as null by getString and is stored as null.
		setBankcode (rs.getString ("v_bankcode"));
		setBankbranchcode (rs.getString ("v_bankbranchcode"));
		setEbankbranchname (rs.getString ("v_ebankbranchname"));
		setLbankbranchname (rs.getString ("v_lbankbranchname"));
		setBranchshortname (rs.getString ("v_branchshortname"));
		setBankcheqcode (rs.getString ("v_bankcheqcode"));
		setCompaccno (rs.getString ("v_compaccno"));
		setRegionflag (rs.getString ("v_regionflag"));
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
		// With no statement there is nothing to bind, so this returns and sets no parameters.
		if (sql == null)
		{
			return;
		}
		// The parameter names must match the placeholder names used by the statement built for
		// this table.
		sql.setParameter ("v_bankcode", getBankcode ());
		sql.setParameter ("v_bankbranchcode", getBankbranchcode ());
		sql.setParameter ("v_ebankbranchname", getEbankbranchname ());
		sql.setParameter ("v_lbankbranchname", getLbankbranchname ());
		sql.setParameter ("v_branchshortname", getBranchshortname ());
		sql.setParameter ("v_bankcheqcode", getBankcheqcode ());
		sql.setParameter ("v_compaccno", getCompaccno ());
		sql.setParameter ("v_regionflag", getRegionflag ());
	}



	/**
	 * Execute insert statement.
	 * 
	 * @param db			the connection.
	 */
	public int insert (Connection db) throws Exception
	{
		// The statement is built from the declared schema and then filled from the current member
		// values.
		ExecuteStatement sql = createQueryForInsert (db);
		assignParameters (sql);
		// This returns the value reported by executeUpdate.
		return (sql.executeUpdate (db));
	}
}
