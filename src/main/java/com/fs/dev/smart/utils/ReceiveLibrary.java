/*
 * Reads and updates the suspense, cheque, receipt and overdue-interest rows of receipts through a
 * JDBC Connection that the caller supplies. Receipt and document references arrive as strings of
 * the form TT-yyyyMMdd-NNNNN, and each method splits them at fixed positions into a type, a date
 * and a number before binding them to SQL. Suspense money is kept per cash account in msa rows:
 * cutSuspenseAmount lowers their remainders oldest first, and returnSuspenseAmount raises them
 * newest first, up to each row's original amount. deleteRV ties these together by removing a
 * receipt's own suspense row and its overdue link, returning the suspense its cheque lines used,
 * and then flagging its rows deleted. getChequeDetail, validATS and validXConfirm also set flags
 * on the instance, so isChequeReturn, isATS and isXConfirm report only the most recent such call.
 */
package com.fs.dev.smart.utils;

import com.fs.bean.misc.KnSQL;
import com.fs.bean.util.BeanFormat;
import com.fs.dev.smart.db.JCDDContent;
import com.fs.dev.smart.db.JCQContent;
import com.fs.dev.smart.db.JOIContent;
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
 * Each method takes its Connection from the caller. The only state kept between calls is the user
 * and branch, the edit date and time, and three flags that some lookups set as a side effect.
 */
public class ReceiveLibrary extends LibraryUnity implements Serializable
{
    /**
     * Holds the key of one msa row and the remainder computed for it, so that cutSuspenseAmount
     * and returnSuspenseAmount can finish reading every row before they write any update.
     */
    class ReceiveContent
    {
        public String reftype = null;
        public java.sql.Date refdate = null;
        public String refno = null;
        /**
         * In both cut and return this is the new s_remainamt to write, not the amount moved.
         */
        public BigDecimal amount = null;
    }

    /**
     * fetchVersion reports this after the parent's version text.
     */
    private String version = "$Revision$";
    /**
     * Stays an empty string unless the (user, branch) constructor is used.
     */
    private String user = "";
    private String branch = "";
    /**
     * Optional stamp for deleteRV. When left null, deleteRV uses today's date and the current time
     * instead.
     */
    private java.sql.Date editdate = null;
    private java.sql.Time edittime = null;
    /**
     * getChequeDetail resets this to false on each successful query and sets it when any loaded
     * line has s_cheqstatus 2.
     */
    private boolean ChequeReturn = false;
    /**
     * validATS sets this to true when its last run read any matching mar row, and to false when it
     * found none.
     */
    private boolean ATSTransaction = false;
    /**
     * validXConfirm sets this to true when its last run found a matching row in any of the tables
     * it checks.
     */
    private boolean XTransaction = false;
    /**
     * Formats the doubles read from amount columns before they become BigDecimal values, and
     * formats dates in validClearingBank.
     */
    private BeanFormat bformat;
    /**
     * Shared helper for splitting references and converting dates. Some methods make their own
     * KnUtility and call the same methods on it.
     */
    private KnUtility knutil;

    /**
     * Leaves user and branch as empty strings.
     */
    public ReceiveLibrary()
    {
        super();
        bformat = new BeanFormat();
        knutil = new KnUtility();
    }

    /**
     * Passes the parent to the base class. User and branch stay empty.
     */
    public ReceiveLibrary(RelatableInterface parent)
    {
        super(parent);
        bformat = new BeanFormat();
        knutil = new KnUtility();
    }

    /**
     * Creates the same helpers as the other constructors and also keeps the given user and branch.
     */
    public ReceiveLibrary(String user, String branch)
    {
        super();
        bformat = new BeanFormat();
        knutil = new KnUtility();
        this.user = user;
        this.branch = branch;
    }

    /**
     * Records a new suspense row for the receipt in refer. Both s_overamt and s_remainamt start at
     * amount and s_returnamt starts at 0, so the full sum is available to cutSuspenseAmount.
     * Later, returnSuspenseAmount never lifts the remainder above s_overamt.
     */
    public boolean addMSA(Connection connection, String account, String refer, BigDecimal amount) throws Exception
    {
        // Type 1 sends the tca lookup on to the customer's first account, so the row is stored
        // under that account. When tca has no row, the given account is used with empty customer
        // fields.
        ResultObject result = findAnotherAccount(connection,account,"1");
        String cashaccount = account;
        String custacct = "";
        String custcode = "";
        if (result.getResult()) {
            cashaccount = (String)result.get("s_account");
            custacct = (String)result.get("s_custacct");
            custcode = (String)result.get("s_custcode");
        }
        KnUtility util = new KnUtility();
        // refer is read at fixed positions: 1–2 is the type, 4–11 a yyyyMMdd date and 13–17 the
        // number. In a reference shaped TT-yyyyMMdd-NNNNN the two dashes fall at positions 3 and
        // 12 and are skipped.
        String reftype = util.subStr(refer, 1, 2).trim();
        String refdate = util.subStr(refer, 4, 11).trim();
        String refno = util.subStr(refer, 13, 17).trim();
        KnSQL knsql = new KnSQL(this);
        knsql.append("insert into msa(s_rpreftype,s_rprefdate,s_rprefno,");
        knsql.append("s_account,s_custacct,s_custcode,");
        knsql.append("s_overamt,s_remainamt,s_returnamt) ");
        knsql.append("values(?,?,?,");
        knsql.append("?,?,");
        knsql.append("?,?,?,0)");
        knsql.setParameter(1,reftype);
        // The middle segment is parsed with the same yyyyMMdd pattern that findSuspenseAmount and
        // hasDaughter use when they rebuild references from rows.
        knsql.setParameter(2,util.strToDate(refdate, "yyyyMMdd"));
        knsql.setParameter(3,refno);
        knsql.setParameter(4,cashaccount);
        knsql.setParameter(5,custacct);
        knsql.setParameter(6,custcode);
        knsql.setParameter(7,amount);
        knsql.setParameter(8,amount);
        knsql.executeUpdate(connection);
        return true;
    }

    /**
     * Cut amount from Suspense Account
     */
    public boolean cutSuspenseAmount(Connection connection,
                    String account,BigDecimal amount) throws SQLException
    {
        // Takes amount from the suspense rows of the resolved cash account, oldest first by
        // receipt date and number, and only from rows that still hold something. While the amount
        // exceeds a row's remainder, that row drops to zero. The row where the amount runs out
        // keeps the difference. Example: 150 against rows of 100 and 80 leaves them at 0 and 30,
        // and the loop ends because the amount is then 0. Any amount beyond the total of all
        // remainders is not applied anywhere.
        ResultObject rob = findAnotherAccount(connection,account,"1");
        String cashaccount = account;
        if (rob.getResult())
            cashaccount = (String)rob.get("s_account");
        KnUtility util = new KnUtility();
        BigDecimal zero = new BigDecimal(0);
        Vector alist = new Vector();

        KnSQL knsql = new KnSQL(this);
        knsql.append("select s_rpreftype,s_rprefdate,s_rprefno,s_remainamt from msa ");
        knsql.append("where s_account=? and s_remainamt > 0 ");
        knsql.append("order by s_rprefdate,s_rprefno ");
        knsql.setParameter(1,cashaccount);
        ResultSet rs = knsql.executeQuery(connection);
        // rs.next() is called before the amount test, so one more row may be fetched after the
        // amount is used up. That row is not added to the list.
        while (rs.next() && amount.compareTo(zero) > 0)
        {
            ReceiveContent rc = new ReceiveContent();
            rc.reftype = rs.getString("s_rpreftype");
            rc.refdate = rs.getDate("s_rprefdate");
            rc.refno = rs.getString("s_rprefno");
            // The double from the column passes through bformat before it becomes a BigDecimal, so
            // comparisons use that formatted value.
            BigDecimal remamt = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_remainamt")));
            // The test is strictly greater. An amount equal to the remainder takes the else branch
            // and leaves that row at exactly 0.
            if (amount.compareTo(remamt) > 0)
            {
                rc.amount = new BigDecimal(0);
                amount = amount.subtract(remamt);
            }
            else
            {
                rc.amount = remamt.subtract(amount);
                amount = new BigDecimal(0);
            }
            alist.addElement(rc);
        }
        // The cursor is closed before any update runs, so the reads have finished before the
        // writes begin.
        close(rs);
        int sz = alist.size();
        for (int i=0; i<sz; i++)
        {
            ReceiveContent rc = (ReceiveContent)alist.elementAt(i);
            knsql.clear();
            // Each update addresses one row by the cash account plus the receipt key and writes
            // the remainder computed above.
            knsql.append("update msa ");
            knsql.append("set s_remainamt = ? ");
            knsql.append("where s_account=? ");
            knsql.append("and s_rpreftype=? ");
            knsql.append("and s_rprefdate=? ");
            knsql.append("and s_rprefno=? ");
            knsql.setParameter(1,rc.amount);
            knsql.setParameter(2,cashaccount);
            knsql.setParameter(3,rc.reftype);
            knsql.setParameter(4, rc.refdate);
            knsql.setParameter(5,rc.refno);
            knsql.executeUpdate(connection);
        }
        // Returns true whenever nothing throws, even if no row was changed.
        return true;
    }

