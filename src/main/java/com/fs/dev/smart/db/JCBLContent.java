/*
 * Maps rows of the JCBL table onto a bean that keeps its column values in a name-keyed member
 * store, with a typed getter and setter for each of the 35 columns registered in initialize.
 * Values come in two ways: from a JDBC ResultSet through fetchResult, which collect calls once per
 * row, or from another schema bean through obtain. They leave through assignParameters, which
 * binds each member by column name to the statement that insert builds and runs. collect clears
 * this bean's own row list and refills it with new JCBLContent objects, one per row. The reference
 * triples of type, date and number can also be read and written as single dash-joined strings, and
 * setRule copies a group of rule codes from a CBRule.
 */
package com.fs.dev.smart.db;

import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.ExecuteStatement;
import com.fs.bean.util.BeanFormat;
import com.fs.bean.util.PermissionBean;
import com.fs.dev.smart.utils.FsUtility;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Map;

/**
 *  DB Member Class: JCBL(JCBLContent.java)
 *    taifex jcbl <br>
 *
 */
public class JCBLContent extends CBContent {

    /**
     * Used only for its subStr helper when setRefer and setCDRefer cut a reference string into
     * pieces; each instance gets its own, so every row bean that collect creates builds one too.
     */
    private FsUtility knutil = new FsUtility();
    /**
     * Formats the reference dates as yyyyMMdd text inside getRefer and getCDRefer.
     */
    private BeanFormat format = new BeanFormat();

    /**
     *  Set The Table Properties
     */
    protected void initialize() {
        // The superclass setup runs first, and the table name and JCBL columns are applied after
        // it.
        super.initialize();
        setTable("JCBL");
        // These column names are the keys that the getters, setters, obtain, fetchResult and
        // assignParameters all use, so renaming a column means changing it in every one of those
        // places.
        addSchema("seqno"                      , Types.DECIMAL);
        addSchema("custacct"                   , Types.CHAR);
        addSchema("custcode"                   , Types.CHAR);
        addSchema("account"                    , Types.CHAR);
        addSchema("cbreftype"                  , Types.CHAR);
        addSchema("cbrefdate"                  , Types.DATE);
        addSchema("cbrefno"                    , Types.CHAR);
        addSchema("reftype"                    , Types.CHAR);
        addSchema("refdate"                    , Types.DATE);
        addSchema("refno"                      , Types.CHAR);
        addSchema("cdreftype"                  , Types.CHAR);
        addSchema("cdrefdate"                  , Types.DATE);
        addSchema("cdrefno"                    , Types.CHAR);
        addSchema("transtype1"                 , Types.CHAR);
        addSchema("transtype2"                 , Types.CHAR);
        addSchema("subtype"                    , Types.CHAR);
        addSchema("duedate"                    , Types.DATE);
        addSchema("gendate"                    , Types.DATE);
        addSchema("amt"                        , Types.DECIMAL);
        addSchema("matcashamt"                 , Types.DECIMAL);
        addSchema("matmargamt"                 , Types.DECIMAL);
        addSchema("postdate"                   , Types.DATE);
        addSchema("genpostdate"                , Types.DATE);
        addSchema("xchgmkt"                    , Types.CHAR);
        addSchema("delflag"                    , Types.CHAR);
        addSchema("reposttype"                 , Types.CHAR);
        addSchema("repostdate"                 , Types.DATE);
        addSchema("repostno"                   , Types.CHAR);
        addSchema("imgrule"                    , Types.CHAR);
        addSchema("advrule"                    , Types.CHAR);
        addSchema("cashrule"                   , Types.CHAR);
        addSchema("availrule"                  , Types.CHAR);
        addSchema("margrule"                   , Types.CHAR);
        addSchema("availmargrule"              , Types.CHAR);
        addSchema("havestock"                  , Types.CHAR);

        // Called only after all 35 columns are registered, as the last step of setup.
        initValues();
    }

    /**
     *  Get the version message.
     */
    public String fetchVersion() {
        // Concatenating the Class object inserts its toString form, "class
        // com.fs.dev.smart.db.JCBLContent", followed by the revision tag and a newline. That line
        // is appended to whatever the parent chain reports.
        return super.fetchVersion() + JCBLContent.class + "=$Revision$\n"; //NOPMD
    }





