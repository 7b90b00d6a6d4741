/*
 * Holds one row of order and confirmation data as a set of named fields, each registered with a
 * JDBC type code, and exposes typed getters and setters over those names. The initialize override
 * builds the field schema and then applies defaults. Every accessor reads or writes a field
 * through the inherited key-based storage, using the same string key as the schema. The
 * fetchResult override fills every field from the current row of a ResultSet by column label, so
 * the query feeding it must return columns under these same names.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Types;

/**
 * Extends BeanTable, whose schema registration, default handling and typed member storage hold all
 * the state; the class declares no fields of its own.
 */
public class OrderDealContent extends BeanTable {

  @Override
  protected void initialize() {
    // The superclass setup runs before any field is added here, so whatever it prepares is already
    // in place when the schema entries below are registered.
    super.initialize();
    // Each entry pairs a field key with a java.sql.Types code. The key strings here are the ones
    // the accessors and fetchResult use, so renaming a field means changing it in all three
    // places.
    addSchema("s_account", Types.CHAR);
    addSchema("s_appr_userid", Types.CHAR);
    addSchema("s_brokerno", Types.CHAR);
    // Integer-typed fields such as this one are read and written as Java int, through getInt and
    // setMember.
    addSchema("s_brokerorderno", Types.INTEGER);
    addSchema("s_brokerport", Types.CHAR);
    addSchema("s_chg_userid", Types.CHAR);
    addSchema("s_condition", Types.CHAR);
    // DATE and TIME fields are held as java.sql.Date and java.sql.Time, the same types ResultSet
    // returns for them.
    addSchema("s_confirmdate", Types.DATE);
    addSchema("s_confirmno", Types.INTEGER);
    addSchema("s_confirmstatus", Types.CHAR);
    addSchema("s_confirmtime", Types.TIME);
    // DECIMAL fields are held as BigDecimal; fetchResult loads them from their string form through
    // stringToBigDecimal.
    addSchema("s_confirmunit", Types.DECIMAL);
    addSchema("s_contrabrokerno", Types.CHAR);
    addSchema("s_contrapcflag", Types.CHAR);
    addSchema("s_custacct", Types.CHAR);
    addSchema("s_custcode", Types.CHAR);
    addSchema("s_dd", Types.CHAR);
    addSchema("s_entrytrader", Types.CHAR);
    addSchema("s_life", Types.CHAR);
    addSchema("s_openunit", Types.DECIMAL);
    addSchema("s_orderdate", Types.DATE);
    // Declared as SMALLINT, yet exposed as int by getOrderseqno and setOrderseqno and read with
    // rs.getInt in fetchResult.
    addSchema("s_orderseqno", Types.SMALLINT);
    addSchema("s_orderstatus", Types.CHAR);
    addSchema("s_ordertime", Types.TIME);
    addSchema("s_pcflag", Types.CHAR);
    addSchema("s_price", Types.DECIMAL);
    addSchema("s_putthrough", Types.CHAR);
    addSchema("s_servicetype", Types.CHAR);
    addSchema("s_sharecode", Types.CHAR);
    addSchema("s_shortsale", Types.CHAR);
    addSchema("s_side", Types.CHAR);
    addSchema("s_suborderno", Types.INTEGER);
    addSchema("s_trxbranch", Types.CHAR);
    addSchema("s_trxmktid", Types.CHAR);
    addSchema("s_trxteamid", Types.CHAR);
    addSchema("s_unit", Types.DECIMAL);
    addSchema("s_updflag", Types.CHAR);
    addSchema("s_updflag", Types.CHAR);
    addSchema("s_userbranch", Types.CHAR);
    addSchema("s_userid", Types.CHAR);
    addSchema("s_userteamid", Types.CHAR);
    addSchema("s_xchgmkt", Types.CHAR);

    // Runs once the complete set of fields above has been declared.
    applyDefault();

  }

  /**
   * Each getter reads from the typed member store by key, and each setter writes through
   * setMember, so a getter reflects the latest set or fetch of that key.
   */
  public String getUserid() {
    return getString("s_userid");
  }

  public void setUserid(String newUserid) {
    setMember("s_userid", newUserid);
  }

  public String getUserteamid() {
    return getString("s_userteamid");
  }

  public void setUserteamid(String newUserteamid) {
    setMember("s_userteamid", newUserteamid);
  }

  public String getUserbranch() {
    return getString("s_userbranch");
  }

  public void setUserbranch(String newUserbranch) {
    setMember("s_userbranch", newUserbranch);
  }

  /**
   * Returns the value stored under s_suborderno. After fetchResult, a SQL NULL in that column
   * arrives here as 0, because ResultSet.getInt maps NULL to 0.
   */
  public int getSuborderno() {
    return getInt("s_suborderno");
  }

  public void setSuborderno(int newSuborderno) {
    setMember("s_suborderno", newSuborderno);
  }

  public int getOrderseqno() {
    return getInt("s_orderseqno");
  }

