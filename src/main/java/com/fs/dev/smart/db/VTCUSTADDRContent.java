/*
 * Maps a row of the vtcustaddr table onto a bean whose eighteen column values are held in the
 * BeanTable store by name. initialize declares the columns and their JDBC types, and the accessors
 * read and write the named members. fetchResult fills them from a result-set row, and
 * assignParameters binds them to the statement that insert creates and executes. One column,
 * v_addrtype, is a TINYINT handled as a Java int while the rest are strings, so an absent value
 * behaves differently for it than for the others.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

public class VTCUSTADDRContent  extends BeanTable 
{
    @Override
    protected void initialize()
    {
		// Base class setup comes first, so the table name and column list below are applied after
		// it.
		super.initialize();
		
		this.setTable("vtcustaddr");

		this.addSchema("v_custcode",Types.CHAR);
		this.addSchema("v_customer",Types.CHAR);
		// This is the only column here registered as TINYINT, and the only one whose accessors use
		// int instead of String.
		this.addSchema("v_addrtype",Types.TINYINT);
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
		this.addSchema("v_contractmethod",Types.VARCHAR);
		this.addSchema("v_contactperson",Types.VARCHAR);
		this.addSchema("v_email",Types.VARCHAR);
    }

    public String getCustcode()
    {
		return this.getString("v_custcode");
    }

    public void setCustcode(String newCustcode)
    {
		this.setMember("v_custcode", newCustcode);
    }
			
    public String getCustomer()
    {
		return this.getString("v_customer");
    }

    public void setCustomer(String newCustomer)
    {
		this.setMember("v_customer", newCustomer);
    }
			
    /**
     * Reads through getInt rather than getString, so callers get a primitive and can never see an
     * absent address type as null.
     */
    public int getAddrtype()
    {
		return this.getInt("v_addrtype");
    }

    /**
     * The int goes straight to setMember under the TINYINT column name, with no range check made
     * here.
     */
    public void setAddrtype(int newAddrtype)
    {
		this.setMember("v_addrtype", newAddrtype);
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
			
    public String getContractmethod()
    {
		return this.getString("v_contractmethod");
    }

    public void setContractmethod(String newContractmethod)
    {
		this.setMember("v_contractmethod", newContractmethod);
    }
			
    public String getContactperson()
    {
		return this.getString("v_contactperson");
    }

    public void setContactperson(String newContactperson)
    {
		this.setMember("v_contactperson", newContactperson);
    }
			
    public String getEmail()
    {
		return this.getString("v_email");
    }

    public void setEmail(String newEmail)
    {
		this.setMember("v_email", newEmail);
    }
			
    @Override
	public void fetchResult(ResultSet rs) throws java.sql.SQLException
    {
		// The base class fetch runs first, and then each column is copied in by label through its
		// own setter.
		super.fetchResult(rs);
		
		this.setCustcode(rs.getString("v_custcode"));
		this.setCustomer(rs.getString("v_customer"));
		// ResultSet.getInt returns 0 for an SQL NULL, so a row with no address type is stored as 0
		// and can't be told apart from a real 0. The string columns around it arrive as null
		// instead.
		this.setAddrtype(rs.getInt("v_addrtype"));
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
		this.setContractmethod(rs.getString("v_contractmethod"));
		this.setContactperson(rs.getString("v_contactperson"));
		this.setEmail(rs.getString("v_email"));
    }
	
	/**
	 * Binds all eighteen members by column name, passing v_addrtype as an int and the rest as
	 * strings. If sql is null, it returns before binding anything.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception
    {
		if(sql == null)
	    	return;
		sql.setParameter("v_custcode", this.getCustcode());
		sql.setParameter("v_customer", this.getCustomer());
		// Because getAddrtype returns an int, an address type that was NULL when fetched is bound
		// back as 0, not NULL. For example, fetch a row with NULL there and insert it again: the
		// new row gets 0.
		sql.setParameter("v_addrtype", this.getAddrtype());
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
		sql.setParameter("v_contractmethod", this.getContractmethod());
		sql.setParameter("v_contactperson", this.getContactperson());
		sql.setParameter("v_email", this.getEmail());
    }
	
    @Override
	public int insert(Connection connection) throws Exception
    {
		// Builds the insert statement from the base class, binds the current member values through
		// assignParameters and executes it on the given connection. It returns the int from
		// executeUpdate, and any value not set beforehand is bound as whatever its getter returns.
		ExecuteStatement sql = this.createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
    }
}
