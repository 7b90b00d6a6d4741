/*
 * Maps the ttrn table's four columns (three CHAR and s_effdate as DATE, code 91) to a bean whose
 * unprefixed getters and setters use the full s_ column keys. fetchResult fills it from the
 * current ResultSet row, and insert builds the insert statement, binds each member by column name
 * via assignParameters and runs it.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;

public class TTRNContent extends BeanTable
{
  protected void initialize()
  {
    super.initialize();
    setTable("ttrn");
    // column types are java.sql.Types codes
    addSchema("s_runtype", 1);
    addSchema("s_effdate", 91);
    addSchema("s_branch", 1);
    addSchema("s_runno", 1);
  }

  public String getRuntype()
  {
    return getString("s_runtype");
  }

  public void setRuntype(String newRuntype)
  {
    setMember("s_runtype", newRuntype);
  }

  public Date getEffdate()
  {
    return getDate("s_effdate");
  }

  public void setEffdate(Date newEffdate)
  {
    setMember("s_effdate", newEffdate);
  }

  public String getBranch()
  {
    return getString("s_branch");
  }

  public void setBranch(String newBranch)
  {
    setMember("s_branch", newBranch);
  }

  public String getRunno()
  {
    return getString("s_runno");
  }

  public void setRunno(String newRunno)
  {
    setMember("s_runno", newRunno);
  }

  public void fetchResult(ResultSet rs)
    throws SQLException
  {
    super.fetchResult(rs);
    setRuntype(rs.getString("s_runtype"));
    // getDate returns null for a NULL s_effdate, and that null becomes the member value.
    setEffdate(rs.getDate("s_effdate"));
    setBranch(rs.getString("s_branch"));
    setRunno(rs.getString("s_runno"));
  }

  protected void assignParameters(ExecuteStatement sql)
    throws Exception
  {
    // A null statement skips binding.
    if (sql == null) {
      return;
    }
    sql.setParameter("s_runtype", getRuntype());
    sql.setParameter("s_effdate", getEffdate());
    sql.setParameter("s_branch", getBranch());
    sql.setParameter("s_runno", getRunno());
  }

  public int insert(Connection connection)
    throws Exception
  {
    ExecuteStatement sql = createQueryForInsert(connection);
    assignParameters(sql);
    return sql.executeUpdate(connection);
  }
}
