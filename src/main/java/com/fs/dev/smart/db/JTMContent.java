/*
 * Maps one row of the jtm table onto a bean of ten named, typed columns. initialize registers the
 * table and columns. The getters and setters read and write members by column name, fetchResult
 * copies a query row into them, and insert binds all of them as named parameters of an insert
 * statement and executes it. The row holds a reference key, a matched reference and three decimal
 * quantities.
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

public class JTMContent extends BeanTable
{

    /**
     * Calls super.initialize, sets the table name, registers each column with its java.sql.Types
     * code, then calls applyDefault last. Columns added later belong above applyDefault and also
     * in fetchResult and assignParameters.
     */
    protected void initialize()
    {
        super.initialize();
        setTable("jtm");
        addSchema("s_reftype", Types.CHAR);
        addSchema("s_refdate", Types.DATE);
        addSchema("s_refno", Types.CHAR);
        addSchema("s_seqno", Types.SMALLINT);
        addSchema("s_matreftype", Types.CHAR);
        addSchema("s_matrefdate", Types.DATE);
        addSchema("s_matrefno", Types.CHAR);
        // s_matunit, s_matprice and s_remainunit are DECIMAL and handled as BigDecimal in the
        // getters and setters.
        addSchema("s_matunit", Types.DECIMAL);
        addSchema("s_matprice", Types.DECIMAL);
        addSchema("s_remainunit", Types.DECIMAL);
        applyDefault();
    }

    public String getReftype()
    {
        return getString("s_reftype");
    }

    public void setReftype(String newReftype)
    {
        setMember("s_reftype",newReftype);
    }

    public Date getRefdate()
    {
        return getDate("s_refdate");
    }

    public void setRefdate(Date newRefdate)
    {
        setMember("s_refdate",newRefdate);
    }

    public String getRefno()
    {
        return getString("s_refno");
    }

    public void setRefno(String newRefno)
    {
        setMember("s_refno",newRefno);
    }

    public int getSeqno()
    {
        return getInt("s_seqno");
    }

    public void setSeqno(int newSeqno)
    {
        setMember("s_seqno",newSeqno);
    }

    public String getMatreftype()
    {
        return getString("s_matreftype");
    }

    public void setMatreftype(String newMatreftype)
    {
        setMember("s_matreftype",newMatreftype);
    }

    public Date getMatrefdate()
    {
        return getDate("s_matrefdate");
    }

    public void setMatrefdate(Date newMatrefdate)
    {
        setMember("s_matrefdate",newMatrefdate);
    }

    public String getMatrefno()
    {
        return getString("s_matrefno");
    }

    public void setMatrefno(String newMatrefno)
    {
        setMember("s_matrefno",newMatrefno);
    }

    public BigDecimal getMatunit()
    {
        return getBigDecimal("s_matunit");
    }

    public void setMatunit(BigDecimal newMatunit)
    {
        setMember("s_matunit",newMatunit);
    }

    public BigDecimal getMatprice()
    {
        return getBigDecimal("s_matprice");
    }

    public void setMatprice(BigDecimal newMatprice)
    {
        setMember("s_matprice",newMatprice);
    }

    public BigDecimal getRemainunit()
    {
        return getBigDecimal("s_remainunit");
    }

    public void setRemainunit(BigDecimal newRemainunit)
    {
        setMember("s_remainunit",newRemainunit);
    }

    /**
     * Runs the inherited fetchResult first, then sets each column. A NULL s_seqno becomes 0
     * because ResultSet.getInt returns 0 for SQL NULL. The three decimals are read as strings and
     * converted with the inherited stringToBigDecimal.
     */
    public void fetchResult(ResultSet rs)
    throws SQLException
    {
        super.fetchResult(rs);
        setReftype(rs.getString("s_reftype"));
        setRefdate(rs.getDate("s_refdate"));
        setRefno(rs.getString("s_refno"));
        setSeqno(rs.getInt("s_seqno"));
        setMatreftype(rs.getString("s_matreftype"));
        setMatrefdate(rs.getDate("s_matrefdate"));
        setMatrefno(rs.getString("s_matrefno"));
        setMatunit(stringToBigDecimal(rs.getString("s_matunit")));
        setMatprice(stringToBigDecimal(rs.getString("s_matprice")));
        setRemainunit(stringToBigDecimal(rs.getString("s_remainunit")));
    }

    /**
     * Returns without binding when the statement is null. Otherwise it binds each member under a
     * parameter name equal to its column name.
     */
    protected void assignParameters(ExecuteStatement sql)
    throws Exception
    {
        if(sql == null)
        {
            return;
        } else
        {
            sql.setParameter("s_reftype", getReftype());
            sql.setParameter("s_refdate", getRefdate());
            sql.setParameter("s_refno", getRefno());
            sql.setParameter("s_seqno", getSeqno());
            sql.setParameter("s_matreftype", getMatreftype());
            sql.setParameter("s_matrefdate", getMatrefdate());
            sql.setParameter("s_matrefno", getMatrefno());
            sql.setParameter("s_matunit", getMatunit());
            sql.setParameter("s_matprice", getMatprice());
            sql.setParameter("s_remainunit", getRemainunit());
            return;
        }
    }

    /**
     * Builds the insert statement, binds the members, then executes on the given connection and
     * returns the int from executeUpdate.
     */
    public int insert(Connection connection)
    throws Exception
    {
        ExecuteStatement sql = createQueryForInsert(connection);
        assignParameters(sql);
        return sql.executeUpdate(connection);
    }

    public JTMContent()
    {
    }
}
