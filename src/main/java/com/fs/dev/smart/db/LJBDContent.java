/*
 * Maps rows of the ljbd table onto a bean with thirty columns: eight log columns, loguserid
 * through logoldflag, and twenty-two s_-prefixed columns. initialize declares each column with a
 * java.sql.Types code. The typed getters and setters pass values to and from the inherited
 * getString, getInt and setMember methods, keyed by column name. fetchResult copies a ResultSet
 * row into the bean through those setters, and insert builds a statement, binds every column from
 * the getters in assignParameters, then executes it. The same column-name strings appear in the
 * schema, the accessors, fetchResult and assignParameters, so renaming a column means changing all
 * four places.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * The class keeps no fields of its own; every value lives behind the inherited member methods, and
 * the String keys here are the only link between an accessor and its column.
 */
public class LJBDContent extends BeanTable
{

   @Override
   protected void initialize()
   {
      // The inherited setup runs first, so the table name and columns below are set on top of it
      // rather than being overwritten by it.
      super.initialize();
      setTable("ljbd");
      // Each getter must use the read method that matches the declared Types code here, e.g.
      // TIMESTAMP with getTimestamp, DATE with getDate, CHAR with getString, INTEGER with getInt.
      addSchema("loguserid", Types.CHAR);
      addSchema("loguserbranch", Types.CHAR);
      addSchema("logsysdate", Types.TIMESTAMP);
      addSchema("logprogname", Types.CHAR);
      addSchema("logeditdate", Types.DATE);
      addSchema("logaction", Types.CHAR);
      addSchema("logseqno", Types.INTEGER);
      addSchema("logoldflag", Types.CHAR);
      addSchema("s_userid", Types.CHAR);
      addSchema("s_userteamid", Types.CHAR);
      addSchema("s_userbranch", Types.CHAR);
      addSchema("s_xchgmkt", Types.CHAR);
      addSchema("s_dd", Types.CHAR);
      addSchema("s_suborderno", Types.INTEGER);
      // This column is declared SMALLINT but is read with getInt and exposed as int, since every
      // SMALLINT value fits in an int.
      addSchema("s_orderseqno", Types.SMALLINT);
      addSchema("s_confirmno", Types.INTEGER);
      // Both DECIMAL columns, s_unit and s_price, are held as BigDecimal, which keeps their exact
      // scale instead of rounding them through a double.
      addSchema("s_unit", Types.DECIMAL);
      addSchema("s_price", Types.DECIMAL);
      addSchema("s_confirmtime", Types.TIME);
      addSchema("s_contrabrokerno", Types.CHAR);
      addSchema("s_confirmstatus", Types.CHAR);
      addSchema("s_updflag", Types.CHAR);
      addSchema("s_putthrough", Types.CHAR);
      addSchema("s_pcflag", Types.CHAR);
      addSchema("s_contrapcflag", Types.CHAR);
      addSchema("s_trxbranch", Types.CHAR);
      addSchema("s_trxmktid", Types.CHAR);
      addSchema("s_trxteamid", Types.CHAR);
      addSchema("s_shortsale", Types.CHAR);
      addSchema("s_postconfirmdate", Types.DATE);
      // applyDefault is called only after the last addSchema call, so it runs with all thirty
      // columns already declared.
      applyDefault();
   }

   /**
    * loguserid
    */
   public String getLoguserid()
   {
      return getString("loguserid");
   }
   public void setLoguserid(String newLoguserid)
   {
      setMember("loguserid", newLoguserid);
   }

   /**
    * loguserbranch
    */
   public String getLoguserbranch()
   {
      return getString("loguserbranch");
   }
   public void setLoguserbranch(String newLoguserbranch)
   {
      setMember("loguserbranch", newLoguserbranch);
   }

   /**
    * logsysdate
    */
   public Timestamp getLogsysdate()
   {
      return getTimestamp("logsysdate");
   }
   public void setLogsysdate(Timestamp newLogsysdate)
   {
      setMember("logsysdate", newLogsysdate);
   }

