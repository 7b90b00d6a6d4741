/*
 * Maps rows of the ltxe table to a bean object, following the same pattern as the ltxd bean but
 * with a different set of s_ columns. initialize registers the table and its typed columns, and
 * the accessor pairs read and write members by the same keys. fetchResult fills the members from
 * one ResultSet row. assignParameters and insert bind those members into an insert statement and
 * run it on the given connection.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Each instance holds one ltxe row. A column's key must match across addSchema, its accessors,
 * fetchResult and assignParameters, or the places using it would refer to different members.
 */
public class LTXEContent extends BeanTable {
	
	/**
	 * Call order matters: base setup runs first, then the table name and columns are registered.
	 * applyDefault stays last, after every addSchema.
	 */
	protected void initialize() {
		super.initialize();
		
		setTable("ltxe");

		addSchema("loguserid", java.sql.Types.CHAR);
		addSchema("loguserbranch", java.sql.Types.CHAR);
		addSchema("logsysdate", java.sql.Types.TIMESTAMP);
		addSchema("logprogname", java.sql.Types.CHAR);
		addSchema("logeditdate", java.sql.Types.DATE);
		addSchema("logaction", java.sql.Types.CHAR);
		addSchema("logseqno", java.sql.Types.INTEGER);
		addSchema("logoldflag", java.sql.Types.CHAR);
		// The log* string columns are CHAR, while the s_ string columns in this table are
		// registered as VARCHAR. The getString accessors are the same for both.
		addSchema("s_sharecode", java.sql.Types.VARCHAR);
		addSchema("s_xdate", java.sql.Types.DATE);
		addSchema("s_closedate", java.sql.Types.DATE);
		// s_exercisedate, s_lastexerciseflag and the three s_xtref columns appear only in this
		// table's schema, not in the ltxd one.
		addSchema("s_exercisedate", java.sql.Types.DATE);
		addSchema("s_lastexerciseflag", java.sql.Types.VARCHAR);
		addSchema("s_xtreftype", java.sql.Types.VARCHAR);
		addSchema("s_xtrefdate", java.sql.Types.DATE);
		addSchema("s_xtrefno", java.sql.Types.VARCHAR);
		addSchema("s_userid", java.sql.Types.VARCHAR);
		addSchema("s_userbranch", java.sql.Types.VARCHAR);
		addSchema("s_editdate", java.sql.Types.DATE);
		addSchema("s_edittime", java.sql.Types.TIME);
		addSchema("s_remark", java.sql.Types.VARCHAR);
		addSchema("s_announcedate", java.sql.Types.DATE);

		applyDefault();
	}

	//////////
	// loguserid
	public String getLoguserid() { return getString("loguserid"); }
	public void setLoguserid(String newLoguserid) { setMember("loguserid", newLoguserid); }

	//////////
	// loguserbranch
	public String getLoguserbranch() { return getString("loguserbranch"); }
	public void setLoguserbranch(String newLoguserbranch) { setMember("loguserbranch", newLoguserbranch); }

	//////////
	// logsysdate
	public Timestamp getLogsysdate() { return getTimestamp("logsysdate"); }
	public void setLogsysdate(Timestamp newLogsysdate) { setMember("logsysdate", newLogsysdate); }

	//////////
	// logprogname
	public String getLogprogname() { return getString("logprogname"); }
	public void setLogprogname(String newLogprogname) { setMember("logprogname", newLogprogname); }

	//////////
	// logeditdate
	public Date getLogeditdate() { return getDate("logeditdate"); }
	public void setLogeditdate(Date newLogeditdate) { setMember("logeditdate", newLogeditdate); }

	//////////
	// logaction
	public String getLogaction() { return getString("logaction"); }
	public void setLogaction(String newLogaction) { setMember("logaction", newLogaction); }

	//////////
	// logseqno
	public int getLogseqno() { return getInt("logseqno"); }
	/**
	 * logseqno is a primitive int, so a NULL value read from the database becomes 0 here.
	 */
	public void setLogseqno(int newLogseqno) { setMember("logseqno", newLogseqno); }

	//////////
	// logoldflag
	public String getLogoldflag() { return getString("logoldflag"); }
	public void setLogoldflag(String newLogoldflag) { setMember("logoldflag", newLogoldflag); }

	//////////
	// s_sharecode
	public String getSharecode() { return getString("s_sharecode"); }
	/**
	 * Accessors for s_ columns drop the prefix, so setSharecode writes the member keyed
	 * s_sharecode.
	 */
	public void setSharecode(String newSharecode) { setMember("s_sharecode", newSharecode); }

	//////////
	// s_xdate
	public Date getXdate() { return getDate("s_xdate"); }
	public void setXdate(Date newXdate) { setMember("s_xdate", newXdate); }

	//////////
	// s_closedate
	public Date getClosedate() { return getDate("s_closedate"); }
	public void setClosedate(Date newClosedate) { setMember("s_closedate", newClosedate); }

	//////////
	// s_exercisedate
	public Date getExercisedate() { return getDate("s_exercisedate"); }
	public void setExercisedate(Date newExercisedate) { setMember("s_exercisedate", newExercisedate); }

	//////////
	// s_lastexerciseflag
	public String getLastexerciseflag() { return getString("s_lastexerciseflag"); }
	public void setLastexerciseflag(String newLastexerciseflag) { setMember("s_lastexerciseflag", newLastexerciseflag); }

