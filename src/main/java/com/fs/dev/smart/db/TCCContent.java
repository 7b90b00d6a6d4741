/*
 * Maps one row of the tcc table onto a bean. initialize names the table and registers each of its
 * 102 columns with a SQL type, and typed getter and setter pairs read and write each column value
 * through the inherited member store, keyed by column name. Data comes in through fetchResult,
 * which reads every column of the current ResultSet row and passes it through the matching setter.
 * Data goes out through assignParameters, which binds each getter's value as a named parameter of
 * an ExecuteStatement. The same lowercase column name string ties together the schema entry, the
 * accessor pair, the fetchResult read and the parameter binding, so adding or renaming a column
 * means editing all four places.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * tccテーブルのシステムコントロール情報を保持する。
 */
public class TCCContent extends BeanTable {

    /**
     * Sets up the bean's column layout in a fixed order: base setup, then the table name, then one
     * addSchema call per column, then applyDefault. The column order here matches the order used
     * in fetchResult and assignParameters.
     */
    @Override
    protected void initialize() {
        // The base setup runs first, so the table name and columns registered below are added to a
        // bean that is already initialized rather than before it.
        super.initialize();

        // Names tcc as the table this bean maps; each addSchema call that follows declares one
        // column of it.
        setTable("tcc");

        // Each declared type pairs with one getter used for that column: DATE with getDate and
        // java.sql.Date, SMALLINT with getInt and int, DECIMAL with getBigDecimal and BigDecimal,
        // and CHAR with getString and String. Changing a type here means changing the accessor
        // pair and its fetchResult read to match.
        addSchema("systemdate", java.sql.Types.DATE);
        // The name, address, postcode and contact columns from here through faxno2 are all CHAR
        // and map one to one onto String accessors, with no combining or splitting between them.
        addSchema("compename", java.sql.Types.CHAR);
        addSchema("comptname", java.sql.Types.CHAR);
        addSchema("compaddr1", java.sql.Types.CHAR);
        addSchema("compaddr2", java.sql.Types.CHAR);
        addSchema("compaddr3", java.sql.Types.CHAR);
        addSchema("compzipcode", java.sql.Types.CHAR);
        addSchema("ctycode", java.sql.Types.CHAR);
        addSchema("telno1", java.sql.Types.CHAR);
        addSchema("telno2", java.sql.Types.CHAR);
        addSchema("faxno1", java.sql.Types.CHAR);
        addSchema("faxno2", java.sql.Types.CHAR);
        // The identifier columns compid through comptaxid are CHAR too, so identifiers made of
        // digits are kept as text and keep any leading zeros a numeric type would lose.
        addSchema("compid", java.sql.Types.CHAR);
        addSchema("bsdccompid", java.sql.Types.CHAR);
        addSchema("publcompid", java.sql.Types.CHAR);
        addSchema("compsdcid", java.sql.Types.CHAR);
        addSchema("comptaxid", java.sql.Types.CHAR);
        // From brokflag on, most columns are flags or codes declared as CHAR. The shown code never
        // checks their values, so what each setting means is decided wherever its getter is read.
        addSchema("brokflag", java.sql.Types.CHAR);
        addSchema("hosttype", java.sql.Types.CHAR);
        // dayinyear is CHAR rather than numeric, so its value moves as a String through
        // getDayinyear, fetchResult and assignParameters, and a caller that needs a number must
        // parse it.
        addSchema("dayinyear", java.sql.Types.CHAR);
        addSchema("keepconfirmflag", java.sql.Types.CHAR);
        addSchema("pricesortflag", java.sql.Types.CHAR);
        addSchema("datematflag", java.sql.Types.CHAR);
        addSchema("detectacctstatus", java.sql.Types.CHAR);
        addSchema("detectmarginds", java.sql.Types.CHAR);
        addSchema("detectmarginshort", java.sql.Types.CHAR);
        addSchema("errcustacct", java.sql.Types.CHAR);
        addSchema("errcustcode", java.sql.Types.CHAR);
        addSchema("erraccount", java.sql.Types.CHAR);
        addSchema("netyesterdayflag", java.sql.Types.CHAR);
        addSchema("margrateflag", java.sql.Types.CHAR);
        addSchema("margintrateflag", java.sql.Types.CHAR);
        addSchema("mktpriceflag", java.sql.Types.CHAR);
        addSchema("cashlineavail", java.sql.Types.CHAR);
        addSchema("maintmargflag", java.sql.Types.CHAR);
        addSchema("xavgpriceflag", java.sql.Types.CHAR);
        addSchema("xavgintcalc", java.sql.Types.CHAR);
        // overmonthday is the first of six SMALLINT columns. Their accessors use primitive int, so
        // once fetchResult has read a SQL NULL with getInt, it cannot be told apart from 0.
        addSchema("overmonthday", java.sql.Types.SMALLINT);
        addSchema("overmonth", java.sql.Types.CHAR);
        addSchema("monthintdue", java.sql.Types.SMALLINT);
        addSchema("ovdmonthintfree", java.sql.Types.SMALLINT);
        addSchema("ovdmonthintstart", java.sql.Types.SMALLINT);
        addSchema("ovdmthintfreeflag", java.sql.Types.CHAR);
        addSchema("ovdmonthint", java.sql.Types.CHAR);
        addSchema("netoffpn", java.sql.Types.CHAR);
        addSchema("paychqfornetoff", java.sql.Types.CHAR);
        addSchema("shareentryprice", java.sql.Types.CHAR);
        addSchema("clearredeemflag", java.sql.Types.CHAR);
        addSchema("gennewshort", java.sql.Types.CHAR);
        addSchema("payinchqflag", java.sql.Types.CHAR);
        addSchema("partialreceive", java.sql.Types.CHAR);
        addSchema("xsharedateflag", java.sql.Types.CHAR);
        addSchema("taxperiodflag", java.sql.Types.CHAR);
        // repostdate, postdatecp1 and postdatecp2 are DATE columns. Like systemdate, they use
        // java.sql.Date in their accessors and getDate in fetchResult.
        addSchema("repostdate", java.sql.Types.DATE);
        addSchema("postdatecp1", java.sql.Types.DATE);
        addSchema("postdatecp2", java.sql.Types.DATE);
        addSchema("holdshortsell", java.sql.Types.CHAR);
        addSchema("holdsameday", java.sql.Types.CHAR);
        addSchema("holdyesterday", java.sql.Types.CHAR);
        addSchema("holdtwodaybef", java.sql.Types.CHAR);
        addSchema("otherpaymentprint", java.sql.Types.CHAR);
        addSchema("compaccno1", java.sql.Types.CHAR);
        addSchema("compaccno2", java.sql.Types.CHAR);
        addSchema("genporttaxinvoice", java.sql.Types.CHAR);
        addSchema("confirmpostshare", java.sql.Types.CHAR);
        addSchema("avgroundup", java.sql.Types.CHAR);
        addSchema("mmagainstshare", java.sql.Types.CHAR);
        addSchema("lockonhistory", java.sql.Types.CHAR);
        addSchema("netbsdcwithset", java.sql.Types.CHAR);
        // recbackdate and receffectivedate are CHAR columns, unlike the DATE columns such as
        // repostdate. They are read with getString and bound as Strings, not as java.sql.Date.
        addSchema("recbackdate", java.sql.Types.CHAR);
        addSchema("receffectivedate", java.sql.Types.CHAR);
        // overallow is one of the six DECIMAL columns. Their accessors use BigDecimal, so decimal
        // amounts keep their exact digits instead of passing through binary floating point.
        addSchema("overallow", java.sql.Types.DECIMAL);
        addSchema("underallow", java.sql.Types.DECIMAL);
        addSchema("autooverunder", java.sql.Types.CHAR);
        addSchema("minoverdue", java.sql.Types.DECIMAL);
        addSchema("moveallconfirm", java.sql.Types.CHAR);
        addSchema("aronchqpass", java.sql.Types.CHAR);
        addSchema("paidamtmethod", java.sql.Types.CHAR);
        addSchema("genshortcontract", java.sql.Types.CHAR);
        addSchema("overdincramt", java.sql.Types.DECIMAL);
        addSchema("genrunnobybranch", java.sql.Types.CHAR);
        addSchema("atsnoperiodflag", java.sql.Types.CHAR);
        addSchema("defaultaddress", java.sql.Types.CHAR);
        addSchema("margsplitbuy", java.sql.Types.CHAR);
        addSchema("detectrepostrec", java.sql.Types.CHAR);
        addSchema("overduepayfirst", java.sql.Types.CHAR);
        addSchema("gendnredeemnodebt", java.sql.Types.CHAR);
        // pctbooklost1 and pctbooklost2 complete the six DECIMAL columns, together with overallow,
        // underallow, minoverdue and overdincramt.
        addSchema("pctbooklost1", java.sql.Types.DECIMAL);
        addSchema("pctbooklost2", java.sql.Types.DECIMAL);
        addSchema("rxrealtoday", java.sql.Types.CHAR);
        addSchema("calinteveryday", java.sql.Types.CHAR);
        addSchema("intduestatus", java.sql.Types.CHAR);
        addSchema("fineeveryday", java.sql.Types.CHAR);
        addSchema("autogclocation", java.sql.Types.CHAR);
        addSchema("autobclocation", java.sql.Types.CHAR);
        addSchema("gensdctaxinvoice", java.sql.Types.CHAR);
        addSchema("genbroktaxinvoice", java.sql.Types.CHAR);
        addSchema("autotclocation", java.sql.Types.CHAR);
        addSchema("tbintdateflag", java.sql.Types.CHAR);
        addSchema("monthintcndue", java.sql.Types.SMALLINT);
        addSchema("pmintmethod", java.sql.Types.CHAR);
        // passwordexpireday is the last registered column. fetchResult and assignParameters also
        // end with it, since both follow this list's order, which makes the three lists easy to
        // compare after an edit.
        addSchema("passwordexpireday", java.sql.Types.SMALLINT);

        // applyDefault is called only after every addSchema call, so it works on the complete
        // column list rather than on part of it.
        applyDefault();
    }