    /**
     *  Getter of Seqno
     */
    public java.math.BigDecimal getSeqno() {
        // The seqno column is typed DECIMAL, so it is returned as a BigDecimal; fetchResult fills
        // it by converting the column's string text with stringToBigDecimal rather than reading it
        // as a number.
        return getBigDecimal("seqno");
    }

    /**
     *  Setter of Seqno
     *  @param   newSeqno
     */
    public void  setSeqno(java.math.BigDecimal newSeqno) {
        setMember("seqno", newSeqno);
    }

    /**
     *  Getter of Custacct
     */
    public String getCustacct() {
        return getString("custacct");
    }

    /**
     *  Setter of Custacct
     *  @param   newCustacct
     */
    public void setCustacct(String newCustacct) {
        setMember("custacct", newCustacct);
    }

    /**
     *  Getter of Custcode
     */
    public String getCustcode() {
        return getString("custcode");
    }

    /**
     *  Setter of Custcode
     *  @param   newCustcode
     */
    public void setCustcode(String newCustcode) {
        setMember("custcode", newCustcode);
    }

    /**
     *  Getter of Account
     */
    public String getAccount() {
        return getString("account");
    }

    /**
     *  Setter of Account
     *  @param   newAccount
     */
    public void setAccount(String newAccount) {
        setMember("account", newAccount);
    }

    /**
     *  Getter of Cbreftype
     */
    public String getCbreftype() {
        return getString("cbreftype");
    }

    /**
     *  Setter of Cbreftype
     *  @param   newCbreftype
     */
    public void setCbreftype(String newCbreftype) {
        setMember("cbreftype", newCbreftype);
    }

    /**
     *  Getter of Cbrefdate
     */
    public java.sql.Date getCbrefdate() {
        // This is one of three reference triples (cb, plain and cd), each made of a type, a date
        // and a number. Only the plain and cd triples have the joined-string helpers at the end of
        // the class.
        return getDate("cbrefdate");
    }

    /**
     *  Setter of Cbrefdate
     *  @param   newCbrefdate
     */
    public void setCbrefdate(java.sql.Date newCbrefdate) {
        setMember("cbrefdate", newCbrefdate);
    }

    /**
     *  Getter of Cbrefno
     */
    public String getCbrefno() {
        return getString("cbrefno");
    }

    /**
     *  Setter of Cbrefno
     *  @param   newCbrefno
     */
    public void setCbrefno(String newCbrefno) {
        setMember("cbrefno", newCbrefno);
    }

    /**
     *  Getter of Reftype
     */
    public String getReftype() {
        return getString("reftype");
    }

    /**
     *  Setter of Reftype
     *  @param   newReftype
     */
    public void setReftype(String newReftype) {
        setMember("reftype", newReftype);
    }

    /**
     *  Getter of Refdate
     */
    public java.sql.Date getRefdate() {
        // getRefer reads this date as the middle part of its joined string, and setRefer writes it
        // after parsing the eight yyyyMMdd characters.
        return getDate("refdate");
    }

    /**
     *  Setter of Refdate
     *  @param   newRefdate
     */
    public void setRefdate(java.sql.Date newRefdate) {
        setMember("refdate", newRefdate);
    }

    /**
     *  Getter of Refno
     */
    public String getRefno() {
        return getString("refno");
    }

    /**
     *  Setter of Refno
     *  @param   newRefno
     */
    public void setRefno(String newRefno) {
        setMember("refno", newRefno);
    }

    /**
     *  Getter of Cdreftype
     */
    public String getCdreftype() {
        return getString("cdreftype");
    }

    /**
     *  Setter of Cdreftype
     *  @param   newCdreftype
     */
    public void setCdreftype(String newCdreftype) {
        setMember("cdreftype", newCdreftype);
    }

    /**
     *  Getter of Cdrefdate
     */
    public java.sql.Date getCdrefdate() {
        // getCDRefer and setCDRefer read and write this date, using the same yyyyMMdd layout as
        // the plain reference.
        return getDate("cdrefdate");
    }

    /**
     *  Setter of Cdrefdate
     *  @param   newCdrefdate
     */
    public void setCdrefdate(java.sql.Date newCdrefdate) {
        setMember("cdrefdate", newCdrefdate);
    }

