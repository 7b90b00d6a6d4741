/*
 * Maps one row of the ltxed table onto a BeanTable bean, so a row can be read from a query result
 * or written with insert. initialize names the table and registers each column with a numeric type
 * code. The typed getters and setters store values in the inherited member map under those same
 * column names. fetchResult copies a ResultSet row into the bean column by column. insert gets a
 * statement from the base class, binds every column through assignParameters, and runs it. The
 * column strings in initialize, the accessors, fetchResult and assignParameters must stay
 * identical, because each step finds a member only by that string.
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

public class LTXEDContent extends BeanTable
{
  /**
   * super.initialize runs first so the inherited setup is in place before this class adds its
   * table name and columns; moving it later would run the parent's setup after these
   * registrations.
   */
  protected void initialize() 
  {
    super.initialize();
    
    // Binds the bean to the ltxed table; no other line in this class names the table.
    setTable("ltxed");

    // Each addSchema pairs a column name with a numeric type code, and the codes line up with the
    // accessors below: 93 with the Timestamp logsysdate, 91 with the Date columns, 4 and 5 with
    // the int columns, 3 with the BigDecimal columns, and 1 and 12 with String columns.
    addSchema("loguserid", 1);
    addSchema("loguserbranch", 1);
    addSchema("logsysdate", 93);
    addSchema("logprogname", 1);
    addSchema("logeditdate", 91);
    addSchema("logaction", 1);
    addSchema("logseqno", 4);
    addSchema("logoldflag", 1);
    addSchema("s_sharecode", 12);
    addSchema("s_xdate", 91);
    addSchema("s_seqno", 5);
    // s_old, s_new, s_price, s_roundup and s_tradeunit all carry code 3 and are exposed as
    // BigDecimal, which fetchResult fills by parsing strings.
    addSchema("s_old", 3);
    addSchema("s_new", 3);
    addSchema("s_price", 3);
    addSchema("s_roundup", 3);
    addSchema("s_roundupflag", 12);
    addSchema("s_xtradedate", 91);
    addSchema("s_setfromdate", 91);
    addSchema("s_settodate", 91);
    addSchema("s_paydate", 91);
    addSchema("s_setpaydate", 91);
    addSchema("s_postconfirmdate", 91);
    addSchema("s_newsharecode", 12);
    addSchema("s_exreftype", 12);
    addSchema("s_exrefdate", 91);
    addSchema("s_exrefno", 12);
    addSchema("s_reftype", 12);
    addSchema("s_refdate", 91);
    addSchema("s_refno", 12);
    addSchema("s_tradecertnofrom", 12);
    addSchema("s_tradecertnoto", 12);
    addSchema("s_tradeunit", 3);
    
    // applyDefault comes after the last addSchema, so it runs against the complete column list; a
    // column registered after this call would not be in that list when the call runs.
    applyDefault();
  }

  /**
   * Every getter reads and every setter writes the member stored under its quoted column name;
   * that string is the only link to the schema, so a misspelt name no longer matches the column
   * registered in initialize.
   */
  public String getLoguserid()
  {
    return getString("loguserid");
  }

  public void setLoguserid(String newLoguserid)
  {
    setMember("loguserid", newLoguserid);
  }

  public String getLoguserbranch()
  {
    return getString("loguserbranch");
  }

  public void setLoguserbranch(String newLoguserbranch)
  {
    setMember("loguserbranch", newLoguserbranch);
  }

  public Timestamp getLogsysdate()
  {
    return getTimestamp("logsysdate");
  }

  public void setLogsysdate(Timestamp newLogsysdate)
  {
    setMember("logsysdate", newLogsysdate);
  }

  public String getLogprogname()
  {
    return getString("logprogname");
  }

  public void setLogprogname(String newLogprogname)
  {
    setMember("logprogname", newLogprogname);
  }

  public Date getLogeditdate()
  {
    return getDate("logeditdate");
  }

  public void setLogeditdate(Date newLogeditdate)
  {
    setMember("logeditdate", newLogeditdate);
  }

  public String getLogaction()
  {
    return getString("logaction");
  }

  public void setLogaction(String newLogaction)
  {
    setMember("logaction", newLogaction);
  }

  /**
   * Returns a primitive int, so this accessor has no way to report an absent value as null;
   * fetchResult shows how a NULL column becomes 0.
   */
  public int getLogseqno()
  {
    return getInt("logseqno");
  }

  public void setLogseqno(int newLogseqno)
  {
    setMember("logseqno", newLogseqno);
  }

  public String getLogoldflag()
  {
    return getString("logoldflag");
  }

  public void setLogoldflag(String newLogoldflag)
  {
    setMember("logoldflag", newLogoldflag);
  }

  public String getSharecode()
  {
    return getString("s_sharecode");
  }

  public void setSharecode(String newSharecode)
  {
    setMember("s_sharecode", newSharecode);
  }

  public Date getXdate()
  {
    return getDate("s_xdate");
  }

  public void setXdate(Date newXdate)
  {
    setMember("s_xdate", newXdate);
  }

  public int getSeqno()
  {
    return getInt("s_seqno");
  }

  public void setSeqno(int newSeqno)
  {
    setMember("s_seqno", newSeqno);
  }

  /**
   * The BigDecimal accessors keep decimal columns exact; fetchResult fills them from strings
   * rather than from rs.getBigDecimal.
   */
  public BigDecimal getOld()
  {
    return getBigDecimal("s_old");
  }

  public void setOld(BigDecimal newOld)
  {
    setMember("s_old", newOld);
  }

  public BigDecimal getNew()
  {
    return getBigDecimal("s_new");
  }

  public void setNew(BigDecimal newNew)
  {
    setMember("s_new", newNew);
  }

  public BigDecimal getPrice()
  {
    return getBigDecimal("s_price");
  }

  public void setPrice(BigDecimal newPrice)
  {
    setMember("s_price", newPrice);
  }

  public BigDecimal getRoundup()
  {
    return getBigDecimal("s_roundup");
  }

  public void setRoundup(BigDecimal newRoundup)
  {
    setMember("s_roundup", newRoundup);
  }

  public String getRoundupflag()
  {
    return getString("s_roundupflag");
  }

  public void setRoundupflag(String newRoundupflag)
  {
    setMember("s_roundupflag", newRoundupflag);
  }

  public Date getXtradedate()
  {
    return getDate("s_xtradedate");
  }

  public void setXtradedate(Date newXtradedate)
  {
    setMember("s_xtradedate", newXtradedate);
  }

  public Date getSetfromdate()
  {
    return getDate("s_setfromdate");
  }

  public void setSetfromdate(Date newSetfromdate)
  {
    setMember("s_setfromdate", newSetfromdate);
  }

  public Date getSettodate()
  {
    return getDate("s_settodate");
  }

  public void setSettodate(Date newSettodate)
  {
    setMember("s_settodate", newSettodate);
  }

  public Date getPaydate()
  {
    return getDate("s_paydate");
  }

  public void setPaydate(Date newPaydate)
  {
    setMember("s_paydate", newPaydate);
  }

  public Date getSetpaydate()
  {
    return getDate("s_setpaydate");
  }

  public void setSetpaydate(Date newSetpaydate)
  {
    setMember("s_setpaydate", newSetpaydate);
  }

  public Date getPostconfirmdate()
  {
    return getDate("s_postconfirmdate");
  }

  public void setPostconfirmdate(Date newPostconfirmdate)
  {
    setMember("s_postconfirmdate", newPostconfirmdate);
  }

  public String getNewsharecode()
  {
    return getString("s_newsharecode");
  }

  public void setNewsharecode(String newNewsharecode)
  {
    setMember("s_newsharecode", newNewsharecode);
  }

  public String getExreftype()
  {
    return getString("s_exreftype");
  }

  public void setExreftype(String newExreftype)
  {
    setMember("s_exreftype", newExreftype);
  }

  public Date getExrefdate()
  {
    return getDate("s_exrefdate");
  }

  public void setExrefdate(Date newExrefdate)
  {
    setMember("s_exrefdate", newExrefdate);
  }

  public String getExrefno()
  {
    return getString("s_exrefno");
  }

  public void setExrefno(String newExrefno)
  {
    setMember("s_exrefno", newExrefno);
  }

  public String getReftype()
  {
    return getString("s_reftype");
  }

  public void setReftype(String newReftype)
  {
    setMember("s_reftype", newReftype);
  }

  public Date getRefdate()
  {
    return getDate("s_refdate");
  }

  public void setRefdate(Date newRefdate)
  {
    setMember("s_refdate", newRefdate);
  }

  public String getRefno()
  {
    return getString("s_refno");
  }

  public void setRefno(String newRefno)
  {
    setMember("s_refno", newRefno);
  }

  public String getTradecertnofrom()
  {
    return getString("s_tradecertnofrom");
  }

  public void setTradecertnofrom(String newTradecertnofrom)
  {
    setMember("s_tradecertnofrom", newTradecertnofrom);
  }

  public String getTradecertnoto()
  {
    return getString("s_tradecertnoto");
  }

  public void setTradecertnoto(String newTradecertnoto)
  {
    setMember("s_tradecertnoto", newTradecertnoto);
  }

  public BigDecimal getTradeunit()
  {
    return getBigDecimal("s_tradeunit");
  }

  public void setTradeunit(BigDecimal newTradeunit)
  {
    setMember("s_tradeunit", newTradeunit);
  }
  

  /**
   * Copies the current ResultSet row into the bean, so the cursor must already sit on a row; every
   * rs.get call reads that row and throws SQLException if there is none.
   */
  public void fetchResult(ResultSet rs) throws SQLException
  {
    // The parent's fetchResult runs first, so the setters below have the last word for each listed
    // column.
    super.fetchResult(rs);

    setLoguserid(rs.getString("loguserid"));
    setLoguserbranch(rs.getString("loguserbranch"));
    setLogsysdate(rs.getTimestamp("logsysdate"));
    setLogprogname(rs.getString("logprogname"));
    setLogeditdate(rs.getDate("logeditdate"));
    setLogaction(rs.getString("logaction"));
    // getInt yields 0 for SQL NULL and wasNull is not checked, so a NULL logseqno is stored as 0
    // and cannot be told apart from a real 0; s_seqno below behaves the same way.
    setLogseqno(rs.getInt("logseqno"));
    setLogoldflag(rs.getString("logoldflag"));
    setSharecode(rs.getString("s_sharecode"));
    setXdate(rs.getDate("s_xdate"));
    setSeqno(rs.getInt("s_seqno"));
    // Decimal columns are read with getString and converted by the inherited stringToBigDecimal,
    // so a stored 12.50 reaches the bean as the text the driver returns and is parsed here rather
    // than by the driver.
    setOld(stringToBigDecimal(rs.getString("s_old")));
    setNew(stringToBigDecimal(rs.getString("s_new")));
    setPrice(stringToBigDecimal(rs.getString("s_price")));
    setRoundup(stringToBigDecimal(rs.getString("s_roundup")));
    setRoundupflag(rs.getString("s_roundupflag"));
    // getDate returns null for SQL NULL, so each Date setter stores null rather than a placeholder
    // date.
    setXtradedate(rs.getDate("s_xtradedate"));
    setSetfromdate(rs.getDate("s_setfromdate"));
    setSettodate(rs.getDate("s_settodate"));
    setPaydate(rs.getDate("s_paydate"));
    setSetpaydate(rs.getDate("s_setpaydate"));
    setPostconfirmdate(rs.getDate("s_postconfirmdate"));
    setNewsharecode(rs.getString("s_newsharecode"));
    setExreftype(rs.getString("s_exreftype"));
    setExrefdate(rs.getDate("s_exrefdate"));
    setExrefno(rs.getString("s_exrefno"));
    setReftype(rs.getString("s_reftype"));
    setRefdate(rs.getDate("s_refdate"));
    setRefno(rs.getString("s_refno"));
    setTradecertnofrom(rs.getString("s_tradecertnofrom"));
    setTradecertnoto(rs.getString("s_tradecertnoto"));
    setTradeunit(stringToBigDecimal(rs.getString("s_tradeunit")));
  }
  
  /**
   * Binds each bean member to the statement parameter of the same name. insert calls this between
   * building and executing the statement, so every value is bound before executeUpdate runs.
   */
  protected void assignParameters(ExecuteStatement sql) throws Exception
  {
    // A null statement is skipped rather than dereferenced, and nothing is bound.
    if(sql==null) return;

    sql.setParameter("loguserid" , getLoguserid());
    sql.setParameter("loguserbranch" , getLoguserbranch());
    sql.setParameter("logsysdate" , getLogsysdate());
    sql.setParameter("logprogname" , getLogprogname());
    sql.setParameter("logeditdate" , getLogeditdate());
    sql.setParameter("logaction" , getLogaction());
    // logseqno and s_seqno are bound as primitive ints, so a 0 that fetchResult read from a NULL
    // column is written back as 0, not NULL.
    sql.setParameter("logseqno" , getLogseqno());
    sql.setParameter("logoldflag" , getLogoldflag());
    sql.setParameter("s_sharecode" , getSharecode());
    sql.setParameter("s_xdate" , getXdate());
    sql.setParameter("s_seqno" , getSeqno());
    sql.setParameter("s_old" , getOld());
    sql.setParameter("s_new" , getNew());
    sql.setParameter("s_price" , getPrice());
    sql.setParameter("s_roundup" , getRoundup());
    sql.setParameter("s_roundupflag" , getRoundupflag());
    sql.setParameter("s_xtradedate" , getXtradedate());
    sql.setParameter("s_setfromdate" , getSetfromdate());
    sql.setParameter("s_settodate" , getSettodate());
    sql.setParameter("s_paydate" , getPaydate());
    sql.setParameter("s_setpaydate" , getSetpaydate());
    sql.setParameter("s_postconfirmdate" , getPostconfirmdate());
    sql.setParameter("s_newsharecode" , getNewsharecode());
    sql.setParameter("s_exreftype" , getExreftype());
    sql.setParameter("s_exrefdate" , getExrefdate());
    sql.setParameter("s_exrefno" , getExrefno());
    sql.setParameter("s_reftype" , getReftype());
    sql.setParameter("s_refdate" , getRefdate());
    sql.setParameter("s_refno" , getRefno());
    sql.setParameter("s_tradecertnofrom" , getTradecertnofrom());
    sql.setParameter("s_tradecertnoto" , getTradecertnoto());
    sql.setParameter("s_tradeunit" , getTradeunit());
  }

  /**
   * Inserts the current member values as one new row and returns the count reported by
   * executeUpdate.
   */
  public int insert(Connection conn) throws Exception
  {
    ExecuteStatement sql = createQueryForInsert(conn);
    // Binding must come after creation and before execution; running executeUpdate first would
    // send the statement with its parameters unset.
    assignParameters(sql);
    return sql.executeUpdate(conn);
  }

}