    /**
     * Uses getDate, matching the DATE registration of systemdate.
     */
    public Date getSystemdate() {
        // Returns what setSystemdate last stored; after fetchResult, that is the java.sql.Date
        // read from the row, or the null that rs.getDate gives for a SQL NULL.
        return getDate("systemdate");
    }

    public void setSystemdate(Date newSystemdate) {
        // The literal must be spelled exactly as in addSchema and in getSystemdate, so that the
        // setter and getter address the same member.
        setMember("systemdate", newSystemdate);
    }

    // 社名(英)
    public String getCompename() {
        // The key is the same literal used in initialize and fetchResult. This column is stored
        // separately from comptname and is never derived from it.
        return getString("compename");
    }

    public void setCompename(String newCompename) {
        setMember("compename", newCompename);
    }

    // 社名
    public String getComptname() {
        // Returns the comptname value independently of compename; neither accessor falls back to
        // the other when one is null.
        return getString("comptname");
    }

    public void setComptname(String newComptname) {
        setMember("comptname", newComptname);
    }

    // 住所１
    public String getCompaddr1() {
        // One of three address lines kept as separate CHAR columns. Each is read, set and bound on
        // its own, so joining them into a full address is left to callers.
        return getString("compaddr1");
    }

    public void setCompaddr1(String newCompaddr1) {
        setMember("compaddr1", newCompaddr1);
    }

    // 住所２
    public String getCompaddr2() {
        return getString("compaddr2");
    }

    public void setCompaddr2(String newCompaddr2) {
        setMember("compaddr2", newCompaddr2);
    }

    // 住所３
    public String getCompaddr3() {
        return getString("compaddr3");
    }

    public void setCompaddr3(String newCompaddr3) {
        setMember("compaddr3", newCompaddr3);
    }

    // 郵便番号
    public String getCompzipcode() {
        // Kept as a String rather than a number, so postcodes with leading zeros or separator
        // characters are held as given.
        return getString("compzipcode");
    }

    public void setCompzipcode(String newCompzipcode) {
        setMember("compzipcode", newCompzipcode);
    }

    public String getCtycode() {
        // Plain String pass-through for the ctycode column; the bean does no lookup or validation
        // of the code.
        return getString("ctycode");
    }

    public void setCtycode(String newCtycode) {
        setMember("ctycode", newCtycode);
    }

