package com.fs.dev.smart.lib;

import com.fs.bean.EntityData;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanFormat;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalBean;
import com.fs.dev.smart.link.KnSmartLinkRmi;
import com.fs.dev.smart.stock.STOCKLibrary;
import com.fs.dev.smart.store.ProcedureUnity;
import com.fs.dev.smart.utils.FsUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

public class SBASQLLibrary extends LibraryUnity {
    private FsUtility fsutil = new FsUtility();
    private BeanUtility butil = new BeanUtility();
    private DBLibrary dblib = new DBLibrary();
    private BeanFormat bformat = new BeanFormat();
    private KnSmartLinkRmi smartlinkrmi;
    public GlobalBean G_GlobalBean;
    private ProcedureUnity punity = new ProcedureUnity();
    private STOCKLibrary stocklib = new STOCKLibrary();

    //servlet
    public Hashtable getCertificate(Vector pList, Connection connection) throws Exception{
        // Callers must send at least three elements in pList: stock, user branch and account, in
        // that order. An empty list returns null rather than an empty table.
        Trace.info("==== getCertificate [Servlet] param : " + pList + "=====");
        Hashtable hashresult = new Hashtable();
        StringBuffer resultxml = new StringBuffer();
        int grid_id = 0;

        if (pList.size() <= 0) return null;
        String pStock = (String)pList.elementAt(0);
        String pUserbranch = (String)pList.elementAt(1);
        String pAccount = (String)pList.elementAt(2);

        KnSQL sql = new KnSQL();
        sql.append(" select s_certno,sum(s_useunit)  ");
        sql.append(" useunit,s_par,s_unit,s_holdername  ");
        sql.append(" from mps ");
        sql.append(" where s_wddate is null  ");
        sql.append(" and s_sharecode =?stock ");
        sql.append(" and s_branch =?userbranch ");
        sql.append(" and s_account=?account");
        sql.append(" group by s_certno,s_par,s_unit, ");
        sql.append(" s_holdername order by s_certno ");
        sql.setParameter("stock", pStock);
        sql.setParameter("userbranch", pUserbranch);
        sql.setParameter("account", pAccount);

        // Each row is one certificate with units summed across its open lines. Rows come out in
        // certificate-number order, so the XML row ids follow that order.
        ResultSet rs = sql.executeQuery(connection);
        // The XML is built by hand, so the tag names and nesting below are the contract the client
        // reads. Row ids start at 1 and count up by one per row.
        resultxml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?><root>");
        Trace.info("==== getCertificate Row : " + rs.getRow() + "=====");
        while(rs.next()){
            grid_id++;
            resultxml.append("<row id=\""+grid_id+"\">");
            resultxml.append("<certno>");
            resultxml.append(rs.getString("s_certno"));
            resultxml.append("</certno>");

            // Both scale settings are read again on every row. A missing setting falls back to 2
            // decimals, but a setting that is not an integer throws NumberFormatException and the
            // whole call fails.
            String par_scaleConfig = dblib.getTconstantString(connection, "ParDecimal", "Decimal");
            int par_scale = Integer.parseInt((par_scaleConfig == null) ? "2" : par_scaleConfig);
            resultxml.append("<par>");
            // setScale without a rounding mode throws ArithmeticException if the stored value has
            // more non-zero decimals than the configured scale. For example, 10.125 at scale 2
            // throws, while 10.1 at scale 2 becomes 10.10.
            resultxml.append(rs.getBigDecimal("s_par").setScale(par_scale));
            resultxml.append("</par>");

            String scaleConfig = dblib.getTconstantString(connection, "StockUnitDecimal", "Decimal");
            int scale = Integer.parseInt((scaleConfig == null) ? "2" : scaleConfig);
            resultxml.append("<unit>");
            resultxml.append(rs.getBigDecimal("s_unit").setScale(scale));
            resultxml.append("</unit>");
            resultxml.append("<remainunit>");
            // The summed useunit is reported as the remaining units. The client's own useunit
            // entry always starts at 0 below.
            resultxml.append(rs.getBigDecimal("useunit").setScale(scale));
            resultxml.append("</remainunit>");
            resultxml.append("<useunit>");
            resultxml.append(0);
            resultxml.append("</useunit>");
            resultxml.append("<holdername>");
            resultxml.append(rs.getString("s_holdername"));
            resultxml.append("</holdername>");

            resultxml.append("</row>");
        }
        resultxml.append("</root>");
        hashresult.put("resultxml", resultxml);

        return hashresult;
    }

