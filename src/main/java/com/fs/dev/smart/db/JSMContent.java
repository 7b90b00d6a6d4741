/*
 * Maps one row of the jsm table onto a bean that keeps each column as a named member. initialize
 * registers the table and its fifteen typed columns. The getters and setters read and write those
 * members by column name. fetchResult fills the members from a query row, and insert binds every
 * member as a named parameter of an insert statement and executes it. The columns form three
 * groups of type, date and number references, a seqno and an sseqno, three decimal quantities and
 * a flag.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class JSMContent extends BeanTable
{

    /**
     * Calls super.initialize first, then names the table, registers each column with its
     * java.sql.Types code, and calls applyDefault last. A new column needs an addSchema call above
     * applyDefault, and matching entries in fetchResult and assignParameters, so that it is read
     * and written with the others.
     */
    protected void initialize()
    {
        super.initialize();
        setTable("jsm");
        addSchema("s_reftype", Types.CHAR);
        addSchema("s_refdate", Types.DATE);
        addSchema("s_refno", Types.CHAR);
        // s_seqno and s_sseqno are SMALLINT in the schema but are read and set as Java int through
        // getInt and setMember.
        addSchema("s_seqno", Types.SMALLINT);
        addSchema("s_matreftype", Types.CHAR);
        addSchema("s_matrefdate", Types.DATE);
        addSchema("s_matrefno", Types.CHAR);
        addSchema("s_sreftype", Types.CHAR);
        addSchema("s_srefdate", Types.DATE);
        addSchema("s_srefno", Types.CHAR);
        addSchema("s_sseqno", Types.SMALLINT);
        // The three DECIMAL columns are held and returned as BigDecimal; getBigDecimal reads them
        // back by the same column name.
        addSchema("s_negativeunit", Types.DECIMAL);
        addSchema("s_matunit", Types.DECIMAL);
        addSchema("s_matprice", Types.DECIMAL);
        addSchema("s_contraflag", Types.CHAR);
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

    public java.sql.Date getRefdate()
    {
        return getDate("s_refdate");
    }

    public void setRefdate(java.sql.Date newRefdate)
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

    public java.sql.Date getMatrefdate()
    {
        return getDate("s_matrefdate");
    }

    public void setMatrefdate(java.sql.Date newMatrefdate)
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

    public String getSreftype()
    {
        return getString("s_sreftype");
    }

    public void setSreftype(String newSreftype)
    {
        setMember("s_sreftype",newSreftype);
    }

    public java.sql.Date getSrefdate()
    {
        return getDate("s_srefdate");
    }

    public void setSrefdate(java.sql.Date newSrefdate)
    {
        setMember("s_srefdate",newSrefdate);
    }

    public String getSrefno()
    {
        return getString("s_srefno");
    }

    public void setSrefno(String newSrefno)
    {
        setMember("s_srefno",newSrefno);
    }

    public int getSseqno()
    {
        return getInt("s_sseqno");
    }

    public void setSseqno(int newSseqno)
    {
        setMember("s_sseqno",newSseqno);
    }

    public java.math.BigDecimal getNegativeunit()
    {
        return getBigDecimal("s_negativeunit");
    }

    public void setNegativeunit(java.math.BigDecimal newNegativeunit)
    {
        setMember("s_negativeunit",newNegativeunit);
    }

    public java.math.BigDecimal getMatunit()
    {
        return getBigDecimal("s_matunit");
    }

    public void setMatunit(java.math.BigDecimal newMatunit)
    {
        setMember("s_matunit",newMatunit);
    }

    public java.math.BigDecimal getMatprice()
    {
        return getBigDecimal("s_matprice");
    }

    public void setMatprice(java.math.BigDecimal newMatprice)
    {
        setMember("s_matprice",newMatprice);
    }

    public String getContraflag()
    {
        return getString("s_contraflag");
    }

    public void setContraflag(String newContraflag)
    {
        setMember("s_contraflag",newContraflag);
    }

    /**
     * Runs the inherited fetchResult first, then copies each column through its setter.
     * ResultSet.getInt returns 0 for SQL NULL, so a row with a NULL s_seqno gives getSeqno() 0
     * rather than null. Decimal columns are fetched as strings and turned into BigDecimal by the
     * inherited stringToBigDecimal instead of ResultSet.getBigDecimal.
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
        setSreftype(rs.getString("s_sreftype"));
        setSrefdate(rs.getDate("s_srefdate"));
        setSrefno(rs.getString("s_srefno"));
        setSseqno(rs.getInt("s_sseqno"));
        setNegativeunit(stringToBigDecimal(rs.getString("s_negativeunit")));
        setMatunit(stringToBigDecimal(rs.getString("s_matunit")));
        setMatprice(stringToBigDecimal(rs.getString("s_matprice")));
        setContraflag(rs.getString("s_contraflag"));
    }

    /**
     * Binds each member under a parameter name identical to its column name, so the statement from
     * createQueryForInsert can match them by name. With a null statement it returns without
     * binding anything.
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
            sql.setParameter("s_sreftype", getSreftype());
            sql.setParameter("s_srefdate", getSrefdate());
            sql.setParameter("s_srefno", getSrefno());
            sql.setParameter("s_sseqno", getSseqno());
            sql.setParameter("s_negativeunit", getNegativeunit());
            sql.setParameter("s_matunit", getMatunit());
            sql.setParameter("s_matprice", getMatprice());
            sql.setParameter("s_contraflag", getContraflag());
            return;
        }
    }

    /**
     * Order matters: the statement is built from the connection, then filled by assignParameters,
     * then run. The method returns the int that executeUpdate yields.
     */
    public int insert(Connection connection)
    throws Exception
    {
        ExecuteStatement sql = createQueryForInsert(connection);
        assignParameters(sql);
        return sql.executeUpdate(connection);
    }

    /**
     * Empty; the column setup lives in initialize, not here.
     */
    public JSMContent()
    {
    }
}
