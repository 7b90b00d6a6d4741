/*
 * Maps rows of the JBDA table onto a BeanTable bean with seven columns, following the same pattern
 * as the other content beans. initialize registers each column with its java.sql.Types code, and
 * typed accessors read and write members by column name. fetchResult fills the members from one
 * ResultSet row, and assignParameters with insert binds them into an insert statement and executes
 * it. The column name strings must match across all four places.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class JBDAContent extends BeanTable {
    @Override
    protected void initialize() {
        super.initialize();
        setTable("JBDA");
        // Three columns are INTEGER: s_suborderno, s_confirmno and s_dueday. All three are held as
        // Java int, while the market order and confirm numbers are CHAR text.
        addSchema("s_suborderno", Types.INTEGER);
        addSchema("s_orderdate", Types.DATE);
        addSchema("s_confirmno", Types.INTEGER);
        addSchema("s_mktorderno", Types.CHAR);
        addSchema("s_mktconfirmno", Types.CHAR);
        addSchema("s_dueday", Types.INTEGER);
        addSchema("s_originalaccno", Types.CHAR);

        // applyDefault follows the last of the seven addSchema calls, so new columns belong above
        // it.
        applyDefault();
    }

    public int getSuborderno() {
        return getInt("s_suborderno");
    }

    public void setSuborderno(int newSuborderno) {
        setMember("s_suborderno", newSuborderno);
    }

    public Date getOrderdate() {
        return getDate("s_orderdate");
    }

    public void setOrderdate(Date newOrderdate) {
        setMember("s_orderdate", newOrderdate);
    }

    public int getConfirmno() {
        return getInt("s_confirmno");
    }

    public void setConfirmno(int newConfirmno) {
        setMember("s_confirmno", newConfirmno);
    }

    public String getMktorderno() {
        return getString("s_mktorderno");
    }

    public void setMktorderno(String newMktorderno) {
        setMember("s_mktorderno", newMktorderno);
    }

    public String getMktconfirmno() {
        return getString("s_mktconfirmno");
    }

    public void setMktconfirmno(String newMktconfirmno) {
        setMember("s_mktconfirmno", newMktconfirmno);
    }

    public int getDueday() {
        return getInt("s_dueday");
    }

    public void setDueday(int newDueday) {
        setMember("s_dueday", newDueday);
    }

    public String getOriginalaccno() {
        return getString("s_originalaccno");
    }

    public void setOriginalaccno(String newOriginalaccno) {
        setMember("s_originalaccno", newOriginalaccno);
    }

    @Override
    public void fetchResult(ResultSet rs) throws SQLException {
        // The parent's fetchResult runs first; no rs.next() is called, so the cursor must already
        // sit on the row.
        super.fetchResult(rs);
        // ResultSet.getInt gives 0 for SQL NULL, so a NULL s_dueday loads as 0 and would be
        // inserted back as 0.
        setSuborderno(rs.getInt("s_suborderno"));
        setOrderdate(rs.getDate("s_orderdate"));
        setConfirmno(rs.getInt("s_confirmno"));
        setMktorderno(rs.getString("s_mktorderno"));
        setMktconfirmno(rs.getString("s_mktconfirmno"));
        setDueday(rs.getInt("s_dueday"));
        setOriginalaccno(rs.getString("s_originalaccno"));
    }

    protected void assignParameters(ExecuteStatement sql) throws Exception {
        // A null statement returns with nothing bound.
        if (sql == null) return;

        sql.setParameter("s_suborderno", getSuborderno());
        sql.setParameter("s_orderdate", getOrderdate());
        sql.setParameter("s_confirmno", getConfirmno());
        sql.setParameter("s_mktorderno", getMktorderno());
        sql.setParameter("s_mktconfirmno", getMktconfirmno());
        sql.setParameter("s_dueday", getDueday());
        sql.setParameter("s_originalaccno", getOriginalaccno());
    }

    /**
     * Creates the insert statement, binds all seven members, then executes it and returns
     * executeUpdate's int.
     */
    public int insert(Connection connection) throws Exception {
        ExecuteStatement sql = createQueryForInsert(connection);
        assignParameters(sql);
        return sql.executeUpdate(connection);
    }
}
