/*
 * Holds one row of table LJBO as named members of a BeanTable, with each column registered by name
 * and type code in initialize. Typed getters and setters read and write those members through
 * getString, getInt and similar calls and through setMember, all keyed by the column strings.
 * fetchResult copies a JDBC row into the members through the setters. assignParameters copies the
 * members back out as named statement parameters, which insert binds before it runs the statement
 * built for this bean. The column strings must match across the schema, the accessors, fetchResult
 * and assignParameters, because each step looks a value up by name.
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

public class LJBOContent extends BeanTable
{
  public LJBOContent()
  {
  }
  
  /**
   * Calls the base initialize first, then names the table, registers 41 columns and finally calls
   * applyDefault; those 41 are the same columns that fetchResult reads and assignParameters binds.
   */
  protected void initialize() 
  {
    super.initialize();
    
    // The eight log-prefixed columns are registered first, followed by 33 columns whose names
    // start with s_.
    setTable("LJBO");
    
    // Each second argument matches the Java type of that column's accessor: 1 with String, 3 with
    // BigDecimal, 4 and 5 with int, 91 with Date, 92 with Time and 93 with Timestamp. These
    // numbers equal the java.sql.Types constants CHAR, DECIMAL, INTEGER, SMALLINT, DATE, TIME and
    // TIMESTAMP.
    addSchema("loguserid", 1);
    addSchema("loguserbranch", 1);
    addSchema("logsysdate", 93);
    addSchema("logprogname", 1);
    addSchema("logeditdate", 91);
    addSchema("logaction", 1);
    addSchema("logseqno", 4);
    addSchema("logoldflag", 1);
    addSchema("s_userid", 1);
    addSchema("s_userteamid", 1);
    addSchema("s_userbranch", 1);
    addSchema("s_suborderno", 4);
    // s_orderseqno is registered with code 5, while s_suborderno is registered with code 4, yet
    // both are read and written as int by their accessors and by fetchResult.
    addSchema("s_orderseqno", 5);
    addSchema("s_side", 1);
    addSchema("s_brokerno", 1);
    addSchema("s_brokerorderno", 4);
    addSchema("s_custacct", 1);
    addSchema("s_custcode", 1);
    addSchema("s_account", 1);
    addSchema("s_sharecode", 1);
    // The three code-3 columns, price, open units and confirmed units, are the only BigDecimal
    // members, and fetchResult fills them from strings.
    addSchema("s_price", 3);
    addSchema("s_openunit", 3);
    addSchema("s_confirmunit", 3);
    addSchema("s_orderdate", 91);
    addSchema("s_ordertime", 92);
    addSchema("s_orderstatus", 1);
    addSchema("s_life", 1);
    addSchema("s_condition", 1);
    addSchema("s_brokerport", 1);
    addSchema("s_updflag", 1);
    addSchema("s_entrytrader", 1);
    addSchema("s_appr_userid", 1);
    addSchema("s_chg_userid", 1);
    addSchema("s_xchgmkt", 1);
    addSchema("s_putthrough", 1);
    addSchema("s_trxbranch", 1);
    addSchema("s_trxmktid", 1);
    addSchema("s_trxteamid", 1);
    addSchema("s_shortsale", 1);
    addSchema("s_servicetype", 1);
    addSchema("s_dueday", 4);
    // Runs after every addSchema call, so the full column list is registered before it is reached.
    applyDefault();
  }

  /**
   * Every accessor pair follows this pattern: the getter reads the member by its column string,
   * and the setter stores the new value under the same string through setMember.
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
   * Exposed as a primitive int, so a caller cannot tell a stored zero from a column that was NULL
   * when fetchResult filled it.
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
  /**
   * From here on the accessor names drop the s_ prefix, so getUserid reads s_userid; a new column
   * must use the prefixed string inside the accessor even though the method name omits it.
   */
  public String getUserid()
  {
    return getString("s_userid");
  }
  public void setUserid(String newUserid)
  {
    setMember("s_userid", newUserid);
  }
  public String getUserteamid()
  {
    return getString("s_userteamid");
  }
  public void setUserteamid(String newUserteamid)
  {
    setMember("s_userteamid", newUserteamid);
  }
  public String getUserbranch()
  {
    return getString("s_userbranch");
  }
  public void setUserbranch(String newUserbranch)
  {
    setMember("s_userbranch", newUserbranch);
  }
  public int getSuborderno()
  {
    return getInt("s_suborderno");
  }
  public void setSuborderno(int newSuborderno)
  {
    setMember("s_suborderno", newSuborderno);
  }
  public int getOrderseqno()
  {
    return getInt("s_orderseqno");
  }
  public void setOrderseqno(int newOrderseqno)
  {
    setMember("s_orderseqno", newOrderseqno);
  }
  public String getSide()
  {
    return getString("s_side");
  }
  public void setSide(String newSide)
  {
    setMember("s_side", newSide);
  }
  public String getBrokerno()
  {
    return getString("s_brokerno");
  }
  public void setBrokerno(String newBrokerno)
  {
    setMember("s_brokerno", newBrokerno);
  }
  public int getBrokerorderno()
  {
    return getInt("s_brokerorderno");
  }
  public void setBrokerorderno(int newBrokerorderno)
  {
    setMember("s_brokerorderno", newBrokerorderno);
  }
  public String getCustacct()
  {
    return getString("s_custacct");
  }
  public void setCustacct(String newCustacct)
  {
    setMember("s_custacct", newCustacct);
  }
  public String getCustcode()
  {
    return getString("s_custcode");
  }
  public void setCustcode(String newCustcode)
  {
    setMember("s_custcode", newCustcode);
  }
  public String getAccount()
  {
    return getString("s_account");
  }
  public void setAccount(String newAccount)
  {
    setMember("s_account", newAccount);
  }
  public String getSharecode()
  {
    return getString("s_sharecode");
  }
  public void setSharecode(String newSharecode)
  {
    setMember("s_sharecode", newSharecode);
  }
  public BigDecimal getPrice()
  {
    return getBigDecimal("s_price");
  }
  public void setPrice(BigDecimal newPrice)
  {
    setMember("s_price", newPrice);
  }
  public BigDecimal getOpenunit()
  {
    return getBigDecimal("s_openunit");
  }
  public void setOpenunit(BigDecimal newOpenunit)
  {
    setMember("s_openunit", newOpenunit);
  }
  public BigDecimal getConfirmunit()
  {
    return getBigDecimal("s_confirmunit");
  }
  public void setConfirmunit(BigDecimal newConfirmunit)
  {
    setMember("s_confirmunit", newConfirmunit);
  }
  public Date getOrderdate()
  {
    return getDate("s_orderdate");
  }
  public void setOrderdate(Date newOrderdate)
  {
    setMember("s_orderdate", newOrderdate);
  }
  public Time getOrdertime()
  {
    return getTime("s_ordertime");
  }
  public void setOrdertime(Time newOrdertime)
  {
    setMember("s_ordertime", newOrdertime);
  }
  public String getOrderstatus()
  {
    return getString("s_orderstatus");
  }
  public void setOrderstatus(String newOrderstatus)
  {
    setMember("s_orderstatus", newOrderstatus);
  }
  public String getLife()
  {
    return getString("s_life");
  }
  public void setLife(String newLife)
  {
    setMember("s_life", newLife);
  }
  public String getCondition()
  {
    return getString("s_condition");
  }
  public void setCondition(String newCondition)
  {
    setMember("s_condition", newCondition);
  }
  public String getBrokerport()
  {
    return getString("s_brokerport");
  }
  public void setBrokerport(String newBrokerport)
  {
    setMember("s_brokerport", newBrokerport);
  }
  public String getUpdflag()
  {
    return getString("s_updflag");
  }
  public void setUpdflag(String newUpdflag)
  {
    setMember("s_updflag", newUpdflag);
  }
  public String getEntrytrader()
  {
    return getString("s_entrytrader");
  }
  public void setEntrytrader(String newEntrytrader)
  {
    setMember("s_entrytrader", newEntrytrader);
  }
  /**
   * The name also drops the inner underscore: getAppruserid maps to s_appr_userid, and
   * getChguserid below maps to s_chg_userid.
   */
  public String getAppruserid()
  {
    return getString("s_appr_userid");
  }
  public void setAppruserid(String newAppruserid)
  {
    setMember("s_appr_userid", newAppruserid);
  }
  public String getChguserid()
  {
    return getString("s_chg_userid");
  }
  public void setChguserid(String newChguserid)
  {
    setMember("s_chg_userid", newChguserid);
  }
  public String getXchgmkt()
  {
    return getString("s_xchgmkt");
  }
  public void setXchgmkt(String newXchgmkt)
  {
    setMember("s_xchgmkt", newXchgmkt);
  }
  public String getPutthrough()
  {
    return getString("s_putthrough");
  }
  public void setPutthrough(String newPutthrough)
  {
    setMember("s_putthrough", newPutthrough);
  }
  public String getTrxbranch()
  {
    return getString("s_trxbranch");
  }
  public void setTrxbranch(String newTrxbranch)
  {
    setMember("s_trxbranch", newTrxbranch);
  }
  public String getTrxmktid()
  {
    return getString("s_trxmktid");
  }
  public void setTrxmktid(String newTrxmktid)
  {
    setMember("s_trxmktid", newTrxmktid);
  }
  public String getTrxteamid()
  {
    return getString("s_trxteamid");
  }
  public void setTrxteamid(String newTrxteamid)
  {
    setMember("s_trxteamid", newTrxteamid);
  }
  public String getShortsale()
  {
    return getString("s_shortsale");
  }
  public void setShortsale(String newShortsale)
  {
    setMember("s_shortsale", newShortsale);
  }
  public String getServicetype()
  {
    return getString("s_servicetype");
  }
  public void setServicetype(String newServicetype)
  {
    setMember("s_servicetype", newServicetype);
  }
  public int getDueday()
  {
    return getInt("s_dueday");
  }
  public void setDueday(int newDueday)
  {
    setMember("s_dueday", newDueday);
  }

