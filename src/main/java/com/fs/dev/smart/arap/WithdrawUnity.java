/*
 * Writes, reads, rewrites and flags as deleted one transaction stored across the jcdm, jcdd, mcq,
 * jcbl, jjcbl and jcf tables, all keyed by a refer built as type-yyyyMMdd-run number. insert draws
 * new refers through genRunningRefer and writes every table through insertTable. update flags the
 * current rows deleted with deleteRVCD, gives back matched amounts when the balance row was
 * posted, removes the jcf row and writes everything again through insertTable under the same
 * refer; delete does the same steps without the rewrite. retrieve supplies the jcdm, cheques and
 * CBContent that update and delete take as input, and the shared alib field must be built before
 * the AccountContent overload of setFillingAccountInfo runs. Apart from main, no method commits,
 * so the caller owns the transaction on the connection.
 */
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
import com.fs.dev.smart.db.MCQContent;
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
import com.fs.dev.smart.utils.SmartUtilities;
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
import java.util.Map;
import java.util.Vector;

/**
 * Runs as an ArapUnity and reads user, branch, branch range and logon date from getGlobal() each
 * time an operation needs them; missing globals get defaults rather than failing.
 */
public class WithdrawUnity extends ArapUnity {
    /**
     * Added to amounts in insertTable so the three remain amounts start equal to jcdm's amount;
     * several methods also declare a local zero of the same value.
     */
    private BigDecimal zero = new BigDecimal(0);
    private FsUtility  futil = new FsUtility();
    private BeanFormat bformat = new BeanFormat();
    /**
     * Shared state between calls: the edit-stamp setFilling rebuilds it for jcdm's account, the
     * connection overload of setFillingAccountInfo creates it only when null, and the
     * AccountContent overload reads it with no null check.
     */
    private AccountLibrary alib = null;
    private DBLibrary dblib = new DBLibrary();
    /**
     * Name of the properties file under /config whose BLANK entry lists the transtype2 codes that
     * retrieve accepts.
     */
    private static final String TRANSACTIONTYPE = "CBWdTransactionType";
  public WithdrawUnity() {
    super();
  }
  public WithdrawUnity(RelatableInterface parent) {
    super(parent);
  }
    // -----------------------------------------------------------------------------
    //
    // [Method]
    //
    public List delete(Connection connection, JCDMContent jcdm, CBContent cbcon)
        throws Exception {
        // Packs the arguments in the order delete(Connection, List) reads them, jcdm at index 0
        // and the balance content at index 1; both normally come from retrieve, with jcdm's old
        // amount set to the stored amount so the reversal gives back what was matched.
        Vector vector = new Vector();
        vector.add(jcdm);
        vector.add(cbcon);

        return delete(connection, vector);
    }

    /**
     * Deletes posted record form table by primary key
     *
     * @param connection javax.sql.Connection
     * @param para java.util.List
     * @return java.util.List
     */
    public List delete(Connection connection, List para) throws Exception {
        // Flags the rows deleted through deleteRVCD, then, only for a posted balance row, returns
        // the old amount and the four matched amounts through returnMCBL, and only after both
        // succeed removes the jcf row. cbcon must not be null. The reply holds a Boolean, the
        // message buffer and jcdm; the message keeps its success text unless a step fails.
        System.out.println("delete transaction");

        // Result message
        StringBuffer msg = new StringBuffer("Process Transaction Success");
        boolean result = true;

        // [Declaration] //
        BeanUtility butil     = new BeanUtility();
        String userid         = getGlobal().getFsUser();
        String frombranch     = getGlobal().getFsVar("fsFrombranch");
        String tobranch       = getGlobal().getFsVar("fsTobranch");
        String userbranch = getGlobal().getFsBranch();
        Date logondate        = butil.parseSQLDate(getGlobal().getFsDate());

        if (frombranch == null)   frombranch   = "00";
        if (tobranch == null)     tobranch     = "99";
        if (userbranch == null)   userbranch   = "";
        // Without a logon date in the globals the current local date is used.
        if (logondate == null)    logondate    = new Date(System
                .currentTimeMillis());

        // Get jcdm data
        JCDMContent jcdm = (JCDMContent) para.get(0);
        CBContent cbcon = (CBContent) para.get(1);

        // Library
        SmartLibrary lib = new SmartLibrary(this);
        CreditBalanceLibrary cblib = new CreditBalanceLibrary(this);

        // [Body] //
        Timestamp stamp = lib.getServerTimestamp(connection);

        // Server time is preferred so the edit stamps follow the database clock; the local clock
        // is only used when the library returns null.
        if (stamp == null)
            stamp = futil.getCurrentTimestamp();

        // Date and time are split from one timestamp, so jcdm and the flagged rows carry the same
        // edit moment.
        Date editdate = new Date(stamp.getTime());
        Time edittime = new Time(stamp.getTime());

        jcdm.setEditdate(editdate);
        jcdm.setEdittime(edittime);

        // Delete transaction. Set set_delflag = '1' in MCQ (PAYMENT), JCDM, JCDD, JCBL
        String errmsg = deleteRVCD(
            connection,
            jcdm.getCDRefer(),
            jcdm.getCDRefer(),
            userid,
            userbranch,
            editdate,
            edittime);

        // deleteRVCD returns null on success and also when the refer has a blank part, in which
        // case nothing was flagged but the flow still goes on as a success.
        if (errmsg == null) {
            result = true;

            // Only a balance row with a post date has its matched amounts returned; an unposted
            // row skips the reversal.
            if (cbcon.getPostdate() != null) {
                // Return matching amount
                ResultObject robj = cblib.returnMCBL(
                    connection,
                    cbcon,
                    jcdm.getAccount(),
                    jcdm.getXchgmkt(),
                    jcdm.getOldamt(),
                    cbcon.getMatcashamt(),
                    cbcon.getMatmargamt(),
                    cbcon.getMatavail(),
                    cbcon.getMatavailmarg());

                // A null ResultObject counts as success; only an explicit false result fails the
                // delete.
                if (robj != null) {
                    if (!robj.getResult()) {
                        result = false;
                        msg    = new StringBuffer(robj.getMsg());
                    }
                }
            }
        } else {
            result = false;
            msg = new StringBuffer(errmsg);
        }

        // jcf is removed only after the flagging and the reversal succeeded; on any earlier
        // failure it is left in place.
        if (result) {
            errmsg = deleteJCF(connection, jcdm.getCDRefer());

            if (errmsg != null) {
                result = false;
                msg = new StringBuffer(errmsg);
            }
        }

        // para is replaced rather than cleared, so the caller's input list keeps its contents.
        para = new Vector();

        // [Result] //
        para.add(new Boolean(result));
        para.add(msg);
        para.add(jcdm);

        return para;
    }

    // -----------------------------------------------------------------------------
    //
    // [Method] delete cash balance transaction from jcf table
    //
    private String deleteJCF(
                    Connection connection,
                    String cdrefer)
                        throws Exception {
        // Result message
        StringBuffer msg = new StringBuffer("#GEN001,Delete Transaction");

        // A null refer returns the generic delete error; a refer with any blank part returns null,
        // which callers read as success with no row deleted.
        if (cdrefer == null) return msg.toString();

        // [Declaration] //
        String cdreftype = futil.subStr(cdrefer, 1, 2).trim();
        // The refer is split at fixed positions into type, date and number, the layout
        // genRunningRefer builds: two-letter type, dash, eight-digit date, dash, run number.
        String cdrefdate = futil.subStr(cdrefer, 4, 11).trim();
        String cdrefno   = futil.subStr(cdrefer, 13, 17).trim();

        if (cdreftype.equals("") || cdrefdate.equals("") || cdrefno.equals("")) {
            return null;
        }

        // The date part must parse as yyyyMMdd; it is bound as a SQL date while type and number
        // are bound as strings.
        Date cddate = FsUtility.strToDate(cdrefdate, "yyyyMMdd");

        // [Delete JCF] //
        msg = new StringBuffer("Execute SQL Error:Delete Transaction (JCF)");
        StringBuffer SQL = new StringBuffer(500);

        // delete jcf
        SQL.append("delete from jcf ");
        // Unlike the other tables, jcf rows are removed outright, and insertTable calls this
        // before it writes a new jcf row for the same refer.
        SQL.append("where s_reftype = ? ");
        SQL.append("and s_refdate = ? ");
        SQL.append("and s_refno = ? ");
        System.out.println(SQL);
        System.out.println("1=" + cddate);

        PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
        // If the driver gives no statement, the SQL error text is returned and nothing is deleted.
        if (pSQL == null) return msg.toString();

        pSQL.setString(1, cdreftype);
        pSQL.setDate(2, cddate);
        pSQL.setString(3, cdrefno);
        // Zero affected rows is not treated as an error.
        pSQL.executeUpdate();
        pSQL.close();

        return null;
    }

