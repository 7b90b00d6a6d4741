/*
 * Maps HBDA rows holding a sub-order number, an order timestamp, a confirm number, market order
 * and confirm strings, a due day and an account number. initialize registers the columns and then
 * calls applyDefault. fetchResult loads a ResultSet row into the members. insert builds a
 * statement on the connection, binds the members through assignParameters, runs it and returns the
 * update count.
 */
package com.fs.dev.smart.db;

public class HBDAContent extends com.fs.bean.ctrl.BeanTable {

	protected void initialize() {
		super.initialize();

		setTable("HBDA");

		addSchema("s_suborderno", java.sql.Types.INTEGER);
		addSchema("s_orderdate", java.sql.Types.TIMESTAMP);
		addSchema("s_confirmno", java.sql.Types.INTEGER);
		addSchema("s_mktorderno", java.sql.Types.VARCHAR);
		addSchema("s_mktconfirmno", java.sql.Types.VARCHAR);
		addSchema("s_dueday", java.sql.Types.INTEGER);
		addSchema("s_originalaccno", java.sql.Types.VARCHAR);

		// Called only after all seven columns are added, so it runs against the complete schema.
		applyDefault();
	}

// s_suborderno Suborder NO
	public int getSuborderno() {
		return getInt("s_suborderno");
	}

	public void setSuborderno(int newSuborderno) {
		setMember("s_suborderno", newSuborderno);
	}

// s_orderdate Order Date
	public java.sql.Timestamp getOrderdate() {
		return getTimestamp("s_orderdate");
	}

	public void setOrderdate(java.sql.Timestamp newOrderdate) {
		setMember("s_orderdate", newOrderdate);
	}

	public int getConfirmno() {
		return getInt("s_confirmno");
	}

	public void setConfirmno(int newConfirmno) {
		setMember("s_confirmno", newConfirmno);
	}

	public String getMktorderno() {
		return getString("s_mktorderno");
	}

	public void setMktorderno(String newMktorderno) {
		setMember("s_mktorderno", newMktorderno);
	}

	public String getMktconfirmno() {
		return getString("s_mktconfirmno");
	}

	public void setMktconfirmno(String newMktconfirmno) {
		setMember("s_mktconfirmno", newMktconfirmno);
	}

	public int getDueday() {
		return getInt("s_dueday");
	}

	public void setDueday(int newDueday) {
		setMember("s_dueday", newDueday);
	}

	public String getOriginalaccno() {
		return getString("s_originalaccno");
	}

	public void setOriginalaccno(String newOriginalaccno) {
		setMember("s_originalaccno", newOriginalaccno);
	}

	/**
	 * The three INTEGER columns use ResultSet.getInt, which gives 0 for SQL NULL, so a NULL
	 * s_dueday becomes getDueday() == 0; the timestamp and strings keep NULL as null.
	 */
	public void fetchResult(java.sql.ResultSet rs)
		throws java.sql.SQLException {
		super.fetchResult(rs);

		setSuborderno(rs.getInt("s_suborderno"));
		setOrderdate(rs.getTimestamp("s_orderdate"));
		setConfirmno(rs.getInt("s_confirmno"));
		setMktorderno(rs.getString("s_mktorderno"));
		setMktconfirmno(rs.getString("s_mktconfirmno"));
		setDueday(rs.getInt("s_dueday"));
		setOriginalaccno(rs.getString("s_originalaccno"));

	}

	/**
	 * Binds each member under its schema name. A null statement makes this a no-op, and int
	 * members that were loaded from NULL are passed as 0.
	 */
	protected void assignParameters(com.fs.bean.misc.ExecuteStatement sql)
		throws Exception {
		if (sql == null) return;

		sql.setParameter("s_suborderno", getSuborderno());

		sql.setParameter("s_orderdate", getOrderdate());

		sql.setParameter("s_confirmno", getConfirmno());

		sql.setParameter("s_mktorderno", getMktorderno());

		sql.setParameter("s_mktconfirmno", getMktconfirmno());

		sql.setParameter("s_dueday", getDueday());

		sql.setParameter("s_originalaccno", getOriginalaccno());

	}

	public int insert(java.sql.Connection connection)
		throws Exception {
		com.fs.bean.misc.ExecuteStatement sql =
			createQueryForInsert(connection);

		assignParameters(sql);

		return sql.executeUpdate(connection);
	}

}
