package com.fs.dev.smart.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.fs.bean.misc.DBConnection;
import com.fs.dev.smart.utils.LibraryUnity;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import org.junit.Test;

public class MCBLContentTest {

  /** insert, retrieve, collect, update and delete of one mcbl row through its table bean. */
  @Test
  public void roundTrip() throws Exception {
    try (Connection conn = DBConnection.getConnection("SBA")) {
      MCBLContent row = new MCBLContent();
      row.setAccount("MCBLT01");
      row.setXchgmkt("1");
      row.setCashbalance(new BigDecimal("12.5"));
      row.delete(conn);
      assertEquals(1, row.insert(conn));

      MCBLContent found = new MCBLContent();
      found.setAccount("MCBLT01");
      found.setXchgmkt("1");
      assertEquals(1, found.retrieve(conn));
      assertEquals(0, new BigDecimal("12.5").compareTo(found.getCashbalance()));

      found.setCashbalance(new BigDecimal("7"));
      assertEquals(1, found.update(conn));
      found.collect(conn);
      boolean seen = false;
      for (java.util.Enumeration en = found.childs(); en.hasMoreElements(); ) {
        MCBLContent child = (MCBLContent) en.nextElement();
        if ("MCBLT01".equals(child.getAccount())) {
          seen = true;
          assertEquals(0, new BigDecimal("7").compareTo(child.getCashbalance()));
        }
      }
      assertEquals(true, seen);

      assertEquals(1, found.delete(conn));
      assertEquals(0, found.retrieve(conn));
    }
  }

  /** A section with no settings fails before any driver is loaded, naming the section. */
  @Test
  public void sectionWithoutSettingsFails() throws Exception {
    try {
      LibraryUnity.getNewConnection("NOSECTION").close();
      fail("connected without settings");
    } catch (SQLException ex) {
      assertEquals("Driver name is not specified (NOSECTION)", ex.getMessage());
    }
  }
}
