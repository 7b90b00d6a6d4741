/*
 * Maps one row of the vtbranch table onto a bean that keeps its values in the inherited BeanTable
 * store, keyed by column name, rather than in Java fields. initialize registers the table name and
 * nineteen columns with their JDBC types. The typed getters and setters read and write those named
 * members, fetchResult copies a result-set row into them, and assignParameters hands them to the
 * insert statement. The column name strings must match in all of these places, so adding or
 * renaming a column means changing initialize, the accessor pair, fetchResult and assignParameters
 * together.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

public class VTBRANCHContent  extends BeanTable 
{
    @Override
    protected void initialize()
    {
		// The base class setup runs before this class names its table and columns, so anything it
		// prepares is already in place when the schema entries below are added.
		super.initialize();
		
		// The table name is a plain string handed to the base class; it has to match the database
		// table that actually holds the v_ columns registered below.
		this.setTable("vtbranch");

		// Each addSchema call pairs a column name with a java.sql.Types code. Every column here is
		// CHAR or VARCHAR, which is why every accessor below takes and returns String.
		this.addSchema("v_branch",Types.CHAR);
		this.addSchema("v_ebranchname",Types.VARCHAR);
		this.addSchema("v_lbranchname",Types.VARCHAR);
		this.addSchema("v_headflag",Types.CHAR);
		this.addSchema("v_activeflag",Types.CHAR);
		this.addSchema("v_addr",Types.VARCHAR);
		this.addSchema("v_street",Types.VARCHAR);
		this.addSchema("v_subdistcode",Types.CHAR);
		this.addSchema("v_districtcode",Types.CHAR);
		this.addSchema("v_zipcode",Types.CHAR);
		this.addSchema("v_citycode",Types.CHAR);
		this.addSchema("v_statecode",Types.CHAR);
		this.addSchema("v_countrycode",Types.CHAR);
		this.addSchema("v_telno1",Types.VARCHAR);
		this.addSchema("v_telno2",Types.VARCHAR);
		this.addSchema("v_faxno1",Types.VARCHAR);
		this.addSchema("v_faxno2",Types.VARCHAR);
		this.addSchema("v_email",Types.VARCHAR);
		this.addSchema("v_picmap",Types.VARCHAR);
    }

    /**
     * Each getter reads the member stored under its column name through getString, and each setter
     * stores the new value with setMember. The accessors hold no state of their own, so the bean's
     * state is whatever the base store holds under these names.
     */
    public String getBranch()
    {
		return this.getString("v_branch");
    }

    public void setBranch(String newBranch)
    {
		this.setMember("v_branch", newBranch);
    }
			
    public String getEbranchname()
    {
		return this.getString("v_ebranchname");
    }

    public void setEbranchname(String newEbranchname)
    {
		this.setMember("v_ebranchname", newEbranchname);
    }
			
    public String getLbranchname()
    {
		return this.getString("v_lbranchname");
    }

    public void setLbranchname(String newLbranchname)
    {
		this.setMember("v_lbranchname", newLbranchname);
    }
			
    public String getHeadflag()
    {
		return this.getString("v_headflag");
    }

    public void setHeadflag(String newHeadflag)
    {
		this.setMember("v_headflag", newHeadflag);
    }
			
    public String getActiveflag()
    {
		return this.getString("v_activeflag");
    }

    public void setActiveflag(String newActiveflag)
    {
		this.setMember("v_activeflag", newActiveflag);
    }
			
    public String getAddr()
    {
		return this.getString("v_addr");
    }

    public void setAddr(String newAddr)
    {
		this.setMember("v_addr", newAddr);
    }
			
    public String getStreet()
    {
		return this.getString("v_street");
    }

    public void setStreet(String newStreet)
    {
		this.setMember("v_street", newStreet);
    }
			
    public String getSubdistcode()
    {
		return this.getString("v_subdistcode");
    }

    public void setSubdistcode(String newSubdistcode)
    {
		this.setMember("v_subdistcode", newSubdistcode);
    }
			
    public String getDistrictcode()
    {
		return this.getString("v_districtcode");
    }

    public void setDistrictcode(String newDistrictcode)
    {
		this.setMember("v_districtcode", newDistrictcode);
    }
			
    public String getZipcode()
    {
		return this.getString("v_zipcode");
    }

    public void setZipcode(String newZipcode)
    {
		this.setMember("v_zipcode", newZipcode);
    }
			
    public String getCitycode()
    {
		return this.getString("v_citycode");
    }

    public void setCitycode(String newCitycode)
    {
		this.setMember("v_citycode", newCitycode);
    }
			
    public String getStatecode()
    {
		return this.getString("v_statecode");
    }

    public void setStatecode(String newStatecode)
    {
		this.setMember("v_statecode", newStatecode);
    }
			
    public String getCountrycode()
    {
		return this.getString("v_countrycode");
    }

    public void setCountrycode(String newCountrycode)
    {
		this.setMember("v_countrycode", newCountrycode);
    }
			
    public String getTelno1()
    {
		return this.getString("v_telno1");
    }

    public void setTelno1(String newTelno1)
    {
		this.setMember("v_telno1", newTelno1);
    }
			
    public String getTelno2()
    {
		return this.getString("v_telno2");
    }

    public void setTelno2(String newTelno2)
    {
		this.setMember("v_telno2", newTelno2);
    }
			
    public String getFaxno1()
    {
		return this.getString("v_faxno1");
    }

    public void setFaxno1(String newFaxno1)
    {
		this.setMember("v_faxno1", newFaxno1);
    }
			
    public String getFaxno2()
    {
		return this.getString("v_faxno2");
    }

    public void setFaxno2(String newFaxno2)
    {
		this.setMember("v_faxno2", newFaxno2);
    }
			
    public String getEmail()
    {
		return this.getString("v_email");
    }

    public void setEmail(String newEmail)
    {
		this.setMember("v_email", newEmail);
    }
			
    public String getPicmap()
    {
		return this.getString("v_picmap");
    }

    public void setPicmap(String newPicmap)
    {
		this.setMember("v_picmap", newPicmap);
    }
			
    @Override
	public void fetchResult(ResultSet rs) throws java.sql.SQLException
    {
		// The base class fetchResult runs first. The setters below then assign this row's columns,
		// so the nineteen values end up coming from rs whatever the base call stored for them.
		super.fetchResult(rs);
		
		// ResultSet.getString returns null for an SQL NULL, so an empty column reaches the bean as
		// null, not as an empty string. Columns are read by label, so a label missing from the
		// query's select list makes getString throw SQLException.
		this.setBranch(rs.getString("v_branch"));
		this.setEbranchname(rs.getString("v_ebranchname"));
		this.setLbranchname(rs.getString("v_lbranchname"));
		this.setHeadflag(rs.getString("v_headflag"));
		this.setActiveflag(rs.getString("v_activeflag"));
		this.setAddr(rs.getString("v_addr"));
		this.setStreet(rs.getString("v_street"));
		this.setSubdistcode(rs.getString("v_subdistcode"));
		this.setDistrictcode(rs.getString("v_districtcode"));
		this.setZipcode(rs.getString("v_zipcode"));
		this.setCitycode(rs.getString("v_citycode"));
		this.setStatecode(rs.getString("v_statecode"));
		this.setCountrycode(rs.getString("v_countrycode"));
		this.setTelno1(rs.getString("v_telno1"));
		this.setTelno2(rs.getString("v_telno2"));
		this.setFaxno1(rs.getString("v_faxno1"));
		this.setFaxno2(rs.getString("v_faxno2"));
		this.setEmail(rs.getString("v_email"));
		this.setPicmap(rs.getString("v_picmap"));
    }
	
	/**
	 * Binds each member as a named parameter on the given statement, using the same names as the
	 * schema, with values read through the getters at call time. A null statement is ignored and
	 * nothing is bound.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception
    {
		if(sql == null)
	    	return;
		sql.setParameter("v_branch", this.getBranch());
		sql.setParameter("v_ebranchname", this.getEbranchname());
		sql.setParameter("v_lbranchname", this.getLbranchname());
		sql.setParameter("v_headflag", this.getHeadflag());
		sql.setParameter("v_activeflag", this.getActiveflag());
		sql.setParameter("v_addr", this.getAddr());
		sql.setParameter("v_street", this.getStreet());
		sql.setParameter("v_subdistcode", this.getSubdistcode());
		sql.setParameter("v_districtcode", this.getDistrictcode());
		sql.setParameter("v_zipcode", this.getZipcode());
		sql.setParameter("v_citycode", this.getCitycode());
		sql.setParameter("v_statecode", this.getStatecode());
		sql.setParameter("v_countrycode", this.getCountrycode());
		sql.setParameter("v_telno1", this.getTelno1());
		sql.setParameter("v_telno2", this.getTelno2());
		sql.setParameter("v_faxno1", this.getFaxno1());
		sql.setParameter("v_faxno2", this.getFaxno2());
		sql.setParameter("v_email", this.getEmail());
		sql.setParameter("v_picmap", this.getPicmap());
    }
	
    @Override
	public int insert(Connection connection) throws Exception
    {
		// The statement comes from the inherited createQueryForInsert. All nineteen values are
		// then bound through assignParameters, and the statement runs on the same connection. The
		// method returns the int that executeUpdate reports, and values are read when insert is
		// called, so the setters must run first.
		ExecuteStatement sql = this.createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
    }
}
