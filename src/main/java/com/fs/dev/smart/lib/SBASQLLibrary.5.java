package com.fs.dev.smart.lib;

import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanFormat;
import com.fs.bean.util.BeanUtility;
import com.fs.dev.library.TheLibrary;
import com.fs.dev.smart.utils.FsUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Time;
import java.util.HashMap;
import java.util.Vector;

public class SBASQLLibrary extends LibraryUnity {
    private FsUtility fsutil = new FsUtility();
    private BeanUtility butil = new BeanUtility();
    private DBLibrary dblib = new DBLibrary();
    private TheLibrary tlib = new TheLibrary();
    private BeanFormat bformat = new BeanFormat();

    public HashMap sellUnit(Vector pList,Connection connection) {
        Trace.info("======================== sellUnit ====================== ");
        HashMap hm_result = new HashMap<>();

        if(pList.size() > 0) {
            try {
                String account      = (String)pList.elementAt(0);
                String sharecode    = (String)pList.elementAt(1);
                String orderno      = (String)pList.elementAt(2);
                String   purpose      = (String)pList.elementAt(3);
                Trace.debug("account========================="+account);
                Trace.debug("sharecode========================="+sharecode);
                Trace.debug("orderno============================"+orderno);
                Trace.debug("purpose============================="+purpose);
                KnSQL sql = new KnSQL("select SUM(b.s_unit) sumunit from jbo a,jbd b ");
                sql.append("where a.s_suborderno=b.s_suborderno and a.s_orderseqno=b.s_orderseqno ");
                sql.append("and a.s_account=?s_account and a.s_sharecode=?s_sharecode ");
                sql.append("and a.s_suborderno=?s_suborderno and a.s_side='S' ");
                // Purpose "47" sums the units on sell orders with life 'P'. Every other purpose
                // uses life 'D'.
                if(purpose.equalsIgnoreCase("47"))
                    sql.append("and a.s_life='P' ");
                else
                    sql.append("and a.s_life='D' ");
                sql.setParameter("s_account", account);
                sql.setParameter("s_sharecode", sharecode);
                sql.setParameter("s_suborderno", orderno);
                ResultSet rs = sql.executeQuery(connection);

                // If the query returns no row, the map is returned empty. A row whose SUM is null,
                // meaning nothing matched, gives 0 under key "0".
                if (rs != null && rs.next()) {
                    String sumunit = rs.getString("sumunit");
                    if(sumunit == null || sumunit.equals(""))
                        hm_result.put("0",butil.parseBigDecimal("0"));
                    else
                        hm_result.put("0",butil.parseBigDecimal(rs.getString("sumunit")));
                }
                rs.close();
            } catch (Exception ex) {
                Trace.info("ERROR : sellUnit "+ex.toString());
            }
        }
        return hm_result;
    }
    public boolean useCGGateway(Connection connection,String _account, Date _logondate)
            throws Exception {
        String 	bankcode = null;
        String  colval 	 = null;

        Trace.info("=== check CGGateway ===");

        //-- 1. check account มาจาก gateway
        KnSQL sql = new KnSQL("select v_bankcode ");
        sql.append("from vtaccpayment ");
        sql.append("where v_bankcode > '' ");
        sql.append("and v_rptype > '' ");
        sql.append("and v_account = ?account ");

        sql.append("and v_effdate <= ?logondate ");
        sql.append("and (v_enddate is null or v_enddate >= ?logondate) ");
        sql.setParameter("account",_account);
        sql.setParameter("logondate", _logondate);

        ResultSet rs = sql.executeQuery(connection);
        // Only the first matching row's bank code is used. The loop stops after one row.
        if (rs != null)

        while(rs.next()) {
            bankcode = rs.getString("v_bankcode");
            break;
        }

        if (bankcode != null) {
            //-- 2. check config รหัสธนาคาร มาจาก gateway
            //-- 2.1 check ระบบ
            colval = dblib.getTCC2String(connection,"BANKCODE"+bankcode, "CGSYSTEM");
            if (colval == null)
                return false;
            else {
                if (colval.equals("2") || colval.equals("3"))
                    return true;
            }
        }
        return false;
    }
    public HashMap checkSideIsSameday(Vector pList,Connection connection) {
        Trace.info("======================== checkSideIsSameday ====================== ");
        HashMap hm_result = new HashMap<>();

        if(pList.size() > 0) {
            try {
                String account      = (String)pList.elementAt(0);
                String sharecode    = (String)pList.elementAt(1);
                String side         = (String)pList.elementAt(2);
                String suborderno   = (String)pList.elementAt(3);
                String mode         = (String)pList.elementAt(4);   //-- E: exclude the order itself
                Trace.debug("account========================="+account);
                Trace.debug("sharecode========================="+sharecode);
                Trace.debug("side============================"+side);
                Trace.debug("suborderno========================"+suborderno);
                Trace.debug("mode============================="+mode);
                KnSQL sql = new KnSQL("select distinct a.s_account,a.s_sharecode,a.s_confirmunit,a.s_side ");
                sql.append("from jbo a,jbd b where a.s_suborderno=b.s_suborderno and a.s_sharecode=?s_sharecode ");
                sql.append("and a.s_custcode in (select v_custcode from vtacc where v_account=?v_account) ");
                sql.append("and a.s_side<>?s_side ");
                // In mode "E" the order given as suborderno is left out, so only other orders are
                // checked for the opposite side.
                if(mode.equals("E")) {
                    sql.append("and a.s_suborderno<>?s_suborderno ");
                    sql.setParameter("s_suborderno", suborderno);
                }
                sql.setParameter("v_account", account);
                sql.setParameter("s_sharecode", sharecode);
                sql.setParameter("s_side", side);
                ResultSet rs = sql.executeQuery(connection);

                // Key "0" is "true" as soon as any row exists for this account and share code with
                // a side different from the one given. Otherwise it is "false".
                if (rs != null && rs.next()) {
                    hm_result.put("0","true");
                } else {
                    hm_result.put("0","false");
                }
                rs.close();
            } catch (Exception ex) {
                Trace.info("ERROR : checkSideIsSameday "+ex.toString());
            }
        }
        return hm_result;
    }
    public HashMap checkCusttype(Vector pList,Connection connection) {
        Trace.info("======================== checkCusttype ====================== ");
        HashMap hm_result = new HashMap<>();

        if(pList.size() > 0) {
            try {
                String sharecode = (String)pList.elementAt(0);
                String custtype  = (String)pList.elementAt(1);
                String adate     = (String)pList.elementAt(2);
                Date logondate 	 = butil.parseSQLDate(adate);
                // The map stays empty if the list is empty or the date cannot be parsed, because
                // the exception is only logged.
                if(!checkCusttype(connection,sharecode,custtype,logondate))
                    hm_result.put("0","false");
                else
                    hm_result.put("0","true");
            } catch (Exception ex) {
                Trace.info("ERROR : checkCusttype "+ex.toString());
            }
        }
        return hm_result;
    }
    public HashMap getServerDateTime(Vector pList,Connection connection) {
        Trace.info("======================== getServerDateTime ====================== ");
        HashMap hm_result = new HashMap<>();
        try {
            Date serverdate = tlib.getServerDate(connection);
            Time servertime = tlib.getServerTime(connection);
            Trace.debug("serverdate======================="+bformat.formatDate(serverdate));
            Trace.debug("servertime======================="+servertime);
            // Key "0" is the formatted server date and key "1" is the server time as a Time
            // object.
            hm_result.put("0",bformat.formatDate(serverdate));
            hm_result.put("1",servertime);
        } catch (Exception ex) {
            Trace.debug("ERROR : getServerDateTime "+ex.toString());
        }
        return hm_result;
    }