    // Phone番号１
    public String getTelno1() {
        // telno1 and telno2 are independent CHAR columns; setting one leaves the other unchanged.
        return getString("telno1");
    }

    public void setTelno1(String newTelno1) {
        setMember("telno1", newTelno1);
    }

    // Phone番号２
    public String getTelno2() {
        return getString("telno2");
    }

    public void setTelno2(String newTelno2) {
        setMember("telno2", newTelno2);
    }

    // FAX番号１　
    public String getFaxno1() {
        return getString("faxno1");
    }

    public void setFaxno1(String newFaxno1) {
        setMember("faxno1", newFaxno1);
    }

    // FAX番号２　
    public String getFaxno2() {
        return getString("faxno2");
    }

    public void setFaxno2(String newFaxno2) {
        setMember("faxno2", newFaxno2);
    }

    public String getCompid() {
        // The compid value is returned as text, in the same way as the other identifier columns
        // through comptaxid.
        return getString("compid");
    }

    public void setCompid(String newCompid) {
        setMember("compid", newCompid);
    }

    // ＢＳＤＣ　コード
    public String getBsdccompid() {
        return getString("bsdccompid");
    }

    public void setBsdccompid(String newBsdccompid) {
        setMember("bsdccompid", newBsdccompid);
    }

    public String getPublcompid() {
        return getString("publcompid");
    }

    public void setPublcompid(String newPublcompid) {
        setMember("publcompid", newPublcompid);
    }

    public String getCompsdcid() {
        return getString("compsdcid");
    }

    public void setCompsdcid(String newCompsdcid) {
        setMember("compsdcid", newCompsdcid);
    }

    public String getComptaxid() {
        return getString("comptaxid");
    }

    public void setComptaxid(String newComptaxid) {
        setMember("comptaxid", newComptaxid);
    }

    public String getBrokflag() {
        // Returns the raw CHAR value of brokflag. The bean does not map flag columns to booleans,
        // so callers compare the String themselves and must handle null.
        return getString("brokflag");
    }

    public void setBrokflag(String newBrokflag) {
        setMember("brokflag", newBrokflag);
    }

    // ホストタイプ
    public String getHosttype() {
        return getString("hosttype");
    }

    public void setHosttype(String newHosttype) {
        setMember("hosttype", newHosttype);
    }

    // 年の日数
    public String getDayinyear() {
        // Returns text: a stored day count comes back as a String such as "365", not an int, so
        // day-count arithmetic needs a parse and a null check by the caller.
        return getString("dayinyear");
    }

    public void setDayinyear(String newDayinyear) {
        // Accepts any String; nothing here checks that the value parses as a number.
        setMember("dayinyear", newDayinyear);
    }

    public String getKeepconfirmflag() {
        return getString("keepconfirmflag");
    }

    public void setKeepconfirmflag(String newKeepconfirmflag) {
        setMember("keepconfirmflag", newKeepconfirmflag);
    }

    public String getPricesortflag() {
        return getString("pricesortflag");
    }

    public void setPricesortflag(String newPricesortflag) {
        setMember("pricesortflag", newPricesortflag);
    }

    public String getDatematflag() {
        return getString("datematflag");
    }

    public void setDatematflag(String newDatematflag) {
        setMember("datematflag", newDatematflag);
    }

    public String getDetectacctstatus() {
        return getString("detectacctstatus");
    }

    public void setDetectacctstatus(String newDetectacctstatus) {
        setMember("detectacctstatus", newDetectacctstatus);
    }

    public String getDetectmarginds() {
        return getString("detectmarginds");
    }

    public void setDetectmarginds(String newDetectmarginds) {
        setMember("detectmarginds", newDetectmarginds);
    }

    public String getDetectmarginshort() {
        return getString("detectmarginshort");
    }

    public void setDetectmarginshort(String newDetectmarginshort) {
        setMember("detectmarginshort", newDetectmarginshort);
    }

    public String getErrcustacct() {
        return getString("errcustacct");
    }

    public void setErrcustacct(String newErrcustacct) {
        setMember("errcustacct", newErrcustacct);
    }

    public String getErrcustcode() {
        return getString("errcustcode");
    }

    public void setErrcustcode(String newErrcustcode) {
        setMember("errcustcode", newErrcustcode);
    }

    public String getErraccount() {
        return getString("erraccount");
    }

    public void setErraccount(String newErraccount) {
        setMember("erraccount", newErraccount);
    }

    public String getNetyesterdayflag() {
        return getString("netyesterdayflag");
    }

    public void setNetyesterdayflag(String newNetyesterdayflag) {
        setMember("netyesterdayflag", newNetyesterdayflag);
    }

    public String getMargrateflag() {
        return getString("margrateflag");
    }

    public void setMargrateflag(String newMargrateflag) {
        setMember("margrateflag", newMargrateflag);
    }

    public String getMargintrateflag() {
        return getString("margintrateflag");
    }

    public void setMargintrateflag(String newMargintrateflag) {
        setMember("margintrateflag", newMargintrateflag);
    }

    public String getMktpriceflag() {
        return getString("mktpriceflag");
    }

    public void setMktpriceflag(String newMktpriceflag) {
        setMember("mktpriceflag", newMktpriceflag);
    }

    public String getCashlineavail() {
        return getString("cashlineavail");
    }

    public void setCashlineavail(String newCashlineavail) {
        setMember("cashlineavail", newCashlineavail);
    }

    public String getMaintmargflag() {
        return getString("maintmargflag");
    }

    public void setMaintmargflag(String newMaintmargflag) {
        setMember("maintmargflag", newMaintmargflag);
    }

    public String getXavgpriceflag() {
        return getString("xavgpriceflag");
    }

    public void setXavgpriceflag(String newXavgpriceflag) {
        setMember("xavgpriceflag", newXavgpriceflag);
    }

    public String getXavgintcalc() {
        return getString("xavgintcalc");
    }

    public void setXavgintcalc(String newXavgintcalc) {
        setMember("xavgintcalc", newXavgintcalc);
    }

    public int getOvermonthday() {
        // Returns a primitive int read with getInt, so there is no null. A row whose overmonthday
        // was NULL comes back as 0, because fetchResult used ResultSet.getInt.
        return getInt("overmonthday");
    }

