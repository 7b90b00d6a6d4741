/*
 * Maps one row of the mcredit table onto a BeanTable bean that holds each column value under its
 * column name, such as s_account or s_amt. initialize registers every column with its SQL type.
 * The typed getters and setters read and write those named values. fetchResult copies a JDBC row
 * into them, and assignParameters copies them back out into an ExecuteStatement. insert chains
 * createQueryForInsert, assignParameters and executeUpdate to write the bean as a new row. Adding
 * a column therefore means editing addSchema, a getter and setter pair, fetchResult and
 * assignParameters, all with the same name string.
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
import java.sql.Types;

/**
 * テーブル名             mcredit 資金異動 
 */
public class MCREDITContent extends BeanTable {

    /**
     * super.initialize runs first and applyDefault runs last, with setTable and all 22 addSchema
     * calls in between. The column name strings given here are the keys that every accessor,
     * fetchResult and assignParameters below use, so a misspelling in any of them breaks that
     * column.
     */
    protected void initialize() {
        super.initialize();
        setTable("mcredit");

        addSchema("s_msgcode", Types.CHAR);
        addSchema("s_refer", Types.CHAR);
        addSchema("s_reftype", Types.CHAR);
        addSchema("s_refdate", Types.DATE);
        addSchema("s_refno", Types.CHAR);
        addSchema("s_transtype", Types.CHAR);
        addSchema("s_account", Types.CHAR);
        addSchema("s_tradedate", Types.DATE);
        addSchema("s_duedate", Types.DATE);
        addSchema("s_bankcode", Types.CHAR);
        addSchema("s_bankbranchcode", Types.CHAR);
        addSchema("s_bankaccno", Types.CHAR);
        // The four money columns are declared DECIMAL and exposed as BigDecimal through getAmt,
        // getLockamt, getCashbalance and getAvailbalance.
        addSchema("s_amt", Types.DECIMAL);
        addSchema("s_lockamt", Types.DECIMAL);
        addSchema("s_cashbalance", Types.DECIMAL);
        addSchema("s_availbalance", Types.DECIMAL);
        addSchema("s_postdate", Types.DATE);
        addSchema("s_editdate", Types.DATE);
        // s_edittime is the only TIME column; it sits beside the DATE column s_editdate, and
        // fetchResult reads it with ResultSet.getTime.
        addSchema("s_edittime", Types.TIME);
        addSchema("s_updflag", Types.CHAR);
        addSchema("s_statusflag", Types.CHAR);
        addSchema("s_bankrefer", Types.CHAR);


        applyDefault();
    }


    public String getMsgcode() {// 来電区分
       return getString("s_msgcode");
    }

    public void setMsgcode(String newMsgcode) {
       setMember("s_msgcode", newMsgcode);
    }


    public String getRefer() {// 来電連絡先
       return getString("s_refer");
    }

    public void setRefer(String newRefer) {
       setMember("s_refer", newRefer);
    }


    public String getReftype() {// 連絡先区分
       return getString("s_reftype");
    }

    public void setReftype(String newReftype) {
       setMember("s_reftype", newReftype);
    }


    public Date getRefdate() {// 連絡日付
       return getDate("s_refdate");
    }

    public void setRefdate(Date newRefdate) {
       setMember("s_refdate", newRefdate);
    }


    public String getRefno() {// 連絡No
       return getString("s_refno");
    }

    public void setRefno(String newRefno) {
       setMember("s_refno", newRefno);
    }


    public String getTranstype() {// サービス種類
       return getString("s_transtype");
    }

    public void setTranstype(String newTranstype) {
       setMember("s_transtype", newTranstype);
    }


    public String getAccount() {// 顧客資金口座
       return getString("s_account");
    }

    public void setAccount(String newAccount) {
       setMember("s_account", newAccount);
    }


    public Date getTradedate() {// 顧客処理日付
       return getDate("s_tradedate");
    }

    public void setTradedate(Date newTradedate) {
       setMember("s_tradedate", newTradedate);
    }


    public Date getDuedate() {// 期日
       return getDate("s_duedate");
    }

    public void setDuedate(Date newDuedate) {
       setMember("s_duedate", newDuedate);
    }


    public String getBankcode() {// 銀行コード
       return getString("s_bankcode");
    }

    public void setBankcode(String newBankcode) {
       setMember("s_bankcode", newBankcode);
    }


    public String getBankbranchcode() {// 銀行支店コード
       return getString("s_bankbranchcode");
    }

    public void setBankbranchcode(String newBankbranchcode) {
       setMember("s_bankbranchcode", newBankbranchcode);
    }


    public String getBankaccno() {// 銀行口座コード
       return getString("s_bankaccno");
    }

    public void setBankaccno(String newBankaccno) {
       setMember("s_bankaccno", newBankaccno);
    }


    /**
     * Returns the value stored under s_amt as a BigDecimal; fetchResult fills it through
     * stringToBigDecimal rather than ResultSet.getBigDecimal.
     */
    public BigDecimal getAmt() {// 異動金額
       return getBigDecimal("s_amt");
    }

    public void setAmt(BigDecimal newAmt) {
       setMember("s_amt", newAmt);
    }


    public BigDecimal getLockamt() {// 凍結金額
       return getBigDecimal("s_lockamt");
    }

    public void setLockamt(BigDecimal newLockamt) {
       setMember("s_lockamt", newLockamt);
    }


