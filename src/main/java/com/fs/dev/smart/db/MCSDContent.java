/*
 * Maps one row of the mcsd table onto a BeanTable bean. initialize registers 73 column names with
 * their SQL types, and the typed getters and setters read and write members of the base class
 * under those same names. fetchResult copies a positioned ResultSet row into the bean through the
 * setters, and assignParameters binds every member to a statement under the same names. insert
 * binds onto a statement built by the inherited createQueryForInsert, while insert2 builds its own
 * INSERT with named placeholders; both depend on assignParameters. The column name string is the
 * shared key, so a column must be spelled the same in addSchema, its accessors, fetchResult,
 * assignParameters and insert2's SQL.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;
import com.fs.bean.misc.KnSQL;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Holds one mcsd row as named members in the inherited BeanTable storage. It keeps no fields of
 * its own, so every value lives in the base class under its column name.
 */
public class MCSDContent extends BeanTable {

	/**
	 * Registers the table name and each column with its java.sql.Types code. These names are the
	 * keys the accessors, fetchResult, assignParameters and insert2 all use, so adding or renaming
	 * a column means changing every one of those places.
	 */
	protected void initialize() {

		// Runs the base setup before this class adds its table name and columns, so the additions
		// are made on an already initialized base.
		super.initialize();
		// Sets the table name for the base class; insert2 hard-codes the same name in its own SQL,
		// so a change here does not reach insert2.
		setTable("mcsd");

		// First group of 45 columns, covering s_custacct through s_avgdate. It mixes CHAR, DATE,
		// SMALLINT and DECIMAL types, and each type decides which accessor type and which
		// ResultSet getter the column gets below.
		addSchema("s_custacct", Types.CHAR);
		addSchema("s_custcode", Types.CHAR);
		addSchema("s_account", Types.CHAR);
		addSchema("s_sharecode", Types.CHAR);
		addSchema("s_intype", Types.CHAR);
		addSchema("s_indate", Types.DATE);
		addSchema("s_inno", Types.CHAR);
		// SMALLINT columns are held as a Java int through getInt and setMember. A NULL in the
		// database therefore cannot survive a load, because fetchResult reads it with
		// ResultSet.getInt, which returns 0 for SQL NULL.
		addSchema("s_inseqno", Types.SMALLINT);
		addSchema("s_inpurpose", Types.CHAR);
		addSchema("s_incut", Types.CHAR);
		addSchema("s_inrealdate", Types.DATE);
		// DECIMAL columns are held as BigDecimal. fetchResult does not read them with
		// getBigDecimal; it reads them as strings and converts them with the inherited
		// stringToBigDecimal.
		addSchema("s_inunit", Types.DECIMAL);
		addSchema("s_inamt", Types.DECIMAL);
		addSchema("s_inamtmake", Types.DECIMAL);
		addSchema("s_incost", Types.DECIMAL);
		addSchema("s_incommbroker", Types.DECIMAL);
		addSchema("s_incommsub", Types.DECIMAL);
		addSchema("s_invatbroker", Types.DECIMAL);
		addSchema("s_invatsub", Types.DECIMAL);
		addSchema("s_induty", Types.DECIMAL);
		addSchema("s_outtype", Types.CHAR);
		addSchema("s_outdate", Types.DATE);
		addSchema("s_outno", Types.CHAR);
		addSchema("s_outseqno", Types.SMALLINT);
		addSchema("s_outpurpose", Types.CHAR);
		addSchema("s_outcut", Types.CHAR);
		addSchema("s_outrealdate", Types.DATE);
		addSchema("s_outunit", Types.DECIMAL);
		addSchema("s_outamt", Types.DECIMAL);
		addSchema("s_outamtmake", Types.DECIMAL);
		addSchema("s_outcost", Types.DECIMAL);
		addSchema("s_outcommbroker", Types.DECIMAL);
		addSchema("s_outcommsub", Types.DECIMAL);
		addSchema("s_outvatbroker", Types.DECIMAL);
		addSchema("s_outvatsub", Types.DECIMAL);
		addSchema("s_outduty", Types.DECIMAL);
		addSchema("s_duedate", Types.DATE);
		addSchema("s_paidamt", Types.DECIMAL);
		addSchema("s_margrate", Types.DECIMAL);
		addSchema("s_intfromdate", Types.DATE);
		addSchema("s_inttodate", Types.DATE);
		addSchema("s_intday", Types.SMALLINT);
		addSchema("s_accumint", Types.DECIMAL);
		addSchema("s_xrdate", Types.DATE);
		addSchema("s_avgdate", Types.DATE);
		
		// Seven columns with the old suffix. They are fetched, bound and inserted like every other
		// column, and nothing in this class derives them from the current values, so callers must
		// set them explicitly.
		addSchema("s_inamtold", Types.DECIMAL);
		addSchema("s_paidamtold", Types.DECIMAL);
		addSchema("s_intdayold", Types.SMALLINT);
		addSchema("s_intold", Types.DECIMAL);
		addSchema("s_margrateold", Types.DECIMAL);
		addSchema("s_matamtold", Types.DECIMAL);
		addSchema("s_matpaidamtold", Types.DECIMAL);

		// Nineteen columns with the s_mat prefix. s_matdate is the only DATE among them and the
		// rest are DECIMAL.
		addSchema("s_matdate", Types.DATE);
		addSchema("s_matunit", Types.DECIMAL);
		addSchema("s_matcost", Types.DECIMAL);
		addSchema("s_matpaidamt", Types.DECIMAL);
		addSchema("s_mataccumint", Types.DECIMAL);
		addSchema("s_matinamt", Types.DECIMAL);
		addSchema("s_matinamtmake", Types.DECIMAL);
		addSchema("s_matincommbroker", Types.DECIMAL);
		addSchema("s_matincommsub", Types.DECIMAL);
		addSchema("s_matinvatbroker", Types.DECIMAL);
		addSchema("s_matinvatsub", Types.DECIMAL);
		addSchema("s_matinduty", Types.DECIMAL);
		addSchema("s_matoutamt", Types.DECIMAL);
		addSchema("s_matoutamtmake", Types.DECIMAL);
		addSchema("s_matoutcommbroker", Types.DECIMAL);
		addSchema("s_matoutcommsub", Types.DECIMAL);
		addSchema("s_matoutvatbroker", Types.DECIMAL);
		addSchema("s_matoutvatsub", Types.DECIMAL);
		addSchema("s_matoutduty", Types.DECIMAL);
		
		// s_remark is the only VARCHAR column in the schema; s_direct, like the other text
		// columns, is CHAR.
		addSchema("s_direct", Types.CHAR);
		addSchema("s_remark", Types.VARCHAR);
		

		// Called only after every addSchema, so whatever it applies to the schema sees all 73
		// registered columns.
		applyDefault();

	}

