/*
 * Maps rows of the ljps table onto a BeanTable bean and writes them back. initialize registers the
 * table name and a JDBC type for each of its 25 columns. The typed getters and setters read and
 * write bean members keyed by those same column names. fetchResult fills the members from the
 * current ResultSet row, and insert builds an insert statement, binds all 25 members through
 * assignParameters and runs it on the given connection. The column name string is the only link
 * between the schema, the accessors, fetchResult and assignParameters, so all four must agree.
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
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Holds no Java fields of its own; every value lives in the BeanTable members, reached by column
 * name.
 */
public class LJPSContent extends BeanTable {
	@Override
	protected void initialize() {
		super.initialize();
		// The table name set here is the one the inherited createQueryForInsert works against when
		// insert runs.
		setTable("ljps");
		// The eight log-prefixed columns come first, then the s_-prefixed ones. A column added or
		// renamed here also needs a matching getter/setter pair, a line in fetchResult and a line
		// in assignParameters, or it will not be read or bound.
		addSchema("loguserid", Types.CHAR);
		addSchema("loguserbranch", Types.CHAR);
		addSchema("logsysdate", Types.TIMESTAMP);
		addSchema("logprogname", Types.CHAR);
		addSchema("logeditdate", Types.DATE);
		addSchema("logaction", Types.CHAR);
		addSchema("logseqno", Types.INTEGER);
		addSchema("logoldflag", Types.CHAR);
		addSchema("s_reftype", Types.CHAR);
		addSchema("s_refdate", Types.DATE);
		addSchema("s_refno", Types.CHAR);
		// Declared SMALLINT but exposed through int accessors; the same holds for s_sheetnum
		// below.
		addSchema("s_seqno", Types.SMALLINT);
		addSchema("s_certno", Types.CHAR);
		addSchema("s_sharecode", Types.CHAR);
		// DECIMAL columns (s_unit, s_useunit) use BigDecimal accessors, while s_par is declared
		// DOUBLE and uses double, so its values are binary floating point rather than exact
		// decimals.
		addSchema("s_unit", Types.DECIMAL);
		addSchema("s_sheetnum", Types.SMALLINT);
		addSchema("s_par", Types.DOUBLE);
		addSchema("s_holdername", Types.VARCHAR);
		addSchema("s_postdate", Types.DATE);
		addSchema("s_editdate", Types.DATE);
		// Edit date and edit time are kept as separate DATE and TIME columns, unlike logsysdate,
		// which is a single TIMESTAMP.
		addSchema("s_edittime", Types.TIME);
		addSchema("s_userid", Types.VARCHAR);
		addSchema("s_userbranch", Types.CHAR);
		addSchema("s_useunit", Types.DECIMAL);
		addSchema("s_endcertno", Types.CHAR);

		// Called only after every column is registered, so it runs against the complete schema.
		applyDefault();

	}
	
	public String getLoguserid() {
		return getString("loguserid");
	}
	
	public void setLoguserid(String newLoguserid) {
		setMember("loguserid", newLoguserid);
	}

	public String getLoguserbranch() {
		return getString("loguserbranch");
	}
	
	public void setLoguserbranch(String newLoguserbranch) {
		setMember("loguserbranch", newLoguserbranch);
	}

	public Timestamp getLogsysdate() {
		return getTimestamp("logsysdate");
	}
	
	public void setLogsysdate(Timestamp newLogsysdate) {
		setMember("logsysdate", newLogsysdate);
	}

	public String getLogprogname() {
		return getString("logprogname");
	}
	
	public void setLogprogname(String newLogprogname) {
		setMember("logprogname", newLogprogname);
	}

	public Date getLogeditdate() {
		return getDate("logeditdate");
	}
	
	public void setLogeditdate(Date newLogeditdate) {
		setMember("logeditdate", newLogeditdate);
	}

	public String getLogaction() {
		return getString("logaction");
	}
	
	public void setLogaction(String newLogaction) {
		setMember("logaction", newLogaction);
	}

	/**
	 * Returns a primitive int, so a caller cannot tell a stored zero from a column that was never
	 * set.
	 */
	public int getLogseqno() {
		return getInt("logseqno");
	}
	
	public void setLogseqno(int newLogseqno) {
		setMember("logseqno", newLogseqno);
	}

	public String getLogoldflag() {
		return getString("logoldflag");
	}
	
	public void setLogoldflag(String newLogoldflag) {
		setMember("logoldflag", newLogoldflag);
	}

	public String getReftype() {
		return getString("s_reftype");
	}
	
	public void setReftype(String newReftype) {
		setMember("s_reftype", newReftype);
	}

	public Date getRefdate() {
		return getDate("s_refdate");
	}
	
	public void setRefdate(Date newRefdate) {
		setMember("s_refdate", newRefdate);
	}

	public String getRefno() {
		return getString("s_refno");
	}
	
	public void setRefno(String newRefno) {
		setMember("s_refno", newRefno);
	}

	public int getSeqno() {
		return getInt("s_seqno");
	}
	
	public void setSeqno(int newSeqno) {
		setMember("s_seqno", newSeqno);
	}

	public String getCertno() {
		return getString("s_certno");
	}
	
	public void setCertno(String newCertno) {
		setMember("s_certno", newCertno);
	}

	public String getSharecode() {
		return getString("s_sharecode");
	}
	
