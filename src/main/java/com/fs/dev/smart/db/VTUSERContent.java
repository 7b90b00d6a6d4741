/*
 * Maps one row of the vtuser table to a bean of twenty-seven columns covering local and English
 * names, validity and password-expiry dates, status and lock flags, branch, department and
 * division codes, a login failure count and display preferences such as theme, first page and
 * photo. initialize registers the table and every column with its JDBC type and then calls
 * applyDefault. Typed getters and setters reach each value by column name, fetchResult fills them
 * from a ResultSet row, and assignParameters binds them as named parameters for insert. Only
 * v_loginfailtimes is numeric and three columns are dates; the rest travel as String.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * The members are addressed by the same v_ names in initialize, the accessors, fetchResult and
 * assignParameters, so a column rename has to be made in all four places.
 */
public class VTUSERContent extends BeanTable {

	/**
	 * The parent initialization runs first, then the table name, then the columns in the order
	 * that fetchResult and assignParameters repeat; each Types constant here agrees with the
	 * getString, getDate or getInt call used for that column.
	 */
	protected void initialize() {
		super.initialize();
		setTable("vtuser");
		addSchema("v_userid", Types.CHAR);
		addSchema("v_lusername", Types.VARCHAR);
		addSchema("v_lusersurname", Types.VARCHAR);
		addSchema("v_eusername", Types.VARCHAR);
		addSchema("v_eusersurname", Types.VARCHAR);
		// v_startdate, v_enddate and v_passwordexpiredate are the three DATE columns; their
		// accessors carry java.sql.Date and fetchResult reads them with getDate.
		addSchema("v_startdate", Types.DATE);
		addSchema("v_enddate", Types.DATE);
		addSchema("v_status", Types.CHAR);
		// v_userpassword is a VARCHAR handled like the other text columns: fetchResult reads it
		// with getString and assignParameters binds the same String, with no change made to it in
		// this class.
		addSchema("v_userpassword", Types.VARCHAR);
		addSchema("v_passwordexpiredate", Types.DATE);
		addSchema("v_userbranch", Types.CHAR);
		addSchema("v_deptcode", Types.CHAR);
		addSchema("v_divcode", Types.CHAR);
		addSchema("v_supervisor", Types.CHAR);
		// v_loginfailtimes is declared SMALLINT but carried through the bean as a Java int by its
		// getter, its setter and rs.getInt.
		addSchema("v_loginfailtimes", Types.SMALLINT);
		addSchema("v_photoimage", Types.VARCHAR);
		addSchema("v_adminflag", Types.CHAR);
		addSchema("v_firstpage", Types.VARCHAR);
		addSchema("v_theme", Types.VARCHAR);
		addSchema("v_showphoto", Types.CHAR);
		addSchema("v_lockflag", Types.CHAR);
		addSchema("v_teamid", Types.CHAR);
		addSchema("v_syncsba", Types.CHAR);
		addSchema("v_syncos", Types.CHAR);
		addSchema("v_oslock", Types.CHAR);
		addSchema("v_usertype", Types.CHAR);
		addSchema("v_openwindow", Types.CHAR);
		
		// Called only after the last addSchema, so every column above is already registered when
		// it runs; a column added below this line would be registered after applyDefault has run.
		applyDefault();
	}

	/**
	 * v_userid
	 */
	public String getUserid() {
		return getString("v_userid");
	}

	public void setUserid(String newUserid) {
		setMember("v_userid", newUserid);
	}

	/**
	 * v_lusername
	 */
	public String getLusername() {
		return getString("v_lusername");
	}

	public void setLusername(String newLusername) {
		setMember("v_lusername", newLusername);
	}

	/**
	 * v_lusersurname
	 */
	public String getLusersurname() {
		return getString("v_lusersurname");
	}

	public void setLusersurname(String newLusersurname) {
		setMember("v_lusersurname", newLusersurname);
	}

	/**
	 * v_eusername
	 */
	public String getEusername() {
		return getString("v_eusername");
	}

	public void setEusername(String newEusername) {
		setMember("v_eusername", newEusername);
	}

	/**
	 * v_eusersurname
	 */
	public String getEusersurname() {
		return getString("v_eusersurname");
	}

	public void setEusersurname(String newEusersurname) {
		setMember("v_eusersurname", newEusersurname);
	}

	/**
	 * v_startdate
	 */
	public Date getStartdate() {
		return getDate("v_startdate");
	}