    // -----------------------------------------------------------------------------
    //
    // [Method] delete withdraw transaction from mcq, jcdm, jcdd, jcbl, jjcbl tables
    //
    private String deleteRVCD(
                    Connection connection,
                    String rvrefer,
                    String cdrefer,
                    String userid,
                    String userbranch,
                    Date editdate,
                    Time edittime)
                        throws Exception {
        // Result message
        StringBuffer msg = new StringBuffer("#GEN001,Delete Transaction");

        // Any null argument returns the generic delete error, which callers treat as failure.
        if (rvrefer == null) return msg.toString();
        if (cdrefer == null) return msg.toString();
        if (userid == null)  return msg.toString();
        if (userbranch == null) return msg.toString();

        // [Declaration] //
        String rvreftype = futil.subStr(rvrefer, 1, 2).trim();
        // rvrefer is split and checked for blank parts, but the WHERE clause of each of the five
        // updates uses only the cdrefer parts.
        String rvrefdate = futil.subStr(rvrefer, 4, 11).trim();
        String rvrefno   = futil.subStr(rvrefer, 13, 17).trim();

        String cdreftype = futil.subStr(cdrefer, 1, 2).trim();
        String cdrefdate = futil.subStr(cdrefer, 4, 11).trim();
        String cdrefno   = futil.subStr(cdrefer, 13, 17).trim();

        // A blank part in either refer returns null without touching any table, which callers read
        // as success.
        if (rvreftype.equals("") || rvrefdate.equals("") || rvrefno.equals("")
            || cdreftype.equals("") || cdrefdate.equals("") || cdrefno.equals("")) {
            return null;
        }

        java.sql.Date rvdate = FsUtility.strToDate(rvrefdate, "yyyyMMdd");
        Date cddate = FsUtility.strToDate(cdrefdate, "yyyyMMdd");

        // [Delete MCQ] //
        msg = new StringBuffer("Execute SQL Error:Delete Transaction (MCQ)");
        // msg is set to the step's error text before each statement, so a null from
        // prepareStatement names the table reached; a SQLException is thrown instead and carries
        // its own message.
        StringBuffer SQL = new StringBuffer(500);

        // delete mcq
        SQL.append("update mcq set s_delflag = '1' ");
        // Only live rows with s_delflag '0' are flagged, so repeating the call for the same refer
        // changes nothing.
        SQL.append("where s_delflag = '0' ");
        SQL.append("and s_cdreftype = ? ");
        SQL.append("and s_cdrefdate = ? ");
        SQL.append("and s_cdrefno = ? ");
        System.out.println(SQL);
        System.out.println("1=" + cdrefdate);

        PreparedStatement pSQL = null;
        // The updates run in the order mcq, jcdm, jcdd, jcbl, jjcbl with no commit; if one throws,
        // the flags already set stay in the caller's open transaction.
        try {
        pSQL = connection.prepareStatement(SQL.toString());
        if (pSQL == null) return msg.toString();

        pSQL.setString(1, cdreftype);
        pSQL.setDate(2, cddate);
        pSQL.setString(3, cdrefno);
        pSQL.executeUpdate();
        pSQL.close();

        // [Delete JCDM] //
        msg = new StringBuffer("Execute SQL Error:Delete Transaction (JCDM)");
        SQL = new StringBuffer(500);

        // delete jcdm
        SQL.append("update jcdm set s_delflag = '1', ");
        // jcdm alone also records the user and branch that flagged it; jcdd gets only the edit
        // stamp, and mcq, jcbl and jjcbl only the flag.
        SQL.append("s_userid = ?, ");
        SQL.append("s_userbranch = ?, ");
        SQL.append("s_editdate = ?, s_edittime = ? ");
        SQL.append("where s_delflag = '0' ");
        SQL.append("and s_cdreftype = ? ");
        SQL.append("and s_cdrefdate = ? ");
        SQL.append("and s_cdrefno = ? ");
        System.out.println(SQL);
        System.out.println("1=" + editdate);
        System.out.println("2=" + edittime);
        System.out.println("3=" + cddate);

        pSQL = connection.prepareStatement(SQL.toString());
        if (pSQL == null) return msg.toString();

        // Parameters follow the SQL text order: user, branch, edit date, edit time, then the three
        // refer parts.
        pSQL.setString(1, userid);
        pSQL.setString(2, userbranch);
        pSQL.setDate(3, editdate);
        pSQL.setTime(4, edittime);
        pSQL.setString(5, cdreftype);
        pSQL.setDate(6, cddate);
        pSQL.setString(7, cdrefno);

        pSQL.executeUpdate();
        pSQL.close();

        // [Delete JCDD] //
        msg = new StringBuffer("Execute SQL Error:Delete Transaction (JCDD)");
        SQL = new StringBuffer(500);

        // delete jcdd
        SQL.append("update jcdd set s_delflag = '1', ");
        SQL.append("s_editdate = ?, s_edittime = ? ");
        SQL.append("where s_delflag = '0' ");
        SQL.append("and s_cdreftype = ? ");
        SQL.append("and s_cdrefdate = ? ");
        SQL.append("and s_cdrefno = ? ");
        System.out.println(SQL);
        System.out.println("1=" + editdate);
        System.out.println("2=" + edittime);
        System.out.println("3=" + cddate);

        pSQL = connection.prepareStatement(SQL.toString());
        if (pSQL == null) return msg.toString();

        pSQL.setDate(1, editdate);
        pSQL.setTime(2, edittime);
        pSQL.setString(3, cdreftype);
        pSQL.setDate(4, cddate);
        pSQL.setString(5, cdrefno);

        pSQL.executeUpdate();
        pSQL.close();

        // [Delete JCBL] //
        msg = new StringBuffer("Execute SQL Error:Delete Transaction (JCBL)");
        SQL = new StringBuffer(500);

        // delete jcbl
        SQL.append("update jcbl set s_delflag = '1' ");
        SQL.append("where s_delflag = '0' ");
        SQL.append("and s_cdreftype = ? ");
        SQL.append("and s_cdrefdate = ? ");
        SQL.append("and s_cdrefno = ? ");

        System.out.println(SQL);
        System.out.println("1=" + cdrefdate);

        pSQL = connection.prepareStatement(SQL.toString());
        if (pSQL == null) return msg.toString();
    
        pSQL.setString(1, cdreftype);
        pSQL.setDate(2, cddate);
        pSQL.setString(3, cdrefno);
        pSQL.executeUpdate();
        pSQL.close();

        // [Delete JJCBL] //
        msg = new StringBuffer("Execute SQL Error:Delete Transaction (JJCBL)");
        SQL = new StringBuffer(500);

        // delete jjcbl
        SQL.append("update jjcbl set s_delflag = '1' ");
        SQL.append("where s_delflag = '0' ");
        SQL.append("and s_cdreftype = ? ");
        SQL.append("and s_cdrefdate = ? ");
        SQL.append("and s_cdrefno = ? ");
        System.out.println(SQL);

        pSQL = connection.prepareStatement(SQL.toString());
        if (pSQL == null) return msg.toString();
    
        pSQL.setString(1, cdreftype);
        pSQL.setDate(2, cddate);
        pSQL.setString(3, cdrefno);
        pSQL.executeUpdate();
        }
        finally {
            // Only the last prepared statement can still be open here; closing an already closed
            // statement has no effect under JDBC, so a failure after an inline close is handled
            // too.
            if (pSQL != null) {
                pSQL.close();
            }
        }

        return null;
    }

    @Override
    public String fetchVersion() {
        // String.valueOf turns a null parent version into the text null instead of failing, and
        // this class then appends its own name=revision line.
        StringBuilder buf = new StringBuilder(String.valueOf(super.fetchVersion()));

        buf.append(WithdrawUnity.class).append("=$Revision$\n");

        return buf.toString();
    }

