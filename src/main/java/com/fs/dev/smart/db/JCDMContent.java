/*
 * Maps rows of the JCDM table to one bean whose fields are registered by name and type in
 * initialize, read and written through typed getters and setters that call getString, getDate,
 * getBigDecimal, getTimestamp and setMember on the inherited member store. Data comes in three
 * ways: fetchResult copies a JDBC row, obtain copies another bean's fields through mapper names,
 * and the three Refer setters split a composite reference string. Data goes out through
 * assignParameters, which binds every column except oldamt as a named parameter for insert.
 * collect runs the collect query, builds one new JCDMContent per row through fetchResult and adds
 * it to this bean, so this instance acts as the container for the result set.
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
import java.sql.ResultSet;
import java.sql.Types;
import java.util.Map;

/**
 * Schema作成
 */

public class JCDMContent extends BeanTable {
    /**
     * Helper used only by the three Refer setters to cut fixed positions out of a reference
     * string.
     */
    private FsUtility knutil = new FsUtility();

    /**
     * Formatter used only by the three Refer getters to render the reference dates as yyyyMMdd.
     */
    private BeanFormat format = new BeanFormat();

    /**
     * スキーマを初期化します。
     */
    @Override
    protected void initialize() {
        // The parent setup runs first, before the table name and columns of this bean are
        // registered.
        super.initialize();
        // Table name that the inherited createQueryForInsert and createQueryForCollect receive
        // from this bean.
        setTable("JCDM");

        // Each schema name here is the exact key used by setMember, by the ResultSet column reads
        // in fetchResult and by the named parameters in assignParameters, so renaming a column
        // means changing it in all of those places.
        addSchema("cdreftype", Types.CHAR);
        addSchema("cdrefdate", Types.DATE);
        addSchema("cdrefno", Types.CHAR);
        addSchema("transtype1", Types.CHAR);
        addSchema("transtype2", Types.CHAR);
        addSchema("subtype", Types.CHAR);
        addSchema("locationflag", Types.CHAR);
        addSchema("custtype", Types.CHAR);
        addSchema("custacct", Types.CHAR);
        addSchema("custcode", Types.CHAR);
        addSchema("account", Types.CHAR);
        addSchema("duedate", Types.DATE);
        // Every DECIMAL column except oldamt is later reset to zero by initValues.
        addSchema("amt", Types.DECIMAL);
        addSchema("taxamt", Types.DECIMAL);
        addSchema("remainamt", Types.DECIMAL);
        addSchema("dueremainamt", Types.DECIMAL);
        addSchema("chqpassremainamt", Types.DECIMAL);
        addSchema("taxreftype", Types.CHAR);
        addSchema("taxrefdate", Types.DATE);
        addSchema("taxrefno", Types.CHAR);
        addSchema("captaxreftype", Types.CHAR);
        addSchema("captaxrefdate", Types.DATE);
        addSchema("captaxrefno", Types.CHAR);
        addSchema("taxtype", Types.CHAR);
        addSchema("postdate", Types.DATE);
        addSchema("cheqpostdate", Types.DATE);
        addSchema("paytype", Types.CHAR);
        addSchema("oldpaytype", Types.CHAR);
        addSchema("userid", Types.CHAR);
        addSchema("userbranch", Types.CHAR);
        addSchema("editdate", Types.DATE);
        // edittime is the only TIMESTAMP column; the overloaded setEdittime taking java.sql.Time
        // widens such a value to a Timestamp.
        addSchema("edittime", Types.TIMESTAMP);
        addSchema("delflag", Types.CHAR);
        addSchema("remark", Types.CHAR);
        addSchema("reposttype", Types.CHAR);
        addSchema("repostdate", Types.DATE);
        addSchema("repostno", Types.CHAR);
        addSchema("xchgmkt", Types.CHAR);
        addSchema("trxbranch", Types.CHAR);
        addSchema("trxmktid", Types.CHAR);
        addSchema("trxsettleid", Types.CHAR);
        addSchema("trxteamid", Types.CHAR);
        addSchema("buyamt", Types.DECIMAL);
        addSchema("sellamt", Types.DECIMAL);
        addSchema("costamt", Types.DECIMAL);
        addSchema("intamt", Types.DECIMAL);
        addSchema("instflag", Types.CHAR);
        addSchema("instdate", Types.DATE);
        // oldamt is registered with an extra true argument unlike every other column, and it is
        // also the one column left out of obtain, fetchResult and assignParameters, so it only
        // changes through setOldamt.
        addSchema("oldamt", Types.DECIMAL, true);
        // Runs after all addSchema calls, so each name initValues sets has already been
        // registered.
        initValues();
    }

