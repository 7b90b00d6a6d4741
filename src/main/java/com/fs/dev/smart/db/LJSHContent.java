/*
 * Maps one row of the ljsh table onto a BeanTable subclass whose columns are eight log-prefixed
 * fields followed by fifty-four s_-prefixed ones. initialize registers each column name with its
 * java.sql.Types code. The typed getters and setters read and write values by the same name
 * through inherited getX and setMember calls. fetchResult copies a JDBC ResultSet row into the
 * bean through those setters, and insert binds every value to an insert statement and runs it. The
 * column name string is the shared key across all four places, so renaming or adding a column
 * means changing each of them in step.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * The class declares no fields of its own; every accessor passes a column name to an inherited
 * method, so all row state is held by BeanTable under those names.
 */
public class LJSHContent extends BeanTable {

    /**
     * Does no setup of its own; the column list is built in initialize, not here.
     */
    public LJSHContent() {
        
    }
    
    /**
     * Calls the inherited initialize first, then names the table and registers sixty-two columns,
     * so the subclass additions come after whatever the base class sets up.
     */
    protected void initialize() {
        super.initialize();
        // The table name set here is the one the inherited insert query builder is given nothing
        // else to go on, since insert passes it only the connection.
        setTable("ljsh");
        
        // The first eight columns keep their log prefix in their accessor names, and the type code
        // chosen here matches the Java type each accessor uses: TIMESTAMP pairs with Timestamp,
        // DATE with java.sql.Date, INTEGER with int, CHAR and VARCHAR with String.
        addSchema("loguserid",Types.CHAR);
        addSchema("loguserbranch",Types.CHAR);
        addSchema("logsysdate",Types.TIMESTAMP);
        addSchema("logprogname",Types.CHAR);
        addSchema("logeditdate",Types.DATE);
        addSchema("logaction",Types.CHAR);
        addSchema("logseqno",Types.INTEGER);
        addSchema("logoldflag",Types.CHAR);
        // From here on every column has the s_ prefix, which the accessor names drop while the key
        // they pass keeps it: s_txtype is read by getTxtype and written by setTxtype.
        addSchema("s_txtype",Types.CHAR);
        addSchema("s_genflag",Types.CHAR);
        addSchema("s_reftype",Types.CHAR);
        addSchema("s_refdate",Types.DATE);
        addSchema("s_refno",Types.CHAR);
        addSchema("s_insharecode",Types.CHAR);
        addSchema("s_inpurpose",Types.CHAR);
        addSchema("s_incusttype",Types.CHAR);
        addSchema("s_incustacct",Types.CHAR);
        addSchema("s_incustcode",Types.CHAR);
        addSchema("s_inaccount",Types.CHAR);
        addSchema("s_indmatchflag",Types.CHAR);
        addSchema("s_outsharecode",Types.CHAR);
        addSchema("s_outpurpose",Types.CHAR);
        addSchema("s_outcusttype",Types.CHAR);
        addSchema("s_outcustacct",Types.CHAR);
        addSchema("s_outcustcode",Types.CHAR);
        addSchema("s_outaccount",Types.CHAR);
        addSchema("s_outdmatchflag",Types.CHAR);
        addSchema("s_effdate",Types.DATE);
        // Six columns are DECIMAL: s_unit, s_avgprice, s_amt and, further down, s_remainpostunit,
        // s_unpaidunit and s_overunit; they are held as BigDecimal and loaded from the result set
        // as text in fetchResult.
        addSchema("s_unit",Types.DECIMAL);
        addSchema("s_avgprice",Types.DECIMAL);
        addSchema("s_amt",Types.DECIMAL);
        addSchema("s_inotherreferno",Types.CHAR);
        addSchema("s_outotherreferno",Types.CHAR);
        addSchema("s_xcloseflag",Types.CHAR);
        addSchema("s_xdate",Types.DATE);
        addSchema("s_contralocation",Types.CHAR);
        addSchema("s_redeemdate",Types.DATE);
        addSchema("s_editdate",Types.DATE);
        // s_edittime and s_confirmtime are the only TIME columns, and each sits beside a DATE
        // column with the same stem (s_editdate, s_confirmdate), so the date and the time of day
        // are two separate values.
        addSchema("s_edittime",Types.TIME);
        addSchema("s_peditflag",Types.CHAR);
        addSchema("s_pconfirmflag",Types.CHAR);
        addSchema("s_ppostflag",Types.CHAR);
        addSchema("s_ppostdate",Types.DATE);
        addSchema("s_lconfirmflag",Types.CHAR);
        addSchema("s_lpostflag",Types.CHAR);
        addSchema("s_lpostdate",Types.DATE);
        addSchema("s_printflag",Types.CHAR);
        addSchema("s_userbranch",Types.CHAR);
        addSchema("s_userid",Types.CHAR);
        // s_remark is the only VARCHAR column; the other forty-two text columns are all registered
        // as CHAR.
        addSchema("s_remark",Types.VARCHAR);
        addSchema("s_remainmethod",Types.CHAR);
        addSchema("s_redeemno",Types.CHAR);
        addSchema("s_remainpostunit",Types.DECIMAL);
        addSchema("s_trxbranch",Types.CHAR);
        addSchema("s_unpaidunit",Types.DECIMAL);
        addSchema("s_overunit",Types.DECIMAL);
        addSchema("s_authorizeuser",Types.CHAR);
        addSchema("s_confirmuser",Types.CHAR);
        addSchema("s_confirmuserbranch",Types.CHAR);
        addSchema("s_confirmdate",Types.DATE);
        addSchema("s_confirmtime",Types.TIME);
        addSchema("s_referid",Types.CHAR);
        
        // Comes after the last addSchema call, so it runs only once the full column list is in
        // place.
        applyDefault();
    }
    
