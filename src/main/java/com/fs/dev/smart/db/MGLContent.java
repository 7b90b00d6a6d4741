/*
 * Maps one row of the mgl table onto a BeanTable bean keyed by column name. initialize declares 17
 * columns, and the accessors read and write them. fetchResult loads a JDBC row, assignParameters
 * binds the values into an ExecuteStatement, and insert writes them as a new row. Two column kinds
 * need care. s_glsubtype is a SMALLINT held as a primitive int. s_datadate and s_tradedate are
 * TIMESTAMP columns whose setters also accept a java.sql.Date, converting it to a Timestamp at the
 * same millisecond.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * テーブル名             mgl 
 */
public class MGLContent extends BeanTable {

    /**
     * s_postdate is a DATE, while s_datadate and s_tradedate are TIMESTAMP, so the latter two keep
     * a time of day as well as the day.
     */
    protected void initialize() {
        super.initialize();
        setTable("mgl");

        addSchema("s_postdate", Types.DATE);
        addSchema("s_journaltype", Types.VARCHAR);
        addSchema("s_glbranch", Types.VARCHAR);
        addSchema("s_glaccount", Types.VARCHAR);
        addSchema("s_glsubtype", Types.SMALLINT);
        addSchema("s_groupno", Types.VARCHAR);
        addSchema("s_amt", Types.DECIMAL);
        addSchema("s_debit_credit", Types.VARCHAR);
        addSchema("s_datadate", Types.TIMESTAMP);
        addSchema("s_useflag", Types.VARCHAR);
        addSchema("s_difflag", Types.VARCHAR);
        addSchema("s_tradedate", Types.TIMESTAMP);
        addSchema("s_glsubacct1", Types.VARCHAR);
        addSchema("s_glsubacct2", Types.VARCHAR);
        addSchema("s_glsubacct3", Types.VARCHAR);
        addSchema("s_glsubacct4", Types.VARCHAR);
        addSchema("s_glsubacct5", Types.VARCHAR);


        applyDefault();
    }


    public Date getPostdate() {// 伝票日付
       return getDate("s_postdate");
    }

    public void setPostdate(Date newPostdate) {
       setMember("s_postdate", newPostdate);
    }


    public String getJournaltype() {// 伝票種別
       return getString("s_journaltype");
    }

    public void setJournaltype(String newJournaltype) {
       setMember("s_journaltype", newJournaltype);
    }


    public String getGlbranch() {// GL支店コード
       return getString("s_glbranch");
    }

    public void setGlbranch(String newGlbranch) {
       setMember("s_glbranch", newGlbranch);
    }


    public String getGlaccount() {// GL勘定コード
       return getString("s_glaccount");
    }

    public void setGlaccount(String newGlaccount) {
       setMember("s_glaccount", newGlaccount);
    }


    /**
     * Unlike the other accessors, this one uses a primitive int, so it cannot hold null.
     * fetchResult fills it with ResultSet.getInt, which under JDBC returns 0 for SQL NULL, and
     * assignParameters then binds that 0.
     */
    public int getGlsubtype() {// 資金別種別
       return getInt("s_glsubtype");
    }

    public void setGlsubtype(int newGlsubtype) {
       setMember("s_glsubtype", newGlsubtype);
    }


    public String getGroupno() {// グルーフ別番号
       return getString("s_groupno");
    }

    public void setGroupno(String newGroupno) {
       setMember("s_groupno", newGroupno);
    }


    public BigDecimal getAmt() {// 金額
       return getBigDecimal("s_amt");
    }

    public void setAmt(BigDecimal newAmt) {
       setMember("s_amt", newAmt);
    }


    /**
     * The Java name drops the underscore of the column s_debit_credit, but the string key must
     * still match the name given to addSchema.
     */
    public String getDebitcredit() {// 借方区分
       return getString("s_debit_credit");
    }

    public void setDebitcredit(String newDebitcredit) {
       setMember("s_debit_credit", newDebitcredit);
    }


    public Timestamp getDatadate() {// 資金計画別日付
       return getTimestamp("s_datadate");
    }

    public void setDatadate(Timestamp newDatadate) {
       setMember("s_datadate", newDatadate);
    }
    /**
     * Lets callers pass a java.sql.Date: a non-null date becomes a Timestamp with the same
     * getTime() value, so a Date at 86400000 ms yields a Timestamp at 86400000 ms. The (Timestamp)
     * cast on null is required because a bare null would match both overloads and not compile. The
     * cast routes the call to the Timestamp setter rather than back into this one.
     */
    public void setDatadate(Date date) {
       if (date == null) {
          setDatadate((Timestamp) null);
          return;
       }
       setDatadate(new Timestamp(date.getTime()));
    }


    public String getUseflag() {// 代表フラグ
       return getString("s_useflag");
    }

    public void setUseflag(String newUseflag) {
       setMember("s_useflag", newUseflag);
    }