	public void setStartdate(Date newStartdate) {
		setMember("v_startdate", newStartdate);
	}

	/**
	 * v_enddate
	 */
	public Date getEnddate() {
		return getDate("v_enddate");
	}

	public void setEnddate(Date newEnddate) {
		setMember("v_enddate", newEnddate);
	}

	/**
	 * v_status
	 */
	public String getStatus() {
		return getString("v_status");
	}

	public void setStatus(String newStatus) {
		setMember("v_status", newStatus);
	}

	/**
	 * v_userpassword
	 */
	public String getUserpassword() {
		return getString("v_userpassword");
	}

	public void setUserpassword(String newUserpassword) {
		setMember("v_userpassword", newUserpassword);
	}

	/**
	 * v_passwordexpiredate
	 */
	public Date getPasswordexpiredate() {
		return getDate("v_passwordexpiredate");
	}

	public void setPasswordexpiredate(Date newPasswordexpiredate) {
		setMember("v_passwordexpiredate", newPasswordexpiredate);
	}

	/**
	 * v_userbranch
	 */
	public String getUserbranch() {
		return getString("v_userbranch");
	}

	public void setUserbranch(String newUserbranch) {
		setMember("v_userbranch", newUserbranch);
	}

	/**
	 * v_deptcode
	 */
	public String getDeptcode() {
		return getString("v_deptcode");
	}

	public void setDeptcode(String newDeptcode) {
		setMember("v_deptcode", newDeptcode);
	}

	/**
	 * v_divcode
	 */
	public String getDivcode() {
		return getString("v_divcode");
	}

	public void setDivcode(String newDivcode) {
		setMember("v_divcode", newDivcode);
	}

	/**
	 * v_supervisor
	 */
	public String getSupervisor() {
		return getString("v_supervisor");
	}

	public void setSupervisor(String newSupervisor) {
		setMember("v_supervisor", newSupervisor);
	}

	/**
	 * v_loginfailtimes
	 */
	public int getLoginfailtimes() {
		return getInt("v_loginfailtimes");
	}

	public void setLoginfailtimes(int newLoginfailtimes) {
		setMember("v_loginfailtimes", newLoginfailtimes);
	}

	/**
	 * v_photoimage
	 */
	public String getPhotoimage() {
		return getString("v_photoimage");
	}

	public void setPhotoimage(String newPhotoimage) {
		setMember("v_photoimage", newPhotoimage);
	}

	/**
	 * v_adminflag
	 */
	public String getAdminflag() {
		return getString("v_adminflag");
	}

	public void setAdminflag(String newAdminflag) {
		setMember("v_adminflag", newAdminflag);
	}

	/**
	 * v_firstpage
	 */
	public String getFirstpage() {
		return getString("v_firstpage");
	}

	public void setFirstpage(String newFirstpage) {
		setMember("v_firstpage", newFirstpage);
	}

	/**
	 * v_theme
	 */
	public String getTheme() {
		return getString("v_theme");
	}

	public void setTheme(String newTheme) {
		setMember("v_theme", newTheme);
	}

	/**
	 * v_showphoto
	 */
	public String getShowphoto() {
		return getString("v_showphoto");
	}

	public void setShowphoto(String newShowphoto) {
		setMember("v_showphoto", newShowphoto);
	}

	/**
	 * v_lockflag
	 */
	public String getLockflag() {
		return getString("v_lockflag");
	}

	public void setLockflag(String newLockflag) {
		setMember("v_lockflag", newLockflag);
	}

	/**
	 * v_teamid
	 */
	public String getTeamid() {
		return getString("v_teamid");
	}

	public void setTeamid(String newTeamid) {
		setMember("v_teamid", newTeamid);
	}

	/**
	 * v_syncsba
	 */
	public String getSyncsba() {
		return getString("v_syncsba");
	}

	public void setSyncsba(String newSyncsba) {
		setMember("v_syncsba", newSyncsba);
	}

	/**
	 * v_syncos
	 */
	public String getSyncos() {
		return getString("v_syncos");
	}

	public void setSyncos(String newSyncos) {
		setMember("v_syncos", newSyncos);
	}

	/**
	 * v_oslock
	 */
	public String getOslock() {
		return getString("v_oslock");
	}

	public void setOslock(String newOslock) {
		setMember("v_oslock", newOslock);
	}

