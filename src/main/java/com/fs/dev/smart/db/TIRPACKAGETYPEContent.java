/*
 * Maps one row of the tirpackagetype table onto a bean: an effective and an end date, a package
 * type, an interest type, a description and ten numbered pairs of a day count and an interest
 * rate. initialize registers each column name with its JDBC type, and every accessor reads or
 * writes the stored value under that same name, so a name must match in addSchema, the accessors,
 * fetchResult and assignParameters. fetchResult fills the bean from a result row through the
 * setters, and insert builds an insert statement, binds the current values through
 * assignParameters and runs it.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class TIRPACKAGETYPEContent extends BeanTable {

     /**
      * Sets the table name and registers all 25 columns before applyDefault runs. A new column
      * also needs a getter, a setter, a line in fetchResult and a line in assignParameters,
      * because each of those spells out the names by hand.
      */
     protected void initialize(){
	super.initialize();
	setTable("tirpackagetype");

    addSchema("s_effdate", Types.DATE);
	addSchema("s_enddate", Types.DATE);
	addSchema("s_packagetype", Types.CHAR);
	addSchema("s_inttype", Types.VARCHAR);
	addSchema("s_description", Types.VARCHAR);
	// The ten day and rate pairs are numbered 1 to 10. The bean carries SMALLINT day columns as
	// Java int and DECIMAL rate columns as BigDecimal.
	addSchema("s_day1", Types.SMALLINT);
	addSchema("s_intrate1", Types.DECIMAL);
	addSchema("s_day2", Types.SMALLINT);
	addSchema("s_intrate2", Types.DECIMAL);
	addSchema("s_day3", Types.SMALLINT);
	addSchema("s_intrate3", Types.DECIMAL);
	addSchema("s_day4", Types.SMALLINT);
	addSchema("s_intrate4", Types.DECIMAL);
	addSchema("s_day5", Types.SMALLINT);
	addSchema("s_intrate5", Types.DECIMAL);
	addSchema("s_day6", Types.SMALLINT);
	addSchema("s_intrate6", Types.DECIMAL);
	addSchema("s_day7", Types.SMALLINT);
	addSchema("s_intrate7", Types.DECIMAL);
	addSchema("s_day8", Types.SMALLINT);
	addSchema("s_intrate8", Types.DECIMAL);
	addSchema("s_day9", Types.SMALLINT);
	addSchema("s_intrate9", Types.DECIMAL);
	addSchema("s_day10", Types.SMALLINT);
	addSchema("s_intrate10", Types.DECIMAL);
	
	// Runs after every addSchema call, so it sees the full column list.
	applyDefault();
    }	 





	public Date getEffdate()
	{
		return getDate("s_effdate");
	}

	public void setEffdate(Date newEffdate)
	{
		setMember("s_effdate", newEffdate);
	}

	public Date getEnddate()
	{
		return getDate("s_enddate");
	}

	public void setEnddate(Date newEnddate)
	{
		setMember("s_enddate", newEnddate);
	}

	public String getPackagetype()
	{
		return getString("s_packagetype");
	}

	public void setPackagetype(String newPackagetype)
	{
		setMember("s_packagetype", newPackagetype);
	}

	public String getInttype()
	{
		return getString("s_inttype");
	}

	public void setInttype(String newInttype)
	{
		setMember("s_inttype", newInttype);
	}

	public String getDescription()
	{
		return getString("s_description");
	}

	public void setDescription(String newDescription)
	{
		setMember("s_description", newDescription);
	}

	/**
	 * Returns a primitive int, so through this getter a caller cannot tell an unset day from a day
	 * of 0.
	 */
	public int getDay1()
	{
		return getInt("s_day1");
	}

	public void setDay1(int newDay1)
	{
		setMember("s_day1", newDay1);
	}

	public BigDecimal getIntrate1()
	{
		return getBigDecimal("s_intrate1");
	}

	public void setIntrate1(BigDecimal newIntrate1)
	{
		setMember("s_intrate1", newIntrate1);
	}

	public int getDay2()
	{
		return getInt("s_day2");
	}

	public void setDay2(int newDay2)
	{
		setMember("s_day2", newDay2);
	}

	public BigDecimal getIntrate2()
	{
		return getBigDecimal("s_intrate2");
	}

	public void setIntrate2(BigDecimal newIntrate2)
	{
		setMember("s_intrate2", newIntrate2);
	}

	public int getDay3()
	{
		return getInt("s_day3");
	}

	public void setDay3(int newDay3)
	{
		setMember("s_day3", newDay3);
	}

	public BigDecimal getIntrate3()
	{
		return getBigDecimal("s_intrate3");
	}

	public void setIntrate3(BigDecimal newIntrate3)
	{
		setMember("s_intrate3", newIntrate3);
	}

	public int getDay4()
	{
		return getInt("s_day4");
	}

	public void setDay4(int newDay4)
	{
		setMember("s_day4", newDay4);
	}

	public BigDecimal getIntrate4()
	{
		return getBigDecimal("s_intrate4");
	}

	public void setIntrate4(BigDecimal newIntrate4)
	{
		setMember("s_intrate4", newIntrate4);
	}

	public int getDay5()
	{
		return getInt("s_day5");
	}

	public void setDay5(int newDay5)
	{
		setMember("s_day5", newDay5);
	}

	public BigDecimal getIntrate5()
	{
		return getBigDecimal("s_intrate5");
	}

	public void setIntrate5(BigDecimal newIntrate5)
	{
		setMember("s_intrate5", newIntrate5);
	}

	public int getDay6()
	{
		return getInt("s_day6");
	}

	public void setDay6(int newDay6)
	{
		setMember("s_day6", newDay6);
	}

	public BigDecimal getIntrate6()
	{
		return getBigDecimal("s_intrate6");
	}

	public void setIntrate6(BigDecimal newIntrate6)
	{
		setMember("s_intrate6", newIntrate6);
	}

	public int getDay7()
	{
		return getInt("s_day7");
	}

	public void setDay7(int newDay7)
	{
		setMember("s_day7", newDay7);
	}

	public BigDecimal getIntrate7()
	{
		return getBigDecimal("s_intrate7");
	}

	public void setIntrate7(BigDecimal newIntrate7)
	{
		setMember("s_intrate7", newIntrate7);
	}

	public int getDay8()
	{
		return getInt("s_day8");
	}

	public void setDay8(int newDay8)
	{
		setMember("s_day8", newDay8);
	}

	public BigDecimal getIntrate8()
	{
		return getBigDecimal("s_intrate8");
	}

	public void setIntrate8(BigDecimal newIntrate8)
	{
		setMember("s_intrate8", newIntrate8);
	}

	public int getDay9()
	{
		return getInt("s_day9");
	}

	public void setDay9(int newDay9)
	{
		setMember("s_day9", newDay9);
	}

	public BigDecimal getIntrate9()
	{
		return getBigDecimal("s_intrate9");
	}

	public void setIntrate9(BigDecimal newIntrate9)
	{
		setMember("s_intrate9", newIntrate9);
	}

	public int getDay10()
	{
		return getInt("s_day10");
	}

	public void setDay10(int newDay10)
	{
		setMember("s_day10", newDay10);
	}

	public BigDecimal getIntrate10()
	{
		return getBigDecimal("s_intrate10");
	}

	public void setIntrate10(BigDecimal newIntrate10)
	{
		setMember("s_intrate10", newIntrate10);
	}

