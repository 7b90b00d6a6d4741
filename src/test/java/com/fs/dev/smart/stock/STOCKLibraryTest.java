/*
 * Checks the stock deposit and withdrawal rules on the data loaded by StockData.load. The first
 * test goes through SBASQLLibrary with positional string parameters built by list, and the later
 * ones call STOCKLibrary directly with typed arguments and a HashMap record. Results come back as
 * maps whose result, error and value keys are asserted, with units compared through compareTo. The
 * mus test deletes the row it builds, and the certificate test removes the jps row it adds.
 */
package com.fs.dev.smart.stock;

import static com.fs.dev.smart.stock.StockData.list;
import static org.junit.Assert.assertEquals;

import com.fs.dev.smart.lib.SBASQLLibrary;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.junit.Test;

/** Stock deposit and withdrawal checks as the servlet reaches them (SBASQLLibrary), and the mus upkeep. */
public class STOCKLibraryTest {

	@Test
	public void stockChecksThroughSBASQLLibrary() throws Exception {
		try (Connection conn = StockData.load()) {
			SBASQLLibrary lib = new SBASQLLibrary();
			// ST66016 holds STKA for purpose 01 as 900 paid and 1100 unpaid units.
			Map paid = lib.getPaidUnpaid_Unit(list("ST66016", "STKA", "01"), conn);
			assertEquals(0, new BigDecimal(900).compareTo((BigDecimal) paid.get("punit")));
			assertEquals(0, new BigDecimal(1100).compareTo((BigDecimal) paid.get("unpunit")));
			// The reference packs type, date and number into one string; it is expected to be
			// confirmed, with s_pconfirm 1.
			Map confirm = lib.checkConfirm(list("WD-15/03/2024-ST001"), conn);
			assertEquals("true", confirm.get("result"));
			assertEquals("1", confirm.get("s_pconfirm"));
			// Certificates A0010 with 5 and A0012 with 3 are expected to overlap or repeat, giving
			// ESBA0110.
			assertEquals("ESBA0110", lib.certificateOverlapOrDuplicate(list("A0010", "5", "A0012", "3"), conn).get("error"));
			// iFIS holds 700, 500 of them paid brought forward: 200 may go
			assertEquals("true", lib.validateUnitAtFIS(list("ST66016", "STKA", "42", "A", "6", "ST6601", "WD", "15/03/2024",
					"ST002", "0", "200", "15/03/2024", "700"), conn).get("result"));
			// 950 is more than the 900 paid units
			Map wd = lib.validateUnitWithdraw(list("ST66016", "STKA", "01", "A", "6", "ST6601", "WD", "15/03/2024",
					"ST002", "0", "15/03/2024", "950"), conn);
			assertEquals("false", wd.get("result"));
			assertEquals("ESBA0103", wd.get("error"));
			// Registering X on board is expected to ask for confirmation with QSBA0011, and it
			// reports xcloseflag 1.
			Map x = lib.askRegisterXOnBoard(list("ST66016", "STKA", "01", "15/03/2024"), conn);
			assertEquals("confirm", x.get("result"));
			assertEquals("QSBA0011", x.get("error"));
			assertEquals("1", x.get("xcloseflag"));
		}
	}

	@Test
	public void musDepositAddsToTheAccountRow() throws Throwable {
		try (Connection conn = StockData.load()) {
			HashMap rec = new HashMap();
			rec.put("account", "ST66011");
			rec.put("custacct", "1");
			rec.put("custcode", "ST6601");
			rec.put("sharecode", "STKA");
			rec.put("purpose", "01");
			rec.put("reftype", "DE");
			rec.put("refno", "ST009");
			rec.put("refdate", Date.valueOf("2024-03-15"));
			rec.put("logondate", Date.valueOf("2024-03-15"));
			rec.put("unit", "50");
			STOCKLibrary stock = new STOCKLibrary();
			// The second deposit of 50 for the same account, share and purpose adds to the first
			// row instead of making a new one: one row with 100 units.
			assertEquals("true", stock.insertMUS(conn, rec, STOCKLibrary.PLUS).get("result"));
			assertEquals("true", stock.insertMUS(conn, rec, STOCKLibrary.PLUS).get("result"));
			ResultSet rs = conn.createStatement().executeQuery("select count(*), sum(s_depunit) from mus where s_account = 'ST66011'");
			rs.next();
			assertEquals(1, rs.getInt(1));
			assertEquals(100, rs.getInt(2));
			// Removes the mus row built here.
			conn.createStatement().executeUpdate("delete from mus where s_account = 'ST66011'");
		}
	}

	@Test
	public void creditBalanceMusAndCertificates() throws Throwable {
		try (Connection conn = StockData.load()) {
			Date day = Date.valueOf("2024-03-15");
			STOCKLibrary stock = new STOCKLibrary();
			// STKA may not be pledged here (rate 100)
			conn.createStatement().executeUpdate("update tcmst set s_candeposit = '0' where s_sharecode = 'STKA'");
			// the credit balance check counts the 900 paid units
			assertEquals(0, new BigDecimal(900).compareTo((BigDecimal) stock.validateUnit3(conn, "ST66016", "STKA", "01", "A", "6", "ST6601",
					"WD", day, "ST002", BigDecimal.ZERO, new BigDecimal(50), day).get("punit")));
			// a deposit of 50 to the credit balance account also writes its market value and rate
			HashMap rec = new HashMap();
			rec.put("account", "ST66016");
			rec.put("custacct", "6");
			rec.put("custcode", "ST6601");
			rec.put("sharecode", "STKA");
			rec.put("purpose", "01");
			rec.put("xchgmkt", "1");
			rec.put("reftype", "DE");
			rec.put("refno", "ST009");
			rec.put("refdate", day);
			rec.put("logondate", day);
			rec.put("unit", "50");
			// The row held 200 units before, so 50 more gives 250, with a market value of 2500, 10
			// a unit, at rate 100.
			assertEquals("true", stock.insertMUS(conn, rec, STOCKLibrary.PLUS).get("result"));
			ResultSet rs = conn.createStatement().executeQuery("select s_depunit, s_depmktval, s_depmargrate from mus where s_account = 'ST66016' and s_purpose = '01'");
			rs.next();
			assertEquals(250, rs.getInt(1));
			assertEquals(2500, rs.getInt(2));
			assertEquals(100, rs.getInt(3));
			// 40 of the 100 units of certificate A0100 wait to be withdrawn
			conn.createStatement().executeUpdate("insert into jps (s_reftype, s_refdate, s_refno, s_certno, s_endcertno, s_sharecode, s_unit, s_sheetnum, s_useunit)"
					+ " values ('WD', '2024-03-15', 'ST003', 'A0100', 'A0100', 'STKA', 100, 1, 40)");
			// The 40 units of the pending withdrawal are reported as useunit of certificate A0100.
			assertEquals(0, new BigDecimal(40).compareTo((BigDecimal) stock.getCertificateFromJps(conn, "A", "STKA", 1, "A0100", "A0100", "WD", day, "ST009").get("useunit")));
			// a grid row without a sheet number is skipped
			HashMap row = new HashMap();
			row.put("certno", "A0200");
			Vector grid = new Vector();
			grid.add(row);
			assertEquals("true", stock.validateDepositCertificate(conn, grid, "A", "DE", day, "ST009", "STKA").get("result"));
			// Removes the jps row added above.
			conn.createStatement().executeUpdate("delete from jps where s_refno = 'ST003'");
		}
	}
}