    /**
     *  Getter of Cdrefno
     */
    public String getCdrefno() {
        return getString("cdrefno");
    }

    /**
     *  Setter of Cdrefno
     *  @param   newCdrefno
     */
    public void setCdrefno(String newCdrefno) {
        setMember("cdrefno", newCdrefno);
    }

    /**
     *  Getter of Transtype1
     */
    public String getTranstype1() {
        return getString("transtype1");
    }

    /**
     *  Setter of Transtype1
     *  @param   newTranstype1
     */
    public void setTranstype1(String newTranstype1) {
        setMember("transtype1", newTranstype1);
    }

    /**
     *  Getter of Transtype2
     */
    public String getTranstype2() {
        return getString("transtype2");
    }

    /**
     *  Setter of Transtype2
     *  @param   newTranstype2
     */
    public void setTranstype2(String newTranstype2) {
        setMember("transtype2", newTranstype2);
    }

    /**
     *  Getter of Subtype
     */
    public String getSubtype() {
        return getString("subtype");
    }

    /**
     *  Setter of Subtype
     *  @param   newSubtype
     */
    public void setSubtype(String newSubtype) {
        setMember("subtype", newSubtype);
    }

    /**
     *  Getter of Duedate
     */
    public java.sql.Date getDuedate() {
        return getDate("duedate");
    }

    /**
     *  Setter of Duedate
     *  @param   newDuedate
     */
    public void setDuedate(java.sql.Date newDuedate) {
        setMember("duedate", newDuedate);
    }

    /**
     *  Getter of Gendate
     */
    public java.sql.Date getGendate() {
        return getDate("gendate");
    }

    /**
     *  Setter of Gendate
     *  @param   newGendate
     */
    public void setGendate(java.sql.Date newGendate) {
        setMember("gendate", newGendate);
    }

    /**
     *  Getter of Amt
     */
    public java.math.BigDecimal getAmt() {
        // amt, matcashamt and matmargamt are the three DECIMAL amount columns. Like seqno, each
        // one is loaded from its string text in fetchResult and copied with asBigDecimal in
        // obtain.
        return getBigDecimal("amt");
    }

    /**
     *  Setter of Amt
     *  @param   newAmt
     */
    public void setAmt(java.math.BigDecimal newAmt) {
        setMember("amt", newAmt);
    }

    /**
     *  Getter of Matcashamt
     */
    public java.math.BigDecimal getMatcashamt() {
        return getBigDecimal("matcashamt");
    }

    /**
     *  Setter of Matcashamt
     *  @param   newMatcashamt
     */
    public void setMatcashamt(java.math.BigDecimal newMatcashamt) {
        setMember("matcashamt", newMatcashamt);
    }

    /**
     *  Getter of Matmargamt
     */
    public java.math.BigDecimal getMatmargamt() {
        return getBigDecimal("matmargamt");
    }

    /**
     *  Setter of Matmargamt
     *  @param   newMatmargamt
     */
    public void setMatmargamt(java.math.BigDecimal newMatmargamt) {
        setMember("matmargamt", newMatmargamt);
    }

    /**
     *  Getter of Postdate
     */
    public java.sql.Date getPostdate() {
        return getDate("postdate");
    }

    /**
     *  Setter of Postdate
     *  @param   newPostdate
     */
    public void setPostdate(java.sql.Date newPostdate) {
        setMember("postdate", newPostdate);
    }

    /**
     *  Getter of Genpostdate
     */
    public java.sql.Date getGenpostdate() {
        return getDate("genpostdate");
    }

    /**
     *  Setter of Genpostdate
     *  @param   newGenpostdate
     */
    public void setGenpostdate(java.sql.Date newGenpostdate) {
        setMember("genpostdate", newGenpostdate);
    }

    /**
     *  Getter of Xchgmkt
     */
    public String getXchgmkt() {
        return getString("xchgmkt");
    }

    /**
     *  Setter of Xchgmkt
     *  @param   newXchgmkt
     */
    public void setXchgmkt(String newXchgmkt) {
        setMember("xchgmkt", newXchgmkt);
    }

    /**
     *  Getter of Delflag
     */
    public String getDelflag() {
        return getString("delflag");
    }

