/*
 * Holds one JCDD row as a bean and moves it between the database, other schema beans and SQL
 * statements. initialize registers each column with its SQL type, then initValues zeroes the
 * numeric columns. Rows come in through fetchResult from a JDBC ResultSet or through obtain from
 * another schema bean, and go out through assignParameters, which insert uses to bind named
 * parameters. collect runs the collect query and adds one new JCDDContent per returned row to this
 * bean. Two pairs of methods join or split the type, date and number of the cd key and of the
 * cross-system key as one dash-separated reference string.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.ExecuteStatement;
import com.fs.bean.util.BeanFormat;
import com.fs.bean.util.PermissionBean;
import com.fs.dev.smart.utils.FsUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Map;

/*
 * 臨櫃異動
 * 
 */
@SuppressWarnings({ "unchecked", "unused" })
public class JCDDContent extends BeanTable {
	// Used only for its subStr method, when setCDRefer and setRefer cut a reference string into
	// its parts.
	private FsUtility knutil = new FsUtility();
	private BeanFormat format = new BeanFormat(); // Formats dates for reference strings

	@Override
	protected void initialize() {
		// Base setup runs before this class names its table and declares its columns.
		super.initialize();

		setTable("JCDD");

		// Each addSchema call pairs a column name with its java.sql.Types code. The same names are
		// used by the getters, fetchResult and assignParameters, so renaming a column means
		// changing all of them.
		addSchema("cdreftype", Types.CHAR); //異動來源
		addSchema("cdrefdate", Types.DATE); // 異動日期
		addSchema("cdrefno", Types.CHAR); // 大序號
		// cdseqno is declared SMALLINT and seqno INTEGER, yet both are read and written through
		// int accessors.
		addSchema("cdseqno", Types.SMALLINT); // 小序號
		addSchema("subtype", Types.CHAR); // 明細帳類別
		addSchema("transtype1", Types.CHAR); // 異動大類
		addSchema("transtype2", Types.CHAR); // 異動小類
		addSchema("locationflag", Types.CHAR); // 異動地
		addSchema("custtype", Types.CHAR); // 客戶類別 0-客戶1-法人
		addSchema("custacct", Types.CHAR); // 客戶統編
		addSchema("custcode", Types.CHAR); // 客戶户號
		addSchema("account", Types.CHAR); // 明細帳號
		addSchema("reftype", Types.CHAR); // 跨系統來源@
		addSchema("refdate", Types.DATE); // 跨系統來源日期
		addSchema("refno", Types.CHAR); // 跨系統來源流水號
		addSchema("seqno", Types.INTEGER); // 小序號
		addSchema("sharecode", Types.CHAR); // 股票代號
		addSchema("duedate", Types.DATE); // 到期日
		addSchema("unit", Types.DECIMAL); // 數量
		addSchema("price", Types.DECIMAL); // 每一基本淨價、利率
		addSchema("amt", Types.DECIMAL); // 總額=基本淨價*數量
		addSchema("taxamt", Types.DECIMAL); // 手續費+稅款、攤提
		addSchema("remainamt", Types.DECIMAL); // 剩餘財產總額=總額 — 手續費及稅款
		addSchema("dueremainamt", Types.DECIMAL); // 可實際動用金額=剩餘財產 — 應付利息
		addSchema("chqpassremainamt", Types.DECIMAL); // 已開立但未扣款票據
		addSchema("delflag", Types.CHAR); // 訂單是否註銷
		addSchema("editdate", Types.DATE); // 本筆資料異動日
		addSchema("edittime", Types.TIMESTAMP); // 本筆資料異動時間
		addSchema("xchgmkt", Types.CHAR); // 交易市場
		addSchema("trxbranch", Types.CHAR); // 交易分行
		addSchema("trxmktid", Types.CHAR); // 交易部門
		addSchema("trxsettleid", Types.CHAR); // 交割代碼
		addSchema("trxteamid", Types.CHAR); // 異動專員或管理師
		addSchema("buyamt", Types.DECIMAL); // 買進/賣出轉換匯率
		addSchema("sellamt", Types.DECIMAL); // 買進/賣出轉換匯率
		addSchema("costamt", Types.DECIMAL); // 投資成本
		addSchema("intamt", Types.DECIMAL); // 應付利息
		addSchema("instflag", Types.CHAR); // 立卷狀態/非立卷狀態
		addSchema("instdate", Types.DATE); // 歸屬分戶日期
		// Only these three columns pass the extra true argument. They are also the only ones that
		// obtain, fetchResult and assignParameters leave out, so their values come only from their
		// setters or initValues.
		addSchema("payamt", Types.DECIMAL, true); // 應支付利息
		addSchema("oldpayamt", Types.DECIMAL, true); // 應支付利息
		addSchema("matamt", Types.DECIMAL, true); // 存款最新帳面餘額

		// Called last, once every column is registered, so the default values are set on declared
		// members.
		initValues();
	}

