/*
 * Maps a row of the vtcust table onto a bean whose seventeen column values live in the BeanTable
 * store under their column names. initialize registers the table and columns, and the accessor
 * pairs read and write the named members. fetchResult copies a result-set row in, and
 * assignParameters binds the members to the statement that insert builds and runs. Every column is
 * CHAR or VARCHAR, so each accessor works with String.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

public class VTCUSTContent  extends BeanTable 
{
    @Override
    protected void initialize()
    {
		// The base class is initialised before the table name and columns are set, so its setup is
		// already done when the schema entries below are added.
		super.initialize();
		
		// All column access below goes by name, so this table name has to match the database table
		// that holds these seventeen v_ columns.
		this.setTable("vtcust");

		// Every name registered here has exactly one getter and setter pair, one fetchResult line
		// and one assignParameters line. A column added here without those will not be filled from
		// a row or bound on insert by this class.
		this.addSchema("v_custcode",Types.CHAR);
		this.addSchema("v_customer",Types.CHAR);
		this.addSchema("v_custtype",Types.CHAR);
		this.addSchema("v_frontcusttype",Types.CHAR);
		this.addSchema("v_checkdgt",Types.CHAR);
		this.addSchema("v_titlecode",Types.CHAR);
		this.addSchema("v_ltitle",Types.VARCHAR);
		this.addSchema("v_lname",Types.VARCHAR);
		this.addSchema("v_lsurname",Types.VARCHAR);
		this.addSchema("v_etitle",Types.VARCHAR);
		this.addSchema("v_ename",Types.VARCHAR);
		this.addSchema("v_esurname",Types.VARCHAR);
		this.addSchema("v_shortname",Types.VARCHAR);
		this.addSchema("v_efullname",Types.VARCHAR);
		this.addSchema("v_lfullname",Types.VARCHAR);
		this.addSchema("v_custstatus",Types.CHAR);
		this.addSchema("v_subledger",Types.CHAR);
    }

    /**
     * Each getter returns the stored member through getString, and each setter replaces it with
     * setMember. The bean keeps no copy outside the base store.
     */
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
			
    public String getCusttype()
    {
		return this.getString("v_custtype");
    }

    public void setCusttype(String newCusttype)
    {
		this.setMember("v_custtype", newCusttype);
    }
			
    public String getFrontcusttype()
    {
		return this.getString("v_frontcusttype");
    }

    public void setFrontcusttype(String newFrontcusttype)
    {
		this.setMember("v_frontcusttype", newFrontcusttype);
    }
			
    public String getCheckdgt()
    {
		return this.getString("v_checkdgt");
    }

    public void setCheckdgt(String newCheckdgt)
    {
		this.setMember("v_checkdgt", newCheckdgt);
    }
			
    public String getTitlecode()
    {
		return this.getString("v_titlecode");
    }

    public void setTitlecode(String newTitlecode)
    {
		this.setMember("v_titlecode", newTitlecode);
    }
			
    public String getLtitle()
    {
		return this.getString("v_ltitle");
    }

    public void setLtitle(String newLtitle)
    {
		this.setMember("v_ltitle", newLtitle);
    }
			
    public String getLname()
    {
		return this.getString("v_lname");
    }

    public void setLname(String newLname)
    {
		this.setMember("v_lname", newLname);
    }
			
    public String getLsurname()
    {
		return this.getString("v_lsurname");
    }

    public void setLsurname(String newLsurname)
    {
		this.setMember("v_lsurname", newLsurname);
    }
			
    public String getEtitle()
    {
		return this.getString("v_etitle");
    }

    public void setEtitle(String newEtitle)
    {
		this.setMember("v_etitle", newEtitle);
    }
			
    public String getEname()
    {
		return this.getString("v_ename");
    }

    public void setEname(String newEname)
    {
		this.setMember("v_ename", newEname);
    }
			
    public String getEsurname()
    {
		return this.getString("v_esurname");
    }

    public void setEsurname(String newEsurname)
    {
		this.setMember("v_esurname", newEsurname);
    }
			
    public String getShortname()
    {
		return this.getString("v_shortname");
    }

    public void setShortname(String newShortname)
    {
		this.setMember("v_shortname", newShortname);
    }
			
    public String getEfullname()
    {
		return this.getString("v_efullname");
    }

    public void setEfullname(String newEfullname)
    {
		this.setMember("v_efullname", newEfullname);
    }
			
    public String getLfullname()
    {
		return this.getString("v_lfullname");
    }

    public void setLfullname(String newLfullname)
    {
		this.setMember("v_lfullname", newLfullname);
    }
			
    public String getCuststatus()
    {
		return this.getString("v_custstatus");
    }

    public void setCuststatus(String newCuststatus)
    {
		this.setMember("v_custstatus", newCuststatus);
    }
			
    public String getSubledger()
    {
		return this.getString("v_subledger");
    }

    public void setSubledger(String newSubledger)
    {
		this.setMember("v_subledger", newSubledger);
    }
			
    @Override
	public void fetchResult(ResultSet rs) throws java.sql.SQLException
    {
		// The base class fetch runs first, and then all seventeen columns are copied in by label,
		// in schema order. A label missing from the query makes getString throw SQLException, and
		// a NULL column arrives as null.
		super.fetchResult(rs);
		
		this.setCustcode(rs.getString("v_custcode"));
		this.setCustomer(rs.getString("v_customer"));
		this.setCusttype(rs.getString("v_custtype"));
		this.setFrontcusttype(rs.getString("v_frontcusttype"));
		this.setCheckdgt(rs.getString("v_checkdgt"));
		this.setTitlecode(rs.getString("v_titlecode"));
		this.setLtitle(rs.getString("v_ltitle"));
		this.setLname(rs.getString("v_lname"));
		this.setLsurname(rs.getString("v_lsurname"));
		this.setEtitle(rs.getString("v_etitle"));
		this.setEname(rs.getString("v_ename"));
		this.setEsurname(rs.getString("v_esurname"));
		this.setShortname(rs.getString("v_shortname"));
		this.setEfullname(rs.getString("v_efullname"));
		this.setLfullname(rs.getString("v_lfullname"));
		this.setCuststatus(rs.getString("v_custstatus"));
		this.setSubledger(rs.getString("v_subledger"));
    }
	
	/**
	 * Binds each of the seventeen members under its column name, with values read at call time. A
	 * null statement returns without binding.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception
    {
		if(sql == null)
	    	return;
		sql.setParameter("v_custcode", this.getCustcode());
		sql.setParameter("v_customer", this.getCustomer());
		sql.setParameter("v_custtype", this.getCusttype());
		sql.setParameter("v_frontcusttype", this.getFrontcusttype());
		sql.setParameter("v_checkdgt", this.getCheckdgt());
		sql.setParameter("v_titlecode", this.getTitlecode());
		sql.setParameter("v_ltitle", this.getLtitle());
		sql.setParameter("v_lname", this.getLname());
		sql.setParameter("v_lsurname", this.getLsurname());
		sql.setParameter("v_etitle", this.getEtitle());
		sql.setParameter("v_ename", this.getEname());
		sql.setParameter("v_esurname", this.getEsurname());
		sql.setParameter("v_shortname", this.getShortname());
		sql.setParameter("v_efullname", this.getEfullname());
		sql.setParameter("v_lfullname", this.getLfullname());
		sql.setParameter("v_custstatus", this.getCuststatus());
		sql.setParameter("v_subledger", this.getSubledger());
    }
	
    @Override
	public int insert(Connection connection) throws Exception
    {
		// The statement comes from the inherited createQueryForInsert, is filled by
		// assignParameters and is run on the given connection. The int returned is whatever
		// executeUpdate reports, and all setters must have run before this call, since the getters
		// are read only now.
		ExecuteStatement sql = this.createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
    }
}