    /**
     *  Setter of Delflag
     *  @param   newDelflag
     */
    public void setDelflag(String newDelflag) {
        setMember("delflag", newDelflag);
    }

    /**
     *  Getter of Reposttype
     */
    public String getReposttype() {
        return getString("reposttype");
    }

    /**
     *  Setter of Reposttype
     *  @param   newReposttype
     */
    public void setReposttype(String newReposttype) {
        setMember("reposttype", newReposttype);
    }

    /**
     *  Getter of Repostdate
     */
    public java.sql.Date getRepostdate() {
        return getDate("repostdate");
    }

    /**
     *  Setter of Repostdate
     *  @param   newRepostdate
     */
    public void setRepostdate(java.sql.Date newRepostdate) {
        setMember("repostdate", newRepostdate);
    }

    /**
     *  Getter of Repostno
     */
    public String getRepostno() {
        return getString("repostno");
    }

    /**
     *  Setter of Repostno
     *  @param   newRepostno
     */
    public void setRepostno(String newRepostno) {
        setMember("repostno", newRepostno);
    }

    /**
     *  Getter of Imgrule
     */
    public String getImgrule() {
        // imgrule is the first of the six rule columns that setRule overwrites together from a
        // CBRule.
        return getString("imgrule");
    }

    /**
     *  Setter of Imgrule
     *  @param   newImgrule
     */
    public void setImgrule(String newImgrule) {
        setMember("imgrule", newImgrule);
    }

    /**
     *  Getter of Advrule
     */
    public String getAdvrule() {
        return getString("advrule");
    }

    /**
     *  Setter of Advrule
     *  @param   newAdvrule
     */
    public void setAdvrule(String newAdvrule) {
        setMember("advrule", newAdvrule);
    }

    /**
     *  Getter of Cashrule
     */
    public String getCashrule() {
        return getString("cashrule");
    }

    /**
     *  Setter of Cashrule
     *  @param   newCashrule
     */
    public void setCashrule(String newCashrule) {
        setMember("cashrule", newCashrule);
    }

    /**
     *  Getter of Availrule
     */
    public String getAvailrule() {
        return getString("availrule");
    }

    /**
     *  Setter of Availrule
     *  @param   newAvailrule
     */
    public void setAvailrule(String newAvailrule) {
        setMember("availrule", newAvailrule);
    }

    /**
     *  Getter of Margrule
     */
    public String getMargrule() {
        return getString("margrule");
    }

    /**
     *  Setter of Margrule
     *  @param   newMargrule
     */
    public void setMargrule(String newMargrule) {
        setMember("margrule", newMargrule);
    }

    /**
     *  Getter of Availmargrule
     */
    public String getAvailmargrule() {
        return getString("availmargrule");
    }

    /**
     *  Setter of Availmargrule
     *  @param   newAvailmargrule
     */
    public void setAvailmargrule(String newAvailmargrule) {
        setMember("availmargrule", newAvailmargrule);
    }

    /**
     *  Getter of Havestock
     */
    public String getHavestock() {
        // havestock is not among the columns that setRule copies, so it has to be set on its own,
        // or through obtain or fetchResult.
        return getString("havestock");
    }

    /**
     *  Setter of Havestock
     *  @param   newHavestock
     */
    public void setHavestock(String newHavestock) {
        setMember("havestock", newHavestock);
    }