/**
 * Fills this bean from the current row of rs. Each column is fetched by label, so a result set
 * that lacks any of the 41 labels makes the matching getter throw SQLException.
 */
@Override
public void fetchResult(ResultSet rs) throws SQLException {
	// The base class reads the row first. The setters below then store each column's value under
	// its name, so for these 41 columns the values set here are the ones that remain.
	super.fetchResult(rs);
	
    setLoguserid(rs.getString("loguserid"));
    setLoguserbranch(rs.getString("loguserbranch"));
    setLogsysdate(rs.getTimestamp("logsysdate"));
    setLogprogname(rs.getString("logprogname"));
    setLogeditdate(rs.getDate("logeditdate"));
    setLogaction(rs.getString("logaction"));
    // By JDBC rules getInt returns 0 for SQL NULL, so a NULL in this or any other int column
    // becomes 0 here.
    setLogseqno(rs.getInt("logseqno"));
    setLogoldflag(rs.getString("logoldflag"));
    setUserid(rs.getString("s_userid"));
    setUserteamid(rs.getString("s_userteamid"));
    setUserbranch(rs.getString("s_userbranch"));
    setSuborderno(rs.getInt("s_suborderno"));
    setOrderseqno(rs.getInt("s_orderseqno"));
    setSide(rs.getString("s_side"));
    setBrokerno(rs.getString("s_brokerno"));
    setBrokerorderno(rs.getInt("s_brokerorderno"));
    setCustacct(rs.getString("s_custacct"));
    setCustcode(rs.getString("s_custcode"));
    setAccount(rs.getString("s_account"));
    setSharecode(rs.getString("s_sharecode"));
    // The three decimal columns are read with getString and turned into BigDecimal by
    // stringToBigDecimal rather than by rs.getBigDecimal, so their NULL handling is whatever that
    // helper does with a null string.
    setPrice(stringToBigDecimal(rs.getString("s_price")));
    setOpenunit(stringToBigDecimal(rs.getString("s_openunit")));
    setConfirmunit(stringToBigDecimal(rs.getString("s_confirmunit")));
    setOrderdate(rs.getDate("s_orderdate"));
    // s_ordertime is read with getTime to match its Time accessor. s_orderdate just above uses
    // getDate, and logsysdate uses getTimestamp.
    setOrdertime(rs.getTime("s_ordertime"));
    setOrderstatus(rs.getString("s_orderstatus"));
    setLife(rs.getString("s_life"));
    setCondition(rs.getString("s_condition"));
    setBrokerport(rs.getString("s_brokerport"));
    setUpdflag(rs.getString("s_updflag"));
    setEntrytrader(rs.getString("s_entrytrader"));
    setAppruserid(rs.getString("s_appr_userid"));
    setChguserid(rs.getString("s_chg_userid"));
    setXchgmkt(rs.getString("s_xchgmkt"));
    setPutthrough(rs.getString("s_putthrough"));
    setTrxbranch(rs.getString("s_trxbranch"));
    setTrxmktid(rs.getString("s_trxmktid"));
    setTrxteamid(rs.getString("s_trxteamid"));
    setShortsale(rs.getString("s_shortsale"));
    setServicetype(rs.getString("s_servicetype"));
    setDueday(rs.getInt("s_dueday"));
}

