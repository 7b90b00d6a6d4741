/*
 * Maps one row of the jmxz table onto a BeanTable record object. initialize declares the 38
 * columns with a type code each, and typed getters and setters read and write those values by
 * column name. fetchResult copies a ResultSet row in, and assignParameters binds the values out to
 * a statement. insert binds every column. update, delete and retrieve first name five key columns:
 * share code, xdate, account, purpose and confirm flag. The column-name string is the only link
 * between these paths, so adding or renaming a column means changing initialize, the accessor
 * pair, fetchResult and assignParameters together.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * <pre>
 *	DB记录类
 *	表名：JMXZ
 *	记录：数据库记录
 *	说明：此类负责JMXZ记录的存取、添加修改
 * </pre>
 */
public class JMXZContent extends BeanTable {

	/**
	 * Builds an empty record, leaving the table and column setup to initialize through the
	 * superclass constructor.
	 */
	public JMXZContent() {
		super();
	}
	
	/**
	 * Declares the table name and every column once per record object; all accessors and SQL
	 * helpers below refer to columns by the exact names registered here.
	 */
	protected void initialize() {
		// The superclass setup runs first, before this class adds its own table and columns.
		super.initialize();
		setTable("jmxz");
		// The number next to each column lines up with how its accessor treats it: 12 and 1
		// columns are read as String, 91 as java.sql.Date, 92 as java.sql.Time, and 3 as
		// BigDecimal.
		addSchema("s_sharecode",12);
		addSchema("s_xdate",91);
		addSchema("s_closedate",91);
		addSchema("s_locationflag",12);
		addSchema("s_custtype",12);
		addSchema("s_custacct",12);
		addSchema("s_custcode",12);
		addSchema("s_account",12);
		addSchema("s_purpose",12);
		// Columns 37 to 49 are all numeric (code 3); fetchResult reads them as text and converts
		// them with stringToBigDecimal rather than calling rs.getBigDecimal.
		addSchema("s_custunitbfxz",3);
		addSchema("s_custunitdep",3);
		addSchema("s_custunitwd",3);
		addSchema("s_custduty",3);
		addSchema("s_custfee",3);
		addSchema("s_custamt",3);
		addSchema("s_compunitbfxz",3);
		addSchema("s_compunitdep",3);
		addSchema("s_compunitwd",3);
		addSchema("s_compduty",3);
		addSchema("s_compfee",3);
		addSchema("s_compamtconfirm",3);
		addSchema("s_compamtnew",3);
		addSchema("s_custconfirmflag",12);
		addSchema("s_userid",12);
		addSchema("s_userbranch",12);
		addSchema("s_editdate",91);
		addSchema("s_edittime",92);
		addSchema("s_trxbranch",12);
		addSchema("s_trxmktid",12);
		addSchema("s_trxsettleid",12);
		addSchema("s_trxteamid",12);
		// s_action and s_confirmflag are the two columns given code 1 instead of 12, yet their
		// getters and setters still pass them as plain Strings.
		addSchema("s_action",1);
		addSchema("s_referid",12);
		addSchema("s_confirmflag",1);
		addSchema("s_confirmdate",91);
		addSchema("s_confirmtime",92);
		addSchema("s_confirmuser",12);
		addSchema("s_confirmuserbranch",12);
		// Called only after the last addSchema, so it runs once the full column list is
		// registered.
		applyDefault();
	}
	
	/**
	 * 获取共享代码
	 * @return 共享代码
	 */
	public String getSharecode() {
		// Reads the value stored under the column name, not a Java field; a misspelled name here
		// would not be caught at compile time.
		return getString("s_sharecode");
	}
	/**
	 * 设置共享代码
	 * @param s_sharecode 共享代码
	 */
	public void setSharecode(String  s_sharecode) {
		// Share code is the first of the five columns that update, delete and retrieve name as key
		// fields, so changing it changes which row those calls address.
		setMember("s_sharecode", s_sharecode);
	}

