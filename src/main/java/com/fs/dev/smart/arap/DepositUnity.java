package com.fs.dev.smart.arap;

import com.fs.bean.util.AccessorBean;
import com.fs.bean.util.BeanFormat;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalBean;
import com.fs.dev.smart.db.AccountContent;
import com.fs.dev.smart.db.CBContent;
import com.fs.dev.smart.db.CBRule;
import com.fs.dev.smart.db.JCBLContent;
import com.fs.dev.smart.db.JCDDContent;
import com.fs.dev.smart.db.JCDMContent;
import com.fs.dev.smart.db.JCFContent;
import com.fs.dev.smart.db.JCQContent;
import com.fs.dev.smart.db.JRCQContent;
import com.fs.dev.smart.db.JRPDContent;
import com.fs.dev.smart.db.JRPMContent;
import com.fs.dev.smart.db.TCBRContent;
import com.fs.dev.smart.db.TRXContent;
import com.fs.dev.smart.lib.AccountLibrary;
import com.fs.dev.smart.lib.CreditBalanceLibrary;
import com.fs.dev.smart.lib.DBLibrary;
import com.fs.dev.smart.lib.ReceiveLibrary;
import com.fs.dev.smart.lib.ResultObject;
import com.fs.dev.smart.lib.SmartLibrary;
import com.fs.dev.smart.utils.FsUtility;
import com.fs.dev.smart.utils.KnParameter;
import com.fs.interfaces.RelatableInterface;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

/**
 * Deposit receipt handling: every write keys rows by references laid out as type, '-', yyyyMMdd
 * date, '-', running number, as built by genRunningRefer.
 */
public class DepositUnity extends ArapUnity {

  /**
   * Pay type stamped on every JCDM row this class writes.
   */
  private static final String CASH_DEPOSIT_TYPE = "60";

  private FsUtility futil = new FsUtility();
  private BeanFormat bformat = new BeanFormat();
  private BeanUtility butil = new BeanUtility();
  private DBLibrary dblib = new DBLibrary();
  private AccountLibrary alib = new AccountLibrary();


  public DepositUnity() {
  }

  /**
   * constructor
   *
   * @param parent a RelatableInterface instance
   */
  public DepositUnity(RelatableInterface parent) {
    super(parent);
  }


  /**
   * Wraps the two arguments into the list layout the List-based delete expects: JRPMContent first,
   * CBContent second.
   */
  public List delete(Connection connection, JRPMContent jrpm, CBContent cbcon)
      throws Exception {

    Vector vector = new Vector();
    vector.add(jrpm);
    vector.add(cbcon);
    return delete(connection, vector);
  }

  /**
   *
   * @param connection a Connection instance of connected database
   * @param para a List instance of list of parameters <br>
   *    para.get(0) is contain JRPMContent instance <br>
   *    para.get(1) is contain CBContent instance <br>
   * @return a List instance of list of processed result <br>
   *    return.get(0) is return a Boolean instance <br>
   *         return.get(1) is return a StringBuffer instance <br>
   *         return.get(2) is return a JRPMContent instance <br>
   * @throws Exception on any application exception occurred
   */
  public List delete(Connection connection, List para) throws Exception {
    // Stays as the success message unless one of the steps below replaces it with its own error
    // text.
    StringBuffer msg = new StringBuffer("Process Transaction Success");
    boolean result = true;
    BeanUtility util = new BeanUtility();
    String userid = getGlobal().getFsUser();
    String frombranch = (String) getGlobal().getFsVar("fsFrombranch");
    String tobranch = (String) getGlobal().getFsVar("fsTobranch");
    String userbranch = getGlobal().getFsBranch();
    Date logondate = util.parseSQLDate(getGlobal().getFsDate());
    // Without a from/to branch range from the session, "00" to "99" is assumed.
    if (frombranch == null) {
      frombranch = "00";
    }
    if (tobranch == null) {
      tobranch = "99";
    }
    if (userbranch == null) {
      userbranch = "";
    }
    // Falls back to the current system date when the session date is missing or cannot be parsed.
    if (logondate == null) {
      logondate = new Date(System.currentTimeMillis());
    }
    JRPMContent jrpm = (JRPMContent) para.get(0);
    CBContent cbcon = (CBContent) para.get(1);

    SmartLibrary lib = new SmartLibrary(this);
    CreditBalanceLibrary cblib = new CreditBalanceLibrary(this);
    // Server time is preferred so edit stamps follow the database clock; local time is used only
    // when that lookup gives null.
    Timestamp stamp = lib.getServerTimestamp(connection);
    if (stamp == null) {
      stamp = futil.getCurrentTimestamp();
    }
    Date editdate = new Date(stamp.getTime());
    Time edittime = new Time(stamp.getTime());
    jrpm.setEditdate(editdate);
    jrpm.setEdittime(edittime);

    // Receipt and condition rows are soft-deleted first; the credit balance is only returned once
    // this succeeds.
    String errmsg = deleteRVCD(connection, jrpm.getRefer(),
                               jrpm.getCDRefer(), userid, userbranch, editdate,
                               edittime);
    if (errmsg == null) {
      result = true;

      // A balance is only returned when the CB record carries a post date, because only then was
      // it applied at insert (see updateMCBL in insertTable).
      if (cbcon.getPostdate() != null) {
        // Returns the previously paid amount (getOldpayamt), not the current one, together with
        // the match amounts read by retrieve.
        ResultObject robj = cblib.returnMCBL(connection, cbcon,
                                             jrpm.getAccount(), jrpm.getXchgmkt(),
                                             jrpm.getOldpayamt(),
                                             cbcon.getMatcashamt(),
                                             cbcon.getMatmargamt(),
                                             cbcon.getMatavail(),
                                             cbcon.getMatavailmarg());
        if (robj != null && !robj.getResult()) {
          result = false;
          msg = new StringBuffer(robj.getMsg());
        }
      }
    }
    else {
      result = false;
      msg = new StringBuffer(errmsg);
    }
    // The JCF confirm row is removed only after every earlier step succeeded, so a failed delete
    // leaves it in place.
    if (result) {
      errmsg = deleteJCF(connection, jrpm.getCDRefer());
      if (errmsg != null) {
        result = false;
        msg = new StringBuffer(errmsg);
      }
    }

    // The input list is replaced, not modified: index 0 Boolean result, 1 message, 2 the JRPM with
    // its new edit stamp.
    para = new Vector();
    para.add(new Boolean(result));
    para.add(msg);
    para.add(jrpm);
    return para;

  }

  /**
   * Physically deletes the JCF rows for one condition reference. Returns null on success, and also
   * when cdrefer is null or any part of it is blank, so callers treat "nothing to delete" as
   * success.
   */
  public String deleteJCF(Connection conn,
                          String cdrefer) {
    StringBuffer msg = new StringBuffer("#GEN001,Delete Transaction");

    if (cdrefer != null) {
      // Positions 1-2, 4-11 and 13-17 pick type, date and number out of "TT-yyyyMMdd-NNNNN",
      // skipping both dashes; retrieve reads the same fields with 0-based substring(0,2), (3,11),
      // (12,17).
      String cdreftype = futil.subStr(cdrefer, 1, 2).trim();
      String cdrefdate = futil.subStr(cdrefer, 4, 11).trim();
      String cdrefno = futil.subStr(cdrefer, 13, 17).trim();

      if (!cdreftype.equals("") && !cdrefdate.equals("") &&
          !cdrefno.equals("")) {
        Date cddate = futil.strToDate(cdrefdate, "yyyyMMdd");

        try {
          // Set before the SQL runs so any SQLException below reports this table.
          msg = new StringBuffer("Execute SQL Error:Delete Transaction (JCF)");

          StringBuffer SQL = new StringBuffer(500);
          SQL.append("delete from jcf ");
          SQL.append("where s_reftype = ? ");
          SQL.append("and s_refdate = ? ");
          SQL.append("and s_refno = ? ");
          System.out.println(SQL);

          // A null statement is handled the same as a failure and reports the message set above.
          PreparedStatement pSQL = conn.prepareStatement(SQL.toString());
          if (pSQL == null) {
            return msg.toString();
          }
          pSQL.setString(1, cdreftype);
          pSQL.setDate(2, cddate);
          pSQL.setString(3, cdrefno);
          pSQL.executeUpdate();
          pSQL.close();
        }
        catch (SQLException ex) {
          ex.printStackTrace();
          return msg.toString();
        }
      }
    }
    // Null signals success to every caller in this class.
    return null;
  }


