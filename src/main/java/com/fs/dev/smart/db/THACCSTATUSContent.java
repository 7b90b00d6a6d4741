/*
 * Maps rows of the thaccstatus table to a bean in the same way as the tglc bean. initialize
 * registers 15 typed columns, the accessors read and write the inherited members by column name,
 * fetchResult loads a ResultSet row, and assignParameters binds the values for insert. Unlike
 * tglc, it carries DECIMAL and DATE columns, so some of its accessors use BigDecimal and
 * java.sql.Date.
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

public class THACCSTATUSContent extends BeanTable {
	public THACCSTATUSContent() { super(); }
	
	protected void initialize() {
		super.initialize();
		
		setTable("thaccstatus");
		// All identifier and flag columns here are CHAR; s_remark is the only VARCHAR.
		addSchema("s_account", Types.CHAR);
		addSchema("s_product", Types.CHAR);
		addSchema("s_xchgmkt", Types.CHAR);
		addSchema("s_accounttype", Types.CHAR);
		addSchema("s_custcode", Types.CHAR);
		addSchema("s_custacct", Types.CHAR);
		// The two credit-line amounts are DECIMAL and are held as BigDecimal, which keeps decimal
		// values exact.
		addSchema("s_appcreditline", Types.DECIMAL);
		addSchema("s_sellcreditline", Types.DECIMAL);
		// The four DATE columns (s_apprdate, s_lineeffective, s_lineexpire, s_postdate) use
		// java.sql.Date.
		addSchema("s_apprdate", Types.DATE);
		addSchema("s_lineeffective", Types.DATE);
		addSchema("s_lineexpire", Types.DATE);
		addSchema("s_tempcredit", Types.CHAR);
		addSchema("s_remark", Types.VARCHAR);
		addSchema("s_postdate", Types.DATE);
		addSchema("s_delflag", Types.CHAR);
		
		applyDefault();
	}
	
	public String getAccount() { return getString("s_account"); }
	public void setAccount(String newAccount) { setMember("s_account", newAccount); }
	public String getProduct() { return getString("s_product"); }
	public void setProduct(String newProduct) { setMember("s_product", newProduct); }
	public String getXchgmkt() { return getString("s_xchgmkt"); }
	public void setXchgmkt(String newXchgmkt) { setMember("s_xchgmkt", newXchgmkt); }
	public String getAccounttype() { return getString("s_accounttype"); }
	public void setAccounttype(String newAccounttype) { setMember("s_accounttype", newAccounttype); }
	public String getCustcode() { return getString("s_custcode"); }
	public void setCustcode(String newCustcode) { setMember("s_custcode", newCustcode); }
	public String getCustacct() { return getString("s_custacct"); }
	public void setCustacct(String newCustacct) { setMember("s_custacct", newCustacct); }
	public BigDecimal getAppcreditline() { return getBigDecimal("s_appcreditline"); }
	public void setAppcreditline(BigDecimal newAppcreditline) { setMember("s_appcreditline", newAppcreditline); }
	public BigDecimal getSellcreditline() { return getBigDecimal("s_sellcreditline"); }
	public void setSellcreditline(BigDecimal newSellcreditline) { setMember("s_sellcreditline", newSellcreditline); }
	public Date getApprdate() { return getDate("s_apprdate"); }
	public void setApprdate(Date newApprdate) { setMember("s_apprdate", newApprdate); }
	public Date getLineeffective() { return getDate("s_lineeffective"); }
	public void setLineeffective(Date newLineeffective) { setMember("s_lineeffective", newLineeffective); }
	public Date getLineexpire() { return getDate("s_lineexpire"); }
	public void setLineexpire(Date newLineexpire) { setMember("s_lineexpire", newLineexpire); }
	public String getTempcredit() { return getString("s_tempcredit"); }
	public void setTempcredit(String newTempcredit) { setMember("s_tempcredit", newTempcredit); }
	public String getRemark() { return getString("s_remark"); }
	public void setRemark(String newRemark) { setMember("s_remark", newRemark); }
	public Date getPostdate() { return getDate("s_postdate"); }
	public void setPostdate(Date newPostdate) { setMember("s_postdate", newPostdate); }
	public String getDelflag() { return getString("s_delflag"); }
	public void setDelflag(String newDelflag) { setMember("s_delflag", newDelflag); }

	/**
	 * Copies all 15 columns of the current row after the inherited fetchResult; the cursor must
	 * already be positioned, since next is never called here.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		
		setAccount(rs.getString("s_account"));
		setProduct(rs.getString("s_product"));
		setXchgmkt(rs.getString("s_xchgmkt"));
		setAccounttype(rs.getString("s_accounttype"));
		setCustcode(rs.getString("s_custcode"));
		setCustacct(rs.getString("s_custacct"));
		// The DECIMAL columns are read as text and converted by the inherited stringToBigDecimal
		// rather than by getBigDecimal, so that method decides how NULL or unusual text is
		// handled.
		setAppcreditline(stringToBigDecimal(rs.getString("s_appcreditline")));
		setSellcreditline(stringToBigDecimal(rs.getString("s_sellcreditline")));
		// JDBC getDate returns null for SQL NULL, so any of the four date fields can be null after
		// a fetch.
		setApprdate(rs.getDate("s_apprdate"));
		setLineeffective(rs.getDate("s_lineeffective"));
		setLineexpire(rs.getDate("s_lineexpire"));
		setTempcredit(rs.getString("s_tempcredit"));
		setRemark(rs.getString("s_remark"));
		setPostdate(rs.getDate("s_postdate"));
		setDelflag(rs.getString("s_delflag"));
	}
	
	/**
	 * Binds all 15 values by column name. BigDecimal and Date values are passed exactly as the
	 * getters return them, null included.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql==null) return;
		
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_product", getProduct());
		sql.setParameter("s_xchgmkt", getXchgmkt());
		sql.setParameter("s_accounttype", getAccounttype());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_appcreditline", getAppcreditline());
		sql.setParameter("s_sellcreditline", getSellcreditline());
		sql.setParameter("s_apprdate", getApprdate());
		sql.setParameter("s_lineeffective", getLineeffective());
		sql.setParameter("s_lineexpire", getLineexpire());
		sql.setParameter("s_tempcredit", getTempcredit());
		sql.setParameter("s_remark", getRemark());
		sql.setParameter("s_postdate", getPostdate());
		sql.setParameter("s_delflag", getDelflag());
	}
	
	/**
	 * Creates, binds and runs the insert and returns executeUpdate's int. No update, delete or
	 * retrieve is defined for this table in this class.
	 */
	public int insert(Connection connection) throws Exception {
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}
}
