/*
 * Maps one row of the mcsm table onto a BeanTable bean that stores its ten column values under
 * their column names. initialize declares the columns, and the typed accessors read and write
 * them. fetchResult loads them from a JDBC row, and assignParameters binds them into an
 * ExecuteStatement. insert chains createQueryForInsert, assignParameters and executeUpdate to
 * write the bean as a new row.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * テーブル名             mcsm 
 */
public class MCSMContent extends BeanTable {

    /**
     * s_remark is declared VARCHAR while the other text columns are CHAR. The four unit and amount
     * columns are DECIMAL and use BigDecimal accessors.
     */
    protected void initialize() {
        super.initialize();
        setTable("mcsm");

        addSchema("s_custacct", Types.CHAR);
        addSchema("s_custcode", Types.CHAR);
        addSchema("s_account", Types.CHAR);
        addSchema("s_sharecode", Types.CHAR);
        addSchema("s_purpose", Types.CHAR);
        addSchema("s_positiveunit", Types.DECIMAL);
        addSchema("s_negativeunit", Types.DECIMAL);
        addSchema("s_mavgamt", Types.DECIMAL);
        addSchema("s_fifoamt", Types.DECIMAL);
        addSchema("s_remark", Types.VARCHAR);


        applyDefault();
    }


    public String getCustacct() {// 顧客証券口座コード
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


    public String getSharecode() {// 銘柄コード
       return getString("s_sharecode");
    }

    public void setSharecode(String newSharecode) {
       setMember("s_sharecode", newSharecode);
    }


    public String getPurpose() {// 用途
       return getString("s_purpose");
    }

    public void setPurpose(String newPurpose) {
       setMember("s_purpose", newPurpose);
    }


    /**
     * s_positiveunit is held separately from s_negativeunit, and nothing in this class combines
     * the two, so any net figure is left to callers.
     */
    public BigDecimal getPositiveunit() {// 正算口数
       return getBigDecimal("s_positiveunit");
    }

    public void setPositiveunit(BigDecimal newPositiveunit) {
       setMember("s_positiveunit", newPositiveunit);
    }


    public BigDecimal getNegativeunit() {// 負算口数
       return getBigDecimal("s_negativeunit");
    }

    public void setNegativeunit(BigDecimal newNegativeunit) {
       setMember("s_negativeunit", newNegativeunit);
    }


    public BigDecimal getMavgamt() {// 移動平均金額
       return getBigDecimal("s_mavgamt");
    }

    public void setMavgamt(BigDecimal newMavgamt) {
       setMember("s_mavgamt", newMavgamt);
    }


    public BigDecimal getFifoamt() {// 平均毎先入先出元本金額
       return getBigDecimal("s_fifoamt");
    }

    public void setFifoamt(BigDecimal newFifoamt) {
       setMember("s_fifoamt", newFifoamt);
    }


    public String getRemark() {// 備考
       return getString("s_remark");
    }

    public void setRemark(String newRemark) {
       setMember("s_remark", newRemark);
    }


    /**
     * Runs the base class fetch, then copies all ten columns of the current row into the bean by
     * name. The four DECIMAL columns are read as strings and converted by stringToBigDecimal.
     */
    public void fetchResult(ResultSet rs) throws SQLException {

        super.fetchResult(rs);

        setCustacct(rs.getString("s_custacct"));
        setCustcode(rs.getString("s_custcode"));
        setAccount(rs.getString("s_account"));
        setSharecode(rs.getString("s_sharecode"));
        setPurpose(rs.getString("s_purpose"));
        setPositiveunit(stringToBigDecimal(rs.getString("s_positiveunit")));
        setNegativeunit(stringToBigDecimal(rs.getString("s_negativeunit")));
        setMavgamt(stringToBigDecimal(rs.getString("s_mavgamt")));
        setFifoamt(stringToBigDecimal(rs.getString("s_fifoamt")));
        setRemark(rs.getString("s_remark"));
    }


    /**
     * Binds the ten current values under the same names used in initialize. A null statement makes
     * the method return without binding anything.
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception {

        if ( sql == null )
           return;

        sql.setParameter("s_custacct", getCustacct());
        sql.setParameter("s_custcode", getCustcode());
        sql.setParameter("s_account", getAccount());
        sql.setParameter("s_sharecode", getSharecode());
        sql.setParameter("s_purpose", getPurpose());
        sql.setParameter("s_positiveunit", getPositiveunit());
        sql.setParameter("s_negativeunit", getNegativeunit());
        sql.setParameter("s_mavgamt", getMavgamt());
        sql.setParameter("s_fifoamt", getFifoamt());
        sql.setParameter("s_remark", getRemark());
    }


    /**
     * Returns whatever executeUpdate reports for the statement built by createQueryForInsert.
     * Exceptions from building, binding or running it propagate to the caller.
     */
    public int insert(Connection cn) throws Exception {
        ExecuteStatement sql = createQueryForInsert(cn);

        assignParameters( sql );

        return sql.executeUpdate(cn);
    }


}
