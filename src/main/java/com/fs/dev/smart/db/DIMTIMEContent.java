/*
 * Maps one row of the dim_time table: a transaction date with its day, week, month, quarter and
 * year numbers and names, plus a yesterday date and the pastdate1 to pastdate5 and duedate0 to
 * duedate5 dates. initialize registers the columns, the typed accessors read and write the value
 * stored under each column name, fetchResult loads them from a ResultSet row, and insert writes
 * them back. For insert the statement is built first, assignParameters then binds every member by
 * column name, and only after that is the update executed.
 */
package com.fs.dev.smart.db;

public class DIMTIMEContent
    extends com.fs.bean.ctrl.BeanTable
                 {

  /**
   * Each column name given to addSchema is reused verbatim by the accessors, fetchResult and
   * assignParameters; adding a column means touching all four places, or it is registered but
   * never loaded or bound.
   */
  protected void initialize(){
  super.initialize();

  setTable("dim_time");

  addSchema( "transdate", java.sql.Types.DATE );
  // SMALLINT columns are exposed as Java int, so the setters accept values wider than a short even
  // though the column type is SMALLINT.
  addSchema( "dayofweek", java.sql.Types.SMALLINT );
  addSchema( "dayname", java.sql.Types.VARCHAR );
  addSchema( "weekid", java.sql.Types.SMALLINT );
  addSchema( "weekname", java.sql.Types.VARCHAR );
  addSchema( "monthid", java.sql.Types.SMALLINT );
  addSchema( "monthname", java.sql.Types.VARCHAR );
  addSchema( "quarterid", java.sql.Types.SMALLINT );
  addSchema( "quartername", java.sql.Types.VARCHAR );
  addSchema( "yearid", java.sql.Types.SMALLINT );
  // yesterday, pastdate1 to pastdate5 and duedate0 to duedate5 are separate DATE columns handled
  // one by one rather than as a list, so their count is fixed by this schema.
  addSchema( "yesterday", java.sql.Types.DATE );
  addSchema( "pastdate1", java.sql.Types.DATE );
  addSchema( "pastdate2", java.sql.Types.DATE );
  addSchema( "pastdate3", java.sql.Types.DATE );
  addSchema( "pastdate4", java.sql.Types.DATE );
  addSchema( "pastdate5", java.sql.Types.DATE );
  addSchema( "duedate0", java.sql.Types.DATE );
  addSchema( "duedate1", java.sql.Types.DATE );
  addSchema( "duedate2", java.sql.Types.DATE );
  addSchema( "duedate3", java.sql.Types.DATE );
  addSchema( "duedate4", java.sql.Types.DATE );
  addSchema( "duedate5", java.sql.Types.DATE );
  }


//transdate DATE
  public java.sql.Date getTransdate(){
    return getDate("transdate");
  }
  public void setTransdate(java.sql.Date newTransdate){
    setMember("transdate",newTransdate);
  }
//dayofweek SMALLINT
  public int getDayofweek(){
    return getInt("dayofweek");
  }
  public void setDayofweek(int newDayofweek){
    setMember("dayofweek",newDayofweek);
  }
//dayname VARCHAR
  public String getDayname(){
    return getString("dayname");
  }
  public void setDayname(String newDayname){
    setMember("dayname",newDayname);
  }
//weekid SMALLINT
  public int getWeekid(){
    return getInt("weekid");
  }
  public void setWeekid(int newWeekid){
    setMember("weekid",newWeekid);
  }
//weekname VARCHAR
  public String getWeekname(){
    return getString("weekname");
  }
  public void setWeekname(String newWeekname){
    setMember("weekname",newWeekname);
  }
//monthid SMALLINT
  public int getMonthid(){
    return getInt("monthid");
  }
  public void setMonthid(int newMonthid){
    setMember("monthid",newMonthid);
  }
//monthname VARCHAR
  public String getMonthname(){
    return getString("monthname");
  }
  public void setMonthname(String newMonthname){
    setMember("monthname",newMonthname);
  }
//quarterid SMALLINT
  public int getQuarterid(){
    return getInt("quarterid");
  }
  public void setQuarterid(int newQuarterid){
    setMember("quarterid",newQuarterid);
  }
//quartername VARCHAR
  public String getQuartername(){
    return getString("quartername");
  }
  public void setQuartername(String newQuartername){
    setMember("quartername",newQuartername);
  }
//yearid SMALLINT
  public int getYearid(){
    return getInt("yearid");
  }
  public void setYearid(int newYearid){
    setMember("yearid",newYearid);
  }
//yesterday DATE
  public java.sql.Date getYesterday(){
    return getDate("yesterday");
  }
  public void setYesterday(java.sql.Date newYesterday){
    setMember("yesterday",newYesterday);
  }
//pastdate1 DATE
  public java.sql.Date getPastdate1(){
    return getDate("pastdate1");
  }
  public void setPastdate1(java.sql.Date newPastdate1){
    setMember("pastdate1",newPastdate1);
  }
//pastdate2 DATE
  public java.sql.Date getPastdate2(){
    return getDate("pastdate2");
  }
  public void setPastdate2(java.sql.Date newPastdate2){
    setMember("pastdate2",newPastdate2);
  }
//pastdate3 DATE
  public java.sql.Date getPastdate3(){
    return getDate("pastdate3");
  }
  public void setPastdate3(java.sql.Date newPastdate3){
    setMember("pastdate3",newPastdate3);
  }
//pastdate4 DATE
  public java.sql.Date getPastdate4(){
    return getDate("pastdate4");
  }
  public void setPastdate4(java.sql.Date newPastdate4){
    setMember("pastdate4",newPastdate4);
  }
//pastdate5 DATE
  public java.sql.Date getPastdate5(){
    return getDate("pastdate5");
  }
  public void setPastdate5(java.sql.Date newPastdate5){
    setMember("pastdate5",newPastdate5);
  }
//duedate0 DATE
  public java.sql.Date getDuedate0(){
    return getDate("duedate0");
  }
  public void setDuedate0(java.sql.Date newDuedate0){
    setMember("duedate0",newDuedate0);
  }
//duedate1 DATE
  public java.sql.Date getDuedate1(){
    return getDate("duedate1");
  }
  public void setDuedate1(java.sql.Date newDuedate1){
    setMember("duedate1",newDuedate1);
  }
//duedate2 DATE
  public java.sql.Date getDuedate2(){
    return getDate("duedate2");
  }
  public void setDuedate2(java.sql.Date newDuedate2){
    setMember("duedate2",newDuedate2);
  }
//duedate3 DATE
  public java.sql.Date getDuedate3(){
    return getDate("duedate3");
  }
  public void setDuedate3(java.sql.Date newDuedate3){
    setMember("duedate3",newDuedate3);
  }
//duedate4 DATE
  public java.sql.Date getDuedate4(){
    return getDate("duedate4");
  }
  public void setDuedate4(java.sql.Date newDuedate4){
    setMember("duedate4",newDuedate4);
  }
//duedate5 DATE
  public java.sql.Date getDuedate5(){
    return getDate("duedate5");
  }
  public void setDuedate5(java.sql.Date newDuedate5){
    setMember("duedate5",newDuedate5);
  }




/**
 * Copies the current row, so the caller must already have positioned the cursor with next().
 * SMALLINT columns are read with ResultSet.getInt, which returns 0 for SQL NULL, so a row whose
 * weekid is NULL ends with getWeekid() == 0; DATE and VARCHAR columns keep NULL as null instead. A
 * column absent from the query makes the named lookup throw SQLException, and members set before
 * it have already changed.
 */
public void fetchResult( java.sql.ResultSet rs )
       throws java.sql.SQLException{
  super.fetchResult(rs);



            setTransdate( rs.getDate("transdate") );

            setDayofweek( rs.getInt("dayofweek") );

            setDayname( rs.getString("dayname") );

            setWeekid( rs.getInt("weekid") );

            setWeekname( rs.getString("weekname") );

            setMonthid( rs.getInt("monthid") );

            setMonthname( rs.getString("monthname") );

            setQuarterid( rs.getInt("quarterid") );

            setQuartername( rs.getString("quartername") );

            setYearid( rs.getInt("yearid") );

            setYesterday( rs.getDate("yesterday") );

            setPastdate1( rs.getDate("pastdate1") );

            setPastdate2( rs.getDate("pastdate2") );

            setPastdate3( rs.getDate("pastdate3") );

            setPastdate4( rs.getDate("pastdate4") );

            setPastdate5( rs.getDate("pastdate5") );

            setDuedate0( rs.getDate("duedate0") );

            setDuedate1( rs.getDate("duedate1") );

            setDuedate2( rs.getDate("duedate2") );

            setDuedate3( rs.getDate("duedate3") );

            setDuedate4( rs.getDate("duedate4") );

            setDuedate5( rs.getDate("duedate5") );



}




  /**
   * Binds all twenty-two members as named parameters under the same names the schema uses. A null
   * statement makes this a no-op. The int members are passed as their current numbers, so a value
   * loaded as 0 from a NULL column is passed as 0 here.
   */
  protected void assignParameters(com.fs.bean.misc.ExecuteStatement sql)
                            throws Exception{
    if ( sql == null ) return;

        sql.setParameter("transdate",getTransdate());

        sql.setParameter("dayofweek",getDayofweek());

        sql.setParameter("dayname",getDayname());

        sql.setParameter("weekid",getWeekid());

        sql.setParameter("weekname",getWeekname());

        sql.setParameter("monthid",getMonthid());

        sql.setParameter("monthname",getMonthname());

        sql.setParameter("quarterid",getQuarterid());

        sql.setParameter("quartername",getQuartername());

        sql.setParameter("yearid",getYearid());

        sql.setParameter("yesterday",getYesterday());

        sql.setParameter("pastdate1",getPastdate1());

        sql.setParameter("pastdate2",getPastdate2());

        sql.setParameter("pastdate3",getPastdate3());

        sql.setParameter("pastdate4",getPastdate4());

        sql.setParameter("pastdate5",getPastdate5());

        sql.setParameter("duedate0",getDuedate0());

        sql.setParameter("duedate1",getDuedate1());

        sql.setParameter("duedate2",getDuedate2());

        sql.setParameter("duedate3",getDuedate3());

        sql.setParameter("duedate4",getDuedate4());

        sql.setParameter("duedate5",getDuedate5());


  }

  /**
   * Builds the insert statement for this table from the connection, binds this object's members
   * into it, and runs it on the same connection. The binding step sits between building and
   * executing so the update carries the current member values; the return is the count
   * executeUpdate reports.
   */
  public int insert( java.sql.Connection connection )
      throws Exception{
  com.fs.bean.misc.ExecuteStatement sql = createQueryForInsert(connection);

  assignParameters(sql);

  return sql.executeUpdate(connection);
  }


}
