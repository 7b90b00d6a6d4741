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

import org.junit.Test;

/** Stock deposit and withdrawal checks as the servlet reaches them (SBASQLLibrary), and the mus upkeep. */
public class STOCKLibraryTest {

	@Test
	public void stockChecksThroughSBASQLLibrary() throws Exception {
		try (Connection conn = StockData.load()) {
			SBASQLLibrary lib = new SBASQLLibrary();
			Map paid = lib.getPaidUnpaid_Unit(list("ST66016", "STKA", "01"), conn);
			assertEquals(0, new BigDecimal(900).compareTo((BigDecimal) paid.get("punit")));
			assertEquals(0, new BigDecimal(1100).compareTo((BigDecimal) paid.get("unpunit")));
			Map confirm = lib.checkConfirm(list("WD-15/03/2024-ST001"), conn);
			assertEquals("true", confirm.get("result"));
			assertEquals("1", confirm.get("s_pconfirm"));
			assertEquals("ESBA0110", lib.certificateOverlapOrDuplicate(list("A0010", "5", "A0012", "3"), conn).get("error"));
			// iFIS holds 700, 500 of them paid brought forward: 200 may go
			assertEquals("true", lib.validateUnitAtFIS(list("ST66016", "STKA", "42", "A", "6", "ST6601", "WD", "15/03/2024",
					"ST002", "0", "200", "15/03/2024", "700"), conn).get("result"));
			// 950 is more than the 900 paid units
			Map wd = lib.validateUnitWithdraw(list("ST66016", "STKA", "01", "A", "6", "ST6601", "WD", "15/03/2024",
					"ST002", "0", "15/03/2024", "950"), conn);
			assertEquals("false", wd.get("result"));
			assertEquals("ESBA0103", wd.get("error"));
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
			assertEquals("true", stock.insertMUS(conn, rec, STOCKLibrary.PLUS).get("result"));
			assertEquals("true", stock.insertMUS(conn, rec, STOCKLibrary.PLUS).get("result"));
			ResultSet rs = conn.createStatement().executeQuery("select count(*), sum(s_depunit) from mus where s_account = 'ST66011'");
			rs.next();
			assertEquals(1, rs.getInt(1));
			assertEquals(100, rs.getInt(2));
			conn.createStatement().executeUpdate("delete from mus where s_account = 'ST66011'");
		}
	}
}
