/*
 * Maps rows of the hewt table, whose 35 columns all carry an s_ prefix, to a bean, and moves their
 * values between another bean, a JDBC result row and a named-parameter statement. initialize
 * registers each column with its SQL type. The typed accessors drop the prefix from their own
 * names but read and write members under the full s_ name, and obtain, fetchResult and
 * assignParameters all pass through them. insert binds every member into the statement built for
 * inserting and returns its update count. collect runs the collect query and adds one new
 * HEWTContent per row to this instance.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanData;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Types;
import java.util.Map;

/**
 * Extends BeanData, not BeanTable; setTable, addSchema, setMember, the typed readers and the query
 * builders used below come from that hierarchy.
 */
public class HEWTContent extends BeanData {

  @Override
  protected void initialize() {
    // The base setup runs before this class sets the table name and adds its columns.
    super.initialize();
    
    setTable("hewt");
    
    // Column names here double as member keys, mapper inputs, result labels and parameter names,
    // so renaming one must touch initialize, the accessor pair, obtain, fetchResult and
    // assignParameters together.
    addSchema("s_userid", Types.VARCHAR);
    addSchema("s_userteamid", Types.VARCHAR);
    addSchema("s_userbranch", Types.VARCHAR);
    addSchema("s_reftype", Types.VARCHAR);
    addSchema("s_refdate", Types.DATE);
    addSchema("s_refno", Types.VARCHAR);
    addSchema("s_purpose", Types.VARCHAR);
    addSchema("s_xchgmkt", Types.VARCHAR);
    // s_orderno, s_orderseqno and s_brokerorderno are the three integer columns and all use int
    // accessors, although s_orderseqno is declared SMALLINT.
    addSchema("s_orderno", Types.INTEGER);
    addSchema("s_orderseqno", Types.SMALLINT);
    addSchema("s_brokerno", Types.VARCHAR);
    addSchema("s_brokerorderno", Types.INTEGER);
    addSchema("s_custacct", Types.VARCHAR);
    addSchema("s_custcode", Types.VARCHAR);
    addSchema("s_account", Types.VARCHAR);
    addSchema("s_sharecode", Types.CHAR);
    // The twelve DECIMAL columns, s_openunit to s_amt plus s_refprice and s_multiplier, use
    // BigDecimal accessors; s_refdate uses java.sql.Date and s_ordertime uses java.sql.Time.
    addSchema("s_openunit", Types.DECIMAL);
    addSchema("s_unit", Types.DECIMAL);
    addSchema("s_price", Types.DECIMAL);
    addSchema("s_commbroker", Types.DECIMAL);
    addSchema("s_commsub", Types.DECIMAL);
    addSchema("s_vatbroker", Types.DECIMAL);
    addSchema("s_vatsub", Types.DECIMAL);
    addSchema("s_dutycust", Types.DECIMAL);
    addSchema("s_dutybroker", Types.DECIMAL);
    addSchema("s_amt", Types.DECIMAL);
    addSchema("s_ordertime", Types.TIME);
    addSchema("s_contrabroker", Types.VARCHAR);
    addSchema("s_brokerport", Types.VARCHAR);
    addSchema("s_refprice", Types.DECIMAL);
    addSchema("s_multiplier", Types.DECIMAL);
    addSchema("s_trxbranch", Types.VARCHAR);
    addSchema("s_trxmktid", Types.VARCHAR);
    addSchema("s_trxteamid", Types.VARCHAR);
    addSchema("s_servicetype", Types.VARCHAR);
  }
  
  @Override
  public String fetchVersion() {
    // Adds one line to the base version text; the class literal prints through Class.toString as
    // "class com.fs.dev.smart.db.HEWTContent", followed by "=$Revision$" and a newline.
    return (super.fetchVersion() + HEWTContent.class + "=$Revision$\n");
  }
  
  
  public String getUserid() { return getString("s_userid"); }
  public void setUserid(String newUserid) { setMember("s_userid", newUserid); }
  
