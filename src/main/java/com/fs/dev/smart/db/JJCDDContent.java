/*
 * Maps one row of the jjcdd table onto a BeanTable bean that keeps every column value in the base
 * class, keyed by column name. initialize declares each column's JDBC type, and the typed getters
 * and setters read and write those entries through the base class. Loading runs from a ResultSet
 * through fetchResult into the setters. Writing goes the other way: assignParameters reads each
 * getter and binds it by name to an ExecuteStatement. insert and retrieve build their statements
 * through base-class query builders, so the column names in all four places must stay spelled
 * alike.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;
import com.fs.bean.misc.Trace;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Types;

/**
 * Declares no Java fields of its own; every value lives in the base-class member store under its
 * column name, so the string literals are the only link between schema, accessors, fetch and
 * binding.
 */
public class JJCDDContent extends BeanTable {

    /**
     * Runs super.initialize first so the base class is ready before this subclass registers the
     * table name and its columns.
     */
    @Override
    protected void initialize() {
        super.initialize();

        // Every query builder the base class offers works against this table name, including the
        // ones insert and retrieve call.
        setTable("jjcdd");

        // Each addSchema pairs a column name with a java.sql.Types code; the same literal must be
        // used by the matching getter, setter, fetchResult line and setParameter call, or that
        // column silently drops out of one path.
        addSchema("s_referid", Types.VARCHAR);
        addSchema("s_userid", Types.CHAR);
        addSchema("s_userbranch", Types.CHAR);
        addSchema("s_editdate", Types.DATE);
        addSchema("s_edittime", Types.TIME);
        addSchema("s_action", Types.CHAR);

        addSchema("s_confirmuser", Types.VARCHAR);
        addSchema("s_confirmuserbranch", Types.CHAR);
        addSchema("s_confirmflag", Types.CHAR);
        addSchema("s_confirmdate", Types.DATE);
        addSchema("s_confirmtime", Types.TIME);

        addSchema("s_cdreftype", Types.CHAR);
        addSchema("s_cdrefdate", Types.DATE);
        addSchema("s_cdrefno", Types.CHAR);

        // Declared SMALLINT, but its accessors and fetchResult treat it as int, so values outside
        // the SMALLINT range only fail once they reach the database.
        addSchema("s_cdseqno", Types.SMALLINT);
        addSchema("s_subtype", Types.CHAR);

        addSchema("s_transtype1", Types.CHAR);
        addSchema("s_transtype2", Types.CHAR);

        addSchema("s_custtype", Types.CHAR);

        addSchema("s_custacct", Types.CHAR);
        addSchema("s_custcode", Types.CHAR);
        addSchema("s_account", Types.CHAR);
        addSchema("s_reftype", Types.CHAR);

        addSchema("s_refdate", Types.DATE);
        addSchema("s_refno", Types.CHAR);
        addSchema("s_seqno", Types.INTEGER);
        addSchema("s_sharecode", Types.CHAR);

        addSchema("s_duedate", Types.DATE);
        // Monetary and quantity columns are declared DECIMAL and go through BigDecimal accessors,
        // so no binary floating-point rounding enters these amounts on the Java side.
        addSchema("s_unit", Types.DECIMAL);
        addSchema("s_price", Types.DECIMAL);
        addSchema("s_amt", Types.DECIMAL);
        addSchema("s_taxamt", Types.DECIMAL);
        addSchema("s_remainamt", Types.DECIMAL);
        addSchema("s_dueremainamt", Types.DECIMAL);
        addSchema("s_chqpassremainamt", Types.DECIMAL);
        addSchema("s_xchgmkt", Types.CHAR);
        addSchema("s_trxbranch", Types.CHAR);
        addSchema("s_trxmktid", Types.CHAR);
        addSchema("s_trxsettleid", Types.CHAR);
        addSchema("s_trxteamid", Types.CHAR);
        addSchema("s_buyamt", Types.DECIMAL);
        addSchema("s_sellamt", Types.DECIMAL);
        addSchema("s_costamt", Types.DECIMAL);
        addSchema("s_intamt", Types.DECIMAL);
        addSchema("s_instflag", Types.CHAR);
        addSchema("s_instdate", Types.DATE);

        // Called after every addSchema so the defaults can cover the full column set; moving it
        // above the declarations would skip the columns added later.
        applyDefault();
    }

