/*
 * Maps one row of table txx2 onto a BeanTable bean. The row has seven VARCHAR columns: s_xtype,
 * three s_mom columns and three s_son columns for customer account, share type and purpose.
 * fetchResult copies a ResultSet row into the members, and assignParameters binds those members by
 * column name to a statement. insert is the one persistence method this class defines; it sets no
 * key fields and calls no logging before it runs.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Each instance holds one txx2 row, and every column is handled as a String.
 */
public class TXX2Content extends BeanTable {

	/**
	 * Sets the table name and declares the column schema.
	 */
	protected void initialize() {
    // The base class setup runs before the table name and the seven columns are declared.
    super.initialize();
    setTable("txx2");
    addSchema("s_xtype", java.sql.Types.VARCHAR);
    addSchema("s_momcustacct", java.sql.Types.VARCHAR);
    addSchema("s_momsharetype", java.sql.Types.VARCHAR);
    addSchema("s_mompurpose", java.sql.Types.VARCHAR);
    addSchema("s_sonsharetype", java.sql.Types.VARCHAR);
    addSchema("s_sonpurpose", java.sql.Types.VARCHAR);
    addSchema("s_soncustacct", java.sql.Types.VARCHAR);
	}
  
//{{ FS_DB_B_GETSET
//{{ s_xtype()
  public String getXtype() {
    // Values are stored and read by the column-name string, which must match across initialize,
    // fetchResult and assignParameters.
    return getString("s_xtype");
  }

  public void setXtype(String newXtype) {
    setMember("s_xtype", newXtype);
  }
//}}
//{{ s_momcustacct()
  public String getMomcustacct() {
    return getString("s_momcustacct");
  }

  public void setMomcustacct(String newMomcustacct) {
    setMember("s_momcustacct", newMomcustacct);
  }
//}}
//{{ s_momsharetype()
  public String getMomsharetype() {
    return getString("s_momsharetype");
  }

  public void setMomsharetype(String newMomsharetype) {
    setMember("s_momsharetype", newMomsharetype);
  }
//}}
//{{ s_mompurpose()
  public String getMompurpose() {
    return getString("s_mompurpose");
  }

  public void setMompurpose(String newMompurpose) {
    setMember("s_mompurpose", newMompurpose);
  }
//}}
//{{ s_sonsharetype()
  public String getSonsharetype() {
    return getString("s_sonsharetype");
  }

  public void setSonsharetype(String newSonsharetype) {
    setMember("s_sonsharetype", newSonsharetype);
  }
//}}
//{{ s_sonpurpose()
  public String getSonpurpose() {
    return getString("s_sonpurpose");
  }

  public void setSonpurpose(String newSonpurpose) {
    setMember("s_sonpurpose", newSonpurpose);
  }
//}}
//{{ s_soncustacct()
  public String getSoncustacct() {
    return getString("s_soncustacct");
  }

  public void setSoncustacct(String newSoncustacct) {
    setMember("s_soncustacct", newSoncustacct);
  }
//}}
//}}

  public void fetchResult(ResultSet rs) throws SQLException {
    // The base class reads its part of the row first. A NULL column becomes a null String, since
    // JDBC getString returns null for SQL NULL.
    super.fetchResult(rs);
//{{ FS_DB_B_FETCHRESULT
    setXtype(rs.getString("s_xtype"));
    setMomcustacct(rs.getString("s_momcustacct"));
    setMomsharetype(rs.getString("s_momsharetype"));
    setMompurpose(rs.getString("s_mompurpose"));
    setSonsharetype(rs.getString("s_sonsharetype"));
    setSonpurpose(rs.getString("s_sonpurpose"));
    setSoncustacct(rs.getString("s_soncustacct"));
//}}
  }

  protected void assignParameters(ExecuteStatement sql)
      throws Exception {
    // With no statement there is nothing to bind, so the method returns. Otherwise all seven
    // members are bound by name.
    if(sql == null) return;
//{{ FS_DB_B_PARAMETERS
    sql.setParameter("s_xtype", getXtype());
    sql.setParameter("s_momcustacct", getMomcustacct());
    sql.setParameter("s_momsharetype", getMomsharetype());
    sql.setParameter("s_mompurpose", getMompurpose());
    sql.setParameter("s_sonsharetype", getSonsharetype());
    sql.setParameter("s_sonpurpose", getSonpurpose());
    sql.setParameter("s_soncustacct", getSoncustacct());
//}}
  }

  
//{{ FS_DB_B_INSERT
  public int insert(Connection connection)
  throws Exception {
  	// The statement comes from the base class, and every column is bound before executeUpdate
  	// runs.
  	ExecuteStatement sql = createQueryForInsert(connection);
  	assignParameters(sql);
  	return(sql.executeUpdate(connection));
  }
//}}
  
}
