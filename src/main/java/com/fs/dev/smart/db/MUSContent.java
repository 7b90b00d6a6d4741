/*
 * Maps one row of the mus table onto a bean holding twenty-one columns: six strings (the customer
 * and account identifiers, a share code, a purpose and s_xchgmkt) and fifteen decimal figures.
 * initialize registers the columns in the BeanTable base. fetchResult copies a ResultSet row into
 * them, and insert builds a statement, binds every value by name through assignParameters and
 * executes it. This bean has no date, time, int or double column, unlike the other two beans here,
 * so every numeric value goes through the same string-to-BigDecimal conversion. The same column
 * name must be used in the schema, the accessors, the query labels and the parameters.
 */
package com.fs.dev.smart.db;

import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class MUSContent extends com.fs.bean.ctrl.BeanTable
{
    @Override
    protected void initialize()
    {
        // The base setup runs first, then the table name and columns are registered, and
        // applyDefault runs after all twenty-one columns are known.
        super.initialize();

        setTable("mus");

        // Only two codes appear here: 12 pairs with getString in fetchResult, and 3 pairs with
        // text converted to BigDecimal.
        addSchema("s_custacct",         12);
        addSchema("s_custcode",         12);
        addSchema("s_account",          12);
        addSchema("s_sharecode",        12);
        addSchema("s_purpose",          12);
        // Each dep column (unit, debt, pnused, mktval, margrate) has a wd partner with the same
        // suffix. The bf group holds unit, paid unit and market value, and s_negativeunit and
        // s_margrate stand alone.
        addSchema("s_bfunit",           3);
        addSchema("s_bfpaidunit",       3);
        addSchema("s_depunit",          3);
        addSchema("s_wdunit",           3);
        addSchema("s_negativeunit",     3);
        addSchema("s_depdebt",          3);
        addSchema("s_wddebt",           3);
        addSchema("s_deppnused",        3);
        addSchema("s_wdpnused",         3);
        addSchema("s_depmktval",        3);
        addSchema("s_wdmktval",         3);
        addSchema("s_bfmktval",         3);
        addSchema("s_depmargrate",      3);
        addSchema("s_wdmargrate",       3);
        addSchema("s_margrate",         3);
        // s_xchgmkt is the only string column registered after the decimals, and it comes last in
        // the accessors, in fetchResult and in assignParameters too.
        addSchema("s_xchgmkt",          12);

        applyDefault();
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

    public String getSharecode()
    {
        return getString("s_sharecode");
    }

    public void setSharecode(String newSharecode)
    {
        setMember("s_sharecode", newSharecode);
    }

    public String getPurpose()
    {
        return getString("s_purpose");
    }

    public void setPurpose(String newPurpose)
    {
        setMember("s_purpose", newPurpose);
    }

    /**
     * The decimal getters return whatever BigDecimal setMember stored. After a fetch, that is
     * whatever stringToBigDecimal produced from the column text.
     */
    public BigDecimal getBfunit()
    {
        return getBigDecimal("s_bfunit");
    }

    public void setBfunit(BigDecimal newBfunit)
    {
        setMember("s_bfunit", newBfunit);
    }

    public BigDecimal getBfpaidunit()
    {
        return getBigDecimal("s_bfpaidunit");
    }

    public void setBfpaidunit(BigDecimal newBfpaidunit)
    {
        setMember("s_bfpaidunit", newBfpaidunit);
    }

    public BigDecimal getDepunit()
    {
        return getBigDecimal("s_depunit");
    }

    public void setDepunit(BigDecimal newDepunit)
    {
        setMember("s_depunit", newDepunit);
    }

    public BigDecimal getWdunit()
    {
        return getBigDecimal("s_wdunit");
    }

    public void setWdunit(BigDecimal newWdunit)
    {
        setMember("s_wdunit", newWdunit);
    }

    public BigDecimal getNegativeunit()
    {
        return getBigDecimal("s_negativeunit");
    }

    public void setNegativeunit(BigDecimal newNegativeunit)
    {
        setMember("s_negativeunit", newNegativeunit);
    }

    public BigDecimal getDepdebt()
    {
        return getBigDecimal("s_depdebt");
    }

    public void setDepdebt(BigDecimal newDepdebt)
    {
        setMember("s_depdebt", newDepdebt);
    }

    public BigDecimal getWddebt()
    {
        return getBigDecimal("s_wddebt");
    }

    public void setWddebt(BigDecimal newWddebt)
    {
        setMember("s_wddebt", newWddebt);
    }

    public BigDecimal getDeppnused()
    {
        return getBigDecimal("s_deppnused");
    }

    public void setDeppnused(BigDecimal newDeppnused)
    {
        setMember("s_deppnused", newDeppnused);
    }

    public BigDecimal getWdpnused()
    {
        return getBigDecimal("s_wdpnused");
    }

    public void setWdpnused(BigDecimal newWdpnused)
    {
        setMember("s_wdpnused", newWdpnused);
    }

    public BigDecimal getDepmktval()
    {
        return getBigDecimal("s_depmktval");
    }

    public void setDepmktval(BigDecimal newDepmktval)
    {
        setMember("s_depmktval", newDepmktval);
    }

    public BigDecimal getWdmktval()
    {
        return getBigDecimal("s_wdmktval");
    }

    public void setWdmktval(BigDecimal newWdmktval)
    {
        setMember("s_wdmktval", newWdmktval);
    }

    public BigDecimal getBfmktval()
    {
        return getBigDecimal("s_bfmktval");
    }

    public void setBfmktval(BigDecimal newBfmktval)
    {
        setMember("s_bfmktval", newBfmktval);
    }

    public BigDecimal getDepmargrate()
    {
        return getBigDecimal("s_depmargrate");
    }

    public void setDepmargrate(BigDecimal newDepmargrate)
    {
        setMember("s_depmargrate", newDepmargrate);
    }

    public BigDecimal getWdmargrate()
    {
        return getBigDecimal("s_wdmargrate");
    }

    public void setWdmargrate(BigDecimal newWdmargrate)
    {
        setMember("s_wdmargrate", newWdmargrate);
    }

    /**
     * s_margrate is kept beside the dep and wd rates, but nothing in this class derives it from
     * them; it is only read and written.
     */
    public BigDecimal getMargrate()
    {
        return getBigDecimal("s_margrate");
    }

    public void setMargrate(BigDecimal newMargrate)
    {
        setMember("s_margrate", newMargrate);
    }

    public String getXchgmkt()
    {
        return getString("s_xchgmkt");
    }

    public void setXchgmkt(String newXchgmkt)
    {
        setMember("s_xchgmkt", newXchgmkt);
    }

    @Override
    public void fetchResult(ResultSet rs) throws SQLException
    {
        // Base state is read first, then the columns in schema order. A label that is absent from
        // the query makes the ResultSet getter throw SQLException, and the setters already called
        // stay applied.
        super.fetchResult(rs);

        setCustacct(rs.getString("s_custacct"));
        setCustcode(rs.getString("s_custcode"));
        setAccount(rs.getString("s_account"));
        setSharecode(rs.getString("s_sharecode"));
        setPurpose(rs.getString("s_purpose"));
        // Every decimal column is fetched as text and converted by the inherited
        // stringToBigDecimal, so NULL or odd text is handled by that helper, not here.
        setBfunit(stringToBigDecimal(rs.getString("s_bfunit")));
        setBfpaidunit(stringToBigDecimal(rs.getString("s_bfpaidunit")));
        setDepunit(stringToBigDecimal(rs.getString("s_depunit")));
        setWdunit(stringToBigDecimal(rs.getString("s_wdunit")));
        setNegativeunit(stringToBigDecimal(rs.getString("s_negativeunit")));
        setDepdebt(stringToBigDecimal(rs.getString("s_depdebt")));
        setWddebt(stringToBigDecimal(rs.getString("s_wddebt")));
        setDeppnused(stringToBigDecimal(rs.getString("s_deppnused")));
        setWdpnused(stringToBigDecimal(rs.getString("s_wdpnused")));
        setDepmktval(stringToBigDecimal(rs.getString("s_depmktval")));
        setWdmktval(stringToBigDecimal(rs.getString("s_wdmktval")));
        setBfmktval(stringToBigDecimal(rs.getString("s_bfmktval")));
        setDepmargrate(stringToBigDecimal(rs.getString("s_depmargrate")));
        setWdmargrate(stringToBigDecimal(rs.getString("s_wdmargrate")));
        setMargrate(stringToBigDecimal(rs.getString("s_margrate")));
        setXchgmkt(rs.getString("s_xchgmkt"));
    }

    protected void assignParameters(com.fs.bean.misc.ExecuteStatement sql) throws Exception
    {
        // Returns without binding anything when no statement was created.
        if (sql == null) return;

        // All twenty-one values are bound under the same names used in the schema, so the insert
        // statement's parameters must match them exactly.
        sql.setParameter("s_custacct", getCustacct());
        sql.setParameter("s_custcode", getCustcode());
        sql.setParameter("s_account", getAccount());
        sql.setParameter("s_sharecode", getSharecode());
        sql.setParameter("s_purpose", getPurpose());
        sql.setParameter("s_bfunit", getBfunit());
        sql.setParameter("s_bfpaidunit", getBfpaidunit());
        sql.setParameter("s_depunit", getDepunit());
        sql.setParameter("s_wdunit", getWdunit());
        sql.setParameter("s_negativeunit", getNegativeunit());
        sql.setParameter("s_depdebt", getDepdebt());
        sql.setParameter("s_wddebt", getWddebt());
        sql.setParameter("s_deppnused", getDeppnused());
        sql.setParameter("s_wdpnused", getWdpnused());
        sql.setParameter("s_depmktval", getDepmktval());
        sql.setParameter("s_wdmktval", getWdmktval());
        sql.setParameter("s_bfmktval", getBfmktval());
        sql.setParameter("s_depmargrate", getDepmargrate());
        sql.setParameter("s_wdmargrate", getWdmargrate());
        sql.setParameter("s_margrate", getMargrate());
        sql.setParameter("s_xchgmkt", getXchgmkt());
    }

    @Override
    public int insert(Connection connection) throws Exception
    {
        // Builds the insert, binds all twenty-one current values, executes it, and returns the int
        // from executeUpdate unchanged.
        ExecuteStatement sql = createQueryForInsert(connection);
        assignParameters(sql);
        return sql.executeUpdate(connection);
    }

}
