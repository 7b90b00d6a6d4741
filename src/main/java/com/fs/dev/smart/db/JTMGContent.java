package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;

/**
 * <h3>Java Class for JTMG.</h3>
 * <p>This class represents the Java Content Class for the business object JTMG.</p>
 */
public class JTMGContent extends BeanTable {

    /**
     * Creates new JTMGContent.
     */
    public JTMGContent() {
        super();
    }

    /**
     * Initializes the Information Schema
     */
    @Override
    protected void initialize() {
        // The base setup runs first so the table name and columns below are added on top of it
        // rather than being reset by it.
        super.initialize();
        // Table name used for this bean's statements, including the one built by
        // createQueryForInsert in insert.
        setTable("JTMG");
        // The java.sql.Types code given here must agree with the accessor used for the column.
        // DATE columns go through getDate, CHAR through getString and DECIMAL through
        // getBigDecimal.
        addSchema("s_postdate", java.sql.Types.DATE);
        addSchema("s_xchgmkt", java.sql.Types.CHAR);
        addSchema("s_custacct", java.sql.Types.CHAR);
        addSchema("s_custcode", java.sql.Types.CHAR);
        addSchema("s_account", java.sql.Types.CHAR);
        addSchema("s_pnamt1", java.sql.Types.DECIMAL);
        addSchema("s_pnamt2", java.sql.Types.DECIMAL);
        addSchema("s_collateral1", java.sql.Types.DECIMAL);
        addSchema("s_collateral2", java.sql.Types.DECIMAL);
        addSchema("s_debt", java.sql.Types.DECIMAL);
        addSchema("s_ar_trade", java.sql.Types.DECIMAL);
        addSchema("s_ar_redeem", java.sql.Types.DECIMAL);
        addSchema("s_ar_moninterest", java.sql.Types.DECIMAL);
        addSchema("s_ar_overdue", java.sql.Types.DECIMAL);
        addSchema("s_ar_cashmarginbuy", java.sql.Types.DECIMAL);
        addSchema("s_ar_other", java.sql.Types.DECIMAL);
        addSchema("s_ar_chqreturn", java.sql.Types.DECIMAL);
        addSchema("s_ap_trade", java.sql.Types.DECIMAL);
        addSchema("s_mktval", java.sql.Types.DECIMAL);
        addSchema("s_mktval_bis", java.sql.Types.DECIMAL);
        addSchema("s_mkt_right", java.sql.Types.DECIMAL);
        addSchema("s_mkt_right_bis", java.sql.Types.DECIMAL);
        addSchema("s_mkt_pledgef", java.sql.Types.DECIMAL);
        addSchema("s_mkt_pledgef_bis", java.sql.Types.DECIMAL);
        addSchema("s_mkt_pledgem", java.sql.Types.DECIMAL);
        addSchema("s_mkt_pledgem_bis", java.sql.Types.DECIMAL);
        addSchema("s_pnused", java.sql.Types.DECIMAL);
        addSchema("s_usedcreditline", java.sql.Types.DECIMAL);
        addSchema("s_marginratio", java.sql.Types.DECIMAL);
        addSchema("s_appcreditline", java.sql.Types.DECIMAL);
        addSchema("s_std_creditline", java.sql.Types.DECIMAL);
        addSchema("s_std_maxcreditline", java.sql.Types.DECIMAL);
        addSchema("s_std_lineavailable", java.sql.Types.DECIMAL);
        addSchema("s_std_pncall", java.sql.Types.DECIMAL);
        addSchema("s_std_pnwithdraw", java.sql.Types.DECIMAL);
        addSchema("s_std_forcesell", java.sql.Types.DECIMAL);
        addSchema("s_std_callim", java.sql.Types.DECIMAL);
        addSchema("s_std_sellim", java.sql.Types.DECIMAL);
        addSchema("s_std_callmm", java.sql.Types.DECIMAL);
        addSchema("s_std_sellmm", java.sql.Types.DECIMAL);
        addSchema("s_comp_callim", java.sql.Types.DECIMAL);
        addSchema("s_comp_sellim", java.sql.Types.DECIMAL);
        addSchema("s_comp_callmm", java.sql.Types.DECIMAL);
        addSchema("s_comp_sellmm", java.sql.Types.DECIMAL);
        addSchema("s_comp_creditline", java.sql.Types.DECIMAL);
        addSchema("s_comp_maxcreditline", java.sql.Types.DECIMAL);
        addSchema("s_comp_lineavailable", java.sql.Types.DECIMAL);
        addSchema("s_comp_pncall", java.sql.Types.DECIMAL);
        addSchema("s_comp_pnwithdraw", java.sql.Types.DECIMAL);
        addSchema("s_comp_forcesell", java.sql.Types.DECIMAL);
        // The three letter columns keep their CHAR/DATE/CHAR typing and are read with getString
        // and getDate in fetchResult, unlike the decimal columns around them.
        addSchema("s_lettype", java.sql.Types.CHAR);
        addSchema("s_letdate", java.sql.Types.DATE);
        addSchema("s_letno", java.sql.Types.CHAR);
        addSchema("s_fifoamt", java.sql.Types.DECIMAL);
        addSchema("s_amt02", java.sql.Types.DECIMAL);
        addSchema("s_mkt_pledgesell", java.sql.Types.DECIMAL);
        addSchema("s_advpnused", java.sql.Types.DECIMAL);
        addSchema("s_cashbalance", java.sql.Types.DECIMAL);
        addSchema("s_advcashbalance", java.sql.Types.DECIMAL);
        addSchema("s_shortmktval", java.sql.Types.DECIMAL);
        addSchema("s_equity", java.sql.Types.DECIMAL);
        addSchema("s_excessequity", java.sql.Types.DECIMAL);
        addSchema("s_advexcessequity", java.sql.Types.DECIMAL);
        addSchema("s_comp_advlineavail", java.sql.Types.DECIMAL);
        addSchema("s_std_callmarg", java.sql.Types.DECIMAL);
        addSchema("s_comp_callmarg", java.sql.Types.DECIMAL);
        addSchema("s_comp_advcallmarg", java.sql.Types.DECIMAL);
        addSchema("s_std_forcesellbuy", java.sql.Types.DECIMAL);
        addSchema("s_comp_forcesellbuy", java.sql.Types.DECIMAL);
        addSchema("s_comp_advforcesell", java.sql.Types.DECIMAL);
        addSchema("s_salesproceed", java.sql.Types.DECIMAL);
        addSchema("s_segregamt", java.sql.Types.DECIMAL);
        addSchema("s_warrantlineavail", java.sql.Types.DECIMAL);
        addSchema("s_ar_warrant", java.sql.Types.DECIMAL);
        addSchema("s_stockcollatamt", java.sql.Types.DECIMAL);
        addSchema("s_blockloan", java.sql.Types.DECIMAL);
        // Kept last so it runs only after every column above has been registered.
        applyDefault();
    }

