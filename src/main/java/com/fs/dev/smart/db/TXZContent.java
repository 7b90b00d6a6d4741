/*
 * Maps one row of the txz table onto a BeanTable bean: initialize registers seventeen columns with
 * their SQL types, and each getter and setter reads or writes the member stored under the same
 * column name. Rows come in through fetchResult, which copies result-set columns through the
 * setters, and go out through assignParameters, which binds every member to an ExecuteStatement by
 * that name. retrieve, update and delete first name s_sharecode and s_xdate as key fields and then
 * build their statement. insert and delete call logging with "A" or "D" before the statement runs;
 * update makes no logging call.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Types;

public class TXZContent extends BeanTable
{
    /**
     * The column strings given to addSchema here are repeated literally in the accessors, in
     * fetchResult and in assignParameters, so adding or renaming a column means changing all four
     * places together.
     */
    protected void initialize()
    {
        super.initialize();

        setTable("txz");

        addSchema("s_sharecode", Types.VARCHAR       );
        // s_xdate is a DATE here and getXdate returns java.sql.Date, while the txzd bean holds
        // s_xdate as a TIMESTAMP, so a key value carried from one bean to the other needs a
        // conversion between the two types.
        addSchema("s_xdate"    , Types.DATE          );
        addSchema("s_closedate", Types.DATE          );
        addSchema("s_xsdate"   , Types.DATE          );
        addSchema("s_xzonxr"   , Types.VARCHAR       );
        addSchema("s_xtreftype", Types.VARCHAR       );
        addSchema("s_xtrefdate", Types.DATE          );
        addSchema("s_xtrefno"  , Types.VARCHAR       );
        addSchema("s_userid"   , Types.VARCHAR       );
        addSchema("s_userbranch", Types.VARCHAR      );
        addSchema("s_editdate" , Types.DATE          );
        addSchema("s_edittime" , Types.TIME          );
        addSchema("s_remark"   , Types.VARCHAR       );
        addSchema("s_announcedate", Types.DATE       );
        // Declared as CHAR but read and written as a String through getString and setMember like
        // the VARCHAR columns.
        addSchema("s_confirmflag", Types.CHAR        );
        addSchema("s_confirmtime", Types.TIME        );
        addSchema("s_confirmuser", Types.VARCHAR     );

        // Called only after all seventeen columns are registered, so it runs against the complete
        // column list.
        applyDefault();

    }

    public TXZContent()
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

    public java.sql.Date getXdate()
    {
        return getDate("s_xdate");
    }

    public void setXdate(java.sql.Date newXdate)
    {
        setMember("s_xdate", newXdate);
    }

    public java.sql.Date getClosedate()
    {
        return getDate("s_closedate");
    }

    public void setClosedate(java.sql.Date newClosedate)
    {
        setMember("s_closedate", newClosedate);
    }

    public java.sql.Date getXsdate()
    {
        return getDate("s_xsdate");
    }

    public void setXsdate(java.sql.Date newXsdate)
    {
        setMember("s_xsdate", newXsdate);
    }

    public String getXzonxr()
    {
        return getString("s_xzonxr");
    }

    public void setXzonxr(String newXzonxr)
    {
        setMember("s_xzonxr", newXzonxr);
    }

    public String getXtreftype()
    {
        return getString("s_xtreftype");
    }

    public void setXtreftype(String newXtreftype)
    {
        setMember("s_xtreftype", newXtreftype);
    }

    public java.sql.Date getXtrefdate()
    {
        return getDate("s_xtrefdate");
    }

    public void setXtrefdate(java.sql.Date newXtrefdate)
    {
        setMember("s_xtrefdate", newXtrefdate);
    }

    public String getXtrefno()
    {
        return getString("s_xtrefno");
    }

    public void setXtrefno(String newXtrefno)
    {
        setMember("s_xtrefno", newXtrefno);
    }

    public String getUserid()
    {
        return getString("s_userid");
    }

    public void setUserid(String newUserid)
    {
        setMember("s_userid", newUserid);
    }

    public String getUserbranch()
    {
        return getString("s_userbranch");
    }

    public void setUserbranch(String newUserbranch)
    {
        setMember("s_userbranch", newUserbranch);
    }

    public java.sql.Date getEditdate()
    {
        return getDate("s_editdate");
    }

    public void setEditdate(java.sql.Date newEditdate)
    {
        setMember("s_editdate", newEditdate);
    }

    /**
     * Both time columns, s_edittime and s_confirmtime, come back as java.sql.Time, separate from
     * their DATE partners s_editdate and s_confirmtime's flag.
     */
    public java.sql.Time getEdittime()
    {
        return getTime("s_edittime");
    }

    public void setEdittime(java.sql.Time newEdittime)
    {
        setMember("s_edittime", newEdittime);
    }

    public String getRemark()
    {
        return getString("s_remark");
    }

    public void setRemark(String newRemark)
    {
        setMember("s_remark", newRemark);
    }

    public java.sql.Date getAnnouncedate()
    {
        return getDate("s_announcedate");
    }

    public void setAnnouncedate(java.sql.Date newAnnouncedate)
    {
        setMember("s_announcedate", newAnnouncedate);
    }

    public String getConfirmflag()
    {
        return getString("s_confirmflag");
    }

    public void setConfirmflag(String newConfirmflag)
    {
        setMember("s_confirmflag", newConfirmflag);
    }

    public java.sql.Time getConfirmtime()
    {
        return getTime("s_confirmtime");
    }

    public void setConfirmtime(java.sql.Time newConfirmtime)
    {
        setMember("s_confirmtime", newConfirmtime);
    }

    public String getConfirmuser()
    {
        return getString("s_confirmuser");
    }

    public void setConfirmuser(String newConfirmuser)
    {
        setMember("s_confirmuser", newConfirmuser);
    }

	/**
	 * Calls the superclass first and then copies each of the seventeen columns by label through
	 * its setter; if the result set lacks any of these labels, the JDBC getter throws SQLException
	 * and the remaining columns are not copied.
	 */
	public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException
	{
		super.fetchResult(rs);

	    setSharecode  (rs.getString  ("s_sharecode"  ));
	    setXdate      (rs.getDate    ("s_xdate"      ));
	    setClosedate  (rs.getDate    ("s_closedate"  ));
	    setXsdate     (rs.getDate    ("s_xsdate"     ));
	    setXzonxr     (rs.getString  ("s_xzonxr"     ));
	    setXtreftype  (rs.getString  ("s_xtreftype"  ));
	    setXtrefdate  (rs.getDate    ("s_xtrefdate"  ));
	    setXtrefno    (rs.getString  ("s_xtrefno"    ));
	    setUserid     (rs.getString  ("s_userid"     ));
	    setUserbranch (rs.getString  ("s_userbranch" ));
	    setEditdate   (rs.getDate    ("s_editdate"   ));
	    setEdittime   (rs.getTime    ("s_edittime"   ));
	    setRemark     (rs.getString  ("s_remark"     ));
	    setAnnouncedate(rs.getDate    ("s_announcedate"));
	    setConfirmflag (rs.getString  ("s_confirmflag"));
	    setConfirmtime (rs.getTime    ("s_confirmtime"));
	    setConfirmuser (rs.getString  ("s_confirmuser"));
	}

    /**
     * Binds all seventeen members by column name, key columns included, whatever kind of statement
     * sql is; a null statement gets no parameters and the method just returns.
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception
    {
        if (sql == null)
             return ;

        sql.setParameter("s_sharecode", getSharecode());
        sql.setParameter("s_xdate"    , getXdate());
        sql.setParameter("s_closedate", getClosedate());
        sql.setParameter("s_xsdate"   , getXsdate());
        sql.setParameter("s_xzonxr"   , getXzonxr());
        sql.setParameter("s_xtreftype", getXtreftype());
        sql.setParameter("s_xtrefdate", getXtrefdate());
        sql.setParameter("s_xtrefno"  , getXtrefno());
        sql.setParameter("s_userid"   , getUserid());
        sql.setParameter("s_userbranch", getUserbranch());
        sql.setParameter("s_editdate" , getEditdate());
        sql.setParameter("s_edittime" , getEdittime());
        sql.setParameter("s_remark"   , getRemark());
        sql.setParameter("s_announcedate", getAnnouncedate());
        sql.setParameter("s_confirmflag", getConfirmflag());
        sql.setParameter("s_confirmtime", getConfirmtime());
        sql.setParameter("s_confirmuser", getConfirmuser());

    }

    /**
     * Returns 0 when the query finds nothing and 1 otherwise, because the single if reads only the
     * first row even when several rows match the key.
     */
    public int retrieve(java.sql.Connection srcCon) throws Exception
    {
        setKeyField("s_sharecode");
        setKeyField("s_xdate");

    	// The key fields are named before this call, so the statement is built with s_sharecode
    	// and s_xdate already marked as keys.
    	ExecuteStatement sql = createQueryForRetrieve(srcCon);
		int count = 0;
    	java.sql.ResultSet rs = sql.executeQuery(srcCon);

			if (rs.next())
			{
				count++;
				fetchResult(rs);
			}

		// Runs after the one possible fetch; no further rows are read from rs.
		close(rs);

		return count;
    }

    /**
     * Names no key fields, binds every member and returns the row count from executeUpdate.
     */
    public int insert(java.sql.Connection srcCon) throws Exception
    {
        ExecuteStatement sql = createQueryForInsert(srcCon);
        assignParameters(sql);
        // The log call comes before the statement runs, so it happens even when executeUpdate then
        // throws.
        logging(srcCon, "A");
    	return sql.executeUpdate(srcCon);
    }

	/**
	 * Same two key fields as retrieve and delete; unlike insert and delete it makes no logging
	 * call.
	 */
	public int update(java.sql.Connection srcCon) throws Exception
	{
        setKeyField("s_sharecode");
        setKeyField("s_xdate");

        ExecuteStatement sql = createQueryForUpdate(srcCon);
        assignParameters(sql);
    	return sql.executeUpdate(srcCon);
	}

    public int delete(java.sql.Connection srcCon) throws Exception
    {
        setKeyField("s_sharecode");
        setKeyField("s_xdate");

        ExecuteStatement sql = createQueryForDelete(srcCon);
        assignParameters(sql);
        // Logged with "D" before the delete runs, in the same order insert uses for "A".
        logging(srcCon, "D");
        return sql.executeUpdate(srcCon);
    }
}