	/**
	 * 获取日期
	 * @return 日期
	 */
	public java.sql.Date getXdate() {
		return getDate("s_xdate");
	}
	/**
	 * 设置日期
	 * @param s_xdate 日期
	 */
	public void setXdate(java.sql.Date  s_xdate) {
		// xdate is a key column, unlike closedate, editdate and confirmdate, which are stored but
		// never used to pick a row.
		setMember("s_xdate", s_xdate);
	}

	/**
	 * 获取日期
	 * @return 日期
	 */
	public java.sql.Date getClosedate() {
		return getDate("s_closedate");
	}
	/**
	 * 设置日期
	 * @param s_closedate 日期
	 */
	public void setClosedate(java.sql.Date  s_closedate) {
		setMember("s_closedate", s_closedate);
	}

	/**
	 * 获取位置编号
	 * @return 位置编号
	 */
	public String getLocationflag() {
		return getString("s_locationflag");
	}
	/**
	 * 设置位置编号
	 * @param s_locationflag 位置编号
	 */
	public void setLocationflag(String  s_locationflag) {
		setMember("s_locationflag", s_locationflag);
	}

	/**
	 * 获取客户类型
	 * @return 客户类型
	 */
	public String getCusttype() {
		return getString("s_custtype");
	}
	/**
	 * 设置客户类型
	 * @param s_custtype 客户类型
	 */
	public void setCusttype(String  s_custtype) {
		setMember("s_custtype", s_custtype);
	}

	/**
	 * 获取客户帐号（内码)
	 * @return 客户帐号（内码)
	 */
	public String getCustacct() {
		return getString("s_custacct");
	}
	/**
	 * 设置客户帐号（内码)
	 * @param s_custacct 客户帐号（内码)
	 */
	public void setCustacct(String  s_custacct) {
		setMember("s_custacct", s_custacct);
	}

	/**
	 * 获取客户帐号(客户代码)
	 * @return 客户帐号(客户代码)
	 */
	public String getCustcode() {
		return getString("s_custcode");
	}
	/**
	 * 设置客户帐号(客户代码)
	 * @param s_custcode 客户帐号(客户代码)
	 */
	public void setCustcode(String  s_custcode) {
		setMember("s_custcode", s_custcode);
	}

	/**
	 * 获取账号
	 * @return 账号
	 */
	public String getAccount() {
		return getString("s_account");
	}
	/**
	 * 设置账号
	 * @param s_account 账号
	 */
	public void setAccount(String  s_account) {
		// Account is one of the five key columns, so it must be set before calling retrieve or
		// delete.
		setMember("s_account", s_account);
	}

	/**
	 * 获取用途编号
	 * @return 用途编号
	 */
	public String getPurpose() {
		return getString("s_purpose");
	}
	/**
	 * 设置用途编号
	 * @param s_purpose 用途编号
	 */
	public void setPurpose(String  s_purpose) {
		// Purpose is the fourth key column; retrieve and delete bind its current value as a
		// parameter.
		setMember("s_purpose", s_purpose);
	}

	/**
	 * 获取发行单位数前结转
	 * @return 发行单位数前结转
	 */
	public java.math.BigDecimal getCustunitbfxz() {
		// Uses getBigDecimal to match the 3 type code registered for this column in initialize.
		return getBigDecimal("s_custunitbfxz");
	}
	/**
	 * 设置发行单位数前结转
	 * @param s_custunitbfxz 发行单位数前结转
	 */
	public void setCustunitbfxz(java.math.BigDecimal  s_custunitbfxz) {
		setMember("s_custunitbfxz", s_custunitbfxz);
	}

	/**
	 * 获取发行单位数发行
	 * @return 发行单位数发行
	 */
	public java.math.BigDecimal getCustunitdep() {
		return getBigDecimal("s_custunitdep");
	}
	/**
	 * 设置发行单位数发行
	 * @param s_custunitdep 发行单位数发行
	 */
	public void setCustunitdep(java.math.BigDecimal  s_custunitdep) {
		setMember("s_custunitdep", s_custunitdep);
	}

