/*
 * Maps one row of table txsd onto a BeanTable bean holding twenty-four column values, stored by
 * column name in the base class. Values enter from a ResultSet through fetchResult and leave
 * through assignParameters, which binds every member to the statement that retrieve, insert,
 * update or delete has the base class build. retrieve, update and delete mark s_sharecode, s_xdate
 * and s_seqno as key fields before building their statement, so several rows can share a share
 * code and date if their s_seqno differs. insert and delete call logging with "A" and "D" before
 * executing.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Row bean for table txsd; retrieve, update and delete key on s_sharecode, s_xdate and s_seqno.
 */
public class TXSDContent extends BeanTable {

	/**
	 * Sets the table name and declares the column schema.
	 */
	protected void initialize() {
    // The base class setup runs before the table name and columns are declared.
    super.initialize();
    setTable("txsd");
    addSchema("s_sharecode", java.sql.Types.VARCHAR);
    addSchema("s_xdate", java.sql.Types.DATE);
    // s_seqno is SMALLINT in the schema but is held in the bean as a Java int through getInt and
    // setSeqno.
    addSchema("s_seqno", java.sql.Types.SMALLINT);
    // The DECIMAL columns s_old, s_new, s_price, s_roundup and s_tradeunit are held as BigDecimal.
    addSchema("s_old", java.sql.Types.DECIMAL);
    addSchema("s_new", java.sql.Types.DECIMAL);
    addSchema("s_price", java.sql.Types.DECIMAL);
    addSchema("s_roundup", java.sql.Types.DECIMAL);
    addSchema("s_roundupflag", java.sql.Types.VARCHAR);
    // s_xtradedate and s_refdate are TIMESTAMP columns, so they keep a time of day as well as a
    // date, unlike the DATE columns around them.
    addSchema("s_xtradedate", java.sql.Types.TIMESTAMP);
    addSchema("s_setfromdate", java.sql.Types.DATE);
    addSchema("s_settodate", java.sql.Types.DATE);
    addSchema("s_paydate", java.sql.Types.DATE);
    addSchema("s_setpaydate", java.sql.Types.DATE);
    addSchema("s_confirmdate", java.sql.Types.DATE);
    addSchema("s_newsharecode", java.sql.Types.VARCHAR);
    addSchema("s_sxreftype", java.sql.Types.VARCHAR);
    addSchema("s_sxrefdate", java.sql.Types.DATE);
    addSchema("s_sxrefno", java.sql.Types.VARCHAR);
    addSchema("s_reftype", java.sql.Types.VARCHAR);
    addSchema("s_refdate", java.sql.Types.TIMESTAMP);
    addSchema("s_refno", java.sql.Types.VARCHAR);
    addSchema("s_tradecertnofrom", java.sql.Types.VARCHAR);
    addSchema("s_tradecertnoto", java.sql.Types.VARCHAR);
    addSchema("s_tradeunit", java.sql.Types.DECIMAL);
	}
  
//{{ FS_DB_B_GETSET
//{{ s_sharecode()
  public String getSharecode() {
    return getString("s_sharecode");
  }

  public void setSharecode(String newSharecode) {
    setMember("s_sharecode", newSharecode);
  }
//}}
//{{ s_xdate()
  public Date getXdate() {
    return getDate("s_xdate");
  }

  public void setXdate(Date newXdate) {
    setMember("s_xdate", newXdate);
  }
//}}
//{{ s_seqno()
  public int getSeqno() {
    // Returns the primitive int held under s_seqno, so the value is never null.
    return getInt("s_seqno");
  }

  public void setSeqno(int newSeqno) {
    setMember("s_seqno", newSeqno);
  }
//}}
//{{ s_old()
  public BigDecimal getOld() {
    // Values are looked up by the column-name string, so the name must match initialize,
    // fetchResult and assignParameters exactly.
    return getBigDecimal("s_old");
  }

  public void setOld(BigDecimal newOld) {
    setMember("s_old", newOld);
  }
//}}
//{{ s_new()
  public BigDecimal getNew() {
    return getBigDecimal("s_new");
  }

  public void setNew(BigDecimal newNew) {
    setMember("s_new", newNew);
  }
//}}
//{{ s_price()
  public BigDecimal getPrice() {
    return getBigDecimal("s_price");
  }

  public void setPrice(BigDecimal newPrice) {
    setMember("s_price", newPrice);
  }
//}}
//{{ s_roundup()
  public BigDecimal getRoundup() {
    return getBigDecimal("s_roundup");
  }

  public void setRoundup(BigDecimal newRoundup) {
    setMember("s_roundup", newRoundup);
  }
//}}
//{{ s_roundupflag()
  public String getRoundupflag() {
    return getString("s_roundupflag");
  }

  public void setRoundupflag(String newRoundupflag) {
    setMember("s_roundupflag", newRoundupflag);
  }
//}}
//{{ s_xtradedate()
  public Timestamp getXtradedate() {
    return getTimestamp("s_xtradedate");
  }