    public HashMap getMinMaxBranch(Vector pList,Connection connection) {
        Trace.info("======================== getMinMaxBranch ====================== ");
        HashMap hm_result = new HashMap<>();
        try {
            String[] minmaxObj = dblib.getMinMaxBranch(connection);
            // Index 0 is the minimum branch and index 1 is the maximum branch. If the call fails,
            // the map is returned empty.
            String minbranch = minmaxObj[0];
            String maxbranch = minmaxObj[1];
            Trace.debug("minmaxObj============================="+minmaxObj.length);
            Trace.debug("minbranch============================="+minbranch);
            Trace.debug("maxbranch============================="+maxbranch);
            hm_result.put("0",minbranch);
            hm_result.put("1",maxbranch);
        } catch (Exception ex) {
            Trace.debug("ERROR : getMinMaxBranch "+ex.toString());
        }
        return hm_result;
    }

    public HashMap calcertno(Vector param,Connection connection){
        Trace.info("==== calcertno [Servlet] param : "+param+"=====");
        HashMap hm_result = new HashMap();
        Vector certlist = new Vector();
        String errmsg = "";
        String result = "true";
        String ACert,AEndCert;

        if(param.size() > 0){
            try{
                ACert		= (String)param.elementAt(0);
                AEndCert	= (String)param.elementAt(1);
                BigDecimal FCert		= new BigDecimal("0");
                BigDecimal FEndCert		= new BigDecimal("0");
                BigDecimal Sheetno		= new BigDecimal("0");
                int    lenCert		= 0;
                int    lenEndCert	= 0;
                int    p1,p2, p3, p4;
                p1 = p2 = p3 = p4 = 0;
                StringBuffer numcert	     = new StringBuffer("");
                StringBuffer numendcert	= new StringBuffer("");
                StringBuffer Tcert		   = new StringBuffer("");
                StringBuffer Tendcert	  = new StringBuffer("");
                StringBuffer Tcertnum  	= new StringBuffer("");
                StringBuffer EndCert	  = new StringBuffer("");

                lenCert 	 = ACert.length();
                lenEndCert = AEndCert.length();

                // Certificates of different lengths are rejected at once. The scan below assumes
                // both strings are the same length.
                if(lenCert != lenEndCert){
                    errmsg = "Certificate No is not number.";
                    result = "false";
                    hm_result.put("0",result);
                    hm_result.put("1",errmsg);
                    return hm_result;
                }

                p1	= lenCert;			//-- p1,p2  index start numcert ,end numcert
                p2	= -1;
                p3	= lenCert;			//-- p3,p4  index start numendcert,end numendcert
                p4	= -1;
                char c[]	= ACert.toCharArray();
                char c1[] = AEndCert.toCharArray();

                // Scans the start certificate from the right and collects its trailing digits. p1
                // is the index of the first digit of that run and p2 the index of the last
                // non-digit before it. If the last character is not a digit, p1 stays at lenCert
                // and the check further down rejects the input. Example: "AB0099" gives numcert
                // "0099", p1=2 and p2=1.
                for(int i=lenCert-1; i>=0; i--){
                    if(p1 == lenCert) {
                        if(c[i] <'0' || c[i] >'9')
                            break; //--not number
                        else {
                            p1 = i;
                            numcert.insert(0,c[i]);
                        }
                    } else {
                        if(c[i]<'0' || c[i]>'9'){
                            p2 = i;
                            break;
                        } else
                            numcert.insert(0,c[i]);
                    }
                }
                // The same scan for the end certificate, but the digits are not collected here.
                // This loop compares p3 against lenCert, so it relies on the two lengths being
                // equal, which was checked just above.
                for(int i=lenEndCert-1; i>=0; i--){
                    if(p3 == lenCert) {
                        if(c1[i] <'0' || c1[i] >'9') break; //--not number
                        p3 = i;
                    } else {
                        if(c1[i]<'0' || c1[i]>'9') {
                            p4 = i;
                            break;
                        }
                    }
                }
                // Either certificate not ending in a digit means there is no number range to
                // expand.
                if(p1 == lenCert || p3 == lenCert) {
                    errmsg = "Certificate No is not number.";
                    result = "false";
                    hm_result.put("0",result);
                    hm_result.put("1",errmsg);
                    return hm_result;
                }
                // When the start certificate has a non-digit prefix, both certificates must have
                // exactly the same prefix. Both are cut at their own boundaries, p2 and p4.
                // Example: "AB0099" and "AB0120" both give the prefix "AB".
                if(p2 != -1) {
                    Tcert.append(ACert.substring(0,p2+1));
                    Tendcert.append(AEndCert.substring(0,p4+1));
                    if(!Tcert.toString().equals(Tendcert.toString())){
                        errmsg = "Sequence of Certificate No.is not Correct,Can't Split.";
                        result = "false";
                        hm_result.put("0",result);
                        hm_result.put("1",errmsg);
                        return hm_result;
                    }
                }
                // Takes the digits after p4 as the end number. If p4 marks the last character,
                // nothing follows it and the start certificate text is used instead, which makes
                // the range a single sheet.
                if(p4 < AEndCert.length() -1)
                    numendcert.append(AEndCert.substring(p4+1,AEndCert.length()));
                else
                    numendcert.append(ACert.toString());

                // The digit runs are parsed as BigDecimal, so leading zeros are dropped. Example:
                // "0099" becomes 99. The zero padding is put back later from the start
                // certificate's text.
                BigDecimal LFCert 	  = new BigDecimal(numcert.toString());
                BigDecimal LFEndCert  = new BigDecimal(numendcert.toString());
                FCert = LFCert;
                FEndCert = LFEndCert;
                // A range that runs backwards is refused before any count is taken.
                if(fsutil.gt(FCert,FEndCert)){	////-- FCert>FEndCcert
                    errmsg = "From Certificate No. Must Less than or Equal to the To Certificate No.";
                    result = "false";
                    hm_result.put("0",result);
                    hm_result.put("1",errmsg);
                    return hm_result;
                }
                // Sheetno is the count of certificates after the first one. Adding it back to the
                // start number rebuilds the end number, so "0099" to "0120" gives Sheetno 21 and
                // an end number of 120.
                Sheetno = fsutil.minus(FEndCert,FCert);
                EndCert.append(fsutil.add(FCert,Sheetno).toString());
                // When the number has fewer digits than the original run, the missing width is
                // filled from the characters of ACert just after the prefix. This is how the
                // leading zeros come back. Example: run "0099" and number "120" copy the single
                // character "0", giving "AB" + "0" + "120".
                if(numcert.length() > EndCert.length()) {
                    Tcertnum.append(Tcert);
                    Tcertnum.append(ACert.substring(p4+1,(p4+numcert.length()-EndCert.length()+1)));
                } else
                    Tcertnum.append(Tcert);
                EndCert.insert(0,Tcertnum.toString());
                // The rebuilt end certificate must match the given one exactly, including padding
                // and prefix. This catches mismatched widths or digits that do not line up as one
                // sequence.
                if(fsutil.ne(EndCert.toString(),AEndCert.toString())){
                    errmsg = "Sequence of Certificate No.is not Correct,Can't Split.";
                    result = "false";
                    hm_result.put("0",result);
                    hm_result.put("1",errmsg);
                    return hm_result;
                }
                if(!certlist.isEmpty())
                    certlist.removeAllElements();
                // The list always starts with the start certificate exactly as given. Each pass of
                // the loop below adds one more certificate, so a valid range yields Sheetno+1
                // entries.
                certlist.addElement(String.valueOf(new String(ACert)));

                // Builds each certificate FCert+j with the same prefix and zero-fill rule as
                // above. If any generated value is longer than 15 characters, the whole list is
                // discarded and an error is returned.
                for(int j =1;j<=Sheetno.longValue();j++){
                    FEndCert = fsutil.add(FCert, new BigDecimal(j));
                    EndCert = new StringBuffer(FEndCert.toString());
                    if(numcert.length() > EndCert.length()) {
                        Tcertnum = new StringBuffer(Tcert.toString());
                        Tcertnum.append(ACert.substring(p4+1,(p4+numcert.length()-EndCert.length()+1)));
                    } else
                        Tcertnum = new StringBuffer(Tcert.toString());
                    EndCert.insert(0,Tcertnum.toString());
                    if(EndCert.length() > 15) {
                        certlist.clear();
                        errmsg = "End Certificate No. out of range.";
                        result = "false";
                        hm_result.put("0",result);
                        hm_result.put("1",errmsg);
                        return hm_result;
                    }
                    certlist.addElement(String.valueOf(new String(EndCert.toString())));
                }

                result = "true";
                hm_result.put("0",result);
                hm_result.put("1",errmsg);
                hm_result.put("2",certlist);
                Trace.info("==== certlist == " + certlist);
                Trace.info("==== Result == " + hm_result);
                return hm_result;

            } catch (Exception ex) {
                // On any parse or index failure, key "0" is "false", key "1" holds the exception
                // text, and key "2" holds an empty string instead of a list.
                Trace.info("calcertno Error : " + ex.toString());
                ex.printStackTrace();

                result = "false";
                hm_result.put("0",result);
                hm_result.put("1",ex.toString());
                hm_result.put("2","");
                return hm_result;
            }
        }

        return hm_result;
    }

