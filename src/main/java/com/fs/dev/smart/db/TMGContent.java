/*
 * Maps one row of the TMG table onto a bean of 75 named columns stored through the BeanTable base,
 * and moves those values between four places: another schema bean (obtain), a JDBC ResultSet
 * (fetchResult), the named parameters of an ExecuteStatement (assignParameters) and a
 * pipe-delimited text line (getUnloadString). initialize registers the table name and each column
 * key with its JDBC type, and every getter and setter then reads or writes the member stored under
 * that same key. insert binds the current values to the statement from createQueryForInsert and
 * runs it, while collect runs the statement from createQueryForCollect and adds one new TMGContent
 * per result row to this object. The same 75 keys appear in the same order in initialize, obtain,
 * fetchResult, assignParameters and getUnloadString, so a column added or renamed in one of them
 * must be changed in all five.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.ExecuteStatement;
import com.fs.bean.util.PermissionBean;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

/**
 * Follows the TMG table.
 */
public class TMGContent extends BeanTable {

  /**
   * Calls super.initialize() first, so the base set-up is done before setTable and addSchema add
   * to it. Each addSchema pairs a column key with a java.sql.Types code: two keys are DATE
   * (postdate, letdate), six are CHAR (xchgmkt, custacct, custcode, account, lettype, letno), and
   * the other 67 are DECIMAL, giving 75 keys in all.
   */
  protected void initialize() {
    super.initialize();
    // The table is named only here. insert and collect get their statements from
    // createQueryForInsert and createQueryForCollect, and each of those calls is given only the
    // connection.
    setTable("TMG");

    // The order of these keys is the order used by every other list in the class. It fixes field
    // positions in the unload line: postdate is field 1, account is field 5, and comp_forcesell,
    // the last key of this first block, is field 50.
    addSchema("postdate", java.sql.Types.DATE);
    addSchema("xchgmkt",  java.sql.Types.CHAR);
    addSchema("custacct", java.sql.Types.CHAR);
    addSchema("custcode", java.sql.Types.CHAR);
    addSchema("account",  java.sql.Types.CHAR);
    // The DECIMAL keys start here. Several keys contain underscores, such as ar_trade and
    // mkt_pledgef_bis, while the matching accessor names drop them, so a column should be searched
    // for by its key string rather than by its method name.
    addSchema("pnamt1",   java.sql.Types.DECIMAL);
    addSchema("pnamt2",   java.sql.Types.DECIMAL);
    addSchema("collateral1",  java.sql.Types.DECIMAL);
    addSchema("collateral2",  java.sql.Types.DECIMAL);
    addSchema("debt",         java.sql.Types.DECIMAL);
    addSchema("ar_trade",     java.sql.Types.DECIMAL);
    addSchema("ar_redeem",    java.sql.Types.DECIMAL);
    addSchema("ar_moninterest", java.sql.Types.DECIMAL);
    addSchema("ar_overdue",     java.sql.Types.DECIMAL);
    addSchema("ar_cashmarginbuy", java.sql.Types.DECIMAL);
    addSchema("ar_other",       java.sql.Types.DECIMAL);
    addSchema("ar_chqreturn",   java.sql.Types.DECIMAL);
    addSchema("ap_trade",     java.sql.Types.DECIMAL);
    addSchema("mktval",       java.sql.Types.DECIMAL);
    addSchema("mktval_bis",   java.sql.Types.DECIMAL);
    addSchema("mkt_right",     java.sql.Types.DECIMAL);
    addSchema("mkt_right_bis", java.sql.Types.DECIMAL);
    addSchema("mkt_pledgef",   java.sql.Types.DECIMAL);
    addSchema("mkt_pledgef_bis", java.sql.Types.DECIMAL);
    addSchema("mkt_pledgem",     java.sql.Types.DECIMAL);
    addSchema("mkt_pledgem_bis", java.sql.Types.DECIMAL);
    addSchema("pnused",          java.sql.Types.DECIMAL);
    addSchema("usedcreditline",  java.sql.Types.DECIMAL);
    addSchema("marginratio",     java.sql.Types.DECIMAL);
    addSchema("appcreditline",        java.sql.Types.DECIMAL);
    addSchema("std_creditline",       java.sql.Types.DECIMAL);
    addSchema("std_maxcreditline",    java.sql.Types.DECIMAL);
    addSchema("std_lineavailable",    java.sql.Types.DECIMAL);
    addSchema("std_pncall",           java.sql.Types.DECIMAL);
    addSchema("std_pnwithdraw",       java.sql.Types.DECIMAL);
    addSchema("std_forcesell",        java.sql.Types.DECIMAL);
    addSchema("std_callim",           java.sql.Types.DECIMAL);
    addSchema("std_sellim",           java.sql.Types.DECIMAL);
    addSchema("std_callmm",           java.sql.Types.DECIMAL);
    addSchema("std_sellmm",           java.sql.Types.DECIMAL);
    addSchema("comp_callim",          java.sql.Types.DECIMAL);
    addSchema("comp_sellim",          java.sql.Types.DECIMAL);
    addSchema("comp_callmm",          java.sql.Types.DECIMAL);
    addSchema("comp_sellmm",          java.sql.Types.DECIMAL);
    addSchema("comp_creditline",      java.sql.Types.DECIMAL);
    addSchema("comp_maxcreditline",   java.sql.Types.DECIMAL);
    addSchema("comp_lineavailable",   java.sql.Types.DECIMAL);
    addSchema("comp_pncall",          java.sql.Types.DECIMAL);
    addSchema("comp_pnwithdraw",      java.sql.Types.DECIMAL);
    addSchema("comp_forcesell",       java.sql.Types.DECIMAL);

    // The three let keys are the only CHAR or DATE keys after the first five. They take fields 51
    // to 53 of the unload line. getUnloadString is the one place that writes these three as empty
    // text when they are null.
    addSchema("lettype", java.sql.Types.CHAR);
    addSchema("letdate", java.sql.Types.DATE);
    addSchema("letno",   java.sql.Types.CHAR);

    // fifoamt and amt02 take fields 54 and 55 of the unload line.
    addSchema("fifoamt",  java.sql.Types.DECIMAL);
    addSchema("amt02",    java.sql.Types.DECIMAL);

    // Every key from mkt_pledgesell down to stockcollatamt is DECIMAL, and together they fill
    // fields 56 to 75 of the unload line.
    addSchema("mkt_pledgesell",  java.sql.Types.DECIMAL);
    addSchema("advpnused",  java.sql.Types.DECIMAL);
    addSchema("cashbalance",  java.sql.Types.DECIMAL);
    addSchema("advcashbalance",  java.sql.Types.DECIMAL);
    addSchema("shortmktval",  java.sql.Types.DECIMAL);
    addSchema("equity",  java.sql.Types.DECIMAL);
    addSchema("excessequity",  java.sql.Types.DECIMAL);
    addSchema("advexcessequity",  java.sql.Types.DECIMAL);
    addSchema("comp_advlineavail",  java.sql.Types.DECIMAL);
    addSchema("std_callmarg",  java.sql.Types.DECIMAL);
    addSchema("comp_callmarg",  java.sql.Types.DECIMAL);
    addSchema("comp_advcallmarg",  java.sql.Types.DECIMAL);
    addSchema("std_forcesellbuy",  java.sql.Types.DECIMAL);
    addSchema("comp_forcesellbuy",  java.sql.Types.DECIMAL);
    addSchema("comp_advforcesell",  java.sql.Types.DECIMAL);
    addSchema("salesproceed",  java.sql.Types.DECIMAL);
    addSchema("segregamt",  java.sql.Types.DECIMAL);
    addSchema("warrantlineavail",  java.sql.Types.DECIMAL);
    addSchema("ar_warrant",  java.sql.Types.DECIMAL);
    addSchema("stockcollatamt",  java.sql.Types.DECIMAL);
  }

