/*
 * Holds one row of the tacr table as a bean. initialize registers ten columns, the accessors store
 * values under those column names, fetchResult loads them from a ResultSet row, and insert writes
 * them as a new row through assignParameters. Unlike TACCSTATUSContent, initialize here does not
 * call applyDefault.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;

public class TACRContent extends BeanTable
{
  /**
   * Registers the columns with the same type codes used elsewhere: 91 for the two dates and 1 for
   * the code fields.
   */
  @Override
protected void initialize() {
    super.initialize();
    setTable("tacr");
    addSchema("s_effdate", 91);
    addSchema("s_account", 1);
    addSchema("s_custacct", 1);
    addSchema("s_custcode", 1);
    addSchema("s_xchgmkt", 1);
    addSchema("s_calcommmethod", 1);
    addSchema("s_packagetype", 1);
    addSchema("s_servicetype", 1);
    addSchema("s_enddate", 91);
    addSchema("s_product", 1);
  }

  /**
   * Accessors key members by column name; s_effdate and s_enddate are java.sql.Date and the rest
   * are String.
   */
  public Date getEffdate() {
    return getDate("s_effdate");
  }
  public void setEffdate(Date newEffdate) {
    setMember("s_effdate", newEffdate);
  }
  public String getAccount() {
    return getString("s_account");
  }
  public void setAccount(String newAccount) {
    setMember("s_account", newAccount);
  }
  public String getCustacct() {
    return getString("s_custacct");
  }
  public void setCustacct(String newCustacct) {
    setMember("s_custacct", newCustacct);
  }
  public String getCustcode() {
    return getString("s_custcode");
  }
  public void setCustcode(String newCustcode) {
    setMember("s_custcode", newCustcode);
  }
  public String getXchgmkt() {
    return getString("s_xchgmkt");
  }
  public void setXchgmkt(String newXchgmkt) {
    setMember("s_xchgmkt", newXchgmkt);
  }
  public String getCalcommmethod() {
    return getString("s_calcommmethod");
  }
  public void setCalcommmethod(String newCalcommmethod) {
    setMember("s_calcommmethod", newCalcommmethod);
  }
  public String getPackagetype() {
    return getString("s_packagetype");
  }
  public void setPackagetype(String newPackagetype) {
    setMember("s_packagetype", newPackagetype);
  }
  public String getServicetype() {
    return getString("s_servicetype");
  }
  public void setServicetype(String newServicetype) {
    setMember("s_servicetype", newServicetype);
  }
  public Date getEnddate() {
    return getDate("s_enddate");
  }
  public void setEnddate(Date newEnddate) {
    setMember("s_enddate", newEnddate);
  }
  public String getProduct() {
    return getString("s_product");
  }
  public void setProduct(String newProduct) {
    setMember("s_product", newProduct);
  }

  /**
   * Fills the bean from the row rs currently points at, superclass first; dates stay null for SQL
   * NULL columns.
   */
  @Override
public void fetchResult(ResultSet rs) throws SQLException {
    super.fetchResult(rs);

    setEffdate(rs.getDate("s_effdate"));
    setAccount(rs.getString("s_account"));
    setCustacct(rs.getString("s_custacct"));
    setCustcode(rs.getString("s_custcode"));
    setXchgmkt(rs.getString("s_xchgmkt"));
    setCalcommmethod(rs.getString("s_calcommmethod"));
    setPackagetype(rs.getString("s_packagetype"));
    setServicetype(rs.getString("s_servicetype"));
    setEnddate(rs.getDate("s_enddate"));
    setProduct(rs.getString("s_product"));
  }

/**
 * Binds each member under its column name and does nothing when sql is null.
 */
protected void assignParameters(ExecuteStatement sql) throws Exception {
    if (sql == null) return;

    sql.setParameter("s_effdate", getEffdate());
    sql.setParameter("s_account", getAccount());
    sql.setParameter("s_custacct", getCustacct());
    sql.setParameter("s_custcode", getCustcode());
    sql.setParameter("s_xchgmkt", getXchgmkt());
    sql.setParameter("s_calcommmethod", getCalcommmethod());
    sql.setParameter("s_packagetype", getPackagetype());
    sql.setParameter("s_servicetype", getServicetype());
    sql.setParameter("s_enddate", getEnddate());
    sql.setParameter("s_product", getProduct());
  }

  /**
   * Creates the insert statement on the connection, binds the ten members and returns the
   * affected-row count from executeUpdate.
   */
  @Override
public int insert(Connection connection) throws Exception {
    final ExecuteStatement sql = this.createQueryForInsert(connection);
    this.assignParameters(sql);

    return sql.executeUpdate(connection);
  }
}