    /**
     * Gets the value of Postdate
     */
    public java.sql.Date getPostdate() {
        // Reads the member registered as DATE in initialize. Changing the schema type without
        // changing this accessor leaves the two out of step.
        return getDate("s_postdate");
    }

    /**
     * Sets the value of Postdate
     */
    public void setPostdate(java.sql.Date newPostdate) {
        setMember("s_postdate", newPostdate);
    }

    /**
     * Gets the value of Xchgmkt
     */
    public String getXchgmkt() {
        return getString("s_xchgmkt");
    }

    /**
     * Sets the value of Xchgmkt
     */
    public void setXchgmkt(String newXchgmkt) {
        setMember("s_xchgmkt", newXchgmkt);
    }

    /**
     * Gets the value of Custacct
     */
    public String getCustacct() {
        return getString("s_custacct");
    }

    /**
     * Sets the value of Custacct
     */
    public void setCustacct(String newCustacct) {
        setMember("s_custacct", newCustacct);
    }

    /**
     * Gets the value of Custcode
     */
    public String getCustcode() {
        return getString("s_custcode");
    }

    /**
     * Sets the value of Custcode
     */
    public void setCustcode(String newCustcode) {
        setMember("s_custcode", newCustcode);
    }

    /**
     * Gets the value of Account
     */
    public String getAccount() {
        return getString("s_account");
    }

    /**
     * Sets the value of Account
     */
    public void setAccount(String newAccount) {
        setMember("s_account", newAccount);
    }

    /**
     * Gets the value of Pnamt1
     */
    public java.math.BigDecimal getPnamt1() {
        // All amount getters return BigDecimal because their columns are registered as DECIMAL.
        return getBigDecimal("s_pnamt1");
    }

    /**
     * Sets the value of Pnamt1
     */
    public void setPnamt1(java.math.BigDecimal newPnamt1) {
        setMember("s_pnamt1", newPnamt1);
    }

    /**
     * Gets the value of Pnamt2
     */
    public java.math.BigDecimal getPnamt2() {
        return getBigDecimal("s_pnamt2");
    }

    /**
     * Sets the value of Pnamt2
     */
    public void setPnamt2(java.math.BigDecimal newPnamt2) {
        setMember("s_pnamt2", newPnamt2);
    }

    /**
     * Gets the value of Collateral1
     */
    public java.math.BigDecimal getCollateral1() {
        return getBigDecimal("s_collateral1");
    }

    /**
     * Sets the value of Collateral1
     */
    public void setCollateral1(java.math.BigDecimal newCollateral1) {
        setMember("s_collateral1", newCollateral1);
    }

    /**
     * Gets the value of Collateral2
     */
    public java.math.BigDecimal getCollateral2() {
        return getBigDecimal("s_collateral2");
    }

    /**
     * Sets the value of Collateral2
     */
    public void setCollateral2(java.math.BigDecimal newCollateral2) {
        setMember("s_collateral2", newCollateral2);
    }

    /**
     * Gets the value of Debt
     */
    public java.math.BigDecimal getDebt() {
        return getBigDecimal("s_debt");
    }

    /**
     * Sets the value of Debt
     */
    public void setDebt(java.math.BigDecimal newDebt) {
        setMember("s_debt", newDebt);
    }

    /**
     * Gets the value of Artrade
     */
    public java.math.BigDecimal getArtrade() {
        return getBigDecimal("s_ar_trade");
    }

    /**
     * Sets the value of Artrade
     */
    public void setArtrade(java.math.BigDecimal newArtrade) {
        setMember("s_ar_trade", newArtrade);
    }

    /**
     * Gets the value of Arredeem
     */
    public java.math.BigDecimal getArredeem() {
        return getBigDecimal("s_ar_redeem");
    }

    /**
     * Sets the value of Arredeem
     */
    public void setArredeem(java.math.BigDecimal newArredeem) {
        setMember("s_ar_redeem", newArredeem);
    }

    /**
     * Gets the value of Armoninterest
     */
    public java.math.BigDecimal getArmoninterest() {
        return getBigDecimal("s_ar_moninterest");
    }

    /**
     * Sets the value of Armoninterest
     */
    public void setArmoninterest(java.math.BigDecimal newArmoninterest) {
        setMember("s_ar_moninterest", newArmoninterest);
    }

    /**
     * Gets the value of Aroverdue
     */
    public java.math.BigDecimal getAroverdue() {
        return getBigDecimal("s_ar_overdue");
    }

    /**
     * Sets the value of Aroverdue
     */
    public void setAroverdue(java.math.BigDecimal newAroverdue) {
        setMember("s_ar_overdue", newAroverdue);
    }

    /**
     * Gets the value of Arcashmarginbuy
     */
    public java.math.BigDecimal getArcashmarginbuy() {
        return getBigDecimal("s_ar_cashmarginbuy");
    }