  /**
   * Adds this class's line to the version text of the base. Concatenating a Class object uses
   * Class.toString, so the appended piece reads "class com.fs.dev.smart.db.TMGContent=$Revision$"
   * and ends with a newline, which lets the next line start cleanly.
   */
  public String fetchVersion() {
    return super.fetchVersion() + TMGContent.class + "=$Revision$\n";
  }

  /**
   * Each accessor pair reads or writes the member stored under its exact schema key. The DATE keys
   * are read with getDate as java.sql.Date. A setter stores whatever it is given, including null,
   * and does no checking of its own.
   */
  public java.sql.Date getPostdate() { return getDate("postdate"); }
  public void          setPostdate(java.sql.Date newPostdate) { setMember("postdate", newPostdate); }

  /**
   * The String accessors serve the CHAR keys. The values pass through unchanged, so any padding a
   * CHAR column carries in the database stays in the string that fetchResult stores.
   */
  public String getXchgmkt() { return getString("xchgmkt"); }
  public void   setXchgmkt(String newXchgmkt) { setMember("xchgmkt", newXchgmkt); }

  public String getCustacct() { return getString("custacct"); }
  public void   setCustacct(String newCustacct) { setMember("custacct", newCustacct); }

  public String getCustcode() { return getString("custcode"); }
  public void   setCustcode(String newCustcode) { setMember("custcode", newCustcode); }

  public String getAccount() { return getString("account"); }
  public void   setAccount(String newAccount) { setMember("account", newAccount); }

  /**
   * The BigDecimal accessors serve the DECIMAL keys. obtain and fetchResult fill every member
   * through these setters, and assignParameters and getUnloadString read every member through
   * these getters, so all four paths go through the same accessor for each key.
   */
  public BigDecimal getPnamt1() { return getBigDecimal("pnamt1"); }
  public void          setPnamt1(BigDecimal newPnamt1) { setMember("pnamt1", newPnamt1); }

  public BigDecimal getPnamt2() { return getBigDecimal("pnamt2"); }
  public void          setPnamt2(BigDecimal newPnamt2) { setMember("pnamt2", newPnamt2); }

  public BigDecimal getCollateral1() { return getBigDecimal("collateral1"); }
  public void   setCollateral1(BigDecimal newCollateral1) { setMember("collateral1", newCollateral1); }

  public BigDecimal getCollateral2() { return getBigDecimal("collateral2"); }
  public void   setCollateral2(BigDecimal newCollateral2) { setMember("collateral2", newCollateral2); }

  public BigDecimal getDebt() { return getBigDecimal("debt"); }
  public void   setDebt(BigDecimal newDebt) { setMember("debt", newDebt); }

  /**
   * The key is "ar_trade", but the method name drops the underscore. The same holds for every ar_
   * and ap_ accessor that follows.
   */
  public BigDecimal getArtrade() { return getBigDecimal("ar_trade"); }
  public void   setArtrade(BigDecimal newArtrade) { setMember("ar_trade", newArtrade); }

  public BigDecimal getArredeem() { return getBigDecimal("ar_redeem"); }
  public void   setArredeem(BigDecimal newArredeem) { setMember("ar_redeem", newArredeem); }

  public BigDecimal getArmoninterest() { return getBigDecimal("ar_moninterest"); }
  public void   setArmoninterest(BigDecimal newArmoninterest) { setMember("ar_moninterest", newArmoninterest); }

  public BigDecimal getAroverdue() { return getBigDecimal("ar_overdue"); }
  public void   setAroverdue(BigDecimal newAroverdue) { setMember("ar_overdue", newAroverdue); }

  public BigDecimal getArcashmarginbuy() { return getBigDecimal("ar_cashmarginbuy"); }
  public void   setArcashmarginbuy(BigDecimal newArcashmarginbuy) { setMember("ar_cashmarginbuy", newArcashmarginbuy); }

  public BigDecimal getArother() { return getBigDecimal("ar_other"); }
  public void   setArother(BigDecimal newArother) { setMember("ar_other", newArother); }

  public BigDecimal getArchqreturn() { return getBigDecimal("ar_chqreturn"); }
  public void   setArchqreturn(BigDecimal newArchqreturn) { setMember("ar_chqreturn", newArchqreturn); }

  public BigDecimal getAptrade() { return getBigDecimal("ap_trade"); }
  public void   setAptrade(BigDecimal newAptrade) { setMember("ap_trade", newAptrade); }

  public BigDecimal getMktval() { return getBigDecimal("mktval"); }
  public void   setMktval(BigDecimal newMktval) { setMember("mktval", newMktval); }

  /**
   * Here the _bis suffix of the key becomes "bis" in the method name: getMktvalbis reads
   * "mktval_bis", and getMktrightbis reads "mkt_right_bis".
   */
  public BigDecimal getMktvalbis() { return getBigDecimal("mktval_bis"); }
  public void   setMktvalbis(BigDecimal newMktvalbis) { setMember("mktval_bis", newMktvalbis); }

  public BigDecimal getMktright() { return getBigDecimal("mkt_right"); }
  public void   setMktright(BigDecimal newMktright) { setMember("mkt_right", newMktright); }

  public BigDecimal getMktrightbis() { return getBigDecimal("mkt_right_bis"); }
  public void   setMktrightbis(BigDecimal newMktrightbis) { setMember("mkt_right_bis", newMktrightbis); }

  public BigDecimal getMktpledgef() { return getBigDecimal("mkt_pledgef"); }
  public void   setMktpledgef(BigDecimal newMktpledgef) { setMember("mkt_pledgef", newMktpledgef); }