    public HashMap getTML(Vector param,Connection connection){

        Trace.info("==== getTML [Servlet] param : "+param+"=====");
        HashMap hm_result = new HashMap();
        String effdate_str;
        String xchgmkt;
        String custacct;
        Date effdate;

        if(param.size() > 0){
            effdate_str = (String)param.elementAt(0);
            xchgmkt = (String)param.elementAt(1);
            custacct = (String)param.elementAt(2);
            effdate = butil.parseSQLDate(effdate_str);

            try {
                KnSQL sql = new KnSQL("select * from tml ");
                sql.append("where s_effdate<=?effdate");
                sql.append(" and s_xchgmkt=?xchgmkt");
                sql.append(" and s_custacct=?custacct");
                // Rows are sorted newest first, and the loop stops after the first one. The result
                // is the latest rate row effective on or before effdate.
                sql.append(" order by s_effdate desc");
                sql.setParameter("effdate",effdate);
                sql.setParameter("xchgmkt",xchgmkt);
                sql.setParameter("custacct",custacct);
                ResultSet rs = sql.executeQuery(connection);

                // If the result set is non-null but has no rows, no keys are set at all, so
                // "result" is absent rather than "false".
                if (rs != null) {
                    while (rs.next()) {
                        hm_result.put("result","true");
                        hm_result.put("s_effdate",rs.getDate("s_effdate"));
                        hm_result.put("s_comp_initialrate",butil.parseBigDecimal(rs.getString("s_comp_initialrate")));
                        hm_result.put("s_comp_sinitialrate",butil.parseBigDecimal(rs.getString("s_comp_sinitialrate")));
                        Trace.info("s_comp_initialrate = "+rs.getString("s_comp_initialrate")+" s_comp_sinitialrate = "+rs.getString("s_comp_sinitialrate")+" effdate="+rs.getDate("s_effdate"));
                        break;
                    }
                }
                else{
                    hm_result.put("result","false");
                }
            } catch (Exception ex) {
                Trace.info("ERROR : getTML "+ex.toString());
            }
        }
        return hm_result;
    }

