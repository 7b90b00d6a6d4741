/*
 * Maps one row of the jxo table onto a bean whose column values are held as members of BeanTable,
 * stored under the same "s_" names as the columns. initialize names the table and declares
 * seventeen columns with their java.sql.Types codes. Each column has a getter and setter that read
 * or write its member. fetchResult copies a ResultSet row into those members, and assignParameters
 * copies them out into an ExecuteStatement; insert and retrieve chain these steps against a
 * Connection. A column name must match in initialize, its accessors, fetchResult and
 * assignParameters, so adding a column means touching all four places.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Types;

/**
 * <pre>
 * Table bean for table jxo.
 * </pre>
 */
public class JXOContent extends BeanTable
{
    /**
     * JXOContent
     * Standard Constructor.
     */
    public JXOContent()
    {
        // Only the parent constructor runs here; the table and its columns are declared in
        // initialize.
        super();
    }
    
    /**
     * initialize
     * 
     */
    protected void initialize()
    {
        // The parent setup runs first, then the table name and columns are declared in order;
        // applyDefault comes last, after all seventeen columns exist.
        super.initialize();
        setTable("jxo");
        addSchema("s_sharecode", Types.VARCHAR);
        addSchema("s_xdate", Types.DATE);
        addSchema("s_closedate", Types.DATE);
        addSchema("s_xoonxr", Types.VARCHAR);
        addSchema("s_userid", Types.VARCHAR);
        addSchema("s_userbranch", Types.VARCHAR);
        // s_editdate and s_edittime keep the date and the time of day in two separate columns,
        // typed DATE and TIME, and so are read and bound as separate java.sql.Date and
        // java.sql.Time values.
        addSchema("s_editdate", Types.DATE);
        addSchema("s_edittime", Types.TIME);
        addSchema("s_remark", Types.VARCHAR);
        addSchema("s_announcedate", Types.DATE);
        addSchema("s_referid", Types.VARCHAR);
        // s_action and s_confirmflag are declared as CHAR but are read and written as String
        // through their accessors.
        addSchema("s_action", Types.CHAR);
        addSchema("s_confirmflag", Types.CHAR);
        addSchema("s_confirmdate", Types.DATE);
        addSchema("s_confirmtime", Types.TIME);
        addSchema("s_confirmuser", Types.VARCHAR);
        addSchema("s_confirmuserbranch", Types.VARCHAR);
        applyDefault();
    }
    
    /**
     * getSharecode
     * 
     */
    public String getSharecode()
    {
        // s_sharecode is one of the three columns that retrieve registers as key fields, so it
        // must be set before a retrieve.
        return (String) getString("s_sharecode");
    }
    
    /**
     * Set :sharecode
     * 
     */
    public void setSharecode(String newSharecode)
    {
        setMember("s_sharecode", newSharecode);
    }
    
    /**
     * getXdate
     * 
     */
    public Date getXdate()
    {
        // s_xdate is the second key column used by retrieve; it is a java.sql.Date, so it carries
        // a date without a meaningful time part.
        return (Date) getDate("s_xdate");
    }
    
    /**
     * Set :xdate
     * 
     */
    public void setXdate(Date newXdate)
    {
        setMember("s_xdate", newXdate);
    }
    
    /**
     * getClosedate
     * 
     */
    public Date getClosedate()
    {
        return (Date) getDate("s_closedate");
    }
    
    /**
     * Set :closedate
     * 
     */
    public void setClosedate(Date newClosedate)
    {
        setMember("s_closedate", newClosedate);
    }
    
    /**
     * getXoonxr
     * 
     */
    public String getXoonxr()
    {
        return (String) getString("s_xoonxr");
    }
    
    /**
     * Set :xoonxr
     * 
     */
    public void setXoonxr(String newXoonxr)
    {
        setMember("s_xoonxr", newXoonxr);
    }
    
    /**
     * getUserid
     * 
     */
    public String getUserid()
    {
        return (String) getString("s_userid");
    }
    
