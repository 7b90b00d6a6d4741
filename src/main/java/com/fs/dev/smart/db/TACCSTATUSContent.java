/*
 * Maps one row of the taccstatus table to a bean. initialize registers thirty columns, each with a
 * type code, and the typed accessors read and write members stored under those column names.
 * fetchResult fills the members from the current ResultSet row, and insert writes them back as a
 * new row through assignParameters. The column name string is the one key shared by all these
 * paths, so adding or renaming a column means changing addSchema, its accessor pair, fetchResult
 * and assignParameters together. Data flows from the database through fetchResult and the setters
 * into members, and out again through the getters and assignParameters into statement parameters.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;

public class TACCSTATUSContent extends BeanTable
{
  /**
   * Calls the superclass setup first, then names the table and registers each column. The second
   * argument is a type code: the code pairs 1 and 12 with String accessors, 3 with BigDecimal and
   * 91 with java.sql.Date.
   */
  @Override
protected void initialize() {
    super.initialize();
    setTable("taccstatus");
    addSchema("s_account", 1);
    addSchema("s_product", 1);
    addSchema("s_xchgmkt", 1);
    addSchema("s_accounttype", 1);
    addSchema("s_custcode", 1);
    addSchema("s_custacct", 1);
    addSchema("s_acctstatus", 1);
    addSchema("s_credittypegroup", 1);
    addSchema("s_credittype", 1);
    addSchema("s_cashcreditflag", 1);
    addSchema("s_creditlineflag", 1);
    addSchema("s_appcreditline", 3);
    addSchema("s_sellcreditline", 3);
    addSchema("s_apprdate", 91);
    addSchema("s_lineeffective", 91);
    addSchema("s_lineexpire", 91);
    addSchema("s_lasttradedate", 91);
    addSchema("s_mktid", 1);
    addSchema("s_branch", 1);
    addSchema("s_settleid", 1);
    addSchema("s_opendate", 91);
    addSchema("s_effdate", 91);
    addSchema("s_enddate", 91);
    addSchema("s_remark", 12);
    addSchema("s_buycrincap", 1);
    addSchema("s_enablebuy", 1);
    addSchema("s_enablesell", 1);
    addSchema("s_enabledeposit", 1);
    addSchema("s_enablewithdraw", 1);
    addSchema("s_packagetype", 1);

    // applyDefault is called after the last addSchema, so it runs once the full column set is
    // registered; a column added below this call would be registered only after it ran.
    applyDefault();
  }

  /**
   * Each accessor pair goes through the inherited getString, getBigDecimal or getDate and
   * setMember, keyed by the column name, so the string literal here must match its addSchema entry
   * exactly.
   */
  public String getAccount() {
    return getString("s_account");
  }
  public void setAccount(String newAccount) {
    setMember("s_account", newAccount);
  }
  public String getProduct() {
    return getString("s_product");
  }
  public void setProduct(String newProduct) {
    setMember("s_product", newProduct);
  }
  public String getXchgmkt() {
    return getString("s_xchgmkt");
  }
  public void setXchgmkt(String newXchgmkt) {
    setMember("s_xchgmkt", newXchgmkt);
  }
  public String getAccounttype() {
    return getString("s_accounttype");
  }
  public void setAccounttype(String newAccounttype) {
    setMember("s_accounttype", newAccounttype);
  }
  public String getCustcode() {
    return getString("s_custcode");
  }
  public void setCustcode(String newCustcode) {
    setMember("s_custcode", newCustcode);
  }
  public String getCustacct() {
    return getString("s_custacct");
  }
  public void setCustacct(String newCustacct) {
    setMember("s_custacct", newCustacct);
  }
  public String getAcctstatus() {
    return getString("s_acctstatus");
  }
  public void setAcctstatus(String newAcctstatus) {
    setMember("s_acctstatus", newAcctstatus);
  }
  public String getCredittypegroup() {
    return getString("s_credittypegroup");
  }
  public void setCredittypegroup(String newCredittypegroup) {
    setMember("s_credittypegroup", newCredittypegroup);
  }
  public String getCredittype() {
    return getString("s_credittype");
  }
  public void setCredittype(String newCredittype) {
    setMember("s_credittype", newCredittype);
  }
  public String getCashcreditflag() {
    return getString("s_cashcreditflag");
  }
  public void setCashcreditflag(String newCashcreditflag) {
    setMember("s_cashcreditflag", newCashcreditflag);
  }
  public String getCreditlineflag() {
    return getString("s_creditlineflag");
  }
  public void setCreditlineflag(String newCreditlineflag) {
    setMember("s_creditlineflag", newCreditlineflag);
  }
  /**
   * The two credit line members are BigDecimal, the type paired with code 3 in initialize;
   * fetchResult fills them through a string conversion rather than a numeric read.
   */
  public BigDecimal getAppcreditline() {
    return getBigDecimal("s_appcreditline");
  }
  public void setAppcreditline(BigDecimal newAppcreditline) {
    setMember("s_appcreditline", newAppcreditline);
  }
  public BigDecimal getSellcreditline() {
    return getBigDecimal("s_sellcreditline");
  }
  public void setSellcreditline(BigDecimal newSellcreditline) {
    setMember("s_sellcreditline", newSellcreditline);
  }
  /**
   * The date members are java.sql.Date, matching code 91, and they hold null when the column is
   * SQL NULL, since fetchResult passes rs.getDate through unchanged.
   */
  public Date getApprdate() {
    return getDate("s_apprdate");
  }
  public void setApprdate(Date newApprdate) {
    setMember("s_apprdate", newApprdate);
  }
  public Date getLineeffective() {
    return getDate("s_lineeffective");
  }
  public void setLineeffective(Date newLineeffective) {
    setMember("s_lineeffective", newLineeffective);
  }
  public Date getLineexpire() {
    return getDate("s_lineexpire");
  }
  public void setLineexpire(Date newLineexpire) {
    setMember("s_lineexpire", newLineexpire);
  }
  public Date getLasttradedate() {
    return getDate("s_lasttradedate");
  }
  public void setLasttradedate(Date newLasttradedate) {
    setMember("s_lasttradedate", newLasttradedate);
  }
  public String getMktid() {
    return getString("s_mktid");
  }
  public void setMktid(String newMktid) {
    setMember("s_mktid", newMktid);
  }
  public String getBranch() {
    return getString("s_branch");
  }
  public void setBranch(String newBranch) {
    setMember("s_branch", newBranch);
  }
  public String getSettleid() {
    return getString("s_settleid");
  }
  public void setSettleid(String newSettleid) {
    setMember("s_settleid", newSettleid);
  }
  public Date getOpendate() {
    return getDate("s_opendate");
  }
  public void setOpendate(Date newOpendate) {
    setMember("s_opendate", newOpendate);
  }
  public Date getEffdate() {
    return getDate("s_effdate");
  }
  public void setEffdate(Date newEffdate) {
    setMember("s_effdate", newEffdate);
  }
  public Date getEnddate() {
    return getDate("s_enddate");
  }
  public void setEnddate(Date newEnddate) {
    setMember("s_enddate", newEnddate);
  }
  public String getRemark() {
    return getString("s_remark");
  }
  public void setRemark(String newRemark) {
    setMember("s_remark", newRemark);
  }
  public String getBuycrincap() {
    return getString("s_buycrincap");
  }
  public void setBuycrincap(String newBuycrincap) {
    setMember("s_buycrincap", newBuycrincap);
  }
  public String getEnablebuy() {
    return getString("s_enablebuy");
  }
  public void setEnablebuy(String newEnablebuy) {
    setMember("s_enablebuy", newEnablebuy);
  }
  public String getEnablesell() {
    return getString("s_enablesell");
  }
  public void setEnablesell(String newEnablesell) {
    setMember("s_enablesell", newEnablesell);
  }
  public String getEnabledeposit() {
    return getString("s_enabledeposit");
  }
  public void setEnabledeposit(String newEnabledeposit) {
    setMember("s_enabledeposit", newEnabledeposit);
  }
  public String getEnablewithdraw() {
    return getString("s_enablewithdraw");
  }
  public void setEnablewithdraw(String newEnablewithdraw) {
    setMember("s_enablewithdraw", newEnablewithdraw);
  }
  public String getPackagetype() {
    return getString("s_packagetype");
  }
  public void setPackagetype(String newPackagetype) {
    setMember("s_packagetype", newPackagetype);
  }

  /**
   * Reads the row the ResultSet cursor is already on; it never calls next, so the caller must have
   * advanced rs first. The superclass runs first, then each column is copied by name into its
   * setter, so a column missing from the query's select list makes rs throw SQLException.
   */
  @Override