   /**
    * logprogname
    */
   public String getLogprogname()
   {
      return getString("logprogname");
   }
   public void setLogprogname(String newLogprogname)
   {
      setMember("logprogname", newLogprogname);
   }

   /**
    * logeditdate
    */
   public Date getLogeditdate()
   {
      return getDate("logeditdate");
   }
   public void setLogeditdate(Date newLogeditdate)
   {
      setMember("logeditdate", newLogeditdate);
   }

   /**
    * logaction
    */
   public String getLogaction()
   {
      return getString("logaction");
   }
   public void setLogaction(String newLogaction)
   {
      setMember("logaction", newLogaction);
   }

   /**
    * logseqno
    */
   public int getLogseqno()
   {
      // logseqno is the first of four int accessors; like s_suborderno, s_orderseqno and
      // s_confirmno, it uses a primitive int, so it cannot carry a null.
      return getInt("logseqno");
   }
   public void setLogseqno(int newLogseqno)
   {
      setMember("logseqno", newLogseqno);
   }

   /**
    * logoldflag
    */
   public String getLogoldflag()
   {
      return getString("logoldflag");
   }
   public void setLogoldflag(String newLogoldflag)
   {
      setMember("logoldflag", newLogoldflag);
   }

   /**
    * userid
    */
   public String getUserid()
   {
      // From here on, the accessor names drop the s_ prefix, so getUserid and setUserid work on
      // the s_userid column, not on a column named userid.
      return getString("s_userid");
   }
   public void setUserid(String newUserid)
   {
      setMember("s_userid", newUserid);
   }

   /**
    * userteamid
    */
   public String getUserteamid()
   {
      return getString("s_userteamid");
   }
   public void setUserteamid(String newUserteamid)
   {
      setMember("s_userteamid", newUserteamid);
   }

   /**
    * userbranch
    */
   public String getUserbranch()
   {
      return getString("s_userbranch");
   }
   public void setUserbranch(String newUserbranch)
   {
      setMember("s_userbranch", newUserbranch);
   }

   /**
    * xchgmkt
    */
   public String getXchgmkt()
   {
      return getString("s_xchgmkt");
   }
   public void setXchgmkt(String newXchgmkt)
   {
      setMember("s_xchgmkt", newXchgmkt);
   }

   /**
    * dd
    */
   public String getDd()
   {
      return getString("s_dd");
   }
   public void setDd(String newDd)
   {
      setMember("s_dd", newDd);
   }

   /**
    * suborderno
    */
   public int getSuborderno()
   {
      return getInt("s_suborderno");
   }
   public void setSuborderno(int newSuborderno)
   {
      setMember("s_suborderno", newSuborderno);
   }

   /**
    * orderseqno
    */
   public int getOrderseqno()
   {
      return getInt("s_orderseqno");
   }
   public void setOrderseqno(int newOrderseqno)
   {
      setMember("s_orderseqno", newOrderseqno);
   }

   /**
    * confirmno
    */
   public int getConfirmno()
   {
      return getInt("s_confirmno");
   }
   public void setConfirmno(int newConfirmno)
   {
      setMember("s_confirmno", newConfirmno);
   }

   /**
    * unit
    */
   public BigDecimal getUnit()
   {
      // This returns whatever setUnit or fetchResult last stored; fetchResult builds that value
      // from the column's string form.
      return getBigDecimal("s_unit");
   }
   public void setUnit(BigDecimal newUnit)
   {
      setMember("s_unit", newUnit);
   }

   /**
    * price
    */
   public BigDecimal getPrice()
   {
      return getBigDecimal("s_price");
   }
   public void setPrice(BigDecimal newPrice)
   {
      setMember("s_price", newPrice);
   }

   /**
    * confirmtime
    */
   public Time getConfirmtime()
   {
      // s_confirmtime is the only TIME column, so it alone uses getTime, and it carries a time of
      // day with no date.
      return getTime("s_confirmtime");
   }
   public void setConfirmtime(Time newConfirmtime)
   {
      setMember("s_confirmtime", newConfirmtime);
   }

