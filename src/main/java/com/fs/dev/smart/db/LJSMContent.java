/*
 * Maps one row of the ljsm table onto a BeanTable bean whose members are keyed by column name.
 * initialize registers each column with its JDBC type, and every getter and setter reads or writes
 * the member under that same string. fetchResult fills the members from a ResultSet row through
 * the setters. insert gets an insert statement from the base class, binds each member as a named
 * parameter through assignParameters, and executes it on the given connection. Adding a column
 * therefore needs the same name in the schema, the accessors, fetchResult and assignParameters.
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
 * Row of table ljsm
 */
public class LJSMContent extends BeanTable {
	/**
	 * Declares the table and its 23 columns, each with its java.sql.Types code: eight columns
	 * prefixed log and fifteen prefixed s_.
	 */
	@Override
	protected void initialize() {
		// The base initialization runs before this class sets the table name and registers its
		// columns.
		super.initialize();
		setTable("ljsm");

		// Each name registered here is the key used later by getString, setMember and the named
		// parameters in assignParameters, so the strings must match exactly in every one of those
		// places.
		this.addSchema("loguserid", Types.CHAR);
		this.addSchema("loguserbranch", Types.CHAR);
		this.addSchema("logsysdate", Types.TIMESTAMP);
		this.addSchema("logprogname", Types.CHAR);
		this.addSchema("logeditdate", Types.DATE);
		this.addSchema("logaction", Types.CHAR);
		this.addSchema("logseqno", Types.INTEGER);
		this.addSchema("logoldflag", Types.CHAR);

		// These columns carry an s_ prefix in the table, but their accessors drop it, so
		// getReftype reads s_reftype, for example.
		this.addSchema("s_reftype", Types.CHAR);
		this.addSchema("s_refdate", Types.DATE);
		this.addSchema("s_refno", Types.CHAR);
		// This column is declared SMALLINT but is read and written through int accessors by
		// getSeqno and setSeqno, and the same is true of s_sseqno.
		this.addSchema("s_seqno", Types.SMALLINT);
		this.addSchema("s_matreftype", Types.CHAR);
		this.addSchema("s_matrefdate", Types.DATE);
		this.addSchema("s_matrefno", Types.CHAR);
		this.addSchema("s_sreftype", Types.CHAR);
		this.addSchema("s_srefdate", Types.DATE);
		this.addSchema("s_srefno", Types.CHAR);
		this.addSchema("s_sseqno", Types.SMALLINT);
		// The three DECIMAL columns are held and returned as BigDecimal through getBigDecimal and
		// setMember.
		this.addSchema("s_negativeunit", Types.DECIMAL);
		this.addSchema("s_matunit", Types.DECIMAL);
		this.addSchema("s_matprice", Types.DECIMAL);
		this.addSchema("s_contraflag", Types.CHAR);
		// applyDefault is called only after every addSchema call, so it runs against the complete
		// column list.
		this.applyDefault();
	}

	/**
	 * @return
	 *     操作用户代码
	 */
	public String getLoguserid() {
		return this.getString("loguserid");
	}
	public void setLoguserid(String newLoguserid) {
		this.setMember("loguserid", newLoguserid);
	}

	/**
	 * @return
	 *     操作用户分支
	 */
	public String getLoguserbranch() {
		return this.getString("loguserbranch");
	}
	public void setLoguserbranch(String newLoguserbranch) {
		this.setMember("loguserbranch", newLoguserbranch);
	}

	/**
	 * @return
	 *     操作系统日期
	 */
	public Timestamp getLogsysdate() {
		// Unlike logeditdate, which is a java.sql.Date, this value is a Timestamp and so keeps the
		// time of day.
		return this.getTimestamp("logsysdate");
	}
	public void setLogsysdate(Timestamp newLogsysdate) {
		this.setMember("logsysdate", newLogsysdate);
	}

	/**
	 * @return
	 *     操作程序名称
	 */
	public String getLogprogname() {
		return this.getString("logprogname");
	}
	public void setLogprogname(String newLogprogname) {
		this.setMember("logprogname", newLogprogname);
	}

	/**
	 * @return
	 *     操作日期
	 */
	public Date getLogeditdate() {
		return this.getDate("logeditdate");
	}
	public void setLogeditdate(Date newLogeditdate) {
		this.setMember("logeditdate", newLogeditdate);
	}

