/*
 * A row bean for the ttmg table, built on BeanTable. It declares every column once in initialize
 * with its SQL type and exposes each column through a typed getter and setter keyed by the same
 * column name. fetchResult copies one ResultSet row into the bean through those setters.
 * assignParameters reads the values back through the getters and binds them as named statement
 * parameters. insert and update each build a statement from the base class, bind the parameters
 * and execute it; update first marks the three columns that identify the row.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Holds no fields of its own: every value lives in the member store inherited from BeanTable,
 * reached through the column-name strings declared in initialize, so the same literal names tie
 * schema, accessors, fetching and binding together.
 */
public class TTMGContent extends BeanTable
{
    /**
     * Registers the table name and the full column list with types, then applies defaults; the
     * base initialization runs first so this subclass adds to whatever the base sets up rather
     * than being overwritten by it.
     */
    protected void initialize()
    {
        // Must stay first: the table name, columns and defaults below are layered onto the state
        // the base class prepares here.
        super.initialize();

        // The table name handed to the base class; the insert and update statements built later
        // come from createQueryForInsert and createQueryForUpdate, which have no table argument of
        // their own.
        setTable("ttmg");
        // The first four columns are VARCHAR text fields, and three of them (s_xchgmkt,
        // s_custacct, s_custcode) are the key fields that update marks before building its
        // statement.
        addSchema("s_xchgmkt", Types.VARCHAR);
        addSchema("s_custacct", Types.VARCHAR);
        addSchema("s_custcode", Types.VARCHAR);
        addSchema("s_account", Types.VARCHAR);
        // From here most columns are DECIMAL; the matching getters return BigDecimal and
        // fetchResult routes each through stringToBigDecimal.
        addSchema("s_pnamt1", Types.DECIMAL);
        addSchema("s_pnamt2", Types.DECIMAL);
        addSchema("s_collateral1", Types.DECIMAL);
        addSchema("s_collateral2", Types.DECIMAL);
        addSchema("s_debt", Types.DECIMAL);
        addSchema("s_ar_trade", Types.DECIMAL);
        addSchema("s_ar_redeem", Types.DECIMAL);
        addSchema("s_ar_moninterest", Types.DECIMAL);
        addSchema("s_ar_overdue", Types.DECIMAL);
        addSchema("s_ar_cashmarginbuy", Types.DECIMAL);
        addSchema("s_ar_other", Types.DECIMAL);
        addSchema("s_ar_chqreturn", Types.DECIMAL);
        addSchema("s_ap_trade", Types.DECIMAL);
        addSchema("s_mktval", Types.DECIMAL);
        addSchema("s_mktval_bis", Types.DECIMAL);
        addSchema("s_mkt_right", Types.DECIMAL);
        addSchema("s_mkt_right_bis", Types.DECIMAL);
        addSchema("s_mkt_pledgef", Types.DECIMAL);
        addSchema("s_mkt_pledgef_bis", Types.DECIMAL);
        addSchema("s_mkt_pledgem", Types.DECIMAL);
        addSchema("s_mkt_pledgem_bis", Types.DECIMAL);
        addSchema("s_pnused", Types.DECIMAL);
        addSchema("s_usedcreditline", Types.DECIMAL);
        addSchema("s_marginratio", Types.DECIMAL);
        addSchema("s_appcreditline", Types.DECIMAL);
        addSchema("s_std_creditline", Types.DECIMAL);
        addSchema("s_std_maxcreditline", Types.DECIMAL);
        addSchema("s_std_lineavailable", Types.DECIMAL);
        addSchema("s_std_pncall", Types.DECIMAL);
        addSchema("s_std_pnwithdraw", Types.DECIMAL);
        addSchema("s_std_forcesell", Types.DECIMAL);
        addSchema("s_std_callim", Types.DECIMAL);
        addSchema("s_std_sellim", Types.DECIMAL);
        addSchema("s_std_callmm", Types.DECIMAL);
        addSchema("s_std_sellmm", Types.DECIMAL);
        // The s_comp_ columns mirror the s_std_ ones declared just above (callim, sellim, callmm,
        // sellmm, creditline, maxcreditline, lineavailable, pncall, pnwithdraw, forcesell), which
        // keeps the two groups aligned across schema, accessors, fetch and binding.
        addSchema("s_comp_callim", Types.DECIMAL);
        addSchema("s_comp_sellim", Types.DECIMAL);
        addSchema("s_comp_callmm", Types.DECIMAL);
        addSchema("s_comp_sellmm", Types.DECIMAL);
        addSchema("s_comp_creditline", Types.DECIMAL);
        addSchema("s_comp_maxcreditline", Types.DECIMAL);
        addSchema("s_comp_lineavailable", Types.DECIMAL);
        addSchema("s_comp_pncall", Types.DECIMAL);
        addSchema("s_comp_pnwithdraw", Types.DECIMAL);
        addSchema("s_comp_forcesell", Types.DECIMAL);
        // One of the few non-decimal columns mixed into the middle of the list; s_lettype and
        // s_letno are VARCHAR and read as plain strings.
        addSchema("s_lettype", Types.VARCHAR);
        // The only TIMESTAMP column; its accessors use Timestamp and fetchResult reads it with
        // getTimestamp instead of the string-then-convert path used for decimals.
        addSchema("s_letdate", Types.TIMESTAMP);
        addSchema("s_letno", Types.VARCHAR);
        addSchema("s_fifoamt", Types.DECIMAL);
        addSchema("s_amt02", Types.DECIMAL);
        addSchema("s_mkt_pledgesell", Types.DECIMAL);
        addSchema("s_advpnused", Types.DECIMAL);
        addSchema("s_cashbalance", Types.DECIMAL);
        addSchema("s_advcashbalance", Types.DECIMAL);
        addSchema("s_shortmktval", Types.DECIMAL);
        addSchema("s_equity", Types.DECIMAL);
        addSchema("s_excessequity", Types.DECIMAL);
        addSchema("s_advexcessequity", Types.DECIMAL);
        // s_comp_advlineavail, s_comp_advcallmarg and s_comp_advforcesell are comp_ columns with
        // no s_std_ counterpart, so the two groups are not fully symmetric.
        addSchema("s_comp_advlineavail", Types.DECIMAL);
        addSchema("s_std_callmarg", Types.DECIMAL);
        addSchema("s_comp_callmarg", Types.DECIMAL);
        addSchema("s_comp_advcallmarg", Types.DECIMAL);
        addSchema("s_std_forcesellbuy", Types.DECIMAL);
        addSchema("s_comp_forcesellbuy", Types.DECIMAL);
        addSchema("s_comp_advforcesell", Types.DECIMAL);
        addSchema("s_salesproceed", Types.DECIMAL);
        addSchema("s_segregamt", Types.DECIMAL);
        addSchema("s_warrantlineavail", Types.DECIMAL);
        addSchema("s_ar_warrant", Types.DECIMAL);
        addSchema("s_stockcollatamt", Types.DECIMAL);
        
        // Called only after the last addSchema, so whatever defaults the base class applies see
        // the complete column list; a column registered after this line would not be covered by
        // that call.
        applyDefault();
    }