    public void setOvermonthday(int newOvermonthday) {
        // Takes a primitive int, so callers cannot record an absent value through this setter; 0
        // is the nearest value they can pass.
        setMember("overmonthday", newOvermonthday);
    }

    public String getOvermonth() {
        // overmonth is CHAR while overmonthday is SMALLINT, so these two columns use different
        // accessor types and cannot be compared directly without conversion.
        return getString("overmonth");
    }

    public void setOvermonth(String newOvermonth) {
        setMember("overmonth", newOvermonth);
    }

    public int getMonthintdue() {
        // Same int rules as the other SMALLINT columns: a NULL monthintdue reads back as 0 after
        // fetchResult.
        return getInt("monthintdue");
    }

    public void setMonthintdue(int newMonthintdue) {
        setMember("monthintdue", newMonthintdue);
    }

    public int getOvdmonthintfree() {
        // ovdmonthintfree and ovdmonthintstart are both SMALLINT, so each reads and writes as int
        // and maps NULL to 0 on fetch.
        return getInt("ovdmonthintfree");
    }

    public void setOvdmonthintfree(int newOvdmonthintfree) {
        setMember("ovdmonthintfree", newOvdmonthintfree);
    }

    public int getOvdmonthintstart() {
        return getInt("ovdmonthintstart");
    }

    public void setOvdmonthintstart(int newOvdmonthintstart) {
        setMember("ovdmonthintstart", newOvdmonthintstart);
    }

    public String getOvdmthintfreeflag() {
        return getString("ovdmthintfreeflag");
    }

    public void setOvdmthintfreeflag(String newOvdmthintfreeflag) {
        setMember("ovdmthintfreeflag", newOvdmthintfreeflag);
    }

    public String getOvdmonthint() {
        // ovdmonthint is CHAR, so it is a String even though the ovdmonthint prefix is shared with
        // the int columns above.
        return getString("ovdmonthint");
    }

    public void setOvdmonthint(String newOvdmonthint) {
        setMember("ovdmonthint", newOvdmonthint);
    }

    public String getNetoffpn() {
        return getString("netoffpn");
    }

    public void setNetoffpn(String newNetoffpn) {
        setMember("netoffpn", newNetoffpn);
    }

    public String getPaychqfornetoff() {
        return getString("paychqfornetoff");
    }

    public void setPaychqfornetoff(String newPaychqfornetoff) {
        setMember("paychqfornetoff", newPaychqfornetoff);
    }

    public String getShareentryprice() {
        return getString("shareentryprice");
    }

    public void setShareentryprice(String newShareentryprice) {
        setMember("shareentryprice", newShareentryprice);
    }

    public String getClearredeemflag() {
        return getString("clearredeemflag");
    }

    public void setClearredeemflag(String newClearredeemflag) {
        setMember("clearredeemflag", newClearredeemflag);
    }

    public String getGennewshort() {
        return getString("gennewshort");
    }

    public void setGennewshort(String newGennewshort) {
        setMember("gennewshort", newGennewshort);
    }

    public String getPayinchqflag() {
        return getString("payinchqflag");
    }

    public void setPayinchqflag(String newPayinchqflag) {
        setMember("payinchqflag", newPayinchqflag);
    }

    public String getPartialreceive() {
        return getString("partialreceive");
    }

    public void setPartialreceive(String newPartialreceive) {
        setMember("partialreceive", newPartialreceive);
    }

    public String getXsharedateflag() {
        return getString("xsharedateflag");
    }

    public void setXsharedateflag(String newXsharedateflag) {
        setMember("xsharedateflag", newXsharedateflag);
    }

    public String getTaxperiodflag() {
        return getString("taxperiodflag");
    }

    public void setTaxperiodflag(String newTaxperiodflag) {
        setMember("taxperiodflag", newTaxperiodflag);
    }

    public Date getRepostdate() {
        // Returns the java.sql.Date for repostdate. fetchResult fills it with rs.getDate, which
        // yields null for a SQL NULL.
        return getDate("repostdate");
    }

    public void setRepostdate(Date newRepostdate) {
        setMember("repostdate", newRepostdate);
    }

    public Date getPostdatecp1() {
        // postdatecp1 and postdatecp2 are separate DATE columns with their own accessors; neither
        // is computed from systemdate or repostdate here.
        return getDate("postdatecp1");
    }

    public void setPostdatecp1(Date newPostdatecp1) {
        setMember("postdatecp1", newPostdatecp1);
    }

    public Date getPostdatecp2() {
        return getDate("postdatecp2");
    }

    public void setPostdatecp2(Date newPostdatecp2) {
        setMember("postdatecp2", newPostdatecp2);
    }

    public String getHoldshortsell() {
        return getString("holdshortsell");
    }

    public void setHoldshortsell(String newHoldshortsell) {
        setMember("holdshortsell", newHoldshortsell);
    }

    public String getHoldsameday() {
        return getString("holdsameday");
    }

    public void setHoldsameday(String newHoldsameday) {
        setMember("holdsameday", newHoldsameday);
    }

    public String getHoldyesterday() {
        return getString("holdyesterday");
    }

    public void setHoldyesterday(String newHoldyesterday) {
        setMember("holdyesterday", newHoldyesterday);
    }

    public String getHoldtwodaybef() {
        return getString("holdtwodaybef");
    }

    public void setHoldtwodaybef(String newHoldtwodaybef) {
        setMember("holdtwodaybef", newHoldtwodaybef);
    }

    public String getOtherpaymentprint() {
        return getString("otherpaymentprint");
    }

    public void setOtherpaymentprint(String newOtherpaymentprint) {
        setMember("otherpaymentprint", newOtherpaymentprint);
    }

    public String getCompaccno1() {
        return getString("compaccno1");
    }

    public void setCompaccno1(String newCompaccno1) {
        setMember("compaccno1", newCompaccno1);
    }

    public String getCompaccno2() {
        return getString("compaccno2");
    }

    public void setCompaccno2(String newCompaccno2) {
        setMember("compaccno2", newCompaccno2);
    }

    public String getGenporttaxinvoice() {
        return getString("genporttaxinvoice");
    }

    public void setGenporttaxinvoice(String newGenporttaxinvoice) {
        setMember("genporttaxinvoice", newGenporttaxinvoice);
    }

