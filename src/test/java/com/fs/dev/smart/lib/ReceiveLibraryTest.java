/*
 * Tests suspense amounts in msa and the open receivable in mar for account 00189990, using both
 * lib/ReceiveLibrary and utils/ReceiveLibrary. Each test gets a fresh SBA connection with
 * auto-commit off, and @After rolls it back before closing, so added msa rows and the mar row
 * never persist. The helper one reads the first column of the first row of a query as a
 * BigDecimal, and every amount is compared with compareTo so the scale stored by the database does
 * not matter.
 */
package com.fs.dev.smart.lib;

import static org.junit.Assert.assertEquals;

import com.fs.dev.smart.arap.ArapUnity;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Suspense amounts (msa) and the open receivable (mar) of the shipped account 00189990, rolled back. */
public class ReceiveLibraryTest {
	/**
	 * Opened by open before each test and rolled back and closed by close after it.
	 */
	Connection conn;
	ReceiveLibrary rlib = new ReceiveLibrary();

	@Before
	public void open() throws Exception {
		conn = ArapUnity.getNewConnection("SBA");
		conn.setAutoCommit(false);
	}

	@After
	public void close() throws Exception {
		// Rolling back before closing discards every row the test added or changed.
		conn.rollback();
		conn.close();
	}

	/**
	 * The query must return at least one row, since the result of next is not checked before
	 * reading.
	 */
	private BigDecimal one(String sql) throws Exception {
		ResultSet rs = conn.createStatement().executeQuery(sql);
		rs.next();
		return rs.getBigDecimal(1);
	}

	@Test
	public void suspenseIsCutOldestFirstAndReturnedNewestFirst() throws Exception {
		rlib.addMSA(conn, "00189990", "RV-20000101-99001", new BigDecimal(500));
		rlib.addMSA(conn, "00189990", "RV-20000102-99002", new BigDecimal(500));
		// Cutting 600 takes the older entry 99001 first, all of its 500, and the other 100 from
		// 99002, leaving 0 and 400.
		rlib.cutSuspenseAmount(conn, "00189990", new BigDecimal(600));
		assertEquals(0, BigDecimal.ZERO.compareTo(one("select s_remainamt from msa where s_rprefno='99001'")));
		assertEquals(0, new BigDecimal(400).compareTo(one("select s_remainamt from msa where s_rprefno='99002'")));

		// Returning 300 refills the newest entry first: 99002 gets 100 back to its full 500, and
		// the other 200 go to 99001.
		rlib.returnSuspenseAmount(conn, "00189990", new BigDecimal(300));
		assertEquals(0, new BigDecimal(200).compareTo(one("select s_remainamt from msa where s_rprefno='99001'")));
		assertEquals(0, new BigDecimal(500).compareTo(one("select s_remainamt from msa where s_rprefno='99002'")));
	}

	/** utils/ReceiveLibrary on the same rows: 00189990 has a tca row, so its suspense is kept under the tca account. */
	@Test
	public void utilsSuspenseOfTcaAccountIsCutAndReturned() throws Exception {
		com.fs.dev.smart.utils.ReceiveLibrary ulib = new com.fs.dev.smart.utils.ReceiveLibrary();
		ulib.addMSA(conn, "00189990", "RV-20000101-99001", new BigDecimal(500));
		// Cutting 200 from the single entry of 500 leaves 300.
		ulib.cutSuspenseAmount(conn, "00189990", new BigDecimal(200));
		assertEquals(0, new BigDecimal(300).compareTo(one("select s_remainamt from msa where s_rprefno='99001'")));
		// The open suspense of the account is expected as 300 even when asked with reference
		// 99002, which this test never adds.
		assertEquals(0, new BigDecimal(300).compareTo(ulib.findSuspenseAmount(conn, "00189990", "RV-20000102-99002")));
		// Returning 100 raises 99001 from 300 to 400.
		ulib.returnSuspenseAmount(conn, "00189990", new BigDecimal(100));
		assertEquals(0, new BigDecimal(400).compareTo(one("select s_remainamt from msa where s_rprefno='99001'")));
	}

	@Test
	public void transferPaymentLowersOpenReceivable() throws Exception {
		conn.createStatement().executeUpdate("insert into mar (s_account, s_cdreftype, s_cdrefdate, s_cdrefno, s_amt, s_delflag)"
				+ " values ('00189990', 'DN', '2000-01-01', '99001', 1000, '0')");
		// Of the two 300 payments with pay types 02 and 01, only one is expected to lower the
		// amount, since 1000 ends at 700.
		rlib.updateMAR(conn, "00189990", "DN-20000101-99001", "02", new BigDecimal(300));
		rlib.updateMAR(conn, "00189990", "DN-20000101-99001", "01", new BigDecimal(300));
		assertEquals(0, new BigDecimal(700).compareTo(one("select s_amt from mar where s_cdrefno='99001'")));
	}
}