    /**
     * Each getter reads the member stored under its column name; the value is whatever the last
     * setter or fetchResult placed there, with no conversion in this class.
     */
    public String getXchgmkt()
    {
        return getString("s_xchgmkt");
    }

    /**
     * Each setter stores the value under its column name as given; no validation or trimming
     * happens in this class, so callers supply the final value that later gets bound by
     * assignParameters.
     */
    public void setXchgmkt(String newXchgmkt)
    {
        setMember("s_xchgmkt", newXchgmkt);
    }

    /**
     * s_custacct is one of the three key columns used by update; changing it on a loaded bean
     * changes which row an update targets.
     */
    public String getCustacct()
    {
        return getString("s_custacct");
    }

    public void setCustacct(String newCustacct)
    {
        setMember("s_custacct", newCustacct);
    }

    /**
     * s_custcode is the second key column update relies on, together with s_custacct and
     * s_xchgmkt.
     */
    public String getCustcode()
    {
        return getString("s_custcode");
    }

    public void setCustcode(String newCustcode)
    {
        setMember("s_custcode", newCustcode);
    }

    public String getAccount()
    {
        return getString("s_account");
    }

    public void setAccount(String newAccount)
    {
        setMember("s_account", newAccount);
    }

    /**
     * The numbered pairs (pnamt1 and pnamt2, collateral1 and collateral2) are separate columns
     * with independent accessors; nothing here keeps them in step.
     */
    public BigDecimal getPnamt1()
    {
        return getBigDecimal("s_pnamt1");
    }

    public void setPnamt1(BigDecimal newPnamt1)
    {
        setMember("s_pnamt1", newPnamt1);
    }

    public BigDecimal getPnamt2()
    {
        return getBigDecimal("s_pnamt2");
    }

    public void setPnamt2(BigDecimal newPnamt2)
    {
        setMember("s_pnamt2", newPnamt2);
    }

