/*
 * Holds one row of the jadvw table as a bean with 46 typed members, one per column, and moves
 * those values between the database, other schema beans and SQL statements. initialize registers
 * the table name and every column with its SQL type, and each getter and setter pair reads or
 * writes one of those members by its column name. obtain copies values in from another bean,
 * fetchResult fills them from the current row of a ResultSet, and assignParameters binds them to a
 * statement. insert writes this object's members as a new row. collect runs a query and keeps one
 * new instance per returned row as a child of this object.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanData;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Types;
import java.util.Map;

/**
 * Every column name appears as a string key in five places: initialize, the accessor pair, obtain,
 * fetchResult and assignParameters. Adding, renaming or retyping a column means changing all five
 * the same way, because nothing here checks that they agree.
 */
public class JADVW2Content extends BeanData
{
	/**
	 * Registers the table and its columns. The SQL type of each column decides the Java type its
	 * accessors use: CHAR and VARCHAR map to String, DATE to java.sql.Date, TIME to java.sql.Time,
	 * DECIMAL to BigDecimal and SMALLINT to int.
	 */
	protected void initialize()
	{
		// The base setup runs first, and the table and columns below are then added to it.
		super.initialize();

		setTable("jadvw");
		addSchema("s_reftype",	Types.CHAR);
		addSchema("s_refdate",	Types.DATE);
		addSchema("s_refno",	Types.CHAR);
		addSchema("s_custacct",	Types.CHAR);
		addSchema("s_custcode",	Types.CHAR);
		addSchema("s_account",	Types.CHAR);
		addSchema("s_xchgmkt",	Types.CHAR);
		addSchema("s_txtype",	Types.CHAR);
		addSchema("s_orderdate",Types.DATE);
		addSchema("s_duedate",	Types.DATE);
		addSchema("s_amt",		Types.DECIMAL);
		addSchema("s_wdamt",	Types.DECIMAL);
		addSchema("s_feerate",	Types.DECIMAL);
		// This is the only integer column, and it is held as a primitive int throughout. A missing
		// value therefore cannot be told apart from zero once it has been read.
		addSchema("s_feeday",	Types.SMALLINT);
		addSchema("s_feeamt",	Types.DECIMAL);
		addSchema("s_vatamt",	Types.DECIMAL);
		addSchema("s_netwdamt",	Types.DECIMAL);
		addSchema("s_confirmflag",Types.CHAR);
		addSchema("s_confirmdate",Types.DATE);
		addSchema("s_postdate",	Types.DATE);
		addSchema("s_userid",	Types.CHAR);
		addSchema("s_userbranch",Types.CHAR);
		addSchema("s_editdate",	Types.DATE);
		// The edit time is kept in its own TIME column rather than being joined with s_editdate
		// into one timestamp. A full edit moment needs both members.
		addSchema("s_edittime",	Types.TIME);
		addSchema("s_tradeamt",	Types.DECIMAL);
		addSchema("s_tradecommamt",Types.DECIMAL);
		addSchema("s_tradevatamt",Types.DECIMAL);
		addSchema("s_tradetaxamt",Types.DECIMAL);
		addSchema("s_confirmuser",Types.CHAR);
		addSchema("s_confirmtime",Types.TIME);
		addSchema("s_unconfirmtime",Types.TIME);
		addSchema("s_unconfirmuser",Types.CHAR);
		addSchema("s_unconfirmremark",Types.VARCHAR);
		addSchema("s_serialid",	Types.VARCHAR);
		addSchema("s_sellvalue",Types.DECIMAL);
		addSchema("s_pledgevalue",Types.DECIMAL);
		addSchema("s_sellamt",	Types.DECIMAL);
		addSchema("s_pledgeamt",Types.DECIMAL);
		addSchema("s_loanamt",	Types.DECIMAL);
		addSchema("s_remark",	Types.VARCHAR);
		addSchema("s_referid",	Types.VARCHAR);
		addSchema("s_mktid",	Types.VARCHAR);
		addSchema("s_teamid",	Types.VARCHAR);
		addSchema("s_subledger",Types.VARCHAR);
		addSchema("s_custtype",	Types.VARCHAR);
		addSchema("s_branch",	Types.VARCHAR);
	}

