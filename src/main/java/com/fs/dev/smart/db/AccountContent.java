/*
 * Holds one account row as named members and, as a table, a list of such rows loaded from the
 * database. initialize registers 42 typed member names, and the typed getters and setters read and
 * write those members by the same keys. Values come in from a JDBC ResultSet through fetchResult,
 * or from another schema bean through obtain. They go out as named SQL parameters through
 * assignParameters. insert binds the current members into the statement from createQueryForInsert,
 * while collect clears the table, runs the collect query and adds one new AccountContent for each
 * returned row.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.ExecuteStatement;
import com.fs.bean.util.PermissionBean;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

/**
 * A single instance serves both as one record and, after collect, as the container of the records
 * it loaded. Each child is a separate AccountContent filled only by fetchResult.
 */
public class AccountContent extends BeanTable
{
    /**
     * Registers every member name with a type code. The parent setup runs first, so these names
     * are added to whatever the base class defines.
     */
    protected void initialize()
    {
        super.initialize();
        // The type codes match java.sql.Types constants: 1 is CHAR, 3 is DECIMAL and 91 is DATE.
        // That is why the accessors for code-3 members use BigDecimal and those for code-91
        // members use java.sql.Date. A new member needs an entry here plus matching lines in the
        // accessors, obtain, fetchResult and assignParameters.
        addSchema("custcode", 1);
        addSchema("customer", 1);
        addSchema("custtype", 1);
        addSchema("frontcusttype", 1);
        addSchema("checkdgt", 1);
        addSchema("titlecode", 1);
        addSchema("etitle", 1);
        addSchema("ename", 1);
        addSchema("esurname", 1);
        addSchema("ttitle", 1);
        addSchema("tname", 1);
        addSchema("tsurname", 1);
        addSchema("shortname", 1);
        addSchema("subledger", 1);
        addSchema("cardid", 1);
        // appcreditline and sellcreditline are the only decimal members, so they are the only ones
        // converted through BigDecimal on every path.
        addSchema("appcreditline", 3);
        addSchema("lineeffective", 91);
        addSchema("lineexpire", 91);
        addSchema("account", 1);
        addSchema("branch", 1);
        addSchema("custacct", 1);
        addSchema("xchgmkt", 1);
        addSchema("acctstatus", 1);
        addSchema("credittype", 1);
        addSchema("cashcreditflag", 1);
        addSchema("sellcreditline", 3);
        addSchema("lasttrade", 91);
        addSchema("opendate", 91);
        addSchema("closedate", 91);
        addSchema("sharematch", 1);
        addSchema("mktid", 1);
        addSchema("settleid", 1);
        addSchema("effdate", 91);
        addSchema("enddate", 91);
        addSchema("clearbankcode", 1);
        addSchema("sharenetflag", 1);
        addSchema("accnetflag", 1);
        addSchema("shortsell", 1);
        addSchema("sameday", 1);
        addSchema("yesterday", 1);
        addSchema("twodaybef", 1);
        addSchema("threedaybef", 1);
    }
    /**
     * Extends the parent's version string rather than replacing it. Appending the Class object
     * uses its toString, so this adds text of the form "class
     * com.fs.dev.smart.db.AccountContent=$Revision$" followed by a newline.
     */
    public String fetchVersion()
    {
        return new StringBuilder().append(super.fetchVersion()).append(AccountContent.class).append("=$Revision$\n").toString();
    }
    /**
     * Each accessor pair reads or writes a single member by a string key. That key must equal the
     * name registered in initialize, the column label read in fetchResult and the parameter name
     * bound in assignParameters, or the value will not line up across those paths.
     */
    public String getCusttype() {
	  return getString("custtype");
    }
    public void setCusttype(String newCusttype) {
	  setMember("custtype", newCusttype);
    }
    public String getCustcode() {
	  return getString("custcode");
    }
    public void setCustcode(String newCustcode) {
	  setMember("custcode", newCustcode);
    }
    public String getCheckdgt() {
	  return getString("checkdgt");
    }
    public void setCheckdgt(String newCheckdgt) {
	  setMember("checkdgt", newCheckdgt);
    }
    public String getCustomer() {
	  return getString("customer");
    }
    public void setCustomer(String newCustomer) {
	  setMember("customer", newCustomer);
    }
    public String getTitlecode() {
	  return getString("titlecode");
    }
    public void setTitlecode(String newTitlecode) {
	  setMember("titlecode", newTitlecode);
    }
    public String getEtitle() {
	  return getString("etitle");
    }
    public void setEtitle(String newEtitle) {
	  setMember("etitle", newEtitle);
    }
    public String getEname() {
	  return getString("ename");
    }
    public void setEname(String newEname) {
	  setMember("ename", newEname);
    }
    public String getEsurname() {
	  return getString("esurname");
    }
    public void setEsurname(String newEsurname) {
	  setMember("esurname", newEsurname);
    }
    public String getTtitle() {
	  return getString("ttitle");
    }
    public void setTtitle(String newTtitle) {
	  setMember("ttitle", newTtitle);
    }
    public String getTname() {
	  return getString("tname");
    }
    public void setTname(String newTname) {
	  setMember("tname", newTname);
    }
    public String getTsurname() {
	  return getString("tsurname");
    }
    public void setTsurname(String newTsurname) {
	  setMember("tsurname", newTsurname);
    }
    public String getCardid() {
	  return getString("cardid");
    }
    public void setCardid(String newCardid) {
	  setMember("cardid", newCardid);
    }
    /**
     * Reads the member stored under a DECIMAL key. fetchResult fills it from the column's string
     * form via stringToBigDecimal, and obtain fills it with asBigDecimal.
     */
    public BigDecimal getAppcreditline() {
	  return getBigDecimal("appcreditline");
    }
    public void setAppcreditline(BigDecimal newAppcreditline) {
	  setMember("appcreditline", newAppcreditline);
    }
    public String getSubledger() {
	  return getString("subledger");
    }
    public void setSubledger(String newSubledger) {
	  setMember("subledger", newSubledger);
    }
    public String getShortname() {
	  return getString("shortname");
    }
    public void setShortname(String newShortname) {
	  setMember("shortname", newShortname);
    }
    public String getFrontcusttype() {
	  return getString("frontcusttype");
    }
    public void setFrontcusttype(String newFrontcusttype) {
	  setMember("frontcusttype", newFrontcusttype);
    }
    /**
     * Date members hold java.sql.Date values, filled with ResultSet.getDate in fetchResult and
     * with asDate in obtain.
     */
    public Date getLineeffective() {
	  return getDate("lineeffective");
    }
    public void setLineeffective(Date newLineeffective) {
	  setMember("lineeffective", newLineeffective);
    }
    public Date getLineexpire() {
	  return getDate("lineexpire");
    }
    public void setLineexpire(Date newLineexpire) {
	  setMember("lineexpire", newLineexpire);
    }
    public String getAccount() {
	  return getString("account");
    }
    public void setAccount(String newAccount) {
	  setMember("account", newAccount);
    }
    public String getBranch() {
	  return getString("branch");
    }
    public void setBranch(String newBranch) {
	  setMember("branch", newBranch);
    }
    public String getCustacct() {
	  return getString("custacct");
    }
    public void setCustacct(String newCustacct) {
	  setMember("custacct", newCustacct);
    }
    public String getXchgmkt() {
	  return getString("xchgmkt");
    }
    public void setXchgmkt(String newXchgmkt) {
	  setMember("xchgmkt", newXchgmkt);
    }
    public String getAcctstatus() {
	  return getString("acctstatus");
    }
    public void setAcctstatus(String newAcctstatus) {
	  setMember("acctstatus", newAcctstatus);
    }
    public String getCredittype() {
	  return getString("credittype");
    }
    public void setCredittype(String newCredittype) {
	  setMember("credittype", newCredittype);
    }
    public String getCashcreditflag() {
	  return getString("cashcreditflag");
    }
    public void setCashcreditflag(String newCashcreditflag) {
	  setMember("cashcreditflag", newCashcreditflag);
    }
    public BigDecimal getSellcreditline() {
	  return getBigDecimal("sellcreditline");
    }
    public void setSellcreditline(BigDecimal newSellcreditline) {
	  setMember("sellcreditline", newSellcreditline);
    }
    public Date getLasttrade() {
	  return getDate("lasttrade");
    }
    public void setLasttrade(Date newLasttrade) {
	  setMember("lasttrade", newLasttrade);
    }
    public Date getOpendate() {
	  return getDate("opendate");
    }
    public void setOpendate(Date newOpendate) {
	  setMember("opendate", newOpendate);
    }
    public String getSettleid() {
	  return getString("settleid");
    }
    public void setSettleid(String newSettleid) {
	  setMember("settleid", newSettleid);
    }
    public Date getEffdate() {
	  return getDate("effdate");
    }
    public void setEffdate(Date newEffdate) {
	  setMember("effdate", newEffdate);
    }
    public Date getEnddate() {
	  return getDate("enddate");
    }
    public void setEnddate(Date newEnddate) {
	  setMember("enddate", newEnddate);
    }
    public Date getClosedate() {
	  return getDate("closedate");
    }
    public void setClosedate(Date newClosedate) {
	  setMember("closedate", newClosedate);
    }
    public String getSharematch() {
	  return getString("sharematch");
    }
    public void setSharematch(String newSharematch) {
	  setMember("sharematch", newSharematch);
    }
    public String getMktid() {
	  return getString("mktid");
    }
    public void setMktid(String newMktid) {
	  setMember("mktid", newMktid);
    }
    public String getClearbankcode() {
	  return getString("clearbankcode");
    }
    public void setClearbankcode(String newClearbankcode) {
	  setMember("clearbankcode", newClearbankcode);
    }
    public String getSharenetflag() {
	  return getString("sharenetflag");
    }
    public void setSharenetflag(String newSharenetflag) {
	  setMember("sharenetflag", newSharenetflag);
    }
    public String getAccnetflag() {
	  return getString("accnetflag");
    }
    public void setAccnetflag(String newAccnetflag) {
	  setMember("accnetflag", newAccnetflag);
    }
    public String getShortsell() {
	  return getString("shortsell");
    }
    public void setShortsell(String newShortsell) {
	  setMember("shortsell", newShortsell);
    }
    public String getSameday() {
	  return getString("sameday");
    }
    public void setSameday(String newSameday) {
	  setMember("sameday", newSameday);
    }
    public String getYesterday() {
	  return getString("yesterday");
    }
    public void setYesterday(String newYesterday) {
	  setMember("yesterday", newYesterday);
    }
    public String getTwodaybef() {
	  return getString("twodaybef");
    }
    public void setTwodaybef(String newTwodaybef) {
	  setMember("twodaybef", newTwodaybef);
    }
    public String getThreedaybef() {
	  return getString("threedaybef");
    }
    public void setThreedaybef(String newThreedaybef) {
	  setMember("threedaybef", newThreedaybef);
    }
    /**
     * Copies every member from another schema bean, looking each one up under the name that mapper
     * returns for the local key, so a source bean whose field names differ can still be read. A
     * null bean skips the copying and goes straight to the parent. Each lookup chains asString,
     * asBigDecimal or asDate directly on getFieldByName, so the source must expose a field for
     * each of the 42 mapped names.
     */
    public boolean obtain(BeanSchemaInterface bean) throws Exception
    {
        if(bean == null)
            return super.obtain(bean);
        setCusttype(bean.getFieldByName(mapper("custtype")).asString());
	    setCustcode(bean.getFieldByName(mapper("custcode")).asString());
	    setCheckdgt(bean.getFieldByName(mapper("checkdgt")).asString());
	    setCustomer(bean.getFieldByName(mapper("customer")).asString());
	    setTitlecode(bean.getFieldByName(mapper("titlecode")).asString());
	    setEtitle(bean.getFieldByName(mapper("etitle")).asString());
	    setEname(bean.getFieldByName(mapper("ename")).asString());
	    setEsurname(bean.getFieldByName(mapper("esurname")).asString());
	    setTtitle(bean.getFieldByName(mapper("ttitle")).asString());
	    setTname(bean.getFieldByName(mapper("tname")).asString());
	    setTsurname(bean.getFieldByName(mapper("tsurname")).asString());
	    setCardid(bean.getFieldByName(mapper("cardid")).asString());
	    setAppcreditline(bean.getFieldByName(mapper("appcreditline")).asBigDecimal());
	    setSubledger(bean.getFieldByName(mapper("subledger")).asString());
	    setShortname(bean.getFieldByName(mapper("shortname")).asString());
	    setFrontcusttype(bean.getFieldByName(mapper("frontcusttype")).asString());
	    setLineeffective(bean.getFieldByName(mapper("lineeffective")).asDate());
	    setLineexpire(bean.getFieldByName(mapper("lineexpire")).asDate());
	    setAccount(bean.getFieldByName(mapper("account")).asString());
	    setBranch(bean.getFieldByName(mapper("branch")).asString());
	    setCustacct(bean.getFieldByName(mapper("custacct")).asString());
	    setXchgmkt(bean.getFieldByName(mapper("xchgmkt")).asString());
	    setAcctstatus(bean.getFieldByName(mapper("acctstatus")).asString());
	    setCredittype(bean.getFieldByName(mapper("credittype")).asString());
	    setCashcreditflag(bean.getFieldByName(mapper("cashcreditflag")).asString());
	    setSellcreditline(bean.getFieldByName(mapper("sellcreditline")).asBigDecimal());
	    setLasttrade(bean.getFieldByName(mapper("lasttrade")).asDate());
	    setOpendate(bean.getFieldByName(mapper("opendate")).asDate());
	    setSettleid(bean.getFieldByName(mapper("settleid")).asString());
	    setEffdate(bean.getFieldByName(mapper("effdate")).asDate());
	    setEnddate(bean.getFieldByName(mapper("enddate")).asDate());
	    setClosedate(bean.getFieldByName(mapper("closedate")).asDate());
	    setSharematch(bean.getFieldByName(mapper("sharematch")).asString());
	    setMktid(bean.getFieldByName(mapper("mktid")).asString());
	    setClearbankcode(bean.getFieldByName(mapper("clearbankcode")).asString());
	    setSharenetflag(bean.getFieldByName(mapper("sharenetflag")).asString());
	    setAccnetflag(bean.getFieldByName(mapper("accnetflag")).asString());
	    setShortsell(bean.getFieldByName(mapper("shortsell")).asString());
	    setSameday(bean.getFieldByName(mapper("sameday")).asString());
	    setYesterday(bean.getFieldByName(mapper("yesterday")).asString());
	    setTwodaybef(bean.getFieldByName(mapper("twodaybef")).asString());
	    setThreedaybef(bean.getFieldByName(mapper("threedaybef")).asString());
        // The parent's obtain runs only after all local members are set, and its result becomes
        // the return value.
        return super.obtain(bean);
    }
    /**
     * Fills this instance from the current row of the result set, so the caller must have
     * positioned the cursor, as collect does with rs.next. A SQL NULL in a string or date column
     * becomes null through getString or getDate.
     */
    public void fetchResult(ResultSet rs) throws SQLException
    {
        // The parent reads its own columns before the members registered here are read by name.
        super.fetchResult(rs);
        setCusttype(rs.getString("custtype"));
	    setCustcode(rs.getString("custcode"));
	    setCheckdgt(rs.getString("checkdgt"));
	    setCustomer(rs.getString("customer"));
	    setTitlecode(rs.getString("titlecode"));
	    setEtitle(rs.getString("etitle"));
	    setEname(rs.getString("ename"));
	    setEsurname(rs.getString("esurname"));
	    setTtitle(rs.getString("ttitle"));
	    setTname(rs.getString("tname"));
	    setTsurname(rs.getString("tsurname"));
	    setCardid(rs.getString("cardid"));
	    // Decimal columns are read as text and converted by stringToBigDecimal rather than fetched
	    // with getBigDecimal. Both credit line members follow this path.
	    setAppcreditline(stringToBigDecimal(rs.getString("appcreditline")));
	    setSubledger(rs.getString("subledger"));
	    setShortname(rs.getString("shortname"));
	    setFrontcusttype(rs.getString("frontcusttype"));
	    setLineeffective(rs.getDate("lineeffective"));
	    setLineexpire(rs.getDate("lineexpire"));
	    setAccount(rs.getString("account"));
	    setBranch(rs.getString("branch"));
	    setCustacct(rs.getString("custacct"));
	    setXchgmkt(rs.getString("xchgmkt"));
	    setAcctstatus(rs.getString("acctstatus"));
	    setCredittype(rs.getString("credittype"));
	    setCashcreditflag(rs.getString("cashcreditflag"));
	    setSellcreditline(stringToBigDecimal(rs.getString("sellcreditline")));
	    setLasttrade(rs.getDate("lasttrade"));
	    setOpendate(rs.getDate("opendate"));
	    setSettleid(rs.getString("settleid"));
	    setEffdate(rs.getDate("effdate"));
	    setEnddate(rs.getDate("enddate"));
	    setClosedate(rs.getDate("closedate"));
	    setSharematch(rs.getString("sharematch"));
	    setMktid(rs.getString("mktid"));
	    setClearbankcode(rs.getString("clearbankcode"));
	    setSharenetflag(rs.getString("sharenetflag"));
	    setAccnetflag(rs.getString("accnetflag"));
	    setShortsell(rs.getString("shortsell"));
	    setSameday(rs.getString("sameday"));
	    setYesterday(rs.getString("yesterday"));
	    setTwodaybef(rs.getString("twodaybef"));
	    setThreedaybef(rs.getString("threedaybef"));
    }
    /**
     * Binds every member as a named parameter whose name equals its key, so the statement text
     * must refer to these same names. Members that were never set are bound as whatever their
     * getters return. A null statement returns at once with nothing bound.
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception
    {
        if(sql == null)
            return;
        sql.setParameter("custtype", getCusttype());
	    sql.setParameter("custcode", getCustcode());
	    sql.setParameter("checkdgt", getCheckdgt());
	    sql.setParameter("customer", getCustomer());
	    sql.setParameter("titlecode", getTitlecode());
	    sql.setParameter("etitle", getEtitle());
	    sql.setParameter("ename", getEname());
	    sql.setParameter("esurname", getEsurname());
	    sql.setParameter("ttitle", getTtitle());
	    sql.setParameter("tname", getTname());
	    sql.setParameter("tsurname", getTsurname());
	    sql.setParameter("cardid", getCardid());
	    // Decimal and date members are bound as BigDecimal and java.sql.Date objects, not strings,
	    // so the statement receives typed values.
	    sql.setParameter("appcreditline", getAppcreditline());
	    sql.setParameter("subledger", getSubledger());
	    sql.setParameter("shortname", getShortname());
	    sql.setParameter("frontcusttype", getFrontcusttype());
	    sql.setParameter("lineeffective", getLineeffective());
	    sql.setParameter("lineexpire", getLineexpire());
	    sql.setParameter("account", getAccount());
	    sql.setParameter("branch", getBranch());
	    sql.setParameter("custacct", getCustacct());
	    sql.setParameter("xchgmkt", getXchgmkt());
	    sql.setParameter("acctstatus", getAcctstatus());
	    sql.setParameter("credittype", getCredittype());
	    sql.setParameter("cashcreditflag", getCashcreditflag());
	    sql.setParameter("sellcreditline", getSellcreditline());
	    sql.setParameter("lasttrade", getLasttrade());
	    sql.setParameter("opendate", getOpendate());
	    sql.setParameter("settleid", getSettleid());
	    sql.setParameter("effdate", getEffdate());
	    sql.setParameter("enddate", getEnddate());
	    sql.setParameter("closedate", getClosedate());
	    sql.setParameter("sharematch", getSharematch());
	    sql.setParameter("mktid", getMktid());
	    sql.setParameter("clearbankcode", getClearbankcode());
	    sql.setParameter("sharenetflag", getSharenetflag());
	    sql.setParameter("accnetflag", getAccnetflag());
	    sql.setParameter("shortsell", getShortsell());
	    sql.setParameter("sameday", getSameday());
	    sql.setParameter("yesterday", getYesterday());
	    sql.setParameter("twodaybef", getTwodaybef());
	    sql.setParameter("threedaybef", getThreedaybef());
    }
    /**
     * Builds the insert statement on the given connection, binds all members through
     * assignParameters and returns the affected-row count from executeUpdate. The statement and
     * its execution use the same connection.
     */
    public int insert(Connection connection, Connection centerConnection, Connection globalConnection, Map transientVar) throws Exception
    {
        ExecuteStatement sql = createQueryForInsert(connection);
        assignParameters(sql);
        return sql.executeUpdate(connection);
    }
    /**
     * Replaces the current contents with the rows returned by the collect query and returns how
     * many rows were read. removeAlls runs first, so calling collect twice does not leave rows
     * from the earlier call in the table.
     */
    public int collect(Connection connection, Connection centerConnection, Connection globalConnection, Map transientVar) throws Exception
    {
        removeAlls();
        int result = 0;
        PermissionBean fsPermission = global == null ? null : global.getPermission();
        ExecuteStatement sql = createQueryForCollect(connection);
        // The query runs on the same connection that createQueryForCollect was given.
        ResultSet rs = sql.executeQuery(connection);
        // Every row gets a fresh AccountContent so the added records do not share state, and
        // fetchResult reads the row that rs.next has just moved to. For example, a query returning
        // three rows leaves three children in the table and returns 3. An empty result leaves the
        // table empty and returns 0.
        while(rs.next())
        {
            result++;
            AccountContent aAccountContent = new AccountContent();
            aAccountContent.fetchResult(rs);
            add(aAccountContent);
        }
        // The result set is closed through the inherited close helper only after the loop ends,
        // since each fetchResult call needs it open.
        close(rs);
        return result;
    }
}