	/**
	 * 获取发行单位数赎回
	 * @return 发行单位数赎回
	 */
	public java.math.BigDecimal getCustunitwd() {
		return getBigDecimal("s_custunitwd");
	}
	/**
	 * 设置发行单位数赎回
	 * @param s_custunitwd 发行单位数赎回
	 */
	public void setCustunitwd(java.math.BigDecimal  s_custunitwd) {
		setMember("s_custunitwd", s_custunitwd);
	}

	/**
	 * 获取发行单位数份额调整
	 * @return 发行单位数份额调整
	 */
	public java.math.BigDecimal getCustduty() {
		return getBigDecimal("s_custduty");
	}
	/**
	 * 设置发行单位数份额调整
	 * @param s_custduty 发行单位数份额调整
	 */
	public void setCustduty(java.math.BigDecimal  s_custduty) {
		setMember("s_custduty", s_custduty);
	}

	/**
	 * 获取发行单位数分红
	 * @return 发行单位数分红
	 */
	public java.math.BigDecimal getCustfee() {
		return getBigDecimal("s_custfee");
	}
	/**
	 * 设置发行单位数分红
	 * @param s_custfee 发行单位数分红
	 */
	public void setCustfee(java.math.BigDecimal  s_custfee) {
		setMember("s_custfee", s_custfee);
	}

	/**
	 * 获取发行单位数期末金额
	 * @return 发行单位数期末金额
	 */
	public java.math.BigDecimal getCustamt() {
		return getBigDecimal("s_custamt");
	}
	/**
	 * 设置发行单位数期末金额
	 * @param s_custamt 发行单位数期末金额
	 */
	public void setCustamt(java.math.BigDecimal  s_custamt) {
		setMember("s_custamt", s_custamt);
	}

	/**
	 * 获取结算参与人资产单位数前结转
	 * @return 结算参与人资产单位数前结转
	 */
	public java.math.BigDecimal getCompunitbfxz() {
		// The comp columns from here to s_compamtnew mirror the cust columns above: carry-over,
		// issue, redemption, adjustment and dividend, then an end figure. This group has two end
		// figures, confirmed and latest.
		return getBigDecimal("s_compunitbfxz");
	}
	/**
	 * 设置结算参与人资产单位数前结转
	 * @param s_compunitbfxz 结算参与人资产单位数前结转
	 */
	public void setCompunitbfxz(java.math.BigDecimal  s_compunitbfxz) {
		setMember("s_compunitbfxz", s_compunitbfxz);
	}

	/**
	 * 获取结算参与人资产单位数发行
	 * @return 结算参与人资产单位数发行
	 */
	public java.math.BigDecimal getCompunitdep() {
		return getBigDecimal("s_compunitdep");
	}
	/**
	 * 设置结算参与人资产单位数发行
	 * @param s_compunitdep 结算参与人资产单位数发行
	 */
	public void setCompunitdep(java.math.BigDecimal  s_compunitdep) {
		setMember("s_compunitdep", s_compunitdep);
	}

	/**
	 * 获取结算参与人资产单位数赎回
	 * @return 结算参与人资产单位数赎回
	 */
	public java.math.BigDecimal getCompunitwd() {
		return getBigDecimal("s_compunitwd");
	}
	/**
	 * 设置结算参与人资产单位数赎回
	 * @param s_compunitwd 结算参与人资产单位数赎回
	 */
	public void setCompunitwd(java.math.BigDecimal  s_compunitwd) {
		setMember("s_compunitwd", s_compunitwd);
	}

	/**
	 * 获取结算参与人资产份额调整
	 * @return 结算参与人资产份额调整
	 */
	public java.math.BigDecimal getCompduty() {
		return getBigDecimal("s_compduty");
	}
	/**
	 * 设置结算参与人资产份额调整
	 * @param s_compduty 结算参与人资产份额调整
	 */
	public void setCompduty(java.math.BigDecimal  s_compduty) {
		setMember("s_compduty", s_compduty);
	}