	/**
	 * Appends a line for this class to the base version text. Concatenating the Class object uses
	 * its toString, so the added part reads "class com.fs.dev.smart.db.JADVW2Content=$Revision$"
	 * followed by a newline, with the keyword text copied as it stands.
	 */
	public String fetchVersion()
	{
		return super.fetchVersion() + JADVW2Content.class + "=$Revision$\n";
	}

	/**
	 * Each accessor in this class works the same way: it reads or writes the member whose key
	 * matches a column registered in initialize. A typo in the key string would point it at a
	 * different member, or at none.
	 */
	public String getReftype()
	{
		return (getString("s_reftype"));
	}

	public void setReftype(String newReftype)
	{
		setMember("s_reftype", newReftype);
	}

	public Date getRefdate()
	{
		return (getDate("s_refdate"));
	}

	public void setRefdate(Date newRefdate)
	{
		setMember("s_refdate", newRefdate);
	}

	public String getRefno()
	{
		return (getString("s_refno"));
	}

	public void setRefno(String newRefno)
	{
		setMember("s_refno", newRefno);
	}

	public String getCustacct()
	{
		return (getString("s_custacct"));
	}

	public void setCustacct(String newCustacct)
	{
		setMember("s_custacct", newCustacct);
	}

	public String getCustcode()
	{
		return (getString("s_custcode"));
	}

	public void setCustcode(String newCustcode)
	{
		setMember("s_custcode", newCustcode);
	}

	public String getAccount()
	{
		return (getString("s_account"));
	}

	public void setAccount(String newAccount)
	{
		setMember("s_account", newAccount);
	}

	public String getXchgmkt()
	{
		return (getString("s_xchgmkt"));
	}

	public void setXchgmkt(String newXchgmkt)
	{
		setMember("s_xchgmkt", newXchgmkt);
	}

	public String getTxtype()
	{
		return (getString("s_txtype"));
	}

	public void setTxtype(String newTxtype)
	{
		setMember("s_txtype", newTxtype);
	}

	public Date getOrderdate()
	{
		return (getDate("s_orderdate"));
	}

	public void setOrderdate(Date newOrderdate)
	{
		setMember("s_orderdate", newOrderdate);
	}

	public Date getDuedate()
	{
		return (getDate("s_duedate"));
	}

	public void setDuedate(Date newDuedate)
	{
		setMember("s_duedate", newDuedate);
	}

	/**
	 * The amount, fee, VAT, trade, sell, pledge and loan columns are all DECIMAL and use
	 * BigDecimal, so no floating-point rounding is added when values pass through this bean.
	 */
	public BigDecimal getAmt()
	{
		return (getBigDecimal("s_amt"));
	}

	public void setAmt(BigDecimal newAmt)
	{
		setMember("s_amt", newAmt);
	}

	public BigDecimal getWdamt()
	{
		return (getBigDecimal("s_wdamt"));
	}

	public void setWdamt(BigDecimal newWdamt)
	{
		setMember("s_wdamt", newWdamt);
	}

	public BigDecimal getFeerate()
	{
		return (getBigDecimal("s_feerate"));
	}

	public void setFeerate(BigDecimal newFeerate)
	{
		setMember("s_feerate", newFeerate);
	}

	/**
	 * Returns the SMALLINT column through getInt, and the setter below stores an int. Callers
	 * always get a number back, never null.
	 */
	public int getFeeday()
	{
		return (getInt("s_feeday"));
	}

	public void setFeeday(int newFeeday)
	{
		setMember("s_feeday", newFeeday);
	}

	public BigDecimal getFeeamt()
	{
		return (getBigDecimal("s_feeamt"));
	}

