/*
 * Maps one row of the ljcdd table onto a BeanTable record and writes new rows back. initialize
 * registers each column name with a numeric type code, the typed getters and setters read and
 * write those columns through the inherited getString/getInt/setMember store, fetchResult copies a
 * JDBC row into that store, and insert binds every stored value by column name to the statement
 * built by createQueryForInsert and runs it. The same column-name strings tie all four places
 * together, so a column added or renamed has to change in initialize, in its accessor pair, in
 * fetchResult and in assignParameters at once. Eight log-prefixed columns are followed by 37
 * s_-prefixed ones, 45 in all.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Keeps no Java fields of its own: every column value lives in the inherited member store under
 * its column name, and the accessors below are the only typed view of it.
 */
public class LJCDDContent extends BeanTable {

   @Override
   protected void initialize() {
      // The base setup runs first, so the table name and schema entries registered below are added
      // on top of it rather than being overwritten by it.
      super.initialize();

      // Each addSchema pairs a column with a code that equals a java.sql.Types constant (1 CHAR, 3
      // DECIMAL, 4 INTEGER, 5 SMALLINT, 91 DATE, 93 TIMESTAMP), and each code matches the Java
      // type its accessor uses: 1 with String, 3 with BigDecimal, 4 and 5 with int, 91 with
      // java.sql.Date and 93 with java.sql.Timestamp.
      setTable("ljcdd");
      addSchema("loguserid", 1);
      addSchema("loguserbranch", 1);
      addSchema("logsysdate", 93);
      addSchema("logprogname", 1);
      addSchema("logeditdate", 91);
      addSchema("logaction", 1);
      addSchema("logseqno", 4);
      addSchema("logoldflag", 1);
      addSchema("s_cdreftype", 1);
      addSchema("s_cdrefdate", 91);
      addSchema("s_cdrefno", 1);
      // This sequence column is registered with 5, while logseqno and s_seqno use 4, yet all three
      // are read and written as int.
      addSchema("s_cdseqno", 5);
      addSchema("s_subtype", 1);
      addSchema("s_transtype1", 1);
      addSchema("s_transtype2", 1);
      addSchema("s_custtype", 1);
      addSchema("s_custacct", 1);
      addSchema("s_custcode", 1);
      addSchema("s_account", 1);
      addSchema("s_reftype", 1);
      addSchema("s_refdate", 91);
      addSchema("s_refno", 1);
      addSchema("s_seqno", 4);
      addSchema("s_sharecode", 1);
      addSchema("s_duedate", 91);
      addSchema("s_unit", 3);
      addSchema("s_price", 3);
      addSchema("s_amt", 3);
      addSchema("s_taxamt", 3);
      addSchema("s_remainamt", 3);
      addSchema("s_dueremainamt", 3);
      addSchema("s_chqpassremainamt", 3);
      addSchema("s_editdate", 91);
      // Registered with the same code as the date columns, and both its accessors and fetchResult
      // handle it as java.sql.Date, not as a Timestamp.
      addSchema("s_edittime", 91);
      addSchema("s_xchgmkt", 1);
      addSchema("s_trxbranch", 1);
      addSchema("s_trxmktid", 1);
      addSchema("s_trxsettleid", 1);
      addSchema("s_trxteamid", 1);
      addSchema("s_buyamt", 3);
      addSchema("s_sellamt", 3);
      addSchema("s_costamt", 3);
      addSchema("s_intamt", 3);
      addSchema("s_instflag", 1);
      addSchema("s_instdate", 91);
      // Called only after all 45 columns are registered, so whatever defaults it applies can reach
      // every one of them.
      applyDefault();
   }
   
   public String getLoguserid() {
      return getString("loguserid");
   }
   
   public void setLoguserid(String newLoguserid) {
      setMember("loguserid", newLoguserid);
   }

   
   public String getLoguserbranch() {
      return getString("loguserbranch");
   }
   
   public void setLoguserbranch(String newLoguserbranch) {
      setMember("loguserbranch", newLoguserbranch);
   }

   
   /**
    * The only column read as a Timestamp; every other date-like column goes through getDate.
    */
   public java.sql.Timestamp getLogsysdate() {
      return getTimestamp("logsysdate");
   }
   
