package com.fs.dev.smart.lib;

import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanUtility;
import com.fs.dev.library.TheLibrary;
import com.fs.dev.smart.utils.FsUtility;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.HashMap;
import java.util.Vector;

public class SBASQLLibrary extends LibraryUnity
{
    private FsUtility fsutil = new FsUtility();
    private BeanUtility butil = new BeanUtility();
    private DBLibrary dblib = new DBLibrary();
    private TheLibrary tlib = new TheLibrary();
    private BigDecimal hundred = new BigDecimal(100);
    private ReceiveLibrary rlib = new ReceiveLibrary();

    /**
     * Expects pList to hold the account at index 0 and the reference number at index 1. An empty
     * list returns an empty map. Any exception, including a one-element list, is only logged, so
     * callers must treat a missing "0" key as "no amount".
     */
    public HashMap findSuspenseAmount(Vector pList, Connection connection)
    {
        Trace.info("======================== findSuspenseAmount ====================== ");
        HashMap hm_result = new HashMap();

        if (pList.size() > 0)
        {
            try
            {
                String account = (String) pList.elementAt(0);
                String referno = (String) pList.elementAt(1);

                Trace.debug("account=============================" + account);
                Trace.debug("referno=============================" + referno);

                BigDecimal suspenseamt = rlib.findSuspenseAmount(connection, account, referno);
                Trace.debug("suspenseamt=========================" + suspenseamt);

                // The suspense amount is stored under the string key "0", not an integer key.
                hm_result.put("0", suspenseamt);
            }
            catch (Exception ex)
            {
                Trace.info("ERROR : findSuspenseAmount " + ex.toString());
            }

        }

        return hm_result;
    }

    /**
     * Rounds half-up to a whole number only when G_nofraction is "1", so 12.50 becomes 13 and
     * 12.49 becomes 12. Any other flag, or a null value, returns the value unchanged. A null flag
     * throws.
     */
    public BigDecimal noFraction(BigDecimal value, String G_nofraction)
    {
        if (G_nofraction.equals("1") && value != null)
        {
            //---- LESS FRACTION TO 0  ----//
            value = value.divide(new BigDecimal(1), 0, BigDecimal.ROUND_HALF_UP);
        }
        return value;
    }

    public String getXMLString(String codexml)
    {
        if (codexml != null)
        {
            codexml = codexml.replace("&apos;", "'");
            codexml = codexml.replace("&quot;", "\"");
            codexml = codexml.replace("&gt;", ">");
            codexml = codexml.replace("&lt;", "<");
            // "&amp;" is decoded last so that "&amp;lt;" turns into the text "&lt;" and not into
            // "<".
            codexml = codexml.replace("&amp;", "&");
        }
        return codexml;
    }

    public String getXMLCode(String stringxml)
    {
        if (stringxml != null)
        {
            stringxml = stringxml.replace("'", "&apos;");
            stringxml = stringxml.replace("\"", "&quot;");
            stringxml = stringxml.replace(">", "&gt;");
            stringxml = stringxml.replace("<", "&lt;");
        }
        return stringxml;
    }


    /**
     * The "result" key is true when no rtr row matches the type, date and number, and false when a
     * duplicate exists. With validrepostst set, only rows whose s_repostst is '>' count.
     */
    private HashMap validDuplicated(Connection connection, String reftype, Date refdate, String refno, boolean validrepostst) throws Exception
    {
        Trace.info("=== validDuplicated ===");
        HashMap result = new HashMap();
        result.put("result", true);

        KnSQL sql = new KnSQL("select * from rtr ");
        sql.append("where s_reftype = ?reftype ");
        sql.append("and s_refdate = ?refdate ");
        sql.append("and s_refno = ?refno ");
        if (validrepostst)
        {
            sql.append("and s_repostst = '>' ");
        }
        sql.setParameter("reftype", reftype);
        sql.setParameter("refdate", refdate);
        sql.setParameter("refno", refno);

        // Only the first row is checked. The result set is never read further.
        ResultSet rs = sql.executeQuery(connection);

        if (rs.next())
        {
            Trace.info("=== Duplicated DATA ===");
            result.put("result", false);
        }

        return result;
    }