    public BigDecimal getCollateral1()
    {
        return getBigDecimal("s_collateral1");
    }

    public void setCollateral1(BigDecimal newCollateral1)
    {
        setMember("s_collateral1", newCollateral1);
    }

    public BigDecimal getCollateral2()
    {
        return getBigDecimal("s_collateral2");
    }

    public void setCollateral2(BigDecimal newCollateral2)
    {
        setMember("s_collateral2", newCollateral2);
    }

    public BigDecimal getDebt()
    {
        return getBigDecimal("s_debt");
    }

    public void setDebt(BigDecimal newDebt)
    {
        setMember("s_debt", newDebt);
    }

    /**
     * Accessor names drop the underscores of the column, so getArtrade reads s_ar_trade and
     * getAptrade reads s_ap_trade; trace a value by its column string, not by the accessor name.
     */
    public BigDecimal getArtrade()
    {
        return getBigDecimal("s_ar_trade");
    }

    public void setArtrade(BigDecimal newArtrade)
    {
        setMember("s_ar_trade", newArtrade);
    }

    public BigDecimal getArredeem()
    {
        return getBigDecimal("s_ar_redeem");
    }

    public void setArredeem(BigDecimal newArredeem)
    {
        setMember("s_ar_redeem", newArredeem);
    }

    public BigDecimal getArmoninterest()
    {
        return getBigDecimal("s_ar_moninterest");
    }

    public void setArmoninterest(BigDecimal newArmoninterest)
    {
        setMember("s_ar_moninterest", newArmoninterest);
    }

    public BigDecimal getAroverdue()
    {
        return getBigDecimal("s_ar_overdue");
    }

    public void setAroverdue(BigDecimal newAroverdue)
    {
        setMember("s_ar_overdue", newAroverdue);
    }

    public BigDecimal getArcashmarginbuy()
    {
        return getBigDecimal("s_ar_cashmarginbuy");
    }

    public void setArcashmarginbuy(BigDecimal newArcashmarginbuy)
    {
        setMember("s_ar_cashmarginbuy", newArcashmarginbuy);
    }

    public BigDecimal getArother()
    {
        return getBigDecimal("s_ar_other");
    }

    public void setArother(BigDecimal newArother)
    {
        setMember("s_ar_other", newArother);
    }

    public BigDecimal getArchqreturn()
    {
        return getBigDecimal("s_ar_chqreturn");
    }

    public void setArchqreturn(BigDecimal newArchqreturn)
    {
        setMember("s_ar_chqreturn", newArchqreturn);
    }

    public BigDecimal getAptrade()
    {
        return getBigDecimal("s_ap_trade");
    }

    public void setAptrade(BigDecimal newAptrade)
    {
        setMember("s_ap_trade", newAptrade);
    }

    public BigDecimal getMktval()
    {
        return getBigDecimal("s_mktval");
    }

    public void setMktval(BigDecimal newMktval)
    {
        setMember("s_mktval", newMktval);
    }

    /**
     * Each _bis column is a separate value from its base column (s_mktval versus s_mktval_bis),
     * with its own accessors, fetch line and bound parameter.
     */
    public BigDecimal getMktvalbis()
    {
        return getBigDecimal("s_mktval_bis");
    }

    public void setMktvalbis(BigDecimal newMktvalbis)
    {
        setMember("s_mktval_bis", newMktvalbis);
    }

    public BigDecimal getMktright()
    {
        return getBigDecimal("s_mkt_right");
    }

    public void setMktright(BigDecimal newMktright)
    {
        setMember("s_mkt_right", newMktright);
    }

    public BigDecimal getMktrightbis()
    {
        return getBigDecimal("s_mkt_right_bis");
    }

    public void setMktrightbis(BigDecimal newMktrightbis)
    {
        setMember("s_mkt_right_bis", newMktrightbis);
    }

    public BigDecimal getMktpledgef()
    {
        return getBigDecimal("s_mkt_pledgef");
    }

    public void setMktpledgef(BigDecimal newMktpledgef)
    {
        setMember("s_mkt_pledgef", newMktpledgef);
    }

    public BigDecimal getMktpledgefbis()
    {
        return getBigDecimal("s_mkt_pledgef_bis");
    }

    public void setMktpledgefbis(BigDecimal newMktpledgefbis)
    {
        setMember("s_mkt_pledgef_bis", newMktpledgefbis);
    }

    public BigDecimal getMktpledgem()
    {
        return getBigDecimal("s_mkt_pledgem");
    }

