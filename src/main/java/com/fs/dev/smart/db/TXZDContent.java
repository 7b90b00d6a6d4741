/*
 * Maps one row of the txzd table onto a BeanTable bean with twenty-five typed columns, rows being
 * told apart by s_sharecode, the s_xdate timestamp and the s_seqno number. fetchResult loads a row
 * through the setters, reading the decimal columns as text and converting them with
 * stringToBigDecimal, and assignParameters binds every member back to an ExecuteStatement under
 * the same column name. retrieve keys on s_sharecode and s_xdate and binds parameters before it
 * queries; update and delete add s_seqno to the key. insert and delete call logging with "A" or
 * "D" before executing, and update does not.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Types;

public class TXZDContent extends BeanTable
{
    protected void initialize()
    {
        super.initialize();

        setTable("txzd");

        addSchema("s_sharecode", Types.VARCHAR       );
        // TIMESTAMP here, so getXdate and setXdate work with java.sql.Timestamp, while the txz
        // bean declares its s_xdate as DATE and uses java.sql.Date.
        addSchema("s_xdate"    , Types.TIMESTAMP	 );
        // Declared SMALLINT but carried in Java as a primitive int through getInt and setMember,
        // so the value range on the Java side is wider than the column's.
        addSchema("s_seqno"    , Types.SMALLINT      );
        // s_old, s_new, s_price, s_roundup and s_tradeunit are the five DECIMAL columns; each is
        // held as a BigDecimal and loaded through stringToBigDecimal in fetchResult.
        addSchema("s_old"      , Types.DECIMAL       );
        addSchema("s_new"      , Types.DECIMAL       );
        addSchema("s_price"    , Types.DECIMAL       );
        addSchema("s_roundup"  , Types.DECIMAL       );
        addSchema("s_roundupflag", Types.VARCHAR     );
        // Six plain DATE columns follow, s_xtradedate through s_confirmdate, each exposed as
        // java.sql.Date.
        addSchema("s_xtradedate" , Types.DATE        );
        addSchema("s_setfromdate", Types.DATE        );
        addSchema("s_settodate" , Types.DATE         );
        addSchema("s_paydate"  , Types.DATE          );
        addSchema("s_setpaydate", Types.DATE         );
        addSchema("s_confirmdate", Types.DATE        );
        // Two reference triples follow, s_zxreftype, s_zxrefdate, s_zxrefno and s_reftype,
        // s_refdate, s_refno, each a VARCHAR type, a DATE and a VARCHAR number.
        addSchema("s_newsharecode", Types.VARCHAR    );
        addSchema("s_zxreftype", Types.VARCHAR       );
        addSchema("s_zxrefdate", Types.DATE          );
        addSchema("s_zxrefno"  , Types.VARCHAR       );
        addSchema("s_reftype"  , Types.VARCHAR       );
        addSchema("s_refdate"  , Types.DATE          );
        addSchema("s_refno"    , Types.VARCHAR       );
        addSchema("s_delflag"  , Types.VARCHAR       );
        addSchema("s_tradecertnofrom", Types.VARCHAR );
        addSchema("s_tradecertnoto", Types.VARCHAR   );
        addSchema("s_tradeunit", Types.DECIMAL       );

        // Called only after all twenty-five columns are registered, so it works on the full column
        // list.
        applyDefault();

    }

    public TXZDContent()
    {
    }

    public String getSharecode()
    {
        return getString("s_sharecode");
    }

    public void setSharecode(String newSharecode)
    {
        setMember("s_sharecode", newSharecode);
    }

    public java.sql.Timestamp getXdate()
    {
        return getTimestamp("s_xdate");
    }

    public void setXdate(java.sql.Timestamp newXdate)
    {
        setMember("s_xdate", newXdate);
    }

    /**
     * Returns a primitive int, so the caller cannot receive null for this column.
     */
    public int getSeqno()
    {
        return getInt("s_seqno");
    }

    /**
     * Passes the int straight to setMember; update and delete later use this value as part of
     * their key.
     */
    public void setSeqno(int newSeqno)
    {
        setMember("s_seqno", newSeqno);
    }

    /**
     * The BigDecimal getters return whatever object setMember stored, which for loaded rows is the
     * result of stringToBigDecimal.
     */
    public BigDecimal getOld()
    {
        return getBigDecimal("s_old");
    }

    public void setOld(BigDecimal newOld)
    {
        setMember("s_old", newOld);
    }

    public BigDecimal getNew()
    {
        return getBigDecimal("s_new");
    }

    public void setNew(BigDecimal newNew)
    {
        setMember("s_new", newNew);
    }

    public BigDecimal getPrice()
    {
        return getBigDecimal("s_price");
    }

    public void setPrice(BigDecimal newPrice)
    {
        setMember("s_price", newPrice);
    }

    public BigDecimal getRoundup()
    {
        return getBigDecimal("s_roundup");
    }

    public void setRoundup(BigDecimal newRoundup)
    {
        setMember("s_roundup", newRoundup);
    }

    public String getRoundupflag()
    {
        return getString("s_roundupflag");
    }

    public void setRoundupflag(String newRoundupflag)
    {
        setMember("s_roundupflag", newRoundupflag);
    }

    public java.sql.Date getXtradedate()
    {
        return getDate("s_xtradedate");
    }

    public void setXtradedate(java.sql.Date newXtradedate)
    {
        setMember("s_xtradedate", newXtradedate);
    }

    public java.sql.Date getSetfromdate()
    {
        return getDate("s_setfromdate");
    }

    public void setSetfromdate(java.sql.Date newSetfromdate)
    {
        setMember("s_setfromdate", newSetfromdate);
    }

    public java.sql.Date getSettodate()
    {
        return getDate("s_settodate");
    }

    public void setSettodate(java.sql.Date newSettodate)
    {
        setMember("s_settodate", newSettodate);
    }

    public java.sql.Date getPaydate()
    {
        return getDate("s_paydate");
    }

    public void setPaydate(java.sql.Date newPaydate)
    {
        setMember("s_paydate", newPaydate);
    }

    public java.sql.Date getSetpaydate()
    {
        return getDate("s_setpaydate");
    }

    public void setSetpaydate(java.sql.Date newSetpaydate)
    {
        setMember("s_setpaydate", newSetpaydate);
    }

    public java.sql.Date getConfirmdate()
    {
        return getDate("s_confirmdate");
    }

    public void setConfirmdate(java.sql.Date newConfirmdate)
    {
        setMember("s_confirmdate", newConfirmdate);
    }

    public String getNewsharecode()
    {
        return getString("s_newsharecode");
    }

    public void setNewsharecode(String newNewsharecode)
    {
        setMember("s_newsharecode", newNewsharecode);
    }

    public String getZxreftype()
    {
        return getString("s_zxreftype");
    }

    public void setZxreftype(String newZxreftype)
    {
        setMember("s_zxreftype", newZxreftype);
    }

    public java.sql.Date getZxrefdate()
    {
        return getDate("s_zxrefdate");
    }

    public void setZxrefdate(java.sql.Date newZxrefdate)
    {
        setMember("s_zxrefdate", newZxrefdate);
    }

    public String getZxrefno()
    {
        return getString("s_zxrefno");
    }

    public void setZxrefno(String newZxrefno)
    {
        setMember("s_zxrefno", newZxrefno);
    }

    public String getReftype()
    {
        return getString("s_reftype");
    }

    public void setReftype(String newReftype)
    {
        setMember("s_reftype", newReftype);
    }

    public java.sql.Date getRefdate()
    {
        return getDate("s_refdate");
    }

    public void setRefdate(java.sql.Date newRefdate)
    {
        setMember("s_refdate", newRefdate);
    }

    public String getRefno()
    {
        return getString("s_refno");
    }

    public void setRefno(String newRefno)
    {
        setMember("s_refno", newRefno);
    }

    public String getDelflag()
    {
        return getString("s_delflag");
    }

    public void setDelflag(String newDelflag)
    {
        setMember("s_delflag", newDelflag);
    }

    public String getTradecertnofrom()
    {
        return getString("s_tradecertnofrom");
    }

    public void setTradecertnofrom(String newTradecertnofrom)
    {
        setMember("s_tradecertnofrom", newTradecertnofrom);
    }

    public String getTradecertnoto()
    {
        return getString("s_tradecertnoto");
    }

    public void setTradecertnoto(String newTradecertnoto)
    {
        setMember("s_tradecertnoto", newTradecertnoto);
    }

    public BigDecimal getTradeunit()
    {
        return getBigDecimal("s_tradeunit");
    }

    public void setTradeunit(BigDecimal newTradeunit)
    {
        setMember("s_tradeunit", newTradeunit);
    }


	/**
	 * Calls the superclass first, then copies all twenty-five columns by label through their
	 * setters; a missing label makes the JDBC getter throw SQLException and stops the copy at that
	 * column.
	 */
	public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException
	{
		super.fetchResult(rs);

	    setSharecode         (rs.getString   ("s_sharecode"         ));
	    setXdate             (rs.getTimestamp("s_xdate"             ));
	    // rs.getInt returns 0 for an SQL NULL, so a row with no s_seqno is loaded with seqno 0.
	    setSeqno             (rs.getInt      ("s_seqno"             ));
	    // Decimal columns are read with rs.getString and converted by stringToBigDecimal rather
	    // than read with rs.getBigDecimal, so how null or unusual text becomes a BigDecimal
	    // depends on that helper.
	    setOld               (stringToBigDecimal(rs.getString("s_old")));
	    setNew               (stringToBigDecimal(rs.getString("s_new")));
	    setPrice             (stringToBigDecimal(rs.getString("s_price")));
	    setRoundup           (stringToBigDecimal(rs.getString("s_roundup")));
	    setRoundupflag       (rs.getString   ("s_roundupflag"       ));
	    setXtradedate        (rs.getDate     ("s_xtradedate"        ));
	    setSetfromdate       (rs.getDate     ("s_setfromdate"       ));
	    setSettodate         (rs.getDate     ("s_settodate"         ));
	    setPaydate           (rs.getDate     ("s_paydate"           ));
	    setSetpaydate        (rs.getDate     ("s_setpaydate"        ));
	    setConfirmdate       (rs.getDate     ("s_confirmdate"       ));
	    setNewsharecode      (rs.getString   ("s_newsharecode"      ));
	    setZxreftype         (rs.getString   ("s_zxreftype"         ));
	    setZxrefdate         (rs.getDate     ("s_zxrefdate"         ));
	    setZxrefno           (rs.getString   ("s_zxrefno"           ));
	    setReftype           (rs.getString   ("s_reftype"           ));
	    setRefdate           (rs.getDate     ("s_refdate"           ));
	    setRefno             (rs.getString   ("s_refno"             ));
	    setDelflag           (rs.getString   ("s_delflag"           ));
	    setTradecertnofrom   (rs.getString   ("s_tradecertnofrom"   ));
	    setTradecertnoto     (rs.getString   ("s_tradecertnoto"     ));
	    // s_tradeunit takes the same text-then-stringToBigDecimal route as the other four decimal
	    // columns.
	    setTradeunit         (stringToBigDecimal(rs.getString("s_tradeunit")));
	}

    /**
     * Binds all twenty-five members by column name whatever the statement kind; with a null
     * statement it binds nothing and returns.
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception
    {
        if (sql == null)
             return ;

        sql.setParameter("s_sharecode"         , getSharecode());
        sql.setParameter("s_xdate"             , getXdate());
        // The seqno goes in as an int, so a bean whose seqno was never set or was loaded from NULL
        // binds its int value, for example 0 after a NULL read.
        sql.setParameter("s_seqno"             , getSeqno());
        sql.setParameter("s_old"               , getOld());
        sql.setParameter("s_new"               , getNew());
        sql.setParameter("s_price"             , getPrice());
        sql.setParameter("s_roundup"           , getRoundup());
        sql.setParameter("s_roundupflag"       , getRoundupflag());
        sql.setParameter("s_xtradedate"        , getXtradedate());
        sql.setParameter("s_setfromdate"       , getSetfromdate());
        sql.setParameter("s_settodate"         , getSettodate());
        sql.setParameter("s_paydate"           , getPaydate());
        sql.setParameter("s_setpaydate"        , getSetpaydate());
        sql.setParameter("s_confirmdate"       , getConfirmdate());
        sql.setParameter("s_newsharecode"      , getNewsharecode());
        sql.setParameter("s_zxreftype"         , getZxreftype());
        sql.setParameter("s_zxrefdate"         , getZxrefdate());
        sql.setParameter("s_zxrefno"           , getZxrefno());
        sql.setParameter("s_reftype"           , getReftype());
        sql.setParameter("s_refdate"           , getRefdate());
        sql.setParameter("s_refno"             , getRefno());
        sql.setParameter("s_delflag"           , getDelflag());
        sql.setParameter("s_tradecertnofrom"   , getTradecertnofrom());
        sql.setParameter("s_tradecertnoto"     , getTradecertnoto());
        // The last binding; every column registered in initialize has a matching setParameter line
        // here.
        sql.setParameter("s_tradeunit"     , getTradeunit());
    }

    public int retrieve(java.sql.Connection srcCon) throws Exception
    {
        // The key is only s_sharecode and s_xdate, and s_seqno is not part of it. Several detail
        // rows with one share code and timestamp are therefore one match for retrieve.
        setKeyField("s_sharecode");
        setKeyField("s_xdate");

    	ExecuteStatement sql = createQueryForRetrieve(srcCon);
    	// Binding must come after createQueryForRetrieve, which makes the statement, and before
    	// executeQuery, which uses the bound key values s_sharecode and s_xdate.
    	assignParameters(sql);
		int count = 0;
    	java.sql.ResultSet rs = sql.executeQuery(srcCon);

			// Only the first returned row is fetched, so count is 0 or 1; other rows sharing the
			// share code and timestamp are left unread.
			if (rs.next())
			{
				count++;
				fetchResult(rs);
			}

		// Closes the result set once the single fetch is done; the bean keeps the copied values.
		close(rs);

		return count;
    }

    /**
     * Names no key fields, binds all twenty-five members and returns the executeUpdate count.
     */
    public int insert(java.sql.Connection srcCon) throws Exception
    {
        ExecuteStatement sql = createQueryForInsert(srcCon);
        assignParameters(sql);
        // The "A" log call runs before the insert executes, so it is made even when executeUpdate
        // then throws.
        logging(srcCon, "A");
    	return sql.executeUpdate(srcCon);
    }

	/**
	 * Update writes no log entry. With s_seqno in the key, one update changes only the row this
	 * bean holds.
	 */
	public int update(java.sql.Connection srcCon) throws Exception
	{
        setKeyField("s_sharecode");
        setKeyField("s_xdate");
        setKeyField("s_seqno");

        // The three key fields are named before the statement is built, so the update's match
        // includes this bean's seqno as set by setSeqno or fetchResult.
        ExecuteStatement sql = createQueryForUpdate(srcCon);
        assignParameters(sql);
    	return sql.executeUpdate(srcCon);
	}

    public int delete(java.sql.Connection srcCon) throws Exception
    {
        // The delete key takes s_seqno too, as update does, so one call removes only the row this
        // bean holds.
        setKeyField("s_sharecode");
        setKeyField("s_xdate");
        setKeyField("s_seqno");

        ExecuteStatement sql = createQueryForDelete(srcCon);
        assignParameters(sql);
        // Logged with "D" before executeUpdate, the same order insert uses for "A".
        logging(srcCon, "D");
        return sql.executeUpdate(srcCon);
    }


}