    private HashMap validXR(Connection conn, String sharecode, String account, java.util.Date refdate) throws Exception
    {
        Trace.info("=== validXR ===");

        // The date is passed as a yyyyMMdd string, so the comparison with s_closedate is made on
        // that text form.
        String duedate = fsutil.dateToStr(refdate, "yyyyMMdd");

        System.out.println("duedate XR = " + duedate + "  account = " + account + " sharecode= " + sharecode);

        HashMap validxr = new HashMap();

        KnSQL SQL = new KnSQL();
        SQL.append("select distinct s_xdate,s_sharecode ,s_closedate ");
        SQL.append(" from mxrd ");
        SQL.append(" where s_account = ?account");
        SQL.append(" and s_sharecode = ?sharecode");
        SQL.append(" and s_closedate >= ?refdate");
        SQL.setParameter("account", account);
        SQL.setParameter("sharecode", sharecode);
        SQL.setParameter("refdate", duedate);
        ResultSet rs = SQL.executeQuery(conn);

        // true with message QSBA0008 means the account has an XR entry for the share that has not
        // closed before the reference date.
        if (rs.next())
        {
            validxr.put("result", true);
            validxr.put("msgcode", "QSBA0008");
        }
        else
        {
            validxr.put("result", false);
            validxr.put("msgcode", "");
        }

        return validxr;
    }

    private HashMap validXD(Connection conn, String sharecode, String account, java.util.Date refdate) throws Exception
    {
        Trace.info("=== validXD ===");

        String duedate = fsutil.dateToStr(refdate, "yyyyMMdd");

        System.out.println("duedate XD = " + duedate + "  account = " + account + " sharecode= " + sharecode);

        HashMap validxd = new HashMap();

        KnSQL SQL = new KnSQL();
        SQL.append("select distinct a.s_xdate,a.s_sharecode,a.s_closedate from jxd a, mxd b ");
        SQL.append(" where a.s_xdate = b.s_xdate ");
        SQL.append(" and a.s_sharecode = b.s_sharecode ");
        SQL.append(" and a.s_sharecode = ?sharecode ");
        SQL.append(" and a.s_closedate <= ?refdate ");
        // Both the xdate and the closing-date checks use the server date rather than the reference
        // date. Only posted entries, where s_postdate is not null, count.
        SQL.append(" and a.s_xdate <= ?logondate ");
        SQL.append(" and b.s_closedate >= ?logondate ");
        SQL.append(" and b.s_account = ?account ");
        SQL.append(" and s_postdate is not null ");
        SQL.setParameter("sharecode", sharecode);
        SQL.setParameter("refdate", duedate);
        SQL.setParameter("logondate", tlib.getServerDate(conn));
        SQL.setParameter("account", account);

        ResultSet rs = SQL.executeQuery(conn);

        // true with message QSBA0009 means a matching posted XD entry exists for the account and
        // share.
        if (rs.next())
        {
            validxd.put("result", true);
            validxd.put("msgcode", "QSBA0009");
        }
        else
        {
            validxd.put("result", false);
            validxd.put("msgcode", "");
        }

        return validxd;
    }