/**
 * Copies the current row of rs into the bean. The caller must already have rs on a row. Columns
 * are read by name, so their order in the query does not matter.
 */
public void fetchResult(ResultSet rs) throws SQLException
{
super.fetchResult(rs);		
		// rs.getDate returns null for a SQL NULL, so an absent date is stored as null.
		setEffdate(rs.getDate("s_effdate"));
		setEnddate(rs.getDate("s_enddate"));
		setPackagetype(rs.getString("s_packagetype"));
		setInttype(rs.getString("s_inttype"));
		setDescription(rs.getString("s_description"));
		// rs.getInt returns 0 for a SQL NULL, so a missing s_day1 becomes day 0 here, not null;
		// the same holds for every day column below.
		setDay1(rs.getInt("s_day1"));
		// Each rate is read as text and passed to stringToBigDecimal, so that conversion decides
		// how a NULL or oddly formatted rate ends up in the bean.
		setIntrate1(stringToBigDecimal(rs.getString("s_intrate1")));
		setDay2(rs.getInt("s_day2"));
		setIntrate2(stringToBigDecimal(rs.getString("s_intrate2")));
		setDay3(rs.getInt("s_day3"));
		setIntrate3(stringToBigDecimal(rs.getString("s_intrate3")));
		setDay4(rs.getInt("s_day4"));
		setIntrate4(stringToBigDecimal(rs.getString("s_intrate4")));
		setDay5(rs.getInt("s_day5"));
		setIntrate5(stringToBigDecimal(rs.getString("s_intrate5")));
		setDay6(rs.getInt("s_day6"));
		setIntrate6(stringToBigDecimal(rs.getString("s_intrate6")));
		setDay7(rs.getInt("s_day7"));
		setIntrate7(stringToBigDecimal(rs.getString("s_intrate7")));
		setDay8(rs.getInt("s_day8"));
		setIntrate8(stringToBigDecimal(rs.getString("s_intrate8")));
		setDay9(rs.getInt("s_day9"));
		setIntrate9(stringToBigDecimal(rs.getString("s_intrate9")));
		setDay10(rs.getInt("s_day10"));
		setIntrate10(stringToBigDecimal(rs.getString("s_intrate10")));
	
}

