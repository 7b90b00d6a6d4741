/*
 * Maps one row of the tuser table onto a bean whose values are kept under column-name keys.
 * initialize names the table and registers 45 columns, each with a java.sql.Types constant. Every
 * column then gets a typed getter and setter that go through the inherited getString, getInt,
 * getDate and setMember using that same key. fetchResult fills the bean from a ResultSet row: it
 * reads each column with the JDBC getter that matches its accessor type and hands the value to the
 * setter. Each column name therefore appears as a literal in three places (schema, accessor pair
 * and fetchResult), and all three must change together.
 */
package com.fs.dev.smart.db;

import java.sql.Types;

/**
 * this class contains user information
 */
public class UserContent extends com.fs.bean.ctrl.BeanTable {

  /**
   * Overrides the BeanTable setup hook. The base setup runs first, and then this subclass adds its
   * table name and column list.
   */
  @Override
  protected void initialize() {
    super.initialize();
    // Table name the bean works against. The accessors and fetchResult below never use it; they
    // rely only on the column keys.
    setTable("tuser");
	// Each addSchema pairs a column key with its JDBC type. The 45 keys here are the exact strings
	// the accessors and fetchResult use, so adding a column takes an entry here, a getter/setter
	// pair and a read in fetchResult.
	addSchema("s_userid",Types.CHAR);
	addSchema("s_userlname",Types.VARCHAR);
	addSchema("s_userlsurname",Types.VARCHAR);
	addSchema("s_userename",Types.VARCHAR);
	addSchema("s_useresurname",Types.VARCHAR);
	addSchema("s_startdate",Types.DATE);
	addSchema("s_enddate",Types.DATE);
	addSchema("s_status",Types.CHAR);
	addSchema("s_userpassword",Types.VARCHAR);
	addSchema("s_passwordexpiredate",Types.DATE);
	addSchema("s_userbranch",Types.CHAR);
	addSchema("s_deptcode",Types.CHAR);
	addSchema("s_divcode",Types.CHAR);
	addSchema("s_supervisor",Types.CHAR);
	// Declared TINYINT but read and written through int accessors, so the value travels as a Java
	// int. The same holds for s_addrtype below.
	addSchema("s_loginfailtimes",Types.TINYINT);
	addSchema("s_photoimage",Types.VARCHAR);
	addSchema("s_adminflag",Types.CHAR);
	addSchema("s_firstpage",Types.VARCHAR);
	addSchema("s_theme",Types.VARCHAR);
	addSchema("s_showphoto",Types.CHAR);
	addSchema("s_lockflag",Types.CHAR);
	addSchema("s_teamid",Types.CHAR);
	addSchema("s_syncsba",Types.CHAR);
	addSchema("s_syncos",Types.CHAR);
	addSchema("s_oslock",Types.CHAR);
	addSchema("s_usertype",Types.CHAR);
	addSchema("s_openwindow",Types.CHAR);
	addSchema("s_birthday",Types.DATE);
	addSchema("s_cardid",Types.CHAR);
	addSchema("s_cardissuedate",Types.DATE);
	addSchema("s_cardexpiredate",Types.DATE);
	addSchema("s_addrtype",Types.TINYINT);
	addSchema("s_addr",Types.VARCHAR);
	addSchema("s_street",Types.VARCHAR);
	addSchema("s_subdistcode",Types.CHAR);
	addSchema("s_districtcode",Types.CHAR);
	addSchema("s_zipcode",Types.CHAR);
	addSchema("s_citycode",Types.CHAR);
	addSchema("s_statecode",Types.CHAR);
	addSchema("s_countrycode",Types.CHAR);
	addSchema("s_telno1",Types.VARCHAR);
	addSchema("s_telno2",Types.VARCHAR);
	addSchema("s_faxno1",Types.VARCHAR);
	addSchema("s_faxno2",Types.VARCHAR);
	addSchema("s_email",Types.VARCHAR);
	}
	
	//  user id
	public java.lang.String getUserid() {return getString("s_userid");}
	/**
	 * Setters pass the value straight to setMember under the schema key, and the getter above
	 * reads that key back with getString. A key spelled differently in either would point at a
	 * value the other never touches.
	 */
	public void setUserid(java.lang.String newUserid) {setMember("s_userid", newUserid);}
	
	//  user's first name
	public java.lang.String getUserlname() {return getString("s_userlname");}
	public void setUserlname(java.lang.String newUserlname) {setMember("s_userlname", newUserlname);}
	