  public BigDecimal getMktpledgefbis() { return getBigDecimal("mkt_pledgef_bis"); }
  public void   setMktpledgefbis(BigDecimal newMktpledgefbis) { setMember("mkt_pledgef_bis", newMktpledgefbis); }

  public BigDecimal getMktpledgem() { return getBigDecimal("mkt_pledgem"); }
  public void   setMktpledgem(BigDecimal newMktpledgem) { setMember("mkt_pledgem", newMktpledgem); }

  public BigDecimal getMktpledgembis() { return getBigDecimal("mkt_pledgem_bis"); }
  public void   setMktpledgembis(BigDecimal newMktpledgembis) { setMember("mkt_pledgem_bis", newMktpledgembis); }

  public BigDecimal getPnused() { return getBigDecimal("pnused"); }
  public void   setPnused(BigDecimal newPnused) { setMember("pnused", newPnused); }

  public BigDecimal getUsedcreditline() { return getBigDecimal("usedcreditline"); }
  public void   setUsedcreditline(BigDecimal newUsedcreditline) { setMember("usedcreditline", newUsedcreditline); }

  public BigDecimal getMarginratio() { return getBigDecimal("marginratio"); }
  public void   setMarginratio(BigDecimal newMarginratio) { setMember("marginratio", newMarginratio); }

  public BigDecimal getAppcreditline() { return getBigDecimal("appcreditline"); }
  public void   setAppcreditline(BigDecimal newAppcreditline) { setMember("appcreditline", newAppcreditline); }

  /**
   * The std_ and comp_ keys come in parallel sets, for example std_callim and comp_callim. Each
   * accessor maps to its own key only, and no method in this class derives one value from another.
   */
  public BigDecimal getStdcreditline() { return getBigDecimal("std_creditline"); }
  public void   setStdcreditline(BigDecimal newStdcreditline) { setMember("std_creditline", newStdcreditline); }

  public BigDecimal getStdmaxcreditline() { return getBigDecimal("std_maxcreditline"); }
  public void   setStdmaxcreditline(BigDecimal newStdmaxcreditline) { setMember("std_maxcreditline", newStdmaxcreditline); }

  public BigDecimal getStdlineavailable() { return getBigDecimal("std_lineavailable"); }
  public void   setStdlineavailable(BigDecimal newStdlineavailable) { setMember("std_lineavailable", newStdlineavailable); }

  public BigDecimal getStdpncall() { return getBigDecimal("std_pncall"); }
  public void   setStdpncall(BigDecimal newStdpncall) { setMember("std_pncall", newStdpncall); }

  public BigDecimal getStdpnwithdraw() { return getBigDecimal("std_pnwithdraw"); }
  public void   setStdpnwithdraw(BigDecimal newStdpnwithdraw) { setMember("std_pnwithdraw", newStdpnwithdraw); }

  public BigDecimal getStdforcesell() { return getBigDecimal("std_forcesell"); }
  public void   setStdforcesell(BigDecimal newStdforcesell) { setMember("std_forcesell", newStdforcesell); }

  public BigDecimal getStdcallim() { return getBigDecimal("std_callim"); }
  public void   setStdcallim(BigDecimal newStdcallim) { setMember("std_callim", newStdcallim); }

  public BigDecimal getStdsellim() { return getBigDecimal("std_sellim"); }
  public void   setStdsellim(BigDecimal newStdsellim) { setMember("std_sellim", newStdsellim); }

  public BigDecimal getStdcallmm() { return getBigDecimal("std_callmm"); }
  public void   setStdcallmm(BigDecimal newStdcallmm) { setMember("std_callmm", newStdcallmm); }

  public BigDecimal getStdsellmm() { return getBigDecimal("std_sellmm"); }
  public void   setStdsellmm(BigDecimal newStdsellmm) { setMember("std_sellmm", newStdsellmm); }

  public BigDecimal getCompcallim() { return getBigDecimal("comp_callim"); }
  public void   setCompcallim(BigDecimal newCompcallim) { setMember("comp_callim", newCompcallim); }

  public BigDecimal getCompsellim() { return getBigDecimal("comp_sellim"); }
  public void   setCompsellim(BigDecimal newCompsellim) { setMember("comp_sellim", newCompsellim); }

  public BigDecimal getCompcallmm() { return getBigDecimal("comp_callmm"); }
  public void   setCompcallmm(BigDecimal newCompcallmm) { setMember("comp_callmm", newCompcallmm); }

  public BigDecimal getCompsellmm() { return getBigDecimal("comp_sellmm"); }
  public void   setCompsellmm(BigDecimal newCompsellmm) { setMember("comp_sellmm", newCompsellmm); }

  public BigDecimal getCompcreditline() { return getBigDecimal("comp_creditline"); }
  public void   setCompcreditline(BigDecimal newCompcreditline) { setMember("comp_creditline", newCompcreditline); }

  public BigDecimal getCompmaxcreditline() { return getBigDecimal("comp_maxcreditline"); }
  public void   setCompmaxcreditline(BigDecimal newCompmaxcreditline) { setMember("comp_maxcreditline", newCompmaxcreditline); }

  public BigDecimal getComplineavailable() { return getBigDecimal("comp_lineavailable"); }
  public void   setComplineavailable(BigDecimal newComplineavailable) { setMember("comp_lineavailable", newComplineavailable); }

  public BigDecimal getComppncall() { return getBigDecimal("comp_pncall"); }
  public void   setComppncall(BigDecimal newComppncall) { setMember("comp_pncall", newComppncall); }

  public BigDecimal getComppnwithdraw() { return getBigDecimal("comp_pnwithdraw"); }
  public void   setComppnwithdraw(BigDecimal newComppnwithdraw) { setMember("comp_pnwithdraw", newComppnwithdraw); }

  public BigDecimal getCompforcesell() { return getBigDecimal("comp_forcesell"); }
  public void   setCompforcesell(BigDecimal newCompforcesell) { setMember("comp_forcesell", newCompforcesell); }

  /**
   * The let accessors cover the CHAR and DATE keys that sit between the DECIMAL blocks.
   * getLettype, getLetdate and getLetno are also the getters that getUnloadString null-checks
   * before writing.
   */
  public String       getLettype() { return getString("lettype"); }
  public void         setLettype(String newLettype) { setMember("lettype", newLettype); }

  public java.sql.Date getLetdate() { return getDate("letdate"); }
  public void          setLetdate(java.sql.Date newLetdate) { setMember("letdate", newLetdate); }

  public String       getLetno() { return getString("letno"); }
  public void         setLetno(String newLetno) { setMember("letno", newLetno); }

  /**
   * fifoamt and amt02 are plain DECIMAL members with nothing special in how any of the five lists
   * handle them.
   */
  public BigDecimal getFifoamt() { return getBigDecimal("fifoamt"); }
  public void   setFifoamt(BigDecimal newFifoamt) { setMember("fifoamt", newFifoamt); }

