/*
 * Maps one row of the hboc table onto a bean. It registers a date, an int, a time and a text
 * column. It fills them from a query row in fetchResult and writes them out by binding them by
 * name in insert. The column strings used in initialize, fetchResult and assignParameters must
 * stay identical.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;

public class HBOCContent extends BeanTable {
	protected void initialize() {
		super.initialize();
		setTable("hboc");
		// Each type code matches the accessor used for its column: 91 is read with getDate, 4 with
		// getInt, 92 with getTime and 1 with getString.
		addSchema("s_orderdate", 91);
		addSchema("s_orderno", 4);
		addSchema("s_canceltime", 92);
		addSchema("s_cancelid", 1);
		applyDefault();
	}

	public java.sql.Date getOrderdate() {
		return getDate("s_orderdate");
	}
	public void setOrderdate(java.sql.Date newOrderdate) {
		setMember("s_orderdate", newOrderdate);
	}
	public int getOrderno() {
		return getInt("s_orderno");
	}
	public void setOrderno(int newOrderno) {
		setMember("s_orderno", newOrderno);
	}
	public java.sql.Time getCanceltime() {
		return getTime("s_canceltime");
	}
	public void setCanceltime(java.sql.Time newCanceltime) {
		setMember("s_canceltime", newCanceltime);
	}
	public String getCancelid() {
		return getString("s_cancelid");
	}
	public void setCancelid(String newCancelid) {
		setMember("s_cancelid", newCancelid);
	}

	public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {
		// Superclass state is read first. A SQL NULL in s_canceltime or s_cancelid comes back as
		// null, but a NULL s_orderno becomes 0 through getInt.
		super.fetchResult(rs);
		setOrderdate(rs.getDate("s_orderdate"));
		setOrderno(rs.getInt("s_orderno"));
		setCanceltime(rs.getTime("s_canceltime"));
		setCancelid(rs.getString("s_cancelid"));
	}

	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null)
			return;
		sql.setParameter("s_orderdate", getOrderdate());
		sql.setParameter("s_orderno", getOrderno());
		sql.setParameter("s_canceltime", getCanceltime());
		sql.setParameter("s_cancelid", getCancelid());
	}

	public int insert(Connection connection) throws Exception {
		// Builds the insert, binds the members, executes it on the given connection and returns
		// the int from executeUpdate.
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}

}
