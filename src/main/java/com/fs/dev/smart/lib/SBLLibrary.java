/*
 * Builds XML requests for the SBLLINK channel, sends them through IMSender and turns the reply's
 * param elements into a Hashtable of string results. Each request method combines a refer from
 * genMsgRefer, a key made from the message code by convertStrToAscii, and caller values escaped by
 * escapeXml, then reads the reply with DOMReader by each param's name. A null reply, or any result
 * other than Y in either case, gives "result" = "false". Exceptions are caught and reported in
 * err_msg rather than thrown. The account and permission fields are only held for callers; no
 * request method reads them.
 */
package com.fs.dev.smart.lib;

import com.fs.bean.util.GlobalBean;
import com.fs.bean.util.PermissionBean;
import com.fs.dev.smart.utils.FsUtility;
import com.fs.dom.DOMReader;
import com.fs.smarte.im.IMSender;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

public class SBLLibrary extends LibraryUnity implements Serializable {

    /**
     * Used only by genMsgRefer to format the date and time parts of the current timestamp.
     */
    private FsUtility futil = new FsUtility();
    /**
     * Set only by the account constructor and returned by getAccount.
     */
    private String G_account = null;
    private PermissionBean fsPermission = null;

    public SBLLibrary() {
    }

    public SBLLibrary(GlobalBean global) {
        super(global);
        setGlobalBean(global);
    }

    /**
     * Unlike the GlobalBean-only constructor, this one runs LibraryUnity's no-argument constructor
     * before setGlobalBean.
     */
    public SBLLibrary(GlobalBean global, String account) {
        setGlobalBean(global);
        G_account = account;
    }

    public String getAccount() {
        return G_account;
    }

    @Override
    public String fetchVersion() {
        StringBuffer sb = new StringBuffer();
        sb.append(super.fetchVersion());
        sb.append(SBLLibrary.class).append("=$Revision$\n");
        return sb.toString();
    }

    /**
     * Example at 09:05:07.345: secofday is 9*3600 + 5*60 + 7 = 32707, and the milliseconds give
     * 345 % 100 = 45, so the refer is the eight-digit date followed by 3270745. The seconds part
     * is not padded, so refers vary in length; at 00:00:05 it is just 5. G_running is a local, so
     * nothing carries over between calls, and synchronized only keeps calls on the same instance
     * from running at once.
     */
    public synchronized String genMsgRefer() {
        String msgrefer = "";
        long time = System.currentTimeMillis();
        // refer number: date (yyyyMMdd) + seconds of day + 2-digit running number
        Timestamp ts = new Timestamp(System.currentTimeMillis());

        String logdate = futil.timestampToStr(ts, "yyyyMMdd");
        Date today = new Date(time);
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dformat2 = new SimpleDateFormat("SSS");
        dformat2.setTimeZone(calendar.getTimeZone());
        String mil = dformat2.format(today);
        String HH = futil.timestampToStr(ts, "HH");
        String mm = futil.timestampToStr(ts, "mm");
        String ss = futil.timestampToStr(ts, "ss");
        long secofday = Integer.parseInt(HH) * 60 * 60 + (Integer.parseInt(mm) * 60) + Integer.parseInt(ss);
        int G_running = Integer.parseInt(mil) % 100;

        msgrefer = logdate + secofday;
        String rno = (G_running++) + "";
        if (rno.length() > 2) {
            G_running = 0;
            rno = (G_running++) + "";
        }
        while (rno.length() < 2) {
            rno = "0" + rno;
        }

        msgrefer = msgrefer + rno;
        return msgrefer;
    }

    /**
     * Replaces the five XML special characters with entities so a caller value stays plain text
     * inside its param element; for example, a<b becomes a&lt;b. A null value, such as a key
     * missing from para, is written as the text null.
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return String.valueOf(value);
        }
        StringBuffer sb = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '\'': sb.append("&apos;"); break;
                case '"': sb.append("&quot;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Writes each char as its decimal UTF-16 code with no separator, so "AB" becomes "6566". A
     * null str throws NullPointerException.
     */
    public String convertStrToAscii(String str) {
        StringBuffer result = new StringBuffer();
        int i, j;
        char tmp;
        for (i = 0; i < str.length(); i++) {
            tmp = str.charAt(i);
            j = tmp;
            result.append(j);
        }
        return result.toString();
    }

