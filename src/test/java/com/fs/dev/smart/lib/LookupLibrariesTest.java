/*
 * Tests the lookup and config libraries against shipped rows on a plain SBA connection. Autocommit
 * is not switched off here, so rows that tests insert persist until close deletes them by their
 * test keys: account 7700009, categories starting CLIT, session CLITEST and cbreftype ZQ. The
 * GlobalBean holds the user and system date, and each library gets it through its constructor. The
 * one helper reads the first column of the first row, or null when there is none.
 */
package com.fs.dev.smart.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fs.bean.misc.DBConnection;
import com.fs.bean.util.GlobalBean;
import com.fs.dev.smart.db.TCBRContent;
import com.fs.dev.smart.db.UserContent;
import com.fs.sba.util.DataManager;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The lib lookups on the shipped rows (data-cli.sql); rows a test writes use its own keys and are removed. */
public class LookupLibrariesTest {
	private Connection conn;
	private final GlobalBean global = new GlobalBean();

	@Before
	public void open() throws Exception {
		conn = DBConnection.getConnection("SBA");
		global.setFsVar("fsUser", "tester");
		global.setFsVar("fsSystemDate", "26/01/2012");
	}

	@After
	public void close() throws Exception {
		// This runs as @After, so the cleanup also happens after a failed assertion. "CLIT%"
		// covers both the CLIT and CLITJ categories that the constants test writes.
		for (String sql : new String[] {"delete from taccstatusconfig where s_account = '7700009'",
				"delete from taccconfig where s_account = '7700009'", "delete from jcvb where s_account = '7700009'",
				"delete from tcc2 where category like 'CLIT%'", "delete from jcc2 where category like 'CLIT%'",
				"delete from ts_constant where session = 'CLITEST'", "delete from tcbr where s_cbreftype = 'ZQ'",
				"delete from tcbs where s_cbreftype = 'ZQ'", "delete from jcbl where s_account = '7700009'"}) {
			conn.createStatement().executeUpdate(sql);
		}
		conn.close();
	}

	private String one(String sql) throws Exception {
		ResultSet rs = conn.createStatement().executeQuery(sql);
		// Returns null when no row matches, so tests can assert that a row is absent.
		return rs.next() ? rs.getString(1) : null;
	}

	@Test
	public void headOfficeAndBranchNames() throws Exception {
		assertEquals("00", CompanyLibrary.getHeadOffice(conn));
		assertEquals("Silom Branch", CompanyLibrary.getBranchInfo(conn, "01"));
		assertEquals("สาขาสีลม", CompanyLibrary.getBranchInfo(conn, "01", "L"));
		// An unknown branch yields the text "000000", not null.
		assertEquals("000000", CompanyLibrary.getBranchInfo(conn, "99"));
	}

	@Test
	public void accountStatusConfigOfTheDayIsSet() throws Exception {
		conn.createStatement().executeUpdate("insert into taccstatusconfig (s_account, s_xchgmkt, s_category, s_configname, "
				+ "s_effdate, s_enddate, s_colval) values ('7700009', '1', 'EQUITYTRADE', 'CANBUY', '2012-01-26', '2012-01-26', 'N')");
		// The row starts and ends on the given day, so the call updates it: it returns a count of
		// 1 and overwrites s_colval.
		int rows = new ConfigLibrary(global).updateTAccStatusConfig(conn, "7700009", "1", "EQUITYTRADE", "CANBUY", "Y", Date.valueOf("2012-01-26"));
		assertEquals(1, rows);
		assertEquals("Y", one("select s_colval from taccstatusconfig where s_account = '7700009'"));
		// a row whose period spans the day is updated in place
		conn.createStatement().executeUpdate("insert into taccstatusconfig (s_account, s_xchgmkt, s_category, s_configname, "
				+ "s_effdate, s_enddate, s_colval) values ('7700009', '1', 'EQUITYTRADE', 'CANSELL', '2012-01-01', '2012-12-31', 'N')");
		// The count is still 1, so no second row is added for the same config name.
		assertEquals(1, new ConfigLibrary(global).updateTAccStatusConfig(conn, "7700009", "1", "EQUITYTRADE", "CANSELL", "Y", Date.valueOf("2012-01-26")));
		assertEquals("Y", one("select s_colval from taccstatusconfig where s_account = '7700009' and s_configname = 'CANSELL'"));
	}

	@Test
	public void accountStatusConfigWithoutARowOfTheDayIsAdded() throws Exception {
		// With no row for the day, the call still returns 1 and inserts a row in taccstatusconfig,
		// leaving taccconfig untouched.
		assertEquals(1, new ConfigLibrary(global).updateTAccStatusConfig(conn, "7700009", "1", "EQUITYTRADE", "CANBUY", "Y", Date.valueOf("2012-01-26")));
		assertEquals("Y", one("select s_colval from taccstatusconfig where s_account = '7700009' and s_configname = 'CANBUY'"));
		assertNull(one("select s_colval from taccconfig where s_account = '7700009'"));
	}

	@Test
	public void tradingInfoOfAPastDayComesFromTheNextPostedChange() throws Exception {
		conn.createStatement().executeUpdate("insert into jcvb (s_account, s_xchgmkt, s_effdate, s_postdate, s_oldmktid) "
				+ "values ('7700009', '1', '2012-01-20', '2012-01-20', 'M1')");
		// The only change in jcvb takes effect after the asked day, so its old market id is the
		// value that held on that day.
		assertEquals("M1", new AccountLibrary(global).getTrxInfo(conn, "7700009", "1", Date.valueOf("2012-01-10")).getOldmktid());
	}

