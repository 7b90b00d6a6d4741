/*
 * Maps one row of the ltxm table onto a BeanTable bean, following the same pattern as
 * LTXEDContent. initialize registers the table and its columns with numeric type codes, and the
 * accessors read and write inherited members under those names. fetchResult loads a ResultSet row
 * into the members, and insert builds a statement, binds the members through assignParameters and
 * executes it. Only the column set differs from LTXEDContent: this one includes a Time column and
 * no decimal columns.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

public class LTXMContent extends BeanTable
{
  /**
   * super.initialize runs before this class adds its table name and columns, so the inherited
   * setup is in place first.
   */
  protected void initialize() 
  {
    super.initialize();
    
    setTable("ltxm");

    // Pairs each column name with a numeric type code. Here loguserid and logprogname use code 12
    // where LTXEDContent uses 1, and both are read and written as String.
    addSchema("loguserid", 12);
    addSchema("loguserbranch", 1);
    addSchema("logsysdate", 93);
    addSchema("logprogname", 12);
    addSchema("logeditdate", 91);
    addSchema("logaction", 1);
    addSchema("logseqno", 4);
    addSchema("logoldflag", 1);
    addSchema("s_sharecode", 12);
    addSchema("s_xdate", 91);
    addSchema("s_closedate", 91);
    addSchema("s_xmonxr", 12);
    addSchema("s_userid", 12);
    addSchema("s_userbranch", 12);
    addSchema("s_editdate", 91);
    // s_edittime is the only column registered with code 92 and the only one handled as
    // java.sql.Time.
    addSchema("s_edittime", 92);
    addSchema("s_meetingdate", 91);
    addSchema("s_remark", 12);
    addSchema("s_announcedate", 91);
    addSchema("s_referid", 12);
    
    // applyDefault comes after every addSchema, so it sees the full column list.
    applyDefault();
  }

  /**
   * The accessors work by column string alone; each quoted name must match the one registered in
   * initialize and the ones used in fetchResult and assignParameters.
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

  public Timestamp getLogsysdate()
  {
    return getTimestamp("logsysdate");
  }

  public void setLogsysdate(Timestamp newLogsysdate)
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

  public Date getLogeditdate()
  {
    return getDate("logeditdate");
  }

  public void setLogeditdate(Date newLogeditdate)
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
   * Returns a primitive int, so a logseqno that was NULL in the database shows up here as 0.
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

  public Date getXdate()
  {
    return getDate("s_xdate");
  }

  public void setXdate(Date newXdate)
  {
    setMember("s_xdate", newXdate);
  }

  public Date getClosedate()
  {
    return getDate("s_closedate");
  }

  public void setClosedate(Date newClosedate)
  {
    setMember("s_closedate", newClosedate);
  }

  public String getXmonxr()
  {
    return getString("s_xmonxr");
  }

  public void setXmonxr(String newXmonxr)
  {
    setMember("s_xmonxr", newXmonxr);
  }

  public String getUserid()
  {
    return getString("s_userid");
  }

  public void setUserid(String newUserid)
  {
    setMember("s_userid", newUserid);
  }

  public String getUserbranch()
  {
    return getString("s_userbranch");
  }

  public void setUserbranch(String newUserbranch)
  {
    setMember("s_userbranch", newUserbranch);
  }

  public Date getEditdate()
  {
    return getDate("s_editdate");
  }

  public void setEditdate(Date newEditdate)
  {
    setMember("s_editdate", newEditdate);
  }

  /**
   * The stored value is a java.sql.Time, which carries a time of day apart from the s_editdate
   * column.
   */
  public Time getEdittime()
  {
    return getTime("s_edittime");
  }

  public void setEdittime(Time newEdittime)
  {
    setMember("s_edittime", newEdittime);
  }

  public Date getMeetingdate()
  {
    return getDate("s_meetingdate");
  }

  public void setMeetingdate(Date newMeetingdate)
  {
    setMember("s_meetingdate", newMeetingdate);
  }

  public String getRemark()
  {
    return getString("s_remark");
  }

  public void setRemark(String newRemark)
  {
    setMember("s_remark", newRemark);
  }

  public Date getAnnouncedate()
  {
    return getDate("s_announcedate");
  }

  public void setAnnouncedate(Date newAnnouncedate)
  {
    setMember("s_announcedate", newAnnouncedate);
  }

  public String getReferid()
  {
    return getString("s_referid");
  }

  public void setReferid(String newReferid)
  {
    setMember("s_referid", newReferid);
  }
  

  /**
   * Copies the current ResultSet row into the bean; the cursor must already be positioned on a
   * row.
   */
  public void fetchResult(ResultSet rs) throws SQLException
  {
    // The parent's fetchResult runs first, so the setters below overwrite whatever it stored for
    // these columns.
    super.fetchResult(rs);

    setLoguserid(rs.getString("loguserid"));
    setLoguserbranch(rs.getString("loguserbranch"));
    setLogsysdate(rs.getTimestamp("logsysdate"));
    setLogprogname(rs.getString("logprogname"));
    setLogeditdate(rs.getDate("logeditdate"));
    setLogaction(rs.getString("logaction"));
    // getInt gives 0 for SQL NULL and wasNull is not consulted, so NULL and 0 both end up as 0.
    setLogseqno(rs.getInt("logseqno"));
    setLogoldflag(rs.getString("logoldflag"));
    setSharecode(rs.getString("s_sharecode"));
    setXdate(rs.getDate("s_xdate"));
    setClosedate(rs.getDate("s_closedate"));
    setXmonxr(rs.getString("s_xmonxr"));
    setUserid(rs.getString("s_userid"));
    setUserbranch(rs.getString("s_userbranch"));
    setEditdate(rs.getDate("s_editdate"));
    // getTime returns null for SQL NULL, so s_edittime stays null rather than becoming midnight.
    setEdittime(rs.getTime("s_edittime"));
    setMeetingdate(rs.getDate("s_meetingdate"));
    setRemark(rs.getString("s_remark"));
    setAnnouncedate(rs.getDate("s_announcedate"));
    setReferid(rs.getString("s_referid"));
  }
  
  /**
   * Binds each member to the named parameter of the same column name; insert calls it after
   * creating the statement and before executing it.
   */
  protected void assignParameters(ExecuteStatement sql) throws Exception
  {
    // A null statement ends the method with nothing bound.
    if(sql==null) return;

    sql.setParameter("loguserid" , getLoguserid());
    sql.setParameter("loguserbranch" , getLoguserbranch());
    sql.setParameter("logsysdate" , getLogsysdate());
    sql.setParameter("logprogname" , getLogprogname());
    sql.setParameter("logeditdate" , getLogeditdate());
    sql.setParameter("logaction" , getLogaction());
    // logseqno is bound as an int, so a 0 read from a NULL column goes back to the database as 0.
    sql.setParameter("logseqno" , getLogseqno());
    sql.setParameter("logoldflag" , getLogoldflag());
    sql.setParameter("s_sharecode" , getSharecode());
    sql.setParameter("s_xdate" , getXdate());
    sql.setParameter("s_closedate" , getClosedate());
    sql.setParameter("s_xmonxr" , getXmonxr());
    sql.setParameter("s_userid" , getUserid());
    sql.setParameter("s_userbranch" , getUserbranch());
    sql.setParameter("s_editdate" , getEditdate());
    sql.setParameter("s_edittime" , getEdittime());
    sql.setParameter("s_meetingdate" , getMeetingdate());
    sql.setParameter("s_remark" , getRemark());
    sql.setParameter("s_announcedate" , getAnnouncedate());
    sql.setParameter("s_referid" , getReferid());
  }

  /**
   * Inserts the current members as one new row and returns the update count from executeUpdate.
   */
  public int insert(Connection conn) throws Exception
  {
    ExecuteStatement sql = createQueryForInsert(conn);
    assignParameters(sql);
    return sql.executeUpdate(conn);
  }

}
