/*
 * Maps one row of table jcvb (28 named columns of dates, times and character codes) onto named
 * members, and moves those values between other schema beans, JDBC result sets and parameterised
 * statements. initialize registers each column name with its SQL type. Every accessor, obtain,
 * fetchResult and assignParameters uses the same literal names, so a column renamed in one place
 * must be renamed in all of them. insert binds this object's values into an insert statement and
 * runs it. collect clears the object and refills it with one new instance per row of a collect
 * query, so the class serves both as a single record and as a container of records.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanData;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

/**
 * Each instance holds one jcvb record in members keyed by column name; after collect it also holds
 * child JCVBContent records added through add.
 */
public class JCVBContent extends BeanData {
	public JCVBContent() {
		super();
	}

	@Override
	protected void initialize() {
		super.initialize();
		// The table name is set before the columns are registered; the insert and collect
		// statements built later use this name and this schema.
		setTable("jcvb");

		// Each column is registered with a java.sql.Types code that matches its accessor: DATE
		// columns use java.sql.Date, TIME columns use java.sql.Time, and every CHAR or VARCHAR
		// column uses String.
		addSchema("s_effdate", java.sql.Types.DATE);
		addSchema("s_custcode", java.sql.Types.CHAR);
		addSchema("s_customer", java.sql.Types.CHAR);
		addSchema("s_account", java.sql.Types.CHAR);
		addSchema("s_product", java.sql.Types.CHAR);
		addSchema("s_xchgmkt", java.sql.Types.CHAR);
		addSchema("s_oldbranch", java.sql.Types.CHAR);
		addSchema("s_oldmktid", java.sql.Types.CHAR);
		addSchema("s_oldsettleid", java.sql.Types.CHAR);
		addSchema("s_oldteamid", java.sql.Types.CHAR);
		addSchema("s_newbranch", java.sql.Types.CHAR);
		addSchema("s_newmktid", java.sql.Types.CHAR);
		addSchema("s_newsettleid", java.sql.Types.CHAR);
		addSchema("s_newteamid", java.sql.Types.CHAR);
		addSchema("s_postdate", java.sql.Types.DATE);
		addSchema("s_transactionno", java.sql.Types.VARCHAR);
		addSchema("s_referprog", java.sql.Types.VARCHAR);
		addSchema("s_userbranch", java.sql.Types.VARCHAR);
		addSchema("s_userid", java.sql.Types.VARCHAR);
		addSchema("s_editdate", java.sql.Types.DATE);
		// Edit and confirm moments are each stored as a separate DATE and TIME pair, not as one
		// timestamp.
		addSchema("s_edittime", java.sql.Types.TIME);
		addSchema("s_action", java.sql.Types.CHAR);
		addSchema("s_referid", java.sql.Types.VARCHAR);
		addSchema("s_confirmdate", java.sql.Types.DATE);
		addSchema("s_confirmtime", java.sql.Types.TIME);
		addSchema("s_confirmflag", java.sql.Types.CHAR);
		addSchema("s_confirmuser", java.sql.Types.VARCHAR);
		addSchema("s_confirmuserbranch", java.sql.Types.CHAR);
	}

	@Override
	public String fetchVersion() {
		// Appends one line per class level; String concatenation of a Class object adds "class "
		// before its name, so this contributes "class com.fs.dev.smart.db.JCVBContent=$Revision$"
		// followed by a newline to the parent's text.
		return super.fetchVersion() + JCVBContent.class + "=$Revision$\n";
	}

	// getters and setters
	public java.sql.Date getEffdate() {
		// Each getter reads the member registered under the same column name, using the typed
		// reader that matches the SQL type given in initialize.
		return getDate("s_effdate");
	}

	public void setEffdate(java.sql.Date newEffdate) {
		// Each setter stores the value under its column name; passing null is how fetchResult and
		// obtain record a missing value.
		setMember("s_effdate", newEffdate);
	}

	public String getCustcode() {
		return getString("s_custcode");
	}

	public void setCustcode(String newCustcode) {
		setMember("s_custcode", newCustcode);
	}

	public String getCustomer() {
		return getString("s_customer");
	}

	public void setCustomer(String newCustomer) {
		setMember("s_customer", newCustomer);
	}