  /**
   * delete on effective credit balance refer
   * @param conn a Connection instance
   * @param rvrefer a String instance of receipt document refer
   * @param cdrefer a String instance of Condition document refer
   * @param userid a String instance of user identity
   * @param userbranch a String instance of user branch code
   * @param editdate a Date instance of edit date
   * @param edittime a Time instance of edit time
   * @return a String instance if error occurred, otherwise return null
   */
  public String deleteRVCD(Connection conn, String rvrefer, String cdrefer,
                           String userid, String userbranch, Date editdate,
                           Time edittime) throws Exception {
    // A null in any argument returns this message as an error, unlike blank reference parts, which
    // return null below.
    StringBuffer msg = new StringBuffer("#GEN001,Delete Transaction");

    if (rvrefer == null) {
      return msg.toString();
    }
    if (cdrefer == null) {
      return msg.toString();
    }
    if (userid == null) {
      return msg.toString();
    }
    if (userbranch == null) {
      return msg.toString();
    }

    String rvreftype = futil.subStr(rvrefer, 1, 2).trim();
    String rvrefdate = futil.subStr(rvrefer, 4, 11).trim();
    String rvrefno = futil.subStr(rvrefer, 13, 17).trim();

    String cdreftype = futil.subStr(cdrefer, 1, 2).trim();
    String cdrefdate = futil.subStr(cdrefer, 4, 11).trim();
    String cdrefno = futil.subStr(cdrefer, 13, 17).trim();

    // When either reference has a blank part the method returns null, and nothing is deleted yet
    // callers see success.
    if (rvreftype.equals("") || rvrefdate.equals("") || rvrefno.equals("") ||
        cdreftype.equals("") || cdrefdate.equals("") || cdrefno.equals("")) {
      return null;
    }

    // The reference date text is turned into a SQL Date because the s_*refdate columns are bound
    // with setDate.
    Date rvdate = futil.strToDate(rvrefdate, "yyyyMMdd");
    Date cddate = futil.strToDate(cdrefdate, "yyyyMMdd");

    StringBuffer SQL = new StringBuffer(500);

    // All tables are soft-deleted by changing s_delflag from '0' to '1'; rows already flagged are
    // not matched, so running this twice leaves the data unchanged.
    SQL.append("update jcq set " +
               "s_delflag='1'" + ",s_userid=? " +
               ",s_userbranch=? " +
               ",s_editdate=?" +
               ",s_edittime=? " + "where s_delflag='0' ");

    // JCQ, JRCQ, JRPD and JRPM rows hang off the receipt reference; JCDM, JCDD, JCBL and JJCBL
    // rows further down hang off the condition reference.
    SQL.append("and s_rpreftype = ? ");
    SQL.append("and s_rprefdate = ? ");
    SQL.append("and s_rprefno = ? ");
    System.out.println(SQL);
    PreparedStatement pSQL = null;
    try {
    pSQL = conn.prepareStatement(SQL.toString());
    if (pSQL == null) {
      return msg.toString();
    }
    // Bind order must follow the placeholder order in the SQL: the four audit columns first, then
    // the three key parts.
    pSQL.setString(1, userid);
    pSQL.setString(2, userbranch);
    pSQL.setDate(3, editdate);
    pSQL.setTime(4, edittime);
    pSQL.setString(5, rvreftype);
    pSQL.setDate(6, rvdate);
    pSQL.setString(7, rvrefno);
    // The update count is not checked, so matching no rows is not reported as an error.
    pSQL.executeUpdate();
    pSQL.close();

    //=== delete jrcq =====================================
    msg = new StringBuffer("Execute SQL Error:Delete Transaction (JRCQ)");
    SQL = new StringBuffer(500);
    SQL.append("update jrcq set " + "s_delflag='1' ");
    SQL.append("where s_delflag='0' ");
    SQL.append("and s_rpreftype = ? ");
    SQL.append("and s_rprefdate = ? ");
    SQL.append("and s_rprefno = ? ");
    System.out.println(SQL);
    pSQL = conn.prepareStatement(SQL.toString());
    if (pSQL == null) {
      return msg.toString();
    }
    pSQL.setString(1, rvreftype);
    pSQL.setDate(2, rvdate);
    pSQL.setString(3, rvrefno);
    pSQL.executeUpdate();
    pSQL.close();

    //=== delete jrpd =====================================
    msg = new StringBuffer("Execute SQL Error:Delete Transaction (JRPD)");
    SQL = new StringBuffer(500);
    SQL.append("update jrpd set s_delflag = '1' ");
    SQL.append("where s_delflag = '0' ");
    SQL.append("and s_rpreftype = ? ");
    SQL.append("and s_rprefdate = ? ");
    SQL.append("and s_rprefno = ? ");
    System.out.println(SQL);
    pSQL = conn.prepareStatement(SQL.toString());
    if (pSQL == null) {
      return msg.toString();
    }
    pSQL.setString(1, rvreftype);
    pSQL.setDate(2, rvdate);
    pSQL.setString(3, rvrefno);
    pSQL.executeUpdate();
    pSQL.close();

    //=== delete jrpm =====================================
    msg = new StringBuffer("Execute SQL Error:Delete Transaction (JRPM)");
    SQL = new StringBuffer(500);
    SQL.append("update jrpm set s_delflag = '1', ");
    SQL.append("s_editdate = ?, s_edittime = ?, ");
    SQL.append("s_userid = ? , ");
    SQL.append("s_userbranch = ? ");
    SQL.append("where s_delflag = '0' ");
    SQL.append("and s_rpreftype = ? ");
    SQL.append("and s_rprefdate = ? ");
    SQL.append("and s_rprefno = ? ");
    System.out.println(SQL);
    pSQL = conn.prepareStatement(SQL.toString());
    if (pSQL == null) {
      return msg.toString();
    }
    // Here the date and time come before user and branch, unlike the JCQ and JCDM statements; the
    // binds must follow each statement's own column order.
    pSQL.setDate(1, editdate);
    pSQL.setTime(2, edittime);
    pSQL.setString(3, userid);
    pSQL.setString(4, userbranch);
    pSQL.setString(5, rvreftype);
    pSQL.setDate(6, rvdate);
    pSQL.setString(7, rvrefno);
    pSQL.executeUpdate();
    pSQL.close();

    //=== delete jcdm =====================================
    msg = new StringBuffer("Execute SQL Error:Delete Transaction (JCDM)");
    SQL = new StringBuffer(500);
    SQL.append("update jcdm set s_delflag = '1', ");
    SQL.append("s_userid = ?, ");
    SQL.append("s_userbranch = ?, ");
    SQL.append("s_editdate = ?, s_edittime = ? ");
    SQL.append("where s_delflag = '0' ");
    SQL.append("and s_cdreftype = ? ");
    SQL.append("and s_cdrefdate = ? ");
    SQL.append("and s_cdrefno = ? ");
    System.out.println(SQL);
    pSQL = conn.prepareStatement(SQL.toString());
    if (pSQL == null) {
      return msg.toString();
    }
    pSQL.setString(1, userid);
    pSQL.setString(2, userbranch);
    pSQL.setDate(3, editdate);
    pSQL.setTime(4, edittime);
    pSQL.setString(5, cdreftype);
    pSQL.setDate(6, cddate);
    pSQL.setString(7, cdrefno);
    pSQL.executeUpdate();
    pSQL.close();

    //=== delete jcdd =====================================
    msg = new StringBuffer("Execute SQL Error:Delete Transaction (JCDD)");
    // JCDD records only the edit stamp, not the user.
    SQL = new StringBuffer(500);
    SQL.append("update jcdd set s_delflag = '1', ");
    SQL.append("s_editdate = ?, s_edittime = ? ");
    SQL.append("where s_delflag = '0' ");
    SQL.append("and s_cdreftype = ? ");
    SQL.append("and s_cdrefdate = ? ");
    SQL.append("and s_cdrefno = ? ");
    System.out.println(SQL);
    pSQL = conn.prepareStatement(SQL.toString());
    if (pSQL == null) {
      return msg.toString();
    }
    pSQL.setDate(1, editdate);
    pSQL.setTime(2, edittime);
    pSQL.setString(3, cdreftype);
    pSQL.setDate(4, cddate);
    pSQL.setString(5, cdrefno);
    pSQL.executeUpdate();
    pSQL.close();

    //=== delete jcbl =====================================
    msg = new StringBuffer("Execute SQL Error:Delete Transaction (JCBL)");
    SQL = new StringBuffer(500);
    SQL.append("update jcbl set s_delflag = '1' ");
    SQL.append("where s_delflag = '0' ");
    SQL.append("and s_cdreftype = ? ");
    SQL.append("and s_cdrefdate = ? ");
    SQL.append("and s_cdrefno = ? ");
    System.out.println(SQL);
    pSQL = conn.prepareStatement(SQL.toString());
    if (pSQL == null) {
      return msg.toString();
    }
    pSQL.setString(1, cdreftype);
    pSQL.setDate(2, cddate);
    pSQL.setString(3, cdrefno);
    pSQL.executeUpdate();
    pSQL.close();

    //=== delete jjcbl =====================================
    msg = new StringBuffer("Execute SQL Error:Delete Transaction (JJCBL)");
    SQL = new StringBuffer(500);
    SQL.append("update jjcbl set s_delflag = '1' ");
    SQL.append("where s_delflag = '0' ");
    SQL.append("and s_cdreftype = ? ");
    SQL.append("and s_cdrefdate = ? ");
    SQL.append("and s_cdrefno = ? ");
    System.out.println(SQL);
    pSQL = conn.prepareStatement(SQL.toString());
    if (pSQL == null) {
      return msg.toString();
    }
    pSQL.setString(1, cdreftype);
    pSQL.setDate(2, cddate);
    pSQL.setString(3, cdrefno);
    pSQL.executeUpdate();
    }
    finally {
      if (pSQL != null) {
        pSQL.close();
      }
    }

    // Null means every statement ran; there is no rollback here, and the caller's transaction
    // decides what is kept.
    return null;
  }