  public BigDecimal getAmt02() { return getBigDecimal("amt02"); }
  public void   setAmt02(BigDecimal newAmt02) { setMember("amt02", newAmt02); }

  public BigDecimal getMktpledgesell() { return getBigDecimal("mkt_pledgesell"); }
  public void   setMktpledgesell(BigDecimal newMktpledgesell) { setMember("mkt_pledgesell", newMktpledgesell); }

  public BigDecimal getAdvpnused() { return getBigDecimal("advpnused"); }
  public void   setAdvpnused(BigDecimal newAdvpnused) { setMember("advpnused", newAdvpnused); }

  public BigDecimal getCashbalance() { return getBigDecimal("cashbalance"); }
  public void   setCashbalance(BigDecimal newCashbalance) { setMember("cashbalance", newCashbalance); }

  public BigDecimal getAdvcashbalance() { return getBigDecimal("advcashbalance"); }
  public void   setAdvcashbalance(BigDecimal newAdvcashbalance) { setMember("advcashbalance", newAdvcashbalance); }

  public BigDecimal getShortmktval() { return getBigDecimal("shortmktval"); }
  public void   setShortmktval(BigDecimal newShortmktval) { setMember("shortmktval", newShortmktval); }

  public BigDecimal getEquity() { return getBigDecimal("equity"); }
  public void   setEquity(BigDecimal newEquity) { setMember("equity", newEquity); }

  public BigDecimal getExcessequity() { return getBigDecimal("excessequity"); }
  public void   setExcessequity(BigDecimal newExcessequity) { setMember("excessequity", newExcessequity); }

  public BigDecimal getAdvexcessequity() { return getBigDecimal("advexcessequity"); }
  public void   setAdvexcessequity(BigDecimal newAdvexcessequity) { setMember("advexcessequity", newAdvexcessequity); }

  /**
   * The method names keep the shortened keys as they stand, with only the underscores removed. For
   * example, getCompadvlineavail reads "comp_advlineavail".
   */
  public BigDecimal getCompadvlineavail() { return getBigDecimal("comp_advlineavail"); }
  public void   setCompadvlineavail(BigDecimal newCompadvlineavail) { setMember("comp_advlineavail", newCompadvlineavail); }

  public BigDecimal getStdcallmarg() { return getBigDecimal("std_callmarg"); }
  public void   setStdcallmarg(BigDecimal newStdcallmarg) { setMember("std_callmarg", newStdcallmarg); }

  public BigDecimal getCompcallmarg() { return getBigDecimal("comp_callmarg"); }
  public void   setCompcallmarg(BigDecimal newCompcallmarg) { setMember("comp_callmarg", newCompcallmarg); }

  public BigDecimal getCompadvcallmarg() { return getBigDecimal("comp_advcallmarg"); }
  public void   setCompadvcallmarg(BigDecimal newCompadvcallmarg) { setMember("comp_advcallmarg", newCompadvcallmarg); }

  public BigDecimal getStdforcesellbuy() { return getBigDecimal("std_forcesellbuy"); }
  public void   setStdforcesellbuy(BigDecimal newStdforcesellbuy) { setMember("std_forcesellbuy", newStdforcesellbuy); }

  public BigDecimal getCompforcesellbuy() { return getBigDecimal("comp_forcesellbuy"); }
  public void   setCompforcesellbuy(BigDecimal newCompforcesellbuy) { setMember("comp_forcesellbuy", newCompforcesellbuy); }

  public BigDecimal getCompadvforcesell() { return getBigDecimal("comp_advforcesell"); }
  public void   setCompadvforcesell(BigDecimal newCompadvforcesell) { setMember("comp_advforcesell", newCompadvforcesell); }

  public BigDecimal getSalesproceed() { return getBigDecimal("salesproceed"); }
  public void   setSalesproceed(BigDecimal newSalesproceed) { setMember("salesproceed", newSalesproceed); }

  public BigDecimal getSegregamt() { return getBigDecimal("segregamt"); }
  public void   setSegregamt(BigDecimal newSegregamt) { setMember("segregamt", newSegregamt); }

  public BigDecimal getWarrantlineavail() { return getBigDecimal("warrantlineavail"); }
  public void   setWarrantlineavail(BigDecimal newWarrantlineavail) { setMember("warrantlineavail", newWarrantlineavail); }

  public BigDecimal getArwarrant() { return getBigDecimal("ar_warrant"); }
  public void   setArwarrant(BigDecimal newArwarrant) { setMember("ar_warrant", newArwarrant); }

  /**
   * stockcollatamt is the last key in every list. A new column added after it must also be added
   * after it in obtain, fetchResult, assignParameters and getUnloadString to keep the orders
   * aligned.
   */
  public BigDecimal getStockcollatamt() { return getBigDecimal("stockcollatamt"); }
  public void   setStockcollatamt(BigDecimal newStockcollatamt) { setMember("stockcollatamt", newStockcollatamt); }

