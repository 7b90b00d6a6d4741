/*
 * Maps a row of the vtcountry table onto a bean that keeps its three CHAR or VARCHAR column values
 * in the BeanTable store by name. fetchResult copies a result-set row in through the setters.
 * insert builds the base class insert statement, binds the three values through assignParameters
 * and executes it.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

public class VTCOUNTRYContent  extends BeanTable 
{
    @Override
    protected void initialize()
    {
		super.initialize();
		
		this.setTable("vtcountry");

		this.addSchema("v_countrycode",Types.CHAR);
		this.addSchema("v_ecountryname",Types.VARCHAR);
		this.addSchema("v_lcountryname",Types.VARCHAR);
    }

    public String getCountrycode()
    {
		return this.getString("v_countrycode");
    }

    public void setCountrycode(String newCountrycode)
    {
		this.setMember("v_countrycode", newCountrycode);
    }
			
    public String getEcountryname()
    {
		return this.getString("v_ecountryname");
    }

    public void setEcountryname(String newEcountryname)
    {
		this.setMember("v_ecountryname", newEcountryname);
    }
			
    public String getLcountryname()
    {
		return this.getString("v_lcountryname");
    }

    public void setLcountryname(String newLcountryname)
    {
		this.setMember("v_lcountryname", newLcountryname);
    }
			
    @Override
	public void fetchResult(ResultSet rs) throws java.sql.SQLException
    {
		super.fetchResult(rs);
		
		// A NULL column arrives as null through getString. Each label must match a column name in
		// the query, or SQLException is thrown.
		this.setCountrycode(rs.getString("v_countrycode"));
		this.setEcountryname(rs.getString("v_ecountryname"));
		this.setLcountryname(rs.getString("v_lcountryname"));
    }
	
	protected void assignParameters(ExecuteStatement sql) throws Exception
    {
		if(sql == null)
	    	return;
		sql.setParameter("v_countrycode", this.getCountrycode());
		sql.setParameter("v_ecountryname", this.getEcountryname());
		sql.setParameter("v_lcountryname", this.getLcountryname());
    }
	
    @Override
	public int insert(Connection connection) throws Exception
    {
		// The returned int is whatever executeUpdate reports for this statement on the given
		// connection.
		ExecuteStatement sql = this.createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
    }
}
