/*
 * Runs cash deposits through DepositUnity on a connection with autocommit off, and close rolls
 * each test back, so the shipped balance of ACCOUNT is the same at the start of every test. The
 * deposit helper builds a JRPMContent and JCQContent pair, fills the account info and calls
 * insert. insert returns a list with a Boolean flag at index 0, a message at index 1 and the
 * posted JRPMContent at index 3. The tests read the mcbl cash balance before and after a deposit
 * to show whether anything was written.
 */
package com.fs.dev.smart.arap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fs.bean.util.GlobalBean;
import com.fs.dev.smart.db.CBContent;
import com.fs.dev.smart.db.JCQContent;
import com.fs.dev.smart.db.JRPMContent;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Cash deposits (RV) of the shipped account 00189990 (data-cash.sql), run as DepositUnity.main does
 * them, inside a transaction that is rolled back.
 */
public class DepositUnityTest {
	/**
	 * cashBalance reads this account's mcbl row and assumes the row exists: with no row, rs.next()
	 * is false and getBigDecimal throws.
	 */
	public static final String ACCOUNT = "00189990";
	Connection conn;
	/**
	 * JUnit makes a new instance for every test, so each test gets its own date and its own
	 * DepositUnity.
	 */
	Date today = new Date(System.currentTimeMillis());
	DepositUnity unity = new DepositUnity();

	@Before
	public void open() throws Exception {
		conn = ArapUnity.getNewConnection("SBA");
		// Keeps every row that insert writes in one open transaction, so the rollback in close can
		// undo it. Without this, deposits would persist and each run would shift the balance.
		conn.setAutoCommit(false);
		unity.setGlobalBean(logon(today));
	}

	@After
	public void close() throws Exception {
		// Must run before close so the deposit rows and the balance change are discarded, not left
		// to the driver's behaviour on close.
		conn.rollback();
		conn.close();
	}

	/** The logon of user test at branch 00 on day, as the mains set it. */
	static GlobalBean logon(Date day) {
		GlobalBean global = new GlobalBean();
		global.setFsVar("fsUser", "test");
		global.setFsVar("fsBranch", "00");
		// The date is stored as text in dd/MM/yyyy form, not as a Date.
		global.setFsVar("fsDate", new SimpleDateFormat("dd/MM/yyyy").format(day));
		return global;
	}

	static BigDecimal cashBalance(Connection conn) throws Exception {
		ResultSet rs = conn.createStatement().executeQuery("select s_cashbalance from mcbl where s_account='" + ACCOUNT + "'");
		rs.next();
		return rs.getBigDecimal(1);
	}

	/** Inserts a deposit of amt with the given transaction type 2, as DepositUnity.main builds it. */
	public static List deposit(DepositUnity unity, Connection conn, Date day, String transtype2, BigDecimal amt) throws Exception {
		JRPMContent jrpm = new JRPMContent();
		jrpm.setAccount(ACCOUNT);
		jrpm.setXchgmkt("1");
		jrpm.setEffdate(day);
		jrpm.setPayamt(amt);
		jrpm.setTranstype2(transtype2);
		JCQContent jcq = new JCQContent();
		jcq.setPaytype("02");
		jcq.setUseamt(amt);
		// Runs on jrpm before insert, so insert receives the content already filled for this
		// account and day.
		unity.setFillingAccountInfo(conn, day, jrpm);
		return unity.insert(conn, jrpm, jcq);
	}

	@Test
	public void depositIsPostedAndRetrieved() throws Exception {
		BigDecimal before = cashBalance(conn);
		List done = deposit(unity, conn, today, "I", new BigDecimal(15000));
		// On success, index 0 holds Boolean.TRUE.
		assertEquals(Boolean.TRUE, done.get(0));
		// compareTo rather than equals, because BigDecimal.equals also compares scale: 15000 and
		// 15000.00 are not equal, but their compareTo is 0.
		assertEquals(0, before.add(new BigDecimal(15000)).compareTo(cashBalance(conn)));

		// Reads the deposit back by the refer of the JRPMContent that insert returned at index 3.
		List found = unity.retrieve(conn, ((JRPMContent) done.get(3)).getRefer());
		assertEquals(4, found.size());
		JRPMContent jrpm = (JRPMContent) found.get(0);
		// The helper never sets custacct, so "6" was filled in during setFillingAccountInfo or
		// insert.
		assertEquals("6", jrpm.getCustacct());
		assertEquals(0, new BigDecimal(15000).compareTo(jrpm.getPayamt()));
		assertEquals(1, ((List) found.get(1)).size());
		CBContent cb = (CBContent) found.get(2);
		assertEquals("DH", cb.getCbreftype());
		assertEquals(0, new BigDecimal(15000).compareTo(cb.getMatcashamt()));
	}

	@Test
	public void depositWithoutRuleFailsAndWritesNothing() throws Exception {
		BigDecimal before = cashBalance(conn);
		// Transaction type 2 "Z" has no matching rule, so insert returns FALSE at index 0 and an
		// error message at index 1.
		List done = deposit(unity, conn, today, "Z", new BigDecimal(100));
		assertEquals(Boolean.FALSE, done.get(0));
		// The message names the key that failed to validate.
		assertTrue(done.get(1).toString().startsWith("#GEN016,Validate Reftype,[6-Z-1]"));
		// An unchanged balance shows the failed insert wrote nothing to mcbl.
		assertEquals(0, before.compareTo(cashBalance(conn)));
	}

	@Test
	public void retriveDataMapsCustacct6AsInsert() throws Exception {
		JRPMContent jrpm = new JRPMContent();
		jrpm.setAccount(ACCOUNT);
		jrpm.setCustacct("6");
		jrpm.setEffdate(today);
		jrpm.setTranstype2("I");
		// For a one-element list, retriveData returns the cbreftype at index 0 and the cash rule
		// at index 1. The cbreftype is the same "DH" that the posted deposit carries.
		List found = unity.retriveData(conn, Collections.singletonList(jrpm));
		assertEquals("DH", found.get(0));
		assertEquals("F+1", found.get(1));
	}
}
