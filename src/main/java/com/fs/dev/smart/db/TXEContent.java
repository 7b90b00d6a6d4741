package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Types;

/**
* This class is defined to manipulate database table txe.
*/

public class TXEContent extends BeanTable {

	/**
	 * Column registration happens after super.initialize() and before applyDefault(), so the
	 * defaults can cover every column listed here.
	 */
	protected void initialize() {
		super.initialize();

		// Setup table name
		setTable("txe");

		// Add fields to BeanTable
		addSchema("s_sharecode", Types.VARCHAR);
		// The table's primary key is s_sharecode together with s_xdate. retrieve, update and
		// delete mark both columns as key fields.
		addSchema("s_xdate", Types.DATE);
		addSchema("s_closedate", Types.DATE);
		addSchema("s_exercisedate", Types.DATE);
		addSchema("s_lastexerciseflag", Types.VARCHAR);
		addSchema("s_xtreftype", Types.VARCHAR);
		addSchema("s_xtrefdate", Types.DATE);
		addSchema("s_xtrefno", Types.VARCHAR);
		addSchema("s_userid", Types.VARCHAR);
		addSchema("s_userbranch", Types.VARCHAR);
		addSchema("s_editdate", Types.DATE);
		// s_edittime is a TIME column and is handled as java.sql.Time throughout. The TXM table
		// stores the same column as TIMESTAMP instead.
		addSchema("s_edittime", Types.TIME);
		addSchema("s_remark", Types.VARCHAR);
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
	* Access method for exercisedate.
	*
	* @return value of exercisedate
	*/
	public Date getExercisedate() {
		return getDate("s_exercisedate");
	}

	/**
	* Setting method for exercisedate.
	*
	* @param newExercisedate new values of Exercisedate
	*/
	public void setExercisedate(Date newExercisedate) {
		setMember("s_exercisedate", newExercisedate);
	}

	/**
	* Access method for lastexerciseflag.
	*
	* @return value of lastexerciseflag
	*/
	public String getLastexerciseflag() {
		return getString("s_lastexerciseflag");
	}

	/**
	* Setting method for lastexerciseflag.
	*
	* @param newLastexerciseflag new values of Lastexerciseflag
	*/
	public void setLastexerciseflag(String newLastexerciseflag) {
		setMember("s_lastexerciseflag", newLastexerciseflag);
	}

	/**
	* Access method for xtreftype.
	*
	* @return value of xtreftype
	*/
	public String getXtreftype() {
		return getString("s_xtreftype");
	}

	/**
	* Setting method for xtreftype.
	*
	* @param newXtreftype new values of Xtreftype
	*/
	public void setXtreftype(String newXtreftype) {
		setMember("s_xtreftype", newXtreftype);
	}

	/**
	* Access method for xtrefdate.
	*
	* @return value of xtrefdate
	*/
	public Date getXtrefdate() {
		return getDate("s_xtrefdate");
	}

	/**
	* Setting method for xtrefdate.
	*
	* @param newXtrefdate new values of Xtrefdate
	*/
	public void setXtrefdate(Date newXtrefdate) {
		setMember("s_xtrefdate", newXtrefdate);
	}

	/**
	* Access method for xtrefno.
	*
	* @return value of xtrefno
	*/
	public String getXtrefno() {
		return getString("s_xtrefno");
	}

	/**
	* Setting method for xtrefno.
	*
	* @param newXtrefno new values of Xtrefno
	*/
	public void setXtrefno(String newXtrefno) {
		setMember("s_xtrefno", newXtrefno);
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
	public Time getEdittime() {
		return getTime("s_edittime");
	}

	/**
	* Setting method for edittime.
	*
	* @param newEdittime new values of Edittime
	*/
	public void setEdittime(Time newEdittime) {
		setMember("s_edittime", newEdittime);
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
		// member. Each value is stored through its setter, so a column added to the schema also
		// needs a line here.
		super.fetchResult(rs);

		// A SQL NULL comes back from JDBC as a null String or Date and is stored as null.
		setSharecode(rs.getString("s_sharecode"));	// fetch sharecode
		setXdate(rs.getDate("s_xdate"));	// fetch xdate
		setClosedate(rs.getDate("s_closedate"));	// fetch closedate
		setExercisedate(rs.getDate("s_exercisedate"));	// fetch exercisedate
		setLastexerciseflag(rs.getString("s_lastexerciseflag"));	// fetch lastexerciseflag
		setXtreftype(rs.getString("s_xtreftype"));	// fetch xtreftype
		setXtrefdate(rs.getDate("s_xtrefdate"));	// fetch xtrefdate
		setXtrefno(rs.getString("s_xtrefno"));	// fetch xtrefno
		setUserid(rs.getString("s_userid"));	// fetch userid
		setUserbranch(rs.getString("s_userbranch"));	// fetch userbranch
		setEditdate(rs.getDate("s_editdate"));	// fetch editdate
		setEdittime(rs.getTime("s_edittime"));	// fetch edittime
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
		// Every column is bound, key and non-key alike, so the statement built by the superclass
		// can refer to any of them by name.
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
	* Retrieve data from database using primary key (sharecode, xdate).
	*
	* @param con database connection
	* @return number of matched records
	*/
	public int retrieve( Connection con ) throws Exception {

		// Set primary keys into RDBMS encode.
		setKeyField("s_sharecode");
		// Both key fields must be set before createQueryForRetrieve, because the statement is
		// built from the key fields known at that moment.
		setKeyField("s_xdate");
		
		// Create SQL statement and bind with connection
		ExecuteStatement sql = createQueryForRetrieve(con);

		// Assign parameters to retrieve SQL
		assignParameters(sql);

		// Execute SQL to retrieve result
		int result = 0;
		// Only the first row is read. The result is therefore 0 when no row matches and 1
		// otherwise, even if the key would match more rows.
		ResultSet rs = sql.executeQuery(con);
		if ( rs.next() ) {
			result++;
			// Fetching overwrites every member of this object with the stored row, including any
			// values set before the call.
			fetchResult(rs);	//fetch data
		}
		// The result set is closed before returning. No try/finally surrounds this, so if
		// executeQuery, next or fetchResult throws, this line is skipped.
		close(rs);
		return result;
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

		// The "A" log entry is written before the insert runs, so it is recorded even if
		// executeUpdate then fails.
		logging(con, "A");
		// Execute insert SQL
		return sql.executeUpdate(con);
	}

	/**
	* Update this object record to database.
	*
	* @param con database connection
	* @return number of modified records
	*/
	public int update( Connection con ) throws Exception {
		// Set primary keys into RDBMS encode.
		setKeyField("s_sharecode");
		// Update matches on sharecode and xdate and binds all members. The key members must still
		// hold the stored row's values, or a different row or no row is changed.
		setKeyField("s_xdate");
		// Create update SQL by table, database connection, and optional method
		ExecuteStatement sql = createQueryForUpdate(con);

		// Assign parameters to update SQL
		assignParameters(sql);

		// Execute update SQL
		return sql.executeUpdate(con);
	}	

/**
* Delete this object record from database.
*
* @param con database connection
* @return number of deleted records
*/
    public int delete( Connection con ) throws Exception {
        // Set primary keys into RDBMS encode.
		setKeyField("s_sharecode");
		// Delete matches on the same two key fields, so sharecode and xdate must be set before
		// this call.
		setKeyField("s_xdate");
		// Create delete SQL by table, database connection, and optional method
		ExecuteStatement sql = createQueryForDelete(con);

		// Assign parameters to SQL statement
		assignParameters(sql);

		// The "D" log entry is written before the delete runs, so it exists even when the delete
		// removes 0 rows or throws.
		logging(con, "D");
		// Execute SQL
		return sql.executeUpdate(con);
    }

}