    /**
     * Sets the value of Arcashmarginbuy
     */
    public void setArcashmarginbuy(java.math.BigDecimal newArcashmarginbuy) {
        setMember("s_ar_cashmarginbuy", newArcashmarginbuy);
    }

    /**
     * Gets the value of Arother
     */
    public java.math.BigDecimal getArother() {
        return getBigDecimal("s_ar_other");
    }

    /**
     * Sets the value of Arother
     */
    public void setArother(java.math.BigDecimal newArother) {
        setMember("s_ar_other", newArother);
    }

    /**
     * Gets the value of Archqreturn
     */
    public java.math.BigDecimal getArchqreturn() {
        return getBigDecimal("s_ar_chqreturn");
    }

    /**
     * Sets the value of Archqreturn
     */
    public void setArchqreturn(java.math.BigDecimal newArchqreturn) {
        setMember("s_ar_chqreturn", newArchqreturn);
    }

    /**
     * Gets the value of Aptrade
     */
    public java.math.BigDecimal getAptrade() {
        return getBigDecimal("s_ap_trade");
    }

    /**
     * Sets the value of Aptrade
     */
    public void setAptrade(java.math.BigDecimal newAptrade) {
        setMember("s_ap_trade", newAptrade);
    }

    /**
     * Gets the value of Mktval
     */
    public java.math.BigDecimal getMktval() {
        return getBigDecimal("s_mktval");
    }

    /**
     * Sets the value of Mktval
     */
    public void setMktval(java.math.BigDecimal newMktval) {
        setMember("s_mktval", newMktval);
    }

    /**
     * Gets the value of Mktvalbis
     */
    public java.math.BigDecimal getMktvalbis() {
        return getBigDecimal("s_mktval_bis");
    }

    /**
     * Sets the value of Mktvalbis
     */
    public void setMktvalbis(java.math.BigDecimal newMktvalbis) {
        setMember("s_mktval_bis", newMktvalbis);
    }

    /**
     * Gets the value of Mktright
     */
    public java.math.BigDecimal getMktright() {
        return getBigDecimal("s_mkt_right");
    }

    /**
     * Sets the value of Mktright
     */
    public void setMktright(java.math.BigDecimal newMktright) {
        setMember("s_mkt_right", newMktright);
    }

    /**
     * Gets the value of Mktrightbis
     */
    public java.math.BigDecimal getMktrightbis() {
        return getBigDecimal("s_mkt_right_bis");
    }

    /**
     * Sets the value of Mktrightbis
     */
    public void setMktrightbis(java.math.BigDecimal newMktrightbis) {
        setMember("s_mkt_right_bis", newMktrightbis);
    }

    /**
     * Gets the value of Mktpledgef
     */
    public java.math.BigDecimal getMktpledgef() {
        return getBigDecimal("s_mkt_pledgef");
    }

    /**
     * Sets the value of Mktpledgef
     */
    public void setMktpledgef(java.math.BigDecimal newMktpledgef) {
        setMember("s_mkt_pledgef", newMktpledgef);
    }

    /**
     * Gets the value of Mktpledgefbis
     */
    public java.math.BigDecimal getMktpledgefbis() {
        return getBigDecimal("s_mkt_pledgef_bis");
    }

    /**
     * Sets the value of Mktpledgefbis
     */
    public void setMktpledgefbis(java.math.BigDecimal newMktpledgefbis) {
        setMember("s_mkt_pledgef_bis", newMktpledgefbis);
    }

    /**
     * Gets the value of Mktpledgem
     */
    public java.math.BigDecimal getMktpledgem() {
        return getBigDecimal("s_mkt_pledgem");
    }

    /**
     * Sets the value of Mktpledgem
     */
    public void setMktpledgem(java.math.BigDecimal newMktpledgem) {
        setMember("s_mkt_pledgem", newMktpledgem);
    }

    /**
     * Gets the value of Mktpledgembis
     */
    public java.math.BigDecimal getMktpledgembis() {
        return getBigDecimal("s_mkt_pledgem_bis");
    }

    /**
     * Sets the value of Mktpledgembis
     */
    public void setMktpledgembis(java.math.BigDecimal newMktpledgembis) {
        setMember("s_mkt_pledgem_bis", newMktpledgembis);
    }

    /**
     * Gets the value of Pnused
     */
    public java.math.BigDecimal getPnused() {
        return getBigDecimal("s_pnused");
    }

    /**
     * Sets the value of Pnused
     */
    public void setPnused(java.math.BigDecimal newPnused) {
        setMember("s_pnused", newPnused);
    }

    /**
     * Gets the value of Usedcreditline
     */
    public java.math.BigDecimal getUsedcreditline() {
        return getBigDecimal("s_usedcreditline");
    }

    /**
     * Sets the value of Usedcreditline
     */
    public void setUsedcreditline(java.math.BigDecimal newUsedcreditline) {
        setMember("s_usedcreditline", newUsedcreditline);
    }

    /**
     * Gets the value of Marginratio
     */
    public java.math.BigDecimal getMarginratio() {
        return getBigDecimal("s_marginratio");
    }

    /**
     * Sets the value of Marginratio
     */
    public void setMarginratio(java.math.BigDecimal newMarginratio) {
        setMember("s_marginratio", newMarginratio);
    }

    /**
     * Gets the value of Appcreditline
     */
    public java.math.BigDecimal getAppcreditline() {
        return getBigDecimal("s_appcreditline");
    }

    /**
     * Sets the value of Appcreditline
     */
    public void setAppcreditline(java.math.BigDecimal newAppcreditline) {
        setMember("s_appcreditline", newAppcreditline);
    }

    /**
     * Gets the value of Stdcreditline
     */
    public java.math.BigDecimal getStdcreditline() {
        return getBigDecimal("s_std_creditline");
    }

    /**
     * Sets the value of Stdcreditline
     */
    public void setStdcreditline(java.math.BigDecimal newStdcreditline) {
        setMember("s_std_creditline", newStdcreditline);
    }