    public String getConfirmpostshare() {
        return getString("confirmpostshare");
    }

    public void setConfirmpostshare(String newConfirmpostshare) {
        setMember("confirmpostshare", newConfirmpostshare);
    }

    public String getAvgroundup() {
        return getString("avgroundup");
    }

    public void setAvgroundup(String newAvgroundup) {
        setMember("avgroundup", newAvgroundup);
    }

    public String getMmagainstshare() {
        return getString("mmagainstshare");
    }

    public void setMmagainstshare(String newMmagainstshare) {
        setMember("mmagainstshare", newMmagainstshare);
    }

    public String getLockonhistory() {
        return getString("lockonhistory");
    }

    public void setLockonhistory(String newLockonhistory) {
        setMember("lockonhistory", newLockonhistory);
    }

    public String getNetbsdcwithset() {
        return getString("netbsdcwithset");
    }

    public void setNetbsdcwithset(String newNetbsdcwithset) {
        setMember("netbsdcwithset", newNetbsdcwithset);
    }

    public String getRecbackdate() {
        // Although recbackdate reads like a date, this getter returns the CHAR value as a String,
        // because that is how the column is registered.
        return getString("recbackdate");
    }

    public void setRecbackdate(String newRecbackdate) {
        setMember("recbackdate", newRecbackdate);
    }

    public String getReceffectivedate() {
        return getString("receffectivedate");
    }

    public void setReceffectivedate(String newReceffectivedate) {
        setMember("receffectivedate", newReceffectivedate);
    }

    public BigDecimal getOverallow() {
        // Returns the BigDecimal for overallow through getBigDecimal, the DECIMAL counterpart of
        // getString and getInt.
        return getBigDecimal("overallow");
    }

    public void setOverallow(BigDecimal newOverallow) {
        // This setter applies no rounding or scale change of its own before handing the value to
        // setMember.
        setMember("overallow", newOverallow);
    }

    public BigDecimal getUnderallow() {
        // underallow uses the same DECIMAL path as overallow: text in fetchResult, BigDecimal in
        // the accessors.
        return getBigDecimal("underallow");
    }

    public void setUnderallow(BigDecimal newUnderallow) {
        setMember("underallow", newUnderallow);
    }

    public String getAutooverunder() {
        return getString("autooverunder");
    }

    public void setAutooverunder(String newAutooverunder) {
        setMember("autooverunder", newAutooverunder);
    }

    public BigDecimal getMinoverdue() {
        // Returns minoverdue as BigDecimal. Callers comparing it with other amounts should use
        // compareTo, since BigDecimal.equals also compares scale (1.0 is not equal to 1.00).
        return getBigDecimal("minoverdue");
    }

    public void setMinoverdue(BigDecimal newMinoverdue) {
        setMember("minoverdue", newMinoverdue);
    }

    public String getMoveallconfirm() {
        return getString("moveallconfirm");
    }

    public void setMoveallconfirm(String newMoveallconfirm) {
        setMember("moveallconfirm", newMoveallconfirm);
    }

    public String getAronchqpass() {
        return getString("aronchqpass");
    }

    public void setAronchqpass(String newAronchqpass) {
        setMember("aronchqpass", newAronchqpass);
    }

    public String getPaidamtmethod() {
        return getString("paidamtmethod");
    }

    public void setPaidamtmethod(String newPaidamtmethod) {
        setMember("paidamtmethod", newPaidamtmethod);
    }

    public String getGenshortcontract() {
        return getString("genshortcontract");
    }

    public void setGenshortcontract(String newGenshortcontract) {
        setMember("genshortcontract", newGenshortcontract);
    }

    public BigDecimal getOverdincramt() {
        // overdincramt follows the same BigDecimal rules as the other DECIMAL columns.
        return getBigDecimal("overdincramt");
    }

    public void setOverdincramt(BigDecimal newOverdincramt) {
        setMember("overdincramt", newOverdincramt);
    }

    public String getGenrunnobybranch() {
        return getString("genrunnobybranch");
    }

    public void setGenrunnobybranch(String newGenrunnobybranch) {
        setMember("genrunnobybranch", newGenrunnobybranch);
    }

    public String getAtsnoperiodflag() {
        return getString("atsnoperiodflag");
    }

    public void setAtsnoperiodflag(String newAtsnoperiodflag) {
        setMember("atsnoperiodflag", newAtsnoperiodflag);
    }

    public String getDefaultaddress() {
        return getString("defaultaddress");
    }

    public void setDefaultaddress(String newDefaultaddress) {
        setMember("defaultaddress", newDefaultaddress);
    }

    public String getMargsplitbuy() {
        return getString("margsplitbuy");
    }

    public void setMargsplitbuy(String newMargsplitbuy) {
        setMember("margsplitbuy", newMargsplitbuy);
    }

    public String getDetectrepostrec() {
        return getString("detectrepostrec");
    }

    public void setDetectrepostrec(String newDetectrepostrec) {
        setMember("detectrepostrec", newDetectrepostrec);
    }

    public String getOverduepayfirst() {
        return getString("overduepayfirst");
    }

    public void setOverduepayfirst(String newOverduepayfirst) {
        setMember("overduepayfirst", newOverduepayfirst);
    }

    public String getGendnredeemnodebt() {
        return getString("gendnredeemnodebt");
    }

    public void setGendnredeemnodebt(String newGendnredeemnodebt) {
        setMember("gendnredeemnodebt", newGendnredeemnodebt);
    }

    public BigDecimal getPctbooklost1() {
        // pctbooklost1 and pctbooklost2 are read and written independently as BigDecimal; no
        // relation between them is enforced here.
        return getBigDecimal("pctbooklost1");
    }

    public void setPctbooklost1(BigDecimal newPctbooklost1) {
        setMember("pctbooklost1", newPctbooklost1);
    }

    public BigDecimal getPctbooklost2() {
        return getBigDecimal("pctbooklost2");
    }

    public void setPctbooklost2(BigDecimal newPctbooklost2) {
        setMember("pctbooklost2", newPctbooklost2);
    }

    public String getRxrealtoday() {
        return getString("rxrealtoday");
    }

