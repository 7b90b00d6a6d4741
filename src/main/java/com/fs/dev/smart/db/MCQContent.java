/*
 * Maps one row of the MCQ table onto a bean whose members are keyed by column name. initialize
 * registers each column with its JDBC type; the typed getters and setters read and write those
 * members; fetchResult copies a ResultSet row in; assignParameters binds the members onto
 * statements built by the BeanTable base for insert, update and delete. retrieve, update and
 * delete first choose their key columns, either from a "key" map passed in transientVar or from
 * built-in defaults. insert, update and delete can also write a log entry before running. A pair
 * of helpers builds and parses dash-separated reference strings for the RP and CD reference
 * fields.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;
import com.fs.bean.util.BeanFormat;
import com.fs.dev.smart.utils.FsUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

public class MCQContent extends BeanTable
{
	/**
	 * Utility used only by setRPRefer and setCDRefer to slice reference strings and parse their
	 * dates.
	 */
	private FsUtility knutil = new com.fs.dev.smart.utils.FsUtility();
	/**
	 * Formatter used only by getCDRefer and getRPRefer to render reference dates as yyyyMMdd.
	 */
	private BeanFormat format = new BeanFormat();
	/**
	 * Registers the table name and every column before applyDefault and initValues run, so the
	 * defaults see the full schema. Each column name here must match the literal used by its
	 * getter, by fetchResult and by assignParameters; adding a column means editing all four
	 * places.
	 */
	protected void initialize() 
	{
		super.initialize();
		setTable("MCQ");
		
		addSchema("s_rpreftype",		Types.CHAR);
		addSchema("s_rprefdate",		Types.DATE);
		addSchema("s_rprefno",			Types.CHAR);
		addSchema("s_cdreftype",		Types.CHAR); 
		addSchema("s_cdrefdate",		Types.DATE);
		addSchema("s_cdrefno",			Types.CHAR);
		// The only integer column; fetchResult reads it with getInt and initValues seeds it with
		// 0.
		addSchema("s_cdseqno",			Types.SMALLINT);
		addSchema("s_transtype1",		Types.CHAR);
		addSchema("s_transtype2",		Types.CHAR);
		addSchema("s_account",			Types.CHAR);
		addSchema("s_custtype",			Types.CHAR);
		addSchema("s_custacct",			Types.CHAR);
		addSchema("s_custcode",			Types.CHAR);
		addSchema("s_bankaccname",		Types.VARCHAR);
		addSchema("s_paytype",			Types.CHAR);
		addSchema("s_oldpaytype",		Types.CHAR);
		addSchema("s_transactionno",    Types.CHAR);
		addSchema("s_settledate",		Types.DATE);
		addSchema("s_crosstype",		Types.CHAR);
		// s_amt and s_adjamt are the only DECIMAL columns; initValues sets both to zero and
		// fetchResult reads them as strings before converting.
		addSchema("s_amt",				Types.DECIMAL);
		addSchema("s_adjamt",			Types.DECIMAL);
		addSchema("s_status",			Types.CHAR);
		addSchema("s_postdate",			Types.DATE);
		addSchema("s_printdate",		Types.DATE);
		addSchema("s_holdflag",			Types.CHAR);
		addSchema("s_receivedate",		Types.DATE);
		addSchema("s_clearbankcode",	Types.CHAR);
		addSchema("s_bbankcode",		Types.CHAR);
		addSchema("s_bbankbranchcode",	Types.CHAR);
		addSchema("s_bbankaccno",		Types.CHAR);
		addSchema("s_cbankcode",		Types.CHAR);
		addSchema("s_cbankbranchcode",	Types.CHAR);
		addSchema("s_cbankaccno",		Types.CHAR);
		addSchema("s_trxbranch",		Types.CHAR);
		addSchema("s_trxmktid",			Types.CHAR);
		addSchema("s_trxsettleid",		Types.CHAR);
		addSchema("s_trxteamid",		Types.CHAR);

		
		addSchema("s_canceldate",		Types.DATE);
		addSchema("s_remark",			Types.VARCHAR);
		// initValues runs after applyDefault, so its zeros for the sequence number and amounts
		// replace whatever applyDefault set for those three columns.
		applyDefault();
		initValues();
	}

	public String getRpreftype() 
	{
		return getString("s_rpreftype");
	}
	
	public void setRpreftype(String newRpreftype) 
	{
		setMember("s_rpreftype", newRpreftype);
	}

	public Date getRprefdate() 
	{
		return getDate("s_rprefdate");
	}
	
	public void setRprefdate(Date newRprefdate) 
	{
		setMember("s_rprefdate", newRprefdate);
	}

	public String getRprefno() 
	{
		return getString("s_rprefno");
	}
	
	public void setRprefno(String newRprefno) 
	{
		setMember("s_rprefno", newRprefno);
	}

	public String getCdreftype() 
	{
		return getString("s_cdreftype");
	}
	
	public void setCdreftype(String newCdreftype) 
	{
		setMember("s_cdreftype", newCdreftype);
	}

	public Date getCdrefdate() 
	{
		return getDate("s_cdrefdate");
	}
	
	public void setCdrefdate(Date newCdrefdate) 
	{
		setMember("s_cdrefdate", newCdrefdate);
	}

	public String getCdrefno() 
	{
		return getString("s_cdrefno");
	}
	
	public void setCdrefno(String newCdrefno) 
	{
		setMember("s_cdrefno", newCdrefno);
	}

	public int getCdseqno() 
	{
		return getInt("s_cdseqno");
	}
	
	public void setCdseqno(int newCdseqno) 
	{
		setMember("s_cdseqno", newCdseqno);
	}

	public String getTranstype1() 
	{
		return getString("s_transtype1");
	}
	
	public void setTranstype1(String newTranstype1) 
	{
		setMember("s_transtype1", newTranstype1);
	}

	public String getTranstype2() 
	{
		return getString("s_transtype2");
	}
	
	public void setTranstype2(String newTranstype2) 
	{
		setMember("s_transtype2", newTranstype2);
	}

	public String getAccount() 
	{
		return getString("s_account");
	}
	
	public void setAccount(String newAccount) 
	{
		setMember("s_account", newAccount);
	}

	public String getCusttype() 
	{
		return getString("s_custtype");
	}
	
	public void setCusttype(String newCusttype) 
	{
		setMember("s_custtype", newCusttype);
	}

	public String getCustacct() 
	{
		return getString("s_custacct");
	}
	
	public void setCustacct(String newCustacct) 
	{
		setMember("s_custacct", newCustacct);
	}

	public String getCustcode() 
	{
		return getString("s_custcode");
	}
	
	public void setCustcode(String newCustcode) 
	{
		setMember("s_custcode", newCustcode);
	}

	public String getBankaccname() 
	{
		return getString("s_bankaccname");
	}
	
	public void setBankaccname(String newBankaccname) 
	{
		setMember("s_bankaccname", newBankaccname);
	}

	public String getPaytype() 
	{
		return getString("s_paytype");
	}
	
	public void setPaytype(String newPaytype) 
	{
		setMember("s_paytype", newPaytype);
	}

	public String getOldpaytype() 
	{
		return getString("s_oldpaytype");
	}
	
	public void setOldpaytype(String newOldpaytype) 
	{
		setMember("s_oldpaytype", newOldpaytype);
	}
	
	public String getTransactionno() 
	{
		return getString("s_transactionno");
	}
	
	public void setTransactionno(String newTransactionno) 
	{
		setMember("s_transactionno", newTransactionno);
	}
	
	public Date getSettledate() 
	{
		return getDate("s_settledate");
	}
	
	public void setSettledate(Date newSettledate) 
	{
		setMember("s_settledate", newSettledate);
	}

	
	public String getCrosstype() 
	{
		return getString("s_crosstype");
	}
	
	public void setCrosstype(String newCrosstype) 
	{
		setMember("s_crosstype", newCrosstype);
	}

	public BigDecimal getAmt() 
	{
		return getBigDecimal("s_amt");
	}
	
	public void setAmt(BigDecimal newAmt) 
	{
		setMember("s_amt", newAmt);
	}

	public BigDecimal getAdjamt() 
	{
		return getBigDecimal("s_adjamt");
	}
	
	public void setAdjamt(BigDecimal newAdjamt) 
	{
		setMember("s_adjamt", newAdjamt);
	}
	
	
	public String getStatus() 
	{
		return getString("s_status");
	}
	
	public void setStatus(String newStatus) 
	{
		setMember("s_status", newStatus);
	}
	
	
	public Date getPostdate() 
	{
		return getDate("s_postdate");
	}
	
	public void setPostdate(Date newPostdate) 
	{
		setMember("s_postdate", newPostdate);
	}
	
	public Date getPrintdate() 
	{
		return getDate("s_printdate");
	}
	
	public void setPrintdate(Date newPrintdate) 
	{
		setMember("s_printdate", newPrintdate);
	}

	public String getHoldflag() 
	{
		return getString("s_holdflag");
	}
	
	public void setHoldflag(String newHoldflag) 
	{
		setMember("s_holdflag", newHoldflag);
	}
	
	public Date getReceivedate() 
	{
		return getDate("s_receivedate");
	}
	
	public void setReceivedate(Date newReceivedate) 
	{
		setMember("s_receivedate", newReceivedate);
	} 
	
	
	public String getClearbankcode() 
	{
		return getString("s_clearbankcode");
	}
	
	public void setClearbankcode(String newClearbankcode) 
	{
		setMember("s_clearbankcode", newClearbankcode);
	}
	
	
	public String getBbankcode() 
	{
		return getString("s_bbankcode");
	}
	
	public void setBbankcode(String newBbankcode) 
	{
		setMember("s_bbankcode", newBbankcode);
	}
	
	public String getBbankbranchcode() 
	{
		return getString("s_bbankbranchcode");
	}
	
	public void setBbankbranchcode(String newBbankbranchcode) 
	{
		setMember("s_bbankbranchcode", newBbankbranchcode);
	}
	
	
	public String getBbankaccno() 
	{
		return getString("s_bbankaccno");
	}
	
	public void setBbankaccno(String newBbankaccno) 
	{
		setMember("s_bbankaccno", newBbankaccno);
	}
	
	public String getCbankcode() 
	{
		return getString("s_cbankcode");
	}
	
	public void setCbankcode(String newCbankcode) 
	{
		setMember("s_cbankcode", newCbankcode);
	}
	
	public String getCbankbranchcode() 
	{
		return getString("s_cbankbranchcode");
	}
	
	public void setCbankbranchcode(String newCbankbranchcode) 
	{
		setMember("s_cbankbranchcode", newCbankbranchcode);
	}
	
	public String getCbankaccno() 
	{
		return getString("s_cbankaccno");
	}
	
	public void setCbankaccno(String newCbankaccno) 
	{
		setMember("s_cbankaccno", newCbankaccno);
	}
	
	public String getTrxbranch() 
	{
		return getString("s_trxbranch");
	}
	
	public void setTrxbranch(String newTrxbranch) 
	{
		setMember("s_trxbranch", newTrxbranch);
	}
	
	public String getTrxmktid() 
	{
		return getString("s_trxmktid");
	}
	
	public void setTrxmktid(String newTrxmktid) 
	{
		setMember("s_trxmktid", newTrxmktid);
	}
	
	public String getTrxsettleid() 
	{
		return getString("s_trxsettleid");
	}
	
	public void setTrxsettleid(String newTrxsettleid) 
	{
		setMember("s_trxsettleid", newTrxsettleid);
	}
	
	public String getTrxteamid() 
	{
		return getString("s_trxteamid");
	}
	
	public void setTrxteamid(String newTrxteamid) 
	{
		setMember("s_trxteamid", newTrxteamid);
	}
	
	public Date getCanceldate() 
	{
		return getDate("s_canceldate");
	}
	
	public void setCanceldate(Date newCanceldate) 
	{
		setMember("s_canceldate", newCanceldate);
	}
	public String getRemark() 
	{
		return getString("s_remark");
	}
	
	public void setRemark(String newRemark) 
	{
		setMember("s_remark", newRemark);
	} 
	
	/**
	 * Calls the base fetchResult first, then overwrites every registered column from the current
	 * row, so the bean ends up holding that row's values. The caller must have already positioned
	 * the cursor, as retrieve does with rs.next().
	 */
	public void fetchResult(ResultSet rs) throws SQLException 
	{
		super.fetchResult(rs);
		
		setRpreftype(rs.getString("s_rpreftype"));
		setRprefdate(rs.getDate("s_rprefdate"));
		setRprefno(rs.getString("s_rprefno"));
		setCdreftype(rs.getString("s_cdreftype"));
		setCdrefdate(rs.getDate("s_cdrefdate"));
		setCdrefno(rs.getString("s_cdrefno"));
		// JDBC getInt returns 0 for SQL NULL, so a null sequence number reads back as 0 rather
		// than null.
		setCdseqno(rs.getInt("s_cdseqno"));
		setTranstype1(rs.getString("s_transtype1"));
		setTranstype2(rs.getString("s_transtype2"));
		setAccount(rs.getString("s_account"));
		setCusttype(rs.getString("s_custtype"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setBankaccname(rs.getString("s_bankaccname"));
		setPaytype(rs.getString("s_paytype"));
		setOldpaytype(rs.getString("s_oldpaytype"));
		setTransactionno(rs.getString("s_transactionno"));
		setSettledate(rs.getDate("s_settledate"));
		setCrosstype(rs.getString("s_crosstype"));
		// Amounts are fetched as text and converted with the inherited stringToBigDecimal rather
		// than rs.getBigDecimal, so the result for null or blank text depends on that helper.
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
		setCanceldate(rs.getDate("s_canceldate"));
		setRemark(rs.getString("s_remark"));
	}	
	/**
	 * Binds every column member by name onto a statement built by the base class, for the insert,
	 * update and delete paths. A null statement is skipped silently, so callers get no error at
	 * this step if statement creation produced nothing.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception 
	{
		if (sql == null)
			return;	
		
		sql.setParameter("s_rpreftype",			getRpreftype());	
		sql.setParameter("s_rprefdate",			getRprefdate());
		sql.setParameter("s_rprefno",			getRprefno());
		sql.setParameter("s_cdreftype",			getCdreftype());
		sql.setParameter("s_cdrefdate",			getCdrefdate());
		sql.setParameter("s_cdrefno",			getCdrefno());
		sql.setParameter("s_cdseqno",			getCdseqno());
		sql.setParameter("s_transtype1",		getTranstype1());
		sql.setParameter("s_transtype2",		getTranstype2());
		sql.setParameter("s_account",			getAccount());
		sql.setParameter("s_custtype",			getCusttype());
		sql.setParameter("s_custacct",			getCustacct());
		sql.setParameter("s_custcode",			getCustcode());
		sql.setParameter("s_bankaccname",		getBankaccname());
		sql.setParameter("s_paytype",			getPaytype());
		sql.setParameter("s_oldpaytype",		getOldpaytype());
		sql.setParameter("s_transactionno",		getTransactionno());
		sql.setParameter("s_settledate",		getSettledate());
		sql.setParameter("s_crosstype",			getCrosstype());
		sql.setParameter("s_amt",				getAmt());
		sql.setParameter("s_adjamt",			getAdjamt());
		sql.setParameter("s_status",			getStatus());
		sql.setParameter("s_postdate",			getPostdate());
		sql.setParameter("s_printdate",			getPrintdate());
		sql.setParameter("s_holdflag",			getHoldflag());
		sql.setParameter("s_receivedate",		getReceivedate());
		sql.setParameter("s_clearbankcode",		getClearbankcode());
		sql.setParameter("s_bbankcode",			getBbankcode());
		sql.setParameter("s_bbankbranchcode",	getBbankbranchcode());
		sql.setParameter("s_bbankaccno",		getBbankaccno());
		sql.setParameter("s_cbankcode",			getCbankcode());
		sql.setParameter("s_cbankbranchcode",	getCbankbranchcode());
		sql.setParameter("s_cbankaccno",		getCbankaccno());
		sql.setParameter("s_trxbranch",			getTrxbranch());
		sql.setParameter("s_trxmktid",			getTrxmktid());
		sql.setParameter("s_trxsettleid",		getTrxsettleid());
		sql.setParameter("s_trxteamid",			getTrxteamid());
		sql.setParameter("s_canceldate",		getCanceldate());
		sql.setParameter("s_remark",			getRemark());
		
	}
	
	/**
	 * Seeds the numeric members with zero so that a new bean binds 0 rather than null for the
	 * sequence number and both amounts. It is called from initialize after applyDefault.
	 */
	protected void initValues()
	{
		setCdseqno(0);
		setAmt(new BigDecimal(0));
		setAdjamt(new BigDecimal(0));
	}
	
	/**
	 * Convenience overload: passes null for both extra connections and for transientVar, so this
	 * path never logs.
	 */
	public int insert(Connection connection) throws Exception 
	{
		return insert(connection,null,null,null);
	}
	
	/**
	 * The centre and global connections are not used here. Parameters are bound before the
	 * optional log call, and the log call runs before executeUpdate, so a log entry is written
	 * even if the insert then fails. Returns the update count from executeUpdate.
	 */
	public int insert(Connection connection, Connection centerConnection, Connection globalConnection, Map transientVar) throws Exception		
	{
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);	
		// Logging is enabled only when transientVar holds "logging" as a String equal to "true" in
		// any case. A non-String value would raise ClassCastException at the cast. "A" is the
		// action code passed for inserts; delete passes "D" and update passes "U".
		if ((transientVar != null) && (transientVar.get("logging") != null) && ("true".equalsIgnoreCase((String)transientVar.get("logging"))) ) 
			logging(connection,"A");
		return sql.executeUpdate(connection);
	}
	
	/**
	 * Builds type, dash, date as eight digits in yyyyMMdd form, dash, number. StringBuffer.append
	 * writes "null" for a null type or number, so an incomplete bean yields a string containing
	 * that literal rather than failing.
	 */
	public String getCDRefer()
	{
		StringBuffer refer = new StringBuffer();
		refer.append(getCdreftype());
		refer.append("-");
		refer.append(format.formatDate(getCdrefdate(), "yyyyMMdd"));
		refer.append("-");
		refer.append(getCdrefno());
		return refer.toString();
	}

	/**
	 * Same layout as getCDRefer, built from the RP reference fields instead.
	 */
	public String getRPRefer()
	{
		StringBuffer refer = new StringBuffer();
		refer.append(getRpreftype());
		refer.append("-");
		refer.append(format.formatDate(getRprefdate(), "yyyyMMdd"));
		refer.append("-");
		refer.append(getRprefno());
		return refer.toString();
	}

	// Parses a reference laid out as type-yyyyMMdd-number
	public void setRPRefer(String refer)
	{
		// A null reference clears all three RP fields and stops, so the slicing below never sees
		// null.
		if (refer == null)
		{
			setRpreftype(null);
			setRprefdate(null);
			setRprefno(null);
			return;
		}
		// Fields are cut at fixed positions (1-2, 4-11, 13-17) rather than split on the dashes, so
		// the string must be fixed-width. A type or number of a different length shifts the date
		// slice, and the date parse below then receives the wrong characters. Each slice is
		// trimmed, so padding inside a slot is dropped.
		setRpreftype (knutil.subStr(refer, 1, 2).trim());
		String refdate = knutil.subStr(refer, 4, 11).trim();
		setRprefdate (knutil.strToDate(refdate, "yyyyMMdd"));
		setRprefno (knutil.subStr(refer, 13, 17).trim());
	}

	/**
	 * Mirror of setRPRefer for the CD reference fields, with the same null handling and the same
	 * fixed slice positions.
	 */
	public void setCDRefer(String refer)
	{
		if (refer == null)
		{
			setCdreftype(null);
			setCdrefdate(null);
			setCdrefno(null);
			return;
		}
		setCdreftype (knutil.subStr(refer, 1, 2).trim());
		String cdrefdate = knutil.subStr(refer, 4, 11).trim();
		setCdrefdate (knutil.strToDate(cdrefdate, "yyyyMMdd"));
		setCdrefno (knutil.subStr(refer, 13, 17).trim());
	}

	/**
	 * Selects the key columns, builds the select statement from them, and loads at most the first
	 * matching row. It returns 1 if a row was found and 0 otherwise. The two extra connections are
	 * not used.
	 */
	public int retrieve(Connection connection, Connection centerConnection, Connection globalConnection, Map transientVar) throws Exception
	{
		// A caller-supplied key map replaces the current key fields. Its entries must be keyed by
		// the strings "0", "1", … up to size-1, with column names as values; keys are added in
		// that index order. For example, {"0":"s_cdrefno","1":"s_cdreftype"} makes those two
		// columns the key.
		if (transientVar != null && transientVar.get("key") != null) 
		{
			removeKeyFields();
			HashMap key = (HashMap)transientVar.get("key");
			for (int i = 0; i < key.size(); i++)
			{
				setKeyField((String)key.get(i+""));
			}
		}
		else
		{
			// Default key: the three CD reference columns. This branch adds key fields without
			// first calling removeKeyFields.
			setKeyField("s_cdrefno");
			setKeyField("s_cdreftype");
			setKeyField("s_cdrefdate");
		}
		ExecuteStatement sql = createQueryForRetrieve(connection);
		int result = 0;
		// No parameters are assigned here, so the retrieve statement gets whatever
		// createQueryForRetrieve binds for the key fields from the current members. Callers set
		// the key values, for example through setCDRefer, before calling.
		ResultSet rs = sql.executeQuery(connection);
		// Only the first row is read even if several match, so a non-unique key silently returns
		// just one of them.
		if (rs.next())
		{
			result++;
			fetchResult(rs);
		}
		close(rs);
		return result;
	}

	/**
	 * Same key selection as retrieve: a caller map with index-string keys, or the three CD
	 * reference columns by default. Then every member is bound, the optional "D" log entry is
	 * written, and the delete is executed, returning its update count.
	 */
	public int delete(Connection connection, Connection centerConnection, Connection globalConnection, Map transientVar) throws Exception
	{
		if (transientVar != null && transientVar.get("key") != null) 
		{
			removeKeyFields();
			HashMap key = (HashMap)transientVar.get("key");
			for (int i = 0; i < key.size(); i++)
			{
				setKeyField((String)key.get(i+""));
			}
		}
		else
		{
			setKeyField("s_cdrefno");
			setKeyField("s_cdreftype");
			setKeyField("s_cdrefdate");
		}
		ExecuteStatement sql = createQueryForDelete(connection);
		assignParameters(sql);
		if ((transientVar != null) && (transientVar.get("logging") != null) && ("true".equalsIgnoreCase((String)transientVar.get("logging"))) ) 
			logging(connection,"D");
		return sql.executeUpdate(connection);
	}	

	/**
	 * Key selection follows retrieve and delete, but the default key adds s_transtype1 to the
	 * three CD reference columns. The update can therefore target one transaction type under a
	 * shared CD reference. It logs with "U" when enabled and returns the update count.
	 */
	public int update(Connection connection, Connection centerConnection, Connection globalConnection, Map transientVar) throws Exception
	{
		if (transientVar != null && transientVar.get("key") != null) 
		{
			removeKeyFields();
			HashMap key = (HashMap)transientVar.get("key");
			for (int i = 0; i < key.size(); i++)
			{
				setKeyField((String)key.get(i+""));
			}
		}
		else
		{
			setKeyField("s_cdrefno");
			setKeyField("s_cdreftype");
			setKeyField("s_cdrefdate");
			setKeyField("s_transtype1");
		}
		ExecuteStatement sql = createQueryForUpdate(connection);
		assignParameters(sql);	
		if ((transientVar != null) && (transientVar.get("logging") != null) && ("true".equalsIgnoreCase((String)transientVar.get("logging"))) ) 
			logging(connection,"U");
		return sql.executeUpdate(connection);
	}
	/**
	 * Alias over the settle date: reading or setting the cheque date uses the same s_settledate
	 * member.
	 */
	public Date getCheqdate() 
	{
		return getSettledate();
	}
	
	public void setCheqdate(Date newCheqdate) 
	{
		setSettledate(newCheqdate);
	}
}
