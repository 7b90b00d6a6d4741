/*
 * Each test opens an SBA connection with auto-commit off, logs on through DepositUnityTest.logon
 * for today, and rolls back and closes afterwards. The test fixes the account's cash balance at
 * 10000, fills a JCDMContent and an MCQContent for a withdrawal of 4000 and inserts them. It then
 * checks the balance and retrieves the record by its CD reference to read back the cheque.
 */
package com.fs.dev.smart.arap;

import static org.junit.Assert.assertEquals;

import com.fs.dev.smart.db.JCDMContent;
import com.fs.dev.smart.db.MCQContent;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** A cash withdrawal (CN) of the shipped account 00189990, as WithdrawUnity.main runs it, rolled back. */
public class WithdrawUnityTest {
	Connection conn;
	/**
	 * JUnit 4 builds a new instance for each test method, so each test takes today's date when it
	 * starts.
	 */
	Date today = new Date(System.currentTimeMillis());
	WithdrawUnity unity = new WithdrawUnity();

	@Before
	public void open() throws Exception {
		conn = ArapUnity.getNewConnection("SBA");
		conn.setAutoCommit(false);
		unity.setGlobalBean(DepositUnityTest.logon(today));
	}

	@After
	public void close() throws Exception {
		conn.rollback();
		conn.close();
	}

	@Test
	public void withdrawalTakesCashAndWritesItsCheque() throws Exception {
		// The fixed balance makes the expected result independent of the stored data: 10000 - 4000
		// = 6000.
		conn.createStatement().executeUpdate("update mcbl set s_cashbalance=10000 where s_account='" + DepositUnityTest.ACCOUNT + "'");
		JCDMContent jcdm = new JCDMContent();
		jcdm.setAccount(DepositUnityTest.ACCOUNT);
		jcdm.setXchgmkt("1");
		jcdm.setDuedate(today);
		jcdm.setAmt(new BigDecimal(4000));
		jcdm.setTranstype2("P");
		MCQContent mcq = new MCQContent();
		mcq.setAmt(new BigDecimal(4000));
		unity.setFillingAccountInfo(conn, today, jcdm, mcq);

		List done = unity.insert(conn, jcdm, mcq);
		// Element 0 of the returned list is the success flag, and element 3 is the JCDMContent
		// whose CD reference keys the retrieve below.
		assertEquals(Boolean.TRUE, done.get(0));
		assertEquals(0, new BigDecimal(6000).compareTo(DepositUnityTest.cashBalance(conn)));

		List found = unity.retrieve(conn, ((JCDMContent) done.get(3)).getCDRefer());
		assertEquals(4, found.size());
		// The retrieve returns four elements: the second is a list of cheque rows and the fourth
		// is an empty string.
		assertEquals("", found.get(3));
		MCQContent cheque = (MCQContent) ((List) found.get(1)).get(0);
		assertEquals("02", cheque.getPaytype());
		assertEquals("Demo Customer", cheque.getBankaccname());
	}
}