	/**
	 * Each getter reads the member through the base class by its column name string. The name must
	 * match the addSchema spelling exactly, or the getter and the schema refer to different
	 * members.
	 */
	public String getCustacct(){
		return getString("s_custacct");
	}
	/**
	 * Each setter stores through setMember under the same name. fetchResult loads rows through
	 * these setters, so changing a setter also changes what loading a row stores.
	 */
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

	public String getSharecode(){
		return getString("s_sharecode");
	}
	public void setSharecode(String newSharecode){
		setMember("s_sharecode", newSharecode);
	}

	public String getIntype(){
		return getString("s_intype");
	}
	public void setIntype(String newIntype){
		setMember("s_intype", newIntype);
	}

	/**
	 * Date accessors use java.sql.Date, the type ResultSet.getDate returns, so fetchResult passes
	 * dates straight through without conversion.
	 */
	public Date getIndate(){
		return getDate("s_indate");
	}
	public void setIndate(Date newIndate){
		setMember("s_indate", newIndate);
	}

	public String getInno(){
		return getString("s_inno");
	}
	public void setInno(String newInno){
		setMember("s_inno", newInno);
	}

	/**
	 * Returns a primitive int, so it cannot report a missing value. A row whose s_inseqno is NULL
	 * loads as 0 and is then bound as 0 by assignParameters.
	 */
	public int getInseqno(){
		return getInt("s_inseqno");
	}
	public void setInseqno(int newInseqno){
		setMember("s_inseqno", newInseqno);
	}

	public String getInpurpose(){
		return getString("s_inpurpose");
	}
	public void setInpurpose(String newInpurpose){
		setMember("s_inpurpose", newInpurpose);
	}

	public String getIncut(){
		return getString("s_incut");
	}
	public void setIncut(String newIncut){
		setMember("s_incut", newIncut);
	}

	public Date getInrealdate(){
		return getDate("s_inrealdate");
	}
	public void setInrealdate(Date newInrealdate){
		setMember("s_inrealdate", newInrealdate);
	}

	/**
	 * BigDecimal accessors for the DECIMAL columns; values set here reach the statement unchanged
	 * through assignParameters.
	 */
	public BigDecimal getInunit(){
		return getBigDecimal("s_inunit");
	}
	public void setInunit(BigDecimal newInunit){
		setMember("s_inunit", newInunit);
	}

	public BigDecimal getInamt(){
		return getBigDecimal("s_inamt");
	}
	public void setInamt(BigDecimal newInamt){
		setMember("s_inamt", newInamt);
	}

	public BigDecimal getInamtmake(){
		return getBigDecimal("s_inamtmake");
	}
	public void setInamtmake(BigDecimal newInamtmake){
		setMember("s_inamtmake", newInamtmake);
	}

	public BigDecimal getIncost(){
		return getBigDecimal("s_incost");
	}
	public void setIncost(BigDecimal newIncost){
		setMember("s_incost", newIncost);
	}

