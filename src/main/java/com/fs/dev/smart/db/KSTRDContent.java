/*
 * Maps one row of the kstrd table onto a bean whose values live in the parent's named member
 * store, not in fields of its own. initialize registers each column with its SQL type, and every
 * getter and setter reads or writes that store under the column's exact name. fetchResult copies a
 * result-set row into the store, assignParameters copies the store into a statement's named
 * parameters, and insert chains createQueryForInsert, assignParameters and executeUpdate. The
 * column name string is the one key tying schema, accessors, row reading and parameter binding
 * together, so all four places must spell it the same way.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class KSTRDContent extends BeanTable {

	/**
	 * Runs the parent's setup first, then names the table and declares the columns; a column added
	 * to the table needs an entry here as well as its accessors and its lines in fetchResult and
	 * assignParameters.
	 */
	protected void initialize() {
		super.initialize();

		setTable("kstrd");

		// column types are java.sql.Types codes
		addSchema("s_userid",12);
		addSchema("s_traderid",12);
		addSchema("s_tradertype",12);
		addSchema("s_tradergrp",12);
		addSchema("s_supervisorgrp",12);
		addSchema("s_orderauth",3);
		addSchema("s_dayauth",3);
		addSchema("s_setid",12);
		addSchema("s_bsdcid",12);
		addSchema("s_frontbranch",12);
		addSchema("s_subbrokid",12);
		addSchema("s_pctapprov",3);
		addSchema("s_flagchange",12);
		addSchema("s_flagauth",12);
		addSchema("s_closedate",91);
		addSchema("s_shortsellap",3);
		addSchema("s_mkthkid",12);
		addSchema("s_key_order_zone",12);
		addSchema("s_view_order_zone",12);
		addSchema("s_can_approve_all",12);
		addSchema("s_type_approve",12);
		addSchema("s_can_short",12);
		addSchema("s_can_cover_short",12);
		addSchema("s_order_entry_style",12);
		addSchema("s_order_entry_seq",12);
		addSchema("s_view_order_seq",12);
		addSchema("s_cancel_confirm",12);
		addSchema("s_salelicence",12);
		addSchema("s_buyordlimit",3);
		addSchema("s_sellordlimit",3);

		// Called after the last addSchema so that every column is already registered when defaults
		// are applied.
		applyDefault();
	}

	public String getUserid(){
		return getString("s_userid");
	}

	public void setUserid(String newUserid){
		setMember("s_userid",newUserid);
	}

	public String getTraderid(){
		return getString("s_traderid");
	}

	public void setTraderid(String newTraderid){
		setMember("s_traderid",newTraderid);
	}

	public String getTradertype(){
		return getString("s_tradertype");
	}

	public void setTradertype(String newTradertype){
		setMember("s_tradertype",newTradertype);
	}

	public String getTradergrp(){
		return getString("s_tradergrp");
	}

	public void setTradergrp(String newTradergrp){
		setMember("s_tradergrp",newTradergrp);
	}

	public String getSupervisorgrp(){
		return getString("s_supervisorgrp");
	}

	public void setSupervisorgrp(String newSupervisorgrp){
		setMember("s_supervisorgrp",newSupervisorgrp);
	}

	/**
	 * Returns whatever is stored under s_orderauth; when the bean was filled by fetchResult, that
	 * is the result of stringToBigDecimal on the column's text.
	 */
	public java.math.BigDecimal getOrderauth(){
		return getBigDecimal("s_orderauth");
	}

	public void setOrderauth(java.math.BigDecimal newOrderauth){
		setMember("s_orderauth",newOrderauth);
	}

	public java.math.BigDecimal getDayauth(){
		return getBigDecimal("s_dayauth");
	}

	public void setDayauth(java.math.BigDecimal newDayauth){
		setMember("s_dayauth",newDayauth);
	}

	public String getSetid(){
		return getString("s_setid");
	}

	public void setSetid(String newSetid){
		setMember("s_setid",newSetid);
	}

	public String getBsdcid(){
		return getString("s_bsdcid");
	}

	public void setBsdcid(String newBsdcid){
		setMember("s_bsdcid",newBsdcid);
	}

	public String getFrontbranch(){
		return getString("s_frontbranch");
	}

	public void setFrontbranch(String newFrontbranch){
		setMember("s_frontbranch",newFrontbranch);
	}

	public String getSubbrokid(){
		return getString("s_subbrokid");
	}

	public void setSubbrokid(String newSubbrokid){
		setMember("s_subbrokid",newSubbrokid);
	}

	public java.math.BigDecimal getPctapprov(){
		return getBigDecimal("s_pctapprov");
	}

	public void setPctapprov(java.math.BigDecimal newPctapprov){
		setMember("s_pctapprov",newPctapprov);
	}

	public String getFlagchange(){
		return getString("s_flagchange");
	}

	public void setFlagchange(String newFlagchange){
		setMember("s_flagchange",newFlagchange);
	}

	public String getFlagauth(){
		return getString("s_flagauth");
	}

	public void setFlagauth(String newFlagauth){
		setMember("s_flagauth",newFlagauth);
	}

	/**
	 * Held as java.sql.Date, matching the DATE code registered for s_closedate; fetchResult reads
	 * it with rs.getDate, so an SQL NULL arrives here as null.
	 */
	public java.sql.Date getClosedate(){
		return getDate("s_closedate");
	}

	public void setClosedate(java.sql.Date newClosedate){
		setMember("s_closedate",newClosedate);
	}

	public java.math.BigDecimal getShortsellap(){
		return getBigDecimal("s_shortsellap");
	}

	public void setShortsellap(java.math.BigDecimal newShortsellap){
		setMember("s_shortsellap",newShortsellap);
	}

	public String getMkthkid(){
		return getString("s_mkthkid");
	}

	public void setMkthkid(String newMkthkid){
		setMember("s_mkthkid",newMkthkid);
	}

	/**
	 * The column name keeps its underscores (s_key_order_zone) while the accessor name drops them;
	 * the string literal, not the method name, is what has to match the table.
	 */
	public String getKeyorderzone(){
		return getString("s_key_order_zone");
	}

	public void setKeyorderzone(String newKeyorderzone){
		setMember("s_key_order_zone",newKeyorderzone);
	}

	public String getVieworderzone(){
		return getString("s_view_order_zone");
	}

	public void setVieworderzone(String newVieworderzone){
		setMember("s_view_order_zone",newVieworderzone);
	}

	public String getCanapproveall(){
		return getString("s_can_approve_all");
	}

	public void setCanapproveall(String newCanapproveall){
		setMember("s_can_approve_all",newCanapproveall);
	}

	public String getTypeapprove(){
		return getString("s_type_approve");
	}

	public void setTypeapprove(String newTypeapprove){
		setMember("s_type_approve",newTypeapprove);
	}

	public String getCanshort(){
		return getString("s_can_short");
	}

	public void setCanshort(String newCanshort){
		setMember("s_can_short",newCanshort);
	}

	public String getCancovershort(){
		return getString("s_can_cover_short");
	}

	public void setCancovershort(String newCancovershort){
		setMember("s_can_cover_short",newCancovershort);
	}

	public String getOrderentrystyle(){
		return getString("s_order_entry_style");
	}

	public void setOrderentrystyle(String newOrderentrystyle){
		setMember("s_order_entry_style",newOrderentrystyle);
	}

	public String getOrderentryseq(){
		return getString("s_order_entry_seq");
	}

	public void setOrderentryseq(String newOrderentryseq){
		setMember("s_order_entry_seq",newOrderentryseq);
	}

	public String getVieworderseq(){
		return getString("s_view_order_seq");
	}

	public void setVieworderseq(String newVieworderseq){
		setMember("s_view_order_seq",newVieworderseq);
	}

	public String getCancelconfirm(){
		return getString("s_cancel_confirm");
	}

	public void setCancelconfirm(String newCancelconfirm){
		setMember("s_cancel_confirm",newCancelconfirm);
	}

	public String getSalelicence(){
		return getString("s_salelicence");
	}

	public void setSalelicence(String newSalelicence){
		setMember("s_salelicence",newSalelicence);
	}

	public java.math.BigDecimal getBuyordlimit(){
		return getBigDecimal("s_buyordlimit");
	}

	public void setBuyordlimit(java.math.BigDecimal newBuyordlimit){
		setMember("s_buyordlimit",newBuyordlimit);
	}

	public java.math.BigDecimal getSellordlimit(){
		return getBigDecimal("s_sellordlimit");
	}

	public void setSellordlimit(java.math.BigDecimal newSellordlimit){
		setMember("s_sellordlimit",newSellordlimit);
	}

	/**
	 * Calls the parent first, then copies each column by name from the current row, so the cursor
	 * must already sit on a row. DECIMAL columns are read as text and handed to
	 * stringToBigDecimal, e.g. a value of 150000.00 arrives as the string "150000.00" before
	 * conversion; text columns holding SQL NULL are stored as null.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);

		setUserid(rs.getString("s_userid"));
		setTraderid(rs.getString("s_traderid"));
		setTradertype(rs.getString("s_tradertype"));
		setTradergrp(rs.getString("s_tradergrp"));
		setSupervisorgrp(rs.getString("s_supervisorgrp"));
		setOrderauth(stringToBigDecimal(rs.getString("s_orderauth")));
		setDayauth(stringToBigDecimal(rs.getString("s_dayauth")));
		setSetid(rs.getString("s_setid"));
		setBsdcid(rs.getString("s_bsdcid"));
		setFrontbranch(rs.getString("s_frontbranch"));
		setSubbrokid(rs.getString("s_subbrokid"));
		setPctapprov(stringToBigDecimal(rs.getString("s_pctapprov")));
		setFlagchange(rs.getString("s_flagchange"));
		setFlagauth(rs.getString("s_flagauth"));
		// The date is read with rs.getDate rather than as text, so it goes straight to the setter
		// with no conversion step.
		setClosedate(rs.getDate("s_closedate"));
		setShortsellap(stringToBigDecimal(rs.getString("s_shortsellap")));
		setMkthkid(rs.getString("s_mkthkid"));
		setKeyorderzone(rs.getString("s_key_order_zone"));
		setVieworderzone(rs.getString("s_view_order_zone"));
		setCanapproveall(rs.getString("s_can_approve_all"));
		setTypeapprove(rs.getString("s_type_approve"));
		setCanshort(rs.getString("s_can_short"));
		setCancovershort(rs.getString("s_can_cover_short"));
		setOrderentrystyle(rs.getString("s_order_entry_style"));
		setOrderentryseq(rs.getString("s_order_entry_seq"));
		setVieworderseq(rs.getString("s_view_order_seq"));
		setCancelconfirm(rs.getString("s_cancel_confirm"));
		setSalelicence(rs.getString("s_salelicence"));
		setBuyordlimit(stringToBigDecimal(rs.getString("s_buyordlimit")));
		setSellordlimit(stringToBigDecimal(rs.getString("s_sellordlimit")));
	}

	/**
	 * Binds every member to the statement parameter of the same name, in the same column set as
	 * the schema; a null statement returns at once with nothing bound.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if(sql==null){
			return;
		}

		sql.setParameter("s_userid",getUserid());
		sql.setParameter("s_traderid",getTraderid());
		sql.setParameter("s_tradertype",getTradertype());
		sql.setParameter("s_tradergrp",getTradergrp());
		sql.setParameter("s_supervisorgrp",getSupervisorgrp());
		sql.setParameter("s_orderauth",getOrderauth());
		sql.setParameter("s_dayauth",getDayauth());
		sql.setParameter("s_setid",getSetid());
		sql.setParameter("s_bsdcid",getBsdcid());
		sql.setParameter("s_frontbranch",getFrontbranch());
		sql.setParameter("s_subbrokid",getSubbrokid());
		sql.setParameter("s_pctapprov",getPctapprov());
		sql.setParameter("s_flagchange",getFlagchange());
		sql.setParameter("s_flagauth",getFlagauth());
		sql.setParameter("s_closedate",getClosedate());
		sql.setParameter("s_shortsellap",getShortsellap());
		sql.setParameter("s_mkthkid",getMkthkid());
		sql.setParameter("s_key_order_zone",getKeyorderzone());
		sql.setParameter("s_view_order_zone",getVieworderzone());
		sql.setParameter("s_can_approve_all",getCanapproveall());
		sql.setParameter("s_type_approve",getTypeapprove());
		sql.setParameter("s_can_short",getCanshort());
		sql.setParameter("s_can_cover_short",getCancovershort());
		sql.setParameter("s_order_entry_style",getOrderentrystyle());
		sql.setParameter("s_order_entry_seq",getOrderentryseq());
		sql.setParameter("s_view_order_seq",getVieworderseq());
		sql.setParameter("s_cancel_confirm",getCancelconfirm());
		sql.setParameter("s_salelicence",getSalelicence());
		sql.setParameter("s_buyordlimit",getBuyordlimit());
		sql.setParameter("s_sellordlimit",getSellordlimit());
	}

	/**
	 * Builds the insert statement for this table on the given connection, binds the current member
	 * values, and returns what executeUpdate reports on that same connection; members should be
	 * set, through setters or fetchResult, before calling.
	 */
	public int insert(Connection connection) throws Exception{
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}

}
