package com.fs.bean.misc;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.ResultSet;
import org.junit.Test;

public class KnSQLTest {

  /** A repeated ?name binds every occurrence; a ? inside a quoted literal is no parameter. */
  @Test
  public void repeatedNamedParameter() throws Exception {
    try (Connection conn = DBConnection.getConnection("SBA")) {
      KnSQL sql = new KnSQL();
      sql.append("select ?a + ?b + ?a as total, '?a' as text");
      sql.setParameter("a", 1);
      sql.setParameter("b", 2);
      try (ResultSet rs = sql.executeQuery(conn)) {
        rs.next();
        assertEquals(4, rs.getInt("total"));
        assertEquals("?a", rs.getString("text"));
      }
    }
  }
}