    /**
     * Gets the value of Stdmaxcreditline
     */
    public java.math.BigDecimal getStdmaxcreditline() {
        return getBigDecimal("s_std_maxcreditline");
    }

    /**
     * Sets the value of Stdmaxcreditline
     */
    public void setStdmaxcreditline(java.math.BigDecimal newStdmaxcreditline) {
        setMember("s_std_maxcreditline", newStdmaxcreditline);
    }

    /**
     * Gets the value of Stdlineavailable
     */
    public java.math.BigDecimal getStdlineavailable() {
        return getBigDecimal("s_std_lineavailable");
    }

    /**
     * Sets the value of Stdlineavailable
     */
    public void setStdlineavailable(java.math.BigDecimal newStdlineavailable) {
        setMember("s_std_lineavailable", newStdlineavailable);
    }

    /**
     * Gets the value of Stdpncall
     */
    public java.math.BigDecimal getStdpncall() {
        return getBigDecimal("s_std_pncall");
    }

    /**
     * Sets the value of Stdpncall
     */
    public void setStdpncall(java.math.BigDecimal newStdpncall) {
        setMember("s_std_pncall", newStdpncall);
    }

    /**
     * Gets the value of Stdpnwithdraw
     */
    public java.math.BigDecimal getStdpnwithdraw() {
        return getBigDecimal("s_std_pnwithdraw");
    }

    /**
     * Sets the value of Stdpnwithdraw
     */
    public void setStdpnwithdraw(java.math.BigDecimal newStdpnwithdraw) {
        setMember("s_std_pnwithdraw", newStdpnwithdraw);
    }

    /**
     * Gets the value of Stdforcesell
     */
    public java.math.BigDecimal getStdforcesell() {
        return getBigDecimal("s_std_forcesell");
    }

    /**
     * Sets the value of Stdforcesell
     */
    public void setStdforcesell(java.math.BigDecimal newStdforcesell) {
        setMember("s_std_forcesell", newStdforcesell);
    }

    /**
     * Gets the value of Stdcallim
     */
    public java.math.BigDecimal getStdcallim() {
        return getBigDecimal("s_std_callim");
    }

    /**
     * Sets the value of Stdcallim
     */
    public void setStdcallim(java.math.BigDecimal newStdcallim) {
        setMember("s_std_callim", newStdcallim);
    }

    /**
     * Gets the value of Stdsellim
     */
    public java.math.BigDecimal getStdsellim() {
        return getBigDecimal("s_std_sellim");
    }

    /**
     * Sets the value of Stdsellim
     */
    public void setStdsellim(java.math.BigDecimal newStdsellim) {
        setMember("s_std_sellim", newStdsellim);
    }

    /**
     * Gets the value of Stdcallmm
     */
    public java.math.BigDecimal getStdcallmm() {
        return getBigDecimal("s_std_callmm");
    }

    /**
     * Sets the value of Stdcallmm
     */
    public void setStdcallmm(java.math.BigDecimal newStdcallmm) {
        setMember("s_std_callmm", newStdcallmm);
    }

    /**
     * Gets the value of Stdsellmm
     */
    public java.math.BigDecimal getStdsellmm() {
        return getBigDecimal("s_std_sellmm");
    }

    /**
     * Sets the value of Stdsellmm
     */
    public void setStdsellmm(java.math.BigDecimal newStdsellmm) {
        setMember("s_std_sellmm", newStdsellmm);
    }

    /**
     * Gets the value of Compcallim
     */
    public java.math.BigDecimal getCompcallim() {
        return getBigDecimal("s_comp_callim");
    }

    /**
     * Sets the value of Compcallim
     */
    public void setCompcallim(java.math.BigDecimal newCompcallim) {
        setMember("s_comp_callim", newCompcallim);
    }

    /**
     * Gets the value of Compsellim
     */
    public java.math.BigDecimal getCompsellim() {
        return getBigDecimal("s_comp_sellim");
    }

    /**
     * Sets the value of Compsellim
     */
    public void setCompsellim(java.math.BigDecimal newCompsellim) {
        setMember("s_comp_sellim", newCompsellim);
    }

    /**
     * Gets the value of Compcallmm
     */
    public java.math.BigDecimal getCompcallmm() {
        return getBigDecimal("s_comp_callmm");
    }

    /**
     * Sets the value of Compcallmm
     */
    public void setCompcallmm(java.math.BigDecimal newCompcallmm) {
        setMember("s_comp_callmm", newCompcallmm);
    }

    /**
     * Gets the value of Compsellmm
     */
    public java.math.BigDecimal getCompsellmm() {
        return getBigDecimal("s_comp_sellmm");
    }

    /**
     * Sets the value of Compsellmm
     */
    public void setCompsellmm(java.math.BigDecimal newCompsellmm) {
        setMember("s_comp_sellmm", newCompsellmm);
    }

    /**
     * Gets the value of Compcreditline
     */
    public java.math.BigDecimal getCompcreditline() {
        return getBigDecimal("s_comp_creditline");
    }

    /**
     * Sets the value of Compcreditline
     */
    public void setCompcreditline(java.math.BigDecimal newCompcreditline) {
        setMember("s_comp_creditline", newCompcreditline);
    }

    /**
     * Gets the value of Compmaxcreditline
     */
    public java.math.BigDecimal getCompmaxcreditline() {
        return getBigDecimal("s_comp_maxcreditline");
    }

    /**
     * Sets the value of Compmaxcreditline
     */
    public void setCompmaxcreditline(java.math.BigDecimal newCompmaxcreditline) {
        setMember("s_comp_maxcreditline", newCompmaxcreditline);
    }

    /**
     * Gets the value of Complineavailable
     */
    public java.math.BigDecimal getComplineavailable() {
        return getBigDecimal("s_comp_lineavailable");
    }

    /**
     * Sets the value of Complineavailable
     */
    public void setComplineavailable(java.math.BigDecimal newComplineavailable) {
        setMember("s_comp_lineavailable", newComplineavailable);
    }

