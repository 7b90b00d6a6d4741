/*
 * Holds one row of mcbl balance data: customer, account and market identifiers plus six decimal
 * balances. initialize names the table, registers ten columns, applies defaults and then sets each
 * balance to zero, so a fresh bean starts with zero in every balance. fetchResult loads a query
 * row, reading the text columns directly and the balances as text converted through
 * stringToBigDecimal. assignParameters binds the same ten values by column name into a statement
 * built elsewhere. The column name strings are the keys shared by the schema, the accessors, row
 * reading and binding.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanData;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class MCBContent extends BeanData {

  protected void assignParameters(ExecuteStatement sql) throws Exception {
    // When no statement is given, nothing is bound and the method returns without error.
    if (sql == null)
      return;
    sql.setParameter("s_custacct", getCustacct());
    sql.setParameter("s_custcode", getCustcode());
    sql.setParameter("s_account", getAccount());
    sql.setParameter("s_xchgmkt", getXchgmkt());
    sql.setParameter("s_imgbalance", getImgbalance());
    sql.setParameter("s_advbalance", getAdvbalance());
    sql.setParameter("s_cashbalance", getCashbalance());
    sql.setParameter("s_availbalance", getAvailbalance());
    sql.setParameter("s_margbalance", getMargbalance());
    sql.setParameter("s_availmargbalance", getAvailmargbalance());
  }

  @Override
  public void fetchResult(ResultSet rs) throws SQLException {
    // Parent fields are filled first; the ten columns below then set this bean's own values from
    // the current row.
    super.fetchResult(rs);
    setCustacct(rs.getString("s_custacct"));
    setCustcode(rs.getString("s_custcode"));
    setAccount(rs.getString("s_account"));
    setXchgmkt(rs.getString("s_xchgmkt"));
    // Each balance is fetched as a string and converted by stringToBigDecimal rather than read
    // with rs.getBigDecimal, so the stored value is whatever that conversion produces for the
    // column text.
    setImgbalance(stringToBigDecimal(rs.getString("s_imgbalance")));
    setAdvbalance(stringToBigDecimal(rs.getString("s_advbalance")));
    setCashbalance(stringToBigDecimal(rs.getString("s_cashbalance")));
    setAvailbalance(stringToBigDecimal(rs.getString("s_availbalance")));
    setMargbalance(stringToBigDecimal(rs.getString("s_margbalance")));
    setAvailmargbalance(stringToBigDecimal(rs
        .getString("s_availmargbalance")));
  }

  public String getAccount() {
    return getString("s_account");
  }

  public BigDecimal getAdvbalance() {
    return getBigDecimal("s_advbalance");
  }

  public BigDecimal getAvailbalance() {
    return getBigDecimal("s_availbalance");
  }

  public BigDecimal getAvailmargbalance() {
    return getBigDecimal("s_availmargbalance");
  }

  public BigDecimal getCashbalance() {
    return getBigDecimal("s_cashbalance");
  }

  public String getCustacct() {
    return getString("s_custacct");
  }

  public String getCustcode() {
    return getString("s_custcode");
  }

  public BigDecimal getImgbalance() {
    return getBigDecimal("s_imgbalance");
  }

  public BigDecimal getMargbalance() {
    return getBigDecimal("s_margbalance");
  }

  public String getXchgmkt() {
    return getString("s_xchgmkt");
  }

  @Override
  protected void initialize() {
    super.initialize();
    setTable("mcbl");
    addSchema("s_custacct", Types.VARCHAR);
    addSchema("s_custcode", Types.VARCHAR);
    addSchema("s_account", Types.VARCHAR);
    addSchema("s_xchgmkt", Types.VARCHAR);
    addSchema("s_imgbalance", Types.DECIMAL);
    addSchema("s_advbalance", Types.DECIMAL);
    addSchema("s_cashbalance", Types.DECIMAL);
    addSchema("s_availbalance", Types.DECIMAL);
    addSchema("s_margbalance", Types.DECIMAL);
    addSchema("s_availmargbalance", Types.DECIMAL);
    // Defaults are applied before initValues, so the zero balances set next are the last values
    // written for those six columns.
    applyDefault();
    initValues();
  }

  protected void initValues() {
    // new BigDecimal(0) has scale 0, so with equals a balance matches only zeros of the same
    // scale, such as 0 but not 0.00.
    setImgbalance(new BigDecimal(0));
    setAdvbalance(new BigDecimal(0));
    setCashbalance(new BigDecimal(0));
    setMargbalance(new BigDecimal(0));
    setAvailbalance(new BigDecimal(0));
    setAvailmargbalance(new BigDecimal(0));
  }

  public void setAccount(String newAccount) {
    setMember("s_account", newAccount);
  }

  public void setAdvbalance(BigDecimal newAdvbalance) {
    setMember("s_advbalance", newAdvbalance);
  }

  public void setAvailbalance(BigDecimal newAvailbalance) {
    setMember("s_availbalance", newAvailbalance);
  }

  public void setAvailmargbalance(BigDecimal newAvailmargbalance) {
    setMember("s_availmargbalance", newAvailmargbalance);
  }

  public void setCashbalance(BigDecimal newCashbalance) {
    setMember("s_cashbalance", newCashbalance);
  }

  public void setCustacct(String newCustacct) {
    setMember("s_custacct", newCustacct);
  }

  public void setCustcode(String newCustcode) {
    setMember("s_custcode", newCustcode);
  }

  public void setImgbalance(BigDecimal newImgbalance) {
    setMember("s_imgbalance", newImgbalance);
  }

  public void setMargbalance(BigDecimal newMargbalance) {
    setMember("s_margbalance", newMargbalance);
  }

  public void setXchgmkt(String newXchgmkt) {
    setMember("s_xchgmkt", newXchgmkt);
  }
}