  public String getUserteamid() { return getString("s_userteamid"); }
  public void setUserteamid(String newUserteamid) { setMember("s_userteamid", newUserteamid); }
  
  public String getUserbranch() { return getString("s_userbranch"); }
  public void setUserbranch(String newUserbranch) { setMember("s_userbranch", newUserbranch); }
  
  public String getReftype() { return getString("s_reftype"); }
  public void setReftype(String newReftype) { setMember("s_reftype", newReftype); }
  
  public Date getRefdate() { return getDate("s_refdate"); }
  public void setRefdate(Date newRefdate) { setMember("s_refdate", newRefdate); }
  
  public String getRefno() { return getString("s_refno"); }
  public void setRefno(String newRefno) { setMember("s_refno", newRefno); }
  
  public String getPurpose() { return getString("s_purpose"); }
  public void setPurpose(String newPurpose) { setMember("s_purpose", newPurpose); }
  
  public String getXchgmkt() { return getString("s_xchgmkt"); }
  public void setXchgmkt(String newXchgmkt) { setMember("s_xchgmkt", newXchgmkt); }
  
  /**
   * The setter takes a primitive int, so this member cannot be set to null through it; the same
   * holds for s_orderseqno and s_brokerorderno.
   */
  public int getOrderno() { return getInt("s_orderno"); }
  public void setOrderno(int newOrderno) { setMember("s_orderno", newOrderno); }
  
  public int getOrderseqno() { return getInt("s_orderseqno"); }
  public void setOrderseqno(int newOrderseqno) { setMember("s_orderseqno", newOrderseqno); }
  
  public String getBrokerno() { return getString("s_brokerno"); }
  public void setBrokerno(String newBrokerno) { setMember("s_brokerno", newBrokerno); }
  
  public int getBrokerorderno() { return getInt("s_brokerorderno"); }
  public void setBrokerorderno(int newBrokerorderno) { setMember("s_brokerorderno", newBrokerorderno); }
  
  public String getCustacct() { return getString("s_custacct"); }
  public void setCustacct(String newCustacct) { setMember("s_custacct", newCustacct); }
  
  public String getCustcode() { return getString("s_custcode"); }
  public void setCustcode(String newCustcode) { setMember("s_custcode", newCustcode); }
  
  public String getAccount() { return getString("s_account"); }
  public void setAccount(String newAccount) { setMember("s_account", newAccount); }
  
  public String getSharecode() { return getString("s_sharecode"); }
  public void setSharecode(String newSharecode) { setMember("s_sharecode", newSharecode); }
  
  public BigDecimal getOpenunit() { return getBigDecimal("s_openunit"); }
  public void setOpenunit(BigDecimal newOpenunit) { setMember("s_openunit", newOpenunit); }
  
  public BigDecimal getUnit() { return getBigDecimal("s_unit"); }
  public void setUnit(BigDecimal newUnit) { setMember("s_unit", newUnit); }
  
  public BigDecimal getPrice() { return getBigDecimal("s_price"); }
  public void setPrice(BigDecimal newPrice) { setMember("s_price", newPrice); }
  
  public BigDecimal getCommbroker() { return getBigDecimal("s_commbroker"); }
  public void setCommbroker(BigDecimal newCommbroker) { setMember("s_commbroker", newCommbroker); }
  
  public BigDecimal getCommsub() { return getBigDecimal("s_commsub"); }
  public void setCommsub(BigDecimal newCommsub) { setMember("s_commsub", newCommsub); }
  
  public BigDecimal getVatbroker() { return getBigDecimal("s_vatbroker"); }
  public void setVatbroker(BigDecimal newVatbroker) { setMember("s_vatbroker", newVatbroker); }
  
  public BigDecimal getVatsub() { return getBigDecimal("s_vatsub"); }
  public void setVatsub(BigDecimal newVatsub) { setMember("s_vatsub", newVatsub); }
  
  public BigDecimal getDutycust() { return getBigDecimal("s_dutycust"); }
  public void setDutycust(BigDecimal newDutycust) { setMember("s_dutycust", newDutycust); }
  
