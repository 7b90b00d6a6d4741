/*
 * Maps one row of the ljcdm table onto a BeanTable subclass, with typed get/set pairs for each of
 * its 54 columns. initialize registers every column name with a java.sql.Types code, and each
 * accessor passes that same column name to the inherited getters or setMember. fetchResult copies
 * a JDBC ResultSet row into these members column by column. assignParameters copies them back out
 * as named statement parameters. insert chains createQueryForInsert, assignParameters and
 * executeUpdate to write the current values as a new row.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * The first eight columns carry a log prefix and keep it in their accessor names; the remaining
 * columns carry an s_ prefix that the accessor names drop, so getCdreftype reads s_cdreftype and
 * setAmt writes s_amt.
 */
public class LJCDMContent extends BeanTable
{

    /**
     * Registers the table name and the column list, then applies defaults; the column names given
     * here are the keys every accessor, fetchResult and assignParameters use, so renaming a column
     * means changing it in all four places.
     */
    protected void initialize()
    {
        // The inherited setup runs before this class adds its own table name and columns.
        super.initialize();
        
        // Names the table that the inherited statement builders such as createQueryForInsert work
        // against.
        setTable("ljcdm");

        // The second argument is a java.sql.Types code: 1 is CHAR, so loguserid and every other
        // column registered with 1 is a fixed-length character column read and written as a
        // String.
        addSchema("loguserid", 1);
        addSchema("loguserbranch", 1);
        // 93 is TIMESTAMP, which matches the java.sql.Timestamp used by getLogsysdate and by
        // rs.getTimestamp in fetchResult; it is the only timestamp column here.
        addSchema("logsysdate", 93);
        addSchema("logprogname", 1);
        // 91 is DATE; every column registered with 91 is paired with java.sql.Date in its accessor
        // and read with rs.getDate.
        addSchema("logeditdate", 91);
        addSchema("logaction", 1);
        // 4 is INTEGER; logseqno is the only integer column and the only accessor pair that uses a
        // primitive int.
        addSchema("logseqno", 4);
        addSchema("logoldflag", 1);
        addSchema("s_cdreftype", 1);
        addSchema("s_cdrefdate", 91);
        addSchema("s_cdrefno", 1);
        addSchema("s_transtype1", 1);
        addSchema("s_transtype2", 1);
        addSchema("s_subtype", 1);
        addSchema("s_custtype", 1);
        addSchema("s_custacct", 1);
        addSchema("s_custcode", 1);
        addSchema("s_account", 1);
        addSchema("s_duedate", 91);
        // 3 is DECIMAL; s_amt and the other money columns registered with 3 are handled as
        // BigDecimal in their accessors.
        addSchema("s_amt", 3);
        addSchema("s_taxamt", 3);
        addSchema("s_remainamt", 3);
        addSchema("s_dueremainamt", 3);
        addSchema("s_chqpassremainamt", 3);
        addSchema("s_taxreftype", 1);
        addSchema("s_taxrefdate", 91);
        addSchema("s_taxrefno", 1);
        addSchema("s_captaxreftype", 1);
        addSchema("s_captaxrefdate", 91);
        addSchema("s_captaxrefno", 1);
        addSchema("s_taxtype", 1);
        addSchema("s_postdate", 91);
        addSchema("s_cheqpostdate", 91);
        addSchema("s_paytype", 1);
        addSchema("s_oldpaytype", 1);
        addSchema("s_userid", 1);
        addSchema("s_userbranch", 1);
        addSchema("s_editdate", 91);
        // 92 is TIME, paired with java.sql.Time; s_edittime is the only time-of-day column.
        addSchema("s_edittime", 92);
        // 12 is VARCHAR; s_remark is the only variable-length character column, though its
        // accessors still use String like the CHAR columns.
        addSchema("s_remark", 12);
        addSchema("s_reposttype", 1);
        addSchema("s_repostdate", 91);
        addSchema("s_repostno", 1);
        addSchema("s_xchgmkt", 1);
        addSchema("s_trxbranch", 1);
        addSchema("s_trxmktid", 1);
        addSchema("s_trxsettleid", 1);
        addSchema("s_trxteamid", 1);
        addSchema("s_buyamt", 3);
        addSchema("s_sellamt", 3);
        addSchema("s_costamt", 3);
        addSchema("s_intamt", 3);
        addSchema("s_instflag", 1);
        addSchema("s_instdate", 91);
    
        // Runs only after the last addSchema call, so all 54 columns are already registered when
        // defaults are applied.
        applyDefault();
    }

