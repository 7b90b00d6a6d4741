/*
 * Maps one row of the JCQ table onto a bean and moves it between the database, other beans and SQL
 * statements. initialize registers 45 columns with their SQL types, and every accessor, the
 * ResultSet reads in fetchResult and the parameter names in assignParameters use those same column
 * names as keys into the inherited member storage, so a column renamed in one place must be
 * renamed in all of them. Values arrive through obtain (from another schema bean), fetchResult
 * (from a query row) or the setters. They leave through assignParameters, which insert uses to
 * bind an insert statement. collect turns every row of a query into a new child JCQContent held by
 * this bean.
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

/**
 * A table bean whose column values live in the storage inherited from BeanTable, so the typed
 * getters and setters below read and write that storage by column name rather than through Java
 * fields.
 */
public class JCQContent extends BeanTable {
    public JCQContent() {
        super();
    }

    private FsUtility   knutil = new FsUtility();
    private BeanFormat  format = new BeanFormat();

    /**
     * Runs the parent setup before naming the table and registering columns, so the table name and
     * schema are added on top of whatever the parent prepared. The schema order here sets column
     * order only as far as the parent uses registration order; lookups elsewhere are all by name.
     */
    protected void      initialize() { 
        super.initialize();
        setTable("JCQ");
        // Each addSchema pairs a column name with its java.sql.Types code; the type chosen here
        // matches the accessor below (CHAR to String, DATE to java.sql.Date, SMALLINT to int,
        // DECIMAL to BigDecimal, TIMESTAMP to Timestamp) and the conversion picked in obtain.
        addSchema("rpreftype"   , Types.CHAR);
        addSchema("rprefdate"   , Types.DATE);
        addSchema("rprefno"     , Types.CHAR);
        addSchema("payinreftype", Types.CHAR);
        addSchema("payinrefdate", Types.DATE);
        addSchema("payinrefno"  , Types.CHAR);
        addSchema("rrreftype"   , Types.CHAR);
        addSchema("rrrefdate"   , Types.DATE);
        addSchema("rrrefno"     , Types.CHAR);
        addSchema("paytype"     , Types.CHAR);
        addSchema("bankcode"    , Types.CHAR);
        addSchema("bankbranchcode", Types.CHAR);
        addSchema("cheqno"      , Types.CHAR);
        addSchema("locationflag", Types.CHAR);
        addSchema("custtype"    , Types.CHAR);
        addSchema("custacct"    , Types.CHAR);
        addSchema("custcode"    , Types.CHAR);
        addSchema("account"     , Types.CHAR);
        addSchema("cheqdate"    , Types.DATE);
        addSchema("effdate"     , Types.DATE);
        addSchema("clearingdate", Types.DATE);
        addSchema("returndate"  , Types.DATE);
        addSchema("retrycur"    , Types.SMALLINT);
        addSchema("cheqamt"     , Types.DECIMAL);
        addSchema("useamt"      , Types.DECIMAL);
        addSchema("clearbankcode", Types.CHAR);
        addSchema("postflag"    , Types.CHAR);
        addSchema("postdate"    , Types.DATE);
        addSchema("cheqstatus"  , Types.CHAR);
        addSchema("cheqcond"    , Types.CHAR);
        addSchema("xconfirmdate", Types.DATE);
        addSchema("sxrdate"     , Types.DATE);
        addSchema("sxrsharecode", Types.CHAR);
        addSchema("cdreftype"   , Types.CHAR);
        addSchema("cdrefdate"   , Types.DATE);
        addSchema("cdrefno"     , Types.CHAR);
        addSchema("userid"      , Types.CHAR);
        addSchema("userbranch"  , Types.CHAR);
        addSchema("editdate"    , Types.DATE);
        addSchema("edittime"    , Types.TIMESTAMP);
        addSchema("delflag"     , Types.CHAR);
        addSchema("trxbranch"   , Types.CHAR);
        addSchema("trxmktid"    , Types.CHAR);
        addSchema("trxsettleid" , Types.CHAR);
        addSchema("trxteamid"   , Types.CHAR);
        // Defaults are applied only after every column has been added, so the setters called by
        // initValues target columns that already exist in the schema.
        initValues();
    }
    /**
     * Gives the two numeric counters a starting value of zero (retrycur as int 0, useamt as
     * BigDecimal 0), so a fresh bean binds zeros rather than unset values for these columns; every
     * other column starts with whatever the parent leaves.
     */
    protected void      initValues() {
        setRetrycur(0);
        setUseamt(new BigDecimal(0));
    }
    /**
     * Appends a line for this class to the parent's version text; concatenating the Class object
     * yields "class com.fs.dev.smart.db.JCQContent=$Revision$" followed by a newline.
     */
    public String       fetchVersion() {
        return super.fetchVersion()
            + JCQContent.class + "=$Revision$\n";
    }