    public void setRxrealtoday(String newRxrealtoday) {
        setMember("rxrealtoday", newRxrealtoday);
    }

    // 利息は毎日計算する
    public String getCalinteveryday() {
        // Returns the flag as stored; how a given value changes interest handling is not decided
        // in this bean.
        return getString("calinteveryday");
    }

    public void setCalinteveryday(String newCalinteveryday) {
        setMember("calinteveryday", newCalinteveryday);
    }

    public String getIntduestatus() {
        return getString("intduestatus");
    }

    public void setIntduestatus(String newIntduestatus) {
        setMember("intduestatus", newIntduestatus);
    }

    public String getFineeveryday() {
        return getString("fineeveryday");
    }

    public void setFineeveryday(String newFineeveryday) {
        setMember("fineeveryday", newFineeveryday);
    }

    public String getAutogclocation() {
        return getString("autogclocation");
    }

    public void setAutogclocation(String newAutogclocation) {
        setMember("autogclocation", newAutogclocation);
    }

    public String getAutobclocation() {
        return getString("autobclocation");
    }

    public void setAutobclocation(String newAutobclocation) {
        setMember("autobclocation", newAutobclocation);
    }

    public String getGensdctaxinvoice() {
        return getString("gensdctaxinvoice");
    }

    public void setGensdctaxinvoice(String newGensdctaxinvoice) {
        setMember("gensdctaxinvoice", newGensdctaxinvoice);
    }

    public String getGenbroktaxinvoice() {
        return getString("genbroktaxinvoice");
    }

    public void setGenbroktaxinvoice(String newGenbroktaxinvoice) {
        setMember("genbroktaxinvoice", newGenbroktaxinvoice);
    }

    public String getAutotclocation() {
        return getString("autotclocation");
    }

    public void setAutotclocation(String newAutotclocation) {
        setMember("autotclocation", newAutotclocation);
    }

    public String getTbintdateflag() {
        return getString("tbintdateflag");
    }

    public void setTbintdateflag(String newTbintdateflag) {
        setMember("tbintdateflag", newTbintdateflag);
    }

    public int getMonthintcndue() {
        // monthintcndue is SMALLINT like monthintdue, so it is an int whose NULL becomes 0 on
        // fetch.
        return getInt("monthintcndue");
    }

    public void setMonthintcndue(int newMonthintcndue) {
        setMember("monthintcndue", newMonthintcndue);
    }

    public String getPmintmethod() {
        return getString("pmintmethod");
    }

    public void setPmintmethod(String newPmintmethod) {
        setMember("pmintmethod", newPmintmethod);
    }

    public int getPasswordexpireday() {
        // Returns an int, so a NULL passwordexpireday in the row is reported as 0 after
        // fetchResult, not as missing.
        return getInt("passwordexpireday");
    }

    public void setPasswordexpireday(int newPasswordexpireday) {
        // Stored under the same literal used in addSchema, fetchResult and assignParameters; all
        // four must change together.
        setMember("passwordexpireday", newPasswordexpireday);
    }