   /**
    * contrabrokerno
    */
   public String getContrabrokerno()
   {
      return getString("s_contrabrokerno");
   }
   public void setContrabrokerno(String newContrabrokerno)
   {
      setMember("s_contrabrokerno", newContrabrokerno);
   }

   /**
    * confirmstatus
    */
   public String getConfirmstatus()
   {
      return getString("s_confirmstatus");
   }
   public void setConfirmstatus(String newConfirmstatus)
   {
      setMember("s_confirmstatus", newConfirmstatus);
   }

   /**
    * updflag
    */
   public String getUpdflag()
   {
      return getString("s_updflag");
   }
   public void setUpdflag(String newUpdflag)
   {
      setMember("s_updflag", newUpdflag);
   }

   /**
    * putthrough
    */
   public String getPutthrough()
   {
      return getString("s_putthrough");
   }
   public void setPutthrough(String newPutthrough)
   {
      setMember("s_putthrough", newPutthrough);
   }

   /**
    * pcflag
    */
   public String getPcflag()
   {
      return getString("s_pcflag");
   }
   public void setPcflag(String newPcflag)
   {
      setMember("s_pcflag", newPcflag);
   }

   /**
    * contrapcflag
    */
   public String getContrapcflag()
   {
      return getString("s_contrapcflag");
   }
   public void setContrapcflag(String newContrapcflag)
   {
      setMember("s_contrapcflag", newContrapcflag);
   }

   /**
    * trxbranch
    */
   public String getTrxbranch()
   {
      return getString("s_trxbranch");
   }
   public void setTrxbranch(String newTrxbranch)
   {
      setMember("s_trxbranch", newTrxbranch);
   }

   /**
    * trxmktid
    */
   public String getTrxmktid()
   {
      return getString("s_trxmktid");
   }
   public void setTrxmktid(String newTrxmktid)
   {
      setMember("s_trxmktid", newTrxmktid);
   }

   /**
    * trxteamid
    */
   public String getTrxteamid()
   {
      return getString("s_trxteamid");
   }
   public void setTrxteamid(String newTrxteamid)
   {
      setMember("s_trxteamid", newTrxteamid);
   }

   /**
    * shortsale
    */
   public String getShortsale()
   {
      return getString("s_shortsale");
   }
   public void setShortsale(String newShortsale)
   {
      setMember("s_shortsale", newShortsale);
   }

   /**
    * postconfirmdate
    */
   public Date getPostconfirmdate()
   {
      // s_postconfirmdate is the last declared column; like logeditdate it is a DATE and is read
      // with getDate.
      return getDate("s_postconfirmdate");
   }
   public void setPostconfirmdate(Date newPostconfirmdate)
   {
      setMember("s_postconfirmdate", newPostconfirmdate);
   }