    /**
     * Gives the nine DECIMAL columns other than oldamt a starting value of zero, so their getters
     * return 0 rather than an unset value until real data is loaded; the date, text and oldamt
     * fields get no default here.
     */
    protected void initValues() {
        // Each column gets its own new BigDecimal instance instead of a shared constant.
        setAmt(new java.math.BigDecimal(0));
        setTaxamt(new java.math.BigDecimal(0));
        setRemainamt(new java.math.BigDecimal(0));
        setDueremainamt(new java.math.BigDecimal(0));
        setChqpassremainamt(new java.math.BigDecimal(0));
        setBuyamt(new java.math.BigDecimal(0));
        setSellamt(new java.math.BigDecimal(0));
        setCostamt(new java.math.BigDecimal(0));
        setIntamt(new java.math.BigDecimal(0));
    }

    /**
     * @return version
     */
    @Override
    public String fetchVersion() {
        // Concatenating the Class object adds its toString text, so this appends "class
        // com.fs.dev.smart.db.JCDMContent=$Revision$" and a newline after the parent's version
        // text.
        return super.fetchVersion() + JCDMContent.class
            + "=$Revision$\n";
    }

    /**
     * @return cdreftype 伝票区分
     */
    public String getCdreftype() {
        return (getString("cdreftype"));
    }

    /**
     * @param newCdreftype 伝票区分
     */
    public void setCdreftype(String newCdreftype) {
        setMember("cdreftype", newCdreftype);
    }

    /**
     * @return cdrefdate 伝票日
     */
    public java.sql.Date getCdrefdate() {
        return (getDate("cdrefdate"));
    }

    /**
     * @param newCdrefdate 伝票日
     */
    public void setCdrefdate(java.sql.Date newCdrefdate) {
        setMember("cdrefdate", newCdrefdate);
    }

    /**
     * @return cdrefno 伝票番号
     */
    public String getCdrefno() {
        return (getString("cdrefno"));
    }

    /**
     * @param newCdrefno 伝票番号
     */
    public void setCdrefno(String newCdrefno) {
        setMember("cdrefno", newCdrefno);
    }

    /**
     * @return transtype1 取引種別１
     */
    public String getTranstype1() {
        return (getString("transtype1"));
    }

    /**
     * @param newTranstype1 取引種別１
     */
    public void setTranstype1(String newTranstype1) {
        setMember("transtype1", newTranstype1);
    }

    /**
     * @return transtype2 取引種別２
     */
    public String getTranstype2() {
        return (getString("transtype2"));
    }

    /**
     * @param newTranstype2 取引種別２
     */
    public void setTranstype2(String newTranstype2) {
        setMember("transtype2", newTranstype2);
    }

    /**
     * @return subtype 取引種別３
     */
    public String getSubtype() {
        return (getString("subtype"));
    }

    /**
     * @param newSubtype 取引種別３
     */
    public void setSubtype(String newSubtype) {
        setMember("subtype", newSubtype);
    }

    /**
     * @return locationflag 発生経路区分
     */
    public String getLocationflag() {
        return (getString("locationflag"));
    }

    /**
     * @param newLocationflag 発生経路区分
     */
    public void setLocationflag(String newLocationflag) {
        setMember("locationflag", newLocationflag);
    }

    /**
     * @return custtype 法人／個人区分
     */
    public String getCusttype() {
        return (getString("custtype"));
    }

    /**
     * @param newCusttype 法人／個人区分
     */
    public void setCusttype(String newCusttype) {
        setMember("custtype", newCusttype);
    }

    /**
     * @return custacct 親口座コード
     */
    public String getCustacct() {
        return (getString("custacct"));
    }

    /**
     * @param newCustacct 親口座コード
     */
    public void setCustacct(String newCustacct) {
        setMember("custacct", newCustacct);
    }

    /**
     * @return custcode 顧客コード
     */
    public String getCustcode() {
        return (getString("custcode"));
    }

    /**
     * @param newCustcode 顧客コード
     */
    public void setCustcode(String newCustcode) {
        setMember("custcode", newCustcode);
    }

    /**
     * @return account 銘柄コード
     */
    public String getAccount() {
        return (getString("account"));
    }

    /**
     * @param newAccount 銘柄コード
     */
    public void setAccount(String newAccount) {
        setMember("account", newAccount);
    }

    /**
     * @return duedate 顧客納期
     */
    public java.sql.Date getDuedate() {
        return (getDate("duedate"));
    }

    /**
     * @param newDuedate 顧客納期
     */
    public void setDuedate(java.sql.Date newDuedate) {
        setMember("duedate", newDuedate);
    }

    /**
     * @return amt 金額
     */
    public java.math.BigDecimal getAmt() {
        // The value comes back from the shared member store under the key "amt", which is 0 after
        // initValues until a load or a setter replaces it.
        return (getBigDecimal("amt"));
    }

    /**
     * @param newAmt 金額
     */
    public void setAmt(java.math.BigDecimal newAmt) {
        setMember("amt", newAmt);
    }

    /**
     * @return taxamt 消費税額
     */
    public java.math.BigDecimal getTaxamt() {
        return (getBigDecimal("taxamt"));
    }