    /**
     * Copies every JCBL column from another schema bean, looking each field up under the name that
     * mapper returns for the column, and then lets the superclass do its own copy and decide the
     * result.
     */
    public boolean obtain(BeanSchemaInterface bean) throws Exception {
        // With no source bean, none of the field lookups are attempted, and the superclass alone
        // decides what to return.
        if (bean == null) return super.obtain(bean);
        // Each value is converted with the accessor that matches the column type: asBigDecimal for
        // DECIMAL, asDate for DATE and asString for CHAR. If a new column is added, it needs a
        // line here with the matching accessor.
        setSeqno(bean.getFieldByName(mapper("seqno")).asBigDecimal());
        setCustacct(bean.getFieldByName(mapper("custacct")).asString());
        setCustcode(bean.getFieldByName(mapper("custcode")).asString());
        setAccount(bean.getFieldByName(mapper("account")).asString());
        setCbreftype(bean.getFieldByName(mapper("cbreftype")).asString());
        setCbrefdate(bean.getFieldByName(mapper("cbrefdate")).asDate());
        setCbrefno(bean.getFieldByName(mapper("cbrefno")).asString());
        setReftype(bean.getFieldByName(mapper("reftype")).asString());
        setRefdate(bean.getFieldByName(mapper("refdate")).asDate());
        setRefno(bean.getFieldByName(mapper("refno")).asString());
        setCdreftype(bean.getFieldByName(mapper("cdreftype")).asString());
        setCdrefdate(bean.getFieldByName(mapper("cdrefdate")).asDate());
        setCdrefno(bean.getFieldByName(mapper("cdrefno")).asString());
        setTranstype1(bean.getFieldByName(mapper("transtype1")).asString());
        setTranstype2(bean.getFieldByName(mapper("transtype2")).asString());
        setSubtype(bean.getFieldByName(mapper("subtype")).asString());
        setDuedate(bean.getFieldByName(mapper("duedate")).asDate());
        setGendate(bean.getFieldByName(mapper("gendate")).asDate());
        setAmt(bean.getFieldByName(mapper("amt")).asBigDecimal());
        setMatcashamt(bean.getFieldByName(mapper("matcashamt")).asBigDecimal());
        setMatmargamt(bean.getFieldByName(mapper("matmargamt")).asBigDecimal());
        setPostdate(bean.getFieldByName(mapper("postdate")).asDate());
        setGenpostdate(bean.getFieldByName(mapper("genpostdate")).asDate());
        setXchgmkt(bean.getFieldByName(mapper("xchgmkt")).asString());
        setDelflag(bean.getFieldByName(mapper("delflag")).asString());
        setReposttype(bean.getFieldByName(mapper("reposttype")).asString());
        setRepostdate(bean.getFieldByName(mapper("repostdate")).asDate());
        setRepostno(bean.getFieldByName(mapper("repostno")).asString());
        setImgrule(bean.getFieldByName(mapper("imgrule")).asString());
        setAdvrule(bean.getFieldByName(mapper("advrule")).asString());
        setCashrule(bean.getFieldByName(mapper("cashrule")).asString());
        setAvailrule(bean.getFieldByName(mapper("availrule")).asString());
        setMargrule(bean.getFieldByName(mapper("margrule")).asString());
        setAvailmargrule(bean.getFieldByName(mapper("availmargrule")).asString());
        setHavestock(bean.getFieldByName(mapper("havestock")).asString());
        // The subclass fields are already set when the superclass copy runs, and the boolean it
        // returns becomes this method's result.
        return super.obtain(bean);
    }

    /**
     * fetchResult
     * @param   rs
     * @exception SQLException
     */
    public void fetchResult(ResultSet rs) throws SQLException {
        // The superclass fills its own members from the same row before the JCBL columns are read,
        // so this works on a cursor that is already positioned on a row.
        super.fetchResult(rs);
        // DECIMAL columns are read as text and turned into BigDecimal by stringToBigDecimal, while
        // DATE columns use getDate and CHAR columns use getString.
        setSeqno(stringToBigDecimal(rs.getString("seqno")));
        setCustacct(rs.getString("custacct"));
        setCustcode(rs.getString("custcode"));
        setAccount(rs.getString("account"));
        setCbreftype(rs.getString("cbreftype"));
        // getDate returns java.sql.Date, which is the type the date setters take, so no conversion
        // is needed.
        setCbrefdate(rs.getDate("cbrefdate"));
        setCbrefno(rs.getString("cbrefno"));
        setReftype(rs.getString("reftype"));
        setRefdate(rs.getDate("refdate"));
        setRefno(rs.getString("refno"));
        setCdreftype(rs.getString("cdreftype"));
        setCdrefdate(rs.getDate("cdrefdate"));
        setCdrefno(rs.getString("cdrefno"));
        setTranstype1(rs.getString("transtype1"));
        setTranstype2(rs.getString("transtype2"));
        setSubtype(rs.getString("subtype"));
        setDuedate(rs.getDate("duedate"));
        setGendate(rs.getDate("gendate"));
        setAmt(stringToBigDecimal(rs.getString("amt")));
        setMatcashamt(stringToBigDecimal(rs.getString("matcashamt")));
        setMatmargamt(stringToBigDecimal(rs.getString("matmargamt")));
        setPostdate(rs.getDate("postdate"));
        setGenpostdate(rs.getDate("genpostdate"));
        setXchgmkt(rs.getString("xchgmkt"));
        setDelflag(rs.getString("delflag"));
        setReposttype(rs.getString("reposttype"));
        setRepostdate(rs.getDate("repostdate"));
        setRepostno(rs.getString("repostno"));
        setImgrule(rs.getString("imgrule"));
        setAdvrule(rs.getString("advrule"));
        setCashrule(rs.getString("cashrule"));
        setAvailrule(rs.getString("availrule"));
        setMargrule(rs.getString("margrule"));
        setAvailmargrule(rs.getString("availmargrule"));
        setHavestock(rs.getString("havestock"));
    }

