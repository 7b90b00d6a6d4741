/*
 * Maps rows of the tglc table to a bean whose values are kept as inherited BeanTable members, each
 * named by its s_ column. initialize registers the table name and every column with its JDBC type.
 * The typed getters and setters read and write those members. fetchResult fills them from a
 * ResultSet row, and assignParameters copies them into a named-parameter statement that insert
 * builds, binds and runs. One column-name string links the schema entry, the accessor pair, the
 * fetch line and the binding line, so adding or renaming a column means changing all four places.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Only insert is defined here, and no setKeyField call appears in this class, so nothing in it
 * marks a key column.
 */
public class TGLCContent extends BeanTable {
	public TGLCContent() { super(); }
	
	/**
	 * super.initialize runs first so the inherited setup is in place before this class adds its
	 * own table and columns; applyDefault comes after the last column is registered.
	 */
	protected void initialize() {
		super.initialize();
		
		// Names the table this bean maps; the addSchema entries that follow are its columns, each
		// paired with a java.sql.Types code.
		setTable("tglc");
		addSchema("s_journaltype", Types.VARCHAR);
		// s_seqno and s_glsubtype are the only SMALLINT columns and the other 29 are VARCHAR;
		// their accessors use int, which holds every SMALLINT value.
		addSchema("s_seqno", Types.SMALLINT);
		addSchema("s_glbranch", Types.VARCHAR);
		addSchema("s_glaccount", Types.VARCHAR);
		addSchema("s_glsubtype", Types.SMALLINT);
		addSchema("s_command", Types.VARCHAR);
		addSchema("s_mastertbl", Types.VARCHAR);
		addSchema("s_locationflag", Types.VARCHAR);
		addSchema("s_custbranch", Types.VARCHAR);
		addSchema("s_custtype", Types.VARCHAR);
		addSchema("s_custacct", Types.VARCHAR);
		addSchema("s_custcode", Types.VARCHAR);
		addSchema("s_mktid", Types.VARCHAR);
		addSchema("s_teamid", Types.VARCHAR);
		addSchema("s_subledger", Types.VARCHAR);
		addSchema("s_loctype", Types.VARCHAR);
		addSchema("s_loccode", Types.VARCHAR);
		addSchema("s_bankcheqcode", Types.VARCHAR);
		addSchema("s_paytype", Types.VARCHAR);
		addSchema("s_transtype1", Types.VARCHAR);
		addSchema("s_transtype2", Types.VARCHAR);
		// The column keeps its underscore while its accessors are getDebitcredit and
		// setDebitcredit, so it is the column string, not the accessor name, that has to match the
		// table.
		addSchema("s_debit_credit", Types.VARCHAR);
		addSchema("s_xchgmkt", Types.VARCHAR);
		addSchema("s_sign", Types.VARCHAR);
		addSchema("s_glsubacct1", Types.VARCHAR);
		addSchema("s_glsubacct2", Types.VARCHAR);
		addSchema("s_glsubacct3", Types.VARCHAR);
		addSchema("s_glsubacct4", Types.VARCHAR);
		addSchema("s_glsubacct5", Types.VARCHAR);
		addSchema("s_settleid", Types.VARCHAR);
		addSchema("s_sharetype", Types.VARCHAR);
		
		// Called once, after all 31 columns have been added.
		applyDefault();
	}
	
