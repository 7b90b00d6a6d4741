/*
 * Maps one row of the mcpm2 table: customer, account, share code and purpose text columns, plus
 * four decimal quantities. initialize registers the nine columns and their SQL types. fetchResult
 * copies a query row into the bean, reading text columns directly and decimals as strings
 * converted through stringToBigDecimal. insert builds an insert statement, binds the same nine
 * values by column name through assignParameters and executes it. The s_ prefixed column names are
 * the keys each of these steps relies on, so a name used in one step must match the others.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class MCPM2Content extends BeanTable {

  @Override
  protected void initialize() {
    // Parent setup must run before the table name and columns are registered on top of it.
    super.initialize();
    setTable("mcpm2");
    addSchema("s_custacct", Types.VARCHAR);
    addSchema("s_custcode", Types.VARCHAR);
    addSchema("s_account", Types.VARCHAR);
    addSchema("s_sharecode", Types.VARCHAR);
    addSchema("s_purpose", Types.VARCHAR);
    addSchema("s_positiveunit", Types.DECIMAL);
    addSchema("s_negativeunit", Types.DECIMAL);
    addSchema("s_mavgamt", Types.DECIMAL);
    addSchema("s_fifoamt", Types.DECIMAL);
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

  public String getAccount() {
    return getString("s_account");
  }

  public void setAccount(String newAccount) {
    setMember("s_account", newAccount);
  }

  public String getSharecode() {
    return getString("s_sharecode");
  }

  public void setSharecode(String newSharecode) {
    setMember("s_sharecode", newSharecode);
  }

  public String getPurpose() {
    return getString("s_purpose");
  }

  public void setPurpose(String newPurpose) {
    setMember("s_purpose", newPurpose);
  }

  public BigDecimal getPositiveunit() {
    return getBigDecimal("s_positiveunit");
  }

  public void setPositiveunit(BigDecimal newPositiveunit) {
    setMember("s_positiveunit", newPositiveunit);
  }

  public BigDecimal getNegativeunit() {
    return getBigDecimal("s_negativeunit");
  }

  public void setNegativeunit(BigDecimal newNegativeunit) {
    setMember("s_negativeunit", newNegativeunit);
  }

  public BigDecimal getMavgamt() {
    return getBigDecimal("s_mavgamt");
  }

  public void setMavgamt(BigDecimal newMavgamt) {
    setMember("s_mavgamt", newMavgamt);
  }

  public BigDecimal getFifoamt() {
    return getBigDecimal("s_fifoamt");
  }

  public void setFifoamt(BigDecimal newFifoamt) {
    setMember("s_fifoamt", newFifoamt);
  }

  @Override
  public void fetchResult(ResultSet rs) throws SQLException {
    super.fetchResult(rs);
    setCustacct(rs.getString("s_custacct"));
    setCustcode(rs.getString("s_custcode"));
    setAccount(rs.getString("s_account"));
    setSharecode(rs.getString("s_sharecode"));
    setPurpose(rs.getString("s_purpose"));
    // Decimal columns are read as text and passed through stringToBigDecimal, so each stored value
    // is what that conversion returns for the column text.
    setPositiveunit(stringToBigDecimal(rs.getString("s_positiveunit")));
    setNegativeunit(stringToBigDecimal(rs.getString("s_negativeunit")));
    setMavgamt(stringToBigDecimal(rs.getString("s_mavgamt")));
    setFifoamt(stringToBigDecimal(rs.getString("s_fifoamt")));
  }

  protected void assignParameters(ExecuteStatement sql) throws Exception {
    // A null statement means nothing is bound, and the method simply returns.
    if (sql == null)
      return;
    sql.setParameter("s_custacct", getCustacct());
    sql.setParameter("s_custcode", getCustcode());
    sql.setParameter("s_account", getAccount());
    sql.setParameter("s_sharecode", getSharecode());
    sql.setParameter("s_purpose", getPurpose());
    sql.setParameter("s_positiveunit", getPositiveunit());
    sql.setParameter("s_negativeunit", getNegativeunit());
    sql.setParameter("s_mavgamt", getMavgamt());
    sql.setParameter("s_fifoamt", getFifoamt());
  }

  @Override
  public int insert(Connection connection) throws Exception {
    // Binding happens between building and executing, so the statement runs with all nine current
    // values; the result is the count executeUpdate returns.
    ExecuteStatement sql = createQueryForInsert(connection);
    assignParameters(sql);
    return sql.executeUpdate(connection);
  }


}
