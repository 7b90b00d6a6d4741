/*
 * Checks the running-number generators of SmartLibrary and its reading of the database clock.
 * Numbers are counted per run type, branch and day; a skip argument holds several numbers in one
 * call, and the next plain call continues after them. All counters use run type ZQ, and the @After
 * step deletes every ZQ row from trn, ttrn and tmax, so each run starts from empty counters.
 */
package com.fs.dev.smart.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fs.bean.misc.DBConnection;
import com.fs.bean.util.GlobalBean;

import java.sql.Connection;
import java.sql.Date;
import java.sql.Timestamp;

import org.junit.After;
import org.junit.Test;

/** Running numbers (trn, ttrn, tmax) and the server time of lib/SmartLibrary; run type ZQ is this test's own. */
public class RunningNumbersTest {
	/**
	 * Effective day of most counters; the test also uses the following day, which keeps a count of
	 * its own.
	 */
	private static final Date DAY = Date.valueOf("2099-01-02");
	private final SmartLibrary lib = new SmartLibrary(new GlobalBean());

	@After
	public void dropCounters() throws Exception {
		try (Connection conn = DBConnection.getConnection("SBA")) {
			// The three tables the generators write are cleared for ZQ only, leaving other run
			// types untouched.
			for (String table : new String[] {"trn", "ttrn", "tmax"}) {
				conn.createStatement().executeUpdate("delete from " + table + " where s_runtype = 'ZQ'");
			}
		}
	}

	@Test
	public void runningNumbersCountPerTypeAndDay() throws Exception {
		try (Connection conn = DBConnection.getConnection("SBA")) {
			assertEquals("00001", lib.genRunning(conn, "ZQ", "01", DAY));
			assertEquals("00002", lib.genRunning(conn, "ZQ", "01", DAY));
			// A new day starts again at 00001; skip 3 holds 00001 to 00003, so the next plain call
			// gives 00004.
			assertEquals("00001", lib.genRunning(conn, "ZQ", "01", Date.valueOf("2099-01-03"), 3));
			assertEquals("00004", lib.genRunning(conn, "ZQ", "01", Date.valueOf("2099-01-03")));
			// skip 2 on an existing counter holds 00005 and 00006
			assertEquals("00005", lib.genRunning(conn, "ZQ", "01", Date.valueOf("2099-01-03"), 2));
			assertEquals("00007", lib.genRunning(conn, "ZQ", "01", Date.valueOf("2099-01-03")));

			// genTaxRunning gives eight digits; with true it prefixes the branch 01 to six digits
			// and keeps a count apart from the unprefixed form.
			assertEquals("00000001", lib.genTaxRunning(conn, "ZQ", "01", DAY));
			assertEquals("00000002", lib.genTaxRunning(conn, "ZQ", "01", DAY));
			assertEquals("01000001", lib.genTaxRunning(conn, "ZQ", "01", DAY, true));
			assertEquals("01000002", lib.genTaxRunning(conn, "ZQ", "01", DAY, true));
			// branch 02 past 100000: 123455 is followed by 123456
			conn.createStatement().executeUpdate("insert into ttrn (s_runtype, s_effdate, s_branch, s_runno) values ('ZQ', '2099-01-02', '02', '02123455')");
			// The count continues from the stored number with its branch prefix kept: 02123455 is
			// followed by 02123456.
			assertEquals("02123456", lib.genTaxRunning(conn, "ZQ", "02", DAY, true));

			// genTMAX starts at the given value 100; skip 5 returns 101 and holds 101 to 105, so
			// the next call gives 106.
			assertEquals("100", lib.genTMAX(conn, DAY, "ZQ", "01", 100));
			assertEquals("101", lib.genTMAX(conn, DAY, "ZQ", "01", 100, 5));
			assertEquals("106", lib.genTMAX(conn, DAY, "ZQ", "01", 100));
			// Skip 0 is expected to throw; reaching fail means it was accepted.
			try {
				lib.genTMAX(conn, DAY, "ZQ", "01", 100, 0);
				fail("skip 0 accepted");
			} catch (Exception expected) {
			}
		}
	}

	@Test
	public void serverTimeIsTheDatabaseClock() throws Exception {
		try (Connection conn = DBConnection.getConnection("SBA")) {
			Timestamp now = lib.getServerTimestamp(conn);
			// The timestamp from the database must be within one minute of the local clock.
			assertTrue(Math.abs(now.getTime() - System.currentTimeMillis()) < 60000);
			// getServerDate is expected to give the same calendar day as the timestamp, both
			// printed as yyyy-MM-dd.
			assertEquals(new Date(now.getTime()).toString(), lib.getServerDate(conn).toString());
		}
	}
}