	// * default values
	protected void initValues() {

        // Both sequence numbers start at 0, and every one of the 14 DECIMAL columns starts at
        // zero, including payamt, oldpayamt and matamt. The CHAR, DATE and TIMESTAMP columns get
        // no default here.
        setCdseqno(0);			//小序號
        setSeqno(0);			//小序號
        setUnit(new BigDecimal(0));            //數量
        setPrice(new BigDecimal(0));           //每一基本淨價、利率
        setAmt(new BigDecimal(0));           	//總額=基本淨價*數量
        setTaxamt(new BigDecimal(0));          //手續費+稅款、攤提
        setRemainamt(new BigDecimal(0));		//剩餘財產總額=總額 — 手續費及稅款
        setDueremainamt(new BigDecimal(0));    //可實際動用金額=剩餘財產 — 應付利息
        setChqpassremainamt(new BigDecimal(0));  //已開立但未扣款票據
        setBuyamt(new BigDecimal(0));           //買進轉換匯率
        setSellamt(new BigDecimal(0));          //賣出轉換匯率
        setCostamt(new BigDecimal(0)); //投資成本
        setIntamt(new BigDecimal(0));          //應付利息
        setPayamt(new BigDecimal(0));  
        setOldpayamt(new BigDecimal(0));  
        setMatamt(new BigDecimal(0));           //存款最新帳面餘額
	
	}

	@Override
	public String fetchVersion() {
		// Appends this class's entry to the inherited version text. Class.toString adds the prefix
		// "class ", so the entry reads "class com.fs.dev.smart.db.JCDDContent=$Revision$" followed
		// by a newline.
		return super.fetchVersion() + JCDDContent.class + "=$Revision$\n";
	}

	public String getCdreftype() {
		return (getString("cdreftype")); //異動來源
	}

	public void setCdreftype(String newCdreftype) {
		setMember("cdreftype", newCdreftype);
	}

	public Date getCdrefdate() {
		return (getDate("cdrefdate")); // 異動日期
	}

	public void setCdrefdate(Date newCdrefdate) {
		setMember("cdrefdate", newCdrefdate);
	}

	public String getCdrefno() {
		return (getString("cdrefno")); // 大序號
	}

	public void setCdrefno(String newCdrefno) {
		setMember("cdrefno", newCdrefno);
	}

	public int getCdseqno() {
		return (getInt("cdseqno")); // 小序號
	}

	public void setCdseqno(int newCdseqno) {
		setMember("cdseqno", newCdseqno);
	}

	public String getSubtype() {
		return (getString("subtype")); // 明細帳類別
	}

	public void setSubtype(String newSubtype) {
		setMember("subtype", newSubtype);
	}

	public String getTranstype1() {
		return (getString("transtype1")); // 異動大類
	}

