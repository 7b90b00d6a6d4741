package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Row bean for YSX_CLE200, keyed on s_schedule_no, which the update, delete and retrieve methods
 * use as their key.
 */
public class YSX_CLE200Content extends BeanTable {

  /**
   * Initialize internal variables. 
   */
  protected void initialize() {
    super.initialize();
    setTable("YSX_CLE200");
    addSchema("s_schedule_no", Types.CHAR);
    addSchema("s_sett_date", Types.DATE);
    addSchema("s_currency_code", Types.CHAR);
    // This DECIMAL column is kept as a BigDecimal, which avoids the rounding a double would bring
    // to amounts.
    addSchema("s_sett_amount", Types.DECIMAL);
    addSchema("s_rec_agent_id", Types.CHAR);
    addSchema("s_rec_agent_bic", Types.CHAR);
    addSchema("s_rec_agent_mm", Types.CHAR);
    addSchema("s_rec_bank_acct", Types.CHAR);
    addSchema("s_rec_bank_brn", Types.CHAR);
    addSchema("s_rec_bank_acct_name", Types.CHAR);
    addSchema("s_send_agent_id", Types.CHAR);
    addSchema("s_send_agent_bic", Types.CHAR);
    addSchema("s_send_agent_mm", Types.CHAR);
    addSchema("s_send_bank_acct", Types.CHAR);
    addSchema("s_send_bank_brn", Types.CHAR);
    addSchema("s_send_bank_acct_name", Types.CHAR);
    addSchema("s_userid", Types.CHAR);
    addSchema("s_editdatetime", Types.TIMESTAMP);
    // applyDefault runs only after every column has been added, so any defaults it applies can
    // reach all of them.
    applyDefault();
  }

  /**
   * Schedule No.
   * @return the scheduleno
   */
  public String getScheduleno() {
    return getString("s_schedule_no");
  }

  /**
   * Schedule No.
   * @param newScheduleno new value of scheduleno 
   */
  public void setScheduleno(String newScheduleno) {
    setMember("s_schedule_no", newScheduleno);
  }

  /**
   * Settlement date
   * @return the settdate
   */
  public Date getSettdate() {
    return getDate("s_sett_date");
  }

  /**
   * Settlement date
   * @param newSettdate new value of settdate 
   */
  public void setSettdate(Date newSettdate) {
    setMember("s_sett_date", newSettdate);
  }

  /**
   * Currency Code
   * @return the currencycode
   */
  public String getCurrencycode() {
    return getString("s_currency_code");
  }

  /**
   * Currency Code
   * @param newCurrencycode new value of currencycode 
   */
  public void setCurrencycode(String newCurrencycode) {
    setMember("s_currency_code", newCurrencycode);
  }

  /**
   * Settlement amount
   * @return the settamount
   */
  public BigDecimal getSettamount() {
    return getBigDecimal("s_sett_amount");
  }

  /**
   * Settlement amount
   * @param newSettamount new value of settamount 
   */
  public void setSettamount(BigDecimal newSettamount) {
    setMember("s_sett_amount", newSettamount);
  }

  /**
   * Receiving agent ID
   * @return the recagentid
   */
  public String getRecagentid() {
    return getString("s_rec_agent_id");
  }

  /**
   * Receiving agent ID
   * @param newRecagentid new value of recagentid 
   */
  public void setRecagentid(String newRecagentid) {
    setMember("s_rec_agent_id", newRecagentid);
  }

  /**
   * Receiving agent BIC
   * @return the recagentbic
   */
  public String getRecagentbic() {
    return getString("s_rec_agent_bic");
  }

  /**
   * Receiving agent BIC
   * @param newRecagentbic new value of recagentbic 
   */
  public void setRecagentbic(String newRecagentbic) {
    setMember("s_rec_agent_bic", newRecagentbic);
  }

  /**
   * Receiving agent member mnemonic
   * @return the recagentmm
   */
  public String getRecagentmm() {
    return getString("s_rec_agent_mm");
  }

  /**
   * Receiving agent member mnemonic
   * @param newRecagentmm new value of recagentmm 
   */
  public void setRecagentmm(String newRecagentmm) {
    setMember("s_rec_agent_mm", newRecagentmm);
  }

  /**
   * Receiving bank account
   * @return the recbankacct
   */
  public String getRecbankacct() {
    return getString("s_rec_bank_acct");
  }

