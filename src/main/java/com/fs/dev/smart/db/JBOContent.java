/*
 * Maps rows of the JBO table to a bean of thirty-three columns. initialize registers each column
 * with a type code, and typed getters and setters store values under the column name through
 * inherited calls. fetchResult copies one JDBC row into those members, and insert builds an INSERT
 * statement, binds every member through assignParameters and executes it. The column-name strings
 * are the only link between these steps, so each must be spelled identically everywhere. That
 * includes s_appr_userid and s_chg_userid, whose accessors drop the underscores.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Declares no fields of its own. A value set through a setter stays until fetchResult replaces it
 * or the bean is bound for insert.
 */
public class JBOContent extends BeanTable {
    @Override
    protected void initialize() {
        // Base initialization runs before this table's name and columns are registered.
        super.initialize();

        // The code after each column name pairs with the accessor type used for it below: 1 with
        // String, 4 and 5 with int, 3 with BigDecimal, 91 with java.sql.Date and 92 with
        // java.sql.Time.
        this.setTable("JBO");

        // Schema definition
        this.addSchema("s_userid", 1);
        this.addSchema("s_userteamid", 1);
        this.addSchema("s_userbranch", 1);
        this.addSchema("s_suborderno", 4);
        // s_orderseqno carries code 5 while s_suborderno and s_brokerorderno carry 4, yet all
        // three are read and written as int.
        this.addSchema("s_orderseqno", 5);
        this.addSchema("s_side", 1);
        this.addSchema("s_brokerno", 1);
        this.addSchema("s_brokerorderno", 4);
        this.addSchema("s_custacct", 1);
        this.addSchema("s_custcode", 1);
        this.addSchema("s_account", 1);
        this.addSchema("s_sharecode", 1);
        // s_price, s_openunit and s_confirmunit are the three decimal columns, and fetchResult
        // rebuilds them from text with stringToBigDecimal.
        this.addSchema("s_price", 3);
        this.addSchema("s_openunit", 3);
        this.addSchema("s_confirmunit", 3);
        // s_orderdate and s_ordertime are separate columns, each read and bound on its own as
        // java.sql.Date and java.sql.Time.
        this.addSchema("s_orderdate", 91);
        this.addSchema("s_ordertime", 92);
        this.addSchema("s_orderstatus", 1);
        this.addSchema("s_life", 1);
        this.addSchema("s_condition", 1);
        this.addSchema("s_brokerport", 1);
        this.addSchema("s_updflag", 1);
        this.addSchema("s_entrytrader", 1);
        // The underscored column names stay as they are in the schema and in every call that uses
        // them; only the Java accessor names drop the underscores.
        this.addSchema("s_appr_userid", 1);
        this.addSchema("s_chg_userid", 1);
        this.addSchema("s_xchgmkt", 1);
        this.addSchema("s_putthrough", 1);
        this.addSchema("s_trxbranch", 1);
        this.addSchema("s_trxmktid", 1);
        this.addSchema("s_trxteamid", 1);
        this.addSchema("s_shortsale", 1);
        this.addSchema("s_servicetype", 1);
        // s_dueday is the last column declared, and new columns belong above applyDefault so the
        // default pass covers them.
        this.addSchema("s_dueday", 4);

        // Apply all default value for each column
        this.applyDefault();
    }

    /**
     * @return the s_userid
     */
    public String getUserid() {
        // Like every accessor here, this reads by column-name string. Renaming a column means
        // editing the schema entry, both accessors, fetchResult and assignParameters together.
        return this.getString("s_userid");
    }

    /**
     * @param newUserid
     *            the s_userid to set
     */
    public void setUserid(final String newUserid) {
        this.setMember("s_userid", newUserid);
    }

    /**
     * @return the s_userteamid
     */
    public String getUserteamid() {
        return this.getString("s_userteamid");
    }

    /**
     * @param newUserteamid
     *            the s_userteamid to set
     */
    public void setUserteamid(final String newUserteamid) {
        this.setMember("s_userteamid", newUserteamid);
    }

