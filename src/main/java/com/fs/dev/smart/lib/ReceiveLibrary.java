/*
 * Keeps receipt bookkeeping in step across database tables over a caller-supplied JDBC connection.
 * The tables involved are suspense balances in msa, cheque rows in jcq, overdue-interest links in
 * joi, match lines in jcdd and jrpd, and the checks against mar and the mxrd, mxed, mxsd and mxzd
 * tables. Most methods take a 17-character reference, split it into a type, a yyyyMMdd date and a
 * number, and bind those to SQL through KnSQL or plain PreparedStatements. Suspense amounts move
 * in three steps: addMSA records an overpayment, cutSuspenseAmount draws balances down oldest
 * first, and returnSuspenseAmount refills them newest first when deleteRV cancels a receipt.
 * getChequeDetail, validATS and validXConfirm leave their outcome in instance flags, so
 * isChequeReturn, isATS and isXConfirm only mean something after the matching call on the same
 * instance.
 */
package com.fs.dev.smart.lib;

import com.fs.bean.misc.KnSQL;
import com.fs.bean.util.BeanFormat;
import com.fs.dev.smart.db.AccountContent;
import com.fs.dev.smart.db.JCDDContent;
import com.fs.dev.smart.db.JCQContent;
import com.fs.dev.smart.db.JOIContent;
import com.fs.dev.smart.utils.FsUtility;
import com.fs.interfaces.RelatableInterface;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.util.Vector;

/**
 * The instance state shared by the methods is the edit stamp that deleteRV writes and three flags,
 * each set by one method. Because these are plain fields, a value stays visible until the next
 * call on the same instance overwrites it.
 */
