/*
 * Maps one row of the jsh table onto a bean whose values sit in the superclass's keyed member
 * storage rather than in Java fields. initialize registers the table name and each column name
 * with its JDBC type. Every typed getter and setter then reads or writes one of those names
 * through getString, getDate, getTime, getBigDecimal or setMember. fetchResult copies a ResultSet
 * row into the bean through the setters, and insert builds an insert statement, binds each column
 * from the getters via assignParameters, and runs it. The column name string is the shared key
 * across all these steps, so each column must be spelled the same in the schema, its accessors,
 * fetchResult and assignParameters.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Types;

/**
 * Declares no fields of its own. All state is the set of named members reached through inherited
 * setMember and the typed get calls, so each accessor pair below is just a column-name key plus a
 * type.
 */
public class JSHContent extends BeanTable {

	/**
	 * Calls super.initialize first so inherited setup is done before this class names its table
	 * and columns. applyDefault is called only once the full column list has been registered.
	 */
	@Override
	protected void initialize() {
		super.initialize();

		// Names the table this bean maps to. The column names registered below carry no table
		// prefix.
		setTable("jsh");

		// Each addSchema pairs a column name with a java.sql.Types constant. The accessors read
		// CHAR columns as String, DATE as java.sql.Date, TIME as java.sql.Time and DECIMAL as
		// BigDecimal. Changing a type here also means changing the matching accessor pair, the
		// read in fetchResult and the binding in assignParameters.
		addSchema("s_txtype", Types.CHAR); //交易用途
		addSchema("s_genflag", Types.CHAR); //流水类型
		addSchema("s_reftype", Types.CHAR); //引用类型
		addSchema("s_refdate", Types.DATE); //引用日期
		addSchema("s_refno", Types.CHAR); //引用流水号
		addSchema("s_insharecode", Types.CHAR); //转入基金代码
		addSchema("s_inpurpose", Types.CHAR); //转入用途代码
		addSchema("s_incusttype", Types.CHAR); //转入客户类型
		addSchema("s_incustacct", Types.CHAR); //转入交易账号
		addSchema("s_incustcode", Types.CHAR); //转入客户代码
		addSchema("s_inaccount", Types.CHAR); //转入底层账户
		addSchema("s_indmatchflag", Types.CHAR); //转入处理标志
		addSchema("s_outsharecode", Types.CHAR); //转出基金代码
		addSchema("s_outpurpose", Types.CHAR); //转出用途代码
		addSchema("s_outcusttype", Types.CHAR); //转出客户类型
		addSchema("s_outcustacct", Types.CHAR); //转出交易账号
		addSchema("s_outcustcode", Types.CHAR); //转出客户代码
		addSchema("s_outaccount", Types.CHAR); //转出底层账户
		addSchema("s_outdmatchflag", Types.CHAR); //转出处理标志
		addSchema("s_effdate", Types.DATE); //转出日期
		// The unit, average price and amount columns are DECIMAL and are held as BigDecimal, so
		// their digits are kept exactly. For example, a unit count of 1000.25 and a price of
		// 1.2345 are not rounded the way a binary double would round them.
		addSchema("s_unit", Types.DECIMAL); //转换份额
		addSchema("s_avgprice", Types.DECIMAL); //转出单位净值
		addSchema("s_amt", Types.DECIMAL); //转出金额
		addSchema("s_inotherreferno", Types.CHAR); //其他流水号
		addSchema("s_outotherreferno", Types.CHAR); //转出对方交易流水号
		addSchema("s_xcloseflag", Types.CHAR); //是否转对账结束
		addSchema("s_xdate", Types.DATE); //转对账日期
		addSchema("s_contralocation", Types.CHAR); //对帐单位置
		addSchema("s_redeemdate", Types.DATE); //赎回日期
		addSchema("s_editdate", Types.DATE); //编辑日期
		// Date and time of the edit are two separate columns, a DATE and a TIME, so a full edit
		// moment is the pair of both values.
		addSchema("s_edittime", Types.TIME); //编辑时间
		addSchema("s_peditflag", Types.CHAR); //暂存时编辑标志
		addSchema("s_pconfirmflag", Types.CHAR); //暂存时确认标志
		addSchema("s_ppostflag", Types.CHAR); //暂存时记账标志
		addSchema("s_ppostdate", Types.DATE); //暂存时记账日期
		addSchema("s_lconfirmflag", Types.CHAR); //正式时确认标志
		addSchema("s_lpostflag", Types.CHAR); //正式时记账标志
		addSchema("s_lpostdate", Types.DATE); //正式时记账日期
		addSchema("s_printflag", Types.CHAR); //打印标志
		addSchema("s_userbranch", Types.CHAR); //业务代理
		addSchema("s_userid", Types.CHAR); //操作人员
		addSchema("s_remark", Types.CHAR); //备注
		addSchema("s_remainmethod", Types.CHAR); //康于剩面处理方式
		addSchema("s_redeemno", Types.CHAR); //Redeemno
		addSchema("s_remainpostunit", Types.DECIMAL); //remainpostunit
		addSchema("s_trxbranch", Types.CHAR); //记账渠道
		addSchema("s_unpaidunit", Types.DECIMAL); //unpaidunit
		addSchema("s_overunit", Types.DECIMAL); //overunit
		addSchema("s_exportdate", Types.DATE); //exportdate
		addSchema("s_authorizeuser", Types.CHAR); //authorizeuser
		addSchema("s_confirmuser", Types.CHAR); //confirmuser
		addSchema("s_confirmuserbranch", Types.CHAR); //confirmuserbranch
		addSchema("s_confirmdate", Types.DATE); //confirmdate
		addSchema("s_confirmtime", Types.TIME); //confirmtime
		addSchema("s_referid", Types.CHAR); //referid

		// Runs after the last addSchema call, so the whole column list is in place when it is
		// reached.
		applyDefault();
	}