/**
 * Binds all 25 columns by name from the getters, so the statement receives whatever the bean
 * currently holds.
 */
protected void assignParameters(ExecuteStatement sql) throws Exception
{
	// A null statement gets no parameters, and the method returns at once.
	if (sql == null)
	   {
		return;
		}	

		sql.setParameter("s_effdate", getEffdate());
		sql.setParameter("s_enddate", getEnddate());
		sql.setParameter("s_packagetype", getPackagetype());
		sql.setParameter("s_inttype", getInttype());
		sql.setParameter("s_description", getDescription());
		// Day values reach setParameter as primitive int, so a day that was NULL in a fetched row
		// is passed on as the number 0.
		sql.setParameter("s_day1", getDay1());
		sql.setParameter("s_intrate1", getIntrate1());
		sql.setParameter("s_day2", getDay2());
		sql.setParameter("s_intrate2", getIntrate2());
		sql.setParameter("s_day3", getDay3());
		sql.setParameter("s_intrate3", getIntrate3());
		sql.setParameter("s_day4", getDay4());
		sql.setParameter("s_intrate4", getIntrate4());
		sql.setParameter("s_day5", getDay5());
		sql.setParameter("s_intrate5", getIntrate5());
		sql.setParameter("s_day6", getDay6());
		sql.setParameter("s_intrate6", getIntrate6());
		sql.setParameter("s_day7", getDay7());
		sql.setParameter("s_intrate7", getIntrate7());
		sql.setParameter("s_day8", getDay8());
		sql.setParameter("s_intrate8", getIntrate8());
		sql.setParameter("s_day9", getDay9());
		sql.setParameter("s_intrate9", getIntrate9());
		sql.setParameter("s_day10", getDay10());
		sql.setParameter("s_intrate10", getIntrate10());

}

/**
 * Adds the bean as a new row. The statement is built first, filled by assignParameters, then
 * executed, and the count from executeUpdate is returned as is.
 */
public int insert(Connection connection) throws Exception
{
	ExecuteStatement sql = createQueryForInsert(connection);
	assignParameters(sql);
	return sql.executeUpdate(connection);
}
}
