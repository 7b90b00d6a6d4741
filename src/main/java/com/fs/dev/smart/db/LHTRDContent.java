/*
 * Maps one row of the lhtrd table onto a BeanTable bean whose members are keyed by column name.
 * initialize registers the table name and 32 columns with their JDBC types. The typed getters and
 * setters read and write those members by the same keys. fetchResult copies a query row into them,
 * and assignParameters binds them as named parameters for the statement that insert builds. The
 * column-name strings are the shared contract: each must be spelled the same in addSchema, its
 * accessor pair, fetchResult and assignParameters, since nothing here checks that the four lists
 * agree.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.ResultSet;
import java.sql.Types;

/**
 * Declares no fields of its own; every value lives in the inherited member store, so the accessors
 * below are the only typed view of a row.
 */
public class LHTRDContent extends BeanTable {
	
	/**
	 * Runs the inherited setup first, then lays the table name and schema added here on top of the
	 * base state.
	 */
	protected void initialize() {
		super.initialize();
		// Table name used by the inherited statement builders, including createQueryForInsert in
		// insert below.
		setTable( "lhtrd" );
              // Each JDBC type given here matches the Java type its accessors use: CHAR to String,
              // TIMESTAMP to Timestamp, DATE to java.sql.Date, INTEGER to int and DECIMAL to
              // BigDecimal. Changing a type here means changing the matching getter, setter and
              // fetchResult read together.
              this.addSchema("loguserid", Types.CHAR);
        this.addSchema("loguserbranch", Types.CHAR);
        this.addSchema("logsysdate", Types.TIMESTAMP);
        this.addSchema("logprogname", Types.CHAR);
        this.addSchema("logeditdate", Types.DATE);
        this.addSchema("logaction", Types.CHAR);
        this.addSchema("logseqno", Types.INTEGER);
        this.addSchema("logoldflag", Types.CHAR);
        this.addSchema("logremark", Types.CHAR);
        this.addSchema("s_reftype", Types.CHAR);
        this.addSchema("s_refdate", Types.DATE);
        this.addSchema("s_refno", Types.CHAR);
        this.addSchema("s_linkorderno", Types.INTEGER);
        this.addSchema("s_dirtyprice", Types.DECIMAL);
        this.addSchema("s_accumint", Types.DECIMAL);
        this.addSchema("s_yield", Types.DECIMAL);
        this.addSchema("s_duedate", Types.DATE);
        this.addSchema("s_trxauthuserid", Types.CHAR);
        this.addSchema("s_dayauthuserid", Types.CHAR);
        this.addSchema("s_acctauthuserid", Types.CHAR);
        this.addSchema("s_postdate", Types.DATE);
        this.addSchema("s_traderuserid", Types.CHAR);
        this.addSchema("s_checkappcr", Types.CHAR);
        this.addSchema("s_checkshort", Types.CHAR);
        this.addSchema("s_entrytrader", Types.CHAR);
        this.addSchema("s_contraentrytrader", Types.CHAR);
        this.addSchema("s_bondcurrency", Types.CHAR);
        this.addSchema("s_registeration", Types.CHAR);
        this.addSchema("s_deposit", Types.CHAR);
        this.addSchema("s_advertiseno", Types.CHAR);
        this.addSchema("s_purposecode", Types.CHAR);
        this.addSchema("s_account", Types.CHAR);
        // Called only after all 32 addSchema calls, so every registered column is in place when it
        // runs; a column registered below this line would come after it.
        this.applyDefault();
	}
    