    //servlet
    public Hashtable askShortsell(Vector pList, Connection connection) throws Exception{
        Trace.info("==== askShortsell [Servlet] param : " + pList + "=====");
        // Needs account then stock. An empty list returns null instead of a table.
        if (pList.size() <= 0) return null;
        String account = (String)pList.elementAt(0);
        String stock = (String)pList.elementAt(1);
        Hashtable hash = new Hashtable();
        hash.put("result", stocklib.askShortsell(connection, account, stock));
        return hash;
    }

    /**
     * Returns "true" under key "0" when the customer code falls inside a configured from/to range
     * for the channel. The map stays empty if the list is empty or the query fails, so callers
     * must handle a missing key.
     */
    public HashMap checkCustomerChannel(Vector pList, Connection connection){
        Trace.info("======================== checkCustomerChannel ====================== ");
        HashMap hm_result = new HashMap();


        if(pList.size() >0){
            try {
                // get param
                String custchannelid = (String)pList.elementAt(0);
                String requesttext = (String)pList.elementAt(1);
                Trace.debug("custchannelid=========================" + custchannelid);
                Trace.debug("requesttext==============================" + requesttext);
                KnSQL sql = new KnSQL("select * from vtcustchannel where v_custchannelid=?v_custchannelid ");
                // The range test compares strings, so codes of different length order by
                // characters, not by number.
                sql.append("and v_fromcustcode<=?requesttext and v_tocustcode>=?requesttext ");
                sql.setParameter("v_custchannelid", custchannelid);
                sql.setParameter("requesttext", requesttext);
                ResultSet rs = sql.executeQuery(connection);

                if(rs !=null && rs.next())
                {
                    hm_result.put("0", "true");
                }
                else
                {
                    hm_result.put("0", "false");
                }
                rs.close();

            }catch (Exception ex) {
                Trace.info("ERROR : checkCustomerChannel " + ex.toString());
            }
        }
        return hm_result;
    }

    /**
     * Always returns the three keys. Each one is blank when the list is empty, nothing is found or
     * an error occurs.
     */
    public HashMap getAcctTrxid(Vector pList, Connection connection){
        Trace.info("======================== getAcctTrxid ====================== ");
        EntityData res = new EntityData ();
        HashMap hm_result = new HashMap();
        String trxbranch ="";
        String trxmktid ="";
        String trxteamid ="";
        if(pList.size() >0){
            try {
                // get param
                String custacct = (String)pList.elementAt(0);
                String custcode = (String)pList.elementAt(1);
                String xchgmkt = (String)pList.elementAt(2);
                // Element 3 is a date string in whatever form parseSQLDate accepts.
                Date pdate = butil.parseSQLDate((String)pList.elementAt(3));
                Trace.debug("custacct=========================" + custacct);
                Trace.debug("custcode=========================" + custcode);
                Trace.debug("xchgmkt=========================" + xchgmkt);
                Trace.debug("pdate=========================" + pdate);

                res = punity.getAcctTrxid(connection, custacct,custcode ,xchgmkt , pdate);
                if(res !=null)
                {
                    trxbranch = res.getString("trxbranch");
                    trxmktid  = res.getString("trxmktid");
                    trxteamid = res.getString("trxteamid");
                }

            }catch (Exception ex) {
                Trace.info("ERROR : checkMXRDJXRDData " + ex.toString());
            }
        }
        hm_result.put("trxbranch", trxbranch);
        hm_result.put("trxmktid", trxmktid);
        hm_result.put("trxteamid", trxteamid);
        return hm_result;
    }