    /**
     * Works out the net amount plus the rounded duty, commission and VAT parts of a trade. BU adds
     * costs to the gross and any other reftype subtracts them. Method "C" keeps the amount gross.
     */
    private HashMap putCommissionContent(Connection conn, String reftype, String custtype, String custcode, String subtype, String sharecode,
                                         Date sysdate, String method, BigDecimal unit, BigDecimal price, BigDecimal comm, BigDecimal vat, BigDecimal taxrate, String orderstatus, String G_nofraction) throws Exception
    {
        Trace.info("=== putCommissionContent ===");
        Trace.info("reftype = " + reftype);
        Trace.info("custtype = " + custtype);
        Trace.info("custcode = " + custcode);
        Trace.info("subtype = " + subtype);
        Trace.info("sharecode = " + sharecode);
        Trace.info("sysdate = " + sysdate);
        Trace.info("method = " + method);
        Trace.info("unit = " + unit);
        Trace.info("price = " + price);
        Trace.info("comm = " + comm);
        Trace.info("vat = " + vat);
        Trace.info("taxrate = " + taxrate);
        Trace.info("orderstatus = " + orderstatus);
        Trace.info("G_nofraction = " + G_nofraction);

        HashMap hresult = new HashMap();
        boolean foreign;
        String selltax;
        BigDecimal TFSTRate;
        BigDecimal amount = new BigDecimal(0);
        BigDecimal dutysub = new BigDecimal(0);
        BigDecimal commsub = new BigDecimal(0);
        BigDecimal vatsub = new BigDecimal(0);

        foreign = isForeign(conn, custtype, subtype);
        selltax = getSelltax(conn, sharecode);
        TFSTRate = getTFSTRate(conn, custcode, sysdate, sharecode);

        if (method.equals("C") == false)
        {
            amount = fsutil.multiply(unit, price);

            BigDecimal acomm = comm; //for common
            BigDecimal avat = vat; //for common
            BigDecimal avalue;
            BigDecimal taxsub;

            // For order status "O", VAT is taken out of the commission before tax is worked out,
            // so the tax base is commission minus VAT.
            if (orderstatus.equals("O"))
            {
                acomm = acomm.subtract(avat);
            }

            // The rate is turned into a fraction rounded to 2 places. For example, taxrate 3 gives
            // 0.03, and commission 1000 then gives taxsub 30.00. Rates with more than two decimals
            // lose precision here, because 3.125 becomes 0.03.
            avalue = taxrate.divide(hundred, 2, BigDecimal.ROUND_HALF_UP);

            taxsub = acomm.multiply(avalue);

            // Extra sell tax applies only when all three hold: selltax is "1", the customer is
            // foreign and the reftype is SE. It is amount × TFSTRate / 100 at 2 places, so amount
            // 50000 at rate 0.1 adds 50.00.
            if ((selltax.equals("1") && foreign) && reftype.equals("SE"))
            {
                taxsub = fsutil.add(taxsub, fsutil.divide(amount.multiply(TFSTRate), hundred, 2));
            }
            // dutysub is rounded, but the net amount below uses the unrounded taxsub, so amount
            // and the three sub parts need not add up exactly.
            dutysub = noFraction(taxsub, G_nofraction);


            // For BU, net = gross + commission + VAT − tax. Otherwise net = gross − commission −
            // VAT − tax.
            if (reftype.equals("BU"))
            {
                avalue = amount.add(acomm);
                avalue = avalue.add(avat);
                avalue = avalue.subtract(taxsub);

                amount = avalue;
            }
            else
            {
                avalue = amount.subtract(acomm);
                avalue = avalue.subtract(avat);
                avalue = avalue.subtract(taxsub);
                amount = avalue;
            }

            commsub = noFraction(acomm, G_nofraction);
            vatsub = noFraction(avat, G_nofraction);

        }
        else
        {
            BigDecimal acomm = comm; //for common
            BigDecimal avat = vat; //for common
            amount = fsutil.multiply(unit, price);

            BigDecimal avalue = taxrate.divide(hundred, 2, BigDecimal.ROUND_HALF_UP);
            // In this branch the tax base is the full commission, because VAT is never taken out
            // for status "O".
            BigDecimal taxsub = comm;
            taxsub = taxsub.multiply(avalue);

            if ((selltax.equals("1") && foreign) && reftype.equals("SE"))
            {
                taxsub = fsutil.add(taxsub, fsutil.divide(amount.multiply(TFSTRate), hundred, 2));
            }

            dutysub = noFraction(taxsub, G_nofraction);

            commsub = noFraction(comm, G_nofraction);
            vatsub = noFraction(vat, G_nofraction);

            // the net value is computed but the amount stays gross here
            if (reftype.equals("BU"))
            {
                avalue = amount.add(acomm);
                avalue = avalue.add(avat);
                avalue = avalue.subtract(taxsub);
            }

        }

        hresult.put("amount", amount);
        hresult.put("dutysub", dutysub);
        hresult.put("commsub", commsub);
        hresult.put("vatsub", vatsub);

        return hresult;
    }

