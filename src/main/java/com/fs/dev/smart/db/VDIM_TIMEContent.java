/*
 * Maps one row of vdim_time onto a bean keyed by column name, and can insert such a row.
 * initialize registers 21 columns: the v_transdate date, day, week, month, quarter and year parts
 * as SMALLINT or VARCHAR, and eleven further DATE columns. Data comes in through fetchResult,
 * which copies a ResultSet row into the keys. Data goes out through insert, which builds an insert
 * statement, has assignParameters bind every key by name, and then executes it. Each column name
 * is repeated as a literal in the schema, its accessor pair, fetchResult and assignParameters.
 */
package com.fs.dev.smart.db;

import java.sql.Types;

public class VDIM_TIMEContent extends com.fs.bean.ctrl.BeanTable {
  
  /**
   * The base setup runs first, then the table name and the 21 column keys are added. The five
   * SMALLINT columns are exposed through int accessors.
   */
  @Override
  protected void initialize() {
    super.initialize();
    setTable("vdim_time");
	addSchema("v_transdate",Types.DATE);
	addSchema("v_dayofweek",Types.SMALLINT);
	addSchema("v_dayname",Types.VARCHAR);
	addSchema("v_weekid",Types.SMALLINT);
	addSchema("v_weekname",Types.VARCHAR);
	addSchema("v_monthid",Types.SMALLINT);
	addSchema("v_monthname",Types.VARCHAR);
	addSchema("v_quarterid",Types.SMALLINT);
	addSchema("v_quartername",Types.VARCHAR);
	addSchema("v_yearid",Types.SMALLINT);
	addSchema("v_yesterday",Types.DATE);
	addSchema("v_pastdate1",Types.DATE);
	addSchema("v_pastdate2",Types.DATE);
	addSchema("v_pastdate3",Types.DATE);
	addSchema("v_pastdate4",Types.DATE);
	addSchema("v_pastdate5",Types.DATE);
	addSchema("v_duedate1",Types.DATE);
	addSchema("v_duedate2",Types.DATE);
	addSchema("v_duedate3",Types.DATE);
	addSchema("v_duedate4",Types.DATE);
	addSchema("v_duedate5",Types.DATE);
	}
	
	//  event date
	public java.sql.Date getTransdate() {return getDate("v_transdate");}
	public void setTransdate(java.sql.Date newTransdate) {setMember("v_transdate", newTransdate);}
	
	//  day of week of the event date
	public int getDayofweek() {return getInt("v_dayofweek");}
	/**
	 * Takes an int, so a NULL day of week cannot be stored through it. fetchResult passes 0 for a
	 * NULL column, because ResultSet.getInt returns 0 for SQL NULL; the week, month, quarter and
	 * year setters behave the same way.
	 */
	public void setDayofweek(int newDayofweek) {setMember("v_dayofweek", newDayofweek);}
	
	//  day name of the event date 
	public java.lang.String getDayname() {return getString("v_dayname");}
	public void setDayname(java.lang.String newDayname) {setMember("v_dayname", newDayname);}
	
	//  week of the event date
	public int getWeekid() {return getInt("v_weekid");}
	public void setWeekid(int newWeekid) {setMember("v_weekid", newWeekid);}
	
	//  week name of the event date
	public java.lang.String getWeekname() {return getString("v_weekname");}
	public void setWeekname(java.lang.String newWeekname) {setMember("v_weekname", newWeekname);}
	
	//  month of the event date
	public int getMonthid() {return getInt("v_monthid");}
	public void setMonthid(int newMonthid) {setMember("v_monthid", newMonthid);}
	
	//  month name of the event date
	public java.lang.String getMonthname() {return getString("v_monthname");}
	public void setMonthname(java.lang.String newMonthname) {setMember("v_monthname", newMonthname);}
	
	//  quarter id of the event date
	public int getQuarterid() {return getInt("v_quarterid");}
	public void setQuarterid(int newQuarterid) {setMember("v_quarterid", newQuarterid);}
	
	//  quarter name of the event date
	public java.lang.String getQuartername() {return getString("v_quartername");}
	public void setQuartername(java.lang.String newQuartername) {setMember("v_quartername", newQuartername);}
	
	//  year id of the event date
	public int getYearid() {return getInt("v_yearid");}
	public void setYearid(int newYearid) {setMember("v_yearid", newYearid);}
	
	//  the day before event date
	public java.sql.Date getYesterday() {return getDate("v_yesterday");}
	public void setYesterday(java.sql.Date newYesterday) {setMember("v_yesterday", newYesterday);}
	
	//  pastday of the event date -1
	public java.sql.Date getPastdate1() {return getDate("v_pastdate1");}
	public void setPastdate1(java.sql.Date newPastdate1) {setMember("v_pastdate1", newPastdate1);}
	
	//  pastday of the event date -2
	public java.sql.Date getPastdate2() {return getDate("v_pastdate2");}
	public void setPastdate2(java.sql.Date newPastdate2) {setMember("v_pastdate2", newPastdate2);}
	
	//  pastday of the event date -3
	public java.sql.Date getPastdate3() {return getDate("v_pastdate3");}
	public void setPastdate3(java.sql.Date newPastdate3) {setMember("v_pastdate3", newPastdate3);}
	
	//  pastday of the event date -4
	public java.sql.Date getPastdate4() {return getDate("v_pastdate4");}
	public void setPastdate4(java.sql.Date newPastdate4) {setMember("v_pastdate4", newPastdate4);}
	