  /**
   * fetch the compiling version of class
   *
   * @return a String instance of successful compiling version of class
   */
  public String fetchVersion() {
    // Adds this class's revision line to the one returned by the parent class.
    return super.fetchVersion() + DepositUnity.class + "=$Revision$\n";
  }

  /**
   * generate running
   *
   * @param conn a Connection instance of connected database
   * @param param a KnParameter instance<br>
   *   <ul>
   *    <li>logondate - Date instance of login date</li>
   *    <li>reftype - String instance of reference type</li>
   *    <li>userbranch - String instance of user branch</li>
   *    <li>transtype1 - String instance of transaction type1</li>
   *    <li>transtype2 - String intance of transaction type2</li>
   *    <li>subtype - String instance of sub-type</li>
   *    <li>rvrefer - return String instance of receipt document refering</li>
   *    <li>rfrefer - return String instance of credit balance refering</li>
   *    <li>cdrefer - return string instance of condition document refering</li>
   *  </ul><br>
   * @return a String instance of error code if on exception occurred,
   *         otherwise return null
   * @throws Exception on any application exception occurred
   */
  public String genRunningRefer(Connection conn, KnParameter param)
      throws Exception {
    // Returned for any missing input; all six parameters are required.
    StringBuffer msg = new StringBuffer(
        "Invalid parameters on generate new running number");

    if (param == null) {
      return msg.toString();
    }
    Date logondate = (Date) param.getObject("logondate");
    String reftype = param.getString("reftype");
    String userbranch = param.getString("userbranch");

    String transtype1 = param.getString("transtype1");
    String transtype2 = param.getString("transtype2");
    String subtype = param.getString("subtype");

    if (logondate == null) {
      return msg.toString();
    }
    if (reftype == null) {
      return msg.toString();
    }
    if (userbranch == null) {
      return msg.toString();
    }
    if (transtype1 == null) {
      return msg.toString();
    }
    if (transtype2 == null) {
      return msg.toString();
    }
    if (subtype == null) {
      return msg.toString();
    }
    System.out.println("valid parameters");
    CreditBalanceLibrary cblib = new CreditBalanceLibrary();

    // The credit balance reference type depends on the transaction types and subtype; with no rule
    // for that combination, no running number is taken.
    String rftype = cblib.getCBReftype(conn, transtype1, transtype2, subtype);
    if (rftype == null) {
      msg = new StringBuffer("#GEN016,Validate Reftype,[");
      msg.append(transtype1).append("-");
      msg.append(transtype2).append("-");
      msg.append(subtype).append("]");
      return msg.toString();
    }

    msg = new StringBuffer("#GEN002,Get New Running Number");

    // Three separate running numbers are taken, for RV (or the given reftype), for the CB type and
    // for DN. If a later step fails, the numbers already taken are not given back.
    SmartLibrary lib = new SmartLibrary();
    // for RV
    String runno1 = lib.genRunning(conn, reftype, userbranch, logondate);
    System.out.println(reftype + "=" + runno1);

    // for RF
    String runno2 = lib.genRunning(conn, rftype, userbranch, logondate);
    System.out.println(rftype + "=" + runno2);

    // for DN
    String runno3 = lib.genRunning(conn, "DN", userbranch, logondate);
    System.out.println("DN=" + runno3);

    // All three references share the logon date, for example "RV-yyyyMMdd-" plus runno1.
    String refdate = futil.dateToStr(logondate, "yyyyMMdd");
    StringBuffer buf = new StringBuffer(reftype);
    buf.append("-").append(refdate).append("-");
    buf.append(runno1);
    param.setValue("rvrefer", buf.toString());

    buf = new StringBuffer(rftype);
    buf.append("-").append(refdate).append("-");
    buf.append(runno2);
    param.setValue("rfrefer", buf.toString());

    buf = new StringBuffer("DN-");
    buf.append(refdate).append("-");
    buf.append(runno3);
    param.setValue("cdrefer", buf.toString());

    return null;
  }

  /**
   * Dates are compared as yyyyMMdd strings, where text order matches date order. An effective date
   * after the logon date turns type J into K and R into S; any other type, or a date on or before
   * the logon date, is returned unchanged.
   */
  public String getContrastTranstype( String transtype,
                                      Date logondate,
                                      Date effdate){
    String edate = futil.dateToStr(effdate, "yyyyMMdd");
    String ldate = futil.dateToStr(logondate, "yyyyMMdd");
    if(edate.compareTo(ldate)>0){
      if(transtype.equals("J")){
        return "K";
      }
      else if(transtype.equals("R")){
        return "S";
      }
    }
    return transtype;
  }

  /**
   * Wraps one cheque into a single-item vector so it matches the List-based insert layout.
   */
  public List insert(Connection connection, JRPMContent jrpm, JCQContent jcq)
      throws Exception {

    Vector jcqvec = new Vector();
    jcqvec.add(jcq);

    Vector vector = new Vector();
    vector.add(jrpm);
    vector.add(jcqvec);
    return insert(connection, vector);
  }

  /**
   * process database transaction insert
   *
   * @param connection a Connection instance of connected database
   * @param para a List instance of parameters<br>
   *    para.get(0) is JRPMContent instance<br>
   *    para.get(1) is Vector instance of JCQContent instances<br>
   * @return a List instance of processed result <br>
   *    return.get(0) is return a Boolean instance <br>
   *         return.get(1) is return a StringBuffer instance <br>
   *         return.get(2) is return a JCBLContent instance <br>
   *         return.get(3) is return a JRPMContent instance <br>
   * @throws Exception on any application exception occurred
   */
  public List insert(Connection connection, List para) throws Exception {
    System.out.println("insert transaction");
    StringBuffer msg = new StringBuffer("Process Transaction Success");
    boolean result = true;
    BeanUtility butil = new BeanUtility();
    String userbranch = getGlobal().getFsBranch();
    Date logondate = butil.parseSQLDate(getGlobal().getFsDate());
    if (userbranch == null) {
      userbranch = "";
    }
    if (logondate == null) {
      logondate = new Date(System.currentTimeMillis());
    }
    String rvrefer = null;

    JRPMContent jrpm = (JRPMContent) para.get(0);
    Vector jcqvec = (Vector) para.get(1);
    CreditBalanceLibrary cblib = new CreditBalanceLibrary(this);

    // The cash flag read here is not used further in this method; insertTable reads it again for
    // itself.
    String cashflag = cblib.getCashBalanceFlag(connection, jrpm.getAccount());
    if (cashflag == null) {
      cashflag = "";
    }
    // transtype1 is "8" for customer account "F", "6" for account "6", and "1" for every other
    // account. insertTable repeats the same rule, so both must stay in step.
    jrpm.setTranstype1("6");
    if ("F".equals(jrpm.getCustacct())) {
      jrpm.setTranstype1("8");
    }
    else if (!"6".equals(jrpm.getCustacct())) {
      jrpm.setTranstype1("1");
    }
    JCBLContent jcbl = null;
    String subtype = "1";
    Date effdate = jrpm.getEffdate();
    // transtype2 must be adjusted before genRunningRefer, because the CB reference type is looked
    // up by these types.
    jrpm.setTranstype2(getContrastTranstype(jrpm.getTranstype2(),logondate,effdate));
    KnParameter param = new KnParameter();
    param.add("logondate", logondate);
    param.add("reftype", "RV");
    param.add("userbranch", userbranch);
    param.add("transtype1", jrpm.getTranstype1());
    param.add("transtype2", jrpm.getTranstype2());
    param.add("subtype", subtype);
    // The subtype is always "1" for deposits.
    String errmsg = genRunningRefer(connection, param);
    if (errmsg == null) {
      result = true;
      rvrefer = param.getString("rvrefer");
      String cdrefer = param.getString("cdrefer");
      String rfrefer = param.getString("rfrefer");
      // Any missing reference stops the insert with result false, but the message still reads as
      // success.
      if (rvrefer == null) {
        result = false;
      }
      if (cdrefer == null) {
        result = false;
      }
      if (rfrefer == null) {
        result = false;
      }
      if (result) {
        // A missing or blank max sequence number becomes "0" so that the BigDecimal built from it
        // in insertTable can be parsed.
        String maxseqno = cblib.getMaxSeqNo(connection, logondate, 1000,
                                            false, "");
        if (maxseqno == null || maxseqno.trim().equals("")) {
          maxseqno = "0";
        }

        ResultObject robj = insertTable(connection, jrpm, jcqvec,
                                        rvrefer, cdrefer,
                                        rfrefer, maxseqno);
        if (robj != null) {
          if (!robj.getResult()) {
            result = false;
            msg = new StringBuffer(robj.getMsg());
          }
          else {
            result = true;
            jcbl = (JCBLContent)robj.get("jcbl");
          }
        }
      }
    }
    else {
      result = false;
      msg = new StringBuffer(errmsg);
    }
    // Result layout: index 0 Boolean, 1 message, 2 the inserted JCBL (null on failure), 3 the
    // JRPM.
    para = new Vector();
    para.add(new Boolean(result));
    para.add(msg);
    para.add(jcbl);
    para.add(jrpm);
    return para;
  }

