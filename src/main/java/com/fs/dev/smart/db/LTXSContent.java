/*
 * Maps one row of the ltxs table onto a bean whose values are held by the inherited BeanTable
 * under string column keys rather than in Java fields. initialize registers each column name with
 * its JDBC type. The typed getters and setters read and write those same keys, and fetchResult
 * copies a ResultSet row in through the setters. insert builds the inherited insert statement,
 * binds every value by key through assignParameters and runs it. Each key string must be spelled
 * identically in all four places, because every side looks values up by name.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

public class LTXSContent extends BeanTable {

    /**
     * Calls super.initialize before anything else so the inherited setup is in place before this
     * class names its table and columns. applyDefault comes last, after all 24 columns are
     * registered.
     */
    protected void initialize() 
    {
        super.initialize();
        setTable("ltxs");
        
        // The log columns come first, then the s_ columns. Each JDBC type here pairs with the Java
        // type of its accessor below: CHAR and VARCHAR map to String, DATE to java.sql.Date, TIME
        // to java.sql.Time and TIMESTAMP to java.sql.Timestamp. Changing a type here without
        // changing the matching accessor, fetchResult read and parameter binding leaves them out
        // of step.
        addSchema("loguserid", java.sql.Types.VARCHAR);
        addSchema("loguserbranch", java.sql.Types.CHAR);
        addSchema("logsysdate", java.sql.Types.TIMESTAMP);
        addSchema("logprogname", java.sql.Types.VARCHAR);
        addSchema("logeditdate", java.sql.Types.DATE);
        addSchema("logaction", java.sql.Types.CHAR);
        // The only numeric column in this table; its accessors use the primitive int rather than a
        // wrapper.
        addSchema("logseqno", java.sql.Types.INTEGER);
        addSchema("logoldflag", java.sql.Types.CHAR);
        addSchema("s_sharecode", java.sql.Types.VARCHAR);
        addSchema("s_xdate", java.sql.Types.DATE);
        addSchema("s_closedate", java.sql.Types.DATE);
        addSchema("s_xsonxr", java.sql.Types.VARCHAR);
        addSchema("s_xtreftype", java.sql.Types.VARCHAR);
        addSchema("s_xtrefdate", java.sql.Types.DATE);
        addSchema("s_xtrefno", java.sql.Types.VARCHAR);
        addSchema("s_userid", java.sql.Types.VARCHAR);
        addSchema("s_userbranch", java.sql.Types.VARCHAR);
        addSchema("s_editdate", java.sql.Types.DATE);
        addSchema("s_edittime", java.sql.Types.TIME);
        addSchema("s_remark", java.sql.Types.VARCHAR);
        addSchema("s_announcedate", java.sql.Types.DATE);
        addSchema("s_confirmflag", java.sql.Types.CHAR);
        addSchema("s_confirmtime", java.sql.Types.TIME);
        addSchema("s_confirmuser", java.sql.Types.VARCHAR);

        // Runs only once every column above is registered, so a column added below this call would
        // be registered after it ran.
        applyDefault();
    }

    public String getLoguserid() 
    {
        return (String)getString("loguserid");
    }
    public void setLoguserid(String newLoguserid) 
    {
        setMember("loguserid", newLoguserid);
    }

    public String getLoguserbranch() 
    {
        return (String)getString("loguserbranch");
    }
    public void setLoguserbranch(String newLoguserbranch) 
    {
        setMember("loguserbranch", newLoguserbranch);
    }

    /**
     * The one column that keeps calendar day and time of day in a single value. On the s_ side the
     * edit moment is split across s_editdate and s_edittime.
     */
    public java.sql.Timestamp getLogsysdate() 
    {
        return (java.sql.Timestamp)getTimestamp("logsysdate");
    }
    public void setLogsysdate(java.sql.Timestamp newLogsysdate) 
    {
        setMember("logsysdate", newLogsysdate);
    }

    public String getLogprogname() 
    {
        return (String)getString("logprogname");
    }
    public void setLogprogname(String newLogprogname) 
    {
        setMember("logprogname", newLogprogname);
    }

    public java.sql.Date getLogeditdate() 
    {
        return (java.sql.Date)getDate("logeditdate");
    }
    public void setLogeditdate(java.sql.Date newLogeditdate) 
    {
        setMember("logeditdate", newLogeditdate);
    }

    public String getLogaction() 
    {
        return (String)getString("logaction");
    }
    public void setLogaction(String newLogaction) 
    {
        setMember("logaction", newLogaction);
    }

    /**
     * The return type is a primitive int, so callers cannot tell a missing sequence number from 0.
     */
    public int getLogseqno() 
    {
        return (int)getInt("logseqno");
    }
    public void setLogseqno(int newLogseqno) 
    {
        setMember("logseqno", newLogseqno);
    }

    public String getLogoldflag() 
    {
        return (String)getString("logoldflag");
    }
    public void setLogoldflag(String newLogoldflag) 
    {
        setMember("logoldflag", newLogoldflag);
    }

    public String getSharecode() 
    {
        return (String)getString("s_sharecode");
    }
    public void setSharecode(String newSharecode) 
    {
        setMember("s_sharecode", newSharecode);
    }

    public java.sql.Date getXdate() 
    {
        return (java.sql.Date)getDate("s_xdate");
    }
    public void setXdate(java.sql.Date newXdate) 
    {
        setMember("s_xdate", newXdate);
    }

    public java.sql.Date getClosedate() 
    {
        return (java.sql.Date)getDate("s_closedate");
    }
    public void setClosedate(java.sql.Date newClosedate) 
    {
        setMember("s_closedate", newClosedate);
    }

    public String getXsonxr() 
    {
        return (String)getString("s_xsonxr");
    }
    public void setXsonxr(String newXsonxr) 
    {
        setMember("s_xsonxr", newXsonxr);
    }

    public String getXtreftype() 
    {
        return (String)getString("s_xtreftype");
    }
    public void setXtreftype(String newXtreftype) 
    {
        setMember("s_xtreftype", newXtreftype);
    }

    public java.sql.Date getXtrefdate() 
    {
        return (java.sql.Date)getDate("s_xtrefdate");
    }
    public void setXtrefdate(java.sql.Date newXtrefdate) 
    {
        setMember("s_xtrefdate", newXtrefdate);
    }

    public String getXtrefno() 
    {
        return (String)getString("s_xtrefno");
    }
    public void setXtrefno(String newXtrefno) 
    {
        setMember("s_xtrefno", newXtrefno);
    }

    public String getUserid() 
    {
        return (String)getString("s_userid");
    }
    public void setUserid(String newUserid) 
    {
        setMember("s_userid", newUserid);
    }

    public String getUserbranch() 
    {
        return (String)getString("s_userbranch");
    }
    public void setUserbranch(String newUserbranch) 
    {
        setMember("s_userbranch", newUserbranch);
    }

    public java.sql.Date getEditdate() 
    {
        return (java.sql.Date)getDate("s_editdate");
    }
    public void setEditdate(java.sql.Date newEditdate) 
    {
        setMember("s_editdate", newEditdate);
    }

    /**
     * Holds only the time of day; the matching calendar day is kept separately under s_editdate.
     */
    public java.sql.Time getEdittime() 
    {
        return (java.sql.Time)getTime("s_edittime");
    }
    public void setEdittime(java.sql.Time newEdittime) 
    {
        setMember("s_edittime", newEdittime);
    }

    public String getRemark() 
    {
        return (String)getString("s_remark");
    }
    public void setRemark(String newRemark) 
    {
        setMember("s_remark", newRemark);
    }

    public java.sql.Date getAnnouncedate() 
    {
        return (java.sql.Date)getDate("s_announcedate");
    }
    public void setAnnouncedate(java.sql.Date newAnnouncedate) 
    {
        setMember("s_announcedate", newAnnouncedate);
    }

    public String getConfirmflag() 
    {
        return (String)getString("s_confirmflag");
    }
    public void setConfirmflag(String newConfirmflag) 
    {
        setMember("s_confirmflag", newConfirmflag);
    }

    /**
     * Stored as a time of day with no calendar day of its own in this table.
     */
    public java.sql.Time getConfirmtime() 
    {
        return (java.sql.Time)getTime("s_confirmtime");
    }
    public void setConfirmtime(java.sql.Time newConfirmtime) 
    {
        setMember("s_confirmtime", newConfirmtime);
    }

    public String getConfirmuser() 
    {
        return (String)getString("s_confirmuser");
    }
    public void setConfirmuser(String newConfirmuser) 
    {
        setMember("s_confirmuser", newConfirmuser);
    }

    /**
     * Calls the inherited fetchResult first, then overwrites each column from the current row of
     * rs by its label. rs must already be positioned on a row, and any label absent from the query
     * makes the JDBC driver throw SQLException. NULL text, date, time and timestamp columns arrive
     * here as null.
     */
    public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException 
    {
        super.fetchResult(rs);
        
       setLoguserid(rs.getString("loguserid"));
       setLoguserbranch(rs.getString("loguserbranch"));
       setLogsysdate(rs.getTimestamp("logsysdate"));
       setLogprogname(rs.getString("logprogname"));
       setLogeditdate(rs.getDate("logeditdate"));
       setLogaction(rs.getString("logaction"));
       // rs.getInt returns 0 for SQL NULL. For example, a row whose logseqno is NULL yields 0,
       // setLogseqno(0) stores 0, and a later insert binds 0 rather than NULL.
       setLogseqno(rs.getInt("logseqno"));
       setLogoldflag(rs.getString("logoldflag"));
       setSharecode(rs.getString("s_sharecode"));
       setXdate(rs.getDate("s_xdate"));
       setClosedate(rs.getDate("s_closedate"));
       setXsonxr(rs.getString("s_xsonxr"));
       setXtreftype(rs.getString("s_xtreftype"));
       setXtrefdate(rs.getDate("s_xtrefdate"));
       setXtrefno(rs.getString("s_xtrefno"));
       setUserid(rs.getString("s_userid"));
       setUserbranch(rs.getString("s_userbranch"));
       setEditdate(rs.getDate("s_editdate"));
       setEdittime(rs.getTime("s_edittime"));
       setRemark(rs.getString("s_remark"));
       setAnnouncedate(rs.getDate("s_announcedate"));
       setConfirmflag(rs.getString("s_confirmflag"));
       setConfirmtime(rs.getTime("s_confirmtime"));
       setConfirmuser(rs.getString("s_confirmuser"));
    }
 
    /**
     * Binds each of the 24 values to a parameter named after its column key. It reads through the
     * getters, so the statement sees whatever the members hold at call time. A null statement
     * returns at once with nothing bound.
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception
    {
        if (sql == null) return;

        sql.setParameter("loguserid", this.getLoguserid());
        sql.setParameter("loguserbranch", this.getLoguserbranch());
        sql.setParameter("logsysdate", this.getLogsysdate());
        sql.setParameter("logprogname", this.getLogprogname());
        sql.setParameter("logeditdate", this.getLogeditdate());
        sql.setParameter("logaction", this.getLogaction());
        // Bound from the int getter, so this parameter always receives a number and never null.
        sql.setParameter("logseqno", this.getLogseqno());
        sql.setParameter("logoldflag", this.getLogoldflag());
        sql.setParameter("s_sharecode", this.getSharecode());
        sql.setParameter("s_xdate", this.getXdate());
        sql.setParameter("s_closedate", this.getClosedate());
        sql.setParameter("s_xsonxr", this.getXsonxr());
        sql.setParameter("s_xtreftype", this.getXtreftype());
        sql.setParameter("s_xtrefdate", this.getXtrefdate());
        sql.setParameter("s_xtrefno", this.getXtrefno());
        sql.setParameter("s_userid", this.getUserid());
        sql.setParameter("s_userbranch", this.getUserbranch());
        sql.setParameter("s_editdate", this.getEditdate());
        sql.setParameter("s_edittime", this.getEdittime());
        sql.setParameter("s_remark", this.getRemark());
        sql.setParameter("s_announcedate", this.getAnnouncedate());
        sql.setParameter("s_confirmflag", this.getConfirmflag());
        sql.setParameter("s_confirmtime", this.getConfirmtime());
        sql.setParameter("s_confirmuser", this.getConfirmuser());
    }

    /**
     * Asks the inherited code for an insert statement on conn, binds all members into it, then
     * executes it and returns the count that executeUpdate reports. Binding has to sit between
     * creation and execution, and exceptions from any of the three steps propagate to the caller.
     */
    public int insert(java.sql.Connection conn) throws Exception
    {
        ExecuteStatement sql = createQueryForInsert(conn);
        assignParameters(sql);

        return sql.executeUpdate(conn);
    } 
}