  public BigDecimal getDutybroker() { return getBigDecimal("s_dutybroker"); }
  public void setDutybroker(BigDecimal newDutybroker) { setMember("s_dutybroker", newDutybroker); }
  
  public BigDecimal getAmt() { return getBigDecimal("s_amt"); }
  public void setAmt(BigDecimal newAmt) { setMember("s_amt", newAmt); }
  
  public Time getOrdertime() { return getTime("s_ordertime"); }
  public void setOrdertime(Time newOrdertime) { setMember("s_ordertime", newOrdertime); }
  
  public String getContrabroker() { return getString("s_contrabroker"); }
  public void setContrabroker(String newContrabroker) { setMember("s_contrabroker", newContrabroker); }
  
  public String getBrokerport() { return getString("s_brokerport"); }
  public void setBrokerport(String newBrokerport) { setMember("s_brokerport", newBrokerport); }
  
  public BigDecimal getRefprice() { return getBigDecimal("s_refprice"); }
  public void setRefprice(BigDecimal newRefprice) { setMember("s_refprice", newRefprice); }
  
  public BigDecimal getMultiplier() { return getBigDecimal("s_multiplier"); }
  public void setMultiplier(BigDecimal newMultiplier) { setMember("s_multiplier", newMultiplier); }
  
  public String getTrxbranch() { return getString("s_trxbranch"); }
  public void setTrxbranch(String newTrxbranch) { setMember("s_trxbranch", newTrxbranch); }
  
  public String getTrxmktid() { return getString("s_trxmktid"); }
  public void setTrxmktid(String newTrxmktid) { setMember("s_trxmktid", newTrxmktid); }
  
  public String getTrxteamid() { return getString("s_trxteamid"); }
  public void setTrxteamid(String newTrxteamid) { setMember("s_trxteamid", newTrxteamid); }
  
  public String getServicetype() { return getString("s_servicetype"); }
  public void setServicetype(String newServicetype) { setMember("s_servicetype", newServicetype); }
  
  @Override
  public boolean obtain(BeanSchemaInterface bean) throws Exception {
    // A null source skips every field copy, and the method returns whatever the base obtain gives
    // for null.
    if (bean == null) return super.obtain(bean);
    
    // Each field is fetched from the source by the name mapper returns for the local s_ column, so
    // the source may use different field names as long as mapper translates them.
    setUserid(bean.getFieldByName(mapper("s_userid")).asString());
    setUserteamid(bean.getFieldByName(mapper("s_userteamid")).asString());
    setUserbranch(bean.getFieldByName(mapper("s_userbranch")).asString());
    setReftype(bean.getFieldByName(mapper("s_reftype")).asString());
    setRefdate(bean.getFieldByName(mapper("s_refdate")).asDate());
    setRefno(bean.getFieldByName(mapper("s_refno")).asString());
    setPurpose(bean.getFieldByName(mapper("s_purpose")).asString());
    setXchgmkt(bean.getFieldByName(mapper("s_xchgmkt")).asString());
    // The three integer fields convert with asInt to match the int setters; the fields below use
    // asBigDecimal for the DECIMAL columns, asDate for s_refdate and asTime for s_ordertime.
    setOrderno(bean.getFieldByName(mapper("s_orderno")).asInt());
    setOrderseqno(bean.getFieldByName(mapper("s_orderseqno")).asInt());
    setBrokerno(bean.getFieldByName(mapper("s_brokerno")).asString());
    setBrokerorderno(bean.getFieldByName(mapper("s_brokerorderno")).asInt());
    setCustacct(bean.getFieldByName(mapper("s_custacct")).asString());
    setCustcode(bean.getFieldByName(mapper("s_custcode")).asString());
    setAccount(bean.getFieldByName(mapper("s_account")).asString());
    setSharecode(bean.getFieldByName(mapper("s_sharecode")).asString());
    setOpenunit(bean.getFieldByName(mapper("s_openunit")).asBigDecimal());
    setUnit(bean.getFieldByName(mapper("s_unit")).asBigDecimal());
    setPrice(bean.getFieldByName(mapper("s_price")).asBigDecimal());
    setCommbroker(bean.getFieldByName(mapper("s_commbroker")).asBigDecimal());
    setCommsub(bean.getFieldByName(mapper("s_commsub")).asBigDecimal());
    setVatbroker(bean.getFieldByName(mapper("s_vatbroker")).asBigDecimal());
    setVatsub(bean.getFieldByName(mapper("s_vatsub")).asBigDecimal());
    setDutycust(bean.getFieldByName(mapper("s_dutycust")).asBigDecimal());
    setDutybroker(bean.getFieldByName(mapper("s_dutybroker")).asBigDecimal());
    setAmt(bean.getFieldByName(mapper("s_amt")).asBigDecimal());
    setOrdertime(bean.getFieldByName(mapper("s_ordertime")).asTime());
    setContrabroker(bean.getFieldByName(mapper("s_contrabroker")).asString());
    setBrokerport(bean.getFieldByName(mapper("s_brokerport")).asString());
    setRefprice(bean.getFieldByName(mapper("s_refprice")).asBigDecimal());
    setMultiplier(bean.getFieldByName(mapper("s_multiplier")).asBigDecimal());
    setTrxbranch(bean.getFieldByName(mapper("s_trxbranch")).asString());
    setTrxmktid(bean.getFieldByName(mapper("s_trxmktid")).asString());
    setTrxteamid(bean.getFieldByName(mapper("s_trxteamid")).asString());
    setServicetype(bean.getFieldByName(mapper("s_servicetype")).asString());
    
    // The base obtain runs only after all 35 fields are copied, and its return value becomes this
    // method's result.
    return super.obtain(bean);
  }
  