    /**
     * Generates running for Credit Note Reference (CD)
     * and Receive Voucher Reference (RV) refer_rv
     * @param connection java.sql.Connection
     * @param param KnParameter
     * 	logondate java.sql.Date
     * 	reftype	String
     * 	userbranch String
     * 	transtype1 String
     * 	transtype2 String
     * 	subtype String
     * @return String
     */
    private String genRunningRefer(Connection connection, KnParameter param)
        throws Exception {
        // Result message
        StringBuffer msg = new StringBuffer("Invalid parameters on generate new running number");

        // Results go back through param: on success the method returns null and sets rvrefer,
        // rfrefer and cdrefer; any failure returns a message and leaves them unset. All six inputs
        // are required.
        if (param == null) return msg.toString();

        // [Initial] //
        Date logondate    = (Date) param.getObject("logondate");
        String reftype    = param.getString("reftype");
        String userbranch = param.getString("userbranch");
        String transtype1 = param.getString("transtype1");
        String transtype2 = param.getString("transtype2");
        String subtype    = param.getString("subtype");

        if (logondate == null) return msg.toString();
        if (reftype == null)  return msg.toString();
        if (userbranch == null) return msg.toString();
        if (transtype1 == null) return msg.toString();
        if (transtype2 == null) return msg.toString();
        if (subtype == null) return msg.toString();

        System.out.println("valid parameters");

        CreditBalanceLibrary cblib = new CreditBalanceLibrary(this);

        // Get Reftype in TCBR
        String rftype = cblib.getCBReftype(
            connection,
            transtype1,
            transtype2,
            subtype);

        // rftype is the reference type TCBR gives for the transtype1, transtype2 and subtype
        // combination; without one no rfrefer can be built, and the message names the combination.
        if (rftype == null) {
            msg = new StringBuffer("#GEN016,Validate Reftype,[");
            msg.append(transtype1).append("-");
            msg.append(transtype2).append("-");
            msg.append(subtype).append("]");

            return msg.toString();
        }

        msg = new StringBuffer("#GEN002,Get New Running Number");

        SmartLibrary lib = new SmartLibrary(this);

        // Get running number of the given reftype
        String arunno = lib.genRunning(
            connection,
            reftype,
            userbranch,
            logondate);

        // Two separate running numbers are drawn, one for the caller's reftype and one for rftype,
        // both per user branch and logon date; if the second fails, the first has already been
        // drawn.
        if (arunno == null) return msg.toString();
        System.out.println(reftype + "=" + arunno);

        // Get running number of the reftype from TCBR
        String brunno = lib.genRunning(
            connection,
            rftype,
            userbranch,
            logondate);

        if (brunno == null) return msg.toString();
        System.out.println(rftype + "=" + brunno);

        // Get running
        String refdate = futil.dateToStr(logondate, "yyyyMMdd");

        // Example: with reftype CN and a run number 00012, rvrefer becomes CN-yyyyMMdd-00012 with
        // the logon date in the middle; rfrefer uses rftype and its own run number, and cdrefer is
        // built exactly like rvrefer, so the two always hold equal text.
        StringBuffer buf = new StringBuffer(reftype);
        buf.append("-");
        buf.append(refdate);
        buf.append("-");
        buf.append(arunno);

        // Receive,Payment Voucher Refer
        param.setValue("rvrefer", buf.toString());

        buf = new StringBuffer(rftype);
        buf.append("-");
        buf.append(refdate);
        buf.append("-");
        buf.append(brunno);

        // Reference Receive Voucher
        param.setValue("rfrefer", buf.toString());

        buf = new StringBuffer(reftype);
        buf.append("-");
        buf.append(refdate);
        buf.append("-");
        buf.append(arunno);

        // Credit Note Refer
        param.setValue("cdrefer", buf.toString());

        return null;
    }

    // -----------------------------------------------------------------------------
    //
    // [Method] Get cheque details from mcq table
    //
    private Vector getChequeDetail(Connection connection, String refer)
        throws Exception {
        // Returns each live mcq row for the refer as an MCQContent in the order the database
        // returns them; a blank refer part or a null statement gives an empty Vector, never null.
        Vector result = new Vector();

        // [Declaration] //
        String reftype = futil.subStr(refer, 1, 2).trim();
        String refdate = futil.subStr(refer, 4, 11).trim();
        String refno   = futil.subStr(refer, 13, 17).trim();

        if (reftype.equals("") || refdate.equals("") || refno.equals("")) {
            return result;
        }

        Date cddate = FsUtility.strToDate(refdate, "yyyyMMdd");

        StringBuffer SQL = new StringBuffer("select * from mcq ");

        SQL.append("where s_delflag='0' ");
        SQL.append("and s_cdreftype=? ");
        SQL.append("and s_cdrefdate=? ");
        SQL.append("and s_cdrefno=? ");
        System.out.println(SQL);
        System.out.println("Param ");
        System.out.println("1=" + refdate);

        PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
        if (pSQL == null) return result;

        pSQL.setString(1, reftype);
        pSQL.setDate(2, cddate);
        pSQL.setString(3, refno);
        ResultSet rs = pSQL.executeQuery();

        while (rs.next()) {
            MCQContent mcq = new MCQContent();

            mcq.fetchResult(rs);
            result.addElement(mcq);
        }

        close(rs);

        return result;
    }

    // -----------------------------------------------------------------------------
    //
    // [Method]
    //
    public List insert(Connection connection, JCDMContent jcdm, MCQContent mcq)
        throws Exception {
        // The single cheque is wrapped in a Vector because insertTable writes one mcq row per
        // element.
        Vector mcqvec = new Vector();
        mcqvec.add(mcq);

        Vector vector = new Vector();
        vector.add(jcdm);
        vector.add(mcqvec);

        return insert(connection, vector);
    }

    /**
     * Inserts credit note and references voucher transactions
     *
     * @param connection javax.sql.Connection
     * @param para java.util.List
     *  1. bean.JCDMContent
     *  2. java.util.Vector element is bean.MCQContent
     * @return java.util.List
     */
    public List insert(Connection connection, List para) throws Exception {
        // Classifies jcdm by its customer account, draws refers with reftype CN, fetches a
        // sequence number, then writes all tables through insertTable. jcdm needs its account,
        // amount, due date and transtype2 beforehand, and the cheque Vector must not be null.
        System.out.println("insert transaction");

        // Result message
        StringBuffer msg = new StringBuffer("Process Transaction Success");
        boolean result = true;

        // [Declaration] //
        BeanUtility butil          = new BeanUtility();
        String userbranch      = getGlobal().getFsBranch();
        Date logondate             = butil.parseSQLDate(getGlobal().getFsDate());

        if (userbranch == null) userbranch = "";
        if (logondate == null) logondate = new Date(System.currentTimeMillis());

        // variables
        String rvrefer = null;
        JCBLContent jcbl = null;

        // Get jcdm data
        JCDMContent jcdm = (JCDMContent) para.get(0);
        Vector mcqvec    = (Vector) para.get(1);

        // Library
        CreditBalanceLibrary cblib = new CreditBalanceLibrary(this);
        String cashflag = cblib.getCashBalanceFlag(connection, jcdm.getAccount());

        if (cashflag == null) cashflag = "";

        /*
            jcdm.s_transtype1
                = '6' cash balance
                = '1' credit balance
        */
        jcdm.setTranstype1("6");
        // transtype1 is 6 only when custacct is exactly 6 and 1 otherwise, a null custacct
        // included; insertTable applies the same rule, so the two must stay in step.
        if (!"6".equals(jcdm.getCustacct())) jcdm.setTranstype1("1");

        String subtype = "0"; // subtype
        KnParameter param = new KnParameter();

        param.add("logondate", logondate);
        param.add("reftype", "CN");
        param.add("userbranch", userbranch);
		param.add( "transtype1" , jcdm.getTranstype1() );

        param.add("transtype2", jcdm.getTranstype2() );

        param.add("subtype", subtype);

        // genRunningRefer checks the TCBR reference type and draws both running numbers; a
        // non-null return is an error message.
        String errmsg = genRunningRefer(connection, param);

        if (errmsg == null) {
            result = true;

            // get rvrefer from generate running
            rvrefer = param.getString("rvrefer");

            String cdrefer = param.getString("cdrefer");
            String rfrefer = param.getString("rfrefer"); // reference receive refer
            if (rvrefer == null) result = false;
            if (cdrefer == null) result = false;
            if (rfrefer == null) result = false;

            if (result) {
                // Generate running Credit-Balance
                // Inserts: JCBL, JCDM, JCDD, MCQ
                String maxseqno = cblib.getMaxSeqNo(
                    connection,
                    logondate,
                    1000,
                    false,
                    "");

                // A missing or blank sequence number becomes 0; insertTable turns it into a
                // BigDecimal for jcbl, so it must be numeric text.
                if (maxseqno == null || maxseqno.trim().equals("")) maxseqno = "0";

                ResultObject robj = insertTable(
                    connection,
                    jcdm,
                    mcqvec,
                    rvrefer,
                    cdrefer,
                    rfrefer,
                    maxseqno);

                // A null ResultObject leaves result true while jcbl in the reply stays null.
                if (robj != null) { // add result message
                    if (!robj.getResult()) {
                        result = false;
                        msg = new StringBuffer(robj.getMsg());
                    } else { // Get JCBL data
                        result = true;
                        jcbl = (JCBLContent) robj.get("jcbl");
                    }
                }
            }
        } else {
            result = false;
            msg = new StringBuffer(errmsg);
        }

        // The reply is a new list: Boolean result, message buffer, the inserted jcbl (null on
        // failure) and jcdm with its refers and stamps filled in.
        para = new Vector();

        // [Result] //
        para.add(new Boolean(result));
        para.add(msg);
        para.add(jcbl);
        para.add(jcdm);

        return para;
    }

