/*
 * Loads the stock data set and checks commission, VAT, tax rate, net amount and commission content
 * from SBASQLLibrary for a sale of 1000 STKA at 10 by account ST66011. It also checks
 * FsRepostLibrary's new commission and per-fill commission and FsTradeLibrary's tax rate.
 * Arguments go in as positional string lists built by StockData.list, and the comments trace the
 * figures each expected value comes from.
 */
package com.fs.dev.smart.lib;

import static com.fs.dev.smart.stock.StockData.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fs.bean.util.GlobalBean;
import com.fs.dev.smart.stock.StockData;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** Commission, VAT and tax of a sale of 1000 STKA at 10 by account ST66011 (data-stock.sql). */
public class CommissionTest {

	/**
	 * compareTo ignores scale, so 46.73 matches a result of 46.730.
	 */
	private static void assertAmount(String expected, Object actual) {
		assertEquals(0, new BigDecimal(expected).compareTo((BigDecimal) actual));
	}

	@Test
	public void commissionVatAndTax() throws Exception {
		try (Connection conn = StockData.load()) {
			SBASQLLibrary lib = new SBASQLLibrary();
			lib.G_GlobalBean = new GlobalBean();
			lib.G_GlobalBean.setFsSystemdate("15/03/2024");
			// 0.25% of 10000 is below the minimum 50; VAT 7 is inside it: 50 * 7 / 107
			Map comm = lib.Commission(list("15/03/2024", "SE", "15/03/2024", "ST001", "STKA", "0", "1", "ST66011", "", "1", "1",
					"ST6601", "1", "000", "01", "01", "990101", "1", "001", "1000", "10", "0"), conn);
			// With VAT of 3.27 inside the 50, the commission itself is 50 - 3.27 = 46.73.
			assertAmount("46.73", comm.get("comm"));
			assertAmount("3.27", comm.get("vat"));
			assertAmount("3", comm.get("taxrate"));
			assertAmount("7", lib.CalAmount(list("15/03/2024", "SE", "STKA", "ST66011", "1", "1", "ST6601", "1", "000"), conn).get("vatrate"));
			// a sale nets 10000 - 50 - 3.27
			assertAmount("9946.73", lib.putAmount(list("SE", "0", "7", "3", "1000", "10", "50", "0", "0", "0", "false", "true"), conn).get("amount"));
			Map content = lib.putCommissionContent(list("SE", "1", "ST6601", "01", "STKA", "15/03/2024", "N", "1000", "10", "50", "3.5",
					"3", "0", "1"), conn);
			// The foreign-seller case below differs from this one only in dutysub, which goes from
			// 2 to 12.
			assertAmount("9945.00", content.get("amount"));
			assertAmount("2", content.get("dutysub"));
			// a foreign seller (subtype 01 of custtype 1) of a share with sell tax '1' also pays 10000 * 0.1%
			conn.createStatement().executeUpdate("update tmst2 set s_selltax = '1' where s_shareid = 99001");
			// A tcc2 row marks subtype 01 of customer type 1 as foreign; it is deleted right after
			// the call.
			conn.createStatement().executeUpdate("insert into tcc2 (category, colname, colval) values ('FOREIGNSUBTYPE', 'CUSTTYPE1', '01')");
			content = new SBASQLLibrary().putCommissionContent(list("SE", "1", "ST6601", "01", "STKA", "15/03/2024", "N", "1000", "10", "50",
					"3.5", "3", "0", "1"), conn);
			conn.createStatement().executeUpdate("delete from tcc2 where category = 'FOREIGNSUBTYPE'");
			// The extra 10000 × 0.1% = 10 raises dutysub from 2 to 12 and lowers the amount from
			// 9945.00 to 9935.00.
			assertAmount("9935.00", content.get("amount"));
			assertAmount("12", content.get("dutysub"));

			HashMap param = new HashMap();
			param.put("custtype", "1");
			param.put("custacct", "1");
			param.put("custcode", "ST6601");
			param.put("account", "ST66011");
			param.put("sharecode", "STKA");
			param.put("orderno", "990101");
			param.put("orderseqno", "1");
			param.put("refno", "");
			param.put("servicetype", "01");
			param.put("unit", new BigDecimal(1000));
			param.put("price", new BigDecimal(10));
			param.put("tradedate", Date.valueOf("2024-03-15"));
			ResultObject newcomm = new FsRepostLibrary().getNewCommissionAmount(conn, param);
			assertTrue(newcomm.getResult());
			// The new commission is 0.25% of 10000 with no minimum applied, returned as the string
			// 25.00.
			assertEquals("25.00", newcomm.get("commamt"));
			assertAmount("3", new FsTradeLibrary().getTaxRate(conn, Date.valueOf("2024-03-15"), "ST66011", "1").get("rate"));

			// a fill after earlier fills of the order already charged 60, above the minimum 50: the rate alone, 25 with VAT inside
			param = new HashMap();
			param.put("account", "ST66011");
			param.put("custcode", "ST6601");
			param.put("broker", "001");
			param.put("sharecode", "STKA");
			param.put("dutyflag", "0");
			param.put("reftype", "SE");
			param.put("refdate", Date.valueOf("2024-03-15"));
			param.put("refno", "");
			param.put("orderno", "990101");
			param.put("seqno", "1");
			param.put("effdate", Date.valueOf("2024-03-15"));
			param.put("orderstatus", "0");
			param.put("volume", new BigDecimal(1000));
			param.put("amount", new BigDecimal(10000));
			param.put("sumamount", new BigDecimal(20000));
			// The 60 already charged is above the minimum 50, so this fill is not topped up.
			param.put("sumcomm", new BigDecimal(60));
			ResultObject fill = new FsRepostLibrary().getCommission(conn, param);
			// VAT inside 25 is 25 × 7 / 107 = 1.6355, rounded to 1.64, which leaves a commission
			// of 25 - 1.64 = 23.36.
			assertAmount("23.36", fill.get("comm"));
			assertAmount("1.64", fill.get("vat"));
		}
	}
}