    /**
     * Each getter or setter in this group forwards to the inherited getString or setMember under
     * the column name, with no extra logic.
     */
    public String getLoguserid()
    {
        return getString("loguserid");
    }

    public void setLoguserid(String newLoguserid)
    {
        setMember("loguserid", newLoguserid);
    }

    public String getLoguserbranch()
    {
        return getString("loguserbranch");
    }

    public void setLoguserbranch(String newLoguserbranch)
    {
        setMember("loguserbranch", newLoguserbranch);
    }

    /**
     * Timestamp-typed pair for the single TIMESTAMP column; storing a Date here instead would lose
     * the time part that TIMESTAMP keeps.
     */
    public Timestamp getLogsysdate()
    {
        return getTimestamp("logsysdate");
    }

    public void setLogsysdate(Timestamp newLogsysdate)
    {
        setMember("logsysdate", newLogsysdate);
    }

    public String getLogprogname()
    {
        return getString("logprogname");
    }

    public void setLogprogname(String newLogprogname)
    {
        setMember("logprogname", newLogprogname);
    }

    public Date getLogeditdate()
    {
        return getDate("logeditdate");
    }

    public void setLogeditdate(Date newLogeditdate)
    {
        setMember("logeditdate", newLogeditdate);
    }

    public String getLogaction()
    {
        return getString("logaction");
    }

    public void setLogaction(String newLogaction)
    {
        setMember("logaction", newLogaction);
    }

    /**
     * Returns a primitive int, so this getter cannot report a missing value as null.
     */
    public int getLogseqno()
    {
        return getInt("logseqno");
    }

    public void setLogseqno(int newLogseqno)
    {
        setMember("logseqno", newLogseqno);
    }

    public String getLogoldflag()
    {
        return getString("logoldflag");
    }

    public void setLogoldflag(String newLogoldflag)
    {
        setMember("logoldflag", newLogoldflag);
    }

    /**
     * First of the s_ columns; from here on the method name omits the prefix while the string key
     * keeps it.
     */
    public String getCdreftype()
    {
        return getString("s_cdreftype");
    }

    public void setCdreftype(String newCdreftype)
    {
        setMember("s_cdreftype", newCdreftype);
    }

    public Date getCdrefdate()
    {
        return getDate("s_cdrefdate");
    }

    public void setCdrefdate(Date newCdrefdate)
    {
        setMember("s_cdrefdate", newCdrefdate);
    }

    public String getCdrefno()
    {
        return getString("s_cdrefno");
    }

    public void setCdrefno(String newCdrefno)
    {
        setMember("s_cdrefno", newCdrefno);
    }

    public String getTranstype1()
    {
        return getString("s_transtype1");
    }

    public void setTranstype1(String newTranstype1)
    {
        setMember("s_transtype1", newTranstype1);
    }

    public String getTranstype2()
    {
        return getString("s_transtype2");
    }

    public void setTranstype2(String newTranstype2)
    {
        setMember("s_transtype2", newTranstype2);
    }

    public String getSubtype()
    {
        return getString("s_subtype");
    }

    public void setSubtype(String newSubtype)
    {
        setMember("s_subtype", newSubtype);
    }

    public String getCusttype()
    {
        return getString("s_custtype");
    }

    public void setCusttype(String newCusttype)
    {
        setMember("s_custtype", newCusttype);
    }

    public String getCustacct()
    {
        return getString("s_custacct");
    }

    public void setCustacct(String newCustacct)
    {
        setMember("s_custacct", newCustacct);
    }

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

    public Date getDuedate()
    {
        return getDate("s_duedate");
    }

