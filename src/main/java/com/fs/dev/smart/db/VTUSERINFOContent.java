package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Row bean for table vtuserinfo. Each column is added to the schema in initialize, read in
 * fetchResult and bound in assignParameters, all under the same "v_" name, so a new column must be
 * added in all three places.
 */
public class VTUSERINFOContent extends BeanTable {

  /**
   * Initialize internal variables. 
   */
  protected void initialize() {
    super.initialize();
    // The table name here is what createQueryForInsert builds its statement against.
    setTable("vtuserinfo");
    // The Types given to each column here should agree with the getter used for it, such as
    // getString for CHAR and getDate for DATE.
    addSchema("v_userid", Types.CHAR);
    addSchema("v_birthday", Types.DATE);
    addSchema("v_cardid", Types.CHAR);
    addSchema("v_cardissuedate", Types.DATE);
    addSchema("v_cardexpiredate", Types.DATE);
  }

  /**
   * User ID
   * @return the user id
   */
  public String getUserid() {
    return getString("v_userid");
  }

  /**
   * User ID
   * @param newUserid new value of user id 
   */
  public void setUserid(String newUserid) {
    setMember("v_userid", newUserid);
  }

  /**
   * Birthday of user
   * @return the birthday
   */
  public Date getBirthday() {
    return getDate("v_birthday");
  }

  /**
   * Birthday of user
   * @param newBirthday new value of birthday 
   */
  public void setBirthday(Date newBirthday) {
    setMember("v_birthday", newBirthday);
  }

  /**
   * Card ID of user
   * @return the card id
   */
  public String getCardid() {
    return getString("v_cardid");
  }

  /**
   * Card ID of user
   * @param newCardid new value of card id 
   */
  public void setCardid(String newCardid) {
    setMember("v_cardid", newCardid);
  }

  /**
   * Card issue date
   * @return the card issue date
   */
  public Date getCardissuedate() {
    return getDate("v_cardissuedate");
  }

  /**
   * Card issue date
   * @param newCardissuedate new value of card issue date 
   */
  public void setCardissuedate(Date newCardissuedate) {
    setMember("v_cardissuedate", newCardissuedate);
  }

  /**
   * Card expire date
   * @return the card expire date
   */
  public Date getCardexpiredate() {
    return getDate("v_cardexpiredate");
  }

  /**
   * Card expire date
   * @param newCardexpiredate new value of card expire date 
   */
  public void setCardexpiredate(Date newCardexpiredate) {
    setMember("v_cardexpiredate", newCardexpiredate);
  }

  /**
   * Copies one row from rs into this bean. A SQL NULL date comes back as null from getDate and is
   * stored as null.
   */
  public void fetchResult(ResultSet rs) throws SQLException {
    // The superclass runs first, so the values read below overwrite anything it set for these
    // columns.
    super.fetchResult(rs);
    setUserid(rs.getString("v_userid"));
    setBirthday(rs.getDate("v_birthday"));
    setCardid(rs.getString("v_cardid"));
    setCardissuedate(rs.getDate("v_cardissuedate"));
    setCardexpiredate(rs.getDate("v_cardexpiredate"));
  }
  /**
   * Binds each column by name. A null statement is ignored without error, so nothing is bound.
   */
  protected void assignParameters(ExecuteStatement sql) throws Exception {
    if(sql == null) return;
    sql.setParameter("v_userid", getUserid());
    sql.setParameter("v_birthday", getBirthday());
    sql.setParameter("v_cardid", getCardid());
    sql.setParameter("v_cardissuedate", getCardissuedate());
    sql.setParameter("v_cardexpiredate", getCardexpiredate());
  }

  /**
   * Insert this object into database 
   * @return number of rows inserted 
   */
  public int insert(Connection connection) throws Exception {
    ExecuteStatement sql;
    // This class defines insert only, with no update, delete or retrieve keyed on a column.
    sql = createQueryForInsert(connection);
    assignParameters(sql);
    return sql.executeUpdate(connection);
  }
}
