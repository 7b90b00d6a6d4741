/*
 * Holds one row of the ltpa table as a BeanData, with sixteen columns registered by name and type
 * in initialize and read and written by accessor pairs keyed on those names. Rows enter the bean
 * in two ways: fetchResult copies a ResultSet row, and obtain copies fields from a
 * BeanSchemaInterface through mapper. collect runs the collect query and wraps each returned row
 * in a new LTPAContent that it adds to this bean. Both insert overloads bind every member by name
 * through assignParameters and execute on a single connection. fetchVersion adds this class's
 * entry to the version text built by the superclass.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanData;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;

public class LTPAContent 
extends BeanData
{
    @Override
    protected void initialize()
    {
        // Superclass setup runs first, and the table name and the sixteen columns are registered
        // on top of it.
        super.initialize();
        setTable("ltpa");
        // Each column name registered here is the exact key used by the accessors, obtain (through
        // mapper), fetchResult and assignParameters.
        addSchema("loguserid", java.sql.Types.CHAR);
        addSchema("loguserbranch", java.sql.Types.CHAR);
        addSchema("logsysdate", java.sql.Types.TIMESTAMP);
        addSchema("logprogname", java.sql.Types.CHAR);
        addSchema("logeditdate", java.sql.Types.DATE);
        addSchema("logaction", java.sql.Types.CHAR);
        addSchema("logseqno", java.sql.Types.INTEGER);
        addSchema("logoldflag", java.sql.Types.CHAR);
        addSchema("s_custacct", java.sql.Types.CHAR);
        addSchema("s_custcode", java.sql.Types.CHAR);
        addSchema("s_account", java.sql.Types.CHAR);
        // The two password columns are plain CHAR members, stored and bound like any other string
        // column.
        addSchema("s_password", java.sql.Types.CHAR);
        addSchema("s_pinpassword", java.sql.Types.CHAR);
        addSchema("s_genpassworddate", java.sql.Types.DATE);
        addSchema("s_expiredate", java.sql.Types.DATE);
        addSchema("s_updpasswd", java.sql.Types.CHAR);
    }

    /**
     * Builds on the superclass text instead of replacing it, so each level contributes its own
     * line.
     */
    @Override
    public String fetchVersion()
    {
        // String.valueOf turns a null superclass result into the text null, and appending the
        // Class object adds its toString form. For example, "A\n" becomes "A\nclass
        // com.fs.dev.smart.db.LTPAContent=$Revision$\n".
        return new StringBuilder(String.valueOf(super.fetchVersion())).append((LTPAContent.class)).append("=$Revision$\n").toString();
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
     * Returns a primitive int, so this getter alone cannot return null; obtain and fetchResult
     * both fill it through int conversions.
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
    
    public String getPassword()
    {
        return getString("s_password");
    }

    public void setPassword(String newPassword)
    {
        setMember("s_password", newPassword);
    }
    
    public String getPinpassword()
    {
        return getString("s_pinpassword");
    }

    public void setPinpassword(String newPinpassword)
    {
        setMember("s_pinpassword", newPinpassword);
    }
    
    public java.sql.Date getGenpassworddate()
    {
        return getDate("s_genpassworddate");
    }

    public void setGenpassworddate(java.sql.Date newGenpassworddate)
    {
        setMember("s_genpassworddate", newGenpassworddate);
    }
    
    public java.sql.Date getExpiredate()
    {
        return getDate("s_expiredate");
    }

    public void setExpiredate(java.sql.Date newExpiredate)
    {
        setMember("s_expiredate", newExpiredate);
    }
    
    public String getUpdpasswd()
    {
        return getString("s_updpasswd");
    }

    public void setUpdpasswd(String newUpdpasswd)
    {
        setMember("s_updpasswd", newUpdpasswd);
    }

    /**
     * Copies every column from another schema object, looking each field up by the name that
     * mapper returns for the column, and converts it with the accessor that matches the column
     * type. The method returns whatever the superclass obtain returns.
     */
    @Override
    public boolean obtain(BeanSchemaInterface bi)
        throws Exception
    {
        // With a null source there is nothing to copy, so the call goes straight to the superclass
        // and none of the setters run.
        if(bi==null)
            return super.obtain(bi);
        // If mapper yields a name that bi does not have, the result of getFieldByName is used
        // directly, so the column's name mapping must exist in the source schema.
        setLoguserid(bi.getFieldByName(mapper("loguserid")).asString());
        setLoguserbranch(bi.getFieldByName(mapper("loguserbranch")).asString());
        setLogsysdate(bi.getFieldByName(mapper("logsysdate")).asTimestamp());
        setLogprogname(bi.getFieldByName(mapper("logprogname")).asString());
        setLogeditdate(bi.getFieldByName(mapper("logeditdate")).asDate());
        setLogaction(bi.getFieldByName(mapper("logaction")).asString());
        // asInt produces a primitive, which suits the int setter used for the sequence number.
        setLogseqno(bi.getFieldByName(mapper("logseqno")).asInt());
        setLogoldflag(bi.getFieldByName(mapper("logoldflag")).asString());
        setCustacct(bi.getFieldByName(mapper("s_custacct")).asString());
        setCustcode(bi.getFieldByName(mapper("s_custcode")).asString());
        setAccount(bi.getFieldByName(mapper("s_account")).asString());
        setPassword(bi.getFieldByName(mapper("s_password")).asString());
        setPinpassword(bi.getFieldByName(mapper("s_pinpassword")).asString());
        setGenpassworddate(bi.getFieldByName(mapper("s_genpassworddate")).asDate());
        setExpiredate(bi.getFieldByName(mapper("s_expiredate")).asDate());
        setUpdpasswd(bi.getFieldByName(mapper("s_updpasswd")).asString());
        // Runs only after all sixteen members are set from bi, so the superclass sees this bean
        // already filled when it runs.
        return super.obtain(bi);
    }

    /**
     * After the superclass reads the row, every column is read by label and stored through its
     * setter. collect calls this method on each new child bean, so the collect query must return
     * all sixteen labels or SQLException is thrown.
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
        // getInt turns SQL NULL into 0, so a null sequence number is stored as 0.
        setLogseqno(rst.getInt("logseqno"));
        setLogoldflag(rst.getString("logoldflag"));
        setCustacct(rst.getString("s_custacct"));
        setCustcode(rst.getString("s_custcode"));
        setAccount(rst.getString("s_account"));
        setPassword(rst.getString("s_password"));
        setPinpassword(rst.getString("s_pinpassword"));
        setGenpassworddate(rst.getDate("s_genpassworddate"));
        setExpiredate(rst.getDate("s_expiredate"));
        setUpdpasswd(rst.getString("s_updpasswd"));
    }

    /**
     * Binds all sixteen members to statement parameters of the same names, reading them through
     * the getters. A null statement makes it return without binding.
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
        st.setParameter("s_custacct", getCustacct());
        st.setParameter("s_custcode", getCustcode());
        st.setParameter("s_account", getAccount());
        st.setParameter("s_password", getPassword());
        st.setParameter("s_pinpassword", getPinpassword());
        st.setParameter("s_genpassworddate", getGenpassworddate());
        st.setParameter("s_expiredate", getExpiredate());
        st.setParameter("s_updpasswd", getUpdpasswd());
    }

    /**
     * This overload builds, binds and executes the insert on main alone, and returns the count
     * from executeUpdate. The other three arguments take no part in the work.
     */
    public int insert(Connection main, Connection center, Connection global, java.util.Map trans)
        throws Exception
    {
        ExecuteStatement st = createQueryForInsert(main);
        assignParameters(st);
        return st.executeUpdate(main);
    }

    /**
     * Rebuilds this bean's contents from the collect query and returns how many rows were read.
     * For example, a query returning three rows adds three child beans and returns 3, and an empty
     * result returns 0.
     */
    public int collect(Connection main, Connection center, Connection global, java.util.Map trans)
        throws Exception
    {
        // removeAlls runs before any rows are added, so a repeated collect refills the bean rather
        // than adding to the earlier results.
        super.removeAlls();
        ExecuteStatement st = createQueryForCollect(main);
        int ret = 0;
        // The collect statement is built and run on main, just as the four-connection insert is.
        java.sql.ResultSet rst = st.executeQuery(main);
        while(rst.next())
        {
        	ret++;
        	// Each row gets a fresh bean because the same ResultSet is advanced in place; reusing
        	// one instance would leave every entry holding the last row.
        	LTPAContent content = new LTPAContent();
        	content.fetchResult(rst);
        	add(content);
        }
        // The ResultSet is closed only after the loop has read every row.
        close(rst);
        return ret;         
    }


    /**
     * The single-connection insert does the same work as the four-connection overload: it builds
     * the statement on con, binds every column, and returns the executeUpdate count from that same
     * connection.
     */
    public int insert(Connection con)
        throws Exception
    {
        ExecuteStatement st = createQueryForInsert(con);
        assignParameters(st);
        return st.executeUpdate(con);
    }

    
}