	public void setTranstype1(String newTranstype1) {
		setMember("transtype1", newTranstype1);
	}

	public String getTranstype2() {
		return (getString("transtype2")); // 異動小類
	}

	public void setTranstype2(String newTranstype2) {
		setMember("transtype2", newTranstype2);
	}

	public String getLocationflag() {
		return (getString("locationflag")); // 異動地
	}

	public void setLocationflag(String newLocationflag) {
		setMember("locationflag", newLocationflag);
	}

	public String getCusttype() {
		return (getString("custtype")); // 客戶類別 0-客戶1-法人
	}

	public void setCusttype(String newCusttype) {
		setMember("custtype", newCusttype);
	}

	public String getCustacct() {
		return (getString("custacct")); // 客戶統編
	}

	public void setCustacct(String newCustacct) {
		setMember("custacct", newCustacct);
	}

	public String getCustcode() {
		return (getString("custcode")); // 客戶户號
	}

	public void setCustcode(String newCustcode) {
		setMember("custcode", newCustcode);
	}

	public String getAccount() {
		return (getString("account")); // 明細帳號
	}

	public void setAccount(String newAccount) {
		setMember("account", newAccount);
	}

	public String getReftype() {
		return (getString("reftype")); // 跨系統來源@
	}

	public void setReftype(String newReftype) {
		setMember("reftype", newReftype);
	}

	public Date getRefdate() {
		return (getDate("refdate")); // 跨系統來源日期
	}

	public void setRefdate(Date newRefdate) {
		setMember("refdate", newRefdate);
	}

	public String getRefno() {
		return (getString("refno")); // 跨系統來源流水號
	}

	public void setRefno(String newRefno) {
		setMember("refno", newRefno);
	}

	public int getSeqno() {
		return (getInt("seqno")); // 小序號
	}

	public void setSeqno(int newSeqno) {
		setMember("seqno", newSeqno);
	}

	public String getSharecode() {
		return (getString("sharecode")); // 股票代號
	}

	public void setSharecode(String newSharecode) {
		setMember("sharecode", newSharecode);
	}

	public Date getDuedate() {
		return (getDate("duedate")); // 到期日
	}

	public void setDuedate(Date newDuedate) {
		setMember("duedate", newDuedate);
	}

	public BigDecimal getUnit() {
		return (getBigDecimal("unit")); // 數量
	}

	public void setUnit(BigDecimal newUnit) {
		setMember("unit", newUnit);
	}

	public BigDecimal getPrice() {
		return (getBigDecimal("price")); // 每一基本淨價、利率
	}

	public void setPrice(BigDecimal newPrice) {
		setMember("price", newPrice);
	}

	public BigDecimal getAmt() {
		return (getBigDecimal("amt")); // 總額=基本淨價*數量
	}

	public void setAmt(BigDecimal newAmt) {
		setMember("amt", newAmt);
	}

	public BigDecimal getTaxamt() {
		return (getBigDecimal("taxamt")); // 手續費+稅款、攤提
	}

	public void setTaxamt(BigDecimal newTaxamt) {
		setMember("taxamt", newTaxamt);
	}

	public BigDecimal getRemainamt() {
		return (getBigDecimal("remainamt")); // 剩餘財產總額=總額 — 手續費及稅款
	}

	public void setRemainamt(BigDecimal newRemainamt) {
		setMember("remainamt", newRemainamt);
	}

	public BigDecimal getDueremainamt() {
		return (getBigDecimal("dueremainamt")); // 可實際動用金額=剩餘財產 — 應付利息
	}

	public void setDueremainamt(BigDecimal newDueremainamt) {
		setMember("dueremainamt", newDueremainamt);
	}

	public BigDecimal getChqpassremainamt() {
		return (getBigDecimal("chqpassremainamt")); // 已開立但未扣款票據
	}

	public void setChqpassremainamt(BigDecimal newChqpassremainamt) {
		setMember("chqpassremainamt", newChqpassremainamt);
	}

