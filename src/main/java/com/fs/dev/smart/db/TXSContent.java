/*
 * Maps one row of table txs onto a BeanTable bean whose sixteen column values are stored by column
 * name in the base class. initialize registers each column with its SQL type, the getter and
 * setter pairs read and write those values, and fetchResult copies a ResultSet row into them.
 * retrieve, update and delete first mark s_sharecode and s_xdate as key fields, then ask the base
 * class for a statement and run it on the caller's connection. insert, update and delete bind
 * every member with assignParameters before executing, and insert and delete call logging before
 * the statement runs.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;

/**
 * Each instance holds one txs row, keyed for retrieve, update and delete by the pair s_sharecode
 * and s_xdate.
 */
public class TXSContent extends BeanTable {

	/**
	 * Sets the table name and declares the column schema.
	 */
	protected void initialize() {
    // The base class setup runs before the table name and columns are added here.
    super.initialize();
    setTable("txs");
    // Each column is declared with a java.sql.Types code that matches its accessor: DATE columns
    // use getDate, TIME columns use getTime, and the VARCHAR and CHAR columns use getString.
    addSchema("s_sharecode", java.sql.Types.VARCHAR);
    addSchema("s_xdate", java.sql.Types.DATE);
    addSchema("s_closedate", java.sql.Types.DATE);
    addSchema("s_xsonxr", java.sql.Types.VARCHAR);
    addSchema("s_xtreftype", java.sql.Types.VARCHAR);
    addSchema("s_xtrefdate", java.sql.Types.DATE);
    addSchema("s_xtrefno", java.sql.Types.VARCHAR);
    addSchema("s_userid", java.sql.Types.VARCHAR);
    addSchema("s_userbranch", java.sql.Types.VARCHAR);
    addSchema("s_editdate", java.sql.Types.DATE);
    addSchema("s_edittime", java.sql.Types.TIME);
    addSchema("s_remark", java.sql.Types.VARCHAR);
    addSchema("s_announcedate", java.sql.Types.DATE);
    // s_confirmflag is declared as CHAR but is read and written as a String.
    addSchema("s_confirmflag", java.sql.Types.CHAR);
    addSchema("s_confirmtime", java.sql.Types.TIME);
    addSchema("s_confirmuser", java.sql.Types.VARCHAR);
	}
  
//{{ FS_DB_B_GETSET
//{{ s_sharecode()
  public String getSharecode() {
    // Values are looked up by the column-name string, so the name must be spelled the same here,
    // in initialize, in fetchResult and in assignParameters.
    return getString("s_sharecode");
  }

