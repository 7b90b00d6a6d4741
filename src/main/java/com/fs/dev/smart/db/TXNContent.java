/*
 * Maps one row of the txn table to a bean. initialize registers 23 columns with their SQL types,
 * and the typed getters and setters read and write those values by column name in the inherited
 * member store through getString, getDate, getInt, getTime and setMember. fetchResult copies a
 * query row into that store, and assignParameters binds every stored value to a statement under
 * the same column name. retrieve, update and delete first mark s_sharecode and s_effdate as key
 * fields and then ask the base class for their statement, so those two values must be set on the
 * bean before the call. insert and delete write a log entry with the code "A" or "D" before
 * executing.
 */
package com.fs.dev.smart.db;

/**
 * This object represents the properties and methods of a TXN.
 */
public class TXNContent extends com.fs.bean.ctrl.BeanTable {
    /**
     * Sets up the txn table and its columns.
     */
    @Override
    protected void initialize() {
        super.initialize();
        setTable("txn");
        // Each column name here is also the key used by its getter and setter, by fetchResult and
        // by assignParameters, so renaming a column means changing it in all four places.
        addSchema("s_reftype", java.sql.Types.VARCHAR);
        addSchema("s_refdate", java.sql.Types.DATE);
        addSchema("s_refno", java.sql.Types.VARCHAR);
        // The column is declared SMALLINT but is handled as a Java int by getSeqno and setSeqno.
        addSchema("s_seqno", java.sql.Types.SMALLINT);
        addSchema("s_sharecode", java.sql.Types.VARCHAR);
        addSchema("s_effdate", java.sql.Types.DATE);
        addSchema("s_purpose", java.sql.Types.VARCHAR);
        addSchema("s_xchgmkt", java.sql.Types.VARCHAR);
        addSchema("s_newsharecode", java.sql.Types.VARCHAR);
        addSchema("s_newpurpose", java.sql.Types.VARCHAR);
        addSchema("s_newsharetype", java.sql.Types.VARCHAR);
        addSchema("s_newxchgmkt", java.sql.Types.VARCHAR);
        addSchema("s_postdate", java.sql.Types.DATE);
        addSchema("s_userid", java.sql.Types.VARCHAR);
        addSchema("s_userbranch", java.sql.Types.VARCHAR);
        addSchema("s_editdate", java.sql.Types.DATE);
        // This is the only TIME column, and it is read with rs.getTime in fetchResult and with
        // getTime in getEdittime.
        addSchema("s_edittime", java.sql.Types.TIME);
        addSchema("s_remark", java.sql.Types.VARCHAR);
        addSchema("s_lnewsharename", java.sql.Types.VARCHAR);
        addSchema("s_enewsharename", java.sql.Types.VARCHAR);
        addSchema("s_loldsharename", java.sql.Types.VARCHAR);
        addSchema("s_eoldsharename", java.sql.Types.VARCHAR);
        addSchema("s_referid", java.sql.Types.VARCHAR);
        // applyDefault is called only after every addSchema call, once the full column list is
        // registered.
        applyDefault();
    }

  // For Field 'reftype'
  public String getReftype() {
  return getString("s_reftype");
  }

  public void setReftype(String newReftype) {
  setMember("s_reftype", newReftype);
  }

  // For Field 'refdate'
  public java.sql.Date getRefdate() {
  return getDate("s_refdate");
  }

  public void setRefdate(java.sql.Date newRefdate) {
  setMember("s_refdate", newRefdate);
  }

  // For Field 'refno'
  public String getRefno() {
  return getString("s_refno");
  }

  public void setRefno(String newRefno) {
  setMember("s_refno", newRefno);
  }

  // For Field 'seqno'
  public int getSeqno() {
  // The return type is int, so a missing value cannot show up as null here: fetchResult stores
  // rs.getInt, which JDBC returns as 0 for SQL NULL.
  return getInt("s_seqno");
  }

  public void setSeqno(int newSeqno) {
  setMember("s_seqno", newSeqno);
  }

  // For Field 'sharecode'
  public String getSharecode() {
  return getString("s_sharecode");
  }