    public void setMktpledgem(BigDecimal newMktpledgem)
    {
        setMember("s_mkt_pledgem", newMktpledgem);
    }

    public BigDecimal getMktpledgembis()
    {
        return getBigDecimal("s_mkt_pledgem_bis");
    }

    public void setMktpledgembis(BigDecimal newMktpledgembis)
    {
        setMember("s_mkt_pledgem_bis", newMktpledgembis);
    }

    public BigDecimal getPnused()
    {
        return getBigDecimal("s_pnused");
    }

    public void setPnused(BigDecimal newPnused)
    {
        setMember("s_pnused", newPnused);
    }

    public BigDecimal getUsedcreditline()
    {
        return getBigDecimal("s_usedcreditline");
    }

    public void setUsedcreditline(BigDecimal newUsedcreditline)
    {
        setMember("s_usedcreditline", newUsedcreditline);
    }

    public BigDecimal getMarginratio()
    {
        return getBigDecimal("s_marginratio");
    }

    public void setMarginratio(BigDecimal newMarginratio)
    {
        setMember("s_marginratio", newMarginratio);
    }

    public BigDecimal getAppcreditline()
    {
        return getBigDecimal("s_appcreditline");
    }

    public void setAppcreditline(BigDecimal newAppcreditline)
    {
        setMember("s_appcreditline", newAppcreditline);
    }

    /**
     * First of the s_std_ accessors; the name keeps std but loses the underscore, so
     * getStdcreditline maps to s_std_creditline.
     */
    public BigDecimal getStdcreditline()
    {
        return getBigDecimal("s_std_creditline");
    }

    public void setStdcreditline(BigDecimal newStdcreditline)
    {
        setMember("s_std_creditline", newStdcreditline);
    }

    public BigDecimal getStdmaxcreditline()
    {
        return getBigDecimal("s_std_maxcreditline");
    }

    public void setStdmaxcreditline(BigDecimal newStdmaxcreditline)
    {
        setMember("s_std_maxcreditline", newStdmaxcreditline);
    }

    public BigDecimal getStdlineavailable()
    {
        return getBigDecimal("s_std_lineavailable");
    }

    public void setStdlineavailable(BigDecimal newStdlineavailable)
    {
        setMember("s_std_lineavailable", newStdlineavailable);
    }

    public BigDecimal getStdpncall()
    {
        return getBigDecimal("s_std_pncall");
    }

    public void setStdpncall(BigDecimal newStdpncall)
    {
        setMember("s_std_pncall", newStdpncall);
    }

    public BigDecimal getStdpnwithdraw()
    {
        return getBigDecimal("s_std_pnwithdraw");
    }

    public void setStdpnwithdraw(BigDecimal newStdpnwithdraw)
    {
        setMember("s_std_pnwithdraw", newStdpnwithdraw);
    }

    public BigDecimal getStdforcesell()
    {
        return getBigDecimal("s_std_forcesell");
    }

    public void setStdforcesell(BigDecimal newStdforcesell)
    {
        setMember("s_std_forcesell", newStdforcesell);
    }

    public BigDecimal getStdcallim()
    {
        return getBigDecimal("s_std_callim");
    }

    public void setStdcallim(BigDecimal newStdcallim)
    {
        setMember("s_std_callim", newStdcallim);
    }

    public BigDecimal getStdsellim()
    {
        return getBigDecimal("s_std_sellim");
    }

    public void setStdsellim(BigDecimal newStdsellim)
    {
        setMember("s_std_sellim", newStdsellim);
    }

    public BigDecimal getStdcallmm()
    {
        return getBigDecimal("s_std_callmm");
    }

    public void setStdcallmm(BigDecimal newStdcallmm)
    {
        setMember("s_std_callmm", newStdcallmm);
    }

    public BigDecimal getStdsellmm()
    {
        return getBigDecimal("s_std_sellmm");
    }

    public void setStdsellmm(BigDecimal newStdsellmm)
    {
        setMember("s_std_sellmm", newStdsellmm);
    }

    /**
     * First of the s_comp_ accessors, mapped the same way: getCompcallim reads s_comp_callim.
     */
    public BigDecimal getCompcallim()
    {
        return getBigDecimal("s_comp_callim");
    }

    public void setCompcallim(BigDecimal newCompcallim)
    {
        setMember("s_comp_callim", newCompcallim);
    }

    public BigDecimal getCompsellim()
    {
        return getBigDecimal("s_comp_sellim");
    }