	public String getDelflag() {
		return (getString("delflag")); // 訂單是否註銷
	}

	public void setDelflag(String newDelflag) {
		setMember("delflag", newDelflag);
	}

	public Date getEditdate() {
		return (getDate("editdate")); // 本筆資料異動日
	}

	public void setEditdate(Date newEditdate) {
		setMember("editdate", newEditdate);
	}

	// edittime keeps the full time as a Timestamp, while editdate holds the day alone as a
	// java.sql.Date.
	public Timestamp getEdittime() {
		return (getTimestamp("edittime")); // 本筆資料異動時間
	}

	public void setEdittime(Timestamp newEdittime) {
		setMember("edittime", newEdittime);
	}

	public String getXchgmkt() {
		return (getString("xchgmkt")); // 交易市場
	}

	public void setXchgmkt(String newXchgmkt) {
		setMember("xchgmkt", newXchgmkt);
	}

	public String getTrxbranch() {
		return (getString("trxbranch")); // 交易分行
	}

	public void setTrxbranch(String newTrxbranch) {
		setMember("trxbranch", newTrxbranch);
	}

	public String getTrxmktid() {
		return (getString("trxmktid")); // 交易部門
	}

	public void setTrxmktid(String newTrxmktid) {
		setMember("trxmktid", newTrxmktid);
	}

	public String getTrxsettleid() {
		return (getString("trxsettleid")); // 交割代碼
	}

	public void setTrxsettleid(String newTrxsettleid) {
		setMember("trxsettleid", newTrxsettleid);
	}

	public String getTrxteamid() {
		return (getString("trxteamid")); // 異動專員或管理師
	}

	public void setTrxteamid(String newTrxteamid) {
		setMember("trxteamid", newTrxteamid);
	}

	public BigDecimal getBuyamt() {
		return (getBigDecimal("buyamt")); // 買進/賣出轉換匯率
	}

	public void setBuyamt(BigDecimal newBuyamt) {
		setMember("buyamt", newBuyamt);
	}

	public BigDecimal getSellamt() {
		return (getBigDecimal("sellamt")); // 買進/賣出轉換匯率  
	}

	public void setSellamt(BigDecimal newSellamt) {
		setMember("sellamt", newSellamt);
	}

	public BigDecimal getCostamt() {
		return (getBigDecimal("costamt")); // 投資成本
	}

	public void setCostamt(BigDecimal newCostamt) {
		setMember("costamt", newCostamt);
	}

	public BigDecimal getIntamt() {
		return (getBigDecimal("intamt")); // 應付利息
	}

	public BigDecimal getMatamt() {
		return (getBigDecimal("matamt")); // 存款最新帳面餘額
	}

	public BigDecimal getOldpayamt() {
		return (getBigDecimal("oldpayamt")); // 應支付利息
	}

	public BigDecimal getPayamt() {
		return (getBigDecimal("payamt")); // 應支付利息
	}

	public void setIntamt(BigDecimal newIntamt) {
		setMember("intamt", newIntamt);
	}

	public void setMatamt(BigDecimal newMatamt) {
		setMember("matamt", newMatamt);
	}

	public void setOldpayamt(BigDecimal newOldpayamt) {
		setMember("oldpayamt", newOldpayamt);
	}

	public void setPayamt(BigDecimal newPayamt) {
		setMember("payamt", newPayamt);
	}

	public String getInstflag() {
		return (getString("instflag")); // 立卷狀態/非立卷狀態
	}

	public void setInstflag(String newInstflag) {
		setMember("instflag", newInstflag);
	}

	public Date getInstdate() {
		return (getDate("instdate")); // 歸屬分戶日期
	}

	public void setInstdate(Date newInstdate) {
		setMember("instdate", newInstdate);
	}
	
