/*
 * Maps one row of the tus table onto a bean. initialize declares 26 columns and their JDBC types,
 * and the typed accessors read and write those columns by name. fetchResult fills the bean from a
 * query row, and insert writes the bean back as a new row. The accessors, fetchResult and
 * assignParameters all key on the same "s_" column names, and that name is the only link between a
 * value in memory, its result-set column and its statement parameter. insert binds whatever values
 * the bean holds when it is called, so callers set or fetch values first.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

/**
 * The values themselves live in the BeanTable parent. This subclass declares no fields; it only
 * supplies the table name, the column list and a typed getter and setter for each column.
 */
public class TUSContent extends BeanTable {

    /**
     * The steps run in a fixed order: the parent is initialised first, then the table and columns
     * are declared, and applyDefault runs last, after every addSchema call has registered its
     * column.
     */
    protected void initialize() {

        super.initialize();

		// Each column name given to addSchema below must match, character for character, the key
		// in that column's getter, setter, fetchResult line and assignParameters line. A spelling
		// that differs in any one of them breaks the link between the stored value, the result-set
		// column and the bound parameter.
		setTable("tus");
		addSchema("s_divcode", java.sql.Types.CHAR);
		addSchema("s_userid", java.sql.Types.CHAR);
		addSchema("s_eusername", java.sql.Types.VARCHAR);
		addSchema("s_lusername", java.sql.Types.VARCHAR);
		addSchema("s_userbranch", java.sql.Types.CHAR);
		addSchema("s_authlevel", java.sql.Types.CHAR);
		addSchema("s_admin", java.sql.Types.CHAR);
		addSchema("s_teamid", java.sql.Types.CHAR);
		addSchema("s_userpassword", java.sql.Types.VARCHAR);
		// Three columns are registered as java.sql.Types.DATE: this one, s_effdate and
		// s_closedate. Their accessors use java.sql.Date, and every other column here is handled
		// as a String.
		addSchema("s_passwordexpiredate", java.sql.Types.DATE);
		addSchema("s_frontteamid", java.sql.Types.CHAR);
		addSchema("s_address1", java.sql.Types.VARCHAR);
		addSchema("s_address2", java.sql.Types.VARCHAR);
		addSchema("s_address3", java.sql.Types.VARCHAR);
		addSchema("s_zipcode", java.sql.Types.VARCHAR);
		addSchema("s_ctycode", java.sql.Types.CHAR);
		addSchema("s_telno1", java.sql.Types.VARCHAR);
		addSchema("s_telno2", java.sql.Types.VARCHAR);
		addSchema("s_faxno1", java.sql.Types.VARCHAR);
		addSchema("s_faxno2", java.sql.Types.VARCHAR);
		addSchema("s_pagerno", java.sql.Types.VARCHAR);
		addSchema("s_telexno1", java.sql.Types.VARCHAR);
		addSchema("s_emailaddress", java.sql.Types.VARCHAR);
		addSchema("s_effdate", java.sql.Types.DATE);
		addSchema("s_closedate", java.sql.Types.DATE);
		addSchema("s_userlevel", java.sql.Types.CHAR);

        applyDefault();
    }
	
	/**
	 * Each getter reads from the parent's store with getString or getDate, keyed by the column
	 * name. Each setter passes its argument to setMember unchanged, with no trimming, length check
	 * or null check here.
	 */
	public String getDivcode() { return getString("s_divcode"); }
	public void setDivcode(String newDivcode) { setMember("s_divcode", newDivcode); }
	
	public String getUserid() { return getString("s_userid"); }
	public void setUserid(String newUserid) { setMember("s_userid", newUserid); }
	
	public String getEusername() { return getString("s_eusername"); }
	public void setEusername(String newEusername) { setMember("s_eusername", newEusername); }
	
	public String getLusername() { return getString("s_lusername"); }
	public void setLusername(String newLusername) { setMember("s_lusername", newLusername); }
	
	public String getUserbranch() { return getString("s_userbranch"); }
	public void setUserbranch(String newUserbranch) { setMember("s_userbranch", newUserbranch); }
	
