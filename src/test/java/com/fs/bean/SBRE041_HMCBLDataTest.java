/*
 * Drives one hmcbl row, keyed by account, market and post date, through the table bean's insert,
 * retrieve, update, collect and delete on the SBA connection. Each call's returned row count is
 * checked, and so is the cash balance that is read back.
 */
package com.fs.bean;

import static org.junit.Assert.assertEquals;

import com.fs.bean.misc.DBConnection;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import org.junit.Test;

public class SBRE041_HMCBLDataTest {

  /** insert, retrieve, update, collect and delete of one hmcbl row through the table bean. */
  @Test
  public void roundTrip() throws Exception {
    try (Connection conn = DBConnection.getConnection("SBA")) {
      SBRE041_HMCBLData row = new SBRE041_HMCBLData();
      row.setAccount("FWDATA-T1");
      row.setXchgmkt("1");
      row.setPostdate(Date.valueOf("2001-02-03"));
      row.setCashbalance(new BigDecimal("100.5"));
      // This clears any row left with the same key, so the insert can return 1. Its own count is
      // not checked, because there may be nothing to delete.
      row.delete(conn);
      assertEquals(1, row.insert(conn));

      SBRE041_HMCBLData found = new SBRE041_HMCBLData();
      found.setAccount("FWDATA-T1");
      found.setXchgmkt("1");
      found.setPostdate(Date.valueOf("2001-02-03"));
      assertEquals(1, found.retrieve(conn));
      // compareTo is used because it ignores scale: 100.5 read back as 100.50 still compares as 0,
      // while equals would reject it.
      assertEquals(0, new BigDecimal("100.5").compareTo(found.getCashbalance()));

      found.setCashbalance(new BigDecimal("7"));
      assertEquals(1, found.update(conn));
      assertEquals(1, found.collect(conn));
      // collect returns 1 and the first child is a fresh bean loaded from the table, so its 7
      // shows that the update was stored.
      SBRE041_HMCBLData child = (SBRE041_HMCBLData) found.childs().nextElement();
      assertEquals(0, new BigDecimal("7").compareTo(child.getCashbalance()));

      assertEquals(1, found.delete(conn));
      // The same key now retrieves 0 rows, which shows the delete removed the row.
      assertEquals(0, found.retrieve(conn));
    }
  }
}