	/**
	 * 获取结算参与人资产分红
	 * @return 结算参与人资产分红
	 */
	public java.math.BigDecimal getCompfee() {
		return getBigDecimal("s_compfee");
	}
	/**
	 * 设置结算参与人资产分红
	 * @param s_compfee 结算参与人资产分红
	 */
	public void setCompfee(java.math.BigDecimal  s_compfee) {
		setMember("s_compfee", s_compfee);
	}

	/**
	 * 获取结算参与人资产单位数确认期末
	 * @return 结算参与人资产单位数确认期末
	 */
	public java.math.BigDecimal getCompamtconfirm() {
		return getBigDecimal("s_compamtconfirm");
	}
	/**
	 * 设置结算参与人资产单位数确认期末
	 * @param s_compamtconfirm 结算参与人资产单位数确认期末
	 */
	public void setCompamtconfirm(java.math.BigDecimal  s_compamtconfirm) {
		setMember("s_compamtconfirm", s_compamtconfirm);
	}

	/**
	 * 获取结算参与人资产单位数最新期末
	 * @return 结算参与人资产单位数最新期末
	 */
	public java.math.BigDecimal getCompamtnew() {
		return getBigDecimal("s_compamtnew");
	}
	/**
	 * 设置结算参与人资产单位数最新期末
	 * @param s_compamtnew 结算参与人资产单位数最新期末
	 */
	public void setCompamtnew(java.math.BigDecimal  s_compamtnew) {
		setMember("s_compamtnew", s_compamtnew);
	}

	/**
	 * 获取客户确认标志
	 * @return 客户确认标志
	 */
	public String getCustconfirmflag() {
		// Unrelated to s_confirmflag: this flag is not a key column, so it only travels with
		// insert and update.
		return getString("s_custconfirmflag");
	}
	/**
	 * 设置客户确认标志
	 * @param s_custconfirmflag 客户确认标志
	 */
	public void setCustconfirmflag(String  s_custconfirmflag) {
		setMember("s_custconfirmflag", s_custconfirmflag);
	}

	/**
	 * 获取操作员
	 * @return 操作员
	 */
	public String getUserid() {
		return getString("s_userid");
	}
	/**
	 * 设置操作员
	 * @param s_userid 操作员
	 */
	public void setUserid(String  s_userid) {
		setMember("s_userid", s_userid);
	}

	/**
	 * 获取操作员所属机构
	 * @return 操作员所属机构
	 */
	public String getUserbranch() {
		return getString("s_userbranch");
	}
	/**
	 * 设置操作员所属机构
	 * @param s_userbranch 操作员所属机构
	 */
	public void setUserbranch(String  s_userbranch) {
		setMember("s_userbranch", s_userbranch);
	}

	/**
	 * 获取日期
	 * @return 日期
	 */
	public java.sql.Date getEditdate() {
		return getDate("s_editdate");
	}
	/**
	 * 设置日期
	 * @param s_editdate 日期
	 */
	public void setEditdate(java.sql.Date  s_editdate) {
		setMember("s_editdate", s_editdate);
	}

	/**
	 * 获取时间
	 * @return 时间
	 */
	public java.sql.Time getEdittime() {
		// Edit time is kept in its own Time column beside editdate; the two values are read and
		// bound separately, never combined.
		return getTime("s_edittime");
	}
	/**
	 * 设置时间
	 * @param s_edittime 时间
	 */
	public void setEdittime(java.sql.Time  s_edittime) {
		setMember("s_edittime", s_edittime);
	}

	/**
	 * 获取交易机构
	 * @return 交易机构
	 */
	public String getTrxbranch() {
		return getString("s_trxbranch");
	}
	/**
	 * 设置交易机构
	 * @param s_trxbranch 交易机构
	 */
	public void setTrxbranch(String  s_trxbranch) {
		setMember("s_trxbranch", s_trxbranch);
	}

	/**
	 * 获取交易市场
	 * @return 交易市场
	 */
	public String getTrxmktid() {
		return getString("s_trxmktid");
	}
	/**
	 * 设置交易市场
	 * @param s_trxmktid 交易市场
	 */
	public void setTrxmktid(String  s_trxmktid) {
		setMember("s_trxmktid", s_trxmktid);
	}

