/*
 * Exercises the utility classes against shipped rows and the XML config files. No setup or
 * teardown is used: each test builds its own objects. Lookups such as getBank return raw data,
 * which the create methods turn into maps keyed by code. Only the last test writes rows, and it
 * rolls them back before reading.
 */
package com.fs.dev.smart.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fs.bean.util.GlobalBean;
import com.fs.dev.smart.link.KnSmartLinkRmi;
import com.fs.dev.smart.stock.StockData;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.time.YearMonth;
import java.util.Map;

import org.junit.Test;

/** The utilities on the shipped rows (data-cli.sql) and XML config (src/main/resources/xml). */
public class UtilitiesTest {
	@Test
	public void codeLookupsRunThroughTheTransportor() throws Exception {
		SmartUtilities util = new SmartUtilities();
		// createBank turns the lookup into a code-to-name map. The overload with "TH" returns
		// names in that language.
		Map bank = util.createBank(util.getBank(null, "SBA", "test"));
		assertEquals("Bangkok Bank", bank.get("002"));
		assertEquals("ธนาคารกรุงเทพ", util.createBank(util.getBank(null, "SBA", "test"), "TH").get("002"));
		Map paytype = util.createPaytype(util.getPaytype(null, "SBA", "test"));
		assertEquals("Cheque", paytype.get("02"));
		// A code with no shipped row is an absent key, not a key with a null value.
		assertFalse(paytype.containsKey("09"));
		Map clearing = util.createClearingBank(util.getClearingBank(null, "SBA", "test"));
		assertEquals("Silom", clearing.get("0020001"));
		assertFalse(clearing.containsValue("Ratchawong"));
	}

	@Test
	public void referIdIsProgramDateTimeAndPaddedUser() {
		GlobalBean global = new GlobalBean();
		global.setFsProg("qry001");
		global.setFsVar("fsUser", "demo");
		global.setFsVar("fsSystemDate", "23/11/2011");
		// The result is the program, "_", the system date as yyyyMMdd plus six time digits, "_",
		// the user left-padded with zeros to ten characters ("demo" becomes "000000demo"), and
		// three digits with the first one non-zero.
		assertTrue(FsUtility.genReferID(global).matches("qry001_20111123\\d{6}_000000demo[1-9]\\d{2}"));
		// A user longer than ten characters is kept whole. With no GlobalBean, the time digits
		// come from the clock.
		assertTrue(FsUtility.genReferID("SBRE031", "tester0123x").matches("SBRE031_\\d{14}_tester0123x\\d{3}"));
	}

	@Test
	public void xmlConfigRowsAreReadFromPathXml() throws Exception {
		assertEquals("กรุณาปรับปรุงข้อมูลแบบประเมิน KYC ของลูกค้า", ReadXMLConfig.getElementByTag("KYCmsg.xml", "MSG100", "tmsg"));
		assertEquals("No response from SmartLink", ReadXMLConfig.getElementByTag("messages.xml", "ESBA0137", "emsg"));
		// An unknown row gives an empty map, not null. The tag getters at the end return null
		// instead.
		assertTrue(ReadXMLConfig.getElementByRow("messages.xml", "ESBA9999").isEmpty());
		assertEquals("8", FsXmlUtility.getXMLValue("account", "field", "validate_config.xml"));
		assertEquals("8", FsXmlUtility.getElementByRow("validate_config.xml", "ACCOUNT").get("value"));
		assertEquals("C", KnSmartLinkRmi.readString("SBAConfig.xml", "CashCreditFlagNoCash", "blank"));
	}

	@Test
	public void monthEndsReplacementsPicturesAndRereads() throws Exception {
		KnUtility kn = new KnUtility();
		FsUtility fs = new FsUtility();
		for (int skip : new int[] {-13, -1, 0, 1, 12}) {
			// The skip value shifts months relative to now, and -13 and 12 cross year boundaries
			// in both directions.
			assertEquals(YearMonth.now().plusMonths(skip).atEndOfMonth(), kn.getLastDateInMonth(skip).toLocalDate());
		}
		assertEquals(YearMonth.now().atEndOfMonth(), fs.getLastDateInMonth(0).toLocalDate());
		assertEquals("a--b--c", kn.replaceStr("a-b-c", "-", "--"));
		assertEquals("a--b--c", fs.replaceStr("a-b-c", "-", "--"));
		// "###.##" pads to two decimals, so 99.5 becomes "99.50".
		assertEquals("99.50", kn.using(new BigDecimal("99.5"), "###.##"));
		assertEquals("99.50", fs.using(new BigDecimal("99.5"), "###.##"));
		KnBuffer2D row = new KnBuffer2D();
		row.put("name", "O'Neil");
		// Quotes the value and doubles the embedded single quote.
		assertEquals("'O''Neil'", row.getSQLStr("name"));
		SmartFunction fn = new SmartFunction();
		fn.setXMLStream("<root><row><symbol>BBL</symbol><desc>100</desc></row></root>");
		assertEquals("100", fn.getMapProperties("/root/row", "symbol", "desc", true).get("BBL"));
		// The second identical call shows the same stream can be read again with the same result.
		assertEquals("100", fn.getMapProperties("/root/row", "symbol", "desc", true).get("BBL"));
		assertNull(ReadXMLConfig.getElementByTag("messages.xml", "ESBA9999", "node", "emsg"));
		assertNull(ReadXMLConfig.getGroupElementByTag("messages.xml", "ESBA9999", "node"));
	}

	@Test
	public void timeOverCountsFromTheClock() {
		// A time 120000 ms in the past counts as over a limit of 1.
		assertTrue(new FsUtility().isTimeOver(new Date(System.currentTimeMillis() - 120000), 1));
	}

	/** Shipped rows of data-stock.sql (customer ST6601 on 15/03/2024); the tax running is rolled back. */
	@Test
	public void taxRunningPastLetterBAndExcessEquity() throws Exception {
		Date day = Date.valueOf("2024-03-15");
		try (Connection conn = StockData.load()) {
			// Keeps the ttrn inserts and the running numbers they produce in one transaction,
			// undone at the rollback below.
			conn.setAutoCommit(false);
			conn.createStatement().executeUpdate("insert into ttrn (s_runtype, s_effdate, s_branch, s_runno) values ('ZU', '2099-01-02', '01', '01B02344')");
			// Only the numeric tail increments and the letter is kept: 01B02344 becomes 01B02345,
			// and the all-digit 01123455 becomes 01123456.
			assertEquals("01B02345", new SmartLibrary(new GlobalBean()).genTaxRunning(conn, "ZU", "01", Date.valueOf("2099-01-02"), true));
			conn.createStatement().executeUpdate("insert into ttrn (s_runtype, s_effdate, s_branch, s_runno) values ('ZV', '2099-01-02', '01', '01123455')");
			assertEquals("01123456", new SmartLibrary(new GlobalBean()).genTaxRunning(conn, "ZV", "01", Date.valueOf("2099-01-02"), true));
			// Rolls back before the excess query, so the withdraw check sees only shipped data.
			conn.rollback();
			ResultObject wd = new ExcessLibrary().findCanWithdrawUnit(conn, day, "6", "ST6601", "STKA", "1", "WD", day, "00002", "01", BigDecimal.ZERO, new BigDecimal(100));
			assertTrue(wd.getMsg(), wd.getResult());
			// The withdrawable units come out at scale 6, and compareTo ignores scale when
			// matching 957.142857.
			assertEquals(0, new BigDecimal("957.142857").compareTo((BigDecimal) wd.get("s_withdrawunit")));
		}
	}
}