    /**
     * Each getter and setter pair reads or writes the member stored under the column key, so the
     * key string must match the name given to addSchema in initialize.
     */
    public String       getRpreftype() { return getString("rpreftype");  }
    public void         setRpreftype(String newRpreftype) { setMember("rpreftype",newRpreftype);    }
    
    public Date         getRprefdate() { return getDate("rprefdate");  }
    public void         setRprefdate(Date newRprefdate) { setMember("rprefdate",newRprefdate);    }
    
    public String       getRprefno() { return getString("rprefno");  }
    public void         setRprefno(String newRprefno) { setMember("rprefno",newRprefno);    }
    
    public String       getPayinreftype() { return getString("payinreftype");  }
    public void         setPayinreftype(String newPayinreftype) { setMember("payinreftype",newPayinreftype);    }
    
    public Date         getPayinrefdate() { return getDate("payinrefdate");  }
    public void         setPayinrefdate(Date newPayinrefdate) { setMember("payinrefdate",newPayinrefdate);    }
    
    public String       getPayinrefno() { return getString("payinrefno");  }
    public void         setPayinrefno(String newPayinrefno) { setMember("payinrefno",newPayinrefno);    }
    
    public String       getRrreftype() { return getString("rrreftype");  }
    public void         setRrreftype(String newRrreftype) { setMember("rrreftype",newRrreftype);    }
    
    public Date         getRrrefdate() { return getDate("rrrefdate");  }
    public void         setRrrefdate(Date newRrrefdate) { setMember("rrrefdate",newRrrefdate);    }
    
    public String       getRrrefno() { return getString("rrrefno");  }
    public void         setRrrefno(String newRrrefno) { setMember("rrrefno",newRrrefno);    }
    
    public String       getPaytype() { return getString("paytype");  }
    public void         setPaytype(String newPaytype) { setMember("paytype",newPaytype);    }
    
    public String       getBankcode() { return getString("bankcode");  }
    public void         setBankcode(String newBankcode) { setMember("bankcode",newBankcode);    }
    
    public String       getBankbranchcode() { return getString("bankbranchcode");  }
    public void         setBankbranchcode(String newBankbranchcode) { setMember("bankbranchcode",newBankbranchcode);    }
    
    public String       getCheqno() { return getString("cheqno");  }
    public void         setCheqno(String newCheqno) { setMember("cheqno",newCheqno);    }
    
    public String       getLocationflag() { return getString("locationflag");  }
    public void         setLocationflag(String newLocationflag) { setMember("locationflag",newLocationflag);    }
    
    public String       getCusttype() { return getString("custtype");  }
    public void         setCusttype(String newCusttype) { setMember("custtype",newCusttype);    }
    
    public String       getCustacct() { return getString("custacct");  }
    public void         setCustacct(String newCustacct) { setMember("custacct",newCustacct);    }
    
    public String       getCustcode() { return getString("custcode");  }
    public void         setCustcode(String newCustcode) { setMember("custcode",newCustcode);    }
    
    public String       getAccount() { return getString("account");  }
    public void         setAccount(String newAccount) { setMember("account",newAccount);    }
    
    public Date         getCheqdate() { return getDate("cheqdate");  }
    public void         setCheqdate(Date newCheqdate) { setMember("cheqdate",newCheqdate);    }
    
    public Date         getEffdate() { return getDate("effdate");  }
    public void         setEffdate(Date newEffdate) { setMember("effdate",newEffdate);    }
    
    public Date         getClearingdate() { return getDate("clearingdate");  }
    public void         setClearingdate(Date newClearingdate) { setMember("clearingdate",newClearingdate);    }
    
    public Date         getReturndate() { return getDate("returndate");  }
    public void         setReturndate(Date newReturndate) { setMember("returndate",newReturndate);    }
    