    /**
     * Removes every msa row keyed by the receipt in refer, whatever account it belongs to, with no
     * regard to how much of it remains.
     */
    public boolean deleteMSA(Connection connection, String refer) throws Exception
    {
        KnUtility util = new KnUtility();
        String reftype = util.subStr(refer, 1, 2).trim();
        String refdate = util.subStr(refer, 4, 11).trim();
        String refno = util.subStr(refer, 13, 17).trim();
        KnSQL knsql = new KnSQL(this);
        knsql.append("delete from msa ");
        knsql.append("where s_rpreftype=? ");
        knsql.append("and s_rprefdate=? ");
        knsql.append("and s_rprefno=? ");
        knsql.setParameter(1,reftype);
        knsql.setParameter(2,util.strToDate(refdate, "yyyyMMdd"));
        knsql.setParameter(3,refno);
        knsql.executeUpdate(connection);
        return true;
    }

    /**
     * Undoes a receipt's overdue-interest link. The receipt key finds a joi row, and that row's
     * reference finds a jcdd row whose cd reference is used to flag jcdm and jcdd rows deleted.
     * The joi rows of the receipt are then removed. Nothing changes unless both lookups succeed,
     * and the method returns true in every case that does not throw.
     */
    public boolean deleteOverdue(Connection connection,
                                 String rprefer, String cdrefer) throws Exception
    {
        KnUtility util = new KnUtility();
        String rpreftype = util.subStr(rprefer, 1, 2).trim();
        String rprefdate = util.subStr(rprefer, 4, 11).trim();
        String rprefno = util.subStr(rprefer, 13, 17).trim();
        KnSQL knsql = new KnSQL(this);
        knsql.append("select s_reftype,s_refdate,s_refno from joi ");
        knsql.append("where s_rpreftype=? ");
        knsql.append("and s_rprefdate=? ");
        knsql.append("and s_rprefno=? ");
        knsql.setParameter(1,rpreftype);
        knsql.setParameter(2,util.strToDate(rprefdate, "yyyyMMdd"));
        knsql.setParameter(3,rprefno);
        ResultSet rs = knsql.executeQuery(connection);

        // Only the first matching joi row is followed.
        if (rs.next())
        {
            String reftype = rs.getString("s_reftype");
            java.sql.Date refdate = rs.getDate("s_refdate");
            String refno = rs.getString("s_refno");

            knsql.clear();
            // The joi row's s_reftype, s_refdate and s_refno lead to the cd reference that the
            // flag updates below use. Again only the first jcdd row counts.
            knsql.append("select s_cdreftype,s_cdrefdate,s_cdrefno from jcdd ");
            knsql.append("where s_reftype=? ");
            knsql.append("and s_refdate=? ");
            knsql.append("and s_refno=? ");
            knsql.setParameter(1,reftype);
            knsql.setParameter(2,refdate);
            knsql.setParameter(3,refno);
            ResultSet rs1 = knsql.executeQuery(connection);

            if (rs1.next())
            {
                String cdreftype = rs1.getString("s_cdreftype");
                java.sql.Date cdrefdate = rs1.getDate("s_cdrefdate");
                String cdrefno = rs1.getString("s_cdrefno");

                knsql.clear();
                // The s_delflag='0' condition leaves rows that are already flagged untouched, so a
                // second run changes no flags.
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
                // The joi rows go last because they are the link this method reads to reach the cd
                // rows.
                knsql.append("delete from joi ");
                knsql.append("where s_rpreftype=? ");
                knsql.append("and s_rprefdate=? ");
                knsql.append("and s_rprefno=? ");
                knsql.setParameter(1,rpreftype);
                knsql.setParameter(2,util.strToDate(rprefdate, "yyyyMMdd"));
                knsql.setParameter(3,rprefno);
                knsql.executeUpdate(connection);
            }
        }
        close(rs);
        return true;
    }

    /**
     * Deletes a receipt without writing a return date onto its cheque lines.
     */
    public boolean deleteRV(Connection connection, String rprefer, String odrefer) throws Exception
    {
        return deleteRV(connection, rprefer, odrefer, null);
    }