    /**
     * Each getter passes its column name to the inherited reader matching the type registered in
     * initialize; a key that differs from the addSchema string by even one character names a
     * different member.
     */
    public String getLoguserid() {
        return getString("loguserid");
    }
    
    /**
     * Each setter hands the column name and value to setMember, and fetchResult loads rows through
     * these same setters, so any logic added to a setter also runs whenever a row is read.
     */
    public void setLoguserid(String newLoguserid) {
        setMember("loguserid",newLoguserid);
    }
    public String getLoguserbranch() {
        return getString("loguserbranch");
    }
    
    public void setLoguserbranch(String newLoguserbranch) {
        setMember("loguserbranch",newLoguserbranch);
    }
    /**
     * logsysdate is the one TIMESTAMP column and holds date and time together, unlike the split
     * s_editdate and s_edittime pair.
     */
    public Timestamp getLogsysdate() {
        return getTimestamp("logsysdate");
    }
    
    public void setLogsysdate(Timestamp newLogsysdate) {
        setMember("logsysdate",newLogsysdate);
    }
    public String getLogprogname() {
        return getString("logprogname");
    }
    
    public void setLogprogname(String newLogprogname) {
        setMember("logprogname",newLogprogname);
    }
    public Date getLogeditdate() {
        return getDate("logeditdate");
    }
    
    public void setLogeditdate(Date newLogeditdate) {
        setMember("logeditdate",newLogeditdate);
    }
    public String getLogaction() {
        return getString("logaction");
    }
    
    public void setLogaction(String newLogaction) {
        setMember("logaction",newLogaction);
    }
    /**
     * Returns a primitive int through getInt, so this getter cannot report an absent sequence
     * number as null.
     */
    public int getLogseqno() {
        return getInt("logseqno");
    }
    
    /**
     * Takes a primitive int, so a caller has no way to store null in logseqno through this setter.
     */
    public void setLogseqno(int newLogseqno) {
        setMember("logseqno",newLogseqno);
    }
    public String getLogoldflag() {
        return getString("logoldflag");
    }
    
    public void setLogoldflag(String newLogoldflag) {
        setMember("logoldflag",newLogoldflag);
    }
    public String getTxtype() {
        return getString("s_txtype");
    }
    
    public void setTxtype(String newTxtype) {
        setMember("s_txtype",newTxtype);
    }
    public String getGenflag() {
        return getString("s_genflag");
    }
    
    public void setGenflag(String newGenflag) {
        setMember("s_genflag",newGenflag);
    }
    public String getReftype() {
        return getString("s_reftype");
    }
    