    public String getDifflag() {// 差額IFフラッグ
       return getString("s_difflag");
    }

    public void setDifflag(String newDifflag) {
       setMember("s_difflag", newDifflag);
    }


    public Timestamp getTradedate() {// 顧客処理日付
       return getTimestamp("s_tradedate");
    }

    public void setTradedate(Timestamp newTradedate) {
       setMember("s_tradedate", newTradedate);
    }
    /**
     * Same conversion as the Date overload of setDatadate. The cast sends null to the Timestamp
     * setter, and any other date is wrapped as a Timestamp with the same millisecond value.
     */
    public void setTradedate(Date date) {
       if (date == null) {
          setTradedate((Timestamp) null);
          return;
       }
       setTradedate(new Timestamp(date.getTime()));
    }


    public String getGlsubacct1() {// GL補助科目
       return getString("s_glsubacct1");
    }

    public void setGlsubacct1(String newGlsubacct1) {
       setMember("s_glsubacct1", newGlsubacct1);
    }


    public String getGlsubacct2() {//  GL補助科目
       return getString("s_glsubacct2");
    }

    public void setGlsubacct2(String newGlsubacct2) {
       setMember("s_glsubacct2", newGlsubacct2);
    }


    public String getGlsubacct3() {//  GL補助科目
       return getString("s_glsubacct3");
    }

    public void setGlsubacct3(String newGlsubacct3) {
       setMember("s_glsubacct3", newGlsubacct3);
    }


    public String getGlsubacct4() {//  GL補助科目
       return getString("s_glsubacct4");
    }

    public void setGlsubacct4(String newGlsubacct4) {
       setMember("s_glsubacct4", newGlsubacct4);
    }


    public String getGlsubacct5() {//  GL補助科目
       return getString("s_glsubacct5");
    }

    public void setGlsubacct5(String newGlsubacct5) {
       setMember("s_glsubacct5", newGlsubacct5);
    }


    /**
     * Runs the base class fetch, then reads all 17 columns of the current row by name. s_datadate
     * and s_tradedate come in through getTimestamp, which selects the Timestamp setters directly,
     * and s_amt goes through stringToBigDecimal.
     */
    public void fetchResult(ResultSet rs) throws SQLException {

        super.fetchResult(rs);

        setPostdate(rs.getDate("s_postdate"));
        setJournaltype(rs.getString("s_journaltype"));
        setGlbranch(rs.getString("s_glbranch"));
        setGlaccount(rs.getString("s_glaccount"));
        setGlsubtype(rs.getInt("s_glsubtype"));
        setGroupno(rs.getString("s_groupno"));
        setAmt(stringToBigDecimal(rs.getString("s_amt")));
        setDebitcredit(rs.getString("s_debit_credit"));
        setDatadate(rs.getTimestamp("s_datadate"));
        setUseflag(rs.getString("s_useflag"));
        setDifflag(rs.getString("s_difflag"));
        setTradedate(rs.getTimestamp("s_tradedate"));
        setGlsubacct1(rs.getString("s_glsubacct1"));
        setGlsubacct2(rs.getString("s_glsubacct2"));
        setGlsubacct3(rs.getString("s_glsubacct3"));
        setGlsubacct4(rs.getString("s_glsubacct4"));
        setGlsubacct5(rs.getString("s_glsubacct5"));
    }


    /**
     * Binds each of the 17 current values under its column name. getGlsubtype is passed as an int,
     * so that parameter is always a number and never null. A null statement makes the method
     * return without binding anything.
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception {

        if ( sql == null )
           return;

        sql.setParameter("s_postdate", getPostdate());
        sql.setParameter("s_journaltype", getJournaltype());
        sql.setParameter("s_glbranch", getGlbranch());
        sql.setParameter("s_glaccount", getGlaccount());
        sql.setParameter("s_glsubtype", getGlsubtype());
        sql.setParameter("s_groupno", getGroupno());
        sql.setParameter("s_amt", getAmt());
        sql.setParameter("s_debit_credit", getDebitcredit());
        sql.setParameter("s_datadate", getDatadate());
        sql.setParameter("s_useflag", getUseflag());
        sql.setParameter("s_difflag", getDifflag());
        sql.setParameter("s_tradedate", getTradedate());
        sql.setParameter("s_glsubacct1", getGlsubacct1());
        sql.setParameter("s_glsubacct2", getGlsubacct2());
        sql.setParameter("s_glsubacct3", getGlsubacct3());
        sql.setParameter("s_glsubacct4", getGlsubacct4());
        sql.setParameter("s_glsubacct5", getGlsubacct5());
    }


    /**
     * Builds the insert statement for cn through the base class, binds the 17 values and returns
     * the int from executeUpdate. Any exception from these steps reaches the caller.
     */
    public int insert(Connection cn) throws Exception {
        ExecuteStatement sql = createQueryForInsert(cn);

        assignParameters( sql );

        return sql.executeUpdate(cn);
    }


}
