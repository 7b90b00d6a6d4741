package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanData;
import com.fs.bean.misc.ExecuteStatement;
import com.fs.bean.misc.Trace;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Bean mapping one row of table tcaf; each field is stored in the inherited member map under its
 * column name, and the keys used by the accessors, fetchResult and assignParameters must match the
 * schema names exactly.
 */
public class TCAFContent extends BeanData {

	/**
	 * 初始化類別Member Bean.
	 */
	protected void initialize() {
		super.initialize();
		// The table name is used by the inherited statement builders, for example
		// createQueryForInsert, so it must match the physical table.
		setTable("tcaf");
		
		// Type code 1 is used for every String-backed field and 3 for every BigDecimal-backed
		// field; the code passed must agree with the getter and setter type for that name.
		addSchema("s_custacct", 1); //Customer Account Number
		addSchema("s_custcode", 1); //Customer Code
		addSchema("s_account", 1); //Account
		addSchema("s_frontaccount", 1); //Front - Account
		addSchema("s_ename", 1); //English Name
		addSchema("s_lname", 1); //Local Name
		addSchema("s_custpassword", 1); //Customer Password
		addSchema("s_frontcustacct", 1); //Front - Customer Account
		addSchema("s_custtype", 1); //Customer type
		addSchema("s_frontcusttype", 1); //Front - Customer Type
		addSchema("s_credittype", 1); //Credit Type
		addSchema("s_commissiontype", 1); //Commission Type
		addSchema("s_margincode", 1); //M.Type
		addSchema("s_subaccount", 1); //Sub Account
		addSchema("s_marginrate", 3); //Margin Rate
		addSchema("s_appcreditline", 3); //Approve Credit Line
		addSchema("s_creditlineflag", 1); //Flag User Defined Credit Line
		addSchema("s_tradergroup", 1); //Trader' Group
		addSchema("s_frontbranch", 1); //Front - Branch Number
		addSchema("s_subbrokerid", 1); //Sub Broker Number
		addSchema("s_mutualfundid", 1); //Mutual Fund ID
		addSchema("s_traderid", 1); //Trader ID
		addSchema("s_buycredit", 3); //Buy Credit
		addSchema("s_sellcredit", 3); //Sell Credit
		addSchema("s_totalcredit", 3); //Total Credit
		addSchema("s_limitvalorder", 3); //Limit of Value Order
		// This percentage is declared with type 1 and handled as a String, unlike the other
		// numeric fields, so it is bound and read without BigDecimal conversion.
		addSchema("s_percentapprove", 1); //Percentage in Approved Credit Line
		addSchema("s_cashbalance", 3); //Cash Balance(PAOH)
		addSchema("s_collateral", 3); //Collateral(PAY)
		addSchema("s_debt", 3); //Debt(PAOF)
		addSchema("s_canbuy", 1); //Can Buy
		addSchema("s_cansell", 1); //Can Sell
		addSchema("s_canshortvolume", 1); //Can Short Volume
		addSchema("s_canshortlending", 1); //Can Short Lending
		addSchema("s_canbuyds", 1); //Can Buy DS
		addSchema("s_canovercredit", 1); //Can Over Credit
		addSchema("s_canmtm", 1); //Can MTM
		addSchema("s_scrollmsgzone", 1); //Announcement Message Zone
		addSchema("s_frontmarket", 1); //Front - Market
		addSchema("s_restcust0", 1); //Special Setting Of Customer 0
		addSchema("s_restcust1", 1); //Special Setting Of Customer 1
		addSchema("s_restcust2", 1); //Special Setting Of Customer 2
		addSchema("s_restcust3", 1); //Special Setting Of Customer 3
		addSchema("s_restcust4", 1); //Special Setting Of Customer 4
		addSchema("s_restcust5", 1); //Special Setting Of Customer 5
		addSchema("s_calcommmethod", 1); //Calculate Commission Method
		addSchema("s_packagetype", 1); //Package Type
		addSchema("s_canentryorder", 1); //Can Entry Order
		addSchema("s_accesslevel", 1); //Access Level
		addSchema("s_canchangeorder", 1); //Can Change Order
		addSchema("s_returncredit", 1); //Return Credit
		// Unlike its neighbours this column has no label, but it is still read in fetchResult and
		// bound in assignParameters like the rest.
		addSchema("s_activeflag", 1);
		addSchema("s_taxrate", 3); //Tax Rate
	}