    // -----------------------------------------------------------------------------
    //
    // [Method]
    //
    private ResultObject insertTable(
                    Connection conn,
                    JCDMContent jcdm,
                    Vector mcqvec,
                    String rvrefer,
                    String cdrefer,
                    String rfrefer, // from receive rvrefer
                    String maxseqno)
                        throws Exception {
        // Writes jcdm, jcdd and each cheque, then jcbl and possibly jcf when the earlier steps
        // succeed, using refers already generated; the ResultObject carries result, message and
        // the jcbl under key jcbl, and rows written before a failure are not removed here.
        ResultObject robject = new ResultObject(false);

        // Result message
        StringBuffer msg = new StringBuffer("Process Transaction Error ");
        boolean result = true;

        // [Declaration] //
        String frombranch  = getGlobal().getFsVar("fsFrombranch");
        String tobranch    = getGlobal().getFsVar("fsTobranch");
        String userbranch = getGlobal().getFsBranch();
        String userid      = getGlobal().getFsUser();

        SmartLibrary lib = new SmartLibrary(this);
        BeanUtility butil      = new BeanUtility();
        Date logondate         = butil.parseSQLDate(getGlobal().getFsDate());

        if (frombranch == null)   frombranch   = "00";
        if (tobranch == null)     tobranch     = "99";
        if (userbranch == null)   userbranch   = "";
        if (logondate == null)    logondate    = new Date(System.currentTimeMillis());

        CreditBalanceLibrary cblib = new CreditBalanceLibrary(this);

        // [Balance update] //
        // fillings JCDM after generate references voucher
        setFilling(conn, logondate, jcdm);
        // The remain, due-remain and cheque-pass remain amounts all start at the full amount; they
        // must be set before setFilling copies them to jcdd, which calls add on each.
        jcdm.setRemainamt(jcdm.getAmt().add(zero));
        jcdm.setDueremainamt(jcdm.getAmt().add(zero));
        jcdm.setChqpassremainamt(jcdm.getAmt().add(zero));
        jcdm.setCheqpostdate(logondate);
        jcdm.setCDRefer(cdrefer);
        jcdm.setUserid(userid);
        jcdm.setUserbranch(userbranch);

        String cashflag = cblib.getCashBalanceFlag(conn, jcdm.getAccount());
        if (cashflag == null) cashflag = "";

        /*
            jcdm.s_transtype1
                = '6' cash balance
                = '1' credit balance
        */
        jcdm.setTranstype1("6");
        // havestock becomes 1 only for custacct 6 when isShareRemain returns true; it is stored on
        // jcbl and passed to updateMCBL as a boolean.
        String havestock = "0";

        if (!"6".equals(jcdm.getCustacct())) {
            jcdm.setTranstype1("1");
        } else {
            boolean isr = cblib.isShareRemain(
                conn,
                jcdm.getCustacct(),
                jcdm.getCustcode());

            if (isr) havestock = "1";
        }

        String subtype     = "0"; // subtype
        Date dueDate       = jcdm.getDuedate();
        // CBCONFIRMPOST equal to 1 gives jcbl a post date and updates the matching amounts in this
        // same call; any other value, or null, which counts as 0, skips both.
        String confirmpostflag = dblib.getTCC2String(
            conn,
            "CBCONFIRMPOST",
            "");

        if (confirmpostflag == null) confirmpostflag = "0";

        JCBLContent jcbl = new JCBLContent();
        // The rule is looked up with subtype 0 and a final argument 0; with no rule nothing is
        // written and the message names the transtype condition.
        TCBRContent tcbr = cblib.getCBRule(
            conn,
            jcdm.getTranstype1(),
            jcdm.getTranstype2(),
            subtype,
            "0");

        if (tcbr != null) {
            JCDDContent jcdd = new JCDDContent();

            // subtype is set before the fills so jcdd and jcbl copy it.
            jcdm.setSubtype(subtype);
            // Fillings jcdd
            jcdd.setRefer(rfrefer);
            setFilling(jcdm, jcdd);

            // Fillings jcbl
            setFilling(jcdm, jcbl);
            jcbl.setRule(tcbr);

            // Get paytype from MCQ
            String paymenttype = "";

            // The pay type comes from the first cheque only and is blank when there are none; the
            // old pay type is set to the same value.
            if (mcqvec != null && mcqvec.size() > 0) {
                MCQContent mcq = (MCQContent) mcqvec.elementAt(0);

                paymenttype = mcq.getPaytype();
            }

            jcdm.setPaytype(paymenttype);
            jcdm.setOldpaytype(paymenttype);

            // Set old paytpe = paytype

            // Get holdflag from TCC2
            String holdflag = dblib.getTCC2String(
                conn,
                "WCHOLDCHEQ",
                "");

            // WCHOLDCHEQ blank or null means 0, and any value other than 1 goes to the cheques
            // unchanged; 1 turns into 2 when the due date is after jcdd's refdate and into 0
            // otherwise.
            if (holdflag == null || holdflag.trim().equals("")) holdflag = "0";

            if (holdflag.equals("1")) { // Hold if is postdate cheques
                holdflag = "0";

                String duedate = bformat.formatDate(jcdm.getDuedate(), "yyyyMMdd");
                String refdate = bformat.formatDate(jcdd.getRefdate(), "yyyyMMdd");

                // yyyyMMdd strings sort in date order, so a due date one day after the refdate
                // compares positive and gives 2, while equal dates give 0.
                if (duedate.compareTo(refdate) > 0) {
                    holdflag = "2"; // Hold posdate cheques
                }
            }

            // Set Gen-Date
            int skipday = cblib.getGenDayTCBS(
                conn,
                jcdm.getTranstype1(),
                jcdm.getTranstype2(),
                subtype);

            // A skipday of zero uses the logon date; otherwise the gen date is the bank date
            // skipday away, left unset if getBankDate returns null.
            if (skipday != 0) {
                java.util.Date bankdate = butil.getBankDate(logondate, skipday);

                if (bankdate != null)
                    jcbl.setGendate(new Date(bankdate.getTime()));
            } else {
                jcbl.setGendate(logondate);
            }

            if (confirmpostflag.equals("1")) jcbl.setPostdate(logondate);

            // [insert] //
            jcdm.insert(conn);
            // jcdm and jcdd are inserted before the cheques and before any balance update, so a
            // later failure leaves them in the caller's transaction.
            jcdd.insert(conn);

            if (result) {
                // setFilling resets each cheque's cdseqno to 1, so adding i numbers three cheques
                // 1, 2, 3 in list order.
                for (int i = 0; i < mcqvec.size(); i++) {
                    MCQContent mcq = (MCQContent)mcqvec.elementAt(i);
                    setFilling(jcdm, mcq); // Fillings mcq
                    mcq.setHoldflag(holdflag);
                    mcq.setRPRefer(rvrefer);
                    mcq.setCdseqno(mcq.getCdseqno() + i);

                    // Keep the voucher refer only for payment vouchers
                    if (!"PV".equals(mcq.getRpreftype())) mcq.setRPRefer(null);

                    mcq.insert(conn);
                }
            }

            BigDecimal zero = new BigDecimal(0);
            BigDecimal matcash = new BigDecimal(0);
            BigDecimal matmarg = new BigDecimal(0);

            // Matching runs only when posting is confirmed, with the TCBR rule, the cash flag and
            // the full amount; a false result stops jcbl and jcf from being written.
            if (result && confirmpostflag.equals("1")) {
                // update matching amount
                CBRule cbrule = (CBRule) tcbr;
                ResultObject cobj = cblib.updateMCBL(
                    conn,
                    cbrule,
                    subtype,
                    jcdm.getAccount(),
                    jcdm.getXchgmkt(),
                    cashflag,
                    jcdm.getCustacct(),
                    jcdm.getCustcode(),
                    jcdm.getAmt(),
                    (havestock.equals("1")));

                if (cobj != null) {
                    if (cobj.getResult()) {
                        matcash = (BigDecimal) cobj.get("matcash");
                        matmarg = (BigDecimal) cobj.get("matmarg");
                    } else {
                        result = false;
                        msg = new StringBuffer(cobj.getMsg());
                    }
                }
            }

            if (result) {
                // jcbl's balance refer and refer are both rfrefer; update passes cbcon's CB refer
                // here, so rewritten rows stay under that refer.
                jcbl.setCBRefer(rfrefer);
                jcbl.setRefer(rfrefer);

                // Sequence NO.
                jcbl.setSeqno(new BigDecimal(maxseqno));

                jcbl.setHavestock(havestock);
                jcbl.setMatcashamt(null);
                jcbl.setMatmargamt(null);

                jcbl.insert(conn);
            }

            // insert jcf
            if (result) {
                // Any old jcf row for the refer is removed first; a new one is written only when
                // the due date, compared as yyyyMMdd text, is before the logon date, so a due date
                // today or later leaves no jcf row.
                String errmsg = deleteJCF(conn, cdrefer);

                if (errmsg == null) {
                    String duedate     = futil.dateToStr(jcdm.getDuedate(), "yyyyMMdd");
                    String ldate       = futil.dateToStr(logondate, "yyyyMMdd");

                    if (duedate.compareTo(ldate) < 0) {
                        // insert new jcf
                        JCFContent jcf = new JCFContent();

                        // setFilling draws a CF running number for the branch as the confirm
                        // number.
                        setFilling(conn, jcf, logondate, userbranch, getGlobal().getFsProg());
                        jcf.setRefer(cdrefer);
                        jcf.insert(conn);
                    }
                } else {
                    result = false;
                    msg = new StringBuffer(errmsg);
                }
            }
        } else {
            // Without a rule nothing was written, and the reply carries the empty JCBLContent
            // created above.
            result = false;
            msg = new StringBuffer(200);
            msg.append("Can''t get credit balance rule in TCBR table!\n");
            msg.append("Condition [").append(jcdm.getTranstype1())
                .append("-").append(jcdm.getTranstype2())
                .append("-").append(subtype).append("]");
        }

        // [Result] //
        robject.setResult(result);
        robject.setMsg(msg.toString());
        robject.set("jcbl", jcbl);

        return robject;
    }

