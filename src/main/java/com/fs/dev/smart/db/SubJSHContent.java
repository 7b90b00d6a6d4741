package com.fs.dev.smart.db;

import java.sql.SQLException;

/**
 * Bean Content Class for Table JSH.
 */
public class SubJSHContent  extends com.fs.bean.ctrl.BeanTable{

    /**
     * Schema Initialization.
     */
    protected void initialize(){
        // The superclass is initialized first, so the schema entries below are added to whatever
        // state it sets up rather than being reset by it.
        super.initialize();
        // Every name passed to addSchema is also the column label read in fetchResult and the
        // parameter name bound in assignParameters, so renaming a field means changing it in all
        // three places.
        setTable("jsh");
        addSchema("s_txtype", java.sql.Types.CHAR);
        addSchema("s_genflag", java.sql.Types.CHAR);
        addSchema("s_reftype", java.sql.Types.CHAR);
        // Fields registered as DATE are read with ResultSet.getDate, which drops any time of day;
        // time of day is kept only in the separate TIME fields such as s_edittime.
        addSchema("s_refdate", java.sql.Types.DATE);
        addSchema("s_refno", java.sql.Types.CHAR);
        addSchema("s_sharecode", java.sql.Types.CHAR);
        addSchema("s_purpose", java.sql.Types.CHAR);
        addSchema("s_custtype", java.sql.Types.CHAR);
        addSchema("s_custacct", java.sql.Types.CHAR);
        addSchema("s_custcode", java.sql.Types.CHAR);
        addSchema("s_account", java.sql.Types.CHAR);
        addSchema("s_dmatchflag", java.sql.Types.CHAR);
        addSchema("s_effdate", java.sql.Types.DATE);
        // DECIMAL fields are typed java.math.BigDecimal by their getters, so amounts and unit
        // counts avoid binary floating-point rounding.
        addSchema("s_unit", java.sql.Types.DECIMAL);
        addSchema("s_avgprice", java.sql.Types.DECIMAL);
        addSchema("s_amt", java.sql.Types.DECIMAL);
        addSchema("s_otherreferno", java.sql.Types.CHAR);
        addSchema("s_xcloseflag", java.sql.Types.CHAR);
        addSchema("s_xdate", java.sql.Types.DATE);
        addSchema("s_contralocation", java.sql.Types.CHAR);
        addSchema("s_redeemdate", java.sql.Types.DATE);
        addSchema("s_editdate", java.sql.Types.DATE);
        // The edit moment is split into a DATE field and a TIME field, and the two must be set
        // together to describe one instant.
        addSchema("s_edittime", java.sql.Types.TIME);
        addSchema("s_peditflag", java.sql.Types.CHAR);
        addSchema("s_pconfirmflag", java.sql.Types.CHAR);
        addSchema("s_ppostflag", java.sql.Types.CHAR);
        addSchema("s_ppostdate", java.sql.Types.DATE);
        addSchema("s_lconfirmflag", java.sql.Types.CHAR);
        addSchema("s_lpostflag", java.sql.Types.CHAR);
        addSchema("s_lpostdate", java.sql.Types.DATE);
        addSchema("s_printflag", java.sql.Types.CHAR);
        addSchema("s_userbranch", java.sql.Types.CHAR);
        addSchema("s_userid", java.sql.Types.CHAR);
        addSchema("s_remark", java.sql.Types.CHAR);
        addSchema("s_remainmethod", java.sql.Types.CHAR);
        addSchema("s_redeemno", java.sql.Types.CHAR);
        addSchema("s_remainpostunit", java.sql.Types.DECIMAL);
        addSchema("s_trxbranch", java.sql.Types.CHAR);
        addSchema("s_unpaidunit", java.sql.Types.DECIMAL);
        addSchema("s_overunit", java.sql.Types.DECIMAL);
        addSchema("s_authorizeuser", java.sql.Types.CHAR);
        addSchema("s_confirmuser", java.sql.Types.CHAR);
        addSchema("s_confirmuserbranch", java.sql.Types.CHAR);
        // Confirmation is recorded as a user, a user branch, a date and a time, all written by
        // separate setters, so nothing here keeps them consistent with each other.
        addSchema("s_confirmdate", java.sql.Types.DATE);
        addSchema("s_confirmtime", java.sql.Types.TIME);
        addSchema("s_referid", java.sql.Types.CHAR);
        addSchema("s_inflag", java.sql.Types.CHAR);
        addSchema("s_contraflag", java.sql.Types.CHAR);
        addSchema("s_branchcode", java.sql.Types.CHAR);

        // applyDefault runs only after the full schema is registered, so it covers every field
        // added above. Any new addSchema call must stay above this line.
        applyDefault();
    }

