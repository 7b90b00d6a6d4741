package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Holds the trx and old values of branch, market, settle and team ids, plus account and xchgmkt;
 * no table is set, so rows come from a query built elsewhere.
 */
public class TRXContent extends BeanData
{

	public TRXContent()
	{
		super();
	}

	/**
	 * Only the eight trx and old columns are read; account and xchgmkt are never filled from a
	 * row, so the query need not return them and they keep whatever was set by hand.
	 */
	public void fetchResult(ResultSet rs) throws SQLException
	{
		super.fetchResult(rs);
		setTrxbranch(rs.getString("trxbranch"));
		setTrxmktid(rs.getString("trxmktid"));
		setTrxsettleid(rs.getString("trxsettleid"));
		setTrxteamid(rs.getString("trxteamid"));
		setOldbranch(rs.getString("oldbranch"));
		setOldmktid(rs.getString("oldmktid"));
		setOldsettleid(rs.getString("oldsettleid"));
		setOldteamid(rs.getString("oldteamid"));
	}

	protected void initialize()
	{
		super.initialize();
		addSchema("trxbranch", Types.VARCHAR);
		addSchema("trxmktid", Types.VARCHAR);
		addSchema("trxsettleid", Types.VARCHAR);
		addSchema("trxteamid", Types.VARCHAR);
		addSchema("oldbranch", Types.VARCHAR);
		addSchema("oldmktid", Types.VARCHAR);
		addSchema("oldsettleid", Types.VARCHAR);
		addSchema("oldteamid", Types.VARCHAR);
		// These two schema entries have accessors but are not part of fetchResult.
		addSchema("account", Types.VARCHAR);
		addSchema("xchgmkt", Types.VARCHAR);
	}

	/**
	 * @return String
	 */
	public String getTrxbranch()
	{
		return getString("trxbranch");
	}

	/**
	 * @return String
	 */
	public String getTrxmktid()
	{
		return getString("trxmktid");
	}

	/**
	 * @return String
	 */
	public String getTrxsettleid()
	{
		return getString("trxsettleid");
	}

	/**
	 * @return String
	 */
	public String getTrxteamid()
	{
		return getString("trxteamid");
	}

	/**
	 * Sets the trxbranch
	 * @param newTrxbranch The trxbranch to set
	 */
	public void setTrxbranch(String newTrxbranch)
	{
		setMember("trxbranch", newTrxbranch);
	}

	/**
	 * Sets the trxmktid
	 * @param newTrxmktid The trxmktid to set
	 */
	public void setTrxmktid(String newTrxmktid)
	{
		setMember("trxmktid", newTrxmktid);
	}

	/**
	 * Sets the trxsettleid
	 * @param newTrxsettleid The trxsettleid to set
	 */
	public void setTrxsettleid(String newTrxsettleid)
	{
		setMember("trxsettleid", newTrxsettleid);
	}

	/**
	 * Sets the trxteamid
	 * @param newTrxteamid The trxteamid to set
	 */
	public void setTrxteamid(String newTrxteamid)
	{
		setMember("trxteamid", newTrxteamid);
	}

	/**
	 * @return String
	 */
	public String getOldbranch()
	{
		return getString("oldbranch");
	}

	/**
	 * @return String
	 */
	public String getOldmktid()
	{
		return getString("oldmktid");
	}

	/**
	 * @return String
	 */
	public String getOldsettleid()
	{
		return getString("oldsettleid");
	}

	/**
	 * @return String
	 */
	public String getOldteamid()
	{
		return getString("oldteamid");
	}

	/**
	 * Sets the oldbranch
	 * @param newOldbranch The oldbranch to set
	 */
	public void setOldbranch(String newOldbranch)
	{
		setMember("oldbranch", newOldbranch);
	}

	/**
	 * Sets the oldmktid
	 * @param newOldmktid The oldmktid to set
	 */
	public void setOldmktid(String newOldmktid)
	{
		setMember("oldmktid", newOldmktid);
	}

	/**
	 * Sets the oldsettleid
	 * @param newOldsettleid The oldsettleid to set
	 */
	public void setOldsettleid(String newOldsettleid)
	{
		setMember("oldsettleid", newOldsettleid);
	}

	/**
	 * Sets the oldteamid
	 * @param newOldteamid The oldteamid to set
	 */
	public void setOldteamid(String newOldteamid)
	{
		setMember("oldteamid", newOldteamid);
	}

	/**
	 * Sets the account
	 * @param newAccount The account to set
	 */
	public void setAccount(String newAccount)
	{
		setMember("account", newAccount);
	}

	/**
	 * Returns the account
	 * @return String
	 */
	public String getAccount()
	{
		return getString("account");
	}

	/**
	 * Sets the xchgmkt
	 * @param newXchgmkt The xchgmkt to set
	 */
	public void setXchgmkt(String newXchgmkt)
	{
		setMember("xchgmkt", newXchgmkt);
	}


	/**
	 * Returns the xchgmkt
	 * @return String
	 */
	public String getXchgmkt()
	{
		return getString("xchgmkt");
	}

}