    /**
     * Sends withdrawal check 0BDRQCQ003 through requestOneStep, with the refer also set as the
     * sender's user. It returns "result" as "true" only for a reply result of "Y" in any case. It
     * also returns "wdamount", defaulting to "0", and "err_msg". Any exception leaves only
     * "result" = "false" and "err_msg", which falls back to the exception text when it has no message.
     */
    public Hashtable chkSBLWd(Hashtable para) {
        Hashtable hash_result = new Hashtable();
        try {

            String refer = genMsgRefer();
            IMSender sblim = new IMSender("SBLLINK");
            sblim.setUser(refer);

            String result = "F";
            String err_msg = "";
            String msg = "<?xml version='1.0' encoding='UTF-8'?><msg code = '0BDRQCQ003'>";
            msg = msg + "<refer>" + refer + "</refer>";
            msg = msg + "<key>" + convertStrToAscii("0BDRQCQ003") + "</key>";
            msg = msg + "<param id='1' name = 'account'>" + escapeXml((String) para.get("account")) + "</param>";
            msg = msg + "<param id='2' name = 'userid'>" + escapeXml((String) para.get("userid")) + "</param>";
            msg = msg + "<param id='3' name = 'wdamount'>" + escapeXml((String) para.get("wdamount")) + "</param>";
            msg = msg + "</msg>";
            System.out.println("send IM : " + msg);

            String response = sblim.requestOneStep(msg);

            System.out.println("response : " + response);
            String wdamt = "0";
            // When the reply is null, result stays "F" and err_msg carries the not-responding
            // text.
            if (response != null) {

                DOMReader xml_reader1 = new DOMReader();
                xml_reader1.loadXML(response);
                Vector paraStd = xml_reader1.getElementsByTagName("param");

                for (int i = 0; i < paraStd.size(); i++) {
                    Hashtable hat = (Hashtable) paraStd.elementAt(i);
                    // If a param's Hashtable has no name entry, equals is called on null and
                    // throws NullPointerException, which the catch turns into result false. If a
                    // name repeats, the last param wins.
                    if (((String) hat.get("name")).equals("result")) {
                        result = (String) hat.get("param");
                        if (result == null) {
                            result = "F";
                        }
                    }
                    if (((String) hat.get("name")).equals("reason")) {
                        err_msg = (String) hat.get("param");
                        if (err_msg == null) {
                            err_msg = "";
                        }
                    }
                    if (((String) hat.get("name")).equals("wdamount")) {
                        wdamt = (String) hat.get("param");
                        if (wdamt == null || wdamt.equals("")) {
                            wdamt = "0";
                        }
                    }
                }

            } else {
                err_msg = "SBL Trading not respond....";
            }

            if (result.equalsIgnoreCase("Y")) {
                hash_result.put("result", "true");
            } else {
                hash_result.put("result", "false");
            }
            hash_result.put("wdamount", wdamt);
            hash_result.put("err_msg", err_msg);

        } catch (Exception e) {
            hash_result.put("result", "false");
            hash_result.put("err_msg", e.getMessage() != null ? e.getMessage() : e.toString());
        }


        return hash_result;
    }

    /**
     * Sends 0BDRQCB001 with seven params looked up in para by name, using request instead of
     * requestOneStep, and returns only "result" and "err_msg". The refer is built inline and,
     * unlike in chkSBLWd, is not set as the sender's user.
     */
    public Hashtable updateCBSBL(Hashtable para) {
        Hashtable hash_result = new Hashtable();
        try {

            IMSender sblim = new IMSender("SBLLINK");

            String result = "F";
            String err_msg = "";
            String msg = "<?xml version='1.0' encoding='UTF-8'?><msg code = '0BDRQCB001'>";
            msg += "<refer>" + genMsgRefer() + "</refer>";
            msg += "<key>" + convertStrToAscii("0BDRQCB001") + "</key>";

            msg += "<param id='1' name = 'account'>" + escapeXml((String) para.get("account")) + "</param>";
            msg += "<param id='2' name = 'custacct'>" + escapeXml((String) para.get("custacct")) + "</param>";
            msg += "<param id='3' name = 'custcode'>" + escapeXml((String) para.get("custcode")) + "</param>";
            msg += "<param id='4' name = 'effdate'>" + escapeXml((String) para.get("effdate")) + "</param>";
            msg += "<param id='5' name = 'userid'>" + escapeXml((String) para.get("userid")) + "</param>";
            msg += "<param id='6' name = 'sblcashbalance'>" + escapeXml((String) para.get("sblcashbalance")) + "</param>";
            msg += "<param id='7' name = 'sblplacedcollat'>" + escapeXml((String) para.get("sblplacedcollat")) + "</param>";
            msg += "</msg>";
            System.out.println("send IM : " + msg);

            String response = sblim.request(msg);

            System.out.println("response : " + response);

            // A null reply leaves result at "F", so the outcome is false with the not-responding
            // message.
            if (response != null) {

                DOMReader xml_reader1 = new DOMReader();
                xml_reader1.loadXML(response);
                Vector paraStd = xml_reader1.getElementsByTagName("param");

                for (int i = 0; i < paraStd.size(); i++) {
                    Hashtable hat = (Hashtable) paraStd.elementAt(i);
                    if (((String) hat.get("name")).equals("result")) {
                        result = (String) hat.get("param");
                        if (result == null) {
                            result = "F";
                        }
                    }
                    if (((String) hat.get("name")).equals("reason")) {
                        err_msg = (String) hat.get("param");
                        if (err_msg == null) {
                            err_msg = "";
                        }
                    }
                }

            } else {
                err_msg = "SBL Trading not respond....";
            }

            // Only Y, in either case, counts as success; a reply with no result param keeps the
            // initial "F".
            if (result.equalsIgnoreCase("Y")) {
                hash_result.put("result", "true");
            } else {
                hash_result.put("result", "false");
            }
            hash_result.put("err_msg", err_msg);

        } catch (Exception e) {
            hash_result.put("result", "false");
            hash_result.put("err_msg", e.getMessage() != null ? e.getMessage() : e.toString());
        }


        return hash_result;
    }