    public void setCompsellim(BigDecimal newCompsellim)
    {
        setMember("s_comp_sellim", newCompsellim);
    }

    public BigDecimal getCompcallmm()
    {
        return getBigDecimal("s_comp_callmm");
    }

    public void setCompcallmm(BigDecimal newCompcallmm)
    {
        setMember("s_comp_callmm", newCompcallmm);
    }

    public BigDecimal getCompsellmm()
    {
        return getBigDecimal("s_comp_sellmm");
    }

    public void setCompsellmm(BigDecimal newCompsellmm)
    {
        setMember("s_comp_sellmm", newCompsellmm);
    }

    public BigDecimal getCompcreditline()
    {
        return getBigDecimal("s_comp_creditline");
    }

    public void setCompcreditline(BigDecimal newCompcreditline)
    {
        setMember("s_comp_creditline", newCompcreditline);
    }

    public BigDecimal getCompmaxcreditline()
    {
        return getBigDecimal("s_comp_maxcreditline");
    }

    public void setCompmaxcreditline(BigDecimal newCompmaxcreditline)
    {
        setMember("s_comp_maxcreditline", newCompmaxcreditline);
    }

    public BigDecimal getComplineavailable()
    {
        return getBigDecimal("s_comp_lineavailable");
    }

    public void setComplineavailable(BigDecimal newComplineavailable)
    {
        setMember("s_comp_lineavailable", newComplineavailable);
    }

    public BigDecimal getComppncall()
    {
        return getBigDecimal("s_comp_pncall");
    }

    public void setComppncall(BigDecimal newComppncall)
    {
        setMember("s_comp_pncall", newComppncall);
    }

    public BigDecimal getComppnwithdraw()
    {
        return getBigDecimal("s_comp_pnwithdraw");
    }

    public void setComppnwithdraw(BigDecimal newComppnwithdraw)
    {
        setMember("s_comp_pnwithdraw", newComppnwithdraw);
    }

    public BigDecimal getCompforcesell()
    {
        return getBigDecimal("s_comp_forcesell");
    }

    public void setCompforcesell(BigDecimal newCompforcesell)
    {
        setMember("s_comp_forcesell", newCompforcesell);
    }

    public String getLettype()
    {
        return getString("s_lettype");
    }

    public void setLettype(String newLettype)
    {
        setMember("s_lettype", newLettype);
    }

    /**
     * Returns a java.sql.Timestamp, matching the TIMESTAMP type given to this column in initialize
     * and the getTimestamp call in fetchResult.
     */
    public Timestamp getLetdate()
    {
        return getTimestamp("s_letdate");
    }

    public void setLetdate(Timestamp newLetdate)
    {
        setMember("s_letdate", newLetdate);
    }

    public String getLetno()
    {
        return getString("s_letno");
    }

    public void setLetno(String newLetno)
    {
        setMember("s_letno", newLetno);
    }

    public BigDecimal getFifoamt()
    {
        return getBigDecimal("s_fifoamt");
    }

    public void setFifoamt(BigDecimal newFifoamt)
    {
        setMember("s_fifoamt", newFifoamt);
    }

    /**
     * Returns s_amt02 as stored; the accessor name keeps the digits of the column name.
     */
    public BigDecimal getAmt02()
    {
        return getBigDecimal("s_amt02");
    }

    public void setAmt02(BigDecimal newAmt02)
    {
        setMember("s_amt02", newAmt02);
    }

    public BigDecimal getMktpledgesell()
    {
        return getBigDecimal("s_mkt_pledgesell");
    }

    public void setMktpledgesell(BigDecimal newMktpledgesell)
    {
        setMember("s_mkt_pledgesell", newMktpledgesell);
    }

    public BigDecimal getAdvpnused()
    {
        return getBigDecimal("s_advpnused");
    }

    public void setAdvpnused(BigDecimal newAdvpnused)
    {
        setMember("s_advpnused", newAdvpnused);
    }

    public BigDecimal getCashbalance()
    {
        return getBigDecimal("s_cashbalance");
    }

    public void setCashbalance(BigDecimal newCashbalance)
    {
        setMember("s_cashbalance", newCashbalance);
    }

    public BigDecimal getAdvcashbalance()
    {
        return getBigDecimal("s_advcashbalance");
    }

    public void setAdvcashbalance(BigDecimal newAdvcashbalance)
    {
        setMember("s_advcashbalance", newAdvcashbalance);
    }

    public BigDecimal getShortmktval()
    {
        return getBigDecimal("s_shortmktval");
    }