	/**
	 * v_usertype
	 */
	public String getUsertype() {
		return getString("v_usertype");
	}

	public void setUsertype(String newUsertype) {
		setMember("v_usertype", newUsertype);
	}

	/**
	 * v_openwindow
	 */
	public String getOpenwindow() {
		return getString("v_openwindow");
	}

	public void setOpenwindow(String newOpenwindow) {
		setMember("v_openwindow", newOpenwindow);
	}

	/**
	 * Calls the parent's fetchResult, then copies each column of the current row through its
	 * setter in schema order. The ResultSet must be on a row that has all twenty-seven labels or a
	 * SQLException is thrown; SQL NULL gives null for the String and Date columns.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		setUserid(rs.getString("v_userid"));
		setLusername(rs.getString("v_lusername"));
		setLusersurname(rs.getString("v_lusersurname"));
		setEusername(rs.getString("v_eusername"));
		setEusersurname(rs.getString("v_eusersurname"));
		setStartdate(rs.getDate("v_startdate"));
		setEnddate(rs.getDate("v_enddate"));
		setStatus(rs.getString("v_status"));
		setUserpassword(rs.getString("v_userpassword"));
		setPasswordexpiredate(rs.getDate("v_passwordexpiredate"));
		setUserbranch(rs.getString("v_userbranch"));
		setDeptcode(rs.getString("v_deptcode"));
		setDivcode(rs.getString("v_divcode"));
		setSupervisor(rs.getString("v_supervisor"));
		// rs.getInt returns 0 for a SQL NULL, so a row whose v_loginfailtimes is NULL reads back
		// as a count of 0, not null.
		setLoginfailtimes(rs.getInt("v_loginfailtimes"));
		setPhotoimage(rs.getString("v_photoimage"));
		setAdminflag(rs.getString("v_adminflag"));
		setFirstpage(rs.getString("v_firstpage"));
		setTheme(rs.getString("v_theme"));
		setShowphoto(rs.getString("v_showphoto"));
		setLockflag(rs.getString("v_lockflag"));
		setTeamid(rs.getString("v_teamid"));
		setSyncsba(rs.getString("v_syncsba"));
		setSyncos(rs.getString("v_syncos"));
		setOslock(rs.getString("v_oslock"));
		setUsertype(rs.getString("v_usertype"));
		setOpenwindow(rs.getString("v_openwindow"));
	}

	/**
	 * Returns at once when the statement is null; otherwise binds every member, read through its
	 * getter, to the parameter of the same name, including v_loginfailtimes as an int and the
	 * three dates as java.sql.Date.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null)
			return;
		sql.setParameter("v_userid", getUserid());
		sql.setParameter("v_lusername", getLusername());
		sql.setParameter("v_lusersurname", getLusersurname());
		sql.setParameter("v_eusername", getEusername());
		sql.setParameter("v_eusersurname", getEusersurname());
		sql.setParameter("v_startdate", getStartdate());
		sql.setParameter("v_enddate", getEnddate());
		sql.setParameter("v_status", getStatus());
		sql.setParameter("v_userpassword", getUserpassword());
		sql.setParameter("v_passwordexpiredate", getPasswordexpiredate());
		sql.setParameter("v_userbranch", getUserbranch());
		sql.setParameter("v_deptcode", getDeptcode());
		sql.setParameter("v_divcode", getDivcode());
		sql.setParameter("v_supervisor", getSupervisor());
		sql.setParameter("v_loginfailtimes", getLoginfailtimes());
		sql.setParameter("v_photoimage", getPhotoimage());
		sql.setParameter("v_adminflag", getAdminflag());
		sql.setParameter("v_firstpage", getFirstpage());
		sql.setParameter("v_theme", getTheme());
		sql.setParameter("v_showphoto", getShowphoto());
		sql.setParameter("v_lockflag", getLockflag());
		sql.setParameter("v_teamid", getTeamid());
		sql.setParameter("v_syncsba", getSyncsba());
		sql.setParameter("v_syncos", getSyncos());
		sql.setParameter("v_oslock", getOslock());
		sql.setParameter("v_usertype", getUsertype());
		sql.setParameter("v_openwindow", getOpenwindow());
	}

	/**
	 * Creates the insert statement from the connection, binds all twenty-seven members and returns
	 * the int from executeUpdate. assignParameters must run between the two calls, since executing
	 * first would send the statement without these values.
	 */
	public int insert(Connection connection) throws Exception {
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}

}