	public String getAuthlevel() { return getString("s_authlevel"); }
	public void setAuthlevel(String newAuthlevel) { setMember("s_authlevel", newAuthlevel); }
	
	public String getAdmin() { return getString("s_admin"); }
	public void setAdmin(String newAdmin) { setMember("s_admin", newAdmin); }
	
	public String getTeamid() { return getString("s_teamid"); }
	public void setTeamid(String newTeamid) { setMember("s_teamid", newTeamid); }
	
	public String getUserpassword() { return getString("s_userpassword"); }
	public void setUserpassword(String newUserpassword) { setMember("s_userpassword", newUserpassword); }
	
	/**
	 * This accessor uses java.sql.Date rather than String because the column was registered as
	 * DATE. fetchResult and assignParameters move the value with the same type.
	 */
	public java.sql.Date getPasswordexpiredate() { return getDate("s_passwordexpiredate"); }
	public void setPasswordexpiredate(java.sql.Date newPasswordexpiredate) { setMember("s_passwordexpiredate", newPasswordexpiredate); }
	
	public String getFrontteamid() { return getString("s_frontteamid"); }
	public void setFrontteamid(String newFrontteamid) { setMember("s_frontteamid", newFrontteamid); }
	
	public String getAddress1() { return getString("s_address1"); }
	public void setAddress1(String newAddress1) { setMember("s_address1", newAddress1); }
	
	public String getAddress2() { return getString("s_address2"); }
	public void setAddress2(String newAddress2) { setMember("s_address2", newAddress2); }
	
	public String getAddress3() { return getString("s_address3"); }
	public void setAddress3(String newAddress3) { setMember("s_address3", newAddress3); }
	
	public String getZipcode() { return getString("s_zipcode"); }
	public void setZipcode(String newZipcode) { setMember("s_zipcode", newZipcode); }
	
	public String getCtycode() { return getString("s_ctycode"); }
	public void setCtycode(String newCtycode) { setMember("s_ctycode", newCtycode); }
	
	public String getTelno1() { return getString("s_telno1"); }
	public void setTelno1(String newTelno1) { setMember("s_telno1", newTelno1); }
	
	public String getTelno2() { return getString("s_telno2"); }
	public void setTelno2(String newTelno2) { setMember("s_telno2", newTelno2); }
	
	public String getFaxno1() { return getString("s_faxno1"); }
	public void setFaxno1(String newFaxno1) { setMember("s_faxno1", newFaxno1); }
	
	public String getFaxno2() { return getString("s_faxno2"); }
	public void setFaxno2(String newFaxno2) { setMember("s_faxno2", newFaxno2); }
	
	public String getPagerno() { return getString("s_pagerno"); }
	public void setPagerno(String newPagerno) { setMember("s_pagerno", newPagerno); }
	
	public String getTelexno1() { return getString("s_telexno1"); }
	public void setTelexno1(String newTelexno1) { setMember("s_telexno1", newTelexno1); }
	
	public String getEmailaddress() { return getString("s_emailaddress"); }
	public void setEmailaddress(String newEmailaddress) { setMember("s_emailaddress", newEmailaddress); }
	
	public java.sql.Date getEffdate() { return getDate("s_effdate"); }
	public void setEffdate(java.sql.Date newEffdate) { setMember("s_effdate", newEffdate); }
	
	public java.sql.Date getClosedate() { return getDate("s_closedate"); }
	public void setClosedate(java.sql.Date newClosedate) { setMember("s_closedate", newClosedate); }
	
	public String getUserlevel() { return getString("s_userlevel"); }
	public void setUserlevel(String newUserlevel) { setMember("s_userlevel", newUserlevel); }
	