	//  pastday of the event date -5
	public java.sql.Date getPastdate5() {return getDate("v_pastdate5");}
	public void setPastdate5(java.sql.Date newPastdate5) {setMember("v_pastdate5", newPastdate5);}
	
	//  due date 1
	public java.sql.Date getDuedate1() {return getDate("v_duedate1");}
	public void setDuedate1(java.sql.Date newDuedate1) {setMember("v_duedate1", newDuedate1);}
	
	//  due date 2
	public java.sql.Date getDuedate2() {return getDate("v_duedate2");}
	public void setDuedate2(java.sql.Date newDuedate2) {setMember("v_duedate2", newDuedate2);}
	
	//  due date 3
	public java.sql.Date getDuedate3() {return getDate("v_duedate3");}
	public void setDuedate3(java.sql.Date newDuedate3) {setMember("v_duedate3", newDuedate3);}
	
	//  due date 4
	public java.sql.Date getDuedate4() {return getDate("v_duedate4");}
	public void setDuedate4(java.sql.Date newDuedate4) {setMember("v_duedate4", newDuedate4);}
	
	//  due date 5
	public java.sql.Date getDuedate5() {return getDate("v_duedate5");}
	public void setDuedate5(java.sql.Date newDuedate5) {setMember("v_duedate5", newDuedate5);}
	
    /**
     * fetch result of a SQL Query
     */
    @Override
    public void fetchResult(java.sql.ResultSet rs)
        throws java.sql.SQLException {
      // The base row handling runs before the 21 columns are copied in.
      super.fetchResult(rs);
      // Columns are read by label, so the query must select all 21. A missing label makes the JDBC
      // getter throw SQLException part-way, and later keys are then not set by this call.
      setTransdate(rs.getDate("v_transdate"));
      setDayofweek(rs.getInt("v_dayofweek"));
      setDayname(rs.getString("v_dayname"));
      setWeekid(rs.getInt("v_weekid"));
      setWeekname(rs.getString("v_weekname"));
      setMonthid(rs.getInt("v_monthid"));
      setMonthname(rs.getString("v_monthname"));
      setQuarterid(rs.getInt("v_quarterid"));
      setQuartername(rs.getString("v_quartername"));
      setYearid(rs.getInt("v_yearid"));
      setYesterday(rs.getDate("v_yesterday"));
      setPastdate1(rs.getDate("v_pastdate1"));
      setPastdate2(rs.getDate("v_pastdate2"));
      setPastdate3(rs.getDate("v_pastdate3"));
      setPastdate4(rs.getDate("v_pastdate4"));
      setPastdate5(rs.getDate("v_pastdate5"));
      setDuedate1(rs.getDate("v_duedate1"));
      setDuedate2(rs.getDate("v_duedate2"));
      setDuedate3(rs.getDate("v_duedate3"));
      setDuedate4(rs.getDate("v_duedate4"));
      setDuedate5(rs.getDate("v_duedate5"));
    }
    
    /**
    * assign parameters to SQL Statement
    */
    protected void assignParameters(com.fs.bean.misc.ExecuteStatement sql) throws java.lang.Exception {
    	// A null statement makes the method return without binding any parameter.
    	if (sql == null) return;
  	    // Parameters are bound under the same key strings as the schema, each taking its value
  	    // from the matching getter. SMALLINT columns are passed as the int their getter returns,
  	    // and DATE columns as a java.sql.Date that may be null.
  	    sql.setParameter("v_transdate", getTransdate());
  	    sql.setParameter("v_dayofweek", getDayofweek());
  	    sql.setParameter("v_dayname", getDayname());
  	    sql.setParameter("v_weekid", getWeekid());
  	    sql.setParameter("v_weekname", getWeekname());
  	    sql.setParameter("v_monthid", getMonthid());
  	    sql.setParameter("v_monthname", getMonthname());
  	    sql.setParameter("v_quarterid", getQuarterid());
  	    sql.setParameter("v_quartername", getQuartername());
  	    sql.setParameter("v_yearid", getYearid());
  	    sql.setParameter("v_yesterday", getYesterday());
  	    sql.setParameter("v_pastdate1", getPastdate1());
  	    sql.setParameter("v_pastdate2", getPastdate2());
  	    sql.setParameter("v_pastdate3", getPastdate3());
  	    sql.setParameter("v_pastdate4", getPastdate4());
  	    sql.setParameter("v_pastdate5", getPastdate5());
  	    sql.setParameter("v_duedate1", getDuedate1());
  	    sql.setParameter("v_duedate2", getDuedate2());
  	    sql.setParameter("v_duedate3", getDuedate3());
  	    sql.setParameter("v_duedate4", getDuedate4());
  	    sql.setParameter("v_duedate5", getDuedate5());
    }

    /**
     * Writes this bean's current values as one new row and returns the update count. The statement
     * is created first, then every parameter is bound, and only then is it executed. Exceptions
     * from any step pass to the caller unchanged.
     */
    @Override
    public int insert(java.sql.Connection connection) throws java.lang.Exception {
      // createQueryForInsert is inherited from BeanTable. The statement it returns is what
      // assignParameters fills.
      com.fs.bean.misc.ExecuteStatement sql = createQueryForInsert(connection);
      assignParameters(sql);
      // Executes on the same connection used to build the statement and returns its update count
      // as the result of insert.
      return sql.executeUpdate(connection);
    }
}