    /**
     * Get Value for Field Branchcode.
     */
    public String getBranchcode(){
        // The cast narrows the value stored for s_branchcode. It only holds if that value is a
        // String, which is the type setBranchcode and fetchResult put there.
        return (String)getString("s_branchcode");
    }

    /**
     * Set New Value for Field Branchcode.
     */
    public void setBranchcode(String newBranchcode){
        // This stores the value by column name in the bean's member storage. Null is passed
        // through unchanged, so a SQL NULL read by fetchResult stays null here.
        setMember("s_branchcode", newBranchcode);
    }

    /**
     * Get Value for Field Contraflag.
     */
    public String getContraflag(){
        return (String)getString("s_contraflag");
    }

    /**
     * Set New Value for Field Contraflag.
     */
    public void setContraflag(String newContraflag){
        setMember("s_contraflag", newContraflag);
    }

    /**
     * Get Value for Field Inflag.
     */
    public String getInflag(){
        return (String)getString("s_inflag");
    }

    /**
     * Set New Value for Field Inflag.
     */
    public void setInflag(String newInflag){
        setMember("s_inflag", newInflag);
    }

    /**
     * Get Value for Field Txtype.
     */
    public String getTxtype(){
        return (String)getString("s_txtype");
    }

    /**
     * Set New Value for Field Txtype.
     */
    public void setTxtype(String newTxtype){
        setMember("s_txtype", newTxtype);
    }

    /**
     * Get Value for Field Genflag.
     */
    public String getGenflag(){
        return (String)getString("s_genflag");
    }

    /**
     * Set New Value for Field Genflag.
     */
    public void setGenflag(String newGenflag){
        setMember("s_genflag", newGenflag);
    }

    /**
     * Get Value for Field Reftype.
     */
    public String getReftype(){
        return (String)getString("s_reftype");
    }

    /**
     * Set New Value for Field Reftype.
     */
    public void setReftype(String newReftype){
        setMember("s_reftype", newReftype);
    }

    /**
     * Get Value for Field Refdate.
     */
    public java.sql.Date getRefdate(){
        // The getter's cast expects a java.sql.Date. Storing any other date type under s_refdate
        // through setMember would make this call fail with a ClassCastException.
        return (java.sql.Date)getDate("s_refdate");
    }

    /**
     * Set New Value for Field Refdate.
     */
    public void setRefdate(java.sql.Date newRefdate){
        setMember("s_refdate", newRefdate);
    }

    /**
     * Get Value for Field Refno.
     */
    public String getRefno(){
        return (String)getString("s_refno");
    }

    /**
     * Set New Value for Field Refno.
     */
    public void setRefno(String newRefno){
        setMember("s_refno", newRefno);
    }

    /**
     * Get Value for Field Sharecode.
     */
    public String getSharecode(){
        return (String)getString("s_sharecode");
    }

    /**
     * Set New Value for Field Sharecode.
     */
    public void setSharecode(String newSharecode){
        setMember("s_sharecode", newSharecode);
    }

    /**
     * Get Value for Field Purpose.
     */
    public String getPurpose(){
        return (String)getString("s_purpose");
    }

    /**
     * Set New Value for Field Purpose.
     */
    public void setPurpose(String newPurpose){
        setMember("s_purpose", newPurpose);
    }

    /**
     * Get Value for Field Custtype.
     */
    public String getCusttype(){
        return (String)getString("s_custtype");
    }

