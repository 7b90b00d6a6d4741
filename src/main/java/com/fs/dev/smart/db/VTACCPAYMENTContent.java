package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * VTACCPAYMENTContent.java
 * Database Table Model.
 */
public class VTACCPAYMENTContent extends BeanTable
{
	/**
	 * Model Initialization.
	 */
	protected void initialize()
	{
        // The base class is set up first, so the table name and columns below are added on top of
        // its state.
        super.initialize();

		// Each name passed to addSchema is reused by fetchResult as the result-set column label
		// and by assignParameters as the parameter name. When renaming a column, change all three
		// places together.
		setTable ("vtaccpayment");
		// Most columns are declared CHAR. Code comparing values read back should allow for any
		// padding the database adds to fixed-width text.
		addSchema ("v_account", Types.CHAR);
		addSchema ("v_transtype", Types.CHAR);
		addSchema ("v_rptype", Types.CHAR);
		addSchema ("v_custacct", Types.CHAR);
		addSchema ("v_custcode", Types.CHAR);
		addSchema ("v_paytype", Types.CHAR);
		addSchema ("v_clearbankcode", Types.CHAR);
		addSchema ("v_bankcode", Types.CHAR);
		addSchema ("v_bankbranchcode", Types.CHAR);
		addSchema ("v_bankacctype", Types.CHAR);
		addSchema ("v_bankaccno", Types.CHAR);
		// The account name is the only VARCHAR column in this table. The other text columns are
		// CHAR.
		addSchema ("v_bankaccname", Types.VARCHAR);
		addSchema ("v_bankcodeextra", Types.CHAR);
		addSchema ("v_crosstype", Types.CHAR);
		addSchema ("v_holdpayment", Types.CHAR);
		// The two dates are stored as java.sql.Date, which has no time of day. The getters and
		// setters below use the same type.
		addSchema ("v_effdate", Types.DATE);
		addSchema ("v_enddate", Types.DATE);
		// applyDefault runs after the last addSchema, so every column declared above is covered by
		// it.
		applyDefault();
	}

	/**
	 * Set member property.
	 */
	public void setAccount (String newAccount)
	{
		// Each setter stores its value under the same key that initialize registered. A key that
		// does not match the schema stays out of the column set.
		setMember ("v_account", newAccount);
	}

	/**
	 * Get member property.
	 */
	public String getAccount ()
	{
		return getString ("v_account");
	}

	/**
	 * Set member property.
	 */
	public void setTranstype (String newTranstype)
	{
		setMember ("v_transtype", newTranstype);
	}

	/**
	 * Get member property.
	 */
	public String getTranstype ()
	{
		return getString ("v_transtype");
	}

	/**
	 * Set member property.
	 */
	public void setRptype (String newRptype)
	{
		setMember ("v_rptype", newRptype);
	}

	/**
	 * Get member property.
	 */
	public String getRptype ()
	{
		return getString ("v_rptype");
	}

	/**
	 * Set member property.
	 */
	public void setCustacct (String newCustacct)
	{
		setMember ("v_custacct", newCustacct);
	}

	/**
	 * Get member property.
	 */
	public String getCustacct ()
	{
		return getString ("v_custacct");
	}

	/**
	 * Set member property.
	 */
	public void setCustcode (String newCustcode)
	{
		setMember ("v_custcode", newCustcode);
	}

	/**
	 * Get member property.
	 */
	public String getCustcode ()
	{
		return getString ("v_custcode");
	}

	/**
	 * Set member property.
	 */
	public void setPaytype (String newPaytype)
	{
		setMember ("v_paytype", newPaytype);
	}

	/**
	 * Get member property.
	 */
	public String getPaytype ()
	{
		return getString ("v_paytype");
	}

	/**
	 * Set member property.
	 */
	public void setClearbankcode (String newClearbankcode)
	{
		setMember ("v_clearbankcode", newClearbankcode);
	}