    /**
     * @param newTaxamt 消費税額
     */
    public void setTaxamt(java.math.BigDecimal newTaxamt) {
        setMember("taxamt", newTaxamt);
    }

    /**
     * @return remainamt 未消込金額
     */
    public java.math.BigDecimal getRemainamt() {
        return (getBigDecimal("remainamt"));
    }

    /**
     * @param newRemainamt 未消込金額
     */
    public void setRemainamt(java.math.BigDecimal newRemainamt) {
        setMember("remainamt", newRemainamt);
    }

    /**
     * @return dueremainamt 納期未消込金額
     */
    public java.math.BigDecimal getDueremainamt() {
        return (getBigDecimal("dueremainamt"));
    }

    /**
     * @param newDueremainamt 納期未消込金額
     */
    public void setDueremainamt(java.math.BigDecimal newDueremainamt) {
        setMember("dueremainamt", newDueremainamt);
    }

    /**
     * @return chqpassremainamt 未消込金額
     */
    public java.math.BigDecimal getChqpassremainamt() {
        return (getBigDecimal("chqpassremainamt"));
    }

    /**
     * @param newChqpassremainamt 未消込金額
     */
    public void setChqpassremainamt(java.math.BigDecimal newChqpassremainamt) {
        setMember("chqpassremainamt", newChqpassremainamt);
    }

    /**
     * @return taxreftype 課税（登録番号）区分
     */
    public String getTaxreftype() {
        return (getString("taxreftype"));
    }

    /**
     * @param newTaxreftype 課税（登録番号）区分
     */
    public void setTaxreftype(String newTaxreftype) {
        setMember("taxreftype", newTaxreftype);
    }

    /**
     * @return taxrefdate 課税（登録番号）発生年月日
     */
    public java.sql.Date getTaxrefdate() {
        return (getDate("taxrefdate"));
    }

    /**
     * @param newTaxrefdate 課税（登録番号）発生年月日
     */
    public void setTaxrefdate(java.sql.Date newTaxrefdate) {
        setMember("taxrefdate", newTaxrefdate);
    }

    /**
     * @return taxrefno 課税（登録番号）No
     */
    public String getTaxrefno() {
        return (getString("taxrefno"));
    }

    /**
     * @param newTaxrefno 課税（登録番号）No
     */
    public void setTaxrefno(String newTaxrefno) {
        setMember("taxrefno", newTaxrefno);
    }

    /**
     * @return captaxreftype キャプチャ用消費税情報（伝票区分）
     */
    public String getCaptaxreftype() {
        return (getString("captaxreftype"));
    }

    /**
     * @param newCaptaxreftype キャプチャ用消費税情報（伝票区分）
     */
    public void setCaptaxreftype(String newCaptaxreftype) {
        setMember("captaxreftype", newCaptaxreftype);
    }

    /**
     * @return captaxrefdate キャプチャ用消費税情報（伝票日）
     */
    public java.sql.Date getCaptaxrefdate() {
        return (getDate("captaxrefdate"));
    }

    /**
     * @param newCaptaxrefdate キャプチャ用消費税情報（伝票日）
     */
    public void setCaptaxrefdate(java.sql.Date newCaptaxrefdate) {
        setMember("captaxrefdate", newCaptaxrefdate);
    }

    /**
     * @return captaxrefno キャプチャ用消費税情報（伝票番号）
     */
    public String getCaptaxrefno() {
        return (getString("captaxrefno"));
    }

    /**
     * @param newCaptaxrefno キャプチャ用消費税情報（伝票番号）
     */
    public void setCaptaxrefno(String newCaptaxrefno) {
        setMember("captaxrefno", newCaptaxrefno);
    }

    /**
     * @return taxtype 課税区分
     */
    public String getTaxtype() {
        return (getString("taxtype"));
    }

    /**
     * @param newTaxtype 課税区分
     */
    public void setTaxtype(String newTaxtype) {
        setMember("taxtype", newTaxtype);
    }

    /**
     * @return postdate 伝票日付
     */
    public java.sql.Date getPostdate() {
        return (getDate("postdate"));
    }

    /**
     * @param newPostdate 伝票日付
     */
    public void setPostdate(java.sql.Date newPostdate) {
        setMember("postdate", newPostdate);
    }

    /**
     * @return cheqpostdate 小切手伝票日付
     */
    public java.sql.Date getCheqpostdate() {
        return (getDate("cheqpostdate"));
    }

    /**
     * @param newCheqpostdate 小切手伝票日付
     */
    public void setCheqpostdate(java.sql.Date newCheqpostdate) {
        setMember("cheqpostdate", newCheqpostdate);
    }

    /**
     * @return paytype 標準支払条件
     */
    public String getPaytype() {
        return (getString("paytype"));
    }

    /**
     * @param newPaytype 標準支払条件
     */
    public void setPaytype(String newPaytype) {
        setMember("paytype", newPaytype);
    }

    /**
     * @return oldpaytype 直前支払条件
     */
    public String getOldpaytype() {
        return (getString("oldpaytype"));
    }