   public void setLogsysdate(java.sql.Timestamp newLogsysdate) {
      setMember("logsysdate", newLogsysdate);
   }

   
   public String getLogprogname() {
      return getString("logprogname");
   }
   
   public void setLogprogname(String newLogprogname) {
      setMember("logprogname", newLogprogname);
   }

   
   public java.sql.Date getLogeditdate() {
      return getDate("logeditdate");
   }
   
   public void setLogeditdate(java.sql.Date newLogeditdate) {
      setMember("logeditdate", newLogeditdate);
   }

   
   public String getLogaction() {
      return getString("logaction");
   }
   
   public void setLogaction(String newLogaction) {
      setMember("logaction", newLogaction);
   }

   
   /**
    * Returns a primitive int, so through this accessor a caller cannot tell an unset value from
    * one stored as 0.
    */
   public int getLogseqno() {
      return getInt("logseqno");
   }
   
   public void setLogseqno(int newLogseqno) {
      setMember("logseqno", newLogseqno);
   }

   
   public String getLogoldflag() {
      return getString("logoldflag");
   }
   
   public void setLogoldflag(String newLogoldflag) {
      setMember("logoldflag", newLogoldflag);
   }

   
   /**
    * From here on the accessor names drop the s_ prefix while the member key keeps it, so
    * getCdreftype reads the s_cdreftype column.
    */
   public String getCdreftype() {
      return getString("s_cdreftype");
   }
   
   public void setCdreftype(String newCdreftype) {
      setMember("s_cdreftype", newCdreftype);
   }

   
   public java.sql.Date getCdrefdate() {
      return getDate("s_cdrefdate");
   }
   
   public void setCdrefdate(java.sql.Date newCdrefdate) {
      setMember("s_cdrefdate", newCdrefdate);
   }

   
   public String getCdrefno() {
      return getString("s_cdrefno");
   }
   
   public void setCdrefno(String newCdrefno) {
      setMember("s_cdrefno", newCdrefno);
   }

   
   public int getCdseqno() {
      return getInt("s_cdseqno");
   }
   
   public void setCdseqno(int newCdseqno) {
      setMember("s_cdseqno", newCdseqno);
   }

   
   public String getSubtype() {
      return getString("s_subtype");
   }
   
   public void setSubtype(String newSubtype) {
      setMember("s_subtype", newSubtype);
   }

   
   public String getTranstype1() {
      return getString("s_transtype1");
   }
   
   public void setTranstype1(String newTranstype1) {
      setMember("s_transtype1", newTranstype1);
   }

   
   public String getTranstype2() {
      return getString("s_transtype2");
   }
   
   public void setTranstype2(String newTranstype2) {
      setMember("s_transtype2", newTranstype2);
   }

   
   public String getCusttype() {
      return getString("s_custtype");
   }
   
   public void setCusttype(String newCusttype) {
      setMember("s_custtype", newCusttype);
   }

   
   public String getCustacct() {
      return getString("s_custacct");
   }
   
   public void setCustacct(String newCustacct) {
      setMember("s_custacct", newCustacct);
   }

   
   public String getCustcode() {
      return getString("s_custcode");
   }
   
   public void setCustcode(String newCustcode) {
      setMember("s_custcode", newCustcode);
   }

   
   public String getAccount() {
      return getString("s_account");
   }
   
   public void setAccount(String newAccount) {
      setMember("s_account", newAccount);
   }

   
   public String getReftype() {
      return getString("s_reftype");
   }
   
   public void setReftype(String newReftype) {
      setMember("s_reftype", newReftype);
   }

   
   public java.sql.Date getRefdate() {
      return getDate("s_refdate");
   }
   
   public void setRefdate(java.sql.Date newRefdate) {
      setMember("s_refdate", newRefdate);
   }

   
   public String getRefno() {
      return getString("s_refno");
   }
   
   public void setRefno(String newRefno) {
      setMember("s_refno", newRefno);
   }

   
   public int getSeqno() {
      return getInt("s_seqno");
   }
   
   public void setSeqno(int newSeqno) {
      setMember("s_seqno", newSeqno);
   }

   
   public String getSharecode() {
      return getString("s_sharecode");
   }
   