	/**
	 * 获取结算单位
	 * @return 结算单位
	 */
	public String getTrxsettleid() {
		return getString("s_trxsettleid");
	}
	/**
	 * 设置结算单位
	 * @param s_trxsettleid 结算单位
	 */
	public void setTrxsettleid(String  s_trxsettleid) {
		setMember("s_trxsettleid", s_trxsettleid);
	}

	/**
	 * 获取交易接口
	 * @return 交易接口
	 */
	public String getTrxteamid() {
		return getString("s_trxteamid");
	}
	/**
	 * 设置交易接口
	 * @param s_trxteamid 交易接口
	 */
	public void setTrxteamid(String  s_trxteamid) {
		setMember("s_trxteamid", s_trxteamid);
	}

	/**
	 * 获取操作类型
	 * @return 操作类型
	 */
	public String getAction() {
		return getString("s_action");
	}
	/**
	 * 设置操作类型
	 * @param s_action 操作类型
	 */
	public void setAction(String  s_action) {
		// Declared with code 1 in initialize but stored and returned as a String like the other
		// text columns.
		setMember("s_action", s_action);
	}

	/**
	 * 获取合同编号
	 * @return 合同编号
	 */
	public String getReferid() {
		return getString("s_referid");
	}
	/**
	 * 设置合同编号
	 * @param s_referid 合同编号
	 */
	public void setReferid(String  s_referid) {
		setMember("s_referid", s_referid);
	}

	/**
	 * 获取确认标志
	 * @return 确认标志
	 */
	public String getConfirmflag() {
		return getString("s_confirmflag");
	}
	/**
	 * 设置确认标志
	 * @param s_confirmflag 确认标志
	 */
	public void setConfirmflag(String  s_confirmflag) {
		// The last key column; since it belongs to the key, two rows that differ only in this flag
		// are addressed separately by update, delete and retrieve.
		setMember("s_confirmflag", s_confirmflag);
	}

	/**
	 * 获取确认日期
	 * @return 确认日期
	 */
	public java.sql.Date getConfirmdate() {
		return getDate("s_confirmdate");
	}
	/**
	 * 设置确认日期
	 * @param s_confirmdate 确认日期
	 */
	public void setConfirmdate(java.sql.Date  s_confirmdate) {
		setMember("s_confirmdate", s_confirmdate);
	}

	/**
	 * 获取确认时间
	 * @return 确认时间
	 */
	public java.sql.Time getConfirmtime() {
		return getTime("s_confirmtime");
	}
	/**
	 * 设置确认时间
	 * @param s_confirmtime 确认时间
	 */
	public void setConfirmtime(java.sql.Time  s_confirmtime) {
		setMember("s_confirmtime", s_confirmtime);
	}

	/**
	 * 获取确认人员
	 * @return 确认人员
	 */
	public String getConfirmuser() {
		return getString("s_confirmuser");
	}
	/**
	 * 设置确认人员
	 * @param s_confirmuser 确认人员
	 */
	public void setConfirmuser(String  s_confirmuser) {
		setMember("s_confirmuser", s_confirmuser);
	}

	/**
	 * 获取确认人员机构
	 * @return 确认人员机构
	 */
	public String getConfirmuserbranch() {
		return getString("s_confirmuserbranch");
	}
	/**
	 * 设置确认人员机构
	 * @param s_confirmuserbranch 确认人员机构
	 */
	public void setConfirmuserbranch(String  s_confirmuserbranch) {
		setMember("s_confirmuserbranch", s_confirmuserbranch);
	}