    public void setDuedate(Date newDuedate)
    {
        setMember("s_duedate", newDuedate);
    }

    /**
     * Money columns use BigDecimal so decimal amounts are kept exactly rather than rounded through
     * floating point.
     */
    public BigDecimal getAmt()
    {
        return getBigDecimal("s_amt");
    }

    public void setAmt(BigDecimal newAmt)
    {
        setMember("s_amt", newAmt);
    }

    public BigDecimal getTaxamt()
    {
        return getBigDecimal("s_taxamt");
    }

    public void setTaxamt(BigDecimal newTaxamt)
    {
        setMember("s_taxamt", newTaxamt);
    }

    public BigDecimal getRemainamt()
    {
        return getBigDecimal("s_remainamt");
    }

    public void setRemainamt(BigDecimal newRemainamt)
    {
        setMember("s_remainamt", newRemainamt);
    }

    public BigDecimal getDueremainamt()
    {
        return getBigDecimal("s_dueremainamt");
    }

    public void setDueremainamt(BigDecimal newDueremainamt)
    {
        setMember("s_dueremainamt", newDueremainamt);
    }

    public BigDecimal getChqpassremainamt()
    {
        return getBigDecimal("s_chqpassremainamt");
    }

    public void setChqpassremainamt(BigDecimal newChqpassremainamt)
    {
        setMember("s_chqpassremainamt", newChqpassremainamt);
    }

    public String getTaxreftype()
    {
        return getString("s_taxreftype");
    }

    public void setTaxreftype(String newTaxreftype)
    {
        setMember("s_taxreftype", newTaxreftype);
    }

    public Date getTaxrefdate()
    {
        return getDate("s_taxrefdate");
    }

    public void setTaxrefdate(Date newTaxrefdate)
    {
        setMember("s_taxrefdate", newTaxrefdate);
    }

    public String getTaxrefno()
    {
        return getString("s_taxrefno");
    }

    public void setTaxrefno(String newTaxrefno)
    {
        setMember("s_taxrefno", newTaxrefno);
    }

    public String getCaptaxreftype()
    {
        return getString("s_captaxreftype");
    }

    public void setCaptaxreftype(String newCaptaxreftype)
    {
        setMember("s_captaxreftype", newCaptaxreftype);
    }

    public Date getCaptaxrefdate()
    {
        return getDate("s_captaxrefdate");
    }

    public void setCaptaxrefdate(Date newCaptaxrefdate)
    {
        setMember("s_captaxrefdate", newCaptaxrefdate);
    }

    public String getCaptaxrefno()
    {
        return getString("s_captaxrefno");
    }

    public void setCaptaxrefno(String newCaptaxrefno)
    {
        setMember("s_captaxrefno", newCaptaxrefno);
    }

    public String getTaxtype()
    {
        return getString("s_taxtype");
    }

    public void setTaxtype(String newTaxtype)
    {
        setMember("s_taxtype", newTaxtype);
    }

    public Date getPostdate()
    {
        return getDate("s_postdate");
    }

    public void setPostdate(Date newPostdate)
    {
        setMember("s_postdate", newPostdate);
    }

    public Date getCheqpostdate()
    {
        return getDate("s_cheqpostdate");
    }

    public void setCheqpostdate(Date newCheqpostdate)
    {
        setMember("s_cheqpostdate", newCheqpostdate);
    }

    public String getPaytype()
    {
        return getString("s_paytype");
    }

    public void setPaytype(String newPaytype)
    {
        setMember("s_paytype", newPaytype);
    }

    public String getOldpaytype()
    {
        return getString("s_oldpaytype");
    }

    public void setOldpaytype(String newOldpaytype)
    {
        setMember("s_oldpaytype", newOldpaytype);
    }

    public String getUserid()
    {
        return getString("s_userid");
    }

    public void setUserid(String newUserid)
    {
        setMember("s_userid", newUserid);
    }

    public String getUserbranch()
    {
        return getString("s_userbranch");
    }

    public void setUserbranch(String newUserbranch)
    {
        setMember("s_userbranch", newUserbranch);
    }