	public BigDecimal getIncommbroker(){
		return getBigDecimal("s_incommbroker");
	}
	public void setIncommbroker(BigDecimal newIncommbroker){
		setMember("s_incommbroker", newIncommbroker);
	}

	public BigDecimal getIncommsub(){
		return getBigDecimal("s_incommsub");
	}
	public void setIncommsub(BigDecimal newIncommsub){
		setMember("s_incommsub", newIncommsub);
	}

	public BigDecimal getInvatbroker(){
		return getBigDecimal("s_invatbroker");
	}
	public void setInvatbroker(BigDecimal newInvatbroker){
		setMember("s_invatbroker", newInvatbroker);
	}

	public BigDecimal getInvatsub(){
		return getBigDecimal("s_invatsub");
	}
	public void setInvatsub(BigDecimal newInvatsub){
		setMember("s_invatsub", newInvatsub);
	}

	public BigDecimal getInduty(){
		return getBigDecimal("s_induty");
	}
	public void setInduty(BigDecimal newInduty){
		setMember("s_induty", newInduty);
	}

	public String getOuttype(){
		return getString("s_outtype");
	}
	public void setOuttype(String newOuttype){
		setMember("s_outtype", newOuttype);
	}

	public Date getOutdate(){
		return getDate("s_outdate");
	}
	public void setOutdate(Date newOutdate){
		setMember("s_outdate", newOutdate);
	}

	public String getOutno(){
		return getString("s_outno");
	}
	public void setOutno(String newOutno){
		setMember("s_outno", newOutno);
	}

	/**
	 * Same int handling as the in sequence number: a NULL s_outseqno loads as 0.
	 */
	public int getOutseqno(){
		return getInt("s_outseqno");
	}
	public void setOutseqno(int newOutseqno){
		setMember("s_outseqno", newOutseqno);
	}

	public String getOutpurpose(){
		return getString("s_outpurpose");
	}
	public void setOutpurpose(String newOutpurpose){
		setMember("s_outpurpose", newOutpurpose);
	}

	public String getOutcut(){
		return getString("s_outcut");
	}
	public void setOutcut(String newOutcut){
		setMember("s_outcut", newOutcut);
	}

	public Date getOutrealdate(){
		return getDate("s_outrealdate");
	}
	public void setOutrealdate(Date newOutrealdate){
		setMember("s_outrealdate", newOutrealdate);
	}

	public BigDecimal getOutunit(){
		return getBigDecimal("s_outunit");
	}
	public void setOutunit(BigDecimal newOutunit){
		setMember("s_outunit", newOutunit);
	}

	public BigDecimal getOutamt(){
		return getBigDecimal("s_outamt");
	}
	public void setOutamt(BigDecimal newOutamt){
		setMember("s_outamt", newOutamt);
	}

	public BigDecimal getOutamtmake(){
		return getBigDecimal("s_outamtmake");
	}
	public void setOutamtmake(BigDecimal newOutamtmake){
		setMember("s_outamtmake", newOutamtmake);
	}

	public BigDecimal getOutcost(){
		return getBigDecimal("s_outcost");
	}
	public void setOutcost(BigDecimal newOutcost){
		setMember("s_outcost", newOutcost);
	}

	public BigDecimal getOutcommbroker(){
		return getBigDecimal("s_outcommbroker");
	}
	public void setOutcommbroker(BigDecimal newOutcommbroker){
		setMember("s_outcommbroker", newOutcommbroker);
	}

	public BigDecimal getOutcommsub(){
		return getBigDecimal("s_outcommsub");
	}
	public void setOutcommsub(BigDecimal newOutcommsub){
		setMember("s_outcommsub", newOutcommsub);
	}

	public BigDecimal getOutvatbroker(){
		return getBigDecimal("s_outvatbroker");
	}
	public void setOutvatbroker(BigDecimal newOutvatbroker){
		setMember("s_outvatbroker", newOutvatbroker);
	}

	public BigDecimal getOutvatsub(){
		return getBigDecimal("s_outvatsub");
	}
	public void setOutvatsub(BigDecimal newOutvatsub){
		setMember("s_outvatsub", newOutvatsub);
	}

	public BigDecimal getOutduty(){
		return getBigDecimal("s_outduty");
	}
	public void setOutduty(BigDecimal newOutduty){
		setMember("s_outduty", newOutduty);
	}

	public Date getDuedate(){
		return getDate("s_duedate");
	}
	public void setDuedate(Date newDuedate){
		setMember("s_duedate", newDuedate);
	}

	public BigDecimal getPaidamt(){
		return getBigDecimal("s_paidamt");
	}
	public void setPaidamt(BigDecimal newPaidamt){
		setMember("s_paidamt", newPaidamt);
	}

	public BigDecimal getMargrate(){
		return getBigDecimal("s_margrate");
	}
	public void setMargrate(BigDecimal newMargrate){
		setMember("s_margrate", newMargrate);
	}