    public void setReftype(String newReftype) {
        setMember("s_reftype",newReftype);
    }
    public Date getRefdate() {
        return getDate("s_refdate");
    }
    
    public void setRefdate(Date newRefdate) {
        setMember("s_refdate",newRefdate);
    }
    public String getRefno() {
        return getString("s_refno");
    }
    
    public void setRefno(String newRefno) {
        setMember("s_refno",newRefno);
    }
    /**
     * The s_in and s_out accessors come in matched pairs (share code, purpose, customer type,
     * customer account, customer code, account, dmatch flag, other refer number); each side is
     * stored under its own column and nothing in this class links one side to the other.
     */
    public String getInsharecode() {
        return getString("s_insharecode");
    }
    
    public void setInsharecode(String newInsharecode) {
        setMember("s_insharecode",newInsharecode);
    }
    public String getInpurpose() {
        return getString("s_inpurpose");
    }
    
    public void setInpurpose(String newInpurpose) {
        setMember("s_inpurpose",newInpurpose);
    }
    public String getIncusttype() {
        return getString("s_incusttype");
    }
    
    public void setIncusttype(String newIncusttype) {
        setMember("s_incusttype",newIncusttype);
    }
    public String getIncustacct() {
        return getString("s_incustacct");
    }
    
    public void setIncustacct(String newIncustacct) {
        setMember("s_incustacct",newIncustacct);
    }
    public String getIncustcode() {
        return getString("s_incustcode");
    }
    
    public void setIncustcode(String newIncustcode) {
        setMember("s_incustcode",newIncustcode);
    }
    public String getInaccount() {
        return getString("s_inaccount");
    }
    
    public void setInaccount(String newInaccount) {
        setMember("s_inaccount",newInaccount);
    }
    public String getIndmatchflag() {
        return getString("s_indmatchflag");
    }
    
    public void setIndmatchflag(String newIndmatchflag) {
        setMember("s_indmatchflag",newIndmatchflag);
    }
    public String getOutsharecode() {
        return getString("s_outsharecode");
    }
    
    public void setOutsharecode(String newOutsharecode) {
        setMember("s_outsharecode",newOutsharecode);
    }
    public String getOutpurpose() {
        return getString("s_outpurpose");
    }
    
    public void setOutpurpose(String newOutpurpose) {
        setMember("s_outpurpose",newOutpurpose);
    }
    public String getOutcusttype() {
        return getString("s_outcusttype");
    }
    
    public void setOutcusttype(String newOutcusttype) {
        setMember("s_outcusttype",newOutcusttype);
    }
    public String getOutcustacct() {
        return getString("s_outcustacct");
    }
    
    public void setOutcustacct(String newOutcustacct) {
        setMember("s_outcustacct",newOutcustacct);
    }
    public String getOutcustcode() {
        return getString("s_outcustcode");
    }
    
    public void setOutcustcode(String newOutcustcode) {
        setMember("s_outcustcode",newOutcustcode);
    }
    public String getOutaccount() {
        return getString("s_outaccount");
    }
    
    public void setOutaccount(String newOutaccount) {
        setMember("s_outaccount",newOutaccount);
    }
    public String getOutdmatchflag() {
        return getString("s_outdmatchflag");
    }
    
    public void setOutdmatchflag(String newOutdmatchflag) {
        setMember("s_outdmatchflag",newOutdmatchflag);
    }
    public Date getEffdate() {
        return getDate("s_effdate");
    }
    
    public void setEffdate(Date newEffdate) {
        setMember("s_effdate",newEffdate);
    }
    /**
     * Returns whatever BigDecimal was last stored; after fetchResult that is the value
     * stringToBigDecimal produced from the column's text.
     */
    public BigDecimal getUnit() {
        return getBigDecimal("s_unit");
    }
    
    public void setUnit(BigDecimal newUnit) {
        setMember("s_unit",newUnit);
    }
    public BigDecimal getAvgprice() {
        return getBigDecimal("s_avgprice");
    }
    
    public void setAvgprice(BigDecimal newAvgprice) {
        setMember("s_avgprice",newAvgprice);
    }
    public BigDecimal getAmt() {
        return getBigDecimal("s_amt");
    }
    