	/**
	 * Copies one ResultSet row into this record by column name, after the superclass has taken its
	 * part of the row; the cursor must already be positioned on a row, as retrieve does with
	 * rs.next().
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		// For the String, Date and Time columns, JDBC returns null on SQL NULL, so a null column
		// clears the member rather than keeping its old value.
		setSharecode(rs.getString("s_sharecode"));
		setXdate(rs.getDate("s_xdate"));
		setClosedate(rs.getDate("s_closedate"));
		setLocationflag(rs.getString("s_locationflag"));
		setCusttype(rs.getString("s_custtype"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setPurpose(rs.getString("s_purpose"));
		// Numeric columns go through getString and stringToBigDecimal; a stored 12.50 arrives as
		// the text "12.50" and is then converted to a BigDecimal.
		setCustunitbfxz(stringToBigDecimal(rs.getString("s_custunitbfxz")));
		setCustunitdep(stringToBigDecimal(rs.getString("s_custunitdep")));
		setCustunitwd(stringToBigDecimal(rs.getString("s_custunitwd")));
		setCustduty(stringToBigDecimal(rs.getString("s_custduty")));
		setCustfee(stringToBigDecimal(rs.getString("s_custfee")));
		setCustamt(stringToBigDecimal(rs.getString("s_custamt")));
		setCompunitbfxz(stringToBigDecimal(rs.getString("s_compunitbfxz")));
		setCompunitdep(stringToBigDecimal(rs.getString("s_compunitdep")));
		setCompunitwd(stringToBigDecimal(rs.getString("s_compunitwd")));
		setCompduty(stringToBigDecimal(rs.getString("s_compduty")));
		setCompfee(stringToBigDecimal(rs.getString("s_compfee")));
		setCompamtconfirm(stringToBigDecimal(rs.getString("s_compamtconfirm")));
		setCompamtnew(stringToBigDecimal(rs.getString("s_compamtnew")));
		setCustconfirmflag(rs.getString("s_custconfirmflag"));
		setUserid(rs.getString("s_userid"));
		setUserbranch(rs.getString("s_userbranch"));
		setEditdate(rs.getDate("s_editdate"));
		setEdittime(rs.getTime("s_edittime"));
		setTrxbranch(rs.getString("s_trxbranch"));
		setTrxmktid(rs.getString("s_trxmktid"));
		setTrxsettleid(rs.getString("s_trxsettleid"));
		setTrxteamid(rs.getString("s_trxteamid"));
		setAction(rs.getString("s_action"));
		setReferid(rs.getString("s_referid"));
		setConfirmflag(rs.getString("s_confirmflag"));
		setConfirmdate(rs.getDate("s_confirmdate"));
		setConfirmtime(rs.getTime("s_confirmtime"));
		setConfirmuser(rs.getString("s_confirmuser"));
		setConfirmuserbranch(rs.getString("s_confirmuserbranch"));
	}

	/**
	 * Binds all 38 columns as named parameters from the current member values; insert and update
	 * share it, so a column left out here is silently missing from both statements.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// A null statement is accepted and nothing is bound.
		if(sql == null) {
			return;
		}
		// Parameters are bound by name, so the order of these calls does not have to follow the
		// column order in initialize.
		sql.setParameter("s_sharecode",getSharecode());
		sql.setParameter("s_xdate",getXdate());
		sql.setParameter("s_closedate",getClosedate());
		sql.setParameter("s_locationflag",getLocationflag());
		sql.setParameter("s_custtype",getCusttype());
		sql.setParameter("s_custacct",getCustacct());
		sql.setParameter("s_custcode",getCustcode());
		sql.setParameter("s_account",getAccount());
		sql.setParameter("s_purpose",getPurpose());
		// The numeric columns are bound as the BigDecimal objects held in the record, without any
		// rounding or scale change here.
		sql.setParameter("s_custunitbfxz",getCustunitbfxz());
		sql.setParameter("s_custunitdep",getCustunitdep());
		sql.setParameter("s_custunitwd",getCustunitwd());
		sql.setParameter("s_custduty",getCustduty());
		sql.setParameter("s_custfee",getCustfee());
		sql.setParameter("s_custamt",getCustamt());
		sql.setParameter("s_compunitbfxz",getCompunitbfxz());
		sql.setParameter("s_compunitdep",getCompunitdep());
		sql.setParameter("s_compunitwd",getCompunitwd());
		sql.setParameter("s_compduty",getCompduty());
		sql.setParameter("s_compfee",getCompfee());
		sql.setParameter("s_compamtconfirm",getCompamtconfirm());
		sql.setParameter("s_compamtnew",getCompamtnew());
		sql.setParameter("s_custconfirmflag",getCustconfirmflag());
		sql.setParameter("s_userid",getUserid());
		sql.setParameter("s_userbranch",getUserbranch());
		sql.setParameter("s_editdate",getEditdate());
		sql.setParameter("s_edittime",getEdittime());
		sql.setParameter("s_trxbranch",getTrxbranch());
		sql.setParameter("s_trxmktid",getTrxmktid());
		sql.setParameter("s_trxsettleid",getTrxsettleid());
		sql.setParameter("s_trxteamid",getTrxteamid());
		sql.setParameter("s_action",getAction());
		sql.setParameter("s_referid",getReferid());
		sql.setParameter("s_confirmflag",getConfirmflag());
		sql.setParameter("s_confirmdate",getConfirmdate());
		sql.setParameter("s_confirmtime",getConfirmtime());
		sql.setParameter("s_confirmuser",getConfirmuser());
		sql.setParameter("s_confirmuserbranch",getConfirmuserbranch());
	}

	/**
	 * Builds the insert statement, binds every column and returns the update count from the
	 * execution, normally 1 for a single new row.
	 */
	public int insert(Connection connection) throws Exception {
		// No key fields are named before an insert, unlike update, delete and retrieve.
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}

