/*
 * Maps one row of vtacc onto a bean keyed by column name and can insert it. initialize registers
 * 10 columns (8 CHAR, 2 DATE), and fetchResult copies a ResultSet row into them. insert creates an
 * insert statement, binds every column through assignParameters and executes it. As in the other
 * bean tables here, each column name must match across the schema, the accessors, fetchResult and
 * assignParameters.
 */
package com.fs.dev.smart.db;

import java.sql.Types;

public class VTACCContent extends com.fs.bean.ctrl.BeanTable {
  
  /**
   * The base setup runs first, then the table name and the 10 column keys are added. Every CHAR
   * column is exposed as a String.
   */
  @Override
  protected void initialize() {
    super.initialize();
    setTable("vtacc");
	addSchema("v_account",Types.CHAR);
	addSchema("v_branch",Types.CHAR);
	addSchema("v_custtype",Types.CHAR);
	addSchema("v_custacct",Types.CHAR);
	addSchema("v_custcode",Types.CHAR);
	addSchema("v_opendate",Types.DATE);
	addSchema("v_closedate",Types.DATE);
	addSchema("v_frontaccount",Types.CHAR);
	addSchema("v_dcterm",Types.CHAR);
	addSchema("v_tradercode",Types.CHAR);
	}
	
	//  account number
	public java.lang.String getAccount() {return getString("v_account");}
	public void setAccount(java.lang.String newAccount) {setMember("v_account", newAccount);}
	
	//  branch code
	public java.lang.String getBranch() {return getString("v_branch");}
	public void setBranch(java.lang.String newBranch) {setMember("v_branch", newBranch);}
	
	//  customer type
	public java.lang.String getCusttype() {return getString("v_custtype");}
	public void setCusttype(java.lang.String newCusttype) {setMember("v_custtype", newCusttype);}
	
	//  the corresponding customer account
	public java.lang.String getCustacct() {return getString("v_custacct");}
	public void setCustacct(java.lang.String newCustacct) {setMember("v_custacct", newCustacct);}
	
	//  the code of corresponding customer
	public java.lang.String getCustcode() {return getString("v_custcode");}
	public void setCustcode(java.lang.String newCustcode) {setMember("v_custcode", newCustcode);}
	
	//  account opening date
	public java.sql.Date getOpendate() {return getDate("v_opendate");}
	public void setOpendate(java.sql.Date newOpendate) {setMember("v_opendate", newOpendate);}
	
	//  account closing date
	public java.sql.Date getClosedate() {return getDate("v_closedate");}
	public void setClosedate(java.sql.Date newClosedate) {setMember("v_closedate", newClosedate);}
	
	//  front office account flag
	public java.lang.String getFrontaccount() {return getString("v_frontaccount");}
	public void setFrontaccount(java.lang.String newFrontaccount) {setMember("v_frontaccount", newFrontaccount);}
	
	/**
	 * CHAR column v_dcterm, read and written as a String under its schema key.
	 */
	public java.lang.String getDcterm() {return getString("v_dcterm");}
	public void setDcterm(java.lang.String newDcterm) {setMember("v_dcterm", newDcterm);}
	
	/**
	 * CHAR column v_tradercode, read and written as a String under its schema key.
	 */
	public java.lang.String getTradercode() {return getString("v_tradercode");}
	public void setTradercode(java.lang.String newTradercode) {setMember("v_tradercode", newTradercode);}
	
    /**
     * fetch result of a SQL Query
     */
    @Override
    public void fetchResult(java.sql.ResultSet rs)
        throws java.sql.SQLException {
      // The base row handling runs before these columns are copied.
      super.fetchResult(rs);
      // Columns are read by label, so the query must select all 10; a missing one makes the getter
      // throw SQLException. v_opendate and v_closedate come back as null for SQL NULL via getDate.
      setAccount(rs.getString("v_account"));
      setBranch(rs.getString("v_branch"));
      setCusttype(rs.getString("v_custtype"));
      setCustacct(rs.getString("v_custacct"));
      setCustcode(rs.getString("v_custcode"));
      setOpendate(rs.getDate("v_opendate"));
      setClosedate(rs.getDate("v_closedate"));
      setFrontaccount(rs.getString("v_frontaccount"));
      setDcterm(rs.getString("v_dcterm"));
      setTradercode(rs.getString("v_tradercode"));
    }
    
    /**
    * assign parameters to SQL Statement
    */
    protected void assignParameters(com.fs.bean.misc.ExecuteStatement sql) throws java.lang.Exception {
    	// A null statement returns without binding anything. Otherwise all 10 keys are bound from
    	// their getters.
    	if (sql == null) return;
  	    sql.setParameter("v_account", getAccount());
  	    sql.setParameter("v_branch", getBranch());
  	    sql.setParameter("v_custtype", getCusttype());
  	    sql.setParameter("v_custacct", getCustacct());
  	    sql.setParameter("v_custcode", getCustcode());
  	    sql.setParameter("v_opendate", getOpendate());
  	    sql.setParameter("v_closedate", getClosedate());
  	    sql.setParameter("v_frontaccount", getFrontaccount());
  	    sql.setParameter("v_dcterm", getDcterm());
  	    sql.setParameter("v_tradercode", getTradercode());
    }

    /**
     * Inserts this bean as one row and returns the update count. The statement is created, then
     * bound, and only then executed. Exceptions from any step pass to the caller unchanged.
     */
    @Override
    public int insert(java.sql.Connection connection) throws java.lang.Exception {
      com.fs.bean.misc.ExecuteStatement sql = createQueryForInsert(connection);
      assignParameters(sql);
      return sql.executeUpdate(connection);
    }
}