	/**
	 * Each getter reads the member stored under its column name and each setter writes under the
	 * same name, so a misspelt name on either side would not match the column registered in
	 * initialize.
	 */
	public String getJournaltype() { return getString("s_journaltype"); }
	public void setJournaltype(String newJournaltype) { setMember("s_journaltype", newJournaltype); }
	/**
	 * Seqno and Glsubtype pass through getInt and an int setter, so unlike the String fields they
	 * can never hold null.
	 */
	public int getSeqno() { return getInt("s_seqno"); }
	public void setSeqno(int newSeqno) { setMember("s_seqno", newSeqno); }
	public String getGlbranch() { return getString("s_glbranch"); }
	public void setGlbranch(String newGlbranch) { setMember("s_glbranch", newGlbranch); }
	public String getGlaccount() { return getString("s_glaccount"); }
	public void setGlaccount(String newGlaccount) { setMember("s_glaccount", newGlaccount); }
	public int getGlsubtype() { return getInt("s_glsubtype"); }
	public void setGlsubtype(int newGlsubtype) { setMember("s_glsubtype", newGlsubtype); }
	public String getCommand() { return getString("s_command"); }
	public void setCommand(String newCommand) { setMember("s_command", newCommand); }
	public String getMastertbl() { return getString("s_mastertbl"); }
	public void setMastertbl(String newMastertbl) { setMember("s_mastertbl", newMastertbl); }
	public String getLocationflag() { return getString("s_locationflag"); }
	public void setLocationflag(String newLocationflag) { setMember("s_locationflag", newLocationflag); }
	public String getCustbranch() { return getString("s_custbranch"); }
	public void setCustbranch(String newCustbranch) { setMember("s_custbranch", newCustbranch); }
	public String getCusttype() { return getString("s_custtype"); }
	public void setCusttype(String newCusttype) { setMember("s_custtype", newCusttype); }
	public String getCustacct() { return getString("s_custacct"); }
	public void setCustacct(String newCustacct) { setMember("s_custacct", newCustacct); }
	public String getCustcode() { return getString("s_custcode"); }
	public void setCustcode(String newCustcode) { setMember("s_custcode", newCustcode); }
	public String getMktid() { return getString("s_mktid"); }
	public void setMktid(String newMktid) { setMember("s_mktid", newMktid); }
	public String getTeamid() { return getString("s_teamid"); }
	public void setTeamid(String newTeamid) { setMember("s_teamid", newTeamid); }
	public String getSubledger() { return getString("s_subledger"); }
	public void setSubledger(String newSubledger) { setMember("s_subledger", newSubledger); }
	public String getLoctype() { return getString("s_loctype"); }
	public void setLoctype(String newLoctype) { setMember("s_loctype", newLoctype); }
	public String getLoccode() { return getString("s_loccode"); }
	public void setLoccode(String newLoccode) { setMember("s_loccode", newLoccode); }
	public String getBankcheqcode() { return getString("s_bankcheqcode"); }
	public void setBankcheqcode(String newBankcheqcode) { setMember("s_bankcheqcode", newBankcheqcode); }
	public String getPaytype() { return getString("s_paytype"); }
	public void setPaytype(String newPaytype) { setMember("s_paytype", newPaytype); }
	public String getTranstype1() { return getString("s_transtype1"); }
	public void setTranstype1(String newTranstype1) { setMember("s_transtype1", newTranstype1); }
	public String getTranstype2() { return getString("s_transtype2"); }
	public void setTranstype2(String newTranstype2) { setMember("s_transtype2", newTranstype2); }
	public String getDebitcredit() { return getString("s_debit_credit"); }
	public void setDebitcredit(String newDebitcredit) { setMember("s_debit_credit", newDebitcredit); }
	public String getXchgmkt() { return getString("s_xchgmkt"); }
	public void setXchgmkt(String newXchgmkt) { setMember("s_xchgmkt", newXchgmkt); }
	public String getSign() { return getString("s_sign"); }
	public void setSign(String newSign) { setMember("s_sign", newSign); }
	public String getGlsubacct1() { return getString("s_glsubacct1"); }
	public void setGlsubacct1(String newGlsubacct1) { setMember("s_glsubacct1", newGlsubacct1); }
	public String getGlsubacct2() { return getString("s_glsubacct2"); }
	public void setGlsubacct2(String newGlsubacct2) { setMember("s_glsubacct2", newGlsubacct2); }
	public String getGlsubacct3() { return getString("s_glsubacct3"); }
	public void setGlsubacct3(String newGlsubacct3) { setMember("s_glsubacct3", newGlsubacct3); }
	public String getGlsubacct4() { return getString("s_glsubacct4"); }
	public void setGlsubacct4(String newGlsubacct4) { setMember("s_glsubacct4", newGlsubacct4); }
	public String getGlsubacct5() { return getString("s_glsubacct5"); }
	public void setGlsubacct5(String newGlsubacct5) { setMember("s_glsubacct5", newGlsubacct5); }
	public String getSettleid() { return getString("s_settleid"); }
	public void setSettleid(String newSettleid) { setMember("s_settleid", newSettleid); }
	public String getSharetype() { return getString("s_sharetype"); }
	public void setSharetype(String newSharetype) { setMember("s_sharetype", newSharetype); }

