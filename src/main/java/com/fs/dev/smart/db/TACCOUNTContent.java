/*
 * Maps rows of the taccount table onto a bean with 56 columns, each stored under an s_-prefixed
 * key and reached through its own typed getter and setter. initialize registers every key with a
 * type code. The accessors, obtain, fetchResult and assignParameters all repeat the same key
 * strings, so renaming a column means changing it in all of them. Data comes in from another bean
 * through obtain or from a JDBC row through fetchResult. It goes out through assignParameters,
 * which binds each stored value to a named parameter of the insert statement. collect turns each
 * row of the collect query into a new instance passed to add, and insert writes the current
 * instance and returns the update count.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanData;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Map;

/**
 * Column values live in the inherited member store, not in Java fields, so every accessor is a
 * lookup by key string; the compiler does not catch a misspelled key.
 */
public class TACCOUNTContent extends BeanData {

    @Override
    protected void initialize() {
        // The base initialize runs first, so whatever it prepares is in place before this class
        // adds its table name and columns.
        super.initialize();
        // This class writes no SQL text itself; it supplies the table name, the column keys and
        // the parameter values, and the statements come from createQueryForInsert and
        // createQueryForCollect.
        setTable("taccount");
        // Each key's type code matches how the column is read back: 1 for the columns read with
        // getString, 91 for the eight read with getDate, and 3 for the two read with
        // getBigDecimal. For example, s_opendate is registered with 91, and its accessors use
        // getDate and java.sql.Date.
        addSchema("s_customer", 1);
        addSchema("s_frontcusttype", 1);
        addSchema("s_checkdgt", 1);
        addSchema("s_titlecode", 1);
        addSchema("s_custstatus", 1);
        addSchema("s_subtype", 1);
        addSchema("s_custgroup", 1);
        addSchema("s_custodianflag", 1);
        addSchema("s_custodianid", 1);
        addSchema("s_nationcode", 1);
        addSchema("s_personcode", 1);
        addSchema("s_staffflag", 1);
        addSchema("s_department", 1);
        addSchema("s_institutetype", 1);
        addSchema("s_clienttype", 1);
        addSchema("s_groupname", 1);
        addSchema("s_dcterm", 1);
        addSchema("s_subledger", 1);
        addSchema("s_custtype", 1);
        // A new date column needs code 91 here, and also getDate, asDate and rs.getDate in the
        // methods below, to stay consistent with the existing date columns.
        addSchema("s_opendate", 91);
        addSchema("s_closedate", 91);
        addSchema("s_frontaccount", 1);
        addSchema("s_account", 1);
        addSchema("s_product", 1);
        addSchema("s_xchgmkt", 1);
        addSchema("s_accounttype", 1);
        addSchema("s_custcode", 1);
        addSchema("s_custacct", 1);
        addSchema("s_acctstatus", 1);
        addSchema("s_credittypegroup", 1);
        addSchema("s_credittype", 1);
        addSchema("s_cashcreditflag", 1);
        addSchema("s_creditlineflag", 1);
        // The two credit line amounts are the only decimal columns; they are handled as BigDecimal
        // everywhere below, and fetchResult parses them from text rather than reading a JDBC
        // decimal.
        addSchema("s_appcreditline", 3);
        addSchema("s_sellcreditline", 3);
        addSchema("s_apprdate", 91);
        addSchema("s_lineeffective", 91);
        addSchema("s_lineexpire", 91);
        addSchema("s_lasttradedate", 91);
        addSchema("s_mktid", 1);
        addSchema("s_branch", 1);
        addSchema("s_settleid", 1);
        addSchema("s_effdate", 91);
        addSchema("s_enddate", 91);
        addSchema("s_buycrincap", 1);
        addSchema("s_enablebuy", 1);
        addSchema("s_enablesell", 1);
        addSchema("s_enabledeposit", 1);
        addSchema("s_enablewithdraw", 1);
        addSchema("s_userid", 1);
        addSchema("s_status", 1);
        addSchema("s_userbranch", 1);
        addSchema("s_deptcode", 1);
        addSchema("s_divcode", 1);
        addSchema("s_lockflag", 1);
        addSchema("s_teamid", 1);
    }