    /**
     * String getters return whatever getString holds under the column key; a column never set, or
     * set from an SQL NULL, yields whatever the base class keeps for an empty entry.
     */
    public String getReferid() {
        return getString("s_referid");
    }

    public void setReferid(String newReferid) {
        setMember("s_referid", newReferid);
    }

    public String getUserid() {
        return getString("s_userid");
    }

    public void setUserid(String newUserid) {
        setMember("s_userid", newUserid);
    }

    public String getUserbranch() {
        return getString("s_userbranch");
    }

    public void setUserbranch(String newUserbranch) {
        setMember("s_userbranch", newUserbranch);
    }

    /**
     * Date and time columns use java.sql.Date and java.sql.Time rather than java.util types,
     * matching what ResultSet.getDate and getTime hand back in fetchResult.
     */
    public Date getEditdate() {
        return getDate("s_editdate");
    }

    public void setEditdate(Date newEditdate) {
        setMember("s_editdate", newEditdate);
    }

    public Time getEdittime() {
        return getTime("s_edittime");
    }

    public void setEdittime(Time newEdittime) {
        setMember("s_edittime", newEdittime);
    }

    public String getAction() {
        return getString("s_action");
    }

    public void setAction(String newAction) {
        setMember("s_action", newAction);
    }

    public String getConfirmuser() {
        return getString("s_confirmuser");
    }

    public void setConfirmuser(String newConfirmuser) {
        setMember("s_confirmuser", newConfirmuser);
    }

    public String getConfirmuserbranch() {
        return getString("s_confirmuserbranch");
    }

    public void setConfirmuserbranch(String newConfirmuserbranch) {
        setMember("s_confirmuserbranch", newConfirmuserbranch);
    }

    public String getConfirmflag() {
        return getString("s_confirmflag");
    }

    public void setConfirmflag(String newConfirmflag) {
        setMember("s_confirmflag", newConfirmflag);
    }

    public Date getConfirmdate() {
        return getDate("s_confirmdate");
    }

    public void setConfirmdate(Date newConfirmdate) {
        setMember("s_confirmdate", newConfirmdate);
    }

    public Time getConfirmtime() {
        return getTime("s_confirmtime");
    }

    public void setConfirmtime(Time newConfirmtime) {
        setMember("s_confirmtime", newConfirmtime);
    }

    public String getCdreftype() {
        return getString("s_cdreftype");
    }
    public void setCdreftype(String newCdreftype) {
        setMember("s_cdreftype", newCdreftype);
    }
    public Date getCdrefdate() {
        return getDate("s_cdrefdate");
    }
    public void setCdrefdate(Date newCdrefdate) {
        setMember("s_cdrefdate", newCdrefdate);
    }
    public String getCdrefno() {
        return getString("s_cdrefno");
    }
    public void setCdrefno(String newCdrefno) {
        setMember("s_cdrefno", newCdrefno);
    }
    /**
     * Returns a primitive int, so callers cannot tell an SQL NULL apart from zero once the value
     * has come through fetchResult.
     */
    public int getCdseqno() {
        return getInt("s_cdseqno");
    }
    public void setCdseqno(int newCdseqno) {
        setMember("s_cdseqno", newCdseqno);
    }
    public String getSubtype() {
        return getString("s_subtype");
    }
    public void setSubtype(String newSubtype) {
        setMember("s_subtype", newSubtype);
    }
    public String getTranstype1() {
        return getString("s_transtype1");
    }
    public void setTranstype1(String newTranstype1) {
        setMember("s_transtype1", newTranstype1);
    }
    public String getTranstype2() {
        return getString("s_transtype2");
    }
    public void setTranstype2(String newTranstype2) {
        setMember("s_transtype2", newTranstype2);
    }
    public String getCusttype() {
        return getString("s_custtype");
    }
    public void setCusttype(String newCusttype) {
        setMember("s_custtype", newCusttype);
    }

    public String getCustacct() {
        return getString("s_custacct");
    }
    public void setCustacct(String newCustacct) {
        setMember("s_custacct", newCustacct);
    }

