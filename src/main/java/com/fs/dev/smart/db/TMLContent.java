/*
 * Maps rows of the TML table to bean members. initialize registers each column name with its JDBC
 * type, and the typed accessors read and write those members by the same name strings. Values come
 * in from another bean through obtain or from a query row through fetchResult. They go out through
 * assignParameters, which binds every member as a named parameter of the insert statement. collect
 * runs the collect query and fills this object with one new TMLContent per row, so every step
 * looks columns up by name and the name strings must stay identical across all of them.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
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

/**
 * The content of table TML.
 */
public class TMLContent extends BeanTable {

	/**
	 * Calls super.initialize before setting this table's name and columns, so the base setup is
	 * done before the schema is added. The schema has fifteen columns: effdate as DATE, xchgmkt
	 * and custacct as CHAR, six SMALLINT rates and six DECIMAL rates.
	 */
	protected void initialize() {
		super.initialize();
		setTable("TML");
		addSchema("effdate", Types.DATE);
		addSchema("xchgmkt", Types.CHAR);
		addSchema("custacct", Types.CHAR);
		addSchema("std_initialrate", Types.SMALLINT);
		addSchema("std_callrate", Types.SMALLINT);
		addSchema("std_forcesellrate", Types.SMALLINT);
		addSchema("comp_initialrate", Types.SMALLINT);
		addSchema("comp_callrate", Types.SMALLINT);
		addSchema("comp_forcesellrate", Types.SMALLINT);
		// These six columns are declared DECIMAL, so their accessors use BigDecimal and keep
		// fractional digits that the int-backed SMALLINT rates above cannot hold.
		addSchema("std_sinitialrate", Types.DECIMAL);
		addSchema("std_scallrate", Types.DECIMAL);
		addSchema("std_sforcerate", Types.DECIMAL);
		addSchema("comp_sinitialrate", Types.DECIMAL);
		addSchema("comp_scallrate", Types.DECIMAL);
		addSchema("comp_sforcerate", Types.DECIMAL);
	}
	
	

	/**
	 * Appends this class's entry to the version text from the base class. Concatenating a Class
	 * object gives its toString, so the added text reads "class
	 * com.fs.dev.smart.db.TMLContent=$Revision$" followed by a newline.
	 */
	public String fetchVersion() {
		return super.fetchVersion()+TMLContent.class+"=$Revision$\n";
	}
	
	public Date getEffdate() {
		return getDate("effdate");
	}

	public void setEffdate(Date newEffdate) {
		setMember("effdate", newEffdate);
	}
	
	public String getXchgmkt() {
		return getString("xchgmkt");
	}

	public void setXchgmkt(String newXchgmkt) {
		setMember("xchgmkt", newXchgmkt);
	}
	
	public String getCustacct() {
		return getString("custacct");
	}

	public void setCustacct(String newCustacct) {
		setMember("custacct", newCustacct);
	}
	
	/**
	 * The SMALLINT rate columns come through as int. Because fetchResult reads them with
	 * ResultSet.getInt, a SQL NULL reaches this member as 0 and looks the same as a stored zero.
	 */
	public int getStdinitialrate() {
		return getInt("std_initialrate");
	}

	public void setStdinitialrate(int newStdinitialrate) {
		setMember("std_initialrate", newStdinitialrate);
	}
	
	public int getStdcallrate() {
		return getInt("std_callrate");
	}

	public void setStdcallrate(int newStdcallrate) {
		setMember("std_callrate", newStdcallrate);
	}
	
	public int getStdforcesellrate() {
		return getInt("std_forcesellrate");
	}

	public void setStdforcesellrate(int newStdforcesellrate) {
		setMember("std_forcesellrate", newStdforcesellrate);
	}
	
	public int getCompinitialrate() {
		return getInt("comp_initialrate");
	}

	public void setCompinitialrate(int newCompinitialrate) {
		setMember("comp_initialrate", newCompinitialrate);
	}
	