  @Override
  public void fetchResult(ResultSet rs) throws SQLException {
    // The base call runs first; the columns are then read by label from the current row, so rs
    // must already be positioned on a row by the caller.
    super.fetchResult(rs);
    
    setUserid(rs.getString("s_userid"));
    setUserteamid(rs.getString("s_userteamid"));
    setUserbranch(rs.getString("s_userbranch"));
    setReftype(rs.getString("s_reftype"));
    setRefdate(rs.getDate("s_refdate"));
    setRefno(rs.getString("s_refno"));
    setPurpose(rs.getString("s_purpose"));
    setXchgmkt(rs.getString("s_xchgmkt"));
    // ResultSet.getInt returns 0 for an SQL NULL, so a row with no order number is stored as 0 in
    // s_orderno; s_orderseqno and s_brokerorderno behave the same way.
    setOrderno(rs.getInt("s_orderno"));
    setOrderseqno(rs.getInt("s_orderseqno"));
    setBrokerno(rs.getString("s_brokerno"));
    setBrokerorderno(rs.getInt("s_brokerorderno"));
    setCustacct(rs.getString("s_custacct"));
    setCustcode(rs.getString("s_custcode"));
    setAccount(rs.getString("s_account"));
    setSharecode(rs.getString("s_sharecode"));
    // Each DECIMAL column is fetched as text and passed to stringToBigDecimal; an SQL NULL reaches
    // the converter as a null string.
    setOpenunit(stringToBigDecimal(rs.getString("s_openunit")));
    setUnit(stringToBigDecimal(rs.getString("s_unit")));
    setPrice(stringToBigDecimal(rs.getString("s_price")));
    setCommbroker(stringToBigDecimal(rs.getString("s_commbroker")));
    setCommsub(stringToBigDecimal(rs.getString("s_commsub")));
    setVatbroker(stringToBigDecimal(rs.getString("s_vatbroker")));
    setVatsub(stringToBigDecimal(rs.getString("s_vatsub")));
    setDutycust(stringToBigDecimal(rs.getString("s_dutycust")));
    setDutybroker(stringToBigDecimal(rs.getString("s_dutybroker")));
    setAmt(stringToBigDecimal(rs.getString("s_amt")));
    // getDate and getTime return null for an SQL NULL, so s_refdate and s_ordertime can hold null,
    // unlike the three int members.
    setOrdertime(rs.getTime("s_ordertime"));
    setContrabroker(rs.getString("s_contrabroker"));
    setBrokerport(rs.getString("s_brokerport"));
    setRefprice(stringToBigDecimal(rs.getString("s_refprice")));
    setMultiplier(stringToBigDecimal(rs.getString("s_multiplier")));
    setTrxbranch(rs.getString("s_trxbranch"));
    setTrxmktid(rs.getString("s_trxmktid"));
    setTrxteamid(rs.getString("s_trxteamid"));
    setServicetype(rs.getString("s_servicetype"));
  }