   public void setSharecode(String newSharecode) {
      setMember("s_sharecode", newSharecode);
   }

   
   public java.sql.Date getDuedate() {
      return getDate("s_duedate");
   }
   
   public void setDuedate(java.sql.Date newDuedate) {
      setMember("s_duedate", newDuedate);
   }

   
   /**
    * The amount columns use BigDecimal, so values keep their exact decimal scale, for example
    * 10.50 stays 10.50 rather than becoming a binary double.
    */
   public BigDecimal getUnit() {
      return getBigDecimal("s_unit");
   }
   
   public void setUnit(BigDecimal newUnit) {
      setMember("s_unit", newUnit);
   }

   
   public BigDecimal getPrice() {
      return getBigDecimal("s_price");
   }
   
   public void setPrice(BigDecimal newPrice) {
      setMember("s_price", newPrice);
   }

   
   public BigDecimal getAmt() {
      return getBigDecimal("s_amt");
   }
   
   public void setAmt(BigDecimal newAmt) {
      setMember("s_amt", newAmt);
   }

   
   public BigDecimal getTaxamt() {
      return getBigDecimal("s_taxamt");
   }
   
   public void setTaxamt(BigDecimal newTaxamt) {
      setMember("s_taxamt", newTaxamt);
   }

   
   public BigDecimal getRemainamt() {
      return getBigDecimal("s_remainamt");
   }
   
   public void setRemainamt(BigDecimal newRemainamt) {
      setMember("s_remainamt", newRemainamt);
   }

   
   public BigDecimal getDueremainamt() {
      return getBigDecimal("s_dueremainamt");
   }
   
   public void setDueremainamt(BigDecimal newDueremainamt) {
      setMember("s_dueremainamt", newDueremainamt);
   }

   
   public BigDecimal getChqpassremainamt() {
      return getBigDecimal("s_chqpassremainamt");
   }
   
   public void setChqpassremainamt(BigDecimal newChqpassremainamt) {
      setMember("s_chqpassremainamt", newChqpassremainamt);
   }

   
   public java.sql.Date getEditdate() {
      return getDate("s_editdate");
   }
   
   public void setEditdate(java.sql.Date newEditdate) {
      setMember("s_editdate", newEditdate);
   }

   
   /**
    * Typed as java.sql.Date even though the column holds an edit time; setEdittime and fetchResult
    * use the same type.
    */
   public java.sql.Date getEdittime() {
      return getDate("s_edittime");
   }
   
   public void setEdittime(java.sql.Date newEdittime) {
      setMember("s_edittime", newEdittime);
   }

   
   public String getXchgmkt() {
      return getString("s_xchgmkt");
   }
   
   public void setXchgmkt(String newXchgmkt) {
      setMember("s_xchgmkt", newXchgmkt);
   }

   
   public String getTrxbranch() {
      return getString("s_trxbranch");
   }
   
   public void setTrxbranch(String newTrxbranch) {
      setMember("s_trxbranch", newTrxbranch);
   }

   
   public String getTrxmktid() {
      return getString("s_trxmktid");
   }
   
   public void setTrxmktid(String newTrxmktid) {
      setMember("s_trxmktid", newTrxmktid);
   }

   
   public String getTrxsettleid() {
      return getString("s_trxsettleid");
   }
   
   public void setTrxsettleid(String newTrxsettleid) {
      setMember("s_trxsettleid", newTrxsettleid);
   }

   
   public String getTrxteamid() {
      return getString("s_trxteamid");
   }
   
   public void setTrxteamid(String newTrxteamid) {
      setMember("s_trxteamid", newTrxteamid);
   }

   
   public BigDecimal getBuyamt() {
      return getBigDecimal("s_buyamt");
   }
   
   public void setBuyamt(BigDecimal newBuyamt) {
      setMember("s_buyamt", newBuyamt);
   }

   
   public BigDecimal getSellamt() {
      return getBigDecimal("s_sellamt");
   }
   
   public void setSellamt(BigDecimal newSellamt) {
      setMember("s_sellamt", newSellamt);
   }

   
   public BigDecimal getCostamt() {
      return getBigDecimal("s_costamt");
   }
   
