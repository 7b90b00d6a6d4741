/*
 * Maps rows of the jps table onto a bean in the same way as the other table beans. initialize
 * declares seventeen typed columns, and the accessor pairs read and write them by string key.
 * fetchResult loads one result row, and assignParameters binds the values for insert. Column names
 * are repeated as literals in the schema, the fetch and the binding, so all three must stay in
 * step. s_par is a DOUBLE exposed as a primitive double, and the edit moment is split into a DATE
 * and a separate TIME column.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Types;

public class JPSContent extends BeanTable {

	/**
	 * Registers the table and its columns after the base initialization, and ends with
	 * applyDefault once every column is known.
	 */
	protected void initialize() {
		super.initialize();

		setTable("jps");

		addSchema("s_reftype", Types.CHAR);
		addSchema("s_refdate", Types.DATE);
		addSchema("s_refno", Types.CHAR);
		addSchema("s_seqno", Types.SMALLINT);
		addSchema("s_certno", Types.CHAR);
		addSchema("s_sharecode", Types.CHAR);
		addSchema("s_unit", Types.DECIMAL);
		addSchema("s_sheetnum", Types.SMALLINT);
		// s_par is the only floating-point column. It is held as a double, so unlike the DECIMAL
		// columns s_unit and s_useunit, it does not keep exact decimal digits.
		addSchema("s_par", Types.DOUBLE);
		addSchema("s_holdername", Types.VARCHAR);
		addSchema("s_postdate", Types.DATE);
		addSchema("s_editdate", Types.DATE);
		// s_editdate and s_edittime are independent members, so setting one does not change the
		// other. Callers that stamp an edit set both.
		addSchema("s_edittime", Types.TIME);
		addSchema("s_userid", Types.VARCHAR);
		addSchema("s_userbranch", Types.CHAR);
		addSchema("s_useunit", Types.DECIMAL);
		addSchema("s_endcertno", Types.CHAR);

		applyDefault();
	}

	// Members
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

	public String getCertno()
	{
		return getString("s_certno");
	}

	public void setCertno(String newCertno)
	{
		setMember("s_certno", newCertno);
	}

	public String getSharecode()
	{
		return getString("s_sharecode");
	}

	public void setSharecode(String newSharecode)
	{
		setMember("s_sharecode", newSharecode);
	}

	public BigDecimal getUnit()
	{
		return getBigDecimal("s_unit");
	}

	public void setUnit(BigDecimal newUnit)
	{
		setMember("s_unit", newUnit);
	}

	public int getSheetnum()
	{
		return getInt("s_sheetnum");
	}

	public void setSheetnum(int newSheetnum)
	{
		setMember("s_sheetnum", newSheetnum);
	}

	public double getPar()
	{
		return getDouble("s_par");
	}

	public void setPar(double newPar)
	{
		setMember("s_par", newPar);
	}

	public String getHoldername()
	{
		return getString("s_holdername");
	}

	public void setHoldername(String newHoldername)
	{
		setMember("s_holdername", newHoldername);
	}

	public Date getPostdate()
	{
		return getDate("s_postdate");
	}

	public void setPostdate(Date newPostdate)
	{
		setMember("s_postdate", newPostdate);
	}

	public Date getEditdate()
	{
		return getDate("s_editdate");
	}

	public void setEditdate(Date newEditdate)
	{
		setMember("s_editdate", newEditdate);
	}

	public Time getEdittime()
	{
		return getTime("s_edittime");
	}

	public void setEdittime(Time newEdittime)
	{
		setMember("s_edittime", newEdittime);
	}

	public String getUserid()
	{
		return getString("s_userid");
	}

	public void setUserid(String newUserid)
	{
		setMember("s_userid", newUserid);
	}

	public String getUserbranch()
	{
		return getString("s_userbranch");
	}

	public void setUserbranch(String newUserbranch)
	{
		setMember("s_userbranch", newUserbranch);
	}

	public BigDecimal getUseunit()
	{
		return getBigDecimal("s_useunit");
	}

	public void setUseunit(BigDecimal newUseunit)
	{
		setMember("s_useunit", newUseunit);
	}

	public String getEndcertno()
	{
		return getString("s_endcertno");
	}

	public void setEndcertno(String newEndcertno)
	{
		setMember("s_endcertno", newEndcertno);
	}

	/**
	 * Loads the current row of rs after the base fetch, without moving the cursor. s_unit and
	 * s_useunit are read as text and parsed by stringToBigDecimal, which receives null for SQL
	 * NULL. s_seqno and s_sheetnum use getInt, and s_par uses getDouble; these give 0 and 0.0 for
	 * SQL NULL. The dates and s_edittime come through getDate and getTime and stay null when the
	 * column is NULL.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		setReftype(rs.getString("s_reftype"));
		setRefdate(rs.getDate("s_refdate"));
		setRefno(rs.getString("s_refno"));
		setSeqno(rs.getInt("s_seqno"));
		setCertno(rs.getString("s_certno"));
		setSharecode(rs.getString("s_sharecode"));
		setUnit(stringToBigDecimal(rs.getString("s_unit")));
		setSheetnum(rs.getInt("s_sheetnum"));
		setPar(rs.getDouble("s_par"));
		setHoldername(rs.getString("s_holdername"));
		setPostdate(rs.getDate("s_postdate"));
		setEditdate(rs.getDate("s_editdate"));
		setEdittime(rs.getTime("s_edittime"));
		setUserid(rs.getString("s_userid"));
		setUserbranch(rs.getString("s_userbranch"));
		setUseunit(stringToBigDecimal(rs.getString("s_useunit")));
		setEndcertno(rs.getString("s_endcertno"));
	}

	/**
	 * Binds every column under its own literal name. When sql is null it returns immediately and
	 * binds nothing.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if(sql == null) return;

		sql.setParameter("s_reftype", getReftype());
		sql.setParameter("s_refdate", getRefdate());
		sql.setParameter("s_refno", getRefno());
		sql.setParameter("s_seqno", getSeqno());
		sql.setParameter("s_certno", getCertno());
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_unit", getUnit());
		sql.setParameter("s_sheetnum", getSheetnum());
		// s_par is bound as a primitive double, so an unset par goes out as the number the getter
		// returns, not as NULL.
		sql.setParameter("s_par", getPar());
		sql.setParameter("s_holdername", getHoldername());
		sql.setParameter("s_postdate", getPostdate());
		sql.setParameter("s_editdate", getEditdate());
		sql.setParameter("s_edittime", getEdittime());
		sql.setParameter("s_userid", getUserid());
		sql.setParameter("s_userbranch", getUserbranch());
		sql.setParameter("s_useunit", getUseunit());
		sql.setParameter("s_endcertno", getEndcertno());
	}

	/**
	 * Creates the insert statement for jps, binds all seventeen values and returns the row count
	 * reported by executeUpdate.
	 */
	public int insert(Connection connection) throws Exception {
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		
		return sql.executeUpdate(connection);
	}

}
