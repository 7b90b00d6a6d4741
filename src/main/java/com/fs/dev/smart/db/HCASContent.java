/*
 * Maps rows of the HCAS table, whose column names have no s_ prefix, onto a bean that can also
 * hold child beans added through the inherited add. Values enter in three ways. obtain copies them
 * from another schema bean under the names the inherited mapper gives, fetchResult reads them from
 * a query row, and the setters set them directly. assignParameters and insert write the members to
 * an insert statement. collect resets the children, runs the inherited collect query and adds one
 * new HCASContent per row, each filled by fetchResult.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Map;

public class HCASContent extends BeanTable {
	protected void initialize() {
		super.initialize();
		setTable("HCAS");
		// The codes follow the accessors: code 1 columns are strings, code 3 columns are
		// BigDecimal credit lines, and code 91 columns are dates.
		addSchema("custacct", 1);
		addSchema("custcode", 1);
		addSchema("account", 1);
		addSchema("xchgmkt", 1);
		addSchema("appcreditline", 3);
		addSchema("sellcreditline", 3);
		addSchema("lineeffective", 91);
		addSchema("lineexpire", 91);
		addSchema("apprdate", 91);
		addSchema("remark", 1);
	}

	public String fetchVersion() {
		// Appends one line to the inherited text. The line holds the class's toString, which is
		// "class com.fs.dev.smart.db.HCASContent", then =$Revision$ and a newline.
		return super.fetchVersion()
		+ HCASContent.class + "=$Revision$\n";
	}

	public String getCustacct() {
		return getString("custacct");
	}
	public void setCustacct(String newCustacct) {
		setMember("custacct", newCustacct);
	}
	public String getCustcode() {
		return getString("custcode");
	}
	public void setCustcode(String newCustcode) {
		setMember("custcode", newCustcode);
	}
	public String getAccount() {
		return getString("account");
	}
	public void setAccount(String newAccount) {
		setMember("account", newAccount);
	}
	public String getXchgmkt() {
		return getString("xchgmkt");
	}
	public void setXchgmkt(String newXchgmkt) {
		setMember("xchgmkt", newXchgmkt);
	}
	public BigDecimal getAppcreditline() {
		return getBigDecimal("appcreditline");
	}
	public void setAppcreditline(BigDecimal newAppcreditline) {
		setMember("appcreditline", newAppcreditline);
	}
	public BigDecimal getSellcreditline() {
		return getBigDecimal("sellcreditline");
	}
	public void setSellcreditline(BigDecimal newSellcreditline) {
		setMember("sellcreditline", newSellcreditline);
	}
	public java.sql.Date getLineeffective() {
		return getDate("lineeffective");
	}
	public void setLineeffective(java.sql.Date newLineeffective) {
		setMember("lineeffective", newLineeffective);
	}
	public java.sql.Date getLineexpire() {
		return getDate("lineexpire");
	}
	public void setLineexpire(java.sql.Date newLineexpire) {
		setMember("lineexpire", newLineexpire);
	}
	public java.sql.Date getApprdate() {
		return getDate("apprdate");
	}
	public void setApprdate(java.sql.Date newApprdate) {
		setMember("apprdate", newApprdate);
	}
	public String getRemark() {
		return getString("remark");
	}
	public void setRemark(String newRemark) {
		setMember("remark", newRemark);
	}

	public boolean obtain(BeanSchemaInterface bean) throws Exception {
		// With no source bean there is nothing to copy, so the null is passed straight to the
		// superclass.
		if (bean == null)
			return super.obtain(bean);
		// Each field is looked up under the name mapper returns for the local column and converted
		// to the member's type. That is asString for text, asBigDecimal for the two credit lines
		// and asDate for the three dates.
		setCustacct(bean.getFieldByName(mapper("custacct")).asString());
		setCustcode(bean.getFieldByName(mapper("custcode")).asString());
		setAccount(bean.getFieldByName(mapper("account")).asString());
		setXchgmkt(bean.getFieldByName(mapper("xchgmkt")).asString());
		setAppcreditline(bean.getFieldByName(mapper("appcreditline")).asBigDecimal());
		setSellcreditline(bean.getFieldByName(mapper("sellcreditline")).asBigDecimal());
		setLineeffective(bean.getFieldByName(mapper("lineeffective")).asDate());
		setLineexpire(bean.getFieldByName(mapper("lineexpire")).asDate());
		setApprdate(bean.getFieldByName(mapper("apprdate")).asDate());
		setRemark(bean.getFieldByName(mapper("remark")).asString());
		// The superclass runs only after every local member has been set from the source bean.
		return super.obtain(bean);
	}

	public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {
		super.fetchResult(rs);
		setCustacct(rs.getString("custacct"));
		setCustcode(rs.getString("custcode"));
		setAccount(rs.getString("account"));
		setXchgmkt(rs.getString("xchgmkt"));
		// The credit-line columns are read as text and converted through the inherited
		// stringToBigDecimal.
		setAppcreditline(stringToBigDecimal(rs.getString("appcreditline")));
		setSellcreditline(stringToBigDecimal(rs.getString("sellcreditline")));
		setLineeffective(rs.getDate("lineeffective"));
		setLineexpire(rs.getDate("lineexpire"));
		setApprdate(rs.getDate("apprdate"));
		setRemark(rs.getString("remark"));
	}

	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null)
			return;
		sql.setParameter("custacct", getCustacct());
		sql.setParameter("custcode", getCustcode());
		sql.setParameter("account", getAccount());
		sql.setParameter("xchgmkt", getXchgmkt());
		sql.setParameter("appcreditline", getAppcreditline());
		sql.setParameter("sellcreditline", getSellcreditline());
		sql.setParameter("lineeffective", getLineeffective());
		sql.setParameter("lineexpire", getLineexpire());
		sql.setParameter("apprdate", getApprdate());
		sql.setParameter("remark", getRemark());
	}

	public int insert(Connection connection, Connection centerConnection, Connection globalConnection, Map transientVar) throws Exception {
		// Builds the insert on connection, binds the members through assignParameters, executes it
		// and returns the int from executeUpdate.
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}

	public int collect(Connection connection, Connection centerConnection, Connection globalConnection, Map transientVar) throws Exception {
		// removeAlls runs before the query, so the beans added below are not mixed with those from
		// an earlier collect.
		removeAlls();
		com.fs.bean.util.PermissionBean fsPermission = global == null ? null : global.getPermission();
		ExecuteStatement sql = createQueryForCollect(connection);
		int result = 0;
		ResultSet rs = sql.executeQuery(connection);
		// result rises once per row, and each row adds one new child. A query returning three rows
		// adds three HCASContent beans and returns 3.
		while (rs.next()) {
			result++;
			HCASContent aHCASContent = new HCASContent();
			aHCASContent.fetchResult(rs);
			add(aHCASContent);
		}
		// The result set is closed through the inherited close after the loop, before the row
		// count is returned.
		close(rs);
		return result;
	}

}