    /**
     * Set :userid
     * 
     */
    public void setUserid(String newUserid)
    {
        setMember("s_userid", newUserid);
    }
    
    /**
     * getUserbranch
     * 
     */
    public String getUserbranch()
    {
        return (String) getString("s_userbranch");
    }
    
    /**
     * Set :userbranch
     * 
     */
    public void setUserbranch(String newUserbranch)
    {
        setMember("s_userbranch", newUserbranch);
    }
    
    /**
     * getEditdate
     * 
     */
    public Date getEditdate()
    {
        return (Date) getDate("s_editdate");
    }
    
    /**
     * Set :editdate
     * 
     */
    public void setEditdate(Date newEditdate)
    {
        setMember("s_editdate", newEditdate);
    }
    
    /**
     * getEdittime
     * 
     */
    public Time getEdittime()
    {
        return (Time) getTime("s_edittime");
    }
    
    /**
     * Set :edittime
     * 
     */
    public void setEdittime(Time newEdittime)
    {
        setMember("s_edittime", newEdittime);
    }
    
    /**
     * getRemark
     * 
     */
    public String getRemark()
    {
        return (String) getString("s_remark");
    }
    
    /**
     * Set :remark
     * 
     */
    public void setRemark(String newRemark)
    {
        setMember("s_remark", newRemark);
    }
    
    /**
     * getAnnouncedate
     * 
     */
    public Date getAnnouncedate()
    {
        return (Date) getDate("s_announcedate");
    }
    
    /**
     * Set :announcedate
     * 
     */
    public void setAnnouncedate(Date newAnnouncedate)
    {
        setMember("s_announcedate", newAnnouncedate);
    }
    
    /**
     * getReferid
     * 
     */
    public String getReferid()
    {
        return (String) getString("s_referid");
    }
    
    /**
     * Set :referid
     * 
     */
    public void setReferid(String newReferid)
    {
        setMember("s_referid", newReferid);
    }
    
    /**
     * getAction
     * 
     */
    public String getAction()
    {
        return (String) getString("s_action");
    }
    
    /**
     * Set :action
     * 
     */
    public void setAction(String newAction)
    {
        setMember("s_action", newAction);
    }
    
    /**
     * getConfirmflag
     * 
     */
    public String getConfirmflag()
    {
        // s_confirmflag is the third key column used by retrieve, so callers must set it along
        // with sharecode and xdate before retrieving.
        return (String) getString("s_confirmflag");
    }
    
    /**
     * Set :confirmflag
     * 
     */
    public void setConfirmflag(String newConfirmflag)
    {
        setMember("s_confirmflag", newConfirmflag);
    }
    
    /**
     * getConfirmdate
     * 
     */
    public Date getConfirmdate()
    {
        return (Date) getDate("s_confirmdate");
    }
    
    /**
     * Set :confirmdate
     * 
     */
    public void setConfirmdate(Date newConfirmdate)
    {
        setMember("s_confirmdate", newConfirmdate);
    }
    
    /**
     * getConfirmtime
     * 
     */
    public Time getConfirmtime()
    {
        return (Time) getTime("s_confirmtime");
    }
    
    /**
     * Set :confirmtime
     * 
     */
    public void setConfirmtime(Time newConfirmtime)
    {
        setMember("s_confirmtime", newConfirmtime);
    }
    
    /**
     * getConfirmuser
     * 
     */
    public String getConfirmuser()
    {
        return (String) getString("s_confirmuser");
    }
    
    /**
     * Set :confirmuser
     * 
     */
    public void setConfirmuser(String newConfirmuser)
    {
        setMember("s_confirmuser", newConfirmuser);
    }
    
    /**
     * getConfirmuserbranch
     * 
     */
    public String getConfirmuserbranch()
    {
        return (String) getString("s_confirmuserbranch");
    }
    
    /**
     * Set :confirmuserbranch
     * 
     */
    public void setConfirmuserbranch(String newConfirmuserbranch)
    {
        setMember("s_confirmuserbranch", newConfirmuserbranch);
    }
    