    /**
     * retrycur is read through getInt, so callers get a primitive int and cannot tell an unset
     * value from zero here.
     */
    public int          getRetrycur() { return getInt("retrycur");  }
    public void         setRetrycur(int newRetrycur) { setMember("retrycur",newRetrycur);    }
    
    /**
     * The two amounts are carried as BigDecimal so decimal values keep their exact scale rather
     * than passing through floating point.
     */
    public BigDecimal   getCheqamt() { return getBigDecimal("cheqamt");  }
    public void         setCheqamt(BigDecimal newCheqamt) { setMember("cheqamt",newCheqamt);    }
    
    public BigDecimal   getUseamt() { return getBigDecimal("useamt");  }
    public void         setUseamt(BigDecimal newUseamt) { setMember("useamt",newUseamt);    }
    
    public String       getClearbankcode() { return getString("clearbankcode");  }
    public void         setClearbankcode(String newClearbankcode) { setMember("clearbankcode",newClearbankcode);    }
    
    public String       getPostflag() { return getString("postflag");  }
    public void         setPostflag(String newPostflag) { setMember("postflag",newPostflag);    }
    
    public Date         getPostdate() { return getDate("postdate");  }
    public void         setPostdate(Date newPostdate) { setMember("postdate",newPostdate);    }
    
    public String       getCheqstatus() { return getString("cheqstatus");  }
    public void         setCheqstatus(String newCheqstatus) { setMember("cheqstatus",newCheqstatus);    }
    
    public String       getCheqcond() { return getString("cheqcond");  }
    public void         setCheqcond(String newCheqcond) { setMember("cheqcond",newCheqcond);    }
    
    public Date         getXconfirmdate() { return getDate("xconfirmdate");  }
    public void         setXconfirmdate(Date newXconfirmdate) { setMember("xconfirmdate",newXconfirmdate);    }
    
    public Date         getSxrdate() { return getDate("sxrdate");  }
    public void         setSxrdate(Date newSxrdate) { setMember("sxrdate",newSxrdate);    }
    
    public String       getSxrsharecode() { return getString("sxrsharecode");  }
    public void         setSxrsharecode(String newSxrsharecode) { setMember("sxrsharecode",newSxrsharecode);    }
    
    public String       getCdreftype() { return getString("cdreftype");  }
    public void         setCdreftype(String newCdreftype) { setMember("cdreftype",newCdreftype);    }
    
    public Date         getCdrefdate() { return getDate("cdrefdate");  }
    public void         setCdrefdate(Date newCdrefdate) { setMember("cdrefdate",newCdrefdate);    }
    
    public String       getCdrefno() { return getString("cdrefno");  }
    public void         setCdrefno(String newCdrefno) { setMember("cdrefno",newCdrefno);    }
    
    public String       getUserid() { return getString("userid");  }
    public void         setUserid(String newUserid) { setMember("userid",newUserid);    }
    
    public String       getUserbranch() { return getString("userbranch");  }
    public void         setUserbranch(String newUserbranch) { setMember("userbranch",newUserbranch);    }
    
    public Date         getEditdate() { return getDate("editdate");  }
    public void         setEditdate(Date newEditdate) { setMember("editdate",newEditdate);    }
    
    /**
     * edittime is the only TIMESTAMP column and keeps the time of day; editdate beside it is a
     * DATE.
     */
    public Timestamp    getEdittime() { return getTimestamp("edittime");  }
    public void         setEdittime(Timestamp newEdittime) { setMember("edittime",newEdittime);    }
    
    public String       getDelflag() { return getString("delflag");  }
    public void         setDelflag(String newDelflag) { setMember("delflag",newDelflag);    }
    
    public String       getTrxbranch() { return getString("trxbranch");  }
    public void         setTrxbranch(String newTrxbranch) { setMember("trxbranch",newTrxbranch);    }
    
    public String       getTrxmktid() { return getString("trxmktid");  }
    public void         setTrxmktid(String newTrxmktid) { setMember("trxmktid",newTrxmktid);    }
    
    public String       getTrxsettleid() { return getString("trxsettleid");  }
    public void         setTrxsettleid(String newTrxsettleid) { setMember("trxsettleid",newTrxsettleid);    }
    
    public String       getTrxteamid() { return getString("trxteamid");  }
    public void         setTrxteamid(String newTrxteamid) { setMember("trxteamid",newTrxteamid);    }