	/**
	 * @return
	 *     操作功能
	 */
	public String getLogaction() {
		return this.getString("logaction");
	}
	public void setLogaction(String newLogaction) {
		this.setMember("logaction", newLogaction);
	}

	/**
	 * @return
	 *     日志序号
	 */
	public int getLogseqno() {
		// The return type is a primitive int, so this getter cannot report a missing value as
		// null.
		return this.getInt("logseqno");
	}
	public void setLogseqno(int newLogseqno) {
		this.setMember("logseqno", newLogseqno);
	}

	/**
	 * @return
	 *     旧纪录标记
	 */
	public String getLogoldflag() {
		return this.getString("logoldflag");
	}
	public void setLogoldflag(String newLogoldflag) {
		this.setMember("logoldflag", newLogoldflag);
	}

	/**
	 * @return
	 *     销售单据号类型
	 */
	public String getReftype() {
		return this.getString("s_reftype");
	}
	public void setReftype(String newReftype) {
		this.setMember("s_reftype", newReftype);
	}

	/**
	 * @return
	 *     销售单据号日期
	 */
	public Date getRefdate() {
		return this.getDate("s_refdate");
	}
	public void setRefdate(Date newRefdate) {
		this.setMember("s_refdate", newRefdate);
	}

	/**
	 * @return
	 *     销售单据号
	 */
	public String getRefno() {
		return this.getString("s_refno");
	}
	public void setRefno(String newRefno) {
		this.setMember("s_refno", newRefno);
	}

	/**
	 * @return
	 *     销售单据项次
	 */
	public int getSeqno() {
		return this.getInt("s_seqno");
	}
	public void setSeqno(int newSeqno) {
		this.setMember("s_seqno", newSeqno);
	}

	/**
	 * @return
	 *     物料出库类型
	 */
	public String getMatreftype() {
		return this.getString("s_matreftype");
	}
	public void setMatreftype(String newMatreftype) {
		this.setMember("s_matreftype", newMatreftype);
	}

	/**
	 * @return
	 *     物料出库日期
	 */
	public Date getMatrefdate() {
		return this.getDate("s_matrefdate");
	}
	public void setMatrefdate(Date newMatrefdate) {
		this.setMember("s_matrefdate", newMatrefdate);
	}

	/**
	 * @return
	 *     物料出库单号
	 */
	public String getMatrefno() {
		return this.getString("s_matrefno");
	}
	public void setMatrefno(String newMatrefno) {
		this.setMember("s_matrefno", newMatrefno);
	}

	/**
	 * @return
	 *     冲单单据号类型
	 */
	public String getSreftype() {
		return this.getString("s_sreftype");
	}
	public void setSreftype(String newSreftype) {
		this.setMember("s_sreftype", newSreftype);
	}

	/**
	 * @return
	 *     冲单单据号日期
	 */
	public Date getSrefdate() {
		return this.getDate("s_srefdate");
	}
	public void setSrefdate(Date newSrefdate) {
		this.setMember("s_srefdate", newSrefdate);
	}

	/**
	 * @return
	 *     冲单单据号
	 */
	public String getSrefno() {
		return this.getString("s_srefno");
	}
	public void setSrefno(String newSrefno) {
		this.setMember("s_srefno", newSrefno);
	}

	/**
	 * @return
	 *     冲单单据项次
	 */
	public int getSseqno() {
		return this.getInt("s_sseqno");
	}
	public void setSseqno(int newSseqno) {
		this.setMember("s_sseqno", newSseqno);
	}

	/**
	 * @return
	 *     已出数量
	 */
	public BigDecimal getNegativeunit() {
		return this.getBigDecimal("s_negativeunit");
	}
	public void setNegativeunit(BigDecimal newNegativeunit) {
		this.setMember("s_negativeunit", newNegativeunit);
	}

	/**
	 * @return
	 *     本次出库数量
	 */
	public BigDecimal getMatunit() {
		return this.getBigDecimal("s_matunit");
	}
	public void setMatunit(BigDecimal newMatunit) {
		this.setMember("s_matunit", newMatunit);
	}

	/**
	 * @return
	 *     出库成本
	 */
	public BigDecimal getMatprice() {
		return this.getBigDecimal("s_matprice");
	}
	public void setMatprice(BigDecimal newMatprice) {
		this.setMember("s_matprice", newMatprice);
	}

