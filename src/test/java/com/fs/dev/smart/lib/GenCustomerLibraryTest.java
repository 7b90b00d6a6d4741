/*
 * Checks customer-code generation on the stock data loaded by StockData.load: the next code of a
 * channel, codes built from a branch and a run number, and the range checks of a channel whose
 * codes are used up. SBASQLLibrary, GenCustomerLibrary and KGenCustomerLibrary are run against the
 * same connection and are expected to continue one another's numbers. The @After step deletes the
 * CT run numbers from trn so that one test's codes do not shift the next test's expected values.
 */
package com.fs.dev.smart.lib;

import static com.fs.dev.smart.stock.StockData.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fs.dev.smart.stock.StockData;

import java.sql.Connection;

import org.junit.After;
import org.junit.Test;

/** Customer codes of channel 001 (next 000006) and of channel S02 (000001-000003, used up). */
public class GenCustomerLibraryTest {

	@After
	public void resetChannels() throws Exception {
		try (Connection conn = StockData.load()) {
			// The CT rows in trn hold the run number that genCustomerCode advances, as the second
			// test shows by deleting them and expecting 000001.
			conn.createStatement().executeUpdate("delete from trn where s_runtype = 'CT'");
		}
	}

	@Test
	public void nextCustcodeOfChannel001() throws Exception {
		try (Connection conn = StockData.load()) {
			// Each call consumes a code, so the three libraries expect 000006, 000007 and 000008
			// in turn on channel 001.
			assertEquals("000006", new SBASQLLibrary().autoFindNextCustcode(list("001"), conn).get("custcode"));
			assertEquals("000007", new GenCustomerLibrary(conn, null).autoFindNextCustcode("001"));
			assertEquals("000008", new KGenCustomerLibrary(conn, null).autoFindNextCustcode("001"));
		}
	}

	@Test
	public void secondCodeOfALibraryTakesItsOwnBranchAndRunNumber() throws Exception {
		try (Connection conn = StockData.load()) {
			// Clearing CT first makes the run number start again at 000001, whatever earlier tests
			// left.
			conn.createStatement().executeUpdate("delete from trn where s_runtype = 'CT'");
			GenCustomerLibrary gen = new GenCustomerLibrary(conn, null);
			// The run number is shared by all branches: branch 01 takes 000001, then branch 02
			// takes 000002, each code prefixed by its two-digit branch.
			assertEquals("01000001", gen.genCustomerCode("01", "1", null).get("customer"));
			assertEquals("02000002", gen.genCustomerCode("02", "1", null).get("customer"));
			// Only the start of the account is checked: it must begin with the customer code
			// passed in.
			assertTrue(gen.generateAccount("000005", "", "1", "").startsWith("000005"));
			KGenCustomerLibrary kgen = new KGenCustomerLibrary(conn, null);
			// KGenCustomerLibrary continues the same run number, so its codes take 000003 and
			// 000004.
			assertEquals("01000003", kgen.genCustomerCode("01", "1", null).get("customer"));
			assertEquals("02000004", kgen.genCustomerCode("02", "1", null).get("customer"));
			assertTrue(kgen.generateAccount("000005", "", "1", "").startsWith("000005"));
		}
	}

	@Test
	public void usedUpRangeGivesCodeOutOfRange() throws Exception {
		try (Connection conn = StockData.load()) {
			SBASQLLibrary lib = new SBASQLLibrary();
			// S02 has used 000001 to 000003, so the next code offered is 000004, which lies
			// outside the channel's range.
			assertEquals("000004", lib.autoFindNextCustcode(list("S02"), conn).get("custcode"));
			// Both the range check and the reserve check report false under key 0 for that code.
			assertEquals(false, lib.validateCustcodeInRange(list("000004", "S02"), conn).get("0"));
			assertEquals(false, lib.validateCanReserve(list("000004", "S02"), conn).get("0"));
			// a cancelled code is handed out again before the run number moves on
			assertEquals(1, lib.cancelCustGapNo(list("000004", "S02"), conn).get("0"));
			assertEquals("000004", lib.autoFindNextCustcode(list("S02"), conn).get("custcode"));
			// Confirming the handed-out code again reports one changed row under key 0.
			assertEquals(1, lib.confirmCustGapNo(list("000004", "S02"), conn).get("0"));
		}
	}
}
