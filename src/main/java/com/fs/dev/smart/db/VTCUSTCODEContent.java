/*
 * Maps a row of the vtcustcode table onto a bean with six named members in the BeanTable store:
 * three CHAR columns, one DECIMAL held as BigDecimal and two DATE columns held as java.sql.Date.
 * fetchResult fills them from a result-set row. insert binds them through assignParameters and
 * then executes the base class insert statement.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

public class VTCUSTCODEContent  extends BeanTable 
{
    @Override
    protected void initialize()
    {
		super.initialize();
		
		this.setTable("vtcustcode");

		this.addSchema("v_custcode",Types.CHAR);
		this.addSchema("v_customer",Types.CHAR);
		this.addSchema("v_cardid",Types.CHAR);
		// The DECIMAL and DATE codes registered here match the accessor types below: getBigDecimal
		// for the credit line, and getDate for the two date columns.
		this.addSchema("v_appcreditline",Types.DECIMAL);
		this.addSchema("v_lineeffective",Types.DATE);
		this.addSchema("v_lineexpire",Types.DATE);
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
			
    public String getCardid()
    {
		return this.getString("v_cardid");
    }

    public void setCardid(String newCardid)
    {
		this.setMember("v_cardid", newCardid);
    }
			
    public java.math.BigDecimal getAppcreditline()
    {
		return this.getBigDecimal("v_appcreditline");
    }

    public void setAppcreditline(java.math.BigDecimal newAppcreditline)
    {
		this.setMember("v_appcreditline", newAppcreditline);
    }
			
    public java.sql.Date getLineeffective()
    {
		return this.getDate("v_lineeffective");
    }

    public void setLineeffective(java.sql.Date newLineeffective)
    {
		this.setMember("v_lineeffective", newLineeffective);
    }
			
    public java.sql.Date getLineexpire()
    {
		return this.getDate("v_lineexpire");
    }

    public void setLineexpire(java.sql.Date newLineexpire)
    {
		this.setMember("v_lineexpire", newLineexpire);
    }
			
    @Override
	public void fetchResult(ResultSet rs) throws java.sql.SQLException
    {
		super.fetchResult(rs);
		
		this.setCustcode(rs.getString("v_custcode"));
		this.setCustomer(rs.getString("v_customer"));
		this.setCardid(rs.getString("v_cardid"));
		// The decimal column is read as text and converted with the inherited stringToBigDecimal,
		// not read with ResultSet.getBigDecimal. Its value therefore passes through a string
		// first, and what happens for NULL or unparsable text is decided by that helper.
		this.setAppcreditline(this.stringToBigDecimal(rs.getString("v_appcreditline")));
		// ResultSet.getDate returns null for an SQL NULL, so either date can be null in the bean,
		// and callers comparing them must allow for that.
		this.setLineeffective(rs.getDate("v_lineeffective"));
		this.setLineexpire(rs.getDate("v_lineexpire"));
    }
	
	protected void assignParameters(ExecuteStatement sql) throws Exception
    {
		if(sql == null)
	    	return;
		sql.setParameter("v_custcode", this.getCustcode());
		sql.setParameter("v_customer", this.getCustomer());
		sql.setParameter("v_cardid", this.getCardid());
		// The BigDecimal and java.sql.Date objects are bound as the getters return them, with no
		// conversion done here.
		sql.setParameter("v_appcreditline", this.getAppcreditline());
		sql.setParameter("v_lineeffective", this.getLineeffective());
		sql.setParameter("v_lineexpire", this.getLineexpire());
    }
	
    @Override
	public int insert(Connection connection) throws Exception
    {
		ExecuteStatement sql = this.createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
    }
}
