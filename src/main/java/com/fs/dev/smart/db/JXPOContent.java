/*
 * Maps one row of the jxpo table onto a bean whose column values are held as members of BeanTable,
 * stored under the same "s_" names as the columns. initialize names the table and declares
 * twenty-two columns, two of them DECIMAL columns held as BigDecimal. Each column has a getter and
 * setter over its member. fetchResult loads a ResultSet row into the members, and assignParameters
 * binds them into an ExecuteStatement; insert and retrieve chain these against a Connection. A
 * column name has to match in initialize, its accessors, fetchResult and assignParameters, so a
 * new column needs an entry in each.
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
 * <pre>
 * Table bean for table jxpo.
 * </pre>
 */
public class JXPOContent extends BeanTable
{
    /**
     * JXPOContent
     * Standard Constructor.
     */
    public JXPOContent()
    {
        // Only the parent constructor runs here; the table and its columns are declared in
        // initialize.
        super();
    }
    
    /**
     * initialize
     * 
     */
    protected void initialize()
    {
        // The parent setup runs first, then the table name and all twenty-two columns are
        // declared; applyDefault is called only after the last column is added.
        super.initialize();
        setTable("jxpo");
        addSchema("s_sharecode", Types.VARCHAR);
        // s_announcedate takes the place that s_xdate has in similar tables: it is the second key
        // column used by retrieve.
        addSchema("s_announcedate", Types.DATE);
        addSchema("s_potype", Types.VARCHAR);
        // s_tradecertnofrom and s_tradecertnoto are stored as two independent VARCHAR columns,
        // each with its own accessors.
        addSchema("s_tradecertnofrom", Types.VARCHAR);
        addSchema("s_tradecertnoto", Types.VARCHAR);
        // s_tradeunit and s_price are DECIMAL and held as BigDecimal, which keeps exact decimal
        // digits rather than a binary floating-point value.
        addSchema("s_tradeunit", Types.DECIMAL);
        addSchema("s_price", Types.DECIMAL);
        // s_setfromdate and s_settodate are separate DATE columns, each read and bound on its own.
        addSchema("s_setfromdate", Types.DATE);
        addSchema("s_settodate", Types.DATE);
        addSchema("s_tradedate", Types.DATE);
        addSchema("s_userid", Types.VARCHAR);
        addSchema("s_userbranch", Types.VARCHAR);
        addSchema("s_editdate", Types.DATE);
        addSchema("s_edittime", Types.TIME);
        addSchema("s_remark", Types.VARCHAR);
        // s_action and s_confirmflag are declared as CHAR but handled as String through their
        // accessors.
        addSchema("s_action", Types.CHAR);
        addSchema("s_referid", Types.VARCHAR);
        addSchema("s_confirmflag", Types.CHAR);
        addSchema("s_confirmdate", Types.DATE);
        addSchema("s_confirmtime", Types.TIME);
        addSchema("s_confirmuser", Types.VARCHAR);
        addSchema("s_confirmuserbranch", Types.VARCHAR);
        applyDefault();
    }
    
    /**
     * getSharecode
     * 
     */
    public String getSharecode()
    {
        // s_sharecode is one of the three key columns registered by retrieve, so it must be set
        // before retrieving.
        return (String) getString("s_sharecode");
    }
    
    /**
     * Set :sharecode
     * 
     */
    public void setSharecode(String newSharecode)
    {
        setMember("s_sharecode", newSharecode);
    }
    
    /**
     * getAnnouncedate
     * 
     */
    public Date getAnnouncedate()
    {
        return (Date) getDate("s_announcedate");
    }
    
    /**
     * Set :announcedate
     * 
     */
    public void setAnnouncedate(Date newAnnouncedate)
    {
        setMember("s_announcedate", newAnnouncedate);
    }
    
    /**
     * getPotype
     * 
     */
    public String getPotype()
    {
        return (String) getString("s_potype");
    }
    