	public void setFeeamt(BigDecimal newFeeamt)
	{
		setMember("s_feeamt", newFeeamt);
	}

	public BigDecimal getVatamt()
	{
		return (getBigDecimal("s_vatamt"));
	}

	public void setVatamt(BigDecimal newVatamt)
	{
		setMember("s_vatamt", newVatamt);
	}

	public BigDecimal getNetwdamt()
	{
		return (getBigDecimal("s_netwdamt"));
	}

	public void setNetwdamt(BigDecimal newNetwdamt)
	{
		setMember("s_netwdamt", newNetwdamt);
	}

	public String getConfirmflag()
	{
		return (getString("s_confirmflag"));
	}

	public void setConfirmflag(String newConfirmflag)
	{
		setMember("s_confirmflag", newConfirmflag);
	}

	public Date getConfirmdate()
	{
		return (getDate("s_confirmdate"));
	}

	public void setConfirmdate(Date newConfirmdate)
	{
		setMember("s_confirmdate", newConfirmdate);
	}

	public Date getPostdate()
	{
		return (getDate("s_postdate"));
	}

	public void setPostdate(Date newPostdate)
	{
		setMember("s_postdate", newPostdate);
	}

	public String getUserid()
	{
		return (getString("s_userid"));
	}

	public void setUserid(String newUserid)
	{
		setMember("s_userid", newUserid);
	}

	public String getUserbranch()
	{
		return (getString("s_userbranch"));
	}

	public void setUserbranch(String newUserbranch)
	{
		setMember("s_userbranch", newUserbranch);
	}

	public Date getEditdate()
	{
		return (getDate("s_editdate"));
	}

	public void setEditdate(Date newEditdate)
	{
		setMember("s_editdate", newEditdate);
	}

	/**
	 * Edit, confirm and unconfirm times use java.sql.Time, matching the TIME columns registered in
	 * initialize.
	 */
	public Time getEdittime()
	{
		return (getTime("s_edittime"));
	}

	public void setEdittime(Time newEdittime)
	{
		setMember("s_edittime", newEdittime);
	}

	public BigDecimal getTradeamt()
	{
		return (getBigDecimal("s_tradeamt"));
	}

	public void setTradeamt(BigDecimal newTradeamt)
	{
		setMember("s_tradeamt", newTradeamt);
	}

	public BigDecimal getTradecommamt()
	{
		return (getBigDecimal("s_tradecommamt"));
	}

	public void setTradecommamt(BigDecimal newTradecommamt)
	{
		setMember("s_tradecommamt", newTradecommamt);
	}

	public BigDecimal getTradevatamt()
	{
		return (getBigDecimal("s_tradevatamt"));
	}

	public void setTradevatamt(BigDecimal newTradevatamt)
	{
		setMember("s_tradevatamt", newTradevatamt);
	}

	public BigDecimal getTradetaxamt()
	{
		return (getBigDecimal("s_tradetaxamt"));
	}

	public void setTradetaxamt(BigDecimal newTradetaxamt)
	{
		setMember("s_tradetaxamt", newTradetaxamt);
	}

	public String getConfirmuser()
	{
		return (getString("s_confirmuser"));
	}

	public void setConfirmuser(String newConfirmuser)
	{
		setMember("s_confirmuser", newConfirmuser);
	}

	public Time getConfirmtime()
	{
		return (getTime("s_confirmtime"));
	}

	public void setConfirmtime(Time newConfirmtime)
	{
		setMember("s_confirmtime", newConfirmtime);
	}

	public Time getUnconfirmtime()
	{
		return (getTime("s_unconfirmtime"));
	}

	public void setUnconfirmtime(Time newUnconfirmtime)
	{
		setMember("s_unconfirmtime", newUnconfirmtime);
	}

	public String getUnconfirmuser()
	{
		return (getString("s_unconfirmuser"));
	}

	public void setUnconfirmuser(String newUnconfirmuser)
	{
		setMember("s_unconfirmuser", newUnconfirmuser);
	}

