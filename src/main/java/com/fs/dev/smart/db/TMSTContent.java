/*
 * Maps rows of the TMST table to bean members by column name. initialize declares sixteen columns
 * with their JDBC types, and the typed accessors store and read each one under that same name.
 * Data enters from another bean through obtain or from a query row through fetchResult. It leaves
 * through assignParameters, which binds every member for insert. collect refills this object with
 * a new TMSTContent for each row of the collect query and returns the row count.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.ExecuteStatement;
import com.fs.bean.util.PermissionBean;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Map;

public class TMSTContent extends BeanTable {

	/**
	 * super.initialize runs before the table name and columns are added. Of the sixteen columns,
	 * shareid is INTEGER, par is DOUBLE, capital is DECIMAL, bissharetype is SMALLINT, and the
	 * other twelve are CHAR strings.
	 */
	protected void initialize() {
		super.initialize();
		setTable("TMST");
		addSchema("shareid", Types.INTEGER);
		addSchema("sharetname", Types.CHAR);
		addSchema("shareename", Types.CHAR);
		addSchema("sectorcode", Types.CHAR);
		addSchema("par", Types.DOUBLE);
		addSchema("capital", Types.DECIMAL);
		addSchema("commissiontype", Types.CHAR);
		addSchema("sharetype", Types.CHAR);
		addSchema("subsharetype", Types.CHAR);
		addSchema("xchgmkt", Types.CHAR);
		addSchema("bissharetype", Types.SMALLINT);
		addSchema("sdcflag", Types.CHAR);
		addSchema("regisflag", Types.CHAR);
		addSchema("dutyflag", Types.CHAR);
		addSchema("fundtaxexempt", Types.CHAR);
		addSchema("sharecommgroup", Types.CHAR);
	}

	/**
	 * Adds this class's entry to the base version text. Concatenating the Class object gives
	 * "class com.fs.dev.smart.db.TMSTContent=$Revision$" and a newline.
	 */
	public String fetchVersion() {
		return super.fetchVersion()+TMSTContent.class+"=$Revision$\n";
	}

	/**
	 * shareid is an int member. fetchResult fills it with ResultSet.getInt, which returns 0 for a
	 * SQL NULL, so a missing id reads as 0.
	 */
	public int getShareid() {
		return getInt("shareid");
	}

	public void setShareid(int newShareid) {
		setMember("shareid", newShareid);
	}
	
	public String getSharetname() {
		return getString("sharetname");
	}

	public void setSharetname(String newSharetname) {
		setMember("sharetname", newSharetname);
	}
	
	public String getShareename() {
		return getString("shareename");
	}

	public void setShareename(String newShareename) {
		setMember("shareename", newShareename);
	}
	
	public String getSectorcode() {
		return getString("sectorcode");
	}

	public void setSectorcode(String newSectorcode) {
		setMember("sectorcode", newSectorcode);
	}
	
	/**
	 * par is held as a double while capital below uses BigDecimal, so only capital keeps exact
	 * decimal digits.
	 */
	public double getPar() {
		return getDouble("par");
	}

	public void setPar(double newPar) {
		setMember("par", newPar);
	}
	
	public BigDecimal getCapital() {
		return getBigDecimal("capital");
	}

	public void setCapital(BigDecimal newCapital) {
		setMember("capital", newCapital);
	}
	
	public String getCommissiontype() {
		return getString("commissiontype");
	}

	public void setCommissiontype(String newCommissiontype) {
		setMember("commissiontype", newCommissiontype);
	}
	
	public String getSharetype() {
		return getString("sharetype");
	}

	public void setSharetype(String newSharetype) {
		setMember("sharetype", newSharetype);
	}
	
	public String getSubsharetype() {
		return getString("subsharetype");
	}

	public void setSubsharetype(String newSubsharetype) {
		setMember("subsharetype", newSubsharetype);
	}
	
	public String getXchgmkt() {
		return getString("xchgmkt");
	}

	public void setXchgmkt(String newXchgmkt) {
		setMember("xchgmkt", newXchgmkt);
	}
	
	/**
	 * bissharetype is declared SMALLINT but handled as int throughout, and a NULL from the query
	 * arrives as 0 here.
	 */
	public int getBissharetype() {
		return getInt("bissharetype");
	}

	public void setBissharetype(int newBissharetype) {
		setMember("bissharetype", newBissharetype);
	}
	
	public String getSdcflag() {
		return getString("sdcflag");
	}

	public void setSdcflag(String newSdcflag) {
		setMember("sdcflag", newSdcflag);
	}
	
	public String getRegisflag() {
		return getString("regisflag");
	}

	public void setRegisflag(String newRegisflag) {
		setMember("regisflag", newRegisflag);
	}
	
	public String getDutyflag() {
		return getString("dutyflag");
	}

	public void setDutyflag(String newDutyflag) {
		setMember("dutyflag", newDutyflag);
	}
	
	public String getFundtaxexempt() {
		return getString("fundtaxexempt");
	}

	public void setFundtaxexempt(String newFundtaxexempt) {
		setMember("fundtaxexempt", newFundtaxexempt);
	}
	
	public String getSharecommgroup() {
		return getString("sharecommgroup");
	}

	public void setSharecommgroup(String newSharecommgroup) {
		setMember("sharecommgroup", newSharecommgroup);
	}

	/**
	 * Copies all sixteen columns from another bean, using mapper to find each source field and the
	 * as* conversion that matches the declared type. It then returns super.obtain's result. A null
	 * bean is handed straight to super.obtain without copying anything.
	 */
	public boolean obtain(BeanSchemaInterface bean) throws Exception {
		if(bean==null) return super.obtain(bean);
		setShareid(bean.getFieldByName(mapper("shareid")).asInt());
		setSharetname(bean.getFieldByName(mapper("sharetname")).asString());
		setShareename(bean.getFieldByName(mapper("shareename")).asString());
		setSectorcode(bean.getFieldByName(mapper("sectorcode")).asString());
		setPar(bean.getFieldByName(mapper("par")).asDouble());
		setCapital(bean.getFieldByName(mapper("capital")).asBigDecimal());
		setCommissiontype(bean.getFieldByName(mapper("commissiontype")).asString());
		setSharetype(bean.getFieldByName(mapper("sharetype")).asString());
		setSubsharetype(bean.getFieldByName(mapper("subsharetype")).asString());
		setXchgmkt(bean.getFieldByName(mapper("xchgmkt")).asString());
		setBissharetype(bean.getFieldByName(mapper("bissharetype")).asInt());
		setSdcflag(bean.getFieldByName(mapper("sdcflag")).asString());
		setRegisflag(bean.getFieldByName(mapper("regisflag")).asString());
		setDutyflag(bean.getFieldByName(mapper("dutyflag")).asString());
		setFundtaxexempt(bean.getFieldByName(mapper("fundtaxexempt")).asString());
		setSharecommgroup(bean.getFieldByName(mapper("sharecommgroup")).asString());
		return super.obtain(bean);
	}

	/**
	 * Loads the row the cursor is currently on, after super.fetchResult. Every column is read by
	 * its schema name, so renaming a column in initialize means changing it here too.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		setShareid(rs.getInt("shareid"));
		setSharetname(rs.getString("sharetname"));
		setShareename(rs.getString("shareename"));
		setSectorcode(rs.getString("sectorcode"));
		setPar(rs.getDouble("par"));
		// capital is read as text and converted by stringToBigDecimal, unlike par, which is read
		// directly as a double.
		setCapital(stringToBigDecimal(rs.getString("capital")));
		setCommissiontype(rs.getString("commissiontype"));
		setSharetype(rs.getString("sharetype"));
		setSubsharetype(rs.getString("subsharetype"));
		setXchgmkt(rs.getString("xchgmkt"));
		setBissharetype(rs.getInt("bissharetype"));
		setSdcflag(rs.getString("sdcflag"));
		setRegisflag(rs.getString("regisflag"));
		setDutyflag(rs.getString("dutyflag"));
		setFundtaxexempt(rs.getString("fundtaxexempt"));
		setSharecommgroup(rs.getString("sharecommgroup"));
	}

	/**
	 * Binds each member to the named parameter matching its column. A null statement returns with
	 * nothing bound.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if(sql==null) return;
		sql.setParameter("shareid", getShareid());
		sql.setParameter("sharetname", getSharetname());
		sql.setParameter("shareename", getShareename());
		sql.setParameter("sectorcode", getSectorcode());
		sql.setParameter("par", getPar());
		sql.setParameter("capital", getCapital());
		sql.setParameter("commissiontype", getCommissiontype());
		sql.setParameter("sharetype", getSharetype());
		sql.setParameter("subsharetype", getSubsharetype());
		sql.setParameter("xchgmkt", getXchgmkt());
		sql.setParameter("bissharetype", getBissharetype());
		sql.setParameter("sdcflag", getSdcflag());
		sql.setParameter("regisflag", getRegisflag());
		sql.setParameter("dutyflag", getDutyflag());
		sql.setParameter("fundtaxexempt", getFundtaxexempt());
		sql.setParameter("sharecommgroup", getSharecommgroup());
	}

	/**
	 * Builds the insert on the first connection, fills it through assignParameters, and returns
	 * the executeUpdate count.
	 */
	public int insert(Connection connection,Connection centerConnection,Connection globalConnection,Map transientVar) throws Exception {
		ExecuteStatement sql=createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}

	/**
	 * Rebuilds this table from the collect query and returns the number of rows read. For example,
	 * 5 rows give 5 new entries and return 5.
	 */
	public int collect(Connection connection,
			Connection centerConnection,
			Connection globalConnection,
			Map transientVar)
		throws Exception {
		// Clearing first means each call shows only the rows from this query.
		removeAlls();
		PermissionBean fsPermission=global==null?null:global.getPermission();
		ExecuteStatement sql=createQueryForCollect(connection);
		int result=0;
		ResultSet rs=sql.executeQuery(connection);
		while(rs.next()) {
			result++;
			// A new instance per row keeps entries apart, since fetchResult overwrites every
			// member.
			TMSTContent aTMSTContent=new TMSTContent();
			aTMSTContent.fetchResult(rs);
			add(aTMSTContent);
		}
		close(rs);
		return result;
	}

}
