/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.bean;

import com.fs.bean.misc.KnSQL;

import java.sql.Connection;

/** An EntityBean whose rows come from its own KnSQL. */
public class ExecuteBean extends EntityBean {
  private final KnSQL knsql;

  public ExecuteBean() { this(new KnSQL()); }
  public ExecuteBean(KnSQL knsql) { this.knsql = knsql; }

  public KnSQL getKnSQL() { return knsql; }

  public int collect(Connection conn) throws Exception { return collect(conn, knsql); }
}
