/*
 * Maps rows of the vtaccstatus table to a bean whose members are keyed by column name. initialize
 * registers the table and its 24 columns with JDBC types, and each setter and getter reads or
 * writes one member under that same key. fetchResult copies one ResultSet row into the members
 * through the setters, and assignParameters copies them back out as named statement parameters.
 * insert ties these together: it builds an insert statement, binds every member, then executes it.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * VTACCSTATUSContent.java
 * Database Table Model.
 */
public class VTACCSTATUSContent extends BeanTable
{
	/**
	 * Model Initialization.
	 */
	protected void initialize()
	{
        // Calls the superclass setup first, so this table's own name and columns are registered
        // after it has run.
        super.initialize();

		// Every column key below carries the v_ prefix, and the same strings are used by the
		// accessors, fetchResult and assignParameters, so renaming a column means changing it in
		// all four places.
		setTable ("vtaccstatus");
		addSchema ("v_account", Types.CHAR);
		addSchema ("v_product", Types.CHAR);
		addSchema ("v_xchgmkt", Types.CHAR);
		addSchema ("v_accounttype", Types.CHAR);
		addSchema ("v_custcode", Types.CHAR);
		addSchema ("v_custacct", Types.CHAR);
		addSchema ("v_acctstatus", Types.CHAR);
		addSchema ("v_credittypegroup", Types.CHAR);
		addSchema ("v_credittype", Types.CHAR);
		addSchema ("v_cashcreditflag", Types.CHAR);
		addSchema ("v_creditlineflag", Types.CHAR);
		// The two credit line columns are the only DECIMAL ones; their accessors use BigDecimal,
		// and fetchResult reads them as text before converting.
		addSchema ("v_appcreditline", Types.DECIMAL);
		addSchema ("v_sellcreditline", Types.DECIMAL);
		// Each DATE column maps to java.sql.Date in its accessors and is read with
		// ResultSet.getDate.
		addSchema ("v_apprdate", Types.DATE);
		addSchema ("v_lineeffective", Types.DATE);
		addSchema ("v_lineexpire", Types.DATE);
		addSchema ("v_lasttradedate", Types.DATE);
		addSchema ("v_mktid", Types.CHAR);
		addSchema ("v_branch", Types.CHAR);
		addSchema ("v_settleid", Types.CHAR);
		addSchema ("v_opendate", Types.DATE);
		addSchema ("v_effdate", Types.DATE);
		addSchema ("v_enddate", Types.DATE);
		addSchema ("v_remark", Types.VARCHAR);
		// applyDefault is called only after all 24 columns are registered, so it runs against the
		// full schema.
		applyDefault();
	}

	/**
	 * Set member property.
	 */
	public void setAccount (String newAccount)
	{
		// Stores the value under the v_account key registered in initialize; every setter here
		// follows this one-line pattern with its own key.
		setMember ("v_account", newAccount);
	}

	/**
	 * Get member property.
	 */
	public String getAccount ()
	{
		// Reads the member back through the same v_account key the setter uses.
		return getString ("v_account");
	}

	/**
	 * Set member property.
	 */
	public void setProduct (String newProduct)
	{
		setMember ("v_product", newProduct);
	}

	/**
	 * Get member property.
	 */
	public String getProduct ()
	{
		return getString ("v_product");
	}

	/**
	 * Set member property.
	 */
	public void setXchgmkt (String newXchgmkt)
	{
		setMember ("v_xchgmkt", newXchgmkt);
	}

	/**
	 * Get member property.
	 */
	public String getXchgmkt ()
	{
		return getString ("v_xchgmkt");
	}

	/**
	 * Set member property.
	 */
	public void setAccounttype (String newAccounttype)
	{
		setMember ("v_accounttype", newAccounttype);
	}