    /**
     * Set :potype
     * 
     */
    public void setPotype(String newPotype)
    {
        setMember("s_potype", newPotype);
    }
    
    /**
     * getTradecertnofrom
     * 
     */
    public String getTradecertnofrom()
    {
        return (String) getString("s_tradecertnofrom");
    }
    
    /**
     * Set :tradecertnofrom
     * 
     */
    public void setTradecertnofrom(String newTradecertnofrom)
    {
        setMember("s_tradecertnofrom", newTradecertnofrom);
    }
    
    /**
     * getTradecertnoto
     * 
     */
    public String getTradecertnoto()
    {
        return (String) getString("s_tradecertnoto");
    }
    
    /**
     * Set :tradecertnoto
     * 
     */
    public void setTradecertnoto(String newTradecertnoto)
    {
        setMember("s_tradecertnoto", newTradecertnoto);
    }
    
    /**
     * getTradeunit
     * 
     */
    public BigDecimal getTradeunit()
    {
        // The value is the BigDecimal member that fetchResult fills through stringToBigDecimal or
        // that setTradeunit stores directly.
        return (BigDecimal) getBigDecimal("s_tradeunit");
    }
    
    /**
     * Set :tradeunit
     * 
     */
    public void setTradeunit(BigDecimal newTradeunit)
    {
        setMember("s_tradeunit", newTradeunit);
    }
    
    /**
     * getPrice
     * 
     */
    public BigDecimal getPrice()
    {
        // The value is the BigDecimal member that fetchResult fills through stringToBigDecimal or
        // that setPrice stores directly.
        return (BigDecimal) getBigDecimal("s_price");
    }
    
    /**
     * Set :price
     * 
     */
    public void setPrice(BigDecimal newPrice)
    {
        setMember("s_price", newPrice);
    }
    
    /**
     * getSetfromdate
     * 
     */
    public Date getSetfromdate()
    {
        return (Date) getDate("s_setfromdate");
    }
    
    /**
     * Set :setfromdate
     * 
     */
    public void setSetfromdate(Date newSetfromdate)
    {
        setMember("s_setfromdate", newSetfromdate);
    }
    
    /**
     * getSettodate
     * 
     */
    public Date getSettodate()
    {
        return (Date) getDate("s_settodate");
    }
    
    /**
     * Set :settodate
     * 
     */
    public void setSettodate(Date newSettodate)
    {
        setMember("s_settodate", newSettodate);
    }
    
    /**
     * getTradedate
     * 
     */
    public Date getTradedate()
    {
        return (Date) getDate("s_tradedate");
    }
    
    /**
     * Set :tradedate
     * 
     */
    public void setTradedate(Date newTradedate)
    {
        setMember("s_tradedate", newTradedate);
    }
    
    /**
     * getUserid
     * 
     */
    public String getUserid()
    {
        return (String) getString("s_userid");
    }
    
    /**
     * Set :userid
     * 
     */
    public void setUserid(String newUserid)
    {
        setMember("s_userid", newUserid);
    }
    
    /**
     * getUserbranch
     * 
     */
    public String getUserbranch()
    {
        return (String) getString("s_userbranch");
    }
    
    /**
     * Set :userbranch
     * 
     */
    public void setUserbranch(String newUserbranch)
    {
        setMember("s_userbranch", newUserbranch);
    }
    
    /**
     * getEditdate
     * 
     */
    public Date getEditdate()
    {
        return (Date) getDate("s_editdate");
    }
    
    /**
     * Set :editdate
     * 
     */
    public void setEditdate(Date newEditdate)
    {
        setMember("s_editdate", newEditdate);
    }
    
    /**
     * getEdittime
     * 
     */
    public Time getEdittime()
    {
        return (Time) getTime("s_edittime");
    }
    
    /**
     * Set :edittime
     * 
     */
    public void setEdittime(Time newEdittime)
    {
        setMember("s_edittime", newEdittime);
    }
    