    /**
     * @param newOldpaytype 直前支払条件
     */
    public void setOldpaytype(String newOldpaytype) {
        setMember("oldpaytype", newOldpaytype);
    }

    /**
     * @return userid ユーザーID
     */
    public String getUserid() {
        return (getString("userid"));
    }

    /**
     * @param newUserid ユーザーID
     */
    public void setUserid(String newUserid) {
        setMember("userid", newUserid);
    }

    /**
     * @return userbranch ユーザーブランチ
     */
    public String getUserbranch() {
        return (getString("userbranch"));
    }

    /**
     * @param newUserbranch ユーザーブランチ
     */
    public void setUserbranch(String newUserbranch) {
        setMember("userbranch", newUserbranch);
    }

    /**
     * @return editdate 更新日付
     */
    public java.sql.Date getEditdate() {
        return (getDate("editdate"));
    }

    /**
     * @param newEditdate 更新日付
     */
    public void setEditdate(java.sql.Date newEditdate) {
        setMember("editdate", newEditdate);
    }

    /**
     * @return edittime 最終更新日時/破棄時刻
     */
    public java.sql.Timestamp getEdittime() {
        return (getTimestamp("edittime"));
    }

    /**
     * @param newEdittime 最終更新日時/破棄時刻
     */
    public void setEdittime(java.sql.Timestamp newEdittime) {
        setMember("edittime", newEdittime);
    }

    /**
     * @param newEdittime 最終更新日時/破棄時刻
     */
    public void setEdittime(java.sql.Time newEdittime) {
        // Converts a java.sql.Time to a Timestamp carrying the same millisecond value, so edittime
        // always holds a Timestamp whichever overload is used; a null argument stores null.
        java.sql.Timestamp ts = null;
        if (newEdittime != null) {
            ts = new java.sql.Timestamp(newEdittime.getTime());
        }
        setMember("edittime", ts);
    }

    /**
     * @return delflag 取引終了フラグ
     */
    public String getDelflag() {
        return (getString("delflag"));
    }

    /**
     * @param newDelflag 取引終了フラグ
     */
    public void setDelflag(String newDelflag) {
        setMember("delflag", newDelflag);
    }

    /**
     * @return remark 備考
     */
    public String getRemark() {
        return (getString("remark"));
    }

    /**
     * @param newRemark 備考
     */
    public void setRemark(String newRemark) {
        setMember("remark", newRemark);
    }

    /**
     * @return reposttype 振替（転記）伝票区分
     */
    public String getReposttype() {
        return (getString("reposttype"));
    }

    /**
     * @param newReposttype 振替（転記）伝票区分
     */
    public void setReposttype(String newReposttype) {
        setMember("reposttype", newReposttype);
    }

    /**
     * @return repostdate 振替（転記）日付
     */
    public java.sql.Date getRepostdate() {
        return (getDate("repostdate"));
    }

    /**
     * @param newRepostdate 振替（転記）日付
     */
    public void setRepostdate(java.sql.Date newRepostdate) {
        setMember("repostdate", newRepostdate);
    }

    /**
     * @return repostno 振替（転記）伝票番号
     */
    public String getRepostno() {
        return (getString("repostno"));
    }

    /**
     * @param newRepostno 振替（転記）伝票番号
     */
    public void setRepostno(String newRepostno) {
        setMember("repostno", newRepostno);
    }

    /**
     * @return xchgmkt 取引所コード
     */
    public String getXchgmkt() {
        return (getString("xchgmkt"));
    }

    /**
     * @param newXchgmkt 取引所コード
     */
    public void setXchgmkt(String newXchgmkt) {
        setMember("xchgmkt", newXchgmkt);
    }

    /**
     * @return trxbranch 取引ブランチ
     */
    public String getTrxbranch() {
        return (getString("trxbranch"));
    }

    /**
     * @param newTrxbranch 取引ブランチ
     */
    public void setTrxbranch(String newTrxbranch) {
        setMember("trxbranch", newTrxbranch);
    }

    /**
     * @return trxmktid 取引時勤務者
     */
    public String getTrxmktid() {
        return (getString("trxmktid"));
    }

    /**
     * @param newTrxmktid 取引時勤務者
     */
    public void setTrxmktid(String newTrxmktid) {
        setMember("trxmktid", newTrxmktid);
    }

    /**
     * @return trxsettleid 取引時立会者
     */
    public String getTrxsettleid() {
        return (getString("trxsettleid"));
    }

    /**
     * @param newTrxsettleid 取引時立会者
     */
    public void setTrxsettleid(String newTrxsettleid) {
        setMember("trxsettleid", newTrxsettleid);
    }

    /**
     * @return trxteamid 取引時スタッフ
     */
    public String getTrxteamid() {
        return (getString("trxteamid"));
    }

    /**
     * @param newTrxteamid 取引時スタッフ
     */
    public void setTrxteamid(String newTrxteamid) {
        setMember("trxteamid", newTrxteamid);
    }

