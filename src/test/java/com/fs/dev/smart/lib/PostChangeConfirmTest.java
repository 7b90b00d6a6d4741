package com.fs.dev.smart.lib;

import static org.junit.Assert.assertEquals;

import com.fs.dev.smart.stock.StockData;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;

import org.junit.Test;

/** Change of confirm number of sell order 990101 (data-stock.sql), settings from PostSystemValue. */
public class PostChangeConfirmTest {

	@Test
	public void changeConfirmnoOfOrderWithDetail() throws Exception {
		try (Connection conn = StockData.load()) {
			PostChangeConfirm post = new PostChangeConfirm(conn);
			assertEquals("0", post.PS.USEFMACCTYPE);
			assertEquals(1, post.changeConfirmno(conn, "1", 990101, 1, 1, "0101", "N", BigDecimal.ZERO, "1"));
			// an order without detail rows is left alone
			assertEquals(0, post.changeConfirmno(conn, "1", 990199, 1, 1, "0101", "N", BigDecimal.ZERO, "1"));
			// REPOSTPAYTYPE "XX+05,07" turns pay type 05 into XX
			conn.createStatement().executeUpdate("insert into tcc2 (category, colname, colval) values ('REPOST', 'REPOSTPAYTYPE', 'XX+05,07')");
			assertEquals("XX", post.PS.get_repostpaytype(conn, "05", Date.valueOf("2024-03-15")));
			conn.createStatement().executeUpdate("delete from tcc2 where category = 'REPOST'");
		}
	}
}
