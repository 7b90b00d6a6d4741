/*
 * Maps rows of the tmt table, made up of seven CHAR columns all named with an s_ prefix, to string
 * members. Values come in from a query row through fetchResult and go out through assignParameters
 * when insert runs. This class has no obtain, collect or fetchVersion, and its insert takes a
 * single connection.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class TMTContent extends BeanTable {

	/**
	 * super.initialize runs before the table name and the seven CHAR columns are added. The
	 * accessor names drop the s_ prefix and underscores, for example getMatchset for s_match_set.
	 */
	protected void initialize() {
		super.initialize();
		setTable("tmt");
		addSchema("s_tableclass", Types.CHAR);
		addSchema("s_reftype", Types.CHAR);
		addSchema("s_purpose", Types.CHAR);
		addSchema("s_loctype", Types.CHAR);
		addSchema("s_sharenetflag", Types.CHAR);
		addSchema("s_inflag", Types.CHAR);
		addSchema("s_match_set", Types.CHAR);
	}

	public String getTableclass() {
		return getString("s_tableclass");
	}

	public void setTableclass(String newTableclass) {
		setMember("s_tableclass", newTableclass);
	}
	
	public String getReftype() {
		return getString("s_reftype");
	}

	public void setReftype(String newReftype) {
		setMember("s_reftype", newReftype);
	}
	
	public String getPurpose() {
		return getString("s_purpose");
	}

	public void setPurpose(String newPurpose) {
		setMember("s_purpose", newPurpose);
	}
	
	public String getLoctype() {
		return getString("s_loctype");
	}

	public void setLoctype(String newLoctype) {
		setMember("s_loctype", newLoctype);
	}
	
	public String getSharenetflag() {
		return getString("s_sharenetflag");
	}

	public void setSharenetflag(String newSharenetflag) {
		setMember("s_sharenetflag", newSharenetflag);
	}
	
	public String getInflag() {
		return getString("s_inflag");
	}

	public void setInflag(String newInflag) {
		setMember("s_inflag", newInflag);
	}
	
	public String getMatchset() {
		return getString("s_match_set");
	}

	public void setMatchset(String newMatchset) {
		setMember("s_match_set", newMatchset);
	}
	

	/**
	 * Reads the cursor's current row, which the caller must have reached with next(), after
	 * super.fetchResult. Each column is copied by name into its setter.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		setTableclass(rs.getString("s_tableclass"));
		setReftype(rs.getString("s_reftype"));
		setPurpose(rs.getString("s_purpose"));
		setLoctype(rs.getString("s_loctype"));
		setSharenetflag(rs.getString("s_sharenetflag"));
		setInflag(rs.getString("s_inflag"));
		setMatchset(rs.getString("s_match_set"));
	}

	/**
	 * Binds each member to the statement parameter with the matching s_ column name. A null
	 * statement returns with nothing bound.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if(sql==null) return;	
		sql.setParameter("s_tableclass", getTableclass());
		sql.setParameter("s_reftype", getReftype());
		sql.setParameter("s_purpose", getPurpose());
		sql.setParameter("s_loctype", getLoctype());
		sql.setParameter("s_sharenetflag", getSharenetflag());
		sql.setParameter("s_inflag", getInflag());
		sql.setParameter("s_match_set", getMatchset());
	}

	/**
	 * Builds the insert statement on the given connection, binds the current member values, and
	 * returns the executeUpdate row count.
	 */
	public int insert(Connection connection) throws Exception {
		ExecuteStatement sql=createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}

}