    /**
     * @return buyamt 時価買建金額
     */
    public java.math.BigDecimal getBuyamt() {
        return (getBigDecimal("buyamt"));
    }

    /**
     * @param newBuyamt 時価買建金額
     */
    public void setBuyamt(java.math.BigDecimal newBuyamt) {
        setMember("buyamt", newBuyamt);
    }

    /**
     * @return sellamt 時価売建金額
     */
    public java.math.BigDecimal getSellamt() {
        return (getBigDecimal("sellamt"));
    }

    /**
     * @param newSellamt 時価売建金額
     */
    public void setSellamt(java.math.BigDecimal newSellamt) {
        setMember("sellamt", newSellamt);
    }

    /**
     * @return costamt コスト合計額
     */
    public java.math.BigDecimal getCostamt() {
        return (getBigDecimal("costamt"));
    }

    /**
     * @param newCostamt コスト合計額
     */
    public void setCostamt(java.math.BigDecimal newCostamt) {
        setMember("costamt", newCostamt);
    }

    /**
     * @return intamt 利息合計額
     */
    public java.math.BigDecimal getIntamt() {
        return (getBigDecimal("intamt"));
    }

    /**
     * @param newIntamt 利息合計額
     */
    public void setIntamt(java.math.BigDecimal newIntamt) {
        setMember("intamt", newIntamt);
    }

    /**
     * @return instflag 分割払い区分
     */
    public String getInstflag() {
        return (getString("instflag"));
    }

    /**
     * @param newInstflag 分割払い区分
     */
    public void setInstflag(String newInstflag) {
        setMember("instflag", newInstflag);
    }

    /**
     * @return instdate 分割支払前提日
     */
    public java.sql.Date getInstdate() {
        return (getDate("instdate"));
    }

    /**
     * @param newInstdate 分割支払前提日
     */
    public void setInstdate(java.sql.Date newInstdate) {
        setMember("instdate", newInstdate);
    }

    /**
     * Copies every column except oldamt from another bean, looking each one up by the name mapper
     * returns for the local column name, and then hands the same bean to the parent
     * implementation.
     */
    @Override
    public boolean obtain(BeanSchemaInterface bean) throws Exception {
        // With no source bean nothing is copied field by field and the result is whatever the
        // parent returns for null.
        if (bean == null) {
            return super.obtain(bean);
        }

        // The asString, asDate, asBigDecimal and asTimestamp conversions must match the type each
        // column was registered with in initialize.
        setCdreftype(bean.getFieldByName(mapper("cdreftype")).asString());
        setCdrefdate(bean.getFieldByName(mapper("cdrefdate")).asDate());
        setCdrefno(bean.getFieldByName(mapper("cdrefno")).asString());
        setTranstype1(bean.getFieldByName(mapper("transtype1")).asString());
        setTranstype2(bean.getFieldByName(mapper("transtype2")).asString());
        setSubtype(bean.getFieldByName(mapper("subtype")).asString());
        setLocationflag(bean.getFieldByName(mapper("locationflag")).asString());
        setCusttype(bean.getFieldByName(mapper("custtype")).asString());
        setCustacct(bean.getFieldByName(mapper("custacct")).asString());
        setCustcode(bean.getFieldByName(mapper("custcode")).asString());
        setAccount(bean.getFieldByName(mapper("account")).asString());
        setDuedate(bean.getFieldByName(mapper("duedate")).asDate());
        setAmt(bean.getFieldByName(mapper("amt")).asBigDecimal());
        setTaxamt(bean.getFieldByName(mapper("taxamt")).asBigDecimal());
        setRemainamt(bean.getFieldByName(mapper("remainamt")).asBigDecimal());
        setDueremainamt(bean.getFieldByName(mapper("dueremainamt")).asBigDecimal());
        setChqpassremainamt(bean.getFieldByName(mapper("chqpassremainamt")).asBigDecimal());
        setTaxreftype(bean.getFieldByName(mapper("taxreftype")).asString());
        setTaxrefdate(bean.getFieldByName(mapper("taxrefdate")).asDate());
        setTaxrefno(bean.getFieldByName(mapper("taxrefno")).asString());
        setCaptaxreftype(bean.getFieldByName(mapper("captaxreftype")).asString());
        setCaptaxrefdate(bean.getFieldByName(mapper("captaxrefdate")).asDate());
        setCaptaxrefno(bean.getFieldByName(mapper("captaxrefno")).asString());
        setTaxtype(bean.getFieldByName(mapper("taxtype")).asString());
        setPostdate(bean.getFieldByName(mapper("postdate")).asDate());
        setCheqpostdate(bean.getFieldByName(mapper("cheqpostdate")).asDate());
        setPaytype(bean.getFieldByName(mapper("paytype")).asString());
        setOldpaytype(bean.getFieldByName(mapper("oldpaytype")).asString());
        setUserid(bean.getFieldByName(mapper("userid")).asString());
        setUserbranch(bean.getFieldByName(mapper("userbranch")).asString());
        setEditdate(bean.getFieldByName(mapper("editdate")).asDate());
        setEdittime(bean.getFieldByName(mapper("edittime")).asTimestamp());
        setDelflag(bean.getFieldByName(mapper("delflag")).asString());
        setRemark(bean.getFieldByName(mapper("remark")).asString());
        setReposttype(bean.getFieldByName(mapper("reposttype")).asString());
        setRepostdate(bean.getFieldByName(mapper("repostdate")).asDate());
        setRepostno(bean.getFieldByName(mapper("repostno")).asString());
        setXchgmkt(bean.getFieldByName(mapper("xchgmkt")).asString());
        setTrxbranch(bean.getFieldByName(mapper("trxbranch")).asString());
        setTrxmktid(bean.getFieldByName(mapper("trxmktid")).asString());
        setTrxsettleid(bean.getFieldByName(mapper("trxsettleid")).asString());
        setTrxteamid(bean.getFieldByName(mapper("trxteamid")).asString());
        setBuyamt(bean.getFieldByName(mapper("buyamt")).asBigDecimal());
        setSellamt(bean.getFieldByName(mapper("sellamt")).asBigDecimal());
        setCostamt(bean.getFieldByName(mapper("costamt")).asBigDecimal());
        setIntamt(bean.getFieldByName(mapper("intamt")).asBigDecimal());
        setInstflag(bean.getFieldByName(mapper("instflag")).asString());
        setInstdate(bean.getFieldByName(mapper("instdate")).asDate());

        // The parent call runs after the fields are set, so any parent logic sees the copied
        // values.
        return super.obtain(bean);
    }