    @Override
    public String fetchVersion() {
        // The base class's text is followed by this class; StringBuilder.append(Object) uses
        // Class.toString, so the added text is "class
        // com.fs.dev.smart.db.TACCOUNTContent=$Revision$" plus a newline. String.valueOf turns a
        // null base result into the text "null" instead of throwing.
        return new StringBuilder(String.valueOf(super.fetchVersion())).append(TACCOUNTContent.class).append("=$Revision$\n").toString();
    }

    /**
     * Each getter reads the inherited store under the key registered in initialize, and each
     * setter writes under that same key; this class checks nothing itself, so whatever setMember
     * accepts, including null, is stored as given.
     */
    public String getCustomer() {
        return getString("s_customer");
    }

    public void setCustomer(String newCustomer) {
        setMember("s_customer", newCustomer);
    }

    public String getFrontcusttype() {
        return getString("s_frontcusttype");
    }

    public void setFrontcusttype(String newFrontcusttype) {
        setMember("s_frontcusttype", newFrontcusttype);
    }

    public String getCheckdgt() {
        return getString("s_checkdgt");
    }

    public void setCheckdgt(String newCheckdgt) {
        setMember("s_checkdgt", newCheckdgt);
    }

    public String getTitlecode() {
        return getString("s_titlecode");
    }

    public void setTitlecode(String newTitlecode) {
        setMember("s_titlecode", newTitlecode);
    }

    public String getCuststatus() {
        return getString("s_custstatus");
    }

    public void setCuststatus(String newCuststatus) {
        setMember("s_custstatus", newCuststatus);
    }

    public String getSubtype() {
        return getString("s_subtype");
    }

    public void setSubtype(String newSubtype) {
        setMember("s_subtype", newSubtype);
    }

    public String getCustgroup() {
        return getString("s_custgroup");
    }

    public void setCustgroup(String newCustgroup) {
        setMember("s_custgroup", newCustgroup);
    }

    public String getCustodianflag() {
        return getString("s_custodianflag");
    }

    public void setCustodianflag(String newCustodianflag) {
        setMember("s_custodianflag", newCustodianflag);
    }

    public String getCustodianid() {
        return getString("s_custodianid");
    }

    public void setCustodianid(String newCustodianid) {
        setMember("s_custodianid", newCustodianid);
    }

    public String getNationcode() {
        return getString("s_nationcode");
    }

    public void setNationcode(String newNationcode) {
        setMember("s_nationcode", newNationcode);
    }

    public String getPersoncode() {
        return getString("s_personcode");
    }

    public void setPersoncode(String newPersoncode) {
        setMember("s_personcode", newPersoncode);
    }

    public String getStaffflag() {
        return getString("s_staffflag");
    }

    public void setStaffflag(String newStaffflag) {
        setMember("s_staffflag", newStaffflag);
    }

    public String getDepartment() {
        return getString("s_department");
    }

    public void setDepartment(String newDepartment) {
        setMember("s_department", newDepartment);
    }

    public String getInstitutetype() {
        return getString("s_institutetype");
    }

    public void setInstitutetype(String newInstitutetype) {
        setMember("s_institutetype", newInstitutetype);
    }

    public String getClienttype() {
        return getString("s_clienttype");
    }

    public void setClienttype(String newClienttype) {
        setMember("s_clienttype", newClienttype);
    }

    public String getGroupname() {
        return getString("s_groupname");
    }

    public void setGroupname(String newGroupname) {
        setMember("s_groupname", newGroupname);
    }

    public String getDcterm() {
        return getString("s_dcterm");
    }

    public void setDcterm(String newDcterm) {
        setMember("s_dcterm", newDcterm);
    }

    public String getSubledger() {
        return getString("s_subledger");
    }

    public void setSubledger(String newSubledger) {
        setMember("s_subledger", newSubledger);
    }

    public String getCusttype() {
        return getString("s_custtype");
    }

    public void setCusttype(String newCusttype) {
        setMember("s_custtype", newCusttype);
    }

    /**
     * Date columns are typed java.sql.Date throughout, which is what ResultSet.getDate returns in
     * fetchResult, so no conversion happens between reading a row and binding it for insert.
     */
    public java.sql.Date getOpendate() {
        return getDate("s_opendate");
    }

    public void setOpendate(java.sql.Date newOpendate) {
        setMember("s_opendate", newOpendate);
    }

    public java.sql.Date getClosedate() {
        return getDate("s_closedate");
    }

    public void setClosedate(java.sql.Date newClosedate) {
        setMember("s_closedate", newClosedate);
    }

    public String getFrontaccount() {
        return getString("s_frontaccount");
    }

