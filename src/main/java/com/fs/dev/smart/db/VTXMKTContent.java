package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Row bean for table vtxmkt, which holds seven text columns. Each column name must match exactly
 * in initialize, fetchResult and assignParameters, because the values are looked up by name.
 */
public class VTXMKTContent extends BeanTable {

  /**
   * Initialize internal variables. 
   */
  protected void initialize() {
    super.initialize();
    // The table name is given in lower case, while YSX_CLE200 uses upper case. Whether case
    // matters depends on the database.
    setTable("vtxmkt");
    addSchema("v_xchgmkt", Types.CHAR);
    addSchema("v_mktcode", Types.CHAR);
    // The three name columns are VARCHAR, while the code columns are CHAR. A CHAR value may come
    // back padded with trailing spaces.
    addSchema("v_xchgmktsname", Types.VARCHAR);
    addSchema("v_lxchgmktname", Types.VARCHAR);
    addSchema("v_exchgmktname", Types.VARCHAR);
    addSchema("v_group", Types.CHAR);
    addSchema("v_symbol", Types.CHAR);
  }

  /**
   * Exchange code
   * @return the xchgmkt
   */
  public String getXchgmkt() {
    return getString("v_xchgmkt");
  }

  /**
   * Exchange code
   * @param newXchgmkt new value of xchgmkt 
   */
  public void setXchgmkt(String newXchgmkt) {
    setMember("v_xchgmkt", newXchgmkt);
  }

  /**
   * Market code
   * @return the mktcode
   */
  public String getMktcode() {
    return getString("v_mktcode");
  }

  /**
   * Market code
   * @param newMktcode new value of mktcode 
   */
  public void setMktcode(String newMktcode) {
    setMember("v_mktcode", newMktcode);
  }

  /**
   * Exchange short name
   * @return the xchgmktsname
   */
  public String getXchgmktsname() {
    return getString("v_xchgmktsname");
  }

  /**
   * Exchange short name
   * @param newXchgmktsname new value of xchgmktsname 
   */
  public void setXchgmktsname(String newXchgmktsname) {
    setMember("v_xchgmktsname", newXchgmktsname);
  }

  /**
   * Exchange name in local language
   * @return the lxchgmktname
   */
  public String getLxchgmktname() {
    return getString("v_lxchgmktname");
  }

  /**
   * Exchange name in local language
   * @param newLxchgmktname new value of lxchgmktname 
   */
  public void setLxchgmktname(String newLxchgmktname) {
    setMember("v_lxchgmktname", newLxchgmktname);
  }

  /**
   * Exchange name in English
   * @return the exchgmktname
   */
  public String getExchgmktname() {
    return getString("v_exchgmktname");
  }

  /**
   * Exchange name in English
   * @param newExchgmktname new value of exchgmktname 
   */
  public void setExchgmktname(String newExchgmktname) {
    setMember("v_exchgmktname", newExchgmktname);
  }

  /**
   * Exchange group
   * @return the group
   */
  public String getGroup() {
    return getString("v_group");
  }

  /**
   * Exchange group
   * @param newGroup new value of group 
   */
  public void setGroup(String newGroup) {
    setMember("v_group", newGroup);
  }

  /**
   * Symbol
   * @return the symbol
   */
  public String getSymbol() {
    return getString("v_symbol");
  }

  /**
   * Symbol
   * @param newSymbol new value of symbol 
   */
  public void setSymbol(String newSymbol) {
    setMember("v_symbol", newSymbol);
  }

  /**
   * Reads every column of the current row of rs. rs must already be positioned on a row, and each
   * column named here must be present in the result.
   */
  public void fetchResult(ResultSet rs) throws SQLException {
    // The superclass runs first, so these setters take precedence for the listed columns.
    super.fetchResult(rs);
    setXchgmkt(rs.getString("v_xchgmkt"));
    setMktcode(rs.getString("v_mktcode"));
    setXchgmktsname(rs.getString("v_xchgmktsname"));
    setLxchgmktname(rs.getString("v_lxchgmktname"));
    setExchgmktname(rs.getString("v_exchgmktname"));
    setGroup(rs.getString("v_group"));
    setSymbol(rs.getString("v_symbol"));
  }
  /**
   * If sql is null, the method returns and no parameter is bound.
   */
  protected void assignParameters(ExecuteStatement sql) throws Exception {
    if(sql == null) return;
    sql.setParameter("v_xchgmkt", getXchgmkt());
    sql.setParameter("v_mktcode", getMktcode());
    sql.setParameter("v_xchgmktsname", getXchgmktsname());
    sql.setParameter("v_lxchgmktname", getLxchgmktname());
    sql.setParameter("v_exchgmktname", getExchgmktname());
    sql.setParameter("v_group", getGroup());
    sql.setParameter("v_symbol", getSymbol());
  }

  /**
   * Insert this object into database 
   * @return number of rows inserted 
   */
  public int insert(Connection connection) throws Exception {
    ExecuteStatement sql;
    // This class offers only insert, so a changed row cannot be updated or deleted through it.
    sql = createQueryForInsert(connection);
    assignParameters(sql);
    return sql.executeUpdate(connection);
  }
}
