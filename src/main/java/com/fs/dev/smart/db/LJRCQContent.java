/*
 * Maps rows of the ljrcq table onto a BeanTable bean and writes them back, in the same shape as
 * the other content beans here. initialize names the table and registers 29 columns with their
 * JDBC types. The typed getters and setters store values as bean members keyed by column name.
 * fetchResult copies a ResultSet row into those members, and insert creates an insert statement,
 * binds all 29 members through assignParameters and executes it. Because the column name string
 * ties the schema, accessors, fetch and bind together, any column change must be made in all four
 * places.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Keeps no Java fields; each column value is a BeanTable member looked up by its column name.
 */
public class LJRCQContent extends BeanTable {
	@Override
	protected void initialize() {
		super.initialize();
		// The table name used by the inherited createQueryForInsert when insert builds its
		// statement.
		setTable("ljrcq");
		// The first eight columns are the log-prefixed set, declared with the same names and types
		// as in LJPSContent; the s_-prefixed columns that follow are specific to this table.
		addSchema("loguserid", Types.CHAR);
		addSchema("loguserbranch", Types.CHAR);
		addSchema("logsysdate", Types.TIMESTAMP);
		addSchema("logprogname", Types.CHAR);
		addSchema("logeditdate", Types.DATE);
		addSchema("logaction", Types.CHAR);
		addSchema("logseqno", Types.INTEGER);
		addSchema("logoldflag", Types.CHAR);
		// Three reference triples share the type/date/no layout: s_rp*, s_cd* and the plain s_ref*
		// columns, each pairing CHAR type and number columns with a DATE column.
		addSchema("s_rpreftype", Types.CHAR);
		addSchema("s_rprefdate", Types.DATE);
		addSchema("s_rprefno", Types.CHAR);
		addSchema("s_paytype", Types.CHAR);
		addSchema("s_sharecode", Types.CHAR);
		addSchema("s_clearbankcode", Types.CHAR);
		// The s_b* and s_c* groups each hold a bank code, branch code and account number as CHAR,
		// in the same order.
		addSchema("s_bbankcode", Types.CHAR);
		addSchema("s_bbankbranchcode", Types.CHAR);
		addSchema("s_bbankaccno", Types.CHAR);
		addSchema("s_cbankcode", Types.CHAR);
		addSchema("s_cbankbranchcode", Types.CHAR);
		addSchema("s_cbankaccno", Types.CHAR);
		addSchema("s_transactionno", Types.CHAR);
		addSchema("s_cdreftype", Types.CHAR);
		addSchema("s_cdrefdate", Types.DATE);
		addSchema("s_cdrefno", Types.CHAR);
		addSchema("s_reftype", Types.CHAR);
		addSchema("s_refdate", Types.DATE);
		addSchema("s_refno", Types.CHAR);
		// Declared SMALLINT but read and written through int accessors.
		addSchema("s_seqno", Types.SMALLINT);
		// The only DECIMAL column here, exposed through BigDecimal accessors.
		addSchema("s_matamt", Types.DECIMAL);

		// Runs only after all 29 columns are registered, so it sees the full schema.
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
	 * Primitive int result; fetchResult stores 0 when the column is SQL NULL, because
	 * ResultSet.getInt returns 0 for NULL.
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

	/**
	 * Getter and setter pairs from here on map the s_-prefixed columns; each getter's type follows
	 * the JDBC type declared in initialize, with CHAR as String and DATE as java.sql.Date.
	 */
	public String getRpreftype() {
		return getString("s_rpreftype");
	}
	
	public void setRpreftype(String newRpreftype) {
		setMember("s_rpreftype", newRpreftype);
	}

	public Date getRprefdate() {
		return getDate("s_rprefdate");
	}
	
	public void setRprefdate(Date newRprefdate) {
		setMember("s_rprefdate", newRprefdate);
	}

	public String getRprefno() {
		return getString("s_rprefno");
	}
	
	public void setRprefno(String newRprefno) {
		setMember("s_rprefno", newRprefno);
	}

	public String getPaytype() {
		return getString("s_paytype");
	}
	
	public void setPaytype(String newPaytype) {
		setMember("s_paytype", newPaytype);
	}

	public String getSharecode() {
		return getString("s_sharecode");
	}
	
	public void setSharecode(String newSharecode) {
		setMember("s_sharecode", newSharecode);
	}

	public String getClearbankcode() {
		return getString("s_clearbankcode");
	}
	
	public void setClearbankcode(String newClearbankcode) {
		setMember("s_clearbankcode", newClearbankcode);
	}

	public String getBbankcode() {
		return getString("s_bbankcode");
	}
	
	public void setBbankcode(String newBbankcode) {
		setMember("s_bbankcode", newBbankcode);
	}

	public String getBbankbranchcode() {
		return getString("s_bbankbranchcode");
	}
	
	public void setBbankbranchcode(String newBbankbranchcode) {
		setMember("s_bbankbranchcode", newBbankbranchcode);
	}

	public String getBbankaccno() {
		return getString("s_bbankaccno");
	}
	
	public void setBbankaccno(String newBbankaccno) {
		setMember("s_bbankaccno", newBbankaccno);
	}

	public String getCbankcode() {
		return getString("s_cbankcode");
	}
	
	public void setCbankcode(String newCbankcode) {
		setMember("s_cbankcode", newCbankcode);
	}

	public String getCbankbranchcode() {
		return getString("s_cbankbranchcode");
	}
	
	public void setCbankbranchcode(String newCbankbranchcode) {
		setMember("s_cbankbranchcode", newCbankbranchcode);
	}

	public String getCbankaccno() {
		return getString("s_cbankaccno");
	}
	
	public void setCbankaccno(String newCbankaccno) {
		setMember("s_cbankaccno", newCbankaccno);
	}

	public String getTransactionno() {
		return getString("s_transactionno");
	}
	
	public void setTransactionno(String newTransactionno) {
		setMember("s_transactionno", newTransactionno);
	}

	public String getCdreftype() {
		return getString("s_cdreftype");
	}
	
	public void setCdreftype(String newCdreftype) {
		setMember("s_cdreftype", newCdreftype);
	}

	public Date getCdrefdate() {
		return getDate("s_cdrefdate");
	}
	
	public void setCdrefdate(Date newCdrefdate) {
		setMember("s_cdrefdate", newCdrefdate);
	}

	public String getCdrefno() {
		return getString("s_cdrefno");
	}
	
	public void setCdrefno(String newCdrefno) {
		setMember("s_cdrefno", newCdrefno);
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

	/**
	 * A NULL s_seqno in the database comes back as 0 here after fetchResult, so 0 cannot be told
	 * apart from NULL.
	 */
	public int getSeqno() {
		return getInt("s_seqno");
	}
	
	public void setSeqno(int newSeqno) {
		setMember("s_seqno", newSeqno);
	}

	/**
	 * Exact decimal value of s_matamt; this is also what assignParameters binds for that column.
	 */
	public BigDecimal getMatamt() {
	    return getBigDecimal("s_matamt");
	}
	
	public void setMatamt(BigDecimal newMatamt) {
	    setMember("s_matamt", newMatamt);
	}

	/**
	 * Fills every member from the row rs is positioned on. Each column is read by name, so the
	 * query must select all 29 columns or ResultSet throws SQLException.
	 */
	@Override
	public void fetchResult(ResultSet rs) throws SQLException {
		// The inherited handling runs first, and the explicit copies below then set each listed
		// column, overriding anything it stored for them.
		super.fetchResult(rs);
		setLoguserid(rs.getString("loguserid"));
		setLoguserbranch(rs.getString("loguserbranch"));
		setLogsysdate(rs.getTimestamp("logsysdate"));
		setLogprogname(rs.getString("logprogname"));
		setLogeditdate(rs.getDate("logeditdate"));
		setLogaction(rs.getString("logaction"));
		// ResultSet.getInt maps SQL NULL to 0; the same applies to s_seqno further down.
		setLogseqno(rs.getInt("logseqno"));
		setLogoldflag(rs.getString("logoldflag"));
		setRpreftype(rs.getString("s_rpreftype"));
		setRprefdate(rs.getDate("s_rprefdate"));
		setRprefno(rs.getString("s_rprefno"));
		setPaytype(rs.getString("s_paytype"));
		setSharecode(rs.getString("s_sharecode"));
		setClearbankcode(rs.getString("s_clearbankcode"));
		setBbankcode(rs.getString("s_bbankcode"));
		setBbankbranchcode(rs.getString("s_bbankbranchcode"));
		setBbankaccno(rs.getString("s_bbankaccno"));
		setCbankcode(rs.getString("s_cbankcode"));
		setCbankbranchcode(rs.getString("s_cbankbranchcode"));
		setCbankaccno(rs.getString("s_cbankaccno"));
		setTransactionno(rs.getString("s_transactionno"));
		setCdreftype(rs.getString("s_cdreftype"));
		setCdrefdate(rs.getDate("s_cdrefdate"));
		setCdrefno(rs.getString("s_cdrefno"));
		setReftype(rs.getString("s_reftype"));
		setRefdate(rs.getDate("s_refdate"));
		setRefno(rs.getString("s_refno"));
		setSeqno(rs.getInt("s_seqno"));
		// The amount is read as a string and passed through stringToBigDecimal instead of
		// rs.getBigDecimal.
		setMatamt(stringToBigDecimal(rs.getString("s_matamt")));
	}
	
	/**
	 * Binds every member to the parameter named after its column, reading through the getters so
	 * int columns are bound as int and the amount as BigDecimal.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// A null statement means there is nothing to bind, so the method returns and no parameter
		// is set.
		if(sql==null) {
			return;
		}

		// Binding by name means the order of these calls does not have to follow the column order
		// in initialize.
		sql.setParameter("loguserid", getLoguserid());
		sql.setParameter("loguserbranch", getLoguserbranch());
		sql.setParameter("logsysdate", getLogsysdate());
		sql.setParameter("logprogname", getLogprogname());
		sql.setParameter("logeditdate", getLogeditdate());
		sql.setParameter("logaction", getLogaction());
		sql.setParameter("logseqno", getLogseqno());
		sql.setParameter("logoldflag", getLogoldflag());
		sql.setParameter("s_rpreftype", getRpreftype());
		sql.setParameter("s_rprefdate", getRprefdate());
		sql.setParameter("s_rprefno", getRprefno());
		sql.setParameter("s_paytype", getPaytype());
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_clearbankcode", getClearbankcode());
		sql.setParameter("s_bbankcode", getBbankcode());
		sql.setParameter("s_bbankbranchcode", getBbankbranchcode());
		sql.setParameter("s_bbankaccno", getBbankaccno());
		sql.setParameter("s_cbankcode", getCbankcode());
		sql.setParameter("s_cbankbranchcode", getCbankbranchcode());
		sql.setParameter("s_cbankaccno", getCbankaccno());
		sql.setParameter("s_transactionno", getTransactionno());
		sql.setParameter("s_cdreftype", getCdreftype());
		sql.setParameter("s_cdrefdate", getCdrefdate());
		sql.setParameter("s_cdrefno", getCdrefno());
		sql.setParameter("s_reftype", getReftype());
		sql.setParameter("s_refdate", getRefdate());
		sql.setParameter("s_refno", getRefno());
		sql.setParameter("s_seqno", getSeqno());
		sql.setParameter("s_matamt", getMatamt());
	}
	
	/**
	 * Inserts the current member values as one ljrcq row and returns the int from executeUpdate.
	 */
	@Override
	public int insert(Connection conn) throws Exception {
		ExecuteStatement sql	= createQueryForInsert(conn);
		// Binding has to come before executeUpdate; members changed after this point are not
		// written.
		assignParameters(sql);
		// The statement is run on the same connection it was created from.
		return sql.executeUpdate(conn); 		
	}
 
}
