/*
 * Maps the ttfg table's three columns to a bean keyed by the prefixed column names, while the
 * accessors drop the s_ prefix, so getEffdate reads "s_effdate". fetchResult fills it from the
 * current ResultSet row, and insert builds an insert statement, binds the members by the same
 * names through assignParameters and runs it.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;

public class TTFGContent extends BeanTable
{
  protected void initialize()
  {
    super.initialize();
    setTable("ttfg");
    // column types are java.sql.Types codes
    addSchema("s_effdate", 91);
    addSchema("s_gaprate", 3);
    addSchema("s_sharecode", 1);
  }

  public Date getEffdate()
  {
    return getDate("s_effdate");
  }

  public void setEffdate(Date newEffdate)
  {
    setMember("s_effdate", newEffdate);
  }

  public BigDecimal getGaprate()
  {
    return getBigDecimal("s_gaprate");
  }

  public void setGaprate(BigDecimal newGaprate)
  {
    setMember("s_gaprate", newGaprate);
  }

  public String getSharecode()
  {
    return getString("s_sharecode");
  }

  public void setSharecode(String newSharecode)
  {
    setMember("s_sharecode", newSharecode);
  }

  public void fetchResult(ResultSet rs)
    throws SQLException
  {
    super.fetchResult(rs);
    setEffdate(rs.getDate("s_effdate"));
    // s_gaprate is DECIMAL (code 3), so it is read as text and converted by stringToBigDecimal.
    setGaprate(stringToBigDecimal(rs.getString("s_gaprate")));
    setSharecode(rs.getString("s_sharecode"));
  }

  protected void assignParameters(ExecuteStatement sql)
    throws Exception
  {
    if (sql == null) {
      return;
    }
    sql.setParameter("s_effdate", getEffdate());
    sql.setParameter("s_gaprate", getGaprate());
    sql.setParameter("s_sharecode", getSharecode());
  }

  /**
   * Uses the one connection both to build the statement and to run it.
   */
  public int insert(Connection connection)
    throws Exception
  {
    ExecuteStatement sql = createQueryForInsert(connection);
    assignParameters(sql);
    return sql.executeUpdate(connection);
  }
}
