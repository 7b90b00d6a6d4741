/*
 * Maps one row of the joi table to a bean. initialize registers the table name and its typed
 * columns, and the getters and setters read and write them by column name. fetchResult copies a
 * JDBC row into the bean, and assignParameters binds every value to a same-named placeholder.
 * insert is the only database operation the class defines itself: it builds the statement with
 * createQueryForInsert, binds every column and returns the count from executeUpdate.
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
 * The same column names serve as schema entries, fetchResult labels and assignParameters
 * placeholder names, so a column has to be kept consistent in all three places.
 */
public class JOIContent extends BeanTable {
	/**
	 * Registers the joi table and its twenty-two columns in order, and calls applyDefault only
	 * after the last addSchema.
	 */
	protected void initialize() {
		super.initialize();
		setTable("joi");
		// Most text columns here are CHAR rather than VARCHAR, yet all of them are exposed as
		// String.
		addSchema("s_reftype", Types.CHAR);
		addSchema("s_refdate", Types.DATE);
		addSchema("s_refno", Types.CHAR);
		addSchema("s_seqno", Types.SMALLINT);
		addSchema("s_cdreftype", Types.CHAR);
		addSchema("s_cdrefdate", Types.DATE);
		addSchema("s_cdrefno", Types.CHAR);
		addSchema("s_rpreftype", Types.CHAR);
		addSchema("s_rprefdate", Types.DATE);
		addSchema("s_rprefno", Types.CHAR);
		addSchema("s_custacct", Types.CHAR);
		addSchema("s_custcode", Types.CHAR);
		addSchema("s_account", Types.CHAR);
		addSchema("s_principleamt", Types.DECIMAL);
		addSchema("s_fromdate", Types.DATE);
		addSchema("s_todate", Types.DATE);
		// s_intdays is INTEGER and s_seqno is SMALLINT, and both are handled as Java int through
		// getInt and setMember.
		addSchema("s_intdays", Types.INTEGER);
		addSchema("s_intamt", Types.DECIMAL);
		addSchema("s_intrate", Types.DECIMAL);
		addSchema("s_trxbranch", Types.CHAR);
		addSchema("s_trxmktid", Types.CHAR);
		addSchema("s_trxteamid", Types.CHAR);
		applyDefault();
	}
	public String getReftype() {
		return getString("s_reftype");
	}
	public void setReftype(String newReftype) {
		setMember("s_reftype", newReftype);
	}
	public Date getRefdate() {
		return getDate("s_refdate");
	}
	public void setRefdate(Date newRefdate) {
		setMember("s_refdate", newRefdate);
	}
	public String getRefno() {
		return getString("s_refno");
	}
	public void setRefno(String newRefno) {
		setMember("s_refno", newRefno);
	}
	public int getSeqno() {
		return getInt("s_seqno");
	}
	public void setSeqno(int newSeqno) {
		setMember("s_seqno", newSeqno);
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
	public String getRpreftype() {
		return getString("s_rpreftype");
	}
	public void setRpreftype(String newRpreftype) {
		setMember("s_rpreftype", newRpreftype);
	}
	public Date getRprefdate() {
		return getDate("s_rprefdate");
	}
	public void setRprefdate(Date newRprefdate) {
		setMember("s_rprefdate", newRprefdate);
	}
	public String getRprefno() {
		return getString("s_rprefno");
	}
	public void setRprefno(String newRprefno) {
		setMember("s_rprefno", newRprefno);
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
	public BigDecimal getPrincipleamt() {
		return getBigDecimal("s_principleamt");
	}
	public void setPrincipleamt(BigDecimal newPrincipleamt) {
		setMember("s_principleamt", newPrincipleamt);
	}
	public Date getFromdate() {
		return getDate("s_fromdate");
	}
	public void setFromdate(Date newFromdate) {
		setMember("s_fromdate", newFromdate);
	}
	public Date getTodate() {
		return getDate("s_todate");
	}
	public void setTodate(Date newTodate) {
		setMember("s_todate", newTodate);
	}
	public int getIntdays() {
		return getInt("s_intdays");
	}
	public void setIntdays(int newIntdays) {
		setMember("s_intdays", newIntdays);
	}
	public BigDecimal getIntamt() {
		return getBigDecimal("s_intamt");
	}
	public void setIntamt(BigDecimal newIntamt) {
		setMember("s_intamt", newIntamt);
	}
	public BigDecimal getIntrate() {
		return getBigDecimal("s_intrate");
	}
	public void setIntrate(BigDecimal newIntrate) {
		setMember("s_intrate", newIntrate);
	}
	public String getTrxbranch() {
		return getString("s_trxbranch");
	}
	public void setTrxbranch(String newTrxbranch) {
		setMember("s_trxbranch", newTrxbranch);
	}
	public String getTrxmktid() {
		return getString("s_trxmktid");
	}
	public void setTrxmktid(String newTrxmktid) {
		setMember("s_trxmktid", newTrxmktid);
	}
	public String getTrxteamid() {
		return getString("s_trxteamid");
	}
	public void setTrxteamid(String newTrxteamid) {
		setMember("s_trxteamid", newTrxteamid);
	}
	/**
	 * Copies the current row's columns into the bean after super.fetchResult runs, so rs must
	 * already be positioned on a row. Per JDBC, rs.getInt gives 0 for an SQL NULL in s_seqno or
	 * s_intdays, and rs.getDate gives null for a NULL date.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		setReftype(rs.getString("s_reftype"));
		setRefdate(rs.getDate("s_refdate"));
		setRefno(rs.getString("s_refno"));
		setSeqno(rs.getInt("s_seqno"));
		setCdreftype(rs.getString("s_cdreftype"));
		setCdrefdate(rs.getDate("s_cdrefdate"));
		setCdrefno(rs.getString("s_cdrefno"));
		setRpreftype(rs.getString("s_rpreftype"));
		setRprefdate(rs.getDate("s_rprefdate"));
		setRprefno(rs.getString("s_rprefno"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		// The three DECIMAL columns are read as strings and converted by stringToBigDecimal, so a
		// value such as 0.0525 in s_intrate keeps all its digits as a BigDecimal.
		setPrincipleamt(stringToBigDecimal(rs.getString("s_principleamt")));
		setFromdate(rs.getDate("s_fromdate"));
		setTodate(rs.getDate("s_todate"));
		setIntdays(rs.getInt("s_intdays"));
		setIntamt(stringToBigDecimal(rs.getString("s_intamt")));
		setIntrate(stringToBigDecimal(rs.getString("s_intrate")));
		setTrxbranch(rs.getString("s_trxbranch"));
		setTrxmktid(rs.getString("s_trxmktid"));
		setTrxteamid(rs.getString("s_trxteamid"));
	}
	/**
	 * Binds all twenty-two columns to placeholders of the same name. When given no statement, it
	 * returns without binding anything.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null)
			return;
		sql.setParameter("s_reftype", getReftype());
		sql.setParameter("s_refdate", getRefdate());
		sql.setParameter("s_refno", getRefno());
		sql.setParameter("s_seqno", getSeqno());
		sql.setParameter("s_cdreftype", getCdreftype());
		sql.setParameter("s_cdrefdate", getCdrefdate());
		sql.setParameter("s_cdrefno", getCdrefno());
		sql.setParameter("s_rpreftype", getRpreftype());
		sql.setParameter("s_rprefdate", getRprefdate());
		sql.setParameter("s_rprefno", getRprefno());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_principleamt", getPrincipleamt());
		sql.setParameter("s_fromdate", getFromdate());
		sql.setParameter("s_todate", getTodate());
		sql.setParameter("s_intdays", getIntdays());
		sql.setParameter("s_intamt", getIntamt());
		sql.setParameter("s_intrate", getIntrate());
		sql.setParameter("s_trxbranch", getTrxbranch());
		sql.setParameter("s_trxmktid", getTrxmktid());
		sql.setParameter("s_trxteamid", getTrxteamid());
	}
	/**
	 * Inserts this bean as one new row: createQueryForInsert builds the statement for the
	 * connection, assignParameters fills every column, and the update count is returned to the
	 * caller.
	 */
	public int insert(Connection connection) throws Exception {
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}
}