    /**
     * @return the s_userbranch
     */
    public String getUserbranch() {
        return this.getString("s_userbranch");
    }

    /**
     * @param newUserbranch
     *            the s_userbranch to set
     */
    public void setUserbranch(final String newUserbranch) {
        this.setMember("s_userbranch", newUserbranch);
    }

    /**
     * @return the s_suborderno
     */
    public int getSuborderno() {
        return this.getInt("s_suborderno");
    }

    /**
     * @param newSuborderno
     *            the s_suborderno to set
     */
    public void setSuborderno(final int newSuborderno) {
        this.setMember("s_suborderno", newSuborderno);
    }

    /**
     * @return the s_orderseqno
     */
    public int getOrderseqno() {
        return this.getInt("s_orderseqno");
    }

    /**
     * @param newOrderseqno
     *            the s_orderseqno to set
     */
    public void setOrderseqno(final int newOrderseqno) {
        this.setMember("s_orderseqno", newOrderseqno);
    }

    /**
     * @return the s_side
     */
    public String getSide() {
        return this.getString("s_side");
    }

    /**
     * @param newSide
     *            the s_side to set
     */
    public void setSide(final String newSide) {
        this.setMember("s_side", newSide);
    }

    /**
     * @return the s_brokerno
     */
    public String getBrokerno() {
        return this.getString("s_brokerno");
    }

    /**
     * @param newBrokerno
     *            the s_brokerno to set
     */
    public void setBrokerno(final String newBrokerno) {
        this.setMember("s_brokerno", newBrokerno);
    }

    /**
     * @return the s_brokerorderno
     */
    public int getBrokerorderno() {
        // Returns a primitive int, so after fetchResult a SQL NULL in s_brokerorderno shows up as
        // 0.
        return this.getInt("s_brokerorderno");
    }

    /**
     * @param newBrokerorderno
     *            the s_brokerorderno to set
     */
    public void setBrokerorderno(final int newBrokerorderno) {
        this.setMember("s_brokerorderno", newBrokerorderno);
    }

    /**
     * @return the s_custacct
     */
    public String getCustacct() {
        return this.getString("s_custacct");
    }

    /**
     * @param newCustacct
     *            the s_custacct to set
     */
    public void setCustacct(final String newCustacct) {
        this.setMember("s_custacct", newCustacct);
    }

    /**
     * @return the s_custcode
     */
    public String getCustcode() {
        return this.getString("s_custcode");
    }

    /**
     * @param newCustcode
     *            the s_custcode to set
     */
    public void setCustcode(final String newCustcode) {
        this.setMember("s_custcode", newCustcode);
    }

    /**
     * @return the s_account
     */
    public String getAccount() {
        return this.getString("s_account");
    }

    /**
     * @param newAccount
     *            the s_account to set
     */
    public void setAccount(final String newAccount) {
        this.setMember("s_account", newAccount);
    }

    /**
     * @return the s_sharecode
     */
    public String getSharecode() {
        return this.getString("s_sharecode");
    }

    /**
     * @param newSharecode
     *            the s_sharecode to set
     */
    public void setSharecode(final String newSharecode) {
        this.setMember("s_sharecode", newSharecode);
    }

    /**
     * @return the s_price
     */
    public BigDecimal getPrice() {
        return this.getBigDecimal("s_price");
    }

    /**
     * @param newPrice
     *            the s_price to set
     */
    public void setPrice(final BigDecimal newPrice) {
        this.setMember("s_price", newPrice);
    }

    /**
     * @return the s_openunit
     */
    public BigDecimal getOpenunit() {
        // Returns whatever BigDecimal was last stored, which after fetchResult is the output of
        // stringToBigDecimal for the column's text.
        return this.getBigDecimal("s_openunit");
    }

    /**
     * @param newOpenunit
     *            the s_openunit to set
     */
    public void setOpenunit(final BigDecimal newOpenunit) {
        this.setMember("s_openunit", newOpenunit);
    }

    /**
     * @return the s_confirmunit
     */
    public BigDecimal getConfirmunit() {
        return this.getBigDecimal("s_confirmunit");
    }