	/**
	 * Looks up the value stored under s_txtype each time instead of reading a field. The key must
	 * match the one registered in initialize exactly, or the lookup targets a different member.
	 */
	public String getTxtype() { //交易用途
		return getString("s_txtype");
	}

	/**
	 * Stores the value under s_txtype via setMember. fetchResult fills the bean through this
	 * setter, and assignParameters later reads the same key back through getTxtype.
	 */
	public void setTxtype(String newTxtype) { //交易用途
		setMember("s_txtype", newTxtype);
	}

	public String getGenflag() { //流水类型
		return getString("s_genflag");
	}

	public void setGenflag(String newGenflag) { //流水类型
		setMember("s_genflag", newGenflag);
	}

	public String getReftype() { //引用类型
		return getString("s_reftype");
	}

	public void setReftype(String newReftype) { //引用类型
		setMember("s_reftype", newReftype);
	}

	/**
	 * Date accessors use java.sql.Date, as imported, not java.util.Date. This matches the DATE
	 * schema type and the ResultSet.getDate read in fetchResult.
	 */
	public Date getRefdate() { //引用日期
		return getDate("s_refdate");
	}

	public void setRefdate(Date newRefdate) { //引用日期
		setMember("s_refdate", newRefdate);
	}

	public String getRefno() { //引用流水号
		return getString("s_refno");
	}

	public void setRefno(String newRefno) { //引用流水号
		setMember("s_refno", newRefno);
	}

	public String getInsharecode() { //转入基金代码
		return getString("s_insharecode");
	}

	public void setInsharecode(String newInsharecode) { //转入基金代码
		setMember("s_insharecode", newInsharecode);
	}

	public String getInpurpose() { //转入用途代码
		return getString("s_inpurpose");
	}

	public void setInpurpose(String newInpurpose) { //转入用途代码
		setMember("s_inpurpose", newInpurpose);
	}

	public String getIncusttype() { //转入客户类型
		return getString("s_incusttype");
	}

	public void setIncusttype(String newIncusttype) { //转入客户类型
		setMember("s_incusttype", newIncusttype);
	}

	public String getIncustacct() { //转入交易账号
		return getString("s_incustacct");
	}

	public void setIncustacct(String newIncustacct) { //转入交易账号
		setMember("s_incustacct", newIncustacct);
	}

	public String getIncustcode() { //转入客户代码
		return getString("s_incustcode");
	}

	public void setIncustcode(String newIncustcode) { //转入客户代码
		setMember("s_incustcode", newIncustcode);
	}

	public String getInaccount() { //转入底层账户
		return getString("s_inaccount");
	}

	public void setInaccount(String newInaccount) { //转入底层账户
		setMember("s_inaccount", newInaccount);
	}

	public String getIndmatchflag() { //转入处理标志
		return getString("s_indmatchflag");
	}