	/**
	 * Get member property.
	 */
	public String getAccounttype ()
	{
		return getString ("v_accounttype");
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
	public void setAcctstatus (String newAcctstatus)
	{
		setMember ("v_acctstatus", newAcctstatus);
	}

	/**
	 * Get member property.
	 */
	public String getAcctstatus ()
	{
		return getString ("v_acctstatus");
	}

	/**
	 * Set member property.
	 */
	public void setCredittypegroup (String newCredittypegroup)
	{
		setMember ("v_credittypegroup", newCredittypegroup);
	}

	/**
	 * Get member property.
	 */
	public String getCredittypegroup ()
	{
		return getString ("v_credittypegroup");
	}

	/**
	 * Set member property.
	 */
	public void setCredittype (String newCredittype)
	{
		setMember ("v_credittype", newCredittype);
	}

	/**
	 * Get member property.
	 */
	public String getCredittype ()
	{
		return getString ("v_credittype");
	}

	/**
	 * Set member property.
	 */
	public void setCashcreditflag (String newCashcreditflag)
	{
		setMember ("v_cashcreditflag", newCashcreditflag);
	}

	/**
	 * Get member property.
	 */
	public String getCashcreditflag ()
	{
		return getString ("v_cashcreditflag");
	}

	/**
	 * Set member property.
	 */
	public void setCreditlineflag (String newCreditlineflag)
	{
		setMember ("v_creditlineflag", newCreditlineflag);
	}

	/**
	 * Get member property.
	 */
	public String getCreditlineflag ()
	{
		return getString ("v_creditlineflag");
	}

	/**
	 * Set member property.
	 */
	public void setAppcreditline (BigDecimal newAppcreditline)
	{
		// Takes a BigDecimal, so the credit amount keeps an exact decimal value instead of a
		// floating-point approximation.
		setMember ("v_appcreditline", newAppcreditline);
	}

	/**
	 * Get member property.
	 */
	public BigDecimal getAppcreditline ()
	{
		// getBigDecimal matches the DECIMAL type given to this column in initialize.
		return getBigDecimal ("v_appcreditline");
	}

	/**
	 * Set member property.
	 */
	public void setSellcreditline (BigDecimal newSellcreditline)
	{
		setMember ("v_sellcreditline", newSellcreditline);
	}

	/**
	 * Get member property.
	 */
	public BigDecimal getSellcreditline ()
	{
		return getBigDecimal ("v_sellcreditline");
	}

	/**
	 * Set member property.
	 */
	public void setApprdate (Date newApprdate)
	{
		setMember ("v_apprdate", newApprdate);
	}

	/**
	 * Get member property.
	 */
	public Date getApprdate ()
	{
		return getDate ("v_apprdate");
	}

	/**
	 * Set member property.
	 */
	public void setLineeffective (Date newLineeffective)
	{
		setMember ("v_lineeffective", newLineeffective);
	}

	/**
	 * Get member property.
	 */
	public Date getLineeffective ()
	{
		return getDate ("v_lineeffective");
	}

	/**
	 * Set member property.
	 */
	public void setLineexpire (Date newLineexpire)
	{
		setMember ("v_lineexpire", newLineexpire);
	}

	/**
	 * Get member property.
	 */
	public Date getLineexpire ()
	{
		return getDate ("v_lineexpire");
	}

	/**
	 * Set member property.
	 */
	public void setLasttradedate (Date newLasttradedate)
	{
		setMember ("v_lasttradedate", newLasttradedate);
	}

	/**
	 * Get member property.
	 */
	public Date getLasttradedate ()
	{
		return getDate ("v_lasttradedate");
	}

	/**
	 * Set member property.
	 */
	public void setMktid (String newMktid)
	{
		setMember ("v_mktid", newMktid);
	}

	/**
	 * Get member property.
	 */
	public String getMktid ()
	{
		return getString ("v_mktid");
	}

	/**
	 * Set member property.
	 */
	public void setBranch (String newBranch)
	{
		setMember ("v_branch", newBranch);
	}

	/**
	 * Get member property.
	 */
	public String getBranch ()
	{
		return getString ("v_branch");
	}

	/**
	 * Set member property.
	 */
	public void setSettleid (String newSettleid)
	{
		setMember ("v_settleid", newSettleid);
	}

	/**
	 * Get member property.
	 */
	public String getSettleid ()
	{
		return getString ("v_settleid");
	}

	/**
	 * Set member property.
	 */
	public void setOpendate (Date newOpendate)
	{
		setMember ("v_opendate", newOpendate);
	}

	/**
	 * Get member property.
	 */
	public Date getOpendate ()
	{
		return getDate ("v_opendate");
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
	 * Set member property.
	 */
	public void setRemark (String newRemark)
	{
		setMember ("v_remark", newRemark);
	}

	/**
	 * Get member property.
	 */
	public String getRemark ()
	{
		return getString ("v_remark");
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
		// The superclass fetch runs before the column copies, so the values set below are the ones
		// the bean holds when this method returns.
		super.fetchResult (rs);
		// Column labels match the schema keys, so each row value lands in the member of the same
		// name; a label absent from the result set makes ResultSet.getString throw SQLException.
		setAccount (rs.getString ("v_account"));
		setProduct (rs.getString ("v_product"));
		setXchgmkt (rs.getString ("v_xchgmkt"));
		setAccounttype (rs.getString ("v_accounttype"));
		setCustcode (rs.getString ("v_custcode"));
		setCustacct (rs.getString ("v_custacct"));
		setAcctstatus (rs.getString ("v_acctstatus"));
		setCredittypegroup (rs.getString ("v_credittypegroup"));
		setCredittype (rs.getString ("v_credittype"));
		setCashcreditflag (rs.getString ("v_cashcreditflag"));
		setCreditlineflag (rs.getString ("v_creditlineflag"));
		// The amount is fetched as a String and passed through stringToBigDecimal rather than read
		// with ResultSet.getBigDecimal; a SQL NULL reaches that conversion as a null String.
		setAppcreditline (stringToBigDecimal (rs.getString ("v_appcreditline")));
		setSellcreditline (stringToBigDecimal (rs.getString ("v_sellcreditline")));
		// ResultSet.getDate returns null for a SQL NULL, so an empty date column passes null to
		// the setter.
		setApprdate (rs.getDate ("v_apprdate"));
		setLineeffective (rs.getDate ("v_lineeffective"));
		setLineexpire (rs.getDate ("v_lineexpire"));
		setLasttradedate (rs.getDate ("v_lasttradedate"));
		setMktid (rs.getString ("v_mktid"));
		setBranch (rs.getString ("v_branch"));
		setSettleid (rs.getString ("v_settleid"));
		setOpendate (rs.getDate ("v_opendate"));
		setEffdate (rs.getDate ("v_effdate"));
		setEnddate (rs.getDate ("v_enddate"));
		setRemark (rs.getString ("v_remark"));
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
		// With no statement there is nothing to bind, so the method returns without setting any
		// parameter.
		if (sql == null)
		{
			return;
		}
		// Parameters are bound by column key with the value taken from each getter, so the
		// statement gets whatever the bean holds at this moment.
		sql.setParameter ("v_account", getAccount ());
		sql.setParameter ("v_product", getProduct ());
		sql.setParameter ("v_xchgmkt", getXchgmkt ());
		sql.setParameter ("v_accounttype", getAccounttype ());
		sql.setParameter ("v_custcode", getCustcode ());
		sql.setParameter ("v_custacct", getCustacct ());
		sql.setParameter ("v_acctstatus", getAcctstatus ());
		sql.setParameter ("v_credittypegroup", getCredittypegroup ());
		sql.setParameter ("v_credittype", getCredittype ());
		sql.setParameter ("v_cashcreditflag", getCashcreditflag ());
		sql.setParameter ("v_creditlineflag", getCreditlineflag ());
		// The DECIMAL amounts are bound as BigDecimal and the dates as java.sql.Date, matching the
		// types registered in initialize.
		sql.setParameter ("v_appcreditline", getAppcreditline ());
		sql.setParameter ("v_sellcreditline", getSellcreditline ());
		sql.setParameter ("v_apprdate", getApprdate ());
		sql.setParameter ("v_lineeffective", getLineeffective ());
		sql.setParameter ("v_lineexpire", getLineexpire ());
		sql.setParameter ("v_lasttradedate", getLasttradedate ());
		sql.setParameter ("v_mktid", getMktid ());
		sql.setParameter ("v_branch", getBranch ());
		sql.setParameter ("v_settleid", getSettleid ());
		sql.setParameter ("v_opendate", getOpendate ());
		sql.setParameter ("v_effdate", getEffdate ());
		sql.setParameter ("v_enddate", getEnddate ());
		sql.setParameter ("v_remark", getRemark ());
	}



	/**
	 * Execute insert statement.
	 * 
	 * @param db			the connection.
	 */
	public int insert (Connection db) throws Exception
	{
		// The statement is obtained from the superclass for this connection before any parameter
		// is bound.
		ExecuteStatement sql = createQueryForInsert (db);
		// Binds all 24 members between building and executing, so the insert carries the bean's
		// current values.
		assignParameters (sql);
		// Passes the int from executeUpdate straight back to the caller.
		return (sql.executeUpdate (db));
	}
}
