/*
 * Maps one row of the tli table onto a bean with the columns s_effdate through s_remark: two
 * dates, four CHAR codes, three DECIMAL amounts and a VARCHAR remark. initialize registers the ten
 * columns, and the accessors read and write under the same names. fetchResult copies a result row
 * in through the setters, and insert binds every column and runs an insert.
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

public class TLIContent extends BeanTable {

     /**
      * Registers the ten columns before applyDefault runs. The same names are repeated by hand in
      * the accessors, fetchResult and assignParameters, so a rename must change all of them.
      */
     protected void initialize(){
	super.initialize();
	setTable("tli");

    addSchema("s_effdate", Types.DATE);
	addSchema("s_custacct", Types.CHAR);
	addSchema("s_custcode", Types.CHAR);
	addSchema("s_account", Types.CHAR);
	addSchema("s_loanamt", Types.DECIMAL);
	addSchema("s_intamt", Types.DECIMAL);
	addSchema("s_amt", Types.DECIMAL);
	addSchema("s_bankcheqcode", Types.CHAR);
	addSchema("s_duedate", Types.DATE);
	addSchema("s_remark", Types.VARCHAR);
	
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

	public String getCustacct()
	{
		return getString("s_custacct");
	}

	public void setCustacct(String newCustacct)
	{
		setMember("s_custacct", newCustacct);
	}

	public String getCustcode()
	{
		return getString("s_custcode");
	}

	public void setCustcode(String newCustcode)
	{
		setMember("s_custcode", newCustcode);
	}

	public String getAccount()
	{
		return getString("s_account");
	}

	public void setAccount(String newAccount)
	{
		setMember("s_account", newAccount);
	}

	public BigDecimal getLoanamt()
	{
		return getBigDecimal("s_loanamt");
	}

	public void setLoanamt(BigDecimal newLoanamt)
	{
		setMember("s_loanamt", newLoanamt);
	}

	public BigDecimal getIntamt()
	{
		return getBigDecimal("s_intamt");
	}

	public void setIntamt(BigDecimal newIntamt)
	{
		setMember("s_intamt", newIntamt);
	}

	public BigDecimal getAmt()
	{
		return getBigDecimal("s_amt");
	}

	public void setAmt(BigDecimal newAmt)
	{
		setMember("s_amt", newAmt);
	}

	public String getBankcheqcode()
	{
		return getString("s_bankcheqcode");
	}

	public void setBankcheqcode(String newBankcheqcode)
	{
		setMember("s_bankcheqcode", newBankcheqcode);
	}

	public Date getDuedate()
	{
		return getDate("s_duedate");
	}

	public void setDuedate(Date newDuedate)
	{
		setMember("s_duedate", newDuedate);
	}

	public String getRemark()
	{
		return getString("s_remark");
	}

	public void setRemark(String newRemark)
	{
		setMember("s_remark", newRemark);
	}

/**
 * Reads the current row by column name. The three amounts are converted from their string form by
 * stringToBigDecimal. The two dates come from rs.getDate and are null when the column is NULL.
 */
public void fetchResult(ResultSet rs) throws SQLException
{
super.fetchResult(rs);		
		setEffdate(rs.getDate("s_effdate"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setLoanamt(stringToBigDecimal(rs.getString("s_loanamt")));
		setIntamt(stringToBigDecimal(rs.getString("s_intamt")));
		setAmt(stringToBigDecimal(rs.getString("s_amt")));
		setBankcheqcode(rs.getString("s_bankcheqcode"));
		setDuedate(rs.getDate("s_duedate"));
		setRemark(rs.getString("s_remark"));
	
}

/**
 * Binds all ten columns from the getters by name. A null statement gets no parameters, and the
 * method returns.
 */
protected void assignParameters(ExecuteStatement sql) throws Exception
{
	if (sql == null)
	   {
		return;
		}	

		sql.setParameter("s_effdate", getEffdate());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_loanamt", getLoanamt());
		sql.setParameter("s_intamt", getIntamt());
		sql.setParameter("s_amt", getAmt());
		sql.setParameter("s_bankcheqcode", getBankcheqcode());
		sql.setParameter("s_duedate", getDuedate());
		sql.setParameter("s_remark", getRemark());

}

/**
 * Builds the insert, binds the bean's current values between building and executing it, and
 * returns the count from executeUpdate.
 */
public int insert(Connection connection) throws Exception
{
	ExecuteStatement sql = createQueryForInsert(connection);
	assignParameters(sql);
	return sql.executeUpdate(connection);
}
}
