/*
 * Maps rows of the jbd table to a bean. initialize registers the table name and twenty-two
 * columns, each with a type code. Typed getters and setters store values under the column name
 * through inherited calls. fetchResult copies one JDBC row into those members, and insert builds
 * an INSERT statement, binds every member through assignParameters and runs it. The column-name
 * strings are the only link between these steps, so each name must be spelled the same in
 * addSchema, its accessors, fetchResult and assignParameters.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Declares no fields of its own. A value set through a setter is what assignParameters later
 * binds, and fetchResult replaces it when a row is read.
 */
public class JBDContent extends BeanTable {
    @Override
    protected void initialize() {
        // Base initialization runs before this table's name and columns are registered, so the
        // columns below are added on top of whatever the base class sets up.
        super.initialize();

        // The second argument of each addSchema call pairs with the accessor type used for that
        // column further down: code 1 goes with String, 4 and 5 with int, 3 with BigDecimal, 91
        // with java.sql.Date and 92 with java.sql.Time. A new column needs a matching code here, a
        // getter and setter, a read in fetchResult and a bind in assignParameters, all under the
        // same name string.
        this.setTable("jbd");

        // Schema definition
        this.addSchema("s_userid", 1);
        this.addSchema("s_userteamid", 1);
        this.addSchema("s_userbranch", 1);
        this.addSchema("s_xchgmkt", 1);
        this.addSchema("s_dd", 1);
        this.addSchema("s_suborderno", 4);
        // s_orderseqno carries code 5 while s_suborderno and s_confirmno carry 4, yet all three
        // are read and written as int.
        this.addSchema("s_orderseqno", 5);
        this.addSchema("s_confirmno", 4);
        // s_unit and s_price are the only decimal columns, and fetchResult rebuilds them from
        // text.
        this.addSchema("s_unit", 3);
        this.addSchema("s_price", 3);
        this.addSchema("s_confirmtime", 92);
        this.addSchema("s_contrabrokerno", 1);
        this.addSchema("s_confirmstatus", 1);
        this.addSchema("s_updflag", 1);
        this.addSchema("s_putthrough", 1);
        this.addSchema("s_pcflag", 1);
        this.addSchema("s_contrapcflag", 1);
        this.addSchema("s_trxbranch", 1);
        this.addSchema("s_trxmktid", 1);
        this.addSchema("s_trxteamid", 1);
        this.addSchema("s_shortsale", 1);
        // s_confirmdate is the last column declared, and new addSchema calls belong above
        // applyDefault so the default pass covers them.
        this.addSchema("s_confirmdate", 91);

        // Apply all default value for each column
        this.applyDefault();
    }