    /**
     * Gets the value of Comppncall
     */
    public java.math.BigDecimal getComppncall() {
        return getBigDecimal("s_comp_pncall");
    }

    /**
     * Sets the value of Comppncall
     */
    public void setComppncall(java.math.BigDecimal newComppncall) {
        setMember("s_comp_pncall", newComppncall);
    }

    /**
     * Gets the value of Comppnwithdraw
     */
    public java.math.BigDecimal getComppnwithdraw() {
        return getBigDecimal("s_comp_pnwithdraw");
    }

    /**
     * Sets the value of Comppnwithdraw
     */
    public void setComppnwithdraw(java.math.BigDecimal newComppnwithdraw) {
        setMember("s_comp_pnwithdraw", newComppnwithdraw);
    }

    /**
     * Gets the value of Compforcesell
     */
    public java.math.BigDecimal getCompforcesell() {
        return getBigDecimal("s_comp_forcesell");
    }

    /**
     * Sets the value of Compforcesell
     */
    public void setCompforcesell(java.math.BigDecimal newCompforcesell) {
        setMember("s_comp_forcesell", newCompforcesell);
    }

    /**
     * Gets the value of Lettype
     */
    public String getLettype() {
        return getString("s_lettype");
    }

    /**
     * Sets the value of Lettype
     */
    public void setLettype(String newLettype) {
        setMember("s_lettype", newLettype);
    }

    /**
     * Gets the value of Letdate
     */
    public java.sql.Date getLetdate() {
        return getDate("s_letdate");
    }

    /**
     * Sets the value of Letdate
     */
    public void setLetdate(java.sql.Date newLetdate) {
        setMember("s_letdate", newLetdate);
    }

    /**
     * Gets the value of Letno
     */
    public String getLetno() {
        return getString("s_letno");
    }

    /**
     * Sets the value of Letno
     */
    public void setLetno(String newLetno) {
        setMember("s_letno", newLetno);
    }

    /**
     * Gets the value of Fifoamt
     */
    public java.math.BigDecimal getFifoamt() {
        return getBigDecimal("s_fifoamt");
    }

    /**
     * Sets the value of Fifoamt
     */
    public void setFifoamt(java.math.BigDecimal newFifoamt) {
        setMember("s_fifoamt", newFifoamt);
    }

    /**
     * Gets the value of Amt02
     */
    public java.math.BigDecimal getAmt02() {
        return getBigDecimal("s_amt02");
    }

    /**
     * Sets the value of Amt02
     */
    public void setAmt02(java.math.BigDecimal newAmt02) {
        setMember("s_amt02", newAmt02);
    }

    /**
     * Gets the value of Mktpledgesell
     */
    public java.math.BigDecimal getMktpledgesell() {
        return getBigDecimal("s_mkt_pledgesell");
    }

    /**
     * Sets the value of Mktpledgesell
     */
    public void setMktpledgesell(java.math.BigDecimal newMktpledgesell) {
        setMember("s_mkt_pledgesell", newMktpledgesell);
    }

    /**
     * Gets the value of Advpnused
     */
    public java.math.BigDecimal getAdvpnused() {
        return getBigDecimal("s_advpnused");
    }

    /**
     * Sets the value of Advpnused
     */
    public void setAdvpnused(java.math.BigDecimal newAdvpnused) {
        setMember("s_advpnused", newAdvpnused);
    }

    /**
     * Gets the value of Cashbalance
     */
    public java.math.BigDecimal getCashbalance() {
        return getBigDecimal("s_cashbalance");
    }

    /**
     * Sets the value of Cashbalance
     */
    public void setCashbalance(java.math.BigDecimal newCashbalance) {
        setMember("s_cashbalance", newCashbalance);
    }

    /**
     * Gets the value of Advcashbalance
     */
    public java.math.BigDecimal getAdvcashbalance() {
        return getBigDecimal("s_advcashbalance");
    }

    /**
     * Sets the value of Advcashbalance
     */
    public void setAdvcashbalance(java.math.BigDecimal newAdvcashbalance) {
        setMember("s_advcashbalance", newAdvcashbalance);
    }

    /**
     * Gets the value of Shortmktval
     */
    public java.math.BigDecimal getShortmktval() {
        return getBigDecimal("s_shortmktval");
    }

    /**
     * Sets the value of Shortmktval
     */
    public void setShortmktval(java.math.BigDecimal newShortmktval) {
        setMember("s_shortmktval", newShortmktval);
    }

    /**
     * Gets the value of Equity
     */
    public java.math.BigDecimal getEquity() {
        return getBigDecimal("s_equity");
    }

    /**
     * Sets the value of Equity
     */
    public void setEquity(java.math.BigDecimal newEquity) {
        setMember("s_equity", newEquity);
    }

    /**
     * Gets the value of Excessequity
     */
    public java.math.BigDecimal getExcessequity() {
        return getBigDecimal("s_excessequity");
    }

    /**
     * Sets the value of Excessequity
     */
    public void setExcessequity(java.math.BigDecimal newExcessequity) {
        setMember("s_excessequity", newExcessequity);
    }

    /**
     * Gets the value of Advexcessequity
     */
    public java.math.BigDecimal getAdvexcessequity() {
        return getBigDecimal("s_advexcessequity");
    }

    /**
     * Sets the value of Advexcessequity
     */
    public void setAdvexcessequity(java.math.BigDecimal newAdvexcessequity) {
        setMember("s_advexcessequity", newAdvexcessequity);
    }

    /**
     * Gets the value of Compadvlineavail
     */
    public java.math.BigDecimal getCompadvlineavail() {
        return getBigDecimal("s_comp_advlineavail");
    }

    /**
     * Sets the value of Compadvlineavail
     */
    public void setCompadvlineavail(java.math.BigDecimal newCompadvlineavail) {
        setMember("s_comp_advlineavail", newCompadvlineavail);
    }