    public void setFrontaccount(String newFrontaccount) {
        setMember("s_frontaccount", newFrontaccount);
    }

    public String getAccount() {
        return getString("s_account");
    }

    public void setAccount(String newAccount) {
        setMember("s_account", newAccount);
    }

    public String getProduct() {
        return getString("s_product");
    }

    public void setProduct(String newProduct) {
        setMember("s_product", newProduct);
    }

    public String getXchgmkt() {
        return getString("s_xchgmkt");
    }

    public void setXchgmkt(String newXchgmkt) {
        setMember("s_xchgmkt", newXchgmkt);
    }

    public String getAccounttype() {
        return getString("s_accounttype");
    }

    public void setAccounttype(String newAccounttype) {
        setMember("s_accounttype", newAccounttype);
    }

    public String getCustcode() {
        return getString("s_custcode");
    }

    public void setCustcode(String newCustcode) {
        setMember("s_custcode", newCustcode);
    }

    public String getCustacct() {
        return getString("s_custacct");
    }

    public void setCustacct(String newCustacct) {
        setMember("s_custacct", newCustacct);
    }

    public String getAcctstatus() {
        return getString("s_acctstatus");
    }

    public void setAcctstatus(String newAcctstatus) {
        setMember("s_acctstatus", newAcctstatus);
    }

    public String getCredittypegroup() {
        return getString("s_credittypegroup");
    }

    public void setCredittypegroup(String newCredittypegroup) {
        setMember("s_credittypegroup", newCredittypegroup);
    }

    public String getCredittype() {
        return getString("s_credittype");
    }

    public void setCredittype(String newCredittype) {
        setMember("s_credittype", newCredittype);
    }

    public String getCashcreditflag() {
        return getString("s_cashcreditflag");
    }

    public void setCashcreditflag(String newCashcreditflag) {
        setMember("s_cashcreditflag", newCashcreditflag);
    }

    public String getCreditlineflag() {
        return getString("s_creditlineflag");
    }

    public void setCreditlineflag(String newCreditlineflag) {
        setMember("s_creditlineflag", newCreditlineflag);
    }

    /**
     * The credit line amounts stay BigDecimal from fetchResult through to assignParameters, so
     * they are never converted to a binary floating type on the way.
     */
    public BigDecimal getAppcreditline() {
        return getBigDecimal("s_appcreditline");
    }

    public void setAppcreditline(BigDecimal newAppcreditline) {
        setMember("s_appcreditline", newAppcreditline);
    }

    public BigDecimal getSellcreditline() {
        return getBigDecimal("s_sellcreditline");
    }

    public void setSellcreditline(BigDecimal newSellcreditline) {
        setMember("s_sellcreditline", newSellcreditline);
    }

    public java.sql.Date getApprdate() {
        return getDate("s_apprdate");
    }

    public void setApprdate(java.sql.Date newApprdate) {
        setMember("s_apprdate", newApprdate);
    }

    public java.sql.Date getLineeffective() {
        return getDate("s_lineeffective");
    }

    public void setLineeffective(java.sql.Date newLineeffective) {
        setMember("s_lineeffective", newLineeffective);
    }

    public java.sql.Date getLineexpire() {
        return getDate("s_lineexpire");
    }

    public void setLineexpire(java.sql.Date newLineexpire) {
        setMember("s_lineexpire", newLineexpire);
    }

    public java.sql.Date getLasttradedate() {
        return getDate("s_lasttradedate");
    }

    public void setLasttradedate(java.sql.Date newLasttradedate) {
        setMember("s_lasttradedate", newLasttradedate);
    }

    public String getMktid() {
        return getString("s_mktid");
    }

    public void setMktid(String newMktid) {
        setMember("s_mktid", newMktid);
    }

    public String getBranch() {
        return getString("s_branch");
    }

    public void setBranch(String newBranch) {
        setMember("s_branch", newBranch);
    }

    public String getSettleid() {
        return getString("s_settleid");
    }

    public void setSettleid(String newSettleid) {
        setMember("s_settleid", newSettleid);
    }

    public java.sql.Date getEffdate() {
        return getDate("s_effdate");
    }

    public void setEffdate(java.sql.Date newEffdate) {
        setMember("s_effdate", newEffdate);
    }

    public java.sql.Date getEnddate() {
        return getDate("s_enddate");
    }