    /**
     * Set New Value for Field Custtype.
     */
    public void setCusttype(String newCusttype){
        setMember("s_custtype", newCusttype);
    }

    /**
     * Get Value for Field Custacct.
     */
    public String getCustacct(){
        return (String)getString("s_custacct");
    }

    /**
     * Set New Value for Field Custacct.
     */
    public void setCustacct(String newCustacct){
        setMember("s_custacct", newCustacct);
    }

    /**
     * Get Value for Field Custcode.
     */
    public String getCustcode(){
        return (String)getString("s_custcode");
    }

    /**
     * Set New Value for Field Custcode.
     */
    public void setCustcode(String newCustcode){
        setMember("s_custcode", newCustcode);
    }

    /**
     * Get Value for Field Account.
     */
    public String getAccount(){
        return (String)getString("s_account");
    }

    /**
     * Set New Value for Field Account.
     */
    public void setAccount(String newAccount){
        setMember("s_account", newAccount);
    }

    /**
     * Get Value for Field Dmatchflag.
     */
    public String getDmatchflag(){
        return (String)getString("s_dmatchflag");
    }

    /**
     * Set New Value for Field Dmatchflag.
     */
    public void setDmatchflag(String newDmatchflag){
        setMember("s_dmatchflag", newDmatchflag);
    }

    /**
     * Get Value for Field Effdate.
     */
    public java.sql.Date getEffdate(){
        return (java.sql.Date)getDate("s_effdate");
    }

    /**
     * Set New Value for Field Effdate.
     */
    public void setEffdate(java.sql.Date newEffdate){
        setMember("s_effdate", newEffdate);
    }

    /**
     * Get Value for Field Unit.
     */
    public java.math.BigDecimal getUnit(){
        // Returns the BigDecimal stored for s_unit. After fetchResult this is whatever
        // stringToBigDecimal produced from the column text.
        return (java.math.BigDecimal)getBigDecimal("s_unit");
    }

    /**
     * Set New Value for Field Unit.
     */
    public void setUnit(java.math.BigDecimal newUnit){
        setMember("s_unit", newUnit);
    }

    /**
     * Get Value for Field Avgprice.
     */
    public java.math.BigDecimal getAvgprice(){
        return (java.math.BigDecimal)getBigDecimal("s_avgprice");
    }

    /**
     * Set New Value for Field Avgprice.
     */
    public void setAvgprice(java.math.BigDecimal newAvgprice){
        setMember("s_avgprice", newAvgprice);
    }

    /**
     * Get Value for Field Amt.
     */
    public java.math.BigDecimal getAmt(){
        return (java.math.BigDecimal)getBigDecimal("s_amt");
    }

    /**
     * Set New Value for Field Amt.
     */
    public void setAmt(java.math.BigDecimal newAmt){
        setMember("s_amt", newAmt);
    }

    /**
     * Get Value for Field Otherreferno.
     */
    public String getOtherreferno(){
        return (String)getString("s_otherreferno");
    }

    /**
     * Set New Value for Field Otherreferno.
     */
    public void setOtherreferno(String newOtherreferno){
        setMember("s_otherreferno", newOtherreferno);
    }

    /**
     * Get Value for Field Xcloseflag.
     */
    public String getXcloseflag(){
        return (String)getString("s_xcloseflag");
    }

    /**
     * Set New Value for Field Xcloseflag.
     */
    public void setXcloseflag(String newXcloseflag){
        setMember("s_xcloseflag", newXcloseflag);
    }

    /**
     * Get Value for Field Xdate.
     */
    public java.sql.Date getXdate(){
        return (java.sql.Date)getDate("s_xdate");
    }

    /**
     * Set New Value for Field Xdate.
     */
    public void setXdate(java.sql.Date newXdate){
        setMember("s_xdate", newXdate);
    }

    /**
     * Get Value for Field Contralocation.
     */
    public String getContralocation(){
        return (String)getString("s_contralocation");
    }

    /**
     * Set New Value for Field Contralocation.
     */
    public void setContralocation(String newContralocation){
        setMember("s_contralocation", newContralocation);
    }