	public void setIndmatchflag(String newIndmatchflag) { //转入处理标志
		setMember("s_indmatchflag", newIndmatchflag);
	}

	public String getOutsharecode() { //转出基金代码
		return getString("s_outsharecode");
	}

	public void setOutsharecode(String newOutsharecode) { //转出基金代码
		setMember("s_outsharecode", newOutsharecode);
	}

	public String getOutpurpose() { //转出用途代码
		return getString("s_outpurpose");
	}

	public void setOutpurpose(String newOutpurpose) { //转出用途代码
		setMember("s_outpurpose", newOutpurpose);
	}

	public String getOutcusttype() { //转出客户类型
		return getString("s_outcusttype");
	}

	public void setOutcusttype(String newOutcusttype) { //转出客户类型
		setMember("s_outcusttype", newOutcusttype);
	}

	public String getOutcustacct() { //转出交易账号
		return getString("s_outcustacct");
	}

	public void setOutcustacct(String newOutcustacct) { //转出交易账号
		setMember("s_outcustacct", newOutcustacct);
	}

	public String getOutcustcode() { //转出客户代码
		return getString("s_outcustcode");
	}

	public void setOutcustcode(String newOutcustcode) { //转出客户代码
		setMember("s_outcustcode", newOutcustcode);
	}

	public String getOutaccount() { //转出底层账户
		return getString("s_outaccount");
	}

	public void setOutaccount(String newOutaccount) { //转出底层账户
		setMember("s_outaccount", newOutaccount);
	}

	public String getOutdmatchflag() { //转出处理标志
		return getString("s_outdmatchflag");
	}

	public void setOutdmatchflag(String newOutdmatchflag) { //转出处理标志
		setMember("s_outdmatchflag", newOutdmatchflag);
	}

	public Date getEffdate() { //转出日期
		return getDate("s_effdate");
	}

	public void setEffdate(Date newEffdate) { //转出日期
		setMember("s_effdate", newEffdate);
	}

	/**
	 * Decimal getters go through getBigDecimal, so callers get a BigDecimal even though
	 * fetchResult reads these columns from the ResultSet as strings.
	 */
	public BigDecimal getUnit() { //转换份额
		return getBigDecimal("s_unit");
	}

	public void setUnit(BigDecimal newUnit) { //转换份额
		setMember("s_unit", newUnit);
	}

	public BigDecimal getAvgprice() { //转出单位净值
		return getBigDecimal("s_avgprice");
	}

	public void setAvgprice(BigDecimal newAvgprice) { //转出单位净值
		setMember("s_avgprice", newAvgprice);
	}

	public BigDecimal getAmt() { //转出金额
		return getBigDecimal("s_amt");
	}

	public void setAmt(BigDecimal newAmt) { //转出金额
		setMember("s_amt", newAmt);
	}

	public String getInotherreferno() { //其他流水号
		return getString("s_inotherreferno");
	}

	public void setInotherreferno(String newInotherreferno) { //其他流水号
		setMember("s_inotherreferno", newInotherreferno);
	}

	public String getOutotherreferno() { //转出对方交易流水号
		return getString("s_outotherreferno");
	}

	public void setOutotherreferno(String newOutotherreferno) { //转出对方交易流水号
		setMember("s_outotherreferno", newOutotherreferno);
	}

	public String getXcloseflag() { //是否转对账结束
		return getString("s_xcloseflag");
	}

	public void setXcloseflag(String newXcloseflag) { //是否转对账结束
		setMember("s_xcloseflag", newXcloseflag);
	}

	public Date getXdate() { //转对账日期
		return getDate("s_xdate");
	}

	public void setXdate(Date newXdate) { //转对账日期
		setMember("s_xdate", newXdate);
	}

	public String getContralocation() { //对帐单位置
		return getString("s_contralocation");
	}

	public void setContralocation(String newContralocation) { //对帐单位置
		setMember("s_contralocation", newContralocation);
	}

	public Date getRedeemdate() { //赎回日期
		return getDate("s_redeemdate");
	}

	public void setRedeemdate(Date newRedeemdate) { //赎回日期
		setMember("s_redeemdate", newRedeemdate);
	}

	public Date getEditdate() { //编辑日期
		return getDate("s_editdate");
	}

	public void setEditdate(Date newEditdate) { //编辑日期
		setMember("s_editdate", newEditdate);
	}

	/**
	 * Uses getTime and java.sql.Time to match the TIME type registered for s_edittime.
	 */
	public Time getEdittime() { //编辑时间
		return getTime("s_edittime");
	}