    /**
     * Only the first row is returned, which is the lowest certificate number because of the ORDER
     * BY. Unlike getCertificate, this query is not limited by account.
     */
    public HashMap retrieveCertificate(Vector pList, Connection connection){
        Trace.info("==== Retrieve Certificate [Servlet] param : " + pList + "=====");
        HashMap hm_result = new HashMap();
        String result = "false";
        String certno="";
        String par="";
        String unit="";
        String remainunit="";
        String useunit="";
        String holdername="";

        // Keys "0" to "6" are always present. "0" is "false" with blank fields when nothing
        // matches or an error occurs.
        if(pList.size() >0){
            String stock = (String)pList.elementAt(0);
            String userbranch = (String)pList.elementAt(1);
            try{
                KnSQL sql = new KnSQL("select s_certno,sum(s_useunit) useunit,s_par,s_unit,s_holdername ");
                sql.append("from mps ");
                sql.append("where s_wddate is null ");
                sql.append("and s_sharecode = ?stock ");
                sql.append("and s_branch = ?userbranch ");
                sql.append("group by s_certno,s_par,s_unit, ");
                sql.append("s_holdername order by s_certno ");
                sql.setParameter("stock", stock);
                sql.setParameter("userbranch", userbranch);

                ResultSet rs = sql.executeQuery(connection);
                // useunit is fixed to "0" for the client, and the summed units go into remainunit.
                if(rs !=null && rs.next())
                {
                    result ="true";
                    certno = rs.getString("s_certno");
                    par = rs.getString("s_par");
                    unit = rs.getString("s_unit");
                    remainunit = rs.getString("useunit");
                    useunit = "0";
                    holdername = rs.getString("s_holdername");
                }

            }catch (Exception ex) {
                Trace.info("ERROR : retrieveCertificate " + ex.toString());
                result = "false";
            }
        }
        hm_result.put("0", result);
        hm_result.put("1", certno);
        hm_result.put("2", par);
        hm_result.put("3", unit);
        hm_result.put("4", remainunit);
        hm_result.put("5", useunit);
        hm_result.put("6", holdername);
        Trace.info("Return : "
                + "result["+result+"] "
                + "certno["+certno+"] "
                + "par["+par+"] "
                + "unit["+unit+"]"
                + " remainunit["+remainunit+"] "
                + "useunit["+useunit+"] "
                + "holdername["+holdername+"] ");

        return hm_result;
    }

    /**
     * Returns the net temporary credit line for one account, date and market: the sum of 'I' rows
     * minus the sum of 'D' rows. For example, increases of 500 and 300 with a decrease of 200 give
     * 600.
     */
    public HashMap getCreditLineAllDay(Vector pList, Connection connection){
        Trace.info("==== getCreditLineAllDay [Servlet] param : " + pList + "=====");
        HashMap hm_result = new HashMap();
        BigDecimal amt = new BigDecimal(0);

        if(pList.size() >0){
            String account = (String)pList.elementAt(0);
            String effdate = (String)pList.elementAt(1);
            String xchgmkt = (String)pList.elementAt(2);
            Date effecdate = butil.parseSQLDate(effdate);
            try{
                // type '1' sums increases, type '2' sums decreases
                KnSQL sql = new KnSQL(" select '1' type,sum(s_tempcreditline) amt ");
                sql.append(" from tpac ");
                sql.append(" where s_account = ?account ");
                sql.append(" and s_templinedate = ?effdate ");
                sql.append(" and s_xchgmkt = ?xchgmkt ");
                sql.append(" and s_typeflag = 'I' ");
                sql.append(" union ");
                sql.append(" select '2' type,sum(s_tempcreditline) amt ");
                sql.append(" from tpac ");
                sql.append(" where s_account = ?account ");
                sql.append(" and s_templinedate = ?effdate ");
                sql.append(" and s_xchgmkt = ?xchgmkt ");
                sql.append(" and s_typeflag = 'D' ");
                sql.setParameter("account", account);
                // The date is bound as a java.sql.Date, so it matches s_templinedate as a date and
                // not as text.
                sql.setParameter("effdate", effecdate);
                sql.setParameter("xchgmkt", xchgmkt);

                ResultSet rs = sql.executeQuery(connection);
                if(rs !=null)
                {
                    while(rs.next())
                    {
                        if("1".equals(rs.getString("type"))){
                            amt =  fsutil.add(amt, rs.getBigDecimal("amt"));
                        }
                        else if("2".equals(rs.getString("type"))){
                            amt = fsutil.minus(amt, rs.getBigDecimal("amt"));
                        }

                    }
                }

            }catch (Exception ex) {
                // On any failure the amount returned is whatever had been added up so far,
                // starting from 0.
                Trace.info("ERROR : retrieveCertificate " + ex.toString());
            }
        }
        hm_result.put("0", amt.toString());
        Trace.info("Return : "
                + "amt["+amt+"] ");
        return hm_result;
    }