    /**
     * Delete the receipt
     */
    public boolean deleteRV(Connection connection,
                            String rprefer,
                            String odrefer,
                            java.sql.Date returndate) throws Exception
    {
        // result carries each stage's outcome, and once a stage returns false the later stages are
        // skipped and false is returned. A receipt reference that is not exactly 17 characters
        // after trimming skips the msa and cheque stages. odrefer only decides, by its own length
        // of 17, whether deleteOverdue runs, and that method finds the link from rprefer.
        boolean result = true;
        KnUtility util = new KnUtility();
        String rpreftype = util.subStr(rprefer, 1, 2).trim();
        String rprefdate = util.subStr(rprefer, 4, 11).trim();
        String rprefno = util.subStr(rprefer, 13, 17).trim();
        String odreftype = util.subStr(odrefer, 1, 2).trim();
        String odrefdate = util.subStr(odrefer, 4, 11).trim();
        String odrefno = util.subStr(odrefer, 13, 17).trim();

        // The instance's edit date and time are used when they have been set. Otherwise today's
        // date and the current time are stamped on the flagged rows.
        java.sql.Date editdate = getEditDate();
        java.sql.Time edittime = getEditTime();
        if (editdate == null)
            editdate = util.getToday();
        if (edittime == null)
            edittime = util.getTime();

        // Delete MSA if Receipt Number is exactly 17 Characters
        if (rprefer.trim().length() == 17)
            result = deleteMSA(connection,rprefer);

        // Delete Overdue Interest
        if (result && odrefer.trim().length() == 17)
            result = deleteOverdue(connection,rprefer,odrefer);

        // Delete Receipt if Receipt Number is exactly 17 Characters
        if (result && rprefer.trim().length() == 17)
        {
            // The receipt's own msa row has already been removed, so the amounts returned below
            // can only go back to the account's other suspense rows. This read must also come
            // before the jcq update, because that update sets s_delflag to 1 and these lines would
            // then no longer match. Each active paytype 11 line hands its s_useamt back through
            // returnSuspenseAmount.
            KnSQL knsql = new KnSQL(this);
            knsql.append("select s_account,s_useamt from jcq ");
            knsql.append("where s_delflag='0' ");
            knsql.append("and s_paytype='11' ");
            knsql.append("and s_rpreftype=? ");
            knsql.append("and s_rprefdate=? ");
            knsql.append("and s_rprefno=? ");
            knsql.setParameter(1,rpreftype);
            knsql.setParameter(2,util.strToDate(rprefdate, "yyyyMMdd"));
            knsql.setParameter(3,rprefno);
            ResultSet rs = knsql.executeQuery(connection);
            // The loop stops at the first failed return, which leaves the later lines unreturned
            // and skips every flag update.
            while (result && rs.next())
            {
                String account = rs.getString("s_account");
                BigDecimal amt = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_useamt")));
                result = returnSuspenseAmount(connection,account,amt);
            }
            close(rs);

            if (result)
            {
                // A new KnSQL with named parameters is used for the flag updates. Each ?name in
                // the text is bound by the setParameter call with the same name.
                knsql = new KnSQL(this);
                knsql.append("update jcq ");
                knsql.append("set s_delflag='1', ");
                knsql.append("s_userid=?userid, ");
                knsql.append("s_userbranch=?userbranch, ");
                knsql.append("s_editdate=?editdate, ");
                knsql.append("s_edittime=?edittime ");
                // The return-date column joins the statement only when a date is given, so the
                // two-argument overload leaves it as it was.
                if (returndate != null) {
                    knsql.append(",s_returndate=?returndate ");
                    knsql.setParameter("returndate",returndate);
                }
                knsql.append("where s_delflag='0' ");
                knsql.append("and s_rpreftype=?rpreftype ");
                knsql.append("and s_rprefdate=?rprefdate ");
                knsql.append("and s_rprefno=?rprefno ");
                knsql.setParameter("userid",getUser());
                knsql.setParameter("userbranch",getBranch());
                knsql.setParameter("editdate",editdate);
                knsql.setParameter("edittime",edittime);
                knsql.setParameter("rpreftype",rpreftype);
                knsql.setParameter("rprefdate",util.strToDate(rprefdate, "yyyyMMdd"));
                knsql.setParameter("rprefno",rprefno);
                knsql.executeUpdate(connection);

                knsql.clear();
                // jrpm and jcq get the user, branch and edit stamps, while jrpd and jrcq below
                // only have their delete flag set.
                knsql.append("update jrpm ");
                knsql.append("set s_delflag='1', ");
                knsql.append("s_userid=?userid, ");
                knsql.append("s_userbranch=?userbranch, ");
                knsql.append("s_editdate=?editdate, ");
                knsql.append("s_edittime=?edittime ");
                knsql.append("where s_delflag='0' ");
                knsql.append("and s_rpreftype=?rpreftype ");
                knsql.append("and s_rprefdate=?rprefdate ");
                knsql.append("and s_rprefno=?rprefno ");
                knsql.setParameter("userid",getUser());
                knsql.setParameter("userbranch",getBranch());
                knsql.setParameter("editdate",editdate);
                knsql.setParameter("edittime",edittime);
                knsql.setParameter("rpreftype",rpreftype);
                knsql.setParameter("rprefdate",util.strToDate(rprefdate, "yyyyMMdd"));
                knsql.setParameter("rprefno",rprefno);
                knsql.executeUpdate(connection);

                knsql.clear();
                knsql.append("update jrpd ");
                knsql.append("set s_delflag='1' ");
                knsql.append("where s_delflag='0' ");
                knsql.append("and s_rpreftype=?rpreftype ");
                knsql.append("and s_rprefdate=?rprefdate ");
                knsql.append("and s_rprefno=?rprefno ");
                knsql.setParameter("rpreftype",rpreftype);
                knsql.setParameter("rprefdate",util.strToDate(rprefdate, "yyyyMMdd"));
                knsql.setParameter("rprefno",rprefno);
                knsql.executeUpdate(connection);

                knsql.clear();
                knsql.append("update jrcq ");
                knsql.append("set s_delflag='1' ");
                knsql.append("where s_delflag='0' ");
                knsql.append("and s_rpreftype=?rpreftype ");
                knsql.append("and s_rprefdate=?rprefdate ");
                knsql.append("and s_rprefno=?rprefno ");
                knsql.setParameter("rpreftype",rpreftype);
                knsql.setParameter("rprefdate",util.strToDate(rprefdate, "yyyyMMdd"));
                knsql.setParameter("rprefno",rprefno);
                knsql.executeUpdate(connection);
            }
        }
        return result;
    }

    /**
     * Appends this class and its version text, ending with a newline, to the parent's text, so
     * each level of the hierarchy adds one line.
     */
    @Override
    public String fetchVersion()
    {
        return super.fetchVersion() + ReceiveLibrary.class + "=" + version + "\n";
    }

    /**
     * Find another account
     */
    public ResultObject findAnotherAccount(Connection connection,
                                           String account, String acctype)
    {
        // Resolves an account through tca. The first lookup by s_account gives the customer code
        // and customer account. Unless acctype is "0", a second lookup by that pair replaces all
        // four values with the first row it returns, which may be a different account. The result
        // is true, with the four values, when the first lookup found a row.
        ResultObject result = new ResultObject(false);
        boolean found = false;
        String custtype = "";
        String custacct = "";
        String custcode = "";
        try
        {
            KnSQL knsql = new KnSQL(this);
            knsql.append("select * from tca ");
            knsql.append("where s_account=? ");
            knsql.setParameter(1,account);
            ResultSet rs = knsql.executeQuery(connection);
            if (rs.next())
            {
                // found is set before the second lookup, so a failure there still returns true
                // with the first row's values.
                found = true;
                custtype = rs.getString("s_custtype");
                custacct = rs.getString("s_custacct");
                custcode = rs.getString("s_custcode");
                account = rs.getString("s_account");

                // With acctype "0" the account's own row is returned as found.
                if (!acctype.equals("0"))
                {
                    knsql.clear();
                    knsql.append("select * from tca ");
                    knsql.append("where s_custcode=? ");
                    knsql.append("and s_custacct=? ");
                    knsql.setParameter(1,custcode);
                    knsql.setParameter(2,custacct);
                    ResultSet rs2 = knsql.executeQuery(connection);
                    // The second query has no ORDER BY, so when a customer has several accounts,
                    // the row the database returns first decides.
                    if (rs2.next())
                    {
                        custtype = rs2.getString("s_custtype");
                        custacct = rs2.getString("s_custacct");
                        custcode = rs2.getString("s_custcode");
                        account = rs2.getString("s_account");
                    }
                }
            }
            close(rs);
        }
        catch (Exception ex) { ex.printStackTrace(); }
        // Errors above are printed and swallowed, so a failed first lookup shows up only as a
        // false result.
        if (found)
        {
            result.setResult(true);
            result.add("s_account",account);
            result.add("s_custtype",custtype);
            result.add("s_custacct",custacct);
            result.add("s_custcode",custcode);
        }
        return result;
    }