/**
 * Binds every member to a statement parameter of the same name, in schema order, reading each
 * value through its getter. This keeps the binding consistent with any value a caller changed
 * through a setter.
 */
protected void assignParameters(ExecuteStatement sql) throws Exception {
	// With no statement there is nothing to bind, so the method returns without reading any
	// member.
	if(sql==null)return;
	
    sql.setParameter("loguserid", getLoguserid());
    sql.setParameter("loguserbranch", getLoguserbranch());
    sql.setParameter("logsysdate", getLogsysdate());
    sql.setParameter("logprogname", getLogprogname());
    sql.setParameter("logeditdate", getLogeditdate());
    sql.setParameter("logaction", getLogaction());
    // The int columns pass getInt results, so a member that came from a NULL column is bound as 0,
    // not as NULL.
    sql.setParameter("logseqno", getLogseqno());
    sql.setParameter("logoldflag", getLogoldflag());
    sql.setParameter("s_userid", getUserid());
    sql.setParameter("s_userteamid", getUserteamid());
    sql.setParameter("s_userbranch", getUserbranch());
    sql.setParameter("s_suborderno", getSuborderno());
    sql.setParameter("s_orderseqno", getOrderseqno());
    sql.setParameter("s_side", getSide());
    sql.setParameter("s_brokerno", getBrokerno());
    sql.setParameter("s_brokerorderno", getBrokerorderno());
    sql.setParameter("s_custacct", getCustacct());
    sql.setParameter("s_custcode", getCustcode());
    sql.setParameter("s_account", getAccount());
    sql.setParameter("s_sharecode", getSharecode());
    // The decimal parameters receive the BigDecimal members as stored, so the value sent is
    // whatever stringToBigDecimal produced in fetchResult or whatever a caller set.
    sql.setParameter("s_price", getPrice());
    sql.setParameter("s_openunit", getOpenunit());
    sql.setParameter("s_confirmunit", getConfirmunit());
    sql.setParameter("s_orderdate", getOrderdate());
    sql.setParameter("s_ordertime", getOrdertime());
    sql.setParameter("s_orderstatus", getOrderstatus());
    sql.setParameter("s_life", getLife());
    sql.setParameter("s_condition", getCondition());
    sql.setParameter("s_brokerport", getBrokerport());
    sql.setParameter("s_updflag", getUpdflag());
    sql.setParameter("s_entrytrader", getEntrytrader());
    sql.setParameter("s_appr_userid", getAppruserid());
    sql.setParameter("s_chg_userid", getChguserid());
    sql.setParameter("s_xchgmkt", getXchgmkt());
    sql.setParameter("s_putthrough", getPutthrough());
    sql.setParameter("s_trxbranch", getTrxbranch());
    sql.setParameter("s_trxmktid", getTrxmktid());
    sql.setParameter("s_trxteamid", getTrxteamid());
    sql.setParameter("s_shortsale", getShortsale());
    sql.setParameter("s_servicetype", getServicetype());
    // s_dueday is the last of the 41 columns. A column added to the schema must also be bound
    // here, or its value will not be passed to the statement.
    sql.setParameter("s_dueday", getDueday());
}

/**
 * Writes this bean as a new row in three steps: build the insert statement for conn, bind all
 * members by name, then execute. The binding must come between building and executing, because
 * executeUpdate runs with whatever parameters have been set by then.
 */
@Override
public int insert(Connection conn) throws Exception {
	ExecuteStatement sql = createQueryForInsert(conn);
	
	// The values bound here are the ones current at the time of the call, so any setter calls must
	// be made before insert.
	assignParameters(sql);

	// Returns the result of executeUpdate on the same connection the statement was built for.
	return sql.executeUpdate(conn);
}

}
