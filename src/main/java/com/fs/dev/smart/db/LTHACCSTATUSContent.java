/*
 * Maps one row of the lthaccstatus table onto a bean. initialize registers each column name with a
 * JDBC type, and the typed getter and setter pairs read and write the member stored under that
 * same name. fetchResult fills those members from a ResultSet row. insert binds the members as
 * named parameters through assignParameters and runs the statement that createQueryForInsert
 * builds. Because the column name string is the only link between these four stages, adding or
 * renaming a column means changing initialize, its accessors, fetchResult and assignParameters
 * together. The columns form a log-prefixed group of eight and an s_-prefixed group of fifteen.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;

public class LTHACCSTATUSContent 
extends BeanTable
{
    @Override
    protected void initialize()
    {
        // Base initialization runs before this class names its table and registers columns, so the
        // registrations below are added on top of whatever the superclass sets up.
        super.initialize();
        // Binds this bean to the lthaccstatus table; the column names registered next belong to
        // that table.
        setTable("lthaccstatus");
        // Each addSchema pairs a column name with a java.sql.Types code, and the accessors,
        // fetchResult and assignParameters all reuse this exact string as their key; a typo in any
        // one of them points that stage at a different member.
        addSchema("loguserid", java.sql.Types.VARCHAR);
        addSchema("loguserbranch", java.sql.Types.CHAR);
        addSchema("logsysdate", java.sql.Types.TIMESTAMP);
        addSchema("logprogname", java.sql.Types.VARCHAR);
        addSchema("logeditdate", java.sql.Types.DATE);
        addSchema("logaction", java.sql.Types.CHAR);
        addSchema("logseqno", java.sql.Types.INTEGER);
        addSchema("logoldflag", java.sql.Types.CHAR);
        addSchema("s_account", java.sql.Types.CHAR);
        addSchema("s_product", java.sql.Types.CHAR);
        addSchema("s_xchgmkt", java.sql.Types.CHAR);
        addSchema("s_accounttype", java.sql.Types.CHAR);
        addSchema("s_custcode", java.sql.Types.CHAR);
        addSchema("s_custacct", java.sql.Types.CHAR);
        // The two credit-line columns are the only DECIMAL ones, which is why their accessors use
        // BigDecimal rather than String.
        addSchema("s_appcreditline", java.sql.Types.DECIMAL);
        addSchema("s_sellcreditline", java.sql.Types.DECIMAL);
        addSchema("s_apprdate", java.sql.Types.DATE);
        addSchema("s_lineeffective", java.sql.Types.DATE);
        addSchema("s_lineexpire", java.sql.Types.DATE);
        addSchema("s_tempcredit", java.sql.Types.CHAR);
        addSchema("s_remark", java.sql.Types.VARCHAR);
        addSchema("s_postdate", java.sql.Types.DATE);
        addSchema("s_delflag", java.sql.Types.CHAR);
        // applyDefault is called only after the last addSchema, so all 23 columns are registered
        // by the time it runs.
        applyDefault();
    }
    
    /**
     * Every accessor below is a thin pair over the inherited member store: the getter reads by
     * column name with a typed read that matches the declared column type, and the setter writes
     * by the same name.
     */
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
     * getLogseqno returns a primitive int, so unlike the String, date and BigDecimal getters it
     * can never return null to its caller.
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
    
    public String getAccount()
    {
        return getString("s_account");
    }

    public void setAccount(String newAccount)
    {
        setMember("s_account", newAccount);
    }
    
    public String getProduct()
    {
        return getString("s_product");
    }

    public void setProduct(String newProduct)
    {
        setMember("s_product", newProduct);
    }
    
    public String getXchgmkt()
    {
        return getString("s_xchgmkt");
    }

    public void setXchgmkt(String newXchgmkt)
    {
        setMember("s_xchgmkt", newXchgmkt);
    }
    
    public String getAccounttype()
    {
        return getString("s_accounttype");
    }

    public void setAccounttype(String newAccounttype)
    {
        setMember("s_accounttype", newAccounttype);
    }
    
    public String getCustcode()
    {
        return getString("s_custcode");
    }

    public void setCustcode(String newCustcode)
    {
        setMember("s_custcode", newCustcode);
    }
    
    public String getCustacct()
    {
        return getString("s_custacct");
    }

    public void setCustacct(String newCustacct)
    {
        setMember("s_custacct", newCustacct);
    }
    
    /**
     * Returns the DECIMAL credit-line member as a BigDecimal; fetchResult fills it through
     * stringToBigDecimal rather than a direct numeric read.
     */
    public BigDecimal getAppcreditline()
    {
        return getBigDecimal("s_appcreditline");
    }

    public void setAppcreditline(BigDecimal newAppcreditline)
    {
        setMember("s_appcreditline", newAppcreditline);
    }
    
    public BigDecimal getSellcreditline()
    {
        return getBigDecimal("s_sellcreditline");
    }

    public void setSellcreditline(BigDecimal newSellcreditline)
    {
        setMember("s_sellcreditline", newSellcreditline);
    }
    
    public java.sql.Date getApprdate()
    {
        return getDate("s_apprdate");
    }

    public void setApprdate(java.sql.Date newApprdate)
    {
        setMember("s_apprdate", newApprdate);
    }
    
    public java.sql.Date getLineeffective()
    {
        return getDate("s_lineeffective");
    }

    public void setLineeffective(java.sql.Date newLineeffective)
    {
        setMember("s_lineeffective", newLineeffective);
    }
    
    public java.sql.Date getLineexpire()
    {
        return getDate("s_lineexpire");
    }

    public void setLineexpire(java.sql.Date newLineexpire)
    {
        setMember("s_lineexpire", newLineexpire);
    }
    
    public String getTempcredit()
    {
        return getString("s_tempcredit");
    }

    public void setTempcredit(String newTempcredit)
    {
        setMember("s_tempcredit", newTempcredit);
    }
    
    public String getRemark()
    {
        return getString("s_remark");
    }

    public void setRemark(String newRemark)
    {
        setMember("s_remark", newRemark);
    }
    
    public java.sql.Date getPostdate()
    {
        return getDate("s_postdate");
    }

    public void setPostdate(java.sql.Date newPostdate)
    {
        setMember("s_postdate", newPostdate);
    }
    
    public String getDelflag()
    {
        return getString("s_delflag");
    }

    public void setDelflag(String newDelflag)
    {
        setMember("s_delflag", newDelflag);
    }

    /**
     * The superclass reads the row first, then every column is read again by label and stored
     * through its setter, so this method has the last word on these members. A query that does not
     * return one of these labels makes the ResultSet getter throw SQLException, and the rest of
     * the row is not loaded.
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
        // ResultSet.getInt returns 0 when the column is SQL NULL, so a missing sequence number is
        // stored here as 0, not null.
        setLogseqno(rst.getInt("logseqno"));
        setLogoldflag(rst.getString("logoldflag"));
        setAccount(rst.getString("s_account"));
        setProduct(rst.getString("s_product"));
        setXchgmkt(rst.getString("s_xchgmkt"));
        setAccounttype(rst.getString("s_accounttype"));
        setCustcode(rst.getString("s_custcode"));
        setCustacct(rst.getString("s_custacct"));
        // Both credit lines are read as text and converted by stringToBigDecimal, not by
        // rst.getBigDecimal; a SQL NULL reaches that conversion as a null string.
        setAppcreditline(stringToBigDecimal(rst.getString("s_appcreditline")));
        setSellcreditline(stringToBigDecimal(rst.getString("s_sellcreditline")));
        setApprdate(rst.getDate("s_apprdate"));
        setLineeffective(rst.getDate("s_lineeffective"));
        setLineexpire(rst.getDate("s_lineexpire"));
        setTempcredit(rst.getString("s_tempcredit"));
        setRemark(rst.getString("s_remark"));
        setPostdate(rst.getDate("s_postdate"));
        setDelflag(rst.getString("s_delflag"));
    }

    /**
     * Binds each member to the statement parameter of the same column name, reading the values
     * through the getters. With a null statement the method returns at once and binds nothing.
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
        // The sequence number is bound from the primitive int getter, so a value that fetchResult
        // stored as 0 from SQL NULL is bound as 0.
        st.setParameter("logseqno", getLogseqno());
        st.setParameter("logoldflag", getLogoldflag());
        st.setParameter("s_account", getAccount());
        st.setParameter("s_product", getProduct());
        st.setParameter("s_xchgmkt", getXchgmkt());
        st.setParameter("s_accounttype", getAccounttype());
        st.setParameter("s_custcode", getCustcode());
        st.setParameter("s_custacct", getCustacct());
        st.setParameter("s_appcreditline", getAppcreditline());
        st.setParameter("s_sellcreditline", getSellcreditline());
        st.setParameter("s_apprdate", getApprdate());
        st.setParameter("s_lineeffective", getLineeffective());
        st.setParameter("s_lineexpire", getLineexpire());
        st.setParameter("s_tempcredit", getTempcredit());
        st.setParameter("s_remark", getRemark());
        st.setParameter("s_postdate", getPostdate());
        st.setParameter("s_delflag", getDelflag());
    }

    /**
     * Builds the insert statement on con, binds every column, then executes it on the same
     * connection and returns the int from executeUpdate. Binding must come before executeUpdate,
     * or the statement runs with its parameters unset.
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