	public String getAccount() {
		return getString("s_account");
	}

	public void setAccount(String newAccount) {
		setMember("s_account", newAccount);
	}

	public String getProduct() {
		return getString("s_product");
	}

	public void setProduct(String newProduct) {
		setMember("s_product", newProduct);
	}

	public String getXchgmkt() {
		return getString("s_xchgmkt");
	}

	public void setXchgmkt(String newXchgmkt) {
		setMember("s_xchgmkt", newXchgmkt);
	}

	public String getOldbranch() {
		return getString("s_oldbranch");
	}

	public void setOldbranch(String newOldbranch) {
		setMember("s_oldbranch", newOldbranch);
	}

	public String getOldmktid() {
		return getString("s_oldmktid");
	}

	public void setOldmktid(String newOldmktid) {
		setMember("s_oldmktid", newOldmktid);
	}

	public String getOldsettleid() {
		return getString("s_oldsettleid");
	}

	public void setOldsettleid(String newOldsettleid) {
		setMember("s_oldsettleid", newOldsettleid);
	}

	public String getOldteamid() {
		return getString("s_oldteamid");
	}

	public void setOldteamid(String newOldteamid) {
		setMember("s_oldteamid", newOldteamid);
	}

	public String getNewbranch() {
		return getString("s_newbranch");
	}

	public void setNewbranch(String newNewbranch) {
		setMember("s_newbranch", newNewbranch);
	}

	public String getNewmktid() {
		return getString("s_newmktid");
	}

	public void setNewmktid(String newNewmktid) {
		setMember("s_newmktid", newNewmktid);
	}

	public String getNewsettleid() {
		return getString("s_newsettleid");
	}

	public void setNewsettleid(String newNewsettleid) {
		setMember("s_newsettleid", newNewsettleid);
	}

	public String getNewteamid() {
		return getString("s_newteamid");
	}

	public void setNewteamid(String newNewteamid) {
		setMember("s_newteamid", newNewteamid);
	}

	public java.sql.Date getPostdate() {
		return getDate("s_postdate");
	}

	public void setPostdate(java.sql.Date newPostdate) {
		setMember("s_postdate", newPostdate);
	}

	public String getTransactionno() {
		return getString("s_transactionno");
	}

	public void setTransactionno(String newTransactionno) {
		setMember("s_transactionno", newTransactionno);
	}

	public String getReferprog() {
		return getString("s_referprog");
	}

	public void setReferprog(String newReferprog) {
		setMember("s_referprog", newReferprog);
	}

	public String getUserbranch() {
		return getString("s_userbranch");
	}

	public void setUserbranch(String newUserbranch) {
		setMember("s_userbranch", newUserbranch);
	}

	public String getUserid() {
		return getString("s_userid");
	}

	public void setUserid(String newUserid) {
		setMember("s_userid", newUserid);
	}

	public java.sql.Date getEditdate() {
		return getDate("s_editdate");
	}

	public void setEditdate(java.sql.Date newEditdate) {
		setMember("s_editdate", newEditdate);
	}

	public java.sql.Time getEdittime() {
		return getTime("s_edittime");
	}

	public void setEdittime(java.sql.Time newEdittime) {
		setMember("s_edittime", newEdittime);
	}

	public String getAction() {
		return getString("s_action");
	}

	public void setAction(String newAction) {
		setMember("s_action", newAction);
	}

	public String getReferid() {
		return getString("s_referid");
	}

	public void setReferid(String newReferid) {
		setMember("s_referid", newReferid);
	}

	public java.sql.Date getConfirmdate() {
		return getDate("s_confirmdate");
	}

	public void setConfirmdate(java.sql.Date newConfirmdate) {
		setMember("s_confirmdate", newConfirmdate);
	}

	public java.sql.Time getConfirmtime() {
		return getTime("s_confirmtime");
	}

	public void setConfirmtime(java.sql.Time newConfirmtime) {
		setMember("s_confirmtime", newConfirmtime);
	}

	public String getConfirmflag() {
		return getString("s_confirmflag");
	}

	public void setConfirmflag(String newConfirmflag) {
		setMember("s_confirmflag", newConfirmflag);
	}