  public void setXtradedate(Timestamp newXtradedate) {
    setMember("s_xtradedate", newXtradedate);
  }
//}}
//{{ s_setfromdate()
  public Date getSetfromdate() {
    return getDate("s_setfromdate");
  }

  public void setSetfromdate(Date newSetfromdate) {
    setMember("s_setfromdate", newSetfromdate);
  }
//}}
//{{ s_settodate()
  public Date getSettodate() {
    return getDate("s_settodate");
  }

  public void setSettodate(Date newSettodate) {
    setMember("s_settodate", newSettodate);
  }
//}}
//{{ s_paydate()
  public Date getPaydate() {
    return getDate("s_paydate");
  }

  public void setPaydate(Date newPaydate) {
    setMember("s_paydate", newPaydate);
  }
//}}
//{{ s_setpaydate()
  public Date getSetpaydate() {
    return getDate("s_setpaydate");
  }

  public void setSetpaydate(Date newSetpaydate) {
    setMember("s_setpaydate", newSetpaydate);
  }
//}}
//{{ s_confirmdate()
  public Date getConfirmdate() {
    return getDate("s_confirmdate");
  }

  public void setConfirmdate(Date newConfirmdate) {
    setMember("s_confirmdate", newConfirmdate);
  }
//}}
//{{ s_newsharecode()
  public String getNewsharecode() {
    return getString("s_newsharecode");
  }

  public void setNewsharecode(String newNewsharecode) {
    setMember("s_newsharecode", newNewsharecode);
  }
//}}
//{{ s_sxreftype()
  public String getSxreftype() {
    return getString("s_sxreftype");
  }

  public void setSxreftype(String newSxreftype) {
    setMember("s_sxreftype", newSxreftype);
  }
//}}
//{{ s_sxrefdate()
  public Date getSxrefdate() {
    return getDate("s_sxrefdate");
  }

  public void setSxrefdate(Date newSxrefdate) {
    setMember("s_sxrefdate", newSxrefdate);
  }
//}}
//{{ s_sxrefno()
  public String getSxrefno() {
    return getString("s_sxrefno");
  }

  public void setSxrefno(String newSxrefno) {
    setMember("s_sxrefno", newSxrefno);
  }
//}}
//{{ s_reftype()
  public String getReftype() {
    return getString("s_reftype");
  }

  public void setReftype(String newReftype) {
    setMember("s_reftype", newReftype);
  }
//}}
//{{ s_refdate()
  public Timestamp getRefdate() {
    return getTimestamp("s_refdate");
  }

  public void setRefdate(Timestamp newRefdate) {
    setMember("s_refdate", newRefdate);
  }
//}}
//{{ s_refno()
  public String getRefno() {
    return getString("s_refno");
  }

  public void setRefno(String newRefno) {
    setMember("s_refno", newRefno);
  }
//}}
//{{ s_tradecertnofrom()
  public String getTradecertnofrom() {
    return getString("s_tradecertnofrom");
  }

  public void setTradecertnofrom(String newTradecertnofrom) {
    setMember("s_tradecertnofrom", newTradecertnofrom);
  }
//}}
//{{ s_tradecertnoto()
  public String getTradecertnoto() {
    return getString("s_tradecertnoto");
  }

  public void setTradecertnoto(String newTradecertnoto) {
    setMember("s_tradecertnoto", newTradecertnoto);
  }
//}}
//{{ s_tradeunit()
  public BigDecimal getTradeunit() {
    return getBigDecimal("s_tradeunit");
  }

  public void setTradeunit(BigDecimal newTradeunit) {
    setMember("s_tradeunit", newTradeunit);
  }
//}}
//}}

  public void fetchResult(ResultSet rs) throws SQLException {
    // The base class reads its part of the row first, then each txsd column is copied through its
    // setter by name.
    super.fetchResult(rs);
//{{ FS_DB_B_FETCHRESULT
    setSharecode(rs.getString("s_sharecode"));
    setXdate(rs.getDate("s_xdate"));
    // JDBC getInt returns 0 for an SQL NULL, so a null s_seqno arrives as 0 and cannot be told
    // apart from a stored 0.
    setSeqno(rs.getInt("s_seqno"));
    // The DECIMAL columns are fetched as text and converted with stringToBigDecimal rather than
    // read with getBigDecimal. The same conversion is used for s_new, s_price, s_roundup and
    // s_tradeunit.
    setOld(stringToBigDecimal(rs.getString("s_old")));
    setNew(stringToBigDecimal(rs.getString("s_new")));
    setPrice(stringToBigDecimal(rs.getString("s_price")));
    setRoundup(stringToBigDecimal(rs.getString("s_roundup")));
    setRoundupflag(rs.getString("s_roundupflag"));
    // getTimestamp keeps the time part of s_xtradedate; the DATE columns below are read with
    // getDate.
    setXtradedate(rs.getTimestamp("s_xtradedate"));
    setSetfromdate(rs.getDate("s_setfromdate"));
    setSettodate(rs.getDate("s_settodate"));
    setPaydate(rs.getDate("s_paydate"));
    setSetpaydate(rs.getDate("s_setpaydate"));
    setConfirmdate(rs.getDate("s_confirmdate"));
    setNewsharecode(rs.getString("s_newsharecode"));
    setSxreftype(rs.getString("s_sxreftype"));
    setSxrefdate(rs.getDate("s_sxrefdate"));
    setSxrefno(rs.getString("s_sxrefno"));
    setReftype(rs.getString("s_reftype"));
    setRefdate(rs.getTimestamp("s_refdate"));
    setRefno(rs.getString("s_refno"));
    setTradecertnofrom(rs.getString("s_tradecertnofrom"));
    setTradecertnoto(rs.getString("s_tradecertnoto"));
    setTradeunit(stringToBigDecimal(rs.getString("s_tradeunit")));
//}}
  }

