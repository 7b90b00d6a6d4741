/*
 * Holds one record's reference, customer, amount and date values on top of the six rule strings
 * inherited from CBRule, and keeps every value in the inherited keyed member store under its s_
 * column name. initialize registers the columns and sets defaults. fetchResult copies a result row
 * in after the parent's columns have been read. assignParameters binds the same names onto a
 * statement and then passes the rule columns to the parent. getCBRefer and setCBRefer convert
 * between the type, date and number fields and one hyphen-joined reference string.
 */
package com.fs.dev.smart.db;

import com.fs.bean.misc.ExecuteStatement;
import com.fs.bean.util.BeanFormat;
import com.fs.dev.smart.utils.FsUtility;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CBContent extends CBRule {
	/**
	 * Only setCBRefer uses this instance, to cut the reference string apart; strToDate is called
	 * through the class instead.
	 */
	private FsUtility knutil = new FsUtility();
	/**
	 * Used only by getCBRefer to render the reference date.
	 */
	private BeanFormat format = new BeanFormat();
	
	/**
	 * Binds fourteen of this class's columns; s_matavail and s_matavailmarg are never bound here.
	 * A null statement returns before anything is bound, including the parent's rule columns.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null) {
			return;
		}
		sql.setParameter("s_seqno", getSeqno());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_cbreftype", getCbreftype());
		sql.setParameter("s_cbrefdate", getCbrefdate());
		sql.setParameter("s_cbrefno", getCbrefno());
		sql.setParameter("s_duedate", getDuedate());
		sql.setParameter("s_amt", getAmt());
		sql.setParameter("s_matcashamt", getMatcashamt());
		sql.setParameter("s_matmargamt", getMatmargamt());
		sql.setParameter("s_postdate", getPostdate());
		sql.setParameter("s_xchgmkt", getXchgmkt());
		sql.setParameter("s_havestock", getHavestock());
		
		// Runs after this class's own parameters, so the six rule columns are bound last.
		super.assignParameters(sql);
	}
	
	/**
	 * The parent's columns are read first. The sequence number and three amounts are read as
	 * strings and converted with stringToBigDecimal, while the three dates use getDate. s_matavail
	 * and s_matavailmarg are not read from the row.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		
		setSeqno(this.stringToBigDecimal(rs.getString("s_seqno")));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setCbreftype(rs.getString("s_cbreftype"));
		setCbrefdate(rs.getDate("s_cbrefdate"));
		setCbrefno(rs.getString("s_cbrefno"));
		setDuedate(rs.getDate("s_duedate"));
		setAmt(this.stringToBigDecimal(rs.getString("s_amt")));
		setMatcashamt(this.stringToBigDecimal(rs.getString("s_matcashamt")));
		setMatmargamt(this.stringToBigDecimal(rs.getString("s_matmargamt")));
		setPostdate(rs.getDate("s_postdate"));
		setXchgmkt(rs.getString("s_xchgmkt"));
		setHavestock(rs.getString("s_havestock"));
		
	}
	
	public String getAccount() {
		return getString("s_account");
	}
	
	public BigDecimal getAmt() {
		return getBigDecimal("s_amt");
	}
	
	public Date getCbrefdate() {
		return getDate("s_cbrefdate");
	}
	
	/**
	 * Joins type, date as yyyyMMdd and number with hyphens: type TT and number NNNNN give
	 * TT-yyyyMMdd-NNNNN. StringBuffer.append writes the text null for a null type or number.
	 */
	public String getCBRefer() {
		StringBuffer refer = new StringBuffer();
		
		refer.append(getCbreftype());
		refer.append("-");
		refer.append(format.formatDate(getCbrefdate(), "yyyyMMdd"));
		refer.append("-");
		refer.append(getCbrefno());
		
		return refer.toString();		
	}
	
	public String getCbrefno() {
		return getString("s_cbrefno");
	}
	
	public String getCbreftype() {
		return getString("s_cbreftype");
	}
	
	public String getCustacct() {
		return getString("s_custacct");
	}
	
	public String getCustcode() {
		return getString("s_custcode");
	}
	
	public Date getDuedate() {
		return getDate("s_duedate");
	}
	
	public String getHavestock() {
		return getString("s_havestock");
	}
	
	public BigDecimal getMatavail() {
		return getBigDecimal("s_matavail");
	}
	
	public BigDecimal getMatavailmarg() {
		return getBigDecimal("s_matavailmarg");
	}
	
	public BigDecimal getMatcashamt() {
		return getBigDecimal("s_matcashamt");
	}
	
	public BigDecimal getMatmargamt() {
		return getBigDecimal("s_matmargamt");
	}
	
	public Date getPostdate() {
		return getDate("s_postdate");
	}
	
	public BigDecimal getSeqno() {
		return getBigDecimal("s_seqno");
	}
	
	public String getXchgmkt() {
		return getString("s_xchgmkt");
	}
	
	/**
	 * 初始化變數
	 */
	protected void initialize() {
		// The parent's initialize calls initValues, which dispatches to this class's override, so
		// defaults are first set before the columns below are registered.
		super.initialize();
		
		addSchema("s_seqno", java.sql.Types.DECIMAL);
		addSchema("s_custacct", java.sql.Types.VARCHAR);
		addSchema("s_custcode", java.sql.Types.VARCHAR);
		addSchema("s_account", java.sql.Types.VARCHAR);
		addSchema("s_cbreftype", java.sql.Types.VARCHAR);
		addSchema("s_cbrefdate", java.sql.Types.DATE);
		addSchema("s_cbrefno", java.sql.Types.VARCHAR);
		addSchema("s_duedate", java.sql.Types.DATE);
		addSchema("s_amt", java.sql.Types.DECIMAL);
		addSchema("s_matcashamt", java.sql.Types.DECIMAL);
		addSchema("s_matmargamt", java.sql.Types.DECIMAL);
		addSchema("s_postdate", java.sql.Types.DATE);
		addSchema("s_xchgmkt", java.sql.Types.VARCHAR);
		addSchema("s_havestock", java.sql.Types.VARCHAR);
		
		// These two columns get an extra true argument. This class only registers them and gives
		// them defaults; it never binds or fetches them.
		addSchema("s_matavail", java.sql.Types.DECIMAL, true);
		addSchema("s_matavailmarg", java.sql.Types.DECIMAL, true);
		
		// Second run of initValues, after all columns are registered; the first run came from
		// inside super.initialize.
		initValues();
	}
	
	/**
	 * 初始化值
	 */
	protected void initValues() {
		// The parent resets the six rule strings to empty first.
		super.initValues();
		
		// Sequence number, reference type, reference number and the three dates get no default
		// here.
		setCustacct("");
		setCustcode("");
		setAccount("");
		setXchgmkt("");
		setHavestock("");
		
		// All five amounts, including the two that are never fetched, start at zero.
		setAmt(new BigDecimal(0));
		setMatcashamt(new BigDecimal(0));
		setMatmargamt(new BigDecimal(0));
		setMatavail(new BigDecimal(0));
		setMatavailmarg(new BigDecimal(0));
	}
	
	public void setAccount(String newAccount) {
		setMember("s_account", newAccount);
	}
	
	public void setAmt(BigDecimal newAmt) {
		setMember("s_amt", newAmt);
	}
	
	public void setCbrefdate(Date newCbrefdate) {
		setMember("s_cbrefdate", newCbrefdate);
	}
	
	/**
	 * 由參照字串設定類型、日期與編號
	 */
	public void setCBRefer(String refer) {
		// A null reference clears type, date and number together.
		if (refer == null) {
			setCbreftype(null);
			setCbrefdate(null);
			setCbrefno(null);
			return;
		}
		
		// Read as 1-based inclusive positions, 1–2, 4–11 and 13–17 match the layout getCBRefer
		// produces for a two-character type and a five-character number, with hyphens at 3 and 12.
		// Each piece is trimmed before it is stored.
		setCbreftype(knutil.subStr(refer, 1, 2).trim());
		String cbrefdate = knutil.subStr(refer, 4, 11).trim();
		// The eight date characters are parsed back with the same yyyyMMdd pattern that getCBRefer
		// writes.
		setCbrefdate(FsUtility.strToDate(cbrefdate, "yyyyMMdd"));
		setCbrefno(knutil.subStr(refer, 13, 17).trim());
	}
	
	public void setCbrefno(String newCbrefno) {
		setMember("s_cbrefno", newCbrefno);
	}
	
	public void setCbreftype(String newCbreftype) {
		setMember("s_cbreftype", newCbreftype);
	}
	
	public void setCustacct(String newCustacct) {
		setMember("s_custacct", newCustacct);
	}
	
	public void setCustcode(String newCustcode) {
		setMember("s_custcode", newCustcode);
	}
	
	public void setDuedate(Date newDuedate) {
		setMember("s_duedate", newDuedate);
	}
	
	public void setHavestock(String newHavestock) {
		setMember("s_havestock", newHavestock);
	}
	
	public void setMatavail(BigDecimal newMatavail) {
		setMember("s_matavail", newMatavail);
	}
	
	public void setMatavailmarg(BigDecimal newMatavailmarg) {
		setMember("s_matavailmarg", newMatavailmarg);
	}
	
	public void setMatcashamt(BigDecimal newMatcashamt) {
		setMember("s_matcashamt", newMatcashamt);
	}
	
	public void setMatmargamt(BigDecimal newMatmargamt) {
		setMember("s_matmargamt", newMatmargamt);
	}
	
	public void setPostdate(Date newPostdate) {
		setMember("s_postdate", newPostdate);
	}
	
	public void setSeqno(BigDecimal newSeqno) {
		setMember("s_seqno", newSeqno);
	}
	
	public void setXchgmkt(String newXchgmkt) {
		setMember("s_xchgmkt", newXchgmkt);
	}
}
