/*
 * Maps rows of the JRPD table onto a bean whose seventeen columns each have a typed getter and
 * setter that store the value under the column name in the BeanTable member store. Values come in
 * from another schema bean through obtain, from a JDBC row through fetchResult, or from the
 * setters. assignParameters binds them into an ExecuteStatement, which insert uses to write one
 * row. collect instead fills this bean with child JRPDContent objects, one per row the collect
 * query returns.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.ExecuteStatement;
import com.fs.bean.util.PermissionBean;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Map;

public class JRPDContent extends BeanTable {
	/**
	 * Calls the base setup first, then registers the table name and each column with its
	 * java.sql.Types code. These names are the keys that every getter, setter and setParameter
	 * call uses, so a new column needs an entry here and a matching line in obtain, fetchResult
	 * and assignParameters.
	 */
	protected void initialize() {
		super.initialize();
		setTable("JRPD");
		addSchema("rpreftype", Types.CHAR);
		addSchema("rprefdate", Types.DATE);
		addSchema("rprefno", Types.CHAR);
		addSchema("rpseqno", Types.SMALLINT);
		addSchema("reftype", Types.CHAR);
		addSchema("refdate", Types.DATE);
		addSchema("refno", Types.CHAR);
		addSchema("seqno", Types.SMALLINT);
		addSchema("payamt", Types.DECIMAL);
		addSchema("paidamt", Types.DECIMAL);
		addSchema("returnamt", Types.DECIMAL);
		addSchema("delflag", Types.CHAR);
		addSchema("xchgmkt", Types.CHAR);
		addSchema("trxbranch", Types.CHAR);
		addSchema("trxmktid", Types.CHAR);
		addSchema("trxsettleid", Types.CHAR);
		addSchema("trxteamid", Types.CHAR);
	}

	/**
	 * Adds one line naming this class to the version text built by the base class, so each class
	 * in the chain contributes its own line.
	 */
	public String fetchVersion() {
		return super.fetchVersion() + JRPDContent.class
				+ "=$Revision$\n";
	}

	public String getRpreftype() {
		return getString("rpreftype");
	}

	public void setRpreftype(String newRpreftype) {
		setMember("rpreftype", newRpreftype);
	}

	public Date getRprefdate() {
		return getDate("rprefdate");
	}

	public void setRprefdate(Date newRprefdate) {
		setMember("rprefdate", newRprefdate);
	}

	public String getRprefno() {
		return getString("rprefno");
	}

	public void setRprefno(String newRprefno) {
		setMember("rprefno", newRprefno);
	}

	public int getRpseqno() {
		return getInt("rpseqno");
	}

	public void setRpseqno(int newRpseqno) {
		setMember("rpseqno", newRpseqno);
	}

	public String getReftype() {
		return getString("reftype");
	}

	public void setReftype(String newReftype) {
		setMember("reftype", newReftype);
	}

	public Date getRefdate() {
		return getDate("refdate");
	}

	public void setRefdate(Date newRefdate) {
		setMember("refdate", newRefdate);
	}

	public String getRefno() {
		return getString("refno");
	}

	public void setRefno(String newRefno) {
		setMember("refno", newRefno);
	}

	public int getSeqno() {
		return getInt("seqno");
	}

	public void setSeqno(int newSeqno) {
		setMember("seqno", newSeqno);
	}

	public BigDecimal getPayamt() {
		return getBigDecimal("payamt");
	}

	public void setPayamt(BigDecimal newPayamt) {
		setMember("payamt", newPayamt);
	}

	public BigDecimal getPaidamt() {
		return getBigDecimal("paidamt");
	}

	public void setPaidamt(BigDecimal newPaidamt) {
		setMember("paidamt", newPaidamt);
	}

	public BigDecimal getReturnamt() {
		return getBigDecimal("returnamt");
	}

	public void setReturnamt(BigDecimal newReturnamt) {
		setMember("returnamt", newReturnamt);
	}

	public String getDelflag() {
		return getString("delflag");
	}

	public void setDelflag(String newDelflag) {
		setMember("delflag", newDelflag);
	}

	public String getXchgmkt() {
		return getString("xchgmkt");
	}

	public void setXchgmkt(String newXchgmkt) {
		setMember("xchgmkt", newXchgmkt);
	}

	public String getTrxbranch() {
		return getString("trxbranch");
	}

	public void setTrxbranch(String newTrxbranch) {
		setMember("trxbranch", newTrxbranch);
	}

	public String getTrxmktid() {
		return getString("trxmktid");
	}

	public void setTrxmktid(String newTrxmktid) {
		setMember("trxmktid", newTrxmktid);
	}

	public String getTrxsettleid() {
		return getString("trxsettleid");
	}

	public void setTrxsettleid(String newTrxsettleid) {
		setMember("trxsettleid", newTrxsettleid);
	}

	public String getTrxteamid() {
		return getString("trxteamid");
	}

	public void setTrxteamid(String newTrxteamid) {
		setMember("trxteamid", newTrxteamid);
	}

	/**
	 * With a null source the fields are left untouched and the base obtain decides the result.
	 * Otherwise each column is read from the source under the name mapper gives for it, converted
	 * to the setter's type, and only then is the base obtain run and its result returned.
	 */
	public boolean obtain(BeanSchemaInterface bean) throws Exception {
		if (bean == null) {
			return super.obtain(bean);
		}
		setRpreftype(bean.getFieldByName(mapper("rpreftype")).asString());
		setRprefdate(bean.getFieldByName(mapper("rprefdate")).asDate());
		setRprefno(bean.getFieldByName(mapper("rprefno")).asString());
		setRpseqno(bean.getFieldByName(mapper("rpseqno")).asInt());
		setReftype(bean.getFieldByName(mapper("reftype")).asString());
		setRefdate(bean.getFieldByName(mapper("refdate")).asDate());
		setRefno(bean.getFieldByName(mapper("refno")).asString());
		setSeqno(bean.getFieldByName(mapper("seqno")).asInt());
		setPayamt(bean.getFieldByName(mapper("payamt")).asBigDecimal());
		setPaidamt(bean.getFieldByName(mapper("paidamt")).asBigDecimal());
		setReturnamt(bean.getFieldByName(mapper("returnamt")).asBigDecimal());
		setDelflag(bean.getFieldByName(mapper("delflag")).asString());
		setXchgmkt(bean.getFieldByName(mapper("xchgmkt")).asString());
		setTrxbranch(bean.getFieldByName(mapper("trxbranch")).asString());
		setTrxmktid(bean.getFieldByName(mapper("trxmktid")).asString());
		setTrxsettleid(bean.getFieldByName(mapper("trxsettleid")).asString());
		setTrxteamid(bean.getFieldByName(mapper("trxteamid")).asString());
		return super.obtain(bean);
	}

	/**
	 * The base class reads its part of the row first; every column is then read by its label, so
	 * the query's select list must include all seventeen names.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		setRpreftype(rs.getString("rpreftype"));
		setRprefdate(rs.getDate("rprefdate"));
		setRprefno(rs.getString("rprefno"));
		// JDBC getInt returns 0 for SQL NULL, so a missing sequence number is stored as 0 rather
		// than null; the same holds for seqno below.
		setRpseqno(rs.getInt("rpseqno"));
		setReftype(rs.getString("reftype"));
		setRefdate(rs.getDate("refdate"));
		setRefno(rs.getString("refno"));
		setSeqno(rs.getInt("seqno"));
		// The amounts are read as text and turned into BigDecimal by stringToBigDecimal instead of
		// being fetched with getBigDecimal.
		setPayamt(stringToBigDecimal(rs.getString("payamt")));
		setPaidamt(stringToBigDecimal(rs.getString("paidamt")));
		setReturnamt(stringToBigDecimal(rs.getString("returnamt")));
		setDelflag(rs.getString("delflag"));
		setXchgmkt(rs.getString("xchgmkt"));
		setTrxbranch(rs.getString("trxbranch"));
		setTrxmktid(rs.getString("trxmktid"));
		setTrxsettleid(rs.getString("trxsettleid"));
		setTrxteamid(rs.getString("trxteamid"));
	}

	/**
	 * A null statement is ignored. Otherwise every column's current value is bound under its
	 * column name, so the statement text must use these same parameter names.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null) {
			return;
		}
		sql.setParameter("rpreftype", getRpreftype());
		sql.setParameter("rprefdate", getRprefdate());
		sql.setParameter("rprefno", getRprefno());
		sql.setParameter("rpseqno", getRpseqno());
		sql.setParameter("reftype", getReftype());
		sql.setParameter("refdate", getRefdate());
		sql.setParameter("refno", getRefno());
		sql.setParameter("seqno", getSeqno());
		sql.setParameter("payamt", getPayamt());
		sql.setParameter("paidamt", getPaidamt());
		sql.setParameter("returnamt", getReturnamt());
		sql.setParameter("delflag", getDelflag());
		sql.setParameter("xchgmkt", getXchgmkt());
		sql.setParameter("trxbranch", getTrxbranch());
		sql.setParameter("trxmktid", getTrxmktid());
		sql.setParameter("trxsettleid", getTrxsettleid());
		sql.setParameter("trxteamid", getTrxteamid());
	}

	/**
	 * Only the first connection is used; the center and global connections and transientVar are
	 * accepted but not read here. The result is the update count from executeUpdate, normally 1
	 * for a single-row insert.
	 */
	public int insert(Connection connection, Connection centerConnection,
			Connection globalConnection, Map transientVar) throws Exception {

		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);

		return sql.executeUpdate(connection);

	}

	/**
	 * Clears earlier children first so repeated calls do not pile up rows. The return value is the
	 * number of rows read, which equals the number of children added; an empty result gives 0 and
	 * leaves this bean with no children.
	 */
	public int collect(Connection connection, Connection centerConnection,
			Connection globalConnection, Map transientVar) throws Exception {

		removeAlls();

		PermissionBean fsPermission = this.global == null ? null
				: this.global.getPermission();

		ExecuteStatement sql = createQueryForCollect(connection);

		int result = 0;
		ResultSet rs = sql.executeQuery(connection);
		while (rs.next()) {
			result++;
			// A new bean is built for every row because fetchResult overwrites every field, so
			// reusing one object would leave every child holding the last row.
			JRPDContent aJRPDContent = new JRPDContent();
			aJRPDContent.fetchResult(rs);

			this.add(aJRPDContent);
		}

		close(rs);

		return result;
	}

}
