/*
 * Maps one row of the "mxed" table onto a BeanTable record, in the same way as MXEContent.
 * initialize registers the columns, the accessors read and write them by name, fetchResult copies
 * a result-set row in, and assignParameters binds the values out. Beyond the shared leading
 * columns, the row has an s_seqno SMALLINT and three reference groups, each made of a type, a date
 * and a reference column. retrieve keys on s_sharecode, s_xdate, s_account and s_purpose and binds
 * all parameters before its query runs. update and delete add s_seqno to that key.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * All state is held in base-class members under the column names, so the same literal strings must
 * match across initialize, the accessors, fetchResult and assignParameters.
 */
public class MXEDContent extends BeanTable {

	/**
	 * super.initialize runs before the table name and schema are set, so this class's columns are
	 * added on top of the base setup.
	 */
	protected void initialize() {
		super.initialize();
		setTable("mxed");

		addSchema("s_sharecode", Types.VARCHAR);
		addSchema("s_xdate", Types.DATE);
		addSchema("s_closedate", Types.DATE);
		addSchema("s_custtype", Types.VARCHAR);
		addSchema("s_custacct", Types.VARCHAR);
		addSchema("s_custcode", Types.VARCHAR);
		addSchema("s_account", Types.VARCHAR);
		addSchema("s_purpose", Types.VARCHAR);
		// s_seqno is declared SMALLINT but is carried as a Java int by its accessors and by
		// fetchResult.
		addSchema("s_seqno", Types.SMALLINT);
		addSchema("s_custunitconfirm", Types.DECIMAL);
		addSchema("s_custunitnew", Types.DECIMAL);
		addSchema("s_compunitconfirm", Types.DECIMAL);
		addSchema("s_compunitnew", Types.DECIMAL);
		addSchema("s_custconfirmflag", Types.VARCHAR);
		// Three reference groups follow, cd, xe and ex, each made of a reftype VARCHAR, a refdate
		// DATE and a refno VARCHAR. s_postdate sits between the first and second group.
		addSchema("s_cdreftype", Types.VARCHAR);
		addSchema("s_cdrefdate", Types.DATE);
		addSchema("s_cdrefno", Types.VARCHAR);
		addSchema("s_postdate", Types.DATE);
		addSchema("s_xereftype", Types.VARCHAR);
		addSchema("s_xerefdate", Types.DATE);
		addSchema("s_xerefno", Types.VARCHAR);
		addSchema("s_exreftype", Types.VARCHAR);
		addSchema("s_exrefdate", Types.DATE);
		addSchema("s_exrefno", Types.VARCHAR);
	}
	public String getSharecode() {
		return getString("s_sharecode");
	}
	public void setSharecode(String newSharecode) {
		setMember("s_sharecode",  newSharecode);
	}
	public Date getXdate() {
		return getDate("s_xdate");
	}
	public void setXdate(Date newXdate) {
		setMember("s_xdate",  newXdate);
	}
	public Date getClosedate() {
		return getDate("s_closedate");
	}
	public void setClosedate(Date newClosedate) {
		setMember("s_closedate",  newClosedate);
	}
	public String getCusttype() {
		return getString("s_custtype");
	}
	public void setCusttype(String newCusttype) {
		setMember("s_custtype",  newCusttype);
	}
	public String getCustacct() {
		return getString("s_custacct");
	}
	public void setCustacct(String newCustacct) {
		setMember("s_custacct",  newCustacct);
	}
	public String getCustcode() {
		return getString("s_custcode");
	}
	public void setCustcode(String newCustcode) {
		setMember("s_custcode",  newCustcode);
	}
	public String getAccount() {
		return getString("s_account");
	}
	public void setAccount(String newAccount) {
		setMember("s_account",  newAccount);
	}
	public String getPurpose() {
		return getString("s_purpose");
	}
	public void setPurpose(String newPurpose) {
		setMember("s_purpose",  newPurpose);
	}
	/**
	 * getSeqno returns a primitive int, so callers cannot tell a missing sequence value from one
	 * stored as 0.
	 */
	public int getSeqno() {
		return getInt("s_seqno");
	}
	public void setSeqno(int newSeqno) {
		setMember("s_seqno",  newSeqno);
	}
	/**
	 * The four unit amounts are DECIMAL members, read with getBigDecimal and filled by fetchResult
	 * through stringToBigDecimal.
	 */
	public BigDecimal getCustunitconfirm() {
		return getBigDecimal("s_custunitconfirm");
	}
	public void setCustunitconfirm(BigDecimal newCustunitconfirm) {
		setMember("s_custunitconfirm",  newCustunitconfirm);
	}
	public BigDecimal getCustunitnew() {
		return getBigDecimal("s_custunitnew");
	}
	public void setCustunitnew(BigDecimal newCustunitnew) {
		setMember("s_custunitnew",  newCustunitnew);
	}
	public BigDecimal getCompunitconfirm() {
		return getBigDecimal("s_compunitconfirm");
	}
	public void setCompunitconfirm(BigDecimal newCompunitconfirm) {
		setMember("s_compunitconfirm",  newCompunitconfirm);
	}
	public BigDecimal getCompunitnew() {
		return getBigDecimal("s_compunitnew");
	}
	public void setCompunitnew(BigDecimal newCompunitnew) {
		setMember("s_compunitnew",  newCompunitnew);
	}
	public String getCustconfirmflag() {
		return getString("s_custconfirmflag");
	}
	public void setCustconfirmflag(String newCustconfirmflag) {
		setMember("s_custconfirmflag",  newCustconfirmflag);
	}
	public String getCdreftype() {
		return getString("s_cdreftype");
	}
	public void setCdreftype(String newCdreftype) {
		setMember("s_cdreftype",  newCdreftype);
	}
	public Date getCdrefdate() {
		return getDate("s_cdrefdate");
	}
	public void setCdrefdate(Date newCdrefdate) {
		setMember("s_cdrefdate",  newCdrefdate);
	}
	public String getCdrefno() {
		return getString("s_cdrefno");
	}
	public void setCdrefno(String newCdrefno) {
		setMember("s_cdrefno",  newCdrefno);
	}
	public Date getPostdate() {
		return getDate("s_postdate");
	}
	public void setPostdate(Date newPostdate) {
		setMember("s_postdate",  newPostdate);
	}
	public String getXereftype() {
		return getString("s_xereftype");
	}
	public void setXereftype(String newXereftype) {
		setMember("s_xereftype",  newXereftype);
	}
	public Date getXerefdate() {
		return getDate("s_xerefdate");
	}
	public void setXerefdate(Date newXerefdate) {
		setMember("s_xerefdate",  newXerefdate);
	}
	public String getXerefno() {
		return getString("s_xerefno");
	}
	public void setXerefno(String newXerefno) {
		setMember("s_xerefno",  newXerefno);
	}
	public String getExreftype() {
		return getString("s_exreftype");
	}
	public void setExreftype(String newExreftype) {
		setMember("s_exreftype",  newExreftype);
	}
	public Date getExrefdate() {
		return getDate("s_exrefdate");
	}
	public void setExrefdate(Date newExrefdate) {
		setMember("s_exrefdate",  newExrefdate);
	}
	public String getExrefno() {
		return getString("s_exrefno");
	}
	public void setExrefno(String newExrefno) {
		setMember("s_exrefno",  newExrefno);
	}