    public void setEnddate(java.sql.Date newEnddate) {
        setMember("s_enddate", newEnddate);
    }

    public String getBuycrincap() {
        return getString("s_buycrincap");
    }

    public void setBuycrincap(String newBuycrincap) {
        setMember("s_buycrincap", newBuycrincap);
    }

    /**
     * The enable flags are plain strings; this class gives their values no meaning and never
     * compares them.
     */
    public String getEnablebuy() {
        return getString("s_enablebuy");
    }

    public void setEnablebuy(String newEnablebuy) {
        setMember("s_enablebuy", newEnablebuy);
    }

    public String getEnablesell() {
        return getString("s_enablesell");
    }

    public void setEnablesell(String newEnablesell) {
        setMember("s_enablesell", newEnablesell);
    }

    public String getEnabledeposit() {
        return getString("s_enabledeposit");
    }

    public void setEnabledeposit(String newEnabledeposit) {
        setMember("s_enabledeposit", newEnabledeposit);
    }

    public String getEnablewithdraw() {
        return getString("s_enablewithdraw");
    }

    public void setEnablewithdraw(String newEnablewithdraw) {
        setMember("s_enablewithdraw", newEnablewithdraw);
    }

    public String getUserid() {
        return getString("s_userid");
    }

    public void setUserid(String newUserid) {
        setMember("s_userid", newUserid);
    }

    public String getStatus() {
        return getString("s_status");
    }

    public void setStatus(String newStatus) {
        setMember("s_status", newStatus);
    }

    public String getUserbranch() {
        return getString("s_userbranch");
    }

    public void setUserbranch(String newUserbranch) {
        setMember("s_userbranch", newUserbranch);
    }

    public String getDeptcode() {
        return getString("s_deptcode");
    }

    public void setDeptcode(String newDeptcode) {
        setMember("s_deptcode", newDeptcode);
    }

    public String getDivcode() {
        return getString("s_divcode");
    }

    public void setDivcode(String newDivcode) {
        setMember("s_divcode", newDivcode);
    }

    public String getLockflag() {
        return getString("s_lockflag");
    }

    public void setLockflag(String newLockflag) {
        setMember("s_lockflag", newLockflag);
    }

    public String getTeamid() {
        return getString("s_teamid");
    }

    public void setTeamid(String newTeamid) {
        setMember("s_teamid", newTeamid);
    }