    /**
     * @param newConfirmunit
     *            the s_confirmunit to set
     */
    public void setConfirmunit(final BigDecimal newConfirmunit) {
        this.setMember("s_confirmunit", newConfirmunit);
    }

    /**
     * @return the s_orderdate
     */
    public java.sql.Date getOrderdate() {
        return this.getDate("s_orderdate");
    }

    /**
     * @param newOrderdate
     *            the s_orderdate to set
     */
    public void setOrderdate(final java.sql.Date newOrderdate) {
        this.setMember("s_orderdate", newOrderdate);
    }

    /**
     * @return the s_ordertime
     */
    public java.sql.Time getOrdertime() {
        // May return null when the row held NULL, since fetchResult passes getTime's result
        // through unchanged.
        return this.getTime("s_ordertime");
    }

    /**
     * @param newOrdertime
     *            the s_ordertime to set
     */
    public void setOrdertime(final java.sql.Time newOrdertime) {
        this.setMember("s_ordertime", newOrdertime);
    }

    /**
     * @return the s_orderstatus
     */
    public String getOrderstatus() {
        return this.getString("s_orderstatus");
    }

    /**
     * @param newOrderstatus
     *            the s_orderstatus to set
     */
    public void setOrderstatus(final String newOrderstatus) {
        this.setMember("s_orderstatus", newOrderstatus);
    }

    /**
     * @return the s_life
     */
    public String getLife() {
        return this.getString("s_life");
    }

    /**
     * @param newLife
     *            the s_life to set
     */
    public void setLife(final String newLife) {
        this.setMember("s_life", newLife);
    }

    /**
     * @return the s_condition
     */
    public String getCondition() {
        return this.getString("s_condition");
    }

    /**
     * @param newCondition
     *            the s_condition to set
     */
    public void setCondition(final String newCondition) {
        this.setMember("s_condition", newCondition);
    }

    /**
     * @return the s_brokerport
     */
    public String getBrokerport() {
        return this.getString("s_brokerport");
    }

    /**
     * @param newBrokerport
     *            the s_brokerport to set
     */
    public void setBrokerport(final String newBrokerport) {
        this.setMember("s_brokerport", newBrokerport);
    }

    /**
     * @return the s_updflag
     */
    public String getUpdflag() {
        return this.getString("s_updflag");
    }

    /**
     * @param newUpdflag
     *            the s_updflag to set
     */
    public void setUpdflag(final String newUpdflag) {
        this.setMember("s_updflag", newUpdflag);
    }

    /**
     * @return the s_entrytrader
     */
    public String getEntrytrader() {
        return this.getString("s_entrytrader");
    }

    /**
     * @param newEntrytrader
     *            the s_entrytrader to set
     */
    public void setEntrytrader(final String newEntrytrader) {
        this.setMember("s_entrytrader", newEntrytrader);
    }

    /**
     * @return the s_appr_userid
     */
    public String getAppruserid() {
        // The method name omits the underscores, but the lookup key must keep them as
        // s_appr_userid.
        return this.getString("s_appr_userid");
    }

    /**
     * @param newAppruserid
     *            the s_appr_userid to set
     */
    public void setAppruserid(final String newAppruserid) {
        this.setMember("s_appr_userid", newAppruserid);
    }

    /**
     * @return the s_chg_userid
     */
    public String getChguserid() {
        return this.getString("s_chg_userid");
    }

    /**
     * @param newChguserid
     *            the s_chg_userid to set
     */
    public void setChguserid(final String newChguserid) {
        this.setMember("s_chg_userid", newChguserid);
    }

    /**
     * @return the s_xchgmkt
     */
    public String getXchgmkt() {
        return this.getString("s_xchgmkt");
    }

    /**
     * @param newXchgmkt
     *            the s_xchgmkt to set
     */
    public void setXchgmkt(final String newXchgmkt) {
        this.setMember("s_xchgmkt", newXchgmkt);
    }

    /**
     * @return the s_putthrough
     */
    public String getPutthrough() {
        return this.getString("s_putthrough");
    }