  public void setSharecode(String newSharecode) {
  setMember("s_sharecode", newSharecode);
  }

  // For Field 'effdate'
  public java.sql.Date getEffdate() {
  return getDate("s_effdate");
  }

  public void setEffdate(java.sql.Date newEffdate) {
  setMember("s_effdate", newEffdate);
  }

  // For Field 'purpose'
  public String getPurpose() {
  return getString("s_purpose");
  }

  public void setPurpose(String newPurpose) {
  setMember("s_purpose", newPurpose);
  }

  // For Field 'xchgmkt'
  public String getXchgmkt() {
  return getString("s_xchgmkt");
  }

  public void setXchgmkt(String newXchgmkt) {
  setMember("s_xchgmkt", newXchgmkt);
  }

  // For Field 'newsharecode'
  public String getNewsharecode() {
  return getString("s_newsharecode");
  }

  public void setNewsharecode(String newNewsharecode) {
  setMember("s_newsharecode", newNewsharecode);
  }

  // For Field 'newpurpose'
  public String getNewpurpose() {
  return getString("s_newpurpose");
  }

  public void setNewpurpose(String newNewpurpose) {
  setMember("s_newpurpose", newNewpurpose);
  }

  // For Field 'newsharetype'
  public String getNewsharetype() {
  return getString("s_newsharetype");
  }

  public void setNewsharetype(String newNewsharetype) {
  setMember("s_newsharetype", newNewsharetype);
  }

  // For Field 'newxchgmkt'
  public String getNewxchgmkt() {
  return getString("s_newxchgmkt");
  }

  public void setNewxchgmkt(String newNewxchgmkt) {
  setMember("s_newxchgmkt", newNewxchgmkt);
  }

  // For Field 'postdate'
  public java.sql.Date getPostdate() {
  return getDate("s_postdate");
  }

