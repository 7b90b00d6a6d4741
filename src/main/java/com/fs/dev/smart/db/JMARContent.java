/*
 * Maps rows of the jmar table onto a bean whose values the BeanTable base class keeps. initialize
 * registers 49 columns with JDBC types, and each column has a typed getter and setter addressed by
 * its name. fetchResult copies a row in and assignParameters binds the members out, both in the
 * column order initialize uses. insert binds every member into a base-built insert statement and
 * runs it. retrieve writes a marker line through Trace, marks four columns as key fields, runs the
 * base retrieve query and loads at most the first row.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;
import com.fs.bean.misc.Trace;

import java.sql.SQLException;
import java.sql.Types;

public class JMARContent extends BeanTable {
	/**
	 * Calls super.initialize before naming the table and adding columns; keep new addSchema calls
	 * above applyDefault with the rest. A column's name literal appears here, in its getter and
	 * setter, in fetchResult and in assignParameters, and all five must change together.
	 */
	protected void initialize() {
		super.initialize();
		setTable("jmar");
		addSchema("s_referid", Types.VARCHAR);
		// Most columns here are CHAR, which SQL pads to a fixed length, so values read back with
		// getString may carry trailing spaces depending on the database; compare them with that in
		// mind.
		addSchema("s_userid", Types.CHAR);
		addSchema("s_userbranch", Types.CHAR);
		addSchema("s_editdate", Types.DATE);
		addSchema("s_edittime", Types.TIME);
		addSchema("s_action", Types.CHAR);
		addSchema("s_confirmuser", Types.VARCHAR);
		// s_confirmuserbranch is CHAR here, whereas the jlr mapping declares its column of the
		// same name as VARCHAR; both accessors use String.
		addSchema("s_confirmuserbranch", Types.CHAR);
		addSchema("s_confirmflag", Types.CHAR);
		addSchema("s_confirmdate", Types.DATE);
		addSchema("s_confirmtime", Types.TIME);
		addSchema("s_rpreftype", Types.CHAR);
		addSchema("s_rprefdate", Types.DATE);
		addSchema("s_rprefno", Types.CHAR);
		// The three s_cdref* columns plus s_account are the key fields retrieve marks; s_cdseqno
		// sits beside them but is not a key there.
		addSchema("s_cdreftype", Types.CHAR);
		addSchema("s_cdrefdate", Types.DATE);
		addSchema("s_cdrefno", Types.CHAR);
		// This SMALLINT is carried as an int through getInt, rs.getInt and setMember.
		addSchema("s_cdseqno", Types.SMALLINT);
		addSchema("s_transtype1", Types.CHAR);
		addSchema("s_transtype2", Types.CHAR);
		addSchema("s_custtype", Types.CHAR);
		addSchema("s_custacct", Types.CHAR);
		addSchema("s_custcode", Types.CHAR);
		addSchema("s_account", Types.CHAR);
		addSchema("s_bankaccname", Types.VARCHAR);
		addSchema("s_paytype", Types.CHAR);
		addSchema("s_oldpaytype", Types.CHAR);
		addSchema("s_transactionno", Types.CHAR);
		addSchema("s_cheqdate", Types.DATE);
		addSchema("s_crosstype", Types.CHAR);
		// Both DECIMAL amounts are exposed as BigDecimal, which holds decimal values without
		// binary floating-point rounding.
		addSchema("s_amt", Types.DECIMAL);
		addSchema("s_adjamt", Types.DECIMAL);
		addSchema("s_status", Types.CHAR);
		addSchema("s_postdate", Types.DATE);
		addSchema("s_printdate", Types.DATE);
		addSchema("s_holdflag", Types.CHAR);
		addSchema("s_receivedate", Types.DATE);
		addSchema("s_clearbankcode", Types.CHAR);
		// s_bbank* and s_cbank* are two parallel groups of CHAR columns with the same suffixes:
		// code, branchcode and accno.
		addSchema("s_bbankcode", Types.CHAR);
		addSchema("s_bbankbranchcode", Types.CHAR);
		addSchema("s_bbankaccno", Types.CHAR);
		addSchema("s_cbankcode", Types.CHAR);
		addSchema("s_cbankbranchcode", Types.CHAR);
		addSchema("s_cbankaccno", Types.CHAR);
		addSchema("s_trxbranch", Types.CHAR);
		addSchema("s_trxmktid", Types.CHAR);
		addSchema("s_trxsettleid", Types.CHAR);
		addSchema("s_trxteamid", Types.CHAR);
		addSchema("s_remark", Types.VARCHAR);
		applyDefault();
	}

	/**
	 * Each accessor pair forwards to the base class keyed by the column literal; the getter's
	 * typed reader (getString, getDate, getTime, getInt or getBigDecimal) matches the
	 * java.sql.Types value given in initialize.
	 */
	public String getReferid() {
		return (getString("s_referid"));
	}

	public void setReferid(String newReferid) {
		setMember("s_referid", newReferid);
	}

	public String getUserid() {
		return (getString("s_userid"));
	}

	public void setUserid(String newUserid) {
		setMember("s_userid", newUserid);
	}

	public String getUserbranch() {
		return (getString("s_userbranch"));
	}

	public void setUserbranch(String newUserbranch) {
		setMember("s_userbranch", newUserbranch);
	}

	/**
	 * Date and time columns use java.sql.Date and java.sql.Time; fetchResult passes SQL NULL
	 * through as the null that rs.getDate and rs.getTime return.
	 */
	public java.sql.Date getEditdate() {
		return (getDate("s_editdate"));
	}

	public void setEditdate(java.sql.Date newEditdate) {
		setMember("s_editdate", newEditdate);
	}

	public java.sql.Time getEdittime() {
		return (getTime("s_edittime"));
	}

	public void setEdittime(java.sql.Time newEdittime) {
		setMember("s_edittime", newEdittime);
	}

	public String getAction() {
		return (getString("s_action"));
	}

	public void setAction(String newAction) {
		setMember("s_action", newAction);
	}

	public String getConfirmuser() {
		return (getString("s_confirmuser"));
	}

	public void setConfirmuser(String newConfirmuser) {
		setMember("s_confirmuser", newConfirmuser);
	}

	public String getConfirmuserbranch() {
		return (getString("s_confirmuserbranch"));
	}

	public void setConfirmuserbranch(String newConfirmuserbranch) {
		setMember("s_confirmuserbranch", newConfirmuserbranch);
	}

	public String getConfirmflag() {
		return (getString("s_confirmflag"));
	}

	public void setConfirmflag(String newConfirmflag) {
		setMember("s_confirmflag", newConfirmflag);
	}

	public java.sql.Date getConfirmdate() {
		return (getDate("s_confirmdate"));
	}

	public void setConfirmdate(java.sql.Date newConfirmdate) {
		setMember("s_confirmdate", newConfirmdate);
	}

	public java.sql.Time getConfirmtime() {
		return (getTime("s_confirmtime"));
	}

	public void setConfirmtime(java.sql.Time newConfirmtime) {
		setMember("s_confirmtime", newConfirmtime);
	}

	public String getRpreftype() {
		return (getString("s_rpreftype"));
	}

	public void setRpreftype(String newRpreftype) {
		setMember("s_rpreftype", newRpreftype);
	}

	public java.sql.Date getRprefdate() {
		return (getDate("s_rprefdate"));
	}

	public void setRprefdate(java.sql.Date newRprefdate) {
		setMember("s_rprefdate", newRprefdate);
	}

	public String getRprefno() {
		return (getString("s_rprefno"));
	}

	public void setRprefno(String newRprefno) {
		setMember("s_rprefno", newRprefno);
	}

	public String getCdreftype() {
		return (getString("s_cdreftype"));
	}

	public void setCdreftype(String newCdreftype) {
		setMember("s_cdreftype", newCdreftype);
	}

	public java.sql.Date getCdrefdate() {
		return (getDate("s_cdrefdate"));
	}

	public void setCdrefdate(java.sql.Date newCdrefdate) {
		setMember("s_cdrefdate", newCdrefdate);
	}

	public String getCdrefno() {
		return (getString("s_cdrefno"));
	}

	public void setCdrefno(String newCdrefno) {
		setMember("s_cdrefno", newCdrefno);
	}

	/**
	 * Returns a primitive int, so callers never get null here; a NULL column arrives as 0 through
	 * fetchResult.
	 */
	public int getCdseqno() {
		return (getInt("s_cdseqno"));
	}

	/**
	 * The int argument is autoboxed to Integer when handed to setMember.
	 */
	public void setCdseqno(int newCdseqno) {
		setMember("s_cdseqno", newCdseqno);
	}

	public String getTranstype1() {
		return (getString("s_transtype1"));
	}

	public void setTranstype1(String newTranstype1) {
		setMember("s_transtype1", newTranstype1);
	}

	public String getTranstype2() {
		return (getString("s_transtype2"));
	}

	public void setTranstype2(String newTranstype2) {
		setMember("s_transtype2", newTranstype2);
	}

	public String getCusttype() {
		return (getString("s_custtype"));
	}

	public void setCusttype(String newCusttype) {
		setMember("s_custtype", newCusttype);
	}

	public String getCustacct() {
		return (getString("s_custacct"));
	}

	public void setCustacct(String newCustacct) {
		setMember("s_custacct", newCustacct);
	}

	public String getCustcode() {
		return (getString("s_custcode"));
	}

	public void setCustcode(String newCustcode) {
		setMember("s_custcode", newCustcode);
	}

	public String getAccount() {
		return (getString("s_account"));
	}

	public void setAccount(String newAccount) {
		setMember("s_account", newAccount);
	}

	public String getBankaccname() {
		return (getString("s_bankaccname"));
	}

	public void setBankaccname(String newBankaccname) {
		setMember("s_bankaccname", newBankaccname);
	}

	public String getPaytype() {
		return (getString("s_paytype"));
	}

	public void setPaytype(String newPaytype) {
		setMember("s_paytype", newPaytype);
	}

	public String getOldpaytype() {
		return (getString("s_oldpaytype"));
	}

	public void setOldpaytype(String newOldpaytype) {
		setMember("s_oldpaytype", newOldpaytype);
	}

	public String getTransactionno() {
		return (getString("s_transactionno"));
	}

	public void setTransactionno(String newTransactionno) {
		setMember("s_transactionno", newTransactionno);
	}

	public java.sql.Date getCheqdate() {
		return (getDate("s_cheqdate"));
	}

	public void setCheqdate(java.sql.Date newCheqdate) {
		setMember("s_cheqdate", newCheqdate);
	}

	public String getCrosstype() {
		return (getString("s_crosstype"));
	}

	public void setCrosstype(String newCrosstype) {
		setMember("s_crosstype", newCrosstype);
	}

	/**
	 * Returns the DECIMAL s_amt as BigDecimal; fetchResult fills it by reading the column as text
	 * and converting it, not through rs.getBigDecimal.
	 */
	public java.math.BigDecimal getAmt() {
		return (getBigDecimal("s_amt"));
	}

	public void setAmt(java.math.BigDecimal newAmt) {
		setMember("s_amt", newAmt);
	}

	/**
	 * Filled the same way as s_amt.
	 */
	public java.math.BigDecimal getAdjamt() {
		return (getBigDecimal("s_adjamt"));
	}

	public void setAdjamt(java.math.BigDecimal newAdjamt) {
		setMember("s_adjamt", newAdjamt);
	}

	public String getStatus() {
		return (getString("s_status"));
	}

	public void setStatus(String newStatus) {
		setMember("s_status", newStatus);
	}

	public java.sql.Date getPostdate() {
		return (getDate("s_postdate"));
	}

	public void setPostdate(java.sql.Date newPostdate) {
		setMember("s_postdate", newPostdate);
	}

	public java.sql.Date getPrintdate() {
		return (getDate("s_printdate"));
	}

	public void setPrintdate(java.sql.Date newPrintdate) {
		setMember("s_printdate", newPrintdate);
	}

	public String getHoldflag() {
		return (getString("s_holdflag"));
	}

	public void setHoldflag(String newHoldflag) {
		setMember("s_holdflag", newHoldflag);
	}

	public java.sql.Date getReceivedate() {
		return (getDate("s_receivedate"));
	}

	public void setReceivedate(java.sql.Date newReceivedate) {
		setMember("s_receivedate", newReceivedate);
	}

	public String getClearbankcode() {
		return (getString("s_clearbankcode"));
	}

	public void setClearbankcode(String newClearbankcode) {
		setMember("s_clearbankcode", newClearbankcode);
	}

	public String getBbankcode() {
		return (getString("s_bbankcode"));
	}

	public void setBbankcode(String newBbankcode) {
		setMember("s_bbankcode", newBbankcode);
	}

	public String getBbankbranchcode() {
		return (getString("s_bbankbranchcode"));
	}

	public void setBbankbranchcode(String newBbankbranchcode) {
		setMember("s_bbankbranchcode", newBbankbranchcode);
	}

	public String getBbankaccno() {
		return (getString("s_bbankaccno"));
	}

	public void setBbankaccno(String newBbankaccno) {
		setMember("s_bbankaccno", newBbankaccno);
	}

	public String getCbankcode() {
		return (getString("s_cbankcode"));
	}

	public void setCbankcode(String newCbankcode) {
		setMember("s_cbankcode", newCbankcode);
	}

	public String getCbankbranchcode() {
		return (getString("s_cbankbranchcode"));
	}

	public void setCbankbranchcode(String newCbankbranchcode) {
		setMember("s_cbankbranchcode", newCbankbranchcode);
	}

	public String getCbankaccno() {
		return (getString("s_cbankaccno"));
	}

	public void setCbankaccno(String newCbankaccno) {
		setMember("s_cbankaccno", newCbankaccno);
	}

	public String getTrxbranch() {
		return (getString("s_trxbranch"));
	}

	public void setTrxbranch(String newTrxbranch) {
		setMember("s_trxbranch", newTrxbranch);
	}

	public String getTrxmktid() {
		return (getString("s_trxmktid"));
	}

	public void setTrxmktid(String newTrxmktid) {
		setMember("s_trxmktid", newTrxmktid);
	}

	public String getTrxsettleid() {
		return (getString("s_trxsettleid"));
	}

	public void setTrxsettleid(String newTrxsettleid) {
		setMember("s_trxsettleid", newTrxsettleid);
	}

	public String getTrxteamid() {
		return (getString("s_trxteamid"));
	}

	public void setTrxteamid(String newTrxteamid) {
		setMember("s_trxteamid", newTrxteamid);
	}

	public String getRemark() {
		return (getString("s_remark"));
	}

	public void setRemark(String newRemark) {
		setMember("s_remark", newRemark);
	}

	/**
	 * Calls the base fetchResult first, then copies all 49 columns by name; rs must already sit on
	 * a row, and a label absent from the result set makes its rs.getX call throw SQLException.
	 */
	public void fetchResult(java.sql.ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		setReferid(rs.getString("s_referid"));
		setUserid(rs.getString("s_userid"));
		setUserbranch(rs.getString("s_userbranch"));
		setEditdate(rs.getDate("s_editdate"));
		setEdittime(rs.getTime("s_edittime"));
		setAction(rs.getString("s_action"));
		setConfirmuser(rs.getString("s_confirmuser"));
		setConfirmuserbranch(rs.getString("s_confirmuserbranch"));
		setConfirmflag(rs.getString("s_confirmflag"));
		setConfirmdate(rs.getDate("s_confirmdate"));
		setConfirmtime(rs.getTime("s_confirmtime"));
		setRpreftype(rs.getString("s_rpreftype"));
		setRprefdate(rs.getDate("s_rprefdate"));
		setRprefno(rs.getString("s_rprefno"));
		setCdreftype(rs.getString("s_cdreftype"));
		setCdrefdate(rs.getDate("s_cdrefdate"));
		setCdrefno(rs.getString("s_cdrefno"));
		// rs.getInt returns 0 for SQL NULL, so a NULL s_cdseqno is stored as 0, the same as a
		// stored 0.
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
		setCheqdate(rs.getDate("s_cheqdate"));
		setCrosstype(rs.getString("s_crosstype"));
		// The amounts are read as text and turned into BigDecimal by the inherited
		// stringToBigDecimal, so their null and format handling is whatever that helper does.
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
	 * Binds every member to the statement parameter of the same name, 49 in all; a null statement
	 * binds nothing and the method returns.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null) {
			return;
		}
		sql.setParameter("s_referid", getReferid());
		sql.setParameter("s_userid", getUserid());
		sql.setParameter("s_userbranch", getUserbranch());
		sql.setParameter("s_editdate", getEditdate());
		sql.setParameter("s_edittime", getEdittime());
		sql.setParameter("s_action", getAction());
		sql.setParameter("s_confirmuser", getConfirmuser());
		sql.setParameter("s_confirmuserbranch", getConfirmuserbranch());
		sql.setParameter("s_confirmflag", getConfirmflag());
		sql.setParameter("s_confirmdate", getConfirmdate());
		sql.setParameter("s_confirmtime", getConfirmtime());
		sql.setParameter("s_rpreftype", getRpreftype());
		sql.setParameter("s_rprefdate", getRprefdate());
		sql.setParameter("s_rprefno", getRprefno());
		sql.setParameter("s_cdreftype", getCdreftype());
		sql.setParameter("s_cdrefdate", getCdrefdate());
		sql.setParameter("s_cdrefno", getCdrefno());
		// Bound as an int, so a NULL read in earlier through fetchResult goes back out as 0.
		sql.setParameter("s_cdseqno", getCdseqno());
		sql.setParameter("s_transtype1", getTranstype1());
		sql.setParameter("s_transtype2", getTranstype2());
		sql.setParameter("s_custtype", getCusttype());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_bankaccname", getBankaccname());
		sql.setParameter("s_paytype", getPaytype());
		sql.setParameter("s_oldpaytype", getOldpaytype());
		sql.setParameter("s_transactionno", getTransactionno());
		sql.setParameter("s_cheqdate", getCheqdate());
		sql.setParameter("s_crosstype", getCrosstype());
		sql.setParameter("s_amt", getAmt());
		sql.setParameter("s_adjamt", getAdjamt());
		sql.setParameter("s_status", getStatus());
		sql.setParameter("s_postdate", getPostdate());
		sql.setParameter("s_printdate", getPrintdate());
		sql.setParameter("s_holdflag", getHoldflag());
		sql.setParameter("s_receivedate", getReceivedate());
		sql.setParameter("s_clearbankcode", getClearbankcode());
		sql.setParameter("s_bbankcode", getBbankcode());
		sql.setParameter("s_bbankbranchcode", getBbankbranchcode());
		sql.setParameter("s_bbankaccno", getBbankaccno());
		sql.setParameter("s_cbankcode", getCbankcode());
		sql.setParameter("s_cbankbranchcode", getCbankbranchcode());
		sql.setParameter("s_cbankaccno", getCbankaccno());
		sql.setParameter("s_trxbranch", getTrxbranch());
		sql.setParameter("s_trxmktid", getTrxmktid());
		sql.setParameter("s_trxsettleid", getTrxsettleid());
		sql.setParameter("s_trxteamid", getTrxteamid());
		sql.setParameter("s_remark", getRemark());
	}

	/**
	 * Builds the insert statement from the connection, binds all members through assignParameters,
	 * then returns the int that executeUpdate gives.
	 */
	public int insert(java.sql.Connection connection) throws Exception {
		ExecuteStatement sql = null;
		sql = createQueryForInsert(connection);
		assignParameters(sql);
		return (sql.executeUpdate(connection));
	}

	/**
	 * Writes the same fixed marker line to Trace.debug on every call, before any key field is set.
	 */
	public int retrieve(java.sql.Connection connection) throws Exception {
		Trace.debug("====== retrieve JMARContent ======");
		// s_cdreftype, s_cdrefdate, s_cdrefno and s_account are marked as key fields before
		// createQueryForRetrieve runs, so they are in place when the query is built.
		setKeyField("s_cdreftype");
		setKeyField("s_cdrefdate");
		setKeyField("s_cdrefno");
		setKeyField("s_account");
		java.sql.ResultSet rs = null;
		int result = 0;
		ExecuteStatement sql = null;
		sql = createQueryForRetrieve(connection);
		rs = sql.executeQuery(connection);
		// Reads at most one row: with two matches result is 1 and the bean takes the first; with
		// none it stays 0 and no setter runs.
		if (rs.next()) {
			result++;
			fetchResult(rs);
		}
		// The result set is closed once the single read is done, before the count is returned.
		close(rs);
		return (result);
	}
}