    /**
     * Get Value for Field Redeemdate.
     */
    public java.sql.Date getRedeemdate(){
        return (java.sql.Date)getDate("s_redeemdate");
    }

    /**
     * Set New Value for Field Redeemdate.
     */
    public void setRedeemdate(java.sql.Date newRedeemdate){
        setMember("s_redeemdate", newRedeemdate);
    }

    /**
     * Get Value for Field Editdate.
     */
    public java.sql.Date getEditdate(){
        return (java.sql.Date)getDate("s_editdate");
    }

    /**
     * Set New Value for Field Editdate.
     */
    public void setEditdate(java.sql.Date newEditdate){
        setMember("s_editdate", newEditdate);
    }

    /**
     * Get Value for Field Edittime.
     */
    public java.sql.Time getEdittime(){
        // The cast expects a java.sql.Time, which is what fetchResult stores from
        // ResultSet.getTime.
        return (java.sql.Time)getTime("s_edittime");
    }

    /**
     * Set New Value for Field Edittime.
     */
    public void setEdittime(java.sql.Time newEdittime){
        setMember("s_edittime", newEdittime);
    }

    /**
     * Get Value for Field Peditflag.
     */
    public String getPeditflag(){
        return (String)getString("s_peditflag");
    }

    /**
     * Set New Value for Field Peditflag.
     */
    public void setPeditflag(String newPeditflag){
        setMember("s_peditflag", newPeditflag);
    }

    /**
     * Get Value for Field Pconfirmflag.
     */
    public String getPconfirmflag(){
        return (String)getString("s_pconfirmflag");
    }

    /**
     * Set New Value for Field Pconfirmflag.
     */
    public void setPconfirmflag(String newPconfirmflag){
        setMember("s_pconfirmflag", newPconfirmflag);
    }

    /**
     * Get Value for Field Ppostflag.
     */
    public String getPpostflag(){
        return (String)getString("s_ppostflag");
    }

    /**
     * Set New Value for Field Ppostflag.
     */
    public void setPpostflag(String newPpostflag){
        setMember("s_ppostflag", newPpostflag);
    }

    /**
     * Get Value for Field Ppostdate.
     */
    public java.sql.Date getPpostdate(){
        return (java.sql.Date)getDate("s_ppostdate");
    }

    /**
     * Set New Value for Field Ppostdate.
     */
    public void setPpostdate(java.sql.Date newPpostdate){
        setMember("s_ppostdate", newPpostdate);
    }

    /**
     * Get Value for Field Lconfirmflag.
     */
    public String getLconfirmflag(){
        return (String)getString("s_lconfirmflag");
    }

    /**
     * Set New Value for Field Lconfirmflag.
     */
    public void setLconfirmflag(String newLconfirmflag){
        setMember("s_lconfirmflag", newLconfirmflag);
    }

    /**
     * Get Value for Field Lpostflag.
     */
    public String getLpostflag(){
        return (String)getString("s_lpostflag");
    }

    /**
     * Set New Value for Field Lpostflag.
     */
    public void setLpostflag(String newLpostflag){
        setMember("s_lpostflag", newLpostflag);
    }

    /**
     * Get Value for Field Lpostdate.
     */
    public java.sql.Date getLpostdate(){
        return (java.sql.Date)getDate("s_lpostdate");
    }

    /**
     * Set New Value for Field Lpostdate.
     */
    public void setLpostdate(java.sql.Date newLpostdate){
        setMember("s_lpostdate", newLpostdate);
    }

    /**
     * Get Value for Field Printflag.
     */
    public String getPrintflag(){
        return (String)getString("s_printflag");
    }

    /**
     * Set New Value for Field Printflag.
     */
    public void setPrintflag(String newPrintflag){
        setMember("s_printflag", newPrintflag);
    }

    /**
     * Get Value for Field Userbranch.
     */
    public String getUserbranch(){
        return (String)getString("s_userbranch");
    }

    /**
     * Set New Value for Field Userbranch.
     */
    public void setUserbranch(String newUserbranch){
        setMember("s_userbranch", newUserbranch);
    }

    /**
     * Get Value for Field Userid.
     */
    public String getUserid(){
        return (String)getString("s_userid");
    }