	public String getUnconfirmremark()
	{
		return (getString("s_unconfirmremark"));
	}

	public void setUnconfirmremark(String newUnconfirmremark)
	{
		setMember("s_unconfirmremark", newUnconfirmremark);
	}

	public String getSerialid()
	{
		return (getString("s_serialid"));
	}

	public void setSerialid(String newSerialid)
	{
		setMember("s_serialid", newSerialid);
	}

	public BigDecimal getSellvalue()
	{
		return (getBigDecimal("s_sellvalue"));
	}

	public void setSellvalue(BigDecimal newSellvalue)
	{
		setMember("s_sellvalue", newSellvalue);
	}

	public BigDecimal getPledgevalue()
	{
		return (getBigDecimal("s_pledgevalue"));
	}

	public void setPledgevalue(BigDecimal newPledgevalue)
	{
		setMember("s_pledgevalue", newPledgevalue);
	}

	public BigDecimal getSellamt()
	{
		return (getBigDecimal("s_sellamt"));
	}

	public void setSellamt(BigDecimal newSellamt)
	{
		setMember("s_sellamt", newSellamt);
	}

	public BigDecimal getPledgeamt()
	{
		return (getBigDecimal("s_pledgeamt"));
	}

	public void setPledgeamt(BigDecimal newPledgeamt)
	{
		setMember("s_pledgeamt", newPledgeamt);
	}

	public BigDecimal getLoanamt()
	{
		return (getBigDecimal("s_loanamt"));
	}

	public void setLoanamt(BigDecimal newLoanamt)
	{
		setMember("s_loanamt", newLoanamt);
	}

	public String getRemark()
	{
		return (getString("s_remark"));
	}

	public void setRemark(String newRemark)
	{
		setMember("s_remark", newRemark);
	}

	public String getReferid()
	{
		return (getString("s_referid"));
	}

	public void setReferid(String newReferid)
	{
		setMember("s_referid", newReferid);
	}

	public String getMktid()
	{
		return (getString("s_mktid"));
	}

	public void setMktid(String newMktid)
	{
		setMember("s_mktid", newMktid);
	}

	public String getTeamid()
	{
		return (getString("s_teamid"));
	}

	public void setTeamid(String newTeamid)
	{
		setMember("s_teamid", newTeamid);
	}

	public String getSubledger()
	{
		return (getString("s_subledger"));
	}

	public void setSubledger(String newSubledger)
	{
		setMember("s_subledger", newSubledger);
	}

	public String getCusttype()
	{
		return (getString("s_custtype"));
	}

	public void setCusttype(String newCusttype)
	{
		setMember("s_custtype", newCusttype);
	}

	public String getBranch()
	{
		return (getString("s_branch"));
	}

	public void setBranch(String newBranch)
	{
		setMember("s_branch", newBranch);
	}