    /**
     * Copies every column from another bean. mapper turns each column key into the name the source
     * uses, getFieldByName fetches that field, and asString, asDate or asBigDecimal converts it to
     * the type the setter takes.
     */
    @Override
    public boolean obtain(BeanSchemaInterface bean) throws Exception {
        // With a null source nothing is copied and the base class handles the call directly, so
        // the lines below never run against a null bean.
        if (bean == null) return super.obtain(bean);
        // Columns are set one at a time in schema order. If a lookup or conversion throws partway
        // through, the earlier columns already hold the new values and the later ones keep their
        // old values.
        setCustomer(bean.getFieldByName(mapper("s_customer")).asString());
        setFrontcusttype(bean.getFieldByName(mapper("s_frontcusttype")).asString());
        setCheckdgt(bean.getFieldByName(mapper("s_checkdgt")).asString());
        setTitlecode(bean.getFieldByName(mapper("s_titlecode")).asString());
        setCuststatus(bean.getFieldByName(mapper("s_custstatus")).asString());
        setSubtype(bean.getFieldByName(mapper("s_subtype")).asString());
        setCustgroup(bean.getFieldByName(mapper("s_custgroup")).asString());
        setCustodianflag(bean.getFieldByName(mapper("s_custodianflag")).asString());
        setCustodianid(bean.getFieldByName(mapper("s_custodianid")).asString());
        setNationcode(bean.getFieldByName(mapper("s_nationcode")).asString());
        setPersoncode(bean.getFieldByName(mapper("s_personcode")).asString());
        setStaffflag(bean.getFieldByName(mapper("s_staffflag")).asString());
        setDepartment(bean.getFieldByName(mapper("s_department")).asString());
        setInstitutetype(bean.getFieldByName(mapper("s_institutetype")).asString());
        setClienttype(bean.getFieldByName(mapper("s_clienttype")).asString());
        setGroupname(bean.getFieldByName(mapper("s_groupname")).asString());
        setDcterm(bean.getFieldByName(mapper("s_dcterm")).asString());
        setSubledger(bean.getFieldByName(mapper("s_subledger")).asString());
        setCusttype(bean.getFieldByName(mapper("s_custtype")).asString());
        // Dates go through asDate and the amounts through asBigDecimal, so the stored values match
        // the type codes registered in initialize.
        setOpendate(bean.getFieldByName(mapper("s_opendate")).asDate());
        setClosedate(bean.getFieldByName(mapper("s_closedate")).asDate());
        setFrontaccount(bean.getFieldByName(mapper("s_frontaccount")).asString());
        setAccount(bean.getFieldByName(mapper("s_account")).asString());
        setProduct(bean.getFieldByName(mapper("s_product")).asString());
        setXchgmkt(bean.getFieldByName(mapper("s_xchgmkt")).asString());
        setAccounttype(bean.getFieldByName(mapper("s_accounttype")).asString());
        setCustcode(bean.getFieldByName(mapper("s_custcode")).asString());
        setCustacct(bean.getFieldByName(mapper("s_custacct")).asString());
        setAcctstatus(bean.getFieldByName(mapper("s_acctstatus")).asString());
        setCredittypegroup(bean.getFieldByName(mapper("s_credittypegroup")).asString());
        setCredittype(bean.getFieldByName(mapper("s_credittype")).asString());
        setCashcreditflag(bean.getFieldByName(mapper("s_cashcreditflag")).asString());
        setCreditlineflag(bean.getFieldByName(mapper("s_creditlineflag")).asString());
        setAppcreditline(bean.getFieldByName(mapper("s_appcreditline")).asBigDecimal());
        setSellcreditline(bean.getFieldByName(mapper("s_sellcreditline")).asBigDecimal());
        setApprdate(bean.getFieldByName(mapper("s_apprdate")).asDate());
        setLineeffective(bean.getFieldByName(mapper("s_lineeffective")).asDate());
        setLineexpire(bean.getFieldByName(mapper("s_lineexpire")).asDate());
        setLasttradedate(bean.getFieldByName(mapper("s_lasttradedate")).asDate());
        setMktid(bean.getFieldByName(mapper("s_mktid")).asString());
        setBranch(bean.getFieldByName(mapper("s_branch")).asString());
        setSettleid(bean.getFieldByName(mapper("s_settleid")).asString());
        setEffdate(bean.getFieldByName(mapper("s_effdate")).asDate());
        setEnddate(bean.getFieldByName(mapper("s_enddate")).asDate());
        setBuycrincap(bean.getFieldByName(mapper("s_buycrincap")).asString());
        setEnablebuy(bean.getFieldByName(mapper("s_enablebuy")).asString());
        setEnablesell(bean.getFieldByName(mapper("s_enablesell")).asString());
        setEnabledeposit(bean.getFieldByName(mapper("s_enabledeposit")).asString());
        setEnablewithdraw(bean.getFieldByName(mapper("s_enablewithdraw")).asString());
        setUserid(bean.getFieldByName(mapper("s_userid")).asString());
        setStatus(bean.getFieldByName(mapper("s_status")).asString());
        setUserbranch(bean.getFieldByName(mapper("s_userbranch")).asString());
        setDeptcode(bean.getFieldByName(mapper("s_deptcode")).asString());
        setDivcode(bean.getFieldByName(mapper("s_divcode")).asString());
        setLockflag(bean.getFieldByName(mapper("s_lockflag")).asString());
        setTeamid(bean.getFieldByName(mapper("s_teamid")).asString());
        // The base class runs only after every column has been filled, and its boolean result
        // becomes this method's result.
        return super.obtain(bean);
    }

