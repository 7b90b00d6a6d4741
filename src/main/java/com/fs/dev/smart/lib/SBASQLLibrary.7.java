package com.fs.dev.smart.lib;

import com.fs.bean.EntityData;
import com.fs.bean.SBRE041_HMCBLData;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanFormat;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalBean;
import com.fs.dev.smart.db.HMCBLContent;
import com.fs.dev.smart.db.MCBLContent;
import com.fs.dev.smart.store.ProcedureUnity;
import com.fs.generate.GenerateRefer;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.util.HashMap;
import java.util.Vector;

/**
 * Library of SQL-backed steps for an exchange-market closing. One instance holds helper objects
 * and a GlobalBean that callers set before use, and it rebuilds AccountLibrary on each
 * withdrawal-side run.
 */
public class SBASQLLibrary extends LibraryUnity
{

    private BeanUtility butil = new BeanUtility();
    private DBLibrary dblib = new DBLibrary();
    private BeanFormat bformat = new BeanFormat();
    private AccountLibrary accountlib;
    public GlobalBean G_GlobalBean;
    private ProcedureUnity punity = new ProcedureUnity();
    private GenerateRefer grefer = GenerateRefer.getInstance();

    /**
     * Builds the filling result for an exchange-market closing: clears old
     * records, recalculates balances, works out interest and the cash/payment
     * reference entries, and returns them in a map.
     */
    public HashMap setFillingXchgmkt(Vector pList, Connection connection) {
        Trace.info((new StringBuilder()).append("======================== setFillingXchgmkt ").append("====================== ").toString());
        HashMap hm_result = new HashMap();
        // An empty list returns an empty map without touching the database. Otherwise the list
        // must hold, in order: account, custacct, custcode, close date as text, xchgmkt and
        // branch.
        if(pList.size() > 0)
            try {
                String account = (String)pList.elementAt(0), custacct = (String)pList.elementAt(1), custcode = (String)pList.elementAt(2);
                Date closedate = butil.parseSQLDate((String)pList.elementAt(3));
                String xchgmkt = (String)pList.elementAt(4), branch = (String)pList.elementAt(5);
                Trace.debug((new StringBuilder()).append("account=========================").append(account).toString());
                Trace.debug((new StringBuilder()).append("custacct========================").append(custacct).toString());
                Trace.debug((new StringBuilder()).append("custcode========================").append(custcode).toString());
                Trace.debug((new StringBuilder()).append("closedate=======================").append(closedate).toString());
                Trace.debug((new StringBuilder()).append("xchgmkt=========================").append(xchgmkt).toString());
                Trace.debug((new StringBuilder()).append("branch==========================").append(branch).toString());
                SBRE041_HMCBLData sbre041 = new SBRE041_HMCBLData();
                sbre041.init(G_GlobalBean);
                sbre041.setPostdate(closedate);
                sbre041.setCustacct(custacct);
                sbre041.setCustcode(custcode);
                sbre041.setAccount(account);
                sbre041.setXchgmkt(xchgmkt);
                // Earlier JMI, JPI and PST_JPI rows for the account are removed before totals are
                // read. The same three deletes run again before the result is built, after
                // getSumJPI has been read.
                sbre041.deleteJMI(connection, account);
                sbre041.deleteJPI(connection, account);
                sbre041.deletePST_JPI(connection, account);
                int sumunit = sbre041.getSumMUS(connection, account, xchgmkt);
                Trace.debug((new StringBuilder()).append("sumunit=========================").append(sumunit).toString());
                BigDecimal KeepCashBal = new BigDecimal(0);
                BigDecimal KeepMargBal = new BigDecimal(0);
                BigDecimal RPAmt = new BigDecimal(0);
                hm_result.put("warning1", "");
                hm_result.put("warning2", "");
                hm_result.put("information", "");
                // Balances are only reset and RPAmt only derived when no units remain for the
                // account on this market. Otherwise RPAmt stays zero and KeepCashBal and
                // KeepMargBal stay zero.
                if(sumunit == 0)
                {
                    MCBLContent mcbl = sbre041.getMCBLInfo(connection, account, xchgmkt);
                    Trace.debug((new StringBuilder()).append("mcbl========================").append(mcbl).toString());
                    if(mcbl != null)
                    {
                        KeepCashBal = mcbl.getCashbalance();
                        KeepMargBal = mcbl.getMargbalance();
                        Trace.debug((new StringBuilder()).append("KeepCashBal===================").append(KeepCashBal).toString());
                        Trace.debug((new StringBuilder()).append("KeepMargBal===================").append(KeepMargBal).toString());
                        BigDecimal cashbalance = mcbl.getCashbalance();
                        BigDecimal margbalance = mcbl.getMargbalance();
                        BigDecimal availbalance = mcbl.getAvailbalance();
                        BigDecimal availmargbalance = mcbl.getAvailmargbalance();
                        Trace.debug((new StringBuilder()).append("cashbalance====================").append(cashbalance).toString());
                        Trace.debug((new StringBuilder()).append("margbalance====================").append(margbalance).toString());
                        Trace.debug((new StringBuilder()).append("availbalance===================").append(availbalance).toString());
                        Trace.debug((new StringBuilder()).append("availmargbalance===============").append(availmargbalance).toString());
                        if(cashbalance == null)
                            cashbalance = BigDecimal.ZERO;
                        if(margbalance == null)
                            margbalance = BigDecimal.ZERO;
                        if(availbalance == null)
                            availbalance = BigDecimal.ZERO;
                        if(availmargbalance == null)
                            availmargbalance = BigDecimal.ZERO;
                        Trace.debug((new StringBuilder()).append("convert cashbalance====================").append(cashbalance).toString());
                        Trace.debug((new StringBuilder()).append("convert margbalance====================").append(margbalance).toString());
                        Trace.debug((new StringBuilder()).append("convert availbalance===================").append(availbalance).toString());
                        Trace.debug((new StringBuilder()).append("convert availmargbalance===============").append(availmargbalance).toString());
                        // The larger balance, by int value, is subtracted from both. Cash 500 and
                        // margin 300 give mincash 500, which leaves cash 0 and margin -200. The
                        // comparison truncates fractions, so 100.4 against 100.9 counts as equal
                        // and cash is kept.
                        BigDecimal mincash = cashbalance;
                        BigDecimal minavail = availbalance;
                        Trace.debug((new StringBuilder()).append("mincash=======================").append(mincash).toString());
                        Trace.debug((new StringBuilder()).append("minavail======================").append(minavail).toString());
                        if(cashbalance.intValue() < margbalance.intValue()) {
                            Trace.debug("==================cashbalance < margbalance===============");
                            mincash = margbalance;
                        }
                        // The same rule applies to the available pair: the larger one, by int
                        // value, becomes minavail.
                        if(availbalance.intValue() < availmargbalance.intValue()) {
                            Trace.debug("==================availbalance < availmargbalance================");
                            minavail = availmargbalance;
                        }
                        Trace.debug((new StringBuilder()).append("convert mincash=======================").append(mincash).toString());
                        Trace.debug((new StringBuilder()).append("convert minavail======================").append(minavail).toString());
                        // The image and advance balances are carried over unchanged. Only the
                        // cash, margin and available pairs are offset.
                        sbre041.setImgbalance(mcbl.getImgbalance());
                        sbre041.setAdvbalance(mcbl.getAdvbalance());
                        sbre041.setCashbalance(cashbalance.subtract(mincash));
                        sbre041.setMargbalance(margbalance.subtract(mincash));
                        sbre041.setAvailbalance(availbalance.subtract(minavail));
                        sbre041.setAvailmargbalance(availmargbalance.subtract(minavail));
                        sbre041.updateMCBL(connection);
                    }
                    // The history row for the close date is updated when it exists. When it does
                    // not, a new row is inserted with all six balances at zero.
                    HMCBLContent hmcbl = sbre041.getHMCBLInfo(connection, account, xchgmkt, closedate);
                    Trace.debug((new StringBuilder()).append("hmcbl========================").append(hmcbl).toString());
                    if(hmcbl != null)
                    {
                        BigDecimal cashbalance = hmcbl.getCashbalance();
                        BigDecimal margbalance = hmcbl.getMargbalance();
                        BigDecimal availbalance = hmcbl.getAvailbalance();
                        BigDecimal availmargbalance = hmcbl.getAvailmargbalance();
                        Trace.debug((new StringBuilder()).append("cashbalance====================").append(cashbalance).toString());
                        Trace.debug((new StringBuilder()).append("margbalance====================").append(margbalance).toString());
                        Trace.debug((new StringBuilder()).append("availbalance===================").append(availbalance).toString());
                        Trace.debug((new StringBuilder()).append("availmargbalance===============").append(availmargbalance).toString());
                        if(cashbalance == null)
                            cashbalance = BigDecimal.ZERO;
                        if(margbalance == null)
                            margbalance = BigDecimal.ZERO;
                        if(availbalance == null)
                            availbalance = BigDecimal.ZERO;
                        if(availmargbalance == null)
                            availmargbalance = BigDecimal.ZERO;
                        Trace.debug((new StringBuilder()).append("convert cashbalance====================").append(cashbalance).toString());
                        Trace.debug((new StringBuilder()).append("convert margbalance====================").append(margbalance).toString());
                        Trace.debug((new StringBuilder()).append("convert availbalance===================").append(availbalance).toString());
                        Trace.debug((new StringBuilder()).append("convert availmargbalance===============").append(availmargbalance).toString());
                        BigDecimal mincash = cashbalance;
                        BigDecimal minavail = availbalance;
                        Trace.debug((new StringBuilder()).append("mincash=======================").append(mincash).toString());
                        Trace.debug((new StringBuilder()).append("minavail======================").append(minavail).toString());
                        if(cashbalance.intValue() < margbalance.intValue()) {
                            Trace.debug("==================cashbalance < margbalance===============");
                            mincash = margbalance;
                        }
                        if(availbalance.intValue() < availmargbalance.intValue()) {
                            Trace.debug("==================availbalance < availmargbalance================");
                            minavail = availmargbalance;
                        }
                        Trace.debug((new StringBuilder()).append("convert mincash=======================").append(mincash).toString());
                        Trace.debug((new StringBuilder()).append("convert minavail======================").append(minavail).toString());
                        sbre041.setImgbalance(hmcbl.getImgbalance());
                        sbre041.setAdvbalance(hmcbl.getAdvbalance());
                        sbre041.setCashbalance(cashbalance.subtract(mincash));
                        sbre041.setMargbalance(margbalance.subtract(mincash));
                        sbre041.setAvailbalance(availbalance.subtract(minavail));
                        sbre041.setAvailmargbalance(availmargbalance.subtract(minavail));
                        sbre041.update(connection, null, null, null);
                    } else
                    {
                        sbre041.setImgbalance(BigDecimal.ZERO);
                        sbre041.setAdvbalance(BigDecimal.ZERO);
                        sbre041.setCashbalance(BigDecimal.ZERO);
                        sbre041.setMargbalance(BigDecimal.ZERO);
                        sbre041.setAvailbalance(BigDecimal.ZERO);
                        sbre041.setAvailmargbalance(BigDecimal.ZERO);
                        sbre041.insert(connection, null, null, null);
                    }
                    // MCBL is read again after updateMCBL, so the warnings and RPAmt reflect the
                    // offset balances. Null balances are treated as zero.
                    MCBLContent mcbl2 = sbre041.getMCBLInfo(connection, account, xchgmkt);
                    Trace.debug((new StringBuilder()).append("mcbl2========================").append(mcbl2).toString());
                    if(mcbl2 != null)
                    {
                        BigDecimal imgbalance = mcbl2.getImgbalance();
                        BigDecimal advbalance = mcbl2.getAdvbalance();
                        BigDecimal cashbalance = mcbl2.getCashbalance();
                        BigDecimal margbalance = mcbl2.getMargbalance();
                        BigDecimal availbalance = mcbl2.getAvailbalance();
                        BigDecimal availmargbalance = mcbl2.getAvailmargbalance();
                        Trace.debug((new StringBuilder()).append("imgbalance=====================").append(imgbalance).toString());
                        Trace.debug((new StringBuilder()).append("advbalance=====================").append(advbalance).toString());
                        Trace.debug((new StringBuilder()).append("cashbalance====================").append(cashbalance).toString());
                        Trace.debug((new StringBuilder()).append("margbalance====================").append(margbalance).toString());
                        Trace.debug((new StringBuilder()).append("availbalance===================").append(availbalance).toString());
                        Trace.debug((new StringBuilder()).append("availmargbalance===============").append(availmargbalance).toString());
                        if(imgbalance == null)
                            imgbalance = BigDecimal.ZERO;
                        if(advbalance == null)
                            advbalance = BigDecimal.ZERO;
                        if(cashbalance == null)
                            cashbalance = BigDecimal.ZERO;
                        if(margbalance == null)
                            margbalance = BigDecimal.ZERO;
                        if(availbalance == null)
                            availbalance = BigDecimal.ZERO;
                        if(availmargbalance == null)
                            availmargbalance = BigDecimal.ZERO;
                        Trace.debug((new StringBuilder()).append("convert imgbalance=====================").append(imgbalance).toString());
                        Trace.debug((new StringBuilder()).append("convert advbalance=====================").append(advbalance).toString());
                        Trace.debug((new StringBuilder()).append("convert cashbalance====================").append(cashbalance).toString());
                        Trace.debug((new StringBuilder()).append("convert margbalance====================").append(margbalance).toString());
                        Trace.debug((new StringBuilder()).append("convert availbalance===================").append(availbalance).toString());
                        Trace.debug((new StringBuilder()).append("convert availmargbalance===============").append(availmargbalance).toString());
                        // Only the first matching case is reported, from the widest combination
                        // down. A positive advance or image balance suppresses RPAmt, leaving it
                        // at zero.
                        if(imgbalance.intValue() > 0 && advbalance.intValue() > 0 && availbalance.intValue() > 0) {
                            hm_result.put("warning1", "Imagine,advance and available balance");
                            hm_result.put("warning2", (new StringBuilder()).append(imgbalance).append(",").append(advbalance).append(",").append(availbalance).toString());
                        } else
                        if(imgbalance.intValue() > 0 && advbalance.intValue() > 0) {
                            hm_result.put("warning1", "Imagine and advance balance");
                            hm_result.put("warning2", (new StringBuilder()).append(imgbalance).append(",").append(advbalance).toString());
                        } else
                        if(imgbalance.intValue() > 0 && availbalance.intValue() > 0) {
                            hm_result.put("warning1", "Imaging and available balance");
                            hm_result.put("warning2", (new StringBuilder()).append(imgbalance).append(",").append(availbalance).toString());
                        } else
                        if(advbalance.intValue() > 0 && availbalance.intValue() > 0) {
                            hm_result.put("warning1", "Advance and available balance");
                            hm_result.put("warning2", (new StringBuilder()).append(advbalance).append(",").append(availbalance).toString());
                        } else
                        if(advbalance.intValue() > 0) {
                            hm_result.put("warning1", "Advance balance");
                            hm_result.put("warning2", advbalance);
                        } else
                        if(imgbalance.intValue() > 0) {
                            hm_result.put("warning1", "Imagine balance");
                            hm_result.put("warning2", imgbalance);
                        } else
                        if(cashbalance.subtract(margbalance).intValue() > 0)
                            RPAmt = cashbalance.subtract(margbalance);
                        else
                        if(cashbalance.subtract(margbalance).intValue() < 0)
                            RPAmt = cashbalance.subtract(margbalance);
                    }
                }
                Trace.debug((new StringBuilder()).append("RPAmt=============================").append(RPAmt).toString());
                // Each flag counts as set only when isCustacct returns exactly 1.
                int iscash = punity.isCustacct(connection, "CASH", custacct);
                int iscashbalance = punity.isCustacct(connection, "CASHBALANCE", custacct);
                int isinternet = punity.isCustacct(connection, "INTERNET", custacct);
                Trace.debug((new StringBuilder()).append("iscash===========================").append(iscash).toString());
                Trace.debug((new StringBuilder()).append("iscashbalance====================").append(iscashbalance).toString());
                Trace.debug((new StringBuilder()).append("isinternet=======================").append(isinternet).toString());
                String cash_str = dblib.getTCC2String(connection, "CASHMONTHINTGENCN", "INTEREST");
                String cb_str = dblib.getTCC2String(connection, "CBMONTHINTGENCN", "INTEREST");
                String inet_str = dblib.getTCC2String(connection, "INETMONTHINTGENCN", "INTEREST");
                int cashmonthintgencn = 0;
                int cbmonthintgencn = 0;
                int inetmonthintgencn = 0;
                // A missing or empty setting counts as zero. A non-numeric value throws, and the
                // catch below then returns whatever the map holds so far.
                if(cash_str != null && !cash_str.equals(""))
                    cashmonthintgencn = Integer.parseInt(cash_str);
                if(cb_str != null && !cb_str.equals(""))
                    cbmonthintgencn = Integer.parseInt(cb_str);
                if(inet_str != null && !inet_str.equals(""))
                    inetmonthintgencn = Integer.parseInt(inet_str);
                Trace.debug((new StringBuilder()).append("cashmonthintgencn====================").append(cashmonthintgencn).toString());
                Trace.debug((new StringBuilder()).append("cbmonthintgencn======================").append(cbmonthintgencn).toString());
                Trace.debug((new StringBuilder()).append("inetmonthintgencn====================").append(inetmonthintgencn).toString());
                BigDecimal sum_intamt = new BigDecimal(0);
                BigDecimal sum_inttax = new BigDecimal(0);
                // Stored JPI totals are added only for account kinds whose monthly generation
                // count is above 1. Key 0 of the map is the interest amount and key 1 is the tax.
                if((iscash == 1 && cashmonthintgencn > 1) || (iscashbalance == 1 && cbmonthintgencn > 1) || (isinternet == 1 && inetmonthintgencn > 1))
                {
                    HashMap hat = sbre041.getSumJPI(connection, account);
                    sum_intamt = (BigDecimal)hat.get(Integer.valueOf(0));
                    sum_inttax = (BigDecimal)hat.get(Integer.valueOf(1));
                }
                Trace.debug((new StringBuilder()).append("sum_intamt=======================").append(sum_intamt).toString());
                Trace.debug((new StringBuilder()).append("sum_inttax=======================").append(sum_inttax).toString());
                // Characters from index 8 of the yyyy-MM-dd form of the date are the two-digit day
                // of the month.
                String split_closedate = closedate.toString().substring(8);
                Trace.debug((new StringBuilder()).append("split_closedate==================").append(split_closedate).toString());
                boolean genNIPIFlag = true;
                boolean interestFlag = true;
                BigDecimal INAmt = new BigDecimal(0);
                BigDecimal SumPI = new BigDecimal(0);
                // These local references are used unless the stored procedure below replaces them.
                String niRefno = grefer.generateRefNo("#####", "NI", closedate.toString());
                String piRefno = grefer.generateRefNo("#####", "PI", closedate.toString());
                String dateformat = bformat.formatDate(closedate, "yyyyMMdd");
                String NIRefer = (new StringBuilder()).append("NI-").append(dateformat).append("-").append(niRefno).toString();
                String PIRefer = (new StringBuilder()).append("PI-").append(dateformat).append("-").append(piRefno).toString();
                Trace.debug("------------------call getCBInterest---------------------");
                Trace.debug((new StringBuilder()).append("niRefno=========================").append(niRefno).toString());
                Trace.debug((new StringBuilder()).append("piRefno=========================").append(piRefno).toString());
                Trace.debug((new StringBuilder()).append("dateformat======================").append(dateformat).toString());
                Trace.debug((new StringBuilder()).append("NIRefer=========================").append(NIRefer).toString());
                Trace.debug((new StringBuilder()).append("PIRefer=========================").append(PIRefer).toString());
                BigDecimal NIAmount = BigDecimal.ZERO;
                BigDecimal PIAmount = BigDecimal.ZERO;
                BigDecimal PITax = BigDecimal.ZERO;
                // && binds tighter than ||. So the first-of-month check only guards the CASH
                // clause. The CASHBALANCE and INTERNET clauses clear genNIPIFlag on any day.
                if(split_closedate.equals("01") && iscash == 1 && cashmonthintgencn == 1 || iscashbalance == 1 && cbmonthintgencn == 1 || isinternet == 1 && inetmonthintgencn == 1)
                    genNIPIFlag = false;
                String skipbranch = dblib.getTCC2String(connection, "SKIPBRANCH", "INTEREST");
                Trace.debug((new StringBuilder()).append("skipbranch=====================").append(skipbranch).toString());
                // Branches listed in SKIPBRANCH get no calculated interest. NIAmount, PIAmount and
                // PITax stay zero, and the locally built references remain.
                if(!butil.isInset(branch, skipbranch))
                {
                    Trace.debug("===================call store getCBInterest==================");
                    // Interest is computed up to the day before the close date, which is passed as
                    // an SQL date.
                    java.util.Date adate = butil.minusDate(closedate, 1);
                    Date minusdate = butil.parseSQLDate(bformat.formatDate(adate, "yyyy-MM-dd"));
                    Trace.debug((new StringBuilder()).append("adate=========================").append(adate).toString());
                    Trace.debug((new StringBuilder()).append("minusdate=====================").append(minusdate).toString());
                    EntityData edata = punity.getCBInterest(connection, account, xchgmkt, minusdate, "1", piRefno, niRefno);
                    NIRefer = edata.getString("NIRefer");
                    PIRefer = edata.getString("PIRefer");
                    NIAmount = edata.getBigDecimal("NIAmount");
                    PIAmount = edata.getBigDecimal("PIAmount");
                    PITax = edata.getBigDecimal("PITax");
                }
                // Stored totals are added to the procedure's amounts. INAmt is the net of NI minus
                // PI, and SumPI is PI plus its tax.
                PIAmount = PIAmount.add(sum_intamt);
                PITax = PITax.add(sum_inttax);
                INAmt = NIAmount.subtract(PIAmount);
                SumPI = PIAmount.add(PITax);
                Trace.debug((new StringBuilder()).append("genNIPIFlag=======================").append(genNIPIFlag).toString());
                Trace.debug((new StringBuilder()).append("PIAmount==========================").append(PIAmount).toString());
                Trace.debug((new StringBuilder()).append("PITax=============================").append(PITax).toString());
                Trace.debug((new StringBuilder()).append("INAmt=============================").append(INAmt).toString());
                Trace.debug((new StringBuilder()).append("SumPI=============================").append(SumPI).toString());
                int isallcash = punity.isCustacct(connection, "ALLCASH", custacct);
                String maxcash_str = dblib.getTCC2String(connection, "CASHBALANCE", "MAXINTNOTGENCN");
                int maxcashbalance = 0;
                if(maxcash_str != null && !maxcash_str.equals(""))
                    maxcashbalance = Integer.parseInt(maxcash_str);
                Trace.debug((new StringBuilder()).append("isallcash========================").append(isallcash).toString());
                Trace.debug((new StringBuilder()).append("maxcash_str======================").append(maxcash_str).toString());
                Trace.debug((new StringBuilder()).append("maxcashbalance===================").append(maxcashbalance).toString());
                // For ALLCASH accounts whose SumPI, truncated to int, is under MAXINTNOTGENCN,
                // interest is switched off and the tax is zeroed. PIAmount itself is kept.
                if(isallcash == 1 && SumPI.intValue() < maxcashbalance)
                {
                    interestFlag = false;
                    PITax = BigDecimal.ZERO;
                }
                Trace.debug((new StringBuilder()).append("interestFlag======================").append(interestFlag).toString());
                Trace.debug((new StringBuilder()).append("PITax=============================").append(PITax).toString());
                sbre041.deleteJMI(connection, account);
                sbre041.deleteJPI(connection, account);
                sbre041.deletePST_JPI(connection, account);
                BigDecimal Amount = new BigDecimal(0);
                // The net figure decides which side is built. For example, RPAmt 1000 and INAmt 50
                // give amt 950, so the "CN" side is used. RPAmt -300 and INAmt 20 give amt -320,
                // so the "RV" side is used with Amount 320.
                BigDecimal amt = RPAmt.subtract(INAmt);
                Trace.debug((new StringBuilder()).append("amt===============================").append(amt).toString());
                // The sign test uses the truncated int value. An amt of -0.7 truncates to 0, so it
                // takes the zero path: the account is reported under "information", and Amount
                // keeps the unrounded -0.7.
                int rpinInt = amt.intValue();
                if(rpinInt == 0)
                {
                    hm_result.put("information", account);
                    Amount = amt;
                } else
                if(rpinInt < 0)
                    Amount = amt.multiply(new BigDecimal(-1));
                Trace.debug((new StringBuilder()).append("Amount=================================").append(Amount).toString());
                // The deposit side covers zero and negative results, so a zero net amount also
                // produces an "RV" result.
                if(rpinInt <= 0)
                {
                    String refertype = "RV";
                    Trace.debug((new StringBuilder()).append("rerfertype========================").append(refertype).toString());
                    String cbdepList = dblib.getTconstantString(connection, "CBDepTransactionType", "BLANK");
                    Trace.debug((new StringBuilder()).append("cbdepList=========================").append(cbdepList).toString());
                    // Only the first comma-separated entry is used. An empty setting gives an
                    // empty transaction type, which then forms the key "CBDEPTYPE-".
                    String cbdepObj[] = cbdepList.split(",");
                    Trace.debug((new StringBuilder()).append("cbdepObj length===================").append(cbdepObj.length).toString());
                    String cbdeptranstype = cbdepObj[0];
                    Trace.debug((new StringBuilder()).append("cbdeptranstype====================").append(cbdeptranstype).toString());
                    BigDecimal cashdectamt = RPAmt;
                    Trace.debug((new StringBuilder()).append("cashdectamt=======================").append(cashdectamt).toString());
                    // The interest amount is reported with the opposite sign to INAmt.
                    BigDecimal interestamt = INAmt.multiply(new BigDecimal(-1));
                    Trace.debug((new StringBuilder()).append("interestamt=======================").append(interestamt).toString());
                    String paytypeList = dblib.getTconstantString(connection, (new StringBuilder()).append("CBDEPTYPE-").append(cbdeptranstype).toString(), "blank");
                    Trace.debug((new StringBuilder()).append("paytypeList=======================").append(paytypeList).toString());
                    String paytypeObj[] = paytypeList.split(",");
                    Trace.debug((new StringBuilder()).append("paytypeObj length=================").append(paytypeObj.length).toString());
                    String paytype = paytypeObj[0];
                    Trace.debug((new StringBuilder()).append("patype============================").append(paytype).toString());
                    String cheqdate = bformat.formatDate(closedate);
                    Trace.debug((new StringBuilder()).append("cheqdate========================").append(cheqdate).toString());
                    BigDecimal cheqamt = amt.multiply(new BigDecimal(-1));
                    Trace.debug((new StringBuilder()).append("cheqamt=========================").append(cheqamt).toString());
                    BigDecimal chequseamt = amt.multiply(new BigDecimal(-1));
                    Trace.debug((new StringBuilder()).append("chequseamt======================").append(chequseamt).toString());
                    // Keys "0" to "8" hold the deposit result. Keys "9" to "11" are not set on
                    // this side.
                    hm_result.put("0", refertype);
                    hm_result.put("1", cbdeptranstype);
                    hm_result.put("2", Amount);
                    hm_result.put("3", cashdectamt);
                    hm_result.put("4", interestamt);
                    hm_result.put("5", paytype);
                    hm_result.put("6", cheqdate);
                    hm_result.put("7", cheqamt);
                    hm_result.put("8", chequseamt);
                } else
                if(rpinInt > 0)
                {
                    String refertype = "CN";
                    Trace.debug((new StringBuilder()).append("refertype========================").append(refertype).toString());
                    String cbwdList = dblib.getTconstantString(connection, "CBWdTransactionType", "BLANK");
                    Trace.debug((new StringBuilder()).append("cbwdList=========================").append(cbwdList).toString());
                    String cbwdObj[] = cbwdList.split(",");
                    Trace.debug((new StringBuilder()).append("cbwdObj length===================").append(cbwdObj.length).toString());
                    String cbwdtranstype = cbwdObj[0];
                    Trace.debug((new StringBuilder()).append("cbwdtranstype====================").append(cbwdtranstype).toString());
                    // With interest switched off, the withdrawal amount is RPAmt alone. Otherwise
                    // it equals amt.
                    if(!interestFlag)
                        Amount = RPAmt;
                    else
                        Amount = RPAmt.subtract(INAmt);
                    BigDecimal cashdectamt = RPAmt;
                    Trace.debug((new StringBuilder()).append("cashdectamt======================").append(cashdectamt).toString());
                    BigDecimal interestamt = INAmt.multiply(new BigDecimal(-1));
                    Trace.debug((new StringBuilder()).append("interestamt======================").append(interestamt).toString());
                    String paytypeList = dblib.getTconstantString(connection, (new StringBuilder()).append("CBWDTYPE-").append(cbwdtranstype).toString(), "blank");
                    Trace.debug((new StringBuilder()).append("paytypeList======================").append(paytypeList).toString());
                    String paytypeObj[] = paytypeList.split(",");
                    Trace.debug((new StringBuilder()).append("paytypeObj length================").append(paytypeObj.length).toString());
                    String paytype = paytypeObj[0];
                    Trace.debug((new StringBuilder()).append("paytype==========================").append(paytype).toString());
                    BigDecimal cheqamt = Amount;
                    Trace.debug((new StringBuilder()).append("cheqamt==========================").append(cheqamt).toString());
                    Trace.debug((new StringBuilder()).append("global==========================").append(G_GlobalBean).toString());
                    // Payment details come from the account's "TRADE" entry. They are loaded fresh
                    // for each call.
                    accountlib = new AccountLibrary(G_GlobalBean);
                    accountlib.loadRecPayInfo(connection, account);
                    Trace.debug((new StringBuilder()).append("accountlib======================").append(accountlib).toString());
                    String clearbankcode = accountlib.getPaymentInfo("TRADE").getClearbankcode();
                    Trace.debug((new StringBuilder()).append("clearbankcode=====================").append(clearbankcode).toString());
                    String crosstype = accountlib.getPaymentInfo("TRADE").getCrosstype();
                    Trace.debug((new StringBuilder()).append("crosstype========================").append(crosstype).toString());
                    String bankaccname = accountlib.getPaymentInfo("TRADE").getBankaccname();
                    Trace.debug((new StringBuilder()).append("bankaccname========================").append(bankaccname).toString());
                    hm_result.put("0", refertype);
                    hm_result.put("1", cbwdtranstype);
                    hm_result.put("2", Amount);
                    hm_result.put("3", cashdectamt);
                    hm_result.put("4", interestamt);
                    hm_result.put("5", paytype);
                    // Keys "6" and "8" are empty strings on the withdrawal side. The bank details
                    // fill keys "9" to "11".
                    hm_result.put("6", "");
                    hm_result.put("7", cheqamt);
                    hm_result.put("8", "");
                    hm_result.put("9", clearbankcode);
                    hm_result.put("10", crosstype);
                    hm_result.put("11", bankaccname);
                }
                // Keys "12" to "21" are set on both sides. KeepCashBal and KeepMargBal are the
                // MCBL cash and margin balances read before the offset, and they may be null.
                hm_result.put("12", KeepCashBal);
                hm_result.put("13", KeepMargBal);
                hm_result.put("14", genNIPIFlag);
                hm_result.put("15", interestFlag);
                hm_result.put("16", NIRefer);
                hm_result.put("17", PIRefer);
                hm_result.put("18", NIAmount);
                hm_result.put("19", PIAmount);
                hm_result.put("20", PITax);
                hm_result.put("21", RPAmt);
            }
            catch(Exception ex) {
                Trace.info((new StringBuilder()).append("ERROR : setFillingXchgmkt ").append(ex.toString()).toString());
            }
        return hm_result;
    }
}
