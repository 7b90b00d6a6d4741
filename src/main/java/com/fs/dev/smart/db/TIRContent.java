/*
 * Maps rows of the TIR table to a bean and, unlike the tglc and thaccstatus beans, supports
 * update, delete and retrieve as well as insert. Each of those three marks s_account,
 * s_packagetype and s_effdate as key fields before it asks the inherited builder for a statement.
 * update binds every column through assignParameters, while delete and retrieve bind only the
 * three key values. retrieve loads at most one matching row into this bean through fetchResult.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

public class TIRContent extends BeanTable {
	public TIRContent() { super(); }
	
	protected void initialize() {
		super.initialize();
		
		setTable("TIR");
		addSchema("s_account", Types.CHAR);
		addSchema("s_packagetype", Types.CHAR);
		addSchema("s_custacct", Types.CHAR);
		addSchema("s_custcode", Types.CHAR);
		addSchema("s_effdate", Types.DATE);
		addSchema("s_enddate", Types.DATE);
		addSchema("s_desc", Types.CHAR);
		addSchema("s_userid", Types.CHAR);
		addSchema("s_userbranch", Types.CHAR);
		// s_edittime is the only TIMESTAMP column and uses java.sql.Timestamp; s_editdate is a
		// separate DATE column with its own accessor.
		addSchema("s_editdate", Types.DATE);
		addSchema("s_edittime", Types.TIMESTAMP);
		
		applyDefault();
	}
	
	public String getAccount() { return getString("s_account"); }
	public void setAccount(String newAccount) { setMember("s_account", newAccount); }
	public String getPackagetype() { return getString("s_packagetype"); }
	public void setPackagetype(String newPackagetype) { setMember("s_packagetype", newPackagetype); }
	public String getCustacct() { return getString("s_custacct"); }
	public void setCustacct(String newCustacct) { setMember("s_custacct", newCustacct); }
	public String getCustcode() { return getString("s_custcode"); }
	public void setCustcode(String newCustcode) { setMember("s_custcode", newCustcode); }
	public Date getEffdate() { return getDate("s_effdate"); }
	public void setEffdate(Date newEffdate) { setMember("s_effdate", newEffdate); }
	public Date getEnddate() { return getDate("s_enddate"); }
	public void setEnddate(Date newEnddate) { setMember("s_enddate", newEnddate); }
	public String getDesc() { return getString("s_desc"); }
	public void setDesc(String newDesc) { setMember("s_desc", newDesc); }
	public String getUserid() { return getString("s_userid"); }
	public void setUserid(String newUserid) { setMember("s_userid", newUserid); }
	public String getUserbranch() { return getString("s_userbranch"); }
	public void setUserbranch(String newUserbranch) { setMember("s_userbranch", newUserbranch); }
	public Date getEditdate() { return getDate("s_editdate"); }
	public void setEditdate(Date newEditdate) { setMember("s_editdate", newEditdate); }
	public Timestamp getEdittime() { return getTimestamp("s_edittime"); }
	public void setEdittime(Timestamp newEdittime) { setMember("s_edittime", newEdittime); }

	/**
	 * Copies all 11 columns from the current row. retrieve calls this only after rs.next has
	 * returned true.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		
		setAccount(rs.getString("s_account"));
		setPackagetype(rs.getString("s_packagetype"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setEffdate(rs.getDate("s_effdate"));
		setEnddate(rs.getDate("s_enddate"));
		setDesc(rs.getString("s_desc"));
		setUserid(rs.getString("s_userid"));
		setUserbranch(rs.getString("s_userbranch"));
		setEditdate(rs.getDate("s_editdate"));
		setEdittime(rs.getTimestamp("s_edittime"));
	}
	
	/**
	 * Binds all 11 values, the three keys included, and update calls it to supply both the new
	 * values and the key values.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql==null) return;
		
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_packagetype", getPackagetype());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_effdate", getEffdate());
		sql.setParameter("s_enddate", getEnddate());
		sql.setParameter("s_desc", getDesc());
		sql.setParameter("s_userid", getUserid());
		sql.setParameter("s_userbranch", getUserbranch());
		sql.setParameter("s_editdate", getEditdate());
		sql.setParameter("s_edittime", getEdittime());
	}
	
	public int insert(Connection connection) throws Exception {
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}
	/**
	 * The key fields are set on every call, before createQueryForUpdate, so the statement is built
	 * with s_account, s_packagetype and s_effdate already marked. delete and retrieve set the same
	 * three columns and must stay in step with this list.
	 */
	public int update(Connection connection) throws Exception {
		setKeyField("s_account");
		setKeyField("s_packagetype");
		setKeyField("s_effdate");
		
		ExecuteStatement sql = createQueryForUpdate(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}
	/**
	 * Binds only the three key values, taken from the bean's current state, so those three fields
	 * must be set before the call.
	 */
	public int delete(Connection connection) throws Exception {
		setKeyField("s_account");
		setKeyField("s_packagetype");
		setKeyField("s_effdate");

		ExecuteStatement sql = createQueryForDelete(connection);
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_packagetype", getPackagetype());
		sql.setParameter("s_effdate", getEffdate());
		return sql.executeUpdate(connection);
	}
	/**
	 * Returns 1 when a row matches and 0 otherwise. For example, if no row exists for the given
	 * account, packagetype and effdate, rs.next is false, fetchResult is never called, the bean's
	 * fields keep their earlier values, and 0 is returned. Only the first row is read even if more
	 * than one matches.
	 */
	public int retrieve(Connection connection) throws Exception {
		setKeyField("s_account");
		setKeyField("s_packagetype");
		setKeyField("s_effdate");
		
		ExecuteStatement sql = createQueryForRetrieve(connection);
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_packagetype", getPackagetype());
		sql.setParameter("s_effdate", getEffdate());
		
		int result = 0;
		ResultSet rs = sql.executeQuery(connection);
		// The finally block closes the result set through the inherited close even when next or
		// fetchResult throws.
		try {
		if (rs.next()) {
			result++;
			fetchResult(rs);
		}
		} finally {
			close(rs);
		}
		return result;
	}
}