    /**
     * Set New Value for Field Userid.
     */
    public void setUserid(String newUserid){
        setMember("s_userid", newUserid);
    }

    /**
     * Get Value for Field Remark.
     */
    public String getRemark(){
        return (String)getString("s_remark");
    }

    /**
     * Set New Value for Field Remark.
     */
    public void setRemark(String newRemark){
        setMember("s_remark", newRemark);
    }

    /**
     * Get Value for Field Remainmethod.
     */
    public String getRemainmethod(){
        return (String)getString("s_remainmethod");
    }

    /**
     * Set New Value for Field Remainmethod.
     */
    public void setRemainmethod(String newRemainmethod){
        setMember("s_remainmethod", newRemainmethod);
    }

    /**
     * Get Value for Field Redeemno.
     */
    public String getRedeemno(){
        return (String)getString("s_redeemno");
    }

    /**
     * Set New Value for Field Redeemno.
     */
    public void setRedeemno(String newRedeemno){
        setMember("s_redeemno", newRedeemno);
    }

    /**
     * Get Value for Field Remainpostunit.
     */
    public java.math.BigDecimal getRemainpostunit(){
        return (java.math.BigDecimal)getBigDecimal("s_remainpostunit");
    }

    /**
     * Set New Value for Field Remainpostunit.
     */
    public void setRemainpostunit(java.math.BigDecimal newRemainpostunit){
        setMember("s_remainpostunit", newRemainpostunit);
    }

    /**
     * Get Value for Field Trxbranch.
     */
    public String getTrxbranch(){
        return (String)getString("s_trxbranch");
    }

    /**
     * Set New Value for Field Trxbranch.
     */
    public void setTrxbranch(String newTrxbranch){
        setMember("s_trxbranch", newTrxbranch);
    }

    /**
     * Get Value for Field Unpaidunit.
     */
    public java.math.BigDecimal getUnpaidunit(){
        return (java.math.BigDecimal)getBigDecimal("s_unpaidunit");
    }

    /**
     * Set New Value for Field Unpaidunit.
     */
    public void setUnpaidunit(java.math.BigDecimal newUnpaidunit){
        setMember("s_unpaidunit", newUnpaidunit);
    }

    /**
     * Get Value for Field Overunit.
     */
    public java.math.BigDecimal getOverunit(){
        return (java.math.BigDecimal)getBigDecimal("s_overunit");
    }

    /**
     * Set New Value for Field Overunit.
     */
    public void setOverunit(java.math.BigDecimal newOverunit){
        setMember("s_overunit", newOverunit);
    }

    /**
     * Get Value for Field Authorizeuser.
     */
    public String getAuthorizeuser(){
        return (String)getString("s_authorizeuser");
    }

    /**
     * Set New Value for Field Authorizeuser.
     */
    public void setAuthorizeuser(String newAuthorizeuser){
        setMember("s_authorizeuser", newAuthorizeuser);
    }

    /**
     * Get Value for Field Confirmuser.
     */
    public String getConfirmuser(){
        return (String)getString("s_confirmuser");
    }

    /**
     * Set New Value for Field Confirmuser.
     */
    public void setConfirmuser(String newConfirmuser){
        setMember("s_confirmuser", newConfirmuser);
    }

    /**
     * Get Value for Field Confirmuserbranch.
     */
    public String getConfirmuserbranch(){
        return (String)getString("s_confirmuserbranch");
    }

    /**
     * Set New Value for Field Confirmuserbranch.
     */
    public void setConfirmuserbranch(String newConfirmuserbranch){
        setMember("s_confirmuserbranch", newConfirmuserbranch);
    }

    /**
     * Get Value for Field Confirmdate.
     */
    public java.sql.Date getConfirmdate(){
        return (java.sql.Date)getDate("s_confirmdate");
    }

    /**
     * Set New Value for Field Confirmdate.
     */
    public void setConfirmdate(java.sql.Date newConfirmdate){
        setMember("s_confirmdate", newConfirmdate);
    }