    /**
     * Command-line driver for one action, insert by default or retrieve, update or delete via
     * -act, on the connection named by -ms; -ac, -amt, -date and -refer replace the sample
     * account, amount, date and refer. It commits after the action and prints the result list, or
     * prints the exception with the SQL error code for a SQLException.
     */
    public static void main(String [] args ) {
        try {
            String section = "SBA";
            String action  = "insert";

            BeanFormat format = new BeanFormat();
            java.sql.Date sdate = new Date(System.currentTimeMillis());
            BigDecimal amt      = new BigDecimal(4000);
            String account      = "00189990";
            String refer        = null;

            if (args.length > 0) {
                int argCount = args.length;

                for (int i=0; i<argCount; i++) {
                    String para = args[i];

                    // Each flag takes the following argument and is ignored when nothing follows
                    // it; -date goes through Date.valueOf, so it must be written yyyy-mm-dd.
                    if (para.equalsIgnoreCase("-ms")) {
                        if (args.length > i+1)
                            section = args[i+1];
                    } else if (para.equalsIgnoreCase("-act")){
                        if (args.length > i+1)
                            action = args[i+1];
                    } else if (para.equalsIgnoreCase("-ac")){
                        if (args.length > i+1)
                            account = args[i+1];
                    } else if (para.equalsIgnoreCase("-amt")){
                        if (args.length > i+1)
                            amt = new BigDecimal(args[i + 1]);
                    } else if (para.equalsIgnoreCase("-date")){
                        if (args.length > i+1)
                            sdate = Date.valueOf(args[i + 1]);
                    } else if (para.equalsIgnoreCase("-refer")){
                        if (args.length > i + 1)
                            refer = args[i + 1];
                    }
                }
            }

            String refdate = format.formatDate(sdate, "yyyyMMdd");

            // The default refer RV-yyyyMMdd has 11 characters, fewer than the 17 that retrieve's
            // substring calls need, so retrieve, update and delete need -refer.
            if (refer == null) refer = "RV-" + refdate;

            JCDMContent jcdm = new JCDMContent();
            MCQContent mcq = new MCQContent();

            jcdm.setAccount(account);
            jcdm.setCDRefer(refer);
            jcdm.setXchgmkt("1");
            jcdm.setDuedate(sdate);
            jcdm.setAmt(amt);
            jcdm.setTranstype1("6");
            jcdm.setTranstype2("P");
            jcdm.setUserid("demo");
            jcdm.setUserbranch("00");

            mcq.setPaytype("02"); // "01","02"
            mcq.setOldpaytype(mcq.getPaytype());
            mcq.setClearbankcode("01");

            mcq.setAmt(amt);

            mcq.setCrosstype("1");
            mcq.setBankaccname("Sample Holder");

            Connection connection = getNewConnection(section, false);

            AccessorBean accessor = new AccessorBean();

            // These globals give the operations their user, branch and logon date; the logon date
            // is given as dd/MM/yyyy text.
            accessor.setFsUser("demo");
            accessor.setFsBranch("00");
            accessor.setFsDate(format.formatDate(sdate, "dd/MM/yyyy"));

            GlobalBean globalBean = new GlobalBean();

            globalBean.obtain(accessor);

            WithdrawUnity unity = new WithdrawUnity();

            unity.setGlobalBean(globalBean);
            // Loads the account and its payment info, building alib, filling jcdm's customer
            // fields and replacing the sample cheque's pay type, bank and holder when account data
            // is found.
            unity.setFillingAccountInfo(connection, sdate, jcdm, mcq);
            // Autocommit is off so every statement of the action is committed together by the
            // commit below.
            connection.setAutoCommit(false);

            List results = null;

            if ("insert".equals(action)) {
                results = unity.insert(connection, jcdm, mcq);
            } else { // retrieve, update, delete
                if ("retrieve".equals(action)) {
                    results = unity.retrieve(connection, refer);
                } else if ("update".equals(action)) {
                    results = unity.retrieve(connection, refer);

                    if (results != null) {
                        // retrieve puts jcdm at index 0 and the balance content at index 2; the
                        // stored amount becomes the old amount used for the reversal, and the
                        // command-line amount the new one.
                        jcdm = (JCDMContent) results.get(0);
                        jcdm.setOldamt(jcdm.getAmt());

                        CBContent cbcon = (CBContent) results.get(2);

                        jcdm.setAmt(amt);
                        results = unity.update(connection, jcdm, mcq, cbcon);
                    }
                } else if ("delete".equals(action)) {
                    results = unity.retrieve(connection, refer);

                    if (results != null) {
                        jcdm = (JCDMContent) results.get(0);
                        jcdm.setOldamt(jcdm.getAmt());

                        CBContent cbcon = (CBContent) results.get(2);

                        jcdm.setAmt(amt);
                        results = unity.delete(connection, jcdm, cbcon);
                    }
                }
            }

            connection.commit();
            System.out.println("results : " + results);
        } catch ( Exception ex ) {
            ex.printStackTrace( System.err );

            if (ex instanceof SQLException) {
                System.err.println("ERROR CODE : " + ((SQLException)ex).getErrorCode());
            }
        }
    }

    /**
     * Retrieves credit-note and references voucher transactions
     *
     * @param connection java.sql.Connection
     * @param cdrefer java.lang.String
     * @return java.util.List
     */
    public List retrieve(Connection connection, String cdrefer)
        throws Exception {
        // Wraps the refer for retrieve(Connection, List), which fills this same Vector with the
        // results.
        Vector vector = new Vector();

        vector.add(cdrefer);

        return retrieve(connection, vector);
    }