  /**
   * Receiving bank account
   * @param newRecbankacct new value of recbankacct 
   */
  public void setRecbankacct(String newRecbankacct) {
    setMember("s_rec_bank_acct", newRecbankacct);
  }

  /**
   * Receiving bank branch
   * @return the recbankbrn
   */
  public String getRecbankbrn() {
    return getString("s_rec_bank_brn");
  }

  /**
   * Receiving bank branch
   * @param newRecbankbrn new value of recbankbrn 
   */
  public void setRecbankbrn(String newRecbankbrn) {
    setMember("s_rec_bank_brn", newRecbankbrn);
  }

  /**
   * Receiving bank account name
   * @return the recbankacctname
   */
  public String getRecbankacctname() {
    return getString("s_rec_bank_acct_name");
  }

  /**
   * Receiving bank account name
   * @param newRecbankacctname new value of recbankacctname 
   */
  public void setRecbankacctname(String newRecbankacctname) {
    setMember("s_rec_bank_acct_name", newRecbankacctname);
  }

  /**
   * Sending agent ID
   * @return the sendagentid
   */
  public String getSendagentid() {
    return getString("s_send_agent_id");
  }

  /**
   * Sending agent ID
   * @param newSendagentid new value of sendagentid 
   */
  public void setSendagentid(String newSendagentid) {
    setMember("s_send_agent_id", newSendagentid);
  }

  /**
   * Sending agent BIC
   * @return the sendagentbic
   */
  public String getSendagentbic() {
    return getString("s_send_agent_bic");
  }

  /**
   * Sending agent BIC
   * @param newSendagentbic new value of sendagentbic 
   */
  public void setSendagentbic(String newSendagentbic) {
    setMember("s_send_agent_bic", newSendagentbic);
  }

  /**
   * Sending agent member mnemonic
   * @return the sendagentmm
   */
  public String getSendagentmm() {
    return getString("s_send_agent_mm");
  }

  /**
   * Sending agent member mnemonic
   * @param newSendagentmm new value of sendagentmm 
   */
  public void setSendagentmm(String newSendagentmm) {
    setMember("s_send_agent_mm", newSendagentmm);
  }

  /**
   * Sending bank account
   * @return the sendbankacct
   */
  public String getSendbankacct() {
    return getString("s_send_bank_acct");
  }

  /**
   * Sending bank account
   * @param newSendbankacct new value of sendbankacct 
   */
  public void setSendbankacct(String newSendbankacct) {
    setMember("s_send_bank_acct", newSendbankacct);
  }

  /**
   * Sending bank branch
   * @return the sendbankbrn
   */
  public String getSendbankbrn() {
    return getString("s_send_bank_brn");
  }

  /**
   * Sending bank branch
   * @param newSendbankbrn new value of sendbankbrn 
   */
  public void setSendbankbrn(String newSendbankbrn) {
    setMember("s_send_bank_brn", newSendbankbrn);
  }

  /**
   * Sending bank account name
   * @return the sendbankacctname
   */
  public String getSendbankacctname() {
    return getString("s_send_bank_acct_name");
  }

  /**
   * Sending bank account name
   * @param newSendbankacctname new value of sendbankacctname 
   */
  public void setSendbankacctname(String newSendbankacctname) {
    setMember("s_send_bank_acct_name", newSendbankacctname);
  }

  /**
   * Modify user id
   * @return the userid
   */
  public String getUserid() {
    return getString("s_userid");
  }

  /**
   * Modify user id
   * @param newUserid new value of userid 
   */
  public void setUserid(String newUserid) {
    setMember("s_userid", newUserid);
  }

  /**
   * Modification Datetime
   * @return the editdatetime
   */
  public Timestamp getEditdatetime() {
    return getTimestamp("s_editdatetime");
  }

  /**
   * Modification Datetime
   * @param newEditdatetime new value of editdatetime 
   */
  public void setEditdatetime(Timestamp newEditdatetime) {
    setMember("s_editdatetime", newEditdatetime);
  }