    /**
     * Sends 0BDRQAP024 with seven params. Besides result and err_msg, it returns availablevolume
     * and totalvolume as strings from the reply.
     */
    public Hashtable updateSBLPledge(Hashtable para) {
        Hashtable hash_result = new Hashtable();

        try {
            IMSender sblim = new IMSender("SBLLINK");

            String result = "F";
            String err_msg = "";
            String msg = "<?xml version='1.0' encoding='UTF-8'?><msg code = '0BDRQAP024'>";
            msg += "<refer>" + genMsgRefer() + "</refer>";
            msg += "<key>" + convertStrToAscii("0BDRQAP024") + "</key>";
            msg += "<param id='1' name = 'account'>" + escapeXml((String) para.get("account")) + "</param>";
            msg += "<param id='2' name = 'userid'>" + escapeXml((String) para.get("userid")) + "</param>";
            msg += "<param id='3' name = 'type'>" + escapeXml((String) para.get("type")) + "</param>";
            msg += "<param id='4' name = 'mode'>" + escapeXml((String) para.get("mode")) + "</param>";
            msg += "<param id='5' name = 'sharecode'>" + escapeXml((String) para.get("sharecode")) + "</param>";
            msg += "<param id='6' name = 'trustee'>" + escapeXml((String) para.get("trustee")) + "</param>";
            msg += "<param id='7' name = 'volume'>" + escapeXml((String) para.get("volume")) + "</param>";
            msg += "</msg>";
            System.out.println("send IM : " + msg);

            String response = sblim.request(msg);

            System.out.println("response : " + response);
            // Both start at "0". A reply value that is empty or missing is turned back into "0",
            // while any other text is passed on as is.
            String availablevolume = "0";
            String totalvolume = "0";

            if (response != null) {

                DOMReader xml_reader1 = new DOMReader();
                xml_reader1.loadXML(response);
                Vector paraStd = xml_reader1.getElementsByTagName("param");

                for (int i = 0; i < paraStd.size(); i++) {
                    Hashtable hat = (Hashtable) paraStd.elementAt(i);
                    if (((String) hat.get("name")).equals("result")) {
                        result = (String) hat.get("param");
                        if (result == null) {
                            result = "F";
                        }
                    }
                    if (((String) hat.get("name")).equals("reason")) {
                        err_msg = (String) hat.get("param");
                        if (err_msg == null) {
                            err_msg = "";
                        }
                    }
                    if (((String) hat.get("name")).equals("availablevolume")) {
                        availablevolume = (String) hat.get("param");
                        if (availablevolume == null || availablevolume.equals("")) {
                            availablevolume = "0";
                        }
                    }
                    if (((String) hat.get("name")).equals("totalvolume")) {
                        totalvolume = (String) hat.get("param");
                        if (totalvolume == null || totalvolume.equals("")) {
                            totalvolume = "0";
                        }
                    }
                }

            } else {
                err_msg = "SBL Trading not respond....";
            }

            if (result.equalsIgnoreCase("Y")) {
                hash_result.put("result", "true");
            } else {
                hash_result.put("result", "false");
            }
            // The volumes are returned even when result is false, so a failed request still
            // reports whatever the reply carried, or 0.
            hash_result.put("availablevolume", availablevolume);
            hash_result.put("totalvolume", totalvolume);
            hash_result.put("err_msg", err_msg);
        } catch (Exception e) {

            hash_result.put("result", "false");
            hash_result.put("err_msg", e.getMessage() != null ? e.getMessage() : e.toString());
        }
        return hash_result;
    }

    public PermissionBean getFsPermission() {
        return fsPermission;
    }

    /**
     * Only stored and read back here; nothing in this class consults it.
     */
    public void setFsPermission(PermissionBean fsPermission) {
        this.fsPermission = fsPermission;
    }
}
