/*
 * Maps rows of the jpi table onto a bean. initialize registers twenty-one typed columns, and each
 * getter and setter pair reads or writes one of them by its string key. fetchResult fills the bean
 * from a query row, and assignParameters binds the same keys into a statement for insert. The
 * column names appear as identical literals in the schema, the result-set reads and the parameter
 * bindings, so renaming a column means editing each place. insert sends one row built from the
 * bean's current values.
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

public class JPIContent extends BeanTable {

	/**
	 * Calls super.initialize first, then names the table and declares each column with its JDBC
	 * type. applyDefault comes last, so it runs only after every column has been registered.
	 */
	protected void initialize() {
		super.initialize();

		setTable("jpi");

		addSchema("s_custacct", Types.CHAR);
		addSchema("s_custcode", Types.CHAR);
		addSchema("s_account", Types.CHAR);
		addSchema("s_reftype", Types.CHAR);
		addSchema("s_refdate", Types.DATE);
		addSchema("s_refno", Types.CHAR);
		// s_seqno and s_intday are declared SMALLINT, but their accessors take and return int, so
		// no SMALLINT range check happens in this class.
		addSchema("s_seqno", Types.SMALLINT);
		addSchema("s_finname", Types.CHAR);
		addSchema("s_pnno", Types.CHAR);
		// The four DECIMAL columns (s_pnamt, s_pnintrate, s_intamt, s_inttax) are exposed as
		// BigDecimal rather than double, so amounts and rates keep their exact decimal digits.
		addSchema("s_pnamt", Types.DECIMAL);
		addSchema("s_pnintrate", Types.DECIMAL);
		addSchema("s_intamt", Types.DECIMAL);
		// The interest period is held as two separate DATE columns, with the day count s_intday
		// stored beside them rather than derived here.
		addSchema("s_intfromdate", Types.DATE);
		addSchema("s_inttodate", Types.DATE);
		addSchema("s_intday", Types.SMALLINT);
		addSchema("s_inttax", Types.DECIMAL);
		addSchema("s_xchgmkt", Types.CHAR);
		addSchema("s_pntype", Types.CHAR);
		addSchema("s_trxbranch", Types.CHAR);
		addSchema("s_trxmktid", Types.CHAR);
		addSchema("s_trxteamid", Types.CHAR);

		applyDefault();
	}

	// Members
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

	public String getReftype()
	{
		return getString("s_reftype");
	}

	public void setReftype(String newReftype)
	{
		setMember("s_reftype", newReftype);
	}

	public Date getRefdate()
	{
		return getDate("s_refdate");
	}

	public void setRefdate(Date newRefdate)
	{
		setMember("s_refdate", newRefdate);
	}

	public String getRefno()
	{
		return getString("s_refno");
	}

	public void setRefno(String newRefno)
	{
		setMember("s_refno", newRefno);
	}

	public int getSeqno()
	{
		return getInt("s_seqno");
	}

	public void setSeqno(int newSeqno)
	{
		setMember("s_seqno", newSeqno);
	}

	public String getFinname()
	{
		return getString("s_finname");
	}

	public void setFinname(String newFinname)
	{
		setMember("s_finname", newFinname);
	}

	public String getPnno()
	{
		return getString("s_pnno");
	}

	public void setPnno(String newPnno)
	{
		setMember("s_pnno", newPnno);
	}

	public BigDecimal getPnamt()
	{
		return getBigDecimal("s_pnamt");
	}

	public void setPnamt(BigDecimal newPnamt)
	{
		setMember("s_pnamt", newPnamt);
	}

	public BigDecimal getPnintrate()
	{
		return getBigDecimal("s_pnintrate");
	}

	public void setPnintrate(BigDecimal newPnintrate)
	{
		setMember("s_pnintrate", newPnintrate);
	}

	public BigDecimal getIntamt()
	{
		return getBigDecimal("s_intamt");
	}

	public void setIntamt(BigDecimal newIntamt)
	{
		setMember("s_intamt", newIntamt);
	}

	public Date getIntfromdate()
	{
		return getDate("s_intfromdate");
	}

	public void setIntfromdate(Date newIntfromdate)
	{
		setMember("s_intfromdate", newIntfromdate);
	}

	public Date getInttodate()
	{
		return getDate("s_inttodate");
	}

	public void setInttodate(Date newInttodate)
	{
		setMember("s_inttodate", newInttodate);
	}

	public int getIntday()
	{
		return getInt("s_intday");
	}

	public void setIntday(int newIntday)
	{
		setMember("s_intday", newIntday);
	}

	public BigDecimal getInttax()
	{
		return getBigDecimal("s_inttax");
	}

	public void setInttax(BigDecimal newInttax)
	{
		setMember("s_inttax", newInttax);
	}

	public String getXchgmkt()
	{
		return getString("s_xchgmkt");
	}

	public void setXchgmkt(String newXchgmkt)
	{
		setMember("s_xchgmkt", newXchgmkt);
	}

	public String getPntype()
	{
		return getString("s_pntype");
	}

	public void setPntype(String newPntype)
	{
		setMember("s_pntype", newPntype);
	}

	public String getTrxbranch()
	{
		return getString("s_trxbranch");
	}

	public void setTrxbranch(String newTrxbranch)
	{
		setMember("s_trxbranch", newTrxbranch);
	}

	public String getTrxmktid()
	{
		return getString("s_trxmktid");
	}

	public void setTrxmktid(String newTrxmktid)
	{
		setMember("s_trxmktid", newTrxmktid);
	}

	public String getTrxteamid()
	{
		return getString("s_trxteamid");
	}

	public void setTrxteamid(String newTrxteamid)
	{
		setMember("s_trxteamid", newTrxteamid);
	}

	/**
	 * Runs the base fetch first, then copies every column from the current row by name. It does
	 * not call next(), so the caller must position the cursor before each call. The SMALLINT
	 * columns use getInt, which returns 0 for SQL NULL, so a NULL s_seqno or s_intday becomes 0
	 * rather than an absent value. Dates come through getDate and stay null when the column is
	 * NULL.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setReftype(rs.getString("s_reftype"));
		setRefdate(rs.getDate("s_refdate"));
		setRefno(rs.getString("s_refno"));
		setSeqno(rs.getInt("s_seqno"));
		setFinname(rs.getString("s_finname"));
		setPnno(rs.getString("s_pnno"));
		// Decimal columns are read as text and parsed by stringToBigDecimal instead of
		// getBigDecimal. getString hands it null when the column is SQL NULL.
		setPnamt(stringToBigDecimal(rs.getString("s_pnamt")));
		setPnintrate(stringToBigDecimal(rs.getString("s_pnintrate")));
		setIntamt(stringToBigDecimal(rs.getString("s_intamt")));
		setIntfromdate(rs.getDate("s_intfromdate"));
		setInttodate(rs.getDate("s_inttodate"));
		setIntday(rs.getInt("s_intday"));
		setInttax(stringToBigDecimal(rs.getString("s_inttax")));
		setXchgmkt(rs.getString("s_xchgmkt"));
		setPntype(rs.getString("s_pntype"));
		setTrxbranch(rs.getString("s_trxbranch"));
		setTrxmktid(rs.getString("s_trxmktid"));
		setTrxteamid(rs.getString("s_trxteamid"));
	}

	/**
	 * Binds each bean value to the statement parameter with the same literal name used in the
	 * schema. A null statement returns at once with nothing bound. The int fields are bound as
	 * primitives, so a seqno of 0 is sent as the number 0.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if(sql == null) return;

		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_reftype", getReftype());
		sql.setParameter("s_refdate", getRefdate());
		sql.setParameter("s_refno", getRefno());
		sql.setParameter("s_seqno", getSeqno());
		sql.setParameter("s_finname", getFinname());
		sql.setParameter("s_pnno", getPnno());
		sql.setParameter("s_pnamt", getPnamt());
		sql.setParameter("s_pnintrate", getPnintrate());
		sql.setParameter("s_intamt", getIntamt());
		sql.setParameter("s_intfromdate", getIntfromdate());
		sql.setParameter("s_inttodate", getInttodate());
		sql.setParameter("s_intday", getIntday());
		sql.setParameter("s_inttax", getInttax());
		sql.setParameter("s_xchgmkt", getXchgmkt());
		sql.setParameter("s_pntype", getPntype());
		sql.setParameter("s_trxbranch", getTrxbranch());
		sql.setParameter("s_trxmktid", getTrxmktid());
		sql.setParameter("s_trxteamid", getTrxteamid());
	}

	/**
	 * Builds the insert statement for this table from the connection, binds all twenty-one values
	 * through assignParameters, and returns the update count from executeUpdate.
	 */
	public int insert(Connection connection) throws Exception {
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		
		return sql.executeUpdate(connection);
	}

}
