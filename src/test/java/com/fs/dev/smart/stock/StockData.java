/*
 * Runs each statement of the stock SQL script on a new SBAV connection and returns that connection
 * still open; list wraps strings in a Vector.
 */
package com.fs.dev.smart.stock;

import com.fs.bean.misc.DBConnection;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Vector;

/** The shipped rows of the stock jobs (src/main/resources/sql/data-stock.sql); loading them again resets them. */
public class StockData {

	public static Connection load() throws Exception {
		Connection conn = DBConnection.getConnection("SBAV");
		String text = new String(Files.readAllBytes(Paths.get("src/main/resources/sql/data-stock.sql")), StandardCharsets.UTF_8);
		try (Statement stm = conn.createStatement()) {
			// Strips whole-line -- comments, then splits only where a semicolon ends a line; blank
			// pieces are skipped.
			for (String sql : text.replaceAll("(?m)^--.*$", "").split(";\\s*\n")) {
				if (sql.trim().length() > 0) stm.execute(sql);
			}
		}
		return conn;
	}

	public static Vector list(String... values) {
		return new Vector(Arrays.asList(values));
	}
}