    /**
     * Gets the value of Stdcallmarg
     */
    public java.math.BigDecimal getStdcallmarg() {
        return getBigDecimal("s_std_callmarg");
    }

    /**
     * Sets the value of Stdcallmarg
     */
    public void setStdcallmarg(java.math.BigDecimal newStdcallmarg) {
        setMember("s_std_callmarg", newStdcallmarg);
    }

    /**
     * Gets the value of Compcallmarg
     */
    public java.math.BigDecimal getCompcallmarg() {
        return getBigDecimal("s_comp_callmarg");
    }

    /**
     * Sets the value of Compcallmarg
     */
    public void setCompcallmarg(java.math.BigDecimal newCompcallmarg) {
        setMember("s_comp_callmarg", newCompcallmarg);
    }

    /**
     * Gets the value of Compadvcallmarg
     */
    public java.math.BigDecimal getCompadvcallmarg() {
        return getBigDecimal("s_comp_advcallmarg");
    }

    /**
     * Sets the value of Compadvcallmarg
     */
    public void setCompadvcallmarg(java.math.BigDecimal newCompadvcallmarg) {
        setMember("s_comp_advcallmarg", newCompadvcallmarg);
    }

    /**
     * Gets the value of Stdforcesellbuy
     */
    public java.math.BigDecimal getStdforcesellbuy() {
        return getBigDecimal("s_std_forcesellbuy");
    }

    /**
     * Sets the value of Stdforcesellbuy
     */
    public void setStdforcesellbuy(java.math.BigDecimal newStdforcesellbuy) {
        setMember("s_std_forcesellbuy", newStdforcesellbuy);
    }

    /**
     * Gets the value of Compforcesellbuy
     */
    public java.math.BigDecimal getCompforcesellbuy() {
        return getBigDecimal("s_comp_forcesellbuy");
    }

    /**
     * Sets the value of Compforcesellbuy
     */
    public void setCompforcesellbuy(java.math.BigDecimal newCompforcesellbuy) {
        setMember("s_comp_forcesellbuy", newCompforcesellbuy);
    }

    /**
     * Gets the value of Compadvforcesell
     */
    public java.math.BigDecimal getCompadvforcesell() {
        return getBigDecimal("s_comp_advforcesell");
    }

    /**
     * Sets the value of Compadvforcesell
     */
    public void setCompadvforcesell(java.math.BigDecimal newCompadvforcesell) {
        setMember("s_comp_advforcesell", newCompadvforcesell);
    }

    /**
     * Gets the value of Salesproceed
     */
    public java.math.BigDecimal getSalesproceed() {
        return getBigDecimal("s_salesproceed");
    }

    /**
     * Sets the value of Salesproceed
     */
    public void setSalesproceed(java.math.BigDecimal newSalesproceed) {
        setMember("s_salesproceed", newSalesproceed);
    }

    /**
     * Gets the value of Segregamt
     */
    public java.math.BigDecimal getSegregamt() {
        return getBigDecimal("s_segregamt");
    }

    /**
     * Sets the value of Segregamt
     */
    public void setSegregamt(java.math.BigDecimal newSegregamt) {
        setMember("s_segregamt", newSegregamt);
    }

    /**
     * Gets the value of Warrantlineavail
     */
    public java.math.BigDecimal getWarrantlineavail() {
        return getBigDecimal("s_warrantlineavail");
    }

    /**
     * Sets the value of Warrantlineavail
     */
    public void setWarrantlineavail(java.math.BigDecimal newWarrantlineavail) {
        setMember("s_warrantlineavail", newWarrantlineavail);
    }

    /**
     * Gets the value of Arwarrant
     */
    public java.math.BigDecimal getArwarrant() {
        return getBigDecimal("s_ar_warrant");
    }

    /**
     * Sets the value of Arwarrant
     */
    public void setArwarrant(java.math.BigDecimal newArwarrant) {
        setMember("s_ar_warrant", newArwarrant);
    }

    /**
     * Gets the value of Stockcollatamt
     */
    public java.math.BigDecimal getStockcollatamt() {
        return getBigDecimal("s_stockcollatamt");
    }

    /**
     * Sets the value of Stockcollatamt
     */
    public void setStockcollatamt(java.math.BigDecimal newStockcollatamt) {
        setMember("s_stockcollatamt", newStockcollatamt);
    }

    /**
     * Gets the value of Blockloan
     */
    public java.math.BigDecimal getBlockloan() {
        return getBigDecimal("s_blockloan");
    }

    /**
     * Sets the value of Blockloan
     */
    public void setBlockloan(java.math.BigDecimal newBlockloan) {
        setMember("s_blockloan", newBlockloan);
    }