    /**
     * Retrieves receive,payment voucher transactions
     *
     * @param connection javax.sql.Connection
     * @param para java.util.List
     * @return java.util.List
     *
     * [Result] Vector of java.lang.Object
     *  1. bean.JCDMContent
     *  2. java.util.Vector element is bean.MCQContent
     *  3. bean.CBContent
     *  4. java.lang.String warning message
     */
    public List retrieve(Connection connection, List para)
        throws Exception {

        // Finds the live jcdm row for the refer with transtype1 6 or 1 and transtype2 in the
        // configured list, then checks branch range, balance rule and match amounts. On success
        // the list holds jcdm, its cheques, the CBContent and a warning string, empty if none;
        // otherwise only an error message.
        System.out.println("key exit");

        // Result message
        StringBuffer msg = new StringBuffer("#0008,Record not found"); // Message for end-user
        StringBuffer warnmsg = new StringBuffer("");

        boolean found = false;

        // [Declaration] //
        BeanUtility butil         = new BeanUtility();

        // Refer
        String Refer    = (String) para.get(0);
        // The refer must be non-null and at least 17 characters or substring throws, and its date
        // part must parse as yyyyMMdd.
        String reftype  = Refer.substring(0, 2).trim();
        String refdate  = Refer.substring(3, 11).trim();
        String refno    = Refer.substring(12, 17).trim();

        System.out.println("Refer : [" + reftype + "-" +
                    refdate + "-" +
                    refno + "]");

        // A blank type is read as RV.
        if (reftype.equals("")) reftype = "RV";
        Date cddate = FsUtility.strToDate(refdate, "yyyyMMdd");

        // Parameters
        para.clear();

        // From here para is empty and becomes the reply, so the caller's list is reused rather
        // than a new one made.
        String frombranch     = getGlobal().getFsVar("fsFrombranch");
        String tobranch       = getGlobal().getFsVar("fsTobranch");
        String userbranch = getGlobal().getFsBranch();
        Date logondate        = butil.parseSQLDate(getGlobal().getFsDate());

        // The branch range defaults to 00 through 99 for the trxbranch check below.
        if (frombranch == null)   frombranch   = "00";
        if (tobranch == null)     tobranch     = "99";
        if (userbranch == null)   userbranch   = "";
        if (logondate == null)    logondate    = new Date(System.currentTimeMillis());

        // Library
        SmartUtilities smutil = getSmartUtilities();

        // [Body] //
        StringBuffer SQL = new StringBuffer(500);

        SQL.append("select * from jcdm ");
        /*
        jcdm.s_transtype1 = '6' cash balance
                          = '1' credit balance
        */
        SQL.append("where  ");
        // The transtype2 filter comes from the BLANK key of the CBWdTransactionType properties,
        // quoted by getFilterQoute and placed into the SQL text rather than bound as a parameter.
        Map map = smutil.getProperties("/config/" + TRANSACTIONTYPE);
        // get list of TRANSACTIONTYPE
        String AValue = (String)map.get("BLANK");
        String transtypeList  = BeanUtility.getFilterQoute(AValue);
        SQL.append(" (jcdm.s_transtype1 = '6' or jcdm.s_transtype1='1') and jcdm.s_transtype2 in (" + transtypeList + ") " );
        SQL.append("and s_delflag = '0' ");
        SQL.append("and s_cdreftype = ? ");
        SQL.append("and s_cdrefdate = ? ");
        SQL.append("and s_cdrefno = ? ");
        System.out.println(SQL);
        System.out.println("Param ");
        System.out.println("1=" + cddate);

        PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
        if (pSQL != null) {
            try {
            pSQL.setString(1, reftype);
            pSQL.setDate(2, cddate);
            pSQL.setString(3, refno);
            ResultSet rs = pSQL.executeQuery();

            // Only the first matching row is used.
            if (rs.next()) {
                found = true;

                ReceiveLibrary rlib = new ReceiveLibrary(this);

                CreditBalanceLibrary cblib = new CreditBalanceLibrary(this);

                JCDMContent jcdm = new JCDMContent();

                jcdm.fetchResult(rs);

                // Warnings overwrite each other: posted, then not latest, then the cheque check,
                // so only the last one that applies is returned.
                if (found) {
                    Date postdate = rs.getDate("s_postdate");

                    if (postdate != null)
                        warnmsg = new StringBuffer("#RE0077,Record was posted");
                }

                if (found && logondate != null) {
                    String ldate = futil.dateToStr(logondate, "yyyyMMdd");

                    // Compared as yyyyMMdd text; a refer dated on any day other than the logon
                    // date gets GEN015.
                    if (ldate.compareTo(refdate) != 0)
                        warnmsg = new StringBuffer("#GEN015,Record wasn''t latest");
                }

                if (found) {
                    String dnbranch = rs.getString("s_trxbranch");

                    if (dnbranch == null) dnbranch = "";
                    // A branch outside frombranch through tobranch, compared as strings, makes the
                    // refer not found: with the range 00 to 99, branch 05 passes, while a blank
                    // branch sorts below 00 and fails.
                    boolean anotherbranch = (dnbranch.compareTo(frombranch) < 0);

                    anotherbranch = anotherbranch || (dnbranch.compareTo(tobranch) > 0);

                    if (anotherbranch) {
                        found = false;
                        msg = new StringBuffer("#RE0011,Refer NO. Error");
                    }
                }

                // validCheque is true only while an unprinted, unnumbered cheque with flag 0
                // remains; failing it only sets a warning and the record is still returned.
                if (found && !validCheque(connection, jcdm.getCDRefer()))
                    warnmsg = new StringBuffer("#GEN107,Validate Cheque Error");

                if (found) {
                    // getOldRule gives the balance row for the refer; without it the record is
                    // reported missing.
                    CBContent cbcon = cblib.getOldRule(
                        connection,
                        jcdm.getTranstype1(),
                        jcdm.getTranstype2(),
                        jcdm.getCDRefer());

                    if (cbcon == null) {
                        found = false;
                        msg = new StringBuffer("Not Found Record in JCBL!");
                    } else {
                        // Retrieve match amount
                        Date effdate     = jcdm.getDuedate();
                        // Match amounts are asked for as of the due date and the bank day before
                        // it.
                        java.util.Date bankdate = butil.getBankDate(effdate, -1);
                        Date yesterday = new Date(bankdate.getTime());

                        ResultObject robj = cblib.getMatchAmount(
                            connection,
                            jcdm.getCustacct(),
                            jcdm.getCustcode(),
                            jcdm.getAccount(),
                            jcdm.getXchgmkt(),
                            cbcon.getCBRefer(),
                            effdate,
                            yesterday,
                            cbcon.getHavestock());

                        // A null ResultObject keeps the record found, with the CBContent amounts
                        // as getOldRule gave them.
                        if (robj != null) {
                            if (!robj.getResult()) {
                                found = false;
                                msg = new StringBuffer("Not found match cash and match margin amount!");
                            } else {
                                /*
                                    matavail = Block (for W/D)
                                    matcash = match amount
                                    matavailmarg = block margin
                                */
                                BigDecimal zero = new BigDecimal(0);
                                BigDecimal matcash = (BigDecimal) robj.get("matcash");
                                BigDecimal matmarg = (BigDecimal) robj.get("matmarg");
                                BigDecimal matavail = (BigDecimal) robj.get("matavail");
                                BigDecimal matavailmarg = (BigDecimal) robj.get("matavailmarg");
                                String havestock = (String) robj.get("havestock");

                                // Missing amounts become zero so update and delete can pass all
                                // four to returnMCBL.
                                if (matcash == null) matcash = new BigDecimal(0);
                                if (matmarg == null) matmarg = new BigDecimal(0);
                                if (matavail == null) matavail = new BigDecimal(0);
                                if (matavailmarg == null) matavailmarg = new BigDecimal(0);
                                if (havestock == null) havestock = "";

                                // was posted CBContent
                                cbcon.setMatcashamt(matcash.add(zero));
                                cbcon.setMatmargamt(matmarg.add(zero));
                                cbcon.setMatavail(matavail.add(zero));
                                cbcon.setMatavailmarg(matavailmarg.add(zero));
                                cbcon.setHavestock(havestock);
                            }
                        }

                        if (found) {
                            // Cheque details are loaded only after every check has passed.
                            Vector vecchq = getChequeDetail(
                                connection,
                                jcdm.getCDRefer());

                            // [Result] //
                            para.add(jcdm);
                            para.add(vecchq);
                            para.add(cbcon);
                            para.add(warnmsg.toString());
                        }
                    }
                }
            }
            }
            finally {
                // Closing the statement also closes its result set under JDBC.
                pSQL.close();
            }
        }

        // On failure the list holds only the message; a null statement also ends here with Record
        // not found.
        if (!found) para.add(msg.toString());

        return para;
    }

