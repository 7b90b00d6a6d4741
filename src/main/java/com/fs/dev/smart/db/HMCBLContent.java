/*
 * Maps one row of the HMCBL table to a bean. initialize registers eleven typed columns, and the
 * getters and setters read and write those columns by name through the inherited member store. The
 * same name strings are used for the store, the result set and the statement parameters, so one
 * rename has to be made in all four places. Rows are loaded with fetchResult and written with
 * insert, which binds every column through assignParameters. retain fills every column except the
 * post date from an MCBLContent.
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

public class HMCBLContent extends BeanTable {

	/**
	 * applyDefault comes after every addSchema call, so any defaults it applies can cover all
	 * eleven columns registered here.
	 */
	protected void initialize() {
		super.initialize();
		setTable("HMCBL");
		addSchema("s_postdate", Types.DATE);
		addSchema("s_custacct", Types.CHAR);
		addSchema("s_custcode", Types.CHAR);
		addSchema("s_account", Types.CHAR);
		addSchema("s_xchgmkt", Types.CHAR);
		// The six balance columns are DECIMAL and reach callers as BigDecimal through the getters
		// below.
		addSchema("s_imgbalance", Types.DECIMAL);
		addSchema("s_advbalance", Types.DECIMAL);
		addSchema("s_cashbalance", Types.DECIMAL);
		addSchema("s_availbalance", Types.DECIMAL);
		addSchema("s_margbalance", Types.DECIMAL);
		addSchema("s_availmargbalance", Types.DECIMAL);
		applyDefault();
	}

	public Date getPostdate() {
		return getDate("s_postdate");
	}

	public void setPostdate(Date newPostdate) {
		setMember("s_postdate", newPostdate);
	}

	public String getCustacct() {
		return getString("s_custacct");
	}

	public void setCustacct(String newCustacct) {
		setMember("s_custacct", newCustacct);
	}

	public String getCustcode() {
		return getString("s_custcode");
	}

	public void setCustcode(String newCustcode) {
		setMember("s_custcode", newCustcode);
	}

	public String getAccount() {
		return getString("s_account");
	}

	public void setAccount(String newAccount) {
		setMember("s_account", newAccount);
	}

	public String getXchgmkt() {
		return getString("s_xchgmkt");
	}

	public void setXchgmkt(String newXchgmkt) {
		setMember("s_xchgmkt", newXchgmkt);
	}
        
	public BigDecimal getImgbalance() {
		return getBigDecimal("s_imgbalance");
	}

	public void setImgbalance(BigDecimal newImgbalance) {
		setMember("s_imgbalance", newImgbalance);
	}
        
	public BigDecimal getAdvbalance() {
		return getBigDecimal("s_advbalance");
	}

	public void setAdvbalance(BigDecimal newAdvbalance) {
		setMember("s_advbalance", newAdvbalance);
	}

	public BigDecimal getCashbalance() {
		return getBigDecimal("s_cashbalance");
	}

	public void setCashbalance(BigDecimal newCashbalance) {
		setMember("s_cashbalance", newCashbalance);
	}
        
	public BigDecimal getAvailbalance() {
		return getBigDecimal("s_availbalance");
	}

	public void setAvailbalance(BigDecimal newAvailbalance) {
		setMember("s_availbalance", newAvailbalance);
	}

	public BigDecimal getMargbalance() {
		return getBigDecimal("s_margbalance");
	}

	public void setMargbalance(BigDecimal newMargbalance) {
		setMember("s_margbalance", newMargbalance);
	}
        
	public BigDecimal getAvailmargbalance() {
		return getBigDecimal("s_availmargbalance");
	}

	public void setAvailmargbalance(BigDecimal newAvailmargbalance) {
		setMember("s_availmargbalance", newAvailmargbalance);
	}
        
        
	/**
	 * The inherited fetchResult runs first, then each column is overwritten from the current row;
	 * the caller must already have moved rs onto a row, for example with next().
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		setPostdate(rs.getDate("s_postdate"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setXchgmkt(rs.getString("s_xchgmkt"));
                // Balances are read as strings and converted with the inherited stringToBigDecimal
                // rather than read with getBigDecimal, so whatever that helper does with a null
                // column decides the stored value.
                setImgbalance(stringToBigDecimal(rs.getString("s_imgbalance")));
                setAdvbalance(stringToBigDecimal(rs.getString("s_advbalance")));
                setCashbalance(stringToBigDecimal(rs.getString("s_cashbalance")));
                setAvailbalance(stringToBigDecimal(rs.getString("s_availbalance")));
                setMargbalance(stringToBigDecimal(rs.getString("s_margbalance")));
                setAvailmargbalance(stringToBigDecimal(rs.getString("s_availmargbalance")));
	}

	/**
	 * Each column is bound under its schema name, so the statement from the inherited query
	 * helpers must use these same names; a null statement binds nothing.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null)
			return;
		sql.setParameter("s_postdate", getPostdate());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_xchgmkt", getXchgmkt());
		sql.setParameter("s_imgbalance", getImgbalance());
		sql.setParameter("s_advbalance", getAdvbalance());
		sql.setParameter("s_cashbalance", getCashbalance());
		sql.setParameter("s_availbalance", getAvailbalance());
		sql.setParameter("s_margbalance", getMargbalance());
		sql.setParameter("s_availmargbalance", getAvailmargbalance());
	}

	/**
	 * Builds the insert statement for this table, binds the current column values and returns the
	 * update count from executeUpdate.
	 */
	public int insert(Connection connection) throws Exception {
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}

	/**
	 * Copies the four account keys and all six balances from an MCBLContent; the post date is left
	 * as it was and has to be set on its own, for example with setPostdate, before the row is
	 * written.
	 */
	public void retain(MCBLContent Mcbl) throws SQLException {
		setCustacct(Mcbl.getCustacct());
		setCustcode(Mcbl.getCustcode());
		setAccount(Mcbl.getAccount());
		setXchgmkt(Mcbl.getXchgmkt());
                setImgbalance(Mcbl.getImgbalance());
                setAdvbalance(Mcbl.getAdvbalance());
                setCashbalance(Mcbl.getCashbalance());
                setAvailbalance(Mcbl.getAvailbalance());
                setMargbalance(Mcbl.getMargbalance());
                setAvailmargbalance(Mcbl.getAvailmargbalance());
	}
}
