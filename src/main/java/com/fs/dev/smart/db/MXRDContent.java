/*
 * Holds one mxrd row in inherited BeanTable members and moves it between JDBC and SQL statements.
 * initialize registers 48 columns with their JDBC types, and typed accessors read and write each
 * one by column name. fetchResult fills the members from a result-set row, and assignParameters
 * binds them all into a statement by the same names. Each of retrieve, update and delete first
 * marks its key columns, then builds its statement through an inherited create-query call, binds,
 * and executes; insert marks no keys. The order matters: keys before the query is built, binding
 * after it and before execution.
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

/**
 * Maps one row of the mxrd table. Each member is stored under its column name and has a getter and
 * setter named after it. Retrieve, update and delete treat s_sharecode, s_xdate, s_account and
 * s_purpose as the row key; update adds s_seqno.
 */
public class MXRDContent extends BeanTable
{
	/**
	 * Calls the inherited initialize first and then registers this table's columns. fetchResult
	 * reads these same 48 columns and assignParameters binds them, in the same order, so a column
	 * added here also needs a matching line in both of those methods.
	 */
	protected void initialize()
	{
		super.initialize();
		setTable("mxrd");
		addSchema("s_sharecode", Types.VARCHAR);
		// DATE columns are held as java.sql.Date and read with ResultSet.getDate. JDBC returns
		// null for SQL NULL, so an empty date stays null in the member.
		addSchema("s_xdate", Types.DATE);
		addSchema("s_closedate", Types.DATE);
		addSchema("s_locationflag", Types.VARCHAR);
		addSchema("s_custtype", Types.VARCHAR);
		addSchema("s_custacct", Types.VARCHAR);
		addSchema("s_custcode", Types.VARCHAR);
		addSchema("s_account", Types.VARCHAR);
		addSchema("s_purpose", Types.VARCHAR);
		// s_seqno is declared SMALLINT but handled as int by its accessors. Only values from
		// -32768 to 32767 fit the column type.
		addSchema("s_seqno", Types.SMALLINT);
		// DECIMAL columns are held as BigDecimal. fetchResult reads them as strings and converts
		// them with stringToBigDecimal rather than calling getBigDecimal on the result set.
		addSchema("s_custunitconfirm", Types.DECIMAL);
		addSchema("s_custunitnew", Types.DECIMAL);
		addSchema("s_compunitconfirm", Types.DECIMAL);
		addSchema("s_compunitnew", Types.DECIMAL);
		addSchema("s_custconfirmflag", Types.VARCHAR);
		addSchema("s_cdreftype", Types.VARCHAR);
		addSchema("s_cdrefdate", Types.DATE);
		addSchema("s_cdrefno", Types.VARCHAR);
		addSchema("s_postdate", Types.DATE);
		addSchema("s_xrreftype", Types.VARCHAR);
		addSchema("s_xrrefdate", Types.DATE);
		addSchema("s_xrrefno", Types.VARCHAR);
		addSchema("s_rxreftype", Types.VARCHAR);
		addSchema("s_rxrefdate", Types.DATE);
		addSchema("s_rxrefno", Types.VARCHAR);
		addSchema("s_oddcustunitnew", Types.DECIMAL);
		addSchema("s_oddcustunitconfirm", Types.DECIMAL);
		addSchema("s_oddcompunitnew", Types.DECIMAL);
		addSchema("s_oddcompunitconfirm", Types.DECIMAL);
		addSchema("s_oddcomptax", Types.DECIMAL);
		addSchema("s_oddcompduty", Types.DECIMAL);
		addSchema("s_oddcompfee", Types.DECIMAL);
		addSchema("s_oddcompamt", Types.DECIMAL);
		addSchema("s_oddcusttax", Types.DECIMAL);
		addSchema("s_oddcustduty", Types.DECIMAL);
		addSchema("s_oddcustfee", Types.DECIMAL);
		addSchema("s_oddcustamt", Types.DECIMAL);
		addSchema("s_oddcdreftype", Types.VARCHAR);
		addSchema("s_oddcdrefdate", Types.DATE);
		addSchema("s_oddcdrefno", Types.VARCHAR);
		addSchema("s_oddtaxreftype", Types.VARCHAR);
		addSchema("s_oddtaxrefdate", Types.DATE);
		addSchema("s_oddtaxrefno", Types.VARCHAR);
		addSchema("s_oddpostdate", Types.DATE);
		addSchema("s_taxreftype", Types.VARCHAR);
		addSchema("s_taxrefdate", Types.DATE);
		addSchema("s_taxrefno", Types.VARCHAR);
		addSchema("s_orgaccount", Types.VARCHAR);
	}