	public String getConfirmuser() {
		return getString("s_confirmuser");
	}

	public void setConfirmuser(String newConfirmuser) {
		setMember("s_confirmuser", newConfirmuser);
	}

	public String getConfirmuserbranch() {
		return getString("s_confirmuserbranch");
	}

	public void setConfirmuserbranch(String newConfirmuserbranch) {
		setMember("s_confirmuserbranch", newConfirmuserbranch);
	}

	@Override
	public boolean obtain(BeanSchemaInterface bean) throws Exception {
		// With no source bean, nothing is copied and the parent's handling decides the result.
		if (bean == null)
			return super.obtain(bean);

		// Each source field is looked up by the name that mapper returns for the column, so a
		// source bean whose field names differ can still be read; the field is converted with the
		// reader for the column's type (asDate, asTime or asString).
		setEffdate(bean.getFieldByName(mapper("s_effdate")).asDate());
		setCustcode(bean.getFieldByName(mapper("s_custcode")).asString());
		setCustomer(bean.getFieldByName(mapper("s_customer")).asString());
		setAccount(bean.getFieldByName(mapper("s_account")).asString());
		setProduct(bean.getFieldByName(mapper("s_product")).asString());
		setXchgmkt(bean.getFieldByName(mapper("s_xchgmkt")).asString());
		setOldbranch(bean.getFieldByName(mapper("s_oldbranch")).asString());
		setOldmktid(bean.getFieldByName(mapper("s_oldmktid")).asString());
		setOldsettleid(bean.getFieldByName(mapper("s_oldsettleid"))
				.asString());
		setOldteamid(bean.getFieldByName(mapper("s_oldteamid")).asString());
		setNewbranch(bean.getFieldByName(mapper("s_newbranch")).asString());
		setNewmktid(bean.getFieldByName(mapper("s_newmktid")).asString());
		setNewsettleid(bean.getFieldByName(mapper("s_newsettleid"))
				.asString());
		setNewteamid(bean.getFieldByName(mapper("s_newteamid")).asString());
		setPostdate(bean.getFieldByName(mapper("s_postdate")).asDate());
		setTransactionno(bean.getFieldByName(mapper("s_transactionno"))
				.asString());
		setReferprog(bean.getFieldByName(mapper("s_referprog")).asString());
		setUserbranch(bean.getFieldByName(mapper("s_userbranch")).asString());
		setUserid(bean.getFieldByName(mapper("s_userid")).asString());
		setEditdate(bean.getFieldByName(mapper("s_editdate")).asDate());
		setEdittime(bean.getFieldByName(mapper("s_edittime")).asTime());
		setAction(bean.getFieldByName(mapper("s_action")).asString());
		setReferid(bean.getFieldByName(mapper("s_referid")).asString());
		setConfirmdate(bean.getFieldByName(mapper("s_confirmdate")).asDate());
		setConfirmtime(bean.getFieldByName(mapper("s_confirmtime")).asTime());
		setConfirmflag(bean.getFieldByName(mapper("s_confirmflag")).asString());
		setConfirmuser(bean.getFieldByName(mapper("s_confirmuser")).asString());
		setConfirmuserbranch(bean.getFieldByName(
				mapper("s_confirmuserbranch")).asString());
		// The parent's obtain runs only after all 28 columns are copied, and its return value
		// becomes this method's result.
		return super.obtain(bean);
	}