  /**
   * Binds each of the 35 members to the parameter with the same s_ name; a null statement returns
   * at once with nothing bound.
   */
  protected void assignParameters(ExecuteStatement sql) throws Exception {
    if (sql == null) return;
    
    sql.setParameter("s_userid", getUserid());
    sql.setParameter("s_userteamid", getUserteamid());
    sql.setParameter("s_userbranch", getUserbranch());
    sql.setParameter("s_reftype", getReftype());
    sql.setParameter("s_refdate", getRefdate());
    sql.setParameter("s_refno", getRefno());
    sql.setParameter("s_purpose", getPurpose());
    sql.setParameter("s_xchgmkt", getXchgmkt());
    // Order numbers are bound as int values, so a member filled from an SQL NULL is written back
    // as 0 rather than NULL.
    sql.setParameter("s_orderno", getOrderno());
    sql.setParameter("s_orderseqno", getOrderseqno());
    sql.setParameter("s_brokerno", getBrokerno());
    sql.setParameter("s_brokerorderno", getBrokerorderno());
    sql.setParameter("s_custacct", getCustacct());
    sql.setParameter("s_custcode", getCustcode());
    sql.setParameter("s_account", getAccount());
    sql.setParameter("s_sharecode", getSharecode());
    sql.setParameter("s_openunit", getOpenunit());
    sql.setParameter("s_unit", getUnit());
    sql.setParameter("s_price", getPrice());
    sql.setParameter("s_commbroker", getCommbroker());
    sql.setParameter("s_commsub", getCommsub());
    sql.setParameter("s_vatbroker", getVatbroker());
    sql.setParameter("s_vatsub", getVatsub());
    sql.setParameter("s_dutycust", getDutycust());
    sql.setParameter("s_dutybroker", getDutybroker());
    sql.setParameter("s_amt", getAmt());
    sql.setParameter("s_ordertime", getOrdertime());
    sql.setParameter("s_contrabroker", getContrabroker());
    sql.setParameter("s_brokerport", getBrokerport());
    sql.setParameter("s_refprice", getRefprice());
    sql.setParameter("s_multiplier", getMultiplier());
    sql.setParameter("s_trxbranch", getTrxbranch());
    sql.setParameter("s_trxmktid", getTrxmktid());
    sql.setParameter("s_trxteamid", getTrxteamid());
    sql.setParameter("s_servicetype", getServicetype());
  }

  /**
   * Builds the insert statement, binds every member through assignParameters, and returns the
   * count reported by executeUpdate.
   */
  public int insert(Connection connection,Connection centerConnection,Connection globalConnection,Map transientVar) throws Exception  {
	  ExecuteStatement sql = createQueryForInsert(connection);
    assignParameters(sql);
    return sql.executeUpdate(connection);
  }

  /**
   * Returns the number of rows read, 0 for an empty result; removeAlls runs before the query, and
   * each row becomes its own HEWTContent filled by fetchResult and appended with add.
   */
  public int collect(Connection connection,Connection centerConnection,Connection globalConnection,Map transientVar) throws Exception  {
    removeAlls();

      ExecuteStatement sql = createQueryForCollect(connection);
      int result = 0;
      ResultSet rs = sql.executeQuery(connection);
      while(rs.next()) {
        result++;
        HEWTContent hewtContent = new HEWTContent();
        hewtContent.fetchResult(rs);
        add(hewtContent);
      }
      // close is reached once the loop has consumed every row, after all row objects have been
      // added.
      close(rs);

    return result;
  }
  
}
