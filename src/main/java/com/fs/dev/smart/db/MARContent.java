/*
 * Maps one row of the MAR table onto a bean whose values live in the inherited BeanTable under
 * string column keys. initialize registers the columns with their JDBC types, and typed getters
 * and setters wrap those keys. fetchResult fills the bean from a ResultSet row, converting the two
 * DECIMAL columns from text through the inherited stringToBigDecimal. insert builds the inherited
 * insert statement, binds every member through assignParameters and executes it. Each key string
 * must match exactly across schema, accessors, fetch and bind, since lookups are by name.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

public class MARContent extends BeanTable {

    /**
     * Runs the inherited initialize first, then sets the table name and registers all 38 columns,
     * and only then calls applyDefault.
     */
    protected void initialize() 
    {
        super.initialize();
        setTable("MAR");
        
        // Each JDBC type here pairs with its accessor's Java type: CHAR and VARCHAR map to String,
        // DATE to java.sql.Date, SMALLINT to int and DECIMAL to java.math.BigDecimal. Changing one
        // side alone leaves schema, accessors, fetch and bind out of step.
        addSchema("s_rpreftype", java.sql.Types.CHAR);
        addSchema("s_rprefdate", java.sql.Types.DATE);
        addSchema("s_rprefno", java.sql.Types.CHAR);
        addSchema("s_cdreftype", java.sql.Types.CHAR);
        addSchema("s_cdrefdate", java.sql.Types.DATE);
        addSchema("s_cdrefno", java.sql.Types.CHAR);
        // SMALLINT in the schema but handled as a Java int by its accessors, fetch and bind.
        addSchema("s_cdseqno", java.sql.Types.SMALLINT);
        addSchema("s_transtype1", java.sql.Types.CHAR);
        addSchema("s_transtype2", java.sql.Types.CHAR);
        addSchema("s_custtype", java.sql.Types.CHAR);
        addSchema("s_custacct", java.sql.Types.CHAR);
        addSchema("s_custcode", java.sql.Types.CHAR);
        addSchema("s_account", java.sql.Types.CHAR);
        addSchema("s_bankaccname", java.sql.Types.VARCHAR);
        addSchema("s_paytype", java.sql.Types.CHAR);
        addSchema("s_oldpaytype", java.sql.Types.CHAR);
        addSchema("s_transactionno", java.sql.Types.CHAR);
        addSchema("s_settledate", java.sql.Types.DATE);
        addSchema("s_crosstype", java.sql.Types.CHAR);
        // The only two DECIMAL columns; they are carried as BigDecimal so amounts keep their exact
        // scale instead of passing through a binary floating-point type.
        addSchema("s_amt", java.sql.Types.DECIMAL);
        addSchema("s_adjamt", java.sql.Types.DECIMAL);
        addSchema("s_status", java.sql.Types.CHAR);
        addSchema("s_postdate", java.sql.Types.DATE);
        addSchema("s_printdate", java.sql.Types.DATE);
        addSchema("s_holdflag", java.sql.Types.CHAR);
        addSchema("s_receivedate", java.sql.Types.DATE);
        // From here on, two parallel groups of bank columns, s_bbank and s_cbank, each hold a
        // code, a branch code and an account number under separate keys. s_clearbankcode stands
        // apart from both groups.
        addSchema("s_clearbankcode", java.sql.Types.CHAR);
        addSchema("s_bbankcode", java.sql.Types.CHAR);
        addSchema("s_bbankbranchcode", java.sql.Types.CHAR);
        addSchema("s_bbankaccno", java.sql.Types.CHAR);
        addSchema("s_cbankcode", java.sql.Types.CHAR);
        addSchema("s_cbankbranchcode", java.sql.Types.CHAR);
        addSchema("s_cbankaccno", java.sql.Types.CHAR);
        addSchema("s_trxbranch", java.sql.Types.CHAR);
        addSchema("s_trxmktid", java.sql.Types.CHAR);
        addSchema("s_trxsettleid", java.sql.Types.CHAR);
        addSchema("s_trxteamid", java.sql.Types.CHAR);
        addSchema("s_remark", java.sql.Types.VARCHAR);

        // Called after every column above is registered, so a column added below this call would
        // be registered after it ran.
        applyDefault();
    }

    public String getRpreftype() 
    {
        return (String)getString("s_rpreftype");
    }
    public void setRpreftype(String newRpreftype) 
    {
        setMember("s_rpreftype", newRpreftype);
    }

    public java.sql.Date getRprefdate() 
    {
        return (java.sql.Date)getDate("s_rprefdate");
    }
    public void setRprefdate(java.sql.Date newRprefdate) 
    {
        setMember("s_rprefdate", newRprefdate);
    }

    public String getRprefno() 
    {
        return (String)getString("s_rprefno");
    }
    public void setRprefno(String newRprefno) 
    {
        setMember("s_rprefno", newRprefno);
    }

    public String getCdreftype() 
    {
        return (String)getString("s_cdreftype");
    }
    public void setCdreftype(String newCdreftype) 
    {
        setMember("s_cdreftype", newCdreftype);
    }

    public java.sql.Date getCdrefdate() 
    {
        return (java.sql.Date)getDate("s_cdrefdate");
    }
    public void setCdrefdate(java.sql.Date newCdrefdate) 
    {
        setMember("s_cdrefdate", newCdrefdate);
    }

    public String getCdrefno() 
    {
        return (String)getString("s_cdrefno");
    }
    public void setCdrefno(String newCdrefno) 
    {
        setMember("s_cdrefno", newCdrefno);
    }

    /**
     * Returns a primitive int, so a missing value cannot be told apart from 0 through this getter.
     */
    public int getCdseqno() 
    {
        return (int)getInt("s_cdseqno");
    }
    public void setCdseqno(int newCdseqno) 
    {
        setMember("s_cdseqno", newCdseqno);
    }

    public String getTranstype1() 
    {
        return (String)getString("s_transtype1");
    }
    public void setTranstype1(String newTranstype1) 
    {
        setMember("s_transtype1", newTranstype1);
    }

    public String getTranstype2() 
    {
        return (String)getString("s_transtype2");
    }
    public void setTranstype2(String newTranstype2) 
    {
        setMember("s_transtype2", newTranstype2);
    }

    public String getCusttype() 
    {
        return (String)getString("s_custtype");
    }
    public void setCusttype(String newCusttype) 
    {
        setMember("s_custtype", newCusttype);
    }

    public String getCustacct() 
    {
        return (String)getString("s_custacct");
    }
    public void setCustacct(String newCustacct) 
    {
        setMember("s_custacct", newCustacct);
    }

    public String getCustcode() 
    {
        return (String)getString("s_custcode");
    }
    public void setCustcode(String newCustcode) 
    {
        setMember("s_custcode", newCustcode);
    }

    public String getAccount() 
    {
        return (String)getString("s_account");
    }
    public void setAccount(String newAccount) 
    {
        setMember("s_account", newAccount);
    }

    public String getBankaccname() 
    {
        return (String)getString("s_bankaccname");
    }
    public void setBankaccname(String newBankaccname) 
    {
        setMember("s_bankaccname", newBankaccname);
    }

    public String getPaytype() 
    {
        return (String)getString("s_paytype");
    }
    public void setPaytype(String newPaytype) 
    {
        setMember("s_paytype", newPaytype);
    }

    public String getOldpaytype() 
    {
        return (String)getString("s_oldpaytype");
    }
    public void setOldpaytype(String newOldpaytype) 
    {
        setMember("s_oldpaytype", newOldpaytype);
    }

    public String getTransactionno() 
    {
        return (String)getString("s_transactionno");
    }
    public void setTransactionno(String newTransactionno) 
    {
        setMember("s_transactionno", newTransactionno);
    }

    public java.sql.Date getSettledate() 
    {
        return (java.sql.Date)getDate("s_settledate");
    }
    public void setSettledate(java.sql.Date newSettledate) 
    {
        setMember("s_settledate", newSettledate);
    }

    public String getCrosstype() 
    {
        return (String)getString("s_crosstype");
    }
    public void setCrosstype(String newCrosstype) 
    {
        setMember("s_crosstype", newCrosstype);
    }

    /**
     * Returns whatever BigDecimal is held under s_amt. After fetchResult, that is the result of
     * stringToBigDecimal on the column text.
     */
    public java.math.BigDecimal getAmt() 
    {
        return (java.math.BigDecimal)getBigDecimal("s_amt");
    }
    public void setAmt(java.math.BigDecimal newAmt) 
    {
        setMember("s_amt", newAmt);
    }

    /**
     * Kept under its own key beside s_amt. Nothing in this class combines the two amounts.
     */
    public java.math.BigDecimal getAdjamt() 
    {
        return (java.math.BigDecimal)getBigDecimal("s_adjamt");
    }
    public void setAdjamt(java.math.BigDecimal newAdjamt) 
    {
        setMember("s_adjamt", newAdjamt);
    }

    public String getStatus() 
    {
        return (String)getString("s_status");
    }
    public void setStatus(String newStatus) 
    {
        setMember("s_status", newStatus);
    }

    public java.sql.Date getPostdate() 
    {
        return (java.sql.Date)getDate("s_postdate");
    }
    public void setPostdate(java.sql.Date newPostdate) 
    {
        setMember("s_postdate", newPostdate);
    }

    public java.sql.Date getPrintdate() 
    {
        return (java.sql.Date)getDate("s_printdate");
    }
    public void setPrintdate(java.sql.Date newPrintdate) 
    {
        setMember("s_printdate", newPrintdate);
    }

    public String getHoldflag() 
    {
        return (String)getString("s_holdflag");
    }
    public void setHoldflag(String newHoldflag) 
    {
        setMember("s_holdflag", newHoldflag);
    }

    public java.sql.Date getReceivedate() 
    {
        return (java.sql.Date)getDate("s_receivedate");
    }
    public void setReceivedate(java.sql.Date newReceivedate) 
    {
        setMember("s_receivedate", newReceivedate);
    }

    public String getClearbankcode() 
    {
        return (String)getString("s_clearbankcode");
    }
    public void setClearbankcode(String newClearbankcode) 
    {
        setMember("s_clearbankcode", newClearbankcode);
    }

    /**
     * Part of the s_bbank group: code, then branch code, then account number.
     */
    public String getBbankcode() 
    {
        return (String)getString("s_bbankcode");
    }
    public void setBbankcode(String newBbankcode) 
    {
        setMember("s_bbankcode", newBbankcode);
    }

    public String getBbankbranchcode() 
    {
        return (String)getString("s_bbankbranchcode");
    }
    public void setBbankbranchcode(String newBbankbranchcode) 
    {
        setMember("s_bbankbranchcode", newBbankbranchcode);
    }

    public String getBbankaccno() 
    {
        return (String)getString("s_bbankaccno");
    }
    public void setBbankaccno(String newBbankaccno) 
    {
        setMember("s_bbankaccno", newBbankaccno);
    }

    /**
     * Part of the s_cbank group, laid out the same way as the s_bbank group above.
     */
    public String getCbankcode() 
    {
        return (String)getString("s_cbankcode");
    }
    public void setCbankcode(String newCbankcode) 
    {
        setMember("s_cbankcode", newCbankcode);
    }

    public String getCbankbranchcode() 
    {
        return (String)getString("s_cbankbranchcode");
    }
    public void setCbankbranchcode(String newCbankbranchcode) 
    {
        setMember("s_cbankbranchcode", newCbankbranchcode);
    }

    public String getCbankaccno() 
    {
        return (String)getString("s_cbankaccno");
    }
    public void setCbankaccno(String newCbankaccno) 
    {
        setMember("s_cbankaccno", newCbankaccno);
    }

    public String getTrxbranch() 
    {
        return (String)getString("s_trxbranch");
    }
    public void setTrxbranch(String newTrxbranch) 
    {
        setMember("s_trxbranch", newTrxbranch);
    }

    public String getTrxmktid() 
    {
        return (String)getString("s_trxmktid");
    }
    public void setTrxmktid(String newTrxmktid) 
    {
        setMember("s_trxmktid", newTrxmktid);
    }

    public String getTrxsettleid() 
    {
        return (String)getString("s_trxsettleid");
    }
    public void setTrxsettleid(String newTrxsettleid) 
    {
        setMember("s_trxsettleid", newTrxsettleid);
    }

    public String getTrxteamid() 
    {
        return (String)getString("s_trxteamid");
    }
    public void setTrxteamid(String newTrxteamid) 
    {
        setMember("s_trxteamid", newTrxteamid);
    }

    /**
     * The only VARCHAR columns are s_bankaccname and this one; the other text columns are CHAR.
     */
    public String getRemark() 
    {
        return (String)getString("s_remark");
    }
    public void setRemark(String newRemark) 
    {
        setMember("s_remark", newRemark);
    }

    /**
     * Calls the inherited fetchResult first, then overwrites every column from the current row of
     * rs by its label. rs must already be positioned on a row, and a label missing from the query
     * makes the JDBC driver throw SQLException. NULL CHAR, VARCHAR and DATE columns arrive as
     * null.
     */
    public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException 
    {
        super.fetchResult(rs);
        
       setRpreftype(rs.getString("s_rpreftype"));
       setRprefdate(rs.getDate("s_rprefdate"));
       setRprefno(rs.getString("s_rprefno"));
       setCdreftype(rs.getString("s_cdreftype"));
       setCdrefdate(rs.getDate("s_cdrefdate"));
       setCdrefno(rs.getString("s_cdrefno"));
       // rs.getInt returns 0 for SQL NULL. For example, a row with NULL s_cdseqno stores 0, and a
       // later insert binds 0 rather than NULL.
       setCdseqno(rs.getInt("s_cdseqno"));
       setTranstype1(rs.getString("s_transtype1"));
       setTranstype2(rs.getString("s_transtype2"));
       setCusttype(rs.getString("s_custtype"));
       setCustacct(rs.getString("s_custacct"));
       setCustcode(rs.getString("s_custcode"));
       setAccount(rs.getString("s_account"));
       setBankaccname(rs.getString("s_bankaccname"));
       setPaytype(rs.getString("s_paytype"));
       setOldpaytype(rs.getString("s_oldpaytype"));
       setTransactionno(rs.getString("s_transactionno"));
       setSettledate(rs.getDate("s_settledate"));
       setCrosstype(rs.getString("s_crosstype"));
       // Both amount columns are read as text with rs.getString and then turned into BigDecimal by
       // the inherited stringToBigDecimal, not by rs.getBigDecimal. Any change to how amounts are
       // parsed happens in that helper.
       setAmt(stringToBigDecimal(rs.getString("s_amt")));
       setAdjamt(stringToBigDecimal(rs.getString("s_adjamt")));
       setStatus(rs.getString("s_status"));
       setPostdate(rs.getDate("s_postdate"));
       setPrintdate(rs.getDate("s_printdate"));
       setHoldflag(rs.getString("s_holdflag"));
       setReceivedate(rs.getDate("s_receivedate"));
       setClearbankcode(rs.getString("s_clearbankcode"));
       setBbankcode(rs.getString("s_bbankcode"));
       setBbankbranchcode(rs.getString("s_bbankbranchcode"));
       setBbankaccno(rs.getString("s_bbankaccno"));
       setCbankcode(rs.getString("s_cbankcode"));
       setCbankbranchcode(rs.getString("s_cbankbranchcode"));
       setCbankaccno(rs.getString("s_cbankaccno"));
       setTrxbranch(rs.getString("s_trxbranch"));
       setTrxmktid(rs.getString("s_trxmktid"));
       setTrxsettleid(rs.getString("s_trxsettleid"));
       setTrxteamid(rs.getString("s_trxteamid"));
       setRemark(rs.getString("s_remark"));
    }
 
    /**
     * Binds each of the 38 members to a parameter named after its column key, reading through the
     * getters so the current values are used. A null statement returns immediately with nothing
     * bound.
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception
    {
        if (sql == null) return;

        sql.setParameter("s_rpreftype", this.getRpreftype());
        sql.setParameter("s_rprefdate", this.getRprefdate());
        sql.setParameter("s_rprefno", this.getRprefno());
        sql.setParameter("s_cdreftype", this.getCdreftype());
        sql.setParameter("s_cdrefdate", this.getCdrefdate());
        sql.setParameter("s_cdrefno", this.getCdrefno());
        // Bound from the int getter, so this parameter always receives a number and never null.
        sql.setParameter("s_cdseqno", this.getCdseqno());
        sql.setParameter("s_transtype1", this.getTranstype1());
        sql.setParameter("s_transtype2", this.getTranstype2());
        sql.setParameter("s_custtype", this.getCusttype());
        sql.setParameter("s_custacct", this.getCustacct());
        sql.setParameter("s_custcode", this.getCustcode());
        sql.setParameter("s_account", this.getAccount());
        sql.setParameter("s_bankaccname", this.getBankaccname());
        sql.setParameter("s_paytype", this.getPaytype());
        sql.setParameter("s_oldpaytype", this.getOldpaytype());
        sql.setParameter("s_transactionno", this.getTransactionno());
        sql.setParameter("s_settledate", this.getSettledate());
        sql.setParameter("s_crosstype", this.getCrosstype());
        // Amounts are passed as the BigDecimal held by the bean, with no conversion at this step.
        sql.setParameter("s_amt", this.getAmt());
        sql.setParameter("s_adjamt", this.getAdjamt());
        sql.setParameter("s_status", this.getStatus());
        sql.setParameter("s_postdate", this.getPostdate());
        sql.setParameter("s_printdate", this.getPrintdate());
        sql.setParameter("s_holdflag", this.getHoldflag());
        sql.setParameter("s_receivedate", this.getReceivedate());
        sql.setParameter("s_clearbankcode", this.getClearbankcode());
        sql.setParameter("s_bbankcode", this.getBbankcode());
        sql.setParameter("s_bbankbranchcode", this.getBbankbranchcode());
        sql.setParameter("s_bbankaccno", this.getBbankaccno());
        sql.setParameter("s_cbankcode", this.getCbankcode());
        sql.setParameter("s_cbankbranchcode", this.getCbankbranchcode());
        sql.setParameter("s_cbankaccno", this.getCbankaccno());
        sql.setParameter("s_trxbranch", this.getTrxbranch());
        sql.setParameter("s_trxmktid", this.getTrxmktid());
        sql.setParameter("s_trxsettleid", this.getTrxsettleid());
        sql.setParameter("s_trxteamid", this.getTrxteamid());
        sql.setParameter("s_remark", this.getRemark());
    }

    /**
     * Obtains the inherited insert statement for conn, binds all 38 members, then executes it and
     * returns the count that executeUpdate reports. Binding must happen after creation and before
     * execution, and any exception from these steps propagates to the caller.
     */
    public int insert(java.sql.Connection conn) throws Exception
    {
        ExecuteStatement sql = createQueryForInsert(conn);
        assignParameters(sql);

        return sql.executeUpdate(conn);
    } 
}