   public void setCostamt(BigDecimal newCostamt) {
      setMember("s_costamt", newCostamt);
   }

   
   public BigDecimal getIntamt() {
      return getBigDecimal("s_intamt");
   }
   
   public void setIntamt(BigDecimal newIntamt) {
      setMember("s_intamt", newIntamt);
   }

   
   public String getInstflag() {
      return getString("s_instflag");
   }
   
   public void setInstflag(String newInstflag) {
      setMember("s_instflag", newInstflag);
   }

   
   public java.sql.Date getInstdate() {
      return getDate("s_instdate");
   }
   
   public void setInstdate(java.sql.Date newInstdate) {
      setMember("s_instdate", newInstdate);
   }

   /**
    * Fills this record from the current row of rs, which the caller must already have positioned
    * on a row; the cursor is not moved here.
    */
   @Override
   public void fetchResult(ResultSet rs) throws SQLException {
      // The base copy runs first, so the typed values set below are the ones left in the member
      // store for these columns.
      super.fetchResult(rs);

      // Each read is by column label, so the query behind rs has to return every one of these 45
      // names; under JDBC a missing label makes the get call throw SQLException and leaves the
      // record partly filled.
      setLoguserid(rs.getString("loguserid"));
      setLoguserbranch(rs.getString("loguserbranch"));
      setLogsysdate(rs.getTimestamp("logsysdate"));
      setLogprogname(rs.getString("logprogname"));
      setLogeditdate(rs.getDate("logeditdate"));
      setLogaction(rs.getString("logaction"));
      // ResultSet.getInt returns 0 for SQL NULL, so a null logseqno, s_cdseqno or s_seqno is
      // stored here as 0.
      setLogseqno(rs.getInt("logseqno"));
      setLogoldflag(rs.getString("logoldflag"));
      setCdreftype(rs.getString("s_cdreftype"));
      setCdrefdate(rs.getDate("s_cdrefdate"));
      setCdrefno(rs.getString("s_cdrefno"));
      setCdseqno(rs.getInt("s_cdseqno"));
      setSubtype(rs.getString("s_subtype"));
      setTranstype1(rs.getString("s_transtype1"));
      setTranstype2(rs.getString("s_transtype2"));
      setCusttype(rs.getString("s_custtype"));
      setCustacct(rs.getString("s_custacct"));
      setCustcode(rs.getString("s_custcode"));
      setAccount(rs.getString("s_account"));
      setReftype(rs.getString("s_reftype"));
      setRefdate(rs.getDate("s_refdate"));
      setRefno(rs.getString("s_refno"));
      setSeqno(rs.getInt("s_seqno"));
      setSharecode(rs.getString("s_sharecode"));
      setDuedate(rs.getDate("s_duedate"));
      // Amounts are read as text and turned into BigDecimal by stringToBigDecimal instead of
      // rs.getBigDecimal, so a value such as "1250.75" passes through the string form before it
      // reaches setUnit.
      setUnit(stringToBigDecimal(rs.getString("s_unit")));
      setPrice(stringToBigDecimal(rs.getString("s_price")));
      setAmt(stringToBigDecimal(rs.getString("s_amt")));
      setTaxamt(stringToBigDecimal(rs.getString("s_taxamt")));
      setRemainamt(stringToBigDecimal(rs.getString("s_remainamt")));
      setDueremainamt(stringToBigDecimal(rs.getString("s_dueremainamt")));
      setChqpassremainamt(stringToBigDecimal(rs.getString("s_chqpassremainamt")));
      setEditdate(rs.getDate("s_editdate"));
      setEdittime(rs.getDate("s_edittime"));
      setXchgmkt(rs.getString("s_xchgmkt"));
      setTrxbranch(rs.getString("s_trxbranch"));
      setTrxmktid(rs.getString("s_trxmktid"));
      setTrxsettleid(rs.getString("s_trxsettleid"));
      setTrxteamid(rs.getString("s_trxteamid"));
      setBuyamt(stringToBigDecimal(rs.getString("s_buyamt")));
      setSellamt(stringToBigDecimal(rs.getString("s_sellamt")));
      setCostamt(stringToBigDecimal(rs.getString("s_costamt")));
      setIntamt(stringToBigDecimal(rs.getString("s_intamt")));
      setInstflag(rs.getString("s_instflag"));
      setInstdate(rs.getDate("s_instdate"));
   }

