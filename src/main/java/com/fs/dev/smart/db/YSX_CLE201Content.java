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
 * Row bean for ysx_cle201, with fourteen columns. The class offers insert only, and no key field
 * is set anywhere in it.
 */
public class YSX_CLE201Content extends BeanTable {

  /**
   * Initialize internal variables. 
   */
  protected void initialize() {
    super.initialize();
    setTable("ysx_cle201");
    addSchema("s_message_type", Types.CHAR);
    addSchema("s_send_refno", Types.CHAR);
    addSchema("s_sett_date", Types.DATE);
    addSchema("s_trade_date", Types.DATE);
    addSchema("s_isin_code", Types.CHAR);
    // The settlement quantity is DECIMAL and is held as a BigDecimal.
    addSchema("s_sett_qty", Types.DECIMAL);
    addSchema("s_recv_sett_acct_no", Types.CHAR);
    addSchema("s_send_sett_acct_no", Types.CHAR);
    addSchema("s_data_source", Types.CHAR);
    addSchema("s_recv_agent_id", Types.CHAR);
    addSchema("s_send_agent_id", Types.CHAR);
    addSchema("s_bic", Types.CHAR);
    addSchema("s_userid", Types.CHAR);
    addSchema("s_editdatetime", Types.TIMESTAMP);
    // applyDefault is called after all the schema entries have been added, as in YSX_CLE200.
    applyDefault();
  }

  /**
   * Message Type
   * @return the messagetype
   */
  public String getMessagetype() {
    return getString("s_message_type");
  }

  /**
   * Message Type
   * @param newMessagetype new value of messagetype 
   */
  public void setMessagetype(String newMessagetype) {
    setMember("s_message_type", newMessagetype);
  }

  /**
   * Sending Reference No
   * @return the sendrefno
   */
  public String getSendrefno() {
    return getString("s_send_refno");
  }

  /**
   * Sending Reference No
   * @param newSendrefno new value of sendrefno 
   */
  public void setSendrefno(String newSendrefno) {
    setMember("s_send_refno", newSendrefno);
  }

  /**
   * Settlement Date
   * @return the settdate
   */
  public Date getSettdate() {
    return getDate("s_sett_date");
  }

  /**
   * Settlement Date
   * @param newSettdate new value of settdate 
   */
  public void setSettdate(Date newSettdate) {
    setMember("s_sett_date", newSettdate);
  }

  /**
   * Trade Date
   * @return the tradedate
   */
  public Date getTradedate() {
    return getDate("s_trade_date");
  }

  /**
   * Trade Date
   * @param newTradedate new value of tradedate 
   */
  public void setTradedate(Date newTradedate) {
    setMember("s_trade_date", newTradedate);
  }

  /**
   * ISIN Code
   * @return the isincode
   */
  public String getIsincode() {
    return getString("s_isin_code");
  }

  /**
   * ISIN Code
   * @param newIsincode new value of isincode 
   */
  public void setIsincode(String newIsincode) {
    setMember("s_isin_code", newIsincode);
  }

  /**
   * Settlement Qty
   * @return the settqty
   */
  public BigDecimal getSettqty() {
    return getBigDecimal("s_sett_qty");
  }

  /**
   * Settlement Qty
   * @param newSettqty new value of settqty 
   */
  public void setSettqty(BigDecimal newSettqty) {
    setMember("s_sett_qty", newSettqty);
  }

  /**
   * Receive Settlement A/C No
   * @return the recvsettacctno
   */
  public String getRecvsettacctno() {
    return getString("s_recv_sett_acct_no");
  }

  /**
   * Receive Settlement A/C No
   * @param newRecvsettacctno new value of recvsettacctno 
   */
  public void setRecvsettacctno(String newRecvsettacctno) {
    setMember("s_recv_sett_acct_no", newRecvsettacctno);
  }

  /**
   * Send Settlement A/C No
   * @return the sendsettacctno
   */
  public String getSendsettacctno() {
    return getString("s_send_sett_acct_no");
  }

  /**
   * Send Settlement A/C No
   * @param newSendsettacctno new value of sendsettacctno 
   */
  public void setSendsettacctno(String newSendsettacctno) {
    setMember("s_send_sett_acct_no", newSendsettacctno);
  }

  /**
   * Data Source
   * @return the datasource
   */
  public String getDatasource() {
    return getString("s_data_source");
  }

