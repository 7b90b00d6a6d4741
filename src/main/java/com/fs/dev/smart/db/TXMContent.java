package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
* This class is defined to manipulate database table TXM.
*/

public class TXMContent extends BeanTable {

	/**
	 * This class only supports inserting. It defines no retrieve, update or delete and sets no key
	 * fields.
	 */
	protected void initialize() {
		super.initialize();

		// Setup table name
		setTable("TXM");

		// Add fields to BeanTable
		addSchema("s_sharecode", Types.CHAR);
		addSchema("s_xdate", Types.DATE);
		addSchema("s_closedate", Types.DATE);
		addSchema("s_xmonxr", Types.CHAR);
		addSchema("s_userid", Types.CHAR);
		addSchema("s_userbranch", Types.CHAR);
		addSchema("s_editdate", Types.DATE);
		// s_edittime is a TIMESTAMP here, handled as java.sql.Timestamp, unlike the TIME column of
		// the same name in txe.
		addSchema("s_edittime", Types.TIMESTAMP);
		addSchema("s_meetingdate", Types.DATE);
		addSchema("s_remark", Types.CHAR);
		addSchema("s_announcedate", Types.DATE);

		// Set up default values
		applyDefault();
	}

	/**
	* Access method for sharecode.
	*
	* @return value of sharecode
	*/
	public String getSharecode() {
		return getString("s_sharecode");
	}

	/**
	* Setting method for sharecode.
	*
	* @param newSharecode new values of Sharecode
	*/
	public void setSharecode(String newSharecode) {
		setMember("s_sharecode", newSharecode);
	}

	/**
	* Access method for xdate.
	*
	* @return value of xdate
	*/
	public Date getXdate() {
		return getDate("s_xdate");
	}

	/**
	* Setting method for xdate.
	*
	* @param newXdate new values of Xdate
	*/
	public void setXdate(Date newXdate) {
		setMember("s_xdate", newXdate);
	}

	/**
	* Access method for closedate.
	*
	* @return value of closedate
	*/
	public Date getClosedate() {
		return getDate("s_closedate");
	}

	/**
	* Setting method for closedate.
	*
	* @param newClosedate new values of Closedate
	*/
	public void setClosedate(Date newClosedate) {
		setMember("s_closedate", newClosedate);
	}

	/**
	* Access method for xmonxr.
	*
	* @return value of xmonxr
	*/
	public String getXmonxr() {
		return getString("s_xmonxr");
	}

	/**
	* Setting method for xmonxr.
	*
	* @param newXmonxr new values of Xmonxr
	*/
	public void setXmonxr(String newXmonxr) {
		setMember("s_xmonxr", newXmonxr);
	}

	/**
	* Access method for userid.
	*
	* @return value of userid
	*/
	public String getUserid() {
		return getString("s_userid");
	}

	/**
	* Setting method for userid.
	*
	* @param newUserid new values of Userid
	*/
	public void setUserid(String newUserid) {
		setMember("s_userid", newUserid);
	}

	/**
	* Access method for userbranch.
	*
	* @return value of userbranch
	*/
	public String getUserbranch() {
		return getString("s_userbranch");
	}

	/**
	* Setting method for userbranch.
	*
	* @param newUserbranch new values of Userbranch
	*/
	public void setUserbranch(String newUserbranch) {
		setMember("s_userbranch", newUserbranch);
	}

	/**
	* Access method for editdate.
	*
	* @return value of editdate
	*/
	public Date getEditdate() {
		return getDate("s_editdate");
	}

	/**
	* Setting method for editdate.
	*
	* @param newEditdate new values of Editdate
	*/
	public void setEditdate(Date newEditdate) {
		setMember("s_editdate", newEditdate);
	}

	/**
	* Access method for edittime.
	*
	* @return value of edittime
	*/
	public Timestamp getEdittime() {
		return getTimestamp("s_edittime");
	}

	/**
	* Setting method for edittime.
	*
	* @param newEdittime new values of Edittime
	*/
	public void setEdittime(Timestamp newEdittime) {
		setMember("s_edittime", newEdittime);
	}

	/**
	* Access method for meetingdate.
	*
	* @return value of meetingdate
	*/
	public Date getMeetingdate() {
		return getDate("s_meetingdate");
	}

	/**
	* Setting method for meetingdate.
	*
	* @param newMeetingdate new values of Meetingdate
	*/
	public void setMeetingdate(Date newMeetingdate) {
		setMember("s_meetingdate", newMeetingdate);
	}

	/**
	* Access method for remark.
	*
	* @return value of remark
	*/
	public String getRemark() {
		return getString("s_remark");
	}

	/**
	* Setting method for remark.
	*
	* @param newRemark new values of Remark
	*/
	public void setRemark(String newRemark) {
		setMember("s_remark", newRemark);
	}

	/**
	* Access method for announcedate.
	*
	* @return value of announcedate
	*/
	public Date getAnnouncedate() {
		return getDate("s_announcedate");
	}

	/**
	* Setting method for announcedate.
	*
	* @param newAnnouncedate new values of Announcedate
	*/
	public void setAnnouncedate(Date newAnnouncedate) {
		setMember("s_announcedate", newAnnouncedate);
	}
	/**
	* Fetch data from result, all members will be initialized.
	*
	* @param rs result what fetch from database
	*/
	public void fetchResult(ResultSet rs) throws SQLException {
		// The superclass reads the row first, and the typed setters below then overwrite each
		// member. A SQL NULL is stored as null.
		super.fetchResult(rs);

		setSharecode(rs.getString("s_sharecode"));	// fetch sharecode
		setXdate(rs.getDate("s_xdate"));	// fetch xdate
		setClosedate(rs.getDate("s_closedate"));	// fetch closedate
		setXmonxr(rs.getString("s_xmonxr"));	// fetch xmonxr
		setUserid(rs.getString("s_userid"));	// fetch userid
		setUserbranch(rs.getString("s_userbranch"));	// fetch userbranch
		setEditdate(rs.getDate("s_editdate"));	// fetch editdate
		setEdittime(rs.getTimestamp("s_edittime"));	// fetch edittime
		setMeetingdate(rs.getDate("s_meetingdate"));	// fetch meetingdate
		setRemark(rs.getString("s_remark"));	// fetch remark
		setAnnouncedate(rs.getDate("s_announcedate"));	// fetch announcedate
	}

	/**
	* Assign parameters to ExecuteStatement.
	*/
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// A null statement is ignored without error, and the statement built afterwards runs with
		// no parameters bound.
		if ( sql == null ) return;
		// Every column is bound by name, so the insert statement built by the superclass can use
		// any of them.
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_closedate", getClosedate());
		sql.setParameter("s_xmonxr", getXmonxr());
		sql.setParameter("s_userid", getUserid());
		sql.setParameter("s_userbranch", getUserbranch());
		sql.setParameter("s_editdate", getEditdate());
		sql.setParameter("s_edittime", getEdittime());
		sql.setParameter("s_meetingdate", getMeetingdate());
		sql.setParameter("s_remark", getRemark());
		sql.setParameter("s_announcedate", getAnnouncedate());
	}

	/**
	* Insert this object record into database.
	*
	* @param con database connection
	* @return number of insert records
	*/
	public int insert( Connection con ) throws Exception {

		// Create insert SQL by table, database connection, and optional method
		ExecuteStatement sql = createQueryForInsert(con);

		// Assign parameters to insert SQL
		assignParameters(sql);

		// Execute insert SQL
		return sql.executeUpdate(con);
	}

}
