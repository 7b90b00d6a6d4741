/*
 * Maps one row of the jmxzd table to a bean and moves it to and from the database. initialize
 * registers the table name and the typed column list, and the getters and setters read and write
 * those columns by name. fetchResult copies a JDBC row into the bean, and assignParameters copies
 * the bean's values out into same-named ?column placeholders of an ExecuteStatement. insert,
 * update, delete and retrieve each mark their key columns where needed, build a statement with an
 * inherited createQueryFor helper, bind values and run it on the caller's connection. collect
 * instead writes its own select and fills this bean's list with one new bean per matching row.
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
 * Each column name here is used three times: as the schema entry in initialize, as the label read
 * in fetchResult and as the parameter name bound in assignParameters, so renaming a column means
 * changing all three places.
 */
public class JMXZDContent extends BeanTable {
	/**
	 * Registers the jmxzd table and its twenty-six columns in order, and calls applyDefault only
	 * after the last addSchema, once the full column list is in place.
	 */
	protected void initialize() {
		super.initialize();
		setTable("jmxzd");
		addSchema("s_sharecode", Types.VARCHAR);
		addSchema("s_xdate", Types.DATE);
		addSchema("s_closedate", Types.DATE);
		addSchema("s_locationflag", Types.VARCHAR);
		addSchema("s_custtype", Types.VARCHAR);
		addSchema("s_custacct", Types.VARCHAR);
		addSchema("s_custcode", Types.VARCHAR);
		addSchema("s_account", Types.VARCHAR);
		addSchema("s_purpose", Types.VARCHAR);
		addSchema("s_seqno", Types.SMALLINT);
		// The four unit columns are DECIMAL and are held as BigDecimal, so a value such as 12.3456
		// keeps every digit instead of passing through double.
		addSchema("s_custunitconfirm", Types.DECIMAL);
		addSchema("s_custunitnew", Types.DECIMAL);
		addSchema("s_compunitconfirm", Types.DECIMAL);
		addSchema("s_compunitnew", Types.DECIMAL);
		addSchema("s_custconfirmflag", Types.VARCHAR);
		addSchema("s_cdreftype", Types.VARCHAR);
		addSchema("s_cdrefdate", Types.DATE);
		addSchema("s_cdrefno", Types.VARCHAR);
		addSchema("s_postdate", Types.DATE);
		// s_action and s_confirmflag are CHAR in the schema but are read and written as String.
		addSchema("s_action", Types.CHAR);
		addSchema("s_referid", Types.VARCHAR);
		addSchema("s_confirmflag", Types.CHAR);
		addSchema("s_confirmdate", Types.DATE);
		addSchema("s_confirmtime", Types.TIME);
		addSchema("s_confirmuser", Types.VARCHAR);
		addSchema("s_confirmuserbranch", Types.VARCHAR);
		applyDefault();
	}
	public String getSharecode() {
		return getString("s_sharecode");
	}
	public void setSharecode(String newSharecode) {
		setMember("s_sharecode", newSharecode);
	}
	public Date getXdate() {
		return getDate("s_xdate");
	}
	public void setXdate(Date newXdate) {
		setMember("s_xdate", newXdate);
	}
	public Date getClosedate() {
		return getDate("s_closedate");
	}
	public void setClosedate(Date newClosedate) {
		setMember("s_closedate", newClosedate);
	}
	public String getLocationflag() {
		return getString("s_locationflag");
	}
	public void setLocationflag(String newLocationflag) {
		setMember("s_locationflag", newLocationflag);
	}
	public String getCusttype() {
		return getString("s_custtype");
	}
	public void setCusttype(String newCusttype) {
		setMember("s_custtype", newCusttype);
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
	public String getAccount() {
		return getString("s_account");
	}
	public void setAccount(String newAccount) {
		setMember("s_account", newAccount);
	}
	public String getPurpose() {
		return getString("s_purpose");
	}
	public void setPurpose(String newPurpose) {
		setMember("s_purpose", newPurpose);
	}
	/**
	 * s_seqno is SMALLINT in the schema but is handled as a Java int, boxed by setMember and
	 * unboxed by getInt.
	 */
	public int getSeqno() {
		return getInt("s_seqno");
	}
	public void setSeqno(int newSeqno) {
		setMember("s_seqno", newSeqno);
	}
	public BigDecimal getCustunitconfirm() {
		return getBigDecimal("s_custunitconfirm");
	}
	public void setCustunitconfirm(BigDecimal newCustunitconfirm) {
		setMember("s_custunitconfirm", newCustunitconfirm);
	}
	public BigDecimal getCustunitnew() {
		return getBigDecimal("s_custunitnew");
	}
	public void setCustunitnew(BigDecimal newCustunitnew) {
		setMember("s_custunitnew", newCustunitnew);
	}
	public BigDecimal getCompunitconfirm() {
		return getBigDecimal("s_compunitconfirm");
	}
	public void setCompunitconfirm(BigDecimal newCompunitconfirm) {
		setMember("s_compunitconfirm", newCompunitconfirm);
	}
	public BigDecimal getCompunitnew() {
		return getBigDecimal("s_compunitnew");
	}
	public void setCompunitnew(BigDecimal newCompunitnew) {
		setMember("s_compunitnew", newCompunitnew);
	}
	public String getCustconfirmflag() {
		return getString("s_custconfirmflag");
	}
	public void setCustconfirmflag(String newCustconfirmflag) {
		setMember("s_custconfirmflag", newCustconfirmflag);
	}
	public String getCdreftype() {
		return getString("s_cdreftype");
	}
	public void setCdreftype(String newCdreftype) {
		setMember("s_cdreftype", newCdreftype);
	}
	public Date getCdrefdate() {
		return getDate("s_cdrefdate");
	}
	public void setCdrefdate(Date newCdrefdate) {
		setMember("s_cdrefdate", newCdrefdate);
	}
	public String getCdrefno() {
		return getString("s_cdrefno");
	}
	public void setCdrefno(String newCdrefno) {
		setMember("s_cdrefno", newCdrefno);
	}
	public Date getPostdate() {
		return getDate("s_postdate");
	}
	public void setPostdate(Date newPostdate) {
		setMember("s_postdate", newPostdate);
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
	public String getConfirmflag() {
		return getString("s_confirmflag");
	}
	public void setConfirmflag(String newConfirmflag) {
		setMember("s_confirmflag", newConfirmflag);
	}
	public Date getConfirmdate() {
		return getDate("s_confirmdate");
	}
	public void setConfirmdate(Date newConfirmdate) {
		setMember("s_confirmdate", newConfirmdate);
	}
	public Time getConfirmtime() {
		return getTime("s_confirmtime");
	}
	public void setConfirmtime(Time newConfirmtime) {
		setMember("s_confirmtime", newConfirmtime);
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
	/**
	 * Copies every column of the current row into this bean after super.fetchResult runs. rs must
	 * already be positioned on a row, as retrieve and collect ensure by calling rs.next() first.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		setSharecode(rs.getString("s_sharecode"));
		setXdate(rs.getDate("s_xdate"));
		setClosedate(rs.getDate("s_closedate"));
		setLocationflag(rs.getString("s_locationflag"));
		setCusttype(rs.getString("s_custtype"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setPurpose(rs.getString("s_purpose"));
		// rs.getInt returns 0 for an SQL NULL, so a row with no sequence number reads back as
		// seqno 0.
		setSeqno(rs.getInt("s_seqno"));
		// The decimal columns are read as text and turned into BigDecimal by stringToBigDecimal
		// rather than by rs.getBigDecimal.
		setCustunitconfirm(stringToBigDecimal(rs.getString("s_custunitconfirm")));
		setCustunitnew(stringToBigDecimal(rs.getString("s_custunitnew")));
		setCompunitconfirm(stringToBigDecimal(rs.getString("s_compunitconfirm")));
		setCompunitnew(stringToBigDecimal(rs.getString("s_compunitnew")));
		setCustconfirmflag(rs.getString("s_custconfirmflag"));
		setCdreftype(rs.getString("s_cdreftype"));
		setCdrefdate(rs.getDate("s_cdrefdate"));
		setCdrefno(rs.getString("s_cdrefno"));
		setPostdate(rs.getDate("s_postdate"));
		setAction(rs.getString("s_action"));
		setReferid(rs.getString("s_referid"));
		setConfirmflag(rs.getString("s_confirmflag"));
		setConfirmdate(rs.getDate("s_confirmdate"));
		setConfirmtime(rs.getTime("s_confirmtime"));
		setConfirmuser(rs.getString("s_confirmuser"));
		setConfirmuserbranch(rs.getString("s_confirmuserbranch"));
	}
	/**
	 * Binds every column value to its same-named placeholder. insert and update use it for the
	 * whole row, and collect uses it to fill the five key placeholders in its select. When given
	 * no statement, it returns without binding anything.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null)
			return;
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_closedate", getClosedate());
		sql.setParameter("s_locationflag", getLocationflag());
		sql.setParameter("s_custtype", getCusttype());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_purpose", getPurpose());
		sql.setParameter("s_seqno", getSeqno());
		sql.setParameter("s_custunitconfirm", getCustunitconfirm());
		sql.setParameter("s_custunitnew", getCustunitnew());
		sql.setParameter("s_compunitconfirm", getCompunitconfirm());
		sql.setParameter("s_compunitnew", getCompunitnew());
		sql.setParameter("s_custconfirmflag", getCustconfirmflag());
		sql.setParameter("s_cdreftype", getCdreftype());
		sql.setParameter("s_cdrefdate", getCdrefdate());
		sql.setParameter("s_cdrefno", getCdrefno());
		sql.setParameter("s_postdate", getPostdate());
		sql.setParameter("s_action", getAction());
		sql.setParameter("s_referid", getReferid());
		sql.setParameter("s_confirmflag", getConfirmflag());
		sql.setParameter("s_confirmdate", getConfirmdate());
		sql.setParameter("s_confirmtime", getConfirmtime());
		sql.setParameter("s_confirmuser", getConfirmuser());
		sql.setParameter("s_confirmuserbranch", getConfirmuserbranch());
	}
	/**
	 * Builds the insert statement for this connection, binds all twenty-six columns and returns
	 * the update count from executeUpdate.
	 */
	public int insert(Connection connection) throws Exception {
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}
	/**
	 * Marks the five key columns before createQueryForUpdate builds the statement, then binds
	 * every column so that both the new values and the key values are supplied. Unlike retrieve,
	 * s_seqno is not in this key list.
	 */
	public int update(Connection connection) throws Exception {
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");
		setKeyField("s_confirmflag");
		ExecuteStatement sql = createQueryForUpdate(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}
	/**
	 * Uses the same five key columns as update but binds only those five values, so the bean's
	 * other columns have no effect on which rows are deleted.
	 */
	public int delete(Connection connection) throws Exception {
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");
		setKeyField("s_confirmflag");
		ExecuteStatement sql = createQueryForDelete(connection);
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_purpose", getPurpose());
		sql.setParameter("s_confirmflag", getConfirmflag());
		return sql.executeUpdate(connection);
	}
	/**
	 * seqno is added to the key here, and all six key parameters are bound below; keep that in mind
	 * before changing the key list.
	 */
	public int retrieve(Connection connection) throws Exception {
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");
		setKeyField("s_confirmflag");
		setKeyField("s_seqno");
		ExecuteStatement sql = createQueryForRetrieve(connection);
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_purpose", getPurpose());
		sql.setParameter("s_confirmflag", getConfirmflag());
		sql.setParameter("s_seqno", getSeqno());
		// Only the first matching row is read, so result ends at 1 when a match exists and 0
		// otherwise. On 0, fetchResult never runs and the bean keeps the values it had before the
		// call.
		int result = 0;
		ResultSet rs = sql.executeQuery(connection);
		if (rs.next()) {
			result ++;
			fetchResult(rs);
		}
		close(rs);
		return result;
	}
	/**
	 * Returns the number of rows whose five key columns equal this bean's current values, after
	 * storing each of them as a child bean.
	 */
	public int collect(Connection connection) throws Exception {
		// Clears any beans collected earlier, so repeated calls do not add results on top of old
		// ones.
		removeAlls();
		ExecuteStatement sql = createQueryForCollect(connection);
		// Wipes whatever text createQueryForCollect produced and replaces it with an explicit
		// select on the five key columns. s_seqno is left out, so every sequence row for those
		// keys is returned.
		sql.clear();
		sql.append( "select * from jmxzd ");
		sql.append( "where s_sharecode = ?s_sharecode ");
		sql.append( "and s_xdate = ?s_xdate ");
		sql.append( "and s_account = ?s_account ");
		sql.append( "and s_purpose = ?s_purpose ");
		sql.append( "and s_confirmflag = ?s_confirmflag ");
		assignParameters(sql);
		int result = 0;
		ResultSet rs = sql.executeQuery(connection);
		// Each row becomes a new JMXZDContent added to this bean's list, while this bean's own
		// fields stay as the filter values. For example, three rows with seqno 1, 2 and 3 for the
		// same keys give three child beans and a return of 3.
		while (rs.next()) {
			result ++;
			JMXZDContent jmxzdContent = new JMXZDContent();
			jmxzdContent.fetchResult(rs);
			add(jmxzdContent);
		}
		close(rs);
		return result;
	}
}