	public int getCompcallrate() {
		return getInt("comp_callrate");
	}

	public void setCompcallrate(int newCompcallrate) {
		setMember("comp_callrate", newCompcallrate);
	}
	
	public int getCompforcesellrate() {
		return getInt("comp_forcesellrate");
	}

	public void setCompforcesellrate(int newCompforcesellrate) {
		setMember("comp_forcesellrate", newCompforcesellrate);
	}
	
	

	/**
	 * The decimal rate accessors follow the same std/comp and initial/call/force layout as the
	 * SMALLINT ones, each keyed by its own column name.
	 */
	public BigDecimal getStdsinitialrate() {
		return getBigDecimal("std_sinitialrate");
	}

	public void setStdsinitialrate(BigDecimal newStdsinitialrate) {
		setMember("std_sinitialrate", newStdsinitialrate);
	}
	
	public BigDecimal getStdscallrate() {
		return getBigDecimal("std_scallrate");
	}

	public void setStdscallrate(BigDecimal newStdscallrate) {
		setMember("std_scallrate", newStdscallrate);
	}
	
	public BigDecimal getStdsforcerate() {
		return getBigDecimal("std_sforcerate");
	}

	public void setStdsforcerate(BigDecimal newStdsforcerate) {
		setMember("std_sforcerate", newStdsforcerate);
	}
	
	public BigDecimal getCompsinitialrate() {
		return getBigDecimal("comp_sinitialrate");
	}

	public void setCompsinitialrate(BigDecimal newCompsinitialrate) {
		setMember("comp_sinitialrate", newCompsinitialrate);
	}
	
	public BigDecimal getCompscallrate() {
		return getBigDecimal("comp_scallrate");
	}

	public void setCompscallrate(BigDecimal newCompscallrate) {
		setMember("comp_scallrate", newCompscallrate);
	}
	
	public BigDecimal getCompsforcerate() {
		return getBigDecimal("comp_sforcerate");
	}

	public void setCompsforcerate(BigDecimal newCompsforcerate) {
		setMember("comp_sforcerate", newCompsforcerate);
	}
	
	

	/**
	 * Copies all fifteen columns from another bean. Each field is looked up under the name mapper
	 * returns for that column and converted with the as* method that matches the declared type.
	 * The method then returns whatever super.obtain reports. A null bean skips the copying and
	 * goes straight to super.obtain.
	 */
	public boolean obtain(BeanSchemaInterface bean) throws Exception {
		if(bean==null) return super.obtain(bean);
		setEffdate(bean.getFieldByName(mapper("effdate")).asDate());
		setXchgmkt(bean.getFieldByName(mapper("xchgmkt")).asString());
		setCustacct(bean.getFieldByName(mapper("custacct")).asString());
		setStdinitialrate(bean.getFieldByName(mapper("std_initialrate")).asInt());
		setStdcallrate(bean.getFieldByName(mapper("std_callrate")).asInt());
		setStdforcesellrate(bean.getFieldByName(mapper("std_forcesellrate")).asInt());
		setCompinitialrate(bean.getFieldByName(mapper("comp_initialrate")).asInt());
		setCompcallrate(bean.getFieldByName(mapper("comp_callrate")).asInt());
		setCompforcesellrate(bean.getFieldByName(mapper("comp_forcesellrate")).asInt());
		setStdsinitialrate(bean.getFieldByName(mapper("std_sinitialrate")).asBigDecimal());
		setStdscallrate(bean.getFieldByName(mapper("std_scallrate")).asBigDecimal());
		setStdsforcerate(bean.getFieldByName(mapper("std_sforcerate")).asBigDecimal());
		setCompsinitialrate(bean.getFieldByName(mapper("comp_sinitialrate")).asBigDecimal());
		setCompscallrate(bean.getFieldByName(mapper("comp_scallrate")).asBigDecimal());
		setCompsforcerate(bean.getFieldByName(mapper("comp_sforcerate")).asBigDecimal());
		return super.obtain(bean);
	}