	/**
	 * 取得版本資訊.
	 */
	public String fetchVersion() {
		// String.valueOf turns a null from the superclass into the text "null" rather than
		// throwing, so the chain always produces a string.
		StringBuilder builder = new StringBuilder(String.valueOf(super.fetchVersion()));
		// Each subclass appends one line for itself, so the result lists the superclass entries
		// followed by this class.
		builder.append(TCAFContent.class).append("=$Revision$").append("\n");
		return builder.toString();
	}

	/**
	 * 取得members變數資料.
	 */
	
	///Customer Account Number

	public String getCustacct() {
		return getString("s_custacct");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Customer Account Number

	public void setCustacct(String newCustacct) {
		setMember("s_custacct", newCustacct);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Customer Code

	public String getCustcode() {
		return getString("s_custcode");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Customer Code

	public void setCustcode(String newCustcode) {
		setMember("s_custcode", newCustcode);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Account

	public String getAccount() {
		return getString("s_account");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Account

	public void setAccount(String newAccount) {
		setMember("s_account", newAccount);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Front - Account

	public String getFrontaccount() {
		return getString("s_frontaccount");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Front - Account

	public void setFrontaccount(String newFrontaccount) {
		setMember("s_frontaccount", newFrontaccount);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///English Name

	public String getEname() {
		return getString("s_ename");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///English Name

	public void setEname(String newEname) {
		setMember("s_ename", newEname);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Local Name

	public String getLname() {
		return getString("s_lname");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Local Name

	public void setLname(String newLname) {
		setMember("s_lname", newLname);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Customer Password

	public String getCustpassword() {
		return getString("s_custpassword");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Customer Password

	public void setCustpassword(String newCustpassword) {
		// The value is stored exactly as given; no transformation is applied before it goes into
		// the member map and later into the insert parameters.
		setMember("s_custpassword", newCustpassword);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Front - Customer Account

	public String getFrontcustacct() {
		return getString("s_frontcustacct");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Front - Customer Account

	public void setFrontcustacct(String newFrontcustacct) {
		setMember("s_frontcustacct", newFrontcustacct);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Customer type

	public String getCusttype() {
		return getString("s_custtype");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Customer type

	public void setCusttype(String newCusttype) {
		setMember("s_custtype", newCusttype);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Front - Customer Type

	public String getFrontcusttype() {
		return getString("s_frontcusttype");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Front - Customer Type

	public void setFrontcusttype(String newFrontcusttype) {
		setMember("s_frontcusttype", newFrontcusttype);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Credit Type

	public String getCredittype() {
		return getString("s_credittype");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Credit Type

	public void setCredittype(String newCredittype) {
		setMember("s_credittype", newCredittype);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Commission Type

	public String getCommissiontype() {
		return getString("s_commissiontype");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Commission Type

	public void setCommissiontype(String newCommissiontype) {
		setMember("s_commissiontype", newCommissiontype);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///M.Type

	public String getMargincode() {
		return getString("s_margincode");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///M.Type

	public void setMargincode(String newMargincode) {
		setMember("s_margincode", newMargincode);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Sub Account

	public String getSubaccount() {
		return getString("s_subaccount");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Sub Account

	public void setSubaccount(String newSubaccount) {
		setMember("s_subaccount", newSubaccount);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Margin Rate

	public BigDecimal getMarginrate() {
		// Returns the value exactly as held in the member map under the declared numeric type,
		// with no rounding or scale applied here.
		return getBigDecimal("s_marginrate");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Margin Rate

	public void setMarginrate(BigDecimal newMarginrate) {
		setMember("s_marginrate", newMarginrate);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Approve Credit Line

	public BigDecimal getAppcreditline() {
		return getBigDecimal("s_appcreditline");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Approve Credit Line

	public void setAppcreditline(BigDecimal newAppcreditline) {
		setMember("s_appcreditline", newAppcreditline);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Flag User Defined Credit Line

	public String getCreditlineflag() {
		return getString("s_creditlineflag");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Flag User Defined Credit Line

	public void setCreditlineflag(String newCreditlineflag) {
		setMember("s_creditlineflag", newCreditlineflag);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Trader' Group

	public String getTradergroup() {
		return getString("s_tradergroup");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Trader' Group

	public void setTradergroup(String newTradergroup) {
		setMember("s_tradergroup", newTradergroup);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Front - Branch Number

	public String getFrontbranch() {
		return getString("s_frontbranch");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Front - Branch Number

	public void setFrontbranch(String newFrontbranch) {
		setMember("s_frontbranch", newFrontbranch);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Sub Broker Number

	public String getSubbrokerid() {
		return getString("s_subbrokerid");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Sub Broker Number

	public void setSubbrokerid(String newSubbrokerid) {
		setMember("s_subbrokerid", newSubbrokerid);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Mutual Fund ID

	public String getMutualfundid() {
		return getString("s_mutualfundid");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Mutual Fund ID

	public void setMutualfundid(String newMutualfundid) {
		setMember("s_mutualfundid", newMutualfundid);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Trader ID

	public String getTraderid() {
		return getString("s_traderid");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Trader ID

	public void setTraderid(String newTraderid) {
		setMember("s_traderid", newTraderid);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Buy Credit

	public BigDecimal getBuycredit() {
		return getBigDecimal("s_buycredit");
	}
	 

	/**
	 * 設定members變數資料.
	 */
	///Buy Credit

	public void setBuycredit(BigDecimal newBuycredit) {
		setMember("s_buycredit", newBuycredit);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Sell Credit

	public BigDecimal getSellcredit() {
		return getBigDecimal("s_sellcredit");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Sell Credit

	public void setSellcredit(BigDecimal newSellcredit) {
		setMember("s_sellcredit", newSellcredit);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Total Credit

	public BigDecimal getTotalcredit() {
		return getBigDecimal("s_totalcredit");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Total Credit

	public void setTotalcredit(BigDecimal newTotalcredit) {
		setMember("s_totalcredit", newTotalcredit);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Limit of Value Order

	public BigDecimal getLimitvalorder() {
		return getBigDecimal("s_limitvalorder");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Limit of Value Order

	public void setLimitvalorder(BigDecimal newLimitvalorder) {
		setMember("s_limitvalorder", newLimitvalorder);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Percentage in Approved Credit Line

	public String getPercentapprove() {
		return getString("s_percentapprove");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Percentage in Approved Credit Line

	public void setPercentapprove(String newPercentapprove) {
		setMember("s_percentapprove", newPercentapprove);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Cash Balance(PAOH)

	public BigDecimal getCashbalance() {
		return getBigDecimal("s_cashbalance");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Cash Balance(PAOH)

	public void setCashbalance(BigDecimal newCashbalance) {
		setMember("s_cashbalance", newCashbalance);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Collateral(PAY)

	public BigDecimal getCollateral() {
		return getBigDecimal("s_collateral");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Collateral(PAY)

	public void setCollateral(BigDecimal newCollateral) {
		setMember("s_collateral", newCollateral);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Debt(PAOF)

	public BigDecimal getDebt() {
		return getBigDecimal("s_debt");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Debt(PAOF)

	public void setDebt(BigDecimal newDebt) {
		setMember("s_debt", newDebt);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Can Buy

	public String getCanbuy() {
		return getString("s_canbuy");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Can Buy

	public void setCanbuy(String newCanbuy) {
		setMember("s_canbuy", newCanbuy);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Can Sell

	public String getCansell() {
		return getString("s_cansell");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Can Sell

	public void setCansell(String newCansell) {
		setMember("s_cansell", newCansell);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Can Short Volume

	public String getCanshortvolume() {
		return getString("s_canshortvolume");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Can Short Volume

	public void setCanshortvolume(String newCanshortvolume) {
		setMember("s_canshortvolume", newCanshortvolume);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Can Short Lending

	public String getCanshortlending() {
		return getString("s_canshortlending");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Can Short Lending

	public void setCanshortlending(String newCanshortlending) {
		setMember("s_canshortlending", newCanshortlending);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Can Buy DS

	public String getCanbuyds() {
		return getString("s_canbuyds");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Can Buy DS

	public void setCanbuyds(String newCanbuyds) {
		setMember("s_canbuyds", newCanbuyds);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Can Over Credit

	public String getCanovercredit() {
		return getString("s_canovercredit");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Can Over Credit

	public void setCanovercredit(String newCanovercredit) {
		setMember("s_canovercredit", newCanovercredit);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Can MTM

	public String getCanmtm() {
		return getString("s_canmtm");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Can MTM

	public void setCanmtm(String newCanmtm) {
		setMember("s_canmtm", newCanmtm);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Announcement Message Zone

	public String getScrollmsgzone() {
		return getString("s_scrollmsgzone");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Announcement Message Zone

	public void setScrollmsgzone(String newScrollmsgzone) {
		setMember("s_scrollmsgzone", newScrollmsgzone);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Front - Market

	public String getFrontmarket() {
		return getString("s_frontmarket");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Front - Market

	public void setFrontmarket(String newFrontmarket) {
		setMember("s_frontmarket", newFrontmarket);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Special Setting Of Customer 0

	public String getRestcust0() {
		return getString("s_restcust0");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Special Setting Of Customer 0

	public void setRestcust0(String newRestcust0) {
		setMember("s_restcust0", newRestcust0);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Special Setting Of Customer 1

	public String getRestcust1() {
		return getString("s_restcust1");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Special Setting Of Customer 1

	public void setRestcust1(String newRestcust1) {
		setMember("s_restcust1", newRestcust1);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Special Setting Of Customer 2

	public String getRestcust2() {
		return getString("s_restcust2");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Special Setting Of Customer 2

	public void setRestcust2(String newRestcust2) {
		setMember("s_restcust2", newRestcust2);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Special Setting Of Customer 3

	public String getRestcust3() {
		return getString("s_restcust3");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Special Setting Of Customer 3

	public void setRestcust3(String newRestcust3) {
		setMember("s_restcust3", newRestcust3);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Special Setting Of Customer 4

	public String getRestcust4() {
		return getString("s_restcust4");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Special Setting Of Customer 4

	public void setRestcust4(String newRestcust4) {
		setMember("s_restcust4", newRestcust4);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Special Setting Of Customer 5

	public String getRestcust5() {
		return getString("s_restcust5");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Special Setting Of Customer 5

	public void setRestcust5(String newRestcust5) {
		setMember("s_restcust5", newRestcust5);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Calculate Commission Method

	public String getCalcommmethod() {
		return getString("s_calcommmethod");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Calculate Commission Method

	public void setCalcommmethod(String newCalcommmethod) {
		setMember("s_calcommmethod", newCalcommmethod);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Package Type

	public String getPackagetype() {
		return getString("s_packagetype");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Package Type

	public void setPackagetype(String newPackagetype) {
		setMember("s_packagetype", newPackagetype);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Can Entry Order

	public String getCanentryorder() {
		return getString("s_canentryorder");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Can Entry Order

	public void setCanentryorder(String newCanentryorder) {
		setMember("s_canentryorder", newCanentryorder);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Access Level

	public String getAccesslevel() {
		return getString("s_accesslevel");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Access Level

	public void setAccesslevel(String newAccesslevel) {
		setMember("s_accesslevel", newAccesslevel);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Can Change Order

	public String getCanchangeorder() {
		return getString("s_canchangeorder");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Can Change Order

	public void setCanchangeorder(String newCanchangeorder) {
		setMember("s_canchangeorder", newCanchangeorder);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Return Credit

	public String getReturncredit() {
		return getString("s_returncredit");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Return Credit

	public void setReturncredit(String newReturncredit) {
		setMember("s_returncredit", newReturncredit);
	}
	

	/**
	 * 取得members變數資料.
	 */

	public String getActiveflag() {
		return getString("s_activeflag");
	}
	

	/**
	 * 設定members變數資料.
	 */

	public void setActiveflag(String newActiveflag) {
		setMember("s_activeflag", newActiveflag);
	}
	

	/**
	 * 取得members變數資料.
	 */
	
	///Tax Rate

	public BigDecimal getTaxrate() {
		return getBigDecimal("s_taxrate");
	}
	

	/**
	 * 設定members變數資料.
	 */
	///Tax Rate

	public void setTaxrate(BigDecimal newTaxrate) {
		setMember("s_taxrate", newTaxrate);
	}


	/**
	 * 透過ResultSet 每筆資料丟到Bean內
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		// The superclass reads its own columns first; the column reads that follow assume the
		// result set includes every column declared in initialize(), and a missing column raises
		// SQLException.
		super.fetchResult(rs);
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setFrontaccount(rs.getString("s_frontaccount"));
		setEname(rs.getString("s_ename"));
		setLname(rs.getString("s_lname"));
		setCustpassword(rs.getString("s_custpassword"));
		setFrontcustacct(rs.getString("s_frontcustacct"));
		setCusttype(rs.getString("s_custtype"));
		setFrontcusttype(rs.getString("s_frontcusttype"));
		setCredittype(rs.getString("s_credittype"));
		setCommissiontype(rs.getString("s_commissiontype"));
		setMargincode(rs.getString("s_margincode"));
		setSubaccount(rs.getString("s_subaccount"));
		// Numeric columns are read as strings and converted with stringToBigDecimal instead of
		// rs.getBigDecimal, so the conversion rule for null or blank values is whatever that
		// helper does.
		setMarginrate(stringToBigDecimal(rs.getString("s_marginrate")));
		setAppcreditline(stringToBigDecimal(rs.getString("s_appcreditline")));
		setCreditlineflag(rs.getString("s_creditlineflag"));
		setTradergroup(rs.getString("s_tradergroup"));
		setFrontbranch(rs.getString("s_frontbranch"));
		setSubbrokerid(rs.getString("s_subbrokerid"));
		setMutualfundid(rs.getString("s_mutualfundid"));
		setTraderid(rs.getString("s_traderid"));
		setBuycredit(stringToBigDecimal(rs.getString("s_buycredit")));
		setSellcredit(stringToBigDecimal(rs.getString("s_sellcredit")));
		setTotalcredit(stringToBigDecimal(rs.getString("s_totalcredit")));
		setLimitvalorder(stringToBigDecimal(rs.getString("s_limitvalorder")));
		setPercentapprove(rs.getString("s_percentapprove"));
		setCashbalance(stringToBigDecimal(rs.getString("s_cashbalance")));
		setCollateral(stringToBigDecimal(rs.getString("s_collateral")));
		setDebt(stringToBigDecimal(rs.getString("s_debt")));
		setCanbuy(rs.getString("s_canbuy"));
		setCansell(rs.getString("s_cansell"));
		setCanshortvolume(rs.getString("s_canshortvolume"));
		setCanshortlending(rs.getString("s_canshortlending"));
		setCanbuyds(rs.getString("s_canbuyds"));
		setCanovercredit(rs.getString("s_canovercredit"));
		setCanmtm(rs.getString("s_canmtm"));
		setScrollmsgzone(rs.getString("s_scrollmsgzone"));
		setFrontmarket(rs.getString("s_frontmarket"));
		setRestcust0(rs.getString("s_restcust0"));
		setRestcust1(rs.getString("s_restcust1"));
		setRestcust2(rs.getString("s_restcust2"));
		setRestcust3(rs.getString("s_restcust3"));
		setRestcust4(rs.getString("s_restcust4"));
		setRestcust5(rs.getString("s_restcust5"));
		setCalcommmethod(rs.getString("s_calcommmethod"));
		setPackagetype(rs.getString("s_packagetype"));
		setCanentryorder(rs.getString("s_canentryorder"));
		setAccesslevel(rs.getString("s_accesslevel"));
		setCanchangeorder(rs.getString("s_canchangeorder"));
		setReturncredit(rs.getString("s_returncredit"));
		setActiveflag(rs.getString("s_activeflag"));
		setTaxrate(stringToBigDecimal(rs.getString("s_taxrate")));
	}

	/**
	 * 填入SQL Statement，作為SQL指令之用.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// A null statement makes this a silent no-op rather than an exception, so insert() would
		// then fail only when it calls executeUpdate on the null.
		if (sql == null) {
			return;
		}

		// Every column declared in initialize() is bound here by the same name; a column added to
		// the schema must also be added here, in fetchResult, and as a getter and setter pair.
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_frontaccount", getFrontaccount());
		sql.setParameter("s_ename", getEname());
		sql.setParameter("s_lname", getLname());
		sql.setParameter("s_custpassword", getCustpassword());
		sql.setParameter("s_frontcustacct", getFrontcustacct());
		sql.setParameter("s_custtype", getCusttype());
		sql.setParameter("s_frontcusttype", getFrontcusttype());
		sql.setParameter("s_credittype", getCredittype());
		sql.setParameter("s_commissiontype", getCommissiontype());
		sql.setParameter("s_margincode", getMargincode());
		sql.setParameter("s_subaccount", getSubaccount());
		sql.setParameter("s_marginrate", getMarginrate());
		sql.setParameter("s_appcreditline", getAppcreditline());
		sql.setParameter("s_creditlineflag", getCreditlineflag());
		sql.setParameter("s_tradergroup", getTradergroup());
		sql.setParameter("s_frontbranch", getFrontbranch());
		sql.setParameter("s_subbrokerid", getSubbrokerid());
		sql.setParameter("s_mutualfundid", getMutualfundid());
		sql.setParameter("s_traderid", getTraderid());
		sql.setParameter("s_buycredit", getBuycredit());
		sql.setParameter("s_sellcredit", getSellcredit());
		sql.setParameter("s_totalcredit", getTotalcredit());
		sql.setParameter("s_limitvalorder", getLimitvalorder());
		sql.setParameter("s_percentapprove", getPercentapprove());
		sql.setParameter("s_cashbalance", getCashbalance());
		sql.setParameter("s_collateral", getCollateral());
		sql.setParameter("s_debt", getDebt());
		sql.setParameter("s_canbuy", getCanbuy());
		sql.setParameter("s_cansell", getCansell());
		sql.setParameter("s_canshortvolume", getCanshortvolume());
		sql.setParameter("s_canshortlending", getCanshortlending());
		sql.setParameter("s_canbuyds", getCanbuyds());
		sql.setParameter("s_canovercredit", getCanovercredit());
		sql.setParameter("s_canmtm", getCanmtm());
		sql.setParameter("s_scrollmsgzone", getScrollmsgzone());
		sql.setParameter("s_frontmarket", getFrontmarket());
		sql.setParameter("s_restcust0", getRestcust0());
		sql.setParameter("s_restcust1", getRestcust1());
		sql.setParameter("s_restcust2", getRestcust2());
		sql.setParameter("s_restcust3", getRestcust3());
		sql.setParameter("s_restcust4", getRestcust4());
		sql.setParameter("s_restcust5", getRestcust5());
		sql.setParameter("s_calcommmethod", getCalcommmethod());
		sql.setParameter("s_packagetype", getPackagetype());
		sql.setParameter("s_canentryorder", getCanentryorder());
		sql.setParameter("s_accesslevel", getAccesslevel());
		sql.setParameter("s_canchangeorder", getCanchangeorder());
		sql.setParameter("s_returncredit", getReturncredit());
		sql.setParameter("s_activeflag", getActiveflag());
		sql.setParameter("s_taxrate", getTaxrate());
	}
	
	/**
	 * 將所有設定完成的SQL指令加以執行.
	 */
	public int insert(Connection connection) throws Exception {
		
		// The connection object and the customer account are written to the debug trace on every insert.
		Trace.debug("----------------------insert TCAF---------------------");
        Trace.debug("connection========================"+connection);
		// Only the customer account is written to the debug trace; other field values are not
		// traced.
		Trace.debug("custacct========================"+getCustacct());
		Trace.debug("------------------------------------------------------");
		
		// The statement must be built before parameters are bound, and binding must finish before
		// executeUpdate; reordering these sends an insert with unbound parameters.
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		// Returns the row count reported by executeUpdate, which is expected to be 1 for a
		// single-row insert.
		return sql.executeUpdate(connection);
	}
}