  /**
   * Copies all 75 columns from another schema bean into this one. Each key goes through mapper()
   * before getFieldByName, so the field name in the source bean can differ from the key used here.
   * When bean is null, no field is touched and the result of super.obtain(null) is returned;
   * otherwise super.obtain(bean) runs only after every setter, and its boolean becomes this
   * method's result.
   */
  public boolean obtain(BeanSchemaInterface bean) throws Exception {
    // if bean is Null then use super object
    if (bean == null) return super.obtain(bean);

    // The conversion follows the type registered in initialize: asDate for the DATE keys, asString
    // for the CHAR keys and asBigDecimal for the DECIMAL keys. A new column needs the conversion
    // that matches its addSchema type.
    setPostdate(  bean.getFieldByName(mapper("postdate")).asDate());
    setXchgmkt(   bean.getFieldByName(mapper("xchgmkt")).asString());
    setCustacct(  bean.getFieldByName(mapper("custacct")).asString());
    setCustcode(  bean.getFieldByName(mapper("custcode")).asString());
    setAccount(   bean.getFieldByName(mapper("account")).asString());
    setPnamt1(        bean.getFieldByName(mapper("pnamt1")).asBigDecimal());
    setPnamt2(        bean.getFieldByName(mapper("pnamt2")).asBigDecimal());
    setCollateral1(   bean.getFieldByName(mapper("collateral1")).asBigDecimal());
    setCollateral2(   bean.getFieldByName(mapper("collateral2")).asBigDecimal());
    setDebt(          bean.getFieldByName(mapper("debt")).asBigDecimal());
    setArtrade(       bean.getFieldByName(mapper("ar_trade")).asBigDecimal());
    setArredeem(      bean.getFieldByName(mapper("ar_redeem")).asBigDecimal());
    setArmoninterest( bean.getFieldByName(mapper("ar_moninterest")).asBigDecimal());
    setAroverdue(     bean.getFieldByName(mapper("ar_overdue")).asBigDecimal());
    setArcashmarginbuy(bean.getFieldByName(mapper("ar_cashmarginbuy")).asBigDecimal());
    setArother(       bean.getFieldByName(mapper("ar_other")).asBigDecimal());
    setArchqreturn(   bean.getFieldByName(mapper("ar_chqreturn")).asBigDecimal());
    setAptrade(       bean.getFieldByName(mapper("ap_trade")).asBigDecimal());
    setMktval(        bean.getFieldByName(mapper("mktval")).asBigDecimal());
    setMktvalbis(     bean.getFieldByName(mapper("mktval_bis")).asBigDecimal());
    setMktright(      bean.getFieldByName(mapper("mkt_right")).asBigDecimal());
    setMktrightbis(   bean.getFieldByName(mapper("mkt_right_bis")).asBigDecimal());
    setMktpledgef(    bean.getFieldByName(mapper("mkt_pledgef")).asBigDecimal());
    setMktpledgefbis( bean.getFieldByName(mapper("mkt_pledgef_bis")).asBigDecimal());
    setMktpledgem(    bean.getFieldByName(mapper("mkt_pledgem")).asBigDecimal());
    setMktpledgembis( bean.getFieldByName(mapper("mkt_pledgem_bis")).asBigDecimal());
    setPnused(        bean.getFieldByName(mapper("pnused")).asBigDecimal());
    setUsedcreditline(bean.getFieldByName(mapper("usedcreditline")).asBigDecimal());
    setMarginratio(   bean.getFieldByName(mapper("marginratio")).asBigDecimal());
    setAppcreditline( bean.getFieldByName(mapper("appcreditline")).asBigDecimal());
    setStdcreditline( bean.getFieldByName(mapper("std_creditline")).asBigDecimal());
    setStdmaxcreditline(bean.getFieldByName(mapper("std_maxcreditline")).asBigDecimal());
    setStdlineavailable(bean.getFieldByName(mapper("std_lineavailable")).asBigDecimal());
    setStdpncall(       bean.getFieldByName(mapper("std_pncall")).asBigDecimal());
    setStdpnwithdraw(   bean.getFieldByName(mapper("std_pnwithdraw")).asBigDecimal());
    setStdforcesell(    bean.getFieldByName(mapper("std_forcesell")).asBigDecimal());
    setStdcallim(       bean.getFieldByName(mapper("std_callim")).asBigDecimal());
    setStdsellim(       bean.getFieldByName(mapper("std_sellim")).asBigDecimal());
    setStdcallmm(       bean.getFieldByName(mapper("std_callmm")).asBigDecimal());
    setStdsellmm(       bean.getFieldByName(mapper("std_sellmm")).asBigDecimal());
    setCompcallim(      bean.getFieldByName(mapper("comp_callim")).asBigDecimal());
    setCompsellim(      bean.getFieldByName(mapper("comp_sellim")).asBigDecimal());
    setCompcallmm(      bean.getFieldByName(mapper("comp_callmm")).asBigDecimal());
    setCompsellmm(      bean.getFieldByName(mapper("comp_sellmm")).asBigDecimal());
    setCompcreditline(  bean.getFieldByName(mapper("comp_creditline")).asBigDecimal());
    setCompmaxcreditline(bean.getFieldByName(mapper("comp_maxcreditline")).asBigDecimal());
    setComplineavailable(bean.getFieldByName(mapper("comp_lineavailable")).asBigDecimal());
    setComppncall(       bean.getFieldByName(mapper("comp_pncall")).asBigDecimal());
    setComppnwithdraw(   bean.getFieldByName(mapper("comp_pnwithdraw")).asBigDecimal());
    setCompforcesell(    bean.getFieldByName(mapper("comp_forcesell")).asBigDecimal());
    // The let fields are copied as String, Date and String, in line with their CHAR, DATE and CHAR
    // schema types.
    setLettype(   bean.getFieldByName(mapper("lettype")).asString());
    setLetdate(   bean.getFieldByName(mapper("letdate")).asDate());
    setLetno(     bean.getFieldByName(mapper("letno")).asString());
    setFifoamt(     bean.getFieldByName(mapper("fifoamt")).asBigDecimal());
    setAmt02(       bean.getFieldByName(mapper("amt02")).asBigDecimal());
    setMktpledgesell(bean.getFieldByName(mapper("mkt_pledgesell")).asBigDecimal());
    setAdvpnused(    bean.getFieldByName(mapper("advpnused")).asBigDecimal());
    setCashbalance(  bean.getFieldByName(mapper("cashbalance")).asBigDecimal());
    setAdvcashbalance(bean.getFieldByName(mapper("advcashbalance")).asBigDecimal());
    setShortmktval(   bean.getFieldByName(mapper("shortmktval")).asBigDecimal());
    setEquity(        bean.getFieldByName(mapper("equity")).asBigDecimal());
    setExcessequity(  bean.getFieldByName(mapper("excessequity")).asBigDecimal());
    setAdvexcessequity(bean.getFieldByName(mapper("advexcessequity")).asBigDecimal());
    setCompadvlineavail(bean.getFieldByName(mapper("comp_advlineavail")).asBigDecimal());
    setStdcallmarg(     bean.getFieldByName(mapper("std_callmarg")).asBigDecimal());
    setCompcallmarg(    bean.getFieldByName(mapper("comp_callmarg")).asBigDecimal());
    setCompadvcallmarg( bean.getFieldByName(mapper("comp_advcallmarg")).asBigDecimal());
    setStdforcesellbuy(bean.getFieldByName(mapper("std_forcesellbuy")).asBigDecimal());
    setCompforcesellbuy(bean.getFieldByName(mapper("comp_forcesellbuy")).asBigDecimal());
    setCompadvforcesell(bean.getFieldByName(mapper("comp_advforcesell")).asBigDecimal());
    setSalesproceed(    bean.getFieldByName(mapper("salesproceed")).asBigDecimal());
    setSegregamt(       bean.getFieldByName(mapper("segregamt")).asBigDecimal());
    setWarrantlineavail(bean.getFieldByName(mapper("warrantlineavail")).asBigDecimal());
    setArwarrant(       bean.getFieldByName(mapper("ar_warrant")).asBigDecimal());
    setStockcollatamt(  bean.getFieldByName(mapper("stockcollatamt")).asBigDecimal());

    // The base obtain runs after all 75 members are set, so whatever it does sees the copied
    // values.
    return super.obtain(bean);
  }