    /**
     * @return the s_userid
     */
    public String getUserid() {
        // Like every accessor here, this reads by column-name string rather than a field. Renaming
        // a column means editing the schema entry, both accessors, fetchResult and
        // assignParameters together.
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
     * @return the s_dd
     */
    public String getDd() {
        return this.getString("s_dd");
    }

    /**
     * @param newDd
     *            the s_dd to set
     */
    public void setDd(final String newDd) {
        this.setMember("s_dd", newDd);
    }

    /**
     * @return the s_suborderno
     */
    public int getSuborderno() {
        // Returns a primitive int, so after fetchResult a SQL NULL in this column shows up as 0
        // and cannot be told apart from a stored zero.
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
     * @return the s_confirmno
     */
    public int getConfirmno() {
        return this.getInt("s_confirmno");
    }

    /**
     * @param newConfirmno
     *            the s_confirmno to set
     */
    public void setConfirmno(final int newConfirmno) {
        this.setMember("s_confirmno", newConfirmno);
    }

    /**
     * @return the s_unit
     */
    public BigDecimal getUnit() {
        return this.getBigDecimal("s_unit");
    }

    /**
     * @param newUnit
     *            the s_unit to set
     */
    public void setUnit(final BigDecimal newUnit) {
        this.setMember("s_unit", newUnit);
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
     * @return the s_confirmtime
     */
    public java.sql.Time getConfirmtime() {
        return this.getTime("s_confirmtime");
    }

    /**
     * @param newConfirmtime
     *            the s_confirmtime to set
     */
    public void setConfirmtime(final java.sql.Time newConfirmtime) {
        this.setMember("s_confirmtime", newConfirmtime);
    }

    /**
     * @return the s_contrabrokerno
     */
    public String getContrabrokerno() {
        return this.getString("s_contrabrokerno");
    }

    /**
     * @param newContrabrokerno
     *            the s_contrabrokerno to set
     */
    public void setContrabrokerno(final String newContrabrokerno) {
        this.setMember("s_contrabrokerno", newContrabrokerno);
    }

    /**
     * @return the s_confirmstatus
     */
    public String getConfirmstatus() {
        return this.getString("s_confirmstatus");
    }

    /**
     * @param newConfirmstatus
     *            the s_confirmstatus to set
     */
    public void setConfirmstatus(final String newConfirmstatus) {
        this.setMember("s_confirmstatus", newConfirmstatus);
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
     * @return the s_pcflag
     */
    public String getPcflag() {
        return this.getString("s_pcflag");
    }

    /**
     * @param newPcflag
     *            the s_pcflag to set
     */
    public void setPcflag(final String newPcflag) {
        this.setMember("s_pcflag", newPcflag);
    }

    /**
     * @return the s_contrapcflag
     */
    public String getContrapcflag() {
        return this.getString("s_contrapcflag");
    }

    /**
     * @param newContrapcflag
     *            the s_contrapcflag to set
     */
    public void setContrapcflag(final String newContrapcflag) {
        this.setMember("s_contrapcflag", newContrapcflag);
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
     * @return the s_confirmdate
     */
    public java.sql.Date getConfirmdate() {
        return this.getDate("s_confirmdate");
    }

    /**
     * @param newConfirmdate
     *            the s_confirmdate to set
     */
    public void setConfirmdate(final java.sql.Date newConfirmdate) {
        this.setMember("s_confirmdate", newConfirmdate);
    }

    /**
     * Fills the bean from the current row of rs. The base class reads first, then each of the
     * twenty-two columns is set by name, replacing any value the base class left for a same-named
     * member. The cursor must already be positioned on a row, since this method never calls next.
     */
    @Override
    public void fetchResult(final ResultSet rs) throws SQLException {
        super.fetchResult(rs);
        setUserid(rs.getString("s_userid"));
        setUserteamid(rs.getString("s_userteamid"));
        setUserbranch(rs.getString("s_userbranch"));
        setXchgmkt(rs.getString("s_xchgmkt"));
        setDd(rs.getString("s_dd"));
        // ResultSet.getInt returns 0 for SQL NULL, so a missing s_suborderno, s_orderseqno or
        // s_confirmno becomes 0 here.
        setSuborderno(rs.getInt("s_suborderno"));
        setOrderseqno(rs.getInt("s_orderseqno"));
        setConfirmno(rs.getInt("s_confirmno"));
        // Decimal columns are fetched as strings and converted by stringToBigDecimal instead of
        // ResultSet.getBigDecimal. For example, a stored unit of 1500.25 arrives as the text
        // "1500.25" and is turned back into a BigDecimal; how null text is treated is left to that
        // helper.
        setUnit(this.stringToBigDecimal(rs.getString("s_unit")));
        setPrice(this.stringToBigDecimal(rs.getString("s_price")));
        // getTime, getDate and getString yield null for SQL NULL, and that null is handed straight
        // to the setter.
        setConfirmtime(rs.getTime("s_confirmtime"));
        setContrabrokerno(rs.getString("s_contrabrokerno"));
        setConfirmstatus(rs.getString("s_confirmstatus"));
        setUpdflag(rs.getString("s_updflag"));
        setPutthrough(rs.getString("s_putthrough"));
        setPcflag(rs.getString("s_pcflag"));
        setContrapcflag(rs.getString("s_contrapcflag"));
        setTrxbranch(rs.getString("s_trxbranch"));
        setTrxmktid(rs.getString("s_trxmktid"));
        setTrxteamid(rs.getString("s_trxteamid"));
        setShortsale(rs.getString("s_shortsale"));
        setConfirmdate(rs.getDate("s_confirmdate"));
    }

    /**
     * Binds every column value held by this bean to the named parameter of the same column name,
     * so the statement from createQueryForInsert receives the bean's current values. With a null
     * statement it returns without binding anything.
     */
    protected void assignParameters(final ExecuteStatement sql) throws Exception {
        if(sql == null)
            return;

        sql.setParameter("s_userid", this.getUserid());
        sql.setParameter("s_userteamid", this.getUserteamid());
        sql.setParameter("s_userbranch", this.getUserbranch());
        sql.setParameter("s_xchgmkt", this.getXchgmkt());
        sql.setParameter("s_dd", this.getDd());
        sql.setParameter("s_suborderno", this.getSuborderno());
        sql.setParameter("s_orderseqno", this.getOrderseqno());
        sql.setParameter("s_confirmno", this.getConfirmno());
        // BigDecimal, Time and Date members are passed as objects and may be null, while the int
        // members above are always bound as numbers.
        sql.setParameter("s_unit", this.getUnit());
        sql.setParameter("s_price", this.getPrice());
        sql.setParameter("s_confirmtime", this.getConfirmtime());
        sql.setParameter("s_contrabrokerno", this.getContrabrokerno());
        sql.setParameter("s_confirmstatus", this.getConfirmstatus());
        sql.setParameter("s_updflag", this.getUpdflag());
        sql.setParameter("s_putthrough", this.getPutthrough());
        sql.setParameter("s_pcflag", this.getPcflag());
        sql.setParameter("s_contrapcflag", this.getContrapcflag());
        sql.setParameter("s_trxbranch", this.getTrxbranch());
        sql.setParameter("s_trxmktid", this.getTrxmktid());
        sql.setParameter("s_trxteamid", this.getTrxteamid());
        sql.setParameter("s_shortsale", this.getShortsale());
        sql.setParameter("s_confirmdate", this.getConfirmdate());
    }

    /**
     * Inserts this bean as one row: build the statement, bind every column, then execute,
     * returning executeUpdate's result unchanged.
     */
    @Override
    public int insert(final Connection connection) throws Exception {
        final ExecuteStatement sql = this.createQueryForInsert(connection);

        // Binding has to happen before executeUpdate so that the statement carries this bean's
        // values.
        this.assignParameters(sql);

        return sql.executeUpdate(connection);
    }
}
