/*
 * Maps one row of table "tcb", made of three customer or account codes plus counters and money
 * amounts, onto a BeanData bean whose members are keyed by column name. initialize declares the
 * table and its column schema, then zeroes the numeric members. fetchResult fills the members from
 * a ResultSet. insert, retrieve, update and delete each build a statement with an inherited query
 * builder, bind every member through assignParameters, and run it on the sqlMap connection.
 * Getters, setters, schema entries, result-set reads and parameter binds all use the same column
 * names, so a renamed or added column must change in every one of those places.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanData;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class TCBContent extends BeanData {

    @Override
    public void fetchResult(ResultSet res) throws SQLException {
        // The parent's fetch runs first; after it the columns are read by name, so the order of
        // the reads below does not matter.
        super.fetchResult(res);

        // Per JDBC, getString yields null for an SQL NULL and getInt yields 0, so a NULL counter
        // column arrives here as zero rather than as a missing value.
        setCustacct(res.getString("s_custacct"));
        setCustcode(res.getString("s_custcode"));
        setAccount(res.getString("s_account"));
        setCheqretaccum(res.getInt("s_cheqretaccum"));
        // Amount columns are read as text and turned into BigDecimal by the inherited
        // stringToBigDecimal, not by ResultSet.getBigDecimal.
        setCheqretaccumamt(stringToBigDecimal(res.getString("s_cheqretaccumamt")));
        setCheqretoutst(res.getInt("s_cheqretoutst"));
        setCheqretoutstamt(stringToBigDecimal(res.getString("s_cheqretoutstamt")));
        setAtsrejaccum(res.getInt("s_atsrejaccum"));
        setAtsrejaccumamt(stringToBigDecimal(res.getString("s_atsrejaccumamt")));
        setAtsrejouts(res.getInt("s_atsrejouts"));
        setAtsrejoutsamt(stringToBigDecimal(res.getString("s_atsrejoutsamt")));
        setBuyinaccum(res.getInt("s_buyinaccum"));
        setBuyinaccumamt(stringToBigDecimal(res.getString("s_buyinaccumamt")));
        setBuyinouts(res.getInt("s_buyinouts"));
        setBuyinoutsamt(stringToBigDecimal(res.getString("s_buyinoutsamt")));
        setDelayshareaccum(res.getInt("s_delayshareaccum"));
        setDelayshareouts(res.getInt("s_delayshareouts"));
        setDelaysignaccum(res.getInt("s_delaysignaccum"));
        setOverdueaccum(res.getInt("s_overdueaccum"));
        setOverdueaccumamt(stringToBigDecimal(res.getString("s_overdueaccumamt")));
        setOverdueoutst(res.getInt("s_overdueoutst"));
        setOverdueoutstamt(stringToBigDecimal(res.getString("s_overdueoutstamt")));
    }

    /**
     * Each getter reads the member stored under its column name, with the type the matching setter
     * stores.
     */
    public String getAccount() {
        return getString("s_account");
    }
    public int getAtsrejaccum() {
        return getInt("s_atsrejaccum");
    }
    public BigDecimal getAtsrejaccumamt() {
        return getBigDecimal("s_atsrejaccumamt");
    }
    public int getAtsrejouts() {
        return getInt("s_atsrejouts");
    }
    public BigDecimal getAtsrejoutsamt() {
        return getBigDecimal("s_atsrejoutsamt");
    }
    public int getBuyinaccum() {
        return getInt("s_buyinaccum");
    }
    public BigDecimal getBuyinaccumamt() {
        return getBigDecimal("s_buyinaccumamt");
    }
    public int getBuyinouts() {
        return getInt("s_buyinouts");
    }
    public BigDecimal getBuyinoutsamt() {
        return getBigDecimal("s_buyinoutsamt");
    }
    public int getCheqretaccum() {
        return getInt("s_cheqretaccum");
    }
    public BigDecimal getCheqretaccumamt() {
        return getBigDecimal("s_cheqretaccumamt");
    }
    public int getCheqretoutst() {
        return getInt("s_cheqretoutst");
    }
    public BigDecimal getCheqretoutstamt() {
        return getBigDecimal("s_cheqretoutstamt");
    }
    public String getCustacct() {
        return getString("s_custacct");
    }
    public String getCustcode() {
        return getString("s_custcode");
    }
    public int getDelayshareaccum() {
        return getInt("s_delayshareaccum");
    }
    public int getDelayshareouts() {
        return getInt("s_delayshareouts");
    }
    public int getDelaysignaccum() {
        return getInt("s_delaysignaccum");
    }
    public int getOverdueaccum() {
        return getInt("s_overdueaccum");
    }
    public BigDecimal getOverdueaccumamt() {
        return getBigDecimal("s_overdueaccumamt");
    }
    public int getOverdueoutst() {
        return getInt("s_overdueoutst");
    }
    public BigDecimal getOverdueoutstamt() {
        return getBigDecimal("s_overdueoutstamt");
    }

    @Override
    protected void initialize() {
        // The parent's setup runs before the table name and columns are declared here.
        super.initialize();
        setTable("tcb");
        // String columns are registered with code 12, counters with 5 and amounts with 3; a new
        // column needs an entry here, a read in fetchResult and a bind in assignParameters.
        addSchema("s_custacct", 12);
        addSchema("s_custcode", 12);
        addSchema("s_account", 12);
        addSchema("s_cheqretaccum", 5);
        addSchema("s_cheqretaccumamt", 3);
        addSchema("s_cheqretoutst", 5);
        addSchema("s_cheqretoutstamt", 3);
        addSchema("s_atsrejaccum", 5);
        addSchema("s_atsrejaccumamt", 3);
        addSchema("s_atsrejouts", 5);
        addSchema("s_atsrejoutsamt", 3);
        addSchema("s_buyinaccum", 5);
        addSchema("s_buyinaccumamt", 3);
        addSchema("s_buyinouts", 5);
        addSchema("s_buyinoutsamt", 3);
        addSchema("s_delayshareaccum", 5);
        addSchema("s_delayshareouts", 5);
        addSchema("s_delaysignaccum", 5);
        addSchema("s_overdueaccum", 5);
        addSchema("s_overdueaccumamt", 3);
        addSchema("s_overdueoutst", 5);
        addSchema("s_overdueoutstamt", 3);
        // Called last, so that every column it sets already has a schema entry.
        initValues();
    }

    /**
     * Sets the 11 int counters to 0 and the 8 amounts to BigDecimal zero; the three string columns
     * are left unset.
     */
    protected void initValues() {
        setCheqretaccum(0);
        // new BigDecimal(0) has scale 0, so a fresh bean binds amounts as plain 0 rather than
        // 0.00.
        setCheqretaccumamt(new BigDecimal(0));
        setCheqretoutst(0);
        setCheqretoutstamt(new BigDecimal(0));
        setAtsrejaccum(0);
        setAtsrejaccumamt(new BigDecimal(0));
        setAtsrejouts(0);
        setAtsrejoutsamt(new BigDecimal(0));
        setBuyinaccum(0);
        setBuyinaccumamt(new BigDecimal(0));
        setBuyinouts(0);
        setBuyinoutsamt(new BigDecimal(0));
        setDelayshareaccum(0);
        setDelayshareouts(0);
        setDelaysignaccum(0);
        setOverdueaccum(0);
        setOverdueaccumamt(new BigDecimal(0));
        setOverdueoutst(0);
        setOverdueoutstamt(new BigDecimal(0));
    }

    /**
     * Only sqlMap is used; the other two connections and mapVar are ignored, and no key fields are
     * set before the insert statement is built.
     */
    public int insert(Connection sqlMap, Connection sqlTool, Connection sqlLinks, Map mapVar) throws Exception {
        ExecuteStatement stmt = createQueryForInsert(sqlMap);
        assignParameters(stmt);
        return stmt.executeUpdate(sqlMap);
    }

    public int retrieve(Connection sqlMap, Connection sqlTool, Connection sqlLinks, Map mapVar) throws Exception {
        // mapVar must not be null, since it is read before anything else; a "key" entry replaces
        // all current key fields with the listed column names.
        if (mapVar.get("key") != null) {
            removeKeyFields();
            HashMap keys = (HashMap) mapVar.get("key");
            // Key names are looked up under the strings "0", "1", ... up to size-1; for example
            // {"0":"s_custacct","1":"s_custcode"} has size 2 and sets s_custacct then s_custcode
            // as keys.
            for (int i = 0; i < keys.size(); i++)
                setKeyField((String) keys.get(i + ""));
        } else {
            // Without a "key" entry, s_account is set as the key field.
            setKeyField("s_account");
        }
        // The statement is created only after the key fields are set, so it is built with the keys
        // chosen above.
        ExecuteStatement stmt = createQueryForRetrieve(sqlMap);
        assignParameters(stmt);
        int rows = 0;
        ResultSet resultSet = stmt.executeQuery(sqlMap);
        // Only the first matching row is read, so the result is 0 or 1; on 0 the members keep the
        // values they had before the call.
        if (resultSet.next()) {
            rows++;
            fetchResult(resultSet);
        }
        // The result set is closed before returning, after fetchResult has copied the row into the
        // members.
        close(resultSet); // release the resultset
        return rows;
    }

    /**
     * Key selection works as in retrieve: the listed names from "key", or s_account by default;
     * the return value is the row count from executeUpdate.
     */
    public int delete(Connection sqlMap, Connection sqlTool, Connection sqlLinks, Map mapVar) throws Exception {
        if (mapVar.get("key") != null) {
            removeKeyFields();
            HashMap keys = (HashMap) mapVar.get("key");
            for (int i = 0; i < keys.size(); i++)
                setKeyField((String) keys.get(i + ""));
        } else {
            setKeyField("s_account");
        }
        ExecuteStatement stmt = createQueryForDelete(sqlMap);
        assignParameters(stmt);
        return stmt.executeUpdate(sqlMap);
    }

    /**
     * Uses the same key selection as retrieve and delete, then binds the current member values and
     * returns the updated row count.
     */
    public int update(Connection sqlMap, Connection sqlTool, Connection sqlLinks, Map mapVar) throws Exception {
        if (mapVar.get("key") != null) {
            removeKeyFields();
            HashMap keys = (HashMap) mapVar.get("key");
            for (int i = 0; i < keys.size(); i++)
                setKeyField((String) keys.get(i + ""));
        } else {
            setKeyField("s_account");
        }
        ExecuteStatement stmt = createQueryForUpdate(sqlMap);
        assignParameters(stmt);
        return stmt.executeUpdate(sqlMap);
    }

    protected void assignParameters(ExecuteStatement stmt) throws Exception {
        // A null statement leaves this method with nothing bound.
        if (stmt == null) {
            return;
        }
        // All 22 members are bound by column name whatever kind of statement is passed, so insert,
        // update, delete and retrieve share one binding routine.
        stmt.setParameter("s_custacct", getCustacct());
        stmt.setParameter("s_custcode", getCustcode());
        stmt.setParameter("s_account", getAccount());
        stmt.setParameter("s_cheqretaccum", getCheqretaccum());
        stmt.setParameter("s_cheqretaccumamt", getCheqretaccumamt());
        stmt.setParameter("s_cheqretoutst", getCheqretoutst());
        stmt.setParameter("s_cheqretoutstamt", getCheqretoutstamt());
        stmt.setParameter("s_atsrejaccum", getAtsrejaccum());
        stmt.setParameter("s_atsrejaccumamt", getAtsrejaccumamt());
        stmt.setParameter("s_atsrejouts", getAtsrejouts());
        stmt.setParameter("s_atsrejoutsamt", getAtsrejoutsamt());
        stmt.setParameter("s_buyinaccum", getBuyinaccum());
        stmt.setParameter("s_buyinaccumamt", getBuyinaccumamt());
        stmt.setParameter("s_buyinouts", getBuyinouts());
        stmt.setParameter("s_buyinoutsamt", getBuyinoutsamt());
        stmt.setParameter("s_delayshareaccum", getDelayshareaccum());
        stmt.setParameter("s_delayshareouts", getDelayshareouts());
        stmt.setParameter("s_delaysignaccum", getDelaysignaccum());
        stmt.setParameter("s_overdueaccum", getOverdueaccum());
        stmt.setParameter("s_overdueaccumamt", getOverdueaccumamt());
        stmt.setParameter("s_overdueoutst", getOverdueoutst());
        stmt.setParameter("s_overdueoutstamt", getOverdueoutstamt());
    }

    /**
     * Each setter stores its value under the column name that the getters, fetchResult and
     * assignParameters use.
     */
    public void setAccount(String newAccount) {
        setMember("s_account", newAccount);
    }
    public void setAtsrejaccum(int newAtsrejaccum) {
        setMember("s_atsrejaccum", newAtsrejaccum);
    }
    public void setAtsrejaccumamt(BigDecimal newAtsrejaccumamt) {
        setMember("s_atsrejaccumamt", newAtsrejaccumamt);
    }
    public void setAtsrejouts(int newAtsrejouts) {
        setMember("s_atsrejouts", newAtsrejouts);
    }
    public void setAtsrejoutsamt(BigDecimal newAtsrejoutsamt) {
        setMember("s_atsrejoutsamt", newAtsrejoutsamt);
    }
    public void setBuyinaccum(int newBuyinaccum) {
        setMember("s_buyinaccum", newBuyinaccum);
    }
    public void setBuyinaccumamt(BigDecimal newBuyinaccumamt) {
        setMember("s_buyinaccumamt", newBuyinaccumamt);
    }
    public void setBuyinouts(int newBuyinouts) {
        setMember("s_buyinouts", newBuyinouts);
    }
    public void setBuyinoutsamt(BigDecimal newBuyinoutsamt) {
        setMember("s_buyinoutsamt", newBuyinoutsamt);
    }
    public void setCheqretaccum(int newCheqretaccum) {
        setMember("s_cheqretaccum", newCheqretaccum);
    }
    public void setCheqretaccumamt(BigDecimal newCheqretaccumamt) {
        setMember("s_cheqretaccumamt", newCheqretaccumamt);
    }
    public void setCheqretoutst(int newCheqretoutst) {
        setMember("s_cheqretoutst", newCheqretoutst);
    }
    public void setCheqretoutstamt(BigDecimal newCheqretoutstamt) {
        setMember("s_cheqretoutstamt", newCheqretoutstamt);
    }
    public void setCustacct(String newCustacct) {
        setMember("s_custacct", newCustacct);
    }
    public void setCustcode(String newCustcode) {
        setMember("s_custcode", newCustcode);
    }
    public void setDelayshareaccum(int newDelayshareaccum) {
        setMember("s_delayshareaccum", newDelayshareaccum);
    }
    public void setDelayshareouts(int newDelayshareouts) {
        setMember("s_delayshareouts", newDelayshareouts);
    }
    public void setDelaysignaccum(int newDelaysignaccum) {
        setMember("s_delaysignaccum", newDelaysignaccum);
    }
    public void setOverdueaccum(int newOverdueaccum) {
        setMember("s_overdueaccum", newOverdueaccum);
    }
    public void setOverdueaccumamt(BigDecimal newOverdueaccumamt) {
        setMember("s_overdueaccumamt", newOverdueaccumamt);
    }
    public void setOverdueoutst(int newOverdueoutst) {
        setMember("s_overdueoutst", newOverdueoutst);
    }
    public void setOverdueoutstamt(BigDecimal newOverdueoutstamt) {
        setMember("s_overdueoutstamt", newOverdueoutstamt);
    }
}