    public Date getEditdate()
    {
        return getDate("s_editdate");
    }

    public void setEditdate(Date newEditdate)
    {
        setMember("s_editdate", newEditdate);
    }

    /**
     * The only Time accessor pair, matching the TIME code registered for s_edittime.
     */
    public Time getEdittime()
    {
        return getTime("s_edittime");
    }

    public void setEdittime(Time newEdittime)
    {
        setMember("s_edittime", newEdittime);
    }

    /**
     * Backed by the single VARCHAR column; every other String accessor here maps to a CHAR column.
     */
    public String getRemark()
    {
        return getString("s_remark");
    }

    public void setRemark(String newRemark)
    {
        setMember("s_remark", newRemark);
    }

    public String getReposttype()
    {
        return getString("s_reposttype");
    }

    public void setReposttype(String newReposttype)
    {
        setMember("s_reposttype", newReposttype);
    }

    public Date getRepostdate()
    {
        return getDate("s_repostdate");
    }

    public void setRepostdate(Date newRepostdate)
    {
        setMember("s_repostdate", newRepostdate);
    }

    public String getRepostno()
    {
        return getString("s_repostno");
    }

    public void setRepostno(String newRepostno)
    {
        setMember("s_repostno", newRepostno);
    }

    public String getXchgmkt()
    {
        return getString("s_xchgmkt");
    }

    public void setXchgmkt(String newXchgmkt)
    {
        setMember("s_xchgmkt", newXchgmkt);
    }

    public String getTrxbranch()
    {
        return getString("s_trxbranch");
    }

    public void setTrxbranch(String newTrxbranch)
    {
        setMember("s_trxbranch", newTrxbranch);
    }

    public String getTrxmktid()
    {
        return getString("s_trxmktid");
    }

    public void setTrxmktid(String newTrxmktid)
    {
        setMember("s_trxmktid", newTrxmktid);
    }

    public String getTrxsettleid()
    {
        return getString("s_trxsettleid");
    }

    public void setTrxsettleid(String newTrxsettleid)
    {
        setMember("s_trxsettleid", newTrxsettleid);
    }

    public String getTrxteamid()
    {
        return getString("s_trxteamid");
    }

    public void setTrxteamid(String newTrxteamid)
    {
        setMember("s_trxteamid", newTrxteamid);
    }

    public BigDecimal getBuyamt()
    {
        return getBigDecimal("s_buyamt");
    }

    public void setBuyamt(BigDecimal newBuyamt)
    {
        setMember("s_buyamt", newBuyamt);
    }

    public BigDecimal getSellamt()
    {
        return getBigDecimal("s_sellamt");
    }

    public void setSellamt(BigDecimal newSellamt)
    {
        setMember("s_sellamt", newSellamt);
    }

    public BigDecimal getCostamt()
    {
        return getBigDecimal("s_costamt");
    }

    public void setCostamt(BigDecimal newCostamt)
    {
        setMember("s_costamt", newCostamt);
    }

    public BigDecimal getIntamt()
    {
        return getBigDecimal("s_intamt");
    }

    public void setIntamt(BigDecimal newIntamt)
    {
        setMember("s_intamt", newIntamt);
    }

    public String getInstflag()
    {
        return getString("s_instflag");
    }

    public void setInstflag(String newInstflag)
    {
        setMember("s_instflag", newInstflag);
    }

    /**
     * Last accessor pair, matching the last column registered in initialize.
     */
    public Date getInstdate()
    {
        return getDate("s_instdate");
    }

    public void setInstdate(Date newInstdate)
    {
        setMember("s_instdate", newInstdate);
    }

