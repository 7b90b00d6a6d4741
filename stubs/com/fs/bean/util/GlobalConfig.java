/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.bean.util;

import java.sql.Connection;

/** Database vendor names and the vendor of a connection. */
public class GlobalConfig {
	public static final String SQLSERVER = "SQLSERVER";
	public static final String INFORMIX = "INFORMIX";
	public static final String MYSQL = "MYSQL";
	public static final String ORACLE = "ORACLE";
	public static final String DB2 = "DB2";

	/** The vendor from the connection's product name (MariaDB counts as MYSQL), null when unknown. */
	public static String getDataSource(Connection connection) {
		String product;
		try {
			product = connection.getMetaData().getDatabaseProductName().toUpperCase();
		} catch (Exception ex) {
			return null;
		}
		if (product.contains("MARIADB") || product.contains("MYSQL")) return MYSQL;
		if (product.contains("SQL SERVER")) return SQLSERVER;
		if (product.contains("INFORMIX")) return INFORMIX;
		if (product.contains("ORACLE")) return ORACLE;
		if (product.contains("DB2")) return DB2;
		return null;
	}
}
