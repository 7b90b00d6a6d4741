/*
 * Maps one row of the jcdx table onto a bean whose values live in the inherited member store,
 * keyed by the same s_ column names used in SQL, rather than in Java fields. initialize names the
 * table and declares the sixteen columns with their JDBC types. The typed getters and setters read
 * and write those members, and fetchResult copies a result-set row into them. insert builds an
 * insert statement, binds every member through assignParameters and executes it.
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

public class JCDXContent extends BeanTable {


	public JCDXContent() {
		super();
	}
	



	/**
	 * Runs the inherited setup first, then names the table and declares each column with a
	 * java.sql.Types code. The reference columns come in type, date and number triples for the cd
	 * and tax references.
	 */
	protected void initialize() {
		super.initialize();
		setTable("jcdx");
		addSchema("s_cdreftype", Types.CHAR);
		addSchema("s_cdrefdate", Types.DATE);
		addSchema("s_cdrefno", Types.CHAR);
		
		addSchema("s_custtype", Types.CHAR);
		addSchema("s_custacct", Types.CHAR);
		addSchema("s_custcode", Types.CHAR);
		
		addSchema("s_account", Types.CHAR);
		
		addSchema("s_taxreftype", Types.CHAR);
		addSchema("s_taxrefdate", Types.DATE);
		addSchema("s_taxrefno", Types.CHAR);
		
		addSchema("s_taxtype", Types.CHAR);
		addSchema("s_taxrate", Types.DOUBLE);
		// The two amounts are DECIMAL columns handled as BigDecimal, while the tax rate is a
		// DOUBLE column held as a primitive double.
		addSchema("s_taxamt", Types.DECIMAL);
		addSchema("s_amt", Types.DECIMAL);
		addSchema("s_pgdtype", Types.CHAR);
		addSchema("s_pgdno", Types.INTEGER);
		
		// Comes after the last addSchema call, so every declared column is in place when it runs.
		applyDefault();
		
		
	}


	public String getCdreftype(){
		return getString("s_cdreftype");
	}


	public void setCdreftype(String newCdreftype){
		setMember("s_cdreftype", newCdreftype);
	}


	public Date getCdrefdate(){
		return getDate("s_cdrefdate");
	}


	public void setCdrefdate(Date newCdrefdate){
		setMember("s_cdrefdate", newCdrefdate);
	}


	public String getCdrefno(){
		return getString("s_cdrefno");
	}


	public void setCdrefno(String newCdrefno){
		setMember("s_cdrefno", newCdrefno);
	}


	public String getCusttype(){
		return getString("s_custtype");
	}


	public void setCusttype(String newCusttype){
		setMember("s_custtype", newCusttype);
	}


	public String getCustacct(){
		return getString("s_custacct");
	}


	public void setCustacct(String newCustacct){
		setMember("s_custacct", newCustacct);
	}


	public String getCustcode(){
		return getString("s_custcode");
	}


	public void setCustcode(String newCustcode){
		setMember("s_custcode", newCustcode);
	}


	public String getAccount(){
		return getString("s_account");
	}


	public void setAccount(String newAccount){
		setMember("s_account", newAccount);
	}


	public String getTaxreftype(){
		return getString("s_taxreftype");
	}


	public void setTaxreftype(String newTaxreftype){
		setMember("s_taxreftype", newTaxreftype);
	}


	public Date getTaxrefdate(){
		return getDate("s_taxrefdate");
	}


	public void setTaxrefdate(Date newTaxrefdate){
		setMember("s_taxrefdate", newTaxrefdate);
	}


	public String getTaxrefno(){
		return getString("s_taxrefno");
	}


	public void setTaxrefno(String newTaxrefno){
		setMember("s_taxrefno", newTaxrefno);
	}


	public String getTaxtype(){
		return getString("s_taxtype");
	}


	public void setTaxtype(String newTaxtype){
		setMember("s_taxtype", newTaxtype);
	}


	public double getTaxrate(){
		return getDouble("s_taxrate");
	}


	public void setTaxrate(double newTaxrate){
		setMember("s_taxrate", newTaxrate);
	}


	public BigDecimal getTaxamt(){
		return getBigDecimal("s_taxamt");
	}


	public void setTaxamt(BigDecimal newTaxamt){
		setMember("s_taxamt", newTaxamt);
	}


	public BigDecimal getAmt(){
		return getBigDecimal("s_amt");
	}


	public void setAmt(BigDecimal newAmt){
		setMember("s_amt", newAmt);
	}


	public String getPgdtype(){
		return getString("s_pgdtype");
	}


	public void setPgdtype(String newPgdtype){
		setMember("s_pgdtype", newPgdtype);
	}


	public int getPgdno(){
		return getInt("s_pgdno");
	}


	public void setPgdno(int newPgdno){
		setMember("s_pgdno", newPgdno);
	}


	/**
	 * Lets the parent read its own part of the row first, then copies each column by name through
	 * the typed setters. The names must match the column labels the query returns, or ResultSet's
	 * getters throw SQLException.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		setCdreftype(rs.getString("s_cdreftype"));
		setCdrefdate(rs.getDate("s_cdrefdate"));
		setCdrefno(rs.getString("s_cdrefno"));
		setCusttype(rs.getString("s_custtype"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setTaxreftype(rs.getString("s_taxreftype"));
		setTaxrefdate(rs.getDate("s_taxrefdate"));
		setTaxrefno(rs.getString("s_taxrefno"));
		setTaxtype(rs.getString("s_taxtype"));
		// ResultSet.getDouble and getInt return 0 for SQL NULL, so a null tax rate or page number
		// is stored here as 0.
		setTaxrate(rs.getDouble("s_taxrate"));
		// The two amounts are read as text and converted by stringToBigDecimal rather than read
		// with getBigDecimal, so their conversion and null handling follow that helper.
		setTaxamt(stringToBigDecimal(rs.getString("s_taxamt")));
		setAmt(stringToBigDecimal(rs.getString("s_amt")));
		setPgdtype(rs.getString("s_pgdtype"));
		setPgdno(rs.getInt("s_pgdno"));
	}


	/**
	 * Binds all sixteen members as named parameters, using the same s_ names as the schema. With
	 * no statement it returns without binding anything.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null) return;
		sql.setParameter("s_cdreftype", getCdreftype());
		sql.setParameter("s_cdrefdate", getCdrefdate());
		sql.setParameter("s_cdrefno", getCdrefno());
		sql.setParameter("s_custtype", getCusttype());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_taxreftype", getTaxreftype());
		sql.setParameter("s_taxrefdate", getTaxrefdate());
		sql.setParameter("s_taxrefno", getTaxrefno());
		sql.setParameter("s_taxtype", getTaxtype());
		sql.setParameter("s_taxrate", getTaxrate());
		sql.setParameter("s_taxamt", getTaxamt());
		sql.setParameter("s_amt", getAmt());
		sql.setParameter("s_pgdtype", getPgdtype());
		sql.setParameter("s_pgdno", getPgdno());
	}


	/**
	 * The statement must exist before assignParameters can bind to it. The value returned is
	 * whatever executeUpdate reports for that statement.
	 */
	public int insert(Connection connection) throws Exception {
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}
}