    /**
     * フェッチしたデータを設定します。
     */
    @Override
    public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {
        // The parent reads its share of the row before the JCDM columns are copied.
        super.fetchResult(rs);
        // Columns are read by name, so the collect query must return every one of these column
        // names or the driver raises SQLException.
        setCdreftype(rs.getString("cdreftype"));
        setCdrefdate(rs.getDate("cdrefdate"));
        setCdrefno(rs.getString("cdrefno"));
        setTranstype1(rs.getString("transtype1"));
        setTranstype2(rs.getString("transtype2"));
        setSubtype(rs.getString("subtype"));
        setLocationflag(rs.getString("locationflag"));
        setCusttype(rs.getString("custtype"));
        setCustacct(rs.getString("custacct"));
        setCustcode(rs.getString("custcode"));
        setAccount(rs.getString("account"));
        setDuedate(rs.getDate("duedate"));
        // Decimal columns are read as strings and converted with stringToBigDecimal instead of
        // ResultSet.getBigDecimal; all eight decimal columns read here follow this pattern.
        setAmt(stringToBigDecimal(rs.getString("amt")));
        setTaxamt(stringToBigDecimal(rs.getString("taxamt")));
        setRemainamt(stringToBigDecimal(rs.getString("remainamt")));
        setDueremainamt(stringToBigDecimal(rs.getString("dueremainamt")));
        setChqpassremainamt(stringToBigDecimal(rs.getString("chqpassremainamt")));
        setTaxreftype(rs.getString("taxreftype"));
        setTaxrefdate(rs.getDate("taxrefdate"));
        setTaxrefno(rs.getString("taxrefno"));
        setCaptaxreftype(rs.getString("captaxreftype"));
        setCaptaxrefdate(rs.getDate("captaxrefdate"));
        setCaptaxrefno(rs.getString("captaxrefno"));
        setTaxtype(rs.getString("taxtype"));
        setPostdate(rs.getDate("postdate"));
        setCheqpostdate(rs.getDate("cheqpostdate"));
        setPaytype(rs.getString("paytype"));
        setOldpaytype(rs.getString("oldpaytype"));
        setUserid(rs.getString("userid"));
        setUserbranch(rs.getString("userbranch"));
        setEditdate(rs.getDate("editdate"));
        // The Timestamp overload of setEdittime is chosen here because getTimestamp returns
        // java.sql.Timestamp.
        setEdittime(rs.getTimestamp("edittime"));
        setDelflag(rs.getString("delflag"));
        setRemark(rs.getString("remark"));
        setReposttype(rs.getString("reposttype"));
        setRepostdate(rs.getDate("repostdate"));
        setRepostno(rs.getString("repostno"));
        setXchgmkt(rs.getString("xchgmkt"));
        setTrxbranch(rs.getString("trxbranch"));
        setTrxmktid(rs.getString("trxmktid"));
        setTrxsettleid(rs.getString("trxsettleid"));
        setTrxteamid(rs.getString("trxteamid"));
        setBuyamt(stringToBigDecimal(rs.getString("buyamt")));
        setSellamt(stringToBigDecimal(rs.getString("sellamt")));
        setCostamt(stringToBigDecimal(rs.getString("costamt")));
        setIntamt(stringToBigDecimal(rs.getString("intamt")));
        setInstflag(rs.getString("instflag"));
        setInstdate(rs.getDate("instdate"));
    }

