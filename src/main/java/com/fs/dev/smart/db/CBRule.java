/*
 * Carries six rule strings, s_imgrule through s_availmargrule, in the inherited keyed member
 * store, and is the base that CBContent extends. initialize, fetchResult and assignParameters each
 * handle only these six columns, and the subclass chains to them for the shared part.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.ResultSet;
import java.sql.SQLException;

public class CBRule extends BeanTable {
	/**
	 * Binds the six rule columns by name; a null statement is skipped.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null) {
			return;
		}
		
		sql.setParameter("s_imgrule", getImgrule());
		sql.setParameter("s_advrule", getAdvrule());
		sql.setParameter("s_cashrule", getCashrule());
		sql.setParameter("s_availrule", getAvailrule());
		sql.setParameter("s_margrule", getMargrule());
		sql.setParameter("s_availmargrule", getAvailmargrule());
	}
	
	public void fetchResult(ResultSet rs) throws SQLException {
		// Base columns are read first, then the six rule strings.
		super.fetchResult(rs);
		
		setImgrule(rs.getString("s_imgrule"));
		setAdvrule(rs.getString("s_advrule"));
		setCashrule(rs.getString("s_cashrule"));
		setAvailrule(rs.getString("s_availrule"));
		setMargrule(rs.getString("s_margrule"));
		setAvailmargrule(rs.getString("s_availmargrule"));
	}
	
	public String getAdvrule() {
		return getString("s_advrule");
	}
	
	public String getAvailmargrule() {
		return getString("s_availmargrule");
	}
	
	public String getAvailrule() {
		return getString("s_availrule");
	}
	
	public String getCashrule() {
		return getString("s_cashrule");
	}
	
	public String getImgrule() {
		return getString("s_imgrule");
	}
	
	public String getMargrule() {
		return getString("s_margrule");
	}
	
	/**
	 * 初始化變數
	 */
	protected void initialize() {
		super.initialize();
		
		addSchema("s_imgrule", java.sql.Types.VARCHAR);
		addSchema("s_advrule", java.sql.Types.VARCHAR);
		addSchema("s_cashrule", java.sql.Types.VARCHAR);
		addSchema("s_availrule", java.sql.Types.VARCHAR);
		addSchema("s_margrule", java.sql.Types.VARCHAR);
		addSchema("s_availmargrule", java.sql.Types.VARCHAR);
		
		// initValues can be overridden, so for a subclass such as CBContent this call runs the
		// subclass version, before the subclass has registered its own columns.
		initValues();
	}
	
	/**
	 * 初始化值
	 */
	protected void initValues() {
		// Does not call super.initValues; all six rules start as empty strings.
		setImgrule("");
		setAdvrule("");
		setCashrule("");
		setMargrule("");
		setAvailrule("");
		setAvailmargrule("");
	}
	
	public void setAdvrule(String newAdvrule) {
		setMember("s_advrule", newAdvrule);
	}
	
	public void setAvailmargrule(String newAvailmargrule) {
		setMember("s_availmargrule", newAvailmargrule);
	}
	
	public void setAvailrule(String newAvailrule) {
		setMember("s_availrule", newAvailrule);
	}
	
	public void setCashrule(String newCashrule) {
		setMember("s_cashrule", newCashrule);
	}
	
	public void setImgrule(String newImgrule) {
		setMember("s_imgrule", newImgrule);
	}
	
	public void setMargrule(String newMargrule) {
		setMember("s_margrule", newMargrule);
	}
}
