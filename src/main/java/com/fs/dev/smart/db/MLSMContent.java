/*
 * Maps one row of the "mlsm" table onto a bean with seven CHAR or DECIMAL columns. initialize
 * registers the columns and then applies defaults. fetchResult fills the bean from a result set
 * row, and assignParameters binds its values to a statement that insert builds and runs on one
 * connection.
 */
package com.fs.dev.smart.db;

import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.SQLException;

public class MLSMContent
    extends com.fs.bean.ctrl.BeanTable {

  /**
   * applyDefault is called only after all seven columns are registered, so it runs against the
   * complete schema. A column added after that call would not be in the schema when applyDefault
   * runs.
   */
  protected void initialize() {
    super.initialize();
    setTable("mlsm");
    // Unlike the ledger bean, every text column here is declared CHAR.
    addSchema("s_loctype", java.sql.Types.CHAR);
    addSchema("s_loccode", java.sql.Types.CHAR);
    addSchema("s_location", java.sql.Types.CHAR);
    addSchema("s_sharecode", java.sql.Types.CHAR);
    addSchema("s_purpose", java.sql.Types.CHAR);
    addSchema("s_positiveunit", java.sql.Types.DECIMAL);
    addSchema("s_negativeunit", java.sql.Types.DECIMAL);
    applyDefault();
  }

  public String getLoctype() {
    return getString("s_loctype");
  }

  public void setLoctype(String newLoctype) {
    setMember("s_loctype", newLoctype);
  }

  public String getLoccode() {
    return getString("s_loccode");
  }

  public void setLoccode(String newLoccode) {
    setMember("s_loccode", newLoccode);
  }

  public String getLocation() {
    return getString("s_location");
  }

  public void setLocation(String newLocation) {
    setMember("s_location", newLocation);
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

  public java.math.BigDecimal getPositiveunit() {
    return getBigDecimal("s_positiveunit");
  }

  public void setPositiveunit(java.math.BigDecimal newPositiveunit) {
    setMember("s_positiveunit", newPositiveunit);
  }

  public java.math.BigDecimal getNegativeunit() {
    return getBigDecimal("s_negativeunit");
  }

  public void setNegativeunit(java.math.BigDecimal newNegativeunit) {
    setMember("s_negativeunit", newNegativeunit);
  }

  /**
   * Reads the current row of the result set into this bean.
   *
   * @param rs ResultSet
   * @throws SQLException
   */
  public void fetchResult(java.sql.ResultSet rs) throws
      SQLException {
    super.fetchResult(rs);
    setLoctype(rs.getString("s_loctype"));
    setLoccode(rs.getString("s_loccode"));
    setLocation(rs.getString("s_location"));
    setSharecode(rs.getString("s_sharecode"));
    setPurpose(rs.getString("s_purpose"));
    // Both unit counts are read as text and turned into BigDecimal by stringToBigDecimal, not
    // through getBigDecimal.
    setPositiveunit(stringToBigDecimal(rs.getString(
        "s_positiveunit")));
    setNegativeunit(stringToBigDecimal(rs.getString(
        "s_negativeunit")));
  }

  /**
   * Binds this bean's values to the statement parameters.
   */
  protected void assignParameters(com.fs.bean.misc.ExecuteStatement sql) throws
      java.lang.Exception {
    // A null statement leaves the method doing nothing.
    if (sql == null) {
      return;
    }
    sql.setParameter("s_loctype", getLoctype());
    sql.setParameter("s_loccode", getLoccode());
    sql.setParameter("s_location", getLocation());
    sql.setParameter("s_sharecode", getSharecode());
    sql.setParameter("s_purpose", getPurpose());
    sql.setParameter("s_positiveunit", getPositiveunit());
    sql.setParameter("s_negativeunit", getNegativeunit());
  }

  /**
   * insert
   *
   * @param conn Connection
   * @return int
   * @throws Exception
   */
  public int insert(Connection conn) throws Exception {
    ExecuteStatement sql;
    // The statement is created, then bound, then executed on the same connection. executeUpdate's
    // count is returned.
    sql = createQueryForInsert(conn);
    assignParameters(sql);
    return sql.executeUpdate(conn);
  }
}