    public HashMap getTPSV(Vector param,Connection connection){

        Trace.info("==== getTPSV [Servlet] param : "+param+"=====");
        HashMap hm_result = new HashMap();
        String effdate_str;
        String enddate_str;
        String sharecode;
        Date effdate;
        Date enddate;

        if(param.size() > 0){
            sharecode = (String)param.elementAt(0);
            effdate_str = (String)param.elementAt(1);
            enddate_str = (String)param.elementAt(2);
            effdate = butil.parseSQLDate(effdate_str);
            enddate = butil.parseSQLDate(enddate_str);
            try {
                KnSQL sql = new KnSQL("select * from tpsv ");
                sql.append(" where s_sharecode=?sharecode");
                sql.append(" and s_effdate<=?effdate");
                // The row must cover the whole period from effdate to enddate. Only the first row
                // returned is used.
                sql.append(" and s_enddate>=?enddate");
                sql.setParameter("effdate",effdate);
                sql.setParameter("enddate",enddate);
                sql.setParameter("sharecode",sharecode);
                ResultSet rs = sql.executeQuery(connection);

                if (rs != null) {
                    while (rs.next()) {
                        hm_result.put("result","true");
                        hm_result.put("s_effdate",rs.getDate("s_effdate"));
                        hm_result.put("s_enddate",rs.getDate("s_enddate"));
                        hm_result.put("s_valuefactor",butil.parseBigDecimal(rs.getString("s_valuefactor")));
                        Trace.info("s_valuefactor = "+rs.getString("s_valuefactor"));
                        break;
                    }
                }
                else{
                    hm_result.put("result","false");
                }
            } catch (Exception ex) {
                Trace.info("ERROR : getTML "+ex.toString());
            }
        }
        return hm_result;
    }
    public HashMap validMargRate(Vector pList,Connection connection) {
        Trace.info("======================== validMargRate ====================== ");
        HashMap hm_result = new HashMap<>();
        if(pList.size() > 0) {
            try {
                String xchgmkt     = (String)pList.elementAt(0);
                String type        = (String)pList.elementAt(1);
                Date   effdate     = butil.parseSQLDate((String)pList.elementAt(2));
                int  marginrate    = Integer.parseInt((String)pList.elementAt(3));
                String ShareSET    = "000SET";
                String ShareBSDC   = "000BSDC";
                Trace.debug("xchgmkt=========================="+xchgmkt);
                Trace.debug("type============================="+type);
                Trace.debug("effdate=========================="+effdate);
                Trace.debug("marginrate======================="+marginrate);
                //-- select max parameter
                KnSQL sql = new KnSQL("select max(s_margrate) maxmarg,s_effdate from tsm ");
                sql.append("where s_sharecode=?s_sharecode and s_type=?s_type and s_enddate>=?s_effdate ");
                sql.append("group by s_effdate ");
                // Market "1" reads the margin parameters stored under share code "000SET". Every
                // other market reads those stored under "000BSDC".
                if(xchgmkt.equals("1"))
                    sql.setParameter("s_sharecode", ShareSET);
                else
                    sql.setParameter("s_sharecode", ShareBSDC);
                sql.setParameter("s_type", type);
                sql.setParameter("s_effdate", effdate);
                ResultSet rs = sql.executeQuery(connection);
                // If there is no row or no maximum rate, the check passes with "true". Otherwise
                // the given rate must be at least the maximum. Both sides are compared as ints, so
                // any fraction in the table value is dropped.
                if (rs != null && rs.next()) {
                    BigDecimal maxmarg   = butil.parseBigDecimal(rs.getString("maxmarg"));
                    Trace.debug("magmarg==========================="+maxmarg);
                    if(maxmarg == null || maxmarg.equals(""))
                        hm_result.put("0","true");
                    else {  //-- calculation
                        int v_margrate = maxmarg.intValue();
                        Trace.debug("v_margrate======================="+v_margrate);
                        if(marginrate < v_margrate)
                            hm_result.put("0","false");
                        else
                            hm_result.put("0","true");
                    }
                } else {
                    hm_result.put("0","true");
                }
                rs.close();
            } catch (Exception ex) {
                Trace.info("ERROR : validMargRate "+ex.toString());
            }
        }
        return hm_result;
    }