    /**
     * fetchResult: name = JXOContent
     * 
     */
    public void fetchResult(ResultSet rs) throws SQLException
    {
        // The parent's fetchResult runs before the column copies. Each column is read by its
        // label, so the order of columns in the SELECT does not matter, but every label must be
        // present or the JDBC driver throws SQLException. A SQL NULL comes back as null from
        // getString, getDate and getTime, and the matching member is set to null.
        super.fetchResult(rs);
        setSharecode(rs.getString("s_sharecode"));
        setXdate(rs.getDate("s_xdate"));
        setClosedate(rs.getDate("s_closedate"));
        setXoonxr(rs.getString("s_xoonxr"));
        setUserid(rs.getString("s_userid"));
        setUserbranch(rs.getString("s_userbranch"));
        setEditdate(rs.getDate("s_editdate"));
        setEdittime(rs.getTime("s_edittime"));
        setRemark(rs.getString("s_remark"));
        setAnnouncedate(rs.getDate("s_announcedate"));
        setReferid(rs.getString("s_referid"));
        setAction(rs.getString("s_action"));
        setConfirmflag(rs.getString("s_confirmflag"));
        setConfirmdate(rs.getDate("s_confirmdate"));
        setConfirmtime(rs.getTime("s_confirmtime"));
        setConfirmuser(rs.getString("s_confirmuser"));
        setConfirmuserbranch(rs.getString("s_confirmuserbranch"));
    }
    
    /**
     * assignParameters: name = JXOContent
     * 
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception
    {
        // With a null statement the method returns without binding anything.
        if (sql == null)
            return;
        // Parameters are bound by column name from the current member values, so whatever was last
        // set through a setter or loaded by fetchResult is what gets sent.
        sql.setParameter("s_sharecode", getSharecode());
        sql.setParameter("s_xdate", getXdate());
        sql.setParameter("s_closedate", getClosedate());
        sql.setParameter("s_xoonxr", getXoonxr());
        sql.setParameter("s_userid", getUserid());
        sql.setParameter("s_userbranch", getUserbranch());
        sql.setParameter("s_editdate", getEditdate());
        sql.setParameter("s_edittime", getEdittime());
        sql.setParameter("s_remark", getRemark());
        sql.setParameter("s_announcedate", getAnnouncedate());
        sql.setParameter("s_referid", getReferid());
        sql.setParameter("s_action", getAction());
        sql.setParameter("s_confirmflag", getConfirmflag());
        sql.setParameter("s_confirmdate", getConfirmdate());
        sql.setParameter("s_confirmtime", getConfirmtime());
        sql.setParameter("s_confirmuser", getConfirmuser());
        sql.setParameter("s_confirmuserbranch", getConfirmuserbranch());
    }
    
    /**
     * Insert this record into the table.
     */
    public int insert(Connection connection) throws Exception
    {
        // The statement is built first, then all seventeen column values are bound, then it is
        // executed; every column the caller wants written must be set before this call. The int
        // returned is whatever executeUpdate reports.
        ExecuteStatement sql = createQueryForInsert(connection);
        assignParameters(sql);
        return sql.executeUpdate(connection);
    }
    
    /**
     * retrieve data.
     */
    public int retrieve(Connection connection) throws Exception
    {
        // The three key fields are registered before createQueryForRetrieve builds the statement,
        // so s_sharecode, s_xdate and s_confirmflag must already hold the wanted values when
        // retrieve is called.
        setKeyField("s_sharecode");
        setKeyField("s_xdate");
        setKeyField("s_confirmflag");
        ExecuteStatement sql = createQueryForRetrieve(connection);
        int result = 0;
        
        ResultSet rs = sql.executeQuery(connection);
        
        // Only the first row is read. If the query matches two rows, the first is loaded by
        // fetchResult and result is 1. With no rows, result stays 0 and fetchResult is not called,
        // so the members keep their previous values.
        if (rs.next())
        {
            result++;
            fetchResult(rs);
        }
        // The result set is closed after the single row, if any, has been copied into the members.
        close(rs);
        
        // The value returned is always 0 or 1.
        return result;
    }
    
}