    /**
     * Get Value for Field Confirmtime.
     */
    public java.sql.Time getConfirmtime(){
        return (java.sql.Time)getTime("s_confirmtime");
    }

    /**
     * Set New Value for Field Confirmtime.
     */
    public void setConfirmtime(java.sql.Time newConfirmtime){
        setMember("s_confirmtime", newConfirmtime);
    }

    /**
     * Get Value for Field Referid.
     */
    public String getReferid(){
        return (String)getString("s_referid");
    }

    /**
     * Set New Value for Field Referid.
     */
    public void setReferid(String newReferid){
        // Like every setter here, this replaces the stored value with no validation of length or
        // format, even though the schema declares the column as CHAR.
        setMember("s_referid", newReferid);
    }

    /**
     * Copies one result-set row into the bean. The caller must have positioned the cursor on a
     * row, and every column named below must be present in the query, or the driver throws
     * SQLException.
     */
    public void fetchResult(java.sql.ResultSet rs) throws SQLException{
        // The superclass reads its own part of the row first. The setters below then overwrite any
        // of these fields it may also have set.
        super.fetchResult(rs);
        // Columns are read by label, not by position, so the SELECT column order does not need to
        // match the schema order.
        setTxtype(rs.getString("s_txtype"));
        setGenflag(rs.getString("s_genflag"));
        setReftype(rs.getString("s_reftype"));
        setRefdate(rs.getDate("s_refdate"));
        setRefno(rs.getString("s_refno"));
        setSharecode(rs.getString("s_sharecode"));
        setPurpose(rs.getString("s_purpose"));
        setCusttype(rs.getString("s_custtype"));
        setCustacct(rs.getString("s_custacct"));
        setCustcode(rs.getString("s_custcode"));
        setAccount(rs.getString("s_account"));
        setDmatchflag(rs.getString("s_dmatchflag"));
        setEffdate(rs.getDate("s_effdate"));
        // Decimal columns are read as text and converted with stringToBigDecimal instead of
        // ResultSet.getBigDecimal. A SQL NULL arrives here as a null string, and the result
        // depends on how stringToBigDecimal treats null.
        setUnit(stringToBigDecimal(rs.getString("s_unit")));
        setAvgprice(stringToBigDecimal(rs.getString("s_avgprice")));
        setAmt(stringToBigDecimal(rs.getString("s_amt")));
        setOtherreferno(rs.getString("s_otherreferno"));
        setXcloseflag(rs.getString("s_xcloseflag"));
        setXdate(rs.getDate("s_xdate"));
        setContralocation(rs.getString("s_contralocation"));
        setRedeemdate(rs.getDate("s_redeemdate"));
        setEditdate(rs.getDate("s_editdate"));
        // getTime returns only the time portion of the column, which is why the edit date is read
        // separately just above.
        setEdittime(rs.getTime("s_edittime"));
        setPeditflag(rs.getString("s_peditflag"));
        setPconfirmflag(rs.getString("s_pconfirmflag"));
        setPpostflag(rs.getString("s_ppostflag"));
        setPpostdate(rs.getDate("s_ppostdate"));
        setLconfirmflag(rs.getString("s_lconfirmflag"));
        setLpostflag(rs.getString("s_lpostflag"));
        setLpostdate(rs.getDate("s_lpostdate"));
        setPrintflag(rs.getString("s_printflag"));
        setUserbranch(rs.getString("s_userbranch"));
        setUserid(rs.getString("s_userid"));
        setRemark(rs.getString("s_remark"));
        setRemainmethod(rs.getString("s_remainmethod"));
        setRedeemno(rs.getString("s_redeemno"));
        // s_remainpostunit goes through the same string-to-decimal path as s_unit, so all six
        // DECIMAL fields are converted the same way.
        setRemainpostunit(stringToBigDecimal(rs.getString("s_remainpostunit")));
        setTrxbranch(rs.getString("s_trxbranch"));
        // s_unpaidunit and s_overunit are likewise read as text and then converted.
        setUnpaidunit(stringToBigDecimal(rs.getString("s_unpaidunit")));
        setOverunit(stringToBigDecimal(rs.getString("s_overunit")));
        setAuthorizeuser(rs.getString("s_authorizeuser"));
        setConfirmuser(rs.getString("s_confirmuser"));
        setConfirmuserbranch(rs.getString("s_confirmuserbranch"));
        setConfirmdate(rs.getDate("s_confirmdate"));
        setConfirmtime(rs.getTime("s_confirmtime"));
        setReferid(rs.getString("s_referid"));
        setInflag(rs.getString("s_inflag"));
        setContraflag(rs.getString("s_contraflag"));
        setBranchcode(rs.getString("s_branchcode"));
    }