    /**
     *  Get the members to setup ParmaBinder
     *  @param   sql
     *  @exception Exception
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception {
        // A null statement is skipped without error, so insert would go on to call executeUpdate
        // on that same null reference.
        if (sql == null) {
            return;
        }
        // Each member is bound under its column name, so the insert statement must refer to its
        // parameters by these exact names; any column added to the schema needs a line here as
        // well.
        sql.setParameter("seqno"                    , getSeqno());
        sql.setParameter("custacct"                 , getCustacct());
        sql.setParameter("custcode"                 , getCustcode());
        sql.setParameter("account"                  , getAccount());
        sql.setParameter("cbreftype"                , getCbreftype());
        sql.setParameter("cbrefdate"                , getCbrefdate());
        sql.setParameter("cbrefno"                  , getCbrefno());
        sql.setParameter("reftype"                  , getReftype());
        sql.setParameter("refdate"                  , getRefdate());
        sql.setParameter("refno"                    , getRefno());
        sql.setParameter("cdreftype"                , getCdreftype());
        sql.setParameter("cdrefdate"                , getCdrefdate());
        sql.setParameter("cdrefno"                  , getCdrefno());
        sql.setParameter("transtype1"               , getTranstype1());
        sql.setParameter("transtype2"               , getTranstype2());
        sql.setParameter("subtype"                  , getSubtype());
        sql.setParameter("duedate"                  , getDuedate());
        sql.setParameter("gendate"                  , getGendate());
        sql.setParameter("amt"                      , getAmt());
        sql.setParameter("matcashamt"               , getMatcashamt());
        sql.setParameter("matmargamt"               , getMatmargamt());
        sql.setParameter("postdate"                 , getPostdate());
        sql.setParameter("genpostdate"              , getGenpostdate());
        sql.setParameter("xchgmkt"                  , getXchgmkt());
        sql.setParameter("delflag"                  , getDelflag());
        sql.setParameter("reposttype"               , getReposttype());
        sql.setParameter("repostdate"               , getRepostdate());
        sql.setParameter("repostno"                 , getRepostno());
        sql.setParameter("imgrule"                  , getImgrule());
        sql.setParameter("advrule"                  , getAdvrule());
        sql.setParameter("cashrule"                 , getCashrule());
        sql.setParameter("availrule"                , getAvailrule());
        sql.setParameter("margrule"                 , getMargrule());
        sql.setParameter("availmargrule"            , getAvailmargrule());
        sql.setParameter("havestock"                , getHavestock());
    }

    /**
     * JCBL insert
     * @param   conn
     * @param   clearconn
     * @exception Exception
     */
    public int insert(
        Connection conn,
        Connection clearconn,
        Connection globalconn,
        Map transientVar) throws Exception {
        // The insert statement is created for conn, filled with every member's current value by
        // assignParameters, and then run on that same connection.
        ExecuteStatement sql = createQueryForInsert(conn);
        assignParameters(sql);
        // The row count from executeUpdate is returned as it is.
        return sql.executeUpdate(conn);
    }