  /**
   * Writes one deposit: JRPM, JRPD, JCDM and JCDD, the JCQ cheques and their JRCQ matches, an
   * optional credit balance update, JCBL, and a JCF confirm row for back-dated deposits. Used by
   * insert with fresh references and by update with the existing ones.
   */
  public ResultObject insertTable(Connection conn,
                                  JRPMContent jrpm,
                                  Vector jcqvec,
                                  String rvrefer,
                                  String cdrefer,
                                  String rfrefer,
                                  String maxseqno)
      throws Exception {

    ResultObject robject = new ResultObject(false);
    StringBuffer msg = new StringBuffer("Process Transaction Error ");
    boolean result = true;
    String frombranch = (String) getGlobal().getFsVar("fsFrombranch");
    String tobranch = (String) getGlobal().getFsVar("fsTobranch");
    String userbranch = getGlobal().getFsBranch();
    BeanUtility butil = new BeanUtility();
    Date logondate = butil.parseSQLDate(getGlobal().getFsDate());
    if (frombranch == null) {
      frombranch = "00";
    }
    if (tobranch == null) {
      tobranch = "99";
    }
    if (userbranch == null) {
      userbranch = "";
    }
    if (logondate == null) {
      logondate = new Date(System.currentTimeMillis());
    }
    alib.setGlobalBean(getGlobal());
    alib.loadRecPayInfo(conn, jrpm.getAccount());
    CreditBalanceLibrary cblib = new CreditBalanceLibrary();

    // Fills edit stamp, print and post flags and the trading info on the JRPM before any child row
    // copies them.
    setFilling(conn, logondate, jrpm);
    String cashflag = cblib.getCashBalanceFlag(conn, jrpm.getAccount());
    if (cashflag == null) {
      cashflag = "";
    }
    jrpm.setTranstype1("6");
    String havestock = "0";
    // havestock becomes "1" only for customer account "6" whose share check passes; it decides how
    // updateMCBL treats the amount and is stored on JCBL.
    if ("F".equals(jrpm.getCustacct())) {
      jrpm.setTranstype1("8");
    }
    else if (!"6".equals(jrpm.getCustacct())) {
      jrpm.setTranstype1("1");
    }
    else if (cblib.isShareRemain(conn, jrpm.getCustacct(), jrpm.getCustcode())) {
      havestock = "1";
    }
    // receivetype is always empty here, so JCDM's old pay type is always stored as "".
    String receivetype = null;

    if (receivetype == null) {
      receivetype = "";
    }
    String subtype = "1";
    Date effdate = jrpm.getEffdate();
    jrpm.setTranstype2(getContrastTranstype(jrpm.getTranstype2(),logondate,effdate));
    // The references must be set on the JRPM before the setFilling calls copy its reference parts
    // into the child rows.
    jrpm.setRefer(rvrefer);
    jrpm.setCDRefer(cdrefer);
    // With no setting found, both the auto-confirm post flag and the confirm post flag default to
    // "0".
    String postflag = dblib.getTCC2String(conn, "CBAUTOCONFIRMPOST", "");
    if (postflag == null) {
      postflag = "0";
    }
    jrpm.setDuepostflag(postflag);
    String confirmpostflag = dblib.getTCC2String(conn, "CBCONFIRMPOST", "");
    if (confirmpostflag == null) {
      confirmpostflag = "0";
    }

    JCBLContent jcbl = new JCBLContent();
    // Without a credit balance rule for this type combination, no rows are written and the result
    // is false, and msg describes the missing rule.
    TCBRContent tcbr = cblib.getCBRule(conn, jrpm.getTranstype1(),
                                       jrpm.getTranstype2(),
                                       subtype, "0");

    if (tcbr != null) {
      JRPDContent jrpd = new JRPDContent();
      JCDMContent jcdm = new JCDMContent();
      JCDDContent jcdd = new JCDDContent();

      jcdm.setSubtype(subtype);
      jcdd.setSubtype(subtype);
      jcbl.setSubtype(subtype);

      jcdd.setRefer(rfrefer);
      // Order matters: JCDD must be filled before JRPD, because JRPD takes its reference and seqno
      // from JCDD.
      setFilling(jrpm, jcdm);
      setFilling(jrpm, jcdd);

      setFilling(jrpm, jcdd, jrpd);
      setFilling(jrpm, jcbl);

      jcbl.setRule(tcbr);
      jcdm.setPaytype(CASH_DEPOSIT_TYPE);
      jcdm.setOldpaytype(receivetype);

      // A nonzero skip day sets the gen date to the bank date that many days from the effective
      // date (left unset if that gives null); zero uses the logon date.
      int skipday = cblib.getGenDayTCBS(conn, jrpm.getTranstype1(),
                                        jrpm.getTranstype2(), subtype);
      if (skipday != 0) {
        java.util.Date bankdate = butil.getBankDate(jrpm.getEffdate(), skipday);
        if (bankdate != null) {
          jcbl.setGendate(new Date(bankdate.getTime()));
        }
      }
      else {
        jcbl.setGendate(logondate);
      }
      // A post date is set only under confirm-post "1"; delete and update later use that post date
      // to decide whether to return the balance.
      if (confirmpostflag.equals("1")) {
        jcbl.setPostdate(logondate);
      }
      jrpm.insert(conn);
      jrpd.insert(conn);
      jcdm.insert(conn);
      jcdd.insert(conn);
      System.out.println("JCQ size : " + jcqvec.size());

      // Cheque rows are filled and inserted here; they then go into prepareJRCQ to be matched
      // against JCDD.
      for (int i = 0; i < jcqvec.size(); i++) {
        JCQContent jcq = (JCQContent) jcqvec.elementAt(i);
        setFilling(jrpm, jcq);
        jcq.setPostflag(postflag);
        jcq.insert(conn);
      }

      Vector jcddvec = new Vector();
      jcddvec.addElement(jcdd);
      Vector jrcqvec = prepareJRCQ(conn, jcqvec, jcddvec);
      if (jrcqvec != null) {
        System.out.println("JRCQ size : " + jrcqvec.size());
        for (int i = 0; i < jrcqvec.size(); i++) {
          JRCQContent jrcq = (JRCQContent) jrcqvec.elementAt(i);
          jrcq.insert(conn);
        }
      }
      // The credit balance is applied only when confirm-post is "1", the same case that sets the
      // JCBL post date above.
      if (result && confirmpostflag.equals("1")) {
        CBRule cbrule = tcbr;
        ResultObject cobj = cblib.updateMCBL(conn, cbrule, subtype,
                                             jrpm.getAccount(), jrpm.getXchgmkt(),
                                             cashflag, jrpm.getCustacct(),
                                             jrpm.getCustcode(),
                                             jrpm.getPayamt(),
                                             havestock.equals("1"));
        if (cobj != null) {
          if (!cobj.getResult()) {
            result = false;
            msg = new StringBuffer(cobj.getMsg());
          }
        }
      }
      if (result) {
        jcbl.setCBRefer(rfrefer);
        jcbl.setRefer(rfrefer);
        // maxseqno must be numeric text; anything else makes new BigDecimal throw.
        jcbl.setSeqno(new BigDecimal(maxseqno));
        jcbl.setHavestock(havestock);
        // Match amounts are left null on the stored JCBL.
        jcbl.setMatcashamt(null);
        jcbl.setMatmargamt(null);
        jcbl.insert(conn);
      }
      if (result) {
        // Any old JCF row for this condition reference is removed first, so an update never leaves
        // two confirm rows.
        String errmsg = deleteJCF(conn, cdrefer);
        if (errmsg == null) {
          String ldate = bformat.formatDate(logondate, "yyyyMMdd");
          String edate = bformat.formatDate(jrpm.getEffdate(), "yyyyMMdd");

          // A confirm row is written only when the effective date is before the logon date;
          // same-day and future-dated deposits get none.
          if (edate.compareTo(ldate) < 0) {
            JCFContent jcf = new JCFContent();
            setFilling(conn, jcf, logondate,userbranch,getGlobal().getFsProg());
            jcf.setRefer(cdrefer);
            jcf.insert(conn);
          }
        }
        else {
          result = false;
          msg = new StringBuffer(errmsg);
        }
      }
    }
    else {
      result = false;
      msg = new StringBuffer(200);
      // The doubled quote appears literally in the message text.
      msg.append("Can''t get credit balance rule in TCBR table!\n");
      msg.append("Condition [").append(jrpm.getTranstype1()).append("-")
          .append(jrpm.getTranstype2()).append("-").append(subtype).append("]");
    }
    // The JCBL is returned even on failure, in which case it may be partly filled and not
    // inserted.
    robject.setResult(result);
    robject.setMsg(msg.toString());
    robject.set("jcbl", jcbl);

    return robject;
  }

