/*
 * Maps one row of the "mgld" table onto a bean with 43 typed columns, and also holds a list of
 * such rows. initialize registers the table name and each column key with its SQL type. The typed
 * getters and setters store values under those same keys. fetchResult, obtain and assignParameters
 * move values between the bean and a result set, another bean, or an insert statement. collect
 * fills the list from a query, and the insert methods write one row. Every key string has to match
 * across all of these methods. If a key is misspelled in one place, that column is silently
 * skipped there.
 */
package com.fs.dev.smart.db;

import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

public class MGLDContent
    extends com.fs.bean.ctrl.BeanData {

  /**
   * Calls super.initialize before setTable and the addSchema calls, so the table and columns are
   * registered on top of whatever the superclass sets up. A column added here also needs a getter
   * and setter, plus matching lines in obtain, fetchResult and assignParameters; without them it
   * is never loaded, copied or bound.
   */
  protected void initialize() {
    super.initialize();
    setTable("mgld");
    addSchema("s_postdate", java.sql.Types.DATE);
    addSchema("s_datadate", java.sql.Types.DATE);
    addSchema("s_useflag", java.sql.Types.VARCHAR);
    addSchema("s_difflag", java.sql.Types.VARCHAR);
    addSchema("s_journaltype", java.sql.Types.VARCHAR);
    addSchema("s_glbranch", java.sql.Types.VARCHAR);
    addSchema("s_glaccount", java.sql.Types.VARCHAR);
    // The column is declared SMALLINT, but getGlsubtype and setGlsubtype work with a Java int.
    addSchema("s_glsubtype", java.sql.Types.SMALLINT);
    addSchema("s_command", java.sql.Types.VARCHAR);
    addSchema("s_mastertbl", java.sql.Types.VARCHAR);
    addSchema("s_locationflag", java.sql.Types.VARCHAR);
    // This key is the one key with an inner underscore, while its accessors are named Debitcredit.
    // The same spelling "s_debit_credit" must be kept in obtain, fetchResult and assignParameters.
    addSchema("s_debit_credit", java.sql.Types.VARCHAR);
    addSchema("s_sign", java.sql.Types.VARCHAR);
    addSchema("s_groupno", java.sql.Types.VARCHAR);
    // The amount and s_currencyratio are the only DECIMAL columns and are carried as BigDecimal.
    // Both are read from the result set as text.
    addSchema("s_amt", java.sql.Types.DECIMAL);
    addSchema("s_reftype", java.sql.Types.VARCHAR);
    addSchema("s_refdate", java.sql.Types.DATE);
    addSchema("s_refno", java.sql.Types.VARCHAR);
    addSchema("s_custbranch", java.sql.Types.VARCHAR);
    addSchema("s_custtype", java.sql.Types.VARCHAR);
    addSchema("s_custacct", java.sql.Types.VARCHAR);
    addSchema("s_custcode", java.sql.Types.VARCHAR);
    addSchema("s_mktid", java.sql.Types.VARCHAR);
    addSchema("s_teamid", java.sql.Types.VARCHAR);
    addSchema("s_subledger", java.sql.Types.VARCHAR);
    addSchema("s_loctype", java.sql.Types.VARCHAR);
    addSchema("s_loccode", java.sql.Types.VARCHAR);
    addSchema("s_clearbankcode", java.sql.Types.VARCHAR);
    addSchema("s_paytype", java.sql.Types.VARCHAR);
    addSchema("s_transtype1", java.sql.Types.VARCHAR);
    addSchema("s_transtype2", java.sql.Types.VARCHAR);
    // s_sharecode and s_currencytype are the only CHAR columns here. Their accessors still use
    // String like the VARCHAR ones.
    addSchema("s_sharecode", java.sql.Types.CHAR);
    addSchema("s_purpose", java.sql.Types.VARCHAR);
    addSchema("s_xchgmkt", java.sql.Types.VARCHAR);
    addSchema("s_tradedate", java.sql.Types.DATE);
    addSchema("s_glsubacct1", java.sql.Types.VARCHAR);
    addSchema("s_glsubacct2", java.sql.Types.VARCHAR);
    addSchema("s_glsubacct3", java.sql.Types.VARCHAR);
    addSchema("s_glsubacct4", java.sql.Types.VARCHAR);
    addSchema("s_glsubacct5", java.sql.Types.VARCHAR);
    addSchema("s_sharetype", java.sql.Types.VARCHAR);
    addSchema("s_currencytype", java.sql.Types.CHAR);
    addSchema("s_currencyratio", java.sql.Types.DECIMAL);
  }

  /**
   * @return String version info of the superclass followed by this class
   */
  public String fetchVersion() {
    // String.valueOf turns a null superclass result into the text "null" instead of failing. For
    // example, if the superclass returns "A\n", the result is "A\nclass
    // com.fs.dev.smart.db.MGLDContent=$Revision$\n", because appending a Class object uses its
    // toString.
    StringBuilder result = new StringBuilder(String.valueOf(super.fetchVersion()));
    result.append(com.fs.dev.smart.db.MGLDContent.class).append(
        "=$Revision$" + '\n');
    return result.toString();
  }

  /**
   * Date columns are returned as java.sql.Date through getDate on the same key the setter writes.
   */
  public java.sql.Date getPostdate() {
    return getDate("s_postdate");
  }

  public void setPostdate(java.sql.Date newPostdate) {
    setMember("s_postdate", newPostdate);
  }

  public java.sql.Date getDatadate() {
    return getDate("s_datadate");
  }

  public void setDatadate(java.sql.Date newDatadate) {
    setMember("s_datadate", newDatadate);
  }

  public String getUseflag() {
    return getString("s_useflag");
  }

  public void setUseflag(String newUseflag) {
    setMember("s_useflag", newUseflag);
  }

  public String getDifflag() {
    return getString("s_difflag");
  }

  public void setDifflag(String newDifflag) {
    setMember("s_difflag", newDifflag);
  }

  public String getJournaltype() {
    return getString("s_journaltype");
  }

  public void setJournaltype(String newJournaltype) {
    setMember("s_journaltype", newJournaltype);
  }

  public String getGlbranch() {
    return getString("s_glbranch");
  }

  public void setGlbranch(String newGlbranch) {
    setMember("s_glbranch", newGlbranch);
  }

  public String getGlaccount() {
    return getString("s_glaccount");
  }

  public void setGlaccount(String newGlaccount) {
    setMember("s_glaccount", newGlaccount);
  }

  /**
   * Returns a primitive int, so the caller always gets a number. After fetchResult, a NULL
   * database value shows up here as 0.
   */
  public int getGlsubtype() {
    return getInt("s_glsubtype");
  }

  public void setGlsubtype(int newGlsubtype) {
    setMember("s_glsubtype", newGlsubtype);
  }

  public String getCommand() {
    return getString("s_command");
  }

  public void setCommand(String newCommand) {
    setMember("s_command", newCommand);
  }

  public String getMastertbl() {
    return getString("s_mastertbl");
  }

  public void setMastertbl(String newMastertbl) {
    setMember("s_mastertbl", newMastertbl);
  }

  public String getLocationflag() {
    return getString("s_locationflag");
  }

  public void setLocationflag(String newLocationflag) {
    setMember("s_locationflag", newLocationflag);
  }

  public String getDebitcredit() {
    return getString("s_debit_credit");
  }

  public void setDebitcredit(String newDebitcredit) {
    setMember("s_debit_credit", newDebitcredit);
  }

  public String getSign() {
    return getString("s_sign");
  }

  public void setSign(String newSign) {
    setMember("s_sign", newSign);
  }

  public String getGroupno() {
    return getString("s_groupno");
  }

  public void setGroupno(String newGroupno) {
    setMember("s_groupno", newGroupno);
  }

  /**
   * The amount is read back through getBigDecimal, so callers get an exact decimal rather than a
   * floating-point value.
   */
  public java.math.BigDecimal getAmt() {
    return getBigDecimal("s_amt");
  }

  public void setAmt(java.math.BigDecimal newAmt) {
    setMember("s_amt", newAmt);
  }

  public String getReftype() {
    return getString("s_reftype");
  }

  public void setReftype(String newReftype) {
    setMember("s_reftype", newReftype);
  }

  public java.sql.Date getRefdate() {
    return getDate("s_refdate");
  }

  public void setRefdate(java.sql.Date newRefdate) {
    setMember("s_refdate", newRefdate);
  }

  public String getRefno() {
    return getString("s_refno");
  }

  public void setRefno(String newRefno) {
    setMember("s_refno", newRefno);
  }

  public String getCustbranch() {
    return getString("s_custbranch");
  }

  public void setCustbranch(String newCustbranch) {
    setMember("s_custbranch", newCustbranch);
  }

  public String getCusttype() {
    return getString("s_custtype");
  }

  public void setCusttype(String newCusttype) {
    setMember("s_custtype", newCusttype);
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

  public String getMktid() {
    return getString("s_mktid");
  }

  public void setMktid(String newMktid) {
    setMember("s_mktid", newMktid);
  }

  public String getTeamid() {
    return getString("s_teamid");
  }

  public void setTeamid(String newTeamid) {
    setMember("s_teamid", newTeamid);
  }

  public String getSubledger() {
    return getString("s_subledger");
  }

  public void setSubledger(String newSubledger) {
    setMember("s_subledger", newSubledger);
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

  public String getClearbankcode() {
    return getString("s_clearbankcode");
  }

  public void setClearbankcode(String newClearbankcode) {
    setMember("s_clearbankcode", newClearbankcode);
  }

  public String getPaytype() {
    return getString("s_paytype");
  }

  public void setPaytype(String newPaytype) {
    setMember("s_paytype", newPaytype);
  }

  public String getTranstype1() {
    return getString("s_transtype1");
  }

  public void setTranstype1(String newTranstype1) {
    setMember("s_transtype1", newTranstype1);
  }

  public String getTranstype2() {
    return getString("s_transtype2");
  }

  public void setTranstype2(String newTranstype2) {
    setMember("s_transtype2", newTranstype2);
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

  public String getXchgmkt() {
    return getString("s_xchgmkt");
  }

  public void setXchgmkt(String newXchgmkt) {
    setMember("s_xchgmkt", newXchgmkt);
  }

  public java.sql.Date getTradedate() {
    return getDate("s_tradedate");
  }

  public void setTradedate(java.sql.Date newTradedate) {
    setMember("s_tradedate", newTradedate);
  }

  public String getGlsubacct1() {
    return getString("s_glsubacct1");
  }

  public void setGlsubacct1(String newGlsubacct1) {
    setMember("s_glsubacct1", newGlsubacct1);
  }

  public String getGlsubacct2() {
    return getString("s_glsubacct2");
  }

  public void setGlsubacct2(String newGlsubacct2) {
    setMember("s_glsubacct2", newGlsubacct2);
  }

  public String getGlsubacct3() {
    return getString("s_glsubacct3");
  }

  public void setGlsubacct3(String newGlsubacct3) {
    setMember("s_glsubacct3", newGlsubacct3);
  }

  public String getGlsubacct4() {
    return getString("s_glsubacct4");
  }

  public void setGlsubacct4(String newGlsubacct4) {
    setMember("s_glsubacct4", newGlsubacct4);
  }

  public String getGlsubacct5() {
    return getString("s_glsubacct5");
  }

  public void setGlsubacct5(String newGlsubacct5) {
    setMember("s_glsubacct5", newGlsubacct5);
  }

  public String getSharetype() {
    return getString("s_sharetype");
  }

  public void setSharetype(String newSharetype) {
    setMember("s_sharetype", newSharetype);
  }

  public String getCurrencytype() {
    return getString("s_currencytype");
  }

  public void setCurrencytype(String newCurrencytype) {
    setMember("s_currencytype", newCurrencytype);
  }

  public java.math.BigDecimal getCurrencyratio() {
    return getBigDecimal("s_currencyratio");
  }

  public void setCurrencyratio(java.math.BigDecimal newCurrencyratio) {
    setMember("s_currencyratio", newCurrencyratio);
  }

  /**
   * Copies the mapped fields of the given bean into this one.
   *
   * @param bean BeanSchemaInterface
   * @return boolean
   * @throws Exception
   */
  public boolean obtain(com.fs.bean.gener.BeanSchemaInterface bean) throws
      java.lang.Exception {
    // With a null bean, no field is touched, and whatever super.obtain returns for null is passed
    // back.
    if (bean == null) {
      return super.obtain(bean);
    }
    // Each column key is first passed through mapper, and the resulting name is looked up on the
    // source bean, so the source may use different field names. The as... conversion on each line
    // matches the type of the setter it feeds.
    setPostdate(bean.getFieldByName(mapper("s_postdate")).
                asDate());
    setDatadate(bean.getFieldByName(mapper("s_datadate")).
                asDate());
    setUseflag(bean.getFieldByName(mapper("s_useflag")).
               asString());
    setDifflag(bean.getFieldByName(mapper("s_difflag")).
               asString());
    setJournaltype(bean.getFieldByName(mapper(
        "s_journaltype")).asString());
    setGlbranch(bean.getFieldByName(mapper("s_glbranch")).
                asString());
    setGlaccount(bean.getFieldByName(mapper("s_glaccount")).
                 asString());
    // asInt is used here because this is the one int-typed member.
    setGlsubtype(bean.getFieldByName(mapper("s_glsubtype")).
                 asInt());
    setCommand(bean.getFieldByName(mapper("s_command")).
               asString());
    setMastertbl(bean.getFieldByName(mapper("s_mastertbl")).
                 asString());
    setLocationflag(bean.getFieldByName(mapper(
        "s_locationflag")).asString());
    setDebitcredit(bean.getFieldByName(mapper("s_debit_credit")).
                   asString());
    setSign(bean.getFieldByName(mapper("s_sign")).asString());
    setGroupno(bean.getFieldByName(mapper("s_groupno")).
               asString());
    // asBigDecimal keeps the amount exact when copying from the source bean.
    setAmt(bean.getFieldByName(mapper("s_amt")).asBigDecimal());
    setReftype(bean.getFieldByName(mapper("s_reftype")).
               asString());
    setRefdate(bean.getFieldByName(mapper("s_refdate")).
               asDate());
    setRefno(bean.getFieldByName(mapper("s_refno")).
             asString());
    setCustbranch(bean.getFieldByName(mapper("s_custbranch")).
                  asString());
    setCusttype(bean.getFieldByName(mapper("s_custtype")).
                asString());
    setCustacct(bean.getFieldByName(mapper("s_custacct")).
                asString());
    setCustcode(bean.getFieldByName(mapper("s_custcode")).
                asString());
    setMktid(bean.getFieldByName(mapper("s_mktid")).
             asString());
    setTeamid(bean.getFieldByName(mapper("s_teamid")).
              asString());
    setSubledger(bean.getFieldByName(mapper("s_subledger")).
                 asString());
    setLoctype(bean.getFieldByName(mapper("s_loctype")).
               asString());
    setLoccode(bean.getFieldByName(mapper("s_loccode")).
               asString());
    setClearbankcode(bean.getFieldByName(mapper(
        "s_clearbankcode")).asString());
    setPaytype(bean.getFieldByName(mapper("s_paytype")).
               asString());
    setTranstype1(bean.getFieldByName(mapper("s_transtype1")).
                  asString());
    setTranstype2(bean.getFieldByName(mapper("s_transtype2")).
                  asString());
    setSharecode(bean.getFieldByName(mapper("s_sharecode")).
                 asString());
    setPurpose(bean.getFieldByName(mapper("s_purpose")).
               asString());
    setXchgmkt(bean.getFieldByName(mapper("s_xchgmkt")).
               asString());
    setTradedate(bean.getFieldByName(mapper("s_tradedate")).
                 asDate());
    setGlsubacct1(bean.getFieldByName(mapper("s_glsubacct1")).
                  asString());
    setGlsubacct2(bean.getFieldByName(mapper("s_glsubacct2")).
                  asString());
    setGlsubacct3(bean.getFieldByName(mapper("s_glsubacct3")).
                  asString());
    setGlsubacct4(bean.getFieldByName(mapper("s_glsubacct4")).
                  asString());
    setGlsubacct5(bean.getFieldByName(mapper("s_glsubacct5")).
                  asString());
    setSharetype(bean.getFieldByName(mapper("s_sharetype")).
                 asString());
    setCurrencytype(bean.getFieldByName(mapper(
        "s_currencytype")).asString());
    setCurrencyratio(bean.getFieldByName(mapper(
        "s_currencyratio")).asBigDecimal());
    // super.obtain runs only after all columns have been copied, and its boolean result is
    // returned unchanged.
    return super.obtain(bean);
  }

  /**
   * Reads the current row of the result set into this bean.
   *
   * @param rs ResultSet
   * @throws SQLException
   */
  public void fetchResult(java.sql.ResultSet rs) throws
      SQLException {
    // The superclass reads first, then every column below overwrites the member under its key. A
    // value the superclass stored under one of these keys is therefore replaced.
    super.fetchResult(rs);
    setPostdate(rs.getDate("s_postdate"));
    setDatadate(rs.getDate("s_datadate"));
    setUseflag(rs.getString("s_useflag"));
    setDifflag(rs.getString("s_difflag"));
    setJournaltype(rs.getString("s_journaltype"));
    setGlbranch(rs.getString("s_glbranch"));
    setGlaccount(rs.getString("s_glaccount"));
    // Under JDBC, getInt returns 0 for SQL NULL, so a NULL subtype is stored as 0.
    setGlsubtype(rs.getInt("s_glsubtype"));
    setCommand(rs.getString("s_command"));
    setMastertbl(rs.getString("s_mastertbl"));
    setLocationflag(rs.getString("s_locationflag"));
    setDebitcredit(rs.getString("s_debit_credit"));
    setSign(rs.getString("s_sign"));
    setGroupno(rs.getString("s_groupno"));
    // The decimal is read as a string and converted by stringToBigDecimal instead of through
    // getBigDecimal. s_currencyratio is handled the same way below.
    setAmt(stringToBigDecimal(rs.getString("s_amt")));
    setReftype(rs.getString("s_reftype"));
    setRefdate(rs.getDate("s_refdate"));
    setRefno(rs.getString("s_refno"));
    setCustbranch(rs.getString("s_custbranch"));
    setCusttype(rs.getString("s_custtype"));
    setCustacct(rs.getString("s_custacct"));
    setCustcode(rs.getString("s_custcode"));
    setMktid(rs.getString("s_mktid"));
    setTeamid(rs.getString("s_teamid"));
    setSubledger(rs.getString("s_subledger"));
    setLoctype(rs.getString("s_loctype"));
    setLoccode(rs.getString("s_loccode"));
    setClearbankcode(rs.getString("s_clearbankcode"));
    setPaytype(rs.getString("s_paytype"));
    setTranstype1(rs.getString("s_transtype1"));
    setTranstype2(rs.getString("s_transtype2"));
    setSharecode(rs.getString("s_sharecode"));
    setPurpose(rs.getString("s_purpose"));
    setXchgmkt(rs.getString("s_xchgmkt"));
    // s_tradedate is read with getDate, like the other three date columns, so it arrives as
    // java.sql.Date.
    setTradedate(rs.getDate("s_tradedate"));
    setGlsubacct1(rs.getString("s_glsubacct1"));
    setGlsubacct2(rs.getString("s_glsubacct2"));
    setGlsubacct3(rs.getString("s_glsubacct3"));
    setGlsubacct4(rs.getString("s_glsubacct4"));
    setGlsubacct5(rs.getString("s_glsubacct5"));
    setSharetype(rs.getString("s_sharetype"));
    setCurrencytype(rs.getString("s_currencytype"));
    setCurrencyratio(stringToBigDecimal(rs.getString("s_currencyratio")));
  }

  /**
   * Binds this bean's values to the statement parameters.
   *
   * @param sql ExecuteStatement
   * @throws Exception
   */
  protected void assignParameters(com.fs.bean.misc.ExecuteStatement sql) throws
      java.lang.Exception {
    // A null statement makes this a no-op, and no parameter is bound.
    if (sql == null) {
      return;
    }
    // Each value is bound under its column key, so parameters are matched by name and not by
    // position.
    sql.setParameter("s_postdate", getPostdate());
    sql.setParameter("s_datadate", getDatadate());
    sql.setParameter("s_useflag", getUseflag());
    sql.setParameter("s_difflag", getDifflag());
    sql.setParameter("s_journaltype", getJournaltype());
    sql.setParameter("s_glbranch", getGlbranch());
    sql.setParameter("s_glaccount", getGlaccount());
    // The int from getGlsubtype is bound here, so a NULL-loaded subtype is written back as 0.
    sql.setParameter("s_glsubtype", getGlsubtype());
    sql.setParameter("s_command", getCommand());
    sql.setParameter("s_mastertbl", getMastertbl());
    sql.setParameter("s_locationflag", getLocationflag());
    sql.setParameter("s_debit_credit", getDebitcredit());
    sql.setParameter("s_sign", getSign());
    sql.setParameter("s_groupno", getGroupno());
    sql.setParameter("s_amt", getAmt());
    sql.setParameter("s_reftype", getReftype());
    sql.setParameter("s_refdate", getRefdate());
    sql.setParameter("s_refno", getRefno());
    sql.setParameter("s_custbranch", getCustbranch());
    sql.setParameter("s_custtype", getCusttype());
    sql.setParameter("s_custacct", getCustacct());
    sql.setParameter("s_custcode", getCustcode());
    sql.setParameter("s_mktid", getMktid());
    sql.setParameter("s_teamid", getTeamid());
    sql.setParameter("s_subledger", getSubledger());
    sql.setParameter("s_loctype", getLoctype());
    sql.setParameter("s_loccode", getLoccode());
    sql.setParameter("s_clearbankcode", getClearbankcode());
    sql.setParameter("s_paytype", getPaytype());
    sql.setParameter("s_transtype1", getTranstype1());
    sql.setParameter("s_transtype2", getTranstype2());
    sql.setParameter("s_sharecode", getSharecode());
    sql.setParameter("s_purpose", getPurpose());
    sql.setParameter("s_xchgmkt", getXchgmkt());
    sql.setParameter("s_tradedate", getTradedate());
    sql.setParameter("s_glsubacct1", getGlsubacct1());
    sql.setParameter("s_glsubacct2", getGlsubacct2());
    sql.setParameter("s_glsubacct3", getGlsubacct3());
    sql.setParameter("s_glsubacct4", getGlsubacct4());
    sql.setParameter("s_glsubacct5", getGlsubacct5());
    sql.setParameter("s_sharetype", getSharetype());
    sql.setParameter("s_currencytype", getCurrencytype());
    sql.setParameter("s_currencyratio", getCurrencyratio());
  }

  /**
   * Inserts this bean using the first connection only.
   *
   * @param connection Connection
   * @param centerConnection Connection
   * @param globalConnection Connection
   * @param transientVar Map
   * @return int
   * @throws Exception
   */
  public int insert(Connection connection, Connection centerConnection,
                    Connection globalConnection, Map transientVar) throws Exception {
    // Only connection is used. centerConnection, globalConnection and transientVar are not read,
    // so this behaves the same as insert(Connection).
    ExecuteStatement sql;
    sql = createQueryForInsert(connection);
    // Parameters must be bound after the statement is created and before executeUpdate runs.
    // Reordering these steps would execute without this bean's values.
    assignParameters(sql);
    // Returns the count that executeUpdate reports for this single-row insert.
    return sql.executeUpdate(connection);
  }

  /**
   * Replaces the contents with all rows read through the first connection.
   *
   * @param connection Connection
   * @param centerConnection Connection
   * @param globalConnection Connection
   * @param transientVar Map
   * @return int number of rows read
   * @throws Exception
   */
  public int collect(Connection connection, Connection centerConnection,
                     Connection globalConnection, Map transientVar) throws Exception {
    // Clears any rows already held, so repeated calls replace the list instead of appending to it.
    removeAlls();
    ExecuteStatement sql;
    sql = createQueryForCollect(connection);
    int result = 0;
    // The query runs on connection only. The other connections and transientVar are not used.
    ResultSet rs = sql.executeQuery(connection);
    while (rs.next()) {
      // The counter goes up once per row, and each row is also added to the list, so the returned
      // count equals the number of rows added. For example, a query with 3 rows adds 3 beans and
      // returns 3, while an empty result leaves the list empty and returns 0.
      result++;
      // A new bean is created for each row because fetchResult overwrites every column. Reusing
      // one instance would leave all entries showing the last row.
      MGLDContent aMGLDContent = new MGLDContent();
      aMGLDContent.fetchResult(rs);
      add(aMGLDContent);
    }
    // The result set is closed only after the loop has read every row.
    close(rs);
    return result;
  }

  /**
   * insert
   *
   * @param conn Connection
   * @return int
   * @throws Exception
   */
  public int insert(Connection conn) throws Exception {
    // Same create, bind and execute sequence as the four-argument insert. The statement is built
    // for, and run on, conn.
    ExecuteStatement sql;
    sql = createQueryForInsert(conn);
    assignParameters(sql);
    return sql.executeUpdate(conn);
  }
}
