package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 *  DB Member Class: JBOS(JBOSContent.java)
 *    TAIFEX JBOS <br>
 *
 */
public class JBOSContent extends BeanTable {

    /**
     *  Set the table properties.
     */
    protected void initialize() {
        // The superclass is set up first so that the table name and the columns added below are
        // not replaced by its defaults.
        super.initialize();
        setTable("jbos");

        addSchema("s_suborderno"    , Types.INTEGER);
        addSchema("s_orderdate"     , Types.DATE);
        addSchema("s_laccount"      , Types.CHAR);
        addSchema("s_baccount"      , Types.CHAR);
        addSchema("s_side"          , Types.CHAR);
        addSchema("s_sharecode"     , Types.CHAR);
        addSchema("s_confirmunit"   , Types.DECIMAL);



        // Defaults are applied only after every column is registered, so each of the seven columns
        // gets one.
        applyDefault();
    }


    /**
     *  Getter of s_suborderno
    */
    public int getSuborderno() {
        return getInt("s_suborderno");
    }

    /**
     *  Setter of s_suborderno
     *  @param   newSuborderno
     */
    public void setSuborderno(int newSuborderno) {
        setMember("s_suborderno", newSuborderno);
    }






    /**
     *  Getter of s_orderdate
     */
    public java.sql.Date getOrderdate() {
        return getDate("s_orderdate");
    }

    /**
     *  Setter of s_orderdate
     *  @param   newOrderdate
     */
    public void setOrderdate(java.sql.Date newOrderdate) {
        setMember("s_orderdate", newOrderdate);
    }

    /**
     *  Getter of s_laccount
     */
    public String getLaccount() {
        return getString("s_laccount");
    }

    /**
     *  Setter of s_laccount
     *  @param   newLaccount
     */
    public void setLaccount(String newLaccount) {
        setMember("s_laccount", newLaccount);
    }







    /**
     *  Getter of s_baccount
     */
    public String getBaccount() {
        return getString("s_baccount");
    }

    /**
     *  Setter of s_baccount
     *  @param   newBaccount
     */
    public void setBaccount(String newBaccount) {
        setMember("s_baccount", newBaccount);
    }

    /**
     *  Getter of s_side
     */
    public String getSide() {
        return getString("s_side");
    }

    /**
     *  Setter of s_side
     *  @param   newSide
     */
    public void setSide(String newSide) {
        setMember("s_side", newSide);
    }

    /**
     *  Getter of s_sharecode
     */
    public String getSharecode() {
        return getString("s_sharecode");
    }

    /**
     *  Setter of s_sharecode
     *  @param   newSharecode
     */
    public void setSharecode(String newSharecode) {
        setMember("s_sharecode", newSharecode);
    }







    /**
     *  Getter of s_confirmunit
     */
    public java.math.BigDecimal getConfirmunit() {
        return getBigDecimal("s_confirmunit");
    }

    /**
     *  Setter of s_confirmunit
     *  @param   newConfirmunit
     */
    public void setConfirmunit(java.math.BigDecimal newConfirmunit) {
        setMember("s_confirmunit", newConfirmunit);
    }



    /**
     * fetchResult
     * @param   rs
     * @exception SQLException
     */
    public void fetchResult(ResultSet rs) throws SQLException {
        super.fetchResult(rs);
        // For an SQL NULL, JDBC getInt returns 0, so a missing sub-order number looks the same as
        // zero.
        setSuborderno(rs.getInt("s_suborderno"));
        setOrderdate(rs.getDate("s_orderdate"));
        setLaccount(rs.getString("s_laccount"));
        setBaccount(rs.getString("s_baccount"));
        setSide(rs.getString("s_side"));
        setSharecode(rs.getString("s_sharecode"));
        // The decimal is read as text and converted, not read with getBigDecimal.
        setConfirmunit(stringToBigDecimal(rs.getString("s_confirmunit")));
    }

    /**
     *  Get the members to setup ParmaBinder
     *  @param   sql
     *  @exception Exception
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception {
        // A null statement means there is nothing to bind, so the method returns quietly and does
        // not throw.
        if (sql == null) {
            return;
        }
        // Each parameter name must match the column name given to addSchema, or the value is not
        // bound to that column.
        sql.setParameter("s_suborderno"    ,     getSuborderno());
        sql.setParameter("s_orderdate"    ,     getOrderdate());
        sql.setParameter("s_laccount"    ,     getLaccount());
        sql.setParameter("s_baccount"    ,     getBaccount());
        sql.setParameter("s_side"    ,     getSide());
        sql.setParameter("s_sharecode"    ,     getSharecode());
        sql.setParameter("s_confirmunit"    ,     getConfirmunit());
    }

    /**
     *  Bean function for insert(non-CUDB)
     * @param   conn
     * @exception Exception
     */
    public int insert(Connection conn) throws Exception {
        // Returns the row count reported by executeUpdate on the same connection.
        ExecuteStatement sql = createQueryForInsert(conn);
        assignParameters(sql);
        return sql.executeUpdate(conn);
    }

 
}