	/**
	 * Every accessor below works through the inherited typed getter or setMember by column name.
	 * That name must match the one passed to addSchema in initialize.
	 */
	public String getSharecode()
	{
		return getString("s_sharecode");
	}

	/**
	 * s_sharecode is one of the four key columns used by retrieve, update and delete.
	 */
	public void setSharecode(String newSharecode)
	{
		setMember("s_sharecode", newSharecode);
	}

	public Date getXdate()
	{
		return getDate("s_xdate");
	}

	/**
	 * s_xdate is a key column, so a retrieve or delete without it set has an incomplete key.
	 */
	public void setXdate(Date newXdate)
	{
		setMember("s_xdate", newXdate);
	}

	public Date getClosedate()
	{
		return getDate("s_closedate");
	}

	public void setClosedate(Date newClosedate)
	{
		setMember("s_closedate", newClosedate);
	}

	public String getLocationflag()
	{
		return getString("s_locationflag");
	}

	public void setLocationflag(String newLocationflag)
	{
		setMember("s_locationflag", newLocationflag);
	}

	public String getCusttype()
	{
		return getString("s_custtype");
	}

	public void setCusttype(String newCusttype)
	{
		setMember("s_custtype", newCusttype);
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

	/**
	 * s_account is part of the key for all three keyed operations.
	 */
	public void setAccount(String newAccount)
	{
		setMember("s_account", newAccount);
	}

	public String getPurpose()
	{
		return getString("s_purpose");
	}

	/**
	 * s_purpose completes the four-column key shared by retrieve, update and delete.
	 */
	public void setPurpose(String newPurpose)
	{
		setMember("s_purpose", newPurpose);
	}

	/**
	 * Returns a primitive int, so this accessor cannot express a NULL sequence number. A NULL read
	 * by fetchResult arrives here as 0.
	 */
	public int getSeqno()
	{
		return getInt("s_seqno");
	}

	/**
	 * The int is autoboxed when handed to setMember. Update uses this value as its fifth key
	 * column, so it must hold the target row's number before update runs.
	 */
	public void setSeqno(int newSeqno)
	{
		setMember("s_seqno", newSeqno);
	}

	public BigDecimal getCustunitconfirm()
	{
		return getBigDecimal("s_custunitconfirm");
	}

	public void setCustunitconfirm(BigDecimal newCustunitconfirm)
	{
		setMember("s_custunitconfirm", newCustunitconfirm);
	}

	public BigDecimal getCustunitnew()
	{
		return getBigDecimal("s_custunitnew");
	}

	public void setCustunitnew(BigDecimal newCustunitnew)
	{
		setMember("s_custunitnew", newCustunitnew);
	}

	public BigDecimal getCompunitconfirm()
	{
		return getBigDecimal("s_compunitconfirm");
	}

	public void setCompunitconfirm(BigDecimal newCompunitconfirm)
	{
		setMember("s_compunitconfirm", newCompunitconfirm);
	}

	public BigDecimal getCompunitnew()
	{
		return getBigDecimal("s_compunitnew");
	}

	public void setCompunitnew(BigDecimal newCompunitnew)
	{
		setMember("s_compunitnew", newCompunitnew);
	}

	public String getCustconfirmflag()
	{
		return getString("s_custconfirmflag");
	}

	public void setCustconfirmflag(String newCustconfirmflag)
	{
		setMember("s_custconfirmflag", newCustconfirmflag);
	}

	public String getCdreftype()
	{
		return getString("s_cdreftype");
	}

	public void setCdreftype(String newCdreftype)
	{
		setMember("s_cdreftype", newCdreftype);
	}

	public Date getCdrefdate()
	{
		return getDate("s_cdrefdate");
	}

	public void setCdrefdate(Date newCdrefdate)
	{
		setMember("s_cdrefdate", newCdrefdate);
	}

	public String getCdrefno()
	{
		return getString("s_cdrefno");
	}

	public void setCdrefno(String newCdrefno)
	{
		setMember("s_cdrefno", newCdrefno);
	}

	public Date getPostdate()
	{
		return getDate("s_postdate");
	}

	public void setPostdate(Date newPostdate)
	{
		setMember("s_postdate", newPostdate);
	}

	public String getXrreftype()
	{
		return getString("s_xrreftype");
	}

	public void setXrreftype(String newXrreftype)
	{
		setMember("s_xrreftype", newXrreftype);
	}

	public Date getXrrefdate()
	{
		return getDate("s_xrrefdate");
	}

	public void setXrrefdate(Date newXrrefdate)
	{
		setMember("s_xrrefdate", newXrrefdate);
	}

	public String getXrrefno()
	{
		return getString("s_xrrefno");
	}

	public void setXrrefno(String newXrrefno)
	{
		setMember("s_xrrefno", newXrrefno);
	}

	public String getRxreftype()
	{
		return getString("s_rxreftype");
	}

	public void setRxreftype(String newRxreftype)
	{
		setMember("s_rxreftype", newRxreftype);
	}

	public Date getRxrefdate()
	{
		return getDate("s_rxrefdate");
	}

	public void setRxrefdate(Date newRxrefdate)
	{
		setMember("s_rxrefdate", newRxrefdate);
	}

	public String getRxrefno()
	{
		return getString("s_rxrefno");
	}

	public void setRxrefno(String newRxrefno)
	{
		setMember("s_rxrefno", newRxrefno);
	}

	public BigDecimal getOddcustunitnew()
	{
		return getBigDecimal("s_oddcustunitnew");
	}

	public void setOddcustunitnew(BigDecimal newOddcustunitnew)
	{
		setMember("s_oddcustunitnew", newOddcustunitnew);
	}

	public BigDecimal getOddcustunitconfirm()
	{
		return getBigDecimal("s_oddcustunitconfirm");
	}

	public void setOddcustunitconfirm(BigDecimal newOddcustunitconfirm)
	{
		setMember("s_oddcustunitconfirm", newOddcustunitconfirm);
	}

	public BigDecimal getOddcompunitnew()
	{
		return getBigDecimal("s_oddcompunitnew");
	}

	public void setOddcompunitnew(BigDecimal newOddcompunitnew)
	{
		setMember("s_oddcompunitnew", newOddcompunitnew);
	}

	public BigDecimal getOddcompunitconfirm()
	{
		return getBigDecimal("s_oddcompunitconfirm");
	}

	public void setOddcompunitconfirm(BigDecimal newOddcompunitconfirm)
	{
		setMember("s_oddcompunitconfirm", newOddcompunitconfirm);
	}

	public BigDecimal getOddcomptax()
	{
		return getBigDecimal("s_oddcomptax");
	}

	public void setOddcomptax(BigDecimal newOddcomptax)
	{
		setMember("s_oddcomptax", newOddcomptax);
	}

	public BigDecimal getOddcompduty()
	{
		return getBigDecimal("s_oddcompduty");
	}

	public void setOddcompduty(BigDecimal newOddcompduty)
	{
		setMember("s_oddcompduty", newOddcompduty);
	}

	public BigDecimal getOddcompfee()
	{
		return getBigDecimal("s_oddcompfee");
	}

	public void setOddcompfee(BigDecimal newOddcompfee)
	{
		setMember("s_oddcompfee", newOddcompfee);
	}

	public BigDecimal getOddcompamt()
	{
		return getBigDecimal("s_oddcompamt");
	}

	public void setOddcompamt(BigDecimal newOddcompamt)
	{
		setMember("s_oddcompamt", newOddcompamt);
	}

	public BigDecimal getOddcusttax()
	{
		return getBigDecimal("s_oddcusttax");
	}

	public void setOddcusttax(BigDecimal newOddcusttax)
	{
		setMember("s_oddcusttax", newOddcusttax);
	}

	public BigDecimal getOddcustduty()
	{
		return getBigDecimal("s_oddcustduty");
	}

	public void setOddcustduty(BigDecimal newOddcustduty)
	{
		setMember("s_oddcustduty", newOddcustduty);
	}

	public BigDecimal getOddcustfee()
	{
		return getBigDecimal("s_oddcustfee");
	}

	public void setOddcustfee(BigDecimal newOddcustfee)
	{
		setMember("s_oddcustfee", newOddcustfee);
	}

	public BigDecimal getOddcustamt()
	{
		return getBigDecimal("s_oddcustamt");
	}

	public void setOddcustamt(BigDecimal newOddcustamt)
	{
		setMember("s_oddcustamt", newOddcustamt);
	}

	public String getOddcdreftype()
	{
		return getString("s_oddcdreftype");
	}

	public void setOddcdreftype(String newOddcdreftype)
	{
		setMember("s_oddcdreftype", newOddcdreftype);
	}

	public Date getOddcdrefdate()
	{
		return getDate("s_oddcdrefdate");
	}

	public void setOddcdrefdate(Date newOddcdrefdate)
	{
		setMember("s_oddcdrefdate", newOddcdrefdate);
	}

	public String getOddcdrefno()
	{
		return getString("s_oddcdrefno");
	}

	public void setOddcdrefno(String newOddcdrefno)
	{
		setMember("s_oddcdrefno", newOddcdrefno);
	}

	public String getOddtaxreftype()
	{
		return getString("s_oddtaxreftype");
	}

	public void setOddtaxreftype(String newOddtaxreftype)
	{
		setMember("s_oddtaxreftype", newOddtaxreftype);
	}

	public Date getOddtaxrefdate()
	{
		return getDate("s_oddtaxrefdate");
	}

	public void setOddtaxrefdate(Date newOddtaxrefdate)
	{
		setMember("s_oddtaxrefdate", newOddtaxrefdate);
	}

	public String getOddtaxrefno()
	{
		return getString("s_oddtaxrefno");
	}

	public void setOddtaxrefno(String newOddtaxrefno)
	{
		setMember("s_oddtaxrefno", newOddtaxrefno);
	}

	public Date getOddpostdate()
	{
		return getDate("s_oddpostdate");
	}

	public void setOddpostdate(Date newOddpostdate)
	{
		setMember("s_oddpostdate", newOddpostdate);
	}

	public String getTaxreftype()
	{
		return getString("s_taxreftype");
	}

	public void setTaxreftype(String newTaxreftype)
	{
		setMember("s_taxreftype", newTaxreftype);
	}

	public Date getTaxrefdate()
	{
		return getDate("s_taxrefdate");
	}

	public void setTaxrefdate(Date newTaxrefdate)
	{
		setMember("s_taxrefdate", newTaxrefdate);
	}

	public String getTaxrefno()
	{
		return getString("s_taxrefno");
	}

	public void setTaxrefno(String newTaxrefno)
	{
		setMember("s_taxrefno", newTaxrefno);
	}

	public String getOrgaccount()
	{
		return getString("s_orgaccount");
	}

	public void setOrgaccount(String newOrgaccount)
	{
		setMember("s_orgaccount", newOrgaccount);
	}

	/**
	 * Calls the inherited fetchResult first, then overwrites each member from the current row of
	 * rs. The caller must already have moved rs onto a row, as retrieve does with rs.next().
	 */
	public void fetchResult(ResultSet rs) throws SQLException
	{
		super.fetchResult(rs);
		// String columns come back null for SQL NULL, and those nulls pass through the setters
		// unchanged.
		setSharecode(rs.getString("s_sharecode"));
		setXdate(rs.getDate("s_xdate"));
		setClosedate(rs.getDate("s_closedate"));
		setLocationflag(rs.getString("s_locationflag"));
		setCusttype(rs.getString("s_custtype"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setPurpose(rs.getString("s_purpose"));
		// ResultSet.getInt returns 0 for SQL NULL. A row whose s_seqno is NULL is therefore loaded
		// as 0, and update and assignParameters later send 0.
		setSeqno(rs.getInt("s_seqno"));
		// These numeric values are read as text and converted by stringToBigDecimal. A change to
		// the column type keeps working here only as long as getString still yields a text form
		// that the helper accepts.
		setCustunitconfirm(stringToBigDecimal(rs.getString("s_custunitconfirm")));
		setCustunitnew(stringToBigDecimal(rs.getString("s_custunitnew")));
		setCompunitconfirm(stringToBigDecimal(rs.getString("s_compunitconfirm")));
		setCompunitnew(stringToBigDecimal(rs.getString("s_compunitnew")));
		setCustconfirmflag(rs.getString("s_custconfirmflag"));
		setCdreftype(rs.getString("s_cdreftype"));
		setCdrefdate(rs.getDate("s_cdrefdate"));
		setCdrefno(rs.getString("s_cdrefno"));
		setPostdate(rs.getDate("s_postdate"));
		setXrreftype(rs.getString("s_xrreftype"));
		setXrrefdate(rs.getDate("s_xrrefdate"));
		setXrrefno(rs.getString("s_xrrefno"));
		setRxreftype(rs.getString("s_rxreftype"));
		setRxrefdate(rs.getDate("s_rxrefdate"));
		setRxrefno(rs.getString("s_rxrefno"));
		setOddcustunitnew(stringToBigDecimal(rs.getString("s_oddcustunitnew")));
		setOddcustunitconfirm(stringToBigDecimal(rs.getString("s_oddcustunitconfirm")));
		setOddcompunitnew(stringToBigDecimal(rs.getString("s_oddcompunitnew")));
		setOddcompunitconfirm(stringToBigDecimal(rs.getString("s_oddcompunitconfirm")));
		setOddcomptax(stringToBigDecimal(rs.getString("s_oddcomptax")));
		setOddcompduty(stringToBigDecimal(rs.getString("s_oddcompduty")));
		setOddcompfee(stringToBigDecimal(rs.getString("s_oddcompfee")));
		setOddcompamt(stringToBigDecimal(rs.getString("s_oddcompamt")));
		setOddcusttax(stringToBigDecimal(rs.getString("s_oddcusttax")));
		setOddcustduty(stringToBigDecimal(rs.getString("s_oddcustduty")));
		setOddcustfee(stringToBigDecimal(rs.getString("s_oddcustfee")));
		setOddcustamt(stringToBigDecimal(rs.getString("s_oddcustamt")));
		setOddcdreftype(rs.getString("s_oddcdreftype"));
		setOddcdrefdate(rs.getDate("s_oddcdrefdate"));
		setOddcdrefno(rs.getString("s_oddcdrefno"));
		setOddtaxreftype(rs.getString("s_oddtaxreftype"));
		setOddtaxrefdate(rs.getDate("s_oddtaxrefdate"));
		setOddtaxrefno(rs.getString("s_oddtaxrefno"));
		setOddpostdate(rs.getDate("s_oddpostdate"));
		setTaxreftype(rs.getString("s_taxreftype"));
		setTaxrefdate(rs.getDate("s_taxrefdate"));
		setTaxrefno(rs.getString("s_taxrefno"));
		setOrgaccount(rs.getString("s_orgaccount"));
	}

	/**
	 * Binds all 48 members under their column names, whatever kind of statement is passed. The
	 * query built by the inherited create-query call decides which of these names it actually
	 * uses.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception
	{
		// A null statement makes this method return without binding anything.
		if (sql == null)
		{
			return;
		}

		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_xdate", getXdate());
		sql.setParameter("s_closedate", getClosedate());
		sql.setParameter("s_locationflag", getLocationflag());
		sql.setParameter("s_custtype", getCusttype());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_purpose", getPurpose());
		// s_seqno is bound from the int getter, so it is never bound as null.
		sql.setParameter("s_seqno", getSeqno());
		sql.setParameter("s_custunitconfirm", getCustunitconfirm());
		sql.setParameter("s_custunitnew", getCustunitnew());
		sql.setParameter("s_compunitconfirm", getCompunitconfirm());
		sql.setParameter("s_compunitnew", getCompunitnew());
		sql.setParameter("s_custconfirmflag", getCustconfirmflag());
		sql.setParameter("s_cdreftype", getCdreftype());
		sql.setParameter("s_cdrefdate", getCdrefdate());
		sql.setParameter("s_cdrefno", getCdrefno());
		sql.setParameter("s_postdate", getPostdate());
		sql.setParameter("s_xrreftype", getXrreftype());
		sql.setParameter("s_xrrefdate", getXrrefdate());
		sql.setParameter("s_xrrefno", getXrrefno());
		sql.setParameter("s_rxreftype", getRxreftype());
		sql.setParameter("s_rxrefdate", getRxrefdate());
		sql.setParameter("s_rxrefno", getRxrefno());
		sql.setParameter("s_oddcustunitnew", getOddcustunitnew());
		sql.setParameter("s_oddcustunitconfirm", getOddcustunitconfirm());
		sql.setParameter("s_oddcompunitnew", getOddcompunitnew());
		sql.setParameter("s_oddcompunitconfirm", getOddcompunitconfirm());
		sql.setParameter("s_oddcomptax", getOddcomptax());
		sql.setParameter("s_oddcompduty", getOddcompduty());
		sql.setParameter("s_oddcompfee", getOddcompfee());
		sql.setParameter("s_oddcompamt", getOddcompamt());
		sql.setParameter("s_oddcusttax", getOddcusttax());
		sql.setParameter("s_oddcustduty", getOddcustduty());
		sql.setParameter("s_oddcustfee", getOddcustfee());
		sql.setParameter("s_oddcustamt", getOddcustamt());
		sql.setParameter("s_oddcdreftype", getOddcdreftype());
		sql.setParameter("s_oddcdrefdate", getOddcdrefdate());
		sql.setParameter("s_oddcdrefno", getOddcdrefno());
		sql.setParameter("s_oddtaxreftype", getOddtaxreftype());
		sql.setParameter("s_oddtaxrefdate", getOddtaxrefdate());
		sql.setParameter("s_oddtaxrefno", getOddtaxrefno());
		sql.setParameter("s_oddpostdate", getOddpostdate());
		sql.setParameter("s_taxreftype", getTaxreftype());
		sql.setParameter("s_taxrefdate", getTaxrefdate());
		sql.setParameter("s_taxrefno", getTaxrefno());
		sql.setParameter("s_orgaccount", getOrgaccount());
	}

	/**
	 * Loads the row matching the four-column key into this object and returns 1, or returns 0 when
	 * there is no match. Only the first row is read. If several rows share the key, for example
	 * s_seqno 1 and 2 under one entry, only whichever the query returns first is loaded.
	 */
	public int retrieve(Connection conn) throws Exception
	{
		// The key fields must be set before the query is built, because createQueryForRetrieve
		// runs next and uses them. The four columns s_sharecode, s_xdate, s_account and s_purpose
		// together identify an entry, and delete uses the same four; update adds s_seqno to find
		// one row of it. Change all three methods together.
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");

		ExecuteStatement sql = createQueryForRetrieve(conn);
		// Binding comes after the query is built and before it runs, so the key values set on this
		// object are the ones compared.
		assignParameters(sql);
		int result = 0;
		ResultSet rs = sql.executeQuery(conn);
		// When no row matches, fetchResult is not called, and the members keep the values they
		// held before the call, including the key just searched.
		if (rs.next())
		{
			result++;
			fetchResult(rs);
		}
		// The result set is closed before the count is returned.
		close(rs);
		return result;
	}

	/**
	 * Inserts a new row from all current members. No key fields are marked, and the return value
	 * is the count reported by executeUpdate.
	 */
	public int insert(Connection conn) throws Exception
	{
		ExecuteStatement sql = createQueryForInsert(conn);
		assignParameters(sql);
		// The log entry, tagged "A", is written after binding and before execution. It is
		// therefore made even if executeUpdate then throws.
		logging(conn, "A");
		return sql.executeUpdate(conn);
	}

	/**
	 * Writes every member back to the single row chosen by the four-column entry key plus s_seqno.
	 * Unlike insert and delete, this method makes no logging call.
	 */
	public int update(Connection conn) throws Exception
	{
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");
		// Adding s_seqno narrows the match from an entry to one row within it. For example, among
		// rows with seqno 1, 2 and 3 under the same four keys, seqno 2 updates only the middle
		// one.
		setKeyField("s_seqno");

		// Every column is bound, including the five key columns. The returned count is the number
		// of rows the update touched, so 0 means no row had this key.
		ExecuteStatement sql = createQueryForUpdate(conn);
		assignParameters(sql);
		return sql.executeUpdate(conn);
	}

	/**
	 * Deletes by the four-column key of retrieve, without the s_seqno of update, and returns the
	 * number of rows removed.
	 */
	public int delete(Connection conn) throws Exception
	{
		// Because s_seqno is not a key here, every row under the entry goes at once. For example,
		// rows with seqno 1, 2 and 3 would all be removed, giving a count of 3.
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");

		ExecuteStatement sql = createQueryForDelete(conn);
		// All members are bound even though only the four key columns matter for the delete, so
		// only those need correct values.
		assignParameters(sql);
		// The log entry, tagged "D", is written before the delete executes, as insert does with
		// "A".
		logging(conn, "D");
		return sql.executeUpdate(conn);
	}

}