	@Override
	public void fetchResult(ResultSet rs) throws SQLException {
		// Parent columns are read first; then each jcvb column is read by name, which needs the
		// query to return every column in the schema.
		super.fetchResult(rs);

		// For SQL NULL, getDate, getTime and getString return null, so a missing value arrives
		// here as null and not as a default.
		setEffdate(rs.getDate("s_effdate"));
		setCustcode(rs.getString("s_custcode"));
		setCustomer(rs.getString("s_customer"));
		setAccount(rs.getString("s_account"));
		setProduct(rs.getString("s_product"));
		setXchgmkt(rs.getString("s_xchgmkt"));
		setOldbranch(rs.getString("s_oldbranch"));
		setOldmktid(rs.getString("s_oldmktid"));
		setOldsettleid(rs.getString("s_oldsettleid"));
		setOldteamid(rs.getString("s_oldteamid"));
		setNewbranch(rs.getString("s_newbranch"));
		setNewmktid(rs.getString("s_newmktid"));
		setNewsettleid(rs.getString("s_newsettleid"));
		setNewteamid(rs.getString("s_newteamid"));
		setPostdate(rs.getDate("s_postdate"));
		setTransactionno(rs.getString("s_transactionno"));
		setReferprog(rs.getString("s_referprog"));
		setUserbranch(rs.getString("s_userbranch"));
		setUserid(rs.getString("s_userid"));
		setEditdate(rs.getDate("s_editdate"));
		setEdittime(rs.getTime("s_edittime"));
		setAction(rs.getString("s_action"));
		setReferid(rs.getString("s_referid"));
		setConfirmdate(rs.getDate("s_confirmdate"));
		setConfirmtime(rs.getTime("s_confirmtime"));
		setConfirmflag(rs.getString("s_confirmflag"));
		setConfirmuser(rs.getString("s_confirmuser"));
		setConfirmuserbranch(rs.getString("s_confirmuserbranch"));
	}

	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// A null statement leaves nothing to bind, so the method returns without error.
		if (sql == null)
			return;

		// Parameters are bound by column name from the current member values; the statement text
		// decides which of the 28 bindings it actually uses.
		sql.setParameter("s_effdate", getEffdate());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_customer", getCustomer());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_product", getProduct());
		sql.setParameter("s_xchgmkt", getXchgmkt());
		sql.setParameter("s_oldbranch", getOldbranch());
		sql.setParameter("s_oldmktid", getOldmktid());
		sql.setParameter("s_oldsettleid", getOldsettleid());
		sql.setParameter("s_oldteamid", getOldteamid());
		sql.setParameter("s_newbranch", getNewbranch());
		sql.setParameter("s_newmktid", getNewmktid());
		sql.setParameter("s_newsettleid", getNewsettleid());
		sql.setParameter("s_newteamid", getNewteamid());
		sql.setParameter("s_postdate", getPostdate());
		sql.setParameter("s_transactionno", getTransactionno());
		sql.setParameter("s_referprog", getReferprog());
		sql.setParameter("s_userbranch", getUserbranch());
		sql.setParameter("s_userid", getUserid());
		sql.setParameter("s_editdate", getEditdate());
		sql.setParameter("s_edittime", getEdittime());
		sql.setParameter("s_action", getAction());
		sql.setParameter("s_referid", getReferid());
		sql.setParameter("s_confirmdate", getConfirmdate());
		sql.setParameter("s_confirmtime", getConfirmtime());
		sql.setParameter("s_confirmflag", getConfirmflag());
		sql.setParameter("s_confirmuser", getConfirmuser());
		sql.setParameter("s_confirmuserbranch", getConfirmuserbranch());
	}

	// insertion methods
	public int insert(Connection connection, Connection centerConnection, Connection globalConnection,
			Map transientVar) throws Exception {
		// The statement is built for this connection from the table and schema registered in
		// initialize, and must have its values bound before it runs.
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		// Returns whatever executeUpdate reports for the single insert on the primary connection.
		return sql.executeUpdate(connection);
	}

	// collection methods
	public int collect(Connection connection, Connection centerConnection, Connection globalConnection,
			Map transientVar) throws Exception {
		// Clears previously collected records first, so calling collect twice replaces the
		// contents instead of appending a second copy.
		this.removeAlls();

		ExecuteStatement sql = createQueryForCollect(connection);
		int result = 0;
		// load them
		ResultSet rs = sql.executeQuery(connection);
		// result is increased only after a row has been added, so it equals the number of records
		// added: three rows give three children and a return of 3, and an empty result gives 0
		// with no children.
		for (; rs.next(); result++) {
			// A fresh instance per row keeps each record's members separate; reusing one instance
			// would leave every added entry holding the last row.
			JCVBContent aJCVBContent = new JCVBContent();
			aJCVBContent.fetchResult(rs);
			add(aJCVBContent);
		}
		// The result set is closed once every row is read, and the returned count matches the
		// number of children now held.
		close(rs);
		return result;
	}
}