	public void setEdittime(Time newEdittime) { //编辑时间
		setMember("s_edittime", newEdittime);
	}

	public String getPeditflag() { //暂存时编辑标志
		return getString("s_peditflag");
	}

	public void setPeditflag(String newPeditflag) { //暂存时编辑标志
		setMember("s_peditflag", newPeditflag);
	}

	public String getPconfirmflag() { //暂存时确认标志
		return getString("s_pconfirmflag");
	}

	public void setPconfirmflag(String newPconfirmflag) { //暂存时确认标志
		setMember("s_pconfirmflag", newPconfirmflag);
	}

	public String getPpostflag() { //暂存时记账标志
		return getString("s_ppostflag");
	}

	public void setPpostflag(String newPpostflag) { //暂存时记账标志
		setMember("s_ppostflag", newPpostflag);
	}

	public Date getPpostdate() { //暂存时记账日期
		return getDate("s_ppostdate");
	}

	public void setPpostdate(Date newPpostdate) { //暂存时记账日期
		setMember("s_ppostdate", newPpostdate);
	}

	public String getLconfirmflag() { //正式时确认标志
		return getString("s_lconfirmflag");
	}

	public void setLconfirmflag(String newLconfirmflag) { //正式时确认标志
		setMember("s_lconfirmflag", newLconfirmflag);
	}

	public String getLpostflag() { //正式时记账标志
		return getString("s_lpostflag");
	}

	public void setLpostflag(String newLpostflag) { //正式时记账标志
		setMember("s_lpostflag", newLpostflag);
	}

	public Date getLpostdate() { //正式时记账日期
		return getDate("s_lpostdate");
	}

	public void setLpostdate(Date newLpostdate) { //正式时记账日期
		setMember("s_lpostdate", newLpostdate);
	}

	public String getPrintflag() { //打印标志
		return getString("s_printflag");
	}

	public void setPrintflag(String newPrintflag) { //打印标志
		setMember("s_printflag", newPrintflag);
	}

	public String getUserbranch() { //业务代理
		return getString("s_userbranch");
	}

	public void setUserbranch(String newUserbranch) { //业务代理
		setMember("s_userbranch", newUserbranch);
	}

	public String getUserid() { //操作人员
		return getString("s_userid");
	}

	public void setUserid(String newUserid) { //操作人员
		setMember("s_userid", newUserid);
	}

	public String getRemark() { //备注
		return getString("s_remark");
	}

	public void setRemark(String newRemark) { //备注
		setMember("s_remark", newRemark);
	}

	public String getRemainmethod() { //康于剩面处理方式
		return getString("s_remainmethod");
	}

	public void setRemainmethod(String newRemainmethod) { //康于剩面处理方式
		setMember("s_remainmethod", newRemainmethod);
	}

	/**
	 * String accessors like this one return whatever String is stored under the key, and perform
	 * no trimming or padding of CHAR values here.
	 */
	public String getRedeemno() { //Redeemno
		return getString("s_redeemno");
	}

	public void setRedeemno(String newRedeemno) { //Redeemno
		setMember("s_redeemno", newRedeemno);
	}

	public BigDecimal getRemainpostunit() { //remainpostunit
		return getBigDecimal("s_remainpostunit");
	}

	public void setRemainpostunit(BigDecimal newRemainpostunit) { //remainpostunit
		setMember("s_remainpostunit", newRemainpostunit);
	}

	public String getTrxbranch() { //记账渠道
		return getString("s_trxbranch");
	}

	public void setTrxbranch(String newTrxbranch) { //记账渠道
		setMember("s_trxbranch", newTrxbranch);
	}

	public BigDecimal getUnpaidunit() { //unpaidunit
		return getBigDecimal("s_unpaidunit");
	}

	public void setUnpaidunit(BigDecimal newUnpaidunit) { //unpaidunit
		setMember("s_unpaidunit", newUnpaidunit);
	}

	public BigDecimal getOverunit() { //overunit
		return getBigDecimal("s_overunit");
	}

	public void setOverunit(BigDecimal newOverunit) { //overunit
		setMember("s_overunit", newOverunit);
	}

	/**
	 * Same java.sql.Date pairing as the other DATE columns, keyed on s_exportdate.
	 */
	public Date getExportdate() { //exportdate
		return getDate("s_exportdate");
	}