  /**
   * main method
   *
   * @param args an array of String instance of Arguments for processing
   * main() class<br>
   * available argument
   *   <code>-ms </code>
   *     default = <code>SBA</code>
   *   <code>-act </code>
   *     default = <code>insert</code>
   *   <code>-ac </code>
   *     default = <code>00189990</code>
   *   <code>-amt </code>
   *     default = <code>15000</code>
   *   <code>-date </code>
   *     default = <code>current system date</code>
   *   <code>-refer </code>
   *     default = <code>NULL</code>
   */
  public static void main(String[] args) {
    // Command-line driver: builds a sample deposit and runs one action on a connection with
    // auto-commit off, committing at the end.
    try {
      String section = "SBA";
      String action = "insert";
      BeanFormat format = new BeanFormat();
      Date sdate = new java.sql.Date(System.currentTimeMillis());
      BigDecimal amt = new BigDecimal(15000);
      String account = "00189990";
      String refer = null;

      // A flag given as the last argument, with no value after it, is ignored and its default is
      // kept.
      if (args.length > 0) {
        for (int i = 0, isz = args.length; i < isz; i++) {
          String para = args[i];
          if (para.equalsIgnoreCase("-ms")) {
            if (args.length > (i + 1)) {
              section = args[i + 1];
            }
          }
          else if (para.equalsIgnoreCase("-act")) {
            if (args.length > (i + 1)) {
              action = args[i + 1];
            }
          }
          else if (para.equalsIgnoreCase("-ac")) {
            if (args.length > (i + 1)) {
              account = args[i + 1];
            }
          }
          else if (para.equalsIgnoreCase("-amt")) {
            if (args.length > (i + 1)) {
              amt = new BigDecimal(args[i + 1]);
            }
          }
          else if (para.equalsIgnoreCase("-date")) {
            if (args.length > (i + 1)) {
              // java.sql.Date.valueOf expects yyyy-[m]m-[d]d.
              sdate = java.sql.Date.valueOf(args[i + 1]);
            }
          }
          else if (para.equalsIgnoreCase("-refer")) {
            if (args.length > (i + 1)) {
              refer = args[i + 1];
            }
          }
        }
      }
      String refdate = format.formatDate(sdate, "yyyyMMdd");
      if (refer == null) {
        // Without -refer, the reference holds only type and date; retrieve reads characters up to
        // index 17, so update, delete and retrieve need a full reference passed with -refer.
        refer = new StringBuilder("RV-").append(refdate).toString();
      }

      JRPMContent jrpm = new JRPMContent();
      JCQContent jcq = new JCQContent();

      jrpm.setAccount(account);
      jrpm.setRefer(refer);
      jrpm.setXchgmkt("1");
      jrpm.setEffdate(sdate);
      jrpm.setPayamt(amt);
      jrpm.setTranstype1("6");
      jrpm.setTranstype2("I");
      jrpm.setUserid("demo");
      jrpm.setUserbranch("00");

      jcq.setPaytype("02");
      jcq.setBankcode("");
      jcq.setBankbranchcode("");
      jcq.setCheqdate(sdate);
      jcq.setUseamt(amt);
      jcq.setClearbankcode("01");

      Connection connection = getNewConnection(section, false);
      AccessorBean accessor = new AccessorBean();
      accessor.setFsUser("demo");
      accessor.setFsBranch("00");
      // The session date is given as dd/MM/yyyy, the form read back through getFsDate.
      accessor.setFsDate(format.formatDate(sdate, "dd/MM/yyyy"));
      GlobalBean globalBean = new GlobalBean();
      globalBean.obtain(accessor);

      DepositUnity unity = new DepositUnity();
      unity.setGlobalBean(globalBean);
      unity.setFillingAccountInfo(connection, sdate, jrpm);

      connection.setAutoCommit(false);
      List results = null;

      if ("insert".equals(action)) {
        results = unity.insert(connection, jrpm, jcq);
      }
      else if ("retrieve".equals(action)) {
        results = unity.retrieve(connection, refer);
      }
      else if ("update".equals(action)) {
        results = unity.retrieve(connection, refer);
        if (results != null) {
          jrpm = (JRPMContent) results.get(0);
          // Index 2 of a successful retrieve is the CBContent; on not-found the list holds only
          // the message string.
          CBContent cbcon = (CBContent)results.get(2);
          jrpm.setPayamt(amt);
          results = unity.update(connection, jrpm,jcq,cbcon);
        }
      }
      else if ("delete".equals(action)) {
        results = unity.retrieve(connection, refer);
        if (results != null) {
          jrpm = (JRPMContent) results.get(0);
          CBContent cbcon = (CBContent)results.get(2);
          jrpm.setPayamt(amt);
          results = unity.delete(connection, jrpm, cbcon);
        }
      }

      connection.commit();
      System.out.println("results : " + results);
    }
    catch (Exception ex) {
      ex.printStackTrace(System.err);
      if (ex instanceof SQLException) {
        System.err.println("ERROR CODE : " +
                           ( ( (SQLException) ex).getErrorCode()));
      }
    }
  }

  /**
   * Spreads each cheque's use amount over the JCDD rows in order and makes one JRCQ per non-zero
   * share. Pay types 10 and 20 are skipped. For example, JCDD pay 15000 with cheques 10000 and
   * 8000 gives shares of 10000 and 5000; the remaining 3000 of the second cheque is not matched.
   */
  public Vector prepareJRCQ(Connection conn, Vector jcqvec, Vector jcddvec) throws
      Exception {
    Vector jrcqvec = new Vector();
    if (jcqvec != null && jcddvec != null) {
      Vector qvec = new Vector();
      for (int i = 0; i < jcqvec.size(); i++) {
        JCQContent jcq = (JCQContent) jcqvec.elementAt(i);
        qvec.addElement(jcq);
      }
      BigDecimal zero = new BigDecimal(0);

      for (int i = 0; i < jcddvec.size(); i++) {
        JCDDContent jcdd = (JCDDContent) jcddvec.elementAt(i);
        // Every JCDD starts with its whole pay amount still open for matching.
        jcdd.setMatamt(jcdd.getPayamt().add(zero));
      }
      for (int i = 0; i < qvec.size(); i++) {
        JCQContent jcq = (JCQContent) qvec.elementAt(i);
        if (!butil.isInset(jcq.getPaytype(), "10,20")) {

          BigDecimal balanceamt = jcq.getUseamt().add(zero);
          // Stops once the cheque is used up; JCDD rows already fully matched (matamt zero) are
          // skipped.
          for (int j = 0; j < jcddvec.size() && balanceamt.compareTo(zero) != 0;
               j++) {
            JCDDContent jcdd = (JCDDContent) jcddvec.elementAt(j);
            BigDecimal matamt = jcdd.getMatamt().add(zero);
            BigDecimal pamt = new BigDecimal(0);
            if (matamt.compareTo(zero) != 0) {
              if (balanceamt.compareTo(matamt) == 1) { //amt > matamt
                pamt = matamt.add(zero);
                balanceamt = balanceamt.subtract(matamt);
                jcdd.setMatamt(jcdd.getMatamt().subtract(jcdd.getMatamt()));
              }
              else if (balanceamt.compareTo(matamt) == 0) { //amt == matamt
                pamt = matamt.add(zero);
                balanceamt = balanceamt.subtract(balanceamt);
                jcdd.setMatamt(jcdd.getMatamt().subtract(jcdd.getMatamt()));
              }
              else { //amt < matamt
                pamt = balanceamt.add(zero);
                matamt = matamt.subtract(balanceamt);
                jcdd.setMatamt(matamt.add(zero));
                balanceamt = balanceamt.subtract(balanceamt);
              }
              JRCQContent jrcq = new JRCQContent();
              // setFilling sets matamt to the full JCDD pay amount, so the share must be set after
              // it.
              setFilling(jcdd, jcq, jrcq);
              jrcq.setMatamt(pamt.add(zero));
              jrcqvec.addElement(jrcq);
            }
          }
        }
      }
      // An empty vector is returned when either input is null.
      return jrcqvec;
    }
    return jrcqvec;
  }

  /**
   * retrieve on specific refer
   *
   * @param connection a Connection instance of connected database
   * @param rprefer a String instance of refer
   * @return a List instance if record was found<br>
   *     return.get(0) is return a JRPMContent instance if record was found <br>
   *     return.get(1) is return a Vector instance if cheque information was
   *                       found<br>
   *     return.get(2) is return a CBContent instance if credit balance record
   *                       was found<br>
   *     return.get(3) is return a String instance if warning message occur<br>
   *   otherwise return a String instance of error message
   * @throws Exception on any application exception occurred
   */
  public List retrieve(Connection connection, String rprefer) throws Exception {
    Vector vector = new Vector();
    vector.add(rprefer);

    return retrieve(connection, vector);
  }

