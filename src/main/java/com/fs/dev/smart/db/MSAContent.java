/*
 * Maps one row of the MSA table onto a bean with eleven columns: three reference fields, customer
 * and account identifiers, three decimal amounts, a return date and a remark. The values sit in
 * the BeanTable base under their column names. initialize registers them, fetchResult loads them
 * from a ResultSet row, and insert builds a statement, binds every value through assignParameters
 * and executes it. Each name must be spelled the same in the schema, the accessors, the query's
 * column labels and the statement's parameter names.
 */
package com.fs.dev.smart.db;

import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class MSAContent extends com.fs.bean.ctrl.BeanTable
{
    @Override
    protected void initialize()
    {
        // The base setup runs first, then the table name and the eleven columns are registered,
        // then applyDefault runs once the list is complete.
        super.initialize();

        setTable("MSA");

        // The codes follow the same pairing as the fetch calls: 12 with getString, 91 with
        // getDate, and 3 with text converted to BigDecimal.
        addSchema("s_rpreftype",        12);
        addSchema("s_rprefdate",        91);
        addSchema("s_rprefno",          12);
        addSchema("s_custacct",         12);
        addSchema("s_custcode",         12);
        addSchema("s_account",          12);
        // These three amounts are the only decimal columns in this table.
        addSchema("s_overamt",          3);
        addSchema("s_remainamt",        3);
        addSchema("s_returnamt",        3);
        addSchema("s_returndate",       91);
        addSchema("s_remark",           12);

        applyDefault();
    }

    public String getRpreftype()
    {
        return getString("s_rpreftype");
    }

    public void setRpreftype(String newRpreftype)
    {
        setMember("s_rpreftype", newRpreftype);
    }

    public java.sql.Date getRprefdate()
    {
        return getDate("s_rprefdate");
    }

    public void setRprefdate(java.sql.Date newRprefdate)
    {
        setMember("s_rprefdate", newRprefdate);
    }

    public String getRprefno()
    {
        return getString("s_rprefno");
    }

    public void setRprefno(String newRprefno)
    {
        setMember("s_rprefno", newRprefno);
    }

    public String getCustacct()
    {
        return getString("s_custacct");
    }

    public void setCustacct(String newCustacct)
    {
        setMember("s_custacct", newCustacct);
    }

    public String getCustcode()
    {
        return getString("s_custcode");
    }

    public void setCustcode(String newCustcode)
    {
        setMember("s_custcode", newCustcode);
    }

    public String getAccount()
    {
        return getString("s_account");
    }

    public void setAccount(String newAccount)
    {
        setMember("s_account", newAccount);
    }

    public BigDecimal getOveramt()
    {
        return getBigDecimal("s_overamt");
    }

    public void setOveramt(BigDecimal newOveramt)
    {
        setMember("s_overamt", newOveramt);
    }

    public BigDecimal getRemainamt()
    {
        return getBigDecimal("s_remainamt");
    }

    public void setRemainamt(BigDecimal newRemainamt)
    {
        setMember("s_remainamt", newRemainamt);
    }

    public BigDecimal getReturnamt()
    {
        return getBigDecimal("s_returnamt");
    }

    public void setReturnamt(BigDecimal newReturnamt)
    {
        setMember("s_returnamt", newReturnamt);
    }

    public java.sql.Date getReturndate()
    {
        return getDate("s_returndate");
    }

    public void setReturndate(java.sql.Date newReturndate)
    {
        setMember("s_returndate", newReturndate);
    }

    public String getRemark()
    {
        return getString("s_remark");
    }

    public void setRemark(String newRemark)
    {
        setMember("s_remark", newRemark);
    }

    @Override
    public void fetchResult(ResultSet rs) throws SQLException
    {
        // Base state is read first, then each column by label. If a label is missing from the
        // query, SQLException stops the copy part way, and the earlier setters stay applied.
        super.fetchResult(rs);

        setRpreftype(rs.getString("s_rpreftype"));
        setRprefdate(rs.getDate("s_rprefdate"));
        setRprefno(rs.getString("s_rprefno"));
        setCustacct(rs.getString("s_custacct"));
        setCustcode(rs.getString("s_custcode"));
        setAccount(rs.getString("s_account"));
        // The amounts are read with getString and passed to stringToBigDecimal, so that inherited
        // helper decides how a NULL amount ends up.
        setOveramt(stringToBigDecimal(rs.getString("s_overamt")));
        setRemainamt(stringToBigDecimal(rs.getString("s_remainamt")));
        setReturnamt(stringToBigDecimal(rs.getString("s_returnamt")));
        // getDate returns null for a NULL return date.
        setReturndate(rs.getDate("s_returndate"));
        setRemark(rs.getString("s_remark"));
    }

    protected void assignParameters(com.fs.bean.misc.ExecuteStatement sql) throws Exception
    {
        // No statement means nothing to bind.
        if (sql == null) return;

        sql.setParameter("s_rpreftype", getRpreftype());
        sql.setParameter("s_rprefdate", getRprefdate());
        sql.setParameter("s_rprefno", getRprefno());
        sql.setParameter("s_custacct", getCustacct());
        sql.setParameter("s_custcode", getCustcode());
        sql.setParameter("s_account", getAccount());
        sql.setParameter("s_overamt", getOveramt());
        sql.setParameter("s_remainamt", getRemainamt());
        sql.setParameter("s_returnamt", getReturnamt());
        sql.setParameter("s_returndate", getReturndate());
        sql.setParameter("s_remark", getRemark());
    }

    @Override
    public int insert(Connection connection) throws Exception
    {
        // Creates the insert, binds all eleven current values, executes it, and passes back the
        // int from executeUpdate unchanged.
        ExecuteStatement sql = createQueryForInsert(connection);
        assignParameters(sql);
        return sql.executeUpdate(connection);
    }

}
