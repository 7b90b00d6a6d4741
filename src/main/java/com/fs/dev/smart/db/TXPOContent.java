/*
 * Maps one row of the txpo table to a bean. initialize registers fifteen columns, two of them
 * DECIMAL, and the typed accessors read and write those columns by name in the inherited member
 * store. fetchResult loads a query row into that store, and assignParameters binds the values back
 * to a statement by name. retrieve, update and delete mark s_sharecode and s_announcedate as keys
 * before asking the base class for their statement, so those two values pick the row and must be
 * set first. insert and delete log with "A" and "D" before executing, and retrieve copies at most
 * one row.
 */
package com.fs.dev.smart.db;

/**
 * This object represents the properties and methods of a TXPO.
 */
public class TXPOContent extends com.fs.bean.ctrl.BeanTable {
    /**
     * Sets up the txpo table and its columns.
     */
    @Override
    protected void initialize() {
        super.initialize();
        setTable("txpo");
        addSchema("s_sharecode", java.sql.Types.VARCHAR);
        addSchema("s_announcedate", java.sql.Types.DATE);
        addSchema("s_potype", java.sql.Types.VARCHAR);
        addSchema("s_tradecertnofrom", java.sql.Types.VARCHAR);
        addSchema("s_tradecertnoto", java.sql.Types.VARCHAR);
        // s_tradeunit and s_price are DECIMAL columns held as BigDecimal in the bean, so their
        // values are not subject to binary floating-point rounding.
        addSchema("s_tradeunit", java.sql.Types.DECIMAL);
        addSchema("s_price", java.sql.Types.DECIMAL);
        addSchema("s_setfromdate", java.sql.Types.DATE);
        addSchema("s_settodate", java.sql.Types.DATE);
        addSchema("s_tradedate", java.sql.Types.DATE);
        addSchema("s_userid", java.sql.Types.VARCHAR);
        addSchema("s_userbranch", java.sql.Types.VARCHAR);
        addSchema("s_editdate", java.sql.Types.DATE);
        addSchema("s_edittime", java.sql.Types.TIME);
        addSchema("s_remark", java.sql.Types.VARCHAR);
        // applyDefault is called only once all fifteen columns have been added.
        applyDefault();
    }

  // For Field 'sharecode'
  public String getSharecode() {
  return getString("s_sharecode");
  }

  public void setSharecode(String newSharecode) {
  setMember("s_sharecode", newSharecode);
  }

  // For Field 'announcedate'
  public java.sql.Date getAnnouncedate() {
  return getDate("s_announcedate");
  }

  public void setAnnouncedate(java.sql.Date newAnnouncedate) {
  setMember("s_announcedate", newAnnouncedate);
  }

  // For Field 'potype'
  public String getPotype() {
  return getString("s_potype");
  }

  public void setPotype(String newPotype) {
  setMember("s_potype", newPotype);
  }

  // For Field 'tradecertnofrom'
  public String getTradecertnofrom() {
  return getString("s_tradecertnofrom");
  }

  public void setTradecertnofrom(String newTradecertnofrom) {
  setMember("s_tradecertnofrom", newTradecertnofrom);
  }

  // For Field 'tradecertnoto'
  public String getTradecertnoto() {
  return getString("s_tradecertnoto");
  }

  public void setTradecertnoto(String newTradecertnoto) {
  setMember("s_tradecertnoto", newTradecertnoto);
  }

  // For Field 'tradeunit'
  public java.math.BigDecimal getTradeunit() {
  return getBigDecimal("s_tradeunit");
  }

  public void setTradeunit(java.math.BigDecimal newTradeunit) {
  setMember("s_tradeunit", newTradeunit);
  }

  // For Field 'price'
  public java.math.BigDecimal getPrice() {
  return getBigDecimal("s_price");
  }

  public void setPrice(java.math.BigDecimal newPrice) {
  setMember("s_price", newPrice);
  }

  // For Field 'setfromdate'
  public java.sql.Date getSetfromdate() {
  return getDate("s_setfromdate");
  }

  public void setSetfromdate(java.sql.Date newSetfromdate) {
  setMember("s_setfromdate", newSetfromdate);
  }

  // For Field 'settodate'
  public java.sql.Date getSettodate() {
  return getDate("s_settodate");
  }

  public void setSettodate(java.sql.Date newSettodate) {
  setMember("s_settodate", newSettodate);
  }

  // For Field 'tradedate'
  public java.sql.Date getTradedate() {
  return getDate("s_tradedate");
  }

  public void setTradedate(java.sql.Date newTradedate) {
  setMember("s_tradedate", newTradedate);
  }

  // For Field 'userid'
  public String getUserid() {
  return getString("s_userid");
  }

  public void setUserid(String newUserid) {
  setMember("s_userid", newUserid);
  }

  // For Field 'userbranch'
  public String getUserbranch() {
  return getString("s_userbranch");
  }

  public void setUserbranch(String newUserbranch) {
  setMember("s_userbranch", newUserbranch);
  }

