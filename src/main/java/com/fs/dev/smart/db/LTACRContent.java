/*
 * Maps one row of the ltacr table onto a BeanTable bean, using the same pattern as LMXZContent.
 * initialize registers 18 columns by name and JDBC type, and the accessors read and write members
 * under those names. fetchResult fills the members from a ResultSet row, and assignParameters
 * binds them by name for insert, so every column name must match exactly across all four places.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Accessors for s_-prefixed columns drop the prefix, so getEffdate reads the member s_effdate
 * while getLogaction reads the member logaction.
 */
public class LTACRContent extends BeanTable {

    protected void initialize() {
        super.initialize();
        this.setTable("ltacr");
        this.addSchema("loguserid", Types.CHAR);
        this.addSchema("loguserbranch", Types.CHAR);
        // Declared as TIMESTAMP here, whereas LMXZContent declares logsysdate as DATE. The
        // accessors and fetchResult here therefore use java.sql.Timestamp and keep the time of
        // day.
        this.addSchema("logsysdate", Types.TIMESTAMP);
        this.addSchema("logprogname", Types.CHAR);
        this.addSchema("logeditdate", Types.DATE);
        this.addSchema("logaction", Types.CHAR);
        this.addSchema("logseqno", Types.INTEGER);
        this.addSchema("logoldflag", Types.CHAR);
        this.addSchema("s_effdate", Types.DATE);
        // Every s_ column other than the two DATE columns, s_effdate and s_enddate, is CHAR, so
        // each of them is exposed as a String.
        this.addSchema("s_account", Types.CHAR);
        this.addSchema("s_custacct", Types.CHAR);
        this.addSchema("s_custcode", Types.CHAR);
        this.addSchema("s_xchgmkt", Types.CHAR);
        this.addSchema("s_calcommmethod", Types.CHAR);
        this.addSchema("s_packagetype", Types.CHAR);
        this.addSchema("s_servicetype", Types.CHAR);
        this.addSchema("s_enddate", Types.DATE);
        this.addSchema("s_product", Types.CHAR);

        // Runs only after all 18 columns have been registered above.
        this.applyDefault();
    }

    public String getLoguserid() {
        return this.getString("loguserid");
    }

    public void setLoguserid(String newLoguserid) {
        this.setMember("loguserid", newLoguserid);
    }

    public String getLoguserbranch() {
        return this.getString("loguserbranch");
    }

    public void setLoguserbranch(String newLoguserbranch) {
        this.setMember("loguserbranch", newLoguserbranch);
    }

    public Timestamp getLogsysdate() {
        return this.getTimestamp("logsysdate");
    }

    public void setLogsysdate(Timestamp newLogsysdate) {
        this.setMember("logsysdate", newLogsysdate);
    }

    public String getLogprogname() {
        return this.getString("logprogname");
    }

    public void setLogprogname(String newLogprogname) {
        this.setMember("logprogname", newLogprogname);
    }

    public Date getLogeditdate() {
        return this.getDate("logeditdate");
    }

    public void setLogeditdate(Date newLogeditdate) {
        this.setMember("logeditdate", newLogeditdate);
    }

    public String getLogaction() {
        return this.getString("logaction");
    }

    public void setLogaction(String newLogaction) {
        this.setMember("logaction", newLogaction);
    }

    /**
     * Returns a primitive int, so the value is never null; a NULL column read through fetchResult
     * arrives here as 0.
     */
    public int getLogseqno() {
        return this.getInt("logseqno");
    }

    public void setLogseqno(int newLogseqno) {
        this.setMember("logseqno", newLogseqno);
    }

    public String getLogoldflag() {
        return this.getString("logoldflag");
    }

    public void setLogoldflag(String newLogoldflag) {
        this.setMember("logoldflag", newLogoldflag);
    }

    public Date getEffdate() {
        return this.getDate("s_effdate");
    }

    public void setEffdate(Date newEffdate) {
        this.setMember("s_effdate", newEffdate);
    }

    public String getAccount() {
        return this.getString("s_account");
    }

    public void setAccount(String newAccount) {
        this.setMember("s_account", newAccount);
    }

    public String getCustacct() {
        return this.getString("s_custacct");
    }

    public void setCustacct(String newCustacct) {
        this.setMember("s_custacct", newCustacct);
    }

    public String getCustcode() {
        return this.getString("s_custcode");
    }

    public void setCustcode(String newCustcode) {
        this.setMember("s_custcode", newCustcode);
    }