  /**
   * Data Source
   * @param newDatasource new value of datasource 
   */
  public void setDatasource(String newDatasource) {
    setMember("s_data_source", newDatasource);
  }

  /**
   * Receive Agent ID
   * @return the recvagentid
   */
  public String getRecvagentid() {
    return getString("s_recv_agent_id");
  }

  /**
   * Receive Agent ID
   * @param newRecvagentid new value of recvagentid 
   */
  public void setRecvagentid(String newRecvagentid) {
    setMember("s_recv_agent_id", newRecvagentid);
  }

  /**
   * Send Agent ID
   * @return the sendagentid
   */
  public String getSendagentid() {
    return getString("s_send_agent_id");
  }

  /**
   * Send Agent ID
   * @param newSendagentid new value of sendagentid 
   */
  public void setSendagentid(String newSendagentid) {
    setMember("s_send_agent_id", newSendagentid);
  }

  /**
   * BIC
   * @return the bic
   */
  public String getBic() {
    return getString("s_bic");
  }

  /**
   * BIC
   * @param newBic new value of bic 
   */
  public void setBic(String newBic) {
    setMember("s_bic", newBic);
  }

  /**
   * User ID
   * @return the userid
   */
  public String getUserid() {
    return getString("s_userid");
  }

  /**
   * User ID
   * @param newUserid new value of userid 
   */
  public void setUserid(String newUserid) {
    setMember("s_userid", newUserid);
  }

  /**
   * Edit Datetime
   * @return the editdatetime
   */
  public Timestamp getEditdatetime() {
    return getTimestamp("s_editdatetime");
  }

  /**
   * Edit Datetime
   * @param newEditdatetime new value of editdatetime 
   */
  public void setEditdatetime(Timestamp newEditdatetime) {
    setMember("s_editdatetime", newEditdatetime);
  }

  /**
   * Fills the bean from the current row of rs, which the caller must already have moved onto a
   * row.
   */
  public void fetchResult(ResultSet rs) throws SQLException {
    super.fetchResult(rs);
    setMessagetype(rs.getString("s_message_type"));
    setSendrefno(rs.getString("s_send_refno"));
    setSettdate(rs.getDate("s_sett_date"));
    setTradedate(rs.getDate("s_trade_date"));
    setIsincode(rs.getString("s_isin_code"));
    // The quantity is read as text and then converted by stringToBigDecimal, the same way as the
    // amount in YSX_CLE200.
    setSettqty(stringToBigDecimal(rs.getString("s_sett_qty")));
    setRecvsettacctno(rs.getString("s_recv_sett_acct_no"));
    setSendsettacctno(rs.getString("s_send_sett_acct_no"));
    setDatasource(rs.getString("s_data_source"));
    setRecvagentid(rs.getString("s_recv_agent_id"));
    setSendagentid(rs.getString("s_send_agent_id"));
    setBic(rs.getString("s_bic"));
    setUserid(rs.getString("s_userid"));
    setEditdatetime(rs.getTimestamp("s_editdatetime"));
  }
  /**
   * Binds all fourteen columns by name. A null statement binds nothing.
   */
  protected void assignParameters(ExecuteStatement sql) throws Exception {
    if(sql == null) return;
    sql.setParameter("s_message_type", getMessagetype());
    sql.setParameter("s_send_refno", getSendrefno());
    sql.setParameter("s_sett_date", getSettdate());
    sql.setParameter("s_trade_date", getTradedate());
    sql.setParameter("s_isin_code", getIsincode());
    sql.setParameter("s_sett_qty", getSettqty());
    sql.setParameter("s_recv_sett_acct_no", getRecvsettacctno());
    sql.setParameter("s_send_sett_acct_no", getSendsettacctno());
    sql.setParameter("s_data_source", getDatasource());
    sql.setParameter("s_recv_agent_id", getRecvagentid());
    sql.setParameter("s_send_agent_id", getSendagentid());
    sql.setParameter("s_bic", getBic());
    sql.setParameter("s_userid", getUserid());
    sql.setParameter("s_editdatetime", getEditdatetime());
  }

  /**
   * Insert this object into database 
   * @return number of rows inserted 
   */
  public int insert(Connection connection) throws Exception {
    ExecuteStatement sql;
    // Each call inserts one new row. Nothing in this method checks for an existing row.
    sql = createQueryForInsert(connection);
    assignParameters(sql);
    return sql.executeUpdate(connection);
  }
}