	//  user's last name
	public java.lang.String getUserlsurname() {return getString("s_userlsurname");}
	public void setUserlsurname(java.lang.String newUserlsurname) {setMember("s_userlsurname", newUserlsurname);}
	
	//  user's first name
	public java.lang.String getUserename() {return getString("s_userename");}
	public void setUserename(java.lang.String newUserename) {setMember("s_userename", newUserename);}
	
	//  user's last name
	public java.lang.String getUseresurname() {return getString("s_useresurname");}
	public void setUseresurname(java.lang.String newUseresurname) {setMember("s_useresurname", newUseresurname);}
	
	//  the start date of user
	public java.sql.Date getStartdate() {return getDate("s_startdate");}
	public void setStartdate(java.sql.Date newStartdate) {setMember("s_startdate", newStartdate);}
	
	//  the end date of user
	public java.sql.Date getEnddate() {return getDate("s_enddate");}
	public void setEnddate(java.sql.Date newEnddate) {setMember("s_enddate", newEnddate);}
	
	//  status code
	public java.lang.String getStatus() {return getString("s_status");}
	public void setStatus(java.lang.String newStatus) {setMember("s_status", newStatus);}
	
	/**
	 * Handled like any other VARCHAR column: the pair reads and writes the string under
	 * s_userpassword, and fetchResult fills it from the row along with the rest.
	 */
	public java.lang.String getUserpassword() {return getString("s_userpassword");}
	public void setUserpassword(java.lang.String newUserpassword) {setMember("s_userpassword", newUserpassword);}
	
	//  password expiry date
	public java.sql.Date getPasswordexpiredate() {return getDate("s_passwordexpiredate");}
	public void setPasswordexpiredate(java.sql.Date newPasswordexpiredate) {setMember("s_passwordexpiredate", newPasswordexpiredate);}
	
	//  branch code
	public java.lang.String getUserbranch() {return getString("s_userbranch");}
	public void setUserbranch(java.lang.String newUserbranch) {setMember("s_userbranch", newUserbranch);}
	
	//  code
	public java.lang.String getDeptcode() {return getString("s_deptcode");}
	public void setDeptcode(java.lang.String newDeptcode) {setMember("s_deptcode", newDeptcode);}
	
	//  code
	public java.lang.String getDivcode() {return getString("s_divcode");}
	public void setDivcode(java.lang.String newDivcode) {setMember("s_divcode", newDivcode);}
	
	//  head of department 
	public java.lang.String getSupervisor() {return getString("s_supervisor");}
	public void setSupervisor(java.lang.String newSupervisor) {setMember("s_supervisor", newSupervisor);}
	
	//  counter of wrong password
	public int getLoginfailtimes() {return getInt("s_loginfailtimes");}
	/**
	 * Takes a primitive int, so this method can never store null for the count. A NULL column read
	 * in fetchResult arrives here as 0, because ResultSet.getInt returns 0 for SQL NULL.
	 */
	public void setLoginfailtimes(int newLoginfailtimes) {setMember("s_loginfailtimes", newLoginfailtimes);}
	
	/**
	 * VARCHAR column s_photoimage carried as a String under its key; nothing in this class
	 * interprets its content.
	 */
	public java.lang.String getPhotoimage() {return getString("s_photoimage");}
	public void setPhotoimage(java.lang.String newPhotoimage) {setMember("s_photoimage", newPhotoimage);}
	
	//  Y/N
	public java.lang.String getAdminflag() {return getString("s_adminflag");}
	public void setAdminflag(java.lang.String newAdminflag) {setMember("s_adminflag", newAdminflag);}
	
	//  user home page
	public java.lang.String getFirstpage() {return getString("s_firstpage");}
	public void setFirstpage(java.lang.String newFirstpage) {setMember("s_firstpage", newFirstpage);}
	
	//  user theme
	public java.lang.String getTheme() {return getString("s_theme");}
	public void setTheme(java.lang.String newTheme) {setMember("s_theme", newTheme);}
	
	//  Y/N, whether show uploaded photo to other users
	public java.lang.String getShowphoto() {return getString("s_showphoto");}
	public void setShowphoto(java.lang.String newShowphoto) {setMember("s_showphoto", newShowphoto);}
	
	//  Y/N
	public java.lang.String getLockflag() {return getString("s_lockflag");}
	public void setLockflag(java.lang.String newLockflag) {setMember("s_lockflag", newLockflag);}
	
