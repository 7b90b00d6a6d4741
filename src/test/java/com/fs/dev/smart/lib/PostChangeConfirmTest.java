/*
 * Tests PostChangeConfirm on sell order 990101 of the loaded stock data. The first test checks the
 * confirm-number change for an order with and without detail rows and the repost pay-type mapping
 * read from tcc2. The second test calls updateJTR, updateUnit and deleteJBO one by one and reads
 * the tables back. It runs in a single transaction that is rolled back in finally, so its inserted
 * jtr row and the three writes leave the data as loaded.
 */
package com.fs.dev.smart.lib;

import static org.junit.Assert.assertEquals;

import com.fs.dev.smart.stock.StockData;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;

import org.junit.Test;

/** Change of confirm number of sell order 990101 (data-stock.sql), settings from PostSystemValue. */
public class PostChangeConfirmTest {

	@Test
	public void changeConfirmnoOfOrderWithDetail() throws Exception {
		try (Connection conn = StockData.load()) {
			PostChangeConfirm post = new PostChangeConfirm(conn);
			// The constructor that takes a connection fills PS; in this data USEFMACCTYPE is
			// expected as 0.
			assertEquals("0", post.PS.USEFMACCTYPE);
			// changeConfirmno returns how many orders it changed: 1 for 990101, which has detail
			// rows.
			assertEquals(1, post.changeConfirmno(conn, "1", 990101, 1, 1, "0101", "N", BigDecimal.ZERO, "1"));
			// an order without detail rows is left alone
			assertEquals(0, post.changeConfirmno(conn, "1", 990199, 1, 1, "0101", "N", BigDecimal.ZERO, "1"));
			// REPOSTPAYTYPE "XX+05,07" turns pay type 05 into XX
			conn.createStatement().executeUpdate("insert into tcc2 (category, colname, colval) values ('REPOST', 'REPOSTPAYTYPE', 'XX+05,07')");
			assertEquals("XX", post.PS.get_repostpaytype(conn, "05", Date.valueOf("2024-03-15")));
			// The REPOST setting is removed again so later tests read tcc2 without it.
			conn.createStatement().executeUpdate("delete from tcc2 where category = 'REPOST'");
		}
	}

	@Test
	public void confirmChangesAreWritten() throws Exception {
		try (Connection conn = StockData.load()) {
			// With auto-commit off, the rollback in finally undoes everything written below.
			conn.setAutoCommit(false);
			try {
				PostChangeConfirm post = new PostChangeConfirm();
				// Gives updateJTR a row to change, with account ST66011 before the call.
				conn.createStatement().executeUpdate("insert into jtr (s_orderno, s_orderseqno, s_confirmno, s_xchgmkt, s_account) values (990101, 1, 1, '1', 'ST66011')");
				post.updateJTR(conn, "1", "ST6602", "ST66021", 990101, 1, 1, "1");
				post.updateUnit(conn, new BigDecimal(400), 990101, 1, 1, "1");
				post.deleteJBO(conn, 990101, 1, "1");
				ResultSet rs = conn.createStatement().executeQuery("select s_account from jtr where s_orderno = 990101");
				rs.next();
				assertEquals("ST66021", rs.getString(1));
				rs = conn.createStatement().executeQuery("select s_unit from jbd where s_suborderno = 990101");
				rs.next();
				// compareTo is used so that a stored scale such as 400.00 still equals 400.
				assertEquals(0, new BigDecimal(400).compareTo(rs.getBigDecimal(1)));
				rs = conn.createStatement().executeQuery("select count(*) from jbo where s_suborderno = 990101");
				rs.next();
				// deleteJBO is expected to remove every jbo row of suborder 990101.
				assertEquals(0, rs.getInt(1));
			} finally {
				conn.rollback();
			}
		}
	}
}