    /**
     * Fills this bean from the current row of rs; the caller must already have positioned the
     * cursor on a row, because every read below takes a column by name from that row.
     */
    public void fetchResult(ResultSet rs)
        throws SQLException
    {
        // The inherited fetch runs first, so any value it assigns under one of these column names
        // is overwritten by the explicit reads that follow.
        super.fetchResult(rs);

        // Character and date columns come back as null for SQL NULL under JDBC, and that null is
        // passed straight to the setter.
        setLoguserid(rs.getString("loguserid"));
        setLoguserbranch(rs.getString("loguserbranch"));
        setLogsysdate(rs.getTimestamp("logsysdate"));
        setLogprogname(rs.getString("logprogname"));
        setLogeditdate(rs.getDate("logeditdate"));
        setLogaction(rs.getString("logaction"));
        // JDBC getInt returns 0 for SQL NULL, so a null logseqno is stored as 0 and cannot be told
        // apart from a real zero afterwards.
        setLogseqno(rs.getInt("logseqno"));
        setLogoldflag(rs.getString("logoldflag"));
        setCdreftype(rs.getString("s_cdreftype"));
        setCdrefdate(rs.getDate("s_cdrefdate"));
        setCdrefno(rs.getString("s_cdrefno"));
        setTranstype1(rs.getString("s_transtype1"));
        setTranstype2(rs.getString("s_transtype2"));
        setSubtype(rs.getString("s_subtype"));
        setCusttype(rs.getString("s_custtype"));
        setCustacct(rs.getString("s_custacct"));
        setCustcode(rs.getString("s_custcode"));
        setAccount(rs.getString("s_account"));
        setDuedate(rs.getDate("s_duedate"));
        // Decimal columns are read as text and converted through the inherited stringToBigDecimal,
        // rather than with rs.getBigDecimal.
        setAmt(stringToBigDecimal(rs.getString("s_amt")));
        setTaxamt(stringToBigDecimal(rs.getString("s_taxamt")));
        setRemainamt(stringToBigDecimal(rs.getString("s_remainamt")));
        setDueremainamt(stringToBigDecimal(rs.getString("s_dueremainamt")));
        setChqpassremainamt(stringToBigDecimal(rs.getString("s_chqpassremainamt")));
        setTaxreftype(rs.getString("s_taxreftype"));
        setTaxrefdate(rs.getDate("s_taxrefdate"));
        setTaxrefno(rs.getString("s_taxrefno"));
        setCaptaxreftype(rs.getString("s_captaxreftype"));
        setCaptaxrefdate(rs.getDate("s_captaxrefdate"));
        setCaptaxrefno(rs.getString("s_captaxrefno"));
        setTaxtype(rs.getString("s_taxtype"));
        setPostdate(rs.getDate("s_postdate"));
        setCheqpostdate(rs.getDate("s_cheqpostdate"));
        setPaytype(rs.getString("s_paytype"));
        setOldpaytype(rs.getString("s_oldpaytype"));
        setUserid(rs.getString("s_userid"));
        setUserbranch(rs.getString("s_userbranch"));
        setEditdate(rs.getDate("s_editdate"));
        // Read with getTime to match the TIME type registered for this column.
        setEdittime(rs.getTime("s_edittime"));
        setRemark(rs.getString("s_remark"));
        setReposttype(rs.getString("s_reposttype"));
        setRepostdate(rs.getDate("s_repostdate"));
        setRepostno(rs.getString("s_repostno"));
        setXchgmkt(rs.getString("s_xchgmkt"));
        setTrxbranch(rs.getString("s_trxbranch"));
        setTrxmktid(rs.getString("s_trxmktid"));
        setTrxsettleid(rs.getString("s_trxsettleid"));
        setTrxteamid(rs.getString("s_trxteamid"));
        // The same text-to-BigDecimal path as the earlier amount columns applies to the four buy,
        // sell, cost and interest amounts.
        setBuyamt(stringToBigDecimal(rs.getString("s_buyamt")));
        setSellamt(stringToBigDecimal(rs.getString("s_sellamt")));
        setCostamt(stringToBigDecimal(rs.getString("s_costamt")));
        setIntamt(stringToBigDecimal(rs.getString("s_intamt")));
        setInstflag(rs.getString("s_instflag"));
        setInstdate(rs.getDate("s_instdate"));
    }

