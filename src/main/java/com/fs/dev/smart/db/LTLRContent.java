/*
 * Maps one row of the ltlr table onto a bean in the same way as the other table beans. initialize
 * registers twelve columns, the accessor pairs read and write members keyed by those column names,
 * fetchResult loads them from a ResultSet row, and insert binds them by name through
 * assignParameters before executing. The eight log-prefixed columns are followed by four
 * s_-prefixed ones. As elsewhere, a column name must be spelled identically in all four places to
 * stay linked.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;

public class LTLRContent 
extends BeanTable
{
    @Override
    protected void initialize()
    {
        // Superclass setup runs first, and the table name and columns are registered after it.
        super.initialize();
        setTable("ltlr");
        // Here loguserid and logprogname are registered as CHAR, whereas the lthaccstatus bean
        // registers the same names as VARCHAR; the declared type follows this table's definition.
        addSchema("loguserid", java.sql.Types.CHAR);
        addSchema("loguserbranch", java.sql.Types.CHAR);
        addSchema("logsysdate", java.sql.Types.TIMESTAMP);
        addSchema("logprogname", java.sql.Types.CHAR);
        addSchema("logeditdate", java.sql.Types.DATE);
        addSchema("logaction", java.sql.Types.CHAR);
        addSchema("logseqno", java.sql.Types.INTEGER);
        addSchema("logoldflag", java.sql.Types.CHAR);
        addSchema("s_sharecode", java.sql.Types.VARCHAR);
        addSchema("s_xdate", java.sql.Types.DATE);
        addSchema("s_xtype", java.sql.Types.VARCHAR);
        addSchema("s_cheqpname", java.sql.Types.VARCHAR);
        // applyDefault is called only after all twelve columns are registered.
        applyDefault();
    }
    
    public String getLoguserid()
    {
        return getString("loguserid");
    }

    public void setLoguserid(String newLoguserid)
    {
        setMember("loguserid", newLoguserid);
    }
    
    public String getLoguserbranch()
    {
        return getString("loguserbranch");
    }

    public void setLoguserbranch(String newLoguserbranch)
    {
        setMember("loguserbranch", newLoguserbranch);
    }
    
    public java.sql.Timestamp getLogsysdate()
    {
        return getTimestamp("logsysdate");
    }

    public void setLogsysdate(java.sql.Timestamp newLogsysdate)
    {
        setMember("logsysdate", newLogsysdate);
    }
    
    public String getLogprogname()
    {
        return getString("logprogname");
    }

    public void setLogprogname(String newLogprogname)
    {
        setMember("logprogname", newLogprogname);
    }
    
    public java.sql.Date getLogeditdate()
    {
        return getDate("logeditdate");
    }

    public void setLogeditdate(java.sql.Date newLogeditdate)
    {
        setMember("logeditdate", newLogeditdate);
    }
    
    public String getLogaction()
    {
        return getString("logaction");
    }

    public void setLogaction(String newLogaction)
    {
        setMember("logaction", newLogaction);
    }
    
    /**
     * Returns a primitive int, so this is the one getter that cannot return null.
     */
    public int getLogseqno()
    {
        return getInt("logseqno");
    }

    public void setLogseqno(int newLogseqno)
    {
        setMember("logseqno", newLogseqno);
    }
    
    public String getLogoldflag()
    {
        return getString("logoldflag");
    }

    public void setLogoldflag(String newLogoldflag)
    {
        setMember("logoldflag", newLogoldflag);
    }
    
    public String getSharecode()
    {
        return getString("s_sharecode");
    }

    public void setSharecode(String newSharecode)
    {
        setMember("s_sharecode", newSharecode);
    }
    
    /**
     * s_xdate is the only s_-prefixed DATE column here, so it is read and written as
     * java.sql.Date.
     */
    public java.sql.Date getXdate()
    {
        return getDate("s_xdate");
    }

    public void setXdate(java.sql.Date newXdate)
    {
        setMember("s_xdate", newXdate);
    }
    
    public String getXtype()
    {
        return getString("s_xtype");
    }

    public void setXtype(String newXtype)
    {
        setMember("s_xtype", newXtype);
    }
    
    public String getCheqpname()
    {
        return getString("s_cheqpname");
    }

    public void setCheqpname(String newCheqpname)
    {
        setMember("s_cheqpname", newCheqpname);
    }

    /**
     * After the superclass reads the row, each of the twelve columns is read by label and stored
     * through its setter. A label missing from the query makes the ResultSet getter throw
     * SQLException, which ends the load early.
     */
    @Override
    public void fetchResult(java.sql.ResultSet rst)
        throws java.sql.SQLException
    {
        super.fetchResult(rst);
        setLoguserid(rst.getString("loguserid"));
        setLoguserbranch(rst.getString("loguserbranch"));
        setLogsysdate(rst.getTimestamp("logsysdate"));
        setLogprogname(rst.getString("logprogname"));
        setLogeditdate(rst.getDate("logeditdate"));
        setLogaction(rst.getString("logaction"));
        // getInt maps SQL NULL to 0, so a null sequence number ends up stored as 0.
        setLogseqno(rst.getInt("logseqno"));
        setLogoldflag(rst.getString("logoldflag"));
        setSharecode(rst.getString("s_sharecode"));
        setXdate(rst.getDate("s_xdate"));
        setXtype(rst.getString("s_xtype"));
        setCheqpname(rst.getString("s_cheqpname"));
    }

    /**
     * Binds each of the twelve members to the statement parameter with the same column name. A
     * null statement makes it return without binding anything.
     */
    protected void assignParameters(ExecuteStatement st) 
        throws Exception
    {
        if(st==null)
            return;
        st.setParameter("loguserid", getLoguserid());
        st.setParameter("loguserbranch", getLoguserbranch());
        st.setParameter("logsysdate", getLogsysdate());
        st.setParameter("logprogname", getLogprogname());
        st.setParameter("logeditdate", getLogeditdate());
        st.setParameter("logaction", getLogaction());
        st.setParameter("logseqno", getLogseqno());
        st.setParameter("logoldflag", getLogoldflag());
        st.setParameter("s_sharecode", getSharecode());
        st.setParameter("s_xdate", getXdate());
        st.setParameter("s_xtype", getXtype());
        st.setParameter("s_cheqpname", getCheqpname());
    }

    
    /**
     * Creates the insert statement on con, binds all columns, and returns the count reported by
     * executeUpdate on that same connection. The binding step has to come before execution.
     */
    @Override
    public int insert(Connection con)
        throws Exception
    {
        ExecuteStatement st = createQueryForInsert(con);
        assignParameters(st);
        return st.executeUpdate(con);
    }

    
}