    /**
     * Find Receipt Suspense Account
     */
    public BigDecimal findSuspenseAmount(Connection connection,
                                         String account, String rprefer)
    {
        // Gives the suspense open to the receipt in rprefer: the remainders of all other msa rows
        // of the resolved cash account, plus the s_useamt of the receipt's own active paytype 11
        // cheque lines. Example: rows holding 100 for this receipt and 40 for another, with cheque
        // lines using 25, give 40 + 25 = 65. A null account or reference gives 0, and an error
        // gives whatever was summed before it.
        if (account==null || rprefer==null)
            return new BigDecimal(0);

        double result = 0;
        ResultObject rob = findAnotherAccount(connection,account,"1");
        String cashaccount = account;
        if (rob.getResult())
            cashaccount = (String)rob.get("s_account");
        KnUtility util = new KnUtility();
        String rpreftype = util.subStr(rprefer, 1, 2).trim();
        String rprefdate = util.subStr(rprefer, 4, 11).trim();
        String rprefno = util.subStr(rprefer, 13, 17).trim();

        try
        {
            StringBuffer SQL = new StringBuffer("select s_rpreftype,s_rprefdate,s_rprefno,s_remainamt from msa ");
            SQL.append("where s_account = ? ");
            System.out.println(SQL);
            PreparedStatement stm = connection.prepareStatement(SQL.toString());
            stm.setString(1,cashaccount);
            ResultSet rs = stm.executeQuery();
            while (rs.next())
            {
                java.sql.Date rvrefdate = rs.getDate("s_rprefdate");
                // Each row's key is rebuilt as type-yyyyMMdd-number and compared with rprefer as a
                // whole string, so rprefer must have exactly that shape for its own row to be left
                // out.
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
            System.out.println("1=" + rprefdate);

            PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
            // A null statement here returns 0 even though msa remainders were already summed
            // above.
            if (pSQL == null)
                return new BigDecimal(0);
            pSQL.setString(1,rpreftype);
            pSQL.setDate(2,util.strToDate(rprefdate, "yyyyMMdd"));
            pSQL.setString(3,rprefno);
            ResultSet rs1 = pSQL.executeQuery();
            // The sum is kept as a double and formatted once at the end by bformat.
            while (rs1.next())
                result += rs1.getDouble("s_useamt");
            close(rs1);
        }
        catch (Exception ex) { ex.printStackTrace(); }
        return new BigDecimal(bformat.formatDecimal(result));
    }

    /**
     * Looks up s_cashflag in tpy for a pay type and sub type. It returns an empty string when no
     * row matches or the query fails, and otherwise the column's value.
     */
    public String getCashFlag(Connection connection,
                              String paytype, String subtype)
    {
        String result = "";
        try
        {
            StringBuffer SQL = new StringBuffer("select s_cashflag from tpy ");
            SQL.append("where s_paytype=? ");
            SQL.append("and s_subtype = ? ");
            System.out.println(SQL);
            PreparedStatement stm = connection.prepareStatement(SQL.toString());
            stm.setString(1,paytype);
            stm.setString(2,subtype);
            ResultSet rs = stm.executeQuery();
            if (rs.next())
                result = rs.getString("s_cashflag");
            close(rs);
        }
        catch (Exception ex) { ex.printStackTrace(); }
        return result;
    }

    /**
     * Get Cheque Detail
     */
    public Vector getChequeDetail(Connection connection, String rprefer)
    {
        // Splits rprefer into its type, yyyyMMdd date and number and passes them to the overload.
        KnUtility util = new KnUtility();
        String rpreftype = util.subStr(rprefer, 1, 2).trim();
        String rprefdate = util.subStr(rprefer, 4, 11).trim();
        String rprefno = util.subStr(rprefer, 13, 17).trim();
        return getChequeDetail(connection,rpreftype,
                        util.strToDate(rprefdate, "yyyyMMdd"),rprefno);
    }

    /**
     * Get Cheque Detail
     */
    public Vector getChequeDetail(Connection connection, String reftype,
                                  java.sql.Date refdate, String refno)
    {
        // Returns the receipt's active jcq lines ordered by s_paytype, each loaded into a
        // JCQContent. An error returns the lines read so far.
        Vector result = new Vector();
        try
        {
            StringBuffer SQL = new StringBuffer("select * from jcq ");
            SQL.append("where s_delflag='0' ");
            SQL.append("and s_rpreftype=? ");
            SQL.append("and s_rprefdate=? ");
            SQL.append("and s_rprefno=? ");
            SQL.append("order by s_paytype ");
            System.out.println(SQL);
            System.out.println("Param ");
            System.out.println("1=" + refdate);
            PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
            if (pSQL == null)
                return result;
            pSQL.setString(1,reftype);
            pSQL.setDate(2,refdate);
            pSQL.setString(3,refno);
            ResultSet rs = pSQL.executeQuery();
            // The reset comes only after the query succeeds, so a failure while preparing it
            // leaves the previous call's flag in place.
            setChequeReturn(false);
            while (rs.next())
            {
                JCQContent jcq = new JCQContent();
                jcq.fetchResult(rs);
                result.addElement(jcq);
                String cheqstatus = rs.getString("s_cheqstatus");
                if (cheqstatus != null && cheqstatus.equals("2"))
                    setChequeReturn(true);
            }
            close(rs);
        }
        catch (Exception ex) { ex.printStackTrace(); }
        return result;
    }

    /**
     * Get Edit Date
     */
    protected Date getEditDate()
    {
        // Null until setEditDate is called, and in that case deleteRV falls back to today.
        return editdate;
    }

    /**
     * Get Edit Time
     */
    protected Time getEditTime()
    {
        return edittime;
    }

    /**
     * Retrive invoice printing location
     */
    public String getInvBranch(Connection connection, String custcode)
    {
        // A null customer code or a missing tct row gives an empty string. Otherwise the
        // s_locinvprint value for that code is returned.
        if (custcode == null)
            return "";

        String result = "";
        try
        {
            StringBuffer SQL = new StringBuffer("select s_locinvprint from tct where ");
            SQL.append("s_custcode=? ");
            System.out.println(SQL);
            PreparedStatement stm = connection.prepareStatement(SQL.toString());
            stm.setString(1,custcode);
            ResultSet rs = stm.executeQuery();
            if (rs.next())
                result = rs.getString("s_locinvprint");
            close(rs);
        }
        catch (Exception ex) { ex.printStackTrace(); }
        return result;
    }

    /**
     * Get JCQ Information
     */
    public Vector getJCQInformation(Connection connection,
                                    String bank, String branch, String cheqno) throws Exception
    {
        // Collects the active jcq lines of RV receipts for one cheque, identified by bank, bank
        // branch and cheque number, that have no s_rrrefdate. Though declared to throw, it catches
        // and prints errors and returns the lines read so far.
        Vector result = new Vector();
        try
        {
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
            while (rs.next())
            {
                JCQContent jcq = new JCQContent();
                jcq.fetchResult(rs);
                result.addElement(jcq);
            }
            close(rs);
        }
        catch (Exception ex) { ex.printStackTrace(); }
        return result;
    }

    /**
     * Get Matching Detaill
     */
    public Vector getMatchDetail(Connection connection, String rprefer, String cdrefer)
    {
        // Loads the active jcdd lines of the document in cdrefer, ordered by reference date,
        // number and sequence. When a receipt can be determined, it fills each line's payamt and
        // oldpayamt from the matching active jrpd row of that receipt. Lines with no such jrpd row
        // keep the amounts that fetchResult gave them.
        Vector vec = new Vector();
        KnUtility util = new KnUtility();
        String rpreftype = util.subStr(rprefer, 1, 2).trim();
        String rprefdate = util.subStr(rprefer, 4, 11).trim();
        String rprefno = util.subStr(rprefer, 13, 17).trim();
        String cdreftype = util.subStr(cdrefer, 1, 2).trim();
        String cdrefdate = util.subStr(cdrefer, 4, 11).trim();
        String cdrefno = util.subStr(cdrefer, 13, 17).trim();

        try
        {
            StringBuffer SQL = new StringBuffer("select * from jcdd ");
            SQL.append("where s_cdreftype=? ");
            SQL.append("and s_cdrefdate=? ");
            SQL.append("and s_cdrefno=? ");
            SQL.append("and s_delflag='0' ");
            SQL.append("order by s_refdate,s_refno,s_seqno ");

            System.out.println(SQL);
            System.out.println("Param ");
            System.out.println("1=" + cdrefdate);
            PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
            if (pSQL == null)
                return vec;
            pSQL.setString(1,cdreftype);
            pSQL.setDate(2,util.strToDate(cdrefdate, "yyyyMMdd"));
            pSQL.setString(3,cdrefno);
            ResultSet rs = pSQL.executeQuery();
            while (rs.next())
            {
                JCDDContent jcdd = new JCDDContent();
                jcdd.fetchResult(rs);
                vec.addElement(jcdd);
            }
            pSQL.close();
            close(rs);

            // When rprefer yields a blank type, the receipt is taken from the document's active
            // jrpm rows, and the last row read wins. If none is found the type stays blank and no
            // amounts are filled in.
            if (rpreftype != null)
            {
                if (rpreftype.trim().equals(""))
                {
                    SQL = new StringBuffer("select s_rpreftype,s_rprefdate,s_rprefno,s_payamt,s_effdate,s_remark ");
                    SQL.append("from jrpm ");
                    SQL.append("where s_delflag='0' ");
                    SQL.append("and s_cdreftype=? ");
                    SQL.append("and s_cdrefdate=? ");
                    SQL.append("and s_cdrefno=? ");

                    System.out.println(SQL);
                    System.out.println("Param ");
                    System.out.println("1=" + cdrefdate);
                    PreparedStatement pSQL1 = connection.prepareStatement(SQL.toString());
                    if (pSQL1 == null)
                        return vec;
                    pSQL1.setString(1,cdreftype);
                    pSQL1.setDate(2,util.strToDate(cdrefdate, "yyyyMMdd"));
                    pSQL1.setString(3,cdrefno);
                    ResultSet rs1 = pSQL1.executeQuery();
                    while (rs1.next())
                    {
                        rpreftype = rs1.getString("s_rpreftype");
                        rprefdate = util.dateToStr(rs1.getDate("s_rprefdate"),"yyyyMMdd");
                        rprefno = rs1.getString("s_rprefno");
                    }
                    pSQL1.close();
                    close(rs1);
                }

                if (!rpreftype.trim().equals(""))
                {
                    if (vec != null && vec.size() > 0)
                    {
                        // Runs one jrpd query per jcdd line, keyed by the receipt plus that line's
                        // reference and sequence number.
                        for (int i=0; i<vec.size(); i++)
                        {
                            JCDDContent jcdd = (JCDDContent)vec.elementAt(i);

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
                            System.out.println("1=" + rprefdate);
                            System.out.println("2=" + jcdd.getRefdate());
                            System.out.println("3=" + jcdd.getSeqno());
                            PreparedStatement pSQL2 = connection.prepareStatement(SQL.toString());
                            if (pSQL2 == null)
                                return vec;
                            pSQL2.setString(1,rpreftype);
                            pSQL2.setDate(2,util.strToDate(rprefdate, "yyyyMMdd"));
                            pSQL2.setString(3,rprefno);
                            pSQL2.setString(4,jcdd.getReftype());
                            pSQL2.setDate(5,jcdd.getRefdate());
                            pSQL2.setString(6,jcdd.getRefno());
                            pSQL2.setInt(7,jcdd.getSeqno());

                            ResultSet rs2 = pSQL2.executeQuery();
                            if (rs2.next())
                            {
                                BigDecimal payamt = new BigDecimal(bformat.formatDecimal(rs2.getDouble("s_payamt")));
                                jcdd.setPayamt(payamt);
                                jcdd.setOldpayamt(payamt.add(new BigDecimal(0)));
                            }
                            pSQL2.close();
                            close(rs2);
                        }
                    }
                }
            }
        }
        catch (Exception ex) { ex.printStackTrace(); }
        // Errors are printed, and the lines loaded so far are returned.
        return vec;
    }

    /**
     * Find Currect Overdue RPREFER.
     * Return Amount if result = true.
     */
    public ResultObject getOverdueRP(Connection connection, String rprefer, Vector joivec)
    {
        // Totals the overdue interest recorded in joi for the receipt in rprefer and finds the
        // document it belongs to. Every joi row's s_intamt is summed, and the first row's
        // reference is looked up in jcdd for its cd reference. The result is true, carrying the
        // total and the cd type, date and number, only when that jcdd row exists. Example: joi
        // rows of 12.50 and 7.50 with a jcdd match give true with an s_intamt of 20.
        ResultObject result = new ResultObject(false);
        boolean found = false;
        // joivec is cleared first. It can still hold the joi rows when the result is false because
        // no jcdd row matched.
        if (joivec != null)
            joivec.removeAllElements();

        String rpreftype = knutil.subStr(rprefer, 1, 2).trim();
        String rprefdate = knutil.subStr(rprefer, 4, 11).trim();
        String rprefno = knutil.subStr(rprefer, 13, 17).trim();
        try
        {
            StringBuffer SQL = new StringBuffer("select * from joi ");
            SQL.append("where s_rpreftype=? ");
            SQL.append("and s_rprefdate=? ");
            SQL.append("and s_rprefno=? ");
            System.out.println(SQL);
            System.out.println("Param ");
            System.out.println("1=" + rprefdate);

            PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
            if (pSQL == null)
                return result;

            pSQL.setString(1,rpreftype);
            pSQL.setDate(2,knutil.strToDate(rprefdate, "yyyyMMdd"));
            pSQL.setString(3,rprefno);
            ResultSet rs = pSQL.executeQuery();
            BigDecimal intamt = new BigDecimal(0);
            String cdreftype = "";
            java.sql.Date cdrefdate = null;
            String cdrefno = "";

            if (rs.next())
            {
                String oireftype = rs.getString("s_reftype");
                java.sql.Date oirefdate = rs.getDate("s_refdate");
                String oirefno = rs.getString("s_refno");
                if (joivec != null)
                {
                    JOIContent joi = new JOIContent();
                    joi.fetchResult(rs);
                    joivec.addElement(joi);
                }
                intamt = intamt.add(new BigDecimal(bformat.formatDecimal(rs.getDouble("s_intamt"))));
                // The first row is handled outside this loop because its reference is kept for the
                // jcdd lookup.
                while (rs.next())
                {
                    if (joivec != null)
                    {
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
                System.out.println("1=" + oirefdate);

                PreparedStatement pSQL1 = connection.prepareStatement(SQL.toString());
                if (pSQL1 == null)
                    return result;

                pSQL1.setString(1,oireftype);
                pSQL1.setDate(2,oirefdate);
                pSQL1.setString(3,oirefno);
                ResultSet rs1 = pSQL1.executeQuery();
                if (rs1.next())
                {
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
            if (found)
            {
                result.setResult(true);
                result.set("s_intamt",intamt);
                result.set("s_cdreftype",cdreftype);
                result.set("s_cdrefdate",cdrefdate);
                result.set("s_cdrefno",cdrefno);
            }
        }
        catch (Exception ex) { ex.printStackTrace(); }
        return result;
    }

    /**
     * Looks for a receipt on the same document that sorts after rprefer. The active jrpm rows for
     * cdrefer are rebuilt as type-yyyyMMdd-number, and the first one greater than rprefer as a
     * string is returned. The method returns null when none is greater or on any error.
     */
    public String hasDaughter(Connection connection, String rprefer, String cdrefer)
    {
        String cdreftype = knutil.subStr(cdrefer, 1, 2).trim();
        String cdrefdate = knutil.subStr(cdrefer, 4, 11).trim();
        String cdrefno = knutil.subStr(cdrefer, 13, 17).trim();

        try
        {
            StringBuffer SQL = new StringBuffer("select s_rpreftype,s_rprefdate,s_rprefno from jrpm ");
            SQL.append("where s_delflag='0' ");
            SQL.append("and s_cdreftype=? ");
            SQL.append("and s_cdrefdate=? ");
            SQL.append("and s_cdrefno=? ");

            System.out.println(SQL);
            System.out.println("Param ");
            System.out.println("1=" + cdrefdate);

            PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
            if (pSQL == null)
                return null;

            pSQL.setString(1,cdreftype);
            pSQL.setDate(2,knutil.strToDate(cdrefdate, "yyyyMMdd"));
            pSQL.setString(3,cdrefno);
            ResultSet rs = pSQL.executeQuery();
            while (rs.next())
            {
                String rpreftype = rs.getString("s_rpreftype");
                java.sql.Date rprefdate = rs.getDate("s_rprefdate");
                String rprefno = rs.getString("s_rprefno");

                StringBuffer bufrefer = new StringBuffer(rpreftype);
                bufrefer.append("-");
                bufrefer.append(knutil.dateToStr(rprefdate, "yyyyMMdd"));
                bufrefer.append("-");
                bufrefer.append(rprefno);

                // For keys of the same type the string order compares the date and then the
                // number, so a receipt one number higher on the same date counts as later. With no
                // ORDER BY, which of several later receipts comes back is up to the database.
                if (rprefer.compareTo(bufrefer.toString()) < 0)
                    return bufrefer.toString();
            }
            close(rs);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }

        return null;
    }

    /**
     * Meaningful only after validATS has run.
     */
    public boolean isATS()
    {
        return ATSTransaction;
    }

    /**
     * Reflects the last getChequeDetail call that reached its query.
     */
    public boolean isChequeReturn()
    {
        return ChequeReturn;
    }

    /**
     * Reflects the last validXConfirm call that reached its first query.
     */
    public boolean isXConfirm()
    {
        return XTransaction;
    }

    /**
     * Cancels an overdue-interest entry. odrefer is matched against the s_cdref columns of jcdm
     * and jcdd to flag them deleted, while cdrefer and rprefer together pick the joi rows to
     * remove. It returns false if a prepared statement comes back null, and SQL errors propagate
     * to the caller.
     */
    public boolean overdieInterest(Connection connection,
                                   String rprefer, String cdrefer, String odrefer) throws Exception
    {
        String rpreftype = knutil.subStr(rprefer, 1, 2).trim();
        String rprefdate = knutil.subStr(rprefer, 4, 11).trim();
        String rprefno = knutil.subStr(rprefer, 13, 17).trim();
        String cdreftype = knutil.subStr(cdrefer, 1, 2).trim();
        String cdrefdate = knutil.subStr(cdrefer, 4, 11).trim();
        String cdrefno = knutil.subStr(cdrefer, 13, 17).trim();
        String odreftype = knutil.subStr(odrefer, 1, 2).trim();
        String odrefdate = knutil.subStr(odrefer, 4, 11).trim();
        String odrefno = knutil.subStr(odrefer, 13, 17).trim();

        StringBuffer SQL = new StringBuffer("update jcdm set s_delflag='1' ");
        SQL.append("where s_delflag='0' ");
        SQL.append("and s_cdreftype=? ");
        SQL.append("and s_cdrefdate=? ");
        SQL.append("and s_cdrefno=? ");

        System.out.println(SQL);
        System.out.println("Param ");
        System.out.println("1=" + odrefdate);

        PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
        if (pSQL == null)
            return false;

        pSQL.setString(1,odreftype);
        pSQL.setDate(2,knutil.strToDate(odrefdate, "yyyyMMdd"));
        pSQL.setString(3,odrefno);
        pSQL.executeUpdate();

        SQL = new StringBuffer("update jcdd set s_delflag='1' ");
        SQL.append("where s_delflag='0' ");
        SQL.append("and s_cdreftype=? ");
        SQL.append("and s_cdrefdate=? ");
        SQL.append("and s_cdrefno=? ");

        System.out.println(SQL);
        System.out.println("Param ");
        System.out.println("1=" + odrefdate);

        PreparedStatement pSQL1 = connection.prepareStatement(SQL.toString());
        if (pSQL1 == null)
            return false;

        pSQL1.setString(1,odreftype);
        pSQL1.setDate(2,knutil.strToDate(odrefdate, "yyyyMMdd"));
        pSQL1.setString(3,odrefno);
        pSQL1.executeUpdate();

        SQL = new StringBuffer("delete from joi ");
        // joi rows are matched on both the document and the receipt, so other receipts' links to
        // the same document stay in place.
        SQL.append("where s_cdreftype=? ");
        SQL.append("and s_cdrefdate=? ");
        SQL.append("and s_cdrefno=? ");
        SQL.append("and s_rpreftype=? ");
        SQL.append("and s_rprefdate=? ");
        SQL.append("and s_rprefno=? ");

        System.out.println(SQL);
        System.out.println("Param ");
        System.out.println("1=" + cdrefdate);
        System.out.println("2=" + rprefdate);

        PreparedStatement pSQL2 = connection.prepareStatement(SQL.toString());
        if (pSQL2 == null)
            return false;

        pSQL2.setString(1,cdreftype);
        pSQL2.setDate(2,knutil.strToDate(cdrefdate, "yyyyMMdd"));
        pSQL2.setString(3,cdrefno);
        pSQL2.setString(4,rpreftype);
        pSQL2.setDate(5,knutil.strToDate(rprefdate, "yyyyMMdd"));
        pSQL2.setString(6,rprefno);
        pSQL2.executeUpdate();
        return true;
    }

    /**
     * Overdue RPREFER was Paid ?
     */
    public boolean overdueWasPaid(Connection connection, String rprefer)
    {
        // True when the first joi row of the receipt points to a document that has an active jrpd
        // line. False when there is no joi row, no such line, or an error.
        String rpreftype = knutil.subStr(rprefer, 1, 2).trim();
        String rprefdate = knutil.subStr(rprefer, 4, 11).trim();
        String rprefno = knutil.subStr(rprefer, 13, 17).trim();

        try
        {
            StringBuffer SQL = new StringBuffer("select s_reftype,s_refdate,s_refno from joi ");
            SQL.append("where s_rpreftype=? ");
            SQL.append("and s_rprefdate=? ");
            SQL.append("and s_rprefno=? ");
            System.out.println(SQL);
            System.out.println("Param ");
            System.out.println("1=" + rprefdate);

            PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
            if (pSQL == null)
                return false;
            pSQL.setString(1,rpreftype);
            pSQL.setDate(2,knutil.strToDate(rprefdate, "yyyyMMdd"));
            pSQL.setString(3,rprefno);
            ResultSet rs = pSQL.executeQuery();
            if (rs.next())
            {
                String reftype = rs.getString("s_reftype");
                java.sql.Date refdate = rs.getDate("s_refdate");
                String refno = rs.getString("s_refno");

                SQL = new StringBuffer("select s_delflag from jrpd ");
                SQL.append("where s_delflag='0' ");
                SQL.append("and s_reftype=? ");
                SQL.append("and s_refdate=? ");
                SQL.append("and s_refno=? ");
                System.out.println(SQL);
                System.out.println("Param ");
                System.out.println("1=" + refdate);

                PreparedStatement pSQL1 = connection.prepareStatement(SQL.toString());
                if (pSQL1 == null)
                    return false;
                pSQL1.setString(1,reftype);
                pSQL1.setDate(2,refdate);
                pSQL1.setString(3,refno);
                ResultSet rs1 = pSQL1.executeQuery();
                // Returns as soon as one active jrpd line exists, without checking its amount or
                // how many there are.
                if (rs1.next())
                    return true;
            }
            close(rs);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Return for Suspense Amount
     */
    public boolean returnSuspenseAmount(Connection connection,
                                        String account,BigDecimal amount) throws Exception
    {
        // Puts amount back into the suspense rows of the resolved cash account, newest first. No
        // row is raised above its original s_overamt. Example: returning 50 to a row at 30 of 60
        // fills it to 60 and leaves 20, which the next row at 0 of 100 takes, ending at 20.
        // Whatever amount is left after the last row is not recorded.
        ResultObject rob = findAnotherAccount(connection,account,"1");
        String cashaccount = account;
        if (rob.getResult())
            cashaccount = (String)rob.get("s_account");

        BigDecimal zero = new BigDecimal(0);
        Vector alist = new Vector();
        StringBuffer SQL = new StringBuffer("select s_rpreftype,s_rprefdate,s_rprefno,s_remainamt,s_overamt from msa ");
        SQL.append("where s_account=? ");
        // This is the reverse of cutSuspenseAmount's oldest-first order, and it includes rows
        // whose remainder is already full.
        SQL.append("order by s_rprefdate desc,s_rprefno desc ");
        System.out.println(SQL);
        PreparedStatement stm = connection.prepareStatement(SQL.toString());
        stm.setString(1,cashaccount);
        ResultSet rs = stm.executeQuery();
        while (rs.next() && amount.compareTo(zero) > 0)
        {
            BigDecimal remamt = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_remainamt")));
            BigDecimal ovramt = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_overamt")));
            ReceiveContent rc = new ReceiveContent();
            rc.reftype = rs.getString("s_rpreftype");
            rc.refdate = rs.getDate("s_rprefdate");
            rc.refno = rs.getString("s_rprefno");
            BigDecimal sumamt = amount.add(remamt);
            // The test is strictly greater. When amount plus remainder equals s_overamt exactly,
            // the else branch fills the row and sets amount to 0.
            if (sumamt.compareTo(ovramt) > 0)
            {
                rc.amount = new BigDecimal(ovramt.doubleValue());
                // Only the room left in the row, s_overamt minus s_remainamt, is taken from
                // amount.
                amount = amount.subtract(ovramt.subtract(remamt));
            }
            else
            {
                rc.amount = amount.add(remamt);
                amount = new BigDecimal(0);
            }
            alist.addElement(rc);
        } 
        // As in cutSuspenseAmount, every row is computed before any update runs.
        close(rs);

        int sz = alist.size();
        for (int i=0; i<sz; i++)
        {
            ReceiveContent rc = (ReceiveContent)alist.elementAt(i);
            SQL = new StringBuffer("update msa ");
            SQL.append("set s_remainamt = ? ");
            SQL.append("where s_account=? ");
            SQL.append("and s_rpreftype=? ");
            SQL.append("and s_rprefdate=? ");
            SQL.append("and s_rprefno=? ");

            System.out.println(SQL);
            System.out.println("Param ");
            System.out.println("1=" + rc.amount);
            System.out.println("2=" + rc.refdate);

            PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
            // A null statement ends the loop with false, and the rows already updated in this loop
            // stay changed.
            if (pSQL == null)
                return false;
            pSQL.setBigDecimal(1,rc.amount);
            pSQL.setString(2,cashaccount);
            pSQL.setString(3,rc.reftype);
            pSQL.setDate(4, rc.refdate);
            pSQL.setString(5,rc.refno);
            pSQL.executeUpdate();
        }
        return true;
    }

    public void setATS(boolean value)
    {
        ATSTransaction = value;
    }

    public void setChequeReturn(boolean value)
    {
        ChequeReturn = value;
    }

    /**
     * deleteRV stamps this on the rows it flags instead of today's date.
     */
    public void setEditDate(java.sql.Date editdate)
    {
        this.editdate = editdate;
    }

    public void setEditTime(java.sql.Time edittime)
    {
        this.edittime = edittime;
    }

    public void setXConfirm(boolean value)
    {
        XTransaction = value;
    }

    /**
     * True when any msa row of the receipt has a remainder below its s_overamt, with both
     * formatted by bformat with the extra argument 2 before the comparison. False when every row
     * is still full, when there are no rows, or on an error.
     */
    public boolean suspenseAmountWasPayBack(Connection connection, String rprefer)
    {
        String rpreftype = knutil.subStr(rprefer, 1, 2).trim();
        String rprefdate = knutil.subStr(rprefer, 4, 11).trim();
        String rprefno = knutil.subStr(rprefer, 13, 17).trim();

        try
        {
            StringBuffer SQL = new StringBuffer("select s_remainamt,s_overamt from msa ");
            SQL.append("where s_rpreftype=? ");
            SQL.append("and s_rprefdate=? ");
            SQL.append("and s_rprefno=? ");
            System.out.println(SQL);
            System.out.println("Param ");
            System.out.println("1=" + rprefdate);

            PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
            if (pSQL == null)
                return false;
            pSQL.setString(1,rpreftype);
            pSQL.setDate(2,knutil.strToDate(rprefdate, "yyyyMMdd"));
            pSQL.setString(3,rprefno);
            ResultSet rs = pSQL.executeQuery();
            while (rs.next())
            {
                BigDecimal remainamt = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_remainamt"),2));
                BigDecimal overamt = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_overamt"),2));
                if (remainamt.compareTo(overamt) < 0)
                    return true;
            }
            close(rs);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Reduces s_amt by amount on the account's mar rows for the document in cdrefer, but only for
     * pay type 02. Only rows that are active, unposted and not tied to a receipt are changed. A
     * null or any other pay type returns true without touching the database. Example: a row at 500
     * with an amount of 120 becomes 380, and each qualifying row is reduced by the full 120.
     */
    public boolean updateMAR(Connection connection,
                            String account, String cdrefer,
                            String paytype, BigDecimal amount) throws Exception
    {
        if (paytype == null)
            return true;
        if (paytype.equals("02"))
        {
            String cdreftype = knutil.subStr(cdrefer, 1, 2).trim();
            String cdrefdate = knutil.subStr(cdrefer, 4, 11).trim();
            String cdrefno = knutil.subStr(cdrefer, 13, 17).trim();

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
            System.out.println("1=" + amount);
            System.out.println("2=" + cdrefdate);
            PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
            if (pSQL == null)
                return false;
            pSQL.setBigDecimal(1,amount);
            pSQL.setString(2,account);
            pSQL.setString(3,cdreftype);
            pSQL.setDate(4,knutil.strToDate(cdrefdate, "yyyyMMdd"));
            pSQL.setString(5,cdrefno);
            pSQL.executeUpdate();
        }
        return true;
    }

    /**
     * Checks the account's active mar rows for the document in refer that are not yet tied to a
     * receipt. It returns null when none of them is posted, and a message at the first one with an
     * s_postdate. A null account or refer, or a failure before the query, leaves the ATS flag
     * unchanged.
     */
    public String validATS(Connection connection, String account, String refer)
    {
        String result = null;
        if (account == null)
            return result;
        if (refer == null)
            return result;

        String reftype = knutil.subStr(refer, 1, 2).trim();
        String refdate = knutil.subStr(refer, 4, 11).trim();
        String refno = knutil.subStr(refer, 13, 17).trim();
        java.sql.Date cdrefdate = knutil.strToDate(refdate, "yyyyMMdd");

        try
        {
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
            System.out.println("1=" + cdrefdate);
            PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
            if (pSQL == null)
                return result;

            pSQL.setString(1,account);
            pSQL.setString(2,reftype);
            pSQL.setDate(3,cdrefdate);
            pSQL.setString(4,refno);
            // The flag is cleared just before the query, so after it runs the flag is true exactly
            // when at least one row was read.
            setATS(false);
            ResultSet rs = pSQL.executeQuery();
            while (rs.next())
            {
                setATS(true);
                java.sql.Date postdate = rs.getDate("s_postdate");
                // Returns at the first posted row, so later rows are not read.
                if (postdate != null)
                    return "ATS transaction was posted!";
            }
            close(rs);
        }
        catch (Exception ex) { ex.printStackTrace(); }
        return result;
    }


    /**
     * Marks cheques whose clearing bank disagrees with an existing RV receipt for the same cheque.
     * Each entry is matched by bank, branch and cheque number against active jcq lines with no
     * s_rrrefdate. The return value is always true, so callers must read valid and message on each
     * entry, and SQL errors propagate.
     */
    public boolean validClearingBank(Connection connection, Vector cheqlist) throws Exception
    {
        boolean result = true;
        if (connection == null)
            return result;
        if (cheqlist == null)
            return result;

        if (cheqlist.size() > 0)
        {
            int isz = cheqlist.size();
            for (int i=0; i<isz; i++)
            {
                // Entries are cast to ChequeContent, and a null entry is skipped.
                ChequeContent arec = (ChequeContent)cheqlist.elementAt(i);
                if (arec != null)
                {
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
                    while (rs.next())
                    {
                        String rsrefdate = "";
                        String rsreftype = rs.getString("s_rpreftype");
                        java.sql.Date adate = rs.getDate("s_rprefdate");
                        String rsrefno = rs.getString("s_rprefno");
                        String rsclrbank = rs.getString("s_clearbankcode");
                        // Nulls become empty strings and the date becomes yyyyMMdd text, so each
                        // value can be compared with the entry's own fields using equals.
                        if (adate != null)
                            rsrefdate = bformat.formatDate(adate, "yyyyMMdd");
                        if (rsreftype == null)
                            rsreftype = "";
                        if (rsrefno == null)
                            rsrefno = "";
                        if (rsclrbank == null)
                            rsclrbank = "";
                        // A line of the same receipt never fails, and neither does a line of
                        // another receipt with the same clearing bank. Only a different receipt
                        // together with a different bank marks the entry, and valid is never set
                        // back to true here.
                        if ( (!arec.rpreftype.equals(rsreftype) || !arec.rprefdate.equals(rsrefdate) || !arec.rprefno.equals(rsrefno))
                             && !arec.clearbankcode.equals(rsclrbank) )
                        {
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

    /**
     * Checks mxrd, mxed, mxsd and mxzd in that order for active rows of the account and the
     * document in refer. The first table with any matching row ends the search: a posted row there
     * returns that table's message, and otherwise null comes back with XConfirm true. If no table
     * matches, XConfirm ends false and null is returned. A null account or refer returns null
     * without touching the flag.
     */
    public String validXConfirm(Connection connection, String account, String refer)
    {
        String result = null;
        if (account == null)
            return result;
        if (refer == null)
            return result;

        String reftype = knutil.subStr(refer, 1, 2).trim();
        String refdate = knutil.subStr(refer, 4, 11).trim();
        String refno = knutil.subStr(refer, 13, 17).trim();
        java.sql.Date cdrefdate = knutil.strToDate(refdate, "yyyyMMdd");

        try
        {
            StringBuffer SQL = new StringBuffer("select s_postdate from mxrd ");
            SQL.append("where s_delflag='0' ");
            SQL.append("and s_account=? ");
            SQL.append("and s_cdreftype=? ");
            SQL.append("and s_cdrefdate=? ");
            SQL.append("and s_cdrefno=? ");

            System.out.println(SQL);
            System.out.println("Param ");
            System.out.println("1=" + cdrefdate);
            PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
            if (pSQL == null)
                return result;

            pSQL.setString(1,account);
            pSQL.setString(2,reftype);
            pSQL.setDate(3,cdrefdate);
            pSQL.setString(4,refno);
            setXConfirm(false);
            ResultSet rs = pSQL.executeQuery();
            while (rs.next())
            {
                setXConfirm(true);
                java.sql.Date postdate = rs.getDate("s_postdate");
                if (postdate != null)
                    return "#GEN031,X Transaction Error,MXRD";
            }
            close(rs);

            // A table is queried only while no earlier table has had a matching row.
            if (!isXConfirm())
            {
                SQL = new StringBuffer("select s_postdate from mxed ");
                SQL.append("where s_delflag='0' ");
                SQL.append("and s_account=? ");
                SQL.append("and s_cdreftype=? ");
                SQL.append("and s_cdrefdate=? ");
                SQL.append("and s_cdrefno=? ");

                System.out.println(SQL);
                System.out.println("Param ");
                System.out.println("1=" + cdrefdate);
                pSQL = connection.prepareStatement(SQL.toString());
                if (pSQL == null)
                    return result;

                pSQL.setString(1,account);
                pSQL.setString(2,reftype);
                pSQL.setDate(3,cdrefdate);
                pSQL.setString(4,refno);
                setXConfirm(false);
                rs = pSQL.executeQuery();
                while (rs.next())
                {
                    setXConfirm(true);
                    java.sql.Date postdate = rs.getDate("s_postdate");
                    if (postdate != null)
                        return "#GEN031,X Transaction Error,MXED";
                }
                close(rs);
            }

            if (!isXConfirm())
            {
                SQL = new StringBuffer("select s_postdate from mxsd ");
                SQL.append("where s_delflag='0' ");
                SQL.append("and s_account=? ");
                SQL.append("and s_cdreftype=? ");
                SQL.append("and s_cdrefdate=? ");
                SQL.append("and s_cdrefno=? ");

                System.out.println(SQL);
                System.out.println("Param ");
                System.out.println("1=" + cdrefdate);
                pSQL = connection.prepareStatement(SQL.toString());
                if (pSQL == null)
                    return result;

                pSQL.setString(1,account);
                pSQL.setString(2,reftype);
                pSQL.setDate(3,cdrefdate);
                pSQL.setString(4,refno);
                setXConfirm(false);
                rs = pSQL.executeQuery();
                while (rs.next())
                {
                    setXConfirm(true);
                    java.sql.Date postdate = rs.getDate("s_postdate");
                    if (postdate != null)
                        return "#GEN031,X Transaction Error,MXSD";
                }
                close(rs);
            }

            if (!isXConfirm())
            {
                SQL = new StringBuffer("select s_postdate from mxzd ");
                SQL.append("where s_delflag='0' ");
                SQL.append("and s_account=? ");
                SQL.append("and s_cdreftype=? ");
                SQL.append("and s_cdrefdate=? ");
                SQL.append("and s_cdrefno=? ");

                System.out.println(SQL);
                System.out.println("Param ");
                System.out.println("1=" + cdrefdate);
                pSQL = connection.prepareStatement(SQL.toString());
                if (pSQL == null)
                    return result;

                pSQL.setString(1,account);
                pSQL.setString(2,reftype);
                pSQL.setDate(3,cdrefdate);
                pSQL.setString(4,refno);
                setXConfirm(false);
                rs = pSQL.executeQuery();
                while (rs.next())
                {
                    setXConfirm(true);
                    java.sql.Date postdate = rs.getDate("s_postdate");
                    if (postdate != null)
                        return "#GEN031,X Transaction Error,MXZD";
                }
                close(rs);
            }
        }
        catch (Exception ex) { ex.printStackTrace(); }
        // An error is printed and gives a null result, the same as when nothing is posted.
        return result;
    }
}