	@Test
	public void dimTimeGivesTheBankDaysAroundADay() throws Exception {
		DBLibrary dblib = new DBLibrary(global);
		Date day = Date.valueOf("2012-01-26");
		// The offsets count days in the shipped calendar, not calendar days. A step of 1 from the
		// last day of a working week lands after the weekend.
		assertEquals(Date.valueOf("2012-01-19"), dblib.getDimTime(conn, day, -5));
		assertEquals(Date.valueOf("2012-01-30"), dblib.getDimTime(conn, day, 2));
		assertEquals(Date.valueOf("2012-02-09"), dblib.getDimTime(conn, day, 10));
		assertEquals(Date.valueOf("2012-01-30"), dblib.getDimTime(conn, Date.valueOf("2012-01-27"), 1));
	}

	@Test
	public void userInfoJoinsTheUserTables() throws Exception {
		UserContent user = new UserLibrary(global).getUserInfo(conn, "OAT");
		assertEquals("01", user.getUserbranch());
		assertEquals("oat@example.com", user.getEmail());
		// An unknown user yields a UserContent with null fields, not a null result.
		assertNull(new UserLibrary(global).getUserInfo(conn, "NOBODY").getUserbranch());
	}

	@Test
	public void constantsFromTcc2Jcc2AndTconstant() throws Exception {
		conn.createStatement().executeUpdate("insert into tcc2 (category, colname, colval, effdate) values ('CLIT', 'COLA', 'A1', '2000-01-01')");
		conn.createStatement().executeUpdate("insert into jcc2 (category, colname, colval, effdate) values ('CLITJ', 'COLB', 'B1', '2000-01-01')");
		conn.createStatement().executeUpdate("insert into ts_constant (session, s_const, value) values ('CLITEST', 'blank', 'C,M')");
		DBLibrary dblib = new DBLibrary(global);
		assertEquals("A1", dblib.getTCC2String(conn, "COLA", "CLIT"));
		// A column name with no row returns null.
		assertNull(dblib.getTCC2String(conn, "COLX", "CLIT"));
		// The value exists only in jcc2, and the overload that takes a date finds it there.
		assertEquals("B1", dblib.getTCC2String(conn, "COLB", "CLITJ", Date.valueOf("2012-01-26")));
		assertEquals("C,M", dblib.getTconstantString(conn, "CLITEST", "blank"));
		// getTconstantData returns the whole session as one row-like object, read by s_const name.
		assertEquals("C,M", dblib.getTconstantData(conn, "CLITEST").getString("blank"));
	}

	@Test
	public void creditBalanceRulesStatesAndSequence() throws Exception {
		conn.createStatement().executeUpdate("insert into tcbr (s_reverseflag, s_cbreftype, s_transtype1, s_transtype2, s_subtype, s_cashrule) "
				+ "values ('0', 'ZQ', '6', 'I', '1', 'F+1')");
		conn.createStatement().executeUpdate("insert into tcbs (s_cbreftype, s_transtype1, s_transtype2, s_subtype, s_genday) values ('ZQ', '6', 'I', '1', 2)");
		// Clears the cached rule tables in DataManager so optimize reloads them and sees the ZQ
		// rows inserted above. Without this, a cache from an earlier test could miss them.
		DataManager.put("tcbr_tmp", null);
		DataManager.put("tcbs_tmp", null);
		JCBLCreditBalanceLibrary jlib = new JCBLCreditBalanceLibrary(global);
		// Loads the rules and states that the find_ calls below search, so it must run first.
		jlib.optimize(conn, null, "tester", "00");
		TCBRContent rule = jlib.find_CBrule("ZQ", "6", "I", "1", "0");
		assertEquals("F+1", rule.getCashrule());
		// The same key with reverse flag "1" has no row, so the result is null.
		assertNull(jlib.find_CBrule("ZQ", "6", "I", "1", "1"));
		assertEquals(2, jlib.find_CBstate("ZQ", "6", "I", "1").getGenday());
		// With genday 2, the generated date is two bank days after the given day, skipping the
		// weekend.
		assertEquals(Date.valueOf("2012-01-30"), jlib.find_CB_gendate("ZQ", "6", "I", "1", Date.valueOf("2012-01-26")));

		Date post = Date.valueOf("2099-01-05");
		// The sequence number is the post date as yyyyMMdd, six time digits, the account and three
		// more digits. It works for both 7- and 8-character accounts.
		assertTrue(jlib.genjcblseqno(conn, post, "7700009").toPlainString().matches("20990105\\d{6}7700009\\d{3}"));
		assertTrue(jlib.genjcblseqno(conn, post, "77000091").toPlainString().matches("20990105\\d{6}77000091\\d{3}"));
		conn.createStatement().executeUpdate("insert into jcbl (s_account, s_postdate, s_seqno) values ('7700009', '2099-01-05', 209901052359597700009500)");
		// An existing number ending in 500 for the same account and date makes the next one end in
		// 501. stripTrailingZeros drops any scale so the equals comparison holds.
		assertEquals(new BigDecimal("209901052359597700009501"), jlib.genjcblseqno(conn, post, "7700009").stripTrailingZeros());
	}
}