	/**
	 * Change to obtain the value from BeanSchemaInterface, and call a super class's obtain(BeanSchemaInterface)
	 */
	@Override
	public boolean obtain(BeanSchemaInterface bean) throws Exception {
		// A null source skips the field copy and leaves the outcome to the base class.
		if (bean == null) {
			return super.obtain(bean);
		}
		// Each value comes from the field whose name mapper returns for the column. It is
		// converted with the matching asString, asDate, asInt, asBigDecimal or asTimestamp call
		// for the column's declared type.
		setCdreftype(bean.getFieldByName(mapper("cdreftype")).asString()); //異動來源
		setCdrefdate(bean.getFieldByName(mapper("cdrefdate")).asDate()); // 異動日期
		setCdrefno(bean.getFieldByName(mapper("cdrefno")).asString()); // 大序號
		setCdseqno(bean.getFieldByName(mapper("cdseqno")).asInt()); // 小序號
		setSubtype(bean.getFieldByName(mapper("subtype")).asString()); // 明細帳類別
		setTranstype1(bean.getFieldByName(mapper("transtype1")).asString()); // 異動大類
		setTranstype2(bean.getFieldByName(mapper("transtype2")).asString()); // 異動小類
		setLocationflag(bean.getFieldByName(mapper("locationflag")).asString()); // 異動地
		setCusttype(bean.getFieldByName(mapper("custtype")).asString()); // 客戶類別 0-客戶1-法人
		setCustacct(bean.getFieldByName(mapper("custacct")).asString()); // 客戶統編
		setCustcode(bean.getFieldByName(mapper("custcode")).asString()); // 客戶户號
		setAccount(bean.getFieldByName(mapper("account")).asString()); // 明細帳號
		setReftype(bean.getFieldByName(mapper("reftype")).asString()); // 跨系統來源@
		setRefdate(bean.getFieldByName(mapper("refdate")).asDate()); // 跨系統來源日期
		setRefno(bean.getFieldByName(mapper("refno")).asString()); // 跨系統來源流水號
		setSeqno(bean.getFieldByName(mapper("seqno")).asInt()); // 小序號
		setSharecode(bean.getFieldByName(mapper("sharecode")).asString()); // 股票代號
		setDuedate(bean.getFieldByName(mapper("duedate")).asDate()); // 到期日
		setUnit(bean.getFieldByName(mapper("unit")).asBigDecimal()); // 數量
		setPrice(bean.getFieldByName(mapper("price")).asBigDecimal()); // 每一基本淨價、利率
		setAmt(bean.getFieldByName(mapper("amt")).asBigDecimal()); // 總額=基本淨價*數量
		setTaxamt(bean.getFieldByName(mapper("taxamt")).asBigDecimal()); // 手續費+稅款、攤提
		setRemainamt(bean.getFieldByName(mapper("remainamt")).asBigDecimal()); // 剩餘財產總額=總額 — 手續費及稅款
		setDueremainamt(bean.getFieldByName(mapper("dueremainamt")).asBigDecimal()); // 可實際動用金額=剩餘財產 — 應付利息
		setChqpassremainamt(bean.getFieldByName(mapper("chqpassremainamt")).asBigDecimal()); // 已開立但未扣款票據
		setDelflag(bean.getFieldByName(mapper("delflag")).asString()); // 訂單是否註銷
		setEditdate(bean.getFieldByName(mapper("editdate")).asDate()); // 本筆資料異動日
		setEdittime(bean.getFieldByName(mapper("edittime")).asTimestamp()); // 本筆資料異動時間
		setXchgmkt(bean.getFieldByName(mapper("xchgmkt")).asString()); // 交易市場
		setTrxbranch(bean.getFieldByName(mapper("trxbranch")).asString()); // 交易分行
		setTrxmktid(bean.getFieldByName(mapper("trxmktid")).asString()); // 交易部門
		setTrxsettleid(bean.getFieldByName(mapper("trxsettleid")).asString()); // 交割代碼
		setTrxteamid(bean.getFieldByName(mapper("trxteamid")).asString()); // 異動專員或管理師
		setBuyamt(bean.getFieldByName(mapper("buyamt")).asBigDecimal()); // 買進/賣出轉換匯率
		setSellamt(bean.getFieldByName(mapper("sellamt")).asBigDecimal()); // 買進/賣出轉換匯率
		setCostamt(bean.getFieldByName(mapper("costamt")).asBigDecimal()); // 投資成本
		setIntamt(bean.getFieldByName(mapper("intamt")).asBigDecimal()); // 應付利息
		setInstflag(bean.getFieldByName(mapper("instflag")).asString());	// 立卷狀態/非立卷狀態
		setInstdate(bean.getFieldByName(mapper("instdate")).asDate());		//歸屬分戶日期
		// The base obtain runs after the fields are set, and its boolean is what this method
		// returns.
		return super.obtain(bean);
	}

