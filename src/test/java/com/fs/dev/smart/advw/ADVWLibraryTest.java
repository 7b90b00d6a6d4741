/*
 * Loads the stock data set and asks ADVWLibrary for the advance-withdrawal rows of account
 * ST66011, with the system date set on the GlobalBean. It checks the due date, the commission and
 * the total and available amounts. It then adds two more fills of the same order inside a
 * transaction, checks that they merge into one row, and rolls them back.
 */
package com.fs.dev.smart.advw;

import static org.junit.Assert.assertEquals;

import com.fs.bean.util.GlobalBean;
import com.fs.dev.smart.stock.StockData;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.util.Map;
import java.util.Vector;

import org.junit.Test;

/** Advance withdrawal of ST66011 on 15/03/2024: its sale of 1000 STKA at 10 (data-stock.sql). */
public class ADVWLibraryTest {

	@Test
	public void saleIsAvailableLessCommissionAndVat() throws Exception {
		try (Connection conn = StockData.load()) {
			GlobalBean global = new GlobalBean();
			global.setFsSystemdate("15/03/2024");
			// The same connection fills both connection parameters.
			Vector rows = new ADVWLibrary().getAdvwTransactionDetail("ST66011", "1", "ST6601", global, conn, conn);
			assertEquals(1, rows.size());
			Map row = (Map) rows.elementAt(0);
			assertEquals(Date.valueOf("2024-03-19"), row.get("duedate"));
			// 0.25% of 10000 is raised to the package minimum 50 per order, VAT 7% of it is 3.50
			assertEquals(0, new BigDecimal("50").compareTo((BigDecimal) row.get("comm")));
			// 10000 less commission 50 and VAT 3.50 is 9946.50; with nothing else held back, the
			// available amount equals the total.
			assertEquals(0, new BigDecimal("9946.50").compareTo((BigDecimal) row.get("totalamount")));
			assertEquals(0, new BigDecimal("9946.50").compareTo((BigDecimal) row.get("availableamount")));

			// three sales of the same order and due date make one row
			conn.setAutoCommit(false);
			for (int seq = 2; seq <= 3; seq++) {
				// insert ... select copies every column of order 990101 seq 1 except s_orderseqno,
				// so each copy is the same order with a new sequence.
				conn.createStatement().executeUpdate("insert into jbo (s_suborderno, s_orderseqno, s_xchgmkt, s_side, s_account, s_custacct, s_custcode, s_sharecode,"
						+ " s_price, s_openunit, s_orderdate, s_dueday, s_servicetype, s_life) select s_suborderno, " + seq + ", s_xchgmkt, s_side, s_account,"
						+ " s_custacct, s_custcode, s_sharecode, s_price, s_openunit, s_orderdate, s_dueday, s_servicetype, s_life from jbo where s_suborderno = 990101 and s_orderseqno = 1");
				// Each fill is 1000 units at 10 on the same confirm date, so every sequence gets
				// one matching jbd row.
				conn.createStatement().executeUpdate("insert into jbd (s_suborderno, s_orderseqno, s_confirmno, s_xchgmkt, s_unit, s_price, s_confirmdate)"
						+ " values (990101, " + seq + ", 1, '1', 1000, 10, '2024-03-15')");
			}
			rows = new ADVWLibrary().getAdvwTransactionDetail("ST66011", "1", "ST6601", global, conn, conn);
			assertEquals(1, rows.size());
			row = (Map) rows.elementAt(0);
			// Three fills of 1000 × 10 give a sell value of 30000 in the single merged row.
			assertEquals(0, new BigDecimal("30000").compareTo((BigDecimal) row.get("sellvalue")));
			conn.rollback();
		}
	}
}