    /**
     * Needs account, share code and purpose. The result is exactly what stocklib returns, or an
     * empty map on an empty list or an error.
     */
    public HashMap getPaidUnpaid_Unit(Vector pList, Connection connection)
    {
        HashMap hm_result = new HashMap();

        if(pList.size() >0){
            String account = (String)pList.elementAt(0);
            String sharecode = (String)pList.elementAt(1);
            String purpose = (String)pList.elementAt(2);
            try
            {
                hm_result = stocklib.getPaidUnpaid_Unit(connection, account,sharecode ,purpose);
            }catch (Exception ex) {
                Trace.info("ERROR : getPaidUnpaid_Unit " + ex.toString());
            }
        }
        return hm_result;
    }


    /**
     * Element 0 must be "reftype-refdate-refno" joined by single hyphens. The date part itself
     * must contain no hyphen, or the fields shift. Fewer than three parts throws outside the try
     * block and reaches the caller.
     */
    public HashMap checkConfirm(Vector pList, Connection connection)
    {
        HashMap hm_result = new HashMap();

        if(pList.size() >0){
            // value is "reftype-refdate-refno"
            String value = (String)pList.elementAt(0);
            String[] pAry =  value.split("-");
            String reftype  = pAry[0];
            Date  pRefdate  = butil.parseSQLDate(pAry[1]);
            String refno    = pAry[2];
            try
            {
                hm_result = stocklib.checkConfirm(connection, reftype,pRefdate ,refno );
            }catch (Exception ex) {
                Trace.info("ERROR : getPaidUnpaid_Unit " + ex.toString());
            }
        }
        return hm_result;
    }

    /**
     * A new RMI link is built on every call using G_GlobalBean, so the caller must set that field
     * first. Failures give an empty table.
     */
    public Hashtable kb_requestUnitToFIS(Vector pList, Connection connection)
    {
        Hashtable hm_result = new Hashtable();
        if(pList.size() >0){
            String sba_account = (String)pList.elementAt(0);
            String sharecode = (String)pList.elementAt(1);
            String purpose = (String)pList.elementAt(2);
            try
            {
                smartlinkrmi = new KnSmartLinkRmi(connection, G_GlobalBean, null, null);
                hm_result = smartlinkrmi.kb_requestUnitToFIS(sba_account, sharecode , purpose );
            }catch (Exception ex) {
                Trace.info("ERROR : kb_requestUnitToFIS " + ex.toString());
            }
        }
        return hm_result;
    }

    /**
     * Returns the next free customer code for the channel under "custcode". The map is empty on an
     * empty list or an error.
     */
    public HashMap autoFindNextCustcode(Vector pList, Connection connection){
        Trace.info("======================== autoFindNextCustcode ====================== ");
        HashMap hm_result = new HashMap ();
        if(pList.size() >0){
            try {
                // get param
                String custchannelid = (String)pList.elementAt(0);
                Trace.debug("custchannelid=========================" + custchannelid);

                GenCustomerLibrary gencustlib = new GenCustomerLibrary(connection, G_GlobalBean);
                String autoCustcode = gencustlib.autoFindNextCustcode(custchannelid);
                Trace.debug("autoCustcode============================" + autoCustcode);
                hm_result.put("custcode", autoCustcode);
            }catch (Exception ex) {
                Trace.info("ERROR : autoFindNextCustcode " + ex.toString());
            }
        }

        return hm_result;

    }

