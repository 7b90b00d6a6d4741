/*
 * Maps one row of the txrd table onto a bean with thirty-eight columns held by name in the
 * BeanTable parent, reached through typed getters and setters. fetchResult fills the members from
 * a result row, reading the decimal columns as text and converting them with stringToBigDecimal.
 * assignParameters binds all members by name to whichever statement is being run. retrieve and
 * delete name s_sharecode and s_xdate as key fields, while update also names s_seqno. insert and
 * delete call logging with "A" or "D" just before executing, and update writes no log entry.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class TXRDContent extends BeanTable {

    /**
     * Columns are registered in the same order as the accessors below and the reads in
     * fetchResult. applyDefault runs only after all thirty-eight are known, so a column added
     * later must be registered above that call.
     */
    protected void initialize() {
        super.initialize();
        setTable("txrd");
        // Here s_sharecode is registered as CHAR, while txr registers it as VARCHAR; a fixed-width
        // CHAR value can come back from the database padded with trailing spaces.
        addSchema("s_sharecode", Types.CHAR);
        addSchema("s_xdate", Types.DATE);
        // s_seqno is registered as SMALLINT but read and written as a Java int; an int outside
        // -32768 to 32767 does not fit a standard SMALLINT column.
        addSchema("s_seqno", Types.SMALLINT);
        // The amount columns s_old, s_new, s_price and s_roundup are DECIMAL and are held as
        // BigDecimal, so their scale is kept exactly rather than rounded as a double would be.
        addSchema("s_old", Types.DECIMAL);
        addSchema("s_new", Types.DECIMAL);
        addSchema("s_price", Types.DECIMAL);
        addSchema("s_roundup", Types.DECIMAL);
        addSchema("s_roundupflag", Types.CHAR);
        addSchema("s_xtradedate", Types.DATE);
        addSchema("s_setfromdate", Types.DATE);
        addSchema("s_settodate", Types.DATE);
        addSchema("s_paydate", Types.DATE);
        addSchema("s_setpaydate", Types.DATE);
        addSchema("s_postconfirmdate", Types.DATE);
        addSchema("s_newsharecode", Types.CHAR);
        addSchema("s_rxreftype", Types.CHAR);
        addSchema("s_rxrefdate", Types.DATE);
        addSchema("s_rxrefno", Types.CHAR);
        addSchema("s_reftype", Types.CHAR);
        addSchema("s_refdate", Types.DATE);
        addSchema("s_refno", Types.CHAR);
        addSchema("s_tradecertnofrom", Types.CHAR);
        addSchema("s_tradecertnoto", Types.CHAR);
        addSchema("s_tradeunit", Types.DECIMAL);
        addSchema("s_xtype", Types.CHAR);
        addSchema("s_stocktype", Types.CHAR);
        addSchema("s_oddunit", Types.DECIMAL);
        // s_odddecimal is a second SMALLINT column and, like s_seqno, goes through getInt and an
        // int setter.
        addSchema("s_odddecimal", Types.SMALLINT);
        addSchema("s_oddpayrate", Types.DECIMAL);
        addSchema("s_oddpaydate", Types.DATE);
        addSchema("s_oddsetpaydate", Types.DATE);
        addSchema("s_oddreftype", Types.CHAR);
        addSchema("s_oddrefdate", Types.DATE);
        addSchema("s_oddrefno", Types.CHAR);
        addSchema("s_xtradepurpose", Types.CHAR);
        addSchema("s_transferfromdate", Types.DATE);
        addSchema("s_transfertodate", Types.DATE);
        addSchema("s_rounduptype", Types.CHAR);
        applyDefault();
    }

    public String getSharecode() {
        return getString("s_sharecode");
    }

    public void setSharecode(String newSharecode) {
        setMember("s_sharecode", newSharecode);
    }

    public Date getXdate() {
        return getDate("s_xdate");
    }

    public void setXdate(Date newXdate) {
        setMember("s_xdate", newXdate);
    }

    /**
     * The member is read through getInt, so the caller always receives a primitive int and never
     * null.
     */
    public int getSeqno() {
        return getInt("s_seqno");
    }

    public void setSeqno(int newSeqno) {
        setMember("s_seqno", newSeqno);
    }

    /**
     * s_old and s_new follow the same pattern as the other decimal members: stored and returned as
     * BigDecimal under the column name.
     */
    public BigDecimal getOld() {
        return getBigDecimal("s_old");
    }

    public void setOld(BigDecimal newOld) {
        setMember("s_old", newOld);
    }

    public BigDecimal getNew() {
        return getBigDecimal("s_new");
    }

    public void setNew(BigDecimal newNew) {
        setMember("s_new", newNew);
    }

    public BigDecimal getPrice() {
        return getBigDecimal("s_price");
    }

    public void setPrice(BigDecimal newPrice) {
        setMember("s_price", newPrice);
    }

    public BigDecimal getRoundup() {
        return getBigDecimal("s_roundup");
    }

    public void setRoundup(BigDecimal newRoundup) {
        setMember("s_roundup", newRoundup);
    }

    public String getRoundupflag() {
        return getString("s_roundupflag");
    }

    public void setRoundupflag(String newRoundupflag) {
        setMember("s_roundupflag", newRoundupflag);
    }

    public Date getXtradedate() {
        return getDate("s_xtradedate");
    }

    public void setXtradedate(Date newXtradedate) {
        setMember("s_xtradedate", newXtradedate);
    }

    public Date getSetfromdate() {
        return getDate("s_setfromdate");
    }

    public void setSetfromdate(Date newSetfromdate) {
        setMember("s_setfromdate", newSetfromdate);
    }

    public Date getSettodate() {
        return getDate("s_settodate");
    }

    public void setSettodate(Date newSettodate) {
        setMember("s_settodate", newSettodate);
    }

    public Date getPaydate() {
        return getDate("s_paydate");
    }

    public void setPaydate(Date newPaydate) {
        setMember("s_paydate", newPaydate);
    }

    public Date getSetpaydate() {
        return getDate("s_setpaydate");
    }

    public void setSetpaydate(Date newSetpaydate) {
        setMember("s_setpaydate", newSetpaydate);
    }

    public Date getPostconfirmdate() {
        return getDate("s_postconfirmdate");
    }

    public void setPostconfirmdate(Date newPostconfirmdate) {
        setMember("s_postconfirmdate", newPostconfirmdate);
    }

    public String getNewsharecode() {
        return getString("s_newsharecode");
    }

    public void setNewsharecode(String newNewsharecode) {
        setMember("s_newsharecode", newNewsharecode);
    }

    public String getRxreftype() {
        return getString("s_rxreftype");
    }

    public void setRxreftype(String newRxreftype) {
        setMember("s_rxreftype", newRxreftype);
    }

    public Date getRxrefdate() {
        return getDate("s_rxrefdate");
    }

    public void setRxrefdate(Date newRxrefdate) {
        setMember("s_rxrefdate", newRxrefdate);
    }

    public String getRxrefno() {
        return getString("s_rxrefno");
    }

    public void setRxrefno(String newRxrefno) {
        setMember("s_rxrefno", newRxrefno);
    }

    public String getReftype() {
        return getString("s_reftype");
    }

    public void setReftype(String newReftype) {
        setMember("s_reftype", newReftype);
    }

    public Date getRefdate() {
        return getDate("s_refdate");
    }

    public void setRefdate(Date newRefdate) {
        setMember("s_refdate", newRefdate);
    }

    public String getRefno() {
        return getString("s_refno");
    }

    public void setRefno(String newRefno) {
        setMember("s_refno", newRefno);
    }

    public String getTradecertnofrom() {
        return getString("s_tradecertnofrom");
    }

    public void setTradecertnofrom(String newTradecertnofrom) {
        setMember("s_tradecertnofrom", newTradecertnofrom);
    }

    public String getTradecertnoto() {
        return getString("s_tradecertnoto");
    }

    public void setTradecertnoto(String newTradecertnoto) {
        setMember("s_tradecertnoto", newTradecertnoto);
    }

    public BigDecimal getTradeunit() {
        return getBigDecimal("s_tradeunit");
    }

    public void setTradeunit(BigDecimal newTradeunit) {
        setMember("s_tradeunit", newTradeunit);
    }

    public String getXtype() {
        return getString("s_xtype");
    }

    public void setXtype(String newXtype) {
        setMember("s_xtype", newXtype);
    }

    public String getStocktype() {
        return getString("s_stocktype");
    }

    public void setStocktype(String newStocktype) {
        setMember("s_stocktype", newStocktype);
    }

    public BigDecimal getOddunit() {
        return getBigDecimal("s_oddunit");
    }

    public void setOddunit(BigDecimal newOddunit) {
        setMember("s_oddunit", newOddunit);
    }

    /**
     * Returns the member as a primitive int, so a missing value cannot be told apart from 0 by the
     * caller.
     */
    public int getOdddecimal() {
        return getInt("s_odddecimal");
    }

    public void setOdddecimal(int newOdddecimal) {
        setMember("s_odddecimal", newOdddecimal);
    }

    public BigDecimal getOddpayrate() {
        return getBigDecimal("s_oddpayrate");
    }

    public void setOddpayrate(BigDecimal newOddpayrate) {
        setMember("s_oddpayrate", newOddpayrate);
    }

    public Date getOddpaydate() {
        return getDate("s_oddpaydate");
    }

    public void setOddpaydate(Date newOddpaydate) {
        setMember("s_oddpaydate", newOddpaydate);
    }

    public Date getOddsetpaydate() {
        return getDate("s_oddsetpaydate");
    }

    public void setOddsetpaydate(Date newOddsetpaydate) {
        setMember("s_oddsetpaydate", newOddsetpaydate);
    }

    public String getOddreftype() {
        return getString("s_oddreftype");
    }

    public void setOddreftype(String newOddreftype) {
        setMember("s_oddreftype", newOddreftype);
    }

    public Date getOddrefdate() {
        return getDate("s_oddrefdate");
    }

    public void setOddrefdate(Date newOddrefdate) {
        setMember("s_oddrefdate", newOddrefdate);
    }

    public String getOddrefno() {
        return getString("s_oddrefno");
    }

    public void setOddrefno(String newOddrefno) {
        setMember("s_oddrefno", newOddrefno);
    }

    public String getXtradepurpose() {
        return getString("s_xtradepurpose");
    }

    public void setXtradepurpose(String newXtradepurpose) {
        setMember("s_xtradepurpose", newXtradepurpose);
    }

    public Date getTransferfromdate() {
        return getDate("s_transferfromdate");
    }

    public void setTransferfromdate(Date newTransferfromdate) {
        setMember("s_transferfromdate", newTransferfromdate);
    }

    public Date getTransfertodate() {
        return getDate("s_transfertodate");
    }

    public void setTransfertodate(Date newTransfertodate) {
        setMember("s_transfertodate", newTransfertodate);
    }

    public String getRounduptype() {
        return getString("s_rounduptype");
    }

    public void setRounduptype(String newRounduptype) {
        setMember("s_rounduptype", newRounduptype);
    }

    /**
     * The parent's fetch runs first, then every column is read by name and stored through its
     * setter, replacing any value the parent set under the same name. Strings and dates that are
     * SQL NULL arrive as null from JDBC and are stored as null.
     */
    public void fetchResult(ResultSet rs) throws SQLException {
        super.fetchResult(rs);
        setSharecode(rs.getString("s_sharecode"));
        setXdate(rs.getDate("s_xdate"));
        // rs.getInt returns 0 for a SQL NULL, so a row with no s_seqno is stored as 0, not null;
        // s_odddecimal below behaves the same way.
        setSeqno(rs.getInt("s_seqno"));
        // Decimal columns are read with rs.getString and converted by stringToBigDecimal instead
        // of rs.getBigDecimal; the column text, for example 10.50, is what gets converted, and a
        // SQL NULL reaches the converter as null.
        setOld(stringToBigDecimal(rs.getString("s_old")));
        setNew(stringToBigDecimal(rs.getString("s_new")));
        setPrice(stringToBigDecimal(rs.getString("s_price")));
        setRoundup(stringToBigDecimal(rs.getString("s_roundup")));
        setRoundupflag(rs.getString("s_roundupflag"));
        setXtradedate(rs.getDate("s_xtradedate"));
        setSetfromdate(rs.getDate("s_setfromdate"));
        setSettodate(rs.getDate("s_settodate"));
        setPaydate(rs.getDate("s_paydate"));
        setSetpaydate(rs.getDate("s_setpaydate"));
        setPostconfirmdate(rs.getDate("s_postconfirmdate"));
        setNewsharecode(rs.getString("s_newsharecode"));
        setRxreftype(rs.getString("s_rxreftype"));
        setRxrefdate(rs.getDate("s_rxrefdate"));
        setRxrefno(rs.getString("s_rxrefno"));
        setReftype(rs.getString("s_reftype"));
        setRefdate(rs.getDate("s_refdate"));
        setRefno(rs.getString("s_refno"));
        setTradecertnofrom(rs.getString("s_tradecertnofrom"));
        setTradecertnoto(rs.getString("s_tradecertnoto"));
        // s_tradeunit, s_oddunit and s_oddpayrate take the same string-to-BigDecimal path as the
        // amount columns above.
        setTradeunit(stringToBigDecimal(rs.getString("s_tradeunit")));
        setXtype(rs.getString("s_xtype"));
        setStocktype(rs.getString("s_stocktype"));
        setOddunit(stringToBigDecimal(rs.getString("s_oddunit")));
        setOdddecimal(rs.getInt("s_odddecimal"));
        setOddpayrate(stringToBigDecimal(rs.getString("s_oddpayrate")));
        setOddpaydate(rs.getDate("s_oddpaydate"));
        setOddsetpaydate(rs.getDate("s_oddsetpaydate"));
        setOddreftype(rs.getString("s_oddreftype"));
        setOddrefdate(rs.getDate("s_oddrefdate"));
        setOddrefno(rs.getString("s_oddrefno"));
        setXtradepurpose(rs.getString("s_xtradepurpose"));
        setTransferfromdate(rs.getDate("s_transferfromdate"));
        setTransfertodate(rs.getDate("s_transfertodate"));
        setRounduptype(rs.getString("s_rounduptype"));
    }

    /**
     * All thirty-eight members are bound by name, key columns included; a null statement binds
     * nothing and the method returns at once.
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception {
        if (sql == null)
            return;
        sql.setParameter("s_sharecode", getSharecode());
        sql.setParameter("s_xdate", getXdate());
        // s_seqno is bound as the int from getSeqno, so a value that fetchResult stored as 0 from
        // a SQL NULL is bound as 0 here.
        sql.setParameter("s_seqno", getSeqno());
        sql.setParameter("s_old", getOld());
        sql.setParameter("s_new", getNew());
        sql.setParameter("s_price", getPrice());
        sql.setParameter("s_roundup", getRoundup());
        sql.setParameter("s_roundupflag", getRoundupflag());
        sql.setParameter("s_xtradedate", getXtradedate());
        sql.setParameter("s_setfromdate", getSetfromdate());
        sql.setParameter("s_settodate", getSettodate());
        sql.setParameter("s_paydate", getPaydate());
        sql.setParameter("s_setpaydate", getSetpaydate());
        sql.setParameter("s_postconfirmdate", getPostconfirmdate());
        sql.setParameter("s_newsharecode", getNewsharecode());
        sql.setParameter("s_rxreftype", getRxreftype());
        sql.setParameter("s_rxrefdate", getRxrefdate());
        sql.setParameter("s_rxrefno", getRxrefno());
        sql.setParameter("s_reftype", getReftype());
        sql.setParameter("s_refdate", getRefdate());
        sql.setParameter("s_refno", getRefno());
        sql.setParameter("s_tradecertnofrom", getTradecertnofrom());
        sql.setParameter("s_tradecertnoto", getTradecertnoto());
        sql.setParameter("s_tradeunit", getTradeunit());
        sql.setParameter("s_xtype", getXtype());
        sql.setParameter("s_stocktype", getStocktype());
        sql.setParameter("s_oddunit", getOddunit());
        // s_odddecimal is bound as an int for the same reason as s_seqno; a NULL read earlier goes
        // back as 0.
        sql.setParameter("s_odddecimal", getOdddecimal());
        sql.setParameter("s_oddpayrate", getOddpayrate());
        sql.setParameter("s_oddpaydate", getOddpaydate());
        sql.setParameter("s_oddsetpaydate", getOddsetpaydate());
        sql.setParameter("s_oddreftype", getOddreftype());
        sql.setParameter("s_oddrefdate", getOddrefdate());
        sql.setParameter("s_oddrefno", getOddrefno());
        sql.setParameter("s_xtradepurpose", getXtradepurpose());
        sql.setParameter("s_transferfromdate", getTransferfromdate());
        sql.setParameter("s_transfertodate", getTransfertodate());
        sql.setParameter("s_rounduptype", getRounduptype());
    }

    /**
     * Only s_sharecode and s_xdate are named as key fields here, not s_seqno. If several rows
     * share a share code and date, only the first row the query returns is copied into the bean.
     */
    public int retrieve(Connection connection) throws Exception {
        setKeyField("s_sharecode");
        setKeyField("s_xdate");
        // The statement is built right after the key fields are named, so they are in place when
        // createQueryForRetrieve runs.
        ExecuteStatement sql = createQueryForRetrieve(connection);
        int result = 0;
        ResultSet rs = sql.executeQuery(connection);
        // result ends as 1 when a row was found and copied, 0 otherwise; with no row the bean's
        // members are left as they were.
        if (rs.next()) {
            result++;
            fetchResult(rs);
        }
        // The result set is closed after at most one row has been read; further rows are not
        // examined.
        close(rs);
        return result;
    }

    /**
     * No key fields are named, so every bound member, s_seqno included, goes into the new row.
     */
    public int insert(Connection connection) throws Exception {
        ExecuteStatement sql = createQueryForInsert(connection);
        assignParameters(sql);
        // logging is called with "A" before executeUpdate, so it has already run even if the
        // insert then throws.
        logging(connection, "A");
        return sql.executeUpdate(connection);
    }

    /**
     * Matches on share code, date and seqno, so only this row of the pair is updated. The number
     * of rows changed is returned, and no log entry is written.
     */
    public int update(Connection connection) throws Exception {
        setKeyField("s_sharecode");
        setKeyField("s_xdate");
        setKeyField("s_seqno");
        ExecuteStatement sql = createQueryForUpdate(connection);
        assignParameters(sql);
        return sql.executeUpdate(connection);
    }

    /**
     * Only s_sharecode and s_xdate are named as key fields here, whereas update also names
     * s_seqno.
     */
    public int delete(Connection connection) throws Exception {
        setKeyField("s_sharecode");
        setKeyField("s_xdate");
        ExecuteStatement sql = createQueryForDelete(connection);
        assignParameters(sql);
        // logging is called with "D" before executeUpdate, while the rows to be deleted are still
        // present.
        logging(connection, "D");
        return sql.executeUpdate(connection);
    }

}