    /**
     * Fills the bean from the row the ResultSet cursor currently points at. The caller must have
     * positioned the cursor first, for example with rs.next(), because every rs.getX call below
     * reads that row.
     */
    @Override
    public void fetchResult(ResultSet rs) throws SQLException {
        // The base fetch runs first, so the per-column values set below are written after anything
        // it stored under the same names.
        super.fetchResult(rs);

        // Each read uses a column label, so the query must select all 102 columns under exactly
        // these names. A missing label makes JDBC throw SQLException, which stops the fetch
        // partway with the earlier columns already set.
        setSystemdate(rs.getDate("systemdate"));
        setCompename(rs.getString("compename"));
        setComptname(rs.getString("comptname"));
        setCompaddr1(rs.getString("compaddr1"));
        setCompaddr2(rs.getString("compaddr2"));
        setCompaddr3(rs.getString("compaddr3"));
        setCompzipcode(rs.getString("compzipcode"));
        setCtycode(rs.getString("ctycode"));
        setTelno1(rs.getString("telno1"));
        setTelno2(rs.getString("telno2"));
        setFaxno1(rs.getString("faxno1"));
        setFaxno2(rs.getString("faxno2"));
        setCompid(rs.getString("compid"));
        setBsdccompid(rs.getString("bsdccompid"));
        setPublcompid(rs.getString("publcompid"));
        setCompsdcid(rs.getString("compsdcid"));
        setComptaxid(rs.getString("comptaxid"));
        setBrokflag(rs.getString("brokflag"));
        setHosttype(rs.getString("hosttype"));
        setDayinyear(rs.getString("dayinyear"));
        setKeepconfirmflag(rs.getString("keepconfirmflag"));
        setPricesortflag(rs.getString("pricesortflag"));
        setDatematflag(rs.getString("datematflag"));
        setDetectacctstatus(rs.getString("detectacctstatus"));
        setDetectmarginds(rs.getString("detectmarginds"));
        setDetectmarginshort(rs.getString("detectmarginshort"));
        setErrcustacct(rs.getString("errcustacct"));
        setErrcustcode(rs.getString("errcustcode"));
        setErraccount(rs.getString("erraccount"));
        setNetyesterdayflag(rs.getString("netyesterdayflag"));
        setMargrateflag(rs.getString("margrateflag"));
        setMargintrateflag(rs.getString("margintrateflag"));
        setMktpriceflag(rs.getString("mktpriceflag"));
        setCashlineavail(rs.getString("cashlineavail"));
        setMaintmargflag(rs.getString("maintmargflag"));
        setXavgpriceflag(rs.getString("xavgpriceflag"));
        setXavgintcalc(rs.getString("xavgintcalc"));
        // Example of NULL handling for integer columns: if overmonthday is NULL, rs.getInt returns
        // 0, setOvermonthday(0) stores 0, and getOvermonthday later returns 0.
        setOvermonthday(rs.getInt("overmonthday"));
        setOvermonth(rs.getString("overmonth"));
        setMonthintdue(rs.getInt("monthintdue"));
        setOvdmonthintfree(rs.getInt("ovdmonthintfree"));
        setOvdmonthintstart(rs.getInt("ovdmonthintstart"));
        setOvdmthintfreeflag(rs.getString("ovdmthintfreeflag"));
        setOvdmonthint(rs.getString("ovdmonthint"));
        setNetoffpn(rs.getString("netoffpn"));
        setPaychqfornetoff(rs.getString("paychqfornetoff"));
        setShareentryprice(rs.getString("shareentryprice"));
        setClearredeemflag(rs.getString("clearredeemflag"));
        setGennewshort(rs.getString("gennewshort"));
        setPayinchqflag(rs.getString("payinchqflag"));
        setPartialreceive(rs.getString("partialreceive"));
        setXsharedateflag(rs.getString("xsharedateflag"));
        setTaxperiodflag(rs.getString("taxperiodflag"));
        // rs.getDate returns null for a SQL NULL, and that null is passed straight into the
        // setter.
        setRepostdate(rs.getDate("repostdate"));
        setPostdatecp1(rs.getDate("postdatecp1"));
        setPostdatecp2(rs.getDate("postdatecp2"));
        setHoldshortsell(rs.getString("holdshortsell"));
        setHoldsameday(rs.getString("holdsameday"));
        setHoldyesterday(rs.getString("holdyesterday"));
        setHoldtwodaybef(rs.getString("holdtwodaybef"));
        setOtherpaymentprint(rs.getString("otherpaymentprint"));
        setCompaccno1(rs.getString("compaccno1"));
        setCompaccno2(rs.getString("compaccno2"));
        setGenporttaxinvoice(rs.getString("genporttaxinvoice"));
        setConfirmpostshare(rs.getString("confirmpostshare"));
        setAvgroundup(rs.getString("avgroundup"));
        setMmagainstshare(rs.getString("mmagainstshare"));
        setLockonhistory(rs.getString("lockonhistory"));
        setNetbsdcwithset(rs.getString("netbsdcwithset"));
        // recbackdate and receffectivedate are read with getString, consistent with their CHAR
        // registration.
        setRecbackdate(rs.getString("recbackdate"));
        setReceffectivedate(rs.getString("receffectivedate"));
        // DECIMAL columns are read as text and converted by stringToBigDecimal rather than with
        // rs.getBigDecimal. A stored 12.50 reaches the conversion as a String such as "12.50", and
        // a SQL NULL arrives as a null String.
        setOverallow(stringToBigDecimal(rs.getString("overallow")));
        setUnderallow(stringToBigDecimal(rs.getString("underallow")));
        setAutooverunder(rs.getString("autooverunder"));
        setMinoverdue(stringToBigDecimal(rs.getString("minoverdue")));
        setMoveallconfirm(rs.getString("moveallconfirm"));
        setAronchqpass(rs.getString("aronchqpass"));
        setPaidamtmethod(rs.getString("paidamtmethod"));
        setGenshortcontract(rs.getString("genshortcontract"));
        // overdincramt goes through the same text-then-convert path as the other DECIMAL columns.
        setOverdincramt(stringToBigDecimal(rs.getString("overdincramt")));
        setGenrunnobybranch(rs.getString("genrunnobybranch"));
        setAtsnoperiodflag(rs.getString("atsnoperiodflag"));
        setDefaultaddress(rs.getString("defaultaddress"));
        setMargsplitbuy(rs.getString("margsplitbuy"));
        setDetectrepostrec(rs.getString("detectrepostrec"));
        setOverduepayfirst(rs.getString("overduepayfirst"));
        setGendnredeemnodebt(rs.getString("gendnredeemnodebt"));
        // The two percentage columns are converted separately, so a NULL in one does not affect
        // the other.
        setPctbooklost1(stringToBigDecimal(rs.getString("pctbooklost1")));
        setPctbooklost2(stringToBigDecimal(rs.getString("pctbooklost2")));
        setRxrealtoday(rs.getString("rxrealtoday"));
        setCalinteveryday(rs.getString("calinteveryday"));
        setIntduestatus(rs.getString("intduestatus"));
        setFineeveryday(rs.getString("fineeveryday"));
        setAutogclocation(rs.getString("autogclocation"));
        setAutobclocation(rs.getString("autobclocation"));
        setGensdctaxinvoice(rs.getString("gensdctaxinvoice"));
        setGenbroktaxinvoice(rs.getString("genbroktaxinvoice"));
        setAutotclocation(rs.getString("autotclocation"));
        setTbintdateflag(rs.getString("tbintdateflag"));
        // monthintcndue is read with getInt, so a NULL becomes 0, as for the other SMALLINT
        // columns.
        setMonthintcndue(rs.getInt("monthintcndue"));
        setPmintmethod(rs.getString("pmintmethod"));
        // Last column read. A column added to initialize needs a matching line here, or its value
        // will not be copied from the row.
        setPasswordexpireday(rs.getInt("passwordexpireday"));
    }