	/**
	 * The inherited fetchResult runs first, then all 31 columns of the current row are copied into
	 * this bean through the setters. The caller must already have moved the cursor onto a row,
	 * because this method never calls next.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		
		setJournaltype(rs.getString("s_journaltype"));
		// JDBC getInt returns 0 for SQL NULL, so a NULL s_seqno or s_glsubtype is stored as 0 and
		// cannot be told apart from a real 0.
		setSeqno(rs.getInt("s_seqno"));
		// JDBC getString returns null for SQL NULL, so any VARCHAR field can be null after a fetch
		// and callers of its getter must allow for that.
		setGlbranch(rs.getString("s_glbranch"));
		setGlaccount(rs.getString("s_glaccount"));
		setGlsubtype(rs.getInt("s_glsubtype"));
		setCommand(rs.getString("s_command"));
		setMastertbl(rs.getString("s_mastertbl"));
		setLocationflag(rs.getString("s_locationflag"));
		setCustbranch(rs.getString("s_custbranch"));
		setCusttype(rs.getString("s_custtype"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setMktid(rs.getString("s_mktid"));
		setTeamid(rs.getString("s_teamid"));
		setSubledger(rs.getString("s_subledger"));
		setLoctype(rs.getString("s_loctype"));
		setLoccode(rs.getString("s_loccode"));
		setBankcheqcode(rs.getString("s_bankcheqcode"));
		setPaytype(rs.getString("s_paytype"));
		setTranstype1(rs.getString("s_transtype1"));
		setTranstype2(rs.getString("s_transtype2"));
		setDebitcredit(rs.getString("s_debit_credit"));
		setXchgmkt(rs.getString("s_xchgmkt"));
		setSign(rs.getString("s_sign"));
		setGlsubacct1(rs.getString("s_glsubacct1"));
		setGlsubacct2(rs.getString("s_glsubacct2"));
		setGlsubacct3(rs.getString("s_glsubacct3"));
		setGlsubacct4(rs.getString("s_glsubacct4"));
		setGlsubacct5(rs.getString("s_glsubacct5"));
		setSettleid(rs.getString("s_settleid"));
		setSharetype(rs.getString("s_sharetype"));
	}
	
	/**
	 * Binds all 31 values by column name, each read through its getter. The statement therefore
	 * gets whatever the bean holds at call time, null strings included. A null statement makes the
	 * method return without binding.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql==null) return;
		
		sql.setParameter("s_journaltype", getJournaltype());
		// getSeqno and getGlsubtype return int, so these two parameters are passed as numbers
		// rather than strings.
		sql.setParameter("s_seqno", getSeqno());
		sql.setParameter("s_glbranch", getGlbranch());
		sql.setParameter("s_glaccount", getGlaccount());
		sql.setParameter("s_glsubtype", getGlsubtype());
		sql.setParameter("s_command", getCommand());
		sql.setParameter("s_mastertbl", getMastertbl());
		sql.setParameter("s_locationflag", getLocationflag());
		sql.setParameter("s_custbranch", getCustbranch());
		sql.setParameter("s_custtype", getCusttype());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_mktid", getMktid());
		sql.setParameter("s_teamid", getTeamid());
		sql.setParameter("s_subledger", getSubledger());
		sql.setParameter("s_loctype", getLoctype());
		sql.setParameter("s_loccode", getLoccode());
		sql.setParameter("s_bankcheqcode", getBankcheqcode());
		sql.setParameter("s_paytype", getPaytype());
		sql.setParameter("s_transtype1", getTranstype1());
		sql.setParameter("s_transtype2", getTranstype2());
		sql.setParameter("s_debit_credit", getDebitcredit());
		sql.setParameter("s_xchgmkt", getXchgmkt());
		sql.setParameter("s_sign", getSign());
		sql.setParameter("s_glsubacct1", getGlsubacct1());
		sql.setParameter("s_glsubacct2", getGlsubacct2());
		sql.setParameter("s_glsubacct3", getGlsubacct3());
		sql.setParameter("s_glsubacct4", getGlsubacct4());
		sql.setParameter("s_glsubacct5", getGlsubacct5());
		sql.setParameter("s_settleid", getSettleid());
		sql.setParameter("s_sharetype", getSharetype());
	}
	
	/**
	 * Builds the insert statement with the inherited createQueryForInsert, binds every column, and
	 * returns the int that executeUpdate gives back. Exceptions from building, binding or running
	 * propagate to the caller, and nothing here commits or closes the connection.
	 */
	public int insert(Connection connection) throws Exception {
		ExecuteStatement sql = createQueryForInsert(connection);
		// Binding has to come after creation, because assignParameters fills the very statement
		// that createQueryForInsert has just returned.
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}
}