    public void setShortmktval(BigDecimal newShortmktval)
    {
        setMember("s_shortmktval", newShortmktval);
    }

    public BigDecimal getEquity()
    {
        return getBigDecimal("s_equity");
    }

    public void setEquity(BigDecimal newEquity)
    {
        setMember("s_equity", newEquity);
    }

    public BigDecimal getExcessequity()
    {
        return getBigDecimal("s_excessequity");
    }

    public void setExcessequity(BigDecimal newExcessequity)
    {
        setMember("s_excessequity", newExcessequity);
    }

    public BigDecimal getAdvexcessequity()
    {
        return getBigDecimal("s_advexcessequity");
    }

    public void setAdvexcessequity(BigDecimal newAdvexcessequity)
    {
        setMember("s_advexcessequity", newAdvexcessequity);
    }

    /**
     * Accessor for s_comp_advlineavail, one of the three adv columns that exist only in the comp_
     * group.
     */
    public BigDecimal getCompadvlineavail()
    {
        return getBigDecimal("s_comp_advlineavail");
    }

    public void setCompadvlineavail(BigDecimal newCompadvlineavail)
    {
        setMember("s_comp_advlineavail", newCompadvlineavail);
    }

    public BigDecimal getStdcallmarg()
    {
        return getBigDecimal("s_std_callmarg");
    }

    public void setStdcallmarg(BigDecimal newStdcallmarg)
    {
        setMember("s_std_callmarg", newStdcallmarg);
    }

    public BigDecimal getCompcallmarg()
    {
        return getBigDecimal("s_comp_callmarg");
    }

    public void setCompcallmarg(BigDecimal newCompcallmarg)
    {
        setMember("s_comp_callmarg", newCompcallmarg);
    }

    public BigDecimal getCompadvcallmarg()
    {
        return getBigDecimal("s_comp_advcallmarg");
    }

    public void setCompadvcallmarg(BigDecimal newCompadvcallmarg)
    {
        setMember("s_comp_advcallmarg", newCompadvcallmarg);
    }

    /**
     * s_std_forcesellbuy and s_comp_forcesellbuy are columns distinct from s_std_forcesell and
     * s_comp_forcesell; each pair member has its own accessors and must be kept apart when
     * editing.
     */
    public BigDecimal getStdforcesellbuy()
    {
        return getBigDecimal("s_std_forcesellbuy");
    }

    public void setStdforcesellbuy(BigDecimal newStdforcesellbuy)
    {
        setMember("s_std_forcesellbuy", newStdforcesellbuy);
    }

    public BigDecimal getCompforcesellbuy()
    {
        return getBigDecimal("s_comp_forcesellbuy");
    }

    public void setCompforcesellbuy(BigDecimal newCompforcesellbuy)
    {
        setMember("s_comp_forcesellbuy", newCompforcesellbuy);
    }

    public BigDecimal getCompadvforcesell()
    {
        return getBigDecimal("s_comp_advforcesell");
    }

    public void setCompadvforcesell(BigDecimal newCompadvforcesell)
    {
        setMember("s_comp_advforcesell", newCompadvforcesell);
    }

    public BigDecimal getSalesproceed()
    {
        return getBigDecimal("s_salesproceed");
    }

    public void setSalesproceed(BigDecimal newSalesproceed)
    {
        setMember("s_salesproceed", newSalesproceed);
    }

    public BigDecimal getSegregamt()
    {
        return getBigDecimal("s_segregamt");
    }

    public void setSegregamt(BigDecimal newSegregamt)
    {
        setMember("s_segregamt", newSegregamt);
    }

    public BigDecimal getWarrantlineavail()
    {
        return getBigDecimal("s_warrantlineavail");
    }

    public void setWarrantlineavail(BigDecimal newWarrantlineavail)
    {
        setMember("s_warrantlineavail", newWarrantlineavail);
    }

    public BigDecimal getArwarrant()
    {
        return getBigDecimal("s_ar_warrant");
    }

    public void setArwarrant(BigDecimal newArwarrant)
    {
        setMember("s_ar_warrant", newArwarrant);
    }

    /**
     * The last column registered in initialize; a new column added after it needs a matching
     * addSchema entry, getter and setter, a fetchResult line and an assignParameters line, or it
     * will be missing from reads or writes.
     */
    public BigDecimal getStockcollatamt()
    {
        return getBigDecimal("s_stockcollatamt");
    }

    public void setStockcollatamt(BigDecimal newStockcollatamt)
    {
        setMember("s_stockcollatamt", newStockcollatamt);
    }