    /**
     * A customer is foreign when its subtype is in the configured set for its customer type. A
     * custtype outside "1" to "5" always gives false, and a null custtype throws.
     */
    private boolean isForeign(Connection conn, String custtype, String subtype)
    {
        boolean result = false;

        if (custtype.equals("1"))
        {
            String foreignsubtype = dblib.getTCC2String(conn, "CUSTTYPE1", "FOREIGNSUBTYPE");

            if (butil.isInset(subtype, foreignsubtype))
                result = true;

        }
        else if (custtype.equals("2"))
        {
            String foreignsubtype = dblib.getTCC2String(conn, "CUSTTYPE2", "FOREIGNSUBTYPE");

            if (butil.isInset(subtype, foreignsubtype))
                result = true;

        }
        else if (custtype.equals("3"))
        {
            String foreignsubtype = dblib.getTCC2String(conn, "CUSTTYPE3", "FOREIGNSUBTYPE");

            if (butil.isInset(subtype, foreignsubtype))
                result = true;

        }
        else if (custtype.equals("4"))
        {
            String foreignsubtype = dblib.getTCC2String(conn, "CUSTTYPE4", "FOREIGNSUBTYPE");

            if (butil.isInset(subtype, foreignsubtype))
                result = true;
        }
        else if (custtype.equals("5"))
        {
            String foreignsubtype = dblib.getTCC2String(conn, "CUSTTYPE5", "FOREIGNSUBTYPE");

            if (butil.isInset(subtype, foreignsubtype))
                result = true;

        }

        return result;
    }

    /**
     * Returns "" when the share code has no matching row, which counts as not "1" when the sell
     * tax is checked.
     */
    private String getSelltax(Connection conn, String sharecode) throws Exception
    {
        Trace.info("=== getSelltax ===");

        String result = "";

        KnSQL SQL = new KnSQL("select a.s_selltax from tmst2 a, tst b ");
        SQL.append("where a.s_shareid = b.s_shareid ");
        SQL.append("and b.s_sharecode = ?sharecode");
        SQL.setParameter("sharecode", sharecode);

        ResultSet rs = SQL.executeQuery(conn);

        if (rs.next())
        {
            result = rs.getString("s_selltax");
        }

        return result;
    }

    private BigDecimal getTFSTRate(Connection conn, String custcode, Date sysdate, String sharecode) throws Exception
    {
        Trace.info("==== getTFSTRate ====");

        BigDecimal result = new BigDecimal(0);


        // A blank share code is replaced with "000SET" before the procedure call. A null share
        // code throws here.
        if (sharecode.trim().length() <= 0)
        {
            sharecode = "000SET";
        }

        // out parameters: 5 = tax rate, 6 = commission code
        CallableStatement cstmt = conn.prepareCall("{ call p_cust_taxrate(?,?,?,?,?,?) }");
        // The first input is always the fixed code "5".
        cstmt.setString(1, "5");
        cstmt.setString(2, custcode);
        cstmt.setDate(3, sysdate);
        cstmt.setString(4, sharecode);
        cstmt.registerOutParameter(5, Types.DECIMAL);
        cstmt.registerOutParameter(6, Types.VARCHAR);

        cstmt.execute();
        // This can be null if the procedure leaves the out parameter unset. The caller multiplies
        // by it on SE trades.
        result = cstmt.getBigDecimal(5);
        String commcode = cstmt.getString(6);

        Trace.info(" :taxrate = " + result);
        Trace.info(" :commcode = " + commcode);

        return result;
    }

}