  public void setPostdate(java.sql.Date newPostdate) {
  setMember("s_postdate", newPostdate);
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

  // For Field 'lnewsharename'
  public String getLnewsharename() {
  return getString("s_lnewsharename");
  }

  public void setLnewsharename(String newLnewsharename) {
  setMember("s_lnewsharename", newLnewsharename);
  }

  // For Field 'enewsharename'
  public String getEnewsharename() {
  return getString("s_enewsharename");
  }

  public void setEnewsharename(String newEnewsharename) {
  setMember("s_enewsharename", newEnewsharename);
  }

  // For Field 'loldsharename'
  public String getLoldsharename() {
  return getString("s_loldsharename");
  }

  public void setLoldsharename(String newLoldsharename) {
  setMember("s_loldsharename", newLoldsharename);
  }

  // For Field 'eoldsharename'
  public String getEoldsharename() {
  return getString("s_eoldsharename");
  }

  public void setEoldsharename(String newEoldsharename) {
  setMember("s_eoldsharename", newEoldsharename);
  }

  // For Field 'referid'
  public String getReferid() {
  return getString("s_referid");
  }

  public void setReferid(String newReferid) {
  setMember("s_referid", newReferid);
  }

    @Override
    public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {
        // The base class copies first, then each column is read by name from the current row and
        // stored through its setter. Dates and strings keep null for SQL NULL, while s_seqno
        // becomes 0.
        super.fetchResult(rs);
    setReftype(rs.getString("s_reftype"));
    setRefdate(rs.getDate("s_refdate"));
    setRefno(rs.getString("s_refno"));
    setSeqno(rs.getInt("s_seqno"));
    setSharecode(rs.getString("s_sharecode"));
    setEffdate(rs.getDate("s_effdate"));
    setPurpose(rs.getString("s_purpose"));
    setXchgmkt(rs.getString("s_xchgmkt"));
    setNewsharecode(rs.getString("s_newsharecode"));
    setNewpurpose(rs.getString("s_newpurpose"));
    setNewsharetype(rs.getString("s_newsharetype"));
    setNewxchgmkt(rs.getString("s_newxchgmkt"));
    setPostdate(rs.getDate("s_postdate"));
    setUserid(rs.getString("s_userid"));
    setUserbranch(rs.getString("s_userbranch"));
    setEditdate(rs.getDate("s_editdate"));
    setEdittime(rs.getTime("s_edittime"));
    setRemark(rs.getString("s_remark"));
    setLnewsharename(rs.getString("s_lnewsharename"));
    setEnewsharename(rs.getString("s_enewsharename"));
    setLoldsharename(rs.getString("s_loldsharename"));
    setEoldsharename(rs.getString("s_eoldsharename"));
    setReferid(rs.getString("s_referid"));
   }

    /**
     * Binds all 23 columns by name from the bean's current values, so one method serves the
     * retrieve, insert, update and delete statements, and the key values must already be set on
     * the bean.
     */
    protected void assignParameters(com.fs.bean.misc.ExecuteStatement sql) throws Exception {
        // A null statement leaves all parameters unbound, and the caller still runs it.
        if(sql == null) return;
        sql.setParameter("s_reftype", getReftype());
        sql.setParameter("s_refdate", getRefdate());
        sql.setParameter("s_refno", getRefno());
        sql.setParameter("s_seqno", getSeqno());
        sql.setParameter("s_sharecode", getSharecode());
        sql.setParameter("s_effdate", getEffdate());
        sql.setParameter("s_purpose", getPurpose());
        sql.setParameter("s_xchgmkt", getXchgmkt());
        sql.setParameter("s_newsharecode", getNewsharecode());
        sql.setParameter("s_newpurpose", getNewpurpose());
        sql.setParameter("s_newsharetype", getNewsharetype());
        sql.setParameter("s_newxchgmkt", getNewxchgmkt());
        sql.setParameter("s_postdate", getPostdate());
        sql.setParameter("s_userid", getUserid());
        sql.setParameter("s_userbranch", getUserbranch());
        sql.setParameter("s_editdate", getEditdate());
        sql.setParameter("s_edittime", getEdittime());
        sql.setParameter("s_remark", getRemark());
        sql.setParameter("s_lnewsharename", getLnewsharename());
        sql.setParameter("s_enewsharename", getEnewsharename());
        sql.setParameter("s_loldsharename", getLoldsharename());
        sql.setParameter("s_eoldsharename", getEoldsharename());
        sql.setParameter("s_referid", getReferid());
    }

    /**
     * Retrieve keys on s_sharecode and s_effdate, both among the columns added in initialize.
     */
    public int retrieve(java.sql.Connection connection) throws Exception {
        setKeyField("s_sharecode");
        setKeyField("s_effdate");
        // The statement is created only after both key fields are marked, and the bean's current
        // values are bound to it next.
        com.fs.bean.misc.ExecuteStatement sql = createQueryForRetrieve(connection);
        assignParameters(sql);
        // Only the first matching row is copied. With no txn for the given share code and
        // effective date, the bean is left as it was and 0 is returned, and with a match it
        // returns 1.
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
        // No key fields are marked before this statement is created. Logging with "A" runs after
        // binding and before executeUpdate, whose row count is returned, for example 1 for one
        // added row.
        com.fs.bean.misc.ExecuteStatement sql = createQueryForInsert(connection);
        assignParameters(sql);
        logging(connection, "A");
        return sql.executeUpdate(connection);
    }

    @Override
    public int update(java.sql.Connection connection) throws Exception {
        // Keys are marked before createQueryForUpdate, so the statement works on the row with this
        // share code and effective date. It returns the affected row count, which is 0 when
        // nothing matches.
        setKeyField("s_sharecode");
        setKeyField("s_effdate");
        com.fs.bean.misc.ExecuteStatement sql = createQueryForUpdate(connection);
        assignParameters(sql);
        return sql.executeUpdate(connection);
    }

    public int delete(java.sql.Connection connection) throws Exception {
    // Uses the same keys as retrieve and update, so a bean filled by retrieve can be deleted as it
    // is. The "D" log entry is written before the delete executes, and the number of rows removed
    // is returned.
    setKeyField("s_sharecode");
    setKeyField("s_effdate");
    com.fs.bean.misc.ExecuteStatement sql = createQueryForDelete(connection);
    assignParameters(sql);
    logging(connection, "D");
    return sql.executeUpdate(connection);
    }
}