    /**
     * getRemark
     * 
     */
    public String getRemark()
    {
        return (String) getString("s_remark");
    }
    
    /**
     * Set :remark
     * 
     */
    public void setRemark(String newRemark)
    {
        setMember("s_remark", newRemark);
    }
    
    /**
     * getAction
     * 
     */
    public String getAction()
    {
        return (String) getString("s_action");
    }
    
    /**
     * Set :action
     * 
     */
    public void setAction(String newAction)
    {
        setMember("s_action", newAction);
    }
    
    /**
     * getReferid
     * 
     */
    public String getReferid()
    {
        return (String) getString("s_referid");
    }
    
    /**
     * Set :referid
     * 
     */
    public void setReferid(String newReferid)
    {
        setMember("s_referid", newReferid);
    }
    
    /**
     * getConfirmflag
     * 
     */
    public String getConfirmflag()
    {
        // s_confirmflag is the third key column used by retrieve, so its value must be set before
        // retrieving along with sharecode and announcedate.
        return (String) getString("s_confirmflag");
    }
    
    /**
     * Set :confirmflag
     * 
     */
    public void setConfirmflag(String newConfirmflag)
    {
        setMember("s_confirmflag", newConfirmflag);
    }
    
    /**
     * getConfirmdate
     * 
     */
    public Date getConfirmdate()
    {
        return (Date) getDate("s_confirmdate");
    }
    
    /**
     * Set :confirmdate
     * 
     */
    public void setConfirmdate(Date newConfirmdate)
    {
        setMember("s_confirmdate", newConfirmdate);
    }
    
    /**
     * getConfirmtime
     * 
     */
    public Time getConfirmtime()
    {
        return (Time) getTime("s_confirmtime");
    }
    
    /**
     * Set :confirmtime
     * 
     */
    public void setConfirmtime(Time newConfirmtime)
    {
        setMember("s_confirmtime", newConfirmtime);
    }
    
    /**
     * getConfirmuser
     * 
     */
    public String getConfirmuser()
    {
        return (String) getString("s_confirmuser");
    }
    
    /**
     * Set :confirmuser
     * 
     */
    public void setConfirmuser(String newConfirmuser)
    {
        setMember("s_confirmuser", newConfirmuser);
    }
    
    /**
     * getConfirmuserbranch
     * 
     */
    public String getConfirmuserbranch()
    {
        return (String) getString("s_confirmuserbranch");
    }
    
    /**
     * Set :confirmuserbranch
     * 
     */
    public void setConfirmuserbranch(String newConfirmuserbranch)
    {
        setMember("s_confirmuserbranch", newConfirmuserbranch);
    }
    
    /**
     * fetchResult: name = JXPOContent
     * 
     */
    public void fetchResult(ResultSet rs) throws SQLException
    {
        // The parent's fetchResult runs before the column copies. Each column is read by its
        // label, so the order of columns in the SELECT does not matter, but a missing label makes
        // the JDBC driver throw SQLException. A SQL NULL comes back as null from getString,
        // getDate and getTime.
        super.fetchResult(rs);
        setSharecode(rs.getString("s_sharecode"));
        setAnnouncedate(rs.getDate("s_announcedate"));
        setPotype(rs.getString("s_potype"));
        setTradecertnofrom(rs.getString("s_tradecertnofrom"));
        setTradecertnoto(rs.getString("s_tradecertnoto"));
        // The two DECIMAL columns are read as text with getString and passed to stringToBigDecimal
        // rather than read with ResultSet.getBigDecimal. A stored 1500.25 arrives here as the
        // string "1500.25" before conversion, and a SQL NULL arrives as null. What comes back for
        // null or non-numeric text depends on stringToBigDecimal.
        setTradeunit(stringToBigDecimal(rs.getString("s_tradeunit")));
        setPrice(stringToBigDecimal(rs.getString("s_price")));
        setSetfromdate(rs.getDate("s_setfromdate"));
        setSettodate(rs.getDate("s_settodate"));
        setTradedate(rs.getDate("s_tradedate"));
        setUserid(rs.getString("s_userid"));
        setUserbranch(rs.getString("s_userbranch"));
        setEditdate(rs.getDate("s_editdate"));
        setEdittime(rs.getTime("s_edittime"));
        setRemark(rs.getString("s_remark"));
        setAction(rs.getString("s_action"));
        setReferid(rs.getString("s_referid"));
        setConfirmflag(rs.getString("s_confirmflag"));
        setConfirmdate(rs.getDate("s_confirmdate"));
        setConfirmtime(rs.getTime("s_confirmtime"));
        setConfirmuser(rs.getString("s_confirmuser"));
        setConfirmuserbranch(rs.getString("s_confirmuserbranch"));
    }
    