	public Date getIntfromdate(){
		return getDate("s_intfromdate");
	}
	public void setIntfromdate(Date newIntfromdate){
		setMember("s_intfromdate", newIntfromdate);
	}

	public Date getInttodate(){
		return getDate("s_inttodate");
	}
	public void setInttodate(Date newInttodate){
		setMember("s_inttodate", newInttodate);
	}

	/**
	 * s_intday is also a SMALLINT held as int, so a NULL in it loads as 0.
	 */
	public int getIntday(){
		return getInt("s_intday");
	}
	public void setIntday(int newIntday){
		setMember("s_intday", newIntday);
	}

	public BigDecimal getAccumint(){
		return getBigDecimal("s_accumint");
	}
	public void setAccumint(BigDecimal newAccumint){
		setMember("s_accumint", newAccumint);
	}

	public Date getXrdate(){
		return getDate("s_xrdate");
	}
	public void setXrdate(Date newXrdate){
		setMember("s_xrdate", newXrdate);
	}

	public Date getAvgdate(){
		return getDate("s_avgdate");
	}
	public void setAvgdate(Date newAvgdate){
		setMember("s_avgdate", newAvgdate);
	}
	
	/**
	 * Accessors for the old-suffixed columns; they store whatever the caller passes and compute
	 * nothing.
	 */
	public BigDecimal getInamtold(){
		return getBigDecimal("s_inamtold");
	}
	public void setInamtold(BigDecimal newInamtold){
		setMember("s_inamtold", newInamtold);
	}
	
	public BigDecimal getPaidamtold(){
		return getBigDecimal("s_paidamtold");
	}
	public void setPaidamtold(BigDecimal newPaidamtold){
		setMember("s_paidamtold", newPaidamtold);
	}
	
	/**
	 * The only int in the old group; like the other SMALLINT columns, it turns NULL into 0 on
	 * load.
	 */
	public int getIntdayold(){
		return getInt("s_intdayold");
	}
	public void setIntdayold(int newIntdayold){
		setMember("s_intdayold", newIntdayold);
	}
	
	public BigDecimal getIntold(){
		return getBigDecimal("s_intold");
	}
	public void setIntold(BigDecimal newIntold){
		setMember("s_intold", newIntold);
	}
	
	public BigDecimal getMargrateold(){
		return getBigDecimal("s_margrateold");
	}
	public void setMargrateold(BigDecimal newMargrateold){
		setMember("s_margrateold", newMargrateold);
	}
	
	public BigDecimal getMatamtold(){
		return getBigDecimal("s_matamtold");
	}
	public void setMatamtold(BigDecimal newMatamtold){
		setMember("s_matamtold", newMatamtold);
	}
	
	public BigDecimal getMatpaidamtold(){
		return getBigDecimal("s_matpaidamtold");
	}
	public void setMatpaidamtold(BigDecimal newMatpaidamtold){
		setMember("s_matpaidamtold", newMatpaidamtold);
	}

	/**
	 * Accessors for the s_mat group, following the same pattern: a Date for s_matdate and
	 * BigDecimal for the rest.
	 */
	public Date getMatdate(){
		return getDate("s_matdate");
	}
	public void setMatdate(Date newMatdate){
		setMember("s_matdate", newMatdate);
	}

	public BigDecimal getMatunit(){
		return getBigDecimal("s_matunit");
	}
	public void setMatunit(BigDecimal newMatunit){
		setMember("s_matunit", newMatunit);
	}

	public BigDecimal getMatcost(){
		return getBigDecimal("s_matcost");
	}
	public void setMatcost(BigDecimal newMatcost){
		setMember("s_matcost", newMatcost);
	}

	public BigDecimal getMatpaidamt(){
		return getBigDecimal("s_matpaidamt");
	}
	public void setMatpaidamt(BigDecimal newMatpaidamt){
		setMember("s_matpaidamt", newMatpaidamt);
	}

	public BigDecimal getMataccumint(){
		return getBigDecimal("s_mataccumint");
	}
	public void setMataccumint(BigDecimal newMataccumint){
		setMember("s_mataccumint", newMataccumint);
	}

	public BigDecimal getMatinamt(){
		return getBigDecimal("s_matinamt");
	}
	public void setMatinamt(BigDecimal newMatinamt){
		setMember("s_matinamt", newMatinamt);
	}

	public BigDecimal getMatinamtmake(){
		return getBigDecimal("s_matinamtmake");
	}
	public void setMatinamtmake(BigDecimal newMatinamtmake){
		setMember("s_matinamtmake", newMatinamtmake);
	}

	public BigDecimal getMatincommbroker(){
		return getBigDecimal("s_matincommbroker");
	}
	public void setMatincommbroker(BigDecimal newMatincommbroker){
		setMember("s_matincommbroker", newMatincommbroker);
	}

	public BigDecimal getMatincommsub(){
		return getBigDecimal("s_matincommsub");
	}
	public void setMatincommsub(BigDecimal newMatincommsub){
		setMember("s_matincommsub", newMatincommsub);
	}

