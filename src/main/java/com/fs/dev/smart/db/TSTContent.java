/*
 * Maps rows of the TST table to a bean whose members are keyed by column name: initialize
 * registers each column with a type code, and each getter/setter pair reads or writes the member
 * under that same string key. Values come in from a ResultSet row (fetchResult), from another
 * BeanSchemaInterface (obtain), or through the setters. They go out through assignParameters,
 * which binds each member as a named parameter. insert builds, binds and runs one insert. collect
 * turns each query row into a new TSTContent added to this one and returns the row count. The
 * column name strings must match across initialize, the accessors, fetchResult and
 * assignParameters, since each path looks members up by name.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.ExecuteStatement;
import com.fs.bean.util.PermissionBean;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

public class TSTContent extends BeanTable
{
  /**
   * super.initialize() runs before this table's name and 25 columns are registered, so the base
   * setup happens first; 4 is INTEGER in java.sql.Types.
   */
  protected void initialize()
  {
    super.initialize();
    setTable("TST");
    // column types are java.sql.Types codes
    addSchema("shareid", 4);
    // Code 1 is CHAR; the text columns use it and their accessors work with String.
    addSchema("sharecode", 1);
    // Code 91 is DATE, handled as java.sql.Date.
    addSchema("closedate", 91);
    // Code 3 is DECIMAL; the price, unit and volume columns use it and are held as BigDecimal.
    addSchema("closeprice", 3);
    addSchema("openprice", 3);
    addSchema("highprice", 3);
    addSchema("lowprice", 3);
    addSchema("avgprice", 3);
    addSchema("totalunit", 3);
    addSchema("totalvolume", 3);
    // Code 5 is SMALLINT, handled in Java as int like shareid.
    addSchema("securitynum", 5);
    addSchema("board", 1);
    addSchema("flag1", 1);
    addSchema("flag2", 1);
    addSchema("flag3", 1);
    addSchema("flag4", 1);
    addSchema("flag5", 1);
    addSchema("flag6", 1);
    addSchema("securitycode", 1);
    addSchema("ncrtypeflag", 1);
    addSchema("debttypeflag", 1);
    addSchema("sedolcode", 1);
    addSchema("dwcantrade", 1);
    addSchema("riccode", 1);
    addSchema("isincode", 1);
  }

  /**
   * Appends a line naming this class to what the superclass returns (concatenating
   * TSTContent.class gives "class " plus the full name), so each level of the hierarchy adds its
   * own entry.
   */
  public String fetchVersion()
  {
    return super.fetchVersion() + TSTContent.class + "=$Revision$\n";
  }

  /**
   * Each accessor below wraps getInt, getString, getDate, getBigDecimal or setMember under the key
   * given to addSchema; that key must stay identical so the accessor, fetchResult and
   * assignParameters all touch the same member.
   */
  public int getShareid()
  {
    return getInt("shareid");
  }

  public void setShareid(int newShareid)
  {
    setMember("shareid", newShareid);
  }

  public String getSharecode()
  {
    return getString("sharecode");
  }

  public void setSharecode(String newSharecode)
  {
    setMember("sharecode", newSharecode);
  }

  public Date getClosedate()
  {
    return getDate("closedate");
  }

  public void setClosedate(Date newClosedate)
  {
    setMember("closedate", newClosedate);
  }

  public BigDecimal getCloseprice()
  {
    return getBigDecimal("closeprice");
  }

  public void setCloseprice(BigDecimal newCloseprice)
  {
    setMember("closeprice", newCloseprice);
  }

  public BigDecimal getOpenprice()
  {
    return getBigDecimal("openprice");
  }

  public void setOpenprice(BigDecimal newOpenprice)
  {
    setMember("openprice", newOpenprice);
  }

  public BigDecimal getHighprice()
  {
    return getBigDecimal("highprice");
  }

  public void setHighprice(BigDecimal newHighprice)
  {
    setMember("highprice", newHighprice);
  }

  public BigDecimal getLowprice()
  {
    return getBigDecimal("lowprice");
  }

  public void setLowprice(BigDecimal newLowprice)
  {
    setMember("lowprice", newLowprice);
  }

  public BigDecimal getAvgprice()
  {
    return getBigDecimal("avgprice");
  }

  public void setAvgprice(BigDecimal newAvgprice)
  {
    setMember("avgprice", newAvgprice);
  }

  public BigDecimal getTotalunit()
  {
    return getBigDecimal("totalunit");
  }

  public void setTotalunit(BigDecimal newTotalunit)
  {
    setMember("totalunit", newTotalunit);
  }

  public BigDecimal getTotalvolume()
  {
    return getBigDecimal("totalvolume");
  }

  public void setTotalvolume(BigDecimal newTotalvolume)
  {
    setMember("totalvolume", newTotalvolume);
  }

  public int getSecuritynum()
  {
    return getInt("securitynum");
  }

  public void setSecuritynum(int newSecuritynum)
  {
    setMember("securitynum", newSecuritynum);
  }

  public String getBoard()
  {
    return getString("board");
  }

  public void setBoard(String newBoard)
  {
    setMember("board", newBoard);
  }

  public String getFlag1()
  {
    return getString("flag1");
  }

  public void setFlag1(String newFlag1)
  {
    setMember("flag1", newFlag1);
  }

  public String getFlag2()
  {
    return getString("flag2");
  }

  public void setFlag2(String newFlag2)
  {
    setMember("flag2", newFlag2);
  }

  public String getFlag3()
  {
    return getString("flag3");
  }

  public void setFlag3(String newFlag3)
  {
    setMember("flag3", newFlag3);
  }

  public String getFlag4()
  {
    return getString("flag4");
  }

  public void setFlag4(String newFlag4)
  {
    setMember("flag4", newFlag4);
  }

  public String getFlag5()
  {
    return getString("flag5");
  }

  public void setFlag5(String newFlag5)
  {
    setMember("flag5", newFlag5);
  }

  public String getFlag6()
  {
    return getString("flag6");
  }

  public void setFlag6(String newFlag6)
  {
    setMember("flag6", newFlag6);
  }

  public String getSecuritycode()
  {
    return getString("securitycode");
  }

  public void setSecuritycode(String newSecuritycode)
  {
    setMember("securitycode", newSecuritycode);
  }

  public String getNcrtypeflag()
  {
    return getString("ncrtypeflag");
  }

  public void setNcrtypeflag(String newNcrtypeflag)
  {
    setMember("ncrtypeflag", newNcrtypeflag);
  }

  public String getDebttypeflag()
  {
    return getString("debttypeflag");
  }

  public void setDebttypeflag(String newDebttypeflag)
  {
    setMember("debttypeflag", newDebttypeflag);
  }

  public String getSedolcode()
  {
    return getString("sedolcode");
  }

  public void setSedolcode(String newSedolcode)
  {
    setMember("sedolcode", newSedolcode);
  }

  public String getDwcantrade()
  {
    return getString("dwcantrade");
  }

  public void setDwcantrade(String newDwcantrade)
  {
    setMember("dwcantrade", newDwcantrade);
  }

  public String getRiccode()
  {
    return getString("riccode");
  }

  public void setRiccode(String newRiccode)
  {
    setMember("riccode", newRiccode);
  }

  public String getIsincode()
  {
    return getString("isincode");
  }

  public void setIsincode(String newIsincode)
  {
    setMember("isincode", newIsincode);
  }

  /**
   * Copies each of the 25 columns from another bean: mapper(column) gives the name looked up with
   * getFieldByName, and the field is converted with asInt, asString, asDate or asBigDecimal to fit
   * the setter. A null bean skips the copying and goes straight to super.obtain(null); otherwise
   * super.obtain(bean) runs after all fields are set and its result is returned.
   */
  public boolean obtain(BeanSchemaInterface bean) throws Exception
  {
    if (bean == null) {
      return super.obtain(bean);
    }
    // shareid and securitynum use asInt to match their int setters.
    setShareid(bean.getFieldByName(mapper("shareid")).asInt());
    setSharecode(bean.getFieldByName(mapper("sharecode")).asString());
    setClosedate(bean.getFieldByName(mapper("closedate")).asDate());
    setCloseprice(bean.getFieldByName(mapper("closeprice")).asBigDecimal());
    setOpenprice(bean.getFieldByName(mapper("openprice")).asBigDecimal());
    setHighprice(bean.getFieldByName(mapper("highprice")).asBigDecimal());
    setLowprice(bean.getFieldByName(mapper("lowprice")).asBigDecimal());
    setAvgprice(bean.getFieldByName(mapper("avgprice")).asBigDecimal());
    setTotalunit(bean.getFieldByName(mapper("totalunit")).asBigDecimal());
    setTotalvolume(bean.getFieldByName(mapper("totalvolume")).asBigDecimal());
    setSecuritynum(bean.getFieldByName(mapper("securitynum")).asInt());
    setBoard(bean.getFieldByName(mapper("board")).asString());
    setFlag1(bean.getFieldByName(mapper("flag1")).asString());
    setFlag2(bean.getFieldByName(mapper("flag2")).asString());
    setFlag3(bean.getFieldByName(mapper("flag3")).asString());
    setFlag4(bean.getFieldByName(mapper("flag4")).asString());
    setFlag5(bean.getFieldByName(mapper("flag5")).asString());
    setFlag6(bean.getFieldByName(mapper("flag6")).asString());
    setSecuritycode(bean.getFieldByName(mapper("securitycode")).asString());
    setNcrtypeflag(bean.getFieldByName(mapper("ncrtypeflag")).asString());
    setDebttypeflag(bean.getFieldByName(mapper("debttypeflag")).asString());
    setSedolcode(bean.getFieldByName(mapper("sedolcode")).asString());
    setDwcantrade(bean.getFieldByName(mapper("dwcantrade")).asString());
    setRiccode(bean.getFieldByName(mapper("riccode")).asString());
    setIsincode(bean.getFieldByName(mapper("isincode")).asString());
    return super.obtain(bean);
  }

  /**
   * Fills this bean from the row the ResultSet currently points at, so the caller must already
   * have called next(), as collect does. super.fetchResult runs first, then each column is read by
   * name.
   */
  public void fetchResult(ResultSet rs)
    throws SQLException
  {
    super.fetchResult(rs);
    // JDBC getInt returns 0 for SQL NULL, so a NULL shareid or securitynum becomes 0, not null.
    setShareid(rs.getInt("shareid"));
    setSharecode(rs.getString("sharecode"));
    setClosedate(rs.getDate("closedate"));
    // DECIMAL columns are read as text and converted by stringToBigDecimal rather than
    // rs.getBigDecimal; a NULL column reaches it as null from getString.
    setCloseprice(stringToBigDecimal(rs.getString("closeprice")));
    setOpenprice(stringToBigDecimal(rs.getString("openprice")));
    setHighprice(stringToBigDecimal(rs.getString("highprice")));
    setLowprice(stringToBigDecimal(rs.getString("lowprice")));
    setAvgprice(stringToBigDecimal(rs.getString("avgprice")));
    setTotalunit(stringToBigDecimal(rs.getString("totalunit")));
    setTotalvolume(stringToBigDecimal(rs.getString("totalvolume")));
    setSecuritynum(rs.getInt("securitynum"));
    // getString and getDate return null for SQL NULL, so those members are set to null.
    setBoard(rs.getString("board"));
    setFlag1(rs.getString("flag1"));
    setFlag2(rs.getString("flag2"));
    setFlag3(rs.getString("flag3"));
    setFlag4(rs.getString("flag4"));
    setFlag5(rs.getString("flag5"));
    setFlag6(rs.getString("flag6"));
    setSecuritycode(rs.getString("securitycode"));
    setNcrtypeflag(rs.getString("ncrtypeflag"));
    setDebttypeflag(rs.getString("debttypeflag"));
    setSedolcode(rs.getString("sedolcode"));
    setDwcantrade(rs.getString("dwcantrade"));
    setRiccode(rs.getString("riccode"));
    setIsincode(rs.getString("isincode"));
  }

  /**
   * Binds each of the 25 members as a parameter named after its column, so the statement from
   * createQueryForInsert must use these names. A null statement returns without binding anything.
   */
  protected void assignParameters(ExecuteStatement sql)
    throws Exception
  {
    if (sql == null) {
      return;
    }
    sql.setParameter("shareid", getShareid());
    sql.setParameter("sharecode", getSharecode());
    sql.setParameter("closedate", getClosedate());
    sql.setParameter("closeprice", getCloseprice());
    sql.setParameter("openprice", getOpenprice());
    sql.setParameter("highprice", getHighprice());
    sql.setParameter("lowprice", getLowprice());
    sql.setParameter("avgprice", getAvgprice());
    sql.setParameter("totalunit", getTotalunit());
    sql.setParameter("totalvolume", getTotalvolume());
    sql.setParameter("securitynum", getSecuritynum());
    sql.setParameter("board", getBoard());
    sql.setParameter("flag1", getFlag1());
    sql.setParameter("flag2", getFlag2());
    sql.setParameter("flag3", getFlag3());
    sql.setParameter("flag4", getFlag4());
    sql.setParameter("flag5", getFlag5());
    sql.setParameter("flag6", getFlag6());
    sql.setParameter("securitycode", getSecuritycode());
    sql.setParameter("ncrtypeflag", getNcrtypeflag());
    sql.setParameter("debttypeflag", getDebttypeflag());
    sql.setParameter("sedolcode", getSedolcode());
    sql.setParameter("dwcantrade", getDwcantrade());
    sql.setParameter("riccode", getRiccode());
    sql.setParameter("isincode", getIsincode());
  }

  /**
   * Builds the insert on connection, binds the current members via assignParameters, runs it on
   * the same connection and returns executeUpdate's result.
   */
  public int insert(Connection connection, Connection centerConnection, Connection globalConnection, Map transientVar)
    throws Exception
  {
    ExecuteStatement sql = createQueryForInsert(connection);
    assignParameters(sql);
    return sql.executeUpdate(connection);
  }

  /**
   * removeAlls runs first; then each row of the collect query becomes a new TSTContent filled by
   * fetchResult and passed to add. The returned count is the rows read: a query yielding three
   * rows adds three beans and returns 3, an empty one adds none and returns 0.
   */
  public int collect(Connection connection, Connection centerConnection, Connection globalConnection, Map transientVar)
    throws Exception
  {
    removeAlls();
    PermissionBean fsPermission = this.global == null ? null : 
      this.global.getPermission();
    ExecuteStatement sql = createQueryForCollect(connection);
    int result = 0;
    ResultSet rs = sql.executeQuery(connection);
    while (rs.next())
    {
      result++;
      // A fresh instance per row keeps each row's values in its own bean, since fetchResult
      // overwrites the members of whatever bean it runs on.
      TSTContent aTSTContent = new TSTContent();
      aTSTContent.fetchResult(rs);
      add(aTSTContent);
    }
    // The ResultSet is closed only after the loop has read every row.
    close(rs);
    return result;
  }
}