    /**
     * Each getter reads the member stored under its column key, whether it was put there by
     * fetchResult or by a setter.
     */
    public String getLoguserid() {
        return this.getString("loguserid");
    }
    public void setLoguserid(String newLoguserid) {
        this.setMember("loguserid", newLoguserid);
    }
    public String getLoguserbranch() {
        return this.getString("loguserbranch");
    }
    public void setLoguserbranch(String newLoguserbranch) {
        this.setMember("loguserbranch", newLoguserbranch);
    }
    /**
     * Only logsysdate carries a time of day; the other date columns go through java.sql.Date.
     */
    public java.sql.Timestamp getLogsysdate() {
        return this.getTimestamp("logsysdate");
    }
    public void setLogsysdate(java.sql.Timestamp newLogsysdate) {
        this.setMember("logsysdate", newLogsysdate);
    }
    public String getLogprogname() {
        return this.getString("logprogname");
    }
    public void setLogprogname(String newLogprogname) {
        this.setMember("logprogname", newLogprogname);
    }
    public java.sql.Date getLogeditdate() {
        return this.getDate("logeditdate");
    }
    public void setLogeditdate(java.sql.Date newLogeditdate) {
        this.setMember("logeditdate", newLogeditdate);
    }
    public String getLogaction() {
        return this.getString("logaction");
    }
    public void setLogaction(String newLogaction) {
        this.setMember("logaction", newLogaction);
    }
    /**
     * Returns a primitive, so it cannot report SQL NULL; a NULL read by fetchResult arrives here
     * as 0, because ResultSet.getInt returns 0 for NULL.
     */
    public int getLogseqno() {
        return this.getInt("logseqno");
    }
    /**
     * The int is autoboxed to Integer when it is stored as a member.
     */
    public void setLogseqno(int newLogseqno) {
        this.setMember("logseqno", newLogseqno);
    }
    public String getLogoldflag() {
        return this.getString("logoldflag");
    }
    public void setLogoldflag(String newLogoldflag) {
        this.setMember("logoldflag", newLogoldflag);
    }
    public String getLogremark() {
        return this.getString("logremark");
    }
    public void setLogremark(String newLogremark) {
        this.setMember("logremark", newLogremark);
    }
    /**
     * From here on, the s_ prefix is dropped in the accessor names but kept in every key string,
     * so getReftype reads the member s_reftype.
     */
    public String getReftype() {
        return this.getString("s_reftype");
    }
    public void setReftype(String newReftype) {
        this.setMember("s_reftype", newReftype);
    }
    public java.sql.Date getRefdate() {
        return this.getDate("s_refdate");
    }
    public void setRefdate(java.sql.Date newRefdate) {
        this.setMember("s_refdate", newRefdate);
    }
    public String getRefno() {
        return this.getString("s_refno");
    }
    public void setRefno(String newRefno) {
        this.setMember("s_refno", newRefno);
    }
    /**
     * Same rule as getLogseqno: a NULL s_linkorderno is read as 0 and returned as 0.
     */
    public int getLinkorderno() {
        return this.getInt("s_linkorderno");
    }
    public void setLinkorderno(int newLinkorderno) {
        this.setMember("s_linkorderno", newLinkorderno);
    }
    public java.math.BigDecimal getDirtyprice() {
        return this.getBigDecimal("s_dirtyprice");
    }
    public void setDirtyprice(java.math.BigDecimal newDirtyprice) {
        this.setMember("s_dirtyprice", newDirtyprice);
    }
    public java.math.BigDecimal getAccumint() {
        return this.getBigDecimal("s_accumint");
    }
    public void setAccumint(java.math.BigDecimal newAccumint) {
        this.setMember("s_accumint", newAccumint);
    }
    public java.math.BigDecimal getYield() {
        return this.getBigDecimal("s_yield");
    }
    public void setYield(java.math.BigDecimal newYield) {
        this.setMember("s_yield", newYield);
    }
    public java.sql.Date getDuedate() {
        return this.getDate("s_duedate");
    }
    public void setDuedate(java.sql.Date newDuedate) {
        this.setMember("s_duedate", newDuedate);
    }
    public String getTrxauthuserid() {
        return this.getString("s_trxauthuserid");
    }
    public void setTrxauthuserid(String newTrxauthuserid) {
        this.setMember("s_trxauthuserid", newTrxauthuserid);
    }
    public String getDayauthuserid() {
        return this.getString("s_dayauthuserid");
    }
    public void setDayauthuserid(String newDayauthuserid) {
        this.setMember("s_dayauthuserid", newDayauthuserid);
    }
    public String getAcctauthuserid() {
        return this.getString("s_acctauthuserid");
    }
    public void setAcctauthuserid(String newAcctauthuserid) {
        this.setMember("s_acctauthuserid", newAcctauthuserid);
    }
    public java.sql.Date getPostdate() {
        return this.getDate("s_postdate");
    }
    public void setPostdate(java.sql.Date newPostdate) {
        this.setMember("s_postdate", newPostdate);
    }
    public String getTraderuserid() {
        return this.getString("s_traderuserid");
    }
    public void setTraderuserid(String newTraderuserid) {
        this.setMember("s_traderuserid", newTraderuserid);
    }
    public String getCheckappcr() {
        return this.getString("s_checkappcr");
    }
    public void setCheckappcr(String newCheckappcr) {
        this.setMember("s_checkappcr", newCheckappcr);
    }
    public String getCheckshort() {
        return this.getString("s_checkshort");
    }
    public void setCheckshort(String newCheckshort) {
        this.setMember("s_checkshort", newCheckshort);
    }
    public String getEntrytrader() {
        return this.getString("s_entrytrader");
    }
    public void setEntrytrader(String newEntrytrader) {
        this.setMember("s_entrytrader", newEntrytrader);
    }
    public String getContraentrytrader() {
        return this.getString("s_contraentrytrader");
    }
    public void setContraentrytrader(String newContraentrytrader) {
        this.setMember("s_contraentrytrader", newContraentrytrader);
    }
    public String getBondcurrency() {
        return this.getString("s_bondcurrency");
    }
    public void setBondcurrency(String newBondcurrency) {
        this.setMember("s_bondcurrency", newBondcurrency);
    }
    public String getRegisteration() {
        return this.getString("s_registeration");
    }
    public void setRegisteration(String newRegisteration) {
        this.setMember("s_registeration", newRegisteration);
    }
    public String getDeposit() {
        return this.getString("s_deposit");
    }
    public void setDeposit(String newDeposit) {
        this.setMember("s_deposit", newDeposit);
    }
    public String getAdvertiseno() {
        return this.getString("s_advertiseno");
    }
    public void setAdvertiseno(String newAdvertiseno) {
        this.setMember("s_advertiseno", newAdvertiseno);
    }
    public String getPurposecode() {
        return this.getString("s_purposecode");
    }
    public void setPurposecode(String newPurposecode) {
        this.setMember("s_purposecode", newPurposecode);
    }
    public String getAccount() {
        return this.getString("s_account");
    }
    public void setAccount(String newAccount) {
        this.setMember("s_account", newAccount);
    }
    /**
     * Copies one result-set row into the members, reading each column by its label. The query
     * behind rs must therefore select all 32 columns under these exact names. A missing label
     * makes the JDBC getter throw SQLException and the copy stops partway, leaving the earlier
     * columns already set.
     */
    public void fetchResult(ResultSet rs) throws java.sql.SQLException {
		// Base members are filled first, so any of these 32 keys that the base also sets are
		// overwritten by the values read below.
		super.fetchResult(rs);
        this.setLoguserid(rs.getString("loguserid"));
        this.setLoguserbranch(rs.getString("loguserbranch"));
        this.setLogsysdate(rs.getTimestamp("logsysdate"));
        this.setLogprogname(rs.getString("logprogname"));
        this.setLogeditdate(rs.getDate("logeditdate"));
        this.setLogaction(rs.getString("logaction"));
        // For SQL NULL, getInt yields 0, so a row with no sequence number is stored as 0 and is
        // later bound as 0 by assignParameters rather than as NULL.
        this.setLogseqno(rs.getInt("logseqno"));
        this.setLogoldflag(rs.getString("logoldflag"));
        this.setLogremark(rs.getString("logremark"));
        this.setReftype(rs.getString("s_reftype"));
        this.setRefdate(rs.getDate("s_refdate"));
        this.setRefno(rs.getString("s_refno"));
        this.setLinkorderno(rs.getInt("s_linkorderno"));
        // The three DECIMAL columns are read as text and turned into BigDecimal by the inherited
        // stringToBigDecimal rather than through rs.getBigDecimal. Because getString returns null
        // for SQL NULL, that helper receives null for an empty column.
        this.setDirtyprice(stringToBigDecimal(rs.getString("s_dirtyprice")));
        this.setAccumint(stringToBigDecimal(rs.getString("s_accumint")));
        this.setYield(stringToBigDecimal(rs.getString("s_yield")));
        this.setDuedate(rs.getDate("s_duedate"));
        this.setTrxauthuserid(rs.getString("s_trxauthuserid"));
        this.setDayauthuserid(rs.getString("s_dayauthuserid"));
        this.setAcctauthuserid(rs.getString("s_acctauthuserid"));
        this.setPostdate(rs.getDate("s_postdate"));
        this.setTraderuserid(rs.getString("s_traderuserid"));
        this.setCheckappcr(rs.getString("s_checkappcr"));
        this.setCheckshort(rs.getString("s_checkshort"));
        this.setEntrytrader(rs.getString("s_entrytrader"));
        this.setContraentrytrader(rs.getString("s_contraentrytrader"));
        this.setBondcurrency(rs.getString("s_bondcurrency"));
        this.setRegisteration(rs.getString("s_registeration"));
        this.setDeposit(rs.getString("s_deposit"));
        this.setAdvertiseno(rs.getString("s_advertiseno"));
        this.setPurposecode(rs.getString("s_purposecode"));
        // Last column read; a column added to initialize needs its own line here too, or it is
        // never loaded from the row.
        this.setAccount(rs.getString("s_account"));
	}