    /**
     * クエリに値を設定します。
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception {
        // A null statement binds nothing and raises no error, so insert would go on to execute
        // with unbound parameters if createQueryForInsert returned null.
        if (sql == null) {
            return;
        }
        // Parameter names are the same strings as the schema names, so the SQL built for JCDM must
        // use these names as its placeholders.
        sql.setParameter("cdreftype", getCdreftype());
        sql.setParameter("cdrefdate", getCdrefdate());
        sql.setParameter("cdrefno", getCdrefno());
        sql.setParameter("transtype1", getTranstype1());
        sql.setParameter("transtype2", getTranstype2());
        sql.setParameter("subtype", getSubtype());
        sql.setParameter("locationflag", getLocationflag());
        sql.setParameter("custtype", getCusttype());
        sql.setParameter("custacct", getCustacct());
        sql.setParameter("custcode", getCustcode());
        sql.setParameter("account", getAccount());
        sql.setParameter("duedate", getDuedate());
        sql.setParameter("amt", getAmt());
        sql.setParameter("taxamt", getTaxamt());
        sql.setParameter("remainamt", getRemainamt());
        sql.setParameter("dueremainamt", getDueremainamt());
        sql.setParameter("chqpassremainamt", getChqpassremainamt());
        sql.setParameter("taxreftype", getTaxreftype());
        sql.setParameter("taxrefdate", getTaxrefdate());
        sql.setParameter("taxrefno", getTaxrefno());
        sql.setParameter("captaxreftype", getCaptaxreftype());
        sql.setParameter("captaxrefdate", getCaptaxrefdate());
        sql.setParameter("captaxrefno", getCaptaxrefno());
        sql.setParameter("taxtype", getTaxtype());
        sql.setParameter("postdate", getPostdate());
        sql.setParameter("cheqpostdate", getCheqpostdate());
        sql.setParameter("paytype", getPaytype());
        sql.setParameter("oldpaytype", getOldpaytype());
        sql.setParameter("userid", getUserid());
        sql.setParameter("userbranch", getUserbranch());
        sql.setParameter("editdate", getEditdate());
        sql.setParameter("edittime", getEdittime());
        sql.setParameter("delflag", getDelflag());
        sql.setParameter("remark", getRemark());
        sql.setParameter("reposttype", getReposttype());
        sql.setParameter("repostdate", getRepostdate());
        sql.setParameter("repostno", getRepostno());
        sql.setParameter("xchgmkt", getXchgmkt());
        sql.setParameter("trxbranch", getTrxbranch());
        sql.setParameter("trxmktid", getTrxmktid());
        sql.setParameter("trxsettleid", getTrxsettleid());
        sql.setParameter("trxteamid", getTrxteamid());
        sql.setParameter("buyamt", getBuyamt());
        sql.setParameter("sellamt", getSellamt());
        sql.setParameter("costamt", getCostamt());
        sql.setParameter("intamt", getIntamt());
        sql.setParameter("instflag", getInstflag());
        sql.setParameter("instdate", getInstdate());
    }

    /**
     * データをDBに更新します。
     */
    public int insert(Connection connection, Connection centerConnection, Connection globalConnection, Map transientVar)
        throws Exception {
        // Of the three connections and the transient map, only the first connection is used, both
        // to build the statement and to run it.
        ExecuteStatement sql = createQueryForInsert(connection);
        // Parameters must be bound after the statement exists and before executeUpdate; the return
        // value is the update count reported for the single insert.
        assignParameters(sql);
        return sql.executeUpdate(connection);
    }

    /**
     * DBから引き込みます。
     */
    public int collect(Connection connection, Connection centerConnection, Connection globalConnection, Map transientVar)
        throws Exception {
        // Clears any rows held from an earlier collect, so repeated calls do not pile up results.
        removeAlls();

        // Reads the permission of the inherited global context when one is present; with no
        // context the value stays null.
        PermissionBean fsPermission = (global == null) ? null : global.getPermission();

        ExecuteStatement sql = createQueryForCollect(connection);
        int result = 0;
        // The query is built from this bean's table settings and run on the first connection only;
        // the other connections and the map are not touched.
        ResultSet rs = sql.executeQuery(connection);
        // Each row becomes its own JCDMContent, so the returned count always equals the number of
        // rows added in this call; an empty result returns 0 and leaves this bean empty.
        while (rs.next()) {
            result++;
            // A fresh bean per row runs initialize and initValues first, then fetchResult
            // overwrites the defaults with the row's values.
            JCDMContent aJCDMContent = new JCDMContent();
            aJCDMContent.fetchResult(rs);
            add(aJCDMContent);
        }
        // The ResultSet is closed only after the loop has read every row.
        close(rs);
        return result;
    }

