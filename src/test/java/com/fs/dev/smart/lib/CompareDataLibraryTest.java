/*
 * Checks CompareDataLibrary, which compares journal rows in jjbo against master rows in jbo using
 * a three-column key given as pipe-separated values. The same connection is passed as both journal
 * and master source, because both tables live in one database. compare builds the Hashtable that
 * findDifferentValue takes, and detail builds the Vector that getDiffentDataForDetail takes.
 * Shipped order 990101 is only read or logged. Rows keyed 990102 that tests insert are deleted
 * after each test.
 */
package com.fs.dev.smart.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fs.bean.util.GlobalBean;
import com.fs.dev.smart.stock.StockData;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

/** Journal jjbo against master jbo (order 990101 asks price 11 for 10) and its log ljjbo. */
public class CompareDataLibraryTest {
	/**
	 * The column names match the pipe-separated values position by position: "990101|1|1" gives
	 * s_suborderno 990101, s_orderseqno 1 and s_xchgmkt 1.
	 */
	private static final String KEY = "s_suborderno|s_orderseqno|s_xchgmkt";

	@After
	public void dropOwnRows() throws Exception {
		// As an @After method this runs even when an assertion fails, and it deletes only suborder
		// 990102, so the shipped 990101 rows stay for the other tests.
		try (Connection conn = StockData.load()) {
			conn.createStatement().executeUpdate("delete from jbo where s_suborderno = 990102");
			conn.createStatement().executeUpdate("delete from jjbo where s_suborderno = 990102");
		}
	}

	private static Hashtable compare(Connection conn, String value) {
		Hashtable rec = new Hashtable();
		rec.put("table", "jjbo");
		rec.put("tablemaster", "jbo");
		rec.put("key", KEY);
		rec.put("value", value);
		return new CompareDataLibrary().findDifferentValue(conn, conn, rec);
	}

	private static Vector detail(String value) {
		Vector param = new Vector();
		param.add("jjbo");
		param.add("jbo");
		param.add(KEY);
		param.add(value);
		param.add("j");
		return param;
	}

	@Test
	public void changedPriceIsFoundAndLogged() throws Exception {
		try (Connection conn = StockData.load()) {
			// The result is "Y" here and also for the unchanged journal below, so it does not by
			// itself mean a difference exists. The per-field detail shows that.
			assertEquals("Y", compare(conn, "990101|1|1").get("result"));
			Hashtable diff = new CompareDataLibrary().getDiffentDataForDetail(conn, conn, detail("990101|1|1"));
			// Each value carries an "@%@" prefix for each field that differs. Only s_price
			// differs, so there is one segment, with prices at scale 6. The mask "1" marks the
			// change; an unchanged row gives "@%@0".
			assertEquals("@%@s_price", diff.get("s_field"));
			assertEquals("@%@11.000000", diff.get("s_data"));
			assertEquals("@%@10.000000", diff.get("s_olddata"));
			assertEquals("@%@1", diff.get("mask"));

			GlobalBean global = new GlobalBean();
			global.setFsSystemdate("15/03/2024");
			global.setFsProg("sbfe001");
			global.setFsUser("stock");
			Hashtable log = new Hashtable();
			log.put("table", "jjbo");
			log.put("key", KEY);
			log.put("value", "990101|1|1");
			log.put("global", global);
			// Copies the journal row into ljjbo. The s_oldprice of 10 read back there is the
			// master price that the earlier compare call stored in the journal.
			assertTrue(new CompareDataLibrary().insertLogJournal(conn, log));
			ResultSet rs = conn.createStatement().executeQuery("select logaction, logseqno, s_price, s_oldprice from ljjbo where s_suborderno = 990101");
			rs.next();
			assertEquals("D", rs.getString(1));
			assertEquals(1, rs.getInt(2));
			assertEquals(11, rs.getInt(3));
			assertEquals(10, rs.getInt(4));
		}
	}

	@Test
	public void unchangedJournalHasNoDifference() throws Exception {
		try (Connection conn = StockData.load()) {
			// Master and journal carry the same price, 10.
			conn.createStatement().executeUpdate("insert into jbo (s_suborderno, s_orderseqno, s_xchgmkt, s_side, s_account, s_sharecode, s_price)"
					+ " values (990102, 1, '1', 'S', 'ST66011', 'STKA', 10)");
			conn.createStatement().executeUpdate("insert into jjbo (s_suborderno, s_orderseqno, s_xchgmkt, s_side, s_account, s_sharecode, s_price,"
					+ " s_action, s_confirmflag) values (990102, 1, '1', 'S', 'ST66011', 'STKA', 10, 'U', '0')");
			assertEquals("Y", compare(conn, "990102|1|1").get("result"));
			ResultSet rs = conn.createStatement().executeQuery("select s_oldprice from jjbo where s_suborderno = 990102");
			rs.next();
			// With no difference, findDifferentValue leaves the journal's s_oldprice null.
			assertNull(rs.getString(1));
			assertEquals("@%@0", new CompareDataLibrary().getDiffentDataForDetail(conn, conn, detail("990102|1|1")).get("mask"));
		}
	}

	@Test
	public void clearedPriceIsADifference() throws Exception {
		try (Connection conn = StockData.load()) {
			// No master row is inserted and the journal has no s_price, only s_oldprice 10. The
			// detail still reports s_price as changed, with old data 10.
			conn.createStatement().executeUpdate("insert into jjbo (s_suborderno, s_orderseqno, s_xchgmkt, s_side, s_account, s_sharecode, s_oldprice,"
					+ " s_action, s_confirmflag) values (990102, 1, '1', 'S', 'ST66011', 'STKA', 10, 'U', '0')");
			Hashtable diff = new CompareDataLibrary().getDiffentDataForDetail(conn, conn, detail("990102|1|1"));
			assertEquals("@%@s_price", diff.get("s_field"));
			assertEquals("@%@10.000000", diff.get("s_olddata"));
			assertEquals("@%@1", diff.get("mask"));
		}
	}

	@Test
	public void allKeyComparesEachJournalRowWithItsOwnMasterRow() throws Exception {
		try (Connection conn = StockData.load()) {
			conn.createStatement().executeUpdate("insert into jbo (s_suborderno, s_orderseqno, s_xchgmkt, s_price)"
					+ " values (990102, 1, '1', 10), (990102, 2, '1', 20)");
			// The rows are inserted out of key order. Seqno 3 has no master row, seqno 2 differs
			// (20 in the master, 21 in the journal) and seqno 1 matches.
			conn.createStatement().executeUpdate("insert into jjbo (s_suborderno, s_orderseqno, s_xchgmkt, s_price, s_action, s_confirmflag)"
					+ " values (990102, 3, '1', 30, 'A', '0'), (990102, 2, '1', 21, 'U', '0'), (990102, 1, '1', 10, 'U', '0')");
			// "ALL" in the seqno position makes each journal row compare with the master row of
			// its own full key.
			assertEquals("Y", compare(conn, "990102|ALL|1").get("result"));
			ResultSet rs = conn.createStatement().executeQuery("select s_orderseqno, s_oldprice from jjbo where s_suborderno = 990102 order by s_orderseqno");
			rs.next();
			// Seqno 1 matched and stays null, seqno 2 gets the master price 20, and seqno 3 has no
			// master row, so it stays null.
			assertNull(rs.getString(2));
			rs.next();
			assertEquals(20, rs.getInt(2));
			rs.next();
			assertNull(rs.getString(2));
		}
	}
}