   @Override
   public void fetchResult(ResultSet rs) throws SQLException
   {
      // The inherited fetch runs first, and every column is then set again from the same row, so
      // the values below replace anything that call assigned.
      super.fetchResult(rs);
      setLoguserid(rs.getString("loguserid"));
      setLoguserbranch(rs.getString("loguserbranch"));
      setLogsysdate(rs.getTimestamp("logsysdate"));
      setLogprogname(rs.getString("logprogname"));
      setLogeditdate(rs.getDate("logeditdate"));
      setLogaction(rs.getString("logaction"));
      // JDBC getInt returns 0 for SQL NULL, so a NULL logseqno arrives as 0 and cannot be told
      // apart from a stored zero; the same holds for the three int s_ columns below.
      setLogseqno(rs.getInt("logseqno"));
      setLogoldflag(rs.getString("logoldflag"));
      setUserid(rs.getString("s_userid"));
      setUserteamid(rs.getString("s_userteamid"));
      setUserbranch(rs.getString("s_userbranch"));
      setXchgmkt(rs.getString("s_xchgmkt"));
      setDd(rs.getString("s_dd"));
      setSuborderno(rs.getInt("s_suborderno"));
      setOrderseqno(rs.getInt("s_orderseqno"));
      setConfirmno(rs.getInt("s_confirmno"));
      // Unit and price are read as strings and converted by stringToBigDecimal rather than by
      // rs.getBigDecimal, so their values depend on how that helper parses the text.
      setUnit(stringToBigDecimal(rs.getString("s_unit")));
      setPrice(stringToBigDecimal(rs.getString("s_price")));
      // getTime, getDate and getTimestamp return null for SQL NULL, so these columns, unlike the
      // int ones, keep an absent value as null.
      setConfirmtime(rs.getTime("s_confirmtime"));
      setContrabrokerno(rs.getString("s_contrabrokerno"));
      setConfirmstatus(rs.getString("s_confirmstatus"));
      setUpdflag(rs.getString("s_updflag"));
      setPutthrough(rs.getString("s_putthrough"));
      setPcflag(rs.getString("s_pcflag"));
      setContrapcflag(rs.getString("s_contrapcflag"));
      setTrxbranch(rs.getString("s_trxbranch"));
      setTrxmktid(rs.getString("s_trxmktid"));
      setTrxteamid(rs.getString("s_trxteamid"));
      setShortsale(rs.getString("s_shortsale"));
      setPostconfirmdate(rs.getDate("s_postconfirmdate"));
   }

   /**
    * This binds every column as a named parameter, using the column names declared in initialize,
    * and reads each value back through its getter, so whatever the setters or fetchResult stored
    * is exactly what gets sent.
    */
   protected void assignParameters(ExecuteStatement sql) throws Exception
   {
      // With a null statement nothing is bound, and the method returns without error.
      if (sql == null)
         return;
      sql.setParameter("loguserid", getLoguserid());
      sql.setParameter("loguserbranch", getLoguserbranch());
      sql.setParameter("logsysdate", getLogsysdate());
      sql.setParameter("logprogname", getLogprogname());
      sql.setParameter("logeditdate", getLogeditdate());
      sql.setParameter("logaction", getLogaction());
      // The int columns are bound as primitives, so a 0 that came from a NULL column is written
      // back as 0, not as NULL.
      sql.setParameter("logseqno", getLogseqno());
      sql.setParameter("logoldflag", getLogoldflag());
      sql.setParameter("s_userid", getUserid());
      sql.setParameter("s_userteamid", getUserteamid());
      sql.setParameter("s_userbranch", getUserbranch());
      sql.setParameter("s_xchgmkt", getXchgmkt());
      sql.setParameter("s_dd", getDd());
      sql.setParameter("s_suborderno", getSuborderno());
      sql.setParameter("s_orderseqno", getOrderseqno());
      sql.setParameter("s_confirmno", getConfirmno());
      sql.setParameter("s_unit", getUnit());
      sql.setParameter("s_price", getPrice());
      sql.setParameter("s_confirmtime", getConfirmtime());
      sql.setParameter("s_contrabrokerno", getContrabrokerno());
      sql.setParameter("s_confirmstatus", getConfirmstatus());
      sql.setParameter("s_updflag", getUpdflag());
      sql.setParameter("s_putthrough", getPutthrough());
      sql.setParameter("s_pcflag", getPcflag());
      sql.setParameter("s_contrapcflag", getContrapcflag());
      sql.setParameter("s_trxbranch", getTrxbranch());
      sql.setParameter("s_trxmktid", getTrxmktid());
      sql.setParameter("s_trxteamid", getTrxteamid());
      sql.setParameter("s_shortsale", getShortsale());
      sql.setParameter("s_postconfirmdate", getPostconfirmdate());
   }

   @Override
   public int insert(Connection conn) throws Exception
   {
      // The order matters here: the statement must exist before assignParameters can bind to it,
      // and every parameter must be bound before executeUpdate sends it.
      ExecuteStatement sql = createQueryForInsert(conn);
      assignParameters(sql);
      // The method returns the count that executeUpdate reports for this insert.
      return sql.executeUpdate(conn);
   }
}