    public String getXchgmkt() {
        return this.getString("s_xchgmkt");
    }

    public void setXchgmkt(String newXchgmkt) {
        this.setMember("s_xchgmkt", newXchgmkt);
    }

    public String getCalcommmethod() {
        return this.getString("s_calcommmethod");
    }

    public void setCalcommmethod(String newCalcommmethod) {
        this.setMember("s_calcommmethod", newCalcommmethod);
    }

    public String getPackagetype() {
        return this.getString("s_packagetype");
    }

    public void setPackagetype(String newPackagetype) {
        this.setMember("s_packagetype", newPackagetype);
    }

    public String getServicetype() {
        return this.getString("s_servicetype");
    }

    public void setServicetype(String newServicetype) {
        this.setMember("s_servicetype", newServicetype);
    }

    public Date getEnddate() {
        return this.getDate("s_enddate");
    }

    public void setEnddate(Date newEnddate) {
        this.setMember("s_enddate", newEnddate);
    }

    public String getProduct() {
        return this.getString("s_product");
    }

    public void setProduct(String newProduct) {
        this.setMember("s_product", newProduct);
    }

    /**
     * Copies all 18 registered columns from the current row of rs after the base class's own
     * fetchResult. Each value is looked up by label, so the query must select every one of these
     * columns, and rs must already be positioned on a row.
     */
    public void fetchResult(ResultSet rs) throws SQLException {
        super.fetchResult(rs);
        this.setLoguserid(rs.getString("loguserid"));
        this.setLoguserbranch(rs.getString("loguserbranch"));
        // getTimestamp keeps the time of day that getDate would drop, matching the TIMESTAMP type
        // registered for this column.
        this.setLogsysdate(rs.getTimestamp("logsysdate"));
        this.setLogprogname(rs.getString("logprogname"));
        this.setLogeditdate(rs.getDate("logeditdate"));
        this.setLogaction(rs.getString("logaction"));
        // ResultSet.getInt returns 0 for SQL NULL, so a NULL logseqno is stored on the bean as 0.
        this.setLogseqno(rs.getInt("logseqno"));
        this.setLogoldflag(rs.getString("logoldflag"));
        this.setEffdate(rs.getDate("s_effdate"));
        this.setAccount(rs.getString("s_account"));
        this.setCustacct(rs.getString("s_custacct"));
        this.setCustcode(rs.getString("s_custcode"));
        this.setXchgmkt(rs.getString("s_xchgmkt"));
        this.setCalcommmethod(rs.getString("s_calcommmethod"));
        this.setPackagetype(rs.getString("s_packagetype"));
        this.setServicetype(rs.getString("s_servicetype"));
        this.setEnddate(rs.getDate("s_enddate"));
        this.setProduct(rs.getString("s_product"));
    }

    /**
     * Binds each member to the parameter of the same name in sql, in the same order as initialize.
     * If sql is null, nothing is bound.
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception {
        if (sql == null) return;

        sql.setParameter("loguserid", this.getLoguserid());
        sql.setParameter("loguserbranch", this.getLoguserbranch());
        // Binds a java.sql.Timestamp here, whereas LMXZContent binds a java.sql.Date under the
        // same parameter name.
        sql.setParameter("logsysdate", this.getLogsysdate());
        sql.setParameter("logprogname", this.getLogprogname());
        sql.setParameter("logeditdate", this.getLogeditdate());
        sql.setParameter("logaction", this.getLogaction());
        sql.setParameter("logseqno", this.getLogseqno());
        sql.setParameter("logoldflag", this.getLogoldflag());
        sql.setParameter("s_effdate", this.getEffdate());
        sql.setParameter("s_account", this.getAccount());
        sql.setParameter("s_custacct", this.getCustacct());
        sql.setParameter("s_custcode", this.getCustcode());
        sql.setParameter("s_xchgmkt", this.getXchgmkt());
        sql.setParameter("s_calcommmethod", this.getCalcommmethod());
        sql.setParameter("s_packagetype", this.getPackagetype());
        sql.setParameter("s_servicetype", this.getServicetype());
        sql.setParameter("s_enddate", this.getEnddate());
        sql.setParameter("s_product", this.getProduct());
    }

    /**
     * Writes this bean as a new ltacr row. It creates the base class's insert statement for
     * connection, binds every member onto it, and returns what executeUpdate returns.
     */
    public int insert(Connection connection) throws Exception {
        ExecuteStatement sql = createQueryForInsert(connection);
        assignParameters(sql);
        return sql.executeUpdate(connection);
    }
}