public class ReceiveLibrary extends LibraryUnity implements Serializable {
    /**
     * This stamp and the time below are written into jcq and jrpm by deleteRV. While they are
     * null, deleteRV falls back to the current date and time from FsUtility.
     */
    private Date editdate = null;
    private Time edittime = null;
    /**
     * Holds one pending msa update: the row's reference key and the new s_remainamt computed for
     * it. cutSuspenseAmount and returnSuspenseAmount fill a list of these while reading rows, and
     * they run the updates only after the result set is closed.
     */
    class ReceiveContent {
        public String reftype = null;
        public Date refdate = null;
        public String refno = null;
        public BigDecimal amount = null;
    }
    // Library variable DEFINITIONS
    private boolean ChequeReturn = false;
    /**
     * Set by validATS to true once any live, receipt-free mar row exists for the account and
     * document, whether posted or not. It is read through isATS.
     */
    private boolean ATSTransaction = false;
    /**
     * Set by validXConfirm to true once any of mxrd, mxed, mxsd or mxzd holds a live row for the
     * account and document. It is read through isXConfirm.
     */
    private boolean XTransaction = false;
    /**
     * Turns double columns into the text that BigDecimal amounts are built from. It also formats
     * the dates compared in validClearingBank.
     */
    private BeanFormat bformat = new BeanFormat();
    /**
     * A shared FsUtility used to cut the fixed-position references from getOverdueRP onward, and
     * for date text in hasDaughter.
     */
    private FsUtility knutil = new FsUtility();
    // BEGIN CONSTRUCTOR
    public ReceiveLibrary() {
        super();
    }
    public ReceiveLibrary(RelatableInterface prop) {
        // Hands prop to LibraryUnity. The inherited getUser, getBranch and getGlobal used later in
        // this class come from that base class.
        super(prop);
    }
    public ReceiveLibrary(String user,String branch) {
        super();
    }
    // END CONSTRUCTOR
    // BEGIN OTHER PROCESSES
    public boolean addMSA(
            Connection connection,
            String account,
            String refer,
            BigDecimal amount) throws Exception {
        // Resolves the cash account behind account. Because acctype is "1", findAnotherAccount may
        // switch to another tca row of the same customer. When no tca row exists, the given
        // account is kept and the customer fields are stored as empty strings.
        ResultObject result = findAnotherAccount(connection,account,"1");
        String cashaccount = account;
        String custacct = "";
        String custcode = "";
        if (result.getResult()) {
            cashaccount = (String)result.get("s_account");
            custacct = (String)result.get("s_custacct");
            custcode = (String)result.get("s_custcode");
        }
        FsUtility util = new FsUtility();
        // The reference is read by position: characters 1–2 give the type, 4–11 a yyyyMMdd date
        // and 13–17 the number. This matches the type-yyyyMMdd-number text built in hasDaughter (2
        // + 1 + 8 + 1 + 5 = 17 characters), and the same split recurs throughout the class.
        String reftype = util.subStr(refer,1,2).trim();
        String refdate = util.subStr(refer,4,11).trim();
        String refno = util.subStr(refer,13,17).trim();
        KnSQL knsql = new KnSQL(this);
        // A new overpayment row starts with s_overamt and s_remainamt both equal to amount and
        // s_returnamt at zero. cutSuspenseAmount later lowers s_remainamt, and
        // returnSuspenseAmount never raises it above s_overamt.
        knsql.append("insert into msa(s_rpreftype,s_rprefdate,s_rprefno,");
        knsql.append("s_account,s_custacct,s_custcode,s_overamt,s_remainamt,s_returnamt) ");
        knsql.append("values(?,?,?,?,?,");
        knsql.append("?,?,?,0)");
        knsql.setParameter(1,reftype);
        knsql.setParameter(2,FsUtility.strToDate(refdate,"yyyyMMdd"));
        knsql.setParameter(3,refno);
        knsql.setParameter(4,cashaccount);
        knsql.setParameter(5,custacct);
        knsql.setParameter(6,custcode);
        knsql.setParameter(7,amount);
        knsql.setParameter(8,amount);
        knsql.executeUpdate(connection);
        // Returns true whenever the insert does not throw; failures surface only as exceptions.
        return true;
    }
    public boolean cutSuspenseAmount(
            Connection connection,
            String account,
            BigDecimal amount) throws SQLException {
        // Consumes amount from the account's open suspense balances, oldest receipt first. Only
        // rows with s_remainamt above zero are read, ordered by s_rprefdate and then s_rprefno,
        // and the same cash-account resolution as addMSA picks the account.
        ResultObject rob = findAnotherAccount(connection,account,"1");
        String cashaccount = account;
        if (rob.getResult())
            cashaccount = (String)rob.get("s_account");
        BigDecimal zero = new BigDecimal(0);
        Vector alist = new Vector();
        KnSQL knsql = new KnSQL(this);
        knsql.append("select s_rpreftype,s_rprefdate,s_rprefno,s_remainamt from msa ");
        knsql.append("where s_account=? and s_remainamt > 0 ");
        knsql.append("order by s_rprefdate,s_rprefno ");
        knsql.setParameter(1,cashaccount);
        ResultSet rs = knsql.executeQuery(connection);
        BigDecimal remamt;
        ReceiveContent rc;
        // The loop stops when the rows run out or amount reaches zero. Example: amount 150 against
        // balances 100 and 80 sets the first row to 0 with 50 left, then the second row to 30 with
        // 0 left, and a third row is never read. If amount exceeds every balance, all rows read
        // drop to 0 and the rest of amount is not recorded anywhere.
        while(rs.next() && amount.compareTo(zero) > 0) {
            rc = new ReceiveContent();
            rc.reftype = rs.getString("s_rpreftype");
            rc.refdate = rs.getDate("s_rprefdate");
            rc.refno = rs.getString("s_rprefno");
            remamt = new BigDecimal(
                    bformat.formatDecimal(rs.getDouble("s_remainamt")));
            // The test is strictly greater. When amount equals the balance, the else branch runs,
            // the row is left at 0 and the loop ends.
            if (amount.compareTo(remamt) > 0) {
                rc.amount = new BigDecimal(0);
                amount = amount.subtract(remamt);
            } else {
                rc.amount = remamt.subtract(amount);
                amount = new BigDecimal(0);
            }
            alist.addElement(rc);
        }
        // Every row is read and the result set closed before any update runs, because the same
        // KnSQL object is cleared and reused for each update statement.
        close(rs);
        int sz = alist.size();
        for(int i = 0; i < sz;i++ ) {
            rc = (ReceiveContent)alist.elementAt(i);
            knsql.clear();
            knsql.append("update msa ");
            knsql.append("set s_remainamt = ? ");
            // The update uses the account plus the full receipt reference, the same key the select
            // read, so each collected entry changes only its own row.
            knsql.append("where s_account=? ");
            knsql.append("and s_rpreftype=? ");
            knsql.append("and s_rprefdate=? ");
            knsql.append("and s_rprefno=? ");
            knsql.setParameter(1,rc.amount);
            knsql.setParameter(2,cashaccount);
            knsql.setParameter(3,rc.reftype);
            knsql.setParameter(4,rc.refdate);
            knsql.setParameter(5,rc.refno);
            knsql.executeUpdate(connection);
        }
        return true;
    }
    public boolean deleteMSA(
            Connection connection,
            String refer) throws Exception {
        // Removes every msa row carrying this receipt reference, for any account. deleteRV calls
        // it before returning suspense amounts, so the receipt's own overpayment row is gone by
        // then.
        FsUtility util = new FsUtility();
        String reftype = util.subStr(refer,1,2).trim();
        String refdate = util.subStr(refer,4,11).trim();
        String refno = util.subStr(refer,13,17).trim();
        KnSQL knsql = new KnSQL(this);
        knsql.append("delete from msa ");
        knsql.append("where s_rpreftype=? ");
        knsql.append("and s_rprefdate=? ");
        knsql.append("and s_rprefno=? ");
        knsql.setParameter(1,reftype);
        knsql.setParameter(2,FsUtility.strToDate(refdate,"yyyyMMdd"));
        knsql.setParameter(3,refno);
        knsql.executeUpdate(connection);
        return true;
    }
    public boolean deleteOverdue(
            Connection connection,
            String rprefer,
            String cdrefer) throws Exception {
        // Undoes the overdue-interest links of a receipt. The first joi row of the receipt names a
        // reference document, and the first jcdd row of that document names an interest document.
        // That interest document's jcdm and jcdd rows are flagged deleted, and then the receipt's
        // joi rows are removed.
        FsUtility util = new FsUtility();
        String rpreftype = util.subStr(rprefer,1,2).trim();
        String rprefdate = util.subStr(rprefer,4,11).trim();
        String rprefno = util.subStr(rprefer,13,17).trim();
        KnSQL knsql = new KnSQL(this);
        knsql.append("select s_reftype,s_refdate,s_refno from joi ");
        knsql.append("where s_rpreftype=? ");
        knsql.append("and s_rprefdate=? ");
        knsql.append("and s_rprefno=? ");
        knsql.setParameter(1,rpreftype);
        knsql.setParameter(2,FsUtility.strToDate(rprefdate,"yyyyMMdd"));
        knsql.setParameter(3,rprefno);
        ResultSet rs = knsql.executeQuery(connection);
        String reftype;
        Date refdate;
        String refno;
        String cdreftype;
        Date cdrefdate;
        String cdrefno;
        ResultSet rs1;
        // Only the first joi row and the first jcdd row are used. If either lookup finds nothing,
        // no update or delete runs and the method still returns true.
        if (rs.next()) {
            reftype = rs.getString("s_reftype");
            refdate = rs.getDate("s_refdate");
            refno = rs.getString("s_refno");
            knsql.clear();
            knsql.append("select s_cdreftype,s_cdrefdate,s_cdrefno from jcdd ");
            knsql.append("where s_reftype=? ");
            knsql.append("and s_refdate=? ");
            knsql.append("and s_refno=? ");
            knsql.setParameter(1,reftype);
            knsql.setParameter(2,refdate);
            knsql.setParameter(3,refno);
            rs1 = knsql.executeQuery(connection);
            if (rs1.next()) {
                cdreftype = rs1.getString("s_cdreftype");
                cdrefdate = rs1.getDate("s_cdrefdate");
                cdrefno = rs1.getString("s_cdrefno");
                knsql.clear();
                // These are soft deletes: s_delflag moves from '0' to '1'. Because of the '0'
                // filter, repeating the call changes nothing.
                knsql.append("update jcdm set s_delflag='1' ");
                knsql.append("where s_delflag='0' ");
                knsql.append("and s_cdreftype=? ");
                knsql.append("and s_cdrefdate=? ");
                knsql.append("and s_cdrefno=? ");
                knsql.setParameter(1,cdreftype);
                knsql.setParameter(2,cdrefdate);
                knsql.setParameter(3,cdrefno);
                knsql.executeUpdate(connection);
                knsql.clear();
                knsql.append("update jcdd set s_delflag='1' ");
                knsql.append("where s_delflag='0' ");
                knsql.append("and s_cdreftype=? ");
                knsql.append("and s_cdrefdate=? ");
                knsql.append("and s_cdrefno=? ");
                knsql.setParameter(1,cdreftype);
                knsql.setParameter(2,cdrefdate);
                knsql.setParameter(3,cdrefno);
                knsql.executeUpdate(connection);
                knsql.clear();
                // joi rows are deleted outright, matched by the receipt reference alone, so every
                // joi row of the receipt is removed, not only the one used for the lookup.
                knsql.append("delete from joi ");
                knsql.append("where s_rpreftype=? ");
                knsql.append("and s_rprefdate=? ");
                knsql.append("and s_rprefno=? ");
                knsql.setParameter(1,rpreftype);
                knsql.setParameter(2,FsUtility.strToDate(rprefdate,"yyyyMMdd"));
                knsql.setParameter(3,rprefno);
                knsql.executeUpdate(connection);
            }
        }
        close(rs);
        return true;
    }
    public boolean deleteRV(
            Connection connection,
            String rprefer,
            String odrefer) throws Exception {
        // Cancels a receipt without recording a return date on its cheque rows.
        return deleteRV(connection,rprefer,odrefer,null);
    }
    public boolean deleteRV(
            Connection connection,
            String rprefer,
            String odrefer,
            Date returndate) throws Exception {
        // result carries through the steps: each later step runs only while every earlier one
        // returned true.
        boolean result = true;
        FsUtility util = new FsUtility();
        String rpreftype = util.subStr(rprefer,1,2).trim();
        String rprefdate = util.subStr(rprefer,4,11).trim();
        String rprefno = util.subStr(rprefer,13,17).trim();
        // The stamp comes from setEditDate and setEditTime when the caller set them, otherwise
        // from the clock. Either way, the jcq and jrpm updates below get one identical stamp.
        Date editdate = getEditDate();
        Time edittime = getEditTime();
        if (editdate == null) editdate = util.getCurrentDate();
        if(edittime == null) edittime = util.getCurrentTime();
        // A trimmed length of exactly 17 is the test for a usable receipt reference. A blank or
        // shorter rprefer skips the msa delete, the suspense returns and all four soft-deletes.
        if (rprefer.trim().length() == 17)
            result = deleteMSA(connection,rprefer);
        // odrefer gates the overdue step by the same length test. deleteOverdue itself finds the
        // interest rows through the receipt reference.
        if (result && odrefer.trim().length() == 17)
            result = deleteOverdue(connection,rprefer,odrefer);
        if (result && rprefer.trim().length() == 17) {
            KnSQL knsql = new KnSQL(this);
            // Each live pay-type '11' cheque row carries an s_useamt that is handed back to that
            // row's account through returnSuspenseAmount. deleteMSA has already removed this
            // receipt's own msa row, so the returned amounts can only land on the account's other
            // msa rows.
            knsql.append("select s_account,s_useamt from jcq ");
            knsql.append("where s_delflag='0' ");
            knsql.append("and s_paytype='11' ");
            knsql.append("and s_rpreftype=? ");
            knsql.append("and s_rprefdate=? ");
            knsql.append("and s_rprefno=? ");
            knsql.setParameter(1,rpreftype);
            knsql.setParameter(2,FsUtility.strToDate(rprefdate,"yyyyMMdd"));
            knsql.setParameter(3,rprefno);
            ResultSet rs = knsql.executeQuery(connection);
            String account;
            BigDecimal amt;
            // The loop stops at the first false return. The soft-deletes below are then skipped
            // and false is returned, while any amounts already returned stay in msa.
            while(result && rs.next()) {
                account = rs.getString("s_account");
                amt = new BigDecimal(
                        bformat.formatDecimal(rs.getDouble("s_useamt")));
                result = returnSuspenseAmount(connection,account,amt);
            }
            close(rs);
            if (result) {
                // Values are bound by name (?userid and so on). returndate is bound only when its
                // clause is appended, so the clause and its binding must stay together.
                KnSQL knSQL = new KnSQL(this);
                knSQL.append("update jcq ");
                knSQL.append("set s_delflag='1', ");
                knSQL.append("s_userid=?userid, ");
                knSQL.append("s_userbranch=?userbranch, ");
                knSQL.append("s_editdate=?editdate, ");
                knSQL.append("s_edittime=?edittime ");
                if(returndate != null) {
                    knSQL.append(",s_returndate=?returndate ");
                    knSQL.setParameter("returndate",returndate);
                }
                knSQL.append("where s_delflag='0' ");
                knSQL.append("and s_rpreftype=?rpreftype ");
                knSQL.append("and s_rprefdate=?rprefdate ");
                knSQL.append("and s_rprefno=?rprefno ");
                knSQL.setParameter("userid",getUser());
                knSQL.setParameter("userbranch",getBranch());
                knSQL.setParameter("editdate",editdate);
                knSQL.setParameter("edittime",edittime);
                knSQL.setParameter("rpreftype",rpreftype);
                knSQL.setParameter("rprefdate",
                        FsUtility.strToDate(rprefdate,"yyyyMMdd"));
                knSQL.setParameter("rprefno",rprefno);
                knSQL.executeUpdate(connection);
                knSQL.clear();
                // jrpm receives the same user, branch and edit stamp as jcq. jrpd and jrcq below
                // only have their delete flag changed.
                knSQL.append("update jrpm ");
                knSQL.append("set s_delflag='1', ");
                knSQL.append("s_userid=?userid, ");
                knSQL.append("s_userbranch=?userbranch, ");
                knSQL.append("s_editdate=?editdate, ");
                knSQL.append("s_edittime=?edittime ");
                knSQL.append("where s_delflag='0' ");
                knSQL.append("and s_rpreftype=?rpreftype ");
                knSQL.append("and s_rprefdate=?rprefdate ");
                knSQL.append("and s_rprefno=?rprefno ");
                knSQL.setParameter("userid",getUser());
                knSQL.setParameter("userbranch",getBranch());
                knSQL.setParameter("editdate",editdate);
                knSQL.setParameter("edittime",edittime);
                knSQL.setParameter("rpreftype",rpreftype);
                knSQL.setParameter("rprefdate",
                        FsUtility.strToDate(rprefdate,"yyyyMMdd"));
                knSQL.setParameter("rprefno",rprefno);
                knSQL.executeUpdate(connection);
                knSQL.clear();
                knSQL.append("update jrpd ");
                knSQL.append("set s_delflag='1' ");
                knSQL.append("where s_delflag='0' ");
                knSQL.append("and s_rpreftype=?rpreftype ");
                knSQL.append("and s_rprefdate=?rprefdate ");
                knSQL.append("and s_rprefno=?rprefno ");
                knSQL.setParameter("rpreftype",rpreftype);
                knSQL.setParameter("rprefdate",
                            FsUtility.strToDate(rprefdate,"yyyyMMdd"));
                knSQL.setParameter("rprefno",rprefno);
                knSQL.executeUpdate(connection);
                knSQL.clear();
                knSQL.append("update jrcq ");
                knSQL.append("set s_delflag='1' ");
                knSQL.append("where s_delflag='0' ");
                knSQL.append("and s_rpreftype=?rpreftype ");
                knSQL.append("and s_rprefdate=?rprefdate ");
                knSQL.append("and s_rprefno=?rprefno ");
                knSQL.setParameter("rpreftype",rpreftype);
                knSQL.setParameter("rprefdate",
                            FsUtility.strToDate(rprefdate,"yyyyMMdd"));
                knSQL.setParameter("rprefno",rprefno);
                knSQL.executeUpdate(connection);
            }
        }
        return result;
    }
    @Override
    public String fetchVersion() {
        // Appends a line naming this class and its revision keyword after whatever text the base
        // class reports.
        String result = super.fetchVersion();
        result += ReceiveLibrary.class + "=$Revision$\n";
        return result;
    }
    public ResultObject findAnotherAccount(
            Connection connection,
            String account,
            String acctype) {
        // Looks account up in tca. When acctype is anything but "0", it reads tca again by the
        // same s_custcode and s_custacct and takes the first row that unordered query returns,
        // which may be a different account of the same customer. With "0", the first row's own
        // values are returned.
        ResultObject result = new ResultObject(false);
        boolean found = false;
        String custtype = "";
        String custacct = "";
        String custcode = "";
        try {
            KnSQL knsql = new KnSQL(this);
            knsql.append("select * from tca ");
            knsql.append("where s_account=? ");
            knsql.setParameter(1,account);
            ResultSet rs = knsql.executeQuery(connection);
            if (rs.next()) {
                found = true;
                custtype = rs.getString("s_custtype");
                custacct = rs.getString("s_custacct");
                custcode = rs.getString("s_custcode");
                // account is overwritten with the stored value, so the returned s_account always
                // comes from tca on a hit, even when no second lookup runs.
                account = rs.getString("s_account");
                if (!acctype.equals("0")) {
                    knsql.clear();
                    knsql.append("select * from tca ");
                    knsql.append("where s_custcode=? ");
                    knsql.append("and s_custacct=? ");
                    knsql.setParameter(1,custcode);
                    knsql.setParameter(2,custacct);
                    ResultSet rs2 = knsql.executeQuery(connection);
                    if (rs2.next()) {
                        custtype = rs2.getString("s_custtype");
                        custacct = rs2.getString("s_custacct");
                        custcode = rs2.getString("s_custcode");
                        account = rs2.getString("s_account");
                    }
                }
            }
            close(rs);
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        // On a miss the result stays false and carries no fields. addMSA, cutSuspenseAmount and
        // returnSuspenseAmount then fall back to the account they were given.
        if (found) {
            result.setResult(true);
            result.add("s_account",account);
            result.add("s_custtype",custtype);
            result.add("s_custacct",custacct);
            result.add("s_custcode",custcode);
        }
        return result;
    }
    public BigDecimal findSuspenseAmount(
            Connection connection,
            String account,
            String rprefer) throws Exception {
        // Returns zero when either argument is null. Otherwise it totals the suspense balances the
        // account holds for other receipts, plus what this receipt itself drew from suspense
        // through pay-type '11' cheques.
        if(account != null && rprefer != null) {
            double result = 0;
            //Check Account ถ้าใช้ Account No. เดิม ให้คิดหาสำหรับ Account No. สุดท้าย
            AccountLibrary acclib = new AccountLibrary(getGlobal(),account);
            AccountContent acc = acclib.getAccountData(connection,account,"1");
            String cashaccount = account;
            // When getAccountData returns null, the account as given is searched.
            if (acc != null)
                cashaccount = acc.getAccount();
            FsUtility util = new FsUtility();
            String rpreftype = "";
            String rprefdate = "";
            String rprefno = "";
            // Unlike the positional cutting elsewhere, this reference is split on '-'. A
            // type-yyyyMMdd-number key gives three parts, and any missing part stays an empty
            // string.
            String[] arefer = rprefer.split("-");
            if (arefer.length >= 1)
                rpreftype = arefer[0];
            if (arefer.length >= 2)
                rprefdate = arefer[1];
            if (arefer.length >= 3)
                rprefno = arefer[2];
            try {
                StringBuffer SQL = new StringBuffer("select s_rpreftype,s_rprefdate,s_rprefno,s_remainamt from msa ");
                SQL.append("where s_account = ? ");
                System.out.println(SQL);
                PreparedStatement stm = connection.prepareStatement(SQL.toString());
                stm.setString(1,cashaccount);
                ResultSet rs = stm.executeQuery();
                // Every msa row of the account is summed except the one whose rebuilt
                // type-yyyyMMdd-number key equals rprefer exactly as text. Example: balances of
                // 100 for this receipt and 40 and 25 for others give 65.
                while(rs.next()){
                    Date rvrefdate = rs.getDate("s_rprefdate");
                    StringBuffer bufrefer = new StringBuffer();
                    bufrefer.append(rs.getString("s_rpreftype"));
                    bufrefer.append("-");
                    bufrefer.append(util.dateToStr(rvrefdate,"yyyyMMdd"));
                    bufrefer.append("-");
                    bufrefer.append(rs.getString("s_rprefno"));
                    if (!rprefer.equals(bufrefer.toString()))
                        result += rs.getDouble("s_remainamt");
                }
                close(rs);
                SQL = new StringBuffer("select s_useamt from jcq ");
                SQL.append("where s_delflag='0' ");
                SQL.append("and s_paytype='11' ");
                SQL.append("and s_rpreftype=? ");
                SQL.append("and s_rprefdate=? ");
                SQL.append("and s_rprefno=? ");
                System.out.println(SQL);
                System.out.println("Param ");
                System.out.println("1="+rprefdate);
                PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
                if (pSQL == null) {
                    return new BigDecimal(0);
                }
                pSQL.setString(1,rpreftype);
                pSQL.setDate(2,FsUtility.strToDate(rprefdate,"yyyyMMdd"));
                pSQL.setString(3,rprefno);
                ResultSet rs1 = pSQL.executeQuery();
                // Adds the receipt's live pay-type '11' usage. Continuing the example, a usage of
                // 30 brings the total to 95.
                while(rs1.next()){
                    result += rs1.getDouble("s_useamt");
                }
                close(rs1);
            } catch(Exception ex) {
                ex.printStackTrace();
            }
            // The double total passes through BeanFormat text to become the returned BigDecimal.
            return new BigDecimal(bformat.formatDecimal(result));
        }
        return new BigDecimal(0);
    }
    public String getCashFlag(
            Connection connection,
            String paytype,
            String subtype) {
        // Returns tpy's s_cashflag for the pay type and subtype. It gives an empty string when no
        // row matches or the query fails.
        String result = "";
        try {
            StringBuffer SQL = new StringBuffer("select s_cashflag from tpy ");
            SQL.append("where s_paytype=? ");
            SQL.append("and s_subtype = ? ");
            System.out.println(SQL);
            PreparedStatement stm = connection.prepareStatement(SQL.toString());
            stm.setString(1,paytype);
            stm.setString(2,subtype);
            ResultSet rs = stm.executeQuery();
            if (rs.next()) {
                result = rs.getString("s_cashflag");
            }
            close(rs);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
    public Vector getChequeDetail(
            Connection connection,
            String rprefer) {
        // Cuts the receipt reference into type, date and number and delegates to the key-based
        // overload.
        FsUtility util = new FsUtility();
        String rpreftype = util.subStr(rprefer,1,2).trim();
        String rprefdate = util.subStr(rprefer,4,11).trim();
        String rprefno = util.subStr(rprefer,13,17).trim();
        return getChequeDetail(connection,rpreftype,
                FsUtility.strToDate(rprefdate,"yyyyMMdd"), rprefno);
    }
    public Vector getChequeDetail(
            Connection connection,
            String reftype,
            Date refdate,
            String refno) {
        // Loads the receipt's live jcq rows ordered by pay type and, as a side effect, recomputes
        // the flag read by isChequeReturn. Failures are printed and yield the rows gathered so
        // far.
        Vector result = new Vector();
        try {
            StringBuffer SQL = new StringBuffer("select * from jcq ");
            SQL.append("where s_delflag='0' ");
            SQL.append("and s_rpreftype=? ");
            SQL.append("and s_rprefdate=? ");
            SQL.append("and s_rprefno=? ");
            SQL.append("order by s_paytype ");
            System.out.println(SQL);
            System.out.println("Param ");
            System.out.println("1="+refdate);
            PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
            if (pSQL == null) {
                return result;
            }
            pSQL.setString(1,reftype);
            pSQL.setDate(2,refdate);
            pSQL.setString(3,refno);
            ResultSet rs = pSQL.executeQuery();
            // The flag is cleared only after the query runs, so a failed query leaves the previous
            // value. After a successful call, the flag is true exactly when some row has cheque
            // status '2'.
            setChequeReturn(false);
            while(rs.next()) {
                JCQContent jcq = new JCQContent();
                jcq.fetchResult(rs);
                result.addElement(jcq);
                String cheqstatus = rs.getString("s_cheqstatus");
                if (cheqstatus != null) {
                    if (cheqstatus.equals("2"))
                        setChequeReturn(true);
                }
            }
            close(rs);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
    protected Date getEditDate() {
        // deleteRV reads the stamp through these getters rather than the fields, so an override
        // changes the stamp it writes.
        return editdate;
    }
    protected Time getEditTime() {
        return edittime;
    }
    public String getInvBranch(Connection connection,String custcode){
        // Returns tct's s_locinvprint for the customer. A null customer, no matching row or a
        // failed query all give an empty string, while a null column value comes back as null.
        if(custcode == null)
            return "";
        String result = "";
        try {
            StringBuffer SQL = new StringBuffer("select s_locinvprint from tct "+
                    "where s_custcode=? ");
            System.out.println(SQL);
            PreparedStatement stm = connection.prepareStatement(SQL.toString());
            stm.setString(1,custcode);
            ResultSet rs = stm.executeQuery();
            if (rs.next()){
                result = rs.getString("s_locinvprint");
            }
            close(rs);
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return result;
    }
    public Vector getJCQInformation(Connection connection,String bank,
                                    String branch, String cheqno) throws Exception {
        // Finds live RV cheque rows for a bank, branch and cheque number whose s_rrrefdate is
        // still null; validClearingBank uses the same filter. Failures are printed and return an
        // empty or partial list instead of propagating.
        Vector result = new Vector();
        try {
            StringBuffer SQL = new StringBuffer();
            SQL.append("select * from jcq ");
            SQL.append("where s_delflag='0' ");
            SQL.append("and s_rrrefdate is null ");
            SQL.append("and s_rpreftype='RV' ");
            SQL.append("and s_bankcode=? ");
            SQL.append("and s_bankbranchcode=? ");
            SQL.append("and s_cheqno=? ");
            System.out.println(SQL);
            PreparedStatement stm = connection.prepareStatement(SQL.toString());
            stm.setString(1,bank);
            stm.setString(2,branch);
            stm.setString(3,cheqno);
            ResultSet rs = stm.executeQuery();
            while (rs.next()) {
                JCQContent jcq = new JCQContent();
                jcq.fetchResult(rs);
                result.addElement(jcq);
            }
            close(rs);
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
    public Vector getMatchDetail(Connection connection,String rprefer,
                                 String cdrefer) {
        // Builds the match lines of a document: the live jcdd rows of cdrefer, ordered by
        // reference date, number and sequence. Each line is then given the amount this receipt
        // paid on it, taken from jrpd.
        Vector vec = new Vector();
        FsUtility util = new FsUtility();
        String rpreftype = util.subStr(rprefer,1,2).trim();
        String rprefdate = util.subStr(rprefer,4,11).trim();
        String rprefno = util.subStr(rprefer,13,17).trim();
        String cdreftype = util.subStr(cdrefer,1,2).trim();
        String cdrefdate = util.subStr(cdrefer,4,11).trim();
        String cdrefno = util.subStr(cdrefer,13,17).trim();
        try {
            StringBuffer SQL = new StringBuffer("select * from jcdd ");
            SQL.append("where s_cdreftype=? ");
            SQL.append("and s_cdrefdate=? ");
            SQL.append("and s_cdrefno=? ");
            SQL.append("and s_delflag='0' ");
            SQL.append("order by s_refdate,s_refno,s_seqno ");
            System.out.println(SQL);
            System.out.println("Param ");
            System.out.println("1="+cdrefdate);
            PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
            if (pSQL == null) {
                return vec;
            }
            pSQL.setString(1,cdreftype);
            pSQL.setDate(2,FsUtility.strToDate(cdrefdate,"yyyyMMdd"));
            pSQL.setString(3,cdrefno);
            ResultSet rs = pSQL.executeQuery();
            while(rs.next()) {
                JCDDContent jcdd = new JCDDContent();
                jcdd.fetchResult(rs);
                vec.addElement(jcdd);
            }
            pSQL.close();
            close(rs);
            // A blank receipt reference is filled from the live jrpm rows that point at this
            // document. The loop keeps the last row returned, so with several receipts the one
            // picked depends on the unordered query.
            if (rpreftype != null) {
                if (rpreftype.trim().equals("")) {
                    SQL = new StringBuffer("select s_rpreftype,s_rprefdate,s_rprefno,s_payamt,s_effdate,s_remark ");
                    SQL.append("from jrpm ");
                    SQL.append("where s_delflag='0' ");
                    SQL.append("and s_cdreftype=? ");
                    SQL.append("and s_cdrefdate=? ");
                    SQL.append("and s_cdrefno=? ");
                    System.out.println(SQL);
                    System.out.println("Param ");
                    System.out.println("1="+cdrefdate);
                    PreparedStatement pSQL1 = connection.prepareStatement(SQL.toString());
                    if (pSQL1 == null) {
                        return vec;
                    }
                    pSQL1.setString(1,cdreftype);
                    pSQL1.setDate(2,FsUtility.strToDate(cdrefdate,"yyyyMMdd"));
                    pSQL1.setString(3,cdrefno);
                    ResultSet rs1 = pSQL1.executeQuery();
                    while(rs1.next()) {
                        rpreftype = rs1.getString("s_rpreftype");
                        rprefdate = util.dateToStr(rs1.getDate("s_rprefdate"),"yyyyMMdd");
                        rprefno = rs1.getString("s_rprefno");
                    }
                    pSQL1.close();
                    close(rs1);
                }
                // If no receipt is known even after that lookup, the lines come back with only the
                // values loaded from jcdd.
                if (!rpreftype.trim().equals("")) {
                    if (vec != null && vec.size() > 0) {
                        JCDDContent jcdd;
                        PreparedStatement pSQL2;
                        ResultSet rs2;
                        BigDecimal payamt;
                        // Runs one jrpd query per line, keyed by the receipt plus the line's
                        // reference and sequence number. Lines without a live jrpd row keep the
                        // values loaded from jcdd.
                        for (int i=0;i<vec.size();i++) {
                            jcdd = (JCDDContent)vec.elementAt(i);
                            SQL = new StringBuffer("select s_payamt from jrpd ");
                            SQL.append("where s_delflag='0' ");
                            SQL.append("and s_rpreftype=? ");
                            SQL.append("and s_rprefdate=? ");
                            SQL.append("and s_rprefno=? ");
                            SQL.append("and s_reftype=? ");
                            SQL.append("and s_refdate=? ");
                            SQL.append("and s_refno=? ");
                            SQL.append("and s_seqno=? ");
                            System.out.println(SQL);
                            System.out.println("Param ");
                            System.out.println("1="+rprefdate);
                            System.out.println("2="+jcdd.getRefdate());
                            System.out.println("3="+jcdd.getSeqno());
                            pSQL2 = connection.prepareStatement(SQL.toString());
                            if (pSQL2 == null) {
                                return vec;
                            }
                            pSQL2.setString(1,rpreftype);
                            pSQL2.setDate(2,FsUtility.strToDate(rprefdate,"yyyyMMdd"));
                            pSQL2.setString(3,rprefno);
                            pSQL2.setString(4,jcdd.getReftype());
                            pSQL2.setDate(5,jcdd.getRefdate());
                            pSQL2.setString(6,jcdd.getRefno());
                            pSQL2.setInt(7,jcdd.getSeqno());
                            rs2 = pSQL2.executeQuery();
                            if (rs2.next()) {
                                payamt = new BigDecimal(
                                        bformat.formatDecimal(rs2.getDouble("s_payamt")));
                                jcdd.setPayamt(payamt);
                                // oldpayamt starts out equal in value to payamt.
                                jcdd.setOldpayamt(payamt.add(new BigDecimal(0)));
                            }
                            pSQL2.close();
                            close(rs2);
                        }
                    }
                }
            }
        } catch(Exception ex) {
            // On error the lines gathered so far are returned, possibly without their pay amounts.
            ex.printStackTrace();
        }
        return vec;
    }
    public ResultObject getOverdueRP(Connection connection,String rprefer,
                                     Vector joivec){
        // Reports the overdue interest a receipt produced by totalling s_intamt over all joi rows
        // of the receipt. It finds the interest document through the first row's reference in
        // jcdd. The result is true, with keys s_intamt, s_cdreftype, s_cdrefdate and s_cdrefno,
        // only when that jcdd row exists.
        ResultObject result = new ResultObject(false);
        boolean found = false;
        // joivec, when given, is emptied first and then gets one JOIContent per joi row, even if
        // the result ends up false.
        if(joivec != null)
            joivec.removeAllElements();
        String rpreftype = knutil.subStr(rprefer,1,2).trim();
        String rprefdate = knutil.subStr(rprefer,4,11).trim();
        String rprefno = knutil.subStr(rprefer,13,17).trim();
        try {
            StringBuffer SQL = new StringBuffer("select * from joi ");
            SQL.append("where s_rpreftype=? ");
            SQL.append("and s_rprefdate=? ");
            SQL.append("and s_rprefno=? ");
            System.out.println(SQL);
            System.out.println("Param ");
            System.out.println("1="+rprefdate);
            PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
            if (pSQL == null) {
                return result;
            }
            pSQL.setString(1,rpreftype);
            pSQL.setDate(2,FsUtility.strToDate(rprefdate,"yyyyMMdd"));
            pSQL.setString(3,rprefno);
            ResultSet rs = pSQL.executeQuery();
            BigDecimal intamt = new BigDecimal(0);
            String cdreftype = "";
            Date cdrefdate = null;
            String cdrefno = "";
            // The first row is handled on its own because its reference drives the jcdd lookup,
            // and the inner loop adds the rest. Example: interest rows of 10.50 and 4.25 give
            // s_intamt 14.75.
            if (rs.next()) {
                String oireftype = rs.getString("s_reftype");
                Date oirefdate = rs.getDate("s_refdate");
                String oirefno = rs.getString("s_refno");
                if (joivec != null) {
                    JOIContent joi = new JOIContent();
                    joi.fetchResult(rs);
                    joivec.addElement(joi);
                }
                intamt = intamt.add(
                        new BigDecimal(bformat.formatDecimal(rs.getDouble("s_intamt"))));
                while(rs.next()) {
                    if (joivec != null) {
                        JOIContent odjoi = new JOIContent();
                        odjoi.fetchResult(rs);
                        joivec.addElement(odjoi);
                    }
                    intamt = intamt.add(new BigDecimal(bformat.formatDecimal(rs.getDouble("s_intamt"))));
                }
                SQL = new StringBuffer("select s_cdreftype,s_cdrefdate,s_cdrefno from jcdd ");
                SQL.append("where s_reftype=? ");
                SQL.append("and s_refdate=? ");
                SQL.append("and s_refno=? ");
                System.out.println(SQL);
                System.out.println("Param ");
                System.out.println("1="+oirefdate);
                PreparedStatement pSQL1 = connection.prepareStatement(SQL.toString());
                if (pSQL1 == null) {
                    return result;
                }
                pSQL1.setString(1,oireftype);
                pSQL1.setDate(2,oirefdate);
                pSQL1.setString(3,oirefno);
                ResultSet rs1 = pSQL1.executeQuery();
                if (rs1.next()) {
                    found = true;
                    cdreftype = rs1.getString("s_cdreftype");
                    cdrefdate = rs1.getDate("s_cdrefdate");
                    cdrefno = rs1.getString("s_cdrefno");
                }
                pSQL1.close();
                close(rs1);
            }
            pSQL.close();
            close(rs);
            if (found) {
                result.setResult(true);
                result.set("s_intamt",intamt);
                result.set("s_cdreftype",cdreftype);
                result.set("s_cdrefdate",cdrefdate);
                result.set("s_cdrefno",cdrefno);
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return result;
    }
    public String hasDaughter(Connection connection,String rprefer,
                              String cdrefer) {
        // Looks for a later receipt against the same document. Live jrpm rows of cdrefer are
        // rebuilt as type-yyyyMMdd-number text and compared with rprefer as plain strings. The
        // first larger key is returned, or null when there is none or the query fails.
        String cdreftype = knutil.subStr(cdrefer,1,2).trim();
        String cdrefdate = knutil.subStr(cdrefer,4,11).trim();
        String cdrefno = knutil.subStr(cdrefer,13,17).trim();
        try {
            StringBuffer SQL = new StringBuffer("select s_rpreftype,s_rprefdate,s_rprefno from jrpm ");
            SQL.append("where s_delflag='0' ");
            SQL.append("and s_cdreftype=? ");
            SQL.append("and s_cdrefdate=? ");
            SQL.append("and s_cdrefno=? ");
            System.out.println(SQL);
            System.out.println("Param ");
            System.out.println("1="+cdrefdate);
            PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
            if (pSQL == null) {
                return null;
            }
            pSQL.setString(1,cdreftype);
            pSQL.setDate(2,FsUtility.strToDate(cdrefdate,"yyyyMMdd"));
            pSQL.setString(3,cdrefno);
            ResultSet rs = pSQL.executeQuery();
            while(rs.next()) {
                String rpreftype = rs.getString("s_rpreftype");
                Date rprefdate = rs.getDate("s_rprefdate");
                String rprefno = rs.getString("s_rprefno");
                // The comparison is by characters: type first, then the fixed-width yyyyMMdd date,
                // then the number text. Five-digit numbers order numerically, so a key ending
                // 00010 sorts after one ending 00009.
                StringBuffer bufrefer = new StringBuffer(rpreftype);
                bufrefer.append("-");
                bufrefer.append(knutil.dateToStr(rprefdate,"yyyyMMdd"));
                bufrefer.append("-");
                bufrefer.append(rprefno);
                // a later receipt on the same document
                if (rprefer.compareTo(bufrefer.toString()) < 0)
                    return bufrefer.toString();
            }
            close(rs);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
    public boolean isATS() {
        // Reflects the last validATS call that reached its query on this instance; it is false
        // before any such call.
        return ATSTransaction;
    }
    public boolean isChequeReturn() {
        // Reflects the last getChequeDetail call on this instance.
        return ChequeReturn;
    }
    public boolean isXConfirm() {
        // Reflects the last validXConfirm call that reached a query on this instance.
        return XTransaction;
    }
    public boolean overdieInterest(
            Connection connection,
            String rprefer,
            String cdrefer,
            String odrefer) throws Exception {
        // Reverses one overdue-interest posting. The jcdm and jcdd rows of the interest document
        // odrefer are soft-deleted, then the joi rows linking document cdrefer to receipt rprefer
        // are deleted. It returns false only when a statement cannot be prepared, and true whether
        // or not any rows matched.
        String rpreftype = knutil.subStr(rprefer,1,2).trim();
        String rprefdate = knutil.subStr(rprefer,4,11).trim();
        String rprefno = knutil.subStr(rprefer,13,17).trim();
        String cdreftype = knutil.subStr(cdrefer,1,2).trim();
        String cdrefdate = knutil.subStr(cdrefer,4,11).trim();
        String cdrefno = knutil.subStr(cdrefer,13,17).trim();
        String odreftype = knutil.subStr(odrefer,1,2).trim();
        String odrefdate = knutil.subStr(odrefer,4,11).trim();
        String odrefno = knutil.subStr(odrefer,13,17).trim();
        StringBuffer SQL = new StringBuffer("update jcdm set s_delflag='1' ");
        SQL.append("where s_delflag='0' ");
        SQL.append("and s_cdreftype=? ");
        SQL.append("and s_cdrefdate=? ");
        SQL.append("and s_cdrefno=? ");
        System.out.println(SQL);
        System.out.println("Param ");
        System.out.println("1="+odrefdate);
        PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
        if (pSQL == null) {
            return false;
        }
        pSQL.setString(1,odreftype);
        pSQL.setDate(2,FsUtility.strToDate(odrefdate,"yyyyMMdd"));
        pSQL.setString(3,odrefno);
        pSQL.executeUpdate();
        SQL = new StringBuffer("update jcdd set s_delflag='1' ");
        SQL.append("where s_delflag='0' ");
        SQL.append("and s_cdreftype=? ");
        SQL.append("and s_cdrefdate=? ");
        SQL.append("and s_cdrefno=? ");
        System.out.println(SQL);
        System.out.println("Param ");
        System.out.println("1="+odrefdate);
        PreparedStatement pSQL1 = connection.prepareStatement(SQL.toString());
        if (pSQL1 == null) {
            return false;
        }
        pSQL1.setString(1,odreftype);
        pSQL1.setDate(2,FsUtility.strToDate(odrefdate,"yyyyMMdd"));
        pSQL1.setString(3,odrefno);
        pSQL1.executeUpdate();
        SQL = new StringBuffer("delete from joi ");
        SQL.append("where s_cdreftype=? ");
        SQL.append("and s_cdrefdate=? ");
        SQL.append("and s_cdrefno=? ");
        SQL.append("and s_rpreftype=? ");
        SQL.append("and s_rprefdate=? ");
        SQL.append("and s_rprefno=? ");
        System.out.println(SQL);
        System.out.println("Param ");
        System.out.println("1="+cdrefdate);
        System.out.println("2="+rprefdate);
        PreparedStatement pSQL2 = connection.prepareStatement(SQL.toString());
        if (pSQL2 == null) {
            return false;
        }
        pSQL2.setString(1,cdreftype);
        pSQL2.setDate(2,FsUtility.strToDate(cdrefdate,"yyyyMMdd"));
        pSQL2.setString(3,cdrefno);
        pSQL2.setString(4,rpreftype);
        pSQL2.setDate(5,FsUtility.strToDate(rprefdate,"yyyyMMdd"));
        pSQL2.setString(6,rprefno);
        pSQL2.executeUpdate();
        return true;
    }
    public boolean overdueWasPaid(
            Connection connection,
            String rprefer) {
        // Takes the first joi row of the receipt and returns true when a live jrpd row exists for
        // that joi row's reference. No joi row, no jrpd row or any error gives false.
        String rpreftype = knutil.subStr(rprefer,1,2).trim();
        String rprefdate = knutil.subStr(rprefer,4,11).trim();
        String rprefno = knutil.subStr(rprefer,13,17).trim();
        try {
            StringBuffer SQL = new StringBuffer("select s_reftype,s_refdate,s_refno from joi ");
            SQL.append("where s_rpreftype=? ");
            SQL.append("and s_rprefdate=? ");
            SQL.append("and s_rprefno=? ");
            System.out.println(SQL);
            System.out.println("Param ");
            System.out.println("1="+rprefdate);
            PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
            if (pSQL == null) {
                return false;
            }
            pSQL.setString(1,rpreftype);
            pSQL.setDate(2,FsUtility.strToDate(rprefdate,"yyyyMMdd"));
            pSQL.setString(3,rprefno);
            ResultSet rs = pSQL.executeQuery();
            if (rs.next()) {
                String reftype = rs.getString("s_reftype");
                Date refdate = rs.getDate("s_refdate");
                String refno = rs.getString("s_refno");
                SQL = new StringBuffer("select s_delflag from jrpd ");
                SQL.append("where s_delflag='0' ");
                SQL.append("and s_reftype=? ");
                SQL.append("and s_refdate=? ");
                SQL.append("and s_refno=? ");
                System.out.println(SQL);
                System.out.println("Param ");
                System.out.println("1="+refdate);
                PreparedStatement pSQL1 = connection.prepareStatement(SQL.toString());
                if (pSQL1 == null) {
                    return false;
                }
                pSQL1.setString(1,reftype);
                pSQL1.setDate(2,refdate);
                pSQL1.setString(3,refno);
                ResultSet rs1 = pSQL1.executeQuery();
                if (rs1.next()) {
                    return true;
                }
            }
            close(rs);
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }
    public boolean returnSuspenseAmount(
            Connection connection,
            String account,
            BigDecimal amount) throws Exception {
        // Gives amount back to the account's msa rows, newest receipt first, and never lifts a
        // row's s_remainamt above its s_overamt.
        ResultObject rob = findAnotherAccount(connection,account,"1");
        String cashaccount = account;
        if (rob.getResult())
            cashaccount = (String)rob.get("s_account");
        BigDecimal zero = new BigDecimal(0);
        Vector alist = new Vector();
        StringBuffer SQL = new StringBuffer("select s_rpreftype,s_rprefdate,s_rprefno,s_remainamt,s_overamt from msa ");
        SQL.append("where s_account=? ");
        SQL.append("order by s_rprefdate desc,s_rprefno desc ");
        System.out.println(SQL);
        PreparedStatement stm = connection.prepareStatement(SQL.toString());
        stm.setString(1,cashaccount);
        ResultSet rs = stm.executeQuery();
        BigDecimal remamt;
        BigDecimal ovramt;
        BigDecimal sumamt;
        ReceiveContent rc;
        // Example: returning 50 to a newest row holding 30 of 60 gives 80, which exceeds 60, so
        // the row is refilled to 60 and 20 carries on. A next row at 0 of 100 then takes the 20
        // and the loop ends. Any amount still left after the last row is not stored.
        while(rs.next() && amount.compareTo(zero) > 0) {
            remamt = new BigDecimal(
                    bformat.formatDecimal(rs.getDouble("s_remainamt")));
            ovramt = new BigDecimal(
                    bformat.formatDecimal(rs.getDouble("s_overamt")));
            rc = new ReceiveContent();
            rc.reftype = rs.getString("s_rpreftype");
            rc.refdate = rs.getDate("s_rprefdate");
            rc.refno = rs.getString("s_rprefno");
            sumamt = amount.add(remamt);
            if (sumamt.compareTo(ovramt) > 0) {
                rc.amount = new BigDecimal(ovramt.doubleValue());
                amount = amount.subtract(ovramt.subtract(remamt));
            } else {
                rc.amount = amount.add(remamt);
                amount = new BigDecimal(0);
            }
            alist.addElement(rc);
        }
        close(rs);
        int sz = alist.size();
        PreparedStatement pSQL;
        // The updates run only after all reads are done, each through a newly prepared statement.
        // The method returns false only if one cannot be prepared.
        for(int i = 0; i < sz;i++ ) {
            rc = (ReceiveContent)alist.elementAt(i);
            SQL = new StringBuffer("update msa ");
            SQL.append("set s_remainamt = ? ");
            SQL.append("where s_account=? ");
            SQL.append("and s_rpreftype=? ");
            SQL.append("and s_rprefdate=? ");
            SQL.append("and s_rprefno=? ");
            System.out.println(SQL);
            System.out.println("Param ");
            System.out.println("1="+rc.amount);
            System.out.println("2="+rc.refdate);
            pSQL = connection.prepareStatement(SQL.toString());
            if (pSQL == null) {
                return false;
            }
            pSQL.setBigDecimal(1,rc.amount);
            pSQL.setString(2,cashaccount);
            pSQL.setString(3,rc.reftype);
            pSQL.setDate(4,rc.refdate);
            pSQL.setString(5,rc.refno);
            pSQL.executeUpdate();
        }
        return true;
    }
    public void setATS(boolean value) {
        ATSTransaction = value;
    }
    public void setChequeReturn(boolean value) {
        ChequeReturn = value;
    }
    public void setEditDate(Date editdate){
        this.editdate = editdate;
    }
    public void setEditTime(Time edittime){
        this.edittime = edittime;
    }
    public void setXConfirm(boolean value) {
        XTransaction = value;
    }
    public boolean suspenseAmountWasPayBack(
            Connection connection,
            String rprefer) {
        // Returns true when any msa row of the receipt has s_remainamt below s_overamt, that is,
        // when cutSuspenseAmount has drawn on the overpayment. Example: over 100 with 40 remaining
        // gives true, while 100 remaining moves on to the next row. No row or an error gives
        // false.
        String rpreftype = knutil.subStr(rprefer,1,2).trim();
        String rprefdate = knutil.subStr(rprefer,4,11).trim();
        String rprefno = knutil.subStr(rprefer,13,17).trim();
        try {
            StringBuffer SQL = new StringBuffer("select s_remainamt,s_overamt from msa ");
            SQL.append("where s_rpreftype=? ");
            SQL.append("and s_rprefdate=? ");
            SQL.append("and s_rprefno=? ");
            System.out.println(SQL);
            System.out.println("Param ");
            System.out.println("1="+rprefdate);
            PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
            if (pSQL == null) {
                return false;
            }
            pSQL.setString(1,rpreftype);
            pSQL.setDate(2,FsUtility.strToDate(rprefdate,"yyyyMMdd"));
            pSQL.setString(3,rprefno);
            ResultSet rs = pSQL.executeQuery();
            BigDecimal remainamt;
            BigDecimal overamt;
            while(rs.next()){
                remainamt = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_remainamt"),2));
                overamt = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_overamt"),2));
                if (remainamt.compareTo(overamt) >= 0) continue;
                return true;
            }
            close(rs);
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }
    public boolean updateMAR(
            Connection connection,
            String account,
            String cdrefer,
            String paytype,
            BigDecimal amount) throws Exception {
        // Only pay type "02" changes anything. A null or any other pay type returns true without
        // touching the database.
        if (paytype == null) return true;
        if (paytype.equals("02")) {
            String cdreftype = knutil.subStr(cdrefer,1,2).trim();
            String cdrefdate = knutil.subStr(cdrefer,4,11).trim();
            String cdrefno = knutil.subStr(cdrefer,13,17).trim();
            // Subtracts amount in SQL from this account's mar rows for the document that are live,
            // unposted and not yet tied to a receipt. The number of rows changed is not checked,
            // so zero matches still return true.
            StringBuffer SQL = new StringBuffer("update mar set s_amt = s_amt - ? ");
            SQL.append("where s_delflag = '0' ");
            SQL.append("and s_postdate is null ");
            SQL.append("and s_rpreftype is null ");
            SQL.append("and s_rprefdate is null ");
            SQL.append("and s_rprefno is null ");
            SQL.append("and s_account=? ");
            SQL.append("and s_cdreftype=? ");
            SQL.append("and s_cdrefdate=? ");
            SQL.append("and s_cdrefno=? ");
            System.out.println(SQL);
            System.out.println("Param ");
            System.out.println("1="+amount);
            System.out.println("2="+cdrefdate);
            PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
            if (pSQL == null) {
                return false;
            }
            pSQL.setBigDecimal(1,amount);
            pSQL.setString(2,account);
            pSQL.setString(3,cdreftype);
            pSQL.setDate(4,FsUtility.strToDate(cdrefdate,"yyyyMMdd"));
            pSQL.setString(5,cdrefno);
            pSQL.executeUpdate();
        }
        return true;
    }
    public String validATS(Connection connection,String account,String refer) {
        String result = null;
        // A null account or reference returns null without touching the ATS flag.
        if (account == null) return result;
        if (refer == null) return result;
        String reftype = knutil.subStr(refer,1,2).trim();
        String refdate = knutil.subStr(refer,4,11).trim();
        String refno = knutil.subStr(refer,13,17).trim();
        Date cdrefdate = FsUtility.strToDate(refdate,"yyyyMMdd");
        try {
            StringBuffer SQL = new StringBuffer("select s_postdate from mar ");
            SQL.append("where s_delflag='0' ");
            SQL.append("and s_rpreftype is null ");
            SQL.append("and s_rprefdate is null ");
            SQL.append("and s_rprefno is null ");
            SQL.append("and s_account=? ");
            SQL.append("and s_cdreftype=? ");
            SQL.append("and s_cdrefdate=? ");
            SQL.append("and s_cdrefno=? ");
            System.out.println(SQL);
            System.out.println("Param ");
            System.out.println("1="+cdrefdate);
            PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
            if (pSQL == null) {
                return result;
            }
            pSQL.setString(1,account);
            pSQL.setString(2,reftype);
            pSQL.setDate(3,cdrefdate);
            pSQL.setString(4,refno);
            // The flag is reset only once the statement is prepared, then set for any live mar row
            // not yet tied to a receipt. A returned message means at least one such row is already
            // posted; null with isATS true means rows exist but none is posted.
            setATS(false);
            ResultSet rs = pSQL.executeQuery();
            while(rs.next()) {
                setATS(true);
                Date postdate = rs.getDate("s_postdate");
                if (postdate != null) {
                    result = "ATS transaction was posted!";
                    break;
                }
            }
            close(rs);
        }catch(Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
    public boolean validClearingBank(
            Connection connection,
            Vector cheqlist) throws Exception {
        // Checks each non-null cheque for a clearing-bank conflict and reports the outcome through
        // that ChequeContent's valid and message fields. The returned boolean is true on every
        // path that does not throw, and a null connection or list returns at once.
        boolean result = true;
        if (connection == null) return result;
        if (cheqlist == null) return result;
        if (cheqlist.size() > 0) {
            ChequeContent arec;
            int isz = cheqlist.size();
            for( int i = 0; i < isz; i++ ) {
                arec = (ChequeContent)cheqlist.elementAt(i);
                if (arec != null) {
                    StringBuffer SQL = new StringBuffer();
                    SQL.append("select s_rpreftype,s_rprefdate,s_rprefno,s_clearbankcode ");
                    SQL.append("from jcq ");
                    SQL.append("where s_delflag='0' ");
                    SQL.append("and s_rrrefdate is null ");
                    SQL.append("and s_rpreftype='RV' ");
                    SQL.append("and s_bankcode=? ");
                    SQL.append("and s_bankbranchcode=? ");
                    SQL.append("and s_cheqno=? ");
                    System.out.println(SQL);
                    PreparedStatement stm = connection.prepareStatement(SQL.toString());
                    stm.setString(1,arec.bank);
                    stm.setString(2,arec.branch);
                    stm.setString(3,arec.cheqno);
                    ResultSet rs = stm.executeQuery();
                    String rsreftype;
                    String rsrefno;
                    String rsclrbank;
                    while(rs.next()){
                        String rsrefdate = "";
                        rsreftype = rs.getString("s_rpreftype");
                        Date adate = rs.getDate("s_rprefdate");
                        rsrefno = rs.getString("s_rprefno");
                        rsclrbank = rs.getString("s_clearbankcode");
                        if (adate != null)
                            rsrefdate = bformat.formatDate(adate,"yyyyMMdd");
                        // Null columns become empty strings so that the equals checks below
                        // compare text instead of failing.
                        if (rsreftype == null) rsreftype = "";
                        if (rsrefno == null) rsrefno = "";
                        if (rsclrbank == null) rsclrbank = "";
                        // A cheque is marked invalid only when a matching live RV row belongs to a
                        // different receipt and also names a different clearing bank. Rows of the
                        // same receipt, or with the same bank code, pass. valid is never set back
                        // to true here, so the caller's starting value stands otherwise.
                        if (!(arec.rpreftype.equals(rsreftype) &&
                                arec.rprefdate.equals(rsrefdate) &&
                                arec.rprefno.equals(rsrefno)) &&
                                !arec.clearbankcode.equals(rsclrbank)) {
                            arec.valid = false;
                            arec.message = "#RE0071,Clear Bank Code Error";
                        }
                    }
                    close(rs);
                }
            }
        }
        return result;
    }
    public String validXConfirm(Connection connection,String account,
                                String refer) {
        // Checks mxrd, mxed, mxsd and mxzd in that order for live rows of the account and
        // document. The flag ends true when any table had a row, and the message names the table
        // of the first posted row found. A null account or reference returns null without touching
        // the flag.
        String result = null;
        if (account == null) return result;
        if (refer == null) return result;
        String reftype = knutil.subStr(refer,1,2).trim();
        String refdate = knutil.subStr(refer,4,11).trim();
        String refno = knutil.subStr(refer,13,17).trim();
        Date cdrefdate = FsUtility.strToDate(refdate,"yyyyMMdd");
        try {
            StringBuffer SQL =
                    new StringBuffer("select s_postdate from mxrd ");
            SQL.append("where s_delflag='0' ");
            SQL.append("and s_account=? ");
            SQL.append("and s_cdreftype=? ");
            SQL.append("and s_cdrefdate=? ");
            SQL.append("and s_cdrefno=? ");
            System.out.println(SQL);
            System.out.println("Param ");
            System.out.println("1="+cdrefdate);
            PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
            if (pSQL == null) {
                return result;
            }
            pSQL.setString(1,account);
            pSQL.setString(2,reftype);
            pSQL.setDate(3,cdrefdate);
            pSQL.setString(4,refno);
            setXConfirm(false);
            ResultSet rs = pSQL.executeQuery();
            while(rs.next()) {
                setXConfirm(true);
                Date postdate = rs.getDate("s_postdate");
                if (postdate != null) {
                    result = "#GEN031,X Transaction Error,MXRD";
                    break;
                }
            }
            close(rs);
            // isXConfirm is checked between stages, so the first table holding any row, posted or
            // not, ends the search.
            if (!isXConfirm()) {
                SQL = new StringBuffer("select s_postdate from mxed ");
                SQL.append("where s_delflag='0' ");
                SQL.append("and s_account=? ");
                SQL.append("and s_cdreftype=? ");
                SQL.append("and s_cdrefdate=? ");
                SQL.append("and s_cdrefno=? ");
                System.out.println(SQL);
                System.out.println("Param ");
                System.out.println("1="+cdrefdate);
                pSQL = connection.prepareStatement(SQL.toString());
                if (pSQL == null) {
                    return result;
                }
                pSQL.setString(1,account);
                pSQL.setString(2,reftype);
                pSQL.setDate(3,cdrefdate);
                pSQL.setString(4,refno);
                setXConfirm(false);
                rs = pSQL.executeQuery();
                while(rs.next()) {
                    setXConfirm(true);
                    Date postdate = rs.getDate("s_postdate");
                    if (postdate != null) {
                        result = "#GEN031,X Transaction Error,MXED";
                        break;
                    }
                }
                close(rs);
            }
            if (!isXConfirm()) {
                SQL = new StringBuffer("select s_postdate from mxsd ");
                SQL.append("where s_delflag='0' ");
                SQL.append("and s_account=? ");
                SQL.append("and s_cdreftype=? ");
                SQL.append("and s_cdrefdate=? ");
                SQL.append("and s_cdrefno=? ");
                System.out.println(SQL);
                System.out.println("Param ");
                System.out.println("1="+cdrefdate);
                pSQL = connection.prepareStatement(SQL.toString());
                if (pSQL == null) {
                    return result;
                }
                pSQL.setString(1,account);
                pSQL.setString(2,reftype);
                pSQL.setDate(3,cdrefdate);
                pSQL.setString(4,refno);
                setXConfirm(false);
                rs = pSQL.executeQuery();
                while(rs.next()) {
                    setXConfirm(true);
                    Date postdate = rs.getDate("s_postdate");
                    if (postdate != null) {
                        result = "#GEN031,X Transaction Error,MXSD";
                        break;
                    }
                }
                close(rs);
            }
            if (!isXConfirm()) {
                SQL =
                        new StringBuffer("select s_postdate from mxzd ");
                SQL.append("where s_delflag='0' ");
                SQL.append("and s_account=? ");
                SQL.append("and s_cdreftype=? ");
                SQL.append("and s_cdrefdate=? ");
                SQL.append("and s_cdrefno=? ");
                System.out.println(SQL);
                System.out.println("Param ");
                System.out.println("1="+cdrefdate);
                pSQL = connection.prepareStatement(SQL.toString());
                if (pSQL == null) {
                    return result;
                }
                pSQL.setString(1,account);
                pSQL.setString(2,reftype);
                pSQL.setDate(3,cdrefdate);
                pSQL.setString(4,refno);
                setXConfirm(false);
                rs = pSQL.executeQuery();
                while(rs.next()) {
                    setXConfirm(true);
                    Date postdate = rs.getDate("s_postdate");
                    if (postdate != null) {
                        result = "#GEN031,X Transaction Error,MXZD";
                        break;
                    }
                }
                close(rs);
            }
        }catch(Exception ex) {
            // Errors are printed, and the flag and message reflect whichever stage had been
            // reached.
            ex.printStackTrace();
        }
        return result;
    }
    // END OTHER PROCESSES
}