	/**
	 * Reads the cursor's current row, so the caller must already have moved it there with next().
	 * super.fetchResult runs first, and then each column is copied by name into its setter, which
	 * overwrites every member.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		setEffdate(rs.getDate("effdate"));
		setXchgmkt(rs.getString("xchgmkt"));
		setCustacct(rs.getString("custacct"));
		setStdinitialrate(rs.getInt("std_initialrate"));
		setStdcallrate(rs.getInt("std_callrate"));
		setStdforcesellrate(rs.getInt("std_forcesellrate"));
		setCompinitialrate(rs.getInt("comp_initialrate"));
		setCompcallrate(rs.getInt("comp_callrate"));
		setCompforcesellrate(rs.getInt("comp_forcesellrate"));
		// The DECIMAL columns are read as text and turned into BigDecimal by stringToBigDecimal
		// rather than by getBigDecimal, so how they are parsed depends on that helper.
		setStdsinitialrate(stringToBigDecimal(rs.getString("std_sinitialrate")));
		setStdscallrate(stringToBigDecimal(rs.getString("std_scallrate")));
		setStdsforcerate(stringToBigDecimal(rs.getString("std_sforcerate")));
		setCompsinitialrate(stringToBigDecimal(rs.getString("comp_sinitialrate")));
		setCompscallrate(stringToBigDecimal(rs.getString("comp_scallrate")));
		setCompsforcerate(stringToBigDecimal(rs.getString("comp_sforcerate")));
	}

	/**
	 * Binds each member to the statement parameter with the same column name. A null statement
	 * returns at once with nothing bound. insert depends on this running after
	 * createQueryForInsert and before executeUpdate.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if(sql==null) return;
		sql.setParameter("effdate", getEffdate());
		sql.setParameter("xchgmkt", getXchgmkt());
		sql.setParameter("custacct", getCustacct());
		sql.setParameter("std_initialrate", getStdinitialrate());
		sql.setParameter("std_callrate", getStdcallrate());
		sql.setParameter("std_forcesellrate", getStdforcesellrate());
		sql.setParameter("comp_initialrate", getCompinitialrate());
		sql.setParameter("comp_callrate", getCompcallrate());
		sql.setParameter("comp_forcesellrate", getCompforcesellrate());
		sql.setParameter("std_sinitialrate", getStdsinitialrate());
		sql.setParameter("std_scallrate", getStdscallrate());
		sql.setParameter("std_sforcerate", getStdsforcerate());
		sql.setParameter("comp_sinitialrate", getCompsinitialrate());
		sql.setParameter("comp_scallrate", getCompscallrate());
		sql.setParameter("comp_sforcerate", getCompsforcerate());
	}

	/**
	 * Builds the insert statement on the first connection, binds this object's current values, and
	 * returns the row count that executeUpdate reports.
	 */
	public int insert(Connection connection,Connection centerConnection,Connection globalConnection, Map transientVar) throws Exception {
		ExecuteStatement sql=createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}

	/**
	 * Replaces this table's contents with the rows of the collect query and returns how many it
	 * read. For example, a query yielding 3 rows adds 3 new TMLContent entries and returns 3,
	 * while an empty result leaves the table empty and returns 0.
	 */
	public int collect(Connection connection,Connection centerConnection,Connection globalConnection, Map transientVar) throws Exception {
		// Clearing first stops repeated collect calls from adding rows on top of those from an
		// earlier run.
		removeAlls();
		PermissionBean fsPermission=global==null?null:global.getPermission();
		ExecuteStatement sql=createQueryForCollect(connection);
		int result=0;
		ResultSet rs=sql.executeQuery(connection);
		while(rs.next()) {
			result++;
			// Each row needs its own instance because fetchResult overwrites every member. Reusing
			// one object would leave all added entries holding the last row's values.
			TMLContent aTMLContent=new TMLContent();
			aTMLContent.fetchResult(rs);
			add(aTMLContent);
		}
		close(rs);
		return result;
	}

}