	public BigDecimal getMatinvatbroker(){
		return getBigDecimal("s_matinvatbroker");
	}
	public void setMatinvatbroker(BigDecimal newMatinvatbroker){
		setMember("s_matinvatbroker", newMatinvatbroker);
	}

	public BigDecimal getMatinvatsub(){
		return getBigDecimal("s_matinvatsub");
	}
	public void setMatinvatsub(BigDecimal newMatinvatsub){
		setMember("s_matinvatsub", newMatinvatsub);
	}

	public BigDecimal getMatinduty(){
		return getBigDecimal("s_matinduty");
	}
	public void setMatinduty(BigDecimal newMatinduty){
		setMember("s_matinduty", newMatinduty);
	}

	public BigDecimal getMatoutamt(){
		return getBigDecimal("s_matoutamt");
	}
	public void setMatoutamt(BigDecimal newMatoutamt){
		setMember("s_matoutamt", newMatoutamt);
	}

	public BigDecimal getMatoutamtmake(){
		return getBigDecimal("s_matoutamtmake");
	}
	public void setMatoutamtmake(BigDecimal newMatoutamtmake){
		setMember("s_matoutamtmake", newMatoutamtmake);
	}

	public BigDecimal getMatoutcommbroker(){
		return getBigDecimal("s_matoutcommbroker");
	}
	public void setMatoutcommbroker(BigDecimal newMatoutcommbroker){
		setMember("s_matoutcommbroker", newMatoutcommbroker);
	}

	public BigDecimal getMatoutcommsub(){
		return getBigDecimal("s_matoutcommsub");
	}
	public void setMatoutcommsub(BigDecimal newMatoutcommsub){
		setMember("s_matoutcommsub", newMatoutcommsub);
	}

	public BigDecimal getMatoutvatbroker(){
		return getBigDecimal("s_matoutvatbroker");
	}
	public void setMatoutvatbroker(BigDecimal newMatoutvatbroker){
		setMember("s_matoutvatbroker", newMatoutvatbroker);
	}

	public BigDecimal getMatoutvatsub(){
		return getBigDecimal("s_matoutvatsub");
	}
	public void setMatoutvatsub(BigDecimal newMatoutvatsub){
		setMember("s_matoutvatsub", newMatoutvatsub);
	}

	public BigDecimal getMatoutduty(){
		return getBigDecimal("s_matoutduty");
	}
	public void setMatoutduty(BigDecimal newMatoutduty){
		setMember("s_matoutduty", newMatoutduty);
	}
	
	/**
	 * s_direct is kept as a plain String, with no check on its value.
	 */
	public String getDirect(){
		return getString("s_direct");
	}
	public void setDirect(String newDirect){
		setMember("s_direct", newDirect);
	}
	