	/**
	 * super.fetchResult runs first, and the typed reads after it then set every registered column,
	 * replacing any value the base call stored under these names.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		setSharecode(rs.getString("s_sharecode"));
		setXdate(rs.getDate("s_xdate"));
		setClosedate(rs.getDate("s_closedate"));
		setCusttype(rs.getString("s_custtype"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setPurpose(rs.getString("s_purpose"));
		// rs.getInt returns 0 for a SQL NULL. A null s_seqno is therefore stored as 0, and
		// assignParameters later binds it as 0.
		setSeqno(rs.getInt("s_seqno"));
		// The decimal columns are read as text and converted with stringToBigDecimal. A SQL NULL
		// arrives as a null string, and the result then depends on how stringToBigDecimal handles
		// it.
		setCustunitconfirm(stringToBigDecimal(rs.getString("s_custunitconfirm")));
		setCustunitnew(stringToBigDecimal(rs.getString("s_custunitnew")));
		setCompunitconfirm(stringToBigDecimal(rs.getString("s_compunitconfirm")));
		setCompunitnew(stringToBigDecimal(rs.getString("s_compunitnew")));
		setCustconfirmflag(rs.getString("s_custconfirmflag"));
		setCdreftype(rs.getString("s_cdreftype"));
		setCdrefdate(rs.getDate("s_cdrefdate"));
		setCdrefno(rs.getString("s_cdrefno"));
		setPostdate(rs.getDate("s_postdate"));
		setXereftype(rs.getString("s_xereftype"));
		setXerefdate(rs.getDate("s_xerefdate"));
		setXerefno(rs.getString("s_xerefno"));
		setExreftype(rs.getString("s_exreftype"));
		setExrefdate(rs.getDate("s_exrefdate"));
		setExrefno(rs.getString("s_exrefno"));

	}

	/**
	 * Binds all columns by name from the current getters, in schema order, including s_seqno as an
	 * int. A null statement returns without binding.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {		    	  
		if (sql == null) {
			return;
		}

		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_closedate", getClosedate());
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
		sql.setParameter("s_xereftype", getXereftype());
		sql.setParameter("s_xerefdate", getXerefdate());
		sql.setParameter("s_xerefno", getXerefno());
		sql.setParameter("s_exreftype", getExreftype());
		sql.setParameter("s_exrefdate", getExrefdate());
		sql.setParameter("s_exrefno", getExrefno());

	}

	/**
	 * The four key columns are marked, the statement is built and bound, and then the query runs.
	 * Only the first matching row is copied in, so the method returns 1 if a row was found and 0
	 * otherwise.
	 */
	public int retrieve(Connection dbCon)	throws Exception {

		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");

		ExecuteStatement sql = createQueryForRetrieve(dbCon);
		assignParameters(sql);

		int retCnt = 0;

		ResultSet rs = sql.executeQuery(dbCon);
		// The break stops after one row, so retCnt never exceeds 1 and any further rows with the
		// same key are ignored.
		while (rs.next()) {
			retCnt++;
			fetchResult(rs);
			break;
		}
		// close(rs) is reached only when the loop finishes normally; if executeQuery or
		// fetchResult throws, this line does not run.
		close(rs);
		return retCnt;
	}

	/**
	 * insert sets no key fields. It binds every column, calls logging with "A" before executing,
	 * and returns what executeUpdate returns.
	 */
	public int insert(Connection dbCon)	throws Exception {		
		ExecuteStatement sql = createQueryForInsert(dbCon);
		assignParameters(sql);
		logging(dbCon, "A");
		return sql.executeUpdate(dbCon);
	}

	/**
	 * The update key is the same four columns plus s_seqno, so one call changes only that
	 * sequence row. The return value is the row count. No log call is made here.
	 */
	public int update(Connection dbCon)	throws Exception {

		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");
		setKeyField("s_seqno");

		ExecuteStatement sql = createQueryForUpdate(dbCon);
		assignParameters(sql);
		return sql.executeUpdate(dbCon);
	}

	/**
	 * The delete key is the same as the update key, s_seqno included, so only that sequence row
	 * is removed. The "D" log call runs before the delete.
	 */
	public int delete(Connection dbCon)	throws Exception {

		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");
		setKeyField("s_seqno");

		ExecuteStatement sql = createQueryForDelete(dbCon);
		assignParameters(sql);
		logging(dbCon, "D");
		return sql.executeUpdate(dbCon);
	}

}