  /**
   * Fills this bean from the row the cursor is on now. The caller must have moved the cursor
   * first, as collect does with rs.next(). super.fetchResult runs before any column here is read.
   * Each column is looked up by a label equal to its schema key.
   */
  public void fetchResult(java.sql.ResultSet rs) throws SQLException {
    super.fetchResult(rs);
    // suppose the column name is the same as the name define in schema
    setPostdate(    rs.getDate("postdate"));
    // The text and date columns are read with rs.getString and rs.getDate, which return null for
    // SQL NULL, so that null is stored in the member as it is.
    setXchgmkt(     rs.getString("xchgmkt"));
    setCustacct(    rs.getString("custacct"));
    setCustcode(    rs.getString("custcode"));
    setAccount(     rs.getString("account"));
    // The DECIMAL columns are read as text and converted by stringToBigDecimal rather than with
    // rs.getBigDecimal. The stored BigDecimal therefore comes from parsing the driver's string
    // form of the column.
    setPnamt1(          stringToBigDecimal(rs.getString("pnamt1")));
    setPnamt2(          stringToBigDecimal(rs.getString("pnamt2")));
    setCollateral1(     stringToBigDecimal(rs.getString("collateral1")));
    setCollateral2(     stringToBigDecimal(rs.getString("collateral2")));
    setDebt(            stringToBigDecimal(rs.getString("debt")));
    setArtrade(         stringToBigDecimal(rs.getString("ar_trade")));
    setArredeem(        stringToBigDecimal(rs.getString("ar_redeem")));
    setArmoninterest(   stringToBigDecimal(rs.getString("ar_moninterest")));
    setAroverdue(       stringToBigDecimal(rs.getString("ar_overdue")));
    setArcashmarginbuy( stringToBigDecimal(rs.getString("ar_cashmarginbuy")));
    setArother(         stringToBigDecimal(rs.getString("ar_other")));
    setArchqreturn(     stringToBigDecimal(rs.getString("ar_chqreturn")));
    setAptrade(         stringToBigDecimal(rs.getString("ap_trade")));
    setMktval(          stringToBigDecimal(rs.getString("mktval")));
    setMktvalbis(       stringToBigDecimal(rs.getString("mktval_bis")));
    setMktright(        stringToBigDecimal(rs.getString("mkt_right")));
    setMktrightbis(     stringToBigDecimal(rs.getString("mkt_right_bis")));
    setMktpledgef(      stringToBigDecimal(rs.getString("mkt_pledgef")));
    setMktpledgefbis(   stringToBigDecimal(rs.getString("mkt_pledgef_bis")));
    setMktpledgem(      stringToBigDecimal(rs.getString("mkt_pledgem")));
    setMktpledgembis(   stringToBigDecimal(rs.getString("mkt_pledgem_bis")));
    setPnused(          stringToBigDecimal(rs.getString("pnused")));
    setUsedcreditline(  stringToBigDecimal(rs.getString("usedcreditline")));
    setMarginratio(     stringToBigDecimal(rs.getString("marginratio")));
    setAppcreditline(   stringToBigDecimal(rs.getString("appcreditline")));
    setStdcreditline(   stringToBigDecimal(rs.getString("std_creditline")));
    setStdmaxcreditline(stringToBigDecimal(rs.getString("std_maxcreditline")));
    setStdlineavailable(stringToBigDecimal(rs.getString("std_lineavailable")));
    setStdpncall(       stringToBigDecimal(rs.getString("std_pncall")));
    setStdpnwithdraw(   stringToBigDecimal(rs.getString("std_pnwithdraw")));
    setStdforcesell(    stringToBigDecimal(rs.getString("std_forcesell")));
    setStdcallim(       stringToBigDecimal(rs.getString("std_callim")));
    setStdsellim(       stringToBigDecimal(rs.getString("std_sellim")));
    setStdcallmm(       stringToBigDecimal(rs.getString("std_callmm")));
    setStdsellmm(       stringToBigDecimal(rs.getString("std_sellmm")));
    setCompcallim(      stringToBigDecimal(rs.getString("comp_callim")));
    setCompsellim(      stringToBigDecimal(rs.getString("comp_sellim")));
    setCompcallmm(      stringToBigDecimal(rs.getString("comp_callmm")));
    setCompsellmm(      stringToBigDecimal(rs.getString("comp_sellmm")));
    setCompcreditline(  stringToBigDecimal(rs.getString("comp_creditline")));
    setCompmaxcreditline(stringToBigDecimal(rs.getString("comp_maxcreditline")));
    setComplineavailable(stringToBigDecimal(rs.getString("comp_lineavailable")));
    setComppncall(       stringToBigDecimal(rs.getString("comp_pncall")));
    setComppnwithdraw(   stringToBigDecimal(rs.getString("comp_pnwithdraw")));
    setCompforcesell(    stringToBigDecimal(rs.getString("comp_forcesell")));
    // The let columns keep their native reads: getString for lettype and letno, and getDate for
    // letdate.
    setLettype(     rs.getString("lettype"));
    setLetdate(     rs.getDate("letdate"));
    setLetno(       rs.getString("letno"));
    setFifoamt(     stringToBigDecimal(rs.getString("fifoamt")));
    setAmt02(       stringToBigDecimal(rs.getString("amt02")));
    setMktpledgesell(stringToBigDecimal(rs.getString("mkt_pledgesell")));
    setAdvpnused(    stringToBigDecimal(rs.getString("advpnused")));
    setCashbalance(  stringToBigDecimal(rs.getString("cashbalance")));
    setAdvcashbalance(stringToBigDecimal(rs.getString("advcashbalance")));
    setShortmktval(   stringToBigDecimal(rs.getString("shortmktval")));
    setEquity(        stringToBigDecimal(rs.getString("equity")));
    setExcessequity(  stringToBigDecimal(rs.getString("excessequity")));
    setAdvexcessequity(stringToBigDecimal(rs.getString("advexcessequity")));
    setCompadvlineavail(stringToBigDecimal(rs.getString("comp_advlineavail")));
    setStdcallmarg(     stringToBigDecimal(rs.getString("std_callmarg")));
    setCompcallmarg(    stringToBigDecimal(rs.getString("comp_callmarg")));
    setCompadvcallmarg(stringToBigDecimal(rs.getString("comp_advcallmarg")));
    setStdforcesellbuy(stringToBigDecimal(rs.getString("std_forcesellbuy")));
    setCompforcesellbuy(stringToBigDecimal(rs.getString("comp_forcesellbuy")));
    setCompadvforcesell(stringToBigDecimal(rs.getString("comp_advforcesell")));
    setSalesproceed(    stringToBigDecimal(rs.getString("salesproceed")));
    setSegregamt(       stringToBigDecimal(rs.getString("segregamt")));
    setWarrantlineavail(stringToBigDecimal(rs.getString("warrantlineavail")));
    setArwarrant(       stringToBigDecimal(rs.getString("ar_warrant")));
    // The last column read matches the last key in initialize. A column added to the schema must
    // also be read here, or fetchResult will leave that member unset.
    setStockcollatamt(  stringToBigDecimal(rs.getString("stockcollatamt")));
  }

