/*
 * Maps rows of the HCO table to a bean of ten named columns, and moves those values between
 * another bean, a JDBC result row and a named-parameter statement. initialize registers each
 * column with its SQL type. The typed getters and setters read and write members under the same
 * names, and obtain, fetchResult and assignParameters all go through those accessors. insert binds
 * every member into the statement built for inserting and returns its update count. collect runs
 * the collect query and adds one new HCOContent per row to this instance.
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
import java.sql.Types;
import java.util.Map;

/**
 * setTable, addSchema, setMember, the typed readers and the query builders called below are not
 * defined here, so they come from the BeanTable hierarchy.
 */
public class HCOContent extends BeanTable {

  @Override
  protected void initialize() {
    // super.initialize() runs before setTable and addSchema, so the table and column entries added
    // here come after whatever the base registers.
    super.initialize();
    
    setTable("HCO");
    
    // Each name here is also the member key used by the accessors, the field name passed to mapper
    // in obtain, the column label in fetchResult and the parameter name in assignParameters, so a
    // rename must change all of them together; amt is DECIMAL and held as BigDecimal, coldate as
    // java.sql.Date, the rest as String.
    addSchema("coldate", Types.DATE);
    addSchema("custacct", Types.CHAR);
    addSchema("custcode", Types.CHAR);
    addSchema("account", Types.CHAR);
    addSchema("amt", Types.DECIMAL);
    addSchema("xchgmkt", Types.CHAR);
    addSchema("coltype", Types.CHAR);
    addSchema("trxbranch", Types.CHAR);
    addSchema("trxmktid", Types.CHAR);
    addSchema("trxteamid", Types.CHAR);
  }
  
  @Override
  public String fetchVersion() {
    // Appends one line to the base version text; HCOContent.class is concatenated through
    // Class.toString, giving "class com.fs.dev.smart.db.HCOContent=$Revision$" and a newline.
    return (super.fetchVersion() + HCOContent.class + "=$Revision$\n");
  }
  
  
  public Date getColdate() { return getDate("coldate"); }
  public void setColdate(Date newColdate) { setMember("coldate", newColdate); }
  
  public String getCustacct() { return getString("custacct"); }
  public void setCustacct(String newCustacct) { setMember("custacct", newCustacct); }
  
  public String getCustcode() { return getString("custcode"); }
  public void setCustcode(String newCustcode) { setMember("custcode", newCustcode); }
  
  public String getAccount() { return getString("account"); }
  public void setAccount(String newAccount) { setMember("account", newAccount); }
  
  public BigDecimal getAmt() { return getBigDecimal("amt"); }
  public void setAmt(BigDecimal newAmt) { setMember("amt", newAmt); }
  
  public String getXchgmkt() { return getString("xchgmkt"); }
  public void setXchgmkt(String newXchgmkt) { setMember("xchgmkt", newXchgmkt); }
  
  public String getColtype() { return getString("coltype"); }
  public void setColtype(String newColtype) { setMember("coltype", newColtype); }
  
  public String getTrxbranch() { return getString("trxbranch"); }
  public void setTrxbranch(String newTrxbranch) { setMember("trxbranch", newTrxbranch); }
  
  public String getTrxmktid() { return getString("trxmktid"); }
  public void setTrxmktid(String newTrxmktid) { setMember("trxmktid", newTrxmktid); }
  
  public String getTrxteamid() { return getString("trxteamid"); }
  public void setTrxteamid(String newTrxteamid) { setMember("trxteamid", newTrxteamid); }
  
  @Override
  public boolean obtain(BeanSchemaInterface bean) throws Exception {
    // With a null source no field is copied, and the result is whatever the base obtain returns
    // for null.
    if (bean == null) return super.obtain(bean);
    
    // Each source field is looked up by the name mapper returns for the local column, then
    // converted with the as method matching that column's type before the setter stores it.
    setColdate(bean.getFieldByName(mapper("coldate")).asDate());
    setCustacct(bean.getFieldByName(mapper("custacct")).asString());
    setCustcode(bean.getFieldByName(mapper("custcode")).asString());
    setAccount(bean.getFieldByName(mapper("account")).asString());
    setAmt(bean.getFieldByName(mapper("amt")).asBigDecimal());
    setXchgmkt(bean.getFieldByName(mapper("xchgmkt")).asString());
    setColtype(bean.getFieldByName(mapper("coltype")).asString());
    setTrxbranch(bean.getFieldByName(mapper("trxbranch")).asString());
    setTrxmktid(bean.getFieldByName(mapper("trxmktid")).asString());
    setTrxteamid(bean.getFieldByName(mapper("trxteamid")).asString());
    
    return super.obtain(bean);
  }
  
  @Override
  public void fetchResult(ResultSet rs) throws SQLException {
    // The base call runs first and the ten columns are then read by label from the current row, so
    // the caller must already have positioned rs on a row.
    super.fetchResult(rs);
    
    setColdate(rs.getDate("coldate"));
    setCustacct(rs.getString("custacct"));
    setCustcode(rs.getString("custcode"));
    setAccount(rs.getString("account"));
    // amt is read as text and converted by stringToBigDecimal; an SQL NULL reaches the converter
    // as a null string.
    setAmt(stringToBigDecimal(rs.getString("amt")));
    setXchgmkt(rs.getString("xchgmkt"));
    setColtype(rs.getString("coltype"));
    setTrxbranch(rs.getString("trxbranch"));
    setTrxmktid(rs.getString("trxmktid"));
    setTrxteamid(rs.getString("trxteamid"));
  }

  /**
   * Binds every member to the statement parameter of the same name; a null statement is ignored
   * and nothing is bound.
   */
  protected void assignParameters(ExecuteStatement sql) throws Exception {
    if (sql == null) return;
    
    sql.setParameter("coldate", getColdate());
    sql.setParameter("custacct", getCustacct());
    sql.setParameter("custcode", getCustcode());
    sql.setParameter("account", getAccount());
    sql.setParameter("amt", getAmt());
    sql.setParameter("xchgmkt", getXchgmkt());
    sql.setParameter("coltype", getColtype());
    sql.setParameter("trxbranch", getTrxbranch());
    sql.setParameter("trxmktid", getTrxmktid());
    sql.setParameter("trxteamid", getTrxteamid());
  }

  /**
   * Builds the insert statement, binds all ten members through assignParameters, then returns the
   * row count that executeUpdate reports.
   */
  public int insert(Connection connection,Connection centerConnection,Connection globalConnection,Map transientVar) throws Exception  {
	  ExecuteStatement sql = createQueryForInsert(connection);
    assignParameters(sql);
    return sql.executeUpdate(connection);
  }

  /**
   * Returns the number of rows read, 0 when the query yields none; removeAlls runs before the
   * query, and each row gets a fresh HCOContent filled by fetchResult and appended with add, so
   * rows never share one set of members.
   */
  public int collect(Connection connection,Connection centerConnection,Connection globalConnection,Map transientVar) throws Exception  {
    removeAlls();
    PermissionBean fsPermission = (global == null ? null : global.getPermission());

      ExecuteStatement sql = createQueryForCollect(connection);
      int result = 0;
      ResultSet rs = sql.executeQuery(connection);
      while(rs.next()) {
        result++;
        HCOContent hcoContent = new HCOContent();
        hcoContent.fetchResult(rs);
        add(hcoContent);
      }
      close(rs);

    return result;
  }
  
}