    /**
     * Binds every field to the statement by parameter name. The statement may use all or only some
     * of these names, depending on the query it was built from.
     */
    protected void assignParameters(com.fs.bean.misc.ExecuteStatement sql) throws Exception{
        // With no statement there is nothing to bind, so the method returns without touching any
        // field.
        if (sql == null)return;
        // Values come from the getters, so an unset field binds as whatever that getter returns,
        // possibly null.
        sql.setParameter("s_txtype", getTxtype());
        sql.setParameter("s_genflag", getGenflag());
        sql.setParameter("s_reftype", getReftype());
        sql.setParameter("s_refdate", getRefdate());
        sql.setParameter("s_refno", getRefno());
        sql.setParameter("s_sharecode", getSharecode());
        sql.setParameter("s_purpose", getPurpose());
        sql.setParameter("s_custtype", getCusttype());
        sql.setParameter("s_custacct", getCustacct());
        sql.setParameter("s_custcode", getCustcode());
        sql.setParameter("s_account", getAccount());
        sql.setParameter("s_dmatchflag", getDmatchflag());
        sql.setParameter("s_effdate", getEffdate());
        // BigDecimal values are bound unchanged, keeping the exact scale read from or set on the
        // bean.
        sql.setParameter("s_unit", getUnit());
        sql.setParameter("s_avgprice", getAvgprice());
        sql.setParameter("s_amt", getAmt());
        sql.setParameter("s_otherreferno", getOtherreferno());
        sql.setParameter("s_xcloseflag", getXcloseflag());
        sql.setParameter("s_xdate", getXdate());
        sql.setParameter("s_contralocation", getContralocation());
        sql.setParameter("s_redeemdate", getRedeemdate());
        sql.setParameter("s_editdate", getEditdate());
        // Date and time are bound as two separate parameters, matching how they are stored.
        sql.setParameter("s_edittime", getEdittime());
        sql.setParameter("s_peditflag", getPeditflag());
        sql.setParameter("s_pconfirmflag", getPconfirmflag());
        sql.setParameter("s_ppostflag", getPpostflag());
        sql.setParameter("s_ppostdate", getPpostdate());
        sql.setParameter("s_lconfirmflag", getLconfirmflag());
        sql.setParameter("s_lpostflag", getLpostflag());
        sql.setParameter("s_lpostdate", getLpostdate());
        sql.setParameter("s_printflag", getPrintflag());
        sql.setParameter("s_userbranch", getUserbranch());
        sql.setParameter("s_userid", getUserid());
        sql.setParameter("s_remark", getRemark());
        sql.setParameter("s_remainmethod", getRemainmethod());
        sql.setParameter("s_redeemno", getRedeemno());
        sql.setParameter("s_remainpostunit", getRemainpostunit());
        sql.setParameter("s_trxbranch", getTrxbranch());
        sql.setParameter("s_unpaidunit", getUnpaidunit());
        sql.setParameter("s_overunit", getOverunit());
        sql.setParameter("s_authorizeuser", getAuthorizeuser());
        sql.setParameter("s_confirmuser", getConfirmuser());
        sql.setParameter("s_confirmuserbranch", getConfirmuserbranch());
        sql.setParameter("s_confirmdate", getConfirmdate());
        sql.setParameter("s_confirmtime", getConfirmtime());
        sql.setParameter("s_referid", getReferid());
        sql.setParameter("s_inflag", getInflag());
        sql.setParameter("s_contraflag", getContraflag());
        sql.setParameter("s_branchcode", getBranchcode());
    }


}