   /**
    * Binds every column's current value to the statement under a parameter name identical to its
    * column name, so the SQL built for this table has to use those same 45 names as its
    * parameters.
    */
   protected void assignParameters(ExecuteStatement sql) throws Exception {
      // A null statement leaves the method with nothing bound and no error raised.
      if (sql == null) {
         return;
      }
      sql.setParameter("loguserid", getLoguserid());
      sql.setParameter("loguserbranch", getLoguserbranch());
      sql.setParameter("logsysdate", getLogsysdate());
      sql.setParameter("logprogname", getLogprogname());
      sql.setParameter("logeditdate", getLogeditdate());
      sql.setParameter("logaction", getLogaction());
      // The int getters pass a boxed int, so logseqno, s_cdseqno and s_seqno are always bound as a
      // number, 0 when the row held NULL.
      sql.setParameter("logseqno", getLogseqno());
      sql.setParameter("logoldflag", getLogoldflag());
      sql.setParameter("s_cdreftype", getCdreftype());
      sql.setParameter("s_cdrefdate", getCdrefdate());
      sql.setParameter("s_cdrefno", getCdrefno());
      sql.setParameter("s_cdseqno", getCdseqno());
      sql.setParameter("s_subtype", getSubtype());
      sql.setParameter("s_transtype1", getTranstype1());
      sql.setParameter("s_transtype2", getTranstype2());
      sql.setParameter("s_custtype", getCusttype());
      sql.setParameter("s_custacct", getCustacct());
      sql.setParameter("s_custcode", getCustcode());
      sql.setParameter("s_account", getAccount());
      sql.setParameter("s_reftype", getReftype());
      sql.setParameter("s_refdate", getRefdate());
      sql.setParameter("s_refno", getRefno());
      sql.setParameter("s_seqno", getSeqno());
      sql.setParameter("s_sharecode", getSharecode());
      sql.setParameter("s_duedate", getDuedate());
      // The BigDecimal, String and date getters pass whatever the member store holds, so a column
      // never set or read as NULL is bound with that same value.
      sql.setParameter("s_unit", getUnit());
      sql.setParameter("s_price", getPrice());
      sql.setParameter("s_amt", getAmt());
      sql.setParameter("s_taxamt", getTaxamt());
      sql.setParameter("s_remainamt", getRemainamt());
      sql.setParameter("s_dueremainamt", getDueremainamt());
      sql.setParameter("s_chqpassremainamt", getChqpassremainamt());
      sql.setParameter("s_editdate", getEditdate());
      sql.setParameter("s_edittime", getEdittime());
      sql.setParameter("s_xchgmkt", getXchgmkt());
      sql.setParameter("s_trxbranch", getTrxbranch());
      sql.setParameter("s_trxmktid", getTrxmktid());
      sql.setParameter("s_trxsettleid", getTrxsettleid());
      sql.setParameter("s_trxteamid", getTrxteamid());
      sql.setParameter("s_buyamt", getBuyamt());
      sql.setParameter("s_sellamt", getSellamt());
      sql.setParameter("s_costamt", getCostamt());
      sql.setParameter("s_intamt", getIntamt());
      sql.setParameter("s_instflag", getInstflag());
      sql.setParameter("s_instdate", getInstdate());
   }

   /**
    * Overrides the base insert so that all 45 columns are bound from this record before the
    * statement runs.
    */
   @Override
   public int insert(Connection connection) throws Exception {
      // The statement comes from the inherited createQueryForInsert for the same connection, and
      // its parameter names have to match those used in assignParameters.
      ExecuteStatement sql = createQueryForInsert(connection);
      // Parameters must be bound before executeUpdate, since the statement is run exactly as it
      // stands after this call.
      assignParameters(sql);

      // Returns the count reported by executeUpdate, for example 1 when a single ljcdd row is
      // inserted; any SQL failure reaches the caller as the declared Exception.
      return sql.executeUpdate(connection);
   }
}