    public HashMap getIntrate(Vector pList,Connection connection) {
        Trace.info("======================== getIntrate ====================== ");
        HashMap hm_result = new HashMap<>();
        if(pList.size() > 0) {
            try {
                String account     = (String)pList.elementAt(0);
                String inttype     = (String)pList.elementAt(1);
                String effdate     = (String)pList.elementAt(2);
                String intr        = (String)pList.elementAt(3);
                Trace.debug("account=========================="+account);
                Trace.debug("inttype============================="+inttype);
                Trace.debug("effdate=========================="+effdate);
                Trace.debug("intr==========================="+intr);
                //-- the column suffix is put into the statement text, so only word characters are taken
                if(!intr.matches("\\w+"))
                    throw new IllegalArgumentException("invalid rate column : "+intr);
                KnSQL sql = new KnSQL("select s_"+intr+" ,s_effdate from tir ");
                sql.append("where s_account = ?account ");
                sql.append("and s_inttype = ?inttype ");
                sql.append("and ?effdate ");
                sql.append("between s_effdate and s_enddate order by s_effdate desc  ");
                sql.setParameter("account", account);
                sql.setParameter("inttype", inttype);
                sql.setParameter("effdate", effdate);
                ResultSet rs = sql.executeQuery(connection);
                // The newest period containing effdate is used. If none is found, key "0" is
                // "false" and key "1" carries the message.
                if (rs != null && rs.next()) {
                    String intrate   = rs.getString("s_"+intr);
                    hm_result.put("0","true");
                    hm_result.put("1",intrate);
                } else {
                    hm_result.put("0","false");
                    hm_result.put("1","Not Found Base Rate.");
                }
                rs.close();
                return hm_result;
            } catch (Exception ex) {
                Trace.info("ERROR : getIntrate "+ex.toString());
            }
        }
        // An empty list or any exception ends here with key "0" set to "true" and a rate of "0".
        hm_result.put("0","true");
        hm_result.put("1","0");
        return hm_result;
    }
}
