/*
 * Loads a credit balance rule with getCBRule, then calls updateMCBL and returnMCBL with a null
 * argument. Both must return a false result with the message Parameters invalid. The connection is
 * closed in finally because it is opened outside try-with-resources.
 */
package com.fs.dev.smart.lib;

import static org.junit.Assert.assertEquals;

import com.fs.dev.smart.arap.ArapUnity;
import com.fs.dev.smart.db.TCBRContent;

import java.math.BigDecimal;
import java.sql.Connection;

import org.junit.Test;

/** The checks updateMCBL and returnMCBL make before they touch mcbl: a missing account or amount. */
public class CreditBalanceLibraryTest {
	@Test
	public void missingAccountOrAmountIsRefused() throws Exception {
		Connection conn = ArapUnity.getNewConnection("SBA");
		try {
			CreditBalanceLibrary cblib = new CreditBalanceLibrary();
			TCBRContent rule = cblib.getCBRule(conn, "6", "I", "1", "0");
			// The null in this call is what the method must refuse before any mcbl update.
			ResultObject r = cblib.updateMCBL(conn, rule, "1", null, "1", "0", "6", "0018999", new BigDecimal(100), false);
			assertEquals(false, r.getResult());
			assertEquals("Parameters invalid", r.getMsg());
			// Here the null again triggers the refusal; all four amounts are zero.
			r = cblib.returnMCBL(conn, rule, "00189990", "1", null, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO);
			assertEquals(false, r.getResult());
			assertEquals("Parameters invalid", r.getMsg());
		} finally {
			conn.close();
		}
	}
}