    /**
     * Copies the current row of rs into this bean, one setter per column in the same order as
     * initialize. It does not move the cursor, so the caller must already be positioned on a row.
     * Every column listed must be present in the query's select list: JDBC getString and
     * getTimestamp throw SQLException for an unknown column label, so a narrower query cannot use
     * this method.
     */
    public void fetchResult(ResultSet rs) throws SQLException
    {
        // Lets the base class read its own part of the row first; the column setters below then
        // overwrite the members for these names.
        super.fetchResult(rs);
        // Text columns go straight from getString into the setters, so an SQL NULL arrives as a
        // Java null member.
        setXchgmkt(rs.getString("s_xchgmkt"));
        setCustacct(rs.getString("s_custacct"));
        setCustcode(rs.getString("s_custcode"));
        setAccount(rs.getString("s_account"));
        // Decimal columns are fetched as text and converted by stringToBigDecimal rather than with
        // rs.getBigDecimal, so whatever that helper does with null or blank text applies to every
        // numeric column alike.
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
        // The two VARCHAR columns here sit between decimal ones, matching their position in
        // initialize.
        setLettype(rs.getString("s_lettype"));
        // Read with getTimestamp, which yields null for an SQL NULL rather than going through the
        // decimal conversion helper.
        setLetdate(rs.getTimestamp("s_letdate"));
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
        // Last column read; keep this list in the same order as initialize so a missing column is
        // easy to spot when the lists are compared.
        setStockcollatamt(stringToBigDecimal(rs.getString("s_stockcollatamt")));
    }