	/**
	 * The parent's fetchResult runs first. Then each column is read by its label and routed
	 * through its setter, so every value passes through the same setMember path as a caller's own
	 * writes. rs must already be positioned on a row. A label missing from the query's select list
	 * makes the JDBC call throw SQLException, which propagates out of this method.
	 */
	public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {

        super.fetchResult(rs);
		
		// getString and getDate return null for SQL NULL, so a NULL column leaves null in the bean
		// rather than an empty string or a default.
		setDivcode(rs.getString("s_divcode"));
		setUserid(rs.getString("s_userid"));
		setEusername(rs.getString("s_eusername"));
		setLusername(rs.getString("s_lusername"));
		setUserbranch(rs.getString("s_userbranch"));
		setAuthlevel(rs.getString("s_authlevel"));
		setAdmin(rs.getString("s_admin"));
		setTeamid(rs.getString("s_teamid"));
		setUserpassword(rs.getString("s_userpassword"));
		// Date columns are read with rs.getDate, so the value arrives as java.sql.Date and matches
		// the setter's parameter type.
		setPasswordexpiredate(rs.getDate("s_passwordexpiredate"));
		setFrontteamid(rs.getString("s_frontteamid"));
		setAddress1(rs.getString("s_address1"));
		setAddress2(rs.getString("s_address2"));
		setAddress3(rs.getString("s_address3"));
		setZipcode(rs.getString("s_zipcode"));
		setCtycode(rs.getString("s_ctycode"));
		setTelno1(rs.getString("s_telno1"));
		setTelno2(rs.getString("s_telno2"));
		setFaxno1(rs.getString("s_faxno1"));
		setFaxno2(rs.getString("s_faxno2"));
		setPagerno(rs.getString("s_pagerno"));
		setTelexno1(rs.getString("s_telexno1"));
		setEmailaddress(rs.getString("s_emailaddress"));
		setEffdate(rs.getDate("s_effdate"));
		setClosedate(rs.getDate("s_closedate"));
		setUserlevel(rs.getString("s_userlevel"));

    }

    /**
     * Binds each column's current value to the named parameter of the same "s_" name. Values are
     * taken through the getters, so what gets written is whatever a setter or fetchResult last
     * stored.
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception {

        // A null statement counts as nothing to bind, and the method returns without error.
        if(sql == null) return;
		
		sql.setParameter("s_divcode", getDivcode());
		sql.setParameter("s_userid", getUserid());
		sql.setParameter("s_eusername", getEusername());
		sql.setParameter("s_lusername", getLusername());
		sql.setParameter("s_userbranch", getUserbranch());
		sql.setParameter("s_authlevel", getAuthlevel());
		sql.setParameter("s_admin", getAdmin());
		sql.setParameter("s_teamid", getTeamid());
		sql.setParameter("s_userpassword", getUserpassword());
		sql.setParameter("s_passwordexpiredate", getPasswordexpiredate());
		sql.setParameter("s_frontteamid", getFrontteamid());
		sql.setParameter("s_address1", getAddress1());
		sql.setParameter("s_address2", getAddress2());
		sql.setParameter("s_address3", getAddress3());
		sql.setParameter("s_zipcode", getZipcode());
		sql.setParameter("s_ctycode", getCtycode());
		sql.setParameter("s_telno1", getTelno1());
		sql.setParameter("s_telno2", getTelno2());
		sql.setParameter("s_faxno1", getFaxno1());
		sql.setParameter("s_faxno2", getFaxno2());
		sql.setParameter("s_pagerno", getPagerno());
		sql.setParameter("s_telexno1", getTelexno1());
		sql.setParameter("s_emailaddress", getEmailaddress());
		sql.setParameter("s_effdate", getEffdate());
		sql.setParameter("s_closedate", getClosedate());
		sql.setParameter("s_userlevel", getUserlevel());

    }

	/**
	 * Inserts this bean as a new tus row on the given connection and returns the int from
	 * executeUpdate unchanged.
	 */
	public int insert(java.sql.Connection connection) throws Exception {
        // The statement must exist before anything can be bound to it, so it is created from the
        // connection first.
        ExecuteStatement sql = createQueryForInsert(connection);
        // Binding happens before execution, so the statement carries every column's current value
        // when it runs.
        assignParameters(sql);
        // Nothing in this method commits or closes the connection, so transaction control and
        // cleanup stay with the caller.
        return sql.executeUpdate(connection);
    }

}