    // -----------------------------------------------------------------------------
    //
    // [Method] Fills JCBLContent from JCDMContent
    //
    private boolean setFilling(JCDMContent jcdm, JCBLContent jcbl) {
        // A null argument makes this a no-op; this and the other setFilling overloads return true
        // in every case, and insertTable ignores the value.
        if (jcdm == null || jcbl == null) return true;

        BigDecimal zero = new BigDecimal(0);

        jcbl.setCdreftype(jcdm.getCdreftype());
        jcbl.setCdrefdate(jcdm.getCdrefdate());
        jcbl.setCdrefno(jcdm.getCdrefno());
        // jcdm's amount must be non-null since add is called on it.
        jcbl.setAmt(jcdm.getAmt().add(zero));
        jcbl.setAccount(jcdm.getAccount());
        jcbl.setCustacct(jcdm.getCustacct());
        jcbl.setCustcode(jcdm.getCustcode());
        jcbl.setTranstype1(jcdm.getTranstype1());
        jcbl.setTranstype2(jcdm.getTranstype2());
        jcbl.setDuedate(jcdm.getDuedate());
        jcbl.setXchgmkt(jcdm.getXchgmkt());
        jcbl.setSubtype(jcdm.getSubtype());

        return true;
    }

    // -----------------------------------------------------------------------------
    //
    // [Method] Fills JCDDContent from JCDMContent
    //
    private boolean setFilling(JCDMContent jcdm, JCDDContent jcdd) {
        if (jcdm == null || jcdd == null) return true;

        BigDecimal zero = new BigDecimal(0);

        jcdd.setAccount(jcdm.getAccount());
        jcdd.setCustacct(jcdm.getCustacct());
        jcdd.setCustcode(jcdm.getCustcode());
        jcdd.setCusttype(jcdm.getCusttype());
        jcdd.setCdreftype(jcdm.getCdreftype());
        jcdd.setCdrefdate(jcdm.getCdrefdate());
        jcdd.setCdrefno(jcdm.getCdrefno());
        // jcdd always gets a single detail line with sequence 1.
        jcdd.setCdseqno(1);
        jcdd.setXchgmkt(jcdm.getXchgmkt());
        jcdd.setTranstype1(jcdm.getTranstype1());
        jcdd.setTranstype2(jcdm.getTranstype2());
        jcdd.setSubtype(jcdm.getSubtype());
        jcdd.setAmt(jcdm.getAmt().add(zero));
        // The remain amounts must already be set on jcdm, as insertTable does just before, or add
        // throws.
        jcdd.setRemainamt(jcdm.getRemainamt().add(zero));
        jcdd.setDueremainamt(jcdm.getDueremainamt().add(zero));
        jcdd.setChqpassremainamt(jcdm.getChqpassremainamt().add(zero));
        jcdd.setDuedate(jcdm.getDuedate());
        jcdd.setEditdate(jcdm.getEditdate());
        jcdd.setEdittime(jcdm.getEdittime());
        jcdd.setTrxbranch(jcdm.getTrxbranch());
        jcdd.setTrxmktid(jcdm.getTrxmktid());
        jcdd.setTrxsettleid(jcdm.getTrxsettleid());
        jcdd.setTrxteamid(jcdm.getTrxteamid());

        return true;
    }

    // -----------------------------------------------------------------------------
    //
    // [Method] Fills MCQContent from JCDMContent
    //
    private boolean setFilling(JCDMContent jcdm, MCQContent mcq) {
        if (jcdm == null || mcq == null) return true;

        mcq.setCdreftype(jcdm.getCdreftype());
        mcq.setCdrefdate(jcdm.getCdrefdate());
        mcq.setCdrefno(jcdm.getCdrefno());
        // The sequence starts at 1; insertTable then adds the cheque's list index.
        mcq.setCdseqno(1);
        mcq.setTranstype1(jcdm.getTranstype1());
        mcq.setTranstype2(jcdm.getTranstype2());
        mcq.setAccount(jcdm.getAccount());
        mcq.setCustacct(jcdm.getCustacct());
        mcq.setCustcode(jcdm.getCustcode());
        mcq.setCusttype(jcdm.getCusttype());
        // The cheque date is the transaction's due date, and each filled cheque gets status 0.
        mcq.setCheqdate(jcdm.getDuedate());
        mcq.setTrxbranch(jcdm.getTrxbranch());
        mcq.setTrxmktid(jcdm.getTrxmktid());
        mcq.setTrxsettleid(jcdm.getTrxsettleid());
        mcq.setTrxteamid(jcdm.getTrxteamid());
        mcq.setStatus("0");

        return true;
    }

    // -----------------------------------------------------------------------------
    //
    // [Method] Fills JCFContent with confirm date, program and running number
    //
    private boolean setFilling(
                    Connection connection,
                    JCFContent jcf,
                    Date logondate,
                    String userbranch,
                    String progname)
                        throws Exception {
        // A null jcf, branch or logon date skips the fill entirely, so the branch check below
        // always holds.
        if (jcf == null || userbranch == null || logondate == null) return true;

        jcf.setConfirmdate(logondate);
        jcf.setProgname(progname);

        if (userbranch != null) {
            SmartLibrary lib = new SmartLibrary(this);

            // Get running JCF
            String runno = lib.genRunning(connection, "CF", userbranch, logondate);

            // If no CF running number comes back, the confirm number stays unset.
            if (runno != null) jcf.setConfirmno(runno);
        }

        jcf.setConfirmseqno(1);

        return true;
    }

    // -----------------------------------------------------------------------------
    //
    // [Method] Fills edit stamp and trx information of JCDMContent
    //
    private boolean setFilling(
                    Connection connection,
                    Date logondate,
                    JCDMContent jcdm)
    throws Exception {
        if (jcdm == null) return true;

        SmartLibrary lib = new SmartLibrary(this);
        Timestamp stamp = lib.getServerTimestamp(connection);

        if (stamp == null) stamp = futil.getCurrentTimestamp();

        // Both stamps come from one timestamp, server time when the library returns one.
        jcdm.setEditdate(new Date(stamp.getTime()));
        jcdm.setEdittime(new Time(stamp.getTime()));

        // alib is replaced for this account on every call, so a later AccountContent fill reads a
        // library built here.
        alib = new AccountLibrary(getGlobal(), jcdm.getAccount());

        // Get trx information
        TRXContent trx = alib.getTrxInfo(
            connection,
            jcdm.getAccount(),
            jcdm.getXchgmkt(),
            logondate);

        // The trx fields keep their old values when no trx data is found for the account, market
        // and date.
        if (trx != null && !trx.isEmpty()) {
            jcdm.setTrxbranch(trx.getTrxbranch());
            jcdm.setTrxmktid(trx.getTrxmktid());
            jcdm.setTrxsettleid(trx.getTrxsettleid());
            jcdm.setTrxteamid(trx.getTrxteamid());
        }

        return true;
    }

    // Fills customer info in jcdm and payment info in mcq from account data
    public boolean setFillingAccountInfo(AccountContent acctdata , JCDMContent jcdm , MCQContent mcq)
        throws Exception {

        // [Body] //
        if (jcdm != null && acctdata != null && !acctdata.isEmpty()) {
            // Customer type, account and code are copied only when account data exists; otherwise
            // jcdm and mcq stay as they are.
            jcdm.setCusttype(acctdata.getCusttype());
            jcdm.setCustacct(acctdata.getCustacct());
            jcdm.setCustcode(acctdata.getCustcode());

            if (mcq != null) {
                // This uses alib and its payment info, which must already exist. The connection
                // overload creates and loads them, but this overload throws a NullPointerException
                // if it is called first.
                mcq.setPaytype(alib.getPaymentInfo("TRADE").getPaytype());
                mcq.setClearbankcode(alib.getPaymentInfo("TRADE").getClearbankcode());
                mcq.setCrosstype(alib.getPaymentInfo("TRADE").getCrosstype());
                mcq.setBankaccname(alib.getPaymentInfo("TRADE").getBankaccname());
            }
        }

        return true; // leave it true always
    }

    public boolean setFillingAccountInfo(
                    Connection connection,
                    Date logondate,
                    JCDMContent jcdm)
                        throws Exception {
        // Same as the four-argument form with no cheque, so only jcdm's customer fields are
        // filled.
        return setFillingAccountInfo(connection, logondate, jcdm, null);
    }

    // Loads account data and fills jcdm and mcq
    public boolean setFillingAccountInfo( Connection connection, Date logondate, JCDMContent jcdm, MCQContent mcq)
    throws Exception {
        AccountContent acctdata = null;
        // [Body] //
        if (jcdm != null && connection != null) {
            // alib is built only when absent; one made earlier for another account is kept, though
            // the account data and payment info are still fetched for jcdm's account.
            if (alib == null) alib = new AccountLibrary(getGlobal(), jcdm.getAccount());

            acctdata = alib.getAccountData(connection, jcdm.getAccount(), jcdm.getXchgmkt());
            // Payment info is loaded before the fill, which the AccountContent overload reads
            // through alib for mcq.
            alib.loadRecPayInfo(connection, jcdm.getAccount());

            setFillingAccountInfo(acctdata, jcdm, mcq);
        }

        return true; // leave it true always
    }