	public void setExportdate(Date newExportdate) { //exportdate
		setMember("s_exportdate", newExportdate);
	}

	public String getAuthorizeuser() { //authorizeuser
		return getString("s_authorizeuser");
	}

	public void setAuthorizeuser(String newAuthorizeuser) { //authorizeuser
		setMember("s_authorizeuser", newAuthorizeuser);
	}

	public String getConfirmuser() { //confirmuser
		return getString("s_confirmuser");
	}

	public void setConfirmuser(String newConfirmuser) { //confirmuser
		setMember("s_confirmuser", newConfirmuser);
	}

	public String getConfirmuserbranch() { //confirmuserbranch
		return getString("s_confirmuserbranch");
	}

	public void setConfirmuserbranch(String newConfirmuserbranch) { //confirmuserbranch
		setMember("s_confirmuserbranch", newConfirmuserbranch);
	}

	/**
	 * Forms a pair with getConfirmtime below: the confirm date and the confirm time are stored as
	 * separate DATE and TIME members.
	 */
	public Date getConfirmdate() { //confirmdate
		return getDate("s_confirmdate");
	}

	public void setConfirmdate(Date newConfirmdate) { //confirmdate
		setMember("s_confirmdate", newConfirmdate);
	}

	public Time getConfirmtime() { //confirmtime
		return getTime("s_confirmtime");
	}

	public void setConfirmtime(Time newConfirmtime) { //confirmtime
		setMember("s_confirmtime", newConfirmtime);
	}

	/**
	 * The last accessor pair. It follows the same key-per-column pattern, and fetchResult and
	 * assignParameters each end with this column.
	 */
	public String getReferid() { //referid
		return getString("s_referid");
	}

	public void setReferid(String newReferid) { //referid
		setMember("s_referid", newReferid);
	}

