/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.dev.library;

import com.fs.bean.util.GlobalConfig;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

/** The database server's clock. */
public class TheLibrary {

	public java.sql.Timestamp getServerTimestamp(Connection connection) throws Exception {
		String ds = GlobalConfig.getDataSource(connection);
		String sql = "select current_timestamp";
		if (GlobalConfig.ORACLE.equals(ds)) sql = "select current_timestamp from dual";
		else if (GlobalConfig.DB2.equals(ds)) sql = "select current_timestamp from sysibm.sysdummy1";
		else if (GlobalConfig.INFORMIX.equals(ds)) sql = "select current from systables where tabid=1";
		try (Statement stm = connection.createStatement(); ResultSet rs = stm.executeQuery(sql)) {
			return rs.next() ? rs.getTimestamp(1) : null;
		}
	}

	public java.sql.Date getServerDate(Connection connection) throws Exception {
		java.sql.Timestamp now = getServerTimestamp(connection);
		return now == null ? null : java.sql.Date.valueOf(now.toLocalDateTime().toLocalDate());
	}

	public java.sql.Time getServerTime(Connection connection) throws Exception {
		java.sql.Timestamp now = getServerTimestamp(connection);
		return now == null ? null : new java.sql.Time(now.getTime());
	}
}