  /**
   * Binds every member to a named parameter of sql, using the schema key as the parameter name, so
   * these names match the keys in initialize exactly. A null statement returns at once with
   * nothing bound. Each value is passed as the getter returns it, null included, and its Java type
   * (Date, String or BigDecimal) follows from the getter.
   */
  protected void assignParameters(ExecuteStatement sql) throws Exception {
    if (sql == null) return;

    // The bindings follow the same 75-key order as initialize. The order has no effect on named
    // binding, but it keeps the lists easy to compare line by line.
    sql.setParameter("postdate",  getPostdate());
    sql.setParameter("xchgmkt",   getXchgmkt());
    sql.setParameter("custacct",  getCustacct());
    sql.setParameter("custcode",  getCustcode());
    sql.setParameter("account",   getAccount());
    sql.setParameter("pnamt1",        getPnamt1());
    sql.setParameter("pnamt2",        getPnamt2());
    sql.setParameter("collateral1",   getCollateral1());
    sql.setParameter("collateral2",   getCollateral2());
    sql.setParameter("debt",          getDebt());
    sql.setParameter("ar_trade",      getArtrade());
    sql.setParameter("ar_redeem",     getArredeem());
    sql.setParameter("ar_moninterest", getArmoninterest());
    sql.setParameter("ar_overdue",     getAroverdue());
    sql.setParameter("ar_cashmarginbuy", getArcashmarginbuy());
    sql.setParameter("ar_other",      getArother());
    sql.setParameter("ar_chqreturn",  getArchqreturn());
    sql.setParameter("ap_trade",      getAptrade());
    sql.setParameter("mktval",        getMktval());
    sql.setParameter("mktval_bis",    getMktvalbis());
    sql.setParameter("mkt_right",     getMktright());
    sql.setParameter("mkt_right_bis", getMktrightbis());
    sql.setParameter("mkt_pledgef",   getMktpledgef());
    sql.setParameter("mkt_pledgef_bis",getMktpledgefbis());
    sql.setParameter("mkt_pledgem",   getMktpledgem());
    sql.setParameter("mkt_pledgem_bis",getMktpledgembis());
    sql.setParameter("pnused",        getPnused());
    sql.setParameter("usedcreditline",getUsedcreditline());
    sql.setParameter("marginratio",   getMarginratio());
    sql.setParameter("appcreditline", getAppcreditline());
    sql.setParameter("std_creditline",getStdcreditline());
    sql.setParameter("std_maxcreditline",getStdmaxcreditline());
    sql.setParameter("std_lineavailable",getStdlineavailable());
    sql.setParameter("std_pncall",getStdpncall());
    sql.setParameter("std_pnwithdraw",getStdpnwithdraw());
    sql.setParameter("std_forcesell",getStdforcesell());
    sql.setParameter("std_callim",getStdcallim());
    sql.setParameter("std_sellim",getStdsellim());
    sql.setParameter("std_callmm",getStdcallmm());
    sql.setParameter("std_sellmm",getStdsellmm());
    sql.setParameter("comp_callim",getCompcallim());
    sql.setParameter("comp_sellim",getCompsellim());
    sql.setParameter("comp_callmm",getCompcallmm());
    sql.setParameter("comp_sellmm",getCompsellmm());
    sql.setParameter("comp_creditline",getCompcreditline());
    sql.setParameter("comp_maxcreditline",getCompmaxcreditline());
    sql.setParameter("comp_lineavailable",getComplineavailable());
    sql.setParameter("comp_pncall",getComppncall());
    sql.setParameter("comp_pnwithdraw",getComppnwithdraw());
    sql.setParameter("comp_forcesell",getCompforcesell());
    // The let parameters are bound as String, java.sql.Date and String, so letdate is passed as a
    // date rather than as text.
    sql.setParameter("lettype",   getLettype());
    sql.setParameter("letdate",   getLetdate());
    sql.setParameter("letno",     getLetno());
    sql.setParameter("fifoamt",    getFifoamt());
    sql.setParameter("amt02",      getAmt02());
    sql.setParameter("mkt_pledgesell",getMktpledgesell());
    sql.setParameter("advpnused",getAdvpnused());
    sql.setParameter("cashbalance",getCashbalance());
    sql.setParameter("advcashbalance",getAdvcashbalance());
    sql.setParameter("shortmktval",getShortmktval());
    sql.setParameter("equity",getEquity());
    sql.setParameter("excessequity",getExcessequity());
    sql.setParameter("advexcessequity",getAdvexcessequity());
    sql.setParameter("comp_advlineavail",getCompadvlineavail());
    sql.setParameter("std_callmarg",getStdcallmarg());
    sql.setParameter("comp_callmarg",getCompcallmarg());
    sql.setParameter("comp_advcallmarg",getCompadvcallmarg());
    sql.setParameter("std_forcesellbuy",getStdforcesellbuy());
    sql.setParameter("comp_forcesellbuy",getCompforcesellbuy());
    sql.setParameter("comp_advforcesell",getCompadvforcesell());
    sql.setParameter("salesproceed",getSalesproceed());
    sql.setParameter("segregamt",getSegregamt());
    sql.setParameter("warrantlineavail",getWarrantlineavail());
    sql.setParameter("ar_warrant",getArwarrant());
    // This is the last binding. A key missing from this list would leave its parameter unbound in
    // the statement that insert runs.
    sql.setParameter("stockcollatamt",getStockcollatamt());
  }

  /**
   * Inserts this bean's current values as one row. The statement comes from createQueryForInsert
   * for the given connection, assignParameters binds all 75 values, and the statement then runs on
   * that same connection. The int returned is the result of executeUpdate. The values must already
   * be set by setters, obtain or fetchResult, because they are read at binding time.
   */
  public int insert(Connection connection,
                    Connection centerConnection,
                    Connection globalConnection,
                    Map transientVar) throws Exception {

    ExecuteStatement sql = createQueryForInsert(connection);

    // Binding must happen after the statement is created and before it runs, so that executeUpdate
    // sees every named parameter filled.
    assignParameters(sql);

    return sql.executeUpdate(connection);
  }