    /**
     * Binds each of the 32 members to the named parameter whose name equals its column key. It
     * reads through the getters, so the bound values are exactly what fetchResult or the setters
     * stored.
     */
    protected void assignParameters( ExecuteStatement sql ) throws Exception {
		// A null statement returns without binding anything; in insert, the sql.executeUpdate call
		// that follows would then throw NullPointerException.
		if ( null == sql ) { return; }
        sql.setParameter("loguserid", this.getLoguserid());
        sql.setParameter("loguserbranch", this.getLoguserbranch());
        sql.setParameter("logsysdate", this.getLogsysdate());
        sql.setParameter("logprogname", this.getLogprogname());
        sql.setParameter("logeditdate", this.getLogeditdate());
        sql.setParameter("logaction", this.getLogaction());
        // Passed as a primitive int, so a row that was loaded with NULL here is bound as 0.
        sql.setParameter("logseqno", this.getLogseqno());
        sql.setParameter("logoldflag", this.getLogoldflag());
        sql.setParameter("logremark", this.getLogremark());
        sql.setParameter("s_reftype", this.getReftype());
        sql.setParameter("s_refdate", this.getRefdate());
        sql.setParameter("s_refno", this.getRefno());
        sql.setParameter("s_linkorderno", this.getLinkorderno());
        sql.setParameter("s_dirtyprice", this.getDirtyprice());
        sql.setParameter("s_accumint", this.getAccumint());
        sql.setParameter("s_yield", this.getYield());
        sql.setParameter("s_duedate", this.getDuedate());
        sql.setParameter("s_trxauthuserid", this.getTrxauthuserid());
        sql.setParameter("s_dayauthuserid", this.getDayauthuserid());
        sql.setParameter("s_acctauthuserid", this.getAcctauthuserid());
        sql.setParameter("s_postdate", this.getPostdate());
        sql.setParameter("s_traderuserid", this.getTraderuserid());
        sql.setParameter("s_checkappcr", this.getCheckappcr());
        sql.setParameter("s_checkshort", this.getCheckshort());
        sql.setParameter("s_entrytrader", this.getEntrytrader());
        sql.setParameter("s_contraentrytrader", this.getContraentrytrader());
        sql.setParameter("s_bondcurrency", this.getBondcurrency());
        sql.setParameter("s_registeration", this.getRegisteration());
        sql.setParameter("s_deposit", this.getDeposit());
        sql.setParameter("s_advertiseno", this.getAdvertiseno());
        sql.setParameter("s_purposecode", this.getPurposecode());
        // Last of the 32 bindings; a column added to initialize also needs a line here, or insert
        // sends no value for it from this class.
        sql.setParameter("s_account", this.getAccount());
	}

    /**
     * Writes this bean as a new row: it builds the insert statement for the registered table,
     * binds all members, then runs the statement on the given connection. It returns the int that
     * executeUpdate reports, and exceptions from any step propagate to the caller.
     */
    public int insert(java.sql.Connection conn) throws Exception {
        ExecuteStatement sql = this.createQueryForInsert(conn);
        // Binding has to follow creation, because the parameters are set on the statement object
        // just built.
        this.assignParameters(sql);
        // The same conn both builds and runs the statement; nothing here commits or closes it, so
        // transaction handling stays with the caller.
        return sql.executeUpdate(conn);
    }
}