	public void setSharecode(String newSharecode) {
		setMember("s_sharecode", newSharecode);
	}

	/**
	 * Returns the member as a BigDecimal and is the value bound for s_unit on insert.
	 */
	public BigDecimal getUnit() {
	    return getBigDecimal("s_unit");
	}
	
	public void setUnit(BigDecimal newUnit) {
	    setMember("s_unit", newUnit);
	}

	public int getSheetnum() {
		return getInt("s_sheetnum");
	}
	
	public void setSheetnum(int newSheetnum) {
		setMember("s_sheetnum", newSheetnum);
	}

	/**
	 * Primitive double accessor; fetchResult stores 0.0 here when the column is SQL NULL, because
	 * ResultSet.getDouble returns 0 for NULL.
	 */
	public double getPar() {
		return getDouble("s_par");
	}
	
	public void setPar(double newPar) {
		setMember("s_par", newPar);
	}

	public String getHoldername() {
		return getString("s_holdername");
	}
	
	public void setHoldername(String newHoldername) {
		setMember("s_holdername", newHoldername);
	}

	public Date getPostdate() {
		return getDate("s_postdate");
	}
	
	public void setPostdate(Date newPostdate) {
		setMember("s_postdate", newPostdate);
	}

	public Date getEditdate() {
		return getDate("s_editdate");
	}
	
	public void setEditdate(Date newEditdate) {
		setMember("s_editdate", newEditdate);
	}

	public Time getEdittime() {
		return getTime("s_edittime");
	}
	
	public void setEdittime(Time newEdittime) {
		setMember("s_edittime", newEdittime);
	}

	public String getUserid() {
		return getString("s_userid");
	}
	
	public void setUserid(String newUserid) {
		setMember("s_userid", newUserid);
	}

	public String getUserbranch() {
		return getString("s_userbranch");
	}
	
	public void setUserbranch(String newUserbranch) {
		setMember("s_userbranch", newUserbranch);
	}

	public BigDecimal getUseunit() {
	    return getBigDecimal("s_useunit");
	}
	
	public void setUseunit(BigDecimal newUseunit) {
	    setMember("s_useunit", newUseunit);
	}
	
	public String getEndcertno() {
		return getString("s_endcertno");
	}
	
	public void setEndcertno(String newEndcertno) {
		setMember("s_endcertno", newEndcertno);
	}

	/**
	 * Copies one row from the ResultSet into the bean by column name. The caller must have
	 * positioned rs on a row, and the result set must contain every column listed, or ResultSet
	 * throws SQLException.
	 */
	@Override
	public void fetchResult(ResultSet rs) throws SQLException {
		// The inherited handling runs before the per-column copies, so any value it sets for these
		// columns is overwritten by the lines below.
		super.fetchResult(rs);
		setLoguserid(rs.getString("loguserid"));
		setLoguserbranch(rs.getString("loguserbranch"));
		setLogsysdate(rs.getTimestamp("logsysdate"));
		setLogprogname(rs.getString("logprogname"));
		setLogeditdate(rs.getDate("logeditdate"));
		setLogaction(rs.getString("logaction"));
		// ResultSet.getInt returns 0 for SQL NULL, so a NULL logseqno is stored as 0. For example,
		// a row with logseqno NULL and s_seqno 3 leaves getLogseqno() at 0 and getSeqno() at 3.
		setLogseqno(rs.getInt("logseqno"));
		setLogoldflag(rs.getString("logoldflag"));
		setReftype(rs.getString("s_reftype"));
		setRefdate(rs.getDate("s_refdate"));
		setRefno(rs.getString("s_refno"));
		setSeqno(rs.getInt("s_seqno"));
		setCertno(rs.getString("s_certno"));
		setSharecode(rs.getString("s_sharecode"));
		// The decimal columns are read as text and converted by stringToBigDecimal instead of
		// through rs.getBigDecimal; s_useunit is handled the same way below.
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
	 * Binds each member to the statement parameter of the same column name, reading values back
	 * through the getters so the bound types match the accessor types.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// With no statement there is nothing to bind, so the method returns without touching any
		// member.
		if(sql==null) {
			return;
		}

		sql.setParameter("loguserid", getLoguserid());
		sql.setParameter("loguserbranch", getLoguserbranch());
		sql.setParameter("logsysdate", getLogsysdate());
		sql.setParameter("logprogname", getLogprogname());
		sql.setParameter("logeditdate", getLogeditdate());
		sql.setParameter("logaction", getLogaction());
		sql.setParameter("logseqno", getLogseqno());
		sql.setParameter("logoldflag", getLogoldflag());
		sql.setParameter("s_reftype", getReftype());
		sql.setParameter("s_refdate", getRefdate());
		sql.setParameter("s_refno", getRefno());
		sql.setParameter("s_seqno", getSeqno());
		sql.setParameter("s_certno", getCertno());
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_unit", getUnit());
		sql.setParameter("s_sheetnum", getSheetnum());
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
	 * Writes the current member values as one new ljps row and returns the int produced by
	 * executeUpdate.
	 */
	@Override
	public int insert(Connection conn) throws Exception {
		ExecuteStatement sql	= createQueryForInsert(conn);
		// Parameters must be bound before executeUpdate; changing a member after this line has no
		// effect on the row written.
		assignParameters(sql);
		return sql.executeUpdate(conn); 		
	}
  
}