    public BigDecimal getCashbalance() {// 顧客現金残
       return getBigDecimal("s_cashbalance");
    }

    public void setCashbalance(BigDecimal newCashbalance) {
       setMember("s_cashbalance", newCashbalance);
    }


    public BigDecimal getAvailbalance() {// 顧客可能金残
       return getBigDecimal("s_availbalance");
    }

    public void setAvailbalance(BigDecimal newAvailbalance) {
       setMember("s_availbalance", newAvailbalance);
    }


    public Date getPostdate() {// 処理日付
       return getDate("s_postdate");
    }

    public void setPostdate(Date newPostdate) {
       setMember("s_postdate", newPostdate);
    }


    public Date getEditdate() {// 処理日
       return getDate("s_editdate");
    }

    public void setEditdate(Date newEditdate) {
       setMember("s_editdate", newEditdate);
    }


    public Time getEdittime() {// 処理時間
       return getTime("s_edittime");
    }

    public void setEdittime(Time newEdittime) {
       setMember("s_edittime", newEdittime);
    }


    public String getUpdflag() {// 更新区分
       return getString("s_updflag");
    }

    public void setUpdflag(String newUpdflag) {
       setMember("s_updflag", newUpdflag);
    }


    public String getStatusflag() {// 処理状態
       return getString("s_statusflag");
    }

    public void setStatusflag(String newStatusflag) {
       setMember("s_statusflag", newStatusflag);
    }


    public String getBankrefer() {// 銀行参照システム
       return getString("s_bankrefer");
    }

    public void setBankrefer(String newBankrefer) {
       setMember("s_bankrefer", newBankrefer);
    }


    /**
     * Fills the bean from the current row of rs. The base class fetch runs first, then each of the
     * 22 columns is read by name and stored through its own setter. The cursor must already be on
     * a row, and a column name absent from the result set makes the ResultSet getter throw
     * SQLException.
     */
    public void fetchResult(ResultSet rs) throws SQLException {

        super.fetchResult(rs);

        setMsgcode(rs.getString("s_msgcode"));
        setRefer(rs.getString("s_refer"));
        setReftype(rs.getString("s_reftype"));
        setRefdate(rs.getDate("s_refdate"));
        setRefno(rs.getString("s_refno"));
        setTranstype(rs.getString("s_transtype"));
        setAccount(rs.getString("s_account"));
        setTradedate(rs.getDate("s_tradedate"));
        setDuedate(rs.getDate("s_duedate"));
        setBankcode(rs.getString("s_bankcode"));
        setBankbranchcode(rs.getString("s_bankbranchcode"));
        setBankaccno(rs.getString("s_bankaccno"));
        // The DECIMAL columns are read as text and converted by stringToBigDecimal, so how a SQL
        // NULL or an unusual number format ends up in the bean depends on that helper.
        setAmt(stringToBigDecimal(rs.getString("s_amt")));
        setLockamt(stringToBigDecimal(rs.getString("s_lockamt")));
        setCashbalance(stringToBigDecimal(rs.getString("s_cashbalance")));
        setAvailbalance(stringToBigDecimal(rs.getString("s_availbalance")));
        setPostdate(rs.getDate("s_postdate"));
        setEditdate(rs.getDate("s_editdate"));
        setEdittime(rs.getTime("s_edittime"));
        setUpdflag(rs.getString("s_updflag"));
        setStatusflag(rs.getString("s_statusflag"));
        setBankrefer(rs.getString("s_bankrefer"));
    }


    /**
     * Binds each column's current bean value to the statement parameter of the same name, using
     * the typed getters, so whatever the setters last stored is what gets written. After
     * fetchResult, this binds exactly the values that were read from the row.
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception {

        // A null statement makes the method return without binding anything.
        if ( sql == null )
           return;

        sql.setParameter("s_msgcode", getMsgcode());
        sql.setParameter("s_refer", getRefer());
        sql.setParameter("s_reftype", getReftype());
        sql.setParameter("s_refdate", getRefdate());
        sql.setParameter("s_refno", getRefno());
        sql.setParameter("s_transtype", getTranstype());
        sql.setParameter("s_account", getAccount());
        sql.setParameter("s_tradedate", getTradedate());
        sql.setParameter("s_duedate", getDuedate());
        sql.setParameter("s_bankcode", getBankcode());
        sql.setParameter("s_bankbranchcode", getBankbranchcode());
        sql.setParameter("s_bankaccno", getBankaccno());
        sql.setParameter("s_amt", getAmt());
        sql.setParameter("s_lockamt", getLockamt());
        sql.setParameter("s_cashbalance", getCashbalance());
        sql.setParameter("s_availbalance", getAvailbalance());
        sql.setParameter("s_postdate", getPostdate());
        sql.setParameter("s_editdate", getEditdate());
        sql.setParameter("s_edittime", getEdittime());
        sql.setParameter("s_updflag", getUpdflag());
        sql.setParameter("s_statusflag", getStatusflag());
        sql.setParameter("s_bankrefer", getBankrefer());
    }


    /**
     * Writes this bean as a new mcredit row through cn. createQueryForInsert builds the statement,
     * assignParameters binds all 22 column values, and the int from executeUpdate is returned
     * unchanged. An exception from any of the three steps propagates to the caller.
     */
    public int insert(Connection cn) throws Exception {
        ExecuteStatement sql = createQueryForInsert(cn);

        assignParameters( sql );

        return sql.executeUpdate(cn);
    }


}