	/**
	 * Fills the bean from the row rs is currently on. It never calls rs.next, so the caller must
	 * have positioned the cursor on a row already. The superclass step runs first and the column
	 * reads follow, each passing through the matching setter so values land under the keys the
	 * getters use. Every read is by column label, so the query behind rs must return each of these
	 * columns under these names; otherwise the JDBC driver throws SQLException.
	 */
	@Override
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		setTxtype(rs.getString("s_txtype")); //交易用途
		setGenflag(rs.getString("s_genflag")); //流水类型
		setReftype(rs.getString("s_reftype")); //引用类型
		// getDate returns null for a SQL NULL, and that null is passed to the setter unchanged.
		// The same holds for the getString and getTime reads.
		setRefdate(rs.getDate("s_refdate")); //引用日期
		setRefno(rs.getString("s_refno")); //引用流水号
		setInsharecode(rs.getString("s_insharecode")); //转入基金代码
		setInpurpose(rs.getString("s_inpurpose")); //转入用途代码
		setIncusttype(rs.getString("s_incusttype")); //转入客户类型
		setIncustacct(rs.getString("s_incustacct")); //转入交易账号
		setIncustcode(rs.getString("s_incustcode")); //转入客户代码
		setInaccount(rs.getString("s_inaccount")); //转入底层账户
		setIndmatchflag(rs.getString("s_indmatchflag")); //转入处理标志
		setOutsharecode(rs.getString("s_outsharecode")); //转出基金代码
		setOutpurpose(rs.getString("s_outpurpose")); //转出用途代码
		setOutcusttype(rs.getString("s_outcusttype")); //转出客户类型
		setOutcustacct(rs.getString("s_outcustacct")); //转出交易账号
		setOutcustcode(rs.getString("s_outcustcode")); //转出客户代码
		setOutaccount(rs.getString("s_outaccount")); //转出底层账户
		setOutdmatchflag(rs.getString("s_outdmatchflag")); //转出处理标志
		setEffdate(rs.getDate("s_effdate")); //转出日期
		// Decimal columns are read as text with getString and converted by the inherited
		// stringToBigDecimal, not read with rs.getBigDecimal. For example, an amount read as the
		// string "1500.00" is passed to stringToBigDecimal before the setter stores it. All six
		// decimal columns here take this path, so any change to decimal parsing belongs in that
		// helper.
		setUnit(stringToBigDecimal(rs.getString("s_unit"))); //转换份额
		setAvgprice(stringToBigDecimal(rs.getString("s_avgprice"))); //转出单位净值
		setAmt(stringToBigDecimal(rs.getString("s_amt"))); //转出金额
		setInotherreferno(rs.getString("s_inotherreferno")); //其他流水号
		setOutotherreferno(rs.getString("s_outotherreferno")); //转出对方交易流水号
		setXcloseflag(rs.getString("s_xcloseflag")); //是否转对账结束
		setXdate(rs.getDate("s_xdate")); //转对账日期
		setContralocation(rs.getString("s_contralocation")); //对帐单位置
		setRedeemdate(rs.getDate("s_redeemdate")); //赎回日期
		setEditdate(rs.getDate("s_editdate")); //编辑日期
		// getTime brings the TIME column back as java.sql.Time, matching setEdittime's parameter
		// type.
		setEdittime(rs.getTime("s_edittime")); //编辑时间
		setPeditflag(rs.getString("s_peditflag")); //暂存时编辑标志
		setPconfirmflag(rs.getString("s_pconfirmflag")); //暂存时确认标志
		setPpostflag(rs.getString("s_ppostflag")); //暂存时记账标志
		setPpostdate(rs.getDate("s_ppostdate")); //暂存时记账日期
		setLconfirmflag(rs.getString("s_lconfirmflag")); //正式时确认标志
		setLpostflag(rs.getString("s_lpostflag")); //正式时记账标志
		setLpostdate(rs.getDate("s_lpostdate")); //正式时记账日期
		setPrintflag(rs.getString("s_printflag")); //打印标志
		setUserbranch(rs.getString("s_userbranch")); //业务代理
		setUserid(rs.getString("s_userid")); //操作人员
		setRemark(rs.getString("s_remark")); //备注
		setRemainmethod(rs.getString("s_remainmethod")); //康于剩面处理方式
		setRedeemno(rs.getString("s_redeemno")); //Redeemno
		// Uses the same string-then-convert path as the three decimals above, as do the two that
		// follow.
		setRemainpostunit(stringToBigDecimal(rs.getString("s_remainpostunit"))); //remainpostunit
		setTrxbranch(rs.getString("s_trxbranch")); //记账渠道
		setUnpaidunit(stringToBigDecimal(rs.getString("s_unpaidunit"))); //unpaidunit
		setOverunit(stringToBigDecimal(rs.getString("s_overunit"))); //overunit
		setExportdate(rs.getDate("s_exportdate")); //exportdate
		setAuthorizeuser(rs.getString("s_authorizeuser")); //authorizeuser
		setConfirmuser(rs.getString("s_confirmuser")); //confirmuser
		setConfirmuserbranch(rs.getString("s_confirmuserbranch")); //confirmuserbranch
		setConfirmdate(rs.getDate("s_confirmdate")); //confirmdate
		setConfirmtime(rs.getTime("s_confirmtime")); //confirmtime
		// The last column read. A column added to initialize also needs a read here, or
		// fetchResult will not fill it from the row.
		setReferid(rs.getString("s_referid")); //referid
	}

	/**
	 * Binds each column value from the bean's getters onto sql by parameter name, so the statement
	 * must use these exact names. Values go through as the getters return them, with no conversion
	 * or defaulting in this method, so a null member is bound as null.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// A null statement makes the method return without binding anything, rather than throwing.
		if (sql == null) {
			return;
		}
		// Bindings follow the same column order as the schema list and fetchResult. The order here
		// does not affect the result, since each parameter is set by name.
		sql.setParameter("s_txtype", getTxtype()); //交易用途
		sql.setParameter("s_genflag", getGenflag()); //流水类型
		sql.setParameter("s_reftype", getReftype()); //引用类型
		sql.setParameter("s_refdate", getRefdate()); //引用日期
		sql.setParameter("s_refno", getRefno()); //引用流水号
		sql.setParameter("s_insharecode", getInsharecode()); //转入基金代码
		sql.setParameter("s_inpurpose", getInpurpose()); //转入用途代码
		sql.setParameter("s_incusttype", getIncusttype()); //转入客户类型
		sql.setParameter("s_incustacct", getIncustacct()); //转入交易账号
		sql.setParameter("s_incustcode", getIncustcode()); //转入客户代码
		sql.setParameter("s_inaccount", getInaccount()); //转入底层账户
		sql.setParameter("s_indmatchflag", getIndmatchflag()); //转入处理标志
		sql.setParameter("s_outsharecode", getOutsharecode()); //转出基金代码
		sql.setParameter("s_outpurpose", getOutpurpose()); //转出用途代码
		sql.setParameter("s_outcusttype", getOutcusttype()); //转出客户类型
		sql.setParameter("s_outcustacct", getOutcustacct()); //转出交易账号
		sql.setParameter("s_outcustcode", getOutcustcode()); //转出客户代码
		sql.setParameter("s_outaccount", getOutaccount()); //转出底层账户
		sql.setParameter("s_outdmatchflag", getOutdmatchflag()); //转出处理标志
		// Dates, times and decimals are passed as java.sql.Date, java.sql.Time and BigDecimal
		// objects, not as formatted strings.
		sql.setParameter("s_effdate", getEffdate()); //转出日期
		sql.setParameter("s_unit", getUnit()); //转换份额
		sql.setParameter("s_avgprice", getAvgprice()); //转出单位净值
		sql.setParameter("s_amt", getAmt()); //转出金额
		sql.setParameter("s_inotherreferno", getInotherreferno()); //其他流水号
		sql.setParameter("s_outotherreferno", getOutotherreferno()); //转出对方交易流水号
		sql.setParameter("s_xcloseflag", getXcloseflag()); //是否转对账结束
		sql.setParameter("s_xdate", getXdate()); //转对账日期
		sql.setParameter("s_contralocation", getContralocation()); //对帐单位置
		sql.setParameter("s_redeemdate", getRedeemdate()); //赎回日期
		sql.setParameter("s_editdate", getEditdate()); //编辑日期
		sql.setParameter("s_edittime", getEdittime()); //编辑时间
		sql.setParameter("s_peditflag", getPeditflag()); //暂存时编辑标志
		sql.setParameter("s_pconfirmflag", getPconfirmflag()); //暂存时确认标志
		sql.setParameter("s_ppostflag", getPpostflag()); //暂存时记账标志
		sql.setParameter("s_ppostdate", getPpostdate()); //暂存时记账日期
		sql.setParameter("s_lconfirmflag", getLconfirmflag()); //正式时确认标志
		sql.setParameter("s_lpostflag", getLpostflag()); //正式时记账标志
		sql.setParameter("s_lpostdate", getLpostdate()); //正式时记账日期
		sql.setParameter("s_printflag", getPrintflag()); //打印标志
		sql.setParameter("s_userbranch", getUserbranch()); //业务代理
		sql.setParameter("s_userid", getUserid()); //操作人员
		sql.setParameter("s_remark", getRemark()); //备注
		sql.setParameter("s_remainmethod", getRemainmethod()); //康于剩面处理方式
		sql.setParameter("s_redeemno", getRedeemno()); //Redeemno
		sql.setParameter("s_remainpostunit", getRemainpostunit()); //remainpostunit
		sql.setParameter("s_trxbranch", getTrxbranch()); //记账渠道
		sql.setParameter("s_unpaidunit", getUnpaidunit()); //unpaidunit
		sql.setParameter("s_overunit", getOverunit()); //overunit
		sql.setParameter("s_exportdate", getExportdate()); //exportdate
		sql.setParameter("s_authorizeuser", getAuthorizeuser()); //authorizeuser
		sql.setParameter("s_confirmuser", getConfirmuser()); //confirmuser
		sql.setParameter("s_confirmuserbranch", getConfirmuserbranch()); //confirmuserbranch
		sql.setParameter("s_confirmdate", getConfirmdate()); //confirmdate
		sql.setParameter("s_confirmtime", getConfirmtime()); //confirmtime
		// The last binding. The names bound here mirror the schema list, so a new column needs a
		// binding here too, or this method never sets its parameter before insert executes.
		sql.setParameter("s_referid", getReferid()); //referid
	}

	/**
	 * Inserts this bean as one row in three steps. createQueryForInsert builds the statement for
	 * conn, assignParameters fills in each column from the getters, and executeUpdate runs it on
	 * the same conn. The order matters: parameters can only be bound once the statement exists,
	 * and they must be bound before it runs. The returned int is whatever executeUpdate reports,
	 * and this override does not call super.insert.
	 */
	@Override
	public int insert(Connection conn) throws Exception {
		ExecuteStatement sql = createQueryForInsert(conn);
		// Binding happens after creation and before execution, so the statement runs with the
		// bean's current values at the moment insert is called.
		assignParameters(sql);
		// Runs on the conn that was passed in. Committing or rolling back is not done here.
		return sql.executeUpdate(conn);
	}

}
