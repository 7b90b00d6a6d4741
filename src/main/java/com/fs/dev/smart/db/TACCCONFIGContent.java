package com.fs.dev.smart.db;

import java.sql.SQLException;

/**
 * Bean Content Class for Table TACCCONFIG.
 */
public class TACCCONFIGContent  extends com.fs.bean.ctrl.BeanTable{

    /**
     * Schema Initialization.
     */
    protected void initialize(){
        // The superclass is initialized before this table's schema is registered. Unlike
        // SubJSHContent, no applyDefault call follows the registration here.
        super.initialize();
        // The table name set here is the one the insert and update statements built by
        // createQueryForInsert and createQueryForUpdate run against.
        setTable("taccconfig");
        addSchema("s_account", java.sql.Types.CHAR);
        addSchema("s_xchgmkt", java.sql.Types.CHAR);
        // These columns are VARCHAR rather than CHAR, so stored values keep their own length
        // instead of the fixed width that CHAR columns use.
        addSchema("s_category", java.sql.Types.VARCHAR);
        addSchema("s_configname", java.sql.Types.VARCHAR);
        // The effective and end dates are plain DATE fields. Nothing in this class checks that
        // s_enddate is on or after s_effdate.
        addSchema("s_effdate", java.sql.Types.DATE);
        addSchema("s_enddate", java.sql.Types.DATE);
        addSchema("s_colval", java.sql.Types.VARCHAR);
        addSchema("s_remark", java.sql.Types.VARCHAR);
    }

    /**
     * Get Value for Field Account.
     */
    public String getAccount(){
        return (String)getString("s_account");
    }

    /**
     * Set New Value for Field Account.
     */
    public void setAccount(String newAccount){
        setMember("s_account", newAccount);
    }

    /**
     * Get Value for Field Xchgmkt.
     */
    public String getXchgmkt(){
        return (String)getString("s_xchgmkt");
    }

    /**
     * Set New Value for Field Xchgmkt.
     */
    public void setXchgmkt(String newXchgmkt){
        setMember("s_xchgmkt", newXchgmkt);
    }

    /**
     * Get Value for Field Category.
     */
    public String getCategory(){
        return (String)getString("s_category");
    }

    /**
     * Set New Value for Field Category.
     */
    public void setCategory(String newCategory){
        setMember("s_category", newCategory);
    }

    /**
     * Get Value for Field Configname.
     */
    public String getConfigname(){
        return (String)getString("s_configname");
    }

    /**
     * Set New Value for Field Configname.
     */
    public void setConfigname(String newConfigname){
        setMember("s_configname", newConfigname);
    }

    /**
     * Get Value for Field Effdate.
     */
    public java.sql.Date getEffdate(){
        return (java.sql.Date)getDate("s_effdate");
    }

    /**
     * Set New Value for Field Effdate.
     */
    public void setEffdate(java.sql.Date newEffdate){
        setMember("s_effdate", newEffdate);
    }

    /**
     * Get Value for Field Enddate.
     */
    public java.sql.Date getEnddate(){
        return (java.sql.Date)getDate("s_enddate");
    }

    /**
     * Set New Value for Field Enddate.
     */
    public void setEnddate(java.sql.Date newEnddate){
        setMember("s_enddate", newEnddate);
    }

    /**
     * Get Value for Field Colval.
     */
    public String getColval(){
        return (String)getString("s_colval");
    }

    /**
     * Set New Value for Field Colval.
     */
    public void setColval(String newColval){
        setMember("s_colval", newColval);
    }

    /**
     * Get Value for Field Remark.
     */
    public String getRemark(){
        return (String)getString("s_remark");
    }

    /**
     * Set New Value for Field Remark.
     */
    public void setRemark(String newRemark){
        setMember("s_remark", newRemark);
    }

    /**
     * Reads one row by column label into this bean. Every listed column must be present in the
     * result set, or the driver throws SQLException.
     */
    public void fetchResult(java.sql.ResultSet rs) throws SQLException{
        super.fetchResult(rs);
        setAccount(rs.getString("s_account"));
        setXchgmkt(rs.getString("s_xchgmkt"));
        setCategory(rs.getString("s_category"));
        setConfigname(rs.getString("s_configname"));
        // getDate drops any time of day, so effective and end dates have day resolution only.
        setEffdate(rs.getDate("s_effdate"));
        setEnddate(rs.getDate("s_enddate"));
        setColval(rs.getString("s_colval"));
        setRemark(rs.getString("s_remark"));
    }

    /**
     * Binds all eight fields by name. It returns without binding when no statement is given.
     */
    protected void assignParameters(com.fs.bean.misc.ExecuteStatement sql) throws Exception{
        if (sql == null)return;
        sql.setParameter("s_account", getAccount());
        sql.setParameter("s_xchgmkt", getXchgmkt());
        sql.setParameter("s_category", getCategory());
        sql.setParameter("s_configname", getConfigname());
        sql.setParameter("s_effdate", getEffdate());
        sql.setParameter("s_enddate", getEnddate());
        sql.setParameter("s_colval", getColval());
        sql.setParameter("s_remark", getRemark());
    }

    /**
     * Builds the insert statement, binds every field, and returns the driver's affected-row count.
     * No key fields are set and no logging call is made here.
     */
    public int insert(java.sql.Connection conn) throws Exception {
        com.fs.bean.misc.ExecuteStatement sql = createQueryForInsert(conn);
        // Parameters must be bound after the statement is created and before it is executed,
        // because binding writes into that statement object.
        assignParameters(sql);
        return sql.executeUpdate(conn);
    }

    /**
     * Update sets its key fields before building the statement, so the WHERE clause can be formed
     * from them. Calling createQueryForUpdate first would build the statement before any keys are
     * registered.
     */
    public int update(java.sql.Connection conn) throws Exception {
        // Account, market, category and config name are the fields this method registers as keys.
        // A matching row is updated only when all of them are bound.
        setKeyField("s_account");
        setKeyField("s_xchgmkt");
        setKeyField("s_category");
        setKeyField("s_configname");
        setKeyField("");
        setKeyField("");
        // The statement is created only after all the setKeyField calls above, so it reflects
        // them.
        com.fs.bean.misc.ExecuteStatement sql = createQueryForUpdate(conn);
        assignParameters(sql);
        // logging is called with "U" before the update runs. Whatever it records reflects the call
        // being made, not the update having succeeded.
        logging(conn,"U");
        // Returns the affected-row count from the driver. A value of 0 means no row matched the
        // bound key values.
        return sql.executeUpdate(conn);
    }

}