    /**
     * Builds the capture tax reference as type, dash, capture tax date formatted yyyyMMdd, dash,
     * number; for type "AB", date 2 March 2020 and number "00012" the result is
     * "AB-20200302-00012".
     */
    public String getCaptaxRefer() {
        StringBuffer refer = new StringBuffer();
        // StringBuffer.append writes a null String as the four letters "null", so an unset type or
        // number shows up that way in the reference.
        refer.append(getCaptaxreftype());
        refer.append("-");
        // The date part has eight digits, which is why the parsing setters read a span eight
        // positions wide.
        refer.append(format.formatDate(getCaptaxrefdate(), "yyyyMMdd"));
        refer.append("-");
        refer.append(getCaptaxrefno());
        return refer.toString();
    }

    /**
     * Same layout as getCaptaxRefer but built from the cdreftype, cdrefdate and cdrefno fields;
     * setCDRefer reads this layout back.
     */
    public String getCDRefer() {
        StringBuffer refer = new StringBuffer();
        refer.append(getCdreftype());
        refer.append("-");
        refer.append(format.formatDate(getCdrefdate(), "yyyyMMdd"));
        refer.append("-");
        refer.append(getCdrefno());
        return refer.toString();
    }

    /**
     * Same layout again, built from taxreftype, taxrefdate and taxrefno; setTaxRefer reads this
     * layout back.
     */
    public String getTaxRefer() {
        StringBuffer refer = new StringBuffer();
        refer.append(getTaxreftype());
        refer.append("-");
        refer.append(format.formatDate(getTaxrefdate(), "yyyyMMdd"));
        refer.append("-");
        refer.append(getTaxrefno());
        return refer.toString();
    }

    /**
     * Splits a composite reference into the three capture tax fields by fixed position rather than
     * by finding the dashes, so the type, date and number must each have the width the positions
     * expect.
     */
    public void setCaptaxRefer(String refer) {

        // A null reference clears all three capture tax fields together rather than leaving
        // earlier values in place.
        if (refer == null) {
            setCaptaxreftype(null);
            setCaptaxrefdate(null);
            setCaptaxrefno(null);
            return;
        }

        // Each piece is trimmed, so padding spaces in the type and number positions do not end up
        // stored.
        setCaptaxreftype(knutil.subStr(refer, 1, 2).trim());
        // The span 4 to 11 covers eight positions when both ends are counted, matching the eight
        // digits of yyyyMMdd.
        String captaxrefdate = knutil.subStr(refer, 4, 11).trim();
        // The eight-digit text is parsed back with the same pattern the getter uses for
        // formatting.
        setCaptaxrefdate(FsUtility.strToDate(captaxrefdate, "yyyyMMdd"));
        // The number is read from the fixed span 13 to 17, five positions when both ends are
        // counted, so longer numbers are cut at that width.
        setCaptaxrefno(knutil.subStr(refer, 13, 17).trim());
    }

    /**
     * Applies the same fixed-position split as setCaptaxRefer to the cdreftype, cdrefdate and
     * cdrefno fields; a null reference clears all three.
     */
    public void setCDRefer(String refer) {

        if (refer == null) {
            setCdreftype(null);
            setCdrefdate(null);
            setCdrefno(null);
            return;
        }

        // Positions and trimming are identical to setCaptaxRefer, so a reference built by
        // getCDRefer from parts of the expected widths splits back into the same parts.
        setCdreftype(knutil.subStr(refer, 1, 2).trim());
        String cdrefdate = knutil.subStr(refer, 4, 11).trim();
        setCdrefdate(FsUtility.strToDate(cdrefdate, "yyyyMMdd"));
        setCdrefno(knutil.subStr(refer, 13, 17).trim());
    }

    /**
     * Applies the same fixed-position split to the taxreftype, taxrefdate and taxrefno fields; a
     * null reference clears all three.
     */
    public void setTaxRefer(String refer) {

        if (refer == null) {
            setTaxreftype(null);
            setTaxrefdate(null);
            setTaxrefno(null);
            return;
        }

        // Positions and trimming are identical to the other two Refer setters, so a change to the
        // reference layout has to be made in all three.
        setTaxreftype(knutil.subStr(refer, 1, 2).trim());
        String taxrefdate = knutil.subStr(refer, 4, 11).trim();
        setTaxrefdate(FsUtility.strToDate(taxrefdate, "yyyyMMdd"));
        setTaxrefno(knutil.subStr(refer, 13, 17).trim());
    }

    /**
     * @return oldamt 気配上元帳金額
     */
    public java.math.BigDecimal getOldamt() {
        // Returns whatever setOldamt last stored, since no load path and no default in initValues
        // touch this column.
        return (getBigDecimal("oldamt"));
    }

    /**
     * @param newAmt 気配上元帳金額
     */
    public void setOldamt(java.math.BigDecimal newAmt) {
        // The only way this column changes; insert does not bind it, so a value set here is not
        // written by insert.
        setMember("oldamt", newAmt);
    }

}