    public String getCustcode() {
        return getString("s_custcode");
    }
    public void setCustcode(String newCustcode) {
        setMember("s_custcode", newCustcode);
    }
    public String getAccount() {
        return getString("s_account");
    }
    public void setAccount(String newAccount) {
        setMember("s_account", newAccount);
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
    /**
     * Same primitive-int shape as the other sequence column, but declared INTEGER in the schema
     * rather than SMALLINT.
     */
    public int getSeqno() {
        return getInt("s_seqno");
    }
    public void setSeqno(int newSeqno) {
        setMember("s_seqno", newSeqno);
    }
    public String getSharecode() {
        return getString("s_sharecode");
    }
    public void setSharecode(String newSharecode) {
        setMember("s_sharecode", newSharecode);
    }
    public Date getDuedate() {
        return getDate("s_duedate");
    }
    public void setDuedate(Date newDuedate) {
        setMember("s_duedate", newDuedate);
    }
    /**
     * Amount getters hand back the BigDecimal stored under the key; fetchResult fills these from a
     * string conversion rather than from ResultSet.getBigDecimal.
     */
    public BigDecimal getUnit() {
        return getBigDecimal("s_unit");
    }
    public void setUnit(BigDecimal newUnit) {
        setMember("s_unit", newUnit);
    }
    public BigDecimal getPrice() {
        return getBigDecimal("s_price");
    }
    public void setPrice(BigDecimal newPrice) {
        setMember("s_price", newPrice);
    }
    public BigDecimal getAmt() {
        return getBigDecimal("s_amt");
    }
    public void setAmt(BigDecimal newAmt) {
        setMember("s_amt", newAmt);
    }
    public BigDecimal getTaxamt() {
        return getBigDecimal("s_taxamt");
    }
    public void setTaxamt(BigDecimal newTaxamt) {
        setMember("s_taxamt", newTaxamt);
    }
    public BigDecimal getRemainamt() {
        return getBigDecimal("s_remainamt");
    }
    public void setRemainamt(BigDecimal newRemainamt) {
        setMember("s_remainamt", newRemainamt);
    }
    public BigDecimal getDueremainamt() {
        return getBigDecimal("s_dueremainamt");
    }
    public void setDueremainamt(BigDecimal newDueremainamt) {
        setMember("s_dueremainamt", newDueremainamt);
    }
    public BigDecimal getChqpassremainamt() {
        return getBigDecimal("s_chqpassremainamt");
    }
    public void setChqpassremainamt(BigDecimal newChqpassremainamt) {
        setMember("s_chqpassremainamt", newChqpassremainamt);
    }
    public String getXchgmkt() {
        return getString("s_xchgmkt");
    }
    public void setXchgmkt(String newXchgmkt) {
        setMember("s_xchgmkt", newXchgmkt);
    }
    public String getTrxbranch() {
        return getString("s_trxbranch");
    }
    public void setTrxbranch(String newTrxbranch) {
        setMember("s_trxbranch", newTrxbranch);
    }
    public String getTrxmktid() {
        return getString("s_trxmktid");
    }
    public void setTrxmktid(String newTrxmktid) {
        setMember("s_trxmktid", newTrxmktid);
    }
    public String getTrxsettleid() {
        return getString("s_trxsettleid");
    }
    public void setTrxsettleid(String newTrxsettleid) {
        setMember("s_trxsettleid", newTrxsettleid);
    }
    public String getTrxteamid() {
        return getString("s_trxteamid");
    }
    public void setTrxteamid(String newTrxteamid) {
        setMember("s_trxteamid", newTrxteamid);
    }
    public BigDecimal getBuyamt() {
        return getBigDecimal("s_buyamt");
    }
    public void setBuyamt(BigDecimal newBuyamt) {
        setMember("s_buyamt", newBuyamt);
    }
    public BigDecimal getSellamt() {
        return getBigDecimal("s_sellamt");
    }
    public void setSellamt(BigDecimal newSellamt) {
        setMember("s_sellamt", newSellamt);
    }
    public BigDecimal getCostamt() {
        return getBigDecimal("s_costamt");
    }
    public void setCostamt(BigDecimal newCostamt) {
        setMember("s_costamt", newCostamt);
    }
    public BigDecimal getIntamt() {
        return getBigDecimal("s_intamt");
    }
    public void setIntamt(BigDecimal newIntamt) {
        setMember("s_intamt", newIntamt);
    }
    public String getInstflag() {
        return getString("s_instflag");
    }
    public void setInstflag(String newInstflag) {
        setMember("s_instflag", newInstflag);
    }
    public Date getInstdate() {
        return getDate("s_instdate");
    }
    public void setInstdate(Date newInstdate) {
        setMember("s_instdate", newInstdate);
    }

    /**
     * Lets the base class read the row first, then copies each declared column through its setter,
     * so every entry afterwards holds this row's value from the ResultSet.
     */
    @Override
    public void fetchResult(ResultSet rs) throws SQLException {
        super.fetchResult(rs);

        setReferid(rs.getString("s_referid"));
        setUserid(rs.getString("s_userid"));
        setUserbranch(rs.getString("s_userbranch"));
        setEditdate(rs.getDate("s_editdate"));
        setEdittime(rs.getTime("s_edittime"));
        setAction(rs.getString("s_action"));

        setConfirmuser(rs.getString("s_confirmuser"));
        setConfirmuserbranch(rs.getString("s_confirmuserbranch"));
        setConfirmflag(rs.getString("s_confirmflag"));
        setConfirmdate(rs.getDate("s_confirmdate"));
        setConfirmtime(rs.getTime("s_confirmtime"));

        setCdreftype(rs.getString("s_cdreftype"));
        setCdrefdate(rs.getDate("s_cdrefdate"));
        setCdrefno(rs.getString("s_cdrefno"));
        // ResultSet.getInt returns 0 for an SQL NULL, so a NULL sequence number is stored as 0;
        // the same holds for s_seqno below.
        setCdseqno(rs.getInt("s_cdseqno"));
        setSubtype(rs.getString("s_subtype"));
        setTranstype1(rs.getString("s_transtype1"));
        setTranstype2(rs.getString("s_transtype2"));
        setCusttype(rs.getString("s_custtype"));

        setCustacct(rs.getString("s_custacct"));
        setCustcode(rs.getString("s_custcode"));
        setAccount(rs.getString("s_account"));
        setReftype(rs.getString("s_reftype"));
        setRefdate(rs.getDate("s_refdate"));
        setRefno(rs.getString("s_refno"));
        setSeqno(rs.getInt("s_seqno"));
        setSharecode(rs.getString("s_sharecode"));

        setDuedate(rs.getDate("s_duedate"));
        // Decimal columns are read as text and converted with the base-class stringToBigDecimal
        // helper; for example, a column holding 1234.50 arrives as the string "1234.50" before
        // conversion. What happens to a NULL depends on that helper.
        setUnit(stringToBigDecimal(rs.getString("s_unit")));
        setPrice(stringToBigDecimal(rs.getString("s_price")));
        setAmt(stringToBigDecimal(rs.getString("s_amt")));
        setTaxamt(stringToBigDecimal(rs.getString("s_taxamt")));
        setRemainamt(stringToBigDecimal(rs.getString("s_remainamt")));
        setDueremainamt(stringToBigDecimal(rs.getString("s_dueremainamt")));
        setChqpassremainamt(stringToBigDecimal(rs.getString("s_chqpassremainamt")));
        // String and date reads return null for an SQL NULL, so those setters receive null
        // directly.
        setXchgmkt(rs.getString("s_xchgmkt"));
        setTrxbranch(rs.getString("s_trxbranch"));
        setTrxmktid(rs.getString("s_trxmktid"));
        setTrxsettleid(rs.getString("s_trxsettleid"));
        setTrxteamid(rs.getString("s_trxteamid"));
        setBuyamt(stringToBigDecimal(rs.getString("s_buyamt")));
        setSellamt(stringToBigDecimal(rs.getString("s_sellamt")));
        setCostamt(stringToBigDecimal(rs.getString("s_costamt")));
        setIntamt(stringToBigDecimal(rs.getString("s_intamt")));
        setInstflag(rs.getString("s_instflag"));
        setInstdate(rs.getDate("s_instdate"));
    }

    /**
     * Binds each column's current value to the statement parameter of the same name, so the
     * statement must use exactly these parameter names; the order of the calls does not matter
     * because binding is by name.
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception {
        // A null statement is ignored and no parameter is bound, so insert goes on to call
        // executeUpdate on that same null reference.
        if (sql == null) {
            return;
        }
        sql.setParameter("s_referid", getReferid());
        sql.setParameter("s_userid", getUserid());
        sql.setParameter("s_userbranch", getUserbranch());
        sql.setParameter("s_editdate", getEditdate());
        sql.setParameter("s_edittime", getEdittime());
        sql.setParameter("s_action", getAction());

        sql.setParameter("s_confirmuser", getConfirmuser());
        sql.setParameter("s_confirmuserbranch", getConfirmuserbranch());
        sql.setParameter("s_confirmflag", getConfirmflag());
        sql.setParameter("s_confirmdate", getConfirmdate());
        sql.setParameter("s_confirmtime", getConfirmtime());

        sql.setParameter("s_cdreftype", getCdreftype());
        sql.setParameter("s_cdrefdate", getCdrefdate());
        sql.setParameter("s_cdrefno", getCdrefno());
        // Primitive getters such as this one always bind a number, so a value never set goes in as
        // 0 rather than as SQL NULL.
        sql.setParameter("s_cdseqno", getCdseqno());
        sql.setParameter("s_subtype", getSubtype());
        sql.setParameter("s_transtype1", getTranstype1());
        sql.setParameter("s_transtype2", getTranstype2());
        sql.setParameter("s_custtype", getCusttype());
        sql.setParameter("s_custacct", getCustacct());
        sql.setParameter("s_custcode", getCustcode());
        sql.setParameter("s_account", getAccount());
        sql.setParameter("s_reftype", getReftype());
        sql.setParameter("s_refdate", getRefdate());
        sql.setParameter("s_refno", getRefno());
        sql.setParameter("s_seqno", getSeqno());
        sql.setParameter("s_sharecode", getSharecode());
        sql.setParameter("s_duedate", getDuedate());
        sql.setParameter("s_unit", getUnit());
        sql.setParameter("s_price", getPrice());
        sql.setParameter("s_amt", getAmt());
        sql.setParameter("s_taxamt", getTaxamt());
        sql.setParameter("s_remainamt", getRemainamt());
        sql.setParameter("s_dueremainamt", getDueremainamt());
        sql.setParameter("s_chqpassremainamt", getChqpassremainamt());
        sql.setParameter("s_xchgmkt", getXchgmkt());
        sql.setParameter("s_trxbranch", getTrxbranch());
        sql.setParameter("s_trxmktid", getTrxmktid());
        sql.setParameter("s_trxsettleid", getTrxsettleid());
        sql.setParameter("s_trxteamid", getTrxteamid());
        sql.setParameter("s_buyamt", getBuyamt());
        sql.setParameter("s_sellamt", getSellamt());
        sql.setParameter("s_costamt", getCostamt());
        sql.setParameter("s_intamt", getIntamt());
        sql.setParameter("s_instflag", getInstflag());
        sql.setParameter("s_instdate", getInstdate());
    }

    /**
     * Builds the insert statement, fills every parameter from the current values, runs it on the
     * caller's connection and returns the count that executeUpdate reports; the bean holds no
     * transaction, so commit or rollback is the caller's job.
     */
    @Override
    public int insert(Connection conn) throws Exception {
        // The statement must exist before assignParameters can bind to it, which fixes the order
        // of these two steps.
        ExecuteStatement sql = createQueryForInsert(conn);
        assignParameters(sql);
        return sql.executeUpdate(conn);
    }

    /**
     * Loads at most one matching row into this bean and returns 1 when a row was found, 0
     * otherwise; the values of the four key columns must already be set on the bean before the
     * call.
     */
    public int retrieve(Connection conn) throws Exception {

        // Writes a marker to the debug trace on every call, whether or not a row is found.
        Trace.debug("====== retrieve JJCDDContent ======");

        // Registers the key columns before createQueryForRetrieve runs, so the query is built
        // after the key set is in place.
        setKeyField("s_cdreftype");
        setKeyField("s_cdrefdate");
        setKeyField("s_cdrefno");
        setKeyField("s_account");

        ExecuteStatement sql = createQueryForRetrieve(conn);

        // Counts fetched rows; because the loop body runs at most once, the result can only be 0
        // or 1.
        int result = 0;
        ResultSet rs = sql.executeQuery(conn);

        // Uses if rather than while, so when the query matches, say, three rows, only the first is
        // copied and the result is 1; with no match the bean keeps its earlier values and 0 is
        // returned.
        if (rs.next()) {
            result++;
            fetchResult(rs);
        }
        // Closes the result set on both the found and not-found paths, but an exception from
        // executeQuery or fetchResult leaves this line unreached.
        close(rs);
        return result;
    }

}