    /**
     * Fills this instance from the current row, so the caller must already have moved the cursor
     * onto a row, as collect does with rs.next. Each column is read by its label after
     * super.fetchResult. Per JDBC, getString and getDate return null for an SQL NULL, and the
     * setters store that null unchanged. A label absent from the result set makes the getter throw
     * SQLException.
     */
    @Override
    public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {
        super.fetchResult(rs);
        setCustomer(rs.getString("s_customer"));
        setFrontcusttype(rs.getString("s_frontcusttype"));
        setCheckdgt(rs.getString("s_checkdgt"));
        setTitlecode(rs.getString("s_titlecode"));
        setCuststatus(rs.getString("s_custstatus"));
        setSubtype(rs.getString("s_subtype"));
        setCustgroup(rs.getString("s_custgroup"));
        setCustodianflag(rs.getString("s_custodianflag"));
        setCustodianid(rs.getString("s_custodianid"));
        setNationcode(rs.getString("s_nationcode"));
        setPersoncode(rs.getString("s_personcode"));
        setStaffflag(rs.getString("s_staffflag"));
        setDepartment(rs.getString("s_department"));
        setInstitutetype(rs.getString("s_institutetype"));
        setClienttype(rs.getString("s_clienttype"));
        setGroupname(rs.getString("s_groupname"));
        setDcterm(rs.getString("s_dcterm"));
        setSubledger(rs.getString("s_subledger"));
        setCusttype(rs.getString("s_custtype"));
        // getDate already returns java.sql.Date, the type the date setters take, so no conversion
        // step is needed here.
        setOpendate(rs.getDate("s_opendate"));
        setClosedate(rs.getDate("s_closedate"));
        setFrontaccount(rs.getString("s_frontaccount"));
        setAccount(rs.getString("s_account"));
        setProduct(rs.getString("s_product"));
        setXchgmkt(rs.getString("s_xchgmkt"));
        setAccounttype(rs.getString("s_accounttype"));
        setCustcode(rs.getString("s_custcode"));
        setCustacct(rs.getString("s_custacct"));
        setAcctstatus(rs.getString("s_acctstatus"));
        setCredittypegroup(rs.getString("s_credittypegroup"));
        setCredittype(rs.getString("s_credittype"));
        setCashcreditflag(rs.getString("s_cashcreditflag"));
        setCreditlineflag(rs.getString("s_creditlineflag"));
        // The amounts are read as text and passed to the inherited stringToBigDecimal. How an SQL
        // NULL or non-numeric text ends up is therefore decided by that helper, not by JDBC.
        setAppcreditline(stringToBigDecimal(rs.getString("s_appcreditline")));
        setSellcreditline(stringToBigDecimal(rs.getString("s_sellcreditline")));
        setApprdate(rs.getDate("s_apprdate"));
        setLineeffective(rs.getDate("s_lineeffective"));
        setLineexpire(rs.getDate("s_lineexpire"));
        setLasttradedate(rs.getDate("s_lasttradedate"));
        setMktid(rs.getString("s_mktid"));
        setBranch(rs.getString("s_branch"));
        setSettleid(rs.getString("s_settleid"));
        setEffdate(rs.getDate("s_effdate"));
        setEnddate(rs.getDate("s_enddate"));
        setBuycrincap(rs.getString("s_buycrincap"));
        setEnablebuy(rs.getString("s_enablebuy"));
        setEnablesell(rs.getString("s_enablesell"));
        setEnabledeposit(rs.getString("s_enabledeposit"));
        setEnablewithdraw(rs.getString("s_enablewithdraw"));
        setUserid(rs.getString("s_userid"));
        setStatus(rs.getString("s_status"));
        setUserbranch(rs.getString("s_userbranch"));
        setDeptcode(rs.getString("s_deptcode"));
        setDivcode(rs.getString("s_divcode"));
        setLockflag(rs.getString("s_lockflag"));
        setTeamid(rs.getString("s_teamid"));
    }