  /**
   * Copies the current row of rs into the bean. rs must already be on a row.
   */
  public void fetchResult(ResultSet rs) throws SQLException {
    super.fetchResult(rs);
    setScheduleno(rs.getString("s_schedule_no"));
    setSettdate(rs.getDate("s_sett_date"));
    setCurrencycode(rs.getString("s_currency_code"));
    // The amount is read as a string and converted with stringToBigDecimal instead of being read
    // through getBigDecimal. A null column becomes whatever that helper returns for null.
    setSettamount(stringToBigDecimal(rs.getString("s_sett_amount")));
    setRecagentid(rs.getString("s_rec_agent_id"));
    setRecagentbic(rs.getString("s_rec_agent_bic"));
    setRecagentmm(rs.getString("s_rec_agent_mm"));
    setRecbankacct(rs.getString("s_rec_bank_acct"));
    setRecbankbrn(rs.getString("s_rec_bank_brn"));
    setRecbankacctname(rs.getString("s_rec_bank_acct_name"));
    setSendagentid(rs.getString("s_send_agent_id"));
    setSendagentbic(rs.getString("s_send_agent_bic"));
    setSendagentmm(rs.getString("s_send_agent_mm"));
    setSendbankacct(rs.getString("s_send_bank_acct"));
    setSendbankbrn(rs.getString("s_send_bank_brn"));
    setSendbankacctname(rs.getString("s_send_bank_acct_name"));
    setUserid(rs.getString("s_userid"));
    setEditdatetime(rs.getTimestamp("s_editdatetime"));
  }
  /**
   * Binds every column, the key included. If sql is null, nothing is bound.
   */
  protected void assignParameters(ExecuteStatement sql) throws Exception {
    if(sql == null) return;
    sql.setParameter("s_schedule_no", getScheduleno());
    sql.setParameter("s_sett_date", getSettdate());
    sql.setParameter("s_currency_code", getCurrencycode());
    sql.setParameter("s_sett_amount", getSettamount());
    sql.setParameter("s_rec_agent_id", getRecagentid());
    sql.setParameter("s_rec_agent_bic", getRecagentbic());
    sql.setParameter("s_rec_agent_mm", getRecagentmm());
    sql.setParameter("s_rec_bank_acct", getRecbankacct());
    sql.setParameter("s_rec_bank_brn", getRecbankbrn());
    sql.setParameter("s_rec_bank_acct_name", getRecbankacctname());
    sql.setParameter("s_send_agent_id", getSendagentid());
    sql.setParameter("s_send_agent_bic", getSendagentbic());
    sql.setParameter("s_send_agent_mm", getSendagentmm());
    sql.setParameter("s_send_bank_acct", getSendbankacct());
    sql.setParameter("s_send_bank_brn", getSendbankbrn());
    sql.setParameter("s_send_bank_acct_name", getSendbankacctname());
    sql.setParameter("s_userid", getUserid());
    sql.setParameter("s_editdatetime", getEditdatetime());
  }

  /**
   * Insert this object into database 
   * @return number of rows inserted 
   */
  public int insert(Connection connection) throws Exception {
    ExecuteStatement sql;
    sql = createQueryForInsert(connection);
    assignParameters(sql);
    return sql.executeUpdate(connection);
  }

  /**
   * Update this object under database
   * @return number of rows updated
   * @exception Exception
   */
  public int update(Connection connection) throws Exception {
    // The key field is set before the statement is built, so the update can match on
    // s_schedule_no.
    setKeyField("s_schedule_no");
    ExecuteStatement sql;
    sql = createQueryForUpdate(connection);
    // All columns are bound, s_schedule_no included, so the key value must be set on the bean
    // before calling update.
    assignParameters(sql);
    return sql.executeUpdate(connection);
  }

  /**
   * Delete this object from database
   * @return number of rows deleted
   * @exception Exception
   */
  public int delete(Connection connection) throws Exception {
    // Delete binds only the key, so the other fields need not be filled in.
    setKeyField("s_schedule_no");
    ExecuteStatement sql;
    sql = createQueryForDelete(connection);
    sql.setParameter("s_schedule_no", getScheduleno());
    return sql.executeUpdate(connection);
  }

  /**
   * Retrieve one data from database
   * @return number of rows retrived
   * @exception Exception
   */
  public int retrieve(Connection connection) throws Exception {
    // The key is set before createQueryForRetrieve, so the lookup is made on s_schedule_no.
    setKeyField("s_schedule_no");
    ExecuteStatement sql;
    int i = 0;
    sql = createQueryForRetrieve(connection);
    sql.setParameter("s_schedule_no", getScheduleno());
    ResultSet rs;
    rs = sql.executeQuery(connection);
    // Only the first row is read. The method returns 1 when a row was found and 0 when none was,
    // in which case the bean keeps its existing values.
    if(rs.next()) {
      i++;
      fetchResult(rs);
    }
    return i;
  }
}