public void fetchResult(ResultSet rs) throws SQLException {
    super.fetchResult(rs);

    setAccount(rs.getString("s_account"));
    setProduct(rs.getString("s_product"));
    setXchgmkt(rs.getString("s_xchgmkt"));
    setAccounttype(rs.getString("s_accounttype"));
    setCustcode(rs.getString("s_custcode"));
    setCustacct(rs.getString("s_custacct"));
    setAcctstatus(rs.getString("s_acctstatus"));
    setCredittypegroup(rs.getString("s_credittypegroup"));
    setCredittype(rs.getString("s_credittype"));
    setCashcreditflag(rs.getString("s_cashcreditflag"));
    setCreditlineflag(rs.getString("s_creditlineflag"));
    // The credit lines are read with getString and converted by the inherited stringToBigDecimal,
    // so the column's text form, not a numeric read, decides the stored value.
    setAppcreditline(stringToBigDecimal(rs.getString("s_appcreditline")));
    setSellcreditline(stringToBigDecimal(rs.getString("s_sellcreditline")));
    setApprdate(rs.getDate("s_apprdate"));
    setLineeffective(rs.getDate("s_lineeffective"));
    setLineexpire(rs.getDate("s_lineexpire"));
    setLasttradedate(rs.getDate("s_lasttradedate"));
    setMktid(rs.getString("s_mktid"));
    setBranch(rs.getString("s_branch"));
    setSettleid(rs.getString("s_settleid"));
    setOpendate(rs.getDate("s_opendate"));
    setEffdate(rs.getDate("s_effdate"));
    setEnddate(rs.getDate("s_enddate"));
    setRemark(rs.getString("s_remark"));
    setBuycrincap(rs.getString("s_buycrincap"));
    setEnablebuy(rs.getString("s_enablebuy"));
    setEnablesell(rs.getString("s_enablesell"));
    setEnabledeposit(rs.getString("s_enabledeposit"));
    setEnablewithdraw(rs.getString("s_enablewithdraw"));
    setPackagetype(rs.getString("s_packagetype"));
  }

