// Stands in for the maker's framework (com.fs.smarte.business): the business date and the
// database time.
package com.fs.smarte.business;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

public class Kn_TCC {

	/** The business date: tcc.systemdate. */
	public java.sql.Date getTCCDate(Connection conn) throws Exception {
		try (Statement stmt = conn.createStatement(); ResultSet rs = stmt.executeQuery("select systemdate from tcc")) {
			return rs.next() ? rs.getDate(1) : null;
		}
	}

	public java.sql.Time getDatabaseTime(Connection conn) throws Exception {
		try (Statement stmt = conn.createStatement(); ResultSet rs = stmt.executeQuery("select current_time")) {
			return rs.next() ? rs.getTime(1) : null;
		}
	}
}