    /**
     * assignParameters: name = JXPOContent
     * 
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception
    {
        // With a null statement the method returns without binding anything.
        if (sql == null)
            return;
        // Each parameter is bound by column name from the current member, so the values written
        // are those last set through the setters or loaded by fetchResult.
        sql.setParameter("s_sharecode", getSharecode());
        sql.setParameter("s_announcedate", getAnnouncedate());
        sql.setParameter("s_potype", getPotype());
        sql.setParameter("s_tradecertnofrom", getTradecertnofrom());
        sql.setParameter("s_tradecertnoto", getTradecertnoto());
        // The two BigDecimal members are bound directly as BigDecimal values, with no string
        // conversion on this side.
        sql.setParameter("s_tradeunit", getTradeunit());
        sql.setParameter("s_price", getPrice());
        sql.setParameter("s_setfromdate", getSetfromdate());
        sql.setParameter("s_settodate", getSettodate());
        sql.setParameter("s_tradedate", getTradedate());
        sql.setParameter("s_userid", getUserid());
        sql.setParameter("s_userbranch", getUserbranch());
        sql.setParameter("s_editdate", getEditdate());
        sql.setParameter("s_edittime", getEdittime());
        sql.setParameter("s_remark", getRemark());
        sql.setParameter("s_action", getAction());
        sql.setParameter("s_referid", getReferid());
        sql.setParameter("s_confirmflag", getConfirmflag());
        sql.setParameter("s_confirmdate", getConfirmdate());
        sql.setParameter("s_confirmtime", getConfirmtime());
        sql.setParameter("s_confirmuser", getConfirmuser());
        sql.setParameter("s_confirmuserbranch", getConfirmuserbranch());
    }
    
    /**
     * Insert this record into the table.
     */
    public int insert(Connection connection) throws Exception
    {
        // The statement is built, all twenty-two values are bound, then it is executed; columns
        // must be set beforehand, since each bound value is whatever its getter returns at this
        // moment. The int returned is whatever executeUpdate reports.
        ExecuteStatement sql = createQueryForInsert(connection);
        assignParameters(sql);
        return sql.executeUpdate(connection);
    }
    
    /**
     * retrieve data.
     */
    public int retrieve(Connection connection) throws Exception
    {
        // The key fields here are s_sharecode, s_announcedate and s_confirmflag, since this table
        // has no s_xdate column. They are registered before createQueryForRetrieve builds the
        // statement, so the three members must hold the wanted values first.
        setKeyField("s_sharecode");
        setKeyField("s_announcedate");
        setKeyField("s_confirmflag");
        ExecuteStatement sql = createQueryForRetrieve(connection);
        int result = 0;
        
        ResultSet rs = sql.executeQuery(connection);
        
        // Only the first row is read. If two rows match, the first is loaded and result is 1. With
        // none, result stays 0, fetchResult is not called, and the members keep their previous
        // values.
        if (rs.next())
        {
            result++;
            fetchResult(rs);
        }
        // The result set is closed after the row, if any, has been copied into the members.
        close(rs);
        
        // The value returned is always 0 or 1.
        return result;
    }
    
}
