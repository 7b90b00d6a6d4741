/*
 * Loads the stock data set and checks ExcessLibrary for customer ST6601. It covers excess equity
 * computed from values alone, withdrawable units, a reused instance, a second TCMST type, the
 * margin level and pledge risk lookups, and the excess equity of a margin account against a cash
 * account.
 */
package com.fs.dev.smart.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fs.dev.smart.stock.StockData;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;

import org.junit.Test;

/** Excess equity of customer ST6601 on 15/03/2024 (data-stock.sql). */
public class ExcessLibraryTest {
	private static final Date DAY = Date.valueOf("2024-03-15");
	private static final BigDecimal ZERO = BigDecimal.ZERO;

	private static void assertAmount(String expected, Object actual) {
		// compareTo ignores scale, so the expected values can be written without trailing zeros.
		assertEquals(0, new BigDecimal(expected).compareTo((BigDecimal) actual));
	}

	@Test
	public void excessEquityLookups() throws Exception {
		try (Connection conn = StockData.load()) {
			// a cash withdrawal of 500 from values alone: nothing before it, so EE falls by 500
			ResultObject cash = new ExcessLibrary().calculateExcessEquity("2", ZERO, ZERO, new BigDecimal(-500), ZERO, ZERO);
			assertAmount("-500", cash.get("calee"));
			assertAmount("-500", cash.get("overunder"));
			// EE before 6700 at close 10 and rate 30: 6700 / 7 units may leave
			ResultObject wd = new ExcessLibrary().findCanWithdrawUnit(conn, DAY, "6", "ST6601", "STKA", "1", "WD", DAY, "00002", "01", ZERO, new BigDecimal(100));
			assertTrue(wd.getMsg(), wd.getResult());
			// 10 × (1 - 30%) = 7 per unit, and 6700 / 7 = 957.142857 at six decimal places.
			assertAmount("957.142857", wd.get("s_withdrawunit"));
			// an instance used before for a deposit of units held before gives the same answer
			ExcessLibrary reused = new ExcessLibrary();
			reused.calculateExcessEquity(conn, DAY, "DE-20240315-00001", "ST66016", "1", "STKA", "01", "1",
					new BigDecimal(100), new BigDecimal(100), ZERO, ZERO, ZERO);
			assertAmount("957.142857", reused.findCanWithdrawUnit(conn, DAY, "6", "ST6601", "STKA", "1", "WD", DAY, "00002", "01", ZERO, new BigDecimal(100)).get("s_withdrawunit"));
			// a second TCMST type of STKA counts its MUS row once
			conn.createStatement().executeUpdate("insert into tcmst (s_sharecode, s_type, s_effdate, s_enddate, s_margrate, s_candeposit, s_canbuy, s_cansell)"
					+ " values ('STKA', 'MS', '2024-01-01', '2024-12-31', 30, '1', '1', '1')");
			// The added type has the same 30% rate; getting the same 957.142857 shows the MUS row
			// is not counted twice.
			assertAmount("957.142857", new ExcessLibrary().findCanWithdrawUnit(conn, DAY, "6", "ST6601", "STKA", "1", "WD", DAY, "00002", "01", ZERO, new BigDecimal(100)).get("s_withdrawunit"));
			ExcessLibrary level = new ExcessLibrary();
			// With this data set, both initialData and findMarginLevel return null.
			assertNull(level.initialData(conn));
			assertNull(level.findMarginLevel(conn, "6", "ST6601", "1", DAY));
			ResultObject pledge = new ExcessLibrary().findPledgeRisk(conn, "6", "ST6601", "1", "STKA", DAY);
			assertTrue(pledge.getResult());
			// The pledge risk lookup for STKA finds a factor value of 80.
			assertAmount("80", pledge.get("s_factorvalue"));
		}
	}

	@Test
	public void excessEquityOfMarginAccountNotOfCashAccount() throws Exception {
		try (Connection conn = StockData.load()) {
			// yesterday 5000 + today's cash 1000 + deposits 1400 - withdrawals 700 = 6700 before;
			// 100 more units at 10 less 30% add 700
			ResultObject margin = new ExcessLibrary().calculateExcessEquity(conn, DAY, "DE-20240315-00001", "ST66016", "1",
					"STKA", "01", "1", ZERO, new BigDecimal(100), ZERO, ZERO, ZERO);
			assertTrue(margin.getMsg(), margin.getResult());
			assertAmount("6700", margin.get("adveebeftrans"));
			// 100 units at 10 less 30% is 700, so 6700 + 700 = 7400, and 700 is the over/under
			// amount.
			assertAmount("7400", margin.get("calee"));
			assertAmount("700", margin.get("overunder"));
			ResultObject cash = new ExcessLibrary().calculateExcessEquity(conn, DAY, "DE-20240315-00001", "ST66011", "1",
					"STKA", "01", "1", ZERO, new BigDecimal(100), ZERO, ZERO, ZERO);
			// ST66011 is the cash account; the calculation is refused with a message naming it.
			assertFalse(cash.getResult());
			assertTrue(cash.getMsg(), cash.getMsg().startsWith("Unknown Credit Balance Account [ST66011]"));
		}
	}
}