    /**
     * Key "0" holds a Boolean, not the "true"/"false" strings other methods use.
     */
    public HashMap validateCustcodeInRange(Vector pList, Connection connection){
        Trace.info("======================== validateCustcodeInRange ====================== ");
        HashMap hm_result = new HashMap ();

        if(pList.size() >0){
            try {
                // get param
                String custcode = (String)pList.elementAt(0);
                String custchannelid = (String)pList.elementAt(1);
                Trace.debug("custcode==============================" + custcode);
                Trace.debug("custchannelid=========================" + custchannelid);

                GenCustomerLibrary gencustlib = new GenCustomerLibrary(connection, G_GlobalBean);
                boolean custcodeinrange = gencustlib.validateCustcodeInRange(custcode, custchannelid);
                Trace.debug("custcodeinrange============================" + custcodeinrange);
                hm_result.put("0",custcodeinrange);
            }catch (Exception ex) {
                Trace.info("ERROR : validateCustcodeInRange " + ex.toString());
            }
        }
        return hm_result;
    }

    /**
     * Same shape as validateCustcodeInRange. Key "0" is a Boolean, and it is absent on error.
     */
    public HashMap validateCanReserve(Vector pList, Connection connection){
        Trace.info("======================== validateCanReserve ====================== ");
        HashMap hm_result = new HashMap ();

        if(pList.size() >0){
            try {
                // get param
                String custcode = (String)pList.elementAt(0);
                String custchannelid = (String)pList.elementAt(1);
                Trace.debug("custcode==============================" + custcode);
                Trace.debug("custchannelid=========================" + custchannelid);

                GenCustomerLibrary gencustlib = new GenCustomerLibrary(connection, G_GlobalBean);
                boolean canreserve = gencustlib.validateCanReserve(custcode, custchannelid);
                Trace.debug("canreserve============================" + canreserve);
                hm_result.put("0", canreserve);
            }catch (Exception ex) {
                Trace.info("ERROR : validateCanReserve " + ex.toString());
            }
        }
        return hm_result;
    }

    /**
     * Key "0" holds the Integer result from GenCustomerLibrary. It is absent on an empty list or
     * an error.
     */
    public HashMap confirmCustGapNo(Vector pList, Connection connection){
        Trace.info("======================== confirmCustGapNo ====================== ");
        HashMap hm_result = new HashMap ();

        if(pList.size() >0){
            try {
                // get param
                String custcode = (String)pList.elementAt(0);
                String custchannelid = (String)pList.elementAt(1);
                Trace.debug("custcode==============================" + custcode);
                Trace.debug("custchannelid=========================" + custchannelid);

                GenCustomerLibrary gencustlib = new GenCustomerLibrary(connection, G_GlobalBean);
                int doConfirm = gencustlib.confirmCustGapNo(custcode, custchannelid);
                Trace.debug("doConfirm============================" + doConfirm);
                hm_result.put("0", doConfirm);
            }catch (Exception ex) {
                Trace.info("ERROR : confirmCustGapNo " + ex.toString());
            }
        }
        return hm_result;
    }

    /**
     * Mirrors confirmCustGapNo. Key "0" holds the Integer result and is absent on error.
     */
    public HashMap cancelCustGapNo(Vector pList, Connection connection){
        Trace.info("======================== cancelCustGapNo ====================== ");
        HashMap hm_result = new HashMap ();

        if(pList.size() >0){
            try {
                // get param
                String custcode = (String)pList.elementAt(0);
                String custchannelid = (String)pList.elementAt(1);
                Trace.debug("custcode==============================" + custcode);
                Trace.debug("custchannelid=========================" + custchannelid);

                GenCustomerLibrary gencustlib = new GenCustomerLibrary(connection, G_GlobalBean);
                int doCancel = gencustlib.cancelCustGapNo(custcode, custchannelid);
                Trace.debug("doCancel============================" + doCancel);
                hm_result.put("0", doCancel);
            }catch (Exception ex) {
                Trace.info("ERROR : cancelCustGapNo " + ex.toString());
            }
        }
        return hm_result;
    }