  /**
   * Loads rows into this object: removeAlls runs first, the statement from createQueryForCollect
   * is then executed, and each result row becomes a new TMGContent, filled by fetchResult and
   * passed to add. The return value is the number of rows read. For example, a result set with 3
   * rows gives 3 add calls and returns 3, and an empty result returns 0.
   */
  public int collect(Connection connection,
                     Connection centerConnection,
                     Connection globalConnection,
                     Map transientVar) throws Exception {

    removeAlls();

    PermissionBean fsPermission = global == null ? null : global.getPermission();
    ExecuteStatement sql = createQueryForCollect(connection);

    int result = 0;
    // The query runs on the same connection that was used to build the statement.
    ResultSet rs = sql.executeQuery(connection);
    while(rs.next()) {
        // result is incremented once per row, just before that row is read, so it equals the
        // number of children created in this call.
        result++;
        // Each row gets a fresh instance rather than reusing this one. This object collects the
        // rows, and each child holds a single row's values.
        TMGContent aTMGContent = new TMGContent();

        // fetchResult must come after rs.next() has returned true, because it reads the row the
        // cursor is on.
        aTMGContent.fetchResult(rs);

        add(aTMGContent);
    }
    // The ResultSet is closed through close() once the loop has read the last row.
    close(rs);

    return result;
  }


/**
   * This Method convert Javabean into String for unload data.
   * @return java bean value string format.
   */
  public String getUnloadString() throws Exception {
    // Writes the 75 fields in schema order, each followed by "|", including the last field, and
    // then a newline. StringBuilder.append(Object) writes the text null for a null value, so a
    // missing date or decimal shows up as the word null. Only lettype, letdate and letno are
    // written as empty text when null. With every member null, the line begins "null|null|", and
    // fields 50 to 54 read "null||||null".
    StringBuilder str = new StringBuilder();
    String delimiter = "|";

    // Dates are written through java.sql.Date.toString in yyyy-mm-dd form. Strings are written as
    // they are stored, including any CHAR padding.
    str.append(getPostdate()     ).append(delimiter);
    str.append(getXchgmkt()      ).append(delimiter);
    str.append(getCustacct()     ).append(delimiter);
    str.append(getCustcode()     ).append(delimiter);
    str.append(getAccount()      ).append(delimiter);
    // BigDecimal values are written through toString, which uses exponent notation for some
    // scales. For example, a value with unscaled value 12 and scale -2 is written as 1.2E+3, not
    // 1200.
    str.append(getPnamt1()  ).append(delimiter);
    str.append(getPnamt2()  ).append(delimiter);
    str.append(getCollateral1()  ).append(delimiter);
    str.append(getCollateral2()  ).append(delimiter);
    str.append(getDebt()  ).append(delimiter);
    str.append(getArtrade()  ).append(delimiter);
    str.append(getArredeem()  ).append(delimiter);
    str.append(getArmoninterest()  ).append(delimiter);
    str.append(getAroverdue()  ).append(delimiter);
    str.append(getArcashmarginbuy()  ).append(delimiter);
    str.append(getArother()  ).append(delimiter);
    str.append(getArchqreturn()  ).append(delimiter);
    str.append(getAptrade()  ).append(delimiter);
    str.append(getMktval()  ).append(delimiter);
    str.append(getMktvalbis()  ).append(delimiter);
    str.append(getMktright()  ).append(delimiter);
    str.append(getMktrightbis()  ).append(delimiter);
    str.append(getMktpledgef()  ).append(delimiter);
    str.append(getMktpledgefbis()  ).append(delimiter);
    str.append(getMktpledgem()  ).append(delimiter);
    str.append(getMktpledgembis()  ).append(delimiter);
    str.append(getPnused()  ).append(delimiter);
    str.append(getUsedcreditline()  ).append(delimiter);
    str.append(getMarginratio()  ).append(delimiter);
    str.append(getAppcreditline()  ).append(delimiter);
    str.append(getStdcreditline()  ).append(delimiter);
    str.append(getStdmaxcreditline()  ).append(delimiter);
    str.append(getStdlineavailable()  ).append(delimiter);
    str.append(getStdpncall()  ).append(delimiter);
    str.append(getStdpnwithdraw()  ).append(delimiter);
    str.append(getStdforcesell()  ).append(delimiter);
    str.append(getStdcallim()  ).append(delimiter);
    str.append(getStdsellim()  ).append(delimiter);
    str.append(getStdcallmm()  ).append(delimiter);
    str.append(getStdsellmm()  ).append(delimiter);
    str.append(getCompcallim()  ).append(delimiter);
    str.append(getCompsellim()  ).append(delimiter);
    str.append(getCompcallmm()  ).append(delimiter);
    str.append(getCompsellmm()  ).append(delimiter);
    str.append(getCompcreditline()  ).append(delimiter);
    str.append(getCompmaxcreditline()  ).append(delimiter);
    str.append(getComplineavailable()  ).append(delimiter);
    str.append(getComppncall()  ).append(delimiter);
    str.append(getComppnwithdraw()  ).append(delimiter);
    str.append(getCompforcesell()  ).append(delimiter);

    // Each let getter is called twice, once for the null test and once for the value. A null value
    // becomes an empty field, so that position shows "||" rather than "null|".
    str.append(getLettype() == null ? "" : getLettype()).append(delimiter);
    str.append(getLetdate() == null ? "" : getLetdate()).append(delimiter);
    str.append(getLetno() == null ? "" : getLetno()).append(delimiter);
    // From fifoamt onward, the fields go back to plain append, so nulls are again written as null.
    str.append(getFifoamt()  ).append(delimiter);
    str.append(getAmt02()  ).append(delimiter);
    str.append(getMktpledgesell()  ).append(delimiter);
    str.append(getAdvpnused()  ).append(delimiter);
    str.append(getCashbalance()  ).append(delimiter);
    str.append(getAdvcashbalance()  ).append(delimiter);
    str.append(getShortmktval()  ).append(delimiter);
    str.append(getEquity()  ).append(delimiter);
    str.append(getExcessequity()  ).append(delimiter);
    str.append(getAdvexcessequity()  ).append(delimiter);
    str.append(getCompadvlineavail()  ).append(delimiter);
    str.append(getStdcallmarg()  ).append(delimiter);
    str.append(getCompcallmarg()  ).append(delimiter);
    str.append(getCompadvcallmarg()  ).append(delimiter);
    str.append(getStdforcesellbuy()  ).append(delimiter);
    str.append(getCompforcesellbuy()  ).append(delimiter);
    str.append(getCompadvforcesell()  ).append(delimiter);
    str.append(getSalesproceed()  ).append(delimiter);
    str.append(getSegregamt()  ).append(delimiter);
    str.append(getWarrantlineavail()  ).append(delimiter);
    str.append(getArwarrant()  ).append(delimiter);
    // The last field is still followed by the delimiter. A reader splitting on "|" will therefore
    // find an empty piece after field 75, before the newline.
    str.append(getStockcollatamt()  ).append(delimiter);

    // The newline ends the record, so the strings from several beans can be joined one after
    // another to form a multi-line unload text.
    str.append("\n");

    return str.toString();
  }

}