	/**
	 * Names the same five key columns as delete and retrieve, then binds every column, key columns
	 * included, through assignParameters.
	 */
	public int update(Connection connection) throws Exception {
		// The key fields are set again on every call rather than once in initialize, and always
		// before the statement is created.
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");
		setKeyField("s_confirmflag");
		// The returned count tells the caller how many rows matched the bound key; 0 means no row
		// had these five key values.
		ExecuteStatement sql = createQueryForUpdate(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}

	/**
	 * Removes the row named by the five key columns and returns the affected-row count; only these
	 * five values are bound, so the other members need not be filled in.
	 */
	public int delete(Connection connection) throws Exception {
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");
		setKeyField("s_confirmflag");
		ExecuteStatement sql = createQueryForDelete(connection);
		// These five bindings must stay in step with the setKeyField calls above; a key field
		// named there without a matching parameter here would leave it unbound.
		sql.setParameter("s_sharecode",getSharecode());
		sql.setParameter("s_xdate",getXdate());
		sql.setParameter("s_account",getAccount());
		sql.setParameter("s_purpose",getPurpose());
		sql.setParameter("s_confirmflag",getConfirmflag());
		return sql.executeUpdate(connection);
	}

	/**
	 * Loads the row named by the five key values into this same object and returns 1 if a row was
	 * found or 0 if none was.
	 */
	public int retrieve(Connection connection) throws Exception {
		setKeyField("s_sharecode");
		setKeyField("s_xdate");
		setKeyField("s_account");
		setKeyField("s_purpose");
		setKeyField("s_confirmflag");

		// Only the key parameters are bound for the query; the other members are overwritten by
		// fetchResult only when a row is found.
		ExecuteStatement sql = createQueryForRetrieve(connection);
		sql.setParameter("s_sharecode",getSharecode());
		sql.setParameter("s_xdate",getXdate());
		sql.setParameter("s_account",getAccount());
		sql.setParameter("s_purpose",getPurpose());
		sql.setParameter("s_confirmflag",getConfirmflag());
		// The count starts at 0; if no row matches, fetchResult is never called, so every member
		// keeps the value it had before the call.
		int result = 0;
		ResultSet rs = sql.executeQuery(connection);
		try {
			// Only the first row is read; if several rows shared the key, the result is still 1
			// and the rest are ignored.
			if(rs.next()) {
				result++;
				fetchResult(rs);
			}
		} finally {
			// The result set is closed in finally, so it is released even when fetchResult throws
			// a SQLException partway through a row.
			close(rs);
		}
		return result;
	}

}