    /**
     * @param newPutthrough
     *            the s_putthrough to set
     */
    public void setPutthrough(final String newPutthrough) {
        this.setMember("s_putthrough", newPutthrough);
    }

    /**
     * @return the s_trxbranch
     */
    public String getTrxbranch() {
        return this.getString("s_trxbranch");
    }

    /**
     * @param newTrxbranch
     *            the s_trxbranch to set
     */
    public void setTrxbranch(final String newTrxbranch) {
        this.setMember("s_trxbranch", newTrxbranch);
    }

    /**
     * @return the s_trxmktid
     */
    public String getTrxmktid() {
        return this.getString("s_trxmktid");
    }

    /**
     * @param newTrxmktid
     *            the s_trxmktid to set
     */
    public void setTrxmktid(final String newTrxmktid) {
        this.setMember("s_trxmktid", newTrxmktid);
    }

    /**
     * @return the s_trxteamid
     */
    public String getTrxteamid() {
        return this.getString("s_trxteamid");
    }

    /**
     * @param newTrxteamid
     *            the s_trxteamid to set
     */
    public void setTrxteamid(final String newTrxteamid) {
        this.setMember("s_trxteamid", newTrxteamid);
    }

    /**
     * @return the s_shortsale
     */
    public String getShortsale() {
        return this.getString("s_shortsale");
    }

    /**
     * @param newShortsale
     *            the s_shortsale to set
     */
    public void setShortsale(final String newShortsale) {
        this.setMember("s_shortsale", newShortsale);
    }

    /**
     * @return the s_servicetype
     */
    public String getServicetype() {
        return this.getString("s_servicetype");
    }

    /**
     * @param newServicetype
     *            the s_servicetype to set
     */
    public void setServicetype(final String newServicetype) {
        this.setMember("s_servicetype", newServicetype);
    }

    /**
     * @return the s_dueday
     */
    public int getDueday() {
        // Primitive int getter, so an absent value read through getInt comes back as 0.
        return this.getInt("s_dueday");
    }

    /**
     * @param newDueday
     *            the s_dueday to set
     */
    public void setDueday(final int newDueday) {
        this.setMember("s_dueday", newDueday);
    }

    /**
     * Fills the bean from the current row of rs. The base class reads first, then each of the
     * thirty-three columns is set by name, replacing any value the base class left for a
     * same-named member. The cursor must already be positioned on a row, since this method never
     * calls next.
     */
    @Override
    public void fetchResult(final ResultSet rs) throws SQLException {
        super.fetchResult(rs);
        setUserid(rs.getString("s_userid"));
        setUserteamid(rs.getString("s_userteamid"));
        setUserbranch(rs.getString("s_userbranch"));
        // ResultSet.getInt returns 0 for SQL NULL, so s_suborderno, s_orderseqno, s_brokerorderno
        // and s_dueday become 0 when absent.
        setSuborderno(rs.getInt("s_suborderno"));
        setOrderseqno(rs.getInt("s_orderseqno"));
        setSide(rs.getString("s_side"));
        setBrokerno(rs.getString("s_brokerno"));
        setBrokerorderno(rs.getInt("s_brokerorderno"));
        setCustacct(rs.getString("s_custacct"));
        setCustcode(rs.getString("s_custcode"));
        setAccount(rs.getString("s_account"));
        setSharecode(rs.getString("s_sharecode"));
        // Decimal columns are fetched as strings and converted by stringToBigDecimal rather than
        // ResultSet.getBigDecimal. For example, an s_price of 12.50 comes back as the text "12.50"
        // and is turned into a BigDecimal; how null text is treated is left to that helper.
        setPrice(this.stringToBigDecimal(rs.getString("s_price")));
        setOpenunit(this.stringToBigDecimal(rs.getString("s_openunit")));
        setConfirmunit(this.stringToBigDecimal(rs.getString("s_confirmunit")));
        setOrderdate(rs.getDate("s_orderdate"));
        // getDate and getTime yield null for SQL NULL, and that null is stored as is.
        setOrdertime(rs.getTime("s_ordertime"));
        setOrderstatus(rs.getString("s_orderstatus"));
        setLife(rs.getString("s_life"));
        setCondition(rs.getString("s_condition"));
        setBrokerport(rs.getString("s_brokerport"));
        setUpdflag(rs.getString("s_updflag"));
        setEntrytrader(rs.getString("s_entrytrader"));
        // The result-set label must be the underscored column name, not the accessor's spelling.
        setAppruserid(rs.getString("s_appr_userid"));
        setChguserid(rs.getString("s_chg_userid"));
        setXchgmkt(rs.getString("s_xchgmkt"));
        setPutthrough(rs.getString("s_putthrough"));
        setTrxbranch(rs.getString("s_trxbranch"));
        setTrxmktid(rs.getString("s_trxmktid"));
        setTrxteamid(rs.getString("s_trxteamid"));
        setShortsale(rs.getString("s_shortsale"));
        setServicetype(rs.getString("s_servicetype"));
        setDueday(rs.getInt("s_dueday"));
    }