    /**
     * Updates credit-note and references voucher transactions
     *
     * @param connection java.sql.Connection
     * @param jcdm bean.JCDMContent
     * @param mcq bean.MCQContent
     * @param cbcon bean.CBContent
     * @return java.util.List
     */
    public List update(
                    Connection connection,
                    JCDMContent jcdm,
                    MCQContent mcq,
                    CBContent cbcon)
                        throws Exception {
        // Packs jcdm, the single cheque and the balance content in the order update(Connection,
        // List) reads them; jcdm's old amount must be the stored amount and its amount the new
        // one.
        Vector mcqvec = new Vector();
        mcqvec.add(mcq);

        Vector vector = new Vector();

        vector.add(jcdm);
        vector.add(mcqvec);
        vector.add(cbcon);

        return update(connection, vector);
    }

    /**
     * Updates receive,payment voucher transactions
     *
     * @param connection javax.sql.Connection
     * @param para java.util.List
     *  1. bean.JCDMContent
     *  2. java.util.Vector element is bean.MCQContent
     *  3. bean.CBContent
     * @return java.util.List
     *
     * [Result] Vector of java.lang.Object
     *  1. java.lang.StringBuffer result message
     *  2. bean.JCBLContent
     *  3. bean.JCDMContent
     */
    public List update(Connection connection, List para)
        throws Exception {
        // Rechecks the reference type, draws a new CB running number when the type changed, then
        // flags and reverses the current rows as delete does and writes them again through
        // insertTable. The reply is message, jcbl and jcdm, with no Boolean unlike insert and
        // delete, so success shows only as the unchanged success message.
        System.out.println("update transaction");

        // Result message
        StringBuffer msg = new StringBuffer("Process Transaction Success");
        boolean result = true;

        // [Declaration] //
        BeanUtility butil          = new BeanUtility();
        String userid       = getGlobal().getFsUser();
        String frombranch  = getGlobal().getFsVar("fsFrombranch");
        String tobranch    = getGlobal().getFsVar("fsTobranch");
        String userbranch = getGlobal().getFsBranch();
        Date logondate             = butil.parseSQLDate(getGlobal().getFsDate());

        if (frombranch == null) frombranch      = "00";
        if (tobranch == null) tobranch        = "99";
        if (userbranch == null) userbranch    = "";
        if(logondate == null) logondate = new Date(System.currentTimeMillis());

        // Get jcdm data
        JCDMContent jcdm = (JCDMContent) para.get(0);
        Vector mcqvec    = (Vector) para.get(1);
        CBContent cbcon  = (CBContent) para.get(2);

        // Library
        SmartLibrary lib = new SmartLibrary(this);
        CreditBalanceLibrary cblib = new CreditBalanceLibrary(this);

        // [Body] //
        // Check Reftype and Generator running
        String subtype = "0"; // subtype
        Date dueDate   = jcdm.getDuedate();

        result = true;

        String reftype = cblib.getCBReftype(
                            connection,
                            jcdm.getTranstype1(),
                            jcdm.getTranstype2(),
                            subtype);

        if (reftype == null) { // Record not found
            result = false;

            msg = new StringBuffer(100);

            msg.append("#GEN016,Validate Reftype Error,[");
            msg.append(jcdm.getTranstype1()).append("-")
                .append(jcdm.getTranstype2()).append("-")
                .append(subtype).append("]");
        }

        // The result check comes first, so a null reftype never reaches equals. An unchanged type
        // keeps the CB refer number; a changed one draws a new number under cbcon's existing CB
        // ref date.
        if (result && !reftype.equals(cbcon.getCbreftype())) {
            // New running (TD, WD, ML, And etc.)
            Date cbrefdate = cbcon.getCbrefdate();
            String arunno = lib.genRunning(connection, reftype, userbranch, cbrefdate);

            if (arunno != null) {
                String cbrefno = arunno;

                if (cbrefno == null) {
                    cbrefno = cbcon.getCbrefno();
                }

                cbcon.setCbreftype(reftype);
                cbcon.setCbrefno(cbrefno);
            } else {
                result = false;
                msg = new StringBuffer("Generate running number fail");
            }
        }

        if (result) {
            Timestamp stamp = lib.getServerTimestamp(connection);

            if (stamp == null) stamp = futil.getCurrentTimestamp();

            Date editdate = new Date(stamp.getTime());
            Time edittime = new Time(stamp.getTime());

            // Delete transaction. Set set_delflag = '1' in MCQ (PAYMENT), JCDM, JCDD, JCBL
            String errmsg = deleteRVCD(
                connection,
                jcdm.getCDRefer(),
                jcdm.getCDRefer(), // cdrefer
                userid,
                userbranch,
                editdate,
                edittime);

            // Same order as delete: reverse matching only for a posted balance row, then remove
            // jcf only if that worked.
            if (errmsg == null) {
                if (cbcon.getPostdate() != null) { // was posted CBContent, Not remove it
                    // Return matching amount
                    ResultObject robj = cblib.returnMCBL(
                        connection,
                        cbcon,
                        jcdm.getAccount(),
                        jcdm.getXchgmkt(),
                        jcdm.getOldamt(),
                        cbcon.getMatcashamt(),
                        cbcon.getMatmargamt(),
                        cbcon.getMatavail(),
                        cbcon.getMatavailmarg());

                    if (robj != null) {
                        if (!robj.getResult()) {
                            result = false;
                            msg = new StringBuffer(robj.getMsg());
                        }
                    }
                }
            } else {
                result = false;
                msg = new StringBuffer(errmsg);
            }

            // delete jcf
            if (result) {
                errmsg = deleteJCF(connection, jcdm.getCDRefer());

                if (errmsg != null) {
                    result = false;
                    msg = new StringBuffer(errmsg);
                }
            }
        }

        JCBLContent jcbl = null;

        // [Insert Record] //
        if (result) {
            // rvrefer and cdrefer are both jcdm's existing refer, so the cheques keep it; jcdd and
            // jcbl get cbcon's CB refer as getCBRefer returns it after any change above, and
            // cbcon's sequence number is passed as text.
            ResultObject robj = insertTable(
                connection,
                jcdm,
                mcqvec,
                jcdm.getCDRefer(),  // rvrefer
                jcdm.getCDRefer(), //cdrefer update
                cbcon.getCBRefer(),
                cbcon.getSeqno() + "");

            if (robj != null) {
                if (!robj.getResult()) {
                    result = false;
                    msg = new StringBuffer(robj.getMsg());
                } else // Get JCBL data
                    jcbl = (JCBLContent) robj.get("jcbl");
            }
        }

        // para is replaced, so the caller's list keeps its inputs.
        para = new Vector();

        // [Result] //
        para.add(msg);
        para.add(jcbl);
        para.add(jcdm);

        return para;
    }

    // -----------------------------------------------------------------------------
    //
    // [Method] Checks whether an unprinted cheque exists for the refer
    //
    private boolean validCheque(Connection connection, String refer)
        throws Exception {
        // A null refer or a blank part gives false; the refer must be at least 17 characters for
        // substring.
        if (refer == null) return false;

        // [Declaration] //
        String reftype = refer.substring(0, 2).trim();
        String refdate = refer.substring(3, 11).trim();
        String refno   = refer.substring(12, 17).trim();

        if (reftype.equals("") || refdate.equals("") || refno.equals("")) {
            return false;
        }

        Date cddate = FsUtility.strToDate(refdate, "yyyyMMdd");
        StringBuffer SQL = new StringBuffer(500);

        // Get account from mcq
        SQL.append("select s_account from mcq ");
        SQL.append("where s_delflag='0' ");
        // A cheque counts only with flag 0, no print date and no cheque number; one such live row
        // is enough for true.
        SQL.append("and s_cheqflag='0' ");
        SQL.append("and s_printdate is null and s_cheqno is null ");
        SQL.append("and s_cdreftype=? ");
        SQL.append("and s_cdrefdate=? ");
        SQL.append("and s_cdrefno=? ");

        System.out.println(SQL);
        System.out.println("1=" + cddate);

        PreparedStatement pSQL = connection.prepareStatement(SQL.toString());

        if (pSQL == null) return false;

        pSQL.setString(1, reftype);
        pSQL.setDate(2, cddate);
        pSQL.setString(3, refno);

        ResultSet rs = pSQL.executeQuery();

        if (rs.next()) {
            close(rs);

            return true;
        }

        close(rs);

        return false;
    }
}
