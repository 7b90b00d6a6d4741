/*
 * Maps rows of the tacc table onto a bean holding seven columns: four character codes, an open
 * date, a close date and a front account. initialize registers the table name and each column with
 * its SQL type. Values enter from another bean through obtain or from a JDBC row through
 * fetchResult, and leave through assignParameters, which binds them into the statement built for
 * an insert. collect runs the collect query and adds one new TACCContent per row to this bean, so
 * a single instance can act as both one record and a container of fetched records.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanData;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Map;

public class TACCContent extends BeanData {
    @Override
    protected void initialize() {
        super.initialize();
        // The column names registered here are the same literal strings used by obtain,
        // fetchResult and assignParameters, so renaming or adding a column means editing all four
        // places in step.
        setTable("tacc");

        addSchema("s_account", Types.CHAR);
        addSchema("s_custcode", Types.CHAR);
        addSchema("s_custtype", Types.CHAR);
        addSchema("s_custacct", Types.CHAR);
        // The two DATE columns are the only non-character ones; their getters return java.sql.Date
        // through getDate rather than getString.
        addSchema("s_opendate", Types.DATE);
        addSchema("s_closedate", Types.DATE);
        addSchema("s_frontaccount", Types.CHAR);
    }

    @Override
    public String fetchVersion() {
        // Class.toString prefixes "class ", so the line appended here reads "class
        // com.fs.dev.smart.db.TACCContent=$Revision$" followed by a newline, after whatever the
        // superclass reports.
        return super.fetchVersion()
            + TACCContent.class
            + "=$Revision$\n";
    }

    public String getAccount() {
        return getString("s_account");
    }

    public void setAccount(String newAccount) {
        setMember("s_account", newAccount);
    }

    public String getCustcode() {
        return getString("s_custcode");
    }

    public void setCustcode(String newCustcode) {
        setMember("s_custcode", newCustcode);
    }

    public String getCusttype() {
        return getString("s_custtype");
    }

    public void setCusttype(String newCusttype) {
        setMember("s_custtype", newCusttype);
    }

    public String getCustacct() {
        return getString("s_custacct");
    }

    public void setCustacct(String newCustacct) {
        setMember("s_custacct", newCustacct);
    }

    public Date getOpendate() {
        return getDate("s_opendate");
    }

    public void setOpendate(Date newOpendate) {
        setMember("s_opendate", newOpendate);
    }

    public Date getClosedate() {
        return getDate("s_closedate");
    }

    public void setClosedate(Date newClosedate) {
        setMember("s_closedate", newClosedate);
    }

    public String getFrontaccount() {
        return getString("s_frontaccount");
    }

    public void setFrontaccount(String newFrontaccount) {
        setMember("s_frontaccount", newFrontaccount);
    }

    @Override
    public boolean obtain(BeanSchemaInterface bean) throws Exception {
        // With no source bean nothing is copied and the superclass alone decides the result.
        if(bean == null)
            return super.obtain(bean);

        // Each source field is looked up by the name that mapper returns for the local column, so
        // a source bean may use different field names; the dates are converted with asDate, the
        // rest with asString.
        setAccount(bean.getFieldByName(mapper("s_account")).asString());
        setCustcode(bean.getFieldByName(mapper("s_custcode")).asString());
        setCusttype(bean.getFieldByName(mapper("s_custtype")).asString());
        setCustacct(bean.getFieldByName(mapper("s_custacct")).asString());
        setOpendate(bean.getFieldByName(mapper("s_opendate")).asDate());
        setClosedate(bean.getFieldByName(mapper("s_closedate")).asDate());
        setFrontaccount(bean.getFieldByName(mapper("s_frontaccount")).asString());

        return super.obtain(bean);
    }

    @Override
    public void fetchResult(ResultSet rs) throws SQLException {
        // The superclass reads its own part of the row first, then each column here is read by
        // name, so column order in the query does not matter.
        super.fetchResult(rs);

        setAccount(rs.getString("s_account"));
        setCustcode(rs.getString("s_custcode"));
        setCusttype(rs.getString("s_custtype"));
        setCustacct(rs.getString("s_custacct"));
        // JDBC getDate and getString return null for SQL NULL, so an empty close date arrives here
        // as a null Date.
        setOpendate(rs.getDate("s_opendate"));
        setClosedate(rs.getDate("s_closedate"));
        setFrontaccount(rs.getString("s_frontaccount"));
    }

    protected void assignParameters(ExecuteStatement sql) throws Exception {
        // A null statement leaves nothing bound and returns without error.
        if(sql == null)
            return;

        sql.setParameter("s_account", getAccount());
        sql.setParameter("s_custcode", getCustcode());
        sql.setParameter("s_custtype", getCusttype());
        sql.setParameter("s_custacct", getCustacct());
        sql.setParameter("s_opendate", getOpendate());
        sql.setParameter("s_closedate", getClosedate());
        sql.setParameter("s_frontaccount", getFrontaccount());
    }

    public int insert(Connection connection, Connection centerConnection, Connection globalConnection, Map transientVar) throws Exception {
        // Builds the insert statement, binds every column from the current values, and returns the
        // count reported by executeUpdate.
        ExecuteStatement sql = createQueryForInsert(connection);
        assignParameters(sql);
        return sql.executeUpdate(connection);
    }
    
    public int collect(Connection connection, Connection centerConnection, Connection globalConnection, Map transientVar) throws Exception {
        // Clears earlier entries before the query, so the returned count and the entries added
        // describe only this call.
        removeAlls();
        ExecuteStatement sql = createQueryForCollect(connection);
        int result = 0;
        ResultSet rs = sql.executeQuery(connection);
        // Each row becomes a fresh instance filled by fetchResult; for example three matching rows
        // give three added entries and a return value of 3.
        while(rs.next()) {
            result++;
            TACCContent aTACCContent = new TACCContent();
            aTACCContent.fetchResult(rs);
            add(aTACCContent);
        }
        close(rs);
        return result;
    }

    public int insert(Connection connection) throws Exception {
        // Same steps as the four-argument insert, using only the one connection.
        ExecuteStatement sql = createQueryForInsert(connection);
        assignParameters(sql);
        return sql.executeUpdate(connection);
    }

}
