/*
 * Maps one row of the txo table to a bean with ten columns, each exposed through a typed getter
 * and setter over the inherited member store, keyed by column name. fetchResult fills that store
 * from a query row, and assignParameters binds the same values back to a statement by name. The
 * one statement method defined in this class is insert, which builds the statement, binds all
 * columns and returns the update count without marking key fields or writing a log entry.
 */
package com.fs.dev.smart.db;

/**
 * This object represents the properties and methods of a TXO.
 */
public class TXOContent extends com.fs.bean.ctrl.BeanTable {
    /**
     * Sets up the txo table and its columns.
     */
    @Override
    protected void initialize() {
        super.initialize();
        setTable("txo");
        // s_sharecode is declared CHAR here rather than VARCHAR, so values read back can carry the
        // padding that fixed-length SQL CHAR columns apply.
        addSchema("s_sharecode", java.sql.Types.CHAR);
        addSchema("s_xdate", java.sql.Types.DATE);
        addSchema("s_closedate", java.sql.Types.DATE);
        addSchema("s_xoonxr", java.sql.Types.VARCHAR);
        addSchema("s_userid", java.sql.Types.VARCHAR);
        addSchema("s_userbranch", java.sql.Types.VARCHAR);
        addSchema("s_editdate", java.sql.Types.DATE);
        addSchema("s_edittime", java.sql.Types.TIME);
        addSchema("s_remark", java.sql.Types.VARCHAR);
        addSchema("s_announcedate", java.sql.Types.DATE);
        // applyDefault runs after all ten columns are registered.
        applyDefault();
    }

  // For Field 'sharecode'
  public String getSharecode() {
  return getString("s_sharecode");
  }

  public void setSharecode(String newSharecode) {
  setMember("s_sharecode", newSharecode);
  }

  // For Field 'xdate'
  public java.sql.Date getXdate() {
  return getDate("s_xdate");
  }

  public void setXdate(java.sql.Date newXdate) {
  setMember("s_xdate", newXdate);
  }

  // For Field 'closedate'
  public java.sql.Date getClosedate() {
  return getDate("s_closedate");
  }

  public void setClosedate(java.sql.Date newClosedate) {
  setMember("s_closedate", newClosedate);
  }

  // For Field 'xoonxr'
  public String getXoonxr() {
  return getString("s_xoonxr");
  }

  public void setXoonxr(String newXoonxr) {
  setMember("s_xoonxr", newXoonxr);
  }

  // For Field 'userid'
  public String getUserid() {
  return getString("s_userid");
  }

  public void setUserid(String newUserid) {
  setMember("s_userid", newUserid);
  }

  // For Field 'userbranch'
  public String getUserbranch() {
  return getString("s_userbranch");
  }

  public void setUserbranch(String newUserbranch) {
  setMember("s_userbranch", newUserbranch);
  }

  // For Field 'editdate'
  public java.sql.Date getEditdate() {
  return getDate("s_editdate");
  }

  public void setEditdate(java.sql.Date newEditdate) {
  setMember("s_editdate", newEditdate);
  }

  // For Field 'edittime'
  public java.sql.Time getEdittime() {
  return getTime("s_edittime");
  }

  public void setEdittime(java.sql.Time newEdittime) {
  setMember("s_edittime", newEdittime);
  }

  // For Field 'remark'
  public String getRemark() {
  return getString("s_remark");
  }

  public void setRemark(String newRemark) {
  setMember("s_remark", newRemark);
  }

  // For Field 'announcedate'
  public java.sql.Date getAnnouncedate() {
  return getDate("s_announcedate");
  }

  public void setAnnouncedate(java.sql.Date newAnnouncedate) {
  setMember("s_announcedate", newAnnouncedate);
  }

    @Override
    public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {
        // The base class copies first, then each of the ten columns is read by name and stored
        // through its setter, with SQL NULL dates and strings kept as null.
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
   }

    protected void assignParameters(com.fs.bean.misc.ExecuteStatement sql) throws Exception {
        // Binds all ten columns by name from the current values, and a null statement returns
        // without binding anything.
        if(sql == null) return;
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
    }

    @Override
    public int insert(java.sql.Connection connection) throws Exception {
    // The statement takes every bound column, and executeUpdate's count is returned, for example 1
    // when the row is added.
    com.fs.bean.misc.ExecuteStatement sql = createQueryForInsert(connection);
    assignParameters(sql);
    return sql.executeUpdate(connection);
    }
}
