/*
 * Maps rows of the taccpayment table onto a bean holding nineteen columns: account and customer
 * codes, transaction, payment and cross types, a set of bank details, a hold flag, a close flag
 * and three dates. initialize registers the table and each column with its SQL type. Data flows in
 * from another bean through obtain or from a JDBC row through fetchResult, and out through
 * assignParameters into the insert statement. collect runs the collect query and adds one new
 * TACCPAYMENTContent per row to this bean, returning the row count, so one instance serves as both
 * a single record and a container of fetched ones.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanData;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Map;

public class TACCPAYMENTContent extends BeanData {
    @Override
    protected void initialize() {
        super.initialize();
        setTable("taccpayment");

        // The order and names registered here match those in obtain, fetchResult and
        // assignParameters; a new column needs a getter and setter plus a line in each of those
        // three methods, or it will never be loaded or written.
        addSchema("s_account", Types.CHAR);
        addSchema("s_transtype", Types.CHAR);
        addSchema("s_rptype", Types.CHAR);
        addSchema("s_opendate", Types.DATE);
        addSchema("s_custacct", Types.CHAR);
        addSchema("s_custcode", Types.CHAR);
        addSchema("s_paytype", Types.CHAR);
        addSchema("s_clearbankcode", Types.CHAR);
        addSchema("s_bankcode", Types.CHAR);
        addSchema("s_bankbranchcode", Types.CHAR);
        addSchema("s_bankacctype", Types.CHAR);
        addSchema("s_bankaccno", Types.CHAR);
        // The bank account name is the only VARCHAR column; values read from the CHAR columns may
        // carry trailing blanks up to the column width, since SQL CHAR is fixed length.
        addSchema("s_bankaccname", Types.VARCHAR);
        addSchema("s_bankcodeextra", Types.CHAR);
        addSchema("s_crosstype", Types.CHAR);
        addSchema("s_holdpayment", Types.CHAR);
        // s_effdate and s_enddate, with s_opendate, are the three DATE columns; each is read with
        // getDate and set with a java.sql.Date.
        addSchema("s_effdate", Types.DATE);
        addSchema("s_enddate", Types.DATE);
        addSchema("s_sendcgforclose", Types.CHAR);
    }

    @Override
    public String fetchVersion() {
        // The appended line reads "class com.fs.dev.smart.db.TACCPAYMENTContent=$Revision$" and a
        // newline, because Class.toString adds the "class " prefix.
        return super.fetchVersion()
            + TACCPAYMENTContent.class
            + "=$Revision$\n";
    }

    public String getAccount() {
        return getString("s_account");
    }

    public void setAccount(String newAccount) {
        setMember("s_account", newAccount);
    }

    public String getTranstype() {
        return getString("s_transtype");
    }

    public void setTranstype(String newTranstype) {
        setMember("s_transtype", newTranstype);
    }

    public String getRptype() {
        return getString("s_rptype");
    }

    public void setRptype(String newRptype) {
        setMember("s_rptype", newRptype);
    }

    /**
     * Date getters and setters store java.sql.Date values under their column names, in the same
     * member storage the string fields use.
     */
    public Date getOpendate() {
        return getDate("s_opendate");
    }

    public void setOpendate(Date newOpendate) {
        setMember("s_opendate", newOpendate);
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

    public String getPaytype() {
        return getString("s_paytype");
    }

    public void setPaytype(String newPaytype) {
        setMember("s_paytype", newPaytype);
    }

    public String getClearbankcode() {
        return getString("s_clearbankcode");
    }

    public void setClearbankcode(String newClearbankcode) {
        setMember("s_clearbankcode", newClearbankcode);
    }

    /**
     * The bank fields below are kept as separate columns, each stored as a plain string, with no
     * checking of length or format here.
     */
    public String getBankcode() {
        return getString("s_bankcode");
    }

    public void setBankcode(String newBankcode) {
        setMember("s_bankcode", newBankcode);
    }

    public String getBankbranchcode() {
        return getString("s_bankbranchcode");
    }

    public void setBankbranchcode(String newBankbranchcode) {
        setMember("s_bankbranchcode", newBankbranchcode);
    }

    public String getBankacctype() {
        return getString("s_bankacctype");
    }

    public void setBankacctype(String newBankacctype) {
        setMember("s_bankacctype", newBankacctype);
    }

    public String getBankaccno() {
        return getString("s_bankaccno");
    }

    public void setBankaccno(String newBankaccno) {
        setMember("s_bankaccno", newBankaccno);
    }

    public String getBankaccname() {
        return getString("s_bankaccname");
    }

    public void setBankaccname(String newBankaccname) {
        setMember("s_bankaccname", newBankaccname);
    }

    public String getBankcodeextra() {
        return getString("s_bankcodeextra");
    }

    public void setBankcodeextra(String newBankcodeextra) {
        setMember("s_bankcodeextra", newBankcodeextra);
    }

    public String getCrosstype() {
        return getString("s_crosstype");
    }

    public void setCrosstype(String newCrosstype) {
        setMember("s_crosstype", newCrosstype);
    }

    /**
     * Hold and close flags are stored as character codes, not booleans, so callers compare the
     * returned strings themselves.
     */
    public String getHoldpayment() {
        return getString("s_holdpayment");
    }

    public void setHoldpayment(String newHoldpayment) {
        setMember("s_holdpayment", newHoldpayment);
    }

    public Date getEffdate() {
        return getDate("s_effdate");
    }

    public void setEffdate(Date newEffdate) {
        setMember("s_effdate", newEffdate);
    }

    public Date getEnddate() {
        return getDate("s_enddate");
    }

    public void setEnddate(Date newEnddate) {
        setMember("s_enddate", newEnddate);
    }

    public String getSendcgforclose() {
        return getString("s_sendcgforclose");
    }

    public void setSendcgforclose(String newSendcgforclose) {
        setMember("s_sendcgforclose", newSendcgforclose);
    }

    @Override
    public boolean obtain(BeanSchemaInterface bean) throws Exception {
        // A null source skips all field copying and leaves the result to the superclass.
        if(bean == null)
            return super.obtain(bean);

        // Every field is looked up through mapper, so the source bean may name its fields
        // differently; the three date fields go through asDate and the remaining sixteen through
        // asString.
        setAccount(bean.getFieldByName(mapper("s_account")).asString());
        setTranstype(bean.getFieldByName(mapper("s_transtype")).asString());
        setRptype(bean.getFieldByName(mapper("s_rptype")).asString());
        setOpendate(bean.getFieldByName(mapper("s_opendate")).asDate());
        setCustacct(bean.getFieldByName(mapper("s_custacct")).asString());
        setCustcode(bean.getFieldByName(mapper("s_custcode")).asString());
        setPaytype(bean.getFieldByName(mapper("s_paytype")).asString());
        setClearbankcode(bean.getFieldByName(mapper("s_clearbankcode")).asString());
        setBankcode(bean.getFieldByName(mapper("s_bankcode")).asString());
        setBankbranchcode(bean.getFieldByName(mapper("s_bankbranchcode")).asString());
        setBankacctype(bean.getFieldByName(mapper("s_bankacctype")).asString());
        setBankaccno(bean.getFieldByName(mapper("s_bankaccno")).asString());
        setBankaccname(bean.getFieldByName(mapper("s_bankaccname")).asString());
        setBankcodeextra(bean.getFieldByName(mapper("s_bankcodeextra")).asString());
        setCrosstype(bean.getFieldByName(mapper("s_crosstype")).asString());
        setHoldpayment(bean.getFieldByName(mapper("s_holdpayment")).asString());
        // Effective and end dates are copied independently; no check here keeps the end date after
        // the effective date.
        setEffdate(bean.getFieldByName(mapper("s_effdate")).asDate());
        setEnddate(bean.getFieldByName(mapper("s_enddate")).asDate());
        setSendcgforclose(bean.getFieldByName(mapper("s_sendcgforclose")).asString());

        return super.obtain(bean);
    }

    @Override
    public void fetchResult(ResultSet rs) throws SQLException {
        // The superclass reads its part of the row before the columns here, each fetched by name
        // so the query may list them in any order.
        super.fetchResult(rs);

        setAccount(rs.getString("s_account"));
        setTranstype(rs.getString("s_transtype"));
        setRptype(rs.getString("s_rptype"));
        setOpendate(rs.getDate("s_opendate"));
        setCustacct(rs.getString("s_custacct"));
        setCustcode(rs.getString("s_custcode"));
        setPaytype(rs.getString("s_paytype"));
        setClearbankcode(rs.getString("s_clearbankcode"));
        setBankcode(rs.getString("s_bankcode"));
        setBankbranchcode(rs.getString("s_bankbranchcode"));
        setBankacctype(rs.getString("s_bankacctype"));
        setBankaccno(rs.getString("s_bankaccno"));
        setBankaccname(rs.getString("s_bankaccname"));
        setBankcodeextra(rs.getString("s_bankcodeextra"));
        setCrosstype(rs.getString("s_crosstype"));
        setHoldpayment(rs.getString("s_holdpayment"));
        // For a SQL NULL in either date column getDate returns null, and that null is stored as
        // the member value.
        setEffdate(rs.getDate("s_effdate"));
        setEnddate(rs.getDate("s_enddate"));
        setSendcgforclose(rs.getString("s_sendcgforclose"));
    }

    protected void assignParameters(ExecuteStatement sql) throws Exception {
        // With no statement there is nothing to bind, so the method returns quietly.
        if(sql == null)
            return;

        // Parameter names equal the column names, so the statement from createQueryForInsert must
        // use these same names for each value to land in its column.
        sql.setParameter("s_account", getAccount());
        sql.setParameter("s_transtype", getTranstype());
        sql.setParameter("s_rptype", getRptype());
        sql.setParameter("s_opendate", getOpendate());
        sql.setParameter("s_custacct", getCustacct());
        sql.setParameter("s_custcode", getCustcode());
        sql.setParameter("s_paytype", getPaytype());
        sql.setParameter("s_clearbankcode", getClearbankcode());
        sql.setParameter("s_bankcode", getBankcode());
        sql.setParameter("s_bankbranchcode", getBankbranchcode());
        sql.setParameter("s_bankacctype", getBankacctype());
        sql.setParameter("s_bankaccno", getBankaccno());
        sql.setParameter("s_bankaccname", getBankaccname());
        sql.setParameter("s_bankcodeextra", getBankcodeextra());
        sql.setParameter("s_crosstype", getCrosstype());
        sql.setParameter("s_holdpayment", getHoldpayment());
        sql.setParameter("s_effdate", getEffdate());
        sql.setParameter("s_enddate", getEnddate());
        sql.setParameter("s_sendcgforclose", getSendcgforclose());
    }

    public int insert(Connection connection, Connection centerConnection, Connection globalConnection, Map transientVar) throws Exception {
        // Builds the insert statement, binds all nineteen values from the current members, and
        // returns the count reported by executeUpdate.
        ExecuteStatement sql = createQueryForInsert(connection);
        assignParameters(sql);
        return sql.executeUpdate(connection);
    }
    
    public int collect(Connection connection, Connection centerConnection, Connection globalConnection, Map transientVar) throws Exception {
        // Earlier entries are cleared first, so after the call the bean holds only the rows this
        // query found.
        removeAlls();
        ExecuteStatement sql = createQueryForCollect(connection);
        int result = 0;
        ResultSet rs = sql.executeQuery(connection);
        // Each row is loaded into a new instance by fetchResult and added here; for example two
        // matching rows give two entries and a return value of 2, and no rows give an empty bean
        // and 0.
        while(rs.next()) {
            result++;
            TACCPAYMENTContent aTACCPAYMENTContent = new TACCPAYMENTContent();
            aTACCPAYMENTContent.fetchResult(rs);
            add(aTACCPAYMENTContent);
        }
        // The result set is closed only after the loop ends normally.
        close(rs);
        return result;
    }

}