    /**
     * Binds every column value to a named parameter on sql, drawing each value from its getter, so
     * the statement receives exactly what the bean currently holds. insert and update both reuse
     * it, and neither has binding code of its own.
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception
    {
        // A null statement makes this method return without binding anything.
        if (sql == null) return;
        // Each parameter name is the column string registered in initialize; a mismatch between
        // the two lists would leave a column unbound or bind a name the statement does not use.
        sql.setParameter("s_xchgmkt", this.getXchgmkt());
        sql.setParameter("s_custacct", this.getCustacct());
        sql.setParameter("s_custcode", this.getCustcode());
        sql.setParameter("s_account", this.getAccount());
        // Decimal values are bound as BigDecimal objects taken directly from the getters, with no
        // rounding or scaling here.
        sql.setParameter("s_pnamt1", this.getPnamt1());
        sql.setParameter("s_pnamt2", this.getPnamt2());
        sql.setParameter("s_collateral1", this.getCollateral1());
        sql.setParameter("s_collateral2", this.getCollateral2());
        sql.setParameter("s_debt", this.getDebt());
        sql.setParameter("s_ar_trade", this.getArtrade());
        sql.setParameter("s_ar_redeem", this.getArredeem());
        sql.setParameter("s_ar_moninterest", this.getArmoninterest());
        sql.setParameter("s_ar_overdue", this.getAroverdue());
        sql.setParameter("s_ar_cashmarginbuy", this.getArcashmarginbuy());
        sql.setParameter("s_ar_other", this.getArother());
        sql.setParameter("s_ar_chqreturn", this.getArchqreturn());
        sql.setParameter("s_ap_trade", this.getAptrade());
        sql.setParameter("s_mktval", this.getMktval());
        sql.setParameter("s_mktval_bis", this.getMktvalbis());
        sql.setParameter("s_mkt_right", this.getMktright());
        sql.setParameter("s_mkt_right_bis", this.getMktrightbis());
        sql.setParameter("s_mkt_pledgef", this.getMktpledgef());
        sql.setParameter("s_mkt_pledgef_bis", this.getMktpledgefbis());
        sql.setParameter("s_mkt_pledgem", this.getMktpledgem());
        sql.setParameter("s_mkt_pledgem_bis", this.getMktpledgembis());
        sql.setParameter("s_pnused", this.getPnused());
        sql.setParameter("s_usedcreditline", this.getUsedcreditline());
        sql.setParameter("s_marginratio", this.getMarginratio());
        sql.setParameter("s_appcreditline", this.getAppcreditline());
        sql.setParameter("s_std_creditline", this.getStdcreditline());
        sql.setParameter("s_std_maxcreditline", this.getStdmaxcreditline());
        sql.setParameter("s_std_lineavailable", this.getStdlineavailable());
        sql.setParameter("s_std_pncall", this.getStdpncall());
        sql.setParameter("s_std_pnwithdraw", this.getStdpnwithdraw());
        sql.setParameter("s_std_forcesell", this.getStdforcesell());
        sql.setParameter("s_std_callim", this.getStdcallim());
        sql.setParameter("s_std_sellim", this.getStdsellim());
        sql.setParameter("s_std_callmm", this.getStdcallmm());
        sql.setParameter("s_std_sellmm", this.getStdsellmm());
        sql.setParameter("s_comp_callim", this.getCompcallim());
        sql.setParameter("s_comp_sellim", this.getCompsellim());
        sql.setParameter("s_comp_callmm", this.getCompcallmm());
        sql.setParameter("s_comp_sellmm", this.getCompsellmm());
        sql.setParameter("s_comp_creditline", this.getCompcreditline());
        sql.setParameter("s_comp_maxcreditline", this.getCompmaxcreditline());
        sql.setParameter("s_comp_lineavailable", this.getComplineavailable());
        sql.setParameter("s_comp_pncall", this.getComppncall());
        sql.setParameter("s_comp_pnwithdraw", this.getComppnwithdraw());
        sql.setParameter("s_comp_forcesell", this.getCompforcesell());
        sql.setParameter("s_lettype", this.getLettype());
        // The timestamp column is bound as a Timestamp object, the same type the setter and
        // fetchResult use.
        sql.setParameter("s_letdate", this.getLetdate());
        sql.setParameter("s_letno", this.getLetno());
        sql.setParameter("s_fifoamt", this.getFifoamt());
        sql.setParameter("s_amt02", this.getAmt02());
        sql.setParameter("s_mkt_pledgesell", this.getMktpledgesell());
        sql.setParameter("s_advpnused", this.getAdvpnused());
        sql.setParameter("s_cashbalance", this.getCashbalance());
        sql.setParameter("s_advcashbalance", this.getAdvcashbalance());
        sql.setParameter("s_shortmktval", this.getShortmktval());
        sql.setParameter("s_equity", this.getEquity());
        sql.setParameter("s_excessequity", this.getExcessequity());
        sql.setParameter("s_advexcessequity", this.getAdvexcessequity());
        sql.setParameter("s_comp_advlineavail", this.getCompadvlineavail());
        sql.setParameter("s_std_callmarg", this.getStdcallmarg());
        sql.setParameter("s_comp_callmarg", this.getCompcallmarg());
        sql.setParameter("s_comp_advcallmarg", this.getCompadvcallmarg());
        sql.setParameter("s_std_forcesellbuy", this.getStdforcesellbuy());
        sql.setParameter("s_comp_forcesellbuy", this.getCompforcesellbuy());
        sql.setParameter("s_comp_advforcesell", this.getCompadvforcesell());
        sql.setParameter("s_salesproceed", this.getSalesproceed());
        sql.setParameter("s_segregamt", this.getSegregamt());
        sql.setParameter("s_warrantlineavail", this.getWarrantlineavail());
        sql.setParameter("s_ar_warrant", this.getArwarrant());
        // Final binding; key columns are bound like any other column, so update sends the key
        // values from the bean as well as the changed ones.
        sql.setParameter("s_stockcollatamt", this.getStockcollatamt());
    }

    /**
     * Inserts the bean as a new row: the base class builds the insert statement, all columns are
     * bound, and the count reported by executeUpdate is returned unchanged to the caller.
     */
    public int insert(Connection connection) throws Exception
    {
        // The statement comes from the base class; the connection is passed both here and to
        // executeUpdate, so both steps must use the same open connection.
        ExecuteStatement sql = createQueryForInsert(connection);
        assignParameters(sql);
        // The return value is whatever count executeUpdate reports; this method does not check it.
        return sql.executeUpdate(connection);
    }

    /**
     * Updates the existing row that matches the bean's current key values. It marks the key
     * columns, builds the statement, binds every column and returns the count from executeUpdate,
     * so a zero count means no row matched the keys.
     */
    public int update(Connection connection) throws Exception
    {
        // Key columns are marked on every call, before the statement is built, so
        // createQueryForUpdate runs with them already set; insert does not mark any.
        setKeyField("s_custacct");
        setKeyField("s_custcode");
        setKeyField("s_xchgmkt");
        // Built only after the keys are set; moving this above the setKeyField calls would build
        // the statement before any key column is marked.
        ExecuteStatement sql = createQueryForUpdate(connection);
        // The same full binding as insert is used, so the key values bound here are the bean's
        // current s_custacct, s_custcode and s_xchgmkt.
        assignParameters(sql);
        return sql.executeUpdate(connection);
    }
}
