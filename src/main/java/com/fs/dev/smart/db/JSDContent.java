/*
 * Maps one row of the jsd table onto a BeanTable record whose values are stored by column name,
 * with typed getters and setters over them. initialize registers the ten columns and applies
 * defaults, fetchResult copies a result row in, and assignParameters binds every column by name
 * into a statement built by the base class. Only insert is run here, over a single connection,
 * with no key selection or logging step.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;

public class JSDContent extends BeanTable
{
    protected void initialize() {
        super.initialize();
        // The String columns here are registered with code 1, not the 12 JRRPContent uses, while
        // the Date columns take 91 and the Time column 92; applyDefault runs after all ten are
        // added, so every column exists when defaults are applied.
        this.setTable("jsd");
        this.addSchema("s_sharecode", 1);
        this.addSchema("s_effdate", 91);
        this.addSchema("s_delisttype", 1);
        this.addSchema("s_remark", 1);
        this.addSchema("s_postdate", 91);
        this.addSchema("s_delflag", 1);
        this.addSchema("s_userid", 1);
        this.addSchema("s_userbranch", 1);
        this.addSchema("s_editdate", 91);
        this.addSchema("s_edittime", 92);
        this.applyDefault();
    }
    
    public String getSharecode() {
        return this.getString("s_sharecode");
    }
    
    public void setSharecode(final String newSharecode) {
        this.setMember("s_sharecode", newSharecode);
    }
    
    public Date getEffdate() {
        return this.getDate("s_effdate");
    }
    
    public void setEffdate(final Date newEffdate) {
        this.setMember("s_effdate", newEffdate);
    }
    
    public String getDelisttype() {
        return this.getString("s_delisttype");
    }
    
    public void setDelisttype(final String newDelisttype) {
        this.setMember("s_delisttype", newDelisttype);
    }
    
    public String getRemark() {
        return this.getString("s_remark");
    }
    
    public void setRemark(final String newRemark) {
        this.setMember("s_remark", newRemark);
    }
    
    public Date getPostdate() {
        return this.getDate("s_postdate");
    }
    
    public void setPostdate(final Date newPostdate) {
        this.setMember("s_postdate", newPostdate);
    }
    
    public String getDelflag() {
        return this.getString("s_delflag");
    }
    
    public void setDelflag(final String newDelflag) {
        this.setMember("s_delflag", newDelflag);
    }
    
    public String getUserid() {
        return this.getString("s_userid");
    }
    
    public void setUserid(final String newUserid) {
        this.setMember("s_userid", newUserid);
    }
    
    public String getUserbranch() {
        return this.getString("s_userbranch");
    }
    
    public void setUserbranch(final String newUserbranch) {
        this.setMember("s_userbranch", newUserbranch);
    }
    
    public Date getEditdate() {
        return this.getDate("s_editdate");
    }
    
    public void setEditdate(final Date newEditdate) {
        this.setMember("s_editdate", newEditdate);
    }
    
    public Time getEdittime() {
        return this.getTime("s_edittime");
    }
    
    public void setEdittime(final Time newEdittime) {
        this.setMember("s_edittime", newEdittime);
    }
    
    public void fetchResult(final ResultSet resultset) throws SQLException {
        // Base values are read first; each column is then read by its label, so the query must
        // select all ten names or the driver throws SQLException.
        super.fetchResult(resultset);
        this.setSharecode(resultset.getString("s_sharecode"));
        this.setEffdate(resultset.getDate("s_effdate"));
        this.setDelisttype(resultset.getString("s_delisttype"));
        this.setRemark(resultset.getString("s_remark"));
        this.setPostdate(resultset.getDate("s_postdate"));
        this.setDelflag(resultset.getString("s_delflag"));
        this.setUserid(resultset.getString("s_userid"));
        this.setUserbranch(resultset.getString("s_userbranch"));
        this.setEditdate(resultset.getDate("s_editdate"));
        this.setEdittime(resultset.getTime("s_edittime"));
    }
    
    protected void assignParameters(final ExecuteStatement executestatement) throws Exception {
        // A null statement leaves nothing to bind, so the method returns at once; otherwise each
        // column is bound by name with its current value, nulls included.
        if (executestatement == null) {
            return;
        }
        executestatement.setParameter("s_sharecode", this.getSharecode());
        executestatement.setParameter("s_effdate", this.getEffdate());
        executestatement.setParameter("s_delisttype", this.getDelisttype());
        executestatement.setParameter("s_remark", this.getRemark());
        executestatement.setParameter("s_postdate", this.getPostdate());
        executestatement.setParameter("s_delflag", this.getDelflag());
        executestatement.setParameter("s_userid", this.getUserid());
        executestatement.setParameter("s_userbranch", this.getUserbranch());
        executestatement.setParameter("s_editdate", this.getEditdate());
        executestatement.setParameter("s_edittime", this.getEdittime());
    }
    
    public int insert(final Connection connection) throws Exception {
        // Builds the insert from the registered schema, binds every column, then returns what
        // executeUpdate reports; no key columns are set beforehand.
        final ExecuteStatement sql = this.createQueryForInsert(connection);
        this.assignParameters(sql);
        return sql.executeUpdate(connection);
    }
}