    public void setAmt(BigDecimal newAmt) {
        setMember("s_amt",newAmt);
    }
    public String getInotherreferno() {
        return getString("s_inotherreferno");
    }
    
    public void setInotherreferno(String newInotherreferno) {
        setMember("s_inotherreferno",newInotherreferno);
    }
    public String getOutotherreferno() {
        return getString("s_outotherreferno");
    }
    
    public void setOutotherreferno(String newOutotherreferno) {
        setMember("s_outotherreferno",newOutotherreferno);
    }
    /**
     * s_xcloseflag and s_xdate are stored independently; setting the flag does not fill the date
     * or the other way round.
     */
    public String getXcloseflag() {
        return getString("s_xcloseflag");
    }
    
    public void setXcloseflag(String newXcloseflag) {
        setMember("s_xcloseflag",newXcloseflag);
    }
    public Date getXdate() {
        return getDate("s_xdate");
    }
    
    public void setXdate(Date newXdate) {
        setMember("s_xdate",newXdate);
    }
    public String getContralocation() {
        return getString("s_contralocation");
    }
    
    public void setContralocation(String newContralocation) {
        setMember("s_contralocation",newContralocation);
    }
    public Date getRedeemdate() {
        return getDate("s_redeemdate");
    }
    
    public void setRedeemdate(Date newRedeemdate) {
        setMember("s_redeemdate",newRedeemdate);
    }
    public Date getEditdate() {
        return getDate("s_editdate");
    }
    
    public void setEditdate(Date newEditdate) {
        setMember("s_editdate",newEditdate);
    }
    /**
     * Read with getTime to match the TIME type registered for s_edittime; the date part lives in
     * s_editdate.
     */
    public Time getEdittime() {
        return getTime("s_edittime");
    }
    
    public void setEdittime(Time newEdittime) {
        setMember("s_edittime",newEdittime);
    }
    /**
     * The p group has edit, confirm and post flags and the l group has confirm and post flags,
     * each post flag with its own date column (s_ppostdate, s_lpostdate); none of these setters
     * touches another flag or date.
     */
    public String getPeditflag() {
        return getString("s_peditflag");
    }
    
    public void setPeditflag(String newPeditflag) {
        setMember("s_peditflag",newPeditflag);
    }
    public String getPconfirmflag() {
        return getString("s_pconfirmflag");
    }
    
    public void setPconfirmflag(String newPconfirmflag) {
        setMember("s_pconfirmflag",newPconfirmflag);
    }
    public String getPpostflag() {
        return getString("s_ppostflag");
    }
    
    public void setPpostflag(String newPpostflag) {
        setMember("s_ppostflag",newPpostflag);
    }
    public Date getPpostdate() {
        return getDate("s_ppostdate");
    }
    
    public void setPpostdate(Date newPpostdate) {
        setMember("s_ppostdate",newPpostdate);
    }
    public String getLconfirmflag() {
        return getString("s_lconfirmflag");
    }
    
    public void setLconfirmflag(String newLconfirmflag) {
        setMember("s_lconfirmflag",newLconfirmflag);
    }
    public String getLpostflag() {
        return getString("s_lpostflag");
    }
    
    public void setLpostflag(String newLpostflag) {
        setMember("s_lpostflag",newLpostflag);
    }
    public Date getLpostdate() {
        return getDate("s_lpostdate");
    }
    
    public void setLpostdate(Date newLpostdate) {
        setMember("s_lpostdate",newLpostdate);
    }
    public String getPrintflag() {
        return getString("s_printflag");
    }
    
    public void setPrintflag(String newPrintflag) {
        setMember("s_printflag",newPrintflag);
    }
    public String getUserbranch() {
        return getString("s_userbranch");
    }
    
    public void setUserbranch(String newUserbranch) {
        setMember("s_userbranch",newUserbranch);
    }
    public String getUserid() {
        return getString("s_userid");
    }
    
    public void setUserid(String newUserid) {
        setMember("s_userid",newUserid);
    }
    public String getRemark() {
        return getString("s_remark");
    }
    
    public void setRemark(String newRemark) {
        setMember("s_remark",newRemark);
    }
    public String getRemainmethod() {
        return getString("s_remainmethod");
    }
    