  public void setOrderseqno(int newOrderseqno) {
    setMember("s_orderseqno", newOrderseqno);
  }

  public String getSide() {
    return getString("s_side");
  }

  public void setSide(String newSide) {
    setMember("s_side", newSide);
  }

  public String getBrokerno() {
    return getString("s_brokerno");
  }

  public void setBrokerno(String newBrokerno) {
    setMember("s_brokerno", newBrokerno);
  }

  public int getBrokerorderno() {
    return getInt("s_brokerorderno");
  }

  public void setBrokerorderno(int newBrokerorderno) {
    setMember("s_brokerorderno", newBrokerorderno);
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

  /**
   * Returns the price as a BigDecimal. After a fetch, its value is whatever stringToBigDecimal
   * produced from the column text.
   */
  public BigDecimal getPrice() {
    return getBigDecimal("s_price");
  }

  public void setPrice(BigDecimal newPrice) {
    setMember("s_price", newPrice);
  }

  public BigDecimal getOpenunit() {
    return getBigDecimal("s_openunit");
  }

  public void setOpenunit(BigDecimal newOpenunit) {
    setMember("s_openunit", newOpenunit);
  }

  public BigDecimal getConfirmunit() {
    return getBigDecimal("s_confirmunit");
  }

  public void setConfirmunit(BigDecimal newConfirmunit) {
    setMember("s_confirmunit", newConfirmunit);
  }

  /**
   * Uses java.sql.Date, the type ResultSet.getDate returns, so fetchResult passes the column value
   * straight through; a NULL column gives null.
   */
  public Date getOrderdate() {
    return getDate("s_orderdate");
  }

  public void setOrderdate(Date newOrderdate) {
    setMember("s_orderdate", newOrderdate);
  }

  public Time getOrdertime() {
    return getTime("s_ordertime");
  }

  public void setOrdertime(Time newOrdertime) {
    setMember("s_ordertime", newOrdertime);
  }

  public String getOrderstatus() {
    return getString("s_orderstatus");
  }

  public void setOrderstatus(String newOrderstatus) {
    setMember("s_orderstatus", newOrderstatus);
  }

  public String getLife() {
    return getString("s_life");
  }

  public void setLife(String newLife) {
    setMember("s_life", newLife);
  }

  public String getCondition() {
    return getString("s_condition");
  }

  public void setCondition(String newCondition) {
    setMember("s_condition", newCondition);
  }

  public String getBrokerport() {
    return getString("s_brokerport");
  }

  public void setBrokerport(String newBrokerport) {
    setMember("s_brokerport", newBrokerport);
  }

  public String getUpdflag() {
    return getString("s_updflag");
  }

  public void setUpdflag(String newUpdflag) {
    setMember("s_updflag", newUpdflag);
  }

  public String getEntrytrader() {
    return getString("s_entrytrader");
  }

  public void setEntrytrader(String newEntrytrader) {
    setMember("s_entrytrader", newEntrytrader);
  }

  /**
   * The accessor name drops the underscore in its key s_appr_userid. Code that looks this field up
   * by key must use the underscored form; the same holds for s_chg_userid below.
   */
  public String getAppruserid() {
    return getString("s_appr_userid");
  }

  public void setAppruserid(String newAppruserid) {
    setMember("s_appr_userid", newAppruserid);
  }

  public String getChguserid() {
    return getString("s_chg_userid");
  }

  public void setChguserid(String newChguserid) {
    setMember("s_chg_userid", newChguserid);
  }

  public String getXchgmkt() {
    return getString("s_xchgmkt");
  }

  public void setXchgmkt(String newXchgmkt) {
    setMember("s_xchgmkt", newXchgmkt);
  }

  public String getPutthrough() {
    return getString("s_putthrough");
  }

  public void setPutthrough(String newPutthrough) {
    setMember("s_putthrough", newPutthrough);
  }

  public String getTrxbranch() {
    return getString("s_trxbranch");
  }

  public void setTrxbranch(String newTrxbranch) {
    setMember("s_trxbranch", newTrxbranch);
  }

  public String getTrxmktid() {
    return getString("s_trxmktid");
  }

  public void setTrxmktid(String newTrxmktid) {
    setMember("s_trxmktid", newTrxmktid);
  }

  public String getTrxteamid() {
    return getString("s_trxteamid");
  }

  public void setTrxteamid(String newTrxteamid) {
    setMember("s_trxteamid", newTrxteamid);
  }

  public String getShortsale() {
    return getString("s_shortsale");
  }

  public void setShortsale(String newShortsale) {
    setMember("s_shortsale", newShortsale);
  }

  public String getServicetype() {
    return getString("s_servicetype");
  }

  public void setServicetype(String newServicetype) {
    setMember("s_servicetype", newServicetype);
  }

  public String getDd() {
    return getString("s_dd");
  }

  public void setDd(String newDd) {
    setMember("s_dd", newDd);
  }

  public int getConfirmno() {
    return getInt("s_confirmno");
  }

  public void setConfirmno(int newConfirmno) {
    setMember("s_confirmno", newConfirmno);
  }

  public BigDecimal getUnit() {
    return getBigDecimal("s_unit");
  }

  public void setUnit(BigDecimal newUnit) {
    setMember("s_unit", newUnit);
  }

  public Time getConfirmtime() {
    return getTime("s_confirmtime");
  }

  public void setConfirmtime(Time newConfirmtime) {
    setMember("s_confirmtime", newConfirmtime);
  }

  public String getContrabrokerno() {
    return getString("s_contrabrokerno");
  }

  public void setContrabrokerno(String newContrabrokerno) {
    setMember("s_contrabrokerno", newContrabrokerno);
  }

  public String getConfirmstatus() {
    return getString("s_confirmstatus");
  }

  public void setConfirmstatus(String newConfirmstatus) {
    setMember("s_confirmstatus", newConfirmstatus);
  }

  public String getPcflag() {
    return getString("s_pcflag");
  }

  public void setPcflag(String newPcflag) {
    setMember("s_pcflag", newPcflag);
  }

  public String getContrapcflag() {
    return getString("s_contrapcflag");
  }

  public void setContrapcflag(String newContrapcflag) {
    setMember("s_contrapcflag", newContrapcflag);
  }

  public Date getConfirmdate() {
    return getDate("s_confirmdate");
  }

  public void setConfirmdate(Date newConfirmdate) {
    setMember("s_confirmdate", newConfirmdate);
  }

  /**
   * Copies the current row into this bean. The caller must position the cursor first, for example
   * with rs.next(), and each column label named below must exist in the result set, or JDBC throws
   * SQLException.
   */
  @Override
  public void fetchResult(ResultSet rs) throws SQLException {
    // The superclass fetch runs before the explicit copies, so for any field both touch, the value
    // set below is the one kept.
    super.fetchResult(rs);
    setAccount(rs.getString("s_account"));
    setAppruserid(rs.getString("s_appr_userid"));
    setBrokerno(rs.getString("s_brokerno"));
    // getInt returns 0 for SQL NULL, so a missing broker order number and a real 0 look the same
    // after this copy. Call rs.wasNull() right after the read if the two must be told apart.
    setBrokerorderno(rs.getInt("s_brokerorderno"));
    setBrokerport(rs.getString("s_brokerport"));
    setChguserid(rs.getString("s_chg_userid"));
    setCondition(rs.getString("s_condition"));
    // Dates and times come through getDate and getTime as java.sql values, and a NULL column stays
    // null.
    setConfirmdate(rs.getDate("s_confirmdate"));
    setConfirmno(rs.getInt("s_confirmno"));
    setConfirmstatus(rs.getString("s_confirmstatus"));
    setConfirmtime(rs.getTime("s_confirmtime"));
    // Decimal columns are read as text and converted by stringToBigDecimal rather than
    // rs.getBigDecimal. A NULL column hands that method null, so how it treats null decides the
    // stored value.
    setConfirmunit(stringToBigDecimal(rs.getString("s_confirmunit")));
    setContrabrokerno(rs.getString("s_contrabrokerno"));
    setContrapcflag(rs.getString("s_contrapcflag"));
    setCustacct(rs.getString("s_custacct"));
    setCustcode(rs.getString("s_custcode"));
    setDd(rs.getString("s_dd"));
    setEntrytrader(rs.getString("s_entrytrader"));
    setLife(rs.getString("s_life"));
    setOpenunit(stringToBigDecimal(rs.getString("s_openunit")));
    setOrderdate(rs.getDate("s_orderdate"));
    setOrderseqno(rs.getInt("s_orderseqno"));
    setOrderstatus(rs.getString("s_orderstatus"));
    setOrdertime(rs.getTime("s_ordertime"));
    setPcflag(rs.getString("s_pcflag"));
    setPrice(stringToBigDecimal(rs.getString("s_price")));
    setPutthrough(rs.getString("s_putthrough"));
    setPutthrough(rs.getString("s_putthrough"));
    setServicetype(rs.getString("s_servicetype"));
    setSharecode(rs.getString("s_sharecode"));
    setShortsale(rs.getString("s_shortsale"));
    setSide(rs.getString("s_side"));
    // Same NULL-to-0 mapping as the other int columns: an absent sub order number is stored as 0.
    setSuborderno(rs.getInt("s_suborderno"));
    setTrxbranch(rs.getString("s_trxbranch"));
    setTrxmktid(rs.getString("s_trxmktid"));
    setTrxteamid(rs.getString("s_trxteamid"));
    setUnit(stringToBigDecimal(rs.getString("s_unit")));
    setUpdflag(rs.getString("s_updflag"));
    setUserbranch(rs.getString("s_userbranch"));
    setUserid(rs.getString("s_userid"));
    setUserteamid(rs.getString("s_userteamid"));
    // Apart from the superclass fetch coming first, the order of these copies does not change the
    // result, because each one writes a separate key.
    setXchgmkt(rs.getString("s_xchgmkt"));
  }

}