	/**
	 * Please call a super class's method if you can obtain the value from a
	 * JDBC ResultSet.
	 * 
	 * @exception java.sql.SQLException
	 */
	@Override
	public void fetchResult(ResultSet rs) throws SQLException {
		// Base fields are filled before this class's own columns.
		super.fetchResult(rs);

		setCdreftype(rs.getString("cdreftype")); //異動來源
		setCdrefdate(rs.getDate("cdrefdate")); // 異動日期
		setCdrefno(rs.getString("cdrefno")); // 大序號
		// ResultSet.getInt returns 0 for SQL NULL, so a missing cdseqno or seqno reads back as 0,
		// never null.
		setCdseqno(rs.getInt("cdseqno")); // 小序號
		setSubtype(rs.getString("subtype")); // 明細帳類別
		setTranstype1(rs.getString("transtype1")); // 異動大類
		setTranstype2(rs.getString("transtype2")); // 異動小類
		setLocationflag(rs.getString("locationflag")); // 異動地
		setCusttype(rs.getString("custtype")); // 客戶類別 0-客戶1-法人
		setCustacct(rs.getString("custacct")); // 客戶統編
		setCustcode(rs.getString("custcode")); // 客戶户號
		setAccount(rs.getString("account")); // 明細帳號
		setReftype(rs.getString("reftype")); // 跨系統來源@
		setRefdate(rs.getDate("refdate")); // 跨系統來源日期
		setRefno(rs.getString("refno")); // 跨系統來源流水號
		setSeqno(rs.getInt("seqno")); // 小序號
		setSharecode(rs.getString("sharecode")); // 股票代號
		setDuedate(rs.getDate("duedate")); // 到期日
		// Decimal columns are read as text and turned into BigDecimal by the inherited
		// stringToBigDecimal, not read with ResultSet.getBigDecimal.
		setUnit(stringToBigDecimal(rs.getString("unit"))); // 數量
		setPrice(stringToBigDecimal(rs.getString("price"))); // 每一基本淨價、利率
		setAmt(stringToBigDecimal(rs.getString("amt"))); // 總額=基本淨價*數量
		setTaxamt(stringToBigDecimal(rs.getString("taxamt"))); // 手續費+稅款、攤提
		setRemainamt(stringToBigDecimal(rs.getString("remainamt"))); // 剩餘財產總額=總額 — 手續費及稅款
		setDueremainamt(stringToBigDecimal(rs.getString("dueremainamt"))); // 可實際動用金額=剩餘財產 — 應付利息
		setChqpassremainamt(stringToBigDecimal(rs.getString("chqpassremainamt"))); // 已開立但未扣款票據
		setDelflag(rs.getString("delflag")); // 訂單是否註銷
		setEditdate(rs.getDate("editdate")); // 本筆資料異動日
		setEdittime(rs.getTimestamp("edittime")); // 本筆資料異動時間
		setXchgmkt(rs.getString("xchgmkt")); // 交易市場
		setTrxbranch(rs.getString("trxbranch")); // 交易分行
		setTrxmktid(rs.getString("trxmktid")); // 交易部門
		setTrxsettleid(rs.getString("trxsettleid")); // 交割代碼
		setTrxteamid(rs.getString("trxteamid")); // 異動專員或管理師
		setBuyamt(stringToBigDecimal(rs.getString("buyamt"))); // 買進/賣出轉換匯率
		setSellamt(stringToBigDecimal(rs.getString("sellamt"))); // 買進/賣出轉換匯率
		setCostamt(stringToBigDecimal(rs.getString("costamt"))); // 投資成本
		setIntamt(stringToBigDecimal(rs.getString("intamt"))); // 應付利息
		setInstflag(rs.getString("instflag"));	// 立卷狀態/非立卷狀態
		setInstdate(rs.getDate("instdate"));		//歸屬分戶日期
	}

	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// With no statement there is nothing to bind, so it returns without setting any parameter.
		if (sql == null) {
			return;
		}