    /**
     * Binds every column value to a parameter of the same name on sql, in the order the columns
     * were registered; the statement text must use these exact names for the values to land in the
     * right columns.
     */
    protected void assignParameters(ExecuteStatement sql)
        throws Exception
    {
        // With no statement there is nothing to bind, so the method returns without touching any
        // member.
        if (sql == null)
        {
            return;
        }

        // Each parameter name is the column name, including the s_ prefix, while the value comes
        // from the matching getter.
        sql.setParameter("loguserid", getLoguserid());
        sql.setParameter("loguserbranch", getLoguserbranch());
        sql.setParameter("logsysdate", getLogsysdate());
        sql.setParameter("logprogname", getLogprogname());
        sql.setParameter("logeditdate", getLogeditdate());
        sql.setParameter("logaction", getLogaction());
        // The int from getLogseqno is passed as a number, so this parameter is bound as 0, never
        // as null, even when the value came from a NULL column.
        sql.setParameter("logseqno", getLogseqno());
        sql.setParameter("logoldflag", getLogoldflag());
        sql.setParameter("s_cdreftype", getCdreftype());
        sql.setParameter("s_cdrefdate", getCdrefdate());
        sql.setParameter("s_cdrefno", getCdrefno());
        sql.setParameter("s_transtype1", getTranstype1());
        sql.setParameter("s_transtype2", getTranstype2());
        sql.setParameter("s_subtype", getSubtype());
        sql.setParameter("s_custtype", getCusttype());
        sql.setParameter("s_custacct", getCustacct());
        sql.setParameter("s_custcode", getCustcode());
        sql.setParameter("s_account", getAccount());
        sql.setParameter("s_duedate", getDuedate());
        // Amounts are passed as the BigDecimal values held in the bean, so whatever scale they
        // carry is what gets bound.
        sql.setParameter("s_amt", getAmt());
        sql.setParameter("s_taxamt", getTaxamt());
        sql.setParameter("s_remainamt", getRemainamt());
        sql.setParameter("s_dueremainamt", getDueremainamt());
        sql.setParameter("s_chqpassremainamt", getChqpassremainamt());
        sql.setParameter("s_taxreftype", getTaxreftype());
        sql.setParameter("s_taxrefdate", getTaxrefdate());
        sql.setParameter("s_taxrefno", getTaxrefno());
        sql.setParameter("s_captaxreftype", getCaptaxreftype());
        sql.setParameter("s_captaxrefdate", getCaptaxrefdate());
        sql.setParameter("s_captaxrefno", getCaptaxrefno());
        sql.setParameter("s_taxtype", getTaxtype());
        sql.setParameter("s_postdate", getPostdate());
        sql.setParameter("s_cheqpostdate", getCheqpostdate());
        sql.setParameter("s_paytype", getPaytype());
        sql.setParameter("s_oldpaytype", getOldpaytype());
        sql.setParameter("s_userid", getUserid());
        sql.setParameter("s_userbranch", getUserbranch());
        sql.setParameter("s_editdate", getEditdate());
        // Passed as a Time, matching the TIME column type registered in initialize.
        sql.setParameter("s_edittime", getEdittime());
        sql.setParameter("s_remark", getRemark());
        sql.setParameter("s_reposttype", getReposttype());
        sql.setParameter("s_repostdate", getRepostdate());
        sql.setParameter("s_repostno", getRepostno());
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
        // Last binding, matching the last column registered and the last one read in fetchResult;
        // a new column needs a line here as well as in those two places.
        sql.setParameter("s_instdate", getInstdate());
    }

    /**
     * Writes the bean's current values as a new row over conn and returns whatever executeUpdate
     * reports for that statement.
     */
    public int insert(Connection conn)
        throws Exception
    {
        int result = 0;
        ExecuteStatement sql = null;
        
        // The insert statement is built by the inherited createQueryForInsert for the table and
        // columns registered in initialize.
        sql = createQueryForInsert(conn);
        // Parameters must be bound before execution; running the statement first would send it
        // without these column values.
        assignParameters(sql);
        // The statement runs on the same connection it was created for, so any transaction
        // handling is left to the caller that owns conn.
        result = sql.executeUpdate(conn);
    
        return result;
    }
}