    /**
     * Fetch data.
     */
    @Override
    public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {
        // The base class reads the row first. The setters below then overwrite each listed column
        // with the value taken directly from the ResultSet.
        super.fetchResult(rs);
        // The ResultSet must expose every column named here under the same label. A missing label
        // makes the JDBC getter throw SQLException, and the remaining columns are then left unset.
        setPostdate(rs.getDate("s_postdate"));
        setXchgmkt(rs.getString("s_xchgmkt"));
        setCustacct(rs.getString("s_custacct"));
        setCustcode(rs.getString("s_custcode"));
        setAccount(rs.getString("s_account"));
        // Decimal columns are read as text and converted with stringToBigDecimal instead of
        // rs.getBigDecimal. Any change to that conversion affects every amount column in the same
        // way.
        setPnamt1(stringToBigDecimal(rs.getString("s_pnamt1")));
        setPnamt2(stringToBigDecimal(rs.getString("s_pnamt2")));
        setCollateral1(stringToBigDecimal(rs.getString("s_collateral1")));
        setCollateral2(stringToBigDecimal(rs.getString("s_collateral2")));
        setDebt(stringToBigDecimal(rs.getString("s_debt")));
        setArtrade(stringToBigDecimal(rs.getString("s_ar_trade")));
        setArredeem(stringToBigDecimal(rs.getString("s_ar_redeem")));
        setArmoninterest(stringToBigDecimal(rs.getString("s_ar_moninterest")));
        setAroverdue(stringToBigDecimal(rs.getString("s_ar_overdue")));
        setArcashmarginbuy(stringToBigDecimal(rs.getString("s_ar_cashmarginbuy")));
        setArother(stringToBigDecimal(rs.getString("s_ar_other")));
        setArchqreturn(stringToBigDecimal(rs.getString("s_ar_chqreturn")));
        setAptrade(stringToBigDecimal(rs.getString("s_ap_trade")));
        setMktval(stringToBigDecimal(rs.getString("s_mktval")));
        setMktvalbis(stringToBigDecimal(rs.getString("s_mktval_bis")));
        setMktright(stringToBigDecimal(rs.getString("s_mkt_right")));
        setMktrightbis(stringToBigDecimal(rs.getString("s_mkt_right_bis")));
        setMktpledgef(stringToBigDecimal(rs.getString("s_mkt_pledgef")));
        setMktpledgefbis(stringToBigDecimal(rs.getString("s_mkt_pledgef_bis")));
        setMktpledgem(stringToBigDecimal(rs.getString("s_mkt_pledgem")));
        setMktpledgembis(stringToBigDecimal(rs.getString("s_mkt_pledgem_bis")));
        setPnused(stringToBigDecimal(rs.getString("s_pnused")));
        setUsedcreditline(stringToBigDecimal(rs.getString("s_usedcreditline")));
        setMarginratio(stringToBigDecimal(rs.getString("s_marginratio")));
        setAppcreditline(stringToBigDecimal(rs.getString("s_appcreditline")));
        setStdcreditline(stringToBigDecimal(rs.getString("s_std_creditline")));
        setStdmaxcreditline(stringToBigDecimal(rs.getString("s_std_maxcreditline")));
        setStdlineavailable(stringToBigDecimal(rs.getString("s_std_lineavailable")));
        setStdpncall(stringToBigDecimal(rs.getString("s_std_pncall")));
        setStdpnwithdraw(stringToBigDecimal(rs.getString("s_std_pnwithdraw")));
        setStdforcesell(stringToBigDecimal(rs.getString("s_std_forcesell")));
        setStdcallim(stringToBigDecimal(rs.getString("s_std_callim")));
        setStdsellim(stringToBigDecimal(rs.getString("s_std_sellim")));
        setStdcallmm(stringToBigDecimal(rs.getString("s_std_callmm")));
        setStdsellmm(stringToBigDecimal(rs.getString("s_std_sellmm")));
        setCompcallim(stringToBigDecimal(rs.getString("s_comp_callim")));
        setCompsellim(stringToBigDecimal(rs.getString("s_comp_sellim")));
        setCompcallmm(stringToBigDecimal(rs.getString("s_comp_callmm")));
        setCompsellmm(stringToBigDecimal(rs.getString("s_comp_sellmm")));
        setCompcreditline(stringToBigDecimal(rs.getString("s_comp_creditline")));
        setCompmaxcreditline(stringToBigDecimal(rs.getString("s_comp_maxcreditline")));
        setComplineavailable(stringToBigDecimal(rs.getString("s_comp_lineavailable")));
        setComppncall(stringToBigDecimal(rs.getString("s_comp_pncall")));
        setComppnwithdraw(stringToBigDecimal(rs.getString("s_comp_pnwithdraw")));
        setCompforcesell(stringToBigDecimal(rs.getString("s_comp_forcesell")));
        // CHAR values are passed through as returned by the driver, with no trimming or
        // conversion.
        setLettype(rs.getString("s_lettype"));
        setLetdate(rs.getDate("s_letdate"));
        setLetno(rs.getString("s_letno"));
        setFifoamt(stringToBigDecimal(rs.getString("s_fifoamt")));
        setAmt02(stringToBigDecimal(rs.getString("s_amt02")));
        setMktpledgesell(stringToBigDecimal(rs.getString("s_mkt_pledgesell")));
        setAdvpnused(stringToBigDecimal(rs.getString("s_advpnused")));
        setCashbalance(stringToBigDecimal(rs.getString("s_cashbalance")));
        setAdvcashbalance(stringToBigDecimal(rs.getString("s_advcashbalance")));
        setShortmktval(stringToBigDecimal(rs.getString("s_shortmktval")));
        setEquity(stringToBigDecimal(rs.getString("s_equity")));
        setExcessequity(stringToBigDecimal(rs.getString("s_excessequity")));
        setAdvexcessequity(stringToBigDecimal(rs.getString("s_advexcessequity")));
        setCompadvlineavail(stringToBigDecimal(rs.getString("s_comp_advlineavail")));
        setStdcallmarg(stringToBigDecimal(rs.getString("s_std_callmarg")));
        setCompcallmarg(stringToBigDecimal(rs.getString("s_comp_callmarg")));
        setCompadvcallmarg(stringToBigDecimal(rs.getString("s_comp_advcallmarg")));
        setStdforcesellbuy(stringToBigDecimal(rs.getString("s_std_forcesellbuy")));
        setCompforcesellbuy(stringToBigDecimal(rs.getString("s_comp_forcesellbuy")));
        setCompadvforcesell(stringToBigDecimal(rs.getString("s_comp_advforcesell")));
        setSalesproceed(stringToBigDecimal(rs.getString("s_salesproceed")));
        setSegregamt(stringToBigDecimal(rs.getString("s_segregamt")));
        setWarrantlineavail(stringToBigDecimal(rs.getString("s_warrantlineavail")));
        setArwarrant(stringToBigDecimal(rs.getString("s_ar_warrant")));
        setStockcollatamt(stringToBigDecimal(rs.getString("s_stockcollatamt")));
        setBlockloan(stringToBigDecimal(rs.getString("s_blockloan")));
    }

