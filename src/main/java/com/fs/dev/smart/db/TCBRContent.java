package com.fs.dev.smart.db;

import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.ExecuteStatement;
import com.fs.bean.util.PermissionBean;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

/**
 * TCBR
 */
public class TCBRContent extends CBRule {
    /**
     * Initialize Fields
     */
    protected void initialize() {
        // Declares the parent's columns first, then the TCBR columns below.
        super.initialize();
        // The name is in upper case here, while TCBContent uses lower case "tcb".
        setTable("TCBR");
        // All thirteen TCBR columns use type code 1 and are read and written as String.
        addSchema("reverseflag", 1);
        addSchema("cbreftype", 1);
        addSchema("errcbreftype", 1);
        addSchema("transtype1", 1);
        addSchema("transtype2", 1);
        addSchema("subtype", 1);
        addSchema("imgrule", 1);
        addSchema("advrule", 1);
        addSchema("cashrule", 1);
        addSchema("availrule", 1);
        addSchema("margrule", 1);
        addSchema("availmargrule", 1);
        addSchema("description", 1);
    }

    /**
     * Fetch this Object's version.
     */
    public String fetchVersion() {
        // Appends this class's line to the parent's version text, so the result lists every level
        // of the class chain.
        return super.fetchVersion() + TCBRContent.class + "=$Revision$\n";
    }
    /**
     * Return member 'reverseflag' as String object
     */
    public String getReverseflag() {
        return getString("reverseflag");
    }
    /**
     * Set member 'reverseflag' with String object
     */
    public void setReverseflag(String newReverseflag) {
        setMember("reverseflag", newReverseflag);
    }
    /**
     * Return member 'cbreftype' as String object
     */
    public String getCbreftype() {
        return getString("cbreftype");
    }
    /**
     * Set member 'cbreftype' with String object
     */
    public void setCbreftype(String newCbreftype) {
        setMember("cbreftype", newCbreftype);
    }
    /**
     * Return member 'errcbreftype' as String object
     */
    public String getErrcbreftype() {
        return getString("errcbreftype");
    }
    /**
     * Set member 'errcbreftype' with String object
     */
    public void setErrcbreftype(String newErrcbreftype) {
        setMember("errcbreftype", newErrcbreftype);
    }
    /**
     * Return member 'transtype1' as String object
     */
    public String getTranstype1() {
        return getString("transtype1");
    }
    /**
     * Set member 'transtype1' with String object
     */
    public void setTranstype1(String newTranstype1) {
        setMember("transtype1", newTranstype1);
    }
    /**
     * Return member 'transtype2' as String object
     */
    public String getTranstype2() {
        return getString("transtype2");
    }
    /**
     * Set member 'transtype2' with String object
     */
    public void setTranstype2(String newTranstype2) {
        setMember("transtype2", newTranstype2);
    }
    /**
     * Return member 'subtype' as String object
     */
    public String getSubtype() {
        return getString("subtype");
    }
    /**
     * Set member 'subtype' with String object
     */
    public void setSubtype(String newSubtype) {
        setMember("subtype", newSubtype);
    }
    /**
     * Return member 'imgrule' as String object
     */
    public String getImgrule() {
        return getString("imgrule");
    }
    /**
     * Set member 'imgrule' with String object
     */
    public void setImgrule(String newImgrule) {
        setMember("imgrule", newImgrule);
    }
    /**
     * Return member 'advrule' as String object
     */
    public String getAdvrule() {
        return getString("advrule");
    }
    /**
     * Set member 'advrule' with String object
     */
    public void setAdvrule(String newAdvrule) {
        setMember("advrule", newAdvrule);
    }
    /**
     * Return member 'cashrule' as String object
     */
    public String getCashrule() {
        return getString("cashrule");
    }
    /**
     * Set member 'cashrule' with String object
     */
    public void setCashrule(String newCashrule) {
        setMember("cashrule", newCashrule);
    }
    /**
     * Return member 'availrule' as String object
     */
    public String getAvailrule() {
        return getString("availrule");
    }
    /**
     * Set member 'availrule' with String object
     */
    public void setAvailrule(String newAvailrule) {
        setMember("availrule", newAvailrule);
    }
    /**
     * Return member 'margrule' as String object
     */
    public String getMargrule() {
        return getString("margrule");
    }
    /**
     * Set member 'margrule' with String object
     */
    public void setMargrule(String newMargrule) {
        setMember("margrule", newMargrule);
    }
    /**
     * Return member 'availmargrule' as String object
     */
    public String getAvailmargrule() {
        return getString("availmargrule");
    }
    /**
     * Set member 'availmargrule' with String object
     */
    public void setAvailmargrule(String newAvailmargrule) {
        setMember("availmargrule", newAvailmargrule);
    }
    /**
     * Return member 'description' as String object
     */
    public String getDescription() {
        return getString("description");
    }
    /**
     * Set member 'description' with String object
     */
    public void setDescription(String newDescription) {
        setMember("description", newDescription);
    }
    /**
     * Fetch result fields from a BeanSchema
     *
     * @param oneFSBeanSchema The BeanSchema to be fetch result from
     *
     * @throws Exception Thrown if failure
     */
    public boolean obtain(BeanSchemaInterface oneFSBeanSchema) throws Exception {
        // if the parameter is null then forward this call up to its parent's counterpart
        if (oneFSBeanSchema == null) {
            // A null schema skips all the local fields and only the parent's obtain runs.
            return super.obtain(oneFSBeanSchema);
        }

        // fetch the schema for each field
        setReverseflag(oneFSBeanSchema.getFieldByName(mapper("reverseflag")).asString());
        // The result of getFieldByName is used without a null check, so the schema must contain
        // every mapped name.
        setCbreftype(oneFSBeanSchema.getFieldByName(mapper("cbreftype")).asString());
        setErrcbreftype(oneFSBeanSchema.getFieldByName(mapper("errcbreftype")).asString());
        setTranstype1(oneFSBeanSchema.getFieldByName(mapper("transtype1")).asString());
        setTranstype2(oneFSBeanSchema.getFieldByName(mapper("transtype2")).asString());
        setSubtype(oneFSBeanSchema.getFieldByName(mapper("subtype")).asString());
        setImgrule(oneFSBeanSchema.getFieldByName(mapper("imgrule")).asString());
        setAdvrule(oneFSBeanSchema.getFieldByName(mapper("advrule")).asString());
        setCashrule(oneFSBeanSchema.getFieldByName(mapper("cashrule")).asString());
        setAvailrule(oneFSBeanSchema.getFieldByName(mapper("availrule")).asString());
        setMargrule(oneFSBeanSchema.getFieldByName(mapper("margrule")).asString());
        setAvailmargrule(oneFSBeanSchema.getFieldByName(mapper("availmargrule")).asString());
        setDescription(oneFSBeanSchema.getFieldByName(mapper("description")).asString());
        // forward this call up to its parent's counterpart
        return super.obtain(oneFSBeanSchema);
    }
    /**
     * Fetch result from a ResultSet
     *
     * @param res The resultSet to be fetch result from
     *
     * @throws SQLException Thrown if occur
     */
    public void fetchResult(ResultSet res) throws SQLException {
        // forward this call up to its parent's counterpart
        super.fetchResult(res);
        // fetch the field from the resultset
        setReverseflag(res.getString("reverseflag"));
        // getString returns null for a SQL NULL, so each of these members can be null after a
        // fetch.
        setCbreftype(res.getString("cbreftype"));
        setErrcbreftype(res.getString("errcbreftype"));
        setTranstype1(res.getString("transtype1"));
        setTranstype2(res.getString("transtype2"));
        setSubtype(res.getString("subtype"));
        setImgrule(res.getString("imgrule"));
        setAdvrule(res.getString("advrule"));
        setCashrule(res.getString("cashrule"));
        setAvailrule(res.getString("availrule"));
        setMargrule(res.getString("margrule"));
        setAvailmargrule(res.getString("availmargrule"));
        setDescription(res.getString("description"));
    }
    /**
     * Assign all data member values as the input stmt parameters.
     *
     * @param stmt The ExecuteStatement object to be used
     *
     * @throws Exception Is thrown if occurs
     */
    protected void assignParameters(ExecuteStatement stmt) throws Exception {
        // A null stmt is skipped and nothing is bound.
        if (stmt == null) {
            return;
        }
        // forward this call up to its parent's counterpart, then bind the TCBR columns.
        super.assignParameters(stmt);
        stmt.setParameter("reverseflag", getReverseflag());
        stmt.setParameter("cbreftype", getCbreftype());
        stmt.setParameter("errcbreftype", getErrcbreftype());
        stmt.setParameter("transtype1", getTranstype1());
        stmt.setParameter("transtype2", getTranstype2());
        stmt.setParameter("subtype", getSubtype());
        stmt.setParameter("imgrule", getImgrule());
        stmt.setParameter("advrule", getAdvrule());
        stmt.setParameter("cashrule", getCashrule());
        stmt.setParameter("availrule", getAvailrule());
        stmt.setParameter("margrule", getMargrule());
        stmt.setParameter("availmargrule", getAvailmargrule());
        stmt.setParameter("description", getDescription());
    }
    /**
     * Insert this Object into the data source
     *
     * @param sqlMap The sql connection to execute on
     * @param sqlTool Not used
     * @param sqlLinks Not used
     * @param mapVar Not used
     *
     * @return Inserted row count
     *
     * @throws Exception Is thrown if occurs
     */
    public int insert(Connection sqlMap, Connection sqlTool, Connection sqlLinks, Map mapVar)
            throws Exception {
        // create the insert statement
        ExecuteStatement stmt = createQueryForInsert(sqlMap);
        // prepare the parameters
        assignParameters(stmt);
        // do executing and return the result
        return stmt.executeUpdate(sqlMap);
    }
    /**
     * Collect a list of this Objects from a Data Source
     *
     * @param sqlMap The sql connection to execute on
     * @param sqlTool Not used
     * @param sqlLinks Not used
     * @param mapVar Not used
     *
     * @return Collected row count
     *
     * @throws Exception Is thrown if occurs
     */
    public int collect(Connection sqlMap, Connection sqlTool, Connection sqlLinks, Map mapVar)
            throws Exception {
        // clear previously saved beans
        removeAlls();

        // fetch the PermissionBean from this process
        PermissionBean fsPermission = (global == null) ? null : global.getPermission();

        // create the query statement
        ExecuteStatement stmt = createQueryForCollect(sqlMap);
        // do executing and return all results
        int rows = 0;
        // Every returned row is read and added, in the order the query gives them.
        ResultSet resultSet = stmt.executeQuery(sqlMap);
        while (resultSet.next()) {
            rows++;
            // A new TCBRContent is created for each row, so rows held by the collection do not
            // share state with each other or with this bean.
            TCBRContent aTCBRContent = new TCBRContent();
            aTCBRContent.fetchResult(resultSet);
            // Rows are stored through add(), after removeAlls() at the top has cleared the earlier
            // results.
            add(aTCBRContent);

        }
        // The result set is closed only on normal completion; an exception inside the loop skips
        // this call.
        close(resultSet); // release the resultset
        return rows;
    }
}