	//////////
	// s_xtreftype
	public String getXtreftype() { return getString("s_xtreftype"); }
	public void setXtreftype(String newXtreftype) { setMember("s_xtreftype", newXtreftype); }

	//////////
	// s_xtrefdate
	public Date getXtrefdate() { return getDate("s_xtrefdate"); }
	public void setXtrefdate(Date newXtrefdate) { setMember("s_xtrefdate", newXtrefdate); }

	//////////
	// s_xtrefno
	public String getXtrefno() { return getString("s_xtrefno"); }
	public void setXtrefno(String newXtrefno) { setMember("s_xtrefno", newXtrefno); }

	//////////
	// s_userid
	public String getUserid() { return getString("s_userid"); }
	public void setUserid(String newUserid) { setMember("s_userid", newUserid); }

	//////////
	// s_userbranch
	public String getUserbranch() { return getString("s_userbranch"); }
	public void setUserbranch(String newUserbranch) { setMember("s_userbranch", newUserbranch); }

	//////////
	// s_editdate
	public Date getEditdate() { return getDate("s_editdate"); }
	public void setEditdate(Date newEditdate) { setMember("s_editdate", newEditdate); }

	//////////
	// s_edittime
	public Time getEdittime() { return getTime("s_edittime"); }
	public void setEdittime(Time newEdittime) { setMember("s_edittime", newEdittime); }

	//////////
	// s_remark
	public String getRemark() { return getString("s_remark"); }
	public void setRemark(String newRemark) { setMember("s_remark", newRemark); }

	//////////
	// s_announcedate
	public Date getAnnouncedate() { return getDate("s_announcedate"); }
	public void setAnnouncedate(Date newAnnouncedate) { setMember("s_announcedate", newAnnouncedate); }

	/**
	 * Reads the row at the ResultSet's current position, so the cursor must already be on a row.
	 * Every label below must be selected by the query, or JDBC throws SQLException.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		// The base fetch runs first. The setters below then write their members, so the values
		// read from rs are what the bean holds for these columns.
		super.fetchResult(rs);

		this.setLoguserid(rs.getString("loguserid"));
 		this.setLoguserbranch(rs.getString("loguserbranch"));
 		this.setLogsysdate(rs.getTimestamp("logsysdate"));
		this.setLogprogname(rs.getString("logprogname"));
 		this.setLogeditdate(rs.getDate("logeditdate"));
 		this.setLogaction(rs.getString("logaction"));
 		// getInt returns 0 for SQL NULL, so a NULL logseqno is stored as 0 rather than null.
 		this.setLogseqno(rs.getInt("logseqno"));
 		this.setLogoldflag(rs.getString("logoldflag"));
 		this.setSharecode(rs.getString("s_sharecode"));
 		this.setXdate(rs.getDate("s_xdate"));
 		this.setClosedate(rs.getDate("s_closedate"));
 		this.setExercisedate(rs.getDate("s_exercisedate"));
		this.setLastexerciseflag(rs.getString("s_lastexerciseflag"));
		this.setXtreftype(rs.getString("s_xtreftype"));
 		this.setXtrefdate(rs.getDate("s_xtrefdate"));
		this.setXtrefno(rs.getString("s_xtrefno"));
		this.setUserid(rs.getString("s_userid"));
		this.setUserbranch(rs.getString("s_userbranch"));
 		this.setEditdate(rs.getDate("s_editdate"));
 		this.setEdittime(rs.getTime("s_edittime"));
		this.setRemark(rs.getString("s_remark"));
 		this.setAnnouncedate(rs.getDate("s_announcedate"));
	}
	
	/**
	 * Binds every registered column by its schema key, using the current getter values. A null
	 * statement makes the method return without binding.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if(sql == null) return;
		
		sql.setParameter("loguserid", getLoguserid());
		sql.setParameter("loguserbranch", getLoguserbranch());
		sql.setParameter("logsysdate", getLogsysdate());
		sql.setParameter("logprogname", getLogprogname());
		sql.setParameter("logeditdate", getLogeditdate());
		sql.setParameter("logaction", getLogaction());
		// logseqno binds as a primitive, so a value that was NULL on read goes back as 0.
		sql.setParameter("logseqno", getLogseqno());
		sql.setParameter("logoldflag", getLogoldflag());
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_closedate", getClosedate());
		sql.setParameter("s_exercisedate", getExercisedate());
		sql.setParameter("s_lastexerciseflag", getLastexerciseflag());
		sql.setParameter("s_xtreftype", getXtreftype());
		sql.setParameter("s_xtrefdate", getXtrefdate());
		sql.setParameter("s_xtrefno", getXtrefno());
		sql.setParameter("s_userid", getUserid());
		sql.setParameter("s_userbranch", getUserbranch());
		sql.setParameter("s_editdate", getEditdate());
		sql.setParameter("s_edittime", getEdittime());
		sql.setParameter("s_remark", getRemark());
		sql.setParameter("s_announcedate", getAnnouncedate());
	}

	/**
	 * Builds the insert statement, binds the current members to it, then executes it on the same
	 * connection, in that order. The method returns whatever executeUpdate returns.
	 */
	public int insert(Connection connection) throws Exception {
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}
}