    /**
     * Needs an expiry date string and a whole number of months. A non-numeric month count is
     * caught and leaves the map empty.
     */
    public HashMap getPlusMonth(Vector pList, Connection connection){
        Trace.info("======================== getPlusMonth ====================== ");
        HashMap hm_result = new HashMap ();

        if(pList.size() >0){
            try {
                // get param
                String _expiredate = (String)pList.elementAt(0);
                Date expiredate = butil.parseSQLDate(_expiredate);
                int extendmonth = Integer.parseInt((String)pList.elementAt(1));
                Trace.debug("_expiredate=============================="+_expiredate);
                Trace.debug("expiredate=============================="+expiredate);
                Trace.debug("extendmonth==============================="+extendmonth);

                // add the months, then step back one day
                java.util.Date adate = butil.plusMonth(expiredate, extendmonth);
                java.util.Date bdate = butil.minusDate(adate, 1);
                java.sql.Date plusmonth = new java.sql.Date(bdate.getTime());
                Trace.debug("adate========================================"+adate);
                Trace.debug("bdate========================================"+bdate);
                Trace.debug("plusmonth======================================"+plusmonth);

                // The date goes back as text formatted by BeanFormat, not as a Date object.
                hm_result.put("0", bformat.formatDate(plusmonth).toString());

            }catch (Exception ex) {
                Trace.info("ERROR : getPlusMonth " + ex.toString());
            }
        }
        return hm_result;
    }

    /**
     * Returns "true" when the account has an unconfirmed 'WA' entry on the logon date. The map
     * stays empty on an empty list or an error.
     */
    public HashMap checkAccountConfirmflag(Vector pList, Connection connection){
        Trace.info("======================== checkAccountConfirmflag ====================== ");
        HashMap hm_result = new HashMap ();

        if(pList.size() >0){
            try {
                // get param
                String account = (String)pList.elementAt(0);
                String logondatestr = (String)pList.elementAt(1);

                Date logondate = butil.parseSQLDate(logondatestr);
                Trace.debug("account=========="+account);
                Trace.debug("logondate====="+logondatestr);

                KnSQL sql = new KnSQL("select s_account from jadvw ");
                sql.append("where s_refdate = ?logondate ");
                sql.append("and s_refno > '' ");
                sql.append("and s_reftype = 'WA' ");
                sql.append("and s_confirmflag = '0' ");
                sql.append("and s_account = ?account ");
                sql.setParameter("account", account);
                sql.setParameter("logondate", logondate);
                ResultSet rs = sql.executeQuery(connection);

                if(rs !=null && rs.next())
                {
                    hm_result.put("0", "true");
                }
                else
                {
                    hm_result.put("0", "false");
                }

                rs.close();
            }catch (Exception ex) {
                Trace.info("ERROR : checkAccountConfirmflag " + ex.toString());
            }
        }
        return hm_result;
    }

    /**
     * Reads elements 0 and 2, so the list must hold at least three elements even though element 1
     * is never used. If the list is shorter, the map stays empty.
     */
    public HashMap getUnitMPS(Vector pList, Connection connection){
        Trace.info("======================== getUnitMPS ====================== ");
        HashMap hm_result = new HashMap ();

        if(pList.size() >0){
            try {
                // get param
                String certno = (String)pList.elementAt(0);
                String sharecode = (String)pList.elementAt(2);

                Trace.debug("certno=========="+certno);

                KnSQL sql = new KnSQL("select s_unit from mps ");
                sql.append("where s_certno = ?certno ");
                sql.append("and s_sharecode = ?sharecode ");
                sql.setParameter("certno", certno);
                sql.setParameter("sharecode", sharecode);

                ResultSet rs = sql.executeQuery(connection);
                // Only the first matching row's unit is returned. When there is no row, the unit
                // defaults to "0.00" with result "false".
                if(rs !=null && rs.next()){
                    hm_result.put("result", "true");
                    hm_result.put("unit", rs.getString("s_unit"));
                }
                else{
                    hm_result.put("result", "false");
                    hm_result.put("unit", "0.00");
                }
                rs.close();
            }catch (Exception ex) {
                Trace.info("ERROR : getUnitMPS " + ex.toString());
            }
        }
        return hm_result;
    }
}