  /**
   * Binds every column by name, not only the key, so the same call serves insert, update, delete
   * and retrieve; a null statement is ignored.
   */
  protected void assignParameters(ExecuteStatement sql)
      throws Exception {
    if(sql == null) return;
//{{ FS_DB_B_PARAMETERS
    sql.setParameter("s_sharecode", getSharecode());
    sql.setParameter("s_xdate", getXdate());
    // s_seqno is bound from the int getter, so the key always carries a number, 0 when the column
    // was NULL on fetch.
    sql.setParameter("s_seqno", getSeqno());
    sql.setParameter("s_old", getOld());
    sql.setParameter("s_new", getNew());
    sql.setParameter("s_price", getPrice());
    sql.setParameter("s_roundup", getRoundup());
    sql.setParameter("s_roundupflag", getRoundupflag());
    sql.setParameter("s_xtradedate", getXtradedate());
    sql.setParameter("s_setfromdate", getSetfromdate());
    sql.setParameter("s_settodate", getSettodate());
    sql.setParameter("s_paydate", getPaydate());
    sql.setParameter("s_setpaydate", getSetpaydate());
    sql.setParameter("s_confirmdate", getConfirmdate());
    sql.setParameter("s_newsharecode", getNewsharecode());
    sql.setParameter("s_sxreftype", getSxreftype());
    sql.setParameter("s_sxrefdate", getSxrefdate());
    sql.setParameter("s_sxrefno", getSxrefno());
    sql.setParameter("s_reftype", getReftype());
    sql.setParameter("s_refdate", getRefdate());
    sql.setParameter("s_refno", getRefno());
    sql.setParameter("s_tradecertnofrom", getTradecertnofrom());
    sql.setParameter("s_tradecertnoto", getTradecertnoto());
    sql.setParameter("s_tradeunit", getTradeunit());
//}}
  }

  /**
   * Returns 1 when a row with this share code, date and sequence number is found and loaded, and 0
   * otherwise. Only the first matching row is read.
   */
  public int retrieve(Connection connection) throws Exception {
    setKeyField("s_sharecode");
    setKeyField("s_xdate");
    setKeyField("s_seqno");
//{{ FS_DB_B_RETRIEVE
    ExecuteStatement sql = createQueryForRetrieve(connection);
    // Binding happens after the statement is built and before it runs, so the key values already
    // set on this bean select the row.
    assignParameters(sql);
    int result = 0;
    ResultSet rs = sql.executeQuery(connection);
    if (rs.next()) {
      result++;
      // fetchResult replaces every member with the fetched values, including the key columns.
      fetchResult(rs);
    }
    // The result set is closed before the 0 or 1 count is returned.
    close(rs);
    return(result);
  }
//}}
  
//{{ FS_DB_B_INSERT
  public int insert(Connection connection)
  throws Exception {
  	// No key fields are set for insert; all twenty-four columns are bound as the new row.
  	ExecuteStatement sql = createQueryForInsert(connection);
  	assignParameters(sql);
    // logging with "A" is called after binding and before executeUpdate, so it runs even if the
    // insert then fails.
    logging(connection, "A");
  	return(sql.executeUpdate(connection));
  }
//}}
  
//{{ FS_DB_B_UPDATE
  public int update(Connection connection)
  throws Exception {
    // With s_seqno as a key field too, an update touches only the row with this sequence number
    // for the s_sharecode and s_xdate pair.
    setKeyField("s_sharecode");
    setKeyField("s_xdate");
    setKeyField("s_seqno");
    // update calls no logging, unlike insert and delete.
    ExecuteStatement sql = createQueryForUpdate(connection);
  	assignParameters(sql);
  	return(sql.executeUpdate(connection));
  }
//}}

//{{ FS_DB_B_DELETE
  public int delete(Connection connection)
  throws Exception {
    setKeyField("s_sharecode");
    setKeyField("s_xdate");
    setKeyField("s_seqno");
    // The delete statement is built only after all three key fields are set.
    ExecuteStatement sql = createQueryForDelete(connection);
  	assignParameters(sql);
    // logging with "D" runs before the delete executes, whether or not a row matches.
    logging(connection, "D");
  	return(sql.executeUpdate(connection));
  }
//}}

}