	/**
	 * Copies every column from another schema bean into this one. mapper turns each local column
	 * name into the field name to look up on the source bean, and the matching as* conversion
	 * gives the value the local type. When bean is null, nothing is copied and the base result is
	 * returned unchanged.
	 */
	public boolean obtain(BeanSchemaInterface bean) throws Exception
	{
		if (bean == null)
			return super.obtain(bean);
		// Each line pairs a setter with the conversion for its registered type, for example asDate
		// for s_refdate and asInt for s_feeday. Changing a column's type in initialize needs the
		// matching conversion changed here too.
		setReftype(bean.getFieldByName(mapper("s_reftype")).asString());
		setRefdate(bean.getFieldByName(mapper("s_refdate")).asDate());
		setRefno(bean.getFieldByName(mapper("s_refno")).asString());
		setCustacct(bean.getFieldByName(mapper("s_custacct")).asString());
		setCustcode(bean.getFieldByName(mapper("s_custcode")).asString());
		setAccount(bean.getFieldByName(mapper("s_account")).asString());
		setXchgmkt(bean.getFieldByName(mapper("s_xchgmkt")).asString());
		setTxtype(bean.getFieldByName(mapper("s_txtype")).asString());
		setOrderdate(bean.getFieldByName(mapper("s_orderdate")).asDate());
		setDuedate(bean.getFieldByName(mapper("s_duedate")).asDate());
		setAmt(bean.getFieldByName(mapper("s_amt")).asBigDecimal());
		setWdamt(bean.getFieldByName(mapper("s_wdamt")).asBigDecimal());
		setFeerate(bean.getFieldByName(mapper("s_feerate")).asBigDecimal());
		setFeeday(bean.getFieldByName(mapper("s_feeday")).asInt());
		setFeeamt(bean.getFieldByName(mapper("s_feeamt")).asBigDecimal());
		setVatamt(bean.getFieldByName(mapper("s_vatamt")).asBigDecimal());
		setNetwdamt(bean.getFieldByName(mapper("s_netwdamt")).asBigDecimal());
		setConfirmflag(bean.getFieldByName(mapper("s_confirmflag")).asString());
		setConfirmdate(bean.getFieldByName(mapper("s_confirmdate")).asDate());
		setPostdate(bean.getFieldByName(mapper("s_postdate")).asDate());
		setUserid(bean.getFieldByName(mapper("s_userid")).asString());
		setUserbranch(bean.getFieldByName(mapper("s_userbranch")).asString());
		setEditdate(bean.getFieldByName(mapper("s_editdate")).asDate());
		setEdittime(bean.getFieldByName(mapper("s_edittime")).asTime());
		setTradeamt(bean.getFieldByName(mapper("s_tradeamt")).asBigDecimal());
		setTradecommamt(bean.getFieldByName(mapper("s_tradecommamt")).asBigDecimal());
		setTradevatamt(bean.getFieldByName(mapper("s_tradevatamt")).asBigDecimal());
		setTradetaxamt(bean.getFieldByName(mapper("s_tradetaxamt")).asBigDecimal());
		setConfirmuser(bean.getFieldByName(mapper("s_confirmuser")).asString());
		setConfirmtime(bean.getFieldByName(mapper("s_confirmtime")).asTime());
		setUnconfirmtime(bean.getFieldByName(mapper("s_unconfirmtime")).asTime());
		setUnconfirmuser(bean.getFieldByName(mapper("s_unconfirmuser")).asString());
		setUnconfirmremark(bean.getFieldByName(mapper("s_unconfirmremark")).asString());
		setSerialid(bean.getFieldByName(mapper("s_serialid")).asString());
		setSellvalue(bean.getFieldByName(mapper("s_sellvalue")).asBigDecimal());
		setPledgevalue(bean.getFieldByName(mapper("s_pledgevalue")).asBigDecimal());
		setSellamt(bean.getFieldByName(mapper("s_sellamt")).asBigDecimal());
		setPledgeamt(bean.getFieldByName(mapper("s_pledgeamt")).asBigDecimal());
		setLoanamt(bean.getFieldByName(mapper("s_loanamt")).asBigDecimal());
		setRemark(bean.getFieldByName(mapper("s_remark")).asString());
		setReferid(bean.getFieldByName(mapper("s_referid")).asString());
		setMktid(bean.getFieldByName(mapper("s_mktid")).asString());
		setTeamid(bean.getFieldByName(mapper("s_teamid")).asString());
		setSubledger(bean.getFieldByName(mapper("s_subledger")).asString());
		setCusttype(bean.getFieldByName(mapper("s_custtype")).asString());
		setBranch(bean.getFieldByName(mapper("s_branch")).asString());
		// The base obtain runs only after all the fields are set, and its boolean becomes the
		// result of this method.
		return super.obtain(bean);
	}