  // For Field 'editdate'
  public java.sql.Date getEditdate() {
  return getDate("s_editdate");
  }

  public void setEditdate(java.sql.Date newEditdate) {
  setMember("s_editdate", newEditdate);
  }

  // For Field 'edittime'
  public java.sql.Time getEdittime() {
  return getTime("s_edittime");
  }

  public void setEdittime(java.sql.Time newEdittime) {
  setMember("s_edittime", newEdittime);
  }

  // For Field 'remark'
  public String getRemark() {
  return getString("s_remark");
  }

  public void setRemark(String newRemark) {
  setMember("s_remark", newRemark);
  }

    @Override
    public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {
        // The base class copies first, then each column is read by name and stored through its
        // setter.
        super.fetchResult(rs);
    setSharecode(rs.getString("s_sharecode"));
    setAnnouncedate(rs.getDate("s_announcedate"));
    setPotype(rs.getString("s_potype"));
    setTradecertnofrom(rs.getString("s_tradecertnofrom"));
    setTradecertnoto(rs.getString("s_tradecertnoto"));
    // The two DECIMAL columns are read as text and converted with stringToBigDecimal instead of
    // rs.getBigDecimal, so a stored 12.50 arrives as the string "12.50" before it becomes a
    // BigDecimal.
    setTradeunit(stringToBigDecimal(rs.getString("s_tradeunit")));
    setPrice(stringToBigDecimal(rs.getString("s_price")));
    setSetfromdate(rs.getDate("s_setfromdate"));
    setSettodate(rs.getDate("s_settodate"));
    setTradedate(rs.getDate("s_tradedate"));
    setUserid(rs.getString("s_userid"));
    setUserbranch(rs.getString("s_userbranch"));
    setEditdate(rs.getDate("s_editdate"));
    setEdittime(rs.getTime("s_edittime"));
    setRemark(rs.getString("s_remark"));
   }

    protected void assignParameters(com.fs.bean.misc.ExecuteStatement sql) throws Exception {
        // Binds all fifteen columns by name from the current values, passing the BigDecimal values
        // on as they are, and a null statement returns without binding.
        if(sql == null) return;
        sql.setParameter("s_sharecode", getSharecode());
        sql.setParameter("s_announcedate", getAnnouncedate());
        sql.setParameter("s_potype", getPotype());
        sql.setParameter("s_tradecertnofrom", getTradecertnofrom());
        sql.setParameter("s_tradecertnoto", getTradecertnoto());
        sql.setParameter("s_tradeunit", getTradeunit());
        sql.setParameter("s_price", getPrice());
        sql.setParameter("s_setfromdate", getSetfromdate());
        sql.setParameter("s_settodate", getSettodate());
        sql.setParameter("s_tradedate", getTradedate());
        sql.setParameter("s_userid", getUserid());
        sql.setParameter("s_userbranch", getUserbranch());
        sql.setParameter("s_editdate", getEditdate());
        sql.setParameter("s_edittime", getEdittime());
        sql.setParameter("s_remark", getRemark());
    }

    public int retrieve(java.sql.Connection connection) throws Exception {
        // The two key columns are marked before the retrieve statement is created.
        setKeyField("s_sharecode");
        setKeyField("s_announcedate");
        com.fs.bean.misc.ExecuteStatement sql = createQueryForRetrieve(connection);
        // The result counts the single row copied: it is 1 when the query yields a row and 0
        // otherwise, and any further rows are not read.
        int result = 0;
        java.sql.ResultSet rs = sql.executeQuery(connection);
        if(rs.next()) {
            result ++;
            fetchResult(rs);
        }
        // The result set is closed once the first row, if any, has been copied.
        close(rs);
        return result;
    }

    @Override
    public int insert(java.sql.Connection connection) throws Exception {
        // Binds every column, logs with "A", then executes, and returns the number of rows
        // inserted.
        com.fs.bean.misc.ExecuteStatement sql = createQueryForInsert(connection);
        assignParameters(sql);
        logging(connection, "A");
        return sql.executeUpdate(connection);
    }

    @Override
    public int update(java.sql.Connection connection) throws Exception {
        // The share code and announce date keys select the row to change. The return is the
        // affected row count, which is 0 when no row matches.
        setKeyField("s_sharecode");
        setKeyField("s_announcedate");
        com.fs.bean.misc.ExecuteStatement sql = createQueryForUpdate(connection);
        assignParameters(sql);
        return sql.executeUpdate(connection);
    }

    public int delete(java.sql.Connection connection) throws Exception {
        // Uses the same two keys as retrieve and update. The "D" log entry is written before the
        // delete executes, and the number of rows removed is returned.
        setKeyField("s_sharecode");
        setKeyField("s_announcedate");
        com.fs.bean.misc.ExecuteStatement sql = createQueryForDelete(connection);
        assignParameters(sql);
        logging(connection, "D");
        return sql.executeUpdate(connection);
    }
}
