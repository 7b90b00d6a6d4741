/*
 * Maps one row of the TCAS table onto a bean. Each column is registered by name and SQL type in
 * initialize, and read or written through typed accessors that go through getString,
 * getBigDecimal, getDate and setMember. Values come in three ways: obtain copies them from another
 * schema bean, fetchResult reads them from a JDBC result row, and the setters set them directly.
 * assignParameters then pushes them out as named statement parameters. insert binds the current
 * values to the statement from createQueryForInsert and runs it, while collect clears this bean's
 * children and refills them with one new TCASContent per row of the collect query.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanData;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.ExecuteStatement;
import com.fs.bean.util.PermissionBean;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Map;

public class TCASContent extends BeanData {

	/**
	 * Registers the table name and every column before any accessor is used. The accessors,
	 * obtain, fetchResult and assignParameters all look columns up by these exact strings, so
	 * renaming a column means changing it in each of those places.
	 */
	protected void initialize() {
		// Runs the parent setup first, so that the columns added below build on whatever the base
		// bean registers.
		super.initialize();

		setTable("TCAS");

		addSchema("custacct", Types.CHAR);
		addSchema("custcode", Types.CHAR);
		addSchema("account", Types.CHAR);
		addSchema("xchgmkt", Types.CHAR);
		addSchema("acctstatus", Types.CHAR);
		addSchema("enablebuy", Types.CHAR);
		addSchema("enablesell", Types.CHAR);
		addSchema("enabledeposit", Types.CHAR);
		addSchema("enablewithdraw", Types.CHAR);
		addSchema("credittype", Types.CHAR);
		addSchema("cashcreditflag", Types.CHAR);
		// Credit lines, order size and short-sell limits are declared DECIMAL, and their accessors
		// use BigDecimal rather than a floating type.
		addSchema("appcreditline", Types.DECIMAL);
		addSchema("sellcreditline", Types.DECIMAL);
		addSchema("maxordersize", Types.DECIMAL);
		addSchema("maxshortsell", Types.DECIMAL);
		addSchema("creditlineflag", Types.CHAR);
		// These DATE columns are exposed as java.sql.Date, which is the type fetchResult gets from
		// ResultSet.getDate.
		addSchema("lasttrade", Types.DATE);
		addSchema("apprdate", Types.DATE);
		addSchema("lineeffective", Types.DATE);
		addSchema("lineexpire", Types.DATE);
		addSchema("shortappcreditline", Types.DECIMAL);
		addSchema("capitalgaintax", Types.CHAR);
		addSchema("enablewarrentbuy", Types.CHAR);
		addSchema("enablecolwarrent", Types.CHAR);
		addSchema("warrantapprovline", Types.DECIMAL);
		addSchema("mktid", Types.CHAR);
		addSchema("opendate", Types.DATE);
		addSchema("effdate", Types.DATE);
		addSchema("enddate", Types.DATE);
	}

	public String fetchVersion() {
		return super.fetchVersion()
				+ TCASContent.class + "=$Revision$\n";
	}

	/**
	 * Each getter and setter pair reads and writes the member stored under the matching schema
	 * name. A setter given null stores whatever setMember makes of null, and the getter returns
	 * what the base bean holds for that name.
	 */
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

	public String getAcctstatus() {
		return getString("acctstatus");
	}

	public void setAcctstatus(String newAcctstatus) {
		setMember("acctstatus", newAcctstatus);
	}

	public String getEnablebuy() {
		return getString("enablebuy");
	}

	public void setEnablebuy(String newEnablebuy) {
		setMember("enablebuy", newEnablebuy);
	}

	public String getEnablesell() {
		return getString("enablesell");
	}

	public void setEnablesell(String newEnablesell) {
		setMember("enablesell", newEnablesell);
	}

	public String getEnabledeposit() {
		return getString("enabledeposit");
	}

	public void setEnabledeposit(String newEnabledeposit) {
		setMember("enabledeposit", newEnabledeposit);
	}

	public String getEnablewithdraw() {
		return getString("enablewithdraw");
	}

	public void setEnablewithdraw(String newEnablewithdraw) {
		setMember("enablewithdraw", newEnablewithdraw);
	}

	public String getCredittype() {
		return getString("credittype");
	}

	public void setCredittype(String newCredittype) {
		setMember("credittype", newCredittype);
	}

	public String getCashcreditflag() {
		return getString("cashcreditflag");
	}

	public void setCashcreditflag(String newCashcreditflag) {
		setMember("cashcreditflag", newCashcreditflag);
	}

	/**
	 * Decimal accessors return and accept BigDecimal, matching the DECIMAL type registered for
	 * this column.
	 */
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

	public BigDecimal getMaxordersize() {
		return getBigDecimal("maxordersize");
	}

	public void setMaxordersize(BigDecimal newMaxordersize) {
		setMember("maxordersize", newMaxordersize);
	}

	public BigDecimal getMaxshortsell() {
		return getBigDecimal("maxshortsell");
	}

	public void setMaxshortsell(BigDecimal newMaxshortsell) {
		setMember("maxshortsell", newMaxshortsell);
	}

	public String getCreditlineflag() {
		return getString("creditlineflag");
	}

	public void setCreditlineflag(String newCreditlineflag) {
		setMember("creditlineflag", newCreditlineflag);
	}

	/**
	 * Date accessors return and accept java.sql.Date, matching the DATE type registered for this
	 * column.
	 */
	public Date getLasttrade() {
		return getDate("lasttrade");
	}

	public void setLasttrade(Date newLasttrade) {
		setMember("lasttrade", newLasttrade);
	}

	public Date getApprdate() {
		return getDate("apprdate");
	}

	public void setApprdate(Date newApprdate) {
		setMember("apprdate", newApprdate);
	}

	public Date getLineeffective() {
		return getDate("lineeffective");
	}

	public void setLineeffective(Date newLineeffective) {
		setMember("lineeffective", newLineeffective);
	}

	public Date getLineexpire() {
		return getDate("lineexpire");
	}

	public void setLineexpire(Date newLineexpire) {
		setMember("lineexpire", newLineexpire);
	}

	public BigDecimal getShortappcreditline() {
		return getBigDecimal("shortappcreditline");
	}

	public void setShortappcreditline(BigDecimal newShortappcreditline) {
		setMember("shortappcreditline", newShortappcreditline);
	}

	public String getCapitalgaintax() {
		return getString("capitalgaintax");
	}

	public void setCapitalgaintax(String newCapitalgaintax) {
		setMember("capitalgaintax", newCapitalgaintax);
	}

	public String getEnablewarrentbuy() {
		return getString("enablewarrentbuy");
	}

	public void setEnablewarrentbuy(String newEnablewarrentbuy) {
		setMember("enablewarrentbuy", newEnablewarrentbuy);
	}

	public String getEnablecolwarrent() {
		return getString("enablecolwarrent");
	}

	public void setEnablecolwarrent(String newEnablecolwarrent) {
		setMember("enablecolwarrent", newEnablecolwarrent);
	}

	public BigDecimal getWarrantapprovline() {
		return getBigDecimal("warrantapprovline");
	}

	public void setWarrantapprovline(BigDecimal newWarrantapprovline) {
		setMember("warrantapprovline", newWarrantapprovline);
	}

	public String getMktid() {
		return getString("mktid");
	}

	public void setMktid(String newMktid) {
		setMember("mktid", newMktid);
	}

	public Date getOpendate() {
		return getDate("opendate");
	}

	public void setOpendate(Date newOpendate) {
		setMember("opendate", newOpendate);
	}

	public Date getEffdate() {
		return getDate("effdate");
	}

	public void setEffdate(Date newEffdate) {
		setMember("effdate", newEffdate);
	}

	public Date getEnddate() {
		return getDate("enddate");
	}

	public void setEnddate(Date newEnddate) {
		setMember("enddate", newEnddate);
	}

	/**
	 * Copies every column from another schema bean, looking each one up under the name mapper
	 * returns for the local column name. Strings, decimals and dates are converted with asString,
	 * asBigDecimal and asDate to match each column's declared type.
	 */
	public boolean obtain(BeanSchemaInterface bean) throws Exception {
		// With no source bean, no column is touched and the result depends only on the parent's
		// handling of null.
		if (bean == null)
			return super.obtain(bean);

		// Every lookup assumes the source bean has a field under the mapped name, since the
		// returned field is dereferenced straight away.
		setCustacct(bean.getFieldByName(mapper("custacct")).asString());
		setCustcode(bean.getFieldByName(mapper("custcode")).asString());
		setAccount(bean.getFieldByName(mapper("account")).asString());
		setXchgmkt(bean.getFieldByName(mapper("xchgmkt")).asString());
		setAcctstatus(bean.getFieldByName(mapper("acctstatus")).asString());
		setEnablebuy(bean.getFieldByName(mapper("enablebuy")).asString());
		setEnablesell(bean.getFieldByName(mapper("enablesell")).asString());
		setEnabledeposit(bean.getFieldByName(mapper("enabledeposit"))
				.asString());
		setEnablewithdraw(bean.getFieldByName(mapper("enablewithdraw"))
				.asString());
		setCredittype(bean.getFieldByName(mapper("credittype")).asString());
		setCashcreditflag(bean.getFieldByName(mapper("cashcreditflag"))
				.asString());
		setAppcreditline(bean.getFieldByName(mapper("appcreditline"))
				.asBigDecimal());
		setSellcreditline(bean.getFieldByName(mapper("sellcreditline"))
				.asBigDecimal());
		setMaxordersize(bean.getFieldByName(mapper("maxordersize"))
				.asBigDecimal());
		setMaxshortsell(bean.getFieldByName(mapper("maxshortsell"))
				.asBigDecimal());
		setCreditlineflag(bean.getFieldByName(mapper("creditlineflag"))
				.asString());
		setLasttrade(bean.getFieldByName(mapper("lasttrade")).asDate());
		setApprdate(bean.getFieldByName(mapper("apprdate")).asDate());
		setLineeffective(bean.getFieldByName(mapper("lineeffective")).asDate());
		setLineexpire(bean.getFieldByName(mapper("lineexpire")).asDate());
		setShortappcreditline(bean.getFieldByName(mapper("shortappcreditline"))
				.asBigDecimal());
		setCapitalgaintax(bean.getFieldByName(mapper("capitalgaintax"))
				.asString());
		setEnablewarrentbuy(bean.getFieldByName(mapper("enablewarrentbuy"))
				.asString());
		setEnablecolwarrent(bean.getFieldByName(mapper("enablecolwarrent"))
				.asString());
		setWarrantapprovline(bean.getFieldByName(mapper("warrantapprovline"))
				.asBigDecimal());
		setMktid(bean.getFieldByName(mapper("mktid")).asString());
		setOpendate(bean.getFieldByName(mapper("opendate")).asDate());
		setEffdate(bean.getFieldByName(mapper("effdate")).asDate());
		setEnddate(bean.getFieldByName(mapper("enddate")).asDate());

		// The parent runs only after all local columns are set, and its boolean becomes this
		// method's result.
		return super.obtain(bean);
	}

	/**
	 * Fills this bean from the current row of rs, leaving the cursor where it is. The caller must
	 * already have positioned it, as collect does with rs.next().
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		// The parent reads its own columns first, then each TCAS column is read by its schema
		// name.
		super.fetchResult(rs);

		setCustacct(rs.getString("custacct"));
		setCustcode(rs.getString("custcode"));
		setAccount(rs.getString("account"));
		setXchgmkt(rs.getString("xchgmkt"));
		setAcctstatus(rs.getString("acctstatus"));
		setEnablebuy(rs.getString("enablebuy"));
		setEnablesell(rs.getString("enablesell"));
		setEnabledeposit(rs.getString("enabledeposit"));
		setEnablewithdraw(rs.getString("enablewithdraw"));
		setCredittype(rs.getString("credittype"));
		setCashcreditflag(rs.getString("cashcreditflag"));
		// Decimal columns are read as strings and converted with stringToBigDecimal, rather than
		// read with ResultSet.getBigDecimal. A SQL NULL reaches the converter as a null string.
		setAppcreditline(stringToBigDecimal(rs.getString("appcreditline")));
		setSellcreditline(stringToBigDecimal(rs.getString("sellcreditline")));
		setMaxordersize(stringToBigDecimal(rs.getString("maxordersize")));
		setMaxshortsell(stringToBigDecimal(rs.getString("maxshortsell")));
		setCreditlineflag(rs.getString("creditlineflag"));
		// ResultSet.getDate returns null for a SQL NULL, so an empty date column leaves the member
		// null.
		setLasttrade(rs.getDate("lasttrade"));
		setApprdate(rs.getDate("apprdate"));
		setLineeffective(rs.getDate("lineeffective"));
		setLineexpire(rs.getDate("lineexpire"));
		setShortappcreditline(stringToBigDecimal(rs
				.getString("shortappcreditline")));
		setCapitalgaintax(rs.getString("capitalgaintax"));
		setEnablewarrentbuy(rs.getString("enablewarrentbuy"));
		setEnablecolwarrent(rs.getString("enablecolwarrent"));
		setWarrantapprovline(stringToBigDecimal(rs
				.getString("warrantapprovline")));
		setMktid(rs.getString("mktid"));
		setOpendate(rs.getDate("opendate"));
		setEffdate(rs.getDate("effdate"));
		setEnddate(rs.getDate("enddate"));
	}

	/**
	 * Binds every column value to the statement as a named parameter, using the same names as the
	 * schema. Each statement placeholder must use these names.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// A null statement is ignored without error, so nothing is bound and nothing is thrown.
		if (sql == null)
			return;

		// Each value is taken through its getter at the moment of binding, so the bean must be
		// fully populated before this runs.
		sql.setParameter("custacct", getCustacct());
		sql.setParameter("custcode", getCustcode());
		sql.setParameter("account", getAccount());
		sql.setParameter("xchgmkt", getXchgmkt());
		sql.setParameter("acctstatus", getAcctstatus());
		sql.setParameter("enablebuy", getEnablebuy());
		sql.setParameter("enablesell", getEnablesell());
		sql.setParameter("enabledeposit", getEnabledeposit());
		sql.setParameter("enablewithdraw", getEnablewithdraw());
		sql.setParameter("credittype", getCredittype());
		sql.setParameter("cashcreditflag", getCashcreditflag());
		sql.setParameter("appcreditline", getAppcreditline());
		sql.setParameter("sellcreditline", getSellcreditline());
		sql.setParameter("maxordersize", getMaxordersize());
		sql.setParameter("maxshortsell", getMaxshortsell());
		sql.setParameter("creditlineflag", getCreditlineflag());
		sql.setParameter("lasttrade", getLasttrade());
		sql.setParameter("apprdate", getApprdate());
		sql.setParameter("lineeffective", getLineeffective());
		sql.setParameter("lineexpire", getLineexpire());
		sql.setParameter("shortappcreditline", getShortappcreditline());
		sql.setParameter("capitalgaintax", getCapitalgaintax());
		sql.setParameter("enablewarrentbuy", getEnablewarrentbuy());
		sql.setParameter("enablecolwarrent", getEnablecolwarrent());
		sql.setParameter("warrantapprovline", getWarrantapprovline());
		sql.setParameter("mktid", getMktid());
		sql.setParameter("opendate", getOpendate());
		sql.setParameter("effdate", getEffdate());
		sql.setParameter("enddate", getEnddate());
	}

	/**
	 * Inserts this bean's current values as one row using the primary connection, and returns the
	 * count that executeUpdate reports. For example, a single-row insert returns 1.
	 */
	public int insert(Connection connection, Connection auxiliary,
			Connection global, Map context) throws Exception {
		int successOnes = 0;

		// The insert statement is built for the same connection it later runs on.
		ExecuteStatement sql = createQueryForInsert(connection);
		// Parameters have to be bound before the statement runs, or its named placeholders would
		// have no values.
		assignParameters(sql);
		successOnes = sql.executeUpdate(connection);

		return successOnes;
	}

	/**
	 * 
	 * @param connection
	 *            DBConnection to the data source this table belongs to.
	 * @param centerConnection
	 *            auxiliary DBConnection.
	 * @param globalConnection
	 *            DBConnection to global information.
	 * 
	 * @return the number of rows collected, may be zero.
	 */
	public int collect(Connection connection, Connection centerConnection,
			Connection globalConnection, Map transientVar) throws Exception {
		// Counts the rows read, so a query returning three rows yields 3 and leaves three children
		// in this bean.
		int successOnes = 0;

		// Earlier children are dropped first, so repeated calls replace the list instead of adding
		// to it. A query with no rows therefore returns 0 and leaves the bean empty.
		removeAlls();
		PermissionBean permission = global == null ? null : global
				.getPermission();

		// The collect statement is run without assignParameters, so no column values from this
		// bean are bound to it.
		ExecuteStatement sql = createQueryForCollect(connection);
		ResultSet rs = sql.executeQuery(connection);
		// Each row goes into its own new TCASContent rather than into this bean, which acts only
		// as the container.
		while (rs.next()) {
			successOnes++;
			TCASContent result = new TCASContent();
			result.fetchResult(rs);

			add(result);
		}
		// The result set is closed only after the loop has read every row.
		close(rs);

		return successOnes;
	}
}