	/**
	 * Fills this bean from the row the ResultSet cursor is currently on, so the caller must
	 * already have advanced it with next(). Columns are looked up by label, so the query must
	 * return every one of these 46 names.
	 */
	public void fetchResult(ResultSet rs) throws SQLException
	{
		// Base fields are read first, before the columns of this table.
		super.fetchResult(rs);
		setReftype(rs.getString("s_reftype"));
		setRefdate(rs.getDate("s_refdate"));
		setRefno(rs.getString("s_refno"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setXchgmkt(rs.getString("s_xchgmkt"));
		setTxtype(rs.getString("s_txtype"));
		setOrderdate(rs.getDate("s_orderdate"));
		setDuedate(rs.getDate("s_duedate"));
		// DECIMAL columns are read as text and converted by stringToBigDecimal instead of
		// rs.getBigDecimal. What a SQL NULL becomes is therefore decided by that conversion.
		setAmt(stringToBigDecimal(rs.getString("s_amt")));
		setWdamt(stringToBigDecimal(rs.getString("s_wdamt")));
		setFeerate(stringToBigDecimal(rs.getString("s_feerate")));
		// Under JDBC, getInt returns 0 for a SQL NULL. A row with no fee-day value is stored here
		// as 0.
		setFeeday(rs.getInt("s_feeday"));
		setFeeamt(stringToBigDecimal(rs.getString("s_feeamt")));
		setVatamt(stringToBigDecimal(rs.getString("s_vatamt")));
		setNetwdamt(stringToBigDecimal(rs.getString("s_netwdamt")));
		setConfirmflag(rs.getString("s_confirmflag"));
		// JDBC getDate and getTime return null for SQL NULL, so date and time members can hold
		// null after a fetch.
		setConfirmdate(rs.getDate("s_confirmdate"));
		setPostdate(rs.getDate("s_postdate"));
		setUserid(rs.getString("s_userid"));
		setUserbranch(rs.getString("s_userbranch"));
		setEditdate(rs.getDate("s_editdate"));
		setEdittime(rs.getTime("s_edittime"));
		setTradeamt(stringToBigDecimal(rs.getString("s_tradeamt")));
		setTradecommamt(stringToBigDecimal(rs.getString("s_tradecommamt")));
		setTradevatamt(stringToBigDecimal(rs.getString("s_tradevatamt")));
		setTradetaxamt(stringToBigDecimal(rs.getString("s_tradetaxamt")));
		setConfirmuser(rs.getString("s_confirmuser"));
		setConfirmtime(rs.getTime("s_confirmtime"));
		setUnconfirmtime(rs.getTime("s_unconfirmtime"));
		setUnconfirmuser(rs.getString("s_unconfirmuser"));
		setUnconfirmremark(rs.getString("s_unconfirmremark"));
		setSerialid(rs.getString("s_serialid"));
		setSellvalue(stringToBigDecimal(rs.getString("s_sellvalue")));
		setPledgevalue(stringToBigDecimal(rs.getString("s_pledgevalue")));
		setSellamt(stringToBigDecimal(rs.getString("s_sellamt")));
		setPledgeamt(stringToBigDecimal(rs.getString("s_pledgeamt")));
		setLoanamt(stringToBigDecimal(rs.getString("s_loanamt")));
		setRemark(rs.getString("s_remark"));
		setReferid(rs.getString("s_referid"));
		setMktid(rs.getString("s_mktid"));
		setTeamid(rs.getString("s_teamid"));
		setSubledger(rs.getString("s_subledger"));
		setCusttype(rs.getString("s_custtype"));
		setBranch(rs.getString("s_branch"));
	}

	/**
	 * Binds each member to the statement parameter of the same column name. The statement must use
	 * these names for its placeholders. With a null statement, the method returns without binding
	 * anything.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception
	{
		if (sql == null)
			return;

		sql.setParameter("s_reftype", getReftype());
		sql.setParameter("s_refdate", getRefdate());
		sql.setParameter("s_refno", getRefno());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_xchgmkt", getXchgmkt());
		sql.setParameter("s_txtype", getTxtype());
		sql.setParameter("s_orderdate", getOrderdate());
		sql.setParameter("s_duedate", getDuedate());
		sql.setParameter("s_amt", getAmt());
		sql.setParameter("s_wdamt", getWdamt());
		sql.setParameter("s_feerate", getFeerate());
		// The int member is passed as it is. A fee-day that was never set is bound as the int
		// value the getter returns, not as SQL NULL.
		sql.setParameter("s_feeday", getFeeday());
		sql.setParameter("s_feeamt", getFeeamt());
		sql.setParameter("s_vatamt", getVatamt());
		sql.setParameter("s_netwdamt", getNetwdamt());
		sql.setParameter("s_confirmflag", getConfirmflag());
		sql.setParameter("s_confirmdate", getConfirmdate());
		sql.setParameter("s_postdate", getPostdate());
		sql.setParameter("s_userid", getUserid());
		sql.setParameter("s_userbranch", getUserbranch());
		sql.setParameter("s_editdate", getEditdate());
		sql.setParameter("s_edittime", getEdittime());
		sql.setParameter("s_tradeamt", getTradeamt());
		sql.setParameter("s_tradecommamt", getTradecommamt());
		sql.setParameter("s_tradevatamt", getTradevatamt());
		sql.setParameter("s_tradetaxamt", getTradetaxamt());
		sql.setParameter("s_confirmuser", getConfirmuser());
		sql.setParameter("s_confirmtime", getConfirmtime());
		sql.setParameter("s_unconfirmtime", getUnconfirmtime());
		sql.setParameter("s_unconfirmuser", getUnconfirmuser());
		sql.setParameter("s_unconfirmremark", getUnconfirmremark());
		sql.setParameter("s_serialid", getSerialid());
		sql.setParameter("s_sellvalue", getSellvalue());
		sql.setParameter("s_pledgevalue", getPledgevalue());
		sql.setParameter("s_sellamt", getSellamt());
		sql.setParameter("s_pledgeamt", getPledgeamt());
		sql.setParameter("s_loanamt", getLoanamt());
		sql.setParameter("s_remark", getRemark());
		sql.setParameter("s_referid", getReferid());
		sql.setParameter("s_mktid", getMktid());
		sql.setParameter("s_teamid", getTeamid());
		sql.setParameter("s_subledger", getSubledger());
		sql.setParameter("s_custtype", getCusttype());
		sql.setParameter("s_branch", getBranch());
	}

	/**
	 * Builds the insert statement on the given connection, binds every member to it, and runs it
	 * on the same connection. It returns the update count that executeUpdate reports.
	 */
	public int insert(Connection connection,
		Connection centerConnection,
		Connection globalConnection,
		Map transientVar) throws Exception
	{
		ExecuteStatement sql = createQueryForInsert(connection);
		// Binding has to happen after the statement is created and before it runs. Otherwise the
		// insert would be sent without column values.
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}

	/**
	 * Replaces this object's children with one new instance per row the collect query returns, and
	 * returns how many rows were read. For example, a query that yields three rows leaves three
	 * children and returns 3.
	 */
	public int collect(Connection connection,
		Connection centerConnection,
		Connection globalConnection,
		Map transientVar) throws Exception
	{
		// The existing children are removed before the query runs. Calling collect twice therefore
		// does not pile the second set of rows onto the first.
		removeAlls();
		ExecuteStatement sql = createQueryForCollect(connection);
		int result = 0;
		// The statement runs on the same connection it was built for.
		ResultSet rs = sql.executeQuery(connection);
		while (rs.next())
		{
			// The counter goes up once for each row read, and each row adds exactly one child. The
			// returned count therefore always equals the number of children added in this call.
			result++;
			// Each row needs a fresh instance, because fetchResult overwrites every member.
			// Reusing a single object would leave every child holding the values of the last row.
			JADVW2Content aJADVW2Content = new JADVW2Content();
			aJADVW2Content.fetchResult(rs);
			add(aJADVW2Content);
		}
		// The result set is closed only after the last row has been read, so every row is copied
		// before its cursor is released.
		close(rs);
		return result;
	}
}