    /**
     * Binds each of the thirty-three members to the named parameter of the same column name, so
     * the insert statement from createQueryForInsert receives this bean's current values.
     */
    protected void assignParameters(final ExecuteStatement sql) throws Exception {
        // A null statement ends the method with nothing bound.
        if(sql == null) {
            return;
        }

        sql.setParameter("s_userid", this.getUserid());
        sql.setParameter("s_userteamid", this.getUserteamid());
        sql.setParameter("s_userbranch", this.getUserbranch());
        sql.setParameter("s_suborderno", this.getSuborderno());
        sql.setParameter("s_orderseqno", this.getOrderseqno());
        sql.setParameter("s_side", this.getSide());
        sql.setParameter("s_brokerno", this.getBrokerno());
        sql.setParameter("s_brokerorderno", this.getBrokerorderno());
        sql.setParameter("s_custacct", this.getCustacct());
        sql.setParameter("s_custcode", this.getCustcode());
        sql.setParameter("s_account", this.getAccount());
        sql.setParameter("s_sharecode", this.getSharecode());
        sql.setParameter("s_price", this.getPrice());
        // BigDecimal, Date and Time members go in as objects and may be null, while the int
        // members are always bound as numbers, with 0 standing for a NULL read earlier by
        // fetchResult.
        sql.setParameter("s_openunit", this.getOpenunit());
        sql.setParameter("s_confirmunit", this.getConfirmunit());
        sql.setParameter("s_orderdate", this.getOrderdate());
        sql.setParameter("s_ordertime", this.getOrdertime());
        sql.setParameter("s_orderstatus", this.getOrderstatus());
        sql.setParameter("s_life", this.getLife());
        sql.setParameter("s_condition", this.getCondition());
        sql.setParameter("s_brokerport", this.getBrokerport());
        sql.setParameter("s_updflag", this.getUpdflag());
        sql.setParameter("s_entrytrader", this.getEntrytrader());
        sql.setParameter("s_appr_userid", this.getAppruserid());
        sql.setParameter("s_chg_userid", this.getChguserid());
        sql.setParameter("s_xchgmkt", this.getXchgmkt());
        sql.setParameter("s_putthrough", this.getPutthrough());
        sql.setParameter("s_trxbranch", this.getTrxbranch());
        sql.setParameter("s_trxmktid", this.getTrxmktid());
        sql.setParameter("s_trxteamid", this.getTrxteamid());
        sql.setParameter("s_shortsale", this.getShortsale());
        sql.setParameter("s_servicetype", this.getServicetype());
        // s_dueday is the last parameter. A column added to the schema needs its own setParameter
        // line here, or its value is not passed to the statement.
        sql.setParameter("s_dueday", this.getDueday());
    }

    /**
     * Inserts this bean as one row: build the statement, bind every column, then execute,
     * returning executeUpdate's result unchanged.
     */
    @Override
    public int insert(final Connection connection) throws Exception {
        final ExecuteStatement sql = this.createQueryForInsert(connection);

        // Binding has to happen before executeUpdate so that the statement sees this bean's
        // values.
        this.assignParameters(sql);

        return sql.executeUpdate(connection);
    }
}
