/*
 * Maps one row of the mbfs table onto this bean. initialize registers eight columns with their SQL
 * types, and each getter and setter pair reads and writes one value under its column name.
 * fetchResult fills the values from a query row, and insert binds them by name into a generated
 * insert statement and runs it. The column name strings are the keys shared by the schema, the
 * accessors, row reading and parameter binding, so renaming a column means changing it in every
 * one of those places.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class MBFSContent extends BeanTable {

  @Override
  protected void initialize() {
    // Parent setup runs first, so the table name and schema entries below are added on top of it.
    super.initialize();
    setTable("mbfs");
    addSchema("s_action", Types.CHAR);
    addSchema("s_reposttype", Types.CHAR);
    addSchema("s_repostdate", Types.DATE);
    addSchema("s_repostno", Types.CHAR);
    addSchema("s_cdreftype", Types.CHAR);
    addSchema("s_cdrefdate", Types.DATE);
    addSchema("s_cdrefno", Types.CHAR);
    addSchema("s_cdseqno", Types.INTEGER);
  }

  public String getAction() {
    return getString("s_action");
  }

  public void setAction(String newAction) {
    setMember("s_action", newAction);
  }

  public String getReposttype() {
    return getString("s_reposttype");
  }

  public void setReposttype(String newReposttype) {
    setMember("s_reposttype", newReposttype);
  }

  public Date getRepostdate() {
    return getDate("s_repostdate");
  }

  public void setRepostdate(Date newRepostdate) {
    setMember("s_repostdate", newRepostdate);
  }

  public String getRepostno() {
    return getString("s_repostno");
  }

  public void setRepostno(String newRepostno) {
    setMember("s_repostno", newRepostno);
  }

  public String getCdreftype() {
    return getString("s_cdreftype");
  }

  public void setCdreftype(String newCdreftype) {
    setMember("s_cdreftype", newCdreftype);
  }

  public Date getCdrefdate() {
    return getDate("s_cdrefdate");
  }

  public void setCdrefdate(Date newCdrefdate) {
    setMember("s_cdrefdate", newCdrefdate);
  }

  public String getCdrefno() {
    return getString("s_cdrefno");
  }

  public void setCdrefno(String newCdrefno) {
    setMember("s_cdrefno", newCdrefno);
  }

  public int getCdseqno() {
    return getInt("s_cdseqno");
  }

  public void setCdseqno(int newCdseqno) {
    setMember("s_cdseqno", newCdseqno);
  }

  @Override
  public void fetchResult(ResultSet rs) throws SQLException {
    super.fetchResult(rs);
    setAction(rs.getString("s_action"));
    setReposttype(rs.getString("s_reposttype"));
    setRepostdate(rs.getDate("s_repostdate"));
    setRepostno(rs.getString("s_repostno"));
    setCdreftype(rs.getString("s_cdreftype"));
    setCdrefdate(rs.getDate("s_cdrefdate"));
    setCdrefno(rs.getString("s_cdrefno"));
    // JDBC getInt yields 0 for a SQL NULL, so a missing sequence number is stored as 0 rather than
    // null.
    setCdseqno(rs.getInt("s_cdseqno"));
  }

  protected void assignParameters(ExecuteStatement sql) throws Exception {
    // A null statement leaves nothing bound, and the method returns without error.
    if (sql == null)
      return;
    sql.setParameter("s_action", getAction());
    sql.setParameter("s_reposttype", getReposttype());
    sql.setParameter("s_repostdate", getRepostdate());
    sql.setParameter("s_repostno", getRepostno());
    sql.setParameter("s_cdreftype", getCdreftype());
    sql.setParameter("s_cdrefdate", getCdrefdate());
    sql.setParameter("s_cdrefno", getCdrefno());
    sql.setParameter("s_cdseqno", getCdseqno());
  }

  @Override
  public int insert(Connection connection) throws Exception {
    // The insert statement is built, all eight current values are bound, and it is executed on the
    // same connection; the value executeUpdate reports is returned.
    ExecuteStatement sql = createQueryForInsert(connection);
    assignParameters(sql);
    return sql.executeUpdate(connection);
  }

}