  /**
   * retrieve on specific refer
   *
   * @param connection a Connection instance of connected database
   * @param para a List instance of list of parameters <br>
   *    para.get(0) is String instance of refer
   * @return a List instance if record was found<br>
   *     return.get(0) is return a JRPMContent instance if record was found <br>
   *     return.get(1) is return a Vector instance if cheque information was
   *                       found<br>
   *     return.get(2) is return a CBContent instance if credit balance record
   *                       was found<br>
   *     return.get(3) is return a String instance if warning message occur<br>
   *   otherwise return a String instance of error message
   * @throws Exception on any application exception occurred
   */
  public List retrieve(Connection connection, List para) throws Exception {
    // Expects the full "TT-yyyyMMdd-NNNNN" form; a shorter reference makes substring throw.
    System.out.println("key exit");
    StringBuffer msg = new StringBuffer("#0008,Record not found");
    StringBuffer warnmsg = new StringBuffer("");
    boolean found = false;
    BeanUtility butil = new BeanUtility();
    String Refer = (String) para.get(0);

    String reftype = Refer.substring(0,2).trim();
    String refdate = Refer.substring(3, 11).trim();
    String refno = Refer.substring(12,17).trim();
    System.out.println("Refer : [" + reftype + "-" + refdate + "-" + refno +
                       "]");

    // A blank type defaults to "RV".
    if (reftype.equals("")) {
      reftype = "RV";
    }
    Date rvdate = futil.strToDate(refdate, "yyyyMMdd");
    // The caller's list is cleared and reused for the result.
    para.clear();

    String frombranch = (String) getGlobal().getFsVar("fsFrombranch");
    String tobranch = (String) getGlobal().getFsVar("fsTobranch");
    String userbranch = getGlobal().getFsBranch();
    Date logondate = butil.parseSQLDate(getGlobal().getFsDate());

    if (frombranch == null) {
      frombranch = "00";
    }
    if (tobranch == null) {
      tobranch = "99";
    }
    if (userbranch == null) {
      userbranch = "";
    }
    if (logondate == null) {
      logondate = new Date(System.currentTimeMillis());
    }
    StringBuffer SQL = new StringBuffer("select * from jrpm ");
    // Only the deposit transaction types, including the K and S forms from getContrastTranstype,
    // are found.
    SQL.append("where s_transtype2 in ('I','J','K','R','S') ");
    SQL.append("and s_delflag = '0' ");
    SQL.append("and s_rpreftype = ? ");
    SQL.append("and s_rprefdate = ? ");
    SQL.append("and s_rprefno = ? ");
    System.out.println(SQL);
    System.out.println("Param ");
    System.out.println("2=" + rvdate);
    PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
    if (pSQL != null) {
      try {
      pSQL.setString(1, reftype);
      pSQL.setDate(2, rvdate);
      pSQL.setString(3, refno);
      ResultSet rs = pSQL.executeQuery();
      if (rs.next()) {
        found = true;
        ReceiveLibrary rlib = new ReceiveLibrary(this);
        CreditBalanceLibrary cblib = new CreditBalanceLibrary(this);
        JRPMContent jrpm = new JRPMContent();
        jrpm.fetchResult(rs);
        System.out.println("JRPM : " + jrpm);

        // Later checks overwrite earlier warnings, so only the last one applies: not latest over
        // posted over confirmed.
        String duepostflag = rs.getString("s_duepostflag");
        if (duepostflag != null) {
          if (duepostflag.equals("1")) {
            warnmsg = new StringBuffer("#RE0080,Record was confirmed");
          }
        }
        if (found) {
          Date postdate = rs.getDate("s_duepostdate");
          if (postdate != null) {
            warnmsg = new StringBuffer("#RE0077,Record was posted");
          }
        }
        if (found && logondate != null) {
          String ldate = futil.dateToStr(logondate, "yyyyMMdd");
          // A reference dated on a day other than the logon day is still returned, but with a
          // warning.
          if (ldate.compareTo(refdate) != 0) {
            warnmsg = new StringBuffer("#GEN015,Record wasn''t latest");
          }
        }
        // retrieve only records whose branch lies within the from/to branch range
        if (found) {
          String dnbranch = rs.getString("s_trxbranch");
          if (dnbranch==null){dnbranch="";}
          // Branch codes are compared as strings; a missing branch counts as "", which is outside
          // any range that starts at "00".
          boolean anotherbranch = (dnbranch.compareTo(frombranch) < 0 ||
                                   dnbranch.compareTo(tobranch) > 0);
          if (anotherbranch) {
            found = false;
            msg = new StringBuffer("#RE0011,Receipt No. Error");
          }
        }

        if (found) {

          CBContent cbcon = cblib.getOldRule(connection, jrpm.getTranstype1(),
                                             jrpm.getTranstype2(),
                                             jrpm.getCDRefer());
          if (cbcon == null) {
            found = false;
            msg = new StringBuffer("Not Found Record in JCBL!");
          }
          else {
            Date effdate = jrpm.getEffdate();
            // The match amounts are asked for as of the bank day before the effective date.
            java.util.Date bankdate = butil.getBankDate(effdate, -1);
            Date yesterday = new Date(bankdate.getTime());
            ResultObject robj = cblib.getMatchAmount(connection,
                jrpm.getCustacct(),
                jrpm.getCustcode(),
                jrpm.getAccount(),
                jrpm.getXchgmkt(),
                cbcon.getCBRefer(),
                effdate, yesterday,
                cbcon.getHavestock());
            if (robj != null) {
              if (!robj.getResult()) {
                found = false;
                msg = new StringBuffer(
                    "Not found match cash and match margin amount!");
              }
              else {
                BigDecimal zero = new BigDecimal(0);
                BigDecimal matcash = (BigDecimal) robj.get("matcash");
                BigDecimal matmarg = (BigDecimal) robj.get("matmarg");
                BigDecimal matavail = (BigDecimal) robj.get("matavail");
                BigDecimal matavailmarg = (BigDecimal) robj.get("matavailmarg");
                String havestock = (String) robj.get("havestock");

                // Missing match amounts count as zero so that delete and update can pass them to
                // returnMCBL.
                if (matcash == null) {
                  matcash = new BigDecimal(0);
                }
                if (matmarg == null) {
                  matmarg = new BigDecimal(0);
                }
                if (matavail == null) {
                  matavail = new BigDecimal(0);
                }
                if (matavailmarg == null) {
                  matavailmarg = new BigDecimal(0);
                }
                if (havestock == null) {
                  havestock = "";
                }

                cbcon.setMatcashamt(matcash.add(zero));
                cbcon.setMatmargamt(matmarg.add(zero));
                cbcon.setMatavail(matavail.add(zero));
                cbcon.setMatavailmarg(matavailmarg.add(zero));
                cbcon.setHavestock(havestock);
              }
            }
            if (found) {
              // Successful result: JRPM, cheque vector, CBContent, warning text ("" when there is
              // none).
              Vector vecchq = rlib.getChequeDetail(connection, jrpm.getRefer());
              para.add(jrpm);
              para.add(vecchq);
              para.add(cbcon);
              para.add(warnmsg.toString());
            }
          }
        }
      }
      }
      finally {
        pSQL.close();
      }
    }
    if (!found) {
      para.add(msg.toString());
    }
    return para;
  }

  /**
   * Returns the CB reference type and the availability rule for the JRPM's transaction types.
   */
  public List retriveData(Connection connection, List para) throws Exception {
    JRPMContent jrpm = (JRPMContent) para.get(0);
    String subtype = "1";
    BeanUtility butil = new BeanUtility();
    Date logondate = butil.parseSQLDate(getGlobal().getFsDate());
    if (logondate == null) {
      logondate = new Date(System.currentTimeMillis());
    }
    CreditBalanceLibrary cblib = new CreditBalanceLibrary();
    String cashflag = cblib.getCashBalanceFlag(connection, jrpm.getAccount());
    if (cashflag == null) {
      cashflag = "";
    }
    jrpm.setTranstype1("6");
    // As in insert, account "6" keeps "6" and every other non-"F" account maps to "1".
    if ("F".equals(jrpm.getCustacct())) {
      jrpm.setTranstype1("8");
    }
    else {
      if (!"6".equals(jrpm.getCustacct())) {
        jrpm.setTranstype1("1");
      }
    }
    Date effdate = jrpm.getEffdate();
    jrpm.setTranstype2(getContrastTranstype(jrpm.getTranstype2(),logondate,effdate));
    String rftype = cblib.getCBReftype(connection, jrpm.getTranstype1(),
                                       jrpm.getTranstype2(),
                                       subtype);

    TCBRContent tcbr = cblib.getCBRule(connection, jrpm.getTranstype1(),
                                       jrpm.getTranstype2(),
                                       subtype, "0");
    // Throws when no rule exists for the combination, since tcbr is not checked for null.
    String availrule = tcbr.getAvailrule();
    Vector v = new Vector();
    v.addElement(rftype);
    v.addElement(availrule);
    return v;
  }

  /**
   * set filling
   *
   * @param jcdd a JCDDContent instance
   * @param jcq a JCQContent instance
   * @param jrcq return a JRCQContent instance
   * @return a boolean instance of true for successful set filling process,
   *         otherwise return false
   */
  public boolean setFilling(JCDDContent jcdd, JCQContent jcq, JRCQContent jrcq) {
    // Links one cheque to one JCDD: receipt and condition keys come from the cheque, the target
    // reference and seqno from JCDD.
    if (jcdd != null && jcq != null && jrcq != null) {
      BigDecimal zero = new BigDecimal(0);

      jrcq.setRpreftype(jcq.getRpreftype());
      jrcq.setRprefdate(jcq.getRprefdate());
      jrcq.setRprefno(jcq.getRprefno());
      jrcq.setPaytype(jcq.getPaytype());
      jrcq.setBankcode(jcq.getBankcode());
      jrcq.setBankbranchcode(jcq.getBankbranchcode());

      jrcq.setCdreftype(jcq.getCdreftype());
      jrcq.setCdrefdate(jcq.getCdrefdate());
      jrcq.setCdrefno(jcq.getCdrefno());

      jrcq.setReftype(jcdd.getReftype());
      jrcq.setRefdate(jcdd.getRefdate());
      jrcq.setRefno(jcdd.getCdrefno());
      jrcq.setSeqno(jcdd.getSeqno());

      jrcq.setMatamt(jcdd.getPayamt().add(zero));
    }
    return true;
  }

