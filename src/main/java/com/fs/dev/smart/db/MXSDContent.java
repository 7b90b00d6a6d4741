/*
 * Maps one row of the mxsd table onto a bean. It repeats the column-name pattern of MXSContent:
 * initialize registers the table and its 18 columns, accessors wrap the inherited member store,
 * fetchResult copies a JDBC row in, and assignParameters binds the members back out by name. Its
 * rows carry an extra s_seqno column, and update adds that column to the four key fields used by
 * retrieve and delete. Insert and delete call logging before their statement runs.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

// =======================================
// Table Name : mxsd
// =======================================
public class MXSDContent extends BeanTable 
{

  /**
   * Calls the base setup, names the table mxsd and registers its columns; the names here must
   * match those used by the accessors, fetchResult and assignParameters.
   */
  @Override
  protected void initialize()
  {
    super.initialize();
    setTable("mxsd");

    addSchema("s_sharecode",Types.VARCHAR);
    addSchema("s_xdate",Types.DATE);
    addSchema("s_closedate",Types.DATE);
    addSchema("s_custtype",Types.VARCHAR);
    addSchema("s_custacct",Types.VARCHAR);
    addSchema("s_custcode",Types.VARCHAR);
    addSchema("s_account",Types.VARCHAR);
    addSchema("s_purpose",Types.VARCHAR);
    // s_seqno is declared SMALLINT but handled as a Java int by getSeqno, setSeqno and
    // fetchResult.
    addSchema("s_seqno",Types.SMALLINT);
    // These four DECIMAL columns are read as text in fetchResult and converted with
    // stringToBigDecimal.
    addSchema("s_custunitconfirm",Types.DECIMAL);
    addSchema("s_custunitnew",Types.DECIMAL);
    addSchema("s_compunitconfirm",Types.DECIMAL);
    addSchema("s_compunitnew",Types.DECIMAL);
    addSchema("s_confirmflag",Types.VARCHAR);
    addSchema("s_cdreftype",Types.VARCHAR);
    addSchema("s_cdrefdate",Types.DATE);
    addSchema("s_cdrefno",Types.VARCHAR);
    addSchema("s_postdate",Types.DATE);
  }

  
  public String getSharecode()
  {
    return getString("s_sharecode");
  }
  public void setSharecode(String newSharecode) 
  {
    setMember("s_sharecode",newSharecode);
  }

  public Date getXdate()
  {
    return getDate("s_xdate");
  }
  public void setXdate(Date newXdate) 
  {
    setMember("s_xdate",newXdate);
  }

  public Date getClosedate()
  {
    return getDate("s_closedate");
  }
  public void setClosedate(Date newClosedate) 
  {
    setMember("s_closedate",newClosedate);
  }

  public String getCusttype()
  {
    return getString("s_custtype");
  }
  public void setCusttype(String newCusttype) 
  {
    setMember("s_custtype",newCusttype);
  }

  public String getCustacct()
  {
    return getString("s_custacct");
  }
  public void setCustacct(String newCustacct) 
  {
    setMember("s_custacct",newCustacct);
  }

  public String getCustcode()
  {
    return getString("s_custcode");
  }
  public void setCustcode(String newCustcode) 
  {
    setMember("s_custcode",newCustcode);
  }

  public String getAccount()
  {
    return getString("s_account");
  }
  public void setAccount(String newAccount) 
  {
    setMember("s_account",newAccount);
  }

  public String getPurpose()
  {
    return getString("s_purpose");
  }
  public void setPurpose(String newPurpose) 
  {
    setMember("s_purpose",newPurpose);
  }

  /**
   * getInt returns a primitive, so the caller always gets a number back rather than null for this
   * column.
   */
  public int getSeqno()
  {
    return getInt("s_seqno");
  }
  public void setSeqno(int newSeqno) 
  {
    setMember("s_seqno",newSeqno);
  }

  public BigDecimal getCustunitconfirm()
  {
    return getBigDecimal("s_custunitconfirm");
  }
  public void setCustunitconfirm(BigDecimal newCustunitconfirm) 
  {
    setMember("s_custunitconfirm",newCustunitconfirm);
  }

  public BigDecimal getCustunitnew()
  {
    return getBigDecimal("s_custunitnew");
  }
  public void setCustunitnew(BigDecimal newCustunitnew) 
  {
    setMember("s_custunitnew",newCustunitnew);
  }

  public BigDecimal getCompunitconfirm()
  {
    return getBigDecimal("s_compunitconfirm");
  }
  public void setCompunitconfirm(BigDecimal newCompunitconfirm) 
  {
    setMember("s_compunitconfirm",newCompunitconfirm);
  }

  public BigDecimal getCompunitnew()
  {
    return getBigDecimal("s_compunitnew");
  }
  public void setCompunitnew(BigDecimal newCompunitnew) 
  {
    setMember("s_compunitnew",newCompunitnew);
  }

  public String getConfirmflag()
  {
    return getString("s_confirmflag");
  }
  public void setConfirmflag(String newConfirmflag) 
  {
    setMember("s_confirmflag",newConfirmflag);
  }

  public String getCdreftype()
  {
    return getString("s_cdreftype");
  }
  public void setCdreftype(String newCdreftype) 
  {
    setMember("s_cdreftype",newCdreftype);
  }

  public Date getCdrefdate()
  {
    return getDate("s_cdrefdate");
  }
  public void setCdrefdate(Date newCdrefdate) 
  {
    setMember("s_cdrefdate",newCdrefdate);
  }

  public String getCdrefno()
  {
    return getString("s_cdrefno");
  }
  public void setCdrefno(String newCdrefno) 
  {
    setMember("s_cdrefno",newCdrefno);
  }

  public Date getPostdate()
  {
    return getDate("s_postdate");
  }
  public void setPostdate(Date newPostdate) 
  {
    setMember("s_postdate",newPostdate);
  }