    /**
     * Copies every column from another schema bean and then hands the same bean to the parent,
     * returning the parent's result. A null bean skips all copying and goes straight to the
     * parent.
     */
    public boolean      obtain(BeanSchemaInterface bean) throws Exception {
        if(bean == null) return super.obtain(bean);
        // mapper translates this bean's column name into the field name expected in the source
        // bean, and the as-conversion after each lookup matches the column's registered type, for
        // example asDate for a DATE column.
        setRpreftype(bean.getFieldByName(mapper("rpreftype"))
                         .asString());
      setRprefdate(bean.getFieldByName(mapper("rprefdate"))
                         .asDate());
      setRprefno(bean.getFieldByName(mapper("rprefno"))
                         .asString());
      setPayinreftype(bean.getFieldByName(mapper("payinreftype"))
                         .asString());
      setPayinrefdate(bean.getFieldByName(mapper("payinrefdate"))
                         .asDate());
      setPayinrefno(bean.getFieldByName(mapper("payinrefno"))
                         .asString());
      setRrreftype(bean.getFieldByName(mapper("rrreftype"))
                         .asString());
      setRrrefdate(bean.getFieldByName(mapper("rrrefdate"))
                         .asDate());
      setRrrefno(bean.getFieldByName(mapper("rrrefno"))
                         .asString());
      setPaytype(bean.getFieldByName(mapper("paytype"))
                         .asString());
      setBankcode(bean.getFieldByName(mapper("bankcode"))
                         .asString());
      setBankbranchcode(bean.getFieldByName(mapper("bankbranchcode"))
                         .asString());
      setCheqno(bean.getFieldByName(mapper("cheqno"))
                         .asString());
      setLocationflag(bean.getFieldByName(mapper("locationflag"))
                         .asString());
      setCusttype(bean.getFieldByName(mapper("custtype"))
                         .asString());
      setCustacct(bean.getFieldByName(mapper("custacct"))
                         .asString());
      setCustcode(bean.getFieldByName(mapper("custcode"))
                         .asString());
      setAccount(bean.getFieldByName(mapper("account"))
                         .asString());
      setCheqdate(bean.getFieldByName(mapper("cheqdate"))
                         .asDate());
      setEffdate(bean.getFieldByName(mapper("effdate"))
                         .asDate());
      setClearingdate(bean.getFieldByName(mapper("clearingdate"))
                         .asDate());
      setReturndate(bean.getFieldByName(mapper("returndate"))
                         .asDate());
      // retrycur is converted with asInt to fit the int setter, and the two DECIMAL columns that
      // follow use asBigDecimal.
      setRetrycur(bean.getFieldByName(mapper("retrycur"))
                         .asInt());
      setCheqamt(bean.getFieldByName(mapper("cheqamt"))
                         .asBigDecimal());
      setUseamt(bean.getFieldByName(mapper("useamt"))
                         .asBigDecimal());
      setClearbankcode(bean.getFieldByName(mapper("clearbankcode"))
                         .asString());
      setPostflag(bean.getFieldByName(mapper("postflag"))
                         .asString());
      setPostdate(bean.getFieldByName(mapper("postdate"))
                         .asDate());
      setCheqstatus(bean.getFieldByName(mapper("cheqstatus"))
                         .asString());
      setCheqcond(bean.getFieldByName(mapper("cheqcond"))
                         .asString());
      setXconfirmdate(bean.getFieldByName(mapper("xconfirmdate"))
                         .asDate());
      setSxrdate(bean.getFieldByName(mapper("sxrdate"))
                         .asDate());
      setSxrsharecode(bean.getFieldByName(mapper("sxrsharecode"))
                         .asString());
      setCdreftype(bean.getFieldByName(mapper("cdreftype"))
                         .asString());
      setCdrefdate(bean.getFieldByName(mapper("cdrefdate"))
                         .asDate());
      setCdrefno(bean.getFieldByName(mapper("cdrefno"))
                         .asString());
      setUserid(bean.getFieldByName(mapper("userid"))
                         .asString());
      setUserbranch(bean.getFieldByName(mapper("userbranch"))
                         .asString());
      setEditdate(bean.getFieldByName(mapper("editdate"))
                         .asDate());
      // edittime uses asTimestamp so the time part is kept; converting it with asDate like
      // editdate would not match the Timestamp setter.
      setEdittime(bean.getFieldByName(mapper("edittime"))
                         .asTimestamp());
      setDelflag(bean.getFieldByName(mapper("delflag"))
                         .asString());
      setTrxbranch(bean.getFieldByName(mapper("trxbranch"))
                         .asString());
      setTrxmktid(bean.getFieldByName(mapper("trxmktid"))
                         .asString());
      setTrxsettleid(bean.getFieldByName(mapper("trxsettleid"))
                         .asString());
      setTrxteamid(bean.getFieldByName(mapper("trxteamid"))
                         .asString());
      // The parent's obtain runs after the column copy, so anything it sets is applied last.
      return super.obtain(bean);
    }
    /**
     * Loads the current ResultSet row into this bean by column label; the caller must have moved
     * the cursor to a row first, as collect does with rs.next().
     */
    public void         fetchResult(ResultSet rs) throws SQLException {
        // The parent reads its own part of the row before the JCQ columns are read.
        super.fetchResult(rs);
        setRpreftype(rs.getString("rpreftype"));
        setRprefdate(rs.getDate("rprefdate"));
        setRprefno(rs.getString("rprefno"));
        setPayinreftype(rs.getString("payinreftype"));
        setPayinrefdate(rs.getDate("payinrefdate"));
        setPayinrefno(rs.getString("payinrefno"));
        setRrreftype(rs.getString("rrreftype"));
        setRrrefdate(rs.getDate("rrrefdate"));
        setRrrefno(rs.getString("rrrefno"));
        setPaytype(rs.getString("paytype"));
        setBankcode(rs.getString("bankcode"));
        setBankbranchcode(rs.getString("bankbranchcode"));
        setCheqno(rs.getString("cheqno"));
        setLocationflag(rs.getString("locationflag"));
        setCusttype(rs.getString("custtype"));
        setCustacct(rs.getString("custacct"));
        setCustcode(rs.getString("custcode"));
        setAccount(rs.getString("account"));
        setCheqdate(rs.getDate("cheqdate"));
        setEffdate(rs.getDate("effdate"));
        setClearingdate(rs.getDate("clearingdate"));
        setReturndate(rs.getDate("returndate"));
        // Under JDBC, getInt returns 0 for an SQL NULL, so a null retrycur arrives here as 0;
        // getString, getDate and getTimestamp return null for NULL instead.
        setRetrycur(rs.getInt("retrycur"));
        // Both amounts are fetched as text and converted by stringToBigDecimal rather than read
        // with getBigDecimal, so how a NULL or blank column turns into an amount depends on that
        // conversion.
        setCheqamt(stringToBigDecimal(rs.getString("cheqamt")));
        setUseamt(stringToBigDecimal(rs.getString("useamt")));
        setClearbankcode(rs.getString("clearbankcode"));
        setPostflag(rs.getString("postflag"));
        setPostdate(rs.getDate("postdate"));
        setCheqstatus(rs.getString("cheqstatus"));
        setCheqcond(rs.getString("cheqcond"));
        setXconfirmdate(rs.getDate("xconfirmdate"));
        setSxrdate(rs.getDate("sxrdate"));
        setSxrsharecode(rs.getString("sxrsharecode"));
        setCdreftype(rs.getString("cdreftype"));
        setCdrefdate(rs.getDate("cdrefdate"));
        setCdrefno(rs.getString("cdrefno"));
        setUserid(rs.getString("userid"));
        setUserbranch(rs.getString("userbranch"));
        setEditdate(rs.getDate("editdate"));
        setEdittime(rs.getTimestamp("edittime"));
        setDelflag(rs.getString("delflag"));
        setTrxbranch(rs.getString("trxbranch"));
        setTrxmktid(rs.getString("trxmktid"));
        setTrxsettleid(rs.getString("trxsettleid"));
        setTrxteamid(rs.getString("trxteamid"));
    }
    /**
     * Binds every column value to the statement's parameter of the same name, in the same order as
     * the schema. Callers build the statement first and bind afterwards, as insert does.
     */
    protected void      assignParameters(ExecuteStatement sql) 
                            throws Exception {
        // A null statement leaves the method without binding anything and without error.
        if(sql == null) return;
        sql.setParameter("rpreftype",getRpreftype());
        sql.setParameter("rprefdate",getRprefdate());
        sql.setParameter("rprefno",getRprefno());
        sql.setParameter("payinreftype",getPayinreftype());
        sql.setParameter("payinrefdate",getPayinrefdate());
        sql.setParameter("payinrefno",getPayinrefno());
        sql.setParameter("rrreftype",getRrreftype());
        sql.setParameter("rrrefdate",getRrrefdate());
        sql.setParameter("rrrefno",getRrrefno());
        sql.setParameter("paytype",getPaytype());
        sql.setParameter("bankcode",getBankcode());
        sql.setParameter("bankbranchcode",getBankbranchcode());
        sql.setParameter("cheqno",getCheqno());
        sql.setParameter("locationflag",getLocationflag());
        sql.setParameter("custtype",getCusttype());
        sql.setParameter("custacct",getCustacct());
        sql.setParameter("custcode",getCustcode());
        sql.setParameter("account",getAccount());
        sql.setParameter("cheqdate",getCheqdate());
        sql.setParameter("effdate",getEffdate());
        sql.setParameter("clearingdate",getClearingdate());
        sql.setParameter("returndate",getReturndate());
        // retrycur is bound as a primitive int, so it always carries a number, 0 by default from
        // initValues.
        sql.setParameter("retrycur",getRetrycur());
        sql.setParameter("cheqamt",getCheqamt());
        sql.setParameter("useamt",getUseamt());
        sql.setParameter("clearbankcode",getClearbankcode());
        sql.setParameter("postflag",getPostflag());
        sql.setParameter("postdate",getPostdate());
        sql.setParameter("cheqstatus",getCheqstatus());
        sql.setParameter("cheqcond",getCheqcond());
        sql.setParameter("xconfirmdate",getXconfirmdate());
        sql.setParameter("sxrdate",getSxrdate());
        sql.setParameter("sxrsharecode",getSxrsharecode());
        sql.setParameter("cdreftype",getCdreftype());
        sql.setParameter("cdrefdate",getCdrefdate());
        sql.setParameter("cdrefno",getCdrefno());
        sql.setParameter("userid",getUserid());
        sql.setParameter("userbranch",getUserbranch());
        sql.setParameter("editdate",getEditdate());
        sql.setParameter("edittime",getEdittime());
        sql.setParameter("delflag",getDelflag());
        sql.setParameter("trxbranch",getTrxbranch());
        sql.setParameter("trxmktid",getTrxmktid());
        sql.setParameter("trxsettleid",getTrxsettleid());
        sql.setParameter("trxteamid",getTrxteamid());
    }
    /**
     * Writes this bean's current values as a new JCQ row using conn and returns the count reported
     * by executeUpdate, normally 1 for one inserted row.
     */
    public int          insert(
        Connection conn, Connection connCent, Connection conGlob, Map bdnsVar
        ) throws Exception {
        // The insert statement comes from the parent, built from the table and schema registered
        // in initialize, before any values are bound.
        ExecuteStatement sql = createQueryForInsert(conn);
        assignParameters(sql);
        // The statement runs on the same connection it was built for; any SQL failure propagates
        // to the caller as an exception.
        return sql.executeUpdate(conn);
    }
    /**
     * Fills this bean with one child JCQContent per row returned by the collect query on conn and
     * returns the number of rows read.
     */
    public int          collect(
        Connection conn, Connection connCent, Connection conGlob, Map bdnsVar
        ) throws Exception {
        // Earlier children are cleared first, so calling collect twice leaves only the second
        // result set instead of adding to the first.
        removeAlls();
        PermissionBean fsPermission = (global == null ? null:global.getPermission());
        // The query text comes from the parent and is run as built; no JCQ values are bound to it
        // by this method.
        ExecuteStatement sql  = createQueryForCollect(conn);
        int      result       = 0;
        ResultSet rs          = sql.executeQuery(conn);
        // Each row becomes a new bean so children share no member storage. For example, three
        // matching rows give three children, each loaded by fetchResult, and a return value of 3.
        // No rows gives 0 and leaves no children.
        while(rs.next()) {
            result++;
            JCQContent aJCQContent = new JCQContent();
            aJCQContent.fetchResult(rs);
            add(aJCQContent);
        }
        // The ResultSet is closed through the parent once the loop has read every row, and only
        // then is the count returned.
        close(rs);
        return result;
    }
}