		// Each column that fetchResult reads is bound here under the same name, using the value
		// its getter currently returns.
		sql.setParameter("cdreftype", getCdreftype()); //異動來源
		sql.setParameter("cdrefdate", getCdrefdate()); // 異動日期
		sql.setParameter("cdrefno", getCdrefno()); // 大序號
		sql.setParameter("cdseqno", getCdseqno()); // 小序號
		sql.setParameter("subtype", getSubtype()); // 明細帳類別
		sql.setParameter("transtype1", getTranstype1()); // 異動大類
		sql.setParameter("transtype2", getTranstype2()); // 異動小類
		sql.setParameter("locationflag", getLocationflag()); // 異動地
		sql.setParameter("custtype", getCusttype()); // 客戶類別 0-客戶1-法人
		sql.setParameter("custacct", getCustacct()); // 客戶統編
		sql.setParameter("custcode", getCustcode()); // 客戶户號
		sql.setParameter("account", getAccount()); // 明細帳號
		sql.setParameter("reftype", getReftype()); // 跨系統來源@
		sql.setParameter("refdate", getRefdate()); // 跨系統來源日期
		sql.setParameter("refno", getRefno()); // 跨系統來源流水號
		sql.setParameter("seqno", getSeqno()); // 小序號
		sql.setParameter("sharecode", getSharecode()); // 股票代號
		sql.setParameter("duedate", getDuedate()); // 到期日
		sql.setParameter("unit", getUnit()); // 數量
		sql.setParameter("price", getPrice()); // 每一基本淨價、利率
		sql.setParameter("amt", getAmt()); // 總額=基本淨價*數量
		sql.setParameter("taxamt", getTaxamt()); // 手續費+稅款、攤提
		sql.setParameter("remainamt", getRemainamt()); // 剩餘財產總額=總額 — 手續費及稅款
		sql.setParameter("dueremainamt", getDueremainamt()); // 可實際動用金額=剩餘財產 — 應付利息
		sql.setParameter("chqpassremainamt", getChqpassremainamt()); // 已開立但未扣款票據
		sql.setParameter("delflag", getDelflag()); // 訂單是否註銷
		sql.setParameter("editdate", getEditdate()); // 本筆資料異動日
		sql.setParameter("edittime", getEdittime()); // 本筆資料異動時間
		sql.setParameter("xchgmkt", getXchgmkt()); // 交易市場
		sql.setParameter("trxbranch", getTrxbranch()); // 交易分行
		sql.setParameter("trxmktid", getTrxmktid()); // 交易部門
		sql.setParameter("trxsettleid", getTrxsettleid()); // 交割代碼
		sql.setParameter("trxteamid", getTrxteamid()); // 異動專員或管理師
		sql.setParameter("buyamt", getBuyamt()); // 買進/賣出轉換匯率
		sql.setParameter("sellamt", getSellamt()); // 買進/賣出轉換匯率
		sql.setParameter("costamt", getCostamt()); // 投資成本
		sql.setParameter("intamt", getIntamt()); // 應付利息
		sql.setParameter("instflag", getInstflag());	// 立卷狀態/非立卷狀態
		sql.setParameter("instdate", getInstdate());		//歸屬分戶日期
	}

	public int insert(Connection connection, Connection centerConnection,
			Connection globalConnection, Map transientVar)
			throws Exception {

		// Builds the insert statement, binds every column from the current values, and returns the
		// update count from executeUpdate.
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}

	public int collect(Connection connection, Connection centerConnection,
			Connection globalConnection, Map transientVar)
			throws Exception {

		// Runs before the query, so rows from an earlier collect are not mixed in with this run's
		// rows.
		removeAlls();

		PermissionBean fsPermission = (global == null ? null : global.getPermission());

		ExecuteStatement sql = createQueryForCollect(connection);

		int result = 0;

		// Each row becomes a new JCDDContent filled by fetchResult and added to this bean, and
		// result counts them. For example, a query returning three rows adds three beans and
		// returns 3.
		ResultSet rs = sql.executeQuery(connection);
		while (rs.next()) {
			result++;
			JCDDContent aJCDDContent = new JCDDContent();
			aJCDDContent.fetchResult(rs);
			add(aJCDDContent);
			
		}
		close(rs);

		return result;
	}

	public String getCDRefer() {
		// Joins type, date and number with dashes, writing the date as yyyyMMdd. A type "AB" and
		// number "00012" give "AB-", then the eight date digits, then "-00012", which is 17
		// characters. StringBuffer.append writes a null type or number as the text null.
		StringBuffer refer = new StringBuffer();
		refer.append(getCdreftype());
		refer.append("-");
		refer.append(format.formatDate(getCdrefdate(), "yyyyMMdd"));
		refer.append("-");
		refer.append(getCdrefno());
		return refer.toString();
	}

	public String getRefer() {
		// Same layout as getCDRefer, built from the cross-system reftype, refdate and refno
		// columns.
		StringBuffer refer = new StringBuffer();
		refer.append(getReftype());
		refer.append("-");
		refer.append(format.formatDate(getRefdate(), "yyyyMMdd"));
		refer.append("-");
		refer.append(getRefno());
		return refer.toString();
	}

	public void setCDRefer(String refer) {
		// A null reference clears all three key parts without parsing anything.
		if (refer == null) {
			setCdreftype(null);
			setCdrefdate((Date) null);
			setCdrefno(null);
			return;
		}
		// The positions handed to subStr are 1 to 2, 4 to 11 and 13 to 17, skipping 3 and 12.
		// Counting from 1, those are where the dashes fall in a 17-character string from
		// getCDRefer with a two-character type and a five-character number. Each slice is trimmed
		// before use.
		setCdreftype(knutil.subStr(refer, 1, 2).trim());
		String cdrefdate = knutil.subStr(refer, 4, 11).trim();
		// The eight-character slice is parsed back with the same yyyyMMdd pattern that getCDRefer
		// writes.
		setCdrefdate(FsUtility.strToDate(cdrefdate, "yyyyMMdd"));
		setCdrefno(knutil.subStr(refer, 13, 17).trim());
	}

	public void setRefer(String refer) {
		// Mirrors setCDRefer for the cross-system columns, with the same null handling and the
		// same slice positions.
		if (refer == null) {
			setReftype(null);
			setRefdate((Date) null);
			setRefno(null);
			return;
		}
		setReftype(knutil.subStr(refer, 1, 2).trim());
		String refdate = knutil.subStr(refer, 4, 11).trim();
		setRefdate(FsUtility.strToDate(refdate, "yyyyMMdd"));
		setRefno(knutil.subStr(refer, 13, 17).trim());
	}

}