/**
 * Copies all thirty members into the statement, each under its column name, taking values through
 * the getters so they reflect the latest setter or fetchResult call.
 */
protected void assignParameters(ExecuteStatement sql) throws Exception {
    // A null statement is skipped rather than dereferenced.
    if (sql == null) return;

    sql.setParameter("s_account", getAccount());
    sql.setParameter("s_product", getProduct());
    sql.setParameter("s_xchgmkt", getXchgmkt());
    sql.setParameter("s_accounttype", getAccounttype());
    sql.setParameter("s_custcode", getCustcode());
    sql.setParameter("s_custacct", getCustacct());
    sql.setParameter("s_acctstatus", getAcctstatus());
    sql.setParameter("s_credittypegroup", getCredittypegroup());
    sql.setParameter("s_credittype", getCredittype());
    sql.setParameter("s_cashcreditflag", getCashcreditflag());
    sql.setParameter("s_creditlineflag", getCreditlineflag());
    sql.setParameter("s_appcreditline", getAppcreditline());
    sql.setParameter("s_sellcreditline", getSellcreditline());
    sql.setParameter("s_apprdate", getApprdate());
    sql.setParameter("s_lineeffective", getLineeffective());
    sql.setParameter("s_lineexpire", getLineexpire());
    sql.setParameter("s_lasttradedate", getLasttradedate());
    sql.setParameter("s_mktid", getMktid());
    sql.setParameter("s_branch", getBranch());
    sql.setParameter("s_settleid", getSettleid());
    sql.setParameter("s_opendate", getOpendate());
    sql.setParameter("s_effdate", getEffdate());
    sql.setParameter("s_enddate", getEnddate());
    sql.setParameter("s_remark", getRemark());
    sql.setParameter("s_buycrincap", getBuycrincap());
    sql.setParameter("s_enablebuy", getEnablebuy());
    sql.setParameter("s_enablesell", getEnablesell());
    sql.setParameter("s_enabledeposit", getEnabledeposit());
    sql.setParameter("s_enablewithdraw", getEnablewithdraw());
    sql.setParameter("s_packagetype", getPackagetype());
  }

  /**
   * Builds the insert statement for this table on the given connection, binds all members and
   * returns the count executeUpdate reports. Binding sits between creation and execution because
   * assignParameters needs the statement object that createQueryForInsert returns.
   */
  @Override
public int insert(Connection connection) throws Exception {
    final ExecuteStatement sql = this.createQueryForInsert(connection);
    this.assignParameters(sql);

    return sql.executeUpdate(connection);
  }
}