// System Function
  @Override 
  public void fetchResult(ResultSet rs) throws SQLException  
  {
    // The base class reads its state from the row first, and then each column is copied in through
    // its setter.
    super.fetchResult(rs);
    // Table Members
    setSharecode(rs.getString("s_sharecode"));
    setXdate(rs.getDate("s_xdate"));
    setClosedate(rs.getDate("s_closedate"));
    setCusttype(rs.getString("s_custtype"));
    setCustacct(rs.getString("s_custacct"));
    setCustcode(rs.getString("s_custcode"));
    setAccount(rs.getString("s_account"));
    setPurpose(rs.getString("s_purpose"));
    // JDBC getInt returns 0 when the column is SQL NULL, so a null s_seqno arrives in the bean as
    // 0.
    setSeqno(rs.getInt("s_seqno"));
    setCustunitconfirm(stringToBigDecimal(rs.getString("s_custunitconfirm")));
    setCustunitnew(stringToBigDecimal(rs.getString("s_custunitnew")));
    setCompunitconfirm(stringToBigDecimal(rs.getString("s_compunitconfirm")));
    setCompunitnew(stringToBigDecimal(rs.getString("s_compunitnew")));
    setConfirmflag(rs.getString("s_confirmflag"));
    setCdreftype(rs.getString("s_cdreftype"));
    setCdrefdate(rs.getDate("s_cdrefdate"));
    setCdrefno(rs.getString("s_cdrefno"));
    setPostdate(rs.getDate("s_postdate"));
  }

  /**
   * Binds all 18 members by column name for any operation, including s_seqno, which is auto-boxed
   * from int.
   */
  protected void assignParameters(ExecuteStatement sql) throws Exception 
  {
    // With no statement nothing is bound and the method returns.
    if (sql == null) return; 
    // Members Settings
    sql.setParameter("s_sharecode",getSharecode());
    sql.setParameter("s_xdate",getXdate());
    sql.setParameter("s_closedate",getClosedate());
    sql.setParameter("s_custtype",getCusttype());
    sql.setParameter("s_custacct",getCustacct());
    sql.setParameter("s_custcode",getCustcode());
    sql.setParameter("s_account",getAccount());
    sql.setParameter("s_purpose",getPurpose());
    sql.setParameter("s_seqno",getSeqno());
    sql.setParameter("s_custunitconfirm",getCustunitconfirm());
    sql.setParameter("s_custunitnew",getCustunitnew());
    sql.setParameter("s_compunitconfirm",getCompunitconfirm());
    sql.setParameter("s_compunitnew",getCompunitnew());
    sql.setParameter("s_confirmflag",getConfirmflag());
    sql.setParameter("s_cdreftype",getCdreftype());
    sql.setParameter("s_cdrefdate",getCdrefdate());
    sql.setParameter("s_cdrefno",getCdrefno());
    sql.setParameter("s_postdate",getPostdate());
  }

  /**
   * Looks up a row by s_sharecode, s_xdate, s_account and s_purpose without s_seqno, copies the
   * first row returned into this bean, and returns 1 when one was found or 0 when none was.
   */
  public int retrieve(Connection dbConn) throws Exception 
  {
    setKeyField("s_sharecode");
    setKeyField("s_xdate");
    setKeyField("s_account");
    setKeyField("s_purpose");
    ExecuteStatement sql = createQueryForRetrieve(dbConn);
    int result = 0;
    ResultSet rs = sql.executeQuery(dbConn);
    // If several rows share the four key values, for example ones that differ only in s_seqno,
    // only the first one returned is loaded.
    if (rs.next()) 
    {
      result ++;
      fetchResult(rs);
    }
    close(rs);
    
    return result;
  }
  
  /**
   * Builds and binds the insert, logs it with the code "A" before executeUpdate runs, and returns
   * the inserted row count.
   */
  @Override
  public int insert(Connection dbConn) throws Exception 
  {
    ExecuteStatement sql = createQueryForInsert(dbConn);
    assignParameters(sql);
    logging(dbConn, "A");
    return sql.executeUpdate(dbConn);
  }

  @Override 
  public int update(Connection dbConn) throws Exception 
  {
    // Here the key is five columns, so an update targets a single s_seqno within a group that
    // shares the same share code, date, account and purpose.
    setKeyField("s_sharecode");
    setKeyField("s_xdate");
    setKeyField("s_account");
    setKeyField("s_purpose");
    setKeyField("s_seqno");
    ExecuteStatement sql = createQueryForUpdate(dbConn);
    assignParameters(sql);
    return sql.executeUpdate(dbConn);
  }  
  
  /**
   * Deletes by the four key fields without s_seqno, logs with the code "D" before the statement
   * runs, and returns the deleted row count.
   */
  public int delete(Connection dbConn) throws Exception 
  {
    setKeyField("s_sharecode");
    setKeyField("s_xdate");
    setKeyField("s_account");
    setKeyField("s_purpose");
    ExecuteStatement sql = createQueryForDelete(dbConn);
    assignParameters(sql);
    logging(dbConn, "D");
    return sql.executeUpdate(dbConn);
  }

}
