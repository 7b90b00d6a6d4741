/*
 * Maps one row of the "jea" table onto a bean whose 26 columns live in the member store inherited
 * from BeanTable, each reached through a typed getter and setter pair keyed by the column name.
 * initialize registers the table name and column list, fetchResult copies a JDBC row into the
 * members, and assignParameters binds the members back to a statement by the same names. insert
 * joins these: it builds the insert statement from the registered schema, binds every column and
 * runs it, so a new column must be added in initialize, in a getter and setter, in fetchResult and
 * in assignParameters to round-trip.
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

public class JEAContent extends BeanTable {
   /**
    * Runs the parent setup first, then names the table and registers columns, and calls
    * applyDefault last so it runs after every column below is registered.
    */
   protected void initialize() {
      super.initialize();
      setTable("jea");
      // Each column's type code pairs with the accessor used for it below: columns registered with
      // 91 go through getDate, 92 through getTime, 3 through getBigDecimal, 5 through getInt, and
      // 1 or 12 through getString.
      addSchema("s_custtype", 1);
      addSchema("s_custacct", 1);
      addSchema("s_custcode", 1);
      addSchema("s_account", 1);
      addSchema("s_cdreftype", 1);
      addSchema("s_cdrefdate", 91);
      addSchema("s_cdrefno", 1);
      addSchema("s_cdseqno", 5);
      addSchema("s_bankaccname", 12);
      addSchema("s_paytype", 1);
      addSchema("s_clearbankcode", 1);
      addSchema("s_transactionno", 1);
      addSchema("s_cheqdate", 91);
      addSchema("s_amt", 3);
      addSchema("s_status", 1);
      addSchema("s_errcode", 1);
      addSchema("s_exportdate", 91);
      addSchema("s_returndate", 91);
      addSchema("s_bbankcode", 1);
      addSchema("s_bbankbranchcode", 1);
      addSchema("s_bbankaccno", 1);
      addSchema("s_cbankcode", 1);
      addSchema("s_cbankbranchcode", 1);
      addSchema("s_cbankaccno", 1);
      addSchema("s_exportno", 5);
      addSchema("s_exporttime", 92);
      // Moving this call above any addSchema line would leave the later columns out of whatever
      // defaults it applies.
      this.applyDefault();
   }

   public String getCusttype() {
      return this.getString("s_custtype");
   }

   public void setCusttype(String newCusttype) {
      this.setMember("s_custtype", newCusttype);
   }

   public String getCustacct() {
      return this.getString("s_custacct");
   }

   public void setCustacct(String newCustacct) {
      this.setMember("s_custacct", newCustacct);
   }

   public String getCustcode() {
      return this.getString("s_custcode");
   }

   public void setCustcode(String newCustcode) {
      this.setMember("s_custcode", newCustcode);
   }

   public String getAccount() {
      return this.getString("s_account");
   }

   public void setAccount(String newAccount) {
      this.setMember("s_account", newAccount);
   }

   public String getCdreftype() {
      return this.getString("s_cdreftype");
   }

   public void setCdreftype(String newCdreftype) {
      this.setMember("s_cdreftype", newCdreftype);
   }

   /**
    * Returns a java.sql.Date, matching the Date that fetchResult reads with rs.getDate, so no
    * conversion happens between row and bean.
    */
   public Date getCdrefdate() {
      return this.getDate("s_cdrefdate");
   }

   public void setCdrefdate(Date newCdrefdate) {
      this.setMember("s_cdrefdate", newCdrefdate);
   }

   public String getCdrefno() {
      return this.getString("s_cdrefno");
   }

   public void setCdrefno(String newCdrefno) {
      this.setMember("s_cdrefno", newCdrefno);
   }

   /**
    * Read as a primitive int, so callers cannot tell a stored zero from a row whose column was SQL
    * NULL, because fetchResult already turned NULL into 0.
    */
   public int getCdseqno() {
      return this.getInt("s_cdseqno");
   }

   public void setCdseqno(int newCdseqno) {
      this.setMember("s_cdseqno", newCdseqno);
   }

   public String getBankaccname() {
      return this.getString("s_bankaccname");
   }

   public void setBankaccname(String newBankaccname) {
      this.setMember("s_bankaccname", newBankaccname);
   }

   public String getPaytype() {
      return this.getString("s_paytype");
   }

   public void setPaytype(String newPaytype) {
      this.setMember("s_paytype", newPaytype);
   }

   public String getClearbankcode() {
      return this.getString("s_clearbankcode");
   }

   public void setClearbankcode(String newClearbankcode) {
      this.setMember("s_clearbankcode", newClearbankcode);
   }

   public String getTransactionno() {
      return this.getString("s_transactionno");
   }

   public void setTransactionno(String newTransactionno) {
      this.setMember("s_transactionno", newTransactionno);
   }

   public Date getCheqdate() {
      return this.getDate("s_cheqdate");
   }

   public void setCheqdate(Date newCheqdate) {
      this.setMember("s_cheqdate", newCheqdate);
   }

   /**
    * The amount is held as a BigDecimal, so fractional values keep their exact scale rather than
    * passing through floating point.
    */
   public BigDecimal getAmt() {
      return this.getBigDecimal("s_amt");
   }

   public void setAmt(BigDecimal newAmt) {
      this.setMember("s_amt", newAmt);
   }

   public String getStatus() {
      return this.getString("s_status");
   }

   public void setStatus(String newStatus) {
      this.setMember("s_status", newStatus);
   }

   public String getErrcode() {
      return this.getString("s_errcode");
   }

   public void setErrcode(String newErrcode) {
      this.setMember("s_errcode", newErrcode);
   }

   public Date getExportdate() {
      return this.getDate("s_exportdate");
   }

   public void setExportdate(Date newExportdate) {
      this.setMember("s_exportdate", newExportdate);
   }

   public Date getReturndate() {
      return this.getDate("s_returndate");
   }

   public void setReturndate(Date newReturndate) {
      this.setMember("s_returndate", newReturndate);
   }

   public String getBbankcode() {
      return this.getString("s_bbankcode");
   }

   public void setBbankcode(String newBbankcode) {
      this.setMember("s_bbankcode", newBbankcode);
   }

   public String getBbankbranchcode() {
      return this.getString("s_bbankbranchcode");
   }

   public void setBbankbranchcode(String newBbankbranchcode) {
      this.setMember("s_bbankbranchcode", newBbankbranchcode);
   }

   public String getBbankaccno() {
      return this.getString("s_bbankaccno");
   }

   public void setBbankaccno(String newBbankaccno) {
      this.setMember("s_bbankaccno", newBbankaccno);
   }

   public String getCbankcode() {
      return this.getString("s_cbankcode");
   }

   public void setCbankcode(String newCbankcode) {
      this.setMember("s_cbankcode", newCbankcode);
   }

   public String getCbankbranchcode() {
      return this.getString("s_cbankbranchcode");
   }

   public void setCbankbranchcode(String newCbankbranchcode) {
      this.setMember("s_cbankbranchcode", newCbankbranchcode);
   }

   public String getCbankaccno() {
      return this.getString("s_cbankaccno");
   }

   public void setCbankaccno(String newCbankaccno) {
      this.setMember("s_cbankaccno", newCbankaccno);
   }

   /**
    * Like getCdseqno, a NULL export number in the database arrives here as 0.
    */
   public int getExportno() {
      return this.getInt("s_exportno");
   }

   public void setExportno(int newExportno) {
      this.setMember("s_exportno", newExportno);
   }

   /**
    * Holds only a time of day; the matching calendar date is kept separately in the s_exportdate
    * column.
    */
   public Time getExporttime() {
      return this.getTime("s_exporttime");
   }

   public void setExporttime(Time newExporttime) {
      this.setMember("s_exporttime", newExporttime);
   }

   /**
    * Lets the parent read its own state from the row first, then overwrites each of the 26 members
    * from the column of the same name.
    */
   public void fetchResult(ResultSet rs) throws SQLException {
      super.fetchResult(rs);
      this.setCusttype(rs.getString("s_custtype"));
      this.setCustacct(rs.getString("s_custacct"));
      this.setCustcode(rs.getString("s_custcode"));
      this.setAccount(rs.getString("s_account"));
      this.setCdreftype(rs.getString("s_cdreftype"));
      this.setCdrefdate(rs.getDate("s_cdrefdate"));
      this.setCdrefno(rs.getString("s_cdrefno"));
      // JDBC getInt returns 0 for SQL NULL, so a missing sequence number is stored as 0 rather
      // than null.
      this.setCdseqno(rs.getInt("s_cdseqno"));
      this.setBankaccname(rs.getString("s_bankaccname"));
      this.setPaytype(rs.getString("s_paytype"));
      this.setClearbankcode(rs.getString("s_clearbankcode"));
      this.setTransactionno(rs.getString("s_transactionno"));
      this.setCheqdate(rs.getDate("s_cheqdate"));
      // The amount is fetched as text and converted with stringToBigDecimal instead of
      // rs.getBigDecimal, so the parsing rules of that helper, not the driver, decide the
      // resulting value.
      this.setAmt(this.stringToBigDecimal(rs.getString("s_amt")));
      this.setStatus(rs.getString("s_status"));
      this.setErrcode(rs.getString("s_errcode"));
      this.setExportdate(rs.getDate("s_exportdate"));
      this.setReturndate(rs.getDate("s_returndate"));
      this.setBbankcode(rs.getString("s_bbankcode"));
      this.setBbankbranchcode(rs.getString("s_bbankbranchcode"));
      this.setBbankaccno(rs.getString("s_bbankaccno"));
      this.setCbankcode(rs.getString("s_cbankcode"));
      this.setCbankbranchcode(rs.getString("s_cbankbranchcode"));
      this.setCbankaccno(rs.getString("s_cbankaccno"));
      // As with s_cdseqno, a NULL export number becomes 0 here.
      this.setExportno(rs.getInt("s_exportno"));
      // JDBC getTime and getDate return null for SQL NULL, so the date and time members can stay
      // null.
      this.setExporttime(rs.getTime("s_exporttime"));
   }

   /**
    * Binds every member under its column name in the same order as the schema; a null statement is
    * skipped and nothing is bound.
    */
   protected void assignParameters(ExecuteStatement sql) throws Exception {
      if (sql != null) {
         sql.setParameter("s_custtype", this.getCusttype());
         sql.setParameter("s_custacct", this.getCustacct());
         sql.setParameter("s_custcode", this.getCustcode());
         sql.setParameter("s_account", this.getAccount());
         sql.setParameter("s_cdreftype", this.getCdreftype());
         sql.setParameter("s_cdrefdate", this.getCdrefdate());
         sql.setParameter("s_cdrefno", this.getCdrefno());
         // The int getters pass 0, not null, so a sequence number fetched as NULL is written back
         // as 0.
         sql.setParameter("s_cdseqno", this.getCdseqno());
         sql.setParameter("s_bankaccname", this.getBankaccname());
         sql.setParameter("s_paytype", this.getPaytype());
         sql.setParameter("s_clearbankcode", this.getClearbankcode());
         sql.setParameter("s_transactionno", this.getTransactionno());
         sql.setParameter("s_cheqdate", this.getCheqdate());
         // Passes the BigDecimal unchanged; any rounding to the column's scale is left to the
         // statement and database.
         sql.setParameter("s_amt", this.getAmt());
         sql.setParameter("s_status", this.getStatus());
         sql.setParameter("s_errcode", this.getErrcode());
         sql.setParameter("s_exportdate", this.getExportdate());
         sql.setParameter("s_returndate", this.getReturndate());
         sql.setParameter("s_bbankcode", this.getBbankcode());
         sql.setParameter("s_bbankbranchcode", this.getBbankbranchcode());
         sql.setParameter("s_bbankaccno", this.getBbankaccno());
         sql.setParameter("s_cbankcode", this.getCbankcode());
         sql.setParameter("s_cbankbranchcode", this.getCbankbranchcode());
         sql.setParameter("s_cbankaccno", this.getCbankaccno());
         sql.setParameter("s_exportno", this.getExportno());
         sql.setParameter("s_exporttime", this.getExporttime());
      }
   }

   /**
    * Builds the statement from the registered table and columns, binds all members through
    * assignParameters, and returns the row count reported by executeUpdate on the given
    * connection.
    */
   public int insert(Connection connection) throws Exception {
      ExecuteStatement sql = this.createQueryForInsert(connection);
      // Binding must come after the statement is created and before it runs, since executeUpdate
      // uses whatever parameters are set at that moment.
      this.assignParameters(sql);
      return sql.executeUpdate(connection);
   }
}
