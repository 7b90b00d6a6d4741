/*
 * Maps one row of the jrrp table onto a BeanData record whose values are stored by column name,
 * and runs insert, retrieve, update and delete against it. initialize registers the table and its
 * fourteen columns, the typed getters and setters read and write the stored values, fetchResult
 * copies a result row in, and assignParameters binds every column by name into a statement built
 * by the base class. Retrieve, update and delete first choose key columns, either from a
 * caller-supplied map or the three CD reference columns by default. Insert, update and delete can
 * write a log entry before executing when asked. Two references, CD and RP, each made of a type, a
 * date and a number, can also be joined into and split from dashed strings.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanData;
import com.fs.bean.misc.ExecuteStatement;
import com.fs.bean.util.BeanFormat;
import com.fs.dev.smart.utils.FsUtility;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.util.HashMap;
import java.util.Map;

public class JRRPContent extends BeanData
{
    /**
     * Used only for its subStr helper when the set...Refer methods cut a reference string into its
     * parts.
     */
    private FsUtility knutil;
    /**
     * Formats the reference dates with the yyyyMMdd pattern when the get...Refer methods build a
     * reference string.
     */
    private BeanFormat format;
    
    public JRRPContent()
    {
        this.knutil = new FsUtility();
        this.format = new BeanFormat();
    }
    
    public void fetchResult(final ResultSet resultset) throws SQLException {
        // The base class reads its own values first; each column is then copied by its label, so
        // the query must select all fourteen names or the driver throws SQLException.
        super.fetchResult(resultset);
        this.setReversedate(resultset.getDate("s_reversedate"));
        this.setCustacct(resultset.getString("s_custacct"));
        this.setCustcode(resultset.getString("s_custcode"));
        this.setAccount(resultset.getString("s_account"));
        this.setCdreftype(resultset.getString("s_cdreftype"));
        this.setCdrefdate(resultset.getDate("s_cdrefdate"));
        this.setCdrefno(resultset.getString("s_cdrefno"));
        this.setRpreftype(resultset.getString("s_rpreftype"));
        this.setRprefdate(resultset.getDate("s_rprefdate"));
        this.setRprefno(resultset.getString("s_rprefno"));
        this.setUserid(resultset.getString("s_userid"));
        this.setUserbranch(resultset.getString("s_userbranch"));
        this.setEditdate(resultset.getDate("s_editdate"));
        this.setEdittime(resultset.getTime("s_edittime"));
    }
    
    public String getAccount() {
        return this.getString("s_account");
    }
    
    public Date getCdrefdate() {
        return this.getDate("s_cdrefdate");
    }
    
    public String getCDRefer() {
        // Joins type, yyyyMMdd date and number with dashes; for example type "CD" and number
        // "00012" give "CD-", the eight date digits, then "-00012". A null type or number is
        // appended by StringBuffer as the text "null".
        final StringBuffer refer = new StringBuffer();
        refer.append(this.getCdreftype());
        refer.append("-");
        refer.append(this.format.formatDate(this.getCdrefdate(), "yyyyMMdd"));
        refer.append("-");
        refer.append(this.getCdrefno());
        return refer.toString();
    }
    
    public String getCdrefno() {
        return this.getString("s_cdrefno");
    }
    
    public String getCdreftype() {
        return this.getString("s_cdreftype");
    }
    
    public String getCustacct() {
        return this.getString("s_custacct");
    }
    
    public String getCustcode() {
        return this.getString("s_custcode");
    }
    
    public Date getEditdate() {
        return this.getDate("s_editdate");
    }
    
    public Time getEdittime() {
        return this.getTime("s_edittime");
    }
    
    public String getRefer() {
        // Builds from the RP columns, not the CD ones, in the same layout as getRPRefer, so the
        // two methods return equal strings.
        final StringBuffer refer = new StringBuffer();
        refer.append(this.getRpreftype());
        refer.append("-");
        refer.append(this.format.formatDate(this.getRprefdate(), "yyyyMMdd"));
        refer.append("-");
        refer.append(this.getRprefno());
        return refer.toString();
    }
    
    public Date getReversedate() {
        return this.getDate("s_reversedate");
    }
    
    public Date getRprefdate() {
        return this.getDate("s_rprefdate");
    }
    
    public String getRPRefer() {
        final StringBuffer refer = new StringBuffer();
        refer.append(this.getRpreftype());
        refer.append("-");
        refer.append(this.format.formatDate(this.getRprefdate(), "yyyyMMdd"));
        refer.append("-");
        refer.append(this.getRprefno());
        return refer.toString();
    }
    
    public String getRprefno() {
        return this.getString("s_rprefno");
    }
    
    public String getRpreftype() {
        return this.getString("s_rpreftype");
    }
    
    public String getUserbranch() {
        return this.getString("s_userbranch");
    }
    
    public String getUserid() {
        return this.getString("s_userid");
    }
    
    protected void initialize() {
        super.initialize();
        // The table name and schema must be registered before any query is built from this bean;
        // each column's code matches its accessors, with 91 on the Date columns, 92 on the Time
        // column and 12 on the String ones.
        this.setTable("jrrp");
        this.addSchema("s_reversedate", 91);
        this.addSchema("s_custacct", 12);
        this.addSchema("s_custcode", 12);
        this.addSchema("s_account", 12);
        this.addSchema("s_cdreftype", 12);
        this.addSchema("s_cdrefdate", 91);
        this.addSchema("s_cdrefno", 12);
        this.addSchema("s_rpreftype", 12);
        this.addSchema("s_rprefdate", 91);
        this.addSchema("s_rprefno", 12);
        this.addSchema("s_userid", 12);
        this.addSchema("s_userbranch", 12);
        this.addSchema("s_editdate", 91);
        this.addSchema("s_edittime", 92);
        // Runs after every column is registered; it is empty here, so no column gets a default
        // value unless a subclass overrides it.
        this.initValues();
    }
    
    protected void initValues() {
    }
    
    public int insert(final Connection connection, final Connection centerConnection, final Connection globalConnection, final Map transientVar) throws Exception {
        // The statement comes from the base class, parameters are bound before the optional log
        // entry, and the method returns whatever executeUpdate reports.
        final ExecuteStatement sql = this.createQueryForInsert(connection);
        this.assignParameters(sql);
        // Logging happens only when transientVar maps "logging" to a String equal to "true" in any
        // letter case; a non-String value there fails the cast. The code "A" is passed from
        // insert, "D" from delete and "U" from update.
        if (transientVar != null && transientVar.get("logging") != null && "true".equalsIgnoreCase((String)transientVar.get("logging"))) {
            this.logging(connection, "A");
        }
        return sql.executeUpdate(connection);
    }
    
    public int retrieve(final Connection connection, final Connection centerConnection, final Connection globalConnection, final Map transientVar) throws Exception {
        // A caller-supplied key map replaces the key columns: each value is a column name, so
        // {"0"="s_cdrefno","1"="s_cdrefdate"} keys on those two columns only. Without a map the
        // three CD reference columns are added as the key.
        if (transientVar != null && transientVar.get("key") != null) {
            this.removeKeyFields();
            final HashMap key = (HashMap)transientVar.get("key");
            // Entries are looked up under the String keys "0" up to size minus one; a map keyed by
            // Integer, or with a gap in the numbering, gives null column names here.
            for (int i = 0; i < key.size(); ++i) {
                this.setKeyField((String)key.get(i + ""));
            }
        }
        else {
            this.setKeyField("s_cdrefno");
            this.setKeyField("s_cdreftype");
            this.setKeyField("s_cdrefdate");
        }
        final ExecuteStatement sql = this.createQueryForRetrieve(connection);
        this.assignParameters(sql);
        int result = 0;
        final ResultSet resultset = sql.executeQuery(connection);
        // Only the first matching row is copied into this bean, so the result is 1 when a row was
        // found and 0 otherwise.
        if (resultset.next()) {
            ++result;
            this.fetchResult(resultset);
        }
        this.close(resultset);
        return result;
    }
    
    public int delete(final Connection connection, final Connection centerConnection, final Connection globalConnection, final Map transientVar) throws Exception {
        // Key columns are chosen the same way as in retrieve, before the delete statement is built
        // from them.
        if (transientVar != null && transientVar.get("key") != null) {
            this.removeKeyFields();
            final HashMap key = (HashMap)transientVar.get("key");
            for (int i = 0; i < key.size(); ++i) {
                this.setKeyField((String)key.get(i + ""));
            }
        }
        else {
            this.setKeyField("s_cdrefno");
            this.setKeyField("s_cdreftype");
            this.setKeyField("s_cdrefdate");
        }
        final ExecuteStatement sql = this.createQueryForDelete(connection);
        this.assignParameters(sql);
        if (transientVar != null && transientVar.get("logging") != null && "true".equalsIgnoreCase((String)transientVar.get("logging"))) {
            this.logging(connection, "D");
        }
        return sql.executeUpdate(connection);
    }
    
    public int update(final Connection connection, final Connection centerConnection, final Connection globalConnection, final Map transientVar) throws Exception {
        // Key columns are chosen the same way as in retrieve, before the update statement is built
        // from them.
        if (transientVar != null && transientVar.get("key") != null) {
            this.removeKeyFields();
            final HashMap key = (HashMap)transientVar.get("key");
            for (int i = 0; i < key.size(); ++i) {
                this.setKeyField((String)key.get(i + ""));
            }
        }
        else {
            this.setKeyField("s_cdrefno");
            this.setKeyField("s_cdreftype");
            this.setKeyField("s_cdrefdate");
        }
        final ExecuteStatement sql = this.createQueryForUpdate(connection);
        this.assignParameters(sql);
        if (transientVar != null && transientVar.get("logging") != null && "true".equalsIgnoreCase((String)transientVar.get("logging"))) {
            this.logging(connection, "U");
        }
        return sql.executeUpdate(connection);
    }
    
    protected void assignParameters(final ExecuteStatement executestatement) throws Exception {
        // A null statement leaves nothing to bind, so the method returns at once; otherwise all
        // fourteen columns are bound by name with their current values, nulls included.
        if (executestatement == null) {
            return;
        }
        executestatement.setParameter("s_reversedate", this.getReversedate());
        executestatement.setParameter("s_custacct", this.getCustacct());
        executestatement.setParameter("s_custcode", this.getCustcode());
        executestatement.setParameter("s_account", this.getAccount());
        executestatement.setParameter("s_cdreftype", this.getCdreftype());
        executestatement.setParameter("s_cdrefdate", this.getCdrefdate());
        executestatement.setParameter("s_cdrefno", this.getCdrefno());
        executestatement.setParameter("s_rpreftype", this.getRpreftype());
        executestatement.setParameter("s_rprefdate", this.getRprefdate());
        executestatement.setParameter("s_rprefno", this.getRprefno());
        executestatement.setParameter("s_userid", this.getUserid());
        executestatement.setParameter("s_userbranch", this.getUserbranch());
        executestatement.setParameter("s_editdate", this.getEditdate());
        executestatement.setParameter("s_edittime", this.getEdittime());
    }
    
    public void setAccount(final String newAccount) {
        this.setMember("s_account", newAccount);
    }
    
    public void setCdrefdate(final Date newCdrefdate) {
        this.setMember("s_cdrefdate", newCdrefdate);
    }
    
    // Splits a "type-yyyyMMdd-number" reference into its parts.
    public void setCDRefer(final String refer) {
        // A null reference clears all three CD columns rather than leaving their old values in
        // place.
        if (refer == null) {
            this.setCdreftype(null);
            this.setCdrefdate(null);
            this.setCdrefno(null);
            return;
        }
        // Read as positions, 1–2, 4–11 and 13–17 skip the characters at 3 and 12 where getCDRefer
        // puts its dashes, fitting a two-character type, the eight yyyyMMdd digits and a
        // five-character number; each part is trimmed of surrounding spaces.
        this.setCdreftype(this.knutil.subStr(refer, 1, 2).trim());
        final String cdrefdate = this.knutil.subStr(refer, 4, 11).trim();
        // The date text is parsed with the same yyyyMMdd pattern that getCDRefer formats with.
        this.setCdrefdate(FsUtility.strToDate(cdrefdate, "yyyyMMdd"));
        this.setCdrefno(this.knutil.subStr(refer, 13, 17).trim());
    }
    
    public void setCdrefno(final String newCdrefno) {
        this.setMember("s_cdrefno", newCdrefno);
    }
    
    public void setCdreftype(final String newCdreftype) {
        this.setMember("s_cdreftype", newCdreftype);
    }
    
    public void setCustacct(final String newCustacct) {
        this.setMember("s_custacct", newCustacct);
    }
    
    public void setCustcode(final String newCustcode) {
        this.setMember("s_custcode", newCustcode);
    }
    
    public void setEditdate(final Date newEditdate) {
        this.setMember("s_editdate", newEditdate);
    }
    
    public void setEdittime(final Time newEdittime) {
        this.setMember("s_edittime", newEdittime);
    }
    
    /**
     * Fills the same RP columns as setRPRefer from the same fixed positions, so either setter
     * gives the same result for a given string.
     */
    public void setRefer(final String refer) {
        if (refer == null) {
            this.setRpreftype(null);
            this.setRprefdate(null);
            this.setRprefno(null);
            return;
        }
        this.setRpreftype(this.knutil.subStr(refer, 1, 2).trim());
        final String refdate = this.knutil.subStr(refer, 4, 11).trim();
        this.setRprefdate(FsUtility.strToDate(refdate, "yyyyMMdd"));
        this.setRprefno(this.knutil.subStr(refer, 13, 17).trim());
    }
    
    public void setReversedate(final Date newReversedate) {
        this.setMember("s_reversedate", newReversedate);
    }
    
    public void setRprefdate(final Date newRprefdate) {
        this.setMember("s_rprefdate", newRprefdate);
    }
    
    public void setRPRefer(final String refer) {
        if (refer == null) {
            this.setRpreftype(null);
            this.setRprefdate(null);
            this.setRprefno(null);
            return;
        }
        this.setRpreftype(this.knutil.subStr(refer, 1, 2).trim());
        final String refdate = this.knutil.subStr(refer, 4, 11).trim();
        this.setRprefdate(FsUtility.strToDate(refdate, "yyyyMMdd"));
        this.setRprefno(this.knutil.subStr(refer, 13, 17).trim());
    }
    
    public void setRprefno(final String newRprefno) {
        this.setMember("s_rprefno", newRprefno);
    }
    
    public void setRpreftype(final String newRpreftype) {
        this.setMember("s_rpreftype", newRpreftype);
    }
    
    public void setUserbranch(final String newUserbranch) {
        this.setMember("s_userbranch", newUserbranch);
    }
    
    public void setUserid(final String newUserid) {
        this.setMember("s_userid", newUserid);
    }
}