    /**
     * Binds each stored value to the named parameter that has the same key as its column. Values
     * are read through the getters, so the statement gets whatever obtain, fetchResult or a setter
     * stored last. A null statement returns before any binding.
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception {
        if (sql == null) return;
        // Binding follows the order of initialize; a column added there also needs a setParameter
        // line here, or this method never supplies its value.
        sql.setParameter("s_customer", getCustomer());
        sql.setParameter("s_frontcusttype", getFrontcusttype());
        sql.setParameter("s_checkdgt", getCheckdgt());
        sql.setParameter("s_titlecode", getTitlecode());
        sql.setParameter("s_custstatus", getCuststatus());
        sql.setParameter("s_subtype", getSubtype());
        sql.setParameter("s_custgroup", getCustgroup());
        sql.setParameter("s_custodianflag", getCustodianflag());
        sql.setParameter("s_custodianid", getCustodianid());
        sql.setParameter("s_nationcode", getNationcode());
        sql.setParameter("s_personcode", getPersoncode());
        sql.setParameter("s_staffflag", getStaffflag());
        sql.setParameter("s_department", getDepartment());
        sql.setParameter("s_institutetype", getInstitutetype());
        sql.setParameter("s_clienttype", getClienttype());
        sql.setParameter("s_groupname", getGroupname());
        sql.setParameter("s_dcterm", getDcterm());
        sql.setParameter("s_subledger", getSubledger());
        sql.setParameter("s_custtype", getCusttype());
        sql.setParameter("s_opendate", getOpendate());
        sql.setParameter("s_closedate", getClosedate());
        sql.setParameter("s_frontaccount", getFrontaccount());
        sql.setParameter("s_account", getAccount());
        sql.setParameter("s_product", getProduct());
        sql.setParameter("s_xchgmkt", getXchgmkt());
        sql.setParameter("s_accounttype", getAccounttype());
        sql.setParameter("s_custcode", getCustcode());
        sql.setParameter("s_custacct", getCustacct());
        sql.setParameter("s_acctstatus", getAcctstatus());
        sql.setParameter("s_credittypegroup", getCredittypegroup());
        sql.setParameter("s_credittype", getCredittype());
        sql.setParameter("s_cashcreditflag", getCashcreditflag());
        sql.setParameter("s_creditlineflag", getCreditlineflag());
        // The amounts are bound as BigDecimal and the dates as java.sql.Date, the same objects the
        // getters return, with no formatting in between.
        sql.setParameter("s_appcreditline", getAppcreditline());
        sql.setParameter("s_sellcreditline", getSellcreditline());
        sql.setParameter("s_apprdate", getApprdate());
        sql.setParameter("s_lineeffective", getLineeffective());
        sql.setParameter("s_lineexpire", getLineexpire());
        sql.setParameter("s_lasttradedate", getLasttradedate());
        sql.setParameter("s_mktid", getMktid());
        sql.setParameter("s_branch", getBranch());
        sql.setParameter("s_settleid", getSettleid());
        sql.setParameter("s_effdate", getEffdate());
        sql.setParameter("s_enddate", getEnddate());
        sql.setParameter("s_buycrincap", getBuycrincap());
        sql.setParameter("s_enablebuy", getEnablebuy());
        sql.setParameter("s_enablesell", getEnablesell());
        sql.setParameter("s_enabledeposit", getEnabledeposit());
        sql.setParameter("s_enablewithdraw", getEnablewithdraw());
        sql.setParameter("s_userid", getUserid());
        sql.setParameter("s_status", getStatus());
        sql.setParameter("s_userbranch", getUserbranch());
        sql.setParameter("s_deptcode", getDeptcode());
        sql.setParameter("s_divcode", getDivcode());
        sql.setParameter("s_lockflag", getLockflag());
        sql.setParameter("s_teamid", getTeamid());
    }

    /**
     * Writes this instance as one row. createQueryForInsert builds the statement on connection,
     * assignParameters binds every column, and executeUpdate runs it on that same connection; its
     * affected-row count is returned unchanged. Binding has to sit between building and executing,
     * because executing first would run the statement without this instance's values.
     */
    public int insert(Connection connection, Connection centerConnection, Connection globalConnection, Map transientVar) throws Exception {
        ExecuteStatement sql;
        int result;
        sql = createQueryForInsert(connection);
        assignParameters(sql);
        result = sql.executeUpdate(connection);
        return result;
    }

    /**
     * Reads every row of the collect query into separate TACCOUNTContent objects passed to add on
     * this instance, and returns how many rows were read. removeAlls is called before the
     * statement is even built, so it takes effect even if building or running the query then
     * throws.
     */
    public int collect(Connection connection, Connection centerConnection, Connection globalConnection, Map transientVar) throws Exception {
        ExecuteStatement sql;
        ResultSet rs;
        TACCOUNTContent aTACCOUNTContent;
        int result = 0;
        removeAlls();
        sql = createQueryForCollect(connection);
        // executeQuery runs on the same connection the statement was built for and returns the
        // result set that the loop walks.
        rs = sql.executeQuery(connection);
        // Each pass makes a fresh instance, because fetchResult overwrites every column of the
        // object it is called on, and reusing one object would leave only the last row's values.
        // For a query yielding three rows, the loop runs three times, makes three add calls and
        // returns 3; an empty result returns 0 with nothing added.
        while (rs.next()) {
            result++;
            aTACCOUNTContent = new TACCOUNTContent();
            aTACCOUNTContent.fetchResult(rs);
            add(aTACCOUNTContent);
        }
        // The result set is closed only after the loop, since fetchResult reads from it for every
        // row.
        close(rs);
        return result;
    }
}