  /**
   *
   * @param jrpm a JRPMContent instance
   * @param jcbl a JCBLContent instance
   * @return a boolean instance of true for successful filling setting
   *         otherwise return false
   */
  public boolean setFilling(JRPMContent jrpm, JCBLContent jcbl) {
    // JCBL takes its CB key from the JRPM receipt reference parts; insertTable then sets the CB
    // refer itself.
    if (jrpm != null && jcbl != null) {
      BigDecimal zero = new BigDecimal(0);
      jcbl.setCbreftype(jrpm.getRpreftype());
      jcbl.setCbrefdate(jrpm.getRprefdate());
      jcbl.setCbrefno(jrpm.getRprefno());
      jcbl.setCdreftype(jrpm.getCdreftype());
      jcbl.setCdrefdate(jrpm.getCdrefdate());
      jcbl.setCdrefno(jrpm.getCdrefno());
      jcbl.setAccount(jrpm.getAccount());
      jcbl.setCustacct(jrpm.getCustacct());
      jcbl.setCustcode(jrpm.getCustcode());
      jcbl.setAmt(jrpm.getPayamt().add(zero));
      jcbl.setTranstype1(jrpm.getTranstype1());
      jcbl.setTranstype2(jrpm.getTranstype2());
      jcbl.setXchgmkt(jrpm.getXchgmkt());
      jcbl.setDuedate(jrpm.getEffdate());
    }
    return true;
  }

  /**
   * set filling
   *
   * @param jrpm a JRPMContent instance
   * @param jcdd a JCDDContent instance
   * @return a boolean instance of true for successful checking otherwise
   *         return false
   */
  public boolean setFilling(JRPMContent jrpm, JCDDContent jcdd) {
    // A deposit always has a single detail line, so cdseqno and seqno are both fixed at 1.
    if (jrpm != null && jcdd != null) {
      BigDecimal zero = new BigDecimal(0);
      jcdd.setXchgmkt(jrpm.getXchgmkt());
      jcdd.setDuedate(jrpm.getEffdate());
      jcdd.setCdreftype(jrpm.getCdreftype());
      jcdd.setCdrefdate(jrpm.getCdrefdate());
      jcdd.setCdrefno(jrpm.getCdrefno());
      jcdd.setCdseqno(1);
      jcdd.setSeqno(1);
      jcdd.setAccount(jrpm.getAccount());
      jcdd.setCusttype(jrpm.getCusttype());
      jcdd.setCustacct(jrpm.getCustacct());
      jcdd.setCustcode(jrpm.getCustcode());
      jcdd.setTrxbranch(jrpm.getTrxbranch());
      jcdd.setTrxmktid(jrpm.getTrxmktid());
      jcdd.setTrxsettleid(jrpm.getTrxsettleid());
      jcdd.setTrxteamid(jrpm.getTrxteamid());
      jcdd.setAmt(jrpm.getPayamt().add(zero));
      // Due and cheque-pass remainders both start at the full pay amount.
      jcdd.setDueremainamt(jrpm.getPayamt().add(zero));
      jcdd.setChqpassremainamt(jrpm.getPayamt().add(zero));
      jcdd.setEditdate(jrpm.getEditdate());
      jcdd.setEdittime(jrpm.getEdittime());
      jcdd.setTranstype1(jrpm.getTranstype1());
      jcdd.setTranstype2(jrpm.getTranstype2());
      jcdd.setPayamt(jrpm.getPayamt().add(zero));
    }
    return true;
  }

  /**
   * set filling on JRPD table
   *
   * @param jcdd a JCDDContent instance
   * @param jrpm a JRPMContent instance
   * @param jrpd return a JRPDContent instance
   * @return a boolean instance of true for successful setting filling,
   *         otherwise return false
   */
  public boolean setFilling(JRPMContent jrpm, JCDDContent jcdd, JRPDContent jrpd) {
    // Must run after the JCDD is filled, because reference and seqno are taken from it.
    if (jrpm != null && jrpd != null && jcdd != null) {
      BigDecimal zero = new BigDecimal(0);
      jrpd.setXchgmkt(jrpm.getXchgmkt());
      jrpd.setRpreftype(jrpm.getRpreftype());
      jrpd.setRprefdate(jrpm.getRprefdate());
      jrpd.setRprefno(jrpm.getRprefno());
      jrpd.setReftype(jcdd.getReftype());
      jrpd.setRefdate(jcdd.getRefdate());
      jrpd.setRefno(jcdd.getRefno());
      jrpd.setPayamt(jrpm.getPayamt().add(zero));
      jrpd.setSeqno(jcdd.getSeqno());
      jrpd.setRpseqno(1);
      jrpd.setTrxbranch(jrpm.getTrxbranch());
      jrpd.setTrxmktid(jrpm.getTrxmktid());
      jrpd.setTrxsettleid(jrpm.getTrxsettleid());
      jrpd.setTrxteamid(jrpm.getTrxteamid());
    }
    return true;
  }

  /**
   * set filling on JCDM table
   *
   * @param jrpm a JRPMContent instance
   * @param jcdm a JCDMContent instance
   * @return a boolean instance of true for successful setting filling,
   *         otherwise return false
   */
  public boolean setFilling(JRPMContent jrpm, JCDMContent jcdm) {
    if (jrpm != null && jcdm != null) {
      BigDecimal zero = new BigDecimal(0);
      jcdm.setXchgmkt(jrpm.getXchgmkt());
      jcdm.setDuedate(jrpm.getEffdate());
      jcdm.setCdreftype(jrpm.getCdreftype());
      jcdm.setCdrefdate(jrpm.getCdrefdate());
      jcdm.setCdrefno(jrpm.getCdrefno());
      jcdm.setAccount(jrpm.getAccount());
      jcdm.setCusttype(jrpm.getCusttype());
      jcdm.setCustacct(jrpm.getCustacct());
      jcdm.setCustcode(jrpm.getCustcode());
      jcdm.setTrxbranch(jrpm.getTrxbranch());
      jcdm.setTrxmktid(jrpm.getTrxmktid());
      jcdm.setTrxsettleid(jrpm.getTrxsettleid());
      jcdm.setTrxteamid(jrpm.getTrxteamid());
      jcdm.setAmt(jrpm.getPayamt().add(zero));
      jcdm.setDueremainamt(jrpm.getPayamt().add(zero));
      jcdm.setChqpassremainamt(jrpm.getPayamt().add(zero));
      jcdm.setEditdate(jrpm.getEditdate());
      jcdm.setEdittime(jrpm.getEdittime());
      jcdm.setTranstype1(jrpm.getTranstype1());
      jcdm.setTranstype2(jrpm.getTranstype2());
      jcdm.setUserid(jrpm.getUserid());
      jcdm.setUserbranch(jrpm.getUserbranch());
      jcdm.setRemark(jrpm.getRemark());
    }
    return true;
  }

  /**
   * set filling on JCQ table
   *
   * @param jrpm a JRPMContent instance
   * @param jcq a JCQContent instance
   * @return a boolean instance of true for successful setting filling,
   *         otherwise return false
   */
  public boolean setFilling(JRPMContent jrpm, JCQContent jcq) {
    // The post flag set here to "0" is replaced with the configured post flag in insertTable.
    if (jrpm != null && jcq != null) {
      jcq.setRpreftype(jrpm.getRpreftype());
      jcq.setRprefdate(jrpm.getRprefdate());
      jcq.setRprefno(jrpm.getRprefno());
      jcq.setCdreftype(jrpm.getCdreftype());
      jcq.setCdrefdate(jrpm.getCdrefdate());
      jcq.setCdrefno(jrpm.getCdrefno());
      jcq.setAccount(jrpm.getAccount());
      jcq.setClearingdate(jrpm.getEffdate());
      jcq.setCustacct(jrpm.getCustacct());
      jcq.setCusttype(jrpm.getCusttype());
      jcq.setCustcode(jrpm.getCustcode());
      jcq.setEditdate(jrpm.getEditdate());
      jcq.setEdittime(jrpm.getEdittime());
      jcq.setEffdate(jrpm.getEffdate());
      jcq.setPostflag("0");
      jcq.setTrxbranch(jrpm.getTrxbranch());
      jcq.setTrxmktid(jrpm.getTrxmktid());
      jcq.setTrxsettleid(jrpm.getTrxsettleid());
      jcq.setTrxteamid(jrpm.getTrxteamid());
      jcq.setUserid(jrpm.getUserid());
      jcq.setUserbranch(jrpm.getUserbranch());

    }
    return true;
  }

