/*
 * Represents the MCBL balance table as a collection of beans, using unprefixed column names: four
 * identifying text columns and six decimal balances. Values enter from a database row through
 * fetchResult, or from another schema bean through obtain, which looks each field up under the
 * name returned by mapper. They leave through assignParameters, which binds them by name into a
 * statement. insert writes the current bean's values as one row. collect clears the held items and
 * refills them with one new bean per row returned by the collect query.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.ExecuteStatement;
import com.fs.bean.util.PermissionBean;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Map;

public class MCBLContent extends BeanTable {

  @Override
  protected void initialize() {
    super.initialize();
    // Unlike MCBContent, the table name here is upper case, and the columns have no s_ prefix and
    // are typed CHAR, so rows and statements for this bean use these bare names.
    setTable("MCBL");
    addSchema("custacct", Types.CHAR);
    addSchema("custcode", Types.CHAR);
    addSchema("account", Types.CHAR);
    addSchema("xchgmkt", Types.CHAR);
    addSchema("imgbalance", Types.DECIMAL);
    addSchema("advbalance", Types.DECIMAL);
    addSchema("cashbalance", Types.DECIMAL);
    addSchema("availbalance", Types.DECIMAL);
    addSchema("margbalance", Types.DECIMAL);
    addSchema("availmargbalance", Types.DECIMAL);
  }

  @Override
  public String fetchVersion() {
    // Concatenating the Class object uses its toString, so after the parent's text this appends
    // class com.fs.dev.smart.db.MCBLContent=$Revision$ followed by a newline.
    return super.fetchVersion() + MCBLContent.class
        + "=$Revision$\n";
  }

  public String getCustacct() {
    return getString("custacct");
  }

  public void setCustacct(String newCustacct) {
    setMember("custacct", newCustacct);
  }

  public String getCustcode() {
    return getString("custcode");
  }

  public void setCustcode(String newCustcode) {
    setMember("custcode", newCustcode);
  }

  public String getAccount() {
    return getString("account");
  }

  public void setAccount(String newAccount) {
    setMember("account", newAccount);
  }

  public String getXchgmkt() {
    return getString("xchgmkt");
  }

  public void setXchgmkt(String newXchgmkt) {
    setMember("xchgmkt", newXchgmkt);
  }

  public BigDecimal getImgbalance() {
    return getBigDecimal("imgbalance");
  }

  public void setImgbalance(BigDecimal newImgbalance) {
    setMember("imgbalance", newImgbalance);
  }

  public BigDecimal getAdvbalance() {
    return getBigDecimal("advbalance");
  }

  public void setAdvbalance(BigDecimal newAdvbalance) {
    setMember("advbalance", newAdvbalance);
  }

  public BigDecimal getCashbalance() {
    return getBigDecimal("cashbalance");
  }

  public void setCashbalance(BigDecimal newCashbalance) {
    setMember("cashbalance", newCashbalance);
  }

  public BigDecimal getAvailbalance() {
    return getBigDecimal("availbalance");
  }

  public void setAvailbalance(BigDecimal newAvailbalance) {
    setMember("availbalance", newAvailbalance);
  }

  public BigDecimal getMargbalance() {
    return getBigDecimal("margbalance");
  }

  public void setMargbalance(BigDecimal newMargbalance) {
    setMember("margbalance", newMargbalance);
  }

  public BigDecimal getAvailmargbalance() {
    return getBigDecimal("availmargbalance");
  }

  public void setAvailmargbalance(BigDecimal newAvailmargbalance) {
    setMember("availmargbalance", newAvailmargbalance);
  }

  @Override
  public boolean obtain(BeanSchemaInterface bean) throws Exception {
    // With no source bean there is nothing to copy, so the result is left entirely to the parent.
    if (bean == null)
      return super.obtain(bean);
    // Each field name passes through mapper before the lookup, so a source bean may hold these
    // values under other names. The found field is converted with asString or asBigDecimal to
    // match the setter.
    setCustacct(bean.getFieldByName(mapper("custacct")).asString());
    setCustcode(bean.getFieldByName(mapper("custcode")).asString());
    setAccount(bean.getFieldByName(mapper("account")).asString());
    setXchgmkt(bean.getFieldByName(mapper("xchgmkt")).asString());
    setImgbalance(bean.getFieldByName(mapper("imgbalance")).asBigDecimal());
    setAdvbalance(bean.getFieldByName(mapper("advbalance")).asBigDecimal());
    setCashbalance(bean.getFieldByName(mapper("cashbalance")).asBigDecimal());
    setAvailbalance(bean.getFieldByName(mapper("availbalance")).asBigDecimal());
    setMargbalance(bean.getFieldByName(mapper("margbalance")).asBigDecimal());
    setAvailmargbalance(bean.getFieldByName(mapper("availmargbalance"))
        .asBigDecimal());
    // The parent's obtain runs after all ten copies, and its boolean becomes this method's result.
    return super.obtain(bean);
  }

  @Override
  public void fetchResult(ResultSet rs) throws SQLException {
    super.fetchResult(rs);
    setCustacct(rs.getString("custacct"));
    setCustcode(rs.getString("custcode"));
    setAccount(rs.getString("account"));
    setXchgmkt(rs.getString("xchgmkt"));
    setImgbalance(stringToBigDecimal(rs.getString("imgbalance")));
    setAdvbalance(stringToBigDecimal(rs.getString("advbalance")));
    setCashbalance(stringToBigDecimal(rs.getString("cashbalance")));
    setAvailbalance(stringToBigDecimal(rs.getString("availbalance")));
    setMargbalance(stringToBigDecimal(rs.getString("margbalance")));
    setAvailmargbalance(stringToBigDecimal(rs
        .getString("availmargbalance")));
  }

  protected void assignParameters(ExecuteStatement sql) throws Exception {
    if (sql == null)
      return;
    sql.setParameter("custacct", getCustacct());
    sql.setParameter("custcode", getCustcode());
    sql.setParameter("account", getAccount());
    sql.setParameter("xchgmkt", getXchgmkt());
    sql.setParameter("imgbalance", getImgbalance());
    sql.setParameter("advbalance", getAdvbalance());
    sql.setParameter("cashbalance", getCashbalance());
    sql.setParameter("availbalance", getAvailbalance());
    sql.setParameter("margbalance", getMargbalance());
    sql.setParameter("availmargbalance", getAvailmargbalance());
  }

  public int insert(Connection connection, Connection centerConnection,
      Connection globalConnection, Map transientVar) throws Exception {
    // The statement is built and executed on connection, with all ten current values bound in
    // between, and the count from executeUpdate is returned.
    ExecuteStatement sql = createQueryForInsert(connection);
    assignParameters(sql);
    return sql.executeUpdate(connection);
  }

  public int collect(Connection connection, Connection centerConnection,
      Connection globalConnection, Map transientVar) throws Exception {

    // Existing items are removed first, so each call replaces the collection's contents rather
    // than appending to them.
    removeAlls();
    PermissionBean permission = null;
    if (global == null)
      permission = null;
    else
      permission = global.getPermission();

    ExecuteStatement sql = createQueryForCollect(connection);
    int result = 0;
    MCBLContent item = null;
    ResultSet rs = sql.executeQuery(connection);

    // Every row becomes a fresh MCBLContent, filled by fetchResult and added to this bean, and
    // result counts the rows. An empty query therefore returns 0 and leaves the collection empty.
    while (rs.next()) {
      ++result;
      item = new MCBLContent();
      item.fetchResult(rs);
      add(item);
    }
    // The result set is closed after the loop, just before the row count is returned.
    close(rs);
    return result;
  }
}