    /**
     * Binds the bean's current values as named parameters, reading each one back through its
     * getter. Whatever setParameter throws is not caught here and reaches the caller.
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception {
        // A null statement is treated as having nothing to bind: the method returns at once, sets
        // no parameters and raises no error.
        if(sql==null) {
            return;
        }

        // The parameter names are the column names, so they match placeholders only when the
        // statement's SQL uses the same names.
        sql.setParameter("systemdate", getSystemdate());
        sql.setParameter("compename", getCompename());
        sql.setParameter("comptname", getComptname());
        sql.setParameter("compaddr1", getCompaddr1());
        sql.setParameter("compaddr2", getCompaddr2());
        sql.setParameter("compaddr3", getCompaddr3());
        sql.setParameter("compzipcode", getCompzipcode());
        sql.setParameter("ctycode", getCtycode());
        sql.setParameter("telno1", getTelno1());
        sql.setParameter("telno2", getTelno2());
        sql.setParameter("faxno1", getFaxno1());
        sql.setParameter("faxno2", getFaxno2());
        sql.setParameter("compid", getCompid());
        sql.setParameter("bsdccompid", getBsdccompid());
        sql.setParameter("publcompid", getPublcompid());
        sql.setParameter("compsdcid", getCompsdcid());
        sql.setParameter("comptaxid", getComptaxid());
        sql.setParameter("brokflag", getBrokflag());
        sql.setParameter("hosttype", getHosttype());
        sql.setParameter("dayinyear", getDayinyear());
        sql.setParameter("keepconfirmflag", getKeepconfirmflag());
        sql.setParameter("pricesortflag", getPricesortflag());
        sql.setParameter("datematflag", getDatematflag());
        sql.setParameter("detectacctstatus", getDetectacctstatus());
        sql.setParameter("detectmarginds", getDetectmarginds());
        sql.setParameter("detectmarginshort", getDetectmarginshort());
        sql.setParameter("errcustacct", getErrcustacct());
        sql.setParameter("errcustcode", getErrcustcode());
        sql.setParameter("erraccount", getErraccount());
        sql.setParameter("netyesterdayflag", getNetyesterdayflag());
        sql.setParameter("margrateflag", getMargrateflag());
        sql.setParameter("margintrateflag", getMargintrateflag());
        sql.setParameter("mktpriceflag", getMktpriceflag());
        sql.setParameter("cashlineavail", getCashlineavail());
        sql.setParameter("maintmargflag", getMaintmargflag());
        sql.setParameter("xavgpriceflag", getXavgpriceflag());
        sql.setParameter("xavgintcalc", getXavgintcalc());
        // Integer columns are bound from the int getters, so a value that was NULL when fetched is
        // written back as 0, not NULL. For example, a NULL overmonthday is fetched as 0 and bound
        // as 0.
        sql.setParameter("overmonthday", getOvermonthday());
        sql.setParameter("overmonth", getOvermonth());
        sql.setParameter("monthintdue", getMonthintdue());
        sql.setParameter("ovdmonthintfree", getOvdmonthintfree());
        sql.setParameter("ovdmonthintstart", getOvdmonthintstart());
        sql.setParameter("ovdmthintfreeflag", getOvdmthintfreeflag());
        sql.setParameter("ovdmonthint", getOvdmonthint());
        sql.setParameter("netoffpn", getNetoffpn());
        sql.setParameter("paychqfornetoff", getPaychqfornetoff());
        sql.setParameter("shareentryprice", getShareentryprice());
        sql.setParameter("clearredeemflag", getClearredeemflag());
        sql.setParameter("gennewshort", getGennewshort());
        sql.setParameter("payinchqflag", getPayinchqflag());
        sql.setParameter("partialreceive", getPartialreceive());
        sql.setParameter("xsharedateflag", getXsharedateflag());
        sql.setParameter("taxperiodflag", getTaxperiodflag());
        // Date parameters are bound as java.sql.Date, and the null that getDate gives for an unset
        // date is passed on unchanged.
        sql.setParameter("repostdate", getRepostdate());
        sql.setParameter("postdatecp1", getPostdatecp1());
        sql.setParameter("postdatecp2", getPostdatecp2());
        sql.setParameter("holdshortsell", getHoldshortsell());
        sql.setParameter("holdsameday", getHoldsameday());
        sql.setParameter("holdyesterday", getHoldyesterday());
        sql.setParameter("holdtwodaybef", getHoldtwodaybef());
        sql.setParameter("otherpaymentprint", getOtherpaymentprint());
        sql.setParameter("compaccno1", getCompaccno1());
        sql.setParameter("compaccno2", getCompaccno2());
        sql.setParameter("genporttaxinvoice", getGenporttaxinvoice());
        sql.setParameter("confirmpostshare", getConfirmpostshare());
        sql.setParameter("avgroundup", getAvgroundup());
        sql.setParameter("mmagainstshare", getMmagainstshare());
        sql.setParameter("lockonhistory", getLockonhistory());
        sql.setParameter("netbsdcwithset", getNetbsdcwithset());
        // recbackdate is bound as a String, matching its CHAR type, not as a date.
        sql.setParameter("recbackdate", getRecbackdate());
        sql.setParameter("receffectivedate", getReceffectivedate());
        // BigDecimal values are passed to setParameter exactly as the getters return them, with no
        // rounding here.
        sql.setParameter("overallow", getOverallow());
        sql.setParameter("underallow", getUnderallow());
        sql.setParameter("autooverunder", getAutooverunder());
        sql.setParameter("minoverdue", getMinoverdue());
        sql.setParameter("moveallconfirm", getMoveallconfirm());
        sql.setParameter("aronchqpass", getAronchqpass());
        sql.setParameter("paidamtmethod", getPaidamtmethod());
        sql.setParameter("genshortcontract", getGenshortcontract());
        sql.setParameter("overdincramt", getOverdincramt());
        sql.setParameter("genrunnobybranch", getGenrunnobybranch());
        sql.setParameter("atsnoperiodflag", getAtsnoperiodflag());
        sql.setParameter("defaultaddress", getDefaultaddress());
        sql.setParameter("margsplitbuy", getMargsplitbuy());
        sql.setParameter("detectrepostrec", getDetectrepostrec());
        sql.setParameter("overduepayfirst", getOverduepayfirst());
        sql.setParameter("gendnredeemnodebt", getGendnredeemnodebt());
        sql.setParameter("pctbooklost1", getPctbooklost1());
        sql.setParameter("pctbooklost2", getPctbooklost2());
        sql.setParameter("rxrealtoday", getRxrealtoday());
        sql.setParameter("calinteveryday", getCalinteveryday());
        sql.setParameter("intduestatus", getIntduestatus());
        sql.setParameter("fineeveryday", getFineeveryday());
        sql.setParameter("autogclocation", getAutogclocation());
        sql.setParameter("autobclocation", getAutobclocation());
        sql.setParameter("gensdctaxinvoice", getGensdctaxinvoice());
        sql.setParameter("genbroktaxinvoice", getGenbroktaxinvoice());
        sql.setParameter("autotclocation", getAutotclocation());
        sql.setParameter("tbintdateflag", getTbintdateflag());
        sql.setParameter("monthintcndue", getMonthintcndue());
        sql.setParameter("pmintmethod", getPmintmethod());
        // Last binding. A new column needs a setParameter line here as well, or the insert will
        // not receive its value.
        sql.setParameter("passwordexpireday", getPasswordexpireday());
    }

    // insert one record into tcc
    @Override
    public int insert(Connection connection) throws Exception {
        // SQLクエリオブジェクトを生成する
        ExecuteStatement sql = createQueryForInsert(connection);

        // パラメータを設定する
        assignParameters(sql);

        // SQLを実行する
        return sql.executeUpdate(connection);
    }
}