  /**
   * set filling on JCF table
   *
   * @param conn a Connection instance of database connection
   * @param jcf a JCFContent instance
   * @param logondate a Date instance of logondate
   * @param userbranch a String instance of userbranch
   * @param progname a String instance of program name
   * @return a boolean instance of true for successful setting process
   * @throws Exception on any application exception occurred
   */
  public boolean setFilling(Connection conn, JCFContent jcf,
                            Date logondate, String userbranch, String progname) throws Exception {
    // With a null runno the confirm number stays unset while the method still returns true.
    if (jcf != null && userbranch != null && logondate != null) {
      jcf.setConfirmdate(logondate);
      jcf.setProgname(progname);
      if (userbranch != null) {
        SmartLibrary lib = new SmartLibrary(this);
        String runno = lib.genRunning(conn, "CF", userbranch, logondate);
        if (runno != null) {
          jcf.setConfirmno(runno);
        }
      }
      jcf.setConfirmseqno(1);
    }
    return true;
  }

  /**
   * set checking of extra fields of JRPM table
   *
   * @param connection a Connection instance of connected database
   * @param logondate a Date instance of log on date
   * @param jrpm a JRPMContent instance
   * @return a boolean instance of true for successful checking and
   *         setting otherwise return false
   * @throws Exception on any application exception occurred
   */
  public boolean setFilling(Connection connection, Date logondate,
                            JRPMContent jrpm) throws Exception {
    // Resets the post and print flags to "0" and restamps the edit time for each write.
    if (jrpm != null) {
      SmartLibrary lib = new SmartLibrary(this);

      jrpm.setDuepostflag("0");

      Timestamp stamp = lib.getServerTimestamp(connection);
      if (stamp == null) {
        stamp = futil.getCurrentTimestamp();
      }
      jrpm.setEditdate(new Date(stamp.getTime()));
      jrpm.setEdittime(new Time(stamp.getTime()));

      jrpm.setPrintflag("0");

      // set trading info
      TRXContent trxdata = alib.getTrxInfo(connection, jrpm.getAccount(),
                                           jrpm.getXchgmkt(), logondate);
      // Trading fields are kept unchanged when no trading info is found for the account and
      // market.
      if (trxdata != null && !trxdata.isEmpty()) {
        jrpm.setTrxbranch(trxdata.getTrxbranch());
        jrpm.setTrxmktid(trxdata.getTrxmktid());
        jrpm.setTrxsettleid(trxdata.getTrxsettleid());
        jrpm.setTrxteamid(trxdata.getTrxteamid());
      }
    }
    return true;
  }

  /**
   * set filling account information to JRPM instance
   *
   * @param acctdata a AccountContent instance
   * @param jrpm a JRPMContent instance
   * @return a boolean instance of true for successful setting otherwise
   *         return false
   * @throws Exception on any application exception occurred
   */
  public boolean setFillingAccountInfo(AccountContent acctdata,
                                       JRPMContent jrpm) throws Exception {
    // An empty or missing account record leaves the customer fields unchanged.
    if (jrpm != null && acctdata != null && !acctdata.isEmpty()) {
      jrpm.setCusttype(acctdata.getCusttype());
      jrpm.setCustacct(acctdata.getCustacct());
      jrpm.setCustcode(acctdata.getCustcode());
    }
    return true;
  }

  /**
   * load and set filling account information to JRPM instance
   *
   * @param connection a Connection instance of connected database
   * @param logondate a Date instance of log on date
   * @param jrpm a JRPMContent instance
   * @return a boolean instance of true for successful setting otherwise
   *         return false
   * @throws Exception on any application exception occurred
   */
  public boolean setFillingAccountInfo(Connection connection, Date logondate,
                                       JRPMContent jrpm) throws Exception {
    if (jrpm != null && connection != null) {
      setFillingAccountInfo( alib.getAccountData(connection, jrpm.getAccount(),
                                               jrpm.getXchgmkt()), jrpm);
    }
    return true;
  }

  /**
   * Wraps one cheque plus the current CB record into the List-based update layout.
   */
  public List update(Connection connection, JRPMContent jrpm, JCQContent jcq, CBContent cbcon)
      throws Exception {

    Vector jcqvec = new Vector();
    jcqvec.add(jcq);

    Vector vector = new Vector();
    vector.add(jrpm);
    vector.add(jcqvec);
    vector.add(cbcon);
    return update(connection, vector);
  }

  /**
   *
   * @param connection a Connection instance of connected database
   * @param para a List instance of list of parameters<br>
   *    para.get(0) is JRPMContent instance<br>
   *    para.get(1) is Vector instance of JCQContent instances<br>
   *    para.get(2) is CBContent instance<br>
   * @return a List instance of list of processed result<br>
   *    return.get(0) is return a Boolean instance<br>
   *    return.get(1) is return a StringBuffer instance<br>
   *    return.get(2) is return a JCBLContent instance<br>
   *    return.get(3) is return a JRPMContent instance<br>
   * @throws Exception on any application exception occurred
   */
  public List update(Connection connection, List para) throws Exception {
    // Update is delete followed by reinsert under the same receipt and condition references.
    StringBuffer msg = new StringBuffer("Process Transaction Success");
    boolean result = true;
    BeanUtility butil = new BeanUtility();
    String userid = getGlobal().getFsUser();
    String frombranch = (String) getGlobal().getFsVar("fsFrombranch");
    String tobranch = (String) getGlobal().getFsVar("fsTobranch");
    String userbranch = getGlobal().getFsBranch();
    Date logondate = butil.parseSQLDate(getGlobal().getFsDate());
    if (frombranch == null) {
      frombranch = "00";
    }
    if (tobranch == null) {
      tobranch = "99";
    }
    if (userbranch == null) {
      userbranch = "";
    }
    if (logondate == null) {
      logondate = new Date(System.currentTimeMillis());
    }
    JRPMContent jrpm = (JRPMContent) para.get(0);
    Vector jcqvec = (Vector) para.get(1);
    CBContent cbcon = (CBContent) para.get(2);

    SmartLibrary lib = new SmartLibrary(this);
    CreditBalanceLibrary cblib = new CreditBalanceLibrary(this);
    String subtype = "1";
    Date effdate = jrpm.getEffdate();
    // transtype2 may change if the effective date moved relative to the logon date, which can
    // change the CB reference type.
    jrpm.setTranstype2(getContrastTranstype(jrpm.getTranstype2(),logondate,effdate));
    result = true;
    String reftype = cblib.getCBReftype(connection, jrpm.getTranstype1(),
                                        jrpm.getTranstype2(), subtype);
    if (reftype == null) {
      result = false;
      msg = new StringBuffer(100);
      msg.append("#GEN016,Validate Reftype Error,[");
      msg.append(jrpm.getTranstype1() + ",")
          .append(jrpm.getTranstype2() + ",")
          .append(subtype + "]");
    }
    if (result) {
      // A new CB running number is taken only when the reference type changed; it is dated with
      // the existing CB ref date.
      if (!reftype.equals(cbcon.getCbreftype())) {
        Date cbrefdate = cbcon.getCbrefdate();
        String runno = lib.genRunning(connection, reftype,
                                      userbranch, cbrefdate);
        if (runno != null) {
          String cbrefno = runno;
          cbcon.setCbreftype(reftype);
          cbcon.setCbrefno(cbrefno);
        }
        else {
          result = false;
          msg = new StringBuffer("Generate running fail");
        }
      }
    }
    if (result) {
      Timestamp stamp = lib.getServerTimestamp(connection);
      if (stamp == null) {
        stamp = futil.getCurrentTimestamp();
      }
      Date editdate = new Date(stamp.getTime());
      Time edittime = new Time(stamp.getTime());
      // The old rows are soft-deleted and any posted balance returned before the rewrite; a
      // failure here skips the reinsert.
      String errmsg = deleteRVCD(connection, jrpm.getRefer(),
                                 jrpm.getCDRefer(), userid, userbranch, editdate,
                                 edittime);
      if (errmsg == null) {

        if (cbcon.getPostdate() != null) {
          ResultObject robj = cblib.returnMCBL(connection, cbcon,
                                               jrpm.getAccount(), jrpm.getXchgmkt(),
                                               jrpm.getOldpayamt(),
                                               cbcon.getMatcashamt(),
                                               cbcon.getMatmargamt(),
                                               cbcon.getMatavail(),
                                               cbcon.getMatavailmarg());
          if (robj != null && !robj.getResult()) {
            result = false;
            msg = new StringBuffer(robj.getMsg());
          }
        }
      }
      else {
        result = false;
        msg = new StringBuffer(errmsg);
      }
      if (result) {
        errmsg = deleteJCF(connection, jrpm.getCDRefer());
        if (errmsg != null) {
          result = false;
          msg = new StringBuffer(errmsg);
        }
      }
    }
    JCBLContent jcbl = null;
    
    if (result) {

      // The existing CB refer and seqno are reused, so the new JCBL keeps the old sequence
      // position.
      ResultObject robj = insertTable(connection, jrpm, jcqvec,
                                        jrpm.getRefer(),
                                        jrpm.getCDRefer(),
                                        cbcon.getCBRefer(),
                                        cbcon.getSeqno()+"");
      if (robj != null) {
        if (!robj.getResult()) {
          result = false;
          msg = new StringBuffer(robj.getMsg());
        }
        else {
          jcbl = (JCBLContent)robj.get("jcbl");
        }
      }
    }
    para = new Vector();
    para.add(new Boolean(result));
    para.add(msg);
    para.add(jcbl);
    para.add(jrpm);
    return para;

  }

  
}