    /**
     * collect jcbl
     * @param    conn
     * @param    clearconn
     * @return   row(integer)
     */
    public int collect(
        Connection conn,
        Connection clearconn,
        Connection globalconn,
        Map transientVar) throws Exception {
        // Counts the rows read, so the return value equals the number of beans added to the list,
        // and it is zero when the query matches nothing.
        int row = 0;
        // Clears any rows from an earlier collect first, so repeated calls do not pile up
        // duplicates.
        removeAlls();
        PermissionBean fsPermission = (global == null) ? null : global.getPermission();
        // The query comes from createQueryForCollect and runs on conn, and each resulting row
        // becomes a separate bean.
        ExecuteStatement sql = createQueryForCollect(conn);
        ResultSet rs = sql.executeQuery(conn);
        while (rs.next()) {
            row++;
            // A fresh bean is created for every row, so the list holds separate objects rather
            // than one instance that keeps getting overwritten.
            JCBLContent aJCBLContent = new JCBLContent();
            aJCBLContent.fetchResult(rs);
            add(aJCBLContent);
        }
        // The result set is closed only after the loop reads the last row.
        close(rs);
        return row;
    }

    /**
     * set cbrule
     * @param    aCBRule
     */
    public void setRule(CBRule aCBRule) {
        // A null rule is ignored, so the current rule values stay as they are. Otherwise imgrule,
        // advrule, cashrule, margrule, availrule and availmargrule are all replaced, including
        // with nulls taken from the rule.
        if (aCBRule != null) {
            setImgrule(aCBRule.getImgrule());
            setAdvrule(aCBRule.getAdvrule());
            setCashrule(aCBRule.getCashrule());
            setMargrule(aCBRule.getMargrule());
            setAvailrule(aCBRule.getAvailrule());
            setAvailmargrule(aCBRule.getAvailmargrule());
        }
    }

    /**
     * getCDRefer
     * @return  refer
     */
    public String getCDRefer() {
        // Builds type, dash, the cd date as yyyyMMdd, dash, number. Because StringBuffer.append
        // writes a null String as the text null, a missing type or number shows up as that word in
        // the result.
        StringBuffer refer = new StringBuffer();
        refer.append(getCdreftype());
        refer.append("-");
        refer.append(format.formatDate(getCdrefdate(),"yyyyMMdd"));
        refer.append("-");
        refer.append(getCdrefno());
        return refer.toString();
    }

    /**
     * getRefer
     * @return  refer
     */
    public String  getRefer() {
        // Uses the same layout as getCDRefer, but built from reftype, refdate and refno. A
        // two-character type and a five-character number give a 17-character string with its
        // dashes at the third and twelfth characters.
        StringBuffer refer = new StringBuffer();
        refer.append(getReftype());
        refer.append("-");
        refer.append(format.formatDate(getRefdate(),"yyyyMMdd"));
        refer.append("-");
        refer.append(getRefno());
        return refer.toString();
    }

    /**
     * setCDRefer
     * @param   refer
     */
    public void setCDRefer(String refer) {
        // A null string clears all three cd fields at once instead of parsing.
        if (refer == null) {
            setCdreftype(null);
            setCdrefdate(null);
            setCdrefno(null);
            return;
        }
        // Read as one-based inclusive ranges, the positions 1-2, 4-11 and 13-17 match the
        // 17-character layout that getCDRefer produces. The two dashes, at positions 3 and 12, are
        // skipped.
        setCdreftype(knutil.subStr(refer,1,2).trim());
        // The date part is eight characters and is trimmed before parsing with the same yyyyMMdd
        // pattern that getCDRefer uses to format it.
        String cdrefdate = knutil.subStr(refer,4,11).trim();
        setCdrefdate(FsUtility.strToDate(cdrefdate, "yyyyMMdd"));
        // Only up to five characters after the second dash are taken and then trimmed, so a longer
        // number is cut short.
        setCdrefno(knutil.subStr(refer,13,17).trim());
    }

    /**
     *  setRefer
     *  @param   refer
     */
    public void setRefer(String refer) {
        // Same null handling as setCDRefer: all three plain reference fields are set to null.
        if (refer == null) {
            setReftype(null);
            setRefdate(null);
            setRefno(null);
            return;
        }
        // Splits the string at the same fixed positions as setCDRefer, so the two methods must
        // change together if the reference layout changes.
        setReftype(knutil.subStr(refer,1,2).trim());
        String refdate = knutil.subStr(refer,4,11).trim();
        setRefdate(FsUtility.strToDate(refdate, "yyyyMMdd"));
        setRefno(knutil.subStr(refer,13,17).trim());
    }

}
