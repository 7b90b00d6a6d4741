/*
 * Maps rows of the JBOA table to a bean of six columns. initialize registers the columns, and
 * typed accessors read and write them by column name. fetchResult copies a JDBC row into them, and
 * insert binds them all to an INSERT built by the base class before executing it.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Declares no fields. Every value sits behind a column-name string shared by the accessors,
 * fetchResult and assignParameters.
 */
public class JBOAContent extends BeanTable {
    @Override
    protected void initialize() {
        super.initialize();

        this.setTable("JBOA");

        // Schema definition
        this.addSchema("s_suborderno", 4);
        // Code 91 pairs with the java.sql.Date accessors below, 4 with int and 1 with String.
        this.addSchema("s_orderdate", 91);
        this.addSchema("s_oddlot", 1);
        this.addSchema("s_mktorderno", 1);
        this.addSchema("s_dueday", 4);
        this.addSchema("s_originalaccno", 1);

        // Apply all default value for each column
        this.applyDefault();
    }

    /**
     * @return the s_suborderno
     */
    public int getSuborderno() {
        return this.getInt("s_suborderno");
    }

    /**
     * @param newSuborderno
     *            the s_suborderno to set
     */
    public void setSuborderno(final int newSuborderno) {
        this.setMember("s_suborderno", newSuborderno);
    }

    /**
     * @return the s_orderdate
     */
    public java.sql.Date getOrderdate() {
        return this.getDate("s_orderdate");
    }

    /**
     * @param newOrderdate
     *            the s_orderdate to set
     */
    public void setOrderdate(final java.sql.Date newOrderdate) {
        this.setMember("s_orderdate", newOrderdate);
    }

    /**
     * @return the s_oddlot
     */
    public String getOddlot() {
        return this.getString("s_oddlot");
    }

    /**
     * @param newOddlot
     *            the s_oddlot to set
     */
    public void setOddlot(final String newOddlot) {
        this.setMember("s_oddlot", newOddlot);
    }

    /**
     * @return the s_mktorderno
     */
    public String getMktorderno() {
        return this.getString("s_mktorderno");
    }

    /**
     * @param newMktorderno
     *            the s_mktorderno to set
     */
    public void setMktorderno(final String newMktorderno) {
        this.setMember("s_mktorderno", newMktorderno);
    }

    /**
     * @return the s_dueday
     */
    public int getDueday() {
        // s_dueday is a primitive int read with ResultSet.getInt, so a NULL in the row becomes 0
        // and cannot be told apart from a real zero.
        return this.getInt("s_dueday");
    }

    /**
     * @param newDueday
     *            the s_dueday to set
     */
    public void setDueday(final int newDueday) {
        this.setMember("s_dueday", newDueday);
    }

    /**
     * @return the s_originalaccno
     */
    public String getOriginalaccno() {
        return this.getString("s_originalaccno");
    }

    /**
     * @param newOriginalaccno
     *            the s_originalaccno to set
     */
    public void setOriginalaccno(final String newOriginalaccno) {
        this.setMember("s_originalaccno", newOriginalaccno);
    }

    /**
     * Lets the base class read the row first, then sets each of the six columns by name. The
     * cursor must already be on a row.
     */
    @Override
    public void fetchResult(final ResultSet rs) throws SQLException {
        super.fetchResult(rs);
        setSuborderno(rs.getInt("s_suborderno"));
        setOrderdate(rs.getDate("s_orderdate"));
        setOddlot(rs.getString("s_oddlot"));
        setMktorderno(rs.getString("s_mktorderno"));
        setDueday(rs.getInt("s_dueday"));
        setOriginalaccno(rs.getString("s_originalaccno"));
    }

    /**
     * Binds all six values under their column names. A null statement is ignored and nothing is
     * bound.
     */
    protected void assignParameters(final ExecuteStatement sql) throws Exception {
        if(sql == null)
            return;

        sql.setParameter("s_suborderno", this.getSuborderno());
        sql.setParameter("s_orderdate", this.getOrderdate());
        sql.setParameter("s_oddlot", this.getOddlot());
        sql.setParameter("s_mktorderno", this.getMktorderno());
        sql.setParameter("s_dueday", this.getDueday());
        sql.setParameter("s_originalaccno", this.getOriginalaccno());
    }

    /**
     * Builds the insert statement, binds every column, then executes it and returns
     * executeUpdate's result unchanged.
     */
    @Override
    public int insert(final Connection connection) throws Exception {
        final ExecuteStatement sql = this.createQueryForInsert(connection);

        this.assignParameters(sql);

        return sql.executeUpdate(connection);
    }
}