    /**
     * Assigns the Input Parameters.
     * @param sql an instance of ExecuteStatement.
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception {
        // A null statement is ignored here and no parameter is set. Only this method is protected
        // by the check; insert still passes the same reference to executeUpdate.
        if (sql == null) {
            return;
        }
        // Parameters are bound by name, so the order of these calls does not matter. Every name
        // must still match a column added in initialize.
        sql.setParameter("s_postdate", getPostdate());
        sql.setParameter("s_xchgmkt", getXchgmkt());
        sql.setParameter("s_custacct", getCustacct());
        sql.setParameter("s_custcode", getCustcode());
        sql.setParameter("s_account", getAccount());
        sql.setParameter("s_pnamt1", getPnamt1());
        sql.setParameter("s_pnamt2", getPnamt2());
        sql.setParameter("s_collateral1", getCollateral1());
        sql.setParameter("s_collateral2", getCollateral2());
        sql.setParameter("s_debt", getDebt());
        sql.setParameter("s_ar_trade", getArtrade());
        sql.setParameter("s_ar_redeem", getArredeem());
        sql.setParameter("s_ar_moninterest", getArmoninterest());
        sql.setParameter("s_ar_overdue", getAroverdue());
        sql.setParameter("s_ar_cashmarginbuy", getArcashmarginbuy());
        sql.setParameter("s_ar_other", getArother());
        sql.setParameter("s_ar_chqreturn", getArchqreturn());
        sql.setParameter("s_ap_trade", getAptrade());
        sql.setParameter("s_mktval", getMktval());
        sql.setParameter("s_mktval_bis", getMktvalbis());
        sql.setParameter("s_mkt_right", getMktright());
        sql.setParameter("s_mkt_right_bis", getMktrightbis());
        sql.setParameter("s_mkt_pledgef", getMktpledgef());
        sql.setParameter("s_mkt_pledgef_bis", getMktpledgefbis());
        sql.setParameter("s_mkt_pledgem", getMktpledgem());
        sql.setParameter("s_mkt_pledgem_bis", getMktpledgembis());
        sql.setParameter("s_pnused", getPnused());
        sql.setParameter("s_usedcreditline", getUsedcreditline());
        sql.setParameter("s_marginratio", getMarginratio());
        sql.setParameter("s_appcreditline", getAppcreditline());
        sql.setParameter("s_std_creditline", getStdcreditline());
        sql.setParameter("s_std_maxcreditline", getStdmaxcreditline());
        sql.setParameter("s_std_lineavailable", getStdlineavailable());
        sql.setParameter("s_std_pncall", getStdpncall());
        sql.setParameter("s_std_pnwithdraw", getStdpnwithdraw());
        sql.setParameter("s_std_forcesell", getStdforcesell());
        sql.setParameter("s_std_callim", getStdcallim());
        sql.setParameter("s_std_sellim", getStdsellim());
        sql.setParameter("s_std_callmm", getStdcallmm());
        sql.setParameter("s_std_sellmm", getStdsellmm());
        sql.setParameter("s_comp_callim", getCompcallim());
        sql.setParameter("s_comp_sellim", getCompsellim());
        sql.setParameter("s_comp_callmm", getCompcallmm());
        sql.setParameter("s_comp_sellmm", getCompsellmm());
        sql.setParameter("s_comp_creditline", getCompcreditline());
        sql.setParameter("s_comp_maxcreditline", getCompmaxcreditline());
        sql.setParameter("s_comp_lineavailable", getComplineavailable());
        sql.setParameter("s_comp_pncall", getComppncall());
        sql.setParameter("s_comp_pnwithdraw", getComppnwithdraw());
        sql.setParameter("s_comp_forcesell", getCompforcesell());
        sql.setParameter("s_lettype", getLettype());
        sql.setParameter("s_letdate", getLetdate());
        sql.setParameter("s_letno", getLetno());
        sql.setParameter("s_fifoamt", getFifoamt());
        sql.setParameter("s_amt02", getAmt02());
        sql.setParameter("s_mkt_pledgesell", getMktpledgesell());
        sql.setParameter("s_advpnused", getAdvpnused());
        sql.setParameter("s_cashbalance", getCashbalance());
        sql.setParameter("s_advcashbalance", getAdvcashbalance());
        sql.setParameter("s_shortmktval", getShortmktval());
        sql.setParameter("s_equity", getEquity());
        sql.setParameter("s_excessequity", getExcessequity());
        sql.setParameter("s_advexcessequity", getAdvexcessequity());
        sql.setParameter("s_comp_advlineavail", getCompadvlineavail());
        sql.setParameter("s_std_callmarg", getStdcallmarg());
        sql.setParameter("s_comp_callmarg", getCompcallmarg());
        sql.setParameter("s_comp_advcallmarg", getCompadvcallmarg());
        sql.setParameter("s_std_forcesellbuy", getStdforcesellbuy());
        sql.setParameter("s_comp_forcesellbuy", getCompforcesellbuy());
        sql.setParameter("s_comp_advforcesell", getCompadvforcesell());
        sql.setParameter("s_salesproceed", getSalesproceed());
        sql.setParameter("s_segregamt", getSegregamt());
        sql.setParameter("s_warrantlineavail", getWarrantlineavail());
        sql.setParameter("s_ar_warrant", getArwarrant());
        sql.setParameter("s_stockcollatamt", getStockcollatamt());
        sql.setParameter("s_blockloan", getBlockloan());
    }

    /**
     * Insert Current Settings.
     * @param connection the database connection.
     * @return the update count.
     */
    @Override
    public int insert(Connection connection) throws Exception {
        // The statement is built from the schema registered in initialize, so it must be created
        // before parameters are assigned to it.
        ExecuteStatement sql = createQueryForInsert(connection);
        // Binds the current value of every column, including nulls for members that were never
        // set.
        assignParameters(sql);
        // Returns the update count from the driver for this single-row insert.
        return sql.executeUpdate(connection);
    }

}
