/*
 * Represents a record of the tbankbranch table, extending BeanData and adding a list mode in which
 * collect replaces the bean's held entries with one TBANKBRANCHContent per selected row. A single
 * row moves in three ways: obtain copies fields from another schema bean through mapper,
 * fetchResult copies them from a ResultSet row, and the two insert methods bind the members
 * through assignParameters and execute an insert. All paths key values by the s_ column names
 * registered in initialize.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanData;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

public class TBANKBRANCHContent extends BeanData
{
  /**
   * Registers eight columns: code 12 marks the names and account number, code 1 the codes and
   * flag, and all are read through String accessors.
   */
  @Override
protected void initialize() {
    super.initialize();

    setTable("tbankbranch");
    addSchema("s_bankcode", 1);
    addSchema("s_bankbranchcode", 1);
    addSchema("s_ebankbranchname", 12);
    addSchema("s_lbankbranchname", 12);
    addSchema("s_branchshortname", 12);
    addSchema("s_clearbankcode", 1);
    addSchema("s_bankaccno", 12);
    addSchema("s_regionflag", 1);
  }
  
  /**
   * Appends a line to the superclass version text. Concatenating the Class object uses its
   * toString, so the line reads class com.fs.dev.smart.db.TBANKBRANCHContent=$Revision$ followed
   * by a newline.
   */
  @Override
public String fetchVersion() {
    return super.fetchVersion() + TBANKBRANCHContent.class + "=$Revision$\n";
  }

  public String getBankcode() {
    return getString("s_bankcode");
  }
  public void setBankcode(String newBankcode) {
    setMember("s_bankcode", newBankcode);
  }

  public String getBankbranchcode() {
    return getString("s_bankbranchcode");
  }
  public void setBankbranchcode(String newBankbranchcode) {
    setMember("s_bankbranchcode", newBankbranchcode);
  }

  public String getEbankbranchname() {
    return getString("s_ebankbranchname");
  }
  public void setEbankbranchname(String newEbankbranchname) {
    setMember("s_ebankbranchname", newEbankbranchname);
  }

  public String getLbankbranchname() {
    return getString("s_lbankbranchname");
  }
  public void setLbankbranchname(String newLbankbranchname) {
    setMember("s_lbankbranchname", newLbankbranchname);
  }

  public String getBranchshortname() {
    return getString("s_branchshortname");
  }
  public void setBranchshortname(String newBranchshortname) {
    setMember("s_branchshortname", newBranchshortname);
  }

  public String getClearbankcode() {
    return getString("s_clearbankcode");
  }
  public void setClearbankcode(String newClearbankcode) {
    setMember("s_clearbankcode", newClearbankcode);
  }

  public String getBankaccno() {
    return getString("s_bankaccno");
  }
  public void setBankaccno(String newBankaccno) {
    setMember("s_bankaccno", newBankaccno);
  }

  public String getRegionflag() {
    return getString("s_regionflag");
  }
  public void setRegionflag(String newRegionflag) {
    setMember("s_regionflag", newRegionflag);
  }

  /**
   * Copies each field from another schema bean: mapper translates the column name into the source
   * bean's field name, getFieldByName finds that field and asString converts it. Both branches end
   * in super.obtain, whose result is returned.
   */
  @Override
public boolean obtain(BeanSchemaInterface bean) throws Exception {
    // With no source bean the copying is skipped and the superclass decides the result.
    if (bean == null) return super.obtain(bean);

    setBankcode(bean.getFieldByName(this.mapper("s_bankcode")).asString());
    setBankbranchcode(bean.getFieldByName(this.mapper("s_bankbranchcode")).asString());
    setEbankbranchname(bean.getFieldByName(this.mapper("s_ebankbranchname")).asString());
    setLbankbranchname(bean.getFieldByName(this.mapper("s_lbankbranchname")).asString());
    setBranchshortname(bean.getFieldByName(this.mapper("s_branchshortname")).asString());
    setClearbankcode(bean.getFieldByName(this.mapper("s_clearbankcode")).asString());
    setBankaccno(bean.getFieldByName(this.mapper("s_bankaccno")).asString());
    setRegionflag(bean.getFieldByName(this.mapper("s_regionflag")).asString());

    return super.obtain(bean);
  }

  /**
   * Loads the current row's eight columns after the superclass has read its part; rs must already
   * be positioned on a row.
   */
  @Override
public void fetchResult(ResultSet rs) throws SQLException {
    super.fetchResult(rs);

    setBankcode(rs.getString("s_bankcode"));
    setBankbranchcode(rs.getString("s_bankbranchcode"));
    setEbankbranchname(rs.getString("s_ebankbranchname"));
    setLbankbranchname(rs.getString("s_lbankbranchname"));
    setBranchshortname(rs.getString("s_branchshortname"));
    setClearbankcode(rs.getString("s_clearbankcode"));
    setBankaccno(rs.getString("s_bankaccno"));
    setRegionflag(rs.getString("s_regionflag"));
  }

protected void assignParameters(ExecuteStatement sql) throws Exception {
    if (sql == null) return;

    sql.setParameter("s_bankcode", getBankcode());
    sql.setParameter("s_bankbranchcode", getBankbranchcode());
    sql.setParameter("s_ebankbranchname", getEbankbranchname());
    sql.setParameter("s_lbankbranchname", getLbankbranchname());
    sql.setParameter("s_branchshortname", getBranchshortname());
    sql.setParameter("s_clearbankcode", getClearbankcode());
    sql.setParameter("s_bankaccno", getBankaccno());
    sql.setParameter("s_regionflag", getRegionflag());
  }

/**
 * This overload runs the insert on connection only and returns its row count.
 */
public int insert(Connection connection, Connection centerConnection, Connection globalConnection, Map transientVar) throws Exception {
    final ExecuteStatement sql = this.createQueryForInsert(connection);
    this.assignParameters(sql);

    return sql.executeUpdate(connection);
  }

/**
 * removeAlls empties the held entries first, so repeated calls replace the entries rather than
 * append to them, and the return value equals the number of entries added. For example, a query
 * returning three rows yields three new beans and returns 3.
 */
public int collect(final Connection connection, final Connection centerConnection, final Connection globalConnection, Map transientVar) throws Exception {
    this.removeAlls();
    final ExecuteStatement sql = this.createQueryForCollect(connection);
    int result = 0;

    final ResultSet rs = sql.executeQuery(connection);
    while (rs.next()) {
      ++result;

      // A fresh bean per row keeps each row's values separate; reusing one instance would make
      // every entry the same object holding the last row.
      final TBANKBRANCHContent aTBANKBRANCHContent = new TBANKBRANCHContent();
      aTBANKBRANCHContent.fetchResult(rs);
      this.add(aTBANKBRANCHContent);
    }
    close(rs);

    return result;
  }

/**
 * Same steps as the four-argument insert, using the single connection for both creating and
 * executing the statement.
 */
public int insert(Connection remoteConnection) throws Exception {
    final ExecuteStatement sql = this.createQueryForInsert(remoteConnection);
    this.assignParameters(sql);

    return sql.executeUpdate(remoteConnection);
  }

}