    public void setRemainmethod(String newRemainmethod) {
        setMember("s_remainmethod",newRemainmethod);
    }
    public String getRedeemno() {
        return getString("s_redeemno");
    }
    
    public void setRedeemno(String newRedeemno) {
        setMember("s_redeemno",newRedeemno);
    }
    /**
     * Another of the six DECIMAL columns, held as BigDecimal and loaded through the same
     * text-then-convert path as s_unit.
     */
    public BigDecimal getRemainpostunit() {
        return getBigDecimal("s_remainpostunit");
    }
    
    public void setRemainpostunit(BigDecimal newRemainpostunit) {
        setMember("s_remainpostunit",newRemainpostunit);
    }
    public String getTrxbranch() {
        return getString("s_trxbranch");
    }
    
    public void setTrxbranch(String newTrxbranch) {
        setMember("s_trxbranch",newTrxbranch);
    }
    public BigDecimal getUnpaidunit() {
        return getBigDecimal("s_unpaidunit");
    }
    
    public void setUnpaidunit(BigDecimal newUnpaidunit) {
        setMember("s_unpaidunit",newUnpaidunit);
    }
    public BigDecimal getOverunit() {
        return getBigDecimal("s_overunit");
    }
    
    public void setOverunit(BigDecimal newOverunit) {
        setMember("s_overunit",newOverunit);
    }
    public String getAuthorizeuser() {
        return getString("s_authorizeuser");
    }
    
    public void setAuthorizeuser(String newAuthorizeuser) {
        setMember("s_authorizeuser",newAuthorizeuser);
    }
    public String getConfirmuser() {
        return getString("s_confirmuser");
    }
    
    public void setConfirmuser(String newConfirmuser) {
        setMember("s_confirmuser",newConfirmuser);
    }
    public String getConfirmuserbranch() {
        return getString("s_confirmuserbranch");
    }
    
    public void setConfirmuserbranch(String newConfirmuserbranch) {
        setMember("s_confirmuserbranch",newConfirmuserbranch);
    }
    /**
     * s_confirmdate and s_confirmtime split one confirmation moment into a DATE and a TIME,
     * alongside the user and branch columns just above.
     */
    public Date getConfirmdate() {
        return getDate("s_confirmdate");
    }
    
    public void setConfirmdate(Date newConfirmdate) {
        setMember("s_confirmdate",newConfirmdate);
    }
    public Time getConfirmtime() {
        return getTime("s_confirmtime");
    }
    
    public void setConfirmtime(Time newConfirmtime) {
        setMember("s_confirmtime",newConfirmtime);
    }
    public String getReferid() {
        return getString("s_referid");
    }
    
    public void setReferid(String newReferid) {
        setMember("s_referid",newReferid);
    }