	/**
	 * CHAR column s_teamid read and written as a String under its schema key.
	 */
	public java.lang.String getTeamid() {return getString("s_teamid");}
	public void setTeamid(java.lang.String newTeamid) {setMember("s_teamid", newTeamid);}
	
	/**
	 * s_syncsba is a CHAR column and uses the same String get/set pattern as the other CHAR
	 * columns.
	 */
	public java.lang.String getSyncsba() {return getString("s_syncsba");}
	public void setSyncsba(java.lang.String newSyncsba) {setMember("s_syncsba", newSyncsba);}
	
	/**
	 * CHAR column s_syncos, handled as a String under its schema key.
	 */
	public java.lang.String getSyncos() {return getString("s_syncos");}
	public void setSyncos(java.lang.String newSyncos) {setMember("s_syncos", newSyncos);}
	
	/**
	 * CHAR column s_oslock, handled as a String under its schema key.
	 */
	public java.lang.String getOslock() {return getString("s_oslock");}
	public void setOslock(java.lang.String newOslock) {setMember("s_oslock", newOslock);}
	
	//  1>user creation, 0 >auto creation
	public java.lang.String getUsertype() {return getString("s_usertype");}
	public void setUsertype(java.lang.String newUsertype) {setMember("s_usertype", newUsertype);}
	
	//  Y/N
	public java.lang.String getOpenwindow() {return getString("s_openwindow");}
	public void setOpenwindow(java.lang.String newOpenwindow) {setMember("s_openwindow", newOpenwindow);}
	
	//  user's birth day
	public java.sql.Date getBirthday() {return getDate("s_birthday");}
	public void setBirthday(java.sql.Date newBirthday) {setMember("s_birthday", newBirthday);}
	
	//  user's card Id
	public java.lang.String getCardid() {return getString("s_cardid");}
	public void setCardid(java.lang.String newCardid) {setMember("s_cardid", newCardid);}
	
	//  user's card issue date
	public java.sql.Date getCardissuedate() {return getDate("s_cardissuedate");}
	public void setCardissuedate(java.sql.Date newCardissuedate) {setMember("s_cardissuedate", newCardissuedate);}
	
	//  expiry date of user's card
	public java.sql.Date getCardexpiredate() {return getDate("s_cardexpiredate");}
	public void setCardexpiredate(java.sql.Date newCardexpiredate) {setMember("s_cardexpiredate", newCardexpiredate);}
	
	//  address type, 0 for home, 1 for office, 2 for other
	public int getAddrtype() {return getInt("s_addrtype");}
	/**
	 * Takes any int. Nothing in this pair checks the value against the codes listed above, so an
	 * out-of-range code is stored as given.
	 */
	public void setAddrtype(int newAddrtype) {setMember("s_addrtype", newAddrtype);}
	
	//  address
	public java.lang.String getAddr() {return getString("s_addr");}
	public void setAddr(java.lang.String newAddr) {setMember("s_addr", newAddr);}
	
	//  street
	public java.lang.String getStreet() {return getString("s_street");}
	public void setStreet(java.lang.String newStreet) {setMember("s_street", newStreet);}
	
	//  foreign key, table tsubdist
	public java.lang.String getSubdistcode() {return getString("s_subdistcode");}
	public void setSubdistcode(java.lang.String newSubdistcode) {setMember("s_subdistcode", newSubdistcode);}
	
	//  foreign key, table tdistrict
	public java.lang.String getDistrictcode() {return getString("s_districtcode");}
	public void setDistrictcode(java.lang.String newDistrictcode) {setMember("s_districtcode", newDistrictcode);}
	
	//  user's zip code, foreign key, table tzipcode
	public java.lang.String getZipcode() {return getString("s_zipcode");}
	public void setZipcode(java.lang.String newZipcode) {setMember("s_zipcode", newZipcode);}
	
	//  foreign key, table  tcity
	public java.lang.String getCitycode() {return getString("s_citycode");}
	public void setCitycode(java.lang.String newCitycode) {setMember("s_citycode", newCitycode);}
	
	//  state code
	public java.lang.String getStatecode() {return getString("s_statecode");}
	public void setStatecode(java.lang.String newStatecode) {setMember("s_statecode", newStatecode);}
	
	//  user's country code, foreign key, table tcountry
	public java.lang.String getCountrycode() {return getString("s_countrycode");}
	public void setCountrycode(java.lang.String newCountrycode) {setMember("s_countrycode", newCountrycode);}
	