  public void setSharecode(String newSharecode) {
    // setMember stores the value under the column name, and assignParameters reads it back through
    // the matching getter.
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
//{{ s_closedate()
  public Date getClosedate() {
    return getDate("s_closedate");
  }

  public void setClosedate(Date newClosedate) {
    setMember("s_closedate", newClosedate);
  }
//}}
//{{ s_xsonxr()
  public String getXsonxr() {
    return getString("s_xsonxr");
  }

  public void setXsonxr(String newXsonxr) {
    setMember("s_xsonxr", newXsonxr);
  }
//}}
//{{ s_xtreftype()
  public String getXtreftype() {
    return getString("s_xtreftype");
  }

  public void setXtreftype(String newXtreftype) {
    setMember("s_xtreftype", newXtreftype);
  }
//}}
//{{ s_xtrefdate()
  public Date getXtrefdate() {
    return getDate("s_xtrefdate");
  }

  public void setXtrefdate(Date newXtrefdate) {
    setMember("s_xtrefdate", newXtrefdate);
  }
//}}
//{{ s_xtrefno()
  public String getXtrefno() {
    return getString("s_xtrefno");
  }

  public void setXtrefno(String newXtrefno) {
    setMember("s_xtrefno", newXtrefno);
  }
//}}
//{{ s_userid()
  public String getUserid() {
    return getString("s_userid");
  }

  public void setUserid(String newUserid) {
    setMember("s_userid", newUserid);
  }
//}}
//{{ s_userbranch()
  public String getUserbranch() {
    return getString("s_userbranch");
  }

  public void setUserbranch(String newUserbranch) {
    setMember("s_userbranch", newUserbranch);
  }
//}}
//{{ s_editdate()
  public Date getEditdate() {
    return getDate("s_editdate");
  }

  public void setEditdate(Date newEditdate) {
    setMember("s_editdate", newEditdate);
  }
//}}
//{{ s_edittime()
  public Time getEdittime() {
    return getTime("s_edittime");
  }

  public void setEdittime(Time newEdittime) {
    setMember("s_edittime", newEdittime);
  }
//}}
//{{ s_remark()
  public String getRemark() {
    return getString("s_remark");
  }

  public void setRemark(String newRemark) {
    setMember("s_remark", newRemark);
  }
//}}
//{{ s_announcedate()
  public Date getAnnouncedate() {
    return getDate("s_announcedate");
  }

  public void setAnnouncedate(Date newAnnouncedate) {
    setMember("s_announcedate", newAnnouncedate);
  }
//}}
//{{ s_confirmflag()
  public String getConfirmflag() {
    return getString("s_confirmflag");
  }

  public void setConfirmflag(String newConfirmflag) {
    setMember("s_confirmflag", newConfirmflag);
  }
//}}
//{{ s_confirmtime()
  public Time getConfirmtime() {
    return getTime("s_confirmtime");
  }

  public void setConfirmtime(Time newConfirmtime) {
    setMember("s_confirmtime", newConfirmtime);
  }
//}}
//{{ s_confirmuser()
  public String getConfirmuser() {
    return getString("s_confirmuser");
  }

  public void setConfirmuser(String newConfirmuser) {
    setMember("s_confirmuser", newConfirmuser);
  }
//}}
//}}

  public void fetchResult(ResultSet rs) throws SQLException {
    // The base class reads its share of the row first, then every txs column is copied by name.
    // JDBC getString, getDate and getTime return null for an SQL NULL, so a null column becomes a
    // null member.
    super.fetchResult(rs);
//{{ FS_DB_B_FETCHRESULT
    setSharecode(rs.getString("s_sharecode"));
    setXdate(rs.getDate("s_xdate"));
    setClosedate(rs.getDate("s_closedate"));
    setXsonxr(rs.getString("s_xsonxr"));
    setXtreftype(rs.getString("s_xtreftype"));
    setXtrefdate(rs.getDate("s_xtrefdate"));
    setXtrefno(rs.getString("s_xtrefno"));
    setUserid(rs.getString("s_userid"));
    setUserbranch(rs.getString("s_userbranch"));
    setEditdate(rs.getDate("s_editdate"));
    setEdittime(rs.getTime("s_edittime"));
    setRemark(rs.getString("s_remark"));
    setAnnouncedate(rs.getDate("s_announcedate"));
    setConfirmflag(rs.getString("s_confirmflag"));
    setConfirmtime(rs.getTime("s_confirmtime"));
    setConfirmuser(rs.getString("s_confirmuser"));
//}}
  }

  protected void assignParameters(ExecuteStatement sql)
      throws Exception {
    // With no statement there is nothing to bind, so the method returns at once. Otherwise all
    // sixteen member values are bound under their column names.
    if(sql == null) return;
//{{ FS_DB_B_PARAMETERS
    sql.setParameter("s_sharecode", getSharecode());
    sql.setParameter("s_xdate", getXdate());
    sql.setParameter("s_closedate", getClosedate());
    sql.setParameter("s_xsonxr", getXsonxr());
    sql.setParameter("s_xtreftype", getXtreftype());
    sql.setParameter("s_xtrefdate", getXtrefdate());
    sql.setParameter("s_xtrefno", getXtrefno());
    sql.setParameter("s_userid", getUserid());
    sql.setParameter("s_userbranch", getUserbranch());
    sql.setParameter("s_editdate", getEditdate());
    sql.setParameter("s_edittime", getEdittime());
    sql.setParameter("s_remark", getRemark());
    sql.setParameter("s_announcedate", getAnnouncedate());
    sql.setParameter("s_confirmflag", getConfirmflag());
    sql.setParameter("s_confirmtime", getConfirmtime());
    sql.setParameter("s_confirmuser", getConfirmuser());
//}}
  }

  /**
   * Returns 1 when a row is found and loaded into this bean, and 0 otherwise. Only the first row
   * is read, even if the query matches more.
   */
  public int retrieve(Connection connection) throws Exception {
    // The key fields are set before createQueryForRetrieve is called, so they are in place when
    // the statement is built.
    setKeyField("s_sharecode");
    setKeyField("s_xdate");
//{{ FS_DB_B_RETRIEVE
    ExecuteStatement sql = createQueryForRetrieve(connection);
    int result = 0;
    ResultSet rs = sql.executeQuery(connection);
    // For example, a query that matches one row raises result from 0 to 1, and fetchResult
    // overwrites the members with that row's values.
    if (rs.next()) {
      result++;
      fetchResult(rs);
    }
    // The result set is closed before the count is returned, whether or not a row was read.
    close(rs);
    return(result);
  }
//}}
  
//{{ FS_DB_B_INSERT
  public int insert(Connection connection)
  throws Exception {
  	// insert sets no key fields; every column value is bound and sent as the new row.
  	ExecuteStatement sql = createQueryForInsert(connection);
  	assignParameters(sql);
    // logging with "A" runs after binding and before executeUpdate, so it is called even if the
    // statement then fails.
    logging(connection, "A");
  	return(sql.executeUpdate(connection));
  }
//}}
  
//{{ FS_DB_B_UPDATE
  public int update(Connection connection)
  throws Exception {
    // Both key columns are set before the update statement is built. Unlike insert and delete,
    // update calls no logging.
    setKeyField("s_sharecode");
    setKeyField("s_xdate");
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
    // The statement is built after the key fields are set, and all members are bound, key columns
    // included.
    ExecuteStatement sql = createQueryForDelete(connection);
  	assignParameters(sql);
    // logging with "D" is called before the delete runs, so it happens even when no row matches.
    logging(connection, "D");
  	return(sql.executeUpdate(connection));
  }
//}}

}