    /**
     * Loads the row rs is positioned on: the inherited fetchResult runs first, then every column
     * is read by name and passed through its setter, so these values are the last ones written for
     * these columns. The caller must position rs on a row first; a label not present in the result
     * set makes the JDBC getter throw SQLException, which propagates out.
     */
    public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {
        super.fetchResult(rs);
        
        // rs.getString, getDate, getTime and getTimestamp all return null for SQL NULL, and that
        // null is what the setter receives.
        setLoguserid(rs.getString("loguserid"));
        setLoguserbranch(rs.getString("loguserbranch"));
        setLogsysdate(rs.getTimestamp("logsysdate"));
        setLogprogname(rs.getString("logprogname"));
        setLogeditdate(rs.getDate("logeditdate"));
        setLogaction(rs.getString("logaction"));
        // rs.getInt yields 0 for SQL NULL, so a NULL logseqno and a stored 0 both load as 0 and
        // cannot be told apart afterwards.
        setLogseqno(rs.getInt("logseqno"));
        setLogoldflag(rs.getString("logoldflag"));
        setTxtype(rs.getString("s_txtype"));
        setGenflag(rs.getString("s_genflag"));
        setReftype(rs.getString("s_reftype"));
        setRefdate(rs.getDate("s_refdate"));
        setRefno(rs.getString("s_refno"));
        setInsharecode(rs.getString("s_insharecode"));
        setInpurpose(rs.getString("s_inpurpose"));
        setIncusttype(rs.getString("s_incusttype"));
        setIncustacct(rs.getString("s_incustacct"));
        setIncustcode(rs.getString("s_incustcode"));
        setInaccount(rs.getString("s_inaccount"));
        setIndmatchflag(rs.getString("s_indmatchflag"));
        setOutsharecode(rs.getString("s_outsharecode"));
        setOutpurpose(rs.getString("s_outpurpose"));
        setOutcusttype(rs.getString("s_outcusttype"));
        setOutcustacct(rs.getString("s_outcustacct"));
        setOutcustcode(rs.getString("s_outcustcode"));
        setOutaccount(rs.getString("s_outaccount"));
        setOutdmatchflag(rs.getString("s_outdmatchflag"));
        setEffdate(rs.getDate("s_effdate"));
        // DECIMAL columns are fetched with getString and converted by the inherited
        // stringToBigDecimal instead of rs.getBigDecimal, so the helper sees the driver's text
        // form of the number; for SQL NULL it is handed null.
        setUnit(stringToBigDecimal(rs.getString("s_unit")));
        setAvgprice(stringToBigDecimal(rs.getString("s_avgprice")));
        setAmt(stringToBigDecimal(rs.getString("s_amt")));
        setInotherreferno(rs.getString("s_inotherreferno"));
        setOutotherreferno(rs.getString("s_outotherreferno"));
        setXcloseflag(rs.getString("s_xcloseflag"));
        setXdate(rs.getDate("s_xdate"));
        setContralocation(rs.getString("s_contralocation"));
        setRedeemdate(rs.getDate("s_redeemdate"));
        setEditdate(rs.getDate("s_editdate"));
        // TIME columns use rs.getTime, which keeps only the time of day; the matching date is read
        // separately on the line above.
        setEdittime(rs.getTime("s_edittime"));
        setPeditflag(rs.getString("s_peditflag"));
        setPconfirmflag(rs.getString("s_pconfirmflag"));
        setPpostflag(rs.getString("s_ppostflag"));
        setPpostdate(rs.getDate("s_ppostdate"));
        setLconfirmflag(rs.getString("s_lconfirmflag"));
        setLpostflag(rs.getString("s_lpostflag"));
        setLpostdate(rs.getDate("s_lpostdate"));
        setPrintflag(rs.getString("s_printflag"));
        setUserbranch(rs.getString("s_userbranch"));
        setUserid(rs.getString("s_userid"));
        setRemark(rs.getString("s_remark"));
        setRemainmethod(rs.getString("s_remainmethod"));
        setRedeemno(rs.getString("s_redeemno"));
        // The same text-then-convert path covers s_remainpostunit, s_unpaidunit and s_overunit,
        // the last three DECIMAL columns.
        setRemainpostunit(stringToBigDecimal(rs.getString("s_remainpostunit")));
        setTrxbranch(rs.getString("s_trxbranch"));
        setUnpaidunit(stringToBigDecimal(rs.getString("s_unpaidunit")));
        setOverunit(stringToBigDecimal(rs.getString("s_overunit")));
        setAuthorizeuser(rs.getString("s_authorizeuser"));
        setConfirmuser(rs.getString("s_confirmuser"));
        setConfirmuserbranch(rs.getString("s_confirmuserbranch"));
        setConfirmdate(rs.getDate("s_confirmdate"));
        setConfirmtime(rs.getTime("s_confirmtime"));
        setReferid(rs.getString("s_referid"));
    }