	//  user's 1st tel no
	public java.lang.String getTelno1() {return getString("s_telno1");}
	public void setTelno1(java.lang.String newTelno1) {setMember("s_telno1", newTelno1);}
	
	//  user's 2nd tel no
	public java.lang.String getTelno2() {return getString("s_telno2");}
	public void setTelno2(java.lang.String newTelno2) {setMember("s_telno2", newTelno2);}
	
	//  fax number
	public java.lang.String getFaxno1() {return getString("s_faxno1");}
	public void setFaxno1(java.lang.String newFaxno1) {setMember("s_faxno1", newFaxno1);}
	
	//  fax number
	public java.lang.String getFaxno2() {return getString("s_faxno2");}
	public void setFaxno2(java.lang.String newFaxno2) {setMember("s_faxno2", newFaxno2);}
	
	//  user's email address
	public java.lang.String getEmail() {return getString("s_email");}
	public void setEmail(java.lang.String newEmail) {setMember("s_email", newEmail);}
	
    /**
     * fetch result of a SQL Query
     */
    @Override
    public void fetchResult(java.sql.ResultSet rs)
        throws java.sql.SQLException {
      // The base row handling runs first, so these setters run after whatever the base method does
      // with the row.
      super.fetchResult(rs);
      // Each column is read by label, so the query feeding this ResultSet must select all 45
      // columns. Under JDBC, a label missing from the result set makes the getter throw
      // SQLException, and the columns after it are not copied.
      setUserid(rs.getString("s_userid"));
      setUserlname(rs.getString("s_userlname"));
      setUserlsurname(rs.getString("s_userlsurname"));
      setUserename(rs.getString("s_userename"));
      setUseresurname(rs.getString("s_useresurname"));
      // getDate returns null for SQL NULL, so an empty date column reaches setStartdate as null.
      // Every other DATE read in this method behaves the same way.
      setStartdate(rs.getDate("s_startdate"));
      setEnddate(rs.getDate("s_enddate"));
      setStatus(rs.getString("s_status"));
      setUserpassword(rs.getString("s_userpassword"));
      setPasswordexpiredate(rs.getDate("s_passwordexpiredate"));
      setUserbranch(rs.getString("s_userbranch"));
      setDeptcode(rs.getString("s_deptcode"));
      setDivcode(rs.getString("s_divcode"));
      setSupervisor(rs.getString("s_supervisor"));
      // getInt gives 0 for SQL NULL. A row with no fail count and a row with zero failures
      // therefore both end up as 0 here.
      setLoginfailtimes(rs.getInt("s_loginfailtimes"));
      setPhotoimage(rs.getString("s_photoimage"));
      setAdminflag(rs.getString("s_adminflag"));
      setFirstpage(rs.getString("s_firstpage"));
      setTheme(rs.getString("s_theme"));
      setShowphoto(rs.getString("s_showphoto"));
      setLockflag(rs.getString("s_lockflag"));
      setTeamid(rs.getString("s_teamid"));
      setSyncsba(rs.getString("s_syncsba"));
      setSyncos(rs.getString("s_syncos"));
      setOslock(rs.getString("s_oslock"));
      setUsertype(rs.getString("s_usertype"));
      setOpenwindow(rs.getString("s_openwindow"));
      setBirthday(rs.getDate("s_birthday"));
      setCardid(rs.getString("s_cardid"));
      setCardissuedate(rs.getDate("s_cardissuedate"));
      setCardexpiredate(rs.getDate("s_cardexpiredate"));
      // s_addrtype is also read with getInt, so a NULL address type becomes 0, which is also one
      // of the codes listed at its accessor.
      setAddrtype(rs.getInt("s_addrtype"));
      setAddr(rs.getString("s_addr"));
      setStreet(rs.getString("s_street"));
      setSubdistcode(rs.getString("s_subdistcode"));
      setDistrictcode(rs.getString("s_districtcode"));
      setZipcode(rs.getString("s_zipcode"));
      setCitycode(rs.getString("s_citycode"));
      setStatecode(rs.getString("s_statecode"));
      setCountrycode(rs.getString("s_countrycode"));
      setTelno1(rs.getString("s_telno1"));
      setTelno2(rs.getString("s_telno2"));
      setFaxno1(rs.getString("s_faxno1"));
      setFaxno2(rs.getString("s_faxno2"));
      setEmail(rs.getString("s_email"));
    }
  }