	/**
	 * Get member property.
	 */
	public String getClearbankcode ()
	{
		return getString ("v_clearbankcode");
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
	public void setBankacctype (String newBankacctype)
	{
		setMember ("v_bankacctype", newBankacctype);
	}

	/**
	 * Get member property.
	 */
	public String getBankacctype ()
	{
		return getString ("v_bankacctype");
	}

	/**
	 * Set member property.
	 */
	public void setBankaccno (String newBankaccno)
	{
		setMember ("v_bankaccno", newBankaccno);
	}

	/**
	 * Get member property.
	 */
	public String getBankaccno ()
	{
		return getString ("v_bankaccno");
	}

	/**
	 * Set member property.
	 */
	public void setBankaccname (String newBankaccname)
	{
		setMember ("v_bankaccname", newBankaccname);
	}

	/**
	 * Get member property.
	 */
	public String getBankaccname ()
	{
		return getString ("v_bankaccname");
	}

	/**
	 * Set member property.
	 */
	public void setBankcodeextra (String newBankcodeextra)
	{
		setMember ("v_bankcodeextra", newBankcodeextra);
	}

	/**
	 * Get member property.
	 */
	public String getBankcodeextra ()
	{
		return getString ("v_bankcodeextra");
	}

	/**
	 * Set member property.
	 */
	public void setCrosstype (String newCrosstype)
	{
		setMember ("v_crosstype", newCrosstype);
	}

	/**
	 * Get member property.
	 */
	public String getCrosstype ()
	{
		return getString ("v_crosstype");
	}

	/**
	 * Set member property.
	 */
	public void setHoldpayment (String newHoldpayment)
	{
		setMember ("v_holdpayment", newHoldpayment);
	}

	/**
	 * Get member property.
	 */
	public String getHoldpayment ()
	{
		return getString ("v_holdpayment");
	}

	/**
	 * Set member property.
	 */
	public void setEffdate (Date newEffdate)
	{
		setMember ("v_effdate", newEffdate);
	}

	/**
	 * Get member property.
	 */
	public Date getEffdate ()
	{
		return getDate ("v_effdate");
	}

	/**
	 * Set member property.
	 */
	public void setEnddate (Date newEnddate)
	{
		setMember ("v_enddate", newEnddate);
	}

	/**
	 * Get member property.
	 */
	public Date getEnddate ()
	{
		return getDate ("v_enddate");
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
		// The base fetch runs first. Every assignment below then overwrites whatever it stored for
		// the same column.
		super.fetchResult (rs);
		// A SQL NULL comes back as null from getString and getDate, so null reaches the setters
		// unchanged.
		setAccount (rs.getString ("v_account"));
		setTranstype (rs.getString ("v_transtype"));
		setRptype (rs.getString ("v_rptype"));
		setCustacct (rs.getString ("v_custacct"));
		setCustcode (rs.getString ("v_custcode"));
		setPaytype (rs.getString ("v_paytype"));
		setClearbankcode (rs.getString ("v_clearbankcode"));
		setBankcode (rs.getString ("v_bankcode"));
		setBankbranchcode (rs.getString ("v_bankbranchcode"));
		setBankacctype (rs.getString ("v_bankacctype"));
		setBankaccno (rs.getString ("v_bankaccno"));
		setBankaccname (rs.getString ("v_bankaccname"));
		setBankcodeextra (rs.getString ("v_bankcodeextra"));
		setCrosstype (rs.getString ("v_crosstype"));
		setHoldpayment (rs.getString ("v_holdpayment"));
		// getDate is used instead of getString so that the value keeps the Date type declared for
		// the column.
		setEffdate (rs.getDate ("v_effdate"));
		setEnddate (rs.getDate ("v_enddate"));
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
		// With no statement there is nothing to bind, so this returns without binding any
		// parameter.
		if (sql == null)
		{
			return;
		}
		// Each parameter name must match a placeholder name in the statement built for this table.
		sql.setParameter ("v_account", getAccount ());
		sql.setParameter ("v_transtype", getTranstype ());
		sql.setParameter ("v_rptype", getRptype ());
		sql.setParameter ("v_custacct", getCustacct ());
		sql.setParameter ("v_custcode", getCustcode ());
		sql.setParameter ("v_paytype", getPaytype ());
		sql.setParameter ("v_clearbankcode", getClearbankcode ());
		sql.setParameter ("v_bankcode", getBankcode ());
		sql.setParameter ("v_bankbranchcode", getBankbranchcode ());
		sql.setParameter ("v_bankacctype", getBankacctype ());
		sql.setParameter ("v_bankaccno", getBankaccno ());
		sql.setParameter ("v_bankaccname", getBankaccname ());
		sql.setParameter ("v_bankcodeextra", getBankcodeextra ());
		sql.setParameter ("v_crosstype", getCrosstype ());
		sql.setParameter ("v_holdpayment", getHoldpayment ());
		sql.setParameter ("v_effdate", getEffdate ());
		sql.setParameter ("v_enddate", getEnddate ());
	}



	/**
	 * Execute insert statement.
	 * 
	 * @param db			the connection.
	 */
	public int insert (Connection db) throws Exception
	{
		// The insert statement is built from the table and schema set up in initialize, then bound
		// from the current member values.
		ExecuteStatement sql = createQueryForInsert (db);
		assignParameters (sql);
		// This returns whatever executeUpdate reports for the statement.
		return (sql.executeUpdate (db));
	}
}