    /**
     * Binds every column's current value to sql under the same name used in initialize, reading
     * each through its getter so whatever a setter stored is what gets sent; with a null sql it
     * returns before binding anything.
     */
    protected void assignParameters(com.fs.bean.misc.ExecuteStatement sql) throws java.lang.Exception {
        if (sql == null)
            return;
        
        sql.setParameter("loguserid",getLoguserid());
        sql.setParameter("loguserbranch",getLoguserbranch());
        sql.setParameter("logsysdate",getLogsysdate());
        sql.setParameter("logprogname",getLogprogname());
        sql.setParameter("logeditdate",getLogeditdate());
        sql.setParameter("logaction",getLogaction());
        // getLogseqno returns a primitive, so this parameter is always an int, and a row that
        // loaded a NULL sequence number sends 0.
        sql.setParameter("logseqno",getLogseqno());
        sql.setParameter("logoldflag",getLogoldflag());
        sql.setParameter("s_txtype",getTxtype());
        sql.setParameter("s_genflag",getGenflag());
        sql.setParameter("s_reftype",getReftype());
        sql.setParameter("s_refdate",getRefdate());
        sql.setParameter("s_refno",getRefno());
        sql.setParameter("s_insharecode",getInsharecode());
        sql.setParameter("s_inpurpose",getInpurpose());
        sql.setParameter("s_incusttype",getIncusttype());
        sql.setParameter("s_incustacct",getIncustacct());
        sql.setParameter("s_incustcode",getIncustcode());
        sql.setParameter("s_inaccount",getInaccount());
        sql.setParameter("s_indmatchflag",getIndmatchflag());
        sql.setParameter("s_outsharecode",getOutsharecode());
        sql.setParameter("s_outpurpose",getOutpurpose());
        sql.setParameter("s_outcusttype",getOutcusttype());
        sql.setParameter("s_outcustacct",getOutcustacct());
        sql.setParameter("s_outcustcode",getOutcustcode());
        sql.setParameter("s_outaccount",getOutaccount());
        sql.setParameter("s_outdmatchflag",getOutdmatchflag());
        sql.setParameter("s_effdate",getEffdate());
        // Decimal values are passed as the BigDecimal objects the getters return, with no scaling
        // or rounding in this method.
        sql.setParameter("s_unit",getUnit());
        sql.setParameter("s_avgprice",getAvgprice());
        sql.setParameter("s_amt",getAmt());
        sql.setParameter("s_inotherreferno",getInotherreferno());
        sql.setParameter("s_outotherreferno",getOutotherreferno());
        sql.setParameter("s_xcloseflag",getXcloseflag());
        sql.setParameter("s_xdate",getXdate());
        sql.setParameter("s_contralocation",getContralocation());
        sql.setParameter("s_redeemdate",getRedeemdate());
        sql.setParameter("s_editdate",getEditdate());
        // Time values go in as the java.sql.Time objects held for the TIME columns, separate from
        // the date bound on the line above.
        sql.setParameter("s_edittime",getEdittime());
        sql.setParameter("s_peditflag",getPeditflag());
        sql.setParameter("s_pconfirmflag",getPconfirmflag());
        sql.setParameter("s_ppostflag",getPpostflag());
        sql.setParameter("s_ppostdate",getPpostdate());
        sql.setParameter("s_lconfirmflag",getLconfirmflag());
        sql.setParameter("s_lpostflag",getLpostflag());
        sql.setParameter("s_lpostdate",getLpostdate());
        sql.setParameter("s_printflag",getPrintflag());
        sql.setParameter("s_userbranch",getUserbranch());
        sql.setParameter("s_userid",getUserid());
        sql.setParameter("s_remark",getRemark());
        sql.setParameter("s_remainmethod",getRemainmethod());
        sql.setParameter("s_redeemno",getRedeemno());
        sql.setParameter("s_remainpostunit",getRemainpostunit());
        sql.setParameter("s_trxbranch",getTrxbranch());
        sql.setParameter("s_unpaidunit",getUnpaidunit());
        sql.setParameter("s_overunit",getOverunit());
        sql.setParameter("s_authorizeuser",getAuthorizeuser());
        sql.setParameter("s_confirmuser",getConfirmuser());
        sql.setParameter("s_confirmuserbranch",getConfirmuserbranch());
        sql.setParameter("s_confirmdate",getConfirmdate());
        sql.setParameter("s_confirmtime",getConfirmtime());
        sql.setParameter("s_referid",getReferid());
    }

    /**
     * Builds the statement with the inherited createQueryForInsert, binds all sixty-two values
     * through assignParameters, then executes on the same connection and returns the count from
     * executeUpdate unchanged. The steps must stay in this order, since executing before binding
     * would send the statement without these values. Exceptions from any step propagate, and
     * nothing here commits or closes the connection.
     */
    public int insert(java.sql.Connection connection) throws java.lang.Exception {
        com.fs.bean.misc.ExecuteStatement sql = createQueryForInsert(connection);
        
        assignParameters(sql);
        
        return sql.executeUpdate(connection);
    }
}