	/**
	 * @return
	 *     是否冲销
	 */
	public String getContraflag() {
		return this.getString("s_contraflag");
	}
	public void setContraflag(String newContraflag) {
		this.setMember("s_contraflag", newContraflag);
	}

	/**
	 * Fetch one row from the result set
	 */
	@Override
	public void fetchResult(ResultSet rs) throws SQLException {
		// The base class reads the row first, and the setters below then overwrite each column
		// member from the same current row, so rs must already be positioned on a row.
		super.fetchResult(rs);
		this.setLoguserid(rs.getString("loguserid"));
		this.setLoguserbranch(rs.getString("loguserbranch"));
		this.setLogsysdate(rs.getTimestamp("logsysdate"));
		this.setLogprogname(rs.getString("logprogname"));
		this.setLogeditdate(rs.getDate("logeditdate"));
		this.setLogaction(rs.getString("logaction"));
		// For SQL NULL, rs.getInt returns 0, so a null logseqno, s_seqno or s_sseqno arrives as 0
		// and looks the same as a stored zero.
		this.setLogseqno(rs.getInt("logseqno"));
		this.setLogoldflag(rs.getString("logoldflag"));
		this.setReftype(rs.getString("s_reftype"));
		this.setRefdate(rs.getDate("s_refdate"));
		this.setRefno(rs.getString("s_refno"));
		this.setSeqno(rs.getInt("s_seqno"));
		this.setMatreftype(rs.getString("s_matreftype"));
		this.setMatrefdate(rs.getDate("s_matrefdate"));
		this.setMatrefno(rs.getString("s_matrefno"));
		this.setSreftype(rs.getString("s_sreftype"));
		this.setSrefdate(rs.getDate("s_srefdate"));
		this.setSrefno(rs.getString("s_srefno"));
		this.setSseqno(rs.getInt("s_sseqno"));
		// The decimal columns are read as text and converted with stringToBigDecimal instead of
		// being fetched with rs.getBigDecimal.
		this.setNegativeunit(stringToBigDecimal(rs.getString("s_negativeunit")));
		this.setMatunit(stringToBigDecimal(rs.getString("s_matunit")));
		this.setMatprice(stringToBigDecimal(rs.getString("s_matprice")));
		this.setContraflag(rs.getString("s_contraflag"));
	}

	/**
	 * Assign all parameters for insert
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// When the statement is null, the method returns at once and nothing is bound.
		if (sql == null) return;
		// Every member is bound under its column name, including members never set, with whatever
		// the getter returns at that moment.
		sql.setParameter("loguserid", this.getLoguserid());
		sql.setParameter("loguserbranch", this.getLoguserbranch());
		sql.setParameter("logsysdate", this.getLogsysdate());
		sql.setParameter("logprogname", this.getLogprogname());
		sql.setParameter("logeditdate", this.getLogeditdate());
		sql.setParameter("logaction", this.getLogaction());
		// The int getters bind primitives, so logseqno, s_seqno and s_sseqno are always sent as
		// numbers, never as null.
		sql.setParameter("logseqno", this.getLogseqno());
		sql.setParameter("logoldflag", this.getLogoldflag());
		sql.setParameter("s_reftype", this.getReftype());
		sql.setParameter("s_refdate", this.getRefdate());
		sql.setParameter("s_refno", this.getRefno());
		sql.setParameter("s_seqno", this.getSeqno());
		sql.setParameter("s_matreftype", this.getMatreftype());
		sql.setParameter("s_matrefdate", this.getMatrefdate());
		sql.setParameter("s_matrefno", this.getMatrefno());
		sql.setParameter("s_sreftype", this.getSreftype());
		sql.setParameter("s_srefdate", this.getSrefdate());
		sql.setParameter("s_srefno", this.getSrefno());
		sql.setParameter("s_sseqno", this.getSseqno());
		sql.setParameter("s_negativeunit", this.getNegativeunit());
		sql.setParameter("s_matunit", this.getMatunit());
		sql.setParameter("s_matprice", this.getMatprice());
		sql.setParameter("s_contraflag", this.getContraflag());
	}

	/**
	 * Steps run in a fixed order: the statement is created from the connection, every parameter is
	 * bound, and only then does executeUpdate run on that same connection. Its result is returned
	 * unchanged.
	 */
	@Override
	public int insert(Connection cn) throws Exception {
		ExecuteStatement sql = this.createQueryForInsert(cn);
		this.assignParameters(sql);
		return sql.executeUpdate(cn);
	}	
}