	/**
	 * s_remark is the VARCHAR column; its getter and setter work like those of the CHAR columns.
	 */
	public String getRemark(){
		return getString("s_remark");
	}
	public void setRemark(String newRemark){
		setMember("s_remark", newRemark);
	}
	
	
	/**
	 * Copies the current row of rs into this bean, so the caller must have positioned the cursor
	 * first. Every one of the 73 columns is read by label, so the SELECT that produced rs must
	 * return all of them; JDBC throws SQLException for an unknown column label.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {

		// The base class handles the row first. Each line below then sets its named member from
		// the same row.
		super.fetchResult(rs);

		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setSharecode(rs.getString("s_sharecode"));
		setIntype(rs.getString("s_intype"));
		// ResultSet.getDate returns null for SQL NULL, so a missing date reaches the setter as
		// null.
		setIndate(rs.getDate("s_indate"));
		setInno(rs.getString("s_inno"));
		// ResultSet.getInt returns 0 for SQL NULL, so NULL and a stored 0 look the same after
		// loading.
		setInseqno(rs.getInt("s_inseqno"));
		setInpurpose(rs.getString("s_inpurpose"));
		setIncut(rs.getString("s_incut"));
		setInrealdate(rs.getDate("s_inrealdate"));
		// Numeric columns are read as text and converted by the inherited stringToBigDecimal. How
		// a NULL, which getString returns as null, becomes a BigDecimal is decided there.
		setInunit(this.stringToBigDecimal(rs.getString("s_inunit")));
		setInamt(this.stringToBigDecimal(rs.getString("s_inamt")));
		setInamtmake(this.stringToBigDecimal(rs.getString("s_inamtmake")));
		setIncost(this.stringToBigDecimal(rs.getString("s_incost")));
		setIncommbroker(this.stringToBigDecimal(rs.getString("s_incommbroker")));
		setIncommsub(this.stringToBigDecimal(rs.getString("s_incommsub")));
		setInvatbroker(this.stringToBigDecimal(rs.getString("s_invatbroker")));
		setInvatsub(this.stringToBigDecimal(rs.getString("s_invatsub")));
		setInduty(this.stringToBigDecimal(rs.getString("s_induty")));
		setOuttype(rs.getString("s_outtype"));
		setOutdate(rs.getDate("s_outdate"));
		setOutno(rs.getString("s_outno"));
		setOutseqno(rs.getInt("s_outseqno"));
		setOutpurpose(rs.getString("s_outpurpose"));
		setOutcut(rs.getString("s_outcut"));
		setOutrealdate(rs.getDate("s_outrealdate"));
		setOutunit(this.stringToBigDecimal(rs.getString("s_outunit")));
		setOutamt(this.stringToBigDecimal(rs.getString("s_outamt")));
		setOutamtmake(this.stringToBigDecimal(rs.getString("s_outamtmake")));
		setOutcost(this.stringToBigDecimal(rs.getString("s_outcost")));
		setOutcommbroker(this.stringToBigDecimal(rs.getString("s_outcommbroker")));
		setOutcommsub(this.stringToBigDecimal(rs.getString("s_outcommsub")));
		setOutvatbroker(this.stringToBigDecimal(rs.getString("s_outvatbroker")));
		setOutvatsub(this.stringToBigDecimal(rs.getString("s_outvatsub")));
		setOutduty(this.stringToBigDecimal(rs.getString("s_outduty")));
		setDuedate(rs.getDate("s_duedate"));
		setPaidamt(this.stringToBigDecimal(rs.getString("s_paidamt")));
		setMargrate(this.stringToBigDecimal(rs.getString("s_margrate")));
		setIntfromdate(rs.getDate("s_intfromdate"));
		setInttodate(rs.getDate("s_inttodate"));
		setIntday(rs.getInt("s_intday"));
		setAccumint(this.stringToBigDecimal(rs.getString("s_accumint")));
		setXrdate(rs.getDate("s_xrdate"));
		setAvgdate(rs.getDate("s_avgdate"));
		
		// The old-suffixed columns load the same way as their current counterparts, including
		// getInt's 0 for a NULL s_intdayold.
		setInamtold(this.stringToBigDecimal(rs.getString("s_inamtold")));
		setPaidamtold(this.stringToBigDecimal(rs.getString("s_paidamtold")));
		setIntdayold(rs.getInt("s_intdayold"));
		setIntold(this.stringToBigDecimal(rs.getString("s_intold")));
		setMargrateold(this.stringToBigDecimal(rs.getString("s_margrateold")));
		setMatamtold(this.stringToBigDecimal(rs.getString("s_matamtold")));
		setMatpaidamtold(this.stringToBigDecimal(rs.getString("s_matpaidamtold")));

		// The s_mat group loads its date with getDate and its amounts through the
		// string-to-BigDecimal path.
		setMatdate(rs.getDate("s_matdate"));
		setMatunit(this.stringToBigDecimal(rs.getString("s_matunit")));
		setMatcost(this.stringToBigDecimal(rs.getString("s_matcost")));
		setMatpaidamt(this.stringToBigDecimal(rs.getString("s_matpaidamt")));
		setMataccumint(this.stringToBigDecimal(rs.getString("s_mataccumint")));
		setMatinamt(this.stringToBigDecimal(rs.getString("s_matinamt")));
		setMatinamtmake(this.stringToBigDecimal(rs.getString("s_matinamtmake")));
		setMatincommbroker(this.stringToBigDecimal(rs.getString("s_matincommbroker")));
		setMatincommsub(this.stringToBigDecimal(rs.getString("s_matincommsub")));
		setMatinvatbroker(this.stringToBigDecimal(rs.getString("s_matinvatbroker")));
		setMatinvatsub(this.stringToBigDecimal(rs.getString("s_matinvatsub")));
		setMatinduty(this.stringToBigDecimal(rs.getString("s_matinduty")));
		setMatoutamt(this.stringToBigDecimal(rs.getString("s_matoutamt")));
		setMatoutamtmake(this.stringToBigDecimal(rs.getString("s_matoutamtmake")));
		setMatoutcommbroker(this.stringToBigDecimal(rs.getString("s_matoutcommbroker")));
		setMatoutcommsub(this.stringToBigDecimal(rs.getString("s_matoutcommsub")));
		setMatoutvatbroker(this.stringToBigDecimal(rs.getString("s_matoutvatbroker")));
		setMatoutvatsub(this.stringToBigDecimal(rs.getString("s_matoutvatsub")));
		setMatoutduty(this.stringToBigDecimal(rs.getString("s_matoutduty")));
		
		// Both text columns, the CHAR s_direct and the VARCHAR s_remark, are read with getString.
		setDirect(rs.getString("s_direct"));
		setRemark(rs.getString("s_remark"));

	}


	/**
	 * Binds all 73 members to sql under their column names. Both insert and insert2 depend on it,
	 * so each placeholder name in their statements must match a name set here.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// A null statement makes this method return without binding anything.
		if( sql == null )
			return;

		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_intype", getIntype());
		sql.setParameter("s_indate", getIndate());
		sql.setParameter("s_inno", getInno());
		// The int getters pass 0 when the member came from a NULL column, so the insert writes 0
		// and not NULL.
		sql.setParameter("s_inseqno", getInseqno());
		sql.setParameter("s_inpurpose", getInpurpose());
		sql.setParameter("s_incut", getIncut());
		sql.setParameter("s_inrealdate", getInrealdate());
		sql.setParameter("s_inunit", getInunit());
		sql.setParameter("s_inamt", getInamt());
		sql.setParameter("s_inamtmake", getInamtmake());
		sql.setParameter("s_incost", getIncost());
		sql.setParameter("s_incommbroker", getIncommbroker());
		sql.setParameter("s_incommsub", getIncommsub());
		sql.setParameter("s_invatbroker", getInvatbroker());
		sql.setParameter("s_invatsub", getInvatsub());
		sql.setParameter("s_induty", getInduty());
		sql.setParameter("s_outtype", getOuttype());
		sql.setParameter("s_outdate", getOutdate());
		sql.setParameter("s_outno", getOutno());
		sql.setParameter("s_outseqno", getOutseqno());
		sql.setParameter("s_outpurpose", getOutpurpose());
		sql.setParameter("s_outcut", getOutcut());
		sql.setParameter("s_outrealdate", getOutrealdate());
		sql.setParameter("s_outunit", getOutunit());
		sql.setParameter("s_outamt", getOutamt());
		sql.setParameter("s_outamtmake", getOutamtmake());
		sql.setParameter("s_outcost", getOutcost());
		sql.setParameter("s_outcommbroker", getOutcommbroker());
		sql.setParameter("s_outcommsub", getOutcommsub());
		sql.setParameter("s_outvatbroker", getOutvatbroker());
		sql.setParameter("s_outvatsub", getOutvatsub());
		sql.setParameter("s_outduty", getOutduty());
		sql.setParameter("s_duedate", getDuedate());
		sql.setParameter("s_paidamt", getPaidamt());
		sql.setParameter("s_margrate", getMargrate());
		sql.setParameter("s_intfromdate", getIntfromdate());
		sql.setParameter("s_inttodate", getInttodate());
		sql.setParameter("s_intday", getIntday());
		sql.setParameter("s_accumint", getAccumint());
		sql.setParameter("s_xrdate", getXrdate());
		sql.setParameter("s_avgdate", getAvgdate());

		// Binds the old-suffixed values exactly as stored; nothing here recomputes them from the
		// current columns.
		sql.setParameter("s_inamtold", getInamtold());
		sql.setParameter("s_paidamtold", getPaidamtold());
		sql.setParameter("s_intdayold", getIntdayold());
		sql.setParameter("s_intold", getIntold());
		sql.setParameter("s_margrateold", getMargrateold());
		sql.setParameter("s_matamtold", getMatamtold());
		sql.setParameter("s_matpaidamtold", getMatpaidamtold());
		
		// The s_mat group is bound in the same order as it was registered, though binding is by
		// name, not position.
		sql.setParameter("s_matdate", getMatdate());
		sql.setParameter("s_matunit", getMatunit());
		sql.setParameter("s_matcost", getMatcost());
		sql.setParameter("s_matpaidamt", getMatpaidamt());
		sql.setParameter("s_mataccumint", getMataccumint());
		sql.setParameter("s_matinamt", getMatinamt());
		sql.setParameter("s_matinamtmake", getMatinamtmake());
		sql.setParameter("s_matincommbroker", getMatincommbroker());
		sql.setParameter("s_matincommsub", getMatincommsub());
		sql.setParameter("s_matinvatbroker", getMatinvatbroker());
		sql.setParameter("s_matinvatsub", getMatinvatsub());
		sql.setParameter("s_matinduty", getMatinduty());
		sql.setParameter("s_matoutamt", getMatoutamt());
		sql.setParameter("s_matoutamtmake", getMatoutamtmake());
		sql.setParameter("s_matoutcommbroker", getMatoutcommbroker());
		sql.setParameter("s_matoutcommsub", getMatoutcommsub());
		sql.setParameter("s_matoutvatbroker", getMatoutvatbroker());
		sql.setParameter("s_matoutvatsub", getMatoutvatsub());
		sql.setParameter("s_matoutduty", getMatoutduty());
		
		
		// The last two names close the set of 73, matching the schema's final two columns.
		sql.setParameter("s_direct", getDirect());
		sql.setParameter("s_remark", getRemark());
		

	}

	/**
	 * Inserts this bean as a row using the statement produced by the inherited
	 * createQueryForInsert, and returns the count that the statement's executeUpdate reports.
	 */
	public int insert(Connection connection) throws Exception {
		ExecuteStatement sql = createQueryForInsert(connection);
		// Binding has to happen after the statement is built and before it runs; otherwise its
		// placeholders would have no values.
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}
	
	
	/**
	 * Inserts this bean with a hand-written INSERT that lists all 73 columns. The columns
	 * s_inseqno, s_inpurpose, s_incut, s_inrealdate and s_inunit are moved to the end of the list
	 * instead of following s_inno. SQL pairs the column list and the VALUES list by position, so
	 * each ?name must sit at the same position as its column. For example, the 8th column,
	 * s_inamt, pairs with the 8th value, ?s_inamt.
	 */
	public int insert2(Connection connection) throws Exception {
		KnSQL knsql = new KnSQL( this );
		
		
		// The table name is written here directly and is not taken from the setTable value.
		knsql.append("insert into mcsd(");
		knsql.append("s_custacct,s_custcode,s_account,s_sharecode");
		knsql.append(",s_intype ,s_indate,s_inno");
		knsql.append(",s_inamt,s_inamtmake,");
		knsql.append("s_incost,s_incommbroker,s_incommsub,s_invatbroker ,");
		knsql.append("s_invatsub,s_induty,");
		knsql.append("s_outtype ,s_outdate,s_outno ,");
		knsql.append("s_outseqno,s_outpurpose ,s_outcut ,s_outrealdate,");
		knsql.append("s_outunit,");
		knsql.append("s_outamt,s_outamtmake,s_outcost,");
		knsql.append("s_outcommbroker,s_outcommsub,s_outvatbroker,s_outvatsub,");
		knsql.append("s_outduty,s_duedate,");
		// s_inamtold is placed at the end of this group rather than with the other old columns,
		// and the values list below mirrors that placement.
		knsql.append("s_paidamt,s_margrate,s_intfromdate,s_inttodate,s_intday,s_accumint,s_xrdate,s_avgdate,s_inamtold, ");
		knsql.append("s_paidamtold,s_intdayold,s_intold,s_margrateold,s_matamtold,s_matpaidamtold,");
		knsql.append("s_matdate,s_matunit,");
		knsql.append("s_matcost,s_matpaidamt, s_mataccumint, s_matinamt, s_matinamtmake, ");
		knsql.append("s_matincommbroker, s_matincommsub, s_matinvatbroker, s_matinvatsub , ");
		knsql.append("s_matinduty,s_matoutamt,s_matoutamtmake,s_matoutcommbroker,");
		knsql.append("s_matoutcommsub,s_matoutvatbroker,s_matoutvatsub,s_matoutduty");
		// Ends the column list with the relocated in columns; the closing line of the values list
		// must keep the same seven names in the same order.
		knsql.append(",s_direct ,s_remark,s_inseqno,s_inpurpose,s_incut,s_inrealdate,s_inunit)");
		// The values list repeats the column list with a ? before each name. Adding a column means
		// adding it at the same position in both lists.
		knsql.append(" values(");
		knsql.append("?s_custacct,?s_custcode,?s_account,?s_sharecode");
		knsql.append(",?s_intype ,?s_indate,?s_inno");
		knsql.append(",?s_inamt,?s_inamtmake,");
		knsql.append("?s_incost,?s_incommbroker,?s_incommsub,?s_invatbroker ,");
		knsql.append("?s_invatsub,?s_induty,");
		knsql.append("?s_outtype ,?s_outdate,?s_outno ,");
		knsql.append("?s_outseqno,?s_outpurpose ,?s_outcut ,?s_outrealdate,");
		knsql.append("?s_outunit,");
		knsql.append("?s_outamt,?s_outamtmake,?s_outcost,");
		knsql.append("?s_outcommbroker,?s_outcommsub,?s_outvatbroker,?s_outvatsub,");
		knsql.append("?s_outduty,?s_duedate,");
		knsql.append("?s_paidamt,?s_margrate,?s_intfromdate,?s_inttodate,?s_intday,?s_accumint,?s_xrdate,?s_avgdate,?s_inamtold, ");
		knsql.append("?s_paidamtold,?s_intdayold,?s_intold,?s_margrateold,?s_matamtold,?s_matpaidamtold,");
		knsql.append("?s_matdate,?s_matunit,");
		knsql.append("?s_matcost,?s_matpaidamt, ?s_mataccumint, ?s_matinamt, ?s_matinamtmake, ");
		knsql.append("?s_matincommbroker, ?s_matincommsub, ?s_matinvatbroker, ?s_matinvatsub , ");
		knsql.append("?s_matinduty,?s_matoutamt,?s_matoutamtmake,?s_matoutcommbroker,");
		knsql.append("?s_matoutcommsub,?s_matoutvatbroker,?s_matoutvatsub,?s_matoutduty ");
		knsql.append(",?s_direct ,?s_remark,?s_inseqno,?s_inpurpose,?s_incut,?s_inrealdate,?s_inunit)");

		// Sets each parameter under the same names the placeholders carry, so the order of binding
		// can differ from the column order without mismatching values.
		assignParameters( knsql );
		
		
		// Runs the insert on the caller's connection and returns the count reported by
		// executeUpdate.
		return knsql.executeUpdate( connection );
	}
}
